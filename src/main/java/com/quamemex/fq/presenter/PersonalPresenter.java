/*
 * Handles profile editing for PersonalContract.PersonalView: uploading a file, changing the
 * header, and updating personal fields, all through UserModel. Each method returns early when
 * checkView() is true, stores getView() in mView for its callbacks, starts the model request with
 * an anonymous BaseRxObserver and then registers that observer with addDisposable. The three
 * requests are independent; changeHeader does not upload anything itself, it only sends the map
 * and then passes the caller's file string back to the view.
 */
package com.quamemex.fq.presenter;

import android.util.Log;

import com.quamemex.fq.Contract.PersonalContract;
import com.quamemex.fq.base.BasePresenter;
import com.quamemex.fq.base.BaseRxObserver;
import com.quamemex.fq.bean.UploadBean;
import com.quamemex.fq.bean.UserInfoData;
import com.quamemex.fq.model.UserModel;

import java.io.File;
import java.util.Map;

public class PersonalPresenter extends BasePresenter<PersonalContract.PersonalView> {
    /**
     * Shared by the callbacks of all three methods; each call overwrites it with the current
     * getView().
     */
    private PersonalContract.PersonalView mView;
    private UserModel userModel = new UserModel();

    public void upLoadFile(File file) {
        if (checkView()) {
            return;
        }
        mView = getView();
        BaseRxObserver<UploadBean> uploadBaseRxObserver = new BaseRxObserver<UploadBean>(this) {
            @Override
            protected void onLoadFailed(String msg) {
                mView.showFailed(msg);
            }

            @Override
            protected void onLoadSuccess(UploadBean uploadBean) {
                // The UploadBean is forwarded without a null check.
                mView.upLoadFileSuccess(uploadBean);
            }
        };
        userModel.upLoadFile(file, uploadBaseRxObserver);
        addDisposable(uploadBaseRxObserver);
    }

    public void changeHeader(Map<String, String> map, String file) {
        if (checkView()) {
            return;
        }
        mView = getView();

        BaseRxObserver<Object> baseRxObserver = new BaseRxObserver<Object>(this) {
            @Override
            protected void onLoadFailed(String msg) {
                mView.showFailed(msg);
            }

            @Override
            protected void onLoadSuccess(Object o) {
                // The response body is ignored; the file string captured from the caller is what
                // the view receives, so it gets back exactly what it passed in.
                mView.changeHeaderSuccess(file);
            }
        };
        userModel.changeHeader(map, baseRxObserver);
        addDisposable(baseRxObserver);
    }

    public void changePersonInfo(Map<String, String> map, int type) {
        if (checkView()) {
            return;
        }
        mView = getView();
        // The "fzg" log lines trace the call and each callback, writing only fixed labels and no
        // request data.
        Log.i("fzg", "changePersonInfo");
        BaseRxObserver<UserInfoData> baseRxObserver = new BaseRxObserver<UserInfoData>(this) {
            @Override
            protected void onLoadFailed(String msg) {
                mView.showFailed(msg);
                Log.i("fzg", "onLoadFailed");

            }

            @Override
            protected void onLoadSuccess(UserInfoData userInfoData) {
                Log.i("fzg", "onLoadSuccess");
                // type is not sent with the request; it travels through the closure and comes back
                // unchanged alongside the returned data.
                mView.changePersonInfoSuccess(userInfoData, type);
            }

            @Override
            public void onComplete() {
                Log.i("fzg", "onComplete");
                super.onComplete();
            }
        };
        userModel.changePersonInfo(map, baseRxObserver);
        addDisposable(baseRxObserver);
    }
}
