/*
 * News row holding title zxbt and link zxlj, read by getZixunDatas.
 */
package com.veltedor.sxm.aj.entity_tab;

public class Xwzxb extends TableBase {
	// 资讯题目
	public String zxbt;
	// 资讯链接
	public String zxlj;

}
