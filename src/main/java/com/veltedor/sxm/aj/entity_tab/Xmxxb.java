package com.veltedor.sxm.aj.entity_tab;

/**
 * Project information row holding publish time and table version.
 */
public class Xmxxb extends TableBase {// 项目信息表
	// 发布时间
	public String fbsj;
	// 表版本
	public String xmbb;
}
