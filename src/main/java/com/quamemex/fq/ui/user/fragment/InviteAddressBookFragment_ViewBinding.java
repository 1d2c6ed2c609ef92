/*
 * Connects an InviteAddressBookFragment to its layout. The constructor finds each required view by
 * id inside the source view and stores it in the fragment's fields. It also wires the invite
 * button to the fragment's onViewClicked through a debouncing click listener. unbind reverses
 * this, clearing the fields and removing the button listener.
 */
package com.quamemex.fq.ui.user.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quamemex.fq.R;
import com.quamemex.fq.helper.contactslist.contactscommon.IndexBar;
import com.quamemex.fq.widget.TitleView;

public class InviteAddressBookFragment_ViewBinding implements Unbinder {
  private InviteAddressBookFragment target;

  /**
   * Kept so that unbind can still detach the click listener after the fragment's own field has
   * been cleared.
   */
  private View btnInviteView;

  public InviteAddressBookFragment_ViewBinding(final InviteAddressBookFragment target,
      View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleView.class);
    target.rvAddressBook = Utils.findRequiredViewAsType(source, R.id.rv_address_book, "field 'rvAddressBook'", RecyclerView.class);
    target.shareAddContactSidebar = Utils.findRequiredViewAsType(source, R.id.share_add_contact_sidebar, "field 'shareAddContactSidebar'", IndexBar.class);
    target.tvSelectNum = Utils.findRequiredViewAsType(source, R.id.tv_select_num, "field 'tvSelectNum'", TextView.class);
    // A missing id makes the lookup throw, and the quoted field and method description appears in
    // the message.
    view = Utils.findRequiredView(source, R.id.btn_invite, "field 'btnInvite' and method 'onViewClicked'");
    target.btnInvite = Utils.castView(view, R.id.btn_invite, "field 'btnInvite'", Button.class);
    btnInviteView = view;
    // The debouncing listener drops repeat clicks that arrive before the previous one has been
    // processed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ic_empty = Utils.findRequiredViewAsType(source, R.id.ic_empty, "field 'ic_empty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    InviteAddressBookFragment target = this.target;
    // A second unbind throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.rvAddressBook = null;
    target.shareAddContactSidebar = null;
    target.tvSelectNum = null;
    target.btnInvite = null;
    target.ic_empty = null;

    btnInviteView.setOnClickListener(null);
    btnInviteView = null;
  }
}
