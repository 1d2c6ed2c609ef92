/*
 * Drives a note screen through three network calls: deleting a custom note, saving a self-defined
 * note category, and loading a page of the user's course notes. Each public method checks the
 * view, caches it in mView, and builds a BaseRxObserver whose callbacks pass results or failures
 * to that view. It then hands the observer to a model and registers it with addDisposable. The
 * list loader keeps no page state of its own and reads the current page from the view through
 * getPage.
 */
package com.quamemex.fq.presenter;

import com.quamemex.fq.Contract.QuestionNoteContract;
import com.quamemex.fq.base.BasePresenter;
import com.quamemex.fq.base.BaseRxObserver;
import com.quamemex.fq.bean.CustomNoteBean;
import com.quamemex.fq.bean.CustomNoteListBean;
import com.quamemex.fq.model.HomeModel;
import com.quamemex.fq.model.LearnModel;

import java.util.HashMap;
import java.util.Map;

public class QuestionNotePresenter extends BasePresenter<QuestionNoteContract.IQuestionNoteView> {

    /**
     * Reassigned from getView at the start of every request, so callbacks talk to the view that
     * was current when the request began.
     */
    private QuestionNoteContract.IQuestionNoteView mView;
    private LearnModel learnModel=new LearnModel();
    private HomeModel homeModel=new HomeModel();

    public void deleteNoteCustom(HashMap<String, String> params){
        // When checkView returns true, no request is made and mView is left unchanged.
        if (checkView())return;
        mView=getView();
        BaseRxObserver<Integer> baseRxObserver=new BaseRxObserver<Integer>(this) {
            @Override
            protected void onLoadFailed(String msg) {
                mView.showFailed(msg);
            }

            @Override
            protected void onLoadSuccess(Integer integer) {
                mView.deleteNoteCustomSuccess();
            }
        };
        learnModel.deleteNoteCustom(params,baseRxObserver);
        addDisposable(baseRxObserver);
    }

    public void saveSelfNoteCategory(HashMap<String, Object> params){
        if (checkView())return;
        mView=getView();
        BaseRxObserver<CustomNoteBean> baseRxObserver=new BaseRxObserver<CustomNoteBean>(this) {
            @Override
            protected void onLoadFailed(String msg) {
                mView.showFailed(msg);
            }

            @Override
            protected void onLoadSuccess(CustomNoteBean data) {
                mView.saveSelfNoteCategorySuccess(data);
            }
        };
        learnModel.saveSelfNoteCategory(params,baseRxObserver);
        addDisposable(baseRxObserver);
    }
    public void getCourseNoteUser(Map<String, String> map){
        if (checkView())return;
        mView=getView();
        // Shows loading with the "1" tag, the same tag passed to showError on both failure paths
        // below.
        mView.showLoading("1");
        BaseRxObserver<CustomNoteListBean> baseRxObserver = new BaseRxObserver<CustomNoteListBean>(this) {
            @Override
            protected void onLoadFailed(String msg) {
                mView.showError("1");
            }

            // Overridden so errors reaching onError also call showError, after the base class has
            // handled them.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.showError("1");

            }

            @Override
            protected void onLoadSuccess(CustomNoteListBean data) {
                // A non-empty result is always shown, whatever the page; for example, 3 notes go
                // to setData and then showContent.
                if (data != null && data.getResults()!=null && data.getResults().size() != 0) {
                    mView.setData(data.getResults());
                    mView.showContent();
                } else {
                    // When results are empty or missing, page 1 means the list has no notes at
                    // all, and any later page means paging has ended.
                    if (mView.getPage() == 1) {
                        mView.showEmpty(1);
                        // An empty but non-null list is still passed to setData on page 1. A null
                        // list or null data is not passed.
                        if (data != null && data.getResults() != null) mView.setData(data.getResults());
                    } else {
                        mView.showNoMore();
                    }
                }
            }
        };
        homeModel.getCourseNoteUser(map,baseRxObserver);
        addDisposable(baseRxObserver);
    }


}
