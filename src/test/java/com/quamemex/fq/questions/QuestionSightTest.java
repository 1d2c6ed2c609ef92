package com.quamemex.fq.questions;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.quamemex.fq.R;
import com.quamemex.fq.ui.home.activity.MainActivity;
import com.quamemex.fq.ui.question.activity.PracticeDetailActivity;
import com.quamemex.fq.ui.question.fragment.QuestionLibraryFragment;
import com.quamemex.fq.ui.user.activity.questionsetting.QuestionSettingActivity;
import com.quamemex.fq.utils.ARouterUtils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The question bank's screens, opened as a user gets there, can be used by sight. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(qualifiers = "xxhdpi")
public class QuestionSightTest extends PracticeTestBase {

    private final List<String> faults = new ArrayList<>();

    /** Checks one screen and goes on to the next, so a run lists the faults of every screen. */
    private void sight(View root, String name) {
        try {
            List<String> found = sightFaults(root, name);
            if (!found.isEmpty()) faults.add(name + ": " + found);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    private void sight(Activity a, String name) {
        sight(a.getWindow().getDecorView(), name);
    }

    private void sight(Dialog d, String name) {
        sight(d.getWindow().getDecorView(), name);
    }

    @After
    public void noFaults() {
        assertTrue(String.join("\n", faults), faults.isEmpty());
    }

    /** The bank tab with its course list, the practice screen and what it opens (note, 查询用表, ask, calculator), the hand-in dialogs and the report. */
    @Test
    public void tabPracticeAndReport() {
        login("13800000001", "abc12345");
        MainActivity main = questionTab();
        // the tab's own view: the main screen's pager keeps the other tabs laid out beside it
        View tab = fragment(main, QuestionLibraryFragment.class).getView();
        sight(tab, "qb-tab");
        click(tab.findViewById(R.id.title_bar));
        settle(1000);   // the tab's loading view, up while its statistics load, goes first
        sight(tab, "qb-tab-courses");

        PracticeDetailActivity a = practice(tapPaper(main, "第一章 章节练习"));
        waitFor(() -> a.findViewById(R.id.question_list_btn).getVisibility() == View.VISIBLE);
        click(a.findViewById(R.id.collect_txt));
        sight(a, "qb-practice");
        titleApart(a);
        click(a.findViewById(R.id.note_txt));
        sight(ShadowDialog.getLatestDialog(), "qb-note");
        ShadowDialog.getLatestDialog().dismiss();
        click(a.findViewById(R.id.question_list_btn));
        sight(open(next()), "qb-tables");
        idle(1000);   // taps within a second of the last are dropped
        click(a.findViewById(R.id.ask_txt));
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        sight(open(next()), "qb-ask-new");
        click(a.findViewById(R.id.calculator_txt));
        sight(open(next()), "qb-calculator");

        idle(1000);
        click(a.findViewById(R.id.left_icon));
        sight(ShadowDialog.getLatestDialog(), "qb-exit-confirm");
        ShadowDialog.getLatestDialog().dismiss();
        click(a.findViewById(R.id.sheet_txt));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.next_txt));
        sight(ShadowDialog.getLatestDialog(), "qb-handin-unfinished");
        ShadowDialog.getLatestDialog().dismiss();
        choose(a, "q1", "C");
        choose(a, "q2", "B");
        click(a.findViewById(R.id.sheet_txt));
        sight(ShadowDialog.getLatestDialog(), "qb-sheet");
        sight(handIn(a), "qb-report");
    }

    /** The practice screen's title keeps a gap to 返回 and to the timer, or to the screen's edge with the timer hidden. */
    private static void titleApart(PracticeDetailActivity a) {
        View title = a.findViewById(R.id.title_txt);
        View timer = a.findViewById(R.id.iv_gif);
        int right = timer.getVisibility() == View.VISIBLE ? timer.getLeft() : ((View) title.getParent()).getWidth();
        float gap = 4 * title.getResources().getDisplayMetrics().density;
        int back = a.findViewById(R.id.qb_back_group).getRight();
        assertTrue(back + "|" + title.getLeft() + "-" + title.getRight() + "|" + right,
                title.getLeft() >= back + gap && title.getRight() <= right - gap);
    }

    /** A note's 查看原题 opens its question without the timer; a long paper name keeps clear of 返回. */
    @Test
    public void noteQuestionWithLongPaperName() {
        String name = "第一章 章节练习：基金法律法规、职业道德与业务规范";
        server.state().renamePaper("第一章 章节练习", name);
        try {
            login("13800000001", "abc12345");
            PracticeDetailActivity q = noteQuestion(name, "开放日申购赎回");
            // the window was laid out 960px wide: a pre-draw at the sight's 1080px lets the one-line title scroll to its text
            phoneLayout(q.getWindow().getDecorView());
            q.getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
            sight(q, "qb-note-question");
            assertTrue(q.findViewById(R.id.iv_gif).getVisibility() != View.VISIBLE);
            assertShows(q.getWindow().getDecorView(), name);
            titleApart(q);
        } finally {
            server.state().renamePaper(name, "第一章 章节练习");
        }
    }

    /** The error book with its mode dialog, collections, answer history, notes and asks, after a paper is handed in. */
    @Test
    public void booksOfTheBank() {
        login("13800000001", "abc12345");
        PracticeDetailActivity a = answerPaper("C", "B");
        click(a.findViewById(R.id.note_txt));   // a note and an ask, so that their lists show a row
        Dialog note = ShadowDialog.getLatestDialog();
        ((EditText) note.findViewById(R.id.et_desc)).setText("保本保收益不是基金特点");
        click(note.findViewById(R.id.tv_sure));
        settle(800);
        FragmentActivity ask = ask(a, "为什么不保本？");
        waitFor(ask::isFinishing);
        FragmentActivity thread = open(next());
        settle(600);
        sight(thread, "qb-ask-thread");
        idle(1000);
        click(thread.findViewById(R.id.view_choice_btn));
        FragmentActivity choice = open(next());
        settle(600);
        sight(choice, "qb-ask-choice");
        handIn(a);
        FragmentActivity book = fromTab(R.id.error_txt);
        sight(book, "qb-error-book");
        tapPaper(papers(book), "第一章 章节练习");
        sight(ShadowDialog.getLatestDialog(), "qb-error-mode");
        sight(fromTab(R.id.collect_txt), "qb-collect");
        FragmentActivity history = fromTab(R.id.record_txt);
        waitFor(() -> listTexts(history).contains("第一章 章节练习"));
        sight(history, "qb-history");
        sight(fromTab(R.id.note_txt), "qb-notes");
        FragmentActivity asks = fromTab(R.id.record_ask);
        sight(asks, "qb-asks");
        click(asks.findViewById(R.id.btn_right));
        sight(asks, "qb-asks-filter");
    }

    /** The bank tab logged out, practice settings (type 0, before the first practice) and data repair with its course list (type 1). */
    @Test
    public void settingsAndDataRepair() {
        MainActivity out = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(500);
        ((ViewPager) out.findViewById(R.id.vp_home)).setCurrentItem(2, false);
        idle(500);
        sight(fragment(out, QuestionLibraryFragment.class).getView(), "qb-tab-logged-out");
        login("13800000001", "abc12345");
        // the practice screen asks for the settings first; it is closed at the end, so no later test's settings reach it
        ActivityController<PracticeDetailActivity> practice =
                Robolectric.buildActivity(PracticeDetailActivity.class, tapPaper(questionTab(), "第一章 章节练习")).setup();
        idle(200);
        QuestionSettingActivity first = Robolectric.buildActivity(QuestionSettingActivity.class, next()).setup().get();
        sight(first, "qb-settings");
        ARouterUtils.gotoQuestionSettingActivity(1);
        QuestionSettingActivity repair = Robolectric.buildActivity(QuestionSettingActivity.class, next()).setup().get();
        idle(200);
        sight(repair, "qb-repair");
        click(repair.getBinding().tvFixData);
        waitFor(() -> repair.getBinding().rvPop.getAdapter().getItemCount() > 0);
        sight(repair, "qb-repair-courses");
        RecyclerView courses = repair.getBinding().rvPop;
        click(courses.getChildAt(0));
        settle(400);
        sight(ShadowDialog.getLatestDialog(), "qb-repair-confirm");
        practice.pause().stop().destroy();
    }
}
