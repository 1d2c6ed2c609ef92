/*
 * Shows orders in a ViewPager with seven tabs, one MyOrderFragment per tab. Each fragment gets the
 * index entry at the same position as its tab title. The injected position picks the opening tab,
 * and fromIM picks which fragment factory is used. The title's right action opens a common
 * activity with request code 2021, and a RESULT_OK reply switches the pager to tab 5. onDestroy
 * resets a flag in MsgRepositry.
 */
package com.quamemex.fq.ui.user.activity;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.flyco.tablayout.SlidingTabLayout;
import com.quamemex.fq.R;
import com.quamemex.fq.base.BaseActivity;
import com.quamemex.fq.database.repository.MsgRepositry;
import com.quamemex.fq.ui.user.fragment.MyOrderFragment;
import com.quamemex.fq.utils.ARouterUtils;
import com.quamemex.fq.widget.TitleView;

import java.util.ArrayList;

public class MyOrderActivity extends BaseActivity {
    @BindView(R.id.title)
    TitleView title;
    @BindView(R.id.vp_order)
    ViewPager vpOrder;
    @BindView(R.id.slide_tab)
    SlidingTabLayout slideTab;

    /**
     * A pager index from 0 to 6; without the extra it is 0, the first tab.
     */
    @Autowired(name = "position")
    int position;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Tab titles, read in the same order as index below; the two arrays must stay the same length,
     * because the loop indexes index with name's length.
     */
    private String[] name = new String[]{"全部", "待付款", "待拼单", "待发货", "待收货", "已完成", "已取消"};
    /**
     * Per-tab values passed to MyOrderFragment.newInstance, matched by position to name.
     */
    private int[] index = new int[]{5, 0, 8, 3, 4, 115, 2};

    @Autowired(name = "fromIM")
    boolean fromIM;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_order;
    }

    @Override
    protected void initView() {
        title.setLeftClickListener(view -> finish());
        // 2021 is the request code checked in onActivityResult.
        title.setRightTextClickListener(view -> ARouterUtils.gotoCommonActivity(MyOrderActivity.this, 1054, 2021));
        initData();
        // The fragments must be built before the tab layout is attached, which is why initData
        // runs first.
        slideTab.setViewPager(vpOrder, name, this, fragments);
        vpOrder.setCurrentItem(position);
        // Keeps one page on each side of the current tab alive.
        vpOrder.setOffscreenPageLimit(1);
    }

    private void initData() {
        // Clearing the list keeps fragments from being added twice if initData runs again.
        if (fragments == null) {
            fragments = new ArrayList<>();
        } else {
            fragments.clear();
        }
        for (int i = 0; i < name.length; i++) {
            // fromIM is forwarded only through the two-argument factory; otherwise the
            // one-argument form is used.
            if (fromIM) {
                fragments.add(MyOrderFragment.newInstance(index[i], fromIM));
            } else {
                fragments.add(MyOrderFragment.newInstance(index[i]));
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2021 && resultCode == RESULT_OK) {
            // Moves, with animation, to position 5, the tab whose fragment received index[5].
            vpOrder.setCurrentItem(5, true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the repository's ready-to-send-order-message flag whenever the order screen is
        // destroyed.
        MsgRepositry.getInstance().setReadySendOrderMsg(false);
    }

}
