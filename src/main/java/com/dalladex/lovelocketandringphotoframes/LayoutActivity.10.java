/*
 * Builds the cells of a photo collage on screen and can capture the finished collage as a bitmap.
 * Each cell reads its picture from the shared bitmapList by a fixed index: 3 for the fourth cell,
 * 4 for the fifth and 7 for the eighth. fourthImage shows the fourth picture, gives its background
 * the colour, pattern or gradient named by backgroundType, and sets its padding from the pair of
 * imageCount and layoutIndex. The initialize_*ImagesGesture methods reset the scale, rotation and
 * position state of the fifth or eighth cell. They build a matrix that centres the picture and
 * create fresh detectors for that cell, and the double-tap listeners call them again to reset the
 * cell. The fifth and eighth cells share canvasWidth and canvasHeight, which are filled in by
 * one-shot layout listeners.
 */
package com.dalladex.lovelocketandringphotoframes;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.Build;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.appcompat.app.AppCompatActivity;
import com.dalladex.lovelocketandringphotoframes.MultipleImageSelection.adapters.SlideApplication;
import java.util.ArrayList;

public class LayoutActivity extends AppCompatActivity {

    /**
     * Base gap in pixels for the cell padding. Every padding value below is either this number or
     * half of it, so the default of 10 gives 10 or 5 (integer division). The field is static, so a
     * change affects every instance.
     */
    public static int ImagePadding = 10;
    /**
     * Picture count, used as the outer key of the padding switch in fourthImage. Only 4 to 10 have
     * cases there, so the default of 2 leaves the fourth cell's padding unchanged.
     */
    int imageCount = 2;
    /**
     * Layout choice within a picture count. It is the inner key of the padding switch, and a value
     * with no case leaves the padding unchanged.
     */
    int layoutIndex = 1;
    int selectedPosition;
    ImageView gradientImage;


    /**
     * Only "color", "pattern" and "gradient" change the fourth cell's background. Any other text
     * falls through the switch with no effect, and null throws, because a switch on a String needs
     * a non-null value.
     */
    String backgroundType = "color";
    /**
     * Passed directly to setBackgroundResource, so it must hold a real drawable resource id when
     * backgroundType is "pattern".
     */
    int patternResId = 1;
    int gradientResId = 1;
    /**
     * Source pictures for the cells. The cells read index 3, 4 and 7, so the list needs at least 8
     * entries before the eighth-cell initialiser runs, or get throws IndexOutOfBoundsException.
     */
    ArrayList<Bitmap> bitmapList = new ArrayList<Bitmap>();

    RelativeLayout frame4Layout, bgLayout4;

    private int mImageWidth4, mImageHeight4;
    /**
     * Applied to the fourth cell's ImageView as its image matrix in fourthImage. It starts as
     * identity.
     */
    private Matrix mMatrix4 = new Matrix();

    ImageButton imageButton;
    /**
     * flip compares its type argument with these two codes: 1 means a vertical flip and 2 means a
     * horizontal flip.
     */
    int flipVertical = 1;
    int flipHorizontal = 2;

    /**
     * Matrix that the fifth cell's double tap gives to borderImageA. initialize_fifthImagesGesture
     * replaces it with a new identity Matrix on every call.
     */
    Matrix baseMatrixF;

    /**
     * Returns a mirrored copy of src and leaves src itself untouched. For example, type 2 on a
     * 100x50 bitmap gives a 100x50 bitmap mirrored left to right. Any type other than the two flip
     * codes returns null, so callers must check the result.
     */
    public Bitmap flip(Bitmap src, int type) {
        Matrix matrix = new Matrix();

        // A negative y scale mirrors the rows. createBitmap then places the result back at the
        // origin, so no translate is needed.
        if (type == flipVertical) {
            matrix.preScale(1.0f, -1.0f);
        } else if (type == flipHorizontal) {
            matrix.preScale(-1.0f, 1.0f);
        } else {
            return null;
        }

        // The last argument turns on filtering while the pixels are transformed. The output keeps
        // the width and height of the source.
        return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
    }

    /**
     * Sets up the fourth cell: its picture, touch handling, background and padding. It needs
     * bitmapList to hold at least four entries, and it must run after the content view holding
     * img4, r_4 and r4_bg is set, or findViewById returns null.
     */
    public void fourthImage() {
        gradientImage = findViewById(R.id.img4);
        gradientImage.setVisibility(View.VISIBLE);
        // Index 3 is the fourth picture. Its size is saved so the cell's matrix code can know the
        // image bounds.
        gradientImage.setImageBitmap(bitmapList.get(3));
        gradientImage.setBackgroundColor(getResources().getColor(R.color.default_color_bg));
        mImageWidth4 = bitmapList.get(3).getWidth();
        mImageHeight4 = bitmapList.get(3).getHeight();

        gradientImage = findViewById(R.id.img4);

        // The touch listener and the image matrix are attached every time this runs, so calling it
        // again rebinds the same view to mMatrix4.
        gradientImage.setOnTouchListener(mTouchListener4);
        gradientImage.setImageMatrix(mMatrix4);
        frame4Layout = findViewById(R.id.r_4);
        bgLayout4 = findViewById(R.id.r4_bg);

        // The color case reads SlideApplication.color when this runs, so a later change to that
        // value is not applied until fourthImage is called again.
        switch (backgroundType) {
            case "color":
                bgLayout4.setBackgroundColor(SlideApplication.color);
                break;
            case "pattern":
                bgLayout4.setBackgroundResource(patternResId);
                break;
            case "gradient":
                bgLayout4.setBackgroundResource(gradientResId);
                break;
        }

        // padding of the fourth cell depends on the image count and the chosen layout
        switch (imageCount) {


            // Both bgLayout4 and frame4Layout always get the same four values (left, top, right,
            // bottom), so the background and the frame stay lined up. With ImagePadding at 10 and
            // layoutIndex 1, the values are 5, 5, 10, 10.
            case 4:
                switch (layoutIndex) {
                    case 1:
                    case 3:
                    case 4:
                    case 6:
                    case 11:
                    case 12:
                    case 15:
                    case 16:
                        // Half padding on the left and top and full padding on the right and
                        // bottom. This is the mix used most often in this table.
                        bgLayout4.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding, ImagePadding);
                        frame4Layout.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding, ImagePadding);
                        break;

                    case 5:
                    case 18:
                    case 19:
                    case 20:
                        // Full padding on every side, here 10 pixels each.
                        bgLayout4.setPadding(ImagePadding, ImagePadding, ImagePadding, ImagePadding);
                        frame4Layout.setPadding(ImagePadding, ImagePadding, ImagePadding, ImagePadding);
                        break;
                    case 7:
                    case 13:
                    case 17:
                        bgLayout4.setPadding(ImagePadding, ImagePadding / 2, ImagePadding, ImagePadding);
                        frame4Layout.setPadding(ImagePadding, ImagePadding / 2, ImagePadding, ImagePadding);
                        break;
                    case 8:
                    case 10:
                        bgLayout4.setPadding(ImagePadding / 2, ImagePadding, ImagePadding, ImagePadding);
                        frame4Layout.setPadding(ImagePadding / 2, ImagePadding, ImagePadding, ImagePadding);
                        break;
                }

                break;
            // Five-picture layouts. Layout numbers missing from this switch, such as 7 or 12,
            // leave whatever padding the cell already had.
            case 5:
                switch (layoutIndex) {
                    case 1:
                    case 16:
                        bgLayout4.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding, ImagePadding / 2);
                        frame4Layout.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding, ImagePadding / 2);
                        break;
                    case 2:
                    case 5:
                    case 6:
                    case 13:
                        bgLayout4.setPadding(ImagePadding / 2, ImagePadding, ImagePadding, ImagePadding / 2);
                        frame4Layout.setPadding(ImagePadding / 2, ImagePadding, ImagePadding, ImagePadding / 2);
                        break;
                    case 3:
                    case 10:
                    case 14:
                        bgLayout4.setPadding(ImagePadding, ImagePadding / 2, ImagePadding / 2, ImagePadding);
                        frame4Layout.setPadding(ImagePadding, ImagePadding / 2, ImagePadding / 2, ImagePadding);
                        break;
                    case 4:
                    case 17:
                    case 18:
                        bgLayout4.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding / 2, ImagePadding);
                        frame4Layout.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding / 2, ImagePadding);
                        break;
                    case 8:
                    case 9:
                    case 11:
                    case 15:
                    case 19:
                    case 20:
                        bgLayout4.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding, ImagePadding);
                        frame4Layout.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding, ImagePadding);
                        break;


                }
                break;

            // Six-picture layouts. Layout 17 is the only one here that gives full padding on the
            // left and half padding on the other three sides.
            case 6:
                switch (layoutIndex) {
                    case 1:
                    case 6:
                    case 8:
                    case 15:
                    case 20:
                        bgLayout4.setPadding(ImagePadding / 2, ImagePadding, ImagePadding, ImagePadding / 2);
                        frame4Layout.setPadding(ImagePadding / 2, ImagePadding, ImagePadding, ImagePadding / 2);
                        break;
                    case 2:
                    case 11:
                    case 12:
                        bgLayout4.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding / 2, ImagePadding);
                        frame4Layout.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding / 2, ImagePadding);
                        break;
                    case 3:
                    case 7:
                    case 10:
                    case 13:
                    case 18:
                    case 19:
                        bgLayout4.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding, ImagePadding / 2);
                        frame4Layout.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding, ImagePadding / 2);
                        break;
                    case 4:
                    case 5:
                    case 14:
                        bgLayout4.setPadding(ImagePadding, ImagePadding, ImagePadding, ImagePadding);
                        frame4Layout.setPadding(ImagePadding, ImagePadding, ImagePadding, ImagePadding);
                        break;
                    case 9:
                    case 16:
                        bgLayout4.setPadding(ImagePadding, ImagePadding / 2, ImagePadding / 2, ImagePadding);
                        frame4Layout.setPadding(ImagePadding, ImagePadding / 2, ImagePadding / 2, ImagePadding);
                        break;
                    case 17:
                        bgLayout4.setPadding(ImagePadding, ImagePadding / 2, ImagePadding / 2, ImagePadding / 2);
                        frame4Layout.setPadding(ImagePadding, ImagePadding / 2, ImagePadding / 2, ImagePadding / 2);
                        break;
                }
                break;
            // Seven-picture layouts. Most layout numbers have their own padding combination here,
            // and 11 has no case at all.
            case 7:
                switch (layoutIndex) {
                    case 1:
                    case 18:
                        bgLayout4.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding, ImagePadding / 2);
                        frame4Layout.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding, ImagePadding / 2);
                        break;
                    case 2:

                        bgLayout4.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding / 2, ImagePadding);
                        frame4Layout.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding / 2, ImagePadding);
                        break;
                    case 3:
                    case 5:
                    case 16:
                        bgLayout4.setPadding(ImagePadding / 2, ImagePadding, ImagePadding / 2, ImagePadding / 2);
                        frame4Layout.setPadding(ImagePadding / 2, ImagePadding, ImagePadding / 2, ImagePadding / 2);
                        break;
                    case 4:
                        bgLayout4.setPadding(ImagePadding, ImagePadding, ImagePadding, ImagePadding);
                        frame4Layout.setPadding(ImagePadding, ImagePadding, ImagePadding, ImagePadding);
                        break;
                    case 6:
                    case 8:
                    case 12:
                    case 13:
                    case 19:
                        bgLayout4.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding / 2, ImagePadding / 2);
                        frame4Layout.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding / 2, ImagePadding / 2);
                        break;
                    case 7:
                        bgLayout4.setPadding(ImagePadding, ImagePadding / 2, ImagePadding, ImagePadding / 2);
                        frame4Layout.setPadding(ImagePadding, ImagePadding / 2, ImagePadding, ImagePadding / 2);
                        break;
                    case 9:
                        bgLayout4.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding, ImagePadding);
                        frame4Layout.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding, ImagePadding);
                        break;
                    case 10:
                        bgLayout4.setPadding(ImagePadding / 2, ImagePadding, ImagePadding / 2, ImagePadding);
                        frame4Layout.setPadding(ImagePadding / 2, ImagePadding, ImagePadding / 2, ImagePadding);
                        break;
                    case 14:
                        bgLayout4.setPadding(ImagePadding, ImagePadding / 2, ImagePadding / 2, ImagePadding);
                        frame4Layout.setPadding(ImagePadding, ImagePadding / 2, ImagePadding / 2, ImagePadding);
                        break;
                    case 15:
                        bgLayout4.setPadding(ImagePadding, ImagePadding / 2, ImagePadding / 2, ImagePadding / 2);
                        frame4Layout.setPadding(ImagePadding, ImagePadding / 2, ImagePadding / 2, ImagePadding / 2);
                        break;
                    case 17:
                    case 20:
                        bgLayout4.setPadding(ImagePadding / 2, ImagePadding, ImagePadding, ImagePadding / 2);
                        frame4Layout.setPadding(ImagePadding / 2, ImagePadding, ImagePadding, ImagePadding / 2);
                        break;

                }
                break;
            // Eight-picture layouts. Layout 7 gives 5 pixels on every side when ImagePadding is
            // 10.
            case 8:
                switch (layoutIndex) {
                    case 1:
                    case 10:
                    case 13:
                        bgLayout4.setPadding(ImagePadding, ImagePadding / 2, ImagePadding / 2, ImagePadding / 2);
                        frame4Layout.setPadding(ImagePadding, ImagePadding / 2, ImagePadding / 2, ImagePadding / 2);
                        break;
                    case 2:
                        bgLayout4.setPadding(ImagePadding / 2, ImagePadding, ImagePadding / 2, ImagePadding / 2);
                        frame4Layout.setPadding(ImagePadding / 2, ImagePadding, ImagePadding / 2, ImagePadding / 2);
                        break;
                    case 3:
                    case 9:
                        bgLayout4.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding, ImagePadding / 2);
                        frame4Layout.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding, ImagePadding / 2);
                        break;
                    case 4:
                    case 5:
                    case 6:
                    case 11:
                        bgLayout4.setPadding(ImagePadding, ImagePadding / 2, ImagePadding / 2, ImagePadding);
                        frame4Layout.setPadding(ImagePadding, ImagePadding / 2, ImagePadding / 2, ImagePadding);
                        break;
                    case 7:
                        bgLayout4.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding / 2, ImagePadding / 2);
                        frame4Layout.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding / 2, ImagePadding / 2);
                        break;
                    case 8:
                    case 14:
                        bgLayout4.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding / 2, ImagePadding);
                        frame4Layout.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding / 2, ImagePadding);
                        break;
                    case 12:
                        bgLayout4.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding, ImagePadding);
                        frame4Layout.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding, ImagePadding);
                        break;
                    case 15:
                        bgLayout4.setPadding(ImagePadding, ImagePadding / 2, ImagePadding, ImagePadding / 2);
                        frame4Layout.setPadding(ImagePadding, ImagePadding / 2, ImagePadding, ImagePadding / 2);
                        break;

                }
                break;
            // Nine-picture layouts. Layout 8 has no case, so the padding is left unchanged.
            case 9:
                switch (layoutIndex) {
                    case 1:
                    case 5:
                    case 14:
                        bgLayout4.setPadding(ImagePadding, ImagePadding / 2, ImagePadding / 2, ImagePadding / 2);
                        frame4Layout.setPadding(ImagePadding, ImagePadding / 2, ImagePadding / 2, ImagePadding / 2);
                        break;
                    case 2:
                        bgLayout4.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding, ImagePadding / 2);
                        frame4Layout.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding, ImagePadding / 2);
                        break;
                    case 3:
                    case 4:
                    case 7:
                    case 10:
                    case 12:
                    case 13:
                    case 15:
                        bgLayout4.setPadding(ImagePadding / 2, ImagePadding, ImagePadding, ImagePadding / 2);
                        frame4Layout.setPadding(ImagePadding / 2, ImagePadding, ImagePadding, ImagePadding / 2);
                        break;
                    case 6:
                        bgLayout4.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding / 2, ImagePadding / 2);
                        frame4Layout.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding / 2, ImagePadding / 2);
                        break;
                    case 9:
                        bgLayout4.setPadding(ImagePadding, ImagePadding, ImagePadding, ImagePadding);
                        frame4Layout.setPadding(ImagePadding, ImagePadding, ImagePadding, ImagePadding);
                        break;
                    case 11:
                        // This is the only combination in the table with a right padding of
                        // exactly 0. The result is 10, 5, 0, 5 with the default ImagePadding.
                        bgLayout4.setPadding(ImagePadding, ImagePadding / 2, 0, ImagePadding / 2);
                        frame4Layout.setPadding(ImagePadding, ImagePadding / 2, 0, ImagePadding / 2);
                        break;

                }
                break;
            // Ten-picture layouts. Layout 15 uses full padding on all sides.
            case 10:

                switch (layoutIndex) {
                    case 1:
                    case 4:
                    case 5:
                    case 6:
                    case 11:
                        bgLayout4.setPadding(ImagePadding, ImagePadding / 2, ImagePadding / 2, ImagePadding / 2);
                        frame4Layout.setPadding(ImagePadding, ImagePadding / 2, ImagePadding / 2, ImagePadding / 2);
                        break;
                    case 2:
                    case 8:
                        bgLayout4.setPadding(ImagePadding, ImagePadding / 2, ImagePadding / 2, ImagePadding);
                        frame4Layout.setPadding(ImagePadding, ImagePadding / 2, ImagePadding / 2, ImagePadding);
                        break;
                    case 3:
                    case 7:
                    case 9:
                    case 14:
                        bgLayout4.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding / 2, ImagePadding / 2);
                        frame4Layout.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding / 2, ImagePadding / 2);
                        break;
                    case 10:
                        bgLayout4.setPadding(ImagePadding / 2, ImagePadding, ImagePadding / 2, ImagePadding / 2);
                        frame4Layout.setPadding(ImagePadding / 2, ImagePadding, ImagePadding / 2, ImagePadding / 2);
                        break;
                    case 12:
                    case 13:
                        bgLayout4.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding, ImagePadding / 2);
                        frame4Layout.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding, ImagePadding / 2);
                        break;
                    case 15:
                        bgLayout4.setPadding(ImagePadding, ImagePadding, ImagePadding, ImagePadding);
                        frame4Layout.setPadding(ImagePadding, ImagePadding, ImagePadding, ImagePadding);
                        break;
                }
                break;

        }



    }





    /**
     * Captures the view with id rel as a new ARGB_8888 bitmap. The drawing-cache copy is used only
     * to learn the view's size, and the view is then drawn again into a fresh bitmap of that size.
     */
    public Bitmap getScreenShot() {
        View v = findViewById(R.id.rel);
        v.setDrawingCacheEnabled(true);
        // The cache bitmap is copied before the cache is turned off, because the bitmap that
        // getDrawingCache returns belongs to the view.
        Bitmap b = Bitmap.createBitmap(v.getDrawingCache());
        v.setDrawingCacheEnabled(false);

        // create bitmap screen capture
        Bitmap bitmap = Bitmap.createBitmap(b.getWidth(), b.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bitmap);
        // The whole view hierarchy under rel is drawn onto the canvas, so every cell, background
        // and padding appears in the returned bitmap.
        v.draw(c);

        return bitmap;
    }


    /**
     * Turns a double tap on the eighth cell into a full reset of its transform state.
     */
    public class GestureListener8 extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {
            // Returning true from onDown lets the GestureDetector keep following the touch
            // sequence, which it needs in order to report a double tap.
            return true;
        }

        // double tap
        @Override
        public boolean onDoubleTap(MotionEvent e) {
            System.out.println("####### on Double tap");
            // The reset has to run first, because it replaces imageMatrix with a new Matrix, and
            // that new object is the one given to imageView8.
            initialize_eighthImagesGesture();
            imageView8.setImageMatrix(imageMatrix);
            return true;
        }
    }

    /**
     * Turns a double tap on the fifth cell into a reset, then gives baseMatrixF to borderImageA.
     */
    public class GestureListener5 extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        // double tap
        @Override
        public boolean onDoubleTap(MotionEvent e) {
            System.out.println("####### on Double tap");
            // The reset creates the new baseMatrixF, so the next line must run after it to apply
            // the fresh matrix and not the old one.
            initialize_fifthImagesGesture();
            borderImageA.setImageMatrix(baseMatrixF);
            return true;
        }
    }

    private Matrix mMatrix5 = new Matrix();
    /**
     * Transform state for the fifth cell. A scale of 1 and a rotation of 0 are the reset values,
     * and minScaleFactor5 is the threshold at which the scale is forced up to 0.2.
     */
    private float mScaleFactor5 = 1.f, minScaleFactor5 = 0.1f, mFocusX5 = 0.f, mFocusY5 = 0.f, mRotationDegrees5 = 0.f;
    private ScaleGestureDetector mScaleDetector5;
    private RotateGestureDetector mRotateDetector5;
    private MoveGestureDetector mMoveDetector5;


    private int mImageWidth5, mImageHeight5;
    private GestureDetector gestureDetector5;


    RelativeLayout bgLayout5;
    /**
     * Shared by both the fifth-cell and eighth-cell layout listeners, so these hold whichever of
     * r5_bg or r8_bg was measured last.
     */
    int canvasWidth, canvasHeight;

    /**
     * Resets the fifth cell to scale 1 and rotation 0 and centres its picture on the canvas size
     * known at that moment. It then builds new scale, rotate, move and tap detectors for the cell.
     * It needs bitmapList to hold at least five entries.
     */
    public void initialize_fifthImagesGesture() {
        mMatrix5 = new Matrix();
        mScaleFactor5 = 1.f;
        mRotationDegrees5 = 0.f;
        mFocusX5 = 0.f;
        mFocusY5 = 0.f;
        baseMatrixF = new Matrix();

        mMatrix5.reset();
        // The picture's size, taken from index 4, is what the centring offset below is based on.
        mImageWidth5 = bitmapList.get(4).getWidth();
        mImageHeight5 = bitmapList.get(4).getHeight();

        bgLayout5 = findViewById(R.id.r5_bg);
        // The listener removes itself on its first callback, so each call to this method measures
        // r5_bg only once. The measured size arrives after the next layout pass, not during this
        // call.
        bgLayout5.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onGlobalLayout() {
                // removeOnGlobalLayoutListener exists only from API 16 (JELLY_BEAN) onward, so
                // older versions fall back to the deprecated name.
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    bgLayout5.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    bgLayout5.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
                canvasWidth = bgLayout5.getMeasuredWidth();
                canvasHeight = bgLayout5.getMeasuredHeight();
                System.out.println("@@@@@@@@@@@@ r3_bg width " + canvasWidth);
                System.out.println("@@@@@@@@@@@@ r3_bg height " + canvasHeight);

            }
        });


        // canvasWidth / 2 is integer division done before the float conversion, so a width of 301
        // gives a focus of 150.0. The values used here are the ones canvasWidth and canvasHeight
        // hold at the moment this line runs.
        mFocusX5 = canvasWidth / 2;
        mFocusY5 = canvasHeight / 2;

        // Half the scaled picture size. For an 800x600 picture at scale 1, this gives 400 and 300.
        float postX = mImageWidth5 * mScaleFactor5 / 2f;
        float postY = mImageHeight5 * mScaleFactor5 / 2f;

        mMatrix5.postScale(mScaleFactor5, mScaleFactor5);

        // The check runs right after the scale factor is reset to 1.
        if (mScaleFactor5 <= minScaleFactor5) {
            mScaleFactor5 = 0.2f;
            mMatrix5.postScale(mScaleFactor5, mScaleFactor5);
        }

        // Moving the picture by focus minus half-size places its centre on the focus point. On a
        // 1000x800 canvas with the 800x600 picture, the translate is (100, 100).
        mMatrix5.postTranslate(mFocusX5 - postX, mFocusY5 - postY);
        // New detector instances are created on every reset, so any gesture in progress on the old
        // ones is dropped.
        mScaleDetector5 = new ScaleGestureDetector(getApplicationContext(), new ScaleListener5());
        mRotateDetector5 = new RotateGestureDetector(getApplicationContext(), new RotateListener5());
        mMoveDetector5 = new MoveGestureDetector(getApplicationContext(), new MoveListener5());

        gestureDetector5 = new GestureDetector(getApplicationContext(), new GestureListener5());


    }

    /**
     * Transform state for the eighth cell. It mirrors the fifth cell's fields, but its scale is
     * clamped to the range 0.2 to 3.0 by ScaleListener8.
     */
    private float mScaleFactor8 = 1.f, minScaleFactor8 = 0.1f, mFocusX8 = 0.f, mFocusY8 = 0.f, mRotationDegrees8 = 0.f;
    private ScaleGestureDetector mScaleDetector8;
    private RotateGestureDetector mRotateDetector8;
    private MoveGestureDetector mMoveDetector8;
    private Matrix mMatrix8 = new Matrix();

    /**
     * Replaced with a new Matrix by each eighth-cell reset and applied to imageView8 on a double
     * tap.
     */
    Matrix imageMatrix;
    private int mImageWidth8, mImageHeight8;
    private GestureDetector gestureDetector8;

    /**
     * Multiplies the pinch factor into the eighth cell's scale, keeps it within range, and copies
     * the result to scaleSeekBar.
     */
    private class ScaleListener8 extends
            ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // The scale is multiplied step by step, so for example two pinch steps of 1.1 from a
            // scale of 1.0 give 1.21.
            mScaleFactor8 *= detector.getScaleFactor();

            // Clamped to the range 0.2 to 3.0. A scale of 3.4 becomes 3.0, and 0.15 becomes 0.2.
            mScaleFactor8 = Math.max(0.2f, Math.min(mScaleFactor8, 3.0f));
            // Posting the update puts it on the seek bar's message queue, so it runs after the
            // gesture callback returns.
            scaleSeekBar.post(new Runnable() {
                @Override
                public void run() {
                    // The seek bar stores the scale multiplied by 100000, so a scale of 1.21
                    // becomes a progress of 121000 after the int cast truncates.
                    scaleSeekBar.setProgress((int) (mScaleFactor8 * 100000));
                }
            });

            return true;
        }
    }

    /**
     * Adds each rotation step to the eighth cell's angle, wraps the angle into the range 0 to 360,
     * and copies it to rotateSeekBar.
     */
    private class RotateListener8 extends
            RotateGestureDetector.SimpleOnRotateGestureListener {
        @Override
        public boolean onRotate(RotateGestureDetector detector) {

            // The delta is subtracted, so the stored angle moves in the opposite direction to the
            // value the detector reports.
            mRotationDegrees8 -= detector.getRotationDegreesDelta();
            System.out.println("@@@@@@@@@@@@@ rotation " + mRotationDegrees8);

            // The angle wraps by snapping, not by modulo. For example, 361.5 becomes 0 and -2
            // becomes 360, so the extra fraction of a turn is dropped.
            if (mRotationDegrees8 > 360) {
                mRotationDegrees8 = 0;
            }
            if (mRotationDegrees8 < 0) {
                mRotationDegrees8 = 360;
            }
            rotateSeekBar.post(new Runnable() {
                @Override
                public void run() {
                    // The int cast truncates the angle, so 45.9 degrees appears as a progress of
                    // 45.
                    rotateSeekBar.setProgress((int) mRotationDegrees8);
                }
            });
            return true;
        }
    }


    RelativeLayout bgLayout8;

    /**
     * Resets the eighth cell the same way the fifth is reset, using bitmapList index 7, r8_bg and
     * imageMatrix. It needs bitmapList to hold at least eight entries.
     */
    public void initialize_eighthImagesGesture() {
        mMatrix8 = new Matrix();
        mScaleFactor8 = 1.f;
        mRotationDegrees8 = 0.f;
        mFocusX8 = 0.f;
        mFocusY8 = 0.f;
        imageMatrix = new Matrix();

        mMatrix8.reset();

        // The eighth picture's size drives the centring offset calculated below.
        mImageWidth8 = bitmapList.get(7).getWidth();
        mImageHeight8 = bitmapList.get(7).getHeight();

        bgLayout8 = findViewById(R.id.r8_bg);
        // This listener is removed on its first callback, and it writes the same shared
        // canvasWidth and canvasHeight fields as the fifth cell's listener.
        bgLayout8.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onGlobalLayout() {
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    bgLayout8.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    bgLayout8.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
                canvasWidth = bgLayout8.getMeasuredWidth();
                canvasHeight = bgLayout8.getMeasuredHeight();
                System.out.println("@@@@@@@@@@@@ r8_bg width " + canvasWidth);
                System.out.println("@@@@@@@@@@@@ r8_bg height " + canvasHeight);

            }
        });


        // The focus point is half of the shared canvas size, using integer division, and is read
        // at the moment this method runs.
        mFocusX8 = canvasWidth / 2;
        mFocusY8 = canvasHeight / 2;

        float postX = mImageWidth8 * mScaleFactor8 / 2f;
        float postY = mImageHeight8 * mScaleFactor8 / 2f;

        mMatrix8.postScale(mScaleFactor8, mScaleFactor8);

        if (mScaleFactor8 <= minScaleFactor8) {
            mScaleFactor8 = 0.2f;
            mMatrix8.postScale(mScaleFactor8, mScaleFactor8);
        }

        // Places the centre of the picture on the focus point. The translate goes into mMatrix8,
        // while imageMatrix stays a new identity matrix.
        mMatrix8.postTranslate(mFocusX8 - postX, mFocusY8 - postY);
        // Each call replaces all four eighth-cell detectors with new ones built on the application
        // context.
        mScaleDetector8 = new ScaleGestureDetector(getApplicationContext(), new ScaleListener8());
        mRotateDetector8 = new RotateGestureDetector(getApplicationContext(), new RotateListener8());
        mMoveDetector8 = new MoveGestureDetector(getApplicationContext(), new MoveListener8());

        gestureDetector8 = new GestureDetector(getApplicationContext(), new GestureListener8());
    }
}
