/*
 * Starts loading an AdMob interstitial as soon as the view is constructed and keeps the result in
 * the static interstitialAd_admob. A successful load stores the ad; a failed one sets the field to
 * null, and while a load is pending the field keeps its previous value.
 */
package com.dalladex.lovelocketandringphotoframes;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class FullScreenAds extends View {

    public FullScreenAds(Context context) {
        super(context);
        loadAdmobFullScreenAd(context);
    }


    /**
     * Static, so every user of this class sees the most recently loaded ad, or null.
     */
    public static InterstitialAd interstitialAd_admob;

    public  void loadAdmobFullScreenAd(Context aContext) {

        AdRequest adRequest = new AdRequest.Builder().build();

        // The request uses the view's own context, which is the same context the constructor
        // passes in.
        InterstitialAd.load(getContext(), "ca-app-pub-xxxxxxxxxxxxxxxx/xxxxxxxxxx", adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {

                // Each later successful load replaces the stored ad.
                interstitialAd_admob = interstitialAd;

            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {

                // Failure leaves null, so an earlier ad does not stay stored after a failed load.
                interstitialAd_admob = null;
            }
        });

    }

}
