/*
 * Feeds a list view with one row per blogger, showing an image that Picasso loads from the item's
 * URL and the item's name parsed as HTML. getView inflates a row once, caches its two child views
 * in the row's tag, and rebinds them whenever the list hands the row back for reuse.
 */
package com.mx.melnevik.android.Adaptadores;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mx.melnevik.android.Adaptadores.Items.ItemsBlogueros;
import com.mx.melnevik.android.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

// Clase personalizada para mostrar un adaptador
// En este caso sirve para la sección de blogueros
public class AdaptadorElementosBlogueros extends BaseAdapter {

    private ArrayList<ItemsBlogueros> listData;
    private LayoutInflater layoutInflater;
    Context mContext;

    /**
     * The caller's list is kept by reference, not copied, so later changes to that list are what
     * getCount and getView read.
     */
    public AdaptadorElementosBlogueros(Context contexto, ArrayList<ItemsBlogueros> listData) {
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
        // The position doubles as the id, so an id stays tied to an item only while the list order
        // does not change.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            // Inflating with a null parent means the row root's own layout parameters are not
            // applied from the list.
            convertView = layoutInflater.inflate(R.layout.item_adapter_blogueros, null);
            holder = new ViewHolder();
            holder.imageView = (ImageView) convertView.findViewById(R.id.txtImagen);
            holder.tituloView = (TextView) convertView.findViewById(R.id.txtTitulo);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ItemsBlogueros objeto = listData.get(position);
        Picasso.with(mContext).load(objeto.getUrlImagen()).into(holder.imageView);
        // Html.fromHtml turns entities and tags in the name into styled text.
        holder.tituloView.setText(Html.fromHtml(objeto.getNombre()));
        return convertView;
    }

    static class ViewHolder {
        ImageView imageView;
        TextView tituloView;
    }
}
