/*
 * Binds one replay chapter row. It holds a position, a click callback and a VideoBean.Parts item,
 * writes the part name into tvTitle, and passes the downloaded flag to BindingAdapters.showHide
 * for tvLocal. Each setter stores its value, sets a bit in mDirtyFlags under the instance lock and
 * requests a rebind. executeBindings then takes and clears those bits and updates only the views
 * whose inputs changed. rlRoot's click listener mCallback24 wraps this binding, and
 * _internalCallbackOnClick reads the callback, data and position when the click happens.
 */
package com.quamemex.fq.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quamemex.fq.R;

public class ItemReplayChapterBindingImpl extends ItemReplayChapterBinding implements com.quamemex.fq.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no binding expression get slots 3 and 4 of the array that
        // mapBindings fills; the views with expressions take slots 0 to 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_dot, 3);
        sViewsWithIds.put(R.id.line, 4);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback24;

    public ItemReplayChapterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns 5 views, which the private constructor
        // casts into the base class fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemReplayChapterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the view tags that mapBindings read, now that the lookup is done.
        this.rlRoot.setTag(null);
        this.tvLocal.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback24 = new com.quamemex.fq.generated.callback.OnClickListener(this, 1);
        // Sets the dirty bits only after mCallback24 is assigned, so the scheduled pass has a
        // listener to attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with 0x8. Because 0x8 is inside the 0xc
                // mask, the next pass also refreshes the data views.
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
        // Id 16 is position, 2 is callback and 5 is data; any other id returns false.
        if (16 == variableId) {
            setPosition((int) variable);
        }
        else if (2 == variableId) {
            setCallback((com.quamemex.fq.video.adapter.RePlayChapterListAdapter.OnItemClickListener) variable);
        }
        else if (5 == variableId) {
            setData((com.quamemex.fq.bean.VideoBean.Parts) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Bit 0x1 is outside both masks in executeBindings, so a new position redraws nothing
            // and is only read on click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setCallback(@Nullable com.quamemex.fq.video.adapter.RePlayChapterListAdapter.OnItemClickListener Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            // Bit 0x2 also updates no view; the callback is looked up when a click happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable com.quamemex.fq.bean.VideoBean.Parts Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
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
        // Reading and clearing in one locked step means a setter that runs during the pass keeps
        // its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int position = mPosition;
        com.quamemex.fq.video.adapter.RePlayChapterListAdapter.OnItemClickListener callback = mCallback;
        java.lang.String dataPartName = null;
        com.quamemex.fq.bean.VideoBean.Parts data = mData;
        boolean dataDownloaded = false;

        // Example: after setData alone, dirtyFlags is 0x4, and 0x4 & 0xc is nonzero, so partName
        // and downloaded are read. Null data leaves them null and false.
        if ((dirtyFlags & 0xcL) != 0) {



                if (data != null) {
                    // read data.partName
                    dataPartName = data.getPartName();
                    // read data.downloaded
                    dataDownloaded = data.isDownloaded();
                }
        }
        // Only the 0x8 bit from invalidateAll reattaches the listener; data changes leave it in
        // place.
        if ((dirtyFlags & 0x8L) != 0) {

            this.rlRoot.setOnClickListener(mCallback24);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            com.quamemex.fq.base.tools.BindingAdapters.showHide(this.tvLocal, dataDownloaded);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, dataPartName);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // position
        int position = mPosition;
        // callback != null
        boolean callbackJavaLangObjectNull = false;
        // callback
        com.quamemex.fq.video.adapter.RePlayChapterListAdapter.OnItemClickListener callback = mCallback;
        // data
        com.quamemex.fq.bean.VideoBean.Parts data = mData;



        // A null callback drops the click. sourceId is not checked because mCallback24 is this
        // binding's only click source. Data is passed on even when it is null.
        callbackJavaLangObjectNull = (callback) != (null);
        if (callbackJavaLangObjectNull) {




            callback.onItemClick(data, position);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): position
        flag 1 (0x2L): callback
        flag 2 (0x4L): data
        flag 3 (0x8L): null
    flag mapping end*/
}
