/*
 * Feeds the news list. An item titled exactly "Publicidad" becomes a banner ad row, and every
 * other item becomes a note row with a thumbnail, a section label and a title. Both row kinds
 * share one holder class, and getView decides whether a recycled view fits by checking which
 * holder fields are null: ad rows set only contenido, and note rows set only the image and text
 * views. Note titles get a marker prefix when the item has a non-empty audio URL.
 */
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

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.mx.melnevik.android.Adaptadores.Items.ItemsNotas;
import com.mx.melnevik.android.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

// Clase personalizada para mostrar un adaptador
// En este caso sive para la seccion de noticias
public class AdaptadorElementosNoticias extends BaseAdapter {

    private ArrayList<ItemsNotas> listData;
    private LayoutInflater layoutInflater;
    Context mContext;
    int banner=0;

    public AdaptadorElementosNoticias(Context contexto, ArrayList<ItemsNotas> listData) {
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
        ItemsNotas objeto = listData.get(position);
        // The comparison is case-sensitive, and a null title throws here.
        if (objeto.getTitulo().equals("Publicidad")) {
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
            AdManagerAdView mAdView = new AdManagerAdView(mContext);
            mAdView.setAdSize(AdSize.BANNER);
            // For banner rows, the item's text field carries the ad unit id, and it is set before
            // loadAd is called.
            mAdView.setAdUnitId(objeto.getTexto());
            // A recycled banner row still holds its earlier banner: it is destroyed and removed
            // first, so the row keeps exactly one banner.
            if (holder.contenido.getChildCount() > 0)
                ((BaseAdView) holder.contenido.getChildAt(0)).destroy();
            holder.contenido.removeAllViews();
            holder.contenido.addView(mAdView);
            AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        } else {
            // La vista reciclada puede ser de publicidad y no tener los campos de la nota
            if (convertView == null || ((ViewHolder) convertView.getTag()).tituloView == null) {
                // Example: a row that last showed an ad is handed back for a note position. Its
                // holder has tituloView null, so a note layout is inflated instead of binding to
                // views the ad layout lacks.
                convertView = layoutInflater.inflate(R.layout.item_adapter_nota, null);
                holder = new ViewHolder();
                holder.imageView = (ImageView) convertView.findViewById(R.id.txtImagen);
                holder.seccionView = (TextView) convertView.findViewById(R.id.txtSeccion);
                holder.tituloView = (TextView) convertView.findViewById(R.id.txtTitulo);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Picasso loads the thumbnail asynchronously into the ImageView, whether that view is
            // freshly inflated or reused.
            Picasso.with(mContext).load(listData.get(position).getUrlImagenMini()).into(holder.imageView);
            holder.seccionView.setText(Html.fromHtml(listData.get(position).getSeccion()));

            // After trim, a URL of only spaces counts as empty and yields a plain title; a null
            // URL throws.
            if (!objeto.getUrlAudio().trim().equals("")) {
                // The marker is joined to the raw title before HTML parsing, so it stays in front
                // of any markup the title contains.
                String tituloNuevo = "\u25B6" + objeto.getTitulo();
                holder.tituloView.setText(Html.fromHtml(tituloNuevo));
            } else {
                holder.tituloView.setText(Html.fromHtml(objeto.getTitulo()));
            }

        }

        return convertView;
    }

    /**
     * Holds the fields of both layouts. Whether contenido or tituloView is null tells which layout
     * a recycled view carries, so the ad branch must never set the note fields and the note branch
     * must never set contenido.
     */
    static class ViewHolder {
        ImageView imageView;
        TextView seccionView;
        TextView tituloView;
        FrameLayout contenido;
        WebView webPublicidad;
    }
}
