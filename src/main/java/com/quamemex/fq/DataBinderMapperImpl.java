/*
 * Maps this app's layout resources to their generated binding classes so that data binding can
 * build a binding for an inflated view. getDataBinder turns a layout resource id into a private
 * number from 1 to 65 through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag against the
 * exact expected string, and only then constructs the matching *BindingImpl. Any id outside that
 * table yields null, so a merged mapper can ask the next mapper. getLayoutId and
 * convertBrIdToString run the other way, from tag to resource id and from variable id to name,
 * using two static holder tables. collectDependencies names the one library mapper to be merged in
 * alongside this one.
 */
package com.quamemex.fq;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quamemex.fq.databinding.ActivityBaseLayoutBindingImpl;
import com.quamemex.fq.databinding.ActivityClassify1ContentBindingImpl;
import com.quamemex.fq.databinding.ActivityIndexBindingImpl;
import com.quamemex.fq.databinding.ActivityInvitePosterBindingImpl;
import com.quamemex.fq.databinding.ActivityListLayoutBindingImpl;
import com.quamemex.fq.databinding.ActivityMoreLiveCourseBindingImpl;
import com.quamemex.fq.databinding.ActivityPosterShareBindingImpl;
import com.quamemex.fq.databinding.ActivityQuestionSettingBindingImpl;
import com.quamemex.fq.databinding.BindingRefreshBaseBindingImpl;
import com.quamemex.fq.databinding.Classify1evelTitleBindingImpl;
import com.quamemex.fq.databinding.Classify2ItemBindingImpl;
import com.quamemex.fq.databinding.DialogAudioDefinitionBindingImpl;
import com.quamemex.fq.databinding.DialogGuidePracticeBindingImpl;
import com.quamemex.fq.databinding.DialogGuidePracticeCaseBindingImpl;
import com.quamemex.fq.databinding.DialogLoginOutBindingImpl;
import com.quamemex.fq.databinding.DialogVideoDefinitionBindingImpl;
import com.quamemex.fq.databinding.DialogVideoDownFragmentBindingImpl;
import com.quamemex.fq.databinding.FragGraduationLayoutBindingImpl;
import com.quamemex.fq.databinding.FragmentBaseBindingBindingImpl;
import com.quamemex.fq.databinding.FragmentBaseBindingListBindingImpl;
import com.quamemex.fq.databinding.FragmentBaseLayoutBindingImpl;
import com.quamemex.fq.databinding.FragmentCourseAskPostBindingImpl;
import com.quamemex.fq.databinding.FragmentCourseaskDetailBindingImpl;
import com.quamemex.fq.databinding.FragmentCustomerServiceDetailBindingImpl;
import com.quamemex.fq.databinding.FragmentDarkSetBindingImpl;
import com.quamemex.fq.databinding.FragmentDownloadManagerBindingImpl;
import com.quamemex.fq.databinding.FragmentDownloadManagerDetailBindingImpl;
import com.quamemex.fq.databinding.FragmentHeadlineBindingImpl;
import com.quamemex.fq.databinding.FragmentLearnBindingImpl;
import com.quamemex.fq.databinding.FragmentListLayoutBindingImpl;
import com.quamemex.fq.databinding.FragmentLiveCarListBindingImpl;
import com.quamemex.fq.databinding.FragmentMsgDetailBindingImpl;
import com.quamemex.fq.databinding.FragmentMyAgreementsBindingImpl;
import com.quamemex.fq.databinding.FragmentNeedSignAgreementBindingImpl;
import com.quamemex.fq.databinding.FragmentReplayChapterBindingImpl;
import com.quamemex.fq.databinding.FragmentVideoDetailNewBindingImpl;
import com.quamemex.fq.databinding.FragmentVideoDetailNew1BindingImpl;
import com.quamemex.fq.databinding.FragmentVideoSmallBindingImpl;
import com.quamemex.fq.databinding.FragmetMsgNewBindingImpl;
import com.quamemex.fq.databinding.HomeHotSellItemBindingImpl;
import com.quamemex.fq.databinding.HomeItemGoodsCategoriesBindingImpl;
import com.quamemex.fq.databinding.HomeItemLiveCouseBindingImpl;
import com.quamemex.fq.databinding.HomeItemNewcouseBindingImpl;
import com.quamemex.fq.databinding.HomeItemOpencourseBindingImpl;
import com.quamemex.fq.databinding.ItemClassshopdetailcourseadapterBindingImpl;
import com.quamemex.fq.databinding.ItemCourseNodeTreeBindingImpl;
import com.quamemex.fq.databinding.ItemCustomerServicelistBindingImpl;
import com.quamemex.fq.databinding.ItemDownloadManagerBindingImpl;
import com.quamemex.fq.databinding.ItemDownloadManagerDetailBindingImpl;
import com.quamemex.fq.databinding.ItemFlowBindingImpl;
import com.quamemex.fq.databinding.ItemHeadlineListBindingImpl;
import com.quamemex.fq.databinding.ItemLiveCarBindingImpl;
import com.quamemex.fq.databinding.ItemMsgDetailBindingImpl;
import com.quamemex.fq.databinding.ItemMsgListBindingImpl;
import com.quamemex.fq.databinding.ItemMyAgreementsBindingImpl;
import com.quamemex.fq.databinding.ItemNnedSignBindingImpl;
import com.quamemex.fq.databinding.ItemReplayChapterBindingImpl;
import com.quamemex.fq.databinding.ItemVideoDownBindingImpl;
import com.quamemex.fq.databinding.ItemVideoNodeTreeBindingImpl;
import com.quamemex.fq.databinding.ItemVideoVersionSelectBindingImpl;
import com.quamemex.fq.databinding.LayoutFragmentUpdateBindingImpl;
import com.quamemex.fq.databinding.LearnExpandFragmentBindingImpl;
import com.quamemex.fq.databinding.LearnRecordLayoutBindingImpl;
import com.quamemex.fq.databinding.LoadingStateBindingImpl;
import com.quamemex.fq.databinding.TestbindingFragmentBindingImpl;

import java.lang.IllegalArgumentException;
import java.lang.Integer;
import java.lang.Object;
import java.lang.Override;
import java.lang.RuntimeException;
import java.lang.String;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The app's data binding mapper, in the form the data binding compiler generates it: maps each
 * layout that has a binding to its *BindingImpl. The root view of such a layout carries the tag
 * "layout/&lt;name&gt;_0", which is checked before the binding is made.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Numbering starts at 1 and not 0 because SparseIntArray.get returns 0 for a key it does not
   * hold. That makes 0 mean "not a layout of this mapper", which is what the greater-than-zero
   * test in both getDataBinder overloads relies on. The numbers are private, dense and
   * alphabetical by layout name, and they serve only as switch labels, so they are never stored or
   * exposed outside this class.
   */
  private static final int LAYOUT_ACTIVITYBASELAYOUT = 1;

  /**
   * These numbers are compile-time constants, which a Java switch needs for its case labels. They
   * keep the dispatch in getDataBinder a plain int switch rather than a chain of comparisons on
   * resource ids.
   */
  private static final int LAYOUT_ACTIVITYCLASSIFY1CONTENT = 2;

  private static final int LAYOUT_ACTIVITYINDEX = 3;

  private static final int LAYOUT_ACTIVITYINVITEPOSTER = 4;

  private static final int LAYOUT_ACTIVITYLISTLAYOUT = 5;

  private static final int LAYOUT_ACTIVITYMORELIVECOURSE = 6;

  private static final int LAYOUT_ACTIVITYPOSTERSHARE = 7;

  private static final int LAYOUT_ACTIVITYQUESTIONSETTING = 8;

  private static final int LAYOUT_BINDINGREFRESHBASE = 9;

  /**
   * Each constant is the layout file name with its underscores removed and upper-cased, so
   * classify1evel_title becomes CLASSIFY1EVELTITLE, spelling included.
   */
  private static final int LAYOUT_CLASSIFY1EVELTITLE = 10;

  private static final int LAYOUT_CLASSIFY2ITEM = 11;

  private static final int LAYOUT_DIALOGAUDIODEFINITION = 12;

  private static final int LAYOUT_DIALOGGUIDEPRACTICE = 13;

  private static final int LAYOUT_DIALOGGUIDEPRACTICECASE = 14;

  private static final int LAYOUT_DIALOGLOGINOUT = 15;

  private static final int LAYOUT_DIALOGVIDEODEFINITION = 16;

  private static final int LAYOUT_DIALOGVIDEODOWNFRAGMENT = 17;

  private static final int LAYOUT_FRAGGRADUATIONLAYOUT = 18;

  private static final int LAYOUT_FRAGMENTBASEBINDING = 19;

  private static final int LAYOUT_FRAGMENTBASEBINDINGLIST = 20;

  private static final int LAYOUT_FRAGMENTBASELAYOUT = 21;

  private static final int LAYOUT_FRAGMENTCOURSEASKPOST = 22;

  /**
   * Because underscores are dropped, two layout names that differ only in underscores would map to
   * the same constant name. fragment_course_ask_post and fragment_courseask_detail stay distinct
   * here only because ASKPOST and ASKDETAIL differ. A new layout whose stripped name clashes with
   * an existing one needs a constant of its own.
   */
  private static final int LAYOUT_FRAGMENTCOURSEASKDETAIL = 23;

  private static final int LAYOUT_FRAGMENTCUSTOMERSERVICEDETAIL = 24;

  private static final int LAYOUT_FRAGMENTDARKSET = 25;

  private static final int LAYOUT_FRAGMENTDOWNLOADMANAGER = 26;

  private static final int LAYOUT_FRAGMENTDOWNLOADMANAGERDETAIL = 27;

  private static final int LAYOUT_FRAGMENTHEADLINE = 28;

  private static final int LAYOUT_FRAGMENTLEARN = 29;

  private static final int LAYOUT_FRAGMENTLISTLAYOUT = 30;

  private static final int LAYOUT_FRAGMENTLIVECARLIST = 31;

  private static final int LAYOUT_FRAGMENTMSGDETAIL = 32;

  private static final int LAYOUT_FRAGMENTMYAGREEMENTS = 33;

  private static final int LAYOUT_FRAGMENTNEEDSIGNAGREEMENT = 34;

  private static final int LAYOUT_FRAGMENTREPLAYCHAPTER = 35;

  private static final int LAYOUT_FRAGMENTVIDEODETAILNEW = 36;

  /**
   * The trailing digit is part of the name, so fragment_video_detail_new1 sorts directly after
   * fragment_video_detail_new and takes the next number, 37.
   */
  private static final int LAYOUT_FRAGMENTVIDEODETAILNEW1 = 37;

  private static final int LAYOUT_FRAGMENTVIDEOSMALL = 38;

  /**
   * fragmet_msg_new comes after every fragment_* layout because the names first differ at their
   * seventh letter, where 'n' in fragment sorts before 't' in fragmet. It therefore gets 39, after
   * fragment_video_small at 38.
   */
  private static final int LAYOUT_FRAGMETMSGNEW = 39;

  private static final int LAYOUT_HOMEHOTSELLITEM = 40;

  private static final int LAYOUT_HOMEITEMGOODSCATEGORIES = 41;

  private static final int LAYOUT_HOMEITEMLIVECOUSE = 42;

  private static final int LAYOUT_HOMEITEMNEWCOUSE = 43;

  private static final int LAYOUT_HOMEITEMOPENCOURSE = 44;

  private static final int LAYOUT_ITEMCLASSSHOPDETAILCOURSEADAPTER = 45;

  private static final int LAYOUT_ITEMCOURSENODETREE = 46;

  private static final int LAYOUT_ITEMCUSTOMERSERVICELIST = 47;

  private static final int LAYOUT_ITEMDOWNLOADMANAGER = 48;

  private static final int LAYOUT_ITEMDOWNLOADMANAGERDETAIL = 49;

  private static final int LAYOUT_ITEMFLOW = 50;

  private static final int LAYOUT_ITEMHEADLINELIST = 51;

  private static final int LAYOUT_ITEMLIVECAR = 52;

  private static final int LAYOUT_ITEMMSGDETAIL = 53;

  private static final int LAYOUT_ITEMMSGLIST = 54;

  private static final int LAYOUT_ITEMMYAGREEMENTS = 55;

  private static final int LAYOUT_ITEMNNEDSIGN = 56;

  private static final int LAYOUT_ITEMREPLAYCHAPTER = 57;

  private static final int LAYOUT_ITEMVIDEODOWN = 58;

  private static final int LAYOUT_ITEMVIDEONODETREE = 59;

  private static final int LAYOUT_ITEMVIDEOVERSIONSELECT = 60;

  private static final int LAYOUT_LAYOUTFRAGMENTUPDATE = 61;

  private static final int LAYOUT_LEARNEXPANDFRAGMENT = 62;

  private static final int LAYOUT_LEARNRECORDLAYOUT = 63;

  private static final int LAYOUT_LOADINGSTATE = 64;

  /**
   * The highest number, 65, equals the number of layouts. It also matches the initial capacities
   * of INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.sKeys. Adding a layout means a constant
   * 66, a put in the static block below, a switch case, and a tag entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_TESTBINDINGFRAGMENT = 65;

  /**
   * Keyed by the app's layout resource id, with the private number from above as the value. The
   * capacity of 65 lets all entries fit without the array growing.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(65);

  static {
    // The static block runs once, when the class is initialised, so the table is complete before
    // any getDataBinder call can read it. For example, this put stores
    // R.layout.activity_base_layout with the value 1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamemex.fq.R.layout.activity_base_layout, LAYOUT_ACTIVITYBASELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamemex.fq.R.layout.activity_classify1_content, LAYOUT_ACTIVITYCLASSIFY1CONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamemex.fq.R.layout.activity_index, LAYOUT_ACTIVITYINDEX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamemex.fq.R.layout.activity_invite_poster, LAYOUT_ACTIVITYINVITEPOSTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamemex.fq.R.layout.activity_list_layout, LAYOUT_ACTIVITYLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamemex.fq.R.layout.activity_more_live_course, LAYOUT_ACTIVITYMORELIVECOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamemex.fq.R.layout.activity_poster_share, LAYOUT_ACTIVITYPOSTERSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamemex.fq.R.layout.activity_question_setting, LAYOUT_ACTIVITYQUESTIONSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamemex.fq.R.layout.binding_refresh_base, LAYOUT_BINDINGREFRESHBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamemex.fq.R.layout.classify1evel_title, LAYOUT_CLASSIFY1EVELTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamemex.fq.R.layout.classify2_item, LAYOUT_CLASSIFY2ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamemex.fq.R.layout.dialog_audio_definition, LAYOUT_DIALOGAUDIODEFINITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamemex.fq.R.layout.dialog_guide_practice, LAYOUT_DIALOGGUIDEPRACTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamemex.fq.R.layout.dialog_guide_practice_case, LAYOUT_DIALOGGUIDEPRACTICECASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamemex.fq.R.layout.dialog_login_out, LAYOUT_DIALOGLOGINOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamemex.fq.R.layout.dialog_video_definition, LAYOUT_DIALOGVIDEODEFINITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamemex.fq.R.layout.dialog_video_down_fragment, LAYOUT_DIALOGVIDEODOWNFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamemex.fq.R.layout.frag_graduation_layout, LAYOUT_FRAGGRADUATIONLAYOUT);
    // fragment_base_binding and fragment_base_binding_list are separate layouts with separate
    // numbers, 19 and 20. Their binding classes repeat "Binding" because the generator appends
    // that suffix to the layout name.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamemex.fq.R.layout.fragment_base_binding, LAYOUT_FRAGMENTBASEBINDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamemex.fq.R.layout.fragment_base_binding_list, LAYOUT_FRAGMENTBASEBINDINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamemex.fq.R.layout.fragment_base_layout, LAYOUT_FRAGMENTBASELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamemex.fq.R.layout.fragment_course_ask_post, LAYOUT_FRAGMENTCOURSEASKPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamemex.fq.R.layout.fragment_courseask_detail, LAYOUT_FRAGMENTCOURSEASKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamemex.fq.R.layout.fragment_customer_service_detail, LAYOUT_FRAGMENTCUSTOMERSERVICEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamemex.fq.R.layout.fragment_dark_set, LAYOUT_FRAGMENTDARKSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamemex.fq.R.layout.fragment_download_manager, LAYOUT_FRAGMENTDOWNLOADMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamemex.fq.R.layout.fragment_download_manager_detail, LAYOUT_FRAGMENTDOWNLOADMANAGERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamemex.fq.R.layout.fragment_headline, LAYOUT_FRAGMENTHEADLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamemex.fq.R.layout.fragment_learn, LAYOUT_FRAGMENTLEARN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamemex.fq.R.layout.fragment_list_layout, LAYOUT_FRAGMENTLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamemex.fq.R.layout.fragment_live_car_list, LAYOUT_FRAGMENTLIVECARLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamemex.fq.R.layout.fragment_msg_detail, LAYOUT_FRAGMENTMSGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamemex.fq.R.layout.fragment_my_agreements, LAYOUT_FRAGMENTMYAGREEMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamemex.fq.R.layout.fragment_need_sign_agreement, LAYOUT_FRAGMENTNEEDSIGNAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamemex.fq.R.layout.fragment_replay_chapter, LAYOUT_FRAGMENTREPLAYCHAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamemex.fq.R.layout.fragment_video_detail_new, LAYOUT_FRAGMENTVIDEODETAILNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamemex.fq.R.layout.fragment_video_detail_new1, LAYOUT_FRAGMENTVIDEODETAILNEW1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamemex.fq.R.layout.fragment_video_small, LAYOUT_FRAGMENTVIDEOSMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamemex.fq.R.layout.fragmet_msg_new, LAYOUT_FRAGMETMSGNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamemex.fq.R.layout.home_hot_sell_item, LAYOUT_HOMEHOTSELLITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamemex.fq.R.layout.home_item_goods_categories, LAYOUT_HOMEITEMGOODSCATEGORIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamemex.fq.R.layout.home_item_live_couse, LAYOUT_HOMEITEMLIVECOUSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamemex.fq.R.layout.home_item_newcouse, LAYOUT_HOMEITEMNEWCOUSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamemex.fq.R.layout.home_item_opencourse, LAYOUT_HOMEITEMOPENCOURSE);
    // Layout names are used as they stand; item_classshopdetailcourseadapter maps to 45 like any
    // other entry.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamemex.fq.R.layout.item_classshopdetailcourseadapter, LAYOUT_ITEMCLASSSHOPDETAILCOURSEADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamemex.fq.R.layout.item_course_node_tree, LAYOUT_ITEMCOURSENODETREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamemex.fq.R.layout.item_customer_servicelist, LAYOUT_ITEMCUSTOMERSERVICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamemex.fq.R.layout.item_download_manager, LAYOUT_ITEMDOWNLOADMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamemex.fq.R.layout.item_download_manager_detail, LAYOUT_ITEMDOWNLOADMANAGERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamemex.fq.R.layout.item_flow, LAYOUT_ITEMFLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamemex.fq.R.layout.item_headline_list, LAYOUT_ITEMHEADLINELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamemex.fq.R.layout.item_live_car, LAYOUT_ITEMLIVECAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamemex.fq.R.layout.item_msg_detail, LAYOUT_ITEMMSGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamemex.fq.R.layout.item_msg_list, LAYOUT_ITEMMSGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamemex.fq.R.layout.item_my_agreements, LAYOUT_ITEMMYAGREEMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamemex.fq.R.layout.item_nned_sign, LAYOUT_ITEMNNEDSIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamemex.fq.R.layout.item_replay_chapter, LAYOUT_ITEMREPLAYCHAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamemex.fq.R.layout.item_video_down, LAYOUT_ITEMVIDEODOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamemex.fq.R.layout.item_video_node_tree, LAYOUT_ITEMVIDEONODETREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamemex.fq.R.layout.item_video_version_select, LAYOUT_ITEMVIDEOVERSIONSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamemex.fq.R.layout.layout_fragment_update, LAYOUT_LAYOUTFRAGMENTUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamemex.fq.R.layout.learn_expand_fragment, LAYOUT_LEARNEXPANDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamemex.fq.R.layout.learn_record_layout, LAYOUT_LEARNRECORDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamemex.fq.R.layout.loading_state, LAYOUT_LOADINGSTATE);
    // A layout that has a switch case but no put here would still return null from getDataBinder,
    // because the lookup would give 0 and the switch would never run.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quamemex.fq.R.layout.testbinding_fragment, LAYOUT_TESTBINDINGFRAGMENT);
  }

  /**
   * Builds a binding for a single inflated root view. The resource id is first reduced to a
   * private number, which decides whether this mapper handles the layout at all. The view's tag is
   * then matched against the one string allowed for that layout, and only a match constructs the
   * *BindingImpl with the given component and view. An unknown layout returns null. A known layout
   * with no tag or a wrong tag throws instead of returning null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A missing key reads as 0. For example, R.layout.item_flow gives 50, while a layout id from
    // another module, or any id not put above, gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For layouts of other modules the method falls through to return null without touching the
    // view. That null is the signal for a merged mapper to try its next mapper.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be one of this mapper's, so untagged
      // views of foreign layouts never reach the RuntimeException below.
      final Object tag = view.getTag();
      // A known layout whose root view carries no tag cannot be checked, so it fails loudly here
      // rather than building a binding on a view of unknown shape.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows the same pattern: exact string equality against "layout/<name>_0", then
      // construct or throw. Calling equals on the literal means a tag that is not a String simply
      // fails to match, with no ClassCastException.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBASELAYOUT: {
          // The expected string is the same one stored as a key in InnerLayoutIdLookup, so
          // getLayoutId and this check agree on what a valid tag is.
          if ("layout/activity_base_layout_0".equals(tag)) {
            return new ActivityBaseLayoutBindingImpl(component, view);
          }
          // The message includes the received tag, so a view inflated from one layout but bound
          // under another layout's id is easy to spot. For example, a view tagged
          // "layout/activity_index_0" passed with the id of activity_base_layout lands here.
          throw new IllegalArgumentException("The tag for activity_base_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCLASSIFY1CONTENT: {
          if ("layout/activity_classify1_content_0".equals(tag)) {
            return new ActivityClassify1ContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_classify1_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINDEX: {
          if ("layout/activity_index_0".equals(tag)) {
            return new ActivityIndexBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_index is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINVITEPOSTER: {
          if ("layout/activity_invite_poster_0".equals(tag)) {
            return new ActivityInvitePosterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_invite_poster is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLISTLAYOUT: {
          if ("layout/activity_list_layout_0".equals(tag)) {
            return new ActivityListLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_list_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMORELIVECOURSE: {
          if ("layout/activity_more_live_course_0".equals(tag)) {
            return new ActivityMoreLiveCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_more_live_course is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPOSTERSHARE: {
          if ("layout/activity_poster_share_0".equals(tag)) {
            return new ActivityPosterShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_poster_share is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQUESTIONSETTING: {
          if ("layout/activity_question_setting_0".equals(tag)) {
            return new ActivityQuestionSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_question_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_BINDINGREFRESHBASE: {
          if ("layout/binding_refresh_base_0".equals(tag)) {
            return new BindingRefreshBaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for binding_refresh_base is invalid. Received: " + tag);
        }
        // The tag text follows the layout file name, so the expected string keeps the spelling
        // classify1evel.
        case  LAYOUT_CLASSIFY1EVELTITLE: {
          if ("layout/classify1evel_title_0".equals(tag)) {
            return new Classify1evelTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for classify1evel_title is invalid. Received: " + tag);
        }
        case  LAYOUT_CLASSIFY2ITEM: {
          if ("layout/classify2_item_0".equals(tag)) {
            return new Classify2ItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for classify2_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGAUDIODEFINITION: {
          if ("layout/dialog_audio_definition_0".equals(tag)) {
            return new DialogAudioDefinitionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_audio_definition is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGUIDEPRACTICE: {
          if ("layout/dialog_guide_practice_0".equals(tag)) {
            return new DialogGuidePracticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_guide_practice is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGUIDEPRACTICECASE: {
          if ("layout/dialog_guide_practice_case_0".equals(tag)) {
            return new DialogGuidePracticeCaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_guide_practice_case is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOGINOUT: {
          if ("layout/dialog_login_out_0".equals(tag)) {
            return new DialogLoginOutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_login_out is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGVIDEODEFINITION: {
          if ("layout/dialog_video_definition_0".equals(tag)) {
            return new DialogVideoDefinitionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_video_definition is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGVIDEODOWNFRAGMENT: {
          if ("layout/dialog_video_down_fragment_0".equals(tag)) {
            return new DialogVideoDownFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_video_down_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGGRADUATIONLAYOUT: {
          if ("layout/frag_graduation_layout_0".equals(tag)) {
            return new FragGraduationLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_graduation_layout is invalid. Received: " + tag);
        }
        // The tag "layout/fragment_base_binding_0" and the one for fragment_base_binding_list in
        // the next case differ only in their suffix. Since equals is exact, neither tag can
        // satisfy the other case.
        case  LAYOUT_FRAGMENTBASEBINDING: {
          if ("layout/fragment_base_binding_0".equals(tag)) {
            return new FragmentBaseBindingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_base_binding is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBASEBINDINGLIST: {
          if ("layout/fragment_base_binding_list_0".equals(tag)) {
            return new FragmentBaseBindingListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_base_binding_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBASELAYOUT: {
          if ("layout/fragment_base_layout_0".equals(tag)) {
            return new FragmentBaseLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_base_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOURSEASKPOST: {
          if ("layout/fragment_course_ask_post_0".equals(tag)) {
            return new FragmentCourseAskPostBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_course_ask_post is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOURSEASKDETAIL: {
          if ("layout/fragment_courseask_detail_0".equals(tag)) {
            return new FragmentCourseaskDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_courseask_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCUSTOMERSERVICEDETAIL: {
          if ("layout/fragment_customer_service_detail_0".equals(tag)) {
            return new FragmentCustomerServiceDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_customer_service_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDARKSET: {
          if ("layout/fragment_dark_set_0".equals(tag)) {
            return new FragmentDarkSetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dark_set is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDOWNLOADMANAGER: {
          if ("layout/fragment_download_manager_0".equals(tag)) {
            return new FragmentDownloadManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_download_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDOWNLOADMANAGERDETAIL: {
          if ("layout/fragment_download_manager_detail_0".equals(tag)) {
            return new FragmentDownloadManagerDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_download_manager_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHEADLINE: {
          if ("layout/fragment_headline_0".equals(tag)) {
            return new FragmentHeadlineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_headline is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLEARN: {
          if ("layout/fragment_learn_0".equals(tag)) {
            return new FragmentLearnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_learn is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLISTLAYOUT: {
          if ("layout/fragment_list_layout_0".equals(tag)) {
            return new FragmentListLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_list_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIVECARLIST: {
          if ("layout/fragment_live_car_list_0".equals(tag)) {
            return new FragmentLiveCarListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_live_car_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMSGDETAIL: {
          if ("layout/fragment_msg_detail_0".equals(tag)) {
            return new FragmentMsgDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_msg_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYAGREEMENTS: {
          if ("layout/fragment_my_agreements_0".equals(tag)) {
            return new FragmentMyAgreementsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_agreements is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEEDSIGNAGREEMENT: {
          if ("layout/fragment_need_sign_agreement_0".equals(tag)) {
            return new FragmentNeedSignAgreementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_need_sign_agreement is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREPLAYCHAPTER: {
          if ("layout/fragment_replay_chapter_0".equals(tag)) {
            return new FragmentReplayChapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_replay_chapter is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEODETAILNEW: {
          if ("layout/fragment_video_detail_new_0".equals(tag)) {
            return new FragmentVideoDetailNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_detail_new is invalid. Received: " + tag);
        }
        // "layout/fragment_video_detail_new1_0" must match in full. A view tagged for
        // fragment_video_detail_new fails here and goes to the exception, because no prefix
        // matching takes place.
        case  LAYOUT_FRAGMENTVIDEODETAILNEW1: {
          if ("layout/fragment_video_detail_new1_0".equals(tag)) {
            return new FragmentVideoDetailNew1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_detail_new1 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEOSMALL: {
          if ("layout/fragment_video_small_0".equals(tag)) {
            return new FragmentVideoSmallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_small is invalid. Received: " + tag);
        }
        // The fragmet_msg_new case, number 39, is checked against its own tag like every other
        // case. The order of cases does not matter to the switch; it only mirrors the numbering.
        case  LAYOUT_FRAGMETMSGNEW: {
          if ("layout/fragmet_msg_new_0".equals(tag)) {
            return new FragmetMsgNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragmet_msg_new is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEHOTSELLITEM: {
          if ("layout/home_hot_sell_item_0".equals(tag)) {
            return new HomeHotSellItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_hot_sell_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEITEMGOODSCATEGORIES: {
          if ("layout/home_item_goods_categories_0".equals(tag)) {
            return new HomeItemGoodsCategoriesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_item_goods_categories is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEITEMLIVECOUSE: {
          if ("layout/home_item_live_couse_0".equals(tag)) {
            return new HomeItemLiveCouseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_item_live_couse is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEITEMNEWCOUSE: {
          if ("layout/home_item_newcouse_0".equals(tag)) {
            return new HomeItemNewcouseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_item_newcouse is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEITEMOPENCOURSE: {
          if ("layout/home_item_opencourse_0".equals(tag)) {
            return new HomeItemOpencourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_item_opencourse is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCLASSSHOPDETAILCOURSEADAPTER: {
          if ("layout/item_classshopdetailcourseadapter_0".equals(tag)) {
            return new ItemClassshopdetailcourseadapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_classshopdetailcourseadapter is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOURSENODETREE: {
          if ("layout/item_course_node_tree_0".equals(tag)) {
            return new ItemCourseNodeTreeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_course_node_tree is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCUSTOMERSERVICELIST: {
          if ("layout/item_customer_servicelist_0".equals(tag)) {
            return new ItemCustomerServicelistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_customer_servicelist is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDOWNLOADMANAGER: {
          if ("layout/item_download_manager_0".equals(tag)) {
            return new ItemDownloadManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_download_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDOWNLOADMANAGERDETAIL: {
          if ("layout/item_download_manager_detail_0".equals(tag)) {
            return new ItemDownloadManagerDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_download_manager_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFLOW: {
          if ("layout/item_flow_0".equals(tag)) {
            return new ItemFlowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_flow is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHEADLINELIST: {
          if ("layout/item_headline_list_0".equals(tag)) {
            return new ItemHeadlineListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_headline_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLIVECAR: {
          if ("layout/item_live_car_0".equals(tag)) {
            return new ItemLiveCarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_live_car is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMSGDETAIL: {
          if ("layout/item_msg_detail_0".equals(tag)) {
            return new ItemMsgDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_msg_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMSGLIST: {
          if ("layout/item_msg_list_0".equals(tag)) {
            return new ItemMsgListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_msg_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYAGREEMENTS: {
          if ("layout/item_my_agreements_0".equals(tag)) {
            return new ItemMyAgreementsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_agreements is invalid. Received: " + tag);
        }
        // item_nned_sign keeps its spelling in the constant, the tag and the class
        // ItemNnedSignBindingImpl, and all three must agree for this case to build a binding.
        case  LAYOUT_ITEMNNEDSIGN: {
          if ("layout/item_nned_sign_0".equals(tag)) {
            return new ItemNnedSignBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_nned_sign is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREPLAYCHAPTER: {
          if ("layout/item_replay_chapter_0".equals(tag)) {
            return new ItemReplayChapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_replay_chapter is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIDEODOWN: {
          if ("layout/item_video_down_0".equals(tag)) {
            return new ItemVideoDownBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_video_down is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIDEONODETREE: {
          if ("layout/item_video_node_tree_0".equals(tag)) {
            return new ItemVideoNodeTreeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_video_node_tree is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIDEOVERSIONSELECT: {
          if ("layout/item_video_version_select_0".equals(tag)) {
            return new ItemVideoVersionSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_video_version_select is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFRAGMENTUPDATE: {
          if ("layout/layout_fragment_update_0".equals(tag)) {
            return new LayoutFragmentUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_fragment_update is invalid. Received: " + tag);
        }
        case  LAYOUT_LEARNEXPANDFRAGMENT: {
          if ("layout/learn_expand_fragment_0".equals(tag)) {
            return new LearnExpandFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for learn_expand_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LEARNRECORDLAYOUT: {
          if ("layout/learn_record_layout_0".equals(tag)) {
            return new LearnRecordLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for learn_record_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LOADINGSTATE: {
          if ("layout/loading_state_0".equals(tag)) {
            return new LoadingStateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loading_state is invalid. Received: " + tag);
        }
        // The last case, number 65. Each private number from 1 to 65 has exactly one case, so
        // every layout put in INTERNAL_LAYOUT_ID_LOOKUP reaches a case here.
        case  LAYOUT_TESTBINDINGFRAGMENT: {
          if ("layout/testbinding_fragment_0".equals(tag)) {
            return new TestbindingFragmentBindingImpl(component, view);
          }
          // As in every case, a tagged view whose tag belongs to another layout ends in an
          // IllegalArgumentException, never a null result.
          throw new IllegalArgumentException("The tag for testbinding_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0, because every case above either returns or throws.
    return null;
  }

  /**
   * Variant for a layout inflated into several root views. The first view is treated as the one
   * carrying the layout tag, and the result is null when there are no views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout of this app has a <merge> root, so there is never more than one root view.
    if(views == null || views.length == 0) {
      // Returning before the lookup means a null or empty array never causes an index or
      // null-pointer failure, even for this mapper's own layouts.
      return null;
    }
    // This is the same table lookup as in the single-view overload, so foreign layout ids again
    // yield 0 and a null result.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. Any further views in the array are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // As in the single-view overload, one of this mapper's layouts with an untagged first view
        // is an error rather than a null.
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no cases, so for any of this mapper's layouts whose first view is tagged,
      // control passes straight through to return null.
      switch(localizedLayoutId) {
      }
    }
    // Every path that does not throw ends here with null, including this mapper's own layouts.
    return null;
  }

  /**
   * Turns a layout tag string back into a layout resource id, using the same "layout/<name>_0"
   * strings that getDataBinder expects. It returns 0 both for a null tag and for any tag not in
   * the table, so 0 always means "unknown to this mapper".
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      // The null check comes first so that a null tag is answered with 0 without any table access.
      return 0;
    }
    // The lookup is exact: "layout/item_flow_0" gives R.layout.item_flow, while "layout/item_flow"
    // without the suffix, or a tag of another module, gives null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test must come before unboxing, since unboxing a missing entry would throw a
    // NullPointerException instead of returning 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Gives the variable name for a binding variable id, the reverse of the numbers in BR. For
   * example, 5 gives "data" and 22 gives "viewmodle".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a key it does not hold, so any id outside 0 to 22, such as
    // 23 or -1, yields null rather than an exception.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Names the mappers that must be merged in alongside this one. Each call builds a new list
   * holding one new library mapper instance, so callers do not share a list.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single mapper that is added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The fully qualified name is needed because the library class has the same simple name,
    // DataBinderMapperImpl, as this class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class: its table is filled only when sKeys is first read, which happens in
   * convertBrIdToString. Apps that never ask for variable names never build it.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 23 covers the ids 0 to 22, one slot for each entry put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(23);

    static {
      // Each id here must equal the matching constant in BR, since the two tables are kept in step
      // by hand. Id 0, "_all", has the same value as BR._all.
      sKeys.put(0, "_all");
      sKeys.put(1, "baseVm");
      sKeys.put(2, "callback");
      sKeys.put(3, "clickListener");
      sKeys.put(4, "currentMsgUserVo");
      sKeys.put(5, "data");
      sKeys.put(6, "dataindex");
      sKeys.put(7, "defaultDefinition");
      sKeys.put(8, "eventHandler");
      sKeys.put(9, "goodsShareBean");
      sKeys.put(10, "isHome");
      sKeys.put(11, "isShown");
      sKeys.put(12, "item");
      sKeys.put(13, "itemData");
      sKeys.put(14, "learnViewModel");
      sKeys.put(15, "listener");
      sKeys.put(16, "position");
      sKeys.put(17, "posterViewModel");
      sKeys.put(18, "state");
      sKeys.put(19, "user");
      sKeys.put(20, "viewModel");
      // viewModel, viewmodel and viewmodle are three separate variables with ids 20, 21 and 22.
      // Lookups are exact, so each name has its own id.
      sKeys.put(21, "viewmodel");
      sKeys.put(22, "viewmodle");
    }
  }

  /**
   * Holder class for the tag-to-resource-id table used by getLayoutId. Like InnerBrLookup, it is
   * initialised on first use rather than when the outer class loads.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap(65) rounds its table up to 128 buckets. With the default load factor of 0.75 the
     * resize threshold is 96, so the 65 entries fit without a rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(65);

    static {
      // Keys are the same literal tag strings that the switch in getDataBinder compares against,
      // and values are layout resource ids, not the private numbers. A tag changed in one place
      // but not the other would make getLayoutId and getDataBinder disagree.
      sKeys.put("layout/activity_base_layout_0", com.quamemex.fq.R.layout.activity_base_layout);
      sKeys.put("layout/activity_classify1_content_0", com.quamemex.fq.R.layout.activity_classify1_content);
      sKeys.put("layout/activity_index_0", com.quamemex.fq.R.layout.activity_index);
      sKeys.put("layout/activity_invite_poster_0", com.quamemex.fq.R.layout.activity_invite_poster);
      sKeys.put("layout/activity_list_layout_0", com.quamemex.fq.R.layout.activity_list_layout);
      sKeys.put("layout/activity_more_live_course_0", com.quamemex.fq.R.layout.activity_more_live_course);
      sKeys.put("layout/activity_poster_share_0", com.quamemex.fq.R.layout.activity_poster_share);
      sKeys.put("layout/activity_question_setting_0", com.quamemex.fq.R.layout.activity_question_setting);
      sKeys.put("layout/binding_refresh_base_0", com.quamemex.fq.R.layout.binding_refresh_base);
      sKeys.put("layout/classify1evel_title_0", com.quamemex.fq.R.layout.classify1evel_title);
      sKeys.put("layout/classify2_item_0", com.quamemex.fq.R.layout.classify2_item);
      sKeys.put("layout/dialog_audio_definition_0", com.quamemex.fq.R.layout.dialog_audio_definition);
      sKeys.put("layout/dialog_guide_practice_0", com.quamemex.fq.R.layout.dialog_guide_practice);
      sKeys.put("layout/dialog_guide_practice_case_0", com.quamemex.fq.R.layout.dialog_guide_practice_case);
      sKeys.put("layout/dialog_login_out_0", com.quamemex.fq.R.layout.dialog_login_out);
      sKeys.put("layout/dialog_video_definition_0", com.quamemex.fq.R.layout.dialog_video_definition);
      sKeys.put("layout/dialog_video_down_fragment_0", com.quamemex.fq.R.layout.dialog_video_down_fragment);
      sKeys.put("layout/frag_graduation_layout_0", com.quamemex.fq.R.layout.frag_graduation_layout);
      sKeys.put("layout/fragment_base_binding_0", com.quamemex.fq.R.layout.fragment_base_binding);
      sKeys.put("layout/fragment_base_binding_list_0", com.quamemex.fq.R.layout.fragment_base_binding_list);
      sKeys.put("layout/fragment_base_layout_0", com.quamemex.fq.R.layout.fragment_base_layout);
      sKeys.put("layout/fragment_course_ask_post_0", com.quamemex.fq.R.layout.fragment_course_ask_post);
      sKeys.put("layout/fragment_courseask_detail_0", com.quamemex.fq.R.layout.fragment_courseask_detail);
      sKeys.put("layout/fragment_customer_service_detail_0", com.quamemex.fq.R.layout.fragment_customer_service_detail);
      sKeys.put("layout/fragment_dark_set_0", com.quamemex.fq.R.layout.fragment_dark_set);
      sKeys.put("layout/fragment_download_manager_0", com.quamemex.fq.R.layout.fragment_download_manager);
      sKeys.put("layout/fragment_download_manager_detail_0", com.quamemex.fq.R.layout.fragment_download_manager_detail);
      sKeys.put("layout/fragment_headline_0", com.quamemex.fq.R.layout.fragment_headline);
      sKeys.put("layout/fragment_learn_0", com.quamemex.fq.R.layout.fragment_learn);
      sKeys.put("layout/fragment_list_layout_0", com.quamemex.fq.R.layout.fragment_list_layout);
      sKeys.put("layout/fragment_live_car_list_0", com.quamemex.fq.R.layout.fragment_live_car_list);
      sKeys.put("layout/fragment_msg_detail_0", com.quamemex.fq.R.layout.fragment_msg_detail);
      sKeys.put("layout/fragment_my_agreements_0", com.quamemex.fq.R.layout.fragment_my_agreements);
      sKeys.put("layout/fragment_need_sign_agreement_0", com.quamemex.fq.R.layout.fragment_need_sign_agreement);
      sKeys.put("layout/fragment_replay_chapter_0", com.quamemex.fq.R.layout.fragment_replay_chapter);
      sKeys.put("layout/fragment_video_detail_new_0", com.quamemex.fq.R.layout.fragment_video_detail_new);
      // Entries for fragment_video_detail_new and fragment_video_detail_new1 are separate keys
      // because HashMap matches whole strings.
      sKeys.put("layout/fragment_video_detail_new1_0", com.quamemex.fq.R.layout.fragment_video_detail_new1);
      sKeys.put("layout/fragment_video_small_0", com.quamemex.fq.R.layout.fragment_video_small);
      sKeys.put("layout/fragmet_msg_new_0", com.quamemex.fq.R.layout.fragmet_msg_new);
      sKeys.put("layout/home_hot_sell_item_0", com.quamemex.fq.R.layout.home_hot_sell_item);
      sKeys.put("layout/home_item_goods_categories_0", com.quamemex.fq.R.layout.home_item_goods_categories);
      sKeys.put("layout/home_item_live_couse_0", com.quamemex.fq.R.layout.home_item_live_couse);
      sKeys.put("layout/home_item_newcouse_0", com.quamemex.fq.R.layout.home_item_newcouse);
      sKeys.put("layout/home_item_opencourse_0", com.quamemex.fq.R.layout.home_item_opencourse);
      sKeys.put("layout/item_classshopdetailcourseadapter_0", com.quamemex.fq.R.layout.item_classshopdetailcourseadapter);
      sKeys.put("layout/item_course_node_tree_0", com.quamemex.fq.R.layout.item_course_node_tree);
      sKeys.put("layout/item_customer_servicelist_0", com.quamemex.fq.R.layout.item_customer_servicelist);
      sKeys.put("layout/item_download_manager_0", com.quamemex.fq.R.layout.item_download_manager);
      sKeys.put("layout/item_download_manager_detail_0", com.quamemex.fq.R.layout.item_download_manager_detail);
      sKeys.put("layout/item_flow_0", com.quamemex.fq.R.layout.item_flow);
      sKeys.put("layout/item_headline_list_0", com.quamemex.fq.R.layout.item_headline_list);
      sKeys.put("layout/item_live_car_0", com.quamemex.fq.R.layout.item_live_car);
      sKeys.put("layout/item_msg_detail_0", com.quamemex.fq.R.layout.item_msg_detail);
      sKeys.put("layout/item_msg_list_0", com.quamemex.fq.R.layout.item_msg_list);
      sKeys.put("layout/item_my_agreements_0", com.quamemex.fq.R.layout.item_my_agreements);
      sKeys.put("layout/item_nned_sign_0", com.quamemex.fq.R.layout.item_nned_sign);
      sKeys.put("layout/item_replay_chapter_0", com.quamemex.fq.R.layout.item_replay_chapter);
      sKeys.put("layout/item_video_down_0", com.quamemex.fq.R.layout.item_video_down);
      sKeys.put("layout/item_video_node_tree_0", com.quamemex.fq.R.layout.item_video_node_tree);
      sKeys.put("layout/item_video_version_select_0", com.quamemex.fq.R.layout.item_video_version_select);
      sKeys.put("layout/layout_fragment_update_0", com.quamemex.fq.R.layout.layout_fragment_update);
      sKeys.put("layout/learn_expand_fragment_0", com.quamemex.fq.R.layout.learn_expand_fragment);
      sKeys.put("layout/learn_record_layout_0", com.quamemex.fq.R.layout.learn_record_layout);
      sKeys.put("layout/loading_state_0", com.quamemex.fq.R.layout.loading_state);
      // This is the last of the 65 entries, one for each layout in INTERNAL_LAYOUT_ID_LOOKUP. A
      // new layout needs its tag here as well for getLayoutId to resolve it.
      sKeys.put("layout/testbinding_fragment_0", com.quamemex.fq.R.layout.testbinding_fragment);
    }
  }
}
