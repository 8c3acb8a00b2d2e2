/*
 * Builds an About screen that embeds five child activities as tabs of a TabHost driven by a
 * LocalActivityManager, with a RadioGroup standing in for the tab bar. init measures a tab layout
 * to record its size in ScreenUtil, then measures the title bar and radio group and passes their
 * combined height to the first tab's activity. Radio button changes switch the current tab. The
 * lifecycle overrides forward resume, pause and destroy to the manager, so the embedded activities
 * follow this one. The top-right button shows the app's version name in a dialog.
 */
package com.veltedor.sxm.aj.activity;

import android.app.LocalActivityManager;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TabHost;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.veltedor.sxm.aj.base.BaseAct;
import com.veltedor.sxm.aj.utils.ScreenUtil;
import com.veltedor.sxm.aj.utils.VersonUtil;

/**
 * 关于 界面
 * 
 */
public class AboutActivity extends BaseAct {

	/**
	 * Measured heights of the title bar and the radio group, filled by getTitlteBarHight; their
	 * sum is passed to the first tab as the int extra "data".
	 */
	private int m_TitleBar_hight;
	private int m_Tab_Hight;
	private int View_width, View_height;

	@ViewInject(R.id.tabhost) private TabHost mTabHost;
	private LocalActivityManager mActivityManager;
	@ViewInject(R.id.rg) private RadioGroup radiogroup;
	@ViewInject(R.id.pager_weight_rb0) private RadioButton rb0;// 家具
	@ViewInject(R.id.pager_weight_rb1) private RadioButton rb1; // 产品
	@ViewInject(R.id.pager_weight_rb2) private RadioButton rb2; // 企业
	@ViewInject(R.id.pager_weight_rb3) private RadioButton rb3; // 联系方式
	@ViewInject(R.id.pager_weight_rb5) private RadioButton rb5;// 意见反馈

	private View TabWeight;

	@Override
	protected int setView() {
		return R.layout.layout_about;
	}

	@Override
	protected void init() {

		// The inflated view is only measured and never attached; an UNSPECIFIED spec with size 0
		// lets it report its natural width and height.
		TabWeight = LayoutInflater.from(this).inflate(R.layout.tabweight, null);
		int w = View.MeasureSpec.makeMeasureSpec(0,
				View.MeasureSpec.UNSPECIFIED);
		int h = View.MeasureSpec.makeMeasureSpec(0,
				View.MeasureSpec.UNSPECIFIED);
		TabWeight.measure(w, h);
		View_width = TabWeight.getMeasuredWidth();
		View_height = TabWeight.getMeasuredHeight();
		ScreenUtil.getInstant().putViewScreen(this, View_width, View_height);

		// The manager is created and given dispatchCreate before it is handed to the TabHost,
		// which starts each intent tab's activity through it.
		mActivityManager = new LocalActivityManager(this, true);
		mActivityManager.dispatchCreate(GetBundle());
		mTabHost.setup(mActivityManager);
		mTabHost.setup();
		// Runs before the first addTab because the heights it measures are read into that tab's
		// intent.
		getTitlteBarHight();

		mTabHost.addTab(mTabHost.newTabSpec("1")
				.setIndicator("1")
				.setContent(
						new Intent(this, About_ChanpinActivity.class).putExtra(
								"data", m_TitleBar_hight + m_Tab_Hight)));

		mTabHost.addTab(mTabHost.newTabSpec("2").setIndicator("2")
				.setContent(new Intent(this, About_jiajuActivity.class)));

		mTabHost.addTab(mTabHost.newTabSpec("3").setIndicator("3")
				.setContent(new Intent(this, About_QiyeActivity.class)));

		mTabHost.addTab(mTabHost.newTabSpec("4").setIndicator("4")
				.setContent(new Intent(this, About_LianxiFangshiActivity.class)));

		mTabHost.addTab(mTabHost.newTabSpec("5")
				.setIndicator("5")
				.setContent(
						new Intent(this, About_YijianFankuiActivity.class)));

		// Checked before the listener is attached, so no tab switch is triggered here; tab 0 is
		// shown as the first tab added.
		rb1.setChecked(true);
		radiogroup.setOnCheckedChangeListener(lis);
		rightBtn.setVisibility(View.VISIBLE);
		rightBtn.setText("版本");
		rightBtn.setBackgroundResource(R.drawable.selector_version_btn);
		rightBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String version = VersonUtil.getVisionName(AboutActivity.this);
				showMessageDialog("版本信息", version);
			}
		});
	}

	private void getTitlteBarHight() {
		int w = View.MeasureSpec.makeMeasureSpec(0,
				View.MeasureSpec.UNSPECIFIED);
		int h = View.MeasureSpec.makeMeasureSpec(0,
				View.MeasureSpec.UNSPECIFIED);
		topRela.measure(w, h);
		radiogroup.measure(w, h);
		m_TitleBar_hight = topRela.getMeasuredHeight();
		m_Tab_Hight = radiogroup.getMeasuredHeight();
		Log.e(TAG, m_TitleBar_hight + "     " + m_Tab_Hight);
	}

	/**
	 * Radio ids do not follow tab order: rb1 selects tab 0 (About_ChanpinActivity), rb0 tab 1
	 * (About_jiajuActivity), rb2 tab 2, rb3 tab 3 and rb5 tab 4.
	 */
	private RadioGroup.OnCheckedChangeListener lis = new RadioGroup.OnCheckedChangeListener() {

		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			switch (checkedId) {
			case R.id.pager_weight_rb1:
				rb1.setChecked(true);
				mTabHost.setCurrentTab(0);
				break;
			case R.id.pager_weight_rb2:
				rb2.setChecked(true);
				mTabHost.setCurrentTab(2);
				break;
			case R.id.pager_weight_rb3:
				rb3.setChecked(true);
				mTabHost.setCurrentTab(3);
				break;
			case R.id.pager_weight_rb0:
				rb0.setChecked(true);
				mTabHost.setCurrentTab(1);
				break;
			case R.id.pager_weight_rb5:
				rb5.setChecked(true);
				mTabHost.setCurrentTab(4);
				break;
			}
		}
	};

	// 嵌入的tab界面随本界面恢复、暂停和销毁
	@Override
	protected void onResume() {
		super.onResume();
		mActivityManager.dispatchResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// isFinishing tells the embedded activities whether this pause, or the destroy below, is
		// final.
		mActivityManager.dispatchPause(isFinishing());
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mActivityManager.dispatchDestroy(isFinishing());
	}

	@Override
	protected String setTopTitle() {
		return "关于示例";
	}

}
