/*
 * Room entity for msgTable keyed by msgId, also filled by Gson from the socket JSON. Field names
 * therefore serve as both JSON keys and column names, and renaming a field changes both. The
 * nested GoodsVo and OrderVo, with OrderVo's list of OrderSkuVo, are each stored in a single
 * column through the entity-level Converters, because Room cannot store these object types on its
 * own. Every class here is Serializable, so a message can be passed between screens as one object
 * together with its cards.
 */
package com.quamemex.fq.database.table;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;
import com.quamemex.fq.database.Converters;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * One chat message in msgTable, as the chat socket sends it (Gson maps the JSON by field name).
 * cmd 1 is a message (other commands are heartbeats); msgType 1 text, 3 picture (url, imgRatio),
 * 4 goods, 5 order, 8 the service marks the chat inactive. unread 0 = unread, 1 = read; sendState
 * 0 sending, 1 sent, 2 failed; showTime 1 shows the time above the message.
 */
@Entity(tableName = "msgTable")
@TypeConverters(Converters.class)
public class MsgVo implements Serializable {

    /**
     * Boxed, so a JSON message without cmd leaves it null, and a comparison against 1 must guard
     * against unboxing null.
     */
    private Integer cmd;

    private String fromId;

    private String fromHeadPic;

    private String fromName;

    /**
     * Primitive, so a value missing from the JSON reads as 0; toAppId behaves the same.
     */
    private int fromAppId;

    private String toId;

    private String toHeadPic;

    private String toName;

    private int toAppId;

    private String content;

    private Integer msgType;

    private String url;

    /**
     * Sole primary key, so two messages with the same msgId map to one row and each message needs
     * a distinct id. It starts as an empty string because Room requires the key column to be
     * non-null.
     */
    @PrimaryKey
    @NonNull
    private String msgId = "";

    /**
     * Boxed Long that may be null, so callers comparing message times need a guard.
     */
    private Long timestamp;

    /**
     * Null unless the JSON carries a goods object, and persisted as one column through Converters.
     */
    private GoodsVo goods;

    /**
     * Handled the same way as goods, for the order card.
     */
    private OrderVo orders;

    /**
     * Primitive, so a message built without this field starts at 0.
     */
    private int unread;

    /**
     * Starts at 0 for a freshly built message that has not set it.
     */
    private int sendState;

    /**
     * Stays 0.0 when the JSON gives no ratio.
     */
    private double imgRatio;

    private int showTime;

    public Integer getCmd() {
        return cmd;
    }

    public void setCmd(Integer cmd) {
        this.cmd = cmd;
    }

    public String getFromId() {
        return fromId;
    }

    public void setFromId(String fromId) {
        this.fromId = fromId;
    }

    public String getFromHeadPic() {
        return fromHeadPic;
    }

    public void setFromHeadPic(String fromHeadPic) {
        this.fromHeadPic = fromHeadPic;
    }

    public String getFromName() {
        return fromName;
    }

    public void setFromName(String fromName) {
        this.fromName = fromName;
    }

    public int getFromAppId() {
        return fromAppId;
    }

    public void setFromAppId(int fromAppId) {
        this.fromAppId = fromAppId;
    }

    public String getToId() {
        return toId;
    }

    public void setToId(String toId) {
        this.toId = toId;
    }

    public String getToHeadPic() {
        return toHeadPic;
    }

    public void setToHeadPic(String toHeadPic) {
        this.toHeadPic = toHeadPic;
    }

    public String getToName() {
        return toName;
    }

    public void setToName(String toName) {
        this.toName = toName;
    }

    public int getToAppId() {
        return toAppId;
    }

    public void setToAppId(int toAppId) {
        this.toAppId = toAppId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Integer getMsgType() {
        return msgType;
    }

    public void setMsgType(Integer msgType) {
        this.msgType = msgType;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public GoodsVo getGoods() {
        return goods;
    }

    public void setGoods(GoodsVo goods) {
        this.goods = goods;
    }

    public OrderVo getOrders() {
        return orders;
    }

    public void setOrders(OrderVo orders) {
        this.orders = orders;
    }

    public int getUnread() {
        return unread;
    }

    public void setUnread(int unread) {
        this.unread = unread;
    }

    public int getSendState() {
        return sendState;
    }

    public void setSendState(int sendState) {
        this.sendState = sendState;
    }

    public double getImgRatio() {
        return imgRatio;
    }

    public void setImgRatio(double imgRatio) {
        this.imgRatio = imgRatio;
    }

    public int getShowTime() {
        return showTime;
    }

    public void setShowTime(int showTime) {
        this.showTime = showTime;
    }

        /**
         * The goods card of a goods message (msgType 4).
         */
    public static class GoodsVo implements Serializable {

        private String goodsId;

        private String goodsName;

        private String goodsCover;

        private String type;

        /**
         * Boxed, so an absent count stays null rather than 0.
         */
        private Long likedNum;

        /**
         * BigDecimal keeps the price exactly as sent, with no binary floating-point rounding.
         * Compare prices with compareTo, because equals also checks scale: 2.0 and 2.00 are not
         * equal.
         */
        private BigDecimal goodsPrice;

        private BigDecimal goodsIncomePrice;

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getGoodsCover() {
            return goodsCover;
        }

        public void setGoodsCover(String goodsCover) {
            this.goodsCover = goodsCover;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public Long getLikedNum() {
            return likedNum;
        }

        public void setLikedNum(Long likedNum) {
            this.likedNum = likedNum;
        }

        public BigDecimal getGoodsPrice() {
            return goodsPrice;
        }

        public void setGoodsPrice(BigDecimal goodsPrice) {
            this.goodsPrice = goodsPrice;
        }

        public BigDecimal getGoodsIncomePrice() {
            return goodsIncomePrice;
        }

        public void setGoodsIncomePrice(BigDecimal goodsIncomePrice) {
            this.goodsIncomePrice = goodsIncomePrice;
        }


    }

        /**
         * One item of an order card.
         */
    public static class OrderSkuVo implements Serializable {

        private String skuIds;

        private String orderSkuName;

        private String orderSkuCover;

        private String type;

        private BigDecimal skuPrice;

        public String getSkuIds() {
            return skuIds;
        }

        public void setSkuIds(String skuIds) {
            this.skuIds = skuIds;
        }

        public String getOrderSkuName() {
            return orderSkuName;
        }

        public void setOrderSkuName(String orderSkuName) {
            this.orderSkuName = orderSkuName;
        }

        public String getOrderSkuCover() {
            return orderSkuCover;
        }

        public void setOrderSkuCover(String orderSkuCover) {
            this.orderSkuCover = orderSkuCover;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public BigDecimal getSkuPrice() {
            return skuPrice;
        }

        public void setSkuPrice(BigDecimal skuPrice) {
            this.skuPrice = skuPrice;
        }


    }

        /**
         * The order card of an order message (msgType 5).
         */
    public static class OrderVo implements Serializable {

        /**
         * Kept as text, so leading zeros or letters in the order number survive.
         */
        private String orderNo;

        private String orderDesp;

        /**
         * Boxed Long that may be null. This class does not fix its unit.
         */
        private Long orderTime;

        /**
         * Boxed, so an order card without a state leaves it null.
         */
        private Integer orderState;

        /**
         * Exact decimal total, like the goods and item prices.
         */
        private BigDecimal realPrice;

        /**
         * Null when the JSON has no item list and possibly empty otherwise, so check for null
         * before iterating.
         */
        private List<OrderSkuVo> orderSkuVos;

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getOrderDesp() {
            return orderDesp;
        }

        public void setOrderDesp(String orderDesp) {
            this.orderDesp = orderDesp;
        }

        public Long getOrderTime() {
            return orderTime;
        }

        public void setOrderTime(Long orderTime) {
            this.orderTime = orderTime;
        }

        public Integer getOrderState() {
            return orderState;
        }

        public void setOrderState(Integer orderState) {
            this.orderState = orderState;
        }

        public BigDecimal getRealPrice() {
            return realPrice;
        }

        public void setRealPrice(BigDecimal realPrice) {
            this.realPrice = realPrice;
        }

        public List<OrderSkuVo> getOrderSkuVos() {
            return orderSkuVos;
        }

        public void setOrderSkuVos(List<OrderSkuVo> orderSkuVos) {
            this.orderSkuVos = orderSkuVos;
        }


    }

}
