/*
 * Single callback for when a list has scrolled to its bottom.
 */
package com.veltedor.sxm.aj.base;

/**监听列表是否滑到底部*/
public interface OnReachBottomListener {
   void onReachBottom();
}
