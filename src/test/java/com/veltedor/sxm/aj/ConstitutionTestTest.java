/*
 * Robolectric tests of the constitution questionnaire: paging through nine question pages,
 * refusing a page with an unanswered question, confirming before leaving, and the bar chart of
 * scores. ANSWERS maps an option index from 0 to 4 onto the five radio ids, and answer checks that
 * option in each question of the page the ViewFlipper shows. Scores are read back from the
 * MPAndroidChart BarData, one entry per constitution.
 */
package com.veltedor.sxm.aj;

import android.content.ContextWrapper;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.veltedor.sxm.aj.activity.Act_Main;
import com.veltedor.sxm.aj.activity.Act_Test;
import com.veltedor.sxm.aj.activity.Act_chat;
import com.veltedor.sxm.aj.activity.R;
import com.veltedor.sxm.aj.entity.SerializableMap;
import com.veltedor.sxm.aj.entity.Test;
import com.veltedor.sxm.aj.entity.TestItem;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ConstitutionTestTest {

	private static final int[] ANSWERS = { R.id.rb_1, R.id.rb_2, R.id.rb_3, R.id.rb_4, R.id.rb_5 };

	private Act_Main main;

	@Before
	public void start() {
		main = Device.start();
	}

	private static String title(android.app.Activity activity) {
		return ((TextView) activity.findViewById(R.id.top_tv)).getText().toString();
	}

	/** Answers the shown page's questions with the given option, leaving the last `skip` unanswered. */
	private static void answer(Act_Test test, int option, int skip) {
		ViewFlipper flipper = (ViewFlipper) test.findViewById(R.id.viewflipper);
		// Each flipper page's first child holds one row per question, and each row has its own
		// rg_test group.
		ViewGroup questions = (ViewGroup) ((ViewGroup) flipper.getCurrentView()).getChildAt(0);
		// With skip 1, the page's last question is left unanswered.
		for (int i = 0; i < questions.getChildCount() - skip; i++) {
			((RadioGroup) questions.getChildAt(i).findViewById(R.id.rg_test)).check(ANSWERS[option]);
		}
	}

	private static List<Float> scores(Act_chat chat) {
		BarData data = ((BarChart) chat.findViewById(R.id.barchat)).getData();
		List<Float> scores = new ArrayList<Float>();
		// Only the first data set is read, in entry order.
		for (BarEntry entry : data.getDataSets().get(0).getEntries()) {
			scores.add(entry.getVal());
		}
		return scores;
	}

	@org.junit.Test
	public void takingTheTestShowsOneBarAConstitution() {
		// The first page is an intro: next reads 开始测试 and pre is invisible until one click starts
		// question 1.
		main.onTestClick(null);
		Act_Test test = Device.next(main, Act_Test.class);
		Button next = (Button) test.findViewById(R.id.btn_next);
		Button pre = (Button) test.findViewById(R.id.btn_pre);
		assertEquals("开始测试", next.getText().toString());
		assertEquals(View.INVISIBLE, pre.getVisibility());
		next.performClick();
		for (int page = 1; page <= 9; page++) {
			assertEquals("测试题 " + page + "/9", title(test));
			// Page p uses option (p-1)%5, so pages 1 to 9 use options 0, 1, 2, 3, 4, 0, 1, 2, 3.
			answer(test, (page - 1) % 5, 0);
			// After going back to page 1 and forward again, the next click still moves on, so page
			// 2's answers survive the round trip.
			if (page == 2) {
				pre.performClick();
				assertEquals("测试题 1/9", title(test));
				next.performClick();
			}
			assertEquals(page == 9 ? "查看测试结果" : "下一页", next.getText().toString());
			next.performClick();
		}
		Act_chat chat = Device.next(test, Act_chat.class);
		assertTrue(test.isFinishing());
		assertEquals("测试结果", title(chat));
		BarData data = ((BarChart) chat.findViewById(R.id.barchat)).getData();
		assertEquals(Arrays.asList("阳虚 ", "阴虚", "气虚 ", "痰湿", "湿热", "血瘀", "特禀", "气郁", "平和"), data.getXVals());
		// Each page feeds one bar: option 0 gives 50, option 1 gives 40, option 2 gives 25, option
		// 3 gives 10 and option 4 gives 0, and the cycle repeats from page 6.
		assertEquals(Arrays.asList(50f, 40f, 25f, 10f, 0f, 50f, 40f, 25f, 10f), scores(chat));
	}

	@org.junit.Test
	public void aPageWithAnUnansweredQuestionIsRefusedAndLeavingAsksFirst() {
		main.onTestClick(null);
		Act_Test test = Device.next(main, Act_Test.class);
		Button next = (Button) test.findViewById(R.id.btn_next);
		next.performClick();
		// All but the last question are answered, so next is refused with 请选择一项 and the title
		// stays on page 1.
		answer(test, 0, 1);
		next.performClick();
		assertEquals("请选择一项", ShadowToast.getTextOfLatestToast());
		assertEquals("测试题 1/9", title(test));

		// The back key asks before leaving: btn_1 keeps the test open, while btn_2 in the dialog
		// opened by the top back arrow finishes it.
		test.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		View dialog = ShadowDialog.getLatestDialog().findViewById(R.id.tv_content).getRootView();
		assertEquals("是否退出测试？", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
		dialog.findViewById(R.id.btn_1).performClick();
		assertFalse(test.isFinishing());
		test.findViewById(R.id.top_back_img).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_2).performClick();
		assertTrue(test.isFinishing());

		// a screen closed while it asks leaves its dialog: the next screen asks with its own
		main.onTestClick(null);
		Act_Test closed = Device.next(main, Act_Test.class);
		closed.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		closed.finish();
		Device.idle(0);
		main.onTestClick(null);
		Act_Test again = Device.next(main, Act_Test.class);
		again.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// A dialog's context wraps the activity it was built for, so its base context must be the
		// new screen and not the closed one.
		assertSame(again, ((ContextWrapper) ShadowDialog.getLatestDialog().getContext()).getBaseContext());
	}

	@org.junit.Test
	public void eachAnswerScoresTenEightFiveTwoOrNothing() {
		List<Test> tests = new ArrayList<Test>();
		// Per-answer points are 10, 8, 5, 2 and 0 by option index, with -1 scoring nothing:
		// {0,1,2,3,4} gives 25, five 4s give 0, and {0,0,-1,0,0} gives 4*10 = 40.
		int[][] answers = { { 0, 1, 2, 3, 4 }, { 4, 4, 4, 4, 4 }, { 0, 0, -1, 0, 0 } };
		for (int[] group : answers) {
			Test t = new Test();
			t.list = new ArrayList<TestItem>();
			for (int a : group) {
				TestItem item = new TestItem();
				// Each group gets a distinct parentType, 体质0, 体质1 or 体质2, from the list size at
				// that moment.
				item.parentType = "体质" + tests.size();
				item.selectIndex = a;
				t.list.add(item);
			}
			tests.add(t);
		}
		SerializableMap map = new SerializableMap();
		map.setMap(tests);
		// The groups reach Act_chat as a SerializableMap under the data extra, bypassing the
		// question screens.
		Act_chat chat = Device.open(Act_chat.class, new Intent(main, Act_chat.class).putExtra("data", map));
		assertEquals(Arrays.asList(25f, 0f, 40f), scores(chat));
	}
}
