/*
 * Checks the news list's paging, pull refresh and link opening, the DBHelps page queries behind
 * it, and the case list's detail screen. Expected rows come from DBHelps reading the database that
 * Device.start prepared, so the counts asserted here (12 news rows, 3 cases) follow that data. The
 * titles helper turns rows into their zxbt values so that lists compare by order and content.
 */
package com.veltedor.sxm.aj;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.veltedor.sxm.aj.activity.Act_Main;
import com.veltedor.sxm.aj.activity.AnLiQiangqingActivity;
import com.veltedor.sxm.aj.activity.DianXinganliActivity;
import com.veltedor.sxm.aj.activity.R;
import com.veltedor.sxm.aj.activity.ZiXunActivity;
import com.veltedor.sxm.aj.adapter.ZixunAdapter;
import com.veltedor.sxm.aj.entity_tab.DBHelps;
import com.veltedor.sxm.aj.entity_tab.Xwzxb;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NewsAndCasesTest {

	private Act_Main main;

	@Before
	public void start() {
		main = Device.start();
	}

	/**
	 * Compares rows only by zxbt. Order is kept, so a duplicated or reordered page shows up as a
	 * mismatch.
	 */
	private static List<String> titles(List<Xwzxb> rows) {
		List<String> titles = new ArrayList<String>();
		for (Xwzxb row : rows) {
			titles.add(row.zxbt);
		}
		return titles;
	}

	@Test
	public void newsPagesRefreshesAndOpensLinks() {
		// Calls the click handler directly with a null view, so the handler is expected not to use
		// its argument.
		main.zuixinzixun(null);
		ZiXunActivity news = Device.next(main, ZiXunActivity.class);
		PullToRefreshListView pull = (PullToRefreshListView) news.findViewById(R.id.pull_refresh_list);
		ListView list = pull.getRefreshableView();
		// The list's adapter is wrapped by HeaderViewListAdapter for its header and footer views,
		// so it is unwrapped to reach the ZixunAdapter that holds the loaded rows.
		ZixunAdapter adapter = (ZixunAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
		Device.idle(1000);
		List<Xwzxb> all = new DBHelps(news).getZixunDatas(0, 100);
		// The first page is expected to hold the first 10 of the database's rows.
		assertEquals(titles(all.subList(0, 10)), titles(adapter.getList()));
		// Remembered so that the loading footer's removal can be seen as one fewer footer.
		int footers = list.getFooterViewsCount();

		// reaching the bottom loads rows 11 and 12 once; at the last page the footer goes
		for (int i = 0; i < 3; i++) {
			// Three scrolls to the bottom. With 12 rows, the first loads rows 11 and 12 and the
			// rest find nothing new, so the list must end equal to all rows with none repeated.
			list.scrollListBy(2000);
			Device.idle(1000);
		}
		assertEquals(titles(all), titles(adapter.getList()));
		assertEquals(footers - 1, list.getFooterViewsCount());

		// Refreshing is expected to replace the list with the first page again, not to append to
		// it.
		news.onRefresh(pull);
		Device.idle(1000);
		assertEquals(titles(all.subList(0, 10)), titles(adapter.getList()));

		// no stock browser here: the link goes to the app that views it
		String url = "https://example.com/aijiu/news/1.html";
		ResolveInfo viewer = new ResolveInfo();
		viewer.activityInfo = new ActivityInfo();
		viewer.activityInfo.packageName = "org.example.viewer";
		viewer.activityInfo.name = "org.example.viewer.View";
		shadowOf(news.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), viewer);
		// With checkActivities on, Robolectric throws on an activity intent that nothing resolves,
		// so the ResolveInfo registered above is what lets this ACTION_VIEW start.
		shadowOf(news.getApplication()).checkActivities(true);
		list.performItemClick(list.getAdapter().getView(2, null, list), 2, 0);
		Intent link = Device.nextIntent(news);
		assertEquals(Intent.ACTION_VIEW, link.getAction());
		assertEquals(url, link.getDataString());
	}

	@Test
	public void newsPagesHoldEveryRowOnce() {
		DBHelps db = new DBHelps(main);
		// Passing (0, 10) then (10, 10) fetches consecutive pages, so the second page must hold
		// the last 2 of the 12 rows, and together the pages must equal the full query.
		List<String> pages = titles(db.getZixunDatas(0, 10));
		assertEquals(10, pages.size());
		pages.addAll(titles(db.getZixunDatas(10, 10)));
		assertEquals(titles(db.getZixunDatas()), pages);
		assertEquals(12, db.GetZiXunNums());
	}

	@Test
	public void typicalCasesListTitlesAndOpenTheirText() {
		main.anli(null);
		DianXinganliActivity cases = Device.next(main, DianXinganliActivity.class);
		ListView list = (ListView) cases.findViewById(R.id.anli_listview);
		assertEquals(3, list.getAdapter().getCount());
		// Builds row 1 directly from the adapter; its title is a text view under the id
		// btn_zhengzhuang, and clicking it opens the detail screen.
		View row = list.getAdapter().getView(1, null, list);
		TextView title = (TextView) row.findViewById(R.id.btn_zhengzhuang);
		assertEquals("艾灸缓解痛经一例", title.getText().toString());
		title.performClick();
		AnLiQiangqingActivity detail = Device.next(cases, AnLiQiangqingActivity.class);
		assertEquals("艾灸缓解痛经一例", ((TextView) detail.findViewById(R.id.top_tv)).getText().toString());
		String text = ((TextView) detail.findViewById(R.id.anli_content)).getText().toString();
		assertEquals("患者女，24岁，经期小腹冷痛。经前一周起灸关元、三阴交，连续三个周期后疼痛基本消失。", text);
	}
}
