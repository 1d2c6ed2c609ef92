/*
 * Concrete binding for fragment_customer_service_detail that locates its views once and copies
 * four values from a ConcatinfoBean into them on each binding pass. setData stores the bean, sets
 * dirty bit 0x1, notifies property id 5 and requests a rebind; invalidateAll sets bit 0x2 so a
 * first pass happens even without data. executeBindings snapshots and clears the flags under the
 * lock and, when either bit of 0x3 is set, reads the bean and pushes its values through
 * ImageAdapter.loadImage and TextViewBindingAdapter.setText.
 */
package com.quamemex.fq.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quamemex.fq.R;

public class FragmentCustomerServiceDetailBindingImpl extends FragmentCustomerServiceDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only views without binding expressions get an id entry; slots 1 to 4 (headbg, teacher,
        // wxnumber, wxqrcode) are absent from this table, yet the constructor still reads them
        // from bindings.
        sViewsWithIds.put(R.id.title_bar, 5);
        sViewsWithIds.put(R.id.left_icon, 6);
        sViewsWithIds.put(R.id.left_icon_click, 7);
        sViewsWithIds.put(R.id.title_name, 8);
        sViewsWithIds.put(R.id.help, 9);
        sViewsWithIds.put(R.id.screenshotbg, 10);
        sViewsWithIds.put(R.id.wx_bg, 11);
        sViewsWithIds.put(R.id.copywx, 12);
        sViewsWithIds.put(R.id.savewx, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentCustomerServiceDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root in slot 0, the four bound views in slots 1 to 4, and the nine id
        // slots 5 to 13 above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentCustomerServiceDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot and parameter order differ, e.g. headbg is the second parameter and reads slot 1,
        // while copywx comes first and reads slot 12.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[12]
            , (com.quamemex.fq.widget.NiceImageView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            );
        // The root and the four bound views have their tags cleared once located; setRootTag then
        // stores this binding on the root.
        this.headbg.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.teacher.setTag(null);
        this.wxnumber.setTag(null);
        this.wxqrcode.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is separate from the data bit 0x1, so the first pass runs even if
                // setData was never called, since executeBindings tests the mask 0x3.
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
        // 5 is the same id that setData notifies; any other id returns false and leaves mData
        // unchanged.
        if (5 == variableId) {
            // A variable that is not a ConcatinfoBean fails this cast with ClassCastException.
            setData((com.quamemex.fq.bean.ConcatinfoBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.quamemex.fq.bean.ConcatinfoBean Data) {
        // The field is written before the flag is set, so a pass triggered by that flag reads the
        // new bean.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners for property 5 are told first, then a rebind is requested rather than run
        // here.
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
        // Flags are copied and cleared under the lock, so a setData arriving during this pass sets
        // them again and causes a further pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataWechatQr = null;
        java.lang.String dataHeadImg = null;
        java.lang.String dataStringwechatAccount = null;
        java.lang.String dataNickname = null;
        com.quamemex.fq.bean.ConcatinfoBean data = mData;

        // 0x3 covers both bits; e.g. after setData alone the flags are 0x1, and 0x1 & 0x3 = 0x1,
        // so the bean is read.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean the four locals stay null, and null then reaches every bound
                // view below.
                if (data != null) {
                    // read data.wechatQr
                    dataWechatQr = data.wechatQr;
                    // read data.headImg
                    dataHeadImg = data.headImg;
                    // read data.getStringwechatAccount()
                    dataStringwechatAccount = data.getStringwechatAccount();
                    // read data.nickname
                    dataNickname = data.nickname;
                }
        }
        // Same mask as above, so the views are written in exactly the passes in which the bean was
        // read.
        if ((dirtyFlags & 0x3L) != 0) {

            com.quamemex.fq.ui.base.ImageAdapter.loadImage(this.headbg, dataHeadImg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.teacher, dataNickname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.wxnumber, dataStringwechatAccount);
            com.quamemex.fq.ui.base.ImageAdapter.loadImage(this.wxqrcode, dataWechatQr);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
