/*
 * Keeps a separate pan, zoom and rotate state for each numbered image slot, and the digit suffix
 * on every field, listener and method names that slot. Each initializer resets its slot's fields
 * and reads the bitmap size from bitmapList at index slot-1. It then registers a one-shot layout
 * callback on the slot's background layout and builds a matrix that centres the bitmap on the
 * canvas centre. The scale and rotate listeners update the slot's factor and angle and copy them
 * onto seek bars. A double tap runs the initializer again and applies a matrix to the slot's image
 * view. canvasWidth and canvasHeight are shared by every slot, so bitmapList must be filled before
 * any initializer runs.
 */
package com.dalladex.lovelocketandringphotoframes;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Build;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewTreeObserver;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import androidx.appcompat.app.AppCompatActivity;
import java.util.ArrayList;

public class LayoutActivity extends AppCompatActivity {

    /**
     * Created only by initialize_fourthImagesGesture and paired with GestureListener4, so it stays
     * null until that method has run once.
     */
    private GestureDetector gestureDetector4;
    private GestureDetector gestureDetector9;
    /**
     * Replaced with a new Matrix on every reset of slot 4 and applied to gradientImage by
     * GestureListener4's double tap.
     */
    Matrix  baseMatrixE;
    /**
     * Slot 9's counterpart of baseMatrixE: it is replaced on reset and applied to imageView9 on
     * double tap.
     */
    Matrix  matrix9;
    /**
     * canvasHeight and canvasWidth are shared by all slots, and every slot's layout callback
     * overwrites them. They therefore hold the size from the latest measured background of any
     * slot, and zero before the first callback.
     */
    int canvasHeight;
    int  canvasWidth;
    RelativeLayout bgLayout4;
    RelativeLayout bgLayout9;
    RelativeLayout  backgroundLayout7;
    /**
     * Slot n reads index n-1, so initializing slot 10 needs at least ten bitmaps; a shorter list
     * makes get throw IndexOutOfBoundsException.
     */
    ArrayList<Bitmap> bitmapList = new ArrayList<>();

    /**
     * Slot 4's transform state, which initialize_fourthImagesGesture resets as one group; the
     * matrix is rebuilt as a new object rather than mutated in place.
     */
    private Matrix mMatrix4 = new Matrix();
    /**
     * Reset to 1 by the initializer; ScaleListener4 then keeps it within 0.2 to 3.0.
     */
    private float mScaleFactor4 = 1.f;
    /**
     * Checked only at reset time. Because the scale has just been set to 1, the clamp branch is
     * skipped while this stays at 0.1.
     */
    private float minScaleFactor4 = 0.1f;
    /**
     * RotateListener4 wraps this into the range 0 to 360.
     */
    private float mRotationDegrees4 = 0.f;
    /**
     * Set to half the shared canvas size at reset, the point where the bitmap's centre is placed.
     */
    private float mFocusX4 = 0.f;
    private float mFocusY4 = 0.f;
    /**
     * Bitmap pixel size, used to shift the matrix so the scaled bitmap's centre lands on the focus
     * point.
     */
    private int mImageWidth4;
    private int mImageHeight4;
    /**
     * These three detectors are built again on every reset, each with a new listener instance, so
     * any gesture in progress in the old ones is dropped.
     */
    private ScaleGestureDetector mScaleDetector4;
    private RotateGestureDetector mRotateDetector4;
    private MoveGestureDetector mMoveDetector4;

    /**
     * Slot 9 mirrors slot 4's fields, reading bitmap index 8 and measuring r9_bg.
     */
    private Matrix mMatrix9 = new Matrix();
    private float mScaleFactor9 = 1.f;
    private float minScaleFactor9 = 0.1f;
    private float mRotationDegrees9 = 0.f;
    private float mFocusX9 = 0.f;
    private float mFocusY9 = 0.f;
    private int mImageWidth9;
    private int mImageHeight9;
    private ScaleGestureDetector mScaleDetector9;
    private RotateGestureDetector mRotateDetector9;
    private MoveGestureDetector mMoveDetector9;

    ImageButton imageButton;
    /**
     * Handles double taps for slot 4 by restoring its starting transform.
     */
    public class GestureListener4 extends GestureDetector.SimpleOnGestureListener{
        @Override
        public boolean onDown(MotionEvent motionEvent) {
            // Returning true reports the down event as consumed, so the detector receives the rest
            // of the tap sequence it needs to recognise a double tap.
            return true;
        }
        @Override
        public boolean onDoubleTap(MotionEvent event) {
            System.out.println("####### on Double tap");
            // Re-runs the full reset, which also replaces gestureDetector4 while this listener's
            // detector is still handling the event.
            initialize_fourthImagesGesture();
            // baseMatrixE was just replaced with a new Matrix by the reset above, so gradientImage
            // gets that matrix, not mMatrix4.
            gradientImage.setImageMatrix(baseMatrixE);
            return true;
        }
    }


    public class GestureListener9 extends GestureDetector.SimpleOnGestureListener{
        @Override
        public boolean onDown(MotionEvent motionEvent) {
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent event) {
            System.out.println("####### on Double tap");
            // Resets slot 9 and applies the newly created matrix9 to imageView9, the same pattern
            // as slot 4.
            initialize_ninthImagesGesture();
            imageView9.setImageMatrix(matrix9);
            return true;
        }
    }
    private class ScaleListener4 extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // getScaleFactor is the ratio since the previous scale event, so multiplying
            // accumulates it: 1.0 × 1.1 × 1.1 gives 1.21.
            mScaleFactor4 *= detector.getScaleFactor();
            // Clamps to 0.2 to 3.0, so a pinch that would reach 3.3 stays at 3.0.
            mScaleFactor4 = Math.max(0.2f, Math.min(mScaleFactor4, 3.0f));
            // The update is posted to the seek bar's message queue rather than applied here, and
            // the Runnable reads mScaleFactor4 when it runs.
            scaleSeekBar.post(new Runnable() {
                @Override
                public void run() {
                    // The scale maps to progress by a factor of 100000: 0.2 becomes 20000, 1.5
                    // becomes 150000 and 3.0 becomes 300000.
                    scaleSeekBar.setProgress((int)(100000*mScaleFactor4));
                }
            });
            return true;
        }
    }
    private class RotateListener4 extends RotateGestureDetector.SimpleOnRotateGestureListener {
        @Override
        public boolean onRotate(RotateGestureDetector detector) {
            // The detector's per-event delta is subtracted, so the stored angle moves opposite to
            // the sign that getRotationDegreesDelta reports.
            mRotationDegrees4 -= detector.getRotationDegreesDelta();
            System.out.println("@@@@@@@@@@@@@ rotation "+mRotationDegrees4);
            // The wrap jumps rather than taking a remainder. 362 becomes 0, and 2 minus 5 gives
            // -3, which becomes 360, not 357. Exactly 0 and 360 are both kept.
            if(mRotationDegrees4>360){
                mRotationDegrees4 = 0;
            }
            if(mRotationDegrees4<0){
                mRotationDegrees4 = 360;
            }
            rotateSeekBar.post(new Runnable() {
                @Override
                public void run() {
                    // The int cast truncates the angle, so 359.7 gives progress 359.
                    rotateSeekBar.setProgress((int)(mRotationDegrees4));
                }
            });
            return true;
        }
    }



    /**
     * Slot 9's rotation listener drives the same rotateSeekBar as slot 4, so that bar shows
     * whichever slot rotated last.
     */
    private class RotateListener9 extends RotateGestureDetector.SimpleOnRotateGestureListener {
        @Override
        public boolean onRotate(RotateGestureDetector detector) {
            mRotationDegrees9 -= detector.getRotationDegreesDelta();
            System.out.println("@@@@@@@@@@@@@ rotation "+mRotationDegrees9);
            if(mRotationDegrees9>360){
                mRotationDegrees9 = 0;
            }
            if(mRotationDegrees9<0){
                mRotationDegrees9 = 360;
            }
            rotateSeekBar.post(new Runnable() {
                @Override
                public void run() {
                    rotateSeekBar.setProgress((int)(mRotationDegrees9));
                }
            });
            return true;
        }
    }

    // Resets the ninth image's transform and centers it using the last measured frame size.
    public void initialize_ninthImagesGesture(){
        mMatrix9 = new Matrix();
        mScaleFactor9 = 1.f;
        mRotationDegrees9 = 0.f;
        mFocusX9 = 0.f;
        mFocusY9 = 0.f;
        matrix9 = new Matrix();
        mMatrix9.reset();
        // The background layout is looked up again on each reset, so the callback below always
        // targets the current r9_bg view.
        bgLayout9 = (RelativeLayout) findViewById(R.id.r9_bg);

        // The size is read from the bitmap itself, index 8 for slot 9, not from the view showing
        // it.
        mImageWidth9 = bitmapList.get(8).getWidth();
        mImageHeight9 = bitmapList.get(8).getHeight();
        // The callback fires after the next layout pass, so it cannot affect the centring computed
        // further down in this same call.
        bgLayout9.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // removeOnGlobalLayoutListener exists from API 16, and older releases use the
                // deprecated removeGlobalOnLayoutListener. Removing the listener makes this a
                // one-shot measurement.
                if (Build.VERSION.SDK_INT >= 16) {
                    bgLayout9.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    bgLayout9.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
                // Writes the shared canvas fields, so a later initializer of any slot centres on
                // r9_bg's size.
                canvasWidth = bgLayout9.getMeasuredWidth();
                canvasHeight = bgLayout9.getMeasuredHeight();
                System.out.println("@@@@@@@@@@@@ r9_bg width "+canvasWidth);
                System.out.println("@@@@@@@@@@@@ r9_bg height "+canvasHeight);
            }
        });
        // Integer division happens before the float assignment, so a width of 801 gives a focus of
        // 400.0, not 400.5.
        mFocusX9 = canvasWidth / 2;
        mFocusY9 = canvasHeight / 2;

        // Half the scaled bitmap size. For a 400×200 bitmap at scale 1 this gives 200 and 100.
        float px = mImageWidth9*mScaleFactor9/2;
        float py = mImageHeight9*mScaleFactor9/2;

        // The scale is applied before the translation so the shift is in screen pixels. With an
        // 800×600 canvas and a 400×200 bitmap, the translation is (400-200, 300-100) = (200, 200).
        mMatrix9.postScale(mScaleFactor9,mScaleFactor9);
        // If this branch runs, the second postScale multiplies the first, so the matrix scale
        // becomes the old factor times 0.2. px and py were computed before this and do not change.
        if(mScaleFactor9<=minScaleFactor9){
            mScaleFactor9 = 0.2f;
            mMatrix9.postScale(0.2f,0.2f);
        }
        mMatrix9.postTranslate((float) mFocusX9-px,(float) mFocusY9-py);
        mScaleDetector9 = new ScaleGestureDetector(getApplicationContext(), new ScaleListener9());
        mRotateDetector9 = new RotateGestureDetector(getApplicationContext(), new RotateListener9());
        mMoveDetector9 = new MoveGestureDetector(getApplicationContext(), new MoveListener9());

        gestureDetector9 = new GestureDetector(getApplicationContext(),new GestureListener9());


    }
    /**
     * Same sequence as slot 9, using bitmap index 3, r4_bg and baseMatrixE.
     */
    public void initialize_fourthImagesGesture(){
        mMatrix4 = new Matrix();
        mScaleFactor4 = 1.f;
        mRotationDegrees4 = 0.f;
        mFocusX4 = 0.f;
        mFocusY4 = 0.f;
        baseMatrixE = new Matrix();
        mMatrix4.reset();
        mImageWidth4 = bitmapList.get(3).getWidth();
        mImageHeight4 = bitmapList.get(3).getHeight();
        bgLayout4 = (RelativeLayout) findViewById(R.id.r4_bg);

        // One-shot measurement of r4_bg into the shared canvas fields. The centring below reads
        // the values already stored.
        bgLayout4.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (Build.VERSION.SDK_INT >= 16) {
                    bgLayout4.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    bgLayout4.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
                canvasWidth = bgLayout4.getMeasuredWidth();
                canvasHeight = bgLayout4.getMeasuredHeight();
                System.out.println("@@@@@@@@@@@@ r4_bg width "+canvasWidth);
                System.out.println("@@@@@@@@@@@@ r4_bg height "+canvasHeight);
            }
        });
        mFocusX4 = canvasWidth / 2;
        mFocusY4 = canvasHeight / 2;

        float px = mImageWidth4*mScaleFactor4/2;
        float py = mImageHeight4*mScaleFactor4/2;

        // Scale first and then translate, so the bitmap's scaled centre lands on the canvas
        // centre.
        mMatrix4.postScale(mScaleFactor4,mScaleFactor4);
        if(mScaleFactor4<=minScaleFactor4){
            mScaleFactor4 = 0.2f;
            mMatrix4.postScale(0.2f,0.2f);
        }
        mMatrix4.postTranslate((float) mFocusX4-px,(float) mFocusY4-py);
        mScaleDetector4 = new ScaleGestureDetector(getApplicationContext(), new ScaleListener4());
        mRotateDetector4 = new RotateGestureDetector(getApplicationContext(), new RotateListener4());
        mMoveDetector4 = new MoveGestureDetector(getApplicationContext(), new MoveListener4());

        gestureDetector4 = new GestureDetector(getApplicationContext(),new GestureListener4());
    }

    /**
     * Slot 7 reset, using bitmap index 6, r7_bg and matrix7, in the same order of steps as the
     * other slots.
     */
    public void initialize_seventhImagesGesture(){
        mMatrix7 = new Matrix();
        mScaleFactor7 = 1.f;
        mRotationDegrees7 = 0.f;
        mFocusX7 = 0.f;
        mFocusY7 = 0.f;
        matrix7 = new Matrix();
        mMatrix7.reset();

        mImageWidth7 = bitmapList.get(6).getWidth();
        mImageHeight7 = bitmapList.get(6).getHeight();
        backgroundLayout7 = (RelativeLayout) findViewById(R.id.r7_bg);

        backgroundLayout7.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (Build.VERSION.SDK_INT >= 16) {
                    backgroundLayout7.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    backgroundLayout7.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
                canvasWidth = backgroundLayout7.getMeasuredWidth();
                canvasHeight = backgroundLayout7.getMeasuredHeight();
                System.out.println("@@@@@@@@@@@@ r7_bg width "+canvasWidth);
                System.out.println("@@@@@@@@@@@@ r7_bg height "+canvasHeight);
            }
        });
        // These are the shared canvas values as they stand before this slot's layout callback has
        // fired.
        mFocusX7 = canvasWidth / 2;
        mFocusY7 = canvasHeight / 2;
        float px = mImageWidth7*mScaleFactor7/2;
        float py = mImageHeight7*mScaleFactor7/2;

        mMatrix7.postScale(mScaleFactor7,mScaleFactor7);
        if(mScaleFactor7<=minScaleFactor7){
            mScaleFactor7 = 0.2f;
            mMatrix7.postScale(0.2f,0.2f);
        }
        mMatrix7.postTranslate((float) mFocusX7-px,(float) mFocusY7-py);
        mScaleDetector7 = new ScaleGestureDetector(getApplicationContext(), new ScaleListener7());
        mRotateDetector7 = new RotateGestureDetector(getApplicationContext(), new RotateListener7());
        mMoveDetector7 = new MoveGestureDetector(getApplicationContext(), new MoveListener7());

        gestureDetector7 = new GestureDetector(getApplicationContext(),new GestureListener7());


    }

    /**
     * Slot 6 reset, using bitmap index 5, r6_bg and baseMatrixG.
     */
    public void initialize_sixthImagesGesture(){
        mMatrix6 = new Matrix();
        mScaleFactor6 = 1.f;
        mRotationDegrees6 = 0.f;
        mFocusX6 = 0.f;
        mFocusY6 = 0.f;
        baseMatrixG = new Matrix();
        mMatrix6.reset();
        mImageWidth6 = bitmapList.get(5).getWidth();
        mImageHeight6 = bitmapList.get(5).getHeight();
        backgroundLayout6 = (RelativeLayout) findViewById(R.id.r6_bg);

        backgroundLayout6.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (Build.VERSION.SDK_INT >= 16) {
                    backgroundLayout6.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    backgroundLayout6.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
                canvasWidth = backgroundLayout6.getMeasuredWidth();
                canvasHeight = backgroundLayout6.getMeasuredHeight();
                System.out.println("@@@@@@@@@@@@ r6_bg width "+canvasWidth);
                System.out.println("@@@@@@@@@@@@ r6_bg height "+canvasHeight);
            }
        });
        // Centres using the shared canvas size. For an 800×600 canvas and a 400×400 bitmap, the
        // translation is (200, 100).
        mFocusX6 = canvasWidth / 2;
        mFocusY6 = canvasHeight / 2;

        float px = mImageWidth6*mScaleFactor6/2;
        float py = mImageHeight6*mScaleFactor6/2;

        mMatrix6.postScale(mScaleFactor6,mScaleFactor6);
        if(mScaleFactor6<=minScaleFactor6){
            mScaleFactor6 = 0.2f;
            mMatrix6.postScale(0.2f,0.2f);
        }
        mMatrix6.postTranslate((float) mFocusX6-px,(float) mFocusY6-py);
        mScaleDetector6 = new ScaleGestureDetector(getApplicationContext(), new ScaleListener6());
        mRotateDetector6 = new RotateGestureDetector(getApplicationContext(), new RotateListener6());
        mMoveDetector6 = new MoveGestureDetector(getApplicationContext(), new MoveListener6());

        gestureDetector6 = new GestureDetector(getApplicationContext(),new GestureListener6());


    }

    /**
     * Slot 10 reset, using bitmap index 9, so bitmapList needs at least ten entries. It measures
     * r10_bg into the shared canvas fields.
     */
    public void initialize_tenthImagesGesture(){
        mMatrix10 = new Matrix();
        mScaleFactor10 = 1.f;
        mRotationDegrees10 = 0.f;
        mFocusX10 = 0.f;
        mFocusY10 = 0.f;
        matrix10 = new Matrix();
        mMatrix10.reset();
        mImageWidth10 = bitmapList.get(9).getWidth();
        mImageHeight10 = bitmapList.get(9).getHeight();
        bgLayout10 = (RelativeLayout) findViewById(R.id.r10_bg);

        bgLayout10.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (Build.VERSION.SDK_INT >= 16) {
                    bgLayout10.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    bgLayout10.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
                canvasWidth = bgLayout10.getMeasuredWidth();
                canvasHeight = bgLayout10.getMeasuredHeight();
                System.out.println("@@@@@@@@@@@@ r10_bg width "+canvasWidth);
                System.out.println("@@@@@@@@@@@@ r10_bg height "+canvasHeight);
            }
        });
        mFocusX10 = canvasWidth / 2;
        mFocusY10 = canvasHeight / 2;

        float px = mImageWidth10*mScaleFactor10/2;
        float py = mImageHeight10*mScaleFactor10/2;

        mMatrix10.postScale(mScaleFactor10,mScaleFactor10);
        if(mScaleFactor10<=minScaleFactor10){
            mScaleFactor10 = 0.2f;
            mMatrix10.postScale(0.2f,0.2f);
        }
        mMatrix10.postTranslate((float) mFocusX10-px,(float) mFocusY10-py);
        // All four of slot 10's detectors are rebuilt here, so slot 10 responds to gestures only
        // after this method has run.
        mScaleDetector10 = new ScaleGestureDetector(getApplicationContext(), new ScaleListener10());
        mRotateDetector10 = new RotateGestureDetector(getApplicationContext(), new RotateListener10());
        mMoveDetector10 = new MoveGestureDetector(getApplicationContext(), new MoveListener10());

        gestureDetector10 = new GestureDetector(getApplicationContext(),new GestureListener10());


    }

    /**
     * Slot 3 reset, using bitmap index 2, r3_bg and baseMatrixD.
     */
    public void initialize_thridImagesGesture(){
        mMatrix3 = new Matrix();
        mScaleFactor3 = 1.f;
        mRotationDegrees3 = 0.f;
        mFocusX3 = 0.f;
        mFocusY3 = 0.f;
        baseMatrixD = new Matrix();
        mMatrix3.reset();
        mImageWidth3 = bitmapList.get(2).getWidth();
        mImageHeight3 = bitmapList.get(2).getHeight();
        bgLayout3 = (RelativeLayout) findViewById(R.id.r3_bg);

        bgLayout3.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (Build.VERSION.SDK_INT >= 16) {
                    bgLayout3.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    bgLayout3.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
                canvasWidth = bgLayout3.getMeasuredWidth();
                canvasHeight = bgLayout3.getMeasuredHeight();
                System.out.println("@@@@@@@@@@@@ r3_bg width "+canvasWidth);
                System.out.println("@@@@@@@@@@@@ r3_bg height "+canvasHeight);
            }
        });
        mFocusX3 = canvasWidth / 2;
        mFocusY3 = canvasHeight / 2;

        float px = mImageWidth3*mScaleFactor3/2;
        float py = mImageHeight3*mScaleFactor3/2;

        mMatrix3.postScale(mScaleFactor3,mScaleFactor3);
        if(mScaleFactor3<=minScaleFactor3){
            mScaleFactor3 = 0.2f;
            mMatrix3.postScale(0.2f,0.2f);
        }
        // Moves the scaled bitmap so its centre sits at half the shared canvas size.
        mMatrix3.postTranslate((float) mFocusX3-px,(float) mFocusY3-py);
        mScaleDetector3 = new ScaleGestureDetector(getApplicationContext(), new ScaleListener3());
        mRotateDetector3 = new RotateGestureDetector(getApplicationContext(), new RotateListener3());
        mMoveDetector3 = new MoveGestureDetector(getApplicationContext(), new MoveListener3());

        gestureDetector3 = new GestureDetector(getApplicationContext(),new GestureListener3());


    }

    /**
     * Resets the first slot, which uses the unsuffixed fields, bitmap index 0 and r1_bg. Its
     * double-tap detector is gestureDetector1 with GestureListener1.
     */
    public void initialize_sinnleImagesGesture(){
        mMatrix = new Matrix();
        mScaleFactor = 1.f;
        mRotationDegrees = 0.f;
        mFocusX = 0.f;
        mFocusY = 0.f;
        baseMatrixB = new Matrix();
        mMatrix.reset();
        mImageWidth = bitmapList.get(0).getWidth();
        mImageHeight = bitmapList.get(0).getHeight();
        bgLayout1 = (RelativeLayout) findViewById(R.id.r1_bg);

        bgLayout1.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (Build.VERSION.SDK_INT >= 16) {
                    bgLayout1.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    bgLayout1.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
                canvasWidth = bgLayout1.getMeasuredWidth();
                canvasHeight = bgLayout1.getMeasuredHeight();
                System.out.println("@@@@@@@@@@@@ r1_bg width "+canvasWidth);
                System.out.println("@@@@@@@@@@@@ r1_bg height "+canvasHeight);
            }
        });
        // The values come from whichever background was measured last, because r1_bg's callback
        // registered above has not run yet.
        mFocusX = canvasWidth / 2;
        mFocusY = canvasHeight / 2;

        float px = mImageWidth*mScaleFactor/2;
        float py = mImageHeight*mScaleFactor/2;

        mMatrix.postScale(mScaleFactor,mScaleFactor);
        if(mScaleFactor<=minScaleFactor){
            mScaleFactor = 0.2f;
            mMatrix.postScale(0.2f,0.2f);
        }
        mMatrix.postTranslate((float) mFocusX-px,(float) mFocusY -py);
        mScaleDetector = new ScaleGestureDetector(getApplicationContext(), new ScaleListener());
        mRotateDetector = new RotateGestureDetector(getApplicationContext(), new RotateListener());
        mMoveDetector = new MoveGestureDetector(getApplicationContext(), new MoveListener());

        // Pairs gestureDetector1 with GestureListener1 even though the other detectors for this
        // slot use unsuffixed names.
        gestureDetector1 = new GestureDetector(getApplicationContext(),new GestureListener1());


    }
}
