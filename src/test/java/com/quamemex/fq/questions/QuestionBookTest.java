package com.quamemex.fq.questions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.quamemex.fq.R;
import com.quamemex.fq.ui.question.activity.PracticeDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The error book, collections, answer history and question notes, from the bank tab's buttons. */
public class QuestionBookTest extends PracticeTestBase {

    /** A paper handed in with q2 wrong is in the error book, and redoing it shows only the wrong question. */
    @Test
    public void errorBookRedoesWrongQuestionsOnly() {
        login("13800000001", "abc12345");
        handIn(answerPaper("C", "B"));
        FragmentActivity book = fromTab(R.id.error_txt);
        tapPaper(papers(book), "第一章 章节练习");
        Dialog mode = ShadowDialog.getLatestDialog();
        click(mode.findViewById(R.id.view_click2));   // redo the wrong questions
        Intent redo = next();
        assertEquals(4, redo.getIntExtra("fromIndex", -1));
        assertTrue(redo.getBooleanExtra("isError", false));
        PracticeDetailActivity a = practice(redo);
        assertNotNull(page(a, "q2"));
        assertNull(page(a, "q1"));
    }

    /** A question collected while practising is listed under collections and opens alone with its analysis. */
    @Test
    public void collectedQuestionIsListed() {
        login("13800000001", "abc12345");
        PracticeDetailActivity a = practice(tapPaper(questionTab(), "第一章 章节练习"));
        click(a.findViewById(R.id.collect_txt));   // q1 is the page shown
        choose(a, "q1", "C");
        choose(a, "q2", "A");
        handIn(a);   // a timed paper keeps its collections with the record it hands in
        FragmentActivity collections = fromTab(R.id.collect_txt);
        tapPaper(papers(collections), "第一章 章节练习");
        Intent view = next();
        assertEquals(3, view.getIntExtra("fromIndex", -1));
        PracticeDetailActivity c = practice(view);
        assertTrue(page(c, "q1"), page(c, "q1").contains("\"showAnalysis\":true"));
        assertNull(page(c, "q2"));
    }

    /** A handed-in paper is in the answer history with its correct count and rate. */
    @Test
    public void historyListsHandedInPaper() {
        login("13800000001", "abc12345");
        handIn(answerPaper("C", "A"));
        FragmentActivity history = fromTab(R.id.record_txt);
        waitFor(() -> listTexts(history).contains("第一章 章节练习"));
        assertTrue(listTexts(history), listTexts(history).contains("|100|"));
    }

    /** A note written on a question is saved and shown in the bank's notes, and opens its question. */
    @Test
    public void noteOnQuestionIsListed() {
        login("13800000001", "abc12345");
        showsQ1Whole(noteQuestion("第一章 章节练习", "保本保收益不是基金特点"));   // 查看原题
    }

    /** A paper left by 暂存退出 is listed under the answer history's 暂存记录 with what was done. */
    @Test
    public void savedPaperIsListedUnderSavedRecords() {
        login("13800000001", "abc12345");
        PracticeDetailActivity a = practice(tapPaper(questionTab(), "第一章 章节练习"));
        choose(a, "q1", "C");
        idle(1000);   // taps within a second of the last are dropped
        click(a.findViewById(R.id.left_icon));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel));   // 暂存退出
        FragmentActivity history = fromTab(R.id.record_txt);
        ((ViewPager) history.findViewById(R.id.vp_content)).setCurrentItem(1);   // 暂存记录
        waitFor(() -> listTexts(history).contains("已完成"));
        assertTrue(listTexts(history), listTexts(history).contains("第一章 章节练习"));
    }
}
