/*
 * Robolectric tests for the About screens and the moxibustion knowledge screens, each run from the
 * main screen that Device.start returns. Tab hosts are checked by clicking their radio buttons and
 * reading the current tab index, while single tab pages are opened directly through tab. Layout
 * sizes are checked against the screen width, and the host screens' tab-manager state is read
 * before and after the host finishes.
 */
package com.veltedor.sxm.aj;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.veltedor.sxm.aj.activity.AboutActivity;
import com.veltedor.sxm.aj.activity.About_ChanpinActivity;
import com.veltedor.sxm.aj.activity.About_LianxiFangshiActivity;
import com.veltedor.sxm.aj.activity.About_QiyeActivity;
import com.veltedor.sxm.aj.activity.About_YijianFankuiActivity;
import com.veltedor.sxm.aj.activity.About_jiajuActivity;
import com.veltedor.sxm.aj.activity.Act_Main;
import com.veltedor.sxm.aj.activity.LiaoFaChangshi1Activity;
import com.veltedor.sxm.aj.activity.LiaoFaChangshi3Activity;
import com.veltedor.sxm.aj.activity.LiaoFaChangshi4Activity;
import com.veltedor.sxm.aj.activity.LiaoFaChangshiActivity;
import com.veltedor.sxm.aj.activity.R;
import com.veltedor.sxm.aj.utils.ScreenUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AboutAndKnowledgeTest {

	private Act_Main main;
	private int width;

	@Before
	public void start() {
		main = Device.start();
		// Screen width in pixels, from which the expected picture sizes below are computed.
		width = main.getResources().getDisplayMetrics().widthPixels;
	}

	/**
	 * Opens a tab page with an explicit intent from the main screen, outside any tab host.
	 */
	private <T extends Activity> T tab(Class<T> type) {
		return Device.open(type, new Intent(main, type));
	}

	/** The state of the manager that hosts a screen's tab activities (4 resumed, 3 paused). */
	private static int tabsState(Activity host) {
		// Reads the private field mCurState of the host's mActivityManager by reflection, so the
		// test depends on those field names in the framework class that Robolectric loads.
		return ReflectionHelpers.getField(ReflectionHelpers.getField(host, "mActivityManager"), "mCurState");
	}

	/**
	 * Casts without a check, so the id must name a TextView in that activity's layout.
	 */
	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void aboutTabsFollowTheRadioButtonsAndTheVersionShows() {
		main.findViewById(R.id.about_qiye).performClick();
		AboutActivity about = Device.next(main, AboutActivity.class);
		TabHost tabs = (TabHost) about.findViewById(R.id.tabhost);
		assertEquals(0, tabs.getCurrentTab());
		// Buttons are clicked in this order, and shown holds the tab index expected after each
		// click: rb0 goes to 1, rb2 to 2, rb3 to 3, rb5 to 4, and rb1 back to 0.
		int[] buttons = { R.id.pager_weight_rb0, R.id.pager_weight_rb2, R.id.pager_weight_rb3, R.id.pager_weight_rb5, R.id.pager_weight_rb1 };
		int[] shown = { 1, 2, 3, 4, 0 };
		for (int i = 0; i < buttons.length; i++) {
			about.findViewById(buttons[i]).performClick();
			assertEquals(shown[i], tabs.getCurrentTab());
		}
		// The top-right button is visible here and opens a dialog whose content is the expected
		// version text.
		View version = about.findViewById(R.id.top_right_btn_);
		assertEquals(View.VISIBLE, version.getVisibility());
		version.performClick();
		// The dialog's root view is reached through its content text view, and the title and
		// content are then read from that root.
		View dialog = ShadowDialog.getLatestDialog().findViewById(R.id.tv_content).getRootView();
		assertEquals("版本信息", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
		assertEquals("1.0", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
		// Closing the dialog with btn_1 leaves the tab activities in state 4 until the host itself
		// finishes and the looper runs.
		dialog.findViewById(R.id.btn_1).performClick();
		assertEquals(4, tabsState(about));
		about.finish();
		Device.idle(0);
		assertEquals(3, tabsState(about));
	}

	@Test
	public void productsOpenOneAtATimeWithPictureAndText() {
		About_ChanpinActivity products = tab(About_ChanpinActivity.class);
		ExpandableListView list = (ExpandableListView) products.findViewById(R.id.exlistview);
		// There are two product groups, and expanding group 1 collapses group 0, so only one group
		// is open at a time.
		assertEquals(2, list.getExpandableListAdapter().getGroupCount());
		list.expandGroup(0);
		list.expandGroup(1);
		assertFalse(list.isGroupExpanded(0));
		assertTrue(list.isGroupExpanded(1));

		// getChildView is called directly with no recycled view, which gives the first product's
		// picture and its description text as child 1.
		ViewGroup child = (ViewGroup) list.getExpandableListAdapter().getChildView(0, 0, true, null, list);
		ImageView picture = (ImageView) child.findViewById(R.id.imageview);
		// The picture's size may be applied after the view is returned, so the looper is idled up
		// to 100 times until the width matches the screen, and the asserts below fail if it never
		// does.
		for (int i = 0; i < 100 && picture.getLayoutParams().width != width; i++) {
			Device.idle(0);
		}
		LinearLayout.LayoutParams size = (LinearLayout.LayoutParams) picture.getLayoutParams();
		assertEquals(width, size.width);
		// Height keeps a 200:120 ratio with integer math: a 480-pixel width gives 480*120/200 =
		// 288.
		assertEquals(width * 120 / 200, size.height);
		assertEquals("可调温度的艾灸盒，适合腹部、腰背部施灸，烟少安全。", ((TextView) child.getChildAt(1)).getText().toString());
	}

	@Test
	public void companyContactAndHomeUsePages() {
		About_QiyeActivity company = tab(About_QiyeActivity.class);
		// Walks the content tree by child index: child 1 of the page's first child holds the
		// picture, the header and the collapsible panel in that order, so moving any of them
		// breaks these casts.
		ViewGroup page = (ViewGroup) ((ViewGroup) company.findViewById(android.R.id.content)).getChildAt(0);
		ViewGroup qiye = (ViewGroup) ((ViewGroup) ((ViewGroup) page.getChildAt(0)).getChildAt(1));
		assertEquals(width, qiye.getChildAt(0).getLayoutParams().width);
		// The company picture is half as tall as it is wide: 480 wide gives 480*160/320 = 240.
		assertEquals(width * 160 / 320, qiye.getChildAt(0).getLayoutParams().height);
		View header = qiye.getChildAt(1);
		ViewGroup panel = (ViewGroup) qiye.getChildAt(2);
		// picture, title and panel fill the page between the top bar and the tabs
		ScreenUtil screen = ScreenUtil.getInstant();
		// The header counts by its measured height, while the picture and the panel count by their
		// layout-param heights.
		assertEquals(screen.getDisHight(main) - screen.getTopViewHeight(main) - screen.getTabHeight(main),
				qiye.getChildAt(0).getLayoutParams().height + header.getMeasuredHeight() + panel.getLayoutParams().height);
		assertEquals(main.getString(R.string.about_qiye), ((TextView) ((ViewGroup) panel.getChildAt(0)).getChildAt(0)).getText().toString());
		// The first header click collapses the panel, which is checked after 500 ms of idling, and
		// the second click shows it again at once.
		header.performClick();
		Device.idle(500);
		assertEquals(View.GONE, panel.getVisibility());
		header.performClick();
		assertEquals(View.VISIBLE, panel.getVisibility());

		About_LianxiFangshiActivity contact = tab(About_LianxiFangshiActivity.class);
		assertEquals(width, contact.findViewById(R.id.lianxiimg).getLayoutParams().width);
		// The contact picture uses a 320:200 ratio, so 480 wide gives 300 high.
		assertEquals(width * 200 / 320, contact.findViewById(R.id.lianxiimg).getLayoutParams().height);

		About_jiajuActivity homeUse = tab(About_jiajuActivity.class);
		ArrayList<View> shown = new ArrayList<View>();
		// FIND_VIEWS_WITH_TEXT matches any view whose text contains the string, ignoring case, so
		// exactly one view on the home-use page may contain it.
		homeUse.getWindow().getDecorView().findViewsWithText(shown, main.getString(R.string.jiajuliaofa), View.FIND_VIEWS_WITH_TEXT);
		assertEquals(1, shown.size());
	}

	@Test
	public void feedbackGoesToTheSystemSendAction() {
		About_YijianFankuiActivity feedback = tab(About_YijianFankuiActivity.class);
		// With the box empty, send shows a prompt toast and starts no activity.
		feedback.send(null);
		assertEquals("请输入您的意见", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(feedback).getNextStartedActivity());
		((EditText) feedback.findViewById(R.id.medit)).setText("希望增加更多穴位图");
		feedback.send(null);
		// With text entered, send starts a chooser that wraps an ACTION_SEND text/plain intent
		// whose EXTRA_TEXT is exactly the typed opinion.
		Intent chooser = Device.nextIntent(feedback);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals("希望增加更多穴位图", send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void knowledgeTabsAndTheirTitledEntries() {
		// Clicking the main screen's view with id 6 opens the knowledge screen, whose top bar
		// shows its title.
		main.findViewById(6).performClick();
		LiaoFaChangshiActivity knowledge = Device.next(main, LiaoFaChangshiActivity.class);
		assertEquals("艾灸常识", text(knowledge, R.id.top_tv));
		TabHost tabs = (TabHost) knowledge.findViewById(R.id.tabhost);
		// rb2, rb3 and rb4 select tabs 1 to 3, and rb1 returns to tab 0.
		int[] buttons = { R.id.pager_weight_rb2, R.id.pager_weight_rb3, R.id.pager_weight_rb4, R.id.pager_weight_rb1 };
		int[] shown = { 1, 2, 3, 0 };
		for (int i = 0; i < buttons.length; i++) {
			knowledge.findViewById(buttons[i]).performClick();
			assertEquals(shown[i], tabs.getCurrentTab());
		}
		assertEquals(main.getString(R.string.shenqiaijiu), text(tab(LiaoFaChangshi1Activity.class), R.id.text_aijiu));

		// The stories tab has three entries numbered from 1 in text_pos; each row hides its
		// content until its item_rel header is clicked, and text_cos switches from + to -.
		ListView stories = (ListView) tab(LiaoFaChangshi3Activity.class).findViewById(R.id.list_changshi3);
		assertEquals(3, stories.getAdapter().getCount());
		View row = stories.getAdapter().getView(1, null, stories);
		assertEquals("2", ((TextView) row.findViewById(R.id.text_pos)).getText().toString());
		assertEquals("孟子论三年之艾", ((TextView) row.findViewById(R.id.text_title)).getText().toString());
		TextView content = (TextView) row.findViewById(R.id.text_content);
		assertEquals(View.GONE, content.getVisibility());
		row.findViewById(R.id.item_rel).performClick();
		assertEquals(View.VISIBLE, content.getVisibility());
		assertEquals("-", ((TextView) row.findViewById(R.id.text_cos)).getText().toString());
		// the row's view shown again for another entry keeps that entry's own state
		stories.getAdapter().getView(0, row, stories);
		assertEquals(View.GONE, content.getVisibility());
		assertEquals("+", ((TextView) row.findViewById(R.id.text_cos)).getText().toString());
		// Binding the view back to entry 1 restores its expanded state, so the adapter keeps the
		// expansion per position; one more click collapses it again.
		stories.getAdapter().getView(1, row, stories);
		assertEquals(View.VISIBLE, content.getVisibility());
		row.findViewById(R.id.item_rel).performClick();
		assertEquals(View.GONE, content.getVisibility());

		// The knowledge host behaves like the About host: its tab activities go from state 4 to
		// state 3 once it finishes.
		assertEquals(4, tabsState(knowledge));
		knowledge.finish();
		Device.idle(0);
		assertEquals(3, tabsState(knowledge));

		// The books tab reuses the list_changshi3 id and the same numbered row layout, and its
		// first entry is numbered 1.
		ListView books = (ListView) tab(LiaoFaChangshi4Activity.class).findViewById(R.id.list_changshi3);
		View first = books.getAdapter().getView(0, null, books);
		assertEquals("1", ((TextView) first.findViewById(R.id.text_pos)).getText().toString());
		assertEquals("《黄帝内经》", ((TextView) first.findViewById(R.id.text_title)).getText().toString());
	}
}
