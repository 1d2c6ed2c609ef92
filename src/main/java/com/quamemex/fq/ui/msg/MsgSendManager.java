/*
 * Builds chat messages as MsgVo objects and either sends them as JSON over the shared
 * ChatWebSocketClient or stores them through MsgRepositry. Text, order and goods messages start
 * from creatBaseMsg, which makes the logged-in user the sender. Welcome and QR code messages are
 * built the other way round, from the other user to the logged-in one, and are only stored
 * locally. Pictures take two steps: saveLocalPictureMsg stores a message with a local file path
 * and returns it, and sendPictureMsg sends that object later.
 */
package com.quamemex.fq.ui.msg;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.quamemex.fq.app.AppUtils;
import com.quamemex.fq.bean.HomeCourseBean;
import com.quamemex.fq.database.repository.MsgRepositry;
import com.quamemex.fq.database.table.MsgUserVo;
import com.quamemex.fq.database.table.MsgVo;
import com.quamemex.fq.http.ChatWebSocketClient;
import com.quamemex.fq.ui.user.beans.MyOrderInner;
import com.quamemex.fq.ui.user.beans.MyOrderOuter;
import com.welvoria.ll.git.base_logic.utils.ToastUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class MsgSendManager {
    /**
     * volatile lets the double-checked lock in getInstance publish a fully built instance to other
     * threads.
     */
    private static volatile MsgSendManager instance;
    private ChatWebSocketClient chatWebSocketClient;
    private MsgRepositry msgRepositry;

    public MsgSendManager() {
        this.chatWebSocketClient = ChatWebSocketClient.getInstance();
        this.msgRepositry = MsgRepositry.getInstance();
    }

    public static MsgSendManager getInstance() {
        if (instance == null) {
            synchronized (MsgSendManager.class) {
                if (instance == null) {
                    instance = new MsgSendManager();
                }
            }
        }
        return instance;
    }

    /**
     * msgType codes written by creatBaseMsg; sendWelcome and sendWxQrCode use the same values 1
     * and 3 as literals.
     */
    private static class MsgType{
        private final static int WORD = 1;
        private final static int PICTURE = 3;
        private final static int GOODS = 4;
        private final static int ORDERS = 5;
    }

    public void reSendMsg(MsgVo msgVo){
        // Serializes the message unchanged, so the msgId and timestamp from the first attempt are
        // kept, and passes it to reSend instead of send.
        chatWebSocketClient.reSend(new Gson().toJson(msgVo));
    }

    /**
     * 发送文字
     */
    public void sendTextMsg(String msg, MsgUserVo msgUserVo) {
        // Null or empty text shows a toast and sends nothing.
        if (TextUtils.isEmpty(msg)) {
            ToastUtils.show("消息不能为空！");
            return;
        }
        //发送消息
        MsgVo msgVo = creatBaseMsg(MsgType.WORD,msgUserVo);
        msgVo.setContent(msg);

        // Text goes out over the socket only; unlike pictures, it is not written to the repository
        // here.
        chatWebSocketClient.send(new Gson().toJson(msgVo));

    }

    public void sendWelcome(String msg, MsgUserVo msgUserVo){
        // Direction is the reverse of creatBaseMsg: the other user is the sender and the logged-in
        // user the receiver, with app ids 1 to 2 and sendState 1. Requires
        // AppUtils.getUserInfoBean() to be non-null.
        MsgVo msgVo = new MsgVo();
        msgVo.setCmd(1);
        msgVo.setMsgType(1);
        msgVo.setContent(msg);
        msgVo.setFromId(msgUserVo.getUserId());
        msgVo.setToId(msgUserVo.getLoginId());
        msgVo.setFromName(msgUserVo.getUserName());
        msgVo.setToName(AppUtils.getUserInfoBean().getName());
        msgVo.setFromHeadPic(msgUserVo.getUserHead());
        msgVo.setToHeadPic(AppUtils.getUserInfoBean().getAvatar());
        msgVo.setTimestamp(System.currentTimeMillis());
        msgVo.setUnread(1);
        msgVo.setSendState(1);
        msgVo.setFromAppId(1);
        msgVo.setToAppId(2);
        msgVo.setMsgId(UUID.randomUUID().toString());

        //本地保存
        msgRepositry.insertNeWmSG(msgVo);

    }

    public void sendWxQrCode(String url, MsgUserVo msgUserVo){
        // Same fields as sendWelcome, but with msgType 3 and a url instead of text; stored only,
        // never sent.
        MsgVo msgVo = new MsgVo();
        msgVo.setCmd(1);
        msgVo.setMsgType(3);
        msgVo.setUrl(url);
        msgVo.setFromId(msgUserVo.getUserId());
        msgVo.setToId(msgUserVo.getLoginId());
        msgVo.setFromName(msgUserVo.getUserName());
        msgVo.setToName(AppUtils.getUserInfoBean().getName());
        msgVo.setFromHeadPic(msgUserVo.getUserHead());
        msgVo.setToHeadPic(AppUtils.getUserInfoBean().getAvatar());
        msgVo.setTimestamp(System.currentTimeMillis());
        msgVo.setUnread(1);
        msgVo.setSendState(1);
        msgVo.setFromAppId(1);
        msgVo.setToAppId(2);
        msgVo.setMsgId(UUID.randomUUID().toString());

        //本地保存
        msgRepositry.insertNeWmSG(msgVo);
    }


    /**
     * 发送图片
     */
    public void sendPictureMsg(MsgVo msgVo) {
        if (msgVo == null) return;
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Gson by default throws IllegalArgumentException on NaN or Infinity; this allows them, so
        // an imgRatio such as 0.0/0.0 still serializes.
        gsonBuilder.serializeSpecialFloatingPointValues();
        Gson gson   = gsonBuilder.create();
        chatWebSocketClient.send(gson.toJson(msgVo));
    }

    /**
     * 保存本地图片
     * @param absoluteFile
     */
    public MsgVo saveLocalPictureMsg(String absoluteFile,MsgUserVo msgUserVo,double imgRatio) {
        // Stored before sending, with the local path in url and sendState 0 from creatBaseMsg; the
        // caller keeps the returned object for sendPictureMsg.
        MsgVo imgVo = creatBaseMsg(MsgType.PICTURE,msgUserVo);
        imgVo.setUrl(absoluteFile);
        imgVo.setImgRatio(imgRatio);
        //本地保存
        msgRepositry.insertNeWmSG(imgVo);
        return imgVo;
    }

    /**
     * 发送订单
     */
    public void sendOrderMsgVo(MsgUserVo msgUserVo, MyOrderOuter orderOuter) {
        List<MsgVo.OrderSkuVo> skuList = new ArrayList<>();
        MsgVo msgVo = creatBaseMsg(MsgType.ORDERS,msgUserVo);
        MsgVo.OrderVo orderVo = new MsgVo.OrderVo();
        orderVo.setOrderNo(orderOuter.getOrderNo());
        orderVo.setOrderDesp(orderOuter.getSkuDesp());
        orderVo.setOrderTime(orderOuter.getCreateTime());
        orderVo.setOrderState(orderOuter.getState());
        List<MyOrderInner> skuInfoBeans = orderOuter.getItems();
        // Requires getItems() to be non-null; each item becomes one OrderSkuVo, in the same order.
        for (MyOrderInner skuInfoBean : skuInfoBeans) {
            MsgVo.OrderSkuVo skuVo = new MsgVo.OrderSkuVo();
            //封面
            skuVo.setOrderSkuCover(skuInfoBean.getSkuImg());
            //名字
            skuVo.setOrderSkuName(skuInfoBean.getSkuName());
            //id
            skuVo.setSkuIds(skuInfoBean.getSkuId());
            //类型
            skuVo.setType(String.valueOf(skuInfoBean.getType()));
            skuVo.setSkuPrice(BigDecimal.valueOf(skuInfoBean.getSkuPrice()));
            skuInfoBean.getSkuPrice();
            skuList.add(skuVo);
        }

        orderVo.setRealPrice(BigDecimal.valueOf(orderOuter.getRealPrice()));
        // If there is no sku description, the first item's name is used, when there is at least
        // one item.
        if (orderOuter.getSkuDesp() == null && orderOuter.getItems() != null && !orderOuter.getItems().isEmpty()) {
            orderVo.setOrderDesp(orderOuter.getItems().get(0).getSkuName());
        }
        orderVo.setOrderSkuVos(skuList);
        msgVo.setOrders(orderVo);

        chatWebSocketClient.send(new Gson().toJson(msgVo));

    }

    /**
     * 发送商品
     *
     * @param courseOrder
     */
    public void sendGoogsMsg(MsgUserVo msgUserVo, HomeCourseBean courseOrder) {
        MsgVo msgVo = creatBaseMsg(MsgType.GOODS,msgUserVo);
        MsgVo.GoodsVo googVo = new MsgVo.GoodsVo();
        googVo.setGoodsCover(courseOrder.getBackImg());
        googVo.setGoodsName(courseOrder.getLongName());
        googVo.setGoodsId(courseOrder.getGoodsId());
        googVo.setType(String.valueOf(courseOrder.getType()));
        googVo.setLikedNum(courseOrder.getHotNum());
        // BigDecimal.valueOf(double) goes through the double's shortest decimal string, so 19.9
        // becomes exactly 19.9 rather than the long binary expansion new BigDecimal(19.9) gives.
        // getNowPrice() must be non-null.
        googVo.setGoodsPrice(BigDecimal.valueOf(courseOrder.getNowPrice().doubleValue()));
        // Any exception here, such as a null share amount, is swallowed; the income price stays
        // unset and the message is still sent.
        try {
            googVo.setGoodsIncomePrice(BigDecimal.valueOf(courseOrder.getShareMoney().doubleValue()));
        }catch (Exception e){

        }

        msgVo.setGoods(googVo);
        chatWebSocketClient.send(new Gson().toJson(msgVo));

    }

    /**
     * Sender is the logged-in user and receiver the other user, with sendState 0, unread 1, app
     * ids 2 to 1, and a fresh random UUID as msgId, so two messages with the same content still
     * get different ids.
     */
    private MsgVo creatBaseMsg(int msgType,MsgUserVo msgUserVo) {
        MsgVo msgVo = new MsgVo();
        msgVo.setFromId(msgUserVo.getLoginId());
        msgVo.setFromHeadPic(msgUserVo.getLoginHead());
        msgVo.setFromName(msgUserVo.getLoginName());
        msgVo.setToId(msgUserVo.getUserId());
        msgVo.setToName(msgUserVo.getUserName());
        msgVo.setToHeadPic(msgUserVo.getUserHead());
        msgVo.setCmd(1);
        msgVo.setMsgType(msgType);
        msgVo.setTimestamp(System.currentTimeMillis());
        msgVo.setSendState(0);
        msgVo.setUnread(1);
        msgVo.setFromAppId(2);
        msgVo.setToAppId(1);
        msgVo.setMsgId(UUID.randomUUID().toString());

        return msgVo;
    }
}
