package com.quamemex.fq.learning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.quamemex.fq.R;
import com.quamemex.fq.bean.CustomNoteBean;
import com.quamemex.fq.bean.MyNoteBean;
import com.quamemex.fq.bean.WebViewBean;
import com.quamemex.fq.common.CommonActivity;
import com.quamemex.fq.ui.learn.activity.CustomNoteActivity;
import com.quamemex.fq.ui.learn.fragment.CustomNoteFragment;
import com.quamemex.fq.ui.learn.fragment.MyNoteFragment;
import com.quamemex.fq.utils.ARouterUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.util.List;

/** My note books — a new note book (name, description, default cover uploaded) is saved and listed; its notes. */
public class NoteBooksTest extends LearnTestBase {

    /** 我的笔记, its books listed from the server. */
    static MyNoteFragment books() {
        ARouterUtils.gotoMyNoteActivity();
        MyNoteFragment books = fragment(next(CommonActivity.class), MyNoteFragment.class);
        idle(500);
        return books;
    }

    /** 我的笔记 with a new book 理财笔记 made by its 新建, the user's only one. */
    static MyNoteFragment newBook() {
        MyNoteFragment books = books();
        click(books.getActivity().findViewById(R.id.btn_right_text));   // 新建
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.et_name)).setText("理财笔记");
        ((EditText) d.findViewById(R.id.et_desc)).setText("记账和预算");
        click(d.findViewById(R.id.tv_sure));
        waitFor(() -> rows(books.getView()).size() == 1);
        return books;
    }

    /** The first book, opened from its row. */
    static CustomNoteActivity firstBook(MyNoteFragment books) {
        tapRow(find(books.getView(), RecyclerView.class), 0, R.id.rl_root);
        CustomNoteActivity book = next(CustomNoteActivity.class);
        idle(500);
        return book;
    }

    /** A note written in the editor that the book's 新建 opens, and the editor's result handed back to the book. */
    static void newNote(CustomNoteActivity book) {
        newNote(book, "月度预算", false);
    }

    /** The same, titled title; open: made a 公开笔记 by the editor's switch. */
    static void newNote(CustomNoteActivity book, String title, boolean open) {
        click(book.findViewById(R.id.btn_right_text));   // 新建
        CommonActivity edit = next(CommonActivity.class);
        ((EditText) edit.findViewById(R.id.et_title)).setText(title);
        if (open) click(edit.findViewById(R.id.iv_switch));
        click(edit.findViewById(R.id.tv_add_tv));   // a paragraph
        phoneLayout(edit.getWindow().getDecorView());
        RecyclerView paragraphs = edit.findViewById(R.id.rv_list);
        ((EditText) paragraphs.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.et_text)).setText("房租三千，伙食两千");
        click(edit.findViewById(R.id.btn_save));
        waitFor(edit::isFinishing);
        shadowOf(book).receiveResult(edit.getIntent(), Activity.RESULT_OK, shadowOf(edit).getResultIntent());
    }

    @Test
    public void newNoteBookIsSavedWithItsCoverAndListed() {
        login(USER);
        MyNoteFragment books = newBook();
        MyNoteBean shown = (MyNoteBean) rows(books.getView()).get(0);
        assertEquals("理财笔记", shown.getCategoryName());
        List<String> saved = server.state().recordsOf("noteCategories", USER);
        assertEquals(1, saved.size());
        assertTrue(saved.get(0), saved.get(0).contains("记账和预算") && saved.get(0).contains("http"));

        // a long press shows the row's 编辑/删除 bar; a second long press keeps it shown
        RecyclerView list = find(books.getView(), RecyclerView.class);
        for (int press = 0; press < 2; press++) {
            phoneLayout(list);
            list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_root).performLongClick();
        }
        phoneLayout(list);
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_edit_info).getVisibility());

        // edited from its row, the same book is renamed; deleted, it is gone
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

    /** 新建 in a new book adds its first note, which the book then lists. */
    @Test
    public void firstNoteOfANewBookIsAddedAndListed() {
        login("13800000004");   // a user of their own: the other tests keep their books
        CustomNoteActivity book = firstBook(newBook());
        newNote(book);
        assertEquals(1, server.state().recordsOf("notes", "13800000004").size());
        CustomNoteFragment notes = fragment(book, CustomNoteFragment.class);
        waitFor(() -> rows(notes.getView()).size() == 1);
        assertEquals("月度预算", ((CustomNoteBean) rows(notes.getView()).get(0)).getTitle());
    }

    /** A book listed from the server opens its note's page, which answers the note. */
    @Test
    public void bookFromTheServerOpensItsNotePage() throws Exception {
        login("13800000005");
        newNote(firstBook(newBook()));
        CustomNoteActivity book = firstBook(books());   // 我的笔记 again: the book as the server lists it
        CustomNoteFragment notes = fragment(book, CustomNoteFragment.class);
        waitFor(() -> !rows(notes.getView()).isEmpty());
        tapRow(find(notes.getView(), RecyclerView.class), 1, R.id.rl_root);   // the first note, under the sort header
        String url = ((WebViewBean) startedIntent().getSerializableExtra("webViewBean")).getUrl();
        String page = new String(new java.net.URL(url).openStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(url + ": " + page, page.contains("月度预算") && page.contains("房租三千，伙食两千"));
    }
}
