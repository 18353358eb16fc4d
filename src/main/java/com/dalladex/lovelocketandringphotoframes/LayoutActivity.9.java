/*
 * Builds the horizontal picker rows (colors, gradients, patterns and layout shapes) as buttons
 * created in code, and fills the fifth and eighth photo cells of a grid. The create methods each
 * fill one LinearLayout row, put that row into its own HorizontalScrollView, and record which
 * button starts out selected. fifthImage and eighthImage read the same shared fields: bitmapList
 * gives each cell its bitmap by position, while backgroundType, patternResId and gradientResId
 * pick the cell background. imageCount and layoutIndex pick the padding. Those fields and the row
 * containers must be set before the matching method is called.
 */
package com.dalladex.lovelocketandringphotoframes;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.appcompat.app.AppCompatActivity;

import at.markushi.ui.CircleButton;
import com.dalladex.lovelocketandringphotoframes.MultipleImageSelection.adapters.SlideApplication;
import java.util.ArrayList;

/**
 * Editor state lives in package-private fields that the methods read and write directly rather
 * than pass as arguments. Every call touches views, so all of it has to run on the UI thread.
 */
public class LayoutActivity extends AppCompatActivity {

    /**
     * Padding is in raw pixels as handed to setPadding. Half values use integer division: with 10
     * a half is 5, and with 11 a half is still 5, so two halves then give 10 rather than 11.
     */
    public static int ImagePadding = 10;
    /**
     * Selects the outer switch in fifthImage and eighthImage. The default of 2 matches none of
     * their cases, so with the default neither method changes any padding.
     */
    int imageCount = 2;
    /**
     * Selects the inner padding switch. The case labels start at 1, and a value with no case label
     * leaves the cell's padding as it already was.
     */
    int layoutIndex = 1;

    /**
     * The color button that currently shows circle_select_bg. createColorLayout sets it to the
     * button at index 4.
     */
    CircleButton selectedCircleButton;
    /**
     * Compared against "pattern", "gradient" and "color" in both image methods, and any other
     * string leaves the cell background untouched. A null here would make the String switch throw
     * NullPointerException.
     */
    String backgroundType = "color";
    /**
     * Passed to setBackgroundResource as a drawable resource id when backgroundType is "pattern",
     * so it must hold a real drawable id by then.
     */
    int patternResId = 1;
    /**
     * Passed to setBackgroundResource when backgroundType is "gradient", under the same rule as
     * patternResId.
     */
    int gradientResId = 1;
    /**
     * Filled by createShapesLayout. For each button the array index, the tag and the view id are
     * the same number.
     */
    ImageButton[] layoutButtons;
    ImageButton[] gradientButtons;
    ImageButton[] patternButtons;
    /**
     * selectedButton ends up as the first button of whichever row (gradient or pattern) was
     * created last. selectedLayoutButton is the first shape button.
     */
    ImageButton selectedButton, selectedLayoutButton;
    CircleButton circleButtons[];
    /**
     * Each scroll view receives exactly one row: scrollView gets shapesLayout, colorScrollView
     * gets effectOptionsRow (patterns), frameScrollView gets cropOptionsRow (gradients), and
     * colorScroll gets colorLayout.
     */
    HorizontalScrollView scrollView, colorScrollView, frameScrollView, colorScroll;
    /**
     * Indexed by cell position, so index 4 feeds the fifth cell and index 7 feeds the eighth.
     */
    ArrayList<Bitmap> bitmapList = new ArrayList<>();
    Matrix imageMatrix;
    ImageView imageView8, borderImageA;
    RelativeLayout layout5, imageLayout8, bgLayout5, bgLayout8;
    LinearLayout shapesLayout;

    /**
     * Despite its use as scratch, this holds a drawable resource id, the one for the button image
     * being set. Each create loop overwrites it on every pass, so after a loop it keeps the id of
     * the last button's image.
     */
    int pendingEffectIndex;
    int effectIndex;
    LinearLayout effectOptionsRow;
    LinearLayout colorLayout;
    LinearLayout cropOptionsRow;

    /**
     * Each cell has its own Matrix, so transforming one cell's image does not move the other. The
     * width and height fields hold the pixel size of the source bitmap, not the size of the view.
     */
    private Matrix mMatrix5 = new Matrix();
    private Matrix mMatrix8 = new Matrix();
    private int mImageWidth5;
    private int mImageHeight5;
    private int mImageWidth8;
    private int mImageHeight8;

    /**
     * Creates one circular button per palette entry in colorLayout, then places that row in
     * colorScroll. colorsCount must not exceed colorPalette's length, or colorPalette[i] throws
     * ArrayIndexOutOfBoundsException. Since colorLayout must not already have a parent and a
     * HorizontalScrollView holds only one child, a second call would throw IllegalStateException.
     */
    public void createColorLayout(int colorsCount) {
            circleButtons = new CircleButton[colorsCount];
            float scale = getResources().getDisplayMetrics().density;
            // Converts 45 dp to pixels. At density 2.0 that gives 90. At 2.625 it gives 118.125,
            // which the cast truncates to 118.
            int buttonSize = (int) (45 * scale);
            // A single LayoutParams instance is shared by every button in the row, so changing it
            // later resizes all of them at once.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(buttonSize, buttonSize);
            params.gravity = Gravity.CENTER;
            for (int i = 0; i < colorsCount; i++) {
                circleButtons[i] = new CircleButton(getApplicationContext().getApplicationContext());
                circleButtons[i].setLayoutParams(params);
                circleButtons[i].setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Store the button index as the button's tag
                circleButtons[i].setTag(i);
                // Set the button's ID to be unique
                circleButtons[i].setId(i);
                // Set the color and padding
                circleButtons[i].setColor(Color.parseColor(colorPalette[i]));
                // The 8 px inset is not scaled by density. On a 3.0 device it is 8 px inside a 135
                // px button.
                circleButtons[i].setPadding(8, 8, 8, 8);
                // Transparent background for the buttons
                circleButtons[i].setBackgroundColor(Color.TRANSPARENT);
                // Every color button shares one listener. The tag holding i is what can tell the
                // buttons apart inside it.
                circleButtons[i].setOnClickListener(colorClickListener);
                // Add the button to the layout
                colorLayout.addView(circleButtons[i]);
                // The first entry shows the white_color drawable over a transparent fill instead
                // of its palette color. Color.parseColor has already run on colorPalette[0],
                // though, so that string must still parse or IllegalArgumentException is thrown.
                if (i == 0) {
                    circleButtons[i].setColor(Color.TRANSPARENT);
                    circleButtons[i].setImageResource(R.drawable.white_color);
                }
                // The fifth color (i == 4) starts out highlighted. With colorsCount of 4 or less
                // this branch never runs, and selectedCircleButton keeps its earlier value, which
                // is null on a first call.
                if (i == 4) {
                    selectedCircleButton = circleButtons[i];
                    selectedCircleButton.setBackgroundResource(R.drawable.circle_select_bg);
                }
            }
            // Add the color row to the colorScroll
            colorScroll.addView(colorLayout);
    }

    /**
     * Creates effectsCount image buttons showing drawables gradient1..gradientN in cropOptionsRow,
     * then places the row in frameScrollView. The same one-call rule applies, because both the row
     * and the scroll view can accept their child only once.
     */
    public void createGradientLayout(int effectsCount) {
        // Create an array to hold ImageButton buttons
        gradientButtons = new ImageButton[effectsCount];

        // Calculate the size of the buttons
        float scale = getResources().getDisplayMetrics().density;
        // Produces the same pixel size as the color row. For example, density 3.0 gives 135 px.
        int buttonSize = (int) (45 * scale);  // 45dp in pixels

        // Create layout parameters for the buttons
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(buttonSize, buttonSize);
        params.gravity = Gravity.CENTER;

        // Add one ImageButton per gradient
        for (int i = 0; i < effectsCount; i++) {
            // Initialize the ImageButton
            gradientButtons[i] = new ImageButton(getApplicationContext().getApplicationContext());

            // Set layout parameters for the button
            gradientButtons[i].setLayoutParams(params);

            // Set scale type for the button image
            gradientButtons[i].setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The background is left transparent and no highlight is applied here, so unlike the
            // color and shape rows, no gradient button looks selected at the start.
            gradientButtons[i].setBackgroundColor(Color.TRANSPARENT);

            // Store the effect index as the button's tag
            gradientButtons[i].setTag(i);

            // Set the button's ID to be unique
            gradientButtons[i].setId(i);

            // Add padding
            gradientButtons[i].setPadding(8, 8, 8, 8);

            // Dynamically set the image resource ("gradient1", "gradient2", etc.)
            pendingEffectIndex = getResources().getIdentifier("gradient" + (i + 1), "drawable", getPackageName());
            // Button i uses the drawable named "gradient" + (i + 1), so i = 0 uses gradient1.
            // getIdentifier returns 0 when no drawable has that name, so effectsCount must not go
            // past the last gradient drawable that exists.
            gradientButtons[i].setImageResource(pendingEffectIndex);

            // All gradient buttons share gradientClickListener, and their tags 0..effectsCount-1
            // distinguish them.
            gradientButtons[i].setOnClickListener(gradientClickListener);
            // Add the button to the layout
            cropOptionsRow.addView(gradientButtons[i]);

            // Records the first gradient button as selectedButton without highlighting it. This
            // replaces any pattern button stored there by an earlier createPatternLayout call.
            if (i == 0) {
                selectedButton = gradientButtons[i];
            }
        }

        // Add the gradient row to the scroll view
        frameScrollView.addView(cropOptionsRow);
    }

    /**
     * Creates effectsCount buttons showing app_pattern1..app_patternN in effectOptionsRow, then
     * places the row in colorScrollView. The same one-call rule applies to the row and the scroll
     * view.
     */
    public void createPatternLayout(int effectsCount) {
        // Create an array to hold ImageButton patternButtons
        patternButtons = new ImageButton[effectsCount];

        // Calculate the size of the buttons
        float scale = getResources().getDisplayMetrics().density;
        // 45 dp in pixels, truncated. At density 1.5 this gives 67 (from 67.5).
        int buttonSize = (int) (45 * scale);  // 45dp in pixels

        // Create layout parameters for the buttons
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(buttonSize, buttonSize);
        // As in the other rows, this one LayoutParams object is shared by every pattern button.
        params.gravity = Gravity.CENTER;

        // Add one ImageButton per pattern
        for (int i = 0; i < effectsCount; i++) {
            // Initialize the ImageButton
            patternButtons[i] = new ImageButton(getApplicationContext().getApplicationContext());

            // Set layout parameters for the button
            patternButtons[i].setLayoutParams(params);

            // Set scale type for the button image
            patternButtons[i].setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The background stays transparent, so the pattern row has no visible starting
            // selection either.
            patternButtons[i].setBackgroundColor(Color.TRANSPARENT);

            // Store the effect index as the button's tag
            patternButtons[i].setTag(i);

            // Set the button's ID to be unique
            patternButtons[i].setId(i);

            // Add padding
            patternButtons[i].setPadding(8, 8, 8, 8);

            // Dynamically set the image resource ("app_pattern1", "app_pattern2", etc.)
            pendingEffectIndex = getResources().getIdentifier("app_pattern" + (i + 1), "drawable", getPackageName());
            // For example, i = 2 looks up app_pattern3. An id of 0 comes back if that name is not
            // a drawable.
            patternButtons[i].setImageResource(pendingEffectIndex);

            // Set click listener for each button
            patternButtons[i].setOnClickListener(patternClickListener);

            // Add the button to the layout
            effectOptionsRow.addView(patternButtons[i]);

            // Shares selectedButton with the gradient row. Whichever of the two create methods
            // runs last decides what this field holds.
            if (i == 0) {
                selectedButton = patternButtons[i];
            }
        }

        // Add the pattern row to the scroll view
        colorScrollView.addView(effectOptionsRow);
    }


    /**
     * Creates effectsCount 60 dp buttons whose images are svgname + 1..N, in shapesLayout, and
     * places that row in scrollView. For example, svgname "s" with a count of 3 uses s1, s2 and
     * s3. Like the other rows, it can be called only once per scroll view.
     */
    public void createShapesLayout(String svgname, int effectsCount) {
        int exsize1 = 60;
        float density = getResources().getDisplayMetrics().density;
        // Converts 60 dp to pixels. At density 3.0 that is 180. At 2.625 it is 157.5, which the
        // cast truncates to 157.
        int size = (int) (exsize1 * density);

        // Create an array to hold ImageButton buttons
        layoutButtons = new ImageButton[effectsCount];

        for (int i = 0; i < effectsCount; i++) {
            // Unlike the other rows, each shape button gets its own LayoutParams, and no gravity
            // is set.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(size, size);
            // Writes one line per button to standard output.
            System.out.println("$$$$$$$$ i value " + i);
            // Create ImageButton and set layout params
            layoutButtons[i] = new ImageButton(getApplicationContext().getApplicationContext());
            layoutButtons[i].setLayoutParams(layoutParams);
            layoutButtons[i].setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The transparent background is what the select_bg highlight replaces on the chosen
            // button.
            layoutButtons[i].setBackgroundColor(Color.TRANSPARENT);

            // Set padding for the button
            layoutButtons[i].setPadding(8, 8, 8, 8);

            // Store the layout index as tag for reference
            layoutButtons[i].setTag(i);  // Store the layout index for each button

            // Set unique ID for each button
            layoutButtons[i].setId(i);

            // Set the image for the button using the svgname and index
            pendingEffectIndex = getResources().getIdentifier(svgname + (i + 1), "drawable", getPackageName());
            // Uses 0 when svgname + (i + 1) names no drawable, for example when effectsCount is
            // larger than the number of drawables with that prefix.
            layoutButtons[i].setImageResource(pendingEffectIndex);

            // All shape buttons share layoutClickListener. The tag i is what can tell them apart.
            layoutButtons[i].setOnClickListener(layoutClickListener);

            // Add the button to the layout
            shapesLayout.addView(layoutButtons[i]);

            // Only the first shape button is highlighted with select_bg at the start, and it is
            // kept in selectedLayoutButton.
            if (i == 0) {
                selectedLayoutButton = layoutButtons[i];
                selectedLayoutButton.setBackgroundResource(R.drawable.select_bg);
            }
        }

        // Add the shapes row to the scrollView
        scrollView.addView(shapesLayout);
        // smoothScrollTo(0, 0) on the next line is the call that targets x = 0, the left end of
        // the row.
        scrollView.fullScroll(HorizontalScrollView.FOCUS_UP);
        scrollView.smoothScrollTo(0, 0);
    }

    /**
     * Shows bitmapList.get(7) in img8, sets the background of r8_bg, pads r8_bg and r_8, records
     * the bitmap size, and attaches the touch listener and matrix. bitmapList needs at least eight
     * entries, or get(7) throws IndexOutOfBoundsException.
     */
    public void eighthImage() {
        imageView8 = findViewById(R.id.img8);
        imageView8.setVisibility(View.VISIBLE);
        imageView8.setImageBitmap(bitmapList.get(7));
        // default_color_bg fills whatever part of the view the bitmap does not cover.
        imageView8.setBackgroundColor(getResources().getColor(R.color.default_color_bg));
        imageLayout8 = findViewById(R.id.r_8);
        bgLayout8 = findViewById(R.id.r8_bg);

        // The String switch compares with equals. Only these three exact lowercase values change
        // the background.
        switch (backgroundType) {
            case "pattern":
                bgLayout8.setBackgroundResource(patternResId);
                break;
            case "gradient":
                bgLayout8.setBackgroundResource(gradientResId);
                break;
            case "color":
                // SlideApplication.color is a static value, so this cell uses whatever color is
                // stored there at call time.
                bgLayout8.setBackgroundColor(SlideApplication.color);
                break;
        }

            // Padding depends on the image count and the chosen layout
            switch (imageCount) {
                // With eight images there is one padding regardless of layout. With ImagePadding
                // 10 that is left 5, top 5, right 10, bottom 10.
                case 8:
                    // The background layout and the image layout always receive identical padding.
                    // Change both together, or the background will show around the image.
                    bgLayout8.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding, ImagePadding);
                    imageLayout8.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding, ImagePadding);
                    break;
                // Nine images: layouts 1 to 15 are listed except 8, so layout 8 leaves the padding
                // as it was.
                case 9:
                    switch (layoutIndex) {
                        case 1:
                        case 2:
                        case 3:
                        case 5:
                        case 6:
                        case 13:
                        case 14:
                        case 15:
                            // For these layouts, with ImagePadding 10, the padding is left 5, top
                            // 5, right 5, bottom 10.
                            bgLayout8.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding / 2, ImagePadding);
                            imageLayout8.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding / 2, ImagePadding);
                            break;
                        case 4:
                        case 10:
                        case 12:
                            bgLayout8.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding, ImagePadding);
                            imageLayout8.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding, ImagePadding);
                            break;
                        case 7:
                            // Layout 7 gives, with ImagePadding 10, left 5, top 5, right 10,
                            // bottom 5.
                            bgLayout8.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding, ImagePadding / 2);
                            imageLayout8.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding, ImagePadding / 2);
                            break;
                        case 9:
                            // Layout 9 pads all four sides fully, 10 each with the default.
                            bgLayout8.setPadding(ImagePadding, ImagePadding, ImagePadding, ImagePadding);
                            imageLayout8.setPadding(ImagePadding, ImagePadding, ImagePadding, ImagePadding);
                            break;
                        case 11:
                            // Layout 11 leaves the left edge at 0 and uses 5, 10 and 5 for the
                            // top, right and bottom.
                            bgLayout8.setPadding(0, ImagePadding / 2, ImagePadding, ImagePadding / 2);
                            imageLayout8.setPadding(0, ImagePadding / 2, ImagePadding, ImagePadding / 2);
                            break;
                    }
                    break;
                // Ten images: every layout from 1 to 15 has a case, so any of them sets padding.
                case 10:
                    switch (layoutIndex) {
                        case 1:
                        case 2:
                            bgLayout8.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding / 2, ImagePadding);
                            imageLayout8.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding / 2, ImagePadding);
                            break;
                        case 3:
                            // Layout 3 uses a half inset on all four sides, 5 each with
                            // ImagePadding 10.
                            bgLayout8.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding / 2, ImagePadding / 2);
                            imageLayout8.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding / 2, ImagePadding / 2);
                            break;
                        case 4:
                        case 5:
                        case 11:
                        case 12:
                        case 13:
                            bgLayout8.setPadding(ImagePadding, ImagePadding / 2, ImagePadding / 2, ImagePadding);
                            imageLayout8.setPadding(ImagePadding, ImagePadding / 2, ImagePadding / 2, ImagePadding);
                            break;
                        case 6:
                        case 7:
                        case 9:
                        case 10:
                            bgLayout8.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding, ImagePadding / 2);
                            imageLayout8.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding, ImagePadding / 2);
                            break;
                        case 8:
                            // Layout 8 gives, with ImagePadding 10, left 5, top 10, right 10,
                            // bottom 5.
                            bgLayout8.setPadding(ImagePadding / 2, ImagePadding, ImagePadding, ImagePadding / 2);
                            imageLayout8.setPadding(ImagePadding / 2, ImagePadding, ImagePadding, ImagePadding / 2);
                            break;
                        case 14:
                            bgLayout8.setPadding(ImagePadding, ImagePadding / 2, ImagePadding / 2, ImagePadding / 2);
                            imageLayout8.setPadding(ImagePadding, ImagePadding / 2, ImagePadding / 2, ImagePadding / 2);
                            break;
                        case 15:
                            // Layout 15 pads every side fully.
                            bgLayout8.setPadding(ImagePadding, ImagePadding, ImagePadding, ImagePadding);
                            imageLayout8.setPadding(ImagePadding, ImagePadding, ImagePadding, ImagePadding);
                            break;
                    }
                    break;
            }
            // Reads the size from the same bitmap (index 7) that the view displays. This is the
            // source's own pixel size, not the view's on-screen size.
            mImageWidth8 = bitmapList.get(7).getWidth();
            mImageHeight8 = bitmapList.get(7).getHeight();
            imageView8 = findViewById(R.id.img8);
            // This listener and mMatrix8 belong only to the eighth cell. fifthImage wires
            // mTouchListener5 and mMatrix5 the same way.
            imageView8.setOnTouchListener(mTouchListener8);
            imageView8.setImageMatrix(mMatrix8);
        }

    /**
     * Fills the fifth cell (img5, r_5, r5_bg) from bitmapList.get(4), so at least five bitmaps are
     * needed. It sets the size, listener and matrix before the background and padding, which is
     * the reverse of eighthImage's order. None of the padding steps depend on those values.
     */
    public void fifthImage() {
            borderImageA = findViewById(R.id.img5);
            borderImageA.setVisibility(View.VISIBLE);
            borderImageA.setImageBitmap(bitmapList.get(4));
            borderImageA.setBackgroundColor(getResources().getColor(R.color.default_color_bg));
        // Source pixel size of bitmap index 4, stored for this cell only.
        mImageWidth5 = bitmapList.get(4).getWidth();
        mImageHeight5 = bitmapList.get(4).getHeight();
        borderImageA.setOnTouchListener(mTouchListener5);
        borderImageA.setImageMatrix(mMatrix5);
            // The image layout and its background layout. Both receive identical padding below.
            layout5 = findViewById(R.id.r_5);
            bgLayout5 = findViewById(R.id.r5_bg);
        // Same background rule as the eighth cell. Any other backgroundType leaves r5_bg
        // unchanged.
        switch (backgroundType) {
            case "pattern":
                bgLayout5.setBackgroundResource(patternResId);
                break;
            case "gradient":
                bgLayout5.setBackgroundResource(gradientResId);
                break;
            case "color":
                bgLayout5.setBackgroundColor(SlideApplication.color);
                break;
        }
            // Padding depends on the image count and the chosen layout
            switch (imageCount) {
                // Five images: layouts 7, 11 and 12 have no case, so they leave the padding as it
                // was. imageCount values below 5 match no case at all.
                case 5:
                    switch (layoutIndex) {
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 10:
                        case 13:
                        case 14:
                        case 18:
                            // For these layouts, with ImagePadding 10, the padding is left 5, top
                            // 5, right 10, bottom 10.
                            bgLayout5.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding, ImagePadding);
                            layout5.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding, ImagePadding);
                            break;
                        case 6:
                            bgLayout5.setPadding(ImagePadding, ImagePadding / 2, ImagePadding / 2, ImagePadding);
                            layout5.setPadding(ImagePadding, ImagePadding / 2, ImagePadding / 2, ImagePadding);
                            break;
                        case 8:
                        case 9:
                        case 15:
                        case 19:
                        case 20:
                            // These layouts pad all sides fully, 10 each with the default.
                            bgLayout5.setPadding(ImagePadding, ImagePadding, ImagePadding, ImagePadding);
                            layout5.setPadding(ImagePadding, ImagePadding, ImagePadding, ImagePadding);
                            break;
                        case 16:
                            bgLayout5.setPadding(ImagePadding, ImagePadding / 2, ImagePadding, ImagePadding);
                            layout5.setPadding(ImagePadding, ImagePadding / 2, ImagePadding, ImagePadding);
                            break;
                        case 17:
                            bgLayout5.setPadding(ImagePadding / 2, ImagePadding, ImagePadding, ImagePadding);
                            layout5.setPadding(ImagePadding / 2, ImagePadding, ImagePadding, ImagePadding);
                            break;
                    }
                    break;
                // Six images: every layout from 1 to 20 has a case.
                case 6:
                    switch (layoutIndex) {
                        case 1:
                        case 8:
                        case 9:
                        case 20:
                            bgLayout5.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding / 2, ImagePadding);
                            layout5.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding / 2, ImagePadding);
                            break;
                        case 2:
                        case 11:
                        case 12:
                        case 16:
                            bgLayout5.setPadding(ImagePadding / 2, ImagePadding, ImagePadding, ImagePadding / 2);
                            layout5.setPadding(ImagePadding / 2, ImagePadding, ImagePadding, ImagePadding / 2);
                            break;
                        case 3:
                            bgLayout5.setPadding(ImagePadding, ImagePadding, ImagePadding / 2, ImagePadding / 2);
                            layout5.setPadding(ImagePadding, ImagePadding, ImagePadding / 2, ImagePadding / 2);
                            break;
                        case 4:
                            // Layout 4 zeroes the top and right edges, leaving left 10 and bottom
                            // 10.
                            bgLayout5.setPadding(ImagePadding, 0, 0, ImagePadding);
                            layout5.setPadding(ImagePadding, 0, 0, ImagePadding);
                            break;
                        case 5:
                            // Layout 5 zeroes the right and bottom edges, leaving left 10 and top
                            // 10.
                            bgLayout5.setPadding(ImagePadding, ImagePadding, 0, 0);
                            layout5.setPadding(ImagePadding, ImagePadding, 0, 0);
                            break;
                        case 6:
                        case 15:
                        case 17:
                        case 19:
                            bgLayout5.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding, ImagePadding / 2);
                            layout5.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding, ImagePadding / 2);
                            break;
                        case 7:
                        case 10:
                        case 13:
                        case 18:
                            bgLayout5.setPadding(ImagePadding, ImagePadding / 2, ImagePadding / 2, ImagePadding);
                            layout5.setPadding(ImagePadding, ImagePadding / 2, ImagePadding / 2, ImagePadding);
                            break;
                        case 14:
                            bgLayout5.setPadding(ImagePadding, ImagePadding, ImagePadding, ImagePadding);
                            layout5.setPadding(ImagePadding, ImagePadding, ImagePadding, ImagePadding);
                            break;
                    }
                    break;
                // Seven images: every layout from 1 to 20 except 11 has a case, and layout 11
                // leaves the padding unchanged.
                case 7:
                    switch (layoutIndex) {
                        case 1:
                        case 7:
                        case 18:
                            bgLayout5.setPadding(ImagePadding, ImagePadding / 2, ImagePadding / 2, ImagePadding);
                            layout5.setPadding(ImagePadding, ImagePadding / 2, ImagePadding / 2, ImagePadding);
                            break;
                        case 2:
                        case 3:
                        case 10:
                            bgLayout5.setPadding(ImagePadding / 2, ImagePadding, ImagePadding, ImagePadding / 2);
                            layout5.setPadding(ImagePadding / 2, ImagePadding, ImagePadding, ImagePadding / 2);
                            break;
                        case 4:
                            bgLayout5.setPadding(ImagePadding, ImagePadding, ImagePadding, ImagePadding);
                            layout5.setPadding(ImagePadding, ImagePadding, ImagePadding, ImagePadding);
                            break;
                        case 5:
                        case 8:
                        case 14:
                        case 19:
                            bgLayout5.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding / 2, ImagePadding);
                            layout5.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding / 2, ImagePadding);
                            break;
                        case 6:
                        case 12:
                        case 13:
                        case 15:
                        case 17:
                        case 20:
                            bgLayout5.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding, ImagePadding / 2);
                            layout5.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding, ImagePadding / 2);
                            break;
                        case 9:
                            // Worked example: seven images with layout 9 and ImagePadding 10 give
                            // left 10, top 10, right 5, bottom 5.
                            bgLayout5.setPadding(ImagePadding, ImagePadding, ImagePadding / 2, ImagePadding / 2);
                            layout5.setPadding(ImagePadding, ImagePadding, ImagePadding / 2, ImagePadding / 2);
                            break;
                        case 16:
                            bgLayout5.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding / 2, ImagePadding / 2);
                            layout5.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding / 2, ImagePadding / 2);
                            break;
                    }
                    break;
                // Eight images: layouts 1 to 15 all have a case.
                case 8:
                    switch (layoutIndex) {
                        case 1:
                        case 10:
                        case 13:
                            bgLayout5.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding, ImagePadding / 2);
                            layout5.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding, ImagePadding / 2);
                            break;
                        case 2:
                        case 7:
                            bgLayout5.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding / 2, ImagePadding);
                            layout5.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding / 2, ImagePadding);
                            break;
                        case 3:
                        case 9:
                            bgLayout5.setPadding(ImagePadding, ImagePadding / 2, ImagePadding / 2, ImagePadding / 2);
                            layout5.setPadding(ImagePadding, ImagePadding / 2, ImagePadding / 2, ImagePadding / 2);
                            break;
                        case 4:
                        case 6:
                        case 11:
                            bgLayout5.setPadding(ImagePadding / 2, ImagePadding, ImagePadding, ImagePadding / 2);
                            layout5.setPadding(ImagePadding / 2, ImagePadding, ImagePadding, ImagePadding / 2);
                            break;
                        case 5:
                        case 8:
                        case 14:
                            // For these layouts the top is padded fully and the other three sides
                            // by half. With the default that is 5, 10, 5, 5.
                            bgLayout5.setPadding(ImagePadding / 2, ImagePadding, ImagePadding / 2, ImagePadding / 2);
                            layout5.setPadding(ImagePadding / 2, ImagePadding, ImagePadding / 2, ImagePadding / 2);
                            break;
                        case 12:
                            bgLayout5.setPadding(ImagePadding, ImagePadding, ImagePadding / 2, ImagePadding / 2);
                            layout5.setPadding(ImagePadding, ImagePadding, ImagePadding / 2, ImagePadding / 2);
                            break;
                        case 15:
                            bgLayout5.setPadding(ImagePadding, ImagePadding / 2, ImagePadding, ImagePadding / 2);
                            layout5.setPadding(ImagePadding, ImagePadding / 2, ImagePadding, ImagePadding / 2);
                            break;
                    }
                    break;

                // Nine images: layouts 1 to 15 all have a case.
                case 9:
                    switch (layoutIndex) {
                        case 1:
                        case 5:
                        case 6:
                        case 7:
                        case 12:
                        case 14:
                            // These layouts get a half inset on every side, 5 each with the
                            // default.
                            bgLayout5.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding / 2, ImagePadding / 2);
                            layout5.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding / 2, ImagePadding / 2);
                            break;
                        case 2:
                        case 3:
                            bgLayout5.setPadding(ImagePadding, ImagePadding / 2, ImagePadding / 2, ImagePadding / 2);
                            layout5.setPadding(ImagePadding, ImagePadding / 2, ImagePadding / 2, ImagePadding / 2);
                            break;
                        case 4:
                        case 10:
                            bgLayout5.setPadding(ImagePadding, ImagePadding / 2, ImagePadding / 2, ImagePadding);
                            layout5.setPadding(ImagePadding, ImagePadding / 2, ImagePadding / 2, ImagePadding);
                            break;
                        case 8:
                        case 9:
                            bgLayout5.setPadding(ImagePadding, ImagePadding, ImagePadding, ImagePadding);
                            layout5.setPadding(ImagePadding, ImagePadding, ImagePadding, ImagePadding);
                            break;
                        case 11:
                            bgLayout5.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding / 2, ImagePadding);
                            layout5.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding / 2, ImagePadding);
                            break;
                        case 13:
                            bgLayout5.setPadding(ImagePadding, ImagePadding / 2, ImagePadding, ImagePadding / 2);
                            layout5.setPadding(ImagePadding, ImagePadding / 2, ImagePadding, ImagePadding / 2);
                            break;
                        case 15:
                            bgLayout5.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding, ImagePadding / 2);
                            layout5.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding, ImagePadding / 2);
                            break;
                    }
                    break;
                // Ten images: layouts 1 to 15 all have a case. No imageCount above 10 is handled.
                case 10:
                    switch (layoutIndex) {
                        case 1:
                        case 3:
                        case 7:
                        case 9:
                        case 14:
                            bgLayout5.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding, ImagePadding / 2);
                            layout5.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding, ImagePadding / 2);
                            break;
                        case 2:
                            bgLayout5.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding / 2, ImagePadding);
                            layout5.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding / 2, ImagePadding);
                            break;
                        case 4:
                        case 5:
                        case 10:
                        case 11:
                            bgLayout5.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding / 2, ImagePadding / 2);
                            layout5.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding / 2, ImagePadding / 2);
                            break;
                        case 6:
                            bgLayout5.setPadding(ImagePadding, ImagePadding / 2, ImagePadding / 2, ImagePadding);
                            layout5.setPadding(ImagePadding, ImagePadding / 2, ImagePadding / 2, ImagePadding);
                            break;
                        case 8:
                            bgLayout5.setPadding(ImagePadding / 2, ImagePadding, ImagePadding / 2, ImagePadding / 2);
                            layout5.setPadding(ImagePadding / 2, ImagePadding, ImagePadding / 2, ImagePadding / 2);
                            break;
                        case 12:
                        case 13:
                            bgLayout5.setPadding(ImagePadding, ImagePadding / 2, ImagePadding / 2, ImagePadding / 2);
                            layout5.setPadding(ImagePadding, ImagePadding / 2, ImagePadding / 2, ImagePadding / 2);
                            break;
                        case 15:
                            // Layout 15 pads all four sides fully, matching the same layout in
                            // eighthImage's ten-image branch.
                            bgLayout5.setPadding(ImagePadding, ImagePadding, ImagePadding, ImagePadding);
                            layout5.setPadding(ImagePadding, ImagePadding, ImagePadding, ImagePadding);
                            break;
                    }
                    break;
            }

    }
}
