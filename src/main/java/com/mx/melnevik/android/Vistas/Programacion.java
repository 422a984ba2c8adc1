/*
 * Screen that shows one list, built from two SplashScreen lists,
 * SplashScreen.resultados_programacion_secciones and SplashScreen.resultados_programacion, passed
 * as is to AdaptadorElementosProgramacion. A custom action bar carries a fixed title and two icons
 * that both close the screen. onCreate also passes "programacion.portada" to
 * MiAplicacion.enviarComScoreGoogleAnalytics.
 */
package com.mx.melnevik.android.Vistas;

import android.annotation.SuppressLint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.mx.melnevik.android.Adaptadores.AdaptadorElementosProgramacion;
import com.mx.melnevik.android.R;

public class Programacion extends AppCompatActivity {

	//Actionbar
	private ActionBar actionBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.programacion);
		actionBar=getSupportActionBar();
		// Must follow getSupportActionBar, because CustomActionBar works on the actionBar field.
		CustomActionBar();
		final ListView lista=(ListView)findViewById(R.id.lista_secciones);
		// The adapter receives both lists together. Nothing here checks whether they are empty.
		lista.setAdapter(new AdaptadorElementosProgramacion(this, SplashScreen.resultados_programacion_secciones,SplashScreen.resultados_programacion));

		MiAplicacion.enviarComScoreGoogleAnalytics("programacion.portada");
	}
	@Override
	protected void onStart() {
		super.onStart();
	}
	@Override
	protected void onStop() {
		super.onStop();
	}
	@SuppressLint("InflateParams") 
	private void CustomActionBar() {
		actionBar.setDisplayShowHomeEnabled(false);		
		// A transparent drawable replaces the default icon, so only the custom view shows.
		actionBar.setIcon(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
		actionBar.setDisplayShowTitleEnabled(false);	
		// Inflating with a null parent ignores the root's layout params, hence the InflateParams
		// suppression.
		View customNav = LayoutInflater.from(this).inflate(R.layout.custom_actionbar_blue_atras, null);
		TextView texto_titulo_actionbar = (TextView) customNav.findViewById(R.id.titulo_actionbar);
		texto_titulo_actionbar.setText("Programaci\u00f3n");
		
		ImageView back = (ImageView) customNav.findViewById(R.id.icono_nav);
		// The back arrow and the logo both just finish the activity.
		back.setOnClickListener(new OnClickListener() {
	           @Override
	           public void onClick(View v) {	        	
	             finish();
	           }
	       });
		
		ImageView logo=(ImageView)customNav.findViewById(R.id.icono_actionbar);
		logo.setOnClickListener(new OnClickListener() {
	           @Override
	           public void onClick(View v) {
	              finish();
	           }
	       });
		actionBar.setCustomView(customNav);
		// The custom view set above only appears once this flag is on.
		actionBar.setDisplayShowCustomEnabled(true);
	}	
}
