/*
 * Declares the profile editing callbacks: a shared success callback tagged by change type, a file
 * upload result, and a header image change.
 */
package com.quamemex.fq.Contract;

import com.quamemex.fq.base.IBaseView;
import com.quamemex.fq.bean.UploadBean;
import com.quamemex.fq.bean.UserInfoData;

public interface PersonalContract {

    interface PersonalView extends IBaseView {

        void changePersonInfoSuccess(UserInfoData userInfoData, int type);//type 1.修改名字 2.修改性别 3.上传头像 4.微信绑定 5.获取微信绑定信息

        //文件上传
        void upLoadFileSuccess(UploadBean uploadBean);

        /**
         * The new header image arrives as a plain path string, separate from the UploadBean
         * returned by upLoadFileSuccess.
         */
        void changeHeaderSuccess(String imgPath);
    }
}
