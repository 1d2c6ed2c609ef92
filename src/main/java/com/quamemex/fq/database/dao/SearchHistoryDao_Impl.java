/*
 * Stores, deletes and watches search history rows in searchHistoryTable through an INSERT OR
 * REPLACE bound from a SearchHistoryEntity, a shared DELETE for one text on one account, and a
 * LiveData query that maps rows back through setters. Each write runs in its own transaction, and
 * the read re-runs whenever the table changes. The insert, the bind positions and the cursor reads
 * must name the same three columns.
 */
package com.quamemex.fq.database.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quamemex.fq.database.table.SearchHistoryEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room data access for searchHistoryTable. Searching the same text again on the same account
 * replaces the row, which moves it to the top.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SearchHistoryDao_Impl implements SearchHistoryDao {
  private final RoomDatabase __db;

  // Compiles the insert once and binds searchText, mobie and time into positions 1 to 3.
  private final EntityInsertionAdapter<SearchHistoryEntity> __insertionAdapterOfSearchHistoryEntity;

  // Shared DELETE, handed out by acquire and given back by release on each call.
  private final SharedSQLiteStatement __preparedStmtOfRemoveOneSearchHistory;

  public SearchHistoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSearchHistoryEntity = new EntityInsertionAdapter<SearchHistoryEntity>(__db) {
      @Override
      public String createQuery() {
        // When the new row clashes with an existing one on a key, REPLACE deletes the old row
        // first: the same text on the same account inserted at time 100 and again at 200 leaves
        // one row, with time 200.
        return "INSERT OR REPLACE INTO `searchHistoryTable` (`searchText`,`mobie`,`time`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchHistoryEntity value) {
        if (value.getSearchText() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSearchText());
        }
        if (value.getMobie() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMobie());
        }
        // time is a primitive long, so it is always bound and never NULL.
        stmt.bindLong(3, value.getTime());
      }
    };
    this.__preparedStmtOfRemoveOneSearchHistory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from searchHistoryTable where searchText=? and mobie=?";
        return _query;
      }
    };
  }

  @Override
  public void insertSearchHistory(SearchHistoryEntity item) {
    __db.assertNotSuspendingTransaction();
    // A failure inside insert skips setTransactionSuccessful, so endTransaction rolls back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSearchHistoryEntity.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void removeOneSearchHistory(String searchText, String mobile) {
    __db.assertNotSuspendingTransaction();
    // searchText binds to placeholder 1 and mobile to 2, matching the order in the DELETE.
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveOneSearchHistory.acquire();
    int _argIndex = 1;
    // A null searchText or mobile is bound as NULL, which equals nothing in SQLite, so no row is
    // deleted.
    if (searchText == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, searchText);
    }
    _argIndex = 2;
    if (mobile == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, mobile);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Given back in finally so the statement can be reused even when the delete throws.
      __preparedStmtOfRemoveOneSearchHistory.release(_stmt);
    }
  }

  @Override
  public LiveData<List<SearchHistoryEntity>> loadCurrentSearchHistory(String mobile) {
    // One account's searches, newest first; a null mobile matches no row.
    final String _sql = "Select * from searchHistoryTable where mobie=? order by time desc";
    // Pooled query with one slot, kept bound for the LiveData's life and released in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (mobile == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mobile);
    }
    // Observers get a fresh list each time searchHistoryTable is invalidated, so an insert or a
    // delete shows up without another call.
    return __db.getInvalidationTracker().createLiveData(new String[]{"searchHistoryTable"}, false, new Callable<List<SearchHistoryEntity>>() {
      @Override
      public List<SearchHistoryEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSearchText = CursorUtil.getColumnIndexOrThrow(_cursor, "searchText");
          final int _cursorIndexOfMobie = CursorUtil.getColumnIndexOrThrow(_cursor, "mobie");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          // An account with no searches gets an empty list, not null.
          final List<SearchHistoryEntity> _result = new ArrayList<SearchHistoryEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SearchHistoryEntity _item;
            _item = new SearchHistoryEntity();
            final String _tmpSearchText;
            if (_cursor.isNull(_cursorIndexOfSearchText)) {
              _tmpSearchText = null;
            } else {
              _tmpSearchText = _cursor.getString(_cursorIndexOfSearchText);
            }
            _item.setSearchText(_tmpSearchText);
            final String _tmpMobie;
            if (_cursor.isNull(_cursorIndexOfMobie)) {
              _tmpMobie = null;
            } else {
              _tmpMobie = _cursor.getString(_cursorIndexOfMobie);
            }
            _item.setMobie(_tmpMobie);
            final long _tmpTime;
            // time is read without an isNull check because the field is a primitive long.
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            _item.setTime(_tmpTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released only when the callable is collected, since every re-run reuses this bound
        // query.
        _statement.release();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    // None of these columns uses a type converter.
    return Collections.emptyList();
  }
}
