/* Stand-in for MPAndroidChart 1.x's XLabels (not served by any registry here): how x labels are drawn. */
package com.github.mikephil.charting.utils;

public class XLabels {
	public enum XLabelPosition {
		TOP, BOTTOM
	}

	private XLabelPosition position = XLabelPosition.TOP;
	private float textSize = 10;

	public void setPosition(XLabelPosition position) {
		this.position = position;
	}

	public XLabelPosition getPosition() {
		return position;
	}

	public void setTextSize(float size) {
		textSize = size;
	}

	public float getTextSize() {
		return textSize;
	}

	/** Labels are always drawn centred under their bar here. */
	public void setCenterXLabelText(boolean center) {
	}

	public void setSpaceBetweenLabels(int characters) {
	}
}
