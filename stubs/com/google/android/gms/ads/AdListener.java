// Stand-in for the ads SDK's ad listener (no ad service here): it is never called back.
package com.google.android.gms.ads;

public abstract class AdListener {
}
