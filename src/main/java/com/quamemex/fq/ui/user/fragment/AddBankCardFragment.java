/*
 * Shows a form for adding a bank card, or for editing or deleting the card passed in through
 * newInstance, and sends the result through AddBankCardPresenter. findView pre-fills the fields in
 * edit mode, and initData shows the user's name and masked ID and requests the bank list. Saving
 * is a two-step chain: onViewClicked validates and sends checkBankCard, and checkBankCardSuccess
 * then calls saveInfo, which sends addBankCard or editBankCard. Validation stores trimmed input in
 * fields that both request builders read, so it must run first. Add, edit and delete successes all
 * return RESULT_OK and finish the activity.
 */
package com.quamemex.fq.ui.user.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.quamemex.fq.Contract.AddBankCardContract;
import com.quamemex.fq.R;
import com.quamemex.fq.app.AppUtils;
import com.quamemex.fq.base.BasePresenterFragment;
import com.quamemex.fq.bean.BankCardListBean;
import com.quamemex.fq.bean.BankNameBean;
import com.quamemex.fq.bean.UserInfoBean;
import com.quamemex.fq.dialog.ConfirmDialog;
import com.quamemex.fq.presenter.AddBankCardPresenter;
import com.quamemex.fq.utils.PickViewUtils;
import com.quamemex.fq.utils.StringUtil;
import com.quamemex.fq.widget.TitleView;

import java.util.HashMap;
import java.util.List;

public class AddBankCardFragment extends BasePresenterFragment<AddBankCardPresenter, AddBankCardContract.IAddBankCardView> implements AddBankCardContract.IAddBankCardView, PickViewUtils.OnSingleItemSelectListener<Integer>, PickViewUtils.OnProvinceLoadListener, PickViewUtils.OnProvinceLoadDataListener, TextWatcher {

    @BindView(R.id.title)
    TitleView title;
    @BindView(R.id.tv_select_bank)
    TextView tvSelectBank;
    @BindView(R.id.et_bank_card)
    EditText etBankCard;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_select_address)
    TextView tvSelectAddress;
    @BindView(R.id.tv_select_other)
    EditText tvSelectOther;
    @BindView(R.id.iv_is_def)
    ImageView ivIsDef;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.et_bank_name)
    EditText etBankName;
    @BindView(R.id.tv_phone_number)
    EditText tvPhoneNumber;

    /**
     * Assigned in findView from AppUtils and read for the name, the ID number and every request
     * map.
     */
    private UserInfoBean userInfoBean;
    /**
     * These three are filled either from the card being edited or from the address picker in
     * localClick, and saveInfo sends them separately.
     */
    private String provinceName;
    private String cityName;
    private String areaName;
    /**
     * Trimmed snapshots of the form, written by checkBankInfo(boolean) and read later by the two
     * request builders.
     */
    private String bankNameText, tvPhoneNumberText, bankName, banCard, address, other;
    /**
     * Stays null until getBankNameListSuccess delivers the list; the picker receives whatever is
     * stored.
     */
    private List<BankNameBean> bankNameList;
    /**
     * Null until a bank is picked, and saveInfo then falls back to the edited card's code and
     * icon.
     */
    private BankNameBean bankNameBean;
    /**
     * Null means add mode; non-null switches the title, the delete action and edit-versus-add in
     * saveInfo.
     */
    private BankCardListBean bankCardListBean;
    /**
     * True when the picked bank code is "other", which makes the typed etBankName text required
     * and sent as the bank name.
     */
    private boolean isOther;

    /**
     * Pass null to open the screen in add mode.
     */
    public static AddBankCardFragment newInstance(BankCardListBean bankCardListBean) {
        Bundle args = new Bundle();
        args.putSerializable("bankCardListBean", bankCardListBean);
        AddBankCardFragment fragment = new AddBankCardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void getBundle(Bundle bundle) {
        bankCardListBean = (BankCardListBean) bundle.getSerializable("bankCardListBean");
    }

    @Override
    protected void initListener() {
        etBankCard.addTextChangedListener(this);
        tvSelectOther.addTextChangedListener(this);
        // The right title text deletes the card, so it does nothing in add mode.
        title.setRightTextClickListener(v -> {
            if (bankCardListBean == null) return;
            showDialog();
        });
    }

    /**
     * Asks for confirmation, then sends the card id to delBankCard; delBankCardSuccess closes the
     * screen.
     */
    private void showDialog() {
        new ConfirmDialog(getActivity())
                .setContent("您确定要删除此银行卡吗?")
                .setBtRight("确定")
                .setBtLeft("取消")
                .setOnConfirmDialogClickListener(new ConfirmDialog.OnTwoButtonClickListener() {
                    @Override
                    public void onConfirmClick() {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("id", String.valueOf(bankCardListBean.getId()));
                        mPresenter.delBankCard(map);
                    }

                    @Override
                    public void onCancelClick() {

                    }
                }).show();
    }

    @Override
    public TitleView getTitle() {
        return title;
    }

    @Override
    protected void initData() {
        // Uses userInfoBean, which findView assigns; the bank list arrives later through
        // getBankNameListSuccess.
        tvName.setText(userInfoBean.getRealName());
        tvNumber.setText(StringUtil.hideCardId(userInfoBean.getIdCard()));
        mPresenter.getBankNameList();
    }


    @Override
    protected AddBankCardPresenter createPresenter() {
        return new AddBankCardPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_add_bank_card;
    }

    @Override
    protected boolean isLazyLoading() {
        return false;
    }

    @Override
    protected void findView(View view) {
        userInfoBean = AppUtils.getUserInfoBean();

        if (bankCardListBean == null) {
            title.setTitleName("添加银行卡");
            title.setTitleRightTextShow(false);
        } else {
            title.setTitleName("编辑银行卡");
            // Save starts enabled because the pre-filled card is taken as complete.
            tvSave.setSelected(true);
            provinceName = bankCardListBean.getProvince();
            cityName = bankCardListBean.getCity();
            areaName = bankCardListBean.getArea();
            title.setTitleRightTextShow(true);
            tvSelectBank.setText(bankCardListBean.getBankName());
            etBankCard.setText(bankCardListBean.getCardNo());
            etBankCard.setSelection(bankCardListBean.getCardNo().length());
            tvSelectAddress.setText(bankCardListBean.getProvince() + bankCardListBean.getCity() + bankCardListBean.getArea());
            tvSelectOther.setText(bankCardListBean.getSubbranch());
            ivIsDef.setSelected(bankCardListBean.getIsDef() == 1);
            // The phone is shown masked; the request builders detect the '*' and send the stored
            // number instead.
            tvPhoneNumber.setText(StringUtil.hidePhone(bankCardListBean.getMobile()));
        }
    }

    @OnClick({R.id.iv_is_def, R.id.tv_save, R.id.tv_select_address, R.id.tv_select_bank})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_select_bank:
                KeyboardUtils.hideSoftInput(view);
                PickViewUtils.getInstance().showBankNamePicker(getContext(), bankNameList, this);
                break;
            case R.id.tv_select_address:
                KeyboardUtils.hideSoftInput(view);
                PickViewUtils.getInstance().initProvinceData(getActivity(), this);
                break;
            case R.id.iv_is_def:
                // Toggled state is sent as isDef by saveInfo.
                ivIsDef.setSelected(!ivIsDef.isSelected());
                break;
            case R.id.tv_save:
                // checkBankInfo(true) returns true when a field is missing, after showing a toast,
                // so a failure stops here.
                if (checkBankInfo(true)) return;
                checkBankInfo();
                break;
        }
    }

    /**
     * Builds the verification request from the snapshots taken by the preceding
     * checkBankInfo(true) call.
     */
    private void checkBankInfo() {
        HashMap<String, String> map = new HashMap<>();
        map.put("realName", userInfoBean.getRealName());
        map.put("idCard", userInfoBean.getIdCard());
        map.put("cardNo", banCard);
        // In add mode, or when the card has no stored mobile, the typed text is sent as it is.
        if (bankCardListBean == null || bankCardListBean.getMobile() == null) {
            map.put("mobile", tvPhoneNumberText);
        } else {
            // a masked number means the stored one was left unchanged
            if (tvPhoneNumberText.contains("*")) {
                map.put("mobile", bankCardListBean.getMobile());
            } else {
                map.put("mobile", tvPhoneNumberText);
            }
        }
        mPresenter.checkBankCard(map);
    }

    /**
     * Runs only after the server accepts the card check, using the snapshots from the last
     * validation.
     */
    private void saveInfo() {
        HashMap<String, String> map = new HashMap<>();

        map.put("type", "1");
        // The picked bank's code wins; otherwise the edited card's code is reused.
        if (bankNameBean != null) {
            map.put("bankCode", bankNameBean.getBankCode());
        } else {
            map.put("bankCode", bankCardListBean.getBankCode());
        }

        // For the "other" bank the typed name replaces the picker label.
        if (isOther) map.put("bankName", bankNameText);
        else map.put("bankName", bankName);

        map.put("realName", userInfoBean.getRealName());
        map.put("idCard", userInfoBean.getIdCard());
        map.put("cardNo", banCard);
        if (bankCardListBean == null || bankCardListBean.getMobile() == null) {
            map.put("mobile", tvPhoneNumberText);
        } else {
            // Same rule as checkBankInfo(): the stored number is kept unless the user typed a new
            // one without '*'.
            if (tvPhoneNumberText.contains("*")) {
                map.put("mobile", bankCardListBean.getMobile());
            } else {
                map.put("mobile", tvPhoneNumberText);
            }
        }
        map.put("province", provinceName);
        map.put("city", cityName);
        map.put("area", areaName);
        map.put("subbranch", other);
        // An icon is sent only when non-empty, taken from the picked bank first and then from the
        // edited card.
        if (bankNameBean != null) {
            if (!TextUtils.isEmpty(bankNameBean.getSmallIcon()))
                map.put("smallIcon", bankNameBean.getSmallIcon());
        } else if (!TextUtils.isEmpty(bankCardListBean.getSmallIcon()))
            map.put("smallIcon", bankCardListBean.getSmallIcon());
        map.put("subbranch", other);
        // Selected means "1" (default card).
        map.put("isDef", !ivIsDef.isSelected() ? "0" : "1");
        // An existing card selects editBankCard with its id; otherwise a new card is added.
        if (bankCardListBean != null) {
            map.put("id", String.valueOf(bankCardListBean.getId()));
            mPresenter.editBankCard(map);
        } else {
            mPresenter.addBankCard(map);
        }
    }

    /**
     * Returns true when something is missing, which is the inverse of "valid". It checks bank,
     * other-bank name, card number, address, branch and phone in that order, and stops at the
     * first failure. The snapshots are refreshed even when it fails, and hasToast false lets the
     * text watcher run it silently.
     */
    public boolean checkBankInfo(boolean hasToast) {
        bankName = tvSelectBank.getText().toString().trim();
        banCard = etBankCard.getText().toString().trim();
        address = tvSelectAddress.getText().toString().trim();
        bankNameText = etBankName.getText().toString().trim();
        tvPhoneNumberText = tvPhoneNumber.getText().toString().trim();
        other = tvSelectOther.getText().toString().trim();
        if (TextUtils.isEmpty(bankName)) {
            if (hasToast) {
                showToast("请输入银行名称!");
            }
            return true;
        }
        if (isOther && TextUtils.isEmpty(bankNameText)) {
            if (hasToast) {
                showToast("请输入银行名称!");
            }
            return true;
        }
        if (TextUtils.isEmpty(banCard)) {
            if (hasToast) {
                showToast("请输入银行卡号!");
            }
            return true;
        }
        if (TextUtils.isEmpty(address)) {
            if (hasToast) {
                showToast("请选择开户地区!");
            }
            return true;
        }
        if (TextUtils.isEmpty(other)) {
            if (hasToast) {
                showToast("请输入支行名称!");
            }
            return true;
        }
        if (TextUtils.isEmpty(tvPhoneNumberText)) {
            if (hasToast) {
                showToast("请输入手机号码!");
            }
            return true;
        }
        return false;
    }

    /**
     * Picker callback: the parts are joined with no separator for display but kept apart for the
     * request.
     */
    @Override
    public void localClick(String province, String city, String area) {
        this.provinceName = province;
        this.cityName = city;
        this.areaName = area;
        tvSelectAddress.setText(provinceName + cityName + areaName);
    }

    /**
     * Province data from initProvinceData is ready, so the picker opens with this fragment as its
     * localClick listener.
     */
    @Override
    public void loadSuccess() {
        PickViewUtils.getInstance().showPickerView(getActivity(), this);
    }

    @Override
    public void loadFail() {
        showToast("数据加载失败!");
    }

    @Override
    public void addBankCardSuccess(Object o) {
        finishActivity();
    }

    @Override
    public void editBankCardSuccess(Object o) {
        finishActivity();
    }

    /**
     * Guards against a detached fragment; RESULT_OK tells the caller that the card list changed.
     */
    private void finishActivity() {
        if (getActivity() == null) return;
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    @Override
    public void checkBankCardSuccess(Object o) {
        saveInfo();
    }

    /**
     * Kept for the bank picker; opening the picker before this arrives passes null.
     */
    @Override
    public void getBankNameListSuccess(List<BankNameBean> bankNameList) {
        this.bankNameList = bankNameList;
    }

    @Override
    public void delBankCardSuccess(Object o) {
        finishActivity();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Only the card number and branch fields are watched, so edits to the phone or the typed bank
     * name refresh the save state only when one of those two changes next.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        if (checkBankInfo(false)) {
            tvSave.setSelected(false);
        } else {
            tvSave.setSelected(true);
        }
    }

    /**
     * selectItem indexes bankNameList; the "other" code reveals etBankName and every other code
     * hides it.
     */
    @Override
    public void onSelectItem(Integer selectItem) {
        bankNameBean = bankNameList.get(selectItem);
        if (TextUtils.equals(bankNameBean.getBankCode(), "other")) {
            isOther = true;
            etBankName.setVisibility(View.VISIBLE);
        } else {
            isOther = false;
            etBankName.setVisibility(View.GONE);
        }
        tvSelectBank.setText(bankNameBean.getBankName());
    }

}
