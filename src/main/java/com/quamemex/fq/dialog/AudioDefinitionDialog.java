/*
 * Shows a bottom sheet with two audio-quality choices and reports the picked one by its display
 * label. The constructor reads the current download audio setting from VideoUtils and turns it
 * into a label through EAliVodMusicDefinition. onCreateView then inflates the layout, wires the
 * clicks and highlights the button whose text equals that label. A choice goes to the CallBack
 * registered by addCallBack, if one is set, and the sheet closes either way. Cancel only closes
 * it.
 */
package com.quamemex.fq.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.quamemex.fq.R;
import com.quamemex.fq.databinding.DialogAudioDefinitionBinding;
import com.quamemex.fq.video.VideoUtils;
import com.quamemex.fq.video.enums.EAliVodMusicDefinition;

import java.util.Objects;

public class AudioDefinitionDialog extends BottomSheetDialogFragment {
    private DialogAudioDefinitionBinding mBinding;
    private CallBack callBack;
    /**
     * These two labels are what the callback receives. The highlight check compares the buttons'
     * own text, not these fields, with defaultDefinition.
     */
    private final String standardDefinition = "普通音质";
    private final String highDefinition = "高音质";
    private String defaultDefinition;

    public AudioDefinitionDialog() {
        // The label is resolved once, at construction. The highlight shows the setting as it was
        // when this instance was made, not any later change.
        this.defaultDefinition = EAliVodMusicDefinition.getDefinition(VideoUtils.getInstance().getDownEAliVodMusicDefinition()).getDesc();
    }

    public static AudioDefinitionDialog newInstance() {
        Bundle args = new Bundle();
        AudioDefinitionDialog fragment = new AudioDefinitionDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns this so the call can be chained after newInstance(). The callback is held only in
     * this instance's field, not in the arguments Bundle.
     */
    public AudioDefinitionDialog addCallBack(CallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    private void setListener() {
        mBinding.sq.setOnClickListener(v -> {
            if (callBack != null) {
                callBack.setDefinition(standardDefinition);
            }
            this.dismiss();
        });

        mBinding.hq.setOnClickListener(v -> {
            if (callBack != null) {
                callBack.setDefinition(highDefinition);
            }
            this.dismiss();
        });

        mBinding.cancel.setOnClickListener(v -> this.dismiss());
    }

    private void checkDefaultDefinition() {
        Log.e("audiocheckDefault", defaultDefinition);

        // Only a button whose label equals defaultDefinition gets the highlight colour. If neither
        // matches, both keep their layout colour.
        if (mBinding.sq.getText().equals(defaultDefinition)) {
            mBinding.sq.setTextColor(Color.parseColor("#EA425A"));
        }

        if (mBinding.hq.getText().equals(defaultDefinition)) {
            mBinding.hq.setTextColor(Color.parseColor("#EA425A"));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate, before the dialog is built, so that the bottom-sheet theme applies to
        // it.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Done in onStart because the dialog and its window exist by then. Either requireNonNull
        // throws if its value is null.
        setDialogWindow();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is created here, and the listeners and highlight are applied to it before
        // the root is returned.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_audio_definition, container, false);
        setListener();

        checkDefaultDefinition();

        return mBinding.getRoot();
    }

    private void setDialogWindow() {
        Objects.requireNonNull(Objects.requireNonNull(getDialog()).getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
    }

    public interface CallBack {
        void setDefinition(String definition);
    }
}
