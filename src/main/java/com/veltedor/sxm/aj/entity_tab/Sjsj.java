/*
 * Version row holding bmc as text and sjbz as an int flag.
 */
package com.veltedor.sxm.aj.entity_tab;

public class Sjsj extends TableBase {
	// 数据版本
	public String bmc;
	// 版本标志
	public int sjbz;
}
