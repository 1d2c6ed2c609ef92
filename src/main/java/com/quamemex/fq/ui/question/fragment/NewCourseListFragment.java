/*
 * Shows courses in an expandable list, where a course with more than one version is a group whose
 * children are those versions, and turns each tap into a single checked course or version. The
 * course list arrives through the arguments and is copied into courseBeanList, which the adapter
 * shares, and refreshData replaces its contents in place. A tap clears every check flag, sets the
 * tapped one, redraws, and reports the group and child index to the QuestionCourseExpandListener;
 * with flag 1, taps change nothing. conditionExpand opens the first multi-version group that holds
 * a checked version.
 */
package com.quamemex.fq.ui.question.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.BindView;

import com.quamemex.fq.R;
import com.quamemex.fq.base.BaseFragment;
import com.quamemex.fq.bean.QuestionCourseBean;
import com.quamemex.fq.listener.QuestionCourseExpandListener;
import com.quamemex.fq.ui.question.adapter.NewCourseExpandAdapter;
import com.quamemex.fq.widget.TitleView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NewCourseListFragment extends BaseFragment {

    /**
     * Created in refreshData or initView, whichever runs first; both give it courseBeanList
     * itself, so later edits to that list show after notifyDataSetChanged.
     */
    private NewCourseExpandAdapter courseExpandAdapter;
    @BindView(R.id.expand_content)
    ExpandableListView expandableListView;
    /**
     * When this is 1, group and child taps are consumed without changing checks or calling the
     * listener, though multi-version groups can still expand.
     */
    private int mFlag;
    /**
     * Never reassigned, only cleared and refilled, so the adapter keeps seeing the same list
     * object.
     */
    private List<QuestionCourseBean> courseBeanList = new ArrayList<>();
    private QuestionCourseExpandListener questionCourseExpandListener;

    public static NewCourseListFragment newInstance(List<QuestionCourseBean> courseBeanList, int flag) {
        NewCourseListFragment fragment = new NewCourseListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("flag", flag);
        // The list is cast to Serializable, so the caller must pass a list type that implements
        // it, such as ArrayList.
        bundle.putSerializable("courseBeanList", (Serializable) courseBeanList);
        fragment.setArguments(bundle);
        return fragment;
    }

    public QuestionCourseExpandListener getQuestionCourseExpandListener() {
        return questionCourseExpandListener;
    }

    public void setQuestionCourseExpandListener(QuestionCourseExpandListener questionCourseExpandListener) {
        this.questionCourseExpandListener = questionCourseExpandListener;
    }
    
    /**
     * Reports a group tap to the listener without touching check flags or the view; the child
     * index is sent as 0.
     */
    public void clickPosition(int groupPosition) {
        if (questionCourseExpandListener != null) {
            questionCourseExpandListener.ItemClick(false, groupPosition ,0 );
        }
    }

    /**
     * Same as the method above, but for a version row inside a group.
     */
    public void clickPosition(int groupPosition, int childPosition) {
        if (questionCourseExpandListener != null) {
            questionCourseExpandListener.ItemClick(true, groupPosition ,childPosition );
        }
    }
    
    public void refreshData(List<QuestionCourseBean> courseBeanList) {
        // A null or empty list is ignored, so the previous courses stay shown.
        if (courseBeanList == null || courseBeanList.size() == 0) {
            return;
        }
        this.courseBeanList.clear();
        for (int i = 0; i < courseBeanList.size(); i++) {
            this.courseBeanList.add(courseBeanList.get(i));
        }
        // Before initView has run, the adapter is made here; once the view exists, the list is
        // redrawn and a group holding a checked version is reopened.
        if (courseExpandAdapter == null) {
            courseExpandAdapter = new NewCourseExpandAdapter(getActivity(), this.courseBeanList);
        } else {
            if (expandableListView != null) {
                courseExpandAdapter.notifyDataSetChanged();
                this.conditionExpand();
            }
        }
    }

    private void conditionExpand() {
        for (int position = 0; position < this.courseBeanList.size(); position++) {
            // Only groups with more than one version are expandable; single-version courses are
            // plain rows.
            if (this.courseBeanList.get(position).getVersions() != null && this.courseBeanList.get(position).getVersions().size() > 1) {
                boolean isExpand = false;
                for (int childPosition = 0; childPosition < this.courseBeanList.get(position).getVersions().size(); childPosition++) {
                    if (this.courseBeanList.get(position).getVersions().get(childPosition).isChecked) {
                        isExpand = true;
                        break;
                    }
                }
                // Stops after the first expanded group, so at most one group is opened here even
                // if several hold a checked version.
                if (isExpand) {
                    expandableListView.expandGroup(position);
                    break;
                }
            }
        }
    }

    @Override
    protected TitleView getTitle() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.new_course_expand_fragment;
    }

    @Override
    protected void initView(View view) {
        if (courseExpandAdapter == null) {
            courseExpandAdapter = new NewCourseExpandAdapter(getActivity(), courseBeanList);
        }
        expandableListView.setAdapter(courseExpandAdapter);
        expandableListView.setOnGroupClickListener((parent, v, groupPosition, id) -> {
            // Returning false lets the list expand or collapse a multi-version group itself, since
            // the choice is then made among its children.
            if (courseBeanList.get(groupPosition).getVersions() != null && courseBeanList.get(groupPosition).getVersions().size() > 1) {
                return false;
            } else if (mFlag == 1) {
                return true;
            } else {
                // Clears every course and version flag first, so the tapped course is the only
                // checked item afterwards; for example, tapping group 2 leaves only
                // courseBeanList.get(2) checked.
                for (int position = 0; position < courseBeanList.size(); position++) {
                    if (courseBeanList.get(position).getVersions() != null && courseBeanList.get(position).getVersions().size() > 1) {
                        courseBeanList.get(position).setChecked(false);
                        for (int childPosition = 0; childPosition < courseBeanList.get(position).getVersions().size(); childPosition++) {
                            courseBeanList.get(position).getVersions().get(childPosition).isChecked = false;
                        }
                    } else {
                        courseBeanList.get(position).setChecked(false);
                    }
                }
                courseBeanList.get(groupPosition).setChecked(true);
                courseExpandAdapter.notifyDataSetChanged();
                if (questionCourseExpandListener != null) {
                    questionCourseExpandListener.ItemClick(false, groupPosition ,0 );
                }
                return true;
            }
        });
        expandableListView.setOnChildClickListener((parent, v, groupPosition, childPosition, id) -> {
            if (mFlag == 1) {
                return true;
            } else {
                for (int position = 0; position < courseBeanList.size(); position++) {
                    if (courseBeanList.get(position).getVersions() != null && courseBeanList.get(position).getVersions().size() > 1) {
                        courseBeanList.get(position).setChecked(false);
                        for (int versionPosition = 0; versionPosition < courseBeanList.get(position).getVersions().size(); versionPosition++) {
                            courseBeanList.get(position).getVersions().get(versionPosition).isChecked = false;
                        }
                    } else {
                        courseBeanList.get(position).setChecked(false);
                    }
                }
                // Marks the tapped version, while the group's own flag stays cleared by the loop
                // above.
                if (courseBeanList.get(groupPosition).getVersions() != null) {
                    courseBeanList.get(groupPosition).getVersions().get(childPosition).isChecked = true;
                }
                courseExpandAdapter.notifyDataSetChanged();
                if (questionCourseExpandListener != null) {
                    questionCourseExpandListener.ItemClick(true, groupPosition ,childPosition );
                }
                return true;
            }
        });
        // Redraws with the current flags and opens the group holding a checked version, so a
        // preselected version is visible on first show.
        courseExpandAdapter.notifyDataSetChanged();
        this.conditionExpand();
    }
    @Override
    protected void getBundle(Bundle bundle) {
        mFlag = bundle.getInt("flag");
        // Items are cast one by one from the deserialized raw list into courseBeanList.
        List tempList = (List) bundle.getSerializable("courseBeanList");
        courseBeanList.clear();
        for (int i = 0; i < tempList.size(); i++) {
            courseBeanList.add((QuestionCourseBean) tempList.get(i));
        }

    }

    /**
     * Clears only the course-level flags; version flags inside multi-version groups keep their
     * values.
     */
    public void refreshInfo() {
        for (int position = 0; position < courseBeanList.size(); position++) {
            courseBeanList.get(position).setChecked(false);
        }
        
        courseExpandAdapter.notifyDataSetChanged();
    }
}
