/*
 * Immutable record of one video: its path-like name, its duration as a string and a thumbnail
 * bitmap. The constructor rejects a null value for any of them.
 */
package com.obdator.video.player.model;

import android.graphics.Bitmap;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class VideoItem implements Serializable {

    private final String name;
    /**
     * Kept as text; VideoAdapter parses it as milliseconds and leaves the duration blank if
     * parsing fails.
     */
    private final String duration;
    private final Bitmap thumbnail;

    public VideoItem(String name, String duration, Bitmap bitmap) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(duration, "duration");
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        this.name = name;
        this.duration = duration;
        this.thumbnail = bitmap;
    }

    public final Bitmap getThumbnail() {
        return this.thumbnail;
    }

    public final String getDuration() {
        return this.duration;
    }

    public final String getName() {
        return this.name;
    }

}
