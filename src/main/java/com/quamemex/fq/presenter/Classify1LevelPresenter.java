/*
 * Loads the full goods category tree and flattens it into one list in which each parent that has
 * children is followed by those children, tagged with item types so the view can draw two kinds of
 * row. It also records a visitor through the same HomeModel and reports the outcome to the view.
 * Both requests cache getView() in mView after the checkView() guard and register their observer
 * with addDisposable.
 */
package com.quamemex.fq.presenter;

import com.quamemex.fq.Contract.Classify1LevelContract;
import com.quamemex.fq.base.BasePresenter;
import com.quamemex.fq.base.BaseRxObserver;
import com.quamemex.fq.bean.GoodsCategories;
import com.quamemex.fq.bean.VisitorBean;
import com.quamemex.fq.model.HomeModel;
import com.welvoria.ll.git.base_logic.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Classify1LevelPresenter extends BasePresenter<Classify1LevelContract.ClassifyView> {

    private Classify1LevelContract.ClassifyView mView;
    private HomeModel homeModel = new HomeModel();

    /**
     * Loading is shown in onStart; a failed request and a null or empty category list both end in
     * showEmpty(1).
     */
    public void loadAllGoodsCategoryItem() {
        if (checkView()) return;
        this.mView = getView();
        BaseRxObserver<List<GoodsCategories>> o = new BaseRxObserver<List<GoodsCategories>>(this) {
            @Override
            protected void onStart() {
                super.onStart();
                mView.showLoading("1");
            }

            @Override
            protected void onLoadFailed(String msg) {
                mView.showEmpty(1);
            }

            @Override
            protected void onLoadSuccess(List<GoodsCategories> categories) {

                if (categories != null && categories.size() > 0) {
                    // Flatten into headers (type 0) followed by their children (type 1); categories without children are skipped
                    List<GoodsCategories> flatList = new ArrayList<>();
                    // Example: A with children a1 and a2, plus B with no children, gives [A(0),
                    // a1(1), a2(1)].
                    for (int i = 0; i < categories.size(); i++) {
                        GoodsCategories category = categories.get(i);
                        // Every top-level entry is tagged 0, including those left out for having
                        // no children.
                        category.setItemType(0);
                        List<GoodsCategories> subList = category.getItems();
                        if (subList != null && subList.size()>0) {
                            flatList.add(category);
                            for (int j = 0; j < subList.size(); j++) {
                                GoodsCategories item=subList.get(j);
                                item.setItemType(1);
                                flatList.add(item);
                            }
                        }
                    }
                    // If every category lacks children, flatList is empty but is still delivered as
                    // a success, not as the empty state.
                    mView.hideLoading();
                    mView.onViewSuccess(flatList);
                }
                else {
                    mView.showEmpty(1);
                }
            }
        };
        // The category request is sent with an empty parameter map.
        HashMap<String, String> hashMap = new HashMap<String, String>();
        homeModel.getHomeGoodsCategory(hashMap, o);
        this.addDisposable(o);

    }

    public void saveVisior(HashMap<String, Object> map) {
        if (checkView()) return;
        this.mView = getView();
        BaseRxObserver<VisitorBean> o = new BaseRxObserver<VisitorBean>(this) {
            @Override
            protected void onLoadFailed(String msg) {
                mView.saveVisiorFailed(msg);
            }

            @Override
            protected void onLoadSuccess(VisitorBean bean) {
                mView.saveVisiorSuccess(bean);
            }

            // Transport errors become a toast and skip super.onError; server failures go to
            // saveVisiorFailed instead.
            @Override
            public void onError(Throwable e) {
                ToastUtils.show(e.getMessage());

            }
        };
        homeModel.saveVisitor(map, o);
        this.addDisposable(o);
    }

}
