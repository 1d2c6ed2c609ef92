/*
 * Concrete binding for the activity_question_setting layout. mapBindings walks the inflated tree
 * once and collects 24 views into an array; 23 of them go to the parent's typed fields, and the
 * root LinearLayout is kept privately. The layout binds no variables or expressions, so the
 * dirty-flag state holds a single flag. The constructor and invalidateAll raise it, requestRebind
 * schedules a pass, and executeBindings only clears it. hasPendingBindings reports that flag, so
 * the binding reads as pending until the first pass has run.
 */
package com.quamemex.fq.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityQuestionSettingBindingImpl extends ActivityQuestionSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts are merged into this one.
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is reserved
        // for the root, which is why numbering starts at 1; for example, R.id.rvPop lands in
        // bindings[23].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.quamemex.fq.R.id.tool, 1);
        sViewsWithIds.put(com.quamemex.fq.R.id.tv_auto_next_title, 2);
        sViewsWithIds.put(com.quamemex.fq.R.id.switchNext, 3);
        sViewsWithIds.put(com.quamemex.fq.R.id.tv_analysis_title, 4);
        sViewsWithIds.put(com.quamemex.fq.R.id.switchAnalysis, 5);
        sViewsWithIds.put(com.quamemex.fq.R.id.tv_analysis_remark, 6);
        sViewsWithIds.put(com.quamemex.fq.R.id.llFixData, 7);
        sViewsWithIds.put(com.quamemex.fq.R.id.tvFixData, 8);
        sViewsWithIds.put(com.quamemex.fq.R.id.tvFixDataTip, 9);
        sViewsWithIds.put(com.quamemex.fq.R.id.tv_size_title, 10);
        sViewsWithIds.put(com.quamemex.fq.R.id.tv_size_content, 11);
        sViewsWithIds.put(com.quamemex.fq.R.id.view_line, 12);
        sViewsWithIds.put(com.quamemex.fq.R.id.tvSize1, 13);
        sViewsWithIds.put(com.quamemex.fq.R.id.tvSize2, 14);
        sViewsWithIds.put(com.quamemex.fq.R.id.tvSize3, 15);
        sViewsWithIds.put(com.quamemex.fq.R.id.cons_next_remark, 16);
        sViewsWithIds.put(com.quamemex.fq.R.id.tv_next_remark1, 17);
        sViewsWithIds.put(com.quamemex.fq.R.id.tv_next_remark2, 18);
        sViewsWithIds.put(com.quamemex.fq.R.id.tv_next_remark3, 19);
        sViewsWithIds.put(com.quamemex.fq.R.id.next_step_btn, 20);
        sViewsWithIds.put(com.quamemex.fq.R.id.flShowHidePop, 21);
        sViewsWithIds.put(com.quamemex.fq.R.id.msv, 22);
        sViewsWithIds.put(com.quamemex.fq.R.id.rvPop, 23);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * mapBindings must collect the views before the private constructor can cast them, because
     * super() has to come first. The size is 24: the root plus 23 id entries.
     */
    public ActivityQuestionSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @Nullable View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityQuestionSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot assigned in sViewsWithIds. The argument order follows the
        // parent constructor, not the slot numbers; for example, consNextRemark comes first but
        // reads bindings[16].
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.FrameLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[22]
            , (com.ruffian.library.widget.RTextView) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (com.ruffian.library.widget.RTextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (com.ruffian.library.widget.RTextView) bindings[13]
            , (com.ruffian.library.widget.RTextView) bindings[14]
            , (com.ruffian.library.widget.RTextView) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[12]
            );
        // Slot 0 always holds the root view, since it has no entry in sViewsWithIds.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the marker tag read while mapping the root, then setRootTag stores this binding on
        // the root view so later lookups from that view find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Raises the only flag so the first scheduled pass runs. By this point the field
        // initializer has run, so this replaces the all-ones starting value of mDirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which executeBindings clears. 0x1 is the single flag this
        // layout has, so plain assignment is enough.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings for later instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction or invalidateAll until executeBindings resets the flags
            // to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There is no variable to store, so the id is ignored and true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched (the local field count is 0), so no change ever
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound by expression, so the pass only clears the flag; after that,
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
