package com.mx.melnevik.android.Funciones;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that, while started, moves to the next page every interval, and from the last page
 * back to the first. Without an adapter, starting it does nothing.
 */
public class AutoScrollViewPager extends ViewPager {

	private long interval = 6000;

	private final Runnable avanzar = new Runnable() {
		@Override
		public void run() {
			int paginas = getAdapter().getCount();
			if (paginas > 0)
				setCurrentItem((getCurrentItem() + 1) % paginas);
			postDelayed(this, interval);
		}
	};

	public AutoScrollViewPager(Context context) {
		super(context);
	}

	public AutoScrollViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setInterval(long interval) {
		this.interval = interval;
	}

	public void startAutoScroll() {
		removeCallbacks(avanzar);
		if (getAdapter() != null)
			postDelayed(avanzar, interval);
	}

	public void stopAutoScroll() {
		removeCallbacks(avanzar);
	}
}
