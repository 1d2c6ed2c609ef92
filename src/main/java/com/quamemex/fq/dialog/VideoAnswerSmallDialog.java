/*
 * Builds a small prompt in code: a rounded white column holding a title and one pill-shaped
 * button. The button is wired according to the type fixed at construction. Every press first
 * dismisses the dialog and then reports to the optional listener. The listener can be attached
 * after construction because the click handlers read the field only when pressed, after which
 * callers call show.
 */
package com.quamemex.fq.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quamemex.fq.R;
import com.quamemex.fq.listener.OnItemClickListener;
import com.welvoria.ll.git.base_logic.utils.DisplayUtil;

/**
 * Small result prompt of the in-video quiz. type 0: right answer, the button goes on to the next
 * question (ItemClick(0)); type 1: last question done, the button leaves the quiz (ItemClick(1));
 * type 2: wrong answer, the button only closes the prompt so the user can try again.
 */
public class VideoAnswerSmallDialog {
    private final Activity context;
    private final int type;
    /**
     * Created once in initView and reused, so show and dismiss act on the same window across
     * repeated calls.
     */
    private Dialog dialog;
    private OnItemClickListener onItemClickListener;

    public VideoAnswerSmallDialog(Activity context, int type) {
        this.context = context;
        this.type = type;
        // The view is built here, before any listener can be set, which is why the handlers look
        // up onItemClickListener at click time.
        initView();
    }

    private void initView() {
        dialog = new Dialog(context, R.style.dialog);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        // dip2px converts density-independent units to pixels, so the padding and corners keep the
        // same physical size across screen densities.
        int padding = DisplayUtil.dip2px(20);
        root.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(DisplayUtil.dip2px(8));
        root.setBackground(background);

        TextView tvTitle = new TextView(context);
        tvTitle.setTextColor(Color.parseColor("#333333"));
        tvTitle.setTextSize(16);
        tvTitle.setGravity(Gravity.CENTER);
        root.addView(tvTitle, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView tvButton = new TextView(context);
        tvButton.setTextColor(Color.WHITE);
        tvButton.setTextSize(14);
        tvButton.setGravity(Gravity.CENTER);
        GradientDrawable buttonBackground = new GradientDrawable();
        buttonBackground.setColor(Color.parseColor("#EA425A"));
        buttonBackground.setCornerRadius(DisplayUtil.dip2px(18));
        tvButton.setBackground(buttonBackground);
        // The button has a fixed box of 140 by 36 dp; its 18 dp corner radius is half the height,
        // which makes both ends fully round.
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(DisplayUtil.dip2px(140), DisplayUtil.dip2px(36));
        buttonParams.topMargin = DisplayUtil.dip2px(16);
        root.addView(tvButton, buttonParams);

        switch (type) {
            case 0:
                tvTitle.setText("回答正确");
                tvButton.setText("下一题");
                tvButton.setOnClickListener(v -> {
                    // Dismissing before the callback means the listener sees the prompt already
                    // closed, so it can open the next question without two prompts on screen.
                    dismiss();
                    if (onItemClickListener != null) onItemClickListener.ItemClick(0);
                });
                break;
            case 1:
                tvTitle.setText("恭喜你，已完成全部题目");
                tvButton.setText("完成");
                tvButton.setOnClickListener(v -> {
                    dismiss();
                    if (onItemClickListener != null) onItemClickListener.ItemClick(1);
                });
                break;
            // Any type other than 0 and 1, not only 2, falls here and gets the wrong-answer text
            // and the onDismiss callback.
            default:
                tvTitle.setText("回答错误，再想想");
                tvButton.setText("我知道了");
                tvButton.setOnClickListener(v -> {
                    dismiss();
                    if (onItemClickListener != null) onItemClickListener.onDismiss();
                });
                break;
        }

        dialog.setContentView(root);
        // With both calls, neither the back key nor a tap outside can close the prompt, so the
        // button is the only way out.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void show() {
        // Skips a second show while the prompt is already visible, and any show once the activity
        // is finishing, when its window can no longer take a dialog.
        if (!dialog.isShowing() && !context.isFinishing()) {
            dialog.show();
        }
    }

    public void dismiss() {
        // Guarded so that dismiss may be called when the prompt is not showing, both from the
        // button handlers and from outside callers.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
