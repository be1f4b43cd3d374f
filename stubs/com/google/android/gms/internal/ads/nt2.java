// Stand-in for the ads SDK's internal error form: a plain data holder for the error it gives.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.AdError;

public final class nt2 {
    private final AdError error;

    public nt2(AdError error) {
        this.error = error;
    }

    public AdError toAdError() {
        return error;
    }
}
