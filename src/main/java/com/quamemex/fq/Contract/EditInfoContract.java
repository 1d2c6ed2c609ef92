/*
 * Declares profile-editing callbacks. Only the info change returns data, as UserInfoData; the
 * authentication and nickname results carry none.
 */
package com.quamemex.fq.Contract;

import com.quamemex.fq.base.IBaseView;
import com.quamemex.fq.bean.UserInfoData;

public interface EditInfoContract {

    interface IEditInfoView extends IBaseView {

        void changePersonInfoSuccess(UserInfoData data);
        void authenticationSuccess();

        void getUserAuthenticationSuccess();

        void changeNickNameSuccess();
    }
}
