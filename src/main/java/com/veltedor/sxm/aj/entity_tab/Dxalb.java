package com.veltedor.sxm.aj.entity_tab;

/**
 * Case row; albt is the title used for lookup and jtnr its content.
 */
public class Dxalb extends TableBase { // 大学按脉表
	// 按脉信息
	public String albt;
	// 按脉内容
	public String jtnr;

}
