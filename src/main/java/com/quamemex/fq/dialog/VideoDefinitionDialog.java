/*
 * Offers four quality options in a bottom sheet and reads the stored download quality once, when
 * the fragment object is created. It colours the matching option. On a tap, it hands the chosen
 * description string to the callback and then closes. One helper wires each option row, and the
 * sheet's window is made transparent on start so that only the inflated layout's own drawing
 * shows.
 */
package com.quamemex.fq.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.quamemex.fq.R;
import com.quamemex.fq.databinding.DialogVideoDefinitionBinding;
import com.quamemex.fq.video.VideoUtils;
import com.quamemex.fq.video.enums.EAliVodVideoDefinition;

import java.util.Objects;

/**
 * Bottom sheet for choosing the video quality of downloads. The choice is passed to the CallBack
 * as the label text (the EAliVodVideoDefinition description), and the option equal to the stored
 * download quality is highlighted.
 */
public class VideoDefinitionDialog extends BottomSheetDialogFragment {
    private DialogVideoDefinitionBinding mBinding;
    private CallBack callBack;
    private String defaultDefinition;

    public VideoDefinitionDialog() {
        // Runs in the no-argument constructor, which the fragment manager also uses when it
        // recreates the sheet, so the highlight follows the stored setting at that moment.
        this.defaultDefinition = EAliVodVideoDefinition.getDefinition(VideoUtils.getInstance().getDownEAliVodVideoDefinition()).getDesc();
    }

    public static VideoDefinitionDialog newInstance() {
        Bundle args = new Bundle();
        VideoDefinitionDialog fragment = new VideoDefinitionDialog();
        // The bundle is empty; nothing is read back from the arguments.
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns this so the call can be chained after newInstance and before show.
     */
    public VideoDefinitionDialog addCallBack(CallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    private void setOption(TextView option, EAliVodVideoDefinition definition) {
        option.setText(definition.getDesc());
        // Matching is by description text, so the highlight depends on getDesc returning the same
        // string as the stored quality; options that do not match keep the colour set in the
        // layout.
        if (definition.getDesc().equals(defaultDefinition)) {
            option.setTextColor(Color.parseColor("#EA425A"));
        }
        option.setOnClickListener(v -> {
            // The callback fires before dismiss, and a null callback still lets the tap close the
            // sheet.
            if (callBack != null) callBack.setDefinition(definition.getDesc());
            this.dismiss();
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run before the dialog is created, which is why it sits in onCreate.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Throws NullPointerException if the fragment has no dialog, or the dialog has no window,
        // at this point, rather than skipping the call.
        Objects.requireNonNull(Objects.requireNonNull(getDialog()).getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_video_definition, container, false);
        // Each binding field gets one constant: liucahng FD, biaoqing LD, gaoqing SD, chaoqing HD.
        // Swapping them changes which label each row shows and which row is highlighted.
        setOption(mBinding.liucahng, EAliVodVideoDefinition.FD);
        setOption(mBinding.biaoqing, EAliVodVideoDefinition.LD);
        setOption(mBinding.gaoqing, EAliVodVideoDefinition.SD);
        setOption(mBinding.chaoqing, EAliVodVideoDefinition.HD);
        mBinding.cancel.setOnClickListener(v -> this.dismiss());
        return mBinding.getRoot();
    }

    public interface CallBack {
        void setDefinition(String definition);
    }
}
