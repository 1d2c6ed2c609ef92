/*
 * Shows the detail of one ShopAllBean record in one of two modes, picked by the bean's type string
 * FX or TX. findView sets the title and amount label for the mode. initData sets which rows are
 * visible, puts the record's number into a request map and asks ShopDetailPresenter for the
 * matching detail. The presenter answers through getDetailFXSuccess or getDetailTiXianSuccess,
 * which fill the shared OrderCustomView rows tag1 to tag8 with mode-specific labels and values; FX
 * mode also fills the item list. A type other than FX or TX changes no text and sends no request.
 */
package com.quamemex.fq.ui.user.fragment;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quamemex.fq.Contract.DetailContract;
import com.quamemex.fq.R;
import com.quamemex.fq.app.AppUtils;
import com.quamemex.fq.base.BasePresenterFragment;
import com.quamemex.fq.bean.FXShopDetailBean;
import com.quamemex.fq.bean.ShopAllBean;
import com.quamemex.fq.bean.TXShopDetailBean;
import com.quamemex.fq.listener.OnPermissionListener;
import com.quamemex.fq.presenter.ShopDetailPresenter;
import com.quamemex.fq.ui.user.adapter.FXShopDetailAdapter;
import com.quamemex.fq.utils.ARouterUtils;
import com.quamemex.fq.utils.PermissionUtils;
import com.quamemex.fq.utils.StringUtil;
import com.quamemex.fq.utils.TimeUtil;
import com.quamemex.fq.widget.OrderCustomView;
import com.quamemex.fq.widget.TitleView;

import java.util.HashMap;

/**
 * @ClassName ShopDetailFragment
 * @Description 记录明细类fragment
 */
public class ShopDetailFragment extends BasePresenterFragment<ShopDetailPresenter, DetailContract.IDetailView> implements DetailContract.IDetailView {

    @BindView(R.id.title)
    TitleView title;

    @BindView(R.id.tv_money)
    TextView tvMoney;

    @BindView(R.id.money_num)
    TextView moneyNum;

    @BindView(R.id.tag_1)
    OrderCustomView tag1;

    @BindView(R.id.tag_2)
    OrderCustomView tag2;

    @BindView(R.id.tag_3)
    OrderCustomView tag3;

    @BindView(R.id.tag_4)
    OrderCustomView tag4;

    @BindView(R.id.tag_5)
    OrderCustomView tag5;

    @BindView(R.id.tag_6)
    OrderCustomView tag6;

    @BindView(R.id.tag_7)
    OrderCustomView tag7;

    @BindView(R.id.tag_8)
    OrderCustomView tag8;

    @BindView(R.id.rv_shop_detail)
    RecyclerView rvShopDetail;

    @BindView(R.id.tv_shop_detail_title)
    TextView tvShopDetailTitle;


    private ShopAllBean shopAllBean;//记录订单
    /**
     * Created only in the FX branch of initData. getDetailFXSuccess feeds it the income order
     * details.
     */
    private FXShopDetailAdapter fxShopDetailAdapter;



    /**
     * The bean travels as a Serializable argument and getBundle casts it back, so ShopAllBean must
     * stay Serializable.
     */
    public static ShopDetailFragment newInstance(ShopAllBean shopAllBean) {
        ShopDetailFragment fragment = new ShopDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("shopAllBean",shopAllBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void getBundle(Bundle bundle) {
        shopAllBean = (ShopAllBean)bundle.getSerializable("shopAllBean");
    }

    @Override
    public TitleView getTitle() {
        return title;
    }

    @Override
    protected void initListener() {
        // tag1's right text copies its center text, which the success handlers set to the income
        // or cash number. The activity check skips the copy if the fragment is detached.
        tag1.setRightTextListener(view -> {
            if (getActivity() == null) return;
            AppUtils.copyText(getActivity(), tag1.getCenterText());
        });

    }

    @Override
    protected void initData() {
        HashMap<String,String> map = new HashMap<>();
        // Switching on a String throws NullPointerException when the value is null, so the bean
        // and its type must be set before this runs.
        switch (shopAllBean.getType()){
            case "FX":
                map.put("incomeNo", shopAllBean.getIncomeNo());
                // FX hides tag4 and shows tag8, the reverse of TX, because each success handler
                // fills a different set of rows.
                tag4.setVisibility(View.GONE);
                tag8.setVisibility(View.VISIBLE);
                // The request is sent before the adapter is created. getDetailFXSuccess writes
                // into that adapter, so it relies on the response being delivered after this
                // branch finishes.
                mPresenter.getDetailFenXiao(map);
                fxShopDetailAdapter = new FXShopDetailAdapter();
                rvShopDetail.setLayoutManager(new LinearLayoutManager(getContext()));
                rvShopDetail.setAdapter(fxShopDetailAdapter);
                tvShopDetailTitle.setVisibility(View.VISIBLE);
                rvShopDetail.setVisibility(View.VISIBLE);
                break;
            case "TX":
                map.put("cashNo",shopAllBean.getCashNo());
                tag4.setVisibility(View.VISIBLE);
                tag8.setVisibility(View.GONE);
                mPresenter.getDetailTiXian(map);
                tvShopDetailTitle.setVisibility(View.GONE);
                rvShopDetail.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected ShopDetailPresenter createPresenter() {
        return new ShopDetailPresenter();
    }

    @Override
    protected void findView(View view) {


        // The same type switch as initData, but covering only the header texts.
        switch (shopAllBean.getType()){
            case "FX":
                title.setTitleName("提成明细");
                tvMoney.setText("提成金额 ( 元 )");
                break;
            case "TX":
                title.setTitleName("提现明细");
                tvMoney.setText("提现金额 ( 元 )");
                break;
        }

    }

    @Override
    public void getDetailFXSuccess(FXShopDetailBean data) {
        // Amounts go through StringUtil.keepTwoShipment before display, here and in the price and
        // deduction rows below.
        moneyNum.setText(StringUtil.keepTwoShipment(data.getIncome()));
        tag1.setLeftText("提成流水");
        tag1.setCenterText(data.getIncomeNo());
        tag2.setLeftText("提成类型");
        tag2.setCenterText(data.getTypeName());
        tag3.setLeftText("购买用户");
        tag3.setRightIconShow(true);
        // Buyer label: the real name with the masked mobile if a real name is present, otherwise
        // the nickname with the masked mobile, otherwise just the masked mobile. For example, an
        // empty real name and a nickname N give N(masked mobile).
        if (TextUtils.isEmpty(data.getRealName())) {
            if (!TextUtils.isEmpty(data.getNickName())) {
                tag3.setCenterText(data.getNickName() + "(" + StringUtil.hidePhone(data.getMobile()) + ")");
            } else {
                tag3.setCenterText(StringUtil.hidePhone(data.getMobile()));
            }
        } else {
            tag3.setCenterText(data.getRealName() + "(" + StringUtil.hidePhone(data.getMobile()) + ")");
        }

        tag3.setRightIconListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // An empty mobile makes the icon do nothing. Otherwise CALL_PHONE is requested
                // first, the call is placed only when granted, and a toast is shown when it is
                // refused.
                if (TextUtils.isEmpty(data.getMobile())) {
                    return;
                }
                PermissionUtils.checkPermission(getActivity(), new OnPermissionListener() {
                    @Override
                    public void requestSuccess() {
                        PermissionUtils.callPhone(getActivity(), data.getMobile());
                    }

                    @Override
                    public void requestFailed() {
                        showToast("权限请求失败");
                    }
                }, Manifest.permission.CALL_PHONE);

            }
        });
        tag5.setLeftText("订单号");
        tag5.setCenterText(data.getOrderNo());

        tag6.setLeftText("订单金额");
        tag6.setCenterText("¥ " + StringUtil.keepTwoShipment(data.getDprice()));
        tag6.setCenterTextColor(R.color.color_EA425A);


        tag7.setLeftText("优惠金额");
        tag7.setCenterText("¥ " + StringUtil.keepTwoShipment(data.getCutprice()));
        tag7.setCenterTextColor(R.color.color_EA425A);

        // In FX mode tag5 holds the order number, so its right text opens the order detail for
        // that number.
        tag5.setRightTextListener(view -> {
            ARouterUtils.gotoOrderDetailActivity(1,data.getOrderNo());
        });

        tag8.setLeftText("金币抵扣");
        tag8.setCenterText("¥" + StringUtil.keepTwoShipment(data.getGoldFree()));
        // setNewData replaces the list with the income order details from this response.
        fxShopDetailAdapter.setNewData(data.getIncomeOrderDetails());
    }

    @Override
    public void getDetailTiXianSuccess(TXShopDetailBean data) {
        // TX mode reuses the same rows with different labels. tag5 holds a time here, so its right
        // text is hidden below.
        moneyNum.setText(StringUtil.keepTwoShipment(data.getIncome()));
        tag1.setLeftText("提现流水");
        tag1.setCenterText(data.getCashNo());
        tag2.setLeftText("提款银行");
        tag2.setCenterText(data.getBankName());
        tag3.setLeftText("手续费用");
        tag3.setCenterTextColor(R.color.color_EA425A);
        tag3.setCenterText("¥ " + StringUtil.keepTwoShipment(data.getSxmoney()));
        tag4.setLeftText("个税费用");
        tag4.setCenterTextColor(R.color.color_EA425A);
        tag4.setCenterText("¥" + StringUtil.keepTwoShipment(data.getGsmoney()));
        tag5.setLeftText("创建时间");
        // Times arrive in seconds and are multiplied by 1000L to get milliseconds. The long
        // literal makes the product long, so 3,000,000 s gives 3,000,000,000 ms instead of
        // overflowing int.
        tag5.setCenterText(TimeUtil.get().format(data.getCreateTime() * 1000L, "yyyy-MM-dd HH:mm:ss"));
        tag5.setRightTextShow(false);
        tag6.setLeftText("审核时间");
        // A zero verify time is shown as empty text rather than being formatted as the epoch
        // start. The confirm time below follows the same rule.
        if (data.getVerifyTime() == 0) {
            tag6.setCenterText("");
        } else {
            tag6.setCenterText(TimeUtil.get().format(data.getVerifyTime() * 1000L, "yyyy-MM-dd HH:mm:ss"));
        }
        tag7.setLeftText("成功时间");
        if (data.getConfirmTime() == 0) {
            tag7.setCenterText("");
        } else {
            tag7.setCenterText(TimeUtil.get().format(data.getConfirmTime() * 1000L, "yyyy-MM-dd HH:mm:ss"));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_detail_shop;
    }

    @Override
    protected boolean isLazyLoading() {
        return false;
    }
}
