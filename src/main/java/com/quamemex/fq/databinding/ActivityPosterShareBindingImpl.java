/*
 * Fills the poster views from two sources: three ObservableFields on the poster view model (QR
 * bitmap, avatar, head text) and the goods bean's image, description and price. Bits are 0x1 QR,
 * 0x2 avatar, 0x4 head text, 0x8 view model, 0x10 goods bean and 0x20 full invalidation.
 * ObservableField changes set their bits through onFieldChange. The bean is not observed, so its
 * three views refresh only after setGoodsShareBean or invalidateAll. executeBindings takes and
 * clears the bits and updates only the views whose mask matches.
 */
package com.quamemex.fq.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quamemex.fq.R;

public class ActivityPosterShareBindingImpl extends ActivityPosterShareBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // share_content is the only view found by id, at index 7; indexes 0 to 6 are the root and
        // the views this binding updates.
        sViewsWithIds.put(R.id.share_content, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Receives the goods image; it and mboundView6, which receives the description, have no public
     * field on the base class.
     */
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView6;

    private long mDirtyFlags = -1L;

    public ActivityPosterShareBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 covers array indexes 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityPosterShareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observer slots, one for each ObservableField read from the view model.
        super(bindingComponent, root, 3
                , (android.widget.ImageView) bindings[5]
                , (com.quamemex.fq.widget.RoundImageView) bindings[1]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[2]
        );
        this.imgQrCode.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.nivPic.setTag(null);
        this.tvMoney.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is part of every mask used below (0x29, 0x2a, 0x2c, 0x30), so this alone
            // refreshes all views.
            mDirtyFlags = 0x20L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 17 is the poster view model and 9 the goods bean, matching the ids passed to
        // notifyPropertyChanged; other ids return false.
        if (17 == variableId) {
            setPosterViewModel((com.quamemex.fq.ui.home.viewModel.PosterShareViewModel) variable);
        }
        else if (9 == variableId) {
            setGoodsShareBean((com.quamemex.fq.bean.GoodsShareBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPosterViewModel(@Nullable com.quamemex.fq.ui.home.viewModel.PosterShareViewModel PosterViewModel) {
        this.mPosterViewModel = PosterViewModel;
        synchronized(this) {
            // 0x8 is in 0x29, 0x2a and 0x2c but not 0x30, so a new view model re-reads its three
            // fields and leaves the goods views untouched.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setGoodsShareBean(@Nullable com.quamemex.fq.bean.GoodsShareBean GoodsShareBean) {
        this.mGoodsShareBean = GoodsShareBean;
        synchronized(this) {
            // 0x10 is only in 0x30, so a new bean refreshes just the goods image, description and
            // price.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 maps to bit 0x1, slot 1 to 0x2 and slot 2 to 0x4; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangePosterViewModelQrCodeValue((androidx.databinding.ObservableField<android.graphics.Bitmap>) object, fieldId);
            case 1 :
                return onChangePosterViewModelAvatarValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangePosterViewModelHeadTextValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePosterViewModelQrCodeValue(androidx.databinding.ObservableField<android.graphics.Bitmap> PosterViewModelQrCodeValue, int fieldId) {
        // ObservableField.set notifies with fieldId 0, and returning true makes the base class
        // schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePosterViewModelAvatarValue(androidx.databinding.ObservableField<java.lang.String> PosterViewModelAvatarValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePosterViewModelHeadTextValue(androidx.databinding.ObservableField<java.lang.String> PosterViewModelHeadTextValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and cleared under the lock so a field change during this pass sets new bits
            // and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.Bitmap posterViewModelQrCodeValueGet = null;
        com.quamemex.fq.ui.home.viewModel.PosterShareViewModel posterViewModel = mPosterViewModel;
        java.lang.String posterViewModelAvatarValueGet = null;
        java.lang.String posterViewModelHeadTextValueGet = null;
        com.quamemex.fq.bean.GoodsShareBean goodsShareBean = mGoodsShareBean;
        java.lang.String goodsShareBeanPriceStr = null;
        java.lang.String goodsShareBeanDesc = null;
        androidx.databinding.ObservableField<android.graphics.Bitmap> posterViewModelQrCodeValue = null;
        java.lang.String goodsShareBeanImage = null;
        androidx.databinding.ObservableField<java.lang.String> posterViewModelAvatarValue = null;
        androidx.databinding.ObservableField<java.lang.String> posterViewModelHeadTextValue = null;

        // 0x2f joins the view-model bits and 0x20, so a change to the bean alone skips every
        // view-model read.
        if ((dirtyFlags & 0x2fL) != 0) {
            if ((dirtyFlags & 0x29L) != 0) {
                    if (posterViewModel != null) {
                        // read posterViewModel.qrCodeValue
                        posterViewModelQrCodeValue = posterViewModel.qrCodeValue;
                    }
                    // Also runs with null, which removes the observer from a previous view model's
                    // field.
                    updateRegistration(0, posterViewModelQrCodeValue);


                    if (posterViewModelQrCodeValue != null) {
                        // read posterViewModel.qrCodeValue.get()
                        posterViewModelQrCodeValueGet = posterViewModelQrCodeValue.get();
                    }
            }
            if ((dirtyFlags & 0x2aL) != 0) {
                    if (posterViewModel != null) {
                        // read posterViewModel.avatarValue
                        posterViewModelAvatarValue = posterViewModel.avatarValue;
                    }
                    updateRegistration(1, posterViewModelAvatarValue);


                    if (posterViewModelAvatarValue != null) {
                        // read posterViewModel.avatarValue.get()
                        posterViewModelAvatarValueGet = posterViewModelAvatarValue.get();
                    }
            }
            if ((dirtyFlags & 0x2cL) != 0) {
                    if (posterViewModel != null) {
                        // read posterViewModel.headTextValue
                        posterViewModelHeadTextValue = posterViewModel.headTextValue;
                    }
                    updateRegistration(2, posterViewModelHeadTextValue);


                    if (posterViewModelHeadTextValue != null) {
                        // read posterViewModel.headTextValue.get()
                        posterViewModelHeadTextValueGet = posterViewModelHeadTextValue.get();
                    }
            }
        }
        // Example: setGoodsShareBean sets 0x10; 0x10 & 0x30 is nonzero and 0x10 & 0x2f is zero, so
        // only the three bean getters and their three views run.
        if ((dirtyFlags & 0x30L) != 0) {



                // With a null bean, the image view, description and price all receive null.
                if (goodsShareBean != null) {
                    // read goodsShareBean.priceStr
                    goodsShareBeanPriceStr = goodsShareBean.getPriceStr();
                    // read goodsShareBean.desc
                    goodsShareBeanDesc = goodsShareBean.getDesc();
                    // read goodsShareBean.image
                    goodsShareBeanImage = goodsShareBean.getImage();
                }
        }
        // Passes a null bitmap when there is no view model or its QR field is empty.
        if ((dirtyFlags & 0x29L) != 0) {
            com.quamemex.fq.base.tools.BindingAdapters.loadBitmap(this.imgQrCode, posterViewModelQrCodeValueGet);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // Image, description and price share one mask because the bean has no per-property
            // change tracking, so all three are rewritten together.
            com.quamemex.fq.ui.base.ImageAdapter.loadImage(this.mboundView3, goodsShareBeanImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, goodsShareBeanDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMoney, goodsShareBeanPriceStr);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            // Runs on 0x2, 0x8 or 0x20, and passes null when the avatar field or the view model is
            // missing.
            com.quamemex.fq.base.tools.BindingAdapters.avatar(this.nivPic, posterViewModelAvatarValueGet);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, posterViewModelHeadTextValueGet);
        }
    }
}
