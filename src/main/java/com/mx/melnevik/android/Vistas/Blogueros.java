/*
 * Shows the blogger list as a pull-to-refresh list filled from SplashScreen.resultados_blogueros,
 * and sets up the radio and weather bar through Radio.radioConClima. onCreateView inflates the
 * layout and stores the root view and the activity in static fields before it calls cargarDatos.
 * cargarDatos reads those fields to find the list, attach the adapter and register the listeners.
 * A pull starts BackgroundBlogueros with 2, and a row tap stores the row in items and starts
 * BackgroundBloguerosDetalle with 1. The view fields are public static, so every instance shares
 * them and other classes can reach them.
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

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mx.melnevik.android.Adaptadores.AdaptadorElementosBlogueros;
import com.mx.melnevik.android.Adaptadores.Items.ItemsBlogueros;
import com.mx.melnevik.android.BackGround.BackgroundBlogueros;
import com.mx.melnevik.android.BackGround.BackgroundBloguerosDetalle;
import com.mx.melnevik.android.Funciones.Radio;
import com.mx.melnevik.android.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class Blogueros extends Fragment {

    public static LinearLayout layout_programacion;
	public static TextView texto_programacion,ciudad,grados;
	public static ImageButton buttonPlayPause;
    public static ImageView clima;

	public static PullToRefreshListView mPullRefreshListView;
	public static ListView lista;
    
    /**
     * Static because cargarDatos is static; cargarDatos needs both to be set, so it can only run
     * after onCreateView has assigned them.
     */
    private static View rootView;
    private static FragmentActivity activity;
    /**
     * Holds the most recently tapped row.
     */
    public static ItemsBlogueros items;
	
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) { 
		rootView = inflater.inflate(R.layout.blogueros, container, false);
		
		layout_programacion = (LinearLayout) rootView.findViewById(R.id.layout_programacion);
		texto_programacion = (TextView) rootView.findViewById(R.id.txtProgramaActual);
		buttonPlayPause = (ImageButton) rootView.findViewById(R.id.ButtonPlayPause);

		clima = (ImageView) rootView.findViewById(R.id.BotonClima);
        ciudad = (TextView) rootView.findViewById(R.id.txtCiudad);
        grados = (TextView) rootView.findViewById(R.id.txtGrados);

		// The play/pause buttons handed to Radio; this screen passes only its own.
		ArrayList<ImageButton> pPlayPause = new ArrayList<>();
		pPlayPause.add(buttonPlayPause);

		activity = getActivity();

		MiAplicacion.enviarComScoreGoogleAnalytics("blogs.portada");

		// Runs after activity is assigned, because cargarDatos reads it.
		cargarDatos();
        Radio.radioConClima(activity, layout_programacion, texto_programacion, buttonPlayPause, clima, ciudad, grados, pPlayPause);

	    return rootView;	    
    }
	
    @Override
    public void onStart(){
        super.onStart();
    }
    
    @Override
    public void onStop(){
    	super.onStop();
    }
    
	public static void cargarDatos(){

		mPullRefreshListView = (PullToRefreshListView) rootView.findViewById(R.id.lista);
		mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>(){ 
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
				Date currentTime = new Date();
				String texto = "Ultima actualización: ";
				// The pattern gives day/month/year and a 12-hour clock with an AM/PM marker for
				// the label.
				SimpleDateFormat formateador = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss a");
				String textFormateado = formateador.format(currentTime);
				refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(texto + textFormateado);
		        new BackgroundBlogueros(activity,2).execute();
            }
        });

		// The inner ListView receives the adapter and the click listener, and a context menu is
		// registered on it.
		lista = mPullRefreshListView.getRefreshableView();
		activity.registerForContextMenu(lista);
        // When the shared list is empty, no adapter or click listener is set, and a toast asks the
        // user to refresh later.
        if(SplashScreen.resultados_blogueros.size()>0) {
            AdaptadorElementosBlogueros adaptadorBlogueros = new AdaptadorElementosBlogueros(activity, SplashScreen.resultados_blogueros);
            lista.setAdapter(adaptadorBlogueros);

            lista.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int posicion, long id) {
                    // The tapped row goes into the static items field before the detail task is
                    // started.
                    items = (ItemsBlogueros) lista.getItemAtPosition(posicion);
                    new BackgroundBloguerosDetalle(activity, 1).execute();
                }
            });
        }
        else{
            Toast mensaje = Toast.makeText(activity,"Se está generando la información, por favor refresca en un momento", Toast.LENGTH_LONG);
            mensaje.show();
        }
	}

}
