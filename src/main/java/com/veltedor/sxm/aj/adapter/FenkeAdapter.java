/*
 * Shows each string of the given list in the item_tv text view of the item_gridview layout. Rows
 * are inflated only when no recycled view is supplied. getItem returns null and every id is 0, so
 * callers must index m_Datas themselves.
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

public class FenkeAdapter extends BaseAdapter 
{
	@SuppressWarnings("unused")
	private Context ctx;
	private LayoutInflater m_Inflater;
	/**
	 * Held as passed in, so changes to the caller's list show after the next redraw.
	 */
	private List<String> m_Datas;


	public FenkeAdapter(Context ctx , List<String> m_Datas) 
	{
		this.ctx = ctx;
		m_Inflater = LayoutInflater.from(ctx);
		this.m_Datas = m_Datas;
	}
	
	@Override
	public int getCount() {
		return m_Datas.size();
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
			// Inflated with a null parent, so the layout's root parameters are not applied.
			convertView = m_Inflater.inflate(R.layout.item_gridview, null);
		}
		TextView item_tv = (TextView) convertView.findViewById(R.id.item_tv);
		item_tv.setText(m_Datas.get(position));
		return convertView;
	}

}
