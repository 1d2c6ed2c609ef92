/*
 * Binds the root, a frame layout and three ViewStubs of fragment_base_layout, and wraps each stub
 * in a ViewStubProxy tied back to this binding. It stores a BaseCommViewModel under variable id 1,
 * and setVariable rejects any other id. Two dirty bits exist: 0x1 for baseVm and 0x2 for full
 * invalidation. executeBindings clears them and then runs pending bindings on each stub that has
 * already inflated a bound layout.
 */
package com.quamemex.fq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.quamemex.fq.R;

public class FragmentBaseLayoutBindingImpl extends FragmentBaseLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, and these four ids take slots 1 to 4, giving the array size of 5.
        sViewsWithIds.put(R.id.frame_layout, 1);
        sViewsWithIds.put(R.id.empty_view_stub, 2);
        sViewsWithIds.put(R.id.error_view_sub, 3);
        sViewsWithIds.put(R.id.loading_view_stub_new, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentBaseLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the root plus the four mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentBaseLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2 to 4 are raw ViewStubs, wrapped here so the parent holds proxies. Slot 1 is the
        // frame layout.
        super(bindingComponent, root, 0
            , new ViewStubProxy((ViewStub) bindings[2])
            , new ViewStubProxy((ViewStub) bindings[3])
            , (android.widget.FrameLayout) bindings[1]
            , new ViewStubProxy((ViewStub) bindings[4])
            );
        // Linking each proxy to this binding lets it bind the view its stub inflates using this
        // binding's component.
        this.emptyViewStub.setContainingBinding(this);
        this.errorViewSub.setContainingBinding(this);
        this.loadingViewStubNew.setContainingBinding(this);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit in the flag mapping. The baseVm bit 0x1 is left
                // clear.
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
        // 1 is the id of baseVm. Any other id returns false so the caller knows the variable was
        // not taken.
        if (1 == variableId) {
            setBaseVm((com.quamemex.fq.base.model.BaseCommViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBaseVm(@Nullable com.quamemex.fq.base.model.BaseCommViewModel BaseVm) {
        // Only stores the reference. No dirty bit is set and no rebind is requested here.
        this.mBaseVm = BaseVm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the child bindings run, so a change during the pass sets
            // fresh bits for the next one.
            mDirtyFlags = 0;
        }
        // getBinding is null until the stub has inflated a layout that has its own binding, so
        // uninflated stubs are skipped.
        if (emptyViewStub.getBinding() != null) {
            executeBindingsOn(emptyViewStub.getBinding());
        }
        if (errorViewSub.getBinding() != null) {
            executeBindingsOn(errorViewSub.getBinding());
        }
        if (loadingViewStubNew.getBinding() != null) {
            executeBindingsOn(loadingViewStubNew.getBinding());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): baseVm
        flag 1 (0x2L): null
    flag mapping end*/
}
