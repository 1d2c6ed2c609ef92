/*
 * Presenter for the note list screen. Two paged loaders fetch note lists, one by note category
 * from LearnModel and one per course and user from HomeModel; two actions delete a note or save a
 * note category through LearnModel. Each public method returns at once when checkView() is true.
 * Otherwise it stores getView() in mView, builds a BaseRxObserver that turns the server result
 * into view calls, starts the request and registers the observer with addDisposable. Callbacks
 * read mView when they fire, so they reach the view taken by the latest call.
 */
package com.quamemex.fq.presenter;

import com.quamemex.fq.Contract.CustomNoteContract;
import com.quamemex.fq.base.BasePresenter;
import com.quamemex.fq.base.BaseRxObserver;
import com.quamemex.fq.bean.CustomNoteBean;
import com.quamemex.fq.bean.CustomNoteListBean;
import com.quamemex.fq.model.HomeModel;
import com.quamemex.fq.model.LearnModel;

import java.util.HashMap;
import java.util.Map;

public class CustomNotePresenter extends BasePresenter<CustomNoteContract.ICustomNoteView> {
    /**
     * Reassigned from getView() at the start of every request method and read by all observers
     * this presenter creates.
     */
    private CustomNoteContract.ICustomNoteView mView;
    private LearnModel learnModel = new LearnModel();
    private HomeModel homeModel=new HomeModel();
    /**
     * The map goes unchanged to LearnModel.getNoteByNoteCategory as the query.
     */
    public void getNoteByNoteCategory(HashMap<String,String> map){
        if (checkView())    return;
        mView=getView();
        BaseRxObserver baseRxObserver = new BaseRxObserver<CustomNoteListBean>(this) {
            @Override
            protected void onLoadFailed(String errorMsg) {
                mView.showFailed(errorMsg);
            }

            @Override
            protected void onLoadSuccess(CustomNoteListBean bean) {
                // A null bean, null results or an empty list all count as no data, and the page
                // the view reports picks the state that follows. For example, a first page with no
                // results calls showEmpty(0,50), while page 3 with none calls showNoMore.
                if (bean!=null&&bean.getResults()!=null&&bean.getResults().size()!=0){
                    mView.setData(bean.getResults());
                    mView.showContent();
                }else{
                    if (mView.getPage() == 1) {   //首次数据为空并且显示空布局
                        mView.showEmpty(0,50);
                    } else {
                        mView.showNoMore();
                    }
                }
            }
        };
        learnModel.getNoteByNoteCategory(map,baseRxObserver);
        addDisposable(baseRxObserver);
    }
    /**
     * Same flow as getNoteByNoteCategory, but the request goes to HomeModel and an empty first
     * page passes 0,0 to showEmpty instead of 0,50.
     */
    public void getCourseNoteUser(Map<String,String> map){
        if (checkView())return;
        mView=getView();
        BaseRxObserver baseRxObserver=new BaseRxObserver<CustomNoteListBean>(this) {
            @Override
            protected void onLoadFailed(String errorMsg) {
                mView.showFailed(errorMsg);
            }

            @Override
            protected void onLoadSuccess(CustomNoteListBean bean) {
                if (bean!=null&&bean.getResults()!=null&&bean.getResults().size()!=0){
                    mView.setData(bean.getResults());
                    mView.showContent();
                }else{
                    if (mView.getPage() == 1) {   //首次数据为空并且显示空布局
                        mView.showEmpty(0,0);
                    } else {
                        mView.showNoMore();
                    }
                }
            }
        };
        homeModel.getCourseNoteUser(map,baseRxObserver);
        addDisposable(baseRxObserver);
    }
    public void deleteNoteCustom(HashMap<String,String> hashMap){
        if (checkView()) return;
        mView=getView();
        BaseRxObserver baseRxObserver=new BaseRxObserver<Integer>(this) {
            @Override
            protected void onLoadFailed(String errorMsg) {
                mView.showFailed(errorMsg);
            }

            @Override
            protected void onLoadSuccess(Integer bean) {
                // The Integer result is ignored; any successful delete only notifies the view.
                mView.deleteNoteCustomSuccess();
            }
        };
        learnModel.deleteNoteCustom(hashMap,baseRxObserver);
        addDisposable(baseRxObserver);
    }
    public void saveSelfNoteCategory(HashMap<String,Object> map){
        if (checkView())   return;
        mView=getView();
        BaseRxObserver observer = new BaseRxObserver<CustomNoteBean>(this) {
            @Override
            protected void onLoadFailed(String errorMsg) {
                mView.showFailed(errorMsg);
            }

            @Override
            protected void onLoadSuccess(CustomNoteBean bean) {
                // The saved category bean is passed to the view unchanged.
                mView.saveSelfNoteCategorySuccess(bean);
            }
        };
        learnModel.saveSelfNoteCategory(map,observer);
        addDisposable(observer);
    }
}
