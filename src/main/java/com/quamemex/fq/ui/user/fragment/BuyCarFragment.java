/*
 * Shows the shopping cart: the user can select items, change quantities, delete items by swiping,
 * select or clear all, and go to payment. Each change is sent through the presenter, and each
 * success callback asks for the cart again through getBuyCarData. myShopCarData then rebuilds the
 * list, the total, the selected count and the select-all icon from the returned list.
 * currentPosition works as a busy flag for item clicks: it is set when a click starts and put back
 * to -1 on reload, on failure, or when a click exits early. addOrCutCar always acts on the
 * buyCarBean field, so that field must be set before it is called.
 */
package com.quamemex.fq.ui.user.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.getui.gs.sdk.GsManager;
import com.quamemex.fq.Contract.BuyCarContract;
import com.quamemex.fq.R;
import com.quamemex.fq.app.AppUtils;
import com.quamemex.fq.base.BasePresenterFragment;
import com.quamemex.fq.bean.BuyCarBean;
import com.quamemex.fq.helper.SwipeRecyclerViewHelper;
import com.quamemex.fq.presenter.BuyCarPresenter;
import com.quamemex.fq.ui.user.adapter.BuyCarAdapter;
import com.quamemex.fq.utils.ARouterUtils;
import com.quamemex.fq.utils.GeTuiEventManager;
import com.quamemex.fq.utils.NumberUtils;
import com.quamemex.fq.utils.StatusBarUtil;
import com.quamemex.fq.utils.StringUtil;
import com.quamemex.fq.widget.TitleView;
import com.welvoria.ll.git.base_logic.utils.ToastUtils;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BuyCarFragment extends BasePresenterFragment<BuyCarPresenter, BuyCarContract.IBuyCarView> implements BuyCarContract.IBuyCarView, SwipeRecyclerViewHelper.OnSwipeMenuClickListener, BuyCarAdapter.OnCarNumberChangeListener {

    @BindView(R.id.rv_buy_car)
    SwipeRecyclerView rvBuyCar;
    @BindView(R.id.title)
    com.quamemex.fq.widget.TitleView title;
    @BindView(R.id.iv_all_select)
    ImageView ivAllSelect;
    @BindView(R.id.tv_all_select)
    TextView tvAllSelect;
    @BindView(R.id.tv_all_money)
    TextView tvAllMoney;
    @BindView(R.id.tv_at_once_pay)
    TextView tvAtOncePay;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    private BuyCarAdapter buyCarAdapter;
    private double totalMoney;
    /**
     * -1 means no item click is in progress; any other value blocks further item clicks until a
     * reload or a failure resets it.
     */
    private int currentPosition = -1;
    private BuyCarBean buyCarBean;
    /**
     * Number of selected non-free items in the last loaded list; the pay button refuses to
     * continue while it is 0.
     */
    private int shopNumber = 0;
    /**
     * Read from the fragment arguments and passed unchanged to the payment screen.
     */
    private int buyType = 0;

    /**
     * The value is stored under "buyType" in the arguments bundle, where getBundle reads it back
     * into the buyType field.
     */
    public static BuyCarFragment newInstance(int mBuyType) {
        BuyCarFragment fragment = new BuyCarFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("buyType", mBuyType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // When AppUtils.checkLogin() returns true nothing is loaded; otherwise the cart is fetched
        // again on every resume, so changes made on other screens show up.
        if (AppUtils.checkLogin())
            return;
        getBuyCarData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_buy_car;
    }

    @Override
    protected void getBundle(Bundle bundle) {
        if (bundle != null) {
            buyType = bundle.getInt("buyType");
        }
    }

    @Override
    protected boolean isLazyLoading() {
        return false;
    }

    @Override
    protected TitleView getTitle() {
        return title;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        buyCarAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Only one item operation may be pending at a time; a second tap before the reload
            // arrives only shows a toast.
            if (currentPosition != -1) {
                showToast("操作过于频繁!");
                return;
            } else {
                currentPosition = position;
            }
            BuyCarBean dataItem = (BuyCarBean) adapter.getData().get(position);
            buyCarBean = dataItem;

            String activityId = dataItem.getActivityId();
            dataItem.getSkuPrice().doubleValue();
            switch (view.getId()) {
                case R.id.iv_sel:

                    // Items with an activity id and isfree 1 are gifts, whose selection cannot
                    // change; the busy flag is released because no request is sent.
                    if(!TextUtils.isEmpty(activityId)&&buyCarBean.getIsfree()==1) {//赠送商品不可以更改选中状态
                        currentPosition=-1;
                        return;
                    }
                    // The check view is flipped first, and its new state decides both the tracked
                    // event and the sel value sent (1 selected, 0 not); the reloaded list later
                    // sets the real state.
                    view.setSelected(!view.isSelected());
                    if (view.isSelected()) {
                        GeTuiEventManager.gsManagerEnentAttribute("购物车页面-列表选择", "单品名称", buyCarBean.getSkuName());
                    } else {
                        GeTuiEventManager.gsManagerEnentAttribute("购物车页面-列表取消选择", "单品名称", buyCarBean.getSkuName());
                    }

                    HashMap<String, Object> params = new HashMap<>();
                    List<String> skuIds = new ArrayList<>();
                    skuIds.add(dataItem.getSkuId());
                    params.put("skuIds", skuIds);
                    params.put("sel", view.isSelected() ? 1 : 0);
                    mPresenter.selOrNotShopCar(params);
                    break;
                case R.id.tv_cut:
                    // A quantity of 1 is the minimum, so a decrease from 1 is refused with no
                    // request.
                    if (dataItem.getSkuNum() == 1) {
                        showToast("最低购买一件");
                        currentPosition = -1;
                        return;
                    }
                    addOrCutCar(dataItem.getSkuNum() - 1);
                    GeTuiEventManager.gsManagerEnentAttribute("购物车页面-数量减少", "单品名称", buyCarBean.getSkuName());
                    break;
                case R.id.tv_add:
                    // An increase is allowed only while stock is strictly greater than the current
                    // count; for example stock 5 with count 5 is refused, while stock 5 with count
                    // 4 sends 5.
                    if (dataItem.getSkuStockCount() > dataItem.getSkuNum()) {//库存
                        addOrCutCar(dataItem.getSkuNum() + 1);
                        GeTuiEventManager.gsManagerEnentAttribute("购物车页面-数量增加", "单品名称", buyCarBean.getSkuName());
                    } else {
                        showToast("库存不足!");
                        currentPosition = -1;
                        return;
                    }
                    break;
            }
        });
        // Quantity edits made inside the adapter come back through numberChange.
        buyCarAdapter.setOnCarNumberChangeListener(this);
    }

    /**
     * Sends the new absolute count, not a difference, for the item held in buyCarBean; success
     * leads to addOrCutShopCarSuccess, which reloads the cart.
     */
    private void addOrCutCar(int num) {
        HashMap<String, String> params = new HashMap<>();
        params.put("skuId", buyCarBean.getSkuId());
        params.put("num", String.valueOf(num));
        mPresenter.addOrCutShopCar(params);
    }

    @Override
    protected BuyCarPresenter createPresenter() {
        return new BuyCarPresenter();
    }

    private void initBuyCarData() {
        getBuyCarData();
    }

    /**
     * 我的购物车--刷新
     */
    public void getBuyCarData() {
        mPresenter.myShopCar();
    }

    @Override
    protected void findView(View view) {
        // Sets the root view's fitsSystemWindows to false for the activity.
        StatusBarUtil.setRootViewFitsSystemWindows(requireActivity(), false);
        SwipeRecyclerViewHelper swipeRecycleView = new SwipeRecyclerViewHelper();
        swipeRecycleView.initSwipeRecycleView(getContext(),
                rvBuyCar, 80);
        swipeRecycleView.setOnSwipeMenuClickListener(this);
        buyCarAdapter = new BuyCarAdapter();
        buyCarAdapter.setMenuShow(true);
        rvBuyCar.setLayoutManager(new LinearLayoutManager(getContext()));

        rvBuyCar.setAdapter(buyCarAdapter);
        // The bottom total and pay bar is hidden while the soft keyboard is open (height above 0)
        // and shown again when it closes.
        KeyboardUtils.registerSoftInputChangedListener(getActivity(), height -> {
            if (height > 0) {
                llBottom.setVisibility(View.GONE);
            } else {
                llBottom.setVisibility(View.VISIBLE);
            }

        });
    }

    /**
     * Called from the swipe menu; adapterPosition indexes the adapter's current data, and gift
     * items are rejected before any delete request.
     */
    @Override
    public void onItemClick(int direction, int menuPosition, int adapterPosition) {
        BuyCarBean buyCarBean = (BuyCarBean) buyCarAdapter.getData().get(adapterPosition);

        if(!TextUtils.isEmpty(buyCarBean.getActivityId())&&buyCarBean.getIsfree()==1){//赠送商品不可以删除
            ToastUtils.show("赠送商品不能删除");
            return;
        }

        /**
         * 删除购物车物品事件
         */
        GeTuiEventManager.gsManagerEnentAttribute("购物车页面-删除", "单品名称", buyCarBean.getSkuName());
        // On success delShopCarSuccess receives the same position, removes that row and reloads.
        mPresenter.addOrDelShopCar(buyCarBean, 1, adapterPosition);
    }


    @OnClick({R.id.iv_all_select, R.id.tv_all_select, R.id.tv_at_once_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_all_select:
            case R.id.tv_all_select:
                // The empty view is visible only after an empty load, so it stands in for an empty
                // cart here.
                if (llEmpty.getVisibility() == View.VISIBLE) {
                    showToast("购物车为空");
                    return;
                }

                List<BuyCarBean> carBeanList = buyCarAdapter.getData();
                if (carBeanList != null && carBeanList.size() > 0) {
                    HashMap<String, Object> params = new HashMap<>();
                    List<String> skuIds = new ArrayList<>();
                    // Only non-free items are collected, so gifts keep their selection whatever
                    // select-all does.
                    for(BuyCarBean buyCarBean:carBeanList) {
                        if(buyCarBean.getIsfree()==0) {//免费的不可以选择&取消
                            skuIds.add(buyCarBean.getSkuId());
                        }
                    }
                    params.put("skuIds", skuIds);
                    // The request is the opposite of the icon's current state: a selected icon
                    // sends 0 to clear all, an unselected one sends 1 to select all.
                    params.put("sel", ivAllSelect.isSelected() ? 0 : 1);

                    if (ivAllSelect.isSelected()) {
                        GsManager.getInstance().onEvent("购物车页面-全选按钮", null);
                    } else {
                        GsManager.getInstance().onEvent("购物车页面-全部取消按钮", null);
                    }
                    mPresenter.selOrNotShopCar(params);
                }
                break;
            case R.id.tv_at_once_pay:
                // shopNumber comes from the last load, so it reflects the server's selection, not
                // taps that have not reloaded yet.
                if (shopNumber == 0) {
                    showToast("请选择要支付的商品!");
                    return;
                }
                ARouterUtils.gotoPayActivity(getActivity(), null, buyType);
                GsManager.getInstance().onEvent("购物车页面-立即支付",null);
                break;
        }
    }

    @Override
    public void addShopCarSuccess(int position) {
        getBuyCarData();
    }

    @Override
    public void delShopCarSuccess(int position) {
        // The row is removed at once, so the list updates before the reload returns.
        buyCarAdapter.remove(position);
        getBuyCarData();
    }

    @Override
    public void myShopCarData(List<BuyCarBean> cars) {
        // Each load releases the busy flag and rebuilds every count and the total from zero, so no
        // value carries over from earlier loads.
        currentPosition = -1;
        shopNumber = 0;
        int selectNumber = 0;
        totalMoney = 0;
        if (cars == null || cars.size() == 0) {
            llEmpty.setVisibility(View.VISIBLE);
            rvBuyCar.setVisibility(View.GONE);
            ivAllSelect.setSelected(false);
            tvAllMoney.setText("¥" + StringUtil.keepTwoShipment(0.00));
            // An empty cart shows a zero total and a grey pay button.
            tvAtOncePay.setBackgroundColor(getContext().getResources().getColor(R.color.color_D8D8D8));
            return;
        } else {
            llEmpty.setVisibility(View.GONE);
            rvBuyCar.setVisibility(View.VISIBLE);
            buyCarAdapter.setNewData(cars);

            // Despite its name, freeCount counts the items with isfree 0, the same set that
            // select-all acts on.
            int freeCount=0;
            for (BuyCarBean item : cars) {
                if(item.getSel() == 1 && item.getIsfree()==0) {
                    selectNumber++;
                    shopNumber++;
                    // The total sums price times quantity over selected non-free items; for
                    // example selected items at 12.5 x 2 and 3 x 1 give 25 + 3 = 28.
                    totalMoney = NumberUtils.add(totalMoney, NumberUtils.mul(item.getSkuPrice(), item.getSkuNum()));
                }
                if(item.getIsfree()==0){//免费的不可以选择&取消
                    freeCount++;
                }
            }

            // The select-all icon is on when every non-free item is selected, and also when there
            // are no non-free items, since then both counts are 0.
            if (selectNumber == freeCount) {
                ivAllSelect.setSelected(true);
            } else {
                ivAllSelect.setSelected(false);
            }
            tvAllMoney.setText(StringUtil.keepTwo(totalMoney));

        }
    }

    @Override
    public void addOrCutShopCarSuccess() {
        getBuyCarData();
        // The reload is only requested at this point, so the flag is released before the new list
        // arrives.
        currentPosition = -1;
    }

    @Override
    public void showFailed(String message) {
        super.showFailed(message);
        // Any failed request releases the busy flag, so item clicks work again.
        currentPosition = -1;
    }

    @Override
    public void selOrNotShopCarSuccess() {
        getBuyCarData();
    }

    @Override
    public void allSelOrNotSelShopCarSuccess() {
        getBuyCarData();
        // The icon flips at once; when the reload arrives, myShopCarData sets it again from the
        // returned list.
        ivAllSelect.setSelected(!ivAllSelect.isSelected());
    }

    @Override
    public void numberChange(BuyCarBean buyCarBean, int skuNum) {
        // Adapter quantity changes do not check or set currentPosition; the bean is stored so that
        // addOrCutCar targets it.
        this.buyCarBean = buyCarBean;
        addOrCutCar(skuNum);
    }
}
