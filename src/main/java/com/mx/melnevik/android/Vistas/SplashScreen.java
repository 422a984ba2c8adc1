/*
 * Startup screen that prepares the app's shared static state before the main screens appear.
 * onCreate asks for location permission if neither fine nor coarse location is granted, sets the
 * layout, and resets every static result list through inicializarVariables. It then runs
 * backgroundLeerDatos, which fetches the streaming configuration off the UI thread and copies the
 * stream and social-network links into static fields. Only after that does it start
 * BackgroundSplashScreen, so the two loads happen one after the other. Other screens read the
 * fields here directly, for example the fragments that size their lists with density.
 */
package com.mx.melnevik.android.Vistas;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;

import com.mx.melnevik.android.Adaptadores.Items.ItemsBlogueros;
import com.mx.melnevik.android.Adaptadores.Items.ItemsNotas;
import com.mx.melnevik.android.Adaptadores.Items.ItemsPodcast;
import com.mx.melnevik.android.Adaptadores.Items.ItemsProgramacion;
import com.mx.melnevik.android.Adaptadores.Items.ItemsVideos;
import com.mx.melnevik.android.BackGround.BackgroundSplashScreen;
import com.mx.melnevik.android.Funciones.jSONFunciones;
import com.mx.melnevik.android.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class SplashScreen extends Activity {
	
	/**
	 * Display density in pixels per dp, set in inicializarVariables; other screens multiply their
	 * dp row heights by it.
	 */
	public static float density;
	
	//Elementos de la Radio
	public static MediaPlayer mediaPlayer;
	/**
	 * Stream URL and social links. The literals are defaults that stay in place unless the
	 * streaming configuration parses and supplies replacements.
	 */
	public static String url_radio = "";
	public static String URL_TWITTER = "twitter";
	public static String URL_FACEBOOK = "facebook";
	public static String URL_INSTAGRAM = "instagram";
	public static String URL_YOUTUBE = "youtube";
	
	public static ArrayList<String> resultados_programacion_secciones;
	public static ArrayList<ItemsProgramacion> resultados_programacion; 
	public static String programa_actual;
		
	//URL de Noticias
	public static String url_programacion = "https://radio-noticias.example/tareas/app/json/programacion.json";
	public static String url_noticias = "https://radio-noticias.example/tareas/app/json/portada.json";
		
	//ARRAYLIST Noticias
	public static ArrayList<ItemsNotas> resultados_noticias_portada;
	public static ArrayList<ItemsNotas> resultados_noticias; 
	
	//URL de Noticias
	public static String url_veracruz = "https://radio-noticias.example/tareas/app/json/veracruz.json";
	
	//ARRAYLIST Noticias para Veracruz
	public static ArrayList<ItemsNotas> resultados_veracruz_portada;
	public static ArrayList<ItemsNotas> resultados_veracruz; 
	
	//URL de Noticias
	public static String url_bocadelrio = "https://radio-noticias.example/tareas/app/json/bocadelrio.json";
	
	//ARRAYLIST Noticias para BocaDelRio
	public static ArrayList<ItemsNotas> resultados_bocadelrio_portada;
	public static ArrayList<ItemsNotas> resultados_bocadelrio; 
	
	//URL de Noticias
	public static String url_estado = "https://radio-noticias.example/tareas/app/json/estado.json";
	
	//ARRAYLIST Noticias para Estado
	public static ArrayList<ItemsNotas> resultados_estado_portada;
	public static ArrayList<ItemsNotas> resultados_estado; 
		
	//URL de Noticias
	public static String url_nacional = "https://radio-noticias.example/tareas/app/json/nacional.json";
	//ARRAYLIST de Nacional
	public static ArrayList<ItemsNotas> resultados_nacional_portada;
	public static ArrayList<ItemsNotas> resultados_nacional; 
	
	//URL de Noticias
	public static String url_internacional = "https://radio-noticias.example/tareas/app/json/internacional.json";
	//ARRAYLIST Internacional
	public static ArrayList<ItemsNotas> resultados_internacional_portada;
	public static ArrayList<ItemsNotas> resultados_internacional; 
	
	//URL de Noticias
	public static String url_deportes = "https://radio-noticias.example/tareas/app/json/deportes.json";
	//ARRAYLIST Deportes
	public static ArrayList<ItemsNotas> resultados_deportes_portada;
	public static ArrayList<ItemsNotas> resultados_deportes; 
	
	//URL de Noticias
	public static String url_policiaca = "https://radio-noticias.example/tareas/app/json/policiaca.json";
	//ARRAYLIST Policiaca
	public static ArrayList<ItemsNotas> resultados_policiaca_portada;
	public static ArrayList<ItemsNotas> resultados_policiaca; 
	
	//URL de Noticias
	public static String url_espectaculos = "https://radio-noticias.example/tareas/app/json/espectaculos.json";
	//ARRAYLIST Espectaculos
	public static ArrayList<ItemsNotas> resultados_espectaculos_portada;
	public static ArrayList<ItemsNotas> resultados_espectaculos; 
	
	//URL de Noticias
	public static String url_sociedad = "https://radio-noticias.example/tareas/app/json/sociedad.json";
	//ARRAYLIST Sociedad
	public static ArrayList<ItemsNotas> resultados_sociedad_portada;
	public static ArrayList<ItemsNotas> resultados_sociedad; 
	
	//URL de Noticias
	public static String url_tecnociencia = "https://radio-noticias.example/tareas/app/json/tecnociencia.json";
	//ARRAYLIST Tecnociencia
	public static ArrayList<ItemsNotas> resultados_tecnociencia_portada;
	public static ArrayList<ItemsNotas> resultados_tecnociencia; 
	
	//URL de Noticias
	public static String url_destacadas = "https://radio-noticias.example/tareas/app/json/destacadas.json";
	//ARRAYLIST Destacadas
	public static ArrayList<ItemsNotas> resultados_destacadas_portada;
	public static ArrayList<ItemsNotas> resultados_destacadas; 
	
	//URL de Noticias
	public static String url_xeutv = "https://radio-noticias.example/tareas/app/json/videos.json";
	//ARRAYLIST XeuTV
	public static ArrayList<ItemsVideos> resultados_xeutv_portada;
	public static ArrayList<ItemsVideos> resultados_xeutv; 
		
	//URL de Blogueros
	public static String url_blogueros = "https://radio-noticias.example/tareas/app/json/opinion-personajes.json";
	
	//ARRAYLIST Blogueros
	public static ArrayList<ItemsBlogueros> resultados_blogueros;
	
	public static ArrayList<ItemsPodcast> resultados_podcast;
	public static String url_podcast = "http://www.radio-noticias-mx.example/tareas/app/archivosjson/soundcloud_playlist.json";
	
	public static String url_clima;
	public static String url_Datos = "https://radio-noticias.example/tareas/app/json/streaming-url.json";
	
	public static String url_imagen_clima;
	
	public static String nombre_clima;
	public static String grados_clima;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The request is made only when both location permissions are missing. It does not wait
        // for the user's answer, so the splash keeps loading while the dialog is shown.
        if (ActivityCompat.checkSelfPermission( this, Manifest.permission.ACCESS_FINE_LOCATION ) != 
				PackageManager.PERMISSION_GRANTED && 
				ActivityCompat.checkSelfPermission( this, Manifest.permission.ACCESS_COARSE_LOCATION) != 
				PackageManager.PERMISSION_GRANTED ) {
	
			ActivityCompat.requestPermissions(
					this,
					new String[] { Manifest.permission.ACCESS_FINE_LOCATION,
									Manifest.permission.ACCESS_COARSE_LOCATION },
					125 );
		    }
	        
        setContentView(R.layout.splashscreen);    
        // Must run before the background task: it creates the lists that the loaders fill and sets
        // density, so later size() calls and height calculations find them assigned.
        inicializarVariables();
        
        new backgroundLeerDatos().execute();        
    }
    
    /**
     * Replaces every result list with a new empty one and clears programa_actual, so each launch
     * of this activity starts from empty data instead of whatever a previous run left in the
     * static fields.
     */
    protected void inicializarVariables(){
        density = getResources().getDisplayMetrics().density;
        resultados_programacion_secciones = new ArrayList<>();
        resultados_programacion = new ArrayList<>();
        programa_actual = null;
        resultados_noticias_portada = new ArrayList<ItemsNotas>();
    	resultados_noticias = new ArrayList<ItemsNotas>();
    	
    	resultados_veracruz_portada = new ArrayList<ItemsNotas>();
    	resultados_veracruz = new ArrayList<ItemsNotas>();
    	
    	resultados_bocadelrio_portada = new ArrayList<ItemsNotas>();
    	resultados_bocadelrio = new ArrayList<ItemsNotas>();
    	
    	resultados_estado_portada = new ArrayList<ItemsNotas>();
    	resultados_estado = new ArrayList<ItemsNotas>();
    	
    	resultados_nacional_portada = new ArrayList<ItemsNotas>();
    	resultados_nacional = new ArrayList<ItemsNotas>();
    	
    	resultados_internacional_portada = new ArrayList<ItemsNotas>();
    	resultados_internacional = new ArrayList<ItemsNotas>();
    	
    	resultados_deportes_portada = new ArrayList<ItemsNotas>();
    	resultados_deportes = new ArrayList<ItemsNotas>();
    	
    	resultados_policiaca_portada = new ArrayList<ItemsNotas>();
    	resultados_policiaca = new ArrayList<ItemsNotas>();
    	
    	resultados_espectaculos_portada = new ArrayList<ItemsNotas>();
    	resultados_espectaculos = new ArrayList<ItemsNotas>();
    	
    	resultados_sociedad_portada = new ArrayList<ItemsNotas>();
    	resultados_sociedad = new ArrayList<ItemsNotas>();
    	
    	resultados_tecnociencia_portada = new ArrayList<ItemsNotas>();
    	resultados_tecnociencia = new ArrayList<ItemsNotas>();
    	
    	resultados_destacadas_portada = new ArrayList<ItemsNotas>();
    	resultados_destacadas = new ArrayList<ItemsNotas>();
    	
    	resultados_xeutv_portada = new ArrayList<ItemsVideos>();
    	resultados_xeutv = new ArrayList<ItemsVideos>();
    	
    	resultados_blogueros = new ArrayList<ItemsBlogueros>();
    	resultados_podcast = new ArrayList<ItemsPodcast>();	
    }
    
    /**
     * Loads the streaming configuration: doInBackground fetches the JSON text into dato, and
     * onPostExecute parses it on the UI thread and starts the next loader. As an inner class it
     * reaches the static fields and SplashScreen.this directly.
     */
    public class backgroundLeerDatos extends AsyncTask<Void, Void, Void> {
    	
    	String dato;
    	ProgressDialog dialogo;
    	Boolean enviado;
    	@Override
    	protected void onPreExecute() {
       		super.onPreExecute();
       		enviado = false;
    	}
    		
    	@Override
    	protected Void doInBackground(Void... parametros) {
    		try {
    			// leerJSON catches its own exceptions, so on a failed read dato stays null. enviado
    			// becomes true only when jSONRead returns without throwing.
    			leerJSON();
    		} 
    		catch (Exception e) {
    			e.printStackTrace();
    		}
    		return null;
    	}
    		
    	public void leerJSON() {	
    		try {
    			jSONFunciones readJSONFeed = new jSONFunciones();
    			dato = readJSONFeed.jSONRead(url_Datos, 1);
    			enviado = true;
    		
    		} 
    		catch (Exception e) {
    			e.printStackTrace();
    		}
    	}
    		
    	@Override
    	protected void onPostExecute(Void result) {
    		super.onPostExecute(result);
    		
    		try{
    			// Expects an object with a "streaming" array whose entries each have url, twitter,
    			// facebook, instagram and youtube strings. An absent or malformed response, or a
    			// missing key, throws; the empty catch then keeps whatever the fields already
    			// hold. Values assigned before the failing key stay: if an entry lacks "facebook",
    			// its url and twitter are already stored.
    			JSONObject jsonObject = new JSONObject(dato); 
		    	JSONArray datos = jsonObject.getJSONArray("streaming");
		    		    		
		    	// Every entry overwrites the same fields, so with several entries the last one
		    	// wins; with an empty array nothing changes.
		    	for (int i=0; i < datos.length(); i++) {
		    			JSONObject registros = datos.getJSONObject(i);
		    			url_radio = registros.getString("url");	
		    			URL_TWITTER = registros.getString("twitter");
	    				URL_FACEBOOK = registros.getString("facebook");
	    				URL_INSTAGRAM = registros.getString("instagram");
	    				URL_YOUTUBE = registros.getString("youtube");
	    		}
    		}
    		
    		catch(Exception e){
    			
    		}
    		
    		// Starts whether or not parsing succeeded, so startup continues even when the
    		// streaming configuration could not be read.
    		new BackgroundSplashScreen(SplashScreen.this).execute();
    	}
    }
}
