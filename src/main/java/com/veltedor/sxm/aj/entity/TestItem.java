/*
 * One serializable question entry; selectIndex defaults to -1, below any valid index.
 */
package com.veltedor.sxm.aj.entity;

import java.io.Serializable;

public class TestItem implements Serializable {

	public String parentType;
	// 这个是用户选择的是哪个问题
	public int selectIndex = -1;

	public String wenti;
	
}
