package com.mx.melnevik.android.BackGround;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import androidx.fragment.app.FragmentManager;

import com.mx.melnevik.android.Funciones.JsonDownload;
import com.mx.melnevik.android.R;
import com.mx.melnevik.android.Vistas.MainActivity;
import com.mx.melnevik.android.Vistas.SeccionesComunes;
import com.mx.melnevik.android.Vistas.SplashScreen;

import java.util.ArrayList;

/**
 * Extendemos de la clase AsyncTask para crear la tarea que se ejecutará en el background de nuestra aplicación Android. 
 * Esta clase permite realizar operaciones en segundo plano y publicar los resultados en el thread de la UI sin necesidad de manipular threads y/o handlers. 
 */
public class BackgroundSeccionComun extends AsyncTask<Void, Void, String[]> {

	/**
	 * ProgressDialog que muestra una ventana que indica el progreso de una acción.
	 */
	private ProgressDialog dialogo;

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
	public BackgroundSeccionComun(Context mcontext, int metodo) {
		// metodo is only compared with 1 and 2. With 1 the context must be able to show a
		// ProgressDialog.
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
		// These two lists are reset on every run, whatever metodo is, before the dialog is shown
		// or any section lists are cleared.
		SeccionesComunes.resultados_seccioncomun_portada = new ArrayList<>();
		SeccionesComunes.resultados_seccioncomun = new ArrayList<>();

		// With metodo 1 only the SeccionesComunes lists are reset. The section's own SplashScreen
		// lists are reset only on a refresh.
		if (metodo == 1) {// cargar todo la información del principio
			dialogo = new ProgressDialog(mcontext);
			dialogo.setMessage(mcontext.getResources().getString(
					R.string.progress_dialog_cargando));
			dialogo.show();

		} else if (metodo == 2) {// Recargar información

			// Menu positions 1 to 11 map to sections. This switch and the if chain in
			// doInBackground must keep the same mapping; any other position resets nothing.
			switch (MainActivity.posicion_activa_menu) {
			case 1:
				SplashScreen.resultados_veracruz_portada = new ArrayList<>();
				SplashScreen.resultados_veracruz = new ArrayList<>();
				break;
			case 2:
				SplashScreen.resultados_bocadelrio_portada = new ArrayList<>();
				SplashScreen.resultados_bocadelrio = new ArrayList<>();
				break;
			case 3:
				SplashScreen.resultados_estado_portada = new ArrayList<>();
				SplashScreen.resultados_estado = new ArrayList<>();
				break;
			case 4:
				SplashScreen.resultados_nacional_portada = new ArrayList<>();
				SplashScreen.resultados_nacional = new ArrayList<>();
				break;
			case 5:
				SplashScreen.resultados_internacional_portada = new ArrayList<>();
				SplashScreen.resultados_internacional = new ArrayList<>();
				break;
			case 6:
				SplashScreen.resultados_deportes_portada = new ArrayList<>();
				SplashScreen.resultados_deportes = new ArrayList<>();
				break;
			case 7:
				SplashScreen.resultados_policiaca_portada = new ArrayList<>();
				SplashScreen.resultados_policiaca = new ArrayList<>();
				break;
			case 8:
				SplashScreen.resultados_espectaculos_portada = new ArrayList<>();
				SplashScreen.resultados_espectaculos = new ArrayList<>();
				break;
			case 9:
				SplashScreen.resultados_sociedad_portada = new ArrayList<>();
				SplashScreen.resultados_sociedad = new ArrayList<>();
				break;
			case 10:
				SplashScreen.resultados_tecnociencia_portada = new ArrayList<>();
				SplashScreen.resultados_tecnociencia = new ArrayList<>();
				break;
			case 11:
				SplashScreen.resultados_destacadas_portada = new ArrayList<>();
				SplashScreen.resultados_destacadas = new ArrayList<>();
				break;
			default:
				break;
			}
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
		// posicion_activa_menu is read again on the background thread. It must not change while
		// the task runs, or the lists reset and the lists filled would belong to different
		// sections.
		if (MainActivity.posicion_activa_menu == 1) {
			JsonDownload.datosSeccionComun(SplashScreen.url_veracruz,
					SplashScreen.resultados_veracruz_portada,
					SplashScreen.resultados_veracruz);
		} else if (MainActivity.posicion_activa_menu == 2) {
			JsonDownload.datosSeccionComun(SplashScreen.url_bocadelrio,
					SplashScreen.resultados_bocadelrio_portada,
					SplashScreen.resultados_bocadelrio);
		} else if (MainActivity.posicion_activa_menu == 3) {
			JsonDownload.datosSeccionComun(SplashScreen.url_estado,
					SplashScreen.resultados_estado_portada,
					SplashScreen.resultados_estado);
		} else if (MainActivity.posicion_activa_menu == 4) {
			JsonDownload.datosSeccionComun(SplashScreen.url_nacional,
					SplashScreen.resultados_nacional_portada,
					SplashScreen.resultados_nacional);
		} else if (MainActivity.posicion_activa_menu == 5) {
			JsonDownload.datosSeccionComun(SplashScreen.url_internacional,
					SplashScreen.resultados_internacional_portada,
					SplashScreen.resultados_internacional);
		} else if (MainActivity.posicion_activa_menu == 6) {
			JsonDownload.datosSeccionComun(SplashScreen.url_deportes,
					SplashScreen.resultados_deportes_portada,
					SplashScreen.resultados_deportes);
		} else if (MainActivity.posicion_activa_menu == 7) {
			JsonDownload.datosSeccionComun(SplashScreen.url_policiaca,
					SplashScreen.resultados_policiaca_portada,
					SplashScreen.resultados_policiaca);
		} else if (MainActivity.posicion_activa_menu == 8) {
			JsonDownload.datosSeccionComun(SplashScreen.url_espectaculos,
					SplashScreen.resultados_espectaculos_portada,
					SplashScreen.resultados_espectaculos);
		} else if (MainActivity.posicion_activa_menu == 9) {
			JsonDownload.datosSeccionComun(SplashScreen.url_sociedad,
					SplashScreen.resultados_sociedad_portada,
					SplashScreen.resultados_sociedad);
		} else if (MainActivity.posicion_activa_menu == 10) {
			JsonDownload.datosSeccionComun(SplashScreen.url_tecnociencia,
					SplashScreen.resultados_tecnociencia_portada,
					SplashScreen.resultados_tecnociencia);
		} else if (MainActivity.posicion_activa_menu == 11) {
			JsonDownload.datosSeccionComun(SplashScreen.url_destacadas,
					SplashScreen.resultados_destacadas_portada,
					SplashScreen.resultados_destacadas);
		}

		// For a position outside 1 to 11 no section is downloaded; only the program text is
		// fetched.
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
			// dialogo exists only when metodo is 1.
			dialogo.dismiss();

			// A value of 1 means the action bar needs its blue background again. It is reset to 0
			// so the change happens once.
			if (MainActivity.cambio_color == 1) {
				MainActivity.ActionbarFondoAzul();
				MainActivity.cambio_color = 0;
			}

			// The title is set from MainActivity.mTitle before the section fragment replaces the
			// content.
			MainActivity.mTitleTextView.setText(MainActivity.mTitle);

			MainActivity.mostrar_fragment = new SeccionesComunes();
			// Clearing the whole back stack first leaves this section as the only entry, so Back
			// does not walk through earlier sections.
			MainActivity.fragmentManager.popBackStackImmediate( null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
			MainActivity.fragmentManager.beginTransaction()
					.replace(R.id.content_frame, MainActivity.mostrar_fragment)
					.addToBackStack(null).commit();

		} else if (metodo == 2) {// Metodo que realiza las peticiones json al
									// scrollview después de dar el toque hacia
									// abajo y recargar la pantalla para
									// actualizar datos.
			SeccionesComunes.mPullRefreshScrollView
					.onRefreshComplete();
			// Updated right after the spinner stops and before the section is rebuilt.
			SeccionesComunes.texto_programacion
					.setText(SplashScreen.programa_actual);
			// notasPrincipales runs before cargarDatos, the same order used by BackgroundPortada.
			SeccionesComunes.notasPrincipales();
			SeccionesComunes.cargarDatos();
		}
		super.onPostExecute(result);

	}
}
