/*
 * Tests the radio schedule and the current-show rule. Tapping the radio bar on Portada opens
 * Programacion, which groups shows under day headers, "Semana" shown as "Lunes a Viernes", with
 * times in 12-hour form. A long schedule must still show the right headers and rows when scrolled.
 * JsonDownload.obtenerProgramaActual picks the current show from
 * SplashScreen.resultados_programacion into SplashScreen.programa_actual. Those cases run on the
 * real clock, so the helpers wait out minute and midnight edges before asserting.
 */
package com.mx.melnevik.android;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.mx.melnevik.android.Adaptadores.Items.ItemsProgramacion;
import com.mx.melnevik.android.Funciones.JsonDownload;
import com.mx.melnevik.android.Vistas.Portada;
import com.mx.melnevik.android.Vistas.Programacion;
import com.mx.melnevik.android.Vistas.SplashScreen;

import host.AppHost;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;

public class ProgramacionTest extends AppTest {

    @Test
    public void radioBarOpensTheScheduleByDay() throws Exception {
        // Each programa() entry gives a start, an end, a name and a day tag.
        feed("tareas/app/json/programacion.json", "{\"programas\":[" + programa("6:00", "10:00", "Matutino", "Semana") + ","
                + programa("10:00", "13:30", "Mediodía", "Semana") + "," + programa("8:00", "12:00", "Sabatino", "Sábados") + "]}");
        abrir();

        Portada.layout_programacion.performClick();
        Programacion programacion = AppHost.next(Programacion.class);

        ListView lista = programacion.findViewById(R.id.lista_secciones);
        List<String> filas = new ArrayList<>();
        // Only rows laid out as children are read; a header row is told apart by having
        // Programacion_header.
        for (int i = 0; i < lista.getChildCount(); i++) {
            TextView header = lista.getChildAt(i).findViewById(R.id.Programacion_header);
            filas.add(header != null ? header.getText().toString()
                    : ((TextView) lista.getChildAt(i).findViewById(R.id.Programacion_hora)).getText() + " "
                            + ((TextView) lista.getChildAt(i).findViewById(R.id.Programacion_programa)).getText());
        }
        // "6:00" shows as "06:00 am", "13:30" as "01:30 pm" and "12:00" as "12:00 pm".
        assertEquals(List.of("Lunes a Viernes", "De 06:00 am a 10:00 am Matutino", "De 10:00 am a 01:30 pm Mediodía",
                "Sábados", "De 08:00 am a 12:00 pm Sabatino"), filas);
    }

    @Test
    public void longScheduleScrollsWithHeadersAndRowsRecycledApart() throws Exception {
        StringBuilder programas = new StringBuilder("{\"programas\":[");
        // Forty shows: i below 20 is tagged Semana, the rest Domingos, running from i%20 to i%20+1
        // hours; show 39, for example, runs 19:00 to 20:00.
        for (int i = 0; i < 40; i++) {
            programas.append(i == 0 ? "" : ",").append(programa(i % 20 + ":00", i % 20 + 1 + ":00", "Show " + i, i < 20 ? "Semana" : "Domingos"));
        }
        feed("tareas/app/json/programacion.json", programas.append("]}").toString());
        abrir();
        Portada.layout_programacion.performClick();
        ListView lista = AppHost.next(Programacion.class).findViewById(R.id.lista_secciones);

        // Position 21 comes after the first header and its 20 shows, so the top child must be the
        // "Domingos" header.
        lista.setSelection(21);
        AppHost.idle();
        assertEquals("Domingos", ((TextView) lista.getChildAt(0).findViewById(R.id.Programacion_header)).getText().toString());
        // At the very end the last child must be a show row reading Show 39, even after rows of
        // both kinds have been scrolled past.
        lista.setSelection(lista.getCount() - 1);
        AppHost.idle();
        View ultima = lista.getChildAt(lista.getChildCount() - 1);
        assertEquals("Show 39", ((TextView) ultima.findViewById(R.id.Programacion_programa)).getText().toString());
    }

    /** The current show for a schedule, from a previous value of "antes". */
    private static String actual(ItemsProgramacion... programas) throws InterruptedException {
        // Waits while the second is above 57, keeping the lookup away from a change of minute.
        while (Calendar.getInstance().get(Calendar.SECOND) > 57) {
            Thread.sleep(500);
        }
        SplashScreen.resultados_programacion = new ArrayList<>(List.of(programas));
        // Seeding "antes" shows that the lookup overwrote the field, even where it wrote "No
        // disponible".
        SplashScreen.programa_actual = "antes";
        JsonDownload.obtenerProgramaActual();
        return SplashScreen.programa_actual;
    }

    /**
     * Builds a show item straight through its setters, without JSON.
     */
    private static ItemsProgramacion show(String inicio, String fin, String nombre, String dia) {
        ItemsProgramacion programa = new ItemsProgramacion();
        programa.setHoraInicio(inicio);
        programa.setHoraFinal(fin);
        programa.setNombre(nombre);
        programa.setDia(dia);
        return programa;
    }

    @Test
    public void currentShowRules() throws Exception {
        Calendar ahora = Calendar.getInstance();
        // Waits while the clock reads exactly 0:00.
        while (ahora.get(Calendar.HOUR_OF_DAY) == 0 && ahora.get(Calendar.MINUTE) == 0) {
            // At 0:00 a show ending "now" would also start now.
            Thread.sleep(1000);
            ahora = Calendar.getInstance();
        }
        int dia = ahora.get(Calendar.DAY_OF_WEEK);
        // Sunday maps to "Domingos", Saturday to "Sábados" and any other day to "Semana".
        String hoy = dia == Calendar.SUNDAY ? "Domingos" : dia == Calendar.SATURDAY ? "Sábados" : "Semana";
        // Built without zero padding, so 9:05 becomes "9:5".
        String hora = ahora.get(Calendar.HOUR_OF_DAY) + ":" + ahora.get(Calendar.MINUTE);

        // The day's tag decides; an end of "0:00" is midnight.
        for (String tag : List.of("Semana", "Sábados", "Domingos")) {
            assertEquals(tag.equals(hoy) ? "Todo" : "No disponible", actual(show("0:00", "0:00", "Todo", tag)));
        }
        // The start counts, the end does not; the last matching show wins.
        assertEquals("Desde ahora", actual(show("0:00", "0:00", "Todo", hoy), show(hora, "0:00", "Desde ahora", hoy)));
        // A show ending at the current minute must not match.
        assertEquals("No disponible", actual(show("0:00", hora, "Hasta ahora", hoy)));
        // An empty schedule, or an unreadable time anywhere in it.
        assertEquals("No disponible", actual());
        // The first show would match, but the unreadable start "seis" of the second makes the
        // whole answer "No disponible".
        assertEquals("No disponible", actual(show("0:00", "0:00", "Todo", hoy), show("seis", "0:00", "Roto", hoy)));
    }
}
