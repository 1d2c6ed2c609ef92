/*
 * Displays a local office document inside a Tencent TbsReaderView, optionally gated by a course
 * agreement. getBundle reads courseId, filePath and fileName; initView sets the title, registers
 * with EventBus and, only when filePath is non-empty, adds the reader view and calls
 * getAgreementByCourseId. With no courseId the file opens at once; otherwise the server is asked
 * whether an agreement must be signed, and the String event handled by handleSignState then either
 * opens the file or closes the host activity. onDestroyView stops the reader and unregisters from
 * EventBus.
 */
package com.quamemex.fq.ui.home.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.quamemex.fq.R;
import com.quamemex.fq.base.BaseFragment;
import com.quamemex.fq.bean.AgreementBean;
import com.quamemex.fq.bean.WebViewBean;
import com.quamemex.fq.http.SingleHttp;
import com.quamemex.fq.utils.ARouterUtils;
import com.quamemex.fq.widget.TitleView;
import com.tencent.smtt.sdk.TbsReaderView;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OfficeFileShowFragment extends BaseFragment implements TbsReaderView.ReaderCallback {
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    @BindView(R.id.title)
    TitleView title;
    /**
     * Stays null when filePath is empty.
     */
    private TbsReaderView mTbsReaderView;
    String courseId;
    String fileName;
    String filePath;
    /**
     * Built in initView from the app's external files directory plus TbsReaderTemp, and handed to
     * the reader as its tempPath.
     */
    private String tbsReaderTemp;


    public static OfficeFileShowFragment newInstance(String courseId,String fileName,String filePath) {
        OfficeFileShowFragment mFragment = new OfficeFileShowFragment();
        Bundle args = new Bundle();
        args.putString("courseId", courseId);
        args.putString("filePath", filePath);
        args.putString("fileName", fileName);
        mFragment.setArguments(args);
        return mFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_office_file_show;
    }

    @Override
    protected void initView(View view) {
        // Balanced by the unregister in onDestroyView; it must happen before a sign result is
        // posted for handleSignState to receive it.
        tbsReaderTemp = requireContext().getExternalFilesDir("") + "/" + "TbsReaderTemp";
        EventBus.getDefault().register(this);
        if (TextUtils.isEmpty(fileName)){
            title.setTitleName("");
        }else {
            title.setTitleName(fileName);
        }
        // Without a path nothing is displayed, and neither the reader view nor the agreement
        // lookup is created.
        if (TextUtils.isEmpty(filePath)) return;
        mTbsReaderView = new TbsReaderView(getActivity(), this);
        rlRoot.addView(mTbsReaderView, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));
        getAgreementByCourseId();
    }

    @Override
    protected void getBundle(Bundle bundle) {
        if (bundle != null) {
            courseId = bundle.getString("courseId");
            filePath = bundle.getString("filePath");
            fileName = bundle.getString("fileName");
        }
    }

    @Override
    protected TitleView getTitle() {
        return title;
    }

    @Override
    public void onCallBackAction(Integer integer, Object o, Object o2) {

    }
    /**
     * Every path here ends in displayFile, which uses mTbsReaderView, so this runs only after
     * initView has created the reader.
     */
    public void getAgreementByCourseId(){
        Log.i("fzg","OfficeFileShowFragment courseId="+courseId);
        if (TextUtils.isEmpty(courseId)){
            displayFile(filePath, parseName(filePath));
            return;
        }
        //找到章节H5协议
        SingleHttp.getInstance().getAgreementByCourseId(courseId, new SingleHttp.OnLoadingListener<AgreementBean>() {
            @Override
            public void onFinish(AgreementBean data) {
                // A needAgreement of 1 sends the user to the signing screen, whose outcome returns
                // through handleSignState; any other answer, or no data, opens the file directly.
                if (data != null && data.getNeedAgreement() == 1) {
                    //有协议就去签署
                    WebViewBean webViewBean = new WebViewBean();
                    webViewBean.setRichText(true);
                    AgreementBean.Agreement agreement = data.getAgreement();
                    webViewBean.setTitle(agreement.getAgreementName());
                    agreement.setCourseId(courseId);
                    webViewBean.setAgreement(agreement);
                    ARouterUtils.gotoActivityNeedsigned();
                }else {
                    //没有协议就直接打开
                    displayFile(filePath, parseName(filePath));
                }
            }

            @Override
            public void onComplete() {
                displayFile(filePath, parseName(filePath));
            }

            @Override
            public void onStart() {

            }
        });
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleSignState(String status) {
        // Any String other than success that reaches this subscriber finishes the host activity.
        if ("success".equals(status)) {
            //签约成功就去播放文件
            displayFile(filePath, parseName(filePath));
        } else {
            //不同意就返回上一个界面
            getActivity().finish();
        }
    }

    /**
     * mFileName is the full path handed to the reader, while fileKey supplies only the extension.
     * If the temp directory is missing and mkdir fails, nothing opens, and openFile runs only when
     * preOpen returns true for that extension.
     */
    private void displayFile(String mFileName, String fileKey) {
        String bsReaderTemp = tbsReaderTemp;
        File bsReaderTempFile =new File(bsReaderTemp);
        if (!bsReaderTempFile.exists()) {
            boolean mkdir = bsReaderTempFile.mkdir();
            if (!mkdir) {
                return;
            }
        }
        Bundle localBundle = new Bundle();

        localBundle.putString("filePath", mFileName);
        localBundle.putString("tempPath", tbsReaderTemp);
        boolean result = mTbsReaderView.preOpen(parseFormat(fileKey), false);

        if (result) {
            mTbsReaderView.openFile(localBundle);
        }
    }

    /**
     * Returns the text after the last dot, so report.docx gives docx; with no dot, lastIndexOf
     * gives -1 and the whole name is returned.
     */
    private String parseFormat(String fileName) {
        return fileName.substring(fileName.lastIndexOf(".") + 1);
    }

    /**
     * Returns the text after the last slash, so /a/b/c.pdf gives c.pdf; a path ending in a slash
     * yields the current time in milliseconds instead, which carries no extension.
     */
    private String parseName(String filePath) {
        String fileKey = null;
        fileKey = filePath.substring(filePath.lastIndexOf("/") + 1);
        if (TextUtils.isEmpty(fileKey)) {
            fileKey = String.valueOf(System.currentTimeMillis());
        }
        return fileKey;
    }

    @Override
    public void onDestroyView() {
        // the reader view is only created when a file path was given
        if (mTbsReaderView != null) {
            mTbsReaderView.onStop();
        }
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

}
