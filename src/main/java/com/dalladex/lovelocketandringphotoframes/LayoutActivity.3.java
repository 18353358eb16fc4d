/*
 * Handles touches on the second photo slot of a framed multi-photo layout. On touch-down it first
 * hit-tests the point against a frame shape picked by imageCount and layoutIndex, and returns
 * false to turn away touches outside that shape. Accepted touches hide the option panels and run a
 * two-step swap: one touch records this slot in previousImageView and secondSlot, and a later
 * touch made while swapPending is set exchanges the two slots' bitmaps. Every event is then fed to
 * the gesture detectors, and mImageMatrix2 is rebuilt from the shared scale, rotation and focus
 * fields.
 */
package com.dalladex.lovelocketandringphotoframes;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;

import com.dalladex.lovelocketandringphotoframes.CanvasClasses.BottomLayout;
import com.dalladex.lovelocketandringphotoframes.CanvasClasses.CircleLayout;
import com.dalladex.lovelocketandringphotoframes.CanvasClasses.Cross3_2;
import com.dalladex.lovelocketandringphotoframes.CanvasClasses.CuttedEdgeBottomLayout;
import com.dalladex.lovelocketandringphotoframes.CanvasClasses.HeartShape;
import com.dalladex.lovelocketandringphotoframes.CanvasClasses.HexaganLayout;
import com.dalladex.lovelocketandringphotoframes.CanvasClasses.LeftLayout;
import com.dalladex.lovelocketandringphotoframes.CanvasClasses.LeftLayout2_16;
import com.dalladex.lovelocketandringphotoframes.CanvasClasses.LeftLayout5_12;
import com.dalladex.lovelocketandringphotoframes.CanvasClasses.RhombusLayout;
import com.dalladex.lovelocketandringphotoframes.CanvasClasses.RightLayout3_12;
import com.dalladex.lovelocketandringphotoframes.CanvasClasses.RightTriangle;
import com.dalladex.lovelocketandringphotoframes.CanvasClasses.SquareShape;
import com.dalladex.lovelocketandringphotoframes.CanvasClasses.StarLayout;
import com.dalladex.lovelocketandringphotoframes.CanvasClasses.TriangleLayout;
import java.util.ArrayList;

/**
 * The fields below are shared across touches, so state left by one event, such as canTouch,
 * secondSlot or the gesture values, shapes how the next event is handled.
 */
public class LayoutActivity extends AppCompatActivity {

    /**
     * previousImageView keeps the view of the slot touched when no swap was pending, and it is the
     * second party when a swap is carried out.
     */
    ImageView mainImageView, colorImage, previousImageView;
    RelativeLayout bgLayout2, frontLayout, frontLayout3, selectionLayout2, selectedLayout, selectedBgLayout, overlayLayout;
    LinearLayout backgroundOptions, backgroundOptions2, bottomPanel, toolsPanel, animationLayout;
    SeekBar scaleSeekBar, rotateSeekBar;
    ImageButton actionButton;
    HorizontalScrollView scrollView;

    /**
     * Together these pick the hit-test shape on touch-down, as a pair. With the defaults
     * imageCount 2 and layoutIndex 1, the CircleLayout case is used.
     */
    int imageCount = 2, layoutIndex = 1;
    Bitmap swapBitmap;
    String currentImageTag;

    Context context = this;
    ArrayList<Bitmap> bitmapList = new ArrayList<>();

    /**
     * When true, the next touch on this slot swaps bitmaps with secondSlot. The listener below
     * clears it after every event, so it covers only one touch.
     */
    boolean swapPending = false;
    /**
     * The hit test runs only while this is true. An accepted touch-down or a move clears it and
     * touch-up sets it again, so the shape is checked once per gesture and not on later events of
     * the same gesture.
     */
    boolean canTouch = true;
    /**
     * Here this serves as a one-shot gate: the seek bars are synced on the first touch-down after
     * a touch-up, then the flag stays false until the next touch-up.
     */
    boolean isPortrait = true;

    /**
     * Both are 1-based slot numbers. The bitmap for a slot sits at bitmapList index slot - 1, so
     * slot 2 maps to index 1.
     */
    int secondSlot, selectedIndex;

    //////// for image second //////////////
    private ScaleGestureDetector mScaleDetector2;
    private RotateGestureDetector mRotateDetector2;
    private MoveGestureDetector mMoveDetector2;
    private GestureDetector gestureDetector2;

    /**
     * Rebuilt from scratch on every event from the four fields below, so it never builds up
     * rounding drift from earlier events.
     */
    private Matrix mMatrix2 = new Matrix();
    private float mScaleFactor2 = 1f;
    private float mRotationDegrees2 = 0.f;
    private float mFocusX2 = 0.f;
    private float mFocusY2 = 0.f;
    /**
     * Unscaled image size, used only to find the scaled image centre for rotation and placement.
     */
    private int mImageWidth2;
    private int mImageHeight2;

    float hueFactor = 1f;

    // Touch handling for the second image: hit-tests the frame shape on touch down,
    // swaps slot bitmaps if a swap is pending, and applies scale/rotate/move gestures.
    public View.OnTouchListener mTouchListener2 = new View.OnTouchListener() {
        @SuppressLint("LongLogTag")
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // These run before any hit test, so slot 2's selection layout becomes visible even for
            // a touch-down that is then turned away.
            makeselectionInvisible();
            selectedLayout = selectionLayout2;
            selectedBgLayout = bgLayout2;
            selectionLayout2.setVisibility(View.VISIBLE);
            // getAction() is not masked, so secondary-pointer down and up events carry
            // pointer-index bits, match none of these cases, and leave canTouch as it is.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:

                    // The shape class is chosen first by photo count, then by layout number. For
                    // example, imageCount 3 with layoutIndex 12 tests against RightLayout3_12.
                    // Counts and layouts not listed skip the hit test and accept the touch.
                    switch (imageCount) {
                        case 2:
                            switch (layoutIndex) {
                                case 1:
                                case 5:
                                case 12:
                                case 18:
                                    // When canTouch is false the test is skipped, and the touch is
                                    // handled as part of the gesture already in progress.
                                    if (canTouch) {
                                        System.out.println("@@@@@@@@@@ isup");
                                        // Returning false without consuming the event means this
                                        // listener does no swap or gesture work, and the touch is
                                        // left to the view itself or the views behind it.
                                        if (!CircleLayout.r.contains((int) event.getX(), (int) event.getY())) {
                                            return false;
                                        }
                                    }
                                    break;
                                case 2:
                                case 3:
                                case 6:
                                case 19:
                                    if (canTouch) {
                                        System.out.println("@@@@@@@@@@ isup");
                                        if (!HeartShape.r.contains((int) event.getX(), (int) event.getY())) {
                                            return false;
                                        }
                                    }
                                    break;
                                case 4:
                                    if (canTouch) {
                                        System.out.println("@@@@@@@@@@ isup");
                                        if (!StarLayout.r.contains((int) event.getX(), (int) event.getY())) {
                                            return false;
                                        }
                                    }
                                    break;
                                case 7:
                                    if (canTouch) {
                                        System.out.println("@@@@@@@@@@ isup");
                                        if (!RhombusLayout.r.contains((int) event.getX(), (int) event.getY())) {
                                            return false;
                                        }
                                    }
                                    break;
                                case 8:
                                case 17:
                                    if (canTouch) {
                                        System.out.println("@@@@@@@@@@ isup");
                                        if (!HexaganLayout.r.contains((int) event.getX(), (int) event.getY())) {
                                            return false;
                                        }
                                    }
                                    break;
                                case 9:
                                case 10:
                                case 11:
                                case 13:
                                    if (canTouch) {
                                        System.out.println("@@@@@@@@@@ isup");
                                        if (!SquareShape.r.contains((int) event.getX(), (int) event.getY())) {
                                            return false;
                                        }
                                    }
                                    break;
                                case 14:
                                    if (canTouch) {
                                        System.out.println("@@@@@@@@@@ isup");
                                        if (!TriangleLayout.r.contains((int) event.getX(), (int) event.getY())) {
                                            return false;
                                        }
                                    }
                                    break;
                                case 15:
                                    // The r2 layout is raised in its parent's drawing and touch
                                    // order before the test, so this overlapping layout sits on
                                    // top for these two layouts.
                                    frontLayout = findViewById(R.id.r2);
                                    frontLayout.bringToFront();
                                    if (canTouch) {
                                        System.out.println("@@@@@@@@@@ isup");
                                        if (!LeftLayout.r.contains((int) event.getX(), (int) event.getY())) {
                                            return false;
                                        }
                                    }
                                    break;
                                case 16:
                                    frontLayout = findViewById(R.id.r2);
                                    frontLayout.bringToFront();
                                    if (canTouch) {
                                        System.out.println("@@@@@@@@@@ isup");
                                        if (!LeftLayout2_16.r.contains((int) event.getX(), (int) event.getY())) {
                                            return false;
                                        }
                                    }
                                    break;
                                case 20:
                                    if (canTouch) {
                                        System.out.println("@@@@@@@@@@ isup");
                                        if (!CuttedEdgeBottomLayout.r.contains((int) event.getX(), (int) event.getY())) {
                                            return false;
                                        }
                                    }
                                    break;

                            }


                            break;
                        case 3:
                            switch (layoutIndex) {
                                case 1:
                                    if (canTouch) {
                                        System.out.println("@@@@@@@@@@ isup");
                                        if (!RhombusLayout.r.contains((int) event.getX(), (int) event.getY())) {
                                            return false;
                                        }
                                    }
                                    break;
                                case 2:
                                case 9:
                                    if (canTouch) {
                                        System.out.println("@@@@@@@@@@ isup");
                                        if (!HexaganLayout.r.contains((int) event.getX(), (int) event.getY())) {
                                            return false;
                                        }
                                    }
                                    break;
                                case 12:
                                    frontLayout = findViewById(R.id.r2);
                                    // Both r2 and r3 are raised, r3 last, so r3 ends up frontmost
                                    // of the two.
                                    frontLayout3 = findViewById(R.id.r3);
                                    frontLayout.bringToFront();
                                    frontLayout3.bringToFront();
                                    if (canTouch) {
                                        System.out.println("@@@@@@@@@@ isup");
                                        if (!RightLayout3_12.r.contains((int) event.getX(), (int) event.getY())) {
                                            return false;
                                        }
                                    }
                                    break;
                                // Only the raise happens here; there is no shape test, so every
                                // touch-down is accepted for this layout.
                                case 14:
                                    frontLayout = findViewById(R.id.r2);

                                    frontLayout.bringToFront();

                                    break;
                                case 16:
                                    if (canTouch) {
                                        System.out.println("@@@@@@@@@@ isup");
                                        if (!CircleLayout.r.contains((int) event.getX(), (int) event.getY())) {
                                            return false;
                                        }
                                    }
                                    break;
                                case 19:
                                    if (canTouch) {
                                        System.out.println("@@@@@@@@@@ isup");
                                        if (!BottomLayout.r.contains((int) event.getX(), (int) event.getY())) {
                                            return false;
                                        }
                                    }
                                    break;
                                case 20:
                                    if (canTouch) {
                                        System.out.println("@@@@@@@@@@ isup");
                                        if (!Cross3_2.r.contains((int) event.getX(), (int) event.getY())) {
                                            return false;
                                        }
                                    }
                                    break;
                            }

                            break;
                        case 4:
                            // For four photos only layout 18 has a shape test; any other layout
                            // accepts the touch-down outright.
                            if (layoutIndex == 18) {
                                if (canTouch) {
                                    System.out.println("@@@@@@@@@@ isup");
                                    if (!RightTriangle.r.contains((int) event.getX(), (int) event.getY())) {
                                        return false;
                                    }
                                }
                            }
                            break;
                        case 5:
                            if (layoutIndex == 12) {
                                if (canTouch) {
                                    System.out.println("@@@@@@@@@@ isup");
                                    if (!LeftLayout5_12.r.contains((int) event.getX(), (int) event.getY())) {
                                        return false;
                                    }
                                }
                            }
                            break;

                    }
                    // Reached only when the touch-down passed or had no shape test; later moves
                    // then skip the hit test until touch-up.
                    canTouch = false;
                    break;
                case MotionEvent.ACTION_UP:
                    canTouch = true;
                    break;
                case MotionEvent.ACTION_MOVE:
                    canTouch = false;
                    break;
            }

            // The option panels are hidden on every event that gets this far, including moves and
            // touch-ups.
            backgroundOptions.setVisibility(View.INVISIBLE);
            backgroundOptions2.setVisibility(View.INVISIBLE);
            scrollView.setVisibility(View.INVISIBLE);
            overlayLayout.setVisibility(View.INVISIBLE);

            // colorImage is treated as this slot's image view from here on, for both the swap and
            // the gesture matrix.
            mainImageView = colorImage;

            selectedIndex = 2;

            if (swapPending) {
                // Touching the same slot that was recorded gives only a toast. No bitmaps change,
                // and swapPending is still cleared below.
                if (selectedIndex == secondSlot) {
                    Toast.makeText(context, "please select another image", Toast.LENGTH_SHORT).show();
                } else {
                    // Example with secondSlot 1: bm is bitmapList[1] and swapBitmap is
                    // bitmapList[0]. This view then shows bitmapList[0], and the recorded view
                    // shows bitmapList[1].
                    Bitmap bm = bitmapList.get(selectedIndex - 1);

                    swapBitmap = bitmapList.get(secondSlot - 1);

                    mainImageView.setImageBitmap(swapBitmap);
                    previousImageView.setImageBitmap(bm);

                    // Each remove followed by an add at the same index replaces one element in
                    // place. The list size stays the same, so the second index stays valid. After
                    // the example, index 1 holds the old index 0 bitmap and the reverse.
                    bitmapList.remove(selectedIndex - 1);
                    bitmapList.add(selectedIndex - 1, swapBitmap);

                    bitmapList.remove(secondSlot - 1);
                    bitmapList.add(secondSlot - 1, bm);

                    // Both slots are passed by their 1-based number once their bitmaps have
                    // changed.
                    reset_Initialization(selectedIndex);
                    reset_Initialization(secondSlot);

                }
            } else {
                // With no swap pending, this slot becomes the recorded one, so a later touch on
                // another slot can swap with it.
                previousImageView = mainImageView;
                secondSlot = selectedIndex;
            }


            toolsPanel.setVisibility(View.INVISIBLE);
            animationLayout.setVisibility(View.VISIBLE);
            startAnim();
            // Cleared on every event that reaches here, whether a swap happened, was refused, or
            // was never pending.
            swapPending = false;

            currentImageTag = "image2";

            // The tag was just set, so this block runs on every accepted event.
            if ("image2".equals(currentImageTag)) {
                try {
                    // Every detector sees every event before the matrix is rebuilt, so the fields
                    // used below already include this event. Any exception thrown in this block is
                    // caught and dropped, and the event still counts as consumed.
                    mScaleDetector2.onTouchEvent(event);
                    mRotateDetector2.onTouchEvent(event);
                    mMoveDetector2.onTouchEvent(event);
                    gestureDetector2.onTouchEvent(event);

                    // Centre of the image after scaling. For example, a 400 by 300 image at scale
                    // 1.5 gives a centre of (300, 225).
                    float mScaledImageCenterX = (mImageWidth2 * mScaleFactor2) / 2;
                    float mScaledImageCenterY = (mImageHeight2 * mScaleFactor2) / 2;

                    // The order matters: scale about the origin, then rotate about the scaled
                    // centre, then translate so that centre lands on the focus point. With focus
                    // (500, 600) and centre (300, 225), the shift is (200, 375).
                    mMatrix2.reset();
                    mMatrix2.postScale(mScaleFactor2, mScaleFactor2);
                    mMatrix2.postRotate(mRotationDegrees2, mScaledImageCenterX, mScaledImageCenterY);
                    mMatrix2.postTranslate(mFocusX2 - mScaledImageCenterX,
                            mFocusY2 - mScaledImageCenterY);

                    // v is cast to ImageView, so this listener is only meant for ImageViews. With
                    // any other view type the cast throws and the matrix is not applied.
                    ImageView view = (ImageView) v;
                    view.setImageMatrix(mMatrix2);

                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            if (isPortrait) {
                                // The updates are posted to the seek bars' message queue rather
                                // than set inline, so they run after this touch callback returns.
                                scaleSeekBar.post(new Runnable() {
                                    public void run() {
                                        // Scale is stored as a fixed-point value, truncated by the
                                        // cast. For example, 1.5 becomes 150000, and 0.000004
                                        // becomes 0.
                                        scaleSeekBar.setProgress((int) (mScaleFactor2 * 100000));
                                    }
                                });

                                rotateSeekBar.post(new Runnable() {
                                    public void run() {
                                        // Degrees are truncated toward zero, so 45.9 becomes 45
                                        // and -10.7 becomes -10.
                                        rotateSeekBar.setProgress((int) mRotationDegrees2);
                                    }
                                });
                            }
                            // Cleared whether or not the seek bars were synced, so a second
                            // touch-down before a touch-up does not sync them again.
                            isPortrait = false;
                            break;
                        case MotionEvent.ACTION_UP:
                            isPortrait = true;
                            break;
                    }

                } catch (Exception e) {

                }
            }
            // Every touch that passed the hit test is consumed, so this view keeps getting the
            // rest of the gesture.
            return true;
        }
    };
}
