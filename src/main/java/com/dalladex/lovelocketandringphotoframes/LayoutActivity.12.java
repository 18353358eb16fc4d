/*
 * Runs a collage editing screen that places up to ten selected bitmaps in frame cells and switches
 * tool panels on and off. A set of boolean flags (isFlipped, borderMode, backgroundsMode,
 * isEffectsSubTabActive, colorMode) records which tab is active. onClick sets these flags, and
 * onBackPressed reads them to restore that tab's highlight when the animation panel closes. The
 * second image is transformed through mMatrix2, which initialize_twoImagesGesture rebuilds and
 * whose scale and rotation listeners copy their running values into two seek bars. ninthImage
 * fills the ninth cell from bitmapList, so the list must hold the images and the view fields must
 * be bound before these methods and handlers run.
 */
package com.dalladex.lovelocketandringphotoframes;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Build;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import com.dalladex.lovelocketandringphotoframes.MultipleImageSelection.adapters.SlideApplication;
import java.util.ArrayList;
import java.util.List;

public class LayoutActivity extends AppCompatActivity {


    /**
     * Static, so shared by every instance. ninthImage halves it with integer division: the default
     * 10 gives 5-pixel sides, and an odd value such as 7 gives 3.
     */
    public static int ImagePadding=10;
    /**
     * Number of images in the collage. makeselectionInvisible and ninthImage branch on it, and
     * makeselectionInvisible acts only on counts 2 to 10.
     */
    int imageCount = 2;
    /**
     * Selected layout variant. Together with imageCount it chooses the ninth cell's padding in
     * ninthImage, and values not listed there leave the padding unchanged.
     */
    int layoutIndex = 1;
    /**
     * Compared with "pattern", "gradient" and "color" in ninthImage. Any other string leaves the
     * ninth cell's background as it was, and a null value makes the string switch throw
     * NullPointerException.
     */
    String backgroundType = "color";
    int defaultRotation = 0;
    /**
     * Set by the global layout listener that initialize_twoImagesGesture registers on r2_bg, from
     * the view's measured size. Both stay 0 until that listener first runs.
     */
    int canvasWidth;
    int canvasHeight;
    /**
     * Passed straight to setBackgroundResource in ninthImage, so it must hold a real drawable
     * resource id whenever backgroundType is "pattern". gradientResId has the same rule for
     * "gradient".
     */
    int patternResId = 1;
    int gradientResId = 1;
    /**
     * Read by position: entry 1 drives the second image's gesture setup and entry 8 the ninth
     * cell. The list therefore needs at least two, or nine, bitmaps before those calls.
     */
    ArrayList<Bitmap> bitmapList = new ArrayList<Bitmap>();
    ImageButton backgroundsButton, shapesButton, extraButton, bgIcon2, bgIcon3, borderButton;
    RelativeLayout cropLayout, frame2Layout;
    RelativeLayout firstFrameLayout, frame3Layout, frame4Layout, layout5, layout6, layout7, imageLayout8, imageLayout9, imageLayout10;
    TextView backgroundsLabel, shapesLabel, borderText, bgLabel2, bgLabel3;
    SeekBar scaleSeekBar, rotateSeekBar;
    boolean bordersHidden = true;
    /**
     * Running transform of the second image. ScaleListener2 keeps the scale between 0.2 and 3.0,
     * RotateListener2 keeps the angle between 0 and 360, and initialize_twoImagesGesture sets the
     * focus to the canvas centre.
     */
    private float mScaleFactor2 = 1.0f, minScaleFactor2 = 0.1f, mRotationDegrees2 = 0.f,
            mFocusX2 = 0.f, mFocusY2 = 0.f;
    private int mImageWidth2, mImageHeight2;
    private int mImageWidth9, mImageHeight9;
    private Matrix mMatrix2 = new Matrix();
    private ScaleGestureDetector mScaleDetector2;
    private RotateGestureDetector mRotateDetector2;
    private MoveGestureDetector mMoveDetector2;
    private GestureDetector gestureDetector2;
    private Matrix mMatrix9 = new Matrix();
    boolean autoFit = true;
    /**
     * True while the shapes panel is open. It starts true, so a back press out of the animation
     * panel before any click restores the shapes tab.
     */
    boolean isFlipped = true;
    /**
     * With isFlipped, these flags record the last active tool tab. onBackPressed checks isFlipped,
     * then borderMode, then backgroundsMode; inside backgrounds it checks isEffectsSubTabActive
     * before colorMode.
     */
    boolean backgroundsMode = false;
    boolean isEffectsSubTabActive = false;
    boolean colorMode = false;
    boolean borderMode = false;
    ImageView imageView9;
    /**
     * onBackPressed hides this when the animation panel closes, and it tolerates null.
     */
    RelativeLayout selectedLayout;

    int changecrop;
    LinearLayout toolsPanel, backgroundOptions, backgroundOptions2, animationLayout;
    RelativeLayout exitDialogLayout, bgLayout2, bgLayout9, overlayLayout;
    HorizontalScrollView scrollView, colorScrollView, colorScroll, frameScrollView;

    /**
     * Each reset replaces baseMatrixC with a new identity matrix, which a double tap applies to
     * colorImage.
     */
    Matrix baseMatrixC, imageMatrix;

    public class GestureListener2 extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            System.out.println("####### on Double tap");
            // First resets every gesture field and mMatrix2. The identity baseMatrixC is then
            // applied, so colorImage is drawn untransformed.
            initialize_twoImagesGesture();
            colorImage.setImageMatrix(baseMatrixC);
            return (true);

        }

        /**
         * Accepting the down event lets a touch listener that returns this result keep receiving
         * the rest of the gesture.
         */
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }
    }

    private class ScaleListener2 extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // The detector's factor is relative to the previous event, so multiplying builds up
            // the total zoom: 1.0, then 1.2, then 1.5 gives 1.8 before clamping.
            mScaleFactor2 *= detector.getScaleFactor();

            // Don't let the object get too small or too large.
            mScaleFactor2 = Math.max(0.2f, Math.min(mScaleFactor2, 3.0f));

            // Progress is the factor times 100000, so 1.5 becomes 150000, and the seek bar's
            // maximum must use that scale for the thumb to follow. The update is posted to the
            // seek bar's queue rather than set inside the callback.
            scaleSeekBar.post(new Runnable() {
                @Override
                public void run() {
                    scaleSeekBar.setProgress((int) (mScaleFactor2 * 100000));
                }
            });

            return true;
        }
    }

    private class RotateListener2 extends RotateGestureDetector.SimpleOnRotateGestureListener {
        @Override
        public boolean onRotate(RotateGestureDetector detector) {
            // The delta is subtracted, so the stored angle turns opposite to the detector's sign.
            mRotationDegrees2 -= detector.getRotationDegreesDelta();
            System.out.println("@@@@@@@@@@@@@ rotation " + mRotationDegrees2);
            // Out-of-range angles jump to the other end instead of keeping the remainder. 358 with
            // a delta of -5 becomes 363 and then 0; 2 with a delta of 5 becomes -3 and then 360.
            if (mRotationDegrees2 >= 360)
                mRotationDegrees2 = 0;
            if (mRotationDegrees2 < 0)
                mRotationDegrees2 = 360;
            // Only the integer part becomes the progress, so 45.7 shows as 45.
            rotateSeekBar.post(new Runnable() {
                @Override
                public void run() {
                    rotateSeekBar.setProgress((int) mRotationDegrees2);
                }
            });
            return true;
        }
    }

    /**
     * Rebuilds the second image's matrix so the bitmap, at scale 1, sits centred on the canvas. It
     * also creates new scale, rotate, move and tap detectors, each with a new listener. bitmapList
     * must already hold at least two bitmaps.
     */
    public void initialize_twoImagesGesture() {

        mMatrix2 = new Matrix();
        mScaleFactor2 = 1.f;
        mRotationDegrees2 = 0.f;
        mFocusX2 = 0.f;
        mFocusY2 = 0.f;
        baseMatrixC = new Matrix();


        // The size of bitmap 1 gives the centre used for the centring translation below.
        mImageWidth2 = bitmapList.get(1).getWidth();
        mImageHeight2 = bitmapList.get(1).getHeight();

        bgLayout2 = (RelativeLayout) findViewById(R.id.r2_bg);
        // The listener removes itself on its first callback, so each call records the canvas size
        // once. The removal method depends on the API level: 16 and above use
        // removeOnGlobalLayoutListener.
        ViewTreeObserver treeObserver = bgLayout2.getViewTreeObserver();
        ViewTreeObserver.OnGlobalLayoutListener myGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (Build.VERSION.SDK_INT >= 16) {
                    bgLayout2.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    bgLayout2.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
                canvasWidth = bgLayout2.getMeasuredWidth();
                canvasHeight = bgLayout2.getMeasuredHeight();

                System.out.println("@@@@@@@@@@@@ r2_bg width " + canvasWidth);
                System.out.println("@@@@@@@@@@@@ r2_bg height " + canvasHeight);
            }
        };
        treeObserver.addOnGlobalLayoutListener(myGlobalLayoutListener);

        // The listener only runs on a later layout pass, so these lines use the canvas size from
        // an earlier pass, or 0 on the first call, which centres the image on the top-left corner.
        // Integer division drops an odd pixel, so 1001 gives 500.
        mFocusX2 = canvasWidth / 2;
        mFocusY2 = canvasHeight / 2;

        // Half the scaled image size; a 600 by 400 bitmap at scale 1 gives 300 and 200.
        float scaledImageCenterX2 = (mImageWidth2 * mScaleFactor2) / 2;
        float scaledImageCenterY2 = (mImageHeight2 * mScaleFactor2) / 2;

        mMatrix2.postScale(mScaleFactor2, mScaleFactor2);

        if (mScaleFactor2 <= minScaleFactor2) {
            mScaleFactor2 = 0.2f;
            mMatrix2.postScale(mScaleFactor2, mScaleFactor2);
        }
        // Moves the image centre onto the focus. With a 1000 by 800 canvas and a 600 by 400 image,
        // the offset is (200, 200).
        mMatrix2.postTranslate(mFocusX2 - scaledImageCenterX2, mFocusY2 - scaledImageCenterY2);

        // All four detectors use the application context, and the earlier detectors are replaced.
        mScaleDetector2 = new ScaleGestureDetector(getApplicationContext(), new ScaleListener2());
        mRotateDetector2 = new RotateGestureDetector(getApplicationContext(), new RotateListener2());
        mMoveDetector2 = new MoveGestureDetector(getApplicationContext(), new MoveListener2());
        gestureDetector2 = new GestureDetector(getApplicationContext(), new GestureListener2());

    }

    /**
     * Returns true only when the top activity of the most recent task belongs to another package.
     * An empty task list, or any exception such as a null ActivityManager, gives false.
     */
    public boolean isApplicationSentToBackground(final Context context) {
        try {
            ActivityManager.RunningTaskInfo topActivityInfo;
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // Only one task is requested, because only its top activity is compared.
            List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
            if (!tasks.isEmpty()) {
                topActivityInfo = tasks.get(0);
                if (!topActivityInfo.topActivity.getPackageName().equals(context.getPackageName())) {
                    return true;
                }
            }
        } catch (Exception ex) {
        }

        return false;
    }

    /**
     * Hides firstFrameLayout and every numbered frame up to imageCount; for example, 4 hides the
     * first frame and frames 2, 3 and 4. Counts outside 2 to 10 hide nothing, and the frame fields
     * for those cells must already be bound.
     */
    public void makeselectionInvisible() {
        if (imageCount > 1 && imageCount < 11) {
            firstFrameLayout.setVisibility(View.INVISIBLE);
            switch (imageCount) {
                case 2:
                    frame2Layout.setVisibility(View.INVISIBLE);

                    break;
                case 3:
                    frame2Layout.setVisibility(View.INVISIBLE);
                    frame3Layout.setVisibility(View.INVISIBLE);

                    break;
                case 4:
                    frame2Layout.setVisibility(View.INVISIBLE);
                    frame3Layout.setVisibility(View.INVISIBLE);
                    frame4Layout.setVisibility(View.INVISIBLE);

                    break;
                case 5:
                    frame2Layout.setVisibility(View.INVISIBLE);
                    frame3Layout.setVisibility(View.INVISIBLE);
                    frame4Layout.setVisibility(View.INVISIBLE);
                    layout5.setVisibility(View.INVISIBLE);

                    break;
                case 6:
                    frame2Layout.setVisibility(View.INVISIBLE);
                    frame3Layout.setVisibility(View.INVISIBLE);
                    frame4Layout.setVisibility(View.INVISIBLE);
                    layout5.setVisibility(View.INVISIBLE);
                    layout6.setVisibility(View.INVISIBLE);

                    break;
                case 7:
                    frame2Layout.setVisibility(View.INVISIBLE);
                    frame3Layout.setVisibility(View.INVISIBLE);
                    frame4Layout.setVisibility(View.INVISIBLE);
                    layout5.setVisibility(View.INVISIBLE);
                    layout6.setVisibility(View.INVISIBLE);
                    layout7.setVisibility(View.INVISIBLE);

                    break;
                case 8:
                    frame2Layout.setVisibility(View.INVISIBLE);
                    frame3Layout.setVisibility(View.INVISIBLE);
                    frame4Layout.setVisibility(View.INVISIBLE);
                    layout5.setVisibility(View.INVISIBLE);
                    layout6.setVisibility(View.INVISIBLE);
                    layout7.setVisibility(View.INVISIBLE);
                    imageLayout8.setVisibility(View.INVISIBLE);

                    break;
                case 9:
                    frame2Layout.setVisibility(View.INVISIBLE);
                    frame3Layout.setVisibility(View.INVISIBLE);
                    frame4Layout.setVisibility(View.INVISIBLE);
                    layout5.setVisibility(View.INVISIBLE);
                    layout6.setVisibility(View.INVISIBLE);
                    layout7.setVisibility(View.INVISIBLE);
                    imageLayout8.setVisibility(View.INVISIBLE);
                    imageLayout9.setVisibility(View.INVISIBLE);

                    break;
                case 10:
                    frame2Layout.setVisibility(View.INVISIBLE);
                    frame3Layout.setVisibility(View.INVISIBLE);
                    frame4Layout.setVisibility(View.INVISIBLE);
                    layout5.setVisibility(View.INVISIBLE);
                    layout6.setVisibility(View.INVISIBLE);
                    layout7.setVisibility(View.INVISIBLE);
                    imageLayout8.setVisibility(View.INVISIBLE);
                    imageLayout9.setVisibility(View.INVISIBLE);
                    imageLayout10.setVisibility(View.INVISIBLE);

                    break;
            }
        }
    }

    /**
     * Shows bitmap 8 in the ninth cell, colours r9_bg to match backgroundType, sets the cell's
     * padding, and attaches mTouchListener9 with mMatrix9. At least nine bitmaps are required.
     */
    public void ninthImage() {
        imageView9 = (ImageView) findViewById(R.id.img9);
        imageView9.setVisibility(View.VISIBLE);
        imageView9.setImageBitmap(bitmapList.get(8));
        // The image view gets a fixed default colour, while r9_bg carries the chosen pattern,
        // gradient or colour.
        imageView9.setBackgroundColor(getResources().getColor(R.color.default_color_bg));
        imageLayout9 = (RelativeLayout) findViewById(R.id.r_9);
        bgLayout9 = (RelativeLayout) findViewById(R.id.r9_bg);

        switch (backgroundType) {
            case "pattern":
                bgLayout9.setBackgroundResource(patternResId);
                break;
            case "gradient":
                bgLayout9.setBackgroundResource(gradientResId);
                break;
            case "color":
                bgLayout9.setBackgroundColor(SlideApplication.color);
                break;
        }
        // Padding of the ninth cell depends on the image count and the chosen layout
        switch (imageCount) {
            // Each side gets either ImagePadding or half of it, and both r9_bg and r_9 get the
            // same four values. For example, nine images with layout 1 give left and top 5 and
            // right and bottom 10 at the default padding.
            case 9:
                switch (layoutIndex) {
                    case 1:
                    case 2:
                    case 3:
                    case 5:
                    case 6:
                    case 7:
                    case 13:
                    case 14:
                    case 15:
                        bgLayout9.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding, ImagePadding);
                        imageLayout9.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding, ImagePadding);
                        break;
                    case 4:
                        bgLayout9.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding / 2, ImagePadding / 2);
                        imageLayout9.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding / 2, ImagePadding / 2);
                        break;
                    case 9:
                        bgLayout9.setPadding(ImagePadding, ImagePadding, ImagePadding, ImagePadding);
                        imageLayout9.setPadding(ImagePadding, ImagePadding, ImagePadding, ImagePadding);
                        break;
                    case 12:

                        bgLayout9.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding / 2, ImagePadding);
                        imageLayout9.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding / 2, ImagePadding);
                        break;
                    case 10:
                        bgLayout9.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding, ImagePadding / 2);
                        imageLayout9.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding, ImagePadding / 2);
                        break;
                    case 11:
                        bgLayout9.setPadding(ImagePadding, ImagePadding / 2, ImagePadding / 2, ImagePadding);
                        imageLayout9.setPadding(ImagePadding, ImagePadding / 2, ImagePadding / 2, ImagePadding);
                        break;
                }
                break;
            // For ten images, layouts 3 and 7 share a case. Layouts not listed, and image counts
            // other than 9 and 10, keep whatever padding the views already had.
            case 10:
                switch (layoutIndex) {
                    case 1:
                    case 6:
                    case 8:
                    case 10:
                    case 11:
                    case 12:
                    case 13:
                        bgLayout9.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding, ImagePadding / 2);
                        imageLayout9.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding, ImagePadding / 2);
                        break;
                    case 2:
                        bgLayout9.setPadding(ImagePadding / 2, ImagePadding, ImagePadding, ImagePadding / 2);
                        imageLayout9.setPadding(ImagePadding / 2, ImagePadding, ImagePadding, ImagePadding / 2);
                        break;
                    case 3:

                    case 7:

                        bgLayout9.setPadding(ImagePadding, ImagePadding / 2, ImagePadding / 2, ImagePadding);
                        imageLayout9.setPadding(ImagePadding, ImagePadding / 2, ImagePadding / 2, ImagePadding);
                        break;
                    case 4:
                    case 5:
                    case 9:
                        bgLayout9.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding / 2, ImagePadding);
                        imageLayout9.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding / 2, ImagePadding);
                        break;
                    case 14:
                        bgLayout9.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding / 2, ImagePadding / 2);
                        imageLayout9.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding / 2, ImagePadding / 2);
                        break;
                    case 15:
                        bgLayout9.setPadding(ImagePadding, ImagePadding, ImagePadding, ImagePadding);
                        imageLayout9.setPadding(ImagePadding, ImagePadding, ImagePadding, ImagePadding);
                        break;
                }
                break;
        }
        mImageWidth9 = bitmapList.get(8).getWidth();
        mImageHeight9 = bitmapList.get(8).getHeight();

        // mMatrix9 is a field that is never reset here, so any transform it already holds carries
        // over to the newly set bitmap.
        imageView9 = (ImageView) findViewById(R.id.img9);
        imageView9.setOnTouchListener(mTouchListener9);
        imageView9.setImageMatrix(mMatrix9);
    }

    /**
     * Each back press closes one layer: the crop panel first, then the animation panel, and
     * otherwise it shows the exit dialog. The superclass is never called, so the activity is not
     * finished from here.
     */
    @Override
    public void onBackPressed() {

        if (cropLayout.getVisibility() == View.VISIBLE) {
            cropLayout.setVisibility(View.INVISIBLE);
        } else {
            if (animationLayout.getVisibility() == View.VISIBLE) {
                // Closing the animation panel restores the default images, hides both seek bars,
                // shows the tools panel and re-enables autoFit before the tab highlight is
                // restored.
                setDefaultImages_scrollBottom();
                setDefaultImages_linearBg();
                setDefaultImages_linearBottom();

                animationLayout.setVisibility(View.INVISIBLE);
                rotateSeekBar.setVisibility(View.INVISIBLE);
                scaleSeekBar.setVisibility(View.INVISIBLE);
                toolsPanel.setVisibility(View.VISIBLE);
                animationLayout.clearAnimation();
                if(selectedLayout != null){
                    selectedLayout.setVisibility(View.INVISIBLE);
                }
                autoFit=true;
                // Order matters: if more than one flag is set, isFlipped wins over borderMode, and
                // borderMode over backgroundsMode.
                if (isFlipped) {
                    scrollView.setVisibility(View.VISIBLE);
                    shapesButton.setColorFilter(getResources().getColor(R.color.selected_color));
                    shapesLabel.setTextColor(getResources().getColor(R.color.selected_color));
                } else if (borderMode) {
                    overlayLayout.setVisibility(View.VISIBLE);
                    borderButton.setColorFilter(getResources().getColor(R.color.selected_color));
                    borderText.setTextColor(getResources().getColor(R.color.selected_color));
                } else if (backgroundsMode) {
                    backgroundsButton.setColorFilter(getResources().getColor(R.color.selected_color));
                    backgroundsLabel.setTextColor(getResources().getColor(R.color.selected_color));
                    // The effects sub-tab and colour mode both show the second options row but
                    // differ in which list appears: colorScrollView for effects, colorScroll for
                    // colour. Otherwise the first options row reappears.
                    if (isEffectsSubTabActive) {
                        bgIcon2.setColorFilter(getResources().getColor(R.color.selected_color));
                        bgLabel2.setTextColor(getResources().getColor(R.color.selected_color));
                        backgroundOptions.setVisibility(View.INVISIBLE);
                        backgroundOptions2.setVisibility(View.VISIBLE);
                        colorScroll.setVisibility(View.INVISIBLE);
                        frameScrollView.setVisibility(View.INVISIBLE);
                        colorScrollView.setVisibility(View.VISIBLE);
                    } else if (colorMode) {
                        bgIcon3.setColorFilter(getResources().getColor(R.color.selected_color));
                        bgLabel3.setTextColor(getResources().getColor(R.color.selected_color));
                        backgroundOptions.setVisibility(View.INVISIBLE);
                        backgroundOptions2.setVisibility(View.VISIBLE);
                        colorScroll.setVisibility(View.VISIBLE);
                        frameScrollView.setVisibility(View.INVISIBLE);
                        colorScrollView.setVisibility(View.INVISIBLE);
                    } else {
                        backgroundOptions.setVisibility(View.VISIBLE);
                    }
                }
            } else {

                exitDialogLayout.setVisibility(View.VISIBLE);

            }
        }

    }


    /**
     * Every click first calls setDefaultImages_linearBottom. Ids other than shapes and backgrounds
     * then do nothing else.
     */
    public void onClick(View paramView) {

        setDefaultImages_linearBottom();
        switch (paramView.getId()) {
            case R.id.shapes:
                backgroundsMode = false;
                borderMode = false;
                // defaultRotation records the tab last clicked: 0 after shapes and 1 after
                // backgrounds.
                defaultRotation = 0;
                overlayLayout.setVisibility(View.INVISIBLE);
                backgroundOptions.setVisibility(View.INVISIBLE);
                backgroundOptions2.setVisibility(View.INVISIBLE);
                // Toggles scrollView, and isFlipped follows its visibility. The highlight is
                // applied only when opening, after the border and background panels are hidden and
                // their modes cleared.
                if (scrollView.getVisibility() != View.INVISIBLE) {
                    isFlipped = false;
                    scrollView.setVisibility(View.INVISIBLE);
                } else {
                    isFlipped = true;
                    scrollView.setVisibility(View.VISIBLE);
                    shapesButton.setColorFilter(getResources().getColor(R.color.selected_color));
                    shapesLabel.setTextColor(getResources().getColor(R.color.selected_color));
                }
                return;
            case R.id.backgrounds:
                bordersHidden = false;
                defaultRotation = 1;
                setDefaultImages_linearBg();
                isFlipped = false;
                borderMode = false;
                overlayLayout.setVisibility(View.INVISIBLE);
                scrollView.setVisibility(View.INVISIBLE);
                // Handles three states. If both option rows are hidden, the first row opens. If
                // the second row is showing, it stays and backgrounds mode stays on. Otherwise the
                // first row is showing, so the click closes it and returns before the highlight is
                // applied.
                if (backgroundOptions.getVisibility() == View.INVISIBLE && backgroundOptions2.getVisibility() == View.INVISIBLE) {
                    backgroundsMode = true;

                    backgroundOptions.setVisibility(View.VISIBLE);
                } else if (backgroundOptions2.getVisibility() == View.VISIBLE) {
                    backgroundsMode = true;

                } else {
                    backgroundsMode = false;
                    backgroundOptions.setVisibility(View.INVISIBLE);
                    return;
                }
                backgroundsButton.setColorFilter(getResources().getColor(R.color.selected_color));
                backgroundsLabel.setTextColor(getResources().getColor(R.color.selected_color));

                return;
            default:
                return;
        }
    }
}
