/*
 * Keeps per-image touch state for a photo-frame editing screen with up to six adjustable image
 * slots, each with its own background layout. Six move listeners add drag deltas into separate
 * focus coordinates, and each clamps them to a box that runs from minus a quarter of imageSize up
 * to twice the size of that slot's background layout. Ten rotate listeners add into separate
 * rotation angles, wrap them around a 0–360 range and copy the value onto the one shared
 * rotateSeekBar. Six double-tap listeners each call an initialize_ method and then put one of the
 * base matrices back on their image view. All of them talk to each other only through the
 * activity's fields, so each listener's numbered field set must stay matched to the detector it is
 * attached to.
 */
package com.dalladex.lovelocketandringphotoframes;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import androidx.appcompat.app.AppCompatActivity;

/**
 * The nested listener classes are inner (non-static) classes because each writes straight into
 * this activity's fields; an instance can only be made from within a LayoutActivity.
 */
public class LayoutActivity extends AppCompatActivity {


    /**
     * Background containers, one per image slot. MoveListener through MoveListener5 read bgLayout1
     * to bgLayout5 and MoveListener6 reads backgroundLayout6, but only for their current width and
     * height as the upper drag bound.
     */
    RelativeLayout bgLayout1, bgLayout2, bgLayout3, bgLayout4, bgLayout5, backgroundLayout6;
    /**
     * Double-tap targets, in order of use: currentImageView takes baseMatrixB, colorImage C,
     * image3View D, gradientImage E, borderImageA F and frameImageB G.
     */
    ImageView image3View, gradientImage, colorImage, currentImageView, borderImageA, frameImageB;
    /**
     * One seek bar shared by all ten rotate listeners, so it always shows whichever angle was
     * changed last, not the angle of any fixed image.
     */
    SeekBar rotateSeekBar;
    HorizontalScrollView colorScrollView, colorScroll;

    /**
     * Each matrix is read after its matching initialize_ call in the double-tap handlers, so its
     * value at that moment is what the view shows.
     */
    Matrix baseMatrixB, baseMatrixC, baseMatrixD, baseMatrixE, baseMatrixF, baseMatrixG;


    /**
     * Used in every move clamp as -imageSize / 4 with integer division before the float compare,
     * e.g. 500 gives -125 and 7 gives -1; at 0 the lower bound is 0.
     */
    int  imageSize;

    /**
     * Angle and focus point for the first slot; the numbered groups below repeat this for slots 2
     * to 6, each written by the listener with the same number.
     */
    private float mRotationDegrees = 0.f;
    private float mFocusX = 0.f;
    private float mFocusY = 0.f;

    private float mRotationDegrees2 = 0.f;
    private float mFocusX2 = 0.f;
    private float mFocusY2 = 0.f;

    private float mRotationDegrees3 = 0.f;
    private float mFocusX3 = 0.f;
    private float mFocusY3 = 0.f;

    private float mRotationDegrees4 = 0.f;
    private float mFocusX4 = 0.f;
    private float mFocusY4 = 0.f;

    private float mRotationDegrees5 = 0.f;
    private float mFocusX5 = 0.f;
    private float mFocusY5 = 0.f;

    private float mRotationDegrees6 = 0.f;
    private float mFocusX6 = 0.f;
    private float mFocusY6 = 0.f;

    /**
     * Slots 7 to 10 carry rotation only; no move listener in this class writes a focus point for
     * them.
     */
    private float mRotationDegrees7 = 0;
    private float mRotationDegrees8 = 0;
    private float mRotationDegrees9 = 0;
    private float mRotationDegrees10 = 0;

    /**
     * Drag handler for the first slot: updates mFocusX and mFocusY and, by returning true, tells
     * the detector the move was used.
     */
    private class MoveListener extends MoveGestureDetector.SimpleOnMoveGestureListener {
        @Override
        public boolean onMove(MoveGestureDetector detector) {
            // The delta is the focus shift since the previous move event, so the focus fields
            // build up a running total rather than holding an absolute touch position.
            PointF d = detector.getFocusDelta();
            mFocusX += d.x;
            mFocusY += d.y;

            System.out.println("#### r1 bg "+bgLayout1.getWidth()+" r2 bg "+bgLayout1.getWidth());

            // The lower clamp runs before the upper one, so if a layout reports width 0 (for
            // example before it has been measured) the upper check wins and pins the value to 0.
            // With imageSize 400 and a layout 300 wide, X stays within -100..600.
            if (mFocusX <= -imageSize / 4) {
                mFocusX = -imageSize / 4;
            }
            // The bound is read from the live layout on every event, so it follows size changes
            // instead of being fixed when the listener is made.
            if (mFocusX >= bgLayout1.getWidth() * 2) {
                mFocusX = bgLayout1.getWidth() * 2;
            }
            if (mFocusY <= -imageSize / 4) {
                mFocusY = -imageSize / 4;
            }
            if (mFocusY >= bgLayout1.getHeight() * 2) {
                mFocusY = bgLayout1.getHeight() * 2;
            }

            return true;
        }
    }


    /**
     * Same clamp rule as the first slot, but bounded by backgroundLayout6 and writing the slot 6
     * fields.
     */
    private class MoveListener6 extends MoveGestureDetector.SimpleOnMoveGestureListener {
        @Override
        public boolean onMove(MoveGestureDetector detector) {
            PointF d = detector.getFocusDelta();
            mFocusX6 += d.x;
            mFocusY6 += d.y;

            if (mFocusX6 <= -imageSize / 4) {
                mFocusX6 = -imageSize / 4;
            }
            // With backgroundLayout6 at 250 by 400, X is held at most 500 and Y at most 800, so
            // the free range is not square unless the layout is.
            if (mFocusX6 >= backgroundLayout6.getWidth() * 2) {
                mFocusX6 = backgroundLayout6.getWidth() * 2;
            }
            if (mFocusY6 <= -imageSize / 4) {
                mFocusY6 = -imageSize / 4;
            }
            if (mFocusY6 >= backgroundLayout6.getHeight() * 2) {
                mFocusY6 = backgroundLayout6.getHeight() * 2;
            }

            return true;
        }
    }
    /**
     * Fifth-slot drag handler bounded by bgLayout5; the lower bound is the same shared -imageSize
     * / 4 used by every slot.
     */
    private class MoveListener5 extends MoveGestureDetector.SimpleOnMoveGestureListener {
        @Override
        public boolean onMove(MoveGestureDetector detector) {
            PointF d = detector.getFocusDelta();
            mFocusX5 += d.x;
            mFocusY5 += d.y;

            if (mFocusX5 <= -imageSize / 4) {
                mFocusX5 = -imageSize / 4;
            }
            if (mFocusX5 >= bgLayout5.getWidth() * 2) {
                mFocusX5 = bgLayout5.getWidth() * 2;
            }
            if (mFocusY5 <= -imageSize / 4) {
                mFocusY5 = -imageSize / 4;
            }
            if (mFocusY5 >= bgLayout5.getHeight() * 2) {
                mFocusY5 = bgLayout5.getHeight() * 2;
            }

            return true;
        }
    }

    /**
     * Fourth-slot drag handler bounded by bgLayout4, writing mFocusX4 and mFocusY4.
     */
    private class MoveListener4 extends MoveGestureDetector.SimpleOnMoveGestureListener {
        @Override
        public boolean onMove(MoveGestureDetector detector) {
            PointF d = detector.getFocusDelta();
            mFocusX4 += d.x;
            mFocusY4 += d.y;

            if (mFocusX4 <= -imageSize / 4) {
                mFocusX4 = -imageSize / 4;
            }
            if (mFocusX4 >= bgLayout4.getWidth() * 2) {
                mFocusX4 = bgLayout4.getWidth() * 2;
            }
            if (mFocusY4 <= -imageSize / 4) {
                mFocusY4 = -imageSize / 4;
            }
            if (mFocusY4 >= bgLayout4.getHeight() * 2) {
                mFocusY4 = bgLayout4.getHeight() * 2;
            }

            return true;
        }
    }

    /**
     * Third-slot drag handler bounded by bgLayout3; the printed width and height are the same
     * values the clamps below use.
     */
    private class MoveListener3 extends MoveGestureDetector.SimpleOnMoveGestureListener { //third img
        @Override
        public boolean onMove(MoveGestureDetector detector) {
            PointF d = detector.getFocusDelta();
            mFocusX3 += d.x;
            mFocusY3 += d.y;
            System.out.println("@@@@@@@@@@@@ r3_bg width move "+bgLayout3.getWidth());
            System.out.println("@@@@@@@@@@@@ r3_bg height move "+bgLayout3.getHeight());
            if (mFocusX3 <= -imageSize / 4) {
                mFocusX3 = -imageSize / 4;
            }
            if (mFocusX3 >= bgLayout3.getWidth() * 2) {
                mFocusX3 = bgLayout3.getWidth() * 2;
            }
            if (mFocusY3 <= -imageSize / 4) {
                mFocusY3 = -imageSize / 4;
            }
            if (mFocusY3 >= bgLayout3.getHeight() * 2) {
                mFocusY3 = bgLayout3.getHeight() * 2;
            }

            return true;
        }
    }

    /**
     * Second-slot drag handler bounded by bgLayout2, writing mFocusX2 and mFocusY2.
     */
    private class MoveListener2 extends MoveGestureDetector.SimpleOnMoveGestureListener { //second img
        @Override
        public boolean onMove(MoveGestureDetector detector) {
            PointF d = detector.getFocusDelta();
            mFocusX2 += d.x;
            mFocusY2 += d.y;

            if (mFocusX2 <= -imageSize / 4) {
                mFocusX2 = -imageSize / 4;
            }
            if (mFocusX2 >= bgLayout2.getWidth() * 2) {
                mFocusX2 = bgLayout2.getWidth() * 2;
            }
            if (mFocusY2 <= -imageSize / 4) {
                mFocusY2 = -imageSize / 4;
            }
            if (mFocusY2 >= bgLayout2.getHeight() * 2) {
                mFocusY2 = (bgLayout2.getHeight()) * 2;
            }

            return true;
        }
    }


    /**
     * Rotation for the first slot. The delta is subtracted, so the stored angle moves the opposite
     * way from the sign of the detector's delta.
     */
    private class RotateListener extends RotateGestureDetector.SimpleOnRotateGestureListener {
        @Override
        public boolean onRotate(RotateGestureDetector detector) {
            mRotationDegrees -= detector.getRotationDegreesDelta();
            // The wrap jumps to the other end instead of taking the remainder: 362 becomes 0 and
            // -3 becomes 360, so up to one step's overshoot is dropped. Here exactly 360 passes
            // the check and is kept.
            if(mRotationDegrees>360){
                mRotationDegrees=0;
            }
            if(mRotationDegrees<0){
                mRotationDegrees=360;
            }
            System.out.println("@@@@@@@@@@@@@ rotation "+mRotationDegrees);
            // post queues the update on the seek bar's UI message queue. The Runnable reads
            // mRotationDegrees when it runs, not when it is posted, so several quick rotations
            // show only the latest angle.
            rotateSeekBar.post(new Runnable() {
                @Override
                public void run() {
                    // The int cast truncates toward zero, so 45.9 degrees shows as progress 45.
                    rotateSeekBar.setProgress((int) mRotationDegrees);
                }
            });
            return true;
        }
    }

    /**
     * Rotation for the second slot. Unlike the first slot it uses >= 360, so exactly 360 is turned
     * into 0, while a negative result still becomes 360 and is turned into 0 only on the next
     * event if it is still 360 or more.
     */
    private class RotateListener2 extends RotateGestureDetector.SimpleOnRotateGestureListener {
        @Override
        public boolean onRotate(RotateGestureDetector detector) {
            mRotationDegrees2 -= detector.getRotationDegreesDelta();
            System.out.println("@@@@@@@@@@@@@ rotation "+mRotationDegrees2);
            if (mRotationDegrees2 >= 360) {
                mRotationDegrees2 = 0;
            }
            if (mRotationDegrees2 < 0) {
                mRotationDegrees2 = 360;
            }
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
     * Rotation for the third slot, with the same >= 360 wrap as the second slot.
     */
    private class RotateListener3 extends RotateGestureDetector.SimpleOnRotateGestureListener {
        @Override
        public boolean onRotate(RotateGestureDetector detector) {
            mRotationDegrees3 -= detector.getRotationDegreesDelta();
            System.out.println("@@@@@@@@@@@@@ rotation "+mRotationDegrees3);
            if (mRotationDegrees3 >= 360) {
                mRotationDegrees3 = 0;
            }
            if (mRotationDegrees3 < 0) {
                mRotationDegrees3 = 360;
            }
            rotateSeekBar.post(new Runnable() {
                @Override
                public void run() {
                    rotateSeekBar.setProgress((int) mRotationDegrees3);
                }
            });
            return true;
        }
    }

    /**
     * Rotation for the fourth slot; from here on the listeners use > 360 like the first, so 360
     * itself is a value that can be kept.
     */
    private class RotateListener4 extends RotateGestureDetector.SimpleOnRotateGestureListener {
        @Override
        public boolean onRotate(RotateGestureDetector detector) {
            mRotationDegrees4 -= detector.getRotationDegreesDelta();
            System.out.println("@@@@@@@@@@@@@ rotation "+mRotationDegrees4);
            if (mRotationDegrees4 > 360) {
                mRotationDegrees4 = 0;
            }
            if (mRotationDegrees4 < 0) {
                mRotationDegrees4 = 360;
            }
            rotateSeekBar.post(new Runnable() {
                @Override
                public void run() {
                    rotateSeekBar.setProgress((int) mRotationDegrees4);
                }
            });
            return true;
        }
    }

    /**
     * Rotation for the fifth slot, same wrap and seek-bar copy as the fourth.
     */
    private class RotateListener5 extends RotateGestureDetector.SimpleOnRotateGestureListener {
        @Override
        public boolean onRotate(RotateGestureDetector detector) {
            mRotationDegrees5 -= detector.getRotationDegreesDelta();
            System.out.println("@@@@@@@@@@@@@ rotation "+mRotationDegrees5);
            if (mRotationDegrees5 > 360) {
                mRotationDegrees5 = 0;
            }
            if (mRotationDegrees5 < 0) {
                mRotationDegrees5 = 360;
            }
            rotateSeekBar.post(new Runnable() {
                @Override
                public void run() {
                    rotateSeekBar.setProgress((int) mRotationDegrees5);
                }
            });
            return true;
        }
    }

    /**
     * Rotation for the sixth slot, same wrap and seek-bar copy as the fourth.
     */
    private class RotateListener6 extends RotateGestureDetector.SimpleOnRotateGestureListener {
        @Override
        public boolean onRotate(RotateGestureDetector detector) {
            mRotationDegrees6 -= detector.getRotationDegreesDelta();
            System.out.println("@@@@@@@@@@@@@ rotation "+mRotationDegrees6);
            if (mRotationDegrees6 > 360) {
                mRotationDegrees6 = 0;
            }
            if (mRotationDegrees6 < 0) {
                mRotationDegrees6 = 360;
            }
            rotateSeekBar.post(new Runnable() {
                @Override
                public void run() {
                    rotateSeekBar.setProgress((int) mRotationDegrees6);
                }
            });
            return true;
        }
    }

    /**
     * Rotation for slots 7 to 10 follows the same pattern, each with its own angle field but all
     * showing on the same rotateSeekBar.
     */
    private class RotateListener7 extends RotateGestureDetector.SimpleOnRotateGestureListener {
        @Override
        public boolean onRotate(RotateGestureDetector detector) {
            mRotationDegrees7 -= detector.getRotationDegreesDelta();
            System.out.println("@@@@@@@@@@@@@ rotation "+mRotationDegrees7);
            if (mRotationDegrees7 > 360) {
                mRotationDegrees7 = 0;
            }
            if (mRotationDegrees7 < 0) {
                mRotationDegrees7 = 360;
            }
            rotateSeekBar.post(new Runnable() {
                @Override
                public void run() {
                    rotateSeekBar.setProgress((int) mRotationDegrees7);
                }
            });
            return true;
        }
    }
    private class RotateListener8 extends RotateGestureDetector.SimpleOnRotateGestureListener {
        @Override
        public boolean onRotate(RotateGestureDetector detector) {
            mRotationDegrees8 -= detector.getRotationDegreesDelta();
            System.out.println("@@@@@@@@@@@@@ rotation "+mRotationDegrees8);
            if (mRotationDegrees8 > 360) {
                mRotationDegrees8 = 0;
            }
            if (mRotationDegrees8 < 0) {
                mRotationDegrees8 = 360;
            }
            rotateSeekBar.post(new Runnable() {
                @Override
                public void run() {
                    rotateSeekBar.setProgress((int) mRotationDegrees8);
                }
            });
            return true;
        }
    }

    private class RotateListener9 extends RotateGestureDetector.SimpleOnRotateGestureListener {
        @Override
        public boolean onRotate(RotateGestureDetector detector) {
            mRotationDegrees9 -= detector.getRotationDegreesDelta();
            System.out.println("@@@@@@@@@@@@@ rotation "+mRotationDegrees9);
            if (mRotationDegrees9 > 360) {
                mRotationDegrees9 = 0;
            }
            if (mRotationDegrees9 < 0) {
                mRotationDegrees9 = 360;
            }
            rotateSeekBar.post(new Runnable() {
                @Override
                public void run() {
                    rotateSeekBar.setProgress((int) mRotationDegrees9);
                }
            });
            return true;
        }
    }

    /**
     * Last rotate listener, writing only mRotationDegrees10.
     */
    private class RotateListener10 extends RotateGestureDetector.SimpleOnRotateGestureListener {
        @Override
        public boolean onRotate(RotateGestureDetector detector) {
            mRotationDegrees10 -= detector.getRotationDegreesDelta();
            System.out.println("@@@@@@@@@@@@@ rotation "+mRotationDegrees10);
            if (mRotationDegrees10 > 360) {
                mRotationDegrees10 = 0;
            }
            if (mRotationDegrees10 < 0) {
                mRotationDegrees10 = 360;
            }
            rotateSeekBar.post(new Runnable() {
                @Override
                public void run() {
                    rotateSeekBar.setProgress((int) mRotationDegrees10);
                }
            });
            return true;
        }
    }
    /**
     * Double-tap handler for the first slot; the matrix is put back only after the initialize call
     * returns, so whatever that call leaves in baseMatrixB is what appears.
     */
    public class GestureListener1 extends GestureDetector.SimpleOnGestureListener {
        public boolean onDoubleTap(MotionEvent e) {
            System.out.println("####### on Double tap");
            // This must run before setImageMatrix below; if the order were swapped, the view would
            // show the matrix as it was before the call.
            initialize_sinnleImagesGesture();
            currentImageView.setImageMatrix(baseMatrixB);
            return true;
        }

        /**
         * Returning true on the first touch makes GestureDetector report the down event as
         * handled. When a touch handler passes that result on, the view keeps getting the rest of
         * the gesture, so the second tap can reach onDoubleTap.
         */
        public boolean onDown(MotionEvent e) {
            return true;
        }
    }

    /**
     * Double-tap handler for the second slot, applying baseMatrixC to colorImage after its
     * initialize call.
     */
    public class GestureListener2 extends GestureDetector.SimpleOnGestureListener {
        public boolean onDoubleTap(MotionEvent e) {
            System.out.println("####### on Double tap");
            initialize_twoImagesGesture();
            colorImage.setImageMatrix(baseMatrixC);
            return true;
        }

        public boolean onDown(MotionEvent e) {
            return true;
        }
    }


    /**
     * Double-tap handler for the third slot, applying baseMatrixD to image3View.
     */
    public class GestureListener3 extends GestureDetector.SimpleOnGestureListener {
        public boolean onDoubleTap(MotionEvent e) {
            System.out.println("####### on Double tap");
            initialize_thridImagesGesture();
            image3View.setImageMatrix(baseMatrixD);
            return true;
        }

        public boolean onDown(MotionEvent e) {
            return true;
        }
    }

    /**
     * Double-tap handler for the fourth slot, applying baseMatrixE to gradientImage.
     */
    public class GestureListener4 extends GestureDetector.SimpleOnGestureListener {
        public boolean onDoubleTap(MotionEvent e) {
            System.out.println("####### on Double tap");
            initialize_fourthImagesGesture();
            gradientImage.setImageMatrix(baseMatrixE);
            return true;
        }

        public boolean onDown(MotionEvent e) {
            return true;
        }
    }

    /**
     * Double-tap handler for the fifth slot, applying baseMatrixF to borderImageA.
     */
    public class GestureListener5 extends GestureDetector.SimpleOnGestureListener {
        public boolean onDoubleTap(MotionEvent e) {
            System.out.println("####### on Double tap");
            initialize_fifthImagesGesture();
            borderImageA.setImageMatrix(baseMatrixF);
            return true;
        }

        public boolean onDown(MotionEvent e) {
            return true;
        }
    }

    /**
     * Double-tap handler for the sixth slot, applying baseMatrixG to frameImageB.
     */
    public class GestureListener6 extends GestureDetector.SimpleOnGestureListener {
        public boolean onDoubleTap(MotionEvent e) {
            System.out.println("####### on Double tap");
            initialize_sixthImagesGesture();
            frameImageB.setImageMatrix(baseMatrixG);
            return true;
        }

        /**
         * The same always-true onDown as the other double-tap listeners, which keeps double taps
         * reaching this handler.
         */
        public boolean onDown(MotionEvent e) {
            return true;
        }
    }



}
