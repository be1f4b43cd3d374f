/*
 * Thin facade over a kx2 delegate that is built from the Context. Most methods forward to a single
 * delegate method. loadAd first unwraps the AdRequest through its a() method. setAdListener also
 * passes jt2 listeners to delegate.i, so the delegate can hold the same object in two roles.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.internal.ads.jt2;
import com.google.android.gms.internal.ads.kx2;

public final class InterstitialAd {
    /**
     * Created once in the constructor and used by every call for the life of this ad.
     */
    private final kx2 delegate;

    public InterstitialAd(Context context){
        this.delegate = new kx2(context);
        com.google.android.gms.common.internal.Preconditions.checkNotNull(context, "Context cannot be null");
    }
    public final Bundle a(){
        return this.delegate.a();
    }
    public final boolean isLoaded() {
        return this.delegate.isLoaded();
    }
    public final void loadAd (AdRequest request){
        // request must not be null; the delegate loads the value that request.a() returns.
        this.delegate.loadAd(request.a());
    }
    public final void setAdListener (AdListener adListener){
        this.delegate.setAdListener(adListener);
        // Only listeners that are also jt2 are passed on to delegate.i; null clears it and other
        // types leave its earlier value in place.
        if(adListener != null && adListener instanceof jt2){
            this.delegate.i((jt2)adListener);
        } else if(adListener == null){
            this.delegate.i(null);
        }

    }
    public final void e(com.google.android.gms.ads.b0.a_2 callback) { this.delegate.d(callback);}
    public final void setAdUnitId (String adUnitId){
        this.delegate.setAdUnitId(adUnitId);
    }
    public final void g (boolean flag){
        this.delegate.f(flag);
    }
    public final void h(com.google.android.gms.ads.b0.d_2 options){
        this.delegate.g(options);
    }
    public final void show() { this.delegate.show();}
    public final void j (boolean flag){
        this.delegate.l(flag);
    }


}
