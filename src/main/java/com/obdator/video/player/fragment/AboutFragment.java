/*
 * Shows the static about layout. onCreateView inflates it without attaching it to the container,
 * and onViewCreated does nothing beyond the base call.
 */
package com.obdator.video.player.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.obdator.video.player.R;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class AboutFragment extends Fragment {

    private HashMap viewCache;

    @Override
    public View onCreateView(LayoutInflater inflater,ViewGroup container,Bundle savedInstanceState){
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(R.layout.about, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cache is emptied each time the view is torn down, so it cannot keep views from a
        // destroyed layout.
        this.clearViewCache();
    }

    public void clearViewCache() {
        // viewCache starts as null, so this check lets clearViewCache run before anything has been
        // cached.
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState){
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);





    }


}
