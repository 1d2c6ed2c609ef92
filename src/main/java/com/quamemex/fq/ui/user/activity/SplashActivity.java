/*
 * Shows the splash screen by adding a SplashFragment to the activity_splash layout. It sets up the
 * status bar with both fits-system-windows and the dark theme turned off.
 */
package com.quamemex.fq.ui.user.activity;

import com.quamemex.fq.R;
import com.quamemex.fq.base.BaseActivity;
import com.quamemex.fq.ui.user.fragment.SplashFragment;
import com.quamemex.fq.utils.StatusBarUtil;

public class SplashActivity extends BaseActivity {

    private SplashFragment splashFragment;

    @Override
    protected void initView() {
        // The null check reuses the same fragment if initView runs again.
        if (splashFragment == null) {
            splashFragment = SplashFragment.newInstance();
        }
        addFragment(R.id.frameLayout, splashFragment);
    }

    @Override
    public void setStatusBar() {
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setStatusBarDarkTheme(this, false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }
}
