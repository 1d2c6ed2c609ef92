/*
 * A Java-WebSocket client that hands connection events to a SocketService. On open it sends a
 * login message built from the current user if the service is not yet logged in. Incoming text
 * goes to the service's detailMessage. A close or an error clears the service's isLogin flag, so
 * the next open logs in again. getLoginInfo builds the login or logout message from the user
 * cached at open.
 */
package com.quamemex.fq.http;

import com.quamemex.fq.app.AppUtils;
import com.quamemex.fq.bean.LiveChatBean;
import com.quamemex.fq.bean.UserInfoBean;
import com.quamemex.fq.service.SocketService;
import com.welvoria.ll.git.base_logic.utils.LogUtils;

import java.net.URI;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

public class SocketClient extends WebSocketClient {
    private SocketService socketService;
    private UserInfoBean userInfoBean;

    public SocketClient(URI serverUri, SocketService socketService) {
        super(serverUri);
        this.socketService = socketService;
    }

    @Override
    public void onOpen(ServerHandshake serverHandshake) {
        LogUtils.e("SocketClient", "长连接已经启动" + serverHandshake.getHttpStatusMessage() + "serverHandshake" + serverHandshake.getHttpStatus());
        userInfoBean = AppUtils.getUserInfoBean();

        // Without user info the connection stays open but no login is sent.
        if (userInfoBean == null) {
            LogUtils.e("SocketClient登录信息为空");
            return;
        }
        // Skips a second login when the service already marks itself logged in.
        if (!socketService.isLogin) {
            socketService.sendLoginMessage(getLoginInfo(true));
        }

    }

    @Override
    public void onMessage(String message) {
        LogUtils.e("SocketClient", "message" + message);
        // 接收服务器消息 交给服务处理
        if (socketService != null) {
            socketService.detailMessage(message);
        }
    }

    @Override
    public void onClose(int i, String s, boolean b) {
        LogUtils.e("SocketClient", "onClose" + i + s + "remote" + b);
        if (socketService != null) {
            socketService.isLogin=false;
        }
    }

    @Override
    public void onError(Exception e) {
        LogUtils.e("SocketClient", "onError" + e.getMessage());
        if (socketService != null) {
            socketService.isLogin=false;
        }
    }

    public LiveChatBean getLoginInfo(boolean isLogin) {
        LiveChatBean loginBean = new LiveChatBean();
        if (isLogin) {
            loginBean.setCmd("1");//登陆

        } else {
            loginBean.setCmd("4");//登出
        }
        // Id and avatar come from the user cached in onOpen, so this needs onOpen to have run with
        // user info. The sender name is read fresh from AppUtils.
        loginBean.setUserId(userInfoBean.getId());
        loginBean.setHeadPic(userInfoBean.getAvatar());
        loginBean.setSender(AppUtils.getUserInfoBean().getName());
        loginBean.setTime(System.currentTimeMillis());
        return loginBean;
    }
}
