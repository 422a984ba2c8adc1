/*
 * Mutable record of four strings, each behind a plain getter and setter that stores values as
 * given.
 */
package com.mx.melnevik.android.Adaptadores.Items;

public class ItemsProgramacion {

	/**
	 * Hours stay text: nothing checks their format or that the start precedes the end.
	 */
	private String HoraInicio;
	private String HoraFinal;
	private String Nombre;
	private String Dia;

	public String getHoraInicio() {
		return HoraInicio;
	}

	public void setHoraInicio(String horaInicio) {
		HoraInicio = horaInicio;
	}

	public String getHoraFinal() {
		return HoraFinal;
	}

	public void setHoraFinal(String horaFinal) {
		HoraFinal = horaFinal;
	}

	public String getNombre() {
		return Nombre;
	}

	public void setNombre(String nombre) {
		Nombre = nombre;
	}

	public String getDia() {
		return Dia;
	}

	public void setDia(String dia) {
		Dia = dia;
	}
}
