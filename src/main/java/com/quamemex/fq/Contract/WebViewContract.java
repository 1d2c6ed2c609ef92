/*
 * Declares the web view callbacks for saving a custom note and for submitting a signature. Only
 * the signature submission has a failure callback, and that callback carries no data.
 */
package com.quamemex.fq.Contract;

import com.quamemex.fq.base.IBaseView;
import com.quamemex.fq.bean.CustomNoteBean;
import com.quamemex.fq.bean.UpSignBean;

public interface WebViewContract {

    interface IWebViewView extends IBaseView {

        void saveSelfNoteCategorySuccess(CustomNoteBean myNoteBean);

        void onSubmitSignSuccess(UpSignBean upSignBean);

        void onSubmitSignFailed();
    }
}
