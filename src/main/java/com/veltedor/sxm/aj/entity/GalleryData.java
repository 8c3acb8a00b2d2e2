/*
 * Pairs an int ordering value with display text.
 */
package com.veltedor.sxm.aj.entity;

public class GalleryData {
	public int res;// 顺序
	public String text;

}
