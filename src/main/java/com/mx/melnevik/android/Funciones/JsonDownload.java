/*
 * Downloads JSON feeds and turns them into item lists for the app's screens: weather, the
 * programme schedule, front-page news, common sections, videos, bloggers, posts, podcasts and
 * tracks. Each loader fetches the text through jSONFunciones.jSONRead and skips everything when
 * that returns null. Otherwise it reads one named array and appends one item per entry, either
 * into static fields of SplashScreen or into lists the caller passes in. Several loaders then
 * insert "Publicidad" rows at fixed indices so that ads fall between content rows.
 * obtenerProgramaActual reads the schedule that datosProgramacion fills, so it can name a show
 * only after that loader has run; parse errors are printed, other throwables are swallowed, and a
 * failure leaves whatever was filled before it.
 */
package com.mx.melnevik.android.Funciones;

import android.util.Log;

import com.mx.melnevik.android.Adaptadores.Items.ItemsBlogueros;
import com.mx.melnevik.android.Adaptadores.Items.ItemsBloguerosDetalle;
import com.mx.melnevik.android.Adaptadores.Items.ItemsNotas;
import com.mx.melnevik.android.Adaptadores.Items.ItemsPodcast;
import com.mx.melnevik.android.Adaptadores.Items.ItemsPodcastDetalle;
import com.mx.melnevik.android.Adaptadores.Items.ItemsProgramacion;
import com.mx.melnevik.android.Adaptadores.Items.ItemsVideos;
import com.mx.melnevik.android.Vistas.MainActivity;
import com.mx.melnevik.android.Vistas.SeccionesComunes;
import com.mx.melnevik.android.Vistas.SplashScreen;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only static methods and no state of its own. Results go to shared static fields or to the
 * argument lists, and no list is cleared here, so calling a loader twice appends its entries
 * again.
 */
public class JsonDownload {

	/**
	 * Fills the three weather fields on SplashScreen from the feed at SplashScreen.url_clima. Each
	 * field is written as soon as it is read, so a failure part-way leaves the earlier fields set
	 * and the later ones at their previous values.
	 */
	public static void datosClima(){

		// Anything thrown outside the inner JSON catch ends the method silently, including a
		// NumberFormatException from the temperature or anything jSONRead throws.
		try{
			//Nuestra instancia
			jSONFunciones jSonParse = new jSONFunciones();

			//Descargar el String jSON
			String json = jSonParse.jSONRead(SplashScreen.url_clima, 1);

			//Validar la descarga
			if(json != null){

				//Convertir a jSON
				try{
					// A body that is not a JSON object, or lacks "name", "main" or "weather",
					// throws JSONException here or below; it is printed and ends the method.
					final JSONObject jsonObject = new JSONObject(json);

					//Nombre
					SplashScreen.nombre_clima = jsonObject.getString("name");

					//Grados
					JSONObject dt = jsonObject.getJSONObject("main");
					// getString also returns a numeric "temp" as text, which parseFloat reads
					// back. Text that is not a number throws NumberFormatException, which only the
					// outer Throwable catch stops.
					String grados = dt.getString("temp"); 
					float temp = Float.parseFloat(grados);

					// The temperature is rounded to one decimal and given a degree sign, e.g.
					// 21.45 becomes "21.5°" and 18 becomes "18.0°".
					SplashScreen.grados_clima = String.valueOf(round(temp, 1)) + "°";

					//Url de Imagen
					JSONArray jArray = jsonObject.getJSONArray("weather");

					// Every entry of "weather" overwrites the icon URL, so the last entry's icon
					// is the one kept; an empty array leaves the previous URL in place.
					for(int i = 0; i < jArray.length(); i++){

						JSONObject innerObj= jArray.getJSONObject(i);
						// The icon code from the feed is placed into a fixed OpenWeatherMap image
						// path with a .png suffix.
						SplashScreen.url_imagen_clima = "http://openweathermap.org/img/w/" + innerObj.getString("icon") + ".png";
					}
				}catch (JSONException e) {
					//jSON failed
					e.printStackTrace();
				}
			}

		}catch(Throwable t){}

	}

	/**
	 * Rounds half up to the given number of decimals. The BigDecimal is built from Float.toString,
	 * so the short decimal text the float prints as is rounded; a value printed as 2.35 always
	 * gives 2.4, whatever binary value lies behind it.
	 */
	private static float round(float d, int decimal) {
		return new BigDecimal(Float.toString(d)).setScale(decimal,BigDecimal.ROUND_HALF_UP).floatValue();
	}

	/**
	 * Reads the "programas" array from SplashScreen.url_programacion into
	 * SplashScreen.resultados_programacion and records each distinct day label in
	 * resultados_programacion_secciones. obtenerProgramaActual works only from this list.
	 */
	public static void datosProgramacion(){

		try{
			//Nuestra instancia
			final jSONFunciones jSonParse = new jSONFunciones();

			//Descargar el String jSON
			final String json = jSonParse.jSONRead(SplashScreen.url_programacion, 1);

			//Validar la descarga
			if(json != null){

				//Convertir a jSON
				try{
					//Lista de programas
					final JSONObject jsonObject = new JSONObject(json);
					// Entries keep feed order, which matters later because the last matching show
					// wins in obtenerProgramaActual.
					final JSONArray jArray = jsonObject.getJSONArray("programas");

					//Crear Objetos de los programas
					for(int i = 0; i < jArray.length(); i++){

						// A new item is made for each entry. An entry missing any of the four keys
						// throws, ending the loop with the earlier shows already added.
						ItemsProgramacion programacion = new ItemsProgramacion();
						JSONObject innerObj= jArray.getJSONObject(i);

						// Obtener los valores de nuestros keys
						programacion.setHoraInicio(innerObj.getString("HoraInicio"));
						programacion.setHoraFinal(innerObj.getString("HoraFinal"));
						programacion.setNombre(innerObj.getString("Nombre"));
						// Day labels go into the section list once each, in the order they first
						// appear; e.g. days Semana, Semana, Sábados, Domingos give three sections:
						// Semana, Sábados, Domingos.
						programacion.setDia(innerObj.getString("Dia"));
						
						// Agregar las secciones
						if(!SplashScreen.resultados_programacion_secciones.contains(programacion.getDia()))
							SplashScreen.resultados_programacion_secciones.add(programacion.getDia());

						// Agregar nuestro objeto al arrayList
						SplashScreen.resultados_programacion.add(programacion);
					}

				}catch (JSONException e) {
					//jSON failed
					e.printStackTrace();
				}
			}
		}catch(Throwable t){}

	}

	/**
	 * Sets SplashScreen.programa_actual to the show on air now. It compares the current time of
	 * day with each show's start and end, and matches the show's day label to today: "Domingos" on
	 * Sunday, "Semana" Monday to Friday, "Sábados" on Saturday. With no shows loaded, or on any
	 * exception, the result is "No disponible".
	 */
	public static void obtenerProgramaActual(){

		//Obtenemos el objeto
		final Date fecha = new Date();
		// The Calendar only supplies the day of the week; the time of day comes from the Date
		// fields below.
		final Calendar c = Calendar.getInstance(); 
		c.setTime(fecha); 

		//Obtenemos la hora actual
		String pattern = "HH:mm";

		// The current time and every schedule time go through this one format, so all of them land
		// on the same base day and compare by hour and minute alone. The format is lenient by
		// default, which lets "9:5" read as 09:05 and "24:00" roll over to the next midnight.
		final DateFormat sdf = new SimpleDateFormat(pattern);
		try {
			// Hour and minute are joined without zero padding, e.g. 9:05 gives "9:5". Seconds are
			// dropped, so the value sits exactly on the minute.
			final Date dateObj = sdf.parse(fecha.getHours()+":"+fecha.getMinutes());

			if(SplashScreen.resultados_programacion.size() > 0){
				// Reset first, so that it stays so when no show is on the air now.
				SplashScreen.programa_actual = "No disponible";
				//Obtener el programa actual
				for(int i = 0; i < SplashScreen.resultados_programacion.size(); i++){

					ItemsProgramacion programacion_individual = SplashScreen.resultados_programacion.get(i);

					// A malformed start time throws ParseException, which is caught at the end and
					// replaces any show already found with "No disponible".
					final Date fechaInicio =  sdf.parse(programacion_individual.getHoraInicio());

					// Only the exact text "0:00" is mapped. "24:00" parses as 00:00 of the next
					// day, so a show running 22:00 to 0:00 still ends after it starts, and 23:30
					// falls inside it.
					Date fechaFinal = null;

					//Un programa que termina a las 0:00 termina a medianoche
					if(programacion_individual.getHoraFinal().equals("0:00"))
						fechaFinal =  sdf.parse("24:00");
					else
						fechaFinal =  sdf.parse(programacion_individual.getHoraFinal());


					//Validar por el día
					if(c.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY){

						// && binds before ||: either the time lies strictly between start and end,
						// or it equals the start exactly, and in both cases the day label must
						// match. E.g. a "Domingos" show from 10:00 to 12:00 matches at 10:00 and
						// at 11:59 but not at 12:00.
						if(dateObj.after(fechaInicio) && dateObj.before(fechaFinal) && programacion_individual.getDia().equals("Domingos") || 
								dateObj.equals(fechaInicio) && programacion_individual.getDia().equals("Domingos")){						
							// Later entries overwrite earlier matches, so the last matching show
							// in list order wins.
							SplashScreen.programa_actual = programacion_individual.getNombre();
						}			

					}else if((c.get(Calendar.DAY_OF_WEEK) > Calendar.SUNDAY && c.get(Calendar.DAY_OF_WEEK) < Calendar.SATURDAY)){							

						// Monday to Friday are the DAY_OF_WEEK values strictly between SUNDAY and
						// SATURDAY, and all of them match shows labelled "Semana".
						if(dateObj.after(fechaInicio) && dateObj.before(fechaFinal) && programacion_individual.getDia().equals("Semana") || 
								dateObj.equals(fechaInicio) && programacion_individual.getDia().equals("Semana")){							
							SplashScreen.programa_actual = programacion_individual.getNombre();
						}

					}else if(c.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY){							

						// Label matching is exact and case sensitive, so the feed must spell
						// "Sábados" with the accent.
						if(dateObj.after(fechaInicio) && dateObj.before(fechaFinal) && programacion_individual.getDia().equals("Sábados") || 
								dateObj.equals(fechaInicio) && programacion_individual.getDia().equals("Sábados")){						
							SplashScreen.programa_actual = programacion_individual.getNombre();
						}


					}
					else{
						SplashScreen.programa_actual = "No disponible";
					}

				}
			}else{
				// An empty schedule, e.g. after a failed programme download, gives "No disponible"
				// without parsing anything.
				SplashScreen.programa_actual = "No disponible";
			}				

		} catch (Exception e) {
			// Catches a ParseException from any entry as well as runtime errors, and overrides a
			// show already matched earlier in the loop.
			SplashScreen.programa_actual = "No disponible";
		}
	}

	/**
	 * Reads the "noticias" array from SplashScreen.url_noticias and sends the first four stories
	 * to resultados_noticias_portada and the rest to resultados_noticias. It then places four ad
	 * rows among the rest.
	 */
	public static void datosPortada(){

		// Runtime failures, such as an IndexOutOfBoundsException from the ad inserts below, land
		// here and are dropped without a log.
		try{
			//Nuestra instancia
			final jSONFunciones jSonParse = new jSONFunciones();

			//Descargar el String jSON
			final String json = jSonParse.jSONRead(SplashScreen.url_noticias, 1);

			//Validar la descarga
			if(json != null){

				//Convertir a jSON
				try{
					//Lista de su nodo principal
					final JSONObject jsonObject = new JSONObject(json);
					// Each entry must carry all twelve keys read below. The first missing key
					// throws JSONException, leaving the earlier stories in the lists and placing
					// no ad rows.
					final JSONArray jArray = jsonObject.getJSONArray("noticias");

					//Crear Objetos de las noticias
					for(int i = 0; i < jArray.length(); i++){

						// A fresh item is made for each entry, since each one is stored by
						// reference in a list.
						ItemsNotas noticias = new ItemsNotas();
						JSONObject innerObj= jArray.getJSONObject(i);

						// Obtener los valores de nuestros keys

						//Url
						noticias.setUrl(innerObj.getString("urlnota"));

						//Titulo
						noticias.setTitulo(innerObj.getString("titulo"));

						//Autor
						noticias.setAutor(innerObj.getString("autor"));

						//Texto
						noticias.setTexto(innerObj.getString("texto"));
						
						//Url Imagen Normal
						noticias.setUrlImagenNormal(innerObj.getString("foto"));

						//Url Imagen Mini
						noticias.setUrlImagenMini(innerObj.getString("fotomini"));

						//Seccion
						noticias.setSeccion(innerObj.getString("seccion"));

						//Fecha
						noticias.setFecha(innerObj.getString("fecha"));

						//Hora
						noticias.setHora(innerObj.getString("hora"));
						
						//UrlAudio
						noticias.setUrlAudio(innerObj.getString("urlaudio"));

						//Tag
						noticias.setTag(innerObj.getString("tag"));
						
						//Id
						noticias.setIdNota(innerObj.getString("id"));

						//Agregar al array dependiendo la posicion
						//Portada
						if(i <= 3)
							SplashScreen.resultados_noticias_portada.add(noticias);
						else
							SplashScreen.resultados_noticias.add(noticias);						
					}
					
					
					// Publicidad (Publicidad, Adunit)
					ItemsNotas noticias_publicidad1 = new ItemsNotas();
					// Ad rows carry "Publicidad" as title and the ad unit path in the text field.
					noticias_publicidad1.setTitulo("Publicidad");
					noticias_publicidad1.setTexto("/YOUR_NETWORK_CODE/YOUR_AD_UNIT_1");
					// Each insert shifts later rows by one, so the ads end at indices 0, 4, 8 and
					// 12 with three stories between each. E.g. ten remaining stories give a 14-row
					// list whose last ad sits at 12.
					SplashScreen.resultados_noticias.add(0, noticias_publicidad1);

					ItemsNotas noticias_publicidad2 = new ItemsNotas();
					noticias_publicidad2.setTitulo("Publicidad");
					noticias_publicidad2.setTexto("/YOUR_NETWORK_CODE/YOUR_AD_UNIT_2");
					// add(index) needs the list to already hold at least index rows. With fewer
					// than three stories past the front four this throws
					// IndexOutOfBoundsException, which only the outer Throwable catch stops, so
					// the later ads are skipped.
					SplashScreen.resultados_noticias.add(4, noticias_publicidad2);

					ItemsNotas noticias_publicidad3 = new ItemsNotas();
					noticias_publicidad3.setTitulo("Publicidad");
					noticias_publicidad3.setTexto("/YOUR_NETWORK_CODE/YOUR_AD_UNIT_3");
					// Needs at least six stories in the list besides the front four.
					SplashScreen.resultados_noticias.add(8, noticias_publicidad3);

					ItemsNotas noticias_publicidad4 = new ItemsNotas();
					noticias_publicidad4.setTitulo("Publicidad");
					noticias_publicidad4.setTexto("/YOUR_NETWORK_CODE/YOUR_AD_UNIT_4");
					// Needs at least nine, so a feed into empty lists must hold thirteen or more
					// stories for all four ads.
					SplashScreen.resultados_noticias.add(12, noticias_publicidad4);
					

				}catch (JSONException e) {
					//jSON failed
					e.printStackTrace();
				}
			}
		}catch(Throwable t){}

	}

	/**
	 * Loads a common section from urljSON into the two lists the caller passes: the first story
	 * alone goes to the portada list and the rest to the other list. Both lists are then published
	 * on SeccionesComunes, and ad rows follow only when MainActivity.posicion_activa_menu is 1 to
	 * 11.
	 */
	public static void datosSeccionComun(String urljSON, ArrayList<ItemsNotas> resultados_seccioncomun_portada, ArrayList<ItemsNotas> resultados_seccioncomun){

		try{
			//Nuestra instancia
			final jSONFunciones jSonParse = new jSONFunciones();

			//Descargar el String jSON
			final String json = jSonParse.jSONRead(urljSON, 1);

			//Validar la descarga
			if(json != null){

				//Convertir a jSON
				try{
					//Lista de su nodo principal
					final JSONObject jsonObject = new JSONObject(json);
					// Uses the same "noticias" layout and twelve keys as the front page. A missing
					// key stops the loop with the earlier stories kept, skips publishing to
					// SeccionesComunes and adds no ads.
					final JSONArray jArray = jsonObject.getJSONArray("noticias");

					//Crear Objetos de las noticias
					for(int i = 0; i < jArray.length(); i++){

						// Unlike datosPortada, only index 0 goes to the portada list.
						ItemsNotas noticias = new ItemsNotas();
						JSONObject innerObj= jArray.getJSONObject(i);

						// Obtener los valores de nuestros keys

						//Url
						noticias.setUrl(innerObj.getString("urlnota"));

						//Titulo
						noticias.setTitulo(innerObj.getString("titulo"));

						//Autor
						noticias.setAutor(innerObj.getString("autor"));

						//Texto
						noticias.setTexto(innerObj.getString("texto"));
						
						//Url Imagen Normal
						noticias.setUrlImagenNormal(innerObj.getString("foto"));

						//Url Imagen Mini
						noticias.setUrlImagenMini(innerObj.getString("fotomini"));

						//Seccion
						noticias.setSeccion(innerObj.getString("seccion"));

						//Fecha
						noticias.setFecha(innerObj.getString("fecha"));

						//Hora
						noticias.setHora(innerObj.getString("hora"));
						
						//UrlAudio
						noticias.setUrlAudio(innerObj.getString("urlaudio"));

						//Tag
						noticias.setTag(innerObj.getString("tag"));
						
						//Id
						noticias.setIdNota(innerObj.getString("id"));
						
						//Agregar al array dependiendo la posicion
						//Portada
						if(i == 0)
							resultados_seccioncomun_portada.add(noticias);
						else
							resultados_seccioncomun.add(noticias);						
					}
					
					//Enviar los datos
					SeccionesComunes.resultados_seccioncomun_portada = resultados_seccioncomun_portada;
					// Sent before the ads are placed: in a short feed an ad position past the end
					// throws and ends the method, and the rows with the ads placed so far still
					// show.
					SeccionesComunes.resultados_seccioncomun = resultados_seccioncomun;

					//Insertamos la publicidad en posiciones fijas del array

					if(MainActivity.posicion_activa_menu == 1){
						// Publicidad (Publicidad, Adunit)
						ItemsNotas noticias_publicidad1 = new ItemsNotas();
						// SeccionesComunes holds this same list object, so these inserts show up
						// there too. The ads end at 0, 4, 8 and 12 with three stories between
						// each.
						noticias_publicidad1.setTitulo("Publicidad");
						noticias_publicidad1.setTexto("/YOUR_NETWORK_CODE/YOUR_AD_UNIT_1");
						resultados_seccioncomun.add(0, noticias_publicidad1);

						ItemsNotas noticias_publicidad2 = new ItemsNotas();
						noticias_publicidad2.setTitulo("Publicidad");
						noticias_publicidad2.setTexto("/YOUR_NETWORK_CODE/YOUR_AD_UNIT_2");
						// Fewer than three stories after the first throws here, ending the method
						// with only the top ad placed.
						resultados_seccioncomun.add(4, noticias_publicidad2);

						ItemsNotas noticias_publicidad3 = new ItemsNotas();
						noticias_publicidad3.setTitulo("Publicidad");
						noticias_publicidad3.setTexto("/YOUR_NETWORK_CODE/YOUR_AD_UNIT_3");
						// Needs six or more stories after the first; the insert at 12 needs nine,
						// i.e. ten feed entries when the list starts empty.
						resultados_seccioncomun.add(8, noticias_publicidad3);

						ItemsNotas noticias_publicidad4 = new ItemsNotas();
						noticias_publicidad4.setTitulo("Publicidad");
						noticias_publicidad4.setTexto("/YOUR_NETWORK_CODE/YOUR_AD_UNIT_4");
						resultados_seccioncomun.add(12, noticias_publicidad4);
					}
					else if(MainActivity.posicion_activa_menu == 2){
						// Publicidad (Publicidad, Adunit)
						ItemsNotas noticias_publicidad1 = new ItemsNotas();
						// Every branch for positions 1 to 11 inserts the same four rows at the
						// same indices; a position outside that range leaves the section without
						// ads.
						noticias_publicidad1.setTitulo("Publicidad");
						noticias_publicidad1.setTexto("/YOUR_NETWORK_CODE/YOUR_AD_UNIT_1");
						resultados_seccioncomun.add(0, noticias_publicidad1);

						ItemsNotas noticias_publicidad2 = new ItemsNotas();
						noticias_publicidad2.setTitulo("Publicidad");
						noticias_publicidad2.setTexto("/YOUR_NETWORK_CODE/YOUR_AD_UNIT_2");
						resultados_seccioncomun.add(4, noticias_publicidad2);

						ItemsNotas noticias_publicidad3 = new ItemsNotas();
						noticias_publicidad3.setTitulo("Publicidad");
						noticias_publicidad3.setTexto("/YOUR_NETWORK_CODE/YOUR_AD_UNIT_3");
						resultados_seccioncomun.add(8, noticias_publicidad3);

						ItemsNotas noticias_publicidad4 = new ItemsNotas();
						noticias_publicidad4.setTitulo("Publicidad");
						noticias_publicidad4.setTexto("/YOUR_NETWORK_CODE/YOUR_AD_UNIT_4");
						resultados_seccioncomun.add(12, noticias_publicidad4);
					}
					else if(MainActivity.posicion_activa_menu == 3){
						// Publicidad (Publicidad, Adunit)
						ItemsNotas noticias_publicidad1 = new ItemsNotas();
						noticias_publicidad1.setTitulo("Publicidad");
						noticias_publicidad1.setTexto("/YOUR_NETWORK_CODE/YOUR_AD_UNIT_1");
						resultados_seccioncomun.add(0, noticias_publicidad1);

						ItemsNotas noticias_publicidad2 = new ItemsNotas();
						noticias_publicidad2.setTitulo("Publicidad");
						noticias_publicidad2.setTexto("/YOUR_NETWORK_CODE/YOUR_AD_UNIT_2");
						resultados_seccioncomun.add(4, noticias_publicidad2);

						ItemsNotas noticias_publicidad3 = new ItemsNotas();
						noticias_publicidad3.setTitulo("Publicidad");
						noticias_publicidad3.setTexto("/YOUR_NETWORK_CODE/YOUR_AD_UNIT_3");
						resultados_seccioncomun.add(8, noticias_publicidad3);

						ItemsNotas noticias_publicidad4 = new ItemsNotas();
						noticias_publicidad4.setTitulo("Publicidad");
						noticias_publicidad4.setTexto("/YOUR_NETWORK_CODE/YOUR_AD_UNIT_4");
						resultados_seccioncomun.add(12, noticias_publicidad4);
					}
					else if(MainActivity.posicion_activa_menu == 4){
						// Publicidad (Publicidad, Adunit)
						ItemsNotas noticias_publicidad1 = new ItemsNotas();
						noticias_publicidad1.setTitulo("Publicidad");
						noticias_publicidad1.setTexto("/YOUR_NETWORK_CODE/YOUR_AD_UNIT_1");
						resultados_seccioncomun.add(0, noticias_publicidad1);

						ItemsNotas noticias_publicidad2 = new ItemsNotas();
						noticias_publicidad2.setTitulo("Publicidad");
						noticias_publicidad2.setTexto("/YOUR_NETWORK_CODE/YOUR_AD_UNIT_2");
						resultados_seccioncomun.add(4, noticias_publicidad2);

						ItemsNotas noticias_publicidad3 = new ItemsNotas();
						noticias_publicidad3.setTitulo("Publicidad");
						noticias_publicidad3.setTexto("/YOUR_NETWORK_CODE/YOUR_AD_UNIT_3");
						resultados_seccioncomun.add(8, noticias_publicidad3);

						ItemsNotas noticias_publicidad4 = new ItemsNotas();
						noticias_publicidad4.setTitulo("Publicidad");
						noticias_publicidad4.setTexto("/YOUR_NETWORK_CODE/YOUR_AD_UNIT_4");
						resultados_seccioncomun.add(12, noticias_publicidad4);
					}
					else if(MainActivity.posicion_activa_menu == 5){
						// Publicidad (Publicidad, Adunit)
						ItemsNotas noticias_publicidad1 = new ItemsNotas();
						noticias_publicidad1.setTitulo("Publicidad");
						noticias_publicidad1.setTexto("/YOUR_NETWORK_CODE/YOUR_AD_UNIT_1");
						resultados_seccioncomun.add(0, noticias_publicidad1);

						ItemsNotas noticias_publicidad2 = new ItemsNotas();
						noticias_publicidad2.setTitulo("Publicidad");
						noticias_publicidad2.setTexto("/YOUR_NETWORK_CODE/YOUR_AD_UNIT_2");
						resultados_seccioncomun.add(4, noticias_publicidad2);

						ItemsNotas noticias_publicidad3 = new ItemsNotas();
						noticias_publicidad3.setTitulo("Publicidad");
						noticias_publicidad3.setTexto("/YOUR_NETWORK_CODE/YOUR_AD_UNIT_3");
						resultados_seccioncomun.add(8, noticias_publicidad3);

						ItemsNotas noticias_publicidad4 = new ItemsNotas();
						noticias_publicidad4.setTitulo("Publicidad");
						noticias_publicidad4.setTexto("/YOUR_NETWORK_CODE/YOUR_AD_UNIT_4");
						resultados_seccioncomun.add(12, noticias_publicidad4);
					}
					else if(MainActivity.posicion_activa_menu == 6){
						// Publicidad (Publicidad, Adunit)
						ItemsNotas noticias_publicidad1 = new ItemsNotas();
						noticias_publicidad1.setTitulo("Publicidad");
						noticias_publicidad1.setTexto("/YOUR_NETWORK_CODE/YOUR_AD_UNIT_1");
						resultados_seccioncomun.add(0, noticias_publicidad1);

						ItemsNotas noticias_publicidad2 = new ItemsNotas();
						noticias_publicidad2.setTitulo("Publicidad");
						noticias_publicidad2.setTexto("/YOUR_NETWORK_CODE/YOUR_AD_UNIT_2");
						resultados_seccioncomun.add(4, noticias_publicidad2);

						ItemsNotas noticias_publicidad3 = new ItemsNotas();
						noticias_publicidad3.setTitulo("Publicidad");
						noticias_publicidad3.setTexto("/YOUR_NETWORK_CODE/YOUR_AD_UNIT_3");
						resultados_seccioncomun.add(8, noticias_publicidad3);

						ItemsNotas noticias_publicidad4 = new ItemsNotas();
						noticias_publicidad4.setTitulo("Publicidad");
						noticias_publicidad4.setTexto("/YOUR_NETWORK_CODE/YOUR_AD_UNIT_4");
						resultados_seccioncomun.add(12, noticias_publicidad4);
					}
					else if(MainActivity.posicion_activa_menu == 7){
						// Publicidad (Publicidad, Adunit)
						ItemsNotas noticias_publicidad1 = new ItemsNotas();
						noticias_publicidad1.setTitulo("Publicidad");
						noticias_publicidad1.setTexto("/YOUR_NETWORK_CODE/YOUR_AD_UNIT_1");
						resultados_seccioncomun.add(0, noticias_publicidad1);

						ItemsNotas noticias_publicidad2 = new ItemsNotas();
						noticias_publicidad2.setTitulo("Publicidad");
						noticias_publicidad2.setTexto("/YOUR_NETWORK_CODE/YOUR_AD_UNIT_2");
						resultados_seccioncomun.add(4, noticias_publicidad2);

						ItemsNotas noticias_publicidad3 = new ItemsNotas();
						noticias_publicidad3.setTitulo("Publicidad");
						noticias_publicidad3.setTexto("/YOUR_NETWORK_CODE/YOUR_AD_UNIT_3");
						resultados_seccioncomun.add(8, noticias_publicidad3);

						ItemsNotas noticias_publicidad4 = new ItemsNotas();
						noticias_publicidad4.setTitulo("Publicidad");
						noticias_publicidad4.setTexto("/YOUR_NETWORK_CODE/YOUR_AD_UNIT_4");
						resultados_seccioncomun.add(12, noticias_publicidad4);
					}
					else if(MainActivity.posicion_activa_menu == 8){
						// Publicidad (Publicidad, Adunit)
						ItemsNotas noticias_publicidad1 = new ItemsNotas();
						noticias_publicidad1.setTitulo("Publicidad");
						noticias_publicidad1.setTexto("/YOUR_NETWORK_CODE/YOUR_AD_UNIT_1");
						resultados_seccioncomun.add(0, noticias_publicidad1);

						ItemsNotas noticias_publicidad2 = new ItemsNotas();
						noticias_publicidad2.setTitulo("Publicidad");
						noticias_publicidad2.setTexto("/YOUR_NETWORK_CODE/YOUR_AD_UNIT_2");
						resultados_seccioncomun.add(4, noticias_publicidad2);

						ItemsNotas noticias_publicidad3 = new ItemsNotas();
						noticias_publicidad3.setTitulo("Publicidad");
						noticias_publicidad3.setTexto("/YOUR_NETWORK_CODE/YOUR_AD_UNIT_3");
						resultados_seccioncomun.add(8, noticias_publicidad3);

						ItemsNotas noticias_publicidad4 = new ItemsNotas();
						noticias_publicidad4.setTitulo("Publicidad");
						noticias_publicidad4.setTexto("/YOUR_NETWORK_CODE/YOUR_AD_UNIT_4");
						resultados_seccioncomun.add(12, noticias_publicidad4);
					}
					else if(MainActivity.posicion_activa_menu == 9){
						// Publicidad (Publicidad, Adunit)
						ItemsNotas noticias_publicidad1 = new ItemsNotas();
						noticias_publicidad1.setTitulo("Publicidad");
						noticias_publicidad1.setTexto("/YOUR_NETWORK_CODE/YOUR_AD_UNIT_1");
						resultados_seccioncomun.add(0, noticias_publicidad1);

						ItemsNotas noticias_publicidad2 = new ItemsNotas();
						noticias_publicidad2.setTitulo("Publicidad");
						noticias_publicidad2.setTexto("/YOUR_NETWORK_CODE/YOUR_AD_UNIT_2");
						resultados_seccioncomun.add(4, noticias_publicidad2);

						ItemsNotas noticias_publicidad3 = new ItemsNotas();
						noticias_publicidad3.setTitulo("Publicidad");
						noticias_publicidad3.setTexto("/YOUR_NETWORK_CODE/YOUR_AD_UNIT_3");
						resultados_seccioncomun.add(8, noticias_publicidad3);

						ItemsNotas noticias_publicidad4 = new ItemsNotas();
						noticias_publicidad4.setTitulo("Publicidad");
						noticias_publicidad4.setTexto("/YOUR_NETWORK_CODE/YOUR_AD_UNIT_4");
						resultados_seccioncomun.add(12, noticias_publicidad4);
					}
					else if(MainActivity.posicion_activa_menu == 10){
						// Publicidad (Publicidad, Adunit)
						ItemsNotas noticias_publicidad1 = new ItemsNotas();
						noticias_publicidad1.setTitulo("Publicidad");
						noticias_publicidad1.setTexto("/YOUR_NETWORK_CODE/YOUR_AD_UNIT_1");
						resultados_seccioncomun.add(0, noticias_publicidad1);

						ItemsNotas noticias_publicidad2 = new ItemsNotas();
						noticias_publicidad2.setTitulo("Publicidad");
						noticias_publicidad2.setTexto("/YOUR_NETWORK_CODE/YOUR_AD_UNIT_2");
						resultados_seccioncomun.add(4, noticias_publicidad2);

						ItemsNotas noticias_publicidad3 = new ItemsNotas();
						noticias_publicidad3.setTitulo("Publicidad");
						noticias_publicidad3.setTexto("/YOUR_NETWORK_CODE/YOUR_AD_UNIT_3");
						resultados_seccioncomun.add(8, noticias_publicidad3);

						ItemsNotas noticias_publicidad4 = new ItemsNotas();
						noticias_publicidad4.setTitulo("Publicidad");
						noticias_publicidad4.setTexto("/YOUR_NETWORK_CODE/YOUR_AD_UNIT_4");
						resultados_seccioncomun.add(12, noticias_publicidad4);
					}
					else if(MainActivity.posicion_activa_menu == 11){
						// Publicidad (Publicidad, Adunit)
						ItemsNotas noticias_publicidad1 = new ItemsNotas();
						noticias_publicidad1.setTitulo("Publicidad");
						noticias_publicidad1.setTexto("/YOUR_NETWORK_CODE/YOUR_AD_UNIT_1");
						resultados_seccioncomun.add(0, noticias_publicidad1);

						ItemsNotas noticias_publicidad2 = new ItemsNotas();
						noticias_publicidad2.setTitulo("Publicidad");
						noticias_publicidad2.setTexto("/YOUR_NETWORK_CODE/YOUR_AD_UNIT_2");
						resultados_seccioncomun.add(4, noticias_publicidad2);

						ItemsNotas noticias_publicidad3 = new ItemsNotas();
						noticias_publicidad3.setTitulo("Publicidad");
						noticias_publicidad3.setTexto("/YOUR_NETWORK_CODE/YOUR_AD_UNIT_3");
						resultados_seccioncomun.add(8, noticias_publicidad3);

						ItemsNotas noticias_publicidad4 = new ItemsNotas();
						noticias_publicidad4.setTitulo("Publicidad");
						noticias_publicidad4.setTexto("/YOUR_NETWORK_CODE/YOUR_AD_UNIT_4");
						resultados_seccioncomun.add(12, noticias_publicidad4);
					}


				}catch (JSONException e) {
					//jSON failed
					e.printStackTrace();
				}
			}else Log.e("Error jSON:","Vacia URL");
		}catch(Throwable t){}

	}
	
	/**
	 * Loads the "videos" array from urljSON: the first video goes to resultados_videos_portada and
	 * the rest to resultados_videos, followed by two ad rows.
	 */
	public static void datosXeuTv(String urljSON, ArrayList<ItemsVideos> resultados_videos_portada, ArrayList<ItemsVideos> resultados_videos){

		try{
			//Nuestra instancia
			final jSONFunciones jSonParse = new jSONFunciones();

			//Descargar el String jSON
			final String json = jSonParse.jSONRead(urljSON, 1);

			//Validar la descarga
			if(json != null){

				//Convertir a jSON
				try{
					//Lista de su nodo principal
					final JSONObject jsonObject = new JSONObject(json);
					// Each entry needs titulo, urlvideo, comentario, icono and tag. A missing key
					// ends the loop with the earlier videos kept and places no ads.
					final JSONArray jArray = jsonObject.getJSONArray("videos");

					//Crear Objetos de los videos
					for(int i = 0; i < jArray.length(); i++){

						ItemsVideos videos = new ItemsVideos();
						JSONObject innerObj= jArray.getJSONObject(i);

						// Obtener los valores de nuestros keys
						
						//Titulo
						videos.setTitulo(innerObj.getString("titulo"));
						
						//URL
						videos.setURLVideo(innerObj.getString("urlvideo"));
						
						//Comentarios 
						videos.setComentarios(innerObj.getString("comentario"));
						
						//Icono del video
						videos.setUrlImagenVideo(innerObj.getString("icono"));

						//Tag
						videos.setTag(innerObj.getString("tag"));

						//Agregar al array dependiendo la posicion
						//Portada
						if(i == 0)
							resultados_videos_portada.add(videos);
						else
							resultados_videos.add(videos);						
					}
					
					//Insertamos la publicidad en posiciones fijas del array
					
					// Publicidad (Publicidad, Adunit)
					ItemsVideos video_publicidad1 = new ItemsVideos();
					// Video ad rows keep the ad unit path in the comments field, where story ads
					// use the text field.
					video_publicidad1.setTitulo("Publicidad");
					video_publicidad1.setComentarios("/YOUR_NETWORK_CODE/YOUR_AD_UNIT_1");
					// The ads end at indices 0 and 4 with three videos between. The second insert
					// needs three or more videos after the first, i.e. four feed entries, or it
					// throws and only the top ad is placed.
					resultados_videos.add(0, video_publicidad1);

					ItemsVideos video_publicidad2 = new ItemsVideos();
					video_publicidad2.setTitulo("Publicidad");
					video_publicidad2.setComentarios("/YOUR_NETWORK_CODE/YOUR_AD_UNIT_2");
					resultados_videos.add(4, video_publicidad2);


				}catch (JSONException e) {
					//jSON failed
					e.printStackTrace();
				}
			}else Log.e("Error jSON:","Vacia URL");
		}catch(Throwable t){}
	}

	/**
	 * Appends each entry of "personajes" to resultados_blogueros in feed order, with no portada
	 * split and no ads.
	 */
	public static void datosBlogueros(String urljSON, ArrayList<ItemsBlogueros> resultados_blogueros){

		try{
			//Nuestra instancia
			final jSONFunciones jSonParse = new jSONFunciones();

			//Descargar el String jSON
			final String json = jSonParse.jSONRead(urljSON, 1);

			//Validar la descarga
			if(json != null){

				//Convertir a jSON
				try{
					//Lista de su nodo principal
					final JSONObject jsonObject = new JSONObject(json);
					// "id" is read with getInt and must be numeric. A non-numeric id or a missing
					// key throws JSONException, ending the loop with the earlier bloggers kept.
					final JSONArray jArray = jsonObject.getJSONArray("personajes");

					//Crear Objetos de los blogueros
					for(int i = 0; i < jArray.length(); i++){

						ItemsBlogueros blogueros = new ItemsBlogueros();
						JSONObject innerObj= jArray.getJSONObject(i);

						// Obtener los valores de nuestros keys
						
						//ID
						blogueros.setID(innerObj.getInt("id"));
						
						//Nombre
						blogueros.setNombre(innerObj.getString("nombre"));
						
						//URL Imagen
						blogueros.setUrlImagen(innerObj.getString("imagen"));
						
						//Tag
						blogueros.setTag(innerObj.getString("tag"));

						resultados_blogueros.add(blogueros);
													
					}

				}catch (JSONException e) {
					//jSON failed
					e.printStackTrace();
				}
			}else Log.e("Error jSON:","Vacia URL");
		}catch(Throwable t){}
	}
	
	/**
	 * Appends each entry of "post" to resultados_detalle and then inserts four ad rows. A null
	 * download is skipped without the log line that the section, video, blogger and podcast
	 * loaders write.
	 */
	public static void datosBloguerosDetalle(String urljSON, ArrayList<ItemsBloguerosDetalle> resultados_detalle){
		
		try{
			//Nuestra instancia
			final jSONFunciones jSonParse = new jSONFunciones();

			//Descargar el String jSON
			final String json = jSonParse.jSONRead(urljSON, 1);

			//Validar la descarga
			if(json != null){

				//Convertir a jSON
				try{
					//Lista de su nodo principal
					final JSONObject jsonObject = new JSONObject(json);
					// Each entry needs titulo, comentario, por, fecha and tag; a missing one stops
					// the loop and places no ads.
					final JSONArray jArray = jsonObject.getJSONArray("post");

					//Crear Objetos de los posts
					for(int i = 0; i < jArray.length(); i++){

						ItemsBloguerosDetalle detalle = new ItemsBloguerosDetalle();
						JSONObject innerObj= jArray.getJSONObject(i);

						// Obtener los valores de nuestros keys
						
						//Titulo
						detalle.setTitulo(innerObj.getString("titulo"));
						
						//Comentario
						detalle.setComentario(innerObj.getString("comentario"));
						
						//Por
						detalle.setPor(innerObj.getString("por"));
						
						//Fecha
						detalle.setFecha(innerObj.getString("fecha"));
						
						//Tag
						detalle.setTag(innerObj.getString("tag"));

						resultados_detalle.add(detalle);
													
					}
					
					//Publicidad
					 ItemsBloguerosDetalle detalle_publicidad1 = new ItemsBloguerosDetalle();
					 detalle_publicidad1.setTitulo("Publicidad");
					 detalle_publicidad1.setComentario("/YOUR_NETWORK_CODE/YOUR_AD_UNIT_1");
					 // The ads end at 3, 7, 11 and 15, each after three posts. The inserts need at
					 // least 3, 6, 9 and 12 posts in the list in turn, and the first one that does
					 // not fit throws, leaving only the ads placed so far.
					 resultados_detalle.add(3, detalle_publicidad1);
					 
					 ItemsBloguerosDetalle detalle_publicidad2 = new ItemsBloguerosDetalle();
					 detalle_publicidad2.setTitulo("Publicidad");
					 detalle_publicidad2.setComentario("/YOUR_NETWORK_CODE/YOUR_AD_UNIT_2");
					 resultados_detalle.add(7, detalle_publicidad2);
					 
					 ItemsBloguerosDetalle detalle_publicidad3 = new ItemsBloguerosDetalle();
					 detalle_publicidad3.setTitulo("Publicidad");
					 detalle_publicidad3.setComentario("/YOUR_NETWORK_CODE/YOUR_AD_UNIT_3");
					 resultados_detalle.add(11, detalle_publicidad3);
					 
					 ItemsBloguerosDetalle detalle_publicidad4 = new ItemsBloguerosDetalle();
					 detalle_publicidad4.setTitulo("Publicidad");
					 detalle_publicidad4.setComentario("/YOUR_NETWORK_CODE/YOUR_AD_UNIT_4");
					 resultados_detalle.add(15, detalle_publicidad4);

				}catch (JSONException e) {
					//jSON failed
					e.printStackTrace();
				}
			}
		}catch(Throwable t){}
		
	}

	/**
	 * Appends each entry of "playlist" to resultados_podcast with its name, link and tag; no ads
	 * are added.
	 */
	public static void datosPodcast(String urljSON, ArrayList<ItemsPodcast> resultados_podcast){

		try{
			//Nuestra instancia
			final jSONFunciones jSonParse = new jSONFunciones();

			//Descargar el String jSON
			final String json = jSonParse.jSONRead(urljSON, 1);

			//Validar la descarga
			if(json != null){

				//Convertir a jSON
				try{
					//Lista de su nodo principal
					final JSONObject jsonObject = new JSONObject(json);
					// A missing key stops the loop with the earlier playlists kept, while a null
					// download only logs.
					final JSONArray jArray = jsonObject.getJSONArray("playlist");

					//Crear Objetos de los podcasts
					for(int i = 0; i < jArray.length(); i++){

						ItemsPodcast podcast = new ItemsPodcast();
						JSONObject innerObj= jArray.getJSONObject(i);

						// Obtener los valores de nuestros keys
						
						//Nombre
						podcast.setNombre(innerObj.getString("nombre"));
						
						//Url del playlist
						podcast.setUrl(innerObj.getString("link"));				
						
						
						//Tag
						podcast.setTag(innerObj.getString("tag"));

						resultados_podcast.add(podcast);
													
					}

				}catch (JSONException e) {
					//jSON failed
					e.printStackTrace();
				}
			}else Log.e("Error jSON:","Vacia URL");
		}catch(Throwable t){}
	}
	
	/**
	 * Appends each entry of "tracks" to resultados_detalle, mapping title to the name, permalink
	 * to the URL and artwork_url to the image URL. It then inserts four ad rows.
	 */
	public static void datosPodcastDetalle(String urljSON, ArrayList<ItemsPodcastDetalle> resultados_detalle){
		
		try{
			//Nuestra instancia
			final jSONFunciones jSonParse = new jSONFunciones();

			//Descargar el String jSON
			final String json = jSonParse.jSONRead(urljSON, 1);

			//Validar la descarga
			if(json != null){

				//Convertir a jSON
				try{
					//Lista de su nodo principal
					final JSONObject jsonObject = new JSONObject(json);
					// A track without any of the three keys throws JSONException, which ends the
					// loop with the earlier tracks kept and no ads placed.
					final JSONArray jArray = jsonObject.getJSONArray("tracks");

					//Crear Objetos de los tracks
					for(int i = 0; i < jArray.length(); i++){

						ItemsPodcastDetalle detalle = new ItemsPodcastDetalle();
						JSONObject innerObj= jArray.getJSONObject(i);

						// Obtener los valores de nuestros keys
						
						//Nombre
						detalle.setNombre(innerObj.getString("title"));
						
						//Mas informacion
						detalle.setUrl(innerObj.getString("permalink"));
						
						//URL Imagen
						detalle.setUrlImagen(innerObj.getString("artwork_url"));	

						resultados_detalle.add(detalle);
													
					}
					
					//Publicidad
					 ItemsPodcastDetalle detalle_publicidad1 = new ItemsPodcastDetalle();
					 // Track ad rows put "Publicidad" in the name and the ad unit path in the URL
					 // field.
					 detalle_publicidad1.setNombre("Publicidad");
					 detalle_publicidad1.setUrl("/YOUR_NETWORK_CODE/YOUR_AD_UNIT_1");
					 // The ads end at 5, 10, 15 and 20: five tracks, then four between each ad.
					 // The inserts need at least 5, 9, 13 and 17 tracks in turn; otherwise an
					 // IndexOutOfBoundsException ends the method silently.
					 resultados_detalle.add(5, detalle_publicidad1);
					 
					 ItemsPodcastDetalle detalle_publicidad2 = new ItemsPodcastDetalle();
					 detalle_publicidad2.setNombre("Publicidad");
					 detalle_publicidad2.setUrl("/YOUR_NETWORK_CODE/YOUR_AD_UNIT_2");
					 resultados_detalle.add(10, detalle_publicidad2);
					 
					 ItemsPodcastDetalle detalle_publicidad3 = new ItemsPodcastDetalle();
					 detalle_publicidad3.setNombre("Publicidad");
					 detalle_publicidad3.setUrl("/YOUR_NETWORK_CODE/YOUR_AD_UNIT_3");
					 resultados_detalle.add(15, detalle_publicidad3);
					 
					 ItemsPodcastDetalle detalle_publicidad4 = new ItemsPodcastDetalle();
					 detalle_publicidad4.setNombre("Publicidad");
					 detalle_publicidad4.setUrl("/YOUR_NETWORK_CODE/YOUR_AD_UNIT_4");
					 resultados_detalle.add(20, detalle_publicidad4);

				}catch (JSONException e) {
					//jSON failed
					e.printStackTrace();
				}
			}
		}catch(Throwable t){}
		
	}

}
