/*
 * Tests the story screen NotaCompleta, opened by tapping a page of the cover carousel. It checks
 * the story's text fields and three ad slots, and the handoff between the story's own player
 * (NotaCompleta.mediaPlayer) and the radio player SplashScreen.mediaPlayer, with the icons of both
 * screens kept in step. The story player must be released on back and on recreate, and a
 * NotaCompleta started without a story must finish and start MainActivity. The full-screen image
 * must zoom on a pinch, stop a drag at its left edge and close on a fling. Time is advanced with
 * esperar and read from SystemClock.uptimeMillis, so the event times below are relative to that
 * clock.
 */
package com.mx.melnevik.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Matrix;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mx.melnevik.android.Funciones.TouchImageView;
import com.mx.melnevik.android.Vistas.ImagenFullScreen;
import com.mx.melnevik.android.Vistas.MainActivity;
import com.mx.melnevik.android.Vistas.NotaCompleta;
import com.mx.melnevik.android.Vistas.Portada;
import com.mx.melnevik.android.Vistas.SplashScreen;

import host.AppHost;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

public class NotaCompletaTest extends AppTest {

    /** Taps the carousel page of a story. */
    private static NotaCompleta abrirDelCarrusel(String titulo) {
        // Only pages the pager has laid out as children are searched, and every page whose title
        // matches gets its image tapped; AppHost.next then hands back the NotaCompleta that the
        // tap started.
        for (int i = 0; i < Portada.pager.getChildCount(); i++) {
            View pagina = Portada.pager.getChildAt(i);
            if (((TextView) pagina.findViewById(R.id.textView)).getText().toString().equals(titulo)) {
                pagina.findViewById(R.id.imagenView).performClick();
            }
        }
        return AppHost.next(NotaCompleta.class);
    }

    /**
     * Reads the text of a TextView in the story by id; the id must name a TextView or the cast
     * fails.
     */
    private static String texto(NotaCompleta nota, int id) {
        return ((TextView) nota.findViewById(id)).getText().toString();
    }

    @Test
    public void storyWithAudioPausesTheRadioAndClosesReleasingIt() {
        // The story's audio takes two seconds to prepare.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://audio.example/nota1.mp3"), new ShadowMediaPlayer.MediaInfo(600000, 2000));
        abrir();
        NotaCompleta nota = abrirDelCarrusel("Portada 1");

        // The bar shows the section the story came from, "Portada", not the story's own title.
        assertEquals("Portada", ((TextView) nota.getSupportActionBar().getCustomView().findViewById(R.id.titulo_actionbar)).getText().toString());
        assertEquals("Portada 1", texto(nota, R.id.txtTitulo));
        // Date and author share one field, with "Por: " placed before the author.
        assertEquals("17/12/2026 10:01 Por: Autor 1", texto(nota, R.id.txtFechaAutor));
        assertEquals("Texto 1", texto(nota, R.id.txtTexto));
        // Each of the three ad containers must hold exactly one child, one banner per slot.
        for (int banner : new int[] {R.id.contenido_publicidad, R.id.contenido_publicidad1, R.id.contenido_publicidad2}) {
            assertEquals(1, ((ViewGroup) nota.findViewById(banner)).getChildCount());
        }

        // This is the radio button of the story screen; AppHost.idle runs the pending main-looper
        // work before the radio is checked.
        NotaCompleta.buttonPlayPause.performClick();
        AppHost.idle();
        assertTrue(SplashScreen.mediaPlayer.isPlaying());

        // As on a device, a player that has its source refuses another one.
        shadowOf(NotaCompleta.mediaPlayer).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        // The tap does not hold the main thread while the audio prepares; it starts when ready.
        long tocado = SystemClock.uptimeMillis();
        NotaCompleta.buttonPlayPauseNoticia.performClick();
        // An unchanged uptime proves that the click returned without the clock moving, so
        // preparation cannot have run inside the click.
        assertEquals(tocado, SystemClock.uptimeMillis());
        // Right after the tap, still inside the 2000 ms preparation, the story button is disabled.
        assertFalse(NotaCompleta.buttonPlayPauseNoticia.isEnabled());
        // After the 2000 ms preparation the story audio plays and the radio is paused.
        esperar(2000);
        assertTrue(NotaCompleta.mediaPlayer.isPlaying());
        assertFalse(SplashScreen.mediaPlayer.isPlaying());
        // The story button uses ic_pause and ic_play, while both radio buttons, on the story and
        // on Portada, use the ic_av_ set and now show play.
        assertTrue(muestra(NotaCompleta.buttonPlayPauseNoticia, R.drawable.ic_pause));
        assertTrue(muestra(NotaCompleta.buttonPlayPause, R.drawable.ic_av_play));
        assertTrue(muestra(Portada.buttonPlayPause, R.drawable.ic_av_play));

        // A second tap on the prepared story audio pauses it without releasing it.
        NotaCompleta.buttonPlayPauseNoticia.performClick();
        assertFalse(NotaCompleta.mediaPlayer.isPlaying());
        assertTrue(muestra(NotaCompleta.buttonPlayPauseNoticia, R.drawable.ic_play));

        nota.onBackPressed();
        assertTrue(nota.isFinishing());
        // After back the static player field is null, which is how release is observed here.
        assertNull(NotaCompleta.mediaPlayer);
    }

    @Test
    public void noScreenStaysWithoutAStoryAndARebuiltStoryReleasesItsPlayer() {
        // No story extras are given, so setup alone must finish the activity and start
        // MainActivity.
        NotaCompleta sinNota = Robolectric.buildActivity(NotaCompleta.class).setup().get();
        assertTrue(sinNota.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        sinNota.onBackPressed();

        abrir();
        // The intent of the activity started by the carousel tap is reused, so this controller
        // gets the same story extras.
        ActivityController<NotaCompleta> nota = Robolectric.buildActivity(NotaCompleta.class, abrirDelCarrusel("Portada 1").getIntent()).setup();
        MediaPlayer antes = NotaCompleta.mediaPlayer;
        // recreate destroys and rebuilds the activity: the old player's shadow must reach END, and
        // the static field must point at a fresh player in IDLE.
        nota.recreate();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(antes).getState());
        assertEquals(ShadowMediaPlayer.State.IDLE, shadowOf(NotaCompleta.mediaPlayer).getState());
    }

    @Test
    public void storyWithoutAudioAndItsImageFullScreen() throws Exception {
        // Puts a stub PNG in the test folder as foto0.png, the file name that story 0's image URL
        // ends with (see the extra checked below).
        Files.copy(Paths.get("stubs/feeds/fotos/nota.png"), carpeta.getRoot().toPath().resolve("foto0.png"));
        abrir();
        NotaCompleta nota = abrirDelCarrusel("Portada 0");
        // Story 0 has no audio, so its audio container stays empty.
        assertEquals(0, ((ViewGroup) nota.findViewById(R.id.reproducir_audio)).getChildCount());

        nota.findViewById(R.id.txtImagen).performClick();
        ImagenFullScreen imagen = AppHost.next(ImagenFullScreen.class);
        assertEquals("http://img.example/foto0.png", imagen.getIntent().getStringExtra("Imagen"));
        TouchImageView vista = imagen.findViewById(R.id.imageView);
        // Each round advances the clock 250 ms and stops once the view has a drawable, since the
        // image arrives asynchronously.
        AppHost.idleUntil(() -> {
            esperar(250);
            return vista.getDrawable() != null;
        });
        // The fitted scale before any touch; the pinch must raise it past 1.5 times this.
        float ajustada = escala(vista);

        // Pinch: two fingers move apart.
        long t = SystemClock.uptimeMillis();
        // Both fingers go down at t. In the ten moves of 50 ms each, the first finger goes from
        // (110,120) to (10,20) and the second from (210,220) to (310,420). The gap between them
        // grows from about 141 px (100,100) to 500 px (300,400), roughly 3.5 times.
        imagen.dispatchTouchEvent(toque(t, MotionEvent.ACTION_DOWN, 110, 120));
        // The pointer index 1, shifted into the action's index bits, marks the second finger as
        // the one going down or up.
        imagen.dispatchTouchEvent(toque(t, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 110, 120, 210, 220));
        for (int paso = 1; paso <= 10; paso++) {
            imagen.dispatchTouchEvent(toque(t + paso * 50, MotionEvent.ACTION_MOVE, 110 - paso * 10, 120 - paso * 10, 210 + paso * 10, 220 + paso * 20));
        }
        imagen.dispatchTouchEvent(toque(t + 600, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 10, 20, 310, 420));
        imagen.dispatchTouchEvent(toque(t + 700, MotionEvent.ACTION_UP, 10, 20));
        assertTrue(escala(vista) > ajustada * 1.5f);
        assertFalse(imagen.isFinishing());

        // A drag moves the zoomed image, but not past its left edge; held still before lifting.
        t += 2000;
        // The finger moves right from x=20 to x=1020 in steps of 100 px. On a zoomed image resting
        // at its left edge this would push the content right, and the translation must stay
        // clamped at 0.
        imagen.dispatchTouchEvent(toque(t, MotionEvent.ACTION_DOWN, 20, 150));
        for (int paso = 1; paso <= 10; paso++) {
            imagen.dispatchTouchEvent(toque(t + paso * 50, MotionEvent.ACTION_MOVE, 20 + paso * 100, 150));
        }
        // The finger rests at x=1020 from t+500 to t+1000 and lifts there, and the screen must
        // still be open, so this gesture does not count as a fling.
        imagen.dispatchTouchEvent(toque(t + 900, MotionEvent.ACTION_MOVE, 1020, 150));
        imagen.dispatchTouchEvent(toque(t + 1000, MotionEvent.ACTION_UP, 1020, 150));
        float[] valores = new float[9];
        vista.getImageMatrix().getValues(valores);
        // MTRANS_X of 0, within 0.01, means the image's left edge stays on the view's left edge.
        assertEquals(0f, valores[Matrix.MTRANS_X], 0.01f);
        assertFalse(imagen.isFinishing());

        // Fling: a fast swipe across the image, just after the drag's finger lifts.
        t += 1100;
        // 280 px in 30 ms, about 9300 px/s, and the screen finishing shows that a fling closes it.
        imagen.dispatchTouchEvent(toque(t, MotionEvent.ACTION_DOWN, 20, 150));
        imagen.dispatchTouchEvent(toque(t + 10, MotionEvent.ACTION_MOVE, 120, 150));
        imagen.dispatchTouchEvent(toque(t + 20, MotionEvent.ACTION_MOVE, 220, 150));
        imagen.dispatchTouchEvent(toque(t + 30, MotionEvent.ACTION_UP, 300, 150));
        assertTrue(imagen.isFinishing());
    }

    /**
     * Only MSCALE_X is read, which is the horizontal scale of the image matrix.
     */
    private static float escala(TouchImageView vista) {
        float[] valores = new float[9];
        vista.getImageMatrix().getValues(valores);
        return valores[Matrix.MSCALE_X];
    }

    /** A touch event with one or two fingers at (x, y) pairs. */
    private static MotionEvent toque(long tiempo, int accion, float... xy) {
        // One finger per x,y pair; an odd count drops the last value.
        int dedos = xy.length / 2;
        MotionEvent.PointerProperties[] propiedades = new MotionEvent.PointerProperties[dedos];
        MotionEvent.PointerCoords[] coordenadas = new MotionEvent.PointerCoords[dedos];
        for (int i = 0; i < dedos; i++) {
            propiedades[i] = new MotionEvent.PointerProperties();
            // Pointer ids follow the index, 0 and then 1, which the pointer-index bits in the
            // actions rely on.
            propiedades[i].id = i;
            propiedades[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coordenadas[i] = new MotionEvent.PointerCoords();
            coordenadas[i].x = xy[2 * i];
            coordenadas[i].y = xy[2 * i + 1];
        }
        // downTime and eventTime are both tiempo. After the pointers come metaState 0 and
        // buttonState 0, x and y precision 1, and deviceId, edgeFlags, source and flags all 0.
        return MotionEvent.obtain(tiempo, tiempo, accion, dedos, propiedades, coordenadas, 0, 0, 1, 1, 0, 0, 0, 0);
    }
}
