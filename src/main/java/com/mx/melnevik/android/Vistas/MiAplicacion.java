/*
 * Starts the Google Mobile Ads SDK when the application process is created, before any activity
 * opens.
 */
package com.mx.melnevik.android.Vistas;

import android.Manifest;
import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.HashMap;

public class MiAplicacion extends Application{
	@SuppressWarnings("unused")
	private static final String GA_PROPERTY_ID = "UA-00000000-0";
	private static final String[] LOCATION_PERMS = {Manifest.permission.ACCESS_FINE_LOCATION};
	private static final boolean GA_IS_DRY_RUN = false;
	private static final int GA_DISPATCH_PERIOD = 10;
	private static final String TRACKING_PREF_KEY = "trackingPreference";

	/**
	 * The completion listener is empty, so startup neither waits for nor reacts to the
	 * initialization status.
	 */
	@Override
	public void onCreate() {
		super.onCreate();

		// Initialize the Mobile Ads SDK.
		MobileAds.initialize(this, new OnInitializationCompleteListener() {
			@Override
			public void onInitializationComplete(InitializationStatus initializationStatus) {
			}
		});
	}

	private void initializeGa() {
		PreferenceManager.getDefaultSharedPreferences(this).registerOnSharedPreferenceChangeListener(
				new SharedPreferences.OnSharedPreferenceChangeListener() {
			@Override
			public void onSharedPreferenceChanged(
					SharedPreferences sharedPreferences, String key) {
			}
		});
	}

	public static void enviarComScoreGoogleAnalytics (String nombre) {
		new HashMap<>().put("name", nombre);
	}	
}
