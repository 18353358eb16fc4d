/*
 * Lets the user try colour effects on one photo and returns the chosen result to the caller.
 * onCreate reads a Uri string from the ImageForEffects extra, decodes that image and scales it to
 * fit the screen width by the screen height less 120 dp. It then sizes both the root layout and
 * the ImageView to the scaled bitmap. applyFilter picks an effect from a clicked view's id and
 * always rebuilds originalBitmap from sourceBitmap first, so effects never stack. On save, the
 * root view is drawn into a bitmap, createImageFile4 writes it as tempeffect.jpg, and its file Uri
 * goes back through setResult under the same extra key.
 */
package com.dalladex.lovelocketandringphotoframes;

import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zomato.photofilters.geometry.Point;
import com.zomato.photofilters.imageprocessors.Filter;
import com.zomato.photofilters.imageprocessors.subfilters.BrightnessSubfilter;
import com.zomato.photofilters.imageprocessors.subfilters.ColorOverlaySubfilter;
import com.zomato.photofilters.imageprocessors.subfilters.ContrastSubfilter;
import com.zomato.photofilters.imageprocessors.subfilters.SaturationSubfilter;
import com.zomato.photofilters.imageprocessors.subfilters.ToneCurveSubfilter;
import com.zomato.photofilters.imageprocessors.subfilters.VignetteSubfilter;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class EffectsActivity extends AppCompatActivity {

    static {
        // Loads the native library that the photofilters Filter classes use; it runs once when the
        // class is initialised, before onCreate can apply any effect.
        System.loadLibrary("NativeImageProcessor");
    }

      /**
       * Display size in pixels, read in onCreate; the width, and the height less 120 dp, bound the
       * scaled photo.
       */
      int screenWidth,screenHeight;
     Uri imageUri;
     /**
      * sourceBitmap is the scaled photo every effect starts from, and filteredBitmap holds the
      * latest effect output. cachedScreenshot and drawnScreenshot are produced by TakeScreenShot.
      * onDestroy recycles all four.
      */
     Bitmap sourceBitmap ,filteredBitmap ,cachedScreenshot ,drawnScreenshot ;
     ImageView imageView;
          Filter filter;
     RelativeLayout rootLayout ,exitShareLayout;
     /**
      * Button that currently carries the highlight background; it starts as Filter1, and
      * applyFilter clears its background before moving the highlight.
      */
     ImageButton selectedFilterButton;
    ImageButton backButton;
     ImageView saveImage;
     /**
      * File Uri of the last written screenshot. createImageFile4 sets it and clears it to null
      * when the write throws; the save runnable checks it before returning a result.
      */
     Uri savedUri;
     /**
      * Captured once when the activity object is built; createImageFile4 uses it to choose between
      * the shared external folder (API 24 and below) and the app-specific external folder.
      */
     int sdkVersion =Build.VERSION.SDK_INT;
     /**
      * Fresh copy rebuilt by GetOrizinalImage before every effect, so each filter gets pixels
      * untouched by the previous one.
      */
     Bitmap originalBitmap ;
   TextView doneText,backText;
    /**
     * Shown when save is pressed and dismissed by the same delayed runnable that does the save.
     */
    ProgressDialog progressDialog;

    /**
     * Writes the bitmap under a temp folder and records its file Uri in savedUri. On API 24 and
     * below the folder is "Love Photo Frame/temp" under the external storage root; above that it
     * is "temp" under the app-specific external files directory. If mkdirs fails on that second
     * branch, the method returns early and savedUri keeps its previous value. A null or recycled
     * bitmap also writes nothing and leaves savedUri unchanged.
     */
    private void createImageFile4(Bitmap bitmap) {

        File imageFileFolder;
        if (sdkVersion<=24)
        {
            imageFileFolder =new File(Environment.getExternalStorageDirectory()+"/Love Photo Frame/temp");

            if (!imageFileFolder.exists()) {
                // The mkdirs result is not checked on this branch; if the folder still does not
                // exist, opening the stream below throws and savedUri becomes null.
                imageFileFolder.mkdirs();
            }


        }
        else {
            imageFileFolder =new File(getExternalFilesDir(null).getAbsolutePath()+"/temp");

            if (!imageFileFolder.exists()) {
                if(!imageFileFolder.mkdirs()){
                    return;
                }
            }

        }
        if (bitmap!=null&&!bitmap.isRecycled()){
            // The name is fixed, so each save replaces the previous temp file rather than adding a
            // new one.
            File myPath = new File(imageFileFolder.getPath() + File.separator + "tempeffect.jpg");
            // An existing file is deleted and recreated empty first; if the delete fails, opening
            // the FileOutputStream still truncates the file.
            if (myPath.exists()) {
                if (myPath.delete()) {
                    try {
                        myPath.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            // Kept outside the try so the finally block can close it whether or not compress
            // succeeds.
            FileOutputStream fos = null;

            try {
                // Nothing is stored in MediaStore unless the bitmap was non-null and not recycled.
                // The insert below is skipped if this write throws.
                fos = new FileOutputStream(myPath);
                // Use the compress method on the BitMap object to write image to the OutputStream
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            } catch (Exception e) {
                e.printStackTrace();
                savedUri = null;
                return;
            } finally {
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            // Three columns: a title, a MIME type, and the absolute file path stored in DATA.
            ContentValues values = new ContentValues(3);
            values.put(MediaStore.Images.Media.TITLE, "temp");
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            values.put(MediaStore.Images.Media.DATA, myPath.getAbsolutePath());
            savedUri = Uri.fromFile(myPath.getAbsoluteFile());
            // From Android 11 on, inserting a private-folder path throws, so the row is skipped there.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            }
        }


    }

    /**
     * Empties the app's internal cache directory, including the directory itself, by way of
     * deleteDir. Any exception is swallowed and the boolean result is dropped, so callers get no
     * sign of failure.
     */
    public static void deleteCache(Context context)
    {
        try
        {
            File dir = context.getCacheDir();
            deleteDir(dir);
        }
        catch (Exception e)
        {
        }
    }
    /**
     * Deletes a file, or a directory depth-first after all of its children. It returns false for
     * null or for a path that is neither a file nor a directory, such as one that does not exist.
     * It stops at the first child that fails, leaving the remaining entries and the directory in
     * place.
     */
    public static boolean deleteDir(File dir)
    {
        if (dir != null && dir.isDirectory())
        {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++)
            {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success)
                {
                    return false;
                }
            }
            return dir.delete();
        }
        else if (dir!= null && dir.isFile())
        {
            return dir.delete();
        }
        else
        {
            return false;
        }
    }

    /**
     * Puts sourceBitmap back into the ImageView, then draws that view's drawable into a new
     * ARGB_8888 originalBitmap at the drawable's intrinsic size. Every applyFilter branch calls
     * this first. The Filter1 branch ends here, so it shows the plain photo.
     */
    public void  GetOrizinalImage(){

        imageView.setImageBitmap(sourceBitmap);

        // Must be read after setImageBitmap, so the drawable wraps sourceBitmap and not an earlier
        // filtered result.
        Drawable drawable = imageView.getDrawable();

        // Blank bitmap the size of the image shown in this imageview.
        originalBitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        // Canvas object using the bitmap.
        Canvas canvas = new Canvas(originalBitmap);
        // Draw the drawable image inside the canvas.
        drawable.draw(canvas);
    }

    /**
     * Renders the root layout, which onCreate sized to the scaled photo, into a new bitmap. The
     * drawing-cache copy in cachedScreenshot supplies the width and height. The view is then drawn
     * again onto a canvas of that size to produce drawnScreenshot, which is returned. Both bitmaps
     * stay in fields until onDestroy recycles them.
     */
    public Bitmap TakeScreenShot() {
        View rootView = findViewById(R.id.root);
        rootView.setDrawingCacheEnabled(true);
        // The cache bitmap is copied before the next line disables the drawing cache, which
        // destroys that cache.
        cachedScreenshot = Bitmap.createBitmap(rootView.getDrawingCache());
        rootView.setDrawingCacheEnabled(false);

        drawnScreenshot = Bitmap.createBitmap(cachedScreenshot.getWidth(),
                cachedScreenshot.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(drawnScreenshot);
        rootView.draw(canvas);
        return drawnScreenshot;
    }

    /**
     * Wires up the exit panel, the back button and the save button, then loads the incoming photo,
     * scales it and lays it out.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_effects);
        saveImage = (ImageView)findViewById(R.id.save);

        rootLayout = (RelativeLayout)findViewById(R.id.root);
        imageView = (ImageView)findViewById(R.id.image);
        selectedFilterButton = (ImageButton)findViewById(R.id.Filter1);
        // Filter1 starts out highlighted, matching the unfiltered photo shown at start.
        selectedFilterButton.setBackgroundResource(R.drawable.transparent_bg);
        doneText=(TextView) findViewById(R.id.doneText);
        exitShareLayout = (RelativeLayout)findViewById(R.id.exit_activity_share);
        backText =(TextView)findViewById(R.id.back_text);
        // Yes hides the exit panel and finishes without calling setResult.
        findViewById(R.id.yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitShareLayout.setVisibility(View.INVISIBLE);
                EffectsActivity.this.finish();
            }
        });

        // No only hides the panel, so editing continues.
        findViewById(R.id.no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitShareLayout.setVisibility(View.INVISIBLE);
            }
        });

        backButton =(ImageButton)findViewById(R.id.back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tints the button and its label with the selected colour as press feedback.
                backButton.setColorFilter(getResources().getColor(R.color.selected_color));
                backText.setTextColor(getResources().getColor(R.color.selected_color));

                // The Handler belongs to the main thread; 200 ms later it restores the white tint,
                // so the press shows as a short flash.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        backButton.setColorFilter(getResources().getColor(R.color.white));
                        backText.setTextColor(getResources().getColor(R.color.white));

                    }
                }, 200);


                // The panel appears at once, without waiting for the 200 ms flash to end.
                exitShareLayout.setVisibility(View.VISIBLE);
            }
        });

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
        // density turns the 60 * 2 dp reserved height into pixels. For example, density 3 on a
        // 2000 px tall screen leaves 2000 - 360 = 1640 px for the image.
        float density =getResources().getDisplayMetrics().density;
        imageUri =Uri.parse(getIntent().getStringExtra("ImageForEffects"));
        InputStream inputStream = null;
        try {
            inputStream = this.getContentResolver().openInputStream(imageUri);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        sourceBitmap = BitmapFactory.decodeStream(inputStream);
        if (inputStream != null) {
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Fits the photo inside the screen width by the reduced height, keeping its aspect ratio.
        sourceBitmap=resizeImageToNewSize(sourceBitmap,screenWidth,(int)(screenHeight-(60*2*density)));
        // Root and ImageView take the bitmap's exact size, so the root view's size, and with it
        // the saved screenshot, equals the scaled photo.
        rootLayout.getLayoutParams().width =sourceBitmap.getWidth();
        rootLayout.getLayoutParams().height =sourceBitmap.getHeight();
        imageView.getLayoutParams().width =sourceBitmap.getWidth();
        imageView.getLayoutParams().height =sourceBitmap.getHeight();
         imageView.setImageBitmap(sourceBitmap);

        saveImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveImage.setColorFilter(getResources().getColor(R.color.selected_color));
                doneText.setTextColor(getResources().getColor(R.color.selected_color));
                // The dialog shows at once; the save itself runs on the main thread 3000 ms later
                // through the Handler.
                progressDialog =ProgressDialog.show(EffectsActivity.this, "Please Wait", "Applying effect");
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Draws the current root view and writes it out; savedUri is read right
                        // after.
                        createImageFile4(TakeScreenShot());
                        // If the save failed or another app's task is on top, no result is set and
                        // the activity stays open. The dialog is dismissed either way.
                        if (savedUri != null && !isApplicationSentToBackground(EffectsActivity.this)) {
                            Intent intent = new Intent();
                            // The result reuses the ImageForEffects key, now holding the file Uri
                            // string of the saved screenshot.
                            intent.putExtra("ImageForEffects", savedUri.toString());
                            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                            System.out.println("&&&&&&&&&&&&&&&&&&&&&&&data is not null satrtfaas");
                            setResult(RESULT_OK, intent);
                            EffectsActivity.this.finish();
                        }
                        // Still runs after finish(), because finish only schedules teardown and
                        // does not stop this runnable.
                        progressDialog.dismiss();
                        saveImage.setColorFilter(getResources().getColor(R.color.white));
                        doneText.setTextColor(getResources().getColor(R.color.white));
                    }
                }, 3000);




            }
        });

    }
    /**
     * Scales to the largest size that fits maxWidth by maxHeight and keeps the aspect ratio; it
     * enlarges small images as well as shrinking large ones. Example: 4000x3000 into 1080x1640
     * gives ratios 0.27 and about 0.547, and the smaller one yields 1080x810. A 500x500 image
     * gives min(2.16, 3.28) = 2.16, so it becomes 1080x1080.
     */
    public  Bitmap resizeImageToNewSize(Bitmap image, int maxWidth, int maxHeight) {
        int imageWidth = image.getWidth();
        int imageHeight = image.getHeight();
        // The ratio is skipped only when both sides already match; such a bitmap still passes
        // through createScaledBitmap at its own size.
        if (imageHeight!=maxHeight||imageWidth!=maxWidth) {
            float ratio = Math.min((float) maxWidth / imageWidth, (float) maxHeight / imageHeight);
            // The compound assignment multiplies in float and truncates back to int, so fractional
            // pixels are dropped.
            imageWidth *= ratio;
            imageHeight *= ratio;
        }
        image = Bitmap.createScaledBitmap(image, imageWidth, imageHeight, true);
        return image;
    }
    /**
     * Picks an effect from the id of the given view, shows the result, and moves the highlight to
     * the button with that id. Every branch rebuilds originalBitmap first and then stores a new
     * Filter and a new filteredBitmap in their fields. An id with no case changes no image, but
     * the cleanup after the switch still runs.
     */
    public void applyFilter(View source)
    {
        switch (source.getId())
        {
            case R.id.Filter1:


           // No Filter runs here; GetOrizinalImage has already put sourceBitmap on screen.
           GetOrizinalImage();

                selectedFilterButton.setBackgroundColor(0);
                selectedFilterButton = (ImageButton)findViewById(R.id.Filter1);

                break;


            case R.id.Filter2:
                GetOrizinalImage();
                filter = new Filter();
                 // ColorOverlaySubfilter takes a depth followed by red, green and blue fractions;
                 // every overlay in this switch uses depth 100 and varies only the colour.
                 filter.addSubFilter(new ColorOverlaySubfilter(100, .7f,  0.0f,   1.0f));
                filteredBitmap = filter.processFilter(originalBitmap);
                imageView.setImageBitmap(filteredBitmap);
                selectedFilterButton.setBackgroundColor(0);
                selectedFilterButton = (ImageButton)findViewById(R.id.Filter2);

                break;
            case R.id.Filter3:
                GetOrizinalImage();
                filter = new Filter();
                 filter.addSubFilter(new ColorOverlaySubfilter(100, .2f,  0.2f,   0.0f));
                filteredBitmap = filter.processFilter(originalBitmap);
                imageView.setImageBitmap(filteredBitmap);
                selectedFilterButton.setBackgroundColor(0);
                selectedFilterButton = (ImageButton)findViewById(R.id.Filter3);

                break;
            case R.id.Filter4:

                GetOrizinalImage();
                filter = new Filter();
                 filter.addSubFilter(new ContrastSubfilter(1.2f));
                filteredBitmap = filter.processFilter(originalBitmap);
                imageView.setImageBitmap(filteredBitmap);
                selectedFilterButton.setBackgroundColor(0);
                selectedFilterButton = (ImageButton)findViewById(R.id.Filter4);
                break;

            case R.id.Filter5:

                GetOrizinalImage();
                filter = new Filter();
                 filter.addSubFilter(new BrightnessSubfilter(30));
                filteredBitmap = filter.processFilter(originalBitmap);
                imageView.setImageBitmap(filteredBitmap);
                selectedFilterButton.setBackgroundColor(0);
                selectedFilterButton = (ImageButton)findViewById(R.id.Filter5);
                break;
            case R.id.Filter6:


          GetOrizinalImage();
                filter = new Filter();
                 filter.addSubFilter(new ColorOverlaySubfilter(100, .0f,   0.4f,   1.0f));
                filteredBitmap = filter.processFilter(originalBitmap);
                imageView.setImageBitmap(filteredBitmap);
                selectedFilterButton.setBackgroundColor(0);
                selectedFilterButton = (ImageButton)findViewById(R.id.Filter6);
                break;
            case R.id.Filter7:


        GetOrizinalImage();
                filter = new Filter();
                 filter.addSubFilter(new ColorOverlaySubfilter(100, .5f,  0.5f,   0.5f));
                filteredBitmap = filter.processFilter(originalBitmap);
                imageView.setImageBitmap(filteredBitmap);
                selectedFilterButton.setBackgroundColor(0);
                selectedFilterButton = (ImageButton)findViewById(R.id.Filter7);
                break;
            case R.id.Filter8:


    GetOrizinalImage();
                filter = new Filter();
                 filter.addSubFilter(new ColorOverlaySubfilter(100, .1f, 1.0f,   .8f));
                filteredBitmap = filter.processFilter(originalBitmap);
                imageView.setImageBitmap(filteredBitmap);

                selectedFilterButton.setBackgroundColor(0);
                selectedFilterButton = (ImageButton)findViewById(R.id.Filter8);
                break;
            case R.id.Filter9:


          GetOrizinalImage();
                filter = new Filter();
                 filter.addSubFilter(new ColorOverlaySubfilter(100, .3f, 0.5f,     0.0f));
                filteredBitmap = filter.processFilter(originalBitmap);
                imageView.setImageBitmap(filteredBitmap);
                selectedFilterButton.setBackgroundColor(0);
                selectedFilterButton = (ImageButton)findViewById(R.id.Filter9);
                break;
            case R.id.Filter10:


                GetOrizinalImage();
                filter = new Filter();
                 filter.addSubFilter(new ColorOverlaySubfilter(100,   .8f,      0.0f,        0.5f));
                filteredBitmap = filter.processFilter(originalBitmap);
                imageView.setImageBitmap(filteredBitmap);
                selectedFilterButton.setBackgroundColor(0);
                selectedFilterButton = (ImageButton)findViewById(R.id.Filter10);
                break;

            case R.id.Filter14:

                GetOrizinalImage();
                filter = new Filter();
                 filter.addSubFilter(new ColorOverlaySubfilter(100,   .3f,      0.0f,        .8f));
                filteredBitmap = filter.processFilter(originalBitmap);
                imageView.setImageBitmap(filteredBitmap);
                selectedFilterButton.setBackgroundColor(0);
                selectedFilterButton = (ImageButton)findViewById(R.id.Filter14);
                break;

            case R.id.Filter13:


                GetOrizinalImage();
                filter = new Filter();
                 filter.addSubFilter(new ColorOverlaySubfilter(100,   1.0f,      0.5f,        0.0f));
                filteredBitmap = filter.processFilter(originalBitmap);
                imageView.setImageBitmap(filteredBitmap);
                selectedFilterButton.setBackgroundColor(0);
                selectedFilterButton = (ImageButton)findViewById(R.id.Filter13);
                break;


            case R.id.Filter12:


                GetOrizinalImage();
                filter = new Filter();
                 filter.addSubFilter(new ColorOverlaySubfilter(100,   0.0f,      0.0f,        1.0f));
                filteredBitmap = filter.processFilter(originalBitmap);
                imageView.setImageBitmap(filteredBitmap);
                selectedFilterButton.setBackgroundColor(0);
                selectedFilterButton = (ImageButton)findViewById(R.id.Filter12);
                break;

            case R.id.Filter11:

                GetOrizinalImage();
                filter = new Filter();
                 filter.addSubFilter(new ColorOverlaySubfilter(100,   1.0f,      0.5f,        0.0f));
                filteredBitmap = filter.processFilter(originalBitmap);
                imageView.setImageBitmap(filteredBitmap);
                selectedFilterButton.setBackgroundColor(0);
                selectedFilterButton = (ImageButton)findViewById(R.id.Filter11);
                break;

            case R.id.Filter15:

                GetOrizinalImage();
                filter = new Filter();
                 // VignetteSubfilter needs a Context and receives the application context; 200
                 // sets the vignette's alpha on a 0-255 scale.
                 filter.addSubFilter(new VignetteSubfilter(getApplicationContext(), 200));
                filteredBitmap = filter.processFilter(originalBitmap);
                imageView.setImageBitmap(filteredBitmap);
                selectedFilterButton.setBackgroundColor(0);
                selectedFilterButton = (ImageButton)findViewById(R.id.Filter15);
                break;

            case R.id.Filter16:

                GetOrizinalImage();

                filter = new Filter();

                Point[] rgbKnots16;

                rgbKnots16 = new Point[3];
                // Knots map input levels to output levels on the combined RGB curve. 0 and 255
                // stay fixed while 100 is lifted to 159, which brightens the midtones. The three
                // nulls leave the separate red, green and blue curves unset.
                rgbKnots16[0] = new Point(0, 0);
                rgbKnots16[1] = new Point(100, 159);
                rgbKnots16[2] = new Point(255, 255);
                 filter.addSubFilter(new ToneCurveSubfilter(rgbKnots16, null, null, null));
                filteredBitmap = filter.processFilter(originalBitmap);
                imageView.setImageBitmap(filteredBitmap);
                selectedFilterButton.setBackgroundColor(0);
                selectedFilterButton = (ImageButton)findViewById(R.id.Filter16);
                break;

            case R.id.Filter17:

                GetOrizinalImage();
                filter = new Filter();
                 filter.addSubFilter(new ColorOverlaySubfilter(100,   0.8f,      0.0f,        0.0f));
                filteredBitmap = filter.processFilter(originalBitmap);
                imageView.setImageBitmap(filteredBitmap);
                selectedFilterButton.setBackgroundColor(0);
                selectedFilterButton = (ImageButton)findViewById(R.id.Filter17);
                break;

            case R.id.Filter18:

                GetOrizinalImage();
                filter = new Filter();
                 filter.addSubFilter(new ColorOverlaySubfilter(100,   0.0f,      0.6f,        0.0f));
                filteredBitmap = filter.processFilter(originalBitmap);
                imageView.setImageBitmap(filteredBitmap);
                selectedFilterButton.setBackgroundColor(0);
                selectedFilterButton = (ImageButton)findViewById(R.id.Filter18);
                break;

            case R.id.Filter19:

                GetOrizinalImage();
                filter = new Filter();
                Point[] rgbKnots2;

                rgbKnots2 = new Point[3];
                rgbKnots2[0] = new Point(0, 0);
                // Same curve shape as Filter16, but 100 is lifted to 200, a stronger midtone
                // boost.
                rgbKnots2[1] = new Point(100, 200);
                rgbKnots2[2] = new Point(255, 255);

                 filter.addSubFilter(new ToneCurveSubfilter(rgbKnots2, null, null, null));
                filteredBitmap = filter.processFilter(originalBitmap);
                imageView.setImageBitmap(filteredBitmap);
                selectedFilterButton.setBackgroundColor(0);
                selectedFilterButton = (ImageButton)findViewById(R.id.Filter19);
                break;

            case R.id.Filter20:

                GetOrizinalImage();
                filter = new Filter();
                 filter.addSubFilter(new SaturationSubfilter(4.3f));
                filteredBitmap = filter.processFilter(originalBitmap);
                imageView.setImageBitmap(filteredBitmap);
                selectedFilterButton.setBackgroundColor(0);
                selectedFilterButton = (ImageButton)findViewById(R.id.Filter20);
                break;




        }
        // Highlights the newly selected button; for an id with no case, this re-highlights the
        // previous button.
        selectedFilterButton.setBackgroundResource(R.drawable.transparent_bg);
       freeMemory();
       // Each effect change also wipes the app's whole internal cache directory through
       // deleteCache.
       deleteCache(this);
       Runtime.getRuntime().runFinalization();
       Runtime.getRuntime().gc();


    }
    /**
     * Asks the runtime to run pending finalizers and collect garbage; these calls are only
     * requests, which the VM may ignore.
     */
    public void freeMemory() {
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
    }

    /**
     * Returns true only when this app's process is not in the foreground. Any exception gives
     * false.
     */
    public boolean isApplicationSentToBackground(final Context context) {
        try {
            ActivityManager.RunningAppProcessInfo processInfo = new ActivityManager.RunningAppProcessInfo();
            // getMyMemoryState fills processInfo for the calling process; any importance other
            // than IMPORTANCE_FOREGROUND counts as background.
            ActivityManager.getMyMemoryState(processInfo);
            if (processInfo.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        // Back never closes the activity directly; it shows the exit panel, and only that panel's
        // Yes button finishes.
        exitShareLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Recycles each bitmap field and sets it to null, so any later null check skips it. It then
     * requests a collection and clears the cache directory before calling super.onDestroy.
     */
    @Override
    protected void onDestroy() {

        if (cachedScreenshot!=null){
            cachedScreenshot.recycle();
            cachedScreenshot =null;
        }


        if (originalBitmap!=null){
            originalBitmap.recycle();
            originalBitmap =null;
        }


        if (filteredBitmap!=null){
            filteredBitmap.recycle();
            filteredBitmap =null;
        }


        if (sourceBitmap!=null){
            sourceBitmap.recycle();
            sourceBitmap =null;
        }

            if (drawnScreenshot!=null){
                drawnScreenshot.recycle();
                drawnScreenshot =null;
            }


        Runtime.getRuntime().runFinalization();
        Runtime.getRuntime().gc();
        deleteCache(this);
        super.onDestroy();

    }
}
