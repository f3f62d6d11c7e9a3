/*
 * Adds the two constructors for code and layouts, plus a public play that starts playback on
 * demand.
 */
package com.landavik.kankan.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JZVideoPlayerStandard;

/**
 * The detail screen's player; play() starts the video that setUp gave it.
 */
public class MyVideoPlayer extends JZVideoPlayerStandard {

    public MyVideoPlayer(Context context) {
        super(context);
    }

    public MyVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void play() {
        // startVideo plays what setUp configured, so setUp must come first.
        startVideo();
    }
}
