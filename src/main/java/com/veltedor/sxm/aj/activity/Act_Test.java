/*
 * Runs the constitution test as pages in a ViewFlipper. Page 0 is an intro, and page p (1 to n)
 * lists the questions of m_Tests.get(p - 1), each with a radio group. m_Curr_Page tracks the shown
 * page and runs from 0 to m_Tests.size(). Next moves forward only when every question on the
 * current page has an answer; on the last page it passes m_Tests to Act_chat and finishes. Each
 * TestItem keeps its answer in selectIndex, where -1 means unanswered. Back, by key or by top
 * button, asks for confirmation before leaving.
 */
package com.veltedor.sxm.aj.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.veltedor.sxm.aj.activity.R;
import com.veltedor.sxm.aj.base.BaseAct;
import com.veltedor.sxm.aj.cons.TestCons;
import com.veltedor.sxm.aj.entity.SerializableMap;
import com.veltedor.sxm.aj.entity.Test;
import com.veltedor.sxm.aj.entity.TestItem;
import com.veltedor.sxm.aj.utils.BaseDialog;

import java.util.List;

/**
 * 测试
 */
public class Act_Test extends BaseAct implements View.OnClickListener
{
	@ViewInject(R.id.viewflipper)
	private ViewFlipper mViewFlipper;
	@ViewInject(R.id.btn_pre)
	private Button btn_pre;
	@ViewInject(R.id.btn_next)
	private Button btn_next;
	
	/**
	 * Filled by setTopTitle; init reads it and relies on that call having come first.
	 */
	private List<Test> m_Tests;
	/**
	 * 0 is the intro page; m_Tests.size() is the last question page.
	 */
	private int m_Curr_Page = 0;

	@Override
	protected int setView()
	{
		return R.layout.layout_test;
	}

	@Override
	protected void init()
	{
		//重写返回按钮的点击事件
		backBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v)
			{
				showTBox(); //逻辑和onKeyDown同样都是用于返回，修改位置的时候要同时修改这里
			}
		});
		
		ScrollView scr = new ScrollView(ctx);
		LinearLayout lay = new LinearLayout(ctx);
		lay.setOrientation(LinearLayout.VERTICAL);
		View mview = LayoutInflater.from(ctx).inflate(R.layout.shouye_flipper_test, null);
		lay.addView(mview);
		scr.addView(lay);
		mViewFlipper.addView(scr);
		for (int i = 0; i < m_Tests.size(); i++)
		{
			ScrollView scrollView = new ScrollView(ctx);
			LinearLayout layout = new LinearLayout(ctx);
			layout.setOrientation(LinearLayout.VERTICAL);
			for (int j = 0; j < m_Tests.get(i).list.size(); j++)
			{
				final TestItem testItem = m_Tests.get(i).list.get(j);
				View view = LayoutInflater.from(ctx).inflate(R.layout.item_flipper_test, null);
				RadioGroup radioGroup = (RadioGroup) view.findViewById(R.id.rg_test);
				// Each radio group writes straight into its own TestItem, so answers survive
				// flipping between pages.
				radioGroup.setOnCheckedChangeListener(new RadioListener(testItem));
				TextView tv = (TextView) view.findViewById(R.id.tv_wenti);
				tv.setText((j + 1) + "、" + testItem.wenti);
				layout.addView(view);
			}
			scrollView.addView(layout);
			mViewFlipper.addView(scrollView);
		}

		btn_pre.setOnClickListener(this);
		btn_next.setOnClickListener(this);
		if (m_Curr_Page == 0)
		{
			btn_pre.setVisibility(View.INVISIBLE);
			btn_next.setVisibility(View.VISIBLE);
		} else if (m_Curr_Page == (m_Tests.size() - 1))
		{
			btn_pre.setVisibility(View.VISIBLE);
			btn_next.setVisibility(View.INVISIBLE);
		} else
		{
			btn_pre.setVisibility(View.INVISIBLE);
			btn_next.setVisibility(View.VISIBLE);
		}
		refreshButton();
	}

	/**
	 * Maps buttons rb_1 to rb_5 onto selectIndex 0 to 4; any other id leaves the index unchanged.
	 */
	private class RadioListener implements RadioGroup.OnCheckedChangeListener
	{
		private TestItem test;

		public RadioListener(TestItem item)
		{
			this.test = item;
		}

		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId)
		{
			switch (checkedId)
			{
			case R.id.rb_1:
				test.selectIndex = 0;
				break;
			case R.id.rb_2:
				test.selectIndex = 1;
				break;
			case R.id.rb_3:
				test.selectIndex = 2;
				break;
			case R.id.rb_4:
				test.selectIndex = 3;
				break;
			case R.id.rb_5:
				test.selectIndex = 4;
				break;
			}
			refreshButton();
		}
	}

	@Override
	protected String setTopTitle()
	{
		m_Tests = TestCons.getTests();
		return "测试体质";
	}

	/**
	 * Example with 3 tests: page 0 shows only 开始测试; pages 1 and 2 show both buttons with 下一页; page
	 * 3 shows 查看测试结果.
	 */
	private void refreshButton()
	{
		if (m_Curr_Page == 0)
		{
			btn_pre.setVisibility(View.INVISIBLE);
			btn_next.setVisibility(View.VISIBLE);
			btn_next.setText("开始测试");
		} else if (m_Curr_Page == m_Tests.size())
		{
			btn_pre.setVisibility(View.VISIBLE);
			btn_next.setVisibility(View.VISIBLE);
			btn_next.setText("查看测试结果");
		} else
		{
			btn_pre.setVisibility(View.VISIBLE);
			btn_next.setVisibility(View.VISIBLE);
			btn_next.setText("下一页");
		}
	}

	/**
	 * Page p shows m_Tests.get(p - 1), so on page 2 this checks the second test. The intro page
	 * always passes.
	 */
	private boolean checkIsSelect()
	{
		if (m_Curr_Page != 0)
		{
			for (TestItem testItem : m_Tests.get(m_Curr_Page - 1).list)
			{
				if (testItem.selectIndex == -1)
				{
					return false;
				}
			}
		}
		return true;
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// Resets every answer to -1, so the same Test objects start unanswered if TestCons hands
		// them out again.
		for (Test test : m_Tests)
		{
			for (TestItem testItem : test.list)
			{
				testItem.selectIndex = -1;
			}
		}
	}

	private void flipperShowNext()
	{
		if (m_Curr_Page != m_Tests.size())
		{
			m_Curr_Page++;
			mViewFlipper.setInAnimation(AnimationUtils.loadAnimation(this, R.anim.push_left_in));
			mViewFlipper.setOutAnimation(AnimationUtils.loadAnimation(this, R.anim.push_left_out));
			mViewFlipper.showNext();
			reImageView(m_Curr_Page);
		}
	}

	private void flipperShowPre()
	{
		if (m_Curr_Page != 0)
		{
			m_Curr_Page--;
			mViewFlipper.setInAnimation(AnimationUtils.loadAnimation(this, R.anim.push_right_in));
			mViewFlipper.setOutAnimation(AnimationUtils.loadAnimation(this, R.anim.push_right_out));
			mViewFlipper.showPrevious();
			reImageView(m_Curr_Page);
		}
	}

	private void reImageView(int nums)
	{
		if (nums == 0)
		{
			titleTv.setText("测试体质");
		} else
		{
			// Example: page 2 of 3 tests reads 测试题 2/3.
			titleTv.setText("测试题 " + nums + "/" + m_Tests.size());
		}
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.btn_pre:
			flipperShowPre();
			break;
		case R.id.btn_next:
			// An incomplete page returns early and skips the refreshButton call below.
			if (!checkIsSelect())
			{
				toastLong("请选择一项");
				return;
			}
			checkIsLast();
			break;
		}
		refreshButton();
	}

	private void checkIsLast()
	{
		// Next submits only on the last question page; on any other page it flips forward.
		if (m_Curr_Page == m_Tests.size())
		{
			jisuan();
		} else
		{
			flipperShowNext();
		}
	}

	private void jisuan()
	{
		Intent intent = new Intent(this, Act_chat.class);
		SerializableMap tmpmap = new SerializableMap();
		tmpmap.setMap(m_Tests);
		intent.putExtra("data", tmpmap);
		startActivity(intent);
		finish();
	}
	
	private void showTBox()
	{
		BaseDialog.showDialog(ctx, "系统提示", "是否退出测试？", false, "取消", "退出", null, new BaseDialog.onDialogBtnClickListener()
		{
			@Override
			public void onClick()
			{
				finish();
			}
		});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{

		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			showTBox();
			// Back is not passed to super.onKeyDown, so the default finish does not happen and the
			// dialog decides instead.
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Returns false; the top back button runs showTBox through the listener set in init.
	 */
	@Override
	protected boolean isBackBtnClickFinish()
	{
		return false;
	}
	
}
