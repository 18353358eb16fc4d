/*
 * Drives a one-screen editor that puts a movable text sticker over a background and saves the
 * result as a PNG. The background can be a bundled image, a solid color or a cropped gallery
 * photo, and an overlay can dim it. onCreate reads the "selected" and "quote" extras, sizes
 * root_layout, builds the thumbnail strip, wires every toolbar listener and calls text() to add
 * the first sticker, which becomes currentSticker. The apply* handlers, the seek bars and
 * apply_format all act on currentSticker through the static toolbar views, and most of them return
 * early while it is null. A gallery pick goes through galleryLauncher into the crop layer and, on
 * Done, into topImage. Saving hides every control, draws root_layout with getScreenShot, writes it
 * with saveBitmap and one second later opens ShareImage with savedImageUri.
 */
package com.dalladex.lovelocketandringphotoframes;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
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
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import at.markushi.ui.CircleButton;

import com.google.android.material.snackbar.Snackbar;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Objects;
import java.util.Random;

/**
 * Activity behind the editor. Many view references below are static, so they are shared with any
 * other instance of this class, and each onCreate assigns them again.
 */
public class Textedit extends AppCompatActivity
{
    private static final int CAMERA_REQUEST = 1888;
    /**
     * Ends in a slash because it is appended straight to the external storage root, giving
     * <root>/Love Photo Frame/ in saveBitmap and <root>/Love Photo Frame/temp in Deletefolder.
     */
    private static final String FOLDER_NAME = "Love Photo Frame/";
    /**
     * Static, so it outlives this instance; onDestroy nulls it only while it still refers to this
     * activity's layout. Its layout params follow the current background's size, and getScreenShot
     * draws exactly this layout into the saved image.
     */
    public static RelativeLayout root_layout;
    /**
     * Request code sent with the read-storage request; onRequestPermissionsResult has no case for
     * it, so an answer carrying this code triggers nothing there.
     */
    public static final int MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE = 1;
    /**
     * Text-tool panels and controls, kept static so the apply* methods and the listeners share one
     * set. They are all assigned in onCreate, and text() needs shadowColorSeek assigned before it
     * runs.
     */
    static HorizontalScrollView colorScroll, fontScroll, shadowColorScroll;
    static RelativeLayout opacitySeekbarLayout, shadowSeekbarLayout;
    static SeekBar textOpacitySeek, shadowColorSeek;
    static CircleButton textColorButton, shadowColorButton;
    static ImageButton colorButton, fontButton, opacityButton, shadowButton, alignmentButton, underlineButton, centerAlignButton, leftAlignButton, rightAlignButton, boldButton;
    static TextView text1Label, text2Label, text3Label, text4Label, text5Label;
    static LinearLayout modifyTextLayout, formatAlignmentLayout;
    /**
     * Request code sent with the write-storage request; it is the only code
     * onRequestPermissionsResult acts on.
     */
    private static final int CHECK_PERMISSION_REQUEST_WRITE_STORAGE = 51;
    /**
     * The sticker every text tool acts on. It stays null until text() adds the first sticker;
     * setCurrentEdit1 and the sticker's onEdit callback replace it after hiding the previous one's
     * controls.
     */
    static StickerTextViewText currentSticker;
    /**
     * Set to true by a sticker's onEdit callback.
     */
    boolean textSelected;
    /**
     * List that a sticker's onTop callback reorders by moving that sticker to the end.
     */
    ArrayList<View> stickerViews;
    /**
     * Screen size in pixels and the density factor, read once in onCreate. Canvas bounds come from
     * them, e.g. screenHeight - screenDensity * 70 takes 70 dp off the height.
     */
    int screenWidth;
    int screenHeight;
    float screenDensity;
    /**
     * Last shadow color and width. shadowWidth follows shadowColorSeek, and applyShadowColor
     * passes it along so a new shadow color keeps the chosen width.
     */
    int shadowColor, shadowWidth = 0;
    /**
     * Last value from textOpacitySeek, passed to currentSticker.setTextSize. onStopTrackingTouch
     * writes it back into the seek bar.
     */
    int textSize = 10;
    /**
     * Dialog that edits a sticker's text; showTextForEdit and a sticker's onClick callback load it
     * with setUpdateText before show.
     */
    DialogView_WindowText editDialog;
    LinearLayout bgButtonContainer;
    HorizontalScrollView bgButtonScroll;
    ImageButton saveButton, textButton, backgroundButton;
    TextView textLabel, saveText, backgroundText;
    RelativeLayout backgroundScrollLayout;
    /**
     * Scaled bundled background last put into topImage; onDestroy recycles it. Crop results go
     * straight to topImage and are not held here.
     */
    Bitmap currentBitmap;
    ImageView overlayImage, topImage;
    /**
     * Latest capture from getScreenShot, kept until onDestroy recycles it.
     */
    Bitmap screenshotBitmap;
    RelativeLayout backgroundPickerLayout;
    HorizontalScrollView bgColorScroll;
    SeekBar colorOpacitySeek;
    RelativeLayout dialogBoxLayout;
    Button yesButton, noButton;
    ImageButton bgButton, galleryBgButton, colorBgButton, overlayBgButton;
    TextView bgText, colorBgText, galleryBgText, overlayBgText;
    /**
     * Value of the "quote" extra, read only when selectedMode is not "skip", and used as the first
     * sticker's text.
     */
    String quote;
    /**
     * Value of the "selected" extra. "skip" starts from a white, screen-sized canvas with
     * placeholder text; any other value starts from the first bundled greeting image and the
     * quote.
     */
    String selectedMode;
    CircleButton backgroundColorButton;
    /**
     * Shared by the save flow and the crop Done flow. Each flow shows a new dialog, and its own
     * delayed runnable dismisses it.
     */
    ProgressDialog progressDialog;
    /**
     * Set by saveBitmap to the saved image's URI, or to null when writing fails. saveImage's
     * delayed runnable reads it to choose between the share screen and an error toast.
     */
    Uri savedImageUri;
    /**
     * Typeface chosen last. text() sets it to broadw.TTF, and applyNormalFonts replaces it.
     * apply_format compares the sticker's font with it to decide which way bold toggles.
     */
    Typeface currentFont = Typeface.DEFAULT;
    /**
     * Underline toggle state. Only the underline button's listener flips it, and it is kept per
     * activity, not per sticker.
     */
    boolean underlined = false;
    /**
     * Written to and read from the instance state bundle under "picUri".
     */
    private Uri selectedImageUri = null;
    /**
     * Crop layer shown after a gallery pick. Its buttons switch between free and square cropping,
     * rotate the image and apply the crop.
     */
    RelativeLayout cropLayout;
    CropImageView cropImageView;
    Button freeSizeButton, squareButton, rotateButton, doneButton;
    int rotationAngle = 0;
    /**
     * Starts false and is set to true once the storage permission request is granted.
     */
    boolean storagePermissionGranted = false;
    /**
     * Drawable ids for greeting1 to greeting20, filled in onCreate. CreateBgImagesButtons reads
     * indexes 0 to 19, so the list must be filled first; getIdentifier gives 0 for a name that
     * does not exist.
     */
    ArrayList<Integer> greetingResIds = new ArrayList<Integer>();



    /**
     * Returns true when read access is already held, or when the API level is below 23, where
     * permissions are granted at install. Otherwise it starts the system request, returns false at
     * once, and the answer arrives later in onRequestPermissionsResult under request_code.
     */
    private boolean checkPermissionReadExtStorage(int request_code)
    {

        if (Build.VERSION.SDK_INT >= 23 && checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},request_code);
            return false;
        }
        else {

            return true;
        }
    }
    /**
     * Same check for write access. Its request code, CHECK_PERMISSION_REQUEST_WRITE_STORAGE, is
     * the one onRequestPermissionsResult handles.
     */
    private boolean checkPermissionWriteExtStorage(int request_code)
    {

        if (Build.VERSION.SDK_INT >= 23 && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},request_code);
            return false;
        }
        else {

            return true;
        }
    }


    // Function for hiding other text tools and set current sticker
    private void setCurrentEdit1(StickerTextViewText v) {

        // The previous selection's handles are hidden before the swap. On the first call, from
        // text(), nothing is selected yet, so this step is skipped.
        if (currentSticker != null) {
            currentSticker.setControlItemsHidden(true);
        }

        currentSticker = v;


        // v must not be null, because it is dereferenced right away.
        currentSticker.setControlItemsHidden(false);
    }

    /**
     * selectedBgButton is the thumbnail shown as selected. lastBgButton is set once, to the first
     * thumbnail, and bgClickListener clears both on every click.
     */
    ImageButton selectedBgButton, lastBgButton;

    ImageButton[] backgroundButtons;
    /**
     * Builds the 20 thumbnail buttons into bgButtonContainer and then puts the container into
     * bgButtonScroll. Each button is 45 x 60 dp (135 x 180 px at density 3) and shows
     * greetingResIds.get(i). Each gets tag and id i + 1, so the click handler can map a button
     * back to a drawable number from 1 to 20.
     */
    @SuppressLint("NewApi")
    public void CreateBgImagesButtons() {
            float w = 45 * getResources().getDisplayMetrics().density;
            float h = 60 * getResources().getDisplayMetrics().density;
            backgroundButtons = new ImageButton[20];

            // The fixed count of 20 must match greetingResIds. With fewer entries, get(i) would
            // throw IndexOutOfBoundsException.
            for (int i = 0; i < 20 ; i++) {
                backgroundButtons[i] = new ImageButton(getApplicationContext());
                backgroundButtons[i].setLayoutParams(new LinearLayout.LayoutParams((int) w, (int) h));
                backgroundButtons[i].setScaleType(ImageView.ScaleType.FIT_XY);
                backgroundButtons[i]
                        .setBackgroundColor(Color.parseColor("#00ffffff"));
                backgroundButtons[i].setImageResource(greetingResIds.get(i));
                backgroundButtons[i].setPadding(10, 5, 10, 5);
                // Ids 1 to 20 are assigned by hand; bgClickListener reads getId, not the tag.
                backgroundButtons[i].setTag((i+1));
                backgroundButtons[i].setId((i+1));
                // The first thumbnail starts as both the selection and lastBgButton.
                if(i==0){
                    selectedBgButton = backgroundButtons[i];
                    lastBgButton = backgroundButtons[i];
                }
                backgroundButtons[i].setOnClickListener(bgClickListener);
                bgButtonContainer.addView(backgroundButtons[i]);
            }
            // A HorizontalScrollView holds a single child, which is why onCreate empties both
            // views before this runs; adding the container a second time would throw
            // IllegalStateException.
            bgButtonScroll.addView(bgButtonContainer);
            // Scrolls back to the left edge so the first thumbnail is in view.
            bgButtonScroll.fullScroll(HorizontalScrollView.FOCUS_LEFT);
            bgButtonScroll.smoothScrollTo(0, 0);
        }

        /**
         * Replaces the background with the bundled drawable numbered by the clicked button's id.
         * The image is scaled to fit the screen width and the screen height minus 70 dp, and
         * topImage and root_layout take the bitmap's size, so the saved capture has the image's
         * exact size.
         */
        View.OnClickListener bgClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ImageButton bgbtn = (ImageButton) view;
                int value = bgbtn.getId();

                // Builds the resource name from the id, so button 3 looks up "greeting_3";
                // getIdentifier returns 0 when no drawable has that name.
                int id = getResources().getIdentifier("greeting_" + value, "drawable", getPackageName());
                currentBitmap = BitmapFactory.decodeResource(getResources(), id); // require drawable image

                // On a 1080 x 2340 screen at density 3 the bounds are 1080 x 2130. A 720 x 1280
                // drawable scales by min(1.5, 1.664) = 1.5 and becomes 1080 x 1920.
                currentBitmap = resizeImageToNewSize(currentBitmap, screenWidth, (int) (screenHeight - screenDensity * 70));
                topImage.setImageBitmap(currentBitmap);
                topImage.getLayoutParams().width = currentBitmap.getWidth();
                topImage.getLayoutParams().height = currentBitmap.getHeight();
                root_layout.getLayoutParams().width = currentBitmap.getWidth();
                root_layout.getLayoutParams().height = currentBitmap.getHeight();
                // Here the overlay takes the full screen size, not the bitmap size as in onCreate
                // and the crop Done handler.
                overlayImage.getLayoutParams().width = screenWidth;
                overlayImage.getLayoutParams().height = screenHeight;
                // Both the fixed lastBgButton and the previous selection lose their highlight,
                // then the clicked thumbnail gets the transparent_bg drawable.
                if (lastBgButton != null){
                    lastBgButton.setBackgroundColor(Color.TRANSPARENT);
            }
                if (selectedBgButton != null) {
                    selectedBgButton.setBackgroundColor(Color.TRANSPARENT);
                }
                selectedBgButton = bgbtn;
                bgbtn.setBackgroundResource(R.drawable.transparent_bg);
            }
        };

    /**
     * Registered in a field initializer because registerForActivityResult must be called before
     * the activity is started; openGallery launches it. On RESULT_OK it decodes the picked image,
     * scales it to fit the screen width and the screen height minus 50 dp, and opens the crop
     * layer with it.
     */
    ActivityResultLauncher<Intent> galleryLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    System.out.println("!!!!!!!!!! result");
                    // The returned intent is dereferenced only inside the RESULT_OK branch.
                    Intent data = result.getData();
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        // There are no request codes
                        Uri selectedImageUri = data.getData();
                        if (null != selectedImageUri) {
                            // set image into imageview

                            try {
                                InputStream is = null;
                                // A missing file only prints the trace. is then stays null,
                                // decodeStream(null) returns null, and that leads to the
                                // "Incompatible image" toast below.
                                try {
                                    is = getContentResolver().openInputStream(selectedImageUri);
                                } catch (FileNotFoundException e) {
                                    e.printStackTrace();
                                }

                                // The full-size image is decoded into memory before it is scaled
                                // down.
                                Bitmap resizeScaledBitmap = BitmapFactory.decodeStream(is);
                                if (is != null) {
                                    is.close();
                                }
                                DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
                                int height = displayMetrics.heightPixels;
                                int width = displayMetrics.widthPixels;
                                // At 1080 x 2340 and density 3 the bounds are 1080 x 2190. A 4000
                                // x 3000 photo scales by min(0.27, 0.73) = 0.27 and becomes 1080 x
                                // 810.
                                resizeScaledBitmap = resizeImageToNewSize(resizeScaledBitmap, width, height - (int) (50 * getResources().getDisplayMetrics().density));
                                // Images of 10px or less in either dimension are ignored, and the
                                // crop layer stays hidden. An image that cannot be decoded gets the
                                // "Incompatible image" toast.
                                if(resizeScaledBitmap != null  && resizeScaledBitmap.getWidth()>10 && resizeScaledBitmap.getHeight()>10) {
                                    cropLayout.setVisibility(View.VISIBLE);
                                    cropImageView.getLayoutParams().width = resizeScaledBitmap.getWidth();
                                    cropImageView.getLayoutParams().height = resizeScaledBitmap.getHeight();
                                    System.out.println("###################" + resizeScaledBitmap.getWidth() + " ### " + resizeScaledBitmap.getHeight());
                                    cropImageView.setImageBitmap(resizeScaledBitmap);
                                    // Sets a 5:5 ratio, which is square. It takes effect once the
                                    // Square button calls setFixedAspectRatio(true); until then,
                                    // free cropping stays on.
                                    cropImageView.setAspectRatio(5, 5);
                                    cropImageView.setFixedAspectRatio(false);
                                    cropImageView.setFixedAspectRatio(false);
                                } else if (resizeScaledBitmap == null) {
                                    Toast.makeText(Textedit.this, "Incompatible image", Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                // Any other exception while reading or scaling, such as an
                                // IOException from close, ends in the same toast.
                                Toast.makeText(Textedit.this, "Incompatible image", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }
            });


    /**
     * Empties a temp folder. On API 24 and below it is <external storage>/Love Photo Frame/temp;
     * above that it is the app's own external files dir plus /temp. Only the direct children are
     * removed with File.delete, which does not remove non-empty subfolders, and the folder itself
     * is removed only when it had at least one entry.
     */
    public void Deletefolder() {
        File folder;
        if (Build.VERSION.SDK_INT <= 24)
        {
            folder = new File(Environment.getExternalStorageDirectory() + "/" + FOLDER_NAME + "temp");
            System.out.println("!!!!!!!!!! path delete"+ folder);
        }
        else {
            folder = new File(getExternalFilesDir(null).getAbsolutePath() + "/temp");
            System.out.println("!!!!!!!!!! path delete"+ folder);

        }


        // isDirectory is false when the folder does not exist, so nothing happens in that case.
        if (folder.isDirectory()) {
            // list returns null on an I/O error. The length check below would then throw, and the
            // empty catch swallows it.
            String[] children = folder.list();
            System.out.println("!!!!!!!!!! path chill "+ children);
            try {
                if (children.length != 0) {
                    for (String child : children) {
                        new File(folder, child).delete();

                    }
                    folder.delete();
                    System.out.println("!!!!!!!!!! path after"+ folder);

                }
            } catch (Exception e) {
            }
        }

    }

    //Function to change text fonts
    public void applyNormalFonts(View v) {
        // Maps the tapped font button's id to an asset font, stores it in currentFont and applies
        // it with style 0, which is Typeface.NORMAL, so picking a font also drops bold. The file
        // is loaded from assets again on every tap. An id not listed here goes to default and
        // leaves both the font and the sticker unchanged.
        switch (v.getId()) {
            // These asset paths must stay in step with init(), which previews the same file on the
            // same button.
            case R.id.normalbtn1:
                currentFont = Typeface.createFromAsset(getAssets(), "fonts/ALGER.TTF");
                break;
            case R.id.normalbtn2:
                currentFont = Typeface.createFromAsset(getAssets(), "fonts/arialbd.ttf");
                break;
            case R.id.normalbtn3:
                currentFont = Typeface.createFromAsset(getAssets(), "fonts/arizonia_regular_0.ttf");
                break;
            case R.id.normalbtn4:
                currentFont = Typeface.createFromAsset(getAssets(), "fonts/BACK_TO_BLACK_DEMO_REGULAR.TTF");
                break;
            case R.id.normalbtn5:
                currentFont = Typeface.createFromAsset(getAssets(), "fonts/BELL.TTF");
                break;
            case R.id.normalbtn6:
                currentFont = Typeface.createFromAsset(getAssets(), "fonts/BELLB.TTF");
                break;
            case R.id.normalbtn7:
                currentFont = Typeface.createFromAsset(getAssets(), "fonts/BELLI.TTF");
                break;
            case R.id.normalbtn8:
                currentFont = Typeface.createFromAsset(getAssets(), "fonts/bernhc.TTF");
                break;
            case R.id.normalbtn9:
                currentFont = Typeface.createFromAsset(getAssets(), "fonts/broadw.TTF");
                break;
            case R.id.normalbtn10:
                currentFont = Typeface.createFromAsset(getAssets(), "fonts/brushsci.TTF");
                break;
            case R.id.normalbtn12:
                currentFont = Typeface.createFromAsset(getAssets(), "fonts/castelar.TTF");
                break;
            case R.id.normalbtn13:
                currentFont = Typeface.createFromAsset(getAssets(), "fonts/dancingScript-Regular.otf");
                break;
            case R.id.normalbtn14:
                currentFont = Typeface.createFromAsset(getAssets(), "fonts/forte.TTF");
                break;
            case R.id.normalbtn15:
                currentFont = Typeface.createFromAsset(getAssets(), "fonts/Hugs & Kisses xoxo Demo.ttf");
                break;
            case R.id.normalbtn17:
                currentFont = Typeface.createFromAsset(getAssets(), "fonts/magnet.TTF");
                break;
            case R.id.normalbtn18:
                currentFont = Typeface.createFromAsset(getAssets(), "fonts/misteral.TTF");
                break;
            case R.id.normalbtn19:
                currentFont = Typeface.createFromAsset(getAssets(), "fonts/rage.TTF");
                break;
            case R.id.normalbtn21:
                currentFont = Typeface.createFromAsset(getAssets(), "fonts/SCRIPTBL.TTF");
                break;
            case R.id.normalbtn22:
                currentFont = Typeface.createFromAsset(getAssets(), "fonts/showg.TTF");
                break;
            case R.id.normalbtn23:
                currentFont = Typeface.createFromAsset(getAssets(), "fonts/Sofia-Regular.otf");
                break;
            case R.id.normalbtn24:
                currentFont = Typeface.createFromAsset(getAssets(), "fonts/ufonts.com_matura-mt-script-capitals.ttf");
                break;
            case R.id.normalbtn25:
                currentFont = Typeface.createFromAsset(getAssets(), "fonts/VINERITC.TTF");
                break;
            case R.id.normalbtn26:
                currentFont = Typeface.createFromAsset(getAssets(), "fonts/VIVALDII.TTF");
                break;
            case R.id.normalbtn27:
                currentFont = Typeface.createFromAsset(getAssets(), "fonts/VLADIMIR.TTF");
                break;
            case R.id.normalbtn28:
                currentFont = Typeface.createFromAsset(getAssets(), "fonts/harangton.TTF");
                break;
            case R.id.normalbtn29:
                currentFont = Typeface.createFromAsset(getAssets(), "fonts/GIGI.TTF");
                break;
            case R.id.normalbtn30:
                currentFont = Typeface.createFromAsset(getAssets(), "fonts/Mathlete-Bulky.otf");
                break;
            case R.id.normalbtn31:
                currentFont = Typeface.createFromAsset(getAssets(), "fonts/MTCORSVA.TTF");
                break;
            case R.id.normalbtn32:
                currentFont = Typeface.createFromAsset(getAssets(), "fonts/NIAGENG.TTF");
                break;
            case R.id.normalbtn33:
                currentFont = Typeface.createFromAsset(getAssets(), "fonts/BOD_BLAR.TTF");
                break;
            case R.id.normalbtn34:
                currentFont = Typeface.createFromAsset(getAssets(), "fonts/mtscriptcapitals.ttf");
                break;
            // The name1 to name9 buttons form a second font group and are handled the same way.
            case R.id.name1:
                currentFont = Typeface.createFromAsset(getAssets(), "fonts/Arfelick Feather.otf");
                break;
            case R.id.name2:
                currentFont = Typeface.createFromAsset(getAssets(), "fonts/Bardolatry.otf");
                break;
            case R.id.name3:
                currentFont = Typeface.createFromAsset(getAssets(), "fonts/BLENDSTRIPE.ttf");
                break;
            case R.id.name4:
                currentFont = Typeface.createFromAsset(getAssets(), "fonts/CANDY DROP demo.otf");
                break;
            case R.id.name5:
                currentFont = Typeface.createFromAsset(getAssets(), "fonts/Capsule Robot.ttf");
                break;
            case R.id.name6:
                currentFont = Typeface.createFromAsset(getAssets(), "fonts/duskdemon.ttf");
                break;
            case R.id.name7:
                currentFont = Typeface.createFromAsset(getAssets(), "fonts/Good Things.ttf");
                break;
            case R.id.name8:
                currentFont = Typeface.createFromAsset(getAssets(), "fonts/Kinderzone Regular.ttf");
                break;
            case R.id.name9:
                currentFont = Typeface.createFromAsset(getAssets(), "fonts/Play-Heavy.otf");
                break;
            default:
                return;
        }
        // Reached only after one of the cases has set currentFont.
        currentSticker.setFontFace(currentFont, 0);
    }

    // Function to change text color
    @SuppressLint("ResourceAsColor")
    public void applycolor(View v) {
        // Sets the sticker's text color from the tapped swatch and moves the selection ring. The
        // swatch held in the static textColorButton is cleared, then the tapped swatch is found by
        // id and gets shape_effect_btn. With no sticker, nothing changes, the ring included.
        if (currentSticker == null) {
            return;
        }
        // Holds the swatch's view id, not a color value.
        int selectedColor;
        switch (v.getId()) {
            // Every color set below is fully opaque: argb gets alpha 255, and six-digit parseColor
            // strings also get alpha 255.
            case R.id.color1_indian_red:
                currentSticker.RemoveShade();
                currentSticker.setTextColor(Color.argb(255, 176, 23, 31));
                textColorButton.setBackgroundColor(Color.TRANSPARENT);
                selectedColor = R.id.color1_indian_red;
                break;
            case R.id.color2:
                currentSticker.RemoveShade();
                currentSticker.setTextColor(Color.argb(255, 255, 255, 0));
                textColorButton.setBackgroundColor(Color.TRANSPARENT);
                selectedColor = R.id.color2;
                break;
            case R.id.color3:
                currentSticker.RemoveShade();
                currentSticker.setTextColor(Color.argb(255, 255, 0, 0));
                textColorButton.setBackgroundColor(Color.TRANSPARENT);
                selectedColor = R.id.color3;
                break;
            case R.id.color4:
                currentSticker.RemoveShade();
                currentSticker.setTextColor(Color.argb(255, 0, 255, 255));
                textColorButton.setBackgroundColor(Color.TRANSPARENT);
                selectedColor = R.id.color4;
                break;
            case R.id.color5:
                currentSticker.RemoveShade();
                currentSticker.setTextColor(Color.parseColor("#1A37DF"));
                textColorButton.setBackgroundColor(Color.TRANSPARENT);
                selectedColor = R.id.color5;
                break;
            case R.id.color6:
                currentSticker.RemoveShade();
                currentSticker.setTextColor(Color.argb(255, 255, 0, 255));
                textColorButton.setBackgroundColor(Color.TRANSPARENT);
                selectedColor = R.id.color6;
                break;
            case R.id.color7:
                currentSticker.RemoveShade();
                currentSticker.setTextColor(Color.argb(255, 142, 56, 142));
                textColorButton.setBackgroundColor(Color.TRANSPARENT);
                selectedColor = R.id.color7;
                break;
            case R.id.color8:
                currentSticker.RemoveShade();
                currentSticker.setTextColor(Color.argb(255, 113, 113, 198));
                textColorButton.setBackgroundColor(Color.TRANSPARENT);
                selectedColor = R.id.color8;
                break;
            case R.id.color9:
                currentSticker.RemoveShade();
                currentSticker.setTextColor(Color.argb(255, 142, 142, 56));
                textColorButton.setBackgroundColor(Color.TRANSPARENT);
                selectedColor = R.id.color9;
                break;
            case R.id.color10:
                currentSticker.RemoveShade();
                currentSticker.setTextColor(Color.argb(255, 198, 113, 113));
                textColorButton.setBackgroundColor(Color.TRANSPARENT);
                selectedColor = R.id.color10;
                break;
            case R.id.color11:
                currentSticker.RemoveShade();
                currentSticker.setTextColor(Color.argb(255, 255, 165, 0));
                textColorButton.setBackgroundColor(Color.TRANSPARENT);
                selectedColor = R.id.color11;
                break;
            case R.id.color12:
                currentSticker.RemoveShade();
                currentSticker.setTextColor(Color.parseColor("#2e9f83"));
                textColorButton.setBackgroundColor(Color.TRANSPARENT);
                selectedColor = R.id.color12;
                break;
            case R.id.color13:
                currentSticker.RemoveShade();
                currentSticker.setTextColor(Color.parseColor("#666633"));
                textColorButton.setBackgroundColor(Color.TRANSPARENT);
                selectedColor = R.id.color13;
                break;
            case R.id.color14:
                currentSticker.RemoveShade();
                currentSticker.setTextColor(Color.parseColor("#ffcc66"));
                textColorButton.setBackgroundColor(Color.TRANSPARENT);
                selectedColor = R.id.color14;
                break;
            case R.id.color15:
                currentSticker.RemoveShade();
                currentSticker.setTextColor(Color.parseColor("#006699"));
                textColorButton.setBackgroundColor(Color.TRANSPARENT);
                selectedColor = R.id.color15;
                break;
            case R.id.color17:
                currentSticker.RemoveShade();
                currentSticker.setTextColor(Color.parseColor("#f58996"));
                textColorButton.setBackgroundColor(Color.TRANSPARENT);
                selectedColor = R.id.color17;
                break;
            case R.id.color18:
                currentSticker.RemoveShade();
                currentSticker.setTextColor(Color.parseColor("#900c3e"));
                textColorButton.setBackgroundColor(Color.TRANSPARENT);
                selectedColor = R.id.color18;
                break;
            case R.id.color19:
                currentSticker.RemoveShade();
                currentSticker.setTextColor(Color.parseColor("#FFFFFF"));
                textColorButton.setBackgroundColor(Color.TRANSPARENT);
                selectedColor = R.id.color19;
                break;
            case R.id.color20:
                currentSticker.RemoveShade();
                currentSticker.setTextColor(Color.parseColor("#000000"));
                textColorButton.setBackgroundColor(Color.TRANSPARENT);
                selectedColor = R.id.color20;
                break;
            // An unknown id returns before any case runs, so the old swatch keeps its ring.
            default:
                return;
        }
        // The tapped swatch is stored in textColorButton so that the next tap can clear its ring.
        textColorButton = (CircleButton) findViewById(selectedColor);

        textColorButton.setBackgroundResource(R.drawable.shape_effect_btn);

    }

    //Function to set shadow color
    @SuppressLint("ResourceAsColor")
    public void applyShadowColor(View v) {
        // Same flow as applycolor, but for the shadow. Each color is passed together with the
        // current shadowWidth, so the width set with shadowColorSeek is kept, and the ring moves
        // on shadowColorButton.
        if (currentSticker == null) {
            return;
        }
        int selectedColor;
        switch (v.getId()) {
            case R.id.shadow_color1:
                currentSticker.RemoveShade();
                currentSticker.setShadowColor(Color.argb(255, 176, 23, 31), shadowWidth);
                shadowColorButton.setBackgroundColor(Color.TRANSPARENT);
                selectedColor = R.id.shadow_color1;
                break;
            case R.id.shadow_color2:
                currentSticker.RemoveShade();
                currentSticker.setShadowColor(Color.argb(255, 255, 255, 0), shadowWidth);
                shadowColorButton.setBackgroundColor(Color.TRANSPARENT);
                selectedColor = R.id.shadow_color2;
                break;
            case R.id.shadow_color3:
                currentSticker.RemoveShade();
                currentSticker.setShadowColor(Color.argb(255, 255, 0, 0), shadowWidth);
                shadowColorButton.setBackgroundColor(Color.TRANSPARENT);
                selectedColor = R.id.shadow_color3;
                break;
            case R.id.shadow_color4:
                currentSticker.RemoveShade();
                currentSticker.setShadowColor(Color.argb(255, 0, 255, 255), shadowWidth);
                shadowColorButton.setBackgroundColor(Color.TRANSPARENT);
                selectedColor = R.id.shadow_color4;
                break;
            case R.id.shadow_color5:
                currentSticker.RemoveShade();
                currentSticker.setShadowColor(Color.parseColor("#1A37DF"), shadowWidth);
                shadowColorButton.setBackgroundColor(Color.TRANSPARENT);
                selectedColor = R.id.shadow_color5;
                break;
            case R.id.shadow_color6:
                currentSticker.RemoveShade();
                currentSticker.setShadowColor(Color.argb(255, 255, 0, 255), shadowWidth);
                shadowColorButton.setBackgroundColor(Color.TRANSPARENT);
                selectedColor = R.id.shadow_color6;
                break;
            case R.id.shadow_color7:
                currentSticker.RemoveShade();
                currentSticker.setShadowColor(Color.argb(255, 142, 56, 142), shadowWidth);
                shadowColorButton.setBackgroundColor(Color.TRANSPARENT);
                selectedColor = R.id.shadow_color7;
                break;
            case R.id.shadow_color8:
                currentSticker.RemoveShade();
                currentSticker.setShadowColor(Color.argb(255, 113, 113, 198), shadowWidth);
                shadowColorButton.setBackgroundColor(Color.TRANSPARENT);
                selectedColor = R.id.shadow_color8;
                break;
            case R.id.shadow_color9:
                currentSticker.RemoveShade();
                currentSticker.setShadowColor(Color.argb(255, 142, 142, 56), shadowWidth);
                shadowColorButton.setBackgroundColor(Color.TRANSPARENT);
                selectedColor = R.id.shadow_color9;
                break;
            case R.id.shadow_color10:
                currentSticker.RemoveShade();
                currentSticker.setShadowColor(Color.argb(255, 198, 113, 113), shadowWidth);
                shadowColorButton.setBackgroundColor(Color.TRANSPARENT);
                selectedColor = R.id.shadow_color10;
                break;
            case R.id.shadow_color11:
                currentSticker.RemoveShade();
                currentSticker.setShadowColor(Color.argb(255, 255, 165, 0), shadowWidth);
                shadowColorButton.setBackgroundColor(Color.TRANSPARENT);
                selectedColor = R.id.shadow_color11;
                break;
            case R.id.shadow_color12:
                currentSticker.RemoveShade();
                currentSticker.setShadowColor(Color.parseColor("#2e9f83"), shadowWidth);
                shadowColorButton.setBackgroundColor(Color.TRANSPARENT);
                selectedColor = R.id.shadow_color12;
                break;
            case R.id.shadow_color13:
                currentSticker.RemoveShade();
                currentSticker.setShadowColor(Color.parseColor("#666633"), shadowWidth);
                shadowColorButton.setBackgroundColor(Color.TRANSPARENT);
                selectedColor = R.id.shadow_color13;
                break;
            case R.id.shadow_color14:
                currentSticker.RemoveShade();
                currentSticker.setShadowColor(Color.parseColor("#ffcc66"), shadowWidth);
                shadowColorButton.setBackgroundColor(Color.TRANSPARENT);
                selectedColor = R.id.shadow_color14;
                break;
            case R.id.shadow_color15:
                currentSticker.RemoveShade();
                currentSticker.setShadowColor(Color.parseColor("#006699"), shadowWidth);
                shadowColorButton.setBackgroundColor(Color.TRANSPARENT);
                selectedColor = R.id.shadow_color15;
                break;
            case R.id.shadow_color16:
                currentSticker.RemoveShade();
                currentSticker.setShadowColor(Color.parseColor("#f58996"), shadowWidth);
                shadowColorButton.setBackgroundColor(Color.TRANSPARENT);
                selectedColor = R.id.shadow_color16;
                break;
            case R.id.shadow_color17:
                currentSticker.RemoveShade();
                currentSticker.setShadowColor(Color.parseColor("#900c3e"), shadowWidth);
                shadowColorButton.setBackgroundColor(Color.TRANSPARENT);
                selectedColor = R.id.shadow_color17;
                break;
            case R.id.shadow_color18:
                currentSticker.RemoveShade();
                currentSticker.setShadowColor(Color.parseColor("#FFFFFF"), shadowWidth);
                shadowColorButton.setBackgroundColor(Color.TRANSPARENT);
                selectedColor = R.id.shadow_color18;
                break;
            case R.id.shadow_color19:
                currentSticker.RemoveShade();
                currentSticker.setShadowColor(Color.parseColor("#000000"), shadowWidth);
                shadowColorButton.setBackgroundColor(Color.TRANSPARENT);
                selectedColor = R.id.shadow_color19;
                break;
            default:
                return;
        }

        // shadowColorButton starts as shadow_color19, set in onCreate, and afterwards holds the
        // swatch tapped last.
        shadowColorButton = (CircleButton) findViewById(selectedColor);

        shadowColorButton.setBackgroundResource(R.drawable.shape_effect_btn);

    }
    /**
     * Dispatches the format buttons by id. The alignment buttons pass Gravity.RIGHT, LEFT or
     * CENTER to the sticker. Bold toggles between BOLD and NORMAL and records the result in
     * ConstantValues.boldtext. Underline is applied only while underlined is false. The callers
     * tint the alignment and underline buttons; bold is tinted here.
     */
    public void apply_format(View v){
        if (currentSticker == null) {
            return;
        }

        switch (v.getId()) {
            case R.id.right_align:
                currentSticker.setText_Allignment((Gravity.RIGHT));
                break;

            case R.id.leftAlign:
                currentSticker.setText_Allignment((Gravity.LEFT));
                break;

            case R.id.center_align:
                currentSticker.setText_Allignment((Gravity.CENTER));
                break;

            case R.id.bold:
                boolean bold;
                // The branch depends on whether the sticker's reported typeface is the same object
                // as currentFont. If it is, the sticker switches to bold; if not, it goes back to
                // the normal style of currentFont.
                if(currentSticker.getFontType() == currentFont){
                    boldButton.setColorFilter(Color.parseColor("#000000"));
                    currentSticker.setFontFace(currentFont,Typeface.BOLD);
                    bold = true;
                }else
                {
                    currentSticker.setFontFace(currentFont,Typeface.NORMAL);
                    boldButton.setColorFilter(0);
                    bold = false;
                }
                // Stores 1 for bold and 0 for normal in the shared ConstantValues.boldtext.
                ConstantValues.boldtext = (bold)?1:0;
                break;

            case R.id.underline:
                // The underline listener flips underlined only after this call, so this branch
                // runs on alternate taps; removal goes through removeUnderline in that listener
                // instead.
                if(!underlined){
                    currentSticker.setUnderline();
                }
                break;
        }
    }

    // Function to set Background of image
    @SuppressLint("ResourceAsColor")
    public void applybackground(View v) {
        // Replaces the background with a solid color. Each case clears topImage's bitmap, gives
        // topImage, root_layout and overlayImage the full screen size, fills root_layout with the
        // color and moves the ring to the tapped swatch. It returns at once when no sticker
        // exists, so no color can be chosen then.
        if (currentSticker == null) {
            return;
        }
        // Clears the thumbnail highlight, since a color replaces the bundled image. This also
        // happens for an unknown id that returns below.
        selectedBgButton.setBackgroundColor(Color.TRANSPARENT);

        int selectedColor;
        switch (v.getId()) {

            case R.id.background1_indian_red:
                // A null bitmap lets root_layout's background color show through topImage.
                topImage.setImageBitmap(null);
                topImage.getLayoutParams().width = screenWidth;
                topImage.getLayoutParams().height = screenHeight;
                root_layout.getLayoutParams().width = screenWidth;
                root_layout.getLayoutParams().height = screenHeight;
                overlayImage.getLayoutParams().width = screenWidth;
                overlayImage.getLayoutParams().height = screenHeight;
                root_layout.setBackgroundColor(Color.argb(255, 176, 23, 31));
                backgroundColorButton.setBackgroundColor(Color.TRANSPARENT);
                selectedColor = R.id.background1_indian_red;

                break;

            case R.id.background2:
                topImage.setImageBitmap(null);
                topImage.getLayoutParams().width = screenWidth;
                topImage.getLayoutParams().height = screenHeight;
                root_layout.getLayoutParams().width = screenWidth;
                root_layout.getLayoutParams().height = screenHeight;
                overlayImage.getLayoutParams().width = screenWidth;
                overlayImage.getLayoutParams().height = screenHeight;
                root_layout.setBackgroundColor(Color.argb(255, 255, 255, 0));
                backgroundColorButton.setBackgroundColor(Color.TRANSPARENT);
                selectedColor = R.id.background2;

                break;
            case R.id.background3:
                topImage.setImageBitmap(null);
                topImage.getLayoutParams().width = screenWidth;
                topImage.getLayoutParams().height = screenHeight;
                root_layout.getLayoutParams().width = screenWidth;
                root_layout.getLayoutParams().height = screenHeight;
                overlayImage.getLayoutParams().width = screenWidth;
                overlayImage.getLayoutParams().height = screenHeight;
                root_layout.setBackgroundColor(Color.argb(255, 255, 0, 0));
                backgroundColorButton.setBackgroundColor(Color.TRANSPARENT);
                selectedColor = R.id.background3;

                break;
            case R.id.background4:
                topImage.setImageBitmap(null);
                topImage.getLayoutParams().width = screenWidth;
                topImage.getLayoutParams().height = screenHeight;
                root_layout.getLayoutParams().width = screenWidth;
                root_layout.getLayoutParams().height = screenHeight;
                overlayImage.getLayoutParams().width = screenWidth;
                overlayImage.getLayoutParams().height = screenHeight;
                root_layout.setBackgroundColor(Color.argb(255, 0, 255, 255));
                backgroundColorButton.setBackgroundColor(Color.TRANSPARENT);
                selectedColor = R.id.background4;

                break;
            case R.id.background5:
                topImage.setImageBitmap(null);
                topImage.getLayoutParams().width = screenWidth;
                topImage.getLayoutParams().height = screenHeight;
                root_layout.getLayoutParams().width = screenWidth;
                root_layout.getLayoutParams().height = screenHeight;
                overlayImage.getLayoutParams().width = screenWidth;
                overlayImage.getLayoutParams().height = screenHeight;
                root_layout.setBackgroundColor(Color.parseColor("#1A37DF"));
                backgroundColorButton.setBackgroundColor(Color.TRANSPARENT);
                selectedColor = R.id.background5;

                break;

            case R.id.background6:
                topImage.setImageBitmap(null);
                topImage.getLayoutParams().width = screenWidth;
                topImage.getLayoutParams().height = screenHeight;
                root_layout.getLayoutParams().width = screenWidth;
                root_layout.getLayoutParams().height = screenHeight;
                overlayImage.getLayoutParams().width = screenWidth;
                overlayImage.getLayoutParams().height = screenHeight;
                root_layout.setBackgroundColor(Color.argb(255, 255, 0, 255));
                backgroundColorButton.setBackgroundColor(Color.TRANSPARENT);
                selectedColor = R.id.background6;

                break;
            case R.id.background7:
                topImage.setImageBitmap(null);
                topImage.getLayoutParams().width = screenWidth;
                topImage.getLayoutParams().height = screenHeight;
                root_layout.getLayoutParams().width = screenWidth;
                root_layout.getLayoutParams().height = screenHeight;
                overlayImage.getLayoutParams().width = screenWidth;
                overlayImage.getLayoutParams().height = screenHeight;
                root_layout.setBackgroundColor(Color.argb(255, 142, 56, 142));
                backgroundColorButton.setBackgroundColor(Color.TRANSPARENT);
                selectedColor = R.id.background7;

                break;
            case R.id.background8:
                topImage.setImageBitmap(null);
                topImage.getLayoutParams().width = screenWidth;
                topImage.getLayoutParams().height = screenHeight;
                root_layout.getLayoutParams().width = screenWidth;
                root_layout.getLayoutParams().height = screenHeight;
                overlayImage.getLayoutParams().width = screenWidth;
                overlayImage.getLayoutParams().height = screenHeight;
                root_layout.setBackgroundColor(Color.argb(255, 113, 113, 198));
                backgroundColorButton.setBackgroundColor(Color.TRANSPARENT);
                selectedColor = R.id.background8;

                break;

            case R.id.background9:
                topImage.setImageBitmap(null);
                topImage.getLayoutParams().width = screenWidth;
                topImage.getLayoutParams().height = screenHeight;
                root_layout.getLayoutParams().width = screenWidth;
                root_layout.getLayoutParams().height = screenHeight;
                overlayImage.getLayoutParams().width = screenWidth;
                overlayImage.getLayoutParams().height = screenHeight;
                root_layout.setBackgroundColor(Color.argb(255, 142, 142, 56));
                backgroundColorButton.setBackgroundColor(Color.TRANSPARENT);
                selectedColor = R.id.background9;
                break;
            case R.id.background10:
                topImage.setImageBitmap(null);
                topImage.getLayoutParams().width = screenWidth;
                topImage.getLayoutParams().height = screenHeight;
                root_layout.getLayoutParams().width = screenWidth;
                root_layout.getLayoutParams().height = screenHeight;
                overlayImage.getLayoutParams().width = screenWidth;
                overlayImage.getLayoutParams().height = screenHeight;
                root_layout.setBackgroundColor(Color.argb(255, 198, 113, 113));
                backgroundColorButton.setBackgroundColor(Color.TRANSPARENT);
                selectedColor = R.id.background10;
                break;
            case R.id.background11:
                topImage.setImageBitmap(null);
                topImage.getLayoutParams().width = screenWidth;
                topImage.getLayoutParams().height = screenHeight;
                root_layout.getLayoutParams().width = screenWidth;
                root_layout.getLayoutParams().height = screenHeight;
                overlayImage.getLayoutParams().width = screenWidth;
                overlayImage.getLayoutParams().height = screenHeight;
                root_layout.setBackgroundColor(Color.argb(255, 255, 165, 0));
                backgroundColorButton.setBackgroundColor(Color.TRANSPARENT);
                selectedColor = R.id.background11;
                break;
            case R.id.background12:
                topImage.setImageBitmap(null);
                topImage.getLayoutParams().width = screenWidth;
                topImage.getLayoutParams().height = screenHeight;
                root_layout.getLayoutParams().width = screenWidth;
                root_layout.getLayoutParams().height = screenHeight;
                overlayImage.getLayoutParams().width = screenWidth;
                overlayImage.getLayoutParams().height = screenHeight;
                root_layout.setBackgroundColor(Color.parseColor("#2e9f83"));
                backgroundColorButton.setBackgroundColor(Color.TRANSPARENT);
                selectedColor = R.id.background12;
                break;
            case R.id.background13:
                topImage.setImageBitmap(null);
                topImage.getLayoutParams().width = screenWidth;
                topImage.getLayoutParams().height = screenHeight;
                root_layout.getLayoutParams().width = screenWidth;
                root_layout.getLayoutParams().height = screenHeight;
                overlayImage.getLayoutParams().width = screenWidth;
                overlayImage.getLayoutParams().height = screenHeight;
                root_layout.setBackgroundColor(Color.parseColor("#666633"));
                backgroundColorButton.setBackgroundColor(Color.TRANSPARENT);
                selectedColor = R.id.background13;
                break;
            case R.id.background14:
                topImage.setImageBitmap(null);
                topImage.getLayoutParams().width = screenWidth;
                topImage.getLayoutParams().height = screenHeight;
                root_layout.getLayoutParams().width = screenWidth;
                root_layout.getLayoutParams().height = screenHeight;
                overlayImage.getLayoutParams().width = screenWidth;
                overlayImage.getLayoutParams().height = screenHeight;
                root_layout.setBackgroundColor(Color.parseColor("#ffcc66"));
                backgroundColorButton.setBackgroundColor(Color.TRANSPARENT);
                selectedColor = R.id.background14;
                break;
            case R.id.background15:
                topImage.setImageBitmap(null);
                topImage.getLayoutParams().width = screenWidth;
                topImage.getLayoutParams().height = screenHeight;
                root_layout.getLayoutParams().width = screenWidth;
                root_layout.getLayoutParams().height = screenHeight;
                overlayImage.getLayoutParams().width = screenWidth;
                overlayImage.getLayoutParams().height = screenHeight;
                root_layout.setBackgroundColor(Color.parseColor("#006699"));
                backgroundColorButton.setBackgroundColor(Color.TRANSPARENT);
                selectedColor = R.id.background15;
                break;


            case R.id.background17:
                topImage.setImageBitmap(null);
                topImage.getLayoutParams().width = screenWidth;
                topImage.getLayoutParams().height = screenHeight;
                root_layout.getLayoutParams().width = screenWidth;
                root_layout.getLayoutParams().height = screenHeight;
                overlayImage.getLayoutParams().width = screenWidth;
                overlayImage.getLayoutParams().height = screenHeight;
                root_layout.setBackgroundColor(Color.parseColor("#f58996"));
                backgroundColorButton.setBackgroundColor(Color.TRANSPARENT);
                selectedColor = R.id.background17;
                break;
            case R.id.background18:
                topImage.setImageBitmap(null);
                topImage.getLayoutParams().width = screenWidth;
                topImage.getLayoutParams().height = screenHeight;
                root_layout.getLayoutParams().width = screenWidth;
                root_layout.getLayoutParams().height = screenHeight;
                overlayImage.getLayoutParams().width = screenWidth;
                overlayImage.getLayoutParams().height = screenHeight;
                root_layout.setBackgroundColor(Color.parseColor("#900c3e"));
                backgroundColorButton.setBackgroundColor(Color.TRANSPARENT);
                selectedColor = R.id.background18;
                break;
            case R.id.background19:
                topImage.setImageBitmap(null);
                topImage.getLayoutParams().width = screenWidth;
                topImage.getLayoutParams().height = screenHeight;
                root_layout.getLayoutParams().width = screenWidth;
                root_layout.getLayoutParams().height = screenHeight;
                overlayImage.getLayoutParams().width = screenWidth;
                overlayImage.getLayoutParams().height = screenHeight;
                root_layout.setBackgroundColor(Color.parseColor("#FFFFFF"));
                backgroundColorButton.setBackgroundColor(Color.TRANSPARENT);
                selectedColor = R.id.background19;
                break;
            case R.id.background20:
                topImage.setImageBitmap(null);
                topImage.getLayoutParams().width = screenWidth;
                topImage.getLayoutParams().height = screenHeight;
                root_layout.getLayoutParams().width = screenWidth;
                root_layout.getLayoutParams().height = screenHeight;
                overlayImage.getLayoutParams().width = screenWidth;
                overlayImage.getLayoutParams().height = screenHeight;
                root_layout.setBackgroundColor(Color.parseColor("#000000"));
                backgroundColorButton.setBackgroundColor(Color.TRANSPARENT);
                selectedColor = R.id.background20;
                break;
            default:
                return;
        }
        // backgroundColorButton starts as the background19 swatch set in onCreate and afterwards
        // holds the swatch tapped last.
        backgroundColorButton = (CircleButton) findViewById(selectedColor);

        backgroundColorButton.setBackgroundResource(R.drawable.shape_effect_btn);

    }

    //Function to hide modify text toolbar
    public void invisibleScrollView() {
        modifyTextLayout.setVisibility(View.INVISIBLE);

    }

    /**
     * Hides every text-tool panel and seek bar at once. It leaves the tool labels and tints as
     * they are; textLayoutUnselectedColor resets those.
     */
    public void fontLayoutInvisible() {
        colorScroll.setVisibility(View.INVISIBLE);
        fontScroll.setVisibility(View.INVISIBLE);
        modifyTextLayout.setVisibility(View.INVISIBLE);
        shadowColorScroll.setVisibility(View.INVISIBLE);
        modifyTextLayout.setVisibility(View.INVISIBLE);
        formatAlignmentLayout.setVisibility(View.INVISIBLE);
        textOpacitySeek.setVisibility(View.INVISIBLE);
        shadowColorSeek.setVisibility(View.INVISIBLE);
        shadowSeekbarLayout.setVisibility(View.INVISIBLE);
        opacitySeekbarLayout.setVisibility(View.INVISIBLE);

    }

    //This function checks if the application is sent to background or not
    public boolean isApplicationSentToBackground(final Context context) {
        // Asks the system for this process's own importance through getMyMemoryState; any level
        // other than IMPORTANCE_FOREGROUND counts as background. If the call throws, the result is
        // false, which means foreground.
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

    //Function to capture screenshot of final image
    public Bitmap getScreenShot() {
        // Returns null when capture fails; for example, createBitmap throws
        // IllegalArgumentException for a layout measured as 0 x 0.
        Bitmap bitmap = null;
        try {
            RelativeLayout layout = (RelativeLayout) findViewById(R.id.root_layout);
            // Uses the size measured in the last layout pass, which follows the layout params set
            // for the background. At 1080 x 1920, ARGB_8888 takes 4 bytes per pixel, about 8.3 MB.
            bitmap = Bitmap.createBitmap(layout.getMeasuredWidth(),layout.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(bitmap);
            // draw renders the layout with all its children, the sticker included, so the
            // sticker's handles must be hidden first, as saveImage does.
            layout.draw(c);
        } catch (Exception e) {
            Log.d("ScreenShotActivity", "Failed to capture screenshot because:" + e.getMessage());
        }
        return bitmap;

    }


    /**
     * Builds the editor in this order: full-screen window, screen metrics, view lookups,
     * background panel listeners, the first canvas from the intent extras, the thumbnail strip,
     * the first sticker, the text-tool listeners and finally the font previews. The order matters
     * wherever a step reads views found earlier; for example, text() calls
     * shadowColorSeek.setProgress, so it runs only after that bar is found.
     */
    @SuppressLint("ResourceAsColor")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature must run before setContentView; once content is added, the
        // framework throws AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_textedit);

        // Pixel sizes of the display area the app gets; every canvas size below comes from them.
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
        screenDensity = getResources().getDisplayMetrics().density;
        editDialog = new DialogView_WindowText(this);

        bgButtonContainer = (LinearLayout) findViewById(R.id.linear2);
        bgButtonScroll = (HorizontalScrollView) findViewById(R.id.scrollview_bgs);

        saveButton = (ImageButton) findViewById(R.id.save);
        textButton = (ImageButton) findViewById(R.id.text_button);
        backgroundButton = (ImageButton) findViewById(R.id.background);
        textLabel = (TextView) findViewById(R.id.text_txt);
        saveText = (TextView) findViewById(R.id.saveText);
        backgroundText = (TextView) findViewById(R.id.backgroundtext);
        backgroundScrollLayout = (RelativeLayout) findViewById(R.id.bgScrollView);
        root_layout = (RelativeLayout) findViewById(R.id.root_layout);

        overlayImage = (ImageView) findViewById(R.id.overlay);
        topImage = (ImageView) findViewById(R.id.topimage);
        backgroundPickerLayout = (RelativeLayout) findViewById(R.id.background_rel);
        bgColorScroll = (HorizontalScrollView) findViewById(R.id.background_test);
        colorOpacitySeek = (SeekBar) findViewById(R.id.color_opacity);
        bgButton = (ImageButton) findViewById(R.id.bg);
        colorBgButton = (ImageButton) findViewById(R.id.color_bg);
        galleryBgButton = (ImageButton) findViewById(R.id.gallery_bg);
        overlayBgButton = (ImageButton) findViewById(R.id.overlay_bg);
        bgText = (TextView) findViewById(R.id.bg_text);
        colorBgText = (TextView) findViewById(R.id.color_bg_text);
        galleryBgText = (TextView) findViewById(R.id.gallery_bg_text);
        overlayBgText = (TextView) findViewById(R.id.overlay_bg_text);

        // The four background sub-buttons work like tabs. Each one sets the other tabs' tint to
        // white and hides their panels, then toggles its own panel and turns black while that
        // panel is open.
        bgButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                colorBgButton.setColorFilter(Color.parseColor("#ffffff"));
                colorBgText.setTextColor(Color.parseColor("#ffffff"));
                bgColorScroll.setVisibility(View.INVISIBLE);
                colorOpacitySeek.setVisibility(View.INVISIBLE);
                overlayBgButton.setColorFilter(Color.parseColor("#ffffff"));
                overlayBgText.setTextColor(Color.parseColor("#ffffff"));
                // Whether the panel is open is read only from its visibility.
                if (bgButtonScroll.getVisibility() == View.VISIBLE) {
                    bgButtonScroll.setVisibility(View.INVISIBLE);
                    bgButton.setColorFilter(Color.parseColor("#ffffff"));
                    bgText.setTextColor(Color.parseColor("#ffffff"));

                } else {
                    bgButtonScroll.setVisibility(View.VISIBLE);
                    bgButton.setColorFilter(Color.parseColor("#000000"));
                    bgText.setTextColor(Color.parseColor("#000000"));
                }
            }
        });

        colorBgButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bgButton.setColorFilter(Color.parseColor("#ffffff"));
                bgText.setTextColor(Color.parseColor("#ffffff"));
                bgButtonScroll.setVisibility(View.INVISIBLE);
                colorOpacitySeek.setVisibility(View.INVISIBLE);
                overlayBgButton.setColorFilter(Color.parseColor("#ffffff"));
                overlayBgText.setTextColor(Color.parseColor("#ffffff"));

                if(bgColorScroll.getVisibility() == View.VISIBLE){
                    bgColorScroll.setVisibility(View.INVISIBLE);
                    colorBgButton.setColorFilter(Color.parseColor("#ffffff"));
                    colorBgText.setTextColor(Color.parseColor("#ffffff"));
                }
                else{
                    bgColorScroll.setVisibility(View.VISIBLE);
                    colorBgButton.setColorFilter(Color.parseColor("#000000"));
                    colorBgText.setTextColor(Color.parseColor("#000000"));
                }
            }
        });


        // Closes the whole background picker, then asks for storage access. Because of &&, the
        // read check runs only when write access is already held. The gallery opens only when both
        // are held at tap time, so after granting, the user has to tap again.
        galleryBgButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                bgButton.setColorFilter(Color.parseColor("#ffffff"));
                bgText.setTextColor(Color.parseColor("#ffffff"));
                bgButtonScroll.setVisibility(View.INVISIBLE);
                colorBgButton.setColorFilter(Color.parseColor("#ffffff"));
                colorBgText.setTextColor(Color.parseColor("#ffffff"));
                bgColorScroll.setVisibility(View.INVISIBLE);
                colorOpacitySeek.setVisibility(View.INVISIBLE);
                overlayBgButton.setColorFilter(Color.parseColor("#ffffff"));
                overlayBgText.setTextColor(Color.parseColor("#ffffff"));
                backgroundPickerLayout.setVisibility(View.INVISIBLE);
                backgroundButton.setColorFilter(Color.parseColor("#ffffff"));
                backgroundText.setTextColor(Color.parseColor("#ffffff"));

                try {
                    if(checkPermissionWriteExtStorage(CHECK_PERMISSION_REQUEST_WRITE_STORAGE) && checkPermissionReadExtStorage(MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE)) {
                        openGallery(v);
                    }
                }catch (Exception e){}
            }
        });


        // Toggles the overlay darkness slider in the same tab style.
        overlayBgButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                bgColorScroll.setVisibility(View.INVISIBLE);
                colorBgButton.setColorFilter(Color.parseColor("#ffffff"));
                colorBgText.setTextColor(Color.parseColor("#ffffff"));
                bgButton.setColorFilter(Color.parseColor("#ffffff"));
                bgText.setTextColor(Color.parseColor("#ffffff"));
                bgButtonScroll.setVisibility(View.INVISIBLE);
                if(colorOpacitySeek.getVisibility() == View.VISIBLE){
                    colorOpacitySeek.setVisibility(View.INVISIBLE);
                    overlayBgButton.setColorFilter(Color.parseColor("#ffffff"));
                    overlayBgText.setTextColor(Color.parseColor("#ffffff"));
                }
                else{
                    colorOpacitySeek.setVisibility(View.VISIBLE);
                    overlayBgButton.setColorFilter(Color.parseColor("#000000"));
                    overlayBgText.setTextColor(Color.parseColor("#000000"));
                }
            }
        });

        Intent it = getIntent();
        this.selectedMode = it.getStringExtra("selected");
        System.out.println("!!!!!!!!!!! selected" + this.selectedMode );
        // The white swatch background19 is tracked as the selected color from the start. In skip
        // mode it also gets the ring, since the canvas starts white.
        backgroundColorButton = (CircleButton) findViewById(R.id.background19);
        backgroundColorButton.setBackgroundColor(Color.TRANSPARENT);
        // The extra must be present, because equals is called on it directly.
        if(selectedMode.equals("skip")){

            // Skip mode: a white canvas the size of the whole screen, with no image in topImage.
            root_layout.setBackgroundColor(getResources().getColor(R.color.white));
            topImage.getLayoutParams().width = screenWidth;
            topImage.getLayoutParams().height = screenHeight;
            root_layout.getLayoutParams().width = screenWidth;
            root_layout.getLayoutParams().height = screenHeight;
            overlayImage.getLayoutParams().width = screenWidth;
            overlayImage.getLayoutParams().height = screenHeight;
            backgroundColorButton.setBackgroundResource(R.drawable.shape_effect_btn);

        }else {

            Intent intent = getIntent();
            quote = intent.getStringExtra("quote");

            // Otherwise the first bundled greeting image becomes the background, scaled to fit the
            // width and the height minus 70 dp, and the canvas and overlay take its exact size.
            currentBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.greeting_1); // require drawable image
            currentBitmap = resizeImageToNewSize(currentBitmap, screenWidth, (int) (screenHeight - screenDensity * 70));

            topImage.setImageBitmap(currentBitmap);
            topImage.getLayoutParams().width = currentBitmap.getWidth();
            topImage.getLayoutParams().height = currentBitmap.getHeight();
            root_layout.getLayoutParams().width = currentBitmap.getWidth();
            root_layout.getLayoutParams().height = currentBitmap.getHeight();
            overlayImage.getLayoutParams().width = currentBitmap.getWidth();
            overlayImage.getLayoutParams().height = currentBitmap.getHeight();

        }

        int resId;
        // Collects the ids of greeting1 to greeting20 in order, so index i holds greeting(i+1).
        // The thumbnails show these, while a click loads the greeting_ drawable with the same
        // number.
        for (int i = 1; i <= 20; i++) {
            resId = getResources().getIdentifier("greeting" + i, "drawable", getPackageName());
            greetingResIds.add(resId);
        }

        // Both views are emptied before CreateBgImagesButtons adds the container back into the
        // scroll view.
        bgButtonScroll.removeAllViews();
        bgButtonContainer.removeAllViews();


        CreateBgImagesButtons();

        // A tap on empty canvas deselects: the sticker's handles and every text panel are hidden,
        // and the text tool is shown as inactive.
        root_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (currentSticker != null) {
                    currentSticker.setControlItemsHidden(true);
                }
                invisibleScrollView();
                fontLayoutInvisible();
                textButton.setColorFilter(Color.parseColor("#00ffffff"));
                textLabel.setTextColor(Color.WHITE);
                textLayoutUnselectedColor();
            }
        });


        // Setup for Dialog Box appearing on pressing back button
        yesButton = (Button) findViewById(R.id.yes);
        noButton = (Button) findViewById(R.id.no);
        dialogBoxLayout = (RelativeLayout) findViewById(R.id.DialogBoxLayout);

        // setup for text modification tool bar
        modifyTextLayout = (LinearLayout) findViewById(R.id.linear_modifytextButton);
        alignmentButton = (ImageButton) findViewById(R.id.font_alligment);
        colorButton = (ImageButton) findViewById(R.id.changeColor);
        fontButton = (ImageButton) findViewById(R.id.font_changing);
        opacityButton = (ImageButton) findViewById(R.id.seek_opacityId);
        shadowButton = (ImageButton) findViewById(R.id.shadow_btnID);
        opacitySeekbarLayout = (RelativeLayout) findViewById(R.id.relative_seekbar);
        shadowSeekbarLayout = (RelativeLayout) findViewById(R.id.relative_seekbar1);
        text1Label = (TextView) findViewById(R.id.text1);
        text2Label = (TextView) findViewById(R.id.text2);
        text3Label = (TextView) findViewById(R.id.text3);
        text4Label = (TextView) findViewById(R.id.text4);
        text5Label = (TextView) findViewById(R.id.text5);
        // The white swatches color19 and shadow_color19 start with the ring for text color and
        // shadow color.
        shadowColorButton = (CircleButton) findViewById(R.id.shadow_color19);
        textColorButton = (CircleButton) findViewById(R.id.color19);
        shadowColorButton.setBackgroundResource(R.drawable.shape_effect_btn);
        textColorButton.setBackgroundResource(R.drawable.shape_effect_btn);
        textOpacitySeek = (SeekBar) findViewById(R.id.textOpacoty_seek);
        shadowColorSeek = (SeekBar) findViewById(R.id.seek_shadowColor);
        colorScroll = (HorizontalScrollView) findViewById(R.id.color_test);
        fontScroll = (HorizontalScrollView) findViewById(R.id.font_test);
        shadowColorScroll = (HorizontalScrollView) findViewById(R.id.shadow_color_test);
        formatAlignmentLayout = (LinearLayout) findViewById(R.id.format_allignment);

        // initialize arraylist
        stickerViews = new ArrayList<View>();

        // initially set the text tool bar to selected mode
        textButton.setColorFilter(Color.parseColor("#000000"));
        textLabel.setTextColor(Color.BLACK);

        // Adds the first sticker. It needs selectedMode, quote, root_layout and shadowColorSeek,
        // all set above.
        text();
        // initially set the modify text tool bar to visible mode
        modifyTextLayout.setVisibility(View.VISIBLE);

        // Publishes this activity in a static field of My_Application, where other classes can
        // reach it.
        My_Application.textEditor=this;

        // set the function of save button
        saveButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                    // Disabling the button blocks a second save until saveImage's delayed runnable
                    // enables it again, about a second later.
                    saveButton.setClickable(false);
                    progressDialog = ProgressDialog.show(Textedit.this, "Please Wait", "Image is saving");
                    saveImage(v);

            }
        });

        // set the function of background button
        backgroundButton.setOnClickListener(new View.OnClickListener() {

            // Deselects the text, resets every tool and sub-panel, then toggles the background
            // picker.
            @Override
            public void onClick(View v) {
                if (currentSticker != null) {
                    currentSticker.setControlItemsHidden(true);
                }
                fontLayoutInvisible();
                unselectedColor();
                textLayoutUnselectedColor();
                bgButton.setColorFilter(Color.parseColor("#ffffff"));
                bgText.setTextColor(Color.parseColor("#ffffff"));
                bgButtonScroll.setVisibility(View.INVISIBLE);
                colorBgButton.setColorFilter(Color.parseColor("#ffffff"));
                colorBgText.setTextColor(Color.parseColor("#ffffff"));
                bgColorScroll.setVisibility(View.INVISIBLE);
                colorOpacitySeek.setVisibility(View.INVISIBLE);
                overlayBgButton.setColorFilter(Color.parseColor("#ffffff"));
                overlayBgText.setTextColor(Color.parseColor("#ffffff"));
                if (backgroundPickerLayout.getVisibility() == View.VISIBLE) {
                    backgroundPickerLayout.setVisibility(View.INVISIBLE);
                    backgroundButton.setColorFilter(Color.parseColor("#ffffff"));
                    backgroundText.setTextColor(Color.parseColor("#ffffff"));

                } else {
                    backgroundPickerLayout.setVisibility(View.VISIBLE);
                    backgroundButton.setColorFilter(Color.parseColor("#000000"));
                    backgroundText.setTextColor(Color.parseColor("#000000"));
                }
            }
        });

        // set function of setting new text
        textButton.setOnClickListener(new View.OnClickListener() {

            // Toggles the text toolbar. Closing it hides the sticker's handles and resets all text
            // tools; opening it shows the handles again if a sticker exists. In both cases the
            // background picker and its panels are closed first.
            @Override
            public void onClick(View v) {
                backgroundButton.setColorFilter(Color.parseColor("#ffffff"));
                backgroundText.setTextColor(Color.parseColor("#ffffff"));
                bgButton.setColorFilter(Color.parseColor("#ffffff"));
                bgText.setTextColor(Color.parseColor("#ffffff"));
                bgButtonScroll.setVisibility(View.INVISIBLE);
                colorBgButton.setColorFilter(Color.parseColor("#ffffff"));
                colorBgText.setTextColor(Color.parseColor("#ffffff"));
                bgColorScroll.setVisibility(View.INVISIBLE);
                colorOpacitySeek.setVisibility(View.INVISIBLE);
                overlayBgButton.setColorFilter(Color.parseColor("#ffffff"));
                overlayBgText.setTextColor(Color.parseColor("#ffffff"));
                bgButtonScroll.setVisibility(View.INVISIBLE);
                backgroundPickerLayout.setVisibility(View.INVISIBLE);
                if (modifyTextLayout.getVisibility() == View.VISIBLE ) {
                    if (currentSticker != null) {
                        currentSticker.setControlItemsHidden(true);
                    }
                    fontLayoutInvisible();
                    unselectedColor();
                    textLayoutUnselectedColor();
                    modifyTextLayout.setVisibility(View.INVISIBLE);
                    textButton.setColorFilter(Color.parseColor("#ffffff"));
                    textLabel.setTextColor(Color.parseColor("#ffffff"));
                } else {
                    if (currentSticker != null) {
                        currentSticker.setControlItemsHidden(false);
                    }
                    modifyTextLayout.setVisibility(View.VISIBLE);
                    textButton.setColorFilter(Color.parseColor("#000000"));
                    textLabel.setTextColor(Color.parseColor("#000000"));


                }


            }
        });


        yesButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // finish closes the activity; the dialog is then hidden so it does not stay
                // visible.
                Textedit.this.finish();
                dialogBoxLayout.setVisibility(View.INVISIBLE);

            }
        });
        noButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialogBoxLayout.setVisibility(View.INVISIBLE);

            }
        });



        freeSizeButton = (Button) findViewById(R.id.free_size);
        squareButton = (Button) findViewById(R.id.square);
        rotateButton = (Button) findViewById(R.id.rotate);
        doneButton = (Button) findViewById(R.id.done);

        cropLayout = (RelativeLayout) findViewById(R.id.Crop_Activity);
        cropLayout.setVisibility(View.INVISIBLE);
        cropImageView = (CropImageView) findViewById(R.id.CropImageView);

        // Free size is the default crop mode, so its label starts highlighted.
        freeSizeButton.setTextColor(getResources().getColor(R.color.selected_color));

        freeSizeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cropImageView.setFixedAspectRatio(false);
                squareButton.setTextColor(getResources().getColor(R.color.white));
                freeSizeButton.setTextColor(getResources().getColor(R.color.selected_color));
            }
        });
        // Locks the crop frame to the 5:5 ratio set when the image was loaded.
        squareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cropImageView.setFixedAspectRatio(true);
                squareButton.setTextColor(getResources().getColor(R.color.selected_color));
                freeSizeButton.setTextColor(getResources().getColor(R.color.white));
            }
        });
        // Rotates the crop image and flashes the label in the selected color for 250 ms.
        rotateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                rotateButton.setTextColor(getResources().getColor(R.color.selected_color));


                    int nextAngle = rotationAngle + 90;


                if(rotationAngle == 360){
                    rotationAngle = 0 ;
                }
                cropImageView.rotateImage(nextAngle);

                // postDelayed on a Handler made here runs the runnable on the main thread, where
                // the view can be recolored.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        rotateButton.setTextColor(getResources().getColor(R.color.white));
                    }
                }, 250);
            }
        });

        // Shows a progress dialog, then 500 ms later on the main thread crops the image, scales it
        // to fit the screen width and the height minus 70 dp, puts it into topImage and gives
        // topImage, root_layout and overlayImage its size. A null crop shows a toast and leaves
        // the crop layer open.
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doneButton.setTextColor(getResources().getColor(R.color.selected_color));
                freeSizeButton.setTextColor(getResources().getColor(R.color.white));
                squareButton.setTextColor(getResources().getColor(R.color.white));
                progressDialog = ProgressDialog.show(Textedit.this, "Please Wait", "Image is Processing");
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        Bitmap image = cropImageView.getCroppedImage();
                        image = resizeImageToNewSize(image, screenWidth, (int) (screenHeight - screenDensity * 70));
                        // resizeImageToNewSize passes null through, so this also covers a failed
                        // crop.
                        if (image == null) {
                            doneButton.setTextColor(getResources().getColor(R.color.white));
                            progressDialog.dismiss();
                            Toast.makeText(Textedit.this, "Incompatible image", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        topImage.setImageBitmap(image);
                        topImage.getLayoutParams().width = image.getWidth();
                        topImage.getLayoutParams().height = image.getHeight();
                        root_layout.getLayoutParams().width = image.getWidth();
                        root_layout.getLayoutParams().height = image.getHeight();
                        overlayImage.getLayoutParams().width = image.getWidth();
                        overlayImage.getLayoutParams().height = image.getHeight();
                        doneButton.setTextColor(getResources().getColor(R.color.white));
                        cropLayout.setVisibility(View.INVISIBLE);
                        progressDialog.dismiss();
                    }
                }, 500);
            }
        });

        // Function for image setting for color opacity
        colorOpacitySeek.setProgress(0);
        // With a max of 85, alpha = progress / 85 / 2 ranges from 0 to 0.5; progress 34 gives 0.4
        // / 2 = 0.2. The overlay starts fully transparent.
        colorOpacitySeek.setMax(85);
        overlayImage.setAlpha((float) ( 0));
        colorOpacitySeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                System.out.println("@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@ progres"+progress);

                System.out.println("@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@ progredsdsdsds"+colorOpacitySeek.getProgress());
                // The float cast avoids integer division, which would give 0 for every progress
                // below 85.
                float opacity = (float) colorOpacitySeek.getProgress() / colorOpacitySeek.getMax();
                System.out.println("@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@"+(opacity / 2));

                // The alpha is set on the view itself, so the capture in getScreenShot includes
                // the dimming.
                overlayImage.setAlpha(opacity / 2);

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });


        // Each text tool works as a tab. It needs a sticker, turns its own label black (text1
        // alignment, text2 color, text3 font, text4 opacity, text5 shadow) and the others white,
        // and hides the other tools' panels. It then toggles its own panel; closing also resets
        // every label and tint.
        alignmentButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (currentSticker == null) {
                    Toast.makeText(getApplicationContext(), "Please add Text", Toast.LENGTH_SHORT).show();

                } else {
                    text1Label.setTextColor(Color.BLACK);
                    text2Label.setTextColor(Color.WHITE);
                    text3Label.setTextColor(Color.WHITE);
                    text4Label.setTextColor(Color.WHITE);
                    text5Label.setTextColor(Color.WHITE);
                    shadowButton.setBackgroundColor(Color.TRANSPARENT);
                    // A color filter of #00ffffff or 0 is fully transparent, and with the default
                    // SRC_ATOP mode it leaves the icon unchanged, so both forms clear the black
                    // tint.
                    shadowButton.setColorFilter(Color.parseColor("#00ffffff"));
                    colorButton.setBackgroundColor(Color.TRANSPARENT);
                    colorButton.setColorFilter(Color.parseColor("#00ffffff"));
                    opacityButton.setBackgroundColor(Color.TRANSPARENT);
                    opacityButton.setColorFilter(Color.parseColor("#00ffffff"));
                    fontButton.setBackgroundColor(Color.TRANSPARENT);
                    fontButton.setColorFilter(0);
                    alignmentButton.setBackgroundColor(Color.TRANSPARENT);
                    alignmentButton.setColorFilter(Color.parseColor("#000000"));
                    shadowSeekbarLayout.setVisibility(View.INVISIBLE);
                    opacitySeekbarLayout.setVisibility(View.INVISIBLE);
                    shadowColorSeek.setVisibility(View.INVISIBLE);
                    fontScroll.setVisibility(View.INVISIBLE);
                    shadowColorScroll.setVisibility(View.INVISIBLE);
                    colorScroll.setVisibility(View.INVISIBLE);
                    textOpacitySeek.setVisibility(View.INVISIBLE);
                    // Opening this panel clears the tint of all five format buttons, whatever
                    // alignment, bold or underline the sticker has.
                    rightAlignButton.setColorFilter(0);
                    leftAlignButton.setColorFilter(0);
                    centerAlignButton.setColorFilter(0);
                    boldButton.setColorFilter(0);
                    underlineButton.setColorFilter(0);

                    if (formatAlignmentLayout.getVisibility() == View.INVISIBLE) {
                        formatAlignmentLayout.setVisibility(View.VISIBLE);

                    } else {
                        formatAlignmentLayout.setVisibility(View.INVISIBLE);
                        text1Label.setTextColor(Color.WHITE);
                        text2Label.setTextColor(Color.WHITE);
                        text3Label.setTextColor(Color.WHITE);
                        text4Label.setTextColor(Color.WHITE);
                        text5Label.setTextColor(Color.WHITE);
                        shadowButton.setBackgroundColor(Color.TRANSPARENT);
                        shadowButton.setColorFilter(Color.parseColor("#00ffffff"));
                        colorButton.setBackgroundColor(Color.TRANSPARENT);
                        colorButton.setColorFilter(Color.parseColor("#00ffffff"));
                        opacityButton.setBackgroundColor(Color.TRANSPARENT);
                        opacityButton.setColorFilter(Color.parseColor("#00ffffff"));
                        fontButton.setBackgroundColor(Color.TRANSPARENT);
                        fontButton.setColorFilter(0);
                        alignmentButton.setBackgroundColor(Color.TRANSPARENT);
                        alignmentButton.setColorFilter(Color.parseColor("#00ffffff"));

                    }

                }
            }
        });


        // Toggles the text color swatches in the same tab style.
        colorButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (currentSticker == null) {
                    Toast.makeText(getApplicationContext(), "Please add Text", Toast.LENGTH_SHORT).show();

                } else {
                    text1Label.setTextColor(Color.WHITE);
                    text2Label.setTextColor(Color.BLACK);
                    text3Label.setTextColor(Color.WHITE);
                    text4Label.setTextColor(Color.WHITE);
                    text5Label.setTextColor(Color.WHITE);
                    shadowButton.setBackgroundColor(Color.TRANSPARENT);
                    shadowButton.setColorFilter(Color.parseColor("#00ffffff"));
                    alignmentButton.setBackgroundColor(Color.TRANSPARENT);
                    alignmentButton.setColorFilter(Color.parseColor("#00ffffff"));
                    opacityButton.setBackgroundColor(Color.TRANSPARENT);
                    opacityButton.setColorFilter(Color.parseColor("#00ffffff"));
                    fontButton.setBackgroundColor(Color.TRANSPARENT);
                    fontButton.setColorFilter(0);
                    colorButton.setColorFilter(Color.parseColor("#000000"));
                    colorButton.setBackgroundColor(Color.TRANSPARENT);
                    shadowSeekbarLayout.setVisibility(View.INVISIBLE);
                    opacitySeekbarLayout.setVisibility(View.INVISIBLE);
                    shadowColorSeek.setVisibility(View.INVISIBLE);
                    fontScroll.setVisibility(View.INVISIBLE);
                    shadowColorScroll.setVisibility(View.INVISIBLE);
                    formatAlignmentLayout.setVisibility(View.INVISIBLE);
                    textOpacitySeek.setVisibility(View.INVISIBLE);

                    if (colorScroll.getVisibility() == View.INVISIBLE) {
                        colorScroll.setVisibility(View.VISIBLE);

                    } else {
                        colorScroll.setVisibility(View.INVISIBLE);
                        text1Label.setTextColor(Color.WHITE);
                        text2Label.setTextColor(Color.WHITE);
                        text3Label.setTextColor(Color.WHITE);
                        text4Label.setTextColor(Color.WHITE);
                        text5Label.setTextColor(Color.WHITE);
                        shadowButton.setBackgroundColor(Color.TRANSPARENT);
                        shadowButton.setColorFilter(Color.parseColor("#00ffffff"));
                        colorButton.setBackgroundColor(Color.TRANSPARENT);
                        colorButton.setColorFilter(Color.parseColor("#00ffffff"));
                        opacityButton.setBackgroundColor(Color.TRANSPARENT);
                        opacityButton.setColorFilter(Color.parseColor("#00ffffff"));
                        fontButton.setBackgroundColor(Color.TRANSPARENT);
                        fontButton.setColorFilter(0);
                        alignmentButton.setBackgroundColor(Color.TRANSPARENT);
                        alignmentButton.setColorFilter(Color.parseColor("#00ffffff"));
                    }
                }
            }
        });
        // Toggles the textOpacitySeek panel. It opens only when both the bar and its layout are
        // hidden; otherwise both are hidden.
        opacityButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (currentSticker == null) {
                    Toast.makeText(getApplicationContext(), "Please add Text", Toast.LENGTH_SHORT).show();

                } else {
                    text1Label.setTextColor(Color.WHITE);
                    text2Label.setTextColor(Color.WHITE);
                    text3Label.setTextColor(Color.WHITE);
                    text4Label.setTextColor(Color.BLACK);
                    text5Label.setTextColor(Color.WHITE);
                    shadowButton.setBackgroundColor(Color.TRANSPARENT);
                    shadowButton.setColorFilter(Color.parseColor("#00ffffff"));
                    alignmentButton.setBackgroundColor(Color.TRANSPARENT);
                    alignmentButton.setColorFilter(Color.parseColor("#00ffffff"));
                    colorButton.setBackgroundColor(Color.TRANSPARENT);
                    colorButton.setColorFilter(0);
                    opacityButton.setBackgroundColor(Color.TRANSPARENT);
                    opacityButton.setColorFilter(Color.parseColor("#000000"));
                    fontButton.setBackgroundColor(Color.TRANSPARENT);
                    fontButton.setColorFilter(0);
                    shadowSeekbarLayout.setVisibility(View.INVISIBLE);
                    shadowColorSeek.setVisibility(View.INVISIBLE);
                    shadowColorScroll.setVisibility(View.INVISIBLE);
                    colorScroll.setVisibility(View.INVISIBLE);
                    formatAlignmentLayout.setVisibility(View.INVISIBLE);
                    fontScroll.setVisibility(View.INVISIBLE);
                    if (textOpacitySeek.getVisibility() == View.INVISIBLE && opacitySeekbarLayout.getVisibility() == View.INVISIBLE) {
                        opacitySeekbarLayout.setVisibility(View.VISIBLE);
                        textOpacitySeek.setVisibility(View.VISIBLE);
                    } else {
                        opacitySeekbarLayout.setVisibility(View.INVISIBLE);
                        textOpacitySeek.setVisibility(View.INVISIBLE);
                        text1Label.setTextColor(Color.WHITE);
                        text2Label.setTextColor(Color.WHITE);
                        text3Label.setTextColor(Color.WHITE);
                        text4Label.setTextColor(Color.WHITE);
                        text5Label.setTextColor(Color.WHITE);
                        shadowButton.setBackgroundColor(Color.TRANSPARENT);
                        shadowButton.setColorFilter(Color.parseColor("#00ffffff"));
                        colorButton.setBackgroundColor(Color.TRANSPARENT);
                        colorButton.setColorFilter(Color.parseColor("#00ffffff"));
                        opacityButton.setBackgroundColor(Color.TRANSPARENT);
                        opacityButton.setColorFilter(Color.parseColor("#00ffffff"));
                        fontButton.setBackgroundColor(Color.TRANSPARENT);
                        fontButton.setColorFilter(0);
                        alignmentButton.setBackgroundColor(Color.TRANSPARENT);
                        alignmentButton.setColorFilter(Color.parseColor("#00ffffff"));
                    }
                }
            }
        });
        // Toggles the font strip in the same tab style.
        fontButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (currentSticker == null) {
                    Toast.makeText(getApplicationContext(), "Please add Text", Toast.LENGTH_SHORT).show();

                } else {
                    text1Label.setTextColor(Color.WHITE);
                    text2Label.setTextColor(Color.WHITE);
                    text3Label.setTextColor(Color.BLACK);
                    text4Label.setTextColor(Color.WHITE);
                    text5Label.setTextColor(Color.WHITE);
                    shadowButton.setBackgroundColor(Color.TRANSPARENT);
                    shadowButton.setColorFilter(Color.parseColor("#00ffffff"));
                    alignmentButton.setBackgroundColor(Color.TRANSPARENT);
                    alignmentButton.setColorFilter(Color.parseColor("#00ffffff"));
                    colorButton.setBackgroundColor(Color.TRANSPARENT);
                    colorButton.setColorFilter(Color.parseColor("#00ffffff"));
                    opacityButton.setBackgroundColor(Color.TRANSPARENT);
                    opacityButton.setColorFilter(0);
                    fontButton.setBackgroundColor(Color.TRANSPARENT);
                    fontButton.setColorFilter(Color.parseColor("#000000"));
                    shadowSeekbarLayout.setVisibility(View.INVISIBLE);
                    opacitySeekbarLayout.setVisibility(View.INVISIBLE);
                    shadowColorSeek.setVisibility(View.INVISIBLE);
                    shadowColorScroll.setVisibility(View.INVISIBLE);
                    colorScroll.setVisibility(View.INVISIBLE);
                    formatAlignmentLayout.setVisibility(View.INVISIBLE);
                    textOpacitySeek.setVisibility(View.INVISIBLE);

                    if (fontScroll.getVisibility() == View.INVISIBLE) {
                        fontScroll.setVisibility(View.VISIBLE);

                    } else {
                        fontScroll.setVisibility(View.INVISIBLE);
                        text1Label.setTextColor(Color.WHITE);
                        text2Label.setTextColor(Color.WHITE);
                        text3Label.setTextColor(Color.WHITE);
                        text4Label.setTextColor(Color.WHITE);
                        text5Label.setTextColor(Color.WHITE);
                        shadowButton.setBackgroundColor(Color.TRANSPARENT);
                        shadowButton.setColorFilter(Color.parseColor("#00ffffff"));
                        colorButton.setBackgroundColor(Color.TRANSPARENT);
                        colorButton.setColorFilter(Color.parseColor("#00ffffff"));
                        opacityButton.setBackgroundColor(Color.TRANSPARENT);
                        opacityButton.setColorFilter(Color.parseColor("#00ffffff"));
                        fontButton.setBackgroundColor(Color.TRANSPARENT);
                        fontButton.setColorFilter(0);
                        alignmentButton.setBackgroundColor(Color.TRANSPARENT);
                        alignmentButton.setColorFilter(Color.parseColor("#00ffffff"));
                    }


                }
            }
        });


        // Drives the sticker's text size: each progress value is stored in textSize and passed to
        // setTextSize.
        textOpacitySeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (currentSticker == null) {
                    return;
                }
                // Writes textSize back into the bar when the drag ends. textSize already holds the
                // last progress, and setting the same progress does not fire onProgressChanged
                // again.
                seekBar.setProgress(textSize);

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {
                if (currentSticker == null) {
                    return;
                }
                textSize = progress;
                System.out.println(progress);
                currentSticker.setTextSize(textSize);
            }
        });

        // Each change keeps the sticker's current shadow color and applies the bar's progress as
        // the width, storing both in shadowColor and shadowWidth for applyShadowColor.
        shadowColorSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {
                if (currentSticker == null) {
                    return;
                }
                shadowWidth = progress;
                System.out.println(progress);
                shadowColor = currentSticker.getShadowColor();
                currentSticker.setShadowColor(shadowColor, shadowWidth);


            }
        });


        // Opens the shadow color strip, the width bar and its layout together, and only when all
        // three are hidden; otherwise it hides all three.
        shadowButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (currentSticker == null) {
                    Toast.makeText(getApplicationContext(), "Please add Text", Toast.LENGTH_SHORT).show();

                } else {

                    text5Label.setTextColor(Color.BLACK);
                    text2Label.setTextColor(Color.WHITE);
                    text3Label.setTextColor(Color.WHITE);
                    text4Label.setTextColor(Color.WHITE);
                    text1Label.setTextColor(Color.WHITE);
                    fontButton.setBackgroundColor(Color.TRANSPARENT);
                    fontButton.setColorFilter(Color.parseColor("#00ffffff"));
                    opacityButton.setBackgroundColor(Color.TRANSPARENT);
                    opacityButton.setColorFilter(Color.parseColor("#00ffffff"));
                    colorButton.setBackgroundColor(Color.TRANSPARENT);
                    colorButton.setColorFilter(Color.parseColor("#00ffffff"));
                    alignmentButton.setBackgroundColor(Color.TRANSPARENT);
                    alignmentButton.setColorFilter(Color.parseColor("#00ffffff"));
                    shadowButton.setBackgroundColor(Color.TRANSPARENT);
                    shadowButton.setColorFilter(Color.parseColor("#000000"));

                    opacitySeekbarLayout.setVisibility(View.INVISIBLE);
                    colorScroll.setVisibility(View.INVISIBLE);
                    fontScroll.setVisibility(View.INVISIBLE);
                    formatAlignmentLayout.setVisibility(View.INVISIBLE);
                    textOpacitySeek.setVisibility(View.INVISIBLE);

                    if (shadowColorScroll.getVisibility() == View.INVISIBLE && shadowColorSeek.getVisibility() == View.INVISIBLE && shadowSeekbarLayout.getVisibility() == View.INVISIBLE) {
                        shadowColorScroll.setVisibility(View.VISIBLE);
                        shadowColorSeek.setVisibility(View.VISIBLE);
                        shadowSeekbarLayout.setVisibility(View.VISIBLE);

                    } else {
                        shadowColorScroll.setVisibility(View.INVISIBLE);
                        shadowColorSeek.setVisibility(View.INVISIBLE);
                        shadowSeekbarLayout.setVisibility(View.INVISIBLE);
                        text1Label.setTextColor(Color.WHITE);
                        text2Label.setTextColor(Color.WHITE);
                        text3Label.setTextColor(Color.WHITE);
                        text4Label.setTextColor(Color.WHITE);
                        text5Label.setTextColor(Color.WHITE);
                        shadowButton.setBackgroundColor(Color.TRANSPARENT);
                        shadowButton.setColorFilter(Color.parseColor("#00ffffff"));
                        colorButton.setBackgroundColor(Color.TRANSPARENT);
                        colorButton.setColorFilter(Color.parseColor("#00ffffff"));
                        opacityButton.setBackgroundColor(Color.TRANSPARENT);
                        opacityButton.setColorFilter(Color.parseColor("#00ffffff"));
                        fontButton.setBackgroundColor(Color.TRANSPARENT);
                        fontButton.setColorFilter(0);
                        alignmentButton.setBackgroundColor(Color.TRANSPARENT);
                        alignmentButton.setColorFilter(Color.parseColor("#00ffffff"));
                    }
                }
            }
        });


        // The format buttons are looked up here, after the alignment listener that tints them is
        // registered. That listener only runs on a tap, by which time they are set.
        rightAlignButton = (ImageButton) findViewById(R.id.right_align);
        leftAlignButton = (ImageButton) findViewById(R.id.leftAlign);
        centerAlignButton = (ImageButton) findViewById(R.id.center_align);
        boldButton = (ImageButton) findViewById(R.id.bold);
        underlineButton = (ImageButton) findViewById(R.id.underline);

        // Each alignment button applies its gravity through apply_format and then makes only
        // itself black. The tint changes even without a sticker, since apply_format just returns
        // in that case.
        rightAlignButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                apply_format(v);
                rightAlignButton.setColorFilter(Color.parseColor("#000000"));
                leftAlignButton.setColorFilter(0);
                centerAlignButton.setColorFilter(0);
                }
        });

        leftAlignButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                apply_format(v);
                rightAlignButton.setColorFilter(0);
                leftAlignButton.setColorFilter(Color.parseColor("#000000"));
                centerAlignButton.setColorFilter(0);
            }
        });
        centerAlignButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                apply_format(v);
                rightAlignButton.setColorFilter(0);
                leftAlignButton.setColorFilter(0);
                centerAlignButton.setColorFilter(Color.parseColor("#000000"));
            }
        });

        boldButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // apply_format sets the bold button's tint itself.
                apply_format(v);
            }
        });
        // Toggles underline. The first tap applies it through apply_format and makes the button
        // black; the next tap removes it and clears the tint.
        underlineButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(currentSticker == null)return;
                if(!underlined) {
                    apply_format(v);
                    underlineButton.setColorFilter(Color.parseColor("#000000"));
                    underlined = true;
                }
                else if(underlined){
                    currentSticker.removeUnderline();
                    underlineButton.setColorFilter(Color.parseColor("#00ffffff"));
                    underlined = false;
                }
                }
        });


        // Sets the font previews on the font buttons last.
        init();
    }

    /**
     * Opens an ACTION_PICK chooser over MediaStore images; the pick comes back in
     * galleryLauncher's callback.
     */
    public void openGallery(View v) {

        Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        galleryLauncher.launch(intent);
    }

    // resized bitmap
    public Bitmap resizeImageToNewSize(Bitmap bm, int newWidth, int newHeight) {
        // A null bitmap is handed back as null, and callers must check for it.
        if (bm == null) {
            return null;
        }

        // Scales bm to fit inside newWidth x newHeight while keeping its aspect ratio, using the
        // smaller of the two axis factors. It enlarges as well as shrinks: a 540 x 960 bitmap in
        // 1080 x 2130 bounds gets min(2.0, 2.21875) = 2.0 and becomes 1080 x 1920.
        int width = bm.getWidth();
        int height = bm.getHeight();
        // When the size already matches, these floats keep the target size, and the bitmap is
        // scaled to the same dimensions.
        float scaleWidth = ((float)newWidth);
        float scaleHeight = ((float)newHeight);
        if ((newHeight != height) || (newWidth != width)) {
            // calculate the scale, keeping the aspect ratio within the new bounds
            scaleWidth = ((float) newWidth) / width;
            scaleHeight = ((float) newHeight) / height;

            if (scaleWidth < scaleHeight) {
                scaleHeight = scaleWidth;
            } else {
                scaleWidth = scaleHeight;
            }

            // The factor becomes pixel sizes here. The int casts below drop any fraction, e.g. 333
            // x 0.5 = 166.5 becomes 166.
            scaleHeight = height * scaleHeight;
            scaleWidth = width * scaleWidth;
        }

        // The true flag turns on bilinear filtering, which smooths the scaled image.
        Bitmap resizedBitmap = Bitmap.createScaledBitmap(bm, ((int) scaleWidth),
                ((int) scaleHeight), true);
        return resizedBitmap;
    }



    /**
     * Writes bitmap as a PNG and records where it went in savedImageUri. On API 29 and up it
     * inserts a MediaStore row under Pictures/Love Photo Frame and writes through the content
     * resolver. Below that it writes a file directly under external storage and then registers its
     * path with MediaStore.
     */
    public void saveBitmap(Bitmap bitmap) {

        if (Build.VERSION.SDK_INT >= 29) {

            ContentValues values = new ContentValues();
            // The name carries a random number from 0 to 999, e.g. Love Photo Frame_417.png, so
            // two saves can pick the same number.
            values.put(MediaStore.Images.Media.DISPLAY_NAME, "Love Photo Frame_" + new Random().nextInt(1000) + ".png");
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + "Love Photo Frame");

            Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            savedImageUri = uri;
            try (FileOutputStream fos = (FileOutputStream) getContentResolver().openOutputStream(Objects.requireNonNull(uri))) {
                // PNG is lossless, so the quality value of 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                Objects.requireNonNull(fos);

            } catch (IOException e) {

                e.printStackTrace();
                // On a write error the new row is deleted and savedImageUri is reset, so saveImage
                // shows the failure toast.
                getContentResolver().delete(uri, null, null);
                savedImageUri = null;
            }

            System.out.println("#### savedImageUri >Q "+savedImageUri);

        }
        else {

            File path = new File(Environment.getExternalStorageDirectory() + "/" + FOLDER_NAME);

            // Creates the folder together with any missing parents.
            if (!path.exists())
                path.mkdirs();
            // The current time in milliseconds names the file, as Love Photo Frame_<ms>.png, which
            // keeps saves made at different times apart.
            long photoNumber = System.currentTimeMillis();

            File file = new File(path, String.format("%s_%d.png", "Love Photo Frame"
                    , photoNumber));

            try (FileOutputStream fos = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            } catch (Exception ex) {
                ex.printStackTrace();
                savedImageUri = null;
                return;
            }

            // add the image to the gallery
            ContentValues values = new ContentValues(3);
            values.put(MediaStore.Images.Media.TITLE, "LovePhotoFrame");
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
            // On these API levels, the DATA column tells MediaStore the file's absolute path.
            values.put(MediaStore.Images.ImageColumns.DATA, file.getAbsolutePath());
            savedImageUri = Uri.fromFile(file.getAbsoluteFile());
            getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            System.out.println("#### savedImageUri <Q "+savedImageUri);

        }



    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Handles only the write-storage request. A grant sets storagePermissionGranted. A denial,
        // or an empty result as when the request is interrupted, shows an indefinite snackbar
        // whose ENABLE action opens this app's system settings page.
        switch (requestCode) {
            case CHECK_PERMISSION_REQUEST_WRITE_STORAGE: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {


                    Environment.getExternalStorageDirectory().canWrite();
                    storagePermissionGranted = true;
                } else {
                    Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content),"App Requires Storage Permissions Please Enable it", Snackbar.LENGTH_INDEFINITE)
                            .setAction("ENABLE", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The flags start settings in a new task and keep it out of
                                    // history and recents.
                                    Intent intent = new Intent();
                                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                                    intent.setData(Uri.parse("package:" + getPackageName()));
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                                    startActivity(intent);
                                }
                            });

                    // color of the action text on the snackbar
                    snackbar.setActionTextColor(Color.RED);

                    // Finds the snackbar's message view by the Material library's id and makes its
                    // text white.
                    TextView textView = snackbar.getView().findViewById(com.google.android.material.R.id.snackbar_text);
                    textView.setTextColor(Color.WHITE);
                    snackbar.show();

                }
                return;
            }

        }
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps selectedImageUri across recreation under "picUri"; onRestoreInstanceState reads it
        // back.
        outState.putParcelable("picUri", selectedImageUri);
    }

    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        selectedImageUri = savedInstanceState.getParcelable("picUri");
    }

    public void saveImage(View v) {
        // Prepares the canvas and saves it. It hides the sticker handles and every panel and
        // resets all tool tints so none of them is drawn, marks the save button active, captures
        // root_layout and writes the capture. The save click handler has already disabled the
        // button and shown progressDialog, which the runnable below closes.
        if(currentSticker != null) {
            currentSticker.setControlItemsHidden(true);
        }
        colorBgButton.setColorFilter(Color.parseColor("#ffffff"));
        colorBgText.setTextColor(Color.parseColor("#ffffff"));
        bgColorScroll.setVisibility(View.INVISIBLE);
        colorOpacitySeek.setVisibility(View.INVISIBLE);
        overlayBgButton.setColorFilter(Color.parseColor("#ffffff"));
        overlayBgText.setTextColor(Color.parseColor("#ffffff"));
        bgButton.setColorFilter(Color.parseColor("#ffffff"));
        bgText.setTextColor(Color.parseColor("#ffffff"));
        bgButtonScroll.setVisibility(View.INVISIBLE);
        backgroundPickerLayout.setVisibility(View.INVISIBLE);
        invisibleScrollView();
        fontLayoutInvisible();
        unselectedColor();
        textLayoutUnselectedColor();
        saveButton.setColorFilter(Color.parseColor("#000000"));
        saveText.setTextColor(Color.parseColor("#000000"));

        // getScreenShot draws root_layout right away, during this call.
        screenshotBitmap = getScreenShot();
        saveBitmap(screenshotBitmap);

        // After one second the share screen opens, but only when the image was saved and this app
        // is still in front. The dialog is dismissed and the save button is re-enabled either way.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                if (savedImageUri == null) {
                    Toast.makeText(Textedit.this, "Image could not be saved", Toast.LENGTH_SHORT).show();
                } else if(!isApplicationSentToBackground(getApplicationContext())){
                    Intent i = new Intent(Textedit.this, ShareImage.class);

                    // REORDER_TO_FRONT brings an existing ShareImage activity forward instead of
                    // starting another one.
                    i.addFlags((Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
                    // The URI is passed as a string; the gif extra is a fixed value.
                    i.putExtra("imageToShare", savedImageUri.toString());
                    i.putExtra("gif", "qqsddgfda");
                    startActivity(i);
                }
                progressDialog.dismiss();
                saveButton.setClickable(true);
                saveButton.setColorFilter(Color.parseColor("#00ffffff"));
                saveText.setTextColor(Color.WHITE);

            }
        }, 1000);

    }

    /**
     * Loads currentSticker into the edit dialog and shows it; currentSticker must be set.
     */
    public void showTextForEdit() {
        editDialog.setUpdateText(currentSticker);
        System.out.println("@@@@@@@@@@@@@ Edit"+currentSticker.getText());
        editDialog.show();
    }
    /**
     * Shows each font button's label in its own font, loading the same asset files as
     * applyNormalFonts. If a path does not exist, createFromAsset throws RuntimeException, which
     * would stop onCreate.
     */
    public void init(){

        Button font1 = (Button) findViewById(R.id.name1);
        Typeface typeFace1 = Typeface.createFromAsset(getAssets(), "fonts/Arfelick Feather.otf");
        font1.setTypeface(typeFace1);

        Button font2 = (Button) findViewById(R.id.name2);
        Typeface typeFace2 = Typeface.createFromAsset(getAssets(), "fonts/Bardolatry.otf");
        font2.setTypeface(typeFace2);

        Button font3 = (Button) findViewById(R.id.name3);
        Typeface typeFace3 = Typeface.createFromAsset(getAssets(), "fonts/BLENDSTRIPE.ttf");
        font3.setTypeface(typeFace3);

        Button font4 = (Button) findViewById(R.id.name4);
        Typeface typeFace4 = Typeface.createFromAsset(getAssets(), "fonts/CANDY DROP demo.otf");
        font4.setTypeface(typeFace4);
        Button font5 = (Button) findViewById(R.id.name5);
        Typeface typeFace5 = Typeface.createFromAsset(getAssets(), "fonts/Capsule Robot.ttf");
        font5.setTypeface(typeFace5);


        Button font6 = (Button) findViewById(R.id.name6);
        Typeface typeFace6 = Typeface.createFromAsset(getAssets(), "fonts/duskdemon.ttf");
        font6.setTypeface(typeFace6);

        Button font7 = (Button) findViewById(R.id.name7);
        Typeface typeFace7 = Typeface.createFromAsset(getAssets(), "fonts/Good Things.ttf");
        font7.setTypeface(typeFace7);

        Button font8 = (Button) findViewById(R.id.name8);
        Typeface typeFace8 = Typeface.createFromAsset(getAssets(), "fonts/Kinderzone Regular.ttf");
        font8.setTypeface(typeFace8);

        Button font9 = (Button) findViewById(R.id.name9);
        Typeface typeFace9 = Typeface.createFromAsset(getAssets(), "fonts/Play-Heavy.otf");
        font9.setTypeface(typeFace9);


        Button f1 = (Button) findViewById(R.id.normalbtn1);
        Typeface tf1 = Typeface.createFromAsset(getAssets(), "fonts/ALGER.TTF");
        f1.setTypeface(tf1);

        Button f2 = (Button) findViewById(R.id.normalbtn2);
        Typeface tf2 = Typeface.createFromAsset(getAssets(), "fonts/arialbd.ttf");
        f2.setTypeface(tf2);

        Button f3 = (Button) findViewById(R.id.normalbtn3);
        Typeface tf3 = Typeface.createFromAsset(getAssets(), "fonts/arizonia_regular_0.ttf");
        f3.setTypeface(tf3);

        Button f4 = (Button) findViewById(R.id.normalbtn4);
        Typeface tf4 = Typeface.createFromAsset(getAssets(), "fonts/BACK_TO_BLACK_DEMO_REGULAR.TTF");
        f4.setTypeface(tf4);

        Button f5 = (Button) findViewById(R.id.normalbtn5);
        Typeface tf5 = Typeface.createFromAsset(getAssets(), "fonts/BELL.TTF");
        f5.setTypeface(tf5);

        Button f6 = (Button) findViewById(R.id.normalbtn6);
        Typeface tf6 = Typeface.createFromAsset(getAssets(), "fonts/BELLB.TTF");
        f6.setTypeface(tf6);

        Button f7 = (Button) findViewById(R.id.normalbtn7);
        Typeface tf7 = Typeface.createFromAsset(getAssets(), "fonts/BELLI.TTF");
        f7.setTypeface(tf7);

        Button f8 = (Button) findViewById(R.id.normalbtn8);
        Typeface tf8 = Typeface.createFromAsset(getAssets(), "fonts/bernhc.TTF");
        f8.setTypeface(tf8);

        Button f9 = (Button) findViewById(R.id.normalbtn9);
        Typeface tf9 = Typeface.createFromAsset(getAssets(), "fonts/broadw.TTF");
        f9.setTypeface(tf9);

        Button f10 = (Button) findViewById(R.id.normalbtn10);
        Typeface tf10 = Typeface.createFromAsset(getAssets(), "fonts/brushsci.TTF");
        f10.setTypeface(tf10);


        // From here on, the variable numbers and the ids differ; e.g. f11 previews normalbtn12.
        Button f11 = (Button) findViewById(R.id.normalbtn12);
        Typeface tf11 = Typeface.createFromAsset(getAssets(), "fonts/castelar.TTF");
        f11.setTypeface(tf11);

        Button f12 = (Button) findViewById(R.id.normalbtn13);
        Typeface tf12 = Typeface.createFromAsset(getAssets(), "fonts/dancingScript-Regular.otf");
        f12.setTypeface(tf12);

        Button f13= (Button) findViewById(R.id.normalbtn14);
        Typeface tf13 = Typeface.createFromAsset(getAssets(), "fonts/forte.TTF");
        f13.setTypeface(tf13);

        Button f14 = (Button) findViewById(R.id.normalbtn15);
        Typeface tf14 = Typeface.createFromAsset(getAssets(), "fonts/Hugs & Kisses xoxo Demo.ttf");
        f14.setTypeface(tf14);

        Button f15= (Button) findViewById(R.id.normalbtn17);
        Typeface tf15 = Typeface.createFromAsset(getAssets(), "fonts/magnet.TTF");
        f15.setTypeface(tf15);

        Button f16 = (Button) findViewById(R.id.normalbtn18);
        Typeface tf16 = Typeface.createFromAsset(getAssets(), "fonts/misteral.TTF");
        f16.setTypeface(tf16);

        Button f17 = (Button) findViewById(R.id.normalbtn19);
        Typeface tf17 = Typeface.createFromAsset(getAssets(), "fonts/rage.TTF");
        f17.setTypeface(tf17);

        Button f18 = (Button) findViewById(R.id.normalbtn21);
        Typeface tf18 = Typeface.createFromAsset(getAssets(), "fonts/SCRIPTBL.TTF");
        f18.setTypeface(tf18);

        Button f19 = (Button) findViewById(R.id.normalbtn22);
        Typeface tf19 = Typeface.createFromAsset(getAssets(), "fonts/showg.TTF");
        f19.setTypeface(tf19);

        Button f20= (Button) findViewById(R.id.normalbtn23);
        Typeface tf20 = Typeface.createFromAsset(getAssets(), "fonts/Sofia-Regular.otf");
        f20.setTypeface(tf20);

        Button f21 = (Button) findViewById(R.id.normalbtn24);
        Typeface tf21 = Typeface.createFromAsset(getAssets(), "fonts/ufonts.com_matura-mt-script-capitals.ttf");
        f21.setTypeface(tf21);

        Button f22= (Button) findViewById(R.id.normalbtn25);
        Typeface tf22 = Typeface.createFromAsset(getAssets(), "fonts/VINERITC.TTF");
        f22.setTypeface(tf22);

        Button f23 = (Button) findViewById(R.id.normalbtn26);
        Typeface tf23 = Typeface.createFromAsset(getAssets(), "fonts/VIVALDII.TTF");
        f23.setTypeface(tf23);

        Button f24= (Button) findViewById(R.id.normalbtn27);
        Typeface tf24 = Typeface.createFromAsset(getAssets(), "fonts/VLADIMIR.TTF");
        f24.setTypeface(tf24);

        Button f25 = (Button) findViewById(R.id.normalbtn28);
        Typeface tf25 = Typeface.createFromAsset(getAssets(), "fonts/harangton.TTF");
        f25.setTypeface(tf25);

        Button f26= (Button) findViewById(R.id.normalbtn29);
        Typeface tf26 = Typeface.createFromAsset(getAssets(), "fonts/GIGI.TTF");
        f26.setTypeface(tf26);

        Button f27 = (Button) findViewById(R.id.normalbtn30);
        Typeface tf27 = Typeface.createFromAsset(getAssets(), "fonts/Mathlete-Bulky.otf");
        f27.setTypeface(tf27);

        Button f28 = (Button) findViewById(R.id.normalbtn31);
        Typeface tf28 = Typeface.createFromAsset(getAssets(), "fonts/MTCORSVA.TTF");
        f28.setTypeface(tf28);

        Button f29 = (Button) findViewById(R.id.normalbtn32);
        Typeface tf29 = Typeface.createFromAsset(getAssets(), "fonts/NIAGENG.TTF");
        f29.setTypeface(tf29);

        Button f30 = (Button) findViewById(R.id.normalbtn33);
        Typeface tf30 = Typeface.createFromAsset(getAssets(), "fonts/BOD_BLAR.TTF");
        f30.setTypeface(tf30);

        Button f31 = (Button) findViewById(R.id.normalbtn34);
        Typeface tf31 = Typeface.createFromAsset(getAssets(), "fonts/mtscriptcapitals.ttf");
        f31.setTypeface(tf31);



    }

    /**
     * Creates a sticker, styles it, hooks up its callbacks, adds it to root_layout and selects it.
     * In skip mode it shows placeholder text in black, otherwise the quote in white; both use
     * broadw.TTF at size 45 with a black shadow of width 0.
     */
    public void text() {

        // Built with the application context rather than the activity.
        StickerTextViewText sticker = new StickerTextViewText(getApplicationContext());
        if(selectedMode.equals("skip")){
            sticker.setText("Double tab to edit");
            sticker.setTextColor(Color.BLACK);
        }else{
            sticker.setText(quote);
            sticker.setTextColor(Color.WHITE);
        }


        currentFont = Typeface.createFromAsset(getAssets(), "fonts/broadw.TTF");
        sticker.setFontFace(currentFont, 0);
        sticker.setShadowColor(Color.BLACK, 0);
        sticker.setTextSize(45);
        // Reads the sticker's shadow back so the shared state and shadowColorSeek match it; with
        // width 0 the bar starts at 0.
        shadowColor = sticker.getShadowColor();
        shadowWidth = sticker.getShadowWidth();
        shadowColorSeek.setProgress(shadowWidth);

        sticker.setOperationListener(new StickerView_txt_Text.OperationListener() {

            // Selects this sticker, shows the text toolbar and closes the background picker with
            // all its panels.
            @Override
            public void onEdit(View.OnTouchListener view) {
                if (currentSticker != null) {
                    currentSticker.setControlItemsHidden(true);
                }

                // sticker is captured from the enclosing method, so every callback refers to its
                // own sticker.
                currentSticker = sticker;

                currentSticker.setControlItemsHidden(false);

                textSelected = true;

                modifyTextLayout.setVisibility(View.VISIBLE);

                textButton.setColorFilter(Color.parseColor("#000000"));
                textLabel.setTextColor(Color.parseColor("#000000"));
                modifyTextLayout.setVisibility(View.VISIBLE);
                backgroundPickerLayout.setVisibility(View.INVISIBLE);
                backgroundButton.setColorFilter(Color.parseColor("#ffffff"));
                backgroundText.setTextColor(Color.parseColor("#ffffff"));
                colorBgButton.setColorFilter(Color.parseColor("#ffffff"));
                colorBgText.setTextColor(Color.parseColor("#ffffff"));
                bgColorScroll.setVisibility(View.INVISIBLE);
                colorOpacitySeek.setVisibility(View.INVISIBLE);
                overlayBgButton.setColorFilter(Color.parseColor("#ffffff"));
                overlayBgText.setTextColor(Color.parseColor("#ffffff"));
                bgButton.setColorFilter(Color.parseColor("#ffffff"));
                bgText.setTextColor(Color.parseColor("#ffffff"));
                bgButtonScroll.setVisibility(View.INVISIBLE);
            }

            // Opens the edit dialog for this sticker without changing currentSticker.
            @Override
            public void onClick(MotionEvent view) {
                editDialog.setUpdateText(sticker);
                editDialog.show();

            }

            // Moves this sticker to the end of stickerViews. text() does not add stickers to that
            // list; with the list empty, indexOf gives -1, which equals size - 1, so the method
            // returns early.
            @Override
            public void onTop(View.OnTouchListener view) {
                int position = stickerViews.indexOf(sticker);
                if (position == stickerViews.size() - 1) {
                    return;
                }
                StickerView_txt_Text tempSticker = (StickerView_txt_Text) stickerViews.remove(position);
                stickerViews.add(stickerViews.size(), tempSticker);
            }
        });
        // Adds the sticker as a child of root_layout, so getScreenShot includes it.
        root_layout.addView(sticker);
        // Each sticker added here increases the shared Booleanclass.textstickercount by one.
        Booleanclass.textstickercount+=1;
        setCurrentEdit1(sticker);

    }
    /**
     * Resets the text toolbar completely: all five labels turn white, every tool tint is cleared
     * and every panel is hidden, modifyTextLayout included.
     */
    public void textLayoutUnselectedColor() {
        text1Label.setTextColor(Color.WHITE);
        text2Label.setTextColor(Color.WHITE);
        text3Label.setTextColor(Color.WHITE);
        text4Label.setTextColor(Color.WHITE);
        text5Label.setTextColor(Color.WHITE);
        shadowButton.setBackgroundColor(Color.TRANSPARENT);
        shadowButton.setColorFilter(Color.parseColor("#00ffffff"));
        colorButton.setBackgroundColor(Color.TRANSPARENT);
        colorButton.setColorFilter(Color.parseColor("#00ffffff"));
        opacityButton.setBackgroundColor(Color.TRANSPARENT);
        opacityButton.setColorFilter(Color.parseColor("#00ffffff"));
        fontButton.setBackgroundColor(Color.TRANSPARENT);
        fontButton.setColorFilter(0);
        alignmentButton.setBackgroundColor(Color.TRANSPARENT);
        alignmentButton.setColorFilter(Color.parseColor("#00ffffff"));
        formatAlignmentLayout.setVisibility(View.INVISIBLE);
        modifyTextLayout.setVisibility(View.INVISIBLE);
        colorScroll.setVisibility(View.INVISIBLE);
        opacitySeekbarLayout.setVisibility(View.INVISIBLE);
        textOpacitySeek.setVisibility(View.INVISIBLE);
        fontScroll.setVisibility(View.INVISIBLE);
        shadowColorScroll.setVisibility(View.INVISIBLE);
        shadowColorSeek.setVisibility(View.INVISIBLE);
        shadowSeekbarLayout.setVisibility(View.INVISIBLE);

    }
    /**
     * Resets the bottom bar: the background, save and text buttons and their labels go back to
     * their inactive colors.
     */
    public void unselectedColor() {
        backgroundButton.setColorFilter(Color.parseColor("#ffffff"));
        backgroundText.setTextColor(Color.parseColor("#ffffff"));
        saveButton.setColorFilter(Color.parseColor("#00ffffff"));
        saveText.setTextColor(Color.WHITE);
        textButton.setColorFilter(Color.parseColor("#00ffffff"));
        textLabel.setTextColor(Color.WHITE);

    }


    /**
     * Back first closes the crop layer and discards the pick. Otherwise it shows the confirm
     * dialog in the layout, and only its yes button finishes the activity; super.onBackPressed is
     * never called.
     */
    @Override
    public void onBackPressed() {
        if(cropLayout.getVisibility() == View.VISIBLE){
            cropLayout.setVisibility(View.INVISIBLE);
        }else{
            dialogBoxLayout.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Recycles the two bitmaps held here. The static root_layout is cleared only while it is still
     * this activity's view, because a newer instance may already have replaced it and clearing it
     * then would break that instance.
     */
    @Override
    protected void onDestroy() {
        if (screenshotBitmap != null) {
            screenshotBitmap.recycle();
            screenshotBitmap = null;
        }
        if (currentBitmap != null) {
            currentBitmap.recycle();
            currentBitmap = null;
        }
        if (root_layout != null && root_layout == findViewById(R.id.root_layout)) {
            root_layout = null;
        }

        // Asks the runtime to run finalizers and to collect garbage; both are only requests, and
        // the runtime may ignore them.
        Runtime.getRuntime().runFinalization();
        Runtime.getRuntime().gc();

        super.onDestroy();
    }


}
