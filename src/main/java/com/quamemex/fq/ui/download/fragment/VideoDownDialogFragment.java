/*
 * Bottom sheet that lists a course's downloadable items and lets the user choose the download
 * quality. The course info bean arrives through the constructor and arguments and seeds
 * VideoDownViewModel. Its type picks the video or audio quality dialog and label, and its open
 * flag decides whether a tapped item downloads or prompts a purchase. Quality choices are saved in
 * the VideoUtils singleton and the label is reread from there. Every dismissal runs the registered
 * callback, which the detail screen uses to reload its list.
 */
package com.quamemex.fq.ui.download.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.quamemex.fq.R;
import com.quamemex.fq.app.AppUtils;
import com.quamemex.fq.bean.CourseInfoBean;
import com.quamemex.fq.bean.VideoDownBean;
import com.quamemex.fq.databinding.DialogVideoDownFragmentBinding;
import com.quamemex.fq.dialog.AudioDefinitionDialog;
import com.quamemex.fq.dialog.ConfirmDialog;
import com.quamemex.fq.dialog.VideoDefinitionDialog;
import com.quamemex.fq.ui.download.adapter.VideoDownDialogFragmentAdapter;
import com.quamemex.fq.ui.download.viewmodel.VideoDownViewModel;
import com.quamemex.fq.utils.ARouterUtils;
import com.quamemex.fq.video.VideoUtils;
import com.quamemex.fq.video.enums.EAliVodMusicDefinition;
import com.quamemex.fq.video.enums.EAliVodVideoDefinition;

import java.util.Objects;

public class VideoDownDialogFragment extends BottomSheetDialogFragment implements VideoDownDialogFragmentAdapter.OnItemClickListener {

    private VideoDownViewModel viewmodel;

    private DialogVideoDownFragmentBinding mBinding;

    /**
     * Given to the constructor, which also keeps it in the arguments; onCreate reads it back from
     * there, so a sheet that the framework recreates has it too. Read without null checks, so
     * callers must pass a non-null bean.
     */
    private CourseInfoBean courseInfoBean;

    private VideoDownDialogFragmentAdapter adapter;

    /**
     * Only one callback is kept; adding another replaces it.
     */
    private DismissCallBack callBack;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_video_down_fragment, container, false);
        this.viewmodel = new ViewModelProvider(this).get(VideoDownViewModel.class);
        // onCreate runs before this method, so the bean read back from the arguments is already
        // set.
        this.viewmodel.initData(courseInfoBean);
        initView();
        return mBinding.getRoot();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme);
        courseInfoBean = (CourseInfoBean) requireArguments().getSerializable("courseInfoBean");
    }

    /**
     * Used by the framework when it recreates the sheet; the bean then comes from the arguments.
     */
    public VideoDownDialogFragment() {
    }

    public VideoDownDialogFragment(CourseInfoBean courseInfoBean) {
        this.courseInfoBean = courseInfoBean;
        Bundle args = new Bundle();
        args.putSerializable("courseInfoBean", courseInfoBean);
        setArguments(args);
    }

    private void onserableData() {
        viewmodel.getDownloadResources().observe(getViewLifecycleOwner(), data -> {
        });
        viewmodel.getVideoDownBeans().observe(getViewLifecycleOwner(), data -> {
            // Null or empty lists are ignored, so the adapter keeps its previous items.
            if (data != null && data.size() > 0) {
                adapter.setDatas(data);
            }
        });
        viewmodel.getDownloadingResources().observe(getViewLifecycleOwner(), videoDownBeans -> {

        });
    }

    /**
     * Returns this so the call can be chained after the constructor.
     */
    public VideoDownDialogFragment addDismissCallBack(DismissCallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    private void initView() {
        adapter = new VideoDownDialogFragmentAdapter(this);
        mBinding.rvList.setAdapter(adapter);
        ((SimpleItemAnimator) Objects.requireNonNull(mBinding.rvList.getItemAnimator())).setSupportsChangeAnimations(false);
        // A dialog without a window returns early, which also skips the label, the observers and
        // the click handlers set up below.
        Window window = Objects.requireNonNull(getDialog()).getWindow();
        if (window == null) return;
        Objects.requireNonNull(window).setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        // The sheet is 80% of the screen height. For example, 2000 px gives 2000 * 8 = 16000, then
        // / 10 = 1600. Multiplying first keeps integer division from losing precision.
        layoutParams.height = (AppUtils.getScreenHeight(requireContext())) * 8 / 10;
        layoutParams.width = AppUtils.getScreenWidth(requireContext());
        window.setWindowAnimations(R.style.dialogWindowAnim);
        window.setAttributes(layoutParams);
        setTvDesc();
        onserableData();
        setOnClick();
    }

    private void setOnClick() {
        // The title, the arrow and the label share the same handler, and each gets its own
        // listener instance.
        mBinding.tvTitle.setOnClickListener(getClick());
        mBinding.xiala.setOnClickListener(getClick());
        mBinding.tvDesc.setOnClickListener(getClick());
        mBinding.ivClose.setOnClickListener(view -> dismiss());
    }

    @Override
    public void startOrStop(VideoDownBean videoDownBean) {
        downLoadBeforeSet(videoDownBean);
    }

    private void downLoadBeforeSet(VideoDownBean videoDownBean) {
        // With an open flag of 0 nothing is downloaded. A dialog instead offers buying the course,
        // using the goods id from the view model's progress bean, or going back to the main
        // screen.
        if (courseInfoBean.getIsOpenCourse() == 0) {
            ConfirmDialog dialog = new ConfirmDialog(requireActivity());
            dialog.setContent("您还未购买该课程,您可以");
            dialog.setBtLeft("继续逛逛");
            dialog.setBtRight("立即购买");
            dialog.setOnConfirmDialogClickListener(new ConfirmDialog.OnTwoButtonClickListener() {
                @Override
                public void onConfirmClick() {
                    ARouterUtils.gotoClassShopDetailActivity(viewmodel.getVideoProgressBean().getGoodsId());
                }

                @Override
                public void onCancelClick() {
                    ARouterUtils.gotoMainActivity();
                }
            });
            dialog.show();
        } else {
            viewmodel.startDownVideo(videoDownBean);
        }
    }

    private View.OnClickListener getClick() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Course type 1 or 3 opens the video quality dialog, 2 opens the audio one, and
                // any other type does nothing. The chosen description is compared with each
                // constant's description; a match saves that definition in VideoUtils. A
                // description with no match leaves the saved value unchanged, and the label is
                // refreshed either way.
                switch (courseInfoBean.getType()) {
                    case 1:
                    case 3:
                        VideoDefinitionDialog.newInstance().addCallBack(new VideoDefinitionDialog.CallBack() {
                            @Override
                            public void setDefinition(String des) {
                                for (EAliVodVideoDefinition value : EAliVodVideoDefinition.values()) {
                                    if (TextUtils.equals(value.getDesc(), des)) {
                                        VideoUtils.getInstance().setDownEAliVodVideoDefinition(value.getDefinition());
                                    }
                                }
                                setTvDesc();
                            }
                        }).show(requireActivity().getSupportFragmentManager(), "");
                        break;
                    case 2:
                        //设置音频清晰度
                        AudioDefinitionDialog.newInstance().addCallBack(new AudioDefinitionDialog.CallBack() {
                            @Override
                            public void setDefinition(String des) {
                                for (EAliVodMusicDefinition value : EAliVodMusicDefinition.values()) {
                                    if (TextUtils.equals(value.getDesc(), des)) {
                                        VideoUtils.getInstance().setDownEAliVodMusicDefinition(value.getDefinition());
                                    }
                                }
                                setTvDesc();
                            }
                        }).show(requireActivity().getSupportFragmentManager(), "");
                        break;
                }
            }
        };
    }

    /**
     * Maps the definition saved in VideoUtils back to its constant and shows that constant's
     * description. If nothing maps, or the type is not 1, 2 or 3, the label keeps its previous
     * text.
     */
    private void setTvDesc() {
        switch (courseInfoBean.getType()) {
            case 1:
            case 3:
                EAliVodVideoDefinition vdefinition = EAliVodVideoDefinition.getDefinition(VideoUtils.getInstance().getDownEAliVodVideoDefinition());
                if (vdefinition != null) {
                    mBinding.tvDesc.setText(vdefinition.getDesc());
                }
                break;
            case 2:
                EAliVodMusicDefinition adefinition = EAliVodMusicDefinition.getDefinition(VideoUtils.getInstance().getDownEAliVodMusicDefinition());
                if (adefinition != null) {
                    mBinding.tvDesc.setText(adefinition.getDesc());
                }
                break;
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // The callback runs after the framework's own handling on every dismissal, including the
        // close button.
        super.onDismiss(dialog);
        if (callBack != null) {
            callBack.onDissMiss();
        }
    }

    /**
     * Receives one notification each time the sheet is dismissed.
     */
    public interface DismissCallBack {
        void onDissMiss();
    }
}
