/*
 * Tests the radio bar that Portada and NotaCompleta share. It checks the weather and current-show
 * texts, and that the play/pause icons of both screens, and of a story opened later, follow
 * SplashScreen.mediaPlayer playing from STREAM. It also checks that the story's schedule link
 * opens Programacion and that sharing opens a chooser with the story's title and link.
 */
package com.mx.melnevik.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageButton;
import android.widget.ListView;

import com.mx.melnevik.android.Vistas.MainActivity;
import com.mx.melnevik.android.Vistas.NotaCompleta;
import com.mx.melnevik.android.Vistas.Portada;
import com.mx.melnevik.android.Vistas.Programacion;
import com.mx.melnevik.android.Vistas.SplashScreen;

import host.AppHost;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.util.DataSource;

public class RadioTest extends AppTest {

    /**
     * Each button must show ic_av_pause while the radio sounds and ic_av_play otherwise.
     */
    private static void enPaso(boolean sonando, ImageButton... botones) {
        for (ImageButton boton : botones) {
            assertTrue(muestra(boton, sonando ? R.drawable.ic_av_pause : R.drawable.ic_av_play));
        }
    }

    @Test
    public void storyScreenBarPlaysOpensScheduleAndShares() {
        MainActivity main = abrir();
        assertEquals("Veracruz", Portada.ciudad.getText().toString());
        assertEquals("21.5°", Portada.grados.getText().toString());
        assertEquals("Todo el día", Portada.texto_programacion.getText().toString());
        // Picasso hands its images over in batches, after a moment.
        AppHost.idleUntil(() -> {
            // Each round advances the clock 250 ms until the weather icon has a drawable.
            esperar(250);
            return Portada.clima.getDrawable() != null;
        });

        ((ListView) main.findViewById(R.id.lista)).performItemClick(null, 2, 2);
        // List row 2 is the story Portada 5.
        NotaCompleta nota = AppHost.next(NotaCompleta.class);
        ImageButton radioNota = NotaCompleta.buttonPlayPause;
        enPaso(false, radioNota, Portada.buttonPlayPause);

        radioNota.performClick();
        AppHost.idle();
        // The radio starts from this story's button, and its data source must be STREAM.
        assertTrue(SplashScreen.mediaPlayer.isPlaying());
        assertEquals(DataSource.toDataSource(STREAM), shadowOf(SplashScreen.mediaPlayer).getDataSource());
        enPaso(true, radioNota, Portada.buttonPlayPause);

        // A story opened while the radio plays shows it too.
        ((ListView) main.findViewById(R.id.lista)).performItemClick(null, 3, 3);
        AppHost.next(NotaCompleta.class);
        // The static buttonPlayPause now belongs to the second story, which must show pause
        // straight away.
        enPaso(true, NotaCompleta.buttonPlayPause);

        // radioNota is still the first story's button; tapping it pauses and resets both icons.
        radioNota.performClick();
        assertFalse(SplashScreen.mediaPlayer.isPlaying());
        enPaso(false, radioNota, Portada.buttonPlayPause);

        nota.findViewById(R.id.layout_programacion).performClick();
        AppHost.next(Programacion.class);

        // The chooser wraps an ACTION_SEND with the title as subject, and the title, a space and
        // the link as text.
        nota.findViewById(R.id.BotonCompartir).performClick();
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent compartir = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertNotNull(compartir);
        assertEquals(Intent.ACTION_SEND, compartir.getAction());
        assertEquals("Portada 5", compartir.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Portada 5 https://news.example/Portada/5", compartir.getStringExtra(Intent.EXTRA_TEXT));
    }
}
