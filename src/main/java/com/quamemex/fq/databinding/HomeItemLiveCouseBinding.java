/*
 * Declares the six views and two bindable variables of the home_item_live_couse layout and leaves
 * the setters to a generated subclass. Static inflate and bind helpers create or attach the
 * binding through ViewDataBinding, using DataBindingUtil's default component unless one is passed.
 * This gives callers typed fields for the live-course row and a way to hand in a LiveCouse and an
 * OnAdapterItemClickListener.
 */
package com.quamemex.fq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quamemex.fq.R;
import com.quamemex.fq.listener.OnAdapterItemClickListener;
import com.quamemex.fq.widget.MusicPlayingIcon;
import com.quamemex.fq.widget.NiceImageView;
import com.welvoria.ll.git.base_logic.bean.app.LiveCouse;

public abstract class HomeItemLiveCouseBinding extends ViewDataBinding {
    @NonNull
    public final MusicPlayingIcon ivGif;
    @NonNull
    public final ImageView ivLiveComputure;
    @NonNull
    public final NiceImageView ivLiveIcon;
    @NonNull
    public final LinearLayout llLive;
    @NonNull
    public final ConstraintLayout parent;
    @NonNull
    public final TextView tvLive;
    /**
     * Hold the current course and listener; the subclass's click callback reads both when the row
     * is tapped.
     */
    @Bindable
    protected LiveCouse mItemData;
    @Bindable
    protected OnAdapterItemClickListener mListener;
    /**
     * The views arrive already cast from the mapBindings array in the subclass constructor, which
     * passes a local field count of 0.
     */
    protected HomeItemLiveCouseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MusicPlayingIcon ivGif, ImageView ivLiveComputure, NiceImageView ivLiveIcon,
        LinearLayout llLive, ConstraintLayout parent, TextView tvLive) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivGif = ivGif;
        this.ivLiveComputure = ivLiveComputure;
        this.ivLiveIcon = ivLiveIcon;
        this.llLive = llLive;
        this.parent = parent;
        this.tvLive = tvLive;
    }
    /**
     * HomeItemLiveCouseBindingImpl stores the course, sets a dirty bit and schedules a rebind.
     */
    public abstract void setItemData(@Nullable LiveCouse itemData);
    @Nullable
    public LiveCouse getItemData() {
        return mItemData;
    }
    /**
     * Changing the listener redraws nothing; the click callback reads the new one on the next tap.
     */
    public abstract void setListener(@Nullable OnAdapterItemClickListener listener);
    @Nullable
    public OnAdapterItemClickListener getListener() {
        return mListener;
    }
    @NonNull
    public static HomeItemLiveCouseBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; the deprecated overloads accept one explicitly.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static HomeItemLiveCouseBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // attachToRoot decides whether the inflated row is added to root or only uses it for
        // layout parameters.
        return ViewDataBinding.<HomeItemLiveCouseBinding>inflateInternal(inflater, R.layout.home_item_live_couse, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static HomeItemLiveCouseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static HomeItemLiveCouseBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // Inflated with no parent and left unattached, so the caller adds getRoot() to its own
        // container.
        return ViewDataBinding.<HomeItemLiveCouseBinding>inflateInternal(inflater, R.layout.home_item_live_couse, null, false, bindingComponent);
    }
    @NonNull
    public static HomeItemLiveCouseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static HomeItemLiveCouseBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Assumes the view came from home_item_live_couse; the cast fails for a binding of any
        // other layout.
        return (HomeItemLiveCouseBinding)bind(bindingComponent, view, R.layout.home_item_live_couse);
    }
}
