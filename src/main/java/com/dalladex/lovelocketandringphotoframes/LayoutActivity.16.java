/*
 * Lays out a square collage screen. setImages sizes the root view to imageSize by imageSize and
 * paints its background from backgroundType. It then calls twoImages, thridImage and so on, up to
 * the slot method that matches numberOfImages; when bordersHidden is true it first calls the
 * matching initialize_ gesture methods. Each slot method shown here takes its bitmap from
 * bitmapList, gives the slot the same background as the root, and pads the slot from a table keyed
 * by imageCount and layoutIndex. The background, padding and count fields must be set before
 * setImages runs. startAnim separately turns a button and a label white and plays a slide
 * animation once.
 */
package com.dalladex.lovelocketandringphotoframes;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import com.dalladex.lovelocketandringphotoframes.MultipleImageSelection.adapters.SlideApplication;
import java.util.ArrayList;

/**
 * Everything is driven through instance fields, so the slot methods depend on state that earlier
 * calls have left behind rather than on arguments.
 */
public class LayoutActivity extends AppCompatActivity{

    /**
     * Label whose text startAnim turns white.
     */
    TextView labelF;

    /**
     * Side length, in pixels, given to the root layout's width and height by setImages, which
     * keeps the collage square.
     */
    int imageSize;

    /**
     * Not read or written by any code shown here.
     */
    int buttonSize;

    /**
     * Looked up again on every setImages call, then resized and given the current background.
     */
    RelativeLayout rootLayout;

    /**
     * Content layouts of slots six and seven; each receives the same padding as its background
     * layout so the two stay aligned.
     */
    RelativeLayout layout6, layout7;

    /**
     * Background layouts of slots six and seven; they repeat the root's pattern, gradient or
     * color.
     */
    RelativeLayout backgroundLayout6, backgroundLayout7;

    ImageButton filterButton;

    /**
     * Layout that startAnim animates the first time it runs while autoFit is true.
     */
    LinearLayout animationLayout;
    /**
     * Chooses the padding table in sixthImage and seventhImage. It is separate from the
     * numberOfImages argument of setImages, so it must match that number or the wrong table is
     * used. sixthImage handles only 6 to 10 and seventhImage only 7 to 10; any other value leaves
     * the padding unchanged.
     */
    int imageCount = 2;

    /**
     * Second key of the padding tables. The listed cases run from 1 to at most 20, and an index
     * with no case leaves that slot's padding as it was.
     */
    int layoutIndex = 1;
    /**
     * Compared by exact string in three switches. An unknown value leaves the backgrounds
     * unchanged, and null would make a String switch throw NullPointerException.
     */
    String backgroundType = "color"; // color, pattern or gradient
    /**
     * Resource ids passed to setBackgroundResource, so each must name a real drawable before
     * backgroundType selects it.
     */
    int patternResId = 1, gradientResId = 1;
    Matrix imageMatrix;
    /**
     * Bitmaps for the slots in order: slot k reads index k minus 1. seventhImage reads index 6 and
     * sixthImage index 5, so the list must hold at least that many entries or get throws
     * IndexOutOfBoundsException.
     */
    ArrayList<Bitmap> bitmapList = new ArrayList<>();

    /**
     * Base gap in pixels. Halves use integer division, so the default 10 gives 5, while an odd
     * value such as 7 would give 3. The field is static and not final, so any code can change it
     * for every instance.
     */
    public static int ImagePadding = 10;

    /**
     * setImages clears swapPending on each call. bordersHidden decides whether setImages runs the
     * initialize_ gesture methods before filling the slots.
     */
    boolean swapPending = false, bordersHidden = true;

    /**
     * Pixel size of the bitmap last placed in slots six and seven, refreshed each time the slot
     * method runs.
     */
    private int mImageWidth6, mImageWidth7;

    private int mImageHeight6, mImageHeight7;

    /**
     * One Matrix per slot, created with the activity; the slot methods hand the same instance to
     * the view and do not reset it, so a repeat call applies whatever it currently holds.
     */
    private Matrix mMatrix6 = new Matrix(), mMatrix7 = new Matrix();

    /**
     * Starts true so startAnim plays its animation on the first call only; startAnim sets it false
     * afterwards.
     */
    boolean autoFit = true;

    /**
     * Image views for slots six and seven, each looked up twice by its slot method; both lookups
     * use the same id and so return the same view.
     */
    ImageView frameImageB, imageView7;

/**
 * Builds or rebuilds the collage for numberOfImages slots. Values from 2 to 10 are handled; any
 * other value only resizes the root and sets its background. For example, 3 runs three initialize_
 * methods (only when bordersHidden is true), then twoImages and thridImage.
 */
public void setImages(int numberOfImages) {
    // Fetched here rather than cached, so the method does not depend on an earlier lookup.
    rootLayout = findViewById(R.id.root);
    // The values are written straight into the existing LayoutParams. With imageSize 600 the root
    // becomes 600 by 600 pixels.
    rootLayout.getLayoutParams().width = imageSize;
    rootLayout.getLayoutParams().height = imageSize;
    // Clears any swap left from an earlier build before the slots are refilled.
    swapPending = false;

    // The same three-way choice is repeated for each slot's background layout, so the root and the
    // slot frames always share one style.
    switch (backgroundType) {
        case "pattern":
            rootLayout.setBackgroundResource(patternResId);
            break;
        case "gradient":
            rootLayout.setBackgroundResource(gradientResId);
            break;
        case "color":
            rootLayout.setBackgroundColor(SlideApplication.color);
            break;
    }

    // Prints the current bitmap count to standard output, which helps when an index error comes
    // from a list that is too short.
    System.out.println("@@@@@@@@@@@@ array " + bitmapList.size());

    // Each case is a superset of the case before it. The gesture setup calls run before the slot
    // methods, and a case for k slots ends with the slot-k method. Adding an eleventh slot means
    // extending both lists in a new case.
    switch (numberOfImages) {
        case 2:
            // The gesture setup is skipped when bordersHidden is false, but the slots are still
            // filled below.
            if (bordersHidden) {
                initialize_sinnleImagesGesture();
                initialize_twoImagesGesture();
            }
            // twoImages is the first slot method called in every case, so every handled count
            // begins with it.
            twoImages();
            break;
        case 3:
            if (bordersHidden) {
                initialize_sinnleImagesGesture();
                initialize_twoImagesGesture();
                initialize_thridImagesGesture();
            }
            twoImages();
            thridImage();
            break;
        case 4:
            if (bordersHidden) {
                initialize_sinnleImagesGesture();
                initialize_twoImagesGesture();
                initialize_thridImagesGesture();
                initialize_fourthImagesGesture();
            }
            twoImages();
            thridImage();
            fourthImage();
            break;
        case 5:
            if (bordersHidden) {
                initialize_sinnleImagesGesture();
                initialize_twoImagesGesture();
                initialize_thridImagesGesture();
                initialize_fourthImagesGesture();
                initialize_fifthImagesGesture();
            }
            twoImages();
            thridImage();
            fourthImage();
            fifthImage();
            break;
        case 6:
            if (bordersHidden) {
                initialize_sinnleImagesGesture();
                initialize_twoImagesGesture();
                initialize_thridImagesGesture();
                initialize_fourthImagesGesture();
                initialize_fifthImagesGesture();
                initialize_sixthImagesGesture();
            }
            twoImages();
            thridImage();
            fourthImage();
            fifthImage();
            sixthImage();
            break;
        case 7:
            if (bordersHidden) {
                initialize_sinnleImagesGesture();
                initialize_twoImagesGesture();
                initialize_thridImagesGesture();
                initialize_fourthImagesGesture();
                initialize_fifthImagesGesture();
                initialize_sixthImagesGesture();
                initialize_seventhImagesGesture();
            }
            twoImages();
            thridImage();
            fourthImage();
            fifthImage();
            sixthImage();
            seventhImage();
            break;
        case 8:
            if (bordersHidden) {
                initialize_sinnleImagesGesture();
                initialize_twoImagesGesture();
                initialize_thridImagesGesture();
                initialize_fourthImagesGesture();
                initialize_fifthImagesGesture();
                initialize_sixthImagesGesture();
                initialize_seventhImagesGesture();
                initialize_eighthImagesGesture();
            }
            twoImages();
            thridImage();
            fourthImage();
            fifthImage();
            sixthImage();
            seventhImage();
            eighthImage();
            break;
        case 9:
            if (bordersHidden) {
                initialize_sinnleImagesGesture();
                initialize_twoImagesGesture();
                initialize_thridImagesGesture();
                initialize_fourthImagesGesture();
                initialize_fifthImagesGesture();
                initialize_sixthImagesGesture();
                initialize_seventhImagesGesture();
                initialize_eighthImagesGesture();
                initialize_ninthImagesGesture();
            }
            twoImages();
            thridImage();
            fourthImage();
            fifthImage();
            sixthImage();
            seventhImage();
            eighthImage();
            ninthImage();
            break;
        // The largest handled count. It also calls sixthImage and seventhImage, so bitmapList must
        // hold at least ten bitmaps if the later slot methods follow the same indexing.
        case 10:
            if (bordersHidden) {
                initialize_sinnleImagesGesture();
                initialize_twoImagesGesture();
                initialize_thridImagesGesture();
                initialize_fourthImagesGesture();
                initialize_fifthImagesGesture();
                initialize_sixthImagesGesture();
                initialize_seventhImagesGesture();
                initialize_eighthImagesGesture();
                initialize_ninthImagesGesture();
                initialize_tenthImagesGesture();
            }
            twoImages();
            thridImage();
            fourthImage();
            fifthImage();
            sixthImage();
            seventhImage();
            eighthImage();
            ninthImage();
            tenthImage();
            break;
    }
}


    /**
     * Fills slot seven. It shows the bitmap at index 6, copies the root background style, and sets
     * padding that depends on imageCount and layoutIndex. It then records the bitmap's size and
     * attaches the slot's touch listener and matrix. setImages calls it for counts 7 to 10, after
     * sixthImage.
     */
    public void seventhImage() {
        imageView7 = findViewById(R.id.img7);
        imageView7.setVisibility(View.VISIBLE);
        // Index 6 is slot seven, counting from zero.
        imageView7.setImageBitmap(bitmapList.get(6));
        // Gives the view an opaque fill behind the bitmap, separate from the patterned or colored
        // frame set on backgroundLayout7.
        imageView7.setBackgroundColor(getResources().getColor(R.color.default_color_bg));
        // Both the layout and its background sibling are looked up again on each call.
        layout7 = findViewById(R.id.r_7);
        backgroundLayout7 = findViewById(R.id.r7_bg);

        // Apply background
        switch (backgroundType) {
            // Uses the same ids and color source as the root in setImages, so slot seven always
            // matches the collage background.
            case "pattern":
                backgroundLayout7.setBackgroundResource(patternResId);
                break;
            case "color":
                backgroundLayout7.setBackgroundColor(SlideApplication.color);
                break;
            case "gradient":
                backgroundLayout7.setBackgroundResource(gradientResId);
                break;
        }

        // Handle layout padding
        switch (imageCount) {
            // setPadding takes left, top, right and bottom. A full ImagePadding on a side appears
            // to mark an outer edge, and a half on a side that touches a neighbour, which together
            // give an even gap. With the default 10, layoutIndex 1 gives 5, 5, 10, 10.
            case 7:
                switch (layoutIndex) {
                    case 1:
                    case 2:
                    case 3:
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                    case 10:
                    case 12:
                    case 13:
                    case 14:
                    case 15:
                    case 17:
                    case 18:
                    case 19:
                    case 20:
                        backgroundLayout7.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding, ImagePadding);
                        layout7.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding, ImagePadding);
                        break;
                    case 4:
                    case 11:
                        // Layouts 4 and 11 pad all four sides by a full 10 pixels by default.
                        backgroundLayout7.setPadding(ImagePadding, ImagePadding, ImagePadding, ImagePadding);
                        layout7.setPadding(ImagePadding, ImagePadding, ImagePadding, ImagePadding);
                        break;
                    case 9:
                    case 16:
                        backgroundLayout7.setPadding(ImagePadding / 2, ImagePadding, ImagePadding, ImagePadding);
                        layout7.setPadding(ImagePadding / 2, ImagePadding, ImagePadding, ImagePadding);
                        break;
                }
                break;
            case 8:
                switch (layoutIndex) {
                    case 1:
                    case 10:
                    case 11:
                    case 13:
                    case 15:
                        // Eight-image table: for layout 1 this gives 5, 5, 5, 10, so only the
                        // bottom edge gets the full gap.
                        backgroundLayout7.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding / 2, ImagePadding);
                        layout7.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding / 2, ImagePadding);
                        break;
                    case 2:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                        backgroundLayout7.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding, ImagePadding / 2);
                        layout7.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding, ImagePadding / 2);
                        break;
                    case 3:
                    case 9:
                    case 12:
                        // Example trace: imageCount 8 with layoutIndex 3 gives left 10, top 5,
                        // right 5, bottom 10 when ImagePadding is 10.
                        backgroundLayout7.setPadding(ImagePadding, ImagePadding / 2, ImagePadding / 2, ImagePadding);
                        layout7.setPadding(ImagePadding, ImagePadding / 2, ImagePadding / 2, ImagePadding);
                        break;
                    case 8:
                    case 14:
                        backgroundLayout7.setPadding(ImagePadding / 2, ImagePadding, ImagePadding, ImagePadding / 2);
                        layout7.setPadding(ImagePadding / 2, ImagePadding, ImagePadding, ImagePadding / 2);
                        break;
                }
                break;
            case 9:
                switch (layoutIndex) {
                    case 1:
                    case 2:
                    case 3:
                    case 5:
                    case 14:
                        backgroundLayout7.setPadding(ImagePadding, ImagePadding / 2, ImagePadding / 2, ImagePadding);
                        layout7.setPadding(ImagePadding, ImagePadding / 2, ImagePadding / 2, ImagePadding);
                        break;
                    case 4:
                        backgroundLayout7.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding, ImagePadding / 2);
                        layout7.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding, ImagePadding / 2);
                        break;
                    case 6:
                    case 13:
                    case 15:
                        backgroundLayout7.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding / 2, ImagePadding);
                        layout7.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding / 2, ImagePadding);
                        break;
                    case 7:
                        backgroundLayout7.setPadding(ImagePadding / 2, ImagePadding, ImagePadding, ImagePadding / 2);
                        layout7.setPadding(ImagePadding / 2, ImagePadding, ImagePadding, ImagePadding / 2);
                        break;
                    case 9:
                    case 11:
                        backgroundLayout7.setPadding(ImagePadding, ImagePadding, ImagePadding, ImagePadding);
                        layout7.setPadding(ImagePadding, ImagePadding, ImagePadding, ImagePadding);
                        break;
                    case 10:
                        backgroundLayout7.setPadding(ImagePadding, ImagePadding / 2, ImagePadding / 2, ImagePadding / 2);
                        layout7.setPadding(ImagePadding, ImagePadding / 2, ImagePadding / 2, ImagePadding / 2);
                        break;
                    // Layout 12 pads every side by half, 5 pixels each by default.
                    case 12:
                        backgroundLayout7.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding / 2, ImagePadding / 2);
                        layout7.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding / 2, ImagePadding / 2);
                        break;
                }
                break;
            case 10:
                switch (layoutIndex) {
                    case 1:
                        backgroundLayout7.setPadding(ImagePadding, ImagePadding / 2, ImagePadding / 2, ImagePadding);
                        layout7.setPadding(ImagePadding, ImagePadding / 2, ImagePadding / 2, ImagePadding);
                        break;
                    // Because layout7 is not touched in this branch, it keeps whatever padding it
                    // had before, from an earlier call or from its initial state.
                    case 2:
                    case 7:
                    case 9:
                        // only the background layout is padded here
                        backgroundLayout7.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding / 2, ImagePadding / 2);
                        break;
                    case 3:
                    case 13:
                        backgroundLayout7.setPadding(ImagePadding, ImagePadding / 2, ImagePadding / 2, ImagePadding / 2);
                        layout7.setPadding(ImagePadding, ImagePadding / 2, ImagePadding / 2, ImagePadding / 2);
                        break;
                    case 4:
                    case 5:
                    case 6:
                    case 11:
                    case 12:
                        backgroundLayout7.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding, ImagePadding / 2);
                        layout7.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding, ImagePadding / 2);
                        break;
                    case 8:
                        backgroundLayout7.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding / 2, ImagePadding);
                        layout7.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding / 2, ImagePadding);
                        break;
                    case 10:
                        backgroundLayout7.setPadding(ImagePadding / 2, ImagePadding, ImagePadding, ImagePadding / 2);
                        layout7.setPadding(ImagePadding / 2, ImagePadding, ImagePadding, ImagePadding / 2);
                        break;
                    case 14:
                        backgroundLayout7.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding, ImagePadding);
                        layout7.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding, ImagePadding);
                        break;
                    case 15:
                        // Layout 15 pads all sides by the full gap.
                        backgroundLayout7.setPadding(ImagePadding, ImagePadding, ImagePadding, ImagePadding);
                        layout7.setPadding(ImagePadding, ImagePadding, ImagePadding, ImagePadding);
                        break;
                }
                break;
        }

        // Keeps the bitmap's native width and height for later use with the slot's matrix.
        mImageWidth7 = bitmapList.get(6).getWidth();
        mImageHeight7 = bitmapList.get(6).getHeight();

        imageView7 = findViewById(R.id.img7);
        // Touch input on this view goes to mTouchListener7, which works alongside mMatrix7.
        imageView7.setOnTouchListener(mTouchListener7);
        // The matrix affects drawing only when the view's scale type is MATRIX.
        imageView7.setImageMatrix(mMatrix7);
    }

    /**
     * Fills slot six in the same way as seventhImage, using the bitmap at index 5 and frameImageB
     * as its view. Its padding tables cover imageCount 6 to 10.
     */
    public void sixthImage() {
        frameImageB = findViewById(R.id.img6);
        frameImageB.setVisibility(View.VISIBLE);
        // Index 5 is slot six; bitmapList needs at least six entries.
        frameImageB.setImageBitmap(bitmapList.get(5));
        frameImageB.setBackgroundColor(getResources().getColor(R.color.default_color_bg));
        layout6 = findViewById(R.id.r_6);
        backgroundLayout6 = findViewById(R.id.r6_bg);

        // Apply background
        switch (backgroundType) {
            // Keeps slot six's frame in step with the root background chosen in setImages.
            case "pattern":
                backgroundLayout6.setBackgroundResource(patternResId);
                break;
            case "color":
                backgroundLayout6.setBackgroundColor(SlideApplication.color);
                break;
            case "gradient":
                backgroundLayout6.setBackgroundResource(gradientResId);
                break;
        }

        // Handle layout padding
        switch (imageCount) {
            // Six-image table: the default 10 gives a full gap on the outer sides and 5 on the
            // inner sides. For example, layoutIndex 17 gives 10, 5, 10, 10.
            case 6:
                switch (layoutIndex) {
                    case 1:
                    case 2:
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                    case 10:
                    case 11:
                    case 12:
                    case 13:
                    case 15:
                    case 16:
                    case 18:
                    case 19:
                    case 20:
                        backgroundLayout6.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding, ImagePadding);
                        layout6.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding, ImagePadding);
                        break;
                    case 3:
                        backgroundLayout6.setPadding(ImagePadding / 2, ImagePadding, ImagePadding, ImagePadding / 2);
                        layout6.setPadding(ImagePadding / 2, ImagePadding, ImagePadding, ImagePadding / 2);
                        break;
                    case 4:
                        // One of only two cases that use zero. Layout 4 gives 0, 10, 10, 0, so the
                        // slot sits flush on its left and bottom sides.
                        backgroundLayout6.setPadding(0, ImagePadding, ImagePadding, 0);
                        layout6.setPadding(0, ImagePadding, ImagePadding, 0);
                        break;
                    case 5:
                        // Layout 5 gives 0, 0, 10, 10, flush on the left and top.
                        backgroundLayout6.setPadding(0, 0, ImagePadding, ImagePadding);
                        layout6.setPadding(0, 0, ImagePadding, ImagePadding);
                        break;
                    case 14:
                        backgroundLayout6.setPadding(ImagePadding, ImagePadding, ImagePadding, ImagePadding);
                        layout6.setPadding(ImagePadding, ImagePadding, ImagePadding, ImagePadding);
                        break;
                    case 17:
                        backgroundLayout6.setPadding(ImagePadding, ImagePadding / 2, ImagePadding, ImagePadding);
                        layout6.setPadding(ImagePadding, ImagePadding / 2, ImagePadding, ImagePadding);
                        break;
                }
                break;
            case 7:
                switch (layoutIndex) {
                    case 1:
                    case 3:
                    case 7:
                    case 14:
                    case 16:
                    case 17:
                    case 18:
                        backgroundLayout6.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding / 2, ImagePadding);
                        layout6.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding / 2, ImagePadding);
                        break;
                    case 2:
                    case 10:
                    case 20:
                        backgroundLayout6.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding, ImagePadding / 2);
                        layout6.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding, ImagePadding / 2);
                        break;
                    case 4:
                        backgroundLayout6.setPadding(ImagePadding, ImagePadding, ImagePadding, ImagePadding);
                        layout6.setPadding(ImagePadding, ImagePadding, ImagePadding, ImagePadding);
                        break;
                    case 5:
                    case 8:
                    case 19:
                        backgroundLayout6.setPadding(ImagePadding / 2, ImagePadding, ImagePadding, ImagePadding / 2);
                        layout6.setPadding(ImagePadding / 2, ImagePadding, ImagePadding, ImagePadding / 2);
                        break;
                    case 6:
                    case 9:
                    case 12:
                    case 13:
                    case 15:
                        backgroundLayout6.setPadding(ImagePadding, ImagePadding / 2, ImagePadding / 2, ImagePadding);
                        layout6.setPadding(ImagePadding, ImagePadding / 2, ImagePadding / 2, ImagePadding);
                        break;
                    case 11:
                        backgroundLayout6.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding, ImagePadding);
                        layout6.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding, ImagePadding);
                        break;
                }
                break;
            case 8:
                switch (layoutIndex) {
                    case 1:
                    case 10:
                    case 13:
                    case 15:
                        backgroundLayout6.setPadding(ImagePadding, ImagePadding / 2, ImagePadding / 2, ImagePadding);
                        layout6.setPadding(ImagePadding, ImagePadding / 2, ImagePadding / 2, ImagePadding);
                        break;
                    case 2:
                    case 5:
                    case 7:
                    case 12:
                        backgroundLayout6.setPadding(ImagePadding / 2, ImagePadding, ImagePadding, ImagePadding / 2);
                        layout6.setPadding(ImagePadding / 2, ImagePadding, ImagePadding, ImagePadding / 2);
                        break;
                    case 3:
                    case 4:
                    case 9:
                    case 11:
                        backgroundLayout6.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding, ImagePadding / 2);
                        layout6.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding, ImagePadding / 2);
                        break;
                    case 6:
                        // Layout 6 of the eight-image table pads evenly, 5 pixels on every side by
                        // default.
                        backgroundLayout6.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding / 2, ImagePadding / 2);
                        layout6.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding / 2, ImagePadding / 2);
                        break;
                    case 8:
                    case 14:
                        backgroundLayout6.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding / 2, ImagePadding);
                        layout6.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding / 2, ImagePadding);
                        break;
                }
                break;
            case 9:
                switch (layoutIndex) {
                    case 1:
                    case 2:
                    case 3:
                    case 5:
                    case 12:
                    case 14:
                        backgroundLayout6.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding, ImagePadding / 2);
                        layout6.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding, ImagePadding / 2);
                        break;
                    case 4:
                    case 7:
                        backgroundLayout6.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding / 2, ImagePadding);
                        layout6.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding / 2, ImagePadding);
                        break;
                    case 6:
                    case 10:
                    case 11:
                        backgroundLayout6.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding, ImagePadding);
                        layout6.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding, ImagePadding);
                        break;
                    case 9:
                        backgroundLayout6.setPadding(ImagePadding, ImagePadding, ImagePadding, ImagePadding);
                        layout6.setPadding(ImagePadding, ImagePadding, ImagePadding, ImagePadding);
                        break;
                    case 13:
                    case 15:
                        backgroundLayout6.setPadding(ImagePadding, ImagePadding / 2, ImagePadding / 2, ImagePadding);
                        layout6.setPadding(ImagePadding, ImagePadding / 2, ImagePadding / 2, ImagePadding);
                        break;
                }
                break;
            // Ten-image table: every layout from 1 to 15 has a case, so slot six's padding is
            // always set for ten images.
            case 10:
                switch (layoutIndex) {
                    case 1:
                    case 7:
                        backgroundLayout6.setPadding(ImagePadding, ImagePadding / 2, ImagePadding / 2, ImagePadding / 2);
                        layout6.setPadding(ImagePadding, ImagePadding / 2, ImagePadding / 2, ImagePadding / 2);
                        break;
                    case 2:
                        backgroundLayout6.setPadding(ImagePadding / 2, ImagePadding, ImagePadding / 2, ImagePadding / 2);
                        layout6.setPadding(ImagePadding / 2, ImagePadding, ImagePadding / 2, ImagePadding / 2);
                        break;
                    case 3:
                        backgroundLayout6.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding, ImagePadding);
                        layout6.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding, ImagePadding);
                        break;
                    case 4:
                    case 5:
                    case 8:
                    case 11:
                    case 12:
                        backgroundLayout6.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding / 2, ImagePadding / 2);
                        layout6.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding / 2, ImagePadding / 2);
                        break;
                    case 6:
                        backgroundLayout6.setPadding(ImagePadding / 2, ImagePadding, ImagePadding, ImagePadding / 2);
                        layout6.setPadding(ImagePadding / 2, ImagePadding, ImagePadding, ImagePadding / 2);
                        break;
                    case 9:
                    case 14:
                        backgroundLayout6.setPadding(ImagePadding, ImagePadding / 2, ImagePadding / 2, ImagePadding);
                        layout6.setPadding(ImagePadding, ImagePadding / 2, ImagePadding / 2, ImagePadding);
                        break;
                    case 10:
                        backgroundLayout6.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding / 2, ImagePadding);
                        layout6.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding / 2, ImagePadding);
                        break;
                    case 13:
                        backgroundLayout6.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding, ImagePadding / 2);
                        layout6.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding, ImagePadding / 2);
                        break;
                    case 15:
                        backgroundLayout6.setPadding(ImagePadding, ImagePadding, ImagePadding, ImagePadding);
                        layout6.setPadding(ImagePadding, ImagePadding, ImagePadding, ImagePadding);
                        break;
                }
                break;
        }

        // Records slot six's bitmap size, replacing the values from any earlier call.
        mImageWidth6 = bitmapList.get(5).getWidth();
        mImageHeight6 = bitmapList.get(5).getHeight();

        frameImageB = findViewById(R.id.img6);
        // The same view as the earlier lookup, now given its touch listener and matrix.
        frameImageB.setOnTouchListener(mTouchListener6);
        frameImageB.setImageMatrix(mMatrix6);
    }

    /**
     * Turns filterButton and labelF white, and plays the right_left animation on animationLayout
     * only while autoFit is true. filterButton, labelF and animationLayout must already be
     * assigned, or a NullPointerException follows.
     */
    public void startAnim(){
        // The color filter tints the button's image white.
        filterButton.setColorFilter(getResources().getColor(R.color.white));
        filterButton.setColorFilter(getResources().getColor(R.color.white));
        labelF.setTextColor(getResources().getColor(R.color.white));
        // Guards the animation so it plays once. Later calls only repeat the color changes.
        if (autoFit){
            Animation anim = AnimationUtils.loadAnimation(this, R.anim.right_left);
            animationLayout.startAnimation(anim);

        }
        // Cleared whether or not the animation ran, so the animation plays again only if other
        // code sets autoFit back to true.
        autoFit = false;
    }
}
