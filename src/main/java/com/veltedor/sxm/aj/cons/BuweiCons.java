/*
 * Lazily created singleton holding a fixed list of twelve body-part entries, each pairing a
 * Chinese label with a BuWei constant. The private constructor fills the list once and getBuweis
 * hands it out, so every caller shares the same instance and contents.
 */
package com.veltedor.sxm.aj.cons;

import com.veltedor.sxm.aj.entity.BuweiEntity;

import java.util.ArrayList;
import java.util.List;

/**业务常量类*/
public class BuweiCons {
	
	/**部位*/
	private List<BuweiEntity> m_buweis = new ArrayList<BuweiEntity>();
	
	private static BuweiCons m_BuweiCons=null;
	/**
	 * Creates the instance on the first call and returns that same one afterwards.
	 */
	public static  BuweiCons getInstant(){
		if(m_BuweiCons==null){
			m_BuweiCons = new BuweiCons();
		}
		
		return m_BuweiCons;
	}
	
	
	/**
	 * Returns the internal list itself, so an add or remove by one caller is seen by every later
	 * caller.
	 */
	public List<BuweiEntity> getBuweis(){
		return m_buweis;
	}
	
	/**
	 * Insertion order sets list order: index 0 is the whole-body entry, and the order differs from
	 * the enum's declaration order. Each braced block scopes its own local.
	 */
	private BuweiCons(){
		{
			BuweiEntity buwei =new BuweiEntity();
			buwei.buweiName = "全身";
			buwei.enumBuWei = BuWei.quanshen;
			m_buweis.add(buwei);
		}
		
		{
			BuweiEntity buwei =new BuweiEntity();
			buwei.buweiName = "头部";
			buwei.enumBuWei = BuWei.toubu;
			m_buweis.add(buwei);
		}
		{
			BuweiEntity buwei =new BuweiEntity();
			buwei.buweiName = "颈部";
			buwei.enumBuWei = BuWei.jingbu;
			m_buweis.add(buwei);
		}
		
		{
			BuweiEntity buwei =new BuweiEntity();
			buwei.buweiName = "肩部";
			buwei.enumBuWei = BuWei.jianbu;
			m_buweis.add(buwei);
		}
		{
			BuweiEntity buwei =new BuweiEntity();
			buwei.buweiName = "胸部";
			buwei.enumBuWei = BuWei.xiongbu;
			m_buweis.add(buwei);
		}
		{
			BuweiEntity buwei =new BuweiEntity();
			buwei.buweiName = "背部";
			buwei.enumBuWei = BuWei.beibu;
			m_buweis.add(buwei);
		}
		
		{
			BuweiEntity buwei =new BuweiEntity();
			buwei.buweiName = "腹部";
			buwei.enumBuWei = BuWei.fubu;
			m_buweis.add(buwei);
		}
		
		{
			BuweiEntity buwei =new BuweiEntity();
			buwei.buweiName = "腰部";
			buwei.enumBuWei = BuWei.yaobu;
			m_buweis.add(buwei);
		}
		{
			BuweiEntity buwei =new BuweiEntity();
			buwei.buweiName = "手部";
			buwei.enumBuWei = BuWei.shoubu;
			m_buweis.add(buwei);
		}
		{
			BuweiEntity buwei =new BuweiEntity();
			buwei.buweiName = "腿部";
			buwei.enumBuWei = BuWei.tuibu;
			m_buweis.add(buwei);
		}
		{
			BuweiEntity buwei =new BuweiEntity();
			buwei.buweiName = "二阴部";
			buwei.enumBuWei = BuWei.yinbu;
			m_buweis.add(buwei);
		}
		{
			BuweiEntity buwei =new BuweiEntity();
			buwei.buweiName = "肛门直肠部";
			buwei.enumBuWei = BuWei.gangbu;
			m_buweis.add(buwei);
		}
	}
}
