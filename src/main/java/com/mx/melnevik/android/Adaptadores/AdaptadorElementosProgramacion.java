/*
 * Feeds a pinned-header sectioned list of a broadcast schedule. Each section is a day name from
 * one list, and its rows are the schedule items whose day matches that name. The base class asks
 * getSectionCount and getCountForSection to size the list, then getSectionHeaderView and
 * getItemView to draw it. The row count and the row view each filter the whole item list by
 * trimmed day name on every call, so they agree only while both lists stay unchanged.
 */
package com.mx.melnevik.android.Adaptadores;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mx.melnevik.android.Adaptadores.Items.ItemsProgramacion;
import com.mx.melnevik.android.R;
import com.mx.melnevik.android.pinnedheaderlistview.SectionedBaseAdapter;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class AdaptadorElementosProgramacion extends SectionedBaseAdapter {

    private LayoutInflater layoutInflater;

    /**
     * Section titles; a section's index selects the day name its rows must match.
     */
    private ArrayList<String> resultados_programacion_secciones;
    private ArrayList<ItemsProgramacion> resultados_programacion;

    public AdaptadorElementosProgramacion(Context aContext, ArrayList<String> aResultadosProgramacionSecciones, ArrayList<ItemsProgramacion> aResultadosProgramacion) {
        this.resultados_programacion_secciones = aResultadosProgramacionSecciones;
        this.resultados_programacion = aResultadosProgramacion;
        layoutInflater = LayoutInflater.from(aContext);

    }

    @Override
    public int getSectionCount() {
        return resultados_programacion_secciones.size();
    }

    @Override
    public int getCountForSection(int section) {
        // The count is recomputed by a full scan on each call and is never cached.
        return ObtenerNumeroElementos(section);
    }

    //Contar el numero de elementos por dia
    public int ObtenerNumeroElementos(int seccion) {

        int numero_elementos = 0;

        for (int i = 0; i < resultados_programacion.size(); i++) {
            // Both sides are trimmed, so "Lunes " and "Lunes" match, but the comparison is still
            // case-sensitive.
            if (resultados_programacion.get(i).getDia().trim().equals(resultados_programacion_secciones.get(seccion).trim())) {
                numero_elementos++;
            }
        }
        return numero_elementos;
    }

    @Override
    public Object getItem(int section, int position) {
        // No item object or id is exposed; rows are built only through getItemView.
        return null;
    }

    @Override
    public long getItemId(int section, int position) {
        return 0;
    }

    @Override
    public View getItemView(int section, int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_adapter_programacion_seccion, null);

            holder = new ViewHolder();
            holder.hora = (TextView) convertView.findViewById(R.id.Programacion_hora);
            holder.programa = (TextView) convertView.findViewById(R.id.Programacion_programa);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        //Organizar los datos de acuerdo al día
        ArrayList<ItemsProgramacion> programacion_por_dia = new ArrayList<ItemsProgramacion>();

        for (int i = 0; i < resultados_programacion.size(); i++) {

            ItemsProgramacion programacion = resultados_programacion.get(i);
            if (programacion.getDia().trim().equals(resultados_programacion_secciones.get(section).trim())) {
                programacion_por_dia.add(programacion);
            }
        }

        // position counts only within the filtered day list, e.g. position 2 of a section is the
        // third item with that day name in list order.
        final ItemsProgramacion elementoProgramacion = programacion_por_dia.get(position);

        String hora = null;

        DateFormat formatInicio = new SimpleDateFormat("HH:mm");
        DateFormat formatoFinal = new SimpleDateFormat("hh:mm a");
        try {
            // Example: a start of "13:30" and an end of "15:00" give "De 01:30 pm a 03:00 pm" in
            // an English locale; the AM/PM marker follows the default locale.
            hora = "De " + formatoFinal.format(formatInicio.parse(elementoProgramacion.getHoraInicio())).toLowerCase()
                    + " a " + formatoFinal.format(formatInicio.parse(elementoProgramacion.getHoraFinal())).toLowerCase();
        } catch (ParseException e) {
            // On a parse failure hora stays null, and the row is given null as its time text.
            e.printStackTrace();
        }


        // Establecer los parametros del programa
        holder.hora.setText(hora);
        holder.programa.setText(elementoProgramacion.getNombre());

        return convertView;
    }

    @Override
    public View getSectionHeaderView(int section, View convertView, ViewGroup parent) {
        ViewHolderheader holderheader;

        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_adapter_programacion_header, null);

            holderheader = new ViewHolderheader();
            holderheader.header = (TextView) convertView.findViewById(R.id.Programacion_header);

            // Guarda los elementos en el holder
            convertView.setTag(holderheader);
        } else {
            holderheader = (ViewHolderheader) convertView.getTag();
        }

        // Section 0's header always shows the fixed label "Lunes a Viernes", so its day name from
        // the list is never displayed.
        if (section != 0) {
            // Establecer los nombres de cada uno de los headers
            holderheader.header.setText(resultados_programacion_secciones.get(section));

        } else {
            // Establecer los nombres de cada uno de los headers
            holderheader.header.setText("Lunes a Viernes");
        }
        return convertView;
    }

    static class ViewHolder {
        TextView hora;
        TextView programa;
    }

    static class ViewHolderheader {
        TextView header;
    }

}
