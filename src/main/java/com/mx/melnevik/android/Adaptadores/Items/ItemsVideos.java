/*
 * Mutable record of five strings, each behind a plain getter and setter with no checks, so unset
 * fields stay null.
 */
package com.mx.melnevik.android.Adaptadores.Items;

public class ItemsVideos {

	private String UrlImagenVideo;
	private String Titulo;
	private String UrlVideo;
	private String Comentarios;
	private String TAG;

	public String getTitulo() {
		return Titulo;
	}

	public void setTitulo(String titulo) {
		Titulo = titulo;
	}

	/**
	 * The accessor pair is spelled URLVideo while the field is UrlVideo.
	 */
	public String getURLVideo() {
		return UrlVideo;
	}

	public void setURLVideo(String urlVideo) {
		UrlVideo = urlVideo;
	}

	public String getComentarios() {
		return Comentarios;
	}

	public void setComentarios(String comentarios) {
		Comentarios = comentarios;
	}

	public String getUrlImagenVideo() {
		return UrlImagenVideo;
	}

	public void setUrlImagenVideo(String urlImagenVideo) {
		UrlImagenVideo = urlImagenVideo;
	}

	/**
	 * getTag and setTag reach the field TAG.
	 */
	public String getTag() {
		return TAG;
	}

	public void setTag(String tag) {
		this.TAG = tag;
	}

}
