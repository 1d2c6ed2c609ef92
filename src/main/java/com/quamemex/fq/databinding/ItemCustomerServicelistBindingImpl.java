/*
 * Shows a GroupLearnBean's categoryName in the layout's text view and keeps the donow card for
 * callers. setData stores the bean, sets dirty bit 0x1 and requests a rebind. executeBindings
 * later reads and clears the flags, then writes the text. Bit 0x2 marks a full invalidation set by
 * invalidateAll, so the first pass after construction fills the text even if setData is never
 * called.
 */
package com.quamemex.fq.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quamemex.fq.R;
import com.quamemex.fq.bean.GroupLearnBean;

public class ItemCustomerServicelistBindingImpl extends ItemCustomerServicelistBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only donow gets an id entry, in slot 2. Slots 0 and 1 hold the root and the bound text
        // view, which mapBindings fills as well.
        sViewsWithIds.put(R.id.donow, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ItemCustomerServicelistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the array size, covering slots 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemCustomerServicelistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        // Clearing the tags on the bound views and then calling setRootTag leaves root as the view
        // that carries this binding.
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone marks a full rebind. executeBindings masks with 0x3, so this bit
                // refreshes the text just as a data change does.
                mDirtyFlags = 0x2L;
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
        // Id 5 is the same id setData passes to notifyPropertyChanged. Any other id returns false,
        // so the caller can tell the value was not taken.
        if (5 == variableId) {
            setData((GroupLearnBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable GroupLearnBean Data) {
        this.mData = Data;
        synchronized(this) {
            // OR keeps any bit set earlier: 0x2 | 0x1 gives 0x3, and one pass handles both.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are told that property 5 changed before the rebind is
        // scheduled.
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
        synchronized(this) {
            // Copy and reset under the lock, so a setData that arrives during the pass sets fresh
            // bits for another pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataCategoryName = null;
        // mData is read once, so the whole pass works on a single bean even if setData runs
        // meanwhile.
        com.quamemex.fq.bean.GroupLearnBean data = mData;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean, dataCategoryName stays null and the text view receives null.
                if (data != null) {
                    // read data.categoryName
                    dataCategoryName = data.categoryName;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The text is written whenever either bit is set, so a new bean with the same category
            // still rewrites the view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataCategoryName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
