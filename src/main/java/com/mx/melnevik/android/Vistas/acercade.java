/*
 * Inflates the layout and gives each of its four rows a click handler that starts an ACTION_VIEW
 * intent for one address read from SplashScreen's static fields, so the system picks the app that
 * opens it.
 */
package com.mx.melnevik.android.Vistas;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.mx.melnevik.android.R;

/**
 * The About screen: the app's name and one row for each social address of the streaming settings,
 * each opening its address.
 */
public class acercade extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.acercade, container, false);
		enlazar(v.findViewById(R.id.layout1), SplashScreen.URL_TWITTER);
		enlazar(v.findViewById(R.id.layout2), SplashScreen.URL_FACEBOOK);
		enlazar(v.findViewById(R.id.layout3), SplashScreen.URL_INSTAGRAM);
		enlazar(v.findViewById(R.id.layout4), SplashScreen.URL_YOUTUBE);
		return v;
	}

	/**
	 * The address is parsed only on a click, so each row uses the value its field held when the
	 * view was created.
	 */
	private void enlazar(View fila, final String url) {
		fila.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
			}
		});
	}
}
