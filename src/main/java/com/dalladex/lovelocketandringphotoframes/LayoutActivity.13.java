/*
 * Builds a collage editor from the photos listed in SlideApplication.bitmapList: it decodes each
 * one, scales it to the screen, and shows them in a square container whose side is the screen
 * width. onCreate chooses a layout family from the photo count, fills the shape, pattern, color
 * and gradient strips, and wires the bottom toolbar. A set of boolean flags records which panel is
 * open, so the back arrow can reopen it. Seek bars change the spacing, corner radius, zoom and
 * rotation. The done action captures the screen to a file and passes its uri to StickerCollage,
 * and a crop overlay can replace any single photo in bitmapList.
 */
package com.dalladex.lovelocketandringphotoframes;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import com.dalladex.lovelocketandringphotoframes.CanvasClasses.RoundedCornerLayout;
import com.dalladex.lovelocketandringphotoframes.MultipleImageSelection.adapters.SlideApplication;
import com.theartofdev.edmodo.cropper.CropImageView;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * The activity owns all editor state in its fields; the helper methods it calls read and write
 * these same fields, so changes to one tab's flags affect what other handlers restore.
 */
public class LayoutActivity extends AppCompatActivity {
    RelativeLayout backgroundLayout, containerLayout, overlayLayout, frameLayout, selectedLayout, cropLayout, exitDialogLayout;
    LinearLayout backgroundOptions, backgroundOptions2, bottomPanel, colorLayout, effectOptionsRow, toolsPanel, cornerSeekBarLayout, cropOptionsRow, animationLayout;
    HorizontalScrollView borderScrollView, scrollView;
    ImageButton shapesButton, backgroundsButton, bottomIcon3, downButton, bgIcon1, bgIcon2, bgIcon3, borderButton, filterButton, cropIcon, effectsButton, cropButton, rotateLeftButton, rotateRightButton, flipVButton, flipHButton, rotateImageButton, scrollBottomIcon3, backButton, selectedButton, backArrowButton;
    TextView bottomLabel1, backgroundsLabel, borderText, bottomLabel3, bgLabel1, bgLabel2, bgLabel3, swapText, replaceText, effectsText, cropText, rotateLeftText, rotateRightText, flipVText, flipHText, zoomText, rotateImageText, backText;
    /**
     * Public and static, so the value outlives this activity instance and can be read from other
     * classes. It starts at 10 and is kept within the spacing seek bar's range of 0 to 70.
     */
    public static int ImagePadding = 10;
    /**
     * cornerRadius follows the corner seek bar, which runs from 0 to 200.
     */
    int cornerRadius = 0, rotationAngle = 0;

    /**
     * Resource id of the default layout thumbnail, picked in onCreate's switch on the photo count.
     */
    int drawableId;
    Bitmap croppedBitmap;
    CropImageView cropImageView;
    Button cropModeButton1, cropModeButton2, cropTab, adjustTab, doneButton, noButton;

    Uri cameraImageUri;
    SeekBar scaleSeekBar, rotateSeekBar, brightnessSeekBar, contrastSeekBar;

    ProgressDialog progressDialog;

    /**
     * imageCount starts at 2 but onCreate overwrites it with the real number of selected photos
     * before the switch reads it.
     */
    int imageCount = 2, layoutIndex = 1, patternResId;

    /**
     * Panel flags, checked by the back arrow in this order: isFlipped (shapes strip), borderMode
     * (border seek bars), backgroundsMode, and then within backgrounds isEffectsSubTabActive
     * (patterns) or colorMode (colors). isFlipped starts true, so the shapes strip is the first
     * panel shown.
     */
    boolean bordersHidden = true, autoFit = true, isFlipped = true, backgroundsMode = false, isEffectsSubTabActive = false, colorMode = false, borderMode = false;

    String layoutPrefix;

    /**
     * Screen size in pixels, read once in onCreate and used as the target size for every decoded
     * or cropped bitmap.
     */
    int d_width, d_height;
    HorizontalScrollView frameScrollView, colorScrollView, colorScroll;
    /**
     * Decoded and resized copies of the selected photos, in selection order. Entries are addressed
     * with a one-based slot number minus one, so slot 1 is index 0.
     */
    ArrayList<Bitmap> bitmapList = new ArrayList<Bitmap>();

    ImageView mainImageView;
    RoundedCornerLayout roundedCornerLayout;
    Bitmap defaultBitmap;
    /**
     * Spacing passed to createShapesLayout: 20 for two to seven photos and 15 for eight to ten.
     */
    int shapeSpacing;
    Matrix imageMatrix;
    int defaultRotation;

    /**
     * One-based number of the photo slot being edited. The crop handler subtracts one to index
     * bitmapList.
     */
    int selectedIndex;

    /**
     * Order matters here: views are looked up first, then the photos are decoded, then the layout
     * family is chosen from the count, and only then are the strips built and the listeners
     * attached.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_layout);

        // Initialize views and set click listeners
        backgroundLayout = (RelativeLayout) findViewById(R.id.rootLayout);
        contrastSeekBar = (SeekBar) findViewById(R.id.seek_space);
        brightnessSeekBar = (SeekBar) findViewById(R.id.seek_roundCorner);
        borderButton = (ImageButton) findViewById(R.id.border);
        containerLayout = (RelativeLayout) findViewById(R.id.rel);
        overlayLayout = (RelativeLayout) findViewById(R.id.rel_seekbar);
        shapesButton = (ImageButton) findViewById(R.id.shapes);
        backgroundsButton = (ImageButton) findViewById(R.id.backgrounds);
        bottomIcon3 = (ImageButton) findViewById(R.id.done);
        downButton = (ImageButton) findViewById(R.id.down);
        bgIcon1 = (ImageButton) findViewById(R.id.gradient);
        bgIcon2 = (ImageButton) findViewById(R.id.pattern);
        bgIcon3 = (ImageButton) findViewById(R.id.color);
        backgroundOptions = (LinearLayout) findViewById(R.id.linear_bg);
        backgroundOptions2 = (LinearLayout) findViewById(R.id.linear_pc);
        bottomPanel = (LinearLayout) findViewById(R.id.linear_patterns);
        colorLayout = (LinearLayout) findViewById(R.id.linear_colors);
        colorScroll = (HorizontalScrollView) findViewById(R.id.scrollView_colors);
        colorScrollView = (HorizontalScrollView) findViewById(R.id.scrollview_patterns);
        effectOptionsRow = (LinearLayout) findViewById(R.id.linear_shapes);
        toolsPanel = (LinearLayout) findViewById(R.id.linear_bottom);
        cornerSeekBarLayout = (LinearLayout) findViewById(R.id.linear_corner_seekbar);
        bottomLabel1 = (TextView) findViewById(R.id.shape_text);
        backgroundsLabel = (TextView) findViewById(R.id.backgrounds_text);
        borderText = (TextView) findViewById(R.id.border_text);
        bottomLabel3 = (TextView) findViewById(R.id.done_text);
        bgLabel1 = (TextView) findViewById(R.id.gradient_text);
        bgLabel2 = (TextView) findViewById(R.id.pattern_text);
        bgLabel3 = (TextView) findViewById(R.id.color_text);
        filterButton = (ImageButton) findViewById(R.id.swap);
        cropIcon = (ImageButton) findViewById(R.id.replace);
        effectsButton = (ImageButton) findViewById(R.id.effects);
        cropButton = (ImageButton) findViewById(R.id.crop);
        rotateRightButton = (ImageButton) findViewById(R.id.rotate_right);
        rotateLeftButton = (ImageButton) findViewById(R.id.rotate_left);
        flipVButton = (ImageButton) findViewById(R.id.flip_v);
        flipHButton = (ImageButton) findViewById(R.id.flip_h);
        scrollBottomIcon3 = (ImageButton) findViewById(R.id.zoom);
        rotateImageButton = (ImageButton) findViewById(R.id.rotate_image);
        frameLayout = (RelativeLayout) findViewById(R.id.rel_space);
        swapText = (TextView) findViewById(R.id.swap_text);
        replaceText = (TextView) findViewById(R.id.replace_text);
        effectsText = (TextView) findViewById(R.id.effects_text);
        cropText = (TextView) findViewById(R.id.crop_text);
        rotateLeftText = (TextView) findViewById(R.id.rotate_left_text);
        rotateRightText = (TextView) findViewById(R.id.rotate_right_text);
        flipVText = (TextView) findViewById(R.id.flip_v_text);
        flipHText = (TextView) findViewById(R.id.flip_h_text);
        zoomText = (TextView) findViewById(R.id.zoom_text);
        rotateImageText = (TextView) findViewById(R.id.rotate_image_text);
        scaleSeekBar = (SeekBar) findViewById(R.id.seekbar_zoom);
        rotateSeekBar = (SeekBar) findViewById(R.id.seekbar_rotate);
        animationLayout = (LinearLayout) findViewById(R.id.linear_scrollviewBottom);
        borderScrollView = (HorizontalScrollView) findViewById(R.id.scrollview_bottom);
        scrollView = (HorizontalScrollView) findViewById(R.id.shapes_scrollView);
        frameScrollView = (HorizontalScrollView) findViewById(R.id.scrollView_gradients);
        cropOptionsRow = (LinearLayout) findViewById(R.id.linear_gradients);
        backArrowButton = (ImageButton) findViewById(R.id.back_arrow);

        // The crop overlay stays in the layout but starts hidden. The crop done handler hides it
        // again after replacing a photo.
        cropLayout = (RelativeLayout) findViewById(R.id.Crop_Activity);
        cropLayout.setVisibility(View.INVISIBLE);
        cropImageView = (CropImageView) findViewById(R.id.CropImageView);
        cropModeButton1 = (Button) findViewById(R.id.free_size);
        cropModeButton2 = (Button) findViewById(R.id.square);
        cropTab = (Button) findViewById(R.id.rotate);
        adjustTab = (Button) findViewById(R.id.done_crop);
        backButton = (ImageButton) findViewById(R.id.back);
        backText = (TextView) findViewById(R.id.back_text);

        // The listener reads exitDialogLayout only when tapped, so it is safe that the field is
        // assigned a few lines further down, before any tap can happen.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backButton.setColorFilter(getResources().getColor(R.color.selected_color));
                backText.setTextColor(getResources().getColor(R.color.selected_color));
                exitDialogLayout.setVisibility(View.VISIBLE);

            }

        });

        doneButton = (Button) findViewById(R.id.yes);
        noButton = (Button) findViewById(R.id.no);
        exitDialogLayout = (RelativeLayout) findViewById(R.id.exit_layout);

        doneButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();

            }

        });

        // Dismissing the exit prompt hides it and puts the back icon and label back to white,
        // undoing the highlight that the back button set.
        noButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                exitDialogLayout.setVisibility(View.INVISIBLE);
                backButton.setColorFilter(getResources().getColor(R.color.white));
                backButton.setImageResource(R.drawable.back);
                backText.setTextColor(getResources().getColor(R.color.white));

            }

        });

        roundedCornerLayout = new RoundedCornerLayout(this);

        // The resource id is looked up by name at runtime. getIdentifier returns 0 if no drawable
        // with that name exists.
        patternResId = getResources().getIdentifier("app_pattern1", "drawable", getPackageName());

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();

        d_width = displayMetrics.widthPixels;
        d_height = displayMetrics.heightPixels;

        // The list is cleared before decoding so that running onCreate again cannot leave stale
        // bitmaps ahead of the new ones.
        bitmapList.clear();

        // On Android Q and later, each entry is treated as a content uri string and opened through
        // the content resolver. On older versions, each entry is treated as a file path and
        // decoded directly. In both branches every bitmap is scaled toward d_width by d_height
        // before it is stored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

            for (int i = 0; i < SlideApplication.bitmapList.size(); i++) {
                InputStream in = null;
                try {
                    in = getContentResolver().openInputStream(Uri.parse(SlideApplication.bitmapList.get(i)));
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                bitmap = resizeImageToNewSize(bitmap, d_width, d_height);
                bitmapList.add(bitmap);
            }

        } else {

            for (int i = 0; i < SlideApplication.bitmapList.size(); i++) {
                Bitmap bitmap = BitmapFactory.decodeFile(SlideApplication.bitmapList.get(i));
                bitmap = resizeImageToNewSize(bitmap, d_width, d_height);
                bitmapList.add(bitmap);
            }
        }

        // Both width and height are set to the screen width, so the collage canvas is square. For
        // example, on a 1080 by 2340 screen the container becomes 1080 by 1080.
        SlideApplication.width = d_width;
        SlideApplication.height = d_width;

        System.out.println("@@@@@@@@@@@ d_width " + d_width + "@@@@@@@@ d_height " + d_height);
        containerLayout.getLayoutParams().width = d_width;
        containerLayout.getLayoutParams().height = d_width;

        // The count comes from the source list, not from bitmapList, so both must have the same
        // length for the layout to match the loaded photos.
        imageCount = SlideApplication.bitmapList.size();

        System.out.println("@@@@@@@@@@@@ position " + imageCount);

        // The shapes strip is emptied before createShapesLayout fills it, so a rebuild adds no
        // duplicate thumbnails.
        scrollView.removeAllViews();
        frameLayout.setVisibility(View.VISIBLE);

        // Each count from 2 to 10 chooses a drawable name prefix such as "image4_", a spacing and
        // a default thumbnail. For any other count, layoutPrefix stays null and drawableId stays
        // 0.
        switch (imageCount) {

            case 2:
                layoutPrefix = "image2_";
                shapeSpacing = 20;
                drawableId = R.drawable.image2_1;
                break;
            case 3:
                layoutPrefix = "image3_";
                shapeSpacing = 20;
                drawableId = R.drawable.image3_1;
                break;
            case 4:
                layoutPrefix = "image4_";
                shapeSpacing = 20;
                drawableId = R.drawable.image4_2;
                break;
            case 5:
                layoutPrefix = "image5_";
                shapeSpacing = 20;
                drawableId = R.drawable.image5_1_icons;
                break;
            case 6:
                layoutPrefix = "image6_";
                shapeSpacing = 20;
                drawableId = R.drawable.image6_14;
                break;
            case 7:
                layoutPrefix = "image7_";
                shapeSpacing = 20;
                drawableId = R.drawable.image7icon;
                break;
            case 8:
                layoutPrefix = "image8_";
                shapeSpacing = 15;
                drawableId = R.drawable.image8icon;
                break;
            case 9:
                layoutPrefix = "image9_";
                shapeSpacing = 15;
                drawableId = R.drawable.image9_9;
                break;
            case 10:
                layoutPrefix = "image10_";
                shapeSpacing = 15;
                drawableId = R.drawable.image10_15;
                break;

        }

        // The default thumbnail is decoded once and shown on the shapes button, so that button
        // shows the current layout family.
        defaultBitmap = BitmapFactory.decodeResource(getResources(), drawableId);
        shapesButton.setImageBitmap(defaultBitmap);

        // actualseekchange runs once here, before the strips are built, with ImagePadding and
        // cornerRadius at their starting values.
        actualseekchange();

        createShapesLayout(layoutPrefix, shapeSpacing);
        setDefaultImages_linearBg();
        setDefaultImages_linearBottom();
        setDefaultImages_scrollBottom();

        shapesButton.setColorFilter(getResources().getColor(R.color.black));

        // Each strip is emptied before it is filled: 40 patterns, one swatch for each entry of
        // colorCodes, and 20 gradients.
        colorScrollView.removeAllViews();
        createPatternLayout(40);

        colorScroll.removeAllViews();
        createColorLayout(colorCodes.length);

        frameScrollView.removeAllViews();
        createGradientLayout(20);

        defaultRotation = 0;

        // Start state: only the shapes strip is visible and only the shapes button and label are
        // highlighted. Every other icon is reset to white.
        overlayLayout.setVisibility(View.INVISIBLE);
        backgroundOptions.setVisibility(View.INVISIBLE);
        backgroundOptions2.setVisibility(View.INVISIBLE);
        scrollView.setVisibility(View.VISIBLE);

        shapesButton.setColorFilter(getResources().getColor(R.color.selected_color));
        bottomLabel1.setTextColor(getResources().getColor(R.color.selected_color));
        backgroundsButton.setColorFilter(getResources().getColor(R.color.white));
        bottomIcon3.setColorFilter(getResources().getColor(R.color.white));
        bgIcon1.setColorFilter(getResources().getColor(R.color.white));
        bgIcon2.setColorFilter(getResources().getColor(R.color.white));
        bgIcon3.setColorFilter(getResources().getColor(R.color.white));
        downButton.setColorFilter(getResources().getColor(R.color.white));
        filterButton.setColorFilter(getResources().getColor(R.color.white));
        borderButton.setColorFilter(getResources().getColor(R.color.white));
        cropIcon.setColorFilter(getResources().getColor(R.color.white));
        rotateLeftButton.setColorFilter(getResources().getColor(R.color.white));
        flipVButton.setColorFilter(getResources().getColor(R.color.white));
        flipHButton.setColorFilter(getResources().getColor(R.color.white));
        cropButton.setColorFilter(getResources().getColor(R.color.white));
        effectsButton.setColorFilter(getResources().getColor(R.color.white));
        scrollBottomIcon3.setColorFilter(getResources().getColor(R.color.white));
        rotateImageButton.setColorFilter(getResources().getColor(R.color.white));
        backButton.setColorFilter(getResources().getColor(R.color.white));
        selectedButton.setColorFilter(getResources().getColor(R.color.white));
        backArrowButton.setColorFilter(getResources().getColor(R.color.white));

        // The back arrow leaves the per-photo tools (the animation row and the zoom and rotate
        // seek bars) and returns to the main toolbar. It then reopens whichever panel the flags
        // record, checking shapes first, then border, then backgrounds.
        backArrowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                setDefaultImages_scrollBottom();
                setDefaultImages_linearBg();
                setDefaultImages_linearBottom();
                animationLayout.setVisibility(View.INVISIBLE);
                rotateSeekBar.setVisibility(View.INVISIBLE);
                scaleSeekBar.setVisibility(View.INVISIBLE);
                toolsPanel.setVisibility(View.VISIBLE);
                animationLayout.clearAnimation();
                if (selectedLayout != null)
                    selectedLayout.setVisibility(View.INVISIBLE);
                // autoFit is set back to true whenever the per-photo tools are closed.
                autoFit = true;

                if (isFlipped) {
                    scrollView.setVisibility(View.VISIBLE);
                    shapesButton.setColorFilter(getResources().getColor(R.color.selected_color));
                    bottomLabel1.setTextColor(getResources().getColor(R.color.selected_color));
                } else if (borderMode) {
                    overlayLayout.setVisibility(View.VISIBLE);
                    borderButton.setColorFilter(getResources().getColor(R.color.selected_color));
                    borderText.setTextColor(getResources().getColor(R.color.selected_color));
                } else if (backgroundsMode) {
                    backgroundsButton.setColorFilter(getResources().getColor(R.color.selected_color));
                    backgroundsLabel.setTextColor(getResources().getColor(R.color.selected_color));
                    // Inside backgrounds, the patterns sub-tab is checked before colors. If
                    // neither flag is set, the three-choice row backgroundOptions is shown instead
                    // of a strip.
                    if (isEffectsSubTabActive) {
                        bgIcon2.setColorFilter(getResources().getColor(R.color.selected_color));
                        bgLabel2.setTextColor(getResources().getColor(R.color.selected_color));
                        backgroundOptions.setVisibility(View.INVISIBLE);
                        backgroundOptions2.setVisibility(View.VISIBLE);
                        colorScroll.setVisibility(View.INVISIBLE);
                        frameScrollView.setVisibility(View.INVISIBLE);
                        colorScrollView.setVisibility(View.VISIBLE);
                    } else if (colorMode) {
                        bgIcon3.setColorFilter(getResources().getColor(R.color.selected_color));
                        bgLabel3.setTextColor(getResources().getColor(R.color.selected_color));
                        backgroundOptions.setVisibility(View.INVISIBLE);
                        backgroundOptions2.setVisibility(View.VISIBLE);
                        colorScroll.setVisibility(View.VISIBLE);
                        frameScrollView.setVisibility(View.INVISIBLE);
                        colorScrollView.setVisibility(View.INVISIBLE);
                    } else {
                        backgroundOptions.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        // The down arrow closes the second backgrounds row and clears both sub-tab flags, so a
        // later back press reopens the three-choice row rather than a strip.
        downButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backgroundOptions2.setVisibility(View.INVISIBLE);
                backgroundOptions.setVisibility(View.VISIBLE);
                isEffectsSubTabActive = false;
                colorMode = false;
                setDefaultImages_linearBg();
            }
        });

        // The gradient choice sets no flag, so after the per-photo tools are closed, the back
        // arrow reopens the three-choice row and not the gradient strip.
        bgIcon1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setDefaultImages_linearBg();
                bgIcon1.setColorFilter(getResources().getColor(R.color.selected_color));
                bgLabel1.setTextColor(getResources().getColor(R.color.selected_color));
                backgroundOptions.setVisibility(View.INVISIBLE);
                backgroundOptions2.setVisibility(View.VISIBLE);
                colorScroll.setVisibility(View.INVISIBLE);
                frameScrollView.setVisibility(View.VISIBLE);
                colorScrollView.setVisibility(View.INVISIBLE);
            }
        });

        // The pattern and color choices are mutually exclusive. Each sets its own flag and clears
        // the other before showing its strip.
        bgIcon2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isEffectsSubTabActive = true;
                colorMode = false;
                setDefaultImages_linearBg();
                bgIcon2.setColorFilter(getResources().getColor(R.color.selected_color));
                bgLabel2.setTextColor(getResources().getColor(R.color.selected_color));
                backgroundOptions.setVisibility(View.INVISIBLE);
                backgroundOptions2.setVisibility(View.VISIBLE);
                colorScroll.setVisibility(View.INVISIBLE);
                frameScrollView.setVisibility(View.INVISIBLE);
                colorScrollView.setVisibility(View.VISIBLE);
            }
        });

        bgIcon3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                colorMode = true;
                isEffectsSubTabActive = false;
                setDefaultImages_linearBg();
                bgIcon3.setColorFilter(getResources().getColor(R.color.selected_color));
                bgLabel3.setTextColor(getResources().getColor(R.color.selected_color));
                backgroundOptions.setVisibility(View.INVISIBLE);
                backgroundOptions2.setVisibility(View.VISIBLE);
                colorScroll.setVisibility(View.VISIBLE);
                frameScrollView.setVisibility(View.INVISIBLE);
                colorScrollView.setVisibility(View.INVISIBLE);
            }
        });

        // The done button disables itself until the delayed capture finishes, so repeated taps
        // during the 1500 ms wait cannot start a second capture.
        bottomIcon3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                bottomIcon3.setClickable(false);

                progressDialog = ProgressDialog.show(LayoutActivity.this, "Please wait", "image is processing");

                bottomIcon3.setColorFilter(getResources().getColor(R.color.selected_color));
                bottomLabel3.setTextColor(getResources().getColor(R.color.selected_color));
                animationLayout.clearAnimation();
                setDefaultImages_linearBottom();
                if (selectedLayout != null)
                    selectedLayout.setVisibility(View.INVISIBLE);

                // All panel flags are cleared and every panel and seek bar is hidden before the
                // capture. The screenshot taken after the delay therefore shows the collage
                // without the open editing panels.
                isFlipped = false;
                borderMode = false;
                backgroundsMode = false;
                isEffectsSubTabActive = false;
                colorMode = false;
                overlayLayout.setVisibility(View.INVISIBLE);
                scrollView.setVisibility(View.INVISIBLE);
                scaleSeekBar.setVisibility(View.INVISIBLE);
                rotateSeekBar.setVisibility(View.INVISIBLE);
                backgroundOptions2.setVisibility(View.INVISIBLE);
                backgroundOptions.setVisibility(View.INVISIBLE);
                animationLayout.setVisibility(View.INVISIBLE);
                toolsPanel.setVisibility(View.VISIBLE);
                shapesButton.setColorFilter(getResources().getColor(R.color.white));
                bottomLabel1.setTextColor(getResources().getColor(R.color.white));

                // The capture is posted 1500 ms later on the main thread. This lets the progress
                // dialog and the hidden panels redraw before getScreenShot runs.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {

                        createImageFile4(getScreenShot());

                        // StickerCollage is started only while the app is in the foreground.
                        // Either way, the button is reset and the dialog is dismissed.
                        if (!isApplicationSentToBackground(getApplicationContext())) {

                            Intent intent = new Intent(LayoutActivity.this, StickerCollage.class);
                            // cameraImageUri must be non-null here, because toString is called on
                            // it to fill the "final_imageUri" extra.
                            intent.putExtra("final_imageUri", cameraImageUri.toString());
                            startActivity(intent);
                        }

                        bottomIcon3.setColorFilter(getResources().getColor(R.color.white));
                        bottomLabel3.setTextColor(getResources().getColor(R.color.white));
                        progressDialog.dismiss();
                        bottomIcon3.setClickable(true);
                    }
                }, 1500);

            }
        });

        // The border button toggles the border seek bar overlay. borderMode follows the overlay's
        // visibility, and the shapes and backgrounds flags are cleared so the back arrow restores
        // the border panel.
        borderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bordersHidden = false;
                scrollView.setVisibility(View.INVISIBLE);
                backgroundOptions.setVisibility(View.INVISIBLE);
                backgroundOptions2.setVisibility(View.INVISIBLE);
                setDefaultImages_linearBottom();
                isFlipped = false;
                backgroundsMode = false;
                if (overlayLayout.getVisibility() == View.INVISIBLE) {
                    borderMode = true;
                    overlayLayout.setVisibility(View.VISIBLE);
                    borderButton.setColorFilter(getResources().getColor(R.color.selected_color));
                    borderText.setTextColor(getResources().getColor(R.color.selected_color));
                } else {
                    borderMode = false;
                    overlayLayout.setVisibility(View.INVISIBLE);
                }
            }
        });

        // The spacing seek bar runs from 0 to 70 and starts at the current ImagePadding, which is
        // 10 on a first launch.
        contrastSeekBar.setMax(70);
        contrastSeekBar.setProgress(ImagePadding);

        contrastSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progressValue, boolean fromUser) {
                // The task is started before ImagePadding is updated, but this order is harmless.
                // The task's work is posted back to the main thread, and that posted work cannot
                // run until this callback returns, so actualseekchange always sees the new value.
                new ScreencurveTask2().execute();
                ImagePadding = progressValue;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // When the drag ends, the bar is set back to the stored padding, so bar and field
                // stay the same.
                seekBar.setProgress(ImagePadding);

            }
        });

        // The corner seek bar runs from 0 to 200. Each change stores cornerRadius first and then
        // starts the same relayout task as the spacing bar.
        brightnessSeekBar.setMax(200);
        brightnessSeekBar.setProgress(cornerRadius);

        brightnessSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progressValue, boolean fromUser) {
                cornerRadius = progressValue;
                new ScreencurveTask2().execute();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                brightnessSeekBar.setProgress(cornerRadius);
            }
        });

        // The zoom seek bar has a range of 0 to 300000, and the raw progress is passed unchanged
        // to zoom_Image on every change.
        scaleSeekBar.setMax(300000);
        scaleSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progressValue, boolean fromUser) {
                zoom_Image(progressValue);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // The rotation bar covers 0 to 360, and each progress value is passed unchanged to
        // RotateImage.
        rotateSeekBar.setMax(360);
        rotateSeekBar.setProgress(0);

        rotateSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, final int progress, boolean fromUser) {

                System.out.println("@@@@@@@@@@@ rotation progress " + progress);

                RotateImage(progress);


            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Free-size cropping is highlighted at start. The free and square buttons switch the crop
        // view's fixed aspect ratio off and on and swap which label is highlighted.
        cropModeButton1.setTextColor(getResources().getColor(R.color.selected_color));

        findViewById(R.id.free_size).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                cropImageView.setFixedAspectRatio(false);
                cropModeButton2.setTextColor(getResources().getColor(R.color.white));
                cropModeButton1.setTextColor(getResources().getColor(R.color.selected_color));

            }

        });

        findViewById(R.id.square).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                cropImageView.setFixedAspectRatio(true);
                cropModeButton2.setTextColor(getResources().getColor(R.color.selected_color));
                cropModeButton1.setTextColor(getResources().getColor(R.color.white));

            }

        });

        // Each tap passes rotationAngle plus 90 to the crop view's rotateImage. The label flashes
        // the selected color and turns white again after 200 ms.
        findViewById(R.id.rotate).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                cropTab.setTextColor(getResources().getColor(R.color.selected_color));

                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {

                        cropTab.setTextColor(getResources().getColor(R.color.white));

                    }
                }, 200);

                int newAngle = rotationAngle + 90;

                if (rotationAngle == 360) {
                    rotationAngle = 0;
                }

                cropImageView.rotateImage(newAngle);

            }

        });

        // Finishing a crop waits 250 ms so the highlighted label can draw, then takes the cropped
        // bitmap and scales it to the screen size.
        findViewById(R.id.done_crop).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                adjustTab.setTextColor(getResources().getColor(R.color.selected_color));

                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {

                        croppedBitmap = cropImageView.getCroppedImage();
                        croppedBitmap = resizeImageToNewSize(croppedBitmap, d_width, d_height);
                        // The remove and add at the same index replace the photo in place, so the
                        // list keeps its length and order. For example, selectedIndex 3 replaces
                        // index 2. selectedIndex must be between 1 and the list size.
                        bitmapList.remove(selectedIndex - 1);
                        bitmapList.add(selectedIndex - 1, croppedBitmap);
                        mainImageView.setImageBitmap(croppedBitmap);
                        cropLayout.setVisibility(View.INVISIBLE);
                        adjustTab.setTextColor(getResources().getColor(R.color.white));
                        // After the new bitmap is shown and the overlay is hidden,
                        // reset_Initialization is called with the same one-based slot number.
                        reset_Initialization(selectedIndex);
                    }
                }, 250);

            }

        });

    }

    /**
     * Relayout task started by the spacing and corner seek bars. Its background step does no work
     * of its own and only posts actualseekchange to the main thread, where view changes are
     * allowed.
     */
    public class ScreencurveTask2 extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... unused) {
            runOnUiThread(new Runnable() {
                public void run() {
                    actualseekchange();
                }
            });
            // Nothing is computed off the main thread, so the result is always null and the pre
            // and post hooks only call their base versions.
            return (null);
        }


        @Override
        protected void onPostExecute(Void unused) {
            super.onPostExecute(unused);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
    }

}
