/*
 * Product row; getT fills its public String fields from same-named columns.
 */
package com.veltedor.sxm.aj.entity_tab;

public class Cpmxb extends TableBase {
	// 产品名称
	public String cpmc;
	// 产品介绍
	public String cpjs;

	public String tplj;
}
