/*
 * Runs queries over the database opened through DBManager, reached through one shared instance
 * whose SQLiteDatabase every method reuses. Each method runs a query, copies columns from the
 * cursor into strings or entity objects, and closes the cursor before returning. getDetailByBing
 * chains three tables: a sbgsb row gives an ajdm code, the ajmxb rows for that code give lists of
 * xwdm names, and each name is looked up in xwmxb to build point entities grouped by ajts.
 */
package com.veltedor.sxm.aj.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.veltedor.sxm.aj.base.BaseApplication;
import com.veltedor.sxm.aj.entity.BingDetail;
import com.veltedor.sxm.aj.entity.ChanPinData;
import com.veltedor.sxm.aj.entity.JingluoEntity;
import com.veltedor.sxm.aj.entity.XueweiEntity;
import com.veltedor.sxm.aj.entity.ZixunData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class DBUtils {

	private static DBUtils m_DbUtils = null;
	private SQLiteDatabase m_SqLiteDatabase = null;
	private Context m_Context = null;

	/**
	 * The first call builds the instance and opens the database once; every later call returns
	 * that same object. DBManager.copy should therefore have run before this first call, or the
	 * tables will be missing.
	 */
	public static DBUtils getInstant() {
		if (m_DbUtils == null) {
			m_DbUtils = new DBUtils();
		}
		return m_DbUtils;
	}

	private DBUtils() {
		m_Context = BaseApplication.ctx;
		m_SqLiteDatabase = new DBManager(m_Context).getDB();
	}

	/**
	 * Counts rows by fetching every row of xwzxb and taking the cursor's size.
	 */
	public int GetZiXunNums() {
		int nums = 0;
		String strSQL = "select * from xwzxb";
		Cursor cursor = m_SqLiteDatabase.rawQuery(strSQL, null);
		nums = cursor.getCount();
		cursor.close();
		return nums;
	}

	/**
	 * 根据分页读取资讯页面数据
	 * 
	 * @param startPage
	 * @param pageSize
	 * @return
	 */
	public List<ZixunData> getZixunDatas(int startPage, int pageSize) {
		List<ZixunData> zixunDatas = new ArrayList<ZixunData>();
		// SQLite reads LIMIT a,b as offset a and count b, so startPage is a row offset: (20, 10)
		// returns the 21st through 30th rows.
		String strSQL = "select * from xwzxb limit " + startPage + ","
				+ pageSize;
		Cursor cursor = m_SqLiteDatabase.rawQuery(strSQL, null);
		while (cursor.moveToNext()) {
			ZixunData zixunData = new ZixunData();
			zixunData.setUrl(cursor.getString(cursor.getColumnIndex("zxlj")));
			zixunData.setImg(cursor.getString(cursor.getColumnIndex("zximg")));
			zixunData
					.setTitle(cursor.getString(cursor.getColumnIndex("zxbt")));
			zixunData.setContent(cursor.getString(cursor
					.getColumnIndex("zxjianjie")));
			zixunDatas.add(zixunData);
		}
		cursor.close();
		return zixunDatas;
	}

	public List<String> getAnLiDatas() {
		List<String> Anlinames = new ArrayList<String>();

		String strSQL = "select albt from dxalb";
		Cursor cursor = m_SqLiteDatabase.rawQuery(strSQL, null);
		while (cursor.moveToNext()) {
			String albt = cursor.getString(cursor.getColumnIndex("albt"));
			Anlinames.add(albt);
		}
		cursor.close();
		return Anlinames;
	}

	/**
	 * Returns the jtnr of the last row whose albt matches, or null when none does. A null name is
	 * passed as the text "null" by String.valueOf.
	 */
	public String getAnLicontent(String name) {
		String content = null;

		String strSQL = "select jtnr from dxalb where albt=?";
		Cursor cursor = m_SqLiteDatabase.rawQuery(strSQL, new String[] { String.valueOf(name) });
		while (cursor.moveToNext()) {
			content = cursor.getString(cursor.getColumnIndex("jtnr"));
		}
		cursor.close();
		return content;
	}

	public List<ChanPinData> GetChanPinDatas() {
		List<ChanPinData> chanPinDatas = new ArrayList<ChanPinData>();
		String strSQL = "select * from cpmxb";
		Cursor cursor = m_SqLiteDatabase.rawQuery(strSQL, null);

		while (cursor.moveToNext()) {
			ChanPinData chanPinData = new ChanPinData();

			chanPinData.setName(cursor.getString(cursor.getColumnIndex("cpmc")));
			chanPinData.setJieshao(cursor.getString(cursor
					.getColumnIndex("cpjs")));
			chanPinData.setImgpath(cursor.getString(cursor
					.getColumnIndex("tplj")));
			chanPinDatas.add(chanPinData);
		}
		cursor.close();
		return chanPinDatas;
	}

	public List<String> getBingByBuwei(String buwei) {
		List<String> bings = new ArrayList<String>();
		Cursor cursor = null;
		// buwei must be non-null. The literal 全身 selects every row of stbm instead of filtering by
		// bwmc.
		boolean isQuanshen = buwei.equals("全身");
		if(!isQuanshen){
			cursor = m_SqLiteDatabase.rawQuery("select * from stbm where bwmc=?", new String[] { buwei });
		}else{
			cursor = m_SqLiteDatabase.rawQuery("select * from stbm", null);
		}
		while (cursor.moveToNext()) {
			bings.add(cursor.getString(cursor.getColumnIndex("bm")));
		}
		cursor.close();
		return bings;
	}

	/**
	 * Groups entities by ajts in a TreeMap, so the keys come out in ascending order and each list
	 * keeps its input order: a, b, c with ajts 3, 1, 3 give {1=[b], 3=[a, c]}.
	 */
	private Map<Integer, List<XueweiEntity>> sort(List<XueweiEntity> list) {

		Map<Integer, List<XueweiEntity>> map = new TreeMap<Integer, List<XueweiEntity>>();
		for (int i = 0; i < list.size(); i++) {
			XueweiEntity s = (XueweiEntity) list.get(i);
			if (map.containsKey(s.ajts)) {
				ArrayList tmp = (ArrayList) map.get(s.ajts);
				tmp.add(s);
			} else {

				ArrayList tmp = new ArrayList();
				tmp.add(s);
				map.put(s.ajts, tmp);
			}

		}
		return map;
	}

	public BingDetail getDetailByBing(String bingName) {
		BingDetail bingDetail = new BingDetail();

		List<XueweiEntity> list = new ArrayList<XueweiEntity>();

		String strSQL = "SELECT * from sbgsb where bm=?";
		String ajdm = "";
		Cursor cursor = m_SqLiteDatabase.rawQuery(strSQL, new String[] { String.valueOf(bingName) });
		// If several sbgsb rows share the name, the fields and ajdm come from the last one. If
		// none match, the fields stay unset and ajdm stays empty, so the next query searches for
		// an empty code.
		while (cursor.moveToNext()) {
			bingDetail.bm = cursor.getString(cursor.getColumnIndex("bm"));
			bingDetail.gs = cursor.getString(cursor.getColumnIndex("gs"));
			bingDetail.byzz = cursor.getString(cursor.getColumnIndex("byzz"));
			bingDetail.byfx = cursor.getString(cursor.getColumnIndex("byfx"));
			bingDetail.ajth = cursor.getString(cursor.getColumnIndex("ajth"));
			bingDetail.tsbz = cursor.getString(cursor.getColumnIndex("tsbz"));
			bingDetail.sybz = cursor.getString(cursor.getColumnIndex("sybz"));
			ajdm = cursor.getString(cursor.getColumnIndex("ajdm"));
		}
		cursor.close();
		// 组合穴
		strSQL = "select * from ajmxb where ajdm=?";
		cursor = m_SqLiteDatabase.rawQuery(strSQL, new String[] { String.valueOf(ajdm) });
		while (cursor.moveToNext()) {
			int tianshu = cursor.getInt(cursor.getColumnIndex("ajts"));
			String xuewei = cursor.getString(cursor.getColumnIndex("xwdm"));
			// xwdm holds point names joined by 、. A row with ajts 2 and xwdm A、B yields two
			// entities, both with ajts 2.
			String[] items = xuewei.split("、");
			for (String item : items) {
				XueweiEntity dbEntity = new XueweiEntity();
				dbEntity.ajts = tianshu;
				strSQL = "select * from xwmxb where xwmc=?";
				Cursor tmpCursor = m_SqLiteDatabase.rawQuery(strSQL, new String[] { item });
				dbEntity.xwmc = item;
				// The entity is added even when xwmxb has no row with that name; it then carries
				// only xwmc and ajts.
				while (tmpCursor.moveToNext()) {
					dbEntity.tmlj = tmpCursor.getString(tmpCursor
							.getColumnIndex("tmlj"));
					dbEntity.ajsj = tmpCursor.getString(tmpCursor
							.getColumnIndex("ajsj"));
					dbEntity.bz = tmpCursor.getString(tmpCursor
							.getColumnIndex("bz"));
					dbEntity.qxms = tmpCursor.getString(tmpCursor
							.getColumnIndex("qxms"));
					dbEntity.zzbz = tmpCursor.getString(tmpCursor
							.getColumnIndex("zzbz"));
					dbEntity.lcyy = tmpCursor.getString(tmpCursor
							.getColumnIndex("lcyy"));
					dbEntity.jldm = tmpCursor.getString(tmpCursor
							.getColumnIndex("jldm"));
				}
				list.add(dbEntity);
				tmpCursor.close();
			}
		}
		Map<Integer, List<XueweiEntity>> map = sort(list);
		bingDetail.quxues = map;
		cursor.close();
		return bingDetail;
	}

	public JingluoEntity getJingluoByDaima(String jinguodaima) {

		String strSQL = "select * from jlb where jldm=?";
		Cursor cursor = m_SqLiteDatabase.rawQuery(strSQL, new String[] { String.valueOf(jinguodaima) });
		// Stays null when no jlb row matches; otherwise the last match wins.
		JingluoEntity dbEntity = null;
		while (cursor.moveToNext()) {
			dbEntity = new JingluoEntity();
			dbEntity.jldm = cursor.getString(cursor.getColumnIndex("jldm"));
			dbEntity.jlmc = cursor.getString(cursor.getColumnIndex("jlmc"));
			dbEntity.ms = cursor.getString(cursor.getColumnIndex("ms"));
			dbEntity.tplj = cursor.getString(cursor.getColumnIndex("tplj"));
		}
		cursor.close();
		return dbEntity;
	}

	public List<String> getFenleiByName(String text) {
		List<String> bings = new ArrayList<String>();

		// DISTINCT drops repeated bm values among the rows that share the given sybz.
		String strSQL = "select DISTINCT bm from sbgsb where sybz=?";
		Cursor cursor = m_SqLiteDatabase.rawQuery(strSQL, new String[] { String.valueOf(text) });
		while (cursor.moveToNext()) {
			bings.add(cursor.getString(cursor.getColumnIndex("bm")));
		}
		cursor.close();
		return bings;
	}

	public List<String> getFenleiByTeShu(String teshu) {
		List<String> bings = new ArrayList<String>();

		// Same as getFenleiByName, but filtered on tsbz.
		String strSQL = "select DISTINCT bm from sbgsb where tsbz=?";
		Cursor cursor = m_SqLiteDatabase.rawQuery(strSQL, new String[] { String.valueOf(teshu) });
		while (cursor.moveToNext()) {
			bings.add(cursor.getString(cursor.getColumnIndex("bm")));
		}
		cursor.close();
		return bings;
	}

	public List<String> search(String key) {
		List<String> bings = new ArrayList<String>();
		String sql = "select bm from sbgsb where bm like ?";
		// The key is wrapped in % for a substring match. Any % or _ inside key also acts as a
		// wildcard, and SQLite LIKE ignores ASCII case by default.
		Cursor cursor = m_SqLiteDatabase.rawQuery(sql, new String[] { "%" + key + "%" });
		while (cursor.moveToNext()) {
			bings.add(cursor.getString(cursor.getColumnIndex("bm")));
		}
		cursor.close();
		return bings;
	}
	public List<String> getKeys() {
		List<String> bings = new ArrayList<String>();
		// Unlike the DISTINCT queries, this keeps repeated bm values.
		String sql = "select bm from sbgsb";
		Cursor cursor = m_SqLiteDatabase.rawQuery(sql, null);
		while (cursor.moveToNext()) {
			bings.add(cursor.getString(cursor.getColumnIndex("bm")));
		}
		cursor.close();
		return bings;
	}
}
