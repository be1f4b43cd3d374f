// Stand-in for the ads SDK's internal click listener (no ad service here): it is never called back.
package com.google.android.gms.internal.ads;

public interface jt2 {
}
