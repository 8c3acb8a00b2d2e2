/*
 * Shows the stored details for one name taken from the "data" extra: setTopTitle reads the name,
 * and init loads a BingDetail through DBHelps and fills up to four text sections plus the quxue
 * table. Each section header toggles its body open or closed with a scale animation. The state is
 * kept in the header's String tag and shown as "-" or "+" in a state label. If the detail has no
 * quxues map, only a toast is shown and no header gets a click listener.
 */
package com.veltedor.sxm.aj.activity;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.veltedor.sxm.aj.base.BaseAct;
import com.veltedor.sxm.aj.entity.BingDetail;
import com.veltedor.sxm.aj.entity.XueweiEntity;
import com.veltedor.sxm.aj.entity_tab.DBHelps;
import com.veltedor.sxm.aj.listener.CloseAnimationListener;
import com.veltedor.sxm.aj.utils.Utils;
import com.veltedor.sxm.aj.view.TableView;

import java.util.List;
import java.util.Map;

public class Act_Detail extends BaseAct implements View.OnClickListener {

	/**
	 * Tag values for a section header: OPEN when its body is shown, CLOSE when it is hidden.
	 */
	private final static String OPEN = "open";
	private final static String CLOSE = "close";

	/**
	 * One animation pair is shared by all sections; the close animation's listener is replaced on
	 * every close.
	 */
	private Animation m_Animation_open, m_Animation_close;

	@ViewInject(R.id.gaishu_state) private TextView gaishu_state;
	@ViewInject(R.id.bingyin_state) private TextView bingyin_state;
	@ViewInject(R.id.fenxi_state) private TextView fenxi_state;
	@ViewInject(R.id.anli_state) private TextView anli_state;
	@ViewInject(R.id.tihui_state) private TextView tihui_state;
	@ViewInject(R.id.quxue_state) private TextView quxue_state;

	@ViewInject(R.id.gaishu_content) private TextView gaishu_content;
	@ViewInject(R.id.bingyin_content) private TextView bingyin_content;
	@ViewInject(R.id.fenxi_content) private TextView fenxi_content;
	@ViewInject(R.id.anli_content) private TextView anli_content;
	@ViewInject(R.id.tihui_content) private TextView tihui_content;
	@ViewInject(R.id.quxue_content) private TableView quxue_content;

	@ViewInject(R.id.llyt_anli) private LinearLayout llyt_anli;
	@ViewInject(R.id.llyt_fenxi) private LinearLayout llyt_fenxi;
	@ViewInject(R.id.llyt_bingyin) private LinearLayout llyt_bingyin;
	@ViewInject(R.id.llyt_gaishu) private LinearLayout llyt_gaishu;
	@ViewInject(R.id.llyt_tihui) private LinearLayout llyt_tihui;
	@ViewInject(R.id.llyt_quxue) private LinearLayout llyt_quxue;

	@ViewInject(R.id.llyt_anli_click) private LinearLayout llyt_anli_click;
	@ViewInject(R.id.llyt_tihui_click) private LinearLayout llyt_tihui_click;
	@ViewInject(R.id.llyt_quxue_click) private LinearLayout llyt_quxue_click;
	@ViewInject(R.id.llyt_bingyin_click) private LinearLayout llyt_bingyin_click;
	@ViewInject(R.id.llyt_gaishu_click) private LinearLayout llyt_gaishu_click;
	@ViewInject(R.id.llyt_fenxi_click) private LinearLayout llyt_fenxi_click;

	private DBHelps m_DbHelps;
	private String m_Bingming;
	private BingDetail m_BingDetail;
	private Map<Integer, List<XueweiEntity>> m_Xueweis;

	@Override
	protected int setView() {
		return R.layout.layout_detail;
	}

	@Override
	protected void init() {

		m_DbHelps = new DBHelps(ctx);

		// m_Bingming is assigned only in setTopTitle, so this lookup depends on setTopTitle having
		// run before init; otherwise it queries with null.
		m_BingDetail = m_DbHelps.getDetailByBing(m_Bingming);
		m_Xueweis = m_BingDetail.quxues;
		// A null quxues map is the only check for missing data; in that case the text sections
		// keep their layout defaults and no header responds to clicks.
		if (m_Xueweis == null)
			toastLong("暂无信息");
		else {
			quxue_content.setXueweis(m_Xueweis);

			llyt_gaishu_click.setOnClickListener(this);
			llyt_bingyin_click.setOnClickListener(this);
			llyt_fenxi_click.setOnClickListener(this);
			llyt_anli_click.setOnClickListener(this);
			llyt_tihui_click.setOnClickListener(this);
			llyt_quxue_click.setOnClickListener(this);

			m_Animation_open = AnimationUtils
					.loadAnimation(ctx, R.anim.scale_open);
			m_Animation_close = AnimationUtils.loadAnimation(ctx,
					R.anim.scales_close);

			// Each text section is shown only when its field is non-null and non-empty, with the
			// text passed through Utils.replaceChar; otherwise the whole block is GONE.
			if (m_BingDetail.gs == null || m_BingDetail.gs.equals(""))
				llyt_gaishu.setVisibility(View.GONE);
			else {
				gaishu_content.setText(Utils.replaceChar(m_BingDetail.gs));
				llyt_gaishu.setVisibility(View.VISIBLE);
			}
			if (m_BingDetail.byzz == null || m_BingDetail.byzz.equals(""))
				llyt_bingyin.setVisibility(View.GONE);
			else {
				bingyin_content.setText(Utils.replaceChar(m_BingDetail.byzz));
				llyt_bingyin.setVisibility(View.VISIBLE);
			}
			if (m_BingDetail.byfx == null || m_BingDetail.byfx.equals(""))
				llyt_fenxi.setVisibility(View.GONE);
			else {
				fenxi_content.setText(Utils.replaceChar(m_BingDetail.byfx));
				llyt_fenxi.setVisibility(View.VISIBLE);
			}
			// The anli block is hidden whatever the data holds, and the quxue block keeps its
			// layout visibility.
			llyt_anli.setVisibility(View.GONE);
			if (m_BingDetail.ajth == null || m_BingDetail.ajth.equals(""))
				llyt_tihui.setVisibility(View.GONE);
			else {
				tihui_content.setText(Utils.replaceChar(m_BingDetail.ajth));
				llyt_tihui.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	protected String setTopTitle() {

		// Sets the name that init later queries; it is null if the intent carries no "data" extra.
		m_Bingming = getIntent().getStringExtra("data");
		return m_Bingming;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.llyt_gaishu_click:
			changeState(v, gaishu_content, gaishu_state);
			break;
		case R.id.llyt_bingyin_click:
			changeState(v, bingyin_content, bingyin_state);
			break;
		case R.id.llyt_fenxi_click:
			changeState(v, fenxi_content, fenxi_state);
			break;
		case R.id.llyt_quxue_click:
			changeState(v, quxue_content, quxue_state);
			break;
		case R.id.llyt_anli_click:
			changeState(v, anli_content, anli_state);
			break;
		case R.id.llyt_tihui_click:
			changeState(v, tihui_content, tihui_state);
			break;
		}
	}

	/**
	 * The clicked view's tag must already be a String before the first click, or the cast or
	 * equals fails; only an exact CLOSE opens the section, and any other string closes it.
	 */
	private void changeState(View view, View contentView, TextView stateView) {
		if (((String) view.getTag()).equals(CLOSE)) {
			// Made visible before the open animation starts, so the animation can be seen.
			contentView.setVisibility(View.VISIBLE);
			contentView.startAnimation(m_Animation_open);
			view.setTag(OPEN);
			stateView.setText("-");
		} else {
			// The body stays visible here; hiding it is left to the CloseAnimationListener built
			// with this content view.
			contentView.startAnimation(m_Animation_close);
			m_Animation_close
					.setAnimationListener(new CloseAnimationListener(
							contentView));
			view.setTag(CLOSE);
			stateView.setText("+");
		}

	}

}
