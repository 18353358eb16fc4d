/*
 * Keeps transform state for ten image slots and turns a progress value into a zoom for whichever
 * slot is selected. zoom_Image reads selectedIndex and takes progress / 100000 as the scale. It
 * then rebuilds that slot's Matrix in three steps: scale, rotate about the centre of the scaled
 * image, then translate so that centre lands on the slot's focus point. The result is set on
 * mainImageView. The move listeners for slots 7 to 10 add drag deltas into the same focus fields,
 * clamped to bounds taken from imageSize and the slot's background layout, so the next zoom_Image
 * call for that slot places the image where it was dragged. The double-tap listeners call a slot's
 * initialize method and then show that slot's stored matrix on its image view.
 */
package com.dalladex.lovelocketandringphotoframes;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Each slot from 1 to 10 owns one block of fields: matrix, minimum scale, current scale, rotation,
 * focus point and image size. Every branch of zoom_Image and every slot listener touches only its
 * own block, so a change to one slot's formula must be copied to the others by hand.
 */
public class LayoutActivity extends AppCompatActivity {

    /**
     * Picks the slot that zoom_Image updates; only 1 to 10 match a case, so with the default 0 or
     * any other value a call does nothing at all.
     */
    int selectedIndex = 0;


    /////////////   rotation  ////////////////////////////////////////
    private Matrix mMatrix = new Matrix();
    /**
     * Lower bound compared against the current scale; zoom_Image already returns for any scale at
     * or below 0.1 before that comparison runs.
     */
    private float minScaleFactor = 0.1f;
    /**
     * Holds the last accepted scale for slot 1; it is overwritten on each accepted call rather
     * than multiplied, so zooming is absolute, not cumulative.
     */
    private float mScaleFactor = 1.0f;
    /**
     * Rotation used as the pivot angle when the matrix is rebuilt; zoom_Image reads it but never
     * changes it.
     */
    private float mRotationDegrees = 0.f;
    /**
     * Focus point in view coordinates where the centre of the scaled image is placed; it starts at
     * the origin, so an image zoomed before any drag is centred on (0, 0).
     */
    private float mFocusX = 0.f;
    private float mFocusY = 0.f;
    /**
     * Unscaled image size used to find the pivot; while left at 0 the pivot is the origin and the
     * translate step moves the image by the focus point alone.
     */
    private int mImageWidth;
    private int mImageHeight;

    /////////////   rotation 2 ////////////////////////////////////////

    private Matrix mMatrix2 = new Matrix();
    private float minScaleFactor2 = 0.1f;                                            // minimum zoom
    private float mScaleFactor2 = 1.0f;
    private float mRotationDegrees2 = 0.f;                    //rotaion angle
    private float mFocusX2 = 0.f;
    private float mFocusY2 = 0.f;
    private int mImageWidth2;
    private int mImageHeight2;

    /////////////   rotation 3 ////////////////////////////////////////

    private Matrix mMatrix3 = new Matrix();
    private float minScaleFactor3 = 0.1f;                                            // minimum zoom
    private float mScaleFactor3 = 1.0f;
    private float mRotationDegrees3 = 0.f;                    //rotaion angle
    private float mFocusX3 = 0.f;
    private float mFocusY3 = 0.f;
    private int mImageWidth3;
    private int mImageHeight3;

    /////////////   rotation 4 ////////////////////////////////////////

    private Matrix mMatrix4 = new Matrix();
    private float minScaleFactor4 = 0.1f;                                            // minimum zoom
    private float mScaleFactor4 = 1.0f;
    private float mRotationDegrees4 = 0.f;                    //rotaion angle
    private float mFocusX4 = 0.f;
    private float mFocusY4 = 0.f;
    private int mImageWidth4;
    private int mImageHeight4;

    /////////////   rotation 5 ////////////////////////////////////////

    private Matrix mMatrix5 = new Matrix();
    private float minScaleFactor5 = 0.1f;                                            // minimum zoom
    private float mScaleFactor5 = 1.0f;
    private float mRotationDegrees5 = 0.f;                    //rotaion angle
    private float mFocusX5 = 0.f;
    private float mFocusY5 = 0.f;
    private int mImageWidth5;
    private int mImageHeight5;

    /////////////   rotation 6 ////////////////////////////////////////

    private Matrix mMatrix6 = new Matrix();
    private float minScaleFactor6 = 0.1f;                                            // minimum zoom
    private float mScaleFactor6 = 1.0f;
    private float mRotationDegrees6 = 0.f;                    //rotaion angle
    private float mFocusX6 = 0.f;
    private float mFocusY6 = 0.f;
    private int mImageWidth6;
    private int mImageHeight6;

    /////////////   rotation 7 ////////////////////////////////////////

    private Matrix mMatrix7 = new Matrix();
    private float minScaleFactor7 = 0.1f;                                            // minimum zoom
    private float mScaleFactor7 = 1.0f;
    private float mRotationDegrees7 = 0.f;                    //rotaion angle
    private float mFocusX7 = 0.f;
    private float mFocusY7 = 0.f;
    private int mImageWidth7;
    private int mImageHeight7;

    /////////////   rotation 8 ////////////////////////////////////////

    private Matrix mMatrix8 = new Matrix();
    private float minScaleFactor8 = 0.1f;                                            // minimum zoom
    private float mScaleFactor8 = 1.0f;
    private float mRotationDegrees8 = 0.f;                    //rotaion angle
    private float mFocusX8 = 0.f;
    private float mFocusY8 = 0.f;
    private int mImageWidth8;
    private int mImageHeight8;

    /////////////   rotation 9 ////////////////////////////////////////

    private Matrix mMatrix9 = new Matrix();
    private float minScaleFactor9 = 0.1f;                                            // minimum zoom
    private float mScaleFactor9 = 1.0f;
    private float mRotationDegrees9 = 0.f;                    //rotaion angle
    private float mFocusX9 = 0.f;
    private float mFocusY9 = 0.f;
    private int mImageWidth9;
    private int mImageHeight9;

    /////////////   rotation 10 ////////////////////////////////////////

    private Matrix mMatrix10 = new Matrix();
    private float minScaleFactor10 = 0.1f;                                            // minimum zoom
    private float mScaleFactor10 = 1.0f;
    private float mRotationDegrees10 = 0.f;                    //rotaion angle
    private float mFocusX10 = 0.f;
    private float mFocusY10 = 0.f;
    private int mImageWidth10;
    private int mImageHeight10;

    /**
     * Receives the rebuilt matrix from every branch of zoom_Image, whichever slot is selected.
     */
    ImageView mainImageView;
    ImageView imageView7, imageView8, imageView9, imageView10;
    RelativeLayout backgroundLayout7, bgLayout8, bgLayout9, bgLayout10;
    /**
     * Shared by all four move listeners; the lowest allowed focus on both axes is -imageSize / 4
     * using integer division, so imageSize 1000 gives -250 and 1002 also gives -250.
     */
    int imageSize;

    HorizontalScrollView colorScrollView,colorScroll;

    /**
     * Last scale computed for slot 1, kept even when it is at or below 0.1 and the matrix is left
     * unchanged, because the assignment runs before the early return.
     */
    float zoomFactor = 1f;
    float progressScale2 = 1f;
    float progressScale3 = 1f;
    /**
     * Despite the name, in the shown code this is only the scale for slot 4, filled the same way
     * as the others.
     */
    float brightnessFactor = 1f;
    float contrastFactor = 1f;
    float progressScale6 = 1f;
    float hueFactor = 1f;
    float progressScale8 = 1f;
    /**
     * Holds the scale for slot 9 in zoom_Image; no blur is computed from it here.
     */
    float blurFactor = 1f;
    float progressScale10 = 1f;

    Bitmap swapBitmap;
    Matrix baseMatrixF;

    /**
     * Maps progress to a scale factor for the selected slot and rebuilds that slot's matrix from
     * scratch, so earlier scales leave no trace. Progress 100000 gives scale 1.0 and 150000 gives
     * 1.5; any progress at or below 10000 gives a scale no greater than 0.1, which returns early
     * and keeps the previous matrix on screen.
     */
    public void zoom_Image(int progress) {
        switch (selectedIndex) {

            case 1:
                // The cast applies to progress before the division, so this is float division;
                // dividing by 100000 here and by 100000f in other cases gives the same result.
                zoomFactor = (float) progress / 100000;
                System.out.println("progress:-3 " + zoomFactor);

                // Rejects tiny or negative scales before any state changes except zoomFactor
                // itself, so the view keeps its last valid matrix.
                if (zoomFactor <= 0.1f) {
                    return;
                }

                mScaleFactor = zoomFactor;
                // Pivot is the centre of the image after scaling; with mImageWidth 400 and scale
                // 1.5, centreX = 400 * 1.5 / 2 = 300.
                float centerX = (mImageWidth * zoomFactor) / 2;                        // center of image
                float centerY = (mImageHeight * zoomFactor) / 2;                       // center of immage

                // Reset first so scale, rotation and translation are applied to an identity
                // matrix; without it each call would stack on top of the previous transform.
                mMatrix.reset();

                mMatrix.postScale(mScaleFactor, mScaleFactor);


                if (mScaleFactor <= minScaleFactor) {
                    mScaleFactor = 0.2F;
                    mMatrix.postScale(0.2F, 0.2F);
                }


                // Rotation runs after scaling, so the pivot must be the centre in scaled
                // coordinates, which is why centreX and centreY were multiplied by the scale.
                mMatrix.postRotate(mRotationDegrees, centerX, centerY);
                // Moves the scaled, rotated image so its centre sits on the focus point; with
                // focus (500, 300) and centre (300, 200) the shift is (200, 100).
                mMatrix.postTranslate(mFocusX - centerX, mFocusY - centerY);
                mainImageView.setImageMatrix(mMatrix);
                break;

            // Slot 2 follows the same pattern, using the width, height, rotation and focus fields
            // with suffix 2.
            case 2:
                progressScale2 = (float) progress / 100000f;
                System.out.println("progress:-3 " + progressScale2);

                if (progressScale2 <= 0.1f) {
                    return;
                }

                mScaleFactor2 = progressScale2;
                // With mImageWidth2 640 and progress 50000 the scale is 0.5 and centreX2 is 640 *
                // 0.5 / 2 = 160.
                float centerX2 = (mImageWidth2 * progressScale2) / 2.0f;                        // center of image
                float centerY2 = (mImageHeight2 * progressScale2) / 2.0f;                       // center of immage

                mMatrix2.reset();
                mMatrix2.postScale(mScaleFactor2, mScaleFactor2);


                if (mScaleFactor2 <= minScaleFactor2) {
                    mScaleFactor2 = 0.2F;
                    mMatrix2.postScale(0.2F, 0.2F);
                }


                mMatrix2.postRotate(mRotationDegrees2, centerX2, centerY2);
                mMatrix2.postTranslate(mFocusX2 - centerX2, mFocusY2 - centerY2);
                // Every slot writes to mainImageView, so the image last zoomed replaces the matrix
                // shown there.
                mainImageView.setImageMatrix(mMatrix2);


                break;

            // Slot 3; progress 200000 doubles the image, putting its centre at twice half the
            // stored size before the translate step.
            case 3:
                progressScale3 = (float) progress / 100000;
                System.out.println("progress:-3 " + progressScale3);

                if (progressScale3 <= 0.1f) {
                    return;
                }

                mScaleFactor3 = progressScale3;
                float centerX3 = (mImageWidth3 * progressScale3) / 2.0f;                        // center of image
                float centerY3 = (mImageHeight3 * progressScale3) / 2.0f;                       // center of immage

                mMatrix3.reset();
                mMatrix3.postScale(mScaleFactor3, mScaleFactor3);


                if (mScaleFactor3 <= minScaleFactor3) {
                    mScaleFactor3 = 0.2F;
                    mMatrix3.postScale(0.2F, 0.2F);
                }


                mMatrix3.postRotate(mRotationDegrees3, centerX3, centerY3);
                mMatrix3.postTranslate(mFocusX3 - centerX3, mFocusY3 - centerY3);
                mainImageView.setImageMatrix(mMatrix3);
                break;

            // Slot 4; brightnessFactor serves only as this slot's scale input, with the same 0.1
            // cutoff.
            case 4:

                brightnessFactor = (float) progress / 100000;
                System.out.println("progress:-3 " + brightnessFactor);


                if (brightnessFactor <= 0.1f) {
                    return;
                }

                mScaleFactor4 = brightnessFactor;
                // Divided by integer 2, but brightnessFactor is a float, so the product and
                // quotient stay in float.
                float centerX4 = (mImageWidth4 * brightnessFactor) / 2;                        // center of image
                float centerY4 = (mImageHeight4 * brightnessFactor) / 2;                       // center of immage

                mMatrix4.reset();
                mMatrix4.postScale(mScaleFactor4, mScaleFactor4);


                if (mScaleFactor4 <= minScaleFactor4) {
                    mScaleFactor4 = 0.2F;
                    mMatrix4.postScale(0.2F, 0.2F);
                }


                mMatrix4.postRotate(mRotationDegrees4, centerX4, centerY4);
                mMatrix4.postTranslate(mFocusX4 - centerX4, mFocusY4 - centerY4);
                mainImageView.setImageMatrix(mMatrix4);

                break;

            // Slot 5, with contrastFactor as the scale; a progress of 10000 gives exactly 0.1 and
            // is rejected by the check below.
            case 5:

                contrastFactor = (float) progress / 100000;
                System.out.println("progress:-3 " + contrastFactor);


                if (contrastFactor <= 0.1f) {
                    return;
                }

                mScaleFactor5 = contrastFactor;
                float centerX5 = (mImageWidth5 * contrastFactor) / 2.0f;                        // center of image
                float centerY5 = (mImageHeight5 * contrastFactor) / 2.0f;                       // center of immage

                mMatrix5.reset();
                mMatrix5.postScale(mScaleFactor5, mScaleFactor5);


                if (mScaleFactor5 <= minScaleFactor5) {
                    mScaleFactor5 = 0.2F;
                    mMatrix5.postScale(0.2F, 0.2F);
                }


                mMatrix5.postRotate(mRotationDegrees5, centerX5, centerY5);
                mMatrix5.postTranslate(mFocusX5 - centerX5, mFocusY5 - centerY5);
                mainImageView.setImageMatrix(mMatrix5);

                break;

            // Slot 6 repeats the rebuild with its own matrix and focus fields.
            case 6:


                progressScale6 = (float) progress / 100000;
                System.out.println("progress:-3 " + progressScale6);

                if (progressScale6 <= 0.1f) {
                    return;
                }

                mScaleFactor6 = progressScale6;
                float centerX6 = (mImageWidth6 * progressScale6) / 2.0f;                        // center of image
                float centerY6 = (mImageHeight6 * progressScale6) / 2.0f;                       // center of immage

                mMatrix6.reset();
                mMatrix6.postScale(mScaleFactor6, mScaleFactor6);


                if (mScaleFactor6 <= minScaleFactor6) {
                    mScaleFactor6 = 0.2F;
                    mMatrix6.postScale(0.2F, 0.2F);
                }


                mMatrix6.postRotate(mRotationDegrees6, centerX6, centerY6);
                mMatrix6.postTranslate(mFocusX6 - centerX6, mFocusY6 - centerY6);
                mainImageView.setImageMatrix(mMatrix6);

                break;

            // Slot 7 uses the focus that MoveListener7 keeps clamped, so a drag followed by a zoom
            // places the image at the dragged point.
            case 7:

                hueFactor = (float) progress / 100000;
                System.out.println("progress:-3 " + hueFactor);

                if (hueFactor <= 0.1f) {
                    return;
                }

                mScaleFactor7 = hueFactor;
                float centerX7 = (mImageWidth7 * hueFactor) / 2.0f;                        // center of image
                float centerY7 = (mImageHeight7 * hueFactor) / 2.0f;                       // center of immage

                mMatrix7.reset();
                mMatrix7.postScale(mScaleFactor7, mScaleFactor7);


                if (mScaleFactor7 <= minScaleFactor7) {
                    mScaleFactor7 = 0.2F;
                    mMatrix7.postScale(0.2F, 0.2F);
                }


                mMatrix7.postRotate(mRotationDegrees7, centerX7, centerY7);
                mMatrix7.postTranslate(mFocusX7 - centerX7, mFocusY7 - centerY7);
                mainImageView.setImageMatrix(mMatrix7);


                break;

            // Slot 8, paired with MoveListener8 through mFocusX8 and mFocusY8.
            case 8:

                progressScale8 = (float) progress / 100000;
                System.out.println("progress:-3 " + progressScale8);

                if (progressScale8 <= 0.1f) {
                    return;
                }

                mScaleFactor8 = progressScale8;
                float centerX8 = (mImageWidth8 * progressScale8) / 2.0f;                        // center of image
                float centerY8 = (mImageHeight8 * progressScale8) / 2.0f;                       // center of immage

                mMatrix8.reset();
                mMatrix8.postScale(mScaleFactor8, mScaleFactor8);


                if (mScaleFactor8 <= minScaleFactor8) {
                    mScaleFactor8 = 0.2F;
                    mMatrix8.postScale(0.2F, 0.2F);
                }


                mMatrix8.postRotate(mRotationDegrees8, centerX8, centerY8);
                mMatrix8.postTranslate(mFocusX8 - centerX8, mFocusY8 - centerY8);
                mainImageView.setImageMatrix(mMatrix8);

                break;

            // Slot 9, paired with MoveListener9; blurFactor is only the scale here.
            case 9:

                blurFactor = (float) progress / 100000;
                System.out.println("progress:-3 " + blurFactor);


                if (blurFactor <= 0.1f) {
                    return;
                }

                mScaleFactor9 = blurFactor;
                float centerX9 = (mImageWidth9 * blurFactor) / 2.0f;                        // center of image
                float centerY9 = (mImageHeight9 * blurFactor) / 2.0f;                       // center of immage

                mMatrix9.reset();
                mMatrix9.postScale(mScaleFactor9, mScaleFactor9);


                if (mScaleFactor9 <= minScaleFactor9) {
                    mScaleFactor9 = 0.2F;
                    mMatrix9.postScale(0.2F, 0.2F);
                }


                mMatrix9.postRotate(mRotationDegrees9, centerX9, centerY9);
                mMatrix9.postTranslate(mFocusX9 - centerX9, mFocusY9 - centerY9);
                mainImageView.setImageMatrix(mMatrix9);

                break;

            // Slot 10, paired with MoveListener10; as in slot 2, the divisor is written as a float
            // literal with the same result.
            case 10:

                progressScale10 = (float) progress / 100000f;
                System.out.println("progress:-3 " + progressScale10);

                if (progressScale10 <= 0.1f) {
                    return;
                }

                mScaleFactor10 = progressScale10;
                float centerX10 = (mImageWidth10 * progressScale10) / 2.0f;                        // center of image
                float centerY10 = (mImageHeight10 * progressScale10) / 2.0f;                       // center of immage

                mMatrix10.reset();
                mMatrix10.postScale(mScaleFactor10, mScaleFactor10);


                if (mScaleFactor10 <= minScaleFactor10) {
                    mScaleFactor10 = 0.2F;
                    mMatrix10.postScale(0.2F, 0.2F);
                }


                mMatrix10.postRotate(mRotationDegrees10, centerX10, centerY10);
                mMatrix10.postTranslate(mFocusX10 - centerX10, mFocusY10 - centerY10);
                mainImageView.setImageMatrix(mMatrix10);

                break;

        }
    }

    /////////////// image 7 ///////////////////////////////////////////////////////////////////
    private class MoveListener7 extends MoveGestureDetector.SimpleOnMoveGestureListener {
        /**
         * Adds the detector's focus delta to slot 7's focus and clamps each axis. The lower limit
         * is -imageSize / 4 and the upper limit is twice the background layout's size; with a
         * layout 500 wide, mFocusX7 stays between -imageSize / 4 and 1000. The matrix is not
         * rebuilt here, so the new focus is picked up by the next zoom_Image call for slot 7.
         */
        @Override
        public boolean onMove(MoveGestureDetector detector) {
            PointF d = detector.getFocusDelta();
            mFocusX7 += d.x;
            mFocusY7 += d.y;
            if (mFocusX7 <= -imageSize / 4) {
                mFocusX7 = -imageSize / 4;
            }
            // getWidth reads the layout's measured width, which is 0 before layout, so an early
            // drag would cap the focus at 0.
            if (mFocusX7 >= backgroundLayout7.getWidth() * 2) {
                mFocusX7 = backgroundLayout7.getWidth() * 2;
            }
            if (mFocusY7 <= -imageSize / 4) {
                mFocusY7 = -imageSize / 4;
            }
            if (mFocusY7 >= backgroundLayout7.getHeight() * 2) {
                mFocusY7 = backgroundLayout7.getHeight() * 2;
            }
            // Returning true reports the move as handled to the detector.
            return true;
        }
    }

    public class GestureListener7 extends GestureDetector.SimpleOnGestureListener {
        /**
         * Calls initialize_seventhImagesGesture first and only then applies matrix7, so whatever
         * that call leaves in matrix7 is what imageView7 shows.
         */
        @Override
        public boolean onDoubleTap(MotionEvent e) {
            System.out.println("####### on Double tap");
            initialize_seventhImagesGesture();
            imageView7.setImageMatrix(matrix7);
            return true;
        }

        /**
         * Returning true on the down event marks the touch as handled, so the later taps of the
         * same gesture can be recognised as a double tap.
         */
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }
    }

    /////////////// image 8 ///////////////////////////////////////////////////////////////////
    private class MoveListener8 extends MoveGestureDetector.SimpleOnMoveGestureListener {
        /**
         * Same drag handling for slot 8, bounded by bgLayout8's size; with bgLayout8 800 high,
         * mFocusY8 cannot pass 1600.
         */
        @Override
        public boolean onMove(MoveGestureDetector detector) {
            PointF d = detector.getFocusDelta();
            mFocusX8 += d.x;
            mFocusY8 += d.y;
            if (mFocusX8 <= -imageSize / 4) {
                mFocusX8 = -imageSize / 4;
            }
            if (mFocusX8 >= bgLayout8.getWidth() * 2) {
                mFocusX8 = bgLayout8.getWidth() * 2;
            }
            if (mFocusY8 <= -imageSize / 4) {
                mFocusY8 = -imageSize / 4;
            }
            if (mFocusY8 >= bgLayout8.getHeight() * 2) {
                mFocusY8 = bgLayout8.getHeight() * 2;
            }
            return true;
        }
    }

    /**
     * Matrix that GestureListener8 applies to imageView8 after a double tap; slot 8 uses this
     * field rather than a numbered matrix.
     */
    Matrix imageMatrix;

    public class GestureListener8 extends GestureDetector.SimpleOnGestureListener {
        /**
         * Runs initialize_eighthImagesGesture before reading imageMatrix, so that call's effect on
         * the field is what reaches imageView8.
         */
        @Override
        public boolean onDoubleTap(MotionEvent e) {
            System.out.println("####### on Double tap");
            initialize_eighthImagesGesture();
            imageView8.setImageMatrix(imageMatrix);
            return true;
        }

        /**
         * Claims the down event for slot 8 so the double tap can complete.
         */
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }
    }

    /////////////// image 9 ///////////////////////////////////////////////////////////////////
    private class MoveListener9 extends MoveGestureDetector.SimpleOnMoveGestureListener {
        /**
         * Drag handling for slot 9; each axis is clamped separately, so hitting the bound on x
         * still lets y move.
         */
        @Override
        public boolean onMove(MoveGestureDetector detector) {
            PointF d = detector.getFocusDelta();
            mFocusX9 += d.x;
            mFocusY9 += d.y;
            if (mFocusX9 <= -imageSize / 4) {
                mFocusX9 = -imageSize / 4;
            }
            if (mFocusX9 >= bgLayout9.getWidth() * 2) {
                mFocusX9 = bgLayout9.getWidth() * 2;
            }
            if (mFocusY9 <= -imageSize / 4) {
                mFocusY9 = -imageSize / 4;
            }
            if (mFocusY9 >= bgLayout9.getHeight() * 2) {
                mFocusY9 = bgLayout9.getHeight() * 2;
            }
            return true;
        }
    }

    /**
     * Double tap on slot 9 runs its initialize method and then shows matrix9 on imageView9.
     */
    public class GestureListener9 extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDoubleTap(MotionEvent e) {
            System.out.println("####### on Double tap");
            initialize_ninthImagesGesture();
            imageView9.setImageMatrix(matrix9);
            return true;
        }

        /**
         * Claims the down event for slot 9.
         */
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }
    }

    /**
     * Matrices shown by the slot 7, 9 and 10 double-tap handlers; each is read right after its
     * initialize method returns.
     */
    Matrix matrix7, matrix9, matrix10;

    /////////////// image 10 ///////////////////////////////////////////////////////////////////
    private class MoveListener10 extends MoveGestureDetector.SimpleOnMoveGestureListener {
        /**
         * Drag handling for slot 10, bounded by bgLayout10; the lower bound is computed the same
         * way as in the other slots, so all four share one imageSize.
         */
        @Override
        public boolean onMove(MoveGestureDetector detector) {
            PointF d = detector.getFocusDelta();
            mFocusX10 += d.x;
            mFocusY10 += d.y;
            if (mFocusX10 <= -imageSize / 4) {
                mFocusX10 = -imageSize / 4;
            }
            if (mFocusX10 >= bgLayout10.getWidth() * 2) {
                mFocusX10 = bgLayout10.getWidth() * 2;
            }
            if (mFocusY10 <= -imageSize / 4) {
                mFocusY10 = -imageSize / 4;
            }
            if (mFocusY10 >= bgLayout10.getHeight() * 2) {
                mFocusY10 = bgLayout10.getHeight() * 2;
            }
            return true;
        }
    }

    /**
     * Double tap on slot 10 runs initialize_tenthImagesGesture and then applies matrix10 to
     * imageView10.
     */
    public class GestureListener10 extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDoubleTap(MotionEvent e) {
            System.out.println("####### on Double tap");
            initialize_tenthImagesGesture();
            imageView10.setImageMatrix(matrix10);
            return true;
        }

        /**
         * Claims the down event for slot 10, the same as the other three slot listeners.
         */
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }
    }
}
