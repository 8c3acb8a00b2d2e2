/*
 * Shows one meridian record passed as the "data" extra. Its description goes in a scroll view
 * sized to the text, and its picture in a ViewArea added to the touch layout. setTopTitle reads
 * the record into m_JingluoEntity and init then uses it, so setTopTitle has to run before init.
 * With no record, the title is empty and the launcher icon is shown.
 */
package com.veltedor.sxm.aj.activity;

import android.text.TextPaint;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.veltedor.sxm.aj.activity.R;
import com.veltedor.sxm.aj.base.BaseAct;
import com.veltedor.sxm.aj.entity_tab.Jlb;
import com.veltedor.sxm.aj.utils.DisplayUtil;
import com.veltedor.sxm.aj.utils.ScreenUtil;
import com.veltedor.sxm.aj.utils.Utils;
import com.veltedor.sxm.aj.view.ViewArea;

public class Act_JingMai extends BaseAct
{
	 @ViewInject(R.id.jingmai_sv)
	 private ScrollView m_ScrollView;
	
    private Jlb m_JingluoEntity;
    @ViewInject(R.id.tv_content)
    private TextView tv_content;
    @ViewInject(R.id.touchview)
    private LinearLayout m_ZoomLayout;
    private int content_hight;
    @Override
    protected int setView()
    {
        return R.layout.layout_jingmai;
    }

    @Override
    protected void init()
    {
    	
        //加入问题描述
        if(m_JingluoEntity != null)
        {
        	tv_content.setText(m_JingluoEntity.ms);
        }
    	TextPaint paint = tv_content.getPaint();
		
    	// Measures the meridian text set above.
    	float len = paint.measureText(tv_content.getText().toString()); //获取线条长度从而确定行数并且根据行数和选择的字体大小确实TextView高度
    	// Multiplies an estimated line count by a 16sp line height. For example, 2500 px of text
    	// on a 1080 px wide screen gives 2500/1080 + 1 = 3 lines; if sp2px returns 48, the height
    	// is 144 px.
    	content_hight = ((int)len / ScreenUtil.getInstant().getDisWidth(ctx) + 1) * DisplayUtil.sp2px(ctx, 16);
    	LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) m_ScrollView.getLayoutParams();
    	// Capped at a third of the screen height; longer text scrolls inside the view.
    	params.height = Math.min(content_hight, ScreenUtil.getInstant().getDisHight(ctx)/3);
    	m_ScrollView.setLayoutParams(params);
        int res = R.drawable.ic_launcher;
        // A zero from the lookup, or a missing record, leaves the launcher icon in place.
        int ress = m_JingluoEntity == null ? 0 : Utils.getImageByPicName(m_JingluoEntity.jldm);
        if(ress != 0)
        {
        	res = ress;
        }
        ViewArea  viewArea = new ViewArea(ctx, res);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
     		       LinearLayout.LayoutParams.MATCH_PARENT);
        m_ZoomLayout.addView(viewArea,layoutParams);
    }

    @Override
    protected String setTopTitle()
    {
        m_JingluoEntity = (Jlb) getIntent().getSerializableExtra("data");
        return m_JingluoEntity == null ? "" : m_JingluoEntity.jlmc;
    }

}
