/*
 * Handles touches on one framed image in a collage. Each touch hides the option panels and shows
 * the first frame's highlight. A down press outside the clip region of the active shape is
 * rejected. A pending bitmap swap between two slots is carried out. The event then goes to the
 * scale, rotate, move and tap detectors, and the image matrix is rebuilt from the shared scale,
 * rotation and focus fields. The canTouch and isPortrait flags carry state from one event to the
 * next and are reset on each up.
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
import com.dalladex.lovelocketandringphotoframes.CanvasClasses.CircleLayout;
import com.dalladex.lovelocketandringphotoframes.CanvasClasses.HexaganLayout;
import com.dalladex.lovelocketandringphotoframes.CanvasClasses.LeftLayout3_12;
import com.dalladex.lovelocketandringphotoframes.CanvasClasses.RhombusLayout;
import com.dalladex.lovelocketandringphotoframes.CanvasClasses.RightLayout2_16;
import com.dalladex.lovelocketandringphotoframes.CanvasClasses.SquareShape;
import com.dalladex.lovelocketandringphotoframes.CanvasClasses.TopLayout;
import java.util.ArrayList;

public class LayoutActivity extends AppCompatActivity {

    /**
     * Always reassigned to firstFrameLayout on touch, whichever view was touched, and then made
     * visible.
     */
    RelativeLayout selectedLayout;
    RelativeLayout firstFrameLayout;
    ImageButton imageButton;
    RelativeLayout bgLayout1;
    /**
     * Looked up by id only on a down press in layouts 15, 16 and 12, and brought to the front
     * before the clip test.
     */
    RelativeLayout panelB,panelD;
    RelativeLayout borderLayoutA;
    RelativeLayout overlayLayout;
    SeekBar scaleSeekBar,rotateSeekBar;
    LinearLayout backgroundOptions;
    LinearLayout backgroundOptions2;
    LinearLayout bottomPanel;
    LinearLayout animationLayout;
    LinearLayout toolsPanel;
    HorizontalScrollView scrollView;
    ImageView currentImageView,mainImageView,previousImageView;
    /**
     * One-based slot numbers into bitmapList: slot n is stored at index n - 1.
     */
    int selectedIndex,secondSlot;

    /**
     * Together with layoutIndex, picks which shape class's clip region gates a touch; combinations
     * not listed in the listener accept touches anywhere.
     */
    int imageCount = 2;
    int layoutIndex = 1;
    boolean touchEnabled = true;
    int defaultRotation = 0;
    Context context = this;

    /**
     * One bitmap per slot, in slot order; swaps keep its size unchanged.
     */
    ArrayList<Bitmap> bitmapList = new ArrayList<Bitmap>();

    Bitmap swapBitmap;
    /**
     * When true, the next touch swaps the bitmaps of selectedIndex and secondSlot; every touch
     * clears it.
     */
    boolean swapPending = false;
    /**
     * True only between gestures: set on up, cleared on down or move, so the clip test runs only
     * on the first down after an up.
     */
    boolean canTouch = true;
    boolean isPortrait = true;


    /**
     * Reset and rebuilt on every event, so no transform builds up inside the matrix itself.
     */
    private Matrix mMatrix = new Matrix();
    /**
     * The listener reads these four values on every event but never writes them itself.
     */
    private float mScaleFactor = 1.f;
    private float mRotationDegrees = 0.f;
    private float mFocusX = 0.f;
    private float mFocusY = 0.f;
    String currentImageTag;

    /**
     * Multiplied by mScaleFactor, these give the pivot at the centre of the scaled image.
     */
    private int mImageWidth;
    private int mImageHeight;
    private ScaleGestureDetector mScaleDetector;
    private RotateGestureDetector mRotateDetector;
    private MoveGestureDetector mMoveDetector;

    float zoomFactor = 1.0f;


    private GestureDetector gestureDetector1;
    public View.OnTouchListener mTouchListener = new View.OnTouchListener() {
        @Override
        @SuppressLint("LongLogTag")
        public boolean onTouch(View view, MotionEvent event) {
            // The highlight always moves to firstFrameLayout and bgLayout1, so this listener
            // serves the first slot only.
            makeselectionInvisible();
            selectedLayout = firstFrameLayout;
            borderLayoutA = bgLayout1;
            selectedLayout.setVisibility(View.VISIBLE);


            // Uses getAction rather than getActionMasked, so a second finger's pointer-down
            // carries index bits and matches none of the cases below.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    if(imageCount == 2)
                    {
                        // Two-image layouts 15 and 16 also raise panel r1 before testing; layout
                        // 17 tests the hexagon region without reordering.
                        switch (layoutIndex)
                        {
                            case 15:
                                panelB = (RelativeLayout) findViewById(R.id.r1);
                                panelB.bringToFront();
                                if(canTouch) {
                                    System.out.println("@@@@@@@@@@ isup");

                                    // The clip region is read from a static field of the shape
                                    // class, using the touch position relative to the touched
                                    // view. Returning false on a down press declines the gesture,
                                    // so the later move and up events of that gesture do not reach
                                    // this listener.
                                    if (!TopLayout.clipRegion.contains((int) event.getX(), (int) event.getY())) {
                                        return false;
                                    }
                                }
                                break;
                            case 16:
                                panelB = (RelativeLayout) findViewById(R.id.r1);
                                panelB.bringToFront();

                                if(canTouch) {
                                    System.out.println("@@@@@@@@@@ isup");

                                    if (!RightLayout2_16.clipRegion.contains((int) event.getX(), (int) event.getY())) {
                                        return false;
                                    }
                                }
                                break;
                            case 17:
                                if(canTouch) {
                                    System.out.println("@@@@@@@@@@ isup");

                                    if (!HexaganLayout.clipRegion.contains((int) event.getX(), (int) event.getY())) {
                                        return false;
                                    }
                                }
                                break;
                        }
                    }

                    // Three-image layouts share shape classes: 1 and 20 use the rhombus, 3 to 8
                    // plus 10 and 11 use the square, 9 uses the hexagon.
                    if(imageCount == 3) {
                        switch (layoutIndex) {
                            case 1:
                            case 20:
                                if(canTouch){
                                    System.out.println("@@@@@@@@@@ isup");
                                    if (!RhombusLayout.clipRegion.contains((int) event.getX(), (int) event.getY())){
                                        return false;
                                    }
                                }
                                break;
                            case 2:
                                if(canTouch) {
                                    System.out.println("@@@@@@@@@@ isup");

                                    if (!CircleLayout.clipRegion.contains((int) event.getX(), (int) event.getY())) {
                                        return false;
                                    }
                                }
                                break;
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 8:
                            case 10:
                            case 11:
                                if(canTouch) {
                                    System.out.println("@@@@@@@@@@ isup");

                                    if (!SquareShape.clipRegion.contains((int) event.getX(), (int) event.getY())) {
                                        return false;
                                    }
                                }
                                break;
                            case 9:
                                if(canTouch) {
                                    System.out.println("@@@@@@@@@@ isup");

                                    if (!HexaganLayout.clipRegion.contains((int) event.getX(), (int) event.getY())) {
                                        return false;
                                    }
                                }
                                break;

                            case 12:
                                // Raising r1 and then r3 leaves r3 on top of r1.
                                panelB = (RelativeLayout) findViewById(R.id.r1);
                                panelD = (RelativeLayout) findViewById(R.id.r3);
                                panelB.bringToFront();
                                panelD.bringToFront();
                                if(canTouch) {
                                    System.out.println("@@@@@@@@@@ isup");
                                    if (!LeftLayout3_12.clipRegion.contains((int) event.getX(), (int) event.getY())) {
                                        return false;
                                    }
                                }
                                break;

                        }
                    }
                    // falls through: down and move both clear the touch flag
                case MotionEvent.ACTION_MOVE:
                    // Reached by every accepted down press as well as by every move.
                    canTouch = false;
                    break;
                case MotionEvent.ACTION_UP:
                    canTouch=true;
                    break;
            }

            backgroundOptions.setVisibility(View.INVISIBLE);
            backgroundOptions2.setVisibility(View.INVISIBLE);
            scrollView.setVisibility(View.INVISIBLE);
            overlayLayout.setVisibility(View.INVISIBLE);
            mainImageView = currentImageView;
            // Fixed at 1, so this listener always acts as slot 1.
            selectedIndex = 1;


            /*If main Image is selected then start swapping the two selected image*/

            if(swapPending)
            {
                // With no other touch handler shown setting secondSlot, it stays 1 and the toast
                // is shown instead of a swap.
                if(selectedIndex == secondSlot)
                {
                    Toast.makeText(context,"please select another image",Toast.LENGTH_SHORT).show();
                }
                else
                {
                    /*Selected index is actually first selected image and stored in temp Image bitmap*/
                    Bitmap tempImg = bitmapList.get(selectedIndex - 1);
                    // Example: selectedIndex 1 and secondSlot 3 take tempImg from index 0 and
                    // swapBitmap from index 2.
                    swapBitmap = bitmapList.get(secondSlot - 1);

                    /*Now secondImage is swapped into first place*/
                    mainImageView.setImageBitmap(swapBitmap);
                    previousImageView.setImageBitmap(tempImg);

                    /*Now update the bitmapList accordingly*/
                    bitmapList.remove(selectedIndex-1);
                    bitmapList.add(selectedIndex-1,swapBitmap);
                    // Each remove is followed by an add at the same index, so the list length and
                    // the other slots' positions stay the same. In the example, index 0 now holds
                    // the old index 2 bitmap and index 2 holds the old index 0 bitmap.
                    bitmapList.remove(secondSlot -1);
                    bitmapList.add(secondSlot-1,tempImg);

                    /*After swapping reset both swapped images*/
                    reset_Initialization(selectedIndex);
                    reset_Initialization(secondSlot);
                }
            }
            else
            {
                // With no swap pending, this view and slot 1 are stored as the partner for a later
                // swap.
                previousImageView = mainImageView;
                secondSlot = 1;
            }


            toolsPanel.setVisibility(View.INVISIBLE);
            animationLayout.setVisibility(View.VISIBLE);
            startAnim();
            swapPending = false;
            // The tag is set just before the test, so the transform branch always runs.
            currentImageTag = "image1";
            if (currentImageTag.equals("image1")) {
                try {


                    // Every detector sees every event, so one gesture can scale, rotate and move
                    // the image at the same time.
                    mScaleDetector.onTouchEvent(event);
                    mRotateDetector.onTouchEvent(event);
                    mMoveDetector.onTouchEvent(event);
                    gestureDetector1.onTouchEvent(event);

                    // Example: a 400-pixel-wide image at scale 1.5 gives px = 300.
                    float px = mImageWidth * mScaleFactor / 2;
                    float py = mImageHeight * mScaleFactor / 2;

                    // Setup transformation
                    mMatrix.reset();
                    mMatrix.postScale(mScaleFactor, mScaleFactor);

                    // Rotate around the middle of the scaled image instead of its top left corner,
                    // then move it to the focus point
                    mMatrix.postRotate(mRotationDegrees, px, py);
                    // The order is scale, then rotate about the scaled centre, then translate.
                    // With mFocusX = 500 and px = 300, the shift is 200, so the image centre lands
                    // on the focus point.
                    mMatrix.postTranslate(mFocusX - px, mFocusY - py);

                    final ImageView imageToTransform = (ImageView) view;
                    imageToTransform.setImageMatrix(mMatrix);

                    /*For seekBar Synchronisation*/
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            if(isPortrait){
                                // Posted to the seekbars' message queue, so progress is set after
                                // this event returns, using the field values at that moment.
                                scaleSeekBar.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Scale is stored at a factor of 100000 and truncated: a
                                        // scale of 1.2 gives a progress of 120000.
                                        scaleSeekBar.setProgress((int) (1.0e5f*mScaleFactor));
                                    }
                                });
                                rotateSeekBar.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Degrees are truncated toward zero, so 45.7 becomes 45.
                                        rotateSeekBar.setProgress((int) mRotationDegrees);
                                    }
                                });
                            }
                            // Cleared on down and set again on up, so the seekbars only sync at a
                            // down press that follows a seen up.
                            isPortrait =false;
                            break;

                        case MotionEvent.ACTION_UP:
                            isPortrait = true;

                            break;
                    }

                } catch (Exception e) {

                }


            }
            // Returning true keeps the rest of an accepted gesture coming to this listener.
            return true;
        }
    };

}
