/*
 * Fills a goods-category row from a GoodsCategories item and forwards taps on the root
 * ConstraintLayout to an OnAdapterItemClickListener. setItem and setClickListener set bits 0x2 and
 * 0x1 and request a rebind. executeBindings redraws the icon and name only when the item bit or
 * the full-invalidate bit is set, and it installs the click listener only on a full invalidate.
 * The click callback reads mClickListener and mItem at tap time, so replacing either one needs no
 * reattachment.
 */
package com.quamemex.fq.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.quamemex.fq.generated.callback.OnClickListener;

public class HomeItemGoodsCategoriesBindingImpl extends HomeItemGoodsCategoriesBinding implements com.quamemex.fq.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback15;

    public HomeItemGoodsCategoriesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 3-slot array: the root layout at 0, the icon at 1 and the name at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private HomeItemGoodsCategoriesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.categoriesIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCategoriesName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new OnClickListener(this, 1);
        // Bit 0x4 makes the first pass load the views and attach the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 3 is the click listener and id 12 the item; any other id returns false.
        if (3 == variableId) {
            setClickListener((com.quamemex.fq.listener.OnAdapterItemClickListener) variable);
        }
        else if (12 == variableId) {
            setItem((com.quamemex.fq.bean.GoodsCategories) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickListener(@Nullable com.quamemex.fq.listener.OnAdapterItemClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Only bit 0x1 is set, and executeBindings updates no view for it, because the
            // callback reads the listener fresh on each tap.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setItem(@Nullable com.quamemex.fq.bean.GoodsCategories Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quamemex.fq.listener.OnAdapterItemClickListener clickListener = mClickListener;
        int itemResouresId = 0;
        java.lang.String itemIconAndroidXxhdpi = null;
        com.quamemex.fq.bean.GoodsCategories item = mItem;
        java.lang.String itemCategoryName = null;

        // The mask 0x6 means a new item or a full invalidate. A null item leaves the URL and name
        // null and the resource id 0 when they reach the adapter and the text view.
        if ((dirtyFlags & 0x6L) != 0) {
                if (item != null) {
                    // read item.resouresId
                    itemResouresId = item.getResouresId();
                    // read item.iconAndroidXxhdpi
                    itemIconAndroidXxhdpi = item.getIconAndroidXxhdpi();
                    // read item.categoryName
                    itemCategoryName = item.getCategoryName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            com.quamemex.fq.ui.base.ImageAdapter.loadImage(this.categoriesIcon, itemIconAndroidXxhdpi, itemResouresId);
            TextViewBindingAdapter.setText(this.tvCategoriesName, itemCategoryName);
        }
        // Attached once per full invalidate; later item or listener changes keep using the same
        // callback object.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback15);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // clickListener
        com.quamemex.fq.listener.OnAdapterItemClickListener clickListener = mClickListener;
        // item
        com.quamemex.fq.bean.GoodsCategories item = mItem;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;



        clickListenerJavaLangObjectNull = (clickListener) != (null);
        // With no listener set, a tap does nothing. Otherwise the tapped view and the item current
        // at tap time, which may be null, are passed on.
        if (clickListenerJavaLangObjectNull) {




            clickListener.onItemClick(callbackArg_0, item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/
}
