/*
 * Shared id field; getT reflection also fills it from an id column.
 */
package com.veltedor.sxm.aj.entity_tab;

import com.lidroid.xutils.db.annotation.Id;

public class TableBase {
	@Id
	public int id;
}
