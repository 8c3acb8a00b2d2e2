package com.veltedor.sxm.aj.entity_tab;

/**
 * Links each body part name to a disease name.
 */
public class Stbm extends TableBase {//身体病名表
	// 部位名称
	public String bwmc;
	// 病名
	public String bm;
}
