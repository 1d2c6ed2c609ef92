/*
 * Declares a smaller view contract that holds only the two agreement callbacks: needSingAgreement
 * with an AgreementBean, and needSingFail.
 */
package com.quamemex.fq.video.contract;

import com.quamemex.fq.base.IBaseView;
import com.quamemex.fq.bean.AgreementBean;

public interface BigAudioContract {
    interface IBigAudioView extends IBaseView{
        void needSingAgreement(AgreementBean agreementBean);
        void needSingFail();
    }
}
