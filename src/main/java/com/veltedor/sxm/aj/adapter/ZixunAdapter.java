/*
 * Shows news items in a list, one row layout per position, with the row's text set to that item's
 * zxbt field. The data list, the notice when the last row is reached and the getView call that
 * leads here all come from AdapterBase.
 */
package com.veltedor.sxm.aj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.veltedor.sxm.aj.activity.R;
import com.veltedor.sxm.aj.base.AdapterBase;
import com.veltedor.sxm.aj.entity_tab.Xwzxb;

/**
 * 资讯列表：每行显示资讯题目
 */
public class ZixunAdapter extends AdapterBase<Xwzxb> {

	private Context c;

	public ZixunAdapter(Context c) {
		this.c = c;
	}

	@Override
	protected View getExView(int position, View view, ViewGroup parent) {
		if (view == null) {
			// A recycled row is reused as it is, so only the title text changes; the layout is
			// inflated with no parent.
			view = LayoutInflater.from(c).inflate(R.layout.item_zixun, null);
		}
		TextView title = (TextView) view.findViewById(R.id.item_title);
		title.setText(getList().get(position).zxbt);
		return view;
	}
}
