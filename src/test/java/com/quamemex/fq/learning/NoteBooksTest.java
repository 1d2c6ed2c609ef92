package com.quamemex.fq.learning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.quamemex.fq.R;
import com.quamemex.fq.bean.MyNoteBean;
import com.quamemex.fq.common.CommonActivity;
import com.quamemex.fq.ui.learn.fragment.MyNoteFragment;
import com.quamemex.fq.utils.ARouterUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Job 59: my note books — a new note book (name, description, default cover uploaded) is saved and listed. */
public class NoteBooksTest extends LearnTestBase {

    @Test
    public void newNoteBookIsSavedWithItsCoverAndListed() {
        login(USER);
        ARouterUtils.gotoMyNoteActivity();
        CommonActivity notes = next(CommonActivity.class);
        MyNoteFragment books = fragment(notes, MyNoteFragment.class);
        idle(500);
        click(notes.findViewById(R.id.btn_right_text));   // 新建
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.et_name)).setText("理财笔记");
        ((EditText) d.findViewById(R.id.et_desc)).setText("记账和预算");
        click(d.findViewById(R.id.tv_sure));

        waitFor(() -> rows(books.getView()).size() == 1);
        MyNoteBean shown = (MyNoteBean) rows(books.getView()).get(0);
        assertEquals("理财笔记", shown.getCategoryName());
        List<String> saved = server.state().recordsOf("noteCategories", USER);
        assertEquals(1, saved.size());
        assertTrue(saved.get(0), saved.get(0).contains("记账和预算") && saved.get(0).contains("http"));

        // edited from its row, the same book is renamed; deleted, it is gone
        RecyclerView list = find(books.getView(), RecyclerView.class);
        tapRow(list, 0, R.id.tv_edit);
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.et_name)).setText("家庭理财笔记");
        click(edit.findViewById(R.id.tv_sure));
        waitFor(() -> server.state().recordsOf("noteCategories", USER).toString().contains("家庭理财笔记"));
        assertEquals(1, server.state().recordsOf("noteCategories", USER).size());
        tapRow(list, 0, R.id.tv_del);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        waitFor(() -> server.state().recordsOf("noteCategories", USER).isEmpty());
    }
}
