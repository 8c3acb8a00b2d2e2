/* Stand-in for MPAndroidChart 1.x's BarDataSet (not served by any registry here): entries and their colours. */
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.ArrayList;

public class BarDataSet {
	private final ArrayList<BarEntry> entries;
	private int[] colors = { Color.GRAY };

	/**
	 * Label ignored; the library keeps it.
	 */
	public BarDataSet(ArrayList<BarEntry> entries, String label) {
		this.entries = entries;
	}

	public void setColors(int[] colors) {
		this.colors = colors;
	}

	public ArrayList<BarEntry> getEntries() {
		return entries;
	}

	/** The colours repeat when there are more entries than colours. */
	public int getColor(int index) {
		return colors[index % colors.length];
	}
}
