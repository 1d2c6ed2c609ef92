/*
 * Captures a handwritten signature and turns it into signed agreements in two network steps.
 * initView places a SignPadView in fl_sign and wires the clear and submit buttons. submit checks
 * that there is something to sign and a signature, writes the pad as a PNG into the cache
 * directory, and uploads it through MyModel. The returned image address goes to saveSigns, which
 * posts all agreements through LearnModel. The submitting flag and the loading dialog are set
 * together before the upload and cleared together at every end of the chain, so only one
 * submission runs at a time.
 */
package com.quamemex.fq.ui.learn.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.quamemex.fq.Contract.Constant;
import com.quamemex.fq.R;
import com.quamemex.fq.base.BaseActivity;
import com.quamemex.fq.base.BaseRxObserver;
import com.quamemex.fq.bean.AgreementBean;
import com.quamemex.fq.bean.AgreementListBean;
import com.quamemex.fq.bean.SaveUsersReqBean;
import com.quamemex.fq.bean.UpSignBean;
import com.quamemex.fq.bean.UploadBean;
import com.quamemex.fq.model.LearnModel;
import com.quamemex.fq.model.MyModel;
import com.quamemex.fq.ui.home.activity.WebViewActivity;
import com.quamemex.fq.widget.TitleView;
import com.welvoria.ll.git.base_logic.utils.ActivityMangers;
import com.welvoria.ll.git.base_logic.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 手写签名: the user signs on a pad; the signature image is uploaded and every agreement passed in
 * ("agreement" from a single agreement page, or "agreementList" from the list of agreements to
 * sign) is saved as signed with that image. Success is announced with the sticky "success"
 * event that the agreement screens and the course page listen for, then the screen closes with
 * RESULT_OK.
 */
public class SignNameActivity extends BaseActivity {

    /**
     * When non-null, this agreement comes first in the list that getAgreements builds.
     */
    @Autowired(name = "agreement")
    AgreementBean.Agreement agreement;

    /**
     * Its agreements follow the single agreement, if there is one.
     */
    @Autowired(name = "agreementList")
    AgreementListBean agreementList;

    private SignPadView signPad;
    private final LearnModel learnModel = new LearnModel();
    private final MyModel myModel = new MyModel();
    /**
     * True from the start of the upload until saving succeeds or any step fails; the submit button
     * ignores taps in that time.
     */
    private boolean submitting;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_name;
    }

    @Override
    protected void initView() {
        TitleView title = findViewById(R.id.title);
        title.setTitleName("签名");
        title.setLeftClickListener(view -> finish());
        FrameLayout flSign = findViewById(R.id.fl_sign);
        signPad = new SignPadView(this);
        // The pad fills the whole fl_sign frame, so the saved bitmap takes that frame's size.
        flSign.addView(signPad, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        findViewById(R.id.tv_clear).setOnClickListener(view -> signPad.clear());
        findViewById(R.id.tv_submit).setOnClickListener(view -> {
            // Together, these guards stop a double tap from starting a second upload while the
            // first is still running.
            if (isFastClick() || submitting) {
                return;
            }
            submit();
        });
    }

    /**
     * Builds a new list on each call from the current fields, holding the same Agreement objects
     * rather than copies; with both fields null the list is empty.
     */
    private List<AgreementBean.Agreement> getAgreements() {
        List<AgreementBean.Agreement> agreements = new ArrayList<>();
        if (agreement != null) {
            agreements.add(agreement);
        }
        if (agreementList != null && agreementList.agreements != null) {
            agreements.addAll(agreementList.agreements);
        }
        return agreements;
    }

    private void submit() {
        // This is checked before the pad, so nothing is written or uploaded when there is nothing
        // to sign.
        if (getAgreements().isEmpty()) {
            ToastUtils.show("没有需要签署的协议");
            return;
        }
        if (signPad.isEmpty()) {
            ToastUtils.show("请先签名");
            return;
        }
        // The millisecond timestamp gives each attempt its own file in the app cache.
        File file = new File(getCacheDir(), "sign_" + System.currentTimeMillis() + ".png");
        // try-with-resources closes the stream even when compress throws.
        try (FileOutputStream out = new FileOutputStream(file)) {
            signPad.getSignBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            ToastUtils.show("签名保存失败,请重试");
            // On a write failure submitting stays false and no dialog is shown, so the user can
            // simply tap submit again.
            return;
        }
        submitting = true;
        showLoadingDialog();
        // Each of the three callbacks deletes the temporary file first, so the file does not
        // outlive the upload whatever the outcome.
        myModel.upLoadFile(file, new BaseRxObserver<UploadBean>() {
            @Override
            protected void onLoadSuccess(UploadBean data) {
                file.delete();
                // A null response becomes a null image address, which saveSigns still sends.
                saveSigns(data == null ? null : data.getUrl());
            }

            @Override
            protected void onLoadFailed(String msg) {
                file.delete();
                onSubmitFailed(msg);
            }

            @Override
            public void onError(Throwable e) {
                file.delete();
                onSubmitFailed(null);
            }
        });
    }

    /**
     * Marks every agreement as hand-signed with the uploaded image and saves them in one request.
     */
    private void saveSigns(String imageUrl) {
        // setAutograph and setAutographImg change the Agreement objects held by the fields
        // themselves, so a retry after a failed save overwrites them with the newer image address.
        List<SaveUsersReqBean> body = new ArrayList<>();
        for (AgreementBean.Agreement item : getAgreements()) {
            item.setAutograph(1);
            item.setAutographImg(imageUrl);
            body.add(new SaveUsersReqBean(item));
        }
        // All agreements go in one request, so this screen reports them as signed together or not
        // at all.
        learnModel.submitSignToServers(body, new BaseRxObserver<List<UpSignBean>>() {
            @Override
            protected void onLoadSuccess(List<UpSignBean> data) {
                hideLoadingDialog();
                submitting = false;
                ToastUtils.show("已同意协议");
                // A single agreement was read on the agreement web page, which closes with it.
                if (agreement != null) {
                    ActivityMangers.getAppManager().finishActivity(WebViewActivity.class);
                }
                // Because it is posted sticky, a screen that subscribes after this one closes
                // still receives it.
                EventBus.getDefault().postSticky(Constant.SIGN_SUCCESS);
                // The result is set before finish so that the opener's onActivityResult sees
                // RESULT_OK.
                setResult(Activity.RESULT_OK);
                finish();
            }

            @Override
            protected void onLoadFailed(String msg) {
                onSubmitFailed(msg);
            }

            @Override
            public void onError(Throwable e) {
                onSubmitFailed(null);
            }
        });
    }

    /**
     * This is the shared end of every failed step. It resets the dialog and the flag so the user
     * can try again, and a null or empty message falls back to the generic text.
     */
    private void onSubmitFailed(String msg) {
        hideLoadingDialog();
        submitting = false;
        ToastUtils.show(msg == null || msg.isEmpty() ? "操作失败,请重试" : msg);
    }

    /**
     * Plain drawing surface for the handwritten signature: black strokes on white.
     */
    static class SignPadView extends View {
        /**
         * The same paint draws on screen and into the bitmap, so the exported signature matches
         * what the user saw.
         */
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        /**
         * Holds every stroke since the last clear; each touch down starts a new subpath inside it.
         */
        private final Path path = new Path();
        private boolean empty = true;

        SignPadView(Context context) {
            super(context);
            paint.setColor(Color.BLACK);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
            // Converts six density-independent pixels to screen pixels, e.g. 18 px on a display
            // with density 3.
            paint.setStrokeWidth(6 * context.getResources().getDisplayMetrics().density);
            setBackgroundColor(Color.WHITE);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            canvas.drawPath(path, paint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            float x = event.getX();
            float y = event.getY();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Keeps the enclosing views from taking over the gesture, so the stroke keeps
                    // drawing.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    path.moveTo(x, y);
                    // A single tap leaves a dot.
                    path.lineTo(x + 0.1f, y + 0.1f);
                    empty = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Only the event's current point is joined, so a stroke is a chain of straight
                    // segments between reported points.
                    path.lineTo(x, y);
                    break;
                // Up, cancel and other actions only end the stroke; the next down moves to a new
                // start without joining the two.
                default:
                    break;
            }
            invalidate();
            // Consuming every event keeps the rest of the gesture coming to this view.
            return true;
        }

        boolean isEmpty() {
            return empty;
        }

        /**
         * Drops all strokes and marks the pad empty, so submit asks for a signature again.
         */
        void clear() {
            path.reset();
            empty = true;
            invalidate();
        }

        Bitmap getSignBitmap() {
            // createBitmap rejects a zero size, so a pad that has not been laid out yields a 1×1
            // image instead of an exception.
            int width = Math.max(getWidth(), 1);
            int height = Math.max(getHeight(), 1);
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // The view's background is not drawn onto this canvas, so white is painted first and
            // the PNG has no transparent areas.
            canvas.drawColor(Color.WHITE);
            canvas.drawPath(path, paint);
            return bitmap;
        }
    }
}
