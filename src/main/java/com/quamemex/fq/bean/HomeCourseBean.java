/*
 * Holds one course or goods entry for a home listing: names, images, prices as nullable Double, a
 * stock count and an optional list of SKUs whose type comes from EntityShopDetailBean. Besides
 * plain accessors, a few derived checks read the stored fields. isOver looks at skuStockCount,
 * while canPackBuy and the two type checks look at the skus list, and the type checks read only
 * its first element. Interest data is kept twice: the text hotStr is written by both setHotStr and
 * setHot(String), and the number hot is written by setHot(long) and read by getHotNum.
 */
package com.quamemex.fq.bean;

import java.io.Serializable;
import java.util.List;

public class HomeCourseBean implements Serializable {
    private String courseName;
    private String coverUrl;
    private String hotStr;
    private String sale;
    private String courseId;
    private String desp;
    private String goodsId;
    private String lecturerId;//讲师的id
    private String longName;
    private String coverThumbUrl;
    private String backImg;
    private String labels;
    /**
     * Stock count read by isOver; any value of zero or below counts as sold out.
     */
    private int skuStockCount;//库存数量
    private int isOpen;
    private int isNew;
    private int id;
    private int seenum;
    private int type;
    private int margintType;
    private Double nowPrice;//现价
    private Double oldPrice;//原价
    private Double shareMoney;//推广赚钱
    /**
     * May be null or empty; canPackBuy and both type checks treat either case as "no SKUs" and
     * return false rather than failing.
     */
    private List<EntityShopDetailBean.SkusBean> skus;
    /**
     * Numeric interest count, separate from hotStr; only setHot(long) writes it and only getHotNum
     * reads it, so getHot never reflects it.
     */
    private long hot;

    public boolean canPackBuy() {
        return skus != null && skus.size() > 0;
    }

    public boolean isOver() {
        // Uses <= 0 so negative counts also mean sold out, e.g. skuStockCount -1 or 0 gives true,
        // 1 gives false.
        return skuStockCount <= 0;
    }

    /**
     * 第一个SKU的类型是否为3或4
     */
    public boolean checkIsType3OrType4() {
        if (skus == null || skus.size() <= 0) {
            return false;
        }
        // Only the first SKU decides the result; with the non-short-circuit | both comparisons
        // always run, e.g. first type 4 gives false | true = true.
        return (skus.get(0).getType() == 3) | (skus.get(0).getType() == 4);
    }

    /**
     * 第一个SKU的类型是否为0、3或4
     */
    public boolean checkIsType0OrType3OrType4() {
        if (skus == null || skus.size() <= 0) {
            return false;
        }
        // Same first-SKU rule with three accepted types, e.g. a first SKU of type 0 gives true
        // even if later SKUs have other types.
        return (skus.get(0).getType() == 0) | (skus.get(0).getType() == 3) | (skus.get(0).getType() == 4);
    }

    public int getSkuStockCount() {
        return skuStockCount;
    }

    public void setSkuStockCount(int skuStockCount) {
        this.skuStockCount = skuStockCount;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getCoverThumbUrl() {
        return coverThumbUrl;
    }

    public void setCoverThumbUrl(String coverThumbUrl) {
        this.coverThumbUrl = coverThumbUrl;
    }

    public int getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(int isOpen) {
        this.isOpen = isOpen;
    }

    public int getMargintType() {
        return margintType;
    }

    public void setMargintType(int margintType) {
        this.margintType = margintType;
    }

    public String getHotStr() {
        return hotStr;
    }

    public void setHotStr(String hotStr) {
        this.hotStr = hotStr;
    }

    public int getIsNew() {
        return isNew;
    }

    public void setIsNew(int isNew) {
        this.isNew = isNew;
    }

    public String getHot() {
        // Builds display text from hotStr, not from the numeric hot field, appending the fixed
        // suffix 人感兴趣; a null hotStr yields "null人感兴趣" through string concatenation.
        return hotStr + "人感兴趣";
    }

    /**
     * Writes the same field as setHotStr, so whichever of the two runs last wins.
     */
    public void setHot(String hot) {
        this.hotStr = hot;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getDesp() {
        return desp;
    }

    public void setDesp(String desp) {
        this.desp = desp;
    }

    public String getLongName() {
        return longName;
    }

    public void setLongName(String longName) {
        this.longName = longName;
    }

    public int getSeenum() {
        return seenum;
    }

    public void setSeenum(int seenum) {
        this.seenum = seenum;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getBackImg() {
        return backImg;
    }

    public void setBackImg(String backImg) {
        this.backImg = backImg;
    }

    public Double getNowPrice() {
        return nowPrice;
    }

    public void setNowPrice(Double nowPrice) {
        this.nowPrice = nowPrice;
    }

    public Double getOldPrice() {
        return oldPrice;
    }

    public void setOldPrice(Double oldPrice) {
        this.oldPrice = oldPrice;
    }

    public String getLecturerId() {
        return lecturerId;
    }

    public void setLecturerId(String lecturerId) {
        this.lecturerId = lecturerId;
    }

    public Double getShareMoney() {
        return shareMoney;
    }

    public void setShareMoney(Double shareMoney) {
        this.shareMoney = shareMoney;
    }

    public String getSale() {
        return sale;
    }

    public void setSale(String sale) {
        this.sale = sale;
    }

    /**
     * Overload taking a long; it fills the numeric hot field and leaves hotStr untouched.
     */
    public void setHot(long hot) {
        this.hot = hot;
    }

    public long getHotNum() {
        return hot;
    }

    public List<EntityShopDetailBean.SkusBean> getSkus() {
        return skus;
    }

    public void setSkus(List<EntityShopDetailBean.SkusBean> skus) {
        this.skus = skus;
    }
}
