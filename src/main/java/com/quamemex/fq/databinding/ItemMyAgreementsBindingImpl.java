/*
 * Fills an item_my_agreements row with the agreement's name and its creation time formatted as
 * text. setData records bit 0x2 in mDirtyFlags and schedules a rebind. executeBindings takes the
 * bits under the lock, and when data or a full refresh is pending it reads the agreement once and
 * writes both text views. The index variable is stored but never shown, and the views found only
 * by id are never written.
 */
package com.quamemex.fq.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quamemex.fq.R;

public class ItemMyAgreementsBindingImpl extends ItemMyAgreementsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 3 and 4 are the views located by id. Slots 0 to 2 are the root, name and time,
        // which are found through their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ic, 3);
        sViewsWithIds.put(R.id.riqi, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemMyAgreementsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 5 slots, matching the highest index, 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemMyAgreementsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags that mapBindings used to find the bound views are cleared.
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        this.time.setTag(null);
        setRootTag(root);
        // This replaces the all-ones initial flags with 0x4, which is inside mask 0x6, so the
        // first pass writes name and time.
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
        // 6 and 5 are the variable ids; 5 is the one setData passes to notifyPropertyChanged. Any
        // other id returns false.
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
        // This only stores the value. executeBindings never reads mDataindex, so no bit is set and
        // no rebind is requested.
        this.mDataindex = Dataindex;
    }
    @Override
    public void setData(@Nullable com.quamemex.fq.bean.AgreementBean.Agreement Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x2 is within mask 0x6, so both text views are rewritten on the next pass.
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
            // The flags are copied and cleared under the lock, so a setData arriving during this
            // pass keeps its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String DataAgreementName = null;
        java.lang.String TimeUtilTimeUtilFormatDataCreateTimeMultiply1000YyyyMMddHHMmSs = null;
        long DataCreateTime = 0;
        long DataCreateTimeMultiply1000 = 0;
        com.quamemex.fq.bean.AgreementBean.Agreement Data = mData;

        if ((dirtyFlags & 0x6L) != 0) {



                // With null data, createTime stays 0 and the name stays null. The formatter still
                // runs, on the value 0.
                if (Data != null) {
                    // read Data.agreementName
                    DataAgreementName = Data.getAgreementName();
                    // read Data.createTime
                    DataCreateTime = Data.getCreateTime();
                }


                // read (Data.createTime) * (1000), seconds to milliseconds
                DataCreateTimeMultiply1000 = (DataCreateTime) * (1000L);



                // read com.quamemex.fq.utils.TimeUtil.get().format((Data.createTime) * (1000), "yyyy-MM-dd HH:mm:ss")
                TimeUtilTimeUtilFormatDataCreateTimeMultiply1000YyyyMMddHHMmSs = com.quamemex.fq.utils.TimeUtil.get().format(DataCreateTimeMultiply1000, "yyyy-MM-dd HH:mm:ss");
        }
        // Both texts change together, because each depends only on the data and on the
        // full-refresh bit.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, DataAgreementName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.time, TimeUtilTimeUtilFormatDataCreateTimeMultiply1000YyyyMMddHHMmSs);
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
