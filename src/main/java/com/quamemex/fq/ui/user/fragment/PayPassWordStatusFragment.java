package com.quamemex.fq.ui.user.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.quamemex.fq.R;
import com.quamemex.fq.base.BaseFragment;
import com.quamemex.fq.widget.TitleView;

/**
 * 支付密码状态 (CommonActivity 1050): shown after the pay password was saved. Leaving it returns
 * RESULT_OK, which closes the password page below it as well.
 */
public class PayPassWordStatusFragment extends BaseFragment {

    private TitleView title;

    public static PayPassWordStatusFragment newInstance() {
        return new PayPassWordStatusFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pay_pass_word_status;
    }

    @Override
    protected void getBundle(Bundle bundle) {
    }

    @Override
    protected TitleView getTitle() {
        return title;
    }

    @Override
    protected void initView(View view) {
        title = view.findViewById(R.id.title);
        title.setTitleName("支付密码");
        title.setLeftClickListener(v -> finishWithOk());
        view.findViewById(R.id.tv_finish).setOnClickListener(v -> finishWithOk());
    }

    private void finishWithOk() {
        if (getActivity() != null) {
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
    }
}
