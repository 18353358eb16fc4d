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

public class GifEditor extends AppCompatActivity {
    static{System.loadLibrary("NativeImageProcessor");}
    static ImageButton addTextButton;
    public static int shadowWidth;
    public static int selected_colorShadowColor;
    public static RelativeLayout parentlayout;

    AdView adView;
    Uri savedImageUri;
    String gifFilePath;
    Uri fallbackUri;
    ArrayList<View> stickerViews;
    ArrayList<View> textViews;
    StickerView1 stickerView;
    Bitmap bitmap;
    public ImageButton bold;
    public ImageButton underline;
    public ImageButton center_align;
    public ImageButton left_align;
    public ImageButton right_align;
    DialogView_WindowGif dialogWindow;
    public StickerTextView_Gif textView;
    ImageView imageView;
    Bitmap decodedBitmap = null;
    Bitmap screenBitmap = null;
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

    int textSize = 10;
    int textCount = 0;
    Boolean ad_flag = Boolean.TRUE;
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

    Bitmap cachedBitmap = null;
    long lastActionTime;
    ArrayList<Bitmap> frameList = new ArrayList<>();

    Handler uiHandler = new Handler();

    String category, selectedGifPath,filePath;
    float density;

    private ProgressDialog progress;
    Bitmap baseBitmap, previewBitmap, filteredBitmap;
    String currentGifName = "gif1";

    ScaleGestureDetector scaleGestureDetector;
    Matrix imageMatrix;

    private Matrix mMatrix = new Matrix();
    private float mScaleFactor = 1.0f;
    private float minScaleFactor = 0.1f;

    private float mRotationDegrees = 0.f;
    private float mFocusX = 0.f;
    private float mFocusY = 0.f;

    private int mImageWidth;
    private int mImageHeight;
    private int mAlpha = 255;

    // Created objects of the 4 detectors which our Activity will pass touch events to
    private ScaleGestureDetector mScaleDetector;
    private RotateGestureDetector mRotateDetector;
    private MoveGestureDetector mMoveDetector;
    private ShoveGestureDetector mShoveDetector;

    private Timer timer;
    String downloadUrl;
    Bitmap overlayBitmap = null;
    File downloadDirectory;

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

    ArrayList<String> fileNames = new ArrayList<>();
    ArrayList<String> frameIds = new ArrayList<>();

    boolean isDownloading = false;

    String downloadFileName;

    File downloadedFile = null;
    String downloadedFilePath = null;

    int downloadPercent = 0;
    boolean downloadFailed = true;
    GetImageClass downloadTask;
    int downloadPosition;

    CheckInternet connectivityChecker = new CheckInternet();

    public View.OnTouchListener mTouchListener = new View.OnTouchListener() {
        @Override
        @SuppressLint("LongLogTag")
        public boolean onTouch(View view, MotionEvent event) {
            // Every pointer event goes to all four detectors, so scale, rotation and drag can
            // change within one gesture; the matrix below is rebuilt from the fields they update.
            mScaleDetector.onTouchEvent(event);
            mRotateDetector.onTouchEvent(event);
            mMoveDetector.onTouchEvent(event);
            mShoveDetector.onTouchEvent(event);

            float scaledImageCenterX = (mImageWidth * mScaleFactor) / 2;
            float scaledImageCenterY = (mImageHeight * mScaleFactor) / 2;

            // The matrix is rebuilt from scratch on every event. Scaling comes first, then
            // rotation about the centre of the scaled image, then a translation that puts that
            // centre on the focus point. For example, a 400x300 image at scale 2.0 has its centre
            // at (400, 300), so a focus of (500, 600) shifts it by (100, 300).
            mMatrix.reset();
            mMatrix.postScale(mScaleFactor, mScaleFactor);
            mMatrix.postRotate(mRotationDegrees, scaledImageCenterX, scaledImageCenterY);
            mMatrix.postTranslate(mFocusX - scaledImageCenterX, mFocusY - scaledImageCenterY);

            ImageView touchedView = (ImageView) view;
            touchedView.setImageMatrix(mMatrix);
            // The view's alpha is set from mAlpha, which starts at 255.
            touchedView.setAlpha(mAlpha);

            int action = event.getAction();
            // On a new touch every editing overlay is closed and the other controls are reset, so
            // only the photo reacts to the drag.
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
                // The frame goes back to full opacity when the finger lifts. This undoes the
                // dimming applied on ACTION_DOWN.
                if (category.equals("frames")) {
                    framesImageView.setImageAlpha(255);
                }
                System.out.println("touch UP");
            }
            // The event is always consumed, so the view keeps receiving the MOVE and UP events of
            // the gesture.
            return true;
        }
    };

    /**
     * Adds a sticker from a drawable resource on top of the photo and makes it the sticker being
     * edited. Booleanclass.stickerCount is shared across instances and caps stickers at 5; it must
     * be changed together with parentlayout and stickerViews.
     */
    private void addStickerView(int resId) {
        if (Booleanclass.stickerCount == 5) {
            Toast.makeText(this, "Please remove some stickers to add new ones!", Toast.LENGTH_SHORT).show();
            colorLabel.setTextColor(Color.parseColor("#ffffff"));
            return;
        }

        final StickerView1 sticker = new StickerView1(getApplicationContext());
        bitmap = BitmapFactory.decodeResource(getApplicationContext().getResources(), resId);
        // The sticker is sized against the current size of parentlayout, so this must run after
        // that layout has been measured.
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
                // The shared count is decremented only when a sticker is deleted through this
                // path. Removing a sticker any other way leaves the count too high.
                Booleanclass.stickerCount--;
            }

            @Override
            public void onEdit(StickerView1 StickerView) {
                if (textView != null) {
                    textView.setControlItemsHidden(true);
                }
                // This assumes stickerView is already set, which holds once setCurrentEdit has run
                // for the first sticker.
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
                // Moves this sticker to the end of stickerViews so the list order follows the
                // stacking order. A sticker that is already last is left alone.
                int position = stickerViews.indexOf(stickerView);
                if (position == stickerViews.size() - 1) {
                    return;
                }
                StickerView1 removedSticker = (StickerView1) stickerViews.remove(position);
                stickerViews.add(stickerViews.size(), removedSticker);
            }
        });
        // -1 is MATCH_PARENT in both directions, so each sticker covers the whole parent layout.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -1);


        parentlayout.addView(sticker, layoutParams);
        Booleanclass.stickerCount++;

        stickerViews.add(sticker);
        setCurrentEdit(sticker);
    }

    /**
     * Clears the app cache directory. Any failure is ignored, so calling this can never abort the
     * caller.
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
     * Encodes the frames in list order into one looping GIF, at 300 ms per frame and repeating
     * forever (repeat 0), and saves it under Pictures/Love Photo Frame. The whole file is built in
     * memory before it is written.
     */
    private void makeGif(ArrayList<Bitmap> images) {

        // From Android Q onward the file is added through MediaStore using RELATIVE_PATH. On older
        // versions it is written straight to external storage and registered afterwards.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            String filename;
            // The name carries a random number from 0 to 999, so two saves can end up with the
            // same display name.
            int random = new Random().nextInt(1000);
            ContentResolver resolver = activity.getContentResolver();
            ContentValues contentValues = new ContentValues();


            filename = "lovephotoframe_" + random + ".gif";

            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, filename);
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/*");
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + "Love Photo Frame");
            savedImageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            AnimatedGifEncoder encoder = new AnimatedGifEncoder();
            encoder.start(bos);
            encoder.setDelay(300);
            encoder.setRepeat(0);
            for (Bitmap bm : images) {
                encoder.addFrame(bm);
            }
            encoder.finish();

            try { // Try to open the file at the specified URI.
                // The result of insert is used without a null check. The cast assumes the resolver
                // returns a FileOutputStream.
                FileOutputStream out = (FileOutputStream) resolver.openOutputStream(savedImageUri);
                out.write(bos.toByteArray());
                out.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
        else {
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

            int random = new Random().nextInt(1000);

            String file_path = dir.getAbsolutePath() + "/";
            FileOutputStream fos = null;

            // On older versions the file name is "Love Photo Frame_<n>.gif". An existing file with
            // the same name is replaced.
            File outFile = new File(file_path, String.format("%s_%d.gif", "Love Photo Frame", random));
            if (outFile.exists()) {
                if (outFile.delete()) {
                    try {
                        outFile.createNewFile();
                    } catch (IOException e3) {
                        e3.printStackTrace();
                    }
                }
            }
            try {
                fos = new FileOutputStream(outFile);
                fos.write(bos.toByteArray());
                fos.close();
            } catch (Exception e) {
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
            // The file is registered with MediaStore through the DATA column so that galleries can
            // list it. gifFilePath and fallbackUri are set only on this older path, while
            // savedImageUri is set only on the Q path.
            ContentValues values = new ContentValues(3);
            values.put(MediaStore.Images.Media.TITLE, "lovephotoframe");
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/gif");
            values.put(MediaStore.Images.ImageColumns.DATA, outFile.getAbsolutePath());

            fallbackUri = Uri.fromFile(outFile.getAbsoluteFile());
            GifEditor.this.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            gifFilePath = outFile.getPath();
        }
    }

    /**
     * Makes the given sticker the only one being edited. It hides the text controls and takes the
     * previous sticker out of edit mode before switching.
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
    public void AlignButtons()
    {
        left_align.setColorFilter(getResources().getColor(R.color.white));
        right_align.setColorFilter(getResources().getColor(R.color.white));
        center_align.setColorFilter(getResources().getColor(R.color.white));




    }

    /**
     * Highlights the alignment button that matches the current text: 3 means left, 2 means centre
     * and 1 means right, while 0 leaves all three white. textView is dereferenced here before the
     * null check below, so it must not be null when this is called.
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
            // An underline value of 0 is shown as selected.
            if (textView.getUnderlineFind() == 0) {
                underline.setColorFilter(getResources().getColor(R.color.selected_color));
            } else {
                underline.setColorFilter(getResources().getColor(R.color.white));
            }
            if (textView.getFonttype()) {
                bold.setColorFilter(getResources().getColor(R.color.selected_color));
            } else {
                bold.setColorFilter(getResources().getColor(R.color.white));
            }


        }


    }

    /**
     * Resets every text tool icon and label to white and hides the size seek bar, so no tool looks
     * active.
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
     * Removes the last downloaded file, if a path was recorded.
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

    public void  DownloadServerImages()
    {



        String path ;
        // On API 24 and below, downloads go to a shared folder on external storage. On newer
        // versions they go to the app-specific external files directory. In both cases
        // downloadPosition is part of the file name.
        if (sdkVersion <= 24){
            path = Environment.getExternalStorageDirectory().getPath()+"/Love Photo Frame/Gifframel_"+downloadPosition+".gif";
        }else {
            path = getExternalFilesDir(null).getAbsolutePath()+"/Framelframel_"+downloadPosition+".gif";
        }

        downloadImageWithUrl(path,Utils.serverUrl() + "/loveframes/gif/gif%20frame/gifframe_"+downloadPosition+".gif", "framel_", downloadPosition);

    }

    public void  DownloadServerImages1()
    {

        String path ;
        if (sdkVersion <= 24){
            path = Environment.getExternalStorageDirectory().getPath()+"/Love Photo Frame/Gifbackgl_"+downloadPosition+".gif";
        }else {
            path = getExternalFilesDir(null).getAbsolutePath()+"/Framelbackgl_"+downloadPosition+".gif";
        }

        downloadImageWithUrl(path,Utils.serverUrl() + "/loveframes/gif/gif%20bg/gifbg_"+downloadPosition+".gif", "backgl_", downloadPosition);
    }


}
