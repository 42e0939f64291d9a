/*
 * Keeps watching-status entries for video titles and reads back either the newest entry for one
 * title or every entry in the table. Inserts go through an adapter built in the constructor that
 * turns the status enum into a number before binding. Both queries pass their cursor to readRows,
 * which turns the number back into the enum and builds one VideoTitleStatusDBO per row. Each query
 * closes its cursor and releases its pooled statement in a finally block.
 */
package com.melralin.local.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melralin.local.Converters;
import com.melralin.local.entities.VideoTitleStatusDBO;
import com.melralin.local.entities.VideoTitleWatchingStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room data access for the VideoTitleStatusDBO table. Every method is a suspend function run by
 * CoroutinesRoom. watchingStatus is stored as its ordinal through Converters.
 */
public final class VideoTitleStatusDao_Impl implements VideoTitleStatusDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<VideoTitleStatusDBO> __insertionAdapterOfVideoTitleStatusDBO;

    /**
     * A single Converters instance shared by the insert binding and readRows, so both directions
     * of the status mapping go through the same object.
     */
    private final Converters __converters = new Converters();

    public VideoTitleStatusDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfVideoTitleStatusDBO = new EntityInsertionAdapter<VideoTitleStatusDBO>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE overwrites a row that clashes on a key; rows with different keys pile
                // up, and getVideoTitleStatus picks the newest of them.
                return "INSERT OR REPLACE INTO `VideoTitleStatusDBO` (`id`,`titleId`,`titleType`,`watchingStatus`,`createdAt`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, VideoTitleStatusDBO value) {
                stmt.bindString(1, value.getId());
                stmt.bindLong(2, value.getTitleId());
                stmt.bindString(3, value.getTitleType());
                // The status is bound as the number returned by fromWatchingStatus;
                // toWatchingStatus in readRows does the reverse mapping.
                final int _tmp = __converters.fromWatchingStatus(value.getWatchingStatus());
                stmt.bindLong(4, _tmp);
                // createdAt is bound as a long and serves as the sort key for getVideoTitleStatus.
                stmt.bindLong(5, value.getCreatedAt());
            }
        };
    }

    @Override
    public Object insertVideoTitleStatus(final VideoTitleStatusDBO videoTitleStatusDBO,
            final Continuation<? super Unit> $completion) {
        // true routes the write to Room's transaction executor, and the explicit transaction
        // inside makes the single insert commit or roll back as a whole.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfVideoTitleStatusDBO.insert(videoTitleStatusDBO);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object getVideoTitleStatus(final int titleId, final String titleType,
            final Continuation<? super VideoTitleStatusDBO> $completion) {
        // DESC with LIMIT 1 keeps only the newest entry. If one title and type have rows with
        // createdAt 100 and 250, the 250 row is returned; with equal createdAt values, SQLite
        // decides which row comes first.
        final String _sql = "SELECT * FROM VideoTitleStatusDBO WHERE titleId = ? AND titleType = ? ORDER BY createdAt DESC LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, titleId);
        _argIndex = 2;
        _statement.bindString(_argIndex, titleType);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // false keeps this read off the transaction executor, and the statement bound above is
        // read later, when the body runs.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<VideoTitleStatusDBO>() {
            @Override
            public VideoTitleStatusDBO call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final List<VideoTitleStatusDBO> _rows = readRows(_cursor);
                    // No matching row gives null.
                    return _rows.isEmpty() ? null : _rows.get(0);
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public Object getListVideoTitleStatus(
            final Continuation<? super List<VideoTitleStatusDBO>> $completion) {
        // There is no WHERE clause, so entries for all titles come back, and with no ORDER BY
        // their order is not guaranteed.
        final String _sql = "SELECT * FROM VideoTitleStatusDBO";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<VideoTitleStatusDBO>>() {
            @Override
            public List<VideoTitleStatusDBO> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    return readRows(_cursor);
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Shared row mapper for both queries. It resolves the column positions once, throwing if any
     * column is missing, then walks the cursor from its start and builds one object per row; an
     * empty cursor gives an empty list.
     */
    private List<VideoTitleStatusDBO> readRows(final Cursor _cursor) {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfTitleId = CursorUtil.getColumnIndexOrThrow(_cursor, "titleId");
        final int _cursorIndexOfTitleType = CursorUtil.getColumnIndexOrThrow(_cursor, "titleType");
        final int _cursorIndexOfWatchingStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "watchingStatus");
        final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
        final List<VideoTitleStatusDBO> _result = new ArrayList<VideoTitleStatusDBO>(_cursor.getCount());
        while(_cursor.moveToNext()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final int _tmpTitleId;
            _tmpTitleId = _cursor.getInt(_cursorIndexOfTitleId);
            final String _tmpTitleType;
            _tmpTitleType = _cursor.getString(_cursorIndexOfTitleType);
            final VideoTitleWatchingStatus _tmpWatchingStatus;
            // The stored number goes back through toWatchingStatus, the reverse of the
            // fromWatchingStatus call used on insert.
            _tmpWatchingStatus = __converters.toWatchingStatus(_cursor.getInt(_cursorIndexOfWatchingStatus));
            final long _tmpCreatedAt;
            // createdAt is read with getLong, so the full long bound on insert is returned
            // unchanged.
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            _result.add(new VideoTitleStatusDBO(_tmpId,_tmpTitleId,_tmpTitleType,_tmpWatchingStatus,_tmpCreatedAt));
        }
        return _result;
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
