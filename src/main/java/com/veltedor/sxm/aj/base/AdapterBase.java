/*
 * Backs a list view with an in-memory list and calls an optional listener when the last row is
 * drawn, so more rows can be appended. Subclasses build each row in getExView, which getView calls
 * after the bottom check.
 */
package com.veltedor.sxm.aj.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表适配器基类：持有数据列表，显示到最后一行时通知 OnReachBottomListener（每个列表长度只通知一次）
 */
public abstract class AdapterBase<T> extends BaseAdapter {

	private final List<T> m_List = new ArrayList<T>();
	private OnReachBottomListener m_ReachBottomListener;
	/**
	 * List size at the last notice; -1 means none yet, and clear resets it so a new list of any
	 * length can notify again.
	 */
	private int m_NotifiedCount = -1;

	public List<T> getList() {
		return m_List;
	}

	public void appendToList(List<T> list) {
		m_List.addAll(list);
		notifyDataSetChanged();
	}

	public void clear() {
		m_List.clear();
		m_NotifiedCount = -1;
		notifyDataSetChanged();
	}

	public void setOnReachBottomListener(OnReachBottomListener listener) {
		m_ReachBottomListener = listener;
	}

	@Override
	public int getCount() {
		return m_List.size();
	}

	@Override
	public Object getItem(int position) {
		return m_List.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Example: with 20 items, drawing row 19 notifies and stores 20, so redrawing row 19 stays
		// silent until appendToList makes the list longer.
		if (position == getCount() - 1 && m_NotifiedCount != getCount() && m_ReachBottomListener != null) {
			m_NotifiedCount = getCount();
			m_ReachBottomListener.onReachBottom();
		}
		return getExView(position, convertView, parent);
	}

	protected abstract View getExView(int position, View convertView, ViewGroup parent);
}
