/*
 * Serializable wrapper whose getMap and setMap read and write a list of Test objects.
 */
package com.veltedor.sxm.aj.entity;

import java.io.Serializable;
import java.util.List;

public class SerializableMap implements Serializable {

	private List<Test> list;

	public List<Test> getMap() {
		return list;
	}

	public void setMap(List<Test> list) {
		this.list = list;
	}

}
