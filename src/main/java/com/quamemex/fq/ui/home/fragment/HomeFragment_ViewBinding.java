/*
 * Finds the views of HomeFragment's layout inside the given root and assigns thirty of them to the
 * fragment's fields. It routes clicks on fourteen views to the fragment's one onViewClicked(View)
 * handler. Seven of those clickable views have no fragment field and live only in this object's
 * private view fields. unbind first nulls the fragment's fields, then detaches every listener, and
 * throws if the binding was already released.
 */
package com.quamemex.fq.ui.home.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.quamemex.fq.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

/**
 * Binds the @BindView fields and @OnClick methods declared in HomeFragment (written in the style of
 * ButterKnife's generated code, whose processor does not run in this build).
 */
public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the null check in unbind relies on it.
   */
  private HomeFragment target;

  /**
   * There are fourteen view fields, one per clicked view, kept so unbind can find the listeners
   * again. They are named after the layout ids, not the fragment's fields: viewLlPrimary holds the
   * same view as cvPrimary.
   */
  private View viewLlPrimary;

  private View viewLlChildren;

  private View viewLlShaLong;

  private View viewLlRim;

  private View viewTvHotActivityMore;

  private View viewLlSystemHome;

  private View viewTvMoreLiveCourse;

  private View viewLlNewCouseMore;

  private View viewLlOpenCouseMore;

  private View viewRlSearch;

  private View viewIvClose;

  private View viewLlNew;

  private View viewMsgLayout;

  private View viewLlHotSeel;

  /**
   * Needs the fragment's inflated root as source. Any id missing from it, or a view of the wrong
   * type, makes construction throw an IllegalStateException that quotes the description string.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.bannerGroup = Utils.findRequiredViewAsType(source, R.id.bannerGroup, "field 'bannerGroup'", ConstraintLayout.class);
    // The field cvPrimary is bound to id ll_primary and cast to LinearLayout. cvChildren,
    // cvShaLong and cvRim below follow the same pattern, so these views appear in the layout under
    // ll_ ids, not cv_ names.
    view = Utils.findRequiredView(source, R.id.ll_primary, "field 'cvPrimary' and method 'onViewClicked'");
    target.cvPrimary = Utils.castView(view, R.id.ll_primary, "field 'cvPrimary'", LinearLayout.class);
    viewLlPrimary = view;
    // Debounced like every listener in this class. ButterKnife's DebouncingOnClickListener shares
    // one enabled flag across all its instances, so after any accepted click, other taps are
    // dropped until that flag is reset on the next main-thread post.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the view that was tapped. Since all fourteen listeners call the same method, it is
        // the handler's only way to tell them apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_children, "field 'cvChildren' and method 'onViewClicked'");
    target.cvChildren = Utils.castView(view, R.id.ll_children, "field 'cvChildren'", LinearLayout.class);
    viewLlChildren = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sha_long, "field 'cvShaLong' and method 'onViewClicked'");
    target.cvShaLong = Utils.castView(view, R.id.ll_sha_long, "field 'cvShaLong'", LinearLayout.class);
    viewLlShaLong = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rim, "field 'cvRim' and method 'onViewClicked'");
    target.cvRim = Utils.castView(view, R.id.ll_rim, "field 'cvRim'", LinearLayout.class);
    viewLlRim = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // viewNeedOffset is typed as NestedScrollView, so the view with this id in the layout must be
    // one or a subclass.
    target.viewNeedOffset = Utils.findRequiredViewAsType(source, R.id.view_need_offset, "field 'viewNeedOffset'", NestedScrollView.class);
    // Only stored; no refresh listener is set in this class.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvHotClass = Utils.findRequiredViewAsType(source, R.id.rv_hot_class, "field 'rvHotClass'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_hot_activity_more, "field 'tvHotActivityMore' and method 'onViewClicked'");
    target.tvHotActivityMore = Utils.castView(view, R.id.tv_hot_activity_more, "field 'tvHotActivityMore'", TextView.class);
    viewTvHotActivityMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivActivity = Utils.findRequiredViewAsType(source, R.id.iv_activity, "field 'ivActivity'", ImageView.class);
    target.tvActivityTag = Utils.findRequiredViewAsType(source, R.id.tv_activity_tag, "field 'tvActivityTag'", TextView.class);
    target.tvActivity = Utils.findRequiredViewAsType(source, R.id.tv_activity, "field 'tvActivity'", TextView.class);
    target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tvTitleCenter'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvMessageNumber = Utils.findRequiredViewAsType(source, R.id.tv_message_number, "field 'tvMessageNumber'", TextView.class);
    target.tvSystemHome = Utils.findRequiredViewAsType(source, R.id.tv_system_home, "field 'tvSystemHome'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_system_home, "field 'llSystemHome' and method 'onViewClicked'");
    target.llSystemHome = Utils.castView(view, R.id.ll_system_home, "field 'llSystemHome'", LinearLayout.class);
    viewLlSystemHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each class list is bound alongside its group layout, whose ids llNewClassGroup and
    // llOpenClassGroup are written in camel case.
    target.rvListNewClass = Utils.findRequiredViewAsType(source, R.id.rv_list_new_class, "field 'rvListNewClass'", RecyclerView.class);
    target.llNewClassGroup = Utils.findRequiredViewAsType(source, R.id.llNewClassGroup, "field 'llNewClassGroup'", LinearLayout.class);
    target.rvListOpenClass = Utils.findRequiredViewAsType(source, R.id.rv_list_open_class, "field 'rvListOpenClass'", RecyclerView.class);
    target.llOpenClassGroup = Utils.findRequiredViewAsType(source, R.id.llOpenClassGroup, "field 'llOpenClassGroup'", LinearLayout.class);
    target.imgRim = Utils.findRequiredViewAsType(source, R.id.img_rim, "field 'imgRim'", ImageView.class);
    target.imgChildren = Utils.findRequiredViewAsType(source, R.id.img_children, "field 'imgChildren'", ImageView.class);
    target.imgPrimary = Utils.findRequiredViewAsType(source, R.id.img_primary, "field 'imgPrimary'", ImageView.class);
    target.imgShaLong = Utils.findRequiredViewAsType(source, R.id.img_sha_long, "field 'imgShaLong'", ImageView.class);
    target.flGoodsCategoryGroup = Utils.findRequiredViewAsType(source, R.id.flGoodsCategoryGroup, "field 'flGoodsCategoryGroup'", FrameLayout.class);
    // rv_live_course and tv_more_live_course keep underscore field names equal to their ids.
    target.rv_live_course = Utils.findRequiredViewAsType(source, R.id.rv_live_course, "field 'rv_live_course'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_more_live_course, "field 'tv_more_live_course' and method 'onViewClicked'");
    // There is no castView step: tv_more_live_course is assigned the found view as a plain View,
    // so the layout may use any view type for this id.
    target.tv_more_live_course = view;
    viewTvMoreLiveCourse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field rlLiveTextGroup is bound to id rlLiveGroup and needs only to be a ViewGroup, so
    // any layout container fits.
    target.rlLiveTextGroup = Utils.findRequiredViewAsType(source, R.id.rlLiveGroup, "field 'rlLiveTextGroup'", ViewGroup.class);
    // From here on the views are bound for their click only. The description mentions just the
    // method, and the fragment has no field for them.
    view = Utils.findRequiredView(source, R.id.llNewCouseMore, "method 'onViewClicked'");
    viewLlNewCouseMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llOpenCouseMore, "method 'onViewClicked'");
    viewLlOpenCouseMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_search, "method 'onViewClicked'");
    viewRlSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_new, "method 'onViewClicked'");
    viewLlNew = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.msg_layout, "method 'onViewClicked'");
    viewMsgLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the last binding. llHotSeel, like the six before it, is reachable after construction
    // only through viewLlHotSeel.
    view = Utils.findRequiredView(source, R.id.llHotSeel, "method 'onViewClicked'");
    viewLlHotSeel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases the views; a second call on the same object throws.
   */
  @Override
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is read into a local before the field is cleared, so the method can still reach the
    // fragment while the object is already marked released.
    this.target = null;

    // Nulling all thirty fields lets the old views be collected while the fragment lives on.
    // Fragment code that runs afterwards finds these fields null.
    target.banner = null;
    target.bannerGroup = null;
    target.cvPrimary = null;
    target.cvChildren = null;
    target.cvShaLong = null;
    target.cvRim = null;
    target.viewNeedOffset = null;
    target.refreshLayout = null;
    target.rvHotClass = null;
    target.tvHotActivityMore = null;
    target.ivActivity = null;
    target.tvActivityTag = null;
    target.tvActivity = null;
    target.tvTitleCenter = null;
    target.rlTitle = null;
    target.tvMessageNumber = null;
    target.tvSystemHome = null;
    target.llSystemHome = null;
    target.rvListNewClass = null;
    target.llNewClassGroup = null;
    target.rvListOpenClass = null;
    target.llOpenClassGroup = null;
    target.imgRim = null;
    target.imgChildren = null;
    target.imgPrimary = null;
    target.imgShaLong = null;
    target.flGoodsCategoryGroup = null;
    target.rv_live_course = null;
    target.tv_more_live_course = null;
    target.rlLiveTextGroup = null;

    // The anonymous listeners hold the final target, so each view keeps the fragment reachable
    // until its listener is removed. The private field is nulled right after.
    viewLlPrimary.setOnClickListener(null);
    viewLlPrimary = null;
    viewLlChildren.setOnClickListener(null);
    viewLlChildren = null;
    viewLlShaLong.setOnClickListener(null);
    viewLlShaLong = null;
    viewLlRim.setOnClickListener(null);
    viewLlRim = null;
    viewTvHotActivityMore.setOnClickListener(null);
    viewTvHotActivityMore = null;
    viewLlSystemHome.setOnClickListener(null);
    viewLlSystemHome = null;
    viewTvMoreLiveCourse.setOnClickListener(null);
    viewTvMoreLiveCourse = null;
    viewLlNewCouseMore.setOnClickListener(null);
    viewLlNewCouseMore = null;
    viewLlOpenCouseMore.setOnClickListener(null);
    viewLlOpenCouseMore = null;
    viewRlSearch.setOnClickListener(null);
    viewRlSearch = null;
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewLlNew.setOnClickListener(null);
    viewLlNew = null;
    viewMsgLayout.setOnClickListener(null);
    viewMsgLayout = null;
    viewLlHotSeel.setOnClickListener(null);
    // This finishes with the last of the fourteen, so no listener set in the constructor stays
    // attached.
    viewLlHotSeel = null;
  }
}
