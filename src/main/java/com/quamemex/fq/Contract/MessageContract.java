/*
 * Declares one callback that delivers an InformationBean.
 */
package com.quamemex.fq.Contract;

import com.quamemex.fq.base.IBaseView;
import com.quamemex.fq.bean.InformationBean;

public interface MessageContract {

    interface IMessageView extends IBaseView {
        void getMessageSuccess(InformationBean data);
    }
}
