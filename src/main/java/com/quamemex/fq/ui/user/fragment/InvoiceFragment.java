/*
 * Collects invoice details for one order, checks them field by field, and sends them as a
 * string-keyed map to the presenter for submission. Order number and amounts come from the
 * fragment arguments or, in edit mode, from a saved invoice detail that is also written back into
 * the form. Choosing company or personal changes which fields are shown and which are required,
 * and the extra fields live in a ViewStub that is inflated on first expand. Company names come
 * from a picker dialog whose choice triggers a tax-number lookup, and the receiving address comes
 * from an address screen through onActivityResult. On success the invoice number is posted to the
 * default EventBus and the host activity finishes.
 */
package com.quamemex.fq.ui.user.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.quamemex.fq.R;
import com.quamemex.fq.base.BasePresenterFragment;
import com.quamemex.fq.bean.AddressBean;
import com.quamemex.fq.ui.user.beans.InvoiceDetailBean;
import com.quamemex.fq.ui.user.beans.LocationBean;
import com.quamemex.fq.ui.user.beans.TaxNumberBean;
import com.quamemex.fq.ui.user.presenter.InvoicePresenter;
import com.quamemex.fq.ui.user.view.InvoiceView;
import com.quamemex.fq.utils.ARouterUtils;
import com.quamemex.fq.utils.NumberUtils;
import com.quamemex.fq.utils.StringUtil;
import com.welvoria.ll.git.base_logic.utils.ToastUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * The presenter calls back into this view through onTaxNumberSuccess and onSubmitInvoiceSuccess.
 */
public class InvoiceFragment extends BasePresenterFragment<InvoicePresenter, InvoiceView> implements InvoiceView {

    @BindView(R.id.invoice_type_radio)
    RadioGroup invoiceTypeRadioGroup;

    @BindView(R.id.org_type_radio)
    RadioGroup orgTypeRadioGroup;

    @BindView(R.id.invoice_amount_tv)
    TextView invoiceAmountTv;

    @BindView(R.id.company_name_tv)
    EditText companyNameEt;

    @BindView(R.id.view_sub)
    ViewStub viewStub;

    @BindView(R.id.more_arrow)
    ImageView moreArrow;

    @BindView(R.id.more_txt)
    TextView moreText;


    @BindView(R.id.order_number_tv)
    TextView orderNumberTv;

    @BindView(R.id.order_amt_tv)
    TextView orderAmtTv;

    @BindView(R.id.invoice_tips_cb)
    CheckBox mCheckBox;
    @BindView(R.id.value_add_special)
    RadioButton special_rb;

    private String invoiceAmt;

    private String orderAmt;

    private String orderNumber;

    /**
     * Stays null until the ViewStub is first inflated, and every field looked up from it below is
     * null until then; code that reads those fields checks subView or the field itself first.
     */
    private View subView;

    private EditText companyPhoneEt;
    private TextView companyAddressTv;
    private EditText bankNameEt;
    private EditText bankAmountEt;
    private EditText remarkEt;
    /**
     * Holds the most recent tax lookup result so that its registered address can be copied into
     * the sub-view if that view is inflated only after the lookup returns.
     */
    private TaxNumberBean mTaxNumberBean;
    private EditText emailEt;
    @BindView(R.id.tax_number)
    EditText taxNumberEt;

    @BindView(R.id.tax_number_tips)
    TextView taxNumberTipsTv;

    @BindView(R.id.tax_number_line)
    View taxNumberLine;

    @BindView(R.id.submit_invoice_btn)
    TextView submitInvoiceBtn;

    @BindView(R.id.recive_name_tv)
    TextView reciverNameTv;

    @BindView(R.id.address_tel)
    TextView reciverTelTv;

    @BindView(R.id.tips_tv)
    TextView tipsTv;

    @BindView(R.id.address_detail)
    TextView reciverDetailTv;

    @BindView(R.id.icon_address)
    ImageView iconAddress;

    /**
     * Set only by initAddressView; submission is refused while it is empty.
     */
    private String mLocationId;

    private InvoiceDetailBean mDetailBean;
    /**
     * A value of 1 switches initData into edit mode, where mDetailBean supplies the order data and
     * the form contents.
     */
    private int mFlag;

    /**
     * The argument keys written here must match the keys read back in getBundle.
     */
    public static InvoiceFragment newInstance(int flag, InvoiceDetailBean detailBean, String orderNumber, String invoiceAmt, String orderAmt) {
        Bundle args = new Bundle();
        InvoiceFragment fragment = new InvoiceFragment();
        args.putInt("flag", flag);
        args.putSerializable("detailBean", detailBean);
        args.putString("orderNumber", orderNumber);
        args.putString("invoiceAmt", invoiceAmt);
        args.putString("orderAmt", orderAmt);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void getBundle(Bundle bundle) {
        orderNumber = bundle.getString("orderNumber");
        invoiceAmt = bundle.getString("invoiceAmt");
        orderAmt = bundle.getString("orderAmt");
        mFlag = bundle.getInt("flag");
        mDetailBean = (InvoiceDetailBean) bundle.getSerializable("detailBean");
    }

    /**
     * Hides the submit button whenever the soft keyboard reports a height above zero and shows it
     * again when the height drops to zero.
     */
    @Override
    protected void initData() {
        KeyboardUtils.registerSoftInputChangedListener(getActivity(), height -> {
            if (height > 0) {
                submitInvoiceBtn.setVisibility(View.GONE);
            } else {
                submitInvoiceBtn.setVisibility(View.VISIBLE);
            }
        });
        initRadioGroup();
        // In edit mode the argument strings are replaced by values from the saved detail, which is
        // why the text views are filled only after this block.
        if (mFlag == 1) {//修改发票内容
            if (mDetailBean != null) {
                orderNumber = mDetailBean.getOrderNo();
                orderAmt = String.valueOf(mDetailBean.getOrderAmount());
                invoiceAmt = String.valueOf(mDetailBean.getCanInvoiceAmount());
                // The sub-view must be inflated before initEditView, which writes into phone,
                // address, bank, remark and email fields that exist only after inflation.
                inflateViewSub();
                initEditView();
            }
        }
        orderNumberTv.setText(orderNumber);
        orderAmtTv.setText("¥" + StringUtil.keepTwoShipment(orderAmt));
        // The hint shows the upper limit that submitInvoiceInfo later checks the typed amount
        // against.
        invoiceAmountTv.setHint("小于等于" + StringUtil.keepTwoShipment(invoiceAmt));

    }

    /**
     * No work here; the views are bound through the BindView fields.
     */
    @Override
    protected void findView(View view) {

    }


    /**
     * No work here; clicks are handled by the OnClick method.
     */
    @Override
    protected void initListener() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.invoice_fragment_layout;
    }

    /**
     * Returning false means the data is set up without waiting for the fragment to become visible.
     */
    @Override
    protected boolean isLazyLoading() {
        return false;
    }


    @Override
    protected InvoicePresenter createPresenter() {
        return new InvoicePresenter();
    }


    /**
     * The listener is set before the initial checks below, so the default selection goes through
     * the same show and hide logic as a user's choice.
     */
    private void initRadioGroup() {
        orgTypeRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            // Personal mode hides the whole tax number row, its divider and its tip, and lets the
            // name be typed directly.
            if (checkedId == R.id.personal) {//选中个人时，选择增值税专用发票的选项信息需要重置
                invoiceTypeRadioGroup.check(R.id.value_add_comm);
                //并在个人情况下采用的是普通发票暂时不支持增值税专用发票

                ((View) taxNumberEt.getParent()).setVisibility(View.GONE);
                taxNumberLine.setVisibility(View.GONE);
                taxNumberTipsTv.setVisibility(View.GONE);

                // Personal mode makes the name typable, while company mode makes it non-focusable
                // so it can only be filled through the company picker.
                companyNameEt.setFocusable(true);
                companyNameEt.setFocusableInTouchMode(true);

                // With the special option disabled, personal invoices can only be of the common
                // type that was just checked.
                special_rb.setEnabled(false);
                special_rb.setTextColor(ContextCompat.getColor(getActivity(),R.color.color_B8B8B8));

            } else {
                ((View) taxNumberEt.getParent()).setVisibility(View.VISIBLE);
                taxNumberLine.setVisibility(View.VISIBLE);
                taxNumberTipsTv.setVisibility(View.VISIBLE);


                companyNameEt.setFocusable(false);
                companyNameEt.setFocusableInTouchMode(false);

                special_rb.setEnabled(true);
                special_rb.setTextColor(ContextCompat.getColor(getActivity(),R.color.color_333333));
            }

        });
        orgTypeRadioGroup.check(R.id.company);
        invoiceTypeRadioGroup.check(R.id.value_add_comm);
    }


    /**
     * One handler covers the back button, address picking, the more-content toggle, the company
     * name field and submit.
     */
    @OnClick({R.id.btn_left, R.id.select_recive_address, R.id.more_content_btn, R.id.company_name_tv, R.id.submit_invoice_btn})
    void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.company_name_tv:
                int checkedRadioButtonId = orgTypeRadioGroup.getCheckedRadioButtonId();
                // In personal mode the name is typed, so tapping the field does not open the
                // picker.
                if (checkedRadioButtonId == R.id.personal) {//无名称可供选择
                    return;
                }
                // The dialog is given the current name text; the chosen entry's name replaces the
                // field text.
                CompanyDialog dialog = new CompanyDialog(companyNameEt.getText().toString());
                dialog.setOnItemClickListener(bean -> {
                    companyNameEt.setText(bean.getEntName());
                    //获取公司税号
                    if (bean.getId() != 0) {
                        mPresenter.getTaxNumber(bean.getId());
                    }
                });
                dialog.show(getFragmentManager(), "company");
                break;
            case R.id.btn_left:
                getActivity().finish();
                break;
            case R.id.more_content_btn:
                inflateViewSub();
                break;
            case R.id.select_recive_address://选择收货地址
                // The request code passed here is the one onActivityResult checks before reading
                // the returned address.
                ARouterUtils.gotoAddressActivity(getActivity(), 1, 2009);
                break;
            case R.id.submit_invoice_btn://提交开票信息
                submitInvoiceInfo();
                break;
        }
    }

    /**
     * The first call inflates the stub and looks up its fields, and later calls only toggle its
     * visibility along with the arrow icon and label text; a collapsed sub-view keeps its fields
     * and their text.
     */
    private void inflateViewSub() {
        if (subView == null) {
            subView = viewStub.inflate();
            moreArrow.setImageResource(R.drawable.ic_push_up);
            moreText.setText("收起更多");
            companyPhoneEt = subView.findViewById(R.id.company_phone_tv);
            companyAddressTv = subView.findViewById(R.id.company_address_tv);
            bankNameEt = subView.findViewById(R.id.bank_name_tv);
            bankAmountEt = subView.findViewById(R.id.bank_amount_tv);
            remarkEt = subView.findViewById(R.id.remark_tv);
            emailEt = subView.findViewById(R.id.email_tv);


            // Copies the registered address from a tax lookup that finished before the sub-view
            // existed.
            if (mTaxNumberBean != null) {
                companyAddressTv.setText(mTaxNumberBean.getOploc());
            }


        } else {
            if (subView.getVisibility() == View.VISIBLE) {//收起
                subView.setVisibility(View.GONE);
                moreArrow.setImageResource(R.drawable.ic_pull_down);
                moreText.setText("查看更多");
            } else {
                subView.setVisibility(View.VISIBLE);
                moreArrow.setImageResource(R.drawable.ic_push_up);
                moreText.setText("收起更多");
            }
        }


    }


    /**
     * Relies on inflateViewSub having run first, since it writes into sub-view fields; the amount
     * shown is the saved invoice amount, while invoiceAmt holds the invoiceable limit.
     */
    private void initEditView() {
        invoiceAmountTv.setText(StringUtil.keepTwoShipment(mDetailBean.getInvoiceAmount()));
        // Org type 1 selects company and 2 selects personal, matching the values submitInvoiceInfo
        // sends; any other value leaves the default company selection.
        if (mDetailBean.getOrgType() == 1) {//公司
            // Checking a radio button here runs the org-type listener, so field visibility and the
            // special option follow the saved type.
            orgTypeRadioGroup.check(R.id.company);
        } else if (mDetailBean.getOrgType() == 2) {//个人
            orgTypeRadioGroup.check(R.id.personal);
        }
        if (mDetailBean.getInvoiceType() == 1) {
            invoiceTypeRadioGroup.check(R.id.value_add_comm);
        } else if (mDetailBean.getInvoiceType() == 2) {
            invoiceTypeRadioGroup.check(R.id.value_add_special);
        }
        companyNameEt.setText(mDetailBean.getName());
        taxNumberEt.setText(mDetailBean.getTaxId());
        companyPhoneEt.setText(mDetailBean.getPhone());
        companyAddressTv.setText(mDetailBean.getRegisterAddr());

        bankNameEt.setText(mDetailBean.getAccountName());
        bankAmountEt.setText(mDetailBean.getAccount());
        remarkEt.setText(mDetailBean.getRemark());
        emailEt.setText(mDetailBean.getEmail());

        // The saved location is copied into an AddressBean so the same display path as a freshly
        // picked address can be used, which also sets mLocationId.
        LocationBean location = mDetailBean.getLocation();
        if (location != null) {
            AddressBean bean = new AddressBean();
            bean.setName(location.getName());
            bean.setPhone(location.getPhone());
            bean.setLocationId(location.getLocationId());
            bean.setProvinceName(location.getProvinceName());
            bean.setCityName(location.getCityName());
            bean.setAreaName(location.getAreaName());
            bean.setAddress(location.getAddress());

            initAddressView(bean);
        }


    }

    /**
     * Validation stops at the first failing field with a toast and nothing is sent; only when
     * every required field, the address and the notice checkbox pass is the map handed to the
     * presenter.
     */
    private void submitInvoiceInfo() {

        Map<String, Object> map = new HashMap<>();
        map.put("orderNo", orderNumber);
        map.put("orderAmount", orderAmt);
        String invoiceAmountText = invoiceAmountTv.getText().toString();
        if (TextUtils.isEmpty(invoiceAmountText)) {
            ToastUtils.show("请输入发票金额");
            return;
        } else {
            if (!NumberUtils.canParseDouble(invoiceAmountText)) {
                ToastUtils.show("请输入正确的发票金额");
                return;
            }
            // The limit check runs only when invoiceAmt parses; for example with a limit of
            // 100.00, a typed 120 is rejected and 99.5 is accepted. The typed text, not the parsed
            // number, goes into the map.
            if (NumberUtils.canParseDouble(invoiceAmt)) {
                if (Double.parseDouble(invoiceAmountText) > Double.parseDouble(invoiceAmt)) {
                    ToastUtils.show("发票金额不能大于" + invoiceAmt);
                    return;
                }
            }
            map.put("invoiceAmount", invoiceAmountText);
        }
        // Org type and invoice type are read from the radio groups and sent as the strings 1 or 2.
        int orgTypeCheckedId = orgTypeRadioGroup.getCheckedRadioButtonId();
        int invoiceTypeCheckedId = invoiceTypeRadioGroup.getCheckedRadioButtonId();

        if (orgTypeCheckedId == R.id.company) {//公司
            map.put("orgType", "1");
            if (invoiceTypeCheckedId == R.id.value_add_comm) {//普通发票
                map.put("invoiceType", "1");
                String companyName = companyNameEt.getText().toString();
                if (TextUtils.isEmpty(companyName)) {
                    ToastUtils.show("请填写公司名称");
                    return;
                }
                map.put("name", companyName);
                String taxNumber = taxNumberEt.getText().toString();
                if (TextUtils.isEmpty(taxNumber)) {
                    ToastUtils.show("请填写公司税号");
                    return;
                }
                map.put("taxId", taxNumber);

                // Phone, address, bank and email fields exist only after the sub-view has been
                // expanded once, so the user is asked to expand it before these checks.
                if (subView == null) {
                    ToastUtils.show("请展开填写更多内容");
                    return;
                }
                // For company common invoices the phone, registered address, bank name, bank
                // account and email are all required, while remark is sent only when not empty.
                String phone = companyPhoneEt.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.show("请填写公司电话");
                    return;
                }
                map.put("phone", phone);

                String registerAddress = companyAddressTv.getText().toString();
                if (TextUtils.isEmpty(registerAddress)) {
                    ToastUtils.show("请填写公司地址");
                    return;
                }
                map.put("registerAddr", registerAddress);


                String bankName = bankNameEt.getText().toString();
                if (TextUtils.isEmpty(bankName)) {
                    ToastUtils.show("请填写公司开户行");
                    return;
                }
                map.put("accountName", bankName);


                String bankAccount = bankAmountEt.getText().toString();
                if (TextUtils.isEmpty(bankAccount)) {
                    ToastUtils.show("请填写公司开户账户");
                    return;
                }

                map.put("account", bankAccount);

                String remark = remarkEt.getText().toString();
                if (!TextUtils.isEmpty(remark)) {//可填项
                    map.put("remark", remark);
                }
                String email = emailEt.getText().toString();
                if (TextUtils.isEmpty(email)) {
                    ToastUtils.show("请填写联系邮箱");
                    return;
                }
                if (!RegexUtils.isEmail(email)) {
                    ToastUtils.show("请填写正确的邮箱格式");
                    return;
                }
                map.put("email", email);


            } else {//专用发票
                // The special-invoice branch requires the same fields in the same order as the
                // common branch and differs only in the invoice type value.
                map.put("invoiceType", "2");
                //新增需要填写所有的信息增值税专用发票
                String companyName = companyNameEt.getText().toString();
                if (TextUtils.isEmpty(companyName)) {
                    ToastUtils.show("请填写公司名称");
                    return;
                }
                map.put("name", companyName);

                String taxNumber = taxNumberEt.getText().toString();
                if (TextUtils.isEmpty(taxNumber)) {
                    ToastUtils.show("请填写公司税号");
                    return;
                }
                map.put("taxId", taxNumber);


                if (subView == null) {
                    ToastUtils.show("请展开填写更多内容");
                    return;
                }
                String phone = companyPhoneEt.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.show("请填写公司电话");
                    return;
                }
                map.put("phone", phone);

                String registerAddress = companyAddressTv.getText().toString();
                if (TextUtils.isEmpty(registerAddress)) {
                    ToastUtils.show("请填写公司地址");
                    return;
                }
                map.put("registerAddr", registerAddress);


                String bankName = bankNameEt.getText().toString();
                if (TextUtils.isEmpty(bankName)) {
                    ToastUtils.show("请填写公司开户行");
                    return;
                }
                map.put("accountName", bankName);


                String bankAccount = bankAmountEt.getText().toString();
                if (TextUtils.isEmpty(bankAccount)) {
                    ToastUtils.show("请填写公司开户账户");
                    return;
                }

                map.put("account", bankAccount);
                String remark = remarkEt.getText().toString();
                if (!TextUtils.isEmpty(remark)) {
                    map.put("remark", remark);
                }
                String email = emailEt.getText().toString();
                if (TextUtils.isEmpty(email)) {
                    ToastUtils.show("请填写联系邮箱");
                    return;
                }
                if (!RegexUtils.isEmail(email)) {
                    ToastUtils.show("请填写正确的邮箱格式");
                    return;
                }
                map.put("email", email);

            }
        } else {//个人
            map.put("orgType", "2");
            if (invoiceTypeCheckedId == R.id.value_add_comm) {//普通发票
                map.put("invoiceType", "1");
                // For personal invoices only the name and email are required.
                String companyName = companyNameEt.getText().toString();
                if (TextUtils.isEmpty(companyName)) {
                    ToastUtils.show("请填写公司名称");
                    return;
                }
                map.put("name", companyName);


                // Non-empty optional fields are merged here; getOptionalParam returns null before
                // the sub-view exists, and the next check then stops submission.
                Map<String, Object> optionalParam = getOptionalParam();
                if (optionalParam != null && optionalParam.size() > 0) {//将选填项添加进去
                    map.putAll(optionalParam);
                }

                if (subView == null) {
                    ToastUtils.show("请展开填写更多内容");
                    return;
                }
                // Email is checked apart from the optional fields because it is required and must
                // pass the email pattern check.
                String email = emailEt.getText().toString();
                if (TextUtils.isEmpty(email)) {
                    ToastUtils.show("请填写联系邮箱");
                    return;
                }
                if (!RegexUtils.isEmail(email)) {
                    ToastUtils.show("请填写正确的邮箱格式");
                    return;
                }
                map.put("email", email);
            }
        }


        // The address is checked after all invoice fields, so an address problem is reported only
        // once the form itself is complete.
        if (TextUtils.isEmpty(mLocationId)) {
            ToastUtils.show("请选择收件地址");
            return;
        }
        map.put("locationId", mLocationId);

        if (!mCheckBox.isChecked()) {
            ToastUtils.show("请阅读开票须知");
            return;
        }

        mPresenter.submitInvoiceInfo(map);

    }

    /**
     * Returns only the sub-view fields that hold text, leaving out email, so a personal invoice
     * sends no empty phone, address, bank or remark values.
     */
    private Map<String, Object> getOptionalParam() {
        if (subView == null) {
            return null;
        }
        HashMap<String, Object> map = new HashMap<>();
        String phone = companyPhoneEt.getText().toString();
        if (!TextUtils.isEmpty(phone)) {
            map.put("phone", phone);
        }

        String registerAddress = companyAddressTv.getText().toString();
        if (!TextUtils.isEmpty(registerAddress)) {
            map.put("registerAddr", registerAddress);
        }

        String bankName = bankNameEt.getText().toString();
        if (!TextUtils.isEmpty(bankName)) {
            map.put("accountName", bankName);
        }

        String bankAccount = bankAmountEt.getText().toString();
        if (!TextUtils.isEmpty(bankAccount)) {
            map.put("account", bankAccount);
        }

        String remark = remarkEt.getText().toString();
        if (!TextUtils.isEmpty(remark)) {
            map.put("remark", remark);
        }
        return map;
    }


    /**
     * Fills the tax number from the lookup result and keeps the result so a later inflation of the
     * sub-view can still pick up the registered address.
     */
    @Override
    public void onTaxNumberSuccess(TaxNumberBean taxNumberBean) {
        mTaxNumberBean = taxNumberBean;
        taxNumberEt.setText(taxNumberBean.getUncid());
        // The address field is null until the sub-view has been inflated, so it is filled here
        // only if it already exists.
        if (companyAddressTv != null) {
            companyAddressTv.setText(taxNumberBean.getOploc());
        }

    }

    @Override
    public void onSubmitInvoiceSuccess(InvoiceDetailBean detailBean) {
        ToastUtils.show("提交成功");
        // The invoice number string itself is the event posted on the default bus.
        EventBus.getDefault().post(detailBean.getInvoiceNo());
        getActivity().finish();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result for the address request code is handled; cancelled results and
        // other request codes are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 2009) {
            if (data == null) {
                return;
            }
            Serializable addressBean = data.getSerializableExtra("addressBean");
            // The view null check skips the update when the fragment's views are not bound; the
            // extra is expected to hold an AddressBean.
            if (addressBean != null && reciverDetailTv != null) {

                AddressBean bean = (AddressBean) addressBean;
                initAddressView(bean);

            }

        }
    }

    /**
     * Shows the receiver name, phone and detail views and hides the tip, storing the location id
     * that submitInvoiceInfo requires.
     */
    private void initAddressView(AddressBean bean) {
        reciverDetailTv.setVisibility(View.VISIBLE);
        reciverTelTv.setVisibility(View.VISIBLE);
        reciverNameTv.setVisibility(View.VISIBLE);
        tipsTv.setVisibility(View.GONE);
        mLocationId = bean.getLocationId();
        String provinceName = bean.getProvinceName();
        String cityName = bean.getCityName();
        String areaName = bean.getAreaName();

        String address = bean.getAddress();

        // The region parts and street address are joined with no separator, and under Java string
        // concatenation a null part shows as the word null.
        reciverDetailTv.setText(provinceName + cityName + areaName + address);
        reciverTelTv.setText(bean.getPhone());
        reciverNameTv.setText(bean.getName());

        iconAddress.setImageResource(R.drawable.ic_address);
    }
}
