/*
 * Writes rows to the PremiumGachaDBO table and looks one up by its day column. The constructor
 * builds a single insertion adapter that supplies the insert SQL and binds a PremiumGachaDBO's
 * seven properties, in column order, to its placeholders, and insertPremiumGacha reuses it for
 * each write. queryByDay binds the day string to a pooled query, maps the first matching row back
 * into a PremiumGachaDBO, and closes the cursor and releases the query in a finally block.
 */
package com.melralin.local.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melralin.local.entities.PremiumGachaDBO;

import java.util.Collections;
import java.util.List;

/**
 * Room data access for the PremiumGachaDBO table. Both methods block the calling thread; the
 * insert runs in its own transaction.
 */
public final class PremiumGachaDao_Impl implements PremiumGachaDao {
    /**
     * The database that the adapter and the query run against; insertPremiumGacha also uses it to
     * open and end its transaction.
     */
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<PremiumGachaDBO> __insertionAdapterOfPremiumGachaDBO;

    public PremiumGachaDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfPremiumGachaDBO = new EntityInsertionAdapter<PremiumGachaDBO>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE means an insert that clashes with an existing row on a key deletes
                // that row and writes the new one, so repeating an insert overwrites instead of
                // throwing.
                return "INSERT OR REPLACE INTO `PremiumGachaDBO` (`id`,`userNo`,`day`,`event`,`backup`,`backup1`,`backup2`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PremiumGachaDBO value) {
                // Every column is NOT NULL and every property non-null, so no value binds NULL.
                stmt.bindString(1, value.getId());
                // Placeholders are 1-based and follow the column list above, so index 2 is userNo
                // and index 7 is backup2.
                stmt.bindLong(2, value.getUserNo());
                stmt.bindString(3, value.getDay());
                stmt.bindString(4, value.getEvent());
                stmt.bindString(5, value.getBackup());
                stmt.bindString(6, value.getBackup1());
                stmt.bindString(7, value.getBackup2());
            }
        };
    }

    @Override
    public void insertPremiumGacha(final PremiumGachaDBO dbo) {
        // Room's check that this blocking call is not running inside a suspending transaction's
        // context; it throws instead of going ahead.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfPremiumGachaDBO.insert(dbo);
            // Without this mark, endTransaction rolls the insert back; an exception from insert
            // skips this line, so a failed write leaves the table unchanged.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public PremiumGachaDBO queryByDay(final String day) {
        final String _sql = "SELECT * FROM PremiumGachaDBO WHERE day = ?";
        // Takes a query with one argument slot from Room's pool; it has to be released after use,
        // which the finally block does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindString(_argIndex, day);
        __db.assertNotSuspendingTransaction();
        // The read runs on the calling thread with no cancellation signal, so the caller waits for
        // it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up by name once, and a missing column throws before any
            // row is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUserNo = CursorUtil.getColumnIndexOrThrow(_cursor, "userNo");
            final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
            final int _cursorIndexOfEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "event");
            final int _cursorIndexOfBackup = CursorUtil.getColumnIndexOrThrow(_cursor, "backup");
            final int _cursorIndexOfBackup1 = CursorUtil.getColumnIndexOrThrow(_cursor, "backup1");
            final int _cursorIndexOfBackup2 = CursorUtil.getColumnIndexOrThrow(_cursor, "backup2");
            final PremiumGachaDBO _result;
            // Only the first matching row is read; no row gives null.
            if(_cursor.moveToFirst()) {
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                final long _tmpUserNo;
                // userNo is read as a long, matching the bindLong used on insert.
                _tmpUserNo = _cursor.getLong(_cursorIndexOfUserNo);
                final String _tmpDay;
                _tmpDay = _cursor.getString(_cursorIndexOfDay);
                final String _tmpEvent;
                _tmpEvent = _cursor.getString(_cursorIndexOfEvent);
                final String _tmpBackup;
                _tmpBackup = _cursor.getString(_cursorIndexOfBackup);
                final String _tmpBackup1;
                _tmpBackup1 = _cursor.getString(_cursorIndexOfBackup1);
                final String _tmpBackup2;
                _tmpBackup2 = _cursor.getString(_cursorIndexOfBackup2);
                _result = new PremiumGachaDBO(_tmpId,_tmpUserNo,_tmpDay,_tmpEvent,_tmpBackup,_tmpBackup1,_tmpBackup2);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Lists no type-converter classes, since every column here maps to a plain String or number.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
