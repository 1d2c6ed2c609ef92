/*
 * A bottom sheet for editing a note's title, body text and avatar image, where the avatar is
 * either one of six bundled drawables shown in a horizontal list or a local picture the host
 * supplies through setLocalUrl. The constructor builds every view at once, so the setters can be
 * called before show(). Tapping confirm trims and checks both text fields, then hands the title,
 * body, local path and drawable id to OnMyNoteClickListener. setMyNoteBean and setCustomNoteBean
 * prefill the fields and toggle the note-type row for two different sources of note data.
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

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quamemex.fq.R;
import com.quamemex.fq.adapter.MyNoteDialogAdapter;
import com.quamemex.fq.app.AppUtils;
import com.quamemex.fq.bean.CustomNoteBean;
import com.quamemex.fq.bean.MyNoteBean;
import com.quamemex.fq.utils.GlideUtils;
import com.quamemex.fq.utils.PhotoPicUtils;
import com.quamemex.fq.widget.NiceImageView;
import com.welvoria.ll.git.base_logic.utils.DisplayUtil;
import com.welvoria.ll.git.base_logic.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * desc   : 气泡 -- 编辑笔记
 */
public class MyNoteDialog implements View.OnClickListener {
    private Context context;
    private WrapBottomSheetDialog dialog;
    private Fragment fragment;

    private TextView tvTitle;
    private RecyclerView rvList;

    private LinearLayoutCompat noteTypeLayout;
    private View noteTypeDiliver;

    private LinearLayout nameLayout;
    private EditText etName;
    private EditText etDesc;
    private TextView tvEtDesc;
    private NiceImageView selectPic;  //选择的头像图片
    private MyNoteDialogAdapter adapter;

    private OnMyNoteClickListener onMyNoteClickListener;

    /**
     * Null until an image is chosen; set to a local path by setLocalUrl and reset to "" when a
     * bundled drawable is picked, so at most one of this and urlId describes the current choice.
     */
    private String imageUrl;    //选择的本地图片
    /**
     * 0 means no bundled drawable is selected; setLocalUrl puts it back to 0 so the listener can
     * tell the two sources apart.
     */
    private int urlId;  //选择的默认图片
    /**
     * Filled once by setData; list positions index straight into it, so its order must match what
     * the adapter shows.
     */
    private List<Integer> idList = new ArrayList<>();  //默认图片列表

    /**
     * Trimmed values cached by checkInfo and read by onClick when it calls onSureClick.
     */
    private String name;
    private String desc;

    public MyNoteDialog(Activity activity, Fragment fragment) {
        this.context = activity;
        this.fragment = fragment;
        initView();
    }

    private void initView() {
        dialog = new WrapBottomSheetDialog(context, R.style.dialog);
        dialog.setContentView(R.layout.dialog_my_note);
        tvTitle = dialog.findViewById(R.id.tv_title);
        ImageView ivClose = dialog.findViewById(R.id.iv_close);
        rvList = dialog.findViewById(R.id.rv_list);

        noteTypeLayout = dialog.findViewById(R.id.note_type_layout);
        noteTypeDiliver = dialog.findViewById(R.id.note_type_diliver);

        etName = dialog.findViewById(R.id.et_name);

        nameLayout = dialog.findViewById(R.id.name_layout);

        etDesc = dialog.findViewById(R.id.et_desc);
        selectPic = dialog.findViewById(R.id.iv_select_pic);
        TextView cancelView = dialog.findViewById(R.id.tv_cancel);
        TextView sureView = dialog.findViewById(R.id.tv_sure);
        sureView.setSelected(true);
        tvEtDesc = dialog.findViewById(R.id.tvEtDesc);

        sureView.setOnClickListener(this);
        cancelView.setOnClickListener(this);

        adapter = new MyNoteDialogAdapter();
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvList.setLayoutManager(manager);
        rvList.setAdapter(adapter);

        ivClose.setOnClickListener(v -> dismiss());
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        // With no window this returns early, which also skips registering the item listener and
        // setData, leaving the image list empty.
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

        //Adapter的条目点击事件
        if (null != fragment) {
            // Registered only when a fragment was passed in, because the photo request needs it;
            // without one, taps on the list do nothing here.
            adapter.setOnItemClickListener((adapter12, view, position) -> {
                // Position 0 asks for camera and photo access (request code 1) instead of
                // selecting idList's first entry; the picked image can then be applied through
                // setLocalUrl.
                if (position == 0) {
                    PhotoPicUtils.getInstance().requestCameraAndPhotoAccess(fragment, 1, true);
                } else {
                    imageUrl = "";
                    // Any other position selects idList.get(position); for example position 2
                    // selects note_head_image_4 and shows it at once in selectPic.
                    urlId = idList.get(position);
                    selectPic.setImageResource(urlId);
                }
            });
        }

        setData();
    }

    /**
     * Runs once from initView, after the adapter is attached, so the six drawables appear as soon
     * as the data is set.
     */
    private void setData() {
        idList.add(R.drawable.note_head_image_6);
        idList.add(R.drawable.note_head_image_5);
        idList.add(R.drawable.note_head_image_4);
        idList.add(R.drawable.note_head_image_1);
        idList.add(R.drawable.note_head_image_2);
        idList.add(R.drawable.note_head_image_3);
        adapter.setNewData(idList);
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
        // The dialog closes on cancel only when a listener is set; otherwise the tap has no
        // effect.
        if (id == R.id.tv_cancel) {
            if (onMyNoteClickListener != null) {
                onMyNoteClickListener.onCancelClick();
                dismiss();
            }
        } else if (id == R.id.tv_sure) {
            // checkInfo returns true on failure, so a missing title or body keeps the dialog open
            // after its toast.
            if (checkInfo()) {
                return;
            }
            if (onMyNoteClickListener != null) {
                if (TextUtils.isEmpty(imageUrl)) {

                }
                // Sends either a local path with urlId 0, or "" with a drawable id; if nothing was
                // picked, url is null and urlId 0.
                onMyNoteClickListener.onSureClick(name, desc, imageUrl, urlId);
                dismiss();
            }
        }
    }

    /**
     * Returns true when input is invalid, the reverse of a usual validity check; for example a
     * title of "  " trims to "" and fails. It also stores the trimmed text into name and desc as a
     * side effect.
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
     * 设置本地图片
     */
    public void setLocalUrl(String url) {
        // Clearing urlId makes the local image take priority over any bundled one chosen earlier.
        this.imageUrl = url;
        this.urlId = 0;
        GlideUtils.loadImageCrop(context, url, selectPic);
    }

    /**
     * 设置标题
     */
    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    /**
     * 设置描述
     */
    public void setDescription(String des, String hint) {
        tvEtDesc.setText(des);
        etDesc.setHint(hint);
    }

    /**
     * 设置图片和文本数据
     */
    public void setMyNoteBean(MyNoteBean myNoteBean) {
        // Shows the note-type row, loads the bean's image into the preview and prefills the title.
        // It does not touch imageUrl or urlId, so confirm still reports whatever image was last
        // chosen.
        if (myNoteBean == null) {
            return;
        }
        Log.i("tag", "setMyNoteBean");
        noteTypeDiliver.setVisibility(View.VISIBLE);
        noteTypeLayout.setVisibility(View.VISIBLE);
        GlideUtils.loadImageCrop(context, myNoteBean.getUrl(), selectPic);
        etName.setText(myNoteBean.getCategoryName());

        // An empty body in the bean leaves any existing text in etDesc unchanged.
        if (!TextUtils.isEmpty(myNoteBean.getDesp())) {
            etDesc.setText(myNoteBean.getDesp());
        }
    }

    /**
     * 设置文本数据
     */
    public void setCustomNoteBean(CustomNoteBean customNoteBean) {
        // Hides the note-type row. The title and body are replaced only when non-empty, and the
        // title row is hidden when the bean's flag asks for it.
        if (customNoteBean == null) {
            return;
        }
        Log.i("tag", "setCustomNoteBean");
        noteTypeDiliver.setVisibility(View.GONE);
        noteTypeLayout.setVisibility(View.GONE);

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

    /**
     * Both callbacks run before the dialog dismisses itself.
     */
    public interface OnMyNoteClickListener {

        void onCancelClick();

        /**
         * title and des arrive trimmed and non-empty; url and urlId follow the rules described at
         * the onSureClick call.
         */
        void onSureClick(String title, String des, String url, int urlId);
    }
}
