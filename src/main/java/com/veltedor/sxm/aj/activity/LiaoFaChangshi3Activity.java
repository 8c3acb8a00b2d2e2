/*
 * Builds a list of title/content pairs from the gushititles and gushicontents string arrays and
 * shows it through a ChangshiAdapter. The top bar is hidden. initData must run before
 * appendToList, since it fills the list that is appended.
 */
package com.veltedor.sxm.aj.activity;

import android.widget.ListView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.veltedor.sxm.aj.adapter.ChangshiAdapter;
import com.veltedor.sxm.aj.base.BaseAct;
import com.veltedor.sxm.aj.entity.ChangshiData;

import java.util.ArrayList;
import java.util.List;

public class LiaoFaChangshi3Activity extends BaseAct {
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
     * Pairs entries by index, so the contents array needs at least as many items as titles, and
     * any extra contents are ignored. Example: 6 titles and 6 contents give 6 rows.
     */
    private void initData() {
        temp_titles = getResources().getStringArray(R.array.gushititles);
        temp_contents = getResources().getStringArray(R.array.gushicontents);
        for (String str : temp_titles) {
            titles.add(str);
        }
        for (String str : temp_contents) {
            contents.add(str);
        }
        // The lists are fields, so calling this method a second time would add every pair again.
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

    @Override
    protected boolean topHide() {
        return true;
    }
}
