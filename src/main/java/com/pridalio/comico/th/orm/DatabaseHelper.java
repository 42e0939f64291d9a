/*
 * Defines the app's SQLite database, with two ORMLite-mapped tables. Android calls onCreate when
 * the file is first made, and onUpgrade when the stored version is lower than DATABASE_VERSION;
 * onUpgrade then reuses onCreate after dropping the download table.
 */
package com.pridalio.comico.th.orm;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.pridalio.comico.th.orm.tables.ArticleState;
import com.pridalio.comico.th.orm.tables.DownloadArticle;
import com.pridalio.comico.th.utils.DebugLog;

import java.sql.SQLException;

public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

    /**
     * Raising this number makes Android call onUpgrade on devices whose database holds a lower
     * version.
     */
    private static final int DATABASE_VERSION = 2;
    private static final String DATABASE_NAME = "comicodb.db";

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase dataBase, ConnectionSource connectionSource) {
        DebugLog.i("------ onCreate DataBase ------");
        // SQL failures are only printed and then swallowed, so opening the database goes on even
        // if a table was not created.
        try {
            TableUtils.createTable(connectionSource, DownloadArticle.class);
            TableUtils.createTable(connectionSource, ArticleState.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Drops the download table and recreates the tables.
     */
    @Override
    public void onUpgrade(SQLiteDatabase dataBase, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        DebugLog.i("------ onCreate DataBase ------");
        try {
            // The true argument makes ORMLite ignore drop errors, so a missing table does not stop
            // the upgrade.
            TableUtils.dropTable(connectionSource, DownloadArticle.class, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Recreates the dropped download table; ArticleState is never dropped here, so its rows
        // are kept across the upgrade.
        this.onCreate(dataBase, connectionSource);
    }
}
