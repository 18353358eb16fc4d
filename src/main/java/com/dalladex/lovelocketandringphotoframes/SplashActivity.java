/*
 * Shows a pulsing splash image, loads an interstitial ad when any network reports connected, then
 * opens MainActivity and finishes itself. Several paths can lead to MainActivity: the ad being
 * dismissed or failing, a 4-second fallback that runs only if no ad has loaded, a failed load, and
 * onResume after an ad. The boolean fields are shared by all of these paths. canProceed acts as
 * the gate, set true in onResume and false on pause, on ad show and on navigation. adLoaded,
 * adShown and adShowing record how far the ad has progressed, so that onRestart and onResume can
 * show an ad that is still pending or continue after one.
 */
package com.dalladex.lovelocketandringphotoframes;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.List;

public class SplashActivity extends AppCompatActivity
{
    Handler handler;
    /**
     * Starts true so the delayed runnables in onCreate can act before the first onResume has run;
     * every navigation or show path reads it first.
     */
    boolean canProceed = true;
    InterstitialAd interstitialAd;
    /**
     * adShowing marks that the ad has covered this screen, so the next onResume should move on;
     * adShown stops the same ad from being shown a second time.
     */
    boolean adShowing = false;
    boolean adLoaded = false;
    boolean adShown = false;
    ImageView imageView;

    /**
     * Arms the fallback timer: 4000 ms after the call, it navigates only if the activity is still
     * allowed to proceed and no ad has loaded in the meantime.
     */
    public void callIntent() {
        handler.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                // Example: an ad that loads at 1 s sets adLoaded, so the timer firing at 4 s does
                // nothing and the ad path takes over. An ad that loads at 5 s finds canProceed
                // already false and is not shown.
                if (canProceed && !adLoaded)
                {
                    startNextIntent();
                    canProceed = false;
                    System.out.println("^^^^^^@@@@@   onCreate after calling handler " + canProceed);
                }
            }
        }, 4000); /// milisecond 1 sec = 1000;
    }

    /**
     * Reports true only when this app's process is not in the foreground; any failure
     * of the lookup counts as not in the background.
     */
    public boolean isApplicationSentToBackground(final Context context) {
        try {
            ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
            ActivityManager.getMyMemoryState(info);
            if (info.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    /**
     * Returns true as soon as any network in the list reports CONNECTED. A missing manager or a
     * null array gives false. The boxed result is compared with equals(true) in onCreate.
     */
    public Boolean isConnectingToInternet(){
        ConnectivityManager connectivity = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null)
        {
            NetworkInfo[] info = connectivity.getAllNetworkInfo();
            if (info != null)
                for (int i = 0; i < info.length; i++)
                    if (info[i].getState() == NetworkInfo.State.CONNECTED)
                    {
                        return true;
                    }

        }
        return false;
    }

    public void loadAdmobFullScreenAd()
    {
        AdRequest adRequest = new AdRequest.Builder().build();

        // The load result arrives later through the callback, so onCreate continues straight to
        // callIntent without waiting for it.
        InterstitialAd.load(this,"ca-app-pub-0000000000000000/0000000000", adRequest, new InterstitialAdLoadCallback() {

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // A failed load moves on at once rather than waiting for the 4-second fallback,
                // unless the activity is paused or has already navigated.
                if (canProceed)
                    startNextIntent();
            }

            @Override
            public void onAdLoaded(@NonNull InterstitialAd ad) {
                interstitialAd = ad;
                // Setting adLoaded here is what stops the callIntent fallback from navigating.
                adLoaded = true;
                if (!isApplicationSentToBackground(SplashActivity.this))
                {
                    // When the activity is paused or has already navigated, the loaded ad is only
                    // kept; onRestart can show it later, or onResume moves on without it.
                    if (!canProceed)
                    {
                        System.out.println("^^^^^^@@@@@   onAdLoaded is adopened true " + canProceed);
                    }
                    else
                    {
                        if (interstitialAd != null)
                        {
                            System.out.println("^^^^^^@@@@@   onAdLoaded add is showing " + canProceed);

                            // Shows the ad 1500 ms after loading, checking the gate and foreground
                            // state again because the user may have left during the delay.
                            new Handler().postDelayed(new Runnable()
                            {
                                @Override
                                public void run()
                                {
                                    if (canProceed && !isApplicationSentToBackground(SplashActivity.this))
                                    {
                                        interstitialAd.show(SplashActivity.this);
                                        adShowing = true;
                                        adShown = true;
                                        canProceed = false;
                                        System.out.println("^^^^^^@@@@@   onAdLoaded add is showen " + adShowing );
                                    }
                                }
                            }, 1500);

                            // The callback is attached right away, before the delayed show runs,
                            // so it is already in place when the ad appears.
                            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback()
                            {
                                @Override
                                public void onAdDismissedFullScreenContent()
                                {
                                    System.out.println("^^^^^^@@@@@   onAdClosed is adopened false " + canProceed);
                                    // Showing the ad sets canProceed to false, so this only
                                    // navigates if onResume has already set it back to true;
                                    // otherwise the adShowing branch in onResume navigates.
                                    if(canProceed)
                                        startNextIntent();
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError)
                                {
                                    Log.d("TAG", "The ad failed to show.");
                                    if(canProceed)
                                        startNextIntent();
                                }

                                @Override
                                public void onAdShowedFullScreenContent()
                                {
                                    adShowing = true;
                                    Log.d("TAG", "The ad was shown.");
                                }
                            });

                        }
                    }
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // If the launcher starts the app while its task already exists, this extra splash finishes
        // at once so the existing task comes forward.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && intent.getAction() != null) {
                if (intent.getAction().equals(Intent.ACTION_MAIN)) {
                    finish();
                    return;
                }
            }
        }
        setContentView(R.layout.activity_splash);
        handler = new Handler();
        imageView = findViewById(R.id.imageView);
        Animation pulse = AnimationUtils.loadAnimation(this, R.anim.heartpulseanimation);
        imageView.startAnimation(pulse);

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        FullScreenAds fullScreenAds=new FullScreenAds(this);

        System.out.println("^^^^^^@@@@@   onCreate before intent" + canProceed );
        if(isConnectingToInternet().equals(true))
        {
            loadAdmobFullScreenAd();
        }
        callIntent();
    }



    @Override
    protected void onPause()
    {
        super.onPause();
        // Stops pending timers and ad callbacks from navigating while the activity is not visible.
        canProceed = false;
        if (handler != null)
            handler.removeMessages(0);
        System.out.println("^^^^^^@@@@@   onPause "+ canProceed);
    }

    @Override
    protected void onRestart()
    {
        super.onRestart();
        System.out.println("^^^^^^@@@@@   onRestart is handler "+ canProceed);
        // An ad that loaded while the app was away and was never shown is shown now. Its dismiss
        // and fail handlers navigate without checking canProceed.
        if (adLoaded && !adShown && interstitialAd != null)
        {
            if (!isApplicationSentToBackground(this)) {
                interstitialAd.show(this);
                adShown = true;
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when ad is dismissed.
                        System.out.println("^^^^^^@@@@@   onAdClosed is adopened false " + canProceed);
                        startNextIntent();
                    }
                    @Override
                    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                        // Called when ad fails to show.
                        Log.d("TAG", "The ad failed to show.");
                        startNextIntent();
                    }
                    @Override
                    public void onAdShowedFullScreenContent() {
                        adShowing = true;
                        Log.d("TAG", "The ad was shown.");
                    }
                });
            }
        }
        // Re-arms the fallback timer; it stays idle whenever adLoaded is true.
        callIntent();
    }

    @Override
    protected void onResume()
    {
        // Set before the checks below so that startNextIntent and later callbacks are allowed to
        // act.
        canProceed = true;
        System.out.println("^^^^^^@@@@@   onResume  "+ canProceed);
        // After the ad closes, this activity resumes with adShowing true and moves on. The else
        // branch covers an ad that loaded but was not shown, for example because onRestart found
        // the app still in the background.
        if (adShowing)
        {
            adShowing = false;
            startNextIntent();
        }
        else if (adLoaded && !adShown)
        {
            startNextIntent();
        }
        super.onResume();
    }

    /**
     * Does nothing while the app is not in the foreground, so a later onResume or callback has to
     * trigger it again.
     */
    public void startNextIntent() {
        if (!isApplicationSentToBackground(this)) {
            Intent intent = new Intent(this, MainActivity.class);
            // REORDER_TO_FRONT brings an existing MainActivity forward instead of stacking a new
            // one. Clearing canProceed and finishing keep any other pending path from starting it
            // a second time.
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            canProceed = false;
            finish();
        }
    }
}
