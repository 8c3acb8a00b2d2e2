/*
 * Base activity that builds every screen as a shared top bar stacked over the subclass layout,
 * with a notification strip drawn over it near the top. onCreate runs a fixed order: window setup,
 * content built from setView(), view injection, registration in the ExitUtil pool, title and
 * back-button wiring, then the subclass init(). Subclasses supply setView, setTopTitle and init,
 * and may override topHide and isBackBtnClickFinish.
 */
package com.veltedor.sxm.aj.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.veltedor.sxm.aj.activity.R;
import com.veltedor.sxm.aj.utils.BaseDialog;
import com.veltedor.sxm.aj.utils.ExitUtil;
import com.veltedor.sxm.aj.utils.ScreenUtil;

/**
 * activity 基类
 * 
 */
public abstract class BaseAct extends Activity {

	protected final String  TAG = this.getClass().getSimpleName();
	
	///顶部试图的宽和高
	protected int Topwidth, Topheight;
	
	protected Button backBtn;
	protected TextView titleTv;
	protected Button rightBtn;
	protected RelativeLayout topRela;

	/**
	 * Set to this early in onCreate; createContentView inflates with it, so that order must hold.
	 */
	protected Context ctx;

	
	private Bundle mBundle;
	
	/**
	 * A vertical LinearLayout holds the top bar, then the child at full size, and a RelativeLayout
	 * draws the notification view over both with a top margin of 60 raw pixels.
	 */
	private void createContentView(final int childView) {
		RelativeLayout mainPanner = new RelativeLayout(this);
		// 初始化提示条
		View vNotifi = LayoutInflater.from(ctx).inflate(R.layout.layout_notifitionview,null);
		
		LayoutInflater inflater = LayoutInflater.from(this);
		LinearLayout linear = new LinearLayout(this);
		linear.setOrientation(LinearLayout.VERTICAL);
		
		final View topView = inflater.inflate(R.layout.top_base, null);
		
		// UNSPECIFIED specs let the unattached top bar report its natural size, which is recorded
		// even when topHide() later hides the bar.
		int w = View.MeasureSpec.makeMeasureSpec(0,
				View.MeasureSpec.UNSPECIFIED);
		int h = View.MeasureSpec.makeMeasureSpec(0,
				View.MeasureSpec.UNSPECIFIED);
		topView.measure(w, h);
		Topwidth = topView.getMeasuredWidth();
		Topheight = topView.getMeasuredHeight();
		//记录顶部栏的高度
		ScreenUtil.getInstant().putTopViewScreen(this, Topwidth, Topheight);
		
		initTopView(topView); 
		
		final View view = inflater.inflate(childView, null);
		// 将顶部栏和你写的布局进行组合
		linear.addView(topView);
		
		LinearLayout.LayoutParams vLayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		linear.addView(view, vLayoutParams);
		
		RelativeLayout.LayoutParams vlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		mainPanner.addView(linear, vlp);
		
		RelativeLayout.LayoutParams vLayoutParams1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		
		vLayoutParams1.topMargin = 60;
		
		mainPanner.addView(vNotifi, vLayoutParams1);
		
		this.setContentView(mainPanner);
		// GONE takes the bar out of layout so the child gets its space, while the fields set by
		// initTopView still point at its views.
		if(topHide()){
			topView.setVisibility(View.GONE);
		}
	}

	protected abstract int setView();
	
	private void initTopView(View topView){
		  backBtn = (Button) topView.findViewById(R.id.top_back_img);
		  titleTv = (TextView) topView.findViewById(R.id.top_tv);
		  rightBtn = (Button) topView.findViewById(R.id.top_right_btn_);
		  topRela = (RelativeLayout)topView.findViewById(R.id.top_base_toprela);
	}
	
	/**
	 * Must run before setContentView, because requestWindowFeature throws once content has been
	 * set.
	 */
	private void initConfig(){
		  getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		  this.requestWindowFeature(Window.FEATURE_NO_TITLE);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Null on a fresh launch, set only when the activity is recreated from saved state.
		mBundle =savedInstanceState;
		ctx = this;
		initConfig();
		createContentView(setView());
		
		// Runs after setContentView so annotated fields can be found in the built hierarchy.
		ViewUtils.inject(this); 
		ExitUtil.getInstant().addToPool(this);
		
		if (!topHide()) {
			// A null title is shown as empty text; setTopTitle is called again for the non-null
			// case.
			if(setTopTitle()==null){
				titleTv.setText("");
			}else{
				titleTv.setText(setTopTitle());
			}
			// If overridden to return false, the back button gets no listener here.
			if(isBackBtnClickFinish()){
				backBtn.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						finish();
					}
				});
			}
		}
		
		// Called last, so subclass code sees built views, injected fields, the title and the back
		// listener.
		init();
	}
	

	public Bundle GetBundle(){
		return mBundle;
	}
	
	protected boolean isBackBtnClickFinish(){
		return true;
	}
	
	protected abstract String setTopTitle();
	
	
	protected boolean topHide(){
		return false;
	}
	
	protected final void toastShort(String msg){
		Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
	}
	
	protected final void toastLong(String msg){
		Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
	}
	
	
	protected final void showMessageDialog(String title, String msg){
		BaseDialog.showDialog(this, title, msg, true, "确定", "",null,null);
	}
	
	/**
	 * The title is fixed; button labels and both listeners come from the caller.
	 */
	protected final void showAskDialog(String msg,String okTxt,String cancle,BaseDialog.onDialogBtnClickListener ok,BaseDialog.onDialogBtnClickListener cancleClick){
		BaseDialog.showDialog(this, "\u7cfb\u7edf\u63d0\u793a", msg, false, okTxt, cancle,ok,cancleClick);
	}
	
	protected abstract void init();
}
