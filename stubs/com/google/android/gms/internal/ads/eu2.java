// Stand-in for the ads SDK's adapter response: a plain data holder (adapter name, latency in ms,
// error or null, credentials).
package com.google.android.gms.internal.ads;

import android.os.Bundle;

public final class eu2 {
    public final String b;
    public final long c;
    public final nt2 d;
    public final Bundle e;

    public eu2(String adapter, long latency, nt2 error, Bundle credentials) {
        this.b = adapter;
        this.c = latency;
        this.d = error;
        this.e = credentials;
    }
}
