/*
 * Video section fragment: a pager of featured videos above a list of all videos, inside a
 * pull-to-refresh scroll view. onCreateView stores the inflated view and the activity in static
 * fields and sends the "xeutv.portada" analytics name. It then runs notasPrincipales and
 * cargarDatos, which read those fields and the video lists kept statically in SplashScreen. A pull
 * starts BackgroundXeuTv, and tapping a row opens VideoCompleto.
 */
package com.mx.melnevik.android.Vistas;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.mx.melnevik.android.Adaptadores.AdaptadorElementosVideos;
import com.mx.melnevik.android.Adaptadores.AdaptadorElementosVideosPortada;
import com.mx.melnevik.android.Adaptadores.Items.ItemsVideos;
import com.mx.melnevik.android.BackGround.BackgroundXeuTv;
import com.mx.melnevik.android.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class XeuTv extends Fragment {
	/**
	 * Static so the static helpers and their listeners can use them; each onCreateView replaces
	 * both, so the helpers must not run before a view exists.
	 */
	private static FragmentActivity activity;
	public static PullToRefreshScrollView mPullRefreshScrollView; 
	private static View v;
			
	//Videos
	public static ViewPager pager;
	public static AdaptadorElementosVideosPortada pager_adapter;
	
	public static ScrollView mScrollView;
	
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		//Inflate the layout for this fragment
		v = inflater.inflate(R.layout.videos, container, false);
		activity = getActivity();
		
		MiAplicacion.enviarComScoreGoogleAnalytics("xeutv.portada");
				
		//Noticias Principales
		notasPrincipales();
								
		cargarDatos();
		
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
	
	public static void notasPrincipales(){
		
		pager = (ViewPager)v.findViewById(R.id.viewPager);
        //Noticias Principales
        if(SplashScreen.resultados_xeutv_portada.size()>0){
        	pager_adapter = new AdaptadorElementosVideosPortada
        			(activity, SplashScreen.resultados_xeutv_portada);
        	pager.setAdapter(pager_adapter);
        } 
	}
	
	public static void cargarDatos(){
		
		mPullRefreshScrollView = (PullToRefreshScrollView)v.findViewById(R.id.scrollpulltorefresh);
		
		mPullRefreshScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {

				@Override
                public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                	
                	Date currentTime = new Date();
                	SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss a");
                	String fechaFormateada = sdf.format(currentTime);
                	String label = "Ultima actualización: "+fechaFormateada;
                	
                    // Update the LastUpdatedLabel
                	refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                	new BackgroundXeuTv(activity, 2).execute();
                }
            });  
				
		final ListView lista = (ListView)v.findViewById(R.id.lista);
		ViewGroup.LayoutParams params = lista.getLayoutParams();
		
		// Registers the list for a long-press context menu handled by the host activity.
		activity.registerForContextMenu(lista);
		
		// Same height rule as the section list: four rows at 75.5 dp and the rest at 82.5 dp,
		// times density. For 5 videos at density 1.5: 1*123.75 + 4*113.25 = 123.75 + 453 = 576.75,
		// cast down to 576 px.
		if (SplashScreen.resultados_xeutv.size()>0){
			params.height = (int) (Math.max(SplashScreen.resultados_xeutv.size()-4, 0) * 
					(SplashScreen.density * 82.5) + SplashScreen.density * 75.5 * Math.min(SplashScreen.resultados_xeutv.size(), 4));
			
			lista.setLayoutParams(params);
			
			// The scroll view is fetched and reset to the top only when there are videos; with an
			// empty list mScrollView keeps whatever it held before.
			mScrollView = mPullRefreshScrollView.getRefreshableView();
			mScrollView.scrollTo(0, 0);
			lista.setAdapter(new AdaptadorElementosVideos(activity, SplashScreen.resultados_xeutv));
			
			lista.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					ItemsVideos elemento = (ItemsVideos) lista.getItemAtPosition(position);
					
					// Rows titled "Publicidad" are ignored; other rows pass the extras that
					// VideoCompleto reads, including "URLVideo".
					if (!elemento.getTitulo().equals("Publicidad")){
						Intent intent = new Intent(activity, VideoCompleto.class);
						intent.putExtra("Posicion", position);
						intent.putExtra("URLVideo", elemento.getURLVideo());
						intent.putExtra("Titulo", elemento.getTitulo());
						intent.putExtra("Comentarios", elemento.getComentarios());
						intent.putExtra("Tag", elemento.getTag());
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
