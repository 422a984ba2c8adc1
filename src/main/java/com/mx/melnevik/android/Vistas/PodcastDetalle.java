/*
 * Shows the episode list of one podcast. onCreate reads the "Nombre" and "Tag" extras, builds a
 * custom action bar, stores the radio and weather header views in static fields, then calls
 * cargarDatos and Radio.radioConClima. cargarDatos sizes a ListView from the static resultados so
 * the whole list fits inside a pull-to-refresh scroll view, and a pull starts
 * BackgroundPodcastDetalle. cargarDatos is public and static and works only through the static
 * activity field, so onCreate must have set activity before any call. Tapping a row pauses
 * playback if it is playing and opens PodcastDetalleCompleto for that episode.
 */
package com.mx.melnevik.android.Vistas;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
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

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.mx.melnevik.android.Adaptadores.AdaptadorElementosPodcastDetalle;
import com.mx.melnevik.android.Adaptadores.Items.ItemsPodcastDetalle;
import com.mx.melnevik.android.BackGround.BackgroundPodcastDetalle;
import com.mx.melnevik.android.Funciones.Radio;
import com.mx.melnevik.android.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class PodcastDetalle extends AppCompatActivity{
	private static String tag;
	/**
	 * Static because the row click handler inside the static cargarDatos reads it as the "Persona"
	 * extra.
	 */
	private static String nombre_podcast;
	public static String url;
	/**
	 * Must hold a list before cargarDatos runs, since its size is read at once. An empty list
	 * shows a toast instead of rows.
	 */
	public static ArrayList<ItemsPodcastDetalle> resultados;
	private TextView mTitleTextView;
	private ActionBar actionBar;
	/**
	 * Set in onCreate. The static cargarDatos uses it for view lookups, as the adapter context and
	 * to start activities.
	 */
	public static Activity activity;
	/**
	 * Replaced on every cargarDatos call, together with mScrollView.
	 */
	public static PullToRefreshScrollView mPullRefreshScrollView;
	public static ScrollView mScrollView;

	//Descripción del Programa Actual
	public static TextView texto_programacion;
	public static LinearLayout layout_programacion;
	//Control de la Radio
	public static ImageButton buttonPlayPause;

	//Controles Clima
	public static ImageView clima;
	public static TextView ciudad;
	public static TextView grados;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.podcast_detalle);
		actionBar=getSupportActionBar();
		CustomActionBar();
		activity=this;

		layout_programacion=(LinearLayout)findViewById(R.id.layout_programacion);
		texto_programacion=(TextView)findViewById(R.id.txtProgramaActual);
		buttonPlayPause=(ImageButton)findViewById(R.id.ButtonPlayPause);
		clima=(ImageView)findViewById(R.id.BotonClima);
		ciudad=(TextView)findViewById(R.id.txtCiudad);
		grados=(TextView)findViewById(R.id.txtGrados);
	
		Intent intent = getIntent();		
		// getStringExtra gives null for either extra when the caller did not send it.
		nombre_podcast=intent.getStringExtra("Nombre");
		tag=intent.getStringExtra("Tag");
		mTitleTextView.setText(nombre_podcast);
		
		// Holds both this screen's play button and the static Podcast.buttonPlayPause, so
		// Radio.radioConClima gets both buttons at once.
		ArrayList<ImageButton> botones = new ArrayList<ImageButton>();
		botones.add(buttonPlayPause);
		botones.add(Podcast.buttonPlayPause);
		
		MiAplicacion.enviarComScoreGoogleAnalytics(tag);
		cargarDatos();
		Radio.radioConClima(activity, layout_programacion, texto_programacion, buttonPlayPause, clima, ciudad, grados, botones);
	
	}
	@Override
	protected void onStart() {
		super.onStart();
	}
	@Override
	protected void onStop() {
		super.onStop();
	}

	@SuppressLint("InflateParams") 
	private void CustomActionBar() {
		actionBar.setDisplayShowHomeEnabled(false);
		
		// A transparent drawable replaces the default icon, so only the custom view shows.
		actionBar.setIcon(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
		actionBar.setDisplayShowTitleEnabled(false);
		
		// Inflating with a null parent ignores the root's layout params, which is why
		// InflateParams is suppressed.
		View customNav = LayoutInflater.from(this).inflate(R.layout.custom_actionbar_blue_atras, null);
		mTitleTextView = (TextView) customNav.findViewById(R.id.titulo_actionbar);
		ImageView back = (ImageView) customNav.findViewById(R.id.icono_nav);
		// The back arrow and the logo both just finish the activity.
		back.setOnClickListener(new OnClickListener() {
	           @Override
	           public void onClick(View v) {
	             finish();
	           }
	       });
		ImageView logo=(ImageView)customNav.findViewById(R.id.icono_actionbar);
		logo.setOnClickListener(new OnClickListener() {
	           @Override
	           public void onClick(View v) {
	        	   finish();
	           }
	       });
	 
		actionBar.setCustomView(customNav);
		// The custom view set above only appears once this flag is on.
		actionBar.setDisplayShowCustomEnabled(true);
	}

	public static void cargarDatos() {
		mPullRefreshScrollView = (PullToRefreshScrollView) activity.findViewById(R.id.scrollpulltorefresh);
		// Each call installs a new listener, replacing the one from any earlier call.
		mPullRefreshScrollView.setOnRefreshListener(new OnRefreshListener<ScrollView>() {
			@Override
			public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
				Date date = new Date();
				// "hh" with "a" gives a 12-hour clock followed by the AM/PM marker.
				SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss a");
				String fecha = "Ultima actualizaci\u00f3n: "+ format.format(date);
				refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(fecha);
				// Do work to refresh the list here.
				new BackgroundPodcastDetalle(activity,2).execute();
			}

		});		
		final ListView lista=(ListView)activity.findViewById(R.id.lista);
		ViewGroup.LayoutParams layoutParams = lista.getLayoutParams();
		activity.registerForContextMenu(lista);
		// A ListView inside a ScrollView is not measured to its full content height, so the height
		// is set explicitly in pixels from SplashScreen.density.
		if(resultados.size()>0){
		// The first four rows count as 75.5 dp each and every row after them as 82.5 dp. Example
		// at density 2 with 10 results: 604 + 990 = 1594 px, and with 2 results 302 px.
		layoutParams.height = (int) ((SplashScreen.density*75.5*Math.min(resultados.size(), 4))+ ((SplashScreen.density*82.5)*Math.max(resultados.size()-4, 0)) );
		lista.setLayoutParams(layoutParams);
		
		mScrollView=mPullRefreshScrollView.getRefreshableView();
		// Puts the view back at the top after the list height changes.
		mScrollView.scrollTo(0, 0);
		
		lista.setAdapter(new AdaptadorElementosPodcastDetalle(activity, resultados));
		lista.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View v, int position, long id) {
				
				ItemsPodcastDetalle objeto=(ItemsPodcastDetalle)lista.getItemAtPosition(position);
				// This local url, not the static field, is what the intent carries: a fixed base
				// address plus the item's getUrl.
				String url="http://m.soundcloud.com/estacion-ejemplo/"+objeto.getUrl();
				// Rows whose name is exactly "Publicidad" do nothing when tapped.
				if(!objeto.getNombre().equals("Publicidad")){
					// Playback is paused, and both play buttons get the play icon, so this screen
					// and Podcast show the same state.
					if(SplashScreen.mediaPlayer!=null && SplashScreen.mediaPlayer.isPlaying()){
						SplashScreen.mediaPlayer.pause();
						PodcastDetalle.buttonPlayPause.setImageResource(R.drawable.ic_av_play);
						Podcast.buttonPlayPause.setImageResource(R.drawable.ic_av_play);
					}		
					Intent i = new Intent(activity,PodcastDetalleCompleto.class);
					// The list position, which PodcastDetalleCompleto checks only against -1.
					i.putExtra("Posicion", position );
					i.putExtra("Persona", nombre_podcast);
					i.putExtra("Url", url);
					activity.startActivity(i);
				}				
			}
		});
		}else{
			Toast.makeText(activity, "Se est\u00e1 generando la informaci\u00f3n, por favor refresca en un momento", Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}
	@Override
	public void onBackPressed() {
		finish();
	}

}
