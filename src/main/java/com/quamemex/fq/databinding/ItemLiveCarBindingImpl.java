/*
 * Binds a HomeCourseBean to a course row with cover, name, description, current and old prices,
 * and buy controls. setData sets bit 0x1 and requests a rebind; invalidateAll sets 0x2;
 * executeBindings acts when either bit is set. During a pass it adds local bits 0x4 to 0x80 to the
 * copied mask to record which branch of each condition was taken. Values used only by a branch
 * that was not taken are then never computed.
 */
package com.quamemex.fq.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quamemex.fq.R;

public class ItemLiveCarBindingImpl extends ItemLiveCarBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemLiveCarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: slot 0 is the root layout and slots 1 to 8 are the tagged views handed to
        // the super constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemLiveCarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (com.quamemex.fq.widget.NiceImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (com.quamemex.fq.widget.NiceImageView) bindings[2]
            );
        this.buyCar.setTag(null);
        this.buyNow.setTag(null);
        this.cover.setTag(null);
        this.lowPrice.setTag(null);
        this.lowstPrice.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        this.oldPrice.setTag(null);
        this.over.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 falls in mask 0x3, so the pass after construction binds every view even
                // before any data is set.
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
        // Id 5 is the only variable; any other id returns false.
        if (5 == variableId) {
            setData((com.quamemex.fq.bean.HomeCourseBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.quamemex.fq.bean.HomeCourseBean Data) {
        this.mData = Data;
        synchronized(this) {
            // The 0x4 to 0x80 bits are added only to the local copy in executeBindings, never to
            // this field.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quamemex.fq.bean.HomeCourseBean data = mData;
        java.lang.Double dataOldPrice = null;
        java.lang.String dataBackImg = null;
        java.lang.Double dataNowPrice = null;
        java.lang.String dataLongName = null;
        java.lang.String dataDesp = null;
        boolean dataIsOver = false;
        boolean dataNotOver = false;
        boolean oldPriceEmpty = false;
        boolean nowPriceFree = false;
        boolean dataNotType3OrType4 = false;
        java.lang.String oldPriceRmb = null;
        java.lang.String nowPriceRmb = null;
        java.lang.String lowPriceText = null;
        java.lang.String oldPriceText = null;
        boolean buyCarClickable = false;

        long dirtyFlagsAndOP1 = dirtyFlags & 0x3L;
        if (dirtyFlagsAndOP1 != 0) {
            if (data != null) {
                // read data.oldPrice
                dataOldPrice = data.getOldPrice();
                // read data.backImg
                dataBackImg = data.getBackImg();
                // read data.isOver()
                dataIsOver = data.isOver();
                // read data.longName
                dataLongName = data.getLongName();
                // read data.nowPrice
                dataNowPrice = data.getNowPrice();
                // read data.desp
                dataDesp = data.getDesp();
            }
            java.lang.String dataOldPriceString = dataOldPrice != null ? dataOldPrice.toString() : null;
            dataNotOver = !dataIsOver;
            // safeUnbox turns a null nowPrice into 0.0, so a missing price counts as free.
            double dataNowPriceValue = androidx.databinding.ViewDataBinding.safeUnbox(dataNowPrice);
            // the high bits mark which branches of the conditionals below are evaluated
            if (dataNotOver) {
                dirtyFlags |= 0x80L;
            } else {
                dirtyFlags |= 0x40L;
            }
            // The old price is tested as text, so a Double such as 12.5 becomes "12.5" before the
            // emptiness check.
            oldPriceEmpty = com.quamemex.fq.utils.StringUtil.isEmpty(dataOldPriceString);
            nowPriceFree = dataNowPriceValue == 0.0;
            if (oldPriceEmpty) {
                dirtyFlags |= 0x20L;
            } else {
                dirtyFlags |= 0x10L;
            }
            if (nowPriceFree) {
                dirtyFlags |= 0x8L;
            } else {
                dirtyFlags |= 0x4L;
            }
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // read !data.checkIsType3OrType4()
            dataNotType3OrType4 = !(data != null ? data.checkIsType3OrType4() : false);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Runs only on the non-empty branch (0x10), so the formatter is not called when
            // oldPriceText will be the empty string resource.
            oldPriceRmb = com.quamemex.fq.utils.StringUtil.loseZeroAppendRmb(dataOldPrice);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Skipped when the price is free (0x8), because lowPriceText then uses the
            // free_of_charge string.
            nowPriceRmb = com.quamemex.fq.utils.StringUtil.loseZeroAppendRmb(dataNowPrice);
        }
        if (dirtyFlagsAndOP1 != 0) {
            lowPriceText = nowPriceFree ? this.lowPrice.getResources().getString(R.string.free_of_charge) : nowPriceRmb;
            oldPriceText = oldPriceEmpty ? this.oldPrice.getResources().getString(R.string.empty) : oldPriceRmb;
            // buyCar can be clickable only while the course is not over and the check above was
            // false; buyNow depends only on the course not being over.
            buyCarClickable = dataNotOver ? dataNotType3OrType4 : false;
        }
        if (dirtyFlagsAndOP1 != 0) {
            this.buyCar.setClickable(buyCarClickable);
            this.buyNow.setClickable(dataNotOver);
            // The cover is loaded from backImg; with null data, a null URL is passed.
            com.quamemex.fq.ui.base.ImageAdapter.loadImage(this.cover, dataBackImg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lowPrice, lowPriceText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lowstPrice, dataDesp);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, dataLongName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.oldPrice, oldPriceText);
            // The over image's visibility follows isOver directly, the opposite of buyNow's
            // clickable state.
            com.quamemex.fq.base.tools.BindingAdapters.showHide(this.over, dataIsOver);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never trigger a rebind.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
