/*
 * Binds ChangshiData items to numbered rows whose content text is hidden until the row is tapped.
 * Expanded state is kept in a set of items rather than in the views, so a recycled row shows the
 * state of the item it now displays. Each bind sets visibility and the marker from that set. It
 * then attaches a click listener that toggles the set and the view together. Items come from
 * getList in AdapterBase.
 */
package com.veltedor.sxm.aj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.veltedor.sxm.aj.activity.R;
import com.veltedor.sxm.aj.base.AdapterBase;
import com.veltedor.sxm.aj.entity.ChangshiData;

import java.util.HashSet;
import java.util.Set;

public class ChangshiAdapter extends AdapterBase<ChangshiData> {

	private Context c;
	// 展开的条目：记在条目上，复用的view不会带给别的条目
	private Set<ChangshiData> m_Opened = new HashSet<ChangshiData>();
	
	public ChangshiAdapter(Context c) {
		this.c = c;
	}
	
	@Override
	protected View getExView(int position, View view, ViewGroup parent) {
		
		final ViewHolder holder;
		if(view == null){
			holder = new ViewHolder();
			view =LayoutInflater.from(c).inflate(R.layout.item_changshi, null);
			view.setTag(holder);
		}else{
			holder = (ViewHolder) view.getTag();
		}
		// The lookups run on every bind, including when the holder came from a recycled view.
		holder.Tv_title = (TextView) view.findViewById(R.id.text_title);
		holder.Tv_pos = (TextView) view.findViewById(R.id.text_pos);
		holder.Tv_cos = (TextView) view.findViewById(R.id.text_cos);
		holder.Tv_content = (TextView) view.findViewById(R.id.text_content);
		holder.Item_Rel = (RelativeLayout) view.findViewById(R.id.item_rel);
		
		holder.Tv_title.setText(getList().get(position).getTitle());
		holder.Tv_content.setText(getList().get(position).getContent());
		// Rows are numbered from 1, so position 0 shows "1".
		holder.Tv_pos.setText(position+1+"");
		final ChangshiData item = getList().get(position);
		holder.Tv_content.setVisibility(m_Opened.contains(item) ? View.VISIBLE : View.GONE);
		
		// The marker follows the item's expanded state set above.
		if(holder.Tv_content.getVisibility() == View.GONE){
			holder.Tv_cos.setText("+");
		}else{
			holder.Tv_cos.setText("-");
		}
		
		// A new listener is set on each bind. It captures this row's item and holder, so a tap
		// updates the set and the visible view for the same item.
		holder.Item_Rel.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The toggle reads the current visibility, so it works from whatever state the
				// bind established.
				if(holder.Tv_content.getVisibility() == View.GONE){
					m_Opened.add(item);
					holder.Tv_content.setVisibility(View.VISIBLE);
					holder.Tv_cos.setText("-");
				}else{
					m_Opened.remove(item);
					holder.Tv_content.setVisibility(View.GONE);
					holder.Tv_cos.setText("+");
				}
			}
		});
		return view;
	}
	
	class ViewHolder{
		RelativeLayout Item_Rel;
		TextView Tv_pos;
		TextView Tv_cos;
		TextView Tv_title;
		TextView Tv_content;
	}
}
