// Stand-in for the ads SDK's app event listener (no ad service here): it is never called back.
package com.google.android.gms.ads.b0;

public interface a_2 {
}
