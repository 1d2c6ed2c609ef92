/*
 * Declares the invite poster callbacks, which deliver the list of message templates and the poster
 * QR data.
 */
package com.quamemex.fq.Contract;

import com.quamemex.fq.base.IBaseView;
import com.quamemex.fq.bean.InviteMessageTemplateBean;
import com.quamemex.fq.bean.InvitePosterQrBean;

import java.util.List;

public interface PosterContract {

    interface PosterView extends IBaseView {
        void getMessageTemplateListSuccess(List<InviteMessageTemplateBean> inviteMessageTemplateBeans);

        void getPosterSuccess(InvitePosterQrBean invitePosterQrBean);
    }
}
