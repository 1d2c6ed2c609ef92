/*
 * Single screen that edits one user field, chosen by the "editInfoType" argument: 0 edits the
 * nickname, 1 the personal signature, and 2 collects a name and ID-card number for real-name
 * verification. findView sets up the shared input views for that type and hooks the title's
 * right-hand text. Tapping it runs checkInfo, which caches the trimmed input in info and card,
 * then calls the matching presenter request. The presenter callbacks copy the saved values into
 * the cached UserInfoBean and finish the host activity with that bean as a RESULT_OK extra.
 * Verification takes two requests in sequence: authentication, then getUserAuthentication, which
 * authenticationSuccess issues.
 */
package com.quamemex.fq.ui.user.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.RegexUtils;
import com.quamemex.fq.Contract.EditInfoContract;
import com.quamemex.fq.R;
import com.quamemex.fq.app.AppUtils;
import com.quamemex.fq.base.BasePresenterFragment;
import com.quamemex.fq.bean.UserInfoBean;
import com.quamemex.fq.bean.UserInfoData;
import com.quamemex.fq.presenter.EditInfoPresenter;
import com.quamemex.fq.utils.ARouterUtils;
import com.quamemex.fq.utils.SpaceFilter;
import com.quamemex.fq.utils.StringUtil;
import com.quamemex.fq.widget.TitleView;
import com.welvoria.ll.git.base_logic.utils.DisplayUtil;

import java.util.HashMap;
import java.util.Map;

public class EditInfoFragment extends BasePresenterFragment<EditInfoPresenter, EditInfoContract.IEditInfoView>
        implements EditInfoContract.IEditInfoView {
    @BindView(R.id.title)
    TitleView title;
    @BindView(R.id.tv_length)
    TextView tvLength;
    @BindView(R.id.et_info)
    EditText etInfo;
    @BindView(R.id.et_card)
    EditText etCard;
    @BindView(R.id.rl_edit_info)
    RelativeLayout rlEditInfo;

    /**
     * Stays 0 (nickname mode) when no arguments bundle is delivered.
     */
    private int editInfoType = 0;
    private UserInfoBean userInfoBean;
    /**
     * info and card hold the trimmed inputs captured by checkInfo on submit; the success callbacks
     * read them later, after the server responds.
     */
    private String info;
    private String card;

    /**
     * Stores the type in the arguments under the same key that getBundle reads back.
     */
    public static EditInfoFragment newInstance(int type) {
        EditInfoFragment fragment = new EditInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("editInfoType", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void getBundle(Bundle bundle) {
        super.getBundle(bundle);
        if (bundle != null) {
            editInfoType = bundle.getInt("editInfoType");
        }
    }



    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_edit_info;
    }

    @Override
    protected boolean isLazyLoading() {
        return false;
    }

    @Override
    protected EditInfoPresenter createPresenter() {
        return new EditInfoPresenter();
    }

    @Override
    protected void findView(View view) {
        // Fetched once here; the success callbacks later mutate and return this same instance.
        userInfoBean = AppUtils.getUserInfoBean();

        switch (editInfoType) {
            case 0:
                title.setTitleName("昵称");
                if (!TextUtils.isEmpty(userInfoBean.getNickName()))
                    etInfo.setText(userInfoBean.getNickName());
                // Nickname: at most 6 characters, a 75dp-high box, no length counter, ID-card
                // field hidden.
                setEtInfo(6, DisplayUtil.dip2px(75), "请输入昵称", false, false);
                break;
            case 1:
                title.setTitleName("个性签名");
                // Signature: 40 characters, a 170dp box with the counter shown. The text is set
                // after setEtInfo, so the watcher it installs already shows the counter for an
                // existing signature.
                setEtInfo(40, DisplayUtil.dip2px(170), "请输入个性签名", true, false);
                if (userInfoBean.getExt() != null && !TextUtils.isEmpty(userInfoBean.getExt().getDescription()))
                    etInfo.setText(userInfoBean.getExt().getDescription());
                break;
            case 2:
                title.setTitleName("实名认证");
                // The LengthFilter of 100 installed here is replaced on the next line by a
                // SpaceFilter alone, and the watcher does not reinstall it for type 2, so only the
                // SpaceFilter applies to the name field.
                setEtInfo(100, DisplayUtil.dip2px(75), "请输入姓名", false, true);
                etInfo.setFilters(new InputFilter[]{new SpaceFilter()});
                etInfo.setSingleLine(true);
                etInfo.setMaxLines(1);
                etCard.setFilters(new InputFilter[]{new SpaceFilter()});
                break;
        }
        title.setRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // checkInfo returns true when the input was rejected and a toast was shown;
                // nothing is sent then.
                if (checkInfo()) return;
                if (editInfoType == 0) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("nickName", info);
                    mPresenter.changeNickName(map);
                }
                if (editInfoType == 1) {
                    // The signature update resends the other non-empty ext fields together with
                    // the new description; with no ext object the request is skipped.
                    HashMap<String, String> map = setOtherInfo();
                    if (map == null) return;
                    map.put("description", info);
                    mPresenter.changePersonInfo(map);
                }
                if (editInfoType == 2) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("idCard", card);
                    map.put("name", info);
                    Log.i("fzg","idCard="+StringUtil.hideCardId(card));
                    Log.i("fzg","name="+info);
                    // The response arrives in authenticationSuccess, which issues the second
                    // verification request.
                    mPresenter.authentication(map);
                }
            }

        });
    }


    /**
     * Copies each non-empty ext value into a new request map; returns null when the bean has no
     * ext, which the caller treats as a reason to abort.
     */
    private HashMap<String, String> setOtherInfo() {
        UserInfoBean.ExtInfoBean ext = userInfoBean.getExt();
        if (ext == null) return null;
        HashMap<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(ext.getCnCall())) map.put("cnCall", ext.getCnCall());
        if (!TextUtils.isEmpty(ext.getEnCall())) map.put("enCall", ext.getEnCall());
        if (!TextUtils.isEmpty(String.valueOf(ext.getSex())))
            map.put("sex", String.valueOf(ext.getSex()));
        if (!TextUtils.isEmpty(ext.getProvince())) map.put("province", ext.getProvince());
        if (!TextUtils.isEmpty(ext.getCity())) map.put("city", ext.getCity());
        if (!TextUtils.isEmpty(ext.getArea())) map.put("area", ext.getArea());
        if (!TextUtils.isEmpty(ext.getAddress())) map.put("address", ext.getAddress());
        return map;
    }

    /**
     * Returns true to stop the submit. info and card are refreshed on every call, even when
     * validation then fails.
     */
    private boolean checkInfo() {
        info = etInfo.getText().toString().trim();
        card=etCard.getText().toString().trim();
        String text = (editInfoType == 0 || editInfoType == 2) ? "请输入姓名!" : "";
        if (editInfoType == 1) text = "请输入个性签名!";
        if (TextUtils.isEmpty(info)) {
            showToast(text);
            return true;
        }
        // The ID card is checked only while its field is visible, which setEtInfo arranges for
        // type 2 alone.
        if(etCard.getVisibility()==View.VISIBLE) {
            if (TextUtils.isEmpty(card)) {
                showToast("请输入身份证号码!");
                return true;
            }
            // Requires an exact 18-character ID-card match through RegexUtils, so a 15-digit
            // number is rejected here.
            if ((!RegexUtils.isIDCard18Exact(card))) {
                showToast("请输入正确的身份证号码!");
                return true;
            }
        }
        return false;
    }

    /**
     * Configures etInfo for one type: the hint, a LengthFilter of length, the container height in
     * pixels (the caller has already converted it from dp), counter and ID-card visibility, and a
     * watcher that updates the counter.
     */
    private void setEtInfo(int length, int dp, String hint, boolean showLength, boolean ifShowCard) {
        etInfo.setHint(hint);
        InputFilter[] filters = {new InputFilter.LengthFilter(length)};
        etInfo.setFilters(filters);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.height = dp;
        rlEditInfo.setLayoutParams(layoutParams);
        tvLength.setVisibility(showLength ? View.VISIBLE : View.GONE);
        etCard.setVisibility(ifShowCard?View.VISIBLE:View.GONE);
        etInfo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Puts the length filter back after every edit, except in type 2, whose filters
                // are set in findView.
                if(editInfoType!=2)
                    etInfo.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
                String trim = etInfo.getText().toString().trim();
                // If the trimmed text is still longer than length, a toast is shown and the
                // counter is left as it was; otherwise it reads, for example, "12/40" for a
                // 12-character signature.
                if (trim.length() > length) {
                    showToast("最多可输入" + length + "字!");
                    return;
                }
                tvLength.setText(trim.length() + "/" + length);
            }
        });
    }

    @Override
    protected TitleView getTitle() {
        return title;
    }

    /**
     * Second verification step: sends the same card and name that checkInfo cached to
     * getUserAuthentication.
     */
    @Override
    public void authenticationSuccess() {
        //提交用户姓名、证件信息接口并判断是否认证成功
        Map<String, String> map = new HashMap<>();
        Log.i("fzg","idCard="+StringUtil.hideCardId(card));
        Log.i("fzg","realName="+info);
        map.put("idCard", card);
        map.put("name", info);
        mPresenter.getUserAuthentication(map);
    }

    @Override
    public void getUserAuthenticationSuccess() {
        showToast("认证成功!");
        // Marks the cached user as verified and stores both the full and the masked card number.
        // It then persists the bean through AppUtils before opening the approval status screen and
        // finishing.
        userInfoBean.setRealNameAuthc(true);
        userInfoBean.setUpDateIndex(1);
        userInfoBean.setRealName(info);
        userInfoBean.setIdCard(card);
        userInfoBean.setHiddenIdCard(StringUtil.hideCardId(card));
        AppUtils.setUserInfoBean(userInfoBean);
        ARouterUtils.gotApproveStatusActivity();
        setResult();
    }

    /**
     * Returns the updated bean to the caller as the "userInfoBean" extra; skipped when the
     * fragment has no activity.
     */
    private void setResult() {
        Intent intent = new Intent();
        intent.putExtra("userInfoBean", userInfoBean);
        if (getActivity() != null) {
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        }
    }

    @Override
    public void changeNickNameSuccess() {
        // Only the in-memory bean changes here; unlike the verification path, it is not saved
        // through AppUtils.
        userInfoBean.setNickName(info);
        userInfoBean.setUpDateIndex(2);

        setResult();
    }

    @Override
    public void changePersonInfoSuccess(UserInfoData data) {
        // Replaces the whole ext object with the data the server returned.
        userInfoBean.setExt(data);
        userInfoBean.setUpDateIndex(5);

        setResult();
    }
}
