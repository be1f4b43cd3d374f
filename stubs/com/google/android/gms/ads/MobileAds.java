// Stand-in for the ads SDK's set-up call (no ad service here): there is nothing to set up.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {

    private MobileAds() {
    }

    /**
     * Does nothing, unlike the SDK, which starts its ad services here.
     */
    public static void initialize(Context context) {
    }
}
