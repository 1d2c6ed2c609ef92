/*
 * Binds InviteCustomersActivity's views through ButterKnife. It looks up the title view and the
 * four invite rows under a root view, routes clicks on each row to onViewClicked through a
 * debouncing listener, and keeps the row references so unbind can detach the listeners. Each
 * lookup throws if its id is missing from the layout.
 */
package com.quamemex.fq.ui.user.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quamemex.fq.R;
import com.quamemex.fq.widget.TitleView;

public class InviteCustomersActivity_ViewBinding implements Unbinder {
  private InviteCustomersActivity target;

  private View view7f090468;

  private View view7f090466;

  private View view7f090469;

  private View view7f090467;

  @UiThread
  public InviteCustomersActivity_ViewBinding(InviteCustomersActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteCustomersActivity_ViewBinding(final InviteCustomersActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleView.class);
    view = Utils.findRequiredView(source, R.id.ll_invite_phone_number, "method 'onViewClicked'");
    // Kept so unbind can clear this row's listener; the other three row fields follow the same
    // pattern.
    view7f090468 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_invite_address_book, "method 'onViewClicked'");
    view7f090466 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_invite_poster, "method 'onViewClicked'");
    view7f090469 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_invite_link, "method 'onViewClicked'");
    view7f090467 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    InviteCustomersActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;

    // Removing the listeners drops the activity reference that the anonymous listener classes hold
    // from the views.
    view7f090468.setOnClickListener(null);
    view7f090468 = null;
    view7f090466.setOnClickListener(null);
    view7f090466 = null;
    view7f090469.setOnClickListener(null);
    view7f090469 = null;
    view7f090467.setOnClickListener(null);
    view7f090467 = null;
  }
}
