/*
 * Blurs a bitmap for Glide. The source is first drawn at reduced size into a pooled bitmap. Three
 * horizontal-plus-vertical box-blur passes then run in place over its pixel array. boxBlur keeps
 * running channel sums over a sliding window, so each pass costs the same per pixel whatever the
 * radius. The disk cache key, equals and hashCode all depend on radius and sampling.
 */
package com.welvoria.git.imgload

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.nio.ByteBuffer
import java.security.MessageDigest

/**
 * Blurs the image: it is scaled down by [sampling], box-blurred three times with [radius] px
 * (close to a Gaussian blur) and drawn back at the target size by the view.
 */
class BlurTransformation(
    context: Context,
    private val radius: Int = 25,
    private val sampling: Int = 4
) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // Integer division, clamped to 1: a 1000x3 source at sampling 4 gives 250x1.
        val width = maxOf(1, toTransform.width / sampling)
        val height = maxOf(1, toTransform.height / sampling)
        val bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // The scale makes the full source fit the small bitmap, and FILTER_BITMAP_FLAG smooths the
        // shrink.
        canvas.scale(1f / sampling, 1f / sampling)
        canvas.drawBitmap(toTransform, 0f, 0f, Paint(Paint.FILTER_BITMAP_FLAG))
        val pixels = IntArray(width * height)
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
        // The radius shrinks with the image: 25 / 4 = 6 px at reduced size, never below 1.
        val r = maxOf(1, radius / sampling)
        repeat(3) {
            boxBlur(pixels, width, height, r, horizontal = true)
            boxBlur(pixels, width, height, r, horizontal = false)
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
        return bitmap
    }

    /** One box-blur pass along rows ([horizontal]) or columns, edges clamped. */
    private fun boxBlur(px: IntArray, w: Int, h: Int, r: Int, horizontal: Boolean) {
        val lines = if (horizontal) h else w
        val len = if (horizontal) w else h
        val out = IntArray(len)
        val window = 2 * r + 1
        for (line in 0 until lines) {
            fun at(i: Int): Int {
                // Indices past either end repeat the edge pixel, so the edges are not darkened by
                // missing neighbours.
                val c = i.coerceIn(0, len - 1)
                return if (horizontal) px[line * w + c] else px[c * w + line]
            }
            var a = 0; var red = 0; var g = 0; var b = 0
            // Starts with the window centred on index 0.
            for (i in -r..r) {
                val c = at(i)
                a += c ushr 24; red += (c shr 16) and 0xFF; g += (c shr 8) and 0xFF; b += c and 0xFF
            }
            for (i in 0 until len) {
                // Integer mean per channel: with r = 6 the window is 13, so each sum is divided by
                // 13 and rounded down.
                out[i] = ((a / window) shl 24) or ((red / window) shl 16) or ((g / window) shl 8) or (b / window)
                // Slides the window one step: the pixel at i + r + 1 enters and the one at i - r
                // leaves, ready for out[i + 1].
                val add = at(i + r + 1)
                val sub = at(i - r)
                a += (add ushr 24) - (sub ushr 24)
                red += ((add shr 16) and 0xFF) - ((sub shr 16) and 0xFF)
                g += ((add shr 8) and 0xFF) - ((sub shr 8) and 0xFF)
                b += (add and 0xFF) - (sub and 0xFF)
            }
            // Written back only after the whole line, so the sums never read this pass's own
            // results.
            for (i in 0 until len) {
                if (horizontal) px[line * w + i] = out[i] else px[i * w + line] = out[i]
            }
        }
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID_BYTES)
        // Two ints in 8 bytes, so different radius or sampling values get different cache entries.
        messageDigest.update(ByteBuffer.allocate(8).putInt(radius).putInt(sampling).array())
    }

    override fun equals(other: Any?): Boolean =
        other is BlurTransformation && other.radius == radius && other.sampling == sampling

    override fun hashCode(): Int = ID.hashCode() + radius * 1000 + sampling * 10

    companion object {
        private const val ID = "com.welvoria.git.imgload.BlurTransformation"
        private val ID_BYTES = ID.toByteArray(Charsets.UTF_8)
    }
}
