/*
 * Presenter for the note editor. It uploads a file through UserModel and saves a note category
 * through LearnModel, forwarding each result bean to the view. Both methods skip the call when
 * checkView() is true, cache getView() in mView, and register their BaseRxObserver with
 * addDisposable after starting the request.
 */
package com.quamemex.fq.presenter;

import com.quamemex.fq.Contract.EditNoteContract;
import com.quamemex.fq.base.BasePresenter;
import com.quamemex.fq.base.BaseRxObserver;
import com.quamemex.fq.bean.CustomNoteBean;
import com.quamemex.fq.bean.UploadBean;
import com.quamemex.fq.model.LearnModel;
import com.quamemex.fq.model.UserModel;

import java.io.File;
import java.util.HashMap;

public class EditNotePresenter extends BasePresenter<EditNoteContract.IEditNoteView> {
    private EditNoteContract.IEditNoteView mView;
    private UserModel userModel = new UserModel();
    private LearnModel learnModel = new LearnModel();

    /**
     * The file goes to UserModel.upLoadFile as given. The returned UploadBean reaches the view
     * through upLoadFileSuccess, and any failure through showFailed.
     */
    public void upLoadFile(File file) {
        if (checkView()) return;
        mView = getView();
        BaseRxObserver baseRxObserver = new BaseRxObserver<UploadBean>(this) {
            @Override
            protected void onLoadFailed(String errorMsg) {
                mView.showFailed(errorMsg);
            }

            @Override
            protected void onLoadSuccess(UploadBean bean) {
                mView.upLoadFileSuccess(bean);
            }
        };
        userModel.upLoadFile(file, baseRxObserver);
        addDisposable(baseRxObserver);
    }

    /**
     * Same call and callbacks as CustomNotePresenter.saveSelfNoteCategory, but reporting to the
     * editor view.
     */
    public void saveSelfNoteCategory(HashMap<String, Object> map) {
        if (checkView()) return;
        mView = getView();
        BaseRxObserver observer = new BaseRxObserver<CustomNoteBean>(this) {
            @Override
            protected void onLoadFailed(String errorMsg) {
                mView.showFailed(errorMsg);
            }

            @Override
            protected void onLoadSuccess(CustomNoteBean bean) {
                mView.saveSelfNoteCategorySuccess(bean);
            }
        };
        learnModel.saveSelfNoteCategory(map, observer);
        addDisposable(observer);
    }
}
