/*
 * The README's start command (the host's part, not a test): serves a folder of feeds (the sample in
 * stubs/feeds, or -Dfeeds=<folder>), launches SplashScreen under Robolectric, waits until
 * MainActivity shows Portada and prints what the screen shows.
 *
 *   mvn -q test -Dtest=StartApp [-Dfeeds=<folder>]
 */
package host;

import android.widget.ListAdapter;
import android.widget.ListView;

import com.mx.melnevik.android.Adaptadores.Items.ItemsNotas;
import com.mx.melnevik.android.R;
import com.mx.melnevik.android.Vistas.MainActivity;
import com.mx.melnevik.android.Vistas.Portada;
import com.mx.melnevik.android.Vistas.SplashScreen;

import feedserver.FeedServer;

import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Runs under the Robolectric runner only so that AppHost can build activities; it prints the
 * screen and asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The feed folder comes from -Dfeeds, stubs/feeds by default, relative to the working
        // directory. Closing the server in try-with-resources stops it and its threads.
        try (FeedServer server = AppHost.feeds(Paths.get(System.getProperty("feeds", "stubs/feeds")))) {
            // The location is set before the start so that the splash can build the weather
            // address.
            AppHost.device();
            MainActivity main = AppHost.start();
            // This is registered after the start because the splash may replace url_radio from the
            // streaming settings. Robolectric's media player only plays sources registered with
            // it.
            AppHost.stream(SplashScreen.url_radio);
            // Waits until Portada is current and resumed, so the views read below exist. AppHost
            // gives up with an AssertionError after 20 seconds.
            AppHost.idleUntil(() -> MainActivity.mostrar_fragment instanceof Portada
                    && MainActivity.mostrar_fragment.isResumed());

            StringBuilder screen = new StringBuilder("\n== MainActivity: Portada ==\nDrawer:");
            ListAdapter drawer = ((ListView) main.findViewById(R.id.left_drawer)).getAdapter();
            for (int i = 0; i < drawer.getCount(); i++) {
                // Drawer items are joined with " | ", giving e.g. "Drawer: A | B".
                screen.append(i == 0 ? " " : " | ").append(drawer.getItem(i));
            }
            screen.append("\nCarousel:");
            for (ItemsNotas nota : SplashScreen.resultados_noticias_portada) {
                screen.append("\n  * ").append(nota.getTitulo());
            }
            screen.append("\nList:");
            ListAdapter lista = ((ListView) main.findViewById(R.id.lista)).getAdapter();
            // The list may have no adapter yet; the null check simply ends the loop.
            for (int i = 0; lista != null && i < lista.getCount(); i++) {
                ItemsNotas nota = (ItemsNotas) lista.getItem(i);
                // Rows titled "Publicidad" are ad rows and show their text, e.g. "1. [ad row x]";
                // other rows print "section: title".
                screen.append("\n  ").append(i + 1).append(". ").append(nota.getTitulo().equals("Publicidad")
                        ? "[ad row " + nota.getTexto() + "]" : nota.getSeccion() + ": " + nota.getTitulo());
            }
            // These are static views of Portada, filled once the fragment is resumed.
            screen.append("\nRadio bar: ").append(Portada.texto_programacion.getText())
                    .append("\nWeather: ").append(Portada.ciudad.getText()).append(' ').append(Portada.grados.getText())
                    .append(" (icon ").append(SplashScreen.url_imagen_clima).append(")\n");
            System.out.println(screen);
        }
    }
}
