/*
 * Handles touches on the third and fourth photo slots of a multi-image frame. Each slot has its
 * own listener. The listener first checks whether a press lands inside the slot's shaped region,
 * then updates the selected slot, finishes any pending bitmap swap between two slots, and passes
 * the event to the scale, rotate, move and tap detectors before rebuilding that slot's image
 * matrix. Both listeners share bitmapList, the selection fields, canTouch and isPortrait, so a
 * gesture on one slot changes what the other slot sees next. Slots are numbered from 1, and slot
 * n's bitmap is at bitmapList index n-1.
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
import com.dalladex.lovelocketandringphotoframes.CanvasClasses.BottomLayout1;
import com.dalladex.lovelocketandringphotoframes.CanvasClasses.BottomTriangle;
import com.dalladex.lovelocketandringphotoframes.CanvasClasses.CircleLayout;
import com.dalladex.lovelocketandringphotoframes.CanvasClasses.Cross3_3;
import com.dalladex.lovelocketandringphotoframes.CanvasClasses.HeartShape;
import com.dalladex.lovelocketandringphotoframes.CanvasClasses.HexaganLayout;
import com.dalladex.lovelocketandringphotoframes.CanvasClasses.RhombusLayout;
import com.dalladex.lovelocketandringphotoframes.CanvasClasses.RightLayout4_9;
import com.dalladex.lovelocketandringphotoframes.CanvasClasses.RightTriangle;
import com.dalladex.lovelocketandringphotoframes.CanvasClasses.RightTriangleLayout;
import com.dalladex.lovelocketandringphotoframes.CanvasClasses.TopTriangle;
import com.dalladex.lovelocketandringphotoframes.CanvasClasses.TriangleLayout;
import java.util.ArrayList;

/**
 * Activity that holds the slot views, the gesture detectors and each slot's transform state; the
 * listeners read imageCount and layoutIndex to choose which shape test applies.
 */
public class LayoutActivity extends AppCompatActivity {

    RelativeLayout overlayLayout;

    /**
     * imageCount and layoutIndex together pick the current frame layout; for example, imageCount 3
     * with layoutIndex 9 makes slot 3 test presses against HexaganLayout.r.
     */
    int imageCount=2,layoutIndex=1;
    ImageButton actionButton;
    RelativeLayout frame4Layout;
    RelativeLayout frame3Layout;
    boolean touchEnabled=true;
    Context context = this;
/**
 * The detectors are split by slot: the ones ending in 3 serve image3View and the ones ending in 4
 * serve gradientImage, and each listener feeds only its own set.
 */
private GestureDetector gestureDetector3,gestureDetector4;
    private ScaleGestureDetector mScaleDetector3,mScaleDetector4;
    private RotateGestureDetector mRotateDetector3,mRotateDetector4;
    private MoveGestureDetector mMoveDetector3,mMoveDetector4;

    /**
     * Bitmaps in slot order, with slot n at index n-1; swaps replace entries in place, so the list
     * size never changes.
     */
    ArrayList<Bitmap> bitmapList=new ArrayList<Bitmap>();
    /**
     * 1-based number of the last slot tapped while no swap was pending; it is the other side of
     * the next swap.
     */
    int secondSlot;
    ImageView mainImageView;
    ImageView previousImageView;
    String currentImageTag;
    /**
     * When true, the next slot tap swaps bitmaps with secondSlot instead of only selecting; both
     * listeners clear it on every event they handle.
     */
    boolean swapPending = false;
    Bitmap swapBitmap;
    int selectedIndex;
    /**
     * Gates most shape tests: it is set false on an accepted DOWN and on MOVE, and back to true on
     * UP, so normally only the first press of a gesture is hit-tested.
     */
    boolean canTouch=true;
    RelativeLayout selectedLayout;
    RelativeLayout panelD,borderLayoutA;

    ImageView image3View,gradientImage;
    private int mImageWidth3,mImageHeight3,mImageWidth4,mImageHeight4;
    LinearLayout animationLayout,backgroundOptions,backgroundOptions2,toolsPanel,bottomPanel;
    HorizontalScrollView scrollView;
    SeekBar scaleSeekBar,rotateSeekBar;
    /**
     * Acts as a once-per-gesture flag: it is true between gestures, so only the first DOWN posts
     * seekbar updates, and UP sets it back to true.
     */
    boolean isPortrait=true;
    /**
     * Slot 3 transform state; the matrix is rebuilt from these values on every event rather than
     * built up step by step, so these floats decide the image's placement.
     */
    private Matrix mMatrix3 = new Matrix();
    private float mScaleFactor3 = 1.f;
    private float mRotationDegrees3 = 0.f;
    private float mFocusX3 = 0.f;
    private float mFocusY3 = 0.f;
    /**
     * The same state for slot 4, kept separate so each slot keeps its own zoom, angle and
     * position.
     */
    private Matrix mMatrix4 = new Matrix();
    private float mScaleFactor4 = 1.f;
    private float mRotationDegrees4 = 0.f;
    private float mFocusX4 = 0.f;
    private float mFocusY4 = 0.f;
    float zoomFactor = 1.0f;
    /**
     * Touch listener for slot 3, which is image3View inside frame3Layout.
     */
    public View.OnTouchListener mTouchListener3 =new View.OnTouchListener() {

        @SuppressLint("LongLogTag")
        @Override
        public boolean onTouch(View view, MotionEvent event) {

            // Clears the old selection outline, then shows frame3Layout as the border of the slot
            // just touched.
            makeselectionInvisible();
            selectedLayout=frame3Layout;
            borderLayoutA=frame3Layout;
            borderLayoutA.setVisibility(View.VISIBLE);
// Ignore touches that fall outside the shape of the selected frame.
if (event.getAction() == MotionEvent.ACTION_DOWN) {
    // Returning false from a DOWN refuses the whole gesture, so the event can go on to views
    // beneath this one. canTouch stays as it was on that path, because the early return comes
    // before it is cleared.
    switch (imageCount) {
        case 3:
            switch (layoutIndex) {
                case 1:
                case 2:
                case 7:
                case 12:
                    if (canTouch) {

                        // Layouts 1 and 12 use the circle region and 2 and 7 use the heart region;
                        // a press outside the region, such as in a corner of the square view, is
                        // refused.
                        if (layoutIndex == 1 || layoutIndex == 12) {

                            System.out.println("@@@@@@@@@@ isup");

                            if (!CircleLayout.r.contains((int) event.getX(), (int) event.getY())) {
                                return false;
                            }
                        } else {

                            System.out.println("@@@@@@@@@@ isup");

                            if (!HeartShape.r.contains((int) event.getX(), (int) event.getY())) {
                                return false;
                            }
                        }
                    }
                    break;
                case 9:
                    if (canTouch) {

                        System.out.println("@@@@@@@@@@ isup");

                        if (!HexaganLayout.r.contains((int) event.getX(), (int) event.getY())) {
                            return false;
                        }
                    }
                    break;
                case 10:
                    if (canTouch) {

                        System.out.println("@@@@@@@@@@ isup");

                        if (!RhombusLayout.r.contains((int) event.getX(), (int) event.getY())) {
                            return false;
                        }
                    }
                    break;
                case 13:
                    if (canTouch) {

                        System.out.println("@@@@@@@@@@ isup");

                        if (!TriangleLayout.r.contains((int) event.getX(), (int) event.getY())) {
                            return false;
                        }
                    }
                    break;
                case 14:
                    // For this layout the r3 container is raised above its siblings before the
                    // test, so slot 3 is drawn on top.
                    panelD = (RelativeLayout) findViewById(R.id.r3);
                    panelD.bringToFront();
                    if (canTouch) {

                        System.out.println("@@@@@@@@@@ isup");

                        if (!RightTriangle.r.contains((int) event.getX(), (int) event.getY())) {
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

                        if (!Cross3_3.r.contains((int) event.getX(), (int) event.getY())) {
                            return false;
                        }
                    }
                    break;

            }
            break;
        // With four images only layout 18 has a shape test here, and it runs without checking
        // canTouch; every other layout accepts a press anywhere in the view.
        case 4:

            if (layoutIndex == 18) {


                System.out.println("@@@@@@@@@@ isup");

                if (!TopTriangle.r.contains((int) event.getX(), (int) event.getY())) {
                    return false;
                }
            }

            break;
        // With seven images only layout 11 is tested, also without checking canTouch.
        case 7:

            if (layoutIndex == 11) {
                if (!RightTriangleLayout.r.contains((int) event.getX(), (int) event.getY())) {
                    return false;
                }
            }

            break;
    }
    // Reached only when the press was accepted, so the shape test is skipped for the rest of this
    // gesture.
    canTouch = false;
} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
    canTouch = false;
}
            if(event.getAction()==MotionEvent.ACTION_UP)
            {
                canTouch=true;
            }
            // Any touch on a slot closes the background and overlay pickers.
            backgroundOptions.setVisibility(View.INVISIBLE);
            backgroundOptions2.setVisibility(View.INVISIBLE);
            scrollView.setVisibility(View.INVISIBLE);
            overlayLayout.setVisibility(View.INVISIBLE);
            mainImageView=image3View;
            selectedIndex=3;
            // Swap example: with bitmapList [A,B,C,D], secondSlot 2 and a tap on slot 3, b is C
            // and swapBitmap is B, so both views change and the list becomes [A,C,B,D]. Tapping
            // the same slot twice only shows a toast and moves nothing.
            if(swapPending)
            {
                if(3==secondSlot)
                {
                    Toast.makeText(context, "please select another image", Toast.LENGTH_SHORT).show();
                }else {
                    Bitmap b=bitmapList.get(selectedIndex-1);
                    swapBitmap=bitmapList.get(secondSlot-1);
                    mainImageView.setImageBitmap(swapBitmap);
                    previousImageView.setImageBitmap(b);
                    // Calling remove(int) and then add at the same index replaces one entry
                    // without shifting the others; selectedIndex-1 is an int, so the index
                    // overload is chosen, not removal by object.
                    bitmapList.remove(selectedIndex-1);
                    bitmapList.add(selectedIndex-1,swapBitmap);
                    bitmapList.remove(secondSlot-1);
                    bitmapList.add(secondSlot-1,b);
                    // Both slots are passed to reset_Initialization because both now hold a
                    // different bitmap.
                    reset_Initialization(selectedIndex);
                    reset_Initialization(secondSlot);
                }
            }
            else
            {
                // With no swap pending, this tap only records slot 3 as the partner for a later
                // swap.
                previousImageView=mainImageView;
                secondSlot=3;
            }
            toolsPanel.setVisibility(View.INVISIBLE);
            animationLayout.setVisibility(View.VISIBLE);
            startAnim();
            // The pending swap is cleared on every event, including MOVE and UP, so it lasts for
            // at most one touch.
            swapPending=false;

            // currentImageTag is set just before the check, so the transform block always runs in
            // this listener.
            currentImageTag = "image3";

            // Perform image transformations.
            if ("image3".equals(currentImageTag)) {

                // Every event from DOWN through UP goes to all four detectors in turn, and the
                // matrix below is then rebuilt from the fields as they stand. Any exception in
                // this block is caught and ignored, and the listener still returns true.
                try {
                    // Let the ScaleGestureDetector inspect all events.
                    mScaleDetector3.onTouchEvent(event);

                    // Let the RotateGestureDetector inspect all events.
                    mRotateDetector3.onTouchEvent(event);

                    // Let the MoveGestureDetector inspect all events.
                    mMoveDetector3.onTouchEvent(event);

                    // The gestureDetector3 should inspect all events.
                    gestureDetector3.onTouchEvent(event);

                    // Calculate the center of the scaled image.
                    float centerX = (mImageWidth3 * mScaleFactor3) / 2;
                    // The center is that of the scaled image; a 400 by 300 image at scale 1.5
                    // gives a center of (300, 225).
                    float centerY = (mImageHeight3 * mScaleFactor3) / 2;

                    // Reset mMatrix3 for the manipulation.
                    mMatrix3.reset();

                    // Apply the scale.
                    mMatrix3.postScale(mScaleFactor3, mScaleFactor3);

                    // Apply the rotation.
                    mMatrix3.postRotate(mRotationDegrees3, centerX, centerY);

                    // Apply the translation.
                    mMatrix3.postTranslate(mFocusX3 - (centerX), mFocusY3 - (centerY));

                    // Set the mMatrix3 to the ImageView.
                    ImageView img = (ImageView) view;
                    // The image is scaled about the origin, rotated about the scaled center, then
                    // moved so that center lands on the focus point. With centerX 300 and mFocusX3
                    // 200, the image shifts left by 100, so its center sits at x 200.
                    img.setImageMatrix(mMatrix3);

                    int maskedAction = event.getAction();

                    switch (maskedAction) {
                        case MotionEvent.ACTION_DOWN: {
                            // On the first press of a gesture the seekbars are set from the
                            // current state, so scale 1.5 gives progress 150000 and a rotation of
                            // 30.7 degrees gives 30. Posting the update runs it from the UI queue
                            // after this touch is handled.
                            if (isPortrait) {
                                // Update seekbar to match scale.
                                scaleSeekBar.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        scaleSeekBar.setProgress((int) (mScaleFactor3 * 100000));
                                    }
                                });
                                // Update seekbar to match rotation.
                                rotateSeekBar.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        rotateSeekBar.setProgress((int) mRotationDegrees3);
                                    }
                                });
                            }

                            // Any further DOWN before the next UP skips the seekbar update.
                            isPortrait = false;
                            break;
                        }

                        case MotionEvent.ACTION_UP: {
                            isPortrait = true;
                            break;
                        }
                    }
                } catch (Exception ex) {
                }
            }

            return true;
        }

    };

    /**
     * Touch listener for slot 4, which is gradientImage inside frame4Layout. It mirrors the slot 3
     * listener, but it raises the touched view and gates all shape tests behind canTouch.
     */
    public View.OnTouchListener mTouchListener4 =new View.OnTouchListener() {

        @SuppressLint("LongLogTag")
        @Override
        public boolean onTouch(View view, MotionEvent event) {

            makeselectionInvisible();

            selectedLayout=frame4Layout;
            selectedLayout.setVisibility(View.VISIBLE);
            // Bringing the view to front on every event keeps slot 4 drawn above its sibling views
            // while it is touched.
            view.bringToFront();
            // UP is checked first here, unlike in the slot 3 listener, but the effect on canTouch
            // is the same.
            if(event.getAction()==MotionEvent.ACTION_UP)
            {
                canTouch=true;
            }
            else if(event.getAction()==MotionEvent.ACTION_DOWN)
            {
                // Ignore touches that fall outside the shape of the selected frame.
                if(canTouch) {
                    // Five-image layout 12 uses BottomLayout1, and four-image layouts 18, 9 and 19
                    // use BottomTriangle, RightLayout4_9 and HeartShape. So the same imageCount
                    // and layoutIndex can pick a different shape than slot 3 does.
                    switch (imageCount) {
                        case 5:
                            switch (layoutIndex) {
                                case 12:
                                    if (canTouch) {

                                        System.out.println("@@@@@@@@@@ isup");

                                        if (!BottomLayout1.r.contains((int) event.getX(), (int) event.getY())) {
                                            return false;
                                        }
                                    }


                                    break;
                            }
                            break;
                        case 4:

                            switch (layoutIndex) {
                                case 18:
                                    System.out.println("@@@@@@@@@@ isup");

                                    if (!BottomTriangle.r.contains((int) event.getX(), (int) event.getY())) {
                                        return false;
                                    }

                                    break;
                                case 9:
                                    if (!RightLayout4_9.r.contains((int) event.getX(), (int) event.getY())) {
                                        return false;
                                    }
                                    break;
                                case 19:
                                    if (!HeartShape.r.contains((int) event.getX(), (int) event.getY())) {
                                        return false;
                                    }
                                    break;
                            }

                            break;
                    }
                }
                // canTouch is cleared even when it was already false; a refused press returns
                // before this line.
                canTouch = false;
            }
            else if(event.getAction()==MotionEvent.ACTION_MOVE)
            {
                canTouch=false;
            }
            backgroundOptions.setVisibility(View.INVISIBLE);
            backgroundOptions2.setVisibility(View.INVISIBLE);
            scrollView.setVisibility(View.INVISIBLE);
            overlayLayout.setVisibility(View.INVISIBLE);

            // Selects gradientImage as the image view of slot 4.
            mainImageView=gradientImage;
            selectedIndex=4;
            // Same swap rule as slot 3, with slot 4 at list index 3, so bitmapList.get here needs
            // at least four entries.
            if(swapPending)
            {
                if(4==secondSlot)
                {
                    Toast.makeText(context, "please select another image", Toast.LENGTH_SHORT).show();
                }else {
                    Bitmap b=bitmapList.get(selectedIndex-1);
                    swapBitmap=bitmapList.get(secondSlot-1);
                    mainImageView.setImageBitmap(swapBitmap);
                    previousImageView.setImageBitmap(b);
                    bitmapList.remove(selectedIndex-1);
                    bitmapList.add(selectedIndex-1,swapBitmap);
                    bitmapList.remove(secondSlot-1);
                    bitmapList.add(secondSlot-1,b);
                    reset_Initialization(selectedIndex);
                    reset_Initialization(secondSlot);
                }
            }
            else
            {
                // Records slot 4 as the partner for the next swap.
                previousImageView=mainImageView;
                secondSlot=4;

            }
            toolsPanel.setVisibility(View.INVISIBLE);
            animationLayout.setVisibility(View.VISIBLE);
            startAnim();
            swapPending=false;

            currentImageTag = "image4";

            // Perform image transformations.
            if ("image4".equals(currentImageTag)) {

                // Same rebuild as for slot 3 but with the slot 4 fields, so changing one slot
                // never moves the other.
                try {
                    // Let the ScaleGestureDetector inspect all events.
                    mScaleDetector4.onTouchEvent(event);

                    // Let the RotateGestureDetector inspect all events.
                    mRotateDetector4.onTouchEvent(event);

                    // Let the MoveGestureDetector inspect all events.
                    mMoveDetector4.onTouchEvent(event);

                    // The gestureDetector4 should inspect all events.
                    gestureDetector4.onTouchEvent(event);

                    // Calculate the center of the scaled image.
                    float centerX = (mImageWidth4 * mScaleFactor4) / 2;
                    float centerY = (mImageHeight4 * mScaleFactor4) / 2;

                    // Reset mMatrix4 for the manipulation.
                    mMatrix4.reset();

                    // Apply the scale.
                    mMatrix4.postScale(mScaleFactor4, mScaleFactor4);

                    // Apply the rotation.
                    mMatrix4.postRotate(mRotationDegrees4, centerX, centerY);

                    // Apply the translation.
                    mMatrix4.postTranslate(mFocusX4 - (centerX), mFocusY4 - (centerY));

                    // Set the mMatrix4 to the ImageView.
                    ImageView img = (ImageView) view;
                    // The rebuilt matrix replaces the view's previous one; at scale 2, a
                    // 200-pixel-wide image has centerX 200, and its center is placed at mFocusX4.
                    img.setImageMatrix(mMatrix4);

                    int maskedAction = event.getAction();

                    switch (maskedAction) {
                        case MotionEvent.ACTION_DOWN: {
                            if (isPortrait) {
                                // Update seekbar to match scale.
                                scaleSeekBar.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The 100000 factor is the same as in the slot 3 listener,
                                        // so both slots map scale to progress the same way.
                                        scaleSeekBar.setProgress((int) (mScaleFactor4 * 100000));
                                    }
                                });
                                // Update seekbar to match rotation.
                                rotateSeekBar.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        rotateSeekBar.setProgress((int) mRotationDegrees4);
                                    }
                                });
                            }

                            // isPortrait is shared with slot 3, so a DOWN here also stops slot 3's
                            // seekbar update until an UP arrives.
                            isPortrait = false;
                            break;
                        }

                        case MotionEvent.ACTION_UP: {
                            isPortrait = true;
                            break;
                        }
                    }
                } catch (Exception ex) {
                }
            }

            return true;
        }

    };
}
