/*
 * Holds the SQLite database file name and the table and column names as constants, and builds the
 * SQL statements that create and alter those tables from the same constants. Queries elsewhere
 * read columns through these names, so the names in a schema and in the matching reads must stay
 * equal.
 */
package com.pridalio.comico.th.database.manager;

public class DataBaseDefine {
    public static final String COMICO_DATABASE_NAME = "comico.db";

    // Table Name
    public static final String COMICO_TABLE_ARTICLE_HISTORY = "Tbl_article_history";
    /**
     * Row key declared INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite assigns it on insert and never
     * reuses a value for this table.
     */
    public static final String COMICO_TABLE_ARTICLE_HISTORY_ID = "_id";
    public static final String COMICO_TABLE_ARTICLE_HISTORY_NO = "article_no";
    public static final String COMICO_TABLE_ARTICLE_HISTORY_CONTENT_TYPE = "content_type";

    public static final String COMICO_TABLE_B_COOKEI = "Tbl_bcookei";
    public static final String COMICO_TABLE_B_COOKEI_KEY = "_key";
    public static final String COMICO_TABLE_B_COOKEI_CONTENT = "_content";

    public static final String COMICO_TABLE_PURCHASE = "Tbl_purchase";
    public static final String COMICO_TABLE_PURCHASE_KEY_CURRENCY = "currency";
    public static final String COMICO_TABLE_PURCHASE_KEY_PRICE ="price";
    public static final String COMICO_TABLE_PURCHASE_KEY_PAYMENTSEQ ="paymentSeq";
    public static final String COMICO_TABLE_PURCHASE_KEY_ITEMSEQ ="itemSeq";
    public static final String COMICO_TABLE_PURCHASE_KEY_PURCHASETOKEN ="purchaseToken";

    // Select Schema
    public static String getArticleHistorySchema() {
        // IF NOT EXISTS lets this run on every open without failing once the table is there.
        return "CREATE TABLE IF NOT EXISTS " + COMICO_TABLE_ARTICLE_HISTORY + " (" +
                COMICO_TABLE_ARTICLE_HISTORY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                COMICO_TABLE_ARTICLE_HISTORY_NO + " TEXT, " +
                COMICO_TABLE_ARTICLE_HISTORY_CONTENT_TYPE + " INTEGER )" ;
    }

    public static String getBCookeiSchema() {
        // Neither column has a UNIQUE or PRIMARY KEY constraint, so several rows can share one
        // key.
        return "CREATE TABLE IF NOT EXISTS " + COMICO_TABLE_B_COOKEI + " (" +
                COMICO_TABLE_B_COOKEI_KEY + " TEXT, " +
                COMICO_TABLE_B_COOKEI_CONTENT + " TEXT )" ;
    }

    public static String getPurchaseSchema() {
        return "CREATE TABLE IF NOT EXISTS " + COMICO_TABLE_PURCHASE + " (" +
                COMICO_TABLE_B_COOKEI_KEY + " TEXT, " +
                COMICO_TABLE_B_COOKEI_CONTENT + " TEXT )" ;
    }

    // Update Schema
    public static String updateArticleHistorySchema() {
        // Adds content_type to a table created without it; rows already stored get 0. SQLite
        // rejects ADD COLUMN for a column that already exists, so this must run only against the
        // older table layout.
        return "ALTER TABLE " + COMICO_TABLE_ARTICLE_HISTORY + " ADD COLUMN " +
                COMICO_TABLE_ARTICLE_HISTORY_CONTENT_TYPE + " INTEGER DEFAULT 0" ;
    }

}
