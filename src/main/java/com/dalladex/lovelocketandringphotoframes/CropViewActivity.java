/*
 * Lets the user trace a freehand outline over a picture named by the "image_Uri" intent extra,
 * cuts the picture along that outline and hands the result to GifEditor. onCreate decodes the
 * picture, scales it to fit the screen less fixed margins, and places a FreehandCropView of the
 * same size in cropLayout. The done button runs CropAction, which reads the traced points from
 * FreehandCropView's static list and calls FinalImage, then saveImage. FinalImage masks the
 * picture with the path and trims empty margins. saveImage captures the root layout, and
 * saveBitmap writes it to a temp file and stores its Uri in savedUri, which the use-image button
 * passes on to the editor.
 */
package com.dalladex.lovelocketandringphotoframes;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Timer;
import java.util.TimerTask;

public class CropViewActivity extends AppCompatActivity {

    RelativeLayout cropLayout, closeViewLayout,exitLayout;
    FreehandCropView cropDrawView;
    ImageButton resetButton,closeButton,doneButton,drawButton;
    /**
     * OriginalImages is the decoded picture after scaling, and it is the bitmap each
     * FreehandCropView is built over. resultingImage is the screen-sized masked canvas, and Temp
     * is that canvas after trimming. All three are recycled in onDestroy.
     */
    public Bitmap OriginalImages, resultingImage, Temp;
    /**
     * These are the display size in pixels. FinalImage allocates resultingImage at this size, and
     * saveImage sizes the preview from screenWidth.
     */
    int screenWidth, screenHeight;
    ImageView ourImage, showImage,outputImage,magnifierImage;
    Button useImageButton, cropAgainButton,noButton,yesButton;
    ProgressDialog progressDialog;
    TextView progressText,resetText,doneText;
    ProgressBar progressBar;
    /**
     * category comes from the "cat" extra and is forwarded unchanged to GifEditor.
     */
    String category,manufacturer;
    RelativeLayout rootLayout,adLayout,magnifierLayout;;

    /**
     * active is set to false once the editor has been started and again in onDestroy.
     */
    boolean active = true;
    /**
     * saveBitmap compares this against 24 to choose between the shared external folder and the
     * app-specific folder.
     */
    int sdkVersion = android.os.Build.VERSION.SDK_INT;
    /**
     * savedUri is set by saveBitmap after a successful write. The use-image button needs it to be
     * non-null before it starts the editor.
     */
    Uri imageUri, savedUri;
    Handler handler = new Handler();
    Timer autoRotatingTempTimer;
    /**
     * This is the delay in milliseconds between the replays that blinkRunnable schedules on
     * mHandler.
     */
    private int mInterval = 2200;
    private Handler mHandler = new Handler();
    private Animation mShakeAnimation;
    // replays the shake animation on the "use image" layout at a fixed interval
    Runnable blinkRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                findViewById(R.id.use_image_layout).startAnimation(mShakeAnimation);
            } finally {
                mHandler.postDelayed(blinkRunnable, mInterval);
            }
        }
    };

    public CropViewActivity() {

    }

    /**
     * Any exception from deleting the cache directory is swallowed, so callers get no result or
     * error.
     */
    public static void deleteCache(Context context) {
        try {
            File dir = context.getCacheDir();
            deleteDir(dir);
        } catch (Exception e) {
        }
    }

    /**
     * Recursively deletes a file or directory tree and reports whether everything was removed.
     * Children are deleted first because File.delete cannot remove a non-empty directory. The
     * first child that fails to delete stops the walk and returns false, leaving the rest in
     * place. A null argument or a path that is neither a directory nor a file returns false.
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
        } else if(dir!= null && dir.isFile()) {
            return dir.delete();
        } else {
            return false;
        }
    }

    @SuppressLint("WrongConstant")
    private void manageBlinkEffect() {
        findViewById(R.id.use_image_layout).startAnimation(mShakeAnimation);
    }

    /**
     * The trace must have more than 10 points before any cropping is done. For example, 10 points
     * shows the "properly" toast and rebuilds the drawing view through Reset, while 11 points
     * proceeds.
     */
    public void CropAction() {

        // The root layout becomes visible before processing because getScreenShot later renders it
        // into the saved bitmap.
        rootLayout.setVisibility(View.VISIBLE);

        int val = FreehandCropView.points.size();
        if (val == 0) {
            Toast.makeText(this, "Please crop it", Toast.LENGTH_SHORT).show();
        } else if (val <= 10) {
            Toast.makeText(this, "Please crop it properly", Toast.LENGTH_SHORT).show();
            Reset();
        } else {
            // The use button is made unclickable and the old preview is collapsed to zero height.
            // saveImage restores both only after a new file has been saved.
            findViewById(R.id.use_image_layout).clearAnimation();
            progressDialog = ProgressDialog.show(CropViewActivity.this, "Please Wait", "Image is processing");
            useImageButton.setClickable(false);
            outputImage.setImageURI(null);
            outputImage.getLayoutParams().height = 0;
            progressText.setText("Image is processing...");
            progressBar.setVisibility(View.VISIBLE);

            // The crop runs 500 ms later on the main thread. saveImage only schedules its own
            // capture another 500 ms ahead, so the dialog is dismissed here before the file is
            // written.
            handler.postDelayed(new Runnable() {
                public void run() {

                    // The flag from FreehandCropView chooses whether FinalImage keeps the inside
                    // of the traced shape or the outside.
                    boolean value = FreehandCropView.GetValue();
                    System.out.println("boolean_value" + value);
                    try {
                        FinalImage(value);
                        saveImage();
                        adLayout.setVisibility(View.VISIBLE);

                        progressDialog.dismiss();
                    } catch (Exception e) {
                        adLayout.setVisibility(View.INVISIBLE);

                        progressDialog.dismiss();
                    }

                }
            }, 500);
        }
    }

    /**
     * A screen-sized transparent canvas is used so that any point inside the screen can be drawn.
     * OriginalImages is scaled to fit within the screen, so its drawing at (0,0) always fits on
     * this canvas. The touch points are used directly as pixel coordinates of OriginalImages, with
     * no offset or scaling.
     */
    public void FinalImage(boolean value) {

        System.out.println("ImageCrop=-=-=-=-=-");
        resultingImage = Bitmap.createBitmap(screenWidth, screenHeight, OriginalImages.getConfig());
        // create a canvas where we can draw on
        Canvas canvas = new Canvas(resultingImage);

        Paint paint = new Paint();
        // The 40-pixel normal blur feathers the edge of the mask, so the cut-out fades out instead
        // of ending on a hard line.
        paint.setMaskFilter(new BlurMaskFilter(40, BlurMaskFilter.Blur.NORMAL));
        paint.setAntiAlias(true);

        // The path starts at the first touch point, so no segment runs in from the origin.
        Path selectPath = new Path();
        selectPath.moveTo(FreehandCropView.points.get(0).x,
                FreehandCropView.points.get(0).y);
        for (int i = 0; i < FreehandCropView.points.size(); i++) {
            selectPath.lineTo(FreehandCropView.points.get(i).x,
                    FreehandCropView.points.get(i).y);
        }
        System.out.println("points" + FreehandCropView.points.size());

        // draw a bitmap with a mask on the canvas
        canvas.drawPath(selectPath, paint);

        // SRC_IN keeps the picture only where the mask has alpha, which is the inside of the
        // trace. SRC_OUT keeps it only where the mask is empty, which is the outside. In both
        // modes the blurred edge scales the picture's alpha.
        if (value) {
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        } else {
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
        }

        canvas.drawBitmap(OriginalImages, 0, 0, paint);

        // Trimming removes the transparent border left by the screen-sized canvas, so the shown
        // image is only as large as the kept content.
        Temp = TrimBitmap(resultingImage);

        ourImage.setImageBitmap(Temp);

    }

    /**
     * The old drawing view is dropped and a new FreehandCropView is built over the same
     * OriginalImages. cropLayout is first resized to the bitmap so the new view lines up with it.
     */
    public void Reset() {
        cropLayout.removeAllViews();
        ourImage.setImageBitmap(null);

        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) cropLayout.getLayoutParams();
        lp.height = OriginalImages.getHeight();
        lp.width = OriginalImages.getWidth();
        cropLayout.setLayoutParams(lp);
        cropDrawView = new FreehandCropView(CropViewActivity.this,
                OriginalImages, magnifierImage, magnifierLayout);
        cropLayout.addView(cropDrawView);


    }

    /**
     * Rotates about the origin and lets createBitmap enlarge the result to hold the rotated
     * bounds. The filter flag smooths the resampled pixels.
     */
    public Bitmap RotateBitmap(Bitmap source, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(),
                source.getHeight(), matrix, true);
    }

    /**
     * Finds the smallest rectangle holding every pixel whose ARGB value is not 0, meaning not
     * fully transparent black, and copies that region out. For example, content in columns 50 to
     * 149 and rows 20 to 79 gives left 50, right 149, top 20 and bottom 79. That yields a 100 by
     * 60 bitmap.
     */
    public Bitmap TrimBitmap(Bitmap source) {

        int left = 0, right = 0, top = 0, bottom = 0;

        int bgHeight = source.getHeight();
        int bgWidth = source.getWidth();

        // each scan stops once its bound is non-zero; a hit at index 0 does not stop it
        for (int i = 0; i < bgWidth && left == 0; i++) {
            for (int j = 0; j < bgHeight; j++) {
                if (source.getPixel(i, j) != 0) {
                    left = i;

                    break;
                }

            }
        }

        // The right bound is the last column with content. The region passed to createBitmap is
        // right - left + 1 wide, so that last column is kept in the trimmed bitmap.
        for (int i = bgWidth - 1; i >= 0 && right == 0; i--) {
            for (int j = 0; j < bgHeight; j++) {
                if (source.getPixel(i, j) != 0) {
                    right = i;

                    break;
                }

            }
        }

        // The top and bottom scans walk rows and test each column in turn, mirroring the left and
        // right scans.
        for (int i = 0; i < bgHeight && top == 0; i++) {
            for (int j = 0; j < bgWidth; j++) {
                if (source.getPixel(j, i) != 0) {
                    top = i;
                    break;
                }

            }
        }

        for (int i = bgHeight - 1; i >= 0 && bottom == 0; i--) {
            for (int j = 0; j < bgWidth; j++) {
                if (source.getPixel(j, i) != 0) {
                    bottom = i;
                    break;
                }

            }
        }

        // Each bound stays 0 when no pixel outside index 0 is found, so an empty or edge-touching
        // selection yields a width or height measured from 0. If right equals left or bottom
        // equals top, the width or height is one pixel.
        source = Bitmap.createBitmap(source, left, top, right - left + 1,
                bottom - top + 1);

        return source;
    }

    /**
     * Renders the root layout at its measured size into a new ARGB bitmap. Any exception is logged
     * and null is returned.
     */
    public Bitmap getScreenShot() {
        Bitmap bitmap = null;
        try
        {
            RelativeLayout layout = findViewById(R.id.rootRelative);
            // Colour 0 is fully transparent, so the capture holds only the drawn children over a
            // clear background.
            layout.setBackgroundColor(0);
            bitmap = Bitmap.createBitmap(layout.getMeasuredWidth(), layout.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            layout.draw(new Canvas(bitmap));
        }
        catch (Exception e)
        {
            Log.d("ScreenShotActivity", "Failed to capture screenshot because:" + e.getMessage());
        }
        return bitmap;
    }

    /**
     * Returns true only when this app's process is not in the foreground. Any exception gives
     * false.
     */
    public boolean isApplicationSentToBackground(final Context context) {
        try {
            ActivityManager.RunningAppProcessInfo processInfo = new ActivityManager.RunningAppProcessInfo();
            // getMyMemoryState fills processInfo with this process's current importance, and that
            // value is compared against the foreground level.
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

        // When no crop result is showing, back only opens the exit confirmation and stops the
        // shake animation. When a result is showing, back hides it, opens the confirmation and
        // rebuilds the drawing view so the user starts a new trace.
        if(adLayout.getVisibility()==View.INVISIBLE)
        {
            exitLayout.setVisibility(View.VISIBLE);
            mShakeAnimation.reset();
            mShakeAnimation.cancel();
        }
        else {

            adLayout.setVisibility(View.INVISIBLE);
            exitLayout.setVisibility(View.VISIBLE);
            Reset();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature must be requested before setContentView, or the window will not accept
        // the request.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_crop_view);
        manufacturer = Build.MANUFACTURER;
        System.out.println("manufacturer"+manufacturer);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        cropLayout = (RelativeLayout) findViewById(R.id.crop_it);
        resetButton = (ImageButton) findViewById(R.id.reset);
        doneButton = (ImageButton) findViewById(R.id.done);
        closeViewLayout = (RelativeLayout) findViewById(R.id.closeView);
        closeButton = (ImageButton) findViewById(R.id.CloseView);
        showImage = (ImageView) findViewById(R.id.show);
        ourImage = (ImageView) findViewById(R.id.our_image);
        resetText =  findViewById(R.id.reset_text);
        doneText = findViewById(R.id.done_text);

        adLayout = (RelativeLayout) findViewById(R.id.crop_activity_ad_layout);
        adLayout.setVisibility(View.INVISIBLE);


        useImageButton = (Button) findViewById(R.id.use_image);
        cropAgainButton = (Button) findViewById(R.id.crop_again);
        progressText = (TextView) findViewById(R.id.progress_text);
        progressBar = (ProgressBar) findViewById(R.id.progressesbar);
        outputImage = (ImageView) findViewById(R.id.show_out_put_image);
        outputImage.getLayoutParams().height = 0;

        rootLayout = (RelativeLayout) findViewById(R.id.rootRelative);
        rootLayout.setVisibility(View.INVISIBLE);

        magnifierImage = findViewById(R.id.imageview_magnifire);
        magnifierLayout = findViewById(R.id.magnifire_layout);

        DisplayMetrics displaymetrics = getResources().getDisplayMetrics();
        screenWidth = displaymetrics.widthPixels;
        screenHeight = displaymetrics.heightPixels;

        float scale = getResources().getDisplayMetrics().density;
        System.out.println("************" + scale);

        // The picture is fitted into the screen less 40 dp of width and 100 dp of height. For
        // example, at density 2.0 on a 1080 by 1920 screen, the target box is 1000 by 1720 pixels.
        int mywidth = screenWidth - (int) (40 * scale);
        int myHeight = screenHeight - (int) (100 * scale);


        String Image_url = getIntent().getStringExtra("image_Uri");

        category = getIntent().getStringExtra("cat");
        imageUri = Uri.parse(Image_url);

        InputStream inputStream = null;

        {
            // A missing file leaves inputStream null. decodeStream then returns null, and the
            // activity finishes below.
            try {
                inputStream = getContentResolver().openInputStream(imageUri);
            } catch (FileNotFoundException e1) {
                e1.printStackTrace();
            }

            OriginalImages = BitmapFactory.decodeStream(inputStream);
            try {
                if (inputStream != null) inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if ((OriginalImages) == null) {
                finish();
                return;
            }
        }
        // Scaling keeps the aspect ratio, so the picture fits inside the box on at least one side.
        OriginalImages = resizeImageToNewSize(OriginalImages, mywidth,
                myHeight);
        mShakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake_animation_ad);

        // The crop container is set to the bitmap's exact size so the drawing view and the cut-out
        // share one coordinate space.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) cropLayout.getLayoutParams();
        lp.height = OriginalImages.getHeight();
        lp.width = OriginalImages.getWidth();
        cropLayout.setLayoutParams(lp);
        cropDrawView = new FreehandCropView(CropViewActivity.this,
                OriginalImages, magnifierImage, magnifierLayout);
        cropLayout.addView(cropDrawView);



        resetButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // The icon and label turn black for 300 ms as press feedback, and then turn white
                // again.
                resetButton.setColorFilter(getResources().getColor(R.color.black));
                resetText.setTextColor(getResources().getColor(R.color.black));
                Reset();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resetButton.setColorFilter(getResources().getColor(R.color.white));
                        resetText.setTextColor(getResources().getColor(R.color.white));
                    }
                }, 300);
            }

        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeViewLayout.setVisibility(View.INVISIBLE);
            }
        });
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doneButton.setColorFilter(getResources().getColor(R.color.black));
                doneText.setTextColor(getResources().getColor(R.color.black));
                CropAction();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        doneButton.setColorFilter(getResources().getColor(R.color.white));
                        doneText.setTextColor(getResources().getColor(R.color.white));
                    }
                }, 300);
            }
        });
        drawButton = (ImageButton) findViewById(R.id.draw_on_image);
        drawButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(CropViewActivity.this, "Draw on " +
                        "Image ", Toast.LENGTH_SHORT).show();
            }
        });

        useImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each use-image press is checked 300 ms later. If the app is still in front and
                // savedUri exists, the editor is started. In every case the dialog is dismissed
                // and the shake animation is stopped.
                progressDialog = ProgressDialog.show(CropViewActivity.this, "Please Wait", "Image is processing");
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The editor is started only if the app is still in front and savedUri
                        // is set, which happens once saveImage has written the file.
                        if(!isApplicationSentToBackground(getApplicationContext()) && savedUri != null){
                            Intent intent = new Intent(CropViewActivity.this, GifEditor.class);
                            intent.putExtra("image_Uri", savedUri.toString());
                            intent.putExtra("cat", category);
                            startActivity(intent);
                            adLayout.setVisibility(View.INVISIBLE);
                            active = false;
                        }
                        mShakeAnimation.reset();
                        mShakeAnimation.cancel();
                        progressDialog.dismiss();
                    }
                }, 300);
            }
        });
        // Crop again hides the result, stops the shake animation and starts a fresh trace over the
        // same picture.
        cropAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adLayout.setVisibility(View.INVISIBLE);
                Reset();
                mShakeAnimation.reset();
                mShakeAnimation.cancel();
            }
        });


        noButton = (Button)findViewById(R.id.no);
        yesButton = (Button)findViewById(R.id.yes);
        exitLayout = (RelativeLayout)findViewById(R.id.exit_layout);
        exitLayout.setVisibility(View.INVISIBLE);
        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                exitLayout.setVisibility(View.INVISIBLE);
            }
        });
        // Yes closes the activity. No only hides the confirmation.
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                exitLayout.setVisibility(View.INVISIBLE);
                finish();
            }
        });


    }

    @Override
    protected void onDestroy() {

        if (OriginalImages != null) {
            OriginalImages.recycle();
            OriginalImages = null;
        }
        if (resultingImage != null) {
            resultingImage.recycle();
            resultingImage = null;
        }


        if (Temp != null) {
            Temp.recycle();
            Temp = null;
        }

        active = false;

        deleteCache(this);
        Runtime.getRuntime().runFinalization();
        Runtime.getRuntime().gc();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The timer is created in onResume, which always runs before onPause, so it exists here.
        autoRotatingTempTimer.cancel();

    }

    @Override
    protected void onResume() {

        // A new Timer is needed on each resume because a cancelled Timer cannot schedule tasks
        // again. Its task runs on the Timer's own thread.
        autoRotatingTempTimer = new Timer();
        // keeps requesting sensor-based portrait orientation every 300 ms
        autoRotatingTempTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
            }
        }, 0, 300);

        super.onResume();

    }


    /**
     * Computes the scale that makes the picture fit inside NewWidth by NewHeight, taking the
     * smaller of the width and height ratios. For example, 1000 by 2000 into 1040 by 1800 gives
     * ratios 1.04 and 0.9, so the result is 900 by 1800. A picture already at the exact size is
     * passed through createScaledBitmap unchanged in size. On any exception the unscaled bitmap is
     * returned.
     */
    public Bitmap resizeImageToNewSize(Bitmap imageBitmap, int NewWidth,
                                       int NewHeight) {
        try {
            if (imageBitmap.getHeight() != NewHeight
                    || imageBitmap.getWidth() != NewWidth) {
                float heightRatio = ((float) NewHeight)
                        / ((float) imageBitmap.getHeight());
                float widthRatio = ((float) NewWidth)
                        / ((float) imageBitmap.getWidth());

                float Ratio = (widthRatio < heightRatio) ? widthRatio
                        : heightRatio;
                NewHeight = (int) (imageBitmap.getHeight() * Ratio);
                NewWidth = (int) (imageBitmap.getWidth() * Ratio);
            }

            imageBitmap = Bitmap.createScaledBitmap(imageBitmap, NewWidth,
                    NewHeight, true);

        } catch (Exception e) {
        }

        return imageBitmap;
    }


    /**
     * Writes the bitmap to a fixed temp file and records its Uri in savedUri. Each save replaces
     * the previous file.
     */
    public void saveBitmap(Bitmap bitmap) {

        File sdCard = null;
        // For API 24 and below, the file goes under the shared external storage root. Otherwise it
        // goes to the app-specific external files folder.
        if (sdkVersion <= 24) {
            sdCard = new File(Environment.getExternalStorageDirectory()
                    + "/Love Photo Frame/temp");
            if (!sdCard.exists()) {
                sdCard.mkdirs();
            }
        } else {
            sdCard = new File(getExternalFilesDir(null).getAbsolutePath()
                    + "/temp");
            if (!sdCard.exists()) {
                // If the app-specific folder cannot be created, the method returns without writing
                // and without changing savedUri.
                if (!sdCard.mkdirs()) {
                    return;
                }
            }
        }

        // A null bitmap, for example from a failed screenshot, or a recycled one, skips the write.
        if (bitmap != null && !bitmap.isRecycled()) {
            File file = new File(sdCard.getPath() + File.separator
                    + "temp100ech1.jpg");

            if (file.exists()) {
                if (file.delete()) {
                    try {
                        file.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            FileOutputStream out = null;
            try {
                out = new FileOutputStream(file);
                // PNG compression is lossless, so the quality argument of 100 has no effect, and
                // transparency from the cut-out is kept.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);

            } catch (Exception e) {
                e.printStackTrace();
                savedUri = null;
                return;
            } finally {
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException e) {
                    }
                }
            }

            final ContentValues values = new ContentValues(3);
            values.put(MediaStore.Images.Media.TITLE, "temp");
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            values.put(MediaStore.Images.ImageColumns.DATA, file.getAbsolutePath());
            savedUri = Uri.fromFile(file.getAbsoluteFile());
            // From Android 11 on, inserting a private-folder path throws, so the row is skipped there.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                getContentResolver().insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            }
        }
    }

    /**
     * Waits 500 ms on the main thread, then captures and saves the root layout. On success, it
     * shows the saved file as a preview 30 percent of the screen width tall, enables the use
     * button and plays the shake animation once.
     */
    public void saveImage() {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                saveBitmap(getScreenShot());
                // The result is shown only while this app is in the foreground. savedUri is null
                // if the save directory could not be created or the write failed, and in that case
                // the preview is skipped and the use button stays unclickable.
                if (!isApplicationSentToBackground(getApplicationContext())) {
                    if (savedUri != null) {
                        ViewGroup.LayoutParams layoutParams = outputImage.getLayoutParams();
                        layoutParams.height =(int) (screenWidth*0.3);
                        outputImage.setImageURI(savedUri);
                        progressText.setText("Cropped output image ");
                        progressBar.setVisibility(View.INVISIBLE);
                        useImageButton.setClickable(true);
                        manageBlinkEffect();

                    }
                    // The working image is cleared whether or not the save succeeded, so only the
                    // saved preview remains on screen.
                    ourImage.setImageBitmap(null);
                }
                else {

                    // If the app went to the background, the result layout is hidden and the
                    // progress dialog is dismissed without showing a preview.
                    adLayout.setVisibility(View.INVISIBLE);

                    progressDialog.dismiss();

                }

            }
        }, 500);

    }
}
