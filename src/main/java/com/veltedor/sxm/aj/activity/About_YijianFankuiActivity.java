package com.veltedor.sxm.aj.activity;

import android.view.View;

import com.veltedor.sxm.aj.base.BaseAct;

/**
 * 关于 页面 意见反馈 介绍
 * 
 */
public class About_YijianFankuiActivity extends BaseAct {

	@Override
	protected int setView() {

		return R.layout.layout_about_yjfankui;
	}

	@Override
	protected void init() {

	}

	public void send(View v) {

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
