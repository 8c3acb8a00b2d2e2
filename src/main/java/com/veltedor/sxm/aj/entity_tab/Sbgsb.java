package com.veltedor.sxm.aj.entity_tab;

/**
 * Main disease row; ajdm links it to Ajmxb rows.
 */
public class Sbgsb extends TableBase {
	// 病名
	public String bm;
	// 概述
	public String gs;
	// 病因证治
	public String byzz;
	// 病因分析
	public String byfx;
	// 按摩条
	public String ajth;
	// 特殊病症
	public String tsbz;
	// 适用病症
	public String sybz;

	public String ajdm;
}
