/*
 * Robolectric tests of the app's start: SplashScreen loads the stream, social links, news,
 * schedule and weather into its static fields and then starts MainActivity. Each test starts the
 * app and reads those fields afterwards. Two tests first remove one input, the streaming settings
 * file or the device location. The last test calls jSONFunciones.jSONRead directly against the
 * feed server. The folder, server, STREAM, feed and abrir are inherited from the AppTest base
 * class.
 */
package com.mx.melnevik.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.LocationManager;

import com.mx.melnevik.android.Funciones.jSONFunciones;
import com.mx.melnevik.android.Vistas.MainActivity;
import com.mx.melnevik.android.Vistas.SplashScreen;

import host.AppHost;

import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class StartTest extends AppTest {

    @Test
    public void splashScreenLoadsEverythingAndOpensMainActivity() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // AppHost.next waits until the app starts an activity and throws if it is anything but
        // MainActivity, so this checks the hand-over before the splash is expected to be
        // finishing.
        AppHost.next(MainActivity.class);
        assertTrue(splash.isFinishing());

        assertEquals(STREAM, SplashScreen.url_radio);
        assertEquals("https://ig.example/radio", SplashScreen.URL_INSTAGRAM);
        assertEquals(4, SplashScreen.resultados_noticias_portada.size());
        assertEquals(10 + 4, SplashScreen.resultados_noticias.size());
        assertEquals(3, SplashScreen.resultados_programacion.size());
        assertEquals("Todo el día", SplashScreen.programa_actual);
        assertTrue(SplashScreen.url_clima, SplashScreen.url_clima.startsWith("http://api.openweathermap.org/data/2.5/weather?"));
        // The coordinates are the ones AppHost.device gives the device, 19.18 and -96.14, so the
        // weather address is built from the last known GPS location.
        assertTrue(SplashScreen.url_clima, SplashScreen.url_clima.contains("units=metric") && SplashScreen.url_clima.contains("&lat=19.18&lon=-96.14"));
        assertEquals("Veracruz", SplashScreen.nombre_clima);
        // The weather address is plain http, so when AppHost.feeds has set the proxy properties
        // the request reaches the local feed server, and these values come from the served files.
        assertEquals("21.5°", SplashScreen.grados_clima);
        assertEquals("http://openweathermap.org/img/w/01d.png", SplashScreen.url_imagen_clima);
    }

    @Test
    public void missingStreamingSettingsKeepTheDefaults() throws Exception {
        // These are static fields and keep their values between launches, so they are saved before
        // the restart to show that a missing settings file leaves them as they were.
        String twitter = SplashScreen.URL_TWITTER;
        String radio = SplashScreen.url_radio;
        // FeedServer answers 404 for a file that does not exist, so the splash sees the streaming
        // settings as unavailable.
        Files.delete(carpeta.getRoot().toPath().resolve("tareas/app/json/streaming-url.json"));

        abrir();

        assertEquals(twitter, SplashScreen.URL_TWITTER);
        assertEquals(radio, SplashScreen.url_radio);
        // The rest of the start still runs: the carousel still gets its four entries.
        assertEquals(4, SplashScreen.resultados_noticias_portada.size());
    }

    @Test
    public void withoutALocationTheWeatherStaysEmpty() {
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, null);
        // url_clima is cleared first so that a null after the start shows no weather address was
        // built, and the city is saved to show it is not overwritten.
        SplashScreen.url_clima = null;
        String ciudad = SplashScreen.nombre_clima;

        abrir();

        assertNull(SplashScreen.url_clima);
        assertEquals(ciudad, SplashScreen.nombre_clima);
    }

    @Test
    public void jsonReadGivesTheBodyOrNull() throws Exception {
        // The body has accented letters, so the equality below checks the text decoding as well as
        // the content.
        feed("texto.json", "{\"título\":\"añoñ\"}");
        jSONFunciones lector = new jSONFunciones();

        // FeedServer matches by path only and ignores the query, so ?x=1 still finds texto.json.
        assertEquals("{\"título\":\"añoñ\"}", lector.jSONRead(server.url("/texto.json?x=1"), 1));
        assertNull(lector.jSONRead(server.url("/no-existe.json"), 1));
        assertNull(lector.jSONRead(null, 1));
        // Normally nothing listens on loopback port 1, so the connection fails and null is
        // expected.
        assertNull(lector.jSONRead("http://127.0.0.1:1/cerrado.json", 1));
    }
}
