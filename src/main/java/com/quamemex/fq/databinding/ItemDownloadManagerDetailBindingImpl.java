/*
 * Binds one download-resource row to its views. The three setters store a value, set a dirty bit
 * under a lock on this, notify observers and request a rebind; executeBindings later takes and
 * clears the whole mask and updates only the views whose bits are set. Bit 0x8, set by
 * invalidateAll, overlaps both masks used there, so the first pass fills every view and attaches
 * the root click listener. A click on the root hands the current data record to the callback that
 * is set at that moment.
 */
package com.quamemex.fq.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quamemex.fq.R;

public class ItemDownloadManagerDetailBindingImpl extends ItemDownloadManagerDetailBinding implements com.quamemex.fq.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // cover_img is found by its id rather than by a binding tag and goes into slot 12 of the
        // bindings array, the first slot after the tagged views.
        sViewsWithIds.put(R.id.cover_img, 12);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ItemDownloadManagerDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into 13 slots: slot 0 is the root ConstraintLayout,
        // slots 1 to 11 are tagged views and slot 12 is cover_img.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemDownloadManagerDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        this.descTxt.setTag(null);
        this.downProgress.setTag(null);
        this.downSpeedTxt.setTag(null);
        this.downing.setTag(null);
        this.error.setTag(null);
        this.fileNameTxt.setTag(null);
        this.fileSizeTxt.setTag(null);
        // The root is not a public field of the base class, so it is kept here for the click
        // listener set in executeBindings.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.selImg.setTag(null);
        this.stop.setTag(null);
        this.tvReady.setTag(null);
        this.tvWait.setTag(null);
        setRootTag(root);
        // Source id 1 makes clicks come back through _internalCallbackOnClick.
        mCallback1 = new com.quamemex.fq.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces the all-ones start value with bit 0x8
                // alone. That bit is inside both masks 0x9 and 0xc, so the next pass rebinds
                // everything.
                mDirtyFlags = 0x8L;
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
        boolean variableSet = true;
        // The ids match the ones each setter passes to notifyPropertyChanged. Any other id returns
        // false, telling the caller this layout has no such variable.
        if (11 == variableId) {
            setIsShown((boolean) variable);
        }
        else if (2 == variableId) {
            setCallback((com.quamemex.fq.ui.download.adapter.DownloadManagerDetailFragmentAdapter.OnItemClickListener) variable);
        }
        else if (5 == variableId) {
            setData((com.quamemex.fq.database.table.NewAliVodDownloadResource) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsShown(boolean IsShown) {
        this.mIsShown = IsShown;
        synchronized(this) {
            // Bit 0x1 feeds only the selImg visibility in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setCallback(@Nullable com.quamemex.fq.ui.download.adapter.DownloadManagerDetailFragmentAdapter.OnItemClickListener Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            // No mask in executeBindings tests 0x2 alone, because the click handler reads
            // mCallback only when a click happens, so a new callback needs no view update.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable com.quamemex.fq.database.table.NewAliVodDownloadResource Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x4 falls in mask 0xc, which drives every view that depends on data.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing in one locked step means a setter that runs during the pass
            // sets a fresh bit and requests another rebind, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isShown = mIsShown;
        com.quamemex.fq.ui.download.adapter.DownloadManagerDetailFragmentAdapter.OnItemClickListener callback = mCallback;
        com.quamemex.fq.database.table.NewAliVodDownloadResource data = mData;
        java.lang.String dataTitle = null;
        java.lang.String dataFileSizeString = null;
        java.lang.String dataLearnProgressPercent = null;
        java.lang.String dataDownSpeed = null;
        int dataDownPercent = 0;
        int dataDownStatus = 0;
        int dataSelect = 0;
        boolean dataDownStatus1 = false;
        boolean dataDownStatus2 = false;
        boolean dataDownStatus3 = false;
        boolean dataDownStatus4 = false;
        boolean dataDownStatus8 = false;
        boolean dataDownStatus9 = false;

        long dirtyFlagsAndOP9 = dirtyFlags & 0x9L;
        long dirtyFlagsAndOP12 = dirtyFlags & 0xcL;
        if (dirtyFlagsAndOP12 != 0) {
            // With null data the defaults stay in place: status 0 makes every status boolean
            // false, the texts are null, and the percent and select values are 0.
            if (data != null) {
                // read data.downStatus
                dataDownStatus = data.getDownStatus();
                // read data.title
                dataTitle = data.getTitle();
                // read data.downPercent
                dataDownPercent = data.getDownPercent();
                // read data.fileSizeString
                dataFileSizeString = data.getFileSizeString();
                // read data.learnProgressPercent
                dataLearnProgressPercent = data.getLearnProgressPercent();
                // read data.downSpeed
                dataDownSpeed = data.getDownSpeed();
                // read data.select
                dataSelect = data.getSelect();
            }
            // each download status shows its own view
            dataDownStatus4 = dataDownStatus == 4;
            dataDownStatus3 = dataDownStatus == 3;
            dataDownStatus2 = dataDownStatus == 2;
            dataDownStatus1 = dataDownStatus == 1;
            dataDownStatus9 = dataDownStatus == 9;
            dataDownStatus8 = dataDownStatus == 8;
        }
        if (dirtyFlagsAndOP12 != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descTxt, dataLearnProgressPercent);
            // For example, status 1 passes true to showHide for downProgress, downSpeedTxt and
            // downing, and false for the others. Status 2 does this for stop, 3 for fileSizeTxt, 4
            // for error, 8 for tvReady and 9 for tvWait.
            com.quamemex.fq.base.tools.BindingAdapters.showHide(this.downProgress, dataDownStatus1);
            this.downProgress.setProgress(dataDownPercent);
            com.quamemex.fq.base.tools.BindingAdapters.showHide(this.downSpeedTxt, dataDownStatus1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.downSpeedTxt, dataDownSpeed);
            com.quamemex.fq.base.tools.BindingAdapters.showHide(this.downing, dataDownStatus1);
            com.quamemex.fq.base.tools.BindingAdapters.showHide(this.error, dataDownStatus4);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fileNameTxt, dataTitle);
            com.quamemex.fq.base.tools.BindingAdapters.showHide(this.fileSizeTxt, dataDownStatus3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fileSizeTxt, dataFileSizeString);
            com.quamemex.fq.base.tools.BindingAdapters.setSelect(this.selImg, dataSelect);
            com.quamemex.fq.base.tools.BindingAdapters.showHide(this.stop, dataDownStatus2);
            com.quamemex.fq.base.tools.BindingAdapters.showHide(this.tvReady, dataDownStatus8);
            com.quamemex.fq.base.tools.BindingAdapters.showHide(this.tvWait, dataDownStatus9);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The listener never changes, so it is attached only on a pass that follows
            // invalidateAll.
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if (dirtyFlagsAndOP9 != 0) {
            // selImg gets its select state from data above and its visibility from isShown here;
            // both can run in the same pass.
            com.quamemex.fq.base.tools.BindingAdapters.showHide(this.selImg, isShown);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // callback != null
        boolean callbackJavaLangObjectNull1 = false;
        // callback
        com.quamemex.fq.ui.download.adapter.DownloadManagerDetailFragmentAdapter.OnItemClickListener callback = mCallback;
        // data
        com.quamemex.fq.database.table.NewAliVodDownloadResource data = mData;
        // callback != null
        callbackJavaLangObjectNull1 = (callback) != (null);
        // When no callback is set, the click is dropped; data is passed on as it is and may be
        // null.
        if (callbackJavaLangObjectNull1) {


            callback.onItemClick(data);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever marks the binding dirty.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isShown
        flag 1 (0x2L): callback
        flag 2 (0x4L): data
        flag 3 (0x8L): null
    flag mapping end*/
}
