/*
 * Shows one acupoint entry received as the serializable "data" extra, with three collapsible text
 * sections, a row for its linked Jlb record and a ViewArea picture. setTopTitle stores the entity
 * and init reads it, so setTopTitle must run before init. init fills the texts, estimates each
 * section's expanded height and sizes the scroll view. Each header click toggles that section's
 * flag, animates its content and re-sizes the scroll view through changeHight. The shuyu row opens
 * Act_JingMai with the Jlb record.
 */
package com.veltedor.sxm.aj.activity;

import android.content.Intent;
import android.os.Handler;
import android.text.TextPaint;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.veltedor.sxm.aj.base.BaseAct;
import com.veltedor.sxm.aj.entity.XueweiEntity;
import com.veltedor.sxm.aj.entity_tab.DBHelps;
import com.veltedor.sxm.aj.entity_tab.Jlb;
import com.veltedor.sxm.aj.listener.CloseAnimationListener;
import com.veltedor.sxm.aj.utils.DisplayUtil;
import com.veltedor.sxm.aj.utils.ScreenUtil;
import com.veltedor.sxm.aj.utils.Utils;
import com.veltedor.sxm.aj.view.ViewArea;

/**
 * 穴位界面
 */
public class Act_XueWei extends BaseAct implements View.OnClickListener, Runnable {
    @ViewInject(R.id.rtly_quxue_click)
    private RelativeLayout rtly_quxue_click;
    @ViewInject(R.id.rtly_zhuzhi_click)
    private RelativeLayout rtly_zhuzhi_click;
    @ViewInject(R.id.rtly_yingyong_click)
    private RelativeLayout rtly_yingyong_click;

    @ViewInject(R.id.tv_quxue)
    private TextView tv_quxue;
    @ViewInject(R.id.tv_zhuzhi)
    private TextView tv_zhuzhi;
    @ViewInject(R.id.tv_yingyong)
    private TextView tv_yingyong;

    @ViewInject(R.id.yingyong_state)
    private TextView yingyong_state;
    @ViewInject(R.id.zhuzhi_state)
    private TextView zhuzhi_state;
    @ViewInject(R.id.quxue_state)
    private TextView quxue_state;

    @ViewInject(R.id.split)
    private ImageView split;

    @ViewInject(R.id.view)
    private LinearLayout m_ZoomLayout;

    @ViewInject(R.id.sv_top)
    private ScrollView m_ScrollView;

    /**
     * Estimated pixel heights of each section's text when expanded, computed once in init and
     * added by changeHight only for sections whose flag says they are shown.
     */
    private int quxueHeight;
    private int zhuzhiHeight;
    private int yingyongHeight;

    /**
     * Visibility flags read by changeHight: the quxue section starts counted as open and the other
     * two as closed, and every header click flips the matching flag.
     */
    private boolean IsQuexueGone = false;
    private boolean IsZhuzhiGone = true;
    private boolean IsYingyongGone = true;

    private XueweiEntity m_XueweiEntity;

    @ViewInject(R.id.llyt_shuyu_click)
    private RelativeLayout llyt_shuyu_click;

    @ViewInject(R.id.tv_shuyu_jingmai)
    private TextView tv_shuyu_jingmai;

    private Jlb m_JingluoEntity;

    private DBHelps m_DbHelps;

    private Animation m_Animation_open;

    private Animation m_Animation_close;

    /**
     * Tag values stored on each header view; changeState reads the tag to decide whether the click
     * opens or closes that section.
     */
    private static final String CLOSE = "close";
    private static final String OPEN = "open";

    @Override
    protected int setView() {
        return R.layout.layout_xuwwei;
    }

    @Override
    protected void init() {
        m_DbHelps = new DBHelps(ctx);
        // The Jlb record whose code matches the entity's jldm; when none is found, the shuyu label
        // keeps its layout text.
        m_JingluoEntity = m_DbHelps.getJingluoByDaima(m_XueweiEntity.jldm);
        if (null != m_JingluoEntity) {
            tv_shuyu_jingmai.setText("所属经脉---" + m_JingluoEntity.jlmc);
        }
        // A single open and a single close animation are shared by all three sections.
        m_Animation_open = AnimationUtils.loadAnimation(ctx, R.anim.scale_open);
        m_Animation_close = AnimationUtils.loadAnimation(ctx, R.anim.scales_close);

        rtly_quxue_click.setOnClickListener(this);
        rtly_yingyong_click.setOnClickListener(this);
        rtly_zhuzhi_click.setOnClickListener(this);
        llyt_shuyu_click.setOnClickListener(this);
        tv_quxue.setText(Utils.replaceChar(m_XueweiEntity.qxms));
        tv_zhuzhi.setText(Utils.replaceChar(m_XueweiEntity.zzbz));
        tv_yingyong.setText(Utils.replaceChar(m_XueweiEntity.lcyy));
        // Line estimate: text width in pixels, cut to int, integer-divided by screen width, plus
        // one line, times 16sp in pixels. Example: 2500px of text on a 1080px screen gives 2500 /
        // 1080 = 2, plus 1 is 3 lines; at 48px per line that is 144px.
        TextPaint paint = tv_quxue.getPaint();
        float len = paint.measureText(tv_quxue.getText().toString());
        quxueHeight = ((int) len / ScreenUtil.getInstant().getDisWidth(ctx) + 1)
                * DisplayUtil.sp2px(ctx, 16.0F);

        paint = tv_zhuzhi.getPaint();
        zhuzhiHeight = ((int) paint.measureText(tv_zhuzhi.getText().toString()) / ScreenUtil
                .getInstant().getDisWidth(ctx) + 1)
                * DisplayUtil.sp2px(ctx, 16.0F);
        paint = tv_quxue.getPaint();
        yingyongHeight = ((int) paint.measureText(tv_yingyong.getText()
                .toString()) / ScreenUtil.getInstant().getDisWidth(ctx) + 1)
                * DisplayUtil.sp2px(ctx, 16.0F);

        Log.e(TAG, "h1=" + quxueHeight + "   h2=" + zhuzhiHeight + "   h3="
                + yingyongHeight);

        // The header has not been laid out yet, so its size is measured with unbounded specs;
        // changeHight uses this height when it is non-zero.
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        rtly_quxue_click.measure(w, h);
        int height = rtly_quxue_click.getMeasuredHeight();
        changeHight(height);

        String picpath = m_XueweiEntity.tmlj;
        Log.e("picpath......", picpath);
        int res = R.drawable.ic_launcher;
        // A result of 0 means no drawable matched the picture name, so the launcher icon is kept
        // as the image.
        int picResId = Utils.getImageByPicName(picpath);
        if (picResId != 0) {
            res = picResId;
        }
        ViewArea viewArea = new ViewArea(ctx, res);
        LinearLayout.LayoutParams parm = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        m_ZoomLayout.addView(viewArea, parm);
    }

    @ViewInject(R.id.test)
    LinearLayout layout;

    @Override
    protected String setTopTitle() {
        // Stores the entity that init later reads, and returns its xwmc field as the screen title.
        m_XueweiEntity = (XueweiEntity) getIntent().getSerializableExtra("data");
        Log.e(TAG, m_XueweiEntity.toString());
        return m_XueweiEntity.xwmc;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rtly_quxue_click:
                // Flips the flag; the same click also flips the header's tag in changeState.
                IsQuexueGone = !IsQuexueGone ? true : false;
                changeState(view, tv_quxue, quxue_state);
                break;
            case R.id.rtly_zhuzhi_click:
                IsZhuzhiGone = !IsZhuzhiGone ? true : false;
                changeState(view, tv_zhuzhi, zhuzhi_state);
                break;
            case R.id.rtly_yingyong_click:
                IsYingyongGone = !IsYingyongGone ? true : false;
                changeState(view, tv_yingyong, yingyong_state);
                break;
            case R.id.llyt_shuyu_click:
                startActivity(new Intent(this, Act_JingMai.class).putExtra(
                        "data", m_JingluoEntity));
                break;

            default:
                break;
        }
    }

    /**
     * Switches a section by its header's tag, which must be a non-null String. "close" shows the
     * content, plays the open animation and sets "-". Any other tag plays the close animation and
     * sets "+". Then the scroll view is re-sized.
     */
    private void changeState(View view, View ContentView, TextView stateView) {
        if (((String) view.getTag()).equals(CLOSE)) {
            ContentView.setVisibility(View.VISIBLE);
            ContentView.startAnimation(m_Animation_open);
            view.setTag(OPEN);
            stateView.setText("-");
        } else {
            ContentView.startAnimation(m_Animation_close);
            // The close animation is shared, so each close replaces its one listener with one
            // bound to the content view being closed now.
            m_Animation_close
                    .setAnimationListener(new CloseAnimationListener(ContentView));// 添加动画监听器
            view.setTag(CLOSE);
            stateView.setText("+");
        }
        // Passing 0 makes changeHight use the header's current laid-out height instead of a
        // measured one.
        changeHight(0);
    }

    /**
     * Sums the height of the shown sections with four header heights, then caps the result at half
     * the screen height. Example: a 48px header gives 192, plus a 144px open quxue section gives
     * 336; on a 1920px screen the cap is 960, so the height is 336.
     */
    private void changeHight(int hight) {
        int quxueValue = 0;
        int zhuzhiValue = 0;
        int yingyongValue = 0;
        if (IsQuexueGone) {
            quxueValue = 0;
        } else {
            quxueValue = quxueHeight;
        }
        if (IsZhuzhiGone) {
            zhuzhiValue = 0;
        } else {
            zhuzhiValue = zhuzhiHeight;
        }
        if (IsYingyongGone) {
            yingyongValue = 0;
        } else {
            yingyongValue = yingyongHeight;
        }

        // A height of 0 means use the laid-out height of the quxue header; either way the value is
        // multiplied by four.
        hight = hight == 0 ? rtly_quxue_click.getHeight() * 4 : hight * 4;

        int allHight = quxueValue + zhuzhiValue + yingyongValue + hight;
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) m_ScrollView
                .getLayoutParams();

        // The cap keeps the scroll view from taking more than half the screen, so longer text
        // scrolls inside it.
        layoutParams.height = Math
                .min(ScreenUtil.getInstant().getDisHight(ctx) / 2, allHight);
        Log.e(TAG, "allHight=" + allHight);
        m_ScrollView.setLayoutParams(layoutParams);
    };

    Handler handler = new Handler();

    @Override
    public void run() {
    }
}
