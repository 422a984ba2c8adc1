/*
 * Hosts the app's single content frame and a navigation drawer whose rows come from the
 * nav_options string array. Picking a row sets the title, requests the current radio schedule and
 * replaces the fragment with the matching screen. If that screen's data list on SplashScreen is
 * still empty, a background task is started instead of showing it. Static fields set in onCreate
 * (actionBar, activity, mTitleTextView, fragmentManager) are shared by the static bar-painting
 * methods, so those work only after onCreate has run. The video screen paints the bar black and
 * sets cambio_color, which each other screen method checks so it can repaint the blue bar once.
 */
package com.mx.melnevik.android.Vistas;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.legacy.app.ActionBarDrawerToggle;

import com.mx.melnevik.android.BackGround.BackgroundBlogueros;
import com.mx.melnevik.android.BackGround.BackgroundPodcast;
import com.mx.melnevik.android.BackGround.BackgroundSeccionComun;
import com.mx.melnevik.android.BackGround.BackgroundXeuTv;
import com.mx.melnevik.android.Funciones.JsonDownload;
import com.mx.melnevik.android.R;

public class MainActivity extends AppCompatActivity {

	/**
	 * Request code passed with the location permission request in onCreate; LOCATION_REQUEST
	 * derives from it as 1337 + 3 = 1340.
	 */
	private static final int INITIAL_REQUEST = 1337;
	private static final int LOCATION_REQUEST = INITIAL_REQUEST + 3;

	private static final String[] INITIAL_PERMS = {Manifest.permission.ACCESS_FINE_LOCATION};
	private static final String[] LOCATION_PERMS = {Manifest.permission.ACCESS_FINE_LOCATION};

	/**
	 * Title shown in the custom action bar, taken from the tapped drawer row and rewritten to
	 * mTitleTextView when the drawer opens or closes and when a screen is shown.
	 */
	public static String mTitle;
	public static Activity activity;
	public static TextView mTitleTextView;
	public static ActionBar actionBar;
	public static Fragment mostrar_fragment;

	public static FragmentManager fragmentManager;
	/**
	 * Drawer row now on screen; it starts at 0 (the front page), so tapping row 0 first does not
	 * rebuild the front page.
	 */
	public static int posicion_activa_menu;
	/**
	 * Set to 1 when the video row is chosen; the next screen method that sees 1 calls
	 * ActionbarFondoAzul and puts it back to 0.
	 */
	public static int cambio_color;

	/**
	 * Static so the static MostrarMenu, called from the action bar icon listeners, can reach the
	 * drawer.
	 */
	private static DrawerLayout drawerLayout;
	private static ListView navList;
	private static ActionBarDrawerToggle drawerToggle;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		// The request runs asynchronously, so setup below goes on without waiting for the user's
		// answer.
		if (!canAccessLocation()) {
			requestPermissions(INITIAL_PERMS, INITIAL_REQUEST);
		}

		// These statics must be set before ActionbarFondoAzul, which reads actionBar and activity;
		// the empty mTitle makes the first title blank.
		fragmentManager = getSupportFragmentManager();
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		actionBar = getSupportActionBar();
		mTitle = "";
		posicion_activa_menu = 0;
		activity = this;

		// Creates mTitleTextView, which the drawer callbacks and Portada below write to.
		ActionbarFondoAzul();

		//carga el drawer layout y lo coloca al menu
		drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		navList = (ListView) findViewById(R.id.left_drawer);

		// Row positions map to the cases in selectItem: 0 front page, 1–11 news sections, 12
		// video, 13 blogs, 14 about, so the array order must follow that mapping.
		String[] opcionesMenu = getResources().getStringArray(R.array.nav_options);
		ArrayAdapter<String> adaptador = new ArrayAdapter<String>(this, R.layout.item_adapter_menu, R.id.listTextView, opcionesMenu);
		navList.setAdapter(adaptador);

		navList.setOnItemClickListener(new DrawerItemClickListener());
		// Both callbacks rewrite the title and invalidate the options menu so it is rebuilt for
		// the new drawer state.
		drawerToggle = new ActionBarDrawerToggle(this, drawerLayout,
				R.drawable.ic_action_nav_primary_icon, R.string.open_drawer, R.string.close_drawer){

			@Override
			public void onDrawerClosed (View view){ 
				mTitleTextView.setText(mTitle);				 
				supportInvalidateOptionsMenu();
			}
			@Override
			public void onDrawerOpened (View drawerView){
				mTitleTextView.setText(mTitle);
				supportInvalidateOptionsMenu();
			}

		};
		drawerLayout.setDrawerListener(drawerToggle);
		// Checks row 0 to match the front page that Portada shows and posicion_activa_menu = 0.
		navList.setItemChecked(0, true);

		Portada();
	}

	private boolean canAccessLocation() {
		return(hasPermission(Manifest.permission.ACCESS_FINE_LOCATION));
	}

	/**
	 * Compares the Activity's checkSelfPermission result with PERMISSION_GRANTED for the given
	 * permission.
	 */
	@SuppressLint("NewApi")
	private boolean hasPermission(String perm) {
		return(PackageManager.PERMISSION_GRANTED==checkSelfPermission(perm));
	}


	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	/**
	 * Inflates a new blue custom layout and makes it the bar's only content, hiding the home icon
	 * and default title. mTitleTextView is reassigned to the new layout's title view, so later
	 * setText calls land on this bar. Both icons toggle the drawer.
	 */
	@SuppressWarnings("deprecation")
	public static void ActionbarFondoAzul (){
		//Pone el nombre del color a la actionbar
		actionBar.setDisplayShowHomeEnabled(false);
		actionBar.setIcon(new ColorDrawable(activity.getResources().getColor(android.R.color.transparent)));
		actionBar.setDisplayShowTitleEnabled(false);

		LayoutInflater layoutInflater = LayoutInflater.from(activity);
		View customNav = layoutInflater.inflate(R.layout.custom_actionbar_blue, null);
		mTitleTextView = (TextView) customNav.findViewById(R.id.titulo_actionbar);
		mTitleTextView.setText(mTitle);
		ImageView imgView = (ImageView) customNav.findViewById(R.id.icono_nav);

		imgView.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				MostrarMenu();
			}			
		});

		ImageView imgViewIco = (ImageView) customNav.findViewById(R.id.icono_actionbar);
		imgViewIco.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				MostrarMenu();
			}

		});

		// If resolving or applying the color throws, the exception is dropped and the custom view
		// is still installed below.
		try {
			ColorDrawable colorDrawable  = new ColorDrawable(ContextCompat.getColor(activity, R.color.fondo_actionbar_azul));
			actionBar.setBackgroundDrawable(colorDrawable);
		} catch (Exception e) {

		}

		actionBar.setCustomView(customNav);
		actionBar.setDisplayShowCustomEnabled(true);
	}	

	/**
	 * Same steps as ActionbarFondoAzul but with the black layout and color; only XEUTV calls it.
	 */
	@SuppressWarnings("deprecation")
	public static void ActionbarFondoNegro (){
		//Pone el nombre del color a la actionbar
		actionBar.setDisplayShowHomeEnabled(false);
		actionBar.setIcon(new ColorDrawable(activity.getResources().getColor(android.R.color.transparent)));
		actionBar.setDisplayShowTitleEnabled(false);

		LayoutInflater layoutInflater = LayoutInflater.from(activity);
		View customNav = layoutInflater.inflate(R.layout.custom_actionbar_black, null);
		mTitleTextView = (TextView) customNav.findViewById(R.id.titulo_actionbar);
		mTitleTextView.setText(mTitle);
		ImageView imgView = (ImageView) customNav.findViewById(R.id.icono_nav);

		imgView.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				MostrarMenu();
			}			
		});

		ImageView imgViewIco = (ImageView) customNav.findViewById(R.id.icono_actionbar);
		imgViewIco.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				MostrarMenu();
			}

		});

		try {
			ColorDrawable colorDrawable  = new ColorDrawable(ContextCompat.getColor(activity, R.color.fondo_actionbar_negro));
			actionBar.setBackgroundDrawable(colorDrawable);
		} catch (Exception e) {

		}

		actionBar.setCustomView(customNav);
		actionBar.setDisplayShowCustomEnabled(true);
	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The menu key toggles the drawer, and the event still goes to super for default handling.
		if (keyCode ==  KeyEvent.KEYCODE_MENU){
			MostrarMenu();
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Ends the activity instead of popping fragments; each screen clears the back stack before
	 * adding itself, so the stack holds at most one entry.
	 */
	@Override
	public void onBackPressed() {
		finish();
	}

	/**
	 * Toggles the drawer: closes it when open, opens it otherwise.
	 */
	private static void MostrarMenu (){
		if (drawerLayout.isDrawerOpen(navList)){
			drawerLayout.closeDrawer(navList);
		}else{
			drawerLayout.openDrawer(navList);
		}
	}

	/**
	 * Sincroniza el icono de dibujo con el cajon del drawer layout
	 */
	@Override
	protected void onPostCreate(Bundle savedInstanceState) {	
		super.onPostCreate(savedInstanceState);
		// Called after onCreate's state is restored so the drawer icon matches the drawer's actual
		// open or closed state.
		drawerToggle.syncState();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig){
		super.onConfigurationChanged(newConfig);
		// Forwards the change so the toggle can update its icon and state for the new
		// configuration.
		drawerToggle.onConfigurationChanged(newConfig);
	}

	private class DrawerItemClickListener implements ListView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView parent, View view, int position, long id){
			selectItem(position);
		}

	}

	/**
	 * For every tap, even on the row already shown, the title is reset, the radio schedule is
	 * requested, the row is checked and the drawer closes; the screen changes only when the
	 * position differs. For example, tapping row 3 while row 3 is shown leaves the fragment
	 * unchanged.
	 */
	private void selectItem(int position){

		mTitle = getResources().getStringArray(R.array.nav_options)[position];

		//obtiene la programacion de la radio
		JsonDownload.obtenerProgramaActual();


		//evita que se haga clic mas de una vez en el mismo item del menu
		if (posicion_activa_menu != position) {

			// Stored before dispatch, so MostrarSeccionComun, which reads posicion_activa_menu,
			// sees the new row even when it is called through SeccionComun.
			posicion_activa_menu = position;

			switch (position) {
			case 0: Portada ();
			break;
			case 1: SeccionComun(position);
			break;
			case 2: SeccionComun(position);
			break;
			case 3: SeccionComun(position);
			break;
			case 4: SeccionComun(position);
			break;
			case 5: SeccionComun(position);
			break;
			case 6: SeccionComun(position);
			break;
			case 7: SeccionComun(position);
			break;
			case 8: SeccionComun(position);
			break;
			case 9: SeccionComun(position);
			break;
			case 10: SeccionComun(position);
			break;
			case 11: SeccionComun(position);
			break;
			// The video section shows the black bar, and the flag stays 1 so that the next
			// screen shown repaints the blue one.
			case 12: cambio_color = 1;
			XEUTV ();
			break;
			case 13: Blogs ();
			break;
			case 14: Acercade ();
			break;
			// Positions above 14 update posicion_activa_menu without changing the screen.
			default:
			}
		}
		// Runs on every tap, repeated or not.
		navList.setItemChecked(position, true);
		drawerLayout.closeDrawer(navList);
	}

	/**
	 * Shows the front page, repainting the blue bar first if the video screen left it black.
	 */
	private void Portada (){		
		if (cambio_color == 1){
			ActionbarFondoAzul();
			cambio_color = 0;
		}
		mTitleTextView.setText(mTitle); 
		mostrar_fragment = new Portada();
		// Pops every back stack entry at once (null name with POP_BACK_STACK_INCLUSIVE), so after
		// the commit the stack holds only the new screen; the other screen methods use the same
		// step.
		fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
		fragmentManager.beginTransaction().replace(R.id.content_frame, mostrar_fragment).addToBackStack(null).commit();
	}

	private void XEUTV (){
		// With an empty video list, only BackgroundXeuTv(this, 1) is started and the current
		// screen and bar stay as they are.
		if (SplashScreen.resultados_xeutv.size() == 0){
			new BackgroundXeuTv(this, 1).execute();
		}else{
			// Reassigns mTitleTextView to the black bar, so the title set next appears there.
			ActionbarFondoNegro();
			mTitleTextView.setText(mTitle);
			mostrar_fragment = new XeuTv();
			fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
			fragmentManager.beginTransaction().replace(R.id.content_frame, mostrar_fragment).addToBackStack(null).commit();
		}
	}

	private void Blogs (){
		// Same pattern as XEUTV for the blog list, except that the bar is repainted blue instead
		// of black.
		if (SplashScreen.resultados_blogueros.size() == 0){
			new BackgroundBlogueros(this, 1).execute();
		}else{
			if (cambio_color == 1){
				ActionbarFondoAzul();
				cambio_color = 0;
			}
			mTitleTextView.setText(mTitle);
			mostrar_fragment = new Blogueros();
			fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
			fragmentManager.beginTransaction().replace(R.id.content_frame, mostrar_fragment).addToBackStack(null).commit();
		}		
	}

	@SuppressWarnings("unused")
	private void Podcast (){
		if (SplashScreen.resultados_podcast.size() == 0){
			new BackgroundPodcast(this, 1).execute();
		}else{
			if (cambio_color == 1){
				ActionbarFondoAzul();
				cambio_color = 0;
			}
			mTitleTextView.setText(mTitle);
			mostrar_fragment = new Podcast();
			fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
			fragmentManager.beginTransaction().replace(R.id.content_frame, mostrar_fragment).addToBackStack(null).commit();
		}
	}
	/**
	 * Needs no downloaded data, so the about screen is always shown directly.
	 */
	private void Acercade (){
		if (cambio_color == 1){
			ActionbarFondoAzul();
			cambio_color = 0;
		}
		mTitleTextView.setText(mTitle);
		mostrar_fragment = new acercade();
		fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
		fragmentManager.beginTransaction().replace(R.id.content_frame, mostrar_fragment).addToBackStack(null).commit();
	}

	//Fragmet secciones
	private void SeccionComun (int position){
		// Each of positions 1–11 checks its own SplashScreen list. If the list is empty,
		// BackgroundSeccionComun(this, 1) is started, with the same arguments for every section.
		// If not, MostrarSeccionComun is called with posicion_activa_menu, which selectItem has
		// just set equal to position. For example, position 4 with an empty nacional list only
		// starts the task.
		switch (position){
		case 1:
			if (SplashScreen.resultados_veracruz.size() == 0){
				new BackgroundSeccionComun(this, 1).execute();
			}else{
				MostrarSeccionComun (posicion_activa_menu);
			}
			break;
		case 2:
			if (SplashScreen.resultados_bocadelrio.size() == 0){
				new BackgroundSeccionComun(this, 1).execute();
			}else{
				MostrarSeccionComun (posicion_activa_menu);
			}
			break;
		case 3:
			if (SplashScreen.resultados_estado.size() == 0){
				new BackgroundSeccionComun(this, 1).execute();
			}else{
				MostrarSeccionComun (posicion_activa_menu);
			}
			break;
		case 4:
			if (SplashScreen.resultados_nacional.size() == 0){
				new BackgroundSeccionComun(this, 1).execute();
			}else{
				MostrarSeccionComun (posicion_activa_menu);
			}
			break;
		case 5:
			if (SplashScreen.resultados_internacional.size() == 0){
				new BackgroundSeccionComun(this, 1).execute();
			}else{
				MostrarSeccionComun (posicion_activa_menu);
			}
			break;
		case 6:
			if (SplashScreen.resultados_deportes.size() == 0){
				new BackgroundSeccionComun(this, 1).execute();
			}else{
				MostrarSeccionComun (posicion_activa_menu);
			}
			break;
		case 7:
			if (SplashScreen.resultados_policiaca.size() == 0){
				new BackgroundSeccionComun(this, 1).execute();
			}else{
				MostrarSeccionComun (posicion_activa_menu);
			}
			break;
		case 8:
			if (SplashScreen.resultados_espectaculos.size() == 0){
				new BackgroundSeccionComun(this, 1).execute();
			}else{
				MostrarSeccionComun (posicion_activa_menu);
			}
			break;
		case 9:
			if (SplashScreen.resultados_sociedad.size() == 0){
				new BackgroundSeccionComun(this, 1).execute();
			}else{
				MostrarSeccionComun (posicion_activa_menu);
			}
			break;
		case 10:
			if (SplashScreen.resultados_tecnociencia.size() == 0){
				new BackgroundSeccionComun(this, 1).execute();
			}else{
				MostrarSeccionComun (posicion_activa_menu);
			}
			break;
		case 11:
			if (SplashScreen.resultados_destacadas.size() == 0){
				new BackgroundSeccionComun(this, 1).execute();
			}else{
				MostrarSeccionComun (posicion_activa_menu);
			}
			break;
		}
	}

	/**
	 * Points the two static SeccionesComunes lists at the chosen section's front-page and full
	 * lists from SplashScreen before the fragment is created. A position outside 1–11 leaves the
	 * lists from the previous section in place.
	 */
	private void MostrarSeccionComun (int position){
		switch (position){
		case 1:
			SeccionesComunes.resultados_seccioncomun_portada = SplashScreen.resultados_veracruz_portada;
			SeccionesComunes.resultados_seccioncomun = SplashScreen.resultados_veracruz;
			break;
		case 2:
			SeccionesComunes.resultados_seccioncomun_portada = SplashScreen.resultados_bocadelrio_portada;
			SeccionesComunes.resultados_seccioncomun = SplashScreen.resultados_bocadelrio;
			break;
		case 3:
			SeccionesComunes.resultados_seccioncomun_portada = SplashScreen.resultados_estado_portada;
			SeccionesComunes.resultados_seccioncomun = SplashScreen.resultados_estado;
			break;
		case 4:
			SeccionesComunes.resultados_seccioncomun_portada = SplashScreen.resultados_nacional_portada;
			SeccionesComunes.resultados_seccioncomun = SplashScreen.resultados_nacional;
			break;
		case 5:
			SeccionesComunes.resultados_seccioncomun_portada = SplashScreen.resultados_internacional_portada;
			SeccionesComunes.resultados_seccioncomun = SplashScreen.resultados_internacional;
			break;
		case 6:
			SeccionesComunes.resultados_seccioncomun_portada = SplashScreen.resultados_deportes_portada;
			SeccionesComunes.resultados_seccioncomun = SplashScreen.resultados_deportes;
			break;
		case 7:
			SeccionesComunes.resultados_seccioncomun_portada = SplashScreen.resultados_policiaca_portada;
			SeccionesComunes.resultados_seccioncomun = SplashScreen.resultados_policiaca;
			break;
		case 8:
			SeccionesComunes.resultados_seccioncomun_portada = SplashScreen.resultados_espectaculos_portada;
			SeccionesComunes.resultados_seccioncomun = SplashScreen.resultados_espectaculos;
			break;
		case 9:
			SeccionesComunes.resultados_seccioncomun_portada = SplashScreen.resultados_sociedad_portada;
			SeccionesComunes.resultados_seccioncomun = SplashScreen.resultados_sociedad;
			break;
		case 10:
			SeccionesComunes.resultados_seccioncomun_portada = SplashScreen.resultados_tecnociencia_portada;
			SeccionesComunes.resultados_seccioncomun = SplashScreen.resultados_tecnociencia;
			break;
		case 11:
			SeccionesComunes.resultados_seccioncomun_portada = SplashScreen.resultados_destacadas_portada;
			SeccionesComunes.resultados_seccioncomun = SplashScreen.resultados_destacadas;
			break;
		}
		// After the lists are set, finishes with the same steps as the other screens: blue repaint
		// if needed, title, back-stack reset and fragment replace.
		if (cambio_color == 1){
			ActionbarFondoAzul();
			cambio_color = 0;
		}
		mTitleTextView.setText(mTitle);
		mostrar_fragment = new SeccionesComunes();
		fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
		fragmentManager.beginTransaction().replace(R.id.content_frame, mostrar_fragment).addToBackStack(null).commit();
	}
}
