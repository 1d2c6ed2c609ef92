/*
 * Defines the codes that event objects carry so a receiver can tell which event arrived;
 * EvenLiveData and EvenShopData get these constants by extending the class, while the other event
 * classes do not.
 */
package com.quamemex.fq.evenBus;

public class BaseEvenBusBean {

    public static final int LOGIN_SUCCEED =15;

    public final static String REFRESH_DOWN_STATUS = "REFRESH_DOWN_STATUS";

    public static final int BUY_SHOP_DETAIL_REFRESH_CLASS = 0;
    public static final int BUY_SHOP_DETAIL_REFRESH_ENTITY = 1;

    /**
     * No two int codes in this class share a value, so a receiver switching on the code can tell
     * every event apart.
     */
    public static final int LIVE_SOCKET_CONNECT = 2;
    public static final int LIVE_SOCKET_CONNECT_DIS = 3;
    public static final int LIVE_SOCKET_SEND_MESSAGE = 4;
    public static final int LIVE_SOCKET_GET_MESSAGE = 5;
    public static final int LIVE_SOCKET_CONNECT_CHECK = 8;
    public static final int LIVE_SOCKET_CONNECT_REPLAY = 14;
    public static final int LIVE_UP_DATA_TAB = 7;
    public static final int LIVE_CONTROL_SHOW = 12;
    public static final int LIVE_CONTROL_HIDE = 11;
    public static final int LIVE_ON_PLAY_SMALL_SHOW = 9;
    public static final int LIVE_ON_PLAY_SMALL_HIDE = 10;
    public static final int LIVE_ASK_QUESTTION = 13;

    //开课通知
    public static final int Opening_Notice =16;

    //视频小屏显示隐藏
    public static final int VIDEO_ON_PLAY_SMALL_SHOW = 17;
    public static final int VIDEO_ON_PLAY_SMALL_HIDE = 18;
}
