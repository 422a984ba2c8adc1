/*
 * Plays one video in a WebView with two banner ads and shows its title and comments, all taken
 * from the launching Intent's extras. The "URLVideo" extra is cut down to the part after the embed
 * prefix, then rebuilt into the embed URL that the WebView loads.
 */
package com.mx.melnevik.android.Vistas;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.mx.melnevik.android.R;

import java.util.HashMap;

public class VideoCompleto extends YouTubeBaseActivity{
	
	private String url;
	private String Titulo;
	private String Comentarios;
	private String tag;
	private AdView mAdView;
  
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.video_completo);
		
		Intent intent = getIntent();
		url = intent.getStringExtra("URLVideo");
		url = url.replace("https://www.youtube.com/embed/", "");
		url = url.trim();
		
		Titulo = intent.getStringExtra("Titulo");
		Comentarios = intent.getStringExtra("Comentarios");
		tag = intent.getStringExtra("Tag");
		
		HashMap<String, String> parameterMap = new HashMap<String, String>();
		parameterMap.put("name", tag);
		
		// Each banner is loaded with its own request. mAdView is reused, so after this block it
		// refers to the top banner.
		mAdView = (AdView) findViewById(R.id.adView);
		AdRequest request = new AdRequest.Builder().build();
		//Mostrar Publicidad para usuarios reales
	    mAdView.loadAd(request);
	    
	    mAdView = (AdView) findViewById(R.id.adViewTop);
		AdRequest request1 = new AdRequest.Builder().build();
		//Mostrar Publicidad para usuarios reales
	    mAdView.loadAd(request1);
	    
	    //--------------------------------------------------------------------------
	    
	    WebView youTubePlayerView = (WebView) findViewById(R.id.youtube_view);
	    // JavaScript is turned on because the embed player page needs it to play.
	    youTubePlayerView.getSettings().setJavaScriptEnabled(true);
	    youTubePlayerView.loadUrl("https://www.youtube.com/embed/"+url);
	    //--------------------------------------------------------------------------
	    
	    TextView textview_titulo = (TextView)findViewById(R.id.txtVideoTitulo);
		textview_titulo.setText(Titulo);
		
		TextView textview_comentarios = (TextView)findViewById(R.id.txtVideoComentarios);
		textview_comentarios.setText(Comentarios);
		
	}

	@Override
	protected void onStart() 
	{
		super.onStart();					
	}
	
	@Override
	protected void onStop() 
	{
		super.onStop();					
	}

	/**
	 * Returns true when the package manager has info for packageName, and false when it throws
	 * NameNotFoundException.
	 */
	private boolean isAppInstalled(String packageName) {
		PackageManager pm = getPackageManager();
		boolean app_installed = false;
		try {
			pm.getPackageInfo(packageName,
					PackageManager.GET_ACTIVITIES);
			app_installed = true;
		} catch (PackageManager.NameNotFoundException e) {
			app_installed = false;
		}
		return app_installed;
	}
}
