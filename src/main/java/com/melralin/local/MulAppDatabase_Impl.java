/*
 * Defines a six-table SQLite schema, opens the database through a RoomOpenHelper and hands out DAO
 * implementations that are built on first use and bound to this database. Opening starts in
 * createOpenHelper. The helper factory from the configuration builds a SupportSQLiteOpenHelper
 * whose callback creates the tables on a fresh file, drops them on destructive migration, checks
 * each table against the expected layout and, on open, stores the connection and starts the
 * invalidation tracker. That tracker watches the same six tables, so observers see writes made
 * through any DAO. clearAllTables empties every table in one transaction, then checkpoints and
 * compacts the file.
 */
package com.melralin.local;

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

import com.melralin.local.dao.DownloadDao;
import com.melralin.local.dao.DownloadDao_Impl;
import com.melralin.local.dao.PremiumGachaDao;
import com.melralin.local.dao.PremiumGachaDao_Impl;
import com.melralin.local.dao.TitleHistoryDao;
import com.melralin.local.dao.TitleHistoryDao_Impl;
import com.melralin.local.dao.VideoTitleDao;
import com.melralin.local.dao.VideoTitleDao_Impl;
import com.melralin.local.dao.VideoTitleStatusDao;
import com.melralin.local.dao.VideoTitleStatusDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database for schema version 4; every table name used here must appear in the same form
 * in createAllTables, dropAllTables, onValidateSchema, createInvalidationTracker and
 * clearAllTables, or one of those steps will act on a table the others do not know.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MulAppDatabase_Impl extends MulAppDatabase {
  // Cached DAO, null until the first videoTitleDao call and then set once; volatile so the
  // unlocked read in the getter never sees a half-built instance published by another thread.
  private volatile VideoTitleDao _videoTitleDao;

  // Cached status DAO, set once under the lock in videoTitleStatusDao.
  private volatile VideoTitleStatusDao _videoTitleStatusDao;

  // Cached download DAO, set once under the lock in downloadDao.
  private volatile DownloadDao _downloadDao;

  // Cached history DAO, set once under the lock in titleHistoryDao.
  private volatile TitleHistoryDao _titleHistoryDao;

  // Cached DAO, set once under the lock in premiumGachaDao.
  private volatile PremiumGachaDao _premiumGachaDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The 4 passed to the delegate is the schema version the open helper compares with the file's
    // version to decide between create, migrate or plain open. The first hash string after the
    // delegate must be identical to the one inserted into room_master_table below, because the
    // helper compares the stored value with it when opening.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase _db) {
        // Each NOT NULL and PRIMARY KEY here must agree with the notNull flag and key position
        // declared for the same column in onValidateSchema, otherwise a freshly built file would
        // fail validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `VideoTitleDBO` (`id` TEXT NOT NULL, `titleId` INTEGER NOT NULL, `titleType` TEXT NOT NULL, `videoChapterId` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `VideoTitleStatusDBO` (`id` TEXT NOT NULL, `titleId` INTEGER NOT NULL, `titleType` TEXT NOT NULL, `watchingStatus` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // viewType and downloadTime are the only columns of this table without NOT NULL, so they
        // may hold null; onValidateSchema marks exactly these two with notNull false.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DownloadDBO` (`realmPrimaryKey` TEXT NOT NULL, `userNo` INTEGER NOT NULL, `titleNo` INTEGER NOT NULL, `titleName` TEXT NOT NULL, `chapterNo` INTEGER NOT NULL, `chapterName` TEXT NOT NULL, `chapterThumb` TEXT NOT NULL, `viewType` TEXT, `downloadTime` INTEGER, `expireTime` INTEGER NOT NULL, `contentType` INTEGER NOT NULL, `isRead` INTEGER NOT NULL, PRIMARY KEY(`realmPrimaryKey`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TitleHistoryDBO` (`uniqueId` TEXT NOT NULL, `titleHistoryID` TEXT, `titleID` INTEGER NOT NULL, `titleName` TEXT, `titleLargeUrl` TEXT, `titleVerticalUrl` TEXT, `titleHorizontalUrl` TEXT, `titleSquareUrl` TEXT, `titleType` INTEGER NOT NULL, `readTime` INTEGER NOT NULL, `userNo` INTEGER NOT NULL, `isOutOfContract` INTEGER NOT NULL, PRIMARY KEY(`uniqueId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ArticleHistoryDBO` (`articleHistoryID` TEXT NOT NULL, `articleID` INTEGER NOT NULL, `articleName` TEXT, `pathThumbnail` TEXT, `pathVerticalThumbnail` TEXT, `readTime` INTEGER NOT NULL, `contentType` INTEGER NOT NULL, `titleHistoryId` TEXT NOT NULL, PRIMARY KEY(`articleHistoryID`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PremiumGachaDBO` (`id` TEXT NOT NULL, `userNo` INTEGER NOT NULL, `day` TEXT NOT NULL, `event` TEXT NOT NULL, `backup` TEXT NOT NULL, `backup1` TEXT NOT NULL, `backup2` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Single-row table holding the schema identity that the open helper reads back on every
        // open.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id keeps exactly one identity row even if this runs on a
        // file that already has the table.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'cbf496622984fb9d3d41587091e563d9')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase _db) {
        // Runs during a destructive migration; room_master_table is left in place and its row is
        // overwritten when createAllTables runs again.
        _db.execSQL("DROP TABLE IF EXISTS `VideoTitleDBO`");
        _db.execSQL("DROP TABLE IF EXISTS `VideoTitleStatusDBO`");
        _db.execSQL("DROP TABLE IF EXISTS `DownloadDBO`");
        _db.execSQL("DROP TABLE IF EXISTS `TitleHistoryDBO`");
        _db.execSQL("DROP TABLE IF EXISTS `ArticleHistoryDBO`");
        _db.execSQL("DROP TABLE IF EXISTS `PremiumGachaDBO`");
        // mCallbacks is null when no callbacks were registered; the indexed loop calls each one in
        // registration order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase _db) {
        // Table creation has already happened by this point, so callbacks may write seed rows into
        // the new tables.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase _db) {
        // The connection must be stored before the tracker is initialised, since the tracker works
        // through the open database.
        mDatabase = _db;
        // Sets up the change tracking for the tables named in createInvalidationTracker on this
        // connection.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase _db) {
        // Removes the triggers Room keeps for full-text tables before migration SQL runs, so
        // altering or dropping tables is not blocked by them.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // No work is needed after a migration step for this schema.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase _db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase _db) {
        // Builds the expected layout per table and compares it with what the file holds. In each
        // Column the arguments are name, declared type, notNull, position in the primary key (1
        // for the single key column, 0 otherwise), default value (none here) and origin. For
        // example, id is TEXT, required and first key column.
        final HashMap<String, TableInfo.Column> _columnsVideoTitleDBO = new HashMap<String, TableInfo.Column>(4);
        _columnsVideoTitleDBO.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoTitleDBO.put("titleId", new TableInfo.Column("titleId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoTitleDBO.put("titleType", new TableInfo.Column("titleType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoTitleDBO.put("videoChapterId", new TableInfo.Column("videoChapterId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are declared, so both sets stay empty; an index or foreign
        // key added in the file alone would still make the comparison fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysVideoTitleDBO = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVideoTitleDBO = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVideoTitleDBO = new TableInfo("VideoTitleDBO", _columnsVideoTitleDBO, _foreignKeysVideoTitleDBO, _indicesVideoTitleDBO);
        // Reads the live layout of the table from the database so it can be compared field by
        // field.
        final TableInfo _existingVideoTitleDBO = TableInfo.read(_db, "VideoTitleDBO");
        // On the first table that differs the method returns at once, so later tables are not
        // checked and the message names only this table, listing the expected and found layouts.
        if (!_infoVideoTitleDBO.equals(_existingVideoTitleDBO)) {
          return new RoomOpenHelper.ValidationResult(false, "VideoTitleDBO(com.melralin.local.entities.VideoTitleDBO).\n"
                  + " Expected:\n" + _infoVideoTitleDBO + "\n"
                  + " Found:\n" + _existingVideoTitleDBO);
        }
        final HashMap<String, TableInfo.Column> _columnsVideoTitleStatusDBO = new HashMap<String, TableInfo.Column>(5);
        _columnsVideoTitleStatusDBO.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoTitleStatusDBO.put("titleId", new TableInfo.Column("titleId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoTitleStatusDBO.put("titleType", new TableInfo.Column("titleType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoTitleStatusDBO.put("watchingStatus", new TableInfo.Column("watchingStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoTitleStatusDBO.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVideoTitleStatusDBO = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVideoTitleStatusDBO = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVideoTitleStatusDBO = new TableInfo("VideoTitleStatusDBO", _columnsVideoTitleStatusDBO, _foreignKeysVideoTitleStatusDBO, _indicesVideoTitleStatusDBO);
        final TableInfo _existingVideoTitleStatusDBO = TableInfo.read(_db, "VideoTitleStatusDBO");
        if (!_infoVideoTitleStatusDBO.equals(_existingVideoTitleStatusDBO)) {
          return new RoomOpenHelper.ValidationResult(false, "VideoTitleStatusDBO(com.melralin.local.entities.VideoTitleStatusDBO).\n"
                  + " Expected:\n" + _infoVideoTitleStatusDBO + "\n"
                  + " Found:\n" + _existingVideoTitleStatusDBO);
        }
        // Capacity 12 matches the twelve columns put below; a column added to the CREATE statement
        // needs an entry here as well.
        final HashMap<String, TableInfo.Column> _columnsDownloadDBO = new HashMap<String, TableInfo.Column>(12);
        _columnsDownloadDBO.put("realmPrimaryKey", new TableInfo.Column("realmPrimaryKey", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadDBO.put("userNo", new TableInfo.Column("userNo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadDBO.put("titleNo", new TableInfo.Column("titleNo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadDBO.put("titleName", new TableInfo.Column("titleName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadDBO.put("chapterNo", new TableInfo.Column("chapterNo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadDBO.put("chapterName", new TableInfo.Column("chapterName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadDBO.put("chapterThumb", new TableInfo.Column("chapterThumb", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // notNull false here mirrors the missing NOT NULL on viewType in the CREATE statement.
        _columnsDownloadDBO.put("viewType", new TableInfo.Column("viewType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadDBO.put("downloadTime", new TableInfo.Column("downloadTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadDBO.put("expireTime", new TableInfo.Column("expireTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadDBO.put("contentType", new TableInfo.Column("contentType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadDBO.put("isRead", new TableInfo.Column("isRead", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDownloadDBO = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDownloadDBO = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDownloadDBO = new TableInfo("DownloadDBO", _columnsDownloadDBO, _foreignKeysDownloadDBO, _indicesDownloadDBO);
        final TableInfo _existingDownloadDBO = TableInfo.read(_db, "DownloadDBO");
        if (!_infoDownloadDBO.equals(_existingDownloadDBO)) {
          return new RoomOpenHelper.ValidationResult(false, "DownloadDBO(com.melralin.local.entities.DownloadDBO).\n"
                  + " Expected:\n" + _infoDownloadDBO + "\n"
                  + " Found:\n" + _existingDownloadDBO);
        }
        // Only uniqueId, titleID, titleType, readTime, userNo and isOutOfContract are required in
        // this table; the URL, name and titleHistoryID columns may be null.
        final HashMap<String, TableInfo.Column> _columnsTitleHistoryDBO = new HashMap<String, TableInfo.Column>(12);
        _columnsTitleHistoryDBO.put("uniqueId", new TableInfo.Column("uniqueId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTitleHistoryDBO.put("titleHistoryID", new TableInfo.Column("titleHistoryID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTitleHistoryDBO.put("titleID", new TableInfo.Column("titleID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTitleHistoryDBO.put("titleName", new TableInfo.Column("titleName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTitleHistoryDBO.put("titleLargeUrl", new TableInfo.Column("titleLargeUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTitleHistoryDBO.put("titleVerticalUrl", new TableInfo.Column("titleVerticalUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTitleHistoryDBO.put("titleHorizontalUrl", new TableInfo.Column("titleHorizontalUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTitleHistoryDBO.put("titleSquareUrl", new TableInfo.Column("titleSquareUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTitleHistoryDBO.put("titleType", new TableInfo.Column("titleType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTitleHistoryDBO.put("readTime", new TableInfo.Column("readTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTitleHistoryDBO.put("userNo", new TableInfo.Column("userNo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTitleHistoryDBO.put("isOutOfContract", new TableInfo.Column("isOutOfContract", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTitleHistoryDBO = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTitleHistoryDBO = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTitleHistoryDBO = new TableInfo("TitleHistoryDBO", _columnsTitleHistoryDBO, _foreignKeysTitleHistoryDBO, _indicesTitleHistoryDBO);
        final TableInfo _existingTitleHistoryDBO = TableInfo.read(_db, "TitleHistoryDBO");
        if (!_infoTitleHistoryDBO.equals(_existingTitleHistoryDBO)) {
          return new RoomOpenHelper.ValidationResult(false, "TitleHistoryDBO(com.melralin.local.entities.TitleHistoryDBO).\n"
                  + " Expected:\n" + _infoTitleHistoryDBO + "\n"
                  + " Found:\n" + _existingTitleHistoryDBO);
        }
        // titleHistoryId is required TEXT here while the matching column in TitleHistoryDBO is
        // nullable; the two checks are independent and only compare each table with its own
        // declaration.
        final HashMap<String, TableInfo.Column> _columnsArticleHistoryDBO = new HashMap<String, TableInfo.Column>(8);
        _columnsArticleHistoryDBO.put("articleHistoryID", new TableInfo.Column("articleHistoryID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleHistoryDBO.put("articleID", new TableInfo.Column("articleID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleHistoryDBO.put("articleName", new TableInfo.Column("articleName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleHistoryDBO.put("pathThumbnail", new TableInfo.Column("pathThumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleHistoryDBO.put("pathVerticalThumbnail", new TableInfo.Column("pathVerticalThumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleHistoryDBO.put("readTime", new TableInfo.Column("readTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleHistoryDBO.put("contentType", new TableInfo.Column("contentType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleHistoryDBO.put("titleHistoryId", new TableInfo.Column("titleHistoryId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysArticleHistoryDBO = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesArticleHistoryDBO = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoArticleHistoryDBO = new TableInfo("ArticleHistoryDBO", _columnsArticleHistoryDBO, _foreignKeysArticleHistoryDBO, _indicesArticleHistoryDBO);
        final TableInfo _existingArticleHistoryDBO = TableInfo.read(_db, "ArticleHistoryDBO");
        if (!_infoArticleHistoryDBO.equals(_existingArticleHistoryDBO)) {
          return new RoomOpenHelper.ValidationResult(false, "ArticleHistoryDBO(com.melralin.local.entities.ArticleHistoryDBO).\n"
                  + " Expected:\n" + _infoArticleHistoryDBO + "\n"
                  + " Found:\n" + _existingArticleHistoryDBO);
        }
        // All seven columns of this table are required, including the three backup columns, so
        // inserts must supply a value for each.
        final HashMap<String, TableInfo.Column> _columnsPremiumGachaDBO = new HashMap<String, TableInfo.Column>(7);
        _columnsPremiumGachaDBO.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPremiumGachaDBO.put("userNo", new TableInfo.Column("userNo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPremiumGachaDBO.put("day", new TableInfo.Column("day", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPremiumGachaDBO.put("event", new TableInfo.Column("event", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPremiumGachaDBO.put("backup", new TableInfo.Column("backup", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPremiumGachaDBO.put("backup1", new TableInfo.Column("backup1", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPremiumGachaDBO.put("backup2", new TableInfo.Column("backup2", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPremiumGachaDBO = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPremiumGachaDBO = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPremiumGachaDBO = new TableInfo("PremiumGachaDBO", _columnsPremiumGachaDBO, _foreignKeysPremiumGachaDBO, _indicesPremiumGachaDBO);
        final TableInfo _existingPremiumGachaDBO = TableInfo.read(_db, "PremiumGachaDBO");
        if (!_infoPremiumGachaDBO.equals(_existingPremiumGachaDBO)) {
          return new RoomOpenHelper.ValidationResult(false, "PremiumGachaDBO(com.melralin.local.entities.PremiumGachaDBO).\n"
                  + " Expected:\n" + _infoPremiumGachaDBO + "\n"
                  + " Found:\n" + _existingPremiumGachaDBO);
        }
        // Reached only when all six tables matched their expected layouts.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "cbf496622984fb9d3d41587091e563d9", "b890507523cc010e30a64d05976d3f33");
    // A null name in the configuration gives an in-memory database; otherwise the name selects the
    // database file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the configuration, so the SQLite implementation can be swapped
    // without touching this class.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because no full-text shadow tables or views are declared.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only writes to the six tables listed here notify observers; a new table must be added both
    // here and to the schema.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "VideoTitleDBO","VideoTitleStatusDBO","DownloadDBO","TitleHistoryDBO","ArticleHistoryDBO","PremiumGachaDBO");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless main-thread queries were allowed in the
    // builder, since the deletes and VACUUM block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // One transaction for all deletes, so a failure part-way rolls back and leaves every table
      // as it was.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `VideoTitleDBO`");
      _db.execSQL("DELETE FROM `VideoTitleStatusDBO`");
      _db.execSQL("DELETE FROM `DownloadDBO`");
      _db.execSQL("DELETE FROM `TitleHistoryDBO`");
      _db.execSQL("DELETE FROM `ArticleHistoryDBO`");
      _db.execSQL("DELETE FROM `PremiumGachaDBO`");
      super.setTransactionSuccessful();
    } finally {
      // Runs even when a delete threw; endTransaction without setTransactionSuccessful rolls the
      // changes back.
      super.endTransaction();
      // A full WAL checkpoint writes the deletions into the main file before compaction; the
      // returned cursor is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it runs only when no outer transaction is
      // still open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation needs, so converters
    // supplied at build time can be matched against this list.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(VideoTitleDao.class, VideoTitleDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(VideoTitleStatusDao.class, VideoTitleStatusDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DownloadDao.class, DownloadDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TitleHistoryDao.class, TitleHistoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PremiumGachaDao.class, PremiumGachaDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty set: no auto-migration specs are required by this database.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Returns an empty list, so any schema change must be handled by migrations supplied to the
    // builder or by destructive migration.
    final List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
    return _autoMigrations;
  }

  @Override
  public VideoTitleDao videoTitleDao() {
    // Double-checked locking: the fast path skips the lock once the DAO exists. If two threads
    // arrive while it is null, the first inside the lock builds it and the second finds it set on
    // the inner check, so both get the same instance.
    if (_videoTitleDao != null) {
      return _videoTitleDao;
    } else {
      // Locks on this database object, the same lock used by the other four DAO getters.
      synchronized(this) {
        if(_videoTitleDao == null) {
          _videoTitleDao = new VideoTitleDao_Impl(this);
        }
        return _videoTitleDao;
      }
    }
  }

  @Override
  public VideoTitleStatusDao videoTitleStatusDao() {
    // Same pattern as videoTitleDao; one instance per database object.
    if (_videoTitleStatusDao != null) {
      return _videoTitleStatusDao;
    } else {
      synchronized(this) {
        if(_videoTitleStatusDao == null) {
          _videoTitleStatusDao = new VideoTitleStatusDao_Impl(this);
        }
        return _videoTitleStatusDao;
      }
    }
  }

  @Override
  public DownloadDao downloadDao() {
    // Same pattern; DownloadDao_Impl receives this database and runs its queries through it.
    if (_downloadDao != null) {
      return _downloadDao;
    } else {
      synchronized(this) {
        if(_downloadDao == null) {
          _downloadDao = new DownloadDao_Impl(this);
        }
        return _downloadDao;
      }
    }
  }

  @Override
  public TitleHistoryDao titleHistoryDao() {
    // Same pattern as the other getters; at most one TitleHistoryDao_Impl is created for this
    // database object.
    if (_titleHistoryDao != null) {
      return _titleHistoryDao;
    } else {
      synchronized(this) {
        if(_titleHistoryDao == null) {
          _titleHistoryDao = new TitleHistoryDao_Impl(this);
        }
        return _titleHistoryDao;
      }
    }
  }

  @Override
  public PremiumGachaDao premiumGachaDao() {
    // Same pattern; the inner null check prevents a second instance when two threads race past the
    // outer check.
    if (_premiumGachaDao != null) {
      return _premiumGachaDao;
    } else {
      synchronized(this) {
        if(_premiumGachaDao == null) {
          _premiumGachaDao = new PremiumGachaDao_Impl(this);
        }
        return _premiumGachaDao;
      }
    }
  }
}
