package com.mx.melnevik.android.BackGround;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import androidx.fragment.app.FragmentManager;

import com.mx.melnevik.android.Funciones.JsonDownload;
import com.mx.melnevik.android.R;
import com.mx.melnevik.android.Vistas.Blogueros;
import com.mx.melnevik.android.Vistas.MainActivity;
import com.mx.melnevik.android.Vistas.SplashScreen;

import java.util.ArrayList;

/**
 * Extendemos de la clase AsyncTask para crear la tarea que se ejecutará en el background de nuestra aplicación Android. 
 * Esta clase permite realizar operaciones en segundo plano y publicar los resultados en el thread de la UI sin necesidad de manipular threads y/o handlers. 
 */
public class BackgroundBlogueros extends AsyncTask<Void, Void, String[]> {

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
	public BackgroundBlogueros(Context mcontext, int metodo) {
		// metodo is only compared with 1 and 2. With 1 the context must be able to show a
		// ProgressDialog, which in practice means an Activity.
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
		// metodo 1 is the first load behind a blocking dialog; 2 is a pull-to-refresh. Any other
		// value does nothing here or in onPostExecute, and only the download runs.
		if (metodo == 1) { // Cargar todo desde el principio
			dialog = new ProgressDialog(mcontext);
			dialog.setMessage(mcontext.getResources().getString(
					R.string.progress_dialog_cargando));
			dialog.show();

		} else if (metodo == 2) {// recargar con el swipe to refresh
			// The new list must be assigned here, before doInBackground reads the static field, so
			// the download gets this empty list. With metodo 1 the existing list is passed as it
			// is.
			SplashScreen.resultados_blogueros = new ArrayList<>();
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

		// Results travel through static fields, not the return value. That is why this method
		// returns null and onPostExecute uses no argument of its own.
		JsonDownload.datosBlogueros(SplashScreen.url_blogueros,
				SplashScreen.resultados_blogueros);

		// Runs in the same task as the blog download, so the refresh branch can show
		// SplashScreen.programa_actual once both have finished.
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
		if (metodo == 1) {// Metodo que muestra la pantalla con los datos cargados.
			// dialog exists only when metodo is 1, because onPreExecute creates it only in that
			// case.
			dialog.dismiss();
			
			// A value of 1 means the action bar needs its blue background again. It is reset to 0
			// so the change is applied once.
			if (MainActivity.cambio_color == 1) {
				MainActivity.ActionbarFondoAzul();
				MainActivity.cambio_color = 0;
			}
			
			MainActivity.mostrar_fragment = new Blogueros();
			// Clearing the whole back stack first leaves this screen as the only entry, so Back
			// does not walk through earlier sections.
			MainActivity.fragmentManager.popBackStackImmediate( null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
			MainActivity.fragmentManager.beginTransaction()
					.replace(R.id.content_frame, MainActivity.mostrar_fragment)
					.addToBackStack(null).commit();
		} else if (metodo == 2) {//Metodo que realiza las peticiones json al listview después de dar el toque hacia abajo y recargar la pantalla para actualizar datos.
			// Stops the refresh spinner, shows the program text, and then rebuilds the list from
			// the new static data.
			Blogueros.mPullRefreshListView
					.onRefreshComplete();
			Blogueros.texto_programacion
					.setText(SplashScreen.programa_actual);
			Blogueros.cargarDatos();
		}
		super.onPostExecute(result);
	}

}
