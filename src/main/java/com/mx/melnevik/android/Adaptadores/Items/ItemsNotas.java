/*
 * Mutable record of twelve string fields, each behind a plain getter and setter with no checks, so
 * every field starts null and keeps whatever is set, empty strings included.
 */
package com.mx.melnevik.android.Adaptadores.Items;

public class ItemsNotas {

	private String Titulo;
	private String Autor;
	private String Texto;
	/**
	 * Two image URLs are kept apart, a normal one and a mini one, and neither is filled from the
	 * other when one is missing.
	 */
	private String UrlImagenNormal;
	private String UrlImagenMini;
	private String Seccion;
	/**
	 * Date and time are held as separate strings and are never parsed or combined here.
	 */
	private String Fecha;
	private String Hora;
	private String URLAudio;
	private String TAG;
	private String Url;
	private String idNota;

	public String getUrl() {
		return Url;
	}

	public void setUrl(String url) {
		Url = url;
	}

	public String getTitulo() {
		return Titulo;
	}

	public void setTitulo(String titulo) {
		this.Titulo = titulo;
	}

	public String getAutor() {
		return Autor;
	}

	public void setAutor(String autor) {
		this.Autor = autor;
	}

	public String getTexto() {
		return Texto;
	}

	public void setTexto(String texto) {
		this.Texto = texto;
	}

	public String getUrlImagenNormal() {
		return UrlImagenNormal;
	}

	public void setUrlImagenNormal(String urlImagenNormal) {
		this.UrlImagenNormal = urlImagenNormal;
	}

	public String getUrlImagenMini() {
		return UrlImagenMini;
	}

	public void setUrlImagenMini(String urlImagenMini) {
		this.UrlImagenMini = urlImagenMini;
	}

	public String getSeccion() {
		return Seccion;
	}

	public void setSeccion(String seccion) {
		this.Seccion = seccion;
	}

	public String getFecha() {
		return Fecha;
	}

	public void setFecha(String fecha) {
		this.Fecha = fecha;
	}

	public String getHora() {
		return Hora;
	}

	public void setHora(String hora) {
		this.Hora = hora;
	}

	/**
	 * The accessor pair is named UrlAudio while the field is URLAudio, so callers must use
	 * getUrlAudio and setUrlAudio.
	 */
	public String getUrlAudio() {
		return URLAudio;
	}

	public void setUrlAudio(String URLAudio) {
		this.URLAudio = URLAudio;
	}

	public String getTag() {
		return TAG;
	}

	public void setTag(String tag) {
		this.TAG = tag;
	}
	
	public String getIdNota() {
		return idNota;
	}

	public void setIdNota(String idNota) {
		this.idNota = idNota;
	}
}
