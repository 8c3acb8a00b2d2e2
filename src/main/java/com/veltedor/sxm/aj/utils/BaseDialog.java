/*
 * Shows a centered message dialog with a title, body text and one or two buttons, keeping the
 * Dialog in a static field. createDialog decides whether to reuse it or build a new one, and
 * showDialog fills a freshly inflated layout and shows it. A button press or dismiss() closes the
 * dialog and clears the field, so the next call builds a new one.
 */
package com.veltedor.sxm.aj.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltedor.sxm.aj.activity.R;

public class BaseDialog {
	/**
	 * A single dialog is shared across all calls and is recreated after each dismiss, and for
	 * each new context.
	 */
	private static Dialog dialog;
	
	private static void createDialog(Context ctx){
		// 别的界面的dialog不再复用，那个界面可能已经关闭
		if(dialog!=null&&((ContextWrapper) dialog.getContext()).getBaseContext()!=ctx){
			// This only forgets the old dialog and does not dismiss it.
			dialog = null;
		}
		if(dialog==null){
			// If a dialog of this context is already showing, it is reused and its content is
			// replaced.
			dialog = new Dialog(ctx,R.style.dialogdialog);
			// Touches outside the window do not close it.
			dialog.setCanceledOnTouchOutside(false);
			Window window = dialog.getWindow();
			window.setGravity(Gravity.CENTER);
			window.setWindowAnimations(R.style.dialoganimationstyle);
		}
	}
	
	/**
	 * Requires a dialog to exist: the field is null before the first showDialog and after any
	 * close, and calling this then throws NullPointerException.
	 */
	public static void dismiss(){
		dialog.dismiss();
		dialog = null;
	}
	
	/**
	 * 显示dialog
	 * @param ctx
	 * @param title
	 * @param content
	 * @param bSignBtn
	 * @param leftBtnText
	 * @param rightBtnText
	 * @param btn1ClickListener
	 * @param btn2ClickListener
	 */
	public static void showDialog(Context ctx,String title,String content,
			boolean bSignBtn,String leftBtnText,String rightBtnText,
			final onDialogBtnClickListener btn1ClickListener,
			final onDialogBtnClickListener btn2ClickListener
			){
		createDialog(ctx);
		View view = LayoutInflater.from(ctx).inflate(R.layout.layout_dialog, null);
		TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
		TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
		Button btn1 = (Button) view.findViewById(R.id.btn_1);
		Button btn2 = (Button) view.findViewById(R.id.btn_2);
		
		btn1.setText(leftBtnText);
		btn2.setText(rightBtnText);
		LinearLayout.LayoutParams lp1 = (LinearLayout.LayoutParams)btn1.getLayoutParams();
		// With bSignBtn true only the left button shows; otherwise a 1 px right margin separates
		// the two buttons.
		if(bSignBtn){
			btn2.setVisibility(View.GONE);
		}else{
			btn2.setVisibility(View.VISIBLE);
			lp1.rightMargin = 1;
		}
		
		tv_title.setText(title);
		tv_content.setText(content);
		
		btn1.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// The field is cleared before the callback runs, so a listener that calls
				// showDialog gets a new dialog rather than the one being closed.
				dialog.dismiss();
				dialog = null;
				if(btn1ClickListener!=null){
					btn1ClickListener.onClick();
				}
			}
		});
		
		btn2.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				dialog.dismiss();
				dialog = null;
				if(btn2ClickListener!=null){
					btn2ClickListener.onClick();
				}
			}
		});
		
		// The width is ScreenUtil's stored screen width minus 60 px, for example 1080 - 60 = 1020,
		// which depends on ScreenUtil.init having stored that width earlier.
		int width = ScreenUtil.getInstant().getDisWidth(ctx);
		ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(width-60, ViewGroup.LayoutParams.WRAP_CONTENT);
		dialog.setContentView(view,layoutParams);
		dialog.show();
		
	}
	
	/**
	 * 按钮点击事件回调
	 *
	 */
	public interface onDialogBtnClickListener{
		void onClick();
	}
}
