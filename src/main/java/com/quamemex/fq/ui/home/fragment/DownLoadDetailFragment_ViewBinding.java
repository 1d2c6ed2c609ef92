/*
 * Binds the views of a detail layout into a DownLoadDetailFragment's fields and routes clicks on
 * five of them to its onViewClicked. The constructor does all lookups at once, so the layout must
 * hold every listed id. It remembers each clickable view in a private field so that unbind can
 * later detach its listener. unbind is valid only once per binding and must follow construction.
 */
package com.quamemex.fq.ui.home.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quamemex.fq.R;

public class DownLoadDetailFragment_ViewBinding implements Unbinder {
  /**
   * Fragment receiving the views; set to null by unbind, which is how a second unbind call is
   * detected.
   */
  private DownLoadDetailFragment target;

  /**
   * Clickable view kept only so unbind can remove its listener; the four fields below serve the
   * same purpose for the other clickable views.
   */
  private View ivBackView;

  private View tvRegisterView;

  private View cacheMoreLayoutView;

  private View radiobtView;

  private View myDownloadDeleteView;

  /**
   * Looks up every view in source by id and assigns it to the matching fragment field. A missing
   * id or a view of the wrong class throws at once, naming the field in the message, so a layout
   * change surfaces here rather than as a later null.
   */
  public DownLoadDetailFragment_ViewBinding(DownLoadDetailFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView plus castView is used for views that also need a listener, because the raw
    // View is needed to attach it.
    view = Utils.findRequiredView(source, R.id.iv_backb, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_backb, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap on back or delete calls
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_registerb, "field 'mTvRegister' and method 'onViewClicked'");
    target.mTvRegister = Utils.castView(view, R.id.tv_registerb, "field 'mTvRegister'", TextView.class);
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are found and cast in one step and are not kept in a private
    // field.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.titleb, "field 'mTitle'", TextView.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycleb, "field 'recycle'", RecyclerView.class);
    target.mHeadBar = Utils.findRequiredViewAsType(source, R.id.head_barb, "field 'mHeadBar'", RelativeLayout.class);
    target.mShader = Utils.findRequiredViewAsType(source, R.id.shaderb, "field 'mShader'", ImageView.class);
    target.mCacheMore = Utils.findRequiredViewAsType(source, R.id.cache_moreb, "field 'mCacheMore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cache_more_layoutb, "field 'mCacheMoreLayout' and method 'onViewClicked'");
    target.mCacheMoreLayout = Utils.castView(view, R.id.cache_more_layoutb, "field 'mCacheMoreLayout'", RelativeLayout.class);
    cacheMoreLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.radiobtb, "field 'mRadiobt' and method 'onViewClicked'");
    target.mRadiobt = Utils.castView(view, R.id.radiobtb, "field 'mRadiobt'", CheckBox.class);
    radiobtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_download_deleteb, "field 'mMyDownloadDelete' and method 'onViewClicked'");
    target.mMyDownloadDelete = Utils.castView(view, R.id.my_download_deleteb, "field 'mMyDownloadDelete'", TextView.class);
    myDownloadDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This id lacks the b suffix the other ids here carry, so it must exist under that exact name
    // in the inflated layout.
    target.mFootLayout = Utils.findRequiredViewAsType(source, R.id.foot_layout, "field 'mFootLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DownLoadDetailFragment target = this.target;
    // Guard against a second unbind; this.target is cleared before any other work, so a repeat
    // call always reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the destroyed view tree.
    target.mIvBack = null;
    target.mTvRegister = null;
    target.mTitle = null;
    target.recycle = null;
    target.mHeadBar = null;
    target.mShader = null;
    target.mCacheMore = null;
    target.mCacheMoreLayout = null;
    target.mRadiobt = null;
    target.mMyDownloadDelete = null;
    target.mFootLayout = null;

    // Listeners are detached so the views can no longer call into the fragment, and the view
    // references are then released.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    cacheMoreLayoutView.setOnClickListener(null);
    cacheMoreLayoutView = null;
    radiobtView.setOnClickListener(null);
    radiobtView = null;
    myDownloadDeleteView.setOnClickListener(null);
    myDownloadDeleteView = null;
  }
}
