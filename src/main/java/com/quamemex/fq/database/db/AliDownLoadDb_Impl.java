/*
 * Implements the download database: it creates, checks and opens the aliDownResourseTable schema,
 * watches that table for change notifications, empties it on request and hands out one shared DAO.
 * createOpenHelper wraps a RoomOpenHelper delegate in the SQLite open helper. Room then calls
 * createAllTables on a new file, onValidateSchema after creation or migration, and onOpen on every
 * open. The version and identity hash given to RoomOpenHelper must match what the file stores, or
 * opening fails.
 */
package com.quamemex.fq.database.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.quamemex.fq.database.dao.AliVodDownloadResourceDao;
import com.quamemex.fq.database.dao.AliVodDownloadResourceDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Room implementation of AliDownLoadDb (schema version 1): the table aliDownResourseTable of
 * NewAliVodDownloadResource, keyed by vodId.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AliDownLoadDb_Impl extends AliDownLoadDb {
  // Cached DAO that resourceDao creates on first use. It is volatile, so a thread that skips the
  // lock still sees a fully built object.
  private volatile AliVodDownloadResourceDao _resourceDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) carries schema version 1, the same value as on the @Database annotation. Room
    // compares it with the version stored in the file to decide whether a migration is needed.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The backticks let the column named select, which is an SQL keyword, serve as a name.
        // vodId is the only primary key column and the only TEXT column declared NOT NULL, so the
        // expected flags in onValidateSchema must mirror exactly these declarations.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `aliDownResourseTable` (`id` TEXT, `vodId` TEXT NOT NULL, `title` TEXT, `cover` TEXT, `categoryId` TEXT, `categoryCover` TEXT, `categoryTitle` TEXT, `type` INTEGER NOT NULL, `state` INTEGER NOT NULL, `fileSize` INTEGER NOT NULL, `downloadSize` INTEGER NOT NULL, `totalTime` INTEGER NOT NULL, `playedTime` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `errMsg` TEXT, `filePath` TEXT, `downPercent` INTEGER NOT NULL, `downStatus` INTEGER NOT NULL, `goodsId` TEXT, `select` INTEGER NOT NULL, `progressPercent` INTEGER NOT NULL, `downSpeed` TEXT, `version` INTEGER, `vidList` TEXT, PRIMARY KEY(`vodId`))");
        // Row 42 of room_master_table holds the identity hash. On every later open, Room reads it
        // back and compares it with the hash passed to RoomOpenHelper below.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3b528928e53cd3fb36f4bc2fb95cf75b')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Runs when Room rebuilds the schema destructively. The table and all its rows are dropped
        // first, and only then is each registered callback told.
        _db.execSQL("DROP TABLE IF EXISTS `aliDownResourseTable`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Only passes the event on to the callbacks registered on the builder. RoomOpenHelper has
        // already run createAllTables, so the table exists by now.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set before the tracker starts and before the callbacks run, so anything
        // they do uses this open connection.
        mDatabase = _db;
        // Sets up the tracking Room uses to tell observers when aliDownResourseTable changes.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes any full-text-search sync triggers before the migration steps run.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The capacity of 24 equals the column count. Each Column gives the name, type affinity,
        // not-null flag, position in the primary key (0 for none), default value and origin. For
        // example, vodId is TEXT, not null, key position 1.
        final HashMap<String, TableInfo.Column> _columnsAliDownResourseTable = new HashMap<String, TableInfo.Column>(24);
        _columnsAliDownResourseTable.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAliDownResourseTable.put("vodId", new TableInfo.Column("vodId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAliDownResourseTable.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAliDownResourseTable.put("cover", new TableInfo.Column("cover", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAliDownResourseTable.put("categoryId", new TableInfo.Column("categoryId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAliDownResourseTable.put("categoryCover", new TableInfo.Column("categoryCover", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAliDownResourseTable.put("categoryTitle", new TableInfo.Column("categoryTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAliDownResourseTable.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAliDownResourseTable.put("state", new TableInfo.Column("state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAliDownResourseTable.put("fileSize", new TableInfo.Column("fileSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAliDownResourseTable.put("downloadSize", new TableInfo.Column("downloadSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAliDownResourseTable.put("totalTime", new TableInfo.Column("totalTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAliDownResourseTable.put("playedTime", new TableInfo.Column("playedTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAliDownResourseTable.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAliDownResourseTable.put("errMsg", new TableInfo.Column("errMsg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAliDownResourseTable.put("filePath", new TableInfo.Column("filePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAliDownResourseTable.put("downPercent", new TableInfo.Column("downPercent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAliDownResourseTable.put("downStatus", new TableInfo.Column("downStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAliDownResourseTable.put("goodsId", new TableInfo.Column("goodsId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAliDownResourseTable.put("select", new TableInfo.Column("select", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAliDownResourseTable.put("progressPercent", new TableInfo.Column("progressPercent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAliDownResourseTable.put("downSpeed", new TableInfo.Column("downSpeed", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAliDownResourseTable.put("version", new TableInfo.Column("version", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAliDownResourseTable.put("vidList", new TableInfo.Column("vidList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAliDownResourseTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAliDownResourseTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAliDownResourseTable = new TableInfo("aliDownResourseTable", _columnsAliDownResourseTable, _foreignKeysAliDownResourseTable, _indicesAliDownResourseTable);
        // Reads the table's real layout from the open file. equals then compares it column by
        // column with the expected layout, so a changed type, nullability or key position fails
        // validation.
        final TableInfo _existingAliDownResourseTable = TableInfo.read(_db, "aliDownResourseTable");
        if (! _infoAliDownResourseTable.equals(_existingAliDownResourseTable)) {
          // The message shows the expected and the found layouts. RoomOpenHelper turns a false
          // result into an exception, so the database is never used with a mismatched table.
          return new RoomOpenHelper.ValidationResult(false, "aliDownResourseTable(com.quamemex.fq.database.table.NewAliVodDownloadResource).\n"
                  + " Expected:\n" + _infoAliDownResourseTable + "\n"
                  + " Found:\n" + _existingAliDownResourseTable);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "3b528928e53cd3fb36f4bc2fb95cf75b", "3b528928e53cd3fb36f4bc2fb95cf75b");
    // Passes the file name and the RoomOpenHelper callback to the helper factory set in the
    // configuration. The file is opened later, when a connection is first requested.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only aliDownResourseTable is watched. There are no full-text shadow tables or views, so both
    // maps stay empty.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "aliDownResourseTable");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries, which
    // AliDownLoadDb.getInstance does.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The DELETE runs inside a transaction so it commits as one step. The finally block ends the
      // transaction whether or not the DELETE threw.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `aliDownResourseTable`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The full WAL checkpoint writes logged changes back into the main file, and VACUUM then
      // rebuilds the file to give back the freed space. VACUUM cannot run inside a transaction, so
      // it is skipped while a caller's outer transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public AliVodDownloadResourceDao resourceDao() {
    // Lazy double-checked creation: the volatile read avoids the lock once the DAO exists, and the
    // check inside synchronized(this) keeps every caller on one instance.
    if (_resourceDao != null) {
      return _resourceDao;
    } else {
      synchronized(this) {
        if(_resourceDao == null) {
          _resourceDao = new AliVodDownloadResourceDao_Impl(this);
        }
        return _resourceDao;
      }
    }
  }
}
