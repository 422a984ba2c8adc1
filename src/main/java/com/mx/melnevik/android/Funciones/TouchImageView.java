package com.mx.melnevik.android.Funciones;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * An ImageView that fits its image to the view, zooms it with a pinch (up to MAX_ZOOM times the
 * fitted size) and moves the zoomed image with a drag, always within the image's bounds. Its own
 * touch handling runs before a listener given with setOnTouchListener.
 */
public class TouchImageView extends ImageView {

	private static final float MAX_ZOOM = 4f;

	private final Matrix matrix = new Matrix();
	private float zoom = 1f;
	private float ultimoX, ultimoY;
	private ScaleGestureDetector scaleDetector;
	private OnTouchListener userTouchListener;

	public TouchImageView(Context context) {
		this(context, null);
	}

	public TouchImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setScaleType(ScaleType.MATRIX);
		scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
			@Override
			public boolean onScale(ScaleGestureDetector detector) {
				float factor = Math.max(1f / zoom, Math.min(detector.getScaleFactor(), MAX_ZOOM / zoom));
				zoom *= factor;
				matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
				ajustar();
				return true;
			}
		});
		super.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				scaleDetector.onTouchEvent(event);
				switch (event.getActionMasked()) {
				case MotionEvent.ACTION_DOWN:
					ultimoX = event.getX();
					ultimoY = event.getY();
					break;
				case MotionEvent.ACTION_POINTER_UP:
					// After a finger lifts, the drag goes on from a finger that is still down.
					int queda = event.getActionIndex() == 0 ? 1 : 0;
					ultimoX = event.getX(queda);
					ultimoY = event.getY(queda);
					break;
				case MotionEvent.ACTION_MOVE:
					if (!scaleDetector.isInProgress() && zoom > 1f) {
						matrix.postTranslate(event.getX() - ultimoX, event.getY() - ultimoY);
						ajustar();
					}
					ultimoX = event.getX();
					ultimoY = event.getY();
					break;
				}
				return userTouchListener == null ? true : userTouchListener.onTouch(v, event);
			}
		});
	}

	@Override
	public void setOnTouchListener(OnTouchListener listener) {
		userTouchListener = listener;
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		super.setImageDrawable(drawable);
		ajustarAlTamano();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		ajustarAlTamano();
	}

	/**
	 * Fits the whole image into the view, centred, at zoom 1.
	 */
	private void ajustarAlTamano() {
		Drawable drawable = getDrawable();
		if (drawable == null || drawable.getIntrinsicWidth() <= 0 || getWidth() == 0)
			return;
		zoom = 1f;
		matrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
				new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
		setImageMatrix(matrix);
	}

	/**
	 * Keeps the image within its bounds: an image side smaller than the view is centred, a larger
	 * one leaves no gap at its edges.
	 */
	private void ajustar() {
		Drawable drawable = getDrawable();
		if (drawable == null)
			return;
		RectF imagen = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
		matrix.mapRect(imagen);
		matrix.postTranslate(desplazamiento(imagen.left, imagen.right, getWidth()),
				desplazamiento(imagen.top, imagen.bottom, getHeight()));
		setImageMatrix(matrix);
	}

	private static float desplazamiento(float inicio, float fin, float vista) {
		if (fin - inicio <= vista)
			return (vista - (fin - inicio)) / 2 - inicio;
		if (inicio > 0)
			return -inicio;
		if (fin < vista)
			return vista - fin;
		return 0;
	}
}
