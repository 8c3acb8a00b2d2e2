/*
 * Sizes a full-width image by reading the pixel bounds of the jianjie2 drawable and setting the
 * ImageView's layout size to the screen width, with the height scaled to keep the aspect ratio.
 */
package com.veltedor.sxm.aj.activity;

import android.graphics.BitmapFactory;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.veltedor.sxm.aj.base.BaseAct;
import com.veltedor.sxm.aj.utils.ScreenUtil;

public class About_LianxiFangshiActivity extends BaseAct {

	@ViewInject(R.id.lianxiimg)
	private ImageView m_ImageView;

	@Override
	protected int setView() {
		return R.layout.layout_about_lianxi;
	}

	@Override
	protected void init() {

		BitmapFactory.Options options = new BitmapFactory.Options();
		// Only outWidth and outHeight are filled; no bitmap is allocated.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeResource(getResources(), R.drawable.jianjie2,
				options);
		// The cast requires the ImageView's parent to be a LinearLayout.
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) m_ImageView.getLayoutParams();
		int oldwidth = options.outWidth;
		int oldhight = options.outHeight;
		int newWidth = ScreenUtil.getInstant().getDisWidth(ctx);
		// Multiplies before dividing to keep integer precision, e.g. a 600x400 image on a
		// 1080-wide screen gives 400*1080/600 = 720.
		int newHight = (oldhight * newWidth) / oldwidth;
		params.width = newWidth;
		params.height = newHight;
		m_ImageView.setLayoutParams(params);

	}

	@Override
	protected String setTopTitle() {
		return null;
	}

	@Override
	protected boolean topHide() {
		return true;
	}

}
