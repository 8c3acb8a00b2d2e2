/*
 * Shows a list of strings as buttons in a drawer. A button's click starts an activity chosen by
 * the type given to the constructor and passes the button's text as the "data" extra. Rows are
 * recycled through convertView, and the click listener is replaced on every bind so it matches the
 * current row.
 */
package com.veltedor.sxm.aj.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import com.veltedor.sxm.aj.activity.Act_FenKe;
import com.veltedor.sxm.aj.activity.Act_Main;
import com.veltedor.sxm.aj.activity.AnLiQiangqingActivity;
import com.veltedor.sxm.aj.activity.R;

import java.util.ArrayList;
import java.util.List;

public class DrawerAdapter extends BaseAdapter {

	/**
	 * The empty list is replaced by the constructor argument, which the adapter uses directly.
	 */
	private List<String> datas = new ArrayList<String>();
	private Context c;
	/**
	 * Compared with Act_Main.ZHENGZHUANGTYPE on each click to choose the target activity.
	 */
	private int type;
	
	public DrawerAdapter(Context context, List<String> datas, int type) {
		this.c = context;
		this.datas = datas;
		this.type = type;
	}

	@Override
	public int getCount() {
		return datas.size();
	}

	@Override
	public Object getItem(int position) {
		return datas.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row position serves as the id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(c).inflate(R.layout.item_slide,
					null);
		}
		final Button btn = (Button) convertView.findViewById(R.id.btn_zhengzhuang);
		btn.setText(datas.get(position));
		// The text is read from the button when clicked, so it is the value set by the latest
		// bind.
		btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// ZHENGZHUANGTYPE opens Act_FenKe and every other value opens AnLiQiangqingActivity;
				// both receive the button text as "data".
				if(type == Act_Main.ZHENGZHUANGTYPE){
					c.startActivity(new Intent(c, Act_FenKe.class).putExtra("data", btn.getText().toString()));
				}else{
					c.startActivity(new Intent(c, AnLiQiangqingActivity.class).putExtra("data", btn.getText().toString()));
				}
			}
		});
		return convertView;
	}

}
