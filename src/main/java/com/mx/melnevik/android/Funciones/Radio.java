package com.mx.melnevik.android.Funciones;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mx.melnevik.android.R;
import com.mx.melnevik.android.Vistas.Programacion;
import com.mx.melnevik.android.Vistas.SplashScreen;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * The radio bar of the list and story screens: the current show (a tap opens Programacion) and
 * play/pause of the live stream SplashScreen.url_radio in the one shared SplashScreen.mediaPlayer.
 * Every button in botones (this screen's and those of the screens beneath it) shows whether the
 * radio plays.
 */
public class Radio {

	/**
	 * The radio bar with the weather of SplashScreen: city, degrees and icon.
	 */
	public static void radioConClima(Activity activity, LinearLayout layout_programacion, TextView texto_programacion,
			ImageButton buttonPlayPause, ImageView clima, TextView ciudad, TextView grados, ArrayList<ImageButton> botones) {
		radio(activity, layout_programacion, texto_programacion, buttonPlayPause, botones);
		ciudad.setText(SplashScreen.nombre_clima);
		grados.setText(SplashScreen.grados_clima);
		if (SplashScreen.url_imagen_clima != null)
			Picasso.with(activity).load(SplashScreen.url_imagen_clima).into(clima);
	}

	/**
	 * The radio bar with a share button, which offers titulo and url through the system's chooser.
	 */
	public static void radioConCompartir(final Activity activity, LinearLayout layout_programacion, TextView texto_programacion,
			ImageButton buttonPlayPause, ImageButton buttonCompartir, ArrayList<ImageButton> botones, final String titulo, final String url) {
		radio(activity, layout_programacion, texto_programacion, buttonPlayPause, botones);
		buttonCompartir.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent compartir = new Intent(Intent.ACTION_SEND);
				compartir.setType("text/plain");
				compartir.putExtra(Intent.EXTRA_SUBJECT, titulo);
				compartir.putExtra(Intent.EXTRA_TEXT, titulo + " " + url);
				activity.startActivity(Intent.createChooser(compartir, "Compartir"));
			}
		});
	}

	private static void radio(final Activity activity, LinearLayout layout_programacion, TextView texto_programacion,
			ImageButton buttonPlayPause, final ArrayList<ImageButton> botones) {
		texto_programacion.setText(SplashScreen.programa_actual);
		layout_programacion.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				activity.startActivity(new Intent(activity, Programacion.class));
			}
		});
		mostrarEstado(botones);
		buttonPlayPause.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (SplashScreen.mediaPlayer == null) {
					conectar(botones);
				} else if (SplashScreen.mediaPlayer.isPlaying()) {
					SplashScreen.mediaPlayer.pause();
				} else {
					SplashScreen.mediaPlayer.start();
				}
				mostrarEstado(botones);
			}
		});
	}

	/**
	 * Opens the stream; it starts once it is prepared. A stream that cannot be opened leaves no
	 * player, so the next tap tries again.
	 */
	private static void conectar(final ArrayList<ImageButton> botones) {
		try {
			SplashScreen.mediaPlayer = new MediaPlayer();
			SplashScreen.mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
				@Override
				public void onPrepared(MediaPlayer mp) {
					mp.start();
					mostrarEstado(botones);
				}
			});
			SplashScreen.mediaPlayer.setDataSource(SplashScreen.url_radio);
			SplashScreen.mediaPlayer.prepareAsync();
		} catch (Exception e) {
			SplashScreen.mediaPlayer.release();
			SplashScreen.mediaPlayer = null;
		}
	}

	private static void mostrarEstado(ArrayList<ImageButton> botones) {
		boolean sonando = SplashScreen.mediaPlayer != null && SplashScreen.mediaPlayer.isPlaying();
		for (ImageButton boton : botones) {
			// A screen beneath that was never created hands in a null button.
			if (boton != null)
				boton.setImageResource(sonando ? R.drawable.ic_av_pause : R.drawable.ic_av_play);
		}
	}
}
