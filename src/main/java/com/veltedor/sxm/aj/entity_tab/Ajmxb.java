/*
 * Row linking massage code ajdm and day ajts to a 、-separated acupoint list in xwdm.
 */
package com.veltedor.sxm.aj.entity_tab;

public class Ajmxb extends TableBase {// 按揉明细表
	public String ajdm;
	public int ajts;
	public String xwdm;
}
