/*
 * Shows the full text of one blog entry, taken entirely from intent extras: the title as HTML, the
 * date and author joined on one line, and the body as plain text. A missing "Posicion" extra is
 * read as -1; in that case this activity sends the user to MainActivity with "P" set to -1 and
 * closes itself. Otherwise it loads a banner ad into the contenido_publicidad frame. It then hands
 * the radio bar, the share button and the play/pause buttons of all three blog screens to
 * Radio.radioConCompartir, and finally hides the share button.
 */
package com.mx.melnevik.android.Vistas;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.mx.melnevik.android.Funciones.Radio;
import com.mx.melnevik.android.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class BloguerosDetalleCompleto extends AppCompatActivity{

    public static ImageButton buttonPlayPause;
    public static ImageButton buttonCompartir;
    public static LinearLayout layout_programacion;
    public static TextView texto_programacion;
    private ActionBar actionBar;
    private TextView mTitleTextView;
    /**
     * Only checked against -1, to tell whether the intent carried an entry.
     */
    private int position;
    private String titulo;
    private String fechaautor;
    private String textocompleto;
    private String tag;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.blogueros_detalle_completo);

        layout_programacion = (LinearLayout) findViewById(R.id.layout_programacion);
        texto_programacion = (TextView) findViewById(R.id.txtProgramaActual);
        buttonPlayPause = (ImageButton) findViewById(R.id.ButtonPlayPause);
        buttonCompartir = (ImageButton) findViewById(R.id.BotonCompartir);

        actionBar = getSupportActionBar();
        // Must run before the extras are applied, because it assigns mTitleTextView.
        CustomActionBar();

        Intent i = getIntent();
        position = i.getIntExtra("Posicion",-1);
        titulo = i.getStringExtra("Titulo");
        // Joined as date, " Por: ", author; a missing extra shows as the text null, for example "X
        // Por: null".
        fechaautor = i.getStringExtra("Fecha") + " Por: " + i.getStringExtra("Autor");
        textocompleto = i.getStringExtra("Texto");
        String nombre_persona = i.getStringExtra("Persona");
        tag = i.getStringExtra("Tag");

        if(position!=-1) {
            mTitleTextView.setText(nombre_persona);
            TextView tit = (TextView)findViewById(R.id.txtTitulo);
            // Only the title is parsed as HTML; the body below is shown as given.
            tit.setText(Html.fromHtml(titulo));
            TextView fecha = (TextView)findViewById(R.id.txtFechaAutor);
            fecha.setText(fechaautor);
            TextView texto = (TextView)findViewById(R.id.txtTexto);
            texto.setText(textocompleto);

            publicidadAplicacion();

            // Includes the static buttons of Blogueros and BloguerosDetalle, so Radio receives the
            // play/pause button of every blog screen.
            ArrayList<ImageButton> pPlayPause = new ArrayList<>();
            pPlayPause.add(buttonPlayPause);
            pPlayPause.add(Blogueros.buttonPlayPause);
            pPlayPause.add(BloguerosDetalle.buttonPlayPause);

            Radio.radioConCompartir(this, layout_programacion, texto_programacion, buttonPlayPause, buttonCompartir, pPlayPause, titulo, "");

            // Hidden after radioConCompartir has run, so this is the last visibility set here for
            // the share button.
            buttonCompartir.setVisibility(View.INVISIBLE);
        }
        else{
            // Without a position, MainActivity is opened with "P" set to -1 and takes this
            // activity's place.
            Intent news = new Intent(this,MainActivity.class);
            news.putExtra("P", -1);
            startActivity(news);
            finish();
        }
    }

    @Override
    protected void onStart(){
        super.onStart();
    }

    @Override
    protected void onStop(){
        super.onStop();
    }

    private void CustomActionBar() {
        // The same custom bar as the entry list screen: the default icon and title are hidden, and
        // either icon closes the activity.
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setIcon(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
        actionBar.setDisplayShowTitleEnabled(false);
        LayoutInflater mInflater = LayoutInflater.from(this);
        View mCustomView = mInflater.inflate(R.layout.custom_actionbar_blue_atras, null);
        mTitleTextView = (TextView) mCustomView.findViewById(R.id.titulo_actionbar);

        ImageView regresar1 = (ImageView) mCustomView.findViewById(R.id.icono_nav);
        regresar1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        ImageView regresar2 = (ImageView) mCustomView.findViewById(R.id.icono_actionbar);
        regresar2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        actionBar.setCustomView(mCustomView);
        actionBar.setDisplayShowCustomEnabled(true);
    }

    /**
     * Initializes MobileAds, adds a standard banner AdView to the contenido_publicidad frame and
     * loads it with a default request.
     */
    protected void publicidadAplicacion() {
        Map<String, String> dfpTargeting = new HashMap<String, String>();
        dfpTargeting.put("name", tag);

        FrameLayout banner = (FrameLayout) findViewById(R.id.contenido_publicidad);

        MobileAds.initialize(BloguerosDetalleCompleto.this);
        AdView mAdView = new AdView(this);
        mAdView.setAdSize(AdSize.BANNER);
        mAdView.setAdUnitId("YOUR_AD_UNIT_ID");
        banner.addView(mAdView);

        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event){
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
