/*
 * Shows the logged-in user's real-name verification: the real name and the ID number passed
 * through StringUtil.hideCardId, both taken from AppUtils.getUserInfoBean.
 */
package com.quamemex.fq.ui.user.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.quamemex.fq.R;
import com.quamemex.fq.app.AppUtils;
import com.quamemex.fq.base.BaseFragment;
import com.quamemex.fq.bean.UserInfoBean;
import com.quamemex.fq.utils.StringUtil;
import com.quamemex.fq.widget.TitleView;

/**
 * 实名认证信息
 */
public class ApproveStatusFragment extends BaseFragment {

    @BindView(R.id.title)
    TitleView title;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_card_id)
    TextView tvCardId;

    public static ApproveStatusFragment newInstance() {
        return new ApproveStatusFragment();
    }

    @Override
    protected void getBundle(Bundle bundle) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_approve_status;
    }

    @Override
    protected TitleView getTitle() {
        return title;
    }

    /**
     * 初始化动作
     *
     * @param view
     */
    @Override
    protected void initView(View view) {
        // Read once when the view is set up, so later changes to the stored user info don't show
        // until the view is built again.
        UserInfoBean userInfoBean = AppUtils.getUserInfoBean();

        tvName.setText("证件名称：" + userInfoBean.getRealName());
        tvCardId.setText("证件号码：" + StringUtil.hideCardId(userInfoBean.getIdCard()));
    }
}
