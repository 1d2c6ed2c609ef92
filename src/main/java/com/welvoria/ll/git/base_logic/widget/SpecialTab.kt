/*
 * The tab builds its views in code: a vertical column with a 24 dp icon above an 11 sp title fills
 * the frame, and the badge sits over it at the top centre. Fields keep the drawables, colours,
 * checked flag and message state. Each setter stores its value and then calls updateLook() or
 * updateBadge(), which redraw from all the current fields, so the setters may be called in any
 * order.
 */
package com.welvoria.ll.git.base_logic.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem

/**
 * A bottom tab: an icon over a title, each with a normal and a checked look, and a red badge
 * (a number, or a dot without one) at the icon's top right.
 */
class SpecialTab(context: Context) : BaseTabItem(context) {

    private val icon = ImageView(context)
    private val titleView = TextView(context)
    private val badge = TextView(context)

    private var defaultDrawable = 0
    private var checkedDrawable = 0
    private var defaultColor = Color.GRAY
    private var checkedColor = Color.BLACK
    private var checked = false
    private var messageNumber = 0
    private var hasMessage = false

    init {
        val column = LinearLayout(context)
        column.orientation = LinearLayout.VERTICAL
        column.gravity = Gravity.CENTER
        column.addView(icon, LinearLayout.LayoutParams(dp(24), dp(24)))
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
        titleView.gravity = Gravity.CENTER
        column.addView(titleView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        addView(column, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER))

        badge.setTextColor(Color.WHITE)
        badge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9f)
        badge.gravity = Gravity.CENTER
        badge.background = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = dp(8).toFloat()
            setColor(Color.RED)
        }
        // With CENTER_HORIZONTAL, the 14 dp left margin moves the badge right of centre, past the
        // 24 dp icon's right edge at 12 dp, so it sits near the icon's top right corner.
        val badgeLp = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL or Gravity.TOP)
        badgeLp.leftMargin = dp(14)
        badgeLp.topMargin = dp(2)
        addView(badge, badgeLp)
        // Runs after addView because updateBadge casts the badge's layout params, which exist only
        // once it is added; with no number and no message the badge starts hidden.
        updateBadge()
    }

    /** The normal and checked icons (drawable ids) and the title. */
    fun initialize(drawableRes: Int, checkedDrawableRes: Int, title: String) {
        defaultDrawable = drawableRes
        checkedDrawable = checkedDrawableRes
        titleView.text = title
        updateLook()
    }

    fun setTextDefaultColor(color: Int) {
        defaultColor = color
        updateLook()
    }

    fun setTextCheckedColor(color: Int) {
        checkedColor = color
        updateLook()
    }

    override fun setChecked(checked: Boolean) {
        this.checked = checked
        updateLook()
    }

    override fun setMessageNumber(number: Int) {
        messageNumber = number
        updateBadge()
    }

    override fun setHasMessage(hasMessage: Boolean) {
        this.hasMessage = hasMessage
        updateBadge()
    }

    override fun getTitle(): String = titleView.text.toString()

    private fun updateLook() {
        // A checked tab falls back to the normal icon when no checked icon was given; with id 0
        // the icon is left unchanged.
        val res = if (checked && checkedDrawable != 0) checkedDrawable else defaultDrawable
        if (res != 0) icon.setImageDrawable(ContextCompat.getDrawable(context, res))
        titleView.setTextColor(if (checked) checkedColor else defaultColor)
    }

    private fun updateBadge() {
        val lp = badge.layoutParams as FrameLayout.LayoutParams
        // A count wins over the dot: with messageNumber 120 and hasMessage true, the badge reads
        // 99+.
        when {
            messageNumber > 0 -> {
                badge.text = if (messageNumber > 99) "99+" else messageNumber.toString()
                badge.setPadding(dp(4), 0, dp(4), 0)
                // The 16 dp height and minimum width, with the 8 dp corner radius, make one digit
                // a circle and longer text a pill.
                badge.minWidth = dp(16)
                lp.width = LayoutParams.WRAP_CONTENT
                lp.height = dp(16)
                badge.visibility = VISIBLE
            }
            hasMessage -> {
                badge.text = ""
                badge.setPadding(0, 0, 0, 0)
                badge.minWidth = 0
                lp.width = dp(8)
                lp.height = dp(8)
                badge.visibility = VISIBLE
            }
            else -> badge.visibility = GONE
        }
        // Setting the params back makes the view lay out again with its new size.
        badge.layoutParams = lp
    }

    private fun dp(v: Int) = (v * resources.displayMetrics.density + 0.5f).toInt()
}
