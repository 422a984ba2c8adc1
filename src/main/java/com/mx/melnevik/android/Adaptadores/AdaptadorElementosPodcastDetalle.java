/*
 * Supplies rows for a list of podcast detail items, showing either a banner ad row or a row with
 * an image and an HTML title. The list calls getCount and getView, and getView branches on whether
 * the item's name is exactly "Publicidad". An ad row puts a new banner, whose ad unit id comes
 * from the item's getUrl, into the layout's frame. Any other row loads getUrlImagen through
 * Picasso and renders the name as HTML. Both branches inflate a new layout on every call, so each
 * call creates its own ViewHolder rather than taking one from a recycled view.
 */
package com.mx.melnevik.android.Adaptadores;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.mx.melnevik.android.Adaptadores.Items.ItemsPodcastDetalle;
import com.mx.melnevik.android.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class AdaptadorElementosPodcastDetalle extends BaseAdapter {

    /**
     * Kept because MobileAds, AdView and Picasso each need a Context on every getView call.
     */
    Context mContext;
    private LayoutInflater layoutInflater;
    /**
     * Held as passed in and read directly by getCount and getView, so its size bounds every
     * position the list asks for.
     */
    private ArrayList<ItemsPodcastDetalle> listData;

    public AdaptadorElementosPodcastDetalle(Context aContext, ArrayList<ItemsPodcastDetalle> listData) {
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
        // The position doubles as the id, so an id stays tied to an item only while the list order
        // is unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View v;
        ViewHolder holder;

        final ItemsPodcastDetalle elementoPodcastDetalle = this.listData.get(position);

        // An exact, case-sensitive match on the name selects the ad row.
        if (elementoPodcastDetalle.getNombre().equals("Publicidad"))
        {

            if (convertView == null) {
                v = layoutInflater.inflate(R.layout.item_adapter_publicidad, parent, false);

                holder = new ViewHolder();
                holder.contenido = (FrameLayout) v.findViewById(R.id.contenido_publicidad);

                v.setTag(holder);
            } else {
                // La vista reciclada no se reutiliza, se infla una nueva
                v = layoutInflater.inflate(R.layout.item_adapter_publicidad, parent, false);

                holder = new ViewHolder();
                holder.contenido = (FrameLayout) v.findViewById(R.id.contenido_publicidad);

                v.setTag(holder);
            }

            // Initialization is requested on every ad row bind, before the banner is built.
            MobileAds.initialize(mContext);
            AdView adView = new AdView(mContext);
            adView.setAdSize(AdSize.BANNER);
            // For ad rows the item's getUrl value is used as the ad unit id.
            adView.setAdUnitId(elementoPodcastDetalle.getUrl());
            // The frame belongs to a freshly inflated layout, so it holds no earlier banner when
            // this one is added.
            holder.contenido.addView(adView);
            // Start loading the ad in the background.
            adView.loadAd(new AdRequest.Builder().build());
        }else{

            if (convertView == null) {
                v = layoutInflater.inflate(R.layout.item_adapter_podcast_detalle, parent, false);

                holder = new ViewHolder();
                holder.imageView = (ImageView) v.findViewById(R.id.txtImagen);
                holder.tituloView = (TextView) v.findViewById(R.id.txtTitulo);

                // Guarda los elementos en el holder
                v.setTag(holder);
            } else {
                // La vista reciclada no se reutiliza, se infla una nueva
                v = layoutInflater.inflate(R.layout.item_adapter_podcast_detalle, parent, false);

                holder = new ViewHolder();
                holder.imageView = (ImageView) v.findViewById(R.id.txtImagen);
                holder.tituloView = (TextView) v.findViewById(R.id.txtTitulo);


                v.setTag(holder);
            }
            // Cargar la imagen con Picasso
            Picasso.with(mContext).load(elementoPodcastDetalle.getUrlImagen()).into(holder.imageView);


            // Cargar el título
            holder.tituloView.setText(Html.fromHtml(elementoPodcastDetalle.getNombre()));


        }
        // v is the newly inflated row from whichever branch ran, with its holder set as tag.
        return v;
    }

    /**
     * Only contenido is filled for ad rows, and only imageView and tituloView for podcast rows;
     * the other fields stay null.
     */
    static class ViewHolder {
        FrameLayout contenido;
        ImageView  imageView;
        TextView tituloView;
    }

}
