/*
 * Concrete binding for dialog_video_definition that assigns each id-bearing view a slot, hands the
 * views to the parent constructor, and keeps a dirty flag for pending rebinds. Its one variable is
 * accepted by setVariable when the id is 7 and stored through setDefaultDefinition; any other id
 * returns false. executeBindings only clears the flag and writes nothing to the views. The
 * constructor ends with invalidateAll, which marks the binding pending and requests a rebind.
 */
package com.quamemex.fq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quamemex.fq.R;

public class DialogVideoDefinitionBindingImpl extends DialogVideoDefinitionBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots 1 to 8 hold the named views and slot 0 holds the root, so mapBindings is asked for 9
    // entries.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.liucahng, 1);
    sViewsWithIds.put(R.id.line, 2);
    sViewsWithIds.put(R.id.biaoqing, 3);
    sViewsWithIds.put(R.id.line1, 4);
    sViewsWithIds.put(R.id.gaoqing, 5);
    sViewsWithIds.put(R.id.line2, 6);
    sViewsWithIds.put(R.id.chaoqing, 7);
    sViewsWithIds.put(R.id.cancel, 8);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public DialogVideoDefinitionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private DialogVideoDefinitionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast reads the slot set in the static block. For example, slot 1 becomes liucahng, slot
    // 3 becomes biaoqing, and slot 8 becomes cancel.
    super(bindingComponent, root, 0
        , (TextView) bindings[3]
        , (TextView) bindings[8]
        , (TextView) bindings[7]
        , (TextView) bindings[5]
        , (View) bindings[2]
        , (View) bindings[4]
        , (View) bindings[6]
        , (TextView) bindings[1]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the root's tag before setRootTag stores this binding on root, where later lookups on
    // that view can find it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets bit 0x2 rather than 0x1. Only the non-zero test in hasPendingBindings reads the
        // flag, so either value marks the binding as pending.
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
    // 7 is the generated id of the defaultDefinition variable
    if (7 == variableId) {
      // null passes through the cast unchanged, but a value of any other type under id 7 throws
      // ClassCastException.
      setDefaultDefinition((String) variable);
    }
    else {
      // Any other id leaves the binding unchanged, and the false result tells the caller this
      // layout has no such variable.
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setDefaultDefinition(@Nullable String DefaultDefinition) {
    // Only stores the value: no dirty bit is set and no rebind is requested, so hasPendingBindings
    // is unaffected.
    this.mDefaultDefinition = DefaultDefinition;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }


  @Override
  protected void executeBindings() {
    synchronized(this) {
      // The flag is reset under the same lock that invalidateAll and hasPendingBindings use.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
