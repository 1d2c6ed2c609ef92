package com.quamemex.fq.listener;

/**
 * Choice made in a dialog or a tab bar: ItemClick gets the position of the option; onDismiss is
 * called when the dialog goes away without a choice.
 */
public interface OnItemClickListener {

    void ItemClick(int position);

    void onDismiss();
}
