/*
 * Mutable record of an int ID and three strings, each behind a plain getter and setter with no
 * checks; unset strings stay null and ID stays 0.
 */
package com.mx.melnevik.android.Adaptadores.Items;

public class ItemsBlogueros {
	
	private int ID;
	private String Nombre;
	private String UrlImagen;
	private String TAG;

	public int getID() {
		return ID;
	}

	public void setID(int id) {
		ID = id;
	}

	public String getNombre() {
		return Nombre;
	}

	public void setNombre(String nombre) {
		Nombre = nombre;
	}

	public String getUrlImagen() {
		return UrlImagen;
	}

	public void setUrlImagen(String urlImagen) {
		UrlImagen = urlImagen;
	}
	
	public String getTag() {
		return TAG;
	}

	public void setTag(String tag) {
		this.TAG = tag;
	}

}
