/*
 * Shows layout about_jiaju with no setup in init, returning a null title and true from topHide
 * like the other tab pages.
 */
package com.veltedor.sxm.aj.activity;

import com.veltedor.sxm.aj.base.BaseAct;

/**
 * 关于 页面 家居 介绍
 * 
 */
public class About_jiajuActivity extends BaseAct {

	@Override
	protected int setView() {
		return R.layout.about_jiaju;
	}

	@Override
	protected void init() {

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
