/*
 * Concrete binding for the classify card: it fills the icon, title and description from a
 * GoodsCategories item and forwards card clicks to the listener. Each setter sets a dirty bit and
 * requests a rebind; executeBindings later reads and clears the bits and updates only the views
 * whose inputs changed. Clicks go through mCallback27, a listener built with source id 1 that
 * calls _internalCallbackOnClick. That method reads the listener and data at click time.
 */
package com.quamemex.fq.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quamemex.fq.R;

public class ActivityClassify1ContentBindingImpl extends ActivityClassify1ContentBinding implements com.quamemex.fq.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.ImageView mboundView3;
    /**
     * Created once in the constructor. It is attached to the card only when the 0x4 bit is set, so
     * later data changes do not reassign it.
     */
    private final android.view.View.OnClickListener mCallback27;

    public ActivityClassify1ContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityClassify1ContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.loopeer.shadow.ShadowView) bindings[0]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.shadowViwe.setTag(null);
        this.tvClassify1LevelDesc.setTag(null);
        this.tvClassify1LevelTitle.setTag(null);
        setRootTag(root);
        mCallback27 = new com.quamemex.fq.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 marks everything dirty. executeBindings checks data changes with the mask 0x6
            // and the click listener with 0x4, so a full invalidation runs both paths.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 15 and 5 select the listener and the data. Any other id returns false, which tells
        // the caller the variable does not belong to this layout.
        if (15 == variableId) {
            setListener((com.quamemex.fq.listener.OnAdapterItemClickListener) variable);
        } else if (5 == variableId) {
            setData((com.quamemex.fq.bean.GoodsCategories) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setListener(@Nullable com.quamemex.fq.listener.OnAdapterItemClickListener Listener) {
        this.mListener = Listener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Bit 0x1 triggers no view update, because the click callback reads mListener itself on
        // each click.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setData(@Nullable com.quamemex.fq.bean.GoodsCategories Data) {
        this.mData = Data;
        synchronized (this) {
            // Bit 0x2 falls inside the 0x6 mask, so the next executeBindings reloads the icon,
            // title and description.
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
        synchronized (this) {
            // Copies and clears the flags under the lock. A setter that runs during the update
            // then marks a fresh rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quamemex.fq.bean.GoodsCategories data = mData;
        java.lang.String desp = null;
        java.lang.String iconsAndroidXxhdpi = null;
        java.lang.String categoryName = null;
        boolean despEmpty = false;
        java.lang.String descText = null;

        if ((dirtyFlags & 0x6L) != 0) {
            // With a null item, the icon, desp and categoryName all stay null and are bound as
            // such.
            if (data != null) {
                // read data.iconsAndroidXxhdpi
                iconsAndroidXxhdpi = data.getIconsAndroidXxhdpi();
                // read data.desp
                desp = data.getDesp();
                // read data.categoryName
                categoryName = data.getCategoryName();
            }

            // read StringUtil.isEmpty(data.desp)
            despEmpty = com.quamemex.fq.utils.StringUtil.isEmpty(desp);
            if (despEmpty) {
                dirtyFlags |= 0x8L;
            } else {
                dirtyFlags |= 0x10L;
            }
        }

        // An empty description is replaced by the R.string.empty resource. Example: desp "" shows
        // that resource, while desp "Fresh fruit" shows "Fresh fruit".
        if ((dirtyFlags & 0x6L) != 0) {
            // read StringUtil.isEmpty(data.desp) ? @string/empty : data.desp
            descText = despEmpty ? tvClassify1LevelDesc.getResources().getString(R.string.empty) : desp;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            com.quamemex.fq.ui.base.ImageAdapter.loadImage(this.mboundView3, iconsAndroidXxhdpi);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvClassify1LevelDesc, descText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvClassify1LevelTitle, categoryNameCheck(categoryName));
        }
        // Only a full invalidation sets 0x4, so the click listener is attached once after
        // construction.
        if ((dirtyFlags & 0x4L) != 0) {
            this.shadowViwe.setOnClickListener(mCallback27);
        }
    }

    private static java.lang.String categoryNameCheck(java.lang.String categoryName) {
        return categoryName;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.quamemex.fq.listener.OnAdapterItemClickListener listener = mListener;
        com.quamemex.fq.bean.GoodsCategories data = mData;
        boolean listenerJavaLangObjectNull = false;

        // A null listener makes the click do nothing. Otherwise the clicked view and the current
        // item, which may be null, are passed on.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {
            listener.onItemClick(callbackArg_0, data);
        }
    }

    /**
     * Starts with every bit set; invalidateAll in the constructor then replaces it with 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
