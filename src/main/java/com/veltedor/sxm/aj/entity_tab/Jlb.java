/*
 * Meridian row that getJingluoByDaima looks up by jldm.
 */
package com.veltedor.sxm.aj.entity_tab;

import java.io.Serializable;

public class Jlb extends TableBase implements Serializable {
	public String jldm;
	public String jlmc;
	public String ms;
	public String tplj;
}
