/*
 * Shows one news section as a fragment: a swipeable pager of lead stories, a list of the remaining
 * stories inside a pull-to-refresh scroll view, and the radio and weather strip. onCreateView
 * inflates the layout into the static field v, then runs publicidadAplicacion, notasPrincipales
 * and cargarDatos in that order. The last two are static and read v, activity and the static
 * result lists, so they only work after a view exists. Pulling to refresh starts
 * BackgroundSeccionComun, and tapping a row opens NotaCompleta.
 */
package com.mx.melnevik.android.Vistas;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.mx.melnevik.android.Adaptadores.AdaptadorElementosPortada;
import com.mx.melnevik.android.Adaptadores.AdaptadorElementosSeccionComun;
import com.mx.melnevik.android.Adaptadores.Items.ItemsNotas;
import com.mx.melnevik.android.BackGround.BackgroundSeccionComun;
import com.mx.melnevik.android.Funciones.Radio;
import com.mx.melnevik.android.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class SeccionesComunes extends Fragment{
	/**
	 * Held statically so the static helpers and their listeners can reach the host activity and
	 * the inflated view; each onCreateView overwrites both.
	 */
	private static FragmentActivity activity;
	private static View v;
	public static PullToRefreshScrollView mPullRefreshScrollView;
	
	//NOTAS PRINCIPALES
	public static ViewPager pager;
	public static AdaptadorElementosPortada pager_adapter;
		
	/**
	 * Static lists filled from outside this class: this one feeds the story list and the screen
	 * title, the next one the lead-story pager. size() is called on both, so each must be assigned
	 * before the view is created.
	 */
	public static ArrayList<ItemsNotas> resultados_seccioncomun;
	public static ArrayList<ItemsNotas> resultados_seccioncomun_portada;
	
	public static ScrollView mScrollView;
	
	//Elementos de la Radio - INICIO
	public static LinearLayout layout_programacion;
	public static TextView texto_programacion;
	public static ImageButton buttonPlayPause;
	public static ImageView clima;
	public static TextView ciudad;
	public static TextView grados;
	//Elementos de la Radio - FIN
	
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		//Inflate the layout for this fragment
		v = inflater.inflate(R.layout.seccion_comun, container, false);
		activity = getActivity();
		
		layout_programacion = (LinearLayout)v.findViewById(R.id.layout_programacion);
		texto_programacion = (TextView)v.findViewById(R.id.txtProgramaActual);
		buttonPlayPause = (ImageButton)v.findViewById(R.id.ButtonPlayPause);
		
		clima = (ImageView) v.findViewById(R.id.BotonClima);
		ciudad = (TextView) v.findViewById(R.id.txtCiudad);
		grados = (TextView) v.findViewById(R.id.txtGrados);
		
		// Buttons handed to Radio.radioConClima; here the list holds only the play/pause button.
		ArrayList<ImageButton> vector_botones = new ArrayList<>();
		vector_botones.add(buttonPlayPause);
				
		publicidadAplicacion();
		
		notasPrincipales();
								
		cargarDatos();
		
		//Elementos de la Radio
		Radio.radioConClima( activity, layout_programacion, texto_programacion,
				buttonPlayPause, clima, ciudad, grados, vector_botones);
																					
		// The activity title comes from the first story's section, so an empty list leaves the
		// title as it was.
		if (resultados_seccioncomun.size()>0){
			ItemsNotas elementos = resultados_seccioncomun.get(0);
			getActivity().setTitle(elementos.getSeccion());
		}
		
		return v;
    }
	
	@Override
	public void onStart() 
	{
		super.onStart();					
	}
	
	@Override
	public void onStop() 
	{
		super.onStop();					
	}	
	
	/**
	 * Picks the analytics page name from MainActivity.posicion_activa_menu: positions 1 to 11 each
	 * map to a section name, e.g. 6 gives "deportes.portada". Any other value leaves nombre null,
	 * and that null is still passed to enviarComScoreGoogleAnalytics.
	 */
	protected void publicidadAplicacion() {
		String nombre = null;
		nombre = MainActivity.posicion_activa_menu == 1 ? "veracruz.portada" :
			MainActivity.posicion_activa_menu == 2 ? "bocadelrio.portada" :
				MainActivity.posicion_activa_menu == 3 ? "estado.portada" :
					MainActivity.posicion_activa_menu == 4 ? "nacional.portada" :
						MainActivity.posicion_activa_menu == 5 ? "internacional.portada" :
							MainActivity.posicion_activa_menu == 6 ? "deportes.portada" :
								MainActivity.posicion_activa_menu == 7 ? "policiaca.portada" :
									MainActivity.posicion_activa_menu == 8 ? "espectaculos.portada" :
										MainActivity.posicion_activa_menu == 9 ? "sociedad.portada" :
											MainActivity.posicion_activa_menu == 10 ? "tecnociencia.portada" : 
												MainActivity.posicion_activa_menu == 11 ? "destacadas.portada" : null;
		
		MiAplicacion.enviarComScoreGoogleAnalytics(nombre);
		
	}
	
	public static void notasPrincipales(){
		pager = (ViewPager)v.findViewById(R.id.viewPager);
						
        // With no lead stories the pager gets no adapter and stays empty.
        if(resultados_seccioncomun_portada.size()>0){
        	pager_adapter = new AdaptadorElementosPortada
        			(activity, resultados_seccioncomun_portada);
        	pager.setAdapter(pager_adapter);
        } 
	}
	
/**
 * Wires the refresh listener, then sizes the story list and attaches its adapter and click
 * handler; with an empty list it only shows a toast asking the user to refresh later.
 */
public static void cargarDatos(){
		
		mPullRefreshScrollView = (PullToRefreshScrollView)v.findViewById(R.id.scrollpulltorefresh);
		mPullRefreshScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {

				@Override
                public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                	
                	// Stamps the refresh header with the current time as day/month/year on a
                	// 12-hour clock with an AM/PM marker, then starts the background reload.
                	Date currentTime = new Date();
                	SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss a");
                	String fechaFormateada = sdf.format(currentTime);
                	String label = "Ultima actualización: "+fechaFormateada;
                	
                    // Update the LastUpdatedLabel
                	refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                	new BackgroundSeccionComun(activity, 2).execute();
                }
            });  
		
		mScrollView = mPullRefreshScrollView.getRefreshableView();
		
		final ListView lista = (ListView)v.findViewById(R.id.lista);
		
		ViewGroup.LayoutParams params = lista.getLayoutParams();
		
		// The list sits inside a scroll view, so it gets an explicit pixel height: the first four
		// rows count 75.5 dp each and every later row 82.5 dp, scaled by density. For 6 stories at
		// density 2: (6-4)*165 + 4*151 = 330 + 604 = 934 px; for 3 stories: 0 + 3*151 = 453 px.
		if (resultados_seccioncomun.size()>0){
			params.height = (int) (Math.max(resultados_seccioncomun.size()-4, 0) * (SplashScreen.density * 82.5) + SplashScreen.density * 75.5 * Math.min(resultados_seccioncomun.size(), 4));
			lista.setLayoutParams(params);
			lista.setAdapter(new AdaptadorElementosSeccionComun(activity, resultados_seccioncomun));
			
			lista.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					ItemsNotas elemento = (ItemsNotas) lista.getItemAtPosition(position);
					
					// Rows titled "Publicidad" are skipped; any other row sends its fields to
					// NotaCompleta, with the tapped position as "Posicion".
					if (!elemento.getTitulo().equals("Publicidad")){
						Intent intent = new Intent(activity, NotaCompleta.class);
						intent.putExtra("Posicion", position);
						intent.putExtra("Seccion", elemento.getSeccion());
						intent.putExtra("Titulo", elemento.getTitulo());
						intent.putExtra("Fecha", elemento.getFecha());
						intent.putExtra("Hora", elemento.getHora());
						intent.putExtra("Autor", elemento.getAutor());
						intent.putExtra("Imagen", elemento.getUrlImagenNormal());
						intent.putExtra("Texto", elemento.getTexto());
						intent.putExtra("Audio", elemento.getUrlAudio());
						intent.putExtra("URL", elemento.getUrl());
						intent.putExtra("Tag", elemento.getTag());
						intent.putExtra("idNota", elemento.getIdNota());
						activity.startActivity(intent);
					}
				}
			});
			
		}
		
		else{
			Toast.makeText(activity, "Se está generando la información, por favor refresca en un momento", Toast.LENGTH_LONG).show();
		}
	}
}
