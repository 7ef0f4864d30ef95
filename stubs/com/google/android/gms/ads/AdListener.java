/*
 * Stand-in for the ads SDK (ads are not rebuilt here).
 */
package com.google.android.gms.ads;

/**
 * Only onAdClosed exists here; the SDK's AdListener has more callbacks, such as onAdLoaded.
 */
public abstract class AdListener {

    public void onAdClosed() {
    }
}
