/*
 * Plain holder for one knowledge entry's title and content text, read and written through matching
 * getters and setters.
 */
package com.veltedor.sxm.aj.entity;

/**
 * 艾灸常识条目：标题和内容
 */
public class ChangshiData {
	private String title;
	private String content;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
