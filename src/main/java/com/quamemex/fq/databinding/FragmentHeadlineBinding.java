/*
 * Exposes the views of the headline layout as final fields, with no data variables, and offers
 * static inflate and bind helpers. Every helper resolves to ViewDataBinding.inflateInternal or
 * bind with R.layout.fragment_headline and casts the result. The non-deprecated helpers fill in
 * the default DataBindingComponent from DataBindingUtil.
 */
package com.quamemex.fq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.quamemex.fq.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FragmentHeadlineBinding extends ViewDataBinding {

    /**
     * Tab strip widget from the MagicIndicator library.
     */
    @NonNull
    public final MagicIndicator categoryLevel1;
    @NonNull
    public final ImageView leftIcon;
    /**
     * Kept as a plain View next to leftIcon, so only View methods are available on it.
     */
    @NonNull
    public final View leftIconClick;
    @NonNull
    public final ImageView search;
    @NonNull
    public final RelativeLayout titleBar;
    @NonNull
    public final TextView titleName;
    @NonNull
    public final ViewPager viewpager;

    /**
     * The subclass passes in the views it found by id, in this parameter order; it sends 0 for
     * _localFieldCount because nothing is observed.
     */
    protected FragmentHeadlineBinding(Object _bindingComponent, View _root, int _localFieldCount, MagicIndicator categoryLevel1, ImageView leftIcon, View leftIconClick, ImageView search, RelativeLayout titleBar, TextView titleName, ViewPager viewpager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.categoryLevel1 = categoryLevel1;
        this.leftIcon = leftIcon;
        this.leftIconClick = leftIconClick;
        this.search = search;
        this.titleBar = titleBar;
        this.titleName = titleName;
        this.viewpager = viewpager;
    }

    @NonNull
    public static FragmentHeadlineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the inflated layout is added to root; otherwise root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentHeadlineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ((FragmentHeadlineBinding) (ViewDataBinding.inflateInternal(inflater, R.layout.fragment_headline, root, attachToRoot, component)));
    }

    @NonNull
    public static FragmentHeadlineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentHeadlineBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent and no attachment, so the caller places the returned root
        // view.
        return ((FragmentHeadlineBinding) (ViewDataBinding.inflateInternal(inflater, R.layout.fragment_headline, null, false, component)));
    }

    public static FragmentHeadlineBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHeadlineBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects the root view of fragment_headline, since that layout id decides which binding
        // bind returns before the cast.
        return ((FragmentHeadlineBinding) (bind(component, view, R.layout.fragment_headline)));
    }
}
