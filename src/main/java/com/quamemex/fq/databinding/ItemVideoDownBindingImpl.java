/*
 * Binds one download row to a VideoDownBean. The title goes to tvName, and the percent followed by
 * the percent string resource goes to tvDesc. The downStatus code decides which of imgDone,
 * ivDown, tvDesc, tvError, tvPause, tvReady and tvWait gets a true flag for
 * BindingAdapters.showHide. setCallback and setData store the value, set a dirty bit under the
 * lock and request a rebind. executeBindings takes and clears the bits, and recomputes every
 * status flag together whenever data changed. A click on allBg goes through mCallback22 to
 * _internalCallbackOnClick, which hands the current data to the callback's startOrStop.
 */
package com.quamemex.fq.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quamemex.fq.R;

public class ItemVideoDownBindingImpl extends ItemVideoDownBinding implements com.quamemex.fq.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // guide is the only view with an id and no expression, so it takes slot 10; slots 0 to 9
        // hold the views that carry expressions.
        sViewsWithIds.put(R.id.guide, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback22;

    public ItemVideoDownBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 11 slots, and the private constructor casts them into the base class
        // fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemVideoDownBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.allBg.setTag(null);
        this.imgDone.setTag(null);
        this.ivDown.setTag(null);
        // Slot 0 is the root RelativeLayout, which has no base class field, so it is kept here as
        // mboundView0.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDesc.setTag(null);
        this.tvError.setTag(null);
        this.tvName.setTag(null);
        this.tvPause.setTag(null);
        this.tvReady.setTag(null);
        this.tvWait.setTag(null);
        setRootTag(root);
        // listeners
        mCallback22 = new com.quamemex.fq.generated.callback.OnClickListener(this, 1);
        // Runs after mCallback22 is assigned, so the first pass has a listener to attach to allBg.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the 0x4 bit. Because 0x4 lies in the 0x6 mask, the first pass both
                // attaches the listener and fills the data views.
                mDirtyFlags = 0x4L;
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
        // Id 2 is callback and id 5 is data; any other id returns false.
        if (2 == variableId) {
            setCallback((com.quamemex.fq.ui.download.adapter.VideoDownDialogFragmentAdapter.OnItemClickListener) variable);
        }
        else if (5 == variableId) {
            setData((com.quamemex.fq.bean.VideoDownBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCallback(@Nullable com.quamemex.fq.ui.download.adapter.VideoDownDialogFragmentAdapter.OnItemClickListener Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            // Bit 0x1 is outside the 0x6 mask, so a new callback redraws nothing; it is read when
            // a click happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable com.quamemex.fq.bean.VideoDownBean Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x2 is inside the 0x6 mask, so the next pass recomputes the title, the text and
            // every status flag.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing in one locked step keeps any bit set during the pass for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quamemex.fq.ui.download.adapter.VideoDownDialogFragmentAdapter.OnItemClickListener callback = mCallback;
        int dataDownStatus = 0;
        boolean dataDownStatusDone = false;
        com.quamemex.fq.bean.VideoDownBean data = mData;
        boolean dataDownStatusDown = false;
        int dataPercent = 0;
        java.lang.String dataTitle = null;
        boolean dataDownStatusError = false;
        android.content.res.Resources tvDescResources = null;
        java.lang.String tvDescAndroidStringPercentLongToString = null;
        java.lang.String stringValueOfDataPercent = null;
        boolean dataDownStatusPause = false;
        boolean dataDownStatusReady = false;
        boolean dataDownStatusWait = false;
        boolean dataDownStatusText = false;

        // Example: data with downStatus 3, percent 40 and a title gives dataDownStatusDone true
        // and every other status flag false. tvDesc gets 40 followed by the percent resource, and
        // tvName gets the title.
        if ((dirtyFlags & 0x6L) != 0) {



                // Each status flag below tests one code, so at most one is true, and a code other
                // than 0, 1, 2, 3, 4, 8 or 9 leaves all seven false. Null data skips these reads,
                // so status 0 makes only dataDownStatusDown true and the text starts with 0.
                if (data != null) {
                    // read data.downStatus
                    dataDownStatus = data.getDownStatus();
                    // read data.title
                    dataTitle = data.getTitle();
                    // read data.percent
                    dataPercent = data.getPercent();
                }


                // read data.downStatus == 3
                dataDownStatusDone = (dataDownStatus) == (3);
                // read data.downStatus == 0
                dataDownStatusDown = (dataDownStatus) == (0);
                // read data.downStatus == 4
                dataDownStatusError = (dataDownStatus) == (4);
                // read String.valueOf(data.percent)
                stringValueOfDataPercent = java.lang.String.valueOf(dataPercent);


                // read data.downStatus == 2
                dataDownStatusPause = (dataDownStatus) == (2);
                // read data.downStatus == 8
                dataDownStatusReady = (dataDownStatus) == (8);
                // read data.downStatus == 9
                dataDownStatusWait = (dataDownStatus) == (9);
                // read data.downStatus == 1
                dataDownStatusText = (dataDownStatus) == (1);
                // read String.valueOf(data.percent) + @string/percent
                tvDescResources = tvDesc.getResources();
                // The text is built on every data pass, even when the status is not 1 and tvDesc
                // is not shown; the resource is read through tvDesc's Resources.
                tvDescAndroidStringPercentLongToString = (((stringValueOfDataPercent)) + (tvDescResources.getString(R.string.percent)));
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Only the 0x4 bit from invalidateAll reattaches the listener.
            this.allBg.setOnClickListener(mCallback22);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.quamemex.fq.base.tools.BindingAdapters.showHide(this.imgDone, dataDownStatusDone);
            com.quamemex.fq.base.tools.BindingAdapters.showHide(this.ivDown, dataDownStatusDown);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDesc, tvDescAndroidStringPercentLongToString);
            com.quamemex.fq.base.tools.BindingAdapters.showHide(this.tvDesc, dataDownStatusText);
            com.quamemex.fq.base.tools.BindingAdapters.showHide(this.tvError, dataDownStatusError);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, dataTitle);
            com.quamemex.fq.base.tools.BindingAdapters.showHide(this.tvPause, dataDownStatusPause);
            com.quamemex.fq.base.tools.BindingAdapters.showHide(this.tvReady, dataDownStatusReady);
            com.quamemex.fq.base.tools.BindingAdapters.showHide(this.tvWait, dataDownStatusWait);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // callback != null
        boolean callbackJavaLangObjectNull = false;
        // callback
        com.quamemex.fq.ui.download.adapter.VideoDownDialogFragmentAdapter.OnItemClickListener callback = mCallback;
        // data
        com.quamemex.fq.bean.VideoDownBean data = mData;



        // A null callback drops the click. sourceId is not checked because mCallback22 is the only
        // click source, and data is passed even when it is null.
        callbackJavaLangObjectNull = (callback) != (null);
        if (callbackJavaLangObjectNull) {


            callback.startOrStop(data);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): callback
        flag 1 (0x2L): data
        flag 2 (0x4L): null
    flag mapping end*/
}
