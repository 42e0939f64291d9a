/*
 * Wires InCompleteInAppPurchaseDatabase into Room at schema version 1 with its single table.
 * createOpenHelper supplies the callbacks Room's open helper runs: it creates the table and master
 * table on a fresh file and drops the table on destructive migration. On open it records the
 * database and starts invalidation tracking, and it compares the table on disk with the expected
 * columns. The other overrides declare that there are no type converters or auto migrations and
 * that one table is tracked, and itemDAO lazily creates one DAO per database instance.
 */
package com.pridalio.comico.th.common.iap.iapdatabase.data.service;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class InCompleteInAppPurchaseDatabase_Impl extends InCompleteInAppPurchaseDatabase {
  // volatile, so the unlocked first check in itemDAO sees a DAO fully built by another thread.
  private volatile InCompleteInAppPurchaseDAO _inCompleteInAppPurchaseDAO;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The schema version that Room compares with the version stored in the file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase _db) {
        // The columns here, the bind order in the DAO and the TableInfo in onValidateSchema
        // describe the same table, so a change to one must be made to all three.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `InCompleteInAppPurchaseItem` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `billId` TEXT, `paymentSeq` TEXT, `purchaseToken` TEXT, `itemSeq` TEXT, `isSent` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the schema's identity hash in row 42, which Room compares on later opens with the
        // hashes passed to RoomOpenHelper below.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '142acb2752c4b24d4a7f1665ce358205')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `InCompleteInAppPurchaseItem`");
        // mCallbacks holds callbacks added when the database was built; it may be null when none
        // were added.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase _db) {
        // Records the open database and prepares the invalidation tracker on it before the user
        // onOpen callbacks run.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase _db) {
        // Removes any full-text-search sync triggers before a migration runs.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase _db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsInCompleteInAppPurchaseItem = new HashMap<String, TableInfo.Column>(6);
        // Column arguments are name, SQL type, notNull, position in the primary key (1 for id, 0
        // for the rest) and default value.
        _columnsInCompleteInAppPurchaseItem.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInCompleteInAppPurchaseItem.put("billId", new TableInfo.Column("billId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInCompleteInAppPurchaseItem.put("paymentSeq", new TableInfo.Column("paymentSeq", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInCompleteInAppPurchaseItem.put("purchaseToken", new TableInfo.Column("purchaseToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInCompleteInAppPurchaseItem.put("itemSeq", new TableInfo.Column("itemSeq", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInCompleteInAppPurchaseItem.put("isSent", new TableInfo.Column("isSent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInCompleteInAppPurchaseItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInCompleteInAppPurchaseItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInCompleteInAppPurchaseItem = new TableInfo("InCompleteInAppPurchaseItem", _columnsInCompleteInAppPurchaseItem, _foreignKeysInCompleteInAppPurchaseItem, _indicesInCompleteInAppPurchaseItem);
        // Reads the table as it exists in the file. Any difference in columns, types, nullability,
        // keys or indices fails validation, and both descriptions go into the message.
        final TableInfo _existingInCompleteInAppPurchaseItem = TableInfo.read(_db, "InCompleteInAppPurchaseItem");
        if (!_infoInCompleteInAppPurchaseItem.equals(_existingInCompleteInAppPurchaseItem)) {
          return new RoomOpenHelper.ValidationResult(false, "InCompleteInAppPurchaseItem(com.pridalio.comico.th.common.iap.iapdatabase.data.service.InCompleteInAppPurchaseItem).\n"
                  + " Expected:\n" + _infoInCompleteInAppPurchaseItem + "\n"
                  + " Found:\n" + _existingInCompleteInAppPurchaseItem);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "142acb2752c4b24d4a7f1665ce358205", "42b45ce4276c0219591452f0c482cf78");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the builder's configuration, so the SQLite implementation is chosen
    // outside this class.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only InCompleteInAppPurchaseItem is tracked, with no shadow tables or views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "InCompleteInAppPurchaseItem");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `InCompleteInAppPurchaseItem`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the delete commits, a full WAL checkpoint moves the change into the main file and
      // VACUUM then shrinks it. VACUUM cannot run inside a transaction, hence the inTransaction
      // check.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(InCompleteInAppPurchaseDAO.class, InCompleteInAppPurchaseDAO_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
    return _autoMigrations;
  }

  @Override
  public InCompleteInAppPurchaseDAO itemDAO() {
    // Once the DAO exists, this path skips the lock. The second check inside the lock stops two
    // threads that both saw null from creating two DAOs.
    if (_inCompleteInAppPurchaseDAO != null) {
      return _inCompleteInAppPurchaseDAO;
    } else {
      synchronized(this) {
        if(_inCompleteInAppPurchaseDAO == null) {
          _inCompleteInAppPurchaseDAO = new InCompleteInAppPurchaseDAO_Impl(this);
        }
        return _inCompleteInAppPurchaseDAO;
      }
    }
  }
}
