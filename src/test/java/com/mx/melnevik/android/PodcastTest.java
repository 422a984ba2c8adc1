/*
 * Tests the podcast screens. BackgroundPodcast loads the playlists feed into Podcast.lista, and a
 * pull to refresh rereads that feed; a playlist named "Publicidad" becomes a banner row whose ad
 * unit is its link. Choosing a playlist opens PodcastDetalle, which lists its tracks with ad rows
 * mixed in. Tapping a track pauses the radio and opens PodcastDetalleCompleto on the track's page.
 * A separate test covers the push screen: it loads a story page from the notification's id, or
 * goes back to SplashScreen when the id is empty. Every feed is written with feed() before the
 * screen that reads it is opened or refreshed.
 */
package com.mx.melnevik.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.BaseAdView;
import com.mx.melnevik.android.Adaptadores.Items.ItemsPodcast;
import com.mx.melnevik.android.Adaptadores.Items.ItemsPodcastDetalle;
import com.mx.melnevik.android.BackGround.BackgroundPodcast;
import com.mx.melnevik.android.Vistas.MainActivity;
import com.mx.melnevik.android.Vistas.NotificacionPushRecibida;
import com.mx.melnevik.android.Vistas.Podcast;
import com.mx.melnevik.android.Vistas.PodcastDetalle;
import com.mx.melnevik.android.Vistas.PodcastDetalleCompleto;
import com.mx.melnevik.android.Vistas.SplashScreen;

import host.AppHost;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class PodcastTest extends AppTest {

    /**
     * Builds a tracks feed of n entries with feedDe; entry i has title "titulo i", permalink
     * "pista-i" and an artwork URL. The permalink is what the track page URL ends with.
     */
    private static String tracks(String titulo, int n) {
        return feedDe("tracks", n, i -> String.format("{\"title\":\"%1$s %2$d\",\"permalink\":\"pista-%2$d\","
                + "\"artwork_url\":\"http://img.example/t%2$d.png\"}", titulo, i));
    }

    @Test
    public void playlistsTracksAndATrackPage() throws Exception {
        // One playlist, whose link points at entrevistas.json, written next.
        feed("tareas/app/archivosjson/soundcloud_playlist.json", "{\"playlist\":[{\"nombre\":\"Entrevistas\","
                + "\"link\":\"http://api.podcast.example/entrevistas.json\",\"tag\":\"ent\"}]}");
        feed("entrevistas.json", tracks("Pista", 18));
        MainActivity main = abrir();

        // What MainActivity.Podcast() does.
        new BackgroundPodcast(main, 1).execute();
        pantalla(Podcast.class);
        assertEquals(List.of("Entrevistas"), filas(Podcast.lista, ItemsPodcast::getNombre));
        // Three playlists now, but Podcast.lista shows them only after the pull below.
        feed("tareas/app/archivosjson/soundcloud_playlist.json", "{\"playlist\":[{\"nombre\":\"Entrevistas\","
                + "\"link\":\"http://api.podcast.example/entrevistas.json\",\"tag\":\"ent\"},{\"nombre\":\"Deportes\",\"link\":\"x\",\"tag\":\"d\"},"
                + "{\"nombre\":\"Publicidad\",\"link\":\"/6499/podcast\",\"tag\":\"p\"}]}");
        tirar(Podcast.mPullRefreshListView);
        assertEquals(List.of("Entrevistas", "Deportes", "Publicidad"), filas(Podcast.lista, ItemsPodcast::getNombre));
        // The banner row asks for the ad unit that the playlist gives, and keeps one banner when drawn again.
        int banner = Podcast.lista.getHeaderViewsCount() + 2;
        ViewGroup fila = (ViewGroup) Podcast.lista.getAdapter().getView(banner, null, Podcast.lista);
        assertEquals("/6499/podcast", ((BaseAdView) fila.getChildAt(0)).getAdUnitId());
        // Passing the row back as convertView must not stack a second banner in it.
        assertEquals(1, ((ViewGroup) Podcast.lista.getAdapter().getView(banner, fila, Podcast.lista)).getChildCount());

        // The first row after the headers is "Entrevistas".
        Podcast.lista.performItemClick(null, Podcast.lista.getHeaderViewsCount(), 0);
        PodcastDetalle detalle = AppHost.next(PodcastDetalle.class);
        ListView pistas = detalle.findViewById(R.id.lista);
        List<String> esperadas = new ArrayList<>();
        for (int i = 0; i < 18; i++) {
            esperadas.add("Pista " + i);
        }
        // Inserted in order into the 18 tracks: after the insert at 5 come Pista 5 to Pista 8,
        // then an ad at 10, and so on. So an ad comes after the first five tracks and then after
        // every four, giving 22 rows.
        for (int anuncio : new int[] {5, 10, 15, 20}) {
            esperadas.add(anuncio, "Publicidad");
        }
        assertEquals(esperadas, filas(pistas, ItemsPodcastDetalle::getNombre));

        PodcastDetalle.buttonPlayPause.performClick();
        AppHost.idle();
        assertTrue(SplashScreen.mediaPlayer.isPlaying());
        // Row 6 is Pista 5, with Pista 0 to Pista 4 at rows 0 to 4 and an ad at 5, hence the URL
        // ending in "pista-5".
        pistas.performItemClick(null, 6, 6);
        assertFalse(SplashScreen.mediaPlayer.isPlaying());
        assertTrue(muestra(Podcast.buttonPlayPause, R.drawable.ic_av_play));
        PodcastDetalleCompleto pagina = AppHost.next(PodcastDetalleCompleto.class);
        assertEquals("http://m.soundcloud.com/estacion-ejemplo/pista-5", shadowOf((WebView) pagina.findViewById(R.id.webView)).getLastLoadedUrl());
        // The track page is titled with the playlist name.
        assertEquals("Entrevistas", ((TextView) pagina.getSupportActionBar().getCustomView().findViewById(R.id.titulo_actionbar)).getText().toString());

        feed("entrevistas.json", tracks("Nueva", 6));
        tirar(PodcastDetalle.mPullRefreshScrollView);
        // Six tracks fit only the ad at 5; the one at 10 is left out.
        assertEquals(List.of("Nueva 0", "Nueva 1", "Nueva 2", "Nueva 3", "Nueva 4", "Publicidad", "Nueva 5"), filas(detalle.findViewById(R.id.lista), ItemsPodcastDetalle::getNombre));

        // A single track has room for its whole row.
        feed("entrevistas.json", tracks("Sola", 1));
        tirar(PodcastDetalle.mPullRefreshScrollView);
        assertEquals(List.of("Sola 0"), filas(detalle.findViewById(R.id.lista), ItemsPodcastDetalle::getNombre));
        ListView sola = detalle.findViewById(R.id.lista);
        AppHost.idle();
        // After idle lays the list out, the one row must end within the list's height.
        assertTrue(sola.getChildAt(0).getBottom() <= sola.getHeight());
    }

    @Test
    public void pushNoteShowsItsPageOrGoesBackToTheStart() {
        // The "com.parse.Data" extra carries JSON whose idnota is put into the story page URL.
        Intent nota = new Intent(RuntimeEnvironment.getApplication(), NotificacionPushRecibida.class)
                .putExtra("com.parse.Data", "{\"idnota\":\"4521\"}");
        NotificacionPushRecibida push = Robolectric.buildActivity(NotificacionPushRecibida.class, nota).setup().get();
        assertEquals("http://www.news.example/nota.cfm?id=4521", shadowOf((WebView) push.findViewById(R.id.webView)).getLastLoadedUrl());
        assertEquals(push.getString(R.string.app_name),
                ((TextView) push.getSupportActionBar().getCustomView().findViewById(R.id.titulo_actionbar)).getText().toString());

        // The same intent with an empty idnota: the screen finishes and starts SplashScreen
        // instead.
        nota.putExtra("com.parse.Data", "{\"idnota\":\"\"}");
        push = Robolectric.buildActivity(NotificacionPushRecibida.class, nota).setup().get();
        assertTrue(push.isFinishing());
        Intent inicio = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SplashScreen.class.getName(), inicio.getComponent().getClassName());
    }
}
