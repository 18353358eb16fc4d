/*
 * Builds the app's home screen. It shows a front image scaled to the display, loads a native ad
 * into a card, asks for storage permissions, and fills two lists of promoted apps from a server.
 * GETIMAGES reads a JSON list into three parallel lists (store id, name, icon URL) that share one
 * index per app. Its onPostExecute hands each index to updateAd, which labels one of fifteen fixed
 * tiles and starts a GetImageClass icon download. When a network is up, parseUrl runs
 * DownloadurlTask to save an XML list to a private file, then ReadUrlTask to parse it into three
 * parallel arrays for the grid inside the exit overlay. The Start button opens MainActivity3 only
 * after both storage permissions are granted, and Back shows the exit overlay instead of closing.
 */
package com.dalladex.lovelocketandringphotoframes;

import android.Manifest;
import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.snackbar.Snackbar;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

import pl.droidsonroids.gif.GifImageView;

public class MainActivity extends AppCompatActivity
{
    /**
     * Ad unit passed to the AdLoader built in AdmobNativeAddLoad.
     */
    private static final String ADMOB_AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
    private static final String ADMOB_APP_ID= "ca-app-pub-0000000000000000~0000000000";
    RelativeLayout mainLayout,exitLayout,gifLayout;
    /**
     * JSON list read by GETIMAGES; each entry of its "Category" array becomes one tile on the home
     * screen.
     */
    String firstScreenAdUrl = Utils.serverUrl() + "/FirstScreenAd.json";
    /**
     * This list, appNameList and apkIdList are parallel: the same index holds one app's icon URL,
     * name and store id. GETIMAGES appends to all three in the same step, and openStore relies on
     * that order to map tile N to apkIdList.get(N-1).
     */
    ArrayList<String> imageUrls = new ArrayList<String>();
    ArrayList<String> appNameList = new ArrayList<String>();
    ArrayList<String> apkIdList = new ArrayList<String>();
    int sdkVersion = android.os.Build.VERSION.SDK_INT;
    boolean pendingLoad = false;
    Bitmap frontBitmap;
    CardView adCardView,secondCardView;
    ImageView frontScreenImage,logoImage;
    LinearLayout bottomLayout;
    RelativeLayout middleLayout;
    int screenWidth,screenHeight;
    boolean isActive=true;
    /**
     * Set true once any tile icon has been decoded, scaled and shown.
     */
    boolean imageLoaded=false;
    SharedPreferences prefs=null;
    Button exitButton,cancelButton;
    /**
     * The only request code that onRequestPermissionsResult handles, so only a write-permission
     * answer can grant the flag or show the snackbar.
     */
    private static final int CHECK_PERMISSION_REQUEST_WRITE_STORAGE = 51;
    Animation heartPulseAnimation;
    float screenDensity;
    boolean storagePermissionGranted=false;
    /**
     * Request code for the read check on the Start button; it equals readPermissionRequestCode and
     * has no case in onRequestPermissionsResult.
     */
    public static final int MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE = 1;
    TextView moreAppsText;
    GridView appGrid;
    /**
     * XML list of promoted apps; DownloadurlTask saves it as exitadd.xml and ReadUrlTask parses
     * that saved copy.
     */
    String exitAdUrl=Utils.serverUrl() + "/ads/exitad_new.xml";
    private GifImageView load_images_gif;
    /**
     * appIds, appNames and appImageUrls stay null until ReadUrlTask sizes them to the number of
     * <application> nodes; they are parallel by grid position and read by ImageAdapter and the
     * grid click handler.
     */
    String[] appIds = null;
    String appNames[] = null;
    String appImageUrls[] = null;
    Context context = this;
    Snackbar permissionSnackbar;
    /**
     * Request code for the combined read-and-write request made in onCreate.
     */
    int readPermissionRequestCode = 1;
    /**
     * Both storage permissions are requested together at startup when either one is missing.
     */
    String[] requiredPermissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * Returns true below API 23, where permissions are granted at install time. On newer versions
     * it returns true only if READ_EXTERNAL_STORAGE is already held. Otherwise it starts the
     * system request and returns false right away, so the caller must act again after the user
     * answers. The result && false and result && true steps reduce to false and true.
     */
    private boolean checkPermissionReadExtStorage(int requestCode) {
        boolean result = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (this.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) !=
                    PackageManager.PERMISSION_GRANTED) {
                requestPermissions(
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}
                        , requestCode);
                result = result && false;
            } else {
                result = result && true;
            }
        }
        return result;
    }
    /**
     * Same flow as the read check, but for WRITE_EXTERNAL_STORAGE; the answer arrives in
     * onRequestPermissionsResult under the given request code.
     */
    private boolean checkPermissionWriteExtStorage(int requestCode) {
        boolean result = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (this.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                    PackageManager.PERMISSION_GRANTED) {
                requestPermissions(
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}
                        , requestCode);
                result = result && false;
            } else {
                result = result && true;
            }
        }
        return result;
    }
    /**
     * Clears the app's internal cache directory; any exception during the walk is swallowed, so a
     * partial delete fails silently.
     */
    public static void deleteCache(Context context) {
        try {
            File dir = context.getCacheDir();
            deleteDir(dir);
        } catch (Exception e) {
        }
    }
    /**
     * Works depth first because File.delete refuses a non-empty directory. For cache/a/b.txt it
     * deletes b.txt, then a, then cache. The first child that cannot be deleted makes it return
     * false and leaves the rest in place. A null or nonexistent path returns false.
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
        } else if (dir!= null && dir.isFile()) {
            return dir.delete();
        } else {
            return false;
        }
    }
    /**
     * A null context or a null permission list counts as granted and returns true. Otherwise it
     * returns false at the first permission not held, so the array order decides only which check
     * fails first.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (context != null && permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Starts one asynchronous native-ad load. The listeners switch between the placeholder card
     * (secondCardView) and the ad card (adCardView), so at most one of the two is meant to be
     * visible after a callback.
     */
    public void AdmobNativeAddLoad()
    {
        adLoader = new AdLoader.Builder(this, ADMOB_AD_UNIT_ID)
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd unifiedNativeAd) {
                        // Show the ad.
                        if(adLoader.isLoading())
                        {
                            secondCardView.setVisibility(View.VISIBLE);
                            adCardView.setVisibility(View.INVISIBLE);
                        }
                        else
                        {
                            // The previous ad is destroyed before it is replaced, so only the ad
                            // held in nativeAd keeps its resources.
                            if (nativeAd != null) {
                                nativeAd.destroy();
                            }
                            nativeAd = unifiedNativeAd;
                            FrameLayout frameLayout =(FrameLayout) findViewById(R.id.fl_adplaceholder);
                            NativeAdView adView =(NativeAdView) getLayoutInflater().inflate(R.layout.ad_app_install, null);

                            if(nativeAd != null)
                            {
                                secondCardView.setVisibility(View.INVISIBLE);
                                adCardView.setVisibility(View.VISIBLE);
                                PopulateUnifiedNativeAdView surveyCardView =new PopulateUnifiedNativeAdView(unifiedNativeAd, adView);

                                // Clearing the placeholder first keeps exactly one ad view inside
                                // it when ads arrive more than once.
                                frameLayout.removeAllViews();
                                frameLayout.addView(adView);
                            }
                        }
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError errorCode) {
                        // Fall back to the front screen image and hide the ad card.
                        frontScreenImage.setImageBitmap(frontBitmap);
                        adCardView.setVisibility(View.INVISIBLE);
                    }
                })
                .withNativeAdOptions(new NativeAdOptions.Builder()
                        .build())
                .build();

        // The request returns at once; the listeners above run later, when the ad arrives or
        // fails.
        adLoader.loadAd(new AdRequest.Builder().build());
    }
    /**
     * Assigned in AdmobNativeAddLoad before loadAd is called, so the load callback can query
     * isLoading on it.
     */
    AdLoader adLoader;
    /**
     * Current ad, kept so it can be destroyed when a newer ad replaces it and in onDestroy.
     */
    NativeAd nativeAd;

    /**
     * Deletes the temp folder. On API 24 and below it uses a folder under shared external storage;
     * on newer versions it uses one under the app's own external files directory. Only plain files
     * directly inside are deleted, so a leftover subdirectory makes the final tempDir.delete fail.
     * An empty folder is left in place because the delete step runs only when there are entries. A
     * null listing throws inside the try and is swallowed.
     */
    public void Deletefolder()
    {
        File tempDir = null;
        if(android.os.Build.VERSION.SDK_INT<=24)
        {
             tempDir  = new File(Environment.getExternalStorageDirectory()+"/Love Photo Frame/temp");
            System.out.println("!!!!!!!!!! path delete"+tempDir);

        }
        else
        {
                tempDir  = new File(this.getExternalFilesDir(null).getAbsolutePath()+"/temp");
             System.out.println("!!!!!!!!!! path delete" + tempDir);

        }
        if(tempDir.isDirectory())
        {
            String[] fileNames = tempDir.list();
            System.out.println("!!!!!!!!!! path chill "+fileNames);

                try {
                    int leng = fileNames.length;

                if(leng!=0)
                {

                    for (String fileName : fileNames) {
                        new File(tempDir, fileName).delete();

                    }
                    tempDir.delete();
                    System.out.println("!!!!!!!!!! path after" + tempDir);

                }
            }catch(Exception e)
            {

            }
        }
    }
    /**
     * Queues GETIMAGES on AsyncTask's default executor; onCreate calls this only when a network is
     * connected.
     */
    public void LoadIMages1() {
        new MainActivity.GETIMAGES().execute();
    }
    /**
     * Both calls are hints to the runtime; the collector may or may not run.
     */
    public void freeMemory() {
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
    }
    /**
     * Asks for this process's own importance through getMyMemoryState. Any level other than
     * IMPORTANCE_FOREGROUND counts as background. If the call throws, the method returns false, so
     * the app is treated as foreground. Callers use it to skip startActivity while the app is not
     * in front.
     */
    public boolean isApplicationSentToBackground(final Context context) {
        try {
            ActivityManager.RunningAppProcessInfo processInfo = new ActivityManager.RunningAppProcessInfo();
            ActivityManager.getMyMemoryState(processInfo);
            if (processInfo.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }
    /**
     * Returns true as soon as any network reports CONNECTED. It returns false when the service or
     * the network array is missing or when none is connected.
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
    @Override
    public void onBackPressed()
    {
        // The snackbar is dismissed so it does not sit over the exit overlay; Back never closes
        // the activity itself, only the overlay's exit button does.
        if(permissionSnackbar!=null)
            permissionSnackbar.dismiss();
        exitLayout.setVisibility(View.VISIBLE);
    }
    /**
     * Routes clicks on the Start and more-apps buttons by view id; other ids do nothing.
     */
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.start:
                if(!isApplicationSentToBackground(MainActivity.this))
                {
                    // Write is checked first, and && short-circuits. If write is missing, one
                    // request fires, read is not checked, and nothing launches until the next tap.
                    // With both denied, the first tap asks for write only and the second tap,
                    // after write is granted, asks for read.
                    if(checkPermissionWriteExtStorage(CHECK_PERMISSION_REQUEST_WRITE_STORAGE)&&checkPermissionReadExtStorage(MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE)) {
                        Intent freeIntent = new Intent(this, MainActivity3.class);
                        // SINGLE_TOP reuses MainActivity3 if it is already at the top of the stack
                        // instead of stacking a second copy.
                        freeIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(freeIntent);
                    }
                }
                break;
            case R.id.start1:
                if(!isApplicationSentToBackground(MainActivity.this))
                {
                    try
                    {
                        // The market: scheme opens the store app's developer page; if no activity
                        // handles it, the catch opens the same page through the web URL.
                        Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse("market://developer?id="+"Example+Studio"));
                        startActivity(intent);
                    }
                    catch(ActivityNotFoundException anfe)//play google not present
                    {
                        startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("https://play.google.com/store/apps/developer?id="+"Example+Studio")));
                    }
                }
                break;
            default:
                break;
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mainLayout = (RelativeLayout)findViewById(R.id.main_rel);
        adCardView=(CardView)findViewById(R.id.card_view);
        secondCardView=(CardView)findViewById(R.id.card_view1);
        bottomLayout=(LinearLayout)findViewById(R.id.rel4);
        middleLayout=(RelativeLayout)findViewById(R.id.rel3);
        // The ad card starts GONE and the placeholder card visible; only the ad callbacks swap
        // them.
        adCardView.setVisibility(View.GONE);
        secondCardView.setVisibility(View.VISIBLE);
        frontScreenImage = (ImageView)findViewById(R.id.front_screen);
        gifLayout=(RelativeLayout)findViewById(R.id.gif);
        load_images_gif = (GifImageView) findViewById(R.id.gifimage);
        // One combined request at startup; its answer comes back with code 1, which
        // onRequestPermissionsResult does not handle, so a denial here shows no snackbar.
        if (!MainActivity.hasPermissions(this, requiredPermissions))
        {
            ActivityCompat.requestPermissions(this, requiredPermissions, readPermissionRequestCode);
        }
        heartPulseAnimation = AnimationUtils.loadAnimation(this, R.anim.heartpulseanimation);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        screenDensity = getResources().getDisplayMetrics().density;
        // A second reading of the display size through WindowManager; it is only logged next to
        // the resource metrics.
        Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics ();
        display.getMetrics(outMetrics);

        int int1 = outMetrics.widthPixels;
        int int2 = outMetrics.heightPixels;
        System.out.println("@@@@@@@@@@@@@@@ int1 width"+screenWidth+"height "+screenHeight);
        System.out.println("@@@@@@@@@@@@@@@ int2 width"+int1+"height "+int2);

        frontBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.front_screen);
        // Fits the decoded image inside the screen without changing its aspect ratio. For example,
        // a 1000x2000 image on a 1080x1920 screen gets ratios 1.08 and 0.96, uses 0.96, and
        // becomes 960x1920.
        frontBitmap = resizeImageToNewSize(frontBitmap,screenWidth,screenHeight);
        frontScreenImage.setImageBitmap(frontBitmap);
        // Screens no larger than 480x800 show the middle section and give the bottom bar a weight
        // sum of 2; larger screens hide the middle section and use 1.
        if(screenWidth<=480&&screenHeight<=800)
        {
            middleLayout.setVisibility(View.VISIBLE);
            bottomLayout.setWeightSum(2.0f);
        }
        else
        {
            middleLayout.setVisibility(View.GONE);
            bottomLayout.setWeightSum(1.0f);

        }
        TextView textView = (TextView)findViewById(R.id.appname);
        textView.setVisibility(View.VISIBLE);
        textView.setText("Love Photo Frame");
        load_images_gif.setImageResource(R.drawable.gif_image);
        // The ad load starts whether or not a network is up; on failure its listener restores the
        // front image.
        AdmobNativeAddLoad();
        // A builder with no checks enabled gives an empty VM policy, so setting it turns off every
        // VM-level StrictMode check for the process.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        prefs=getSharedPreferences("com.dalladex.NewYearFrames",0);
        Boolean isInternetPresent = isConnectingToInternet();

        // The JSON tile list is fetched only when connected; offline, the tiles keep their layout
        // defaults and openStore falls back to the store search.
        if (isInternetPresent.equals(true))
        {
            LoadIMages1();
        }
        logoImage = (ImageView)findViewById(R.id.logo);
        moreAppsText = (TextView)findViewById(R.id.text_moreapps);
        if(isConnectingToInternet())
        {
            // Starts the XML download and parse for the exit grid; the more-apps label is hidden
            // because the grid takes its place.
            parseUrl();
            moreAppsText.setVisibility(View.INVISIBLE);
        }
        // The exit overlay starts hidden; onBackPressed shows it, Cancel hides it again, and Exit
        // finishes the activity.
        exitLayout = (RelativeLayout)findViewById(R.id.exit_layout);
        exitLayout.setVisibility(View.INVISIBLE);
        exitButton = (Button)findViewById(R.id.exit);
        cancelButton = (Button)findViewById(R.id.cancel);
        exitButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                exitLayout.setVisibility(View.INVISIBLE);
            }
        });
        appGrid = (GridView)findViewById(R.id.gridView1);
        appGrid.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id)
            {
                if(!isApplicationSentToBackground(MainActivity.this))
                {
                    try
                    {
                        // appIds[position] lines up with the grid because the adapter is set only
                        // after ReadUrlTask has filled all three arrays.
                        Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse("market://details?id="+appIds[position]));
                        startActivity(intent);
                    }
                    catch(ActivityNotFoundException anfe)//play google not present
                    {
                        startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("https://play.google.com/store/apps/details?id="+appIds[position])));
                    }

                }

            }
        });
    }
    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        isActive = false;
        if (frontBitmap!=null) {
            // recycle frees the pixel memory, so the bitmap is nulled to prevent any later use.
            frontBitmap.recycle();
            frontBitmap = null;
        }
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
        // Detaching the view tree drops references to tiles, icons and the ad view before the
        // collector is asked to run.
        mainLayout.removeAllViews();
        Runtime.getRuntime().runFinalization();
        Runtime.getRuntime().gc();
        // Wipes the whole internal cache directory each time this activity is destroyed.
        MainActivity.deleteCache(this);
        freeMemory();
    }
    /**
     * Only the write request code is handled. An empty grantResults, as when a request is
     * interrupted, counts as a denial. A grant sets storagePermissionGranted and dismisses any
     * snackbar; a denial shows a snackbar whose ENABLE action opens this app's settings page.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode)
        {
            case CHECK_PERMISSION_REQUEST_WRITE_STORAGE:
            {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                {
                    File sdCard = Environment.getExternalStorageDirectory();
                    boolean canWrite = sdCard.canWrite();
                    storagePermissionGranted=true;
                    if (permissionSnackbar != null)
                        permissionSnackbar.dismiss();
                }
                else
                {
                    // LENGTH_INDEFINITE keeps it on screen until a later grant or a Back press
                    // dismisses it.
                    permissionSnackbar= Snackbar.make(findViewById(android.R.id.content), "App Requires Storage Permissions Please Enable it", Snackbar.LENGTH_INDEFINITE).setAction("ENABLE", buttonListener);
                    permissionSnackbar.setActionTextColor(Color.RED);
                    View snackbarview = permissionSnackbar.getView();
                    // snackbar_text is the Material Components id of the snackbar's message view,
                    // recolored white for contrast.
                    TextView textView = (TextView) snackbarview.findViewById(R.id.snackbar_text);
                    textView.setTextColor(Color.WHITE);
                    permissionSnackbar.show();
                }
            }
            break;
        }
    }
    @Override
    protected void onRestart()
    {
        super.onRestart();
    }
    @Override
    protected void onResume()
    {
        super.onResume();
    }
    /**
     * Opens this app's details screen in system settings, where the user can grant the denied
     * permission. NEW_TASK starts it in its own task, and NO_HISTORY plus EXCLUDE_FROM_RECENTS
     * keep it out of the back stack and the recents list.
     */
    View.OnClickListener buttonListener =new View.OnClickListener()
    {
        @Override
        public void onClick(View view) {
            Intent intent = new Intent();
            intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setData(Uri.parse("package:" + getPackageName()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            startActivity(intent);
        }
    };
    /**
     * Maps a tapped tile to its app. The tile's position in the id list, 0 to 14, is the index
     * into apkIdList. An id that is not in the list gives -1, which passes the size check, matches
     * no switch case, and opens the default package. For example, with three apps loaded, tile 5
     * gives index 4, which is at least 3, so the store search opens instead.
     */
    public void openStore(View view)
    {
        String packageName = "com.dalladex.echonatureeditor";
        // A tile past the end of a short list takes the same way as an empty list.
        int index = java.util.Arrays.asList(R.id.app_id1, R.id.app_id2, R.id.app_id3, R.id.app_id4, R.id.app_id5,
                R.id.app_id6, R.id.app_id7, R.id.app_id8, R.id.app_id9, R.id.app_id10, R.id.app_id11, R.id.app_id12,
                R.id.app_id13, R.id.app_id14, R.id.app_id15).indexOf(view.getId());
        if(apkIdList==null || apkIdList.isEmpty() || index >= apkIdList.size())
        {
            if (!isApplicationSentToBackground(MainActivity.this))
            {
                try
                {
                    // A store search for the publisher's apps, with the same market-then-web
                    // fallback as the other store links; here any exception triggers the fallback.
                    startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("market://search?q=pub:Example Studio")));
                }
                catch(Exception e)
                {
                    startActivity(new Intent( Intent.ACTION_VIEW,Uri.parse("http://play.google.com/store/search?q=pub:Example Studio")));
                }
            }
            return;
        }
        else
        {
            // Each case reads the same index that the list lookup above produced, so the size
            // check already guarantees the get succeeds.
            switch (view.getId())
            {
                case R.id.app_id1:
                    packageName = apkIdList.get(0);
                    break;
                case R.id.app_id2:
                    packageName = apkIdList.get(1);
                    break;
                case R.id.app_id3:
                    packageName = apkIdList.get(2);
                    break;
                case R.id.app_id4:
                    packageName = apkIdList.get(3);
                    break;
                case R.id.app_id5:
                    packageName = apkIdList.get(4);
                    break;
                case R.id.app_id6:
                    packageName = apkIdList.get(5);
                    break;
                case R.id.app_id7:
                    packageName = apkIdList.get(6);
                    break;
                case R.id.app_id8:
                    packageName = apkIdList.get(7);
                    break;
                case R.id.app_id9:
                    packageName = apkIdList.get(8);
                    break;
                case R.id.app_id10:
                    packageName = apkIdList.get(9);
                    break;
                case R.id.app_id11:
                    packageName = apkIdList.get(10);
                    break;
                case R.id.app_id12:
                    packageName = apkIdList.get(11);
                    break;
                case R.id.app_id13:
                    packageName = apkIdList.get(12);
                    break;
                case R.id.app_id14:
                    packageName = apkIdList.get(13);
                    break;
                case R.id.app_id15:
                    packageName = apkIdList.get(14);
                    break;

            }
            if (!isApplicationSentToBackground(MainActivity.this))
            {
                try
                {
                    startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("market://details?id="+packageName)));
                }
                catch(ActivityNotFoundException anfe)
                {
                    startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("https://play.google.com/store/apps/details?id="+packageName)));
                }
            }
        }

    }
    /**
     * Fetches the tile list in the background and appends to the three shared lists; onPostExecute
     * then fills the tiles on the UI thread. The lists are never cleared, so a second run would
     * append the same apps after the first set.
     */
    private class GETIMAGES extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... arg0) {
            HttpHandler sh = new HttpHandler();

            String url = firstScreenAdUrl;
            // A null response skips parsing and leaves the lists unchanged.
            String jsonStr = sh.makeServiceCall(url);

            System.out.println("Response from url: " + jsonStr);
            System.out.println("Hi Hello entered 3");

            if (jsonStr != null) {
                JSONObject finalObject = null;
                try {
                    // Malformed JSON leaves finalObject null, so nothing is added.
                    finalObject = new JSONObject(jsonStr);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                try {
                    if (finalObject != null) {
                        JSONArray Category = finalObject.getJSONArray("Category");

                        // Every entry must have imageurl, appname and apkid. getString throws on a
                        // missing key, which ends the loop but keeps the entries already added, so
                        // the three lists stay the same length.
                        for (int i = 0; i < Category.length(); i++) {
                            JSONObject c = Category.getJSONObject(i);
                            String imageUrl = c.getString("imageurl");
                            String name = c.getString("appname");
                            String apkid = c.getString("apkid");

                            imageUrls.add(imageUrl);
                            appNameList.add(name);
                            apkIdList.add(apkid);
                            System.out.println("######### Category1 array value are2 " + appNameList.get(i));
                            System.out.println("######### Category1 array value are3 " + imageUrls.get(i));
                            System.out.println("######### Category1 array value are4 " + apkIdList.get(i));
                        }
                    }
                } catch (JSONException e) {
                    System.out.println("############# catch");
                }
            } else {
                System.out.println("JSON  str EMPTY");
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {

            System.out.println("Hi Hello entered 4");
            try {
                if (apkIdList != null && imageUrls != null && appNameList != null) {
                    for (int i = 0; i < apkIdList.size(); i++) {
                        updateAd(i, apkIdList.get(i), imageUrls.get(i), appNameList.get(i));
                    }
                } else {
                    System.out.println("############# else null arraylist");
                }
            } catch (Exception e) {
                System.out.println("################ post catched ----" + e.getMessage());
            }
            super.onPostExecute(result);
        }

        @Override
        protected void onPreExecute() {
            System.out.println("Hi Hello entered");
            super.onPreExecute();
        }

    }
    /**
     * Picks the i-th tile's icon button and title, with i from 0 to 14, sets the title, gives the
     * button's parent the tile background, and starts the icon download. An index outside that
     * range leaves mAppImage null, so getParent throws back to the caller.
     */
    public void updateAd(int i, final String apkId, String imageUrl, String appName) {
        ImageButton mAppImage = null;
        TextView mAppTitle = null;
        switch (i) {
            case 0:
                mAppImage = (ImageButton) findViewById(R.id.app_id1);
                mAppTitle = (TextView) findViewById(R.id.app_name1);
                mAppTitle.setText(appName);
                break;
            case 1:
                mAppImage = (ImageButton) findViewById(R.id.app_id2);
                mAppTitle = (TextView) findViewById(R.id.app_name2);
                mAppTitle.setText(appName);
                break;
            case 2:
                mAppImage = (ImageButton) findViewById(R.id.app_id3);
                mAppTitle = (TextView) findViewById(R.id.app_name3);
                mAppTitle.setText(appName);
                break;
            case 3:
                mAppImage = (ImageButton) findViewById(R.id.app_id4);
                mAppTitle = (TextView) findViewById(R.id.app_name4);
                mAppTitle.setText(appName);
                break;
            case 4:
                mAppImage = (ImageButton) findViewById(R.id.app_id5);
                mAppTitle = (TextView) findViewById(R.id.app_name5);
                mAppTitle.setText(appName);
                break;
            case 5:
                mAppImage = (ImageButton) findViewById(R.id.app_id6);
                mAppTitle = (TextView) findViewById(R.id.app_name6);
                mAppTitle.setText(appName);
                break;
            case 6:
                mAppImage = (ImageButton) findViewById(R.id.app_id7);
                mAppTitle = (TextView) findViewById(R.id.app_name7);
                mAppTitle.setText(appName);
                break;
            case 7:
                mAppImage = (ImageButton) findViewById(R.id.app_id8);
                mAppTitle = (TextView) findViewById(R.id.app_name8);
                mAppTitle.setText(appName);
                break;
            case 8:
                mAppImage = (ImageButton) findViewById(R.id.app_id9);
                mAppTitle = (TextView) findViewById(R.id.app_name9);
                mAppTitle.setText(appName);
                break;
            case 9:
                mAppImage = (ImageButton) findViewById(R.id.app_id10);
                mAppTitle = (TextView) findViewById(R.id.app_name10);
                mAppTitle.setText(appName);
                break;
            case 10:
                mAppImage = (ImageButton) findViewById(R.id.app_id11);
                mAppTitle = (TextView) findViewById(R.id.app_name11);
                mAppTitle.setText(appName);
                break;
            case 11:
                mAppImage = (ImageButton) findViewById(R.id.app_id12);
                mAppTitle = (TextView) findViewById(R.id.app_name12);
                mAppTitle.setText(appName);
                break;
            case 12:
                mAppImage = (ImageButton) findViewById(R.id.app_id13);
                mAppTitle = (TextView) findViewById(R.id.app_name13);
                mAppTitle.setText(appName);
                break;
            case 13:
                mAppImage = (ImageButton) findViewById(R.id.app_id14);
                mAppTitle = (TextView) findViewById(R.id.app_name14);
                mAppTitle.setText(appName);
                break;
            case 14:
                mAppImage = (ImageButton) findViewById(R.id.app_id15);
                mAppTitle = (TextView) findViewById(R.id.app_name15);
                mAppTitle.setText(appName);
                break;

        }
        // The cast requires each tile's icon button to sit directly inside a RelativeLayout in the
        // layout.
        RelativeLayout rl = (RelativeLayout) mAppImage.getParent();
        rl.setBackgroundResource(R.drawable.apps_bg_shape);
        new GetImageClass(imageUrl, mAppImage).execute();
    }
    /**
     * Downloads one tile icon off the UI thread, then scales it to fit a third of the screen in
     * each direction and shows it on the button passed to the constructor.
     */
    public class GetImageClass extends android.os.AsyncTask<String, Void, Bitmap> {
        private String image_url_str;
        private ImageButton mAppImage;

        private GetImageClass(String str_url, ImageButton button)
        {
            this.image_url_str = str_url;
            this.mAppImage = button;
        }
        @Override
        protected Bitmap doInBackground(String... urls) {
            try {
                // The execute arguments are not used; the URL comes from the constructor.
                java.net.URL str_url = new URL(image_url_str);
                URLConnection conn = str_url.openConnection();
                InputStream input = conn.getInputStream();
                try {
                    Bitmap bitmap = BitmapFactory.decodeStream(input);
                    return bitmap;
                } finally {
                    // The stream is closed even when decoding throws; any failure below ends in a
                    // null result.
                    input.close();
                }
            } catch (Exception e) {

            }
            return null;
        }
        @Override
        protected void onPostExecute(Bitmap result) {
            super.onPostExecute(result);
            // The loading animation is hidden when the first icon task finishes, whether or not
            // its download worked.
            gifLayout.setVisibility(View.GONE);
            try
            {

                // On a 1080x1920 screen the bounds are 360x640; a 512x512 icon gets ratios 0.703
                // and 1.25, uses 0.703, and becomes 360x360. A null result throws inside
                // resizeImageToNewSize and is caught, so the tile keeps its current image.
                Bitmap bitmap = resizeImageToNewSize(result,screenWidth/3,screenHeight/3);
                mAppImage.setImageBitmap(bitmap);
                imageLoaded = true;
            } catch (Exception e) {

            }
        }
    }
    /**
     * Scales up or down so the image fits inside maxWidth by maxHeight with its aspect ratio kept.
     * The smaller of the two ratios wins, so one side matches its bound and the other fits within
     * its bound. For example, 1000x500 into 720x1280 gives ratios 0.72 and 2.56, uses 0.72, and
     * returns 720x360. Float-to-int casts truncate, and an exact size match skips the ratio step.
     */
    public Bitmap resizeImageToNewSize(Bitmap previousBitmap,int maxWidth,int maxHeight)
    {
        int sizeX = previousBitmap.getWidth();
        int sizeY = previousBitmap.getHeight();
        float scaleX = (float)maxWidth;
        float scaleY = (float)maxHeight;
        if(sizeY != maxHeight || sizeX != maxWidth)
        {
            float ratioX = (float)maxWidth/(float)sizeX;
            float ratioY = (float)maxHeight/(float)sizeY;
            //taking smaller side into consideration to remove boundary cropping
            float ratio = ratioX < ratioY ? ratioX : ratioY;
            scaleY = (float)sizeY*ratio;
            scaleX = (float)sizeX*ratio;
        }
        return Bitmap.createScaledBitmap(previousBitmap, (int)scaleX, (int)scaleY, true);
    }
    public void privacyPolicy(View view)
    {
        if (!isApplicationSentToBackground(MainActivity.this))
        {
            // Opens the server's privacy policy page in whatever app handles web URLs.
            startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse(Utils.serverUrl() + "/privacypolicynew.php")));
        }
    }
    /**
     * Both tasks use AsyncTask's default serial executor, so ReadUrlTask starts only after
     * DownloadurlTask has finished writing exitadd.xml.
     */
    public void parseUrl()
    {
        System.out.println("++++++++Entered");
        new DownloadurlTask().execute();
        new ReadUrlTask().execute();
    }
    /**
     * Feeds the exit grid from the three arrays filled by ReadUrlTask; getCount is the length of
     * appIds, and each cell shows appNames and appImageUrls at the same position.
     */
    public class ImageAdapter extends BaseAdapter {
        LayoutInflater mInflater = null;
        private Context context;
        public ImageAdapter(Context c) {
            context = c;
        }
        @Override
        public int getCount() {
            return appIds.length;
        }
        @Override
        public Object getItem(int position) {
            return position;
        }
        @Override
        public long getItemId(int position) {
            return position;
        }
        // inflate a grid item showing an app's icon and name
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View v = convertView;
            Holder holder;
            // A recycled convertView is reused, and only a new cell is inflated. The holder's
            // views are looked up again on every call.
            if (convertView == null) {
                mInflater =(LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                v = mInflater.inflate(R.layout.gridimagelist, null);
            }
            // The placeholder logo is hidden as soon as any grid cell is drawn.
            logoImage.setVisibility(View.INVISIBLE);
            holder = new Holder();
            holder.layoutShape = (RelativeLayout)v.findViewById(R.id.layout_shape);
            holder.mAppImage = (ImageView)v.findViewById(R.id.imageView1);
            holder.mApptxt= (TextView)v.findViewById(R.id.textView1);
            holder.mApptxt.setText(appNames[position]);
            // The typeface is loaded from assets on every call, once for each cell drawn.
            Typeface custom_font = Typeface.createFromAsset(getAssets(),"fonts/MyriadPro-Cond.otf");
            holder.mApptxt.setTypeface(custom_font);
            // Picasso shows the placeholder until the icon arrives and scales it inside the
            // ImageView bounds. Loading into a reused ImageView replaces any earlier request for
            // that view.
            Picasso.get()
                    .load(appImageUrls[position])
                    .placeholder(R.drawable.ad_logo)
                    .fit()
                    .centerInside()
                    .into(holder.mAppImage);
            return v;
        }
        public class Holder
        {
            RelativeLayout layoutShape;
            ImageView mAppImage ;
            TextView mApptxt;
        }
    }

    /**
     * Streams the exit XML into exitadd.xml in the app's private LovePhotoFrame directory. Its
     * result is always null, and its work is the file it leaves behind for ReadUrlTask.
     */
    public class DownloadurlTask extends AsyncTask<String, Void, URLConnection>
    {

        @Override
        protected void onPreExecute() {

        }
        @Override
        protected URLConnection doInBackground(String... urlLink)
        {
            try
            {
                URL url = new URL(exitAdUrl);
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                // connect runs before the old file is touched, so an unreachable server throws
                // here and leaves the previous copy for ReadUrlTask to parse.
                conn.connect();
                ContextWrapper cw = new ContextWrapper(getApplicationContext());
                File directory = cw.getDir("LovePhotoFrame", Context.MODE_PRIVATE);
                File mypath = new File(directory,"exitadd.xml");

                // The old file is removed before the new download starts, so a download that fails
                // midway leaves an empty or partial file, which ReadUrlTask then fails to parse.
                if (mypath.exists())
                {
                    boolean deleted = mypath.delete();
                    if(deleted)
                        System.out.println("******* file Deleted :");
                    else
                        System.out.println("******* file not Deleted :");
                }
                mypath.createNewFile();
                FileOutputStream fos = new FileOutputStream(mypath);
                InputStream is = null;
                try
                {
                    is = conn.getInputStream();
                    conn.getContentLength();
                    byte[] data = new byte[1024];
                    int count = 0;
                    // Copies in chunks of up to 1024 bytes until read returns -1 at the end of the
                    // stream.
                    while ((count = is.read(data)) > 0)
                    {
                        fos.write(data, 0, count);
                    }
                }
                finally
                {
                    // The file stream is closed first; the nested finally still closes the network
                    // stream and disconnects even if that close throws.
                    try
                    {
                        fos.close();
                    }
                    finally
                    {
                        if (is != null)
                            is.close();
                        conn.disconnect();
                    }
                }

            }
            catch (MalformedURLException e1)
            {
                e1.printStackTrace();
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }

            return null;
        }
        @Override
        protected void onPostExecute(URLConnection result)
        {

        }
    }
    /**
     * Parses the saved XML in the background, sizes the three shared arrays to the number of
     * <application> nodes, and returns those nodes. onPostExecute fills the arrays on the UI
     * thread and only then sets the grid adapter.
     */
    public class ReadUrlTask extends AsyncTask<String, Void, NodeList>
    {
        @Override
        protected void onPreExecute()
        {
        }
        @Override
        protected NodeList doInBackground(String... params)
        {
            // parser for the exit ad XML saved by DownloadurlTask
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            DocumentBuilder db = null;
            try
            {
                // refuse DOCTYPE declarations so the downloaded file cannot pull in external entities
                try
                {
                    // A parser that does not know this feature throws, and the catch lets parsing
                    // go ahead without it.
                    dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
                }
                catch (ParserConfigurationException ignored)
                {
                }
                ContextWrapper cw = new ContextWrapper(getApplicationContext());
                File directory = cw.getDir("LovePhotoFrame", Context.MODE_PRIVATE);
                File f = new File(directory,"exitadd.xml");

                // A missing file throws FileNotFoundException, which the outer catch turns into a
                // null result.
                FileInputStream inStream = new FileInputStream(f.getPath());
                Document xmlDoc;
                try
                {
                    db = dbf.newDocumentBuilder();
                    xmlDoc = db.parse(new InputSource(inStream));
                }
                finally
                {
                    // Closed even when parsing throws.
                    inStream.close();
                }
                xmlDoc.getDocumentElement().normalize();
                NodeList nodeList = xmlDoc.getElementsByTagName("application");
                System.out.println("Node" + nodeList.getLength());
                // New arrays replace any older ones; their entries stay null until onPostExecute
                // copies the values in.
                appIds = new String[nodeList.getLength()];
                appNames = new String[nodeList.getLength()];
                appImageUrls = new String[nodeList.getLength()];
                return nodeList;
            }
            catch (Exception e) {
                System.out.println("XML Pasing Excpetion = " + e);
                // With a null result, onPostExecute throws at getLength, the catch swallows it,
                // and the grid keeps no adapter.
                return null;
            }
        }

        @Override
        protected void onPostExecute(NodeList result)
        {
            Element element = null;
            try
            {
                // Each <application> needs <apkid>, <appname> and <imageurl> children that each
                // hold a text node; only the first match of each is read. A missing child throws,
                // which ends the loop and skips setting the adapter.
                for (int i = 0; i < result.getLength(); i++) {
                    element = (Element) result.item(i);
                    Element link1 = (Element) element.getElementsByTagName("apkid").item(0);
                    // The first child node of the element is its text, so for <apkid>x.y</apkid>
                    // the value is "x.y".
                    String value1 = link1.getChildNodes().item(0).getNodeValue();
                    appIds[i] = value1;
                    System.out.println("+++++value1" + appIds.length);
                    Element link11 = (Element) element.getElementsByTagName("appname").item(0);
                    NodeList list11 = link11.getChildNodes();
                    appNames[i] = list11.item(0).getNodeValue();
                    System.out.println("++++++value2" + appNames.length);
                    Element link2 = (Element) element.getElementsByTagName("imageurl").item(0);
                    NodeList list = link2.getChildNodes();
                    String appImageStr = list.item(0).getNodeValue();
                    appImageUrls[i] = appImageStr;
                    System.out.println("+++++++++++value3" + appImageUrls.length);

                }
                if (appIds == null || appImageUrls == null || appNames == null)
                {
                    return;
                }
                // The adapter is set only after every entry is filled, so the grid and its click
                // handler see complete arrays in matching positions.
                appGrid.setAdapter(new ImageAdapter(MainActivity.this));
            }
            catch (Exception ex) {

            }
        }
    }
}
