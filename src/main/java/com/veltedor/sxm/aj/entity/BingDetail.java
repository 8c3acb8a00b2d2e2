/*
 * Plain holder filled by DBHelps.getDetailByBing: an ailment's Sbgsb text plus its acupoints
 * grouped by massage day.
 */
package com.veltedor.sxm.aj.entity;

import java.util.List;
import java.util.Map;

public class BingDetail {
	// 病名
	public String bm;
	// 概述
	public String gs;
	// 病因证治
	public String byzz;
	// 病因分型
	public String byfx;
	// 按脉条
	public String ajth;
	// 特殊病症
	public String tsbz;
	// 适用病症
	public String sybz;
	// 穴位按摩纲要：<按摩日数，穴位名称>----Map
	public Map<Integer, List<XueweiEntity>> quxues;

	
	@Override
	public String toString() {
		// The map prints each XueweiEntity through that class's own toString.
		return "BingDetail [bm=" + bm + ", gs=" + gs + ", byzz=" + byzz
				+ ", byfx=" + byfx + ", ajth=" + ajth + ", tsbz=" + tsbz
				+ ", sybz=" + sybz + ", quxues=" + quxues + "]";
	}
	
	
}
