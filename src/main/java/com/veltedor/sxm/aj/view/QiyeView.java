/*
 * Builds a company page: a header image scaled to the screen width, followed by accordion sections
 * built from the paired titles and contents lists, which init fills with one title and its string
 * resource. Each section is a header row and a scrolling text panel. The panel's height is set so
 * that the image, every header and one open panel fill the space between the top view and the tab
 * bar. setDataView fills scrollviews, RelViews and TextViews in step, so Click can find a
 * section's panel and marker by index. After an opening click changeState leaves only that panel
 * visible.
 */
package com.veltedor.sxm.aj.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.veltedor.sxm.aj.activity.R;
import com.veltedor.sxm.aj.listener.CloseAnimationListener;
import com.veltedor.sxm.aj.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class QiyeView extends LinearLayout {

	private static final String OPEN = "open";
	private static final String CLOSE = "close";
	
	/**
	 * Each setDataView call rewrites this field, so it holds the height computed for the most
	 * recent panel.
	 */
	private int m_Scrollview_Max_hight;
	/**
	 * Display height minus the top view and tab heights: the vertical space this page may use.
	 */
	private int Height;
	private List<String> titles = new ArrayList<String>();
	private List<String> contents = new ArrayList<String>();
	private Animation animation_open, animation_close;
	
	private List<ScrollView> scrollviews = new ArrayList<ScrollView>();
	private List<RelativeLayout> RelViews = new ArrayList<RelativeLayout>();
	private List<TextView> TextViews = new ArrayList<TextView>();
	/**
	 * Starts as a third of Height, but init replaces it with the scaled image height, which
	 * setDataView then subtracts when sizing the panel.
	 */
	private int Height_image;
	private Bitmap m_Bitmap;
	
	public QiyeView(Context context) {
		super(context);
		init();
	}

	public QiyeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
		
	}

	@SuppressLint("NewApi")
	public QiyeView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	public void shifang() {
	}
	
	private void init() {
		setOrientation(LinearLayout.VERTICAL);
		Height = ScreenUtil.getInstant().getDisHight(getContext())
				- ScreenUtil.getInstant().getTopViewHeight(getContext())
				- ScreenUtil.getInstant().getTabHeight(getContext());
		Height_image = Height/3;
		
		m_Bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.gongsijianjie1);
		
		LinearLayout.LayoutParams parm = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, Height_image);  
		
		ImageView image = new ImageView(getContext());
		
		
		// Scales the bitmap to the screen width and keeps its aspect ratio; multiplying before
		// dividing keeps integer precision. For example, a 600 by 300 bitmap on a 1080 px wide
		// screen gives 300 * 1080 / 600 = 540.
		int oldWidth = m_Bitmap.getWidth();
		int oldHight = m_Bitmap.getHeight();
		int newWidth = ScreenUtil.getInstant().getDisWidth(getContext());
		int newHight = oldHight * newWidth / oldWidth;  
		
		Log.e("----", newHight+"====");
		
		
		// These width and height values replace the ones the params were created with, so the
		// Height_image height passed to the constructor no longer applies.
		parm.width = ScreenUtil.getInstant().getDisWidth(getContext());
		parm.height = newHight ; 
		Height_image = newHight;
		
		image.setLayoutParams(parm);
		
		image.setImageBitmap(m_Bitmap);
		
		addView(image);
		
		// The animations have to exist before any section can be clicked, because changeState
		// starts them.
		animation_open = AnimationUtils.loadAnimation(getContext(),
				R.anim.scale_open);
		animation_close = AnimationUtils.loadAnimation(getContext(),
				R.anim.scales_close);

		titles.add("公司简介");
		contents.add(getResources().getString(R.string.about_qiye));
		// titles and contents are paired by index. titles.size() is passed as len so that each
		// panel's height allows for every header.
		for (int i = 0; i < titles.size(); i++) {
			setDataView(titles.get(i), contents.get(i), titles.size(), i);
		}

	}

	/**
	 * Appends one header and panel pair. len is the total number of sections and pos is this
	 * section's index in the aligned lists. Height_image must already hold the image height, which
	 * init sets before calling this.
	 */
	public void setDataView(String title, String content, int len, int pos) {
		RelativeLayout rel = new RelativeLayout(getContext());
		rel.setBackgroundResource(R.drawable.item_bg);
		TextView text = new TextView(getContext());
		text.setPadding(5, 5, 5, 5);
		text.setText(title);
		text.setTextColor(Color.WHITE);
		text.setTextSize(20);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		lp.topMargin = 8;
		lp.bottomMargin = 8;
		lp.leftMargin = 5;
		rel.addView(text, lp);
		TextView text1 = new TextView(getContext());
		text1.setTextColor(Color.WHITE);
		text1.setTextSize(20);
		RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		lp1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		lp1.rightMargin = 8;
		lp1.addRule(RelativeLayout.CENTER_VERTICAL);

		rel.addView(text1, lp1);
		addView(rel);
		int w = MeasureSpec.makeMeasureSpec(0,
				MeasureSpec.UNSPECIFIED);
		int h = MeasureSpec.makeMeasureSpec(0,
				MeasureSpec.UNSPECIFIED);
		// Measures the header with unconstrained specs so that getMeasuredHeight is valid before
		// layout, as the panel height below needs it.
		rel.measure(w, h);
		ScrollView scr = new ScrollView(getContext());
		// Panel height is the content height minus all len headers and Height_image, the scaled
		// image height, so the page fits without scrolling.
		m_Scrollview_Max_hight = ScreenUtil.getInstant().getDisHight(getContext())
				- ScreenUtil.getInstant().getTopViewHeight(getContext())
				- ScreenUtil.getInstant().getTabHeight(getContext()) - rel.getMeasuredHeight()*len - Height_image;

		LinearLayout.LayoutParams parm = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, m_Scrollview_Max_hight);  
		scr.setLayoutParams(parm);

		LinearLayout m_LinearLayout = new LinearLayout(getContext());
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		m_LinearLayout.setLayoutParams(layoutParams);
		m_LinearLayout.setOrientation(LinearLayout.VERTICAL);

		TextView tv = new TextView(getContext());
		tv.setTextSize(18);
		tv.setPadding(5, 5, 5, 5);
		tv.setText(content);
		m_LinearLayout.addView(tv);
		scr.addView(m_LinearLayout);
		// Only the first section starts open, which fits a panel height that leaves room for one
		// open panel.
		if (pos == 0) {
			text1.setText("-");
			rel.setTag(OPEN);
		} else {
			text1.setText("+");
			rel.setTag(CLOSE);
			scr.setVisibility(View.GONE);
		}

		// For example, pos 0 gives panel id 10 and marker id 20. changeState compares ids only
		// within one list, where the prefix keeps them distinct.
		scr.setId(Integer.valueOf("1" + pos));
		text1.setId(Integer.valueOf("2" + pos));
		rel.setId(pos);
		rel.setOnClickListener(new Click(pos));
		scrollviews.add(scr);
		RelViews.add(rel);
		TextViews.add(text1);
		addView(scr);
	}

	class Click implements OnClickListener {
		int pos;

		public Click(int pos) {
			this.pos = pos;
		}

		@Override
		public void onClick(View arg0) {
			changeState(arg0, scrollviews.get(pos), TextViews.get(pos));
		}

	}

	/**
	 * Opening shows this panel, then marks every other header CLOSE, hides every other panel and
	 * sets every other marker to +.
	 */
	private void changeState(View view, View ContentView, TextView stateView) {
		if (((String) view.getTag()).equals(CLOSE)) {
			ContentView.setVisibility(View.VISIBLE);
			ContentView.startAnimation(animation_open);
			view.setTag(OPEN);
			stateView.setText("-");
			// 其他全部隐藏
			for (RelativeLayout rel : RelViews) {
				if (rel.getId() != view.getId())
					rel.setTag(CLOSE);
			}

			for (ScrollView mScrollView :

			scrollviews) {
				if (mScrollView.getId() != ContentView.getId()) {
					mScrollView.setVisibility(View.GONE);
				}
			}

			for (TextView mTexView :

			TextViews) {
				if (mTexView.getId() != stateView.getId()) {
					mTexView.setText("+");
				}
			}

		} else {
			// All sections share one close animation, so its listener is replaced on every close
			// with one built for this panel.
			ContentView.startAnimation(animation_close);
			animation_close.setAnimationListener(new CloseAnimationListener(ContentView));
			view.setTag(CLOSE);
			stateView.setText("+");
		}
	}
}
