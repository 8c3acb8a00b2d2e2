/*
 * Holds one news item's link, image, title and summary; the class only has setters, so it never
 * returns these values itself.
 */
package com.veltedor.sxm.aj.entity;

/**
 * 资讯：链接、图片、题目、简介
 */
public class ZixunData {
	private String url;
	private String img;
	private String title;
	private String content;

	public void setUrl(String url) {
		this.url = url;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
