/*
 * Shows coupons in one of two layouts chosen by the autowired type. With type 11, the tabs and
 * pager are hidden and a single DiscountFragment built with the intent's SkidsRequest fills
 * rl_content. Any other type shows three tabbed fragments, one for each title in name.
 * setSlideTabTitle lets callers update the count on the first tab.
 */
package com.quamemex.fq.ui.user.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.flyco.tablayout.SlidingTabLayout;
import com.quamemex.fq.R;
import com.quamemex.fq.base.BaseActivity;
import com.quamemex.fq.ui.user.beans.SkidsRequest;
import com.quamemex.fq.ui.user.fragment.DiscountFragment;
import com.quamemex.fq.widget.TitleView;

import java.util.ArrayList;

/**
 * 优惠券
 */
public class DiscountActivity extends BaseActivity {

    @BindView(R.id.title)
    TitleView title;
    @BindView(R.id.slide_tab)
    SlidingTabLayout slideTab;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @Autowired
    int type;
    /**
     * Overwritten in initView by the "skidsRequest" intent extra, which is null when that extra is
     * absent.
     */
    private SkidsRequest skidsRequest = new SkidsRequest();
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Tab titles in pager order; index 0 holds the count that setSlideTabTitle rewrites.
     */
    private String name[] = {"未使用(0)", "已使用", "已过期"};
    @Override
    protected int getLayoutId() {
        return R.layout.activity_discount;
    }

    @Override
    public void setStatusBar() {
    }

    @Override
    protected void initView() {
        skidsRequest = (SkidsRequest) getIntent().getSerializableExtra("skidsRequest");

        title.setLeftClickListener(view -> {
            finish();
        });
        initData();
    }

    private void initData() {
        if (type == 11){
            slideTab.setVisibility(View.GONE);
            viewPager.setVisibility(View.GONE);
            rlContent.setVisibility(View.VISIBLE);
            addFragment(R.id.rl_content, DiscountFragment.newInstance(type, skidsRequest));
        }else {
            slideTab.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.VISIBLE);
            rlContent.setVisibility(View.GONE);

            if (fragments == null) {
                fragments = new ArrayList<>();
            } else {
                fragments.clear();
            }
            for (int i = 0; i < name.length; i++) {
                // Each tab's fragment gets its index 0, 1 or 2 as its type, and no request.
                fragments.add(DiscountFragment.newInstance(i, null));
            }

            slideTab.setViewPager(viewPager, name, this, fragments);
        }
    }


    public void setSlideTabTitle(int position, int size) {
        // Only the first tab's title changes: position 0 with size 3 gives 未使用(3), and other
        // positions are ignored.
        if (position == 0) {
            slideTab.getTitleView(position).setText("未使用(" + size + ")");
        }
    }
}
