/*
 * Mutable record of three strings, image URL, URL and name, each behind a plain getter and setter
 * with no checks; unset fields stay null.
 */
package com.mx.melnevik.android.Adaptadores.Items;

public class ItemsPodcastDetalle {
	private String UrlImagen;
	private String Url;
	private String Nombre;

	public String getNombre() {
		return Nombre;
	}

	public void setNombre(String nombre) {
		Nombre = nombre;
	}
	
	public String getUrl() {
		return Url;
	}

	public void setUrl(String url) {
		Url = url;
	}
	public String getUrlImagen() {
		return UrlImagen;
	}

	public void setUrlImagen(String urlImagen) {
		UrlImagen = urlImagen;
	}

}
