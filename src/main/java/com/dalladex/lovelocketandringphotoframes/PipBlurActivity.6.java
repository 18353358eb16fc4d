package com.dalladex.lovelocketandringphotoframes;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Objects;
import java.util.Random;

public class PipBlurActivity extends AppCompatActivity {

    LinearLayout buttonLayout;
    RelativeLayout bottomPanel;

    Uri cameraOutputUri;
    ImageButton replaceButton;
    TextView replaceLabel;
    ImageButton adjustButton;
    SeekBar blurSeekBar;

    Bitmap backgroundBitmap;
    Bitmap blurredBitmap2;
    Bitmap blurSourceBitmap = null;

    ImageButton effectButton;
    TextView effectLabel;
    TextView adjustText;
    TextView framesButtonText;
    public static TextView Add_text;
    public static ImageButton textbutton;

    ImageButton colorFilterButton;

    Bitmap currentBitmap;

    Bitmap effectBitmap;

    Bitmap screenShotBitmap;

    /**
     * Every bitmap is recycled and set to null so its pixel memory is freed and nothing can draw
     * it after destroy. The null checks cover bitmaps that were never created in this session. All
     * of this runs before super.onDestroy.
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

        // Asks the runtime to finalize and collect now, after the references above are dropped.
        Runtime.getRuntime().runFinalization();
        Runtime.getRuntime().gc();

        // Clears cached working files once the editor closes.
        deleteCache(this);
        super.onDestroy();
    }

    Bitmap currentBitmap2;

    Bitmap blurredBitmap;

    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The key has to match the one written in onSaveInstanceState. The value is null when no
        // photo was requested before the activity was saved.
        cameraOutputUri = savedInstanceState.getParcelable("picUri");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The camera app can push this activity out of memory. Keeping the output URI here lets
        // the result handler find the photo after the activity is recreated. The key must match
        // the one read in onRestoreInstanceState.
        outState.putParcelable("picUri", cameraOutputUri);
    }

    public void openCamera(View view) {

        final Intent takePicture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // When no app can handle the capture intent, this is null and the tap does nothing.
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
                // The authority string has to equal the FileProvider authority the app declares,
                // or getUriForFile throws IllegalArgumentException. The camera app gets a content
                // URI rather than a raw file path.
                cameraOutputUri = FileProvider.getUriForFile(this,
                        "com.dalladex.lovelocketandringphotoframes.fileprovider",
                        photoFile);
                // With EXTRA_OUTPUT set, the camera writes the full-size photo to this URI instead
                // of returning a small thumbnail in the result data.
                takePicture.putExtra(MediaStore.EXTRA_OUTPUT, cameraOutputUri);
                imagePickerLauncher.launch(takePicture);
            }
        }
    }

    public void openGallery(View view) {
        Intent pickIntent = new Intent(Intent.ACTION_PICK,MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        imagePickerLauncher.launch(pickIntent);
    }

    /**
     * Resets every toolbar icon and label to white and hides the bottom panel, the blur seek bar
     * and the button row, so no tool appears selected. Add_text and textbutton are static, so they
     * must already be assigned before this is called.
     */
    public void pipblurbuttonlayout() {
        replaceButton.setColorFilter(getResources().getColor(R.color.white));
        replaceLabel.setTextColor(getResources().getColor(R.color.white));

        adjustButton.setColorFilter(getResources().getColor(R.color.white));
        adjustText.setTextColor(getResources().getColor(R.color.white));

        effectButton.setColorFilter(getResources().getColor(R.color.white));
        effectLabel.setTextColor(getResources().getColor(R.color.white));

        textbutton.setColorFilter(getResources().getColor(R.color.white));
        Add_text.setTextColor(getResources().getColor(R.color.white));

        bottomPanel.setVisibility(View.INVISIBLE);
        blurSeekBar.setVisibility(View.INVISIBLE);
        buttonLayout.setVisibility(View.INVISIBLE);
        colorFilterButton.setColorFilter(getResources().getColor(R.color.white));
        framesButtonText.setTextColor(getResources().getColor(R.color.white));
    }

    /**
     * Returns a new bitmap and leaves src as it is, so the caller still owns src and must recycle
     * it.
     */
    public Bitmap resizeImageToNewSize(Bitmap src, int newWidthPx, int newHeightPx){
        float widthFactor, heightFactor, scaleFactor;

        float bitmapWidth = src.getWidth();
        float bitmapHeight = src.getHeight();
        // Scales to fit inside newWidthPx x newHeightPx while keeping the aspect ratio, because
        // the smaller of the two factors is used. For example, 2000x1000 into 1080x1080 gives
        // factors 0.54 and 1.08, so 0.54 is used and the result is 1080x540. Smaller sources are
        // scaled up the same way.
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


        // The int casts truncate toward zero, so 539.9 becomes 539. A very thin source can
        // truncate to 0, which createScaledBitmap rejects. When the size already matches, this
        // still returns a scaled bitmap of the same size.
        return Bitmap.createScaledBitmap(src, (int) bitmapWidth, (int) bitmapHeight, true);

    }
    Uri savedImageUri;
    /**
     * Saves bmp as a PNG and leaves its location in savedImageUri, which is reset first so an
     * earlier save is never reported again. File names use a random number from 0 to 999, so
     * repeated saves can reuse a name.
     */
    public void saveBitmap(Bitmap bmp){
        savedImageUri = null;
        // From Android Q, the image is inserted through MediaStore with a relative Pictures path
        // and no direct file access. Older versions write a file to external storage and then
        // register it.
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

            try {
                Objects.requireNonNull(savedImageUri);

                //Opening an outputstream with the Uri that we got
                FileOutputStream fos = (FileOutputStream) resolver.openOutputStream(savedImageUri);

                //Finally writing the bitmap to the output stream that we opened
                bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);

                Objects.requireNonNull(fos);

            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            System.out.println("#### savedImageUri >Q " + savedImageUri);
        } else {
            // This path relies on the legacy external storage root, which is only used below
            // Android Q.
            File outDir = new File(Environment.getExternalStorageDirectory() + "/Love Photo Frame");
            // mkdirs also creates missing parent folders. Its result is not checked, so a failure
            // only shows up when the stream is opened.
            if (!outDir.exists())
                outDir.mkdirs();
            int fileNo = new Random().nextInt(1000);
            // With the same random number, the new FileOutputStream overwrites the existing file
            // of that name.
            File file = new File(outDir, String.format("%s_%d.png", "Love Photo Frame", fileNo));
            try {
                FileOutputStream outStream = new FileOutputStream(file);
                bmp.compress(Bitmap.CompressFormat.PNG, 100, outStream);
            } catch (Exception e) {
                // write failures are ignored
            }

            ContentValues values = new ContentValues(3);
            values.put(MediaStore.Images.Media.TITLE, "LovePhotoFrame");
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/*");
            // The DATA column tells the media database where the file lies, so galleries list it.
            values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
            savedImageUri = Uri.fromFile(file.getAbsoluteFile());
            getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            System.out.println("#### savedImageUri <Q " + savedImageUri);
        }
    }


    public HorizontalScrollView shadow_colors_scrollview;
    public LinearLayout textscrollview;
    public LinearLayout textformatscrollview;
    public HorizontalScrollView textcolorscrollview;
    public HorizontalScrollView textfontscrollview;

    public SeekBar textshadowseekbar;
    public SeekBar textsizeseekbar;


    /**
     * Hides every text-editing panel and seek bar and sets the text tool back to white, so that
     * tool no longer appears active.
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
     * Gives each font sample the typeface it stands for. All of font0 to font36 must exist in the
     * current layout, or findViewById returns null and setTypeface throws. A missing asset file
     * makes createFromAsset throw as well.
     */
    public  void setbuttonfont(){
        // A new Typeface is loaded from assets on every call, so calling this again reloads all
        // the files.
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
        // font14 uses the same file as font5, so both samples look the same.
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
}
