package com.mx.melnevik.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.mx.melnevik.android.Vistas.MainActivity;
import com.mx.melnevik.android.Vistas.NotaCompleta;
import com.mx.melnevik.android.Vistas.Portada;
import com.mx.melnevik.android.Vistas.SplashScreen;

import feedserver.FeedServer;
import host.AppHost;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.function.IntFunction;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Each test serves its own feeds from a fresh folder, on a device with a location. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static final String STREAM = "http://radio.example/stream";

    @Rule
    public TemporaryFolder carpeta = new TemporaryFolder();

    protected FeedServer server;

    @Before
    public void servir() throws Exception {
        feed("tareas/app/json/streaming-url.json", "{\"streaming\":[{\"url\":\"" + STREAM + "\",\"twitter\":\"https://tw.example/radio\","
                + "\"facebook\":\"https://fb.example/radio\",\"instagram\":\"https://ig.example/radio\",\"youtube\":\"https://yt.example/radio\"}]}");
        feed("tareas/app/json/portada.json", notas("Portada", 14));
        feed("tareas/app/json/programacion.json", "{\"programas\":[" + programa("0:00", "0:00", "Todo el día", "Semana") + ","
                + programa("0:00", "0:00", "Todo el día", "Sábados") + "," + programa("0:00", "0:00", "Todo el día", "Domingos") + "]}");
        feed("data/2.5/weather", "{\"name\":\"Veracruz\",\"main\":{\"temp\":21.45},\"weather\":[{\"icon\":\"01d\"}]}");
        Files.createDirectories(carpeta.getRoot().toPath().resolve("img/w"));
        Files.copy(Paths.get("stubs/feeds/img/w/01d.png"), carpeta.getRoot().toPath().resolve("img/w/01d.png"));
        server = AppHost.feeds(carpeta.getRoot().toPath());
        AppHost.device();
        AppHost.stream(STREAM);
        // A new process: the app's static state starts empty.
        MainActivity.cambio_color = 0;
        SplashScreen.mediaPlayer = null;
        NotaCompleta.mediaPlayer = null;
    }

    @After
    public void cerrar() {
        server.close();
        if (SplashScreen.mediaPlayer != null) {
            SplashScreen.mediaPlayer.release();
        }
    }

    protected void feed(String path, String body) throws Exception {
        Path file = carpeta.getRoot().toPath().resolve(path);
        Files.createDirectories(file.getParent());
        Files.write(file, body.getBytes(StandardCharsets.UTF_8));
    }

    /** A feed {"clave":[…]} of n entries, entry i written by entrada. */
    protected static String feedDe(String clave, int n, IntFunction<String> entrada) {
        StringBuilder json = new StringBuilder("{\"" + clave + "\":[");
        for (int i = 0; i < n; i++) {
            json.append(i == 0 ? "" : ",").append(entrada.apply(i));
        }
        return json.append("]}").toString();
    }

    /** A news feed of n stories titled "<titulo> 0" … ; story 1 has audio. */
    protected static String notas(String titulo, int n) {
        return feedDe("noticias", n, i -> String.format("{\"urlnota\":\"https://news.example/%1$s/%2$d\",\"titulo\":\"%1$s %2$d\","
                + "\"autor\":\"Autor %2$d\",\"texto\":\"Texto %2$d\",\"foto\":\"http://img.example/foto%2$d.png\",\"fotomini\":\"http://img.example/mini%2$d.png\","
                + "\"seccion\":\"%1$s\",\"fecha\":\"17/12/2026\",\"hora\":\"10:%2$02d\",\"urlaudio\":\"%3$s\",\"tag\":\"t%2$d\",\"id\":\"%2$d\"}",
                titulo, i, i == 1 ? "http://audio.example/nota1.mp3" : " "));
    }

    protected static String programa(String inicio, String fin, String nombre, String dia) {
        return "{\"HoraInicio\":\"" + inicio + "\",\"HoraFinal\":\"" + fin + "\",\"Nombre\":\"" + nombre + "\",\"Dia\":\"" + dia + "\"}";
    }

    /** Starts the app at SplashScreen and waits for the front page. */
    protected MainActivity abrir() {
        MainActivity main = AppHost.start();
        pantalla(Portada.class);
        return main;
    }

    /** Lets time pass on the main looper (animations, delayed posts). */
    protected static void esperar(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Lets the drawer slide: the frames that draw it drive its animation. */
    protected static void deslizar(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 60; i++) {
            esperar(16);
            decor.draw(canvas);
        }
    }

    /** Pulls a list down with a finger until it refreshes, and waits for the refresh to end. */
    protected static void tirar(PullToRefreshBase<?> vista) {
        long t = SystemClock.uptimeMillis();
        vista.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 30; y <= 1000; y += 20) {
            vista.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        vista.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 100, 1000, 0));
        assertTrue("refreshing", vista.isRefreshing());
        AppHost.idleUntil(() -> !vista.isRefreshing());
    }

    /** The rows of a list, headers left out, each named by nombre. */
    @SuppressWarnings("unchecked")
    protected static <T> List<String> filas(ListView lista, Function<T, String> nombre) {
        List<String> filas = new ArrayList<>();
        for (int i = 0; i < lista.getAdapter().getCount(); i++) {
            if (lista.getAdapter().getItem(i) != null) {
                filas.add(nombre.apply((T) lista.getAdapter().getItem(i)));
            }
        }
        return filas;
    }

    /**
     * Draws the ad row at anuncio into a recycled story row, then into itself, and the story row
     * at fila into the ad row: the ad row keeps one banner and the story row shows its title.
     */
    protected static void reciclar(ListView lista, int anuncio, int fila, String titulo) {
        ListAdapter filas = lista.getAdapter();
        View banner = filas.getView(anuncio, filas.getView(fila, null, lista), lista);
        assertEquals(1, ((ViewGroup) filas.getView(anuncio, banner, lista)).getChildCount());
        assertEquals(titulo, ((TextView) filas.getView(fila, banner, lista).findViewById(R.id.txtTitulo)).getText().toString());
    }

    /** Whether the view shows this drawable resource. */
    protected static boolean muestra(ImageView vista, int drawable) {
        return vista.getDrawable().getConstantState().equals(vista.getContext().getDrawable(drawable).getConstantState());
    }

    /** Chooses a drawer entry. */
    protected static void elegir(MainActivity main, int posicion) {
        ((ListView) main.findViewById(R.id.left_drawer)).performItemClick(null, posicion, posicion);
        AppHost.idle();
    }

    /** Waits until MainActivity shows a screen of this type. */
    @SuppressWarnings("unchecked")
    protected static <F extends Fragment> F pantalla(Class<F> tipo) {
        AppHost.idleUntil(() -> tipo.isInstance(MainActivity.mostrar_fragment) && MainActivity.mostrar_fragment.isResumed());
        return (F) MainActivity.mostrar_fragment;
    }
}
