package com.quamemex.fq.database.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.quamemex.fq.database.table.MsgUserVo;

import java.util.List;

/**
 * Chat windows (msgUserTable), one per counterpart and signed-in user.
 */
@Dao
public interface MsgUserDao {

    /**
     * Adds the window, or replaces it with the newer latest message.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertMsgUser(MsgUserVo msgUserVo);

    /**
     * The windows of the signed-in user, newest message first.
     */
    @Query("Select * from msgUserTable where loginId=:loginId order by timestamp desc")
    LiveData<List<MsgUserVo>> loadMsgUserList(String loginId);

    /**
     * The window with this counterpart has no unread message left.
     */
    @Query("update msgUserTable set unreadNum=0 where userId=:userId and loginId=:loginId")
    void readMsg(String userId, String loginId);
}
