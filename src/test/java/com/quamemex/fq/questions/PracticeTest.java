package com.quamemex.fq.questions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.quamemex.fq.R;
import com.quamemex.fq.ui.question.activity.AnswerReportActivity;
import com.quamemex.fq.ui.question.activity.PracticeDetailActivity;

import org.junit.Test;

/** Practising a paper, handing it in and its answer report. */
public class PracticeTest extends PracticeTestBase {

    /** One right and one wrong answer, handed in: the records go to the store and the report scores 50%. */
    @Test
    public void answerHandInAndReport() {
        login("13800000001", "abc12345");
        PracticeDetailActivity a = answerPaper("C", "B");
        assertEquals("2", ((TextView) a.findViewById(R.id.sum_count_txt)).getText().toString().replaceAll("\\D", ""));
        Activity report = handIn(a);
        assertTrue(report instanceof AnswerReportActivity);
        assertTrue(joined(report), texts(report).contains("50%"));
        // the answers and the course statistics were written to the object store under the user's folder
        assertTrue(server.state().objectKeys("1001/0000000000000000000000000000c302/").contains("1001/0000000000000000000000000000c302/report_1.png"));
        assertTrue(server.state().objectKeys("1001/0000000000000000000000000000c302/cat1/e1_").size() == 1);
    }
}
