/*
 * Shows the podcast list in a pull-to-refresh list filled from SplashScreen.resultados_podcast. A
 * pull starts BackgroundPodcast, and a tap stores the chosen item in the static items field and
 * starts BackgroundPodcastDetalle. The root view, activity and views are static so the static
 * cargarDatos can run from other classes, but only after onCreateView has set rootView and
 * activity. onCreateView also reports an analytics tag and hands the radio and weather views to
 * Radio.
 */
package com.mx.melnevik.android.Vistas;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.ads.AdView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mx.melnevik.android.Adaptadores.AdaptadorElementosPodcast;
import com.mx.melnevik.android.Adaptadores.Items.ItemsPodcast;
import com.mx.melnevik.android.BackGround.BackgroundPodcast;
import com.mx.melnevik.android.BackGround.BackgroundPodcastDetalle;
import com.mx.melnevik.android.Funciones.Radio;
import com.mx.melnevik.android.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class Podcast extends Fragment
{
    /**
     * Replaced on every onCreateView; cargarDatos finds the list in whichever view was inflated
     * last.
     */
    private static View rootView;
    private static FragmentActivity activity;
    public static LinearLayout layout_programacion;
    public static TextView texto_programacion;
    public static ImageButton buttonPlayPause;

    public static PullToRefreshListView mPullRefreshListView;
    public static ListView lista;
    public static ItemsPodcast items;
    public static ImageView clima;
    public static TextView grados;
    public static TextView ciudad;
    private AdView mAdView;
 
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState)
    {
        rootView = inflater.inflate(R.layout.podcast, container, false);

        layout_programacion = (LinearLayout) rootView.findViewById(R.id.layout_programacion);
        texto_programacion = (TextView) rootView.findViewById(R.id.txtProgramaActual);
        buttonPlayPause = (ImageButton) rootView.findViewById(R.id.ButtonPlayPause);

        clima = (ImageView) rootView.findViewById(R.id.BotonClima);
        ciudad = (TextView) rootView.findViewById(R.id.txtCiudad);
        grados = (TextView) rootView.findViewById(R.id.txtGrados);


        ArrayList<ImageButton> botones = new ArrayList<ImageButton>();
        botones.add(buttonPlayPause);

        // Must be set before cargarDatos, which uses it for the refresh task, context menu,
        // adapter and toast.
        activity = this.getActivity();
        MiAplicacion.enviarComScoreGoogleAnalytics("podcats.portada");
        cargarDatos();

        // Receives the radio bar views, weather views and the button list, which holds only this
        // fragment's play button.
        Radio.radioConClima(activity, layout_programacion, texto_programacion, buttonPlayPause, clima, ciudad, grados ,botones);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Each call rebinds the refresh listener and list. With no results it shows a toast and leaves
     * the list's adapter and click handler as they were.
     */
    public static void cargarDatos()
    {
        mPullRefreshListView = (PullToRefreshListView)rootView.findViewById(R.id.lista);
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>()
        {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView)
            {
                Date today = new Date();
                // hh with a gives a 12-hour clock with an AM/PM marker, so 14:05:09 shows as
                // "02:05:09 PM".
                SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss a");
                String dateToStr = "Ultima actualizaci\u00f3n: " + format.format(today);

                // Update the LastUpdatedLabel
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(dateToStr);

                new BackgroundPodcast(activity,2).execute();
            }
        });


        lista = mPullRefreshListView.getRefreshableView();
        // The list is registered for the host activity's context menu on each call.
        activity.registerForContextMenu(lista);

        if (SplashScreen.resultados_podcast.size()>0)
        {
            AdaptadorElementosPodcast adaptador = new AdaptadorElementosPodcast(activity, SplashScreen.resultados_podcast);
            lista.setAdapter(adaptador);

            //CUANDO ESCOJEN UN ELEMENTO
            lista.setOnItemClickListener(new AdapterView.OnItemClickListener()
            {
                //CUANDO SE HACE CLICK EN ALGUN ELEMENTO
                public void onItemClick(AdapterView<?> adapter, View view, int position, long arg)
                {
                    // The tapped item is stored in the shared static field before the detail task
                    // starts.
                    items = (ItemsPodcast)lista.getItemAtPosition(position);
                    new BackgroundPodcastDetalle(activity, 1).execute();
                }
            });
        }
        else
        {
            Toast.makeText(activity, "Se est\u00e1 generando la informaci\u00f3n, por favor refresca en un momento", Toast.LENGTH_LONG).show();
        }
    }
}
