/*
 * Lets the user write a question for the current course, attach up to three images, and submit it.
 * imagePaths backs the image grid and may end with an empty-string placeholder for the add-image
 * cell: picked images go in front of it, and a delete puts it back. On submit, each real path is
 * uploaded through SingleHttp, and once every upload has returned a URL, realPost sends the form
 * to saveQuestion. When an existing question thread is passed in, the post becomes a follow-up
 * that takes the exam, question and title from that thread and links to its last entry.
 */
package com.quamemex.fq.ui.question.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quamemex.fq.Contract.QuestionAskDetailContract;
import com.quamemex.fq.R;
import com.quamemex.fq.base.BasePresenterFragment;
import com.quamemex.fq.bean.AskQustionBean;
import com.quamemex.fq.bean.QuestionAskBean;
import com.quamemex.fq.bean.QuestionAskLstItemBean;
import com.quamemex.fq.bean.QuestionCourseContentBean;
import com.quamemex.fq.bean.QuestionsByPageBean;
import com.quamemex.fq.bean.UploadBean;
import com.quamemex.fq.bean.UserQuestionsBean;
import com.quamemex.fq.http.SingleHttp;
import com.quamemex.fq.presenter.QuestionAskDetailPresenter;
import com.quamemex.fq.ui.question.activity.ChoiceQuestionAskActivity;
import com.quamemex.fq.ui.question.activity.QuestionAskDetailActivity;
import com.quamemex.fq.ui.question.adapter.AskQuestionAnnexAdapter;
import com.quamemex.fq.utils.ARouterUtils;
import com.quamemex.fq.utils.PhotoPicUtils;
import com.quamemex.fq.utils.QuestionWareUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.welvoria.ll.git.base_logic.utils.ActivityMangers;
import com.welvoria.ll.git.base_logic.utils.LogUtils;
import com.welvoria.ll.git.base_logic.utils.PicUtils;
import com.welvoria.ll.git.base_logic.utils.ToastUtils;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class QuestionAskNewFragment extends BasePresenterFragment<QuestionAskDetailPresenter, QuestionAskDetailContract.IQuestionAskDetailView>
        implements QuestionAskDetailContract.IQuestionAskDetailView {

    EditText etContent;
    TextView tvNext;
    private QuestionAskLstItemBean itemBean;
    private RecyclerView recyclerView;
    private AskQuestionAnnexAdapter askQuestionAnnexAdapter;//图片适配器
    private boolean isFirst = true;//记录是刚进来的时候还是从图库返回的
    private String title;
    private String examId;//考试id
    private String testQuestionId;//试题id
    private QuestionCourseContentBean questionWareHouseBean;


    /**
     * Local paths shown in the grid: at most three images plus an optional trailing ""
     * placeholder. The adapter receives this same list, so each change is followed by
     * notifyDataSetChanged.
     */
    private List<String> imagePaths = new LinkedList<>();
    /**
     * URLs returned by the uploads, gathered in the order they finish and sent as the enclosure
     * field.
     */
    private List<String> imgUrls = new LinkedList<>();

    /**
     * bean may be null for a new question; when it is set, realPost sends the submission as a
     * follow-up in that thread.
     */
    public static QuestionAskNewFragment newInstance(String examId,String testQuestionId, String title,QuestionAskLstItemBean bean) {

        Bundle args = new Bundle();
        args.putString("examId", examId);
        args.putString("testQuestionId", testQuestionId);
        args.putString("title", title);
        args.putSerializable("itemBean", bean);
        QuestionAskNewFragment fragment = new QuestionAskNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void getBundle(Bundle bundle) {
        examId = bundle.getString("examId");
        testQuestionId = bundle.getString("testQuestionId");
        title = bundle.getString("title");
        itemBean = (QuestionAskLstItemBean) bundle.getSerializable("itemBean");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_question_ask_new;
    }


    @Override
    protected void initData() {


    }

    @Override
    protected void initListener() {
        // Stored here so realPost can take the course id from it.
        questionWareHouseBean = QuestionWareUtils.getInstance().getCurrentQuestionCourse();

        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores rapid repeat taps so the uploads and the save are not started twice.
                if (isFastClick()){
                    return;
                }
                postImageView();
            }
        });
    }

    private void postImageView() {
        showLoadingView();
        // Starting from an empty list lets the size comparison below tell when every upload has
        // returned.
        imgUrls.clear();
        // Removing the placeholder first leaves only real files, so the size of imagePaths equals
        // the number of uploads to wait for.
        if (imagePaths.contains("")) {
            imagePaths.remove("");
        }
        // With no images the form is posted directly, with no uploads.
        if (imagePaths == null || imagePaths.size() == 0 || imagePaths.size() == 1 && imagePaths.get(0) == "") {
            realPost();
        } else {
            for (int i = 0; i < imagePaths.size(); i++) {
                // Uploads are started one per path, and each callback checks on its own whether
                // all of them are done.
                SingleHttp.getInstance().upLoadFilePublic(new File(imagePaths.get(i)), new SingleHttp.OnLoadingListener<UploadBean>() {

                    @Override
                    public void onFinish(UploadBean uploadBean) {
                        if (uploadBean != null) {
                            if (!imgUrls.contains(uploadBean.getUrl())) {
                                imgUrls.add(uploadBean.getUrl());
                            }

                            // For example, with two images realPost runs only in the callback that
                            // brings imgUrls to size 2.
                            if (imgUrls.size() == imagePaths.size()) {
                                realPost();
                            }
                        } else {
                            // A failed upload stops the loading view and, if there is room, puts
                            // the placeholder back so the user can pick and submit again.
                            hideLoadingView();
                            if (imagePaths.size() < 3 && !imagePaths.contains("")) {
                                imagePaths.add("");
                                askQuestionAnnexAdapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
            }
        }
    }

    //最后提交
    private void realPost() {
        HashMap<String, Object> map = new HashMap<>();
        // Base fields for a new question, taken from the fragment arguments and the typed content.
        map.put("courseId", questionWareHouseBean.getCourseId());
        map.put("testQuestionId", testQuestionId);
        map.put("examId", examId);
        map.put("enclosure", imgUrls);
        map.put("title", title);
        map.put("questionContent", etContent.getText().toString().trim());

        // For a follow-up, the thread's values overwrite the argument values, and parentId links
        // the post to the last entry of the thread. The thread list must not be empty, or get(size
        // - 1) throws.
        if (itemBean != null) {
            map.put("testQuestionId", itemBean.getTestQuestionId());
            map.put("examId", itemBean.getExamId());
            map.put("questionSheet", itemBean.getQuestionSheet());
            QuestionAskBean bean = itemBean.getList().get(itemBean.getList().size() - 1);
            map.put("parentId", bean.getQuestionId());
            map.put("title", itemBean.getTitle());
        }

        SingleHttp.getInstance().saveQuestion(map, new SingleHttp.OnLoadingListener<AskQustionBean>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish(AskQustionBean askQustionBean) {
                hideLoadingView();

                if (askQustionBean != null) {
                    ToastUtils.show("保存提问成功");
                    // Opens the detail screen using the values passed in as arguments.
                    ARouterUtils.gotoQuetionAskDetailActivity(examId, testQuestionId, title);

                    // Finishes any choice or detail activities still on the managed stack, then
                    // finishes the activity hosting this fragment.
                    if (ActivityMangers.getAppManager().getActivityStack() != null) {
                        for (int i = 0; i < ActivityMangers.getAppManager().getActivityStack().size(); i++) {
                            if (ActivityMangers.getAppManager().getActivityStack().get(i) instanceof ChoiceQuestionAskActivity) {
                                ((ChoiceQuestionAskActivity) ActivityMangers.getAppManager().getActivityStack().get(i)).finish();
                            }else if (ActivityMangers.getAppManager().getActivityStack().get(i) instanceof QuestionAskDetailActivity) {
                                ((QuestionAskDetailActivity) ActivityMangers.getAppManager().getActivityStack().get(i)).finish();
                            }
                        }

                    }
                    getActivity().finish();

                } else {
                    // Clearing the URLs means the next submit uploads every image again.
                    imgUrls.clear();
                    //提交失败时把添加图片的占位项加回去
                    if (imagePaths == null || imagePaths.size() < 3) {
                        imagePaths.add("");
                        askQuestionAnnexAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    protected void findView(View view) {
        etContent = view.findViewById(R.id.et_content);
        recyclerView = view.findViewById(R.id.recy_content);
        tvNext = view.findViewById(R.id.next_step_btn);
        // initRecycle needs recyclerView, so it runs only after the view lookups.
        initRecycle();
    }

    private void initRecycle() {
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);

        recyclerView.setLayoutManager(manager);

        // The placeholder is added only on the first setup; isFirst is cleared at the end, so
        // building the view again does not add a second one.
        if (isFirst && imagePaths.size() < 3) {
            imagePaths.add("");
        }

        askQuestionAnnexAdapter = new AskQuestionAnnexAdapter();
        askQuestionAnnexAdapter.setOnItemClickListener(new AskQuestionAnnexAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Works out how many more images may be picked. For example, two images plus the
                // placeholder gives size 3, minus 1 for the placeholder is 2, so 3 - 2 = 1 more is
                // allowed.
                int count = imagePaths.size();
                if (imagePaths.contains("")) {
                    count -= 1;
                }
                count = 3 - count;
                PhotoPicUtils.getInstance().requestCameraAndPhotoAccessAsk(QuestionAskNewFragment.this, count,false);
            }

            @Override
            public void onDeleteClick(int position) {
                // After a deletion the placeholder is added back if it was missing; for example,
                // deleting one of three images leaves two images plus the add cell.
                imagePaths.remove(position);
                askQuestionAnnexAdapter.notifyDataSetChanged();
                if (!imagePaths.contains("")) {
                    imagePaths.add("");
                    askQuestionAnnexAdapter.notifyDataSetChanged();
                }
            }
        });
        recyclerView.setAdapter(askQuestionAnnexAdapter);
        askQuestionAnnexAdapter.setNewData(imagePaths);
        isFirst = false;
    }

    @Override
    protected boolean isLazyLoading() {
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picture selector's request code is handled here.
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);

            if (localMedias != null && localMedias.size() > 0) {
                for (int i = 0; i < localMedias.size(); i++) {
                    String path = PicUtils.getPath(localMedias.get(i));
                    LogUtils.e("path=" + path);

                    // Each path is inserted just before the last entry, the placeholder, until the
                    // list holds three entries, after which the last entry is overwritten. For
                    // example, [a, ""] plus b becomes [a, b, ""], and picking c then gives [a, b,
                    // c].
                    if (imagePaths.size() >= 3) {
                        imagePaths.set(imagePaths.size() - 1, path);
                        askQuestionAnnexAdapter.notifyDataSetChanged();
                    } else {
                        imagePaths.add(imagePaths.size() - 1, path);
                        askQuestionAnnexAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    @Override
    protected QuestionAskDetailPresenter createPresenter() {
        return null;
    }

    @Override
    public void getChoiceQuestionsFail(String message) {

    }

    @Override
    public void getChoiceQuestionsSuccess(UserQuestionsBean data) {

    }

    @Override
    public void getQuestionsFail(String message) {

    }

    @Override
    public void getQuestionsSuccess(QuestionsByPageBean data) {

    }

}
