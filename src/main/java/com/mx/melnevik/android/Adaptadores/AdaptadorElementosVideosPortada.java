/*
 * Builds the pages of a swipeable video carousel, one page per ItemsVideos entry. instantiateItem
 * inflates a page, sets its HTML title and Picasso-loaded thumbnail, adds it to the container and
 * returns the view as the page key. destroyItem removes that view, and isViewFromObject matches
 * the two by identity. Tapping the thumbnail starts VideoCompleto with the item's video URL,
 * title, comments and tag, plus the page position.
 */
package com.mx.melnevik.android.Adaptadores;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.mx.melnevik.android.Adaptadores.Items.ItemsVideos;
import com.mx.melnevik.android.R;
import com.mx.melnevik.android.Vistas.VideoCompleto;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class AdaptadorElementosVideosPortada  extends PagerAdapter{

    Context context;
    LayoutInflater inflater;

    /**
     * Read directly by getCount and instantiateItem, so every requested position must be inside
     * its size.
     */
    private ArrayList<ItemsVideos> listData;

    public AdaptadorElementosVideosPortada(Context contexto, ArrayList<ItemsVideos> aListData) {
        this.context = contexto;
        this.listData = aListData;

    }

    @Override
    public int getCount() {
        return listData.size();
    }


    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key returned by instantiateItem is the page view itself.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        final ItemsVideos elementoVideo = this.listData.get(position);

        // Declare Variables
        TextView txtTitulo;
        ImageView imagen;

        // The inflater is looked up again for each page and stored in the field, which no other
        // method uses.
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = inflater.inflate(R.layout.item_adapter_portada_videos, container,
                false);

        // Locate the TextView in item_adapter_portada_videos.xml
        txtTitulo = (TextView) itemView.findViewById(R.id.textView);

        // Locate the ImageView in item_adapter_portada_videos.xml
        imagen = (ImageView) itemView.findViewById(R.id.imagenView);


        // Only the thumbnail gets a click listener; the title does not react to taps.
        imagen.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context, VideoCompleto.class);
                // position is the page index, captured because it is final, and is sent along with
                // the item's fields.
                intent.putExtra("Posicion",position);
                intent.putExtra("URLVideo", elementoVideo.getURLVideo());
                intent.putExtra("Titulo", elementoVideo.getTitulo());
                intent.putExtra("Comentarios", elementoVideo.getComentarios());
                intent.putExtra("Tag",elementoVideo.getTag());

                context.startActivity(intent);

            }
        });

        // Capture position and set to the TextView
        txtTitulo.setText(Html.fromHtml(elementoVideo.getTitulo()));

        // Capture position and set to the ImageView
        Picasso.with(this.context).load(elementoVideo.getUrlImagenVideo())
                .into(imagen);

        // Add item_adapter_portada_videos.xml to ViewPager
        container.addView(itemView);

        // The page view is its own key, which destroyItem casts back to View to remove it.
        return itemView;

    }

    /**
     * This removes the same view instantiateItem added.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Remove item_adapter_portada_videos.xml from ViewPager
        container.removeView((View) object);

    }

}
