/*
 * Builds the pages of a swipeable cover carousel of news items, one page per ItemsNotas entry. The
 * ViewPager calls instantiateItem, which inflates a page, fills in its HTML title and its
 * Picasso-loaded image, adds it to the container and returns the view itself as the page key.
 * destroyItem later removes that same view, and isViewFromObject matches the two by identity.
 * Tapping a page's image starts NotaCompleta with the item's fields and the page position as
 * extras.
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

import com.mx.melnevik.android.Adaptadores.Items.ItemsNotas;
import com.mx.melnevik.android.R;
import com.mx.melnevik.android.Vistas.NotaCompleta;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class AdaptadorElementosPortada  extends PagerAdapter {


    Context context;
    LayoutInflater inflater;

    /**
     * getCount and instantiateItem read this list directly, so every position the pager asks for
     * must be within its size.
     */
    private ArrayList<ItemsNotas> listData;

    public AdaptadorElementosPortada(Context context, ArrayList<ItemsNotas> aListData) {
        this.context = context;
        this.listData = aListData;

    }

    @Override
    public int getCount() {
        return listData.size();
    }



    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key returned by instantiateItem is the page view itself, so identity comparison is
        // enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {


        final ItemsNotas elementoNoticia = this.listData.get(position);

        // Declare Variables
        TextView txtTitulo;
        ImageView imagen;



        // The inflater is fetched again for each page and stored in the field, which no other
        // method in this class reads.
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = inflater.inflate(R.layout.item_adapter_portada, container,
                false);

        // Locate the TextView in item_adapter_portada.xml
        txtTitulo = (TextView) itemView.findViewById(R.id.textView);

        // Locate the ImageView in item_adapter_portada.xml
        imagen = (ImageView) itemView.findViewById(R.id.imagenView);


        // Only the image is clickable; the title text has no listener.
        imagen.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context, NotaCompleta.class);
                // position and elementoNoticia are final so the listener can capture them;
                // position is the page index, not an id taken from the item.
                intent.putExtra("Posicion",position);
                intent.putExtra("Seccion", elementoNoticia.getSeccion());
                intent.putExtra("Titulo", elementoNoticia.getTitulo());
                intent.putExtra("Fecha", elementoNoticia.getFecha());
                intent.putExtra("Hora", elementoNoticia.getHora());
                intent.putExtra("Autor", elementoNoticia.getAutor());
                intent.putExtra("Imagen",elementoNoticia.getUrlImagenNormal());
                intent.putExtra("Texto", elementoNoticia.getTexto());
                intent.putExtra("Audio",elementoNoticia.getUrlAudio());
                intent.putExtra("URL", elementoNoticia.getUrl());
                intent.putExtra("Tag",elementoNoticia.getTag());
                // Every extra is read from the captured item at tap time, so the values are those
                // of the item bound when the page was built.
                intent.putExtra("idNota",elementoNoticia.getIdNota());

                context.startActivity(intent);

            }
        });

        // Capture position and set to the TextView
        txtTitulo.setText(Html.fromHtml(elementoNoticia.getTitulo()));

        // Capture position and set to the ImageView
        Picasso.with(this.context).load(elementoNoticia.getUrlImagenNormal())
                .into(imagen);

        // Add item_adapter_portada.xml to ViewPager
        container.addView(itemView);

        // Returning the view makes the page its own key, which isViewFromObject and destroyItem
        // rely on.
        return itemView;

    }

    /**
     * This removes the same view instantiateItem added.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Remove item_adapter_portada.xml from ViewPager
        container.removeView((View) object);

    }
}
