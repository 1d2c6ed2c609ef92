/*
 * Withdraws part of the available balance to a bank card. The balance arrives as a serialized
 * ShopMoneyBean argument. At start the presenter is asked for the card list, and the default card,
 * or else the first one, becomes the selected card. As the amount is typed, setBtnColor marks the
 * withdraw button selected only when the amount is valid and a card is chosen. Pressing the button
 * runs checkInfo, which repeats these checks with messages, then sends the card number and amount
 * to the presenter. Success finishes the host activity with RESULT_OK.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quamemex.fq.Contract.WithdrawContract;
import com.quamemex.fq.R;
import com.quamemex.fq.app.AppUtils;
import com.quamemex.fq.base.BasePresenterFragment;
import com.quamemex.fq.bean.BankCardListBean;
import com.quamemex.fq.bean.ShopMoneyBean;
import com.quamemex.fq.dialog.ConfirmDialog;
import com.quamemex.fq.presenter.WithdrawPresenter;
import com.quamemex.fq.utils.ARouterUtils;
import com.quamemex.fq.utils.GlideUtils;
import com.quamemex.fq.utils.StringUtil;
import com.quamemex.fq.widget.TitleView;

import java.util.HashMap;
import java.util.List;

public class RequestWithdrawalFragment extends BasePresenterFragment<WithdrawPresenter, WithdrawContract.IWithdrawView> implements WithdrawContract.IWithdrawView, TextWatcher {

    @BindView(R.id.title)
    TitleView title;


    @BindView(R.id.sign)
    ImageView sign;//银行logo
    @BindView(R.id.bankName)
    TextView bankName;
    @BindView(R.id.num)
    TextView num;
    @BindView(R.id.tv_tx_money)
    TextView txMoney;
    @BindView(R.id.lin_money)
    LinearLayout linMoney;
    @BindView(R.id.withdraw)
    TextView withdraw;
    @BindView(R.id.edit_money)
    EditText editMoney;

    /**
     * Set from the arguments in getBundle; its getCanmoney is the upper bound for any amount.
     */
    private ShopMoneyBean shopMoneyBean;
    /**
     * The amount parsed by the latest checkInfo call; this value, not the raw text, is what gets
     * sent.
     */
    private Double checkMoney;
    /**
     * The card to withdraw to; it is null until a card list arrives or setBankName supplies one,
     * and both the button state and checkInfo require it.
     */
    private BankCardListBean bankCardListBean;

    public static RequestWithdrawalFragment newInstance(ShopMoneyBean shopMoneyBean) {
        RequestWithdrawalFragment fragment = new RequestWithdrawalFragment();
        Bundle args = new Bundle();
        args.putSerializable("shopMoneyBean", shopMoneyBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_request_withdrawal;
    }

    @Override
    protected void getBundle(Bundle bundle) {
        shopMoneyBean = (ShopMoneyBean) bundle.getSerializable("shopMoneyBean");
    }

    @Override
    public TitleView getTitle() {
        return title;
    }

    @Override
    protected boolean isLazyLoading() {
        return false;
    }

    @OnClick({R.id.ll_bank, R.id.tv_all_tx, R.id.withdraw})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.ll_bank:
                // The card screen opens only if AppUtils.isApprove returns true; otherwise the
                // confirm dialog from showDialog is shown.
                if (AppUtils.isApprove()) {
                    ARouterUtils.gotoMyBankCardActivity(getActivity(), 1, 2016);
                } else {
                    showDialog();
                }

                break;
            case R.id.tv_all_tx:
                // Fills in the full withdrawable amount and puts the cursor at its end, so more
                // typing appends.
                editMoney.setText(String.valueOf(shopMoneyBean.getCanmoney()));
                editMoney.setSelection(editMoney.length());
                checkMoney();
                break;
            case R.id.withdraw:
                // checkInfo returns true when the input is invalid, after showing a toast, so the
                // request is skipped.
                if (checkInfo()) {
                    return;
                }
                HashMap<String, String> map = new HashMap<>();
                map.put("cardNo", bankCardListBean.getCardNo());
                map.put("amount", String.valueOf(checkMoney));
                mPresenter.goTiXian(map);
                break;
        }
    }

    /**
     * Receives a card chosen elsewhere. Null shows the placeholder; otherwise the card is stored
     * and displayed, and the button state is recomputed.
     */
    public void setBankName(BankCardListBean bankCardListBean) {
        if (bankCardListBean == null) {
            setNoBank();
        } else {
            this.bankCardListBean = bankCardListBean;
            setHaveBanK(bankCardListBean);
            checkMoney();
        }
    }

    private void setHaveBanK(BankCardListBean bankCardListBean) {
        sign.setVisibility(View.VISIBLE);
        GlideUtils.loadImageCrop(getContext(), bankCardListBean.getSmallIcon(), sign, R.drawable.bank_img);
        String cardNo = bankCardListBean.getCardNo();
        // Only the last four digits are shown: "6222021234" becomes "1234"; numbers of four digits
        // or fewer are shown whole.
        if (cardNo.length() > 4) {
            cardNo = cardNo.substring(cardNo.length() - 4);
        }
        bankName.setText("中国" + bankCardListBean.getBankName() + "(" + cardNo + ")");
        bankName.setTextColor(getContext().getResources().getColor(R.color.color_333333));
    }

    private void showDialog() {
        new ConfirmDialog(getActivity())
                .setTitle("实名认证")
                .setBtLeft("暂不认证")
                .setBtRight("去认证")
                .setContent("您还没有实名认证,是否现在进行认证?")
                .setOnConfirmDialogClickListener(new ConfirmDialog.OnTwoButtonClickListener() {
                    @Override
                    public void onConfirmClick() {
                        ARouterUtils.gotoCommonActivity(getActivity(), 1008, 2, 2011);
                    }

                    @Override
                    public void onCancelClick() {

                    }
                })
                .show();
    }

    /**
     * Checks, in this order, that a card is chosen, the amount is not blank, it parses as a
     * number, and it lies between 100 and the withdrawable balance inclusive. Example with a
     * balance of 500: "50" and "600" fail, "abc" fails parsing, and "150" passes and leaves
     * checkMoney at 150.0, which is sent as "150.0".
     */
    private boolean checkInfo() {

        String money = editMoney.getText().toString().trim();
        if (bankCardListBean == null) {
            showToast("请选择银行卡!");
            return true;
        }
        if (TextUtils.isEmpty(money)) {
            showToast("请输入提现金额!");
            return true;
        }
        try {
            checkMoney = Double.valueOf(money);
        } catch (NumberFormatException e) {
            showToast("请输入正确的提现金额!");
            return true;
        }
        if (checkMoney < 100 || checkMoney > shopMoneyBean.getCanmoney()) {
            showToast("请输入正确的提现金额!");
            return true;
        }
        return false;
    }

    @Override
    protected void initListener() {
        editMoney.addTextChangedListener(this);
    }

    @Override
    protected void initData() {
        mPresenter.getBankCardList();
    }

    @Override
    protected void findView(View view) {
        // Starts in the no-card state and shows the balance as formatted by
        // StringUtil.keepTwoShipment.
        setNoBank();
        txMoney.setText("可提现金额：" + StringUtil.keepTwoShipment(shopMoneyBean.getCanmoney()) + "元");
    }

    private void setNoBank() {
        sign.setVisibility(View.GONE);
        bankName.setTextColor(getContext().getResources().getColor(R.color.color_999999));
        bankName.getPaint().setFakeBoldText(false);
        bankName.setText("选择或添加银行卡");
    }

    @Override
    protected WithdrawPresenter createPresenter() {
        return new WithdrawPresenter();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        checkMoney();
    }

    private void checkMoney() {
        setBtnColor();
    }

    /**
     * Blank text returns early and leaves the button state as it was. Otherwise the button is
     * selected only for a parsed amount from 100 up to getCanmoney with a card chosen. Example
     * with a balance of 500 and a card: "99" deselects, "100" selects, "500.01" deselects.
     */
    private void setBtnColor() {
        String editMoneyText = editMoney.getText().toString().trim();
        if (TextUtils.isEmpty(editMoneyText)) return;
        Double money;
        try {
            money = Double.valueOf(editMoneyText);
        } catch (NumberFormatException e) {
            withdraw.setSelected(false);
            return;
        }
        if (money < 100 || money > shopMoneyBean.getCanmoney()) {
            withdraw.setSelected(false);
            return;
        }
        if (bankCardListBean == null) {
            withdraw.setSelected(false);
            return;
        }
        withdraw.setSelected(true);
    }

    @Override
    public void goTiXianSuccess() {
        // Guarded because the fragment may no longer be attached when the response arrives.
        if (getActivity() != null) {
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
    }

    @Override
    public void getBankCardListSuccess(List<BankCardListBean> bankCardList) {
        // A null or empty list shows the placeholder. Otherwise the first card whose getIsDef
        // equals 1 wins, and the first card in the list is the fallback.
        if (bankCardList == null || bankCardList.size() == 0) {
            setNoBank();
        } else {
            BankCardListBean defaultBanCard = null;
            for (int i = 0; i < bankCardList.size(); i++) {
                if (bankCardList.get(i).getIsDef() == 1) {
                    defaultBanCard = bankCardList.get(i);
                    break;
                }
            }
            if (defaultBanCard != null) {
                setHaveBanK(defaultBanCard);
            } else {
                setHaveBanK(bankCardList.get(0));
                defaultBanCard = bankCardList.get(0);
            }
            bankCardListBean = defaultBanCard;

        }
    }
}
