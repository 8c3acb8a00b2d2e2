/*
 * Shows four embedded activities as tabs, switched by a radio group instead of the tab widget.
 * init creates a LocalActivityManager, hands it to the TabHost, and adds one Intent-backed tab per
 * content activity. The radio listener maps the checked button id to a tab index. The lifecycle
 * overrides forward resume, pause and destroy to the same manager, so init must run before any of
 * them.
 */
package com.veltedor.sxm.aj.activity;

import android.app.LocalActivityManager;
import android.content.Intent;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TabHost;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.veltedor.sxm.aj.base.BaseAct;

/**
 * 疗法常识
 */
public class LiaoFaChangshiActivity extends BaseAct {

	@ViewInject(R.id.tabhost)  private TabHost mTabHost;  
	@ViewInject(R.id.rg)  private RadioGroup  radiogroup;
	@ViewInject(R.id.pager_weight_rb1)	private RadioButton rb1;
	@ViewInject(R.id.pager_weight_rb2)	private RadioButton rb2;
	@ViewInject(R.id.pager_weight_rb3)	private RadioButton rb3;
	@ViewInject(R.id.pager_weight_rb4)	private RadioButton rb4;
	@ViewInject(R.id.pager_weight_rb5)	private RadioButton rb5;
	
	/**
	 * Holds the title read from the launching intent; it is only filled when setTopTitle is
	 * called.
	 */
	private String title;
	private LocalActivityManager mActivityManager;

	@Override
	protected int setView() {
		return R.layout.layout_changshi;
	}

	@Override
	protected void init() {
		// The true flag puts the manager in single mode, where only the current embedded activity
		// is resumed. It must be created and dispatched its create event before the TabHost uses
		// it.
		mActivityManager = new LocalActivityManager(this, true);  
        mActivityManager.dispatchCreate(GetBundle());
        
		// Tabs whose content is an Intent need a LocalActivityManager attached through this
		// overload.
		mTabHost.setup(mActivityManager);  
        mTabHost.setup();   
		// Tabs are added in order, so tag "1" is index 0 through tag "4" at index 3; the radio
		// listener relies on these indices.
		mTabHost.addTab(mTabHost.newTabSpec("1")  
				.setIndicator("1")  
				.setContent( new Intent(this, LiaoFaChangshi1Activity.class)));	
		mTabHost.addTab(mTabHost.newTabSpec("2")  
				.setIndicator("2")  
				.setContent( new Intent(this, LiaoFaChangshi2Activity.class)));		
		mTabHost.addTab(mTabHost.newTabSpec("3")  
				.setIndicator("3")  
				.setContent( new Intent(this, LiaoFaChangshi3Activity.class)));		
		mTabHost.addTab(mTabHost.newTabSpec("4")  
				.setIndicator("4")  
				.setContent( new Intent(this, LiaoFaChangshi4Activity.class)));		
		// Checking rb1 before the listener is attached avoids a callback at startup; tab 0 is
		// already current as the first tab added.
		rb1.setChecked(true);
		radiogroup.setOnCheckedChangeListener(lis);
	}
	
	private RadioGroup.OnCheckedChangeListener lis=new RadioGroup.OnCheckedChangeListener() {		
		@Override
		public void onCheckedChanged(RadioGroup arg0, int arg1) {
			// Each handled id selects the tab at the same position, for example rb3 selects index
			// 2; any other id leaves the current tab unchanged.
			switch (arg1) {
			case R.id.pager_weight_rb1:
				rb1.setChecked(true);
				mTabHost.setCurrentTab(0);  
				break;
			case R.id.pager_weight_rb2:
				rb2.setChecked(true);
				mTabHost.setCurrentTab(1);  
				break;
			case R.id.pager_weight_rb3:
				rb3.setChecked(true);
				mTabHost.setCurrentTab(2);  
				break;
			case R.id.pager_weight_rb4:
				rb4.setChecked(true);
				mTabHost.setCurrentTab(3);  
				break;
			default:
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
		// isFinishing tells the manager whether the embedded activities are being finished along
		// with this one.
		mActivityManager.dispatchPause(isFinishing());
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mActivityManager.dispatchDestroy(isFinishing());
	}

	@Override
	protected String setTopTitle() {
		// The title comes from the "type" extra and is null when the extra is absent.
		title = getIntent().getStringExtra("type");
		return title;
	}

}
