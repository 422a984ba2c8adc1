package com.mx.melnevik.android.BackGround;

import android.os.AsyncTask;

import com.mx.melnevik.android.Funciones.JsonDownload;
import com.mx.melnevik.android.Vistas.Portada;
import com.mx.melnevik.android.Vistas.SplashScreen;

import java.util.ArrayList;

/**
 * Extendemos de la clase AsyncTask para crear la tarea que se ejecutará en el background de nuestra aplicación Android. 
 * Esta clase permite realizar operaciones en segundo plano y publicar los resultados en el thread de la UI sin necesidad de manipular threads y/o handlers. 
 */
public class BackgroundPortada extends AsyncTask<Void, Void, String[]> {
	
	/**
	 * onPreExecute() Se ejecuta en el thread de la UI justo antes de iniciar la tarea en el background. 
	 * Aquí se vacían las listas de noticias de la portada antes de volver a descargarlas. 
	 */
	@Override
	protected void onPreExecute() {
		// Both lists are replaced before doInBackground runs, so the download fills empty lists.
		// This task has no dialog and always ends a pull-to-refresh.
		SplashScreen.resultados_noticias_portada = new ArrayList<>();
		SplashScreen.resultados_noticias = new ArrayList<>();
	}

	/**
	 * Se ejecuta en el background y dentro de este mismo se ejecuta la descarga y lectura de las peticiones json.
	 * Es importante mencionar que en este no podemos ejecutar comandos o métodos que interactuen con la interfaz 
	 * gráfica del dispositivo por lo que solo se ejecutarán sin actualizar las imagenes en tiempo real en la misma aplicación.
	 * Por otra parte dentro de este método te permite enviar parámetros al método onPostExecute para que pueda tener acceso 
	 * desde el mismo método.
	 */
	@Override
	protected String[] doInBackground(Void... params) {

		// The program text is fetched before the front page data, the reverse of the other tasks.
		// onPostExecute needs both.
		JsonDownload.obtenerProgramaActual();
		JsonDownload.datosPortada();
		return null;
	}

	/**
	 * onPostExecute() es el método que nos regresa el resultado que nos devolvió doInBackground y ejecuta en el UI thread. 
	 * A diferencia de doInBackground, éste si permite manipular las vistas y recibe como parámetro el resultado de doInBackground.
	 */
	@Override
	protected void onPostExecute(String[] result) {
		// Stops the spinner, then notasPrincipales and cargarDatos rebuild the screen from the new
		// lists.
		Portada.mPullRefreshScrollView.onRefreshComplete();
		Portada.notasPrincipales();
		Portada.cargarDatos();
		Portada.texto_programacion
				.setText(SplashScreen.programa_actual);
		super.onPostExecute(result);
	}
}
