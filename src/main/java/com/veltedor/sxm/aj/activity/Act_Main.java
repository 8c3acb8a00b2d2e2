/*
 * Runs the home screen: a stacked body figure whose regions are picked by touch, a disease-name
 * search box fed from the database, a drawer of symptom categories, and a horizontally scrolling
 * strip of six category buttons. init wires the listeners, builds the figure through reset, fills
 * the drawer and the strip, then posts this Runnable so run steps the strip every TIME
 * milliseconds. Touching an opaque pixel of a region layer rebuilds the figure with that layer on
 * top and prepares an intent for Act_Buwei. MoveReceiver handles move and up broadcasts: a drag
 * past 50 pixels switches to the whole-body selection, and an up launches the prepared intent.
 * m_isFront, m_BuWei, downx/downy, touch and m_Skip_Buwei_Intent are the state shared by the touch
 * listener, reset and the receiver.
 */
package com.veltedor.sxm.aj.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.veltedor.sxm.aj.activity.R;
import com.veltedor.sxm.aj.adapter.DrawerAdapter;
import com.veltedor.sxm.aj.base.BaseAct;
import com.veltedor.sxm.aj.cons.BuWei;
import com.veltedor.sxm.aj.entity_tab.DBHelps;
import com.veltedor.sxm.aj.utils.BaseDialog;
import com.veltedor.sxm.aj.utils.ExitUtil;
import com.veltedor.sxm.aj.utils.ScreenUtil;
import com.veltedor.sxm.aj.view.ScrollListenerHorizontalScrollView;
import com.veltedor.sxm.aj.view.TouchImageView;
import com.veltedor.sxm.aj.view.TouchRelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class Act_Main extends BaseAct implements View.OnClickListener,
		SlidingDrawer.OnDrawerOpenListener, SlidingDrawer.OnDrawerCloseListener,
		ScrollListenerHorizontalScrollView.ScrollViewListener, Runnable,
		AdapterView.OnItemClickListener {
	public String TYPE_LIAOFA;
	/**
	 * Type code passed to DrawerAdapter in initDrawerListViewData.
	 */
	public static final int ZHENGZHUANGTYPE = 2;

	@ViewInject(R.id.tv_quanshen1)
	private TextView tv_quanshen1;

	/**
	 * Delay in milliseconds between auto-scroll steps; run reposts itself with it.
	 */
	private static final int TIME = 7000;// 滚动时间
	@ViewInject(R.id.iv_handler)
	private ImageView m_iv_handler;
	@ViewInject(R.id.gallery_bottom)
	private ScrollListenerHorizontalScrollView m_ScrollView;
	@ViewInject(R.id.slideing_handler)
	private ImageView m_sliding_handler;
	@ViewInject(R.id.slidingdrawer)
	private SlidingDrawer m_SlidingDrawer;
	@ViewInject(R.id.drawer_list)
	private ListView m_slide_lv;
	@ViewInject(R.id.open_drawer)
	private Button m_open_drawer;
	@ViewInject(R.id.rtly_content)
	private TouchRelativeLayout m_RelativeLayout;
	@ViewInject(R.id.btn_search)
	private Button m_btn_search;
	@ViewInject(R.id.btn_fanzhuan)
	private Button m_btn_fanzhuan;
	@ViewInject(R.id.tv_quanshen)
	private TextView tv_quanshen;
	@ViewInject(R.id.tv_tou)
	private TextView tv_tou;
	@ViewInject(R.id.tv_jing)
	private TextView tv_jing;
	@ViewInject(R.id.tv_jian)
	private TextView tv_jian;
	@ViewInject(R.id.tv_xiong)
	private TextView tv_xiong;
	@ViewInject(R.id.tv_bei)
	private TextView tv_bei;
	@ViewInject(R.id.about_qiye)
	private Button Btn_aboutQiye;
	/**
	 * Created in code by createBottomView with ids 1 to 6, which onClick matches; each label is
	 * sent on as the "type" extra.
	 */
	private Button Btn1;
	private Button Btn2;
	private Button Btn3;
	private Button Btn4;
	private Button Btn5;
	private Button Btn6;
	private Intent intent;
	@ViewInject(R.id.bottom_linearlayout)
	private LinearLayout m_Bottom_LinearLayout;

	/**
	 * Flipped by btn_fanzhuan; decides whether reset draws the front or the back layer set.
	 */
	private boolean m_isFront = true;//当前是否为正面
	/**
	 * Checked with isRest in MoveReceiver before a drag may switch to the whole-body selection.
	 */
	private boolean touch = true;
	/**
	 * Drawable ids of the region layers for one side, refilled on every reset and then stripped of
	 * the layer chosen to be drawn on top.
	 */
	private List<Integer> m_front_ress;
	private List<Integer> m_back_ress;
	/**
	 * Current body part, written by reset and checkTouch and read by skipToBuwei() and by the
	 * intent that reset prepares.
	 */
	private BuWei m_BuWei;
	/**
	 * Screen width in pixels; a third of it is both a bottom button's width and the step of every
	 * auto-scroll and snap.
	 */
	private int m_DisWidth;
	private ViewGroup.LayoutParams m_bottom_btn_params;
	private MoveReceiver m_MoveReceiver;
	/**
	 * View coordinates of the last ACTION_DOWN on a region layer; MoveReceiver measures drag
	 * distance from them.
	 */
	private int downx, downy;
	/**
	 * Cleared on each down, set by reset when not building the initial figure, and started by the
	 * up broadcast only if still non-null.
	 */
	private Intent m_Skip_Buwei_Intent;// 跳转部位界面的intent
	private List<String> m_Slider_Datas;
	private DrawerAdapter m_DrawerAdapter;
	private Handler m_Handler = new Handler();
	/**
	 * Zero-width layout shared as a single static instance and applied to the drawer's handle
	 * view.
	 */
	private static final ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
			0, ViewGroup.LayoutParams.WRAP_CONTENT);
	private DBHelps m_DbHelps;
	@ViewInject(R.id.edt_bing)//搜索疾病名字
	private AutoCompleteTextView edt_bing;
	private List<String> m_Search_keys = new ArrayList<String>();
	private ArrayAdapter<String> m_Search_Adapter;

	@Override
	protected int setView() {
		return R.layout.layout_main;
	}

	@Override
    protected void init() {
        //数据库中保存所有的疾病名
        m_DbHelps = new DBHelps(ctx);
        // The returned list becomes the adapter's backing data, replacing the empty list created
        // at declaration.
        m_Search_keys = m_DbHelps.getKeys();
        m_Search_Adapter = new ArrayAdapter<>(ctx, R.layout.list_item_1,
                m_Search_keys);
        edt_bing.setAdapter(m_Search_Adapter);

        //获取屏幕宽度
        m_DisWidth = ScreenUtil.getInstant().getDisWidth(ctx);
        //设置6个按钮的宽度高度
        m_bottom_btn_params = new ViewGroup.LayoutParams(m_DisWidth / 3, ViewGroup.LayoutParams.WRAP_CONTENT);

        m_iv_handler.setOnClickListener(this);
        m_open_drawer.setOnClickListener(this);
        m_SlidingDrawer.setOnDrawerOpenListener(this);
        m_SlidingDrawer.setOnDrawerCloseListener(this);
        Btn_aboutQiye.setOnClickListener(this);

        //广播注册,用于监听滑动
        regReceiver();
        m_ScrollView.setHandler(m_Handler);
        m_ScrollView.setOnScrollStateChangedListener(this);
        // Both lists must exist before the reset call below, which fills and indexes them.
        m_front_ress = new ArrayList<>();
        m_back_ress = new ArrayList<>();
        m_btn_fanzhuan.setOnClickListener(this);
        m_btn_search.setOnClickListener(this);
        tv_quanshen.setOnClickListener(this);
        tv_tou.setOnClickListener(this);
        tv_jing.setOnClickListener(this);
        tv_jian.setOnClickListener(this);
        tv_xiong.setOnClickListener(this);
        tv_bei.setOnClickListener(this);
        tv_quanshen1.setOnClickListener(this);

        //重置正面的默认图
        reset(true, false, R.drawable.bo_bo_tou1_sel);
        //初始化抽屉列表数据
        initDrawerListViewData();
        //创建底部6个按钮
        createBottomView();

        // Starts the auto-scroll chain; run schedules each following step itself.
        m_Handler.postDelayed(this, TIME);
    }
	
//	点击疾病搜索按钮的响应方法-----------------------------
	public void onsearchClick(View v)
	{
		// Empty or whitespace-only input only shows a toast; otherwise the trimmed text is sent as
		// the "type" extra.
		if(edt_bing.getText().toString().trim().equals(""))
		{
			toastLong("请输入疾病名字");
		}else
		{
			startActivity(new Intent(this, LiaoFaActivity.class).putExtra("title", "搜索症状").putExtra("type",edt_bing.getText().toString().trim()));			
		}
	}
//点击体质测试按钮的响应方法-----------------------------
	public void onTestClick(View v)
	{
		startActivity(new Intent(this, Act_Test.class));
	}
	
    private void createBottomView() {
        // The ids 1 to 6 are plain integers set with setId, not resource ids; onClick relies on
        // them.
        Btn1 = createBtn("中老年慢性病艾灸疗法", R.drawable.selector_main_bottom_zln, 1);
        Btn2 = createBtn("美容美体艾灸疗法", R.drawable.selector_main_bottom_mt, 2);
        Btn3 = createBtn("养生保健艾灸疗法", R.drawable.selector_main_bottom_bj, 3);
        Btn4 = createBtn("常见男科病艾灸疗法", R.drawable.selector_main_bottom_nk, 4);
        Btn5 = createBtn("常见妇科病艾灸疗法", R.drawable.selector_main_bottom_fk, 5);
        Btn6 = createBtn("艾灸常识", R.drawable.selector_main_bottom_cs, 6);
        
        Btn1.setOnClickListener(this);
        Btn2.setOnClickListener(this);
        Btn3.setOnClickListener(this);
        Btn4.setOnClickListener(this);
        Btn5.setOnClickListener(this);
        Btn6.setOnClickListener(this);
        
        m_Bottom_LinearLayout.addView(Btn1);
        m_Bottom_LinearLayout.addView(Btn2);
        m_Bottom_LinearLayout.addView(Btn3);
        m_Bottom_LinearLayout.addView(Btn4);
        m_Bottom_LinearLayout.addView(Btn5);
        m_Bottom_LinearLayout.addView(Btn6);
    }

    /**
     * Every button shares m_bottom_btn_params, so all are a third of the screen wide; the icon
     * sits left of the text.
     */
    private Button createBtn(String text, int res, int id) {
        Button btn = new Button(ctx);
        btn.setTextColor(Color.WHITE);
        btn.setTextSize(10);
        btn.setLayoutParams(m_bottom_btn_params);
        btn.setBackgroundColor(Color.TRANSPARENT);
        btn.setText(text);
        btn.setId(id);
        btn.setCompoundDrawablesWithIntrinsicBounds(res, 0, 0, 0);
        return btn;
    }
    
    private void regReceiver() {
        m_MoveReceiver = new MoveReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("xrz.sxm.ACTION_MOVE_");
        filter.addAction("xrz.sxm.ACTION_UP_");
        registerReceiver(m_MoveReceiver, filter);
    }
	private void initDrawerListViewData() {
		// Gives the drawer's handle view zero width through the shared params.
		m_sliding_handler.setLayoutParams(params);
		m_Slider_Datas = new ArrayList<String>();
		m_Slider_Datas.add("内科症状");
		m_Slider_Datas.add("妇科症状");
		m_Slider_Datas.add("儿科症状");
		m_Slider_Datas.add("外科症状");
		m_Slider_Datas.add("肛肠科症状");
		m_Slider_Datas.add("皮肤科症状");
		m_Slider_Datas.add("耳鼻喉科症状");
		m_Slider_Datas.add("眼科症状");
		// Eight fixed category labels make up the drawer list.
		m_DrawerAdapter = new DrawerAdapter(ctx, m_Slider_Datas,ZHENGZHUANGTYPE);
		m_slide_lv.setAdapter(m_DrawerAdapter);
	}
	
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing pending callbacks stops the auto-scroll chain so run is not called after the
        // activity is gone.
        unregisterReceiver(m_MoveReceiver);
        m_Handler.removeCallbacks(this);
    }

    /**
     * Refilled from scratch on every reset because reset removes one entry from the list each
     * time.
     */
    private void resetFrontListView() {
        m_front_ress.clear();
        m_front_ress.add(R.drawable.bo_bo_fu_sel);
        m_front_ress.add(R.drawable.bo_bo_jian1_sel);
        m_front_ress.add(R.drawable.bo_bo_jing1_sel);
        m_front_ress.add(R.drawable.bo_bo_shou1_sel);
        m_front_ress.add(R.drawable.bo_bo_tou1_sel);
        m_front_ress.add(R.drawable.bo_bo_tui1_sel);
        m_front_ress.add(R.drawable.bo_bo_xiong_sel);
        m_front_ress.add(R.drawable.bo_bo_yin_sel);
    }

    private void resetBackListView() {
        m_back_ress.clear();
        m_back_ress.add(R.drawable.bo_bo_bei_sel);
        m_back_ress.add(R.drawable.bo_bo_jian2_sel);
        m_back_ress.add(R.drawable.bo_bo_jing2_sel);
        m_back_ress.add(R.drawable.bo_bo_shou2_sel);
        m_back_ress.add(R.drawable.bo_bo_tou2_sel);
        m_back_ress.add(R.drawable.bo_bo_tui2_sel);
        m_back_ress.add(R.drawable.bo_bo_gang_sel);
        m_back_ress.add(R.drawable.bo_bo_yao_sel);
    }

    /**
     * Rebuilds the figure bottom to top: the other seven region layers unselected, then the body
     * outline (selected variant when isSelect), then fristRes last so it draws on top. With
     * isSelect the outline is the selection and m_BuWei becomes quanshen; otherwise the top layer
     * is selected and checkTouch maps it. When isFrist is false it also prepares the Act_Buwei
     * intent that the up broadcast launches.
     */
    private void reset(boolean isFrist, boolean isSelect, int fristRes) {
        m_RelativeLayout.removeAllViews();
        int pos;
        if (m_isFront) {
            resetFrontListView();
            // fristRes must belong to the current side's list; indexOf would give -1 and
            // remove(-1) would throw. Every caller passes a drawable from that side.
            pos = m_front_ress.indexOf(fristRes);
            m_front_ress.remove(pos);

            for (int i = 0; i < m_front_ress.size(); i++) {
                TouchImageView imageView = new TouchImageView(ctx);
                imageView.setImageResource(m_front_ress.get(i));
                imageView.setSelect(false);
                imageView.setOnTouchListener(new ImageTouchListener(
                        m_front_ress.get(i)));
                m_RelativeLayout.addView(imageView);
            }
            // The outline layer has no touch listener, so it never starts a selection itself.
            TouchImageView imageView = new TouchImageView(ctx);
            imageView.setImageResource(isSelect ? R.drawable.bo_bo_fro_sel
                    : R.drawable.bo_bo_fro);
            imageView.setSelect(isSelect);
            m_RelativeLayout.addView(imageView);

            // Added last, so this layer is drawn above all others.
            TouchImageView imageView1 = new TouchImageView(ctx);
            imageView1.setImageResource(fristRes);
            imageView1.setOnTouchListener(new ImageTouchListener(fristRes));
            imageView1.setSelect(!isSelect);
            m_RelativeLayout.addView(imageView1);
        } else {//反面
            resetBackListView();
            pos = m_back_ress.indexOf(fristRes);
            m_back_ress.remove(pos);

            for (int i = 0; i < m_back_ress.size(); i++) {
                TouchImageView imageView = new TouchImageView(ctx);
                imageView.setImageResource(m_back_ress.get(i));
                imageView.setSelect(false);
                imageView.setOnTouchListener(new ImageTouchListener(
                        m_back_ress.get(i)));
                m_RelativeLayout.addView(imageView);
            }
            TouchImageView imageView = new TouchImageView(ctx);
            imageView.setImageResource(isSelect ? R.drawable.bo_bo_bak_sel
                    : R.drawable.bo_bo_bak);
            imageView.setSelect(isSelect);
            m_RelativeLayout.addView(imageView);

            TouchImageView imageView1 = new TouchImageView(ctx);
            imageView1.setImageResource(fristRes);
            imageView1.setOnTouchListener(new ImageTouchListener(fristRes));
            imageView1.setSelect(!isSelect ? true : false);
            m_RelativeLayout.addView(imageView1);
        }

        if (isSelect) {
            m_BuWei = BuWei.quanshen;
        } else {
            checkTouch(fristRes);
        }

        // The intent captures m_BuWei as it is now; later changes to m_BuWei don't alter it.
        if (!isFrist) {
            m_Skip_Buwei_Intent = new Intent(ctx, Act_Buwei.class);
            m_Skip_Buwei_Intent.putExtra("data", m_BuWei);
        }
    }

    /**
     * Front and back variants of the same region map to one BuWei value; a drawable not listed
     * leaves m_BuWei unchanged.
     */
    private void checkTouch(int res) {
        switch (res) {
            case R.drawable.bo_bo_bak_sel:
            case R.drawable.bo_bo_fro_sel:
                m_BuWei = BuWei.quanshen;
                break;
            case R.drawable.bo_bo_bei_sel:
                m_BuWei = BuWei.beibu;
                break;
            case R.drawable.bo_bo_fu_sel:
                m_BuWei = BuWei.fubu;
                break;
            case R.drawable.bo_bo_gang_sel:
                m_BuWei = BuWei.gangbu;
                break;
            case R.drawable.bo_bo_jian1_sel:
            case R.drawable.bo_bo_jian2_sel:
                m_BuWei = BuWei.jianbu;
                break;
            case R.drawable.bo_bo_jing1_sel:
            case R.drawable.bo_bo_jing2_sel:
                m_BuWei = BuWei.jingbu;
                break;
            case R.drawable.bo_bo_shou1_sel:
            case R.drawable.bo_bo_shou2_sel:
                m_BuWei = BuWei.shoubu;
                break;
            case R.drawable.bo_bo_tou1_sel:
            case R.drawable.bo_bo_tou2_sel:
                m_BuWei = BuWei.toubu;
                break;
            case R.drawable.bo_bo_tui1_sel:
            case R.drawable.bo_bo_tui2_sel:
                m_BuWei = BuWei.tuibu;
                break;
            case R.drawable.bo_bo_xiong_sel:
                m_BuWei = BuWei.xiongbu;
                break;
            case R.drawable.bo_bo_yao_sel:
                m_BuWei = BuWei.yaobu;
                break;
            case R.drawable.bo_bo_yin_sel:
                m_BuWei = BuWei.yinbu;
                break;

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
//	最新资讯
	public void zuixinzixun(View v)
	{
		startActivity(new Intent(this, ZiXunActivity.class));
	}
//	典型案例
	public void anli(View v)
	{
		startActivity(new Intent(this, DianXinganliActivity.class));
	}
	
	/**
	 * Ids 1 to 5 open LiaoFaActivity and id 6 opens LiaoFaChangshiActivity, each with the button
	 * label as "type"; the remaining ids are layout views.
	 */
	public void onClick(View v) {
		switch (v.getId()) {
		case 1:
			intent = new Intent(Act_Main.this, LiaoFaActivity.class);
			intent.putExtra("type", Btn1.getText().toString());
			startActivity(intent);
			break;
		case 2:
			intent = new Intent(Act_Main.this, LiaoFaActivity.class);
			intent.putExtra("type", Btn2.getText().toString());//美容美体 
			startActivity(intent);			
			break;
		case 3:
			intent = new Intent(Act_Main.this, LiaoFaActivity.class);
			intent.putExtra("type", Btn3.getText().toString());//养生保健
			startActivity(intent);			
			break;
		case 4:
			intent = new Intent(Act_Main.this, LiaoFaActivity.class);
			intent.putExtra("type", Btn4.getText().toString());//常见男科
			startActivity(intent);			
			break;
		case 5:
			intent = new Intent(Act_Main.this, LiaoFaActivity.class);
			intent.putExtra("type", Btn5.getText().toString());//常见妇科
			startActivity(intent);			
			break;
		case 6:
			intent = new Intent(Act_Main.this, LiaoFaChangshiActivity.class);
			intent.putExtra("type", Btn6.getText().toString());//艾灸常识
			startActivity(intent);			
			break;
		case R.id.tv_quanshen:
		case R.id.tv_quanshen1:
			skipToBuwei(BuWei.quanshen);
			break;
		case R.id.tv_tou:
			skipToBuwei(BuWei.toubu);
			break;
		case R.id.tv_jing:
			skipToBuwei(BuWei.jingbu);
			break;
		case R.id.tv_jian:
			skipToBuwei(BuWei.jianbu);
			break;
		case R.id.tv_xiong:
			skipToBuwei(BuWei.xiongbu);
			break;
		case R.id.tv_bei:
			skipToBuwei(BuWei.beibu);
			break;
		case R.id.btn_fanzhuan:
			// Flipping rebuilds the figure with the head layer of the new side on top and resets
			// m_BuWei to toubu.
			m_isFront = !m_isFront;
			reset(true, false, m_isFront ? R.drawable.bo_bo_tou1_sel
					: R.drawable.bo_bo_tou2_sel);
            if (m_isFront)
                m_btn_fanzhuan.setText("正面");
            else
                m_btn_fanzhuan.setText("反面");
			break;
		case R.id.btn_search:
			// 部位
            skipToBuwei();
			break;
		case R.id.about_qiye:
			// 关于企业
			startActivity(new Intent(this, AboutActivity.class));
			break;
		case R.id.iv_handler:
            // The drawer listeners then hide this view and show open_drawer, which closes it
            // again.
            m_SlidingDrawer.animateOpen();
			break;
		case R.id.open_drawer:
            m_SlidingDrawer.animateClose();
			break;
		default:
			break;
		}
	}

	/**
	 * Sends the current selection in m_BuWei, while the overload below sends the part it is given.
	 */
	private void skipToBuwei() {
		m_Skip_Buwei_Intent = new Intent(ctx, Act_Buwei.class);
        m_Skip_Buwei_Intent.putExtra("data", m_BuWei);
		startActivity(m_Skip_Buwei_Intent);
	}

	private void skipToBuwei(BuWei buWei) {
		m_Skip_Buwei_Intent = new Intent(ctx, Act_Buwei.class);
        m_Skip_Buwei_Intent.putExtra("data", buWei);
		startActivity(m_Skip_Buwei_Intent);
	}

	/**
	 * Closing and opening swap which of the two drawer controls is visible.
	 */
	@Override
	public void onDrawerClosed() {
        m_iv_handler.setVisibility(View.VISIBLE);
        m_open_drawer.setVisibility(View.GONE);
	}

	@Override
	public void onDrawerOpened() {
        m_iv_handler.setVisibility(View.GONE);
        m_open_drawer.setVisibility(View.VISIBLE);
	}

	/**
	 * Each region layer gets its own listener holding that layer's drawable id, which reset uses
	 * to bring it to the front.
	 */
	class ImageTouchListener implements View.OnTouchListener {
		int res;

		ImageTouchListener(int res) {
			this.res = res;
		}

		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
                // Cleared first so an up broadcast after a touch on a transparent area launches
                // nothing left over from an earlier touch.
                m_Skip_Buwei_Intent = null;
                downx = (int) event.getX();// 按下的X坐标
                downy = (int) event.getY();// 按下的Y坐标
				ImageView imageView = (ImageView) v;
				// Treats the layer's drawable as a bitmap and samples it at the touch point.
				Bitmap bitmap = ((BitmapDrawable) imageView.getDrawable())
						.getBitmap();
				// 只在点中图片的不透明部分时响应
                if (bitmap.getPixel(downx, downy) != 0) {
					// Rebuilds the figure with this layer on top and prepares the intent for its
					// body part.
					reset(false, false, res);
					Log.e(TAG, "------");
					touch = true;
				}
				break;
			}
			// Returning false leaves the event to the view's own handling.
			return false;
		}

	}

	@Override
	public void onScrollChanged(ScrollListenerHorizontalScrollView.ScrollType scrollType) {
		switch (scrollType) {
		case IDLE:
			move();
			break;
		default:
			break;
		}
	}

	/**
	 * Snaps to the nearest button edge. With m_DisWidth 1080 the step is 360: scrollX 500 gives
	 * remainder 140, below 180, so it moves -140 to 360; scrollX 600 gives 240, so it moves +120
	 * to 720.
	 */
	private void move() {
		int x = m_ScrollView.getScrollX();
		int yu = x % (m_DisWidth / 3);
		int move = 0;
		if (yu == 0) {
			move = 0;
		} else if (yu < m_DisWidth / 3 / 2) {
			move = -yu;
		} else {
			move = m_DisWidth / 3 - yu;
		}

		// The correction already points to the nearest edge, whichever way the strip moved.
		m_ScrollView.smoothScrollBy(move, 0);
	}

	@Override
	public void run() {
		if (!m_ScrollView.isTouch()) {
			int x = m_ScrollView.getScrollX();
			// Exact comparison, so an offset left off a 360-step grid falls through to the middle
			// case.
			if (x == m_DisWidth) {// 向左移动
				m_ScrollView.smoothScrollBy(-m_DisWidth / 3, 0);
				m_ScrollView.setFangxiang(-1);
			} else if (x == 0) {// 向右移动
				m_ScrollView.smoothScrollBy(m_DisWidth / 3, 0);
				m_ScrollView.setFangxiang(1);
			} else {
				// 中间位置
				int fangxiang = m_ScrollView.getFangxiang();
				m_ScrollView
						.smoothScrollBy(
								fangxiang == -1 ? -m_DisWidth / 3
										: m_DisWidth / 3,
								0);
			}
			m_Handler.postDelayed(this, TIME);
		}
	}

	/**
	 * 广播接收者
	 */
	class MoveReceiver extends BroadcastReceiver {
		/**
		 * Makes the drag switch fire at most once per gesture; cleared on the up broadcast.
		 */
		boolean isRest = false;

		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();

			if (action.equals("xrz.sxm.ACTION_MOVE_")) {
				// A missing coordinate reads as 0.
				float x = intent.getFloatExtra("x", 0);
				float y = intent.getFloatExtra("y", 0);

				int move_len_x = (int) (Math.abs(x - downx));// 移动的X轴的距离
				int move_len_y = (int) (Math.abs(y - downy));// 移动的Y轴的距离
				// A drag beyond 50 pixels on either axis selects the whole body. With a down at
				// (100,100), a move to (160,110) has dx 60 and triggers it. The top-layer drawable
				// passed belongs to the current side, so reset's indexOf finds it.
				if ((move_len_x > 50 || move_len_y > 50) && touch && !isRest) {
					reset(false, true, m_isFront ? R.drawable.bo_bo_yin_sel
							: R.drawable.bo_bo_gang_sel);
					isRest = true;
				}
			} else if (action.equals("xrz.sxm.ACTION_UP_")) {
				// Launches whatever the last non-initial reset prepared; stays null when the down
				// hit a transparent pixel and no drag followed.
				isRest = false;
				if (m_Skip_Buwei_Intent != null)
					startActivity(m_Skip_Buwei_Intent);
			}
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

	}

	/**
	 * Back asks for confirmation: confirm exits through ExitUtil and finishes, and cancel does
	 * nothing. Other keys get the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			showAskDialog("确定退出程序?", "确定", "取消", new BaseDialog.onDialogBtnClickListener() {

				@Override
				public void onClick() {
					ExitUtil.getInstant().exitApp(Act_Main.this);
					finish();
				}
			}, new BaseDialog.onDialogBtnClickListener() {

				@Override
				public void onClick() {

				}
			});
			// 已处理返回键，由对话框决定是否退出
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
