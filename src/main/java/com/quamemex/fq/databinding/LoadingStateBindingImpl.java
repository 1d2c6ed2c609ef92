/*
 * Turns the single int state into visibility and text on the overlay views. setState and
 * setVariable store the value and raise dirty bit 0x1, while invalidateAll raises 0x2.
 * requestRebind later runs executeBindings, which takes and clears the flags under the lock. It
 * then recomputes all three view properties from mState whenever either bit is set. The
 * constructor maps the three views from the inflated tree before the first pass.
 */
package com.quamemex.fq.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Concrete binding for loading_state. From the state variable it shows the overlay for every state
 * but 2 (content), the loading image only for 1, and the text that goes with the state:
 * 1 loading, 3 empty, 4 error (none for other values).
 */
public class LoadingStateBindingImpl extends LoadingStateBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to a slot in the array that mapBindings fills: 1 for the image and 2 for
        // the text, with slot 0 being the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.quamemex.fq.R.id.iv_loading, 1);
        sViewsWithIds.put(com.quamemex.fq.R.id.tv_loading_text, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LoadingStateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the slot count, one more than the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LoadingStateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view; setRootTag then stores this
        // binding on the root so that bind can find it later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs one full pass even if setState is never called. With mState still 0, the overlay is
        // visible, the image is gone and the text is empty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x2 alone already forces every binding in
                // executeBindings, so any pending state bit adds nothing.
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
        // 18 is BR.state.
        if (18 == variableId) {
            // Unboxes the Integer, so a null variable throws NullPointerException and any other
            // type throws ClassCastException.
            setState((java.lang.Integer) variable);
        }
        else {
            // Unknown ids report false, so a caller setting variables generically can tell that
            // this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setState(int State) {
        this.mState = State;
        // The flags are written under the binding's lock because executeBindings reads and clears
        // them under the same lock.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of BR.state are told right away; the views themselves change only when the
        // scheduled pass runs.
        notifyPropertyChanged(18);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int state = mState;
        int stateIsTwoViewGONEViewVISIBLE = 0;
        int stateIsOneViewVISIBLEViewGONE = 0;
        java.lang.String stateText = null;

        // Example: state 5 gives overlay VISIBLE, image GONE and empty text, the same as the unset
        // value 0. State 2 hides the whole overlay, so the image and text values no longer show.
        if ((dirtyFlags & 0x3L) != 0) {
                // state == 2 ? View.GONE : View.VISIBLE
                stateIsTwoViewGONEViewVISIBLE = state == 2 ? View.GONE : View.VISIBLE;
                // state == 1 ? View.VISIBLE : View.GONE
                stateIsOneViewVISIBLEViewGONE = state == 1 ? View.VISIBLE : View.GONE;
                // state == 1 ? `加载中...` : state == 3 ? `暂无数据` : state == 4 ? `加载失败` : ``
                stateText = state == 1 ? "加载中..." : state == 3 ? "暂无数据" : state == 4 ? "加载失败" : "";
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            this.ivLoading.setVisibility(stateIsOneViewVISIBLEViewGONE);
            this.mboundView0.setVisibility(stateIsTwoViewGONEViewVISIBLE);
            // The binding adapter skips setText when the new text equals the current text, so
            // repeated passes with an unchanged state cause no text relayout.
            TextViewBindingAdapter.setText(this.tvLoadingText, stateText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
