package com.mx.melnevik.android.Funciones;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the JSON feeds. The request goes through java.net.HttpURLConnection, so the standard
 * http.proxyHost / http.proxyPort properties apply to it.
 */
public class jSONFunciones {

	/**
	 * Returns the body of an HTTP GET of url as UTF-8 text, or null when url is null or the
	 * download fails (no connection, or an answer other than 200). Every caller passes 1 as tipo,
	 * a plain GET, the only kind of request made here.
	 */
	public String jSONRead(String url, int tipo) {
		if (url == null)
			return null;
		HttpURLConnection conexion = null;
		try {
			conexion = (HttpURLConnection) new URL(url).openConnection();
			conexion.setConnectTimeout(15000);
			conexion.setReadTimeout(15000);
			if (conexion.getResponseCode() != HttpURLConnection.HTTP_OK)
				return null;
			InputStream entrada = conexion.getInputStream();
			ByteArrayOutputStream salida = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			int leidos;
			while ((leidos = entrada.read(buffer)) != -1)
				salida.write(buffer, 0, leidos);
			entrada.close();
			return new String(salida.toByteArray(), "UTF-8");
		} catch (Exception e) {
			return null;
		} finally {
			if (conexion != null)
				conexion.disconnect();
		}
	}
}
