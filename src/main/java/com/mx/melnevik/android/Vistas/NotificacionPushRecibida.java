/*
 * Opens a note page from a push notification: it parses the "com.parse.Data" extra as JSON, builds
 * the page URL from its "idnota" value and shows it in a WebView with JavaScript, wide viewport
 * and zoom controls. Invalid JSON, a missing key or an empty id clears the valido flag, and the
 * screen then opens SplashScreen and closes. The custom action bar shows the app name and a back
 * icon that closes the screen.
 */
package com.mx.melnevik.android.Vistas;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.mx.melnevik.android.R;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificacionPushRecibida extends AppCompatActivity
{
    private WebView webview;
    private String url;
    private Boolean valido;
    private ActionBar actionBar;
    private TextView mTitleTextView;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notificacion_push_recibida);

        Intent Recibir = getIntent();

        // Starts true; each failed check below sets it to false.
        valido = true;
        try
        {
            //OBTENEMOS EL STRING Y CONVERTIMOS A UN JSON
            JSONObject json = new JSONObject(Recibir.getExtras().getString("com.parse.Data"));
            // getString throws JSONException when "idnota" is absent, so only an empty value
            // reaches the else branch.
            if(json.getString("idnota")!=null && !TextUtils.isEmpty(json.getString("idnota")))
                url = "http://www.news.example/nota.cfm?id="+json.getString("idnota");
            else
                valido=false;
        }
        catch (JSONException e)
        {
            e.printStackTrace();
            valido=false;
        }

        if(valido)
        {
            //ACTIONBAR
            actionBar = getSupportActionBar();
            CustomActionBar();

            mTitleTextView.setText(getResources().getString(R.string.app_name));

            webview = (WebView) findViewById(R.id.webView);
            webview.getSettings().setJavaScriptEnabled(true);
            webview.getSettings().setUseWideViewPort(true);
            webview.getSettings().setBuiltInZoomControls(true);

            // With wide viewport on, a scale of 1 makes the page start zoomed out as far as the
            // WebView allows.
            webview.setInitialScale(1);
            webview.setWebViewClient(new WebViewClient()
            {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String startUrl)
                {
                    // Returning false keeps every link inside this WebView instead of handing it
                    // to another app.
                    return false;
                }
            });

            webview.loadUrl(url);
        }
        else
        {
            // The screen closes and SplashScreen starts, so pressing back from the splash does not
            // return here.
            finish();
            Intent regresar = new Intent(this,SplashScreen.class);
            startActivity(regresar);
        }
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
     * Requires actionBar to be set first. It hides the stock icon and title, inflates a bar with a
     * title and a back icon, and assigns mTitleTextView.
     */
    private void CustomActionBar()
    {
        //DESACTIVAMOS EL ICONO DE LA APP
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setIcon(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
        actionBar.setDisplayShowTitleEnabled(false);

        //LLAMAMOS AL LAYOUT
        LayoutInflater mInflater = LayoutInflater.from(this);
        View mCustomView = mInflater.inflate(R.layout.custom_actionbar_blue_sin_nada, null);
        mTitleTextView = (TextView) mCustomView.findViewById(R.id.titulo_actionbar);

        //BOTON ATRAS
        ImageView imageBack = (ImageView) mCustomView.findViewById(R.id.icono_actionbar);
        imageBack.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                finish();
            }
        });
        actionBar.setCustomView(mCustomView);

        //MOSTRAMOS UN CUSTOM
        actionBar.setDisplayShowCustomEnabled(true);
    }
}
