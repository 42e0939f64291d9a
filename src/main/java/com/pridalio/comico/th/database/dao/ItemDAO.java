/*
 * Reads and writes local SQLite tables through the shared DBOpenHelper instance.
 * Tbl_article_history holds article number and content type pairs, Tbl_bcookei holds one value
 * under the key bcookei, and Tbl_purchase holds payment records. Queries go through
 * DatabaseManager with hand-built SQL, while inserts and deletes call SQLiteDatabase directly,
 * bracketed by the helper's beginTransaction, setTransactionSuccessful and endTransaction. Each
 * method catches exceptions from its main body and returns a fallback such as 0, -1, false or
 * null.
 */
package com.pridalio.comico.th.database.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.pridalio.comico.th.database.manager.DBOpenHelper;
import com.pridalio.comico.th.database.manager.DatabaseManager;

import java.util.HashMap;

/**
 * Item 테이블 관련
 */
public class ItemDAO {

    /**
     * Item 정보 리스트 반환
     * @param context Context
     * @param pResultList Item 리스트
     * @return item list size
     */
    public static int getItemList(Context context, HashMap<String, Long> pResultList) {
        // Fills the caller's map in place and returns its size, so the count includes any entries
        // the map already held. Returns 0 on failure.
        try {
            DBOpenHelper dbHelper = DBOpenHelper.getInstance(context);
            SQLiteDatabase db =  dbHelper.getReadableDatabase();
            DatabaseManager mgr = new DatabaseManager(db);
            StringBuilder strQuery = new StringBuilder();
            strQuery.append("SELECT * FROM ");
            strQuery.append("Tbl_article_history");
            // 리스트 추출
            mgr.selectItemList(strQuery.toString(), pResultList);
            return pResultList.size();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Adds one article_no and content_type row and returns the row id from SQLiteDatabase.insert.
     * The result is -1 if the insert fails or throws.
     */
    public static long insertItem(Context context, String articleId, int type) {
        ContentValues v = new ContentValues();
        v.put("article_no", articleId);
        v.put("content_type", type);

        long result = -1;
        DBOpenHelper dbOpenHelper = null;
        try {
            dbOpenHelper = DBOpenHelper.getInstance(context);
            SQLiteDatabase db_w = dbOpenHelper.getWritableDatabase();
            dbOpenHelper.beginTransaction();

            // 새로운 데이타 추가
            result = db_w.insert("Tbl_article_history", null, v);
            // This is reached only if the insert did not throw, while endTransaction in finally
            // runs either way, so an exception skips the success mark.
            dbOpenHelper.setTransactionSuccessful();
        } catch (Exception e) {
            result = -1;
        } finally {
            if (dbOpenHelper != null) {
                dbOpenHelper.endTransaction();
            }
        }

        return result;
    }

    /**
     * Reports whether at least one row matches articleNo and type, using the same count query as
     * checkItem. Returns false on an exception.
     */
    public static boolean isReadItem(Context context, String articleNo, int type) {
        boolean result = false;
        DBOpenHelper dbOpenHelper = null;
        try {
            dbOpenHelper = DBOpenHelper.getInstance(context);
            DatabaseManager mgr = new DatabaseManager(dbOpenHelper.getReadableDatabase());

            //result 결과가 size가 0보다 큰지..
            if (mgr.selectCount("SELECT COUNT(*) FROM Tbl_article_history WHERE article_no is '" + String.valueOf(articleNo).replace("'", "''") + "' and content_type = " + type) > 0) {
                result = true;
            } else {
                result = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (dbOpenHelper != null) {
                dbOpenHelper.endTransaction();
            }
        }

        return result;
    }

    /**
     * Returns the number of matching rows, or 0 on an exception. The return inside try still runs
     * the finally block before the method exits.
     */
    public static int checkItem(Context context, String articleNo, int type) {
        DBOpenHelper dbHelper = null;
        try {
            dbHelper = DBOpenHelper.getInstance(context);
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            DatabaseManager mgr = new DatabaseManager(db);
            StringBuilder strQuery = new StringBuilder();
            strQuery.append("SELECT COUNT(*) FROM ");
            strQuery.append("Tbl_article_history");
            strQuery.append(" WHERE ");
            strQuery.append("article_no");
            strQuery.append(" is '");
            strQuery.append(String.valueOf(articleNo).replace("'", "''"));
            strQuery.append("' and ");
            strQuery.append("content_type");
            strQuery.append(" = ");
            strQuery.append(type);

            // 개수 조회
            return mgr.selectCount(strQuery.toString());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (dbHelper != null) {
                dbHelper.endTransaction();
            }
        }

        return 0;
    }

    /**
     * Replaces the stored bcookei value. deleteBcookei runs after beginTransaction and before the
     * insert, so a successful call leaves a single bcookei row rather than adding another. Returns
     * the new row id, or -1.
     */
    public static long saveBcookei(Context context, String strCookei) {
        ContentValues values = new ContentValues();
        values.put("_key", "bcookei");
        values.put("_content", strCookei);

        long result = -1;
        DBOpenHelper dbOpenHelper = null;
        try {
            dbOpenHelper = DBOpenHelper.getInstance(context);
            SQLiteDatabase db_w = dbOpenHelper.getWritableDatabase();
            dbOpenHelper.beginTransaction();
            deleteBcookei(context);
            result = db_w.insert("Tbl_bcookei", null, values);
            dbOpenHelper.setTransactionSuccessful();
        } catch (Exception e) {
            result = -1;
        } finally {
            if (dbOpenHelper != null) {
                dbOpenHelper.endTransaction();
            }
        }

        return result;
    }

    /**
     * Inserts one payment row with price stored as a float. Before the insert it also clears
     * Tbl_bcookei through deleteBcookei, just as saveBcookei does.
     */
    public static long savePurchase(Context context, String paymentSeq, String purchaseToken, String itemSeq, String currency, float price) {
        ContentValues values = new ContentValues();
        values.put("paymentSeq", paymentSeq);
        values.put("itemSeq", itemSeq);
        values.put("purchaseToken", purchaseToken);
        values.put("currency", currency);
        values.put("price", price);

        long result = -1;
        DBOpenHelper dbOpenHelper = null;
        try {
            dbOpenHelper = DBOpenHelper.getInstance(context);
            SQLiteDatabase db_w = dbOpenHelper.getWritableDatabase();
            dbOpenHelper.beginTransaction();
            deleteBcookei(context);
            result = db_w.insert("Tbl_purchase", null, values);
            dbOpenHelper.setTransactionSuccessful();
        } catch (Exception e) {
            result = -1;
        } finally {
            if (dbOpenHelper != null) {
                dbOpenHelper.endTransaction();
            }
        }

        return result;
    }

    /**
     * Returns the _content of the row whose _key is bcookei. Returns null when no such row exists
     * or the query fails, because HashMap.get returns null for a missing key.
     */
    public static String getBcookei(Context context, String pKey) {
        DBOpenHelper dbOpenHelper = null;
        HashMap<String, String> pResultList = new HashMap<String, String>();
        try {
            dbOpenHelper = DBOpenHelper.getInstance(context);
            DatabaseManager mgr = new DatabaseManager(dbOpenHelper.getReadableDatabase());
            StringBuilder strQuery = new StringBuilder();
            strQuery.append("SELECT _key, _content FROM ");
            strQuery.append("Tbl_bcookei");
            strQuery.append(" WHERE _key is ");
            strQuery.append("'bcookei'");

            // 리스트 추출
            mgr.selectBCookei(strQuery.toString(), pResultList);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (dbOpenHelper != null) {
                dbOpenHelper.endTransaction();
            }
        }

        return pResultList.get("bcookei");
    }

    /**
     * A null where clause makes delete remove every Tbl_bcookei row. Returns delete's result, or
     * -1 on an exception.
     */
    public static long deleteBcookei(Context context) {
        long result = -1;
        DBOpenHelper dbOpenHelper = null;
        try {
            dbOpenHelper = DBOpenHelper.getInstance(context);
            SQLiteDatabase db_w = dbOpenHelper.getWritableDatabase();
            dbOpenHelper.beginTransaction();

            result = db_w.delete("Tbl_bcookei", null, null);
            dbOpenHelper.setTransactionSuccessful();
        } catch (Exception e) {
            result = -1;
        } finally {
            if (dbOpenHelper != null) {
                dbOpenHelper.endTransaction();
            }
        }

        return result;
    }
}
