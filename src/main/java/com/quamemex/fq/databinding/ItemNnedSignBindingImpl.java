/*
 * Fills an item_nned_sign row with an index string and the agreement's name, keeping the two
 * refreshes separate. Each setter sets its own bit in mDirtyFlags and requests a rebind.
 * executeBindings takes the bits under the lock. It tests mask 0x5 for the index text and mask 0x6
 * for the name, and 0x4 belongs to both masks, so a full refresh writes each. The views found only
 * by id are never written.
 */
package com.quamemex.fq.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quamemex.fq.R;

public class ItemNnedSignBindingImpl extends ItemNnedSignBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 and 4 are found by id. Slots 0 to 2 are the root, index and name, which are
        // found through their tags.
        sViewsWithIds.put(R.id.ic, 3);
        sViewsWithIds.put(R.id.chakan, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemNnedSignBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 array slots cover indices 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemNnedSignBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The tags that mapBindings used to locate the bound views are cleared.
        this.index.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        setRootTag(root);
        // This replaces the all-ones initial flags with 0x4, which passes both masks, so the first
        // pass writes index and name.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 and 5 match the ids that setDataindex and setData pass to notifyPropertyChanged.
        // Unknown ids return false.
        if (6 == variableId) {
            setDataindex((java.lang.String) variable);
        }
        else if (5 == variableId) {
            setData((com.quamemex.fq.bean.AgreementBean.Agreement) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDataindex(@Nullable java.lang.String Dataindex) {
        this.mDataindex = Dataindex;
        synchronized(this) {
            // For example, setDataindex("3") leaves 0x1 pending. That passes mask 0x5 but not 0x6,
            // so only the index text is rewritten.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable com.quamemex.fq.bean.AgreementBean.Agreement Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x2 passes mask 0x6 only, so the index text is left untouched.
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
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setter running during this
            // pass sets its bit again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The pass works on these local copies, so a setter that runs meanwhile affects only the
        // next pass.
        java.lang.String dataindex = mDataindex;
        java.lang.String DataAgreementName = null;
        com.quamemex.fq.bean.AgreementBean.Agreement Data = mData;

        if ((dirtyFlags & 0x6L) != 0) {



                // With null data, the name stays null, and null is what gets written to the view.
                if (Data != null) {
                    // read Data.agreementName
                    DataAgreementName = Data.getAgreementName();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.index, dataindex);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, DataAgreementName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dataindex
        flag 1 (0x2L): data
        flag 2 (0x4L): null
    flag mapping end*/
}
