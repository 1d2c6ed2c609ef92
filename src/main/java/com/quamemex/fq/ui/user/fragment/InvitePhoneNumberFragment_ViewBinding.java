/*
 * Binds the invite screen's views into the fragment's fields and sends clicks on the invite button
 * to the fragment's onViewClicked. unbind undoes both, so the fragment no longer holds the view
 * tree.
 */
package com.quamemex.fq.ui.user.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quamemex.fq.R;
import com.quamemex.fq.widget.TitleView;

public class InvitePhoneNumberFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value marks the binding as already
     * released.
     */
    private InvitePhoneNumberFragment target;

    /**
     * Kept so unbind can detach the click listener from the same view that received it.
     */
    private View btnInviteView;

    public InvitePhoneNumberFragment_ViewBinding(final InvitePhoneNumberFragment target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleView.class);
        target.rvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.rv_phone_number, "field 'rvPhoneNumber'", RecyclerView.class);
        target.tvItemNum = Utils.findRequiredViewAsType(source, R.id.tv_item_num, "field 'tvItemNum'", TextView.class);
        // The required-view lookups throw when the layout lacks the id, and the quoted field
        // description appears in the message.
        View inviteView = Utils.findRequiredView(source, R.id.btn_invite, "field 'btnInvite' and method 'onViewClicked'");
        target.btnInvite = Utils.castView(inviteView, R.id.btn_invite, "field 'btnInvite'", TextView.class);
        btnInviteView = inviteView;
        // The debouncing listener ignores rapid repeated taps, so a quick double tap does not call
        // onViewClicked twice.
        btnInviteView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        InvitePhoneNumberFragment target = this.target;
        // Calling unbind a second time throws here, so each binding must be unbound exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.rvPhoneNumber = null;
        target.tvItemNum = null;
        target.btnInvite = null;

        btnInviteView.setOnClickListener(null);
        btnInviteView = null;
    }
}
