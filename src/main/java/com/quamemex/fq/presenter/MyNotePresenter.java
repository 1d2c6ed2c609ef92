/*
 * Sends note-category, file-upload and visitor requests and routes each reply to the note view.
 * Category list, delete, save and visitor calls go through LearnModel, and uploads go through
 * UserModel. Every method follows one pattern: return early when checkView() is true, cache
 * getView() in mView, build a BaseRxObserver whose callbacks call the view, start the model call
 * with it, then pass it to addDisposable.
 */
package com.quamemex.fq.presenter;

import com.quamemex.fq.Contract.MyNoteContract;
import com.quamemex.fq.base.BasePresenter;
import com.quamemex.fq.base.BaseRxObserver;
import com.quamemex.fq.bean.MyNoteBean;
import com.quamemex.fq.bean.UploadBean;
import com.quamemex.fq.bean.VisitorBean;
import com.quamemex.fq.model.LearnModel;
import com.quamemex.fq.model.UserModel;
import com.welvoria.ll.git.base_logic.utils.ToastUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;

public class MyNotePresenter extends BasePresenter<MyNoteContract.IMyNoteView> {

    private LearnModel learnModel;
    private UserModel userModel;
    /**
     * Overwritten by each request; callbacks read this field when they fire, not a view captured
     * at call time.
     */
    private MyNoteContract.IMyNoteView mView;

    public MyNotePresenter() {
        learnModel = new LearnModel();
        userModel = new UserModel();
    }

    public void getNoteCategory(HashMap<String, String> map) {
        if (checkView()) return;
        mView = getView();
        BaseRxObserver<List<MyNoteBean>> o = new BaseRxObserver<List<MyNoteBean>>(this) {
            @Override
            protected void onLoadFailed(String s) {
                mView.showFailed(s);
            }

            @Override
            protected void onLoadSuccess(List<MyNoteBean> myNoteBeans) {
                // Both null and an empty list go to showEmpty, so showNoteCategorySuccess only
                // ever receives a non-empty list.
                if (myNoteBeans == null || myNoteBeans.size() == 0) {
                    mView.showEmpty();
                } else {
                    mView.showNoteCategorySuccess(myNoteBeans);
                }
            }
        };
        learnModel.getNoteCategory(map, o);
        addDisposable(o);
    }

    public void deleteNoteCategory(HashMap<String, String> map) {
        if (checkView()) return;
        mView = getView();
        BaseRxObserver<Integer> o = new BaseRxObserver<Integer>(this) {
            @Override
            protected void onLoadFailed(String s) {
                mView.showFailed(s);
            }

            @Override
            protected void onLoadSuccess(Integer s) {
                mView.deleteNoteCategorySuccess();
            }
        };
        learnModel.deleteNoteCategory(map, o);
        addDisposable(o);
    }

    public void saveCategory(HashMap<String, String> map) {
        if (checkView()) return;
        mView = getView();
        BaseRxObserver<MyNoteBean> o = new BaseRxObserver<MyNoteBean>(this) {
            @Override
            protected void onLoadFailed(String s) {
                mView.showFailed(s);
            }

            @Override
            protected void onLoadSuccess(MyNoteBean s) {
                // The saved category bean is passed through unchanged.
                mView.saveCategorySuccess(s);
            }
        };
        learnModel.saveCategory(map, o);
        addDisposable(o);
    }

    public void upLoadFile(File file) {
        if (checkView()) return;
        mView = getView();
        BaseRxObserver<UploadBean> o = new BaseRxObserver<UploadBean>(this) {
            @Override
            protected void onLoadFailed(String s) {
                mView.showFailed(s);
            }

            @Override
            protected void onLoadSuccess(UploadBean s) {
                mView.upLoadFileSuccess(s);
            }
        };
        // Uploads go through UserModel, unlike the other requests here.
        userModel.upLoadFile(file, o);
        addDisposable(o);
    }

    public void saveVisior(HashMap<String, Object> map) {
        if (checkView()) return;
        mView = getView();
        BaseRxObserver<VisitorBean> o = new BaseRxObserver<VisitorBean>(this) {
            @Override
            protected void onLoadFailed(String s) {
                // Failures here use saveVisiorFailed rather than the shared showFailed.
                mView.saveVisiorFailed(s);
            }

            @Override
            protected void onLoadSuccess(VisitorBean s) {
                mView.saveVisiorSuccess(s);
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.show(e.getMessage());
            }
        };
        learnModel.saveVisitor(map, o);
        addDisposable(o);
    }
}
