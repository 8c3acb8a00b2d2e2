/*
 * Feeds an expandable list with product records read from the database once, in the constructor.
 * Each record becomes one group and one child. The group view is a name row with a "+" or "-"
 * marker taken from the expanded flag. The child view shows the record's image above its
 * description text. Both views are built new on every call and convertView is not reused. Items
 * are never returned and every id is 0.
 */
package com.veltedor.sxm.aj.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.veltedor.sxm.aj.activity.R;
import com.veltedor.sxm.aj.entity_tab.Cpmxb;
import com.veltedor.sxm.aj.entity_tab.DBHelps;
import com.veltedor.sxm.aj.utils.Utils;
import com.veltedor.sxm.aj.utils.XUtilBitmapUtil;

import java.util.List;

public class Adapter_Exap extends BaseExpandableListAdapter {

	private Context ctx ;
	private List<Cpmxb> datas;
	private DBHelps m_DbHelps;
	
	public Adapter_Exap(Context ctx) {
		this.ctx = ctx;
		m_DbHelps = new DBHelps(ctx);
		// The list is read once here, so later database changes appear only in a new adapter.
		datas = m_DbHelps.GetChanPinDatas();
	}
	
	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return null;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return 0;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		// The child reads the same record as its group, because each group has exactly one child.
		Cpmxb cpmxb = datas.get(groupPosition);
		return createChildView(cpmxb.tplj,cpmxb.cpjs);
	}

	@SuppressWarnings("deprecation")
	private LinearLayout createChildView(String imgpath,String content) {
		LinearLayout m_LinearLayout = new LinearLayout(ctx);
		m_LinearLayout.setOrientation(LinearLayout.VERTICAL);
		View view = LayoutInflater.from(ctx).inflate(R.layout.img_chanpin, null);
		ImageView image = (ImageView) view.findViewById(R.id.imageview);
		XUtilBitmapUtil.getInstant().displayByWidth(ctx,image, imgpath);

		m_LinearLayout.addView(view);
		TextView tv = new TextView(ctx);
		// Text size is in scaled pixels, the TextView default unit.
		tv.setTextSize(18);
		tv.setPadding(5, 5, 5, 5);
		tv.setText(Utils.replaceChar(content));
		m_LinearLayout.addView(tv);
		return m_LinearLayout;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// One child per group, which is why getChildView can ignore childPosition.
		return 1;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return null;
	}

	@Override
	public int getGroupCount() {
		return datas.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		// Every id is 0, and hasStableIds returns false so the list does not rely on them.
		return 0;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		Cpmxb cpmxb = datas.get(groupPosition);
		return createView(cpmxb.cpmc,isExpanded);
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return false;
	}

	// 二级父控件的view
	private RelativeLayout createView(String name,boolean isExpanded) {
		RelativeLayout rel = new RelativeLayout(ctx);
		rel.setBackgroundResource(R.drawable.item_bg);
		
		TextView text = new TextView(ctx);
		text.setPadding(5, 5, 5, 5);
		text.setText(name);
		text.setTextColor(Color.WHITE);
		text.setTextSize(20);
		// The name is left-aligned and vertically centred with 5-pixel margins. The marker below
		// is right-aligned with an 8-pixel right margin.
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		lp.topMargin = 5;
		lp.bottomMargin = 5;
		lp.leftMargin = 5;
		lp.addRule(RelativeLayout.CENTER_VERTICAL);
		rel.addView(text, lp);
		
		TextView text1 = new TextView(ctx);
		text1.setTextColor(Color.WHITE);
		text1.setTextSize(20);
		RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		lp1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		lp1.rightMargin = 8;
		lp1.addRule(RelativeLayout.CENTER_VERTICAL);
		rel.addView(text1, lp1);
		// The marker follows the expanded state the list passes in: "-" when open, "+" when
		// closed.
		if(isExpanded){
			text1.setText("-");
		}else{
			text1.setText("+");
		}
		// The tag is "close" whatever isExpanded is.
		rel.setTag("close");
		return rel;
	}
}
