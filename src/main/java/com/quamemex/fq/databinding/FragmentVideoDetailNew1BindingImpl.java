/*
 * Concrete binding for the fragment_video_detail_new1 layout that only locates views and never
 * binds data. The public constructor has mapBindings walk the inflated tree into a 36-slot array
 * using the id-to-index table built in the static block, then the private constructor casts each
 * slot to its view type and passes it to the base class, keeping slot 0, the root
 * ConstraintLayout, in its own field. No variables are declared, so setVariable accepts any id,
 * executeBindings only clears mDirtyFlags, and onFieldChange never reports a change.
 */
package com.quamemex.fq.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quamemex.fq.R;

@SuppressWarnings("unchecked")
public class FragmentVideoDetailNew1BindingImpl extends FragmentVideoDetailNew1Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings works only from the id table below.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Index 0 is reserved for the root view, so ids start at 1; the 35 entries plus the root
        // give the 36 slots requested in the constructor.
        sViewsWithIds.put(R.id.alivod_playerbg, 1);
        sViewsWithIds.put(R.id.alivod_player, 2);
        sViewsWithIds.put(R.id.rl_live_start, 3);
        sViewsWithIds.put(R.id.iv_live_title, 4);
        sViewsWithIds.put(R.id.rl_gray_title_live, 5);
        sViewsWithIds.put(R.id.iv_back_live, 6);
        sViewsWithIds.put(R.id.iv_share_live, 7);
        sViewsWithIds.put(R.id.live_state, 8);
        sViewsWithIds.put(R.id.live_start_time, 9);
        sViewsWithIds.put(R.id.live_end, 10);
        sViewsWithIds.put(R.id.tv_live_title, 11);
        sViewsWithIds.put(R.id.tv_live_start_learn, 12);
        sViewsWithIds.put(R.id.coordinator, 13);
        sViewsWithIds.put(R.id.appbar, 14);
        sViewsWithIds.put(R.id.toolbar_layout, 15);
        sViewsWithIds.put(R.id.iv_pic, 16);
        sViewsWithIds.put(R.id.vcv_info, 17);
        sViewsWithIds.put(R.id.toolbar, 18);
        sViewsWithIds.put(R.id.sv_switch, 19);
        sViewsWithIds.put(R.id.vp_video, 20);
        sViewsWithIds.put(R.id.study_free, 21);
        sViewsWithIds.put(R.id.title_tv, 22);
        sViewsWithIds.put(R.id.iv_note_edit, 23);
        sViewsWithIds.put(R.id.title_bar, 24);
        sViewsWithIds.put(R.id.title_bar1, 25);
        sViewsWithIds.put(R.id.title_bar2, 26);
        sViewsWithIds.put(R.id.loading_status_bg, 27);
        sViewsWithIds.put(R.id.load_error, 28);
        sViewsWithIds.put(R.id.ivErrorImageView, 29);
        sViewsWithIds.put(R.id.tvErrorInfo, 30);
        sViewsWithIds.put(R.id.tv_remark, 31);
        sViewsWithIds.put(R.id.loading, 32);
        sViewsWithIds.put(R.id.loading_animation, 33);
        sViewsWithIds.put(R.id.tvLoadingInfo, 34);
        sViewsWithIds.put(R.id.title, 35);
    }
    /**
     * The root is kept here because the base class has no field for it.
     */
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentVideoDetailNew1BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private FragmentVideoDetailNew1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's alphabetical parameter order, not slot order, so
        // each index must match the view's entry in the table: alivodPlayer is slot 2, while
        // alivodPlayerbg, passed second, is slot 1.
        super(bindingComponent, root, 0
            , (com.quamemex.fq.video.view.AliVodPlayerView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.google.android.material.appbar.AppBarLayout) bindings[14]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[13]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.ImageView) bindings[33]
            , (ConstraintLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[5]
            , (ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[21]
            , (com.google.android.material.tabs.TabLayout) bindings[19]
            , (com.quamemex.fq.widget.TitleView) bindings[35]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.view.View) bindings[25]
            , (com.quamemex.fq.widget.TitleView) bindings[26]
            , (android.widget.TextView) bindings[22]
            , (androidx.appcompat.widget.Toolbar) bindings[18]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[15]
            , (android.widget.TextView) bindings[30]
            , (com.quamemex.fq.widget.TypefaceTextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[31]
            , (com.quamemex.fq.widget.VideoCenterView) bindings[17]
            , (androidx.viewpager.widget.ViewPager) bindings[20]
            );
        // Clears the root's plain tag, then setRootTag records this binding on the root view.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a first pass, which for this class only resets the
        // flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough since nothing else sets bits here; any nonzero value
                // keeps hasPendingBindings true.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // Returns true for every id and ignores the value, since this class holds no
            // variables.
            return true;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the dirty flags; no view is updated.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
