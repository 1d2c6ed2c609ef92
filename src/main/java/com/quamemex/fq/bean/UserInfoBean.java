/*
 * Holds a user profile as get/set pairs, with further profile detail kept in a nested ExtInfoBean
 * under ext. Both classes implement Serializable, which Java requires of every non-transient
 * field's object, so a UserInfoBean with ext set can be written out whole. Neither declares
 * serialVersionUID, so changing their fields changes the derived value and older serialized data
 * may no longer load. UserInfoData extends ExtInfoBean, so any field added to or removed from
 * ExtInfoBean changes it as well.
 */
package com.quamemex.fq.bean;

import java.io.Serializable;
import java.util.List;

public class UserInfoBean implements Serializable {

    /**
     * Null until setExt is called; callers must check it before reading any nested field.
     */
    private UserInfoBean.ExtInfoBean ext;
    private String avatar;
    private String name;
    private String nickName;
    /**
     * A String rather than a boolean, so checks on it compare text instead of testing true or
     * false.
     */
    private String hasBind;
    private String mobile;
    private String headImgUrl;
    private String realName;
    /**
     * Stored and returned by reference; for the bean to serialize, the list's own class must be
     * Serializable too, as ArrayList is.
     */
    private List<String> permissions;
    private String idCard;
    private boolean realNameAuthc;
    /**
     * An int, while ExtInfoBean's userId and this class's fid are Strings; nothing here links
     * these values.
     */
    private int id;
    private int upDateIndex;
    /**
     * Set on its own; nothing here derives it from idCard.
     */
    private String hiddenIdCard;
    private boolean liveManger;
    private String fid;

    public UserInfoBean.ExtInfoBean getExt() {
        return ext;
    }

    public void setExt(UserInfoBean.ExtInfoBean ext) {
        this.ext = ext;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHasBind() {
        return hasBind;
    }

    public void setHasBind(String hasBind) {
        this.hasBind = hasBind;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public List<String> getPermissions() {
        return permissions;
    }

    public void setPermissions(List<String> permissions) {
        this.permissions = permissions;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public boolean getRealNameAuthc() {
        return realNameAuthc;
    }

    public void setRealNameAuthc(boolean realNameAuthc) {
        this.realNameAuthc = realNameAuthc;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUpDateIndex() {
        return upDateIndex;
    }

    public void setUpDateIndex(int upDateIndex) {
        this.upDateIndex = upDateIndex;
    }

    public String getHiddenIdCard() {
        return hiddenIdCard;
    }

    public void setHiddenIdCard(String hiddenIdCard) {
        this.hiddenIdCard = hiddenIdCard;
    }

    public boolean isLiveManger() {
        return liveManger;
    }

    public void setLiveManger(boolean liveManger) {
        this.liveManger = liveManger;
    }

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    /**
     * Static nested, so it can be created without a UserInfoBean and subclassed from outside, as
     * UserInfoData does.
     */
    public static class ExtInfoBean implements Serializable {

        private String userId;
        private String description;
        private String province;
        private String address;
        private String city;
        private String area;
        /**
         * An int code that stays 0 when never set, so 0 cannot be told apart from an unset value
         * here.
         */
        private int sex;
        private String cnCall;
        private String enCall;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getCnCall() {
            return cnCall;
        }

        public void setCnCall(String cnCall) {
            this.cnCall = cnCall;
        }

        public String getEnCall() {
            return enCall;
        }

        public void setEnCall(String enCall) {
            this.enCall = enCall;
        }
    }
}
