/*
 * Holds messaging state on one shared instance: the current chat partner, flags for pending order
 * and goods messages, cached goods categories, and whether a chat window is open, all kept in
 * memory. Message and chat-user reads come from the database, either as LiveData wrapped in a
 * MediatorLiveData or as synchronous lists. Every write is posted to the disk executor and returns
 * at once. loadGivenMsgs and loadMyChatWindow replace the mediator fields that getGivenMsgs and
 * getChatWindows return, so each getter reflects the latest load.
 */
package com.quamemex.fq.database.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.quamemex.fq.MyApp;
import com.quamemex.fq.bean.GoodsCategories;
import com.quamemex.fq.database.dao.MsgDao;
import com.quamemex.fq.database.dao.MsgUserDao;
import com.quamemex.fq.database.db.MsgDb;
import com.quamemex.fq.database.table.MsgUserVo;
import com.quamemex.fq.database.table.MsgVo;
import com.welvoria.ll.git.base_logic.utils.AppExecutors;

import java.util.ArrayList;
import java.util.List;

public class MsgRepositry {
    /**
     * Volatile for the double-checked locking in getInstance.
     */
    private static volatile MsgRepositry instance;
    //当前聊天窗口的用户
    private MsgUserVo msgUserVo;
    //是否需要发送订单消息
    private boolean readySendOrderMsg;
    //是否需要发送商品消息
    private boolean readySendGoodsMsg;
    private AppExecutors appExecutors;
    private MsgDao msgDao;
    private MsgUserDao msgUserDao;

    /**
     * Starts as an empty mediator with no source, so calling getGivenMsgs before any load yields a
     * LiveData that never emits.
     */
    private MediatorLiveData<List<MsgVo>> givenMsgs = new MediatorLiveData<>();
    private MediatorLiveData<List<MsgUserVo>> chatWindows = new MediatorLiveData<>();

    /**
     * Kept in memory only, so it is false again after the process restarts.
     */
    private boolean chatWindowOpenState = false;

    public boolean isReadySendOrderMsg() {
        return readySendOrderMsg;
    }

    public void setReadySendOrderMsg(boolean readySendOrderMsg) {
        this.readySendOrderMsg = readySendOrderMsg;
    }

    public boolean isReadySendGoodsMsg() {
        return readySendGoodsMsg;
    }

    public void setReadySendGoodsMsg(boolean readySendGoodsMsg) {
        this.readySendGoodsMsg = readySendGoodsMsg;
    }

    public boolean isChatWindowOpenState() {
        return chatWindowOpenState;
    }

    public void setChatWindowOpenState(boolean chatWindowOpenState) {
        this.chatWindowOpenState = chatWindowOpenState;
    }

    /**
     * Kept in memory only; null until setGoodsCategories is called.
     */
    private List<GoodsCategories> goodsCategories;

    private MsgRepositry() {
        this.appExecutors = MyApp.Companion.getAppExecutors();
        this.msgDao = MsgDb.getInstance().msgDao();
        this.msgUserDao = MsgDb.getInstance().msgUserDao();
    }


    public static MsgRepositry getInstance() {
        if (instance == null) {
            synchronized (MsgRepositry.class) {
                if (instance == null)
                    instance = new MsgRepositry();
            }
        }
        return instance;
    }

    public List<GoodsCategories> getGoodsCategories() {
        return goodsCategories;
    }

    public void setGoodsCategories(List<GoodsCategories> goodsCategories) {
        this.goodsCategories = goodsCategories;
    }

    /**
     * Returns this so that calls can be chained.
     */
    public MsgRepositry setCurrentChatUser(MsgUserVo userVo) {
        this.msgUserVo = userVo;
        return this;
    }

    public MsgUserVo getMsgUserVo() {
        return msgUserVo;
    }

    public LiveData<List<MsgVo>> loadGivenMsgs(String fromUserId, String currentUserId) {
        // The local and the field point at the same new mediator. The lambda uses the local, so a
        // mediator returned earlier is not redirected when the field is replaced later.
        MediatorLiveData<List<MsgVo>> mediator = givenMsgs = new MediatorLiveData<>();

        LiveData<List<MsgVo>> dbSource =
                msgDao.loadGivenMsgs(fromUserId, currentUserId);

        givenMsgs.addSource(dbSource, list -> {
            mediator.setValue(list);
        });
        return givenMsgs;
    }

    //获取当前聊天窗口数据
    public LiveData<List<MsgUserVo>> loadMyChatWindow(String userId) {
        MediatorLiveData<List<MsgUserVo>> mediator = chatWindows = new MediatorLiveData<>();
        LiveData<List<MsgUserVo>> dbSource =
                msgUserDao.loadMsgUserList(userId);

        chatWindows.addSource(dbSource, list -> {
            mediator.setValue(list);
        });
        return chatWindows;
    }

    //插入消息
    public void insertNeWmSG(MsgVo msgVo) {
        // A null message is ignored rather than posted.
        if (msgVo == null)
            return;
        appExecutors.diskIO().execute(() -> {
            msgDao.insertMsg(msgVo);
        });
    }

    public void testInsertChatUser(MsgUserVo msgUserVo) {
        appExecutors.diskIO().execute(() -> {
            msgUserDao.insertMsgUser(msgUserVo);
        });
    }

    /**
     * Writes the whole user row through insertMsgUser, the same call testInsertChatUser makes; how
     * an existing row is handled depends on the DAO.
     */
    public void updateLatestMsg(MsgUserVo msgUserVo) {
        appExecutors.diskIO().execute(() -> {
            msgUserDao.insertMsgUser(msgUserVo);
        });
    }

    public void readMsgs(String fromUserId, String currentUserId) {
        // Both tables are marked read in one task, messages first, so the message list and the
        // chat-window row update together.
        appExecutors.diskIO().execute(() -> {
            msgDao.readMsg(fromUserId, currentUserId);
            msgUserDao.readMsg(fromUserId, currentUserId);
        });
    }

    /**
     * Takes no id; which messages are marked as failed is decided entirely by the DAO query.
     */
    public void msgSendError() {
        appExecutors.diskIO().execute(() -> {
            msgDao.msgSendError();
        });
    }

    public void pictureMsgSendError(String msgId) {
        appExecutors.diskIO().execute(() -> {
            msgDao.pictureMsgSendError(msgId);
        });
    }

    public void pictureMsgSendSucceed(String msgId, String imgUrl) {
        appExecutors.diskIO().execute(() -> {
            msgDao.pictureMsgSendSucceed(msgId, imgUrl);
        });
    }

    public void upDateSendTime(String msgId) {
        appExecutors.diskIO().execute(() -> {
            // The time is read when the task runs on the executor, not when this method is called.
            msgDao.upDateSendTime(msgId, System.currentTimeMillis());
        });
    }

    public void upDateSendState(String msgId) {
        appExecutors.diskIO().execute(() -> {
            msgDao.upDateSendState(msgId);
        });
    }

    //获取未读消息
    public List<MsgVo> loadUnreadMsgs(String fromUserId, String currentUserId) {
        // Synchronous query on the caller's thread.
        return msgDao.loadUnreadMsgs(fromUserId, currentUserId);
    }

    //获取未读消息
    public LiveData<List<MsgVo>> loadUnreadMsgs(String currentUserId) {
        // Creates a new mediator per call and does not store it, so each caller observes its own.
        MediatorLiveData<List<MsgVo>> medias = new MediatorLiveData<>();
        LiveData<List<MsgVo>> dbSource =
                msgDao.loadUnreadMsgs(currentUserId);
        medias.addSource(dbSource, list -> medias.setValue(list));
        return medias;
    }

    /**
     * Synchronous; true when the DAO reports at least one message still sending.
     */
    public boolean hasSendingMsg() {
        List<MsgVo> msgs = new ArrayList<>();
        msgs = msgDao.loadSendingMsg();
        return msgs.size() > 0 ? true : false;
    }

    public LiveData<List<MsgVo>> getGivenMsgs() {
        return givenMsgs;
    }

    public LiveData<List<MsgUserVo>> getChatWindows() {
        return chatWindows;
    }
}
