/*
 * Saves records of watched video chapters and reads back every record for a given title id and
 * title type. Writes go through one insertion adapter, built in the constructor, that binds a
 * VideoTitleDBO's four properties to its placeholders. Reads bind titleId and titleType to a
 * pooled query and turn each matching row into a VideoTitleDBO. Each public method builds its work
 * as a Callable and returns the result of passing it, with the caller's continuation, to
 * CoroutinesRoom.execute.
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

import com.melralin.local.entities.VideoTitleDBO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room data access for the VideoTitleDBO table. Both methods are suspend functions: CoroutinesRoom
 * runs each body on Room's executors, the insert inside a transaction.
 */
public final class VideoTitleDao_Impl implements VideoTitleDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<VideoTitleDBO> __insertionAdapterOfVideoTitleDBO;

    public VideoTitleDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfVideoTitleDBO = new EntityInsertionAdapter<VideoTitleDBO>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE overwrites a row that clashes with the new one on a key, so saving
                // the same record twice leaves one row instead of throwing.
                return "INSERT OR REPLACE INTO `VideoTitleDBO` (`id`,`titleId`,`titleType`,`videoChapterId`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, VideoTitleDBO value) {
                stmt.bindString(1, value.getId());
                // titleId and videoChapterId are ints that are widened to long for binding, and
                // the read path narrows them back with getInt.
                stmt.bindLong(2, value.getTitleId());
                stmt.bindString(3, value.getTitleType());
                stmt.bindLong(4, value.getVideoChapterId());
            }
        };
    }

    @Override
    public Object insertVideoChapterWatched(final VideoTitleDBO videoTitleDBO,
            final Continuation<? super Unit> $completion) {
        // true sends the body to Room's transaction executor, and the body also opens its own
        // transaction so that the insert commits or rolls back as a whole.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfVideoTitleDBO.insert(videoTitleDBO);
                    // If this line is not reached, endTransaction rolls back; an exception from
                    // insert skips it and leaves the table unchanged.
                    __db.setTransactionSuccessful();
                    // Unit is returned because the suspend function completes without a value.
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object getVideoTitleWatched(final int titleId, final String titleType,
            final Continuation<? super List<VideoTitleDBO>> $completion) {
        final String _sql = "SELECT * FROM VideoTitleDBO WHERE titleId = ? AND titleType = ?";
        // Two argument slots, filled in the order of the WHERE clause: index 1 gets titleId and
        // index 2 gets titleType.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, titleId);
        _argIndex = 2;
        _statement.bindString(_argIndex, titleType);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // false keeps this read off the transaction executor. The body runs later on Room's
        // executor, so the statement bound above is used after this method has already returned.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<VideoTitleDBO>>() {
            @Override
            public List<VideoTitleDBO> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfTitleId = CursorUtil.getColumnIndexOrThrow(_cursor, "titleId");
                    final int _cursorIndexOfTitleType = CursorUtil.getColumnIndexOrThrow(_cursor, "titleType");
                    final int _cursorIndexOfVideoChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoChapterId");
                    // The list is presized to the cursor's row count; no matching rows give an
                    // empty list, not null.
                    final List<VideoTitleDBO> _result = new ArrayList<VideoTitleDBO>(_cursor.getCount());
                    // moveToNext, starting from the new cursor's initial position, visits each row
                    // once; three watched chapters of a title give three items.
                    while(_cursor.moveToNext()) {
                        final VideoTitleDBO _item;
                        final String _tmpId;
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                        final int _tmpTitleId;
                        _tmpTitleId = _cursor.getInt(_cursorIndexOfTitleId);
                        final String _tmpTitleType;
                        _tmpTitleType = _cursor.getString(_cursorIndexOfTitleType);
                        final int _tmpVideoChapterId;
                        _tmpVideoChapterId = _cursor.getInt(_cursorIndexOfVideoChapterId);
                        _item = new VideoTitleDBO(_tmpId,_tmpTitleId,_tmpTitleType,_tmpVideoChapterId);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The query object goes back to the pool only after the coroutine has read it.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Lists no type-converter classes, since every column here maps to a plain String or number.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
