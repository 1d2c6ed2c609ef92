/*
 * View model with no behaviour of its own; it only passes the Application up to BaseCommViewModel.
 */
package com.quamemex.fq.ui.user.viewModel;

import android.app.Application;

import com.quamemex.fq.base.model.BaseCommViewModel;

public class InvitePosterViewModel extends BaseCommViewModel {

    public InvitePosterViewModel(Application application) {
        super(application);
    }
}
