/*
 * Concrete binding for activity_base_layout. The constructor maps the view tree into an 11-slot
 * array, with the root at index 0 and the ids listed in sViewsWithIds at indexes 1 to 10. It then
 * wraps the three stubs in ViewStubProxy objects and requests a first rebind. The base view model
 * is stored but drives no view, so executeBindings only clears the dirty flags and re-runs
 * bindings for stubs that have been inflated.
 */
package com.quamemex.fq.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quamemex.fq.R;

public class ActivityBaseLayoutBindingImpl extends ActivityBaseLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the bindings array. The constructor's casts depend on
        // these exact indexes, so any change here must be matched there.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.left_icon, 2);
        sViewsWithIds.put(R.id.left_text, 3);
        sViewsWithIds.put(R.id.title_text, 4);
        sViewsWithIds.put(R.id.right_text, 5);
        sViewsWithIds.put(R.id.right_icon, 6);
        sViewsWithIds.put(R.id.frame_layout, 7);
        sViewsWithIds.put(R.id.empty_view_stub, 8);
        sViewsWithIds.put(R.id.error_view_sub, 9);
        sViewsWithIds.put(R.id.loading_view_stub, 10);
    }

    public ActivityBaseLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ActivityBaseLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[8])
                , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[9])
                , (android.widget.FrameLayout) bindings[7]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[10])
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.TextView) bindings[5]
                , (android.widget.RelativeLayout) bindings[1]
                , (android.widget.TextView) bindings[4]
        );
        // Gives each stub proxy this binding as its parent, so that a layout inflated into a stub
        // later gets a binding that executeBindings can reach.
        this.emptyViewStub.setContainingBinding(this);
        this.errorViewSub.setContainingBinding(this);
        this.loadingViewStub.setContainingBinding(this);
        // Clears the page root's tag; setRootTag then tags the root view with this binding.
        this.pageRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is the only flag this class sets. Any nonzero value makes hasPendingBindings
            // return true.
            mDirtyFlags = 0x2L;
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

    /**
     * Variable id 1 is the only one accepted and is routed to setBaseVm. Any other id returns
     * false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setBaseVm((com.quamemex.fq.base.model.BaseCommViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the model without setting a dirty flag or requesting a rebind, because no view in
     * this layout reads it.
     */
    public void setBaseVm(@Nullable com.quamemex.fq.base.model.BaseCommViewModel BaseVm) {
        this.mBaseVm = BaseVm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // stubs that have not been inflated yet have no binding
        if (emptyViewStub.getBinding() != null) {
            executeBindingsOn(emptyViewStub.getBinding());
        }
        if (errorViewSub.getBinding() != null) {
            executeBindingsOn(errorViewSub.getBinding());
        }
        if (loadingViewStub.getBinding() != null) {
            executeBindingsOn(loadingViewStub.getBinding());
        }
    }

    /**
     * Starts with every bit set; invalidateAll in the constructor then narrows it to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
