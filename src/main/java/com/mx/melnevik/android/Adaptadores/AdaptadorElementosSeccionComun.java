package com.mx.melnevik.android.Adaptadores;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.mx.melnevik.android.Adaptadores.Items.ItemsNotas;
import com.mx.melnevik.android.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * List adapter for a section's notes. A note titled exactly "Publicidad" becomes an Ad Manager
 * banner row, and every other note becomes an image-and-title row.
 */
public class AdaptadorElementosSeccionComun extends BaseAdapter {
    int banner = 0;
    Context mContext;
    private LayoutInflater layoutInflater;
    private ArrayList<ItemsNotas> listData;


    public AdaptadorElementosSeccionComun(Context aContext, ArrayList<ItemsNotas> listData) {
        this.mContext = aContext;
        this.listData = listData;
        layoutInflater = LayoutInflater.from(aContext);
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

        final ItemsNotas elementoNoticia = this.listData.get(position);

        // getTitulo() must not be null. The match is exact and case-sensitive.
        if (elementoNoticia.getTitulo().equals("Publicidad")) {

            // La vista reciclada puede ser de una nota y no tener contenedor de publicidad
            if (convertView == null || ((ViewHolder) convertView.getTag()).contenido == null) {
                convertView = layoutInflater.inflate(R.layout.item_adapter_publicidad, null);

                holder = new ViewHolder();
                holder.contenido = (FrameLayout) convertView.findViewById(R.id.contenido_publicidad);
                convertView.setTag(holder);
            } else {

                holder = (ViewHolder) convertView.getTag();
            }

            MobileAds.initialize(mContext);
            AdManagerAdView adView = new AdManagerAdView(mContext);
            adView.setAdSize(AdSize.BANNER);
            // The ad unit id for ad rows is carried in the note's texto field.
            adView.setAdUnitId(elementoNoticia.getTexto());
            // A recycled banner row still holds its earlier banner: it is destroyed and removed
            // first, so the row keeps exactly one banner.
            if (holder.contenido.getChildCount() > 0)
                ((BaseAdView) holder.contenido.getChildAt(0)).destroy();
            holder.contenido.removeAllViews();
            holder.contenido.addView(adView);
            // Start loading the ad in the background.
            adView.loadAd(new AdRequest.Builder().build());
        } else {
            // La vista reciclada puede ser de publicidad y no tener los campos de la nota
            if (convertView == null || ((ViewHolder) convertView.getTag()).tituloView == null) {
                convertView = layoutInflater.inflate(R.layout.item_adapter_nota_seccion_comun, null);

                holder = new ViewHolder();
                holder.imageView = (ImageView) convertView.findViewById(R.id.txtImagen);
                holder.tituloView = (TextView) convertView.findViewById(R.id.txtTitulo);

                // Guarda los elementos en el holder
                convertView.setTag(holder);
            } else {
                // Recupera el holder guardado
                holder = (ViewHolder) convertView.getTag();
            }

            // Cargar la imagen con Picasso
            Picasso.with(mContext).load(elementoNoticia.getUrlImagenMini()).into(holder.imageView);


            // Si la nota tiene audio, el título se marca con un símbolo de reproducción
            if (!elementoNoticia.getUrlAudio().trim().equals("")) {
                holder.tituloView.setText(Html.fromHtml("\u25B6" + elementoNoticia.getTitulo()));
            } else {

                // Cargar el título
                holder.tituloView.setText(Html.fromHtml(elementoNoticia.getTitulo()));
            }


        }
        return convertView;
    }

    static class ViewHolder {
        FrameLayout contenido;
        ImageView imageView;
        TextView tituloView;
        WebView webPublicidad;
    }


}
