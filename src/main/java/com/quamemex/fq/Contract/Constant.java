/*
 * Holds shared int and String constants. They cover login-again results, order types, loading and
 * refresh states, image-selection sources, tab indexes, payment keys and names, sign-in results
 * and event names.
 */
package com.quamemex.fq.Contract;

public interface Constant {
    /**
     * Values repeat across groups: 5 is both LOGIN_AGAIN_SUCCESS and SHOW_CONTENT, and 2 is both
     * HIDE_LOADING and MIX_ORDER. A receiver must therefore know which group a code comes from.
     */
    int LOGIN_AGAIN_SUCCESS = 5;
    int LOGIN_AGAIN_FAILED = 6;

    int HIDE_LOADING = 2;
    int OBJECT_ORDER = 0;
    int VIRTUAL_ORDER = 1;
    int MIX_ORDER = 2;

    //官方
    String OFFICAL_ALI = ("pay:strategy:ali");
    String OFFICAL_WX = ("pay:strategy:wx");
    //快钱
    String KUAI_QIAN_ALI = ("pay:strategy:ali:kq");
    String KUAI_QIAN_WX = ("pay:strategy:wx:kq");

    /**
     * Payment uses two naming schemes: the colon-separated strategy keys above and these
     * upper-case names. Each scheme has a plain variant and a KQ variant for Alipay and for
     * WeChat.
     */
    String PAY_WECHAT = "WECHAT";
    String PAY_ALIY = "ALIPAY";
    String PAY_KQ_WECHAT = "KUAIQIAN_WECHAT";
    String PAY_KQ_ALIY = "KUAIQIAN_ALIPAY";

    int SHOW_LOADING = 1;
    int SHOW_EMPTY = 3;
    int SHOW_ERROR = 4;
    int SHOW_CONTENT = 5;

    int SMART_REFRESH_START = 7;
    int SMART_REFRESH_FINISH = 8;

    int SMART_LOAD_FINISH = 9;
    int SMART_NO_MORE = 10;

    int SELECT_CARD_HEADER = 1;     //头像
    int SELECT_CARD_QRCODE = 2;     //二维码
    int SELECT_CARD_PROFESSION = 3; //大类
    int SELECT_STORE_LOGO = 4;      //logo
    int SELECT_NOTE_IMAGE = 5;      //笔记图片
    int SELECT_REFUND_IMAGE = 6;    //售后申请图片

    /**
     * The tab indexes are declared out of order but cover 0 to 3 with no gaps: find 0, learn 1,
     * question 2, mine 3.
     */
    int TAB_FIND = 0;
    int TAB_QUESTION = 2;
    int TAB_LEARN = 1;
    int TAB_MINE = 3;

    //已签到
    String SIGN_SUCCESS = "success";
    String SIGN_FAILED = "failed";
    String SIGN_SUCCESS_CLOSE = "success_close_sign_list";

    String ORDER_REFRESH_EVENT = "orderRefreshEvent";//订单刷新

    String REFREESH_TREE_LIST = "treeListRefresh";//树状图刷新
    String LIVE_END="live_end";
}
