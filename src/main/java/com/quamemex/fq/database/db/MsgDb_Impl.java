/*
 * Implements the chat database over two tables, msgTable and msgUserTable. It creates both tables
 * on a new file, checks their layouts after creation or migration, and watches both for change
 * notifications. It can empty both tables in one transaction and lazily builds one DAO for each
 * table. Room calls the delegate from createOpenHelper: createAllTables first, then
 * onValidateSchema, then onOpen. The version and identity hash passed there must match the values
 * stored in the file, or opening fails.
 */
package com.quamemex.fq.database.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.quamemex.fq.database.dao.MsgDao;
import com.quamemex.fq.database.dao.MsgDao_Impl;
import com.quamemex.fq.database.dao.MsgUserDao;
import com.quamemex.fq.database.dao.MsgUserDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Room implementation of MsgDb (schema version 1): msgTable (MsgVo, keyed by msgId) and msgUserTable
 * (MsgUserVo, keyed by counterpart and signed-in user).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MsgDb_Impl extends MsgDb {
  // DAO for msgTable, built on first call to msgDao. It is volatile so a caller that skips the
  // lock sees a fully built object.
  private volatile MsgDao _msgDao;

  // DAO for msgUserTable, built on first call to msgUserDao. Like _msgDao, it is volatile for
  // lock-free reads once it is set.
  private volatile MsgUserDao _msgUserDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 in Delegate(1) is the schema version. Room compares it with the version stored in the
    // file to decide whether a migration must run.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // msgId is the single primary key column. fromAppId, toAppId, unread, sendState, imgRatio
        // and showTime are NOT NULL, while cmd, msgType and timestamp may hold NULL. imgRatio is
        // the only REAL column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `msgTable` (`cmd` INTEGER, `fromId` TEXT, `fromHeadPic` TEXT, `fromName` TEXT, `fromAppId` INTEGER NOT NULL, `toId` TEXT, `toHeadPic` TEXT, `toName` TEXT, `toAppId` INTEGER NOT NULL, `content` TEXT, `msgType` INTEGER, `url` TEXT, `msgId` TEXT NOT NULL, `timestamp` INTEGER, `goods` TEXT, `orders` TEXT, `unread` INTEGER NOT NULL, `sendState` INTEGER NOT NULL, `imgRatio` REAL NOT NULL, `showTime` INTEGER NOT NULL, PRIMARY KEY(`msgId`))");
        // PRIMARY KEY(userId, loginId) allows the same userId to appear once for each loginId. For
        // example, ("u1", "a") and ("u1", "b") are two rows, but a second ("u1", "a") conflicts.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `msgUserTable` (`userId` TEXT NOT NULL, `userName` TEXT, `userHead` TEXT, `loginId` TEXT NOT NULL, `loginName` TEXT, `loginHead` TEXT, `msgType` INTEGER, `timestamp` INTEGER, `latestMsg` TEXT, `unreadNum` INTEGER NOT NULL, `wecomeWord` TEXT, `servicePhone` TEXT, `wxchatNo` TEXT, `wxchatQRCode` TEXT, PRIMARY KEY(`userId`, `loginId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the identity hash in row 42. Each later open compares it with the hash handed to
        // RoomOpenHelper, and a difference stops the open.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c54c97cb8652c48f9a1ac7260a6c5c03')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Both tables are dropped during a destructive rebuild, and after that every registered
        // callback hears onDestructiveMigration.
        _db.execSQL("DROP TABLE IF EXISTS `msgTable`");
        _db.execSQL("DROP TABLE IF EXISTS `msgUserTable`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Tables already exist here, since RoomOpenHelper runs createAllTables before this. Only
        // the builder callbacks are notified.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the connection and starts change tracking before the callbacks run, so the
        // callbacks see a fully ready database.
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
        // Drops any full-text sync triggers ahead of migration steps.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Capacity 20 equals the msgTable column count. The arguments are the name, affinity,
        // not-null flag, primary-key position (0 means not in the key), default and origin. For
        // example, msgId has flag true and position 1.
        final HashMap<String, TableInfo.Column> _columnsMsgTable = new HashMap<String, TableInfo.Column>(20);
        _columnsMsgTable.put("cmd", new TableInfo.Column("cmd", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsgTable.put("fromId", new TableInfo.Column("fromId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsgTable.put("fromHeadPic", new TableInfo.Column("fromHeadPic", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsgTable.put("fromName", new TableInfo.Column("fromName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsgTable.put("fromAppId", new TableInfo.Column("fromAppId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsgTable.put("toId", new TableInfo.Column("toId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsgTable.put("toHeadPic", new TableInfo.Column("toHeadPic", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsgTable.put("toName", new TableInfo.Column("toName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsgTable.put("toAppId", new TableInfo.Column("toAppId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsgTable.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsgTable.put("msgType", new TableInfo.Column("msgType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsgTable.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsgTable.put("msgId", new TableInfo.Column("msgId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsgTable.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsgTable.put("goods", new TableInfo.Column("goods", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsgTable.put("orders", new TableInfo.Column("orders", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsgTable.put("unread", new TableInfo.Column("unread", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsgTable.put("sendState", new TableInfo.Column("sendState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsgTable.put("imgRatio", new TableInfo.Column("imgRatio", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsgTable.put("showTime", new TableInfo.Column("showTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMsgTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMsgTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMsgTable = new TableInfo("msgTable", _columnsMsgTable, _foreignKeysMsgTable, _indicesMsgTable);
        // The real layout comes from the open file. A single difference in type, nullability or
        // key position makes equals fail.
        final TableInfo _existingMsgTable = TableInfo.read(_db, "msgTable");
        if (! _infoMsgTable.equals(_existingMsgTable)) {
          // Returns at the first mismatch, so msgUserTable is not checked when msgTable is already
          // wrong. RoomOpenHelper then throws with this text.
          return new RoomOpenHelper.ValidationResult(false, "msgTable(com.quamemex.fq.database.table.MsgVo).\n"
                  + " Expected:\n" + _infoMsgTable + "\n"
                  + " Found:\n" + _existingMsgTable);
        }
        // Capacity 14 equals the msgUserTable column count. The key positions 1 for userId and 2
        // for loginId encode the column order in the composite key, and a file with the order
        // swapped fails this check.
        final HashMap<String, TableInfo.Column> _columnsMsgUserTable = new HashMap<String, TableInfo.Column>(14);
        _columnsMsgUserTable.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsgUserTable.put("userName", new TableInfo.Column("userName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsgUserTable.put("userHead", new TableInfo.Column("userHead", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsgUserTable.put("loginId", new TableInfo.Column("loginId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsgUserTable.put("loginName", new TableInfo.Column("loginName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsgUserTable.put("loginHead", new TableInfo.Column("loginHead", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsgUserTable.put("msgType", new TableInfo.Column("msgType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsgUserTable.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsgUserTable.put("latestMsg", new TableInfo.Column("latestMsg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsgUserTable.put("unreadNum", new TableInfo.Column("unreadNum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsgUserTable.put("wecomeWord", new TableInfo.Column("wecomeWord", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsgUserTable.put("servicePhone", new TableInfo.Column("servicePhone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsgUserTable.put("wxchatNo", new TableInfo.Column("wxchatNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMsgUserTable.put("wxchatQRCode", new TableInfo.Column("wxchatQRCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMsgUserTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMsgUserTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMsgUserTable = new TableInfo("msgUserTable", _columnsMsgUserTable, _foreignKeysMsgUserTable, _indicesMsgUserTable);
        // Compares the on-disk msgUserTable with the expected layout the same way as msgTable.
        final TableInfo _existingMsgUserTable = TableInfo.read(_db, "msgUserTable");
        if (! _infoMsgUserTable.equals(_existingMsgUserTable)) {
          return new RoomOpenHelper.ValidationResult(false, "msgUserTable(com.quamemex.fq.database.table.MsgUserVo).\n"
                  + " Expected:\n" + _infoMsgUserTable + "\n"
                  + " Found:\n" + _existingMsgUserTable);
        }
        // Reached only when both tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "c54c97cb8652c48f9a1ac7260a6c5c03", "c54c97cb8652c48f9a1ac7260a6c5c03");
    // The file name and callback go to the helper factory from the configuration. The file is
    // opened when a connection is first needed, not here.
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
    // Watches both tables. Observers of either one are told after a write commits, and there are
    // no shadow tables or views to map.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "msgTable", "msgUserTable");
  }

  @Override
  public void clearAllTables() {
    // Refuses the main thread unless main-thread queries were allowed on the builder, as
    // MsgDb.getInstance does.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both DELETEs share one transaction, so either both tables are emptied or, if one throws,
      // neither change is committed.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `msgTable`");
      _db.execSQL("DELETE FROM `msgUserTable`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint moves WAL content into the main file first, so VACUUM can then shrink it.
      // VACUUM is skipped while an enclosing transaction is still open, because SQLite rejects it
      // there.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public MsgDao msgDao() {
    // Lazy, double-checked creation under the database's own lock. Every caller receives the same
    // MsgDao_Impl.
    if (_msgDao != null) {
      return _msgDao;
    } else {
      synchronized(this) {
        if(_msgDao == null) {
          _msgDao = new MsgDao_Impl(this);
        }
        return _msgDao;
      }
    }
  }

  @Override
  public MsgUserDao msgUserDao() {
    // Same pattern as msgDao and the same lock object, so building one DAO briefly holds off
    // building the other.
    if (_msgUserDao != null) {
      return _msgUserDao;
    } else {
      synchronized(this) {
        if(_msgUserDao == null) {
          _msgUserDao = new MsgUserDao_Impl(this);
        }
        return _msgUserDao;
      }
    }
  }
}
