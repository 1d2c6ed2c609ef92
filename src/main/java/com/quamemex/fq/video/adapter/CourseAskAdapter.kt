/*
 * Binds each AskBean row of the course question list. A row shows a course name title, the
 * question text with a bold 问题： prefix, the time of the last list entry, and a status badge whose
 * text and three colours depend on state. Tapping a row opens the question's detail screen through
 * ARouterUtils with the whole item.
 */
package com.quamemex.fq.video.adapter

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.StyleSpan
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quamemex.fq.R
import com.quamemex.fq.bean.AskBean
import com.quamemex.fq.utils.ARouterUtils
import com.quamemex.fq.utils.TimeUtil

/**
 * 课程提问
 */
class CourseAskAdapter : BaseQuickAdapter<AskBean, BaseViewHolder>(R.layout.item_course_ask) {
    /**
     * The prefix 问题： is three characters, so 0..3 is bold and 3..end is normal. For content "怎么做"
     * the string "问题：怎么做" has length 6, with 0..3 bold and 3..6 normal.
     */
    private fun getContenteString(content: String): SpannableString? {
        val s = "问题：$content"
        return SpannableString(s).apply {
            setSpan(
                StyleSpan(Typeface.BOLD),
                0, 3,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setSpan(
                StyleSpan(Typeface.NORMAL),
                3, s.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    override fun convert(helper: BaseViewHolder, item: AskBean) {
        val timeTxt = helper.getView<TextView>(R.id.time_txt)
        val stateBg = helper.getView<CardView>(R.id.state_bg)
        val stateBgSmall = helper.getView<CardView>(R.id.state_bg_small)
        val stateTxt = helper.getView<TextView>(R.id.state_txt)
        val noteContentTxt = helper.getView<TextView>(R.id.note_content_txt)
        val questionTitleTxt = helper.getView<TextView>(R.id.question_title_txt)
        if (!TextUtils.isEmpty(item.coursewareName)) questionTitleTxt.text = item.coursewareName
        if (item.list != null && item.list.size > 0) {
            // Cleared first so a row whose list has no type-0 entry shows no question text.
            noteContentTxt.text = ""
            for (i in 0 until item.list.size) {
                // Each type-0 entry overwrites the text, so the last one wins: types [0, 1, 0]
                // show the third entry's content.
                if (item.list[i].type == 0) {
                    val content = item.list[i].content
                    noteContentTxt.text = getContenteString(content)
                }
            }
            // Uses the last entry whatever its type. dateTime is treated as seconds and multiplied
            // by 1000 before formatting.
            timeTxt.text = TimeUtil.get().format(
                item.list[item.list.size - 1].dateTime.toLong() * 1000,
                "yyyy-MM-dd HH:mm:ss"
            )
        } else {
            // With a null or empty list, both the question and the time are blanked.
            noteContentTxt.text = ""
            timeTxt.text = ""
        }
        /**
         * 1已回答，2未回答，3追问中
         */
        when (item.state) {
            // State values other than 1, 2 and 3 leave the badge views untouched.
            1 -> {
                stateTxt.text = "已回答"
                stateTxt.setTextColor(mContext.resources.getColor(R.color.text_color_tv_436CC7))
                stateBgSmall.setCardBackgroundColor(mContext.resources.getColor(R.color.text_color_bg_EFF4FF))
                stateBg.setCardBackgroundColor(mContext.resources.getColor(R.color.text_color_stroke_CCDCFF))
            }
            2 -> {
                stateTxt.text = "未回答"
                stateTxt.setTextColor(mContext.resources.getColor(R.color.text_color_tv_FF8A00))
                stateBgSmall.setCardBackgroundColor(mContext.resources.getColor(R.color.text_color_bg_FFF4E7))
                stateBg.setCardBackgroundColor(mContext.resources.getColor(R.color.text_color_stroke_FFE3C3))
            }
            3 -> {
                stateTxt.text = "追问中"
                stateTxt.setTextColor(mContext.resources.getColor(R.color.text_color_tv_EA425A))
                stateBgSmall.setCardBackgroundColor(mContext.resources.getColor(R.color.text_color_bg_FFEEF1))
                stateBg.setCardBackgroundColor(mContext.resources.getColor(R.color.text_color_stroke_FFD1D8))
            }
        }
        helper.itemView.setOnClickListener { ARouterUtils.gotoCourseAskDetailActivity(item) }
    }
}
