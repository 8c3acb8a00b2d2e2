/*
 * Shows a body-part image and, while selected, draws that part's name in white over it.
 * setImageResource also loads the drawable to read its intrinsic size, then calls checkPosition,
 * which picks the label and its x and y from the resource id. x is half the image width plus a
 * fixed offset; y is either a fixed offset from the top or taken from half the image height.
 * setSelect stores the flag and invalidates, and onDraw draws the label only while the flag is
 * set.
 */
package com.veltedor.sxm.aj.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.veltedor.sxm.aj.activity.R;
import com.veltedor.sxm.aj.utils.DisplayUtil;
import com.veltedor.sxm.aj.utils.ScreenUtil;

/**
 * 人体三视图选择 x = 图片宽 / 2 + 圆点位移
 * 
 */
public class TouchImageView extends ImageView {
	private int m_Res;//图片资源
	private int width, hight;// 图片宽高，px
	private Drawable m_Drawable;// 图片
	private Paint m_Paint;// 画笔
	private String text = "";// 文字
	private int x, y;// 文字位置
	private boolean isSelect = false;// 是否选中
	private int m_DisWidth, m_DisHight;

	public TouchImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	public TouchImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public TouchImageView(Context context) {
		super(context);
		init();
	}

	/**
	 * Text size is set once here from 14 sp. The display width and height kept here are used only
	 * in onDraw's unselected branch.
	 */
	private void init() {
		m_Paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		m_Paint.setColor(Color.WHITE);
		m_Paint.setTextSize(DisplayUtil.sp2px(getContext(), 14));

		m_DisWidth = ScreenUtil.getInstant().getDisWidth(getContext());
		m_DisHight = ScreenUtil.getInstant().getDisHight(getContext());
	}

	@Override
	public void setImageResource(int resId) {
		super.setImageResource(resId);
		m_Res = resId;
		// The drawable is loaded a second time only to read its intrinsic width and height, which
		// checkPosition needs for its half-width and half-height terms.
		m_Drawable = getContext().getResources().getDrawable(resId);
		width = m_Drawable.getIntrinsicWidth();
		hight = m_Drawable.getIntrinsicHeight();
		checkPosition();
	}

	/**
	 * 部位文字定位
	 */
	private void checkPosition() {
		// Ids not listed here leave text, x and y unchanged, so the previous image's label stays;
		// if there was none, the label is empty. Example: a width of 400 px and
		// dip2px(getContext(), 25) returning 50 put the head label at x = 200 + 50 = 250.
		switch (m_Res) {
		case R.drawable.bo_bo_tou1_sel://头部
		case R.drawable.bo_bo_tou2_sel://头部
			x = width / 2 + DisplayUtil.dip2px(getContext(), 25);
			y = DisplayUtil.dip2px(getContext(), 25);
			text = "头部";
			break;
		case R.drawable.bo_bo_jing1_sel://颈部
		case R.drawable.bo_bo_jing2_sel://颈部
			x = width / 2 + DisplayUtil.dip2px(getContext(), 22);
			y = DisplayUtil.dip2px(getContext(), 65);
			text = "颈部";
			break;
		case R.drawable.bo_bo_jian1_sel://肩部
		case R.drawable.bo_bo_jian2_sel://肩部
			x = width / 2 + DisplayUtil.dip2px(getContext(), 45);
			y = DisplayUtil.dip2px(getContext(), 77);
			text = "肩部";
			break;
		case R.drawable.bo_bo_fu_sel://腹部
			x = width / 2 + DisplayUtil.dip2px(getContext(), 25);
			// For this case and some below, y is measured up from the image's vertical middle
			// instead of down from the top.
			y = hight / 2 - DisplayUtil.dip2px(getContext(), 45);
			text = "腹部";
			break;
		case R.drawable.bo_bo_tui1_sel://腿部
		case R.drawable.bo_bo_tui2_sel://腿部
			text = "腿部";
			x = width / 2 + DisplayUtil.dip2px(getContext(), 38);
			y = hight / 2;
			break;
		case R.drawable.bo_bo_yin_sel://二阴部
			text = "二阴部";
			x = width / 2 + DisplayUtil.dip2px(getContext(), 14);
			y = hight / 2 - DisplayUtil.dip2px(getContext(), 10);
			break;
		case R.drawable.bo_bo_shou1_sel://手部
		case R.drawable.bo_bo_shou2_sel://手部
			text = "手部";
			x = width / 2 + DisplayUtil.dip2px(getContext(), 50);
			y = DisplayUtil.dip2px(getContext(), 80);
			break;

		case R.drawable.bo_bo_xiong_sel://胸部
			text = "胸部";
			x = width / 2 + DisplayUtil.dip2px(getContext(), 36);
			y = DisplayUtil.dip2px(getContext(), 100);
			break;
		case R.drawable.bo_bo_yao_sel://腰部
			x = width / 2 + DisplayUtil.dip2px(getContext(), 30);
			y = hight / 2 - DisplayUtil.dip2px(getContext(), 55);
			text = "腰部";
			break;
		case R.drawable.bo_bo_gang_sel://肛门直肠部
			text = "肛门直肠部";
			x = width / 2 + DisplayUtil.dip2px(getContext(), 14);
			y = hight / 2 - DisplayUtil.dip2px(getContext(), 10);
			break;
		case R.drawable.bo_bo_bak_sel://全身

		case R.drawable.bo_bo_fro_sel://全身
			x = width / 2 + DisplayUtil.dip2px(getContext(), 25);
			y = DisplayUtil.dip2px(getContext(), 25);
			text = "全身";
			break;
		case R.drawable.bo_bo_bei_sel://背部
			text = "背部";
			x = width / 2 + DisplayUtil.dip2px(getContext(), 33);
			y = DisplayUtil.dip2px(getContext(), 120);
			break;
		default:
			break;
		}
	}

	public void setSelect(boolean isSelect) {
		this.isSelect = isSelect;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (isSelect) {
			// drawText treats y as the text baseline, so the label's letters sit above y, starting
			// at x.
			canvas.drawText(text, x, y, m_Paint);
		} else {
			canvas.drawText("", m_DisWidth / 2, m_DisHight / 2, m_Paint);
		}
	}
}
