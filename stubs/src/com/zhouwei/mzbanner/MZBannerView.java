// Stand-in for MZBannerView (com.zhouwei.mzbanner, not served):
// a banner: a ViewPager with one page per data item (each made by a holder from the creator) and a row of
// indicator dots below it, the current one drawn with the "selected" drawable. No looping, no autoplay; all
// pages are kept alive, so the pager's children are the pages in order.
package com.zhouwei.mzbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Each setPages call copies the list, rebuilds one dot per item, installs a new adapter and marks
 * page 0. A dot gets no image until setIndicatorRes supplies a non-zero drawable, because a zero
 * resource is skipped. Each page gets its own fresh holder and is built once, since the offscreen
 * limit covers every page.
 */
public class MZBannerView<T> extends RelativeLayout {

    private final ViewPager mViewPager;
    private final LinearLayout mIndicatorContainer;
    private final List<ImageView> mIndicators = new ArrayList<>();
    private int mIndicatorUnselected;
    private int mIndicatorSelected;

    public MZBannerView(Context context) {
        this(context, null);
    }

    public MZBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        mViewPager.setId(View.generateViewId());
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicatorContainer = new LinearLayout(context);
        mIndicatorContainer.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        lp.addRule(CENTER_HORIZONTAL);
        lp.bottomMargin = dp(8);
        addView(mIndicatorContainer, lp);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicators(position);
            }
        });
    }

    private int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    public ViewPager getViewPager() {
        return mViewPager;
    }

    /** Drawables of a dot: the other pages' and the current page's. */
    public void setIndicatorRes(int unSelectRes, int selectRes) {
        mIndicatorUnselected = unSelectRes;
        mIndicatorSelected = selectRes;
        updateIndicators(mViewPager.getCurrentItem());
    }

    public void setPages(List<T> datas, MZHolderCreator mzHolderCreator) {
        final List<T> pages = datas == null ? new ArrayList<T>() : new ArrayList<>(datas);
        mIndicatorContainer.removeAllViews();
        mIndicators.clear();
        for (int i = 0; i < pages.size(); i++) {
            ImageView dot = new ImageView(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.leftMargin = dp(3);
            lp.rightMargin = dp(3);
            mIndicatorContainer.addView(dot, lp);
            mIndicators.add(dot);
        }
        mViewPager.setOffscreenPageLimit(Math.max(1, pages.size()));
        mViewPager.setAdapter(new BannerAdapter<>(pages, mzHolderCreator));
        updateIndicators(0);
    }

    private void updateIndicators(int current) {
        for (int i = 0; i < mIndicators.size(); i++) {
            int res = i == current ? mIndicatorSelected : mIndicatorUnselected;
            if (res != 0) {
                mIndicators.get(i).setImageResource(res);
            }
        }
    }

    private static final class BannerAdapter<T> extends PagerAdapter {

        private final List<T> pages;
        private final MZHolderCreator creator;

        BannerAdapter(List<T> pages, MZHolderCreator creator) {
            this.pages = pages;
            this.creator = creator;
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @SuppressWarnings("unchecked")
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            MZViewHolder<T> holder = creator.createViewHolder();
            View view = holder.createView(container.getContext());
            holder.onBind(container.getContext(), position, pages.get(position));
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
