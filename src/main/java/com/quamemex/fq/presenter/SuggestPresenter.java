/*
 * Supports a feedback screen with two independent calls. upLoadFile sends a file through
 * UserModel, and getAppBugCommit submits a bug report through MyModel. Both report failure with
 * showFailed and register their observer with addDisposable, so the view tells them apart only by
 * the success callback.
 */
package com.quamemex.fq.presenter;

import com.quamemex.fq.Contract.SuggestContract;
import com.quamemex.fq.base.BasePresenter;
import com.quamemex.fq.base.BaseRxObserver;
import com.quamemex.fq.bean.UploadBean;
import com.quamemex.fq.model.MyModel;
import com.quamemex.fq.model.UserModel;

import java.io.File;
import java.util.HashMap;

public class SuggestPresenter extends BasePresenter<SuggestContract.ISuggestView> {

    private SuggestContract.ISuggestView mView;
    private MyModel myModel=new MyModel();
    private UserModel userModel=new UserModel();

    public void upLoadFile(File file){
        if (checkView())return;
        mView=getView();
        BaseRxObserver<UploadBean> baseRxObserver=new BaseRxObserver<UploadBean>(this) {
            @Override
            protected void onLoadFailed(String msg) {
                mView.showFailed(msg);
            }

            @Override
            protected void onLoadSuccess(UploadBean data) {
                // The upload result is passed to getSuggestSuccess with the returned UploadBean.
                mView.getSuggestSuccess(data);
            }
        };
        userModel.upLoadFile(file,baseRxObserver);
        addDisposable(baseRxObserver);
    }

    public void getAppBugCommit(HashMap<String,String> params){
        if (checkView())return;
        mView=getView();
        BaseRxObserver<Object> baseRxObserver=new BaseRxObserver<Object>(this) {
            @Override
            protected void onLoadFailed(String msg) {
                mView.showFailed(msg);
            }

            @Override
            protected void onLoadSuccess(Object data) {
                // The response body is ignored; only a successful result matters for the bug
                // report.
                mView.showAppBugCommitSuccess();
            }
        };
        myModel.getAppBugCommit(params,baseRxObserver);
        addDisposable(baseRxObserver);
    }

}
