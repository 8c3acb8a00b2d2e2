package com.veltedor.sxm.aj.entity_tab;

/**
 * Acupoint details; rows are looked up by xwmc, not by xwdm.
 */
public class Xwmxb extends TableBase { // 穴位明细表

	// 穴位代码
	public String xwdm;
	// 穴位名称
	public String xwmc;
	// 图谱路径
	public String tmlj;
	// 按揉时间
	public String ajsj;
	// 备注
	public String bz;
	// 取穴描述
	public String qxms;
	// 主治病症
	public String zzbz;
	// 临床应用
	public String lcyy;
	// 经络代码
	public String jldm;

}
