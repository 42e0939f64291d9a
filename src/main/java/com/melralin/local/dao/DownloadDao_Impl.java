/*
 * Stores and reads download records in the DownloadDBO table through Room, mapping twelve columns
 * to and from DownloadDBO objects. Each write runs in a database transaction that commits only
 * when its statement finishes without throwing. Inserts replace a row that collides on a key.
 * Deletes match by primary key, by user, or by title, chapter and content type, with or without
 * the user. Each read binds its filters to a pooled query, walks the cursor row by row and builds
 * a new list, converting the download time through the shared Converters instance and the read
 * flag from an integer. Statements made in the constructor are reused, so each acquire is paired
 * with a release.
 */
package com.melralin.local.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melralin.local.Converters;
import com.melralin.local.entities.DownloadDBO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Implements DownloadDao against a single RoomDatabase. Every public method runs its SQL
 * synchronously on the calling thread and returns only after the statement or cursor is finished.
 */
public final class DownloadDao_Impl implements DownloadDao {

    /**
     * One Converters instance is shared by the insert binder and all five read methods. It turns
     * the Date download time into a Long for the downloadTime column and turns the stored Long
     * back into a Date.
     */
    private final Converters converters = new Converters();
    /**
     * The database every adapter and shared statement here is bound to. All transactions and
     * cursor queries in this class go through it.
     */
    private final RoomDatabase db;
    /**
     * Binds a DownloadDBO into the INSERT OR REPLACE statement below. insertDownload is the only
     * caller.
     */
    private final EntityInsertionAdapter<DownloadDBO> insertionAdapter;
    /**
     * Although this adapter type can also update, it is set up here only with a DELETE by
     * realmPrimaryKey. deleteAll is the only caller.
     */
    private final EntityDeletionOrUpdateAdapter<DownloadDBO> deletionAdapter;

    /**
     * One reusable compiled statement for each bulk delete. acquire hands out the cached instance
     * when it is free, and release must follow or later calls fall back to compiling a fresh
     * statement every time.
     */
    private final SharedSQLiteStatement deleteStatement;
    private final SharedSQLiteStatement deleteWithoutUserStatement;
    private final SharedSQLiteStatement deleteByUserStatement;

    /**
     * Only builds the adapters and statement holders. No SQL is compiled or run until a method
     * first uses one of them, so constructing this object does no database work.
     */
    public DownloadDao_Impl(RoomDatabase db) {
        super();

        this.db = db;

        insertionAdapter = new EntityInsertionAdapter<DownloadDBO>(db) {
            @Override
            public String createQuery() {
                // With OR REPLACE, a new row that collides with an existing row on a primary or
                // unique key removes the old row and takes its place, so re-inserting a download
                // overwrites it instead of failing. The column order here fixes placeholder
                // positions 1 to 12 used by bind below.
                return "INSERT OR REPLACE INTO `DownloadDBO` (`realmPrimaryKey`,`userNo`,`titleNo`,`titleName`,`chapterNo`,`chapterName`,`chapterThumb`,`viewType`,`downloadTime`,`expireTime`,`contentType`,`isRead`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DownloadDBO value) {
                // Text fields are checked for null first because bindString does not accept a null
                // value. A missing key or name is stored as SQL NULL.
                if (value.getRealmPrimaryKey() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getRealmPrimaryKey());
                }

                // userNo is a long and titleNo an int, both primitives, so they are always bound.
                // The int widens to long for bindLong without loss.
                stmt.bindLong(2, value.getUserNo());
                stmt.bindLong(3, value.getTitleNo());

                if (value.getTitleName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getTitleName());
                }

                stmt.bindLong(5, value.getChapterNo());

                if (value.getChapterName() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getChapterName());
                }

                if (value.getChapterThumb() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getChapterThumb());
                }

                if (value.getViewType() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getViewType());
                }

                // The Date goes through Converters first. When the converted value is null, the
                // column gets SQL NULL rather than a number.
                Long _tmp = converters.dateToTimestamp(value.getDownloadTime());
                if (_tmp == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindLong(9, _tmp);
                }

                // expireTime and contentType are bound as plain integers with no conversion.
                stmt.bindLong(10, value.getExpireTime());

                stmt.bindLong(11, value.getContentType());

                // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false.
                // The read methods treat any nonzero value as true.
                stmt.bindLong(12, value.isRead() ? 1 : 0);
            }

        };

        deletionAdapter = new EntityDeletionOrUpdateAdapter<DownloadDBO>(db) {
            @Override
            public String createQuery() {
                // Rows are matched only on realmPrimaryKey. Every other field of the passed object
                // is ignored when deleting.
                return "DELETE FROM `DownloadDBO` WHERE `realmPrimaryKey` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DownloadDBO value) {
                // A null key binds NULL. Because NULL = NULL is not true in SQL, such an object
                // deletes no row.
                if (value.getRealmPrimaryKey() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getRealmPrimaryKey());
                }
            }

        };

        deleteStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                // Removes every row that matches all four values at once. A call that matches
                // nothing changes no rows and raises no error.
                return "Delete FROM DownloadDBO WHERE userNo = ? and titleNo = ? and chapterNo = ? and contentType = ?";
            }

        };

        deleteWithoutUserStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                // Without userNo in the filter, this removes matching rows for every user, not
                // only the current one.
                return "Delete FROM DownloadDBO WHERE titleNo = ? and chapterNo = ? and contentType = ?";
            }

        };

        deleteByUserStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                // Removes every row belonging to one user, whatever its title, chapter or content
                // type.
                return "Delete FROM DownloadDBO WHERE userNo = ?";
            }

        };
    }

    @Override
    public void insertDownload(final DownloadDBO downloadDBO) {
        // Room's guard against running this blocking method from inside a suspending transaction.
        // It runs before the transaction opens, so nothing is written when it fails.
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            insertionAdapter.insert(downloadDBO);
            // Must come after the write and before endTransaction. Only a transaction marked here
            // is committed.
            db.setTransactionSuccessful();
        } finally {
            // Runs on both success and failure, so the transaction is never left open. When nested
            // inside an outer transaction, the commit is deferred until that outer one ends.
            db.endTransaction();
        }
    }

    @Override
    public void deleteAll(final DownloadDBO... downloadDBO) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // handleMultiple reuses one compiled DELETE and rebinds it for each object. For
            // example, three objects run the delete three times, and objects whose keys match no
            // row change nothing.
            deletionAdapter.handleMultiple(downloadDBO);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void queryForDelete(final long userNo, final int titleNo, final int chapterNo, final int contentType) {
        db.assertNotSuspendingTransaction();
        // acquire returns the shared compiled statement when no other call holds it. It must be
        // released in the finally block, or later calls compile a new statement each time.
        final SupportSQLiteStatement _stmt = deleteStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, userNo);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, titleNo);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, chapterNo);
        _argIndex = 4;
        _stmt.bindLong(_argIndex, contentType);
        db.beginTransaction();
        try {
            // executeUpdateDelete returns the number of rows removed, but this method discards the
            // count and returns void, so callers cannot tell whether anything matched.
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            // Released after endTransaction on both paths, so the statement returns to its shared
            // slot even when the delete throws.
            deleteStatement.release(_stmt);
        }
    }

    @Override
    public void queryForDeleteWithoutUser(final int titleNo, final int chapterNo, final int contentType) {
        db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = deleteWithoutUserStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, titleNo);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, chapterNo);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, contentType);
        db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            deleteWithoutUserStatement.release(_stmt);
        }
    }

    @Override
    public void queryForDeleteByUser(final long userNo) {
        db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = deleteByUserStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, userNo);
        db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            deleteByUserStatement.release(_stmt);
        }
    }

    @Override
    public List<DownloadDBO> getAll() {
        final String _sql = "SELECT * FROM DownloadDBO";
        // Takes a pooled query object sized for zero bound arguments. It is released in the
        // finally block so the pool gets it back.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Checked before the cursor opens, so a misplaced call fails without reading anything.
        db.assertNotSuspendingTransaction();
        // false means the cursor is used directly rather than copied into memory first. null means
        // the query has no cancellation signal.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            // Column indexes are looked up by name once per call, so the loop does not depend on
            // the column order of SELECT *. A missing column throws IllegalArgumentException
            // before any row is read.
            final int _cursorIndexOfRealmPrimaryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "realmPrimaryKey");
            final int _cursorIndexOfUserNo = CursorUtil.getColumnIndexOrThrow(_cursor, "userNo");
            final int _cursorIndexOfTitleNo = CursorUtil.getColumnIndexOrThrow(_cursor, "titleNo");
            final int _cursorIndexOfTitleName = CursorUtil.getColumnIndexOrThrow(_cursor, "titleName");
            final int _cursorIndexOfChapterNo = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterNo");
            final int _cursorIndexOfChapterName = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterName");
            final int _cursorIndexOfChapterThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterThumb");
            final int _cursorIndexOfViewType = CursorUtil.getColumnIndexOrThrow(_cursor, "viewType");
            final int _cursorIndexOfDownloadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadTime");
            final int _cursorIndexOfExpireTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expireTime");
            final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
            final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
            // The list is presized from the row count so it does not need to grow while it is
            // filled.
            final List<DownloadDBO> _result = new ArrayList<DownloadDBO>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final DownloadDBO _item;
                final String _tmpRealmPrimaryKey;
                // Nullable text columns are tested with isNull before reading, so a stored NULL
                // becomes a Java null rather than being read as text.
                if (_cursor.isNull(_cursorIndexOfRealmPrimaryKey)) {
                    _tmpRealmPrimaryKey = null;
                } else {
                    _tmpRealmPrimaryKey = _cursor.getString(_cursorIndexOfRealmPrimaryKey);
                }
                final long _tmpUserNo;
                // Numeric columns map to primitive fields and are read without a null check,
                // unlike the text columns above.
                _tmpUserNo = _cursor.getLong(_cursorIndexOfUserNo);
                final int _tmpTitleNo;
                _tmpTitleNo = _cursor.getInt(_cursorIndexOfTitleNo);
                final String _tmpTitleName;
                if (_cursor.isNull(_cursorIndexOfTitleName)) {
                    _tmpTitleName = null;
                } else {
                    _tmpTitleName = _cursor.getString(_cursorIndexOfTitleName);
                }
                final int _tmpChapterNo;
                _tmpChapterNo = _cursor.getInt(_cursorIndexOfChapterNo);
                final String _tmpChapterName;
                if (_cursor.isNull(_cursorIndexOfChapterName)) {
                    _tmpChapterName = null;
                } else {
                    _tmpChapterName = _cursor.getString(_cursorIndexOfChapterName);
                }
                final String _tmpChapterThumb;
                if (_cursor.isNull(_cursorIndexOfChapterThumb)) {
                    _tmpChapterThumb = null;
                } else {
                    _tmpChapterThumb = _cursor.getString(_cursorIndexOfChapterThumb);
                }
                final String _tmpViewType;
                if (_cursor.isNull(_cursorIndexOfViewType)) {
                    _tmpViewType = null;
                } else {
                    _tmpViewType = _cursor.getString(_cursorIndexOfViewType);
                }

                final Date _tmpDownloadTime;
                final Long _tmp;
                if (_cursor.isNull(_cursorIndexOfDownloadTime)) {
                    _tmp = null;
                } else {
                    // The time is read into a boxed Long so that a stored NULL stays null when it
                    // is handed to Converters, instead of turning into a number.
                    _tmp = _cursor.getLong(_cursorIndexOfDownloadTime);
                }
                _tmpDownloadTime = converters.fromTimestamp(_tmp);

                final int _tmpExpireTime;
                // expireTime is read with getInt, and contentType likewise, matching their int
                // fields in DownloadDBO's constructor.
                _tmpExpireTime = _cursor.getInt(_cursorIndexOfExpireTime);

                final int _tmpContentType;
                _tmpContentType = _cursor.getInt(_cursorIndexOfContentType);

                final boolean _tmpIsRead;
                // Any nonzero integer counts as true. Rows written by insertDownload hold 1 or 0,
                // so they read back as exactly the flag that was stored.
                _tmpIsRead = _cursor.getInt(_cursorIndexOfIsRead) != 0;
                // Arguments follow the column order. Swapping two arguments of the same type, such
                // as titleNo and chapterNo, would still compile but would mix up the fields.
                _item = new DownloadDBO(_tmpRealmPrimaryKey,_tmpUserNo,_tmpTitleNo,_tmpTitleName,_tmpChapterNo,_tmpChapterName,_tmpChapterThumb,_tmpViewType,_tmpDownloadTime,_tmpExpireTime,_tmpContentType,_tmpIsRead);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed before the query goes back to the pool, and both happen even if
            // mapping a row throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the rows matching all four filters, mapped the same way as in getAll. Given the same
     * values as queryForDelete, it selects exactly the rows that call would remove.
     */
    @Override
    public List<DownloadDBO> queryDownloadItem(final long userNo, final int titleNo,
                                               final int chapterNo, final int contentType) {
        final String _sql = "SELECT * FROM DownloadDBO WHERE userNo = ? and titleNo = ? and chapterNo = ? and contentType = ?";
        // 4 is the number of arguments the pooled query must hold. It has to equal the count of ?
        // placeholders in the SQL.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, userNo);
        _argIndex = 2;
        _statement.bindLong(_argIndex, titleNo);
        _argIndex = 3;
        _statement.bindLong(_argIndex, chapterNo);
        _argIndex = 4;
        _statement.bindLong(_argIndex, contentType);
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final int _cursorIndexOfRealmPrimaryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "realmPrimaryKey");
            final int _cursorIndexOfUserNo = CursorUtil.getColumnIndexOrThrow(_cursor, "userNo");
            final int _cursorIndexOfTitleNo = CursorUtil.getColumnIndexOrThrow(_cursor, "titleNo");
            final int _cursorIndexOfTitleName = CursorUtil.getColumnIndexOrThrow(_cursor, "titleName");
            final int _cursorIndexOfChapterNo = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterNo");
            final int _cursorIndexOfChapterName = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterName");
            final int _cursorIndexOfChapterThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterThumb");
            final int _cursorIndexOfViewType = CursorUtil.getColumnIndexOrThrow(_cursor, "viewType");
            final int _cursorIndexOfDownloadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadTime");
            final int _cursorIndexOfExpireTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expireTime");
            final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
            final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
            // No match yields an empty list, which callers can test with isEmpty instead of
            // checking for null.
            final List<DownloadDBO> _result = new ArrayList<DownloadDBO>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final DownloadDBO _item;
                final String _tmpRealmPrimaryKey;
                if (_cursor.isNull(_cursorIndexOfRealmPrimaryKey)) {
                    _tmpRealmPrimaryKey = null;
                } else {
                    _tmpRealmPrimaryKey = _cursor.getString(_cursorIndexOfRealmPrimaryKey);
                }
                final long _tmpUserNo;
                _tmpUserNo = _cursor.getLong(_cursorIndexOfUserNo);
                final int _tmpTitleNo;
                _tmpTitleNo = _cursor.getInt(_cursorIndexOfTitleNo);
                final String _tmpTitleName;
                if (_cursor.isNull(_cursorIndexOfTitleName)) {
                    _tmpTitleName = null;
                } else {
                    _tmpTitleName = _cursor.getString(_cursorIndexOfTitleName);
                }
                final int _tmpChapterNo;
                _tmpChapterNo = _cursor.getInt(_cursorIndexOfChapterNo);
                final String _tmpChapterName;
                if (_cursor.isNull(_cursorIndexOfChapterName)) {
                    _tmpChapterName = null;
                } else {
                    _tmpChapterName = _cursor.getString(_cursorIndexOfChapterName);
                }
                final String _tmpChapterThumb;
                if (_cursor.isNull(_cursorIndexOfChapterThumb)) {
                    _tmpChapterThumb = null;
                } else {
                    _tmpChapterThumb = _cursor.getString(_cursorIndexOfChapterThumb);
                }
                final String _tmpViewType;
                if (_cursor.isNull(_cursorIndexOfViewType)) {
                    _tmpViewType = null;
                } else {
                    _tmpViewType = _cursor.getString(_cursorIndexOfViewType);
                }

                final Date _tmpDownloadTime;
                final Long _tmp;
                if (_cursor.isNull(_cursorIndexOfDownloadTime)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfDownloadTime);
                }
                // A null timestamp is passed to Converters as null rather than as 0, just as in
                // getAll.
                _tmpDownloadTime = converters.fromTimestamp(_tmp);

                final int _tmpExpireTime;
                _tmpExpireTime = _cursor.getInt(_cursorIndexOfExpireTime);

                final int _tmpContentType;
                _tmpContentType = _cursor.getInt(_cursorIndexOfContentType);

                final boolean _tmpIsRead;
                _tmpIsRead = _cursor.getInt(_cursorIndexOfIsRead) != 0;
                _item = new DownloadDBO(_tmpRealmPrimaryKey,_tmpUserNo,_tmpTitleNo,_tmpTitleName,_tmpChapterNo,_tmpChapterName,_tmpChapterThumb,_tmpViewType,_tmpDownloadTime,_tmpExpireTime,_tmpContentType,_tmpIsRead);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            // Releasing returns the query to Room's shared pool. Using the statement after this
            // point is not allowed.
            _statement.release();
        }
    }

    @Override
    public List<DownloadDBO> queryDownloadItemWithoutUser(final int titleNo,
                                                          final int chapterNo, final int contentType) {
        final String _sql = "SELECT * FROM DownloadDBO WHERE titleNo = ? and chapterNo = ? and contentType = ?";
        // Three bound arguments, matching the three placeholders in the SQL.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, titleNo);
        _argIndex = 2;
        _statement.bindLong(_argIndex, chapterNo);
        _argIndex = 3;
        _statement.bindLong(_argIndex, contentType);
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final int _cursorIndexOfRealmPrimaryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "realmPrimaryKey");
            final int _cursorIndexOfUserNo = CursorUtil.getColumnIndexOrThrow(_cursor, "userNo");
            final int _cursorIndexOfTitleNo = CursorUtil.getColumnIndexOrThrow(_cursor, "titleNo");
            final int _cursorIndexOfTitleName = CursorUtil.getColumnIndexOrThrow(_cursor, "titleName");
            final int _cursorIndexOfChapterNo = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterNo");
            final int _cursorIndexOfChapterName = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterName");
            final int _cursorIndexOfChapterThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterThumb");
            final int _cursorIndexOfViewType = CursorUtil.getColumnIndexOrThrow(_cursor, "viewType");
            final int _cursorIndexOfDownloadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadTime");
            final int _cursorIndexOfExpireTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expireTime");
            final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
            final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
            final List<DownloadDBO> _result = new ArrayList<DownloadDBO>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final DownloadDBO _item;
                final String _tmpRealmPrimaryKey;
                if (_cursor.isNull(_cursorIndexOfRealmPrimaryKey)) {
                    _tmpRealmPrimaryKey = null;
                } else {
                    _tmpRealmPrimaryKey = _cursor.getString(_cursorIndexOfRealmPrimaryKey);
                }
                final long _tmpUserNo;
                _tmpUserNo = _cursor.getLong(_cursorIndexOfUserNo);
                final int _tmpTitleNo;
                _tmpTitleNo = _cursor.getInt(_cursorIndexOfTitleNo);
                final String _tmpTitleName;
                if (_cursor.isNull(_cursorIndexOfTitleName)) {
                    _tmpTitleName = null;
                } else {
                    _tmpTitleName = _cursor.getString(_cursorIndexOfTitleName);
                }
                final int _tmpChapterNo;
                _tmpChapterNo = _cursor.getInt(_cursorIndexOfChapterNo);
                final String _tmpChapterName;
                if (_cursor.isNull(_cursorIndexOfChapterName)) {
                    _tmpChapterName = null;
                } else {
                    _tmpChapterName = _cursor.getString(_cursorIndexOfChapterName);
                }
                final String _tmpChapterThumb;
                if (_cursor.isNull(_cursorIndexOfChapterThumb)) {
                    _tmpChapterThumb = null;
                } else {
                    _tmpChapterThumb = _cursor.getString(_cursorIndexOfChapterThumb);
                }
                final String _tmpViewType;
                if (_cursor.isNull(_cursorIndexOfViewType)) {
                    _tmpViewType = null;
                } else {
                    _tmpViewType = _cursor.getString(_cursorIndexOfViewType);
                }

                final Date _tmpDownloadTime;
                final Long _tmp;
                if (_cursor.isNull(_cursorIndexOfDownloadTime)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfDownloadTime);
                }
                _tmpDownloadTime = converters.fromTimestamp(_tmp);

                final int _tmpExpireTime;
                _tmpExpireTime = _cursor.getInt(_cursorIndexOfExpireTime);

                final int _tmpContentType;
                _tmpContentType = _cursor.getInt(_cursorIndexOfContentType);

                final boolean _tmpIsRead;
                _tmpIsRead = _cursor.getInt(_cursorIndexOfIsRead) != 0;
                // The returned rows can differ in userNo, since the filter does not pin a user.
                _item = new DownloadDBO(_tmpRealmPrimaryKey,_tmpUserNo,_tmpTitleNo,_tmpTitleName,_tmpChapterNo,_tmpChapterName,_tmpChapterThumb,_tmpViewType,_tmpDownloadTime,_tmpExpireTime,_tmpContentType,_tmpIsRead);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<DownloadDBO> queryDownloadItemByOrder(final long userNo) {
        final String _sql = "SELECT * FROM DownloadDBO WHERE userNo = ? ORDER BY titleNo, chapterNo";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // userNo is the only bound value. Sorting is fixed in the SQL and cannot be changed by the
        // caller.
        _statement.bindLong(_argIndex, userNo);
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final int _cursorIndexOfRealmPrimaryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "realmPrimaryKey");
            final int _cursorIndexOfUserNo = CursorUtil.getColumnIndexOrThrow(_cursor, "userNo");
            final int _cursorIndexOfTitleNo = CursorUtil.getColumnIndexOrThrow(_cursor, "titleNo");
            final int _cursorIndexOfTitleName = CursorUtil.getColumnIndexOrThrow(_cursor, "titleName");
            final int _cursorIndexOfChapterNo = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterNo");
            final int _cursorIndexOfChapterName = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterName");
            final int _cursorIndexOfChapterThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterThumb");
            final int _cursorIndexOfViewType = CursorUtil.getColumnIndexOrThrow(_cursor, "viewType");
            final int _cursorIndexOfDownloadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadTime");
            final int _cursorIndexOfExpireTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expireTime");
            final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
            final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
            final List<DownloadDBO> _result = new ArrayList<DownloadDBO>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final DownloadDBO _item;
                final String _tmpRealmPrimaryKey;
                if (_cursor.isNull(_cursorIndexOfRealmPrimaryKey)) {
                    _tmpRealmPrimaryKey = null;
                } else {
                    _tmpRealmPrimaryKey = _cursor.getString(_cursorIndexOfRealmPrimaryKey);
                }
                final long _tmpUserNo;
                _tmpUserNo = _cursor.getLong(_cursorIndexOfUserNo);
                final int _tmpTitleNo;
                _tmpTitleNo = _cursor.getInt(_cursorIndexOfTitleNo);
                final String _tmpTitleName;
                if (_cursor.isNull(_cursorIndexOfTitleName)) {
                    _tmpTitleName = null;
                } else {
                    _tmpTitleName = _cursor.getString(_cursorIndexOfTitleName);
                }
                final int _tmpChapterNo;
                _tmpChapterNo = _cursor.getInt(_cursorIndexOfChapterNo);
                final String _tmpChapterName;
                if (_cursor.isNull(_cursorIndexOfChapterName)) {
                    _tmpChapterName = null;
                } else {
                    _tmpChapterName = _cursor.getString(_cursorIndexOfChapterName);
                }
                final String _tmpChapterThumb;
                if (_cursor.isNull(_cursorIndexOfChapterThumb)) {
                    _tmpChapterThumb = null;
                } else {
                    _tmpChapterThumb = _cursor.getString(_cursorIndexOfChapterThumb);
                }
                final String _tmpViewType;
                if (_cursor.isNull(_cursorIndexOfViewType)) {
                    _tmpViewType = null;
                } else {
                    _tmpViewType = _cursor.getString(_cursorIndexOfViewType);
                }

                final Date _tmpDownloadTime;

                final Long _tmp;
                if (_cursor.isNull(_cursorIndexOfDownloadTime)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfDownloadTime);
                }
                _tmpDownloadTime = converters.fromTimestamp(_tmp);

                final int _tmpExpireTime;
                _tmpExpireTime = _cursor.getInt(_cursorIndexOfExpireTime);
                final int _tmpContentType;
                _tmpContentType = _cursor.getInt(_cursorIndexOfContentType);

                final boolean _tmpIsRead;
                _tmpIsRead = _cursor.getInt(_cursorIndexOfIsRead) != 0;
                _item = new DownloadDBO(_tmpRealmPrimaryKey,_tmpUserNo,_tmpTitleNo,_tmpTitleName,_tmpChapterNo,_tmpChapterName,_tmpChapterThumb,_tmpViewType,_tmpDownloadTime,_tmpExpireTime,_tmpContentType,_tmpIsRead);
                // Rows are appended in cursor order, so the list keeps the ORDER BY sequence.
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<DownloadDBO> queryDownloadItemByTitleAndContentType(final int titleNo,
                                                                    final int contentType) {
        final String _sql = "SELECT * FROM DownloadDBO WHERE titleNo = ? and contentType = ?";
        // Two bound arguments, in placeholder order: titleNo first, then contentType.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, titleNo);
        _argIndex = 2;
        _statement.bindLong(_argIndex, contentType);
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final int _cursorIndexOfRealmPrimaryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "realmPrimaryKey");
            final int _cursorIndexOfUserNo = CursorUtil.getColumnIndexOrThrow(_cursor, "userNo");
            final int _cursorIndexOfTitleNo = CursorUtil.getColumnIndexOrThrow(_cursor, "titleNo");
            final int _cursorIndexOfTitleName = CursorUtil.getColumnIndexOrThrow(_cursor, "titleName");
            final int _cursorIndexOfChapterNo = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterNo");
            final int _cursorIndexOfChapterName = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterName");
            final int _cursorIndexOfChapterThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterThumb");
            final int _cursorIndexOfViewType = CursorUtil.getColumnIndexOrThrow(_cursor, "viewType");
            final int _cursorIndexOfDownloadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadTime");
            final int _cursorIndexOfExpireTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expireTime");
            final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
            final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
            final List<DownloadDBO> _result = new ArrayList<DownloadDBO>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final DownloadDBO _item;
                final String _tmpRealmPrimaryKey;
                if (_cursor.isNull(_cursorIndexOfRealmPrimaryKey)) {
                    _tmpRealmPrimaryKey = null;
                } else {
                    _tmpRealmPrimaryKey = _cursor.getString(_cursorIndexOfRealmPrimaryKey);
                }
                final long _tmpUserNo;
                _tmpUserNo = _cursor.getLong(_cursorIndexOfUserNo);
                final int _tmpTitleNo;
                _tmpTitleNo = _cursor.getInt(_cursorIndexOfTitleNo);
                final String _tmpTitleName;
                if (_cursor.isNull(_cursorIndexOfTitleName)) {
                    _tmpTitleName = null;
                } else {
                    _tmpTitleName = _cursor.getString(_cursorIndexOfTitleName);
                }
                final int _tmpChapterNo;
                _tmpChapterNo = _cursor.getInt(_cursorIndexOfChapterNo);
                final String _tmpChapterName;
                if (_cursor.isNull(_cursorIndexOfChapterName)) {
                    _tmpChapterName = null;
                } else {
                    _tmpChapterName = _cursor.getString(_cursorIndexOfChapterName);
                }
                final String _tmpChapterThumb;
                if (_cursor.isNull(_cursorIndexOfChapterThumb)) {
                    _tmpChapterThumb = null;
                } else {
                    _tmpChapterThumb = _cursor.getString(_cursorIndexOfChapterThumb);
                }
                final String _tmpViewType;
                if (_cursor.isNull(_cursorIndexOfViewType)) {
                    _tmpViewType = null;
                } else {
                    _tmpViewType = _cursor.getString(_cursorIndexOfViewType);
                }

                final Date _tmpDownloadTime;
                final Long _tmp;
                if (_cursor.isNull(_cursorIndexOfDownloadTime)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfDownloadTime);
                }
                _tmpDownloadTime = converters.fromTimestamp(_tmp);

                final int _tmpExpireTime;
                _tmpExpireTime = _cursor.getInt(_cursorIndexOfExpireTime);

                final int _tmpContentType;
                _tmpContentType = _cursor.getInt(_cursorIndexOfContentType);

                final boolean _tmpIsRead;
                // Same integer-to-boolean rule as the other reads: any nonzero value means read.
                _tmpIsRead = _cursor.getInt(_cursorIndexOfIsRead) != 0;
                _item = new DownloadDBO(_tmpRealmPrimaryKey,_tmpUserNo,_tmpTitleNo,_tmpTitleName,_tmpChapterNo,_tmpChapterName,_tmpChapterThumb,_tmpViewType,_tmpDownloadTime,_tmpExpireTime,_tmpContentType,_tmpIsRead);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Lists no converter classes to be supplied from outside. The Converters instance this class
     * uses is created directly in its field.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

}
