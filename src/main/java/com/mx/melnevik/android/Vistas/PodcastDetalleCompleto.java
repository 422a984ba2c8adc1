/*
 * Opens one podcast episode in a WebView. onCreate reads "Posicion", "Url" and "Persona". When
 * "Posicion" is absent, it opens MainActivity with "P" set to -1 and closes itself. Otherwise it
 * titles the custom action bar with "Persona" and loads the address with JavaScript enabled,
 * keeping every link inside the WebView. onDestroy releases the WebView if one was created.
 */
package com.mx.melnevik.android.Vistas;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;
import com.mx.melnevik.android.R;

public class PodcastDetalleCompleto extends AppCompatActivity{
	private int position;
	private String url;
	private ActionBar actionBar;
	private TextView mTitleTextView;
	private AdView mAdView;

	private WebView webview;
	@SuppressLint("SetJavaScriptEnabled") 
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.podcast_detalle_completo);
		actionBar=getSupportActionBar();
		
		CustomActionBar();
		 	 		
		Intent intent = getIntent();		
        // -1 is what getIntExtra returns when the extra is missing. PodcastDetalle always sends a
        // list position of 0 or more.
        position=intent.getIntExtra("Posicion",-1);    
	    url=intent.getStringExtra("Url");
	    String nombre_persona=intent.getStringExtra("Persona");
	    
	    
	    if(position != -1 ){
	    	mTitleTextView.setText(nombre_persona);
	    	
	    	webview=(WebView) findViewById(R.id.webView);	    	
	    	
	    	webview.loadUrl(url);
	    	webview.getSettings().setJavaScriptEnabled(true);
	    	
	    	// Returning false lets the WebView load each clicked link itself instead of handing it
	    	// to another app.
	    	webview.setWebViewClient(new WebViewClient() {
				@Override
	            public boolean shouldOverrideUrlLoading(WebView  view, String  url) {
					return false;
	            }
	        });
	    	
	    }
	    else{
	    	// MainActivity takes this activity's place.
	    	Intent i = new Intent(this,MainActivity.class);
	    	i.putExtra("P", -1);
			startActivity(i);
			// Finishing removes this screen, so Back from MainActivity does not return to an empty
			// page.
			finish();
	    }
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
		
		actionBar.setIcon(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
		actionBar.setDisplayShowTitleEnabled(false);
		
		View customNav = LayoutInflater.from(this).inflate(R.layout.custom_actionbar_blue_atras, null);
		mTitleTextView = (TextView) customNav.findViewById(R.id.titulo_actionbar);
		ImageView back = (ImageView) customNav.findViewById(R.id.icono_nav);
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
		actionBar.setDisplayShowCustomEnabled(true);
	}
	@Override
    protected void onDestroy(){
        super.onDestroy();
        // webview is only assigned in the branch with a valid position, so it stays null on the
        // redirect path.
        if(webview != null)
        	webview.destroy();
    }
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}	
	@Override
	public void onBackPressed() {
		finish();
	}

}
