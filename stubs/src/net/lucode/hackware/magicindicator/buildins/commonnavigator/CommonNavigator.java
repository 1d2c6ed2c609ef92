// Stand-in for MagicIndicator 1.7 (net.lucode.hackware.magicindicator, not served):
// the navigator built from a CommonNavigatorAdapter: a horizontally scrolling row of titles with the indicator
// drawn over it. Titles are told when they enter, leave, get selected or deselected; the row scrolls to keep the
// selected title in view.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.List;

/**
 * Rebuilds its whole view tree in init() whenever the adapter changes, it is attached, or
 * notifyDataSetChanged is called, and clamps the current index into range. After every layout it
 * reports the title bounds to the indicator again. While the pager scrolls, it tells only the
 * title at position that it is leaving and the next title that it is entering, both with the raw
 * positionOffset and leftToRight always true. The library's CommonNavigator works out the
 * direction and the percentages itself. Titles snap fully in or out on onPageSelected and when the
 * scroll state returns to 0. The row scrolls to bring the selected title toward the centre,
 * clamped at the left edge, with no adjust-mode, follow-touch or skim-over options.
 */
public class CommonNavigator extends FrameLayout implements IPagerNavigator {

    private HorizontalScrollView mScrollView;
    private LinearLayout mTitleContainer;
    private FrameLayout mIndicatorContainer;
    private IPagerIndicator mIndicator;
    private CommonNavigatorAdapter mAdapter;
    private final List<PositionData> mPositionDataList = new ArrayList<>();
    private int mCurrentIndex;
    private float mCurrentOffset;

    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            init();
        }
    };

    public CommonNavigator(Context context) {
        super(context);
    }

    public CommonNavigatorAdapter getAdapter() {
        return mAdapter;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        if (mAdapter == adapter) {
            return;
        }
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mObserver);
        }
        init();
    }

    private int count() {
        return mAdapter == null ? 0 : mAdapter.getCount();
    }

    private void init() {
        removeAllViews();
        mScrollView = new HorizontalScrollView(getContext());
        mScrollView.setHorizontalScrollBarEnabled(false);
        mScrollView.setFillViewport(true);
        FrameLayout content = new FrameLayout(getContext());
        mTitleContainer = new LinearLayout(getContext());
        mTitleContainer.setOrientation(LinearLayout.HORIZONTAL);
        mIndicatorContainer = new FrameLayout(getContext());
        content.addView(mTitleContainer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        content.addView(mIndicatorContainer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mScrollView.addView(content, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(mScrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mIndicator = null;
        int n = count();
        if (mCurrentIndex >= n) {
            mCurrentIndex = Math.max(0, n - 1);
            mCurrentOffset = 0;
        }
        for (int i = 0; i < n; i++) {
            IPagerTitleView title = mAdapter.getTitleView(getContext(), i);
            if (title instanceof View) {
                mTitleContainer.addView((View) title, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
        if (mAdapter != null) {
            mIndicator = mAdapter.getIndicator(getContext());
            if (mIndicator instanceof View) {
                mIndicatorContainer.addView((View) mIndicator, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
        applySelection(mCurrentIndex);
    }

    private IPagerTitleView title(int index) {
        if (mTitleContainer == null || index < 0 || index >= mTitleContainer.getChildCount()) {
            return null;
        }
        View v = mTitleContainer.getChildAt(index);
        return v instanceof IPagerTitleView ? (IPagerTitleView) v : null;
    }

    private void applySelection(int index) {
        int n = count();
        for (int i = 0; i < n; i++) {
            IPagerTitleView t = title(i);
            if (t == null) {
                continue;
            }
            if (i == index) {
                t.onSelected(i, n);
                t.onEnter(i, n, 1f, true);
            } else {
                t.onDeselected(i, n);
                t.onLeave(i, n, 1f, true);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mTitleContainer == null) {
            return;
        }
        mPositionDataList.clear();
        for (int i = 0; i < mTitleContainer.getChildCount(); i++) {
            View v = mTitleContainer.getChildAt(i);
            PositionData data = new PositionData();
            data.mLeft = v.getLeft();
            data.mTop = v.getTop();
            data.mRight = v.getRight();
            data.mBottom = v.getBottom();
            mPositionDataList.add(data);
        }
        if (mIndicator != null) {
            mIndicator.onPositionDataProvide(mPositionDataList);
            mIndicator.onPageScrolled(mCurrentIndex, mCurrentOffset, 0);
        }
        scrollToTitle(mCurrentIndex, false);
    }

    private void scrollToTitle(int index, boolean smooth) {
        if (mScrollView == null || index < 0 || index >= mPositionDataList.size()) {
            return;
        }
        int target = mPositionDataList.get(index).horizontalCenter() - mScrollView.getWidth() / 2;
        if (smooth) {
            mScrollView.smoothScrollTo(Math.max(0, target), 0);
        } else {
            mScrollView.scrollTo(Math.max(0, target), 0);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        int n = count();
        mCurrentOffset = positionOffset;
        if (mIndicator != null) {
            mIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
        if (n == 0) {
            return;
        }
        if (positionOffset == 0f) {
            return;
        }
        IPagerTitleView leaving = title(position);
        IPagerTitleView entering = title(position + 1);
        if (leaving != null) {
            leaving.onLeave(position, n, positionOffset, true);
        }
        if (entering != null) {
            entering.onEnter(position + 1, n, positionOffset, true);
        }
    }

    @Override
    public void onPageSelected(int position) {
        mCurrentIndex = position;
        applySelection(position);
        scrollToTitle(position, true);
        if (mIndicator != null) {
            mIndicator.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (state == 0) {
            // settled: the selected title fully entered, the others fully left
            mCurrentOffset = 0;
            applySelection(mCurrentIndex);
            if (mIndicator != null) {
                mIndicator.onPageScrolled(mCurrentIndex, 0f, 0);
            }
        }
        if (mIndicator != null) {
            mIndicator.onPageScrollStateChanged(state);
        }
    }

    @Override
    public void onAttachToMagicIndicator() {
        init();
    }

    @Override
    public void onDetachFromMagicIndicator() {
    }

    @Override
    public void notifyDataSetChanged() {
        init();
    }
}
