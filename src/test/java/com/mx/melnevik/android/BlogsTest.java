/*
 * Runs the app against local feeds and drives the opinion section from the drawer: the bloggers'
 * list, one blogger's posts and a single post, with pull-to-refresh checked against rewritten
 * feeds. It also checks that each About row opens the social address served in the streaming
 * settings feed.
 */
package com.mx.melnevik.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.mx.melnevik.android.Adaptadores.Items.ItemsBlogueros;
import com.mx.melnevik.android.Adaptadores.Items.ItemsBloguerosDetalle;
import com.mx.melnevik.android.Vistas.Blogueros;
import com.mx.melnevik.android.Vistas.BloguerosDetalle;
import com.mx.melnevik.android.Vistas.BloguerosDetalleCompleto;
import com.mx.melnevik.android.Vistas.MainActivity;
import com.mx.melnevik.android.Vistas.SplashScreen;
import com.mx.melnevik.android.Vistas.acercade;

import host.AppHost;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class BlogsTest extends AppTest {

    /**
     * The date puts "1" before the index, so post 3 is dated 13/12/2026, as the single-post check
     * expects.
     */
    private static String posts(String titulo, int n) {
        return feedDe("post", n, i -> String.format("{\"titulo\":\"%1$s %2$d\",\"comentario\":\"Texto %2$d\","
                + "\"por\":\"Autor %2$d\",\"fecha\":\"1%2$d/12/2026\",\"tag\":\"p%2$d\"}", titulo, i));
    }

    /**
     * The screens put their title in a custom action bar view, not in the standard title.
     */
    private static String titulo(AppCompatActivity pantalla) {
        return ((TextView) pantalla.getSupportActionBar().getCustomView().findViewById(R.id.titulo_actionbar)).getText().toString();
    }

    @Test
    public void bloggersTheirPostsAndOnePost() throws Exception {
        feed("tareas/app/json/opinion-personajes.json", "{\"personajes\":[{\"id\":12,\"nombre\":\"Ana Pérez\",\"imagen\":\"http://img.example/ana.png\","
                + "\"tag\":\"ana\"},{\"id\":15,\"nombre\":\"Luis Gómez\",\"imagen\":\"http://img.example/luis.png\",\"tag\":\"luis\"}]}");
        // Only blogger 15's posts are served, because that is the only blogger opened below.
        feed("tareas/app/archivosjson/blog_post_15.json", posts("Post", 13));
        MainActivity main = abrir();

        elegir(main, 13);
        pantalla(Blogueros.class);
        assertEquals(List.of("Ana Pérez", "Luis Gómez"), filas(Blogueros.lista, ItemsBlogueros::getNombre));

        // The feed is rewritten before the pull so that the refresh downloads the new list, which
        // drops Ana.
        feed("tareas/app/json/opinion-personajes.json", "{\"personajes\":[{\"id\":15,\"nombre\":\"Luis Gómez\",\"imagen\":\"http://img.example/luis2.png\",\"tag\":\"luis\"}]}");
        tirar(Blogueros.mPullRefreshListView);
        assertEquals(List.of("Luis Gómez"), filas(Blogueros.lista, ItemsBlogueros::getNombre));

        // The first row after the list's header views is the only blogger left, Luis.
        Blogueros.lista.performItemClick(null, Blogueros.lista.getHeaderViewsCount(), 0);
        BloguerosDetalle detalle = AppHost.next(BloguerosDetalle.class);
        assertEquals("Luis Gómez", titulo(detalle));
        ListView posts = detalle.findViewById(R.id.lista);
        // An ad row titled Publicidad follows every third post, so 13 posts give 4 ads and 17
        // rows; filas skips only rows whose item is null.
        assertEquals(List.of("Post 0", "Post 1", "Post 2", "Publicidad", "Post 3", "Post 4", "Post 5", "Publicidad", "Post 6", "Post 7",
                "Post 8", "Publicidad", "Post 9", "Post 10", "Post 11", "Publicidad", "Post 12"), filas(posts, ItemsBloguerosDetalle::getTitulo));

        // Position 4 is past Post 0, 1, 2 and the first ad, so it opens Post 3.
        posts.performItemClick(null, 4, 4);
        BloguerosDetalleCompleto post = AppHost.next(BloguerosDetalleCompleto.class);
        assertEquals("Luis Gómez", titulo(post));
        assertEquals("Post 3", ((TextView) post.findViewById(R.id.txtTitulo)).getText().toString());
        assertEquals("13/12/2026 Por: Autor 3", ((TextView) post.findViewById(R.id.txtFechaAutor)).getText().toString());
        assertEquals("Texto 3", ((TextView) post.findViewById(R.id.txtTexto)).getText().toString());

        feed("tareas/app/archivosjson/blog_post_15.json", posts("Nuevo", 3));
        tirar(BloguerosDetalle.mPullRefreshScrollView);
        // With 3 posts the ad still follows the third post and ends the list.
        assertEquals(List.of("Nuevo 0", "Nuevo 1", "Nuevo 2", "Publicidad"), filas(detalle.findViewById(R.id.lista), ItemsBloguerosDetalle::getTitulo));

        // A single post gets the room of one row, 75.5 dp, no less.
        feed("tareas/app/archivosjson/blog_post_15.json", posts("Solo", 1));
        tirar(BloguerosDetalle.mPullRefreshScrollView);
        ListView solo = detalle.findViewById(R.id.lista);
        // One post is fewer than three, so no ad row is added.
        assertEquals(List.of("Solo 0"), filas(solo, ItemsBloguerosDetalle::getTitulo));
        // Lets the layout pass run so the list has its measured height.
        AppHost.idle();
        // The cast truncates: at density 2 this is 151 pixels.
        assertEquals((int) (SplashScreen.density * 75.5), solo.getHeight());
    }

    @Test
    public void aboutOffersTheSocialAddresses() {
        MainActivity main = abrir();
        elegir(main, 14);
        acercade acerca = pantalla(acercade.class);

        // The same addresses as the streaming-url.json feed served in AppTest, in the order of the
        // About rows.
        String[] direcciones = {"https://tw.example/radio", "https://fb.example/radio", "https://ig.example/radio", "https://yt.example/radio"};
        int[] filas = {R.id.layout1, R.id.layout2, R.id.layout3, R.id.layout4};
        for (int i = 0; i < filas.length; i++) {
            acerca.getView().findViewById(filas[i]).performClick();
            // Each click starts one intent, and getNextStartedActivity takes them out in that
            // order.
            Intent abrir = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, abrir.getAction());
            assertEquals(direcciones[i], abrir.getDataString());
        }
    }
}
