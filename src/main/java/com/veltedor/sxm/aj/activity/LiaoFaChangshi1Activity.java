package com.veltedor.sxm.aj.activity;

import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.veltedor.sxm.aj.base.BaseAct;

/**
 * Shows a fixed explanation page from its layout, with no screen title and the top bar hidden.
 */
public class LiaoFaChangshi1Activity extends BaseAct {
    @ViewInject(R.id.text_aijiu)
    private TextView Tv_aijiu;

    @Override
    protected int setView() {
        return R.layout.layout_changshi1;
    }

    @Override
    protected void init() {

    }

    @Override
    protected String setTopTitle() {
        return null;
    }

    @Override
    protected boolean topHide() {
        // Returning true hides the shared top bar, so the null title is never shown.
        return true;
    }
}
