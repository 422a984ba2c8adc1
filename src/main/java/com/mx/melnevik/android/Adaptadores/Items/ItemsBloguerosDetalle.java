/*
 * Mutable record of five strings, each behind a plain getter and setter that stores values as
 * given, null included; Fecha is kept as text and never parsed.
 */
package com.mx.melnevik.android.Adaptadores.Items;

public class ItemsBloguerosDetalle {
	private String Titulo;
	private String Comentario;
	private String Por;
	private String Fecha;
	private String TAG;

	public String getTitulo() {
		return Titulo;
	}

	public void setTitulo(String titulo) {
		Titulo = titulo;
	}

	public String getComentario() {
		return Comentario;
	}

	public void setComentario(String comentario) {
		Comentario = comentario;
	}

	public String getPor() {
		return Por;
	}

	public void setPor(String por) {
		Por = por;
	}

	public String getFecha() {
		return Fecha;
	}

	public void setFecha(String fecha) {
		Fecha = fecha;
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
