package com.mx.melnevik.android.BackGround;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import androidx.fragment.app.FragmentManager;

import com.mx.melnevik.android.Funciones.JsonDownload;
import com.mx.melnevik.android.R;
import com.mx.melnevik.android.Vistas.MainActivity;
import com.mx.melnevik.android.Vistas.SplashScreen;
import com.mx.melnevik.android.Vistas.XeuTv;

import java.util.ArrayList;

/**
 * Loads the video section. metodo 1 is the first load behind a progress dialog, after which XeuTv
 * replaces the content under the black action bar; metodo 2 is a pull-to-refresh of XeuTv.
 */
public class BackgroundXeuTv extends AsyncTask<Void, Void, String[]> {

	private ProgressDialog dialog;

	private Context mcontext;

	private int metodo;

	public BackgroundXeuTv(Context mcontext, int metodo) {
		this.mcontext = mcontext;
		this.metodo = metodo;
	}

	@SuppressWarnings("deprecation")
	@Override
	protected void onPreExecute() {
		if (metodo == 1) {
			dialog = new ProgressDialog(mcontext);
			dialog.setMessage(mcontext.getResources().getString(
					R.string.progress_dialog_cargando));
			dialog.show();

		} else if (metodo == 2) {
			// Emptied before doInBackground reads the static fields, so the refresh downloads
			// into empty lists.
			SplashScreen.resultados_xeutv_portada = new ArrayList<>();
			SplashScreen.resultados_xeutv = new ArrayList<>();
		}
	}

	@Override
	protected String[] doInBackground(Void... params) {
		JsonDownload.datosXeuTv(SplashScreen.url_xeutv,
				SplashScreen.resultados_xeutv_portada,
				SplashScreen.resultados_xeutv);
		return null;
	}

	@Override
	protected void onPostExecute(String[] result) {
		if (metodo == 1) {
			dialog.dismiss();

			// The video section always shows the black bar; cambio_color stays 1 so that the next
			// screen repaints the blue one.
			MainActivity.ActionbarFondoNegro();

			MainActivity.mostrar_fragment = new XeuTv();
			MainActivity.fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
			MainActivity.fragmentManager.beginTransaction()
					.replace(R.id.content_frame, MainActivity.mostrar_fragment)
					.addToBackStack(null).commit();
		} else if (metodo == 2) {
			XeuTv.mPullRefreshScrollView.onRefreshComplete();
			XeuTv.notasPrincipales();
			XeuTv.cargarDatos();
		}
		super.onPostExecute(result);
	}
}
