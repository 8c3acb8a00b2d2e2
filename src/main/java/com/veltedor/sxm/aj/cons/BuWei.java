/*
 * Twelve body-part keys; BuweiCons pairs each with a Chinese label.
 */
package com.veltedor.sxm.aj.cons;

/** 部位
 * */
public enum BuWei {  

	quanshen,

	beibu,

	fubu,

	gangbu,

	jianbu,

	jingbu,

	shoubu,

	toubu,

	tuibu,

	xiongbu,

	yaobu,

	yinbu;
	
};
