/*
 * Logs in, records a watched lesson, then opens the study history through common-activity route
 * 1023 and checks that its first row is lesson w4, seen for 42, started and titled. The test then
 * opens that row and drives the delete flow twice against the server's progress records for the
 * user. The first delete runs with nothing ticked and leaves the server's one record. The second
 * runs after the first row's check is ticked and empties the list, with the fragment still
 * attached at the end.
 */
package com.quamemex.fq.learning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quamemex.fq.R;
import com.quamemex.fq.bean.StudyRecordsBean;
import com.quamemex.fq.ui.learn.fragment.HistoryFragment;
import com.quamemex.fq.utils.ARouterUtils;

import org.junit.Test;

/** The study history lists watched lessons by day, reopens one and deletes selected ones. */
public class HistoryTest extends LearnTestBase {

    @Test
    public void watchedLessonIsListedReopenedAndDeleted() {
        login(USER);
        watched();

        ARouterUtils.gotoCommonActivity(1023);
        FragmentActivity history = next(FragmentActivity.class);
        HistoryFragment fragment = fragment(history, HistoryFragment.class);
        RecyclerView list = history.findViewById(R.id.history_recycler);
        // The list fills after the screen opens, so reading row 0 before this wait could find no
        // rows.
        waitFor(() -> !rows(list).isEmpty());
        StudyRecordsBean row = (StudyRecordsBean) rows(list).get(0);
        assertEquals("w4", row.getCoursewareId());
        assertEquals(42, row.getSeeTime());
        assertTrue(row.isStart() && row.getItemTitle() != null);

        // tapping the row reopens the lesson in the course detail
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // The adapter's item-click listener is called directly with position 0, so no laid-out row
        // view is needed for the tap.
        adapter.getOnItemClickListener().onItemClick(adapter, list, 0);
        assertEquals("com.quamemex.fq.video.activity.VideoDetailActivity", startedIntent().getComponent().getClassName());

        // 编辑: nothing selected deletes nothing; the ticked row is deleted on the server
        click(history.findViewById(R.id.btn_right_text));
        click(history.findViewById(R.id.history_delete));
        // This count is checked at once with no wait, so it holds only while nothing is ticked and
        // no delete request is sent.
        assertEquals(1, server.state().recordsOf("progress", USER).size());
        tapRow(list, 0, R.id.itemRb);
        click(history.findViewById(R.id.history_delete));
        waitFor(() -> server.state().recordsOf("progress", USER).isEmpty());
        assertTrue(fragment.isAdded());
    }
}
