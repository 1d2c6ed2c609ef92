/*
 * Binder that looks up each required view of EditInfoFragment by id and assigns it to the
 * fragment's matching field, then clears those fields on unbind. findRequiredViewAsType fails when
 * an id is missing or has the wrong type, and it names the field in the message.
 */
package com.quamemex.fq.ui.user.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quamemex.fq.R;
import com.quamemex.fq.widget.TitleView;

public class EditInfoFragment_ViewBinding implements Unbinder {
  private EditInfoFragment target;

  public EditInfoFragment_ViewBinding(EditInfoFragment target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleView.class);
    target.tvLength = Utils.findRequiredViewAsType(source, R.id.tv_length, "field 'tvLength'", TextView.class);
    target.etInfo = Utils.findRequiredViewAsType(source, R.id.et_info, "field 'etInfo'", EditText.class);
    target.etCard=Utils.findRequiredViewAsType(source, R.id.et_card, "field 'etCard'", EditText.class);
    target.rlEditInfo = Utils.findRequiredViewAsType(source, R.id.rl_edit_info, "field 'rlEditInfo'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // unbind works once; a second call throws because target has already been cleared.
    EditInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tvLength = null;
    target.etInfo = null;
    target.etCard=null;
    target.rlEditInfo = null;
  }
}
