package com.quamemex.fq.questions;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.quamemex.fq.R;
import com.quamemex.fq.ui.home.activity.MainActivity;
import com.quamemex.fq.ui.question.activity.PracticeDetailActivity;
import com.quamemex.fq.ui.question.adapter.QuestionJavaScriptInterface;
import com.quamemex.fq.ui.question.fragment.QuestionLibraryFragment;
import com.quamemex.fq.ui.question.fragment.TestPaperLstFragment;
import com.quamemex.fq.ui.user.activity.questionsetting.QuestionSettingActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Practising the seeded paper "第一章 章节练习" (questions q1, answer C, and q2, answer A) of the bank 基金从业体验题库.
 * The question pages are WebViews; the test plays the page's part: it reports the page as loaded and
 * calls the page's bridge "justTest" as the page's script would when an option is tapped.
 */
public abstract class PracticeTestBase extends QuestionTestBase {

    /**
     * Each test runs as a fresh install with a device id of its own, while the server lives for the whole
     * class: the device of the previous test is taken to have closed its practice.
     */
    @org.junit.Before
    public void previousDeviceClosed() {
        server.state().answeringEnded("13800000001");
    }

    /** Runs the looper for about ms while background calls finish. */
    protected static void settle(long ms) {
        for (long t = 0; t < ms; t += 200) idle(200);
    }

    protected static MainActivity questionTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        idle(500);
        ((ViewPager) main.findViewById(R.id.vp_home)).setCurrentItem(2, false);
        papers(main);
        return main;
    }

    /** Taps a button of the bank tab and opens the screen it starts. */
    protected static androidx.fragment.app.FragmentActivity fromTab(int buttonId) {
        MainActivity main = questionTab();
        click(fragment(main, QuestionLibraryFragment.class).getView().findViewById(buttonId));
        androidx.fragment.app.FragmentActivity a = open(next());
        settle(600);
        return a;
    }

    protected static RecyclerView paperList(androidx.fragment.app.FragmentActivity a) {
        return paperList(a.getSupportFragmentManager());
    }

    private static RecyclerView paperList(androidx.fragment.app.FragmentManager fm) {
        for (androidx.fragment.app.Fragment f : fm.getFragments()) {
            if (f instanceof TestPaperLstFragment && f.getView() != null) return f.getView().findViewById(R.id.chapter_recycler);
            RecyclerView r = paperList(f.getChildFragmentManager());
            if (r != null) return r;
        }
        return null;
    }

    /** Waits until a screen lists papers. */
    protected static RecyclerView papers(androidx.fragment.app.FragmentActivity a) {
        waitFor(() -> paperList(a) != null && paperList(a).getAdapter() != null && paperList(a).getAdapter().getItemCount() > 0);
        return paperList(a);
    }

    /** Taps the paper's row in a catalogue (the list is laid out by hand: the flat layouts give it no height). */
    protected static void tapPaper(RecyclerView rv, String name) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 320, 800);
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView t = rv.getChildAt(i).findViewById(R.id.exam_name_txt);
            if (t != null && name.equals(t.getText().toString())) {
                rv.getChildAt(i).performClick();
                idle(100);
                return;
            }
        }
        throw new AssertionError("paper not listed: " + name);
    }

    protected static Intent tapPaper(MainActivity main, String name) {
        tapPaper(paperList(main), name);
        return next();
    }

    /** The texts of every list on a screen, each list laid out by hand (the flat layouts give lists no height). */
    protected static String listTexts(android.app.Activity a) {
        List<RecyclerView> lists = new ArrayList<>();
        lists(a.getWindow().getDecorView(), lists);
        StringBuilder sb = new StringBuilder();
        for (RecyclerView rv : lists) {
            rv.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 320, 800);
            for (int i = 0; i < rv.getChildCount(); i++) texts(rv.getChildAt(i), sb);
        }
        return sb.toString();
    }

    /** Taps the row of a list on the screen that shows the text. */
    protected static void tapRow(android.app.Activity a, String text) {
        listTexts(a);
        List<RecyclerView> lists = new ArrayList<>();
        lists(a.getWindow().getDecorView(), lists);
        for (RecyclerView rv : lists)
            for (int i = 0; i < rv.getChildCount(); i++) {
                StringBuilder sb = new StringBuilder();
                texts(rv.getChildAt(i), sb);
                if (sb.toString().contains(text)) {
                    rv.getChildAt(i).performClick();
                    idle(100);
                    return;
                }
            }
        throw new AssertionError("no row shows " + text);
    }

    private static void lists(View v, List<RecyclerView> out) {
        if (v instanceof RecyclerView) out.add((RecyclerView) v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) lists(((ViewGroup) v).getChildAt(i), out);
    }

    private static void texts(View v, StringBuilder sb) {
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), sb);
    }

    /** Opens the practice screen of an intent; the first time the app asks for the practice settings, which are confirmed. */
    protected static PracticeDetailActivity practice(Intent intent) {
        PracticeDetailActivity a = open(intent);
        Intent settings = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        if (settings != null && settings.getComponent().getClassName().equals(QuestionSettingActivity.class.getName())) {
            next();
            org.robolectric.android.controller.ActivityController<QuestionSettingActivity> c =
                    Robolectric.buildActivity(QuestionSettingActivity.class, settings).setup();
            idle(100);
            click(c.get().getBinding().nextStepBtn);
            c.pause().stop().destroy();
        }
        waitFor(() -> webViews(a).size() > 0);
        for (WebView w : webViews(a)) shadowOf(w).getWebViewClient().onPageFinished(w, "file:///android_asset/source/question.html");
        idle(200);
        return a;
    }

    protected static List<WebView> webViews(PracticeDetailActivity a) {
        List<WebView> out = new ArrayList<>();
        collect(a.findViewById(R.id.view_pager), out);
        return out;
    }

    private static void collect(View v, List<WebView> out) {
        if (v instanceof WebView) out.add((WebView) v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    /** What the page of a question shows (the data handed to its script), or null. */
    protected static String page(PracticeDetailActivity a, String questionId) {
        for (WebView w : webViews(a)) {
            String u = shadowOf(w).getLastLoadedUrl();
            if (u != null && u.contains("\"questionId\":\"" + questionId + "\"")) return u;
        }
        return null;
    }

    /** The practice screen shows q1 and hands its page the options' words and the analysis. */
    protected static void showsQ1Whole(PracticeDetailActivity a) {
        String q1 = page(a, "q1");
        assertTrue(q1, q1 != null && q1.contains("\"content\":\"保本保收益\"") && q1.contains("\"content\":\"基金不承诺保本保收益。\""));
    }

    /** Writes a note on the paper's first question, then opens it from the bank's notes (查看原题). */
    protected static PracticeDetailActivity noteQuestion(String paper, String text) {
        PracticeDetailActivity a = practice(tapPaper(questionTab(), paper));
        click(a.findViewById(R.id.note_txt));
        Dialog note = ShadowDialog.getLatestDialog();
        ((android.widget.EditText) note.findViewById(R.id.et_desc)).setText(text);
        click(note.findViewById(R.id.tv_sure));
        settle(800);
        androidx.fragment.app.FragmentActivity notes = fromTab(R.id.note_txt);
        waitFor(() -> listTexts(notes).contains(text));
        tapRow(notes, text);
        return practice(next());
    }

    /** Taps an option on the page of a question. */
    protected static void choose(PracticeDetailActivity a, String questionId, String option) {
        for (WebView w : webViews(a)) {
            String u = shadowOf(w).getLastLoadedUrl();
            if (u != null && u.contains("\"questionId\":\"" + questionId + "\"")) {
                ((QuestionJavaScriptInterface) shadowOf(w).getJavascriptInterface("justTest")).choose(option);
                settle(600);
                return;
            }
        }
        throw new AssertionError("no page shows " + questionId);
    }

    /** Hands the paper in from the answer sheet and returns the report screen the app opens. */
    protected static android.app.Activity handIn(PracticeDetailActivity a) {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d == null || !d.isShowing() || d.findViewById(R.id.next_txt) == null) {
            click(a.findViewById(R.id.sheet_txt));
            d = ShadowDialog.getLatestDialog();
        }
        click(d.findViewById(R.id.next_txt));
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        android.app.Activity report = open(next());
        settle(1000);
        return report;
    }

    /** Taps 提问 on the question shown, writes the ask and sends it with 下一步; returns the ask screen. */
    protected static androidx.fragment.app.FragmentActivity ask(PracticeDetailActivity a, String text) {
        click(a.findViewById(R.id.ask_txt));
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        androidx.fragment.app.FragmentActivity ask = open(next());
        ((android.widget.EditText) ask.findViewById(R.id.et_content)).setText(text);
        idle(1000);
        click(ask.findViewById(R.id.next_step_btn));
        return ask;
    }

    /** Logs in, opens the bank's paper and answers q1 and q2 with the options given. */
    protected static PracticeDetailActivity answerPaper(String q1, String q2) {
        PracticeDetailActivity a = practice(tapPaper(questionTab(), "第一章 章节练习"));
        choose(a, "q1", q1);
        choose(a, "q2", q2);
        return a;
    }
}
