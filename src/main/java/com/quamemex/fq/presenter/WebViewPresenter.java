/*
 * Sends note-category saves and sign submissions from a web-view screen to LearnModel and relays
 * each outcome to the view. Each method returns early when checkView() is true, caches getView()
 * in mView, starts the request with a BaseRxObserver and registers it via addDisposable. The two
 * sign methods route every failure path, including onError, to the single onSubmitSignFailed
 * callback, so the view gets no message. The list variant reduces its result to one UpSignBean so
 * both sign methods share onSubmitSignSuccess.
 */
package com.quamemex.fq.presenter;

import com.quamemex.fq.Contract.WebViewContract;
import com.quamemex.fq.base.BasePresenter;
import com.quamemex.fq.base.BaseRxObserver;
import com.quamemex.fq.bean.CustomNoteBean;
import com.quamemex.fq.bean.SaveUsersReqBean;
import com.quamemex.fq.bean.UpSignBean;
import com.quamemex.fq.model.LearnModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WebViewPresenter extends BasePresenter<WebViewContract.IWebViewView> {
    private LearnModel learnModel = new LearnModel();
    private WebViewContract.IWebViewView mView;
    public void saveSelfNoteCategory(HashMap<String, Object> param){
        if(checkView()){
            return;
        }
        mView = getView();
        BaseRxObserver<CustomNoteBean> baseRxObserver = new BaseRxObserver<CustomNoteBean>(this) {
            @Override
            protected void onLoadFailed(String message) {
                mView.showFailed(message);
            }

            @Override
            protected void onLoadSuccess(CustomNoteBean bean) {
                mView.saveSelfNoteCategorySuccess(bean);
            }
        };
        // Unlike the sign submissions, a failure here carries the message to showFailed.
        learnModel.saveSelfNoteCategory(param, baseRxObserver);
        addDisposable(baseRxObserver);
    }

    public void submitSignToServer(Map<String, Object> map){
        if (checkView()){
            return;
        }
        mView = getView();
        BaseRxObserver<UpSignBean> baseRxObserver = new BaseRxObserver<UpSignBean>(this) {
            @Override
            protected void onLoadSuccess(UpSignBean obj) {
                // Callbacks do nothing if mView is null when the result arrives.
                if (mView != null){
                    mView.onSubmitSignSuccess(obj);
                }
            }

            @Override
            protected void onLoadFailed(String message) {
                if (mView != null){
                    mView.onSubmitSignFailed();
                }
            }

            @Override
            public void onError(Throwable e) {
                // super.onError runs first so the base observer's own error handling still happens
                // before the view hears of the failure.
                super.onError(e);
                if (mView != null){
                    mView.onSubmitSignFailed();
                }
            }
        };
        learnModel.submitSignToServer(map, baseRxObserver);
        addDisposable(baseRxObserver);
    }

    /**
     * Same flow as submitSignToServer, but it posts a list of SaveUsersReqBean and receives a list
     * of results.
     */
    public void submitSignToServers(List<SaveUsersReqBean> list){
        if (checkView()){
            return;
        }
        mView = getView();
        BaseRxObserver<List<UpSignBean>> baseRxObserver = new BaseRxObserver<List<UpSignBean>>(this) {

            @Override
            protected void onLoadFailed(String message) {
                if (mView != null){
                    mView.onSubmitSignFailed();
                }
            }

            @Override
            protected void onLoadSuccess(List<UpSignBean> obj) {
                if (mView != null){
                    // Only the first result is passed on. An empty list is reported as a failure.
                    if (obj.isEmpty()){
                        mView.onSubmitSignFailed();
                        return;
                    }
                    mView.onSubmitSignSuccess(obj.get(0));
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mView != null){
                    mView.onSubmitSignFailed();
                }
            }
        };
        learnModel.submitSignToServers(list, baseRxObserver);
        addDisposable(baseRxObserver);
    }
}
