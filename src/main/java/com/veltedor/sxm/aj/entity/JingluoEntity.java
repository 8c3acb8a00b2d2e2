package com.veltedor.sxm.aj.entity;

import java.io.Serializable;

/**
 * 经络信息-描述，图片路径等
 * 
 */
public class JingluoEntity implements Serializable {
	// 经络编码
	public String jldm;
	// 经络名称
	public String jlmc;
	// 描述
	public String ms;
	// 图片路径
	public String tplj;
}
