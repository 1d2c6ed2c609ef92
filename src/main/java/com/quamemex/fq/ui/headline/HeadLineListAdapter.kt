/*
 * Binds news items into a list with two layouts: items with a non-empty icon get the image layout
 * and load the icon with Glide, and the others get the text-only layout. Both paths share
 * initText, which fills the title and date, hides the divider on the first row and installs a
 * click handler. On click, the handler uses the item's url or builds one from its id, appends the
 * current user's fid when the URL has none, stores the URL back on the item and opens
 * HeadlineDetailActivity.
 */
package com.quamemex.fq.ui.headline

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.util.MultiTypeDelegate
import com.quamemex.fq.R
import com.quamemex.fq.app.AppUtils
import com.quamemex.fq.bean.NewsBean
import com.quamemex.fq.utils.TimeUtil

class HeadLineListAdapter(datas: ArrayList<NewsBean>?) :
    BaseQuickAdapter<NewsBean, BaseViewHolder>(datas) {
    override fun convert(helper: BaseViewHolder, item: NewsBean?) {
        if (item == null) {
            return
        }
        // Type 0 is the text-only layout registered in init, so the else branch covers type 1, the
        // image layout.
        if (helper.itemViewType == 0) {
            initText(helper, item)
            val top = helper.getView<ImageView>(R.id.top)
            // A positive orderIndex shows the top marker. Both branches must set visibility
            // because recycled views keep their previous state.
            if (item.orderIndex > 0) {
                top.visibility = View.VISIBLE
            } else {
                top.visibility = View.GONE
            }
        } else {
            initText(helper, item)
            val cover1: ImageView = helper.getView<ImageView>(R.id.item_news_cover1)
            val top = helper.getView<ImageView>(R.id.top)

            if (item.orderIndex > 0) {
                top.visibility = View.VISIBLE
            } else {
                top.visibility = View.GONE
            }
            Glide.with(mContext).load(item.icon).into(cover1)
        }
    }

    init {
        // Items with an icon use the image layout, others the text-only layout
        setMultiTypeDelegate(object : MultiTypeDelegate<NewsBean?>() {
            override fun getItemType(newsBean: NewsBean?): Int {
                return if (!TextUtils.isEmpty(newsBean?.icon)) 1 else 0
            }

        })
        multiTypeDelegate
            .registerItemType(0, R.layout.item_news_txt_layout)
            .registerItemType(1, R.layout.item_news_layout)
    }

    private fun initText(
        helper: BaseViewHolder,
        item: NewsBean
    ) {
        helper.setText(R.id.item_news_title, item.title)
        helper.setText(
            R.id.item_news_author,
            TimeUtil.get().format(item.sendTime * 1000, "yyyy-MM-dd")
        )
        val view: View = helper.getView(R.id.space_line)
        // Hides the separator only on the first row. The else branch restores it on recycled
        // views.
        if (helper.adapterPosition == 0) {
            view.visibility = View.GONE
        } else {
            view.visibility = View.VISIBLE
        }
        helper.itemView.setOnClickListener(View.OnClickListener {
            var url = item.url
            // When url is empty, one is built by replacing the newsId placeholder in the template
            // with the item id.
            if (TextUtils.isEmpty(item.url)) {
                url =
                    " https://www.newsportal.example/news/newsId.html?app=1".replace(
                        "newsId",
                        item.id.toString()
                    )
            }
            // fid is added only when the URL lacks it and the user has an ext. With a query
            // present it appends &fid=userId, so a?x=1 becomes a?x=1&fid=7. Without a query it
            // appends ?&fid=7.
            if (!url.contains("fid")) {
                if (AppUtils.getUserInfoBean().ext != null) {
                    var stringBuilder = StringBuilder(url)
                    if (url.contains("?")) {
                        stringBuilder.append("&").append("fid=").append(AppUtils.getUserInfoBean().ext.userId)
                        url = stringBuilder.toString()
                    } else {
                        stringBuilder.append("?&").append("fid=").append(AppUtils.getUserInfoBean().ext.userId)
                        url = stringBuilder.toString()
                    }
                }
            }
            // Writing the URL back to the item means a later click finds fid already present and
            // skips appending it again.
            item.url = url
            HeadlineDetailActivity.start(mContext, item)
        })
    }
}
