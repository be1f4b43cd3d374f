/*
 * Initializes the Mobile Ads SDK once, when the Application object is created for the process.
 */
package com.obdator.video.player.app;

import android.app.Application;

import com.google.android.gms.ads.MobileAds;

public final class VideoApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        MobileAds.initialize(this);
    }
}
