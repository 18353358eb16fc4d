/*
 * Keeps up to ten separate transform states for images that share one ImageView, and rotates
 * whichever state selectedIndex picks. Each state is a Matrix plus the image size, scale factor,
 * rotation and focus point it is rebuilt from. RotateImage stores the new angle, rebuilds that
 * Matrix from scratch and pushes it to mainImageView. A separate path passes half the corner
 * radius to the rounded layout, calls changeLayout and then replaces the layout field with a new
 * instance.
 */
package com.dalladex.lovelocketandringphotoframes;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.widget.ImageView;
import androidx.appcompat.app.AppCompatActivity;
import com.dalladex.lovelocketandringphotoframes.CanvasClasses.RoundedCornerLayout;

/**
 * Holds every slot's transform fields directly, so each slot keeps its own numbers while the user
 * switches between slots.
 */
public class LayoutActivity extends AppCompatActivity{

    RoundedCornerLayout roundedCornerLayout;

    /**
     * The single view that shows whichever slot is active; each RotateImage call overwrites its
     * image matrix with the chosen slot's Matrix.
     */
    ImageView mainImageView;

    /**
     * One-based slot number, 1 to 10, that picks which set of numbered fields RotateImage reads
     * and writes; any other value makes RotateImage do nothing, and the angle is not stored.
     */
    int selectedIndex;

    Bitmap swapBitmap;


    /**
     * Passed to the layout halved with integer division, so 7 gives 3 and 1 gives 0.
     */
    int cornerRadius = 0;

    // Matrices related to scaling, rotating and translating images
    private Matrix mMatrix = new Matrix();
    /**
     * The unsuffixed fields form slot 1, and the groups suffixed 2 to 10 below repeat the same
     * layout for slots 2 to 10. Sizes are ints that stay 0 until assigned, and with scale 1, zero
     * rotation and zero focus the rebuilt Matrix is the identity.
     */
    private int mImageWidth;
    private int mImageHeight;
    private float mScaleFactor = 1.f;
    private float mRotationDegrees = 0.f;
    /**
     * Point in view coordinates where the final translate places the centre of the scaled image.
     */
    private float mFocusX = 0.f;
    private float mFocusY = 0.f;

    private Matrix mMatrix2 = new Matrix();
    private int mImageWidth2;
    private int mImageHeight2;
    private float mScaleFactor2 = 1.f;
    private float mRotationDegrees2 = 0.f;
    private float mFocusX2 = 0.f;
    private float mFocusY2 = 0.f;

    private Matrix mMatrix3 = new Matrix();
    private int mImageWidth3;
    private int mImageHeight3;
    private float mScaleFactor3 = 1.f;
    private float mRotationDegrees3 = 0.f;
    private float mFocusX3 = 0.f;
    private float mFocusY3 = 0.f;

    private Matrix mMatrix4 = new Matrix();
    private int mImageWidth4;
    private int mImageHeight4;
    private float mScaleFactor4 = 1.f;
    private float mRotationDegrees4 = 0.f;
    private float mFocusX4 = 0.f;
    private float mFocusY4 = 0.f;

    private Matrix mMatrix5 = new Matrix();
    private int mImageWidth5;
    private int mImageHeight5;
    private float mScaleFactor5 = 1.f;
    private float mRotationDegrees5 = 0.f;
    private float mFocusX5 = 0.f;
    private float mFocusY5 = 0.f;

    private Matrix mMatrix6 = new Matrix();
    private int mImageWidth6;
    private int mImageHeight6;
    private float mScaleFactor6 = 1.f;
    private float mRotationDegrees6 = 0.f;
    private float mFocusX6 = 0.f;
    private float mFocusY6 = 0.f;

    private Matrix mMatrix7 = new Matrix();
    private int mImageWidth7;
    private int mImageHeight7;
    private float mScaleFactor7 = 1.f;
    private float mRotationDegrees7 = 0.f;
    private float mFocusX7 = 0.f;
    private float mFocusY7 = 0.f;

    private Matrix mMatrix8 = new Matrix();
    private int mImageWidth8;
    private int mImageHeight8;
    private float mScaleFactor8 = 1.f;
    private float mRotationDegrees8 = 0.f;
    private float mFocusX8 = 0.f;
    private float mFocusY8 = 0.f;

    private Matrix mMatrix9 = new Matrix();
    private int mImageWidth9;
    private int mImageHeight9;
    private float mScaleFactor9 = 1.f;
    private float mRotationDegrees9 = 0.f;
    private float mFocusX9 = 0.f;
    private float mFocusY9 = 0.f;

    private Matrix mMatrix10 = new Matrix();
    private int mImageWidth10;
    private int mImageHeight10;
    private float mScaleFactor10 = 1.f;
    private float mRotationDegrees10 = 0.f;
    private float mFocusX10 = 0.f;
    private float mFocusY10 = 0.f;


    Matrix baseMatrixF;


    /**
     * Sets the active slot's rotation to d_rot degrees and rebuilds its Matrix from the stored
     * scale and focus, so the angle is absolute and is not added to the previous one.
     */
    public void RotateImage(int d_rot){
        switch (selectedIndex){
            case 1:
                mRotationDegrees = d_rot;
                // Centre of the image after scaling: with width 400, height 300 and scale 2 this
                // is (400, 300).
                float focusX = mImageWidth * mScaleFactor / 2.0f;
                float focusY = mImageHeight * mScaleFactor / 2.0f;
                // The reset stops earlier post operations from piling up. The steps then run as
                // scale, rotate about that centre, and translate by focus minus centre, which puts
                // the rotated image's centre on (mFocusX, mFocusY). With the numbers above and a
                // focus of (500, 500), the shift is (100, 200).
                mMatrix.reset();
                mMatrix.postScale(mScaleFactor, mScaleFactor);
                mMatrix.postRotate(mRotationDegrees, focusX, focusY);
                mMatrix.postTranslate(mFocusX - focusX, mFocusY - focusY);
                // Only the view is updated here, and the other slots' matrices keep their current
                // values.
                mainImageView.setImageMatrix(mMatrix);
                break;
            // Cases 2 to 10 repeat case 1 step for step against their own numbered fields.
            case 2:
                mRotationDegrees2 = d_rot;
                float focusX2 = mImageWidth2 * mScaleFactor2 / 2.0f;
                float focusY2 = mImageHeight2 * mScaleFactor2 / 2.0f;
                mMatrix2.reset();
                mMatrix2.postScale(mScaleFactor2, mScaleFactor2);
                mMatrix2.postRotate(mRotationDegrees2, focusX2, focusY2);
                mMatrix2.postTranslate(mFocusX2 - focusX2, mFocusY2 - focusY2);
                mainImageView.setImageMatrix(mMatrix2);
                break;
            case 3:
                mRotationDegrees3 = d_rot;
                float focusX3 = mImageWidth3 * mScaleFactor3 / 2.0f;
                float focusY3 = mImageHeight3 * mScaleFactor3 / 2.0f;
                mMatrix3.reset();
                mMatrix3.postScale(mScaleFactor3, mScaleFactor3);
                mMatrix3.postRotate(mRotationDegrees3, focusX3, focusY3);
                mMatrix3.postTranslate(mFocusX3 - focusX3, mFocusY3 - focusY3);
                mainImageView.setImageMatrix(mMatrix3);
                break;
            case 4:
                mRotationDegrees4 = d_rot;
                float focusX4 = mImageWidth4 * mScaleFactor4 / 2.0f;
                float focusY4 = mImageHeight4 * mScaleFactor4 / 2.0f;
                mMatrix4.reset();
                mMatrix4.postScale(mScaleFactor4, mScaleFactor4);
                mMatrix4.postRotate(mRotationDegrees4, focusX4, focusY4);
                mMatrix4.postTranslate(mFocusX4 - focusX4, mFocusY4 - focusY4);
                mainImageView.setImageMatrix(mMatrix4);
                break;
            case 5:
                mRotationDegrees5 = d_rot;
                float focusX5 = mImageWidth5 * mScaleFactor5 / 2.0f;
                float focusY5 = mImageHeight5 * mScaleFactor5 / 2.0f;
                mMatrix5.reset();
                mMatrix5.postScale(mScaleFactor5, mScaleFactor5);
                mMatrix5.postRotate(mRotationDegrees5, focusX5, focusY5);
                mMatrix5.postTranslate(mFocusX5 - focusX5, mFocusY5 - focusY5);
                mainImageView.setImageMatrix(mMatrix5);
                break;
            case 6:
                mRotationDegrees6 = d_rot;
                float focusX6 = mImageWidth6 * mScaleFactor6 / 2.0f;
                float focusY6 = mImageHeight6 * mScaleFactor6 / 2.0f;
                mMatrix6.reset();
                mMatrix6.postScale(mScaleFactor6, mScaleFactor6);
                mMatrix6.postRotate(mRotationDegrees6, focusX6, focusY6);
                mMatrix6.postTranslate(mFocusX6 - focusX6, mFocusY6 - focusY6);
                mainImageView.setImageMatrix(mMatrix6);
                break;
            case 7:
                mRotationDegrees7 = d_rot;
                float focusX7 = mImageWidth7 * mScaleFactor7 / 2.0f;
                float focusY7 = mImageHeight7 * mScaleFactor7 / 2.0f;
                mMatrix7.reset();
                mMatrix7.postScale(mScaleFactor7, mScaleFactor7);
                mMatrix7.postRotate(mRotationDegrees7, focusX7, focusY7);
                mMatrix7.postTranslate(mFocusX7 - focusX7, mFocusY7 - focusY7);
                mainImageView.setImageMatrix(mMatrix7);
                break;
            case 8:
                mRotationDegrees8 = d_rot;
                float focusX8 = mImageWidth8 * mScaleFactor8 / 2.0f;
                float focusY8 = mImageHeight8 * mScaleFactor8 / 2.0f;
                mMatrix8.reset();
                mMatrix8.postScale(mScaleFactor8, mScaleFactor8);
                mMatrix8.postRotate(mRotationDegrees8, focusX8, focusY8);
                mMatrix8.postTranslate(mFocusX8 - focusX8, mFocusY8 - focusY8);
                mainImageView.setImageMatrix(mMatrix8);
                break;
            case 9:
                mRotationDegrees9 = d_rot;
                float focusX9 = mImageWidth9 * mScaleFactor9 / 2.0f;
                float focusY9 = mImageHeight9 * mScaleFactor9 / 2.0f;
                mMatrix9.reset();
                mMatrix9.postScale(mScaleFactor9, mScaleFactor9);
                mMatrix9.postRotate(mRotationDegrees9, focusX9, focusY9);
                mMatrix9.postTranslate(mFocusX9 - focusX9, mFocusY9 - focusY9);
                mainImageView.setImageMatrix(mMatrix9);
                break;
            case 10:
                mRotationDegrees10 = d_rot;
                float focusX10 = mImageWidth10 * mScaleFactor10 / 2.0f;
                float focusY10 = mImageHeight10 * mScaleFactor10 / 2.0f;
                mMatrix10.reset();
                mMatrix10.postScale(mScaleFactor10, mScaleFactor10);
                mMatrix10.postRotate(mRotationDegrees10, focusX10, focusY10);
                mMatrix10.postTranslate(mFocusX10 - focusX10, mFocusY10 - focusY10);
                mainImageView.setImageMatrix(mMatrix10);
                break;
        }
    }


    // Applies the current corner radius and rebuilds the layout
    public void actualseekchange(){
        // Sends the integer half of cornerRadius to corner_rad before changeLayout runs, on the
        // layout instance held at this moment.
        roundedCornerLayout.corner_rad(cornerRadius / 2);
        changeLayout();
        // The new instance is built with this Activity as its Context and replaces the field, so
        // the next call sends the radius to it rather than to the layout used above.
        roundedCornerLayout = new RoundedCornerLayout(this);
    }

}
