/*
 * Holds one goods detail: text and image fields, a bulk int, and several lists of static nested
 * types. These are sku groups whose skus carry prices, stock and purchase flags, plus props, roll
 * images, activities and services that each carry a skuId, along with courses and SkuCoupon
 * entries. The class and every nested type implement Serializable, so Java serialization walks
 * every list and succeeds only if each referenced element type is serializable too. Nothing here
 * links an entry to a sku by its skuId, matches groups or computes prices; each accessor reads or
 * writes one field.
 */
package com.quamemex.fq.bean;

import java.io.Serializable;
import java.util.List;

public class EntityShopDetailBean implements Serializable {

    /**
     * Each GoodsSkuBean in this list holds its own skus list, so skus sit two levels down: first
     * the group, then the sku.
     */
    private List<EntityShopDetailBean.GoodsSkuBean> goodsSkuGroups;
    /**
     * props, rollImgs, acs and sers each hold entries with a skuId String of the same kind as
     * SkusBean.skuId. No method here joins them, so pairing entries with a sku is left to the code
     * that reads them.
     */
    private List<EntityShopDetailBean.PropBean> props;
    /**
     * detailHtml is kept as a raw string, and nothing here parses or changes it.
     */
    private String detailHtml;
    private List<EntityShopDetailBean.CoursesBean> courses;
    private String longName;
    private String backImg;
    /**
     * bulk is an int here and again on each SkusBean; the two fields are independent and neither
     * is copied into the other.
     */
    private int bulk;
    private String goodsId;
    private List<EntityShopDetailBean.RollImgsBean> rollImgs;
    private List<EntityShopDetailBean.AcsBean> acs;
    private List<EntityShopDetailBean.SersBean> sers;
    /**
     * The elements are SkuCoupon, a type BuyCarBean also refers to, and serializing this bean
     * writes them too.
     */
    private List<SkuCoupon> skuCoupons;

    public List<EntityShopDetailBean.GoodsSkuBean> getGoodsSkuGroups() {
        return goodsSkuGroups;
    }

    public void setGoodsSkuGroups(List<EntityShopDetailBean.GoodsSkuBean> goodsSkuGroups) {
        this.goodsSkuGroups = goodsSkuGroups;
    }

    public List<EntityShopDetailBean.PropBean> getProps() {
        return props;
    }

    public void setProps(List<EntityShopDetailBean.PropBean> props) {
        this.props = props;
    }

    public String getDetailHtml() {
        return detailHtml;
    }

    public void setDetailHtml(String detailHtml) {
        this.detailHtml = detailHtml;
    }

    public List<EntityShopDetailBean.CoursesBean> getCourses() {
        return courses;
    }

    public void setCourses(List<EntityShopDetailBean.CoursesBean> courses) {
        this.courses = courses;
    }

    public String getLongName() {
        return longName;
    }

    public void setLongName(String longName) {
        this.longName = longName;
    }

    public String getBackImg() {
        return backImg;
    }

    public void setBackImg(String backImg) {
        this.backImg = backImg;
    }

    public int getBulk() {
        return bulk;
    }

    public void setBulk(int bulk) {
        this.bulk = bulk;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public List<EntityShopDetailBean.RollImgsBean> getRollImgs() {
        return rollImgs;
    }

    public void setRollImgs(List<EntityShopDetailBean.RollImgsBean> rollImgs) {
        this.rollImgs = rollImgs;
    }

    public List<EntityShopDetailBean.AcsBean> getAcs() {
        return acs;
    }

    public void setAcs(List<EntityShopDetailBean.AcsBean> acs) {
        this.acs = acs;
    }

    public List<EntityShopDetailBean.SersBean> getSers() {
        return sers;
    }

    public void setSers(List<EntityShopDetailBean.SersBean> sers) {
        this.sers = sers;
    }

    public List<SkuCoupon> getSkuCoupons() {
        return skuCoupons;
    }

    public void setSkuCoupons(List<SkuCoupon> skuCoupons) {
        this.skuCoupons = skuCoupons;
    }

    /**
     * Describes one sku with prices, stock, flags and ids, and is the element type of
     * GoodsSkuBean.skus.
     */
    public static class SkusBean implements Serializable {

        private int type;
        /**
         * skuStockCount is a plain int with no lower bound, and nothing here stops it from going
         * negative or checks it against a wanted quantity.
         */
        private int skuStockCount;
        private int bulk;
        /**
         * purchaseStatus, buyed, canBuy and selected are four separate booleans, all false until
         * set, and no setter changes another; for example, setting canBuy to false leaves selected
         * as it was.
         */
        private boolean purchaseStatus;
        /**
         * balance is a Double and can be null, unlike the primitive prices below and unlike
         * BuyCarBean.balance. getBalance() on a fresh SkusBean returns null, and assigning that to
         * a double throws NullPointerException.
         */
        private Double balance;
        /**
         * skuTuanPrice, skuNowPrice and skuOldPrice are three separate doubles, each 0.0 until
         * set. Nothing here picks which one applies or checks, for instance, that skuNowPrice is
         * at most skuOldPrice.
         */
        private double skuTuanPrice;
        private String skuId;
        private boolean buyed;
        private String goodsId;
        private String groupId;
        private String skuBackImg;
        private double skuNowPrice;
        private boolean canBuy;
        private String skuName;
        /**
         * selected is kept on each SkusBean, and this class does not clear it on other skus, so
         * keeping one choice per group means clearing the rest elsewhere.
         */
        private boolean selected;
        private long createTime;
        private String state;
        private String id;
        private String activityId;
        private String orderId;
        private double skuOldPrice;
        private String desp;
        private String agreementId;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getSkuStockCount() {
            return skuStockCount;
        }

        public void setSkuStockCount(int skuStockCount) {
            this.skuStockCount = skuStockCount;
        }

        public int getBulk() {
            return bulk;
        }

        public void setBulk(int bulk) {
            this.bulk = bulk;
        }

        public boolean isPurchaseStatus() {
            return purchaseStatus;
        }

        public void setPurchaseStatus(boolean purchaseStatus) {
            this.purchaseStatus = purchaseStatus;
        }

        public Double getBalance() {
            return balance;
        }

        public void setBalance(Double balance) {
            this.balance = balance;
        }

        public double getSkuTuanPrice() {
            return skuTuanPrice;
        }

        public void setSkuTuanPrice(double skuTuanPrice) {
            this.skuTuanPrice = skuTuanPrice;
        }

        public String getSkuId() {
            return skuId;
        }

        public void setSkuId(String skuId) {
            this.skuId = skuId;
        }

        public boolean isBuyed() {
            return buyed;
        }

        public void setBuyed(boolean buyed) {
            this.buyed = buyed;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getGroupId() {
            return groupId;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public String getSkuBackImg() {
            return skuBackImg;
        }

        public void setSkuBackImg(String skuBackImg) {
            this.skuBackImg = skuBackImg;
        }

        public double getSkuNowPrice() {
            return skuNowPrice;
        }

        public void setSkuNowPrice(double skuNowPrice) {
            this.skuNowPrice = skuNowPrice;
        }

        public boolean isCanBuy() {
            return canBuy;
        }

        public void setCanBuy(boolean canBuy) {
            this.canBuy = canBuy;
        }

        public String getSkuName() {
            return skuName;
        }

        public void setSkuName(String skuName) {
            this.skuName = skuName;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getActivityId() {
            return activityId;
        }

        public void setActivityId(String activityId) {
            this.activityId = activityId;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public double getSkuOldPrice() {
            return skuOldPrice;
        }

        public void setSkuOldPrice(double skuOldPrice) {
            this.skuOldPrice = skuOldPrice;
        }

        public String getDesp() {
            return desp;
        }

        public void setDesp(String desp) {
            this.desp = desp;
        }

        public String getAgreementId() {
            return agreementId;
        }

        public void setAgreementId(String agreementId) {
            this.agreementId = agreementId;
        }
    }

    /**
     * Pairs a skuId with one property value string, and a sku can appear in several PropBean
     * entries because nothing here enforces unique skuIds.
     */
    public static class PropBean implements Serializable {

        private String skuId;
        private String propValue;

        public String getSkuId() {
            return skuId;
        }

        public void setSkuId(String skuId) {
            this.skuId = skuId;
        }

        public String getPropValue() {
            return propValue;
        }

        public void setPropValue(String propValue) {
            this.propValue = propValue;
        }
    }

    /**
     * Describes one course within the goods: ids, a name and a type name, an int course type, a
     * list of Node, a CourseInfoBean, an index and a showList flag.
     */
    public static class CoursesBean implements Serializable {

        private String courseId;
        private String skuId;
        /**
         * Node and CourseInfoBean are field types here, so serializing a CoursesBean writes them,
         * and both must be Serializable whenever they are set.
         */
        private List<Node> nodes;
        /**
         * index and courseType are ints, each 0 until set and with no range check.
         */
        private int index;
        private int courseType;
        private CourseInfoBean courseInfoBean;
        /**
         * showList is a boolean kept on each course and false until set, and nothing here toggles
         * it.
         */
        private boolean showList;
        private String courseName;
        /**
         * courseTypeName is a String stored beside the int courseType, and nothing here derives
         * one from the other.
         */
        private String courseTypeName;

        public String getCourseId() {
            return courseId;
        }

        public void setCourseId(String courseId) {
            this.courseId = courseId;
        }

        public String getSkuId() {
            return skuId;
        }

        public void setSkuId(String skuId) {
            this.skuId = skuId;
        }

        public List<Node> getNodes() {
            return nodes;
        }

        public void setNodes(List<Node> nodes) {
            this.nodes = nodes;
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public int getCourseType() {
            return courseType;
        }

        public void setCourseType(int courseType) {
            this.courseType = courseType;
        }

        public CourseInfoBean getCourseInfoBean() {
            return courseInfoBean;
        }

        public void setCourseInfoBean(CourseInfoBean courseInfoBean) {
            this.courseInfoBean = courseInfoBean;
        }

        public boolean isShowList() {
            return showList;
        }

        public void setShowList(boolean showList) {
            this.showList = showList;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public String getCourseTypeName() {
            return courseTypeName;
        }

        public void setCourseTypeName(String courseTypeName) {
            this.courseTypeName = courseTypeName;
        }
    }

    public static class GoodsSkuBean implements Serializable {

        /**
         * skus is public and also reached through getSkus and setSkus, so a direct field write and
         * the setter replace the same list.
         */
        public List<EntityShopDetailBean.SkusBean> skus;
        /**
         * groupName is stored as set, and nothing here checks it for duplicates across groups.
         */
        private String groupName;

        public List<EntityShopDetailBean.SkusBean> getSkus() {
            return skus;
        }

        public void setSkus(List<EntityShopDetailBean.SkusBean> skus) {
            this.skus = skus;
        }

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }
    }

    /**
     * Pairs a skuId with one image string; the goods-level rollImgs list holds these, one image
     * per entry.
     */
    public static class RollImgsBean implements Serializable {

        private String skuId;
        private String rollImg;

        public String getSkuId() {
            return skuId;
        }

        public void setSkuId(String skuId) {
            this.skuId = skuId;
        }

        public String getRollImg() {
            return rollImg;
        }

        public void setRollImg(String rollImg) {
            this.rollImg = rollImg;
        }
    }

    /**
     * Links an activity id and name to a skuId and a list of ActivitySkuBean entries; id and
     * activityId are separate strings and neither is set from the other.
     */
    public static class AcsBean implements Serializable {

        private String skuId;
        private String id;
        private String activityName;
        private String activityId;
        /**
         * This list has the same element type as ActivityDialogBean.skuList, but the two are
         * separate fields in separate classes and nothing copies one into the other.
         */
        private List<ActivitySkuBean> skuList;

        public String getSkuId() {
            return skuId;
        }

        public void setSkuId(String skuId) {
            this.skuId = skuId;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getActivityName() {
            return activityName;
        }

        public void setActivityName(String activityName) {
            this.activityName = activityName;
        }

        public String getActivityId() {
            return activityId;
        }

        public void setActivityId(String activityId) {
            this.activityId = activityId;
        }

        public List<ActivitySkuBean> getSkuList() {
            return skuList;
        }

        public void setSkuList(List<ActivitySkuBean> skuList) {
            this.skuList = skuList;
        }
    }

    /**
     * Holds one service entry with skuId, goodsId, id, a name, a String createTime and a String
     * state.
     */
    public static class SersBean implements Serializable {

        private String skuId;
        private String id;
        private String serviceName;
        private String goodsId;
        /**
         * createTime is a String here, unlike the long createTime fields elsewhere, so comparing
         * or sorting by it works on text rather than on numbers.
         */
        private String createTime;
        private String state;

        public String getSkuId() {
            return skuId;
        }

        public void setSkuId(String skuId) {
            this.skuId = skuId;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getServiceName() {
            return serviceName;
        }

        public void setServiceName(String serviceName) {
            this.serviceName = serviceName;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }
    }
}
