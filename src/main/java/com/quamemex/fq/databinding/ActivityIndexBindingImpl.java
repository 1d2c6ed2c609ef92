/*
 * Concrete binding for activity_index built by mapBindings. The constructor collects the root and
 * eight id'd views into an array and hands them to ActivityIndexBinding in its parameter order.
 * The dirty-flag methods follow the ViewDataBinding protocol with a single flag: invalidateAll
 * sets it, and executeBindings clears it without writing to any view.
 */
package com.quamemex.fq.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Concrete binding for activity_index. The layout has no variables and no expressions, so there is
 * nothing to execute; every view with an id is looked up once (slot 0 is the root).
 */
public class ActivityIndexBindingImpl extends ActivityIndexBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array that mapBindings fills. The slot
        // numbers must match the indexes read in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.quamemex.fq.R.id.flAudio, 1);
        sViewsWithIds.put(com.quamemex.fq.R.id.flLive, 2);
        sViewsWithIds.put(com.quamemex.fq.R.id.flVideo, 3);
        sViewsWithIds.put(com.quamemex.fq.R.id.llAudioWrapper, 4);
        sViewsWithIds.put(com.quamemex.fq.R.id.llLiveWrapper, 5);
        sViewsWithIds.put(com.quamemex.fq.R.id.llVideoWrapper, 6);
        sViewsWithIds.put(com.quamemex.fq.R.id.tabBottom, 7);
        sViewsWithIds.put(com.quamemex.fq.R.id.vpHome, 8);
    }
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityIndexBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root at 0 plus the eight ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityIndexBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root RelativeLayout from slot 0 is passed in the rlRootIndex position, between
        // llVideoWrapper and tabBottom.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[0]
            , (me.majiajie.pagerbottomtabstrip.PageNavigationView) bindings[7]
            , (com.quamemex.fq.widget.CustomViewPager) bindings[8]
            );
        // Clears the layout tag that mapBindings read. setRootTag then stores this binding on the
        // root so bind(View) can find it again.
        this.rlRootIndex.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with the single flag 0x1L.
                // hasPendingBindings stays true until executeBindings clears it.
                mDirtyFlags = 0x1L;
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
            return variableSet;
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
            // Clearing the flags under the lock is the only effect here, since no expression
            // depends on them.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
