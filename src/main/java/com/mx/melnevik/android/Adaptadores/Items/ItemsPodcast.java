/*
 * Mutable record of three strings, each behind a plain getter and setter with no checks; unset
 * fields stay null, and getTag and setTag reach TAG.
 */
package com.mx.melnevik.android.Adaptadores.Items;

public class ItemsPodcast {
	private String Nombre;
	private String Url;
	private String TAG;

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
	public String getTag() {
		return TAG;
	}

	public void setTag(String tag) {
		this.TAG = tag;
	}
}
