/*
 * Builds an image editor around one photo passed in by the launching intent: the photo is fitted
 * to the screen and shown in botImage, and a blurred copy made with NativeStackBlur is handed with
 * a shape index to a TutorialViewPip inside effectContainer. Toolbar buttons open one panel at a
 * time for shapes, blur strength, replacing a layer from the camera or gallery, sending a layer to
 * EffectsActivity, and movable text stickers. Every launched activity reports back through one
 * ActivityResultLauncher, whose callback branches on pendingSource and uses layerType and
 * effectType to decide which layer the result replaces. Text tools act on textView, the sticker
 * last added or edited. Saving draws the root layout into a bitmap, writes it to shared storage
 * and then opens the share screen.
 */
package com.dalladex.lovelocketandringphotoframes;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import at.markushi.ui.CircleButton;
import com.commit451.nativestackblur.NativeStackBlur;
import com.google.android.material.snackbar.Snackbar;
import com.theartofdev.edmodo.cropper.CropImageView;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import android.graphics.Color;
import android.app.ActivityManager;
import android.graphics.Canvas;
import android.util.Log;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;
import androidx.annotation.RequiresApi;
import com.google.android.gms.ads.FullScreenContentCallback;
import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import java.util.Objects;
import java.util.Random;

/**
 * Several fields below are static (root, textbutton, Add_text, selected_colorShadowColor,
 * shadowWidth), so their values belong to the class rather than to one instance. Each onCreate
 * overwrites them, and any code that reads them after this activity finishes still sees the last
 * instance's views and values.
 */
public class PipBlurActivity extends AppCompatActivity  {

    /**
     * Container for the image layers and the text stickers. onCreate and later crops give it the
     * fitted image's exact size, new stickers are added to it, and getScreenShot draws it, so
     * whatever it holds when saving ends up in the saved file.
     */
    public static RelativeLayout root;

    /**
     * Sticker the text tools act on. It is set when a sticker is added or edited and cleared when
     * that sticker is deleted. While it is null, every text tool closes the text panels and shows
     * the "Please add font" toast instead of changing anything.
     */
    public StickerTextView_pip textView;

    public static ImageButton textbutton;

    public ImageButton text_shadow;

    public TextView text_shadow_text;

    public ImageButton left_align, right_align, center_align;

    public static TextView Add_text;

    public HorizontalScrollView shadow_colors_scrollview;

    public SeekBar textshadowseekbar;
    /**
     * Last chosen shadow colour. applyShadowColor sets it, the shadow width bar redraws with it so
     * a width change keeps the colour, and adding a sticker reloads it from that sticker's own
     * shadow colour.
     */
    public static int selected_colorShadowColor;

    private static final int CAMERA_REQUEST = 1888;
    /**
     * Latest image decoded from a camera, gallery or effects result. It is replaced by its
     * screen-fitted version before use, and onDestroy recycles it.
     */
    Bitmap currentBitmap;
    /**
     * FileProvider URI that the camera app writes the full-size photo to. It is saved in the
     * instance state under picUri so the camera result can still be read if the activity is
     * recreated while the camera app is open.
     */
    Uri cameraOutputUri;
    DialogView_WindowPip dialogWindowPip;

    DialogView_Window dialogWindow;

    CropImageView cropImageView;

    /**
     * Added to 90 to get the angle the rotate button passes to the crop view. Only the rotate
     * handler reads it and nothing in this class raises it, so each tap requests a 90 degree turn.
     */
    int blurOffset = 0;
    /**
     * Radius handed to NativeStackBlur. It starts at 26, seeds the blur seek bar, and is updated
     * when a drag on that bar ends, so later re-blurs after a crop or an effect result keep the
     * strength the user chose.
     */
    int blurRadius = 26;

    ProgressDialog progressDialog;

    /**
     * Platform API level read once at construction. The camera paths compare it with 19 and 20,
     * and createImageFile4 compares it with 24 to pick a folder.
     */
    int sdkVersion = Build.VERSION.SDK_INT;

    RelativeLayout effectContainer;

    /**
     * View built from the blurred bitmap and a shape index. It is reinitialised and put back into
     * effectContainer whenever the blur radius, the shape or the background image changes; an
     * effects result replaces it with a new instance.
     */
    TutorialViewPip tutorialView;

    /**
     * Dismissed at the start of every activity result if one is showing.
     */
    Snackbar messageSnackbar;

    RelativeLayout cropContainer, resultLayout;

    /**
     * Display density used to turn dp into pixels, for example 120 dp at density 2.75 is 330 px.
     */
    float density;

    SeekBar blurSeekBar;

    ImageButton framesButton, replaceButton, effectButton;

    LinearLayout buttonLayout;

    int screenWidth, screenHeight;

    ImageButton cameraButton, galleryButton;

    RelativeLayout chooseOptionLayout;

    RelativeLayout cropLayout;

    RelativeLayout exitLayout;

    RelativeLayout filterLayout;

    RelativeLayout framesLayout;

    ImageButton backgroundButton;

    ImageButton adjustButton;

    ImageButton optionButton;

    private static final int CHECK_PERMISSION_REQUEST_WRITE_STORAGE = 51;

    public static final int MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE = 1;

    TextView effectLabel;

    TextView backgroundText;

    TextView foregroundText;

    ImageView botImage;

    ImageView previewImage;

    ImageView effectThumb1, effectThumb2, effectThumb3, effectThumb4, effectThumb5, effectThumb6, effectThumb7,
            effectThumb8, effectThumb9, effectThumb10, effectThumb11, effectThumb12, effectThumb13, effectThumb14,
            effectThumb15, effectThumb16, effectThumb17, effectThumb18, effectThumb19, effectThumb20, effectThumb21,
            effectThumb22, effectThumb23, effectThumb24, effectThumb25, effectThumb26, effectThumb27, effectThumb28,
            effectThumb29;

    RelativeLayout bottomPanel;

    /**
     * Index of the shape now shown, 1 to 29. changepipshape sets it, and the blur bar, the crop
     * done button and the effects result pass it back to tutorialView.init, so rebuilding the blur
     * keeps the current shape. The exit button resets it to 1.
     */
    int mode = 1;

    TextView adjustText;

    TextView framesButtonText;

    TextView blurLabel;

    /**
     * Unblurred image every blur is computed from. Because each blur starts from this source
     * instead of the previous result, radii never stack: moving the bar from 26 to 10 gives a
     * radius 10 blur of the original, not a blur of a blur.
     */
    Bitmap blurSourceBitmap = null;

    public TextView textsize_text;

    public SeekBar textsizeseekbar;
    public ImageButton textsize;

    public ImageButton textcolor;


    public TextView textcolor_text;

    public ImageButton textfont;


    public TextView textfont_text;

    /**
     * Shadow width from the shadow seek bar, shared with applyShadowColor so a colour change keeps
     * the current width.
     */
    public static int shadowWidth = 0;

    /**
     * Full-size image decoded from the launching intent's image_Uri before any scaling;
     * backgroundBitmap is fitted from it, and it is not blurred.
     */
    Bitmap blurredBitmap;

    Context activityContext = this;

    /**
     * Layer the next crop or effect result replaces: "foreground" or "background", set by
     * foregroundText and backgroundText. It stays null until one of them is tapped and is restored
     * from the saved instance state.
     */
    String layerType=null;

    /**
     * "effects" when the effect button opened bottomPanel and "replace" when the replace button
     * did. foregroundText and backgroundText read it to choose between launching EffectsActivity
     * and showing the camera and gallery choice.
     */
    String effectType=null;

    /**
     * Tells the shared result callback what was launched: "camera", "gallery" or "bgeffect". It
     * must be assigned right before each launch, and it is kept in the saved instance state so a
     * recreated activity still branches correctly.
     */
    String pendingSource;

    /**
     * Image shown in botImage. Foreground crops and foreground effect results replace it, and
     * foregroundText exports it when an effect is requested.
     */
    Bitmap effectBitmap;

    /**
     * Last image captured for saving; kept so onDestroy can recycle it.
     */
    Bitmap screenShotBitmap;

    Bitmap originalBitmap;

    Bitmap frameBitmap;

    Bitmap maskBitmap;

    Matrix imageMatrix;

    Typeface selectedTypeface = Typeface.DEFAULT;

    private static final String FOLDER_NAME = "/Love Photo Frame/";

    /**
     * File URI of the temp image handed to EffectsActivity. createImageFile4 resets it to null
     * first, so a null value right after a call means the export did not happen.
     */
    Uri effectsImageUri;

    RelativeLayout adjustLayout;

    public LinearLayout textformatscrollview;

    public LinearLayout textscrollview;

    public ImageButton underline;

    public HorizontalScrollView textfontscrollview,textcolorscrollview;

    public ImageButton textalign;

    public ImageButton bold;
    public TextView textalign_text;

    RelativeLayout topPanel;

    RelativeLayout controlsLayout;

    RelativeLayout chooseOptionButton;

    Button confirmButton;

    Button cancelButton;

    CircleButton applyCircleButton;

    CircleButton closeCircleButton;

    /**
     * Ordering list used by a sticker's onTop callback, which moves that sticker to the end.
     */
    private ArrayList<View> mViews1;

    int textSizeValue = 10;

    /**
     * Number of stickers added minus stickers deleted: raised when the text button adds one,
     * lowered in onDelete.
     */
    int cropLeft = 0;

    /**
     * Next id given to a new sticker. It starts at 0 and rises by one per sticker, so ids are 0,
     * 1, 2 in creation order and are not handed out again after a delete.
     */
    int cropRight = 0;
    /**
     * 1 when bold is on for the current font, 0 otherwise. settextfont reads it so picking a new
     * font keeps bold, and the text button resets it to 0 for each new sticker.
     */
    int boldFlag=0;
    static {
        // Runs once when the class is first loaded, before any instance exists. System.loadLibrary
        // throws UnsatisfiedLinkError if a library named NativeImageProcessor cannot be found for
        // this device.
        System.loadLibrary("NativeImageProcessor");
    }

    /**
     * Returns true when reading external storage is allowed: always below API 23, where storage
     * permissions are granted at install, and otherwise only if already granted. When it is not
     * granted the method asks with the given request code and returns false at once, because the
     * user's answer arrives later through the system dialog; the action that called it does not
     * run on that tap, and a later tap made once permission is held goes through.
     */
    private boolean checkPermissionReadExtStorage(int CHECK_PERMISSION_CODE) {
        boolean result = false;

        if (Build.VERSION.SDK_INT >= 23) {
            int iExternalStoragePermission = checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);

            if (iExternalStoragePermission != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, CHECK_PERMISSION_CODE);
            } else {
                result = true;
            }
        } else {
            result = true;
        }

        return result;
    }

    /**
     * Same check as the read version, for writing. Callers join the two with &&, so when write
     * access is refused the read check is never reached and only the write request appears on that
     * tap; the read request is made on a later tap.
     */
    private boolean checkPermissionWriteExtStorage(int CHECK_PERMISSION_CODE) {
        boolean result = false;

        if (Build.VERSION.SDK_INT >= 23) {
            int iExternalStoragePermission = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);

            if (iExternalStoragePermission != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, CHECK_PERMISSION_CODE);
            } else {
                result = true;
            }
        } else {
            result = true;
        }

        return result;
    }

    /**
     * Creates an empty, uniquely named file in the app's own Pictures folder for the camera app to
     * write into. createTempFile puts random digits between the timestamp prefix and .jpg, so two
     * captures in the same second still get different names. An IOException here makes openCamera
     * launch nothing.
     */
    private File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";

        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);

        File image = File.createTempFile(imageFileName, ".jpg", storageDir);

        String mCurrentPhotoPath = image.getAbsolutePath();

        System.out.println("@@@@@@@@@@ camerafile" + mCurrentPhotoPath);

        return image;
    }

    /**
     * Writes bitmap to a fixed temp file and leaves a file URI to it in effectsImageUri for
     * EffectsActivity. The name is always tempeffect.jpg, so each call overwrites the previous
     * export. A null or recycled bitmap, a folder that cannot be made on newer systems, or a
     * failed write all leave effectsImageUri null, which the two label handlers check before
     * launching.
     */
    private void createImageFile4(Bitmap bitmap) {
        effectsImageUri = null;
        File			mDir;

        // API 24 and lower write under the external storage root, giving a path ending in /Love
        // Photo Frame/temp/tempeffect.jpg.
        if (sdkVersion <= 24) {
            mDir = new File(Environment.getExternalStorageDirectory() + FOLDER_NAME + "temp");
            if (!mDir.exists())
                mDir.mkdirs();
        } else {

            // Above API 24 the app-specific external folder is used, which needs no storage
            // permission; if the temp folder cannot be created the method returns with
            // effectsImageUri still null.
            String rootPath = getExternalFilesDir(null).getAbsolutePath();
            mDir = new File(rootPath + "/temp");

            if (!mDir.exists()) {
                if (!mDir.mkdirs())
                    return;
            }
        }

        if (bitmap != null && !bitmap.isRecycled()) {

            File file = new File(mDir.getPath() + File.separator + "tempeffect.jpg");
            // An existing temp file is deleted and recreated empty. FileOutputStream truncates an
            // existing file anyway, so a failed delete does not stop the write that follows.
            if(file.exists()) {
                if(file.delete()){
                    try {
                        file.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(file);
                // The data is PNG even though the file name and the MIME type below say JPEG. A
                // write failure clears effectsImageUri and ends the method.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            } catch (Exception e){
                e.printStackTrace();
                Toast.makeText(this, "Image could not be saved", Toast.LENGTH_SHORT).show();
                return;
            }finally {
                // The stream is closed on success and on failure; an error while closing is
                // ignored because the data has already been written or the method is already
                // returning.
                if (null != fos) {
                    try {
                        fos.close();
                        fos = null;
                    } catch (IOException e) {
                    }
                }
            }

            // MediaStore row describing the temp file by its absolute path and a fixed title.
            ContentValues values = new ContentValues(3);
            values.put(MediaStore.Images.Media.TITLE, "temp");
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());

            // effectsImageUri points straight at the file, not at the MediaStore row inserted
            // below. The insert is skipped from Android 11, where a private data path throws.
            effectsImageUri = Uri.fromFile(file.getAbsoluteFile());

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                ContentResolver contentResolver = getContentResolver();
                contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            }
        }
    }

    // Handles images coming back from the camera, the gallery or the effects screen, as chosen by pendingSource.
    ActivityResultLauncher<Intent> imagePickerLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                // The launcher is registered in a field initializer, so registration happens while
                // the activity is being constructed; the Activity Result API requires registration
                // before the activity is started, which a click handler would be too late for.
                @Override
                public void onActivityResult(ActivityResult result) {
                    System.out.println("!!!!!!!!!! result");
                    System.out.println("!!!!!!!!!! result cat"+pendingSource);
                    // The snackbar is dismissed whatever the result, including a cancelled launch.
                    if(null != messageSnackbar) {
                        messageSnackbar.dismiss();
                    }

                    // pendingSource must be non-null here. The camera, gallery and both label
                    // handlers assign it right before launching, and onRestoreInstanceState
                    // restores it after recreation.
                    if(pendingSource.equals("camera")) {
                        Intent data = result.getData();

                        // A cancelled capture leaves every bitmap, layer and the crop screen
                        // unchanged.
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            // API 19 and lower: Camera started the capture without EXTRA_OUTPUT,
                            // so the image comes back either as a content URI in the intent data
                            // or as a small thumbnail bitmap under the data extra.
                            if (sdkVersion <= 19) {
                                try {
                                    Uri originalUri = data.getData();
                                    if (originalUri != null) {
                                        InputStream iStream=null;
                                        try {
                                            iStream = getContentResolver().openInputStream(originalUri);
                                        } catch (FileNotFoundException e) {
                                            e.printStackTrace();
                                        }

                                        currentBitmap = BitmapFactory.decodeStream(iStream);
                                        if (iStream != null) iStream.close();
                                    } else {
                                        currentBitmap = (Bitmap) data.getExtras().get("data");
                                        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                                        currentBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                                    }

                                    // Fit box for the crop screen: full screen width by screen
                                    // height minus 50 dp. At 1080 x 2340 px and density 2.75, 50
                                    // dp is 137 px, so the box is 1080 x 2203.
                                    DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
                                    int displayWidth = displayMetrics.widthPixels;
                                    int displayHeight = displayMetrics.heightPixels;
                                    int layoutHeight = (int) (50 * getResources().getDisplayMetrics().density);
                                    int maxHeight = displayHeight - layoutHeight;
                                    int maxWidth = displayWidth;

                                    // The crop screen is hidden first and only reopened if the
                                    // fitted image passes the size check below.
                                    cropLayout.setVisibility(View.INVISIBLE);
                                    currentBitmap = resizeImageToNewSize(currentBitmap, maxWidth, maxHeight);



                                    // Images with a side of 10 px or less are dropped here without
                                    // a message; the crop screen stays hidden and the current
                                    // layers are unchanged.
                                    if(currentBitmap == null || currentBitmap.getWidth() <= 10 || currentBitmap.getHeight() <= 10){
                                    }else{
                                        cropLayout.setVisibility(View.VISIBLE);
                                        // The crop view is sized to the fitted bitmap so the image
                                        // fills it exactly.
                                        cropImageView.getLayoutParams().width = currentBitmap.getWidth();
                                        cropImageView.getLayoutParams().height = currentBitmap.getHeight();

                                        System.out.println("###################" + currentBitmap.getWidth() + " ### " + currentBitmap.getHeight());

                                        cropImageView.setImageBitmap(currentBitmap);
                                        // A fixed 5:5 ratio restricts the crop rectangle to a
                                        // square.
                                        cropImageView.setAspectRatio(5, 5);
                                        cropImageView.setFixedAspectRatio(true);
                                    }
                                } catch (Exception e) {
                                    Toast.makeText(PipBlurActivity.this, "Incompatible image", Toast.LENGTH_SHORT).show();
                                    System.out.println("!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!! !! ee"+e.getMessage());
                                }
                            } else if (sdkVersion >= 20) {
                                if (result.getResultCode() == Activity.RESULT_OK) {
                                    Uri photoUri = cameraOutputUri;

                                    InputStream iStream = null;
                                    try {
                                        iStream = getContentResolver().openInputStream(photoUri);
                                    } catch (FileNotFoundException e) {
                                        e.printStackTrace();
                                    }

                                    // BitmapFactory.decodeStream returns null when the stream is
                                    // null or the bytes are not a decodable image.
                                    currentBitmap = BitmapFactory.decodeStream(iStream);
                                    if (iStream != null) {
                                        try {
                                            iStream.close();
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
                                    int displayWidth = displayMetrics.widthPixels;
                                    int displayHeight = displayMetrics.heightPixels;
                                    int layoutHeight = (int) (50 * getResources().getDisplayMetrics().density);
                                    int maxHeight = displayHeight - layoutHeight;
                                    int maxWidth = displayWidth;

                                    cropLayout.setVisibility(View.INVISIBLE);
                                    currentBitmap = resizeImageToNewSize(currentBitmap, maxWidth, maxHeight);


                                    if(currentBitmap == null || currentBitmap.getWidth() <= 10 || currentBitmap.getHeight() <= 10){
                                    }else{
                                        cropLayout.setVisibility(View.VISIBLE);
                                        cropImageView.getLayoutParams().width = currentBitmap.getWidth();
                                        cropImageView.getLayoutParams().height = currentBitmap.getHeight();

                                        System.out.println("###################" + currentBitmap.getWidth() + " ### " + currentBitmap.getHeight());

                                        cropImageView.setImageBitmap(currentBitmap);
                                        cropImageView.setAspectRatio(5, 5);
                                        cropImageView.setFixedAspectRatio(true);
                                    }
                                }
                            }
                        }
                    }else if(pendingSource.equals("gallery")) {
                        System.out.println("!!!!!!!!!! result gallery");
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            Intent data = result.getData();
                            Uri originalUri = data.getData();
                            if (originalUri != null) {
                                try {
                                    InputStream iStream=null;
                                    try {
                                        iStream = getContentResolver().openInputStream(originalUri);
                                    } catch (FileNotFoundException e) {
                                        e.printStackTrace();
                                    }

                                    currentBitmap = BitmapFactory.decodeStream(iStream);
                                    if (iStream != null) iStream.close();

                                    DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
                                    int displayWidth = displayMetrics.widthPixels;
                                    int displayHeight = displayMetrics.heightPixels;
                                    int layoutHeight = (int) (50 * getResources().getDisplayMetrics().density);
                                    int maxHeight = displayHeight - layoutHeight;
                                    int maxWidth = displayWidth;

                                    // A side of 10 px or less fails before any scaling; a 4000 x
                                    // 3000 photo passes and is then fitted to the box, 1080 x 810
                                    // in the 1080 x 2203 example.
                                    if(currentBitmap == null || currentBitmap.getWidth() <= 10 || currentBitmap.getHeight() <= 10){
                                        Toast.makeText(PipBlurActivity.this, "Incompatible image", Toast.LENGTH_SHORT).show();
                                    }else{
                                        cropLayout.setVisibility(View.VISIBLE);

                                        currentBitmap = resizeImageToNewSize(currentBitmap, maxWidth, maxHeight);

                                        cropImageView.getLayoutParams().width = currentBitmap.getWidth();
                                        cropImageView.getLayoutParams().height = currentBitmap.getHeight();

                                        System.out.println("###################" + currentBitmap.getWidth() + " ### " + currentBitmap.getHeight());

                                        cropImageView.setImageBitmap(currentBitmap);
                                        cropImageView.setAspectRatio(5, 5);
                                        cropImageView.setFixedAspectRatio(true);
                                    }
                                } catch (Exception e) {
                                    Toast.makeText(PipBlurActivity.this, "Incompatible image", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }else if(pendingSource.equals("bgeffect")) {
                        Intent data = result.getData();
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            String imageUrl = data.getStringExtra("ImageForEffects");


                            // Uri.parse throws on a null string, so the returning activity must
                            // set this extra whenever it reports RESULT_OK.
                            Uri originalUri=Uri.parse(imageUrl);

                            InputStream iStream=null;
                            try {
                                iStream = getContentResolver().openInputStream(originalUri);
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            }

                            currentBitmap = BitmapFactory.decodeStream(iStream);
                            if (iStream != null) {
                                try {
                                    iStream.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }

                            System.out.println("&&&&&&&&&&&&&&&&&&&&&&&data is not null"+currentBitmap);

                            // Here the box is the full screen with nothing subtracted, for example
                            // 1080 x 2340 px.
                            currentBitmap = resizeImageToNewSize(currentBitmap, screenWidth, screenHeight);
                            root.getLayoutParams().width = currentBitmap.getWidth();
                            root.getLayoutParams().height = currentBitmap.getHeight();

                            botImage.getLayoutParams().width = currentBitmap.getWidth();
                            botImage.getLayoutParams().height = currentBitmap.getHeight();

                            // Foreground: the result replaces the image in botImage and becomes
                            // effectBitmap, which a later foreground effect exports again. Both
                            // branches act only when effectType is "effects", the value set when
                            // this launch began.
                            if(layerType.equals("foreground")) {
                                if(effectType.equals("effects")) {
                                    botImage.setImageBitmap(currentBitmap);
                                    effectBitmap = currentBitmap;
                                }
                            }else{
                                // Background: the result becomes the new blur source and is
                                // blurred at the current blurRadius. A new TutorialViewPip is
                                // built with the current mode and replaces whatever
                                // effectContainer held, so the shape choice survives the change.
                                if (effectType.equals("effects")) {
                                    blurSourceBitmap = currentBitmap;

                                    blurredBitmap2 = NativeStackBlur.process(blurSourceBitmap, blurRadius);

                                    tutorialView = new TutorialViewPip(PipBlurActivity.this);
                                    tutorialView.init(PipBlurActivity.this, blurredBitmap2, mode);

                                    effectContainer.removeAllViews();
                                    effectContainer.addView(tutorialView);
                                }
                            }
                        }
                    }
                }
            });

    /**
     * Deletes a plain file, or a directory after deleting its contents depth first, so in a tree
     * a/c/d.png the file d.png goes before c and c before a. The walk stops at the first entry
     * that cannot be deleted and returns false, leaving the rest in place. A null path, or one
     * that is neither a file nor a directory, returns false.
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
        }
        else if(dir!= null && dir.isFile())
        {
            return dir.delete();
        }
        else {
            return false;
        }
    }


    /**
     * Deletes the app's internal cache directory, the directory itself included, through
     * deleteDir; the boolean result and any exception are ignored.
     */
    public static void deleteCache(Context context) {
        try {
            File dir = context.getCacheDir();
            deleteDir(dir);
        } catch (Exception e) {}
    }

    /**
     * Turns all three alignment icons white so the caller can then tint only the chosen one.
     */
    public void AlignButtons() {
        left_align.setColorFilter(getResources().getColor(R.color.white));
        right_align.setColorFilter(getResources().getColor(R.color.white));
        center_align.setColorFilter(getResources().getColor(R.color.white));
    }


    Typeface currentTypeface = Typeface.DEFAULT;
    CircleButton selectedShadowColorButton;

    /**
     * Syncs the format buttons to the current sticker: the alignment icon matching its stored
     * index is tinted, then underline and bold are tinted from the sticker's state. It also copies
     * the sticker's font into currentTypeface, so the bold toggle and later font picks start from
     * that sticker's font. It is called whenever textView changes or is deleted.
     */
    public void AlignmentsSetOriginal() {
        right_align.setColorFilter(getResources().getColor(R.color.white));
        center_align.setColorFilter(getResources().getColor(R.color.white));
        left_align.setColorFilter(getResources().getColor(R.color.white));

        // 1 = right, 2 = center, 3 = left
        switch (textView.getAllignmentIntValue()) {
            // Index 0 leaves all three alignment icons white.
            case 0:
                break;
            case 1:
                right_align.setColorFilter(getResources().getColor(R.color.selected_color));
                break;
            case 2:
                center_align.setColorFilter(getResources().getColor(R.color.selected_color));
                break;
            case 3:
                left_align.setColorFilter(getResources().getColor(R.color.selected_color));
                break;
            default:
                right_align.setColorFilter(getResources().getColor(R.color.white));
                center_align.setColorFilter(getResources().getColor(R.color.white));
                left_align.setColorFilter(getResources().getColor(R.color.white));
        }
        if (textView !=null) {
            currentTypeface = textView.getTypefaceFonts();
            // An underline value of 0 is shown with the selected tint; any other value shows
            // white.
            if (textView.getUnderlineFind()==0){
                underline.setColorFilter(getResources().getColor(R.color.selected_color));
            }
            else {
                underline.setColorFilter(getResources().getColor(R.color.white));

            }
            // getFonttype returning true is shown as bold active.
            if (textView.getFonttype()) {
                bold.setColorFilter(getResources().getColor(R.color.selected_color));
            } else {
                bold.setColorFilter(getResources().getColor(R.color.white));
            }
        }
    }

    /**
     * Starts the camera without an output URI; used on API 19 and lower, where the result branch
     * then reads the data URI or the thumbnail extra.
     */
    public void Camera(View view) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        imagePickerLauncher.launch(intent);
    }


    /**
     * Resets the five text sub-tool icons and labels to white and hides the size bar. Handlers
     * call it before tinting the tool they open, so only one sub-tool is highlighted.
     */
    public void ColorChangeSubButtons(){
        if (textsizeseekbar.getVisibility() == View.VISIBLE)
            textsizeseekbar.setVisibility(View.INVISIBLE);

        textsize.setColorFilter(getResources().getColor(R.color.white));
        textfont.setColorFilter(getResources().getColor(R.color.white));
        textalign.setColorFilter(getResources().getColor(R.color.white));
        textcolor.setColorFilter(getResources().getColor(R.color.white));
        text_shadow.setColorFilter(getResources().getColor(R.color.white));

        textcolor_text.setTextColor(getResources().getColor(R.color.white));
        textalign_text.setTextColor(getResources().getColor(R.color.white));
        textfont_text.setTextColor(getResources().getColor(R.color.white));
        textsize_text.setTextColor(getResources().getColor(R.color.white));
        text_shadow_text.setTextColor(getResources().getColor(R.color.white));

    }
    /**
     * Hides every text sub-panel: both seek bars and the colour, format, font and shadow colour
     * strips. Handlers call it before opening one panel, which keeps only one open at a time.
     */
    public void ScrollViewInvisible() {

        if (textsizeseekbar.getVisibility() == View.VISIBLE)
            textsizeseekbar.setVisibility(View.INVISIBLE);

        if (textshadowseekbar.getVisibility() == View.VISIBLE)
            textshadowseekbar.setVisibility(View.INVISIBLE);


        textcolorscrollview.setVisibility(View.INVISIBLE);
        textformatscrollview.setVisibility(View.INVISIBLE);
        textfontscrollview.setVisibility(View.INVISIBLE);
        shadow_colors_scrollview.setVisibility(View.INVISIBLE);

    }
    /**
     * Shared onClick for the three alignment buttons, bold and underline. Each needs a current
     * sticker; without one it closes the text panels and shows a toast. An alignment tap sets both
     * a gravity value on the sticker and an index from 1 to 3 that AlignmentsSetOriginal reads to
     * restore the highlight later. Ids not listed return with no change.
     */
    public void alignText(View v) {

        switch (v.getId()) {
            case R.id.right_align:
                if (this.textView == null) {
                    ScrollViewInvisible();
                    ColorChangeSubButtons();

                    Toast.makeText(this, "Please add font", Toast.LENGTH_SHORT).show();

                    return;
                }
                AlignButtons();
                right_align.setColorFilter(getResources().getColor(R.color.selected_color));
                this.textView.setText_Allignment(8388613);
                this.textView.setAllignmentIntValue(1);
                return;
            case R.id.center_align:
                if (this.textView == null) {
                    ScrollViewInvisible();
                    ColorChangeSubButtons();

                    Toast.makeText(this, "Please add font", Toast.LENGTH_SHORT).show();

                    return;
                }
                AlignButtons();
                center_align.setColorFilter(getResources().getColor(R.color.selected_color));
                this.textView.setText_Allignment(17);
                this.textView.setAllignmentIntValue(2);
                return;
            case R.id.left_Align:
                if (this.textView == null) {
                    ScrollViewInvisible();
                    ColorChangeSubButtons();

                    Toast.makeText(this, "Please add font", Toast.LENGTH_SHORT).show();

                    return;
                }
                AlignButtons();
                left_align.setColorFilter(getResources().getColor(R.color.selected_color));
                this.textView.setText_Allignment(8388611);
                this.textView.setAllignmentIntValue(3);
                return;

            case R.id.bold:
                if (this.textView == null) {
                    ScrollViewInvisible();
                    ColorChangeSubButtons();

                    Toast.makeText(this, "Please add font", Toast.LENGTH_SHORT).show();

                    return;
                } else if (this.textView.getFontType() == this.currentTypeface) {
                    this.textView.setFontFace(this.currentTypeface, 1);
                    boldFlag =1;
                    bold.setColorFilter(getResources().getColor(R.color.selected_color));
                   System.out.println("&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&& CASE 1");


                } else {
                    this.textView.setFontFace(this.currentTypeface, 0);
                    boldFlag =0;
                    bold.setColorFilter(getResources().getColor(R.color.white));
                    System.out.println("&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&& CASE 2");

                }

                return;


            case R.id.underline:

                if (this.textView == null) {
                    ScrollViewInvisible();
                    ColorChangeSubButtons();

                    Toast.makeText(this, "Please add font", Toast.LENGTH_SHORT).show();

                    return;
                }
                // The toggle is left to the sticker, which receives the underline button itself.
                textView.setUnderline(underline);
                return;

            default:
                return;

        }
    }



    /**
     * Applies one of twenty swatch colours as the sticker's shadow, using the current shadowWidth
     * and a fixed offset of -2, -2. The colour is kept in selected_colorShadowColor so the width
     * bar redraws with it. The previous swatch's background is cleared first, before the sticker
     * check, so it is cleared even when no sticker exists.
     */
    public void applyShadowColor(View view) {
        selectedShadowColorButton.setBackgroundResource(0);
        if (textView == null) {
            ScrollViewInvisible();
            ColorChangeSubButtons();

            Toast.makeText(this, "Please add font", Toast.LENGTH_SHORT).show();
            return;
        }
        int id = view.getId();
        // Every case takes the same three steps, differing only in id and colour: store the
        // colour, redraw the shadow, and remember the tapped swatch so the next tap can clear its
        // background. A new swatch needs its own case in the same form.
        switch (id) {
            case R.id.shadow_color1:
                selected_colorShadowColor = Color.parseColor("#4CAF50");
                this.textView.Shadow(shadowWidth, -2.0f, -2.0f, selected_colorShadowColor);
                selectedShadowColorButton = findViewById(R.id.shadow_color1);
                return;
            case R.id.shadow_color2:
                selected_colorShadowColor = Color.parseColor("#2196F3");
                this.textView.Shadow(shadowWidth, -2.0f, -2.0f, selected_colorShadowColor);
                selectedShadowColorButton = findViewById(R.id.shadow_color2);
                return;
            case R.id.shadow_color3:
                selected_colorShadowColor = Color.parseColor("#00BCD4");
                this.textView.Shadow(shadowWidth, -2.0f, -2.0f, selected_colorShadowColor);
                selectedShadowColorButton = findViewById(R.id.shadow_color3);
                return;
            case R.id.shadow_color4:
                selected_colorShadowColor = Color.parseColor("#000000");
                this.textView.Shadow(shadowWidth, -2.0f, -2.0f, selected_colorShadowColor);
                selectedShadowColorButton = findViewById(R.id.shadow_color4);
                return;
            case R.id.shadow_color5:
                selected_colorShadowColor = Color.parseColor("#FFEB3B");
                this.textView.Shadow(shadowWidth, -2.0f, -2.0f, selected_colorShadowColor);
                selectedShadowColorButton = findViewById(R.id.shadow_color5);
                return;
            case R.id.shadow_color6:
                selected_colorShadowColor = Color.parseColor("#212121");
                this.textView.Shadow(shadowWidth, -2.0f, -2.0f, selected_colorShadowColor);
                selectedShadowColorButton = findViewById(R.id.shadow_color6);
                return;
            case R.id.shadow_color7:
                selected_colorShadowColor = Color.parseColor("#444444");
                this.textView.Shadow(shadowWidth, -2.0f, -2.0f, selected_colorShadowColor);
                selectedShadowColorButton = findViewById(R.id.shadow_color7);
                return;
            case R.id.shadow_color8:
                selected_colorShadowColor = Color.parseColor("#E91E63");
                this.textView.Shadow(shadowWidth, -2.0f, -2.0f, selected_colorShadowColor);
                selectedShadowColorButton = findViewById(R.id.shadow_color8);
                return;
            case R.id.shadow_color9:
                selected_colorShadowColor = Color.parseColor("#009688");
                this.textView.Shadow(shadowWidth, -2.0f, -2.0f, selected_colorShadowColor);
                selectedShadowColorButton = findViewById(R.id.shadow_color9);
                return;
            case R.id.shadow_color10:
                selected_colorShadowColor = Color.parseColor("#9C27B0");
                this.textView.Shadow(shadowWidth, -2.0f, -2.0f, selected_colorShadowColor);
                selectedShadowColorButton = findViewById(R.id.shadow_color10);
                return;
            case R.id.shadow_color11:
                selected_colorShadowColor = Color.parseColor("#3F51B5");
                this.textView.Shadow(shadowWidth, -2.0f, -2.0f, selected_colorShadowColor);
                selectedShadowColorButton = findViewById(R.id.shadow_color11);
                return;
            case R.id.shadow_color12:
                selected_colorShadowColor = Color.parseColor("#f9a825");
                this.textView.Shadow(shadowWidth, -2.0f, -2.0f, selected_colorShadowColor);
                selectedShadowColorButton = findViewById(R.id.shadow_color12);
                return;
            case R.id.shadow_color13:
                selected_colorShadowColor = Color.parseColor("#795548");
                this.textView.Shadow(shadowWidth, -2.0f, -2.0f, selected_colorShadowColor);
                selectedShadowColorButton = findViewById(R.id.shadow_color13);
                return;
            case R.id.shadow_color14:
                selected_colorShadowColor = Color.parseColor("#f58996");
                this.textView.Shadow(shadowWidth, -2.0f, -2.0f, selected_colorShadowColor);
                selectedShadowColorButton = findViewById(R.id.shadow_color14);
                return;
            case R.id.shadow_color15:
                selected_colorShadowColor = Color.parseColor("#FF5722");
                this.textView.Shadow(shadowWidth, -2.0f, -2.0f, selected_colorShadowColor);
                selectedShadowColorButton = findViewById(R.id.shadow_color15);
                return;
            case R.id.shadow_color16:
                selected_colorShadowColor = Color.parseColor("#76FF03");
                this.textView.Shadow(shadowWidth, -2.0f, -2.0f, selected_colorShadowColor);
                selectedShadowColorButton = findViewById(R.id.shadow_color16);
                return;
            case R.id.shadow_color17:
                selected_colorShadowColor = Color.parseColor("#4E342E");
                this.textView.Shadow(shadowWidth, -2.0f, -2.0f, selected_colorShadowColor);
                selectedShadowColorButton = findViewById(R.id.shadow_color17);
                return;
            case R.id.shadow_color18:
                selected_colorShadowColor = Color.parseColor("#FF6F00");
                this.textView.Shadow(shadowWidth, -2.0f, -2.0f, selected_colorShadowColor);
                selectedShadowColorButton = findViewById(R.id.shadow_color18);
                return;
            case R.id.shadow_color19:
                selected_colorShadowColor = Color.parseColor("#FFFFFF");
                this.textView.Shadow(shadowWidth, -2.0f, -2.0f, selected_colorShadowColor);
                selectedShadowColorButton = findViewById(R.id.shadow_color19);
                return;
            case R.id.shadow_color20:
                selected_colorShadowColor = Color.parseColor("#FFEB3B");
                this.textView.Shadow(shadowWidth, -2.0f, -2.0f, selected_colorShadowColor);
                selectedShadowColorButton = findViewById(R.id.shadow_color20);
                return;
            default:
                // An id with no case changes nothing except the cleared swatch background.
                return;
        }
    }

    /**
     * Shape button that carries the highlight. onCreate points it at shape1, and changepipshape
     * clears its background before moving it, so it must be set before any shape button can be
     * tapped.
     */
    ImageView selectedShapeView;
    /**
     * Blurred copy of blurSourceBitmap handed to tutorialView.init. It is replaced on every blur
     * change, reused unchanged by shape changes, and recycled in onDestroy.
     */
    Bitmap blurredBitmap2;

    // Highlights the tapped shape button and redraws the pip view with that shape.
    public void changepipshape(View view) {
        // Each case repeats the same steps with its own index N from 1 to 29: move the highlight
        // to shapeN, reinitialise tutorialView with the current blurred bitmap and shape N, put it
        // back into effectContainer, request garbage collection, and store N in mode. An id
        // outside the 29 shapes matches no case and changes nothing.
        switch (view.getId()) {
            case R.id.shape1:
                // The old button must be cleared before selectedShapeView is pointed at the new one. If
                // the order were swapped, the previous button would keep its highlight.
                selectedShapeView.setBackgroundResource(0);
                selectedShapeView = findViewById(R.id.shape1);
                selectedShapeView.setBackgroundResource(R.drawable.transparent_bg);
                // The blur is not recomputed here; the current blurredBitmap2 is reused, so
                // switching shape keeps the current radius and costs no blur pass.
                tutorialView.init(this, blurredBitmap2, 1);
                effectContainer.removeAllViews();
                effectContainer.addView(tutorialView);
                freeMemory();
                // mode is stored after the view is rebuilt, so later rebuilds from the blur bar, a
                // crop or an effect result use this shape.
                mode = 1;
                break;
            case R.id.shape2:
                selectedShapeView.setBackgroundResource(0);
                selectedShapeView = findViewById(R.id.shape2);
                selectedShapeView.setBackgroundResource(R.drawable.transparent_bg);
                tutorialView.init(this, blurredBitmap2, 2);
                effectContainer.removeAllViews();
                effectContainer.addView(tutorialView);
                freeMemory();
                mode = 2;
                break;
            case R.id.shape3:
                selectedShapeView.setBackgroundResource(0);
                selectedShapeView = findViewById(R.id.shape3);
                selectedShapeView.setBackgroundResource(R.drawable.transparent_bg);
                tutorialView.init(this, blurredBitmap2, 3);
                effectContainer.removeAllViews();
                effectContainer.addView(tutorialView);
                freeMemory();
                mode = 3;
                break;
            case R.id.shape4:
                selectedShapeView.setBackgroundResource(0);
                selectedShapeView = findViewById(R.id.shape4);
                selectedShapeView.setBackgroundResource(R.drawable.transparent_bg);
                tutorialView.init(this, blurredBitmap2, 4);
                effectContainer.removeAllViews();
                effectContainer.addView(tutorialView);
                freeMemory();
                mode = 4;
                break;
            case R.id.shape5:
                selectedShapeView.setBackgroundResource(0);
                selectedShapeView = findViewById(R.id.shape5);
                selectedShapeView.setBackgroundResource(R.drawable.transparent_bg);
                tutorialView.init(this, blurredBitmap2, 5);
                effectContainer.removeAllViews();
                effectContainer.addView(tutorialView);
                freeMemory();
                mode = 5;
                break;
            case R.id.shape6:
                selectedShapeView.setBackgroundResource(0);
                selectedShapeView = findViewById(R.id.shape6);
                selectedShapeView.setBackgroundResource(R.drawable.transparent_bg);
                tutorialView.init(this, blurredBitmap2, 6);
                effectContainer.removeAllViews();
                effectContainer.addView(tutorialView);
                freeMemory();
                mode = 6;
                break;
            case R.id.shape7:
                selectedShapeView.setBackgroundResource(0);
                selectedShapeView = findViewById(R.id.shape7);
                selectedShapeView.setBackgroundResource(R.drawable.transparent_bg);

                tutorialView.init(this, blurredBitmap2, 7);
                effectContainer.removeAllViews();
                effectContainer.addView(tutorialView);
                freeMemory();
                mode = 7;
                break;
            case R.id.shape8:
                selectedShapeView.setBackgroundResource(0);
                selectedShapeView = findViewById(R.id.shape8);
                selectedShapeView.setBackgroundResource(R.drawable.transparent_bg);
                tutorialView.init(this, blurredBitmap2, 8);
                effectContainer.removeAllViews();
                effectContainer.addView(tutorialView);
                freeMemory();
                mode = 8;
                break;
            case R.id.shape9:
                selectedShapeView.setBackgroundResource(0);
                selectedShapeView = findViewById(R.id.shape9);
                selectedShapeView.setBackgroundResource(R.drawable.transparent_bg);
                tutorialView.init(this, blurredBitmap2, 9);
                effectContainer.removeAllViews();
                effectContainer.addView(tutorialView);
                freeMemory();
                mode = 9;
                break;
            case R.id.shape10:
                selectedShapeView.setBackgroundResource(0);
                selectedShapeView = findViewById(R.id.shape10);
                selectedShapeView.setBackgroundResource(R.drawable.transparent_bg);
                tutorialView.init(this, blurredBitmap2, 10);
                effectContainer.removeAllViews();
                effectContainer.addView(tutorialView);
                freeMemory();
                mode = 10;
                break;
            case R.id.shape11:
                selectedShapeView.setBackgroundResource(0);
                selectedShapeView = findViewById(R.id.shape11);
                selectedShapeView.setBackgroundResource(R.drawable.transparent_bg);
                tutorialView.init(this, blurredBitmap2, 11);
                effectContainer.removeAllViews();
                effectContainer.addView(tutorialView);
                freeMemory();
                mode = 11;
                break;
            case R.id.shape12:
                selectedShapeView.setBackgroundResource(0);
                selectedShapeView = findViewById(R.id.shape12);
                selectedShapeView.setBackgroundResource(R.drawable.transparent_bg);
                tutorialView.init(this, blurredBitmap2, 12);
                effectContainer.removeAllViews();
                effectContainer.addView(tutorialView);
                freeMemory();
                mode = 12;
                break;
            case R.id.shape13:
                selectedShapeView.setBackgroundResource(0);
                selectedShapeView = findViewById(R.id.shape13);
                selectedShapeView.setBackgroundResource(R.drawable.transparent_bg);
                tutorialView.init(this, blurredBitmap2, 13);
                effectContainer.removeAllViews();
                effectContainer.addView(tutorialView);
                freeMemory();
                mode = 13;
                break;
            case R.id.shape14:
                selectedShapeView.setBackgroundResource(0);
                selectedShapeView = findViewById(R.id.shape14);
                selectedShapeView.setBackgroundResource(R.drawable.transparent_bg);
                tutorialView.init(this, blurredBitmap2, 14);
                effectContainer.removeAllViews();
                effectContainer.addView(tutorialView);
                freeMemory();
                mode = 14;
                break;
            case R.id.shape15:
                selectedShapeView.setBackgroundResource(0);
                selectedShapeView = findViewById(R.id.shape15);
                selectedShapeView.setBackgroundResource(R.drawable.transparent_bg);
                tutorialView.init(this, blurredBitmap2, 15);
                effectContainer.removeAllViews();
                effectContainer.addView(tutorialView);
                freeMemory();
                mode = 15;
                break;
            case R.id.shape16:
                selectedShapeView.setBackgroundResource(0);
                selectedShapeView = findViewById(R.id.shape16);
                selectedShapeView.setBackgroundResource(R.drawable.transparent_bg);
                tutorialView.init(this, blurredBitmap2, 16);
                effectContainer.removeAllViews();
                effectContainer.addView(tutorialView);
                freeMemory();
                mode = 16;
                break;
            case R.id.shape17:
                selectedShapeView.setBackgroundResource(0);
                selectedShapeView = findViewById(R.id.shape17);
                selectedShapeView.setBackgroundResource(R.drawable.transparent_bg);
                tutorialView.init(this, blurredBitmap2, 17);
                effectContainer.removeAllViews();
                effectContainer.addView(tutorialView);
                freeMemory();
                mode = 17;
                break;
            case R.id.shape18:
                selectedShapeView.setBackgroundResource(0);
                selectedShapeView = findViewById(R.id.shape18);
                selectedShapeView.setBackgroundResource(R.drawable.transparent_bg);
                tutorialView.init(this, blurredBitmap2, 18);
                effectContainer.removeAllViews();
                effectContainer.addView(tutorialView);
                freeMemory();
                mode = 18;
                break;
            case R.id.shape19:
                selectedShapeView.setBackgroundResource(0);
                selectedShapeView = findViewById(R.id.shape19);
                selectedShapeView.setBackgroundResource(R.drawable.transparent_bg);
                tutorialView.init(this, blurredBitmap2, 19);
                effectContainer.removeAllViews();
                effectContainer.addView(tutorialView);
                freeMemory();
                mode = 19;
                break;
            case R.id.shape20:
                selectedShapeView.setBackgroundResource(0);
                selectedShapeView = findViewById(R.id.shape20);
                selectedShapeView.setBackgroundResource(R.drawable.transparent_bg);
                tutorialView.init(this, blurredBitmap2, 20);
                effectContainer.removeAllViews();
                effectContainer.addView(tutorialView);
                freeMemory();
                mode = 20;
                break;
            case R.id.shape21:
                selectedShapeView.setBackgroundResource(0);
                selectedShapeView = findViewById(R.id.shape21);
                selectedShapeView.setBackgroundResource(R.drawable.transparent_bg);
                tutorialView.init(this, blurredBitmap2, 21);
                effectContainer.removeAllViews();
                effectContainer.addView(tutorialView);
                freeMemory();
                mode = 21;
                break;
            case R.id.shape22:
                selectedShapeView.setBackgroundResource(0);
                selectedShapeView = findViewById(R.id.shape22);
                selectedShapeView.setBackgroundResource(R.drawable.transparent_bg);
                tutorialView.init(this, blurredBitmap2, 22);
                effectContainer.removeAllViews();
                effectContainer.addView(tutorialView);
                freeMemory();
                mode = 22;
                break;
            case R.id.shape23:
                selectedShapeView.setBackgroundResource(0);
                selectedShapeView = findViewById(R.id.shape23);
                selectedShapeView.setBackgroundResource(R.drawable.transparent_bg);
                tutorialView.init(this, blurredBitmap2, 23);
                effectContainer.removeAllViews();
                effectContainer.addView(tutorialView);
                freeMemory();
                mode = 23;
                break;
            case R.id.shape24:
                selectedShapeView.setBackgroundResource(0);
                selectedShapeView = findViewById(R.id.shape24);
                selectedShapeView.setBackgroundResource(R.drawable.transparent_bg);
                tutorialView.init(this, blurredBitmap2, 24);
                effectContainer.removeAllViews();
                effectContainer.addView(tutorialView);
                freeMemory();
                mode = 24;
                break;
            case R.id.shape25:
                selectedShapeView.setBackgroundResource(0);
                selectedShapeView = findViewById(R.id.shape25);
                selectedShapeView.setBackgroundResource(R.drawable.transparent_bg);
                tutorialView.init(this, blurredBitmap2, 25);
                effectContainer.removeAllViews();
                effectContainer.addView(tutorialView);
                freeMemory();
                mode = 25;
                break;
            case R.id.shape26:
                selectedShapeView.setBackgroundResource(0);
                selectedShapeView = findViewById(R.id.shape26);
                selectedShapeView.setBackgroundResource(R.drawable.transparent_bg);
                tutorialView.init(this, blurredBitmap2, 26);
                effectContainer.removeAllViews();
                effectContainer.addView(tutorialView);
                freeMemory();
                mode = 26;
                break;
            case R.id.shape27:
                selectedShapeView.setBackgroundResource(0);
                selectedShapeView = findViewById(R.id.shape27);
                selectedShapeView.setBackgroundResource(R.drawable.transparent_bg);
                tutorialView.init(this, blurredBitmap2, 27);
                effectContainer.removeAllViews();
                effectContainer.addView(tutorialView);
                freeMemory();
                mode = 27;
                break;
            case R.id.shape28:
                selectedShapeView.setBackgroundResource(0);
                selectedShapeView = findViewById(R.id.shape28);
                selectedShapeView.setBackgroundResource(R.drawable.transparent_bg);
                tutorialView.init(this, blurredBitmap2, 28);
                effectContainer.removeAllViews();
                effectContainer.addView(tutorialView);
                freeMemory();
                mode = 28;
                break;
            // The highest index; a further shape needs its own button and a case here with the
            // next index, following the same steps.
            case R.id.shape29:
                selectedShapeView.setBackgroundResource(0);
                selectedShapeView = findViewById(R.id.shape29);
                selectedShapeView.setBackgroundResource(R.drawable.transparent_bg);
                tutorialView.init(this, blurredBitmap2, 29);
                effectContainer.removeAllViews();
                effectContainer.addView(tutorialView);
                freeMemory();
                mode = 29;
                break;
        }
    }

    /**
     * Asks the runtime to run pending finalizers and collect garbage. These calls are requests the
     * VM may ignore; nothing here waits for memory to be freed.
     */
    public void freeMemory() {
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
    }

   
    /**
     * Renders root, with its image layers and stickers, into a new ARGB_8888 bitmap of root's
     * measured size. The root background is set to white first so transparent areas come out
     * white, and it stays white afterwards. Any failure, such as a zero measured size that
     * Bitmap.createBitmap refuses, is logged and null is returned.
     */
    public Bitmap getScreenShot() {
        Bitmap bitmap = null;
        try {
            RelativeLayout view = (RelativeLayout) findViewById(R.id.root);
            view.setBackgroundColor(Color.WHITE);
            bitmap = Bitmap.createBitmap(view.getMeasuredWidth(),
                    view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            view.draw(canvas);
        } catch (Exception e) {
            Log.d("ScreenShotActivity", "Failed to capture screenshot because:"
                    + e.getMessage());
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
            // getMyMemoryState fills processInfo with this process's state; only its importance
            // field is read below.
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
        // Back first closes the crop screen; otherwise it shows the exit confirmation, whose yes
        // button finishes the activity. super.onBackPressed is not called, so back alone never
        // closes the editor.
        if (cropLayout.getVisibility() == View.VISIBLE) {
            cropLayout.setVisibility(View.INVISIBLE);
        } else {
            exitLayout.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Holds whichever swatch was picked last. onClick clears its
     * background before each new pick, so only one swatch shows as selected.
     */
    CircleButton selectedColorButton;

    // ––––––––––––––––––– Color Button function in activity  ________________

    public void onClick(View v) {
        // Shared onClick for the text colour swatches. With no sticker it closes the text panels
        // and returns. Otherwise the previous swatch's background is cleared, the tapped colour is
        // applied to the sticker, and the swatch is remembered. The five named swatches use Color
        // constants, and the rest parse hex strings, which throw IllegalArgumentException on a
        // malformed value.
        if (textView == null) {
            ScrollViewInvisible();
            ColorChangeSubButtons();
            Toast.makeText(this, "Please add font", Toast.LENGTH_SHORT).show();
            return;
        } else selectedColorButton.setBackgroundResource(0);
        // Each case follows the same pattern. An id with no case leaves the old swatch cleared and
        // the text colour unchanged.
        switch (v.getId()) {
            case R.id.black:
                if (textView == null) return;
                textView.setTextColor(Color.BLACK);
                selectedColorButton = findViewById(R.id.black);
                break;
            case R.id.white:
                if (textView == null) return;
                textView.setTextColor(Color.WHITE);
                selectedColorButton = findViewById(R.id.white);
                break;
            case R.id.red:
                if (textView == null) return;
                textView.setTextColor(Color.RED);
                selectedColorButton = findViewById(R.id.red);
                break;
            case R.id.blue:
                if (textView == null) return;
                textView.setTextColor(Color.BLUE);
                selectedColorButton = findViewById(R.id.blue);
                break;
            case R.id.green:
                if (textView == null) return;
                textView.setTextColor(Color.GREEN);
                selectedColorButton = findViewById(R.id.green);
                break;
            case R.id.color1:
                if (textView == null) return;
                textView.setTextColor(Color.parseColor("#8E388E"));
                selectedColorButton = findViewById(R.id.color1);
                break;

            case R.id.color2:
                if (textView == null) return;
                textView.setTextColor(Color.parseColor("#7171C6"));
                selectedColorButton = findViewById(R.id.color2);
                break;
            case R.id.color3:
                if (textView == null) return;
                textView.setTextColor(Color.parseColor("#8E8E38"));
                selectedColorButton = findViewById(R.id.color3);
                break;
            case R.id.color4:
                if (textView == null) return;
                textView.setTextColor(Color.parseColor("#C67171"));
                selectedColorButton = findViewById(R.id.color4);
                break;
            case R.id.color5:
                if (textView == null) return;
                textView.setTextColor(Color.parseColor("#FFA500"));
                selectedColorButton = findViewById(R.id.color5);
                break;
            case R.id.color6:
                if (textView == null) return;
                textView.setTextColor(Color.parseColor("#2e9f83"));
                selectedColorButton = findViewById(R.id.color6);
                break;
            case R.id.color7:
                if (textView == null) return;
                textView.setTextColor(Color.parseColor("#666633"));
                selectedColorButton = findViewById(R.id.color7);
                break;
            case R.id.color8:
                if (textView == null) return;
                textView.setTextColor(Color.parseColor("#f9a825"));
                selectedColorButton = findViewById(R.id.color8);
                break;
            case R.id.color9:
                if (textView == null) return;
                textView.setTextColor(Color.parseColor("#006699"));
                selectedColorButton = findViewById(R.id.color9);
                break;
            case R.id.color10:
                if (textView == null) return;
                textView.setTextColor(Color.parseColor("#f58996"));
                selectedColorButton = findViewById(R.id.color10);
                break;
            case R.id.color11:
                if (textView == null) return;
                textView.setTextColor(Color.parseColor("#900c3e"));
                selectedColorButton = findViewById(R.id.color11);
                break;
            case R.id.color12:
                if (textView == null) return;
                textView.setTextColor(Color.parseColor("#FF8000"));
                selectedColorButton = findViewById(R.id.color12);
                break;
            case R.id.color13:
                if (textView == null) return;
                textView.setTextColor(Color.parseColor("#F0E68C"));
                selectedColorButton = findViewById(R.id.color13);
                break;
            case R.id.color14:
                if (textView == null) return;
                textView.setTextColor(Color.parseColor("#97E075"));
                selectedColorButton = findViewById(R.id.color14);
                break;
            case R.id.color15:
                if (textView == null) return;
                textView.setTextColor(Color.parseColor("#FF83FA"));
                selectedColorButton = findViewById(R.id.color15);
                break;
            case R.id.color16:
                if (textView == null) return;
                textView.setTextColor(Color.parseColor("#E6CEA8"));
                selectedColorButton = findViewById(R.id.color16);
                break;
            case R.id.color17:
                if (textView == null) return;
                textView.setTextColor(Color.parseColor("#A56B46"));
                selectedColorButton = findViewById(R.id.color17);
                break;
            case R.id.color18:
                if (textView == null) return;
                textView.setTextColor(Color.parseColor("#B55239"));
                selectedColorButton = findViewById(R.id.color18);
                break;
            case R.id.color19:
                if (textView == null) return;
                textView.setTextColor(Color.parseColor("#FFAEB9"));
                selectedColorButton = findViewById(R.id.color19);
                break;
            case R.id.color20:
                if (textView == null) return;
                textView.setTextColor(Color.parseColor("#8D4A43"));
                selectedColorButton = findViewById(R.id.color20);
                break;
            case R.id.color21:
                if (textView == null) return;
                textView.setTextColor(Color.parseColor("#75E0A3"));
                selectedColorButton = findViewById(R.id.color21);
                break;
            case R.id.color22:
                if (textView == null) return;
                textView.setTextColor(Color.parseColor("#91553D"));
                selectedColorButton = findViewById(R.id.color22);
                break;
            case R.id.color23:
                if (textView == null) return;
                textView.setTextColor(Color.parseColor("#35ABE5"));
                selectedColorButton = findViewById(R.id.color23);
                break;
            case R.id.color24:
                if (textView == null) return;
                textView.setTextColor(Color.parseColor("#E2BF88"));
                selectedColorButton = findViewById(R.id.color24);
                break;
            case R.id.color25:
                if (textView == null) return;
                textView.setTextColor(Color.parseColor("#0E7C62"));
                selectedColorButton = findViewById(R.id.color25);
                break;
            case R.id.color26:
                if (textView == null) return;
                textView.setTextColor(Color.parseColor("#5ADBED"));
                selectedColorButton = findViewById(R.id.color26);
                break;
            case R.id.color27:
                if (textView == null) return;
                textView.setTextColor(Color.parseColor("#B7B7B7"));
                selectedColorButton = findViewById(R.id.color27);
                break;
            case R.id.color28:
                if (textView == null) return;
                textView.setTextColor(Color.parseColor("#D435E5"));
                selectedColorButton = findViewById(R.id.color28);
                break;
            case R.id.color29:
                if (textView == null) return;
                textView.setTextColor(Color.parseColor("#212121"));
                selectedColorButton = findViewById(R.id.color29);
                break;
            case R.id.color30:
                if (textView == null) return;
                textView.setTextColor(Color.parseColor("#A035E5"));
                selectedColorButton = findViewById(R.id.color30);
                break;
            case R.id.color31:
                if (textView == null) return;
                textView.setTextColor(Color.parseColor("#E5502E"));
                selectedColorButton = findViewById(R.id.color31);
                break;
            case R.id.color32:
                if (textView == null) return;
                textView.setTextColor(Color.parseColor("#ef9a9a"));
                selectedColorButton = findViewById(R.id.color32);
                break;
            case R.id.color33:
                if (textView == null) return;
                textView.setTextColor(Color.parseColor("#4a148c"));
                selectedColorButton = findViewById(R.id.color33);
                break;
            case R.id.color34:
                if (textView == null) return;
                textView.setTextColor(Color.parseColor("#f8bbd0"));
                selectedColorButton = findViewById(R.id.color34);
                break;
            case R.id.color35:
                if (textView == null) return;
                textView.setTextColor(Color.parseColor("#00e5ff"));
                selectedColorButton = findViewById(R.id.color35);
                break;
            case R.id.color36:
                if (textView == null) return;
                textView.setTextColor(Color.parseColor("#b39ddb"));
                selectedColorButton = findViewById(R.id.color36);
                break;
            case R.id.color37:
                if (textView == null) return;
                textView.setTextColor(Color.parseColor("#ffea00"));
                selectedColorButton = findViewById(R.id.color37);
                break;
            case R.id.color38:
                if (textView == null) return;
                textView.setTextColor(Color.parseColor("#ff9800"));
                selectedColorButton = findViewById(R.id.color38);
                break;
            case R.id.color39:
                if (textView == null) return;
                textView.setTextColor(Color.parseColor("#00c853"));
                selectedColorButton = findViewById(R.id.color39);
                break;
            case R.id.color40:
                if (textView == null) return;
                textView.setTextColor(Color.parseColor("#f50057"));
                selectedColorButton = findViewById(R.id.color40);
                break;
            case R.id.color41:
                if (textView == null) return;
                textView.setTextColor(Color.parseColor("#80cbc4"));
                selectedColorButton = findViewById(R.id.color41);
                break;
        }
    }

    // Picture-in-picture blur editor: a sharp photo shown over a blurred copy of itself, with text stickers.
    TextView replaceButtonText;
    ImageButton saveButton;
    ImageView shapeView1, shapeView2, shapeView3, shapeView4, shapeView5, shapeView6, shapeView7, shapeView8, shapeView9, shapeView10;
    ImageView shapeView11, shapeView12, shapeView13, shapeView14, shapeView15, shapeView16, shapeView17, shapeView18, shapeView19, shapeView20;
    ImageView shapeView21, shapeView22, shapeView23, shapeView24, shapeView25, shapeView26, shapeView27, shapeView28, shapeView29;
    /**
     * touchLayout and titleLayout are looked up in onCreate and not used again in the shown code.
     */
    RelativeLayout touchLayout;
    RelativeLayout textLayout, replaceLayout, titleLayout;
    /**
     * backgroundBitmap is the fitted image whose size root, botImage and effectContainer share;
     * currentBitmap2 keeps the first fitted image from onCreate.
     */
    Bitmap backgroundBitmap, currentBitmap2;
    Uri sourceImageUri;
    Button noButton, yesButton;
    /**
     * Receives the last value of the text size bar.
     */
    int minImageSize = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_pip_blur);
        // Display size and density are read once; every fit box in this class is built from
        // screenWidth, screenHeight and density.
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        density = getResources().getDisplayMetrics().density;



        // The whole editor setup below runs only when the process is in the foreground at
        // creation. Otherwise the layout is set but no views are bound and no listeners are
        // attached.
        if (isApplicationSentToBackground(getApplicationContext()) == false) {

            System.out.println("########### fourground share ----------- ");

            // Shows a loaded interstitial, or creates a FullScreenAds when none is held. Any
            // exception from these ad calls is caught and ignored so the editor still sets up.
            try {
                if (FullScreenAds.interstitialAd_admob != null) {

                    FullScreenAds.interstitialAd_admob.show(PipBlurActivity.this);

                } else {
                    new FullScreenAds(PipBlurActivity.this);

                }
                // After each dismissal a new FullScreenAds is created.
                FullScreenAds.interstitialAd_admob.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        new FullScreenAds(PipBlurActivity.this);

                    }

                });

            } catch (Exception ex) {

            }

            // Dialog used by each sticker's onEdit and onClick callbacks to edit its text.
            dialogWindowPip = new DialogView_WindowPip(this);

            cropContainer = (RelativeLayout) findViewById(R.id.layouts);
            shadow_colors_scrollview = (HorizontalScrollView) findViewById(R.id.shadow_colors);
            shadow_colors_scrollview.setVisibility(View.INVISIBLE);
            textshadowseekbar = (SeekBar) findViewById(R.id.textshadowseekbar);
            textshadowseekbar.setVisibility(View.INVISIBLE);
            textscrollview = (LinearLayout) findViewById(R.id.textscrollview);
            textcolorscrollview = (HorizontalScrollView) findViewById(R.id.textcolorscrollview);
            textformatscrollview = (LinearLayout) findViewById(R.id.textformatscrollview);
            textfontscrollview = (HorizontalScrollView) findViewById(R.id.textfontscrollview);
            textsizeseekbar = (SeekBar) findViewById(R.id.textsizeseekbar);
            textcolor = (ImageButton) findViewById(R.id.text_color);
            textalign = (ImageButton) findViewById(R.id.text_format);
            textfont = (ImageButton) findViewById(R.id.text_font);
            textsize = (ImageButton) findViewById(R.id.text_size);
            text_shadow = (ImageButton) findViewById(R.id.text_shadow);
            bold = (ImageButton) findViewById(R.id.bold);
            underline = (ImageButton) findViewById(R.id.underline);
            left_align = (ImageButton) findViewById(R.id.left_Align);
            right_align = (ImageButton) findViewById(R.id.right_align);
            center_align = (ImageButton) findViewById(R.id.center_align);
            textcolor_text = (TextView) findViewById(R.id.text_color_text);
            textalign_text = (TextView) findViewById(R.id.text_format_text);
            textfont_text = (TextView) findViewById(R.id.text_font_text);
            textsize_text = (TextView) findViewById(R.id.text_size_text);
            text_shadow_text = (TextView) findViewById(R.id.text_shadow_text);
            // The text tool strip starts hidden; the text button and a sticker edit show it.
            textscrollview.setVisibility(View.INVISIBLE);
            // Default swatch selections before any tap: the first shadow swatch and black. The
            // colour handlers clear these backgrounds first, so both must be set before either
            // handler can run.
            selectedShadowColorButton = (CircleButton) findViewById(R.id.shadow_color1);
            selectedColorButton = (CircleButton) findViewById(R.id.black);


            chooseOptionLayout = (RelativeLayout) findViewById(R.id.choose_option);
            touchLayout = (RelativeLayout) findViewById(R.id.relative_touch1);
            titleLayout = (RelativeLayout) findViewById(R.id.titletext);
            saveButton = (ImageButton) findViewById(R.id.save);

            mViews1 = new ArrayList<View>();
            blurSeekBar = (SeekBar) findViewById(R.id.pipblurseekbar);
            bottomPanel = (RelativeLayout) findViewById(R.id.selection_layout);
            foregroundText = (TextView) findViewById(R.id.foreground);
            backgroundText = (TextView) findViewById(R.id.background);
            filterLayout = findViewById(R.id.filter_layout);
            textLayout = findViewById(R.id.text_layout);
            effectButton = (ImageButton) findViewById(R.id.effect);
            framesLayout = findViewById(R.id.frames_layout);
            replaceButton = (ImageButton) findViewById(R.id.replace);
            replaceLayout = findViewById(R.id.replace_layout);
            textbutton = (ImageButton) findViewById(R.id.text);
            adjustButton = (ImageButton) findViewById(R.id.adjustbutton);
            adjustLayout = (RelativeLayout) findViewById(R.id.adjust_layout);
            framesButton = (ImageButton) findViewById(R.id.framesbutton);
            framesButtonText = (TextView) findViewById(R.id.framesbutton_text);
            replaceButtonText = (TextView) findViewById(R.id.Replacebutton_text);
            adjustText = (TextView) findViewById(R.id.adjust_text);
            effectLabel = (TextView) findViewById(R.id.Filter_text);
            Add_text = (TextView) findViewById(R.id.Textbutton_text);
            effectContainer = (RelativeLayout) findViewById(R.id.rel);
            botImage = (ImageView) findViewById(R.id.bot_img);
            root = (RelativeLayout) findViewById(R.id.root);
            noButton = (Button) findViewById(R.id.no);
            yesButton = (Button) findViewById(R.id.yes);

            exitLayout = (RelativeLayout) findViewById(R.id.exit_layout);
            exitLayout.setVisibility(View.INVISIBLE);
            buttonLayout = (LinearLayout) findViewById(R.id.pipblurbuttonlayout);
            shapeView1 = (ImageView) findViewById(R.id.shape1);
            shapeView2 = (ImageView) findViewById(R.id.shape2);

            shapeView3 = (ImageView) findViewById(R.id.shape3);

            shapeView4 = (ImageView) findViewById(R.id.shape4);

            shapeView5 = (ImageView) findViewById(R.id.shape5);

            shapeView6 = (ImageView) findViewById(R.id.shape6);

            shapeView7 = (ImageView) findViewById(R.id.shape7);

            shapeView8 = (ImageView) findViewById(R.id.shape8);

            shapeView9 = (ImageView) findViewById(R.id.shape9);

            shapeView10 = (ImageView) findViewById(R.id.shape10);

            shapeView11 = (ImageView) findViewById(R.id.shape11);

            shapeView12 = (ImageView) findViewById(R.id.shape12);

            shapeView13 = (ImageView) findViewById(R.id.shape13);

            shapeView14 = (ImageView) findViewById(R.id.shape14);

            shapeView15 = (ImageView) findViewById(R.id.shape15);

            shapeView16 = (ImageView) findViewById(R.id.shape16);

            shapeView17 = (ImageView) findViewById(R.id.shape17);

            shapeView18 = (ImageView) findViewById(R.id.shape18);

            shapeView19 = (ImageView) findViewById(R.id.shape19);

            shapeView20 = (ImageView) findViewById(R.id.shape20);

            shapeView21 = (ImageView) findViewById(R.id.shape21);

            shapeView22 = (ImageView) findViewById(R.id.shape22);

            shapeView23 = (ImageView) findViewById(R.id.shape23);

            shapeView24 = (ImageView) findViewById(R.id.shape24);

            shapeView25 = (ImageView) findViewById(R.id.shape25);

            shapeView26 = (ImageView) findViewById(R.id.shape26);

            shapeView27 = (ImageView) findViewById(R.id.shape27);

            shapeView28 = (ImageView) findViewById(R.id.shape28);

            shapeView29 = (ImageView) findViewById(R.id.shape29);
            // Tapping empty space in root hides the current sticker's controls, closes every text
            // panel and turns the text button white.
            root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (textView != null) {
                        textView.setControlItemsHidden(true);
                    }
                    ColorChangeSubButtons();
                    setInVisibilityTextViewRelated();
                    ScrollViewInvisible();
                    textbutton.setColorFilter(getResources().getColor(R.color.white));
                    Add_text.setTextColor(getResources().getColor(R.color.white));
                }
            });
            cameraButton = (ImageButton) findViewById(R.id.camera);
            galleryButton = (ImageButton) findViewById(R.id.gallery);
            backgroundButton = (ImageButton) findViewById(R.id.background_button);
            // Any touch on this button hides the camera and gallery choice; returning false lets
            // the event continue to the button's normal handling.
            backgroundButton.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    chooseOptionLayout.setVisibility(View.INVISIBLE);
                    return false;
                }
            });
            dialogWindow = new DialogView_Window(this);
            // Both storage permissions are requested on start. The answers are not awaited here,
            // so the camera and gallery taps check again before launching.
            checkPermissionWriteExtStorage(51);
            checkPermissionReadExtStorage(1);

            /* Initialize crop layout */

            cropLayout = (RelativeLayout) findViewById(R.id.Crop_Activity);
            // The crop screen stays hidden until a camera or gallery result fills it.
            cropLayout.setVisibility(View.INVISIBLE);
            cropImageView = (CropImageView) findViewById(R.id.CropImageView);

            // The launching intent must carry the image URI as a string under image_Uri; Uri.parse
            // throws on a null string.
            sourceImageUri = Uri.parse(getIntent().getStringExtra("image_Uri"));

            InputStream inputStream = null;
            try {
                inputStream = getContentResolver().openInputStream(sourceImageUri);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            blurredBitmap = BitmapFactory.decodeStream(inputStream);
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // A photo that cannot be opened or decoded closes the editor before anything uses it.
            if (blurredBitmap == null) { finish(); return; }
            try {
                // Fit box: screen width by screen height minus 120 dp. At 1080 x 2340 px and
                // density 2.75, 120 dp is 330 px, so the box is 1080 x 2010; a 3000 x 4000 photo
                // scales by min(0.36, 0.5025) = 0.36 to 1080 x 1440.
                backgroundBitmap = resizeImageToNewSize(blurredBitmap, screenWidth, (int) (screenHeight - (120 * density)));
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
                backgroundBitmap = blurredBitmap;
            }
            currentBitmap2 = backgroundBitmap;

            // root, botImage and effectContainer get the image's exact size so the layers line up
            // and the screenshot covers only the image.
            root.getLayoutParams().width = backgroundBitmap.getWidth();
            root.getLayoutParams().height = backgroundBitmap.getHeight();

            botImage.getLayoutParams().width = backgroundBitmap.getWidth();
            botImage.getLayoutParams().height = backgroundBitmap.getHeight();

            effectContainer.getLayoutParams().width = backgroundBitmap.getWidth();
            effectContainer.getLayoutParams().height = backgroundBitmap.getHeight();

            // Shape 1 is highlighted and drawn first, matching mode's starting value of 1.
            selectedShapeView = (ImageView) findViewById(R.id.shape1);
            selectedShapeView.setBackgroundResource(R.drawable.transparent_bg);
            blurSourceBitmap = backgroundBitmap;
            // First blur at the starting radius of 26.
            blurredBitmap2 = NativeStackBlur.process(blurSourceBitmap, blurRadius);
            botImage.setImageBitmap(backgroundBitmap);
            // At this point backgroundBitmap, currentBitmap2, blurSourceBitmap and effectBitmap
            // all refer to the same Bitmap object, so recycling any one of them recycles the image
            // all four point to.
            effectBitmap = backgroundBitmap;


            tutorialView = new TutorialViewPip(PipBlurActivity.this);
            tutorialView.init(PipBlurActivity.this, blurredBitmap2, 1);

            effectContainer.removeAllViews();
            effectContainer.addView(tutorialView);

            // botImage can be dragged, pinched and rotated through MultiTouchListener.
            botImage.setOnTouchListener(new MultiTouchListener());

            imageMatrix = new Matrix();
            freeMemory();

            noButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    exitLayout.setVisibility(View.INVISIBLE);
                }
            });
            yesButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // mode is reset and the activity finishes; onDestroy then recycles the bitmaps
                    // and clears the cache.
                    mode = 1;

                    freeMemory();
                    exitLayout.setVisibility(View.INVISIBLE);
                    finish();
                }
            });

            // buttonLayout starts open, so the frames button starts tinted black as the active
            // tool.
            buttonLayout.setVisibility(View.VISIBLE);
            framesButton.setColorFilter(getResources().getColor(R.color.black));
            framesButtonText.setTextColor(getResources().getColor(R.color.black));
            // Toggles buttonLayout. Like the other toolbar buttons it first hides the sticker
            // controls and text panels, then tints every other toolbar button white and hides
            // their panels, so at most one toolbar panel is open and black marks that one.
            framesButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (textView != null) {
                        textView.setControlItemsHidden(true);
                    }
                    ColorChangeSubButtons();
                    setInVisibilityTextViewRelated();
                    ScrollViewInvisible();
                    if (buttonLayout.getVisibility() == View.VISIBLE) {
                        buttonLayout.setVisibility(View.INVISIBLE);
                        framesButton.setColorFilter(getResources().getColor(R.color.white));
                        framesButtonText.setTextColor(getResources().getColor(R.color.white));
                    } else {
                        buttonLayout.setVisibility(View.VISIBLE);
                        framesButton.setColorFilter(getResources().getColor(R.color.black));
                        framesButtonText.setTextColor(getResources().getColor(R.color.black));
                    }
                    replaceButton.setColorFilter(getResources().getColor(R.color.white));
                    replaceButtonText.setTextColor(getResources().getColor(R.color.white));
                    adjustButton.setColorFilter(getResources().getColor(R.color.white));
                    adjustText.setTextColor(getResources().getColor(R.color.white));
                    effectButton.setColorFilter(getResources().getColor(R.color.white));
                    effectLabel.setTextColor(getResources().getColor(R.color.white));
                    textbutton.setColorFilter(getResources().getColor(R.color.white));
                    Add_text.setTextColor(getResources().getColor(R.color.white));
                    bottomPanel.setVisibility(View.INVISIBLE);
                    blurSeekBar.setVisibility(View.INVISIBLE);
                }
            });

            replaceButton.setColorFilter(getResources().getColor(R.color.white));
            replaceButtonText.setTextColor(getResources().getColor(R.color.white));
            bottomPanel.setVisibility(View.INVISIBLE);
            // Sets effectType to "replace" before toggling bottomPanel, so a later tap on
            // foregroundText or backgroundText shows the camera and gallery choice.
            replaceButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    effectType = "replace";
                    if (textView != null) {
                        textView.setControlItemsHidden(true);
                    }
                    ColorChangeSubButtons();
                    setInVisibilityTextViewRelated();
                    ScrollViewInvisible();
                    if (bottomPanel.getVisibility() == View.VISIBLE) {
                        bottomPanel.setVisibility(View.INVISIBLE);
                        replaceButton.setColorFilter(getResources().getColor(R.color.white));
                        replaceButtonText.setTextColor(getResources().getColor(R.color.white));

                    } else {
                        bottomPanel.setVisibility(View.VISIBLE);
                        replaceButton.setColorFilter(getResources().getColor(R.color.black));
                        replaceButtonText.setTextColor(getResources().getColor(R.color.black));


                    }
                    framesButton.setColorFilter(getResources().getColor(R.color.white));
                    framesButtonText.setTextColor(getResources().getColor(R.color.white));
                    adjustButton.setColorFilter(getResources().getColor(R.color.white));
                    adjustText.setTextColor(getResources().getColor(R.color.white));
                    effectButton.setColorFilter(getResources().getColor(R.color.white));
                    effectLabel.setTextColor(getResources().getColor(R.color.white));
                    textbutton.setColorFilter(getResources().getColor(R.color.white));
                    Add_text.setTextColor(getResources().getColor(R.color.white));
                    buttonLayout.setVisibility(View.INVISIBLE);

                    blurSeekBar.setVisibility(View.INVISIBLE);

                }
            });

            bottomPanel.setVisibility(View.INVISIBLE);
            effectButton.setColorFilter(getResources().getColor(R.color.white));
            effectLabel.setTextColor(getResources().getColor(R.color.white));
            // Sets effectType to "effects", so a later tap on foregroundText or backgroundText
            // sends that layer to EffectsActivity.
            effectButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    effectType = "effects";
                    if (textView != null) {
                        textView.setControlItemsHidden(true);
                    }
                    ColorChangeSubButtons();
                    setInVisibilityTextViewRelated();
                    ScrollViewInvisible();
                    if (bottomPanel.getVisibility() == View.VISIBLE) {
                        bottomPanel.setVisibility(View.INVISIBLE);
                        effectButton.setColorFilter(getResources().getColor(R.color.white));
                        effectLabel.setTextColor(getResources().getColor(R.color.white));

                    } else {
                        bottomPanel.setVisibility(View.VISIBLE);
                        effectButton.setColorFilter(getResources().getColor(R.color.black));
                        effectLabel.setTextColor(getResources().getColor(R.color.black));
                    }

                    framesButton.setColorFilter(getResources().getColor(R.color.white));
                    framesButtonText.setTextColor(getResources().getColor(R.color.white));
                    adjustButton.setColorFilter(getResources().getColor(R.color.white));
                    adjustText.setTextColor(getResources().getColor(R.color.white));
                    replaceButton.setColorFilter(getResources().getColor(R.color.white));
                    replaceButtonText.setTextColor(getResources().getColor(R.color.white));
                    textbutton.setColorFilter(getResources().getColor(R.color.white));
                    Add_text.setTextColor(getResources().getColor(R.color.white));
                    buttonLayout.setVisibility(View.INVISIBLE);
                    blurSeekBar.setVisibility(View.INVISIBLE);
                }
            });
           // Stores this instance in the static My_Application.pipEditor field.
           My_Application.pipEditor = PipBlurActivity.this;
            // Each tap adds a new sticker to root and makes it the current one. The toolbar is
            // reset and the text strip opened first, and the text button ends tinted with
            // selected_color.
            textbutton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bottomPanel.setVisibility(View.INVISIBLE);

                    effectButton.setColorFilter(getResources().getColor(R.color.white));
                    effectLabel.setTextColor(getResources().getColor(R.color.white));

                    framesButton.setColorFilter(getResources().getColor(R.color.white));
                    framesButtonText.setTextColor(getResources().getColor(R.color.white));

                    adjustButton.setColorFilter(getResources().getColor(R.color.white));
                    adjustText.setTextColor(getResources().getColor(R.color.white));

                    replaceButton.setColorFilter(getResources().getColor(R.color.white));
                    replaceButtonText.setTextColor(getResources().getColor(R.color.white));

                    textbutton.setColorFilter(getResources().getColor(R.color.white));
                    Add_text.setTextColor(getResources().getColor(R.color.white));

                    buttonLayout.setVisibility(View.INVISIBLE);

                    blurSeekBar.setVisibility(View.INVISIBLE);

                    textbutton.setColorFilter(getResources().getColor(R.color.black));
                    Add_text.setTextColor(getResources().getColor(R.color.black));
                    ScrollViewInvisible();
                    ColorChangeSubButtons();
                    textscrollview.setVisibility(View.VISIBLE);
                    textbutton.setColorFilter(getResources().getColor(R.color.selected_color));
                    Add_text.setTextColor(getResources().getColor(R.color.selected_color));
                    if (textView != null) {
                        textView.setControlItemsHidden(true);
                    }
                    if (textsizeseekbar.getVisibility() == View.VISIBLE)
                        textsizeseekbar.setVisibility(View.INVISIBLE);

                    // The sticker is built with the application context rather than the activity.
                    final StickerTextView_pip newText = new StickerTextView_pip(getApplicationContext());
                    newText.setText("Double tap to edit");
                    newText.setTextColor(Color.WHITE);
                    newText.setShadowColor(Color.BLACK, 0);

                    textView = newText;
                    // The order matters: textView already points at the new sticker, so if
                    // setProgress changes the bar value its listener resizes this sticker to 10,
                    // and setTextSize(24) right after wins. The bar then shows 10 while the text
                    // is size 24.
                    textsizeseekbar.setProgress(10);
                    newText.setTextSize(24);
                    // The shadow colour and width are reloaded from the new sticker, and setting
                    // the shadow bar calls its listener with these same values, so the sticker's
                    // shadow stays as built.
                    selected_colorShadowColor = newText.getShadowColor();
                    shadowWidth = newText.getShadowWidth();
                    textshadowseekbar.setProgress(shadowWidth);
                    // The font is reset to the default typeface for every new sticker, so the
                    // previous sticker's font and bold choice do not carry over.
                    currentTypeface = Typeface.DEFAULT;
                    boldFlag = 0;
                    newText.setFontFace(currentTypeface, Typeface.NORMAL);
                    // Ids come from cropRight, which then rises; cropLeft counts stickers and
                    // falls again in onDelete.
                    newText.setId(cropRight);
                    textView.setId(cropRight);
                    cropRight++;
                    cropLeft++;
                    // Refreshes the format buttons for the new sticker, which also copies its font
                    // into currentTypeface.
                    AlignmentsSetOriginal();
                    // newText is final, so each sticker's callbacks refer to that sticker, not to
                    // whichever sticker is current when they fire.
                    newText.setOperationListener(new StickerView_pip.OperationListener() {
                        @Override
                        public void onDelete() {
                            // Runs when the sticker is removed: the count drops, and textView is
                            // cleared only if the removed sticker was the current one, so the
                            // tools stop acting on it.
                            cropLeft--;
                            AlignmentsSetOriginal();
                            if (textView == newText) textView = null;
                            setInVisibilityTextViewRelated();
                        }

                        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                        @Override
                        public void onEdit(View.OnTouchListener v) {
                            // Edit: the previous sticker's controls are hidden, this sticker
                            // becomes current with its controls shown, and the text strip, the
                            // dialog and the format buttons are pointed at it. The image tools are
                            // closed by pipblurbuttonlayout.
                            if (textView != null) {
                                textView.setControlItemsHidden(true);
                            }

                            textscrollview.setVisibility(View.VISIBLE);
                            textView = newText;
                            textView.setControlItemsHidden(false);
                            dialogWindowPip.setUpdateText(newText);
                            AlignmentsSetOriginal();
                            pipblurbuttonlayout();
                            textbutton.setColorFilter(getResources().getColor(R.color.selected_color));
                            Add_text.setTextColor(getResources().getColor(R.color.selected_color));

                        }

                        @RequiresApi(api = 21)
                        @Override
                        public void onClick(MotionEvent v) {
                            // A tap opens the text dialog bound to this sticker.
                            dialogWindowPip.setUpdateText(newText);
                            dialogWindowPip.show();


                        }

                        @Override
                        public void onTop(View.OnTouchListener v) {
                            // Moves this sticker to the end of mViews1; a sticker already in the
                            // last position is left alone.
                            int position = mViews1.indexOf(newText);
                            if (position == mViews1.size() - 1) {
                                return;
                            }
                            StickerTextView_pip textViews = (StickerTextView_pip) mViews1.remove(position);
                            mViews1.add(mViews1.size(), textViews);
                        }
                    });
                    // Each new sticker gets a 400 x 400 px layout centred in root.
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(400, 400);
                    params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);

                    root.addView(newText, params);

                    // Bold and underline start white for a new sticker.
                    bold.setColorFilter(getResources().getColor(R.color.white));
                    underline.setColorFilter(getResources().getColor(R.color.white));

                }
            });

            cameraButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // pendingSource is set before the permission checks, so the result callback
                    // knows the source whichever camera path runs. API 19 and lower use Camera
                    // without an output file; newer versions use openCamera. Exceptions are
                    // swallowed.
                    String Source = "camera";
                    pendingSource = Source;
                    try {
                        if (checkPermissionWriteExtStorage(51) && checkPermissionReadExtStorage(1)) {
                            if (sdkVersion <= 19) {
                                Camera(v);
                            } else {

                                openCamera(v);
                            }
                        }
                    } catch (Exception e) {
                    }
                }
            });

            galleryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Sets pendingSource to "gallery" and opens the picker only when both storage
                    // permissions are held.
                    String Source = "gallery";
                    pendingSource = Source;
                    try {
                        if (checkPermissionWriteExtStorage(51) && checkPermissionReadExtStorage(1)) {
                            openGallery(v);
                        }
                    } catch (Exception e) {

                    }
                }
            });

            foregroundText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Targets the foreground. With effects, effectBitmap is written to the temp
                    // file and EffectsActivity is opened on it, and the result returns through the
                    // bgeffect branch; if the export failed nothing opens. With replace, the
                    // camera and gallery choice appears, and the later crop goes to the
                    // foreground.
                    layerType = "foreground";
                    // effectType must be set here; only the replace and effect buttons assign it.
                    if (effectType.equals("effects")) {
                        createImageFile4(effectBitmap);
                        if (effectsImageUri == null) return;
                        bottomPanel.setVisibility(View.INVISIBLE);
                        effectButton.setColorFilter(getResources().getColor(R.color.white));
                        effectLabel.setTextColor(getResources().getColor(R.color.white));
                        replaceButton.setColorFilter(getResources().getColor(R.color.white));
                        replaceButtonText.setTextColor(getResources().getColor(R.color.white));
                        Intent effectsIntent = new Intent(PipBlurActivity.this, EffectsActivity.class);
                        effectsIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        effectsIntent.putExtra("ImageForEffects", effectsImageUri.toString());
                        pendingSource = "bgeffect";
                        imagePickerLauncher.launch(effectsIntent);
                    } else {
                        bottomPanel.setVisibility(View.INVISIBLE);

                        chooseOptionLayout.setVisibility(View.VISIBLE);
                        effectButton.setColorFilter(getResources().getColor(R.color.white));
                        effectLabel.setTextColor(getResources().getColor(R.color.white));
                        replaceButton.setColorFilter(getResources().getColor(R.color.white));
                        replaceButtonText.setTextColor(getResources().getColor(R.color.white));
                    }
                }
            });

            backgroundText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same as the foreground label but targets the background. For effects it
                    // exports backgroundBitmap, the fitted sharp image, not the blurred copy.
                    layerType = "background";
                    if (effectType.equals("effects")) {
                        createImageFile4(backgroundBitmap);
                        if (effectsImageUri == null) return;
                        bottomPanel.setVisibility(View.INVISIBLE);
                        effectButton.setColorFilter(getResources().getColor(R.color.white));
                        effectLabel.setTextColor(getResources().getColor(R.color.white));
                        replaceButton.setColorFilter(getResources().getColor(R.color.white));
                        replaceButtonText.setTextColor(getResources().getColor(R.color.white));
                        Intent effectsIntent = new Intent(PipBlurActivity.this, EffectsActivity.class);
                        effectsIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        effectsIntent.putExtra("ImageForEffects", effectsImageUri.toString());
                        pendingSource = "bgeffect";
                        imagePickerLauncher.launch(effectsIntent);
                    } else {
                        bottomPanel.setVisibility(View.INVISIBLE);
                        chooseOptionLayout.setVisibility(View.VISIBLE);
                        effectButton.setColorFilter(getResources().getColor(R.color.white));
                        effectLabel.setTextColor(getResources().getColor(R.color.white));
                        replaceButton.setColorFilter(getResources().getColor(R.color.white));
                        replaceButtonText.setTextColor(getResources().getColor(R.color.white));
                    }
                }
            });
            // Font labels get their typefaces before the user can open the font strip.
            setbuttonfont();

            // The bar starts at the starting radius of 26.
            blurSeekBar.setProgress(blurRadius);

            blurSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                    // The blur is recomputed only when a drag ends, not on every step, since each
                    // pass blurs the whole source image. The radius comes from the bar, and
                    // blurRadius is updated after the rebuild so crops and effects reuse it.
                    blurredBitmap2 = NativeStackBlur.process(blurSourceBitmap, blurSeekBar.getProgress());
                    System.out.println("AAAAAAAA ADD" + mode);
                    tutorialView.init(PipBlurActivity.this, blurredBitmap2, mode);
                    effectContainer.removeAllViews();
                    effectContainer.addView(tutorialView);
                    blurRadius = blurSeekBar.getProgress();
                }
            });

            blurSeekBar.setVisibility(View.INVISIBLE);
            adjustButton.setColorFilter(getResources().getColor(R.color.white));
            adjustText.setTextColor(getResources().getColor(R.color.white));
            // Toggles the blur seek bar and closes every other toolbar panel, following the same
            // one-panel rule as the other toolbar buttons.
            adjustButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (textView != null) {
                        textView.setControlItemsHidden(true);
                    }
                    ColorChangeSubButtons();
                    setInVisibilityTextViewRelated();
                    ScrollViewInvisible();
                    if (blurSeekBar.getVisibility() == View.VISIBLE) {
                        blurSeekBar.setVisibility(View.INVISIBLE);
                        adjustButton.setColorFilter(getResources().getColor(R.color.white));
                        adjustText.setTextColor(getResources().getColor(R.color.white));
                    } else {
                        blurSeekBar.setVisibility(View.VISIBLE);
                        adjustButton.setColorFilter(getResources().getColor(R.color.black));
                        adjustText.setTextColor(getResources().getColor(R.color.black));
                    }

                    framesButton.setColorFilter(getResources().getColor(R.color.white));
                    framesButtonText.setTextColor(getResources().getColor(R.color.white));
                    textbutton.setColorFilter(getResources().getColor(R.color.white));
                    Add_text.setTextColor(getResources().getColor(R.color.white));
                    effectButton.setColorFilter(getResources().getColor(R.color.white));
                    effectLabel.setTextColor(getResources().getColor(R.color.white));
                    replaceButton.setColorFilter(getResources().getColor(R.color.white));
                    replaceButtonText.setTextColor(getResources().getColor(R.color.white));
                    buttonLayout.setVisibility(View.INVISIBLE);
                    bottomPanel.setVisibility(View.INVISIBLE);
                }
            });

            View rotateButton = findViewById(R.id.rotate);
            rotateButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With blurOffset at 0, rotation is 90, so each tap asks the crop view for a
                    // 90 degree turn.
                    int rotation = blurOffset + 90;
                    if (blurOffset == 360) {
                        blurOffset = 0;
                    }
                    cropImageView.rotateImage(rotation);
                }
            });

            View doneButton = findViewById(R.id.done);
            doneButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Applies the crop to the layer named by layerType, behind a progress dialog.
                    progressDialog = ProgressDialog.show(PipBlurActivity.this, "Please Wait", "Image is processing");
                    Handler h = new Handler();
                    final int delay = 250;

                    // Posting the work 250 ms later returns control to the main loop first, so the
                    // dialog can be drawn before the crop and blur run on this same thread.
                    h.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (layerType.equals("foreground")) {
                                // Foreground: the cropped square becomes effectBitmap and is shown
                                // in botImage without further scaling.
                                effectBitmap = cropImageView.getCroppedImage();
                                botImage.setImageBitmap(effectBitmap);
                            } else {
                                // Background: the crop is fitted to the full screen; a 900 x 900
                                // square on 1080 x 2340 px scales by min(1.2, 2.6) = 1.2 to 1080 x
                                // 1080. The three layer views take that size, and the new image is
                                // blurred at blurRadius and shown with the current mode.
                                backgroundBitmap = cropImageView.getCroppedImage();
                                backgroundBitmap = resizeImageToNewSize(backgroundBitmap, screenWidth, screenHeight);
                                root.getLayoutParams().width = backgroundBitmap.getWidth();
                                root.getLayoutParams().height = backgroundBitmap.getHeight();

                                botImage.getLayoutParams().width = backgroundBitmap.getWidth();
                                botImage.getLayoutParams().height = backgroundBitmap.getHeight();

                                effectContainer.getLayoutParams().width = backgroundBitmap.getWidth();
                                effectContainer.getLayoutParams().height = backgroundBitmap.getHeight();

                                blurSourceBitmap = backgroundBitmap;
                                blurredBitmap2 = NativeStackBlur.process(blurSourceBitmap, blurRadius);
                                tutorialView.init(PipBlurActivity.this, blurredBitmap2, mode);
                                effectContainer.removeAllViews();
                                effectContainer.addView(tutorialView);
                            }
                            // The dialog, the crop screen and the camera and gallery choice close
                            // on either path.
                            progressDialog.dismiss();
                            cropLayout.setVisibility(View.INVISIBLE);
                            chooseOptionLayout.setVisibility(View.INVISIBLE);

                        }
                    }, delay);

                }
            });

            textcolor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the colour strip for the current sticker after closing the other text
                    // panels; without a sticker it only shows the toast.
                    ScrollViewInvisible();
                    ColorChangeSubButtons();
                    if (textView == null) {
                        Toast.makeText(PipBlurActivity.this, "Please add font", Toast.LENGTH_SHORT).show();
                    } else {

                        if (textcolorscrollview.getVisibility() == View.INVISIBLE) {

                            textcolor.setColorFilter(getResources().getColor(R.color.selected_color));
                            textcolor_text.setTextColor(getResources().getColor(R.color.selected_color));
                            textcolorscrollview.setVisibility(View.VISIBLE);
                        } else {
                            textcolorscrollview.setVisibility(View.INVISIBLE);
                        }
                    }
                }
            });

            textalign.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the alignment and style strip after closing the other text panels; a
                    // second tap leaves it open.
                    ScrollViewInvisible();
                    ColorChangeSubButtons();
                    if (textView == null) {
                        Toast.makeText(PipBlurActivity.this, "Please add font", Toast.LENGTH_SHORT).show();
                    } else {

                        if (textformatscrollview.getVisibility() == View.INVISIBLE) {
                            textalign.setColorFilter(getResources().getColor(R.color.selected_color));
                            textalign_text.setTextColor(getResources().getColor(R.color.selected_color));
                        }
                        textformatscrollview.setVisibility(View.VISIBLE);

                    }
                }
            });

            textfont.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the font strip after closing the other text panels; without a sticker
                    // it only shows the toast.
                    ScrollViewInvisible();
                    ColorChangeSubButtons();
                    if (textView == null) {
                        Toast.makeText(PipBlurActivity.this, "Please add font", Toast.LENGTH_SHORT).show();
                    } else {

                        if (textfontscrollview.getVisibility() == View.INVISIBLE) {
                            textfont.setColorFilter(getResources().getColor(R.color.selected_color));
                            textfont_text.setTextColor(getResources().getColor(R.color.selected_color));
                            textfontscrollview.setVisibility(View.VISIBLE);
                        } else {
                            textfontscrollview.setVisibility(View.INVISIBLE);
                        }
                    }
                }
            });

            textsize.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the size bar after closing the other text panels; without a sticker it
                    // only shows the toast.
                    ScrollViewInvisible();
                    ColorChangeSubButtons();
                    if (textView == null) {
                        Toast.makeText(PipBlurActivity.this, "Please add font", Toast.LENGTH_SHORT).show();
                    } else {

                        if (textsizeseekbar.getVisibility() == View.INVISIBLE) {
                            textsizeseekbar.setVisibility(View.VISIBLE);
                            textsize.setColorFilter(getResources().getColor(R.color.selected_color));
                            textsize_text.setTextColor(getResources().getColor(R.color.selected_color));
                         }else if (textsizeseekbar.getVisibility() == View.VISIBLE) {
                            textsizeseekbar.setVisibility(View.INVISIBLE);
                        }
                    }
                }
            });

            text_shadow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the shadow colour strip and the width bar together, after closing the
                    // other text panels.
                    ScrollViewInvisible();
                    ColorChangeSubButtons();
                    if (textView == null) {
                        Toast.makeText(PipBlurActivity.this, "Please add font", Toast.LENGTH_SHORT).show();
                    } else {

                        if (shadow_colors_scrollview.getVisibility() == View.INVISIBLE) {
                            text_shadow.setColorFilter(getResources().getColor(R.color.selected_color));
                            text_shadow_text.setTextColor(getResources().getColor(R.color.selected_color));
                            shadow_colors_scrollview.setVisibility(View.VISIBLE);
                            textshadowseekbar.setVisibility(View.VISIBLE);
                        } else {
                            shadow_colors_scrollview.setVisibility(View.INVISIBLE);
                            textshadowseekbar.setVisibility(View.INVISIBLE);
                        }
                    }
                }
            });


            textsizeseekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                    // Each step of the size bar sets the sticker's text size to the raw progress,
                    // so 0 gives size 0. With no sticker, every step repeats the toast.
                    minImageSize = progress;
                    if (textView == null) {
                        ScrollViewInvisible();
                        ColorChangeSubButtons();

                        Toast.makeText(PipBlurActivity.this, "Please add font", Toast.LENGTH_SHORT).show();
                    } else {

                        if (textView != null) {

                            textView.setTextSize(progress);
                        }
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });

            textshadowseekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Width changes update the static shadowWidth and redraw the shadow with the
                    // last chosen colour.
                    shadowWidth = progress;
                    if (textView == null) {
                        ScrollViewInvisible();
                        ColorChangeSubButtons();

                        Toast.makeText(PipBlurActivity.this, "Please add font", Toast.LENGTH_SHORT).show();
                    } else {
                        if (textView != null) {
                            textView.setShadowColor(selected_colorShadowColor, shadowWidth);
                        }
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });

            saveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The button is disabled so repeated taps are ignored while saving, then the
                    // sticker controls and every panel are hidden so none of them appear in the
                    // screenshot.
                    saveButton.setClickable(false);
                    saveButton.setColorFilter(getResources().getColor(R.color.selected_color));
                    progressDialog = ProgressDialog.show(PipBlurActivity.this, "Please Wait", "Image is saving");
                    if (textView != null) {
                        textView.setControlItemsHidden(true);
                    }
                    ColorChangeSubButtons();
                    setInVisibilityTextViewRelated();
                    ScrollViewInvisible();
                    blurSeekBar.setVisibility(View.INVISIBLE);
                    adjustButton.setColorFilter(getResources().getColor(R.color.white));
                    adjustText.setTextColor(getResources().getColor(R.color.white));
                    framesButton.setColorFilter(getResources().getColor(R.color.white));
                    framesButtonText.setTextColor(getResources().getColor(R.color.white));
                    textbutton.setColorFilter(getResources().getColor(R.color.white));
                    Add_text.setTextColor(getResources().getColor(R.color.white));
                    effectButton.setColorFilter(getResources().getColor(R.color.white));
                    effectLabel.setTextColor(getResources().getColor(R.color.white));
                    replaceButton.setColorFilter(getResources().getColor(R.color.white));
                    replaceButtonText.setTextColor(getResources().getColor(R.color.white));
                    buttonLayout.setVisibility(View.INVISIBLE);
                    bottomPanel.setVisibility(View.INVISIBLE);

                    // The screenshot is taken and saved synchronously. savedImageUri, which the share
                    // screen reads, comes from this save.
                    screenShotBitmap = getScreenShot();
                    saveBitmap(screenShotBitmap);
                    Handler h = new Handler();
                    final int delay = 300;

                    // After 300 ms, the share screen opens only when the image was saved and the
                    // app is in the foreground. In either case the dialog is dismissed and the
                    // save button is re-enabled.
                    h.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                        if (savedImageUri != null && isApplicationSentToBackground(PipBlurActivity.this) == false) {

                            // ShareImage receives the saved URI as a string under imageToShare and
                            // a fixed value under gif; the flag brings an existing ShareImage to
                            // the front instead of starting another.
                            Intent i= new Intent(PipBlurActivity.this, ShareImage.class);
                            i.putExtra("imageToShare", savedImageUri.toString());
                            String gif="qqsddgfda";
                            i.putExtra("gif", gif);
                            i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                            startActivity(i);
                            progressDialog.dismiss();
                            saveButton.setClickable(true);
                            saveButton.setColorFilter(getResources().getColor(R.color.white));
                            } else {
                                progressDialog.dismiss();
                                saveButton.setColorFilter(getResources().getColor(R.color.white));
                                saveButton.setClickable(true);
                            }
                        }
                    }, delay);
                }
            });

        }
    }

    /**
     * Recycles every bitmap this activity holds, then requests a collection and deletes the cache
     * directory before the superclass call. Fields that share one Bitmap are each checked and
     * nulled; Bitmap.recycle on an already recycled bitmap does nothing.
     */
    protected void onDestroy() {
        if(screenShotBitmap != null) {
            screenShotBitmap.recycle();
            screenShotBitmap = null;
        }
        if(currentBitmap != null) {
            currentBitmap.recycle();
            currentBitmap = null;
        }
        if(blurredBitmap != null) {
            blurredBitmap.recycle();
            blurredBitmap = null;
        }


        if(blurredBitmap2 != null) {
            blurredBitmap2.recycle();
            blurredBitmap2 = null;
        }
        if(blurSourceBitmap != null) {
            blurSourceBitmap.recycle();
            blurSourceBitmap = null;
        }


        if(effectBitmap != null) {
            effectBitmap.recycle();
            effectBitmap = null;
        }
        if(backgroundBitmap != null) {
            backgroundBitmap.recycle();
            backgroundBitmap = null;
        }


        if(currentBitmap2 != null) {
            currentBitmap2.recycle();
            currentBitmap2 = null;
        }

        Runtime.getRuntime().runFinalization();
        Runtime.getRuntime().gc();

        deleteCache(this);
        super.onDestroy();
    }

    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        // Restores the four values saved below, so a result delivered after recreation still finds
        // the camera URI, the source kind and the target layer.
        super.onRestoreInstanceState(savedInstanceState);
        cameraOutputUri = savedInstanceState.getParcelable("picUri");
        pendingSource = savedInstanceState.getString("pendingSource");
        layerType = savedInstanceState.getString("layerType");
        effectType = savedInstanceState.getString("effectType");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // picUri holds cameraOutputUri; the other keys match their field names.
        super.onSaveInstanceState(outState);
        outState.putParcelable("picUri", cameraOutputUri);
        outState.putString("pendingSource", pendingSource);
        outState.putString("layerType", layerType);
        outState.putString("effectType", effectType);
    }

    /**
     * Launches the camera with a FileProvider URI for a new file, so the full-size photo is
     * written there. If no app handles the capture or the file cannot be created, nothing is
     * launched and no result arrives. The authority string must match the FileProvider declared in
     * the manifest, or getUriForFile throws.
     */
    public void openCamera(View view) {

        final Intent takePicture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePicture.resolveActivity(getPackageManager()) != null) {
            // Create the File where the photo should go.
            File photoFile = null;
            try {
                photoFile = createImageFile();
                System.out.println("#### photoFile " + photoFile);
            } catch (IOException ex) {
                // Error occurred while creating the File
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                cameraOutputUri = FileProvider.getUriForFile(this,
                        "com.dalladex.lovelocketandringphotoframes.fileprovider",
                        photoFile);
                takePicture.putExtra(MediaStore.EXTRA_OUTPUT, cameraOutputUri);
                imagePickerLauncher.launch(takePicture);
            }
        }
    }

    public void openGallery(View view) {
        // ACTION_PICK on the external images collection returns the chosen item's content URI in
        // the result intent.
        Intent pickIntent = new Intent(Intent.ACTION_PICK,MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        imagePickerLauncher.launch(pickIntent);
    }

    /**
     * Resets every toolbar button to white and hides bottomPanel, the blur bar and buttonLayout; a
     * sticker edit calls it so editing text closes the image tools.
     */
    public void pipblurbuttonlayout() {
        replaceButton.setColorFilter(getResources().getColor(R.color.white));
        replaceButtonText.setTextColor(getResources().getColor(R.color.white));

        adjustButton.setColorFilter(getResources().getColor(R.color.white));
        adjustText.setTextColor(getResources().getColor(R.color.white));

        effectButton.setColorFilter(getResources().getColor(R.color.white));
        effectLabel.setTextColor(getResources().getColor(R.color.white));

        textbutton.setColorFilter(getResources().getColor(R.color.white));
        Add_text.setTextColor(getResources().getColor(R.color.white));

        bottomPanel.setVisibility(View.INVISIBLE);
        blurSeekBar.setVisibility(View.INVISIBLE);
        buttonLayout.setVisibility(View.INVISIBLE);
        framesButton.setColorFilter(getResources().getColor(R.color.white));
        framesButtonText.setTextColor(getResources().getColor(R.color.white));
    }

    /**
     * Returns a bitmap scaled by one factor so it fits inside newWidthPx by newHeightPx with its
     * aspect ratio kept: the smaller of the two axis factors is used. Images smaller than the box
     * are enlarged. For 4000 x 3000 into 1080 x 2203 the factors are 0.27 and 0.734, so 0.27 gives
     * 1080 x 810. Sizes are truncated to whole pixels, and src must not be null.
     */
    public Bitmap resizeImageToNewSize(Bitmap src, int newWidthPx, int newHeightPx){
        float widthFactor, heightFactor, scaleFactor;

        float bitmapWidth = src.getWidth();
        float bitmapHeight = src.getHeight();
        // When src already has exactly the box size no factor is computed and the size stays the
        // same.
        if(bitmapHeight != newHeightPx || bitmapWidth !=newWidthPx){

            widthFactor = newWidthPx/bitmapWidth;
            heightFactor = newHeightPx/bitmapHeight;

            if(widthFactor<heightFactor){
                scaleFactor = widthFactor;
            }else{
                scaleFactor = heightFactor;
            }
            bitmapHeight *= scaleFactor;
            bitmapWidth *= scaleFactor;
        }


        return Bitmap.createScaledBitmap(src, (int) bitmapWidth, (int) bitmapHeight, true);

    }
    /**
     * Read by the save button's delayed runnable; it is a content URI from API 29 on and a file
     * URI before.
     */
    Uri savedImageUri;
    /**
     * Saves bmp as a PNG and leaves its location in savedImageUri, which is reset first so an
     * earlier save is never reported again. File names use a random number from 0 to 999; before
     * Android Q the number is raised until no file has that name.
     */
    public void saveBitmap(Bitmap bmp){
        savedImageUri = null;
        // API 29 and up write through MediaStore into the shared Pictures collection, which needs
        // no file path or storage permission.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
            ContentResolver resolver = getContentResolver();

            ContentValues contentValues = new ContentValues();


            // name of the file
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, "Love Photo Frame_" + new Random().nextInt(1000) + ".png");

            // type of the file
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");

            // Setting the location for the file
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES+ File.separator+"Love Photo Frame");
            Uri imageDir = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            //Creating the URI of the file
            savedImageUri = resolver.insert(imageDir, contentValues);

            // On IOException the partly written row is deleted and savedImageUri reset, so the
            // share screen is not opened.
            try {
                Objects.requireNonNull(savedImageUri);

                //Opening an outputstream with the Uri that we got
                FileOutputStream fos = (FileOutputStream) resolver.openOutputStream(savedImageUri);

                //Finally writing the bitmap to the output stream that we opened
                bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);

                Objects.requireNonNull(fos);
                fos.close();

            } catch (IOException e) {
                e.printStackTrace();
                resolver.delete(savedImageUri, null, null);
                savedImageUri = null;
            }
            System.out.println("#### savedImageUri >Q " + savedImageUri);
        } else {
            // Before API 29 the file goes in a folder at the external storage root and
            // savedImageUri is a file URI.
            File outDir = new File(Environment.getExternalStorageDirectory() + "/Love Photo Frame");
            if (!outDir.exists())
                outDir.mkdirs();
            // For example, a draw of 998 with 998 and 999 already taken ends at 1000, so numbers
            // can pass 999.
            int fileNo = new Random().nextInt(1000);
            // The number is raised until the name is free, so an earlier save is not overwritten.
            File file = new File(outDir, String.format("%s_%d.png", "Love Photo Frame", fileNo));
            while (file.exists()) {
                fileNo++;
                file = new File(outDir, String.format("%s_%d.png", "Love Photo Frame", fileNo));
            }
            try {
                FileOutputStream outStream = new FileOutputStream(file);
                bmp.compress(Bitmap.CompressFormat.PNG, 100, outStream);
                outStream.close();
            } catch (Exception e) {
                // write failures leave savedImageUri null
                e.printStackTrace();
                Toast.makeText(this, "Image could not be saved", Toast.LENGTH_SHORT).show();
                return;
            }

            // The MediaStore row lets gallery apps list the saved file; the URI this insert
            // returns is not used.
            ContentValues values = new ContentValues(3);
            values.put(MediaStore.Images.Media.TITLE, "LovePhotoFrame");
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
            values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
            savedImageUri = Uri.fromFile(file.getAbsoluteFile());
            getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            System.out.println("#### savedImageUri <Q " + savedImageUri);
        }
    }


    /**
     * Hides the text strip and all its sub-panels and turns the text button white; toolbar and
     * touch handlers call it to close text editing.
     */
    public void setInVisibilityTextViewRelated(){
        textscrollview.setVisibility(View.INVISIBLE);
        textcolorscrollview.setVisibility(View.INVISIBLE);
        textformatscrollview.setVisibility(View.INVISIBLE);
        textfontscrollview.setVisibility(View.INVISIBLE);
        shadow_colors_scrollview.setVisibility(View.INVISIBLE);
        textsizeseekbar.setVisibility(View.INVISIBLE);
        textshadowseekbar.setVisibility(View.INVISIBLE);

        textbutton.setColorFilter(getResources().getColor(R.color.white));
        Add_text.setTextColor(getResources().getColor(R.color.white));
    }

    /**
     * Gives each font label in the picker its own asset typeface so the list previews the fonts.
     * The id to file pairs here must match those in settextfont, and createFromAsset throws if a
     * named file is not in the assets.
     */
    public  void setbuttonfont(){
        TextView font0 = (TextView) findViewById(R.id.font0);
        font0.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/ALGER.TTF"));

        TextView font1 = (TextView) findViewById(R.id.font1);
        font1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/arialbd.ttf"));

        TextView font2 = (TextView) findViewById(R.id.font2);
        font2.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/VIVALDII.TTF"));

        TextView font3 = (TextView) findViewById(R.id.font3);
        font3.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/arizonia_regular_0.ttf"));

        TextView font4 = (TextView) findViewById(R.id.font4);
        font4.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/bernhc.TTF"));

        TextView font5 = (TextView) findViewById(R.id.font5);
        font5.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/showg.TTF"));

        TextView font6 = (TextView) findViewById(R.id.font6);
        font6.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/brushsci.TTF"));

        TextView font7 = (TextView) findViewById(R.id.font7);
        font7.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/castelar.TTF"));

        TextView font8 = (TextView) findViewById(R.id.font8);
        font8.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/dancingScript-Regular.otf"));

        TextView font9 = (TextView) findViewById(R.id.font9);
        font9.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forte.TTF"));

        TextView font10 = (TextView) findViewById(R.id.font10);
        font10.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/harangton.TTF"));

        TextView font11 = (TextView) findViewById(R.id.font11);
        font11.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/rage.TTF"));

        TextView font12 = (TextView) findViewById(R.id.font12);
        font12.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/misteral.TTF"));

        TextView font13 = (TextView) findViewById(R.id.font13);
        font13.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/magnet.TTF"));

        TextView font14 = (TextView) findViewById(R.id.font14);
        font14.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/showg.TTF"));

        TextView font15 = (TextView) findViewById(R.id.font15);
        font15.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/BOD_B.TTF"));

        TextView font16 = (TextView) findViewById(R.id.font16);
        font16.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/BOD_BI.TTF"));

        TextView font17 = (TextView) findViewById(R.id.font17);
        font17.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/BOD_BLAR.TTF"));

        TextView font18 = (TextView) findViewById(R.id.font18);
        font18.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/BOD_CB.TTF"));

        TextView font19 = (TextView) findViewById(R.id.font19);
        font19.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/BOD_CBI.TTF"));

        TextView font20 = (TextView) findViewById(R.id.font20);
        font20.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/BOD_CI.TTF"));

        TextView font21 = (TextView) findViewById(R.id.font21);
        font21.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/BOD_CR.TTF"));

        TextView font22 = (TextView) findViewById(R.id.font22);
        font22.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/BOD_I.TTF"));

        TextView font23 = (TextView) findViewById(R.id.font23);
        font23.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/BOD_R.TTF"));

        TextView font24 = (TextView) findViewById(R.id.font24);
        font24.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/BACK_TO_BLACK_DEMO_REGULAR.TTF"));

        TextView font25 = (TextView) findViewById(R.id.font25);
        font25.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/VLADIMIR.TTF"));

        TextView font26 = (TextView) findViewById(R.id.font26);
        font26.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/GIGI.TTF"));

        TextView font27 = (TextView) findViewById(R.id.font27);
        font27.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Hugs & Kisses xoxo Demo.ttf"));

        TextView font28 = (TextView) findViewById(R.id.font28);
        font28.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Mathlete-Bulky.otf"));

        TextView font29 = (TextView) findViewById(R.id.font29);
        font29.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/MTCORSVA.TTF"));

        TextView font30 = (TextView) findViewById(R.id.font30);
        font30.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/mtscriptcapitals.ttf"));

        TextView font31 = (TextView) findViewById(R.id.font31);
        font31.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/NIAGENG.TTF"));

        TextView font32 = (TextView) findViewById(R.id.font32);
        font32.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/SCRIPTBL.TTF"));

        TextView font33 = (TextView) findViewById(R.id.font33);
        font33.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/SNAP____.TTF"));

        TextView font34 = (TextView) findViewById(R.id.font34);
        font34.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Sofia-Regular.otf"));

        TextView font35 = (TextView) findViewById(R.id.font35);
        font35.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/ufonts.com_matura-mt-script-capitals.ttf"));

        TextView font36 = (TextView) findViewById(R.id.font36);
        font36.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/VINERITC.TTF"));


    }

    RelativeLayout mainLayout;

    /**
     * Applies the tapped label's asset typeface to the current sticker, bold when boldFlag is 1
     * and normal otherwise, and keeps it in currentTypeface so the bold toggle reapplies the same
     * font. Each tap loads the typeface from assets again. Without a sticker it closes the text
     * panels and shows the toast.
     */
    public void settextfont(View view) {
        if (textView != null) {
            switch (view.getId()) {
                // Each case pairs one label id with one asset file, the same pairs setbuttonfont
                // uses; an unknown id falls to the default and changes nothing.
                case R.id.font0:
                    if (textView == null) {
                        return;
                    }
                    currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/ALGER.TTF");
                    if (boldFlag == 1) {
                        textView.setFontFace(currentTypeface, Typeface.BOLD);

                    } else {
                        textView.setFontFace(currentTypeface, Typeface.NORMAL);

                    }
                    break;
                case R.id.font1:
                    if (textView == null) {
                        return;
                    }
                    currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/arialbd.ttf");
                    if (boldFlag == 1) {
                        textView.setFontFace(currentTypeface, Typeface.BOLD);

                    } else {
                        textView.setFontFace(currentTypeface, Typeface.NORMAL);

                    }
                    break;
                case R.id.font2:
                    if (textView == null) {
                        return;
                    }
                    currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/VIVALDII.TTF");
                    if (boldFlag == 1) {
                        textView.setFontFace(currentTypeface, Typeface.BOLD);

                    } else {
                        textView.setFontFace(currentTypeface, Typeface.NORMAL);

                    }
                    break;
                case R.id.font3:
                    if (textView == null) {
                        return;
                    }
                    currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/arizonia_regular_0.ttf");
                    if (boldFlag == 1) {
                        textView.setFontFace(currentTypeface, Typeface.BOLD);

                    } else {
                        textView.setFontFace(currentTypeface, Typeface.NORMAL);

                    }
                    break;
                case R.id.font4:
                    if (textView == null) {
                        return;
                    }
                    currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/bernhc.TTF");
                    if (boldFlag == 1) {
                        textView.setFontFace(currentTypeface, Typeface.BOLD);

                    } else {
                        textView.setFontFace(currentTypeface, Typeface.NORMAL);

                    }
                    break;
                case R.id.font5:
                    if (textView == null) {
                        return;
                    }
                    currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/showg.TTF");
                    if (boldFlag == 1) {
                        textView.setFontFace(currentTypeface, Typeface.BOLD);

                    } else {
                        textView.setFontFace(currentTypeface, Typeface.NORMAL);

                    }
                    break;
                case R.id.font6:
                    if (textView == null) {
                        return;
                    }
                    currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/brushsci.TTF");
                    if (boldFlag == 1) {
                        textView.setFontFace(currentTypeface, Typeface.BOLD);

                    } else {
                        textView.setFontFace(currentTypeface, Typeface.NORMAL);

                    }
                    break;
                case R.id.font7:
                    if (textView == null) {
                        return;
                    }
                    currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/castelar.TTF");
                    if (boldFlag == 1) {
                        textView.setFontFace(currentTypeface, Typeface.BOLD);

                    } else {
                        textView.setFontFace(currentTypeface, Typeface.NORMAL);

                    }
                    break;
                case R.id.font8:
                    if (textView == null) {
                        return;
                    }
                    currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/dancingScript-Regular.otf");
                    if (boldFlag == 1) {
                        textView.setFontFace(currentTypeface, Typeface.BOLD);

                    } else {
                        textView.setFontFace(currentTypeface, Typeface.NORMAL);

                    }
                    break;
                case R.id.font9:
                    if (textView == null) {
                        return;
                    }
                    currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/forte.TTF");
                    if (boldFlag == 1) {
                        textView.setFontFace(currentTypeface, Typeface.BOLD);

                    } else {
                        textView.setFontFace(currentTypeface, Typeface.NORMAL);

                    }
                    break;
                case R.id.font10:
                    if (textView == null) {
                        return;
                    }
                    currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/harangton.TTF");
                    if (boldFlag == 1) {
                        textView.setFontFace(currentTypeface, Typeface.BOLD);

                    } else {
                        textView.setFontFace(currentTypeface, Typeface.NORMAL);

                    }
                    break;
                case R.id.font11:
                    if (textView == null) {
                        return;
                    }
                    currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/rage.TTF");
                    if (boldFlag == 1) {
                        textView.setFontFace(currentTypeface, Typeface.BOLD);

                    } else {
                        textView.setFontFace(currentTypeface, Typeface.NORMAL);

                    }
                    break;
                case R.id.font12:
                    if (textView == null) {
                        return;
                    }
                    currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/misteral.TTF");
                    if (boldFlag == 1) {
                        textView.setFontFace(currentTypeface, Typeface.BOLD);

                    } else {
                        textView.setFontFace(currentTypeface, Typeface.NORMAL);

                    }
                    break;
                case R.id.font13:

                    if (textView == null) {
                        return;
                    }
                    currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/magnet.TTF");
                    if (boldFlag == 1) {
                        textView.setFontFace(currentTypeface, Typeface.BOLD);

                    } else {
                        textView.setFontFace(currentTypeface, Typeface.NORMAL);

                    }
                    break;
                case R.id.font14:
                    if (textView == null) {
                        return;
                    }
                    currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/showg.TTF");
                    if (boldFlag == 1) {
                        textView.setFontFace(currentTypeface, Typeface.BOLD);

                    } else {
                        textView.setFontFace(currentTypeface, Typeface.NORMAL);

                    }
                    break;
                case R.id.font15:

                    if (textView == null) {
                        return;
                    }
                    currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/BOD_B.TTF");
                    if (boldFlag == 1) {
                        textView.setFontFace(currentTypeface, Typeface.BOLD);

                    } else {
                        textView.setFontFace(currentTypeface, Typeface.NORMAL);

                    }
                    break;
                case R.id.font16:
                    if (textView == null) {
                        return;
                    }
                    currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/BOD_BI.TTF");
                    if (boldFlag == 1) {
                        textView.setFontFace(currentTypeface, Typeface.BOLD);

                    } else {
                        textView.setFontFace(currentTypeface, Typeface.NORMAL);

                    }
                    break;
                case R.id.font17:
                    if (textView == null) {
                        return;
                    }
                    currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/BOD_BLAR.TTF");
                    if (boldFlag == 1) {
                        textView.setFontFace(currentTypeface, Typeface.BOLD);

                    } else {
                        textView.setFontFace(currentTypeface, Typeface.NORMAL);

                    }
                    break;
                case R.id.font18:
                    if (textView == null) {
                        return;
                    }
                    currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/BOD_CB.TTF");
                    if (boldFlag == 1) {
                        textView.setFontFace(currentTypeface, Typeface.BOLD);

                    } else {
                        textView.setFontFace(currentTypeface, Typeface.NORMAL);

                    }
                    break;
                case R.id.font19:
                    if (textView == null) {
                        return;
                    }
                    currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/BOD_CBI.TTF");
                    if (boldFlag == 1) {
                        textView.setFontFace(currentTypeface, Typeface.BOLD);

                    } else {
                        textView.setFontFace(currentTypeface, Typeface.NORMAL);

                    }
                    break;
                case R.id.font20:
                    if (textView == null) {
                        return;
                    }
                    currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/BOD_CI.TTF");
                    if (boldFlag == 1) {
                        textView.setFontFace(currentTypeface, Typeface.BOLD);

                    } else {
                        textView.setFontFace(currentTypeface, Typeface.NORMAL);

                    }
                    break;
                case R.id.font21:
                    if (textView == null) {
                        return;
                    }
                    currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/BOD_CR.TTF");
                    if (boldFlag == 1) {
                        textView.setFontFace(currentTypeface, Typeface.BOLD);

                    } else {
                        textView.setFontFace(currentTypeface, Typeface.NORMAL);

                    }
                    break;
                case R.id.font22:
                    if (textView == null) {
                        return;
                    }
                    currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/BOD_I.TTF");
                    if (boldFlag == 1) {
                        textView.setFontFace(currentTypeface, Typeface.BOLD);

                    } else {
                        textView.setFontFace(currentTypeface, Typeface.NORMAL);

                    }
                    break;
                case R.id.font23:
                    if (textView == null) {
                        return;
                    }
                    currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/BOD_R.TTF");
                    if (boldFlag == 1) {
                        textView.setFontFace(currentTypeface, Typeface.BOLD);

                    } else {
                        textView.setFontFace(currentTypeface, Typeface.NORMAL);

                    }
                    break;
                case R.id.font24:
                    if (textView == null) {
                        return;
                    }
                    currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/BACK_TO_BLACK_DEMO_REGULAR.TTF");
                    if (boldFlag == 1) {
                        textView.setFontFace(currentTypeface, Typeface.BOLD);

                    } else {
                        textView.setFontFace(currentTypeface, Typeface.NORMAL);

                    }
                    break;
                case R.id.font25:
                    if (textView == null) {
                        return;
                    }
                    currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/VLADIMIR.TTF");
                    if (boldFlag == 1) {
                        textView.setFontFace(currentTypeface, Typeface.BOLD);

                    } else {
                        textView.setFontFace(currentTypeface, Typeface.NORMAL);

                    }
                    break;
                case R.id.font26:
                    if (textView == null) {
                        return;
                    }
                    currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/GIGI.TTF");
                    if (boldFlag == 1) {
                        textView.setFontFace(currentTypeface, Typeface.BOLD);

                    } else {
                        textView.setFontFace(currentTypeface, Typeface.NORMAL);

                    }
                    break;
                case R.id.font27:
                    if (textView == null) {
                        return;
                    }
                    currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/Hugs & Kisses xoxo Demo.ttf");
                    if (boldFlag == 1) {
                        textView.setFontFace(currentTypeface, Typeface.BOLD);

                    } else {
                        textView.setFontFace(currentTypeface, Typeface.NORMAL);

                    }
                    break;
                case R.id.font28:
                    if (textView == null) {
                        return;
                    }
                    currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/Mathlete-Bulky.otf");
                    if (boldFlag == 1) {
                        textView.setFontFace(currentTypeface, Typeface.BOLD);

                    } else {
                        textView.setFontFace(currentTypeface, Typeface.NORMAL);

                    }
                    break;
                case R.id.font29:

                    if (textView == null) {
                        return;
                    }
                    currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/MTCORSVA.TTF");
                    if (boldFlag == 1) {
                        textView.setFontFace(currentTypeface, Typeface.BOLD);

                    } else {
                        textView.setFontFace(currentTypeface, Typeface.NORMAL);

                    }
                    break;
                case R.id.font30:
                    if (textView == null) {
                        return;
                    }
                    currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/mtscriptcapitals.ttf");
                    if (boldFlag == 1) {
                        textView.setFontFace(currentTypeface, Typeface.BOLD);

                    } else {
                        textView.setFontFace(currentTypeface, Typeface.NORMAL);

                    }
                    break;
                case R.id.font31:

                    if (textView == null) {
                        return;
                    }

                    currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/NIAGENG.TTF");
                    if (boldFlag == 1) {
                        textView.setFontFace(currentTypeface, Typeface.BOLD);

                    } else {
                        textView.setFontFace(currentTypeface, Typeface.NORMAL);

                    }
                    break;
                case R.id.font32:
                    if (textView == null) {
                        return;
                    }
                    currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/SCRIPTBL.TTF");
                    if (boldFlag == 1) {
                        textView.setFontFace(currentTypeface, Typeface.BOLD);

                    } else {
                        textView.setFontFace(currentTypeface, Typeface.NORMAL);

                    }
                    break;
                case R.id.font33:

                    if (textView == null) {
                        return;
                    }
                    currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/SNAP____.TTF");
                    if (boldFlag == 1) {
                        textView.setFontFace(currentTypeface, Typeface.BOLD);

                    } else {
                        textView.setFontFace(currentTypeface, Typeface.NORMAL);

                    }
                    break;
                case R.id.font34:
                    if (textView == null) {
                        return;
                    }
                    currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/Sofia-Regular.otf");
                    if (boldFlag == 1) {
                        textView.setFontFace(currentTypeface, Typeface.BOLD);

                    } else {
                        textView.setFontFace(currentTypeface, Typeface.NORMAL);

                    }
                    break;
                case R.id.font35:
                    if (textView == null) {
                        return;
                    }
                    currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/ufonts.com_matura-mt-script-capitals.ttf");
                    if (boldFlag == 1) {
                        textView.setFontFace(currentTypeface, Typeface.BOLD);

                    } else {
                        textView.setFontFace(currentTypeface, Typeface.NORMAL);

                    }
                    break;
                case R.id.font36:
                    if (textView == null) {
                        return;
                    }
                    currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/VINERITC.TTF");
                    if (boldFlag == 1) {
                        textView.setFontFace(currentTypeface, Typeface.BOLD);

                    } else {
                        textView.setFontFace(currentTypeface, Typeface.NORMAL);

                    }
                    break;
                default:
                    break;

            }
        } else {
            ScrollViewInvisible();
            ColorChangeSubButtons();
            Toast.makeText(this, "Please add font", Toast.LENGTH_SHORT).show();

        }
    }
    /**
     * Opens a new text dialog bound to the current sticker through showDialog.
     */
    public void showTextForEdit() {
        showDialog();
    }
    public void showDialog() {
        // A new dialog is created on each call, separate from the dialogWindowPip kept by
        // onCreate, and updatedTextview is set before it is shown.
        DialogView_WindowPip dialog = new DialogView_WindowPip (activityContext);
        dialog.updatedTextview = textView;
        dialog.show();
    }

    public void text() {

    }

    /**
     * Touch handler for botImage: one finger drags it, two fingers scale, rotate and move it
     * through ScaleGestureDetectorPIP. Every touch also hides the sticker controls and closes the
     * text panels.
     */
    class MultiTouchListener implements View.OnTouchListener {
        public boolean isRotateEnabled = true;
        public boolean isTranslateEnabled = true;
        public boolean isScaleEnabled = true;
        /**
         * Scale limits copied into each gesture step; a pinch that would reach 12x stops at 10x,
         * and one that would reach 0.3x stops at 0.5x.
         */
        public float minimumScale = 0.5f;
        public float maximumScale = 10.0f;
        private static final int INVALID_POINTER_ID = -1;
        /**
         * Id of the finger driving one-finger drags; -1 when no finger is tracked.
         */
        private int mActivePointerId = -1;
        private float mPrevX;
        private float mPrevY;
        private ScaleGestureDetectorPIP mScaleGestureDetector;


        public MultiTouchListener(){
            mScaleGestureDetector =
                    new ScaleGestureDetectorPIP (new ScaleGestureListener());

        }


        /**
         * Wraps an angle into the range -180 to 180 degrees with a single step of 360: 190 becomes
         * -170 and -200 becomes 160.
         */
        private float adjustAngle(float degrees) {
            if (degrees > 180.0f) {
                degrees -= 360.0f;
            } else if (degrees < -180.0f) {
                degrees += 360.0f;
            }

            return degrees;
        }

        /**
         * Moves the view by a delta given in its own coordinates. mapVectors applies the view's
         * scale and rotation to turn it into a change in the parent's space, so on a view scaled
         * 2x a 10 px change in view coordinates becomes 20 px of translation. The result is then
         * clamped per axis.
         */
        private void adjustTranslation(View view, float deltaX, float deltaY) {
            float[] deltaVector = {deltaX, deltaY};
            view.getMatrix().mapVectors(deltaVector);
            view.setTranslationX(view.getTranslationX() + deltaVector[0]);
            view.setTranslationY(view.getTranslationY() + deltaVector[1]);

            System.out.println("QQQQQQQQQQQQQQQQQQQQQ 1   " + view.getTranslationX()+deltaVector[0]);
            System.out.println("QQQQQQQQQQQQQQQQQQQQQ 2   " + view.getTranslationY()+deltaVector[1]);

            // Keep the view within fixed translation bounds
            if (view.getTranslationX()+deltaVector[0]<=-450){
                // Each test adds deltaVector to the translation already updated above, so a limit
                // is applied one delta early: at 420 with a delta of 20 the view moves to 440, and
                // 440 + 20 >= 450 sets it to 450. X stays within -450 to 450 px and Y within -220
                // to 450 px.
                view.setTranslationX(-450);
            }
            if (view.getTranslationX()+deltaVector[0]>=450){
                view.setTranslationX(450);
            }   if (view.getTranslationY()+deltaVector[1]<=-220){
                view.setTranslationY(-220);
            }
            if (view.getTranslationY()+deltaVector[1]>=450){
                view.setTranslationY(450);
            }
        }

        /**
         * Changes the pivot without moving the view on screen: the view's origin is mapped before
         * and after the pivot change, and the translation is shifted back by the difference. It
         * returns early when the pivot is already at that point.
         */
        private void computeRenderOffset(View view, float pivotX, float pivotY) {
            if (view.getPivotX() == pivotX && view.getPivotY() == pivotY) {
                return;
            }

            float[] prevPoint = {0.0f, 0.0f};
            view.getMatrix().mapPoints(prevPoint);

            view.setPivotX(pivotX);
            view.setPivotY(pivotY);

            float[] currPoint = {0.0f, 0.0f};
            view.getMatrix().mapPoints(currPoint);

            float offsetX = currPoint[0] - prevPoint[0];
            float offsetY = currPoint[1] - prevPoint[1];

            view.setTranslationX(view.getTranslationX() - offsetX);
            view.setTranslationY(view.getTranslationY() - offsetY);
        }

        /**
         * Applies one gesture step in a fixed order: pivot, translation, then scale clamped to the
         * step's limits, then rotation wrapped by adjustAngle. The same scale goes to both axes,
         * so the aspect ratio is kept; a current scale of 4 with a step factor of 3 would give 12
         * and is held at 10.
         */
        private void move(View view, TransformInfo info) {
            computeRenderOffset(view, info.pivotX, info.pivotY);
            adjustTranslation(view, info.deltaX, info.deltaY);

            float scale = view.getScaleX() * info.deltaScale;
            scale = Math.max(info.minimumScale, Math.min(info.maximumScale, scale));
            view.setScaleX(scale);
            view.setScaleY(scale);

            float rotation = adjustAngle(view.getRotation() + info.deltaAngle);
            view.setRotation(rotation);
        }

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            // The scale detector sees every event first, so a pinch can begin before the
            // one-finger handling below runs.
            mScaleGestureDetector.onTouchEvent(view, event);
            if (textView!=null){
                textView.setControlItemsHidden(true);
            }
             ColorChangeSubButtons();
            setInVisibilityTextViewRelated();
            ScrollViewInvisible();
            textbutton.setColorFilter(getResources().getColor(R.color.white));
            Add_text.setTextColor(getResources().getColor(R.color.white));

            if (!isTranslateEnabled) {
                return true;
            }
            System.out.println("@@@@@@@@@ view tag " + view.getTag());

            int action = event.getAction();
            // getActionMasked already strips the pointer index, and ANDing it with the raw action
            // leaves it unchanged, so this is the masked action.
            int actionMasked = event.getActionMasked() & action;

            // The down position stays the reference during moves and is not updated, because event
            // coordinates are in the view's own space, which moves with the view; the finger's
            // position relative to the view already reflects earlier translation.
            if (actionMasked == MotionEvent.ACTION_DOWN) {
                mPrevX = event.getX();
                mPrevY = event.getY();
                mActivePointerId = event.getPointerId(0);
            } else if (actionMasked == MotionEvent.ACTION_MOVE) {
                int pointerIndex = event.findPointerIndex(mActivePointerId);

                if (pointerIndex != -1) {
                    float currX = event.getX(pointerIndex);
                    float currY = event.getY(pointerIndex);
                    System.out.println("@@@@@@@@@@@@ mprevx "+currX);
                    System.out.println("@@@@@@@@@@@@ mprevy "+mPrevY);

                    // One-finger dragging is skipped while a pinch is in progress, so the two
                    // paths never move the view in the same event.
                    if (!mScaleGestureDetector.isInProgress()) {
                        adjustTranslation(view, currX - mPrevX, currY - mPrevY);
                    }
                }
            } else if (actionMasked == MotionEvent.ACTION_CANCEL) {
                // After up or cancel the id is -1, findPointerIndex then returns -1, and moves are
                // ignored until the next down.
                mActivePointerId = INVALID_POINTER_ID;
            } else if (actionMasked == MotionEvent.ACTION_UP) {
                mActivePointerId = INVALID_POINTER_ID;
            } else if (actionMasked == MotionEvent.ACTION_POINTER_UP) {
                // If the lifted finger was the tracked one, tracking moves to another finger
                // (index 1 when index 0 lifted, else index 0) and its position becomes the new
                // reference, so the view does not jump.
                int pointerIndex = (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >>
                        MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                int pointerId = event.getPointerId(pointerIndex);

                if (pointerId == mActivePointerId) {
                    int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                    mPrevX = event.getX(newPointerIndex);
                    mPrevY = event.getY(newPointerIndex);
                    mActivePointerId = event.getPointerId(newPointerIndex);
                }
            }

            return true;
        }

        /**
         * Values for one gesture step, filled by onScale and consumed by move.
         */
        private class TransformInfo {
            public float deltaX;
            public float deltaY;
            public float deltaScale;
            public float deltaAngle;
            public float pivotX;
            public float pivotY;
            public float minimumScale;
            public float maximumScale;
        }

        /**
         * Turns pinch steps into TransformInfo. The pivot and span vector are captured when the
         * pinch starts, so each step's angle and focus offset are measured from that start, not
         * from the step before.
         */
        private class ScaleGestureListener
                extends ScaleGestureDetectorPIP.SimpleOnScaleGestureListener {
            private float mPivotX;
            private float mPivotY;
            private final Vector2D mPrevSpanVector = new Vector2D();

            @Override
            public boolean onScaleBegin(View view, ScaleGestureDetectorPIP detector) {
                mPivotX = detector.getFocusX();
                mPivotY = detector.getFocusY();
                mPrevSpanVector.set(detector.getCurrentSpanVector());
                return true;
            }

            @Override
            public boolean onScale(View view, ScaleGestureDetectorPIP detector) {
                TransformInfo info = new TransformInfo();
                // Each part can be turned off by its flag, which substitutes a neutral value: 1
                // for scale and 0 for angle and offset.
                info.deltaScale = isScaleEnabled ? detector.getScaleFactor() : 1.0f;
                info.deltaAngle = isRotateEnabled ?
                        Vector2D.getAngle(mPrevSpanVector, detector.getCurrentSpanVector()) : 0.0f;
                info.deltaX = isTranslateEnabled ? detector.getFocusX() - mPivotX : 0.0f;
                info.deltaY = isTranslateEnabled ? detector.getFocusY() - mPivotY : 0.0f;
                info.pivotX = mPivotX;
                info.pivotY = mPivotY;
                info.minimumScale = minimumScale;
                info.maximumScale = maximumScale;

                // The view is changed directly here; the returned false is passed back to
                // ScaleGestureDetectorPIP.
                move(view, info);

                return false;
            }
        }
    }
}
