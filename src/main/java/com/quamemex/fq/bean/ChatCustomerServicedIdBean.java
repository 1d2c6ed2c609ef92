/*
 * Holds a customer-service contact together with tourist identity fields and IMSetterVo settings,
 * and turns them into a MsgUserVo. createMsgUserVo checks the shared login state in AppUtils. When
 * a user is logged in, that user fills the login fields. Otherwise the tourist fields fill them,
 * are stored as the current UserInfoBean, and then the chat web socket is initialised. In both
 * branches the contact's userId, avatar and nickname fill the MsgUserVo user fields.
 */
package com.quamemex.fq.bean;

import com.quamemex.fq.app.AppUtils;
import com.quamemex.fq.database.table.MsgUserVo;
import com.quamemex.fq.http.ChatWebSocketClient;

import java.io.Serializable;

public class ChatCustomerServicedIdBean implements Serializable {
    /**
     * The boxed Integer and Short fields read null rather than 0 when unset, so unboxing them
     * without a check throws NullPointerException.
     */
    private Integer id;
    private String userId;
    private String nickname;
    private String avatar;
    private Short  type;
    private Short  appId;
    private String touristId;
    private String touristHeadImg;
    private String touristNickName;


    private IMSetterVo imSetterVo;


    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }


    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public Short getType() {
        return type;
    }

    public void setType(Short type) {
        this.type = type;
    }

    public Short getAppId() {
        return appId;
    }

    public void setAppId(Short appId) {
        this.appId = appId;
    }

    public String getTouristId() {
        return touristId;
    }

    public void setTouristId(String touristId) {
        this.touristId = touristId;
    }

    public String getTouristHeadImg() {
        return touristHeadImg;
    }

    public void setTouristHeadImg(String touristHeadImg) {
        this.touristHeadImg = touristHeadImg;
    }

    public String getTouristNickName() {
        return touristNickName;
    }

    public void setTouristNickName(String touristNickName) {
        this.touristNickName = touristNickName;
    }


    /**
     * Nested settings holding welcome and offline texts, a service phone, and the wxchatQRCode and
     * wxchatNo strings, all null until set.
     */
    public static class IMSetterVo implements Serializable {


        private String wecomeWord;
        private String offlineWord;
        private String servicePhone;
        private String wxchatQRCode;
        private String wxchatNo;

        public String getWecomeWord() {
            return wecomeWord;
        }

        public void setWecomeWord(String wecomeWord) {
            this.wecomeWord = wecomeWord;
        }

        public String getOfflineWord() {
            return offlineWord;
        }

        public void setOfflineWord(String offlineWord) {
            this.offlineWord = offlineWord;
        }

        public String getServicePhone() {
            return servicePhone;
        }

        public void setServicePhone(String servicePhone) {
            this.servicePhone = servicePhone;
        }

        public String getWxchatQRCode() {
            return wxchatQRCode;
        }

        public void setWxchatQRCode(String wxchatQRCode) {
            this.wxchatQRCode = wxchatQRCode;
        }

        public String getWxchatNo() {
            return wxchatNo;
        }

        public void setWxchatNo(String wxchatNo) {
            this.wxchatNo = wxchatNo;
        }
    }

    public IMSetterVo getImSetterVo() {
        return imSetterVo;
    }

    public void setImSetterVo(IMSetterVo imSetterVo) {
        this.imSetterVo = imSetterVo;
    }

    /**
     * Builds a new MsgUserVo on each call. The branch is chosen by AppUtils.isLogin(), not by
     * whether touristId is set, so a logged-out call also changes the app-wide user and runs the
     * socket setup.
     */
    public MsgUserVo createMsgUserVo() {
        MsgUserVo bean = new MsgUserVo();
        // Read before the branch but used only when logged in, where both it and its getExt()
        // result are dereferenced.
        UserInfoBean beans = AppUtils.getUserInfoBean();
        if (AppUtils.isLogin()) {
            bean.setLoginId(beans.getExt().getUserId());
            bean.setLoginHead(beans.getAvatar());
            bean.setLoginName(beans.getName());
        } else {
            // not logged in: register the tourist as the current user and open the chat socket
            UserInfoBean userInfoBean = new UserInfoBean();
            UserInfoBean.ExtInfoBean extInfoBean = new UserInfoBean.ExtInfoBean();
            // String.valueOf turns a null touristId into the text "null", while setLoginId below
            // gets the raw value, which stays null.
            extInfoBean.setUserId(String.valueOf(touristId));
            userInfoBean.setAvatar(touristHeadImg);
            userInfoBean.setNickName(touristNickName);
            userInfoBean.setExt(extInfoBean);
            // Replaces the app-wide user info on every logged-out call, so later
            // AppUtils.getUserInfoBean() calls return the tourist identity.
            AppUtils.setUserInfoBean(userInfoBean);
            bean.setLoginHead(touristHeadImg);
            bean.setLoginId(touristId);
            bean.setLoginName(touristNickName);
            // Runs only after the tourist identity is stored in AppUtils, and runs again on every
            // logged-out call.
            ChatWebSocketClient.getInstance().initChatWebSocket();
        }
        // The contact's own fields fill the user side in both branches, so the result pairs the
        // local identity with this contact.
        bean.setUserId(userId);
        bean.setUserHead(avatar);
        bean.setUserName(nickname);
        return bean;
    }
}
