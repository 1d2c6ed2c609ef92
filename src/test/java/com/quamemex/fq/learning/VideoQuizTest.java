package com.quamemex.fq.learning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.quamemex.fq.R;
import com.quamemex.fq.utils.ARouterUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** The in-video quiz at a lesson's jump time; only the first right answer of a question is recorded. */
public class VideoQuizTest extends LearnTestBase {

    static Activity openQuiz(Activity detail) {
        ARouterUtils.gotoVideoAnswerActivity(detail, 60);
        Activity quiz = next(Activity.class);
        assertEquals(60, quiz.getIntent().getIntExtra("jumpTime", 0));
        ViewPager pager = quiz.findViewById(R.id.vp_answer_qus);
        waitFor(() -> pager.getAdapter().getCount() == 2 && pager.getChildCount() > 0);
        return quiz;
    }

    static void answer(Activity quiz, int... options) {
        View page = ((ViewGroup) quiz.findViewById(R.id.vp_answer_qus)).getChildAt(0);
        int[] ids = {R.id.iv_answer_a, R.id.iv_answer_b, R.id.iv_answer_c};
        for (int o : options) click(page.findViewById(ids[o]));
        click(page.findViewById(R.id.tv_answer));
    }

    static List<String> lastDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        return AudioPlayerTest.dialogTexts(d);
    }

    @Test
    public void firstRightAnswerIsRecordedOnce() {
        // the answer sounds play from the app's assets; Robolectric's player needs to be told they exist
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo());
        login(USER);
        ARouterUtils.goVideoDetailActivity("0000000000000000000000000000c102");
        org.robolectric.android.controller.ActivityController<? extends Activity> opened = started();
        Activity detail = opened.get();
        waitFor(() -> PlayLessonTest.player(detail).isPlaying());
        // the quiz comes up over the paused lesson
        opened.pause();

        Activity quiz = openQuiz(detail);
        // a wrong answer is only told, nothing is recorded
        answer(quiz, 0);
        assertTrue(lastDialog().contains("回答错误，再想想"));
        idle(500);
        assertEquals(0, server.state().recordsOf("videoAnswers", USER).size());
        ShadowDialog.getLatestDialog().dismiss();

        answer(quiz, 1);
        assertTrue(lastDialog().contains("回答正确"));
        waitFor(() -> server.state().recordsOf("videoAnswers", USER).size() == 1);
        String saved = server.state().recordsOf("videoAnswers", USER).get(0);
        assertTrue(saved, saved.contains("\"questionId\":\"vq1\"") && saved.contains("\"coursewareId\":\"w4\"") && !saved.contains("finish"));
        // answered right again in the same quiz: no second record
        ShadowDialog.getLatestDialog().dismiss();
        answer(quiz, 1);
        assertTrue(lastDialog().contains("回答正确"));
        idle(500);
        assertEquals(1, server.state().recordsOf("videoAnswers", USER).size());
        quiz.finish();

        // answered right again later, the question is already complete: no second record
        Activity again = openQuiz(detail);
        answer(again, 1);
        assertTrue(lastDialog().contains("回答正确"));
        waitFor(() -> server.state().recordsOf("videoAnswers", USER).size() == 1);
    }
}
