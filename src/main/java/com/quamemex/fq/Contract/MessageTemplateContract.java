/*
 * Declares callbacks for a list of InviteMessageTemplateBean templates and a no-argument
 * message-log notice.
 */
package com.quamemex.fq.Contract;

import com.quamemex.fq.base.IBaseView;
import com.quamemex.fq.bean.InviteMessageTemplateBean;

import java.util.List;

public interface MessageTemplateContract {

    interface IMessageTemplateView extends IBaseView {

        void getMessageTemplateListSuccess(List<InviteMessageTemplateBean> data);

        void getSaveMessageLog();
    }
}
