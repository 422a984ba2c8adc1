/*
 * Shows one image full screen. Picasso loads the URL from the "Imagen" extra into a
 * TouchImageView, and touches go to a GestureDetector built on GestureListener. A banner from the
 * layout is loaded on create and destroyed in onDestroy.
 */
package com.mx.melnevik.android.Vistas;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.mx.melnevik.android.Funciones.GestureListener;
import com.mx.melnevik.android.Funciones.TouchImageView;
import com.mx.melnevik.android.R;
import com.squareup.picasso.Picasso;

public class ImagenFullScreen extends Activity {

    private GestureDetector gesturedetector = null;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.imagen_fullscreen);
        // Created before the touch listener below, which forwards every event on the image to it.
        gesturedetector = new GestureDetector(new GestureListener(this));

        Intent i = getIntent();
        String url = i.getStringExtra("Imagen");
        TouchImageView imagen = (TouchImageView) findViewById(R.id.imageView);

        Picasso.with(getBaseContext()).load(url).into(imagen);

        imagen.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                gesturedetector.onTouchEvent(event);
                // Returning true consumes every touch on the image once the detector has seen it.
                return true;
            }
        });

        // Look up the AdView as a resource and load a request.
        mAdView = (AdView)this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

    }

    @Override
    protected void onStart(){
        super.onStart();
    }

    @Override
    protected void onStop(){
        super.onStop();
    }

    @Override
    protected void onDestroy(){
        // The banner is released before the activity is torn down.
        mAdView.destroy();
        super.onDestroy();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // A touch that the image takes has already reached the detector through its listener;
        // only the others are given to it here.
        return super.dispatchTouchEvent(event) || gesturedetector.onTouchEvent(event);
    }
}
