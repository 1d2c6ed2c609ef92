/*
 * Shows the gift income details for one ShopAllBean, passed in through the fragment arguments, as
 * a paged list loaded by LiveGiftDetailPresenter. findView creates the adapter that initListener
 * then configures, so findView must run first. initData sends page, size and uniqueNo through the
 * shared map. The presenter answers through getDetailGiftSuccess, which replaces, appends or ends
 * the list depending on the current page. Scrolling to the end of the list raises page and calls
 * initData again.
 */
package com.quamemex.fq.ui.user.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quamemex.fq.Contract.LiveGiftDetailContract;
import com.quamemex.fq.R;
import com.quamemex.fq.base.BasePresenterFragment;
import com.quamemex.fq.bean.LiveGiftDetailRtn;
import com.quamemex.fq.bean.ShopAllBean;
import com.quamemex.fq.presenter.LiveGiftDetailPresenter;
import com.quamemex.fq.ui.user.adapter.LiveGiftDetailAdapter;
import com.quamemex.fq.utils.StringUtil;
import com.quamemex.fq.view.BottomView;
import com.quamemex.fq.view.EmptyView;
import com.quamemex.fq.widget.TitleView;

import java.util.HashMap;

public class LiveGiftDetailFragment extends BasePresenterFragment<LiveGiftDetailPresenter, LiveGiftDetailContract.ILiveGiftDetailView>
        implements LiveGiftDetailContract.ILiveGiftDetailView {

    @BindView(R.id.title)
    TitleView title;
    @BindView(R.id.money_num)
    TextView moneyNum;
    @BindView(R.id.rv_shop_detail)
    RecyclerView rvShopDetail;
    @BindView(R.id.tv_shop_detail_title)
    TextView tvShopDetailTitle;
    /**
     * Read back in getBundle. If it is null, findView leaves the header texts unset.
     */
    private ShopAllBean shopAllBean;
    private LiveGiftDetailAdapter giftDetailAdapter;
    /**
     * size is the page length sent with every request. page starts at 1 and is increased before
     * each load-more request.
     */
    private int size = 10;
    private int page = 1;
    /**
     * One map is reused for every request, and each initData overwrites the same three keys.
     */
    private HashMap<String, String> map = new HashMap<>();

    public static LiveGiftDetailFragment newInstance(ShopAllBean shopAllBean) {
        LiveGiftDetailFragment giftDetailFragment = new LiveGiftDetailFragment();
        Bundle bundle = new Bundle();
        // Stored as a Serializable under the key that getBundle reads back.
        bundle.putSerializable("shopAllBean", shopAllBean);
        giftDetailFragment.setArguments(bundle);
        return giftDetailFragment;
    }

    @Override
    protected void getBundle(Bundle bundle) {
        shopAllBean = (ShopAllBean) bundle.getSerializable("shopAllBean");

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_gift_detail;
    }

    @Override
    protected boolean isLazyLoading() {
        return false;
    }

    @Override
    public TitleView getTitle() {
        return title;
    }

    @Override
    protected LiveGiftDetailPresenter createPresenter() {
        return new LiveGiftDetailPresenter();
    }

    @Override
    protected void findView(View view) {
        // The list and adapter are set up before the null check, so initListener always finds an
        // adapter even when no ShopAllBean was passed.
        rvShopDetail.setLayoutManager(new LinearLayoutManager(getActivity()));
        giftDetailAdapter = new LiveGiftDetailAdapter();
        rvShopDetail.setAdapter(giftDetailAdapter);
        if (shopAllBean == null) return;
        if (!TextUtils.isEmpty(shopAllBean.getYouMoney())) {
            // The amount and name are written only when non-empty, so the layout's default text
            // stays otherwise.
            moneyNum.setText(StringUtil.keepTwoShipment(shopAllBean.getYouMoney()));
        }
        if (!TextUtils.isEmpty(shopAllBean.getName())) {
            tvShopDetailTitle.setText(shopAllBean.getName());
        }
    }

    @Override
    protected void initListener() {
        giftDetailAdapter.setEnableLoadMore(true);
        giftDetailAdapter.setLoadMoreView(new BottomView());
        giftDetailAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // page is advanced before the request, so the first load-more asks for page 2.
                page++;
                initData();
            }
        }, rvShopDetail);
        // Turns load-more off when the loaded items don't fill the RecyclerView, so a short first
        // page doesn't trigger another request.
        giftDetailAdapter.disableLoadMoreIfNotFullPage();
    }

    @Override
    protected void initData() {
        map.put("page", String.valueOf(page));
        map.put("size", String.valueOf(size));
        map.put("uniqueNo", shopAllBean.getIncomeNo());
        mPresenter.getDetailLiveGift(map);
    }

    @Override
    public void getDetailGiftSuccess(LiveGiftDetailRtn liveGiftDetailRtn) {
        // Null, missing or empty results mean no data. On page 1 the list is cleared and an empty
        // placeholder is shown; on later pages load-more is simply ended.
        if (liveGiftDetailRtn == null || liveGiftDetailRtn.getResults() == null || liveGiftDetailRtn.getResults().size() == 0) {
            if (page == 1) {
                giftDetailAdapter.getData().clear();
                giftDetailAdapter.setEmptyView(EmptyView.getInstance().getNoContentView(0, 50));
            } else {
                giftDetailAdapter.loadMoreEnd();
            }
            return;
        }
        // Page 1 replaces the adapter contents, and later pages append to them.
        if (page == 1) {
            giftDetailAdapter.setNewData(liveGiftDetailRtn.getResults());
        } else {
            giftDetailAdapter.addData(liveGiftDetailRtn.getResults());
        }
        // With totalPages 3, for example, pages 1 and 2 call loadMoreComplete, while page 3 calls
        // loadMoreEnd so no further request is made.
        if (page >= liveGiftDetailRtn.getTotalPages()) {
            giftDetailAdapter.loadMoreEnd();
        } else {
            giftDetailAdapter.loadMoreComplete();
        }
    }
}
