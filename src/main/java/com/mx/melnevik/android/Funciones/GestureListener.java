package com.mx.melnevik.android.Funciones;

import android.app.Activity;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Gestures on the full-screen image: a fling (a swipe across the image) closes the activity.
 */
public class GestureListener extends GestureDetector.SimpleOnGestureListener {

	private Activity activity;

	public GestureListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onDown(MotionEvent e) {
		// A gesture is only followed to its fling when its first touch is taken.
		return true;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		activity.finish();
		return true;
	}
}
