/*
 * Keeps one app-wide SQLite database, db_common, whose single mapped table tb_cache stores HTTP
 * response bodies keyed by a portal string. getInstance creates the one DBUtils. Its constructor
 * hands DatabaseHelper a map from table name to CREATE SQL and opens the database at once, so the
 * other methods assume db is set. HttpAsyncTask reads cached bodies through queryHttpCacheByPortal
 * and writes them through saveOrupdateHttpCache. The query methods return cursors already on their
 * first row, which the caller must close.
 */
package com.solreza.core.net;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.widget.Toast;

import com.solreza.core.log.ILogger;

import java.util.HashMap;
import java.util.Map;

public class DBUtils {
    public Context context = null;
    public ILogger logger = ILogger.getLogger();

    public SQLiteDatabase db;
    public DatabaseHelper DBHelper;
    /**
     * Raising this makes onUpgrade drop and recreate every mapped table, which empties the cache.
     */
    public int DB_VERSION = 3;
    public static final String DB_NAME = "db_common";

    /**
     * Created by getInstance and never cleared here; it keeps the Context from the first call.
     */
    public static DBUtils dbUtils;

    /**
     * http请求缓存
     */
    public static final String httpCacheTableName = "tb_cache";
    /**
     * IF NOT EXISTS lets onCreate run again without failing. portal is not declared unique, so one
     * row per portal depends on saveOrupdateHttpCache checking before it inserts.
     */
    public static final String httpCacheSQL = "CREATE TABLE IF NOT EXISTS tb_cache " +
            "(_id integer primary key autoincrement, portal text, data text, timeStamp long);";

    public DBUtils(Context context) {
        this.context = context;

        // Keys are the table names that onUpgrade drops; values are the statements that onCreate
        // runs.
        Map sqls = new HashMap<String, String>();
        sqls.put(httpCacheTableName, httpCacheSQL);

        DBHelper = new DatabaseHelper(context, DB_NAME, null, DB_VERSION, sqls);
        // If opening fails, the error is logged and shown as a toast, and db stays null.
        this.open();
    }

    /**
     * synchronized so that concurrent first calls build only one instance; the context argument of
     * later calls is ignored.
     */
    public synchronized static DBUtils getInstance(Context context) {
        if (dbUtils == null) {
            dbUtils = new DBUtils(context);
        }

        return dbUtils;
    }

    public class DatabaseHelper extends SQLiteOpenHelper {

        public Map<String, String> sqls;

        public DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory,
                              int version, Map<String, String> sqls) {
            super(context, name, null, version);
            this.sqls = sqls;
        }

        /**
         * SQLiteOpenHelper calls this only when the database file is new; it runs every mapped
         * CREATE statement.
         */
        @Override
        public void onCreate(SQLiteDatabase db) {
            logger.d("------database---------onCreate----------");

            if (sqls != null && sqls.size() > 0) {
                for (String sql : sqls.values()) {
                    db.execSQL(sql);
                    logger.d("onCreate sql-----" + sql);
                }
            }
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            logger.d("------database---------onUpgrade----------");
            logger.d("------database-----oldVersion------" + oldVersion);
            logger.d("------database-----newVersion------" + newVersion);
            // Only an increase rebuilds the tables. For example, stored version 2 with DB_VERSION
            // 3 drops tb_cache and recreates it empty.
            if (newVersion > oldVersion) {
                if (sqls != null && sqls.size() > 0) {
                    for (String key : sqls.keySet()) {
                        db.execSQL("DROP TABLE IF EXISTS  " + key);
                    }
                }

                /** 自动创建最新数据库中的表 */
                onCreate(db);
            }
        }
    }

    /**
     * 打开数据库
     */
    public DBUtils open() {
        try {
            // getWritableDatabase runs onCreate or onUpgrade first when needed, so the tables
            // exist once it returns.
            db = DBHelper.getWritableDatabase();
        } catch (Exception e) {
            logger.d("数据库错误！DBUtils open fail:" + e);
            Toast.makeText(context, "数据库错误！", Toast.LENGTH_LONG).show();
        }
        return this;
    }

    /**
     * 关闭数据库
     */
    public void close() {
        // The db field still points at the closed database, so call open() before using the other
        // methods again.
        DBHelper.close();
    }

    /**
     * 执行SQL语句, 始终返回null
     */
    public Cursor execSQL(String sql) {
        db.execSQL(sql);

        return null;
    }

    /**
     * 执行查询语句, 返回Cursor
     */
    public Cursor excuteSQL(String sql) {
        Cursor cur = db.rawQuery(sql, null);
        if (cur != null) {
            // Positioned on the first row so callers can read columns at once; an empty result has
            // getCount() 0.
            cur.moveToFirst();
        }

        return cur;
    }

    /**
     * 保存数据
     */
    public long save(String TABLE_NAME, ContentValues iniValues) {

        return db.insert(TABLE_NAME, null, iniValues);
    }

    /**
     * 修改
     */
    public boolean update(String TABLE_NAME, String where, ContentValues updateValues) {
        // where is raw SQL without bind arguments, so values must already be escaped. true means
        // at least one row changed.
        return db.update(TABLE_NAME, updateValues, where, null) > 0;
    }

    /**
     * 查询(按条件查询)
     */
    public Cursor query(String TABLE_NAME, String[] columns, String where) {
        // distinct=true removes duplicate rows from the result.
        Cursor cursor = db.query(true, TABLE_NAME, columns, where, null,
                null, null, null, null);
        if (cursor != null) {
            cursor.moveToFirst();
        }
        return cursor;
    }

    /**
     * 查询缓存
     */
    public HashMap<String, Object> queryHttpCacheByPortal(String portal) {
        Cursor cur = null;
        try {
            // sqlEscapeString quotes the key and doubles inner quotes, e.g. it's becomes 'it''s';
            // a null portal becomes the text null.
            cur = query(httpCacheTableName, new String[]{"_id", "portal", "data", "timeStamp"},
                    "portal=" + DatabaseUtils.sqlEscapeString(String.valueOf(portal)));

            // Only the first match is read. Indexes 2 and 3 follow the projection order (data,
            // timeStamp), and timeStamp is boxed as the Long that HttpAsyncTask casts back.
            if (cur.getCount() > 0) {
                HashMap<String, Object> data = new HashMap<String, Object>();
                data.put("data", cur.getString(2));
                data.put("timeStamp", cur.getLong(3));
                return data;
            }
        } catch (Exception e) {
            logger.e(e.toString());
        } finally {
            if (cur != null) {
                cur.close();
            }
        }

        // null means either no row or a failed query, which is only logged.
        return null;
    }

    /**
     * 保存或更新
     */
    public boolean saveOrupdateHttpCache(String portal, ContentValues updateValues) {
        Cursor cur = null;
        try {
            String where = "portal=" + DatabaseUtils.sqlEscapeString(String.valueOf(portal));
            cur = query(httpCacheTableName, new String[]{"_id", "portal", "data", "timeStamp"}, where);

            // An existing row is updated through the same where clause, otherwise a row is
            // inserted. updateValues must include portal so the new row is found next time.
            if (cur != null && cur.getCount() > 0) {
                return update(httpCacheTableName, where, updateValues);
            } else {
                return save(httpCacheTableName, updateValues) != -1 ? true : false;
            }
        } catch (Exception e) {
            logger.e(e.toString());
        } finally {
            if (cur != null) {
                cur.close();
            }
        }

        return false;
    }

    /**
     * 查询全部
     */
    public Cursor queryAll(String TABLE_NAME, String[] columns) {
        Cursor cursor = db.query(true, TABLE_NAME, columns, null, null, null,
                null, null, null);
        if (cursor != null) {
            cursor.moveToFirst();
        }
        return cursor;
    }

    /**
     * 删除指定记录
     */
    public boolean delete(String TABLE_NAME, String where) {
        return db.delete(TABLE_NAME, where, null) > 0;
    }

    /**
     * 全部删除
     */
    public int deleteAll(String TABLE_NAME) {
        return db.delete(TABLE_NAME, null, null);
    }

    /**
     * 进行select查询，带有order by查询
     *
     * @param TABLE_NAME 表名
     * @param columns    列名
     * @param orderBy    排序关键词，如id DESC
     * @param where      查询条件
     */
    public Cursor queryAllByOrderByAndWhere(String TABLE_NAME,
                                            String[] columns, String orderBy, String where) {
        Cursor cursor = db.query(true, TABLE_NAME, columns, where, null, null,
                null, orderBy, null);
        if (cursor != null) {
            cursor.moveToFirst();
        }
        return cursor;
    }

    /**
     * 进行一般查询,带有order by 参数
     *
     * @param TABLE_NAME 表名
     * @param columns    列名
     * @param where      查询条件
     * @param sql        排序关键词
     */
    public Cursor queryWithOrder(String TABLE_NAME, String[] columns,
                                 String where, String sql) {
        // Makes the same call as queryAllByOrderByAndWhere; sql is used only as the ORDER BY
        // clause.
        Cursor cursor = db.query(true, TABLE_NAME, columns, where, null, null,
                null, sql, null);
        if (cursor != null) {
            cursor.moveToFirst();
        }
        return cursor;
    }
}
