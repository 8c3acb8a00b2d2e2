/*
 * Shows the full text of one case. The "data" extra is both the screen title and the key passed to
 * DBHelps.getAnLicontent, whose result fills the content view.
 */
package com.veltedor.sxm.aj.activity;

import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.veltedor.sxm.aj.base.BaseAct;
import com.veltedor.sxm.aj.entity_tab.DBHelps;

public class AnLiQiangqingActivity extends BaseAct {
    @ViewInject(R.id.anli_content)
    private TextView Tv_content;
    private DBHelps m_DbHelps;
    private String title;
    private String str_content;

    @Override
    protected int setView() {
        return R.layout.layout_anlixiangqing;
    }

    @Override
    protected void init() {
        m_DbHelps = new DBHelps(ctx);
        title = getIntent().getStringExtra("data");
        // The title is used as the lookup key, so the text shown depends on an exact match with
        // the stored case title.
        str_content = m_DbHelps.getAnLicontent(title);
        Tv_content.setText(str_content);
    }

    @Override
    protected boolean topHide() {
        return false;
    }

    @Override
    protected String setTopTitle() {
        title = getIntent().getStringExtra("data");
        return title;
    }
}
