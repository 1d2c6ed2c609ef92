/*
 * Drives a custom-note view: each public method checks the view, builds a BaseRxObserver whose
 * failure path calls showFailed and whose success path calls a matching view callback, hands it to
 * a model request and registers it with addDisposable. Listing goes through HomeModel, while
 * deleting and saving go through LearnModel. All three methods share the mView field, refreshed
 * from getView() at the start of each call, so callbacks use whichever view was stored by the
 * latest request.
 */
package com.quamemex.fq.presenter;

import com.quamemex.fq.Contract.VideoCustomNoteContract;
import com.quamemex.fq.base.BasePresenter;
import com.quamemex.fq.base.BaseRxObserver;
import com.quamemex.fq.bean.CustomNoteBean;
import com.quamemex.fq.bean.CustomNoteListBean;
import com.quamemex.fq.model.HomeModel;
import com.quamemex.fq.model.LearnModel;

import java.util.HashMap;
import java.util.Map;

public class VideoCustomNotePresenter extends BasePresenter<VideoCustomNoteContract.IVideoCustomNoteView> {
    private HomeModel homeModel = new HomeModel();
    private LearnModel learnModel = new LearnModel();
    private VideoCustomNoteContract.IVideoCustomNoteView mView;
    public void getCourseNoteUser(Map<String, String> param){
        // A true result from checkView() ends the call with no request and no view callback.
        if(checkView()){
            return;
        }
        mView = getView();
        BaseRxObserver<CustomNoteListBean> baseRxObserver = new BaseRxObserver<CustomNoteListBean>(this) {
            @Override
            protected void onLoadFailed(String message) {
                mView.showFailed(message);
            }

            @Override
            protected void onLoadSuccess(CustomNoteListBean obj) {
                mView.showCourseNoteUser(obj);
            }
        };
        homeModel.getCourseNoteUser(param, baseRxObserver);
        addDisposable(baseRxObserver);
    }

    public void deleteNoteCustom(HashMap<String, String> param){
        if(checkView()){
            return;
        }
        mView = getView();
        BaseRxObserver<Integer> baseRxObserver = new BaseRxObserver<Integer>(this) {
            @Override
            protected void onLoadFailed(String message) {
                mView.showFailed(message);
            }

            @Override
            protected void onLoadSuccess(Integer integer) {
                // The Integer payload is ignored; the view is only told that the delete succeeded.
                mView.deleteNoteCustomSuccess();
            }
        };
        learnModel.deleteNoteCustom(param, baseRxObserver);
        addDisposable(baseRxObserver);
    }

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
                // The CustomNoteBean returned by the model goes to the view unchanged.
                mView.saveSelfNoteCategorySuccess(bean);
            }
        };
        learnModel.saveSelfNoteCategory(param, baseRxObserver);
        addDisposable(baseRxObserver);
    }
}
