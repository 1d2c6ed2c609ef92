/*
 * Exposes the views of fragment_course_ask_post as final typed fields: an EditText for content, a
 * title bar with a left icon and click view, two tab titles, a RecyclerView, a next-step TextView
 * and a background view. It also declares a CourseAskPostViewModel variable. The subclass
 * constructor fills the fields once and implements the abstract setter, and getViewmodel returns
 * the stored model. Static inflate overloads build the binding from the layout resource and bind
 * overloads attach it to an inflated view. The overloads without a component forward with
 * DataBindingUtil's default component.
 */
package com.quamemex.fq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quamemex.fq.R;
import com.quamemex.fq.video.viewmodel.CourseAskPostViewModel;

/**
 * Typed view references replace findViewById calls. The concrete subclass adds the binding logic
 * for the viewmodel.
 */
public abstract class FragmentCourseAskPostBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.EditText etContent;

    @NonNull
    public final android.widget.ImageView leftIcon;

    @NonNull
    public final android.view.View leftIconClick;

    @NonNull
    public final android.widget.TextView nextStepBtn;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyContent;

    @NonNull
    public final android.widget.RelativeLayout titleBar;

    @NonNull
    public final android.widget.TextView titleName;

    @NonNull
    public final android.widget.TextView tvTabTitle1;

    @NonNull
    public final android.widget.TextView tvTabTitle2;

    @NonNull
    public final android.view.View viewContentBg;

    /**
     * Set by the subclass setter and read by its binding pass and its text listener. Null until
     * setViewmodel is called.
     */
    @Bindable
    protected CourseAskPostViewModel mViewmodel;

    /**
     * _localFieldCount tells the parent how many observable fields the subclass will register.
     * View arguments arrive in alphabetical field order.
     */
    protected FragmentCourseAskPostBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText etContent
        , android.widget.ImageView leftIcon
        , android.view.View leftIconClick
        , android.widget.TextView nextStepBtn
        , androidx.recyclerview.widget.RecyclerView recyContent
        , android.widget.RelativeLayout titleBar
        , android.widget.TextView titleName
        , android.widget.TextView tvTabTitle1
        , android.widget.TextView tvTabTitle2
        , android.view.View viewContentBg
    ) {
        // The parent constructor runs first, then each view reference is stored once.
        super(_bindingComponent, _root, _localFieldCount);
        this.etContent = etContent;
        this.leftIcon = leftIcon;
        this.leftIconClick = leftIconClick;
        this.nextStepBtn = nextStepBtn;
        this.recyContent = recyContent;
        this.titleBar = titleBar;
        this.titleName = titleName;
        this.tvTabTitle1 = tvTabTitle1;
        this.tvTabTitle2 = tvTabTitle2;
        this.viewContentBg = viewContentBg;
    }

//getters and abstract setters
    public abstract void setViewmodel(@Nullable CourseAskPostViewModel Viewmodel);

    @Nullable
    public CourseAskPostViewModel getViewmodel() {
        // Returns the last value given to setViewmodel, or null.
        return mViewmodel;
    }

    @NonNull
    public static FragmentCourseAskPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentCourseAskPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.fragment_course_ask_post. When attachToRoot is false, root only
        // supplies layout parameters.
        return ViewDataBinding.<FragmentCourseAskPostBinding>inflateInternal(inflater, R.layout.fragment_course_ask_post, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentCourseAskPostBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentCourseAskPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false mean the tree is neither attached nor given parent layout
        // parameters.
        return ViewDataBinding.<FragmentCourseAskPostBinding>inflateInternal(inflater, R.layout.fragment_course_ask_post, null, false, component);
    }

    public static FragmentCourseAskPostBinding bind(@NonNull View view) {
        // For a view already inflated from this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCourseAskPostBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds against this layout id and casts the result to the abstract type.
        return (FragmentCourseAskPostBinding)bind(component, view, R.layout.fragment_course_ask_post);
    }
}
