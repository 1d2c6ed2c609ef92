/*
 * Shows a one-step guide as a DialogFragment whose single button records through AppUtils that the
 * practice guide was seen, then dismisses. show removes and re-adds the fragment, swallowing
 * exceptions. onStart gives the window a transparent background and centres it.
 */
package com.quamemex.fq.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.quamemex.fq.R;
import com.quamemex.fq.app.AppUtils;
import com.quamemex.fq.databinding.DialogGuidePracticeBinding;

import java.util.Objects;

public class GuidePracticeDialog extends DialogFragment {
    private DialogGuidePracticeBinding mBinding;

    public static GuidePracticeDialog newInstance() {
        Bundle args = new Bundle();
        GuidePracticeDialog fragment = new GuidePracticeDialog();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onStart() {
        super.onStart();
        setDialogWindwo();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_guide_practice, container, false);
        setListener();
        return mBinding.getRoot();
    }

    private void setListener() {
        mBinding.konw.setOnClickListener(view -> {
            // The flag is saved before dismiss, so it is stored even though the fragment closes
            // right after.
            AppUtils.setIsFirstPractice();
            dismiss();
        });
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        try {
            // Same remove-then-show sequence as the case guide: a failed transaction is printed,
            // and the dialog stays hidden.
            manager.beginTransaction().remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setDialogWindwo() {
        // requireNonNull throws if the dialog or its window is null; getWindow is only valid from
        // onStart onward.
        Window win = Objects.requireNonNull(getDialog()).getWindow();
        Objects.requireNonNull(win).setBackgroundDrawableResource(android.R.color.transparent);
        win.setGravity(Gravity.CENTER);
    }


}
