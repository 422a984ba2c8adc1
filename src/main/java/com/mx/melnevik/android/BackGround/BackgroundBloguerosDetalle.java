package com.mx.melnevik.android.BackGround;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import com.mx.melnevik.android.Funciones.JsonDownload;
import com.mx.melnevik.android.R;
import com.mx.melnevik.android.Vistas.Blogueros;
import com.mx.melnevik.android.Vistas.BloguerosDetalle;
import com.mx.melnevik.android.Vistas.SplashScreen;

import java.util.ArrayList;

/**
 * Extendemos de la clase AsyncTask para crear la tarea que se ejecutará en el background de nuestra aplicación Android. 
 * Esta clase permite realizar operaciones en segundo plano y publicar los resultados en el thread de la UI sin necesidad de manipular threads y/o handlers. 
 */
public class BackgroundBloguerosDetalle extends AsyncTask<Void, Void, String[]> {

	/**
	 * ProgressDialog que muestra una ventana que indica el progreso de una acción.
	 */
	private ProgressDialog dialog;

	/**
	 * Variable que regresa el contexto de la actividad que se ejecuta
	 */
	private Context mcontext;

	/**
	 * Variable que indica el valor que se ejecutará en el AsyncTaks
	 */
	private int metodo;

	/**
	 * Extendemos el constructor de nuestra clase con los parametros de la variable mcontext y metodo para indicarle el thread 
	 * a cargar en el AsyncTask y mostrar un progress dialog o solo ejecutar las peticiones json en segundo plano.
	 * @param mcontext Contexto de la actividad que la ejecuta
	 * @param metodo Valor que determina el método que se ejecuatara en el AsyncTask
	 */
	public BackgroundBloguerosDetalle(Context mcontext, int metodo) {
		// metodo is only compared with 1 and 2. With 1 the context must be able to show a
		// ProgressDialog and start an activity.
		this.mcontext = mcontext;
		this.metodo = metodo;
	}

	/**
	 * onPreExecute() Se ejecuta en el thread de la UI justo antes de iniciar la tarea en el background. 
	 * Dentro de los métodos sirve para mostrar una ventana de progreso mientras se ejecuta la tarea. 
	 */
	@SuppressWarnings("deprecation")
	@Override
	protected void onPreExecute() {
		// metodo 1 opens the detail screen after loading; metodo 2 refreshes a detail screen that
		// is already open.
		if (metodo == 1) {// Cargar todo
			dialog = new ProgressDialog(mcontext);
			dialog.setMessage(mcontext.getResources().getString(
					R.string.progress_dialog_cargando));
			dialog.show();
			BloguerosDetalle.resultados = new ArrayList<>();
			// The post URL is built from the ID of Blogueros.items, so that selection must be set
			// before running with metodo 1. Example: ID 12 gives .../blog_post_12.json.
			BloguerosDetalle.url = "http://www.noticias.example/tareas/app/archivosjson/blog_post_"
					+ Blogueros.items.getID() + ".json";

		} else if (metodo == 2) {// recargar
			// A refresh keeps the previous url and only empties the results, so it reloads the
			// same blogger.
			BloguerosDetalle.resultados = new ArrayList<>();

		}
	}

	/**
	 * Se ejecuta en el background y dentro de este mismo se ejecuta la descarga y lectura de las peticiones json.
	 * Es importante mencionar que en este no podemos ejecutar comandos o métodos que interactuen con la interfaz 
	 * gráfica del dispositivo por lo que solo se ejecutaran sin actualizar las imagenes en tiempo real en la misma aplicación.
	 * Por otra parte dentro de este método te permite enviar parámetros al método onPostExecute para que pueda tener acceso 
	 * desde el mismo método.
	 */
	@Override
	protected String[] doInBackground(Void... params) {

		// Reads the url and the fresh list that onPreExecute left in the static fields. With any
		// other metodo, both keep their old values.
		JsonDownload.datosBloguerosDetalle(BloguerosDetalle.url,
				BloguerosDetalle.resultados);

		JsonDownload.obtenerProgramaActual();
		return null;
	}

	/**
	 * onPostExecute() es el método que nos regresa el resultado que nos devolvió doInBackground y ejecuta en el UI thread. 
	 * A diferencia de doInBackground, éste si permite manipular las vistas y recibe como parámetro el resultado de doInBackground.
	 */
	@SuppressWarnings("deprecation")
	@Override
	protected void onPostExecute(String[] result) {
		if (metodo == 1) { // Metodo que abre la pantalla de detalle con los datos cargados.
			// dialog is only created for metodo 1.
			dialog.dismiss();
			Intent I = new Intent(mcontext, BloguerosDetalle.class);
			// Passed under the keys "Nombre" and "Tag". The detail screen has to read exactly
			// these keys.
			I.putExtra("Nombre", Blogueros.items.getNombre());
			I.putExtra("Tag", Blogueros.items.getTag());
			mcontext.startActivity(I);
		} else if (metodo == 2) { // Metodo que realiza las peticiones json al
									// listview después de dar el toque hacia
									// abajo y recargar la pantalla para
									// actualizar datos.
			BloguerosDetalle.mPullRefreshScrollView
					.onRefreshComplete();
			// Runs after the spinner stops and before the list is rebuilt from
			// BloguerosDetalle.resultados.
			BloguerosDetalle.texto_programacion
					.setText(SplashScreen.programa_actual);
			BloguerosDetalle.cargarDatos();
		}
		super.onPostExecute(result);
	}

}
