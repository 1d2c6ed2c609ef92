/*
 * Backs an expandable list of courses: each QuestionCourseBean is a group, and the entries of its
 * getVersions() list are its children. Groups with two or more versions are drawn bold with an
 * expand arrow and no check mark. Groups with one version or none show a check mark when the
 * course itself is checked. Children show their version name and a check mark from their own
 * isChecked field. Both row kinds reuse convertView with a holder kept in its tag, and every row
 * is forced to a 60dp height.
 */
package com.quamemex.fq.ui.question.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quamemex.fq.R;
import com.quamemex.fq.bean.QuestionCourseBean;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.List;

public class NewCourseExpandAdapter extends BaseExpandableListAdapter {
    /**
     * The list passed in is stored by reference, so setNewData clears and refills the caller's own
     * list.
     */
    private List<QuestionCourseBean> courseBeanList;
    private Context mContext;

    public NewCourseExpandAdapter(Context context, List<QuestionCourseBean> questionCourseBeans) {
        this.mContext = context;
        courseBeanList = questionCourseBeans;
    }

    /**
     * Observers are notified twice: once while the list is empty and once after the new groups are
     * added.
     */
    public void setNewData(List<QuestionCourseBean> newData) {
        courseBeanList.clear();
        notifyDataSetChanged();
        courseBeanList.addAll(newData);
        notifyDataSetChanged();
    }

    public List<QuestionCourseBean> getCourseBeanList() {
        return courseBeanList;
    }

    /**
     * Replaces the reference without notifying, so the list keeps showing the old rows until
     * notifyDataSetChanged is called.
     */
    public void setCourseBeanList(List<QuestionCourseBean> courseBeanList) {
        this.courseBeanList = courseBeanList;
    }

    @Override
    public int getGroupCount() {
        return courseBeanList.size();
    }

    /**
     * Like getGroupView, this checks for null and reports no children if a
     * group's getVersions() is null.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        //返回一级目录下的二级目录数量
        List<?> versions = courseBeanList.get(groupPosition).getVersions();
        return versions == null ? 0 : versions.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        //返回每个一级目录对象
        return courseBeanList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        //返回二级目录对象
        return courseBeanList.get(groupPosition).getVersions().get(childPosition);
    }

    /**
     * Ids are the positions themselves. With hasStableIds returning true, a group's id changes
     * whenever the groups are reordered.
     */
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    /**
     * Child ids are only the child position, so children at the same index in different groups
     * share an id.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        LevelHolder1 levelHolder1;
        if (convertView == null) {
            // Inflated with a null parent, so the layout's root attributes are not applied. The
            // layout params set at the end of this method give the row its size.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.question_course_item, null);
            levelHolder1 = new LevelHolder1();
            levelHolder1.tvContent = convertView.findViewById(R.id.course_name_txt);
            levelHolder1.downIcon = convertView.findViewById(R.id.down_icon);
            levelHolder1.checkedIcon = convertView.findViewById(R.id.sel_img);
            convertView.setTag(levelHolder1);
        } else {
            levelHolder1 = (LevelHolder1) convertView.getTag();
        }
        //列表名称的加黑显示
        if (courseBeanList.get(groupPosition).getVersions() != null && courseBeanList.get(groupPosition).getVersions().size() > 1) {
            levelHolder1.checkedIcon.setVisibility(View.GONE);
            levelHolder1.downIcon.setVisibility(View.VISIBLE);
        } else {
            levelHolder1.downIcon.setVisibility(View.GONE);
        }
        // The two conditions cover the same case, since more than one means two or more. The else
        // branch is what lets a course with no children or a single child show its own check
        // state.
        if (courseBeanList.get(groupPosition).getVersions() != null && courseBeanList.get(groupPosition).getVersions().size() >= 2) {
            levelHolder1.tvContent.getPaint().setFakeBoldText(true);
            levelHolder1.checkedIcon.setVisibility(View.GONE);
        } else {
            levelHolder1.tvContent.getPaint().setFakeBoldText(false);
            if (courseBeanList.get(groupPosition).isChecked()) {
                levelHolder1.checkedIcon.setVisibility(View.VISIBLE);
            } else {
                levelHolder1.checkedIcon.setVisibility(View.GONE);
            }
        }
        levelHolder1.tvContent.setText(courseBeanList.get(groupPosition).getCourseName());
        // The arrow image follows isExpanded, which the list passes in each time the group view is
        // requested.
        levelHolder1.downIcon.setImageResource(isExpanded ? R.drawable.expand_up_icon : R.drawable.expand_down_icon);
        // The params are rebuilt on every call, and dp2px converts 60dp to pixels for the current
        // screen density.
        convertView.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) DensityUtil.dp2px(60)));
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        LevelHolder2 levelHolder2;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.question_course_child_item, null);
            levelHolder2 = new LevelHolder2();
            levelHolder2.tvContent = convertView.findViewById(R.id.tv_content);
            levelHolder2.checkedIcon = convertView.findViewById(R.id.img_choose);
            convertView.setTag(levelHolder2);
        } else {
            levelHolder2 = (LevelHolder2) convertView.getTag();
        }
        // versionName and isChecked are read directly as fields of the version object.
        levelHolder2.tvContent.setText(courseBeanList.get(groupPosition).getVersions().get(childPosition).versionName);
        if (courseBeanList.get(groupPosition).getVersions().get(childPosition).isChecked) {
            levelHolder2.checkedIcon.setVisibility(View.VISIBLE);
        } else {
            levelHolder2.checkedIcon.setVisibility(View.GONE);
        }
        convertView.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) DensityUtil.dp2px(60)));
        return convertView;
    }

    /**
     * The holders keep the looked-up views in the convertView tag, so reused rows skip
     * findViewById.
     */
    public static class LevelHolder1 {
        private TextView tvContent;
        private ImageView checkedIcon;
        private ImageView downIcon;
    }

    public static class LevelHolder2 {
        private TextView tvContent;
        private ImageView checkedIcon;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets every child row report taps to the list's child click listener.
        return true;
    }
}
