/*
 * Feeds a list view with one blogger's entries. An entry whose title is exactly "Publicidad"
 * stands for a banner ad, and every other entry becomes a row with a title and a date. For an ad
 * row, getView builds an Ad Manager banner of standard banner size, takes the entry's comment
 * field as its ad unit id, places the banner in the row's frame container and requests an ad. Each
 * call inflates a new row of whichever kind the position needs.
 */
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
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.mx.melnevik.android.Adaptadores.Items.ItemsBloguerosDetalle;
import com.mx.melnevik.android.R;

import java.util.ArrayList;

// Clase personalizada para mostrar un adaptador
// En este caso sirve para la sección de cada blogueros
public class AdaptadorElementosBloguerosDetalle extends BaseAdapter {

    private ArrayList<ItemsBloguerosDetalle> listData;
    private LayoutInflater layoutInflater;
    Context mContext;


    public AdaptadorElementosBloguerosDetalle(Context contexto, ArrayList<ItemsBloguerosDetalle> listData) {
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
        ItemsBloguerosDetalle objeto = listData.get(position);
        // The comparison is case-sensitive, so a title such as "publicidad" is shown as an
        // ordinary entry; a null title throws here.
        if (objeto.getTitulo().equals("Publicidad")) {

            if (convertView == null) {
                // Both branches of this check inflate a fresh row. A recycled view, which may
                // belong to the other row kind, is therefore never rebound, and its holder tag is
                // replaced.
                convertView = layoutInflater.inflate(R.layout.item_adapter_publicidad, parent, false);
                holder = new ViewHolder();
                holder.contenido = (FrameLayout) convertView.findViewById(R.id.contenido_publicidad);
                convertView.setTag(holder);
            } else {
                convertView = layoutInflater.inflate(R.layout.item_adapter_publicidad, parent, false);
                holder = new ViewHolder();
                holder.contenido = (FrameLayout) convertView.findViewById(R.id.contenido_publicidad);
                convertView.setTag(holder);
            }
            // The SDK is initialized on every ad row before the banner is built, and the ad unit
            // id is set before loadAd is called.
            MobileAds.initialize(mContext);
            AdManagerAdView mAdView = new AdManagerAdView(mContext);
            mAdView.setAdSize(AdSize.BANNER);
            mAdView.setAdUnitId(objeto.getComentario());
            // The banner goes into a freshly inflated container, so each ad row holds exactly one
            // banner.
            holder.contenido.addView(mAdView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        } else {
            if (convertView == null) {
                // Unlike the ad row, this row is inflated with a null parent, so its root layout
                // parameters are not taken from the list.
                convertView = layoutInflater.inflate(R.layout.item_adapter_blogueros_detalle, null);
                holder = new ViewHolder();
                holder.tituloView = (TextView) convertView.findViewById(R.id.txtTitulo);
                holder.fechaView = (TextView) convertView.findViewById(R.id.txtFecha);
                convertView.setTag(holder);
            } else {
                convertView = layoutInflater.inflate(R.layout.item_adapter_blogueros_detalle, null);
                holder = new ViewHolder();
                holder.tituloView = (TextView) convertView.findViewById(R.id.txtTitulo);
                holder.fechaView = (TextView) convertView.findViewById(R.id.txtFecha);
                convertView.setTag(holder);
            }
            // The title and the date both pass through Html.fromHtml, so entities and tags in them
            // render as styled text.
            holder.tituloView.setText(Html.fromHtml(objeto.getTitulo()));
            holder.fechaView.setText(Html.fromHtml(objeto.getFecha()));
        }
        return convertView;
    }

    /**
     * One holder type serves both layouts: ad rows fill only contenido, and entry rows fill only
     * the two text views.
     */
    static class ViewHolder {
        TextView tituloView;
        TextView fechaView;
        FrameLayout contenido;
    }
}
