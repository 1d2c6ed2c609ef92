/*
 * Reads and updates chat rows in msgTable. An unread value of 0 is what the unread queries select,
 * so the 1 written by readMsg takes rows out of them. A sendState of 0 marks a message that
 * loadSendingMsg still returns, and the error updates move it to 2.
 */
package com.quamemex.fq.database.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.quamemex.fq.database.table.MsgVo;

import java.util.List;

/**
 * Chat messages (msgTable). A conversation is the rows between two ids, in either direction.
 */
@Dao
public interface MsgDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertMsg(MsgVo item);

    @Query("update msgTable set unread=1 where ((fromId=:tId and toId=:fId)or(toId=:tId and fromId=:fId))")
    void readMsg(String fId, String tId);

    /**
     * Moves every row still at sendState 0 to 2 in one statement, not just one message.
     */
    @Query("update msgTable set sendState=2 where sendState=0")
    void msgSendError();

    @Query("update msgTable set sendState=2 where url=:url")
    void pictureMsgSendError(String url);

    /**
     * The row is found by its old url and gets the new one, so oldUrl must match the stored value
     * exactly.
     */
    @Query("update msgTable set sendState=1 ,url =:url where url=:oldUrl")
    void pictureMsgSendSucceed(String url, String oldUrl);

    @Query("update msgTable set timestamp=:timestamp where msgId=:msgId")
    void upDateSendTime(String msgId, long timestamp);

    @Query("update msgTable set sendState=0 where msgId=:msgId")
    void upDateSendState(String msgId);

    @Query("update msgTable set sendState=0 where msgId=:url")
    void upDateHeadPic(String url);

    @Query("Select * from msgTable where fromId=:userId OR toId=:userId")
    LiveData<List<MsgVo>> loadAllList(String userId);

    /**
     * The inner select keeps rows touching fId, and the outer one keeps those also touching tId,
     * giving the conversation in time order.
     */
    @Query("Select * from (Select * from msgTable where fromId=:fId OR toId=:fId) where fromId=:tId OR toId=:tId  order by timestamp ")
    LiveData<List<MsgVo>> loadGivenMsgs(String tId, String fId);

    /**
     * Emits null while the two ids have no message yet.
     */
    @Query("Select *  from (Select * from msgTable where fromId=:other OR toId=:other) where fromId=:uId OR toId=:uId order by timestamp desc limit 1")
    LiveData<MsgVo> loadLatestMsg(String uId, String other);

    @Query("Select * from (Select * from msgTable where fromId=:fId OR toId=:fId) where (fromId=:tId OR toId=:tId) and (unread==0) ")
    List<MsgVo> loadUnreadMsgs(String tId, String fId);

    @Query("Select * from msgTable  where unread==0 and (fromId=:userId OR toId=:userId)")
    LiveData<List<MsgVo>> loadUnreadMsgs(String userId);

    @Query("Select * from msgTable where sendState=0")
    List<MsgVo> loadSendingMsg();
}
