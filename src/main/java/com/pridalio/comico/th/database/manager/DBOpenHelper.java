package com.pridalio.comico.th.database.manager;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the app's own SQLite file (DataBaseDefine.COMICO_DATABASE_NAME) with the tables DataBaseDefine describes. One
 * instance per process; the transaction helpers work on the writable database.
 */
public class DBOpenHelper extends SQLiteOpenHelper {
    /**
     * Version 2 added content_type to the article history.
     */
    private static final int DATABASE_VERSION = 2;

    private static DBOpenHelper instance;

    public static synchronized DBOpenHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DBOpenHelper(context.getApplicationContext());
        }
        return instance;
    }

    private DBOpenHelper(Context context) {
        super(context, DataBaseDefine.COMICO_DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(DataBaseDefine.getArticleHistorySchema());
        db.execSQL(DataBaseDefine.getBCookeiSchema());
        db.execSQL(DataBaseDefine.getPurchaseSchema());
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (oldVersion < 2) {
            db.execSQL(DataBaseDefine.updateArticleHistorySchema());
        }
        onCreate(db);
    }

    public void beginTransaction() {
        getWritableDatabase().beginTransaction();
    }

    public void setTransactionSuccessful() {
        getWritableDatabase().setTransactionSuccessful();
    }

    /**
     * Ends the open transaction, if any: the readers call it in finally without having begun one.
     */
    public void endTransaction() {
        SQLiteDatabase db = getWritableDatabase();
        if (db.inTransaction()) {
            db.endTransaction();
        }
    }
}
