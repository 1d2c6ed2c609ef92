/*
 * Hosts an AddressFragment in rl_content and routes the title's back arrow, the device back key
 * and the add action through it. The autowired type is handed to the fragment once. Leaving the
 * screen then depends on the fragment's own getType: when it is 1, setResult(null) is called on
 * the fragment, and otherwise the activity finishes.
 */
package com.quamemex.fq.ui.user.activity;

import android.content.Intent;
import android.view.KeyEvent;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.quamemex.fq.R;
import com.quamemex.fq.base.BaseActivity;
import com.quamemex.fq.ui.user.fragment.AddressFragment;
import com.quamemex.fq.utils.ARouterUtils;
import com.quamemex.fq.widget.TitleView;

public class AddressActivity extends BaseActivity {
    @BindView(R.id.title)
    TitleView title;
    private AddressFragment mAddressFragment;
    @Autowired
    int type;//type=0;默认我的地址管理页面  type=1：订单打开地址管理页面

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address;
    }

    @Override
    public void setStatusBar() {
    }

    @Override
    protected void initView() {
        // The lambda reads mAddressFragment at click time, after it has been created further down
        // in this method.
        title.setLeftClickListener(view -> {
            if (mAddressFragment.getType() == 1){
                mAddressFragment.setResult(null);
            }else{
                finish();
            }

        });

        // The 2009 passed here is the request code that onActivityResult checks before it
        // refreshes the fragment.
        title.setRightClickListener(view -> ARouterUtils.gotoCommonActivity(this, 1009, 2009));

        if (mAddressFragment == null) {
            mAddressFragment = AddressFragment.newInstance(type);
        }
        addFragment(R.id.rl_content, mAddressFragment);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 2009) {
            mAddressFragment.refreshData();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handles back when it is pressed, and returning true keeps super.onKeyDown from running
        // the default back behavior.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (mAddressFragment.getType() == 1){
                mAddressFragment.setResult(null);
            }else{
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
