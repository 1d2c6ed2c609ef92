/*
 * Binds live-course rows whose look depends on liveState. State 1 is live and shows the playing
 * tip, an animated icon and a formatted start time; any other state hides these and runs a
 * countdown to the start. When a countdown ends, updateCall lets the owner refresh. A row click
 * opens the video detail screen unless the course is open and the user is logged in.
 */
package com.quamemex.fq.ui.home.adapter

import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView

import com.git.ry.third.countdownview.CountdownView
import com.quamemex.fq.R
import com.quamemex.fq.app.AppUtils
import com.quamemex.fq.utils.ARouterUtils
import com.quamemex.fq.utils.GeTuiEventManager
import com.quamemex.fq.utils.TimeUtil
import com.quamemex.fq.widget.MusicPlayingIcon
import com.welvoria.git.imgload.glide.display
import com.welvoria.ll.git.base_logic.MApp
import com.welvoria.ll.git.base_logic.bean.app.LiveCouse
import com.welvoria.ll.git.core.act
import com.welvoria.ll.git.mvvm.recycler.BaseViewHolder
import com.welvoria.ll.git.mvvm.recycler.QuickAdapter

class HomeLiveCourseAdapter(
    dataArr: ArrayList<LiveCouse>,
    val updateCall: () -> Unit,
) : QuickAdapter<LiveCouse>(R.layout.item_home_live_course, dataArr) {

    override fun convert(holder: BaseViewHolder, item: LiveCouse?, position: Int) {
        // Null items return early, so the recycled row keeps whatever it last showed.
        item ?: return
        item.display(holder.getView(R.id.iv_img),item.coverUrl)
        holder.setGone(R.id.ll_playing_tip, item.liveState != 1)
        val gif = holder.getView<MusicPlayingIcon>(R.id.iv_gif)
        if (item.liveState == 1){
            gif.start()
        }else{
            gif.stop()
        }
        //中英文兼容 前面还是后面增加
        val tvSufix = holder.getView<View>(R.id.tv_timer_suffix)
        // A recycled row may show "开始": each bind starts from the full suffix, so its width is measured anew.
        (tvSufix as TextView).text = "后开始"
        // A listener is added on every bind and removes itself after the first layout with a real
        // size, so each listener runs once.
        tvSufix.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener{
            override fun onGlobalLayout() {
                // Before measurement, the width and height are 0, so the check waits for a later
                // layout pass.
                if (tvSufix.measuredWidth <= 0 || tvSufix.measuredHeight <= 0)
                    return
                tvSufix.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val tv = tvSufix as TextView
                //基数是显示总宽度
                val max = tv.width
                //得到完整文字的宽度
                val suffix = tv.paint.measureText("后开始").toInt()
                tv.apply {
                    // If the full suffix is wider than its view, the shorter "开始" is used.
                    text = if (suffix > max) "开始" else "后开始"
                }
            }

        })
        holder.setText(R.id.tv_title, item.courseName)
        holder.setText(R.id.tv_sub_title, item.desp)
        holder.setGone(R.id.tv_time, item.liveState != 1)
        holder.setGone(R.id.ll_timer, item.liveState == 1)
        if (item.liveState == 1) {
            holder.setText(
                R.id.tv_time,
                TimeUtil.get().formatLiveCouseTime(item.liveStartTime),
            )
        } else {
            val liveStartTime = item.liveStartTime

            // liveStartTime is in seconds and is scaled to ms, and MApp.timeDiff shifts the local
            // clock. For example, a start of 1000 s, a clock of 995000 ms and a timeDiff of 0 give
            // 5000 ms; a start already past clamps to 0.
            val diff = Math.max(0L, liveStartTime.toLong() * 1000L - (System.currentTimeMillis() - MApp.timeDiff))
            holder.getView<CountdownView>(R.id.countdownView).apply {
                setOnCountdownEndListener {
                    updateCall.invoke()
                }
                start(diff)
            }

        }
        holder.itemView.setOnClickListener {
            if (item.isOpen != 1 || !AppUtils.checkLogin()) {
                GeTuiEventManager.gsManagerEnentAttribute(
                    "发现-近期直播课-",
                    "课程名称",
                    item.courseName
                )
                ARouterUtils.goVideoDetailActivity(item.act(),item.courseId,null,2019)
            }
        }
    }
}
