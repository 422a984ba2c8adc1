/*
 * Robolectric test of the TV section. It serves a video feed and picks drawer entry 12. It then
 * checks the black bar, the "TV" title and the rows with their ad entries, opens one video in
 * VideoCompleto and refreshes the list with a new feed. Finally it goes to Portada and back.
 * videos builds the feed text and colorDeLaBarra reads the bar colour; the other helpers are
 * inherited from AppTest.
 */
package com.mx.melnevik.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.mx.melnevik.android.Adaptadores.Items.ItemsVideos;
import com.mx.melnevik.android.Vistas.MainActivity;
import com.mx.melnevik.android.Vistas.Portada;
import com.mx.melnevik.android.Vistas.VideoCompleto;
import com.mx.melnevik.android.Vistas.XeuTv;

import host.AppHost;

import java.util.List;

import org.junit.Test;

public class XeuTvTest extends AppTest {

    private static String videos(String titulo, int n) {
        // %1$s is the title and %2$d the item number, so videos("Video", 6) gives titles like
        // "Video 2" and an address ending in "v2 " with a trailing space, which the WebView check
        // below expects to be gone.
        return feedDe("videos", n, i -> String.format("{\"titulo\":\"%1$s %2$d\",\"urlvideo\":\"https://www.youtube.com/embed/v%2$d \","
                + "\"comentario\":\"Comentario %2$d\",\"icono\":\"http://img.example/v%2$d.png\",\"tag\":\"tv%2$d\"}", titulo, i));
    }

    private static int colorDeLaBarra() {
        // The bar is the parent view of the title text, and its background must be a
        // ColorDrawable, otherwise the cast throws.
        return ((ColorDrawable) ((View) MainActivity.mTitleTextView.getParent()).getBackground()).getColor();
    }

    @Test
    public void videosUnderTheBlackBarOpenAndRefresh() throws Exception {
        feed("tareas/app/json/videos.json", videos("Video", 6));
        MainActivity main = abrir();

        elegir(main, 12);
        pantalla(XeuTv.class);
        assertEquals(0xFF000000, colorDeLaBarra());
        assertEquals("TV", MainActivity.mTitleTextView.getText().toString());
        assertEquals(1, XeuTv.pager.getAdapter().getCount());
        // Six items are served, but the list shows five videos with ad rows at positions 0 and 4.
        assertEquals(List.of("Publicidad", "Video 1", "Video 2", "Video 3", "Publicidad", "Video 4", "Video 5"), filas(main.findViewById(R.id.lista), ItemsVideos::getTitulo));
        reciclar(main.findViewById(R.id.lista), 0, 2, "Video 2");

        ((ListView) main.findViewById(R.id.lista)).performItemClick(null, 2, 2);
        // AppHost.next fails if the activity started by the click is not VideoCompleto.
        VideoCompleto video = AppHost.next(VideoCompleto.class);
        assertEquals("Video 2", ((TextView) video.findViewById(R.id.txtVideoTitulo)).getText().toString());
        assertEquals("Comentario 2", ((TextView) video.findViewById(R.id.txtVideoComentarios)).getText().toString());
        assertEquals("https://www.youtube.com/embed/v2", shadowOf((WebView) video.findViewById(R.id.youtube_view)).getLastLoadedUrl());

        // New titles are served under the same path, so the list below can only show them if the
        // pull re-fetches the feed.
        feed("tareas/app/json/videos.json", videos("Nuevo", 6));
        tirar(XeuTv.mPullRefreshScrollView);
        assertEquals(List.of("Publicidad", "Nuevo 1", "Nuevo 2", "Nuevo 3", "Publicidad", "Nuevo 4", "Nuevo 5"), filas(main.findViewById(R.id.lista), ItemsVideos::getTitulo));

        elegir(main, 0);
        pantalla(Portada.class);
        // Back on Portada, the bar returns to the app's blue.
        assertEquals(main.getColor(R.color.fondo_actionbar_azul), colorDeLaBarra());

        // Loaded already: the black bar at once.
        elegir(main, 12);
        pantalla(XeuTv.class);
        assertEquals(0xFF000000, colorDeLaBarra());
    }
}
