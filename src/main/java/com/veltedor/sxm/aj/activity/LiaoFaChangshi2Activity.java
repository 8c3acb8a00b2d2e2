/*
 * Shows a fixed layout page only, with no title; topHide returns true so the top bar is hidden.
 */
package com.veltedor.sxm.aj.activity;

import com.veltedor.sxm.aj.base.BaseAct;

public class LiaoFaChangshi2Activity extends BaseAct {

    @Override
    protected int setView() {
        return R.layout.layout_changshi2;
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
        return true;
    }
}
