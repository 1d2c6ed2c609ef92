/*
 * Declares callbacks for the invite-history list, a phone-number check result typed Object, and a
 * no-argument message-log notice.
 */
package com.quamemex.fq.Contract;

import com.quamemex.fq.base.IBaseView;
import com.quamemex.fq.bean.InviteHistoryBean;

import java.util.List;

public interface InviteHistoryContract {

    interface IInviteHistoryView  extends IBaseView {
        void getInviteHistoryListSuccess(List<InviteHistoryBean> data);

        void getCheckPhoneNumberSuccess(Object data);

        void getSaveMessageLog();
    }
}
