package com.obdator.video.player.util;

import kotlin.jvm.internal.Intrinsics;

public final class PathUtils {

    public static final PathUtils INSTANCE;

    private PathUtils() {
    }

    public final String getFileName(String path) {
        Intrinsics.checkNotNullParameter(path, "name");
        // Keeps the text after the last "/"; with no slash the index is -1, so the whole string
        // comes back, for example "a/b.mp4" gives "b.mp4".
        String fileName = path.substring(path.lastIndexOf("/") + 1);
        Intrinsics.checkNotNullExpressionValue(fileName, "(this as java.lang.String).substring(startIndex)");
        return fileName;
    }

    static {
        PathUtils instance = new PathUtils();
        INSTANCE = instance;
    }
}
