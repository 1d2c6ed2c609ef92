/*
 * Persists and reads NewAliVodDownloadResource rows in the SQLite table aliDownResourseTable
 * through Room. Writes come in three kinds: an insert-or-replace of one entity, a full-row update
 * matched on vodId, and five fixed statements that delete by vodId or categoryId or rewrite the
 * downStatus and `select` columns across many rows. Each write runs in its own transaction on the
 * shared RoomDatabase. Reads turn every cursor row back into an entity through the same steps:
 * look up the column indexes by name, then copy each column with a null check for the nullable
 * ones. The LiveData reads run again whenever the table is written, while the List and
 * single-entity reads run once on the caller's thread. The vidList column passes through
 * Converters in both directions.
 */
package com.quamemex.fq.database.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quamemex.fq.database.Converters;
import com.quamemex.fq.database.table.NewAliVodDownloadResource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements AliVodDownloadResourceDao against one RoomDatabase. It keeps one insertion adapter,
 * one update adapter and five reusable shared statements as final fields. These are all created in
 * the constructor, so every later call reuses them instead of building new SQL. Read queries build
 * their statement objects per call instead, because their arguments differ from call to call.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AliVodDownloadResourceDao_Impl implements AliVodDownloadResourceDao {
  // Every adapter, shared statement, transaction, cursor query and LiveData invalidation source in
  // this class goes through this database. Writes made through it are what cause the LiveData
  // reads below to run again.
  private final RoomDatabase __db;

  // INSERT OR REPLACE means a row that conflicts with an existing row on a primary-key or unique
  // constraint deletes that row and takes its place rather than failing. Inserting an entity twice
  // therefore leaves one row, holding the second copy's values.
  private final EntityInsertionAdapter<NewAliVodDownloadResource> __insertionAdapterOfNewAliVodDownloadResource;

  // UPDATE OR ABORT matched on vodId: on a constraint violation SQLite aborts the statement and
  // the call throws. If no row has the given vodId, nothing is changed and nothing is inserted.
  private final EntityDeletionOrUpdateAdapter<NewAliVodDownloadResource> __updateAdapterOfNewAliVodDownloadResource;

  // Deletes every row whose vodId equals the single bound argument. The compiled statement is
  // borrowed with acquire and handed back with release on each call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByVodId;

  // Deletes every row whose categoryId equals the single bound argument. It uses the same acquire
  // and release cycle as the vodId delete.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByCategoryId;

  // A statement with no arguments. It moves rows from downStatus 8 or 9 to downStatus 0.
  private final SharedSQLiteStatement __preparedStmtOfUpdateToUnDownload;

  // A statement with no arguments. It clears the `select` flag on every row where it is 1.
  private final SharedSQLiteStatement __preparedStmtOfUpdateToUnSelect;

  // A statement with no arguments. It moves rows from downStatus 1 or 9 to downStatus 2.
  private final SharedSQLiteStatement __preparedStmtOfUpdateToStop;

  // The constructor only wires the adapters and statements to the database and supplies their SQL
  // text. No query runs here, so the constructor does not touch the database file.
  public AliVodDownloadResourceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The insertion adapter pairs the SQL returned by createQuery with the bind method. Room calls
    // bind once for each entity it inserts, on the compiled statement.
    this.__insertionAdapterOfNewAliVodDownloadResource = new EntityInsertionAdapter<NewAliVodDownloadResource>(__db) {
      @Override
      public String createQuery() {
        // The column list fixes the placeholder numbers: id is 1 and vidList is 24. The bind
        // method below must use exactly this order. Adding, removing or moving a column means
        // changing both this list and every bind call after it.
        return "INSERT OR REPLACE INTO `aliDownResourseTable` (`id`,`vodId`,`title`,`cover`,`categoryId`,`categoryCover`,`categoryTitle`,`type`,`state`,`fileSize`,`downloadSize`,`totalTime`,`playedTime`,`createTime`,`errMsg`,`filePath`,`downPercent`,`downStatus`,`goodsId`,`select`,`progressPercent`,`downSpeed`,`version`,`vidList`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NewAliVodDownloadResource value) {
        // Each nullable String is checked first. Android's bindString throws
        // IllegalArgumentException when given null, so a null id must be bound with bindNull
        // instead.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getVodId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getVodId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getCover() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCover());
        }
        // categoryId may be stored as NULL. Such a row can never be matched by deleteByCategoryId
        // or by the categoryId reads, because SQL "=" never matches NULL.
        if (value.getCategoryId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCategoryId());
        }
        if (value.getCategoryCover() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCategoryCover());
        }
        if (value.getCategoryTitle() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCategoryTitle());
        }
        // From type through createTime the values are primitives, so they are never null. Each one
        // is widened to a long, because SQLite stores all integer values as 64-bit.
        stmt.bindLong(8, value.getType());
        stmt.bindLong(9, value.getState());
        stmt.bindLong(10, value.getFileSize());
        stmt.bindLong(11, value.getDownloadSize());
        stmt.bindLong(12, value.getTotalTime());
        stmt.bindLong(13, value.getPlayedTime());
        stmt.bindLong(14, value.getCreateTime());
        // errMsg and filePath are read straight from the entity's fields, not through getters.
        // downPercent and downStatus below are read the same way.
        if (value.errMsg == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.errMsg);
        }
        if (value.filePath == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.filePath);
        }
        // downPercent and downStatus are plain ints and are always bound. A new entity therefore
        // stores whatever default the entity gives those fields.
        stmt.bindLong(17, value.downPercent);
        stmt.bindLong(18, value.downStatus);
        if (value.getGoodsId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getGoodsId());
        }
        // `select` and progressPercent are stored as integers. The `select` column is the one that
        // updateToUnSelect resets in bulk.
        stmt.bindLong(20, value.getSelect());
        stmt.bindLong(21, value.getProgressPercent());
        // downSpeed is stored as text, not as a number. It is null-checked like the other strings.
        if (value.getDownSpeed() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getDownSpeed());
        }
        // version is a boxed Integer. A null version is stored as NULL rather than 0, which lets
        // the read paths give back null again.
        if (value.getVersion() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, value.getVersion());
        }
        // Converters turns the list into one string. A null result from the converter is stored as
        // NULL in column 24.
        final String _tmp = Converters.vidlistsToString(value.getVidList());
        if (_tmp == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, _tmp);
        }
      }
    };
    // The update adapter matches on vodId, so updateResource needs the entity's vodId to match a
    // stored row. Its other fields overwrite every column of that row.
    this.__updateAdapterOfNewAliVodDownloadResource = new EntityDeletionOrUpdateAdapter<NewAliVodDownloadResource>(__db) {
      @Override
      public String createQuery() {
        // The SET clause writes all 24 columns, id and vodId included. vodId is only set to the
        // same value it was matched on. The WHERE clause uses a 25th placeholder.
        return "UPDATE OR ABORT `aliDownResourseTable` SET `id` = ?,`vodId` = ?,`title` = ?,`cover` = ?,`categoryId` = ?,`categoryCover` = ?,`categoryTitle` = ?,`type` = ?,`state` = ?,`fileSize` = ?,`downloadSize` = ?,`totalTime` = ?,`playedTime` = ?,`createTime` = ?,`errMsg` = ?,`filePath` = ?,`downPercent` = ?,`downStatus` = ?,`goodsId` = ?,`select` = ?,`progressPercent` = ?,`downSpeed` = ?,`version` = ?,`vidList` = ? WHERE `vodId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NewAliVodDownloadResource value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getVodId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getVodId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getCover() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCover());
        }
        if (value.getCategoryId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCategoryId());
        }
        if (value.getCategoryCover() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCategoryCover());
        }
        if (value.getCategoryTitle() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCategoryTitle());
        }
        // Every primitive column is overwritten on update too. A partly filled entity therefore
        // resets those columns to the entity's values, not to what the row held before.
        stmt.bindLong(8, value.getType());
        stmt.bindLong(9, value.getState());
        stmt.bindLong(10, value.getFileSize());
        stmt.bindLong(11, value.getDownloadSize());
        stmt.bindLong(12, value.getTotalTime());
        stmt.bindLong(13, value.getPlayedTime());
        stmt.bindLong(14, value.getCreateTime());
        if (value.errMsg == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.errMsg);
        }
        if (value.filePath == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.filePath);
        }
        stmt.bindLong(17, value.downPercent);
        stmt.bindLong(18, value.downStatus);
        if (value.getGoodsId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getGoodsId());
        }
        stmt.bindLong(20, value.getSelect());
        stmt.bindLong(21, value.getProgressPercent());
        if (value.getDownSpeed() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getDownSpeed());
        }
        if (value.getVersion() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, value.getVersion());
        }
        // The same Converters call as the insert path. An update writes vidList in the same string
        // form as an insert.
        final String _tmp = Converters.vidlistsToString(value.getVidList());
        if (_tmp == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, _tmp);
        }
        // Placeholder 25 is the match key. When vodId is null it is bound as NULL, and since
        // "vodId = NULL" is never true in SQL, the update changes no row.
        if (value.getVodId() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getVodId());
        }
      }
    };
    // The SQL text is returned on demand by createQuery. The statement is compiled from it when it
    // is first acquired.
    this.__preparedStmtOfDeleteByVodId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A null argument binds NULL, so this deletes nothing for a null vodId. Every row sharing
        // a vodId is removed, not just one.
        final String _query = "delete  from aliDownResourseTable where vodId  =?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByCategoryId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The category delete removes every row in the category, whatever its downStatus.
        final String _query = "delete  from aliDownResourseTable where categoryId =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateToUnDownload = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Rows that leave 8 or 9 for 0 also drop out of loadAllResources and both categoryId
        // reads, because those queries filter on downStatus != 0.
        final String _query = "update aliDownResourseTable set downStatus=0 where (downStatus = 8 or downStatus = 9)";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateToUnSelect = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // `select` is back-quoted because SELECT is a reserved SQL word. Without the quotes the
        // statement would not parse.
        final String _query = "update aliDownResourseTable set `select`=0 where (`select` =1)";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateToStop = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Rows at downStatus 1 or 9 go to 2. After this, loadDowningResources and
        // loadDowningResourcesNum, which match only downStatus 1, return none of them.
        final String _query = "update aliDownResourseTable set downStatus=2 where downStatus = 1 or downStatus =9";
        return _query;
      }
    };
  }

  @Override
  public void insertDownloadResources(NewAliVodDownloadResource item) {
    // This throws when the call is made from within a Room suspending transaction, where a
    // blocking transaction here would conflict with it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter compiles its statement, binds the entity through bind and runs the insert.
      __insertionAdapterOfNewAliVodDownloadResource.insert(item);
      // The transaction is marked successful only after the insert returns. If the insert throws,
      // this line is skipped and endTransaction rolls back.
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction sits in finally, so the transaction is always closed. The work is committed
      // only if the step before it succeeded.
      __db.endTransaction();
    }
  }

  @Override
  public void updateResource(NewAliVodDownloadResource item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, and this method drops it. A caller cannot tell
      // whether any row matched the vodId.
      __updateAdapterOfNewAliVodDownloadResource.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByVodId(String vodId) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the cached compiled statement, or a new one if that one is already in use.
    // This lets two calls overlap without sharing bindings.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByVodId.acquire();
    int _argIndex = 1;
    // A null vodId is bound as NULL rather than passed to bindString, which would throw. The
    // delete then matches nothing.
    if (vodId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, vodId);
    }
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed, and the method does not use it.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // release comes after endTransaction, inside the same finally. The statement returns to the
      // cache even when the delete throws, and a later call can reuse it.
      __preparedStmtOfDeleteByVodId.release(_stmt);
    }
  }

  @Override
  public void deleteByCategoryId(String categoryId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByCategoryId.acquire();
    int _argIndex = 1;
    // A null categoryId is bound as NULL and deletes no rows, since "categoryId = NULL" never
    // holds.
    if (categoryId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, categoryId);
    }
    __db.beginTransaction();
    try {
      // A category with no rows is not an error. The statement simply changes zero rows.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing the statement here keeps the single cached statement available for the next
      // delete by category.
      __preparedStmtOfDeleteByCategoryId.release(_stmt);
    }
  }

  @Override
  public void updateToUnDownload() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateToUnDownload.acquire();
    __db.beginTransaction();
    try {
      // The rewrite changes all matching rows in one statement inside one transaction. Either
      // every 8 and 9 row changes, or none do.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateToUnDownload.release(_stmt);
    }
  }

  @Override
  public void updateToUnSelect() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateToUnSelect.acquire();
    __db.beginTransaction();
    try {
      // A table with no selected rows still commits. The statement just changes zero rows.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateToUnSelect.release(_stmt);
    }
  }

  @Override
  public void updateToStop() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateToStop.acquire();
    __db.beginTransaction();
    try {
      // A single statement updates both source values, so no reader sees some rows moved and
      // others not.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // release goes last, so the statement is only handed back after the transaction is closed.
      __preparedStmtOfUpdateToStop.release(_stmt);
    }
  }

  @Override
  public LiveData<List<NewAliVodDownloadResource>> loadAllResources() {
    // No ORDER BY is given, so the order of the list is whatever order SQLite returns the rows in.
    final String _sql = "Select * from aliDownResourseTable where downStatus !=0";
    // The query takes zero arguments. The statement lives as long as the returned LiveData and is
    // handed back only in the finalize method below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Listing the table tells the invalidation tracker which writes should cause the Callable to
    // run again. false means the Callable is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"aliDownResourseTable"}, false, new Callable<List<NewAliVodDownloadResource>>() {
      @Override
      public List<NewAliVodDownloadResource> call() throws Exception {
        // The false argument asks for the cursor as it is, without copying it first, and null
        // means no cancellation signal is used.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, not once per row.
          // getColumnIndexOrThrow throws IllegalArgumentException if the table lacks any named
          // column.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfVodId = CursorUtil.getColumnIndexOrThrow(_cursor, "vodId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfCategoryCover = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryCover");
          final int _cursorIndexOfCategoryTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryTitle");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
          final int _cursorIndexOfDownloadSize = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadSize");
          final int _cursorIndexOfTotalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTime");
          final int _cursorIndexOfPlayedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "playedTime");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfErrMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "errMsg");
          final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
          final int _cursorIndexOfDownPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "downPercent");
          final int _cursorIndexOfDownStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "downStatus");
          final int _cursorIndexOfGoodsId = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsId");
          final int _cursorIndexOfSelect = CursorUtil.getColumnIndexOrThrow(_cursor, "select");
          final int _cursorIndexOfProgressPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "progressPercent");
          final int _cursorIndexOfDownSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "downSpeed");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfVidList = CursorUtil.getColumnIndexOrThrow(_cursor, "vidList");
          // getCount presizes the list. An empty table gives an empty list, never null.
          final List<NewAliVodDownloadResource> _result = new ArrayList<NewAliVodDownloadResource>(_cursor.getCount());
          // Each cursor row becomes a new entity, so the lists from two runs share no objects.
          while(_cursor.moveToNext()) {
            final NewAliVodDownloadResource _item;
            _item = new NewAliVodDownloadResource();
            final String _tmpId;
            // Text columns are null-checked before getString so that SQL NULL comes back as Java
            // null for the setter.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpVodId;
            if (_cursor.isNull(_cursorIndexOfVodId)) {
              _tmpVodId = null;
            } else {
              _tmpVodId = _cursor.getString(_cursorIndexOfVodId);
            }
            _item.setVodId(_tmpVodId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            _item.setTitle(_tmpTitle);
            final String _tmpCover;
            if (_cursor.isNull(_cursorIndexOfCover)) {
              _tmpCover = null;
            } else {
              _tmpCover = _cursor.getString(_cursorIndexOfCover);
            }
            _item.setCover(_tmpCover);
            final String _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            }
            _item.setCategoryId(_tmpCategoryId);
            final String _tmpCategoryCover;
            if (_cursor.isNull(_cursorIndexOfCategoryCover)) {
              _tmpCategoryCover = null;
            } else {
              _tmpCategoryCover = _cursor.getString(_cursorIndexOfCategoryCover);
            }
            _item.setCategoryCover(_tmpCategoryCover);
            final String _tmpCategoryTitle;
            if (_cursor.isNull(_cursorIndexOfCategoryTitle)) {
              _tmpCategoryTitle = null;
            } else {
              _tmpCategoryTitle = _cursor.getString(_cursorIndexOfCategoryTitle);
            }
            _item.setCategoryTitle(_tmpCategoryTitle);
            final short _tmpType;
            // getShort narrows the stored integer to a short. A stored 70000 would come back as
            // 70000 − 65536 = 4464.
            _tmpType = _cursor.getShort(_cursorIndexOfType);
            _item.setType(_tmpType);
            final short _tmpState;
            _tmpState = _cursor.getShort(_cursorIndexOfState);
            _item.setState(_tmpState);
            // The size and time columns are read as full 64-bit longs, so no narrowing happens for
            // them.
            final long _tmpFileSize;
            _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
            _item.setFileSize(_tmpFileSize);
            final long _tmpDownloadSize;
            _tmpDownloadSize = _cursor.getLong(_cursorIndexOfDownloadSize);
            _item.setDownloadSize(_tmpDownloadSize);
            final long _tmpTotalTime;
            _tmpTotalTime = _cursor.getLong(_cursorIndexOfTotalTime);
            _item.setTotalTime(_tmpTotalTime);
            final long _tmpPlayedTime;
            _tmpPlayedTime = _cursor.getLong(_cursorIndexOfPlayedTime);
            _item.setPlayedTime(_tmpPlayedTime);
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            _item.setCreateTime(_tmpCreateTime);
            final String _tmpErrMsg;
            if (_cursor.isNull(_cursorIndexOfErrMsg)) {
              _tmpErrMsg = null;
            } else {
              _tmpErrMsg = _cursor.getString(_cursorIndexOfErrMsg);
            }
            // errMsg and filePath are assigned to fields directly, matching how the bind methods
            // read them.
            _item.errMsg = _tmpErrMsg;
            final String _tmpFilePath;
            if (_cursor.isNull(_cursorIndexOfFilePath)) {
              _tmpFilePath = null;
            } else {
              _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
            }
            _item.filePath = _tmpFilePath;
            final int _tmpDownPercent;
            _tmpDownPercent = _cursor.getInt(_cursorIndexOfDownPercent);
            _item.downPercent = _tmpDownPercent;
            final int _tmpDownStatus;
            // downStatus is read back as an int. Every row reaching this point has a value other
            // than 0, because of the WHERE clause.
            _tmpDownStatus = _cursor.getInt(_cursorIndexOfDownStatus);
            _item.downStatus = _tmpDownStatus;
            final String _tmpGoodsId;
            if (_cursor.isNull(_cursorIndexOfGoodsId)) {
              _tmpGoodsId = null;
            } else {
              _tmpGoodsId = _cursor.getString(_cursorIndexOfGoodsId);
            }
            _item.setGoodsId(_tmpGoodsId);
            final int _tmpSelect;
            _tmpSelect = _cursor.getInt(_cursorIndexOfSelect);
            _item.setSelect(_tmpSelect);
            final int _tmpProgressPercent;
            _tmpProgressPercent = _cursor.getInt(_cursorIndexOfProgressPercent);
            _item.setProgressPercent(_tmpProgressPercent);
            final String _tmpDownSpeed;
            if (_cursor.isNull(_cursorIndexOfDownSpeed)) {
              _tmpDownSpeed = null;
            } else {
              _tmpDownSpeed = _cursor.getString(_cursorIndexOfDownSpeed);
            }
            _item.setDownSpeed(_tmpDownSpeed);
            final Integer _tmpVersion;
            // version needs an explicit isNull check because getInt returns 0 for NULL. Without
            // the check, a stored NULL would come back as 0 instead of null.
            if (_cursor.isNull(_cursorIndexOfVersion)) {
              _tmpVersion = null;
            } else {
              _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
            }
            _item.setVersion(_tmpVersion);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfVidList)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfVidList);
            }
            // Converters gets the raw string, or null when the column is NULL, and its result is
            // set on the entity as it is.
            _item.setVidList(Converters.stringToVidlists(_tmp));
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed after every run, even when mapping throws. The statement is not
          // released here, because the next invalidation reuses it.
          _cursor.close();
        }
      }

      // The RoomSQLiteQuery is handed back to Room's pool only when this Callable is
      // garbage-collected, which is after the LiveData that holds it is no longer reachable.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<NewAliVodDownloadResource>> loadAllResourcesByCategoryId(
      String categoryId) {
    final String _sql = "Select * from aliDownResourseTable where (categoryId=? and downStatus !=0)";
    // One argument slot is reserved. The categoryId is bound once, here, and every rerun of the
    // LiveData queries that same value.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null categoryId is bound as NULL. The LiveData then always emits an empty list, since
    // "categoryId = NULL" never matches.
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryId);
    }
    // Invalidation is per table, not per category. A write to any category's rows makes this query
    // run again.
    return __db.getInvalidationTracker().createLiveData(new String[]{"aliDownResourseTable"}, false, new Callable<List<NewAliVodDownloadResource>>() {
      @Override
      public List<NewAliVodDownloadResource> call() throws Exception {
        // Each run queries with the arguments bound when the LiveData was created. Changing
        // categories means calling this method again for a new LiveData.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfVodId = CursorUtil.getColumnIndexOrThrow(_cursor, "vodId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfCategoryCover = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryCover");
          final int _cursorIndexOfCategoryTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryTitle");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
          final int _cursorIndexOfDownloadSize = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadSize");
          final int _cursorIndexOfTotalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTime");
          final int _cursorIndexOfPlayedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "playedTime");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfErrMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "errMsg");
          final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
          final int _cursorIndexOfDownPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "downPercent");
          final int _cursorIndexOfDownStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "downStatus");
          final int _cursorIndexOfGoodsId = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsId");
          final int _cursorIndexOfSelect = CursorUtil.getColumnIndexOrThrow(_cursor, "select");
          final int _cursorIndexOfProgressPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "progressPercent");
          final int _cursorIndexOfDownSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "downSpeed");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfVidList = CursorUtil.getColumnIndexOrThrow(_cursor, "vidList");
          // The list is presized to the number of rows matched in this category.
          final List<NewAliVodDownloadResource> _result = new ArrayList<NewAliVodDownloadResource>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final NewAliVodDownloadResource _item;
            _item = new NewAliVodDownloadResource();
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpVodId;
            if (_cursor.isNull(_cursorIndexOfVodId)) {
              _tmpVodId = null;
            } else {
              _tmpVodId = _cursor.getString(_cursorIndexOfVodId);
            }
            _item.setVodId(_tmpVodId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            _item.setTitle(_tmpTitle);
            final String _tmpCover;
            if (_cursor.isNull(_cursorIndexOfCover)) {
              _tmpCover = null;
            } else {
              _tmpCover = _cursor.getString(_cursorIndexOfCover);
            }
            _item.setCover(_tmpCover);
            final String _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            }
            _item.setCategoryId(_tmpCategoryId);
            final String _tmpCategoryCover;
            if (_cursor.isNull(_cursorIndexOfCategoryCover)) {
              _tmpCategoryCover = null;
            } else {
              _tmpCategoryCover = _cursor.getString(_cursorIndexOfCategoryCover);
            }
            _item.setCategoryCover(_tmpCategoryCover);
            final String _tmpCategoryTitle;
            if (_cursor.isNull(_cursorIndexOfCategoryTitle)) {
              _tmpCategoryTitle = null;
            } else {
              _tmpCategoryTitle = _cursor.getString(_cursorIndexOfCategoryTitle);
            }
            _item.setCategoryTitle(_tmpCategoryTitle);
            final short _tmpType;
            // type and state both use getShort. Values outside the short range wrap, as in the
            // loader above.
            _tmpType = _cursor.getShort(_cursorIndexOfType);
            _item.setType(_tmpType);
            final short _tmpState;
            _tmpState = _cursor.getShort(_cursorIndexOfState);
            _item.setState(_tmpState);
            final long _tmpFileSize;
            _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
            _item.setFileSize(_tmpFileSize);
            final long _tmpDownloadSize;
            _tmpDownloadSize = _cursor.getLong(_cursorIndexOfDownloadSize);
            _item.setDownloadSize(_tmpDownloadSize);
            final long _tmpTotalTime;
            _tmpTotalTime = _cursor.getLong(_cursorIndexOfTotalTime);
            _item.setTotalTime(_tmpTotalTime);
            final long _tmpPlayedTime;
            _tmpPlayedTime = _cursor.getLong(_cursorIndexOfPlayedTime);
            _item.setPlayedTime(_tmpPlayedTime);
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            _item.setCreateTime(_tmpCreateTime);
            final String _tmpErrMsg;
            if (_cursor.isNull(_cursorIndexOfErrMsg)) {
              _tmpErrMsg = null;
            } else {
              _tmpErrMsg = _cursor.getString(_cursorIndexOfErrMsg);
            }
            _item.errMsg = _tmpErrMsg;
            final String _tmpFilePath;
            if (_cursor.isNull(_cursorIndexOfFilePath)) {
              _tmpFilePath = null;
            } else {
              _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
            }
            _item.filePath = _tmpFilePath;
            final int _tmpDownPercent;
            _tmpDownPercent = _cursor.getInt(_cursorIndexOfDownPercent);
            _item.downPercent = _tmpDownPercent;
            final int _tmpDownStatus;
            _tmpDownStatus = _cursor.getInt(_cursorIndexOfDownStatus);
            // Rows at downStatus 0 have been filtered out by SQL, so this always holds a value
            // other than 0.
            _item.downStatus = _tmpDownStatus;
            final String _tmpGoodsId;
            if (_cursor.isNull(_cursorIndexOfGoodsId)) {
              _tmpGoodsId = null;
            } else {
              _tmpGoodsId = _cursor.getString(_cursorIndexOfGoodsId);
            }
            _item.setGoodsId(_tmpGoodsId);
            final int _tmpSelect;
            _tmpSelect = _cursor.getInt(_cursorIndexOfSelect);
            _item.setSelect(_tmpSelect);
            final int _tmpProgressPercent;
            _tmpProgressPercent = _cursor.getInt(_cursorIndexOfProgressPercent);
            _item.setProgressPercent(_tmpProgressPercent);
            final String _tmpDownSpeed;
            if (_cursor.isNull(_cursorIndexOfDownSpeed)) {
              _tmpDownSpeed = null;
            } else {
              _tmpDownSpeed = _cursor.getString(_cursorIndexOfDownSpeed);
            }
            _item.setDownSpeed(_tmpDownSpeed);
            final Integer _tmpVersion;
            // A NULL version again comes back as null, not 0.
            if (_cursor.isNull(_cursorIndexOfVersion)) {
              _tmpVersion = null;
            } else {
              _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
            }
            _item.setVersion(_tmpVersion);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfVidList)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfVidList);
            }
            _item.setVidList(Converters.stringToVidlists(_tmp));
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed per run. The bound statement stays open for later runs.
          _cursor.close();
        }
      }

      // Room's pooled statement goes back only after this Callable becomes unreachable, as in
      // loadAllResources.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<NewAliVodDownloadResource> loadResourcesByCategoryId(String categoryId) {
    final String _sql = "Select * from aliDownResourseTable where (categoryId=? and downStatus !=0)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null categoryId is bound as NULL and the method returns an empty list.
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryId);
    }
    // The suspending-transaction check comes after binding but before the cursor is opened. If it
    // throws, the statement acquired above is never released.
    __db.assertNotSuspendingTransaction();
    // DBUtil.query runs on the caller's thread. Room's main-thread check applies unless the
    // database allows main-thread queries.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfVodId = CursorUtil.getColumnIndexOrThrow(_cursor, "vodId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfCategoryCover = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryCover");
      final int _cursorIndexOfCategoryTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryTitle");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
      final int _cursorIndexOfDownloadSize = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadSize");
      final int _cursorIndexOfTotalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTime");
      final int _cursorIndexOfPlayedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "playedTime");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfErrMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "errMsg");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final int _cursorIndexOfDownPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "downPercent");
      final int _cursorIndexOfDownStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "downStatus");
      final int _cursorIndexOfGoodsId = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsId");
      final int _cursorIndexOfSelect = CursorUtil.getColumnIndexOrThrow(_cursor, "select");
      final int _cursorIndexOfProgressPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "progressPercent");
      final int _cursorIndexOfDownSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "downSpeed");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfVidList = CursorUtil.getColumnIndexOrThrow(_cursor, "vidList");
      // The list starts with room for exactly the number of matched rows. No rows gives an empty
      // list.
      final List<NewAliVodDownloadResource> _result = new ArrayList<NewAliVodDownloadResource>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NewAliVodDownloadResource _item;
        _item = new NewAliVodDownloadResource();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpVodId;
        if (_cursor.isNull(_cursorIndexOfVodId)) {
          _tmpVodId = null;
        } else {
          _tmpVodId = _cursor.getString(_cursorIndexOfVodId);
        }
        _item.setVodId(_tmpVodId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        final String _tmpCover;
        if (_cursor.isNull(_cursorIndexOfCover)) {
          _tmpCover = null;
        } else {
          _tmpCover = _cursor.getString(_cursorIndexOfCover);
        }
        _item.setCover(_tmpCover);
        final String _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        }
        _item.setCategoryId(_tmpCategoryId);
        final String _tmpCategoryCover;
        if (_cursor.isNull(_cursorIndexOfCategoryCover)) {
          _tmpCategoryCover = null;
        } else {
          _tmpCategoryCover = _cursor.getString(_cursorIndexOfCategoryCover);
        }
        _item.setCategoryCover(_tmpCategoryCover);
        final String _tmpCategoryTitle;
        if (_cursor.isNull(_cursorIndexOfCategoryTitle)) {
          _tmpCategoryTitle = null;
        } else {
          _tmpCategoryTitle = _cursor.getString(_cursorIndexOfCategoryTitle);
        }
        _item.setCategoryTitle(_tmpCategoryTitle);
        final short _tmpType;
        // type and state narrow through getShort exactly as in the LiveData loaders.
        _tmpType = _cursor.getShort(_cursorIndexOfType);
        _item.setType(_tmpType);
        final short _tmpState;
        _tmpState = _cursor.getShort(_cursorIndexOfState);
        _item.setState(_tmpState);
        final long _tmpFileSize;
        _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
        _item.setFileSize(_tmpFileSize);
        final long _tmpDownloadSize;
        _tmpDownloadSize = _cursor.getLong(_cursorIndexOfDownloadSize);
        _item.setDownloadSize(_tmpDownloadSize);
        final long _tmpTotalTime;
        _tmpTotalTime = _cursor.getLong(_cursorIndexOfTotalTime);
        _item.setTotalTime(_tmpTotalTime);
        final long _tmpPlayedTime;
        _tmpPlayedTime = _cursor.getLong(_cursorIndexOfPlayedTime);
        _item.setPlayedTime(_tmpPlayedTime);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.setCreateTime(_tmpCreateTime);
        final String _tmpErrMsg;
        if (_cursor.isNull(_cursorIndexOfErrMsg)) {
          _tmpErrMsg = null;
        } else {
          _tmpErrMsg = _cursor.getString(_cursorIndexOfErrMsg);
        }
        _item.errMsg = _tmpErrMsg;
        final String _tmpFilePath;
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _tmpFilePath = null;
        } else {
          _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        }
        _item.filePath = _tmpFilePath;
        final int _tmpDownPercent;
        _tmpDownPercent = _cursor.getInt(_cursorIndexOfDownPercent);
        _item.downPercent = _tmpDownPercent;
        final int _tmpDownStatus;
        _tmpDownStatus = _cursor.getInt(_cursorIndexOfDownStatus);
        _item.downStatus = _tmpDownStatus;
        final String _tmpGoodsId;
        if (_cursor.isNull(_cursorIndexOfGoodsId)) {
          _tmpGoodsId = null;
        } else {
          _tmpGoodsId = _cursor.getString(_cursorIndexOfGoodsId);
        }
        _item.setGoodsId(_tmpGoodsId);
        final int _tmpSelect;
        _tmpSelect = _cursor.getInt(_cursorIndexOfSelect);
        _item.setSelect(_tmpSelect);
        final int _tmpProgressPercent;
        _tmpProgressPercent = _cursor.getInt(_cursorIndexOfProgressPercent);
        _item.setProgressPercent(_tmpProgressPercent);
        final String _tmpDownSpeed;
        if (_cursor.isNull(_cursorIndexOfDownSpeed)) {
          _tmpDownSpeed = null;
        } else {
          _tmpDownSpeed = _cursor.getString(_cursorIndexOfDownSpeed);
        }
        _item.setDownSpeed(_tmpDownSpeed);
        final Integer _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        }
        _item.setVersion(_tmpVersion);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfVidList)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfVidList);
        }
        // vidList is rebuilt through Converters on every row, even when it is NULL.
        _item.setVidList(Converters.stringToVidlists(_tmp));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both the cursor and the pooled statement are freed in finally, because this result holds
      // no live query that could run again.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public NewAliVodDownloadResource loadResourcesByVodId(String vodId) {
    final String _sql = "Select * from aliDownResourseTable where vodId=?";
    // One argument slot is reserved, and the vodId is bound into it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null vodId is bound as NULL, matches no row, and the method returns null.
    if (vodId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, vodId);
    }
    __db.assertNotSuspendingTransaction();
    // The query runs at once on the calling thread. The suspending-transaction check has already
    // passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfVodId = CursorUtil.getColumnIndexOrThrow(_cursor, "vodId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfCategoryCover = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryCover");
      final int _cursorIndexOfCategoryTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryTitle");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
      final int _cursorIndexOfDownloadSize = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadSize");
      final int _cursorIndexOfTotalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTime");
      final int _cursorIndexOfPlayedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "playedTime");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfErrMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "errMsg");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final int _cursorIndexOfDownPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "downPercent");
      final int _cursorIndexOfDownStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "downStatus");
      final int _cursorIndexOfGoodsId = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsId");
      final int _cursorIndexOfSelect = CursorUtil.getColumnIndexOrThrow(_cursor, "select");
      final int _cursorIndexOfProgressPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "progressPercent");
      final int _cursorIndexOfDownSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "downSpeed");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfVidList = CursorUtil.getColumnIndexOrThrow(_cursor, "vidList");
      final NewAliVodDownloadResource _result;
      // Only the first row is read. If several rows share a vodId, which one comes back depends on
      // SQLite's row order, since there is no ORDER BY.
      if(_cursor.moveToFirst()) {
        _result = new NewAliVodDownloadResource();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpVodId;
        if (_cursor.isNull(_cursorIndexOfVodId)) {
          _tmpVodId = null;
        } else {
          _tmpVodId = _cursor.getString(_cursorIndexOfVodId);
        }
        _result.setVodId(_tmpVodId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _result.setTitle(_tmpTitle);
        final String _tmpCover;
        if (_cursor.isNull(_cursorIndexOfCover)) {
          _tmpCover = null;
        } else {
          _tmpCover = _cursor.getString(_cursorIndexOfCover);
        }
        _result.setCover(_tmpCover);
        final String _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        }
        _result.setCategoryId(_tmpCategoryId);
        final String _tmpCategoryCover;
        if (_cursor.isNull(_cursorIndexOfCategoryCover)) {
          _tmpCategoryCover = null;
        } else {
          _tmpCategoryCover = _cursor.getString(_cursorIndexOfCategoryCover);
        }
        _result.setCategoryCover(_tmpCategoryCover);
        final String _tmpCategoryTitle;
        if (_cursor.isNull(_cursorIndexOfCategoryTitle)) {
          _tmpCategoryTitle = null;
        } else {
          _tmpCategoryTitle = _cursor.getString(_cursorIndexOfCategoryTitle);
        }
        _result.setCategoryTitle(_tmpCategoryTitle);
        final short _tmpType;
        // As in every reader, getShort narrows type and state.
        _tmpType = _cursor.getShort(_cursorIndexOfType);
        _result.setType(_tmpType);
        final short _tmpState;
        _tmpState = _cursor.getShort(_cursorIndexOfState);
        _result.setState(_tmpState);
        final long _tmpFileSize;
        _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
        _result.setFileSize(_tmpFileSize);
        final long _tmpDownloadSize;
        _tmpDownloadSize = _cursor.getLong(_cursorIndexOfDownloadSize);
        _result.setDownloadSize(_tmpDownloadSize);
        final long _tmpTotalTime;
        _tmpTotalTime = _cursor.getLong(_cursorIndexOfTotalTime);
        _result.setTotalTime(_tmpTotalTime);
        final long _tmpPlayedTime;
        _tmpPlayedTime = _cursor.getLong(_cursorIndexOfPlayedTime);
        _result.setPlayedTime(_tmpPlayedTime);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _result.setCreateTime(_tmpCreateTime);
        final String _tmpErrMsg;
        if (_cursor.isNull(_cursorIndexOfErrMsg)) {
          _tmpErrMsg = null;
        } else {
          _tmpErrMsg = _cursor.getString(_cursorIndexOfErrMsg);
        }
        _result.errMsg = _tmpErrMsg;
        final String _tmpFilePath;
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _tmpFilePath = null;
        } else {
          _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        }
        _result.filePath = _tmpFilePath;
        final int _tmpDownPercent;
        _tmpDownPercent = _cursor.getInt(_cursorIndexOfDownPercent);
        _result.downPercent = _tmpDownPercent;
        final int _tmpDownStatus;
        _tmpDownStatus = _cursor.getInt(_cursorIndexOfDownStatus);
        _result.downStatus = _tmpDownStatus;
        final String _tmpGoodsId;
        if (_cursor.isNull(_cursorIndexOfGoodsId)) {
          _tmpGoodsId = null;
        } else {
          _tmpGoodsId = _cursor.getString(_cursorIndexOfGoodsId);
        }
        _result.setGoodsId(_tmpGoodsId);
        final int _tmpSelect;
        _tmpSelect = _cursor.getInt(_cursorIndexOfSelect);
        _result.setSelect(_tmpSelect);
        final int _tmpProgressPercent;
        _tmpProgressPercent = _cursor.getInt(_cursorIndexOfProgressPercent);
        _result.setProgressPercent(_tmpProgressPercent);
        final String _tmpDownSpeed;
        if (_cursor.isNull(_cursorIndexOfDownSpeed)) {
          _tmpDownSpeed = null;
        } else {
          _tmpDownSpeed = _cursor.getString(_cursorIndexOfDownSpeed);
        }
        _result.setDownSpeed(_tmpDownSpeed);
        final Integer _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          // getInt is only reached after the NULL check, so a stored NULL stays null and does not
          // become 0.
          _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        }
        _result.setVersion(_tmpVersion);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfVidList)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfVidList);
        }
        _result.setVidList(Converters.stringToVidlists(_tmp));
      } else {
        // No matching row gives null rather than an exception, so callers must check for null
        // before using the result.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and the statement are both freed in finally, so a mapping failure does not leak
      // them.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<NewAliVodDownloadResource>> loadDowningResources() {
    // SQLite accepts == as a synonym for =. Only rows at 1 match, so rows at 2, 8, 9 and 0 are all
    // left out.
    final String _sql = "Select * from aliDownResourseTable where downStatus==1";
    // No arguments are bound. The statement's lifetime is tied to the LiveData and ends in
    // finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Any write to aliDownResourseTable makes this query run again, including updateToStop moving
    // rows out of status 1.
    return __db.getInvalidationTracker().createLiveData(new String[]{"aliDownResourseTable"}, false, new Callable<List<NewAliVodDownloadResource>>() {
      @Override
      public List<NewAliVodDownloadResource> call() throws Exception {
        // Each run opens a new cursor from the statement acquired when the LiveData was created.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfVodId = CursorUtil.getColumnIndexOrThrow(_cursor, "vodId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfCategoryCover = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryCover");
          final int _cursorIndexOfCategoryTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryTitle");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
          final int _cursorIndexOfDownloadSize = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadSize");
          final int _cursorIndexOfTotalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTime");
          final int _cursorIndexOfPlayedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "playedTime");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfErrMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "errMsg");
          final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
          final int _cursorIndexOfDownPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "downPercent");
          final int _cursorIndexOfDownStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "downStatus");
          final int _cursorIndexOfGoodsId = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsId");
          final int _cursorIndexOfSelect = CursorUtil.getColumnIndexOrThrow(_cursor, "select");
          final int _cursorIndexOfProgressPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "progressPercent");
          final int _cursorIndexOfDownSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "downSpeed");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfVidList = CursorUtil.getColumnIndexOrThrow(_cursor, "vidList");
          // After updateToStop runs, the next emission of this LiveData is an empty list, since no
          // row is left at 1.
          final List<NewAliVodDownloadResource> _result = new ArrayList<NewAliVodDownloadResource>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final NewAliVodDownloadResource _item;
            _item = new NewAliVodDownloadResource();
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpVodId;
            if (_cursor.isNull(_cursorIndexOfVodId)) {
              _tmpVodId = null;
            } else {
              _tmpVodId = _cursor.getString(_cursorIndexOfVodId);
            }
            _item.setVodId(_tmpVodId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            _item.setTitle(_tmpTitle);
            final String _tmpCover;
            if (_cursor.isNull(_cursorIndexOfCover)) {
              _tmpCover = null;
            } else {
              _tmpCover = _cursor.getString(_cursorIndexOfCover);
            }
            _item.setCover(_tmpCover);
            final String _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            }
            _item.setCategoryId(_tmpCategoryId);
            final String _tmpCategoryCover;
            if (_cursor.isNull(_cursorIndexOfCategoryCover)) {
              _tmpCategoryCover = null;
            } else {
              _tmpCategoryCover = _cursor.getString(_cursorIndexOfCategoryCover);
            }
            _item.setCategoryCover(_tmpCategoryCover);
            final String _tmpCategoryTitle;
            if (_cursor.isNull(_cursorIndexOfCategoryTitle)) {
              _tmpCategoryTitle = null;
            } else {
              _tmpCategoryTitle = _cursor.getString(_cursorIndexOfCategoryTitle);
            }
            _item.setCategoryTitle(_tmpCategoryTitle);
            final short _tmpType;
            _tmpType = _cursor.getShort(_cursorIndexOfType);
            _item.setType(_tmpType);
            final short _tmpState;
            _tmpState = _cursor.getShort(_cursorIndexOfState);
            _item.setState(_tmpState);
            final long _tmpFileSize;
            _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
            _item.setFileSize(_tmpFileSize);
            final long _tmpDownloadSize;
            _tmpDownloadSize = _cursor.getLong(_cursorIndexOfDownloadSize);
            _item.setDownloadSize(_tmpDownloadSize);
            final long _tmpTotalTime;
            _tmpTotalTime = _cursor.getLong(_cursorIndexOfTotalTime);
            _item.setTotalTime(_tmpTotalTime);
            final long _tmpPlayedTime;
            _tmpPlayedTime = _cursor.getLong(_cursorIndexOfPlayedTime);
            _item.setPlayedTime(_tmpPlayedTime);
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            _item.setCreateTime(_tmpCreateTime);
            final String _tmpErrMsg;
            if (_cursor.isNull(_cursorIndexOfErrMsg)) {
              _tmpErrMsg = null;
            } else {
              _tmpErrMsg = _cursor.getString(_cursorIndexOfErrMsg);
            }
            _item.errMsg = _tmpErrMsg;
            final String _tmpFilePath;
            if (_cursor.isNull(_cursorIndexOfFilePath)) {
              _tmpFilePath = null;
            } else {
              _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
            }
            _item.filePath = _tmpFilePath;
            final int _tmpDownPercent;
            _tmpDownPercent = _cursor.getInt(_cursorIndexOfDownPercent);
            _item.downPercent = _tmpDownPercent;
            final int _tmpDownStatus;
            _tmpDownStatus = _cursor.getInt(_cursorIndexOfDownStatus);
            // Every row reaching this point holds downStatus 1, because of the WHERE clause.
            _item.downStatus = _tmpDownStatus;
            final String _tmpGoodsId;
            if (_cursor.isNull(_cursorIndexOfGoodsId)) {
              _tmpGoodsId = null;
            } else {
              _tmpGoodsId = _cursor.getString(_cursorIndexOfGoodsId);
            }
            _item.setGoodsId(_tmpGoodsId);
            final int _tmpSelect;
            _tmpSelect = _cursor.getInt(_cursorIndexOfSelect);
            _item.setSelect(_tmpSelect);
            final int _tmpProgressPercent;
            _tmpProgressPercent = _cursor.getInt(_cursorIndexOfProgressPercent);
            _item.setProgressPercent(_tmpProgressPercent);
            final String _tmpDownSpeed;
            if (_cursor.isNull(_cursorIndexOfDownSpeed)) {
              _tmpDownSpeed = null;
            } else {
              _tmpDownSpeed = _cursor.getString(_cursorIndexOfDownSpeed);
            }
            _item.setDownSpeed(_tmpDownSpeed);
            final Integer _tmpVersion;
            if (_cursor.isNull(_cursorIndexOfVersion)) {
              _tmpVersion = null;
            } else {
              _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
            }
            _item.setVersion(_tmpVersion);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfVidList)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfVidList);
            }
            _item.setVidList(Converters.stringToVidlists(_tmp));
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor per run keeps no cursor open between invalidations.
          _cursor.close();
        }
      }

      // The pooled statement is freed only once this Callable is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<NewAliVodDownloadResource> loadDowningResourcesNum() {
    final String _sql = "Select * from aliDownResourseTable where downStatus==1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The suspending-transaction check here runs before the cursor opens and after the statement
    // is acquired.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfVodId = CursorUtil.getColumnIndexOrThrow(_cursor, "vodId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfCategoryCover = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryCover");
      final int _cursorIndexOfCategoryTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryTitle");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
      final int _cursorIndexOfDownloadSize = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadSize");
      final int _cursorIndexOfTotalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTime");
      final int _cursorIndexOfPlayedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "playedTime");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfErrMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "errMsg");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final int _cursorIndexOfDownPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "downPercent");
      final int _cursorIndexOfDownStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "downStatus");
      final int _cursorIndexOfGoodsId = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsId");
      final int _cursorIndexOfSelect = CursorUtil.getColumnIndexOrThrow(_cursor, "select");
      final int _cursorIndexOfProgressPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "progressPercent");
      final int _cursorIndexOfDownSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "downSpeed");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfVidList = CursorUtil.getColumnIndexOrThrow(_cursor, "vidList");
      // With no rows at downStatus 1, the list is empty, and its size is 0.
      final List<NewAliVodDownloadResource> _result = new ArrayList<NewAliVodDownloadResource>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NewAliVodDownloadResource _item;
        _item = new NewAliVodDownloadResource();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpVodId;
        if (_cursor.isNull(_cursorIndexOfVodId)) {
          _tmpVodId = null;
        } else {
          _tmpVodId = _cursor.getString(_cursorIndexOfVodId);
        }
        _item.setVodId(_tmpVodId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        final String _tmpCover;
        if (_cursor.isNull(_cursorIndexOfCover)) {
          _tmpCover = null;
        } else {
          _tmpCover = _cursor.getString(_cursorIndexOfCover);
        }
        _item.setCover(_tmpCover);
        final String _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        }
        _item.setCategoryId(_tmpCategoryId);
        final String _tmpCategoryCover;
        if (_cursor.isNull(_cursorIndexOfCategoryCover)) {
          _tmpCategoryCover = null;
        } else {
          _tmpCategoryCover = _cursor.getString(_cursorIndexOfCategoryCover);
        }
        _item.setCategoryCover(_tmpCategoryCover);
        final String _tmpCategoryTitle;
        if (_cursor.isNull(_cursorIndexOfCategoryTitle)) {
          _tmpCategoryTitle = null;
        } else {
          _tmpCategoryTitle = _cursor.getString(_cursorIndexOfCategoryTitle);
        }
        _item.setCategoryTitle(_tmpCategoryTitle);
        final short _tmpType;
        _tmpType = _cursor.getShort(_cursorIndexOfType);
        _item.setType(_tmpType);
        final short _tmpState;
        _tmpState = _cursor.getShort(_cursorIndexOfState);
        _item.setState(_tmpState);
        final long _tmpFileSize;
        _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
        _item.setFileSize(_tmpFileSize);
        final long _tmpDownloadSize;
        _tmpDownloadSize = _cursor.getLong(_cursorIndexOfDownloadSize);
        _item.setDownloadSize(_tmpDownloadSize);
        final long _tmpTotalTime;
        _tmpTotalTime = _cursor.getLong(_cursorIndexOfTotalTime);
        _item.setTotalTime(_tmpTotalTime);
        final long _tmpPlayedTime;
        _tmpPlayedTime = _cursor.getLong(_cursorIndexOfPlayedTime);
        _item.setPlayedTime(_tmpPlayedTime);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.setCreateTime(_tmpCreateTime);
        final String _tmpErrMsg;
        if (_cursor.isNull(_cursorIndexOfErrMsg)) {
          _tmpErrMsg = null;
        } else {
          _tmpErrMsg = _cursor.getString(_cursorIndexOfErrMsg);
        }
        _item.errMsg = _tmpErrMsg;
        final String _tmpFilePath;
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _tmpFilePath = null;
        } else {
          _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        }
        _item.filePath = _tmpFilePath;
        final int _tmpDownPercent;
        _tmpDownPercent = _cursor.getInt(_cursorIndexOfDownPercent);
        _item.downPercent = _tmpDownPercent;
        final int _tmpDownStatus;
        _tmpDownStatus = _cursor.getInt(_cursorIndexOfDownStatus);
        // Every row at this point holds downStatus 1.
        _item.downStatus = _tmpDownStatus;
        final String _tmpGoodsId;
        if (_cursor.isNull(_cursorIndexOfGoodsId)) {
          _tmpGoodsId = null;
        } else {
          _tmpGoodsId = _cursor.getString(_cursorIndexOfGoodsId);
        }
        _item.setGoodsId(_tmpGoodsId);
        final int _tmpSelect;
        _tmpSelect = _cursor.getInt(_cursorIndexOfSelect);
        _item.setSelect(_tmpSelect);
        final int _tmpProgressPercent;
        _tmpProgressPercent = _cursor.getInt(_cursorIndexOfProgressPercent);
        _item.setProgressPercent(_tmpProgressPercent);
        final String _tmpDownSpeed;
        if (_cursor.isNull(_cursorIndexOfDownSpeed)) {
          _tmpDownSpeed = null;
        } else {
          _tmpDownSpeed = _cursor.getString(_cursorIndexOfDownSpeed);
        }
        _item.setDownSpeed(_tmpDownSpeed);
        final Integer _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        }
        _item.setVersion(_tmpVersion);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfVidList)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfVidList);
        }
        _item.setVidList(Converters.stringToVidlists(_tmp));
        _result.add(_item);
      }
      // The list is complete when returned. The cursor and the statement are then freed in
      // finally.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The list is empty, so no converter instances must be provided to the database for this DAO.
  // Converters is used only through its static methods.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
