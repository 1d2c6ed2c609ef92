/*
 * Builds a full-screen picture viewer from settings stored on one shared instance. The setters
 * only write fields. start() reads them once and builds a Dialog whose root FlingFrameLayout holds
 * a ViewPager, a page counter and an optional save button. The pager adapter loads each page
 * through the ImgUtils loader. A swipe changes the page and the counter, and a tap closes the
 * dialog, as does a vertical fling when enabled. The save button passes the shown picture to
 * download(), which copies the loader's file into the app's pictures folder and reports the result
 * in a toast.
 */
package com.welvoria.git.ft_viewimgs.third

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Environment
import android.util.TypedValue
import android.view.GestureDetector
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.welvoria.git.imgload.glide.ImgUtils
import com.welvoria.ll.git.base_logic.utils.ToastUtils
import java.io.File
import java.lang.ref.WeakReference
import kotlin.math.abs

/**
 * Full-screen viewer of a list of pictures (URLs or paths), swiped left and right, opened over
 * an activity: set it up with the setters, then start(). A tap closes it; with drag-close a
 * fling down (and up, with up-drag-close) closes it too; the download button saves the shown
 * picture into the app's pictures folder.
 */
class ImagePreview private constructor() {

    /**
     * Held weakly, so the shared instance does not keep an activity alive; start() returns quietly
     * once it is gone.
     */
    private var activityRef: WeakReference<Activity>? = null
    /**
     * Empty by default, in which case start() shows nothing.
     */
    private var imageList: List<String> = emptyList()
    /**
     * May be out of range: start() clamps it, so 7 with 3 pictures becomes 2 and -1 becomes 0.
     */
    private var index = 0
    private var enableDragClose = false
    /**
     * Only counts together with enableDragClose: an upward fling closes the viewer only when both
     * are true.
     */
    private var enableUpDragClose = false
    private var showDownButton = false
    private var transitionName: String? = null

    fun setActivity(activity: Activity): ImagePreview = apply { activityRef = WeakReference(activity) }

    /**
     * Copied into a new list, so later changes to the caller's list do not reach the viewer.
     */
    fun setImageList(list: List<String>): ImagePreview = apply { imageList = ArrayList(list) }

    /** The picture shown first. */
    fun setIndex(index: Int): ImagePreview = apply { this.index = index }

    fun setEnableDragClose(enable: Boolean): ImagePreview = apply { enableDragClose = enable }

    fun setEnableUpDragClose(enable: Boolean): ImagePreview = apply { enableUpDragClose = enable }

    fun setShowDownButton(show: Boolean): ImagePreview = apply { showDownButton = show }

    /** The shared-element name given to the first picture's view. */
    fun setTransitionName(name: String): ImagePreview = apply { transitionName = name }

    /**
     * Shows the pictures. [options] are the activity options of a shared-element start; the
     * viewer opens as a window over the activity, so they are not used.
     */
    fun start(options: Bundle?) {
        // Besides a missing or finishing activity, an empty list must stop here, since coerceIn
        // below would get an upper bound of -1.
        val activity = activityRef?.get() ?: return
        if (activity.isFinishing || imageList.isEmpty()) return
        // Captured locally, so the adapter and save button keep this list even if setImageList
        // replaces the field while the dialog is open.
        val images = imageList
        val start = index.coerceIn(0, images.size - 1)

        val dialog = Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        val pager = ViewPager(activity)
        val indicator = TextView(activity).apply {
            setTextColor(Color.WHITE)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        }
        // The callback gets true for a downward fling: a downward fling closes when drag-close is
        // on, an upward one only if up-drag-close is on as well.
        val root = FlingFrameLayout(activity) { down ->
            if (enableDragClose && (down || enableUpDragClose)) dialog.dismiss()
        }
        root.setBackgroundColor(Color.BLACK)
        root.addView(pager, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        // 16dp in pixels; the counter sits twice this below the top, and the save button uses it
        // for padding and margins.
        val margin = dp(activity, 16)
        root.addView(indicator, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
            Gravity.TOP or Gravity.CENTER_HORIZONTAL
        ).apply { topMargin = margin * 2 })
        if (showDownButton) {
            val down = TextView(activity).apply {
                text = "保存"
                setTextColor(Color.WHITE)
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                setPadding(margin, margin / 2, margin, margin / 2)
                // Reads pager.currentItem at click time, so the page being shown is saved, not the
                // start page.
                setOnClickListener { download(activity, images[pager.currentItem]) }
            }
            root.addView(down, FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM or Gravity.END
            ).apply { setMargins(margin, margin, margin, margin * 2) })
        }

        pager.adapter = object : PagerAdapter() {
            override fun getCount() = images.size

            // Each page object is the ImageView returned by instantiateItem, so an identity check
            // is enough.
            override fun isViewFromObject(view: View, obj: Any) = view === obj

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val iv = ImageView(container.context)
                iv.scaleType = ImageView.ScaleType.FIT_CENTER
                // Only the start page carries the transition name, so a shared-element transition
                // can match the picture that was opened.
                if (position == start && transitionName != null) ViewCompat.setTransitionName(iv, transitionName)
                // A tap closes the viewer; FlingFrameLayout has already seen the same touch in
                // dispatchTouchEvent.
                iv.setOnClickListener { dialog.dismiss() }
                container.addView(iv, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                // The request is scoped to the activity through owner, not to the ImageView.
                ImgUtils.getInstance().getLoader().display(iv, images[position], owner = activity)
                return iv
            }

            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
                // Dropped pages are rebuilt and loaded again by instantiateItem when they come
                // back into range.
                container.removeView(obj as View)
            }
        }
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // One-based for display: position 0 of 5 shows 1/5.
                indicator.text = "${position + 1}/${images.size}"
            }
        })
        pager.currentItem = start
        // Set directly as well, so the counter is right even if no page-selected event arrives for
        // the first page.
        indicator.text = "${start + 1}/${images.size}"
        // A single picture hides the counter.
        indicator.visibility = if (images.size > 1) View.VISIBLE else View.GONE

        dialog.setContentView(root)
        dialog.show()
    }

    /** Saves [url] as a file into the app's pictures folder and says where. */
    private fun download(context: Context, url: String) {
        val app = context.applicationContext
        ImgUtils.getInstance().getLoader().downLoadImg(app, url) { file ->
            if (file == null) {
                ToastUtils.show("保存失败")
                return@downLoadImg
            }
            try {
                // Falls back to internal storage when getExternalFilesDir returns null, for
                // example when external storage is unavailable.
                val dir = app.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: app.filesDir
                // Last path segment without its query: "a/b.jpg?x=1" gives "b.jpg", and a URL
                // ending in "/" gives "image".
                val name = url.substringAfterLast('/').substringBefore('?').ifEmpty { "image" }
                // The millisecond prefix keeps repeated saves of the same picture from sharing a
                // name.
                val target = File(dir, System.currentTimeMillis().toString() + "_" + name)
                file.copyTo(target, overwrite = true)
                ToastUtils.show("已保存到 " + target.absolutePath)
            } catch (e: Exception) {
                ToastUtils.show("保存失败")
            }
        }
    }

    /**
     * Rounds to the nearest pixel: 5dp at density 3.5 is 17.5, plus 0.5 gives 18.
     */
    private fun dp(context: Context, v: Int) = (v * context.resources.displayMetrics.density + 0.5f).toInt()

    /** Reports a mainly vertical fling (true: downwards) before its children see the touch. */
    private class FlingFrameLayout(context: Context, private val onFling: (down: Boolean) -> Unit) : FrameLayout(context) {
        private val detector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
                // Vertical speed must exceed 1000 px/s and 1.5 times the horizontal speed. For
                // example, (vx 400, vy 1200) passes, but (vx 900, vy 1200) fails because 1200 <
                // 1350. This leaves sideways swipes to the pager.
                if (abs(velocityY) > abs(velocityX) * 1.5f && abs(velocityY) > 1000f) {
                    // A positive velocityY means downward in screen coordinates.
                    onFling(velocityY > 0)
                    return true
                }
                return false
            }
        })

        override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
            // The detector's result is ignored, and every event still reaches the pager and
            // pictures, so a fling can close the viewer while the pager also handles it.
            detector.onTouchEvent(ev)
            return super.dispatchTouchEvent(ev)
        }
    }

    companion object {
        /**
         * One shared instance: every setter changes this object, and its state persists between
         * start() calls.
         */
        private val INSTANCE = ImagePreview()

        @JvmStatic
        fun getInstance(): ImagePreview = INSTANCE
    }
}
