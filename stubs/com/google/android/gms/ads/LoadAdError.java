// Stand-in for com.google.android.gms.ads.LoadAdError (ads are not served here): the failure every load
// reports, posted to the main looper.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    static LoadAdError noFill() {
        return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No ad config.", "com.google.android.gms.ads");
    }

    /** Runs the report later on the main looper, so listeners set right after loadAd still hear it. */
    static void postFailure(Runnable report) {
        new Handler(Looper.getMainLooper()).post(report);
    }
}
