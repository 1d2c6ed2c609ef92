/*
 * Concrete binding for dialog_login_out that gives each id-bearing view a fixed slot in an array,
 * casts the slots into the parent's fields, and tracks pending rebinds with a single dirty flag.
 * The layout has no variables or observed fields, so executeBindings only clears the flag and
 * writes nothing to the views. Construction ends with invalidateAll, which sets the flag and asks
 * the base class to schedule a rebind.
 */
package com.quamemex.fq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quamemex.fq.R;

public class DialogLoginOutBindingImpl extends DialogLoginOutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots 1 to 6 index the array filled by mapBindings, and slot 0 holds the root, so the array
    // needs 7 entries, which is the count the public constructor passes.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.dialog_bg, 1);
    sViewsWithIds.put(R.id.logo, 2);
    sViewsWithIds.put(R.id.title, 3);
    sViewsWithIds.put(R.id.confirm, 4);
    sViewsWithIds.put(R.id.cancel, 5);
    sViewsWithIds.put(R.id.iv_close, 6);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public DialogLoginOutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the view tree under root and places each view whose id appears in
    // sViewsWithIds at its assigned slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private DialogLoginOutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means no observable fields are watched, which matches onFieldChange
    // always returning false. Each cast reads the slot assigned in the static block; for example,
    // slot 5 for R.id.cancel becomes cancel and slot 1 for R.id.dialog_bg becomes dialogBg.
    super(bindingComponent, root, 0
        , (TextView) bindings[5]
        , (TextView) bindings[4]
        , (CardView) bindings[1]
        , (ImageView) bindings[6]
        , (ImageView) bindings[2]
        , (TextView) bindings[3]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the root view's tag, then setRootTag stores this binding on root so that later
    // lookups on the same view can find it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1L is the only bit this binding sets, and any non-zero value makes hasPendingBindings
        // return true until executeBindings runs.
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
    return false;
  }


  @Override
  protected void executeBindings() {
    // Clearing under the same lock that invalidateAll uses keeps hasPendingBindings consistent
    // when calls come from different threads.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
