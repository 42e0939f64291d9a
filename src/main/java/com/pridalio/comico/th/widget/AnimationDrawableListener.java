package com.pridalio.comico.th.widget;

import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Looper;

/**
 * Plays an AnimationDrawable once and calls onAnimationFinish when its last frame has been shown:
 * AnimationDrawable itself reports no end, so the frames' durations are summed.
 */
public abstract class AnimationDrawableListener {
    private final AnimationDrawable animationDrawable;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public AnimationDrawableListener(AnimationDrawable animationDrawable) {
        this.animationDrawable = animationDrawable;
    }

    public void start() {
        int total = 0;
        for (int i = 0; i < animationDrawable.getNumberOfFrames(); i++) {
            total += animationDrawable.getDuration(i);
        }
        animationDrawable.setOneShot(true);
        animationDrawable.start();
        handler.postDelayed(this::onAnimationFinish, total);
    }

    public abstract void onAnimationFinish();
}
