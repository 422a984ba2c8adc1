package com.mx.melnevik.android.pinnedheaderlistview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * A list adapter made of sections: each section's header row (getSectionHeaderView) is followed
 * by its rows (getItemView). Headers and rows are two view types, so ListView recycles each kind
 * only into its own kind.
 */
public abstract class SectionedBaseAdapter extends BaseAdapter {

	private static final int TIPO_HEADER = 0;
	private static final int TIPO_ITEM = 1;

	public abstract int getSectionCount();

	public abstract int getCountForSection(int section);

	public abstract Object getItem(int section, int position);

	public abstract long getItemId(int section, int position);

	public abstract View getItemView(int section, int position, View convertView, ViewGroup parent);

	public abstract View getSectionHeaderView(int section, View convertView, ViewGroup parent);

	@Override
	public final int getCount() {
		int total = 0;
		for (int section = 0; section < getSectionCount(); section++)
			total += getCountForSection(section) + 1;
		return total;
	}

	/**
	 * The section of a flat position and the row in it, where row -1 is the section's header.
	 */
	private int[] ubicar(int position) {
		int resto = position;
		for (int section = 0; section < getSectionCount(); section++) {
			int filas = getCountForSection(section) + 1;
			if (resto < filas)
				return new int[] { section, resto - 1 };
			resto -= filas;
		}
		throw new IndexOutOfBoundsException("position " + position);
	}

	@Override
	public final Object getItem(int position) {
		int[] lugar = ubicar(position);
		return lugar[1] < 0 ? null : getItem(lugar[0], lugar[1]);
	}

	@Override
	public final long getItemId(int position) {
		int[] lugar = ubicar(position);
		return lugar[1] < 0 ? 0 : getItemId(lugar[0], lugar[1]);
	}

	@Override
	public final int getViewTypeCount() {
		return 2;
	}

	@Override
	public final int getItemViewType(int position) {
		return ubicar(position)[1] < 0 ? TIPO_HEADER : TIPO_ITEM;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		int[] lugar = ubicar(position);
		if (lugar[1] < 0)
			return getSectionHeaderView(lugar[0], convertView, parent);
		return getItemView(lugar[0], lugar[1], convertView, parent);
	}
}
