/*
 * Robolectric tests, in native graphics mode, of browsing diseases by body part, by department, by
 * category and by search, down to the detail, acupoint and meridian screens, plus direct checks of
 * the DBHelps queries behind them. A grid's contents are read by asking its adapter for every cell
 * view and collecting the item_tv text. Taps go through performItemClick on a freshly built cell,
 * and an opened detail is confirmed from the next started intent's component and its data extra.
 */
package com.veltedor.sxm.aj;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import com.veltedor.sxm.aj.activity.Act_Buwei;
import com.veltedor.sxm.aj.activity.Act_Detail;
import com.veltedor.sxm.aj.activity.Act_FenKe;
import com.veltedor.sxm.aj.activity.Act_JingMai;
import com.veltedor.sxm.aj.activity.Act_Main;
import com.veltedor.sxm.aj.activity.Act_XueWei;
import com.veltedor.sxm.aj.activity.LiaoFaActivity;
import com.veltedor.sxm.aj.activity.R;
import com.veltedor.sxm.aj.cons.BuWei;
import com.veltedor.sxm.aj.entity.XueweiEntity;
import com.veltedor.sxm.aj.entity_tab.DBHelps;
import com.veltedor.sxm.aj.utils.DisplayUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BrowseTest {

	private Act_Main main;

	@Before
	public void start() {
		main = Device.start();
	}

	/**
	 * Builds each cell with no recycled view, so names come back in adapter order, and every cell
	 * layout must contain item_tv.
	 */
	static List<String> items(AdapterView<?> grid) {
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			View cell = grid.getAdapter().getView(i, null, grid);
			names.add(((TextView) cell.findViewById(R.id.item_tv)).getText().toString());
		}
		return names;
	}

	/**
	 * The name must be in the grid, because indexOf gives -1 otherwise; the click is delivered
	 * with id 0 and the looper is then idled so the screen can react.
	 */
	static void tap(AdapterView<?> grid, String name) {
		int position = items(grid).indexOf(name);
		grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, 0);
		Device.idle(0);
	}

	/**
	 * Returns the data extra of the intent that starts Act_Detail, which in these tests is the
	 * tapped disease name.
	 */
	static String detailOpened(android.app.Activity from) {
		Intent intent = Device.nextIntent(from);
		assertEquals(Act_Detail.class.getName(), intent.getComponent().getClassName());
		return intent.getStringExtra("data");
	}

	/**
	 * Searches only inside buwei_items and takes the first view whose text contains the name, so
	 * the wanted button must be the first match.
	 */
	private static RadioButton part(Act_Buwei buwei, String name) {
		ArrayList<View> found = new ArrayList<View>();
		buwei.findViewById(R.id.buwei_items).findViewsWithText(found, name, View.FIND_VIEWS_WITH_TEXT);
		return (RadioButton) found.get(0);
	}

	@Test
	public void browseByPartListsThePartsDiseases() {
		// tv_jian opens the by-part screen with 肩部 already checked and showing its single disease.
		main.findViewById(R.id.tv_jian).performClick();
		Act_Buwei buwei = Device.next(main, Act_Buwei.class);
		AdapterView<?> grid = (AdapterView<?>) buwei.findViewById(R.id.gridview);
		assertTrue(part(buwei, "肩部").isChecked());
		assertEquals(Arrays.asList("肩周炎"), items(grid));
		// Choosing another part unchecks the first one, so the buttons act as one group, and the
		// grid is refilled with that part's diseases in this order.
		part(buwei, "腹部").performClick();
		assertFalse(part(buwei, "肩部").isChecked());
		assertEquals(Arrays.asList("胃痛", "肥胖", "痛经", "妊娠呕吐", "小儿腹泻"), items(grid));
		part(buwei, "全身").performClick();
		// 全身 shows all 24 rows, the same count that getBingByBuwei("全身") returns below.
		assertEquals(24, items(grid).size());
		tap(grid, "痔疮");
		assertEquals("痔疮", detailOpened(buwei));
	}

	@Test
	public void browseByDepartmentGoesThroughItsLevels() {
		// The department screen opens at the level named by the data extra; 儿科症状 lists its disease
		// directly, and tapping it opens the detail.
		Act_FenKe fenke = Device.open(Act_FenKe.class, new Intent(main, Act_FenKe.class).putExtra("data", "儿科症状"));
		AdapterView<?> grid = (AdapterView<?>) fenke.findViewById(R.id.fenke_gridview);
		assertEquals(Arrays.asList("小儿腹泻"), items(grid));
		tap(grid, "小儿腹泻");
		assertEquals("小儿腹泻", detailOpened(fenke));

		fenke = Device.open(Act_FenKe.class, new Intent(main, Act_FenKe.class).putExtra("data", "内科症状"));
		grid = (AdapterView<?>) fenke.findViewById(R.id.fenke_gridview);
		// 内科症状 adds a level of symptom groups, and tapping one refills the same grid with that
		// group's diseases without starting another screen.
		assertEquals(Arrays.asList("头项症状", "四肢症状", "背腰症状", "胸腹症状", "二阴症状"), items(grid));
		tap(grid, "胸腹症状");
		assertEquals(Arrays.asList("胃痛", "咳嗽", "肥胖"), items(grid));
		tap(grid, "咳嗽");
		assertEquals("咳嗽", detailOpened(fenke));

		// the breadcrumb's 科目 lists every department; another is chosen from there
		ViewGroup crumbs = (ViewGroup) fenke.findViewById(R.id.fenkeview);
		// Clicking the first breadcrumb removes every crumb after it and refills the grid with all
		// eight departments.
		crumbs.getChildAt(0).performClick();
		assertEquals(1, crumbs.getChildCount());
		assertEquals(Arrays.asList("内科症状", "妇科症状", "儿科症状", "外科症状", "肛肠科症状", "皮肤科症状", "耳鼻喉科症状", "眼科症状"), items(grid));
		tap(grid, "妇科症状");
		tap(grid, "月经症状");
		assertEquals(Arrays.asList("痛经"), items(grid));
		tap(grid, "痛经");
		assertEquals("痛经", detailOpened(fenke));
		crumbs.getChildAt(0).performClick();
		// Back at the top, 耳鼻喉科症状 lists its one disease with no group level between.
		tap(grid, "耳鼻喉科症状");
		assertEquals(Arrays.asList("鼻炎"), items(grid));
	}

	@Test
	public void categoryListAndSearchResults() {
		// The view with id 5 opens the category list with its search bar (llyt_search) hidden and
		// two diseases in order.
		main.findViewById(5).performClick();
		LiaoFaActivity category = Device.next(main, LiaoFaActivity.class);
		assertEquals(View.GONE, category.findViewById(R.id.llyt_search).getVisibility());
		assertEquals(Arrays.asList("痛经", "带下病"), items((AdapterView<?>) category.findViewById(R.id.gridview)));

		AutoCompleteTextView mainBox = (AutoCompleteTextView) main.findViewById(R.id.edt_bing);
		// A search for 痛 from the main box opens the same activity with the search bar shown and
		// every name containing 痛.
		mainBox.setText("痛");
		main.onsearchClick(null);
		LiaoFaActivity search = Device.next(main, LiaoFaActivity.class);
		AdapterView<?> grid = (AdapterView<?>) search.findViewById(R.id.gridview);
		assertEquals(View.VISIBLE, search.findViewById(R.id.llyt_search).getVisibility());
		assertEquals(Arrays.asList("头痛", "腰痛", "胃痛", "痛经"), items(grid));
		AutoCompleteTextView box = (AutoCompleteTextView) search.findViewById(R.id.edt_bing);
		// A new search on the results screen refills its own grid instead of opening another
		// screen.
		box.setText("炎");
		search.onsearchClick(null);
		assertEquals(Arrays.asList("肩周炎", "膝关节炎", "前列腺炎", "鼻炎"), items(grid));
		// Input of only spaces is refused with a toast, and the previous four results stay in
		// place.
		box.setText("  ");
		search.onsearchClick(null);
		assertEquals("请输入疾病名字", ShadowToast.getTextOfLatestToast());
		assertEquals(4, items(grid).size());
		tap(grid, "鼻炎");
		assertEquals("鼻炎", detailOpened(search));
	}

	@Test
	public void detailShowsItsSectionsAndTreatmentTable() {
		Act_Detail detail = Device.open(Act_Detail.class, new Intent(main, Act_Detail.class).putExtra("data", "腰痛"));
		// For 腰痛 only the overview section is visible, and the tihui and anli sections are GONE.
		assertEquals(View.VISIBLE, detail.findViewById(R.id.llyt_gaishu).getVisibility());
		assertEquals("腰痛是常见病症，可在家中用艾灸辅助调理。", ((TextView) detail.findViewById(R.id.gaishu_content)).getText().toString());
		assertEquals(View.GONE, detail.findViewById(R.id.llyt_tihui).getVisibility());
		assertEquals(View.GONE, detail.findViewById(R.id.llyt_anli).getVisibility());

		View header = detail.findViewById(R.id.llyt_gaishu_click);
		TextView state = (TextView) detail.findViewById(R.id.gaishu_state);
		// The first header click collapses the content and sets the marker to +, checked after 500
		// ms of idling; the second click expands it again at once.
		header.performClick();
		Device.idle(500);
		assertEquals("+", state.getText().toString());
		assertEquals(View.GONE, detail.findViewById(R.id.gaishu_content).getVisibility());
		header.performClick();
		assertEquals("-", state.getText().toString());
		assertEquals(View.VISIBLE, detail.findViewById(R.id.gaishu_content).getVisibility());

		// one row a day, in day order, each point with its time and note
		ViewGroup table = (ViewGroup) ((ViewGroup) detail.findViewById(R.id.quxue_content)).getChildAt(0);
		// Three rows: a header row, then day 1 and day 2, where each day row holds its point rows
		// in child 1 with the name at 0, the time at 2 and the method at 3.
		assertEquals(3, table.getChildCount());
		ViewGroup day1 = (ViewGroup) table.getChildAt(1);
		assertEquals("第1天", ((TextView) day1.getChildAt(0)).getText().toString());
		assertEquals("第2天", ((TextView) ((ViewGroup) table.getChildAt(2)).getChildAt(0)).getText().toString());
		ViewGroup firstPoint = (ViewGroup) ((ViewGroup) day1.getChildAt(1)).getChildAt(0);
		assertEquals("肾俞", ((TextView) firstPoint.getChildAt(0)).getText().toString());
		assertEquals("15-20分钟", ((TextView) firstPoint.getChildAt(2)).getText().toString());
		assertEquals("温和灸", ((TextView) firstPoint.getChildAt(3)).getText().toString());
		// Clicking a point name starts Act_XueWei with that point's XueweiEntity as a Serializable
		// data extra.
		firstPoint.getChildAt(0).performClick();
		Intent point = Device.nextIntent(detail);
		assertEquals(Act_XueWei.class.getName(), point.getComponent().getClassName());
		assertEquals("肾俞", ((XueweiEntity) point.getSerializableExtra("data")).xwmc);

		// An unknown disease still builds the screen and shows the 暂无信息 toast instead of the
		// sections.
		Robolectric.buildActivity(Act_Detail.class, new Intent(main, Act_Detail.class).putExtra("data", "无此病")).setup();
		assertEquals("暂无信息", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void acupointAndMeridianPages() {
		// Takes the first day-1 point for 腰痛 straight from the database, the same 肾俞 row that the
		// detail table lists first.
		XueweiEntity point = new DBHelps(main).getDetailByBing("腰痛").quxues.get(1).get(0);
		Act_XueWei xuewei = Device.open(Act_XueWei.class, new Intent(main, Act_XueWei.class).putExtra("data", point));
		assertEquals("肾俞", ((TextView) xuewei.findViewById(R.id.top_tv)).getText().toString());
		// tv_quxue is shown at once, while tv_zhuzhi stays hidden until rtly_zhuzhi_click is
		// clicked, which also sets zhuzhi_state to -.
		assertEquals(View.VISIBLE, xuewei.findViewById(R.id.tv_quxue).getVisibility());
		assertEquals(View.GONE, xuewei.findViewById(R.id.tv_zhuzhi).getVisibility());
		xuewei.findViewById(R.id.rtly_zhuzhi_click).performClick();
		assertEquals(View.VISIBLE, xuewei.findViewById(R.id.tv_zhuzhi).getVisibility());
		assertEquals("-", ((TextView) xuewei.findViewById(R.id.zhuzhi_state)).getText().toString());
		// The picture is the first child of the view container, and getCreatedFromResId works only
		// because it was loaded from a resource id.
		ImageView picture = (ImageView) ((ViewGroup) xuewei.findViewById(R.id.view)).getChildAt(0);
		assertEquals(R.drawable.shenyu, shadowOf(picture.getDrawable()).getCreatedFromResId());
		assertEquals("所属经脉---足太阳膀胱经", ((TextView) xuewei.findViewById(R.id.tv_shuyu_jingmai)).getText().toString());
		// Clicking the row that names the meridian opens Act_JingMai for that meridian.
		xuewei.findViewById(R.id.llyt_shuyu_click).performClick();

		Act_JingMai jingmai = Device.next(xuewei, Act_JingMai.class);
		assertEquals("足太阳膀胱经", ((TextView) jingmai.findViewById(R.id.top_tv)).getText().toString());
		TextView text = (TextView) jingmai.findViewById(R.id.tv_content);
		assertTrue(text.getText().toString().startsWith("足太阳膀胱经是十四经脉之一"));
		// the box is sized for the whole description (several lines), not for one empty line
		ScrollView box = (ScrollView) jingmai.findViewById(R.id.jingmai_sv);
		// The bound is two 16 sp lines converted with sp2px, so a box measured for a single empty
		// line would fail.
		assertTrue(((LinearLayout.LayoutParams) box.getLayoutParams()).height > 2 * DisplayUtil.sp2px(jingmai, 16));
		// The meridian picture is the first child of touchview and comes from drawable j7.
		ImageView meridian = (ImageView) ((ViewGroup) jingmai.findViewById(R.id.touchview)).getChildAt(0);
		assertEquals(R.drawable.j7, shadowOf(meridian.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void databaseRulesTheScreensRestOn() {
		DBHelps db = new DBHelps(main);
		// search matches any part of a name
		assertEquals(Arrays.asList("痛经"), db.search("经"));
		assertEquals(Arrays.asList("前列腺炎"), db.search("列腺"));
		assertTrue(db.search("无此病").isEmpty());
		// 全身 lists every part's rows, a part only its own
		assertEquals(24, db.getBingByBuwei("全身").size());
		assertEquals(Arrays.asList("腰痛", "更年期综合征"), db.getBingByBuwei("背部"));
		// points grouped by day, in day order, whatever the rows' order
		Map<Integer, List<XueweiEntity>> days = db.getDetailByBing("头痛").quxues;
		// Turning keySet into a list checks iteration order, so the returned map must iterate days
		// in ascending order; within day 1, 百会 comes before 风池.
		assertEquals(Arrays.asList(1, 2), new ArrayList<Integer>(days.keySet()));
		assertEquals("百会", days.get(1).get(0).xwmc);
		assertEquals("风池", days.get(1).get(1).xwmc);
		assertEquals("j13", days.get(1).get(0).jldm);
		assertEquals(Arrays.asList(1, 2, 3), new ArrayList<Integer>(db.getDetailByBing("膝关节炎").quxues.keySet()));
		// An unknown disease gives an entity whose quxues is null rather than an empty map.
		assertNull(db.getDetailByBing("无此病").quxues);
	}
}
