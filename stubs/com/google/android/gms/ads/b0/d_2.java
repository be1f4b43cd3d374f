// Stand-in for the ads SDK's reward options (no ad service here): it holds nothing.
package com.google.android.gms.ads.b0;

public class d_2 {
}
