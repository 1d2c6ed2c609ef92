/*
 * Binds one message of a question thread. Type 0 rows show the user's own bubble with its time,
 * and any other type shows the teacher's bubble without a time. Each side that has attachments
 * gets a fresh horizontal list built on AskQuestionScanAnnexAdapter, whose item clicks open the
 * tapped image large through PhotoPicUtils. Both sides live in the same layout, and each branch
 * hides the other side.
 */
package com.quamemex.fq.video.adapter

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quamemex.fq.R
import com.quamemex.fq.bean.AskDetailBean
import com.quamemex.fq.ui.question.adapter.AskQuestionScanAnnexAdapter
import com.quamemex.fq.utils.PhotoPicUtils
import com.quamemex.fq.utils.TimeUtil

/**
 * 课程提问
 */
class CourseAskDetailAdapter : BaseQuickAdapter<AskDetailBean, BaseViewHolder>(R.layout.item_course_ask_detail) {

    override fun convert(helper: BaseViewHolder, item: AskDetailBean) {
        val consMy = helper.getView<View>(R.id.cons_my)
        val consTeacher = helper.getView<View>(R.id.cons_teacher)
        val timeTxt = helper.getView<TextView>(R.id.time_txt)
        val userTxt = helper.getView<TextView>(R.id.user_txt)
        val teacherTxt = helper.getView<TextView>(R.id.teacher_txt)
        val recycleMyImg = helper.getView<RecyclerView>(R.id.recycle_my_img)
        val recycleTeacherImg = helper.getView<RecyclerView>(R.id.recycle_teacher_img)
        // Registers a child long-click on cons_real_my for every row, including teacher rows.
        // BaseQuickAdapter delivers it to the adapter's OnItemChildLongClickListener.
        helper.addOnLongClickListener(R.id.cons_real_my)
        if (item.type == 0) {
            //0自己
            timeTxt.text = TimeUtil.get().format(item.dateTime.toLong() * 1000, "yyyy-MM-dd HH:mm:ss")
            timeTxt.visibility = View.VISIBLE
            consMy.visibility = View.VISIBLE
            consTeacher.visibility = View.GONE
            if (TextUtils.isEmpty(item.content)) {
                // Four spaces are used instead of an empty string, so the text view is never
                // empty.
                userTxt.text = "    "
            } else {
                userTxt.text = item.content
            }
            if (item.enclosure != null && item.enclosure.size > 0) {
                // A new layout manager and annex adapter are built on every bind, so a recycled
                // row never keeps the previous item's images.
                val mManager = LinearLayoutManager(helper.itemView.context)
                mManager.orientation = LinearLayoutManager.HORIZONTAL
                recycleMyImg.layoutManager = mManager
                val adapter = AskQuestionScanAnnexAdapter()
                adapter.setChoice(false)
                adapter.setIsEnableDelete(false)
                adapter.setOnItemClickListener { adapter, view1, position ->
                    val imageUrl: String = item.enclosure.get(position) as String
                    PhotoPicUtils.getInstance().seeMyBigImage(mContext as Activity, imageUrl)
                }
                recycleMyImg.adapter = adapter
                adapter.setNewData(item.enclosure)
                recycleMyImg.visibility = View.VISIBLE
            } else {
                recycleMyImg.visibility = View.GONE
            }
        } else {
            // The time is hidden for the teacher's replies, so only the user's own messages show
            // one.
            timeTxt.visibility = View.GONE
            consMy.visibility = View.GONE
            consTeacher.visibility = View.VISIBLE
            if (TextUtils.isEmpty(item.content)) {
                teacherTxt.text = "    "
            } else {
                teacherTxt.text = item.content
            }
            // Same setup as the user's side, but fed from enclosureAnswer into the teacher's image
            // list.
            if (item.enclosureAnswer != null && item.enclosureAnswer.size > 0) {
                val mManager = LinearLayoutManager(helper.itemView.context)
                mManager.orientation = LinearLayoutManager.HORIZONTAL
                recycleTeacherImg.layoutManager = mManager
                val adapter = AskQuestionScanAnnexAdapter()
                adapter.setChoice(false)
                adapter.setIsEnableDelete(false)
                adapter.setOnItemClickListener { adapter, view1, position ->
                    val imageUrl: String = item.enclosureAnswer.get(position) as String
                    PhotoPicUtils.getInstance().seeMyBigImage(mContext as Activity, imageUrl)
                }
                recycleTeacherImg.adapter = adapter
                adapter.setNewData(item.enclosureAnswer)
                recycleTeacherImg.visibility = View.VISIBLE
            } else {
                recycleTeacherImg.visibility = View.GONE
            }
        }
    }

    override fun getItemId(position: Int): Long {
        // Ids equal positions, so row 4 has id 4, and an item's id changes whenever rows are
        // inserted or removed before it.
        return position.toLong()
    }
}
