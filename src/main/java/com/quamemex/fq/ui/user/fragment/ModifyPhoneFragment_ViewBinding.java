/*
 * Binds each annotated field of ModifyPhoneFragment to the view with the matching id under the
 * given root, and routes clicks on the get-code, setting and save buttons to onViewClicked. The
 * constructor must run before the fragment uses any bound view. unbind clears the fields and the
 * click listeners, and works only once; a second call throws. Each click source is also kept in
 * its own field so unbind can detach its listener after the target's fields are cleared.
 */
package com.quamemex.fq.ui.user.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quamemex.fq.R;
import com.quamemex.fq.widget.TitleView;

public class ModifyPhoneFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as already cleared.
   */
  private ModifyPhoneFragment target;

  /**
   * Keeps the tv_get_message_code view so unbind can remove its listener.
   */
  private View view7f09086b;

  /**
   * Keeps the tv_setting view so unbind can remove its listener.
   */
  private View view7f09091a;

  /**
   * Keeps the tv_save view so unbind can remove its listener.
   */
  private View view7f09090d;

  public ModifyPhoneFragment_ViewBinding(final ModifyPhoneFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups fail with an error naming the field when the layout lacks the id.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleView.class);
    target.tag1 = Utils.findRequiredViewAsType(source, R.id.tag_1, "field 'tag1'", EditText.class);
    target.tag2 = Utils.findRequiredViewAsType(source, R.id.tag_2, "field 'tag2'", EditText.class);
    target.tag3 = Utils.findRequiredViewAsType(source, R.id.tag_3, "field 'tag3'", EditText.class);
    target.tag4 = Utils.findRequiredViewAsType(source, R.id.tag_4, "field 'tag4'", EditText.class);
    target.etMessageCode = Utils.findRequiredViewAsType(source, R.id.et_message_code, "field 'etMessageCode'", EditText.class);
    // Looked up as a plain View first because it serves both as the field and as the click source.
    view = Utils.findRequiredView(source, R.id.tv_get_message_code, "field 'tvGetMessageCode' and method 'onViewClicked'");
    target.tvGetMessageCode = Utils.castView(view, R.id.tv_get_message_code, "field 'tvGetMessageCode'", TextView.class);
    view7f09086b = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, then forwards to
    // onViewClicked with the clicked view, whose id selects the case.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_setting, "field 'tvSetting' and method 'onViewClicked'");
    target.tvSetting = Utils.castView(view, R.id.tv_setting, "field 'tvSetting'", TextView.class);
    view7f09091a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    view7f09090d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llMessage = Utils.findRequiredViewAsType(source, R.id.ll_message, "field 'llMessage'", LinearLayout.class);
    target.tvTag1 = Utils.findRequiredViewAsType(source, R.id.tv_tag1, "field 'tvTag1'", TextView.class);
    target.llTag1 = Utils.findRequiredViewAsType(source, R.id.ll_tag1, "field 'llTag1'", LinearLayout.class);
    target.tvTag2 = Utils.findRequiredViewAsType(source, R.id.tv_tag2, "field 'tvTag2'", TextView.class);
    target.llTag2 = Utils.findRequiredViewAsType(source, R.id.ll_tag2, "field 'llTag2'", LinearLayout.class);
    target.tvTag3 = Utils.findRequiredViewAsType(source, R.id.tv_tag3, "field 'tvTag3'", TextView.class);
    target.llTag3 = Utils.findRequiredViewAsType(source, R.id.ll_tag3, "field 'llTag3'", LinearLayout.class);
    target.tvTag4 = Utils.findRequiredViewAsType(source, R.id.tv_tag4, "field 'tvTag4'", TextView.class);
    target.llTag4 = Utils.findRequiredViewAsType(source, R.id.ll_tag4, "field 'llTag4'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ModifyPhoneFragment target = this.target;
    // Guards against a second unbind, because target has already been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tag1 = null;
    target.tag2 = null;
    target.tag3 = null;
    target.tag4 = null;
    target.etMessageCode = null;
    target.tvGetMessageCode = null;
    target.tvHint = null;
    target.tvSetting = null;
    target.tvSave = null;
    target.llMessage = null;
    target.tvTag1 = null;
    target.llTag1 = null;
    target.tvTag2 = null;
    target.llTag2 = null;
    target.tvTag3 = null;
    target.llTag3 = null;
    target.tvTag4 = null;
    target.llTag4 = null;

    // Removing the listeners keeps the views from holding the fragment through the anonymous
    // listener classes.
    view7f09086b.setOnClickListener(null);
    view7f09086b = null;
    view7f09091a.setOnClickListener(null);
    view7f09091a = null;
    view7f09090d.setOnClickListener(null);
    view7f09090d = null;
  }
}
