package com.mx.melnevik.android.BackGround;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.AsyncTask;

import com.mx.melnevik.android.Funciones.JsonDownload;
import com.mx.melnevik.android.Vistas.MainActivity;
import com.mx.melnevik.android.Vistas.SplashScreen;

/**
 * Loads what the first screen needs (weather, schedule, current show and front page) behind the
 * splash screen, then opens MainActivity and closes the splash screen.
 */
public class BackgroundSplashScreen extends AsyncTask<Void, Void, String[]> {

	/**
	 * Current weather in metric units for a latitude and longitude; datosClima parses its answer.
	 */
	private static final String URL_CLIMA = "http://api.openweathermap.org/data/2.5/weather?units=metric&appid=YOUR_OPENWEATHERMAP_API_KEY";

	private Activity activity;

	public BackgroundSplashScreen(Activity activity) {
		this.activity = activity;
	}

	@Override
	protected String[] doInBackground(Void... params) {
		// With no known location url_clima stays null, and datosClima leaves the weather empty.
		Location ubicacion = ultimaUbicacion();
		if (ubicacion != null)
			SplashScreen.url_clima = URL_CLIMA + "&lat=" + ubicacion.getLatitude() + "&lon=" + ubicacion.getLongitude();

		JsonDownload.datosClima();
		JsonDownload.datosProgramacion();
		JsonDownload.obtenerProgramaActual();
		JsonDownload.datosPortada();
		return null;
	}

	/**
	 * The first last known location of the enabled providers, or null without one or without the
	 * location permission.
	 */
	private Location ultimaUbicacion() {
		LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
		try {
			for (String proveedor : locationManager.getProviders(true)) {
				Location ubicacion = locationManager.getLastKnownLocation(proveedor);
				if (ubicacion != null)
					return ubicacion;
			}
		} catch (SecurityException e) {
		}
		return null;
	}

	@Override
	protected void onPostExecute(String[] result) {
		activity.startActivity(new Intent(activity, MainActivity.class));
		activity.finish();
		super.onPostExecute(result);
	}
}
