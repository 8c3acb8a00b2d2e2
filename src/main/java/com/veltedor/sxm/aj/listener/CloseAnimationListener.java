/*
 * Hides the given view with GONE, so it stops taking layout space, when the animation it listens
 * to ends; start and repeat events are ignored.
 */
package com.veltedor.sxm.aj.listener;

import android.view.View;
import android.view.animation.Animation;

public class CloseAnimationListener implements Animation.AnimationListener {
	View contentView;
	public CloseAnimationListener(View contentView){
		this.contentView = contentView;
	}

	@Override
	public void onAnimationEnd(Animation arg0) {
		contentView.setVisibility(View.GONE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {	
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

}
