// Stand-in for the ads SDK's adapter response: a plain data holder (adapter name, latency in ms,
// error or null, credentials).
package com.google.android.gms.internal.ads;

import android.os.Bundle;

public final class eu2 {
    public final String adapter;
    public final long latency;
    public final nt2 error;
    public final Bundle credentials;

    public eu2(String adapter, long latency, nt2 error, Bundle credentials) {
        this.adapter = adapter;
        this.latency = latency;
        this.error = error;
        this.credentials = credentials;
    }
}
