/*
 * Writes and watches chat windows in msgUserTable. insertMsgUser binds a MsgUserVo into a
 * fourteen-column INSERT OR REPLACE, readMsg runs one shared UPDATE, and loadMsgUserList maps each
 * cursor row back into a MsgUserVo through its setters. All three use the RoomDatabase given to
 * the constructor, and each write runs inside its own transaction. The insert's column list, the
 * bind positions and the cursor reads must name the same fourteen columns, so a column added to
 * the entity has to be added in all three places.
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

import com.quamemex.fq.database.table.MsgUserVo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room data access for the chat windows in msgUserTable. A window is keyed by counterpart and
 * signed-in user, so inserting it again replaces the older latest message.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MsgUserDao_Impl implements MsgUserDao {
  // The database every call runs against; it also supplies the invalidation tracker that drives
  // loadMsgUserList.
  private final RoomDatabase __db;

  // Compiles the insert statement once and binds each entity into it.
  private final EntityInsertionAdapter<MsgUserVo> __insertionAdapterOfMsgUserVo;

  // One compiled UPDATE for readMsg; acquire hands out the cached statement, or a fresh one when
  // it is already in use, and release gives it back.
  private final SharedSQLiteStatement __preparedStmtOfReadMsg;

  public MsgUserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMsgUserVo = new EntityInsertionAdapter<MsgUserVo>(__db) {
      @Override
      public String createQuery() {
        // REPLACE deletes any row that clashes on a key and inserts this one, so every column,
        // unreadNum included, takes the value in the passed object: a window stored with unreadNum
        // 3 and inserted again with 0 ends at 0.
        return "INSERT OR REPLACE INTO `msgUserTable` (`userId`,`userName`,`userHead`,`loginId`,`loginName`,`loginHead`,`msgType`,`timestamp`,`latestMsg`,`unreadNum`,`wecomeWord`,`servicePhone`,`wxchatNo`,`wxchatQRCode`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MsgUserVo value) {
        // Each nullable getter is bound as SQL NULL when null; positions 1 to 14 follow the column
        // order in the query above.
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        if (value.getUserName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserName());
        }
        if (value.getUserHead() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUserHead());
        }
        if (value.getLoginId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLoginId());
        }
        if (value.getLoginName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLoginName());
        }
        if (value.getLoginHead() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLoginHead());
        }
        if (value.getMsgType() == null) {
          stmt.bindNull(7);
        } else {
          // msgType is an Integer, unboxed and widened to long for binding; SQLite stores both as
          // INTEGER.
          stmt.bindLong(7, value.getMsgType());
        }
        if (value.getTimestamp() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getTimestamp());
        }
        if (value.getLatestMsg() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLatestMsg());
        }
        // unreadNum comes from a primitive getter, so it is bound directly and is never NULL.
        stmt.bindLong(10, value.getUnreadNum());
        if (value.getWecomeWord() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getWecomeWord());
        }
        if (value.getServicePhone() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getServicePhone());
        }
        if (value.getWxchatNo() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getWxchatNo());
        }
        if (value.getWxchatQRCode() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getWxchatQRCode());
        }
      }
    };
    // userId binds to the first placeholder and loginId to the second; readMsg binds in that
    // order.
    this.__preparedStmtOfReadMsg = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update msgUserTable set unreadNum=0 where userId=? and loginId=?";
        return _query;
      }
    };
  }

  @Override
  public void insertMsgUser(MsgUserVo item) {
    // Room's guard against calling this blocking write from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the write
      // back.
      __insertionAdapterOfMsgUserVo.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void readMsg(String userId, String loginId) {
    // Only the window with this counterpart, for this signed-in user, drops to 0 unread.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfReadMsg.acquire();
    int _argIndex = 1;
    // A null id is bound as NULL, and userId=NULL is never true in SQLite, so the update then
    // changes no row.
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (loginId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, loginId);
    }
    __db.beginTransaction();
    try {
      // The count of changed rows is ignored; matching zero rows is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released in finally, after the transaction ends, so the shared statement goes back for
      // reuse even when the update throws.
      __preparedStmtOfReadMsg.release(_stmt);
    }
  }

  @Override
  public LiveData<List<MsgUserVo>> loadMsgUserList(String loginId) {
    // Re-runs on every change of msgUserTable, so a new latest message moves its window to the top.
    final String _sql = "Select * from msgUserTable where loginId=? order by timestamp desc";
    // Taken from Room's pool with one argument slot; it stays bound for the LiveData's lifetime
    // and is released only in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // With a null loginId the WHERE clause is never true, so the list comes back empty.
    if (loginId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, loginId);
    }
    // The callable runs again each time msgUserTable is invalidated while the LiveData is active;
    // false keeps the query out of a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"msgUserTable"}, false, new Callable<List<MsgUserVo>>() {
      @Override
      public List<MsgUserVo> call() throws Exception {
        // No cancellation signal is passed, and the cursor is closed in finally even if mapping a
        // row throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run; a missing column throws instead
          // of reading the wrong field.
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
          final int _cursorIndexOfUserHead = CursorUtil.getColumnIndexOrThrow(_cursor, "userHead");
          final int _cursorIndexOfLoginId = CursorUtil.getColumnIndexOrThrow(_cursor, "loginId");
          final int _cursorIndexOfLoginName = CursorUtil.getColumnIndexOrThrow(_cursor, "loginName");
          final int _cursorIndexOfLoginHead = CursorUtil.getColumnIndexOrThrow(_cursor, "loginHead");
          final int _cursorIndexOfMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "msgType");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfLatestMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "latestMsg");
          final int _cursorIndexOfUnreadNum = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadNum");
          final int _cursorIndexOfWecomeWord = CursorUtil.getColumnIndexOrThrow(_cursor, "wecomeWord");
          final int _cursorIndexOfServicePhone = CursorUtil.getColumnIndexOrThrow(_cursor, "servicePhone");
          final int _cursorIndexOfWxchatNo = CursorUtil.getColumnIndexOrThrow(_cursor, "wxchatNo");
          final int _cursorIndexOfWxchatQRCode = CursorUtil.getColumnIndexOrThrow(_cursor, "wxchatQRCode");
          // getCount sizes the list up front; rows arrive ordered by timestamp desc, and rows with
          // a NULL timestamp come last because SQLite sorts NULL as the smallest value.
          final List<MsgUserVo> _result = new ArrayList<MsgUserVo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MsgUserVo _item;
            _item = new MsgUserVo();
            final String _tmpUserId;
            // Every nullable column follows this pattern: check isNull, then read, then call the
            // setter.
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            _item.setUserId(_tmpUserId);
            final String _tmpUserName;
            if (_cursor.isNull(_cursorIndexOfUserName)) {
              _tmpUserName = null;
            } else {
              _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
            }
            _item.setUserName(_tmpUserName);
            final String _tmpUserHead;
            if (_cursor.isNull(_cursorIndexOfUserHead)) {
              _tmpUserHead = null;
            } else {
              _tmpUserHead = _cursor.getString(_cursorIndexOfUserHead);
            }
            _item.setUserHead(_tmpUserHead);
            final String _tmpLoginId;
            if (_cursor.isNull(_cursorIndexOfLoginId)) {
              _tmpLoginId = null;
            } else {
              _tmpLoginId = _cursor.getString(_cursorIndexOfLoginId);
            }
            _item.setLoginId(_tmpLoginId);
            final String _tmpLoginName;
            if (_cursor.isNull(_cursorIndexOfLoginName)) {
              _tmpLoginName = null;
            } else {
              _tmpLoginName = _cursor.getString(_cursorIndexOfLoginName);
            }
            _item.setLoginName(_tmpLoginName);
            final String _tmpLoginHead;
            if (_cursor.isNull(_cursorIndexOfLoginHead)) {
              _tmpLoginHead = null;
            } else {
              _tmpLoginHead = _cursor.getString(_cursorIndexOfLoginHead);
            }
            _item.setLoginHead(_tmpLoginHead);
            final Integer _tmpMsgType;
            // Without the isNull check, getInt would turn a NULL msgType into 0; the Integer keeps
            // it null.
            if (_cursor.isNull(_cursorIndexOfMsgType)) {
              _tmpMsgType = null;
            } else {
              _tmpMsgType = _cursor.getInt(_cursorIndexOfMsgType);
            }
            _item.setMsgType(_tmpMsgType);
            final Long _tmpTimestamp;
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmpTimestamp = null;
            } else {
              _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            }
            _item.setTimestamp(_tmpTimestamp);
            final String _tmpLatestMsg;
            if (_cursor.isNull(_cursorIndexOfLatestMsg)) {
              _tmpLatestMsg = null;
            } else {
              _tmpLatestMsg = _cursor.getString(_cursorIndexOfLatestMsg);
            }
            _item.setLatestMsg(_tmpLatestMsg);
            final int _tmpUnreadNum;
            // unreadNum is read with no isNull check because the field is a primitive int.
            _tmpUnreadNum = _cursor.getInt(_cursorIndexOfUnreadNum);
            _item.setUnreadNum(_tmpUnreadNum);
            final String _tmpWecomeWord;
            if (_cursor.isNull(_cursorIndexOfWecomeWord)) {
              _tmpWecomeWord = null;
            } else {
              _tmpWecomeWord = _cursor.getString(_cursorIndexOfWecomeWord);
            }
            _item.setWecomeWord(_tmpWecomeWord);
            final String _tmpServicePhone;
            if (_cursor.isNull(_cursorIndexOfServicePhone)) {
              _tmpServicePhone = null;
            } else {
              _tmpServicePhone = _cursor.getString(_cursorIndexOfServicePhone);
            }
            _item.setServicePhone(_tmpServicePhone);
            final String _tmpWxchatNo;
            if (_cursor.isNull(_cursorIndexOfWxchatNo)) {
              _tmpWxchatNo = null;
            } else {
              _tmpWxchatNo = _cursor.getString(_cursorIndexOfWxchatNo);
            }
            _item.setWxchatNo(_tmpWxchatNo);
            final String _tmpWxchatQRCode;
            if (_cursor.isNull(_cursorIndexOfWxchatQRCode)) {
              _tmpWxchatQRCode = null;
            } else {
              _tmpWxchatQRCode = _cursor.getString(_cursorIndexOfWxchatQRCode);
            }
            _item.setWxchatQRCode(_tmpWxchatQRCode);
            _result.add(_item);
          }
          // An empty list, never null, when no window matches.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released here, when the callable is collected, because every re-run reuses this bound
        // query; releasing it after each run would break later runs.
        _statement.release();
      }
    });
  }

  // Empty because no column here needs a TypeConverter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
