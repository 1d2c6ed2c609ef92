/*
 * Shows one practice question inside a WebView that loads a page bundled in the app's assets, and
 * passes page events back to the host screen. initData picks the page from the question type and
 * whether it has children, sets up the clients and loads it. When the page finishes loading,
 * realoadAgain sends the question into the page as JSON through examData. Depending on fromIndex,
 * it then marks either the correct options from the bean or the learner's recorded answer from
 * PracticeDetailActivity, and may reveal all analysis. The page calls back through the "justTest"
 * interface: choose, clickAnalysis and clickVideo go to the ViewPagerSwitchListenter, and
 * clickImage opens a full-size image viewer.
 */
package com.quamemex.fq.ui.question.fragment;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.quamemex.fq.Contract.PracticeDetailContract;
import com.quamemex.fq.R;
import com.quamemex.fq.base.BasePresenterFragment;
import com.quamemex.fq.bean.FinishedAnsweredBean;
import com.quamemex.fq.bean.QuestionOptionsBean;
import com.quamemex.fq.bean.QuestionsBean;
import com.quamemex.fq.listener.ViewPagerSwitchListenter;
import com.quamemex.fq.presenter.PracticeDetailPresenter;
import com.quamemex.fq.ui.question.activity.PracticeDetailActivity;
import com.quamemex.fq.utils.PhotoPicUtils;
import com.welvoria.ll.git.base_logic.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class PracticeDetailFragment extends BasePresenterFragment<PracticeDetailPresenter, PracticeDetailContract.IPracticeDetailView> {
    private String TAG = "PracticeDetailFragment";
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.progress_horizontal)
    ProgressBar progressHorizontal;
    @BindView(R.id.tvInfo)
    TextView tvInfo;

    private PracticeDetailActivity detailActivity;
    private QuestionsBean questionsBean;
    /**
     * Read from the arguments, default 0. Values 3 and 5 mark the correct answers. Values 0, 1, 2
     * and 4 restore the recorded answer. Values 1 and 2 also reveal analysis. choose ignores 1 to
     * 4, and clickAnalysis ignores 1 and 2.
     */
    private int fromIndex;
    private ViewPagerSwitchListenter switchListenter;
    private int position = -1;

    public ViewPagerSwitchListenter getSwitchListenter() {
        return switchListenter;
    }

    public void setSwitchListenter(ViewPagerSwitchListenter switchListenter) {
        this.switchListenter = switchListenter;
    }

    /**
     * The question (as a Serializable) and fromIndex go into the fragment arguments, so they
     * outlive recreation of the fragment; getBundle reads them back under the same keys.
     */
    public static PracticeDetailFragment newInstance(QuestionsBean questionsBean, int fromIndex) {
        PracticeDetailFragment practiceDetailFragment = new PracticeDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("questionsBean", questionsBean);
        bundle.putInt("fromIndex", fromIndex);
        practiceDetailFragment.setArguments(bundle);
        return practiceDetailFragment;
    }

    /**
     * Swaps in a new question and reruns initData right away. If the views are not bound yet,
     * webView is null and initData returns before loading anything.
     */
    public void setQuestionsBean(QuestionsBean questionsBean) {
        this.questionsBean = questionsBean;
        initData();
    }

    /**
     * When false, progress callbacks leave the loading animation alone.
     */
    private boolean isNeedLoadingAnim = true;

    public void setNeedLoadingAnim(boolean needLoadingAnim) {
        isNeedLoadingAnim = needLoadingAnim;
    }

    @Override
    protected void getBundle(Bundle bundle) {
        questionsBean = (QuestionsBean) bundle.getSerializable("questionsBean");
        fromIndex = bundle.getInt("fromIndex", 0);
        LogUtils.e(TAG, "fromIndex====" + fromIndex);
    }

    @Override
    protected boolean isLazyLoading() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_practice_detail;
    }

    @Override
    protected PracticeDetailPresenter createPresenter() {
        // No presenter is created; this fragment reaches its host only through the listener and
        // the JavaScript callbacks.
        return null;
    }

    @Override
    protected void initData() {
        // With no question nothing is loaded, and the current page and text stay as they are.
        if (questionsBean == null) {
            Log.i("tag", "questionsBean=" + questionsBean);
            return;

        } else {
            LogUtils.e("questionBean");
            LogUtils.e(TAG, "initData*****json=" + new Gson().toJson(questionsBean));
            String url;
            // Page choice: an empty type, or any children, gives slideChoice; otherwise the type
            // is parsed as an int, where 1 gives singleChoice, 2 gives multipleChoice and any
            // other number gives singleChoice. Example: type "2" with no children loads
            // multipleChoice.html. A non-numeric type throws NumberFormatException.
            if (TextUtils.isEmpty(questionsBean.getQuestionType())) {

                url = "file:///android_asset/source/slideChoice.html";
            } else {
                if (questionsBean.getChild() != null && questionsBean.getChild().size() > 0) {
                    url = "file:///android_asset/source/slideChoice.html";

                } else {
                    int questionType = Integer.valueOf(questionsBean.getQuestionType());
                    switch (questionType) {
                        case 1:
                            url = "file:///android_asset/source/singleChoice.html";
                            break;
                        case 2:
                            url = "file:///android_asset/source/multipleChoice.html";
                            break;
                        default:
                            url = "file:///android_asset/source/singleChoice.html";
                            break;
                    }
                }
            }
            if (webView == null) {
                return;
            }


            webView.getSettings().setJavaScriptEnabled(true);
            // Exposes this fragment's @JavascriptInterface methods to page scripts under the name
            // justTest.
            webView.addJavascriptInterface(this, "justTest");


            webView.setWebViewClient(new WebViewClient() {

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);

                    LogUtils.e(TAG, "aaaaaaaaaaaaaaaaaaaaaaaaaaaaaaa");
                    // The data is sent only after the page has finished, because examData and
                    // setOption are functions that the loaded page defines.
                    realoadAgain(view);

                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    super.onReceivedError(view, errorCode, description, failingUrl);
                    LogUtils.e("onVebViewPageError*******", "111111111111111111111");

                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {

                    super.onPageStarted(view, url, favicon);
                    LogUtils.e("onVebViewPageError*******", "0000000000000000000000000");
                }
            });

            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {

                    // Any progress below 100 shows the animation and exactly 100 hides it, so the
                    // animation stays up through the whole load.
                    if (isNeedLoadingAnim) {
                        if (newProgress == 100) {
                            cloaseViewLoaingAnim();
                        } else {
                            showViewLoadingAnim();
                        }
                    }

                    super.onProgressChanged(view, newProgress);
                }

                @Override
                public void onReceivedTitle(WebView view, String title) {
                    super.onReceivedTitle(view, title);
                    LogUtils.e("onReceivedTitle-----", title);
                }
            });

            LogUtils.e("setWEB VIEW******", "1111111111111111111111111");
            // The cast needs the WebView's parent to be a RelativeLayout; any other parent throws
            // ClassCastException.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) webView.getLayoutParams();
            layoutParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
            layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            webView.setLayoutParams(layoutParams);


            webView.loadUrl(url);


            tvInfo.setText(questionsBean.getQuestionContent());
        }
    }

    /**
     * Sends the question first with examData so the page can render it before setOption marks any
     * options. A question with children gets only examData.
     */
    private void realoadAgain(WebView view) {

        runScript(view, "examData(" + new Gson().toJson(questionsBean) + ")");

        if (questionsBean.getChild() == null || questionsBean.getChild().size() == 0) {
            LogUtils.e(TAG, "111111111111111111111");

            switch (fromIndex) {
                case 3:
                case 5:
                    // Correct options are those flagged 1. For type "1" only the first id is sent,
                    // as a JSON string, e.g. setOption("A"). Any other type sends an array, e.g.
                    // setOption(["A","C"]). showAllAnalyAsis runs even when no option is flagged.
                    List<QuestionOptionsBean> questionOptions = getRightAnswer(questionsBean);
                    if (questionOptions != null && questionOptions.size() > 0) {
                        if (questionsBean.getQuestionType().equals("1")) {
                            runScript(view, "setOption(" + new Gson().toJson(questionOptions.get(0).getOptionId()) + ")");
                        } else {
                            List<String> answers = new ArrayList<>();
                            for (QuestionOptionsBean questionOption : questionOptions) {
                                answers.add(questionOption.getOptionId());
                            }
                            LogUtils.e(TAG, "22222222222222222222222222");
                            runScript(view, "setOption(" + new Gson().toJson(answers) + ")");
                        }

                    }

                    LogUtils.e(TAG, "333333333333333333333333");
                    view.loadUrl("javascript:showAllAnalyAsis()");
                    break;
                case 0:
                case 1:
                case 2:
                case 4:

                    LogUtils.e(TAG, "bbbbbbbbbbbbbbbbbbbbbbbbbb");
                    // Only the first recorded answer whose questionId matches is used; the break
                    // stops the search there. A match with a null answer sends nothing.
                    List<FinishedAnsweredBean> finishedAnsweredBeans = detailActivity.getFinishedAnswerLst();
                    if (finishedAnsweredBeans != null && finishedAnsweredBeans.size() > 0) {
                        for (FinishedAnsweredBean finishedAnsweredBean : finishedAnsweredBeans) {
                            if (finishedAnsweredBean.getQuestionId().equals(questionsBean.getQuestionId())) {
                                if (finishedAnsweredBean.getAnswer() != null) {

                                    if (questionsBean.getQuestionType().equals("1")) {
                                        LogUtils.e(TAG, "44444444444444444444444");
                                        // Single choice sends just the first answer element,
                                        // turned into a string; other types send the whole answer
                                        // list.
                                        runScript(view, "setOption(" + new Gson().toJson(String.valueOf(finishedAnsweredBean.getAnswer().get(0))) + ")");

                                    } else {

                                        LogUtils.e(TAG, "555555555555555555555");
                                        runScript(view, "setOption(" + new Gson().toJson(finishedAnsweredBean.getAnswer()) + ")");

                                    }
                                }
                                break;
                            }

                        }
                    }


                    // Of the restore cases, only 1 and 2 also reveal the analysis. A fromIndex
                    // outside 0 to 5 gets nothing beyond examData.
                    if (fromIndex == 1 || fromIndex == 2) {
                        view.loadUrl("javascript:showAllAnalyAsis()");
                    }
                    break;
            }
        }
    }

    /**
     * evaluateJavascript exists from KITKAT (API 19); older versions run the script as a
     * javascript: URL. Any return value is dropped, because no callback is given.
     */
    private static void runScript(WebView view, String script) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            view.evaluateJavascript(script, null);
        } else {
            view.loadUrl("javascript:" + script);
        }
    }

    /**
     * Keeps the options whose answer flag is 1, in their original order. The result is an empty
     * list when none match.
     */
    private static List<QuestionOptionsBean> getRightAnswer(QuestionsBean questionsBean) {
        List<QuestionOptionsBean> questionOptions = questionsBean.getQuestionOptions();
        List<QuestionOptionsBean> rightQuestion = new ArrayList<>();
        for (QuestionOptionsBean questionOption : questionOptions) {
            if (questionOption.getAnswer() == 1) {

                rightQuestion.add(questionOption);
            }
        }
        return rightQuestion;
    }


    @Override
    protected void findView(View view) {

        // The host must be a PracticeDetailActivity; realoadAgain reads the recorded answers from
        // it.
        detailActivity = (PracticeDetailActivity) getActivity();
        setWebView(webView);


    }

    private void setWebView(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);

        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAppCacheEnabled(true);
        settings.setSupportZoom(true);

        settings.setUseWideViewPort(true); //将图片调整到适合webview大小
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); // 缩放至屏幕的大小


        //设置是否显示缩放控制
        settings.setDisplayZoomControls(true);


        settings.setDefaultFontSize(12);
        settings.setLoadWithOverviewMode(true);
        settings.setAllowFileAccess(true); //设置可以访问文件

        settings.setBuiltInZoomControls(true); //支持缩放
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setSupportZoom(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setAllowUniversalAccessFromFileURLs(false);


        if (Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        LogUtils.e("setWEB VIEW******", "22222222222222222222222222");
    }

    @Override
    protected void initListener() {

    }


    /**
     * WebView runs JavascriptInterface methods on its own background thread, not the UI thread.
     * The option id is forwarded only when fromIndex is 0, 5 or any value outside 1 to 4.
     */
    @JavascriptInterface
    public void choose(String optionId) {
        LogUtils.e("optionId=" + optionId);

        if (fromIndex == 1 || fromIndex == 2 || fromIndex == 3 || fromIndex == 4) {
            return;
        }
        if (switchListenter != null) {
            switchListenter.switchNext(optionId);
        }

    }

    /**
     * An empty URL is ignored; any other URL opens the image viewer over the host activity.
     */
    @JavascriptInterface
    public void clickImage(String imageUrl) {
        if (TextUtils.isEmpty(imageUrl)) {
            return;
        }


        PhotoPicUtils.getInstance().seeBigImage(detailActivity, imageUrl);

    }

    /**
     * Skipped for fromIndex 1 and 2, where realoadAgain has already revealed all analysis.
     */
    @JavascriptInterface
    public void clickAnalysis() {
        if (fromIndex == 1 || fromIndex == 2) {
            return;
        }


        if (switchListenter != null) {
            switchListenter.clickAnalysis();
        }
    }

    /**
     * Empty URLs are dropped. Other URLs go to the listener, if one is set.
     */
    @JavascriptInterface
    public void clickVideo(String videoUrl) {
        if (TextUtils.isEmpty(videoUrl)) {
            return;
        }
        if (switchListenter != null) {
            switchListenter.playVideo(videoUrl);
        }
    }

}
