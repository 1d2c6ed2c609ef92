/*
 * Fills a live-course row from a LiveCouse and forwards taps on the parent layout to an
 * OnAdapterItemClickListener. setItemData and setListener set bits 0x1 and 0x2 and request a
 * rebind. executeBindings reads the cover, live state and resource id, then uses liveState == 1 to
 * show llLive and resouldId == -1 to show ivLiveComputure, view 3 and two texts. The course name
 * and formatted start time are read only when resouldId is -1, which is tracked by extra bits in a
 * local copy of the dirty flags. The click callback reads mItemData and mListener when the row is
 * tapped.
 */
package com.quamemex.fq.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.quamemex.fq.R;
import com.quamemex.fq.generated.callback.OnClickListener;
import com.quamemex.fq.ui.base.ImageAdapter;
import com.quamemex.fq.utils.TimeUtil;

public class HomeItemLiveCouseBindingImpl extends HomeItemLiveCouseBinding implements com.quamemex.fq.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_gif, 7);
        sViewsWithIds.put(R.id.tv_live, 8);
    }
    // views
    @NonNull
    private final android.view.View mboundView3;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback23;

    public HomeItemLiveCouseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private HomeItemLiveCouseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.quamemex.fq.widget.MusicPlayingIcon) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (com.quamemex.fq.widget.NiceImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[8]
            );
        this.ivLiveComputure.setTag(null);
        this.ivLiveIcon.setTag(null);
        this.llLive.setTag(null);
        // mboundView3, 5 and 6 are not exposed by the base class, so they are held only here as
        // private fields.
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.parent.setTag(null);
        setRootTag(root);
        // listeners
        mCallback23 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 matches both the 0x5 view mask and the 0x4 listener mask, so the next pass
                // fills every view and attaches the click listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 13 is the course and id 15 the listener; any other id returns false.
        if (13 == variableId) {
            setItemData((com.welvoria.ll.git.base_logic.bean.app.LiveCouse) variable);
        }
        else if (15 == variableId) {
            setListener((com.quamemex.fq.listener.OnAdapterItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemData(@Nullable com.welvoria.ll.git.base_logic.bean.app.LiveCouse ItemData) {
        this.mItemData = ItemData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    public void setListener(@Nullable com.quamemex.fq.listener.OnAdapterItemClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x2 alone changes no view, because no mask in executeBindings includes it; the
            // callback reads the listener fresh on every tap.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so changes made during this pass trigger
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.welvoria.ll.git.base_logic.bean.app.LiveCouse itemData = mItemData;
        com.quamemex.fq.listener.OnAdapterItemClickListener listener = mListener;
        java.lang.String itemDataCoverUrl = null;
        int itemDataLiveState = 0;
        int itemDataResouldId = 0;
        boolean itemDataLiveStateIsOne = false;
        boolean itemDataResouldIdIsNegativeOne = false;
        int itemDataLiveStateIsOneViewVISIBLEViewGONE = 0;
        int itemDataResouldIdIsNegativeOneViewVISIBLEViewGONE = 0;
        java.lang.String itemDataLiveStartTime = null;
        java.lang.String liveStartTimeText = null;
        java.lang.String itemDataCourseName = null;
        java.lang.String mboundView5Text = null;
        java.lang.String mboundView6Text = null;

        // With a null itemData the reads are skipped: liveState 0 hides llLive, and resouldId 0 is
        // not -1, so every view that depends on the resource id is GONE and TimeUtil is never
        // called.
        if ((dirtyFlags & 0x5L) != 0) {
                if (itemData != null) {
                    // read itemData.coverUrl
                    itemDataCoverUrl = itemData.getCoverUrl();
                    // read itemData.liveState
                    itemDataLiveState = itemData.getLiveState();
                    // read itemData.resouldId
                    itemDataResouldId = itemData.getResouldId();
                }

                itemDataLiveStateIsOne = (itemDataLiveState) == (1);
                // Integer comparison, so a resouldId of 5 or 0 counts the same way as "not -1".
                itemDataResouldIdIsNegativeOne = (itemDataResouldId) == (-1);
                if((dirtyFlags & 0x5L) != 0) {
                    if(itemDataLiveStateIsOne) {
                        dirtyFlags |= 0x400L;
                    }
                    else {
                        dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(itemDataResouldIdIsNegativeOne) {
                        // For resouldId -1, bits 0x10 and 0x100 make the pass read courseName and
                        // format liveStartTime. Any other id sets 0x8 and 0x80 and skips both
                        // reads.
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                    }
                    else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                    }
                }

                itemDataLiveStateIsOneViewVISIBLEViewGONE = itemDataLiveStateIsOne ? View.VISIBLE : View.GONE;
                itemDataResouldIdIsNegativeOneViewVISIBLEViewGONE = itemDataResouldIdIsNegativeOne ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x100L) != 0) {
                if (itemData != null) {
                    // read itemData.liveStartTime
                    itemDataLiveStartTime = itemData.getLiveStartTime();
                }
                // read TimeUtil.get().formatLiveCouseTime(itemData.liveStartTime)
                liveStartTimeText = TimeUtil.get().formatLiveCouseTime(itemDataLiveStartTime);
        }
        if ((dirtyFlags & 0x10L) != 0) {
                if (itemData != null) {
                    // read itemData.courseName
                    itemDataCourseName = itemData.getCourseName();
                }
        }

        if ((dirtyFlags & 0x5L) != 0) {
                // Both texts fall back to the empty string resource when resouldId is not -1, and
                // those same views are GONE in that case.
                mboundView6Text = itemDataResouldIdIsNegativeOne ? itemDataCourseName : mboundView6.getResources().getString(R.string.empty);
                mboundView5Text = itemDataResouldIdIsNegativeOne ? liveStartTimeText : mboundView5.getResources().getString(R.string.empty);
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
                // One visibility value drives ivLiveComputure and views 3, 5 and 6, so they always
                // appear and disappear together. For example, resouldId -1 with liveState 0 shows
                // these four views but hides llLive.
                this.ivLiveComputure.setVisibility(itemDataResouldIdIsNegativeOneViewVISIBLEViewGONE);
                ImageAdapter.loadImage(this.ivLiveIcon, itemDataCoverUrl, itemDataResouldId);
                this.llLive.setVisibility(itemDataLiveStateIsOneViewVISIBLEViewGONE);
                this.mboundView3.setVisibility(itemDataResouldIdIsNegativeOneViewVISIBLEViewGONE);
                this.mboundView5.setVisibility(itemDataResouldIdIsNegativeOneViewVISIBLEViewGONE);
                TextViewBindingAdapter.setText(this.mboundView5, mboundView5Text);
                this.mboundView6.setVisibility(itemDataResouldIdIsNegativeOneViewVISIBLEViewGONE);
                TextViewBindingAdapter.setText(this.mboundView6, mboundView6Text);
        }
        // The click listener is attached only on a full invalidate; later data changes keep using
        // the same callback.
        if ((dirtyFlags & 0x4L) != 0) {
            this.parent.setOnClickListener(mCallback23);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // itemData
        com.welvoria.ll.git.base_logic.bean.app.LiveCouse itemData = mItemData;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // listener
        com.quamemex.fq.listener.OnAdapterItemClickListener listener = mListener;



        listenerJavaLangObjectNull = (listener) != (null);
        // A tap with no listener does nothing. Otherwise the tapped view and the course current at
        // tap time, which may be null, are passed on.
        if (listenerJavaLangObjectNull) {




            listener.onItemClick(callbackArg_0, itemData);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemData
        flag 1 (0x2L): listener
        flag 2 (0x4L): null
        flag 3 (0x8L): itemData.resouldId == -1 ? itemData.courseName : empty false
        flag 4 (0x10L): itemData.resouldId == -1 ? itemData.courseName : empty true
        flag 5 (0x20L): itemData.resouldId == -1 ? View.VISIBLE : View.GONE false
        flag 6 (0x40L): itemData.resouldId == -1 ? View.VISIBLE : View.GONE true
        flag 7 (0x80L): itemData.resouldId == -1 ? formatLiveCouseTime(itemData.liveStartTime) : empty false
        flag 8 (0x100L): itemData.resouldId == -1 ? formatLiveCouseTime(itemData.liveStartTime) : empty true
        flag 9 (0x200L): itemData.liveState == 1 ? View.VISIBLE : View.GONE false
        flag 10 (0x400L): itemData.liveState == 1 ? View.VISIBLE : View.GONE true
    flag mapping end*/
}
