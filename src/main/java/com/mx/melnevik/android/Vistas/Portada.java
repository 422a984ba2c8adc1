/*
 * Fragment for the front page. onCreateView inflates the layout, keeps the view and activity in
 * static fields, and collects the radio and weather header views. It then calls notasPrincipales
 * and cargarDatos. notasPrincipales fills an auto-scrolling pager from
 * SplashScreen.resultados_noticias_portada, and cargarDatos fills a list from
 * SplashScreen.resultados_noticias inside a pull-to-refresh scroll view. Both methods are static
 * and work only through vista and activity, so onCreateView must run before either is called.
 * onPause and onResume stop and restart the pager's scrolling. Tapping a row that is not
 * "Publicidad" opens NotaCompleta with the item's fields as extras.
 */
package com.mx.melnevik.android.Vistas;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.mx.melnevik.android.Adaptadores.AdaptadorElementosNoticias;
import com.mx.melnevik.android.Adaptadores.AdaptadorElementosPortada;
import com.mx.melnevik.android.Adaptadores.Items.ItemsNotas;
import com.mx.melnevik.android.BackGround.BackgroundPortada;
import com.mx.melnevik.android.Funciones.AutoScrollViewPager;
import com.mx.melnevik.android.Funciones.Radio;
import com.mx.melnevik.android.R;
import com.viewpagerindicator.CirclePageIndicator;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class Portada extends Fragment {
	/**
	 * Set in onCreateView. The static notasPrincipales and cargarDatos find their views through
	 * it.
	 */
	private static View vista;
	private static FragmentActivity activity;

	public static  AutoScrollViewPager pager;
	public static AdaptadorElementosPortada pager_adapter;

	//Descripción del Programa Actual
	public static TextView texto_programacion;
	public static LinearLayout layout_programacion;

	//Control de la Radio
	public static ImageButton buttonPlayPause;

	//Controles Clima
	public static ImageView clima;
	public static TextView ciudad;
	public static TextView grados;

	//Scroll con actualización al deslizar
	public static PullToRefreshScrollView mPullRefreshScrollView;
	public static ScrollView mScrollView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// attachToRoot is false because the fragment framework attaches the returned view itself.
		vista = inflater.inflate(R.layout.noticias, container, false);			
		activity=getActivity();

		layout_programacion=(LinearLayout)vista.findViewById(R.id.layout_programacion);
		texto_programacion=(TextView)vista.findViewById(R.id.txtProgramaActual);
		buttonPlayPause=(ImageButton)vista.findViewById(R.id.ButtonPlayPause);
		clima=(ImageView)vista.findViewById(R.id.BotonClima);
		ciudad=(TextView)vista.findViewById(R.id.txtCiudad);
		grados=(TextView)vista.findViewById(R.id.txtGrados);

		ArrayList<ImageButton> botones = new ArrayList<ImageButton>();
		// Only this fragment's button goes in the list, unlike PodcastDetalle, which also adds
		// Podcast's button.
		botones.add(buttonPlayPause);

		MiAplicacion.enviarComScoreGoogleAnalytics("home.portada");
		// Assigns pager, which onPause and onResume later use.
		notasPrincipales();
		cargarDatos();
		Radio.radioConClima(activity, layout_programacion, texto_programacion, buttonPlayPause, clima, ciudad, grados, botones);

		return vista;
	}
	@Override
	public void onStart() {
		super.onStart();
	}
	@Override
	public void onStop() {
		super.onStop();
	}
	@Override
	public void onPause() {
		super.onPause();
		// pager was assigned in onCreateView, which runs before the fragment can pause.
		pager.stopAutoScroll();

	}
	@Override
	public void onResume() {
		super.onResume();
		// Restarts the scrolling that onPause stopped.
		pager.startAutoScroll();
	}
	public static void notasPrincipales(){

		// Assigned even when there are no items, so onPause and onResume always have a pager.
		pager = (AutoScrollViewPager) vista.findViewById(R.id.viewPager);

		// With no items, the pager gets no adapter, no indicator and no auto-scroll.
		if(SplashScreen.resultados_noticias_portada.size()>0){
			pager_adapter= new AdaptadorElementosPortada(activity,SplashScreen.resultados_noticias_portada);            
			pager.setAdapter(pager_adapter);
			CirclePageIndicator indicator = (CirclePageIndicator)vista.findViewById(R.id.indicator);
			indicator.setViewPager(pager);

			pager.setInterval(6000);
			pager.startAutoScroll();
		}			
	}
	public static void cargarDatos() {
		mPullRefreshScrollView = (PullToRefreshScrollView) vista.findViewById(R.id.scrollpulltorefresh);
		// Each call installs a fresh listener, and a pull starts BackgroundPortada with no
		// arguments.
		mPullRefreshScrollView.setOnRefreshListener(new OnRefreshListener<ScrollView>() {
			@Override
			public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
				Date date = new Date();
				SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss a");
				String fecha = "Ultima actualizaci\u00f3n: "+ format.format(date);
				refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(fecha);
				// Do work to refresh the list here.
				new BackgroundPortada().execute();
			}

		});
		final ListView lista=(ListView)vista.findViewById(R.id.lista);
		ViewGroup.LayoutParams layoutParams = lista.getLayoutParams();
		// An empty list leaves the list unsized and without an adapter and shows a toast instead.
		if(SplashScreen.resultados_noticias.size()>0){
			// Same formula as the podcast list: 75.5 dp for each of the first four rows and 82.5
			// dp for each row after them. At density 3 with 6 items: 906 + 495 = 1401 px.
			layoutParams.height = (int) ((SplashScreen.density*75.5*Math.min(SplashScreen.resultados_noticias.size(), 4))+ ((SplashScreen.density*82.5)*Math.max(SplashScreen.resultados_noticias.size()-4, 0)) );
			lista.setLayoutParams(layoutParams);
			// Set together with mPullRefreshScrollView on every call, then scrolled to the top
			// after the resize.
			mScrollView=mPullRefreshScrollView.getRefreshableView();
			mScrollView.scrollTo(0, 0);
			lista.setAdapter(new AdaptadorElementosNoticias(activity, SplashScreen.resultados_noticias));
			lista.setOnItemClickListener(new OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> arg0, View v, int position, long id) {
					ItemsNotas objeto=(ItemsNotas)lista.getItemAtPosition(position);
					// Rows titled exactly "Publicidad" do nothing when tapped.
					if(!objeto.getTitulo().equals("Publicidad")){
						Intent i = new Intent(activity,NotaCompleta.class);
						// The intent carries the item's fields under these key strings, together
						// with its list position.
						i.putExtra("Posicion", position);
						i.putExtra("Seccion", objeto.getSeccion());
						i.putExtra("Titulo", objeto.getTitulo());
						i.putExtra("Fecha", objeto.getFecha());
						i.putExtra("Hora", objeto.getHora());
						i.putExtra("Autor", objeto.getAutor());
						i.putExtra("Imagen",objeto.getUrlImagenNormal());
						i.putExtra("Texto",objeto.getTexto());
						i.putExtra("Audio",objeto.getUrlAudio());
						i.putExtra("URL", objeto.getUrl());
						i.putExtra("Tag", objeto.getTag());
						i.putExtra("idNota", objeto.getIdNota());
						activity.startActivity(i);
					}						
				}
			});
		}else{
			Toast.makeText(activity, "Se est\u00e1 generando la informaci\u00f3n, por favor refresca en un momento", Toast.LENGTH_LONG).show();
		}
	}
}
