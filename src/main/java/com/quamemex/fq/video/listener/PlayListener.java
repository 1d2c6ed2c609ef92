/*
 * A View click listener whose onClick is empty, so clicks on a view that uses it trigger no
 * action.
 */
package com.quamemex.fq.video.listener;

import android.view.View;

/**
 * 播放器监听
 */
public class PlayListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
    }
}
