/*
 * Fills a two-panel photo screen. twoImages puts the first two bitmaps of bitmapList into the img1
 * and img2 views and gives each view its own Matrix and touch listener. It then queues an update
 * that sets scaleSeekBar from mScaleFactor, fills both background layouts according to
 * backgroundType, and sets padding from a table keyed first by imageCount and then by layoutIndex.
 * Every input is a field, so bitmapList, scaleSeekBar and the selection fields must be set before
 * the call. The content view holding these ids must also already be in place.
 */
package com.dalladex.lovelocketandringphotoframes;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import androidx.appcompat.app.AppCompatActivity;
import com.dalladex.lovelocketandringphotoframes.MultipleImageSelection.adapters.SlideApplication;
import java.util.ArrayList;

/**
 * Holds the per-screen state that twoImages reads: the bitmaps to show, one Matrix per panel, the
 * background choice and the two numbers that pick a padding row.
 */
public class LayoutActivity extends AppCompatActivity {

    /**
     * Picks the outer padding table in twoImages. Only values 2 to 10 have tables; any other value
     * leaves all padding untouched. With the defaults (imageCount 2, layoutIndex 1) no row
     * matches, so no padding is set at all.
     */
    int imageCount = 2;

    /**
     * Picks the row inside the imageCount table. Each table covers only some indexes. An index
     * with no case, such as 1 under imageCount 2 or 18 under imageCount 3, falls to default and
     * changes nothing.
     */
    int layoutIndex = 1;
    ImageButton imageButton;

    /**
     * Assigned in twoImages from r_1 and r_2. In every padding row, firstFrameLayout gets exactly
     * the same values as bgLayout1, and panelI the same values as bgLayout2, so any edited row
     * should keep each pair in step.
     */
    RelativeLayout firstFrameLayout, panelI;

    /**
     * Background layout behind the first panel, looked up from r1_bg; it receives both the
     * background fill and padding.
     */
    RelativeLayout bgLayout1;

    /**
     * Background layout behind the second panel, looked up from r2_bg; it is filled and padded
     * together with bgLayout1.
     */
    RelativeLayout bgLayout2;

    /**
     * Source bitmaps. twoImages reads index 0 for img1 and index 1 for img2, so the list needs at
     * least two entries or get throws IndexOutOfBoundsException. Entries after the second are not
     * read here.
     */
    ArrayList<Bitmap> bitmapList = new ArrayList<>();

    /**
     * Picks how both background layouts are filled: "color", "gradient" or "pattern". Any other
     * string leaves their backgrounds as they were. A null value makes the string switch throw
     * NullPointerException.
     */
    String backgroundType = "color";
    /**
     * Drawable resource ids passed to setBackgroundResource. Each is read only when backgroundType
     * selects "pattern" or "gradient".
     */
    int patternResId = 1;
    int gradientResId = 1;

    // IMAGE CHANGE AND ZOOMING IN/OUT PROPERTIES AND SETUP

    // IMAGE WIDTH
    private int mImageWidth;

    // IMAGE HEIGHT
    private int mImageHeight;

    /**
     * Transformation for img1, starting as the identity. ImageView draws through its image matrix
     * only when the view's scale type is MATRIX.
     */
    private Matrix mMatrix=new Matrix();

    /**
     * Scale shown on scaleSeekBar as progress mScaleFactor × 100000. The starting 1f maps to
     * 100000, and 0.25f would map to 25000.
     */
    private float mScaleFactor=1f;

    // IMAGE WIDTH
    private int mImageWidth2;

    // IMAGE HEIGHT
    private int mImageHeight2;

    /**
     * Second-panel counterpart of mMatrix; it is given to img2 and never to img1.
     */
    private Matrix mMatrix2=new Matrix();

    /**
     * currentImageView is bound to img1 and colorImage to img2. Each shows one of the two bitmaps
     * over the same default background colour.
     */
    ImageView currentImageView, colorImage;

    /**
     * Must be assigned before twoImages runs, because that method posts to it directly and would
     * otherwise throw NullPointerException.
     */
    SeekBar scaleSeekBar;

    Matrix imageMatrix;

    /**
     * Padding in pixels, since View.setPadding takes pixels. Shared sides use ImagePadding / 2
     * with integer division, so 10 gives 5 and an odd 11 also gives 5. The field is public and
     * static, so a change made anywhere applies to every later twoImages call.
     */
    public static int ImagePadding = 10;

    // two images method to fill in two panels

    public void twoImages(){

        // Looks up both image views in the current content view. findViewById returns null when
        // the ids are absent, and the calls below would then throw.
        currentImageView=(ImageView)findViewById(R.id.img1);
        colorImage = (ImageView)findViewById(R.id.img2);

        // Both views are made visible regardless of the visibility the layout gave them.
        currentImageView.setVisibility(View.VISIBLE);
        colorImage.setVisibility(View.VISIBLE);



        // This index order sets the pairing used in the rest of the method: bitmap 0, mMatrix and
        // mTouchListener go with img1, and bitmap 1, mMatrix2 and mTouchListener2 go with img2.
        currentImageView.setImageBitmap(bitmapList.get(0));
        colorImage.setImageBitmap(bitmapList.get(1));

        // A solid default colour sits behind each bitmap and shows wherever the transformed image
        // does not cover the view.
        currentImageView.setBackgroundColor(getResources().getColor(R.color.default_color_bg));
        colorImage.setBackgroundColor(getResources().getColor(R.color.default_color_bg));

        // setting up the values for image change and scaling

        mImageWidth = bitmapList.get(0).getWidth();

        // Natural pixel sizes of the bitmaps are kept in fields. For example, a 1080 × 1920 first
        // bitmap gives mImageWidth 1080 and mImageHeight 1920.
        mImageHeight = bitmapList.get(0).getHeight();

        // The second pair of sizes is independent of the first, so the two panels may hold bitmaps
        // of different dimensions.
        mImageWidth2 = bitmapList.get(1).getWidth();

        mImageHeight2 = bitmapList.get(1).getHeight();

        // Each view gets a different listener object, assigned in the same order as the bitmaps
        // and matrices above.
        currentImageView.setOnTouchListener(mTouchListener);

        colorImage.setOnTouchListener(mTouchListener2);

        // Each view receives a distinct Matrix object, so a transform set on mMatrix is not
        // applied through img2.
        currentImageView.setImageMatrix(mMatrix);

        colorImage.setImageMatrix(mMatrix2);

        // post puts the update on the UI thread's queue, so it runs after twoImages returns.
        // mScaleFactor is read when the Runnable runs, not when it is created.
        scaleSeekBar.post(new Runnable() {
            @Override
            public void run() {
                // Converts the float scale to integer progress by multiplying by 100000 and
                // truncating: 1f gives 100000 and 1.5f gives 150000. SeekBar clamps progress to
                // its own range, so with a max below 100000 a scale of 1 shows the bar full.
                scaleSeekBar.setProgress((int) (mScaleFactor*100000));
            }
        });


        // Frame layouts that always get the same padding as their matching background layouts in
        // the table below.
        firstFrameLayout = (RelativeLayout) findViewById(R.id.r_1);
        panelI = (RelativeLayout) findViewById(R.id.r_2);

        // These views are looked up on every call, so the background and padding code acts on the
        // views of the current content view.
        bgLayout1 = (RelativeLayout) findViewById(R.id.r1_bg);
        bgLayout2 = (RelativeLayout) findViewById(R.id.r2_bg);

        // both background panels get the selected color, gradient or pattern
        switch (backgroundType) {
            case "color":
                // SlideApplication.color is a static value read at this moment, and both layouts
                // get the same colour.
                bgLayout1.setBackgroundColor(SlideApplication.color);
                bgLayout2.setBackgroundColor(SlideApplication.color);
                break;
            case "gradient":
                // setBackgroundResource replaces the whole background drawable, so a colour set
                // earlier on these layouts is dropped.
                bgLayout1.setBackgroundResource(gradientResId);
                bgLayout2.setBackgroundResource(gradientResId);
                break;
            case "pattern":
                bgLayout1.setBackgroundResource(patternResId);
                bgLayout2.setBackgroundResource(patternResId);
                break;
        }



        // paddings depend on the number of images and the chosen layout
        switch (imageCount) {
            // setPadding takes left, top, right and bottom, in that order. In this two-image
            // table, indexes 1, 15, 16, 18 and 20 have no case and leave padding as it was.
            case 2:


                // The case labels in each group decide which padding row a layout index gets.
                // Moving a label to another group changes that layout's spacing without any other
                // sign.
                switch (layoutIndex) {

                    case 2:
                    case 3:
                    case 4:
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                    case 13:
                    case 17:
                    case 19:

                        // Every side of all four views gets the full ImagePadding, which is 10 by
                        // default.
                        bgLayout1.setPadding(ImagePadding, ImagePadding, ImagePadding, ImagePadding);
                        bgLayout2.setPadding(ImagePadding, ImagePadding, ImagePadding, ImagePadding);
                        firstFrameLayout.setPadding(ImagePadding, ImagePadding, ImagePadding, ImagePadding);
                        panelI.setPadding(ImagePadding, ImagePadding, ImagePadding, ImagePadding);
                        break;

                    // Only the first pair is padded. bgLayout2 and panelI keep whatever padding
                    // they already had, because setPadding values stay on a view until set again.
                    case 5:
                    case 12:

                        bgLayout1.setPadding(ImagePadding, ImagePadding, ImagePadding, ImagePadding);
                        firstFrameLayout.setPadding(ImagePadding, ImagePadding, ImagePadding, ImagePadding);
                        break;

                    // The right side of the first pair and the left side of the second are halved.
                    // With 10, the first pair gets (10, 10, 5, 10) and the second (5, 10, 10, 10);
                    // two halves facing each other add up to 5 + 5 = 10, the same as an outer
                    // edge.
                    case 10:

                        bgLayout1.setPadding(ImagePadding, ImagePadding, ImagePadding / 2, ImagePadding);
                        bgLayout2.setPadding(ImagePadding / 2, ImagePadding, ImagePadding, ImagePadding);
                        firstFrameLayout.setPadding(ImagePadding, ImagePadding, ImagePadding / 2, ImagePadding);
                        panelI.setPadding(ImagePadding / 2, ImagePadding, ImagePadding, ImagePadding);
                        break;

                    // Same idea on the vertical axis: the first pair's bottom and the second
                    // pair's top are halved, giving (10, 10, 10, 5) and (10, 5, 10, 10).
                    case 11:

                        bgLayout1.setPadding(ImagePadding, ImagePadding, ImagePadding, ImagePadding / 2);
                        bgLayout2.setPadding(ImagePadding, ImagePadding / 2, ImagePadding, ImagePadding);
                        firstFrameLayout.setPadding(ImagePadding, ImagePadding, ImagePadding, ImagePadding / 2);
                        panelI.setPadding(ImagePadding, ImagePadding / 2, ImagePadding, ImagePadding);
                        break;

                    // Only the second pair's bottom is halved, to 5 with the default; every other
                    // side keeps the full 10.
                    case 14:

                        bgLayout1.setPadding(ImagePadding, ImagePadding, ImagePadding, ImagePadding);
                        bgLayout2.setPadding(ImagePadding, ImagePadding, ImagePadding, ImagePadding / 2);
                        firstFrameLayout.setPadding(ImagePadding, ImagePadding, ImagePadding, ImagePadding);
                        panelI.setPadding(ImagePadding, ImagePadding, ImagePadding, ImagePadding / 2);
                        break;

                    default:
                        break;
                }

                break;

            // The three-image table has its own grouping, so the same layoutIndex can mean
            // different padding here than for two images. Indexes 12, 13, 14, 18 and 20 have no
            // case.
            case 3:

                switch (layoutIndex) {

                    case 1:
                    case 9:

                        // Full padding on every side of all four views, as in the two-image
                        // full-padding rows.
                        bgLayout1.setPadding(ImagePadding, ImagePadding, ImagePadding, ImagePadding);
                        bgLayout2.setPadding(ImagePadding, ImagePadding, ImagePadding, ImagePadding);
                        firstFrameLayout.setPadding(ImagePadding, ImagePadding, ImagePadding, ImagePadding);
                        panelI.setPadding(ImagePadding, ImagePadding, ImagePadding, ImagePadding);
                        break;

                    // Only the second pair is padded, with full padding on every side; the first
                    // pair keeps its previous values.
                    case 2:

                        bgLayout2.setPadding(ImagePadding, ImagePadding, ImagePadding, ImagePadding);
                        panelI.setPadding(ImagePadding, ImagePadding, ImagePadding, ImagePadding);
                        break;

                    // The first pair halves right and bottom, (10, 10, 5, 5), and the second
                    // halves top and right, (10, 5, 5, 10).
                    case 3:

                        bgLayout1.setPadding(ImagePadding, ImagePadding, ImagePadding / 2, ImagePadding / 2);
                        bgLayout2.setPadding(ImagePadding, ImagePadding / 2, ImagePadding / 2, ImagePadding);
                        firstFrameLayout.setPadding(ImagePadding, ImagePadding, ImagePadding / 2, ImagePadding / 2);
                        panelI.setPadding(ImagePadding, ImagePadding / 2, ImagePadding / 2, ImagePadding);
                        break;

                    case 4:
                    case 10:

                        // Vertical split: the first pair's bottom and the second pair's top become
                        // 5 with the default padding.
                        bgLayout1.setPadding(ImagePadding, ImagePadding, ImagePadding, ImagePadding / 2);
                        bgLayout2.setPadding(ImagePadding, ImagePadding / 2, ImagePadding, ImagePadding);
                        firstFrameLayout.setPadding(ImagePadding, ImagePadding, ImagePadding, ImagePadding / 2);
                        panelI.setPadding(ImagePadding, ImagePadding / 2, ImagePadding, ImagePadding);
                        break;

                    case 5:

                        bgLayout1.setPadding(ImagePadding, ImagePadding, ImagePadding / 2, ImagePadding);
                        // The second pair is halved on both left and right, (5, 10, 5, 10), while
                        // the first pair halves only its right side.
                        bgLayout2.setPadding(ImagePadding / 2, ImagePadding, ImagePadding / 2, ImagePadding);
                        firstFrameLayout.setPadding(ImagePadding, ImagePadding, ImagePadding / 2, ImagePadding);
                        panelI.setPadding(ImagePadding / 2, ImagePadding, ImagePadding / 2, ImagePadding);
                        break;

                    case 6:

                        bgLayout1.setPadding(ImagePadding, ImagePadding, ImagePadding, ImagePadding / 2);
                        // The second pair is halved on top and bottom, (10, 5, 10, 5), and keeps
                        // full sides.
                        bgLayout2.setPadding(ImagePadding, ImagePadding / 2, ImagePadding, ImagePadding / 2);
                        firstFrameLayout.setPadding(ImagePadding, ImagePadding, ImagePadding, ImagePadding / 2);
                        panelI.setPadding(ImagePadding, ImagePadding / 2, ImagePadding, ImagePadding / 2);
                        break;

                    case 7:

                        bgLayout1.setPadding(ImagePadding, ImagePadding, ImagePadding / 2, ImagePadding);
                        bgLayout2.setPadding(ImagePadding / 2, ImagePadding, ImagePadding, ImagePadding);
                        firstFrameLayout.setPadding(ImagePadding, ImagePadding, ImagePadding / 2, ImagePadding);
                        panelI.setPadding(ImagePadding / 2, ImagePadding, ImagePadding, ImagePadding);
                        break;

                    case 8:

                        bgLayout1.setPadding(ImagePadding, ImagePadding, ImagePadding / 2, ImagePadding);
                        // Three sides differ from case 7: the second pair also halves its bottom,
                        // giving (5, 10, 10, 5).
                        bgLayout2.setPadding(ImagePadding / 2, ImagePadding, ImagePadding, ImagePadding / 2);
                        firstFrameLayout.setPadding(ImagePadding, ImagePadding, ImagePadding / 2, ImagePadding);
                        panelI.setPadding(ImagePadding / 2, ImagePadding, ImagePadding, ImagePadding / 2);
                        break;

                    case 11:

                        bgLayout1.setPadding(ImagePadding, ImagePadding, ImagePadding / 2, ImagePadding / 2);
                        bgLayout2.setPadding(ImagePadding / 2, ImagePadding, ImagePadding, ImagePadding / 2);
                        firstFrameLayout.setPadding(ImagePadding, ImagePadding, ImagePadding / 2, ImagePadding / 2);
                        panelI.setPadding(ImagePadding / 2, ImagePadding, ImagePadding, ImagePadding / 2);
                        break;

                    case 15:

                        bgLayout1.setPadding(ImagePadding, ImagePadding, ImagePadding, ImagePadding);
                        bgLayout2.setPadding(ImagePadding, ImagePadding, ImagePadding / 2, ImagePadding);
                        firstFrameLayout.setPadding(ImagePadding, ImagePadding, ImagePadding, ImagePadding);
                        panelI.setPadding(ImagePadding, ImagePadding, ImagePadding / 2, ImagePadding);
                        break;

                    case 16:
                        // Only the first pair is set, to (10, 10, 5, 10). The second pair keeps
                        // padding from any earlier call.
                        bgLayout1.setPadding(ImagePadding, ImagePadding, ImagePadding / 2, ImagePadding);
                        firstFrameLayout.setPadding(ImagePadding, ImagePadding, ImagePadding / 2, ImagePadding);
                        break;

                    case 17:
                        bgLayout1.setPadding(ImagePadding, ImagePadding, ImagePadding, ImagePadding / 2);
                        // The second pair halves both its top and right, (10, 5, 5, 10).
                        bgLayout2.setPadding(ImagePadding, ImagePadding / 2, ImagePadding / 2, ImagePadding);
                        firstFrameLayout.setPadding(ImagePadding, ImagePadding, ImagePadding, ImagePadding / 2);
                        panelI.setPadding(ImagePadding, ImagePadding / 2, ImagePadding / 2, ImagePadding);
                        break;

                    // Uses zeros instead of halves. The first pair gets no right padding, (10, 10,
                    // 0, 5), and the second pair is cleared to 0 on every side, which overrides
                    // padding left by an earlier call.
                    case 19:

                        bgLayout1.setPadding(ImagePadding, ImagePadding, 0, ImagePadding / 2);
                        bgLayout2.setPadding(0, 0, 0, 0);

                        firstFrameLayout.setPadding(ImagePadding, ImagePadding, 0, ImagePadding / 2);
                        panelI.setPadding(0, 0, 0, 0);


                        break;

                    default:
                        break;
                }


                break;

            // Four-image table; only indexes 14 and 18 have no case.
            case 4:

                switch (layoutIndex) {

                    case 1:
                    case 3:
                    case 4:
                    case 16:
                        bgLayout1.setPadding(ImagePadding, ImagePadding, ImagePadding / 2, ImagePadding / 2);
                        bgLayout2.setPadding(ImagePadding, ImagePadding / 2, ImagePadding / 2, ImagePadding);
                        firstFrameLayout.setPadding(ImagePadding, ImagePadding, ImagePadding / 2, ImagePadding / 2);
                        panelI.setPadding(ImagePadding, ImagePadding / 2, ImagePadding / 2, ImagePadding);
                        break;

                    case 2:

                        // As in the three-image table, only the second pair is padded, on all
                        // sides; the first pair is not touched.
                        bgLayout2.setPadding(ImagePadding, ImagePadding, ImagePadding, ImagePadding);
                        panelI.setPadding(ImagePadding, ImagePadding, ImagePadding, ImagePadding);
                        break;

                    case 5:
                    case 20:

                        bgLayout1.setPadding(ImagePadding, ImagePadding, ImagePadding, ImagePadding);
                        bgLayout2.setPadding(ImagePadding, ImagePadding, ImagePadding, ImagePadding);
                        firstFrameLayout.setPadding(ImagePadding, ImagePadding, ImagePadding, ImagePadding);
                        panelI.setPadding(ImagePadding, ImagePadding, ImagePadding, ImagePadding);
                        break;

                    case 6:
                    case 15:

                        // Horizontal neighbours with halved bottoms: (10, 10, 5, 5) for the first
                        // pair and (5, 10, 10, 5) for the second.
                        bgLayout1.setPadding(ImagePadding, ImagePadding, ImagePadding / 2, ImagePadding / 2);
                        bgLayout2.setPadding(ImagePadding / 2, ImagePadding, ImagePadding, ImagePadding / 2);
                        firstFrameLayout.setPadding(ImagePadding, ImagePadding, ImagePadding / 2, ImagePadding / 2);
                        panelI.setPadding(ImagePadding / 2, ImagePadding, ImagePadding, ImagePadding / 2);
                        break;

                    case 7:
                    case 19:

                        bgLayout1.setPadding(ImagePadding, ImagePadding, ImagePadding, ImagePadding / 2);
                        bgLayout2.setPadding(ImagePadding, ImagePadding / 2, ImagePadding, ImagePadding / 2);
                        firstFrameLayout.setPadding(ImagePadding, ImagePadding, ImagePadding, ImagePadding / 2);
                        panelI.setPadding(ImagePadding, ImagePadding / 2, ImagePadding, ImagePadding / 2);
                        break;

                    case 8:

                        bgLayout1.setPadding(ImagePadding, ImagePadding, ImagePadding / 2, ImagePadding);
                        bgLayout2.setPadding(ImagePadding / 2, ImagePadding, ImagePadding / 2, ImagePadding);
                        firstFrameLayout.setPadding(ImagePadding, ImagePadding, ImagePadding / 2, ImagePadding);
                        panelI.setPadding(ImagePadding / 2, ImagePadding, ImagePadding / 2, ImagePadding);
                        break;

                    // Reverse of the three-image layout 19 row: the first pair is cleared to 0 and
                    // the second pair gets (5, 10, 10, 5).
                    case 9:

                        bgLayout1.setPadding(0, 0, 0, 0);
                        bgLayout2.setPadding(ImagePadding / 2, ImagePadding, ImagePadding, ImagePadding / 2);
                        firstFrameLayout.setPadding(0, 0, 0, 0);
                        panelI.setPadding(ImagePadding / 2, ImagePadding, ImagePadding, ImagePadding / 2);
                        break;

                    case 10:

                        // The second pair halves three sides, (10, 5, 5, 5), keeping only its left
                        // side full.
                        bgLayout1.setPadding(ImagePadding, ImagePadding, ImagePadding / 2, ImagePadding / 2);
                        bgLayout2.setPadding(ImagePadding, ImagePadding / 2, ImagePadding / 2, ImagePadding / 2);
                        firstFrameLayout.setPadding(ImagePadding, ImagePadding, ImagePadding / 2, ImagePadding / 2);
                        panelI.setPadding(ImagePadding, ImagePadding / 2, ImagePadding / 2, ImagePadding / 2);
                        break;

                    case 11:

                        bgLayout1.setPadding(ImagePadding, ImagePadding, ImagePadding / 2, ImagePadding);
                        bgLayout2.setPadding(ImagePadding / 2, ImagePadding, ImagePadding, ImagePadding / 2);
                        firstFrameLayout.setPadding(ImagePadding, ImagePadding, ImagePadding / 2, ImagePadding);
                        panelI.setPadding(ImagePadding / 2, ImagePadding, ImagePadding, ImagePadding / 2);
                        break;

                    case 12:

                        bgLayout1.setPadding(ImagePadding, ImagePadding, ImagePadding, ImagePadding / 2);
                        bgLayout2.setPadding(ImagePadding, ImagePadding / 2, ImagePadding / 2, ImagePadding);
                        firstFrameLayout.setPadding(ImagePadding, ImagePadding, ImagePadding, ImagePadding / 2);
                        panelI.setPadding(ImagePadding, ImagePadding / 2, ImagePadding / 2, ImagePadding);
                        break;

                    case 13:

                        bgLayout1.setPadding(ImagePadding, ImagePadding, ImagePadding / 2, ImagePadding / 2);
                        bgLayout2.setPadding(ImagePadding / 2, ImagePadding, ImagePadding / 2, ImagePadding / 2);
                        firstFrameLayout.setPadding(ImagePadding, ImagePadding, ImagePadding / 2, ImagePadding / 2);
                        panelI.setPadding(ImagePadding / 2, ImagePadding, ImagePadding / 2, ImagePadding / 2);
                        break;

                    // This is the only four-image row in which the first pair halves its top: (10,
                    // 5, 5, 5) for the first pair and (5, 5, 10, 5) for the second.
                    case 17:

                        bgLayout1.setPadding(ImagePadding, ImagePadding / 2, ImagePadding / 2, ImagePadding / 2);
                        bgLayout2.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding, ImagePadding / 2);
                        firstFrameLayout.setPadding(ImagePadding, ImagePadding / 2, ImagePadding / 2, ImagePadding / 2);
                        panelI.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding, ImagePadding / 2);
                        break;

                    default:
                        break;
                }

                break;

            // Five-image table; indexes 7 and 12 have no case.
            case 5:

                switch (layoutIndex) {

                    case 1:
                    case 15:
                    case 17:
                    case 18:

                        bgLayout1.setPadding(ImagePadding, ImagePadding, ImagePadding / 2, ImagePadding / 2);
                        bgLayout2.setPadding(ImagePadding, ImagePadding / 2, ImagePadding / 2, ImagePadding);
                        firstFrameLayout.setPadding(ImagePadding, ImagePadding, ImagePadding / 2, ImagePadding / 2);
                        panelI.setPadding(ImagePadding, ImagePadding / 2, ImagePadding / 2, ImagePadding);
                        break;

                    case 2:
                    case 16:

                        bgLayout1.setPadding(ImagePadding, ImagePadding, ImagePadding / 2, ImagePadding / 2);
                        bgLayout2.setPadding(ImagePadding, ImagePadding / 2, ImagePadding / 2, ImagePadding / 2);
                        firstFrameLayout.setPadding(ImagePadding, ImagePadding, ImagePadding / 2, ImagePadding / 2);
                        panelI.setPadding(ImagePadding, ImagePadding / 2, ImagePadding / 2, ImagePadding / 2);
                        break;

                    case 3:

                        bgLayout1.setPadding(ImagePadding, ImagePadding, ImagePadding / 2, ImagePadding / 2);
                        bgLayout2.setPadding(ImagePadding / 2, ImagePadding, ImagePadding / 2, ImagePadding / 2);
                        firstFrameLayout.setPadding(ImagePadding, ImagePadding, ImagePadding / 2, ImagePadding / 2);
                        panelI.setPadding(ImagePadding / 2, ImagePadding, ImagePadding / 2, ImagePadding / 2);
                        break;

                    case 4:
                    case 8:
                    case 9:
                    case 11:
                    case 14:
                    case 19:
                    case 20:

                        // Seven indexes share this row: (10, 10, 5, 5) for the first pair and (5,
                        // 10, 10, 5) for the second.
                        bgLayout1.setPadding(ImagePadding, ImagePadding, ImagePadding / 2, ImagePadding / 2);
                        bgLayout2.setPadding(ImagePadding / 2, ImagePadding, ImagePadding, ImagePadding / 2);
                        firstFrameLayout.setPadding(ImagePadding, ImagePadding, ImagePadding / 2, ImagePadding / 2);
                        panelI.setPadding(ImagePadding / 2, ImagePadding, ImagePadding, ImagePadding / 2);
                        break;

                    // The first pair halves right and bottom, while the second pair keeps full
                    // padding on every side.
                    case 5:
                    case 6:

                        bgLayout1.setPadding(ImagePadding, ImagePadding, ImagePadding / 2, ImagePadding / 2);
                        bgLayout2.setPadding(ImagePadding, ImagePadding, ImagePadding, ImagePadding);
                        firstFrameLayout.setPadding(ImagePadding, ImagePadding, ImagePadding / 2, ImagePadding / 2);
                        panelI.setPadding(ImagePadding, ImagePadding, ImagePadding, ImagePadding);
                        break;

                    case 10:

                        bgLayout1.setPadding(ImagePadding, ImagePadding, ImagePadding, ImagePadding / 2);
                        bgLayout2.setPadding(ImagePadding, ImagePadding / 2, ImagePadding / 2, ImagePadding / 2);
                        firstFrameLayout.setPadding(ImagePadding, ImagePadding, ImagePadding, ImagePadding / 2);
                        panelI.setPadding(ImagePadding, ImagePadding / 2, ImagePadding / 2, ImagePadding / 2);
                        break;

                    case 13:

                        // The first pair keeps a full bottom, (10, 10, 5, 10), and the second
                        // halves every side except the top, (5, 10, 5, 5).
                        bgLayout1.setPadding(ImagePadding, ImagePadding, ImagePadding / 2, ImagePadding);
                        bgLayout2.setPadding(ImagePadding / 2, ImagePadding, ImagePadding / 2, ImagePadding / 2);
                        firstFrameLayout.setPadding(ImagePadding, ImagePadding, ImagePadding / 2, ImagePadding);
                        panelI.setPadding(ImagePadding / 2, ImagePadding, ImagePadding / 2, ImagePadding / 2);
                        break;

                    default:
                        break;

                }

                break;

            // Six-image table; every index from 1 to 20 has a case, so default runs only for
            // values outside that range.
            case 6:
                switch (layoutIndex) {

                    case 1:
                    case 6:
                    case 15:
                    case 16:

                        bgLayout1.setPadding(ImagePadding, ImagePadding, ImagePadding / 2, ImagePadding / 2);
                        bgLayout2.setPadding(ImagePadding, ImagePadding / 2, ImagePadding / 2, ImagePadding / 2);
                        firstFrameLayout.setPadding(ImagePadding, ImagePadding, ImagePadding / 2, ImagePadding / 2);
                        panelI.setPadding(ImagePadding, ImagePadding / 2, ImagePadding / 2, ImagePadding / 2);
                        break;

                    case 2:
                    case 11:
                    case 12:
                    case 19:
                    case 20:

                        bgLayout1.setPadding(ImagePadding, ImagePadding, ImagePadding / 2, ImagePadding / 2);
                        bgLayout2.setPadding(ImagePadding, ImagePadding / 2, ImagePadding / 2, ImagePadding);
                        firstFrameLayout.setPadding(ImagePadding, ImagePadding, ImagePadding / 2, ImagePadding / 2);
                        panelI.setPadding(ImagePadding, ImagePadding / 2, ImagePadding / 2, ImagePadding);
                        break;

                    // The first pair halves only its top, (10, 5, 10, 10), unlike the other
                    // six-image rows, which keep a full top.
                    case 3:

                        bgLayout1.setPadding(ImagePadding, ImagePadding / 2, ImagePadding, ImagePadding);
                        bgLayout2.setPadding(ImagePadding, ImagePadding / 2, ImagePadding / 2, ImagePadding / 2);
                        firstFrameLayout.setPadding(ImagePadding, ImagePadding / 2, ImagePadding, ImagePadding);
                        panelI.setPadding(ImagePadding, ImagePadding / 2, ImagePadding / 2, ImagePadding / 2);
                        break;

                    case 4:
                    case 5:
                    case 14:

                        // Full padding on all sides of all four views for indexes 4, 5 and 14.
                        bgLayout1.setPadding(ImagePadding, ImagePadding, ImagePadding, ImagePadding);
                        bgLayout2.setPadding(ImagePadding, ImagePadding, ImagePadding, ImagePadding);
                        firstFrameLayout.setPadding(ImagePadding, ImagePadding, ImagePadding, ImagePadding);
                        panelI.setPadding(ImagePadding, ImagePadding, ImagePadding, ImagePadding);
                        break;

                    case 7:
                    case 9:
                    case 10:
                    case 13:

                        bgLayout1.setPadding(ImagePadding, ImagePadding, ImagePadding / 2, ImagePadding / 2);
                        bgLayout2.setPadding(ImagePadding / 2, ImagePadding, ImagePadding, ImagePadding / 2);
                        firstFrameLayout.setPadding(ImagePadding, ImagePadding, ImagePadding / 2, ImagePadding / 2);
                        panelI.setPadding(ImagePadding / 2, ImagePadding, ImagePadding, ImagePadding / 2);
                        break;

                    case 8:

                        bgLayout1.setPadding(ImagePadding, ImagePadding, ImagePadding / 2, ImagePadding / 2);
                        bgLayout2.setPadding(ImagePadding / 2, ImagePadding, ImagePadding / 2, ImagePadding / 2);
                        firstFrameLayout.setPadding(ImagePadding, ImagePadding, ImagePadding / 2, ImagePadding / 2);
                        panelI.setPadding(ImagePadding / 2, ImagePadding, ImagePadding / 2, ImagePadding / 2);
                        break;

                    case 17:
                    case 18:

                        bgLayout1.setPadding(ImagePadding, ImagePadding, ImagePadding, ImagePadding / 2);
                        bgLayout2.setPadding(ImagePadding, ImagePadding / 2, ImagePadding / 2, ImagePadding / 2);
                        firstFrameLayout.setPadding(ImagePadding, ImagePadding, ImagePadding, ImagePadding / 2);
                        panelI.setPadding(ImagePadding, ImagePadding / 2, ImagePadding / 2, ImagePadding / 2);
                        break;

                    default:
                        break;
                }

                break;

            // Seven-image table; all indexes from 1 to 20 are covered.
            case 7:
                switch (layoutIndex) {

                    case 1:
                    case 6:
                    case 12:
                    case 13:

                        bgLayout1.setPadding(ImagePadding, ImagePadding, ImagePadding / 2, ImagePadding / 2);
                        bgLayout2.setPadding(ImagePadding / 2, ImagePadding, ImagePadding, ImagePadding / 2);
                        firstFrameLayout.setPadding(ImagePadding, ImagePadding, ImagePadding / 2, ImagePadding / 2);
                        panelI.setPadding(ImagePadding / 2, ImagePadding, ImagePadding, ImagePadding / 2);
                        break;

                    case 2:
                    case 8:
                    case 9:
                    case 17:
                    case 19:

                        bgLayout1.setPadding(ImagePadding, ImagePadding, ImagePadding / 2, ImagePadding / 2);
                        bgLayout2.setPadding(ImagePadding, ImagePadding / 2, ImagePadding / 2, ImagePadding);
                        firstFrameLayout.setPadding(ImagePadding, ImagePadding, ImagePadding / 2, ImagePadding / 2);
                        panelI.setPadding(ImagePadding, ImagePadding / 2, ImagePadding / 2, ImagePadding);
                        break;

                    case 3:
                    case 10:
                    case 16:
                    case 20:

                        bgLayout1.setPadding(ImagePadding, ImagePadding, ImagePadding / 2, ImagePadding / 2);
                        bgLayout2.setPadding(ImagePadding, ImagePadding / 2, ImagePadding / 2, ImagePadding / 2);
                        firstFrameLayout.setPadding(ImagePadding, ImagePadding, ImagePadding / 2, ImagePadding / 2);
                        panelI.setPadding(ImagePadding, ImagePadding / 2, ImagePadding / 2, ImagePadding / 2);
                        break;

                    case 4:

                        // The only seven-image row with full padding everywhere.
                        bgLayout1.setPadding(ImagePadding, ImagePadding, ImagePadding, ImagePadding);
                        bgLayout2.setPadding(ImagePadding, ImagePadding, ImagePadding, ImagePadding);
                        firstFrameLayout.setPadding(ImagePadding, ImagePadding, ImagePadding, ImagePadding);
                        panelI.setPadding(ImagePadding, ImagePadding, ImagePadding, ImagePadding);
                        break;

                    case 5:

                        bgLayout1.setPadding(ImagePadding, ImagePadding, ImagePadding / 2, ImagePadding);
                        bgLayout2.setPadding(ImagePadding / 2, ImagePadding, ImagePadding / 2, ImagePadding / 2);
                        firstFrameLayout.setPadding(ImagePadding, ImagePadding, ImagePadding / 2, ImagePadding);
                        panelI.setPadding(ImagePadding / 2, ImagePadding, ImagePadding / 2, ImagePadding / 2);
                        break;

                    case 7:
                    case 14:
                    case 15:

                        bgLayout1.setPadding(ImagePadding, ImagePadding, ImagePadding / 2, ImagePadding / 2);
                        bgLayout2.setPadding(ImagePadding / 2, ImagePadding, ImagePadding / 2, ImagePadding / 2);
                        firstFrameLayout.setPadding(ImagePadding, ImagePadding, ImagePadding / 2, ImagePadding / 2);
                        panelI.setPadding(ImagePadding / 2, ImagePadding, ImagePadding / 2, ImagePadding / 2);
                        break;

                    // The second pair is cleared to 0 on all sides, while the first pair keeps the
                    // halved right and bottom, (10, 10, 5, 5).
                    case 11:

                        bgLayout1.setPadding(ImagePadding, ImagePadding, ImagePadding / 2, ImagePadding / 2);
                        bgLayout2.setPadding(0, 0, 0, 0);
                        firstFrameLayout.setPadding(ImagePadding, ImagePadding, ImagePadding / 2, ImagePadding / 2);
                        panelI.setPadding(0, 0, 0, 0);
                        break;

                    case 18:

                        // The first pair keeps a full right side and halves its bottom, (10, 10,
                        // 10, 5). The second pair halves everything but its left, (10, 5, 5, 5).
                        bgLayout1.setPadding(ImagePadding, ImagePadding, ImagePadding, ImagePadding / 2);
                        bgLayout2.setPadding(ImagePadding, ImagePadding / 2, ImagePadding / 2, ImagePadding / 2);
                        firstFrameLayout.setPadding(ImagePadding, ImagePadding, ImagePadding, ImagePadding / 2);
                        panelI.setPadding(ImagePadding, ImagePadding / 2, ImagePadding / 2, ImagePadding / 2);
                        break;

                    default:
                        break;
                }

                break;

            // Eight-image table covering indexes 1 to 15; indexes 16 to 20 fall to default.
            case 8:
                switch (layoutIndex) {

                    case 1:
                    case 4:
                    case 10:
                    case 11:
                    case 13:
                    case 15:

                        // Six indexes share this row: the second pair is halved on every side
                        // except the top, (5, 10, 5, 5).
                        bgLayout1.setPadding(ImagePadding, ImagePadding, ImagePadding / 2, ImagePadding / 2);
                        bgLayout2.setPadding(ImagePadding / 2, ImagePadding, ImagePadding / 2, ImagePadding / 2);
                        firstFrameLayout.setPadding(ImagePadding, ImagePadding, ImagePadding / 2, ImagePadding / 2);
                        panelI.setPadding(ImagePadding / 2, ImagePadding, ImagePadding / 2, ImagePadding / 2);
                        break;

                    case 2:
                    case 5:
                    case 6:
                    case 7:

                        bgLayout1.setPadding(ImagePadding, ImagePadding, ImagePadding / 2, ImagePadding / 2);
                        bgLayout2.setPadding(ImagePadding, ImagePadding / 2, ImagePadding / 2, ImagePadding / 2);
                        firstFrameLayout.setPadding(ImagePadding, ImagePadding, ImagePadding / 2, ImagePadding / 2);
                        panelI.setPadding(ImagePadding, ImagePadding / 2, ImagePadding / 2, ImagePadding / 2);
                        break;

                    case 3:
                    case 9:
                    case 12:

                        bgLayout1.setPadding(ImagePadding, ImagePadding, ImagePadding / 2, ImagePadding / 2);
                        bgLayout2.setPadding(ImagePadding / 2, ImagePadding, ImagePadding, ImagePadding / 2);
                        firstFrameLayout.setPadding(ImagePadding, ImagePadding, ImagePadding / 2, ImagePadding / 2);
                        panelI.setPadding(ImagePadding / 2, ImagePadding, ImagePadding, ImagePadding / 2);
                        break;

                    case 8:
                    case 14:

                        bgLayout1.setPadding(ImagePadding, ImagePadding, ImagePadding / 2, ImagePadding / 2);
                        bgLayout2.setPadding(ImagePadding, ImagePadding / 2, ImagePadding / 2, ImagePadding);
                        firstFrameLayout.setPadding(ImagePadding, ImagePadding, ImagePadding / 2, ImagePadding / 2);
                        panelI.setPadding(ImagePadding, ImagePadding / 2, ImagePadding / 2, ImagePadding);
                        break;

                    default:
                        break;
                }

                break;

            // Nine-image table covering 1 to 15 except 8, which falls to default.
            case 9:
                switch (layoutIndex) {

                    case 1:
                    case 3:
                    case 5:
                    case 10:
                    case 11:
                    case 13:

                        bgLayout1.setPadding(ImagePadding, ImagePadding, ImagePadding / 2, ImagePadding / 2);
                        bgLayout2.setPadding(ImagePadding / 2, ImagePadding, ImagePadding / 2, ImagePadding / 2);
                        firstFrameLayout.setPadding(ImagePadding, ImagePadding, ImagePadding / 2, ImagePadding / 2);
                        panelI.setPadding(ImagePadding / 2, ImagePadding, ImagePadding / 2, ImagePadding / 2);
                        break;

                    case 2:
                    case 6:
                    case 14:

                        bgLayout1.setPadding(ImagePadding, ImagePadding, ImagePadding / 2, ImagePadding / 2);
                        bgLayout2.setPadding(ImagePadding / 2, ImagePadding, ImagePadding, ImagePadding / 2);
                        firstFrameLayout.setPadding(ImagePadding, ImagePadding, ImagePadding / 2, ImagePadding / 2);
                        panelI.setPadding(ImagePadding / 2, ImagePadding, ImagePadding, ImagePadding / 2);
                        break;

                    case 4:
                    case 7:
                    case 15:

                        bgLayout1.setPadding(ImagePadding, ImagePadding, ImagePadding / 2, ImagePadding / 2);
                        bgLayout2.setPadding(ImagePadding, ImagePadding / 2, ImagePadding / 2, ImagePadding / 2);
                        firstFrameLayout.setPadding(ImagePadding, ImagePadding, ImagePadding / 2, ImagePadding / 2);
                        panelI.setPadding(ImagePadding, ImagePadding / 2, ImagePadding / 2, ImagePadding / 2);
                        break;

                    case 9:

                        // The only nine-image row with full padding on every side.
                        bgLayout1.setPadding(ImagePadding, ImagePadding, ImagePadding, ImagePadding);
                        bgLayout2.setPadding(ImagePadding, ImagePadding, ImagePadding, ImagePadding);
                        firstFrameLayout.setPadding(ImagePadding, ImagePadding, ImagePadding, ImagePadding);
                        panelI.setPadding(ImagePadding, ImagePadding, ImagePadding, ImagePadding);
                        break;

                    // Mirror of the usual pattern: the first pair halves its left side, (5, 10,
                    // 10, 10), and the second pair halves right and bottom, (10, 10, 5, 5).
                    case 12:

                        bgLayout1.setPadding(ImagePadding / 2, ImagePadding, ImagePadding, ImagePadding);
                        bgLayout2.setPadding(ImagePadding, ImagePadding, ImagePadding / 2, ImagePadding / 2);
                        firstFrameLayout.setPadding(ImagePadding / 2, ImagePadding, ImagePadding, ImagePadding);
                        panelI.setPadding(ImagePadding, ImagePadding, ImagePadding / 2, ImagePadding / 2);
                        break;

                    default:
                        break;
                }

                break;

            // Ten-image table covering 1 to 15. Case labels need not be in numeric order; 15 is
            // handled before 7 here.
            case 10:
                switch (layoutIndex) {

                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 9:

                        bgLayout1.setPadding(ImagePadding, ImagePadding, ImagePadding / 2, ImagePadding / 2);
                        bgLayout2.setPadding(ImagePadding / 2, ImagePadding, ImagePadding / 2, ImagePadding / 2);
                        firstFrameLayout.setPadding(ImagePadding, ImagePadding, ImagePadding / 2, ImagePadding / 2);
                        panelI.setPadding(ImagePadding / 2, ImagePadding, ImagePadding / 2, ImagePadding / 2);
                        break;

                    case 15:

                        // The only ten-image row with full padding on every side.
                        bgLayout1.setPadding(ImagePadding, ImagePadding, ImagePadding, ImagePadding);
                        bgLayout2.setPadding(ImagePadding, ImagePadding, ImagePadding, ImagePadding);
                        firstFrameLayout.setPadding(ImagePadding, ImagePadding, ImagePadding, ImagePadding);
                        panelI.setPadding(ImagePadding, ImagePadding, ImagePadding, ImagePadding);
                        break;

                    case 7:
                    case 14:

                        bgLayout1.setPadding(ImagePadding, ImagePadding, ImagePadding / 2, ImagePadding / 2);
                        bgLayout2.setPadding(ImagePadding / 2, ImagePadding, ImagePadding, ImagePadding / 2);
                        firstFrameLayout.setPadding(ImagePadding, ImagePadding, ImagePadding / 2, ImagePadding / 2);
                        panelI.setPadding(ImagePadding / 2, ImagePadding, ImagePadding, ImagePadding / 2);
                        break;

                    case 6:
                    case 8:
                    case 10:
                    case 11:
                    case 12:
                    case 13:

                        bgLayout1.setPadding(ImagePadding, ImagePadding, ImagePadding / 2, ImagePadding / 2);
                        bgLayout2.setPadding(ImagePadding, ImagePadding / 2, ImagePadding / 2, ImagePadding / 2);
                        firstFrameLayout.setPadding(ImagePadding, ImagePadding, ImagePadding / 2, ImagePadding / 2);
                        panelI.setPadding(ImagePadding, ImagePadding / 2, ImagePadding / 2, ImagePadding / 2);
                        break;

                    default:
                        break;
                }

                break;

            // Any imageCount outside 2 to 10, including 0 or 1, leaves the padding of all four
            // views unchanged.
            default:
                break;

        }

    }
}
