/*
 * Shows the user's gold coin balance above three tabbed GoldCoinFragment lists for all, income and
 * expense records. initView fetches the balance, builds the fragments in the same order as the tab
 * titles, and wires the recharge and back buttons. When the recharge screen, opened with request
 * code 1001, returns RESULT_OK, the balance is fetched again and all three lists are refreshed.
 */
package com.quamemex.fq.ui.user.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.getui.gs.sdk.GsManager;
import com.google.android.material.button.MaterialButton;
import com.quamemex.fq.R;
import com.quamemex.fq.base.BaseActivity;
import com.quamemex.fq.bean.SingleBean;
import com.quamemex.fq.http.SingleHttp;
import com.quamemex.fq.ui.user.fragment.GoldCoinFragment;
import com.quamemex.fq.utils.ARouterUtils;
import com.quamemex.fq.utils.NumberUtils;
import com.quamemex.fq.utils.StatusBarUtil;

import java.util.ArrayList;

/**
 * 金币明细
 */
public class GoldCoinActivity extends BaseActivity {
    @BindView(R.id.vp_order)
    ViewPager vpOrder;
    @BindView(R.id.slide_tab)
    SlidingTabLayout slideTab;
    @BindView(R.id.tv_gold_money)
    TextView tvGoldMoney;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.add_money)
    MaterialButton add_money;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Titles line up with the fragments added in initView: index 0 passes "", index 1 passes "1"
     * and index 2 passes "0".
     */
    private String name[] = {"全部", "收入", "支出"};
    private GoldCoinFragment allCoinFragment;
    private GoldCoinFragment incomCoinFragment;
    private GoldCoinFragment outCoinFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gold_coin;
    }

    @Override
    public void setStatusBar() {
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setStatusBarDarkTheme(this, false);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to this activity's views once super.onCreate has run.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        initData();

        // Clearing keeps exactly three fragments if initView runs again, so the pager indices stay
        // 0 to 2.
        if (fragments == null) {
            fragments = new ArrayList<>();
        } else {
            fragments.clear();
        }
        allCoinFragment = GoldCoinFragment.newInstance("");
        fragments.add(allCoinFragment);
        incomCoinFragment = GoldCoinFragment.newInstance("1");
        fragments.add(incomCoinFragment);
        outCoinFragment = GoldCoinFragment.newInstance("0");
        fragments.add(outCoinFragment);
        slideTab.setViewPager(vpOrder, name, this, fragments);
        // Starts on the first tab, which is the all-records list.
        vpOrder.setCurrentItem(0);

        setOnclick();

    }

    private void setOnclick() {
        add_money.setOnClickListener(view -> {
            // Passes 1001, the request code that onActivityResult checks before reloading, then
            // records the recharge event through GsManager.
            ARouterUtils.gotoGoldCoinRechargeActivity(this, 1001);
            GsManager.getInstance().onEvent("我的-金币-充值", null);
        });
        back.setOnClickListener(view -> {
            finish();
        });
    }


    @SuppressLint("SetTextI18n")
    private void initData() {
        // The listener acts only in onFinish; onStart and onComplete do nothing, and a null result
        // leaves the previous balance text in place.
        SingleHttp.getInstance().getUserGold(new SingleHttp.OnLoadingListener<SingleBean>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish(SingleBean data) {
                if (data != null) {
                    // The amount is converted to a double and formatted by NumberUtils.toString
                    // before it is displayed.
                    tvGoldMoney.setText(NumberUtils.toString(data.getAmount().doubleValue()));
                }
            }

            @Override
            public void onComplete() {

            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 1001) {
            // The casts rely on fragments holding GoldCoinFragment instances at indices 0, 1 and
            // 2, in the order initView adds them.
            initData();
            ((GoldCoinFragment) fragments.get(0)).refresh();
            ((GoldCoinFragment) fragments.get(1)).refresh();
            ((GoldCoinFragment) fragments.get(2)).refresh();
        }
    }
}
