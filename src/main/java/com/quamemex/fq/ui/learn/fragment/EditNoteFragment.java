/*
 * Creates or edits a single custom note as an ordered list of text and image items, with the title
 * and a public/private switch held in a header row. An existing note's stored content is parsed by
 * GsUtils into items, which addItemData appends; items can be dragged to reorder or deleted.
 * Images are picked or taken through PhotoPicUtils and uploaded by the presenter, and the returned
 * URL becomes a new image item. Save validates the title and content, serialises the adapter list
 * to JSON and posts it. On success, the saved note is returned to the calling activity as a result
 * and the activity finishes.
 */
package com.quamemex.fq.ui.learn.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.luck.picture.lib.config.PictureConfig;
import com.quamemex.fq.Contract.EditNoteContract;
import com.quamemex.fq.R;
import com.quamemex.fq.base.BasePresenterFragment;
import com.quamemex.fq.bean.CustomNoteBean;
import com.quamemex.fq.bean.ItemNoteBean;
import com.quamemex.fq.bean.MyNoteBean;
import com.quamemex.fq.bean.UploadBean;
import com.quamemex.fq.dialog.BottomListDialog;
import com.quamemex.fq.presenter.EditNotePresenter;
import com.quamemex.fq.ui.learn.adapter.EditNoteAdapter;
import com.quamemex.fq.utils.GsUtils;
import com.quamemex.fq.utils.PhotoPicUtils;
import com.welvoria.ll.git.base_logic.utils.PicUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class EditNoteFragment extends BasePresenterFragment<EditNotePresenter, EditNoteContract.IEditNoteView> implements EditNoteContract.IEditNoteView, BottomListDialog.OnClickDialogItemListener {

    private EditNoteAdapter editNoteAdapter;
    /**
     * Null means a new note; this decides the screen title, the initial switch state, and whether
     * an id is sent on save.
     */
    private CustomNoteBean customNoteBean;

    private BottomListDialog bottomListDialog;
    @BindView(R.id.btn_save)
    LinearLayout btnSave;
    @BindView(R.id.btn_left)
    LinearLayout btnLeft;
    @BindView(R.id.title_name)
    TextView titleName;
    private MyNoteBean myNoteBean;

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_add_iv)
    TextView tvAddIv;
    @BindView(R.id.tv_add_tv)
    TextView tvAddTv;
    /**
     * etTitle, ivSwitch and tvStatus live in the adapter header and are assigned by getHeaderView,
     * not by view binding.
     */
    private EditText etTitle;
    private ImageView ivSwitch;
    private String title;
    private List<ItemNoteBean> itemNoteBeans=new ArrayList<>();
    private TextView tvStatus;

    public static EditNoteFragment newInstance(MyNoteBean myNoteBean,CustomNoteBean customNoteBean) {
        EditNoteFragment fragment = new EditNoteFragment();
        Bundle args = new Bundle();
        args.putSerializable("customNoteBean", customNoteBean);
        args.putSerializable("myNoteBean", myNoteBean);


        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void getBundle(Bundle arguments) {
        // With no arguments both beans stay null, so the screen opens in add mode.
        if (arguments != null) {
            customNoteBean = (CustomNoteBean) arguments.getSerializable("customNoteBean");
             myNoteBean = (MyNoteBean) arguments.getSerializable("myNoteBean");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_edit_note;
    }

    @Override
    protected void initListener() {
        editNoteAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (isFastClick())
                return;
            if (view.getId() == R.id.iv_del) {
                editNoteAdapter.remove(position);
            }

        });
    }

    @Override
    protected void initData() {
        if (customNoteBean != null) {
            // A stored type "0" becomes a text item and any other type an image item, keeping the
            // stored order.
            List<ItemNoteBean> html2NoteList = GsUtils.getInstance().StringToClass(customNoteBean.getNoteContent());
            for (int i = 0; i < html2NoteList.size(); i++) {
                ItemNoteBean itemNoteBean = html2NoteList.get(i);
                if (TextUtils.equals(itemNoteBean.getType(), "0"))
                    addItemData(1, itemNoteBean.getParagraph());
                else
                    addItemData(0, itemNoteBean.getParagraph());

            }
        }
    }

    @Override
    protected EditNotePresenter createPresenter() {
        return new EditNotePresenter();
    }

    @Override
    protected void findView(View view) {
        // The header must be built first because getHeaderView assigns etTitle, ivSwitch and
        // tvStatus, which the rest of this method uses.
        View headerView = getHeaderView();
        editNoteAdapter = new EditNoteAdapter(itemNoteBeans);
        editNoteAdapter.addHeaderView(headerView);
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvList.setAdapter(editNoteAdapter);
        // The touch helper drives drag-to-reorder, which changes the order of the adapter's data
        // list and therefore the order that is saved.
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(editNoteAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(rvList);

        // 开启拖拽
        editNoteAdapter.enableDragItem(itemTouchHelper, R.id.rl_root, true);
        editNoteAdapter.setOnItemDragListener(null);
        if(customNoteBean==null) {
            titleName.setText("添加笔记");
            etTitle.setHint("请添加笔记标题");
        }else {
            titleName.setText("编辑笔记");
            etTitle.setText(customNoteBean.getTitle());
            // openState 0 is public: the switch is selected and the label reads public. saveData
            // maps a selected switch back to "0".
            if (customNoteBean.getOpenState()== 0) {
                ivSwitch.setSelected(true);
                tvStatus.setText("公开笔记");
            } else {
                ivSwitch.setSelected(false);
                tvStatus.setText("私有笔记");
            }
        }
    }

    @OnClick({R.id.btn_left, R.id.btn_save, R.id.tv_add_iv, R.id.tv_add_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                if (getActivity() != null)
                    getActivity().finish();
                break;
            case R.id.btn_save:
                // Each check returns true on failure, so the save stops before anything is sent.
                if (checkInfo())
                    return;

                if (checkContentData())
                    return;
                // Serialises the items in their current on-screen order, including any drag
                // changes.
                List<ItemNoteBean> data = editNoteAdapter.getData();
                saveData(GsUtils.getInstance().beanToJson(data));
                break;
            case R.id.tv_add_iv:
                initDialog();
                break;
            case R.id.tv_add_tv:
                addItemData(1, "");
                break;
        }
    }

    /**
     * Relies on checkInfo having set `title` earlier in the same click. The id is added only when
     * editing an existing note, so a new note is saved without one.
     */
    private void saveData(String noteContent) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("categoryId", myNoteBean.getCategoryId());
        map.put("categoryName", myNoteBean.getCategoryName());
        map.put("openState", ivSwitch.isSelected() ? "0" : "1");
        map.put("noteContent", noteContent);
        map.put("type", "1");
        map.put("title", title);
        map.put("deviceType", "1");
        if (customNoteBean != null && !customNoteBean.isNull()) {
            map.put("id", String.valueOf(customNoteBean.getId()));
        }
        mPresenter.saveSelfNoteCategory(map);
    }

    private boolean checkInfo() {
        title = etTitle.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            showToast("标题不能为空!");
            return true;
        }
        return false;
    }

    /**
     * Passes when at least one image item exists or at least one text item has a non-empty
     * paragraph. Example: two empty text items give isImage false and isText false, so it returns
     * true and blocks the save.
     */
    private boolean checkContentData() {
        List<ItemNoteBean> data = editNoteAdapter.getData();
        if (data.size() == 0) {
            showToast("请添加图片或段落");
            return true;
        }
        boolean isImage = false;
        boolean isText = false;
        for (int i = 0; i < data.size(); i++) {
            if (TextUtils.equals(data.get(i).getType(), "1")) {
                isImage = true;
                break;
            }
        }
        for (int i = 0; i < data.size(); i++) {
            if (TextUtils.equals(data.get(i).getType(), "0") && !TextUtils.isEmpty(data.get(i).getParagraph())) {
                isText = true;
                break;
            }

        }
        return !isImage && !isText;
    }

    private View getHeaderView() {
        View headerView = View.inflate(getContext(), R.layout.header_edit_note_adapter, null);
        etTitle = headerView.findViewById(R.id.et_title);
        tvStatus=headerView.findViewById(R.id.tv_status);
        ivSwitch = headerView.findViewById(R.id.iv_switch);
        ivSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Keeps the label in step with the switch; the selected state is what saveData
                // sends.
                ivSwitch.setSelected(!ivSwitch.isSelected());
                tvStatus.setText(ivSwitch.isSelected()?"公开笔记":"私有笔记");
            }
        });
        return headerView;
    }

    // setType 0 adds an image item, any other value a text item
    private void addItemData(int setType, String paragraph) {
        ItemNoteBean itemNoteBean = new ItemNoteBean();
        if (setType == 0) {
            itemNoteBean.setType("1");
            itemNoteBean.setParagraph(paragraph);
        } else {
            itemNoteBean.setType("0");
            itemNoteBean.setParagraph(paragraph);

        }
        editNoteAdapter.addData(itemNoteBean);
        // The header occupies position 0, so with n items the newest sits at adapter position n.
        // Example: after a third item is added, the list scrolls to position 3, which is that
        // item.
        rvList.scrollToPosition(editNoteAdapter.getData().size());
    }

    private void initDialog() {
        // The dialog and its listener are created once and reused on later taps.
        if (bottomListDialog == null) {
            bottomListDialog = new BottomListDialog(getActivity());
            bottomListDialog.setDialogList(new String[]{"从相册选择", "拍照"}).setOnClickDialogItemListener(this).show();
        } else {
            bottomListDialog.show();
        }

    }

    @Override
    public void onItemClick(int position) {
        // Entry 0 opens the album and entry 1 the camera; both first set a 16:9 crop ratio.
        switch (position) {
            case 0:
                PhotoPicUtils.getInstance().setRatioXY(16, 9);
                PhotoPicUtils.getInstance().requestPhotoAccess(this);
                break;
            case 1:
                PhotoPicUtils.getInstance().setRatioXY(16, 9);
                PhotoPicUtils.getInstance().requestCameraAccess(this);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Only CHOOSE_REQUEST results are uploaded; upLoadFileSuccess then turns the returned
            // URL into an image item.
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                mPresenter.upLoadFile(new File(PicUtils.getPath(data)));
            }
        }
    }

    @Override
    public void upLoadFileSuccess(UploadBean uploadBean) {
        addItemData(0, uploadBean.getUrl());
    }

    @Override
    protected boolean isLazyLoading() {
        return false;
    }

    /**
     * Returns the saved note to the calling activity under the key "customNoteBean". The null
     * check stops setResult and finish being called after the fragment is detached.
     */
    @Override
    public void saveSelfNoteCategorySuccess(CustomNoteBean mCustomNoteBean) {
        showToast("保存成功!");
        Intent intent = new Intent();
        intent.putExtra("customNoteBean", mCustomNoteBean);
        if (getActivity() == null) return;
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }


}
