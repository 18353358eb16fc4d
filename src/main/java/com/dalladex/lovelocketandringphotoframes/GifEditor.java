/*
 * Runs a photo editor that turns one picture into an animated GIF. The picture named by the
 * launching intent's "image_Uri" extra is decoded, scaled to fit the screen width, and placed
 * under a GIF frame or over a GIF background; the user picks these from a grid and downloads them
 * into a local folder on demand. The photo can be panned, zoomed and rotated through four gesture
 * detectors, filtered, mirrored, and overlaid with up to five stickers and text items. The fields
 * textView and stickerView hold the current selections, and helpers such as ScrollViewInvisible,
 * ColorChangeSubButtons, setInVisibilityTextViewRelated and unselectedColor reset the panels
 * before another one opens. Saving captures the parent layout seven times two seconds apart and
 * encodes six of the captures into a GIF on a worker thread; a timed progress loop then opens the
 * share screen, and onCreate must finish binding the views before any of these handlers run.
 */
package com.dalladex.lovelocketandringphotoframes;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import at.markushi.ui.CircleButton;
import com.google.android.gms.ads.AdView;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;
import java.util.Timer;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import com.zomato.photofilters.geometry.Point;
import com.zomato.photofilters.imageprocessors.Filter;
import com.zomato.photofilters.imageprocessors.subfilters.BrightnessSubfilter;
import com.zomato.photofilters.imageprocessors.subfilters.ColorOverlaySubfilter;
import com.zomato.photofilters.imageprocessors.subfilters.ContrastSubfilter;
import com.zomato.photofilters.imageprocessors.subfilters.SaturationSubfilter;
import com.zomato.photofilters.imageprocessors.subfilters.ToneCurveSubfilter;
import com.zomato.photofilters.imageprocessors.subfilters.VignetteSubfilter;
import android.app.ActivityManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import java.util.Arrays;
import java.util.Comparator;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.AdapterView;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.GridLayoutManager;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import java.io.InputStream;
import android.content.Intent;
import java.io.OutputStream;
import java.util.Objects;
import java.util.TimerTask;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.bumptech.glide.Glide;
import com.bumptech.glide.gifencoder.AnimatedGifEncoder;
import java.io.BufferedInputStream;
import java.net.URL;
import java.net.URLConnection;
import android.widget.BaseAdapter;

public class GifEditor extends AppCompatActivity {
    static{System.loadLibrary("NativeImageProcessor");}
    /**
     * Static, so it belongs to the class rather than to one editor; each onCreate reassigns it to
     * the current layout's add-text button.
     */
    static ImageButton addTextButton;
    /**
     * Shadow width shared by the shadow seekbar listener and applyShadowColor; adding a new text
     * resets it from that text's own shadow width.
     */
    public static int shadowWidth;
    /**
     * Shadow colour last chosen, read again whenever the shadow seekbar moves so the width change
     * keeps the colour; adding a new text resets it from that text.
     */
    public static int selected_colorShadowColor;
    /**
     * The square container that holds the photo, the frame or background GIF, the stickers and the
     * texts; it is the view the gesture bounds and the saved screenshots are taken from.
     */
    public static RelativeLayout parentlayout;

    AdView adView;
    /**
     * Location of the last saved image: makeGif sets it on Android 10 and later, saveBitmap and
     * saveBitmap1 set it on every version, and the save progress loop reads it to open the share
     * screen.
     */
    Uri savedImageUri;
    /**
     * File path of the GIF written by the pre-Android 10 branch of makeGif.
     */
    String gifFilePath;
    /**
     * File uri of the GIF written below Android 10; makeGif sets it to null when the write fails,
     * which stops the share screen from opening.
     */
    Uri fallbackUri;
    /**
     * Stickers in the order they were added; a sticker's onTop callback moves it to the end of
     * this list.
     */
    ArrayList<View> stickerViews;
    ArrayList<View> textViews;
    /**
     * The sticker currently in edit mode; it stays null until the first sticker is added, which is
     * why most handlers check it before calling setInEdit.
     */
    StickerView1 stickerView;
    /**
     * Bitmap of the sticker most recently decoded by addStickerView.
     */
    Bitmap bitmap;
    public ImageButton bold;
    public ImageButton underline;
    public ImageButton center_align;
    public ImageButton left_align;
    public ImageButton right_align;
    /**
     * Text edit dialog created once in onCreate and reused by every text item's onEdit and onClick
     * callbacks.
     */
    DialogView_WindowGif dialogWindow;
    /**
     * The text item the text tools act on; it is null before any text is added and after the
     * selected text is deleted, and nearly every text handler checks it first.
     */
    public StickerTextView_Gif textView;
    ImageView imageView;
    /**
     * The source photo after resizeImageToNewSize; filters, flips and GetOrizinalImage all start
     * from this bitmap.
     */
    Bitmap decodedBitmap = null;
    Bitmap screenBitmap = null;
    /**
     * Typeface last chosen for the selected text; the bold toggle compares the text's typeface
     * against it and settextfont replaces it.
     */
    Typeface currentTypeface = Typeface.DEFAULT;
//text fonts
    public LinearLayout textscrollview;
    public HorizontalScrollView shadow_colors_scrollview,textcolorscrollview,textfontscrollview;
    HorizontalScrollView colorScrollView;
    public ImageButton textsize,textfont,textalign,textcolor,text_shadow;
    public SeekBar textsizeseekbar,textshadowseekbar;
    public TextView textalign_text,textcolor_text,textfont_text,textsize_text,text_shadow_text;
    public LinearLayout textformatscrollview;

    // frames
    RelativeLayout secondaryLayout;
    RelativeLayout dialogBoxLayout;

    ImageButton backButton, saveButton, gifButton, actionButton;
    ImageButton colorTabButton, filterButton, flipButton;

    CircleButton colorButton;
    CircleButton selectedColorButton;

    Button yesButton, noButton;

    ImageView framesImageView, gifImageView;

    /**
     * Last progress value of the text-size seekbar.
     */
    int textSize = 10;
    int textCount = 0;
    Boolean ad_flag = Boolean.TRUE;
    /**
     * applyMode is 1 while bold is on and 0 otherwise, so a later font change in settextfont keeps
     * the bold state; nextTextId is the view id given to the next text item.
     */
    int applyMode = 0, nextTextId = 0;
    TextView labelText, colorLabel, saveText, iconText, backText, flipText, effectText, gifTitleText, progressText;
    GridView stickerGridView;
    ImageAdapter_sticker stickerAdapter;
    GifCustomAdapter gifCustomAdapter;
    GifCustomAdapter.MyViewHolderGif gifHolder;

    RecyclerView backgroundsRecyclerView, framesRecyclerView;
    GifCustomAdapter1 adapter11;
    public File[] listFile;
    RelativeLayout colorLayout, fontLayout;
    GifEditor activity;
    int progressMax = 100;
    int progressValue = 0;

    /**
     * Refers to the same bitmap as decodedBitmap after onCreate and after Filter1; onDestroy
     * recycles it.
     */
    Bitmap cachedBitmap = null;
    long lastActionTime;
    /**
     * Screenshots captured during a save; saveGifImage clears it at the start of each save.
     */
    ArrayList<Bitmap> frameList = new ArrayList<>();

    /**
     * Created while the activity is constructed on the main thread, so Runnables posted from the
     * save progress thread run on the main thread and may touch the dialog and buttons.
     */
    Handler uiHandler = new Handler();

    /**
     * category is "frames" for frame mode, and any other value means background mode; it is read
     * from the "cat" intent extra and chooses the views, adapters and folders used throughout.
     */
    String category, selectedGifPath,filePath;
    float density;

    /**
     * Progress dialog shared by GIF creation and by downloads; saveGifImage and
     * GetImageClass.onPreExecute each replace it with a new dialog.
     */
    private ProgressDialog progress;
    Bitmap baseBitmap, previewBitmap, filteredBitmap;
    /**
     * Holds "gif1" until a frame or background GIF is chosen or downloaded, after which it becomes
     * "cat"; the save button refuses to save while it is still "gif1".
     */
    String currentGifName = "gif1";

    ScaleGestureDetector scaleGestureDetector;
    Matrix imageMatrix;

    /**
     * Transform applied to the photo view; the touch listener rebuilds it from the scale, rotation
     * and focus fields on every event.
     */
    private Matrix mMatrix = new Matrix();
    /**
     * Cumulative zoom, kept between 0.1 and 10 by ScaleListener.
     */
    private float mScaleFactor = 1.0f;
    private float minScaleFactor = 0.1f;

    private float mRotationDegrees = 0.f;
    /**
     * Point in parent coordinates where the centre of the scaled photo is placed; MoveListener
     * keeps it inside the parent layout.
     */
    private float mFocusX = 0.f;
    private float mFocusY = 0.f;

    /**
     * Size of the decoded photo in pixels, set in onCreate before RotatePanZoomHair uses it to
     * find the image centre.
     */
    private int mImageWidth;
    private int mImageHeight;
    /**
     * Opacity value 0 to 255 passed to the photo view on each touch.
     */
    private int mAlpha = 255;

    // Created objects of the 4 detectors which our Activity will pass touch events to
    private ScaleGestureDetector mScaleDetector;
    /**
     * These detectors are created in RotatePanZoomHair and must exist before the first touch
     * reaches mTouchListener, which calls all of them.
     */
    private RotateGestureDetector mRotateDetector;
    private MoveGestureDetector mMoveDetector;
    private ShoveGestureDetector mShoveDetector;

    /**
     * Timer that drives the screenshots taken while saving; the progress loop cancels it and sets
     * it to null once saving ends.
     */
    private Timer timer;
    /**
     * Remote address of the next download, set by downloadImageWithUrl and read by ImagesDownload.
     */
    String downloadUrl;
    Bitmap overlayBitmap = null;
    /**
     * Folder that downloads are written into; it is on shared external storage at API level 24 and
     * below and in the app's external files folder above that.
     */
    File downloadDirectory;

    /**
     * canvasHeight is the screen height minus 195 dp, the vertical room the photo may fill;
     * screenHeight is the display height in pixels.
     */
    int picWidth, picHeight, canvasHeight, screenHeight, selectedPosition;
    int gridColumns = 1, gridRows = 1, previewScale = 1;
    int retryCount;
    int pendingIndex;

    int textRotation = 1;
    int shadowIndex = 1;

    int fontIndex = 1;

    ArrayList<Integer> selectedIds = new ArrayList<>();

    ArrayList<Integer> hiddenIds = new ArrayList<>();
    int sdkVersion = android.os.Build.VERSION.SDK_INT;

    /**
     * getImage and getImage1 rebuild fileNames and frameIds from the download folder each time
     * they run.
     */
    ArrayList<String> fileNames = new ArrayList<>();
    ArrayList<String> frameIds = new ArrayList<>();

    /**
     * True between onPreExecute and onPostExecute or onCancelled of the download task.
     */
    boolean isDownloading = false;

    /**
     * Name of the file being downloaded, built as prefix, position and ".gif", for example
     * "framel_4.gif".
     */
    String downloadFileName;

    /**
     * Target file of the current download; DeleteFile removes the file at downloadedFilePath when
     * a download fails.
     */
    File downloadedFile = null;
    String downloadedFilePath = null;

    /**
     * Download progress in percent, written on the download thread and shown on the UI thread.
     */
    int downloadPercent = 0;
    /**
     * Starts true and becomes false only when a download finishes with the expected byte count;
     * onPostExecute reads it to decide whether to delete the file.
     */
    boolean downloadFailed = true;
    GetImageClass downloadTask;
    /**
     * 1-based grid position of the item being downloaded; it picks both the remote file number and
     * the local file name.
     */
    int downloadPosition;

    /**
     * Connectivity check called once per downloaded chunk.
     */
    CheckInternet connectivityChecker = new CheckInternet();

    /**
     * Touch handler for the photo view, attached in RotatePanZoomHair; it lets the four gesture
     * detectors update the transform fields, then redraws the photo from those fields.
     */
    public View.OnTouchListener mTouchListener = new View.OnTouchListener() {
        @Override
        @SuppressLint("LongLogTag")
        public boolean onTouch(View view, MotionEvent event) {
            // The detectors go first so that their listeners have updated scale, rotation, focus
            // and alpha before the matrix below is built from them.
            mScaleDetector.onTouchEvent(event);
            mRotateDetector.onTouchEvent(event);
            mMoveDetector.onTouchEvent(event);
            mShoveDetector.onTouchEvent(event);

            // Centre of the photo after scaling; for example a 1080 by 810 photo at scale 1.5 has
            // its centre at (810, 607.5).
            float scaledImageCenterX = (mImageWidth * mScaleFactor) / 2;
            float scaledImageCenterY = (mImageHeight * mScaleFactor) / 2;

            // The matrix is rebuilt from zero on each event, so only the stored fields carry state
            // and no rounding builds up. The order is: scale, rotate about the scaled centre, then
            // translate so that centre lands on the focus point. With focus (540, 540) and centre
            // (810, 607.5) the translation is (-270, -67.5).
            mMatrix.reset();
            mMatrix.postScale(mScaleFactor, mScaleFactor);
            mMatrix.postRotate(mRotationDegrees, scaledImageCenterX, scaledImageCenterY);
            mMatrix.postTranslate(mFocusX - scaledImageCenterX, mFocusY - scaledImageCenterY);

            ImageView touchedView = (ImageView) view;
            touchedView.setImageMatrix(mMatrix);
            touchedView.setAlpha(mAlpha);

            int action = event.getAction();
            // On finger down the frame is dimmed to 120 of 255 so the photo shows through while it
            // is moved, and every sticker, text and tool panel is deselected or closed.
            if (action == MotionEvent.ACTION_DOWN) {
                System.out.println("touch down");
                // Dim the frame while the photo underneath is being moved
                if (category.equals("frames")) {
                    framesImageView.setImageAlpha(120);
                }
                if (stickerView != null) {
                    stickerView.setInEdit(false);
                }
                if (textView != null) {
                    textView.setControlItemsHidden(true);
                }
                invisibleScrollView();
                unselectedColor();
                ColorChangeSubButtons();
                setInVisibilityTextViewRelated();
                ScrollViewInvisible();
            } else if (action == MotionEvent.ACTION_UP) {
                if (category.equals("frames")) {
                    framesImageView.setImageAlpha(255);
                }
                System.out.println("touch UP");
            }
            // Returning true keeps this view receiving the move and up events of the same gesture.
            return true;
        }
    };

    /**
     * Adds a sticker from a drawable resource, unless five stickers are already on screen.
     * Booleanclass.stickerCount is raised here and lowered on delete. The new sticker gets the
     * parent's size, a listener for delete, edit, rotate and bring-to-top, and becomes the sticker
     * in edit mode.
     */
    private void addStickerView(int resId) {
        // The count is raised only after a sticker is added and lowered only on delete, so through
        // this method it moves between 0 and 5 and the equality test is the limit.
        if (Booleanclass.stickerCount == 5) {
            Toast.makeText(this, "Please remove some stickers to add new ones!", Toast.LENGTH_SHORT).show();
            colorLabel.setTextColor(Color.parseColor("#ffffff"));
            return;
        }

        final StickerView1 sticker = new StickerView1(getApplicationContext());
        bitmap = BitmapFactory.decodeResource(getApplicationContext().getResources(), resId);
        // The parent's current width and height are passed so the sticker can size and place the
        // bitmap within the editing area.
        sticker.setBitmap(bitmap, parentlayout.getWidth(),parentlayout.getHeight());

        sticker.setOperationListener(new StickerView1.OperationListener() {
            @Override
            public void onDeleteClick() {
                invisibleScrollView();
                ColorChangeSubButtons();
                setInVisibilityTextViewRelated();
                ScrollViewInvisible();
                unselectedColor();


                colorLabel.setTextColor(Color.parseColor("#ffffff"));
                parentlayout.removeView(sticker);
                stickerViews.remove(sticker);
                Booleanclass.stickerCount--;
            }

            @Override
            public void onEdit(StickerView1 StickerView) {
                if (textView != null) {
                    textView.setControlItemsHidden(true);
                }
                stickerView.setInEdit(false);
                stickerView = StickerView;
                stickerView.setInEdit(true);
                invisibleScrollView();
                ColorChangeSubButtons();
                setInVisibilityTextViewRelated();
                ScrollViewInvisible();
                unselectedColor();
            }

            @Override
            public void onRotate(StickerView1 StickerView) {
                stickerView.setInEdit(false);
                stickerView = StickerView;
                stickerView.setInEdit(true);
                stickerView.bringToFront();

            }

            @Override
            public void onTop(StickerView1 stickerView) {
                int position = stickerViews.indexOf(stickerView);
                if (position == stickerViews.size() - 1) {
                    return;
                }
                StickerView1 removedSticker = (StickerView1) stickerViews.remove(position);
                stickerViews.add(stickerViews.size(), removedSticker);
            }
        });
        // A value of -1 is MATCH_PARENT for both sides, so each sticker view covers the whole
        // parent and draws its bitmap inside that area.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -1);


        parentlayout.addView(sticker, layoutParams);
        Booleanclass.stickerCount++;

        stickerViews.add(sticker);
        // The new sticker becomes the selected one, and any text item's controls are hidden.
        setCurrentEdit(sticker);
    }

    /**
     * Recursively deletes the app's cache folder; any exception is swallowed, so the caller never
     * sees a failure.
     */
    public static void deleteCache(Context context) {
        try {
            File dir = context.getCacheDir();
            deleteDir(dir);
        } catch (Exception e) { }
    }


    //<editor-fold defaultstate="collapsed" desc="Delete Cache">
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
    //</editor-fold>

    public static Bitmap flip(Bitmap source, int mode) {
        Matrix matrix = new Matrix();
        switch (mode) {
            case 1: {
                matrix.preScale(1.0f, -1.0f);
                break;
            }
            case 2: {
                matrix.preScale(-1.0f, 1.0f);
                break;
            }
            default: {
                return null;
            }
        }
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    /**
     * Encodes the frames into a looping GIF in memory and then stores it. On Android 10 and later
     * it goes through MediaStore into Pictures/Love Photo Frame and sets savedImageUri; below that
     * it writes a file on external storage, registers it, and sets fallbackUri. It runs on the
     * worker thread started by saveGifImage.
     */
    private void makeGif(ArrayList<Bitmap> images) {

        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            String filename;
            // nextInt(1000) gives 0 to 999, so a name such as lovephotoframe_42.gif.
            int random = new Random().nextInt(1000);
            ContentResolver resolver = activity.getContentResolver();
            ContentValues contentValues = new ContentValues();


            filename = "lovephotoframe_" + random + ".gif";

            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, filename);
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/gif");
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + "Love Photo Frame");
            savedImageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            AnimatedGifEncoder encoder = new AnimatedGifEncoder();
            // The whole GIF is built in a byte buffer before anything touches storage, so the
            // write below is a single call.
            encoder.start(bos);
            // Each frame is shown for 300 ms, so the six frames passed in by saveGifImage play in
            // 1.8 seconds; a repeat count of 0 makes the GIF loop without end.
            encoder.setDelay(300);
            encoder.setRepeat(0);
            for (Bitmap bm : images) {
                encoder.addFrame(bm);
            }
            encoder.finish();

            // Try to open the file at the specified URI.
            // The result of insert is used without a null check. The cast assumes the resolver
            // returns a FileOutputStream.
            try (FileOutputStream out = (FileOutputStream) resolver.openOutputStream(savedImageUri)) {
                out.write(bos.toByteArray());
            } catch (IOException e) {
                e.printStackTrace();
                if (savedImageUri != null) {
                    resolver.delete(savedImageUri, null, null);
                    savedImageUri = null;
                }
            }

        }
        else {
            // Output folder below Android 10; mkdirs leaves a folder that already exists as it is.
            File dir = new File(Environment.getExternalStorageDirectory().getPath() + "/Love Photo Frame/"); //Creates the output folder

            dir.mkdirs();


            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            AnimatedGifEncoder encoder = new AnimatedGifEncoder();
            encoder.start(bos);
            encoder.setDelay(300);
            encoder.setRepeat(0);
            for (Bitmap bm : images) {
                encoder.addFrame(bm);
            }
            encoder.finish();

            // The file is named, for example, "Love Photo Frame_317.gif" through the String.format
            // below.
            int random = new Random().nextInt(1000);

            String file_path = dir.getAbsolutePath() + "/";
            FileOutputStream fos = null;

            File outFile = new File(file_path, String.format("%s_%d.gif", "Love Photo Frame", random));
            // An existing file with the same name is deleted and recreated empty before it is
            // overwritten.
            if (outFile.exists()) {
                if (outFile.delete()) {
                    try {
                        outFile.createNewFile();
                    } catch (IOException e3) {
                        e3.printStackTrace();
                    }
                }
            }
            // Any failure while writing nulls fallbackUri and returns, so no MediaStore row is
            // added; the finally block still closes the stream.
            try {
                fos = new FileOutputStream(outFile);
                fos.write(bos.toByteArray());
                fos.close();
            } catch (Exception e) {
                e.printStackTrace();
                fallbackUri = null;
                return;
            } finally {
                if (fos != null) {
                    try {
                        fos.flush();
                    } catch (IOException e2) {
                        e2.printStackTrace();
                    }
                    try {
                        fos.close();
                    } catch (IOException e2) {
                        e2.printStackTrace();
                    }
                }
            }
            // The DATA column carries the absolute file path, which registers the written file
            // with the media store so galleries can list it.
            ContentValues values = new ContentValues(3);
            values.put(MediaStore.Images.Media.TITLE, "lovephotoframe");
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/gif");
            values.put(MediaStore.Images.ImageColumns.DATA, outFile.getAbsolutePath());

            // fallbackUri is set only after a successful write, and it is what the progress loop
            // shares below Android 10.
            fallbackUri = Uri.fromFile(outFile.getAbsoluteFile());
            GifEditor.this.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            gifFilePath = outFile.getPath();
        }
    }

    /**
     * Makes the given sticker the selection: it hides the controls of any text item, ends edit
     * mode on the previous sticker, and turns edit mode on for the new one.
     */
    private void setCurrentEdit(StickerView1 stickerView) {
        if (textView != null) {
            textView.setControlItemsHidden(true);
        }
        if (this.stickerView != null) {
            this.stickerView.setInEdit(false);
        }
        this.stickerView = stickerView;
        stickerView.setInEdit(true);
    }
    /**
     * Resets all three alignment buttons to white, so the caller can highlight exactly one of them
     * afterwards.
     */
    public void AlignButtons()
    {
        left_align.setColorFilter(getResources().getColor(R.color.white));
        right_align.setColorFilter(getResources().getColor(R.color.white));
        center_align.setColorFilter(getResources().getColor(R.color.white));




    }

    /**
     * Brings the alignment, underline and bold buttons in line with the selected text, and loads
     * that text's typeface into currentTypeface. The alignment value maps 3 to left, 2 to centre,
     * 1 to right and 0 to none, the same numbers that alignText stores. It is called after a text
     * is added, selected or deleted.
     */
    public void AlignmentsSetOriginal()
    {
        //Alignment Buttons
        right_align.setColorFilter(getResources().getColor(R.color.white));
        center_align.setColorFilter(getResources().getColor(R.color.white));
        left_align.setColorFilter(getResources().getColor(R.color.white));

        if (textView.getAllignmentIntValue() ==3)
        {
            left_align.setColorFilter(getResources().getColor(R.color.selected_color));
        }
        else if (textView.getAllignmentIntValue()==2)
        {
            center_align.setColorFilter(getResources().getColor(R.color.selected_color));
        }
        else if  (textView.getAllignmentIntValue()==1)
        {
            right_align.setColorFilter(getResources().getColor(R.color.selected_color));
        }
        else if  (textView.getAllignmentIntValue()==0)
        {
            left_align.setColorFilter(getResources().getColor(R.color.white));
            center_align.setColorFilter(getResources().getColor(R.color.white));
            right_align.setColorFilter(getResources().getColor(R.color.white));
        }



        if (textView!=null)
        {
            currentTypeface = this.textView.getTypefaceFonts();
            // A value of 0 from getUnderlineFind highlights the underline button, and any other
            // value shows it white.
            if (textView.getUnderlineFind() == 0) {
                underline.setColorFilter(getResources().getColor(R.color.selected_color));
            } else {
                underline.setColorFilter(getResources().getColor(R.color.white));
            }
            // getFonttype decides the bold button's state: true highlights it.
            if (textView.getFonttype()) {
                bold.setColorFilter(getResources().getColor(R.color.selected_color));
            } else {
                bold.setColorFilter(getResources().getColor(R.color.white));
            }


        }


    }

    /**
     * Hides the text-size seekbar and turns the five text-tool icons and labels white, so that
     * only the tool opened next appears highlighted.
     */
    public void ColorChangeSubButtons() {
        if (textsizeseekbar.getVisibility()==View.VISIBLE)
        {
            textsizeseekbar.setVisibility(View.INVISIBLE);
        }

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
     * Removes the file at downloadedFilePath, if there is one, after a failed or cancelled
     * download; the result of delete is ignored.
     */
    public void DeleteFile()
    {
        if (downloadedFilePath!=null)
        {
            File fileDelete = new File(downloadedFilePath);
            if(fileDelete.exists()) {
                fileDelete.delete();
            }
        }



    }

    /**
     * Downloads frame number downloadPosition. The local path is used only to see whether the file
     * is already there. For example, position 3 fetches gifframe_3.gif from the server folder "gif
     * frame" (the %20 is an encoded space) and saves it as framel_3.gif.
     */
    public void  DownloadServerImages()
    {



        String path ;
        // API level 24 and below keeps GIFs in shared external storage; higher levels use the
        // app's own external files folder. ImagesDownload and the adapters make the same split.
        if (sdkVersion <= 24){
            path = Environment.getExternalStorageDirectory().getPath()+"/Love Photo Frame/Gif/framel_"+downloadPosition+".gif";
        }else {
            path = getExternalFilesDir(null).getAbsolutePath()+"/Framel/framel_"+downloadPosition+".gif";
        }

        downloadImageWithUrl(path,Utils.serverUrl() + "/loveframes/gif/gif%20frame/gifframe_"+downloadPosition+".gif", "framel_", downloadPosition);

    }

    /**
     * Downloads background number downloadPosition from the "gif bg" server folder as gifbg_N.gif
     * and stores it locally as backgl_N.gif, using the same existence check and folder split as
     * DownloadServerImages.
     */
    public void  DownloadServerImages1()
    {

        String path ;
        if (sdkVersion <= 24){
            path = Environment.getExternalStorageDirectory().getPath()+"/Love Photo Frame/Gif/backgl_"+downloadPosition+".gif";
        }else {
            path = getExternalFilesDir(null).getAbsolutePath()+"/Framel/backgl_"+downloadPosition+".gif";
        }

        downloadImageWithUrl(path,Utils.serverUrl() + "/loveframes/gif/gif%20bg/gifbg_"+downloadPosition+".gif", "backgl_", downloadPosition);
    }


    /**
     * Detector fed by the activity's own onTouchEvent, which receives only touches that no child
     * view consumed.
     */
    ScaleGestureDetector scaleDetector;
    /**
     * True while the photo is shown unmirrored; the flip button toggles it, and applyFilter
     * mirrors a new filter result while it is false.
     */
    Boolean enabled = true;

    /**
     * Sets the photo's starting placement and creates the gesture detectors. It must run after
     * mImageWidth and mImageHeight are set, and before the first touch, because the touch listener
     * calls all four detectors.
     */
    public void RotatePanZoomHair() {

        // currentIndex holds the screen width, so the focus starts at the middle of a screen-width
        // by screen-height area. For a 1080 by 1920 screen and a 1080 by 810 photo at scale 1, the
        // focus is (540, 960) and the photo is moved by (0, 555).
        mFocusX = currentIndex / 2.0f;
        mFocusY = screenHeight / 2.0f;
        imageView.setOnTouchListener(mTouchListener);
        float w = mImageWidth;
        float h = mImageHeight;

        float w2 = w * mScaleFactor / 2;
        float h2 = h * mScaleFactor / 2;
        // mMatrix is still the identity here, so scaling and then translating places the scaled
        // centre on the focus point, the same way the touch listener does later.
        mMatrix.postScale(mScaleFactor, mScaleFactor);
        mMatrix.postTranslate(mFocusX - w2, mFocusY - h2);
        imageView.setImageMatrix(mMatrix);
        mScaleDetector = new ScaleGestureDetector(getApplicationContext(), new ScaleListener());
        mRotateDetector = new RotateGestureDetector(getApplicationContext(), new RotateListener());
        mMoveDetector = new MoveGestureDetector(getApplicationContext(), new MoveListener());
        mShoveDetector = new ShoveGestureDetector(getApplicationContext(), new ShoveListener());
        // This extra detector is given the ScaleLitener listener and the activity context, while
        // the four above use the application context.
        scaleDetector = new ScaleGestureDetector(this, new ScaleLitener());

    }

    /**
     * Takes the scale of one pinch event, keeps it between 0.1 and 0.5, and writes it into the
     * field matrix. For example, a factor of 0.8 becomes 0.5 and 0.05 becomes 0.1.
     */
    public class ScaleLitener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            float mScaleFactor = detector.getScaleFactor();
            mScaleFactor = Math.max(0.1f, Math.min(mScaleFactor, 0.5f));
            matrix.setScale(mScaleFactor, mScaleFactor);
            return true;
        }
    }

    /**
     * Picks and creates the download folder, then starts the download task for downloadUrl.
     * downloadUrl and downloadFileName must already be set, as downloadImageWithUrl does, because
     * onPreExecute builds the target file from them.
     */
    public void ImagesDownload() {

        // VERSION_CODES.N is API level 24, so this is the same folder split the path checks use
        // with sdkVersion <= 24.
        if (sdkVersion <= Build.VERSION_CODES.N) {
            downloadDirectory = new File(Environment.getExternalStorageDirectory().getPath() + "/Love Photo Frame/Gif");
        } else {
            downloadDirectory = new File(getExternalFilesDir(null).getAbsolutePath() + "/Framel");
        }
        //to create save directory if not exists
        if (!downloadDirectory.exists()) {
            downloadDirectory.mkdirs();
        }

        // AsyncTask.execute runs the task off the main thread, while onPreExecute, onPostExecute
        // and onCancelled run on the main thread.
        downloadTask = new GetImageClass(downloadUrl);
        downloadTask.execute();
    }

    /**
     * Restores the unfiltered photo and draws it into a fresh ARGB_8888 baseBitmap, so each filter
     * starts from the original picture rather than stacking on the last filter result.
     */
    public void GetOrizinalImage() {
        imageView.setImageBitmap(decodedBitmap);
        Drawable draw = imageView.getDrawable();
        // The copy takes the drawable's intrinsic size, and the canvas wraps that new bitmap so
        // draw() fills it.
        baseBitmap = Bitmap.createBitmap(draw.getIntrinsicWidth(), draw.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(baseBitmap);
        draw.draw(canvas);
    }
    /**
     * Screen width in pixels, set in onCreate; it is both sides of the square editing views and
     * the starting horizontal focus.
     */
    int currentIndex;

    /**
     * Transformation listeners
     */
    // The scale is cumulative: two pinch events of 1.2 from 1.0 give 1.0 × 1.2 × 1.2 =
    // 1.44.
    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            mScaleFactor *= detector.getScaleFactor();
            // Don't let the object get too small or too large.
            mScaleFactor = Math.max(0.1f, Math.min(mScaleFactor, 10.0f));
            return true;
        }
    }

    /**
     * Adds the rotation of each gesture step to the running angle; subtracting the detector's
     * delta reverses its sign before the angle reaches postRotate.
     */
    private class RotateListener extends RotateGestureDetector.SimpleOnRotateGestureListener {

        @Override
        public boolean onRotate(RotateGestureDetector detector) {
            mRotationDegrees -= detector.getRotationDegreesDelta();
            return true;
        }
    }

    // The focus moves by the delta since the last move event, so the focus point is a
    // running sum of all drags.
    // Keep the focus point inside the parent layout
    // The upper bounds use the parent's current size. Before layout the width and height
    // are 0, which pins the focus to the origin.
    private class MoveListener extends MoveGestureDetector.SimpleOnMoveGestureListener {

        @Override
        public boolean onMove(MoveGestureDetector detector) {
            PointF d = detector.getFocusDelta();
            // For example, a focus at x = 1070 dragged by +30 in a parent 1080 wide gives 1100,
            // which is cut back to 1080.
            mFocusX += d.x;
            mFocusY += d.y;

            // keep the focus point inside the parent layout
            if (mFocusX <= 0) {
                mFocusX = 0;
            }
            if (mFocusY <= 0) {
                mFocusY = 0;
            }
            if (mFocusX > parentlayout.getWidth()) {
                mFocusX = parentlayout.getWidth();
            }
            if (mFocusY > parentlayout.getHeight()) {
                mFocusY = parentlayout.getHeight();
            }

            return true;
        }
    }

    private class ShoveListener extends ShoveGestureDetector.SimpleOnShoveGestureListener {

        @Override
        public boolean onShove(ShoveGestureDetector detector) {
            mAlpha += detector.getShovePixelsDelta();
            if (mAlpha > 255) mAlpha = 255;
            else if (mAlpha < 0) mAlpha = 0;
            mAlpha = 255;
            return true;
        }
    }

    //textsize scrollview invisible
    public void ScrollViewInvisible() {
        if (textsizeseekbar.getVisibility() == View.VISIBLE) {
            textsizeseekbar.setVisibility(View.INVISIBLE);
        }
        if (textshadowseekbar.getVisibility() == View.VISIBLE) {
            textshadowseekbar.setVisibility(View.INVISIBLE);
        }
        textcolorscrollview.setVisibility(View.INVISIBLE);
        textformatscrollview.setVisibility(View.INVISIBLE);
        textfontscrollview.setVisibility(View.INVISIBLE);
        shadow_colors_scrollview.setVisibility(View.INVISIBLE);
    }

    // Image Filter Method
    public void applyFilter(View view) {
        switch (view.getId()) {

            case R.id.Filter1:
                // GetOrizinalImage already puts decodedBitmap back in the view, so this case only
                // resets the two bitmap fields to the original.
                GetOrizinalImage();
                filteredBitmap = cachedBitmap = decodedBitmap;
                // The old button's highlight is cleared before filterButton is reassigned; the
                // shared line after the switch highlights the new one.
                filterButton.setBackgroundColor(Color.TRANSPARENT);
                filterButton = findViewById(R.id.Filter1);
                break;
            case R.id.Filter2:
                GetOrizinalImage();
                Filter myFilter2 = new Filter();
                // ColorOverlaySubfilter takes a depth and then red, green and blue levels from 0
                // to 1; here the depth is 100 with 0.7, 0 and 1.
                myFilter2.addSubFilter(new ColorOverlaySubfilter(100, .7f, .0f, 1f));
                filteredBitmap = myFilter2.processFilter(baseBitmap);
                imageView.setImageBitmap(filteredBitmap);
                filterButton.setBackgroundColor(Color.TRANSPARENT);
                filterButton = findViewById(R.id.Filter2);
                break;
            case R.id.Filter3:
                GetOrizinalImage();
                Filter myFilter3 = new Filter();
                myFilter3.addSubFilter(new ColorOverlaySubfilter(100, .2f, .2f, .0f));
                filteredBitmap = myFilter3.processFilter(baseBitmap);
                imageView.setImageBitmap(filteredBitmap);
                filterButton.setBackgroundColor(Color.TRANSPARENT);
                filterButton = findViewById(R.id.Filter3);
                break;
            case R.id.Filter4:
                GetOrizinalImage();
                Filter myFilter4 = new Filter();
                // A contrast factor of 1.2 raises contrast by a fifth over the original.
                myFilter4.addSubFilter(new ContrastSubfilter(1.2f));
                filteredBitmap = myFilter4.processFilter(baseBitmap);
                imageView.setImageBitmap(filteredBitmap);
                filterButton.setBackgroundColor(Color.TRANSPARENT);
                filterButton = findViewById(R.id.Filter4);
                break;
            case R.id.Filter5:
                GetOrizinalImage();
                Filter myFilter5 = new Filter();
                // Brightness is raised by 30 on each channel.
                myFilter5.addSubFilter(new BrightnessSubfilter(30));
                filteredBitmap = myFilter5.processFilter(baseBitmap);
                imageView.setImageBitmap(filteredBitmap);
                filterButton.setBackgroundColor(Color.TRANSPARENT);
                filterButton = findViewById(R.id.Filter5);
                break;
            case R.id.Filter6:
                GetOrizinalImage();
                Filter myFilter6 = new Filter();
                myFilter6.addSubFilter(new ColorOverlaySubfilter(100, .0f, .4f, 1f));
                filteredBitmap = myFilter6.processFilter(baseBitmap);
                imageView.setImageBitmap(filteredBitmap);
                filterButton.setBackgroundColor(Color.TRANSPARENT);
                filterButton = findViewById(R.id.Filter6);
                break;
            case R.id.Filter7:
                GetOrizinalImage();
                Filter myFilter7 = new Filter();
                myFilter7.addSubFilter(new ColorOverlaySubfilter(100, .5f, .5f, .5f));
                filteredBitmap = myFilter7.processFilter(baseBitmap);
                imageView.setImageBitmap(filteredBitmap);
                filterButton.setBackgroundColor(Color.TRANSPARENT);
                filterButton = findViewById(R.id.Filter7);
                break;
            case R.id.Filter8:
                GetOrizinalImage();
                Filter myFilter8 = new Filter();
                myFilter8.addSubFilter(new ColorOverlaySubfilter(100, .1f, 1f, .8f));
                filteredBitmap = myFilter8.processFilter(baseBitmap);
                imageView.setImageBitmap(filteredBitmap);
                filterButton.setBackgroundColor(Color.TRANSPARENT);
                filterButton = findViewById(R.id.Filter8);
                break;
            case R.id.Filter9:
                GetOrizinalImage();
                Filter myFilter9 = new Filter();
                myFilter9.addSubFilter(new ColorOverlaySubfilter(100, .3f, .5f, .0f));
                filteredBitmap = myFilter9.processFilter(baseBitmap);
                imageView.setImageBitmap(filteredBitmap);
                filterButton.setBackgroundColor(Color.TRANSPARENT);
                filterButton = findViewById(R.id.Filter9);
                break;
            case R.id.Filter10:
                GetOrizinalImage();
                Filter myFilter10 = new Filter();
                myFilter10.addSubFilter(new ColorOverlaySubfilter(100, .8f, .0f, 0.5f));
                filteredBitmap = myFilter10.processFilter(baseBitmap);
                imageView.setImageBitmap(filteredBitmap);
                filterButton.setBackgroundColor(Color.TRANSPARENT);
                filterButton = findViewById(R.id.Filter10);
                break;
            case R.id.Filter11:
                GetOrizinalImage();
                Filter myFilter11 = new Filter();
                myFilter11.addSubFilter(new ColorOverlaySubfilter(100, 1f, 0.5f, .0f));
                filteredBitmap = myFilter11.processFilter(baseBitmap);
                imageView.setImageBitmap(filteredBitmap);
                filterButton.setBackgroundColor(Color.TRANSPARENT);
                filterButton = findViewById(R.id.Filter11);
                break;
            case R.id.Filter12:
                GetOrizinalImage();
                Filter myFilter12 = new Filter();
                myFilter12.addSubFilter(new ColorOverlaySubfilter(100, .0f, .0f, 1f));
                filteredBitmap = myFilter12.processFilter(baseBitmap);
                imageView.setImageBitmap(filteredBitmap);
                filterButton.setBackgroundColor(Color.TRANSPARENT);
                filterButton = findViewById(R.id.Filter12);
                break;
            case R.id.Filter13:
                GetOrizinalImage();
                Filter myFilter13 = new Filter();
                myFilter13.addSubFilter(new ColorOverlaySubfilter(100, 1f, 0.5f, .0f));
                filteredBitmap = myFilter13.processFilter(baseBitmap);
                imageView.setImageBitmap(filteredBitmap);
                filterButton.setBackgroundColor(Color.TRANSPARENT);
                filterButton = findViewById(R.id.Filter13);
                break;
            case R.id.Filter14:
                GetOrizinalImage();
                Filter myFilter14 = new Filter();
                myFilter14.addSubFilter(new ColorOverlaySubfilter(100, .3f, .0f, 0.8f));
                filteredBitmap = myFilter14.processFilter(baseBitmap);
                imageView.setImageBitmap(filteredBitmap);
                filterButton.setBackgroundColor(Color.TRANSPARENT);
                filterButton = findViewById(R.id.Filter14);
                break;
            case R.id.Filter15:
                GetOrizinalImage();
                Filter myFilter15 = new Filter();
                // The vignette's alpha is 200 of 255.
                myFilter15.addSubFilter(new VignetteSubfilter(getApplicationContext(), 200));
                filteredBitmap = myFilter15.processFilter(baseBitmap);
                imageView.setImageBitmap(filteredBitmap);
                filterButton.setBackgroundColor(Color.TRANSPARENT);
                filterButton = findViewById(R.id.Filter15);
                break;
            case R.id.Filter16:
                GetOrizinalImage();
                Filter myFilter16 = new Filter();
                // A tone curve through (0,0), (100,159) and (255,255) maps input level 100 to 159,
                // lifting the mid-tones while pure black and pure white stay fixed.
                Point[] rgbKnotsee = {new Point(0, 0), new Point(100, 159), new Point(255, 255)};
                myFilter16.addSubFilter(new ToneCurveSubfilter(rgbKnotsee, null, null, null));
                filteredBitmap = myFilter16.processFilter(baseBitmap);
                imageView.setImageBitmap(filteredBitmap);
                filterButton.setBackgroundColor(Color.TRANSPARENT);
                filterButton = findViewById(R.id.Filter16);
                break;
            case R.id.Filter17:
                GetOrizinalImage();
                Filter myFilter17 = new Filter();
                myFilter17.addSubFilter(new ColorOverlaySubfilter(100, .8f / 1.0f, .0f / 1.0f, 0.0f));
                filteredBitmap = myFilter17.processFilter(baseBitmap);
                imageView.setImageBitmap(filteredBitmap);
                filterButton.setBackgroundColor(Color.TRANSPARENT);
                filterButton = findViewById(R.id.Filter17);
                break;
            case R.id.Filter18:
                GetOrizinalImage();
                Filter myFilter18 = new Filter();
                myFilter18.addSubFilter(new ColorOverlaySubfilter(100, .0f, .6f, .0f));
                filteredBitmap = myFilter18.processFilter(baseBitmap);
                imageView.setImageBitmap(filteredBitmap);
                filterButton.setBackgroundColor(Color.TRANSPARENT);
                filterButton = findViewById(R.id.Filter18);
                break;
            case R.id.Filter19:
                GetOrizinalImage();
                Filter myFilter19 = new Filter();
                // The same curve shape with 100 mapped to 200 lifts the mid-tones more strongly
                // than Filter16 does.
                Point[] rgbKnotsef = {new Point(0, 0), new Point(100, 200), new Point(255, 255)};
                myFilter19.addSubFilter(new ToneCurveSubfilter(rgbKnotsef, null, null, null));
                filteredBitmap = myFilter19.processFilter(baseBitmap);
                imageView.setImageBitmap(filteredBitmap);
                filterButton.setBackgroundColor(Color.TRANSPARENT);
                filterButton = findViewById(R.id.Filter19);
                break;
            case R.id.Filter20:
                GetOrizinalImage();
                Filter myFilter20 = new Filter();
                // A saturation factor of 4.3 greatly strengthens colours.
                myFilter20.addSubFilter(new SaturationSubfilter(4.3f));
                filteredBitmap = myFilter20.processFilter(baseBitmap);
                imageView.setImageBitmap(filteredBitmap);
                filterButton.setBackgroundColor(Color.TRANSPARENT);
                filterButton = findViewById(R.id.Filter20);
                break;
        }

        // The highlight goes on the button just assigned in the matched case; an unmatched id
        // leaves the previous filter button highlighted.
        filterButton.setBackgroundResource(R.drawable.transparent_bg);
        // While the photo is mirrored, the new filter result is mirrored as well, so choosing a
        // filter does not undo the flip.
        if (!enabled) {
            enabled = false;
            imageView.setImageBitmap(flip(filteredBitmap, 2));
        }

    }

    /**
     * Shared handler for the bold, underline and three alignment buttons; every case first needs a
     * selected text and otherwise closes the panels and asks for one.
     */
    public void alignText(View view) {
        switch (view.getId()) {
            case R.id.bold:
                if (textView == null) {
                    ScrollViewInvisible();
                    ColorChangeSubButtons();
                    Toast.makeText(this, "Please add font", Toast.LENGTH_SHORT).show();
                } else {
                    // Bold is applied when the text's typeface is currentTypeface itself, and
                    // otherwise the normal style is set. applyMode records 1 or 0 so a later font
                    // change in settextfont keeps the same weight.
                    if (textView.getFontType() == currentTypeface) {
                        textView.setFontFace(currentTypeface, Typeface.BOLD);
                        applyMode = 1;
                        bold.setColorFilter(getResources().getColor(R.color.selected_color));
                        System.out.println("&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&& CASE 1");
                    } else {
                        textView.setFontFace(currentTypeface, Typeface.NORMAL);
                        applyMode = 0;
                        bold.setColorFilter(getResources().getColor(R.color.white));
                        System.out.println("&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&& CASE 2");
                    }
                }
                break;
            case R.id.underline:
                if (textView == null) {
                    ScrollViewInvisible();
                    ColorChangeSubButtons();
                    Toast.makeText(this, "Please add font", Toast.LENGTH_SHORT).show();
                } else {
                    // Underline is toggled by the text item, which is given the button so it can
                    // update the button's look.
                    textView.setUnderline(underline);
                }
                break;
            case R.id.center_align:
                if (textView == null) {
                    ScrollViewInvisible();
                    ColorChangeSubButtons();
                    Toast.makeText(this, "Please add font", Toast.LENGTH_SHORT).show();
                } else {
                    // Alignment values follow AlignmentsSetOriginal: centre is 2, left
                    // (Gravity.START) is 3, right (Gravity.END) is 1.
                    AlignButtons();
                    center_align.setColorFilter(getResources().getColor(R.color.selected_color));
                    textView.setText_Allignment(Gravity.CENTER);
                    textView.setAllignmentIntValue(2);
                }

                break;
            case R.id.left_Align:
                if (textView == null) {
                    ScrollViewInvisible();
                    ColorChangeSubButtons();
                    Toast.makeText(this, "Please add font", Toast.LENGTH_SHORT).show();
                } else {
                    AlignButtons();
                    left_align.setColorFilter(getResources().getColor(R.color.selected_color));
                    textView.setText_Allignment(Gravity.START);
                    textView.setAllignmentIntValue(3);
                }
                break;
            case R.id.right_align:
                if (textView == null) {
                    ScrollViewInvisible();
                    ColorChangeSubButtons();
                    Toast.makeText(this, "Please add font", Toast.LENGTH_SHORT).show();
                } else {
                    AlignButtons();
                    right_align.setColorFilter(getResources().getColor(R.color.selected_color));
                    textView.setText_Allignment(Gravity.END);
                    textView.setAllignmentIntValue(1);
                }
                break;
        }
    }



    /**
     * Sets the shadow colour of the selected text from the tapped palette button. The previous
     * button's highlight is cleared even when no text exists. An unknown id returns before the
     * shadow or the remembered button changes.
     */
    public void applyShadowColor(View view) {
        selectedColorButton.setBackgroundResource(0);
        if (textView == null) {
            ScrollViewInvisible();
            ColorChangeSubButtons();
            Toast.makeText(GifEditor.this, "Please add font", Toast.LENGTH_SHORT).show();
            return;
        }

        switch (view.getId()) {
            case R.id.shadow_color1:
                selected_colorShadowColor = Color.parseColor("#4CAF50");
                break;
            case R.id.shadow_color2:
                selected_colorShadowColor = Color.parseColor("#2196F3");
                break;
            case R.id.shadow_color3:
                selected_colorShadowColor = Color.parseColor("#00BCD4");
                break;
            case R.id.shadow_color4:
                selected_colorShadowColor = Color.parseColor("#000000");
                break;
            case R.id.shadow_color5:
                selected_colorShadowColor = Color.parseColor("#FFEB3B");
                break;
            case R.id.shadow_color6:
                selected_colorShadowColor = Color.parseColor("#212121");
                break;
            case R.id.shadow_color7:
                selected_colorShadowColor = Color.parseColor("#444444");
                break;
            case R.id.shadow_color8:
                selected_colorShadowColor = Color.parseColor("#E91E63");
                break;
            case R.id.shadow_color9:
                selected_colorShadowColor = Color.parseColor("#009688");
                break;
            case R.id.shadow_color10:
                selected_colorShadowColor = Color.parseColor("#9C27B0");
                break;
            case R.id.shadow_color11:
                selected_colorShadowColor = Color.parseColor("#3F51B5");
                break;
            case R.id.shadow_color12:
                selected_colorShadowColor = Color.parseColor("#f9a825");
                break;
            case R.id.shadow_color13:
                selected_colorShadowColor = Color.parseColor("#795548");
                break;
            case R.id.shadow_color14:
                selected_colorShadowColor = Color.parseColor("#f58996");
                break;
            case R.id.shadow_color15:
                selected_colorShadowColor = Color.parseColor("#FF5722");
                break;
            case R.id.shadow_color16:
                selected_colorShadowColor = Color.parseColor("#76FF03");
                break;
            case R.id.shadow_color17:
                selected_colorShadowColor = Color.parseColor("#4E342E");
                break;
            case R.id.shadow_color18:
                selected_colorShadowColor = Color.parseColor("#FF6F00");
                break;
            case R.id.shadow_color19:
                selected_colorShadowColor = Color.parseColor("#FFFFFF");
                break;
            case R.id.shadow_color20:
                selected_colorShadowColor = Color.parseColor("#FFEB3B");
                break;
            default:
                return;
        }

        // The shadow takes the current seekbar width, offsets of -2 and -2, and the chosen colour;
        // the same colour is kept in the static field for the next seekbar change.
        textView.Shadow(shadowWidth, -2.0f, -2.0f, selected_colorShadowColor);
        // remember the tapped color button so its highlight can be cleared next time
        selectedColorButton = findViewById(view.getId());
    }

    /**
     * Rebuilds fileNames and frameIds from the download folder for background mode, oldest file
     * first. Paths containing "sdcard0" are parsed by fixed character offsets; any other path adds
     * the full paths of files whose names contain "backgl_" to frameIds.
     */
    public void getImage1() {

        // The lists are cleared first, so repeated calls from the tab button and the download
        // callbacks do not add duplicates.
        fileNames.clear();
        frameIds.clear();

        File mediaStorageDir;
        if (sdkVersion<=24) {
            mediaStorageDir = new File(Environment.getExternalStorageDirectory().getPath() + "/Love Photo Frame/Gif/");
        }
        else{
            mediaStorageDir = new File(this.getExternalFilesDir(null).getAbsolutePath() + "/Framel/");
        }
        System.out.println("fiiillleeee "+mediaStorageDir+"pasaattthh "+mediaStorageDir.getPath());
        // A missing folder is not a directory, so both lists stay empty.
        if (mediaStorageDir.isDirectory()) {

            listFile = mediaStorageDir.listFiles();
            // Files are ordered by last-modified time, oldest first; Arrays.sort on objects is
            // stable, so files with equal times keep their listing order.
            Arrays.sort(listFile, new Comparator()
            {
                public int compare(Object o1, Object o2) {

                    if (((File)o1).lastModified() < ((File)o2).lastModified()) {
                        return -1;
                    } else if (((File)o1).lastModified() > ((File)o2).lastModified()) {
                        return +1;
                    } else {
                        return 0;
                    }
                }

            });

            for (int i = 0; i < listFile.length; i++) {

                filePath = listFile[i].getAbsolutePath();

                System.out.println("%%%%%%%%%% name " + filePath);
                if (filePath.contains("sdcard0")) {

                    System.out.println("%%%%%%%%%% name containss " + filePath);
                    if (filePath.contains("framel_")) {

                        System.out.println("nmmmmmmmmmmmmmmmmm name   " + filePath);
                        // The file name is taken to start at character 24. If it is
                        // "framel_7.gif", characters 31 to 32 are "7." and removing the dot leaves
                        // "7", while "framel_12.gif" gives "12". A path shorter than 33 characters
                        // makes substring throw StringIndexOutOfBoundsException.
                        System.out.println("nmmmmmmmmmmmmmmmmm" + filePath.substring(24));
                        fileNames.add(filePath.substring(24));
                        String bi = filePath.substring(31, 33);
                        System.out.println("aaaaaaaaa fr    " + bi);
                        String rs = bi.replace(".", "");

                        System.out.println("aaaaaaaaa " + rs);

                        frameIds.add(rs);

                        System.out.println("++++++++++++++++++++++++++++ !!!contains name " + filePath + " bitmapArrayList " + fileNames.size() + "liiis  " + fileNames);
                        System.out.println("++++++++++++++++++++++++++++ !!!contains name giff " + frameIds + " bitmapArrayList " + frameIds.size());

                    } else {
                        System.out.println("%%%%%%%%%% !!contains name " + filePath);

                    }
                } else {

                    if (filePath.contains("backgl_")) {

                        frameIds.add(filePath);

                        System.out.println("++++++++++++++++++++++++++++ !!!contains name " + filePath + " bitmapArrayList " + fileNames.size() + "liiis  " + fileNames);
                        System.out.println("++++++++++++++++++++++++++++ !!!contains name giff " + frameIds + " bitmapArrayList " + frameIds.size());

                    } else {
                        System.out.println("%%%%%%%%%% !!contains name " + filePath);

                    }
                }
            }

        }


    }
    /**
     * Same scan as getImage1 for frame mode, except that paths without "sdcard0" add the full
     * paths of files whose names contain "framel_" to frameIds.
     */
    public void getImage() {

        fileNames.clear();
        frameIds.clear();
        File mediaStorageDir;
        if (sdkVersion<=24) {
            mediaStorageDir = new File(Environment.getExternalStorageDirectory().getPath() + "/Love Photo Frame/Gif/");
        }
        else{
            mediaStorageDir = new File(this.getExternalFilesDir(null).getAbsolutePath() + "/Framel/");
        }
        System.out.println("fiiillleeee "+mediaStorageDir+"pasaattthh "+mediaStorageDir.getPath());
        if (mediaStorageDir.isDirectory()) {

            listFile = mediaStorageDir.listFiles();
            Arrays.sort(listFile, new Comparator()
            {
                public int compare(Object o1, Object o2) {

                    if (((File)o1).lastModified() < ((File)o2).lastModified()) {
                        return -1;
                    } else if (((File)o1).lastModified() > ((File)o2).lastModified()) {
                        return +1;
                    } else {
                        return 0;
                    }
                }

            });

            for (int i = 0; i < listFile.length; i++) {

                filePath = listFile[i].getAbsolutePath();

                System.out.println("%%%%%%%%%% name " + filePath);
                if (filePath.contains("sdcard0")) {

                    System.out.println("%%%%%%%%%% name containss " + filePath);
                    if (filePath.contains("framel_")) {

                        System.out.println("nmmmmmmmmmmmmmmmmm name   " + filePath);
                        System.out.println("nmmmmmmmmmmmmmmmmm" + filePath.substring(24));
                        fileNames.add(filePath.substring(24));
                        String bi = filePath.substring(31, 33);
                        System.out.println("aaaaaaaaa fr    " + bi);
                        String rs = bi.replace(".", "");

                        System.out.println("aaaaaaaaa " + rs);

                        frameIds.add(rs);

                        System.out.println("++++++++++++++++++++++++++++ !!!contains name " + filePath + " bitmapArrayList " + fileNames.size() + "liiis  " + fileNames);
                        System.out.println("++++++++++++++++++++++++++++ !!!contains name giff " + frameIds + " bitmapArrayList " + frameIds.size());

                    } else {
                        System.out.println("%%%%%%%%%% !!contains name " + filePath);

                    }
                } else {

                    // For example, ".../Framel/framel_3.gif" is added whole to frameIds, while a
                    // "backgl_" file in the same folder is skipped here.
                    if (filePath.contains("framel_")) {

                        frameIds.add(filePath);

                        System.out.println("++++++++++++++++++++++++++++ !!!contains name " + filePath + " bitmapArrayList " + fileNames.size() + "liiis  " + fileNames);
                        System.out.println("++++++++++++++++++++++++++++ !!!contains name giff " + frameIds + " bitmapArrayList " + frameIds.size());

                    } else {
                        System.out.println("%%%%%%%%%% !!contains name " + filePath);

                    }
                }
            }

        }


    }


    /**
     * Starts a download only when nothing exists at path yet and a network is connected; the url
     * and the file name, for example "framel_" and 4 giving "framel_4.gif", go into fields for
     * ImagesDownload. When the file already exists, the call only logs the path.
     */
    public void downloadImageWithUrl(String path, String url, String fileNamePrefix, int pos) {

        File file = new File(path);System.out.println("path f1 :- " + file);
        if (!file.exists()) {
            if (isConnectingToInternet()) {

                downloadUrl= url;

                downloadFileName=fileNamePrefix+pos+".gif";

                ImagesDownload();

            } else {
                Toast.makeText(GifEditor.this, "Please connect to internet", Toast.LENGTH_SHORT).show();
            }
        }else {
            System.out.println("pickimage:- " + path);
        }
    }
    /**
     * Hides the sticker panel (colorLayout is stickerLayout) and the filter strip.
     */
    public void invisibleScrollView(){
        colorLayout.setVisibility(View.INVISIBLE);
        colorScrollView.setVisibility(View.INVISIBLE);
    }
    /**
     * Draws the whole editing layout into a new bitmap the size of its last measure. The
     * background is set to white first, so transparent areas come out white in every GIF frame. It
     * must run on the main thread, which saveGifImage ensures through runOnUiThread.
     */
    public Bitmap getScreenShot() {

        try {
            RelativeLayout parentLayout = findViewById(R.id.parent);
            parentLayout.setBackgroundColor(Color.WHITE);

            screenBitmap = Bitmap.createBitmap(parentLayout.getMeasuredWidth(), parentLayout.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(screenBitmap);
            parentLayout.draw(canvas);
        } catch (OutOfMemoryError e) {
            Toast.makeText(GifEditor.this, "Gif creation failed try again", Toast.LENGTH_SHORT).show();

            Log.d("ScreenShotActivity", "Failed to capture screenshot because:" +e.getMessage());
        }
        // When the allocation fails, screenBitmap still holds the previous capture, or null before
        // the first one, and that value is returned.
        return screenBitmap;
    }


    /**
     * Returns true only when this app's process is not in the foreground. Any exception gives
     * false.
     */
    public boolean isApplicationSentToBackground(final Context context) {
        try {
            ActivityManager.RunningAppProcessInfo processInfo = new ActivityManager.RunningAppProcessInfo();
            ActivityManager.getMyMemoryState(processInfo);
            // Any importance other than IMPORTANCE_FOREGROUND, for example only visible or cached,
            // counts as being in the background.
            if (processInfo.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }



    /**
     * Returns true as soon as any network reported by getAllNetworkInfo is CONNECTED, for example
     * mobile data while Wi-Fi is off. A missing manager, a null array or no connected network all
     * give false.
     */
    public Boolean isConnectingToInternet() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo[] netInfoArray = cm.getAllNetworkInfo();
            if (netInfoArray != null) {
                for (int i = 0; i < netInfoArray.length; i++) {
                    if (netInfoArray[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }

        return false;
    }
    @Override
    public void onBackPressed() {

        if (colorLayout.getVisibility()==View.VISIBLE){
            colorLayout.setVisibility(View.INVISIBLE);
            colorLabel.setTextColor(Color.parseColor("#ffffff"));

        }
        else if (fontLayout.getVisibility()==View.VISIBLE) {
            fontLayout.setVisibility(View.INVISIBLE);
            labelText.setTextColor(Color.parseColor("#ffffff"));
        }

        else{
            dialogBoxLayout.setVisibility(View.VISIBLE);
        }
    }

    // Text colour selection: each colour button sets the colour of the selected text view
    // and is remembered as the chosen button.
    /**
     * The palette button chosen most recently; it is reassigned on every colour pick and its
     * background is cleared at the start of the next click.
     */
    CircleButton selectedTextColorButton;

    /**
     * Shared click handler for the colour palette buttons. It relies on textView being the
     * currently selected text sticker and on selectedTextColorButton holding the button picked
     * last; both are fields, so state carries over from one click to the next.
     */
    public void onClick(View view) {
        // Without a text sticker there is nothing to colour, so the colour panel is reset and the
        // user is prompted to add text first. selectedTextColorButton is left untouched on this
        // path.
        if (this.textView == null) {
            ScrollViewInvisible();
            ColorChangeSubButtons();
            Toast.makeText(this, "Please add font", Toast.LENGTH_SHORT).show();
            return;
        }
        // Clear the highlight of the previously chosen colour button
        this.selectedTextColorButton.setBackgroundResource(0);
        switch (view.getId()) {
            case R.id.black:
                if (this.textView == null) {
                    return;
                }
                // Color.BLACK is 0xFF000000: fully opaque black in Android's ARGB packing.
                this.textView.setTextColor(Color.BLACK);
                // The chosen button is looked up by the same id that matched the case, so
                // selectedTextColorButton always ends up as the button that was tapped.
                this.selectedTextColorButton = (CircleButton) findViewById(R.id.black);
                return;
            case R.id.blue:
                if (this.textView == null) {
                    return;
                }
                // Color.BLUE is 0xFF0000FF: opaque blue, with alpha FF, red 00, green 00 and blue
                // FF.
                this.textView.setTextColor(Color.BLUE);
                this.selectedTextColorButton = (CircleButton) findViewById(R.id.blue);
                return;
            case R.id.color1:
                if (this.textView == null) {
                    return;
                }
                // Color.parseColor reads a "#RRGGBB" string as a fully opaque colour, so "#8E388E"
                // becomes 0xFF8E388E.
                this.textView.setTextColor(Color.parseColor("#8E388E"));
                this.selectedTextColorButton = (CircleButton) findViewById(R.id.color1);
                return;
            case R.id.color10:
                if (this.textView == null) {
                    return;
                }
                this.textView.setTextColor(Color.parseColor("#f58996"));
                this.selectedTextColorButton = (CircleButton) findViewById(R.id.color10);
                return;
            case R.id.color11:
                if (this.textView == null) {
                    return;
                }
                this.textView.setTextColor(Color.parseColor("#900c3e"));
                this.selectedTextColorButton = (CircleButton) findViewById(R.id.color11);
                return;
            case R.id.color12:
                if (this.textView == null) {
                    return;
                }
                this.textView.setTextColor(Color.parseColor("#FF8000"));
                this.selectedTextColorButton = (CircleButton) findViewById(R.id.color12);
                return;
            case R.id.color13:
                if (this.textView == null) {
                    return;
                }
                this.textView.setTextColor(Color.parseColor("#F0E68C"));
                this.selectedTextColorButton = (CircleButton) findViewById(R.id.color13);
                return;
            case R.id.color14:
                if (this.textView == null) {
                    return;
                }
                this.textView.setTextColor(Color.parseColor("#97E075"));
                this.selectedTextColorButton = (CircleButton) findViewById(R.id.color14);
                return;
            case R.id.color15:
                if (this.textView == null) {
                    return;
                }
                this.textView.setTextColor(Color.parseColor("#FF83FA"));
                this.selectedTextColorButton = (CircleButton) findViewById(R.id.color15);
                return;
            case R.id.color16:
                if (this.textView == null) {
                    return;
                }
                this.textView.setTextColor(Color.parseColor("#E6CEA8"));
                this.selectedTextColorButton = (CircleButton) findViewById(R.id.color16);
                return;
            case R.id.color17:
                if (this.textView == null) {
                    return;
                }
                this.textView.setTextColor(Color.parseColor("#A56B46"));
                this.selectedTextColorButton = (CircleButton) findViewById(R.id.color17);
                return;
            case R.id.color18:
                if (this.textView == null) {
                    return;
                }
                this.textView.setTextColor(Color.parseColor("#B55239"));
                this.selectedTextColorButton = (CircleButton) findViewById(R.id.color18);
                return;
            case R.id.color19:
                if (this.textView == null) {
                    return;
                }
                this.textView.setTextColor(Color.parseColor("#FFAEB9"));
                this.selectedTextColorButton = (CircleButton) findViewById(R.id.color19);
                return;
            case R.id.color2:
                if (this.textView == null) {
                    return;
                }
                this.textView.setTextColor(Color.parseColor("#7171C6"));
                this.selectedTextColorButton = (CircleButton) findViewById(R.id.color2);
                return;
            case R.id.color20:
                if (this.textView == null) {
                    return;
                }
                this.textView.setTextColor(Color.parseColor("#8D4A43"));
                this.selectedTextColorButton = (CircleButton) findViewById(R.id.color20);
                return;
            case R.id.color21:
                if (this.textView == null) {
                    return;
                }
                this.textView.setTextColor(Color.parseColor("#75E0A3"));
                this.selectedTextColorButton = (CircleButton) findViewById(R.id.color21);
                return;
            case R.id.color22:
                if (this.textView == null) {
                    return;
                }
                this.textView.setTextColor(Color.parseColor("#91553D"));
                this.selectedTextColorButton = (CircleButton) findViewById(R.id.color22);
                return;
            case R.id.color23:
                if (this.textView == null) {
                    return;
                }
                this.textView.setTextColor(Color.parseColor("#35ABE5"));
                this.selectedTextColorButton = (CircleButton) findViewById(R.id.color23);
                return;
            case R.id.color24:
                if (this.textView == null) {
                    return;
                }
                this.textView.setTextColor(Color.parseColor("#E2BF88"));
                this.selectedTextColorButton = (CircleButton) findViewById(R.id.color24);
                return;
            case R.id.color25:
                if (this.textView == null) {
                    return;
                }
                this.textView.setTextColor(Color.parseColor("#0E7C62"));
                this.selectedTextColorButton = (CircleButton) findViewById(R.id.color25);
                return;
            case R.id.color26:
                if (this.textView == null) {
                    return;
                }
                this.textView.setTextColor(Color.parseColor("#5ADBED"));
                this.selectedTextColorButton = (CircleButton) findViewById(R.id.color26);
                return;
            case R.id.color27:
                if (this.textView == null) {
                    return;
                }
                this.textView.setTextColor(Color.parseColor("#B7B7B7"));
                this.selectedTextColorButton = (CircleButton) findViewById(R.id.color27);
                return;
            case R.id.color28:
                if (this.textView == null) {
                    return;
                }
                this.textView.setTextColor(Color.parseColor("#D435E5"));
                this.selectedTextColorButton = (CircleButton) findViewById(R.id.color28);
                return;
            case R.id.color29:
                if (this.textView == null) {
                    return;
                }
                this.textView.setTextColor(Color.parseColor("#212121"));
                this.selectedTextColorButton = (CircleButton) findViewById(R.id.color29);
                return;
            case R.id.color3:
                if (this.textView == null) {
                    return;
                }
                this.textView.setTextColor(Color.parseColor("#8E8E38"));
                this.selectedTextColorButton = (CircleButton) findViewById(R.id.color3);
                return;
            case R.id.color30:
                if (this.textView == null) {
                    return;
                }
                this.textView.setTextColor(Color.parseColor("#A035E5"));
                this.selectedTextColorButton = (CircleButton) findViewById(R.id.color30);
                return;
            case R.id.color31:
                if (this.textView == null) {
                    return;
                }
                this.textView.setTextColor(Color.parseColor("#E5502E"));
                this.selectedTextColorButton = (CircleButton) findViewById(R.id.color31);
                return;
            case R.id.color32:
                if (this.textView == null) {
                    return;
                }
                this.textView.setTextColor(Color.parseColor("#ef9a9a"));
                this.selectedTextColorButton = (CircleButton) findViewById(R.id.color32);
                return;
            case R.id.color33:
                if (this.textView == null) {
                    return;
                }
                this.textView.setTextColor(Color.parseColor("#4a148c"));
                this.selectedTextColorButton = (CircleButton) findViewById(R.id.color33);
                return;
            case R.id.color34:
                if (this.textView == null) {
                    return;
                }
                this.textView.setTextColor(Color.parseColor("#f8bbd0"));
                this.selectedTextColorButton = (CircleButton) findViewById(R.id.color34);
                return;
            case R.id.color35:
                if (this.textView == null) {
                    return;
                }
                this.textView.setTextColor(Color.parseColor("#00e5ff"));
                this.selectedTextColorButton = (CircleButton) findViewById(R.id.color35);
                return;
            case R.id.color36:
                if (this.textView == null) {
                    return;
                }
                this.textView.setTextColor(Color.parseColor("#b39ddb"));
                this.selectedTextColorButton = (CircleButton) findViewById(R.id.color36);
                return;
            case R.id.color37:
                if (this.textView == null) {
                    return;
                }
                this.textView.setTextColor(Color.parseColor("#ffea00"));
                this.selectedTextColorButton = (CircleButton) findViewById(R.id.color37);
                return;
            case R.id.color38:
                if (this.textView == null) {
                    return;
                }
                this.textView.setTextColor(Color.parseColor("#ff9800"));
                this.selectedTextColorButton = (CircleButton) findViewById(R.id.color38);
                return;
            case R.id.color39:
                if (this.textView == null) {
                    return;
                }
                this.textView.setTextColor(Color.parseColor("#00c853"));
                this.selectedTextColorButton = (CircleButton) findViewById(R.id.color39);
                return;
            case R.id.color4:
                if (this.textView == null) {
                    return;
                }
                this.textView.setTextColor(Color.parseColor("#C67171"));
                this.selectedTextColorButton = (CircleButton) findViewById(R.id.color4);
                return;
            case R.id.color40:
                if (this.textView == null) {
                    return;
                }
                this.textView.setTextColor(Color.parseColor("#f50057"));
                this.selectedTextColorButton = (CircleButton) findViewById(R.id.color40);
                return;
            case R.id.color41:
                if (this.textView == null) {
                    return;
                }
                this.textView.setTextColor(Color.parseColor("#80cbc4"));
                this.selectedTextColorButton = (CircleButton) findViewById(R.id.color41);
                return;
            case R.id.color5:
                if (this.textView == null) {
                    return;
                }
                this.textView.setTextColor(Color.parseColor("#FFA500"));
                this.selectedTextColorButton = (CircleButton) findViewById(R.id.color5);
                return;
            case R.id.color6:
                if (this.textView == null) {
                    return;
                }
                this.textView.setTextColor(Color.parseColor("#2e9f83"));
                this.selectedTextColorButton = (CircleButton) findViewById(R.id.color6);
                return;
            case R.id.color7:
                if (this.textView == null) {
                    return;
                }
                this.textView.setTextColor(Color.parseColor("#666633"));
                this.selectedTextColorButton = (CircleButton) findViewById(R.id.color7);
                return;
            case R.id.color8:
                if (this.textView == null) {
                    return;
                }
                this.textView.setTextColor(Color.parseColor("#f9a825"));
                this.selectedTextColorButton = (CircleButton) findViewById(R.id.color8);
                return;
            case R.id.color9:
                if (this.textView == null) {
                    return;
                }
                this.textView.setTextColor(Color.parseColor("#006699"));
                this.selectedTextColorButton = (CircleButton) findViewById(R.id.color9);
                return;
            case R.id.green:
                if (this.textView == null) {
                    return;
                }
                // Color.GREEN is 0xFF00FF00: opaque pure green.
                this.textView.setTextColor(Color.GREEN);
                this.selectedTextColorButton = (CircleButton) findViewById(R.id.green);
                return;
            case R.id.red:
                if (this.textView == null) {
                    return;
                }
                // Color.RED is 0xFFFF0000: opaque red.
                this.textView.setTextColor(Color.RED);
                this.selectedTextColorButton = (CircleButton) findViewById(R.id.red);
                return;
            case R.id.white:
                if (this.textView == null) {
                    return;
                }
                // Color.WHITE is 0xFFFFFFFF, all bits set: opaque white.
                this.textView.setTextColor(Color.WHITE);
                this.selectedTextColorButton = (CircleButton) findViewById(R.id.white);
                return;
            // An unknown id returns after the previous button's highlight has already been
            // cleared, and the field still points at that button.
            default:
                return;
        }
    }

    ImageButton effectButton;
    TextView stickerText, gifText, gifText1;
    GifCustomAdapter framesAdapter;
    GifCustomAdapter1 backgroundsAdapter;
    TextView percentageText;
    RelativeLayout loadLayout;
    RelativeLayout stickerLayout, sticker_gif;

    /**
     * Bitmap of the sticker last picked from the grid; onDestroy recycles it.
     */
    Bitmap stickerBitmap=null;
    /**
     * Created in onCreate and scaled by ScaleLitener.
     */
    Matrix matrix;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gif_editor);

        // All setup below runs only when the process is in the foreground; otherwise the views
        // stay unbound and the fields stay null.
        if (!isApplicationSentToBackground(getApplicationContext())) {

            System.out.println("########### fourground share ----------- ");

            try {

                // A preloaded interstitial is shown if one is ready; otherwise a FullScreenAds
                // object is created to load one. While the static ad is still null, the callback
                // line below throws and the empty catch lets setup go on.
                InterstitialAd interstitialAd = FullScreenAds.interstitialAd_admob;

                if (interstitialAd != null) {

                    interstitialAd.show(GifEditor.this);

                } else {
                    FullScreenAds fullScreenAds = new FullScreenAds(this);
                }

                // Each time the ad is dismissed, a new FullScreenAds is created so another ad can
                // load.
                FullScreenAds.interstitialAd_admob.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {

                        FullScreenAds fullScreenAds = new FullScreenAds(GifEditor.this);
                    }
                });

            } catch (Exception e) {
            }

            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            currentIndex = displayMetrics.widthPixels;
            screenHeight = displayMetrics.heightPixels;
            density = getResources().getDisplayMetrics().density;
            activity=this;

            // For example, a 1920 pixel tall screen at density 3 gives 1920 - 195 * 3 = 1335
            // pixels of room for the photo.
            canvasHeight = (int) (screenHeight - 195 * density);
            // The "cat" extra chooses frame mode ("frames") or background mode; equals is called
            // on it throughout, so the extra is expected to be present.
            category = getIntent().getStringExtra("cat");

            parentlayout = (RelativeLayout) findViewById(R.id.parent);
            imageView = (ImageView) findViewById(R.id.imgView1);
            gifButton = (ImageButton) findViewById(R.id.gif);
            gifText = (TextView) findViewById(R.id.gif_txt);
            gifText1 = (TextView) findViewById(R.id.gifText);
            backText = (TextView) findViewById(R.id.back_text);
            framesRecyclerView = (RecyclerView) findViewById(R.id.gifRecyclerView);
            backgroundsRecyclerView = (RecyclerView) findViewById(R.id.gifRecyclerView1);
            backButton = (ImageButton) findViewById(R.id.back);

            // Both GIF grids use three columns, which matches the adapters sizing each cell at a
            // third of the screen width.
            final GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
            final GridLayoutManager gridLayoutManager1 = new GridLayoutManager(this, 3);
            framesRecyclerView.setLayoutManager(gridLayoutManager);
            backgroundsRecyclerView.setLayoutManager(gridLayoutManager1);

            // The back button only shows the confirm dialog and turns its icon and label black;
            // the dialog's buttons decide.
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    dialogBoxLayout.setVisibility(View.VISIBLE);
                    backButton.setColorFilter(Color.parseColor("#000000"));
                    backText.setTextColor(Color.parseColor("#000000"));
                }
            });

            // Frame mode shows the frame overlay and the frames grid; background mode shows the
            // GIF background view and the backgrounds grid. Both views are looked up in both modes
            // because other methods use each of them.
            if (category.equals("frames")) {
                framesImageView = (ImageView) findViewById(R.id.imgView2);
                gifImageView = (ImageView) findViewById(R.id.imgView3);
                framesImageView.setVisibility(View.VISIBLE);
                gifImageView.setVisibility(View.GONE);
                backgroundsRecyclerView.setVisibility(View.GONE);
                framesRecyclerView.setVisibility(View.VISIBLE);
                gifButton.setImageResource(R.drawable.frame);
                gifText1.setText("Frames");
                gifText.setText("Gif Frames");
                // Twelve items, matching the positions 0 to 11 that the adapters' click switches
                // handle.
                framesAdapter = new GifCustomAdapter(activity, 12);
                framesRecyclerView.setAdapter(framesAdapter);
            } else {
                framesImageView = (ImageView) findViewById(R.id.imgView2);
                gifImageView = (ImageView) findViewById(R.id.imgView3);
                framesImageView.setVisibility(View.GONE);
                backgroundsRecyclerView.setVisibility(View.VISIBLE);
                framesRecyclerView.setVisibility(View.GONE);
                gifImageView.setVisibility(View.VISIBLE);
                gifButton.setImageResource(R.drawable.background1);
                gifText1.setText("Backgrounds");
                gifText.setText("Gif Backgrounds");
                backgroundsAdapter = new GifCustomAdapter1(activity, 12);
                backgroundsRecyclerView.setAdapter(backgroundsAdapter);
            }

            adView = findViewById(R.id.bannerAd);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            adView.setAdListener(new AdListener() {

                @Override
                public void onAdClosed() {

                }

                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    System.out.println("on adfailedtoload" + adError);

                }

                @Override
                public void onAdOpened() {

                }

                @Override
                public void onAdLoaded() {
                }
            });


            loadLayout = (RelativeLayout) findViewById(R.id.load_layout);
            percentageText = (TextView) findViewById(R.id.persentage);
            loadLayout.setVisibility(View.INVISIBLE);

            // The photo, frame, background and parent views are all made square, screen width on
            // each side, for example 1080 by 1080.
            imageView.getLayoutParams().width = currentIndex;
            imageView.getLayoutParams().height = currentIndex;

            framesImageView.getLayoutParams().width = currentIndex;
            framesImageView.getLayoutParams().height = currentIndex;

            gifImageView.getLayoutParams().width = currentIndex;
            gifImageView.getLayoutParams().height = currentIndex;

            parentlayout.getLayoutParams().width = currentIndex;
            parentlayout.getLayoutParams().height = currentIndex;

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


            textscrollview.setVisibility(View.INVISIBLE);

            // Starting values for the remembered shadow and text colour buttons, so the first tap
            // has a button whose highlight can be cleared.
            selectedColorButton = (CircleButton) findViewById(R.id.shadow_color1);
            selectedTextColorButton = (CircleButton) findViewById(R.id.black);

            stickerLayout = (RelativeLayout) findViewById(R.id.gridLayout_sticker);
            stickerLayout.setVisibility(View.INVISIBLE);
            stickerGridView = (GridView) findViewById(R.id.gridview_sticker);

            // The GIF panel starts open so the user picks a frame or background first.
            sticker_gif = (RelativeLayout) findViewById(R.id.gifLayout_sticker);
            sticker_gif.setVisibility(View.VISIBLE);

            colorScrollView = (HorizontalScrollView) findViewById(R.id.horizontalScrollView3);
            filterButton = (ImageButton) findViewById(R.id.Filter1);
            actionButton = (ImageButton) findViewById(R.id.sticker);
            flipButton = (ImageButton) findViewById(R.id.flip);
            flipText = (TextView) findViewById(R.id.flipText);
            effectButton = (ImageButton) findViewById(R.id.effect);
            addTextButton = (ImageButton) findViewById(R.id.addText);
            saveButton = (ImageButton) findViewById(R.id.save);
            saveText = (TextView) findViewById(R.id.saveText);
            yesButton = (Button) findViewById(R.id.yes);
            noButton = (Button) findViewById(R.id.no);
            dialogBoxLayout = (RelativeLayout) findViewById(R.id.DialogBoxLayout);

            stickerText = (TextView) findViewById(R.id.stickerText);
            // The colour-tab fields stand for the sticker tab, its panel and label; the font-panel
            // fields for the GIF panel and its label.
            colorTabButton = actionButton;
            colorLayout = stickerLayout;
            colorLabel = stickerText;
            fontLayout = sticker_gif;
            labelText = gifText1;
            flipText = (TextView) findViewById(R.id.flipText);
            effectText = (TextView) findViewById(R.id.effectText);
            iconText = (TextView) findViewById(R.id.icontext);

            stickerViews = new ArrayList<View>();
            textViews = new ArrayList<View>();


            gifText1.setTextColor(Color.parseColor("#000000"));
            // One dialog is created here and shared by all text items for editing.
            dialogWindow = new DialogView_WindowGif(activity);


            // The photo arrives as a uri string in the "image_Uri" extra and is read through the
            // content resolver.
            Uri uri
                    = Uri.parse(getIntent()
                    .getStringExtra("image_Uri"));

            System.out.println("@@@@@@@@@@@@@ imageuri " + uri);

            InputStream inputStream = null;
            try {
                inputStream = getContentResolver().openInputStream(uri);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            decodedBitmap = BitmapFactory.decodeStream(inputStream);
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // The photo is scaled to fit screen width by canvasHeight while keeping its shape;
            // cachedBitmap, decodedBitmap and filteredBitmap then refer to the same bitmap.
            cachedBitmap = decodedBitmap = resizeImageToNewSize(decodedBitmap, currentIndex, canvasHeight);
            filteredBitmap = decodedBitmap;


            imageView.setImageBitmap(decodedBitmap);
            // The gesture code needs these sizes to find the photo's centre, so they are set
            // before RotatePanZoomHair.
            mImageWidth = decodedBitmap.getWidth();
            mImageHeight = decodedBitmap.getHeight();

            matrix = new Matrix();

            RotatePanZoomHair();


            // Yes closes the editor and resets the shared text and single-sticker counters so the
            // next editor starts from zero.
            yesButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GifEditor.this.finish();
                    Booleanclass.textstickercount = 0;

                    Booleanclass.singleStickerCount = 0;
                    backButton.setColorFilter(Color.parseColor("#ffffff"));
                    backText.setTextColor(Color.parseColor("#ffffff"));
                    dialogBoxLayout.setVisibility(View.INVISIBLE);


                }
            });

            // No only hides the dialog and restores the back button's white look.
            noButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    backButton.setColorFilter(Color.parseColor("#ffffff"));
                    backText.setTextColor(Color.parseColor("#ffffff"));
                    dialogBoxLayout.setVisibility(View.INVISIBLE);

                }
            });


            stickerGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

                    // The tapped position picks the drawable named "sticker_" plus that position,
                    // for example sticker_0 for the first cell, which is then added through
                    // addStickerView.
                    int id1 = getApplicationContext().getResources().getIdentifier("sticker_" + position,
                            "drawable", getApplicationContext().getPackageName());
                    Drawable d = getResources().getDrawable(id1);

                    stickerBitmap =((BitmapDrawable)d).getBitmap();

                    System.out.println("!!!!!!!!!!!! position i " + position);

                    addStickerView(id1);
                    stickerLayout.setVisibility(View.INVISIBLE);
                    stickerText.setTextColor(Color.parseColor("#ffffff"));

                }

            });

            // The local GIF lists are filled from disk at start so the grids can show what is
            // already downloaded.
            if (category.equals("frames")) {
                getImage();
                framesAdapter.notifyDataSetChanged();
            } else {
                getImage1();
                backgroundsAdapter.notifyDataSetChanged();
            }
            // The sticker tab closes the other panels and toggles the sticker grid; every opening
            // builds a new adapter with 26 items.
            actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    colorScrollView.setVisibility(View.INVISIBLE);
                    sticker_gif.setVisibility(View.INVISIBLE);
                    unselectedColor();
                    ColorChangeSubButtons();
                    setInVisibilityTextViewRelated();
                    ScrollViewInvisible();


                    if (stickerLayout.getVisibility() == View.VISIBLE) {
                        stickerLayout.setVisibility(View.INVISIBLE);
                        stickerText.setTextColor(Color.parseColor("#ffffff"));
                    } else {
                        stickerAdapter = new ImageAdapter_sticker(getApplicationContext(), 26);
                        stickerGridView.setAdapter(stickerAdapter);
                        stickerLayout.setVisibility(View.VISIBLE);
                        stickerText.setTextColor(Color.parseColor("#000000"));
                    }
                }
            });

            // Opening the GIF tab rereads the download folder first, so files downloaded since the
            // last opening are listed.
            gifButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    stickerLayout.setVisibility(View.INVISIBLE);
                    colorScrollView.setVisibility(View.INVISIBLE);
                    unselectedColor();
                    ColorChangeSubButtons();
                    setInVisibilityTextViewRelated();
                    ScrollViewInvisible();


                    if (sticker_gif.getVisibility() == View.VISIBLE) {
                        sticker_gif.setVisibility(View.INVISIBLE);
                        gifText1.setTextColor(Color.parseColor("#ffffff"));
                    } else {
                        if (category.equals("frames")) {
                            getImage();
                            framesAdapter.notifyDataSetChanged();
                        } else {
                            getImage1();
                            backgroundsAdapter.notifyDataSetChanged();
                        }
                        sticker_gif.setVisibility(View.VISIBLE);
                        gifText1.setTextColor(Color.parseColor("#000000"));
                    }


                }
            });

            // Tapping the empty parent deselects any sticker or text and closes the panels;
            // returning false lets the event go on to other handlers.
            parentlayout.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    if (stickerView != null) {
                        stickerView.setInEdit(false);
                    }

                    if (textView != null) {
                        textView.setControlItemsHidden(true);
                    }
                    ColorChangeSubButtons();
                    setInVisibilityTextViewRelated();
                    ScrollViewInvisible();

                    unselectedColor();

                    return false;
                }
            });

          // Toggles a left-to-right mirror of the current filter result; the icon changes to
          // match, and after 250 ms the button's highlight is reset.
          flipButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    stickerLayout.setVisibility(View.INVISIBLE);
                    flipButton.setColorFilter(Color.parseColor("#000000"));
                    flipText.setTextColor(Color.parseColor("#000000"));
                    // With no picture in the view there is nothing to flip, and the button stays
                    // highlighted.
                    if(imageView.getDrawable()==null) return;
                  if(enabled) {
                      enabled=false;
                      imageView.setImageBitmap(flip(filteredBitmap, 2));
                      flipButton.setImageResource(R.drawable.flip_2);
                  }else{
                      enabled=true;
                      imageView.setImageBitmap(filteredBitmap);
                      flipButton.setImageResource(R.drawable.flip_1);
                  }
                    // A Handler made in this click is bound to the main thread's looper, so the
                    // reset below runs on the main thread.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            flipButton.setBackgroundColor(0);
                            flipButton.setColorFilter(Color.parseColor("#00ffffff"));
                           flipText.setTextColor(Color.WHITE);


                        }
                    }, 250);


                }
            });

            // Closes the sticker grid and any selection, then toggles the filter strip and tints
            // the effect icon black while the strip is open.
            effectButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (stickerView != null) {
                        stickerView.setInEdit(false);
                    }

                    if (textView != null) {
                        textView.setControlItemsHidden(true);
                    }

                    stickerLayout.setVisibility(View.INVISIBLE);


                    unselectedColor();
                    ColorChangeSubButtons();
                    setInVisibilityTextViewRelated();
                    ScrollViewInvisible();

                    if (colorScrollView.getVisibility() == View.VISIBLE) {
                        colorScrollView.setVisibility(View.INVISIBLE);
                        effectButton.setColorFilter(Color.parseColor("#00ffffff"));
                        effectText.setTextColor(Color.WHITE);
                    } else {
                        colorScrollView.setVisibility(View.VISIBLE);
                        effectButton.setColorFilter(Color.parseColor("#000000"));
                        effectText.setTextColor(Color.parseColor("#000000"));
                    }
                }
            });

            // ScrollViewInvisible has just hidden the colour panel, so the visibility test finds
            // it invisible and the tap opens it with the tool highlighted.
            textcolor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    ScrollViewInvisible();
                    ColorChangeSubButtons();

                    if (textView == null) {
                        Toast.makeText(GifEditor.this, "Please add font", Toast.LENGTH_SHORT).show();
                    } else {
                        if (textcolorscrollview.getVisibility() == View.INVISIBLE) {

                            textcolor.setColorFilter(getResources().getColor(R.color.selected_color));
                            textcolor_text.setTextColor(getResources().getColor(R.color.selected_color));
                            textcolorscrollview.setVisibility(View.VISIBLE);
                        } else textcolorscrollview.setVisibility(View.INVISIBLE);
                    }


                }
            });

            textalign.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    ScrollViewInvisible();
                    ColorChangeSubButtons();

                    if (textView == null) {
                        Toast.makeText(GifEditor.this, "Please add font", Toast.LENGTH_SHORT).show();
                    } else {
                        if (textformatscrollview.getVisibility() == View.INVISIBLE) {
                            textalign.setColorFilter(getResources().getColor(R.color.selected_color));
                            textalign_text.setTextColor(getResources().getColor(R.color.selected_color));

                        }
                        // The format panel is shown whenever a text exists, and the highlight
                        // applies because ScrollViewInvisible hid the panel a moment earlier.
                        textformatscrollview.setVisibility(View.VISIBLE);

                    }

                }
            });

            textfont.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    ScrollViewInvisible();
                    ColorChangeSubButtons();

                    if (textView == null) {
                        Toast.makeText(GifEditor.this, "Please add font", Toast.LENGTH_SHORT).show();
                    } else {
                        if (textfontscrollview.getVisibility() == View.INVISIBLE) {

                            textfont.setColorFilter(getResources().getColor(R.color.selected_color));
                            textfont_text.setTextColor(getResources().getColor(R.color.selected_color));
                            textfontscrollview.setVisibility(View.VISIBLE);
                        } else textfontscrollview.setVisibility(View.INVISIBLE);

                    }
                }
            });
            // Gives each font option its own typeface so the list previews every font.
            setbuttonfont();


            // Shows the size seekbar and highlights the tool when a text is selected; otherwise it
            // only asks the user to add text.
            textsize.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    ScrollViewInvisible();
                    ColorChangeSubButtons();

                    if (textView == null) {
                        Toast.makeText(GifEditor.this, "Please add font", Toast.LENGTH_SHORT).show();
                    } else {
                        if (textsizeseekbar.getVisibility() == View.INVISIBLE) {
                            textsizeseekbar.setVisibility(View.VISIBLE);

                            textsize.setColorFilter(getResources().getColor(R.color.selected_color));
                            textsize_text.setTextColor(getResources().getColor(R.color.selected_color));
                        } else if (textsizeseekbar.getVisibility() == View.VISIBLE) {
                            textsizeseekbar.setVisibility(View.INVISIBLE);
                        }
                    }
                }
            });

            // Opens the shadow colour row together with the shadow width seekbar, or closes both.
            text_shadow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ScrollViewInvisible();
                    ColorChangeSubButtons();

                    if (textView == null) {
                        Toast.makeText(GifEditor.this, "Please add font", Toast.LENGTH_SHORT).show();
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

                    // Each change is stored and applied at once to the selected text as its size,
                    // with the seekbar progress used as the size value.
                    textSize=progress;

                    if (textView == null) {
                        ScrollViewInvisible();
                        ColorChangeSubButtons();
                        Toast.makeText(GifEditor.this, "Please add font", Toast.LENGTH_SHORT).show();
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
                    shadowWidth = progress;
                    if (textView == null) {
                        ScrollViewInvisible();
                        ColorChangeSubButtons();
                        Toast.makeText(GifEditor.this, "Please add font", Toast.LENGTH_SHORT).show();
                    } else {
                        if (textView != null) {
                            // The shadow is redrawn with the stored colour and the new width, so
                            // moving the seekbar keeps the chosen colour.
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


          // Saving is refused until a frame or background GIF is chosen. Otherwise all selections
          // are cleared, so handles and panels are not captured, and saveGifImage starts.
          saveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (currentGifName.equals("gif1")) {
                        if (category.equals("frames")) {
                            Toast.makeText(GifEditor.this, "Select any gif frames", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(GifEditor.this, "Select any gif backgrounds", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                    // The button is made clickable again right after saveGifImage returns, because
                    // that method only schedules the work; the progress loop sets it clickable
                    // once more at the end.
                    saveButton.setClickable(false);
                    invisibleScrollView();
                    unselectedColor();
                    ColorChangeSubButtons();
                    setInVisibilityTextViewRelated();
                    ScrollViewInvisible();

                    saveButton.setColorFilter(Color.parseColor("#000000"));
                    saveText.setTextColor(Color.parseColor("#000000"));

                    if (stickerView != null) {
                        stickerView.setInEdit(false);
                    }

                    if (textView != null) {
                        textView.setControlItemsHidden(true);
                    }

                    saveGifImage(v);
                    saveButton.setClickable(true);
                    }
                }
            });


            addTextButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    invisibleScrollView();
                    unselectedColor();

                    // No new text is added while Booleanclass.textstickercount equals 5.
                    if (Booleanclass.textstickercount == 5) {
                        Toast.makeText(GifEditor.this, "Please remove some Text to add new ones!", Toast.LENGTH_SHORT).show();
                    } else {
                        addTextButton.setColorFilter(Color.parseColor("#000000"));
                        iconText.setTextColor(Color.parseColor("#000000"));

                        ScrollViewInvisible();
                        ColorChangeSubButtons();
                        textscrollview.setVisibility(View.VISIBLE);


                        if (textView != null) {

                            textView.setControlItemsHidden(true);
                        }

                        if (textsizeseekbar.getVisibility() == View.VISIBLE) {
                            textsizeseekbar.setVisibility(View.INVISIBLE);
                        }

                        // A new text starts white with a black shadow of width 0 and becomes the
                        // selected text at once.
                        final StickerTextView_Gif a = new StickerTextView_Gif(getApplicationContext());
                        a.setText("Double tap to edit");
                        a.setTextColor(Color.WHITE);
                        a.setShadowColor(Color.BLACK, 0);
                        textView = a;

                        // If this changes the progress, the size listener fires and applies it
                        // to the new text, so size 24 is set afterwards.
                        textsizeseekbar.setProgress(10);
                        a.setTextSize(24);

                        // The statics and the shadow seekbar are set from the new text's own
                        // values, so the next shadow change starts from them.
                        selected_colorShadowColor = a.getShadowColor();
                        shadowWidth = a.getShadowWidth();
                        textshadowseekbar.setProgress(shadowWidth);

                        currentTypeface = Typeface.DEFAULT;
                        applyMode = 0;
                        a.setFontFace(currentTypeface, 0);
                        // Each text gets the next number as its id, for example 0 for the first
                        // text and 1 for the second.
                        a.setId(nextTextId);
                        textView.setId(nextTextId);
                        nextTextId++;
                        textCount++;

                        AlignmentsSetOriginal();

                        // Text callbacks: edit selects this text and opens its toolbar, a tap
                        // opens the edit dialog, top reorders textViews, and delete lowers the
                        // count.
                        a.setOperationListener(new StickerView_gif.OperationListener() {
                            // Selecting this text hides the previous text's controls and ends
                            // sticker edit mode, then shows this text's controls and toolbar in
                            // their current state.
                            @RequiresApi(api = 21)
                            @Override
                            public void onEdit(View.OnTouchListener listener) {

                                if (textView != null) {

                                    textView.setControlItemsHidden(true);
                                }

                                if (stickerView != null) {
                                    stickerView.setInEdit(false);
                                }

                                textscrollview.setVisibility(View.VISIBLE);
                                textView = a;
                                textView.setControlItemsHidden(false);
                                dialogWindow.setUpdateText(a);
                                AlignmentsSetOriginal();
                                invisibleScrollView();
                                unselectedColor();
                                addTextButton.setColorFilter(getResources().getColor(R.color.selected_color));
                                iconText.setTextColor(getResources().getColor(R.color.selected_color));

                            }

                            // The shared dialog is pointed at this text before it is shown, so
                            // edits go to the tapped text.
                            @RequiresApi(api = 21)
                            @Override
                            public void onClick(MotionEvent event) {

                                dialogWindow.setUpdateText(a);

                                dialogWindow.show();

                            }

                            // Moves this text to the end of textViews in the same way as a
                            // sticker's onTop; a text already last stays put.
                            @Override
                            public void onTop(View.OnTouchListener listener) {

                                int position = textViews.indexOf(a);
                                if (position == textViews.size() - 1) {
                                    return;
                                }
                                View sticker = textViews.remove(position);
                                textViews.add(textViews.size(), sticker);
                            }

                            @Override
                            public void onDelete() {
                                textCount--;
                                AlignmentsSetOriginal();
                                // The selection is cleared only when the deleted text is the
                                // selected one.
                                if (textView == a) {
                                    textView = null;
                                }
                                setInVisibilityTextViewRelated();
                            }
                        });

                        // Each text starts as a 400 by 400 pixel view centred in the parent.
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(400, 400);
                        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);

                        parentlayout.addView(a, params);

                        bold.setColorFilter(getResources().getColor(R.color.white));
                        underline.setColorFilter(getResources().getColor(R.color.white));

                    }
                }
            });
            // A static reference in My_Application lets other classes reach this editor.
            My_Application.gifEditor = this;
        }
    }

    /**
     * Number of screenshots taken in the current save; the seventh one ends capturing.
     */
    int frameCount;
    /**
     * volatile because the encoder thread sets it while the progress thread reads it in a loop.
     */
    volatile boolean gifReady;


    /**
     * Recycles the bitmaps this editor owns, drops the shared layout reference, and deletes the
     * app cache.
     */
    @Override
    protected void onDestroy() {

        if (this.previewBitmap != null) {
            this.previewBitmap.recycle();
            this.previewBitmap = null;
        }
        if (this.stickerBitmap != null) {
            this.stickerBitmap.recycle();
            this.stickerBitmap = null;
        }

        if (this.cachedBitmap != null) {
            this.cachedBitmap.recycle();
            this.cachedBitmap = null;
        }

        if (this.decodedBitmap != null) {
            this.decodedBitmap.recycle();
            this.decodedBitmap = null;
        }
        if (baseBitmap != null) {
            baseBitmap.recycle();
            baseBitmap = null;
        }
        // The static layout is cleared only while it still points at this activity's view, so a
        // newer editor that has replaced it keeps its own layout.
        if (parentlayout != null && parentlayout == findViewById(R.id.parent)) {
            parentlayout = null;
        }


        // Asks the runtime to run pending finalizers and collect garbage; both calls are only
        // requests.
        Runtime.getRuntime().runFinalization();
        Runtime.getRuntime().gc();

        deleteCache(this);

        super.onDestroy();
    }

    /**
     * Touches that no child view consumes reach here and go to scaleDetector; returning true keeps
     * the rest of the gesture coming.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        this.scaleDetector.onTouchEvent(event);
        return true;
    }




    /**
     * Scales bm to fit inside i by i2 while keeping its shape, using the smaller of the two
     * factors. For example, 2000 by 1500 into 1080 by 1335 gives factors 0.54 and 0.89, so 0.54
     * and 1080 by 810. A 540 by 405 photo is enlarged by 2 to the same size.
     */
    public Bitmap resizeImageToNewSize(Bitmap bm, int i, int i2) {
        int width = bm.getWidth();
        int height = bm.getHeight();
        float f = (float) i;
        float f3 = (float) i2;
        // The factors are worked out when either side differs from the target; when both match,
        // the size stays and createScaledBitmap still makes a copy.
        if (height != i2 || width != i) {
            // keep the aspect ratio, scaling by the smaller factor
            float f2 = f / ((float) width);
            float f4 = f3 / ((float) height);
            if (!(f2 < f4)) {
                f2 = f4;
            }
            // The float sizes are cut to whole pixels by the int casts below.
            f3 = ((float) height) * f2;
            f = ((float) width) * f2;
        }
        return Bitmap.createScaledBitmap(bm, (int) f, (int) f3, true);
    }



    /**
     * Saves bitmap as a PNG in the same places as saveBitmap: through MediaStore under
     * Pictures/Love Photo Frame on Android 10 and later, or as a file on external storage
     * registered below that. The location is left in savedImageUri.
     */
    public void saveBitmap1(final Bitmap bitmap) {
        // Reset first, so a caller can tell whether this call set a new location.
        savedImageUri = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {// android 10


            final ContentResolver resolver = getContentResolver();
            ContentValues contentValues = new ContentValues();
            Random random = new Random();
            StringBuilder sb = new StringBuilder();
            sb.append("Love Photo Frame_");
            sb.append(random.nextInt(1000));
            sb.append(".png");
            contentValues.put("_display_name", sb.toString());
            contentValues.put("mime_type", "image/png");

            contentValues.put("relative_path", Environment.DIRECTORY_PICTURES + File.separator + "Love Photo Frame");
            this.savedImageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);

            try {
                final OutputStream outputStream = resolver.openOutputStream(Objects.requireNonNull(savedImageUri));
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                Objects.requireNonNull(outputStream);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            System.out.println("#### savedImageUri >Q " + savedImageUri);

        } else {

            File file = new File(Environment.getExternalStorageDirectory() + "/Love Photo Frame");
            if (!file.exists()) {
                file.mkdirs();
            }
            // For example, 507 gives "Love Photo Frame_507.png" inside the folder.
            int fileNumber = new Random().nextInt(1000);
            File file2 = new File(file, String.format("%s_%d.png", "Love Photo Frame", fileNumber));
            try {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(file2));
            } catch (Exception unused) {
            }
            // The DATA column with the absolute path registers the PNG with the media store.
            ContentValues contentValues2 = new ContentValues(3);
            contentValues2.put("title", "LovePhotoFrame");
            contentValues2.put("mime_type", "image/*");
            contentValues2.put("_data", file2.getAbsolutePath());
            this.savedImageUri = Uri.fromFile(file2.getAbsoluteFile());
            this.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues2);

            System.out.println("#### savedImageUri <Q " + savedImageUri);

        }

    }



    /**
     * Writes bitmap as a PNG and leaves its location in savedImageUri. The file name carries a
     * random 0-999 suffix, counted up past existing files below Android 10. On Android 10 and
     * later it goes through MediaStore under Pictures/Love Photo Frame. Below that it writes
     * straight to external storage and registers the file path.
     */
    public void saveBitmap(final Bitmap bitmap) {
        savedImageUri = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {// android 10


            final ContentResolver resolver = getContentResolver();
            ContentValues contentValues = new ContentValues();
            Random random = new Random();
            StringBuilder sb = new StringBuilder();
            sb.append("Love Photo Frame_");
            sb.append(random.nextInt(1000));
            sb.append(".png");
            contentValues.put("_display_name", sb.toString());
            contentValues.put("mime_type", "image/png");

            contentValues.put("relative_path", Environment.DIRECTORY_PICTURES + File.separator + "Love Photo Frame");
            // insert may return null; requireNonNull then throws NullPointerException, which the
            // IOException catch does not handle.
            this.savedImageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);

            try {
                final OutputStream outputStream = resolver.openOutputStream(Objects.requireNonNull(savedImageUri));
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                Objects.requireNonNull(outputStream);
                outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            System.out.println("#### savedImageUri >Q " + savedImageUri);

        } else {

            File file = new File(Environment.getExternalStorageDirectory() + "/Love Photo Frame");
            if (!file.exists()) {
                file.mkdirs();
            }
            // A random start from 0 to 999 is counted up until a free name is found; if 42 and 43
            // exist, the file becomes "Love Photo Frame_44.png", and the number can pass 999.
            int fileNumber = new Random().nextInt(1000);
            File file2 = new File(file, String.format("%s_%d.png", "Love Photo Frame", fileNumber));
            while (file2.exists()) {
                fileNumber++;
                file2 = new File(file, String.format("%s_%d.png", "Love Photo Frame", fileNumber));
            }
            try (FileOutputStream fileOutputStream = new FileOutputStream(file2)) {
                // If the write fails, savedImageUri stays null and the file is not registered.
                if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)) {
                    return;
                }
            } catch (Exception unused) {
                unused.printStackTrace();
                return;
            }
            // Reached only after a successful compress, with the stream already closed by
            // try-with-resources, so the registered file is complete.
            ContentValues contentValues2 = new ContentValues(3);
            contentValues2.put("title", "LovePhotoFrame");
            contentValues2.put("mime_type", "image/png");
            contentValues2.put("_data", file2.getAbsolutePath());
            this.savedImageUri = Uri.fromFile(file2.getAbsoluteFile());
            this.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues2);

            System.out.println("#### savedImageUri <Q " + savedImageUri);

        }

    }



    /**
     * Starts a save: it shows a progress dialog, captures the layout every two seconds on the main
     * thread, and after the seventh capture encodes six frames on a worker thread. A second thread
     * advances the dialog, and at 100 it opens the share screen.
     */
    public void saveGifImage(View view) {

        // State from any earlier save is cleared, so the seventh-capture test and the ready flag
        // start fresh.
        frameList.clear();
        frameCount = 0;
        gifReady = false;

        this.progress = new ProgressDialog(this);
        this.progress.setMessage("Gif image creating");
        this.progress.setProgressStyle(1);
        this.progress.setIndeterminate(false);
        this.progress.setProgress(0);
        this.progress.setProgressNumberFormat((String) null);
        this.progress.setCancelable(false);
        this.progress.setMax(100);
        this.progress.show();
        this.progressMax = 100;
        this.progressValue = 0;
        // The first capture comes after 1 ms and the next ones every 2000 ms, so seven captures
        // land at about 0, 2, 4 up to 12 seconds.
        this.timer = new Timer();
        // capture a frame every two seconds; after the seventh, build the gif
        this.timer.scheduleAtFixedRate(new TimerTask() {
            public void run() {
                GifEditor.this.runOnUiThread(new Runnable() {
                    public void run() {
                        GifEditor editor = GifEditor.this;
                        editor.frameCount++;
                        // Capturing happens inside runOnUiThread because drawing views must run on
                        // the main thread, not the timer thread.
                        editor.frameList.add(GifEditor.this.getScreenShot());

                        System.out.println("bitmapaarayylist  " + frameList + "  cccount  " + frameCount + " sizee  " + frameList.size());


                        if (editor.frameCount == 7) {

                            editor.timer.cancel();
                            // The capture taken at about 0 ms is dropped, leaving six frames taken
                            // at about 2 to 12 seconds.
                            editor.frameList.remove(0);
                            // The encoder thread gets its own copy, so a later clear of frameList
                            // at the next save cannot change the list it is reading.
                            final ArrayList<Bitmap> frames = new ArrayList<>(editor.frameList);
                            new Thread(new Runnable() {
                                public void run() {
                                    try {
                                        GifEditor.this.makeGif(frames);
                                    } finally {
                                        // The flag is set in finally, so even a failing encode
                                        // lets the progress loop reach 100 and close the dialog.
                                        GifEditor.this.gifReady = true;
                                    }
                                }
                            }).start();

                        }
                    }
                });
            }
        }, 1, 2000);



        // The progress bar is driven by time: 100 steps of 300 ms, about 30 seconds in all,
        // which is longer than the 12 seconds of capture. It holds at 99 until makeGif has
        // finished. Reaching 100 is what ends the flow and opens the share screen.
        new Thread(new Runnable() {
            public void run() {
                while (true) {
                    GifEditor editor = GifEditor.this;
                    int i = editor.progressValue;
                    if (i < 100) {
                        // At 99 the loop sleeps in 300 ms steps without moving until gifReady is
                        // set, so 100 is only reached after makeGif has returned or thrown.
                        if (i == 99 && !editor.gifReady) {
                            try {
                                Thread.sleep(300);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            continue;
                        }
                        // The value is raised before the sleep, so each posted update shows the
                        // step just reached.
                        int i2 = i + 1;
                        editor.progressValue = i2;
                        try {
                            Thread.sleep(300);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        // uiHandler belongs to the main thread, so the dialog and buttons are
                        // updated there.
                        editor.uiHandler.post(new Runnable() {
                            public void run() {

                                GifEditor.this.progress.setProgress(GifEditor.this.progressValue);
                                GifEditor editor = GifEditor.this;
                                if (editor.progressValue == 100) {

                                    // On Android 10 and later the share target is the MediaStore
                                    // uri set by makeGif. Below that fallbackUri is used, which
                                    // makeGif also sets. If it is null, the share screen is not
                                    // opened.
                                    Uri  imageUri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ?
                                            editor.savedImageUri :  editor.fallbackUri;

                                    // The timer was normally cancelled at the seventh capture
                                    // already; cancelling again does no harm, and setting it to
                                    // null marks the save as finished.
                                    if( editor.timer != null) {

                                        editor.timer.cancel();
                                        editor.timer.purge();
                                        System.out.print("tttimeeerrrrrr");

                                        editor.timer = null;
                                    }
                                    else {

                                        System.out.print("tttimeeerrrrrr nnnnnooo");
                                    }


                                    // The share screen opens only when a uri exists and the app is
                                    // still in the foreground.
                                    if (imageUri != null && !editor.isApplicationSentToBackground(getApplicationContext())) {

                                        Intent intent = new Intent(GifEditor.this, ShareImage.class);
                                        intent.putExtra("imageToShare", imageUri.toString());
                                        // CLEAR_TOP with SINGLE_TOP reuses an existing share
                                        // screen above this one instead of stacking a second copy.
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                        intent.putExtra("gif", "gif");
                                        startActivity(intent);

                                    }

                                    // The dialog closes and the save button returns to normal
                                    // whether or not sharing opened.
                                    editor.progress.dismiss();
                                    saveButton.setBackgroundColor(0);
                                    saveButton.setColorFilter(Color.parseColor("#00ffffff"));
                                    saveText.setTextColor(Color.WHITE);
                                    saveButton.setClickable(true);

                                }
                            }
                        });
                    } else {
                        // Once progressValue is 100 the thread ends.
                        return;
                    }
                }
            }
        }).start();



    }








    /**
     * Hides the text toolbar and all of its option panels and seekbars, and turns the add-text
     * icon and label white.
     */
    public void setInVisibilityTextViewRelated()
    {

        textscrollview.setVisibility(View.INVISIBLE);
        textcolorscrollview.setVisibility(View.INVISIBLE);
        textformatscrollview.setVisibility(View.INVISIBLE);
        textfontscrollview.setVisibility(View.INVISIBLE);
        shadow_colors_scrollview.setVisibility(View.INVISIBLE);
        textsizeseekbar.setVisibility(View.INVISIBLE);
        textshadowseekbar.setVisibility(View.INVISIBLE);
        addTextButton.setColorFilter(getResources().getColor(R.color.white));
        iconText.setTextColor(getResources().getColor(R.color.white));
    }




    /* font data */

    public void setbuttonfont() {


        ((TextView) this.findViewById(R.id.font0)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/ALGER.TTF"));
        ((TextView) this.findViewById(R.id.font1)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/arialbd.ttf"));
        ((TextView) this.findViewById(R.id.font2)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/VIVALDII.TTF"));
        ((TextView) this.findViewById(R.id.font3)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/arizonia_regular_0.ttf"));
        ((TextView) this.findViewById(R.id.font4)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/bernhc.TTF"));
        ((TextView) this.findViewById(R.id.font5)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/showg.TTF"));
        ((TextView) this.findViewById(R.id.font6)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/brushsci.TTF"));
        ((TextView) this.findViewById(R.id.font7)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/castelar.TTF"));
        ((TextView) this.findViewById(R.id.font8)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/dancingScript-Regular.otf"));
        ((TextView) this.findViewById(R.id.font9)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forte.TTF"));

        ((TextView) this.findViewById(R.id.font10)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/harangton.TTF"));
        ((TextView) this.findViewById(R.id.font11)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/rage.TTF"));

        ((TextView) this.findViewById(R.id.font12)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/misteral.TTF"));
        ((TextView) this.findViewById(R.id.font13)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/magnet.TTF"));
        ((TextView) this.findViewById(R.id.font14)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/showg.TTF"));
        ((TextView) this.findViewById(R.id.font15)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/BOD_B.TTF"));
        ((TextView) this.findViewById(R.id.font16)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/BOD_BI.TTF"));
        ((TextView) this.findViewById(R.id.font17)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/BOD_BLAR.TTF"));
        ((TextView) this.findViewById(R.id.font18)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/BOD_CB.TTF"));
        ((TextView) this.findViewById(R.id.font19)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/BOD_CBI.TTF"));
        ((TextView) this.findViewById(R.id.font20)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/BOD_CI.TTF"));
        ((TextView) this.findViewById(R.id.font21)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/BOD_CR.TTF"));
        ((TextView) this.findViewById(R.id.font22)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/BOD_I.TTF"));
        ((TextView) this.findViewById(R.id.font23)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/BOD_R.TTF"));
        ((TextView) this.findViewById(R.id.font24)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/BACK_TO_BLACK_DEMO_REGULAR.TTF"));
        ((TextView) this.findViewById(R.id.font25)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/VLADIMIR.TTF"));
        ((TextView) this.findViewById(R.id.font26)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/GIGI.TTF"));
        ((TextView) this.findViewById(R.id.font27)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Hugs & Kisses xoxo Demo.ttf"));
        ((TextView) this.findViewById(R.id.font28)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Mathlete-Bulky.otf"));
        ((TextView) this.findViewById(R.id.font29)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/MTCORSVA.TTF"));
        ((TextView) this.findViewById(R.id.font30)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/mtscriptcapitals.ttf"));
        ((TextView) this.findViewById(R.id.font31)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/NIAGENG.TTF"));
        ((TextView) this.findViewById(R.id.font32)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/SCRIPTBL.TTF"));
        ((TextView) this.findViewById(R.id.font33)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/SNAP____.TTF"));
        ((TextView) this.findViewById(R.id.font34)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Sofia-Regular.otf"));
        ((TextView) this.findViewById(R.id.font35)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/ufonts.com_matura-mt-script-capitals.ttf"));
        ((TextView) this.findViewById(R.id.font36)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/VINERITC.TTF"));



        // font data ends
    }


    /**
     * Applies the tapped font to the selected text and stores it as currentTypeface. Style 1 is
     * used while applyMode is 1 and 0 otherwise, which keeps the bold state across font changes.
     * Without a text it closes the panels and asks for one.
     */
    public void settextfont(View view) {
        if(textView==null){
            ScrollViewInvisible();
            ColorChangeSubButtons();
            Toast.makeText(this,"Please add font",Toast.LENGTH_SHORT).show();
            return;
        }
        // The ids font0 to font36 map to the same asset files that setbuttonfont uses for the
        // previews.
        switch (view.getId()) {
            case R.id.font29:
                if(textView==null)
                    return;
                // The typeface is loaded from the app's assets on every tap.
                currentTypeface = Typeface.createFromAsset(this.getAssets(), "fonts/MTCORSVA.TTF");
                if(applyMode==1){textView.setFontFace(currentTypeface,1);}
                else textView.setFontFace(currentTypeface,0);
                break;
            case R.id.font30:
                if(textView==null)
                    return;
                currentTypeface = Typeface.createFromAsset(this.getAssets(), "fonts/mtscriptcapitals.ttf");
                if(applyMode==1){textView.setFontFace(currentTypeface,1);}
                else textView.setFontFace(currentTypeface,0);
                break;
            case R.id.font31:
                if(textView==null)
                    return;
                currentTypeface = Typeface.createFromAsset(this.getAssets(), "fonts/NIAGENG.TTF");
                if(applyMode==1){textView.setFontFace(currentTypeface,1);}
                else textView.setFontFace(currentTypeface,0);
                break;
            case R.id.font32:
                if(textView==null)
                    return;
                currentTypeface = Typeface.createFromAsset(this.getAssets(), "fonts/SCRIPTBL.TTF");
                if(applyMode==1){textView.setFontFace(currentTypeface,1);}
                else textView.setFontFace(currentTypeface,0);
                break;
            case R.id.font33:
                if(textView==null)
                    return;
                currentTypeface = Typeface.createFromAsset(this.getAssets(), "fonts/SNAP____.TTF");
                if(applyMode==1){textView.setFontFace(currentTypeface,1);}
                else textView.setFontFace(currentTypeface,0);
                break;
            case R.id.font34:
                if(textView==null)
                    return;
                currentTypeface = Typeface.createFromAsset(this.getAssets(), "fonts/Sofia-Regular.otf");
                if(applyMode==1){textView.setFontFace(currentTypeface,1);}
                else textView.setFontFace(currentTypeface,0);
                break;
            case R.id.font35:
                if(textView==null)
                    return;
                currentTypeface = Typeface.createFromAsset(this.getAssets(), "fonts/ufonts.com_matura-mt-script-capitals.ttf");
                if(applyMode==1){textView.setFontFace(currentTypeface,1);}
                else textView.setFontFace(currentTypeface,0);
                break;
            case R.id.font36:
                if(textView==null)
                    return;
                currentTypeface = Typeface.createFromAsset(this.getAssets(), "fonts/VINERITC.TTF");
                if(applyMode==1){textView.setFontFace(currentTypeface,1);}
                else textView.setFontFace(currentTypeface,0);
                break;
            case R.id.font3:
                if(textView==null)
                    return;
                currentTypeface = Typeface.createFromAsset(this.getAssets(), "fonts/arizonia_regular_0.ttf");
                if(applyMode==1){textView.setFontFace(currentTypeface,1);}
                else textView.setFontFace(currentTypeface,0);
                break;
            case R.id.font4:
                if(textView==null)
                    return;
                currentTypeface = Typeface.createFromAsset(this.getAssets(), "fonts/bernhc.TTF");
                if(applyMode==1){textView.setFontFace(currentTypeface,1);}
                else textView.setFontFace(currentTypeface,0);
                break;

            case R.id.font5:
                if(textView==null)
                    return;
                currentTypeface = Typeface.createFromAsset(this.getAssets(), "fonts/showg.TTF");
                if(applyMode==1){textView.setFontFace(currentTypeface,1);}
                else textView.setFontFace(currentTypeface,0);
                break;
            case R.id.font6:
                if(textView==null)
                    return;
                currentTypeface = Typeface.createFromAsset(this.getAssets(), "fonts/brushsci.TTF");
                if(applyMode==1){textView.setFontFace(currentTypeface,1);}
                else textView.setFontFace(currentTypeface,0);
                break;
            case R.id.font7:
                if(textView==null)
                    return;
                currentTypeface = Typeface.createFromAsset(this.getAssets(), "fonts/castelar.TTF");
                if(applyMode==1){textView.setFontFace(currentTypeface,1);}
                else textView.setFontFace(currentTypeface,0);
                break;


            case R.id.font8:
                if(textView==null)
                    return;
                currentTypeface = Typeface.createFromAsset(this.getAssets(), "fonts/dancingScript-Regular.otf");
                if(applyMode==1){textView.setFontFace(currentTypeface,1);}
                else textView.setFontFace(currentTypeface,0);
                break;
            case R.id.font9:
                if(textView==null)
                    return;
                currentTypeface = Typeface.createFromAsset(this.getAssets(), "fonts/forte.TTF");
                if(applyMode==1){textView.setFontFace(currentTypeface,1);}
                else textView.setFontFace(currentTypeface,0);
                break;
            case R.id.font10:
                if(textView==null)
                    return;
                currentTypeface = Typeface.createFromAsset(this.getAssets(), "fonts/harangton.TTF");
                if(applyMode==1){textView.setFontFace(currentTypeface,1);}
                else textView.setFontFace(currentTypeface,0);
                break;
            case R.id.font11:
                if(textView==null)
                    return;
                currentTypeface = Typeface.createFromAsset(this.getAssets(), "fonts/rage.TTF");
                if(applyMode==1){textView.setFontFace(currentTypeface,1);}
                else textView.setFontFace(currentTypeface,0);
                break;
            case R.id.font12:
                if(textView==null)
                    return;
                currentTypeface = Typeface.createFromAsset(this.getAssets(), "fonts/misteral.TTF");
                if(applyMode==1){textView.setFontFace(currentTypeface,1);}
                else textView.setFontFace(currentTypeface,0);
                break;
            case R.id.font13:
                if(textView==null)
                    return;
                currentTypeface = Typeface.createFromAsset(this.getAssets(), "fonts/magnet.TTF");
                if(applyMode==1){textView.setFontFace(currentTypeface,1);}
                else textView.setFontFace(currentTypeface,0);
                break;
            case R.id.font14:
                if(textView==null)
                    return;
                currentTypeface = Typeface.createFromAsset(this.getAssets(), "fonts/showg.TTF");
                if(applyMode==1){textView.setFontFace(currentTypeface,1);}
                else textView.setFontFace(currentTypeface,0);
                break;
            case R.id.font15:
                if(textView==null)
                    return;
                currentTypeface = Typeface.createFromAsset(this.getAssets(), "fonts/BOD_B.TTF");
                if(applyMode==1){textView.setFontFace(currentTypeface,1);}
                else textView.setFontFace(currentTypeface,0);
                break;
            case R.id.font16:
                if(textView==null)
                    return;
                currentTypeface = Typeface.createFromAsset(this.getAssets(), "fonts/BOD_BI.TTF");
                if(applyMode==1){textView.setFontFace(currentTypeface,1);}
                else textView.setFontFace(currentTypeface,0);
                break;
            case R.id.font17:
                if(textView==null)
                    return;
                currentTypeface = Typeface.createFromAsset(this.getAssets(), "fonts/BOD_BLAR.TTF");
                if(applyMode==1){textView.setFontFace(currentTypeface,1);}
                else textView.setFontFace(currentTypeface,0);
                break;
            case R.id.font18:
                if(textView==null)
                    return;
                currentTypeface = Typeface.createFromAsset(this.getAssets(), "fonts/BOD_CB.TTF");
                if(applyMode==1){textView.setFontFace(currentTypeface,1);}
                else textView.setFontFace(currentTypeface,0);
                break;
            case R.id.font19:
                if(textView==null)
                    return;
                currentTypeface = Typeface.createFromAsset(this.getAssets(), "fonts/BOD_CBI.TTF");
                if(applyMode==1){textView.setFontFace(currentTypeface,1);}
                else textView.setFontFace(currentTypeface,0);
                break;
            case R.id.font20:
                if(textView==null)
                    return;
                currentTypeface = Typeface.createFromAsset(this.getAssets(), "fonts/BOD_CI.TTF");
                if(applyMode==1){textView.setFontFace(currentTypeface,1);}
                else textView.setFontFace(currentTypeface,0);
                break;
            case R.id.font21:
                if(textView==null)
                    return;
                currentTypeface = Typeface.createFromAsset(this.getAssets(), "fonts/BOD_CR.TTF");
                if(applyMode==1){textView.setFontFace(currentTypeface,1);}
                else textView.setFontFace(currentTypeface,0);
                break;
            case R.id.font22:
                if(textView==null)
                    return;
                currentTypeface = Typeface.createFromAsset(this.getAssets(), "fonts/BOD_I.TTF");
                if(applyMode==1){textView.setFontFace(currentTypeface,1);}
                else textView.setFontFace(currentTypeface,0);
                break;
            case R.id.font23:
                if(textView==null)
                    return;
                currentTypeface = Typeface.createFromAsset(this.getAssets(), "fonts/BOD_R.TTF");
                if(applyMode==1){textView.setFontFace(currentTypeface,1);}
                else textView.setFontFace(currentTypeface,0);
                break;
            case R.id.font24:
                if(textView==null)
                    return;
                currentTypeface = Typeface.createFromAsset(this.getAssets(), "fonts/BACK_TO_BLACK_DEMO_REGULAR.TTF");
                if(applyMode==1){textView.setFontFace(currentTypeface,1);}
                else textView.setFontFace(currentTypeface,0);
                break;
            case R.id.font25:
                if(textView==null)
                    return;
                currentTypeface = Typeface.createFromAsset(this.getAssets(), "fonts/VLADIMIR.TTF");
                if(applyMode==1){textView.setFontFace(currentTypeface,1);}
                else textView.setFontFace(currentTypeface,0);
                break;
            case R.id.font26:
                if(textView==null)
                    return;
                currentTypeface = Typeface.createFromAsset(this.getAssets(), "fonts/GIGI.TTF");
                if(applyMode==1){textView.setFontFace(currentTypeface,1);}
                else textView.setFontFace(currentTypeface,0);
                break;
            case R.id.font27:
                if(textView==null)
                    return;
                currentTypeface = Typeface.createFromAsset(this.getAssets(), "fonts/Hugs & Kisses xoxo Demo.ttf");
                if(applyMode==1){textView.setFontFace(currentTypeface,1);}
                else textView.setFontFace(currentTypeface,0);
                break;
            case R.id.font28:
                if(textView==null)
                    return;
                currentTypeface = Typeface.createFromAsset(this.getAssets(), "fonts/Mathlete-Bulky.otf");
                if(applyMode==1){textView.setFontFace(currentTypeface,1);}
                else textView.setFontFace(currentTypeface,0);
                break;
            case R.id.font0:
                if(textView==null)
                return;
                currentTypeface = Typeface.createFromAsset(this.getAssets(), "fonts/ALGER.TTF");
                if(applyMode==1){textView.setFontFace(currentTypeface,1);}
                else textView.setFontFace(currentTypeface,0);
                break;
            case R.id.font1:
                if(textView==null)
                    return;
                currentTypeface = Typeface.createFromAsset(this.getAssets(), "fonts/arialbd.ttf");
                if(applyMode==1){textView.setFontFace(currentTypeface,1);}
                else textView.setFontFace(currentTypeface,0);
                break;
            case R.id.font2:
                if(textView==null)
                    return;
                currentTypeface = Typeface.createFromAsset(this.getAssets(), "fonts/VIVALDII.TTF");
                if(applyMode==1){textView.setFontFace(currentTypeface,1);}
                else textView.setFontFace(currentTypeface,0);
                break;

            // An id outside the font list changes nothing.
            default:
                return;

        }
    }
    /**
     * Opens the text edit dialog for the selected text.
     */
    public void showTextForEdit() {
        showDialog();
    }
    /**
     * Creates a new dialog each time, points it at the current textView, and shows it.
     */
    public void showDialog() {
        DialogView_WindowGif cdd = new DialogView_WindowGif(activity);
       cdd.updatedTextview = textView;
        cdd.show();
    }
    /**
     * Resets the tab icons and labels; "#00ffffff" has alpha 0, so the tint is fully transparent
     * and the icons show their own colours.
     */
    public void unselectedColor(){
        saveButton.setColorFilter(Color.parseColor("#00ffffff"));
        colorTabButton.setBackgroundColor(Color.TRANSPARENT);
        colorTabButton.setColorFilter(Color.parseColor("#00ffffff"));
        addTextButton.setBackgroundColor(Color.TRANSPARENT);
        addTextButton.setColorFilter(Color.parseColor("#00ffffff"));
        filterButton.setColorFilter(Color.parseColor("#00ffffff"));
        colorLabel.setTextColor(Color.WHITE);
        labelText.setTextColor(Color.WHITE);
        effectText.setTextColor(Color.WHITE);
        iconText.setTextColor(Color.WHITE);
        saveText.setTextColor(Color.WHITE);
    }

    /**
     * Byte counts shared by the download thread and its main-thread callbacks; contentLength is -1
     * when the server sends no length.
     */
    long totalBytesRead;
    int contentLength,bytesRead;

    /**
     * Downloads one GIF into downloadedFile. onPreExecute creates the file and shows the dialog;
     * doInBackground copies the data in 1024-byte chunks, reports progress and checks connectivity
     * after each chunk, then shows the finished GIF. onPostExecute or onCancelled refreshes the
     * lists and closes the dialog.
     */
    public class GetImageClass extends AsyncTask<String, Void, String> {

        /**
         * Remote address passed to the constructor.
         */
        private String image;
        private GetImageClass(String image) {
            this.image = image;
        }

        @Override
        protected String doInBackground(String... strings) {
            // Runs off the main thread; each part that touches views is posted back with
            // runOnUiThread.
            bytesRead = 0;
            InputStream input = null;
            FileOutputStream fileOutput = null;
            try {

                URL url = new URL(image);

                // The connection here only supplies the expected length; the data itself is read
                // through url.openStream below.
                URLConnection connection = url.openConnection();
                connection.connect();
                // getting file length
                contentLength = connection.getContentLength();

                System.out.println("Length of file is :" + contentLength);
                // input stream to read file - with 8k buffer
                input = new BufferedInputStream(url.openStream(), 8192);

                Log.i("Local filename:", "" + downloadFileName);
                System.out.println("filename"+downloadFileName);
                // downloadedFile was created by onPreExecute, and opening it here overwrites it
                // from the start.
                fileOutput = new FileOutputStream(downloadedFile);

                byte[] data = new byte[1024];


                totalBytesRead =0;
                // read returns -1 at the end of the stream; every positive count is added to the
                // total and written out.
                while ((bytesRead = input.read(data)) != -1)
                {
                    totalBytesRead += bytesRead;
                    // download progress in percent
                    if (contentLength > 0) {
                        // For example, 51200 of 204800 bytes gives 25; while the length is unknown
                        // the percent keeps its old value.
                        downloadPercent = (int) (totalBytesRead * 100) / contentLength;
                    }
                    // After each chunk the main thread either updates the dialog or, when no
                    // network is connected, cancels the task, deletes the partial file, closes the
                    // loading views and rereads the lists.
                    runOnUiThread(new Runnable() {
                        public void run()
                        {
                            if(connectivityChecker .isConnectingToInternet(activity))
                            {
                                progress.setProgress(downloadPercent);
                            }
                            else
                            {
                                // cancel(true) interrupts this thread and makes onCancelled run
                                // instead of onPostExecute.
                                downloadTask.cancel(true);
                                downloadFailed =true;
                                DeleteFile();
                                loadLayout.setVisibility(View.INVISIBLE);
                                progress.dismiss();
                                if(category.equals("frames"))
                                {
                                    getImage();
                                    framesAdapter.notifyDataSetChanged();
                                }
                                else
                                {
                                    getImage1();
                                    backgroundsAdapter.notifyDataSetChanged();
                                }


                            }
                        }
                    });

                    // The chunk is written only after the progress post, and the path is recorded
                    // again each time.
                    fileOutput.write(data, 0, bytesRead);
                        downloadedFilePath = downloadedFile.getPath();
                        System.out.println("filepath:----" + downloadedFilePath);
                        System.out.println("Length of file is 2 :" + contentLength);


                }

                //Close streams
                fileOutput.flush();
                // The streams are closed before the byte count is checked, so a file that passes
                // the check is complete on disk.
                fileOutput.close();
                input.close();

                // Success is declared when the byte count matches the advertised length exactly,
                // or when the server sends no length (-1). A short read falls to the else branch
                // and the partial file is deleted.
                if(contentLength <= 0 || totalBytesRead==contentLength)
                {
                    downloadedFilePath = downloadedFile.getPath();
                    downloadFailed= false;
                    System.out.println("DownloadOver"+downloadedFilePath);
                    runOnUiThread(new Runnable() {
                        public void run()
                        {
                            Toast.makeText(activity, "Download Over", Toast.LENGTH_SHORT).show();
                            // Marking a GIF as chosen lets the save button accept saving.
                            currentGifName = "cat";
                            if(category.equals("frames"))
                            {
                                System.out.println("!!!!!!!!!!!!!!!!!! path filepath  "+downloadedFilePath);
                                // Glide shows the new GIF in the frame overlay or in the
                                // background view, depending on the mode.
                                Glide.with(GifEditor.this).load(downloadedFilePath).into(framesImageView);
                            }
                            else
                            {

                                Glide.with(GifEditor.this).load(downloadedFilePath).into(gifImageView);
                            }

                            // The GIF panel closes after a successful download and its label
                            // returns to white.
                            fontLayout.setVisibility(View.INVISIBLE);
                            labelText.setTextColor(Color.WHITE);
                        }
                    });
                }
                else {
                    // A short download leaves downloadFailed true, and the partial file is
                    // removed.
                    DeleteFile();
                }

            }catch (Exception e) {
                // Any error deletes the partial file and marks the download failed on the main
                // thread, where the toast can be shown.
                runOnUiThread(new Runnable() {
                    public void run() {
                        DeleteFile();
                        downloadFailed = true;
                        Toast.makeText(getBaseContext(), "Download failed, Please try again", Toast.LENGTH_SHORT).show();

                    }
                });
                e.printStackTrace();
                Log.e("Error: ", "" + e.getMessage());
                System.out.println("###### failed"+downloadedFilePath);
            } finally {
                // These closes run on every path, including after the normal closes above; closing
                // an already closed file stream does nothing.
                try {
                    if (fileOutput != null) {
                        fileOutput.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    if (input != null) {
                        input.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            Log.i("filepath:", " " + downloadedFilePath);

            return null;
        }

        /**
         * Runs on the main thread after cancel(true) in place of onPostExecute; it deletes the
         * partial file and closes the loading views.
         */
        @Override
        protected void onCancelled(String s) {

            isDownloading =false;
             DeleteFile();
            loadLayout.setVisibility(View.INVISIBLE);
            progress.dismiss();
            super.onCancelled(s);
        }

        /**
         * Runs on the main thread after doInBackground and rereads the download folder so the
         * grids show the new state. A failed download is deleted first when a path was recorded.
         */
        @Override
        protected void onPostExecute(String s) {

            super.onPostExecute(s);
            isDownloading =false;
            if(downloadFailed)
            {
                if(downloadedFilePath!=null)
                {
                    DeleteFile();
                    if(category.equals("frames"))
                    {
                        getImage();
                        framesAdapter.notifyDataSetChanged();
                    }
                    else
                    {
                        getImage1();
                        backgroundsAdapter.notifyDataSetChanged();
                    }
                }

            }
            else
                {
                if(category.equals("frames"))
                {
                    getImage();
                    framesAdapter.notifyDataSetChanged();
                }
                else
                {
                    getImage1();
                    backgroundsAdapter.notifyDataSetChanged();
                }
            }

            // getImage runs again here in both modes, after the mode-specific refresh above.
            getImage();
            loadLayout.setVisibility(View.INVISIBLE);
            progress.dismiss();
        }


        /**
         * Runs on the main thread before the download. It builds the target from downloadDirectory
         * and downloadFileName, so ImagesDownload must have set the folder first. It creates the
         * empty file, records its path and shows a fresh 0 to 100 progress dialog.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            percentageText.setText("%");
            isDownloading =true;
            downloadedFile = new File(downloadDirectory, downloadFileName);
            try {
                // createNewFile returns false when the file already exists, which leaves the
                // existing file in place for the download to overwrite.
                boolean result = downloadedFile.createNewFile();
                if (result) {
                    try {
                        downloadedFile.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The path is recorded before any bytes arrive, so DeleteFile can remove the file if
            // the download fails early.
            downloadedFilePath = downloadedFile.getPath();

            Toast.makeText(activity, "Download started", Toast.LENGTH_SHORT).show();

            progress = new ProgressDialog(GifEditor.this);
            progress.setMessage("Gif image downloading");
            progress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progress.setIndeterminate(false);
            progress.setProgress(0);
            progress.setProgressNumberFormat(null);
            progress.setCancelable(false);
            progress.setMax(100);
            progress.show();

        }
    }

    /**
     * Grid of twelve GIF backgrounds. Each cell shows the bundled preview gifbg_N, hides its
     * download button once backgl_N.gif is on the device, and on tap loads that local GIF into the
     * background view.
     */
    public  class GifCustomAdapter1 extends RecyclerView.Adapter<GifCustomAdapter1.MyViewHolderGif> {
        Context context;
        int itemCount;
        int screenWidth;
        int screenHeight;

        /**
         * itemCount fixes the number of cells, and the screen width sets their size.
         */
        public GifCustomAdapter1(Context context,int itemCount){
            this.context=context;
            this.itemCount=itemCount;
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            screenWidth = displayMetrics.widthPixels;
            screenHeight = displayMetrics.heightPixels;
        }
        @Override
        public MyViewHolderGif onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.gifgridlist, parent, false);
            return new MyViewHolderGif(v);
        }

        @Override
        public int getItemCount() {
            System.out.println("%%%%%%%%%%  size "+itemCount);
            return itemCount;
        }
        @Override
        public void onBindViewHolder(final MyViewHolderGif holder, @SuppressLint("RecyclerView") final int position) {
            // Grid positions start at 0 but file numbers at 1, so position 0 shows gifbg_1 and
            // uses backgl_1.gif.
            final int imagePosition=position+1;
            // getIdentifier looks the preview up by name at run time and returns 0 when no such
            // drawable exists.
            int resourceId = getBaseContext().getResources().getIdentifier("gifbg_"+imagePosition, "drawable", getBaseContext().getPackageName());
            holder.suitImage.setImageResource(resourceId);
            // Cells are a third of the screen width on each side, for example 360 by 360 pixels on
            // a 1080 pixel wide screen.
            holder.suitImage.getLayoutParams().width=screenWidth/3;
            holder.suitImage.getLayoutParams().height=screenWidth/3;
            holder.downloadButton.getLayoutParams().width=screenWidth/3;
            holder.downloadButton.getLayoutParams().height=screenWidth/3;



            System.out.println("!!!!!!!!!!!! >2 position "+imagePosition);

            String imagePath;
            String imagePath2;
            // Same folder split as ImagesDownload, so the existence check looks where downloads
            // are written.
            if(sdkVersion<=24)
            {
                imagePath = Environment.getExternalStorageDirectory().getPath()+ "/Love Photo Frame/Gif/backgl_"+imagePosition+".gif";
                imagePath2 = Environment.getExternalStorageDirectory().getPath()+ "/Love Photo Frame/Gif/backgl_"+imagePosition+".gif";
                System.out.println("!!!!!!!!!!!! >4 position "+imagePosition);
            }
            else
            {
                imagePath = getExternalFilesDir(null).getAbsolutePath() + "/Framel/backgl_"+imagePosition+".gif";
                imagePath2 = getExternalFilesDir(null).getAbsolutePath() + "/Framel/backgl_"+imagePosition+".gif";
                System.out.println("!!!!!!!!!!!! >3 position "+imagePosition);
            }

            System.out.println("%%%%%%%%%% imagePath "+imagePath);
            File imgFile3 = new File(imagePath);
            File imgFile2= new File(imagePath2);
            // Both paths are the same file, so the button hides exactly when that GIF has been
            // downloaded.
            if(imgFile2.exists()||imgFile3.exists())
            {
                holder.downloadButton.setVisibility(View.INVISIBLE);
            }
            else {
                holder.downloadButton.setVisibility(View.VISIBLE);
            }
            // The download button records the 1-based position and starts the background download.
            holder.downloadButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    downloadPosition =imagePosition;
                    DownloadServerImages1();
                }
            });

            holder.suitImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    // Positions 0 to 11 map to backgl_1.gif through backgl_12.gif; any other
                    // position leaves selectedGifPath unchanged.
                    if(sdkVersion<=24)
                    {
                        switch (position) {
                            case 0:
                                selectedGifPath = Environment.getExternalStorageDirectory().getPath()+ "/Love Photo Frame/Gif/backgl_1.gif";
                                break;
                            case 1:
                                selectedGifPath = Environment.getExternalStorageDirectory().getPath()+ "/Love Photo Frame/Gif/backgl_2.gif";
                                break;
                            case 2:
                                selectedGifPath = Environment.getExternalStorageDirectory().getPath()+ "/Love Photo Frame/Gif/backgl_3.gif";
                                break;
                            case 3:
                                selectedGifPath = Environment.getExternalStorageDirectory().getPath()+ "/Love Photo Frame/Gif/backgl_4.gif";
                                break;
                            case 4:
                                selectedGifPath = Environment.getExternalStorageDirectory().getPath()+ "/Love Photo Frame/Gif/backgl_5.gif";
                                break;
                            case 5:
                                selectedGifPath = Environment.getExternalStorageDirectory().getPath()+ "/Love Photo Frame/Gif/backgl_6.gif";
                                break;
                            case 6:
                                selectedGifPath = Environment.getExternalStorageDirectory().getPath()+ "/Love Photo Frame/Gif/backgl_7.gif";
                                break;
                            case 7:
                                selectedGifPath = Environment.getExternalStorageDirectory().getPath()+ "/Love Photo Frame/Gif/backgl_8.gif";
                                break;
                            case 8:
                                selectedGifPath =Environment.getExternalStorageDirectory().getPath()+ "/Love Photo Frame/Gif/backgl_9.gif";
                                break;
                            case 9:
                                selectedGifPath = Environment.getExternalStorageDirectory().getPath()+ "/Love Photo Frame/Gif/backgl_10.gif";
                                break;
                            case 10:
                                selectedGifPath = Environment.getExternalStorageDirectory().getPath()+ "/Love Photo Frame/Gif/backgl_11.gif";
                                break;
                            case 11:
                                selectedGifPath = Environment.getExternalStorageDirectory().getPath()+ "/Love Photo Frame/Gif/backgl_12.gif";
                                break;
                        }
                    }else {
                        switch (position) {
                            case 0:
                                selectedGifPath = getExternalFilesDir(null).getAbsolutePath() + "/Framel/backgl_1.gif";
                                break;
                            case 1:
                                selectedGifPath = getExternalFilesDir(null).getAbsolutePath() + "/Framel/backgl_2.gif";
                                break;
                            case 2:
                                selectedGifPath = getExternalFilesDir(null).getAbsolutePath() + "/Framel/backgl_3.gif";
                                break;
                            case 3:
                                selectedGifPath = getExternalFilesDir(null).getAbsolutePath() + "/Framel/backgl_4.gif";
                                break;
                            case 4:
                                selectedGifPath = getExternalFilesDir(null).getAbsolutePath() + "/Framel/backgl_5.gif";
                                break;
                            case 5:
                                selectedGifPath = getExternalFilesDir(null).getAbsolutePath() + "/Framel/backgl_6.gif";
                                break;
                            case 6:
                                selectedGifPath = getExternalFilesDir(null).getAbsolutePath() + "/Framel/backgl_7.gif";
                                break;
                            case 7:
                                selectedGifPath = getExternalFilesDir(null).getAbsolutePath() + "/Framel/backgl_8.gif";
                                break;
                            case 8:
                                selectedGifPath =getExternalFilesDir(null).getAbsolutePath() + "/Framel/backgl_9.gif";
                                break;
                            case 9:
                                selectedGifPath = getExternalFilesDir(null).getAbsolutePath() + "/Framel/backgl_10.gif";
                                break;
                            case 10:
                                selectedGifPath = getExternalFilesDir(null).getAbsolutePath() + "/Framel/backgl_11.gif";
                                break;
                            case 11:
                                selectedGifPath = getExternalFilesDir(null).getAbsolutePath() + "/Framel/backgl_12.gif";
                                break;
                        }


                    }

                    System.out.println("galleryyyathhh "+selectedGifPath);
                    // The choice is marked so saving is allowed, the GIF is loaded with Glide, and
                    // the panel closes.
                    currentGifName = "cat";
                    Glide.with(GifEditor.this).load(selectedGifPath).into(gifImageView);
                    fontLayout.setVisibility(View.INVISIBLE);
                    labelText.setTextColor(Color.WHITE);
                }
            });
        }
        /**
         * Holds the preview image and the download button of one grid cell.
         */
        public class MyViewHolderGif extends RecyclerView.ViewHolder{
            ImageView suitImage;
            ImageButton downloadButton;
            public MyViewHolderGif(View view){
                super(view);
                suitImage=view.findViewById(R.id.suitImageView);
                downloadButton=view.findViewById(R.id.downloadButton);
            }
        }

    }

    /**
     * stickerResId is the drawable id last looked up by the sticker adapter.
     */
    GifEditor editorActivity;
    int stickerResId;
    /**
     * Holder most recently bound by the frames adapter.
     */
    GifCustomAdapter.MyViewHolderGif currentHolder;

    /**
     * Grid of count sticker thumbnails; each cell shows the drawable named "sticker" plus its
     * position, sized to a third of the screen width.
     */
    public class ImageAdapter_sticker extends BaseAdapter {

        Context context;
        LayoutInflater inflater = null;
        int screenWidth,screenHeight,count;

        public ImageAdapter_sticker(Context c,int stickerCount) {

            context = c;
            count=stickerCount;
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            screenWidth = displayMetrics.widthPixels;
            screenHeight = displayMetrics.heightPixels;
        }

        @Override
        public int getCount() {
            return count;
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Reuses a recycled cell when one is given and inflates a new one otherwise.
         */
        public View getView(final int position, View convertView, ViewGroup parent) {
            View vi = convertView;
            if (convertView == null) {
                inflater = (LayoutInflater) context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                vi = inflater.inflate(R.layout.gridimagelist_square, null);

            }

            // A new holder is made on every call and is not stored on the view, so it only groups
            // the lookup below.
            Holder holder = new Holder();
            holder.imageView = (ImageView) vi.findViewById(R.id.imageView1);

            System.out.println("!!!!!!!!!!!! position "+position);

            // For example, position 5 shows the drawable named sticker5.
            stickerResId = context.getResources().getIdentifier("sticker" + position, "drawable", context.getPackageName());
            holder.imageView.setImageResource(stickerResId);
            holder.imageView.getLayoutParams().width  = screenWidth/3;
            holder.imageView.getLayoutParams().height = screenWidth/3;

            return vi;
        }

        public class Holder {
            ImageView imageView;

        }
    }

    /**
     * Grid of twelve GIF frames, built like the backgrounds grid: bundled previews named
     * gifframe_N, local files framel_N.gif, and downloads through DownloadServerImages.
     */
    public class GifCustomAdapter extends RecyclerView.Adapter<GifCustomAdapter.MyViewHolderGif> {

        int itemCount;
        int screenWidth, screenHeight;
        Context context;

        public MyViewHolderGif onCreateViewHolder(ViewGroup parent, int i) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.gifgridlist, parent, false);
            return new MyViewHolderGif(view);
        }

        public class MyViewHolderGif extends RecyclerView.ViewHolder {


            ImageView previewImage;
            ImageButton downloadButton;

            public MyViewHolderGif(View view) {
                super(view);

                previewImage = (ImageView) view.findViewById(R.id.suitImageView);
                downloadButton = (ImageButton) view.findViewById(R.id.downloadButton);
            }
        }

        /**
         * Stores the item count and the screen size used to size each cell.
         */
        public GifCustomAdapter(Context context, int count) {
            this.context = context;
            itemCount = count;

            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            screenWidth = displayMetrics.widthPixels;
            screenHeight = displayMetrics.heightPixels;

        }

        @Override
        public int getItemCount() {
            System.out.println("%%%%%%%%%%  size " + itemCount);

            return itemCount;
        }


        /**
         * Binds one cell. The click listeners capture position and t rather than the holder, so
         * each listener keeps its own cell's number even though currentHolder is replaced on every
         * bind.
         */
        @Override
        public void onBindViewHolder(MyViewHolderGif holder, @SuppressLint("RecyclerView") final int position) {

            currentHolder = holder;
            int resourceId;
            // Position 0 shows the drawable gifframe_1, position 11 shows gifframe_12.
            resourceId = GifEditor.this.getBaseContext().getResources().getIdentifier("gifframe_" + (position + 1), "drawable", GifEditor.this.getBaseContext().getPackageName());
            currentHolder.previewImage.setImageResource(resourceId);
            currentHolder.previewImage.getLayoutParams().width = screenWidth / 3;
            currentHolder.previewImage.getLayoutParams().height = screenWidth / 3;

            currentHolder.downloadButton.getLayoutParams().width = screenWidth / 3;
            currentHolder.downloadButton.getLayoutParams().height = screenWidth / 3;


            File folderFile;
            File directory;
            String nameIm, nameIm2;

            System.out.println("!!!!!!!!!!!! >2 position " + (position + 1));

            // 1-based file number, captured by the download listener; for example, position 2
            // downloads frame 3.
            int t = position + 1;

            // Same folder split as ImagesDownload, so the check finds frames where downloads put
            // them.
            if (sdkVersion <= 24) {
                nameIm = Environment.getExternalStorageDirectory().getPath() + "/Love Photo Frame/Gif/" + "framel_" + (position + 1) + ".gif";
                nameIm2 = Environment.getExternalStorageDirectory().getPath() + "/Love Photo Frame/Gif/" + "framel_" + (position + 1) + ".gif";

            } else {
                nameIm = (getExternalFilesDir(null).getAbsolutePath()) + "/Framel/" + "framel_" + (position + 1) + ".gif";
                nameIm2 = (getExternalFilesDir(null).getAbsolutePath()) + "/Framel/" + "framel_" + (position + 1) + ".gif";
            }


            System.out.println("%%%%%%%%%% imagePath " + nameIm);

            directory = new File(nameIm);
            folderFile = new File(nameIm2);


            // Hide the download button once the frame is already on the device
            if (directory.exists() || folderFile.exists()) {

                currentHolder.downloadButton.setVisibility(View.INVISIBLE);
            } else {

                currentHolder.downloadButton.setVisibility(View.VISIBLE);
            }


            // The download button records the 1-based position and starts the frame download.
            currentHolder.downloadButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {

                    downloadPosition = t;
                    DownloadServerImages();


                }
            });


            currentHolder.previewImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    // Every case builds framel_ plus position + 1 in the chosen folder, so
                    // positions 0 to 11 map to framel_1.gif through framel_12.gif; any other
                    // position leaves selectedGifPath unchanged.
                    if (sdkVersion <= 24) {

                        switch (position) {
                            case 0: {

                                selectedGifPath = Environment.getExternalStorageDirectory().getPath() + "/Love Photo Frame/Gif/" + "framel_" + (position + 1) + ".gif";
                                break;
                            }
                            case 1: {

                                selectedGifPath = Environment.getExternalStorageDirectory().getPath() + "/Love Photo Frame/Gif/" + "framel_" + (position + 1) + ".gif";
                                break;
                            }
                            case 2: {

                                selectedGifPath = Environment.getExternalStorageDirectory().getPath() + "/Love Photo Frame/Gif/" + "framel_" + (position + 1) + ".gif";
                                break;
                            }
                            case 3: {

                                selectedGifPath = Environment.getExternalStorageDirectory().getPath() + "/Love Photo Frame/Gif/" + "framel_" + (position + 1) + ".gif";
                                break;
                            }
                            case 4: {

                                selectedGifPath = Environment.getExternalStorageDirectory().getPath() + "/Love Photo Frame/Gif/" + "framel_" + (position + 1) + ".gif";
                                break;
                            }
                            case 5: {

                                selectedGifPath = Environment.getExternalStorageDirectory().getPath() + "/Love Photo Frame/Gif/" + "framel_" + (position + 1) + ".gif";
                                break;
                            }
                            case 6: {

                                selectedGifPath = Environment.getExternalStorageDirectory().getPath() + "/Love Photo Frame/Gif/" + "framel_" + (position + 1) + ".gif";
                                break;
                            }
                            case 7: {

                                selectedGifPath = Environment.getExternalStorageDirectory().getPath() + "/Love Photo Frame/Gif/" + "framel_" + (position + 1) + ".gif";
                                break;
                            }
                            case 8: {

                                selectedGifPath = Environment.getExternalStorageDirectory().getPath() + "/Love Photo Frame/Gif/" + "framel_" + (position + 1) + ".gif";
                                break;
                            }
                            case 9: {

                                selectedGifPath = Environment.getExternalStorageDirectory().getPath() + "/Love Photo Frame/Gif/" + "framel_" + (position + 1) + ".gif";
                                break;
                            }
                            case 10: {

                                selectedGifPath = Environment.getExternalStorageDirectory().getPath() + "/Love Photo Frame/Gif/" + "framel_" + (position + 1) + ".gif";
                                break;
                            }
                            case 11: {

                                selectedGifPath = Environment.getExternalStorageDirectory().getPath() + "/Love Photo Frame/Gif/" + "framel_" + (position + 1) + ".gif";
                                break;
                            }
                        }


                    } else {


                        switch (position) {
                            case 0: {

                                selectedGifPath = (getExternalFilesDir(null).getAbsolutePath()) + "/Framel/" + "framel_" + (position + 1) + ".gif";
                                break;
                            }
                            case 1: {

                                selectedGifPath = (getExternalFilesDir(null).getAbsolutePath()) + "/Framel/" + "framel_" + (position + 1) + ".gif";
                                break;
                            }
                            case 2: {

                                selectedGifPath = (getExternalFilesDir(null).getAbsolutePath()) + "/Framel/" + "framel_" + (position + 1) + ".gif";
                                break;
                            }
                            case 3: {

                                selectedGifPath = (getExternalFilesDir(null).getAbsolutePath()) + "/Framel/" + "framel_" + (position + 1) + ".gif";
                                break;
                            }
                            case 4: {

                                selectedGifPath = (getExternalFilesDir(null).getAbsolutePath()) + "/Framel/" + "framel_" + (position + 1) + ".gif";
                                break;
                            }
                            case 5: {

                                selectedGifPath = (getExternalFilesDir(null).getAbsolutePath()) + "/Framel/" + "framel_" + (position + 1) + ".gif";
                                break;
                            }
                            case 6: {

                                selectedGifPath = (getExternalFilesDir(null).getAbsolutePath()) + "/Framel/" + "framel_" + (position + 1) + ".gif";
                                break;
                            }
                            case 7: {

                                selectedGifPath = (getExternalFilesDir(null).getAbsolutePath()) + "/Framel/" + "framel_" + (position + 1) + ".gif";
                                break;
                            }
                            case 8: {

                                selectedGifPath = (getExternalFilesDir(null).getAbsolutePath()) + "/Framel/" + "framel_" + (position + 1) + ".gif";
                                break;
                            }
                            case 9: {

                                selectedGifPath = (getExternalFilesDir(null).getAbsolutePath()) + "/Framel/" + "framel_" + (position + 1) + ".gif";
                                break;
                            }
                            case 10: {

                                selectedGifPath = (getExternalFilesDir(null).getAbsolutePath()) + "/Framel/" + "framel_" + (position + 1) + ".gif";
                                break;
                            }
                            case 11: {

                                selectedGifPath = (getExternalFilesDir(null).getAbsolutePath()) + "/Framel/" + "framel_" + (position + 1) + ".gif";
                                break;
                            }
                        }


                    }

                    System.out.println("galleryyyathhh " + selectedGifPath);

                    // Marks a frame as chosen so the save button accepts saving.
                    currentGifName = "cat";

                    // Glide loads the chosen local GIF into the frame overlay above the photo.
                    Glide.with(GifEditor.this).load(selectedGifPath).into(framesImageView);

                    // The GIF panel closes and its label turns white after a frame is chosen.
                    fontLayout.setVisibility(View.INVISIBLE);
                    labelText.setTextColor(Color.WHITE);
                }
            });
        }
    }
}
