package com.quamemex.fq.ui.index

import kotlin.jvm.JvmStatic

/**
 * Tracks, in process-wide mutable flags, which small window kind (audio, video or live) is
 * showing. The switch methods clear every flag before setting one to true, so they never leave two
 * flags set at once.
 */
interface SmallWindowState {
    companion object {
        var ON_SHOW_AUDIO = false
        var ON_SHOW_VIDEO = false
        var ON_SHOW_LIVE = false

        /**
         * Clears all three flags, after which isShow returns false.
         */
        fun resetState() {
            ON_SHOW_AUDIO = false
            ON_SHOW_VIDEO = false
            ON_SHOW_LIVE = false
        }

        /**
         * 判断是否存在任何虚拟窗
         */
        fun isShow(): Boolean {
            return ON_SHOW_AUDIO || ON_SHOW_VIDEO || ON_SHOW_LIVE
        }

        /**
         * Passing false clears only the audio flag and leaves the other two unchanged.
         */
        fun switchAudio(isShow: Boolean) {
            if (isShow) {
                resetState()
            }
            ON_SHOW_AUDIO = isShow
        }

        fun switchVideo(isShow: Boolean) {
            if (isShow) {
                resetState()
            }
            ON_SHOW_VIDEO = isShow
        }

        fun switchLive(isShow: Boolean) {
            if (isShow) {
                resetState()
            }
            ON_SHOW_LIVE = isShow
        }


        @JvmStatic
        fun isShowAudio() = ON_SHOW_AUDIO

        @JvmStatic
        fun isShowVideo() = ON_SHOW_VIDEO

        @JvmStatic
        fun isShowLive() = ON_SHOW_LIVE
    }
}
