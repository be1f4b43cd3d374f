// Stand-in for the ads SDK's banner view (no ad service here): a request fills it at once with a
// placeholder text.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class AdView extends TextView {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Fills at once with fixed text; the SDK's AdView fetches its ad asynchronously.
     */
    public void loadAd(AdRequest request) {
        setText("Ad");
    }
}
