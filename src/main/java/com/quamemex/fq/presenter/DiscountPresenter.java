/*
 * Presenter for coupon screens. It loads the user's coupons page by page and the coupons usable
 * for a request, both through BuyModel, and maps results onto the view's list, empty and no-more
 * states. Each request skips when checkView() is true, caches getView() in mView, starts the
 * BuyModel call with a BaseRxObserver, then registers it with addDisposable.
 */
package com.quamemex.fq.presenter;

import com.quamemex.fq.Contract.DiscountContract;
import com.quamemex.fq.base.BasePresenter;
import com.quamemex.fq.base.BaseRxObserver;
import com.quamemex.fq.bean.DiscountBean;
import com.quamemex.fq.bean.DiscountListBean;
import com.quamemex.fq.model.BuyModel;
import com.quamemex.fq.ui.user.beans.SkidsRequest;

import java.util.HashMap;
import java.util.List;

public class DiscountPresenter extends BasePresenter<DiscountContract.IDiscountView> {
    private DiscountContract.IDiscountView mView;
    private BuyModel buyModel=new BuyModel();
    public void getListUserCoupons(HashMap<String,String> map){
        if (checkView())   return;
        mView=getView();
        BaseRxObserver baseRxObserver=new BaseRxObserver<DiscountListBean>(this) {
            @Override
            public void onLoadFailed(String errorMsg) {
                mView.showFailed(errorMsg);
            }

            @Override
            public void onLoadSuccess(DiscountListBean bean) {
                // status is read from the same request map when the result arrives. Only the value
                // "0" makes this response also update the total count on the view.
                String status = map.get("status");
                if (bean!=null&&bean.getResults()!=null&&bean.getResults().size()!=0){
                    if ("0".equals(status)) {
                        mView.setTotalElements(bean.getTotalElements());
                    }
                    mView.setData(bean.getResults());
                    mView.showContent();
                }else{
                    if (mView.getPage() == 1) {   //首次数据为空并且显示空布局
                        mView.showEmpty(7,50);
                        if ("0".equals(status)) {
                            // With status "0", an empty first page replaces any earlier total with
                            // 0.
                            mView.setTotalElements(0);
                        }
                    } else {
                        mView.showNoMore();
                    }
                }
            }
        };
        buyModel.getListUserCoupons(map,baseRxObserver);
        addDisposable(baseRxObserver);
    }
    public void userCouponAvailable(SkidsRequest request){
        if (checkView())   return;
        mView=getView();
        BaseRxObserver baseRxObserver=new BaseRxObserver<List<DiscountBean>>(this) {
            @Override
            protected void onLoadFailed(String errorMsg) {
                mView.showFailed(errorMsg);
            }

            @Override
            protected void onLoadSuccess(List<DiscountBean> list) {
                // The response is the list itself rather than a paged bean. Null or empty follows
                // the same empty or no-more branch as the other loader, with showEmpty(7,0) on
                // page 1.
                if (list!=null&&list!=null&&list.size()!=0) {
                    mView.getPage();
                    mView.setData(list);
                    mView.showContent();
                } else {
                    if (mView.getPage() == 1) {   //首次数据为空并且显示空布局
                        mView.showEmpty(7,0);
                    } else {
                        mView.showNoMore();
                    }
                }
            }
        };
        buyModel.userCouponAvailable(request,baseRxObserver);
        addDisposable(baseRxObserver);
    }
    /**
     * Lets a caller switch the view to its content state through the presenter; does nothing when
     * checkView() is true.
     */
    public void  showContent(){
        if(checkView())  return;
        mView=getView();
        mView.showContent();
    }
}
