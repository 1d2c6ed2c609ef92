/*
 * Declares one callback that delivers poster QR data as an InvitePosterQrBean.
 */
package com.quamemex.fq.Contract;

import com.quamemex.fq.base.IBaseView;
import com.quamemex.fq.bean.InvitePosterQrBean;

public interface SharePosterContract {

    interface SharePosterView extends IBaseView {
        void getPosterSuccess(InvitePosterQrBean invitePosterQrBean);
    }
}
