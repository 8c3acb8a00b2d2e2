/*
 * One acupoint as built by DBHelps.getDetailByBing: name and day come from Ajmxb, the other text
 * fields from a matching Xwmxb row.
 */
package com.veltedor.sxm.aj.entity;

import java.io.Serializable;

public class XueweiEntity implements Serializable {

	public String xwmc;// 穴位
	public String tmlj;// 图谱路径
	public String ajsj;// 按揉时长：2到3分钟 Or 3到5分钟
	public String bz;// 备注
	public String qxms;// 穴位取穴描述
	public String zzbz;// 穴位主治病症
	public String lcyy;// 穴位临床应用原理
	public String jldm;// 经络代码：查询经络；同样的道理，先通过代码查询图示路径,，获取经络的描述信息：比如太阳膀胱经
	/**
	 * Grouping key in DBHelps.sort, where days come out ascending.
	 */
	public int ajts;// 按揉天数

	@Override
	public String toString() {
		return "XueweiEntity [xwmc=" + xwmc + ", tmlj=" + tmlj + ", ajsj="
				+ ajsj + ", bz=" + bz + ", qxms=" + qxms + ", zzbz=" + zzbz
				+ ", lcyy=" + lcyy + ", jldm=" + jldm + ", ajts=" + ajts + "]";
	}

}
