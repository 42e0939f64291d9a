/*
 * Runs raw SQL against a caller-supplied SQLiteDatabase and turns the result rows into
 * caller-supplied maps or a single count. Each select method walks its cursor from first to last
 * row, hands each row to a per-row mapper, swallows any exception after printing it, and closes
 * the cursor in finally. Because the maps are filled in place, the caller sees whatever rows were
 * added before a failure.
 */
package com.pridalio.comico.th.database.manager;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.HashMap;

/**
 * 데이터 베이스 매니저
 */
@Deprecated
public class DatabaseManager {
    /**
     * The class never opens or closes this database; the caller owns its lifetime.
     */
    private final SQLiteDatabase mDatabase;

    public DatabaseManager(SQLiteDatabase database) {
        mDatabase = database;
    }

    // 데이터 리스트 조회하기
    public void selectItemList(String SQLQuery, HashMap<String, Long> resultList) {
        // Declared outside try so finally can close it even when rawQuery or the row loop throws.
        Cursor cursor = null;
        try {
            cursor = mDatabase.rawQuery(SQLQuery, null);  // SQL문을 실행과 select된 레코드들을 Cursor객체로 반환한다.
            // With zero rows, or a null cursor, the map is left exactly as passed in.
            if( (cursor != null) && (cursor.getCount() > 0) ) {
                cursor.moveToFirst();  // 첫번째 레코드로 이동
                while(!cursor.isAfterLast()) { // while cursor.isAfterLast()==false
                    getItemObject(cursor, resultList);
                    cursor.moveToNext();   // 다은 레코드로 이동
                }
            }

        } catch (Exception e) {
            // The error is printed and dropped, so rows already put into resultList stay there and
            // the caller gets no signal.
            e.printStackTrace();

        } finally {
            if(cursor != null) {
                cursor.deactivate();
                cursor.close();
            }
        }
    }

    // 데이터 카운트 조회
    public int selectCount(String SQLQuery) {
        Cursor cursor = null;
        // Stays 0 when the query returns no rows or throws, so a 0 result cannot tell an empty
        // count from a failure.
        int count = 0;
        try {
            cursor = mDatabase.rawQuery(SQLQuery, null);  // SQL문을 실행과 select된 레코드들을 Cursor객체로 반환한다.
            if( (cursor != null) && (cursor.getCount() > 0) ) {
                cursor.moveToFirst();  // 첫번째 레코드로 이동
                // Reads only column 0 of the first row, which fits a query such as SELECT COUNT(*)
                // FROM Tbl_article_history.
                count = cursor.getInt(0);
            }

        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            if(cursor != null) {
                cursor.deactivate();
                cursor.close();
            }
        }
        return count;
    }

    public void getItemObject(Cursor c, HashMap<String, Long> resultList) {
        int columnId = c.getColumnIndex(DataBaseDefine.COMICO_TABLE_ARTICLE_HISTORY_ID);
        // A missing _id column gives 0; the value is read with getInt and widened to long.
        long idx = columnId >= 0 ? c.getInt(columnId) : 0;

        int columnArticleNo = c.getColumnIndex(DataBaseDefine.COMICO_TABLE_ARTICLE_HISTORY_NO);
        // The article number is the map key, so when two rows share one, the later row's id
        // replaces the earlier; without that column every row goes under the key "".
        resultList.put(columnArticleNo >= 0 ? c.getString(columnArticleNo) : "", idx);
    }

    // 데이터 리스트 조회하기
    public void selectBCookei(String SQLQuery, HashMap<String, String> resultList) {
        Cursor cursor = null;
        try {
            cursor = mDatabase.rawQuery(SQLQuery, null);  // SQL문을 실행과 select된 레코드들을 Cursor객체로 반환한다.
            if( (cursor != null) && (cursor.getCount() > 0) ) {
                cursor.moveToFirst();  // 첫번째 레코드로 이동
                while(!cursor.isAfterLast()) { // while cursor.isAfterLast()==false
                    getBCookeiObject(cursor, resultList);
                    cursor.moveToNext();   // 다은 레코드로 이동
                }
            }

        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            if(cursor != null) {
                cursor.deactivate();
                cursor.close();
            }
        }
    }

    public void getBCookeiObject(Cursor c, HashMap<String, String> resultList) {
        int columnKey = c.getColumnIndex(DataBaseDefine.COMICO_TABLE_B_COOKEI_KEY);
        String columnKeyStr = columnKey >= 0 ? c.getString(columnKey) : "";

        int columnContent = c.getColumnIndex(DataBaseDefine.COMICO_TABLE_B_COOKEI_CONTENT);
        // Missing columns map to "", and a repeated key keeps only the content of the last row
        // read.
        resultList.put(columnKeyStr, columnContent >= 0 ? c.getString(columnContent) : "");
    }
}
