/*
 * Carries out InCompleteInAppPurchaseDAO against one RoomDatabase, using an insertion adapter and
 * two reusable update statements built once in the constructor. Each write runs in its own
 * transaction, which commits only when the statement finishes without throwing. The update methods
 * return the row count SQLite reports. Every method first asserts it is not inside a suspending
 * transaction, and the query reads all unsent rows into new entity objects.
 */
package com.pridalio.comico.th.common.iap.iapdatabase.data.service;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class InCompleteInAppPurchaseDAO_Impl implements InCompleteInAppPurchaseDAO {
    private final RoomDatabase __db;

    /**
     * Binds an entity's six fields to the INSERT in column order.
     */
    private final EntityInsertionAdapter<InCompleteInAppPurchaseItem> __insertionAdapterOfInCompleteInAppPurchaseItem;

    /**
     * acquire reuses this compiled statement when it is free and compiles another when it is in
     * use; release frees it again, so each acquire needs its release.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateSentById;

    private final SharedSQLiteStatement __preparedStmtOfUpdateSentByBillId;

    public InCompleteInAppPurchaseDAO_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfInCompleteInAppPurchaseItem = new EntityInsertionAdapter<InCompleteInAppPurchaseItem>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so an item whose id was never set gets
                // the next AUTOINCREMENT id. A nonzero id is inserted as given, and OR ABORT fails
                // the insert if that id already exists.
                return "INSERT OR ABORT INTO `InCompleteInAppPurchaseItem` (`id`,`billId`,`paymentSeq`,`purchaseToken`,`itemSeq`,`isSent`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, InCompleteInAppPurchaseItem value) {
                // Indices 1 to 6 follow the column list of the INSERT above, so changing one means
                // changing both.
                stmt.bindLong(1, value.getId());
                if (value.getBillId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getBillId());
                }
                if (value.getPaymentSeq() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getPaymentSeq());
                }
                if (value.getPurchaseToken() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getPurchaseToken());
                }
                if (value.getItemSeq() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getItemSeq());
                }
                // An item whose isSent was never set is written as 0, the int default, and so
                // getInCompleteItems returns it.
                stmt.bindLong(6, value.getIsSent());
            }
        };
        this.__preparedStmtOfUpdateSentById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE InCompleteInAppPurchaseItem SET isSent = 1 WHERE id = ?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateSentByBillId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE InCompleteInAppPurchaseItem SET isSent = 1 WHERE billId = ?";
                return _query;
            }
        };
    }

    @Override
    public void insert(final InCompleteInAppPurchaseItem item) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // If the insert throws, setTransactionSuccessful is skipped and endTransaction in
            // finally rolls back.
            __insertionAdapterOfInCompleteInAppPurchaseItem.insert(item);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int updateSentById(final long id) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSentById.acquire();
        int _argIndex = 1;
        // The id is bound before the transaction opens. The outer finally releases the statement
        // even when beginTransaction throws.
        _stmt.bindLong(_argIndex, id);
        try {
            __db.beginTransaction();
            try {
                // Returns 0 when no row has this id and 1 otherwise, since id is the primary key.
                // A row already marked still counts, because the WHERE does not test isSent.
                final int _result = _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
                return _result;
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfUpdateSentById.release(_stmt);
        }
    }

    @Override
    public int updateSentByBillId(final String billId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSentByBillId.acquire();
        int _argIndex = 1;
        // A null billId binds NULL, and billId = NULL is never true in SQL, so such a call updates
        // no rows and returns 0.
        if (billId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, billId);
        }
        try {
            __db.beginTransaction();
            try {
                // Counts every row with this billId, which has no unique constraint, so the result
                // can exceed 1.
                final int _result = _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
                return _result;
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfUpdateSentByBillId.release(_stmt);
        }
    }

    @Override
    public List<InCompleteInAppPurchaseItem> getInCompleteItems() {
        final String _sql = "SELECT * FROM InCompleteInAppPurchaseItem WHERE isSent = 0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // A plain query with no transaction or cancellation signal. The cursor and the pooled
        // RoomSQLiteQuery are both released in finally.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Columns are looked up by name once, before the loop. A missing column throws instead
            // of reading a wrong index.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfBillId = CursorUtil.getColumnIndexOrThrow(_cursor, "billId");
            final int _cursorIndexOfPaymentSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentSeq");
            final int _cursorIndexOfPurchaseToken = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseToken");
            final int _cursorIndexOfItemSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "itemSeq");
            final int _cursorIndexOfIsSent = CursorUtil.getColumnIndexOrThrow(_cursor, "isSent");
            // Sized from the row count; no matching rows give an empty list, never null.
            final List<InCompleteInAppPurchaseItem> _result = new ArrayList<InCompleteInAppPurchaseItem>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final InCompleteInAppPurchaseItem _item;
                _item = new InCompleteInAppPurchaseItem();
                _item.setId(_cursor.getLong(_cursorIndexOfId));
                // Text columns keep NULL as null, while id and isSent are NOT NULL and are read
                // directly.
                _item.setBillId(_cursor.isNull(_cursorIndexOfBillId) ? null : _cursor.getString(_cursorIndexOfBillId));
                _item.setPaymentSeq(_cursor.isNull(_cursorIndexOfPaymentSeq) ? null : _cursor.getString(_cursorIndexOfPaymentSeq));
                _item.setPurchaseToken(_cursor.isNull(_cursorIndexOfPurchaseToken) ? null : _cursor.getString(_cursorIndexOfPurchaseToken));
                _item.setItemSeq(_cursor.isNull(_cursorIndexOfItemSeq) ? null : _cursor.getString(_cursorIndexOfItemSeq));
                _item.setIsSent(_cursor.getInt(_cursorIndexOfIsSent));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * No type converters are needed, since every field maps directly to INTEGER or TEXT.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
