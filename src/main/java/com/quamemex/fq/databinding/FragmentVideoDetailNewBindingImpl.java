/*
 * Binds the video detail fragment layout to typed view fields. A static table maps 33 view ids to
 * array slots 1 to 33, and mapBindings fills a 34-slot array whose slot 0 is the root
 * ConstraintLayout. The private constructor then casts each slot into the parent's fields, marks
 * the binding dirty and requests a rebind. executeBindings only clears the dirty flag, because no
 * variable or observable field feeds any view. hasPendingBindings therefore reports true only
 * between an invalidateAll call and the next executeBindings.
 */
package com.quamemex.fq.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quamemex.fq.R;

public class FragmentVideoDetailNewBindingImpl extends FragmentVideoDetailNewBinding {

    /**
     * Null because the layout has no include entries for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each put pairs a view id with its slot in the bindings array, and that slot decides
        // which constructor argument the view becomes; for example R.id.alivod_player goes to
        // bindings[2], which is cast to AliVodPlayerView.
        sViewsWithIds = new android.util.SparseIntArray();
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
        sViewsWithIds.put(R.id.frame_audio, 15);
        sViewsWithIds.put(R.id.iv_pic, 16);
        sViewsWithIds.put(R.id.rl_gray_title, 17);
        sViewsWithIds.put(R.id.iv_back, 18);
        sViewsWithIds.put(R.id.iv_share, 19);
        sViewsWithIds.put(R.id.vcv_info, 20);
        sViewsWithIds.put(R.id.sv_switch, 21);
        sViewsWithIds.put(R.id.vp_video, 22);
        sViewsWithIds.put(R.id.iv_note_edit, 23);
        sViewsWithIds.put(R.id.title_bar, 24);
        sViewsWithIds.put(R.id.title_bar1, 25);
        sViewsWithIds.put(R.id.title_bar2, 26);
        sViewsWithIds.put(R.id.loading_status_bg, 27);
        sViewsWithIds.put(R.id.load_error, 28);
        sViewsWithIds.put(R.id.ivErrorImageView, 29);
        sViewsWithIds.put(R.id.tvErrorInfo, 30);
        sViewsWithIds.put(R.id.loading, 31);
        sViewsWithIds.put(R.id.loading_animation, 32);
        sViewsWithIds.put(R.id.tvLoadingInfo, 33);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentVideoDetailNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 34 is the root slot plus the 33 mapped ids, so adding a view to the table without
        // raising this count leaves the array too short for the new slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private FragmentVideoDetailNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked. The casts follow the
        // parent's parameter order, not slot order, so bindings[2] is passed before bindings[1].
        super(bindingComponent, root, 0
            , (com.quamemex.fq.video.view.AliVodPlayerView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.google.android.material.appbar.AppBarLayout) bindings[14]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.ImageView) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.flyco.tablayout.SlidingTabLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.view.View) bindings[25]
            , (com.quamemex.fq.widget.TitleView) bindings[26]
            , (android.widget.TextView) bindings[30]
            , (com.quamemex.fq.widget.TypefaceTextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[33]
            , (com.quamemex.fq.widget.VideoCenterView) bindings[20]
            , (androidx.viewpager.widget.ViewPager) bindings[22]
            );
        // Slot 0 holds the layout root, kept here because the parent class has no field for it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so a later lookup from that view returns this
        // instance.
        setRootTag(root);
        // Runs after the field initializer has set all 64 dirty bits; it narrows them to 0x1 and
        // schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are read and written under the same lock in hasPendingBindings and
        // executeBindings, so a request made on one thread is seen on another.
        synchronized(this) {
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

    /**
     * Stores nothing and returns true for every id, known or not.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No view receives a value, so the only effect is resetting the flags to 0, which makes
     * hasPendingBindings false until the next invalidateAll.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * No observable fields are registered, so no field change can mark the binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
