package com.quamemex.fq.questions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.quamemex.fq.R;
import com.quamemex.fq.api.UpLoadCourseVersionApi;
import com.quamemex.fq.http.SingleHttp;
import com.quamemex.fq.ui.home.activity.MainActivity;
import com.quamemex.fq.ui.question.activity.PracticeDetailActivity;
import com.quamemex.fq.ui.question.activity.PracticeVideoAnalysisActivity;
import com.quamemex.fq.ui.question.activity.QuestionAnnexActivity;
import com.quamemex.fq.ui.question.adapter.QuestionJavaScriptInterface;
import com.quamemex.fq.ui.question.fragment.QuestionLibraryFragment;
import com.quamemex.fq.ui.user.activity.questionsetting.QuestionSettingActivity;
import com.quamemex.fq.utils.ARouterUtils;
import com.quamemex.fq.utils.TkSPUtils;
import com.quamemex.fq.video.view.AliVodPlayerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

/** Video analysis, lookup tables, asking a teacher, and practice settings and data repair. */
public class QuestionExtrasTest extends PracticeTestBase {

    /** The page bridge of the question shown, as the page's script calls it. */
    private static QuestionJavaScriptInterface bridge(PracticeDetailActivity a, String questionId) {
        for (WebView w : webViews(a)) {
            String u = shadowOf(w).getLastLoadedUrl();
            if (u != null && u.contains("\"questionId\":\"" + questionId + "\"")) {
                return (QuestionJavaScriptInterface) shadowOf(w).getJavascriptInterface("justTest");
            }
        }
        throw new AssertionError("no page shows " + questionId);
    }

    /**
     * Logs in with the practice settings confirmed once: practice screens of earlier tests stay alive in this JVM
     * and would all answer the settings screen's "settings done" event.
     */
    private static void loginSettled() {
        login("13800000001", "abc12345");
        TkSPUtils.putBoolean("isNoSetting", true);
    }

    /** The video link of a question's analysis opens the analysis player, which plays that video. */
    @Test
    public void videoAnalysisPlaysTheQuestionsVideo() {
        loginSettled();
        PracticeDetailActivity a = practice(tapPaper(questionTab(), "第一章 章节练习"));
        bridge(a, "q1").clickVideo("vid-q1");
        idle(100);
        Intent i = next();
        assertEquals(PracticeVideoAnalysisActivity.class.getName(), i.getComponent().getClassName());
        PracticeVideoAnalysisActivity v = Robolectric.buildActivity(PracticeVideoAnalysisActivity.class, i).setup().get();
        v.onWindowFocusChanged(true);
        AliVodPlayerView player = v.findViewById(R.id.alivod_player);
        waitFor(player::isPlaying);
        assertEquals("vid-q1", player.getAliVodVideoInfo().getVidSts().getVid());
    }

    /** A focus change keeps the user's pause, and back in full screen leaves full screen, not the player. */
    @Test
    public void videoAnalysisKeepsPauseAndBackLeavesFullScreen() {
        loginSettled();
        PracticeDetailActivity a = practice(tapPaper(questionTab(), "第一章 章节练习"));
        bridge(a, "q1").clickVideo("vid-q1");
        idle(100);
        PracticeVideoAnalysisActivity v = Robolectric.buildActivity(PracticeVideoAnalysisActivity.class, next()).setup().get();
        v.onWindowFocusChanged(true);
        AliVodPlayerView player = v.findViewById(R.id.alivod_player);
        waitFor(player::isPlaying);
        player.pause();
        v.onWindowFocusChanged(false);
        v.onWindowFocusChanged(true);
        settle(1000);
        assertFalse(player.isPlaying());
        player.fullScreen();
        assertTrue(player.getIsFullScreen());
        v.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(player.getIsFullScreen());
        assertFalse(v.isFinishing());
    }

    /** The bank's lookup tables open from practice, and a refresh asks the server for this bank's tables only. */
    @Test
    public void lookupTablesOfTheBankAreShown() {
        loginSettled();
        PracticeDetailActivity a = practice(tapPaper(questionTab(), "第一章 章节练习"));
        waitFor(() -> a.findViewById(R.id.question_list_btn).getVisibility() == View.VISIBLE);
        click(a.findViewById(R.id.question_list_btn));
        QuestionAnnexActivity annex = open(next());
        assertTrue(listTexts(annex), listTexts(annex).contains("基金常用公式表"));
        annex.onRefresh(refreshLayout(annex.getWindow().getDecorView()));
        settle(600);
        assertTrue(listTexts(annex), listTexts(annex).contains("基金常用公式表"));
        assertFalse(listTexts(annex).contains("证券常用公式表"));
    }

    /**
     * A question asked while practising is saved, its thread waits for the teacher (no second ask), and the
     * bank's ask list shows it as unanswered (its thread's 查看原题 shows the question) but not under 已回答.
     */
    @Test
    public void askedQuestionWaitsForTheTeacher() {
        loginSettled();
        PracticeDetailActivity a = practice(tapPaper(questionTab(), "第一章 章节练习"));
        idle(1000);   // taps within a second of the last are dropped
        FragmentActivity ask = ask(a, "为什么不保本？");
        waitFor(() -> "保存提问成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.state().recordsOf("testAsks", "13800000001").get(0).contains("\"questionContent\":\"为什么不保本？\""));
        assertTrue(ask.isFinishing());
        // saved, the form is not handled as a failed send too (which puts its add-image cell back)
        assertEquals(0, ((RecyclerView) ask.findViewById(R.id.recy_content)).getAdapter().getItemCount());

        FragmentActivity thread = open(next());
        settle(600);
        assertTrue(listTexts(thread), listTexts(thread).contains("为什么不保本？"));
        assertEquals(View.VISIBLE, thread.findViewById(R.id.next_no_step_btn).getVisibility());

        MainActivity main = questionTab();
        click(fragment(main, QuestionLibraryFragment.class).getView().findViewById(R.id.record_ask));
        FragmentActivity asks = open(next());
        settle(600);
        assertTrue(listTexts(asks), listTexts(asks).contains("未回答"));
        assertTrue(listTexts(asks).contains("问题：为什么不保本？"));
        tapRow(asks, "问题：为什么不保本？");   // the thread's 查看原题 opens the question asked about
        click(open(next()).findViewById(R.id.btn_right_text));
        showsQ1Whole(practice(next()));
        click(asks.findViewById(R.id.answer_txt));
        settle(600);
        assertFalse(listTexts(asks), listTexts(asks).contains("问题：为什么不保本？"));
    }

    /** Type 0: the settings asked for before the first practice are kept. */
    @Test
    public void practiceSettingsAreKept() {
        login("13800000001", "abc12345");
        open(tapPaper(questionTab(), "第一章 章节练习"));
        Intent i = next();
        assertEquals(0, i.getIntExtra("type", -1));
        QuestionSettingActivity s = Robolectric.buildActivity(QuestionSettingActivity.class, i).setup().get();
        click(s.getBinding().tvSize3);
        click(s.getBinding().switchAnalysis);
        click(s.getBinding().nextStepBtn);
        assertTrue(s.isFinishing());
        assertEquals("3", TkSPUtils.getString("textSize"));
        assertEquals("1", TkSPUtils.getString("autoAnalysis"));
        assertEquals("1", TkSPUtils.getString("autoNext"));
    }

    /** Type 1: logged out, data repair asks to log in; logged in, repairing a bank resets its cloud record. */
    @Test
    public void dataRepairNeedsLoginAndResetsTheRecord() {
        ActivityController<QuestionSettingActivity> out = settings();
        click(out.get().getBinding().tvFixData);
        assertEquals("com.quamemex.fq.ui.user.activity.LoginActivity", next().getComponent().getClassName());
        out.pause().stop().destroy();

        login("13800000001", "abc12345");
        SingleHttp.getInstance().doRxRequest(UpLoadCourseVersionApi.class)
                .upLoadVersion(Collections.singletonMap("courseId", "0000000000000000000000000000c302")).blockingFirst().close();
        assertEquals(1, server.state().recordsOf("questionRecords", "13800000001").size());
        QuestionSettingActivity s = settings().get();
        click(s.getBinding().tvFixData);
        RecyclerView courses = s.getBinding().rvPop;
        try {
            waitFor(() -> courses.getAdapter().getItemCount() > 0);
        } catch (AssertionError e) {
            throw new AssertionError("toast " + ShadowToast.getTextOfLatestToast() + " state " + s.getViewModel().getLoadState().getValue(), e);
        }
        courses.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        courses.layout(0, 0, 320, 800);
        StringBuilder rows = new StringBuilder();
        View row = null;
        for (int r = 0; r < courses.getChildCount(); r++) {
            CharSequence name = ((TextView) courses.getChildAt(r).findViewById(R.id.tv_name)).getText();
            rows.append(name).append('|');
            if ("基金从业体验题库".contentEquals(name)) row = courses.getChildAt(r);
        }
        assertTrue(rows.toString(), row != null);
        click(row);
        settle(400);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        assertEquals("确定要修复课程《基金从业体验题库》吗？", ((TextView) confirm.findViewById(R.id.tv_content)).getText().toString());
        click(confirm.findViewById(R.id.tv_sure));
        waitFor(() -> server.state().recordsOf("questionRecords", "13800000001").isEmpty());
        settle(400);
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("数据修复完毕", ((TextView) done.findViewById(R.id.tv_title)).getText().toString());
    }

    private static com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout(View v) {
        if (v instanceof com.scwang.smartrefresh.layout.api.RefreshLayout) return (com.scwang.smartrefresh.layout.api.RefreshLayout) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                com.scwang.smartrefresh.layout.api.RefreshLayout r = refreshLayout(((android.view.ViewGroup) v).getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }

    /** The settings screen as Mine's 做题设置 opens it (type 1). */
    private static ActivityController<QuestionSettingActivity> settings() {
        ARouterUtils.gotoQuestionSettingActivity(1);
        ActivityController<QuestionSettingActivity> c = Robolectric.buildActivity(QuestionSettingActivity.class, next()).setup();
        idle(200);
        return c;
    }
}
