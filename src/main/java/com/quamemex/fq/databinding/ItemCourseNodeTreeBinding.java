/*
 * Gives callers direct references to every view in the item_course_node_tree layout, so no child
 * has to be looked up by id. The binding has no bindable variables. Each field is a final view
 * that a subclass constructor supplies once. The static inflate methods build a new view tree from
 * the layout resource through ViewDataBinding.inflateInternal, and bind wraps a view that is
 * already inflated. The forms that take no component fill in DataBindingUtil's default component
 * and delegate to the forms that do.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quamemex.fq.R;
import com.quamemex.fq.widget.MusicPlayingIcon;

/**
 * Abstract, so callers obtain an instance through inflate or bind; the concrete subclass locates
 * the views and passes them in.
 */
@SuppressWarnings("unchecked")
public abstract class ItemCourseNodeTreeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bendibg;

  @NonNull
  public final Guideline guideCenter;

  @NonNull
  public final ConstraintLayout indexBg;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final View line;

  /**
   * livePlay and musicPlay share the MusicPlayingIcon type.
   */
  @NonNull
  public final MusicPlayingIcon livePlay;

  @NonNull
  public final LinearLayout llLiveStatus;

  @NonNull
  public final MusicPlayingIcon musicPlay;

  @NonNull
  public final ConstraintLayout rightBg;

  @NonNull
  public final ConstraintLayout rlRoot;

  @NonNull
  public final ConstraintLayout titleBg;

  /**
   * Despite the tv prefix this field is an ImageView, not a TextView.
   */
  @NonNull
  public final ImageView tvIndex;

  @NonNull
  public final TextView tvLeafIndex;

  @NonNull
  public final TextView tvLiveStatus;

  @NonNull
  public final TextView tvLocal;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTryListener;

  /**
   * The binding component, root and local field count go to ViewDataBinding unchanged, and the
   * views are stored as given. Several parameters share a type (five ConstraintLayouts, six
   * TextViews, two MusicPlayingIcons), so a swapped argument in the subclass call would still
   * compile. Keep that call in exactly this order.
   */
  protected ItemCourseNodeTreeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bendibg, Guideline guideCenter, ConstraintLayout indexBg,
      ImageView ivArrow, View line, MusicPlayingIcon livePlay, LinearLayout llLiveStatus,
      MusicPlayingIcon musicPlay, ConstraintLayout rightBg, ConstraintLayout rlRoot,
      ConstraintLayout titleBg, ImageView tvIndex, TextView tvLeafIndex, TextView tvLiveStatus,
      TextView tvLocal, TextView tvTime, TextView tvTitle, TextView tvTryListener) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bendibg = bendibg;
    this.guideCenter = guideCenter;
    this.indexBg = indexBg;
    this.ivArrow = ivArrow;
    this.line = line;
    this.livePlay = livePlay;
    this.llLiveStatus = llLiveStatus;
    this.musicPlay = musicPlay;
    this.rightBg = rightBg;
    this.rlRoot = rlRoot;
    this.titleBg = titleBg;
    this.tvIndex = tvIndex;
    this.tvLeafIndex = tvLeafIndex;
    this.tvLiveStatus = tvLiveStatus;
    this.tvLocal = tvLocal;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvTryListener = tvTryListener;
  }

  /**
   * With attachToRoot true the inflated tree is added to root. With false, root only supplies
   * layout params.
   */
  @NonNull
  public static ItemCourseNodeTreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing the layout id lets inflateInternal return a binding of this layout's type.
   */
  @Deprecated
  @NonNull
  public static ItemCourseNodeTreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCourseNodeTreeBinding>inflateInternal(inflater, R.layout.item_course_node_tree, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root is detached and has no parent layout params
   * until it is added somewhere.
   */
  @NonNull
  public static ItemCourseNodeTreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCourseNodeTreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCourseNodeTreeBinding>inflateInternal(inflater, R.layout.item_course_node_tree, null, false, component);
  }

  /**
   * For a view already inflated from item_course_node_tree; bind finds or creates the binding tied
   * to that layout id.
   */
  public static ItemCourseNodeTreeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCourseNodeTreeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id matching this binding's layout.
    return (ItemCourseNodeTreeBinding)bind(component, view, R.layout.item_course_node_tree);
  }
}
