/*
 * Lists entries for a chosen body region. The BuWei from the "data" extra is set as the default
 * selection in a BuweiViewGroup, and each region click reloads the grid with names from
 * DBHelps.getBingByBuwei. Tapping a grid item opens Act_Detail with that name as its "data" extra.
 */
package com.veltedor.sxm.aj.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.veltedor.sxm.aj.adapter.GridViewAdapter;
import com.veltedor.sxm.aj.base.BaseAct;
import com.veltedor.sxm.aj.cons.BuWei;
import com.veltedor.sxm.aj.entity_tab.DBHelps;
import com.veltedor.sxm.aj.view.BuweiViewGroup;

import java.util.ArrayList;
import java.util.List;

public class Act_Buwei extends BaseAct implements AdapterView.OnItemClickListener,BuweiViewGroup.onBuweiCliclListener {

	@ViewInject(R.id.buwei_items) 
	private BuweiViewGroup m_BuweiViewGroup;
	@ViewInject(R.id.gridview) private GridView m_GridView;
	
	private GridViewAdapter m_Adapter;
	private List<String> m_Bings;
	private BuWei m_BuWei;
	private DBHelps m_DbHelps;
	

	@Override
	protected int setView() {
		return R.layout.layout_buwei;
	}

	@Override
	protected void init() {

		m_DbHelps=new DBHelps(ctx);
		m_Bings=new ArrayList<String>();
		m_Adapter=new GridViewAdapter(this, m_Bings);

		m_BuWei=(BuWei) getIntent().getSerializableExtra("data");
	
		// The listener is registered before setDefaultSelect, so a callback raised by that call,
		// if any, already reaches onBuweiCLick.
		m_BuweiViewGroup.setOnBuweiClickListener(this);
		m_BuweiViewGroup.setDefaultSelect(m_BuWei);
		
		m_GridView.setAdapter(m_Adapter);
		m_GridView.setOnItemClickListener(this);
	}

	@Override
	protected String setTopTitle() {
		return "按部位浏览";
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		
		startActivity(new Intent(this, Act_Detail.class).putExtra("data", m_Bings.get(position)));
		
	}

	@Override
	public void onBuweiCLick(BuWei buWei,String buweiName) {
		
		// m_Bings is refilled in place rather than reassigned; onItemClick indexes this same list
		// by grid position, so the two stay aligned.
		m_Bings.clear();
		m_Bings.addAll(m_DbHelps.getBingByBuwei(buweiName));
		m_Adapter.notifyDataSetChanged();
	}

}
