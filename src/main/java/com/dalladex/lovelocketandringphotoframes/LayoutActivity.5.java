/*
 * Routes touches on three image slots (5, 6 and 7) through one shared pattern: an optional hit
 * test that may decline the touch, then panel visibility changes, then either recording the slot
 * or completing a pending swap with a previously recorded slot. After that, each event goes to
 * that slot's scale, rotate, move and tap detectors, and the slot's image matrix is rebuilt from
 * the scale, rotation and focus values. The three listeners share selectedLayout, mainImageView,
 * previousImageView, secondSlot, swapPending, canTouch and isPortrait, so a touch on one slot
 * changes how the next touch on another slot behaves. Slot numbers are 1-based, while bitmapList
 * is indexed from 0, so slot n lives at index n - 1.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import com.dalladex.lovelocketandringphotoframes.CanvasClasses.LeftLayout3;
import com.dalladex.lovelocketandringphotoframes.CanvasClasses.LeftLayout4;
import com.dalladex.lovelocketandringphotoframes.CanvasClasses.RhombusLayout;
import com.dalladex.lovelocketandringphotoframes.CanvasClasses.RightLayout5_12;
import com.dalladex.lovelocketandringphotoframes.CanvasClasses.RightTriangleLayout1;
import java.util.ArrayList;

// Touch listeners for image slots 5, 6 and 7, which select, swap, move, scale and rotate
// the chosen image.
public class LayoutActivity extends AppCompatActivity {
    /**
     * Together with layoutIndex, picks which hit test (if any) a slot's ACTION_DOWN runs; slot 5
     * tests only for counts 5, 6 and 7 and slot 7 only for count 7.
     */
    int imageCount = 2;
    ImageView mainImageView;
    ImageView previousImageView;
    ImageView borderImageA;
    ImageView frameImageB;
    ImageView imageView7;
    /**
     * Slot number (5, 6 or 7) of the listener that handled the latest event; subtracting one gives
     * its bitmapList index.
     */
    int selectedIndex;
    /**
     * Checked only inside the imageCount cases, e.g. imageCount 6 with layoutIndex 4 makes slot 5
     * use the LeftLayout3 test, while layoutIndex 5 uses LeftLayout4.
     */
    int layoutIndex = 1;

    HorizontalScrollView scrollView;
    SeekBar scaleSeekBar,rotateSeekBar;
    private MoveGestureDetector mMoveDetector5,mMoveDetector6,mMoveDetector7;
    RelativeLayout selectedLayout;
    RelativeLayout layout5,layout6,layout7;
    private GestureDetector gestureDetector5,gestureDetector6,gestureDetector7;
    private ScaleGestureDetector mScaleDetector5,mScaleDetector6,mScaleDetector7;
    private RotateGestureDetector mRotateDetector5,mRotateDetector6,mRotateDetector7;
    Bitmap swapBitmap;
    /**
     * Holds the slot recorded by the last touch made with no swap pending, so the next touch on a
     * different slot while swapPending is true swaps with it.
     */
    int secondSlot;
    LinearLayout animationLayout, backgroundOptions, backgroundOptions2,bottomPanel,toolsPanel;
    Context context=this;
    /**
     * Holds one bitmap per slot in slot order; the swap code replaces two entries in place, so its
     * size and the order of the other slots stay the same.
     */
    ArrayList<Bitmap> bitmapList = new ArrayList<>();
    /**
     * While true, the next slot touched completes a swap instead of becoming the recorded slot;
     * every listener clears it after one event, whether or not the swap happens.
     */
    boolean swapPending=false;
    /**
     * Shared by all three listeners: ACTION_DOWN and ACTION_MOVE clear it and ACTION_UP sets it,
     * so a hit test runs only on a down that follows a completed gesture.
     */
    boolean canTouch =true;

    /**
     * Acts as a per-gesture flag rather than an orientation: it is cleared on ACTION_DOWN and set
     * again on ACTION_UP, so the seek bars are synced once at the start of each gesture.
     */
    boolean isPortrait=true;


    RelativeLayout overlayLayout;
    /**
     * Assigned a fixed tag by each listener just before the switch that reads it, so the matching
     * case always runs.
     */
    String currentImageTag;
    /**
     * Rebuilt from scratch on every event for slot 5 and never updated in place, so only the
     * scale, rotation and focus fields below carry state between events.
     */
    private Matrix mMatrix5 = new Matrix();
    /**
     * Multiplies both image axes; the seek bar shows it multiplied by 100000, so a factor of 1.5
     * shows as 150000.
     */
    private float mScaleFactor5 = 1.f;
    /**
     * Rotation in degrees applied around the center of the scaled image; it is truncated to an int
     * for the rotate seek bar, so 45.8 shows as 45.
     */
    private float mRotationDegrees5 = 0.f;
    /**
     * Focus point in view coordinates where the center of the scaled image is placed.
     */
    private float mFocusX5 = 0.f;
    private float mFocusY5 = 0.f;
    /**
     * Unscaled image size, halved and multiplied by the scale to find the pivot for rotation and
     * centering.
     */
    private int mImageWidth5;
    private int mImageHeight5;

    private Matrix mMatrix6 = new Matrix();
    private float mScaleFactor6 = 1.f;
    private float mRotationDegrees6 = 0.f;
    private float mFocusX6 = 0.f;
    private float mFocusY6 = 0.f;
    private int mImageWidth6;
    private int mImageHeight6;

    private Matrix mMatrix7 = new Matrix();
    private float mScaleFactor7 = 1.f;
    private float mRotationDegrees7 = 0.f;
    private float mFocusX7 = 0.f;
    private float mFocusY7 = 0.f;
    private int mImageWidth7;
    private int mImageHeight7;
    /**
     * On ACTION_DOWN with imageCount 5 and layoutIndex 12, or count 6 with layout 4 or 5, or count
     * 7 with layout 11, it declines touches outside the shape test for that layout. It returns
     * false then, before any shared state other than the selection outline is changed.
     */
    public View.OnTouchListener mTouchListener5 = new View.OnTouchListener() {
        @SuppressLint("LongLogTag")
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            // Clears the outline of whichever slot was selected before, so only layout5 is left
            // showing after the next two lines.
            makeselectionInvisible();
            selectedLayout = layout5;
            selectedLayout.setVisibility(View.VISIBLE);
            view.bringToFront();
            // Uses the raw action, so pointer-down and pointer-up of a second finger carry index
            // bits and match none of these cases, leaving canTouch unchanged during a pinch.
            switch (event.getAction()){
                case MotionEvent.ACTION_DOWN:
                    // The hit test below runs only when canTouch is true, i.e. on the first down
                    // after an up; while a gesture is in progress any point is accepted.
                    switch(imageCount){
                        case 5:
                            if(layoutIndex==12){
                                if(canTouch) {
                                    System.out.println("@@@@@@@@@@ isup");
                                    // When RightLayout5_12.r.contains rejects the
                                    // integer-truncated touch point, the listener returns false,
                                    // so slot 5 declines this down and none of the state below is
                                    // changed.
                                    if (!RightLayout5_12.r.contains((int) event.getX(),
                                            (int) event.getY()))
                                    {
                                        return false;
                                    }
                                }
                            }
                            break;
                        case 6:
                            if(layoutIndex==4){
                                if(canTouch) {
                                    System.out.println("@@@@@@@@@@ isup");
                                    if (!LeftLayout3.r.contains((int) event.getX(),
                                            (int) event.getY()))
                                    {
                                        return false;
                                    }
                                }
                            }
                            else if(layoutIndex==5){
                                if(canTouch) {
                                    System.out.println("@@@@@@@@@@ isup");
                                    if (!LeftLayout4.r.contains((int) event.getX(),
                                            (int) event.getY()))
                                    {
                                        return false;
                                    }
                                }
                            }
                            break;
                        case 7:
                            if(layoutIndex==11){
                                if(canTouch) {
                                    System.out.println("@@@@@@@@@@ isup");
                                    if (!RightTriangleLayout1.r.contains(
                                            (int) event.getX(),
                                            (int) event.getY())
                                    )
                                    {
                                        return false;
                                    }
                                }
                            }
                            break;
                    }
                    // Reached only when the touch is accepted, so no further hit test runs until
                    // ACTION_UP sets canTouch back to true.
                    canTouch =false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    canTouch =false;
                    break;
                case MotionEvent.ACTION_UP:
                    canTouch =true;
                    break;
            }
            // Every event, including moves, hides the option panels and the overlay and shows the
            // animation panel further down.
            backgroundOptions.setVisibility(View.INVISIBLE);
            backgroundOptions2.setVisibility(View.INVISIBLE);
            scrollView.setVisibility(View.INVISIBLE);
            overlayLayout.setVisibility(View.INVISIBLE);
            // After this assignment, mainImageView is this slot's view; previousImageView still
            // points at the view recorded when swapPending was false.
            mainImageView = borderImageA;
            selectedIndex = 5;
            if (swapPending) {

                //Choose second slot again if it is same as first one
                if (5 == secondSlot) {
                    Toast.makeText(context, "please select another image", Toast.LENGTH_SHORT).show();
                }

                //Switch between first slot and second slot
                else {
                    // Example: with slot 3 recorded (secondSlot 3) and slot 5 now touched,
                    // tempBitmap is index 4 and swapBitmap is index 2; the two views then show
                    // each other's bitmaps.
                    Bitmap tempBitmap = bitmapList.get(selectedIndex - 1);
                    swapBitmap = bitmapList.get(secondSlot - 1);
                    mainImageView.setImageBitmap(swapBitmap);
                    previousImageView.setImageBitmap(tempBitmap);


                    // Removing and reinserting at the same index replaces the entry without
                    // shifting the others, so index 4 now holds the bitmap that came from slot 3.
                    bitmapList.remove(selectedIndex - 1);
                    bitmapList.add(selectedIndex - 1, swapBitmap);

                    // This is safe after the first replacement because it did not change the list
                    // length; index 2 now receives slot 5's old bitmap.
                    bitmapList.remove(secondSlot - 1);
                    bitmapList.add(secondSlot - 1, tempBitmap);

                    // Both slots are reinitialised after the swap, since their images have changed
                    // places.
                    reset_Initialization(selectedIndex);
                    reset_Initialization(secondSlot);

                }
            } else {
                // With no swap pending, this slot becomes the one a later swap pairs with, and its
                // view is remembered so that swap can set its bitmap.
                previousImageView = mainImageView;
                secondSlot = 5;
            }

            toolsPanel.setVisibility(View.INVISIBLE);
            animationLayout.setVisibility(View.VISIBLE);
            startAnim();
            // Cleared after both branches, so a same-slot touch only shows the toast and ends swap
            // mode without swapping.
            swapPending = false;

            currentImageTag ="image5";
            switch (currentImageTag) {
                case "image5":
                    try {
                        // All four detectors see every event before the matrix is rebuilt; they
                        // are expected to update the slot-5 scale, rotation and focus fields that
                        // the lines below read.
                        mScaleDetector5.onTouchEvent(event);
                        mRotateDetector5.onTouchEvent(event);
                        mMoveDetector5.onTouchEvent(event);
                        gestureDetector5.onTouchEvent(event);

                        // Center of the image after scaling, e.g. a 200×100 image at factor 2
                        // gives (200, 100).
                        float scaledImageCenterX = (mImageWidth5 * mScaleFactor5) / 2;
                        float scaledImageCenterY = (mImageHeight5 * mScaleFactor5) / 2;
                        // The order matters: scale about the origin, rotate about the scaled
                        // center, then translate. With center (200, 100) and focus (300, 250), the
                        // shift is (100, 150), so the rotated center lands exactly on the focus
                        // point.
                        mMatrix5.reset();
                        mMatrix5.postScale(mScaleFactor5,
                                mScaleFactor5);
                        mMatrix5.postRotate(mRotationDegrees5,
                                scaledImageCenterX,
                                scaledImageCenterY);
                        mMatrix5.postTranslate(mFocusX5 - scaledImageCenterX,
                                mFocusY5 - scaledImageCenterY);

                        ((ImageView) view).setImageMatrix(mMatrix5);

                      // Runs after the matrix is applied, so the seek bars read the values as they
                      // stand after the detectors processed this down event.
                      switch (event.getAction()) {
                          case MotionEvent.ACTION_DOWN:
                          {
                              // Only the first down of a gesture syncs the seek bars; later downs
                              // before an up skip it because isPortrait is already false.
                              if (isPortrait) {
                                  scaleSeekBar.post(new Runnable() {
                                      @Override
                                      public void run() {
                                          // Posted rather than set directly, so the progress
                                          // change runs in a later UI pass after this touch event
                                          // has been handled.
                                          scaleSeekBar.setProgress((int) (mScaleFactor5 * 100000.0f));
                                      }
                                  });

                                  rotateSeekBar.post(new Runnable() {
                                      @Override
                                      public void run() {
                                          rotateSeekBar.setProgress((int) mRotationDegrees5);
                                      }
                                  });
                              }
                              isPortrait = false;
                              break;
                          }
                          case MotionEvent.ACTION_UP: {
                              // Setting the flag again here arms the seek-bar sync for the next
                              // gesture on any of the three slots, since the flag is shared.
                              isPortrait = true;
                              break;
                          }
                      }
                    } catch(Exception e) {

                    }
                    break;
            }
            // Consuming every event that passes the hit test keeps the rest of the gesture coming
            // to this view, which the move, scale and rotate detectors need.
            return true;
        }
    };
    /**
     * Follows the same steps as the slot-5 listener for slot 6 and frameImageB, except that it
     * runs no hit test, so every touch on this view is accepted.
     */
    public View.OnTouchListener mTouchListener6 = new View.OnTouchListener() {
        @SuppressLint("LongLogTag")
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            makeselectionInvisible();
            selectedLayout = layout6;
            selectedLayout.setVisibility(View.VISIBLE);
            view.bringToFront();
            // With no hit test here, ACTION_DOWN only clears canTouch, which still suppresses the
            // hit tests of slots 5 and 7 until the next up.
            switch (event.getAction()){
                case MotionEvent.ACTION_DOWN:
                    canTouch =false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    canTouch =false;
                    break;
                case MotionEvent.ACTION_UP:
                    canTouch =true;
                    break;
            }
            backgroundOptions.setVisibility(View.INVISIBLE);
            backgroundOptions2.setVisibility(View.INVISIBLE);
            scrollView.setVisibility(View.INVISIBLE);
            overlayLayout.setVisibility(View.INVISIBLE);
            // frameImageB is the view for slot 6; its bitmap sits at bitmapList index 5.
            mainImageView = frameImageB;
            selectedIndex = 6;
            // When a swap is pending and secondSlot differs from 6, indices 5 and secondSlot - 1
            // exchange bitmaps in the views and in the list, and both slots are reinitialised.
            if (swapPending) {

                //Choose second slot again if it is same as first one
                if (6 == secondSlot) {
                    Toast.makeText(context, "please select another image", Toast.LENGTH_SHORT).show();
                }

                //Switch between first slot and second slot
                else {
                    Bitmap tempBitmap = bitmapList.get(selectedIndex - 1);
                    swapBitmap = bitmapList.get(secondSlot - 1);
                    mainImageView.setImageBitmap(swapBitmap);
                    previousImageView.setImageBitmap(tempBitmap);


                    bitmapList.remove(selectedIndex - 1);
                    bitmapList.add(selectedIndex - 1, swapBitmap);

                    bitmapList.remove(secondSlot - 1);
                    bitmapList.add(secondSlot - 1, tempBitmap);

                    reset_Initialization(selectedIndex);
                    reset_Initialization(secondSlot);

                }
            } else {
                // Records slot 6 as the first half of a future swap.
                previousImageView = mainImageView;
                secondSlot = 6;
            }
            toolsPanel.setVisibility(View.INVISIBLE);
            animationLayout.setVisibility(View.VISIBLE);
            startAnim();
            // Cleared on every event, so a pending swap is consumed by the first slot touched,
            // including slot 6 itself.
            swapPending = false;

            currentImageTag ="image6";
            switch (currentImageTag)
            {
                case "image6":
                    try{
                        // Feeds the slot-6 detectors, which are expected to update mScaleFactor6,
                        // mRotationDegrees6 and the slot-6 focus fields used below.
                        mScaleDetector6.onTouchEvent(event);
                        mRotateDetector6.onTouchEvent(event);
                        mMoveDetector6.onTouchEvent(event);
                        gestureDetector6.onTouchEvent(event);

                        // The same composition as slot 5: scale, then rotate about the scaled
                        // center, then shift that center to (mFocusX6, mFocusY6).
                        float scaledImageCenterX = (mImageWidth6 * mScaleFactor6) / 2;
                        float scaledImageCenterY = (mImageHeight6 * mScaleFactor6) / 2;
                        mMatrix6.reset();
                        mMatrix6.postScale(mScaleFactor6,
                                mScaleFactor6);
                        mMatrix6.postRotate(mRotationDegrees6,
                                scaledImageCenterX,
                                scaledImageCenterY);
                        mMatrix6.postTranslate(mFocusX6 - scaledImageCenterX,
                                mFocusY6 - scaledImageCenterY);

                        ((ImageView) view).setImageMatrix(mMatrix6);

                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                            {
                                if (isPortrait) {
                                    scaleSeekBar.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // A factor of 0.75 sets progress to 75000; the cast
                                            // truncates any fraction below one progress unit.
                                            scaleSeekBar.setProgress((int) (mScaleFactor6 * 100000.0f));
                                        }
                                    });

                                    rotateSeekBar.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            rotateSeekBar.setProgress((int) mRotationDegrees6);
                                        }
                                    });
                                }
                                isPortrait = false;
                                break;
                            }
                            // Re-arms the shared flag so the next down on any slot syncs the seek
                            // bars again.
                            case MotionEvent.ACTION_UP: {
                                isPortrait = true;
                                break;
                            }
                        }

                    }catch (Exception e){

                    }
                    break;
            }
            // Always consumes the event, since this listener has no path that returns false.
            return true;
        }
    };
    /**
     * Follows the same steps for slot 7 and imageView7; its only hit test uses RhombusLayout when
     * imageCount is 7 and layoutIndex is 11.
     */
    public View.OnTouchListener mTouchListener7 = new View.OnTouchListener() {
        @SuppressLint("LongLogTag")
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            makeselectionInvisible();
            selectedLayout = layout7;
            selectedLayout.setVisibility(View.VISIBLE);
            view.bringToFront();
            // As in the other listeners, only plain down, move and up change canTouch, so pointer
            // events of a second finger leave it as it is.
            switch (event.getAction()){
                case MotionEvent.ACTION_DOWN:
                    switch(imageCount) {
                        case 7:
                            if (layoutIndex == 11) {
                                if (canTouch) {

                                    System.out.println("@@@@@@@@@@ isup");

                                    // When RhombusLayout.r.contains rejects the truncated touch
                                    // point on the first down of a gesture, this slot declines the
                                    // touch before changing any shared state.
                                    if (!RhombusLayout.r.contains(
                                            (int) event.getX(),
                                            (int) event.getY())
                                    ) {
                                        return false;
                                    }
                                }
                            }
                            break;
                    }
                    canTouch =false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    canTouch =false;
                    break;
                case MotionEvent.ACTION_UP:
                    canTouch =true;
                    break;
            }
            backgroundOptions.setVisibility(View.INVISIBLE);
            backgroundOptions2.setVisibility(View.INVISIBLE);
            scrollView.setVisibility(View.INVISIBLE);
            overlayLayout.setVisibility(View.INVISIBLE);
            // imageView7 is the view for slot 7; its bitmap sits at bitmapList index 6.
            mainImageView = imageView7;
            selectedIndex = 7;
            if (swapPending) {

                //Choose second slot again if it is same as first one
                if (7 == secondSlot) {
                    Toast.makeText(context, "please select another image", Toast.LENGTH_SHORT).show();
                }

                //Switch between first slot and second slot
                else {
                    // Example: with slot 5 recorded, index 6 and index 4 exchange bitmaps, and
                    // imageView7 and borderImageA swap what they display.
                    Bitmap tempBitmap = bitmapList.get(selectedIndex - 1);
                    swapBitmap = bitmapList.get(secondSlot - 1);
                    mainImageView.setImageBitmap(swapBitmap);
                    previousImageView.setImageBitmap(tempBitmap);


                    bitmapList.remove(selectedIndex - 1);
                    bitmapList.add(selectedIndex - 1, swapBitmap);

                    bitmapList.remove(secondSlot - 1);
                    bitmapList.add(secondSlot - 1, tempBitmap);

                    // Both swapped slots are reinitialised, one by selectedIndex (7) and one by
                    // secondSlot.
                    reset_Initialization(selectedIndex);
                    reset_Initialization(secondSlot);

                }
            } else {
                // Records slot 7 as the slot a later pending swap will pair with.
                previousImageView = mainImageView;
                secondSlot = 7;
            }
            toolsPanel.setVisibility(View.INVISIBLE);
            animationLayout.setVisibility(View.VISIBLE);
            startAnim();
            swapPending = false;

            currentImageTag ="image7";
            switch (currentImageTag)
            {
                case "image7":
                    try{
                        // Feeds the slot-7 detectors before the slot-7 matrix is rebuilt from
                        // their updated fields.
                        mScaleDetector7.onTouchEvent(event);
                        mRotateDetector7.onTouchEvent(event);
                        mMoveDetector7.onTouchEvent(event);
                        gestureDetector7.onTouchEvent(event);

                        // The same three-step matrix as the other slots, pivoting on the center of
                        // the scaled image and placing it at (mFocusX7, mFocusY7).
                        float scaledImageCenterX = (mImageWidth7 * mScaleFactor7) / 2;
                        float scaledImageCenterY = (mImageHeight7 * mScaleFactor7) / 2;
                        mMatrix7.reset();
                        mMatrix7.postScale(mScaleFactor7,
                                mScaleFactor7);
                        mMatrix7.postRotate(mRotationDegrees7,
                                scaledImageCenterX,
                                scaledImageCenterY);
                        mMatrix7.postTranslate(mFocusX7 - scaledImageCenterX,
                                mFocusY7 - scaledImageCenterY);

                        ((ImageView) view).setImageMatrix(mMatrix7);

                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                            {
                                if (isPortrait) {
                                    scaleSeekBar.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Shows the slot-7 scale times 100000; with a factor
                                            // of 1 the progress is 100000.
                                            scaleSeekBar.setProgress((int) (mScaleFactor7 * 100000.0f));
                                        }
                                    });

                                    rotateSeekBar.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            rotateSeekBar.setProgress((int) mRotationDegrees7);
                                        }
                                    });
                                }
                                isPortrait = false;
                                break;
                            }
                            case MotionEvent.ACTION_UP: {
                                isPortrait = true;
                                break;
                            }
                        }

                    }catch (Exception e){

                    }
                    break;
            }
            // Consumes every event that passes the rhombus check, so the detectors receive the
            // whole gesture.
            return true;
        }
    };

}
