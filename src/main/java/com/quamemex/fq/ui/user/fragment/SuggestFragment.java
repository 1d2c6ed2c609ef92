/*
 * Feedback screen: the user types a description, attaches up to three uploaded images and submits
 * through the title bar's right button. The image strip is a horizontal RecyclerView over the URL
 * list, followed by one trailing "add" footer cell. Tapping the footer or an image records which
 * slot to fill, then opens the picker. onActivityResult uploads the first picked file, and
 * getSuggestSuccess appends or replaces the URL according to that recorded slot. The help text
 * dials the configured service number once CALL_PHONE is granted, and the screen closes when the
 * commit succeeds.
 */
package com.quamemex.fq.ui.user.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quamemex.fq.Contract.SuggestContract;
import com.quamemex.fq.R;
import com.quamemex.fq.app.AppUtils;
import com.quamemex.fq.base.BasePresenterFragment;
import com.quamemex.fq.bean.AppConfigBean;
import com.quamemex.fq.bean.UploadBean;
import com.quamemex.fq.bean.UserInfoBean;
import com.quamemex.fq.listener.OnPermissionListener;
import com.quamemex.fq.presenter.SuggestPresenter;
import com.quamemex.fq.utils.GlideUtils;
import com.quamemex.fq.utils.PermissionUtils;
import com.quamemex.fq.utils.PhotoPicUtils;
import com.quamemex.fq.widget.TitleView;
import com.luck.picture.lib.entity.LocalMedia;
import com.welvoria.ll.git.base_logic.utils.PicUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SuggestFragment extends BasePresenterFragment<SuggestPresenter, SuggestContract.ISuggestView>
        implements SuggestContract.ISuggestView {
    @BindView(R.id.suggest_title)
    TitleView suggest_title;
    @BindView(R.id.et_feedback)
    EditText etFeedback;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.tv_phone_num)
    EditText tvPhoneNum;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.help)
    TextView help;


    private MySuggestAdapter mySuggestAdapter;
    /**
     * Uploaded image URLs in display order; index 0, 1 and 2 become params img1, img2 and img3 on
     * submit.
     */
    private ArrayList<String> list = new ArrayList<>();
    /**
     * Together with currentPosition, this records where the next upload result goes: true appends,
     * false replaces the URL at currentPosition. Both are reset after every result.
     */
    private boolean isAdd = false;
    private int currentPosition = -1;
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;

    public static SuggestFragment newInstance() {
        return new SuggestFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initListener() {
        help.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String phoneNumber = getPhoneNumber();
                // With no configured number, the tap does nothing and no permission is requested.
                if (TextUtils.isEmpty(phoneNumber)) return;
                PermissionUtils.checkPermission(getActivity(), new OnPermissionListener() {
                    @Override
                    public void requestSuccess() {
                        PermissionUtils.callPhone(getActivity(), phoneNumber);
                    }

                    @Override
                    public void requestFailed() {
                        showToast("权限请求失败");
                    }
                }, Manifest.permission.CALL_PHONE);


            }
        });
    }

    private String getPhoneNumber() {
        // The number comes from the app config entry "servicePhoneNumber"; a missing entry yields
        // null.
        AppConfigBean appConfigBean = AppUtils.getAppConfig("servicePhoneNumber");
        return appConfigBean != null ? appConfigBean.getConfigValue() : null;
    }

    @Override
    protected void initData() {
        UserInfoBean userInfo = AppUtils.getUserInfoBean();
        // Prefills the phone field with the logged-in user's mobile.
        tvPhoneNum.setText(userInfo.getMobile());
    }

    @Override
    protected SuggestPresenter createPresenter() {
        return new SuggestPresenter();
    }

    @Override
    protected void findView(View view) {
        rvList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mySuggestAdapter = new MySuggestAdapter();
        rvList.setAdapter(mySuggestAdapter);
        suggest_title.setLeftClickListener(v -> {
            getActivity().finish();
        });
        suggest_title.setRightTextClickListener(v -> {
            // The text is trimmed first, so whitespace-only feedback counts as empty and is not
            // submitted.
            if (!TextUtils.isEmpty(etFeedback.getText().toString().trim())) {
                suggestCommit();
            } else {
                showToast("未填入建议");
            }


        });

    }

    class MySuggestAdapter extends RecyclerView.Adapter<MySuggestAdapter.MyViewHolder> {
        @Override
        public MySuggestAdapter.MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return new MySuggestAdapter.MyViewHolder(View.inflate(getContext(), R.layout.adapter_mysuggest_item, null));
        }

        @Override
        public void onBindViewHolder(MyViewHolder myViewHolder, int i) {
            int type = getItemViewType(i);
            // The footer always shows the add icon with no delete button, and it is hidden once
            // the list holds three URLs, which caps the strip at three images.
            if (type == TYPE_FOOTER) {
                myViewHolder.ivSuggest.setImageResource(R.drawable.add_img);
                myViewHolder.iv_delete.setVisibility(View.GONE);
                // Example: with 3 URLs, getItemCount is 4 and the footer at position 3 is hidden;
                // with 2 URLs, the footer at position 2 is visible.
                if (list != null && list.size() >= 3) {
                    myViewHolder.rl_root.setVisibility(View.GONE);
                } else {
                    myViewHolder.rl_root.setVisibility(View.VISIBLE);
                }

            } else {
                // Item positions 0 to size-1 index the URL list directly, because the footer sits
                // after them.
                GlideUtils.loadImageView(getContext(), list.get(i), myViewHolder.ivSuggest);
            }
            myViewHolder.iv_delete.setOnClickListener(v -> {
                list.remove(i);
                notifyDataSetChanged();
            });
            // The slot is recorded before the picker opens, because the upload result arrives
            // later through onActivityResult and getSuggestSuccess.
            myViewHolder.ivSuggest.setOnClickListener(v -> {
                if (type == TYPE_FOOTER) {
                    isAdd = true;
                } else {
                    isAdd = false;
                    currentPosition = i;
                }
                PhotoPicUtils.getInstance().takePhotoAndCamera(SuggestFragment.this);

            });

        }

        @Override
        public int getItemCount() {
            // One extra cell for the footer, so an empty list still shows the add button.
            return list.size() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            // The footer is always the last position, equal to list.size().
            if (position == (list.size())) {
                return TYPE_FOOTER;
            } else {
                return TYPE_ITEM;
            }
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            private ImageView ivSuggest;
            private ImageView iv_delete;
            private RelativeLayout rl_root;

            private MyViewHolder(View view) {
                super(view);
                ivSuggest = view.findViewById(R.id.iv_suggest);
                iv_delete = view.findViewById(R.id.iv_delete);
                rl_root = view.findViewById(R.id.rl_root);

            }
        }
    }

    @Override
    public void getSuggestSuccess(UploadBean uploadBean) {
        // A null result only shows the failure toast and leaves the list unchanged.
        if (uploadBean != null) {
            if (isAdd) {
                list.add(uploadBean.getUrl());
                mySuggestAdapter.notifyDataSetChanged();
            } else {
                // Remove followed by an insert at the same index swaps the URL in place, keeping
                // the order of the other images.
                list.remove(currentPosition);
                list.add(currentPosition, uploadBean.getUrl());
                mySuggestAdapter.notifyDataSetChanged();
            }

        } else {
            showToast("上传失败!");
        }
        // Reset so that a later upload cannot reuse a stale slot.
        isAdd = false;
        currentPosition = -1;
    }

    @Override
    public void showAppBugCommitSuccess() {
        if (getActivity() != null) {
            getActivity().finish();
            showToast("上传成功!");
        }
    }

    private void suggestCommit() {
        HashMap<String, String> params = new HashMap<>();
        // The description is trimmed, matching the emptiness check done before submit.
        params.put("description", etFeedback.getText().toString().trim());
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                // Only indexes 0 to 2 map to keys; any later index adds no parameter.
                switch (i) {
                    case 0:
                        params.put("img1", list.get(i));
                        break;
                    case 1:
                        params.put("img2", list.get(i));
                        break;
                    case 2:
                        params.put("img3", list.get(i));
                        break;
                }
            }
        }
        mPresenter.getAppBugCommit(params);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Only a successful pick is handled, and only the first media item is uploaded.
            List<LocalMedia> localMedias = PhotoPicUtils.getInstance().handleImage(getActivity(), requestCode, data);
            if (localMedias != null && localMedias.size() > 0) {
                mPresenter.upLoadFile(PicUtils.getFile(localMedias.get(0)));
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_suggest;
    }

    @Override
    protected boolean isLazyLoading() {
        return false;
    }
}
