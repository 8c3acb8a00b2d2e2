/*
 * Lays a small progress pie over a full-size image, and loadImage passes both views and the url to
 * XUtilBitmapUtil.
 */
package com.veltedor.sxm.aj.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.veltedor.sxm.aj.utils.XUtilBitmapUtil;

public class LoadImageView extends RelativeLayout {

	private RelativeLayout.LayoutParams params;
	private ImageView m_ImageView;
	private PieProgress m_Progress;

	public LoadImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public LoadImageView(Context context) {
		super(context);
		init();
	}

	public LoadImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		m_ImageView = new ImageView(getContext());
		m_Progress = new PieProgress(getContext());
		params = new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		m_ImageView.setLayoutParams(params);
		m_ImageView.setScaleType(ImageView.ScaleType.FIT_XY);
		this.addView(m_ImageView);
		// The params field is reassigned here. The image view keeps the earlier MATCH_PARENT
		// object, while the pie gets an 80 by 80 box centred over it.
		params = new LayoutParams(80, 80);
		params.addRule(CENTER_IN_PARENT);
		addView(m_Progress, params);
	}

	public void loadImage(String url) {
		XUtilBitmapUtil.getInstant().display(getContext(), m_ImageView,
				m_Progress, url);
	}

}
