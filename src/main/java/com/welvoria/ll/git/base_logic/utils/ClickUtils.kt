/*
 * Click throttling based on SystemClock.elapsedRealtime. isFastClick keys its timestamps by the
 * calling source line. isDoubleClick keys them by an object the caller supplies.
 */
package com.welvoria.ll.git.base_logic.utils

import android.os.SystemClock

class ClickUtils {
    companion object {
        private val records = HashMap<String, Long>()
        /**
         * 是否是500ms内的快速点击 */
        fun isFastClick(): Boolean {
            // Clears the map once it holds more than 1000 keys, so it cannot grow without bound.
            if (records.size > 1000) records.clear()

            // Frame 1 is the method that called isFastClick, so each call site gets its own timing
            // record.
            val caller = Throwable().stackTrace[1]
            val key = "${caller.fileName}${caller.lineNumber}"
            val lastUptime = records[key] ?: 0L
            val curUptime = SystemClock.elapsedRealtime()
            val intervalTime = curUptime - lastUptime
            records[key] = curUptime
            // A first call compares against 0, so it usually counts as slow. A gap of exactly 0 ms
            // also returns false.
            return intervalTime in 1..499
        }

        private val clickMap= HashMap<Any, Long>(5)

        /**
         * 双击
         */
        @JvmStatic
        fun isDoubleClick(key: Any):Boolean{
            if(!clickMap.containsKey(key)){
                clickMap[key] = 0L
            }
            val curTime = SystemClock.elapsedRealtime()
            val lastTime = clickMap[key]!!
            // A true result does not update the stored time, so later clicks are measured from the
            // last click that returned false.
            if(curTime - lastTime <500L){
                return true
            }
            clickMap[key] = curTime

            return false
        }

    }

}
