// Stand-in for LQREmojiLibrary (com.lqr.emoji, not served):
// the emoji panel: a grid of unicode emoji and a delete key; a tapped emoji goes into the attached EditText at
// the cursor and to the IEmotionSelectedListener. A bottom bar holds the optional "add" and "setting" buttons.
package com.lqr.emoji;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public class EmotionLayout extends LinearLayout {

    private static final int COLUMNS = 7;
    private static final int[] EMOJI = {
            0x1F600, 0x1F601, 0x1F602, 0x1F603, 0x1F604, 0x1F605, 0x1F606, 0x1F609, 0x1F60A, 0x1F60B,
            0x1F60E, 0x1F60D, 0x1F618, 0x1F617, 0x1F619, 0x1F61A, 0x1F642, 0x1F917, 0x1F914, 0x1F610,
            0x1F611, 0x1F636, 0x1F644, 0x1F60F, 0x1F623, 0x1F625, 0x1F62E, 0x1F62F, 0x1F62A, 0x1F62B,
            0x1F634, 0x1F60C, 0x1F61B, 0x1F61C, 0x1F61D, 0x1F612, 0x1F613, 0x1F614, 0x1F615, 0x1F643,
            0x1F632, 0x1F616, 0x1F61E, 0x1F61F, 0x1F624, 0x1F622, 0x1F62D, 0x1F626, 0x1F627, 0x1F628,
            0x1F629, 0x1F62C, 0x1F630, 0x1F631, 0x1F633, 0x1F635, 0x1F621, 0x1F620, 0x1F637, 0x1F44D,
            0x1F44E, 0x1F44F, 0x1F64F, 0x1F4AA, 0x1F44C, 0x270C, 0x1F91D, 0x2764, 0x1F494, 0x1F339,
            0x1F381, 0x1F389, 0x1F525, 0x2B50, 0x1F31E, 0x1F319, 0x2615, 0x1F37A};

    private EditText mEditText;
    private IEmotionSelectedListener mEmotionSelectedListener;
    private IEmotionExtClickListener mEmotionExtClickListener;
    private TextView mAddButton;
    private TextView mSettingButton;

    public EmotionLayout(Context context) {
        this(context, null);
    }

    public EmotionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LQREmotionKit.remember(context);
        setOrientation(VERTICAL);
        buildGrid(context);
        buildBar(context);
    }

    private int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    private void buildGrid(Context context) {
        ScrollView scroll = new ScrollView(context);
        GridLayout grid = new GridLayout(context);
        grid.setColumnCount(COLUMNS);
        // All emoji here sit in one scrolling grid of unicode characters, while the library lays
        // its emoji out in pages and adds sticker tabs beside them.
        for (int codePoint : EMOJI) {
            final String emoji = new String(Character.toChars(codePoint));
            TextView cell = cell(context, emoji);
            cell.setOnClickListener(v -> onEmojiClicked(emoji));
            grid.addView(cell, cellParams());
        }
        TextView delete = cell(context, "\u232B");
        delete.setOnClickListener(v -> deleteBeforeCursor());
        grid.addView(delete, cellParams());
        scroll.addView(grid, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
    }

    private GridLayout.LayoutParams cellParams() {
        GridLayout.LayoutParams lp = new GridLayout.LayoutParams(
                GridLayout.spec(GridLayout.UNDEFINED), GridLayout.spec(GridLayout.UNDEFINED, 1f));
        lp.width = 0;
        lp.height = dp(44);
        return lp;
    }

    private TextView cell(Context context, String text) {
        TextView cell = new TextView(context);
        cell.setText(text);
        cell.setGravity(Gravity.CENTER);
        cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        return cell;
    }

    private void buildBar(Context context) {
        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(HORIZONTAL);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        mAddButton = cell(context, "+");
        mAddButton.setVisibility(GONE);
        mAddButton.setOnClickListener(v -> {
            if (mEmotionExtClickListener != null) {
                mEmotionExtClickListener.onEmotionAddClick(v);
            }
        });
        bar.addView(mAddButton, new LayoutParams(dp(48), ViewGroup.LayoutParams.MATCH_PARENT));
        // This tab is only a label with no click action, and no sticker tabs are built, so
        // onStickerSelected is never called in this stub, while the library calls it when a
        // sticker is picked.
        TextView tab = cell(context, new String(Character.toChars(EMOJI[0])));
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        bar.addView(tab, new LayoutParams(dp(48), ViewGroup.LayoutParams.MATCH_PARENT));
        bar.addView(new android.view.View(context), new LayoutParams(0, 1, 1f));
        mSettingButton = cell(context, "\u2699");
        mSettingButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        mSettingButton.setVisibility(GONE);
        mSettingButton.setOnClickListener(v -> {
            if (mEmotionExtClickListener != null) {
                mEmotionExtClickListener.onEmotionSettingClick(v);
            }
        });
        bar.addView(mSettingButton, new LayoutParams(dp(48), ViewGroup.LayoutParams.MATCH_PARENT));
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, dp(44)));
    }

    private void onEmojiClicked(String emoji) {
        if (mEditText != null) {
            Editable text = mEditText.getText();
            int start = Math.max(mEditText.getSelectionStart(), 0);
            int end = Math.max(mEditText.getSelectionEnd(), 0);
            text.replace(Math.min(start, end), Math.max(start, end), emoji);
        }
        if (mEmotionSelectedListener != null) {
            mEmotionSelectedListener.onEmojiSelected(emoji);
        }
    }

    /** Removes the character (a whole emoji, even a surrogate pair) before the cursor, or the selection. */
    private void deleteBeforeCursor() {
        if (mEditText == null) {
            return;
        }
        Editable text = mEditText.getText();
        int start = mEditText.getSelectionStart();
        int end = mEditText.getSelectionEnd();
        if (start < 0) {
            start = end = text.length();
        }
        if (start != end) {
            text.delete(Math.min(start, end), Math.max(start, end));
        } else if (start > 0) {
            int before = Character.offsetByCodePoints(text, start, -1);
            text.delete(before, start);
        }
    }

    public void attachEditText(EditText editText) {
        mEditText = editText;
    }

    public void setEmotionSelectedListener(IEmotionSelectedListener listener) {
        mEmotionSelectedListener = listener;
    }

    public void setEmotionExtClickListener(IEmotionExtClickListener listener) {
        mEmotionExtClickListener = listener;
    }

    public void setEmotionAddVisiable(boolean visible) {
        mAddButton.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setEmotionSettingVisiable(boolean visible) {
        mSettingButton.setVisibility(visible ? VISIBLE : GONE);
    }
}
