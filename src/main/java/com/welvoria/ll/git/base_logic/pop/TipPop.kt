package com.welvoria.ll.git.base_logic.pop

import android.content.Context
import android.view.View
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.welvoria.ll.git.base_logic.R

/**
 * A centred tip: an optional title, an optional text, an optional cancel button and a confirm
 * button (default "确定"). Either button closes it; [call] then gets true for confirm, false for
 * cancel. Uses the confirm-dialog layout (tv_title, tv_content, tv_cancel, tv_sure).
 */
class TipPop(
    context: Context,
    private val title: String?,
    private val content: String?,
    private val cancelText: String?,
    private val confirmText: String?,
    private val call: ((Boolean) -> Unit)? = null
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.dialog_confirm_new

    override fun onCreate() {
        super.onCreate()
        val tvTitle = findViewById<TextView>(R.id.tv_title)!!
        val tvContent = findViewById<TextView>(R.id.tv_content)!!
        val tvCancel = findViewById<TextView>(R.id.tv_cancel)!!
        val tvSure = findViewById<TextView>(R.id.tv_sure)!!
        showText(tvTitle, title)
        showText(tvContent, content)
        showText(tvCancel, cancelText)
        tvSure.text = if (confirmText.isNullOrEmpty()) "确定" else confirmText
        tvCancel.setOnClickListener {
            dismiss()
            call?.invoke(false)
        }
        tvSure.setOnClickListener {
            dismiss()
            call?.invoke(true)
        }
    }

    private fun showText(view: TextView, text: String?) {
        if (text.isNullOrEmpty()) {
            view.visibility = View.GONE
        } else {
            view.visibility = View.VISIBLE
            view.text = text
        }
    }
}
