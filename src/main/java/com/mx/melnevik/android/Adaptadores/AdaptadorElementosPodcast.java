package com.mx.melnevik.android.Adaptadores;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.MobileAds;
import com.mx.melnevik.android.Adaptadores.Items.ItemsPodcast;
import com.mx.melnevik.android.R;

import java.util.ArrayList;

// Clase creada para personalizar el adaptador de la sección del podcast
public class AdaptadorElementosPodcast extends BaseAdapter {

    private ArrayList<ItemsPodcast> listData;
    private LayoutInflater layoutInflater;
    Context mContext;


    public AdaptadorElementosPodcast(Context contexto, ArrayList<ItemsPodcast> listData) {
        this.mContext = contexto;
        this.listData = listData;
        layoutInflater = LayoutInflater.from(contexto);
    }

    @Override
    public int getCount() {
        return listData.size();
    }

    @Override
    public Object getItem(int position) {
        return listData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        ItemsPodcast objeto = listData.get(position);
        // A nombre of exactly "Publicidad" marks a banner slot. getNombre must not be null, or
        // equals throws.
        if (objeto.getNombre().equals("Publicidad")) {
            // Banner rows use the ViewHolder type of AdaptadorElementosSeccionComun. The
            // instanceof checks tell banner rows from podcast rows by that type alone.
            AdaptadorElementosSeccionComun.ViewHolder holderPublicidad;
            // La vista reciclada puede ser de un podcast y tener otro tipo de holder
            if (convertView == null || !(convertView.getTag() instanceof AdaptadorElementosSeccionComun.ViewHolder)) {
                convertView = layoutInflater.inflate(R.layout.item_adapter_publicidad, null);
                holderPublicidad = new AdaptadorElementosSeccionComun.ViewHolder();
                holderPublicidad.contenido = (FrameLayout) convertView.findViewById(R.id.contenido_publicidad);
                convertView.setTag(holderPublicidad);
            } else {
                holderPublicidad = (AdaptadorElementosSeccionComun.ViewHolder) convertView.getTag();
            }
            MobileAds.initialize(mContext);
            // This adapter uses the plain AdView with an AdRequest, while the news adapter uses
            // the AdManager classes.
            AdView mAdView = new AdView(mContext);
            mAdView.setAdSize(AdSize.BANNER);
            // As in the podcast detail list, a banner row carries its ad unit id in the url field.
            mAdView.setAdUnitId(objeto.getUrl());
            // A recycled banner row still holds its earlier banner: it is destroyed and removed
            // first, so the row keeps exactly one banner.
            if (holderPublicidad.contenido.getChildCount() > 0)
                ((BaseAdView) holderPublicidad.contenido.getChildAt(0)).destroy();
            holderPublicidad.contenido.removeAllViews();
            holderPublicidad.contenido.addView(mAdView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        } else {

            // La vista reciclada puede ser de publicidad y tener otro tipo de holder
            if (convertView == null || !(convertView.getTag() instanceof ViewHolder)) {
                // A podcast row is rebuilt only when there is no view or the view holds a banner.
                // Any other recycled view keeps its holder and gets only a new title.
                convertView = layoutInflater.inflate(R.layout.item_adapter_podcast, null);
                holder = new ViewHolder();
                holder.tituloView = (TextView) convertView.findViewById(R.id.txtTitulo);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.tituloView.setText(Html.fromHtml(objeto.getNombre()));
        }

        return convertView;
    }

    /**
     * Podcast rows only need the title field. Banner rows never use this class.
     */
    static class ViewHolder {
        TextView tituloView;
    }
}
