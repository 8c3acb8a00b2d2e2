/*
 * Lists case titles read from DBHelps.getAnLiDatas in a ListView through a DrawerAdapter. The
 * adapter gets the ANLITYPT type code, and the top bar stays visible.
 */
package com.veltedor.sxm.aj.activity;

import android.widget.ListView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.veltedor.sxm.aj.adapter.DrawerAdapter;
import com.veltedor.sxm.aj.base.BaseAct;
import com.veltedor.sxm.aj.entity_tab.DBHelps;

import java.util.ArrayList;
import java.util.List;

public class DianXinganliActivity extends BaseAct {

    /**
     * Type code handed to DrawerAdapter so it can treat these rows as case entries.
     */
    public static final int ANLITYPT = 0X00001;

    private List<String> datas = new ArrayList<>();
    @ViewInject(R.id.anli_listview)
    private ListView mListView;

    private DrawerAdapter adapter;

    private DBHelps m_DbHelps;

    @Override
    protected int setView() {
        return R.layout.layout_dianxinganli;
    }

    @Override
    protected void init() {
        m_DbHelps = new DBHelps(ctx);
        // The list must be filled before the adapter is made, so the first layout already shows
        // the rows.
        initData();
        adapter = new DrawerAdapter(this, datas, ANLITYPT);
        mListView.setAdapter(adapter);
    }

    private void initData() {
        // Clearing first means a repeated call replaces the rows instead of adding them twice.
        datas.clear();
        datas.addAll(m_DbHelps.getAnLiDatas());
    }

    @Override
    protected String setTopTitle() {
        return "典型案例";
    }

    @Override
    protected boolean topHide() {
        return false;
    }
}
