// Stand-in for the ads SDK's precondition checks.
package com.google.android.gms.common.internal;

public final class j {

    private j() {
    }

    public static <T> T g(T reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }
}
