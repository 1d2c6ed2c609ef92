/*
 * Fetches one page of products for a category and tells the view whether to show data, the empty
 * state or the end of paging, based on the view's current page number. Two helpers pass a goods
 * card into chat through the MsgRepositry and MsgSendManager singletons. Neither helper goes
 * through checkView() or the view.
 */
package com.quamemex.fq.presenter;

import com.quamemex.fq.Contract.Classify2ListContract;
import com.quamemex.fq.base.BasePresenter;
import com.quamemex.fq.base.BaseRxObserver;
import com.quamemex.fq.bean.HomeCourseBean;
import com.quamemex.fq.bean.HomeNewCouseData;
import com.quamemex.fq.database.repository.MsgRepositry;
import com.quamemex.fq.database.table.MsgUserVo;
import com.quamemex.fq.http.ChatWebSocketClient;
import com.quamemex.fq.model.HomeModel;
import com.quamemex.fq.ui.msg.MsgSendManager;

import java.util.HashMap;

public class Classify2ListPreser extends BasePresenter<Classify2ListContract.ClassListView> {
    private Classify2ListContract.ClassListView mView;
    private ChatWebSocketClient chatWebSocketClient = ChatWebSocketClient.getInstance();
    private MsgRepositry repositry = MsgRepositry.getInstance();
    private HomeModel homeModel = new HomeModel();
    private MsgUserVo currentMsgUserVo = repositry.getMsgUserVo();

    public void getCategoryProductListById(HashMap<String, String> map) {
        if (checkView()) return;
        this.mView = getView();
        BaseRxObserver<HomeNewCouseData> o = new BaseRxObserver<HomeNewCouseData>(this) {

            // Transport errors and server failures both report the same fixed key, not the actual
            // message.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.showFailed("Classify2Error");
            }

            @Override
            protected void onLoadFailed(String msg) {
                mView.showFailed("Classify2Error");

            }

            @Override
            protected void onLoadSuccess(HomeNewCouseData home) {
                // A null response, null results or zero results all count as no data.
                if (home == null || home.getResults() == null || home.getResults().size() == 0) {

                    // Page 1 with no data shows the empty state with arguments 0 and 50; a later
                    // page with no data, such as page 3, only signals that there are no more
                    // items.
                    if (mView.getPage() == 1) {
                        mView.showEmpty(0, 50);
                    } else {
                        mView.showNoMore();
                    }
                } else {
                    // Rows are handed over before the view switches to its content state.
                    mView.setData(home.getResults());
                    mView.showContent();
                }
            }
        };
        homeModel.getHomeRecommedNewCourse(map, o);
        this.addDisposable(o);
    }

    public boolean isReadySendGoodsMsg() {
        return repositry.isReadySendGoodsMsg();
    }

    /**
     * The user record is read from the repository at send time and passed along with the bean.
     */
    public void sendGoodsMsg(HomeCourseBean bean) {
        MsgSendManager.getInstance().sendGoogsMsg(MsgRepositry.getInstance().getMsgUserVo(), bean);
    }

}
