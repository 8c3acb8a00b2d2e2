/*
 * Lists news rows from the local database in a pull-to-refresh list, ten rows per page. init
 * counts the rows to get the page total, adds the header and footer, and posts message 1 after a
 * second for the first load. Pulling down resets to page 1 and posts message 1, which clears and
 * reloads. Reaching the bottom either removes the footer on the last page or advances the page and
 * posts message 2, which appends. isJiaZai blocks item taps until a load has finished, and a tap
 * opens the row's link.
 */
package com.veltedor.sxm.aj.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.veltedor.sxm.aj.adapter.ZixunAdapter;
import com.veltedor.sxm.aj.base.BaseAct;
import com.veltedor.sxm.aj.base.OnReachBottomListener;
import com.veltedor.sxm.aj.entity_tab.DBHelps;

/**
 * 资讯中心
 */
public class ZiXunActivity extends BaseAct implements
		PullToRefreshBase.OnRefreshListener<ListView>, OnReachBottomListener, AdapterView.OnItemClickListener {

	@ViewInject(R.id.pull_refresh_list)
	private PullToRefreshListView mPullToRefreshListView;
	private ListView mListView;
	private ZixunAdapter adapter;
	private DBHelps m_DbHelps;

	private LinearLayout mFootView;

	/**
	 * Rows per page; used both for the page count and for each query's limit.
	 */
	private static final int PAGESIZE = 10;
	private int m_currentPage = 1;
	private int m_DataCount = 0;
	private int m_AllPage = 0;
	/**
	 * Starts true, so taps are ignored until the first delayed load completes.
	 */
	private boolean isJiaZai = true;// 是否正在加载数据

	@Override
	protected int setView() {
		return R.layout.layout_zixun;
	}

	@Override
	protected void init() {
		
		m_DbHelps = new DBHelps(ctx);
		m_DataCount = m_DbHelps.GetZiXunNums();
		// Integer ceiling division: 25 rows gives (25 + 9) / 10 = 3 pages, and 0 rows gives 0
		// pages. Math.round leaves the already-integral result unchanged.
		m_AllPage = Math.round((m_DataCount + PAGESIZE - 1) / PAGESIZE);
		
		mFootView = (LinearLayout) LayoutInflater.from(this).inflate(
				R.layout.footview, null);
		adapter = new ZixunAdapter(this);
		adapter.setOnReachBottomListener(this);
		mListView = mPullToRefreshListView.getRefreshableView();
		// Header and footer are added before setAdapter, which older ListView versions require.
		mListView.addFooterView(mFootView);
		View mHeaderView = LayoutInflater.from(this).inflate(
				R.layout.view_image, null);
		mListView.addHeaderView(mHeaderView);
		mListView.setAdapter(adapter);
		mListView.setOnItemClickListener(this);
		mPullToRefreshListView.setOnRefreshListener(this);
		mPullToRefreshListView.setRefreshing();
		
		// The first page is loaded one second later through the handler, not synchronously in
		// init.
		handler.sendEmptyMessageDelayed(1, 1000);
	}

	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				
				// Message 1 replaces the list contents; message 2 keeps them and appends the next
				// page.
				adapter.clear();
				GetData();
				// GetData sets the flag true and this line sets it back to false in the same
				// handler call, so taps are accepted once a load has run.
				isJiaZai = false;
				mPullToRefreshListView.onRefreshComplete();
				break;
			case 2:
				GetData();
				isJiaZai = false;
				mPullToRefreshListView.onRefreshComplete();
				break;
			}
		}
	};

	private void GetData() {
		// Appends the rows of m_currentPage.
		adapter.appendToList(m_DbHelps.getZixunDatas(getStartPage(), PAGESIZE));
		isJiaZai = true;
	}

	@Override
	protected String setTopTitle() {
		return "资讯中心";
	}

	@Override
	protected boolean topHide() {
		return false;
	}

	@Override
	public void onRefresh(PullToRefreshBase refreshView) {
		m_currentPage = 1;
		// 最后一页时去掉的footerview重新加上
		mListView.removeFooterView(mFootView);
		mListView.addFooterView(mFootView);
		handler.sendEmptyMessageDelayed(1, 1000);
	}

	@Override
	public void onReachBottom() {
// With 3 pages, reaching the bottom on page 3 removes the footer. With no rows, page 1 >= 0 and
// the footer is removed at once.
if (m_currentPage >= m_AllPage) {// 最后一页时，去掉footerview
			
					isJiaZai = false;
					mListView.removeFooterView(mFootView);
				}else{
		
		m_currentPage++;
		handler.sendEmptyMessageDelayed(2, 1000);
				}
	}
	
	private int getStartPage() {
		
		// Converts the 1-based page to a row offset, for example page 3 gives 20; any negative
		// result is clamped to 0.
		int startno = (m_currentPage - 1) * PAGESIZE;
		if (startno < 0) {
			startno = 0;
		}
		return startno;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (!isJiaZai) {
			// 减去下拉刷新头和图片头两项
			int pos =position -2 ;
			// Taps on the headers or the footer fall outside the list range and are ignored.
			if (pos >= 0 && pos < adapter.getList().size()) {
				String ul = adapter.getList().get(pos).zxlj.trim();
				Uri uri = Uri.parse(ul);
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				// The stock browser is preferred; without it any app that views the link opens it.
				intent.setClassName("com.android.browser",
						"com.android.browser.BrowserActivity");
				// The check returns null when that browser component is not installed. Clearing
				// the component makes the intent implicit.
				if (intent.resolveActivityInfo(getPackageManager(), 0) == null) {
					intent.setComponent(null);
				}
				startActivity(intent);
			}
		}
	}
}
