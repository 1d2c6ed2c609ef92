/*
 * Shows one invoice's details, looked up by invoice number, and lets the user edit a rejected
 * invoice, change the delivery address, open logistics or call support. newInstance stores the
 * number in the arguments, getBundle reads it back, and initData registers with EventBus and asks
 * the presenter for the details. The presenter answers through onInvoiceDetailSuccess, which fills
 * every field and uses the state code to decide which actions are visible. A String posted on the
 * default EventBus reloads the details for that number. Picking an address comes back through
 * onActivityResult with request code 2009, which updates the shown address and sends the change
 * through the presenter.
 */
package com.quamemex.fq.ui.user.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.quamemex.fq.R;
import com.quamemex.fq.app.AppUtils;
import com.quamemex.fq.base.BasePresenterFragment;
import com.quamemex.fq.bean.AddressBean;
import com.quamemex.fq.bean.AppConfigBean;
import com.quamemex.fq.bean.LogisticsBean;
import com.quamemex.fq.bean.MyOrderListBean;
import com.quamemex.fq.ui.user.beans.InvoiceDetailBean;
import com.quamemex.fq.ui.user.beans.LocationBean;
import com.quamemex.fq.ui.user.presenter.InvoiceDetailPresenter;
import com.quamemex.fq.ui.user.view.InvoiceDetailView;
import com.quamemex.fq.utils.ARouterUtils;
import com.quamemex.fq.utils.StringUtil;
import com.quamemex.fq.widget.TitleView;
import com.welvoria.ll.git.base_logic.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InvoiceDetailFragment extends BasePresenterFragment<InvoiceDetailPresenter, InvoiceDetailView> implements InvoiceDetailView {

    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.invoice_amount_tv)
    TextView invoiceAmountTv;//开票金额
    @BindView(R.id.company_address_tv)
    TextView companyAddressTv;//注册地址
    @BindView(R.id.org_type_radio)
    RadioGroup orgTypeRg;//单位类型
    @BindView(R.id.invoice_type_radio)
    RadioGroup invoiceTypeRg;//发票类型
    @BindView(R.id.company_name_tv)
    TextView companyNameTv; //单位名称
    @BindView(R.id.tax_number)
    TextView taxNumberTv; //税号
    @BindView(R.id.company_phone_tv)
    TextView companyPhoneTv; //单位电话
    @BindView(R.id.bank_name_tv)
    TextView bankNameTv; //开户银行
    @BindView(R.id.bank_amount_tv)
    TextView bankAmountTv; //银行账号
    @BindView(R.id.remark_tv)
    TextView remarkTv; //备注
    @BindView(R.id.email_tv)
    TextView emailTv;//邮箱
    @BindView(R.id.receive_txt)
    TextView receiveTxt;//接收内容
    @BindView(R.id.receive_time)
    TextView receiveTime;//接收时间
    @BindView(R.id.no_receive_txt)
    TextView noReceiveTxt;//未接收文本
    @BindView(R.id.recive_name_tv)
    TextView nameTv;//收货人姓名
    @BindView(R.id.address_tel)
    TextView phoneTv;//电话
    @BindView(R.id.address_detail)
    TextView addressTv;//地址
    @BindView(R.id.modify_address_layout)
    TextView modifyAddressLayout;//修改地址按钮
    /**
     * Tapping this row opens logistics, or shows a toast when no logistics entry is displayed; its
     * listener is set in onInvoiceDetailSuccess.
     */
    @BindView(R.id.recive_status)
    RelativeLayout logisticsLayout;


    @BindView(R.id.edit_invoice_btn)
    TextView editInvoiceBtn;//编辑发票按钮
    @BindView(R.id.invoice_status_tv)
    TextView invoiceStatusTv; //发票状态
    @BindView(R.id.invoice_num_tv)
    TextView invoiceNumTv;  //发票编号
    /**
     * Shows the order amount with a yuan sign in front.
     */
    @BindView(R.id.order_amount_tv)
    TextView orderAmountTv;
    /**
     * Created on the first showDialog call and reused after that; its content view is inflated
     * again each time.
     */
    AlertDialog mAlertDialog;

    /**
     * Latest result from the presenter; it stays null until the first load succeeds, so the edit
     * button does nothing before then.
     */
    private InvoiceDetailBean mInvoiceDetailBean;

    /**
     * Invoice number from the fragment arguments, used for the first load and for address updates.
     */
    private String mInvoiceNo;

    /**
     * Stores the invoice number under the key that getBundle reads back, so the two keys must stay
     * equal.
     */
    public static InvoiceDetailFragment newInstance(String invoiceNo) {
        InvoiceDetailFragment fragment = new InvoiceDetailFragment();
        Bundle mBundle = new Bundle();
        mBundle.putString("invoiceNo", invoiceNo);
        fragment.setArguments(mBundle);
        return fragment;
    }

    @Override
    protected void initListener() {
        titleView.setLeftClickListener(view -> {
            getActivity().finish();
        });

        titleView.setRightClickListener(view -> {
            showDialog();
        });

        // The null check ignores taps that come before the details have loaded; the loaded bean is
        // passed on with code 1053.
        editInvoiceBtn.setOnClickListener(view -> {
            if (mInvoiceDetailBean != null) {
                ARouterUtils.gotoCommonActivity(getActivity(), 1053, mInvoiceDetailBean);
            }

        });

        modifyAddressLayout.setOnClickListener(view -> {
            // Request code 2009 must match the check in onActivityResult, which applies the chosen
            // address.
            ARouterUtils.gotoAddressActivity(getActivity(), 1, 2009);
        });
    }

    @Override
    protected void getBundle(Bundle bundle) {
        super.getBundle(bundle);
        // A missing key gives null here, and initData then sends that null to the presenter.
        mInvoiceNo = bundle.getString("invoiceNo");
    }

    @Override
    protected void initData() {
        // Paired with unregister in onDestroy; EventBus rejects a second registration of the same
        // subscriber, so this must run once per instance.
        EventBus.getDefault().register(this);
        mPresenter.getInvoiceDetail(mInvoiceNo);
    }

    @Override
    protected InvoiceDetailPresenter createPresenter() {
        return new InvoiceDetailPresenter();
    }

    @Override
    protected void findView(View v) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.invoice_detail_layout;
    }

    @Override
    protected boolean isLazyLoading() {
        return false;
    }


    /**
     * Any String posted to the default EventBus arrives here on the main thread. A non-empty one
     * reloads the details for that number, which may differ from mInvoiceNo; empty or null strings
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleInvoiceState(String invoiceNo) {
        if (!TextUtils.isEmpty(invoiceNo)) {
            mPresenter.getInvoiceDetail(invoiceNo);
        }

    }

    /***
     * 1：审核中;2：审核通过;3：开票中;4：发货中 6：审核未通过;5：已完成
     * @param status
     */
    private void setInvoiceStatus(int status) {
        // Both actions start hidden so that only the matching case shows one: states 1 and 2 show
        // the address change and state 6 shows the edit button. An unknown code hides both and
        // leaves the previous status text in place.
        editInvoiceBtn.setVisibility(View.GONE);
        modifyAddressLayout.setVisibility(View.GONE);
        switch (status) {
            case 1:
                invoiceStatusTv.setText("审核中");
                modifyAddressLayout.setVisibility(View.VISIBLE);
                break;
            case 2:
                invoiceStatusTv.setText("审核通过");
                modifyAddressLayout.setVisibility(View.VISIBLE);
                break;
            case 3:
                invoiceStatusTv.setText("开票中");
                break;
            case 4:
                invoiceStatusTv.setText("发货中");
                break;
            case 5:
                invoiceStatusTv.setText("已完成");

                break;
            case 6:
                invoiceStatusTv.setText("审核未通过");
                editInvoiceBtn.setVisibility(View.VISIBLE);
                break;
        }

    }


    @Override
    public void onInvoiceDetailSuccess(InvoiceDetailBean invoiceDetailBean) {
        // The bean is stored first so the edit button can pass it on. The logistics lambda below
        // captures this call's bean, and each reload replaces the listener.
        this.mInvoiceDetailBean = invoiceDetailBean;
        int status = mInvoiceDetailBean.getState();

        setInvoiceStatus(status);
        //发票编号
        invoiceNumTv.setText(mInvoiceDetailBean.getOrderNo());
        // The order amount gets a yuan sign, while the invoice amount set below does not.
        orderAmountTv.setText("¥" + StringUtil.keepTwoShipment(mInvoiceDetailBean.getOrderAmount()));

        logisticsLayout.setOnClickListener(view -> {
            // The branch depends on the no-logistics text, whose visibility is set later in this
            // method: it is visible when the list is null or empty, or when its first entry has no
            // time.
            if (noReceiveTxt.getVisibility() == View.VISIBLE) {
                ToastUtils.show("暂无物流信息");
            } else {
                // Only the express name, number and entries are copied into an order bean, and
                // that bean is what the router receives.
                MyOrderListBean myOrderListBean = new MyOrderListBean();
                myOrderListBean.setExpressName(invoiceDetailBean.getExpressName());
                myOrderListBean.setExpressNo(invoiceDetailBean.getExpressNo());
                myOrderListBean.setExpressdata(invoiceDetailBean.getExpressData());
                ARouterUtils.gotoCommonActivity(myOrderListBean);
            }

        });

        //开票金额
        invoiceAmountTv.setText(StringUtil.keepTwoShipment(invoiceDetailBean.getInvoiceAmount()));

        //单位类型
        if (invoiceDetailBean.getOrgType() == 1) {
            //公司
            orgTypeRg.check(R.id.company);
        } else if (invoiceDetailBean.getOrgType() == 2) {
            //个人
            orgTypeRg.check(R.id.personal);
        }

        //发票类型
        if (invoiceDetailBean.getInvoiceType() == 1) {
            //增值税普通发票
            invoiceTypeRg.check(R.id.value_add_comm);
        } else if (invoiceDetailBean.getInvoiceType() == 2) {
            //增值税专用发票
            invoiceTypeRg.check(R.id.value_add_special);
        }

        //单位名称
        companyNameTv.setText(invoiceDetailBean.getName());

        //税号
        if (TextUtils.isEmpty(invoiceDetailBean.getTaxId())) {
            // orgType and invoiceType values other than 1 or 2 leave the radio groups as they
            // were. Each optional text field from here on shows the placeholder 暂无 when its value
            // is null or empty.
            taxNumberTv.setText("暂无");
        } else {
            taxNumberTv.setText(invoiceDetailBean.getTaxId());
        }

        //单位电话
        if (TextUtils.isEmpty(invoiceDetailBean.getPhone())) {
            companyPhoneTv.setText("暂无");
        } else {
            companyPhoneTv.setText(invoiceDetailBean.getPhone());
        }


        //注册地址
        if (TextUtils.isEmpty(invoiceDetailBean.getRegisterAddr())) {
            companyAddressTv.setText("暂无");
        } else {
            companyAddressTv.setText(invoiceDetailBean.getRegisterAddr());
        }

        //开户银行
        if (TextUtils.isEmpty(invoiceDetailBean.getAccountName())) {
            bankNameTv.setText("暂无");
        } else {
            bankNameTv.setText(invoiceDetailBean.getAccountName());
        }

        //银行账号
        if (TextUtils.isEmpty(invoiceDetailBean.getAccount())) {
            bankAmountTv.setText("暂无");
        } else {
            bankAmountTv.setText(invoiceDetailBean.getAccount());
        }

        //备注
        if (TextUtils.isEmpty(invoiceDetailBean.getRemark())) {
            remarkTv.setText("暂无");
        } else {
            remarkTv.setText(invoiceDetailBean.getRemark());
        }

        //邮箱
        if (TextUtils.isEmpty(invoiceDetailBean.getEmail())) {
            emailTv.setText("暂无");
        } else {
            emailTv.setText(invoiceDetailBean.getEmail());
        }

        List<LogisticsBean> logisticsBeans = invoiceDetailBean.getExpressData();
        if (logisticsBeans != null && logisticsBeans.size() > 0) {
            // Entry 0 is treated as the current status. A first entry without a time counts as no
            // logistics, the same as a null or empty list.
            LogisticsBean lastLogisticsBean = logisticsBeans.get(0);
            //接收内容
            if (TextUtils.isEmpty(lastLogisticsBean.getTime())) {
                noReceiveTxt.setVisibility(View.VISIBLE);
                receiveTime.setVisibility(View.GONE);
                receiveTxt.setVisibility(View.GONE);
            } else {
                noReceiveTxt.setVisibility(View.GONE);
                receiveTime.setVisibility(View.VISIBLE);
                receiveTxt.setVisibility(View.VISIBLE);
            }
            // The time and status texts are set even when their views are hidden.
            receiveTime.setText(lastLogisticsBean.getTime());
            receiveTxt.setText(lastLogisticsBean.getStatus());
        } else {
            noReceiveTxt.setVisibility(View.VISIBLE);
            receiveTime.setVisibility(View.GONE);
            receiveTxt.setVisibility(View.GONE);
        }


        //地址
        LocationBean locationBean = invoiceDetailBean.getLocation();
        // When there is no location, the previous name, phone and address texts stay as they were.
        if (locationBean != null) {
            nameTv.setText(locationBean.getName());
            phoneTv.setText(locationBean.getPhone());
            String provinceName = locationBean.getProvinceName();
            String cityName = locationBean.getCityName();
            String areaName = locationBean.getAreaName();
            String detailAddress = locationBean.getAddress();
            // The parts are joined without separators, so province, city, area and street become
            // one run of text, and a null part appears as the word null.
            addressTv.setText(provinceName + cityName + areaName + detailAddress);
        }
    }

    /***
     * 修改地址
     * @param locationId
     */
    private void updateInvoiceAddress(String locationId) {
        // Sends the argument invoice number together with the chosen location id; the presenter
        // makes the request.
        Map<String, Object> map = new HashMap<>();
        map.put("invoiceNo", mInvoiceNo);
        map.put("locationId", locationId);
        mPresenter.updateInvoiceAddress(map);
    }

    /**
     * 弹框
     */
    private void showDialog() {
        // The dialog object is built once and reused, but the layout is inflated again on each
        // call, so every showing gets fresh views and listeners.
        if (mAlertDialog == null) {
            mAlertDialog = new AlertDialog.Builder(getContext()).create();
        }

        View inflate = getLayoutInflater().inflate(R.layout.invoice_question_dialog, null);

        TextView phoneTv = inflate.findViewById(R.id.phone);
        // The hotline is read from app config on each call, so both the shown text and the dial
        // action use the current value.
        phoneTv.setText("请拨打客服热线：" + getPhoneNum());

        inflate.findViewById(R.id.sure_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call; devices without a phone radio get a toast instead.
                if (isCallingSupported(getActivity())) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + getPhoneNum());
                    intent.setData(data);
                    getActivity().startActivity(intent);
                } else {
                    ToastUtils.show("该设备无通话功能");
                }

                // The dialog is dismissed in both branches.
                if (mAlertDialog != null) {
                    mAlertDialog.dismiss();
                }
            }
        });

        inflate.findViewById(R.id.cancel_btn).setOnClickListener(view -> {
            if (mAlertDialog != null) {
                mAlertDialog.dismiss();
            }
        });
        mAlertDialog.setContentView(inflate);
        // A transparent window background lets the custom layout's own background show through.
        mAlertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        mAlertDialog.setView(inflate, 0, 0, 0, 0);
        mAlertDialog.show();
    }

    /**
     * 获得获取平台的客服热线电话
     */
    private String getPhoneNum() {
        // Falls back to a fixed default number when the config entry or its value is missing.
        AppConfigBean appConfig = AppUtils.getAppConfig("servicePhoneNumber");
        if (appConfig != null && appConfig.getConfigValue() != null) {
            return appConfig.getConfigValue();
        } else {
            return "400-000-0000";
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results for request code 2009 are handled; a missing intent or address
        // bean is ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 2009) {
            if (data == null) {
                return;
            }

            AddressBean addressBean = (AddressBean) data.getSerializableExtra("addressBean");
            if (addressBean != null) {
                String locationId = addressBean.getLocationId();
                String provinceName = addressBean.getProvinceName();
                String cityName = addressBean.getCityName();
                String areaName = addressBean.getAreaName();
                String detailAddress = addressBean.getAddress();
                // The shown address, phone and name change before the update request is sent to
                // the presenter.
                addressTv.setText(provinceName + cityName + areaName + detailAddress);

                phoneTv.setText(addressBean.getPhone());
                nameTv.setText(addressBean.getName());
                updateInvoiceAddress(locationId);
            }


        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData so the destroyed fragment stops receiving
        // invoice events.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 判断设备是否有通话功能
     *
     * @param context 上下文对象
     * @return 判断结果
     */
    private static boolean isCallingSupported(Context context) {
        // PHONE_TYPE_NONE marks a device without a phone radio, such as a Wi-Fi-only tablet.
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        int type = manager.getPhoneType();
        return type != TelephonyManager.PHONE_TYPE_NONE;
    }
}
