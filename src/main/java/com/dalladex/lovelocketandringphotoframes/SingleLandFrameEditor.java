/*
 * Landscape photo-frame editor screen. It loads the photo named by the "crop_image_Uri" intent
 * extra into a bottom ImageView, lays a frame bitmap chosen by the "land" extra over it in a top
 * ImageView, and sizes both views and rootLayout to that frame. The user can pan, pinch and rotate
 * the photo through a matrix rebuilt on each touch, pick one of twenty filter buttons (the first
 * restores the unfiltered photo), mirror the result, switch frames and add up to five sticker
 * views. Every filter starts again from originalBitmap and writes filteredBitmap, which the flip
 * button mirrors. Saving draws rootLayout into a bitmap, writes it as a PNG and opens the share
 * screen with the resulting Uri.
 */
package com.dalladex.lovelocketandringphotoframes;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class SingleLandFrameEditor extends AppCompatActivity {
    /**
     * Static, so it outlives any one instance. addStickerView, MoveListener and the save path read
     * it, and onDestroy clears it only while it still points at this activity's own layout.
     */
    static RelativeLayout rootLayout;
    /**
     * Display density. onCreate and onClick2 use it to turn the 60 dp side margin of the frame box
     * into pixels.
     */
    float density;
    int screenWidth, screenHeight;
    GridView stickerGrid;

    /**
     * Holds the most recently decoded sticker only. Earlier stickers keep their own bitmaps inside
     * their views, and this one is recycled in onDestroy.
     */
    Bitmap stickerBitmap;

    RelativeLayout stickerLayout;
    /**
     * True while the bottom image shows filteredBitmap unmirrored, false while it shows the
     * horizontally mirrored copy. The flip button toggles it and applyFilter reads it.
     */
    Boolean flipped = true;
    String category;
    /**
     * Set by saveBitmap and left null when the save fails. The save runnable opens the share
     * screen only when it is non-null.
     */
    Uri savedImageUri;
    /**
     * Result of TakeScreenShot, kept so onDestroy can recycle it.
     */
    Bitmap screenShotBitmap;

    HorizontalScrollView effectScroll;
    RelativeLayout exitLayout;
    Button yesButton, noButton;

    /**
     * The highlighted frame button. Its background is cleared before the field moves to the newly
     * pressed button.
     */
    ImageButton selectedFrameButton;
    /**
     * The highlighted filter button, handled the same way as the frame highlight.
     */
    ImageButton selectedFilterButton;

    /**
     * originalBitmap is the resized input photo and is never filtered. filteredBitmap is the
     * current filter result, and after Filter1 it is originalBitmap itself. frameBitmap is the
     * overlay currently shown in topImage.
     */
    Bitmap originalBitmap, filteredBitmap,frameBitmap;
    ImageView bottomImage;
    /**
     * Overwritten by every getView call of the sticker adapter, so it holds the id of the last
     * thumbnail drawn.
     */
    int stickerResId;

    /**
     * Written only by ScaleLitener, which replaces its scale on each pinch the activity receives.
     */
    Matrix scaleMatrix;

    ProgressDialog progressDialog;

    TextView saveText, effectText, flipText, stickerText, framesText;

    ImageButton saveButton, flipButton, effectsButton, stickerButton, framesButton, cancelStickerButton;
    /**
     * The sticker currently in edit mode. It stays null until the first sticker is added, which is
     * why every other use checks for null first.
     */
    StickerView1 currentEdit;
    /**
     * Sticker order used by onTop. Adds and removes happen together with rootLayout children and
     * Booleanclass.stickerCount, so the three stay in step.
     */
    ArrayList<View> stickerViews;
    ImageAdapter_sticker stickerAdapter;


    HorizontalScrollView framesScroll;
    ImageView topImage;

    /**
     * Size of originalBitmap, set in onCreate before RotatePanZoomHair, which needs it to place
     * the initial focus at the image centre.
     */
    private int mImageWidth;
    private int mImageHeight;

    private ScaleGestureDetector mScaleDetector;
    /**
     * The four detectors are fed from mTouchListener. Each one updates one piece of transform
     * state that the listener then turns into mMatrix.
     */
    private RotateGestureDetector mRotateDetector;
    private MoveGestureDetector mMoveDetector;
    private ShoveGestureDetector mShoveDetector;

    /**
     * Rebuilt from scratch on every touch event from mScaleFactor, mRotationDegrees and
     * mFocusX/mFocusY, so no error builds up across gestures.
     */
    private Matrix mMatrix = new Matrix();
    /**
     * ScaleListener keeps the scale between 0.1 and 10.
     */
    private float mScaleFactor = 1.f, minScaleFactor = .1f;
    /**
     * Running sum of rotation, applied about the centre of the scaled image.
     */
    private float mRotationDegrees = 0.f;
    /**
     * Point in view pixels where the centre of the scaled photo is placed. MoveListener keeps it
     * within rootLayout's bounds.
     */
    private float mFocusX = 0.f;
    private float mFocusY = 0.f;
    ScaleGestureDetector gestureDetector;
    /**
     * Alpha from 0 to 255 that mTouchListener applies to the bottom image on each event.
     */
    private int mAlpha = 255;

    /**
     * Created while the activity is constructed on the main thread, so the delayed save runnable
     * runs on the UI thread and may touch views.
     */
    Handler handler = new Handler();

    /**
     * Replaced by a new Filter in each filter case, so sub-filters from earlier choices never
     * accumulate.
     */
    Filter filter;
    /**
     * sourceBitmap is the ARGB_8888 copy of the original made by GetOrizinalImage and used as the
     * input of every processed filter.
     */
    Bitmap sourceBitmap, selectedStickerBitmap = null;




    static{
        // Static initializer that runs once when the class is loaded, before any
        // Filter.processFilter call in applyFilter.
        System.loadLibrary("NativeImageProcessor");
    }




    /**
     * Adds a new StickerView1 for the drawable resId over the whole of rootLayout and makes it the
     * edited sticker. Its listener keeps stickerViews, the layout and the shared counter
     * consistent on delete.
     */
    private void addStickerView(int resId) {
        // The cap of five is checked against a static counter, so it counts stickers across the
        // editor until the yes button resets it to 0.
        if(Booleanclass.stickerCount==5)
        {
            Toast.makeText(SingleLandFrameEditor.this, "Please remove some stickers to add new ones!", Toast.LENGTH_SHORT).show();
            // Resets the sticker label to white even when the add is refused, so the tab no longer
            // looks selected.
            stickerText.setTextColor(Color.parseColor("#ffffff"));
            return;
        }
        final StickerView1 view = new StickerView1(getApplicationContext());

        stickerBitmap = BitmapFactory.decodeResource(getApplicationContext().getResources(), resId);
        // rootLayout was sized to the frame bitmap in onCreate, so the sticker gets the frame's
        // size as its drawing area.
        view.setBitmap(stickerBitmap,rootLayout.getWidth(),rootLayout.getHeight());

        view.setOperationListener(new StickerView1.OperationListener() {
            @Override
            public void onDeleteClick() {
                // Removes the sticker from the layout, the list and the counter together, which
                // keeps the five-sticker check accurate.
                stickerText.setTextColor(Color.parseColor("#ffffff"));
                rootLayout.removeView(view);
                stickerViews.remove(view);
                Booleanclass.stickerCount--;


            }

            @Override
            public void onEdit(StickerView1 itemsView) {
                // Moves edit mode to the tapped sticker and closes the effects and frames panels,
                // resetting their button and label colours to white.
                currentEdit.setInEdit(false);
                currentEdit = itemsView;
                itemsView.setInEdit(true);


                effectScroll.setVisibility(View.INVISIBLE);
                effectsButton.setColorFilter(Color.parseColor("#ffffff"));
                effectText.setTextColor(Color.WHITE);

                framesScroll.setVisibility(View.INVISIBLE);
                framesButton.setColorFilter(Color.parseColor("#ffffff"));
                framesText.setTextColor(Color.WHITE);

            }

            @Override
            public void onRotate(StickerView1 view1) {
                // Same switch of edit mode as onEdit. bringToFront then makes this sticker draw
                // above the other children of rootLayout.
                currentEdit.setInEdit(false);
                currentEdit = view1;
                view1.setInEdit(true);


                currentEdit.bringToFront();
            }

            @Override
            public void onTop(StickerView1 view1) {
                // Moves the sticker to the end of stickerViews. For example, [A, B, C] with
                // onTop(A) removes index 0 and appends A to give [B, C, A]. Only the list is
                // reordered, not the view z-order, and a sticker that is already last returns at
                // once.
                int position = stickerViews.indexOf(view1);
                if (position == stickerViews.size() - 1) {
                    return;
                }
                StickerView1 stickerTextView = (StickerView1) stickerViews.remove(position);
                stickerViews.add(stickerViews.size(), stickerTextView);
            }
        });
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // -1 is RelativeLayout.TRUE, so the full-size sticker view is centred in rootLayout.
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
        rootLayout.addView(view, layoutParams);
        // The counter and the list grow only after the view is attached, matching the order in
        // which onDeleteClick undoes them.
        Booleanclass.stickerCount++;
        stickerViews.add(view);
        // The newest sticker becomes the edited one, and the previous one leaves edit mode.
        setCurrentEdit(view);
    }


    private void setCurrentEdit(StickerView1 stickerView) {
        // Null only before the first sticker exists.
        if (currentEdit != null)
            currentEdit.setInEdit(false);
        currentEdit = stickerView;
        stickerView.setInEdit(true);
    }


    /**
     * Returns a mirrored copy of src: type 1 flips top to bottom, type 2 flips left to right, and
     * any other type returns null. src is not modified, and the copy has the same width and
     * height.
     */
    public static Bitmap flip(Bitmap src, int type) {
        Matrix matrix = new Matrix();

        if (type == 1) {
            // flipping vertical
            matrix.preScale(1.0f, -1.0f);
        } else if (type == 2) {
            // flipping horizontal
            matrix.preScale(-1.0f, 1.0f);
        } else {
            return null;
        }

        // Passing true turns on bitmap filtering while the matrix is applied.
        return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
    }

    private void hideNavigationBar() {
        // immersive full screen: hide status and navigation bars
        getWindow().getDecorView().setSystemUiVisibility(5910);
    }

    /**
     * Deletes the files directly inside the Temp folder on external storage, then the folder
     * itself. No calls to it appear here.
     */
    public void Deletefolder() {
        File file = new File(Environment.getExternalStorageDirectory()
                + "/Love Photo Frame/Temp");

        if (file.isDirectory()) {
            String[] children = file.list();
            try {
                // The folder is removed only when it had entries. If list returns null, reading
                // length throws into the empty catch and nothing is deleted.
                if (children.length != 0) {
                    for (int i = 0; i < children.length; i++) {
                        // Only plain files are removed by this delete, because a non-empty
                        // subfolder cannot be deleted in a single call.
                        new File(file, children[i]).delete();

                    }
                    file.delete();

                }
            } catch (Exception e) {
            }
        }
    }


    /**
     * Shows originalBitmap in the bottom image, then draws that drawable into a fresh ARGB_8888
     * sourceBitmap at its intrinsic size. Every filter case processes this copy, so a new filter
     * replaces the previous one instead of stacking on it.
     */
    public void GetOrizinalImage() {

        bottomImage.setImageBitmap(originalBitmap);
        Drawable d = bottomImage.getDrawable();
        sourceBitmap = Bitmap.createBitmap(d.getIntrinsicWidth(),
                d.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(sourceBitmap);

        d.draw(canvas);
    }


    /**
     * Sets up pan, zoom and rotate for the bottom image: it places the photo centre at the focus,
     * applies the starting scale and creates the detectors that mTouchListener feeds. For a
     * 1080x720 photo at scale 1, the focus is (540, 360), w and h are 1080 and 720, and the
     * translation is (0, 0).
     */
    public void RotatePanZoomHair() {
        mFocusX = mImageWidth / 2.f;
        mFocusY = mImageHeight / 2.f;


        // The listener is attached before the detectors exist, but touches only arrive after
        // onCreate returns, and by then all four are built.
        bottomImage.setOnTouchListener(mTouchListener);
        float w = mImageWidth * mScaleFactor;
        float h = mImageHeight * mScaleFactor;

        // mMatrix starts empty here, so these post calls give exactly scale followed by translate.
        mMatrix.postScale(mScaleFactor, mScaleFactor);
        mMatrix.postTranslate(mFocusX - (w / 2), mFocusY - (h / 2));
        bottomImage.setImageMatrix(mMatrix);


        mScaleDetector = new ScaleGestureDetector(getApplicationContext(), new ScaleListener());

        mRotateDetector = new RotateGestureDetector(getApplicationContext(), new RotateListener());

        mMoveDetector = new MoveGestureDetector(getApplicationContext(), new MoveListener());

        mShoveDetector = new ShoveGestureDetector(getApplicationContext(), new ShoveListener());
        // A separate detector that the activity's own onTouchEvent feeds; it drives scaleMatrix
        // rather than the photo matrix.
        gestureDetector=new ScaleGestureDetector(this,new ScaleLitener());
    }

    /**
     * Renders view v, with its photo, frame and sticker children, into a new ARGB_8888 bitmap of
     * v's current width and height, and stores it in screenShotBitmap. rootLayout's size equals
     * the frame, so the capture matches the frame bitmap.
     */
    public Bitmap TakeScreenShot(View v)
    {
        v.setDrawingCacheEnabled(true);

        screenShotBitmap = Bitmap.createBitmap(v.getDrawingCache());
        screenShotBitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(screenShotBitmap);
        // draw renders the view tree as it looks at this moment, so sticker edit handles appear
        // only if a sticker is still in edit mode. The save button clears that before calling
        // here.
        v.draw(canvas);

        v.setDrawingCacheEnabled(false);
        return screenShotBitmap;
    }


    /**
     * Click handler for the filter buttons Filter1 to Filter20. Each case restores the original
     * through GetOrizinalImage, builds a fresh Filter with one sub-filter, runs it on
     * sourceBitmap, shows the result and moves the filter highlight.
     */
    public void applyFilter(final View v) {

        switch (v.getId()) {
            case R.id.Filter1:

                GetOrizinalImage();
                // No processing here: filteredBitmap and originalBitmap now reference the same
                // bitmap, and the unfiltered photo is already on screen from GetOrizinalImage.
                filteredBitmap = originalBitmap;
                selectedFilterButton.setBackgroundColor(Color.TRANSPARENT);
                selectedFilterButton = (ImageButton) findViewById(R.id.Filter1);
                break;
            case R.id.Filter2:

                GetOrizinalImage();

                filter = new Filter();
                // Colour-overlay filters appear in several cases; they differ only in the
                // arguments passed to ColorOverlaySubfilter.
                filter.addSubFilter(new ColorOverlaySubfilter(100, .7f, .0f, 1f));
                filteredBitmap = filter.processFilter(sourceBitmap);
                bottomImage.setImageBitmap(filteredBitmap);
                selectedFilterButton.setBackgroundColor(Color.TRANSPARENT);
                selectedFilterButton = (ImageButton) findViewById(R.id.Filter2);
                break;
            case R.id.Filter3:
                GetOrizinalImage();

                filter = new Filter();
                filter.addSubFilter(new ColorOverlaySubfilter(100, .2f, .2f, .0f));
                filteredBitmap = filter.processFilter(sourceBitmap);
                bottomImage.setImageBitmap(filteredBitmap);
                selectedFilterButton.setBackgroundColor(Color.TRANSPARENT);
                selectedFilterButton = (ImageButton) findViewById(R.id.Filter3);
                break;
            case R.id.Filter4:
                GetOrizinalImage();

                filter = new Filter();
                // The only filter built on contrast alone.
                filter.addSubFilter(new ContrastSubfilter(1.2f));
                filteredBitmap = filter.processFilter(sourceBitmap);
                bottomImage.setImageBitmap(filteredBitmap);
                selectedFilterButton.setBackgroundColor(Color.TRANSPARENT);
                selectedFilterButton = (ImageButton) findViewById(R.id.Filter4);
                break;
            case R.id.Filter5:

                GetOrizinalImage();
                filter = new Filter();
                // The only filter built on brightness alone.
                filter.addSubFilter(new BrightnessSubfilter(30));
                filteredBitmap = filter.processFilter(sourceBitmap);
                bottomImage.setImageBitmap(filteredBitmap);

                selectedFilterButton.setBackgroundColor(Color.TRANSPARENT);
                selectedFilterButton = (ImageButton) findViewById(R.id.Filter5);

                break;

            case R.id.Filter6:
                GetOrizinalImage();

                filter = new Filter();
                filter.addSubFilter(new ColorOverlaySubfilter(100, .0f, .4f, 1f));
                filteredBitmap = filter.processFilter(sourceBitmap);

                bottomImage.setImageBitmap(filteredBitmap);

                selectedFilterButton.setBackgroundColor(Color.TRANSPARENT);
                selectedFilterButton = (ImageButton) findViewById(R.id.Filter6);

                break;
            case R.id.Filter7:
                GetOrizinalImage();

                filter = new Filter();
                filter.addSubFilter(new ColorOverlaySubfilter(100, .5f, .5f, .5f));
                filteredBitmap = filter.processFilter(sourceBitmap);
                bottomImage.setImageBitmap(filteredBitmap);
                selectedFilterButton.setBackgroundColor(Color.TRANSPARENT);
                selectedFilterButton = (ImageButton) findViewById(R.id.Filter7);

                break;
            case R.id.Filter8:
                GetOrizinalImage();
                filter = new Filter();
                filter.addSubFilter(new ColorOverlaySubfilter(100, .1f, 1f, .8f));
                filteredBitmap = filter.processFilter(sourceBitmap);
                bottomImage.setImageBitmap(filteredBitmap);
                selectedFilterButton.setBackgroundColor(Color.TRANSPARENT);
                selectedFilterButton = (ImageButton) findViewById(R.id.Filter8);

                break;
            case R.id.Filter9:
                GetOrizinalImage();
                filter = new Filter();
                filter.addSubFilter(new ColorOverlaySubfilter(100, .3f, .5f, .0f));
                filteredBitmap = filter.processFilter(sourceBitmap);
                bottomImage.setImageBitmap(filteredBitmap);


                selectedFilterButton.setBackgroundColor(Color.TRANSPARENT);
                selectedFilterButton = (ImageButton) findViewById(R.id.Filter9);

                break;


            case R.id.Filter10:
                GetOrizinalImage();
                filter = new Filter();
                filter.addSubFilter(new ColorOverlaySubfilter(100, .8f, .0f, .5f));
                filteredBitmap = filter.processFilter(sourceBitmap);
                bottomImage.setImageBitmap(filteredBitmap);


                selectedFilterButton.setBackgroundColor(Color.TRANSPARENT);
                selectedFilterButton = (ImageButton) findViewById(R.id.Filter10);

                break;
            case R.id.Filter11:
                GetOrizinalImage();
                filter = new Filter();
                filter.addSubFilter(new ColorOverlaySubfilter(100, 1f, .5f, .0f));
                filteredBitmap = filter.processFilter(sourceBitmap);
                bottomImage.setImageBitmap(filteredBitmap);


                selectedFilterButton.setBackgroundColor(Color.TRANSPARENT);
                selectedFilterButton = (ImageButton) findViewById(R.id.Filter11);

                break;
            case R.id.Filter12:
                GetOrizinalImage();
                filter = new Filter();
                filter.addSubFilter(new ColorOverlaySubfilter(100, .0f, .0f, 1f));
                filteredBitmap = filter.processFilter(sourceBitmap);
                bottomImage.setImageBitmap(filteredBitmap);


                selectedFilterButton.setBackgroundColor(Color.TRANSPARENT);
                selectedFilterButton = (ImageButton) findViewById(R.id.Filter12);

                break;
            case R.id.Filter13:
                GetOrizinalImage();
                filter = new Filter();
                filter.addSubFilter(new ColorOverlaySubfilter(100, 1f, .5f, 0f));
                filteredBitmap = filter.processFilter(sourceBitmap);
                bottomImage.setImageBitmap(filteredBitmap);


                selectedFilterButton.setBackgroundColor(Color.TRANSPARENT);
                selectedFilterButton = (ImageButton) findViewById(R.id.Filter13);

                break;
            case R.id.Filter14:
                GetOrizinalImage();
                filter = new Filter();
                filter.addSubFilter(new ColorOverlaySubfilter(100, .3f, .0f, .8f));
                filteredBitmap = filter.processFilter(sourceBitmap);
                bottomImage.setImageBitmap(filteredBitmap);


                selectedFilterButton.setBackgroundColor(Color.TRANSPARENT);
                selectedFilterButton = (ImageButton) findViewById(R.id.Filter14);

                break;
            case R.id.Filter15:
                GetOrizinalImage();
                filter = new Filter();
                // The vignette sub-filter is the only one here that needs a Context, and the
                // application context is passed.
                filter.addSubFilter(new VignetteSubfilter(getApplicationContext(), 200));
                filteredBitmap = filter.processFilter(sourceBitmap);
                bottomImage.setImageBitmap(filteredBitmap);

                selectedFilterButton.setBackgroundColor(Color.TRANSPARENT);
                selectedFilterButton = (ImageButton) findViewById(R.id.Filter15);

                break;
            case R.id.Filter16:
                GetOrizinalImage();
                filter = new Filter();
                // Tone curve through (0,0), (100,159) and (255,255) for the RGB channels. The ends
                // stay fixed and an input of 100 maps to 159, which lifts the mid tones; the three
                // null arguments leave the separate red, green and blue curves unset.
                Point[] rgbKnots = new Point[3];
                rgbKnots[0] = new Point(0, 0);
                rgbKnots[1] = new Point(100, 159);
                rgbKnots[2] = new Point(255, 255);
                filter.addSubFilter(new ToneCurveSubfilter(rgbKnots, null, null, null));
                filteredBitmap = filter.processFilter(sourceBitmap);
                bottomImage.setImageBitmap(filteredBitmap);

                selectedFilterButton.setBackgroundColor(Color.TRANSPARENT);
                selectedFilterButton = (ImageButton) findViewById(R.id.Filter16);

                break;
            case R.id.Filter17:
                GetOrizinalImage();
                filter = new Filter();
                filter.addSubFilter(new ColorOverlaySubfilter(100, .8f, 0.0f, 0.0f));
                filteredBitmap = filter.processFilter(sourceBitmap);
                bottomImage.setImageBitmap(filteredBitmap);

                selectedFilterButton.setBackgroundColor(Color.TRANSPARENT);
                selectedFilterButton = (ImageButton) findViewById(R.id.Filter17);

                break;
            case R.id.Filter18:
                GetOrizinalImage();
                filter = new Filter();
                filter.addSubFilter(new ColorOverlaySubfilter(100, .0f, 0.6f, 0.0f));
                filteredBitmap = filter.processFilter(sourceBitmap);
                bottomImage.setImageBitmap(filteredBitmap);

                selectedFilterButton.setBackgroundColor(Color.TRANSPARENT);
                selectedFilterButton = (ImageButton) findViewById(R.id.Filter18);

                break;
            case R.id.Filter19:
                GetOrizinalImage();
                filter = new Filter();
                // Steeper curve than Filter16: input 100 maps to 200, while 0 and 255 stay fixed.
                Point[] rgbKnots1 = new Point[3];
                rgbKnots1[0] = new Point(0, 0);
                rgbKnots1[1] = new Point(100, 200);
                rgbKnots1[2] = new Point(255, 255);
                filter.addSubFilter(new ToneCurveSubfilter(rgbKnots1, null, null, null));
                filteredBitmap = filter.processFilter(sourceBitmap);
                bottomImage.setImageBitmap(filteredBitmap);

                selectedFilterButton.setBackgroundColor(Color.TRANSPARENT);
                selectedFilterButton = (ImageButton) findViewById(R.id.Filter19);

                break;
            case R.id.Filter20:
                GetOrizinalImage();
                filter = new Filter();
                // The only filter built on saturation alone.
                SaturationSubfilter saturationSubfilter = new SaturationSubfilter(4.3f);
                filter.addSubFilter(saturationSubfilter);
                filteredBitmap = filter.processFilter(sourceBitmap);
                bottomImage.setImageBitmap(filteredBitmap);

                selectedFilterButton.setBackgroundColor(Color.TRANSPARENT);
                selectedFilterButton = (ImageButton) findViewById(R.id.Filter20);

                break;

        }
        // Highlights whichever button the case selected. A view id outside the twenty cases leaves
        // the previous button highlighted again.
        selectedFilterButton.setBackgroundResource(R.drawable.transparent_bg);
        // keep the horizontal flip on the filtered image
        if (!flipped) {
            flipped = false;
            bottomImage.setImageBitmap(flip(filteredBitmap, 2));
        }

    }

    /**
     * Returns true only when this app's process is no longer in the foreground. Any exception
     * gives false.
     */
    public boolean isApplicationSentToBackground(final Context context) {
        try {
            final ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.RunningAppProcessInfo processInfo = new ActivityManager.RunningAppProcessInfo();
            // Fills processInfo for the calling process.
            ActivityManager.getMyMemoryState(processInfo);
            // Any importance other than foreground, such as visible, counts as sent to background
            // here.
            if (processInfo.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Back first closes an open sticker panel and otherwise shows the exit confirmation. super is
     * never called, so back never finishes the activity directly; only the yes button does.
     */
    @Override
    public void onBackPressed() {
        if (stickerLayout.getVisibility() == View.VISIBLE) {
            stickerLayout.setVisibility(View.INVISIBLE);
            stickerText.setTextColor(Color.parseColor("#ffffff"));
        } else {
            exitLayout.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Click handler for the ten frame buttons. Each case looks up the drawable "lanndscape_N" by
     * name, decodes it, fits it into the frame box and shows it in topImage. The view sizes set in
     * onCreate are left unchanged.
     */
    public void onClick2(View v) {
        int landscapeId;
        switch (v.getId()) {
            case R.id.Lanndscape1:
                landscapeId = getApplicationContext().getResources().getIdentifier("lanndscape_1",
                        "drawable", getApplicationContext().getPackageName());
                System.out.println("AAAAAAAAAAAAAABBBBBBBBBBBBBBBBB" + landscapeId);

                this.frameBitmap = BitmapFactory.decodeResource(getResources(),landscapeId);

                // The box is the screen width less 60 dp by the full screen height. For example, a
                // 1080 px width at density 2.75 gives 1080 - 165 = 915; a 1500x1000 frame then
                // scales by min(915/1500, 1920/1000) = 0.61 to about 915x610.
                frameBitmap = resizeImageToNewSize(frameBitmap,(int)( screenWidth - (60*density)) ,screenHeight);
                topImage.setImageBitmap(frameBitmap);


                selectedFrameButton.setBackgroundColor(Color.TRANSPARENT);
                selectedFrameButton = (ImageButton) findViewById(R.id.Lanndscape1);

                break;
            case R.id.Lanndscape2:
                landscapeId = getApplicationContext().getResources().getIdentifier("lanndscape_2",
                        "drawable", getApplicationContext().getPackageName());
                System.out.println("AAAAAAAAAAAAAABBBBBBBBBBBBBBBBB" + landscapeId);

                frameBitmap = BitmapFactory.decodeResource(getResources(),landscapeId);

                frameBitmap = resizeImageToNewSize(frameBitmap,(int)( screenWidth - (60*density)) ,screenHeight);
                topImage.setImageBitmap(frameBitmap);

                selectedFrameButton.setBackgroundColor(Color.TRANSPARENT);
                selectedFrameButton = (ImageButton) findViewById(R.id.Lanndscape2);

                break;
            case R.id.Lanndscape3:
                landscapeId = getApplicationContext().getResources().getIdentifier("lanndscape_3",
                        "drawable", getApplicationContext().getPackageName());
                System.out.println("AAAAAAAAAAAAAABBBBBBBBBBBBBBBBB" + landscapeId);

                frameBitmap = BitmapFactory.decodeResource(getResources(),landscapeId);

                frameBitmap = resizeImageToNewSize(frameBitmap,(int)( screenWidth - (60*density)) ,screenHeight);


                topImage.setImageBitmap(frameBitmap);

                selectedFrameButton.setBackgroundColor(Color.TRANSPARENT);
                selectedFrameButton = (ImageButton) findViewById(R.id.Lanndscape3);

                break;
            case R.id.Lanndscape4:
                landscapeId = getApplicationContext().getResources().getIdentifier("lanndscape_4",
                        "drawable", getApplicationContext().getPackageName());
                System.out.println("AAAAAAAAAAAAAABBBBBBBBBBBBBBBBB" + landscapeId);

                frameBitmap = BitmapFactory.decodeResource(getResources(),landscapeId);

                frameBitmap = resizeImageToNewSize(frameBitmap,(int)( screenWidth - (60*density)) ,screenHeight);


                topImage.setImageBitmap(frameBitmap);

                selectedFrameButton.setBackgroundColor(Color.TRANSPARENT);
                selectedFrameButton = (ImageButton) findViewById(R.id.Lanndscape4);

                break;
            case R.id.Lanndscape5:
                landscapeId = getApplicationContext().getResources().getIdentifier("lanndscape_5",
                        "drawable", getApplicationContext().getPackageName());
                System.out.println("AAAAAAAAAAAAAABBBBBBBBBBBBBBBBB" + landscapeId);

                frameBitmap = BitmapFactory.decodeResource(getResources(),landscapeId);

                frameBitmap = resizeImageToNewSize(frameBitmap,(int)( screenWidth - (60*density)) ,screenHeight);


                topImage.setImageBitmap(frameBitmap);

                selectedFrameButton.setBackgroundColor(Color.TRANSPARENT);
                selectedFrameButton = (ImageButton) findViewById(R.id.Lanndscape5);

                break;
            case R.id.Lanndscape6:
                landscapeId = getApplicationContext().getResources().getIdentifier("lanndscape_6",
                        "drawable", getApplicationContext().getPackageName());
                System.out.println("AAAAAAAAAAAAAABBBBBBBBBBBBBBBBB" + landscapeId);

                frameBitmap = BitmapFactory.decodeResource(getResources(),landscapeId);

                frameBitmap = resizeImageToNewSize(frameBitmap,(int)( screenWidth - (60*density)) ,screenHeight);


                topImage.setImageBitmap(frameBitmap);

                selectedFrameButton.setBackgroundColor(Color.TRANSPARENT);
                selectedFrameButton = (ImageButton) findViewById(R.id.Lanndscape6);

                break;
            case R.id.Lanndscape7:
                landscapeId = getApplicationContext().getResources().getIdentifier("lanndscape_7",
                        "drawable", getApplicationContext().getPackageName());
                System.out.println("AAAAAAAAAAAAAABBBBBBBBBBBBBBBBB" + landscapeId);

                frameBitmap = BitmapFactory.decodeResource(getResources(),landscapeId);

                frameBitmap = resizeImageToNewSize(frameBitmap,(int)( screenWidth - (60*density)) ,screenHeight);


                topImage.setImageBitmap(frameBitmap);

                selectedFrameButton.setBackgroundColor(Color.TRANSPARENT);
                selectedFrameButton = (ImageButton) findViewById(R.id.Lanndscape7);

                break;
            case R.id.Lanndscape8:
                landscapeId = getApplicationContext().getResources().getIdentifier("lanndscape_8",
                        "drawable", getApplicationContext().getPackageName());
                System.out.println("AAAAAAAAAAAAAABBBBBBBBBBBBBBBBB" + landscapeId);

                frameBitmap = BitmapFactory.decodeResource(getResources(),landscapeId);

                frameBitmap = resizeImageToNewSize(frameBitmap,(int)( screenWidth - (60*density)) ,screenHeight);


                topImage.setImageBitmap(frameBitmap);

                selectedFrameButton.setBackgroundColor(Color.TRANSPARENT);
                selectedFrameButton = (ImageButton) findViewById(R.id.Lanndscape8);

                break;
            case R.id.Lanndscape9:
                landscapeId = getApplicationContext().getResources().getIdentifier("lanndscape_9",
                        "drawable", getApplicationContext().getPackageName());
                System.out.println("AAAAAAAAAAAAAABBBBBBBBBBBBBBBBB" + landscapeId);

                frameBitmap = BitmapFactory.decodeResource(getResources(),landscapeId);

                frameBitmap = resizeImageToNewSize(frameBitmap,(int)( screenWidth - (60*density)) ,screenHeight);

                topImage.setImageBitmap(frameBitmap);

                selectedFrameButton.setBackgroundColor(Color.TRANSPARENT);
                selectedFrameButton = (ImageButton) findViewById(R.id.Lanndscape9);

                break;
            case R.id.Lanndscape10:
                landscapeId = getApplicationContext().getResources().getIdentifier("lanndscape_10",
                        "drawable", getApplicationContext().getPackageName());
                System.out.println("AAAAAAAAAAAAAABBBBBBBBBBBBBBBBB" + landscapeId);

                frameBitmap = BitmapFactory.decodeResource(getResources(),landscapeId);

                frameBitmap = resizeImageToNewSize(frameBitmap,(int)( screenWidth - (60*density)) ,screenHeight);


                topImage.setImageBitmap(frameBitmap);

                selectedFrameButton.setBackgroundColor(Color.TRANSPARENT);
                selectedFrameButton = (ImageButton) findViewById(R.id.Lanndscape10);

                break;


        }
        // Same highlight step as in applyFilter, applied to the frame buttons.
        selectedFrameButton.setBackgroundResource(R.drawable.transparent_bg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView adds content; otherwise the
        // framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_single_land_frame_editor);

        saveButton = (ImageButton) findViewById(R.id.save);
        flipButton = (ImageButton) findViewById(R.id.flip);
        effectsButton = (ImageButton) findViewById(R.id.effects);
        stickerButton = (ImageButton) findViewById(R.id.sticker);
        framesButton = (ImageButton) findViewById(R.id.frames);
        stickerViews = new ArrayList<View>();
        topImage = (ImageView) findViewById(R.id.top_image);

        saveText = (TextView) findViewById(R.id.save_text);
        effectText = (TextView) findViewById(R.id.effect_text);
        flipText = (TextView) findViewById(R.id.flip_text);
        stickerText = (TextView) findViewById(R.id.sticker_text);
        framesText = (TextView) findViewById(R.id.frames_text);

        cancelStickerButton = (ImageButton) findViewById(R.id.cancel_sticker);

        rootLayout = (RelativeLayout) findViewById(R.id.rootlayout);


        noButton = (Button) findViewById(R.id.no);
        yesButton = (Button) findViewById(R.id.yes);
        exitLayout= (RelativeLayout) findViewById(R.id.exit_layout);

        category = getIntent().getStringExtra("category");

        stickerLayout = (RelativeLayout) findViewById(R.id.gridLayout_sticker);
        stickerLayout.setVisibility(View.INVISIBLE);
        stickerGrid = (GridView) findViewById(R.id.gridview_sticker);

        // Screen size in pixels. It bounds the photo fit below and the frame box in onCreate and
        // onClick2.
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        density = getResources().getDisplayMetrics().density;

        bottomImage = (ImageView) findViewById(R.id.bottom_image);
        framesScroll = (HorizontalScrollView) findViewById(R.id.horizontalScrollView5);

        String imageUri = getIntent().getStringExtra("crop_image_Uri");
        Uri uri = Uri.parse(imageUri);
        System.out.println("uirrrrrrrrrrrrrrrrrrrrrrrr" + uri);
        InputStream imageStream = null;
        // If opening fails, imageStream stays null and decodeStream returns null.
        try {
            imageStream = getContentResolver().openInputStream(uri);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        originalBitmap = BitmapFactory.decodeStream(imageStream);
        if (imageStream != null) {
            try {
                imageStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Fits the photo inside the screen while keeping its aspect ratio. For example, 3000x2000
        // on a 1080x1920 screen scales by min(0.36, 0.96) = 0.36 to 1080x720.
        originalBitmap = resizeImageToNewSize(originalBitmap, screenWidth, screenHeight);
        bottomImage.setImageBitmap(originalBitmap);
        // Starts with no filter, so the flip button works before any filter is chosen.
        filteredBitmap = originalBitmap;
        // A missing extra gives 0, which selects frame 1. For example, land 3 loads "lanndscape_4"
        // and highlights Lanndscape4.
        int landIndex = getIntent().getIntExtra("land", 0);
        System.out.println("AAAAAAAAAAAAAA" + landIndex);
        int frame_num = landIndex + 1;
        int landscapeId = getApplicationContext().getResources().getIdentifier(new StringBuilder().append("lanndscape_").append(frame_num).toString(),
                "drawable", getApplicationContext().getPackageName());
        System.out.println("AAAAAAAAAAAAAABBBBBBBBBBBBBBBBB" + landscapeId);

        frameBitmap = BitmapFactory.decodeResource(getResources(),landscapeId);

        frameBitmap = resizeImageToNewSize(frameBitmap,(int)( screenWidth - (60*density)) ,screenHeight);
        topImage.setImageBitmap(frameBitmap);
        // The top image, bottom image and rootLayout all take the frame bitmap's size, so the
        // photo area, the overlay and the saved capture line up.
        topImage.getLayoutParams().width=frameBitmap.getWidth();
        topImage.getLayoutParams().height=frameBitmap.getHeight();
        bottomImage.getLayoutParams().width=frameBitmap.getWidth();
        bottomImage.getLayoutParams().height=frameBitmap.getHeight();
         rootLayout.getLayoutParams().width=frameBitmap.getWidth();
        rootLayout.getLayoutParams().height=frameBitmap.getHeight();
        // Maps frame numbers 1 to 10 to their buttons so the frame shown at start is highlighted.
        switch (frame_num) {
            case 1:
                selectedFrameButton = (ImageButton) findViewById(R.id.Lanndscape1);

                break;

            case 2:
                selectedFrameButton = (ImageButton) findViewById(R.id.Lanndscape2);

                break;
            case 3:
                selectedFrameButton = (ImageButton) findViewById(R.id.Lanndscape3);

                break;
            case 4:
                selectedFrameButton = (ImageButton) findViewById(R.id.Lanndscape4);

                break;
            case 5:
                selectedFrameButton = (ImageButton) findViewById(R.id.Lanndscape5);

                break;
            case 6:
                selectedFrameButton = (ImageButton) findViewById(R.id.Lanndscape6);

                break;
            case 7:
                selectedFrameButton = (ImageButton) findViewById(R.id.Lanndscape7);

                break;
            case 8:
                selectedFrameButton = (ImageButton) findViewById(R.id.Lanndscape8);

                break;
            case 9:
                selectedFrameButton = (ImageButton) findViewById(R.id.Lanndscape9);

                break;
            case 10:
                selectedFrameButton = (ImageButton) findViewById(R.id.Lanndscape10);


                break;

        }
        selectedFrameButton.setBackgroundResource(R.drawable.transparent_bg);


        effectScroll = (HorizontalScrollView) findViewById(R.id.effectscroll);
        // Filter1 starts highlighted, matching filteredBitmap being the unfiltered original.
        selectedFilterButton = (ImageButton) findViewById(R.id.Filter1);
        selectedFilterButton.setBackgroundResource(R.drawable.transparent_bg);

        // These must be set before RotatePanZoomHair, which derives the initial focus from them.
        mImageWidth = originalBitmap.getWidth();
        mImageHeight = originalBitmap.getHeight();
        scaleMatrix = new Matrix();

        RotatePanZoomHair();

        // A pick in the sticker grid looks up the drawable "sticker_" followed by the position,
        // adds it as a sticker and closes the panel. The adapter's thumbnails are looked up under
        // "sticker" followed by the position.
        stickerGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parent,
                                    final View v, final int position, long id) {


                int stickerId = getApplicationContext().getResources().getIdentifier("sticker_" + position,
                        "drawable", getApplicationContext().getPackageName());

                Drawable d = getResources().getDrawable(stickerId);
                // Casting to BitmapDrawable assumes the sticker resource is a bitmap image.
                selectedStickerBitmap =  ((BitmapDrawable) d).getBitmap();
                System.out.println("!!!!!!!!!!!! position i " + position);


                addStickerView(stickerId);
                stickerLayout.setVisibility(View.INVISIBLE);
                stickerText.setTextColor(Color.parseColor("#ffffff"));

            }
        });


        cancelStickerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stickerLayout.setVisibility(View.INVISIBLE);
                stickerText.setTextColor(Color.WHITE);
            }
        });


        // Toggles the frames strip. Opening it first closes the effects strip and the sticker
        // panel and takes the current sticker out of edit mode; black marks the open tab and white
        // the closed one.
        framesButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {

                if (currentEdit != null)
                    currentEdit.setInEdit(false);


                effectScroll.setVisibility(View.INVISIBLE);
                effectsButton.setColorFilter(Color.parseColor("#ffffff"));
                effectText.setTextColor(Color.WHITE);

                stickerLayout.setVisibility(View.INVISIBLE);
                stickerText.setTextColor(Color.WHITE);


                if (framesScroll.getVisibility() == View.VISIBLE) {

                    framesScroll.setVisibility(View.INVISIBLE);
                    framesButton.setColorFilter(Color.parseColor("#ffffff"));
                    framesText.setTextColor(Color.WHITE);
                } else {

                    framesScroll.setVisibility(View.VISIBLE);
                    framesButton.setColorFilter(Color.parseColor("#000000"));
                    framesText.setTextColor(Color.parseColor("#000000"));
                }
            }
        });

        // Toggles the sticker panel after closing the effects and frames strips. A new adapter
        // with 26 items, positions 0 to 25, is set each time the panel opens.
        stickerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (currentEdit != null)
                    currentEdit.setInEdit(false);


                effectScroll.setVisibility(View.INVISIBLE);
                effectsButton.setColorFilter(Color.parseColor("#ffffff"));
                effectText.setTextColor(Color.WHITE);

                framesScroll.setVisibility(View.INVISIBLE);
                framesButton.setColorFilter(Color.parseColor("#ffffff"));
                framesText.setTextColor(Color.WHITE);

                if (stickerLayout.getVisibility() == View.VISIBLE) {

                    stickerLayout.setVisibility(View.INVISIBLE);
                    stickerText.setTextColor(Color.WHITE);
                } else {

                    stickerAdapter = new ImageAdapter_sticker(getApplicationContext(), 26);
                    stickerGrid.setAdapter(stickerAdapter);

                    stickerLayout.setVisibility(View.VISIBLE);
                    stickerText.setTextColor(Color.parseColor("#000000"));
                }
            }
        });

        // Mirrors the photo left to right or restores it, always working from filteredBitmap so
        // the current filter is kept.
        flipButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (currentEdit != null)
                    currentEdit.setInEdit(false);
                flipButton.setColorFilter(Color.parseColor("#000000"));
                flipText.setTextColor(Color.parseColor("#000000"));

                stickerLayout.setVisibility(View.INVISIBLE);

                if (bottomImage.getDrawable() == null) {
                    return;
                }


                // flipped true means the photo is currently unmirrored: show a mirrored copy and
                // switch the icon. Otherwise show filteredBitmap as it is.
                if (flipped) {
                    flipped = false;
                    bottomImage.setImageBitmap(flip(filteredBitmap, 2));
                    flipButton.setImageResource(R.drawable.flip_2);
                } else {
                    flipped = true;
                    bottomImage.setImageBitmap(filteredBitmap);
                    flipButton.setImageResource(R.drawable.flip_1);
                }

                // Keeps the black press highlight for 300 ms, then returns the button and label to
                // white.
                Handler handler = new Handler();
                final Runnable r = new Runnable() {
                    @Override
                    public void run() {
                        flipButton.setColorFilter(Color.parseColor("#ffffff"));
                        flipText.setTextColor(Color.WHITE);
                    }
                };

                handler.postDelayed(r, 300);


            }
        });


        // Toggles the effects strip after closing the frames strip. Only an exactly INVISIBLE
        // strip is opened; any other state is hidden.
        effectsButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {
                if (currentEdit != null)
                    currentEdit.setInEdit(false);


                framesScroll.setVisibility(View.INVISIBLE);
                framesButton.setColorFilter(Color.parseColor("#ffffff"));
                framesText.setTextColor(Color.WHITE);

                if (effectScroll.getVisibility() == View.INVISIBLE) {

                    effectScroll.setVisibility(View.VISIBLE);
                    effectsButton.setColorFilter(Color.parseColor("#000000"));
                    effectText.setTextColor(Color.BLACK);
                } else {

                    effectScroll.setVisibility(View.INVISIBLE);
                    effectsButton.setColorFilter(Color.parseColor("#ffffff"));
                    effectText.setTextColor(Color.WHITE);
                }
            }
        });


        // Saves the composed image. It disables the button and shows a progress dialog, hides the
        // strips and sticker edit state, then captures rootLayout, saves it and opens the share
        // screen from a delayed runnable.
        saveButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Disabled until the delayed runnable re-enables it, so a second press cannot
                // start another save meanwhile.
                saveButton.setClickable(false);

                progressDialog = ProgressDialog.show(SingleLandFrameEditor.this, "Please Wait", "Image is saving" );
                if (currentEdit != null)
                    currentEdit.setInEdit(false);


                effectScroll.setVisibility(View.INVISIBLE);
                effectsButton.setColorFilter(Color.parseColor("#ffffff"));
                effectText.setTextColor(Color.WHITE);

                saveButton.setColorFilter(Color.parseColor("#000000"));
                saveText.setTextColor(Color.parseColor("#000000"));


                framesScroll.setVisibility(View.INVISIBLE);
                framesButton.setColorFilter(Color.parseColor("#ffffff"));
                framesText.setTextColor(Color.WHITE);
                // The 1500 ms delay lets the visibility and edit-state changes above be drawn
                // before rootLayout is captured.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        saveBitmap(TakeScreenShot(rootLayout));
                        Uri sharedFileUri=savedImageUri;
                        System.out.println("aaaaaaaaaaaaaaaaaaaaaaaaaaaa" + savedImageUri);
                        // The share screen is opened only for a saved image while this app is still in front.
                        if(sharedFileUri != null && isApplicationSentToBackground(SingleLandFrameEditor.this)!=true){
                            // ShareImage receives the saved Uri as a string under "imageToShare",
                            // along with a fixed "gif" extra.
                            Intent in = new Intent(SingleLandFrameEditor.this, ShareImage.class);
                            in.putExtra("imageToShare", sharedFileUri.toString());
                            in.putExtra("gif", "qqsddgfda");
                            startActivity(in);
                        }

                        // Runs whether or not the save worked, so the dialog always closes and the
                        // button is always restored.
                        progressDialog.dismiss();
                        saveButton.setColorFilter(Color.parseColor("#ffffff"));
                        saveText.setTextColor(Color.WHITE);
                        saveButton.setClickable(true);
                    }
                }, 1500);

            }
        });


        // Closes the exit confirmation and stays in the editor.
        noButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                exitLayout.setVisibility(View.INVISIBLE);

            }
        });


        yesButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                exitLayout.setVisibility(View.INVISIBLE);
                // The sticker count is static, so it is reset here or the next editor would start
                // with the old count.
                Booleanclass.stickerCount = 0;
                // The orientation is set to portrait before finish, as the editor closes.
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                finish();
            }
        });

    }


    @Override
    protected void onDestroy() { // release memory
        if (filteredBitmap != null) {
            filteredBitmap.recycle();
            filteredBitmap = null;
        }

        if (originalBitmap != null) {
            originalBitmap.recycle();
            originalBitmap = null;
        }
        if (frameBitmap != null) {
            frameBitmap.recycle();
            frameBitmap = null;
        }
        if (screenShotBitmap != null) {
            screenShotBitmap.recycle();
            screenShotBitmap = null;
        }
        if (sourceBitmap != null) {
            sourceBitmap.recycle();
            sourceBitmap = null;
        }
        if (selectedStickerBitmap != null) {
            selectedStickerBitmap.recycle();
            selectedStickerBitmap = null;
        }

        if (stickerBitmap != null) {
            stickerBitmap.recycle();
            stickerBitmap = null;
        }

        // rootLayout is static, so it is cleared only while it still refers to this activity's
        // view and any other instance's layout is left alone.
        if (rootLayout != null && rootLayout == findViewById(R.id.rootlayout)) {
            rootLayout = null;
        }

        Runtime.getRuntime().runFinalization();
        Runtime.getRuntime().gc();

        super.onDestroy();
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
     * Feeds two-finger vertical shove deltas into mAlpha, clamped to 0 to 255.
     */
    private class ShoveListener extends
            ShoveGestureDetector.SimpleOnShoveGestureListener {
        @Override
        public boolean onShove(ShoveGestureDetector detector) {
            mAlpha += detector.getShovePixelsDelta();
            if (mAlpha > 255) {
                mAlpha = 255;
            } else if (mAlpha < 0) {
                mAlpha = 0;
            }

            // After the clamp the value is set to 255, so the alpha mTouchListener applies stays
            // at 255.
            mAlpha = 255;
            return true;
        }
    }

    /**
     * Moves the photo focus by each drag delta and clamps it to rootLayout, which has the frame's
     * size. For example, a focus x of 50 with a delta of -80 gives -30, which is clamped to 0.
     */
    private class MoveListener extends
            MoveGestureDetector.SimpleOnMoveGestureListener {
        @Override
        public boolean onMove(MoveGestureDetector detector) {
            PointF d = detector.getFocusDelta();


            mFocusX += d.x;
            mFocusY += d.y;
            if (mFocusX <= 0) {
                mFocusX = 0;
            }
            if (mFocusY <= 0) {
                mFocusY = 0;
            }
            if (mFocusX > rootLayout.getWidth()) {
                mFocusX = rootLayout.getWidth();
            }
            if (mFocusY > rootLayout.getHeight()) {
                mFocusY = rootLayout.getHeight();
            }
            return true;
        }
    }


    /**
     * Accumulates rotation by subtracting each delta. mTouchListener applies it about the centre
     * of the scaled photo.
     */
    private class RotateListener extends
            RotateGestureDetector.SimpleOnRotateGestureListener {
        @Override
        public boolean onRotate(RotateGestureDetector detector) {
            mRotationDegrees -= detector.getRotationDegreesDelta();


            return true;
        }
    }

    /**
     * Multiplies the running scale by each pinch step and keeps it between 0.1 and 10. For
     * example, 8 times 1.5 gives 12, which is clamped to 10.
     */
    private class ScaleListener extends
            ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            mScaleFactor *= detector.getScaleFactor();


            mScaleFactor = Math.max(.1f, Math.min(mScaleFactor, 10.0f));
            return true;
        }
    }

    /**
     * Pinch handler for touches that reach the activity itself. It clamps each step's factor to
     * 0.1 to 0.5, so 1.2 becomes 0.5, and setScale replaces scaleMatrix instead of adding to it.
     */
    public class ScaleLitener extends ScaleGestureDetector.SimpleOnScaleGestureListener{
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            float scale = detector.getScaleFactor();
            scale = Math.max(0.1f, Math.min(scale, 0.5f));
            scaleMatrix.setScale(scale, scale);

            return true;
        }
    }


    /**
     * Receives only touches that no view consumed. Touches on the bottom image are consumed by
     * mTouchListener, so they never reach here.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        gestureDetector.onTouchEvent(event);

        return true;
    }

    /**
     * Fits mBitmap inside an i by i1 box while keeping its aspect ratio, scaling up or down by the
     * smaller of the two ratios. For example, 2000x1000 into 1080x1920 gives min(0.54, 1.92) =
     * 0.54 and 1080x540.
     */
    public Bitmap resizeImageToNewSize(Bitmap mBitmap, int i, int i1) {
        try {
            float width = mBitmap.getWidth();
            float height = mBitmap.getHeight();
            if (height != i1 || width != i) {
                float mScaleRatio1 = ((float) i) / width;
                float mScaleRatio2 = ((float) i1) / height;
                if (mScaleRatio1 < mScaleRatio2) {
                    mScaleRatio2 = mScaleRatio1;
                }
                height *= mScaleRatio2;
                width *= mScaleRatio2;
            }
            // Any exception returns the input unchanged. A null bitmap does this, and so does a
            // size that truncates to 0: 4000x10 into a 100-wide box scales the height to 0.25,
            // which becomes 0, and createScaledBitmap rejects a zero size.
            mBitmap = Bitmap.createScaledBitmap(mBitmap, (int) width, (int) height, true);
        } catch (Exception e) {
        }
        return mBitmap;
    }


    /**
     * Writes finalBitmap as a lossless PNG and leaves savedImageUri pointing at it, or null on
     * failure. From Android Q on, it inserts a MediaStore row under Pictures and writes through
     * the resolver; earlier versions write a file on external storage and register its path.
     */
    public void saveBitmap(Bitmap finalBitmap) {
        savedImageUri = null;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
            ContentResolver resolver = getContentResolver();

            // Create a ContentValues object to hold the image metadata
            ContentValues values = new ContentValues();
            // nextInt(1000) gives a suffix from 0 to 999. This branch does not check whether the
            // name is already used.
            values.put(MediaStore.Images.Media.DISPLAY_NAME, "Love Photo Frame_" + new Random().nextInt(999 - 0 + 1) + ".png");
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + "Love Photo Frame");

            // Insert the image into the MediaStore
            savedImageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            try {
                FileOutputStream out = (FileOutputStream) resolver.openOutputStream(savedImageUri);

                // Compress the bitmap as a PNG image
                finalBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
                // On a write failure the inserted row is deleted and the Uri cleared, so the
                // caller skips the share screen.
                resolver.delete(savedImageUri, null, null);
                savedImageUri = null;
            }
            System.out.println("#### savedImageUri >Q " + savedImageUri);
        } else{
            File file = new File(Environment.getExternalStorageDirectory() + "/Love Photo Frame");
            if (!file.exists()) {
                file.mkdirs();
            }

            // Starts at a random suffix and counts up until the name is free. For example, if
            // _512.png exists, _513.png is tried next.
            int n = new Random().nextInt(999 - 0 + 1);
            File dir = file;

            file = new File(dir, String.format("%s_%d.png","Love Photo Frame", n));
            while (file.exists()) {
                n++;
                file = new File(dir, String.format("%s_%d.png","Love Photo Frame", n));
            }

            try {
                FileOutputStream out = new FileOutputStream(file);
                finalBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.close();

            } catch (Exception e) {
                // Returns with savedImageUri still null from the start of the method, so no share
                // follows.
                return;
            }
            // Registers the file's absolute path with the media store. The Uri kept for sharing is
            // a file Uri, not the inserted row.
            ContentValues image = new ContentValues(3);
            image.put(MediaStore.Images.ImageColumns.TITLE, "LovePhotoFrame");
            image.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/png");
            image.put(MediaStore.Images.ImageColumns.DATA, file.getAbsolutePath());
            savedImageUri = Uri.fromFile(file.getAbsoluteFile());
            getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, image);
            System.out.println("#### savedImageUri <Q " + savedImageUri);
        }
    }



    /**
     * Grid adapter for the sticker panel. Items are plain positions, and each cell shows the
     * drawable found by name for its position.
     */
    public class ImageAdapter_sticker extends BaseAdapter {
        Context context;
        LayoutInflater inflater = null;
        /**
         * displayHeight is read but not used in the cell sizing below.
         */
        int count, displayWidth, displayHeight;

        public ImageAdapter_sticker(Context context, int count) {

            this.context = context;
            this.count = count;

            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            displayWidth = metrics.widthPixels;
            displayHeight = metrics.heightPixels;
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

        public class Holder {
            ImageView imageView;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new Holder is created on every call and not stored on the view, so the ImageView
            // lookup runs for every cell.
            Holder holder = new Holder();


            if (convertView == null) {

                inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // A recycled convertView skips inflation and only gets new image and size values
                // below.
                convertView = inflater.inflate(R.layout.gridimagelist_square, null);

            }
            holder.imageView = (ImageView) convertView.findViewById(R.id.imageView1);
            System.out.println("!!!!!!!!!!!! position " + position);

            // Looks up "sticker" followed by the position, and writes the id into the activity's
            // stickerResId field as well.
            stickerResId = context.getResources().getIdentifier("sticker" + position,
                    "drawable", context.getPackageName());
            holder.imageView.setImageResource(stickerResId);

            // Square cells a quarter of the screen width wide; a 1080 px screen gives 270x270.
            holder.imageView.getLayoutParams().width = displayWidth / 4;
            holder.imageView.getLayoutParams().height = displayWidth / 4;

            return convertView;
        }
    }



    /**
     * Touch handler on the bottom image. It feeds all four detectors, then rebuilds mMatrix in the
     * order scale, rotate about the scaled centre, translate so that centre lands on the focus.
     * For a 1000x500 photo at scale 2 with focus (450, 300), the centre is (1000, 500) and the
     * translation is (-550, -200).
     */
    public View.OnTouchListener mTouchListener = new View.OnTouchListener() {
        @SuppressLint("LongLogTag")
        @Override
        public boolean onTouch(View view, MotionEvent event) {



            mScaleDetector.onTouchEvent(event);
            mRotateDetector.onTouchEvent(event);
            mMoveDetector.onTouchEvent(event);
            mShoveDetector.onTouchEvent(event);

            float focusX = mImageWidth * mScaleFactor / 2.f;
            float focusY = mImageHeight * mScaleFactor / 2.f;
            // Resetting first means the matrix depends only on the current state values, never on
            // the previous matrix.
            mMatrix.reset();
            mMatrix.postScale(mScaleFactor, mScaleFactor);
            mMatrix.postRotate(mRotationDegrees, focusX, focusY);
            mMatrix.postTranslate(mFocusX - focusX, mFocusY - focusY);

            ImageView view1 = (ImageView) view;
            view1.setImageMatrix(mMatrix);
            // ImageView.setAlpha(int) sets the image alpha on a 0 to 255 scale.
            view1.setAlpha(mAlpha);

            int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN: {

                    System.out.println("touch down");
                    // Touching the photo takes the current sticker out of edit mode.
                    if (currentEdit != null) {
                        currentEdit.setInEdit(false);
                    }

                    break;
                }
                case MotionEvent.ACTION_UP: {

                    System.out.println("touch UP");

                    break;
                }
            }
            // Returning true consumes the event, so the move and up events of the same gesture
            // keep coming to this listener.
            return true;
        }
    };


}
