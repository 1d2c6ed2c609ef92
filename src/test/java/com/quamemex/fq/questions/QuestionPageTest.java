package com.quamemex.fq.questions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.quamemex.fq.bean.QuestionsBean;
import com.quamemex.fq.ui.question.activity.PracticeDetailActivity;

import org.htmlunit.WebClient;
import org.htmlunit.corejs.javascript.BaseFunction;
import org.htmlunit.corejs.javascript.Context;
import org.htmlunit.corejs.javascript.NativeObject;
import org.htmlunit.corejs.javascript.Scriptable;
import org.htmlunit.corejs.javascript.ScriptableObject;
import org.htmlunit.html.DomNode;
import org.htmlunit.html.HtmlElement;
import org.htmlunit.html.HtmlPage;
import org.junit.Test;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The question page (assets/source/question.html) that each page of the practice screen shows, run in HtmlUnit
 * in the WebView's place with the question the app hands it.
 */
public class QuestionPageTest extends PracticeTestBase {

    private final List<String> calls = new ArrayList<>();

    /** The bridge justTest that the holder adds to the WebView, as a script object whose functions record their calls. */
    private Scriptable bridge() {
        NativeObject o = new NativeObject();
        for (String name : new String[]{"choose", "saveShortAnswer", "hiddenLoading", "clickImage", "clickAnalysis", "clickVideo"}) {
            o.put(name, o, new BaseFunction() {
                @Override
                public Object call(Context cx, Scriptable scope, Scriptable thisObj, Object[] args) {
                    calls.add(name + Arrays.toString(args));
                    return null;
                }
            });
        }
        return o;
    }

    /** q1 as the practice screen hands it shows with its words; a tap on 保本保收益 chooses C; its analysis shows when asked. */
    @Test
    public void pageShowsTheQuestionAndTakesATap() throws Exception {
        login("13800000001", "abc12345");
        PracticeDetailActivity a = practice(tapPaper(questionTab(), "第一章 章节练习"));
        String url = page(a, "q1");
        String json = url.substring("javascript:examData(".length(), url.length() - 1);
        try (WebClient web = new WebClient()) {
            HtmlPage p = web.getPage(new File("src/main/assets/source/question.html").toURI().toURL());
            ScriptableObject window = p.getEnclosingWindow().getScriptableObject();
            window.put("justTest", window, bridge());
            p.executeJavaScript("examData(" + json + ")");
            String text = p.asNormalizedText();
            assertTrue(text, text.contains("单选题") && text.contains("基金的基本特点不包括以下哪一项？"));
            assertTrue(text, text.contains("A集合理财\nB组合投资\nC保本保收益\nD利益共享"));
            assertFalse(text, text.contains("基金不承诺保本保收益"));
            assertEquals("[hiddenLoading[]]", calls.toString());
            for (DomNode row : p.querySelectorAll(".opt")) if (row.asNormalizedText().contains("保本保收益")) ((HtmlElement) row).click();
            assertEquals("[hiddenLoading[], choose[C]]", calls.toString());

            QuestionsBean q = new Gson().fromJson(json, QuestionsBean.class);
            q.setShowAnalysis(true);
            p.executeJavaScript("examData(" + new Gson().toJson(q) + ")");
            assertTrue(p.asNormalizedText(), p.asNormalizedText().contains("正确答案：C\n解析：基金不承诺保本保收益。"));
        }
    }
}
