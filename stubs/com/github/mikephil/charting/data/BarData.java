/* Stand-in for MPAndroidChart 1.x's BarData (not served by any registry here): x labels and data sets. */
package com.github.mikephil.charting.data;

import java.util.ArrayList;

public class BarData {
	private final ArrayList<String> xVals;
	private final ArrayList<BarDataSet> dataSets;

	public BarData(ArrayList<String> xVals, ArrayList<BarDataSet> dataSets) {
		this.xVals = xVals;
		this.dataSets = dataSets;
	}

	public ArrayList<String> getXVals() {
		return xVals;
	}

	public ArrayList<BarDataSet> getDataSets() {
		return dataSets;
	}
}
