/*
 * Keeps a reading history in two SQLite tables through Room: title rows in TitleHistoryDBO, and
 * article rows in ArticleHistoryDBO linked to a title by their titleHistoryId column. Every method
 * works against the one RoomDatabase held in __db. Writes go through two insertion adapters and
 * two reusable delete statements built once in the constructor, and each write runs in its own
 * transaction. Reads bind their arguments into pooled queries, walk a cursor and rebuild each row
 * as a new entity object. deleteTitle hands control to the interface's default body inside a
 * single transaction, and every method runs synchronously on the calling thread.
 */
package com.melralin.local.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melralin.local.entities.ArticleHistoryDBO;
import com.melralin.local.entities.TitleHistoryDBO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Keeps no row data of its own; every call reads or writes the database directly, so each result
 * reflects the table contents at the moment of the call.
 */
public final class TitleHistoryDao_Impl implements TitleHistoryDao {
    /**
     * Database that every method below runs against: its transactions wrap each write and its
     * query helper opens each read cursor.
     */
    private final RoomDatabase __db;

    /**
     * Writes whole title rows; its bind order must match the column list in its INSERT statement,
     * position for position.
     */
    private final EntityInsertionAdapter<TitleHistoryDBO> __insertionAdapterOfTitleHistoryDBO;

    /**
     * Writes whole article rows; the same rule of matching bind order to the column list applies.
     */
    private final EntityInsertionAdapter<ArticleHistoryDBO> __insertionAdapterOfArticleHistoryDBO;

    /**
     * Compiled delete for title rows keyed by titleID, acquired and released around each
     * deleteTitleById call.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteTitleById;

    /**
     * Compiled delete for article rows keyed by titleHistoryId, acquired and released around each
     * deleteArticleByTitleHistoryId call.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteArticleByTitleHistoryId;

    /**
     * Builds both insertion adapters and both delete statements once, so later calls only bind
     * values and execute.
     */
    @SuppressWarnings("unchecked")
    public TitleHistoryDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfTitleHistoryDBO = new EntityInsertionAdapter<TitleHistoryDBO>(__db) {
            @Override
            public String createQuery() {
                // With INSERT OR REPLACE, a new row that collides with an existing one on the
                // primary key or a unique constraint makes SQLite delete the old row and insert
                // this one, so saving a title again overwrites it instead of failing. The twelve
                // placeholders are filled by bind below in the same order.
                return "INSERT OR REPLACE INTO `TitleHistoryDBO` (`uniqueId`,`titleHistoryID`,`titleID`,`titleName`,`titleLargeUrl`,`titleVerticalUrl`,`titleHorizontalUrl`,`titleSquareUrl`,`titleType`,`readTime`,`userNo`,`isOutOfContract`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Fills placeholders 1 to 12 in column order, since SQLite indexes start at 1. Each
            // nullable String becomes SQL NULL, because bindString cannot take null, while the
            // primitive fields are always bound as integers.
            @Override
            public void bind(SupportSQLiteStatement stmt, TitleHistoryDBO value) {
                if (value.getUniqueId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getUniqueId());
                }
                if (value.getTitleHistoryID() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getTitleHistoryID());
                }
                // titleID is a primitive long, so it never needs a null branch.
                stmt.bindLong(3, value.getTitleID());
                if (value.getTitleName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getTitleName());
                }
                if (value.getTitleLargeUrl() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getTitleLargeUrl());
                }
                if (value.getTitleVerticalUrl() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getTitleVerticalUrl());
                }
                if (value.getTitleHorizontalUrl() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getTitleHorizontalUrl());
                }
                if (value.getTitleSquareUrl() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getTitleSquareUrl());
                }
                // titleType is widened to a long here; the read methods get it back with getLong.
                stmt.bindLong(9, value.getTitleType());
                stmt.bindLong(10, value.getReadTime());
                stmt.bindLong(11, value.getUserNo());
                // SQLite has no boolean type, so true is stored as 1 and false as 0. The read
                // methods turn any non-zero value back into true.
                final int _tmp;
                _tmp = value.isOutOfContract() ? 1 : 0;
                stmt.bindLong(12, _tmp);
            }
        };
        this.__insertionAdapterOfArticleHistoryDBO = new EntityInsertionAdapter<ArticleHistoryDBO>(__db) {
            @Override
            public String createQuery() {
                // Articles use the same replace-on-conflict rule. Placeholder 8, titleHistoryId,
                // ties an article to its title row, and the article queries and article delete
                // filter on it.
                return "INSERT OR REPLACE INTO `ArticleHistoryDBO` (`articleHistoryID`,`articleID`,`articleName`,`pathThumbnail`,`pathVerticalThumbnail`,`readTime`,`contentType`,`titleHistoryId`) VALUES (?,?,?,?,?,?,?,?)";
            }

            // Fills placeholders 1 to 8 in column order. articleHistoryID, articleName, both
            // thumbnail paths and titleHistoryId may be null; articleID, readTime and contentType
            // are bound directly as integers.
            @Override
            public void bind(SupportSQLiteStatement stmt, ArticleHistoryDBO value) {
                if (value.getArticleHistoryID() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getArticleHistoryID());
                }
                // articleID is a primitive long, so it needs no null branch.
                stmt.bindLong(2, value.getArticleID());
                if (value.getArticleName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getArticleName());
                }
                if (value.getPathThumbnail() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getPathThumbnail());
                }
                if (value.getPathVerticalThumbnail() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getPathVerticalThumbnail());
                }
                stmt.bindLong(6, value.getReadTime());
                stmt.bindLong(7, value.getContentType());
                // A null titleHistoryId is stored as NULL. Such an article is never found by
                // queryArticleByTitleHistoryId or removed by deleteArticleByTitleHistoryId,
                // because an SQL equality test against NULL is never true.
                if (value.getTitleHistoryId() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getTitleHistoryId());
                }
            }
        };
        this.__preparedStmtOfDeleteTitleById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Removes every title row carrying this titleID, whatever its userNo or
                // titleHistoryID, so one call can delete several rows.
                final String _query = "Delete FROM TitleHistoryDBO WHERE titleID = ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteArticleByTitleHistoryId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Removes all articles tied to one titleHistoryId. Binding null matches none,
                // since titleHistoryId = NULL is never true in SQL.
                final String _query = "Delete FROM ArticleHistoryDBO WHERE titleHistoryId = ?";
                return _query;
            }
        };
    }

    /**
     * Writes one title in its own transaction. If the insert throws, setTransactionSuccessful is
     * skipped and endTransaction in finally rolls the write back. The assertion first rejects the
     * call when it is made from inside a suspending transaction.
     */
    @Override
    public void insertTitle(final TitleHistoryDBO titleHistoryDBO) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfTitleHistoryDBO.insert(titleHistoryDBO);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Follows the same pattern as insertTitle, for one article row.
     */
    @Override
    public void insertArticle(final ArticleHistoryDBO articleHistoryDBO) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfArticleHistoryDBO.insert(articleHistoryDBO);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * The adapter binds and executes each element in turn on one statement, and the single
     * transaction makes the batch all-or-nothing: if the third of five rows throws, none of the
     * five remain. An empty array commits an empty transaction.
     */
    @Override
    public void insertTitles(final TitleHistoryDBO... titleHistories) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfTitleHistoryDBO.insert(titleHistories);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * All-or-nothing batch insert of articles, following the same pattern as insertTitles.
     */
    @Override
    public void insertArticles(final ArticleHistoryDBO... articleHistoryDBOS) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfArticleHistoryDBO.insert(articleHistoryDBOS);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Passes this as the receiver, so any DAO methods the default body calls run on this object.
     * Their own begin and end calls nest inside the transaction opened here, and Android's SQLite
     * commits only when this outermost transaction ends successfully.
     */
    @Override
    public void deleteTitle(final long titleId, final String titleHistoryId) {
        // Runs the interface's default implementation inside one transaction
        __db.beginTransaction();
        try {
            TitleHistoryDao.DefaultImpls.deleteTitle(this, titleId, titleHistoryId);
            // Reached only if the default body returns normally. An exception skips it, and the
            // finally then rolls back every change the body made.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Binds the titleID into the shared compiled statement before opening the transaction, and
     * releases the statement in finally even when execution throws.
     */
    @Override
    public void deleteTitleById(final long titleId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTitleById.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, titleId);
        __db.beginTransaction();
        try {
            // The count of removed rows is discarded. An unknown id is not an error; it simply
            // removes nothing.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Handing the statement back lets the next call reuse the compiled statement instead
            // of compiling a new one.
            __preparedStmtOfDeleteTitleById.release(_stmt);
        }
    }

    /**
     * Null and non-null ids take separate bind paths because bindString does not accept null. A
     * null id deletes nothing.
     */
    @Override
    public void deleteArticleByTitleHistoryId(final String titleHistoryId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteArticleByTitleHistoryId.acquire();
        int _argIndex = 1;
        if (titleHistoryId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, titleHistoryId);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteArticleByTitleHistoryId.release(_stmt);
        }
    }

    /**
     * Returns one user's titles of one type, most recently read first: readTime values 100, 300
     * and 200 come back in the order 300, 200, 100. No match gives an empty list, never null, and
     * no article rows are loaded.
     */
    @Override
    public List<TitleHistoryDBO> queryOnlyTitleByUserAndTitleType(final long userNo,
            final int titleType) {
        final String _sql = "SELECT * FROM TitleHistoryDBO WHERE userNo = ? and titleType = ? ORDER BY readTime DESC";
        // Takes a query object sized for two arguments from Room's pool. The release in finally
        // returns it to the pool, so it must not be kept past this method.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, userNo);
        _argIndex = 2;
        // titleType is bound as a long, the same way insert stores it, so the equality test
        // compares like with like.
        _statement.bindLong(_argIndex, titleType);
        __db.assertNotSuspendingTransaction();
        // false asks for the cursor as returned rather than a copied one, and null passes no
        // cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up once by name before the loop. A missing column throws
            // instead of silently reading the wrong field, and with SELECT * the positions depend
            // only on the table definition.
            final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
            final int _cursorIndexOfTitleHistoryID = CursorUtil.getColumnIndexOrThrow(_cursor, "titleHistoryID");
            final int _cursorIndexOfTitleID = CursorUtil.getColumnIndexOrThrow(_cursor, "titleID");
            final int _cursorIndexOfTitleName = CursorUtil.getColumnIndexOrThrow(_cursor, "titleName");
            final int _cursorIndexOfTitleLargeUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "titleLargeUrl");
            final int _cursorIndexOfTitleVerticalUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "titleVerticalUrl");
            final int _cursorIndexOfTitleHorizontalUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "titleHorizontalUrl");
            final int _cursorIndexOfTitleSquareUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "titleSquareUrl");
            final int _cursorIndexOfTitleType = CursorUtil.getColumnIndexOrThrow(_cursor, "titleType");
            final int _cursorIndexOfReadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "readTime");
            final int _cursorIndexOfUserNo = CursorUtil.getColumnIndexOrThrow(_cursor, "userNo");
            final int _cursorIndexOfIsOutOfContract = CursorUtil.getColumnIndexOrThrow(_cursor, "isOutOfContract");
            // Sized from the row count so the list does not have to regrow while rows are added.
            final List<TitleHistoryDBO> _result = new ArrayList<TitleHistoryDBO>(_cursor.getCount());
            // The cursor starts before the first row, so moveToNext visits every row, the first
            // included, exactly once.
            while(_cursor.moveToNext()) {
                final TitleHistoryDBO _item;
                final String _tmpUniqueId;
                // Each nullable text column is checked with isNull first, so SQL NULL becomes Java
                // null rather than being read as text.
                if (_cursor.isNull(_cursorIndexOfUniqueId)) {
                    _tmpUniqueId = null;
                } else {
                    _tmpUniqueId = _cursor.getString(_cursorIndexOfUniqueId);
                }
                final String _tmpTitleHistoryID;
                if (_cursor.isNull(_cursorIndexOfTitleHistoryID)) {
                    _tmpTitleHistoryID = null;
                } else {
                    _tmpTitleHistoryID = _cursor.getString(_cursorIndexOfTitleHistoryID);
                }
                final long _tmpTitleID;
                _tmpTitleID = _cursor.getLong(_cursorIndexOfTitleID);
                final String _tmpTitleName;
                if (_cursor.isNull(_cursorIndexOfTitleName)) {
                    _tmpTitleName = null;
                } else {
                    _tmpTitleName = _cursor.getString(_cursorIndexOfTitleName);
                }
                final String _tmpTitleLargeUrl;
                if (_cursor.isNull(_cursorIndexOfTitleLargeUrl)) {
                    _tmpTitleLargeUrl = null;
                } else {
                    _tmpTitleLargeUrl = _cursor.getString(_cursorIndexOfTitleLargeUrl);
                }
                final String _tmpTitleVerticalUrl;
                if (_cursor.isNull(_cursorIndexOfTitleVerticalUrl)) {
                    _tmpTitleVerticalUrl = null;
                } else {
                    _tmpTitleVerticalUrl = _cursor.getString(_cursorIndexOfTitleVerticalUrl);
                }
                final String _tmpTitleHorizontalUrl;
                if (_cursor.isNull(_cursorIndexOfTitleHorizontalUrl)) {
                    _tmpTitleHorizontalUrl = null;
                } else {
                    _tmpTitleHorizontalUrl = _cursor.getString(_cursorIndexOfTitleHorizontalUrl);
                }
                final String _tmpTitleSquareUrl;
                if (_cursor.isNull(_cursorIndexOfTitleSquareUrl)) {
                    _tmpTitleSquareUrl = null;
                } else {
                    _tmpTitleSquareUrl = _cursor.getString(_cursorIndexOfTitleSquareUrl);
                }
                final long _tmpTitleType;
                _tmpTitleType = _cursor.getLong(_cursorIndexOfTitleType);
                final long _tmpReadTime;
                _tmpReadTime = _cursor.getLong(_cursorIndexOfReadTime);
                final long _tmpUserNo;
                _tmpUserNo = _cursor.getLong(_cursorIndexOfUserNo);
                final boolean _tmpIsOutOfContract;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsOutOfContract);
                // Reverses the 1 or 0 written by insert: 0 reads as false, and 1 or any other
                // non-zero value reads as true.
                _tmpIsOutOfContract = _tmp != 0;
                // Constructor arguments follow the same twelve-column order that the insert binds.
                _item = new TitleHistoryDBO(_tmpUniqueId,_tmpTitleHistoryID,_tmpTitleID,_tmpTitleName,_tmpTitleLargeUrl,_tmpTitleVerticalUrl,_tmpTitleHorizontalUrl,_tmpTitleSquareUrl,_tmpTitleType,_tmpReadTime,_tmpUserNo,_tmpIsOutOfContract);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Close and release run even when mapping throws, so neither the cursor nor the pooled
            // query is left open.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Lists every article of one title history in ascending articleID order, so articles 7, 2 and
     * 5 come back as 2, 5, 7; readTime plays no part in the order. A null id matches nothing and
     * returns an empty list.
     */
    @Override
    public List<ArticleHistoryDBO> queryArticleByTitleHistoryId(final String titleHistoryId) {
        final String _sql = "SELECT * FROM ArticleHistoryDBO WHERE titleHistoryId = ? ORDER BY articleID";
        // Pooled query sized for its one argument, released in finally like the title queries.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (titleHistoryId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, titleHistoryId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfArticleHistoryID = CursorUtil.getColumnIndexOrThrow(_cursor, "articleHistoryID");
            final int _cursorIndexOfArticleID = CursorUtil.getColumnIndexOrThrow(_cursor, "articleID");
            final int _cursorIndexOfArticleName = CursorUtil.getColumnIndexOrThrow(_cursor, "articleName");
            final int _cursorIndexOfPathThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "pathThumbnail");
            final int _cursorIndexOfPathVerticalThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "pathVerticalThumbnail");
            final int _cursorIndexOfReadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "readTime");
            final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
            final int _cursorIndexOfTitleHistoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "titleHistoryId");
            // Sized from the row count; the loop below adds exactly one article per row.
            final List<ArticleHistoryDBO> _result = new ArrayList<ArticleHistoryDBO>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final ArticleHistoryDBO _item;
                final String _tmpArticleHistoryID;
                if (_cursor.isNull(_cursorIndexOfArticleHistoryID)) {
                    _tmpArticleHistoryID = null;
                } else {
                    _tmpArticleHistoryID = _cursor.getString(_cursorIndexOfArticleHistoryID);
                }
                final long _tmpArticleID;
                _tmpArticleID = _cursor.getLong(_cursorIndexOfArticleID);
                final String _tmpArticleName;
                if (_cursor.isNull(_cursorIndexOfArticleName)) {
                    _tmpArticleName = null;
                } else {
                    _tmpArticleName = _cursor.getString(_cursorIndexOfArticleName);
                }
                final String _tmpPathThumbnail;
                if (_cursor.isNull(_cursorIndexOfPathThumbnail)) {
                    _tmpPathThumbnail = null;
                } else {
                    _tmpPathThumbnail = _cursor.getString(_cursorIndexOfPathThumbnail);
                }
                final String _tmpPathVerticalThumbnail;
                if (_cursor.isNull(_cursorIndexOfPathVerticalThumbnail)) {
                    _tmpPathVerticalThumbnail = null;
                } else {
                    _tmpPathVerticalThumbnail = _cursor.getString(_cursorIndexOfPathVerticalThumbnail);
                }
                final long _tmpReadTime;
                _tmpReadTime = _cursor.getLong(_cursorIndexOfReadTime);
                final int _tmpContentType;
                // contentType comes back as an int, matching the int value that insertion widens
                // to a long.
                _tmpContentType = _cursor.getInt(_cursorIndexOfContentType);
                final String _tmpTitleHistoryId;
                if (_cursor.isNull(_cursorIndexOfTitleHistoryId)) {
                    _tmpTitleHistoryId = null;
                } else {
                    _tmpTitleHistoryId = _cursor.getString(_cursorIndexOfTitleHistoryId);
                }
                // Arguments follow the same order as the eight insert columns.
                _item = new ArticleHistoryDBO(_tmpArticleHistoryID,_tmpArticleID,_tmpArticleName,_tmpPathThumbnail,_tmpPathVerticalThumbnail,_tmpReadTime,_tmpContentType,_tmpTitleHistoryId);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Uses the same mapping as queryOnlyTitleByUserAndTitleType but without the type filter, so
     * the user's titles of every type come back in one list, most recently read first.
     */
    @Override
    public List<TitleHistoryDBO> queryOnlyTitleByUser(final long userNo) {
        final String _sql = "SELECT * FROM TitleHistoryDBO WHERE userNo = ? ORDER BY readTime DESC";
        // Only userNo is bound, so the pool hands out a one-argument query.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, userNo);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
            final int _cursorIndexOfTitleHistoryID = CursorUtil.getColumnIndexOrThrow(_cursor, "titleHistoryID");
            final int _cursorIndexOfTitleID = CursorUtil.getColumnIndexOrThrow(_cursor, "titleID");
            final int _cursorIndexOfTitleName = CursorUtil.getColumnIndexOrThrow(_cursor, "titleName");
            final int _cursorIndexOfTitleLargeUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "titleLargeUrl");
            final int _cursorIndexOfTitleVerticalUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "titleVerticalUrl");
            final int _cursorIndexOfTitleHorizontalUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "titleHorizontalUrl");
            final int _cursorIndexOfTitleSquareUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "titleSquareUrl");
            final int _cursorIndexOfTitleType = CursorUtil.getColumnIndexOrThrow(_cursor, "titleType");
            final int _cursorIndexOfReadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "readTime");
            final int _cursorIndexOfUserNo = CursorUtil.getColumnIndexOrThrow(_cursor, "userNo");
            final int _cursorIndexOfIsOutOfContract = CursorUtil.getColumnIndexOrThrow(_cursor, "isOutOfContract");
            // Filled in cursor order, so the readTime DESC ordering carries over to the returned
            // list.
            final List<TitleHistoryDBO> _result = new ArrayList<TitleHistoryDBO>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final TitleHistoryDBO _item;
                final String _tmpUniqueId;
                if (_cursor.isNull(_cursorIndexOfUniqueId)) {
                    _tmpUniqueId = null;
                } else {
                    _tmpUniqueId = _cursor.getString(_cursorIndexOfUniqueId);
                }
                final String _tmpTitleHistoryID;
                if (_cursor.isNull(_cursorIndexOfTitleHistoryID)) {
                    _tmpTitleHistoryID = null;
                } else {
                    _tmpTitleHistoryID = _cursor.getString(_cursorIndexOfTitleHistoryID);
                }
                final long _tmpTitleID;
                _tmpTitleID = _cursor.getLong(_cursorIndexOfTitleID);
                final String _tmpTitleName;
                if (_cursor.isNull(_cursorIndexOfTitleName)) {
                    _tmpTitleName = null;
                } else {
                    _tmpTitleName = _cursor.getString(_cursorIndexOfTitleName);
                }
                final String _tmpTitleLargeUrl;
                if (_cursor.isNull(_cursorIndexOfTitleLargeUrl)) {
                    _tmpTitleLargeUrl = null;
                } else {
                    _tmpTitleLargeUrl = _cursor.getString(_cursorIndexOfTitleLargeUrl);
                }
                final String _tmpTitleVerticalUrl;
                if (_cursor.isNull(_cursorIndexOfTitleVerticalUrl)) {
                    _tmpTitleVerticalUrl = null;
                } else {
                    _tmpTitleVerticalUrl = _cursor.getString(_cursorIndexOfTitleVerticalUrl);
                }
                final String _tmpTitleHorizontalUrl;
                if (_cursor.isNull(_cursorIndexOfTitleHorizontalUrl)) {
                    _tmpTitleHorizontalUrl = null;
                } else {
                    _tmpTitleHorizontalUrl = _cursor.getString(_cursorIndexOfTitleHorizontalUrl);
                }
                final String _tmpTitleSquareUrl;
                if (_cursor.isNull(_cursorIndexOfTitleSquareUrl)) {
                    _tmpTitleSquareUrl = null;
                } else {
                    _tmpTitleSquareUrl = _cursor.getString(_cursorIndexOfTitleSquareUrl);
                }
                final long _tmpTitleType;
                _tmpTitleType = _cursor.getLong(_cursorIndexOfTitleType);
                final long _tmpReadTime;
                _tmpReadTime = _cursor.getLong(_cursorIndexOfReadTime);
                final long _tmpUserNo;
                _tmpUserNo = _cursor.getLong(_cursorIndexOfUserNo);
                final boolean _tmpIsOutOfContract;
                final int _tmp;
                // A boolean stored as 1 comes back true here, and 0 comes back false.
                _tmp = _cursor.getInt(_cursorIndexOfIsOutOfContract);
                _tmpIsOutOfContract = _tmp != 0;
                _item = new TitleHistoryDBO(_tmpUniqueId,_tmpTitleHistoryID,_tmpTitleID,_tmpTitleName,_tmpTitleLargeUrl,_tmpTitleVerticalUrl,_tmpTitleHorizontalUrl,_tmpTitleSquareUrl,_tmpTitleType,_tmpReadTime,_tmpUserNo,_tmpIsOutOfContract);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The finally frees the cursor and the pooled query on both the normal and the
            // exception path.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the first title row matching both the history id and the type, or null when none
     * does. SQLite matches column names regardless of case, so titleHistoryId here finds the
     * titleHistoryID column. With no ORDER BY, the query does not define which row LIMIT 1 keeps
     * when several match.
     */
    @Override
    public TitleHistoryDBO queryTitleByTitleHistoryIdAndTitleType(final String titleHistoryId,
            final int titleType) {
        // Column names are qualified with the table name; with a single table this changes nothing
        // about which rows match.
        final String _sql = "SELECT * FROM TitleHistoryDBO WHERE TitleHistoryDBO.titleHistoryId = ? and TitleHistoryDBO.titleType = ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // A null id is bound as NULL, which matches no row, so the method then returns null.
        if (titleHistoryId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, titleHistoryId);
        }
        _argIndex = 2;
        _statement.bindLong(_argIndex, titleType);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
            final int _cursorIndexOfTitleHistoryID = CursorUtil.getColumnIndexOrThrow(_cursor, "titleHistoryID");
            final int _cursorIndexOfTitleID = CursorUtil.getColumnIndexOrThrow(_cursor, "titleID");
            final int _cursorIndexOfTitleName = CursorUtil.getColumnIndexOrThrow(_cursor, "titleName");
            final int _cursorIndexOfTitleLargeUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "titleLargeUrl");
            final int _cursorIndexOfTitleVerticalUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "titleVerticalUrl");
            final int _cursorIndexOfTitleHorizontalUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "titleHorizontalUrl");
            final int _cursorIndexOfTitleSquareUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "titleSquareUrl");
            final int _cursorIndexOfTitleType = CursorUtil.getColumnIndexOrThrow(_cursor, "titleType");
            final int _cursorIndexOfReadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "readTime");
            final int _cursorIndexOfUserNo = CursorUtil.getColumnIndexOrThrow(_cursor, "userNo");
            final int _cursorIndexOfIsOutOfContract = CursorUtil.getColumnIndexOrThrow(_cursor, "isOutOfContract");
            // Assigned on both branches below, so it is either a full entity or null.
            final TitleHistoryDBO _result;
            // moveToFirst returns false on an empty result, and that is the only path to a null
            // return.
            if(_cursor.moveToFirst()) {
                final String _tmpUniqueId;
                if (_cursor.isNull(_cursorIndexOfUniqueId)) {
                    _tmpUniqueId = null;
                } else {
                    _tmpUniqueId = _cursor.getString(_cursorIndexOfUniqueId);
                }
                final String _tmpTitleHistoryID;
                if (_cursor.isNull(_cursorIndexOfTitleHistoryID)) {
                    _tmpTitleHistoryID = null;
                } else {
                    _tmpTitleHistoryID = _cursor.getString(_cursorIndexOfTitleHistoryID);
                }
                final long _tmpTitleID;
                _tmpTitleID = _cursor.getLong(_cursorIndexOfTitleID);
                final String _tmpTitleName;
                if (_cursor.isNull(_cursorIndexOfTitleName)) {
                    _tmpTitleName = null;
                } else {
                    _tmpTitleName = _cursor.getString(_cursorIndexOfTitleName);
                }
                final String _tmpTitleLargeUrl;
                if (_cursor.isNull(_cursorIndexOfTitleLargeUrl)) {
                    _tmpTitleLargeUrl = null;
                } else {
                    _tmpTitleLargeUrl = _cursor.getString(_cursorIndexOfTitleLargeUrl);
                }
                final String _tmpTitleVerticalUrl;
                if (_cursor.isNull(_cursorIndexOfTitleVerticalUrl)) {
                    _tmpTitleVerticalUrl = null;
                } else {
                    _tmpTitleVerticalUrl = _cursor.getString(_cursorIndexOfTitleVerticalUrl);
                }
                final String _tmpTitleHorizontalUrl;
                if (_cursor.isNull(_cursorIndexOfTitleHorizontalUrl)) {
                    _tmpTitleHorizontalUrl = null;
                } else {
                    _tmpTitleHorizontalUrl = _cursor.getString(_cursorIndexOfTitleHorizontalUrl);
                }
                final String _tmpTitleSquareUrl;
                if (_cursor.isNull(_cursorIndexOfTitleSquareUrl)) {
                    _tmpTitleSquareUrl = null;
                } else {
                    _tmpTitleSquareUrl = _cursor.getString(_cursorIndexOfTitleSquareUrl);
                }
                final long _tmpTitleType;
                _tmpTitleType = _cursor.getLong(_cursorIndexOfTitleType);
                final long _tmpReadTime;
                _tmpReadTime = _cursor.getLong(_cursorIndexOfReadTime);
                final long _tmpUserNo;
                _tmpUserNo = _cursor.getLong(_cursorIndexOfUserNo);
                final boolean _tmpIsOutOfContract;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsOutOfContract);
                _tmpIsOutOfContract = _tmp != 0;
                // Built from the single row that LIMIT 1 allows; no further rows are read.
                _result = new TitleHistoryDBO(_tmpUniqueId,_tmpTitleHistoryID,_tmpTitleID,_tmpTitleName,_tmpTitleLargeUrl,_tmpTitleVerticalUrl,_tmpTitleHorizontalUrl,_tmpTitleSquareUrl,_tmpTitleType,_tmpReadTime,_tmpUserNo,_tmpIsOutOfContract);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Runs whether or not a row was found, so the pooled query is always returned.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Picks the most recently read article of one title history with the given content type: among
     * readTime values 100, 300 and 200 it returns the row with 300. Returns null when nothing
     * matches, including when the id is null.
     */
    @Override
    public ArticleHistoryDBO queryFirstArticleByTitleHistoryIdAndContentType(
            final String titleHistoryId, final int contentType) {
        // ORDER BY readTime DESC before LIMIT 1 is what makes the single kept row the latest one.
        // Rows with equal readTime have no defined order between them.
        final String _sql = "SELECT * FROM ArticleHistoryDBO WHERE titleHistoryId = ? and contentType = ? ORDER BY readTime DESC LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (titleHistoryId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, titleHistoryId);
        }
        _argIndex = 2;
        _statement.bindLong(_argIndex, contentType);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfArticleHistoryID = CursorUtil.getColumnIndexOrThrow(_cursor, "articleHistoryID");
            final int _cursorIndexOfArticleID = CursorUtil.getColumnIndexOrThrow(_cursor, "articleID");
            final int _cursorIndexOfArticleName = CursorUtil.getColumnIndexOrThrow(_cursor, "articleName");
            final int _cursorIndexOfPathThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "pathThumbnail");
            final int _cursorIndexOfPathVerticalThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "pathVerticalThumbnail");
            final int _cursorIndexOfReadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "readTime");
            final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
            final int _cursorIndexOfTitleHistoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "titleHistoryId");
            // Assigned on both branches below, so callers receive either one article or null.
            final ArticleHistoryDBO _result;
            // An empty result skips all mapping and yields null.
            if(_cursor.moveToFirst()) {
                final String _tmpArticleHistoryID;
                if (_cursor.isNull(_cursorIndexOfArticleHistoryID)) {
                    _tmpArticleHistoryID = null;
                } else {
                    _tmpArticleHistoryID = _cursor.getString(_cursorIndexOfArticleHistoryID);
                }
                final long _tmpArticleID;
                _tmpArticleID = _cursor.getLong(_cursorIndexOfArticleID);
                final String _tmpArticleName;
                if (_cursor.isNull(_cursorIndexOfArticleName)) {
                    _tmpArticleName = null;
                } else {
                    _tmpArticleName = _cursor.getString(_cursorIndexOfArticleName);
                }
                final String _tmpPathThumbnail;
                if (_cursor.isNull(_cursorIndexOfPathThumbnail)) {
                    _tmpPathThumbnail = null;
                } else {
                    _tmpPathThumbnail = _cursor.getString(_cursorIndexOfPathThumbnail);
                }
                final String _tmpPathVerticalThumbnail;
                if (_cursor.isNull(_cursorIndexOfPathVerticalThumbnail)) {
                    _tmpPathVerticalThumbnail = null;
                } else {
                    _tmpPathVerticalThumbnail = _cursor.getString(_cursorIndexOfPathVerticalThumbnail);
                }
                final long _tmpReadTime;
                _tmpReadTime = _cursor.getLong(_cursorIndexOfReadTime);
                final int _tmpContentType;
                _tmpContentType = _cursor.getInt(_cursorIndexOfContentType);
                final String _tmpTitleHistoryId;
                if (_cursor.isNull(_cursorIndexOfTitleHistoryId)) {
                    _tmpTitleHistoryId = null;
                } else {
                    _tmpTitleHistoryId = _cursor.getString(_cursorIndexOfTitleHistoryId);
                }
                // Built in the same eight-column order used by insertion.
                _result = new ArticleHistoryDBO(_tmpArticleHistoryID,_tmpArticleID,_tmpArticleName,_tmpPathThumbnail,_tmpPathVerticalThumbnail,_tmpReadTime,_tmpContentType,_tmpTitleHistoryId);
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
     * Returns an empty list because every field maps to a native SQLite type without a type
     * converter; the one boolean is converted inline as 1 or 0.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
