// Stand-in for the ads SDK's interstitial loader (no ad service here): a load with an ad unit id
// set is filled at once; showing uses the ad up and draws nothing. Listeners and options are
// taken and never called.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdListener;

public final class kx2 {
    private String adUnitId;
    private boolean loaded;

    /** The context is not used: the interstitial may be made before its activity is attached. */
    public kx2(Context context) {
    }

    public Bundle a() {
        return new Bundle();
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void setAdListener(AdListener adListener) {
    }

    public void d(com.google.android.gms.ads.b0.a_2 callback) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void f(boolean flag) {
    }

    public void g(com.google.android.gms.ads.b0.d_2 options) {
    }

    public void show() {
        loaded = false;
    }

    public void i(jt2 listener) {
    }

    public void loadAd(AdRequest request) {
        loaded = adUnitId != null;
    }

    public void l(boolean flag) {
    }
}
