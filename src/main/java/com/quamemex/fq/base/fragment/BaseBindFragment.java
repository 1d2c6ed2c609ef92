/*
 * Base fragment that inflates a shared frame layout, lets subclasses put their content in it, and
 * shows loading, empty and error overlays from view stubs on top of it. onCreateView clears the
 * cached overlays, passes any arguments to getBundle, and then calls initPage so the subclass
 * builds its content before the root is returned. Each overlay is inflated the first time it is
 * shown and only toggled after that. The empty and error methods hide the loading overlay first,
 * and showContentView hides the empty and error overlays. Reload taps on either of those overlays
 * go to onClickReload.
 */
package com.quamemex.fq.base.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.quamemex.fq.R;
import com.quamemex.fq.databinding.FragmentBaseLayoutBinding;

public abstract class BaseBindFragment extends Fragment {
    /**
     * Binding of the shared layout: its frameLayout receives the subclass content and its stubs
     * supply the overlays. It is replaced on every onCreateView.
     */
    protected FragmentBaseLayoutBinding mBaseBinding;
    protected Context mContext;
    /**
     * Set only through the Activity overload of onAttach, which the androidx Fragment calls from
     * onAttach(Context) when the host has an activity; otherwise it stays null.
     */
    protected Activity mHostActivity;

    /**
     * Overlay views stay null until they are first shown. A ViewStub can be inflated only once, so
     * later calls reuse these references instead of inflating again.
     */
    private View mLoadingView;
    private ImageView animationIv;
    private View mErrorView;
    private View mEmptyView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.mHostActivity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBaseBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_base_layout, container, false);
        // Overlays cached from an earlier view belong to the old layout, so they are inflated anew.
        mLoadingView = null;
        animationIv = null;
        mEmptyView = null;
        mErrorView = null;
        // getBundle runs only when arguments exist, and it runs before initPage, so subclasses can
        // read their arguments while building the page.
        Bundle bundle = getArguments();
        if (bundle != null) {
            getBundle(bundle);
        }
        initPage();
        return mBaseBinding.getRoot();
    }

    protected abstract void initPage();

    protected void showLoadingView() {
        if (mLoadingView == null) {
            // The view that inflate returns is already visible, so only a reused view needs
            // setVisibility.
            mLoadingView = mBaseBinding.loadingViewStubNew.getViewStub().inflate();
        } else {
            mLoadingView.setVisibility(View.VISIBLE);
        }
        // Setting even a null listener makes the overlay clickable, so the overlay consumes taps
        // instead of letting them reach the content beneath it.
        mLoadingView.setOnClickListener(null);
        animationIv = mLoadingView.findViewById(R.id.loading_animation_new);
        // The background of the loading image must be an AnimationDrawable, or this cast throws
        // ClassCastException.
        AnimationDrawable animationDrawable = (AnimationDrawable) animationIv.getBackground();
        animationDrawable.start();
        Log.i("fzg", "baseBindActivity_showLoadingView=" + this.getClass().getName());
    }

    protected void showLoadingView(int backgroundColor) {
        if (mLoadingView == null) {
            mLoadingView = mBaseBinding.loadingViewStubNew.getViewStub().inflate();
        } else {
            mLoadingView.setVisibility(View.VISIBLE);
        }
        // The colour is an ARGB int, not a resource id. It stays on the view, so a later call to
        // the no-argument showLoadingView keeps it.
        mLoadingView.setBackgroundColor(backgroundColor);
        mLoadingView.setOnClickListener(null);
        animationIv = mLoadingView.findViewById(R.id.loading_animation_new);
        AnimationDrawable animationDrawable = (AnimationDrawable) animationIv.getBackground();
        animationDrawable.start();
        Log.i("fzg", "baseBindActivity_showLoadingView=" + this.getClass().getName());
    }

    protected void hideLoadingView() {
        if (mLoadingView != null) {
            if (mLoadingView.getVisibility() == View.VISIBLE) {
                // animationIv is non-null here because showLoadingView sets it in the same call
                // that creates mLoadingView.
                AnimationDrawable animationDrawable = (AnimationDrawable) animationIv.getBackground();
                animationDrawable.stop();
                mLoadingView.setVisibility(View.GONE);
                Log.i("fzg", "baseBindActivity_hideLoadingView=" + this.getClass().getName());
            }

        }
    }

    protected void showEmptyView() {
        hideLoadingView();
        if (mEmptyView == null)
            mEmptyView = mBaseBinding.emptyViewStub.getViewStub().inflate();
        ImageView iv_empty = mEmptyView.findViewById(R.id.iv_empty);
        TextView tv_empty = mEmptyView.findViewById(R.id.tv_empty);
        TextView tv_reload = mEmptyView.findViewById(R.id.tv_reload);
        // The default image and text are applied again on every call and replace whatever the
        // three-argument overload set. The background colour from that overload is not reset here.
        iv_empty.setBackgroundResource(R.drawable.view_empty_info);
        tv_empty.setText("暂时没有数据~");
        mEmptyView.setOnClickListener(null);
        mEmptyView.setVisibility(View.VISIBLE);
        tv_reload.setOnClickListener(view -> onClickReload());
        Log.i("fzg", "baseBindActivity_showEmptyView=" + this.getClass().getName());
    }

    protected void showEmptyView(@DrawableRes int resImg, String title, @ColorRes int colorRes) {
        hideLoadingView();
        if (mEmptyView == null)
            mEmptyView = mBaseBinding.emptyViewStub.getViewStub().inflate();
        ImageView iv_empty = mEmptyView.findViewById(R.id.iv_empty);
        TextView tv_empty = mEmptyView.findViewById(R.id.tv_empty);
        TextView tv_reload = mEmptyView.findViewById(R.id.tv_reload);
        tv_empty.setText(title);
        iv_empty.setBackgroundResource(resImg);
        // colorRes is a resource id, and it is resolved here to an actual colour.
        mEmptyView.setBackgroundColor(getResources().getColor(colorRes));
        mEmptyView.setOnClickListener(null);
        mEmptyView.setVisibility(View.VISIBLE);
        tv_reload.setOnClickListener(view -> onClickReload());
        Log.i("fzg", "baseBindActivity_showEmptyView=" + this.getClass().getName());
    }

    /**
     * The loading overlay is left as it is; it is hidden separately through hideLoadingView or the
     * other show methods.
     */
    protected void showContentView() {
        hideEmptyView();
        hideErrorView();
    }

    protected void hideEmptyView() {
        if (mEmptyView != null) {
            if (mEmptyView.getVisibility() == View.VISIBLE) {
                mEmptyView.setVisibility(View.GONE);
                Log.i("fzg", "baseBindActivity_hideEmptyView=" + this.getClass().getName());
            }
        }
    }

    protected void hideErrorView() {
        if (mErrorView != null) {
            if (mErrorView.getVisibility() == View.VISIBLE) {
                mErrorView.setVisibility(View.GONE);
            }
        }
    }

    protected void showErrorView() {
        hideLoadingView();
        if (mErrorView == null) {
            // The error layout comes from errorViewSub. Only the tv_remark text reacts to reload
            // taps; the rest of the overlay just absorbs clicks.
            mErrorView = mBaseBinding.errorViewSub.getViewStub().inflate();
        }
        TextView tv_remark = mErrorView.findViewById(R.id.tv_remark);
        mErrorView.setVisibility(View.VISIBLE);
        mErrorView.setOnClickListener(null);
        tv_remark.setOnClickListener(view -> onClickReload());
    }

    /**
     * The default reload only hides the empty and error overlays. Subclasses override it to
     * request data again.
     */
    protected void onClickReload() {
        showContentView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a fragment that is destroyed before any view was created.
        if (mBaseBinding != null)
            mBaseBinding.unbind();
    }

    protected abstract void getBundle(Bundle bundle);
}
