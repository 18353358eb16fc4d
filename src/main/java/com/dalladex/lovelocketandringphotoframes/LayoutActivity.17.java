/*
 * Places bitmaps into numbered cells of a multi-image screen. Each placement method shows one
 * ImageView, fills it with a bitmap from bitmapList, gives the cell's background layout a fill,
 * and pads that layout and the image frame using a table picked by the current layout choice. Both
 * methods read shared activity state: bitmapList, backgroundType, the two resource ids,
 * layoutIndex and, for the third cell only, imageCount. That state must be set before either
 * method is called. Views are looked up by id in the activity's content, so the calls must come
 * after that layout is set. Each cell keeps its own Matrix and recorded bitmap size, and gets its
 * own touch listener.
 */
package com.dalladex.lovelocketandringphotoframes;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.appcompat.app.AppCompatActivity;
import com.dalladex.lovelocketandringphotoframes.MultipleImageSelection.adapters.SlideApplication;
import java.util.ArrayList;

public class LayoutActivity extends AppCompatActivity {

    /**
     * Base gap in pixels applied to cell edges. Half-width edges use ImagePadding / 2, which is
     * integer division, so 10 gives 5 and an odd value such as 11 also gives 5. The field is
     * static and not final, so any change to it applies to every later call in every instance.
     */
    public static int ImagePadding = 10;
    /**
     * Bitmaps in cell order: thridImage reads index 2 and tenthImage reads index 9. The list must
     * hold at least 3 or 10 entries respectively before those calls, or ArrayList.get throws
     * IndexOutOfBoundsException.
     */
    ArrayList<Bitmap> bitmapList=new ArrayList<>();

    /**
     * imageCount picks the padding table in thridImage only; tenthImage ignores it. With the
     * default imageCount of 2, thridImage matches no padding case and leaves padding as it was.
     * layoutIndex picks the row within a table. patternResId and gradientResId go straight to
     * setBackgroundResource, so they must name real drawable resources before backgroundType
     * selects them.
     */
    int imageCount = 2,layoutIndex = 1, patternResId = 1, gradientResId = 1;
    /**
     * Chooses how each cell's background layout is filled. Only the exact strings "gradient",
     * "color" and "pattern" have an effect. Any other value leaves the background untouched, and
     * null would throw NullPointerException at the string switch.
     */
    String backgroundType = "color";


    //3rd image
    ImageView image3View;
    /**
     * frame3Layout and bgLayout3 are assigned only inside thridImage, so they stay null until it
     * has run.
     */
    RelativeLayout frame3Layout;
    /**
     * Identity at construction, so the third image starts untransformed. The same instance is
     * passed to setImageMatrix on every thridImage call. An ImageView draws through its image
     * matrix only when its scale type is MATRIX.
     */
    private Matrix mMatrix3 = new Matrix();
    /**
     * Pixel width and height of bitmapList.get(2), captured in thridImage. They are not refreshed
     * if the list changes afterwards.
     */
    private int mImageWidth3;
    private int mImageHeight3;Matrix imageMatrix;
    int buttonSize;RelativeLayout bgLayout3;

    //10th image
    private Matrix mMatrix10 = new Matrix();
    /**
     * Pixel size of bitmapList.get(9), captured in tenthImage after its padding step.
     */
    private int mImageWidth10;
    private int mImageHeight10;
    ImageView imageView10;

    /**
     * Assigned only in tenthImage, where both layouts always receive the same padding values.
     */
    RelativeLayout imageLayout10,bgLayout10;


    /**
     * Sets up the tenth cell. It shows img10 with bitmap 9, fills r10_bg according to
     * backgroundType, and pads both r10_bg and r_10 by layoutIndex alone. It then records the
     * bitmap size and attaches mTouchListener10 and mMatrix10. If the current layout lacks any of
     * these ids, findViewById returns null and the next call on it throws NullPointerException.
     */
    public void tenthImage() {
        imageView10 = findViewById(R.id.img10);
        // Making the view visible here means that calling this method is what brings the tenth
        // cell onscreen.
        imageView10.setVisibility(View.VISIBLE);

        imageView10.setImageBitmap(bitmapList.get(9));
        // This colour sits on the ImageView itself, behind the bitmap, and shows wherever the
        // bitmap does not cover the view. The selected cell fill goes on bgLayout10 instead.
        imageView10.setBackgroundColor(getResources().getColor(R.color.default_color_bg));

        imageLayout10 = findViewById(R.id.r_10);
        bgLayout10 = findViewById(R.id.r10_bg);

        // Only the background layout receives the selected fill; imageLayout10 keeps whatever
        // background it already has.
        switch (backgroundType) {
            case "gradient":
                bgLayout10.setBackgroundResource(gradientResId);
                break;
            case "color":
                bgLayout10.setBackgroundColor(SlideApplication.color);
                break;
            case "pattern":
                bgLayout10.setBackgroundResource(patternResId);
                break;
        }

        // Padding arguments run left, top, right, bottom. Any layoutIndex outside 1 to 15 matches
        // no case and leaves the padding of both layouts unchanged. In every case both layouts
        // receive the same four values.
        switch (layoutIndex) {

            case 1:
            case 2:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
                // With ImagePadding 10 this gives 5, 5, 10, 10. Where two neighbouring cells each
                // put half on a shared edge, the combined gap is 5 + 5 = 10, the same as a full
                // outer edge.
                bgLayout10.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding, ImagePadding);
                imageLayout10.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding, ImagePadding);
                break;
            // Layout 3 also halves the right edge: 5, 5, 5, 10 at the default padding.
            case 3:
                bgLayout10.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding / 2, ImagePadding);
                imageLayout10.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding / 2, ImagePadding);
                break;
            // Layout 14 halves the bottom instead: 5, 5, 10, 5.
            case 14:

                bgLayout10.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding, ImagePadding / 2);
                imageLayout10.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding, ImagePadding / 2);
                break;
            // Layout 15 uses the full gap on all four sides, 10 each at the default.
            case 15:
                bgLayout10.setPadding(ImagePadding, ImagePadding, ImagePadding, ImagePadding);
                imageLayout10.setPadding(ImagePadding, ImagePadding, ImagePadding, ImagePadding);
                break;
        }

        // Sizes are read after the background and padding steps; nothing in between depends on
        // them.
        mImageWidth10 = bitmapList.get(9).getWidth();
        mImageHeight10 = bitmapList.get(9).getHeight();

        // This second lookup returns the same view as before. The listener and matrix are attached
        // only after the bitmap has been set.
        imageView10 = findViewById(R.id.img10);
        imageView10.setOnTouchListener(mTouchListener10);
        imageView10.setImageMatrix(mMatrix10);
    }

    /**
     * Sets up the third cell like tenthImage, but uses bitmap index 2 and picks padding from a
     * two-level table keyed first by imageCount and then by layoutIndex. The touch listener and
     * matrix are attached before the layouts are looked up. That order has no effect, because the
     * background and padding steps touch only the layouts, not the ImageView.
     */
    public void thridImage( ) {

        image3View = findViewById(R.id.img3);
        image3View.setVisibility(View.VISIBLE);

        image3View.setImageBitmap(bitmapList.get(2));
        image3View.setBackgroundColor(getResources().getColor(R.color.default_color_bg));
        // Captured right after setImageBitmap from the same list entry, so they describe the
        // bitmap now shown.
        mImageWidth3 = bitmapList.get(2).getWidth();
        mImageHeight3 = bitmapList.get(2).getHeight();
        image3View.setOnTouchListener(mTouchListener3);
        image3View.setImageMatrix(mMatrix3);

        // These lookups need r_3 and r3_bg in the current layout; a missing id leaves a null that
        // the switches below dereference.
        frame3Layout = findViewById(R.id.r_3);
        bgLayout3 = findViewById(R.id.r3_bg);

        // Same background rule as the tenth cell: only bgLayout3 is filled, and an unrecognised
        // backgroundType leaves it unchanged.
        switch (backgroundType) {
            case "gradient":
                bgLayout3.setBackgroundResource(gradientResId);
                break;
            case "color":
                bgLayout3.setBackgroundColor(SlideApplication.color);
                break;
            case "pattern":
                bgLayout3.setBackgroundResource(patternResId);
                break;
        }

        // The outer key is the total image count, and only counts 3 to 10 have tables, so the
        // default of 2 or any count above 10 skips padding. Within each table, a layoutIndex that
        // is not listed also leaves padding as it was; for example, imageCount 3 with layoutIndex
        // 1 changes nothing.
        switch (imageCount) {

            // Three images: layoutIndex 19 gives left 10, top 5, right 5, bottom 10 at the default
            // padding. Layout 8 gives 5, 5, 10, 10, the same row the tenth cell uses for most
            // layouts.
            case 3:
                switch (layoutIndex) {
                    case 2:
                    case 4:
                    case 7:
                    case 9:
                    case 10:
                        bgLayout3.setPadding(ImagePadding, ImagePadding, ImagePadding, ImagePadding);
                        frame3Layout.setPadding(ImagePadding, ImagePadding, ImagePadding, ImagePadding);
                        break;
                    case 3:
                    case 5:
                    case 15:
                        bgLayout3.setPadding(ImagePadding / 2, ImagePadding, ImagePadding, ImagePadding);
                        frame3Layout.setPadding(ImagePadding / 2, ImagePadding, ImagePadding, ImagePadding);
                        break;
                    case 6:
                    case 11:
                    case 13:
                        bgLayout3.setPadding(ImagePadding, ImagePadding / 2, ImagePadding, ImagePadding);
                        frame3Layout.setPadding(ImagePadding, ImagePadding / 2, ImagePadding, ImagePadding);
                        break;
                    case 8:
                    case 16:
                    case 17:
                    case 18:
                        bgLayout3.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding, ImagePadding);
                        frame3Layout.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding, ImagePadding);
                        break;
                    case 19:
                        bgLayout3.setPadding(ImagePadding, ImagePadding / 2, ImagePadding / 2, ImagePadding);
                        frame3Layout.setPadding(ImagePadding, ImagePadding / 2, ImagePadding / 2, ImagePadding);
                        break;
                }
                // Each outer break stops one count's branch from falling into the next count's
                // table. Without it, the count-4 table would also run and overwrite the padding
                // just set whenever layoutIndex matches there too.
                break;
            // Four images: layoutIndex 7 gives 10, 5, 10, 5, while 17 gives 10, 10, 10, 5. Layouts
            // 3, 14 and 18 have no entry and keep their existing padding.
            case 4:
                switch (layoutIndex) {
                    case 1:
                    case 4:
                    case 13:
                    case 16:
                        bgLayout3.setPadding(ImagePadding / 2, ImagePadding, ImagePadding, ImagePadding / 2);
                        frame3Layout.setPadding(ImagePadding / 2, ImagePadding, ImagePadding, ImagePadding / 2);
                        break;
                    case 2:
                    case 5:
                    case 20:
                        bgLayout3.setPadding(ImagePadding, ImagePadding, ImagePadding, ImagePadding);
                        frame3Layout.setPadding(ImagePadding, ImagePadding, ImagePadding, ImagePadding);
                        break;
                    case 6:
                    case 9:
                    case 10:
                    case 15:
                        bgLayout3.setPadding(ImagePadding, ImagePadding / 2, ImagePadding / 2, ImagePadding);
                        frame3Layout.setPadding(ImagePadding, ImagePadding / 2, ImagePadding / 2, ImagePadding);
                        break;
                    case 7:
                        bgLayout3.setPadding(ImagePadding, ImagePadding / 2, ImagePadding, ImagePadding / 2);
                        frame3Layout.setPadding(ImagePadding, ImagePadding / 2, ImagePadding, ImagePadding / 2);
                        break;
                    case 8:
                        bgLayout3.setPadding(ImagePadding / 2, ImagePadding, ImagePadding / 2, ImagePadding);
                        frame3Layout.setPadding(ImagePadding / 2, ImagePadding, ImagePadding / 2, ImagePadding);
                        break;
                    case 11:
                        bgLayout3.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding, ImagePadding / 2);
                        frame3Layout.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding, ImagePadding / 2);
                        break;
                    case 12:
                        bgLayout3.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding / 2, ImagePadding);
                        frame3Layout.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding / 2, ImagePadding);
                        break;
                    case 17:
                        bgLayout3.setPadding(ImagePadding, ImagePadding, ImagePadding, ImagePadding / 2);
                        frame3Layout.setPadding(ImagePadding, ImagePadding, ImagePadding, ImagePadding / 2);
                        break;
                    case 19:
                        bgLayout3.setPadding(ImagePadding, ImagePadding / 2, ImagePadding, ImagePadding);
                        frame3Layout.setPadding(ImagePadding, ImagePadding / 2, ImagePadding, ImagePadding);
                        break;
                }
                break;
            // Five images: every layoutIndex from 1 to 20 has an entry. For example, 7 gives 5 on
            // all sides and 17 gives 5, 10, 5, 5.
            case 5:
                switch (layoutIndex) {
                    case 1:
                    case 3:
                    case 15:
                    case 16:
                    case 18:
                        bgLayout3.setPadding(ImagePadding / 2, ImagePadding, ImagePadding, ImagePadding / 2);
                        frame3Layout.setPadding(ImagePadding / 2, ImagePadding, ImagePadding, ImagePadding / 2);
                        break;
                    case 2:
                    case 4:
                    case 5:
                    case 8:
                    case 9:
                    case 11:
                    case 19:
                    case 20:
                        bgLayout3.setPadding(ImagePadding, ImagePadding / 2, ImagePadding / 2, ImagePadding);
                        frame3Layout.setPadding(ImagePadding, ImagePadding / 2, ImagePadding / 2, ImagePadding);
                        break;
                    case 6:
                        bgLayout3.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding, ImagePadding);
                        frame3Layout.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding, ImagePadding);
                        break;
                    case 7:
                    case 12:
                    case 14:
                        bgLayout3.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding / 2, ImagePadding / 2);
                        frame3Layout.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding / 2, ImagePadding / 2);
                        break;
                    case 10:
                        bgLayout3.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding, ImagePadding / 2);
                        frame3Layout.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding, ImagePadding / 2);
                        break;
                    case 13:
                        bgLayout3.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding / 2, ImagePadding);
                        frame3Layout.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding / 2, ImagePadding);
                        break;
                    case 17:
                        bgLayout3.setPadding(ImagePadding / 2, ImagePadding, ImagePadding / 2, ImagePadding / 2);
                        frame3Layout.setPadding(ImagePadding / 2, ImagePadding, ImagePadding / 2, ImagePadding / 2);
                        break;
                }
                break;
            // Six images: every index 1 to 20 is covered. Layouts 3, 13 and 18 put half padding on
            // every side (5 each), and 4, 5 and 14 put full padding on every side (10 each).
            case 6:
                switch (layoutIndex) {
                    case 1:
                    case 6:
                    case 8:
                    case 15:
                        bgLayout3.setPadding(ImagePadding, ImagePadding / 2, ImagePadding / 2, ImagePadding);
                        frame3Layout.setPadding(ImagePadding, ImagePadding / 2, ImagePadding / 2, ImagePadding);
                        break;
                    case 2:
                    case 11:
                    case 12:
                        bgLayout3.setPadding(ImagePadding / 2, ImagePadding, ImagePadding / 2, ImagePadding / 2);
                        frame3Layout.setPadding(ImagePadding / 2, ImagePadding, ImagePadding / 2, ImagePadding / 2);
                        break;
                    case 3:
                    case 13:
                    case 18:
                        bgLayout3.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding / 2, ImagePadding / 2);
                        frame3Layout.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding / 2, ImagePadding / 2);
                        break;
                    case 4:
                    case 5:
                    case 14:
                        bgLayout3.setPadding(ImagePadding, ImagePadding, ImagePadding, ImagePadding);
                        frame3Layout.setPadding(ImagePadding, ImagePadding, ImagePadding, ImagePadding);
                        break;
                    case 7:
                    case 10:
                    case 16:
                        bgLayout3.setPadding(ImagePadding, ImagePadding / 2, ImagePadding / 2, ImagePadding / 2);
                        frame3Layout.setPadding(ImagePadding, ImagePadding / 2, ImagePadding / 2, ImagePadding / 2);
                        break;
                    case 9:
                    case 17:
                        bgLayout3.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding, ImagePadding / 2);
                        frame3Layout.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding, ImagePadding / 2);
                        break;
                    case 19:
                    case 20:
                        bgLayout3.setPadding(ImagePadding / 2, ImagePadding, ImagePadding, ImagePadding / 2);
                        frame3Layout.setPadding(ImagePadding / 2, ImagePadding, ImagePadding, ImagePadding / 2);
                        break;
                }
                break;
            // Seven images: layout 11 has no entry. Layout 9 gives 5, 10, 10, 10, and layout 4
            // gives 10 all round.
            case 7:
                switch (layoutIndex) {
                    case 1:
                    case 6:
                    case 12:
                    case 13:
                        bgLayout3.setPadding(ImagePadding, ImagePadding / 2, ImagePadding / 2, ImagePadding / 2);
                        frame3Layout.setPadding(ImagePadding, ImagePadding / 2, ImagePadding / 2, ImagePadding / 2);
                        break;
                    case 2:
                    case 8:
                    case 17:
                    case 19:
                        bgLayout3.setPadding(ImagePadding / 2, ImagePadding, ImagePadding / 2, ImagePadding / 2);
                        frame3Layout.setPadding(ImagePadding / 2, ImagePadding, ImagePadding / 2, ImagePadding / 2);
                        break;
                    case 3:
                    case 10:
                    case 16:
                    case 20:
                        bgLayout3.setPadding(ImagePadding, ImagePadding / 2, ImagePadding / 2, ImagePadding);
                        frame3Layout.setPadding(ImagePadding, ImagePadding / 2, ImagePadding / 2, ImagePadding);
                        break;
                    case 4:
                        bgLayout3.setPadding(ImagePadding, ImagePadding, ImagePadding, ImagePadding);
                        frame3Layout.setPadding(ImagePadding, ImagePadding, ImagePadding, ImagePadding);
                        break;
                    case 5:
                        bgLayout3.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding / 2, ImagePadding);
                        frame3Layout.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding / 2, ImagePadding);
                        break;
                    case 7:
                    case 14:
                    case 15:
                        bgLayout3.setPadding(ImagePadding / 2, ImagePadding, ImagePadding, ImagePadding / 2);
                        frame3Layout.setPadding(ImagePadding / 2, ImagePadding, ImagePadding, ImagePadding / 2);
                        break;
                    case 9:
                        bgLayout3.setPadding(ImagePadding / 2, ImagePadding, ImagePadding, ImagePadding);
                        frame3Layout.setPadding(ImagePadding / 2, ImagePadding, ImagePadding, ImagePadding);
                        break;
                    case 18:
                        bgLayout3.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding / 2, ImagePadding / 2);
                        frame3Layout.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding / 2, ImagePadding / 2);
                        break;
                }
                break;
            // Eight images: entries cover layouts 1 to 15 only. The largest group (3, 4, 5, 6, 9,
            // 11) gets full left padding and half elsewhere: 10, 5, 5, 5.
            case 8:
                switch (layoutIndex) {
                    case 1:
                    case 10:
                    case 13:
                    case 15:
                        bgLayout3.setPadding(ImagePadding / 2, ImagePadding, ImagePadding, ImagePadding / 2);
                        frame3Layout.setPadding(ImagePadding / 2, ImagePadding, ImagePadding, ImagePadding / 2);
                        break;
                    case 2:
                    case 7:
                    case 12:
                        bgLayout3.setPadding(ImagePadding, ImagePadding / 2, ImagePadding / 2, ImagePadding);
                        frame3Layout.setPadding(ImagePadding, ImagePadding / 2, ImagePadding / 2, ImagePadding);
                        break;
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 9:
                    case 11:
                        bgLayout3.setPadding(ImagePadding, ImagePadding / 2, ImagePadding / 2, ImagePadding / 2);
                        frame3Layout.setPadding(ImagePadding, ImagePadding / 2, ImagePadding / 2, ImagePadding / 2);
                        break;
                    case 8:
                    case 14:
                        bgLayout3.setPadding(ImagePadding / 2, ImagePadding, ImagePadding / 2, ImagePadding / 2);
                        frame3Layout.setPadding(ImagePadding / 2, ImagePadding, ImagePadding / 2, ImagePadding / 2);
                        break;
                }
                break;
            // Nine images: layout 8 is absent. Layout 9 is the only full-padding case, 10 on each
            // side.
            case 9:
                switch (layoutIndex) {
                    case 1:
                    case 5:
                    case 11:
                        bgLayout3.setPadding(ImagePadding / 2, ImagePadding, ImagePadding, ImagePadding / 2);
                        frame3Layout.setPadding(ImagePadding / 2, ImagePadding, ImagePadding, ImagePadding / 2);
                        break;
                    case 2:
                        bgLayout3.setPadding(ImagePadding, ImagePadding / 2, ImagePadding / 2, ImagePadding / 2);
                        frame3Layout.setPadding(ImagePadding, ImagePadding / 2, ImagePadding / 2, ImagePadding / 2);
                        break;
                    case 3:
                    case 4:
                    case 10:
                    case 13:
                    case 15:
                        bgLayout3.setPadding(ImagePadding / 2, ImagePadding, ImagePadding / 2, ImagePadding / 2);
                        frame3Layout.setPadding(ImagePadding / 2, ImagePadding, ImagePadding / 2, ImagePadding / 2);
                        break;
                    case 6:
                    case 7:
                    case 12:
                        bgLayout3.setPadding(ImagePadding, ImagePadding / 2, ImagePadding / 2, ImagePadding);
                        frame3Layout.setPadding(ImagePadding, ImagePadding / 2, ImagePadding / 2, ImagePadding);
                        break;
                    case 9:
                        bgLayout3.setPadding(ImagePadding, ImagePadding, ImagePadding, ImagePadding);
                        frame3Layout.setPadding(ImagePadding, ImagePadding, ImagePadding, ImagePadding);
                        break;
                    case 14:
                        bgLayout3.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding, ImagePadding / 2);
                        frame3Layout.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding, ImagePadding / 2);
                        break;
                }
                break;
            // Ten images: layouts 1 to 15 are covered. For example, layout 1 gives 5, 10, 10, 5
            // for the third cell, while tenthImage applies its own table to the tenth cell.
            case 10:
                switch (layoutIndex) {
                    case 1:
                    case 3:
                    case 4:
                    case 5:
                    case 9:
                    case 11:
                    case 12:
                    case 13:
                        bgLayout3.setPadding(ImagePadding / 2, ImagePadding, ImagePadding, ImagePadding / 2);
                        frame3Layout.setPadding(ImagePadding / 2, ImagePadding, ImagePadding, ImagePadding / 2);
                        break;
                    case 2:
                    case 6:
                    case 7:
                    case 8:
                    case 14:
                        bgLayout3.setPadding(ImagePadding, ImagePadding / 2, ImagePadding / 2, ImagePadding / 2);
                        frame3Layout.setPadding(ImagePadding, ImagePadding / 2, ImagePadding / 2, ImagePadding / 2);
                        break;
                    case 10:
                        bgLayout3.setPadding(ImagePadding, ImagePadding / 2, ImagePadding / 2, ImagePadding);
                        frame3Layout.setPadding(ImagePadding, ImagePadding / 2, ImagePadding / 2, ImagePadding);
                        break;
                    case 15:
                        bgLayout3.setPadding(ImagePadding, ImagePadding, ImagePadding, ImagePadding);
                        frame3Layout.setPadding(ImagePadding, ImagePadding, ImagePadding, ImagePadding);
                        break;
                }
                break;
        }
    }

}
