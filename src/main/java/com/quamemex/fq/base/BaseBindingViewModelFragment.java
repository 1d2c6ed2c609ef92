/*
 * Creates its view model in onCreate, before the parent's onCreateView runs the setup hooks that
 * use it; db is the binding of the subclass's own layout.
 */
package com.quamemex.fq.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class BaseBindingViewModelFragment<vm extends BaseViewModel, db extends ViewDataBinding> extends BaseBingFragment<db> {

    /**
     * vm
     */
    protected vm viewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = createViewModel();
    }
    protected abstract vm createViewModel();
}
