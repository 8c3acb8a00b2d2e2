/*
 * Collects feedback text from an EditText and, on send, hands it to an ACTION_SEND chooser as
 * plain text; empty input gets a toast instead.
 */
package com.veltedor.sxm.aj.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.veltedor.sxm.aj.base.BaseAct;

/**
 * 关于 页面 意见反馈 介绍
 * 
 */
public class About_YijianFankuiActivity extends BaseAct {

	@ViewInject(R.id.medit)
	private EditText m_EditText;

	@Override
	protected int setView() {

		return R.layout.layout_about_yjfankui;
	}

	@Override
	protected void init() {

	}

	public void send(View v) {
		// 交给系统的发送功能，由用户选择发送方式
		String text = m_EditText.getText().toString().trim();
		// Because the text is trimmed first, input made only of spaces counts as empty and nothing
		// is sent.
		if (text.equals("")) {
			toastLong("请输入您的意见");
		} else {
			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setType("text/plain");
			intent.putExtra(Intent.EXTRA_TEXT, text);
			startActivity(Intent.createChooser(intent, "意见反馈"));
		}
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
