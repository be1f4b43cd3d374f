/*
 * Loads a banner ad into the AdView with id adView inside the given view. It builds a fresh
 * default AdRequest on each call. The constructor checks its context but keeps nothing.
 */
package com.obdator.video.player.ads;

import android.content.Context;
import android.view.View;

import com.obdator.video.player.R;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;

import kotlin.jvm.internal.Intrinsics;

public final class AdManager {
    private AdView adView;
    public AdManager(Context context){
        Intrinsics.checkNotNullParameter(context, "context");
    }
    public final void loadAd(View view){
        Intrinsics.checkNotNullParameter(view, "view")
                ;
        View view_adv = view.findViewById(R.id.adView);
        // If findViewById returns null, this null check fails before the cast is reached.
        Intrinsics.checkNotNullExpressionValue(view_adv,"view.findViewById(R.id.adView)");
        this.adView = (AdView)view_adv;
        AdRequest adRequest = (new AdRequest.Builder()).build();
        if(this.adView!=null){
            this.adView.loadAd(adRequest);
            return ;
        }
        else{
            Intrinsics.throwUninitializedPropertyAccessException("mAdView");
            throw null;
        }


    }
}
