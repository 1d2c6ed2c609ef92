/*
 * Implements the search-history database with one table, searchHistoryTable. It creates the table
 * on a new file, checks its layout after creation or migration, and watches it for change
 * notifications. It can empty it in one transaction and lazily builds one DAO. Room calls the
 * RoomOpenHelper delegate from createOpenHelper, and the version and identity hash given there
 * must match the file.
 */
package com.quamemex.fq.database.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.quamemex.fq.database.dao.SearchHistoryDao;
import com.quamemex.fq.database.dao.SearchHistoryDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Room implementation of SearchHistoryDb (schema version 1): searchHistoryTable of
 * SearchHistoryEntity, one row per search text and account.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SearchHistoryDb_Impl extends SearchHistoryDb {
  // Cached DAO set on the first searchHistoryDao call. It is volatile so lock-free reads see a
  // complete object.
  private volatile SearchHistoryDao _searchHistoryDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The composite key (searchText, mobie) keeps at most one row for each non-null pair.
        // Neither key column is declared NOT NULL; only time is.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `searchHistoryTable` (`searchText` TEXT, `mobie` TEXT, `time` INTEGER NOT NULL, PRIMARY KEY(`searchText`, `mobie`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 records the identity hash that every later open checks.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '416b323b04add86db3399e0f56e7a493')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops the table during a destructive rebuild, then notifies each registered callback.
        _db.execSQL("DROP TABLE IF EXISTS `searchHistoryTable`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // The table already exists here. Only the builder callbacks are notified.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Sets the connection and starts change tracking before the callbacks run.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Drops any full-text sync triggers before migrations.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsSearchHistoryTable = new HashMap<String, TableInfo.Column>(3);
        // The expected flags mirror the CREATE statement: both key columns are nullable, and
        // positions 1 and 2 put searchText first in the key. A file with a different key order
        // fails validation.
        _columnsSearchHistoryTable.put("searchText", new TableInfo.Column("searchText", "TEXT", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchHistoryTable.put("mobie", new TableInfo.Column("mobie", "TEXT", false, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchHistoryTable.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSearchHistoryTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSearchHistoryTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSearchHistoryTable = new TableInfo("searchHistoryTable", _columnsSearchHistoryTable, _foreignKeysSearchHistoryTable, _indicesSearchHistoryTable);
        // Reads the on-disk layout. equals compares names, types, nullability and key positions.
        final TableInfo _existingSearchHistoryTable = TableInfo.read(_db, "searchHistoryTable");
        if (! _infoSearchHistoryTable.equals(_existingSearchHistoryTable)) {
          // A false result makes RoomOpenHelper throw with this expected and found text.
          return new RoomOpenHelper.ValidationResult(false, "searchHistoryTable(com.quamemex.fq.database.table.SearchHistoryEntity).\n"
                  + " Expected:\n" + _infoSearchHistoryTable + "\n"
                  + " Found:\n" + _existingSearchHistoryTable);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "416b323b04add86db3399e0f56e7a493", "416b323b04add86db3399e0f56e7a493");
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
    // Only searchHistoryTable is watched, with no shadow tables or views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "searchHistoryTable");
  }

  @Override
  public void clearAllTables() {
    // The builder set no main-thread allowance, so this throws when called on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The DELETE commits as one transaction, which the finally block always ends.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `searchHistoryTable`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Checkpoints the WAL into the main file, then runs VACUUM to reclaim space, but only when
      // no outer transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public SearchHistoryDao searchHistoryDao() {
    // Double-checked lazy creation under this database's lock, so every caller shares one
    // SearchHistoryDao_Impl.
    if (_searchHistoryDao != null) {
      return _searchHistoryDao;
    } else {
      synchronized(this) {
        if(_searchHistoryDao == null) {
          _searchHistoryDao = new SearchHistoryDao_Impl(this);
        }
        return _searchHistoryDao;
      }
    }
  }
}
