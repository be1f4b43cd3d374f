package com.google.android.gms.ads;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.internal.ads.jt2;
import com.google.android.gms.internal.ads.kx2;

public final class InterstitialAd {
    private final kx2 a;

    public InterstitialAd(Context context){
        this.a = new kx2(context);
        com.google.android.gms.common.internal.j.g(context, "Context cannot be null");
    }
    public final Bundle a(){
        return this.a.a();
    }
    public final boolean b() {
        return this.a.b();
    }
    public final void c (AdRequest request){
        this.a.j(request.a());
    }
    public final void d (c_2 adListener){
        this.a.c(adListener);
        // Only listeners that are also jt2 are passed on to i; null clears it and other types
        // leave its earlier value in place.
        if(adListener != null && adListener instanceof jt2){
            this.a.i((jt2)adListener);
        } else if(adListener == null){
            this.a.i((jt2)null);
        }

    }
    public final void e(com.google.android.gms.ads.b0.a_2 callback) { this.a.d(callback);}
    public final void f (String adUnitId){
        this.a.e(adUnitId);
    }
    public final void g (boolean flag){
        this.a.f(flag);
    }
    public final void h(com.google.android.gms.ads.b0.d_2 options){
        this.a.g(options);
    }
    public final void i() { this.a.h();}
    public final void j (boolean flag){
        this.a.l(flag);
    }


}
