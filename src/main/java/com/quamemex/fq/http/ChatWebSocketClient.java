/*
 * Keeps one OkHttp WebSocket chat connection per process, stores sent and received chat messages
 * through the message repository, and exposes connected or disconnected as LiveData. The
 * constructor hooks app foreground and background changes, and both branches act only when the
 * user is logged in. Going to the background cancels the heartbeat and closes the socket.
 * Returning to the foreground while disconnected restarts the heartbeat and reconnects.
 * initWebSocket builds the client, listener and per-user request, and onOpen starts the heartbeat.
 * Each 5-second heartbeat tick sends a heartbeat frame and reconnects while a message is still
 * pending. Incoming text frames go through saveJsonBean into the message store and the
 * conversation summary.
 */
package com.quamemex.fq.http;

import android.os.CountDownTimer;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quamemex.fq.app.AppUtils;
import com.quamemex.fq.bean.UserInfoBean;
import com.quamemex.fq.database.repository.MsgRepositry;
import com.quamemex.fq.database.table.MsgUserVo;
import com.quamemex.fq.database.table.MsgVo;
import com.quamemex.fq.utils.StringUtil;
import com.welvoria.ll.git.base_logic.api.Url;
import com.welvoria.ll.git.core.AppBackgroundListener;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

public class ChatWebSocketClient {
    /**
     * 消息连接状态
     */
    private MutableLiveData<Boolean> websocketConnectState = new MutableLiveData<>(false);

    private WebSocketListener webSocketListener;
    private OkHttpClient client;
    /**
     * volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile ChatWebSocketClient instance;
    private WebSocket webSocket;
    /**
     * Kept from initWebSocket so reTryOpenWebsocket can reopen the same per-user URL. It stays
     * null until a user id has been available once.
     */
    private Request request;
    private MsgRepositry msgRepositry;
    /**
     * Set true by an incoming type-8 frame, and cleared by any other frame or by onOpen. Reconnect
     * paths are skipped only when this is true and the user is logged out.
     */
    private boolean inactiveState = false;//是否不活跃状态 重连只能走主动重连

    private ChatWebSocketClient() {
        msgRepositry = MsgRepositry.getInstance();
        // A state of 0 or below is handled as background and 1 as foreground; any other value does
        // nothing.
        AppBackgroundListener.getInstance().setOnAppBackgroundListener(state -> {
            if (state <= 0) {
                if (AppUtils.isLogin()) {
                    // heartTimer is a field initializer, so it is already assigned when this
                    // constructor registers the lambda.
                    heartTimer.cancel();
                    close();
                }
            }
            if (state == 1) {//切换到前台 获取websocket连接状态
                if (!websocketConnectState.getValue()) {
                    Log.d("ChatWebSocketClient", "重连策略: ");
                    if (AppUtils.isLogin()) {
                        heartTimer.start();
                        initChatWebSocket();
                    }

                }

            }
        });
    }

    public static ChatWebSocketClient getInstance() {
        if (instance == null) {
            synchronized (ChatWebSocketClient.class) {
                if (instance == null) {
                    instance = new ChatWebSocketClient();
                }
            }
        }
        return instance;
    }


    /**
     * 页面初始化 检查是否有发送中的数据 走连接发送流程
     */
    public void initChatWebSocket() {
        // The repository hook runs before the old socket is torn down and a new one is opened.
        msgRepositry.msgSendError();
        if (null != webSocket) {
            // close sends a normal-closure frame with code 1000, and cancel then drops the
            // connection at once. Late callbacks from this old socket are ignored because the
            // listener compares against the current field.
            webSocket.close(1000, "主动断开");
            webSocket.cancel();
        }
        // Builds a new client, listener and request on every call rather than reusing the old
        // ones.
        initWebSocket();
    }


    public boolean isInactiveState() {
        return inactiveState;
    }

    /**
     * 是否不活跃
     */
    public void setInactiveState(boolean inactiveState) {
        this.inactiveState = inactiveState;
    }

    /**
     * 断开webSocket
     */
    public void close() {
        if (null != webSocket) {
            // Does not stop the heartbeat or post a state. The state turns false only through this
            // socket's own closing or failure callbacks.
            webSocket.close(1000, "主动断开");
            webSocket.cancel();
        }
    }

    /**
     * 发送消息
     *
     * @param msg msgVo的json
     */
    public void send(String msg) {
        // The JSON is parsed only so it can be stored. The original string, not a re-serialised
        // copy, is what goes over the wire.
        MsgVo msgVo = new Gson().fromJson(msg, new TypeToken<MsgVo>() {
        }.getType());
        // Stored before sending, so the message is persisted even when no socket exists yet.
        msgRepositry.insertNeWmSG(msgVo);
        if (null != webSocket) {
            webSocket.send(msg);
        }
        //链接断开 发送消息重新建立链接 并发送数据
        if (!websocketConnectState.getValue()) {
            // Rebuilds the connection after the send attempt. The message itself is not sent again
            // here.
            initChatWebSocket();
        }
    }


    /**
     * Parses one incoming text frame and sets sendState 1 and unread 0 on it. It then updates the
     * inactive flag from the message type. For cmd 1 frames it also stores the message and
     * refreshes the summary row for the other party.
     */
    private void saveJsonBean(String msg) {
        MsgVo msgBean = new Gson().fromJson(msg, new TypeToken<MsgVo>() {
        }.getType());
        msgBean.setSendState(1);
        msgBean.setUnread(0);
        //消息类型8时标记为不活跃, 其余为活跃
        setInactiveState(false);
        if (msgBean.getMsgType() == 8) {
            setInactiveState(true);
        }
        //消息中依然会有心跳消息 这里做一下筛选
        if (msgBean.getCmd() == 1) {
            msgRepositry.insertNeWmSG(msgBean);
            Log.d("ChatWebSocketClient", msgBean.getContent() + "时间" + msgBean.getTimestamp());
            try {
                UserInfoBean userInfoBean = AppUtils.getUserInfoBean();
                MsgUserVo msgUserVo = new MsgUserVo();
                msgUserVo.setLoginId(userInfoBean.getExt().getUserId());
                msgUserVo.setLoginHead(userInfoBean.getAvatar());
                msgUserVo.setLoginName(userInfoBean.getName());
                // The peer is whichever side is not the logged-in user. With login id A, a message
                // from A to B and a message from B to A both give peer B, and the same test picks
                // the name and avatar on the next two lines.
                msgUserVo.setUserId(msgBean.getFromId().equals(userInfoBean.getExt().getUserId()) ? msgBean.getToId() : msgBean.getFromId());
                msgUserVo.setUserName(msgBean.getFromId().equals(userInfoBean.getExt().getUserId()) ? msgBean.getToName() : msgBean.getFromName());
                msgUserVo.setUserHead(msgBean.getFromId().equals(userInfoBean.getExt().getUserId()) ? msgBean.getToHeadPic() : msgBean.getFromHeadPic());
                msgUserVo.setMsgType(msgBean.getMsgType());
                msgUserVo.setTimestamp(msgBean.getTimestamp());
                //    文本1 图片3 商品4 订单5
                switch (msgBean.getMsgType()) {
                    case 1:
                        msgUserVo.setLatestMsg(msgBean.getContent());
                        break;
                    case 3:
                        msgUserVo.setLatestMsg("[图片]");
                        break;
                    case 4:
                        // A null goods object throws here, and the catch below then skips the
                        // whole summary update.
                        msgUserVo.setLatestMsg("[商品]" + msgBean.getGoods().getGoodsName());
                        break;
                    case 5:
                        // Only the first SKU name is shown. With no order or an empty SKU list,
                        // the latest-message text is left unset.
                        if (null != msgBean.getOrders() && null != msgBean.getOrders().getOrderSkuVos() && msgBean.getOrders().getOrderSkuVos().size() > 0) {
                            msgUserVo.setLatestMsg("[订单]" + msgBean.getOrders().getOrderSkuVos().get(0).getOrderSkuName());
                        }

                        break;
                    default:
                        break;
                }
                // The unread list is loaded twice, once for the null check and once for its size.
                // A null result counts as zero unread.
                if (null != msgRepositry.loadUnreadMsgs(msgUserVo.getUserId(), msgUserVo.getLoginId())) {
                    msgUserVo.setUnreadNum(msgRepositry.loadUnreadMsgs(msgUserVo.getUserId(), msgUserVo.getLoginId()).size());
                } else {
                    msgUserVo.setUnreadNum(0);
                }


                msgRepositry.updateLatestMsg(msgUserVo);

            } catch (Exception e) {
                // A failure here, for example missing user info, loses only the summary update.
                // The message insert above has already been done.
                Log.e("写入异常", "saveJsonBean: ");
            }

        }

    }


    /**
     * 重连
     */
    public void reTryOpenWebsocket() {
        // Unlike initChatWebSocket, this reuses the existing client, listener and request. The
        // heartbeat is cancelled here and restarted by onOpen.
        heartTimer.cancel();
        msgRepositry.msgSendError();
        if (null != webSocket) {
            webSocket.close(1000, "主动断开");
            webSocket.cancel();
        }
        if (null != client) {
            // Posted false before connecting, so observers see disconnected until onOpen posts
            // true.
            websocketConnectState.postValue(false);
            webSocket = client.newWebSocket(request, webSocketListener);
        }
    }




    /**
     * 重新发送消息
     */
    public void reSend(String msg) {
        MsgVo msgBean = new Gson().fromJson(msg, new TypeToken<MsgVo>() {
        }.getType());
        // Only the stored send state is updated. Nothing is sent without a socket, and unlike send
        // no reconnect is started.
        msgRepositry.upDateSendState(msgBean.getMsgId());
        if (null != webSocket) {
            webSocket.send(msg);
        }
    }

    /**
     * 发送心跳消息
     */
    private void sendHeartBeatMessage() {
        MsgVo msgBean = new MsgVo();
        // cmd 4 keeps this frame out of the store if it comes back, because saveJsonBean saves
        // only cmd 1 frames.
        msgBean.setCmd(4);
        msgBean.setContent("心跳");
        msgBean.setTimestamp(System.currentTimeMillis());
        msgBean.setToAppId(2);
        msgBean.setMsgType(9);
        msgBean.setFromAppId(2);
        try {
            // Missing user info or ext throws here and lands in the catch, so no heartbeat goes
            // out that tick.
            msgBean.setFromId(AppUtils.getUserInfoBean().getExt().getUserId());
            msgBean.setToId(AppUtils.getUserInfoBean().getExt().getUserId());
            if (null != webSocket && AppUtils.isLogin()) {
                webSocket.send(new Gson().toJson(msgBean));
            }

        } catch (Exception e) {
            Log.d("写入异常", "saveJsonBean: ");
        }

    }

    /**
     * 心跳
     */
    private CountDownTimer heartTimer = new CountDownTimer(5000L, 5000) {
        @Override
        public void onTick(long millisUntilFinished) {
            sendHeartBeatMessage();
            activeReconnection();
        }

        @Override
        public void onFinish() {
            // Restarting from onFinish makes the timer repeat until cancel is called.
            heartTimer.start();
        }
    };


    /**
     * 重连定时器
     */
    private CountDownTimer reTryTimer = new CountDownTimer(1000 * 5, 5000) {
        @Override
        public void onTick(long millisUntilFinished) {


        }

        @Override
        public void onFinish() {
            if (!(isInactiveState() && !AppUtils.isLogin())) {
                reTryOpenWebsocket();
            }
        }
    };


    private void initWebSocketListener() {
        webSocketListener = new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                super.onOpen(webSocket, response);
                Log.d("ChatWebSocketClient", "onOpen:成功 ");
                heartTimer.start();//开启心跳和状态回调
                websocketConnectState.postValue(true);
                msgRepositry.msgSendError();
                setInactiveState(false);
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                super.onMessage(webSocket, text);
                saveJsonBean(text);
            }

            @Override
            public void onMessage(WebSocket webSocket, ByteString bytes) {
                super.onMessage(webSocket, bytes);
                // Binary frames are only logged; chat messages are handled only as text.
                Log.d("ChatWebSocketClient", "字节");
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                super.onClosing(webSocket, code, reason);
                Log.d("ChatWebSocketClient", "关闭ing");
                // Each callback posts false only for the socket currently held, so a replaced
                // socket closing late cannot mark the new connection as down.
                if (webSocket == ChatWebSocketClient.this.webSocket) {
                    websocketConnectState.postValue(false);
                }


            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                super.onClosed(webSocket, code, reason);
                Log.d("ChatWebSocketClient", "主动关闭");
                if (webSocket == ChatWebSocketClient.this.webSocket) {
                    websocketConnectState.postValue(false);
                }
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                super.onFailure(webSocket, t, response);
                Log.d("ChatWebSocketClient", "onOpen:失败原因 " + t.getMessage());
                if (webSocket == ChatWebSocketClient.this.webSocket) {
                    websocketConnectState.postValue(false);
                }
            }
        };

    }

    /**
     * 建立链接
     */
    private void initWebSocket() {
        initWebSocketListener();
        // With connection-failure retries off and 5-second timeouts, a failed connect comes back
        // through onFailure instead of being retried inside OkHttp.
        client = new OkHttpClient.Builder()
                .retryOnConnectionFailure(false)
                .readTimeout(5, TimeUnit.SECONDS)//设置读取超时时间
                .writeTimeout(5, TimeUnit.SECONDS)//设置写的超时时间
                .connectTimeout(5, TimeUnit.SECONDS)//设置连接超时时间
                .build();
        // A connection is attempted only when user info has an ext with a non-empty user id.
        // Otherwise request and webSocket keep their earlier values.
        if (AppUtils.getUserInfoBean().getExt() != null && !StringUtil.isEmpty(AppUtils.getUserInfoBean().getExt().getUserId())) {
            // The user id fills the placeholder in the chat URL template, so each user gets their
            // own endpoint.
            String urlString = String.format(Url.CHAT_WEBSOCKET, AppUtils.getUserInfoBean().getExt().getUserId());
            Log.d("ChatWebSocketClient_url", urlString);
            request = new Request.Builder()
                    .url(urlString)
                    .build();
            webSocket = client.newWebSocket(request, webSocketListener);
        }
    }

    /**
     * 针对自动消息特殊 设置会话发送消息后方时间客户没有回复 就发送消息 再次唤起断开连接的websocket
     */
    private void activeReconnection() {
        //发送失败了尝试重连的情况
        if (msgRepositry.hasSendingMsg()) {
            // Runs on every heartbeat tick. While the repository reports a sending message, the
            // socket is torn down and rebuilt every 5 s, unless the client is inactive and logged
            // out.
            if (!(isInactiveState() && !AppUtils.isLogin())) {
                initChatWebSocket();
            }
        }

    }

    /**
     * Exposed as read-only LiveData so only this class posts connection state.
     */
    public LiveData<Boolean> getWebsocketConnectState(){
        return websocketConnectState;
    }



}
