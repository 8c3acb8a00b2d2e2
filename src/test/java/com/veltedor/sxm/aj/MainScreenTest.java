/*
 * Drives the main screen as a user would, through Device: each test gets a fresh Act_Main from
 * Device.start, sends it touches, clicks and keys, and checks which screen the app asks for by
 * reading the intent that Device.nextIntent returns, mostly without opening that screen. The
 * helpers touch, partOpened, button and pressBack wrap the event plumbing, and touch and
 * nextIntent both run the main looper through Device so posted work and the app's threads finish
 * before any assertion. Each check takes the started intent it reads, so a later assertNull on
 * getNextStartedActivity sees only what the latest action started.
 */
package com.veltedor.sxm.aj;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import com.veltedor.sxm.aj.activity.AboutActivity;
import com.veltedor.sxm.aj.activity.Act_Buwei;
import com.veltedor.sxm.aj.activity.Act_FenKe;
import com.veltedor.sxm.aj.activity.Act_Main;
import com.veltedor.sxm.aj.activity.Act_Test;
import com.veltedor.sxm.aj.activity.DianXinganliActivity;
import com.veltedor.sxm.aj.activity.LiaoFaActivity;
import com.veltedor.sxm.aj.activity.LiaoFaChangshiActivity;
import com.veltedor.sxm.aj.activity.R;
import com.veltedor.sxm.aj.activity.ZiXunActivity;
import com.veltedor.sxm.aj.cons.BuWei;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

	/**
	 * Set before every test by start, so no test sees another's screen or its started intents.
	 */
	private Act_Main main;

	@Before
	public void start() {
		main = Device.start();
	}

	/**
	 * Sends one raw touch to the picture's group, with down time and event time both "now" and no
	 * meta state, so the group and its children hit-test it as a real finger. Recycling returns
	 * the event to the pool once dispatch has finished. The idle(0) then runs whatever the touch
	 * posted.
	 */
	private void touch(ViewGroup body, int action, int x, int y) {
		MotionEvent event = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0);
		body.dispatchTouchEvent(event);
		event.recycle();
		Device.idle(0);
	}

	/**
	 * Fails unless the next started intent targets Act_Buwei, then returns its "data" extra cast
	 * to BuWei. The intent has been parcelled by Device, so the extra is the value as the
	 * framework would deliver it, and the comparison uses equals.
	 */
	private BuWei partOpened() {
		Intent intent = Device.nextIntent(main);
		assertEquals(Act_Buwei.class.getName(), intent.getComponent().getClassName());
		return (BuWei) intent.getSerializableExtra("data");
	}

	private Button button(String text) {
		List<View> found = new ArrayList<View>();
		// findViewsWithText matches views whose text contains the given text, ignoring case, so
		// the first match in traversal order wins. No match makes get(0) throw, and a match that
		// is not a Button fails the cast.
		main.getWindow().getDecorView().findViewsWithText((ArrayList<View>) found, text, View.FIND_VIEWS_WITH_TEXT);
		return (Button) found.get(0);
	}

	/** The Back key pressed and released, as the device sends it. */
	private void pressBack() {
		// Both halves are sent because the framework treats Back as a press only when the down is
		// followed by its up, so handlers on either event see a complete press.
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	@Test
	public void bodyPictureSelectsPartsAndOpensBrowseByPart() {
		ViewGroup body = (ViewGroup) main.findViewById(R.id.rtly_content);
		// a tap on the chest raises the chest to the top, labelled, and opens it on release
		touch(body, MotionEvent.ACTION_DOWN, 80, 100);
		// The last child is drawn on top. The check reads the raised layer's bitmap at the touch
		// coordinates themselves, so it treats view coordinates as bitmap pixels, and a nonzero
		// ARGB value means that layer is not transparent there.
		ImageView top = (ImageView) body.getChildAt(body.getChildCount() - 1);
		assertNotEquals(0, ((BitmapDrawable) top.getDrawable()).getBitmap().getPixel(80, 100));
		touch(body, MotionEvent.ACTION_UP, 80, 100);
		assertEquals(BuWei.xiongbu, partOpened());
		// a tap outside every part opens nothing
		touch(body, MotionEvent.ACTION_DOWN, 5, 5);
		touch(body, MotionEvent.ACTION_UP, 5, 5);
		// partOpened has already taken the chest's intent, so null here shows that only the tap at
		// (5, 5) started nothing.
		assertNull(shadowOf(main).getNextStartedActivity());
		// a drag of more than 50 px selects the whole body
		touch(body, MotionEvent.ACTION_DOWN, 80, 100);
		// A 60 px drag (y 100 to 160) before release, past the threshold the comment names.
		touch(body, MotionEvent.ACTION_MOVE, 80, 160);
		touch(body, MotionEvent.ACTION_UP, 80, 160);
		assertEquals(BuWei.quanshen, partOpened());
		// the flip button shows the back, whose parts the same place then picks
		Button flip = (Button) main.findViewById(R.id.btn_fanzhuan);
		flip.performClick();
		// Runs anything the flip posted before its new label is read.
		Device.idle(0);
		assertEquals("反面", flip.getText().toString());
		touch(body, MotionEvent.ACTION_DOWN, 80, 100);
		touch(body, MotionEvent.ACTION_UP, 80, 100);
		assertEquals(BuWei.beibu, partOpened());
		// the text shortcuts and the part search button
		int[] ids = { R.id.tv_quanshen, R.id.tv_quanshen1, R.id.tv_tou, R.id.tv_jing, R.id.tv_jian, R.id.tv_xiong, R.id.tv_bei, R.id.btn_search };
		BuWei[] parts = { BuWei.quanshen, BuWei.quanshen, BuWei.toubu, BuWei.jingbu, BuWei.jianbu, BuWei.xiongbu, BuWei.beibu, BuWei.beibu };
		for (int i = 0; i < ids.length; i++) {
			main.findViewById(ids[i]).performClick();
			assertEquals(parts[i], partOpened());
		}
	}

	@Test
	public void searchBoxSuggestsDiseasesAndOpensTheResults() {
		AutoCompleteTextView box = (AutoCompleteTextView) main.findViewById(R.id.edt_bing);
		// With the box empty, the search shows this toast and starts no screen.
		button("搜索").performClick();
		assertEquals("请输入疾病名字", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(main).getNextStartedActivity());
		box.setText("痛");
		// AutoCompleteTextView filters asynchronously and posts its results, so 500 ms of app time
		// lets the suggestion list fill before the adapter is read.
		Device.idle(500);
		List<Object> suggested = new ArrayList<Object>();
		for (int i = 0; i < box.getAdapter().getCount(); i++) {
			suggested.add(box.getAdapter().getItem(i));
		}
		assertEquals(Arrays.<Object>asList("痛经"), suggested);
		// The padded input is expected to reach LiaoFaActivity trimmed, as the "type" extra shows.
		box.setText(" 痛经 ");
		button("搜索").performClick();
		LiaoFaActivity results = Device.next(main, LiaoFaActivity.class);
		assertEquals("搜索症状", results.getIntent().getStringExtra("title"));
		assertEquals("痛经", results.getIntent().getStringExtra("type"));
	}

	@Test
	public void bottomButtonsOpenTheirCategoriesAndTheStripScrollsItself() {
		String[] texts = { "中老年慢性病艾灸疗法", "美容美体艾灸疗法", "养生保健艾灸疗法", "常见男科病艾灸疗法", "常见妇科病艾灸疗法" };
		for (int i = 0; i < texts.length; i++) {
			// The strip's buttons are found by the plain ids 1 to 6 rather than by R ids. Ids 1 to
			// 5 open LiaoFaActivity with texts[i] as "type", and id 6 opens
			// LiaoFaChangshiActivity.
			main.findViewById(i + 1).performClick();
			Intent intent = Device.nextIntent(main);
			assertEquals(LiaoFaActivity.class.getName(), intent.getComponent().getClassName());
			assertEquals(texts[i], intent.getStringExtra("type"));
		}
		main.findViewById(6).performClick();
		assertEquals("艾灸常识", Device.next(main, LiaoFaChangshiActivity.class).getIntent().getStringExtra("type"));
		View strip = main.findViewById(R.id.gallery_bottom);
		assertEquals(0, strip.getScrollX());
		// 7000 ms of app time lets the strip's timer fire. The 40 frames of 16 ms that follow (640
		// ms) draw the window each time, since the scroll advances only as it draws.
		Device.idle(7000);
		for (int i = 0; i < 40; i++) {
			Device.idle(16);
			Device.frame(main);
		}
		// The scroll ends exactly one button's width along, so one step moves the strip by one
		// item.
		assertEquals(main.findViewById(1).getWidth(), strip.getScrollX());
	}

	@Test
	public void symptomDrawerOpensEachDepartment() {
		SlidingDrawer drawer = (SlidingDrawer) main.findViewById(R.id.slidingdrawer);
		View handle = main.findViewById(R.id.iv_handler);
		View close = main.findViewById(R.id.open_drawer);
		handle.performClick();
		// Lets the drawer's opening animation finish before its state and the two controls are
		// checked.
		Device.idle(1000);
		assertTrue(drawer.isOpened());
		assertEquals(View.GONE, handle.getVisibility());
		assertEquals(View.VISIBLE, close.getVisibility());
		ListView list = (ListView) main.findViewById(R.id.drawer_list);
		List<String> departments = Arrays.asList("内科症状", "妇科症状", "儿科症状", "外科症状", "肛肠科症状", "皮肤科症状", "耳鼻喉科症状", "眼科症状");
		assertEquals(departments.size(), list.getAdapter().getCount());
		for (int i = 0; i < departments.size(); i++) {
			// getView with a null convertView builds a fresh row for each index, so every
			// department can be clicked whether or not the list has laid it out.
			View row = list.getAdapter().getView(i, null, list);
			row.findViewById(R.id.btn_zhengzhuang).performClick();
			Intent intent = Device.nextIntent(main);
			assertEquals(Act_FenKe.class.getName(), intent.getComponent().getClassName());
			assertEquals(departments.get(i), intent.getStringExtra("data"));
		}
		// Closing brings the handle back, and the second open shows that the drawer can be opened
		// again.
		close.performClick();
		Device.idle(1000);
		assertFalse(drawer.isOpened());
		assertEquals(View.VISIBLE, handle.getVisibility());
		handle.performClick();
		Device.idle(1000);
		assertTrue(drawer.isOpened());
	}

	@Test
	public void entryButtonsOpenTheirScreensAndBackAsksBeforeLeaving() {
		button("资讯").performClick();
		// news is kept so the end of the test can check that leaving the app finishes it as well.
		ZiXunActivity news = Device.next(main, ZiXunActivity.class);
		button("案例").performClick();
		Device.next(main, DianXinganliActivity.class);
		button("测试").performClick();
		Device.next(main, Act_Test.class);
		main.findViewById(R.id.about_qiye).performClick();
		Device.next(main, AboutActivity.class);

		pressBack();
		// The first Back asks with a dialog rather than finishing.
		assertFalse(main.isFinishing());
		// The dialog's text view is found first and getRootView climbs to its window, so the
		// buttons beside it can be reached.
		View dialog = ShadowDialog.getLatestDialog().findViewById(R.id.tv_content).getRootView();
		assertEquals("确定退出程序?", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
		dialog.findViewById(R.id.btn_2).performClick();
		assertFalse(main.isFinishing());

		pressBack();
		// btn_1 confirms the exit. Both the main screen and the news screen opened earlier are
		// then expected to be finishing.
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_1).performClick();
		assertTrue(main.isFinishing());
		assertTrue(news.isFinishing());
	}
}
