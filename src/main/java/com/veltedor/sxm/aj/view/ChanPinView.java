/*
 * Builds an accordion of product sections from the Cpmxb rows that DBHelps.GetChanPinDatas
 * returns. Each section is a header row followed by a hidden scrolling panel that holds an image.
 * createView fills scrollviews, RelViews and TextViews in step, so index pos refers to the same
 * section in each list, and Click uses that index to find a header's panel and its +/- marker.
 * After an opening click changeState leaves only that panel visible, and a second click on the
 * open header plays the close animation.
 */
package com.veltedor.sxm.aj.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.veltedor.sxm.aj.activity.R;
import com.veltedor.sxm.aj.entity_tab.Cpmxb;
import com.veltedor.sxm.aj.entity_tab.DBHelps;
import com.veltedor.sxm.aj.listener.CloseAnimationListener;
import com.veltedor.sxm.aj.utils.XUtilBitmapUtil;

import java.util.ArrayList;
import java.util.List;

public class ChanPinView extends LinearLayout {

	/**
	 * Each header's tag holds one of these two strings as its state, and changeState tests it
	 * against CLOSE.
	 */
	private static final String OPEN = "open";
	private static final String CLOSE = "close";
	
	private List<Cpmxb> datas = new ArrayList<Cpmxb>();
	
	private Animation animation_open, animation_close;
	
	/**
	 * These three lists line up by index: entry i of each belongs to the section created with pos
	 * i.
	 */
	private List<ScrollView> scrollviews = new ArrayList<ScrollView>();
	private List<RelativeLayout> RelViews = new ArrayList<RelativeLayout>();
	private List<TextView> TextViews = new ArrayList<TextView>();
	
	private DBHelps m_DbHelps;
	
	public ChanPinView(Context context) {
		super(context);
		init();
	}

	public ChanPinView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
		
	}

	@SuppressLint("NewApi")
	public ChanPinView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	/**
	 * The animations are loaded before the sections are built because changeState uses them on the
	 * first click. The rows are read only once, here.
	 */
	private void init() {
		m_DbHelps = new DBHelps(getContext());
		setOrientation(LinearLayout.VERTICAL);
		animation_open = AnimationUtils.loadAnimation(getContext(),
				R.anim.scale_open);
		animation_close = AnimationUtils.loadAnimation(getContext(),
				R.anim.scales_close);
		datas.addAll(m_DbHelps.GetChanPinDatas());
		for (int i = 0; i < datas.size(); i++) {
			createView(datas.get(i).cpmc, datas.get(i).tplj, datas.get(i).cpjs, datas.size(), i);
		}

	}
	
	

	/**
	 * The header's title and right-hand marker sit in a RelativeLayout, and the panel is a
	 * ScrollView added straight after it, so the children alternate header, panel. len is not read
	 * in the body.
	 */
	private void createView(String title, final String imgpath, String content,
			int len, int pos) {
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
		lp.topMargin = 5;
		lp.bottomMargin = 5;
		lp.leftMargin = 5;
		lp.addRule(RelativeLayout.CENTER_VERTICAL);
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
		// Measures the header with unconstrained specs so its natural size is known before the
		// first layout pass.
		int w = MeasureSpec.makeMeasureSpec(0,
				MeasureSpec.UNSPECIFIED);
		int h = MeasureSpec.makeMeasureSpec(0,
				MeasureSpec.UNSPECIFIED);
		rel.measure(w, h);
		ScrollView scr = new ScrollView(getContext());
		LinearLayout m_LinearLayout = new LinearLayout(getContext());
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		m_LinearLayout.setLayoutParams(layoutParams);
		m_LinearLayout.setOrientation(LinearLayout.VERTICAL);
		
		View view = LayoutInflater.from(getContext()).inflate(R.layout.img_chanpin, null);
		ImageView image = (ImageView) view.findViewById(R.id.imageview);
		image.setTag(imgpath);
		// XUtilBitmapUtil loads the image, and the same path is also kept in the view's tag.
		XUtilBitmapUtil.getInstant().displayByWidth(getContext(), image, imgpath);
		m_LinearLayout.addView(view);
		
		TextView tv = new TextView(getContext());
		tv.setTextSize(20);
		tv.setPadding(5, 5, 5, 5);
		tv.setText("ddddddddddddddddddd");
		Log.e("ddddddddddddddddddd", content);
		m_LinearLayout.addView(tv);
		scr.addView(m_LinearLayout);
		text1.setText("+");
		// Every section starts closed: tag CLOSE, marker +, panel gone.
		rel.setTag(CLOSE);
		scr.setVisibility(View.GONE);

		// Ids are built by string concatenation. For example, pos 3 gives panel id 13 and marker
		// id 23. changeState compares ids only within one list, and there the prefix keeps them
		// distinct for distinct pos.
		scr.setId(Integer.valueOf("1" + pos));
		// The panel's tag holds its ImageView.
		scr.setTag(image);
		text1.setId(Integer.valueOf("2" + pos));
		rel.setId(pos);
		rel.setOnClickListener(new Click(pos));
		scrollviews.add(scr);
		RelViews.add(rel);
		TextViews.add(text1);
		addView(scr);
	}

	/**
	 * Keeps the section index so a click can find that section's panel and marker in the aligned
	 * lists.
	 */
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
	 * view is the clicked header, and its tag decides between opening and closing.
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
			// All sections share one close animation, so each close replaces its listener with one
			// built for this panel.
			ContentView.startAnimation(animation_close);
			animation_close.setAnimationListener(new CloseAnimationListener(ContentView));
			view.setTag(CLOSE);
			stateView.setText("+");
		}
	}
}
