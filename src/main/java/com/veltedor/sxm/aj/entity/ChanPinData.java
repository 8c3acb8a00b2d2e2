/*
 * Holds one product's name, description and image path, which can only be set, since the class has
 * no getters.
 */
package com.veltedor.sxm.aj.entity;

/**
 * 产品：名称、介绍、图片路径
 */
public class ChanPinData {
	private String name;
	private String jieshao;
	private String imgpath;

	public void setName(String name) {
		this.name = name;
	}

	public void setJieshao(String jieshao) {
		this.jieshao = jieshao;
	}

	public void setImgpath(String imgpath) {
		this.imgpath = imgpath;
	}
}
