/*
 * Wraps EventBus posting: each method fills one event object and posts it on the default bus,
 * reaching only subscribers registered for that event type. Live-screen messages share
 * EvenLiveData and are told apart by liveCode. Fixed codes 4, 5, 7 and 13 are set here, while
 * setLiveMessage, connectSocket and senLiveCode pass the caller's code. Both login events use
 * LoginSucceedData code 15, told apart by isTokenLogin. The opening-notice event is sticky, and
 * the download refresh is posted as a plain string.
 */
package com.quamemex.fq.utils;

import com.quamemex.fq.bean.LiveChatBean;
import com.quamemex.fq.bean.LiveTabMegBean;
import com.quamemex.fq.evenBus.EvenLiveData;
import com.quamemex.fq.evenBus.EvenShopData;
import com.quamemex.fq.evenBus.LoginSucceedData;
import com.quamemex.fq.evenBus.OpeningNoticeData;

import org.greenrobot.eventbus.EventBus;

public class EvenBusUtils {

    /**
     * 商品详情是刷新页面
     * 设置------------商品
     *
     * @param msgCode
     */
    public static void setShopDetailRefresh(int msgCode) {
        EvenShopData evenShopData = new EvenShopData();
        evenShopData.msgCode = msgCode;
        EventBus.getDefault().post(evenShopData);
    }

    /**
     * 直播界面通讯用
     * 设置------------直播
     *
     * @param chatBean
     */
    public static void setLiveMessage(int code, LiveChatBean chatBean) {
        EvenLiveData messageEvent = new EvenLiveData();
        messageEvent.liveCode = code;
        messageEvent.liveChatBean = chatBean;
        EventBus.getDefault().post(messageEvent);
    }

    public static void connectSocket(int code) {
        // Posts only a code and leaves liveChatBean unset, the same as senLiveCode.
        EvenLiveData messageEvent = new EvenLiveData();
        messageEvent.liveCode = code;
        EventBus.getDefault().post(messageEvent);
    }

    public static void sendLiveMessage(LiveChatBean chatBean) {
        EvenLiveData messageEvent = new EvenLiveData();
        // Fixed code 4, distinct from the 5 used by getLiveMessage, lets subscribers tell the two
        // chat paths apart.
        messageEvent.liveCode = 4;
        messageEvent.liveChatBean = chatBean;
        EventBus.getDefault().post(messageEvent);
    }

    public static void getLiveMessage(LiveChatBean chatBean) {
        EvenLiveData messageEvent = new EvenLiveData();
        messageEvent.liveCode = 5;
        messageEvent.liveChatBean = chatBean;
        EventBus.getDefault().post(messageEvent);
    }

    /**
     * 发通知通知直播界面 处理直播右下角数字
     */
    public static void setLiveTabNumber(int position, int numeber, boolean is) {
        // Count, position and visibility travel together in one bean under code 7.
        LiveTabMegBean bean = new LiveTabMegBean();
        bean.setCount(numeber);
        bean.setPosition(position);
        bean.setShow(is);

        EvenLiveData messageEvent = new EvenLiveData();
        messageEvent.liveCode = 7;
        messageEvent.liveTabMegBean = bean;
        EventBus.getDefault().post(messageEvent);
    }

    public static void senLiveCode(int code) {
        EvenLiveData messageEvent = new EvenLiveData();
        messageEvent.liveCode = code;
        EventBus.getDefault().post(messageEvent);
    }

    public static void showAskDialog(boolean isFull) {
        EvenLiveData data = new EvenLiveData();
        data.liveCode = 13;
        data.isFull = isFull;
        EventBus.getDefault().post(data);
    }


    /**
     * 通知登录成功,恢复之前的状态
     */
    public static void notifyLoginSucceed(){
        LoginSucceedData data = new LoginSucceedData();
        // Same code 15 as notifyTokenLoginSucceed; only isTokenLogin differs, and it is left false
        // here.
        data.msgCode = 15;
        EventBus.getDefault().post(data);

    }

    /**
     * 通知登录成功。token登录
     */
    public static void notifyTokenLoginSucceed(){
        LoginSucceedData data = new LoginSucceedData();
        data.msgCode = 15;
        data.isTokenLogin = true;
        EventBus.getDefault().post(data);
    }

    /**
     * 通知首页--开屏广告处理播放视频
     */
    public static void notifyOpeningNoticePlayVideo(){
        OpeningNoticeData data = new OpeningNoticeData();
        data.msgCode = 16;
        // Posted sticky: EventBus keeps the latest OpeningNoticeData and hands it to subscribers
        // that register later, so the receiving screen need not exist yet.
        EventBus.getDefault().postSticky(data);

    }


    /**
     * 刷新下载状态
     */
    public static void reFreshDownState(){
        // Reaches only subscriber methods that take a String, which must compare the text to tell
        // this from other string events.
        EventBus.getDefault().post("REFRESH_DOWN_STATUS");

    }




}
