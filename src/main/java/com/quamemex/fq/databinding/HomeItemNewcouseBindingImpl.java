/*
 * Turns one HomeCourseBean into a course row: a title, a cover image, a price that becomes a
 * free-of-charge label when the current price is zero, an old price that is hidden in that case,
 * and a popularity text with a fallback string. Setters and invalidateAll only mark bits in
 * mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits under the
 * object lock, reads the item once, derives every display value and pushes the values to the
 * views. Bit 0x1 marks a new item and 0x2 a full refresh; either one redraws the whole row.
 */
package com.quamemex.fq.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quamemex.fq.R;
import com.quamemex.fq.utils.StringUtil;

public class HomeItemNewcouseBindingImpl extends HomeItemNewcouseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public HomeItemNewcouseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a six-slot array with one slot per bound view, and the private
        // constructor unpacks it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private HomeItemNewcouseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root ConstraintLayout, 1 the image, 2 the title, and 3 to 5 the current
        // price, old price and people texts. The local field count is 0 because nothing observable
        // is tracked.
        super(bindingComponent, root, 0
            , (com.quamemex.fq.widget.NiceImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.ivPic.setTag(null);
        this.parent.setTag(null);
        this.tvNewClassMoney.setTag(null);
        this.tvNewClassOldMoney.setTag(null);
        this.tvNewClassPeople.setTag(null);
        this.tvNewClassTitle.setTag(null);
        setRootTag(root);
        // Schedules the first full bind. With no item yet, the current price unboxes to 0.0, so
        // the price view already shows the free-of-charge string.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops a pending 0x1, because 0x2 alone already
                // redraws everything.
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
        // Only id 13 is accepted, the same id that setItemData reports through
        // notifyPropertyChanged. Any other id returns false and changes nothing.
        if (13 == variableId) {
            setItemData((com.quamemex.fq.bean.HomeCourseBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemData(@Nullable com.quamemex.fq.bean.HomeCourseBean ItemData) {
        this.mItemData = ItemData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        // Schedules executeBindings rather than running it, so several setter calls before the
        // next pass cost one binding.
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
        // Reads and clears the flags in one locked step. A setter that runs during binding then
        // sets its bit again and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quamemex.fq.bean.HomeCourseBean itemData = mItemData;
        java.lang.String itemDataLongName = null;
        java.lang.Double itemDataNowPrice = null;
        java.lang.String itemDataBackImg = null;
        java.lang.String itemDataHotStr = null;
        java.lang.Double itemDataOldPrice = null;
        double itemDataNowPriceUnboxed = 0.0;
        boolean hotStrEmpty = false;
        java.lang.String oldPriceString = null;
        boolean nowPriceIsZero = false;
        boolean oldPriceEmpty = false;
        int oldMoneyVisibility = 0;
        java.lang.String nowPriceRmb = null;
        java.lang.String oldPriceRmb = null;
        java.lang.String peopleText = null;
        java.lang.String oldMoneyText = null;
        java.lang.String moneyText = null;

        if ((dirtyFlags & 0x3L) != 0) {

                if (itemData != null) {
                    // read itemData.longName
                    itemDataLongName = itemData.getLongName();
                    // read itemData.nowPrice
                    itemDataNowPrice = itemData.getNowPrice();
                    // read itemData.backImg
                    itemDataBackImg = itemData.getBackImg();
                    // read itemData.hotStr
                    itemDataHotStr = itemData.getHotStr();
                    // read itemData.oldPrice
                    itemDataOldPrice = itemData.getOldPrice();
                }

                // read ViewDataBinding.safeUnbox(itemData.nowPrice)
                itemDataNowPriceUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(itemDataNowPrice);
                // read StringUtil.isEmpty(itemData.hotStr)
                hotStrEmpty = StringUtil.isEmpty(itemDataHotStr);
            // The bits ORed in here and below only record which branch each choice took. Later
            // blocks test 0x100 and 0x10 to decide whether a price needs formatting.
            if((dirtyFlags & 0x3L) != 0) {
                if(hotStrEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // The old price is checked for emptiness through its Double.toString text, so 99.0
                // becomes "99.0". A null old price passes null to StringUtil.isEmpty.
                oldPriceString = itemDataOldPrice != null ? itemDataOldPrice.toString() : null;
                // An exact comparison after safeUnbox, so both a null and a 0.0 current price
                // count as free, while 0.01 does not.
                nowPriceIsZero = itemDataNowPriceUnboxed == 0.0;
                // read StringUtil.isEmpty(itemData.oldPrice)
                oldPriceEmpty = StringUtil.isEmpty(oldPriceString);
            if((dirtyFlags & 0x3L) != 0) {
                // Example: a nowPrice of 0.0 sets 0x8 and 0x200 but not 0x100. nowPriceRmb is
                // therefore never formatted, and moneyText takes the free_of_charge string.
                if(nowPriceIsZero) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(oldPriceEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // the old price is hidden for free courses
                oldMoneyVisibility = nowPriceIsZero ? View.INVISIBLE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x100L) != 0) {
                nowPriceRmb = StringUtil.loseZeroAppendRmb(itemDataNowPrice);
        }
        // Formats the old price only when StringUtil.isEmpty rejected its string, as recorded by
        // 0x10 above.
        if ((dirtyFlags & 0x10L) != 0) {
                oldPriceRmb = StringUtil.loseZeroAppendRmb(itemDataOldPrice);
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // A popularity text judged empty is replaced by the empty string resource, looked
                // up through the view's own resources.
                peopleText = hotStrEmpty ? tvNewClassPeople.getResources().getString(R.string.empty) : itemDataHotStr;
                oldMoneyText = oldPriceEmpty ? tvNewClassOldMoney.getResources().getString(R.string.empty) : oldPriceRmb;
                moneyText = nowPriceIsZero ? tvNewClassMoney.getResources().getString(R.string.free_of_charge) : nowPriceRmb;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.quamemex.fq.ui.base.ImageAdapter.loadImage(this.ivPic, itemDataBackImg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNewClassMoney, moneyText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNewClassOldMoney, oldMoneyText);
            // INVISIBLE rather than GONE keeps the old price's space in the layout for free
            // courses.
            this.tvNewClassOldMoney.setVisibility(oldMoneyVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNewClassPeople, peopleText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNewClassTitle, itemDataLongName);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x2 before
     * any binding runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
