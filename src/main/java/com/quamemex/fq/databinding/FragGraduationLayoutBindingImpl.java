/*
 * Concrete binding for frag_graduation_layout whose root is a RelativeLayout. It assigns thirteen
 * ids to slots 1 to 13, casts each slot into the matching parent field, and tracks pending rebinds
 * with a single dirty flag. There are no variables or observed fields, so executeBindings clears
 * the flag and leaves the views unchanged. invalidateAll at the end of construction marks the
 * binding pending and asks the base class to rebind.
 */
package com.quamemex.fq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quamemex.fq.R;

public class FragGraduationLayoutBindingImpl extends FragGraduationLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot 0 is the root and slots 1 to 13 are the ids below, so mapBindings is asked for 14
    // entries; adding an id would need both a new slot and a larger count.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.top_line, 1);
    sViewsWithIds.put(R.id.top_title, 2);
    sViewsWithIds.put(R.id.grad_name_et, 3);
    sViewsWithIds.put(R.id.grad_card_et, 4);
    sViewsWithIds.put(R.id.grad_mecha_et, 5);
    sViewsWithIds.put(R.id.grad_email_et, 6);
    sViewsWithIds.put(R.id.grad_mobile_et, 7);
    sViewsWithIds.put(R.id.grad_pwd_et, 8);
    sViewsWithIds.put(R.id.date_select_layout, 9);
    sViewsWithIds.put(R.id.grad_date_et, 10);
    sViewsWithIds.put(R.id.date_btn, 11);
    sViewsWithIds.put(R.id.grad_remark_et, 12);
    sViewsWithIds.put(R.id.modify_btn, 13);
  }

  // views
  @NonNull
  private final RelativeLayout mboundView0;

  public FragGraduationLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the tree under root and fills the 14-slot array according to
    // sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private FragGraduationLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts read the slots assigned above. For example, slot 11 becomes dateBtn, slot 3 becomes
    // gradNameEt, and slot 10 becomes gradDateEt as a TextView; a view of the wrong class in any
    // slot throws ClassCastException.
    super(bindingComponent, root, 0
        , (ImageView) bindings[11]
        , (LinearLayout) bindings[9]
        , (EditText) bindings[4]
        , (TextView) bindings[10]
        , (EditText) bindings[6]
        , (EditText) bindings[5]
        , (EditText) bindings[7]
        , (EditText) bindings[3]
        , (EditText) bindings[8]
        , (EditText) bindings[12]
        , (TextView) bindings[13]
        , (View) bindings[1]
        , (TextView) bindings[2]
        );
    // The root must be a RelativeLayout for this cast. Its tag is cleared before setRootTag stores
    // this binding on root.
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any non-zero value keeps hasPendingBindings true until executeBindings clears the flag.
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
    synchronized(this) {
      // Resets the flag under the same lock that invalidateAll and hasPendingBindings use.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
