/*
 * Binds each annotated view of SavePayPassFragment and routes tv_next clicks to onViewClicked;
 * unbind reverses all of it.
 */
package com.quamemex.fq.ui.user.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quamemex.fq.R;
import com.quamemex.fq.widget.PasswordInputEdt;
import com.quamemex.fq.widget.TitleView;

public class SavePayPassFragment_ViewBinding implements Unbinder {
  private SavePayPassFragment target;

  private View tvNextView;

  public SavePayPassFragment_ViewBinding(final SavePayPassFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleView.class);
    target.etPassWord = Utils.findRequiredViewAsType(source, R.id.et_pass_word, "field 'etPassWord'", PasswordInputEdt.class);
    target.llExplain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'llExplain'", LinearLayout.class);
    target.tvHintPass = Utils.findRequiredViewAsType(source, R.id.tv_hint_pass, "field 'tvHintPass'", TextView.class);
    // tv_next is looked up once, and that view serves both the field and the click listener. It is
    // kept in tvNextView so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    // The debouncing listener drops clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    SavePayPassFragment target = this.target;
    // A second unbind call throws, since target is nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.etPassWord = null;
    target.llExplain = null;
    target.tvHintPass = null;
    target.tvNext = null;
    target.tvTitle = null;

    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
