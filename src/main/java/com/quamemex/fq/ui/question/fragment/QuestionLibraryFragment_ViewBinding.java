/*
 * ButterKnife binding for QuestionLibraryFragment: the constructor looks up each view by id in the
 * inflated layout and stores it in the fragment's accessible fields. Ten of these views also get a
 * click listener that forwards the clicked view to the fragment's single onViewClicked method,
 * which therefore has to tell them apart by id. Each of those ten views is also kept in a field of
 * this class, so unbind can detach its listener after the fragment's fields have been cleared.
 * unbind may run only once; a second call throws.
 */
package com.quamemex.fq.ui.question.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quamemex.fq.R;
import com.quamemex.fq.widget.MySlidingTablayout;
import com.quamemex.fq.widget.TypefaceTextView;

public class QuestionLibraryFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; null marks that unbinding has already happened.
   */
  private QuestionLibraryFragment target;

  /**
   * This field and the nine after it each hold one clickable view, in the order bound below, so
   * that unbind can remove its listener.
   */
  private View view7f090791;

  private View view7f090226;

  private View view7f090143;

  private View view7f09056a;

  private View view7f090600;

  private View view7f0905ff;

  private View view7f0903eb;

  private View view7f090108;

  private View view7f090150;

  private View view7f0905a2;

  public QuestionLibraryFragment_ViewBinding(final QuestionLibraryFragment target, View source) {
    this.target = target;

    // Scratch reference, reused for each clickable view across lookup, cast and listener setup.
    View view;
    target.courseTxt = Utils.findRequiredViewAsType(source, R.id.course_txt, "field 'courseTxt'", TypefaceTextView.class);
    // Clickable views are looked up untyped first and cast next, because the same View object is
    // also stored and given a listener. The description names both the field and the method, so a
    // missing view reports both.
    view = Utils.findRequiredView(source, R.id.title_bar, "field 'titleLayout' and method 'onViewClicked'");
    target.titleLayout = Utils.castView(view, R.id.title_bar, "field 'titleLayout'", ConstraintLayout.class);
    view7f090791 = view;
    // DebouncingOnClickListener filters rapid repeat clicks; doClick then passes the view itself,
    // not its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are bound in one typed step with no listener.
    target.sumAchievementTxt = Utils.findRequiredViewAsType(source, R.id.sum_achievement_txt, "field 'sumAchievementTxt'", TextView.class);
    target.correctRateTxt = Utils.findRequiredViewAsType(source, R.id.correct_rate_txt, "field 'correctRateTxt'", TextView.class);
    target.answerTimesTxt = Utils.findRequiredViewAsType(source, R.id.answer_times_txt, "field 'answerTimesTxt'", TextView.class);
    // Same pattern as the title bar: bound, cast to TypefaceTextView, kept in its own field and
    // forwarded to onViewClicked.
    view = Utils.findRequiredView(source, R.id.error_txt, "field 'errorTxt' and method 'onViewClicked'");
    target.errorTxt = Utils.castView(view, R.id.error_txt, "field 'errorTxt'", TypefaceTextView.class);
    view7f090226 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // collectTxt, noteTxt, recordTxt and recordAsk repeat this pattern, each with its own stored
    // view.
    view = Utils.findRequiredView(source, R.id.collect_txt, "field 'collectTxt' and method 'onViewClicked'");
    target.collectTxt = Utils.castView(view, R.id.collect_txt, "field 'collectTxt'", TypefaceTextView.class);
    view7f090143 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.note_txt, "field 'noteTxt' and method 'onViewClicked'");
    target.noteTxt = Utils.castView(view, R.id.note_txt, "field 'noteTxt'", TypefaceTextView.class);
    view7f09056a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.record_txt, "field 'recordTxt' and method 'onViewClicked'");
    target.recordTxt = Utils.castView(view, R.id.record_txt, "field 'recordTxt'", TypefaceTextView.class);
    view7f090600 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.record_ask, "field 'recordAsk' and method 'onViewClicked'");
    target.recordAsk = Utils.castView(view, R.id.record_ask, "field 'recordAsk'", TypefaceTextView.class);
    view7f0905ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // lastChapterTxt has no listener; clicks on the surrounding lastChapterLayout go to
    // onViewClicked.
    target.lastChapterTxt = Utils.findRequiredViewAsType(source, R.id.last_chapter_txt, "field 'lastChapterTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.last_chapter_layout, "field 'lastChapterLayout' and method 'onViewClicked'");
    target.lastChapterLayout = Utils.castView(view, R.id.last_chapter_layout, "field 'lastChapterLayout'", LinearLayout.class);
    view7f0903eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The tab strip here is typed as MySlidingTablayout, so the layout must declare that class or
    // a subclass for the cast to pass.
    target.slideTab = Utils.findRequiredViewAsType(source, R.id.slide_tab, "field 'slideTab'", MySlidingTablayout.class);
    target.vpQuetion = Utils.findRequiredViewAsType(source, R.id.vp_quetion, "field 'vpQuetion'", ViewPager.class);
    target.flCourse = Utils.findRequiredViewAsType(source, R.id.fl_course_content, "field 'flCourse'", FrameLayout.class);
    // cancelTxt and confirmTxt share the single onViewClicked handler, like every other clickable
    // view here.
    view = Utils.findRequiredView(source, R.id.cancel_txt, "field 'cancelTxt' and method 'onViewClicked'");
    target.cancelTxt = Utils.castView(view, R.id.cancel_txt, "field 'cancelTxt'", TypefaceTextView.class);
    view7f090108 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_txt, "field 'confirmTxt' and method 'onViewClicked'");
    target.confirmTxt = Utils.castView(view, R.id.confirm_txt, "field 'confirmTxt'", TypefaceTextView.class);
    view7f090150 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views for the empty and content states are bound without listeners; among them only
    // otherCourseBtn, below, is clickable.
    target.courseSelLayout = Utils.findRequiredViewAsType(source, R.id.course_sel_layout, "field 'courseSelLayout'", RelativeLayout.class);
    target.bigEmptyLayout = Utils.findRequiredViewAsType(source, R.id.big_empty_layout, "field 'bigEmptyLayout'", LinearLayout.class);
    target.emptyTitleTv = Utils.findRequiredViewAsType(source, R.id.empty_title_tv, "field 'emptyTitleTv'", TextView.class);
    target.emptyImageView = Utils.findRequiredViewAsType(source, R.id.empty_image, "field 'emptyImageView'", ImageView.class);
    target.emptyDescTv = Utils.findRequiredViewAsType(source, R.id.empty_desc_tv, "field 'emptyDescTv'", TextView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", ConstraintLayout.class);
    // otherCourseBtn is typed as a plain TextView, unlike the TypefaceTextView buttons above.
    view = Utils.findRequiredView(source, R.id.other_course_btn, "field 'otherCourseBtn' and method 'onViewClicked'");
    target.otherCourseBtn = Utils.castView(view, R.id.other_course_btn, "field 'otherCourseBtn'", TextView.class);
    view7f0905a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last two views are bound with their types; a wrong id or type here makes the whole
    // constructor fail.
    target.relEmpty = Utils.findRequiredViewAsType(source, R.id.my_re_empty, "field 'relEmpty'", RelativeLayout.class);
    target.myTvEmpty = Utils.findRequiredViewAsType(source, R.id.my_tv_empty, "field 'myTvEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared before the fragment's views are released.
    QuestionLibraryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's view fields are nulled so that it stops holding the view tree after unbind.
    target.courseTxt = null;
    target.titleLayout = null;
    target.sumAchievementTxt = null;
    target.correctRateTxt = null;
    target.answerTimesTxt = null;
    target.errorTxt = null;
    target.collectTxt = null;
    target.noteTxt = null;
    target.recordTxt = null;
    target.recordAsk = null;
    target.lastChapterTxt = null;
    target.lastChapterLayout = null;
    target.slideTab = null;
    target.vpQuetion = null;
    target.flCourse = null;
    target.cancelTxt = null;
    target.confirmTxt = null;
    target.courseSelLayout = null;
    target.bigEmptyLayout = null;
    target.emptyTitleTv = null;
    target.emptyImageView = null;
    target.emptyDescTv = null;
    target.contentLayout = null;
    target.otherCourseBtn = null;
    target.relEmpty = null;
    target.myTvEmpty = null;

    // Listeners are removed through this class's own fields, since the fragment's fields were
    // already nulled above; each reference is then dropped.
    view7f090791.setOnClickListener(null);
    view7f090791 = null;
    view7f090226.setOnClickListener(null);
    view7f090226 = null;
    view7f090143.setOnClickListener(null);
    view7f090143 = null;
    view7f09056a.setOnClickListener(null);
    view7f09056a = null;
    view7f090600.setOnClickListener(null);
    view7f090600 = null;
    view7f0905ff.setOnClickListener(null);
    view7f0905ff = null;
    view7f0903eb.setOnClickListener(null);
    view7f0903eb = null;
    view7f090108.setOnClickListener(null);
    view7f090108 = null;
    view7f090150.setOnClickListener(null);
    view7f090150 = null;
    view7f0905a2.setOnClickListener(null);
    view7f0905a2 = null;
  }
}
