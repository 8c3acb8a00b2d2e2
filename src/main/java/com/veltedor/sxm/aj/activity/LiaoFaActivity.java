/*
 * Shows a grid of disease names in one of two modes, chosen by setTopTitle, which must run before
 * init. If a "title" extra is present, the screen is in search mode: it shows the search bar,
 * lists the matches for the "type" text and offers autocomplete keys. Otherwise it lists the names
 * that getFenleiByTeShu returns for "type". Tapping a cell opens Act_Detail with that name.
 */
package com.veltedor.sxm.aj.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.GridView;
import android.widget.RelativeLayout;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.veltedor.sxm.aj.adapter.FenkeAdapter;
import com.veltedor.sxm.aj.base.BaseAct;
import com.veltedor.sxm.aj.entity_tab.DBHelps;

import java.util.ArrayList;
import java.util.List;

public class LiaoFaActivity extends BaseAct implements AdapterView.OnItemClickListener {

	@ViewInject(R.id.gridview)
	private GridView m_GridView;

	@ViewInject(R.id.llyt_search)
	private RelativeLayout llyt_search;

	@ViewInject(R.id.edt_bing)
	private AutoCompleteTextView edt_bing;

	private DBHelps m_DbHelps;

	private List<String> bingmings;

	private FenkeAdapter m_Adapter;

	private String bingming;

	/**
	 * True only when the launching intent carried a "title" extra. It selects the search mode in
	 * init.
	 */
	private boolean isSearch;
	
	private String title;
	
	private List<String> m_Search_keys = new ArrayList<String>();

	private ArrayAdapter<String> m_Search_Adapter;

	@Override
	protected int setView() {
		return R.layout.layout_liaofa;
	}

	@Override
	protected void init() {
		m_DbHelps = new DBHelps(ctx);
		if (isSearch) {
			edt_bing.setText(bingming);
			llyt_search.setVisibility(View.VISIBLE);
			bingmings = m_DbHelps.search(bingming);
			m_Search_keys=m_DbHelps.getKeys();
			// Autocomplete suggestions come from every key that DBHelps.getKeys returns.
			m_Search_Adapter=new ArrayAdapter<String>(ctx, R.layout.list_item_1, m_Search_keys);
			edt_bing.setAdapter(m_Search_Adapter);
		} else {
			llyt_search.setVisibility(View.GONE);
			bingmings = m_DbHelps.getFenleiByTeShu(bingming);
		}
		m_Adapter = new FenkeAdapter(this, bingmings);
		m_GridView.setOnItemClickListener(this);
		m_GridView.setAdapter(m_Adapter);
	}

	/**
	 * Input that is empty after trimming only shows a toast. Otherwise the search results are put
	 * into the same list object given to the adapter, rather than a new one, and the adapter is
	 * told to redraw.
	 */
	public void onsearchClick(View view) {
		if (edt_bing.getText().toString().trim().equals("")) {
			toastLong("请输入疾病名字");
		} else {
			bingmings.clear();
			bingmings.addAll(m_DbHelps.search(edt_bing.getText().toString().trim()));
			m_Adapter.notifyDataSetChanged();
		}
	}

	@Override
	protected String setTopTitle() {
		bingming = getIntent().getStringExtra("type");
		title = getIntent().getStringExtra("title");
		isSearch = title != null;
		// The title falls back to the "type" value when there is no "title" extra.
		return title == null ? bingming : title;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The name at the tapped position is sent as "data", so it relies on the list still
		// matching the grid's rows.
		startActivity(new Intent(this, Act_Detail.class).putExtra("data",
				bingmings.get(position)));
	}
}
