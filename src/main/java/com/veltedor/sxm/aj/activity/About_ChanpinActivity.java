/*
 * Shows an ExpandableListView backed by Adapter_Exap as an accordion: whenever a group expands,
 * every other expanded group is collapsed, so at most one stays open. It returns a null title and
 * true from topHide.
 */
package com.veltedor.sxm.aj.activity;

import android.widget.ExpandableListView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.veltedor.sxm.aj.adapter.Adapter_Exap;
import com.veltedor.sxm.aj.base.BaseAct;

/**
 * 关于 页面 产品 介绍
 * 
 */
public class About_ChanpinActivity extends BaseAct {

	@ViewInject(R.id.exlistview)
	private ExpandableListView m_ExpandableListView;
	private Adapter_Exap m_Adapter_Exap;

	@Override
	protected int setView() {
		return R.layout.layout_about_chanpin;
	}

	@Override
	protected void init() {

		m_Adapter_Exap = new Adapter_Exap(ctx);
		m_ExpandableListView.setAdapter(m_Adapter_Exap);
		m_ExpandableListView
				.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {

					@Override
					public void onGroupExpand(int groupPosition) {
						// Scans every group after each expansion, skips the group just opened and
						// collapses only groups that are already expanded.
						for (int i = 0; i < m_Adapter_Exap.getGroupCount(); i++) {
							if (i != groupPosition) {
								if (m_ExpandableListView.isGroupExpanded(i))
									m_ExpandableListView.collapseGroup(i);
							}
						}
					}
				});
		m_ExpandableListView
				.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {

					@Override
					public void onGroupCollapse(int groupPosition) {

					}
				});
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
