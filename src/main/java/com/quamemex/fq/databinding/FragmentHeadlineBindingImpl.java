/*
 * Finds the headline layout's views by id and hands them to FragmentHeadlineBinding. The layout
 * has no variables, observed fields or includes, so the dirty-flag bookkeeping stays minimal.
 * invalidateAll only raises a flag that executeBindings clears without touching any view.
 */
package com.quamemex.fq.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quamemex.fq.R;

public class FragmentHeadlineBindingImpl extends FragmentHeadlineBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Eight slots in all: 0 is the root, and 1 to 7 come from these ids and are read back by
        // index in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.left_icon, 2);
        sViewsWithIds.put(R.id.left_icon_click, 3);
        sViewsWithIds.put(R.id.title_name, 4);
        sViewsWithIds.put(R.id.search, 5);
        sViewsWithIds.put(R.id.category_level1, 6);
        sViewsWithIds.put(R.id.viewpager, 7);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Holds -1 until the constructor's invalidateAll sets it to 0x1; hasPendingBindings reports
     * true until executeBindings zeroes it.
     */
    private long mDirtyFlags = -1L;

    public FragmentHeadlineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered, so no change ever needs a rebind.
        return false;
    }

    private FragmentHeadlineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed fields; the casts reorder the slots into the base constructor's
        // parameter order.
        super(bindingComponent, root, 0,
        (net.lucode.hackware.magicindicator.MagicIndicator) bindings[6], (android.widget.ImageView) bindings[2], (android.view.View) bindings[3], (android.widget.ImageView) bindings[5], (android.widget.RelativeLayout) bindings[1],
        (android.widget.TextView) bindings[4],
        (androidx.viewpager.widget.ViewPager) bindings[7]);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding pending so that the first pass runs and clears the flag.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // There is nothing to bind, so the pass only clears the flags and hasPendingBindings turns
        // false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

}
