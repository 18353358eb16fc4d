/*
 * Shows a finished image and lets the user share it, send it to particular installed apps, or set
 * it as the wallpaper. The image comes as a URI string in the launching intent's "imageToShare"
 * extra. onCreate does all setup only when the process is in the foreground. It shows or creates
 * an interstitial, starts the native and banner ad loads, decodes the URI into imageBitmap and
 * wires the four buttons. It may also open the rate dialog. onDestroy empties the cache directory
 * and releases the ad objects.
 */
package com.dalladex.lovelocketandringphotoframes;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class ShareImage extends AppCompatActivity {
    /*facebook*/
    ImageButton facebookButton;
    /*instagram*/
    ImageButton instagramButton;
    /* set on wallpaper */
    ImageButton wallpaperButton;
    /* share more options */
    ImageButton shareButton;

    /*Dialog for Rate Us*/
    RelativeLayout rateUsLayout;
    /**
     * The field initializer captures the activity itself, which DialogBoxClass_Back_2 then uses as
     * the dialog's context.
     */
    Context context = this;
    /**
     * Read from the "gif" extra in onCreate. When it equals "gif", the preview is loaded by Glide
     * straight from the URI instead of from the decoded bitmap.
     */
    String gifValue;

    private static final String ADMOB_APP_ID = "ca-app-pub-0000000000000000~0000000000";
    private static final String ADMOB_AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";

    NativeAd nativeAd;
    CardView cardView;
    AdLoader adLoader;
    AdView bannerAdView;

    FrameLayout adPlaceholder;

    /* share image */
    ImageView savedImageView;
    /**
     * Decoded once in onCreate and reused by both the preview and the wallpaper button. It stays
     * null when the stream cannot be opened or the data does not decode.
     */
    Bitmap imageBitmap;

    //SharePreferance First Time
    String firstTimeKey = "IsFirstTime";

    boolean pendingFlag = false;

    /**
     * Empties the app's cache directory recursively through deleteDir. Any exception is swallowed,
     * so the caller never sees a failure.
     */
    public static void deleteCache(Context context) {
        try {
            File dir = context.getCacheDir();
            deleteDir(dir);
        } catch (Exception e) {
        }
    }

    /**
     * Deletes depth-first, because a directory can only be deleted once its children are gone. It
     * returns false at the first child that fails and leaves the remaining entries in place. A
     * null or nonexistent path also gives false. Example: a directory holding files a and b
     * deletes a, then b, then returns the result of deleting the directory itself.
     */
    public static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
            return dir.delete();
        } else if (dir != null && dir.isFile()) {
            return dir.delete();
        } else {
            return false;
        }
    }

    /**
     * Tries four package names in a fixed order and returns the first one found enabled. Each
     * later name is tried only from the previous lookup's catch block. So an installed but
     * disabled package ends the search with an empty string without trying the rest. A null
     * context, or no package found, also gives an empty string.
     */
    public static String isFacebookAppInstalled(Context context) {
        PackageManager localPackageManager;
        String actualappname = "com.facebook.katana";
        String lightappname = "com.facebook.lite";
        String appnamefb = "com.facebook.android";
        String orea_appnamefb = "com.example.facebook";

        if (context != null)
            localPackageManager = context.getPackageManager();
        else
            return "";

        try {
            ApplicationInfo info = localPackageManager.getApplicationInfo(actualappname, 0);

            if (info.enabled) {
                return actualappname;
            }

        } catch (Exception katanaMissing) {

            try {
                ApplicationInfo info = localPackageManager.getApplicationInfo(lightappname, 0);

                if (info.enabled) {
                    return lightappname;
                }

            } catch (Exception liteMissing) {

                try {
                    ApplicationInfo info = localPackageManager.getApplicationInfo(appnamefb, 0);

                    if (info.enabled) {
                        return appnamefb;
                    }

                } catch (Exception fbAndroidMissing) {

                    try {
                        ApplicationInfo info = localPackageManager.getApplicationInfo(orea_appnamefb, 0);

                        if (info.enabled) {
                            return orea_appnamefb;
                        }

                    } catch (Exception ignored) {
                    }
                }
            }
        }
        return "";
    }

    /**
     * Requests one native ad, whose result arrives asynchronously in onNativeAdLoaded. It must run
     * after cardView and adPlaceholder are assigned, because the callback writes to both.
     */
    public void AdmobNativeAddLoad() {
        adLoader = new AdLoader.Builder(this, ADMOB_AD_UNIT_ID)
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd unifiedNativeAd) {
                        // isLoading() false means this request has finished. Any ad held earlier
                        // is destroyed before being replaced, so only one native ad is kept at a
                        // time.
                        if (!adLoader.isLoading()) {
                            if (nativeAd != null) {
                                nativeAd.destroy();
                            }
                            nativeAd = unifiedNativeAd;
                            // A fresh view is inflated for each ad. PopulateUnifiedNativeAdView
                            // binds the ad into it, and it then replaces whatever the placeholder
                            // held. The card that onCreate hid becomes visible only on this path.
                            NativeAdView adView = (NativeAdView) getLayoutInflater().inflate(R.layout.ad_app_install, null);
                            if (nativeAd != null) {
                                cardView.setVisibility(View.VISIBLE);
                                new PopulateUnifiedNativeAdView(unifiedNativeAd, adView);
                                adPlaceholder.removeAllViews();
                                adPlaceholder.addView(adView);
                            }
                        }
                    }
                })
                .withAdListener(new AdListener() {
                    // A failed load leaves the card hidden, since only a successful load makes it
                    // visible.
                    @Override
                    public void onAdFailedToLoad(LoadAdError errorCode) {
                    }
                })
                .withNativeAdOptions(new NativeAdOptions.Builder()
                        // Methods in the NativeAdOptions.Builder class can be
                        // used here to specify individual options settings.
                        .build())
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Shows the rate dialog and keeps rateUsLayout visible behind it while it is open. Every way
     * out of the dialog (back-cancel, close, suggestions, rate) sets the layout back to INVISIBLE.
     */
    public void DialogBoxClass_Back_2() {

        final Dialog dialog = new Dialog(context, R.style.Theme_DialogCustom);
        dialog.setContentView(R.layout.dialogbox_rateus);
        final Button suggestions = (Button) dialog.findViewById(R.id.suggestions);
        Button rateNow = (Button) dialog.findViewById(R.id.rate_now);
        ImageButton closeView = (ImageButton) dialog.findViewById(R.id.close_view);

        rateUsLayout.setVisibility(View.VISIBLE);

        dialog.setOnCancelListener(new android.content.DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(android.content.DialogInterface d) {
                rateUsLayout.setVisibility(View.INVISIBLE);
            }
        });

        //checking if the activity is finishing; showing dialog in a finishing activity will
        //give an error
        if (!ShareImage.this.isFinishing()) {
            dialog.show();
        }

        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cancel() also fires the cancel listener registered above, so the layout is
                // hidden there as well.
                dialog.cancel();
                rateUsLayout.setVisibility(View.INVISIBLE);

            }
        });

        suggestions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Intent sendIntent = new Intent(
                        android.content.Intent.ACTION_SEND);
                String body = " Your suggestion here....";

                sendIntent.putExtra(android.content.Intent.EXTRA_EMAIL,
                        new String[]{"feedback@example.com"});
                sendIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
                        "Feedback for Love Photo Frame app");
                sendIntent.putExtra(android.content.Intent.EXTRA_TEXT, body);
                sendIntent.putExtra(android.content.Intent.EXTRA_CC,
                        new String[]{"mailcc@example.com"});
                sendIntent.setType("text/html");
                // Pinning the intent to a single package limits the chooser to that mail app's
                // activities.
                sendIntent.setPackage("com.google.android.gm");

                startActivity(Intent.createChooser(sendIntent, "Send mail"));

                dialog.cancel();
                rateUsLayout.setVisibility(View.INVISIBLE);

            }
        });

        rateNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only this button stores the preference. Closing the dialog or sending a
                // suggestion therefore lets it appear again on a later visit.
                ShredPreferenceFirstTime(firstTimeKey);
                try {
                    // The market: scheme needs a store app to handle it. When none exists,
                    // ActivityNotFoundException sends the user to the https store page instead.
                    String URI = "market://details?id=" + "com.dalladex.lovelocketandringphotoframes";
                    Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, Uri.parse(URI));
                    startActivity(myAppLinkToMarket);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri
                            .parse("https://play.google.com/store/apps/details?id=" + "com.dalladex.lovelocketandringphotoframes")));
                }
                dialog.cancel();
                rateUsLayout.setVisibility(View.INVISIBLE);


            }
        });

    }

    /**
     * Runs only when isFacebookAppInstalled found a package and the app is in the foreground. It
     * then sends the image straight to the activities whose class names contain "facebook".
     */
    public void Facebook(View v) {

        String value = isFacebookAppInstalled(this);
        if (value.equals("")) {
            Toast.makeText(this, "Facebook not installed,Please try later", Toast.LENGTH_SHORT).show();
        } else {
            boolean inBackground = isApplicationSentToBackground(this);
            if (!inBackground) {

                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TITLE, "Love Photo Frame");
                String shareBody = "https://play.google.com/store/apps/details?id=com.dalladex.lovelocketandringphotoframes";
                intent.putExtra(Intent.EXTRA_TEXT, shareBody);
                intent.putExtra(Intent.EXTRA_SUBJECT, "Love Photo Frame");

                StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                StrictMode.setVmPolicy(builder.build());

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    builder.detectFileUriExposure();
                }

                Intent intentIG = getIntent();
                // The URI string is read again from the launching intent. The type changes from
                // text/plain to image/png, so the query below matches activities that accept an
                // image stream.
                Uri uri = Uri.parse(intentIG.getStringExtra("imageToShare"));

                intent.setType("image/png");
                intent.putExtra(Intent.EXTRA_STREAM, uri);

                // Lists every activity that can take this send. The loop below matches on the
                // activity class name, not the package.
                List<ResolveInfo> resInfos = getApplicationContext().getPackageManager().queryIntentActivities(intent, 0);

                // The loop does not stop at the first match. Each matching activity is started
                // with the same intent, so two matches start two activities.
                for (ResolveInfo info : resInfos) {
                    String packageName = info.activityInfo.name;

                    if (packageName.contains("facebook")) {
                        ComponentName name = new ComponentName(info.activityInfo.applicationInfo.packageName, info.activityInfo.name);
                        intent.addCategory(Intent.CATEGORY_LAUNCHER);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        intent.setComponent(name);
                        startActivity(intent);
                    }
                }

            }
        }
    }

    //Stores the given value under the first-time preference key
    public void ShredPreferenceFirstTime(String value) {
        // The caller passes its first-time key, which is stored as the value under "isFirstTime"
        // in the "FirstTime" file.
        SharedPreferences prefs = getSharedPreferences("FirstTime", Context.MODE_PRIVATE);
        // apply() queues an asynchronous write, and commit() then writes the same edit
        // synchronously.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("isFirstTime", value);
        editor.apply();
        editor.commit();
    }

    /**
     * Returns the value stored by ShredPreferenceFirstTime, or null if it has never run. onCreate
     * compares the result with firstTimeKey to decide whether to show the rate dialog.
     */
    public String GetShareFreFerence() {
        SharedPreferences prefs = getSharedPreferences("FirstTime", Context.MODE_PRIVATE);
        String isNameHere = prefs.getString("isFirstTime", null);
        return isNameHere;
    }

    /**
     * getLaunchIntentForPackage only serves to check that the package is installed. Its result is
     * replaced by a send intent pinned to that package, carrying the image URI as its stream.
     */
    public void Instagram(View v) {

        PackageManager manager = getPackageManager();

        Intent i = manager.getLaunchIntentForPackage("com.instagram.android");

        if (i != null) {

            i = new Intent(Intent.ACTION_SEND);
            i.setAction(Intent.ACTION_SEND);
            Intent intent = getIntent();

            Uri uri = Uri.parse(intent.getStringExtra("imageToShare"));

            i.setPackage("com.instagram.android");
            i.putExtra(Intent.EXTRA_STREAM, uri);
            i.setType("image/jpeg");
            startActivity(i);
        } else {
            Toast.makeText(this, "Instagram not installed,Please try later  ", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Opens the system chooser for any app that accepts an image/png stream. EXTRA_TEXT is put
     * twice, so the store link replaces the earlier text. The grant flags give the receiving app
     * read and write access to the content URI.
     */
    public void ShareImage(View v) {
        boolean inBackground = isApplicationSentToBackground(this);
        if (!inBackground) {
            Intent intent = new Intent(Intent.ACTION_SEND);

            Intent intentS = getIntent();
            Uri uri = Uri.parse(intentS.getStringExtra("imageToShare"));

            intent.setType("image/png");
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.putExtra(Intent.EXTRA_TEXT, "Love Photo Frame");
            intent.putExtra(Intent.EXTRA_SUBJECT, "Created by Love Photo Frame App");
            intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.dalladex.lovelocketandringphotoframes");
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivity(Intent.createChooser(intent, "Love Photo Frame"));

        }
    }

    /**
     * Returns true only when this app's process is not in the foreground. Any exception gives
     * false.
     */
    public boolean isApplicationSentToBackground(final Context context) {
        try {
            // getMyMemoryState fills in the passed object for this process. Any importance other
            // than IMPORTANCE_FOREGROUND, IMPORTANCE_VISIBLE included, counts as background.
            ActivityManager.RunningAppProcessInfo processInfo = new ActivityManager.RunningAppProcessInfo();
            ActivityManager.getMyMemoryState(processInfo);
            if (processInfo.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    // connectivity Check...
    public Boolean isConnectingToInternet() {
        // Returns true as soon as any network reported by getAllNetworkInfo is CONNECTED. A null
        // manager or a null array gives false.
        ConnectivityManager connectivity = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null) {
            NetworkInfo[] info = connectivity.getAllNetworkInfo();
            if (info != null)
                for (int i = 0; i < info.length; i++)
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }

        }
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_image);

        // The whole screen is set up only while the app is in the foreground.
        boolean inBackground = isApplicationSentToBackground(getApplicationContext());
        if (!inBackground) {
            System.out.println("########### fourground share ----------- ");
            try {
                // Shows the cached interstitial if there is one, otherwise constructs
                // FullScreenAds. If the field is still null afterwards, the callback line throws.
                // The catch then skips only the ad code, and screen setup continues.
                if (FullScreenAds.interstitialAd_admob != null) {
                    FullScreenAds.interstitialAd_admob.show(ShareImage.this);
                } else {
                    new FullScreenAds(ShareImage.this);
                }
                // Once the shown ad is dismissed, a new FullScreenAds is constructed for later
                // screens.
                FullScreenAds.interstitialAd_admob.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        new FullScreenAds(ShareImage.this);
                    }
                });
            } catch (Exception e) {

            }
            facebookButton = (ImageButton) findViewById(R.id.facebook);
            instagramButton = (ImageButton) findViewById(R.id.instagram);
            wallpaperButton = (ImageButton) findViewById(R.id.wallpaper);
            shareButton = (ImageButton) findViewById(R.id.multiple);
            rateUsLayout = (RelativeLayout) findViewById(R.id.Relative);

            savedImageView = findViewById(R.id.savedimages);

            cardView = findViewById(R.id.card_view);
            // Stays hidden until a native ad loads.
            cardView.setVisibility(View.GONE);

            adPlaceholder = findViewById(R.id.fl_adplaceholder);

            // Placed after cardView and adPlaceholder are assigned, because the load callback uses
            // both.
            AdmobNativeAddLoad();

            Intent refresh = getIntent();


            gifValue = refresh.getStringExtra("gif");
            // The share handlers later parse this same extra again from getIntent() instead of
            // reusing imageUri.
            Uri imageUri = Uri.parse(refresh.getStringExtra("imageToShare"));

            InputStream inputStream = null;
            try {
                inputStream = getContentResolver().openInputStream(imageUri);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            // The buttons get listeners only when the stream opened, so a bad URI leaves them
            // inert. The stream is closed after decoding.
            if (inputStream != null) {
                // decodeStream returns null for data it cannot decode, which leaves imageBitmap
                // null.
                imageBitmap = BitmapFactory.decodeStream(inputStream);
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                shareButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        ShareImage(v);
                    }
                });

                instagramButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        Instagram(v);
                    }
                });

                wallpaperButton.setOnClickListener(new View.OnClickListener() {

                    @TargetApi(Build.VERSION_CODES.KITKAT)
                    @Override
                    public void onClick(View v) {
                        WallpaperManager myWallpaperManager = WallpaperManager
                                .getInstance(getApplicationContext());
                        try {
                            // Uses the decoded bitmap, so the wallpaper is a still image even when
                            // the preview is an animated gif loaded by Glide.
                            myWallpaperManager.setBitmap(imageBitmap);
                            Toast.makeText(getApplicationContext(), "Image set into WallPaper",
                                    Toast.LENGTH_SHORT).show();

                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    }
                });

                facebookButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        Facebook(v);

                    }
                });
            }

            // Glide loads directly from the URI so an animated gif plays. Other images reuse the
            // bitmap decoded above.
            if (gifValue.equals("gif")) {
                Glide.with(this).load(imageUri).into(savedImageView);
            } else {
                savedImageView.setImageBitmap(imageBitmap);
            }


            // The dialog appears only when some network is connected and the rate button has not
            // yet stored firstTimeKey. Before that, GetShareFreFerence returns null, which never
            // equals the key.
            if (!(isConnectingToInternet().equals(false))) {
                if (!(firstTimeKey.equals(GetShareFreFerence()))) {
                    DialogBoxClass_Back_2();
                }
            }

            bannerAdView = findViewById(R.id.bannerAd);
            AdRequest adRequest = new AdRequest.Builder().build();
            // The banner loads on its own, separately from the native ad and the interstitial.
            bannerAdView.loadAd(adRequest);
            bannerAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    // Code to be executed when an ad finishes loading.
                }

                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    System.out.println("on adfailedtoload" + adError);
                }

                @Override
                public void onAdOpened() {
                    // Code to be executed when an ad opens an overlay that
                    // covers the screen.
                }

                @Override
                public void onAdClosed() {
                    // Code to be executed when the user is about to return
                    // to the app after tapping on an ad.
                }
            });


        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onDestroy() {
        // The gc and runFinalization calls around deleteCache are only requests to the runtime,
        // with no guarantee that anything is collected.
        Runtime.getRuntime().gc();
        deleteCache(this);
        Runtime.getRuntime().runFinalization();
        Runtime.getRuntime().gc();

        // bannerAdView is set only on the foreground path of onCreate, so it may be null here.
        RelativeLayout mRelativeLayout = (RelativeLayout) findViewById(R.id.main_rel);
        // Clearing the root layout detaches its child views, the ad views among them, before the
        // ad objects are destroyed below.
        mRelativeLayout.removeAllViews();
        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
        if (nativeAd != null) {
            // The field is cleared after destroy, so the destroyed ad is no longer referenced.
            nativeAd.destroy();
            nativeAd = null;
        }

        super.onDestroy();
    }
}
