/*
 * A landscape-layout version of the note editing sheet: the same bottom placement, title and body
 * fields, validation and confirm and cancel callbacks, but with no image picker. setMyNoteBean and
 * setCustomNoteBean prefill the text and toggle the note-type divider, and confirm passes the
 * trimmed text to OnMyNoteClickListener. Nothing in this class assigns imageUrl or urlId, so
 * onSureClick always receives null and 0 for them.
 */
package com.quamemex.fq.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.quamemex.fq.R;
import com.quamemex.fq.app.AppUtils;
import com.quamemex.fq.bean.CustomNoteBean;
import com.quamemex.fq.bean.MyNoteBean;
import com.welvoria.ll.git.base_logic.utils.DisplayUtil;
import com.welvoria.ll.git.base_logic.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * desc   : 气泡 -- 编辑笔记
 */
public class MyNoteHorizontalScreenDialog implements View.OnClickListener {
    private Context context;
    private WrapBottomSheetDialog dialog;
    private Fragment fragment;

    private TextView tvTitle;

    private View noteTypeDiliver;

    private LinearLayout nameLayout;
    private EditText etName;
    private EditText etDesc;
    private OnMyNoteClickListener onMyNoteClickListener;

    /**
     * Never assigned in this class, so it stays null.
     */
    private String imageUrl;    //选择的本地图片
    /**
     * Never assigned in this class, so it stays 0.
     */
    private int urlId;  //选择的默认图片
    private List<Integer> idList = new ArrayList<>();  //默认图片列表

    private String name;
    private String desc;

    public MyNoteHorizontalScreenDialog(Activity activity, Fragment fragment) {
        this.context = activity;
        this.fragment = fragment;
        initView();
    }

    private void initView() {
        dialog = new WrapBottomSheetDialog(context, R.style.dialog);
        // Uses the landscape layout, which has no image list or preview view, so none are looked
        // up here.
        dialog.setContentView(R.layout.dialog_my_note_hori);
        tvTitle = dialog.findViewById(R.id.tv_title);
        ImageView ivClose = dialog.findViewById(R.id.iv_close);

        //笔记类型 我的笔记气泡是显示，其他样式的气泡隐藏
        noteTypeDiliver = dialog.findViewById(R.id.note_type_diliver);

        etName = dialog.findViewById(R.id.et_name);

        nameLayout = dialog.findViewById(R.id.name_layout);

        etDesc = dialog.findViewById(R.id.et_desc);
        TextView cancelView = dialog.findViewById(R.id.tv_cancel);
        TextView sureView = dialog.findViewById(R.id.tv_sure);
        sureView.setSelected(true);

        sureView.setOnClickListener(this);
        cancelView.setOnClickListener(this);

        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);

        ivClose.setOnClickListener(v -> dismiss());
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        // With no window, the bottom gravity, full screen width and animation are not applied.
        if (null == window) {
            return;
        }

        WindowManager.LayoutParams layoutParams = window.getAttributes();
        //设置对话框置底部显示
        layoutParams.gravity = Gravity.BOTTOM;
        //设置对话框宽度为屏幕宽度;
        layoutParams.width = AppUtils.getScreenWidth(context);
        window.setWindowAnimations(R.style.dialogWindowAnim);
        window.setAttributes(layoutParams);
    }


    public void show() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            // The dialog closes on cancel only when a listener is set.
            if (onMyNoteClickListener != null) {
                onMyNoteClickListener.onCancelClick();
                dismiss();
            }
        } else if (id == R.id.tv_sure) {
            // A true result means validation failed and a toast was shown, so the sheet stays
            // open.
            if (checkInfo()) {
                return;
            }
            if (onMyNoteClickListener != null) {
                if (TextUtils.isEmpty(imageUrl)) {

                }
                // Called with the trimmed name and desc that checkInfo just stored, along with
                // null and 0 for the image.
                onMyNoteClickListener.onSureClick(name, desc, imageUrl, urlId);
                dismiss();
            }
        }
    }

    /**
     * Returns true when invalid; it trims both fields, stores them and rejects whichever is empty
     * first, checking the title before the body.
     */
    private boolean checkInfo() {
        name = etName.getText().toString().trim();
        desc = etDesc.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.show("标题不能为空!");
            return true;
        }
        if (TextUtils.isEmpty(desc)) {
            ToastUtils.show("内容不能为空!");
            return true;
        }

        return false;
    }

    /**
     * 设置标题
     */
    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    /**
     * 设置输入提示
     */
    public void setDescription(String des, String hint) {
        // Only the hint is applied; des is not shown because this layout has no label for it.
        etDesc.setHint(hint);
    }

    /**
     * 设置文本数据
     */
    public void setMyNoteBean(MyNoteBean myNoteBean) {
        // Shows the note-type divider and prefills the title, and also the body when the bean's
        // description is non-empty.
        if (myNoteBean == null) {
            return;
        }
        Log.i("tag", "setMyNoteBean");
        noteTypeDiliver.setVisibility(View.VISIBLE);
        etName.setText(myNoteBean.getCategoryName());

        if (!TextUtils.isEmpty(myNoteBean.getDesp())) {
            etDesc.setText(myNoteBean.getDesp());
        }
    }

    /**
     * 设置文本数据
     */
    public void setCustomNoteBean(CustomNoteBean customNoteBean) {
        // Hides the divider and fills in only non-empty values, so existing text survives an empty
        // title or note content.
        if (customNoteBean == null) {
            return;
        }
        Log.i("tag", "setCustomNoteBean");
        noteTypeDiliver.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(customNoteBean.getTitle())) {
            etName.setText(customNoteBean.getTitle());
        }

        if (customNoteBean.isHideTitleFlag()) {
            nameLayout.setVisibility(View.GONE);
        } else {
            nameLayout.setVisibility(View.VISIBLE);
        }

        // 设置输入框的布局参数
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DisplayUtil.dip2px(300));
        params.setMarginEnd(DisplayUtil.dip2px(20));
        params.setMarginStart(DisplayUtil.dip2px(6));
        // 设置TextView的高度
        etDesc.setLayoutParams(params);

        if (!TextUtils.isEmpty(customNoteBean.getNoteContent())) {
            etDesc.setText(customNoteBean.getNoteContent());
        }
    }

    public void setOnMyNoteClickListener(OnMyNoteClickListener onMyNoteClickListener) {
        this.onMyNoteClickListener = onMyNoteClickListener;
    }

    public interface OnMyNoteClickListener {

        void onCancelClick();

        void onSureClick(String title, String des, String url, int urlId);
    }
}
