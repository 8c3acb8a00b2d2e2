/*
 * Lets the user browse symptom categories level by level in one grid, while FenKeViewGroup holds
 * the path of chosen titles. init fills the grid from the incoming "data" string. It uses
 * hard-coded lists for 内科症状 and 妇科症状, and DBHelps.getFenleiByName for any other name. Tapping a
 * grid item appends its text to the path and reloads the grid one level deeper, until the path
 * reaches its depth limit; there the tap opens Act_Detail instead. Tapping a path title reloads
 * that level's list. m_Datas is the one list the adapter shows, so every reload clears and refills
 * it before notifyDataSetChanged.
 */
package com.veltedor.sxm.aj.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.veltedor.sxm.aj.activity.R;
import com.veltedor.sxm.aj.adapter.FenkeAdapter;
import com.veltedor.sxm.aj.base.BaseAct;
import com.veltedor.sxm.aj.entity_tab.DBHelps;
import com.veltedor.sxm.aj.view.FenKeViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 按症分科【临床症状】
 * 
 * 两级页面
 */
public class Act_FenKe extends BaseAct implements AdapterView.OnItemClickListener, FenKeViewGroup.OnTitlteItemClickListener
{
    @ViewInject(R.id.fenke_gridview)
    private GridView m_GridView;
    private List<String> m_Datas;
    private FenkeAdapter m_Adapter;
    /**
     * Holds the top-level branch in force, which decides the depth limit onItemClick applies. Null
     * means the user went back to the 科目 level and no branch is chosen yet.
     */
    private String m_IntentData;
    private DBHelps m_DbHelps;
    @ViewInject(R.id.fenkeview)
    private FenKeViewGroup m_FenKeViewGroup;
    private List<Integer> m_Nums;
    private String m_IntentDataOld;

    @Override
    protected int setView()
    {
        return R.layout.layout_fenke;
    }

    @Override
    protected void init()
    {
        m_DbHelps = new DBHelps(ctx);
        m_FenKeViewGroup.setOnTitlteItemClickListener(this);

        m_Datas = new ArrayList<String>();
        m_Nums = new ArrayList<Integer>();

        // The launching intent must carry a non-null "data" string, because the equals calls below
        // dereference it.
        m_IntentData = getIntent().getStringExtra("data");
        m_IntentDataOld = m_IntentData;
        // 选择的是内科特殊处理一下
        if (m_IntentData.equals("内科症状"))
        {
            initListDatas();
        } else if (m_IntentData.equals("妇科症状"))
        {
            initFukeListDatas();
        } else
        {
            m_Datas.addAll(m_DbHelps.getFenleiByName(m_IntentData));
        }
        m_Adapter = new FenkeAdapter(ctx, m_Datas);
        m_GridView.setOnItemClickListener(this);
        m_GridView.setAdapter(m_Adapter);
        m_FenKeViewGroup.addItem(m_IntentData);
    }

    private void initFukeListDatas()
    {
        m_Datas.add("月经症状");
        m_Datas.add("带下病症状");
        m_Datas.add("妊娠病症状");
        m_Datas.add("产后病症状");
        m_Datas.add("其他症状");

    }

    private void initListDatas()
    {
        m_Datas.add("头项症状");
        m_Datas.add("四肢症状");
        m_Datas.add("背腰症状");
        m_Datas.add("胸腹症状");
        m_Datas.add("二阴症状");
    }

    @Override
    protected String setTopTitle()
    {
        return "按分科浏览";
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        String text = m_Datas.get(position);
        // After a return to 科目, the tapped department becomes the branch. 内科症状 and 妇科症状 become the
        // branch whenever they are tapped, even if another branch was set.
        if (m_IntentData == null)
        {
            m_IntentData = text;
        }

        String type = text;

        if (type.equals("内科症状"))
        {
            m_IntentData = type;
        } else if (type.equals("妇科症状"))
        {
            m_IntentData = type;
        }
        // Other branches reach their limit when the path holds 3 children; 内科症状 and 妇科症状 reach it
        // at 5. At the limit the tapped text is sent to Act_Detail under "data", and the grid and
        // path stay unchanged.
        if (!(m_IntentData.equals("内科症状") || m_IntentData.equals("妇科症状")))
        {

            if (m_FenKeViewGroup.getChildCount() == 3)
            {
                Intent intent = new Intent(this, Act_Detail.class);
                intent.putExtra("data", text);
                startActivity(intent);
                return;
            }
        } else
        {
            if (m_FenKeViewGroup.getChildCount() == 5)
            {
                Intent intent = new Intent(this, Act_Detail.class);
                intent.putExtra("data", text);
                startActivity(intent);
                return;
            }
        }

        // Below the limit, the tapped text becomes the next path title and the grid is rebuilt
        // from its sub-list.
        if (text.equals("内科症状"))
        {
            m_FenKeViewGroup.addItem(text);
            m_Datas.clear();
            initListDatas();
            m_Adapter.notifyDataSetChanged();
        } else if (text.equals("妇科症状"))
        {
            m_FenKeViewGroup.addItem(text);
            m_Datas.clear();
            initFukeListDatas();
            m_Adapter.notifyDataSetChanged();
        } else
        {
            m_FenKeViewGroup.addItem(text);
            m_Datas.clear();
            m_Datas.addAll(m_DbHelps.getFenleiByName(text));
            m_Adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onTitleItemClick(String clickText)
    {
        // Cleared first so that every branch below replaces the shown list rather than appending
        // to it.
        m_Datas.clear();
        if (clickText.equals("内科症状"))
        {
            initListDatas();
            m_Adapter.notifyDataSetChanged();
        } else if (clickText.equals("妇科症状"))
        {
            initFukeListDatas();
            m_Adapter.notifyDataSetChanged();
        } else if (clickText.equals("科目"))
        {
            m_Datas.add("内科症状");
            m_Datas.add("妇科症状");
            m_Datas.add("儿科症状");
            m_Datas.add("外科症状");
            m_Datas.add("肛肠科症状");
            m_Datas.add("皮肤科症状");
            m_Datas.add("耳鼻喉科症状");
            m_Datas.add("眼科症状");
            m_Adapter.notifyDataSetChanged();
            // Cleared so that the next grid tap in onItemClick adopts the tapped department as the
            // new branch.
            m_IntentData = null;
        } else
        {
            m_Datas.addAll(m_DbHelps.getFenleiByName(clickText));
            m_Adapter.notifyDataSetChanged();
        }

    }

}
