/*
 * Shows one news note whose title, author line, image URL, text, audio URL, share URL and id
 * arrive as Intent extras. It also sends a GET request that counts a view for the note id, and it
 * fills three banner ads. Note audio plays through the static mediaPlayer: the first tap prepares
 * it, and starting it pauses SplashScreen.mediaPlayer and resets the play icons on this screen and
 * on the list screen picked by MainActivity.posicion_activa_menu. The back key and both action bar
 * icons release the player before closing. Without a "Posicion" extra, the screen opens
 * MainActivity and closes. A blocking helper reads an HTTP response body into a string.
 */
package com.mx.melnevik.android.Vistas;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.mx.melnevik.android.Funciones.Radio;
import com.mx.melnevik.android.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class NotaCompleta extends AppCompatActivity
{
    /**
     * These views are public static, so other classes reach those of the latest note screen; each
     * onCreate overwrites them.
     */
    public static LinearLayout layout_programacion;
    public static TextView texto_programacion;
    public static ImageButton buttonPlayPause;
    /**
     * Created per note in onCreate and set to null by the close handlers, so other code must check
     * for null before using it.
     */
    public static MediaPlayer mediaPlayer;
    /**
     * Filled once from the Intent extras in onCreate; a missing extra leaves null.
     */
    private String titulo,fechaautor,imagen,textocompleto,url, audio_url, idNota;
    private TextView mTitleTextView;
    private ActionBar actionBar;
    private int position;
    private String seccion, tag;
    /**
     * Found only when the note has audio; otherwise it keeps the value from an earlier note
     * screen, or null.
     */
    public static ImageButton buttonPlayPauseNoticia;
    public static ImageButton buttonCompartir;
    ImageView imagenView;
    int ancho_pantalla;
    Target target;
    Float density;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nota_completa);
        // Picasso keeps only a weak reference to a Target, so holding it in a field keeps this
        // callback alive until the bitmap arrives.
        target = new Target()
        {
            @Override
            public void onBitmapLoaded (final Bitmap bitmap, Picasso.LoadedFrom from)
            {
                // imagenView is assigned before the load starts, so it is set when this runs.
                imagenView.setImageBitmap(bitmap);
            }

            @Override
            public void onBitmapFailed(Drawable errorDrawable) {}

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable)
            {}
        };

        density = SplashScreen.density;
        layout_programacion = (LinearLayout) findViewById(R.id.layout_programacion);
        texto_programacion = (TextView) findViewById(R.id.txtProgramaActual);

        buttonPlayPause = (ImageButton) findViewById(R.id.ButtonPlayPause);

        buttonCompartir = (ImageButton) findViewById(R.id.BotonCompartir);

        //ACTIONBAR
        actionBar = getSupportActionBar();
        // Must run before the extras are handled, because it assigns mTitleTextView, which the
        // note branch writes.
        CustomActionBar();

        //RECIBIMOS DATOS.
        Intent Recibir = getIntent();
        // -1 marks a missing "Posicion" extra and sends control to the branch that opens the main
        // screen.
        position =  Recibir.getIntExtra("Posicion", -1);
        seccion = Recibir.getStringExtra("Seccion");
        titulo = Recibir.getStringExtra("Titulo");
        // Joins date, time and author; with Fecha "F", Hora "H" and Autor "A" it gives "F H Por:
        // A". A missing extra appears as the text "null".
        fechaautor = Recibir.getStringExtra("Fecha")+" "+Recibir.getStringExtra("Hora")+" Por: "+Recibir.getStringExtra("Autor");
        imagen = Recibir.getStringExtra("Imagen");
        textocompleto = Recibir.getStringExtra("Texto");
        audio_url = Recibir.getStringExtra("Audio");
        url = Recibir.getStringExtra("URL");
        tag = Recibir.getStringExtra("Tag");
        idNota = Recibir.getStringExtra("idNota");

        // idNota is appended as it is, so a missing id gives the text "null" in the query.
        String urlform = "https://news.example/tareas/app/suma-nota-views-android.cfm?notaid=" +idNota;

        final RequestQueue queue = Volley.newRequestQueue(this);

        // Neither success nor failure changes the screen; either one stops the queue, which
        // serves this request alone.
        StringRequest request = new StringRequest(Request.Method.GET, urlform, new Response.Listener<String>()
        {
            @Override
            public void onResponse(String response) {
                queue.stop();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                queue.stop();
                                                 }
        });
        // The request goes out before the position check, so a view is counted even when the
        // screen closes at once.
        queue.add(request);
        if(position!=-1) {
            //AL VALOR DEL TITULO
            mTitleTextView.setText(seccion);
            // One player per note screen, held in a static field. The back and navigation handlers
            // release it, and so does the next note screen, such as the one that a rotation builds.
            if (mediaPlayer != null)
                mediaPlayer.release();
            // The new player has no data source until the first tap on the note's play button.
            mediaPlayer = new MediaPlayer();

            //TITULO
            TextView textotitulo = (TextView) findViewById(R.id.txtTitulo);
            // The title is read as HTML, so tags and entities in it are rendered; the author line
            // and body are set as plain text.
            textotitulo.setText(Html.fromHtml(titulo));
            textotitulo.setTypeface(ResourcesCompat.getFont(NotaCompleta.this,R.font.montserrat_regular));

            TextView textofechaautor = (TextView) findViewById(R.id.txtFechaAutor);
            textofechaautor.setText(fechaautor);

            imagenView = (ImageView) findViewById(R.id.txtImagen);
            ancho_pantalla = imagenView.getWidth();

            // Loads asynchronously; the bitmap reaches imagenView through target.
            Picasso.with(NotaCompleta.this).load(imagen).into(target);

            RelativeLayout reproducir = (RelativeLayout) findViewById(R.id.reproducir_audio);
            // A blank or all-space audio URL removes the audio controls; otherwise the button,
            // prepare and completion handlers are wired.
            if (audio_url.trim().equals("")) {
                reproducir.removeAllViewsInLayout();
            } else {
                buttonPlayPauseNoticia = (ImageButton) findViewById(R.id.buttonPlayPauseNoticia);
                buttonPlayPauseNoticia.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The first click prepares the audio off the main thread with the button
                        // off, and the player clicks again once it is ready. From then on the
                        // player already has a source, so setDataSource throws and the exception
                        // is swallowed: those clicks only toggle start and pause on the same stream.
                        try {
                            mediaPlayer.setDataSource(audio_url);
                            buttonPlayPauseNoticia.setEnabled(false);
                            mediaPlayer.prepareAsync();
                            return;
                        } catch (Exception e) {

                        }
                        // Only reached once the player has a source; this branch starts playback
                        // and the else branch pauses it.
                        if (!mediaPlayer.isPlaying()) {
                            mediaPlayer.start();
                            buttonPlayPauseNoticia.setImageResource(R.drawable.ic_pause);
                            // Starting the note pauses the live stream so both don't play
                            // together, and shows play icons on every button tied to that stream.
                            if ((SplashScreen.mediaPlayer != null) && (SplashScreen.mediaPlayer.isPlaying())) {
                                SplashScreen.mediaPlayer.pause();
                                buttonPlayPause.setImageResource(R.drawable.ic_av_play);

                                // Menu position 0 resets the Portada button; any other position
                                // resets the SeccionesComunes one.
                                if (MainActivity.posicion_activa_menu == 0)
                                    Portada.buttonPlayPause.setImageResource(R.drawable.ic_av_play);
                                else
                                    SeccionesComunes.buttonPlayPause.setImageResource(R.drawable.ic_av_play);

                            }
                        } else {
                            mediaPlayer.pause();
                            buttonPlayPauseNoticia.setImageResource(R.drawable.ic_play);
                        }
                    }
                });

                // performClick calls onClick again; setDataSource now throws, so it reaches the
                // start branch and playback begins.
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        buttonPlayPauseNoticia.setEnabled(true);
                        buttonPlayPauseNoticia.performClick();
                    }
                });

                // Only the icon is reset; the next tap finds the player stopped and calls start on
                // it again.
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer arg0) {
                        buttonPlayPauseNoticia.setImageResource(R.drawable.ic_play);
                    }
                });
            }

            // Opens the full-screen viewer with the same image URL that was passed in.
            imagenView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(getApplicationContext(), ImagenFullScreen.class);
                    i.putExtra("Imagen", imagen);
                    startActivity(i);
                }
            });

            //TEXTOCOMPLETO
            TextView textonota = (TextView) findViewById(R.id.txtTexto);
            textonota.setText(textocompleto);

            //PUBLICIDAD
            FrameLayout contenedor = (FrameLayout) findViewById(R.id.contenido_publicidad);
            // Each of the three banners gets its own container and unit id, and each calls
            // MobileAds.initialize before it loads.
            MobileAds.initialize(this);
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId("YOUR_AD_UNIT_ID_1");
            contenedor.addView(adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);


            //PUBLICIDAD
            FrameLayout contenedor1 = (FrameLayout) findViewById(R.id.contenido_publicidad1);
            MobileAds.initialize(this);
            AdView adView1 = new AdView(this);
            adView1.setAdSize(AdSize.BANNER);
            adView1.setAdUnitId("YOUR_AD_UNIT_ID_6");
            contenedor1.addView(adView1);
            AdRequest adRequest1 = new AdRequest.Builder().build();
            adView1.loadAd(adRequest1);

            //PUBLICIDAD
            FrameLayout contenedor2 = (FrameLayout) findViewById(R.id.contenido_publicidad2);
            MobileAds.initialize(this);
            AdView adView2 = new AdView(this);
            adView2.setAdSize(AdSize.BANNER);
            adView2.setAdUnitId("YOUR_AD_UNIT_ID_5");
            contenedor2.addView(adView2);
            AdRequest adRequest2 = new AdRequest.Builder().build();
            adView2.loadAd(adRequest2);

            //ENVIAMOS TAG PARA GOOGLE ANALITICS
            MiAplicacion.enviarComScoreGoogleAnalytics(tag);

            // Holds this screen's play button and the one on the list screen chosen by menu
            // position; Radio gets it with the bar views, title and URL.
            ArrayList<ImageButton> botones = new ArrayList<ImageButton>();
            botones.add(buttonPlayPause);
            if (MainActivity.posicion_activa_menu == 0)
                botones.add(Portada.buttonPlayPause);
            else
                botones.add(SeccionesComunes.buttonPlayPause);

            Radio.radioConCompartir(this, layout_programacion, texto_programacion, buttonPlayPause, buttonCompartir , botones , titulo, url);
        }
        else
        {
            //SEGUIMOS CON LA PORTADA
            Intent Mostrar = new Intent(this, MainActivity.class);
            // Passes -1 as "P" when returning to the main screen, which takes this one's place.
            Mostrar.putExtra("P", -1);
            // MainActivity takes this screen's place; finish removes the note screen from the back
            // stack.
            startActivity(Mostrar);
            finish();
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
     * Requires actionBar to be set first. Hides the stock icon and title, inflates the custom bar,
     * and sets mTitleTextView that onCreate later fills.
     */
    private void CustomActionBar()
    {
        //DESACTIVAMOS EL ICONO DE LA APP
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setIcon(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
        actionBar.setDisplayShowTitleEnabled(false);

        //LLAMAMOS AL LAYOUT
        LayoutInflater mInflater = LayoutInflater.from(this);
        View mCustomView = mInflater.inflate(R.layout.custom_actionbar_blue_atras, null);
        mTitleTextView = (TextView) mCustomView.findViewById(R.id.titulo_actionbar);

        ImageView imageNav = (ImageView) mCustomView.findViewById(R.id.icono_nav);
        imageNav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Releases the note player, if this screen made one, before closing so its audio
                // stops. The static field is nulled so the released player is not touched again.
                if (mediaPlayer != null)
                    mediaPlayer.release();
                mediaPlayer=null;
                finish();
            }
        });

        //BOTON ATRAS
        ImageView imageBack = (ImageView) mCustomView.findViewById(R.id.icono_actionbar);
        // Does the same as the nav icon: release, clear the shared field, close.
        imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mediaPlayer != null)
                    mediaPlayer.release();
                mediaPlayer=null;
                finish();
            }
        });
        actionBar.setCustomView(mCustomView);

        //MOSTRAMOS UN CUSTOM
        actionBar.setDisplayShowCustomEnabled(true);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Passes every key to the default handling; the back key reaches onBackPressed below.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed()
    {
        // Calls finish instead of super, so the player is released and cleared on every back press
        // before the screen closes.
        if (mediaPlayer != null)
            mediaPlayer.release();
        mediaPlayer = null;
        finish();
    }

    /**
     * Runs httpRequestResponse on a background thread with the first URL given to execute; the
     * result is not used in onPostExecute.
     */
    private class HttpAsyncTask extends AsyncTask<String, Void, String>
    {
        @Override
        protected String doInBackground(String... urls) {

            return httpRequestResponse(urls[0]);
        }

        @Override
        protected void onPostExecute(String result) {

        }

    }

    /**
     * Blocks until the whole response is read, so it must run off the main thread. Returns the
     * body, "InputStream did not work" when the entity has no content stream, or an empty string
     * after any exception.
     */
    public static String httpRequestResponse(String path)
    {

        String response = "";

        InputStream inputstream = null;

        try
        {
            DefaultHttpClient httpClient = new DefaultHttpClient();
            HttpGet httpget = new HttpGet(path);

            HttpResponse httpResponse = httpClient.execute(httpget);
            HttpEntity entity = httpResponse.getEntity();

            inputstream = entity.getContent();

            if (inputstream != null)
            {
                response = convertInputStreamToString(inputstream);
            }

            else
            {
                response = "InputStream did not work";
            }
        }
        catch (Exception e)
        {
            // String.valueOf turns a null message into the text "null".
            Log.d("InputStream", String.valueOf(e.getLocalizedMessage()));
        }
        return response;
    }

    /**
     * Joins the lines without their line breaks, so "a\nb" becomes "ab". The stream is closed in
     * the finally block even when a read fails.
     */
    private static String convertInputStreamToString(InputStream inputstream) throws IOException
    {
        BufferedReader bufferedreader = new BufferedReader( new InputStreamReader(inputstream));

        String line = "";
        String result = "";

        try {
            while((line = bufferedreader.readLine()) != null)
                result += line;
        } finally {
            inputstream.close();
        }
        return result;

    }
}
