/*
 * Drives the main screen's navigation drawer with Robolectric. It checks that the app opens on
 * Portada in content_frame, with a 15-entry menu checked at entry 0. It then checks that the menu
 * key opens the drawer, that entry 14 switches to acercade and retitles the bar, and that choosing
 * the current entry again keeps the same fragment. The current screen and title are read from the
 * static fields MainActivity.mostrar_fragment and mTitleTextView. Back must then finish the
 * activity.
 */
package com.mx.melnevik.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.mx.melnevik.android.Vistas.MainActivity;
import com.mx.melnevik.android.Vistas.Portada;
import com.mx.melnevik.android.Vistas.acercade;

import org.junit.Test;

public class MainActivityTest extends AppTest {

    @Test
    public void showsPortadaAndTheDrawerChoosesScreens() {
        MainActivity main = abrir();
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        ListView menu = main.findViewById(R.id.left_drawer);

        // The static mostrar_fragment must be the very instance the fragment manager holds, so the
        // checks below can read the current screen from that field.
        assertSame(main.getSupportFragmentManager().findFragmentById(R.id.content_frame), MainActivity.mostrar_fragment);
        assertTrue(MainActivity.mostrar_fragment instanceof Portada);
        // Labels are checked at 0, 11 and 14; the elegir(main, 14) calls below rely on 14 being
        // "Acerca de".
        assertEquals(15, menu.getAdapter().getCount());
        assertEquals("Portada", menu.getAdapter().getItem(0));
        assertEquals("Destacadas", menu.getAdapter().getItem(11));
        assertEquals("Acerca de", menu.getAdapter().getItem(14));
        assertEquals(0, menu.getCheckedItemPosition());

        // The key goes straight to onKeyDown; the drawer state is read only after deslizar(main).
        main.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        deslizar(main);
        assertTrue(drawer.isDrawerOpen(menu));

        elegir(main, 14);
        pantalla(acercade.class);
        deslizar(main);
        assertEquals(14, menu.getCheckedItemPosition());
        assertFalse(drawer.isDrawerOpen(menu));
        assertEquals("Acerca de", MainActivity.mTitleTextView.getText().toString());

        // The same entry again keeps the screen and still closes the drawer.
        View logo = ((View) MainActivity.mTitleTextView.getParent()).findViewById(R.id.icono_actionbar);
        // The logo sits beside the title in the same custom action bar view, so the logo is found
        // through the title's parent; tapping it reopens the drawer.
        logo.performClick();
        deslizar(main);
        assertTrue(drawer.isDrawerOpen(menu));
        // Kept so that assertSame can prove that choosing entry 14 again reuses this fragment
        // rather than building a new one.
        Object pantalla = MainActivity.mostrar_fragment;
        elegir(main, 14);
        deslizar(main);
        assertSame(pantalla, MainActivity.mostrar_fragment);
        assertFalse(drawer.isDrawerOpen(menu));

        // With the drawer closed and acercade shown, back finishes MainActivity itself.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
