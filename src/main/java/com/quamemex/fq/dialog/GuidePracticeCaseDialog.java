/*
 * Shows a two-step guide as a DialogFragment. The first tap on konwOpen swaps the open view for
 * the close view. A tap on konwClose records the guide as seen through AppUtils, reports
 * onCancelClick to the callback and dismisses. The callback comes from the chained
 * setActionCallBack before showing. onStart makes the window background transparent.
 */
package com.quamemex.fq.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.quamemex.fq.R;
import com.quamemex.fq.app.AppUtils;
import com.quamemex.fq.databinding.DialogGuidePracticeCaseBinding;

import java.util.Objects;

public class GuidePracticeCaseDialog extends DialogFragment {
    private OnActionCallBack callBack;
    private DialogGuidePracticeCaseBinding mBinding;

    public static GuidePracticeCaseDialog newInstance() {
        Bundle args = new Bundle();
        GuidePracticeCaseDialog fragment = new GuidePracticeCaseDialog();
        fragment.setArguments(args);
        return fragment;
    }

    public GuidePracticeCaseDialog setActionCallBack(OnActionCallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_guide_practice_case, container, false);
        setListener();
        return mBinding.getRoot();
    }

    private void setListener() {
        // Only toggles visibility; nothing is recorded until the second button is tapped.
        mBinding.konwOpen.setOnClickListener(view -> {
            mBinding.open.setVisibility(View.GONE);
            mBinding.close.setVisibility(View.VISIBLE);
        });
        mBinding.konwClose.setOnClickListener(view -> {
            AppUtils.setIsFirstPracticeCase();
            // Called without a null check, so setActionCallBack must have run before this button
            // is tapped.
            callBack.onCancelClick();
            dismiss();
        });
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        try {
            // The fragment is removed and then added again under the given tag. Any exception from
            // either transaction is printed, and the dialog simply doesn't appear.
            manager.beginTransaction().remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        setDialogWindwo();
    }

    private void setDialogWindwo() {
        // Runs in onStart because the dialog and its window exist by then. Each requireNonNull
        // throws NullPointerException if the dialog or its window is missing.
        Objects.requireNonNull(Objects.requireNonNull(getDialog()).getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
    }


    public interface OnActionCallBack {
        void onConfirmClick();

        void onCancelClick();

    }
}
