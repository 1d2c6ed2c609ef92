/*
 * Loads the user's orders as a paged list for a screen built by BaseListViewModel. getNewDatas
 * resets to page 1 and either replaces the list or shows an empty or error view, while
 * getMoreDatas moves to the next page and appends it. Both build the same request: appId 2, an
 * optional state list chosen from orderType, the page, and a page size of 10. pageIndex is the
 * only state they share, and a failed load-more puts it back. The model also tells callers whether
 * an order message can be sent and sends one order through MsgSendManager.
 */
package com.quamemex.fq.ui.user.model;

import android.app.Application;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quamemex.fq.api.BuyApi;
import com.quamemex.fq.base.BaseListResponse;
import com.quamemex.fq.base.model.BaseListViewModel;
import com.quamemex.fq.base.tools.ListObserver;
import com.quamemex.fq.database.repository.MsgRepositry;
import com.quamemex.fq.database.table.MsgUserVo;
import com.quamemex.fq.http.ChatWebSocketClient;
import com.quamemex.fq.ui.msg.MsgSendManager;
import com.quamemex.fq.ui.user.adapter.MyOrderListAdapter;
import com.quamemex.fq.ui.user.beans.MyOrderOuter;
import com.quamemex.fq.utils.RequestBodyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class MyOrderViewModel extends BaseListViewModel {

    /**
     * The page of the latest request: getNewDatas sets it to 1, and getMoreDatas raises it before
     * sending.
     */
    private int pageIndex = 1;
    private ChatWebSocketClient chatWebSocketClient;
    private MsgRepositry repositry;
    private MsgUserVo currentMsgUserVo;

    public MyOrderViewModel(Application application) {
        super(application);
        this.chatWebSocketClient = ChatWebSocketClient.getInstance();
        this.repositry = MsgRepositry.getInstance();
        this.currentMsgUserVo = repositry.getMsgUserVo();
    }

    @Override
    public BaseQuickAdapter setAdapter() {
        return new MyOrderListAdapter();
    }

    @Override
    public RecyclerView.LayoutManager setLayoutManager() {
        return new LinearLayoutManager(getApplication());
    }

    @Override
    public RecyclerView.ItemDecoration setItemDecoration() {
        return null;
    }

    public void getNewDatas(int orderType) {
        pageIndex = 1;
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("appId", 2);
        List<Integer> orders = new ArrayList<>();
        // orderType 5 sends no state key, which means all orders; 115 sends state [1, 15]; any
        // other value is sent alone, so orderType 3 sends state [3].
        if (orderType == 5) {
            // 全部订单：不按状态过滤
        } else if (orderType == 115) {
            orders.add(1);
            orders.add(15);
            paramsMap.put("state", orders);
        } else {
            orders.add(orderType);
            paramsMap.put("state", orders);
        }

        paramsMap.put("page",pageIndex);
        paramsMap.put("size", 10);
        RequestBody requestBody = RequestBodyUtil.getInstance().createRequestBody(paramsMap);

        getApiService(BuyApi.class).myOrder(requestBody)
                .compose(schedulersTransformer())
                .subscribe(new ListObserver<BaseListResponse<MyOrderOuter>>(mListViewModel) {
                    @Override
                    protected void onLoadSuccess(BaseListResponse<MyOrderOuter> orderBeanBaseListResponse) {
                        List<MyOrderOuter> orderOuters = orderBeanBaseListResponse.getResults();
                        // A null or empty result list shows the empty view instead of calling
                        // setNewDatas with nothing.
                        if (orderOuters != null && orderOuters.size() > 0) {
                            MyOrderViewModel.this.setNewDatas(orderOuters);
                        } else {
                            MyOrderViewModel.this.showEmptyView();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Overrides onError without calling super, so any error from this request
                        // shows the error view.
                        MyOrderViewModel.this.showErrorView();
                    }
                });
    }

    public void getMoreDatas(int orderType) {
        pageIndex++;
        // Holds the page this call asked for, so the failure handler can tell whether pageIndex
        // has moved since.
        final int requestPage = pageIndex;
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("appId", 2);
        List<Integer> orders = new ArrayList<>();
        if (orderType == 5) {
            // 全部订单：不按状态过滤
        } else if (orderType == 115) {
            orders.add(1);
            orders.add(15);
            paramsMap.put("state", orders);
        } else  {
            orders.add(orderType);
            paramsMap.put("state", orders);
        }
        paramsMap.put("page",pageIndex);
        paramsMap.put("size", 10);
        RequestBody requestBody = RequestBodyUtil.getInstance().createRequestBody(paramsMap);

        getApiService(BuyApi.class).myOrder(requestBody)
                .compose(schedulersTransformer())
                .subscribe(new ListObserver<BaseListResponse<MyOrderOuter>>(mListViewModel) {
                    @Override
                    protected void onLoadSuccess(BaseListResponse<MyOrderOuter> orderBeanBaseListResponse) {
                        // A null response still calls setMoreDatas, passing null.
                        if(orderBeanBaseListResponse !=null){
                            List<MyOrderOuter> orderOuters = orderBeanBaseListResponse.getResults();
                            MyOrderViewModel.this.setMoreDatas(orderOuters);
                        }else{
                            MyOrderViewModel.this.setMoreDatas(null);
                        }
                    }

                    @Override
                    protected void onLoadFailed(String errorMsg) {
                        // Steps back only if no other load has changed pageIndex. For example, if
                        // page 3 fails while pageIndex is still 3, it goes back to 2 and the next
                        // load-more asks for page 3 again; if getNewDatas has already reset it to
                        // 1, it stays at 1.
                        if (pageIndex == requestPage) {
                            pageIndex--;
                        }
                    }
                });
    }

    public boolean isReadySendOrderMsg() {
        return repositry.isReadySendOrderMsg();
    }

    public void sendOrderMsg(MyOrderOuter outer) {
        // Uses the repository's MsgUserVo as it is at the moment of the call, not currentMsgUserVo
        // from the constructor.
        MsgSendManager.getInstance().sendOrderMsgVo(repositry.getMsgUserVo(),outer);
    }
}
