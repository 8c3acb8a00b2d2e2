/*
 * Read-only query layer over the app's SQLite tables: each public method builds a SQL string,
 * getTs runs it with bound arguments, and getT copies each row into a new instance of a table
 * class by matching public field names to column names through reflection. Results are reduced to
 * name lists or single values, or, in getDetailByBing, assembled into a BingDetail whose acupoints
 * sort groups by day. The constructor fetches one database handle from DBManager, and all queries
 * share it. Most methods catch exceptions and return empty or default values instead of
 * propagating them.
 */
package com.veltedor.sxm.aj.entity_tab;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.veltedor.sxm.aj.db.DBManager;
import com.veltedor.sxm.aj.entity.BingDetail;
import com.veltedor.sxm.aj.entity.XueweiEntity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class DBHelps {

	private Context m_Context;
	private DBManager m_DbManager;
	private SQLiteDatabase m_SqLiteDatabase;

	public DBHelps(Context c) {
		this.m_Context = c;
		m_DbManager = new DBManager(c);
		// Fetched once here and reused by every query method below; no method in this class closes
		// it.
		m_SqLiteDatabase = m_DbManager.getDB();

	}

	/**
	 * 获取资讯数量
	 * 
	 * @return
	 */
	public int GetZiXunNums() {
		// The count comes from a cursor over all Xwzxb rows; unlike most methods here, errors
		// propagate to the caller.
		String sql = "select * from Xwzxb";
		Cursor c = m_SqLiteDatabase.rawQuery(sql, null);
		int res = c.getCount();
		c.close();
		return res;
	}

	/**
	 * 获取资讯
	 * 
	 * @return
	 */
	public List<Xwzxb> getZixunDatas() {
		List<Xwzxb> res = new ArrayList<Xwzxb>();
		String sql = "select * from Xwzxb";
		// Any failure leaves the empty list created above as the result.
		try {
			res = getTs(Xwzxb.class, sql);
		} catch (Exception e) {
		}
		return res;
	}

	/**
	 * 根据分页获取资讯
	 * 
	 * @param start
	 *            起始行（从0开始）
	 * @param pageSize
	 *            每页条数
	 * @return
	 */
	public List<Xwzxb> getZixunDatas(int start, int pageSize) {
		List<Xwzxb> res = new ArrayList<Xwzxb>();
		// SQLite reads "limit a,b" as offset a, count b: start=20, pageSize=10 returns the 21st
		// through 30th rows.
		String sql = "select * from Xwzxb limit ?,?";
		try {
			res = getTs(Xwzxb.class, sql, String.valueOf(start), String.valueOf(pageSize));
		} catch (Exception e) {
		}
		return res;
	}

	/**
	 * 获取查询列表
	 * 
	 * @param clz
	 *            表结构
	 * @param sql
	 *            查询语句
	 * @param args
	 *            查询语句中 ? 对应的参数
	 * @param <T>
	 *            表结构实例
	 * @return
	 * @throws Exception
	 */
	private <T> List<T> getTs(Class<T> clz, String sql, String... args) throws Exception {
		List<T> list = new ArrayList<T>();

		// Arguments bind to the ? placeholders in order; an empty result gives an empty list,
		// never null.
		Cursor cursor = m_SqLiteDatabase.rawQuery(sql, args);
		while (cursor.moveToNext()) {
			T ob = getT(clz, cursor);
			list.add(ob);
		}
		cursor.close();
		return list;
	}

	/**
	 * 获取单个表结构对应的实例
	 * 
	 * @param clz
	 * @param cursor
	 * @param <T>
	 * @return
	 * @throws Exception
	 */
	private <T> T getT(Class<T> clz, Cursor cursor) throws Exception {
		// Needs a public no-argument constructor; getFields also returns the inherited public
		// TableBase.id, so each mapped table needs an id column.
		T ob = clz.newInstance();
		Field[] fs = clz.getFields();
		for (Field f : fs) {
			String fieldName = f.getName();
			f.setAccessible(true);
			String fieldTypeStr = f.getGenericType().toString();
			// Only String, Integer and int fields are filled, matched by the type's string form;
			// fields of other types keep their defaults.
			if (fieldTypeStr.equals("class java.lang.String")) {
				f.set(ob, cursor.getString(cursor.getColumnIndex(fieldName)));
			} else if (fieldTypeStr.equals("class java.lang.Integer")
					|| fieldTypeStr.equals("int")) {
				f.set(ob, cursor.getInt(cursor.getColumnIndex(fieldName)));
			}
		}
		return ob;
	}

	/**
	 * 获取按脉条列表
	 * 
	 * @return
	 */
	public List<String> getAnLiDatas() {
		List<String> l = new ArrayList<String>();
		try {
			String sql = "select * from Dxalb";
			List<Dxalb> list = getTs(Dxalb.class, sql);
			// Returns only the albt titles, one per Dxalb row; no rows or any error yields an
			// empty list.
			if (list != null && list.size() != 0) {
				for (Dxalb dxalb : list) {
					l.add(dxalb.albt);
				}
			} else {
				return l;
			}
		} catch (Exception e) {
			return l;
		}
		return l;
	}

	/**
	 * 获取按脉条详细内容
	 * 
	 * @param name
	 * @return
	 */
	public String getAnLicontent(String name) {
		String res = "";
		try {
			String sql = "select * from Dxalb where albt=?";
			List<Dxalb> list = getTs(Dxalb.class, sql, name);
			if (list != null && list.size() != 0) {
				// Only the first row with this title is used; an unknown title returns the empty
				// string.
				res = list.get(0).jtnr;
			} else {
				return res;
			}
		} catch (Exception e) {
			return res;
		}
		return res;
	}

	/**
	 * 获取所有的产品列表
	 * 
	 * @return
	 */
	public List<Cpmxb> GetChanPinDatas() {
		// Starts as null and stays null if the query throws; an empty table gives an empty list.
		List<Cpmxb> list = null;
		try {
			String sql = "select * from Cpmxb";
			list = getTs(Cpmxb.class, sql);
		} catch (Exception e) {
		}
		return list;
	}

	/**
	 * 根据按脉部位获取相应的病种
	 * 
	 * @param buwei
	 * @return
	 */
	public List<String> getBingByBuwei(String buwei) {
		// buwei is dereferenced before the try, so null input throws; 全身 skips the filter and
		// returns every Stbm bm, repeating a name listed under several parts.
		boolean isQuanshen = buwei.equals("全身");
		List<String> l = new ArrayList<String>();
		try {
			List<Stbm> list = null;
			if (!isQuanshen) {
				String sql = "select * from Stbm where bwmc=?";
				list = getTs(Stbm.class, sql, buwei);
			} else {
				String sql = "select * from Stbm";
				list = getTs(Stbm.class, sql);
			}
			if (list != null && list.size() != 0) {
				for (Stbm dxalb : list) {
					l.add(dxalb.bm);
				}
			} else {
				return l;
			}
		} catch (Exception e) {
			Log.e("===============", e.toString());
			return l;
		}
		return l;
	}

	/**
	 * TreeMap keeps days ascending, and entries within a day keep input order: days 3, 1, 3 for a,
	 * b, c give {1=[b], 3=[a, c]}.
	 */
	private Map<Integer, List<XueweiEntity>> sort(
			List<XueweiEntity> dbXueweiEntitys) {
		// 按照病种的天数插入到Map 中
		Map<Integer, List<XueweiEntity>> tm = new TreeMap<Integer, List<XueweiEntity>>();
		for (int j = 0; j < dbXueweiEntitys.size(); j++) {
			XueweiEntity s = dbXueweiEntitys.get(j);
			if (tm.containsKey(s.ajts)) {
				List<XueweiEntity> l11 = tm.get(s.ajts);
				l11.add(s);
			} else {
				List<XueweiEntity> tem = new ArrayList<XueweiEntity>();
				tem.add(s);
				tm.put(s.ajts, tem);
			}
		}
		return tm;
	}

	/**
	 * 根据病名获取对应的记录
	 * 
	 * @param bingName
	 * @return
	 */
	public BingDetail getDetailByBing(String bingName) {
		List<XueweiEntity> dbXueweiEntitys = new ArrayList<XueweiEntity>();
		BingDetail bingDetail = new BingDetail();
		try {
			List<Sbgsb> list = getTs(Sbgsb.class,
					"select * from Sbgsb where bm=?", bingName);
			// Only the first Sbgsb row with this name is used; with none, every field of the
			// returned BingDetail stays null, quxues included.
			if (list != null && list.size() != 0) {
				Sbgsb sbgsb = list.get(0);
				bingDetail.bm = sbgsb.bm;
				bingDetail.gs = sbgsb.gs;
				bingDetail.byzz = sbgsb.byzz;
				bingDetail.byfx = sbgsb.byfx;
				bingDetail.ajth = sbgsb.ajth;
				bingDetail.tsbz = sbgsb.tsbz;
				bingDetail.sybz = sbgsb.sybz;
				List<Ajmxb> l2 = getTs(
						Ajmxb.class,
						"select * from Ajmxb where ajdm=?", String.valueOf(sbgsb.ajdm));
				for (Ajmxb ajmxb : l2) {
					int tianshu = ajmxb.ajts;
					// Names are split on the Chinese enumeration comma, then stripped of spaces:
					// "A、 B" gives "A" and "B".
					String[] wueweis = ajmxb.xwdm.split("、");
					for (String xuewei : wueweis) {
						xuewei = xuewei.replace(" ", "").trim();
						XueweiEntity dbXueweiEntity = new XueweiEntity();
						dbXueweiEntity.ajts = tianshu;
						String sql = "select * from Xwmxb where xwmc=?";
						List<Xwmxb> list3 = getTs(Xwmxb.class, sql, xuewei);
						dbXueweiEntity.xwmc = xuewei;
						// If several Xwmxb rows share the name, the last one's fields win; with
						// none, only xwmc and ajts are set.
						for (Xwmxb xwmxb : list3) {
							dbXueweiEntity.tmlj = xwmxb.tmlj;
							dbXueweiEntity.ajsj = xwmxb.ajsj;
							dbXueweiEntity.bz = xwmxb.bz;
							dbXueweiEntity.qxms = xwmxb.qxms;
							dbXueweiEntity.zzbz = xwmxb.zzbz;
							dbXueweiEntity.lcyy = xwmxb.lcyy;
							dbXueweiEntity.jldm = xwmxb.jldm;
						}
						dbXueweiEntitys.add(dbXueweiEntity);
					}
				}
				// quxues is assigned only after every lookup succeeds, so an exception leaves it
				// null while the text fields above stay filled.
				Map<Integer, List<XueweiEntity>> map = sort(dbXueweiEntitys);
				bingDetail.quxues = map;
			}
		} catch (Exception e) {
			return bingDetail;
		}
		return bingDetail;
	}

	/**
	 * 根据经络代码获取经络相应的描述内容
	 * 
	 * @param jinguodaima
	 * @return
	 */
	public Jlb getJingluoByDaima(String jinguodaima) {
		Jlb entity = new Jlb();
		try {
			String sql = "select * from Jlb where jldm=?";
			// get(0) throws when no row matches; the catch then returns the blank Jlb created
			// above, so callers never receive null.
			entity = getTs(Jlb.class, sql, jinguodaima).get(0);
		} catch (Exception e) {
		}
		return entity;
	}

	/**
	 * 根据分类获取相应的病种 status1:孕育分类、特殊分类等
	 * 
	 * @param text
	 * @return
	 */
	public List<String> getFenleiByName(String text) {
		List<String> results = new ArrayList<String>();
		try {
			// Exact match on sybz; each matching row contributes its bm.
			List<Sbgsb> list = getTs(Sbgsb.class,
					"select * from Sbgsb where sybz=?", text);
			for (Sbgsb sbgsb : list) {
				results.add(sbgsb.bm);
			}
		} catch (Exception e) {
			return results;
		}
		return results;
	}

	/**
	 * 根据特殊病症获取对应的病名 status3:特殊病症
	 * 
	 * @param teshu
	 * @return
	 */
	public List<String> getFenleiByTeShu(String teshu) {
		List<String> results = new ArrayList<String>();
		try {
			// Same pattern as getFenleiByName, but matching tsbz.
			List<Sbgsb> list = getTs(Sbgsb.class,
					"select * from Sbgsb where tsbz=?", teshu);
			for (Sbgsb sbgsb : list) {
				results.add(sbgsb.bm);
			}
		} catch (Exception e) {
			return results;
		}
		return results;
	}

	/**
	 * 搜索
	 * 
	 * @param key
	 * @return
	 */
	public List<String> search(String key) {
		List<String> results = new ArrayList<String>();
		try {
			// Substring match: key "ab" becomes "%ab%"; % or _ inside key act as LIKE wildcards,
			// and a null key becomes the text "null".
			List<Sbgsb> list = getTs(Sbgsb.class,
					"select * from Sbgsb where bm like ?", "%" + key + "%");
			for (Sbgsb sbgsb : list) {
				results.add(sbgsb.bm);
			}
		} catch (Exception e) {
			return results;
		}
		return results;
	}

	/**
	 * 获取数据库中的所有病种名称
	 * 
	 * @return
	 */
	public List<String> getKeys() {
		List<String> results = new ArrayList<String>();
		try {
			// Every Sbgsb bm, with no filter.
			List<Sbgsb> list = getTs(Sbgsb.class,
					"select * from Sbgsb");
			for (Sbgsb sbgsb : list) {
				results.add(sbgsb.bm);
			}
		} catch (Exception e) {
			return results;
		}
		return results;
	}

}
