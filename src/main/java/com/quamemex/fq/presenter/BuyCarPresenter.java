/*
 * Sends shopping-cart changes and the cart query to BuyModel and reports each outcome to the cart
 * view. Each public method returns early when checkView() returns true, caches getView() in mView,
 * and builds a BaseRxObserver whose failure path calls showFailed. It then starts the model
 * request and passes the observer to addDisposable. addOrDelShopCar picks between adding and
 * deleting one SKU by its type argument, and its success callback reuses that type to pick the
 * matching view method.
 */
package com.quamemex.fq.presenter;

import com.quamemex.fq.Contract.BuyCarContract;
import com.quamemex.fq.base.BasePresenter;
import com.quamemex.fq.base.BaseRxObserver;
import com.quamemex.fq.bean.BuyCarBean;
import com.quamemex.fq.model.BuyModel;
import com.quamemex.fq.ui.user.beans.SkuParam;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BuyCarPresenter extends BasePresenter<BuyCarContract.IBuyCarView> {

    private BuyCarContract.IBuyCarView mView;
    private BuyModel buyModel=new BuyModel();

    /**
     * type 0 means add and any other value means delete. position is never sent to the model and
     * is only echoed to the view on success. For example, type 1 with position 3 calls delShopCar
     * with one SKU id and, on success, calls delShopCarSuccess(3).
     */
    public void addOrDelShopCar(BuyCarBean buyCarBean, int type, int position){
        if (checkView()){
            return;
        }
        mView=getView();
        BaseRxObserver<Object> rxObserver=new BaseRxObserver<Object>(this) {
            @Override
            protected void onLoadFailed(String msg) {
                mView.showFailed(msg);
            }

            @Override
            protected void onLoadSuccess(Object o) {
                if (type==0){
                    mView.addShopCarSuccess(position);
                }else {
                    mView.delShopCarSuccess(position);
                }
            }
        };
        if (type==0){
            // The add request takes SkuParam entries that pair a SKU id with a quantity, so the
            // bean's current skuNum is sent as the amount in a one-item list.
            List<SkuParam> list=new ArrayList<>();
            list.add(new SkuParam(buyCarBean.getSkuId(),buyCarBean.getSkuNum()));
            buyModel.addShopCar(list,rxObserver);
        }else {
            // Deletion needs only the SKU id, again wrapped in a one-element list.
            List<String> list=new ArrayList<>();
            list.add(buyCarBean.getSkuId());
            buyModel.delShopCar(list,rxObserver);
        }
        addDisposable(rxObserver);
    }

    public void addOrCutShopCar(Map<String,String> map){
        if (checkView()){
            return;
        }
        mView=getView();
        BaseRxObserver<Object> rxObserver=new BaseRxObserver<Object>(this) {
            @Override
            protected void onLoadFailed(String msg) {
                mView.showFailed(msg);
            }

            @Override
            protected void onLoadSuccess(Object o) {
                mView.addOrCutShopCarSuccess();
            }
        };
        buyModel.addOrCutShopCar(map,rxObserver);
        addDisposable(rxObserver);
    }

    /**
     * Unlike the other map-based calls here, this one takes Object values, which are passed
     * unchanged to selOrNotShopCar.
     */
    public void selOrNotShopCar(Map<String,Object> map){
        if (checkView()){
            return;
        }
        mView=getView();
        BaseRxObserver<Object> rxObserver=new BaseRxObserver<Object>(this) {
            @Override
            protected void onLoadFailed(String msg) {
                mView.showFailed(msg);
            }

            @Override
            protected void onLoadSuccess(Object o) {
                mView.selOrNotShopCarSuccess();
            }
        };
        buyModel.selOrNotShopCar(map,rxObserver);
        addDisposable(rxObserver);
    }

    public void allSelOrNotSelShopCar(Map<String, String> map){
        if (checkView()){
            return;
        }
        mView=getView();
        BaseRxObserver<Object> rxObserver=new BaseRxObserver<Object>(this) {
            @Override
            protected void onLoadFailed(String msg) {
                mView.showFailed(msg);
            }

            @Override
            protected void onLoadSuccess(Object o) {
                mView.allSelOrNotSelShopCarSuccess();
            }
        };
        buyModel.allSelOrNotSelShopCar(map,rxObserver);
        addDisposable(rxObserver);
    }

    public void myShopCar(){
        if (checkView()){
            return;
        }
        mView=getView();
        BaseRxObserver<List<BuyCarBean>> rxObserver=new BaseRxObserver<List<BuyCarBean>>(this) {
            @Override
            protected void onLoadFailed(String msg) {
                mView.showFailed(msg);
            }

            @Override
            protected void onLoadSuccess(List<BuyCarBean> buyCarBeans) {
                mView.myShopCarData(buyCarBeans);
            }

        };
        buyModel.myShopCar(rxObserver);
        addDisposable(rxObserver);
    }

}
