/*
 * Shows the same kind of title/content list as the gushi screen, but from the wenxiantitles and
 * wenxiancontents string arrays. It reuses layout_changshi3 and its list id, and shows the pairs
 * through a ChangshiAdapter with the top bar hidden.
 */
package com.veltedor.sxm.aj.activity;

import android.widget.ListView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.veltedor.sxm.aj.adapter.ChangshiAdapter;
import com.veltedor.sxm.aj.base.BaseAct;
import com.veltedor.sxm.aj.entity.ChangshiData;

import java.util.ArrayList;
import java.util.List;

public class LiaoFaChangshi4Activity extends BaseAct {

    private ChangshiAdapter adapter;
    @ViewInject(R.id.list_changshi3)
    private ListView mListView;
    private List<ChangshiData> list = new ArrayList<ChangshiData>();

    private String[] temp_titles;

    private String[] temp_contents;

    private List<String> titles = new ArrayList<String>();
    private List<String> contents = new ArrayList<String>();

    @Override
    protected int setView() {
        return R.layout.layout_changshi3;
    }

    @Override
    protected void init() {
        initData();
        adapter = new ChangshiAdapter(this);
        mListView.setAdapter(adapter);
        adapter.appendToList(list);
    }

    /**
     * Pairs titles with contents by index, so the contents array needs at least as many items as
     * titles, and any extra contents are ignored. Example: 4 titles and 4 contents give 4 rows.
     */
    private void initData() {
        temp_titles = getResources().getStringArray(R.array.wenxiantitles);
        temp_contents = getResources().getStringArray(R.array.wenxiancontents);
        for (String str : temp_titles) {
            titles.add(str);
        }
        for (String str : temp_contents) {
            contents.add(str);
        }
        // The loop count comes from the titles, so that array sets how many rows appear.
        for (int i = 0; i < titles.size(); i++) {
            ChangshiData data = new ChangshiData();
            data.setTitle(titles.get(i));
            data.setContent(contents.get(i));
            list.add(data);
        }
    }

    @Override
    protected String setTopTitle() {
        return null;
    }

    /**
     * Returning true hides the top bar, so the null title is never shown.
     */
    @Override
    protected boolean topHide() {
        return true;
    }

}
