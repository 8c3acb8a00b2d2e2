/*
 * Pairs a BuWei enum value with its body-part display name.
 */
package com.veltedor.sxm.aj.entity;

import com.veltedor.sxm.aj.cons.BuWei;

public class BuweiEntity {
	public BuWei enumBuWei;// 部位枚举
	public String buweiName;// 对应人体部位上的名称：如：头/腰/肩等
}
