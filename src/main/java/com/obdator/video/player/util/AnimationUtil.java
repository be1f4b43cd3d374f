package com.obdator.video.player.util;

import android.view.View;
import android.view.animation.ScaleAnimation;

import kotlin.jvm.internal.Intrinsics;

public final class AnimationUtil {

    public static final AnimationUtil INSTANCE;
    private static final int ANIM_DURATION = 1000;

    private AnimationUtil() {
    }

    public final void animateIn(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Grows from nothing to full size in both axes around the view's centre (1 means relative
        // to self, 0.5 is half its size).
        ScaleAnimation anim = new ScaleAnimation(0.0F, 1.0F, 0.0F, 1.0F, 1, 0.5F, 1, 0.5F);
        anim.setDuration((long) ANIM_DURATION);
        view.startAnimation(anim);
    }

    static {
        AnimationUtil instance = new AnimationUtil();
        INSTANCE = instance;
    }
}
