// Stand-in for the ads SDK's internal error form: a plain data holder for the error it gives.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.a_2;

public final class nt2 {
    private final a_2 error;

    public nt2(a_2 error) {
        this.error = error;
    }

    public a_2 a() {
        return error;
    }
}
