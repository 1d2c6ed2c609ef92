/*
 * Shows one question in a WebView that loads a bundled HTML page and passes it the question
 * through a JavaScript call. init sets up the layout colours, WebView settings, JavaScript bridge
 * and page-load callback. setQuestion stores the question and calls renderQuestion, which does
 * nothing until the page has loaded, so whichever of the two happens last triggers the render.
 * renderQuestion copies mode and display settings from the host activity into the question bean,
 * then sends the whole bean to the page as JSON.
 */
package com.quamemex.fq.ui.question.adapter;

import am.util.viewpager.adapter.RecyclePagerAdapter;

import android.content.Context;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatDelegate;

import com.google.gson.Gson;
import com.quamemex.fq.R;
import com.quamemex.fq.bean.FinishedAnsweredBean;
import com.quamemex.fq.bean.QuestionOptionsBean;
import com.quamemex.fq.bean.QuestionsBean;
import com.quamemex.fq.ui.question.activity.PracticeDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class QuestionRecyclePagerAdapterHolder extends RecyclePagerAdapter.PagerViewHolder {
    private RelativeLayout relativeLayout;
    private WebView webView;
    private Context context;
    /**
     * Set only in onPageFinished, and init does not reset it, so once true it stays true for this
     * holder. It blocks renderQuestion from calling examData before the page defines it.
     */
    private boolean webViewIsInit = false;
    private boolean isSub = false;
    private View top;
    private PracticeDetailActivity practiceDetailActivity;
    /**
     * Cleared at the start of init and set only after the first render in onPageFinished. The
     * adapter re-initialises a holder that is recycled while this is still false.
     */
    public boolean isLoad = false;

    public PracticeDetailActivity getPracticeDetailActivity() {
        return practiceDetailActivity;
    }

    /**
     * The host activity itself is the switch listener, so the bridge's callbacks land directly in
     * PracticeDetailActivity.
     */
    public QuestionViewPagerSwitchListener getQuestionViewPagerSwitchListener() {
        return practiceDetailActivity;
    }

    private QuestionsBean question;

    public QuestionRecyclePagerAdapterHolder(ViewGroup viewGroup, PracticeDetailActivity practiceDetailActivity, Boolean sub) {
        super(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.fragment_practice_detail, viewGroup, false));
        context = viewGroup.getContext();
        this.practiceDetailActivity = practiceDetailActivity;
        isSub = sub;
        // Because init runs here, every new holder starts loading question.html as soon as it is
        // created.
        init();

    }

    public void init() {
        isLoad = false;
        relativeLayout = itemView.findViewById(R.id.ra_content);
        webView = itemView.findViewById(R.id.webView);
        if (isSub) {
            relativeLayout.setBackgroundColor(context.getResources().getColor(R.color.color_dialog_bg));
        } else {
            relativeLayout.setBackgroundColor(context.getResources().getColor(R.color.color_bg_main));
        }
        top = itemView.findViewById(R.id.view_top);
        top.setVisibility(isSub ? View.VISIBLE : View.GONE);

        webView.setBackgroundColor(0); // 设置背景色
        // An alpha of 2 out of 255 leaves the background nearly invisible.
        webView.getBackground().setAlpha(2); // 设置填充透明度 范围：0-255

        // The bridge and settings are installed before loadUrl. An interface added with
        // addJavascriptInterface becomes visible to scripts only from the next page load onward.
        setWebView(webView);
        webView.loadUrl("file:///android_asset/source/question.html");
        webView.setBackgroundColor(0); // 设置背景色
        webView.getBackground().setAlpha(2); // 设置填充透明度 范围：0-255

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The flag must be set before renderQuestion, whose guard would otherwise return
                // without rendering. isLoad is set last, after the activity has been told loading
                // is complete.
                webViewIsInit = true;
                Log.i("fzg66", "onPageFinished");
                QuestionRecyclePagerAdapterHolder.this.renderQuestion();
                practiceDetailActivity.onLoadComplete();
                isLoad = true;

            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书无效时中止连接
                handler.cancel();
            }

        });
    }

    public WebView getWebView() {
        return webView;
    }


    /**
     * Renders immediately only if the page has already loaded. Otherwise onPageFinished renders
     * this question later.
     */
    public void setQuestion(QuestionsBean question) {
        this.question = question;
        renderQuestion();
    }


    private static List<QuestionOptionsBean> getRightAnswer(QuestionsBean item) {
        List<QuestionOptionsBean> lst = item.getQuestionOptions();
        List<QuestionOptionsBean> answers = new ArrayList<>();
        for (QuestionOptionsBean itemRemove : lst) {
            if (itemRemove.getAnswer() == 1) {
                answers.add(itemRemove);
            }
        }
        return answers;
    }


    /**
     * Every setter below changes the bean object taken from the adapter's list. Flags such as
     * showAnalysis and answers therefore stay on that shared bean after this page is recycled.
     */
    public void renderQuestion() {
        // Both setQuestion and onPageFinished call this method, and the guard makes the later of
        // the two perform the render.
        if (!webViewIsInit || question == null) {
            return;
        }
        /*主题*/
        if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES) {
            question.setColorMode(true);
        } else {
            question.setColorMode(false);
        }

        /*是否是案例*/
        if (isSub) {
            question.setAnli(true);
        } else {
            question.setAnli(false);
        }

        /*当前模式*/
        question.setPattern(practiceDetailActivity.getPattern());

        /*字体大小*/
        question.setTextFont(Integer.parseInt(practiceDetailActivity.getTextSize()));

        /*是否自动显示解析*/
        if (practiceDetailActivity.getPattern() == 0) {
            // Auto-analysis applies only in pattern 0. Any value other than "1" or "2" leaves the
            // bean's existing flag unchanged.
            if (practiceDetailActivity.getAutoAnalysis().equals("1")) {
                question.setAutoShowAnalysis(true);
            } else if (practiceDetailActivity.getAutoAnalysis().equals("2")) {
                question.setAutoShowAnalysis(false);
            }
        }

        /*是否可做题*/
        int fromIndex = practiceDetailActivity.getFromIndex();
        // && binds tighter than ||, so this reads fromIndex == 0 || (fromIndex == 4 && isError).
        // For example, fromIndex 4 without the error flag takes the else branch: options are
        // disabled and the analysis button is shown.
        if (fromIndex == 0 || (fromIndex == 4) && practiceDetailActivity.getIsError()) {
            question.setOptionEnable(true);
            if (question.getPattern() == 0) {
                question.setShowAnalysisButton(true);
            } else {
                question.setShowAnalysisButton(false);
            }
        } else {
            question.setOptionEnable(false);
            question.setShowAnalysisButton(true);
        }

        // 没有子题时处理作答记录和解析显示
        if (question.getChild() == null || question.getChild().size() == 0) {
            if (fromIndex == 3 || fromIndex == 5) {
                //直接显示解析
                question.setShowAnalysis(true);
            } else if (fromIndex == 0 || fromIndex == 1 || fromIndex == 2 || fromIndex == 4) {
                List<FinishedAnsweredBean> finishedAnswerLst = practiceDetailActivity.getFinishedAnswerLst();
                if (finishedAnswerLst != null && finishedAnswerLst.size() > 0) {
                    for (FinishedAnsweredBean bean : finishedAnswerLst) {
                        //如果id相等
                        if (bean.getQuestionId().equals(question.getQuestionId())) {
                            if (bean.getAnswer() != null && bean.getAnswer().size() > 0 && !TextUtils.isEmpty(question.getQuestionType())) {
                                question.setAnswers(bean.getAnswer());
                            }
                            break;
                        }
                    }
                }
                //自动显示解析
                if (fromIndex == 1 || fromIndex == 2 || fromIndex == 4 && !practiceDetailActivity.getIsError()) {
                    question.setShowAnalysis(true);
                }
            }
        }


        // Gson leaves out null fields by default. Replacing a null answers list with an empty one
        // makes the JSON always carry an answers array.
        if (question.getAnswers() == null) {
            question.setAnswers(new ArrayList<>());
        }
        // The whole bean is inlined into a javascript: URL, so the loaded page must define
        // examData. The URL is percent-decoded before it runs, so a % is sent as %25.
        webView.loadUrl("javascript:examData(" + new Gson().toJson(question).replace("%", "%25") + ")");
    }

    public QuestionsBean getQuestion() {
        return question;
    }

    private void setWebView(WebView webView) {
        // Page scripts reach this holder's bridge under the name justTest. Each WebView gets its
        // own bridge bound to this holder.
        webView.addJavascriptInterface(new QuestionJavaScriptInterface(this), "justTest");
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAppCacheEnabled(true); // 允许缓存
        // LOAD_CACHE_ELSE_NETWORK serves cached resources even when stale, and uses the network
        // only when nothing is cached.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK); // 优先使用缓存
        //支持缩放
        webSettings.setSupportZoom(true);
        //调整到适合webView的大小
        webSettings.setUseWideViewPort(true);
        //设置为单列显示
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //设置缩放按钮可见
        webSettings.setDisplayZoomControls(true);
        // The question's own font size travels separately, in the textFont field of the JSON sent
        // by renderQuestion.
        webSettings.setDefaultFontSize(12);

        webSettings.setAllowFileAccess(true);//设置可以访问文件
        webSettings.setBuiltInZoomControls(true);//设置支持缩放
        //开启缓存功能
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

        //开启DOM storage API 功能
        webSettings.setDomStorageEnabled(true);
        // 开启Web SQL/ Grears 数据库功能
        webSettings.setDatabaseEnabled(true);
        webSettings.setDefaultTextEncodingName("utf-8");//设置默认字符编码为UTF-8
        webSettings.setSupportZoom(true);
        webSettings.setLoadsImagesAutomatically(true);//支持自动加载图片
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

    }


}
