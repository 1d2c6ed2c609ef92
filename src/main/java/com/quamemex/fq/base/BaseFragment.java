/*
 * Builds every screen fragment on one shared frame: it inflates the base layout, places the
 * subclass layout inside its fl_content container, binds ButterKnife views there and makes the
 * optional title's back button finish the activity with RESULT_OK. Empty, error and loading
 * overlays start as ViewStubs in the base layout. Each is inflated on first show and only toggled
 * by visibility afterwards. Showing the loading overlay hides the empty and error ones, and
 * showing empty or error hides loading. Subclasses supply arguments, layout, title and view setup
 * through abstract hooks: getBundle runs in onCreate, and initView runs last in onCreateView.
 */
package com.quamemex.fq.base;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quamemex.fq.R;
import com.quamemex.fq.widget.TitleView;
import com.welvoria.ll.git.base_logic.utils.ToastUtils;

/**
 * 基类Fragment
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroy.
     */
    private Unbinder unbinder;
    /**
     * The fl_content container that holds the subclass layout.
     */
    private FrameLayout mContent;
    /**
     * Static, so one timestamp is shared by every instance of every subclass: a click in one
     * fragment can make the next click in another count as fast.
     */
    private static long lastClickTime;
    /**
     * Minimum gap in milliseconds between two clicks that are not treated as fast.
     */
    private static final int FAST_CLICK_DELAY_TIME = 1000;

    /**
     * The base layout root, which holds the overlay ViewStubs.
     */
    private View rootView;
    /**
     * Overlay views stay null until their ViewStub is first inflated.
     */
    private View emptyView;
    private View errorView;
    private View loadingView;
    /**
     * Taken from the loading overlay in showLoadingView; its background must be an
     * AnimationDrawable.
     */
    private ImageView loadImage;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are handed to the subclass only when present, so getBundle never receives
        // null.
        Bundle bundle = getArguments();
        if (null != bundle) {
            getBundle(bundle);
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Zero is never a valid resource id, so a subclass that returns it fails here at once.
        if (getLayoutId() == 0) {
            throw new IllegalStateException("请初始化布局");
        }
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View rootView = inflater.inflate(R.layout.fragment_base, container, false);
        mContent = rootView.findViewById(R.id.fl_content);
        this.rootView = rootView;
        // A recreated view has fresh, uninflated stubs, so references to overlays in the old
        // hierarchy are dropped and inflated again on first show.
        emptyView = null;
        errorView = null;
        loadingView = null;
        loadImage = null;
        // The subclass layout is inflated without a parent, so its root layout params are dropped
        // and FrameLayout's default full-size params apply.
        mContent.addView(View.inflate(getContext(), getLayoutId(), null));
        // Binding against mContent resolves only views inside the subclass layout, not the
        // overlays.
        unbinder = ButterKnife.bind(this, mContent);
        TitleView title = getTitle();
        if (null != title) {
            // Pressing back in the title finishes the host activity with RESULT_OK; the null check
            // covers a fragment that is no longer attached.
            title.setLeftClickListener(v -> {
                        if (null != getActivity()) {
                            getActivity().setResult(Activity.RESULT_OK);
                            getActivity().finish();
                        }
                    }
            );
        }
        // initView receives the base root, so lookups there can reach both the subclass layout and
        // the overlay stubs.
        initView(rootView);
        return rootView;
    }

    /**
     * Toast提示
     *
     * @param text 提示内容
     */
    protected void showToast(String text) {
        ToastUtils.show(text);
    }

    @Override
    public void onDestroy() {
        // Views are unbound and any showing toast is cancelled when the fragment is destroyed, not
        // when only its view is.
        super.onDestroy();
        if (null != unbinder) {
            unbinder.unbind();
        }
        ToastUtils.cancel();
    }

    /* 是否快速点击 */
    public boolean isFastClick() {
        // Example: lastClickTime 5000 and a click at 5600 gives 600 < 1000, so true. The timestamp
        // still moves to 5600, so a click at 6400 is also fast. The first call compares against 0
        // and returns false.
        boolean flag = true;
        long currentClickTime = System.currentTimeMillis();
        if ((currentClickTime - lastClickTime) >= FAST_CLICK_DELAY_TIME) {
            flag = false;
        }
        lastClickTime = currentClickTime;
        return flag;
    }

    /**
     * 获取xml里的控件id
     *
     * @param view root view
     */
    protected abstract void initView(View view);

    /**
     * 获取页面传递的数据
     *
     * @param bundle bundle
     */
    protected abstract void getBundle(Bundle bundle);

    /**
     * 返回布局id
     */
    protected abstract int getLayoutId();

    /**
     * 获取标题
     */
    @Nullable
    protected abstract TitleView getTitle();

    /**
     * 显示空布局
     */
    protected void showEmptyView(int... del) {

        // Detached fragments return early, before any overlay is touched.
        if (getContext() == null) return;

        View.OnClickListener onClickListener = null;
        // Loading is hidden first so that only the empty overlay shows.
        hideLoadingView();
        // A ViewStub can be inflated only once, because inflating replaces it in the tree, so
        // later calls reuse the kept reference and only make it visible.
        if (this.emptyView == null) {
            ViewStub viewStub = rootView.findViewById(R.id.empty_view_stub);
            this.emptyView = viewStub.inflate();
        } else {
            this.emptyView.setVisibility(View.VISIBLE);
        }
        View emptyContent = this.emptyView.findViewById(R.id.empty_content);
        // Passing 1 as the first argument stretches the empty content to fill its parent, which
        // must be a RelativeLayout for these params to apply. No argument or any other value keeps
        // the size from the layout file.
        if (del.length > 0 && del[0] == 1) {
            emptyContent.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // The listener is always null here, which removes any click handler the content had.
        emptyContent.setOnClickListener(onClickListener);
        Log.i("fzg", "baseFragment_showEmptyView=" + getClass().getName());
        if (this.emptyView.getVisibility() == View.VISIBLE) {
            Log.i("fzg", "showEmptyView is VISIBLE");
        } else {
            Log.i("fzg", "showEmptyView is GONE");
        }
    }

    /**
     * 显示空布局
     */
    protected void showEmptyView(String content, int... del) {
        // Same steps as the overload above, plus the message is written into tv_empty.
        if (getContext() == null) return;
        View.OnClickListener onClickListener = null;
        hideLoadingView();
        if (this.emptyView == null) {
            ViewStub viewStub = rootView.findViewById(R.id.empty_view_stub);
            this.emptyView = viewStub.inflate();
        } else {
            this.emptyView.setVisibility(View.VISIBLE);
        }
        View emptyContent = this.emptyView.findViewById(R.id.empty_content);
        ((TextView) emptyContent.findViewById(R.id.tv_empty)).setText(content);
        if (del.length > 0 && del[0] == 1) {
            emptyContent.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        emptyContent.setOnClickListener(onClickListener);

        Log.i("fzg", "baseFragment_showEmptyView=" + getClass().getName());
        if (this.emptyView.getVisibility() == View.VISIBLE) {
            Log.i("fzg", "showEmptyView is VISIBLE");
        } else {
            Log.i("fzg", "showEmptyView is GONE");
        }
    }

    /**
     * Does nothing if the empty overlay was never inflated.
     */
    protected void hideEmptyView() {
        Log.i("fzg", "baseFragment_hideEmptyView");
        if (emptyView != null)
            emptyView.setVisibility(View.GONE);
    }

    /**
     * Public counterpart of hideEmptyView with the same effect, for callers outside subclasses.
     */
    public void hideEmpty() {
        Log.i("fzg", "baseFragment_hideEmptyView");
        if (emptyView != null)
            emptyView.setVisibility(View.GONE);
    }

    /**
     * 显示错误布局
     */
    protected void showErrorView(int... del) {
        // Hides loading, inflates or reveals the error overlay, picks its image and texts by the
        // host's connection state and makes the retry text reload.
        Log.i("fzg", "showErrorView=" + getClass().getName());
        hideLoadingView();
        if (this.errorView == null) {
            ViewStub viewStub = rootView.findViewById(R.id.error_view_sub);
            this.errorView = viewStub.inflate();
        } else
            this.errorView.setVisibility(View.VISIBLE);
        // errorContent and tvErrorViewClick look up the same view id, so the retry click target is
        // the retry text.
        View errorContent = this.errorView.findViewById(R.id.tvErrorViewClick);
        ImageView ivErrorImageView = this.errorView.findViewById(R.id.ivErrorImageView);
        TextView tvErrorInfo = this.errorView.findViewById(R.id.tvErrorInfo);
        TextView tvErrorViewClick = this.errorView.findViewById(R.id.tvErrorViewClick);
        View error_content = this.errorView.findViewById(R.id.error_content);
        // With 1 as the first argument the error content fills its parent, using LinearLayout
        // params.
        if (del.length > 0 && del[0] == 1) {
            error_content.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        FragmentActivity activity = getActivity();
        // Stays false unless the host is a BaseActivity. When isNetConnect returns true, the
        // generic page-error image and texts are shown. Otherwise, and for any other host, the
        // no-network image and texts are shown.
        boolean isNetError = false;
        if (null != activity) {
            if (activity instanceof BaseActivity) {
                boolean netConnect = ((BaseActivity) activity).isNetConnect();
                isNetError = netConnect;
            }
        }
        if (isNetError) {
            ivErrorImageView.setImageResource(R.drawable.error_top);
            tvErrorInfo.setText("哎呀！出错了！");
            tvErrorViewClick.setText("找不到请求的页面，请点击屏幕刷新");
        } else {
            ivErrorImageView.setImageResource(R.drawable.view_net_error);
            tvErrorInfo.setText("无法连接到网络");
            tvErrorViewClick.setText("请检查网络设置后重试，或者直接反馈给我们");
        }

        // A click first calls reloadData and then hides the overlay.
        errorContent.setOnClickListener(view -> {
            reloadData();
            hideErrorView();
        });
    }

    protected void hideErrorView() {
        Log.i("fzg", "hideErrorView=" + getClass().getName());
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
        }
    }

    /**
     * Subclasses override this to refetch; by default it only calls the loading-animation hook.
     */
    protected void reloadData() {
        showViewLoadingAnim();
    }

    /**
     * Empty hook that subclasses may override.
     */
    protected void showViewLoadingAnim() {

    }

    protected void cloaseViewLoaingAnim() {

    }

    /**
     * Only the overlays are hidden; mContent keeps its own visibility, so content hidden by
     * hideContent stays hidden.
     */
    protected void showContent() {
        hideErrorView();
        hideEmptyView();
        hideLoadingView();
        Log.i("fzg", "showContent");
    }

    protected void hideContent() {
        mContent.setVisibility(View.GONE);
    }

    /**
     * 显示加载(加载中)布局
     */
    public void showLoadingView(int... del) {
        // Error and empty are hidden first so that only the loading overlay shows.
        hideErrorView();
        hideEmptyView();
        if (loadingView == null) {
            ViewStub viewStub = rootView.findViewById(R.id.loading_view_stub);
            loadingView = viewStub.inflate();
        } else
            loadingView.setVisibility(View.VISIBLE);
        // The null checks allow a loading layout without a content view.
        RelativeLayout content = loadingView.findViewById(R.id.content);

        if (content!=null){
            // Clears any click handler on the loading content.
            content.setOnClickListener(null);
        }

        // Re-read on every call so that loadImage always belongs to the current loadingView.
        loadImage = loadingView.findViewById(R.id.loading_animation);
        // With 1 as the first argument the content fills its parent, using LinearLayout params.
        if (del.length > 0 && del[0] == 1) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            if (content!=null){
                content.setLayoutParams(params);
            }

        }
        // The cast throws if loading_animation's background is not an AnimationDrawable.
        AnimationDrawable animationDrawable = (AnimationDrawable) loadImage.getBackground();
        animationDrawable.start();
        Log.i("fzg", "baseFragment_showLoadingView=" + getClass().getName());
    }

    /**
     * 显示加载布成功
     */
    protected void hideLoadingView() {
        // Only a visible loading overlay is touched; loadImage is always set when loadingView is,
        // because both are assigned together in showLoadingView and reset together in
        // onCreateView.
        if (loadingView != null && loadingView.getVisibility() == View.VISIBLE) {
            // The animation is stopped before the view is hidden.
            AnimationDrawable animationDrawable = (AnimationDrawable) loadImage.getBackground();
            animationDrawable.stop();
            loadingView.setVisibility(View.GONE);
            Log.i("fzg", "baseFragment_hideLoadingView=" + getClass().getName());
        }

    }


}
