/*
 * Binds one hot-selling course item's views to a HomeCourseBean, which setData stores before it
 * requests a rebind. executeBindings snapshots and clears mDirtyFlags, reads the bean once, and
 * derives the cover image, title, description, hot label, both prices and two visibilities from
 * it. A now price of 0 shows the free-of-charge string and hides the old price; a null bean or a
 * null price unboxes to 0 and counts as free. A now price of -1 hides shadowView. Bits above 0x4
 * live only in the local copy of the dirty flags and decide which price strings need formatting.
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

public class HomeHotSellItemBindingImpl extends HomeHotSellItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    /**
     * mapBindings collects the layout's tagged views into a 7-slot array, and the private
     * constructor casts each slot to the view type its field expects.
     */
    public HomeHotSellItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private HomeHotSellItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange can return false for every call.
        super(bindingComponent, root, 0
            , (com.quamemex.fq.widget.NiceImageView) bindings[1]
            , (com.loopeer.shadow.ShadowView) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tag that mapBindings used to find each view, so the views keep no lookup tag
        // after construction.
        this.ivHotSellCover.setTag(null);
        this.shadowView.setTag(null);
        this.tvHotSellDesc.setTag(null);
        this.tvHotSellNowPrice.setTag(null);
        this.tvHotSellOldPrice.setTag(null);
        this.tvHotSellTitle.setTag(null);
        this.tvNewClassPeople.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass fills every view even if setData is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Bit 0x4 alone is enough, because executeBindings tests the mask 0x5 and therefore
        // rebuilds every view as if the data had changed.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from a setter or invalidateAll until the next executeBindings resets the
            // bits to 0.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Variable id 5 routes to setData and id 10 to setIsHome; any other id returns false, so a
        // caller can tell the variable does not belong to this layout.
        boolean variableSet = true;
        if (5 == variableId) {
            setData((com.quamemex.fq.bean.HomeCourseBean) variable);
        }
        else if (10 == variableId) {
            setIsHome((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.quamemex.fq.bean.HomeCourseBean Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 marks the data as changed, and executeBindings picks it up through the 0x5
            // mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setIsHome(@Nullable java.lang.Boolean IsHome) {
        this.mIsHome = IsHome;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setter that runs during this pass sets
        // its bits again and schedules another pass instead of being lost.
        synchronized(this) {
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
        boolean dataNowPriceIsNegativeOne = false;
        boolean dataNowPriceIsZero = false;
        boolean dataNowPriceIsNotNegativeOne = false;
        int dataNowPriceIsZeroViewINVISIBLEViewVISIBLE = 0;
        int dataNowPriceIsNotNegativeOneViewVISIBLEViewGONE = 0;
        java.lang.String hotStrText = null;
        java.lang.String dataOldPriceRmb = null;
        java.lang.String dataNowPriceRmb = null;
        java.lang.String nowPriceText = null;
        java.lang.String oldPriceText = null;

        // Runs after setData or invalidateAll. With a null bean every read below is skipped, so
        // nowPrice unboxes to 0.0: the item shows as free with the old price hidden, and
        // shadowView stays visible because 0 is not -1.
        if ((dirtyFlags & 0x5L) != 0) {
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

                if (dataOldPrice != null) {
                    // read data.oldPrice.toString()
                    dataOldPriceToString = dataOldPrice.toString();
                }

                isEmptyDataHotStr = StringUtil.isEmpty(dataHotStr);
                // safeUnbox turns a null Double into 0.0, so a missing price is compared as zero.
                unboxDataNowPrice = ViewDataBinding.safeUnbox(dataNowPrice);
                if((dirtyFlags & 0x5L) != 0) {
                    if(isEmptyDataHotStr) {
                        // These bits go only into the local copy; they record which branch of each
                        // conditional is taken, so the formatting below runs only for the branch
                        // that is actually shown.
                        dirtyFlags |= 0x400L;
                    }
                    else {
                        dirtyFlags |= 0x200L;
                    }
                }

                isEmptyDataOldPriceToString = StringUtil.isEmpty(dataOldPriceToString);
                // Exact double comparison, so only 0.0 and -1.0 are special; a price of 0.01, for
                // example, is formatted normally.
                dataNowPriceIsNegativeOne = (unboxDataNowPrice) == (-1.0);
                dataNowPriceIsZero = (unboxDataNowPrice) == (0.0);
                if((dirtyFlags & 0x5L) != 0) {
                    if(isEmptyDataOldPriceToString) {
                        dirtyFlags |= 0x100L;
                    }
                    else {
                        dirtyFlags |= 0x80L;
                    }
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(dataNowPriceIsZero) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                    }
                    else {
                        // A non-zero price such as 49.0 sets 0x8, so loseZeroAppendRmb formats it;
                        // a zero price sets 0x10 instead and skips the formatting.
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                    }
                }

                dataNowPriceIsNotNegativeOne = !dataNowPriceIsNegativeOne;
                // the old price keeps its space while hidden for free courses
                dataNowPriceIsZeroViewINVISIBLEViewVISIBLE = dataNowPriceIsZero ? View.INVISIBLE : View.VISIBLE;
                if((dirtyFlags & 0x5L) != 0) {
                    if(dataNowPriceIsNotNegativeOne) {
                        dirtyFlags |= 0x1000L;
                    }
                    else {
                        dirtyFlags |= 0x800L;
                    }
                }
                // -1 is the only now price that sets shadowView to GONE, which also removes its
                // space from the layout.
                dataNowPriceIsNotNegativeOneViewVISIBLEViewGONE = dataNowPriceIsNotNegativeOne ? View.VISIBLE : View.GONE;
        }
        // Reached only when StringUtil.isEmpty judged oldPrice.toString() non-empty, so the
        // formatter is skipped whenever the empty string resource is shown instead.
        if ((dirtyFlags & 0x80L) != 0) {
                // read StringUtil.loseZeroAppendRmb(data.oldPrice)
                dataOldPriceRmb = StringUtil.loseZeroAppendRmb(dataOldPrice);
        }
        if ((dirtyFlags & 0x8L) != 0) {
                // read StringUtil.loseZeroAppendRmb(data.nowPrice)
                dataNowPriceRmb = StringUtil.loseZeroAppendRmb(dataNowPrice);
        }

        // Each text takes either a string resource or the formatted value, following the bits set
        // above. For example, nowPrice 0 gives the free_of_charge string even when oldPrice is
        // set, and that old price text is then made INVISIBLE.
        if ((dirtyFlags & 0x5L) != 0) {
                hotStrText = isEmptyDataHotStr ? tvNewClassPeople.getResources().getString(R.string.empty) : dataHotStr;
                nowPriceText = dataNowPriceIsZero ? tvHotSellNowPrice.getResources().getString(R.string.free_of_charge) : dataNowPriceRmb;
                oldPriceText = isEmptyDataOldPriceToString ? tvHotSellOldPrice.getResources().getString(R.string.empty) : dataOldPriceRmb;
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // All view writes happen together, and only when the data bit or the full-invalidate
            // bit is set; the cover goes through ImageAdapter with the bean's back image URL.
            ImageAdapter.loadImage(this.ivHotSellCover, dataBackImg);
            this.shadowView.setVisibility(dataNowPriceIsNotNegativeOneViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.tvHotSellDesc, dataDesp);
            TextViewBindingAdapter.setText(this.tvHotSellNowPrice, nowPriceText);
            TextViewBindingAdapter.setText(this.tvHotSellOldPrice, oldPriceText);
            this.tvHotSellOldPrice.setVisibility(dataNowPriceIsZeroViewINVISIBLEViewVISIBLE);
            TextViewBindingAdapter.setText(this.tvHotSellTitle, dataLongName);
            TextViewBindingAdapter.setText(this.tvNewClassPeople, hotStrText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): isHome
        flag 2 (0x4L): null
        flag 3 (0x8L): data.nowPrice == 0 ? free_of_charge : loseZeroAppendRmb(data.nowPrice) false
        flag 4 (0x10L): data.nowPrice == 0 ? free_of_charge : loseZeroAppendRmb(data.nowPrice) true
        flag 5 (0x20L): data.nowPrice == 0 ? View.INVISIBLE : View.VISIBLE false
        flag 6 (0x40L): data.nowPrice == 0 ? View.INVISIBLE : View.VISIBLE true
        flag 7 (0x80L): isEmpty(data.oldPrice) ? empty : loseZeroAppendRmb(data.oldPrice) false
        flag 8 (0x100L): isEmpty(data.oldPrice) ? empty : loseZeroAppendRmb(data.oldPrice) true
        flag 9 (0x200L): isEmpty(data.hotStr) ? empty : data.hotStr false
        flag 10 (0x400L): isEmpty(data.hotStr) ? empty : data.hotStr true
        flag 11 (0x800L): data.nowPrice != -1 ? View.VISIBLE : View.GONE false
        flag 12 (0x1000L): data.nowPrice != -1 ? View.VISIBLE : View.GONE true
    flag mapping end*/
}
