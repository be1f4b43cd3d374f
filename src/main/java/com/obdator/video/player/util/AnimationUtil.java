package com.obdator.video.player.util;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import kotlin.jvm.internal.Intrinsics;

public final class AnimationUtil {

    public static final AnimationUtil INSTANCE;
    private static final int ANIM_DURATION = 1000;

    private AnimationUtil() {
    }

    public final void animateIn(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Grows from nothing to full size in both axes around the view's centre (half its own
        // width and height).
        ScaleAnimation anim = new ScaleAnimation(0.0F, 1.0F, 0.0F, 1.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        anim.setDuration(ANIM_DURATION);
        view.startAnimation(anim);
    }

    static {
        INSTANCE = new AnimationUtil();
    }
}
