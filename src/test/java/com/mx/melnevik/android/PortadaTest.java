/*
 * Tests the cover screen Portada and JsonDownload.datosPortada. The first four stories feed a
 * carousel that advances by itself and wraps around. The rest fill the list, with "Publicidad"
 * rows: tapping an ad row opens nothing, and tapping a story or a carousel page opens
 * NotaCompleta. A pull refresh reloads both parts from the feed. Without the feed file a toast is
 * shown and the carousel gets no adapter. Two short cases call datosPortada directly and read
 * SplashScreen's static lists: a feed too short for every ad, and a story with no author.
 */
package com.mx.melnevik.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.mx.melnevik.android.Adaptadores.Items.ItemsNotas;
import com.mx.melnevik.android.Funciones.JsonDownload;
import com.mx.melnevik.android.Vistas.MainActivity;
import com.mx.melnevik.android.Vistas.NotaCompleta;
import com.mx.melnevik.android.Vistas.Portada;
import com.mx.melnevik.android.Vistas.SplashScreen;

import host.AppHost;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class PortadaTest extends AppTest {

    @Test
    public void carouselListStoriesAndRefresh() throws Exception {
        MainActivity main = abrir();
        ListView lista = main.findViewById(R.id.lista);

        // The default cover has Portada 0 to 3 in the carousel and Portada 4 to 13 in the list.
        assertEquals(4, Portada.pager.getAdapter().getCount());
        // Each page is checked and then the clock is advanced 6100 ms; the fourth advance lands
        // back on 0, so a page change falls within each step and the carousel wraps after the last
        // page.
        for (int pagina : new int[] {0, 1, 2, 3}) {
            assertEquals(pagina, Portada.pager.getCurrentItem());
            esperar(6100);
        }
        assertEquals(0, Portada.pager.getCurrentItem());

        // Ad rows sit at 0, 4, 8 and 12, one before each group of three stories: 10 stories plus 4
        // ads make 14 rows.
        assertEquals(List.of("Publicidad", "Portada 4", "Portada 5", "Portada 6", "Publicidad", "Portada 7", "Portada 8",
                "Portada 9", "Publicidad", "Portada 10", "Portada 11", "Portada 12", "Publicidad", "Portada 13"), filas(lista, ItemsNotas::getTitulo));

        // Row 0 is an ad, so tapping it must start no activity.
        lista.performItemClick(null, 0, 0);
        AppHost.idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

        // Row 2 is Portada 5.
        lista.performItemClick(null, 2, 2);
        NotaCompleta nota = AppHost.next(NotaCompleta.class);
        assertEquals("Portada 5", ((TextView) nota.findViewById(R.id.txtTitulo)).getText().toString());

        for (int i = 0; i < Portada.pager.getChildCount(); i++) {
            View pagina = Portada.pager.getChildAt(i);
            if (((TextView) pagina.findViewById(R.id.textView)).getText().toString().equals("Portada 0")) {
                pagina.findViewById(R.id.imagenView).performClick();
            }
        }
        nota = AppHost.next(NotaCompleta.class);
        assertEquals("Portada 0", ((TextView) nota.findViewById(R.id.txtTitulo)).getText().toString());

        // Fourteen fresh stories, so after the pull the same split holds: 4 in the carousel and 14
        // list rows, with Nueva 0 first in the carousel data.
        feed("tareas/app/json/portada.json", notas("Nueva", 14));
        tirar(Portada.mPullRefreshScrollView);
        lista = main.findViewById(R.id.lista);
        assertEquals(14, lista.getAdapter().getCount());
        assertEquals("Nueva 13", filas(lista, ItemsNotas::getTitulo).get(13));
        assertEquals("Nueva 0", SplashScreen.resultados_noticias_portada.get(0).getTitulo());
        assertEquals(4, Portada.pager.getAdapter().getCount());
    }

    @Test
    public void noStoriesShowTheMessageAndTheCarouselStaysStill() throws Exception {
        // With the cover feed file gone, opening must show the toast and leave the pager without
        // an adapter.
        Files.delete(carpeta.getRoot().toPath().resolve("tareas/app/json/portada.json"));

        abrir();

        assertEquals("Se está generando la información, por favor refresca en un momento", ShadowToast.getTextOfLatestToast());
        assertNull(Portada.pager.getAdapter());
    }

    @Test
    public void carouselStopsWhenStopped() {
        abrir();
        Portada.pager.stopAutoScroll();
        // Two periods of 6000 ms pass after stopAutoScroll, and the page must not move.
        esperar(2 * 6000);
        assertEquals(0, Portada.pager.getCurrentItem());
    }

    @Test
    public void datosPortadaShortFeedAndMissingKey() throws Exception {
        // Starting from empty lists makes the counts below come from this call alone.
        SplashScreen.resultados_noticias_portada = new ArrayList<>();
        SplashScreen.resultados_noticias = new ArrayList<>();
        feed("tareas/app/json/portada.json", notas("Corta", 9));

        JsonDownload.datosPortada();

        // Nine stories: four on the cover, five in the list, and only the ads that fit.
        assertEquals(4, SplashScreen.resultados_noticias_portada.size());
        List<String> lista = new ArrayList<>();
        for (ItemsNotas nota : SplashScreen.resultados_noticias) {
            lista.add(nota.getTitulo());
        }
        // Stories 4 to 8: an ad, then 4, 5 and 6, an ad, then 7 and 8. The ad at 8 would have no
        // story after it and is not added.
        assertEquals(List.of("Publicidad", "Corta 4", "Corta 5", "Corta 6", "Publicidad", "Corta 7", "Corta 8"), lista);

        SplashScreen.resultados_noticias_portada = new ArrayList<>();
        SplashScreen.resultados_noticias = new ArrayList<>();
        // Removes the author of story 2, so reading stops there and only stories 0 and 1 reach the
        // cover list.
        feed("tareas/app/json/portada.json", notas("Rota", 14).replace("\"autor\":\"Autor 2\",", ""));

        JsonDownload.datosPortada();

        // The story without an author ends the reading: the stories before it stay, no ads.
        assertEquals(2, SplashScreen.resultados_noticias_portada.size());
        assertEquals(0, SplashScreen.resultados_noticias.size());
        // The kept second story still has a non-empty title.
        assertFalse(SplashScreen.resultados_noticias_portada.get(1).getTitulo().isEmpty());
    }
}
