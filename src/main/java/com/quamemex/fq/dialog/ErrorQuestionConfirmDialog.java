/*
 * Wraps a platform Dialog with a title, optional content text and two tappable areas, and routes
 * taps to whichever listener interface the caller registered. The constructor inflates the layout
 * and sends clicks from both areas to this object's onClick. Callers then chain setTitle,
 * setContent and one of the two setOnConfirmDialogClickListener overloads before calling show. The
 * one-button overload hides the first area, so the second area then acts as confirm. Every tap
 * closes the dialog before any listener runs.
 */
package com.quamemex.fq.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.quamemex.fq.R;

public class ErrorQuestionConfirmDialog implements View.OnClickListener {
    private Activity activity;
    private Dialog dialog;
    private TextView title;
    private TextView content;
    private View viewClick1;
    private View viewClick2;
    private OnTwoButtonClickListener onTwoButtonClickListener;
    private OnOneButtonClickListener onOneButtonClickListener;

    public ErrorQuestionConfirmDialog(Activity activity) {
        this.activity = activity;
        initView();
    }

    private void initView() {
        // With no activity nothing is built and every view field stays null; show and the chained
        // setters check for null and then do nothing.
        if (activity == null) {
            return;
        }
        dialog = new Dialog(activity, R.style.dialog);
        dialog.setContentView(R.layout.dialog_error_question_confirm);
        title = dialog.findViewById(R.id.tv_title);
        content = dialog.findViewById(R.id.tv_content);
        viewClick1 = dialog.findViewById(R.id.view_click1);
        viewClick2 = dialog.findViewById(R.id.view_click2);
        viewClick1.setOnClickListener(this);
        viewClick2.setOnClickListener(this);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        // If the dialog has no window, the wrap-content height and centring are skipped, but the
        // click wiring above is already in place.
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }

    public void show() {

        // Guards against showing twice and against showing over an activity that is already
        // finishing.
        if (dialog != null && !dialog.isShowing() && !activity.isFinishing()) {
            dialog.show();
        }

    }

    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void setCancelable(boolean flag) {
        dialog.setCancelable(flag);
    }

    @Override
    public void onClick(View v) {
        // The dialog closes first, whichever area was tapped and whether or not a listener is set.
        dismiss();
        int id = v.getId();
        if (id == R.id.view_click1) {
            if (onTwoButtonClickListener != null) {
                onTwoButtonClickListener.onConfirmClick();
            }
            // Both overloads store into separate fields, so if both were called, both non-null
            // listeners fire here in this order.
            if (onOneButtonClickListener != null) {
                onOneButtonClickListener.onConfirmClick();
            }
        } else if (id == R.id.view_click2) {
            if (onTwoButtonClickListener != null) {
                onTwoButtonClickListener.onCancelClick();
            }
            // The one-button listener only counts the second area as confirm while the first area
            // is GONE. Example: calling the one-button overload and then the two-button one makes
            // the first area visible again, so a tap here only reaches onCancelClick.
            if (onOneButtonClickListener != null && viewClick1.getVisibility() == View.GONE) {
                onOneButtonClickListener.onConfirmClick();
            }
        }
    }

    /**
     * Makes both areas visible but keeps any one-button listener set earlier, so the last overload
     * called decides visibility.
     */
    public ErrorQuestionConfirmDialog setOnConfirmDialogClickListener(OnTwoButtonClickListener onTwoButtonClickListener) {
        if (viewClick1 != null) {
            viewClick1.setVisibility(View.VISIBLE);
        }

        if (viewClick2 != null && activity != null) {
            viewClick2.setVisibility(View.VISIBLE);
        }
        this.onTwoButtonClickListener = onTwoButtonClickListener;
        return this;
    }

    /**
     * Hides the first area and gives the second area its own background, turning it into the only
     * button.
     */
    public ErrorQuestionConfirmDialog setOnConfirmDialogClickListener(OnOneButtonClickListener onOneButtonClickListener) {
        if (viewClick1 != null) {
            viewClick1.setVisibility(View.GONE);
        }

        if (viewClick2 != null && activity != null) {
            viewClick2.setVisibility(View.VISIBLE);
            viewClick2.setBackground(activity.getResources().getDrawable(R.drawable.error_question_dialog_click_bg));
        }
        this.onOneButtonClickListener = onOneButtonClickListener;
        return this;
    }

    public ErrorQuestionConfirmDialog setTitle(String titleS) {
        // A null or empty title leaves the title view as the layout defines it.
        if (title != null && !TextUtils.isEmpty(titleS)) {
            title.setVisibility(View.VISIBLE);
            title.setText(titleS);
        }
        return this;
    }


    public ErrorQuestionConfirmDialog setContent(String contentS) {
        // Unlike setTitle, an empty or null content hides the content view instead of leaving it
        // unchanged.
        if (content != null && !TextUtils.isEmpty(contentS)) {
            content.setText(contentS);
            content.setVisibility(View.VISIBLE);
        } else if (content != null) {
            content.setVisibility(View.GONE);
        }
        return this;
    }

    public interface OnTwoButtonClickListener {

        void onConfirmClick();

        void onCancelClick();

    }

    public interface OnOneButtonClickListener {

        void onConfirmClick();


    }

    /**
     * Overrides the true that initView sets by default.
     */
    public void setCanceledOnTouchOutside(boolean flag) {
        dialog.setCanceledOnTouchOutside(flag);
    }
}
