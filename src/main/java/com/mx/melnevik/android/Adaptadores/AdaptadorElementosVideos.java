/*
 * Supplies rows for a video list that mixes banner ad rows with video rows showing a thumbnail and
 * an HTML title. getView picks the row kind from whether the item title is exactly "Publicidad".
 * It reuses the recycled view only if that view's ViewHolder has the field this kind needs, and
 * otherwise inflates the matching layout. Ad rows build a new ad-manager banner whose ad unit id
 * comes from getComentarios, replace any earlier banner in the frame and start loading. Video rows
 * load getUrlImagenVideo with Picasso and set the title.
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
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.mx.melnevik.android.Adaptadores.Items.ItemsVideos;
import com.mx.melnevik.android.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class AdaptadorElementosVideos extends BaseAdapter {

    Context mContext;
    private LayoutInflater layoutInflater;
    private ArrayList<ItemsVideos> listData;

    public AdaptadorElementosVideos(Context aContext, ArrayList<ItemsVideos> listData) {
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
        // The position is the id, so an id stays tied to an item only while the list order holds.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View v;
        ViewHolder holder;

        final ItemsVideos elementoVideo = this.listData.get(position);

        // An exact, case-sensitive title match picks the ad row.
        if (elementoVideo.getTitulo().equals("Publicidad"))
        {
            // La vista reciclada puede ser de un video y no tener contenedor de publicidad
            if (convertView == null || ((ViewHolder) convertView.getTag()).contenido == null) {
                // The layout is inflated against parent without attaching to it, so it keeps the
                // layout params from its XML root.
                v = layoutInflater.inflate(R.layout.item_adapter_publicidad, parent, false);

                holder = new ViewHolder();
                holder.contenido = (FrameLayout) v.findViewById(R.id.contenido_publicidad);
                v.setTag(holder);
            } else {
                // A reused ad row keeps its frame and the banner inside it, which is why the old
                // banner is cleared below.
                v = convertView;
                holder = (ViewHolder) v.getTag();
            }

            // Initialization is requested again on every ad row bind.
            MobileAds.initialize(mContext);
            AdManagerAdView adView = new AdManagerAdView(mContext);
            adView.setAdSize(AdSize.BANNER);
            // For ad rows the item's comments value is used as the ad unit id.
            adView.setAdUnitId(elementoVideo.getComentarios());
            // A recycled banner row still holds its earlier banner: it is destroyed and removed
            // first, so the row keeps exactly one banner.
            if (holder.contenido.getChildCount() > 0)
                ((BaseAdView) holder.contenido.getChildAt(0)).destroy();
            holder.contenido.removeAllViews();
            holder.contenido.addView(adView);
            // Start loading the ad in the background.
            adView.loadAd(new AdRequest.Builder().build());
        }else{

            // La vista reciclada puede ser de publicidad y no tener los campos del video
            if (convertView == null || ((ViewHolder) convertView.getTag()).tituloView == null) {
                v = layoutInflater.inflate(R.layout.item_adapter_videos, parent, false);

                holder = new ViewHolder();
                holder.imageView = (ImageView) v.findViewById(R.id.txtImagen);
                holder.tituloView = (TextView) v.findViewById(R.id.txtTitulo);

                // Guarda los elementos en el holder
                v.setTag(holder);
            } else {
                // A recycled video row is rebound in place; its image and title are overwritten
                // below.
                v = convertView;
                holder = (ViewHolder) v.getTag();
            }


            // Cargar la imagen con Picasso
            Picasso.with(mContext).load(elementoVideo.getUrlImagenVideo()).into(holder.imageView);


            // Cargar el título
            holder.tituloView.setText(Html.fromHtml(elementoVideo.getTitulo()));

        }
        // v is either the recycled view or a new one, with its holder set as tag.
        return v;
    }

    /**
     * contenido is filled only for ad rows, and imageView and tituloView only for video rows,
     * which lets getView tell a recycled row's kind by checking these fields for null.
     */
    static class ViewHolder {
        FrameLayout contenido;
        ImageView  imageView;
        TextView tituloView;
    }

}
