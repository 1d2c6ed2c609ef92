/*
 * Bottom panel that inflates view_bottom_video and pairs its tab view with a pager. setAdapter
 * installs the pages, shows page 0 and keeps up to three pages on each side alive. Only then does
 * it wire the three tab callbacks to pages 0, 1 and 2, so tab clicks do nothing until setAdapter
 * has been called. setTabTitle forwards titles straight to the tab view.
 */
package com.quamemex.fq.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.quamemex.fq.R;
import com.quamemex.fq.adapter.ViewPagerFragmentAdapter;

public class VideoBottomView extends LinearLayout {

    private ShopTabView tabView;
    private CustomViewPager vpVideo;

    public VideoBottomView(Context context) {
        this(context, null);
    }

    public VideoBottomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_bottom_video, this);
        findView(view);
    }

    public void setAdapter(ViewPagerFragmentAdapter adapter) {
        vpVideo.setAdapter(adapter);
        //当前页
        vpVideo.setCurrentItem(0);
        //最多存活多少页面
        vpVideo.setOffscreenPageLimit(3);
        // Each setAdapter call sets the tab listener again.
        initListener();
    }

    private void initListener() {
        tabView.setOnTabShopClickListener(new ShopTabView.OnTabShopClickListener() {
            @Override
            public void onTabOneClick() {
                vpVideo.setCurrentItem(0);
            }

            @Override
            public void onTabTwoClick() {
                vpVideo.setCurrentItem(1);
            }

            @Override
            public void onTabThreeClick() {
                vpVideo.setCurrentItem(2);
            }
        });
    }

    public void setTabTitle(String[] tabTitle) {
        tabView.setTabTitle(tabTitle);
    }

    /**
     * Lookups run on the inflated root, which is this view itself; missing ids leave the fields
     * null.
     */
    private void findView(View view) {
        tabView = view.findViewById(R.id.sv_switch);
        vpVideo = view.findViewById(R.id.vp_video);
    }
}
