/*
 * Bottom-anchored dialog offering camera, gallery and cancel. Each choice first dismisses the
 * dialog, then calls takePhoto or fromGallery if a TakeImageCallBack has been set. onCreateView
 * makes the window transparent, untitled, full width and bottom-aligned, then returns the inflated
 * popup view as the fragment's content. A release in the empty area above the popup panel also
 * closes it.
 */
package com.quamemex.fq.widget;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.quamemex.fq.R;

public class SelectPicFragment extends DialogFragment {
    private View mMenuView;
    private TextView tv_gallery, tv_camera, tv_cancel;
    private TakeImageCallBack takeImageCallback;

    public SelectPicFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Dialog mDialog = getDialog();
        // A transparent window background means only the popup layout's own drawing is visible.
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        // Android requires window features to be requested before content is set on the dialog, so
        // this must stay ahead of setContentView.
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.select_picture);
        mDialog.setCanceledOnTouchOutside(true);

        Window window = mDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;//显示在底部
        params.width = WindowManager.LayoutParams.MATCH_PARENT;//宽度匹配屏幕
        window.setAttributes(params);

        // Inflated with a null parent, so the layout's root layout params are not applied; the
        // window attributes set above control its size and position.
        mMenuView = inflater.inflate(R.layout.select_pic_popup, null);
        tv_gallery = mMenuView.findViewById(R.id.tv_gallery);
        tv_camera = mMenuView.findViewById(R.id.tv_camera);
        tv_cancel = mMenuView.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                SelectPicFragment.this.dismiss();
            }
        });
        tv_camera.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                SelectPicFragment.this.dismiss();
                // The callback is optional; with none set, the dialog simply closes.
                if (takeImageCallback != null) takeImageCallback.takePhoto();
            }
        });
        tv_gallery.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                SelectPicFragment.this.dismiss();
                if (takeImageCallback != null) takeImageCallback.fromGallery();
            }
        });

        /**
         * 触摸消失
         */
        mMenuView.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {
                // The top of pop_layout, in mMenuView coordinates, marks the upper edge of the
                // panel. Example: with a top of 600, an ACTION_UP at y=450 dismisses, but one at
                // y=700 does not.
                int height = mMenuView.findViewById(R.id.pop_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                // Returning true consumes touches that land on the root itself, so the later
                // ACTION_UP of that touch is delivered here.
                return true;
            }
        });
        return mMenuView;
    }

    /**
     * The callback is read at click time, so it can be set before or after the dialog is shown.
     */
    public void setTakeImageCallback(TakeImageCallBack callback) {
        this.takeImageCallback = callback;
    }
}
