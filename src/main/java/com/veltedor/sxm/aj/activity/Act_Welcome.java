/*
 * Splash screen that records the screen size, makes sure the image cache folder exists, and fades
 * the logo in over two seconds. When the fade ends, a background thread runs DBManager.copy and
 * then messages the handler. The handler opens Act_Main on the main thread and finishes this
 * screen, so the main screen starts only after the copy returns.
 */
package com.veltedor.sxm.aj.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.veltedor.sxm.aj.activity.R;
import com.veltedor.sxm.aj.base.BaseAct;
import com.veltedor.sxm.aj.base.BaseConfig;
import com.veltedor.sxm.aj.db.DBManager;
import com.veltedor.sxm.aj.entity_tab.DBHelps;
import com.veltedor.sxm.aj.utils.ScreenUtil;

import java.io.File;

public class Act_Welcome extends BaseAct implements Animation.AnimationListener
{
    private Animation m_Animation;
    @ViewInject(R.id.img_welcome)
    private ImageView m_ImageView;

    /**
     * Created on the thread that builds the activity, so handleMessage runs on the UI thread.
     * Message 1 opens Act_Main; message 2 sets the progress bar to arg1.
     */
    private Handler handler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            switch (msg.what)
            {
            case 1:
                startActivity(new Intent(ctx, Act_Main.class));
                finish();
                break;
            case 2:
                m_Bar.setProgress(msg.arg1);
                break;
            }
        }
    };

    @ViewInject(R.id.pb)
    private ProgressBar m_Bar;
	private DBHelps dbHelps;
    @Override
    protected int setView()
    {
        return R.layout.layout_welcome;
    }

    @Override
    protected void init()
    {
    	dbHelps = new DBHelps(ctx);
    	
    	// 初始化屏幕宽高
		ScreenUtil.getInstant().init(this);
		//防止文件缺失
    	createFolder();
    	
        // 渐显动画
        m_Animation = new AlphaAnimation(0.1f, 1.0f);
        // Fades from 10% to full opacity over 2000 ms.
        m_Animation.setDuration(2000);
        m_ImageView.setAnimation(m_Animation);
        m_ImageView.startAnimation(m_Animation);
        m_Animation.setAnimationListener(this);

    }

    private void createFolder()
	{
		File file = new File(BaseConfig.BASE_IMG_CACHE);
		// mkdirs also creates missing parent folders; an existing folder is left as it is.
		if (!file.exists())
		{
			file.mkdirs();
		}
	}

	@Override
    protected String setTopTitle()
    {
        return null;
    }

    @Override
    protected boolean topHide()
    {
        return true;
    }

    /**
     * 动画结束
     */
    @Override
    public void onAnimationEnd(Animation animation)
    {
        // The copy runs off the UI thread, and the UI work goes back through the handler.
        new Thread()
        {
            @Override
            public void run()
            {
            	DBManager dbManager = new DBManager(ctx);
            	dbManager.copy();
                handler.sendEmptyMessage(1);
            }
        }.start();
    }

    @Override
    public void onAnimationRepeat(Animation animation)
    {
    }

    @Override
    public void onAnimationStart(Animation animation)
    {
    }
}
