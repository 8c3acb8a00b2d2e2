/*
 * Binds a list of strings to the item_gridview layout, one string per cell in item_tv. A recycled
 * view is reused when one is supplied. getItem returns null and ids are 0, so a click handler has
 * to look the string up by position.
 */
package com.veltedor.sxm.aj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.veltedor.sxm.aj.activity.R;

import java.util.List;

public class GridViewAdapter extends BaseAdapter {
	private Context ctx;
	private LayoutInflater m_Inflater;
	/**
	 * The caller's list is held directly, so getCount follows its current size.
	 */
	private List<String> m_Bings;
	
	public GridViewAdapter(Context ctx ,List<String> bingzhengs) {
		this.ctx  = ctx;
		m_Bings = bingzhengs;
		m_Inflater = LayoutInflater.from(ctx);
	}
	
	@Override
	public int getCount() {
		return m_Bings.size();
	}

	@Override
	public Object getItem(int arg0) {
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
			
			if (convertView == null) {
				// A new cell is inflated only when the grid has no view to recycle.
				convertView = m_Inflater.inflate(R.layout.item_gridview, null);
			}
			TextView item_tv = (TextView) convertView.findViewById(R.id.item_tv);
			item_tv.setText(m_Bings.get(position));
			return convertView;
	}
}
