/*
 * An image view built from a drawable resource with FIT_CENTER, so the whole image fits the view
 * and keeps its aspect ratio.
 */
package com.veltedor.sxm.aj.view;

import android.content.Context;
import android.widget.ImageView;

/**
 * 穴位、经脉图片显示区域：图片按比例充满所在区域
 */
public class ViewArea extends ImageView {

	public ViewArea(Context context, int res) {
		super(context);
		setScaleType(ScaleType.FIT_CENTER);
		setImageResource(res);
	}
}
