/*
 * Wraps one shared SQLite database, db_common, for generic queries and an HTTP response cache kept
 * in tb_cache. getInstance creates the single instance; its constructor builds a DatabaseHelper
 * from a table-name-to-CREATE-statement map and opens a writable handle at once. Every query
 * helper hands back a cursor already moved to its first row, which the caller must close. The two
 * cache methods look up rows by portal: one reads data and timeStamp, and the other updates an
 * existing row or inserts a new one. Raising DB_VERSION makes the helper drop each mapped table
 * and rebuild it.
 */
package com.framework.core.net;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.widget.Toast;

import com.framework.core.log.MyLogger;

import java.util.HashMap;
import java.util.Map;

public class DBUtils{

	public static final String DB_NAME = "db_common";
	/**
	 * Set lazily by getInstance and kept for the life of the process.
	 */
	public static DBUtils dbUtils;
	public DatabaseHelper DBHelper;
	/**
	 * Stays null if open() catches an exception, so every method that reads or writes depends on
	 * open() having succeeded.
	 */
	public SQLiteDatabase db;
	public Context context;
	public MyLogger logger = MyLogger.getLogger();
	
	public static final String httpCacheTableName="tb_cache";
	/**
	 * Nothing in the schema keeps portal unique; saveOrupdateHttpCache keeps one row per portal by
	 * checking for a row before it inserts.
	 */
	public static final String httpCacheSQL="CREATE TABLE IF NOT EXISTS tb_cache (_id integer primary key autoincrement, portal text, data text, timeStamp long);";
	
	/**
	 * Raising this number triggers onUpgrade, which drops and recreates each table, so all cached
	 * rows are lost.
	 */
	public int DB_VERSION = 3;

	/**
	 * Synchronized so that concurrent first calls cannot create two instances; the context from
	 * the first call is kept, and contexts passed later are ignored.
	 */
	public static synchronized DBUtils getInstance(Context context) {
		if (dbUtils == null) {
			dbUtils = new DBUtils(context);
		}
		return dbUtils;
	}
	
	public DBUtils(Context context) {
		this.context = context;
		Map<String, String> sqls = new HashMap<String, String>();
		// The key is the table name that onUpgrade drops, and the value is the statement that
		// onCreate runs.
		sqls.put(httpCacheTableName, httpCacheSQL);
		DBHelper = new DatabaseHelper(context, DB_NAME, null, DB_VERSION,sqls);
		// Opened eagerly, so the query methods can use db right after construction.
		open();
	}
	/**
	 * 关闭数据库
	 */
	public void close() {
		
		// Closes the helper's database, and db still points at it afterwards, so call open() again
		// before any further use.
		DBHelper.close();
	}

	/**
	 *根据条件删除指定表的数据
	 * 
	 * @param tableName
	 * @param whereStr
	 *            ：条件语句
	 * @return 是否删除成功
	 */
	public boolean delete(String tableName, String whereStr) {
		
		// whereStr is passed as-is with no bind arguments, and a null whereStr removes every row;
		// returns true only when at least one row was deleted.
		return db.delete(tableName, whereStr, null) > 0;
	}

	/**
	 *删除指定表的所有数据
	 * 
	 * @param tableName
	 * @return 
	 */
	public int deleteAll(String tableName) {
		// A null where clause deletes every row and returns how many were removed.
		return db.delete(tableName, null, null);
	}

	/**
	 * 自定义sql语句
	 * 
	 * @param sql
	 */
	public Cursor excuteSQL(String sql) {
		
		// Meant for statements that return rows; the cursor sits on its first row, or reports a
		// count of 0 when empty, and the caller must close it.
		Cursor c = db.rawQuery(sql, null);
		if (c != null) {
			c.moveToFirst();
		}
		return c;
	}
	
	public Cursor execSQL(String sql) {
		
		// For statements that return no rows; this method always returns null.
		db.execSQL(sql);
		return null;
	}

	/**
	 * 打开数据库
	 * 
	 * @return 
	 */
	public DBUtils open() {

		try {
			// The first call may create the file or upgrade it, which runs onCreate or onUpgrade.
			db = DBHelper.getWritableDatabase();
		} catch (Exception e) {
			logger.d("数据库错误！DBUtils open fail:" + e);
			// On failure the error goes to the log and to a Toast, and db keeps its previous
			// value.
			Toast.makeText(context, "数据库错误！", Toast.LENGTH_LONG).show();
		}
		return this;
	}

	/**
	 * 自定义select语句
	 * 
	 * @param tableName
	 * @param columns
	 * @param selection
	 * @return 
	 */
	public Cursor query(String tableName, String[] columns, String selection) {
		
		// distinct=true collapses duplicate result rows, and selection is spliced in raw with no
		// bind arguments.
		Cursor c = db.query(true, tableName, columns, selection, null, null,
				null, null, null);
		if (c != null) {
			c.moveToFirst();
		}
		return c;
	}

	/**
	 * 查询某一个表的所有数据
	 * 
	 * @param tableName
	 * @param columns
	 * @return 
	 */
	public Cursor queryAll(String tableName, String[] columns) {
		Cursor c = db.query(true, tableName, columns, null, null, null, null,
				null, null);
		if (c != null) {
			c.moveToFirst();
		}
		return c;
	}

	/**
	 * 查询某一个表的满足根据指定的字段排序和WHERE查询所有数据
	 * 
	 * @param tableName
	 * @param columns
	 * @param orderBy
	 *            排序字段
	 * @param whereStr
	 *            where语句
	 * @return 
	 */
	public Cursor queryAllByOrderByAndWhere(String tableName, String[] columns,
			String orderBy, String whereStr) {
		Cursor c = db.query(true, tableName, columns, whereStr, null, null,
				null, orderBy, null);
		if (c != null) {
			c.moveToFirst();
		}
		return c;
	}

	/**
	 * 取出Http请求缓存
	 * 
	 * @param portal
	 * @return 
	 */
	public HashMap<String, Object> queryHttpCacheByPortal(String portal) {
		Cursor c = null;
		try {
			// sqlEscapeString quotes the value and doubles any embedded quote, so it's becomes
			// 'it''s'; String.valueOf turns a null portal into the text "null".
			c = query(httpCacheTableName, new String[] { "_id", "portal",
					"data", "timeStamp" }, "portal=" + DatabaseUtils.sqlEscapeString(String.valueOf(portal)));
			// Reads only the first matching row, and indexes 2 and 3 follow the order of the
			// columns array (data, timeStamp).
			if (c.getCount() > 0) {
				HashMap<String, Object> hashMap = new HashMap<String, Object>();
				hashMap.put("data", c.getString(2));// data
				hashMap.put("timeStamp", c.getLong(3));// timeStamp
				return hashMap;
			}
		} catch (Exception e) {
			logger.e(e.toString());
		} finally {
			if (c != null) {
				c.close();
			}
		}
		// Returned both when no row matches and after an exception.
		return null;
	}

	/**
	 * 根据自定义排序查询，查询结果集会根据指定字段进行排序
	 * 
	 * @param tableName
	 * @param columns
	 * @param whereStr
	 * @param orderbyStr
	 * @return 
	 */
	public Cursor queryWithOrder(String tableName, String[] columns,
			String whereStr, String orderbyStr) {
		// Runs the same query as queryAllByOrderByAndWhere, with the where and order arguments in
		// the other order.
		Cursor c = db.query(true, tableName, columns, whereStr, null, null,
				null, orderbyStr, null);
		if (c != null) {
			c.moveToFirst();
		}
		return c;
	}

	/**
	 * 将数据保存入数据库
	 * 
	 * @param tableName
	 * @param cv
	 *            存入的数据
	 * @return 存入数据的所在行号
	 */
	public long save(String tableName, ContentValues cv) {
		// Returns the new rowid, or -1 if the insert fails.
		return db.insert(tableName, null, cv);
	}

	/**
	 * 更新或者保存Http缓存
	 * 
	 * @param portal
	 * @param cv
	 * @return true显示 保存/更新 过程正常
	 */
	public boolean saveOrupdateHttpCache(String portal, ContentValues cv) {
		Cursor c = null;
		boolean flag = false;
		long id;
		try {
			// The same clause serves the lookup and the update, so an update rewrites every row
			// with this portal.
			String where = "portal=" + DatabaseUtils.sqlEscapeString(String.valueOf(portal));
			c = query(httpCacheTableName, new String[] { "_id", "portal",
					"data", "timeStamp" }, where);
			if (c != null && c.getCount() > 0) {
				flag = update(httpCacheTableName, where, cv);
			} else {
				// The inserted row holds only what cv contains, so cv must include portal or later
				// lookups won't find the row.
				id = save(httpCacheTableName, cv);
				if (id != -1) {
					flag = true;
				}
			}
			// true when the update touched rows or the insert returned an id other than -1.
			return flag;
		} catch (Exception e) {
			logger.e(e.toString());
		} finally {
			if (c != null) {
				c.close();
			}
		}
		// Reached only after an exception.
		return false;
	}

	/**
	 * 更新 某一个表的数据
	 * 
	 * @param tableName
	 * @param whereStr
	 * @param cv
	 * @return 是否更新成功
	 */
	public boolean update(String tableName, String whereStr, ContentValues cv) {
		// Compares the affected-row count, so updating zero rows gives false.
		return db.update(tableName, cv, whereStr, null) > 0;
	}
	
	public class DatabaseHelper extends SQLiteOpenHelper {

		public Map<String, String> sqls;
		/**
		 * 构造函数
		 * 
		 * @param context
		 * @param name
		 * @param factory
		 * @param version
		 */
		public DatabaseHelper(Context context, String name,
				SQLiteDatabase.CursorFactory factory, int version, Map<String, String> sqls) {
			// The factory argument isn't forwarded, so the default cursor factory is used.
			super(context, name, null, version);
			this.sqls = sqls;
		}

		/**
		 * 创建新数据库
		 */
		@Override
		public void onCreate(SQLiteDatabase db) {
			logger.d("------database---------onCreate----------");
			if(sqls != null&&sqls.size()>0)
			{
				// HashMap iteration order is unspecified, so tables are created in no fixed order;
				// this only works while the tables don't depend on one another.
				for(String sql:sqls.values())
				{
					db.execSQL(sql);
					logger.d("onCreate sql-----"+sql);
				}
			}

		}

		/**
		 * 更新数据库：删除旧表后重建
		 */
		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			
			logger.d("------database---------onUpgrade----------");
			logger.d("------database-----oldVersion------"+oldVersion);
			logger.d("------database-----newVersion------"+newVersion);
			
			if (newVersion > oldVersion) {
				if(sqls != null&&sqls.size()>0)
				{
					for(String temp:sqls.keySet())
					{
						// The table name comes from the map key and is appended unescaped.
						String dropSQL="DROP TABLE IF EXISTS  "+temp;
						db.execSQL(dropSQL);
					}
				}
				
				onCreate(db);
			}
		}
	}
}
