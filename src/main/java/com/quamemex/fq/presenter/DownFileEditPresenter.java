/*
 * Presenter that fetches course info and goods detail through HomeModel and passes each result to
 * the view unchanged. Both methods skip the request when checkView() is true, store getView() in
 * mView, start the call with a BaseRxObserver and register it with addDisposable. Failures go to
 * showFailed with the error message.
 */
package com.quamemex.fq.presenter;

import com.quamemex.fq.Contract.DownFileEditContract;
import com.quamemex.fq.base.BasePresenter;
import com.quamemex.fq.base.BaseRxObserver;
import com.quamemex.fq.bean.CourseInfoBean;
import com.quamemex.fq.bean.EntityShopDetailBean;
import com.quamemex.fq.model.HomeModel;

import java.util.Map;

public class DownFileEditPresenter extends BasePresenter<DownFileEditContract.IDownFileEditView> {
    private DownFileEditContract.IDownFileEditView mView;
    private HomeModel homeModel=new HomeModel();
    public void getCourseInfo(Map<String,Object> map){
        if (checkView())  return;
        mView=getView();
        BaseRxObserver baseRxObserver=new BaseRxObserver<CourseInfoBean>(this) {
            @Override
            protected void onLoadFailed(String errorMsg) {
                mView.showFailed(errorMsg);
            }

            @Override
            protected void onLoadSuccess(CourseInfoBean bean) {
                // The bean is forwarded with no null or content check, so the view receives
                // whatever the model delivers.
                mView.showCourseInfoSuccess(bean);
            }
        };
        homeModel.getCourseInfo(map,baseRxObserver);
        addDisposable(baseRxObserver);
    }
    public void getGoodsDetail(Map<String,String> mp){
        if(checkView()) return;
        mView=getView();
        BaseRxObserver baseRxObserver=new BaseRxObserver<EntityShopDetailBean>(this) {
            @Override
            protected void onLoadFailed(String errorMsg) {
                mView.showFailed(errorMsg);
            }

            @Override
            protected void onLoadSuccess(EntityShopDetailBean bean) {
                // As with course info, the goods detail bean goes straight to the view without
                // inspection.
                mView.getGoodsDetailSuccess(bean);
            }
        };
        homeModel.getGoodsDetail(mp,baseRxObserver);
        addDisposable(baseRxObserver);
    }
}
