/*
 * Installs a prebuilt SQLite database, shipped as the raw resource aj, into a fixed path under the
 * data directory and opens it from there. copy() must run before getDB(), because getDB opens or
 * creates the file at that path and would otherwise give an empty database without tables. A
 * private preferences flag records whether a copy has completed.
 */
package com.veltedor.sxm.aj.db;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.util.Log;

import com.veltedor.sxm.aj.activity.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class DBManager {
	public static final String DB_NAME = "aj.db"; // 保存的数据库文件名
	public static final String PACKAGE_NAME = "com.veltedor.sxm.aj.activity";
    /**
     * Data directory "/data" plus the package, e.g. "/data" + "/data" + "/com.veltedor.sxm.aj.activity"
     * gives "/data/data/com.veltedor.sxm.aj.activity".
     */
    public static final String DB_PATH =  "/data" + Environment.getDataDirectory().getAbsolutePath() + "/" + PACKAGE_NAME; // 在手机里存放数据库的位置

	private Context context;
	private static final int DB_VERSON = 8;

	public DBManager(Context context) {
		this.context = context;
	} 
	
	private SharedPreferences getPreferences(){
		SharedPreferences preferences = context.getSharedPreferences("dbversion", context.MODE_PRIVATE);
		return preferences;
	}
	
	/**
	 * 设置更新完成
	 */
	private void setRunning(){
		getPreferences().edit().putInt("config", 1).commit();
	}
	
	/**
	 * 判断是否第一次更新
	 */
	private boolean isFirstRunning(){
		// The flag reads 0 until setRunning stores 1 after a finished copy.
		int config = getPreferences().getInt("config", 0);
		if(config==0){
			return true;
		}else{
			return false;
		}
	}

	public SQLiteDatabase getDB() {
		SQLiteDatabase database = SQLiteDatabase.openOrCreateDatabase(DB_PATH
				+ "/" + DB_NAME, null);
		return database;
	}

	public static String getDir(){
		return DB_PATH;
	}
	
	public static String getName(){
		return DB_NAME;
	}
	
	public void copy() {
		try {
			File file = new File(DB_PATH + "/" + DB_NAME);
			// While the flag is 0 the existing file is removed so the bundled copy replaces it. If
			// an IOException interrupts the copy, the flag stays 0 and the next call deletes the
			// file and retries.
			if(isFirstRunning()){
				file.delete();
				Log.e("DBManager", "db start update");
			}
			if (!file.exists()) {
				InputStream is;
				FileOutputStream fos;

				file.createNewFile();
				is = this.context.getResources().openRawResource(R.raw.aj); // 欲导入的数据库
				fos = new FileOutputStream(file.getAbsolutePath());

				final int BUFFER_SIZE = 400000;
				byte[] buffer = new byte[BUFFER_SIZE];
				int count = 0;
				// read returns -1 at end of stream, which ends the loop.
				while ((count = is.read(buffer)) > 0) {
					fos.write(buffer, 0, count);
				}
				fos.close();
				is.close();
				Log.e("DBManager", "db update over");
				// This runs only after both streams close without error, so a failed copy is never
				// marked done.
				setRunning();
			}

		} catch (FileNotFoundException e) {
			Log.e("Database", "File not found");
			e.printStackTrace();
		} catch (IOException e) {
			Log.e("Database", e.toString());
			e.printStackTrace();
		}

	}
}
