/*
 * Runs the activity application page. newInstance stores an ActivityStatusBean in the arguments
 * and getBundle reads it back. findView fills the title and the user's name and phone, and
 * initData asks the presenter for the activity's details. Submitting validates the form and asks
 * the presenter to join, and the presenter answers through getActivityDetailSuccess and
 * toJoinActivitySuccess.
 */
package com.quamemex.fq.ui.home.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.quamemex.fq.Contract.ActivityDetailContract;
import com.quamemex.fq.R;
import com.quamemex.fq.app.AppUtils;
import com.quamemex.fq.base.BasePresenterFragment;
import com.quamemex.fq.bean.ActivityApplyBean;
import com.quamemex.fq.bean.ActivityStatusBean;
import com.quamemex.fq.bean.UserInfoBean;
import com.quamemex.fq.presenter.ActivityDetailPresenter;
import com.quamemex.fq.utils.StringUtil;
import com.quamemex.fq.widget.TitleView;

import java.util.HashMap;

/**
 * 活动报名 (CommonActivity 1021): shows the activity and takes the participant's name and phone.
 * A successful application closes the page with RESULT_OK so the opener (request 110) reloads
 * the activity's state.
 */
public class ActivityDetailFragment extends BasePresenterFragment<ActivityDetailPresenter, ActivityDetailContract.IActivityDetailView>
        implements ActivityDetailContract.IActivityDetailView {

    private ActivityStatusBean activityStatusBean;
    private View root;
    private TitleView title;
    private TextView tvActivityTitle;
    private TextView tvAddress;
    private EditText etName;
    private EditText etPhone;

    public static ActivityDetailFragment newInstance(ActivityStatusBean activityStatusBean) {
        ActivityDetailFragment fragment = new ActivityDetailFragment();
        Bundle bundle = new Bundle();
        // The key "activityStatusBean" must match the one getBundle reads.
        bundle.putSerializable("activityStatusBean", activityStatusBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void getBundle(Bundle bundle) {
        activityStatusBean = (ActivityStatusBean) bundle.getSerializable("activityStatusBean");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_activity_detail;
    }

    @Override
    protected ActivityDetailPresenter createPresenter() {
        return new ActivityDetailPresenter();
    }

    @Override
    protected boolean isLazyLoading() {
        return false;
    }

    @Override
    protected void findView(View rootView) {
        root = rootView;
        title = rootView.findViewById(R.id.title);
        title.setTitleName("活动报名");
        // The back arrow also ends with RESULT_OK, so the opener reloads after any exit through
        // it, not only after a successful application.
        title.setLeftClickListener(v -> finishWithOk());
        tvActivityTitle = rootView.findViewById(R.id.tv_activity_title);
        tvAddress = rootView.findViewById(R.id.tv_address);
        etName = rootView.findViewById(R.id.et_name);
        etPhone = rootView.findViewById(R.id.et_phone);
        // Shows the title from the passed bean at once; getActivityDetailSuccess replaces it later
        // only if the server's title is non-empty.
        if (activityStatusBean != null) {
            tvActivityTitle.setText(activityStatusBean.getActivityTitle());
        }
        // Prefilled from the logged-in user; both stay editable.
        UserInfoBean userInfoBean = AppUtils.getUserInfoBean();
        if (userInfoBean != null) {
            // Prefers the real name and falls back to the account name when the real name is null
            // or empty.
            etName.setText(TextUtils.isEmpty(userInfoBean.getRealName()) ? userInfoBean.getName() : userInfoBean.getRealName());
            etPhone.setText(userInfoBean.getMobile());
        }
    }

    @Override
    protected void initData() {
        // Without the bean there is no activityCode to query, so no request is made.
        if (activityStatusBean == null) {
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("activityCode", activityStatusBean.getActivityCode());
        // loginSign is "1" when a user is logged in and "0" otherwise.
        map.put("loginSign", AppUtils.isLogin() ? "1" : "0");
        mPresenter.getActivityDetail(map);
    }

    @Override
    protected void initListener() {
        root.findViewById(R.id.tv_submit).setOnClickListener(v -> {
            if (isFastClick()) return;
            // checkLogin opens the login page and returns true when nobody is logged in.
            if (AppUtils.checkLogin()) return;
            // Trimming makes a name of only spaces count as empty.
            String name = etName.getText().toString().trim();
            String phone = etPhone.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                showToast("请输入姓名");
                return;
            }
            // Checks run in the order name, phone, bean, so one tap shows at most one toast.
            if (!StringUtil.isMobile(phone)) {
                showToast("手机号码格式不正确");
                return;
            }
            if (activityStatusBean == null) {
                return;
            }
            HashMap<String, String> map = new HashMap<>();
            map.put("activityCode", activityStatusBean.getActivityCode());
            map.put("name", name);
            map.put("mobile", phone);
            mPresenter.toJoinActivity(map);
        });
    }

    @Override
    public void getActivityDetailSuccess(ActivityApplyBean data) {
        // Runs before the null check, so the content is shown even when data is null.
        showContent();
        if (data == null) {
            return;
        }
        if (!TextUtils.isEmpty(data.getActivityTitle())) {
            tvActivityTitle.setText(data.getActivityTitle());
        }
        // The address is set even when it is null, which leaves the field empty.
        tvAddress.setText(data.getAddress());
    }

    @Override
    public void toJoinActivitySuccess() {
        showToast("报名成功");
        finishWithOk();
    }

    /**
     * Does nothing when the fragment is no longer attached and getActivity returns null.
     */
    private void finishWithOk() {
        if (getActivity() != null) {
            // The result is set before finish so that it reaches the opener's onActivityResult.
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
    }
}
