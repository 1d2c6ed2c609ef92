/*
 * Binds one course into a list row: cover, title, description and up to four teacher avatars. The
 * lecturer ids on the course are matched against teacherArr to find those teachers. Rows are
 * recycled, so each bind first resets the margin and hides every teacher view. It then shows only
 * the views the matches fill.
 */
package com.quamemex.fq.ui.home.adapter

import android.view.ViewGroup
import android.widget.ImageView

import com.quamemex.fq.R
import com.quamemex.fq.bean.HomeCourseBean
import com.quamemex.fq.bean.TeacherIntroduceBean
import com.quamemex.fq.video.utils.DensityUtil
import com.welvoria.git.imgload.glide.display
import com.welvoria.ll.git.mvvm.recycler.BaseViewHolder
import com.welvoria.ll.git.mvvm.recycler.QuickAdapter

/**
 * 首页公开课适配器
 */
class HomeOpenCourseAdapter : QuickAdapter<HomeCourseBean>(
    R.layout.item_home_open_course,
) {

    /**
     * Lookup list for lecturer ids. While it is null the teacher block is skipped, so every avatar
     * and the author name stay hidden until the row is bound again.
     */
    var teacherArr: List<TeacherIntroduceBean>? = null

    override fun convert(holder: BaseViewHolder, item: HomeCourseBean?, position: Int) {
        // Only position 0 gets an 18dp left margin. The else branch sets 0 so a recycled view that
        // once sat first loses it.
        val layoutParams = holder.itemView.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.leftMargin = if (position == 0) DensityUtil.dip2px(holder.itemView.context, 18f) else 0
        holder.itemView.layoutParams = layoutParams
        item?.apply {
            display(holder.getView<ImageView>(R.id.iv_img), coverUrl)
            holder.setText(R.id.tv_title, courseName)
            holder.setText(R.id.tv_desc, desp)

            // Each comma-separated piece is compared as text with userId.toString(), so a piece
            // with surrounding spaces matches nothing.
            val lecturerIds = lecturerId?.split(",")
            //设置老师信息
            holder.setGone(R.id.tv_author, true)
            holder.setGone(R.id.iv_avatar1, true)
            holder.setGone(R.id.iv_avatar2, true)
            holder.setGone(R.id.iv_avatar3, true)
            holder.setGone(R.id.iv_avatar4, true)
            if (lecturerIds !=null && teacherArr != null) {
                var imgArr = arrayListOf<String>()
                // The slot follows the order in which ids matched a teacher. Matches past the fourth
                // are still counted in imgArr but get no avatar view.
                lecturerIds.forEachIndexed { index, it ->
                    val teacherGroup = teacherArr!!.filter { sit -> sit.userId.toString() == it }
                    if (teacherGroup.isNotEmpty()) {
                        teacherGroup.run {
                            // Only the first teacher with that userId is used. A repeated id in
                            // lecturerId matches again and takes another slot.
                            imgArr.add(teacherGroup[0].avatar)
                            when (imgArr.size - 1) {
                                0 -> {
                                    display(holder.getView<ImageView>(R.id.iv_avatar1), teacherGroup[0].avatar)
                                    holder.setText(R.id.tv_author, teacherGroup[0].cnCall)
                                }
                                1 -> display(holder.getView<ImageView>(R.id.iv_avatar2), teacherGroup[0].avatar)
                                2 -> display(holder.getView<ImageView>(R.id.iv_avatar3), teacherGroup[0].avatar)
                                3 -> display(holder.getView<ImageView>(R.id.iv_avatar4), teacherGroup[0].avatar)
                            }
                        }
                    }
                }
                // The author name shows only for exactly one match. Example: ids "3,7,9" where 7
                // has no teacher gives two matches, so avatar1 and avatar2 show and tv_author
                // stays hidden.
                holder.setGone(R.id.tv_author, imgArr.size != 1)
                holder.setGone(R.id.iv_avatar1, imgArr.size < 1)
                holder.setGone(R.id.iv_avatar2, imgArr.size < 2)
                holder.setGone(R.id.iv_avatar3, imgArr.size < 3)
                holder.setGone(R.id.iv_avatar4, imgArr.size < 4)

            }
        }
    }
}
