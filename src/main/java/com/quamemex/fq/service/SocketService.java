/*
 * Keeps one live-room socket connection alive while the service runs. Room details arrive as an
 * EventBus LIVE_SOCKET_CONNECT event, after which connect() opens a SocketClient and hands it this
 * service. A single Handler runnable then ticks every 10 seconds: while logged in it sends
 * heartbeats, otherwise it retries the connection up to three times. Server text is parsed by
 * detailMessage, which marks the session as logged in and forwards chat beans over EventBus. When
 * room info is stale, heartbeats go unanswered or the network returns, the service posts
 * LIVE_SOCKET_CONNECT_REPLAY instead of reconnecting itself, so fresh room info must come back as
 * a new connect event.
 */
package com.quamemex.fq.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.IBinder;

import com.alibaba.fastjson.JSON;
import com.quamemex.fq.app.AppUtils;
import com.quamemex.fq.bean.LiveChatBean;
import com.quamemex.fq.bean.UserInfoBean;
import com.quamemex.fq.evenBus.BaseEvenBusBean;
import com.quamemex.fq.evenBus.EvenLiveData;
import com.quamemex.fq.http.SocketClient;
import com.quamemex.fq.receiver.NetworkConnectChangedReceiver;
import com.quamemex.fq.receiver.WifiTypeReceiver;
import com.quamemex.fq.utils.EvenBusUtils;
import com.quamemex.fq.utils.NetUtils;
import com.quamemex.fq.utils.StringUtil;
import com.welvoria.ll.git.base_logic.bean.BaseResponse;
import com.welvoria.ll.git.base_logic.utils.LogUtils;

import java.net.URI;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SocketService extends Service implements NetworkConnectChangedReceiver.OnNetworkConnectChangedListener {

    /**
     * The only socket client. connect() and disconnect() close and null it, and the chat and
     * heartbeat send paths check it before use.
     */
    private SocketClient mClient;

    /**
     * Set true by detailMessage on the first non-error server message and never cleared here.
     * After disconnect, timeRunable reaches its reconnect branch because mClient is null.
     */
    public boolean isLogin = false;

    /**
     * Counts consecutive reconnect attempts made by timeRunable. It is reset to 0 by any non-error
     * server message and by check or send events.
     */
    private int mSocketFailCount = 0;

    //服务器返回的roomId
    private String channelId = "";
    /**
     * Server address from the room info, parsed with URI.create on every connect().
     */
    private String serverAddress = "";

    /**
     * Static and filled only by startService. sendChatMessage, sendLoginMessage and detailMessage
     * dereference it, so startService must have run before any message is handled.
     */
    private static UserInfoBean userInfoBean;//当前用户信息


    // 记录长链接服务器真实时间，获取直播信息接口 param 时间戳

    private long getRoomInfoTime = 0;

    //直播信息有效时长，超时后重新获取直播信息
    private long roomInfoTimeCheck = 10 * 60 * 1000;

    /**
     * Shared limit of 3, used both for reconnect retries in timeRunable and for unanswered
     * heartbeats in checkConnect.
     */
    private int countSocket = 3;

    private Handler handler = new Handler();
    /**
     * 10秒发送一个心跳报文
     */
    private final static int sendHeartTime = 10 * 1000;

    /**
     * 超过15秒未收到消息时发送心跳报文
     */
    private final static int checkHeartTime = 15 * 1000;

    private Runnable timeRunable = new Runnable() {
        @Override
        public void run() {
            // The else branch can leave two copies queued, one from connect() and one posted
            // below, so whichever copy runs first removes the other.
            handler.removeCallbacks(timeRunable);
            // Logged-in path: check for silence, then reschedule every 10 seconds for as long as
            // the client exists.
            if (mClient != null && isLogin) {
                checkConnect();
                handler.postDelayed(timeRunable, sendHeartTime);
            } else {
                // getRoomInfoTime is multiplied by 1000, so it is treated as seconds and compared
                // against 600000 ms. For example, with server time T seconds and now equal to
                // T*1000 + 300000 ms, the gap of 300000 is under the limit and the stored address
                // is reused. At 700000 ms a replay request is posted instead.
                if ((System.currentTimeMillis() - getRoomInfoTime*1000) > roomInfoTimeCheck) {
                    EvenBusUtils.senLiveCode(BaseEvenBusBean.LIVE_SOCKET_CONNECT_REPLAY);
                } else {
                    connect();
                }
                //尝试连接三次
                if (mSocketFailCount < countSocket) {
                    LogUtils.e("SocketClient连接失败，正在重连......");
                    handler.postDelayed(timeRunable, sendHeartTime);
                    mSocketFailCount++;
                } else {
                    // Counts 0, 1 and 2 reschedule and count 3 stops. After that nothing
                    // reconnects until an event posts timeRunable again.
                    handler.removeCallbacks(timeRunable);
                    LogUtils.e("SocketClient服务器多次连接失败，已经离线，请检查网络");
                }
            }
        }
    };

    /**
     * Caches the current user into the static field before starting the service. A null context is
     * ignored.
     */
    public static void startService(Context context) {
        if (context == null)
            return;
        userInfoBean = AppUtils.getUserInfoBean();
        Intent it = new Intent(Intent.ACTION_MAIN).setClass(context, SocketService.class);
        it.putExtra("startService", "startService");
        context.startService(it);
    }

    public static void stopService(Context context) {
        Intent it = new Intent(Intent.ACTION_MAIN).setClass(context, SocketService.class);
        context.stopService(it);
    }

    /**
     * Replaces any existing client with a new one built from serverAddress and starts it.
     * Exceptions, such as an invalid address in URI.create, are caught and printed. The 10-second
     * tick is scheduled even after a failure, and that tick drives the retry logic in timeRunable.
     */
    public void connect() {
        try {
            if (mClient != null) {
                mClient.close();
                removeTimer();
                mClient = null;
            }
            if (handler != null) {
                removeTimer();
            }
            URI url = URI.create(serverAddress);
            mClient = new SocketClient(url, SocketService.this);
            mClient.connect();
            LogUtils.e("=====长链接开始链接===");
        } catch (Exception e) {
            e.printStackTrace();
        }
        //连接后直接开启心跳检测
        removeTimer();
        handler.postDelayed(timeRunable, sendHeartTime);
    }

    /**
     * Closes the client only if it is open, but always nulls it and stops the tick.
     */
    private void disconnect() {
        if (mClient != null && mClient.isOpen()) {
            mClient.close();
        }
        removeTimer();
        mClient = null;
    }


    /**
     * 接受直播间消息或者登陆消息
     *
     * @param even
     */
    @Subscribe(threadMode = ThreadMode.MAIN)//直播间消息接受
    public void onMessageEvent(EvenLiveData even) {
        switch (even.liveCode) {
            // The address, server time and channel are stored before connecting, because
            // connect(), the staleness check and every outgoing message read these fields.
            case BaseEvenBusBean.LIVE_SOCKET_CONNECT://获取直播和token后;刷新直播间Token
                LiveChatBean liveRoomBean = even.liveChatBean;
                serverAddress = liveRoomBean.getAddr();
                getRoomInfoTime = liveRoomBean.getTime();
                channelId = liveRoomBean.getChannelId();
                connect();
                break;
            case BaseEvenBusBean.LIVE_SOCKET_CONNECT_DIS://退出直播间
                disconnect();
                break;
            // Both codes reset the retry count and run the tick immediately; a send event first
            // tries to send its bean.
            case BaseEvenBusBean.LIVE_SOCKET_CONNECT_CHECK://socket
            case BaseEvenBusBean.LIVE_SOCKET_SEND_MESSAGE:
                // 直播间发送消息
                if (even.liveCode == BaseEvenBusBean.LIVE_SOCKET_SEND_MESSAGE) {
                    sendChatMessage(even.liveChatBean);
                }
                mSocketFailCount = 0;
                handler.removeCallbacks(timeRunable);
                handler.post(timeRunable);
                break;
        }
    }


    /**
     * 发送非登陆消息
     *
     * @param liveChatBean
     */
    public void sendChatMessage(LiveChatBean liveChatBean) {
        // Without a logged-in, open client the message is dropped and a replay request is posted
        // instead, so callers see no error.
        if (mClient == null || !isLogin||!mClient.isOpen()) {
            EvenBusUtils.senLiveCode(BaseEvenBusBean.LIVE_SOCKET_CONNECT_REPLAY);
            return;
        }
        liveChatBean.setChannelId(channelId);// 设置服务器参数
        if (userInfoBean.isLiveManger())
            liveChatBean.setStyle(1);
        else
            liveChatBean.setStyle(0);
        //非登录设置唯一标示
        liveChatBean.setTime(System.currentTimeMillis());
        liveChatBean.setUserId(userInfoBean.getId());
        liveChatBean.setHeadPic(userInfoBean.getAvatar());
        // The sender name is read from AppUtils on each call, while id, avatar and nickname come
        // from the cached static userInfoBean.
        liveChatBean.setSender(AppUtils.getUserInfoBean().getName());
        liveChatBean.setMsgId(StringUtil.md5Decode32(System.currentTimeMillis() + userInfoBean.getId() + userInfoBean.getNickName()));

        String msgJson = JSON.toJSONString(liveChatBean);
        LogUtils.e("SocketClient消息实体类普通+" + msgJson);
        try {
            if(mClient.isOpen()) {
                mClient.send(msgJson);
            }
        } catch (Exception e) {

        }
    }

    /**
     * 发送登录消息
     *
     * @param liveChatBean
     */
    public void sendLoginMessage(LiveChatBean liveChatBean) {
        // Unlike sendChatMessage, this sends without checking mClient or login state, so a
        // connected client must already exist.
        if (userInfoBean.isLiveManger())
            liveChatBean.setStyle(1);
        else
            liveChatBean.setStyle(0);
        liveChatBean.setChannelId(channelId);
        liveChatBean.setTime(System.currentTimeMillis());
        String sendMsg = JSON.toJSONString(liveChatBean);
        LogUtils.e("SocketClient消息实体类登录" + sendMsg);
        mClient.send(sendMsg);
    }

    private void removeTimer() {
        if (timeRunable != null)
            handler.removeCallbacks(timeRunable);
    }

    /**
     * 消息分发，
     *
     * @param message
     */
    public void detailMessage(String message) {
        // Expects a BaseResponse whose data holds a LiveChatBean. Any parse failure, or a null
        // cmd, throws and is only logged.
        try {
            BaseResponse response = com.alibaba.fastjson.JSON.parseObject(message, BaseResponse.class);
            if (response.getData() == null) {
                LogUtils.e("SocketClient服务器返回错误消息");
                return;
            } else {
                LogUtils.e("data" + response.getData().toString());
                LiveChatBean chatBean = com.alibaba.fastjson.JSON.parseObject(response.getData().toString(), LiveChatBean.class);
                // Cmd "5" is logged as an error and leaves login state alone. Every other cmd,
                // including ping "6", counts as proof of a live session and resets the receive
                // time and both failure counters.
                if (chatBean.getCmd().equals("5")) {
                    LogUtils.e("SocketClient服务器返回error消息" + chatBean.getContent());
                } else {
                    if (chatBean.getCmd().equals("6")) {
                        LogUtils.e("SocketClient服务器返回ping消息" + chatBean.getContent());

                    }
                    isLogin = true;
                    receiveStamp = System.currentTimeMillis();
                    mSocketFailCount = 0;
                    heartBeatCount=0;
                }
                // Error messages are still flagged and forwarded over EventBus like any other
                // message.
                if (chatBean.getUserId() == userInfoBean.getId())
                    chatBean.setSelf(true);
                else
                    chatBean.setSelf(false);
                EvenBusUtils.getLiveMessage(chatBean);
            }

        } catch (Exception e) {
            LogUtils.e("SocketClient", "数据解析错误" + e.getMessage());
        }
    }


    /**
     * Time of the last non-error server message; checkConnect measures silence from it.
     */
    private long receiveStamp;
    private int heartBeatCount;

    /**
     * 检查发送指令是否可以发送消息
     */
    private void checkConnect() {
        // Heartbeats start only after 15 seconds of silence, which with 10-second ticks is usually
        // the second tick after the last message. Once three heartbeats go unanswered, each later
        // tick posts a replay request instead.
        if (getElapsedTime() > checkHeartTime) {   //一定到时间发送
            if(heartBeatCount>=countSocket){
                EvenBusUtils.senLiveCode(BaseEvenBusBean.LIVE_SOCKET_CONNECT_REPLAY);
                return;
            }
            heartBeatCount++;
            sendHeartBeatMessage();
        }
    }

    /**
     * 发送心跳报文
     */
    private void sendHeartBeatMessage() {
        LogUtils.e("SocketClient发送，心跳报文");
        LiveChatBean liveChatBean = new LiveChatBean();
        liveChatBean.setCmd("6");
        liveChatBean.setTime(System.currentTimeMillis());//统一用客户端时间
        liveChatBean.setContent("10秒发送一个心跳报文");
        try{

            // Sends a protocol ping when the client is open, then also the cmd "6" bean through
            // sendChatMessage. That call adds channel and user fields and posts a replay request
            // when not logged in.
            if(mClient.isOpen()){
                mClient.sendPing();
            }

        }catch (Exception e){}
        sendChatMessage(liveChatBean);
    }

    private long getElapsedTime() {
        return System.currentTimeMillis() - receiveStamp;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registers for EventBus events, paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        registerBroadcastReceiver();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Teardown order: network receiver, EventBus, timer, then the socket.
        if (netBroadcastReceiver != null) {
            unregisterReceiver(netBroadcastReceiver);
            netBroadcastReceiver = null;
        }
        EventBus.getDefault().unregister(this);
        removeTimer();
        disconnect();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Started service only; binding returns null.
        return null;
    }


    /**
     * 检测网络
     */
    private NetworkConnectChangedReceiver netBroadcastReceiver;
    /**
     * Last known network state. It starts true, so an initial "available" callback is ignored and
     * only real transitions act.
     */
    private Boolean isHaveNet = true;

    /**
     * The null check ensures repeated calls register only one receiver. The listener is attached
     * right after registration.
     */
    private void registerBroadcastReceiver() {
        if (netBroadcastReceiver == null) {
            netBroadcastReceiver = new NetworkConnectChangedReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            registerReceiver(netBroadcastReceiver, intentFilter);
            netBroadcastReceiver.setOnNetworkConnectChangedListener(this);
        }
    }

    @Override
    public void OnNetworkConnectChanged(boolean isNetworkAvailable, NetUtils.NetState netWorkState) {
        LogUtils.e("socket" + isNetworkAvailable);
        if (isHaveNet == isNetworkAvailable)//判断当前网络状态和断网前的网络状态 ，如果不同 在判断就否是socket链接健康
            return;
        // Regaining network asks for fresh room info rather than reconnecting directly. Losing it
        // stops the tick, so no retries are spent while offline.
        if (isNetworkAvailable) {
            EvenBusUtils.senLiveCode(BaseEvenBusBean.LIVE_SOCKET_CONNECT_REPLAY);
        } else {
            if (handler != null) {
                handler.removeCallbacks(timeRunable);
            }
        }
        isHaveNet = isNetworkAvailable;
    }

    private WifiTypeReceiver wifiTypeReceiver;

    private IntentFilter intentFilter;

}
