/*
 * Tests the section screens (SeccionesComunes) chosen from the drawer. A first visit shows a
 * ProgressDialog while loading, then a one-story carousel and a list with ad rows. Going to
 * another section and back reuses the loaded lists, with no new dialog, even if the feed changed.
 * A pull refresh reads the current section's feed again and leaves the other section's lists in
 * SplashScreen alone. A short section gets only the ads that fit.
 */
package com.mx.melnevik.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.widget.ListView;

import com.mx.melnevik.android.Adaptadores.Items.ItemsNotas;
import com.mx.melnevik.android.Vistas.MainActivity;
import com.mx.melnevik.android.Vistas.SeccionesComunes;
import com.mx.melnevik.android.Vistas.SplashScreen;

import host.AppHost;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class SeccionesTest extends AppTest {

    @Test
    public void sectionsLoadOnceAndRefreshAlone() throws Exception {
        // Eleven stories per section: 1 for the carousel and 10 in the list, plus 4 ads, make 14
        // rows.
        feed("tareas/app/json/veracruz.json", notas("Veracruz", 11));
        feed("tareas/app/json/estado.json", notas("Estado", 11));
        MainActivity main = abrir();

        elegir(main, 1);
        Dialog cargando = ShadowDialog.getLatestDialog();
        assertTrue(cargando instanceof ProgressDialog);
        pantalla(SeccionesComunes.class);
        // The loading dialog is closed by the time the section screen shows.
        assertFalse(cargando.isShowing());
        assertEquals("Veracruz", MainActivity.mTitleTextView.getText().toString());
        assertEquals("Veracruz 0", SeccionesComunes.resultados_seccioncomun_portada.get(0).getTitulo());
        assertEquals(1, SeccionesComunes.pager.getAdapter().getCount());
        assertEquals(List.of("Publicidad", "Veracruz 1", "Veracruz 2", "Veracruz 3", "Publicidad", "Veracruz 4", "Veracruz 5",
                "Veracruz 6", "Publicidad", "Veracruz 7", "Veracruz 8", "Veracruz 9", "Publicidad", "Veracruz 10"), filas(main.findViewById(R.id.lista), ItemsNotas::getTitulo));

        elegir(main, 3);
        SeccionesComunes estado = pantalla(SeccionesComunes.class);
        esperarLista(main, "Estado 1");
        Dialog ultimo = ShadowDialog.getLatestDialog();
        // Estado's first visit opens its own loading dialog.
        assertTrue(ultimo != cargando);

        // Back to Veracruz: the loaded lists, no download.
        feed("tareas/app/json/veracruz.json", notas("Cambiada", 11));
        elegir(main, 1);
        esperarLista(main, "Veracruz 1");
        assertSame(ultimo, ShadowDialog.getLatestDialog());

        // Only the pull rereads the Veracruz feed; Estado keeps its 14 rows and its fragment stays
        // not resumed.
        tirar(SeccionesComunes.mPullRefreshScrollView);
        assertEquals("Cambiada 1", filas(main.findViewById(R.id.lista), ItemsNotas::getTitulo).get(1));
        assertEquals("Cambiada 0", SplashScreen.resultados_veracruz_portada.get(0).getTitulo());
        assertEquals("Estado 1", SplashScreen.resultados_estado.get(1).getTitulo());
        assertEquals(14, SplashScreen.resultados_estado.size());
        assertFalse(estado.isResumed());
    }

    @Test
    public void aShortSectionShowsItsStoriesWithTheAdsThatFit() throws Exception {
        feed("tareas/app/json/veracruz.json", notas("Veracruz", 3));
        MainActivity main = abrir();
        elegir(main, 1);
        pantalla(SeccionesComunes.class);
        ListView lista = main.findViewById(R.id.lista);
        // Three stories: 1 in the carousel and 2 in the list, with one ad before them.
        assertEquals(List.of("Publicidad", "Veracruz 1", "Veracruz 2"), filas(lista, ItemsNotas::getTitulo));

        reciclar(lista, 0, 2, "Veracruz 2");
    }

    private static void esperarLista(MainActivity main, String segunda) {
        // Idles until the current fragment is resumed and row 1 of the list has the given title.
        AppHost.idleUntil(() -> MainActivity.mostrar_fragment.isResumed() && filas(main.findViewById(R.id.lista), ItemsNotas::getTitulo).get(1).equals(segunda));
    }
}
