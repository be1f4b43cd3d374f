/*
 * Cuts a path down to its last segment. With no '/', lastIndexOf gives -1, so the whole string is
 * returned.
 */
package com.obdator.video.player.util;

import kotlin.jvm.internal.Intrinsics;

public final class PathUtils {

    public static final PathUtils INSTANCE;

    private PathUtils() {
    }

    public final String getFileName(String path) {
        Intrinsics.checkNotNullParameter(path, "path");
        return path.substring(path.lastIndexOf("/") + 1);
    }

    static {
        INSTANCE = new PathUtils();
    }
}
