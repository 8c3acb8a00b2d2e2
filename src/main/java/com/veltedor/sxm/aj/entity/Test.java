/*
 * Serializable holder for a list of TestItem entries.
 */
package com.veltedor.sxm.aj.entity;

import java.io.Serializable;
import java.util.List;

public class Test implements Serializable {

	public List<TestItem> list;

}
