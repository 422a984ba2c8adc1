/*
 * Shows one blogger's entries from the static resultados list inside a pull-to-refresh scroll
 * view. The blogger's name from the "Nombre" extra becomes the custom action bar title, and the
 * "Tag" extra is sent to analytics. onCreate must set activity, and CustomActionBar must set
 * mTitleTextView, before either is used. cargarDatos then reads activity, nombre_persona and
 * resultados, so resultados has to be filled before this activity is created. A pull starts
 * BackgroundBloguerosDetalle with 2, and tapping any row not titled "Publicidad" opens
 * BloguerosDetalleCompleto with that row's fields as extras.
 */
package com.mx.melnevik.android.Vistas;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.mx.melnevik.android.Adaptadores.AdaptadorElementosBloguerosDetalle;
import com.mx.melnevik.android.Adaptadores.Items.ItemsBloguerosDetalle;
import com.mx.melnevik.android.BackGround.BackgroundBloguerosDetalle;
import com.mx.melnevik.android.Funciones.Radio;
import com.mx.melnevik.android.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class BloguerosDetalle extends AppCompatActivity {

    public static LinearLayout layout_programacion;
    public static TextView texto_programacion,ciudad,grados;
    public static ImageButton buttonPlayPause;
    public static ImageView clima;
    private ActionBar actionBar;
    /**
     * Static so that the listeners created in the static cargarDatos can read nombre_persona when
     * a row is tapped.
     */
    private static String nombre_persona, tag;
    private TextView mTitleTextView;
    public static String url;
    /**
     * Set in onCreate; the static cargarDatos finds its views and starts activities through it.
     */
    public static Activity activity;
    /**
     * The entries shown by cargarDatos; its size decides both the list height and whether anything
     * is shown at all.
     */
    public static ArrayList<ItemsBloguerosDetalle> resultados;

    public static PullToRefreshScrollView mPullRefreshScrollView;
    public static ScrollView mScrollView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.blogueros_detalle);

        actionBar = getSupportActionBar();
        // Must run before the title is set below, because it is what assigns mTitleTextView.
        CustomActionBar();

        // Assigned before cargarDatos and radioConClima, which both use it.
        activity = this;

        layout_programacion = (LinearLayout) findViewById(R.id.layout_programacion);
        texto_programacion = (TextView) findViewById(R.id.txtProgramaActual);
        buttonPlayPause = (ImageButton) findViewById(R.id.ButtonPlayPause);

        clima = (ImageView) findViewById(R.id.BotonClima);
        ciudad = (TextView) findViewById(R.id.txtCiudad);
        grados = (TextView) findViewById(R.id.txtGrados);

        Intent i = getIntent();
        nombre_persona = i.getStringExtra("Nombre");
        tag = i.getStringExtra("Tag");
        mTitleTextView.setText(nombre_persona);

        // The list screen's static button is added as well, so Radio gets both this screen's
        // button and the one from Blogueros.
        ArrayList<ImageButton> pPlayPause = new ArrayList<>();
        pPlayPause.add(buttonPlayPause);
        pPlayPause.add(Blogueros.buttonPlayPause);

        MiAplicacion.enviarComScoreGoogleAnalytics(tag);

        cargarDatos();
        Radio.radioConClima(activity, layout_programacion, texto_programacion, buttonPlayPause, clima, ciudad, grados, pPlayPause);
    }

    @Override
    protected void onStart(){
        super.onStart();
    }

    @Override
    protected void onStop(){
        super.onStop();
    }

    /**
     * Replaces the default icon and title with a custom view; tapping either of its two icons
     * closes this activity.
     */
    private void CustomActionBar() {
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
     * Finds the views through the static activity, so it only works after onCreate has set it. It
     * attaches the refresh listener first, then either fills the list or shows a toast.
     */
    public static void cargarDatos(){
        mPullRefreshScrollView = (PullToRefreshScrollView) activity.findViewById(R.id.scrollpulltorefresh);
        mPullRefreshScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>(){
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                Date currentTime = new Date();
                String texto = "Ultima actualización: ";
                SimpleDateFormat formateador = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss a");
                String textFormateado = formateador.format(currentTime);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(texto + textFormateado);
                new BackgroundBloguerosDetalle(activity,2).execute();
            }
        });

        // Final so the click listener below can read it.
        final ListView lista = (ListView)activity.findViewById(R.id.lista);
        ViewGroup.LayoutParams params = lista.getLayoutParams();
        activity.registerForContextMenu(lista);

        if(resultados.size()>0) {
            // A ListView inside a ScrollView does not measure its full content, so its height is
            // set explicitly. The first four rows count 75.5 dp and the rest 82.5 dp, scaled by
            // density. Example: density 2 with 10 rows gives 604 + 990 = 1594 px, and with 2 rows
            // 302 px.
            params.height = (int) ((SplashScreen.density * 75.5 * Math.min(resultados.size(), 4)) + (SplashScreen.density * 82.5 * Math.max(resultados.size() - 4, 0)));
            lista.setLayoutParams(params);

            // Scrolls back to the top once the list height is set.
            mScrollView = mPullRefreshScrollView.getRefreshableView();
            mScrollView.scrollTo(0,0);

            AdaptadorElementosBloguerosDetalle adaptadorBlogueros = new AdaptadorElementosBloguerosDetalle(activity,resultados);
            lista.setAdapter(adaptadorBlogueros);

            lista.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int posicion, long id) {
                    ItemsBloguerosDetalle item = (ItemsBloguerosDetalle)lista.getItemAtPosition(posicion);
                    // Rows titled "Publicidad" ignore taps; every other row passes its fields to
                    // the full-text screen.
                    if (!item.getTitulo().equals("Publicidad")) {
                        Intent i = new Intent(activity, BloguerosDetalleCompleto.class);
                        // The position is always 0 or more here, so BloguerosDetalleCompleto,
                        // which treats -1 as missing, shows the entry.
                        i.putExtra("Posicion", posicion);
                        i.putExtra("Persona", nombre_persona);
                        i.putExtra("Titulo", item.getTitulo());
                        i.putExtra("Fecha", item.getFecha());
                        i.putExtra("Autor", item.getPor());
                        i.putExtra("Texto", item.getComentario());
                        i.putExtra("Tag",item.getTag());
                        activity.startActivity(i);
                    }
                }
            });
        }
        else{
            // On an empty list the height, adapter and click listener stay unset, and a toast asks
            // the user to refresh later.
            Toast mensaje = Toast.makeText(activity,"Se está generando la información, por favor refresca en un momento", Toast.LENGTH_LONG);
            mensaje.show();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event){
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // Back closes this activity directly.
        finish();
    }
}
