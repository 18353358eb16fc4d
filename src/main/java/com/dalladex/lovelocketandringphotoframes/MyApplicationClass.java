/*
 * Application subclass holding process-wide static references to ad objects, shared by whatever
 * code assigns and reads them.
 */
package com.dalladex.lovelocketandringphotoframes;

import android.app.Application;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public class MyApplicationClass extends Application {
    public static InterstitialAd launchAdmobFullScreenAd;
    public static AdLoader.Builder builder2;
    public static InterstitialAd interstitialAd_admob;

}
