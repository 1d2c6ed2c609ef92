/*
 * Loads one page of the shop list through UserModel and turns the response into list states on the
 * view: content, empty or no more. The page number is read from the view, so the caller's map and
 * the view's page must match.
 */
package com.quamemex.fq.presenter;

import com.quamemex.fq.Contract.ShopAllContract;
import com.quamemex.fq.base.BasePresenter;
import com.quamemex.fq.base.BaseRxObserver;
import com.quamemex.fq.bean.ShopAllListBean;
import com.quamemex.fq.model.UserModel;

import java.util.Map;

public class ShopAllPresenter extends BasePresenter<ShopAllContract.IShopAllView> {

    private ShopAllContract.IShopAllView mView;
    private UserModel userModel=new UserModel();

    public void getShopIndex(Map<String,String> map){
        if (checkView())return;
        mView=getView();
        BaseRxObserver<ShopAllListBean> baseRxObserver=new BaseRxObserver<ShopAllListBean>(this) {
            @Override
            protected void onLoadFailed(String msg) {
                mView.showFailed(msg);
            }

            @Override
            protected void onLoadSuccess(ShopAllListBean data) {
                // A non-empty list is shown on any page, for example 5 shops go to setData and
                // then showContent.
                if (data != null && data.getData() != null && data.getData().size() != 0) {
                    mView.setData(data.getData());
                    mView.showContent();
                } else {
                    // An empty or missing list means "empty" on page 1, shown with showEmpty(0,0),
                    // and "no more" on any later page.
                    if (mView.getPage() == 1) {
                        mView.showEmpty(0,0);
                    } else {
                        mView.showNoMore();
                    }
                }
            }
        };
        userModel.getShopIndex(map,baseRxObserver);
        addDisposable(baseRxObserver);
    }
}
