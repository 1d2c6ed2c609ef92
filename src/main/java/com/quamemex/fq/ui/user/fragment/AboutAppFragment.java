package com.quamemex.fq.ui.user.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.quamemex.fq.R;
import com.quamemex.fq.utils.ARouterUtils;
import com.quamemex.fq.base.BaseFragment;
import com.quamemex.fq.widget.TitleView;
import com.welvoria.ll.git.base_logic.utils.AppBaseUtils;

/**
 * 关于我们 (CommonActivity 1004): app version and the user and privacy agreements.
 */
public class AboutAppFragment extends BaseFragment {

    private TitleView title;

    public static AboutAppFragment newInstance() {
        return new AboutAppFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_about_app;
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
        title.setTitleName("关于我们");
        // getTitle ran before this view was found, so back is wired here.
        title.setLeftClickListener(v -> {
            if (getActivity() != null) {
                getActivity().finish();
            }
        });
        TextView tvVersion = view.findViewById(R.id.tv_version);
        tvVersion.setText("V" + AppBaseUtils.getVersionName());
        // The agreement pages come from the app config, as on the login screens.
        view.findViewById(R.id.rl_user_agreement).setOnClickListener(v -> {
            if (isFastClick()) return;
            ARouterUtils.getConfigData("registerRights");
        });
        view.findViewById(R.id.rl_privacy).setOnClickListener(v -> {
            if (isFastClick()) return;
            ARouterUtils.getConfigData("privacyAgreement");
        });
    }
}
