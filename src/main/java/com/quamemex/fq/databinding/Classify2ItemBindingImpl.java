/*
 * Concrete binding for one course card. setData stores a HomeCourseBean and marks flag 0x1.
 * executeBindings later reads the bean once, derives the display texts and the old-price
 * visibility, and writes all six views together. Flag 0x2 stands for a full refresh from
 * invalidateAll; either flag, tested with the mask 0x3, triggers the whole pass, so there is no
 * per-field partial update. The root ConstraintLayout has no id and is kept only as mboundView0.
 */
package com.quamemex.fq.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.quamemex.fq.R;
import com.quamemex.fq.bean.HomeCourseBean;
import com.quamemex.fq.ui.base.ImageAdapter;
import com.quamemex.fq.utils.StringUtil;

/**
 * Binds one course card of the second-level category list from a HomeCourseBean, with the same
 * expressions as the home hot-sell card: cover, title, description, people line, the current price
 * (free label at 0) and the old price (kept invisible for free courses).
 */
public class Classify2ItemBindingImpl extends Classify2ItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Six id'd views take slots 1 to 6 in the order the private constructor reads them, and
        // slot 0 is the root.
        sViewsWithIds.put(R.id.iv_hot_sell_cover, 1);
        sViewsWithIds.put(R.id.tv_hot_sell_desc, 2);
        sViewsWithIds.put(R.id.tv_hot_sell_now_price, 3);
        sViewsWithIds.put(R.id.tv_hot_sell_old_price, 4);
        sViewsWithIds.put(R.id.tv_hot_sell_title, 5);
        sViewsWithIds.put(R.id.tv_new_class_people, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public Classify2ItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private Classify2ItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.quamemex.fq.widget.NiceImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Also called from the constructor, so the all-ones initial value becomes 0x2L and
                // the first pass binds whatever mData holds at that point.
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
        // 5 is BR.data.
        if (5 == variableId) {
            setData((com.quamemex.fq.bean.HomeCourseBean) variable);
        }
        else {
            // Any id other than 5 is rejected, which tells callers that this layout has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.quamemex.fq.bean.HomeCourseBean Data) {
        // The field is written before the flag is set, and executeBindings reads mData only after
        // taking the flags, so the pass sees the new bean.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged lets observers of this binding see the change, and requestRebind
        // schedules executeBindings rather than running it immediately.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock: a setData that arrives during this pass sets the
            // flag again and is handled by the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomeCourseBean data = mData;
        java.lang.Double dataOldPrice = null;
        java.lang.String dataBackImg = null;
        java.lang.String dataLongName = null;
        java.lang.String dataHotStr = null;
        java.lang.Double dataNowPrice = null;
        java.lang.String dataDesp = null;
        java.lang.String dataOldPriceToString = null;
        boolean isEmptyDataHotStr = false;
        double unboxDataNowPrice = 0.0;
        boolean isEmptyDataOldPriceToString = false;
        boolean dataNowPriceIsZero = false;
        int dataNowPriceIsZeroViewINVISIBLEViewVISIBLE = 0;
        java.lang.String hotStrText = null;
        java.lang.String nowPriceText = null;
        java.lang.String oldPriceText = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null bean every read is skipped and all source values stay null.
                if (data != null) {
                    // read data.oldPrice
                    dataOldPrice = data.getOldPrice();
                    // read data.backImg
                    dataBackImg = data.getBackImg();
                    // read data.longName
                    dataLongName = data.getLongName();
                    // read data.hotStr
                    dataHotStr = data.getHotStr();
                    // read data.nowPrice
                    dataNowPrice = data.getNowPrice();
                    // read data.desp
                    dataDesp = data.getDesp();
                }
                // Skipped for a null oldPrice, which leaves the string null. A non-null Double
                // always gives non-empty text such as "199.0".
                if (dataOldPrice != null) {
                    // read data.oldPrice.toString()
                    dataOldPriceToString = dataOldPrice.toString();
                }
                isEmptyDataHotStr = StringUtil.isEmpty(dataHotStr);
                // safeUnbox turns a null nowPrice into 0.0, so a missing price shows as free and
                // hides the old price. In that case only the free label is used, so
                // loseZeroAppendRmb never receives a null Double.
                unboxDataNowPrice = ViewDataBinding.safeUnbox(dataNowPrice);
                isEmptyDataOldPriceToString = StringUtil.isEmpty(dataOldPriceToString);
                // Exact double equality: 0.0 gives the free label, while 99.0 gives
                // loseZeroAppendRmb(99.0) and leaves the old price visible.
                dataNowPriceIsZero = (unboxDataNowPrice) == (0.0);
                // INVISIBLE rather than GONE, so the hidden old price still keeps its space in the
                // layout.
                dataNowPriceIsZeroViewINVISIBLEViewVISIBLE = dataNowPriceIsZero ? View.INVISIBLE : View.VISIBLE;

                // isEmpty(data.hotStr) ? @string/empty : data.hotStr
                hotStrText = isEmptyDataHotStr ? tvNewClassPeople.getResources().getString(R.string.empty) : dataHotStr;
                // data.nowPrice == 0 ? @string/free_of_charge : StringUtil.loseZeroAppendRmb(data.nowPrice)
                nowPriceText = dataNowPriceIsZero ? tvHotSellNowPrice.getResources().getString(R.string.free_of_charge) : StringUtil.loseZeroAppendRmb(dataNowPrice);
                // isEmpty(data.oldPrice.toString()) ? @string/empty : StringUtil.loseZeroAppendRmb(data.oldPrice)
                oldPriceText = isEmptyDataOldPriceToString ? tvHotSellOldPrice.getResources().getString(R.string.empty) : StringUtil.loseZeroAppendRmb(dataOldPrice);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Writes happen only when a flag was set. TextViewBindingAdapter.setText skips any
            // TextView whose current text already equals the new one.
            ImageAdapter.loadImage(this.ivHotSellCover, dataBackImg);
            TextViewBindingAdapter.setText(this.tvHotSellDesc, dataDesp);
            TextViewBindingAdapter.setText(this.tvHotSellNowPrice, nowPriceText);
            TextViewBindingAdapter.setText(this.tvHotSellOldPrice, oldPriceText);
            // The old-price text is still computed and set even when the view is hidden for a free
            // course.
            this.tvHotSellOldPrice.setVisibility(dataNowPriceIsZeroViewINVISIBLEViewVISIBLE);
            TextViewBindingAdapter.setText(this.tvHotSellTitle, dataLongName);
            TextViewBindingAdapter.setText(this.tvNewClassPeople, hotStrText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
