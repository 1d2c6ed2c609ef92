/*
 * Declares callbacks for a successful bug report submission and for a suggestion result delivered
 * as an UploadBean.
 */
package com.quamemex.fq.Contract;

import com.quamemex.fq.base.IBaseView;
import com.quamemex.fq.bean.UploadBean;

public interface SuggestContract {

    interface ISuggestView extends IBaseView {
        void showAppBugCommitSuccess();

        void getSuggestSuccess(UploadBean appVersionBean);
    }
}
