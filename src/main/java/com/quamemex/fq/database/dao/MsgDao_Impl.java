/*
 * Reads and writes chat message rows of msgTable for MsgDao through Room. An insert adapter writes
 * a whole MsgVo column by column, six shared UPDATE statements change the read flag, send state,
 * url or timestamp of matching rows, and each query maps cursor rows back into new MsgVo objects.
 * Every write runs in its own transaction on the RoomDatabase held in __db, and each shared
 * statement is acquired before binding and released after that transaction ends. The LiveData
 * queries bind their arguments once and hand a Callable to Room's invalidation tracker, which
 * reruns it after msgTable changes. The two List-returning queries run once on the calling thread,
 * and goods and orders pass through Converters as text in both directions.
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

import com.quamemex.fq.database.Converters;
import com.quamemex.fq.database.table.MsgVo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * One SharedSQLiteStatement field per UPDATE lets repeated calls reuse a compiled statement
 * instead of preparing the SQL again each time.
 */
@SuppressWarnings("unchecked")
public final class MsgDao_Impl implements MsgDao {
  /**
   * Database that every statement and query runs against; it also supplies the transaction calls
   * and the invalidation tracker behind the LiveData results.
   */
  private final RoomDatabase __db;

  /**
   * Writes a MsgVo as one row. Its 20 placeholders are bound in the column order of the INSERT
   * text, so a new column added to that list also needs a bind at the matching position.
   */
  private final EntityInsertionAdapter<MsgVo> __insertionAdapterOfMsgVo;

  /**
   * Marks the messages of both directions between two ids as read; only readMsg binds and runs it.
   */
  private final SharedSQLiteStatement __preparedStmtOfReadMsg;

  /**
   * Takes no arguments and changes every row still at sendState 0, whoever sent it.
   */
  private final SharedSQLiteStatement __preparedStmtOfMsgSendError;

  /**
   * Selects rows by url alone, so all rows sharing that url change together.
   */
  private final SharedSQLiteStatement __preparedStmtOfPictureMsgSendError;

  /**
   * Takes the new url first and the old url second, the order pictureMsgSendSucceed binds them in.
   */
  private final SharedSQLiteStatement __preparedStmtOfPictureMsgSendSucceed;

  /**
   * Selects one or more rows by msgId and overwrites their timestamp with the bound long.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpDateSendTime;

  /**
   * Puts rows selected by msgId back to sendState 0.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpDateSendState;

  /**
   * Builds only the adapter and statement wrappers. Each one returns its SQL from createQuery, and
   * Room compiles that text when the statement is first acquired or used.
   */
  public MsgDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMsgVo = new EntityInsertionAdapter<MsgVo>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that breaks a unique or primary-key constraint of msgTable
        // deletes and replaces the stored row instead of failing, so inserting the same message
        // again overwrites it.
        return "INSERT OR REPLACE INTO `msgTable` (`cmd`,`fromId`,`fromHeadPic`,`fromName`,`fromAppId`,`toId`,`toHeadPic`,`toName`,`toAppId`,`content`,`msgType`,`url`,`msgId`,`timestamp`,`goods`,`orders`,`unread`,`sendState`,`imgRatio`,`showTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MsgVo value) {
        // cmd is bound with bindLong; an Integer such as 3 is widened to 3L, and a null value
        // takes the bindNull branch instead.
        if (value.getCmd() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getCmd());
        }
        if (value.getFromId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFromId());
        }
        if (value.getFromHeadPic() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFromHeadPic());
        }
        if (value.getFromName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFromName());
        }
        // fromAppId is bound with no null check, as are toAppId, unread, sendState, imgRatio and
        // showTime further down.
        stmt.bindLong(5, value.getFromAppId());
        if (value.getToId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getToId());
        }
        if (value.getToHeadPic() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getToHeadPic());
        }
        if (value.getToName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getToName());
        }
        stmt.bindLong(9, value.getToAppId());
        if (value.getContent() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getContent());
        }
        if (value.getMsgType() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getMsgType());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getUrl());
        }
        if (value.getMsgId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getMsgId());
        }
        // A null timestamp stays NULL in the column. The ordered queries below then put such rows
        // first when sorting ascending and last when sorting descending.
        if (value.getTimestamp() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getTimestamp());
        }
        // goods is turned into text by Converters, and if the converter returns null the column
        // gets NULL.
        final String _tmp;
        _tmp = Converters.goodsVoToString(value.getGoods());
        if (_tmp == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp);
        }
        final String _tmp_1;
        // orders is turned into text the same way as goods and takes placeholder 16.
        _tmp_1 = Converters.orderVoToString(value.getOrders());
        if (_tmp_1 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_1);
        }
        // unread is the flag that readMsg sets to 1 and that the unread queries test for 0, so the
        // value inserted here decides whether a new message counts as unread.
        stmt.bindLong(17, value.getUnread());
        // sendState is stored as inserted; a row inserted with 0 shows up in loadSendingMsg at
        // once.
        stmt.bindLong(18, value.getSendState());
        // imgRatio is the only REAL column, hence bindDouble instead of bindLong.
        stmt.bindDouble(19, value.getImgRatio());
        stmt.bindLong(20, value.getShowTime());
      }
    };
    this.__preparedStmtOfReadMsg = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The pair of ids is bound twice, crossed, so messages in either direction between the two
        // are matched. Because NULL equals nothing in SQL, binding a null id matches no row.
        final String _query = "update msgTable set unread=1 where ((fromId=? and toId=?)or(toId=? and fromId=?))";
        return _query;
      }
    };
    this.__preparedStmtOfMsgSendError = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE on sender or recipient, so one call covers the whole table.
        final String _query = "update msgTable set sendState=2 where sendState=0";
        return _query;
      }
    };
    this.__preparedStmtOfPictureMsgSendError = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A null url binds NULL, and the equality test then matches no row.
        final String _query = "update msgTable set sendState=2 where url=?";
        return _query;
      }
    };
    this.__preparedStmtOfPictureMsgSendSucceed = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets state 1 and swaps the url in one statement. The first placeholder is the new url
        // and the second picks rows by the old one, so after it runs those rows can only be found
        // by their new url.
        final String _query = "update msgTable set sendState=1 ,url =? where url=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpDateSendTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is the new timestamp and placeholder 2 is the msgId; upDateSendTime binds
        // them in that order.
        final String _query = "update msgTable set timestamp=? where msgId=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpDateSendState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The state 0 is written as a literal, so the only argument is the msgId.
        final String _query = "update msgTable set sendState=0 where msgId=?";
        return _query;
      }
    };
  }

  /**
   * Runs the insert inside a transaction. setTransactionSuccessful is reached only when insert
   * returns, so if the insert throws, endTransaction rolls the write back.
   * assertNotSuspendingTransaction first checks that no suspending transaction is open.
   */
  @Override
  public void insertMsg(MsgVo item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMsgVo.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Sets unread to 1 on every message exchanged between fId and tId, whichever of the two sent it.
   * With fId "a" and tId "b" the condition becomes (fromId='b' and toId='a') or (toId='b' and
   * fromId='a').
   */
  @Override
  public void readMsg(String fId, String tId) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared statement, and the release in the finally below returns it for
    // the next call; all four placeholders are bound again on each call.
    final SupportSQLiteStatement _stmt = __preparedStmtOfReadMsg.acquire();
    int _argIndex = 1;
    if (tId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, tId);
    }
    _argIndex = 2;
    if (fId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, fId);
    }
    _argIndex = 3;
    if (tId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, tId);
    }
    _argIndex = 4;
    if (fId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, fId);
    }
    // Binding happens before the transaction starts; only the execution is inside it.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // release sits in the same finally as endTransaction, so the statement goes back to its
      // wrapper even when the update throws.
      __db.endTransaction();
      __preparedStmtOfReadMsg.release(_stmt);
    }
  }

  /**
   * Moves every row still at sendState 0 to 2 in one statement. Afterwards loadSendingMsg finds
   * none of those rows until a new insert or upDateSendState puts a row back at 0.
   */
  @Override
  public void msgSendError() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfMsgSendError.acquire();
    // A single UPDATE needs no loop; the transaction makes the change commit or roll back as one
    // unit.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfMsgSendError.release(_stmt);
    }
  }

  /**
   * Sets sendState 2 on each row whose url equals the argument. If several rows share the url, all
   * of them change.
   */
  @Override
  public void pictureMsgSendError(String url) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfPictureMsgSendError.acquire();
    int _argIndex = 1;
    if (url == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, url);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfPictureMsgSendError.release(_stmt);
    }
  }

  /**
   * Marks rows with oldUrl as sent and replaces their url. For example, url "r" and oldUrl "l"
   * turn each row with url "l" into sendState 1 with url "r". A second call with the same oldUrl
   * then changes nothing, because no row holds "l" any more.
   */
  @Override
  public void pictureMsgSendSucceed(String url, String oldUrl) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfPictureMsgSendSucceed.acquire();
    // The new url fills placeholder 1, the SET part. Swapping it with oldUrl would look rows up by
    // the new url and write the old one.
    int _argIndex = 1;
    if (url == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, url);
    }
    _argIndex = 2;
    if (oldUrl == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, oldUrl);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfPictureMsgSendSucceed.release(_stmt);
    }
  }

  /**
   * Overwrites the timestamp of the rows with this msgId. The new value changes where those rows
   * sort in loadGivenMsgs and which row loadLatestMsg picks.
   */
  @Override
  public void upDateSendTime(String msgId, long timestamp) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpDateSendTime.acquire();
    int _argIndex = 1;
    // The timestamp is a primitive long, so it always binds a number and never NULL.
    _stmt.bindLong(_argIndex, timestamp);
    _argIndex = 2;
    if (msgId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, msgId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpDateSendTime.release(_stmt);
    }
  }

  /**
   * Resets rows with this msgId to sendState 0, which brings them back into loadSendingMsg and
   * into the range of msgSendError.
   */
  @Override
  public void upDateSendState(String msgId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpDateSendState.acquire();
    int _argIndex = 1;
    if (msgId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, msgId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpDateSendState.release(_stmt);
    }
  }

  @Override
  public void upDateHeadPic(String url) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpDateSendState.acquire();
    int _argIndex = 1;
    if (url == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, url);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpDateSendState.release(_stmt);
    }
  }

  /**
   * Returns LiveData for every message in which userId is sender or recipient. The query has no
   * ORDER BY, so the list order is not defined. The same id is bound to both placeholders.
   */
  @Override
  public LiveData<List<MsgVo>> loadAllList(String userId) {
    final String _sql = "Select * from msgTable where fromId=? OR toId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // Room reruns the Callable when msgTable is invalidated by a write while the LiveData is
    // active, so observers get a freshly read list each time. false means the query is not wrapped
    // in a transaction. The bound _statement is captured and reused on every rerun.
    return __db.getInvalidationTracker().createLiveData(new String[]{"msgTable"}, false, new Callable<List<MsgVo>>() {
      @Override
      public List<MsgVo> call() throws Exception {
        // The false argument asks DBUtil not to copy the cursor, and null passes no cancellation
        // signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run rather than once per row; a
          // missing column throws instead of reading from the wrong position.
          final int _cursorIndexOfCmd = CursorUtil.getColumnIndexOrThrow(_cursor, "cmd");
          final int _cursorIndexOfFromId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromId");
          final int _cursorIndexOfFromHeadPic = CursorUtil.getColumnIndexOrThrow(_cursor, "fromHeadPic");
          final int _cursorIndexOfFromName = CursorUtil.getColumnIndexOrThrow(_cursor, "fromName");
          final int _cursorIndexOfFromAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromAppId");
          final int _cursorIndexOfToId = CursorUtil.getColumnIndexOrThrow(_cursor, "toId");
          final int _cursorIndexOfToHeadPic = CursorUtil.getColumnIndexOrThrow(_cursor, "toHeadPic");
          final int _cursorIndexOfToName = CursorUtil.getColumnIndexOrThrow(_cursor, "toName");
          final int _cursorIndexOfToAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "toAppId");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "msgType");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msgId");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfGoods = CursorUtil.getColumnIndexOrThrow(_cursor, "goods");
          final int _cursorIndexOfOrders = CursorUtil.getColumnIndexOrThrow(_cursor, "orders");
          final int _cursorIndexOfUnread = CursorUtil.getColumnIndexOrThrow(_cursor, "unread");
          final int _cursorIndexOfSendState = CursorUtil.getColumnIndexOrThrow(_cursor, "sendState");
          final int _cursorIndexOfImgRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "imgRatio");
          final int _cursorIndexOfShowTime = CursorUtil.getColumnIndexOrThrow(_cursor, "showTime");
          // The row count sizes the list in advance. With no matching rows the result is an empty
          // list, not null.
          final List<MsgVo> _result = new ArrayList<MsgVo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MsgVo _item;
            _item = new MsgVo();
            final Integer _tmpCmd;
            // isNull is checked first so a NULL cmd becomes null in the Integer field instead of
            // whatever getInt returns for a NULL column.
            if (_cursor.isNull(_cursorIndexOfCmd)) {
              _tmpCmd = null;
            } else {
              _tmpCmd = _cursor.getInt(_cursorIndexOfCmd);
            }
            _item.setCmd(_tmpCmd);
            final String _tmpFromId;
            if (_cursor.isNull(_cursorIndexOfFromId)) {
              _tmpFromId = null;
            } else {
              _tmpFromId = _cursor.getString(_cursorIndexOfFromId);
            }
            _item.setFromId(_tmpFromId);
            final String _tmpFromHeadPic;
            if (_cursor.isNull(_cursorIndexOfFromHeadPic)) {
              _tmpFromHeadPic = null;
            } else {
              _tmpFromHeadPic = _cursor.getString(_cursorIndexOfFromHeadPic);
            }
            _item.setFromHeadPic(_tmpFromHeadPic);
            final String _tmpFromName;
            if (_cursor.isNull(_cursorIndexOfFromName)) {
              _tmpFromName = null;
            } else {
              _tmpFromName = _cursor.getString(_cursorIndexOfFromName);
            }
            _item.setFromName(_tmpFromName);
            final int _tmpFromAppId;
            // fromAppId is read with getInt and stored without a null check.
            _tmpFromAppId = _cursor.getInt(_cursorIndexOfFromAppId);
            _item.setFromAppId(_tmpFromAppId);
            final String _tmpToId;
            if (_cursor.isNull(_cursorIndexOfToId)) {
              _tmpToId = null;
            } else {
              _tmpToId = _cursor.getString(_cursorIndexOfToId);
            }
            _item.setToId(_tmpToId);
            final String _tmpToHeadPic;
            if (_cursor.isNull(_cursorIndexOfToHeadPic)) {
              _tmpToHeadPic = null;
            } else {
              _tmpToHeadPic = _cursor.getString(_cursorIndexOfToHeadPic);
            }
            _item.setToHeadPic(_tmpToHeadPic);
            final String _tmpToName;
            if (_cursor.isNull(_cursorIndexOfToName)) {
              _tmpToName = null;
            } else {
              _tmpToName = _cursor.getString(_cursorIndexOfToName);
            }
            _item.setToName(_tmpToName);
            final int _tmpToAppId;
            _tmpToAppId = _cursor.getInt(_cursorIndexOfToAppId);
            _item.setToAppId(_tmpToAppId);
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            _item.setContent(_tmpContent);
            final Integer _tmpMsgType;
            if (_cursor.isNull(_cursorIndexOfMsgType)) {
              _tmpMsgType = null;
            } else {
              _tmpMsgType = _cursor.getInt(_cursorIndexOfMsgType);
            }
            _item.setMsgType(_tmpMsgType);
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            _item.setUrl(_tmpUrl);
            final String _tmpMsgId;
            if (_cursor.isNull(_cursorIndexOfMsgId)) {
              _tmpMsgId = null;
            } else {
              _tmpMsgId = _cursor.getString(_cursorIndexOfMsgId);
            }
            _item.setMsgId(_tmpMsgId);
            // timestamp is read into a Long, so a row that was inserted with a null timestamp
            // comes back with null instead of 0.
            final Long _tmpTimestamp;
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmpTimestamp = null;
            } else {
              _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            }
            _item.setTimestamp(_tmpTimestamp);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfGoods)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfGoods);
            }
            // The goods text, or null for a NULL column, goes back through Converters to rebuild
            // the object stored on the item.
            _item.setGoods(Converters.stringToGoodsVo(_tmp));
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfOrders)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfOrders);
            }
            _item.setOrders(Converters.stringToOrderVo(_tmp_1));
            final int _tmpUnread;
            _tmpUnread = _cursor.getInt(_cursorIndexOfUnread);
            _item.setUnread(_tmpUnread);
            final int _tmpSendState;
            _tmpSendState = _cursor.getInt(_cursorIndexOfSendState);
            _item.setSendState(_tmpSendState);
            final double _tmpImgRatio;
            // imgRatio is read with getDouble to match the REAL value written by bindDouble.
            _tmpImgRatio = _cursor.getDouble(_cursorIndexOfImgRatio);
            _item.setImgRatio(_tmpImgRatio);
            final int _tmpShowTime;
            _tmpShowTime = _cursor.getInt(_cursorIndexOfShowTime);
            _item.setShowTime(_tmpShowTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed after each run, whether mapping succeeds or throws, but
          // _statement stays bound for the next run.
          _cursor.close();
        }
      }

      // _statement is released only when the Callable is garbage collected, because each rerun of
      // call still needs its bound arguments.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns LiveData with the messages between fId and tId, oldest first. The inner query keeps
   * rows touching fId and the outer one keeps rows touching tId, so a row passes only if it links
   * the two. With fId "a" and tId "b", rows from a to b or from b to a pass, while one from a to c
   * fails the outer test. If both ids are equal the filters coincide and every message touching
   * that id is returned.
   */
  @Override
  public LiveData<List<MsgVo>> loadGivenMsgs(String tId, String fId) {
    // ORDER BY timestamp is ascending, and in SQLite NULL timestamps sort before all others.
    final String _sql = "Select * from (Select * from msgTable where fromId=? OR toId=?) where fromId=? OR toId=?  order by timestamp ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    // Binding follows the SQL text, not the parameter list: fId fills the inner pair (1, 2) and
    // tId the outer pair (3, 4).
    int _argIndex = 1;
    if (fId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fId);
    }
    _argIndex = 2;
    if (fId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fId);
    }
    _argIndex = 3;
    if (tId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tId);
    }
    _argIndex = 4;
    if (tId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tId);
    }
    // The list is reread in full whenever msgTable changes, so an insert or update in any
    // conversation triggers a new emission, even if it does not touch this pair.
    return __db.getInvalidationTracker().createLiveData(new String[]{"msgTable"}, false, new Callable<List<MsgVo>>() {
      @Override
      public List<MsgVo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCmd = CursorUtil.getColumnIndexOrThrow(_cursor, "cmd");
          final int _cursorIndexOfFromId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromId");
          final int _cursorIndexOfFromHeadPic = CursorUtil.getColumnIndexOrThrow(_cursor, "fromHeadPic");
          final int _cursorIndexOfFromName = CursorUtil.getColumnIndexOrThrow(_cursor, "fromName");
          final int _cursorIndexOfFromAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromAppId");
          final int _cursorIndexOfToId = CursorUtil.getColumnIndexOrThrow(_cursor, "toId");
          final int _cursorIndexOfToHeadPic = CursorUtil.getColumnIndexOrThrow(_cursor, "toHeadPic");
          final int _cursorIndexOfToName = CursorUtil.getColumnIndexOrThrow(_cursor, "toName");
          final int _cursorIndexOfToAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "toAppId");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "msgType");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msgId");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfGoods = CursorUtil.getColumnIndexOrThrow(_cursor, "goods");
          final int _cursorIndexOfOrders = CursorUtil.getColumnIndexOrThrow(_cursor, "orders");
          final int _cursorIndexOfUnread = CursorUtil.getColumnIndexOrThrow(_cursor, "unread");
          final int _cursorIndexOfSendState = CursorUtil.getColumnIndexOrThrow(_cursor, "sendState");
          final int _cursorIndexOfImgRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "imgRatio");
          final int _cursorIndexOfShowTime = CursorUtil.getColumnIndexOrThrow(_cursor, "showTime");
          // The list keeps the cursor's order, which is the timestamp order asked for in the SQL.
          final List<MsgVo> _result = new ArrayList<MsgVo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MsgVo _item;
            _item = new MsgVo();
            final Integer _tmpCmd;
            if (_cursor.isNull(_cursorIndexOfCmd)) {
              _tmpCmd = null;
            } else {
              _tmpCmd = _cursor.getInt(_cursorIndexOfCmd);
            }
            _item.setCmd(_tmpCmd);
            final String _tmpFromId;
            if (_cursor.isNull(_cursorIndexOfFromId)) {
              _tmpFromId = null;
            } else {
              _tmpFromId = _cursor.getString(_cursorIndexOfFromId);
            }
            _item.setFromId(_tmpFromId);
            final String _tmpFromHeadPic;
            if (_cursor.isNull(_cursorIndexOfFromHeadPic)) {
              _tmpFromHeadPic = null;
            } else {
              _tmpFromHeadPic = _cursor.getString(_cursorIndexOfFromHeadPic);
            }
            _item.setFromHeadPic(_tmpFromHeadPic);
            final String _tmpFromName;
            if (_cursor.isNull(_cursorIndexOfFromName)) {
              _tmpFromName = null;
            } else {
              _tmpFromName = _cursor.getString(_cursorIndexOfFromName);
            }
            _item.setFromName(_tmpFromName);
            final int _tmpFromAppId;
            _tmpFromAppId = _cursor.getInt(_cursorIndexOfFromAppId);
            _item.setFromAppId(_tmpFromAppId);
            final String _tmpToId;
            if (_cursor.isNull(_cursorIndexOfToId)) {
              _tmpToId = null;
            } else {
              _tmpToId = _cursor.getString(_cursorIndexOfToId);
            }
            _item.setToId(_tmpToId);
            final String _tmpToHeadPic;
            if (_cursor.isNull(_cursorIndexOfToHeadPic)) {
              _tmpToHeadPic = null;
            } else {
              _tmpToHeadPic = _cursor.getString(_cursorIndexOfToHeadPic);
            }
            _item.setToHeadPic(_tmpToHeadPic);
            final String _tmpToName;
            if (_cursor.isNull(_cursorIndexOfToName)) {
              _tmpToName = null;
            } else {
              _tmpToName = _cursor.getString(_cursorIndexOfToName);
            }
            _item.setToName(_tmpToName);
            final int _tmpToAppId;
            _tmpToAppId = _cursor.getInt(_cursorIndexOfToAppId);
            _item.setToAppId(_tmpToAppId);
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            _item.setContent(_tmpContent);
            final Integer _tmpMsgType;
            if (_cursor.isNull(_cursorIndexOfMsgType)) {
              _tmpMsgType = null;
            } else {
              _tmpMsgType = _cursor.getInt(_cursorIndexOfMsgType);
            }
            _item.setMsgType(_tmpMsgType);
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            _item.setUrl(_tmpUrl);
            final String _tmpMsgId;
            if (_cursor.isNull(_cursorIndexOfMsgId)) {
              _tmpMsgId = null;
            } else {
              _tmpMsgId = _cursor.getString(_cursorIndexOfMsgId);
            }
            _item.setMsgId(_tmpMsgId);
            final Long _tmpTimestamp;
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmpTimestamp = null;
            } else {
              _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            }
            _item.setTimestamp(_tmpTimestamp);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfGoods)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfGoods);
            }
            _item.setGoods(Converters.stringToGoodsVo(_tmp));
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfOrders)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfOrders);
            }
            // orders is rebuilt from its text through Converters, the counterpart of
            // orderVoToString in the insert adapter.
            _item.setOrders(Converters.stringToOrderVo(_tmp_1));
            final int _tmpUnread;
            _tmpUnread = _cursor.getInt(_cursorIndexOfUnread);
            _item.setUnread(_tmpUnread);
            final int _tmpSendState;
            _tmpSendState = _cursor.getInt(_cursorIndexOfSendState);
            _item.setSendState(_tmpSendState);
            final double _tmpImgRatio;
            _tmpImgRatio = _cursor.getDouble(_cursorIndexOfImgRatio);
            _item.setImgRatio(_tmpImgRatio);
            final int _tmpShowTime;
            _tmpShowTime = _cursor.getInt(_cursorIndexOfShowTime);
            _item.setShowTime(_tmpShowTime);
            _result.add(_item);
          }
          // Rows come out in ascending timestamp order, so the newest message is at the end of the
          // list.
          return _result;
        } finally {
          // Only the cursor is closed; the statement is kept for reruns and released in finalize.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns LiveData holding the newest message between uId and other, or null when they share
   * none. Here the second parameter fills the inner pair of placeholders and the first fills the
   * outer pair. Both filters must pass, so the rows that match are the same in either order.
   */
  @Override
  public LiveData<MsgVo> loadLatestMsg(String uId, String other) {
    // desc with limit 1 keeps only the row with the largest timestamp. NULL timestamps sort last
    // in descending order, so such a row is picked only when no row in the pair has a timestamp.
    final String _sql = "Select *  from (Select * from msgTable where fromId=? OR toId=?) where fromId=? OR toId=? order by timestamp desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (other == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, other);
    }
    _argIndex = 2;
    if (other == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, other);
    }
    _argIndex = 3;
    if (uId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uId);
    }
    _argIndex = 4;
    if (uId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uId);
    }
    // The Callable type is MsgVo rather than a list, so each emission carries at most one message.
    return __db.getInvalidationTracker().createLiveData(new String[]{"msgTable"}, false, new Callable<MsgVo>() {
      @Override
      public MsgVo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCmd = CursorUtil.getColumnIndexOrThrow(_cursor, "cmd");
          final int _cursorIndexOfFromId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromId");
          final int _cursorIndexOfFromHeadPic = CursorUtil.getColumnIndexOrThrow(_cursor, "fromHeadPic");
          final int _cursorIndexOfFromName = CursorUtil.getColumnIndexOrThrow(_cursor, "fromName");
          final int _cursorIndexOfFromAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromAppId");
          final int _cursorIndexOfToId = CursorUtil.getColumnIndexOrThrow(_cursor, "toId");
          final int _cursorIndexOfToHeadPic = CursorUtil.getColumnIndexOrThrow(_cursor, "toHeadPic");
          final int _cursorIndexOfToName = CursorUtil.getColumnIndexOrThrow(_cursor, "toName");
          final int _cursorIndexOfToAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "toAppId");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "msgType");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msgId");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfGoods = CursorUtil.getColumnIndexOrThrow(_cursor, "goods");
          final int _cursorIndexOfOrders = CursorUtil.getColumnIndexOrThrow(_cursor, "orders");
          final int _cursorIndexOfUnread = CursorUtil.getColumnIndexOrThrow(_cursor, "unread");
          final int _cursorIndexOfSendState = CursorUtil.getColumnIndexOrThrow(_cursor, "sendState");
          final int _cursorIndexOfImgRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "imgRatio");
          final int _cursorIndexOfShowTime = CursorUtil.getColumnIndexOrThrow(_cursor, "showTime");
          final MsgVo _result;
          // moveToFirst is false on an empty cursor, which makes the LiveData emit null; observers
          // must handle a null MsgVo.
          if(_cursor.moveToFirst()) {
            _result = new MsgVo();
            final Integer _tmpCmd;
            if (_cursor.isNull(_cursorIndexOfCmd)) {
              _tmpCmd = null;
            } else {
              _tmpCmd = _cursor.getInt(_cursorIndexOfCmd);
            }
            _result.setCmd(_tmpCmd);
            final String _tmpFromId;
            if (_cursor.isNull(_cursorIndexOfFromId)) {
              _tmpFromId = null;
            } else {
              _tmpFromId = _cursor.getString(_cursorIndexOfFromId);
            }
            _result.setFromId(_tmpFromId);
            final String _tmpFromHeadPic;
            if (_cursor.isNull(_cursorIndexOfFromHeadPic)) {
              _tmpFromHeadPic = null;
            } else {
              _tmpFromHeadPic = _cursor.getString(_cursorIndexOfFromHeadPic);
            }
            _result.setFromHeadPic(_tmpFromHeadPic);
            final String _tmpFromName;
            if (_cursor.isNull(_cursorIndexOfFromName)) {
              _tmpFromName = null;
            } else {
              _tmpFromName = _cursor.getString(_cursorIndexOfFromName);
            }
            _result.setFromName(_tmpFromName);
            final int _tmpFromAppId;
            _tmpFromAppId = _cursor.getInt(_cursorIndexOfFromAppId);
            _result.setFromAppId(_tmpFromAppId);
            final String _tmpToId;
            if (_cursor.isNull(_cursorIndexOfToId)) {
              _tmpToId = null;
            } else {
              _tmpToId = _cursor.getString(_cursorIndexOfToId);
            }
            _result.setToId(_tmpToId);
            final String _tmpToHeadPic;
            if (_cursor.isNull(_cursorIndexOfToHeadPic)) {
              _tmpToHeadPic = null;
            } else {
              _tmpToHeadPic = _cursor.getString(_cursorIndexOfToHeadPic);
            }
            _result.setToHeadPic(_tmpToHeadPic);
            final String _tmpToName;
            if (_cursor.isNull(_cursorIndexOfToName)) {
              _tmpToName = null;
            } else {
              _tmpToName = _cursor.getString(_cursorIndexOfToName);
            }
            _result.setToName(_tmpToName);
            final int _tmpToAppId;
            _tmpToAppId = _cursor.getInt(_cursorIndexOfToAppId);
            _result.setToAppId(_tmpToAppId);
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            _result.setContent(_tmpContent);
            final Integer _tmpMsgType;
            if (_cursor.isNull(_cursorIndexOfMsgType)) {
              _tmpMsgType = null;
            } else {
              _tmpMsgType = _cursor.getInt(_cursorIndexOfMsgType);
            }
            _result.setMsgType(_tmpMsgType);
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            _result.setUrl(_tmpUrl);
            final String _tmpMsgId;
            if (_cursor.isNull(_cursorIndexOfMsgId)) {
              _tmpMsgId = null;
            } else {
              _tmpMsgId = _cursor.getString(_cursorIndexOfMsgId);
            }
            _result.setMsgId(_tmpMsgId);
            final Long _tmpTimestamp;
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmpTimestamp = null;
            } else {
              _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            }
            _result.setTimestamp(_tmpTimestamp);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfGoods)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfGoods);
            }
            // goods is rebuilt the same way as in the list queries; only the first row is read,
            // since the SQL limits the result to one.
            _result.setGoods(Converters.stringToGoodsVo(_tmp));
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfOrders)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfOrders);
            }
            _result.setOrders(Converters.stringToOrderVo(_tmp_1));
            final int _tmpUnread;
            _tmpUnread = _cursor.getInt(_cursorIndexOfUnread);
            _result.setUnread(_tmpUnread);
            final int _tmpSendState;
            _tmpSendState = _cursor.getInt(_cursorIndexOfSendState);
            _result.setSendState(_tmpSendState);
            final double _tmpImgRatio;
            _tmpImgRatio = _cursor.getDouble(_cursorIndexOfImgRatio);
            _result.setImgRatio(_tmpImgRatio);
            final int _tmpShowTime;
            _tmpShowTime = _cursor.getInt(_cursorIndexOfShowTime);
            _result.setShowTime(_tmpShowTime);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed on both the found and not-found paths.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Runs once on the calling thread and returns the unread messages between fId and tId as a plain
   * list, in no set order. unread==0 picks the rows that readMsg has not set to 1, so calling
   * readMsg on the same two ids afterwards makes this return an empty list.
   */
  @Override
  public List<MsgVo> loadUnreadMsgs(String tId, String fId) {
    // '==' is SQLite's alias for '='. The parentheses keep the OR inside the id test so it is not
    // split by the AND.
    final String _sql = "Select * from (Select * from msgTable where fromId=? OR toId=?) where (fromId=? OR toId=?) and (unread==0) ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    // As in loadGivenMsgs, fId fills the inner placeholders and tId the outer ones.
    int _argIndex = 1;
    if (fId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fId);
    }
    _argIndex = 2;
    if (fId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fId);
    }
    _argIndex = 3;
    if (tId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tId);
    }
    _argIndex = 4;
    if (tId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tId);
    }
    // Checked after binding and before the query runs, so no cursor is open yet when this check
    // runs.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCmd = CursorUtil.getColumnIndexOrThrow(_cursor, "cmd");
      final int _cursorIndexOfFromId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromId");
      final int _cursorIndexOfFromHeadPic = CursorUtil.getColumnIndexOrThrow(_cursor, "fromHeadPic");
      final int _cursorIndexOfFromName = CursorUtil.getColumnIndexOrThrow(_cursor, "fromName");
      final int _cursorIndexOfFromAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromAppId");
      final int _cursorIndexOfToId = CursorUtil.getColumnIndexOrThrow(_cursor, "toId");
      final int _cursorIndexOfToHeadPic = CursorUtil.getColumnIndexOrThrow(_cursor, "toHeadPic");
      final int _cursorIndexOfToName = CursorUtil.getColumnIndexOrThrow(_cursor, "toName");
      final int _cursorIndexOfToAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "toAppId");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "msgType");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msgId");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfGoods = CursorUtil.getColumnIndexOrThrow(_cursor, "goods");
      final int _cursorIndexOfOrders = CursorUtil.getColumnIndexOrThrow(_cursor, "orders");
      final int _cursorIndexOfUnread = CursorUtil.getColumnIndexOrThrow(_cursor, "unread");
      final int _cursorIndexOfSendState = CursorUtil.getColumnIndexOrThrow(_cursor, "sendState");
      final int _cursorIndexOfImgRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "imgRatio");
      final int _cursorIndexOfShowTime = CursorUtil.getColumnIndexOrThrow(_cursor, "showTime");
      // With no unread rows the loop never runs and an empty list is returned.
      final List<MsgVo> _result = new ArrayList<MsgVo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MsgVo _item;
        _item = new MsgVo();
        final Integer _tmpCmd;
        if (_cursor.isNull(_cursorIndexOfCmd)) {
          _tmpCmd = null;
        } else {
          _tmpCmd = _cursor.getInt(_cursorIndexOfCmd);
        }
        _item.setCmd(_tmpCmd);
        final String _tmpFromId;
        if (_cursor.isNull(_cursorIndexOfFromId)) {
          _tmpFromId = null;
        } else {
          _tmpFromId = _cursor.getString(_cursorIndexOfFromId);
        }
        _item.setFromId(_tmpFromId);
        final String _tmpFromHeadPic;
        if (_cursor.isNull(_cursorIndexOfFromHeadPic)) {
          _tmpFromHeadPic = null;
        } else {
          _tmpFromHeadPic = _cursor.getString(_cursorIndexOfFromHeadPic);
        }
        _item.setFromHeadPic(_tmpFromHeadPic);
        final String _tmpFromName;
        if (_cursor.isNull(_cursorIndexOfFromName)) {
          _tmpFromName = null;
        } else {
          _tmpFromName = _cursor.getString(_cursorIndexOfFromName);
        }
        _item.setFromName(_tmpFromName);
        final int _tmpFromAppId;
        _tmpFromAppId = _cursor.getInt(_cursorIndexOfFromAppId);
        _item.setFromAppId(_tmpFromAppId);
        final String _tmpToId;
        if (_cursor.isNull(_cursorIndexOfToId)) {
          _tmpToId = null;
        } else {
          _tmpToId = _cursor.getString(_cursorIndexOfToId);
        }
        _item.setToId(_tmpToId);
        final String _tmpToHeadPic;
        if (_cursor.isNull(_cursorIndexOfToHeadPic)) {
          _tmpToHeadPic = null;
        } else {
          _tmpToHeadPic = _cursor.getString(_cursorIndexOfToHeadPic);
        }
        _item.setToHeadPic(_tmpToHeadPic);
        final String _tmpToName;
        if (_cursor.isNull(_cursorIndexOfToName)) {
          _tmpToName = null;
        } else {
          _tmpToName = _cursor.getString(_cursorIndexOfToName);
        }
        _item.setToName(_tmpToName);
        final int _tmpToAppId;
        _tmpToAppId = _cursor.getInt(_cursorIndexOfToAppId);
        _item.setToAppId(_tmpToAppId);
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        _item.setContent(_tmpContent);
        final Integer _tmpMsgType;
        if (_cursor.isNull(_cursorIndexOfMsgType)) {
          _tmpMsgType = null;
        } else {
          _tmpMsgType = _cursor.getInt(_cursorIndexOfMsgType);
        }
        _item.setMsgType(_tmpMsgType);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        _item.setUrl(_tmpUrl);
        final String _tmpMsgId;
        if (_cursor.isNull(_cursorIndexOfMsgId)) {
          _tmpMsgId = null;
        } else {
          _tmpMsgId = _cursor.getString(_cursorIndexOfMsgId);
        }
        _item.setMsgId(_tmpMsgId);
        final Long _tmpTimestamp;
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _tmpTimestamp = null;
        } else {
          _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        }
        _item.setTimestamp(_tmpTimestamp);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfGoods)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfGoods);
        }
        _item.setGoods(Converters.stringToGoodsVo(_tmp));
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfOrders)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfOrders);
        }
        _item.setOrders(Converters.stringToOrderVo(_tmp_1));
        final int _tmpUnread;
        _tmpUnread = _cursor.getInt(_cursorIndexOfUnread);
        // The unread value put on each item is always 0 here, because the WHERE clause keeps only
        // those rows.
        _item.setUnread(_tmpUnread);
        final int _tmpSendState;
        _tmpSendState = _cursor.getInt(_cursorIndexOfSendState);
        _item.setSendState(_tmpSendState);
        final double _tmpImgRatio;
        _tmpImgRatio = _cursor.getDouble(_cursorIndexOfImgRatio);
        _item.setImgRatio(_tmpImgRatio);
        final int _tmpShowTime;
        _tmpShowTime = _cursor.getInt(_cursorIndexOfShowTime);
        _item.setShowTime(_tmpShowTime);
        _result.add(_item);
      }
      // The caller gets a list that does not track later changes; it must call again to see rows
      // marked read in the meantime.
      return _result;
    } finally {
      // The cursor and the statement are both released here, right after the single read, unlike
      // the LiveData queries that keep their statement.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns LiveData of every unread message in which userId is sender or recipient, across all
   * conversations. It is reread whenever msgTable changes, so after a readMsg call the next
   * emission is smaller.
   */
  @Override
  public LiveData<List<MsgVo>> loadUnreadMsgs(String userId) {
    // No ORDER BY, so the order of the unread messages is not defined.
    final String _sql = "Select * from msgTable  where unread==0 and (fromId=? OR toId=?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // The Callable reads the same twenty columns as the other list queries; only the WHERE clause
    // differs.
    return __db.getInvalidationTracker().createLiveData(new String[]{"msgTable"}, false, new Callable<List<MsgVo>>() {
      @Override
      public List<MsgVo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCmd = CursorUtil.getColumnIndexOrThrow(_cursor, "cmd");
          final int _cursorIndexOfFromId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromId");
          final int _cursorIndexOfFromHeadPic = CursorUtil.getColumnIndexOrThrow(_cursor, "fromHeadPic");
          final int _cursorIndexOfFromName = CursorUtil.getColumnIndexOrThrow(_cursor, "fromName");
          final int _cursorIndexOfFromAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromAppId");
          final int _cursorIndexOfToId = CursorUtil.getColumnIndexOrThrow(_cursor, "toId");
          final int _cursorIndexOfToHeadPic = CursorUtil.getColumnIndexOrThrow(_cursor, "toHeadPic");
          final int _cursorIndexOfToName = CursorUtil.getColumnIndexOrThrow(_cursor, "toName");
          final int _cursorIndexOfToAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "toAppId");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "msgType");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msgId");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfGoods = CursorUtil.getColumnIndexOrThrow(_cursor, "goods");
          final int _cursorIndexOfOrders = CursorUtil.getColumnIndexOrThrow(_cursor, "orders");
          final int _cursorIndexOfUnread = CursorUtil.getColumnIndexOrThrow(_cursor, "unread");
          final int _cursorIndexOfSendState = CursorUtil.getColumnIndexOrThrow(_cursor, "sendState");
          final int _cursorIndexOfImgRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "imgRatio");
          final int _cursorIndexOfShowTime = CursorUtil.getColumnIndexOrThrow(_cursor, "showTime");
          final List<MsgVo> _result = new ArrayList<MsgVo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MsgVo _item;
            _item = new MsgVo();
            final Integer _tmpCmd;
            if (_cursor.isNull(_cursorIndexOfCmd)) {
              _tmpCmd = null;
            } else {
              _tmpCmd = _cursor.getInt(_cursorIndexOfCmd);
            }
            _item.setCmd(_tmpCmd);
            final String _tmpFromId;
            if (_cursor.isNull(_cursorIndexOfFromId)) {
              _tmpFromId = null;
            } else {
              _tmpFromId = _cursor.getString(_cursorIndexOfFromId);
            }
            _item.setFromId(_tmpFromId);
            final String _tmpFromHeadPic;
            if (_cursor.isNull(_cursorIndexOfFromHeadPic)) {
              _tmpFromHeadPic = null;
            } else {
              _tmpFromHeadPic = _cursor.getString(_cursorIndexOfFromHeadPic);
            }
            _item.setFromHeadPic(_tmpFromHeadPic);
            final String _tmpFromName;
            if (_cursor.isNull(_cursorIndexOfFromName)) {
              _tmpFromName = null;
            } else {
              _tmpFromName = _cursor.getString(_cursorIndexOfFromName);
            }
            _item.setFromName(_tmpFromName);
            final int _tmpFromAppId;
            _tmpFromAppId = _cursor.getInt(_cursorIndexOfFromAppId);
            _item.setFromAppId(_tmpFromAppId);
            final String _tmpToId;
            if (_cursor.isNull(_cursorIndexOfToId)) {
              _tmpToId = null;
            } else {
              _tmpToId = _cursor.getString(_cursorIndexOfToId);
            }
            _item.setToId(_tmpToId);
            final String _tmpToHeadPic;
            if (_cursor.isNull(_cursorIndexOfToHeadPic)) {
              _tmpToHeadPic = null;
            } else {
              _tmpToHeadPic = _cursor.getString(_cursorIndexOfToHeadPic);
            }
            _item.setToHeadPic(_tmpToHeadPic);
            final String _tmpToName;
            if (_cursor.isNull(_cursorIndexOfToName)) {
              _tmpToName = null;
            } else {
              _tmpToName = _cursor.getString(_cursorIndexOfToName);
            }
            _item.setToName(_tmpToName);
            final int _tmpToAppId;
            _tmpToAppId = _cursor.getInt(_cursorIndexOfToAppId);
            _item.setToAppId(_tmpToAppId);
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            _item.setContent(_tmpContent);
            final Integer _tmpMsgType;
            if (_cursor.isNull(_cursorIndexOfMsgType)) {
              _tmpMsgType = null;
            } else {
              _tmpMsgType = _cursor.getInt(_cursorIndexOfMsgType);
            }
            _item.setMsgType(_tmpMsgType);
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            _item.setUrl(_tmpUrl);
            final String _tmpMsgId;
            if (_cursor.isNull(_cursorIndexOfMsgId)) {
              _tmpMsgId = null;
            } else {
              _tmpMsgId = _cursor.getString(_cursorIndexOfMsgId);
            }
            _item.setMsgId(_tmpMsgId);
            final Long _tmpTimestamp;
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmpTimestamp = null;
            } else {
              _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            }
            _item.setTimestamp(_tmpTimestamp);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfGoods)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfGoods);
            }
            _item.setGoods(Converters.stringToGoodsVo(_tmp));
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfOrders)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfOrders);
            }
            _item.setOrders(Converters.stringToOrderVo(_tmp_1));
            final int _tmpUnread;
            _tmpUnread = _cursor.getInt(_cursorIndexOfUnread);
            // unread is always 0 on these items because of the WHERE clause.
            _item.setUnread(_tmpUnread);
            final int _tmpSendState;
            _tmpSendState = _cursor.getInt(_cursorIndexOfSendState);
            _item.setSendState(_tmpSendState);
            final double _tmpImgRatio;
            _tmpImgRatio = _cursor.getDouble(_cursorIndexOfImgRatio);
            _item.setImgRatio(_tmpImgRatio);
            final int _tmpShowTime;
            _tmpShowTime = _cursor.getInt(_cursorIndexOfShowTime);
            _item.setShowTime(_tmpShowTime);
            _result.add(_item);
          }
          // An empty list means every message involving userId has unread set to a value other
          // than 0.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // As with the other LiveData queries, the statement lives as long as the Callable and is
      // released in finalize.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns, on the calling thread, all rows at sendState 0, whatever their sender or recipient.
   * Rows are at 0 when inserted that way or after upDateSendState. msgSendError,
   * pictureMsgSendError and pictureMsgSendSucceed move them to other states.
   */
  @Override
  public List<MsgVo> loadSendingMsg() {
    final String _sql = "Select * from msgTable where sendState=0";
    // The 0 argument tells RoomSQLiteQuery that there are no placeholders to bind.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCmd = CursorUtil.getColumnIndexOrThrow(_cursor, "cmd");
      final int _cursorIndexOfFromId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromId");
      final int _cursorIndexOfFromHeadPic = CursorUtil.getColumnIndexOrThrow(_cursor, "fromHeadPic");
      final int _cursorIndexOfFromName = CursorUtil.getColumnIndexOrThrow(_cursor, "fromName");
      final int _cursorIndexOfFromAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromAppId");
      final int _cursorIndexOfToId = CursorUtil.getColumnIndexOrThrow(_cursor, "toId");
      final int _cursorIndexOfToHeadPic = CursorUtil.getColumnIndexOrThrow(_cursor, "toHeadPic");
      final int _cursorIndexOfToName = CursorUtil.getColumnIndexOrThrow(_cursor, "toName");
      final int _cursorIndexOfToAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "toAppId");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "msgType");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msgId");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfGoods = CursorUtil.getColumnIndexOrThrow(_cursor, "goods");
      final int _cursorIndexOfOrders = CursorUtil.getColumnIndexOrThrow(_cursor, "orders");
      final int _cursorIndexOfUnread = CursorUtil.getColumnIndexOrThrow(_cursor, "unread");
      final int _cursorIndexOfSendState = CursorUtil.getColumnIndexOrThrow(_cursor, "sendState");
      final int _cursorIndexOfImgRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "imgRatio");
      final int _cursorIndexOfShowTime = CursorUtil.getColumnIndexOrThrow(_cursor, "showTime");
      // Sizing by getCount means an empty result gives an empty list, never null.
      final List<MsgVo> _result = new ArrayList<MsgVo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MsgVo _item;
        _item = new MsgVo();
        final Integer _tmpCmd;
        if (_cursor.isNull(_cursorIndexOfCmd)) {
          _tmpCmd = null;
        } else {
          _tmpCmd = _cursor.getInt(_cursorIndexOfCmd);
        }
        _item.setCmd(_tmpCmd);
        final String _tmpFromId;
        if (_cursor.isNull(_cursorIndexOfFromId)) {
          _tmpFromId = null;
        } else {
          _tmpFromId = _cursor.getString(_cursorIndexOfFromId);
        }
        _item.setFromId(_tmpFromId);
        final String _tmpFromHeadPic;
        if (_cursor.isNull(_cursorIndexOfFromHeadPic)) {
          _tmpFromHeadPic = null;
        } else {
          _tmpFromHeadPic = _cursor.getString(_cursorIndexOfFromHeadPic);
        }
        _item.setFromHeadPic(_tmpFromHeadPic);
        final String _tmpFromName;
        if (_cursor.isNull(_cursorIndexOfFromName)) {
          _tmpFromName = null;
        } else {
          _tmpFromName = _cursor.getString(_cursorIndexOfFromName);
        }
        _item.setFromName(_tmpFromName);
        final int _tmpFromAppId;
        _tmpFromAppId = _cursor.getInt(_cursorIndexOfFromAppId);
        _item.setFromAppId(_tmpFromAppId);
        final String _tmpToId;
        if (_cursor.isNull(_cursorIndexOfToId)) {
          _tmpToId = null;
        } else {
          _tmpToId = _cursor.getString(_cursorIndexOfToId);
        }
        _item.setToId(_tmpToId);
        final String _tmpToHeadPic;
        if (_cursor.isNull(_cursorIndexOfToHeadPic)) {
          _tmpToHeadPic = null;
        } else {
          _tmpToHeadPic = _cursor.getString(_cursorIndexOfToHeadPic);
        }
        _item.setToHeadPic(_tmpToHeadPic);
        final String _tmpToName;
        if (_cursor.isNull(_cursorIndexOfToName)) {
          _tmpToName = null;
        } else {
          _tmpToName = _cursor.getString(_cursorIndexOfToName);
        }
        _item.setToName(_tmpToName);
        final int _tmpToAppId;
        _tmpToAppId = _cursor.getInt(_cursorIndexOfToAppId);
        _item.setToAppId(_tmpToAppId);
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        _item.setContent(_tmpContent);
        final Integer _tmpMsgType;
        if (_cursor.isNull(_cursorIndexOfMsgType)) {
          _tmpMsgType = null;
        } else {
          _tmpMsgType = _cursor.getInt(_cursorIndexOfMsgType);
        }
        _item.setMsgType(_tmpMsgType);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        _item.setUrl(_tmpUrl);
        final String _tmpMsgId;
        if (_cursor.isNull(_cursorIndexOfMsgId)) {
          _tmpMsgId = null;
        } else {
          _tmpMsgId = _cursor.getString(_cursorIndexOfMsgId);
        }
        _item.setMsgId(_tmpMsgId);
        final Long _tmpTimestamp;
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _tmpTimestamp = null;
        } else {
          _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        }
        _item.setTimestamp(_tmpTimestamp);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfGoods)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfGoods);
        }
        _item.setGoods(Converters.stringToGoodsVo(_tmp));
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfOrders)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfOrders);
        }
        _item.setOrders(Converters.stringToOrderVo(_tmp_1));
        final int _tmpUnread;
        _tmpUnread = _cursor.getInt(_cursorIndexOfUnread);
        _item.setUnread(_tmpUnread);
        final int _tmpSendState;
        _tmpSendState = _cursor.getInt(_cursorIndexOfSendState);
        // sendState is always 0 on these items because of the WHERE clause.
        _item.setSendState(_tmpSendState);
        final double _tmpImgRatio;
        _tmpImgRatio = _cursor.getDouble(_cursorIndexOfImgRatio);
        _item.setImgRatio(_tmpImgRatio);
        final int _tmpShowTime;
        _tmpShowTime = _cursor.getInt(_cursorIndexOfShowTime);
        _item.setShowTime(_tmpShowTime);
        _result.add(_item);
      }
      // The list is a snapshot; rows that change state after this read are not reflected in it.
      return _result;
    } finally {
      _cursor.close();
      // The statement is released together with the cursor, since no rerun will use it.
      _statement.release();
    }
  }

  /**
   * The empty list tells Room that no converter instances have to be supplied to this DAO;
   * Converters is called only through its static methods.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
