package com.dalladex.lovelocketandringphotoframes;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;

import at.markushi.ui.CircleButton;

import com.commit451.nativestackblur.NativeStackBlur;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.theartofdev.edmodo.cropper.CropImageView;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;

// Picture-in-picture blur editor: a sharp photo shown over a blurred copy of itself, with text stickers.
public class PipBlurActivity extends AppCompatActivity {
    TextView foregroundText, backgroundText
            , replaceButtonText, adjustText, effectLabel;
    ImageButton effectButton, adjustButton, boldButton;
    RelativeLayout bottomPanel, filterLayout, cropLayout;
    RelativeLayout chooseOptionLayout;
    /**
     * blurredBitmap holds the full-size decode of the source. blurredBitmap2 holds the blurred
     * copy shown behind the photo.
     */
    Bitmap blurredBitmap, blurredBitmap2;
    CropImageView cropImageView;
    CircleButton shadowColorButton, blackColorButton;
    public TextView text_shadow_text;
    public TextView textcolor_text;
    public TextView textsize_text;
    public TextView textfont_text;
    public TextView textalign_text;
    ImageButton cameraButton, galleryButton, backgroundButton;
    ProgressDialog progressDialog;
    ImageView shapeView1, shapeView2, shapeView3, shapeView4, shapeView5, shapeView6, shapeView7, shapeView8, shapeView9, shapeView10;
    ImageView shapeView11, shapeView12, shapeView13, shapeView14, shapeView15, shapeView16, shapeView17, shapeView18, shapeView19, shapeView20;
    ImageView shapeView21, shapeView22, shapeView23, shapeView24, shapeView25, shapeView26, shapeView27, shapeView28, shapeView29;
    int sdkVersion = Build.VERSION.SDK_INT;
    RelativeLayout cropContainer, effectContainer;
    RelativeLayout touchLayout;
    RelativeLayout textLayout, replaceLayout, adjustLayout, framesLayout, titleLayout;
    ImageButton colorFilterButton, replaceButton;
    ImageView botImage;
    LinearLayout buttonLayout;
    TextView framesButtonText;
    TutorialViewPip tutorialView;
    SeekBar blurSeekBar;
    /**
     * backgroundBitmap is the screen-fitted source for the blurred layer. effectBitmap is the
     * sharp foreground image. screenShotBitmap is the last saved composite.
     */
    Bitmap backgroundBitmap, currentBitmap2, effectBitmap, screenShotBitmap;
    ImageView selectedShapeView;
    float density;
    Matrix imageMatrix;
    Uri sourceImageUri, galleryUri;
    Button noButton, yesButton;
    DialogView_Window dialogWindow;
    int minImageSize = 10;
    int screenWidth, screenHeight;
    public StickerTextView_pip textView;
    /**
     * cropRight is the next sticker id. cropLeft is the number of stickers currently on screen.
     */
    int cropRight = 0, cropLeft = 0;
    String layerType = null, effectType = null, pendingSource;
    Uri effectsImageUri;
    Bitmap blurSourceBitmap = null;
    DialogView_WindowPip dialogWindowPip;
    RelativeLayout exitLayout;
    /**
     * blurRadius is the last radius applied. It is reused when the background is re-cropped.
     */
    int blurOffset = 0;
    int blurRadius = 26;
    /**
     * The drawing mode passed to the tutorial view each time the blur layer is rebuilt.
     */
    int mode = 1;

    /**
     * These static fields point at views of the most recently created instance of this activity.
     */
    public static TextView Add_text;
    private ArrayList<View> mViews1;
    public static int selected_colorShadowColor;
    public static int shadowWidth;
    public HorizontalScrollView shadow_colors_scrollview;
    public LinearLayout textscrollview;
    public HorizontalScrollView textcolorscrollview;
    public HorizontalScrollView textfontscrollview;
    public SeekBar textsizeseekbar, textshadowseekbar;
    public LinearLayout textformatscrollview;
    Typeface currentTypeface = Typeface.DEFAULT;
    public static RelativeLayout root;
    public ImageButton textcolor, textfont, textalign, textsize, text_shadow, bold, underline, right_align, left_align, center_align;
    public static ImageButton textbutton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_pip_blur);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        density = getResources().getDisplayMetrics().density;



        // Editor setup runs only when the app is in the foreground. If it was sent to the
        // background during launch, no views are bound and no listeners are attached.
        if (isApplicationSentToBackground(getApplicationContext()) == false) {

            System.out.println("########### fourground share ----------- ");

            try {
                // Shows an interstitial that is already loaded. Otherwise a load is started. The
                // callback below then reloads the ad once the user dismisses it, so the next
                // screen has one ready.
                if (FullScreenAds.interstitialAd_admob != null) {

                    FullScreenAds.interstitialAd_admob.show(PipBlurActivity.this);

                } else {
                    new FullScreenAds(PipBlurActivity.this);

                }
                FullScreenAds.interstitialAd_admob.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        new FullScreenAds(PipBlurActivity.this);

                    }

                });

            } catch (Exception ex) {

            }

            dialogWindowPip = new DialogView_WindowPip(this);

            cropContainer = (RelativeLayout) findViewById(R.id.layouts);
            shadow_colors_scrollview = (HorizontalScrollView) findViewById(R.id.shadow_colors);
            shadow_colors_scrollview.setVisibility(View.INVISIBLE);
            textshadowseekbar = (SeekBar) findViewById(R.id.textshadowseekbar);
            textshadowseekbar.setVisibility(View.INVISIBLE);
            textscrollview = (LinearLayout) findViewById(R.id.textscrollview);
            textcolorscrollview = (HorizontalScrollView) findViewById(R.id.textcolorscrollview);
            textformatscrollview = (LinearLayout) findViewById(R.id.textformatscrollview);
            textfontscrollview = (HorizontalScrollView) findViewById(R.id.textfontscrollview);
            textsizeseekbar = (SeekBar) findViewById(R.id.textsizeseekbar);
            textcolor = (ImageButton) findViewById(R.id.text_color);
            textalign = (ImageButton) findViewById(R.id.text_format);
            textfont = (ImageButton) findViewById(R.id.text_font);
            textsize = (ImageButton) findViewById(R.id.text_size);
            text_shadow = (ImageButton) findViewById(R.id.text_shadow);
            bold = (ImageButton) findViewById(R.id.bold);
            underline = (ImageButton) findViewById(R.id.underline);
            left_align = (ImageButton) findViewById(R.id.left_Align);
            right_align = (ImageButton) findViewById(R.id.right_align);
            center_align = (ImageButton) findViewById(R.id.center_align);
            textcolor_text = (TextView) findViewById(R.id.text_color_text);
            textalign_text = (TextView) findViewById(R.id.text_format_text);
            textfont_text = (TextView) findViewById(R.id.text_font_text);
            textsize_text = (TextView) findViewById(R.id.text_size_text);
            text_shadow_text = (TextView) findViewById(R.id.text_shadow_text);
            textscrollview.setVisibility(View.INVISIBLE);
            shadowColorButton = (CircleButton) findViewById(R.id.shadow_color1);
            blackColorButton = (CircleButton) findViewById(R.id.black);


            chooseOptionLayout = (RelativeLayout) findViewById(R.id.choose_option);
            touchLayout = (RelativeLayout) findViewById(R.id.relative_touch1);
            titleLayout = (RelativeLayout) findViewById(R.id.titletext);
            boldButton = (ImageButton) findViewById(R.id.save);

            mViews1 = new ArrayList<View>();
            blurSeekBar = (SeekBar) findViewById(R.id.pipblurseekbar);
            bottomPanel = (RelativeLayout) findViewById(R.id.selection_layout);
            foregroundText = (TextView) findViewById(R.id.foreground);
            backgroundText = (TextView) findViewById(R.id.background);
            filterLayout = findViewById(R.id.filter_layout);
            textLayout = findViewById(R.id.text_layout);
            effectButton = (ImageButton) findViewById(R.id.effect);
            framesLayout = findViewById(R.id.frames_layout);
            replaceButton = (ImageButton) findViewById(R.id.replace);
            replaceLayout = findViewById(R.id.replace_layout);
            textbutton = (ImageButton) findViewById(R.id.text);
            adjustButton = (ImageButton) findViewById(R.id.adjustbutton);
            adjustLayout = (RelativeLayout) findViewById(R.id.adjust_layout);
            colorFilterButton = (ImageButton) findViewById(R.id.framesbutton);
            framesButtonText = (TextView) findViewById(R.id.framesbutton_text);
            replaceButtonText = (TextView) findViewById(R.id.Replacebutton_text);
            adjustText = (TextView) findViewById(R.id.adjust_text);
            effectLabel = (TextView) findViewById(R.id.Filter_text);
            Add_text = (TextView) findViewById(R.id.Textbutton_text);
            effectContainer = (RelativeLayout) findViewById(R.id.rel);
            botImage = (ImageView) findViewById(R.id.bot_img);
            root = (RelativeLayout) findViewById(R.id.root);
            noButton = (Button) findViewById(R.id.no);
            yesButton = (Button) findViewById(R.id.yes);

            exitLayout = (RelativeLayout) findViewById(R.id.exit_layout);
            exitLayout.setVisibility(View.INVISIBLE);
            buttonLayout = (LinearLayout) findViewById(R.id.pipblurbuttonlayout);
            shapeView1 = (ImageView) findViewById(R.id.shape1);
            shapeView2 = (ImageView) findViewById(R.id.shape2);

            shapeView3 = (ImageView) findViewById(R.id.shape3);

            shapeView4 = (ImageView) findViewById(R.id.shape4);

            shapeView5 = (ImageView) findViewById(R.id.shape5);

            shapeView6 = (ImageView) findViewById(R.id.shape6);

            shapeView7 = (ImageView) findViewById(R.id.shape7);

            shapeView8 = (ImageView) findViewById(R.id.shape8);

            shapeView9 = (ImageView) findViewById(R.id.shape9);

            shapeView10 = (ImageView) findViewById(R.id.shape10);

            shapeView11 = (ImageView) findViewById(R.id.shape11);

            shapeView12 = (ImageView) findViewById(R.id.shape12);

            shapeView13 = (ImageView) findViewById(R.id.shape13);

            shapeView14 = (ImageView) findViewById(R.id.shape14);

            shapeView15 = (ImageView) findViewById(R.id.shape15);

            shapeView16 = (ImageView) findViewById(R.id.shape16);

            shapeView17 = (ImageView) findViewById(R.id.shape17);

            shapeView18 = (ImageView) findViewById(R.id.shape18);

            shapeView19 = (ImageView) findViewById(R.id.shape19);

            shapeView20 = (ImageView) findViewById(R.id.shape20);

            shapeView21 = (ImageView) findViewById(R.id.shape21);

            shapeView22 = (ImageView) findViewById(R.id.shape22);

            shapeView23 = (ImageView) findViewById(R.id.shape23);

            shapeView24 = (ImageView) findViewById(R.id.shape24);

            shapeView25 = (ImageView) findViewById(R.id.shape25);

            shapeView26 = (ImageView) findViewById(R.id.shape26);

            shapeView27 = (ImageView) findViewById(R.id.shape27);

            shapeView28 = (ImageView) findViewById(R.id.shape28);

            shapeView29 = (ImageView) findViewById(R.id.shape29);
            // Tapping the empty photo area deselects the current sticker, closes every text tool
            // panel and un-highlights the Text button.
            root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (textView != null) {
                        textView.setControlItemsHidden(true);
                    }
                    ColorChangeSubButtons();
                    setInVisibilityTextViewRelated();
                    ScrollViewInvisible();
                    textbutton.setColorFilter(getResources().getColor(R.color.white));
                    Add_text.setTextColor(getResources().getColor(R.color.white));
                }
            });
            cameraButton = (ImageButton) findViewById(R.id.camera);
            galleryButton = (ImageButton) findViewById(R.id.gallery);
            backgroundButton = (ImageButton) findViewById(R.id.background_button);
            // Returning false lets the button's normal click handling continue after the chooser
            // is hidden.
            backgroundButton.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    chooseOptionLayout.setVisibility(View.INVISIBLE);
                    return false;
                }
            });
            dialogWindow = new DialogView_Window(this);
            // Storage permissions are requested up front with request codes 51 (write) and 1
            // (read). The camera and gallery buttons check them again before opening a picker.
            checkPermissionWriteExtStorage(51);
            checkPermissionReadExtStorage(1);

            /* Initialize crop layout */

            cropLayout = (RelativeLayout) findViewById(R.id.Crop_Activity);
            cropLayout.setVisibility(View.INVISIBLE);
            cropImageView = (CropImageView) findViewById(R.id.CropImageView);

            // The source image arrives as a string URI in the "image_Uri" extra. It is decoded
            // once here, at full size, into blurredBitmap. Despite the name, that bitmap is not
            // blurred.
            sourceImageUri = Uri.parse(getIntent().getStringExtra("image_Uri"));

            InputStream inputStream = null;
            try {
                inputStream = getContentResolver().openInputStream(sourceImageUri);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            blurredBitmap = BitmapFactory.decodeStream(inputStream);
            try {
                // Fits the photo into the screen width and into the screen height minus 120dp,
                // which leaves room for the toolbars. Example: density 3.0 on a 1080x1920 screen
                // gives a box of 1080 x (1920 - 360) = 1080x1560.
                backgroundBitmap = resizeImageToNewSize(blurredBitmap, screenWidth, (int) (screenHeight - (120 * density)));
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
                backgroundBitmap = blurredBitmap;
            }
            currentBitmap2 = backgroundBitmap;

            // The root, the sharp image and the blurred layer are all sized to the working bitmap.
            // This keeps the layers pixel-aligned, and the saved screenshot matches the photo's
            // proportions.
            root.getLayoutParams().width = backgroundBitmap.getWidth();
            root.getLayoutParams().height = backgroundBitmap.getHeight();

            botImage.getLayoutParams().width = backgroundBitmap.getWidth();
            botImage.getLayoutParams().height = backgroundBitmap.getHeight();

            effectContainer.getLayoutParams().width = backgroundBitmap.getWidth();
            effectContainer.getLayoutParams().height = backgroundBitmap.getHeight();

            selectedShapeView = (ImageView) findViewById(R.id.shape1);
            selectedShapeView.setBackgroundResource(R.drawable.transparent_bg);
            // blurSourceBitmap is always the input to the blur. blurredBitmap2 is always its
            // blurred output. The starting radius of 26 matches the seek bar's initial progress,
            // set further down.
            blurSourceBitmap = backgroundBitmap;
            blurredBitmap2 = NativeStackBlur.process(blurSourceBitmap, blurRadius);
            botImage.setImageBitmap(backgroundBitmap);
            effectBitmap = backgroundBitmap;


            tutorialView = new TutorialViewPip(PipBlurActivity.this);
            // The blurred copy is drawn by the tutorial view in mode 1. The same mode is passed
            // again whenever the blur is recomputed.
            tutorialView.init(PipBlurActivity.this, blurredBitmap2, 1);

            // The container is cleared before the view is re-added. Adding a view that already has
            // a parent throws IllegalStateException, and the same tutorialView instance is
            // re-added after every blur change.
            effectContainer.removeAllViews();
            effectContainer.addView(tutorialView);

            // The sharp foreground image can be dragged and scaled independently of the blurred
            // background.
            botImage.setOnTouchListener(new MultiTouchListener());

            imageMatrix = new Matrix();
            freeMemory();

            noButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    exitLayout.setVisibility(View.INVISIBLE);
                }
            });
            yesButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Mode is put back to 1 before leaving, so the activity closes in its default
                    // blur mode.
                    mode = 1;

                    freeMemory();
                    exitLayout.setVisibility(View.INVISIBLE);
                    finish();
                }
            });

            // The frames row starts open, with its button highlighted in black.
            buttonLayout.setVisibility(View.VISIBLE);
            colorFilterButton.setColorFilter(getResources().getColor(R.color.black));
            framesButtonText.setTextColor(getResources().getColor(R.color.black));
            // Every main tool button follows the same pattern. It toggles its own panel, shows
            // black while open and white while closed, resets the other tool buttons to white and
            // hides their panels. At most one tool panel is open at a time.
            colorFilterButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (textView != null) {
                        textView.setControlItemsHidden(true);
                    }
                    ColorChangeSubButtons();
                    setInVisibilityTextViewRelated();
                    ScrollViewInvisible();
                    if (buttonLayout.getVisibility() == View.VISIBLE) {
                        buttonLayout.setVisibility(View.INVISIBLE);
                        colorFilterButton.setColorFilter(getResources().getColor(R.color.white));
                        framesButtonText.setTextColor(getResources().getColor(R.color.white));
                    } else {
                        buttonLayout.setVisibility(View.VISIBLE);
                        colorFilterButton.setColorFilter(getResources().getColor(R.color.black));
                        framesButtonText.setTextColor(getResources().getColor(R.color.black));
                    }
                    replaceButton.setColorFilter(getResources().getColor(R.color.white));
                    replaceButtonText.setTextColor(getResources().getColor(R.color.white));
                    adjustButton.setColorFilter(getResources().getColor(R.color.white));
                    adjustText.setTextColor(getResources().getColor(R.color.white));
                    effectButton.setColorFilter(getResources().getColor(R.color.white));
                    effectLabel.setTextColor(getResources().getColor(R.color.white));
                    textbutton.setColorFilter(getResources().getColor(R.color.white));
                    Add_text.setTextColor(getResources().getColor(R.color.white));
                    bottomPanel.setVisibility(View.INVISIBLE);
                    blurSeekBar.setVisibility(View.INVISIBLE);
                }
            });

            replaceButton.setColorFilter(getResources().getColor(R.color.white));
            replaceButtonText.setTextColor(getResources().getColor(R.color.white));
            bottomPanel.setVisibility(View.INVISIBLE);
            replaceButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // effectType records which tool opened the shared bottom panel. The foreground
                    // and background choices later read it to decide between launching effects and
                    // replacing the image.
                    effectType = "replace";
                    if (textView != null) {
                        textView.setControlItemsHidden(true);
                    }
                    ColorChangeSubButtons();
                    setInVisibilityTextViewRelated();
                    ScrollViewInvisible();
                    if (bottomPanel.getVisibility() == View.VISIBLE) {
                        bottomPanel.setVisibility(View.INVISIBLE);
                        replaceButton.setColorFilter(getResources().getColor(R.color.white));
                        replaceButtonText.setTextColor(getResources().getColor(R.color.white));

                    } else {
                        bottomPanel.setVisibility(View.VISIBLE);
                        replaceButton.setColorFilter(getResources().getColor(R.color.black));
                        replaceButtonText.setTextColor(getResources().getColor(R.color.black));


                    }
                    colorFilterButton.setColorFilter(getResources().getColor(R.color.white));
                    framesButtonText.setTextColor(getResources().getColor(R.color.white));
                    adjustButton.setColorFilter(getResources().getColor(R.color.white));
                    adjustText.setTextColor(getResources().getColor(R.color.white));
                    effectButton.setColorFilter(getResources().getColor(R.color.white));
                    effectLabel.setTextColor(getResources().getColor(R.color.white));
                    textbutton.setColorFilter(getResources().getColor(R.color.white));
                    Add_text.setTextColor(getResources().getColor(R.color.white));
                    buttonLayout.setVisibility(View.INVISIBLE);

                    blurSeekBar.setVisibility(View.INVISIBLE);

                }
            });

            bottomPanel.setVisibility(View.INVISIBLE);
            effectButton.setColorFilter(getResources().getColor(R.color.white));
            effectLabel.setTextColor(getResources().getColor(R.color.white));
            effectButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Effects and Replace share bottomPanel. Only effectType tells the two modes
                    // apart.
                    effectType = "effects";
                    if (textView != null) {
                        textView.setControlItemsHidden(true);
                    }
                    ColorChangeSubButtons();
                    setInVisibilityTextViewRelated();
                    ScrollViewInvisible();
                    if (bottomPanel.getVisibility() == View.VISIBLE) {
                        bottomPanel.setVisibility(View.INVISIBLE);
                        effectButton.setColorFilter(getResources().getColor(R.color.white));
                        effectLabel.setTextColor(getResources().getColor(R.color.white));

                    } else {
                        bottomPanel.setVisibility(View.VISIBLE);
                        effectButton.setColorFilter(getResources().getColor(R.color.black));
                        effectLabel.setTextColor(getResources().getColor(R.color.black));
                    }

                    colorFilterButton.setColorFilter(getResources().getColor(R.color.white));
                    framesButtonText.setTextColor(getResources().getColor(R.color.white));
                    adjustButton.setColorFilter(getResources().getColor(R.color.white));
                    adjustText.setTextColor(getResources().getColor(R.color.white));
                    replaceButton.setColorFilter(getResources().getColor(R.color.white));
                    replaceButtonText.setTextColor(getResources().getColor(R.color.white));
                    textbutton.setColorFilter(getResources().getColor(R.color.white));
                    Add_text.setTextColor(getResources().getColor(R.color.white));
                    buttonLayout.setVisibility(View.INVISIBLE);
                    blurSeekBar.setVisibility(View.INVISIBLE);
                }
            });
           // Publishes this activity through the application class so that other screens can reach
           // it.
           My_Application.img_effects_pip = PipBlurActivity.this;
            textbutton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bottomPanel.setVisibility(View.INVISIBLE);

                    effectButton.setColorFilter(getResources().getColor(R.color.white));
                    effectLabel.setTextColor(getResources().getColor(R.color.white));

                    colorFilterButton.setColorFilter(getResources().getColor(R.color.white));
                    framesButtonText.setTextColor(getResources().getColor(R.color.white));

                    adjustButton.setColorFilter(getResources().getColor(R.color.white));
                    adjustText.setTextColor(getResources().getColor(R.color.white));

                    replaceButton.setColorFilter(getResources().getColor(R.color.white));
                    replaceButtonText.setTextColor(getResources().getColor(R.color.white));

                    textbutton.setColorFilter(getResources().getColor(R.color.white));
                    Add_text.setTextColor(getResources().getColor(R.color.white));

                    buttonLayout.setVisibility(View.INVISIBLE);

                    blurSeekBar.setVisibility(View.INVISIBLE);

                    textbutton.setColorFilter(getResources().getColor(R.color.black));
                    Add_text.setTextColor(getResources().getColor(R.color.black));
                    ScrollViewInvisible();
                    ColorChangeSubButtons();
                    textscrollview.setVisibility(View.VISIBLE);
                    textbutton.setColorFilter(getResources().getColor(R.color.selected_color));
                    Add_text.setTextColor(getResources().getColor(R.color.selected_color));
                    // The previously selected sticker's handles are hidden before a new sticker
                    // becomes the current textView.
                    if (textView != null) {
                        textView.setControlItemsHidden(true);
                    }
                    if (textsizeseekbar.getVisibility() == View.VISIBLE)
                        textsizeseekbar.setVisibility(View.INVISIBLE);

                    // Each new sticker gets the next id from cropRight, which only ever increases.
                    // cropLeft counts the live stickers and is decremented in onDelete.
                    final StickerTextView_pip newText = new StickerTextView_pip(getApplicationContext());
                    newText.setText("Double tap to edit");
                    newText.setTextColor(Color.WHITE);
                    // A shadow width of 0 means a new sticker starts with no visible shadow. The
                    // shadow seek bar is then synced to that width.
                    newText.setShadowColor(Color.BLACK, 0);

                    newText.setTextSize(24);
                    textView = newText;
                    textsizeseekbar.setProgress(10);
                    selected_colorShadowColor = newText.getShadowColor();
                    shadowWidth = newText.getShadowWidth();
                    textshadowseekbar.setProgress(shadowWidth);
                    // The font is reset to the default typeface for every new sticker, so the
                    // previous sticker's font choice does not carry over.
                    currentTypeface = Typeface.DEFAULT;
                    newText.setFontFace(currentTypeface, Typeface.NORMAL);
                    newText.setId(cropRight);
                    textView.setId(cropRight);
                    cropRight++;
                    cropLeft++;
                    AlignmentsSetOriginal();
                    newText.setOperationListener(new StickerView_pip.OperationListener() {
                        @Override
                        public void onDelete() {
                            cropLeft--;
                            AlignmentsSetOriginal();
                            setInVisibilityTextViewRelated();
                        }

                        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                        @Override
                        public void onEdit(View.OnTouchListener v) {
                            if (textView != null) {
                                textView.setControlItemsHidden(true);
                            }

                            textscrollview.setVisibility(View.VISIBLE);
                            textView = newText;
                            textView.setControlItemsHidden(false);
                            dialogWindowPip.setUpdateText(newText);
                            AlignmentsSetOriginal();
                            pipblurbuttonlayout();
                            textbutton.setColorFilter(getResources().getColor(R.color.selected_color));
                            Add_text.setTextColor(getResources().getColor(R.color.selected_color));

                        }

                        @RequiresApi(api = 21)
                        @Override
                        public void onClick(MotionEvent v) {
                            dialogWindowPip.setUpdateText(newText);
                            dialogWindowPip.show();


                        }

                        @Override
                        public void onTop(View.OnTouchListener v) {
                            // Moves the sticker to the end of mViews1, the top of that ordering.
                            // If it is already last, nothing changes.
                            int position = mViews1.indexOf(newText);
                            if (position == mViews1.size() - 1) {
                                return;
                            }
                            StickerTextView_pip textViews = (StickerTextView_pip) mViews1.remove(position);
                            mViews1.add(mViews1.size(), textViews);
                        }
                    });
                    // Stickers are placed at a fixed 400x400 px box, centred in the root.
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(400, 400);
                    params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);

                    root.addView(newText, params);

                    bold.setColorFilter(getResources().getColor(R.color.white));
                    underline.setColorFilter(getResources().getColor(R.color.white));

                }
            });

            cameraButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String Source = "camera";
                    pendingSource = Source;
                    try {
                        // Both storage permissions must be granted before a picker opens.
                        // pendingSource is set first so the result can be routed to the right
                        // source.
                        if (checkPermissionWriteExtStorage(51) && checkPermissionReadExtStorage(1)) {
                            // API 19 and below use the Camera path. Newer versions use openCamera.
                            if (sdkVersion <= 19) {
                                Camera(v);
                            } else {

                                openCamera(v);
                            }
                        }
                    } catch (Exception e) {
                    }
                }
            });

            galleryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    String Source = "gallery";
                    pendingSource = Source;
                    try {
                        if (checkPermissionWriteExtStorage(51) && checkPermissionReadExtStorage(1)) {
                            openGallery(v);
                        }
                    } catch (Exception e) {

                    }
                }
            });

            foregroundText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    layerType = "foreground";
                    // With effects chosen, the foreground image is written out first so that
                    // effectsImageUri points at it, and only then is the URI handed to
                    // EffectsActivity.
                    if (effectType.equals("effects")) {
                        createImageFile4(effectBitmap);
                        bottomPanel.setVisibility(View.INVISIBLE);
                        effectButton.setColorFilter(getResources().getColor(R.color.white));
                        effectLabel.setTextColor(getResources().getColor(R.color.white));
                        replaceButton.setColorFilter(getResources().getColor(R.color.white));
                        replaceButtonText.setTextColor(getResources().getColor(R.color.white));
                        Intent effectsIntent = new Intent(PipBlurActivity.this, EffectsActivity.class);
                        effectsIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        effectsIntent.putExtra("ImageForEffects", effectsImageUri.toString());
                        // "bgeffect" marks the coming result as an effects result rather than a
                        // camera or gallery pick.
                        pendingSource = "bgeffect";
                        imagePickerLauncher.launch(effectsIntent);
                    } else {
                        bottomPanel.setVisibility(View.INVISIBLE);

                        chooseOptionLayout.setVisibility(View.VISIBLE);
                        effectButton.setColorFilter(getResources().getColor(R.color.white));
                        effectLabel.setTextColor(getResources().getColor(R.color.white));
                        replaceButton.setColorFilter(getResources().getColor(R.color.white));
                        replaceButtonText.setTextColor(getResources().getColor(R.color.white));
                    }
                }
            });

            backgroundText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    layerType = "background";
                    if (effectType.equals("effects")) {
                        // The background layer is exported for effects here, unlike the
                        // foreground, which exports effectBitmap.
                        createImageFile4(backgroundBitmap);
                        bottomPanel.setVisibility(View.INVISIBLE);
                        effectButton.setColorFilter(getResources().getColor(R.color.white));
                        effectLabel.setTextColor(getResources().getColor(R.color.white));
                        replaceButton.setColorFilter(getResources().getColor(R.color.white));
                        replaceButtonText.setTextColor(getResources().getColor(R.color.white));
                        Intent effectsIntent = new Intent(PipBlurActivity.this, EffectsActivity.class);
                        effectsIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        effectsIntent.putExtra("ImageForEffects", effectsImageUri.toString());
                        pendingSource = "bgeffect";
                        imagePickerLauncher.launch(effectsIntent);
                    } else {
                        bottomPanel.setVisibility(View.INVISIBLE);
                        chooseOptionLayout.setVisibility(View.VISIBLE);
                        effectButton.setColorFilter(getResources().getColor(R.color.white));
                        effectLabel.setTextColor(getResources().getColor(R.color.white));
                        replaceButton.setColorFilter(getResources().getColor(R.color.white));
                        replaceButtonText.setTextColor(getResources().getColor(R.color.white));
                    }
                }
            });
            setbuttonfont();

            // The seek bar starts at the current blur radius, so the first drag continues from the
            // blur already shown.
            blurSeekBar.setProgress(blurRadius);

            blurSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                // The blur is recomputed only when the drag ends, not on every progress change.
                // Each pass blurs the whole working bitmap. The radius is stored afterwards so
                // that a later background crop reuses it.
                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                    blurredBitmap2 = NativeStackBlur.process(blurSourceBitmap, blurSeekBar.getProgress());
                    System.out.println("AAAAAAAA ADD" + mode);
                    tutorialView.init(PipBlurActivity.this, blurredBitmap2, mode);
                    effectContainer.removeAllViews();
                    effectContainer.addView(tutorialView);
                    blurRadius = blurSeekBar.getProgress();
                }
            });

            blurSeekBar.setVisibility(View.INVISIBLE);
            adjustButton.setColorFilter(getResources().getColor(R.color.white));
            adjustText.setTextColor(getResources().getColor(R.color.white));
            adjustButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (textView != null) {
                        textView.setControlItemsHidden(true);
                    }
                    ColorChangeSubButtons();
                    setInVisibilityTextViewRelated();
                    ScrollViewInvisible();
                    if (blurSeekBar.getVisibility() == View.VISIBLE) {
                        blurSeekBar.setVisibility(View.INVISIBLE);
                        adjustButton.setColorFilter(getResources().getColor(R.color.white));
                        adjustText.setTextColor(getResources().getColor(R.color.white));
                    } else {
                        blurSeekBar.setVisibility(View.VISIBLE);
                        adjustButton.setColorFilter(getResources().getColor(R.color.black));
                        adjustText.setTextColor(getResources().getColor(R.color.black));
                    }

                    colorFilterButton.setColorFilter(getResources().getColor(R.color.white));
                    framesButtonText.setTextColor(getResources().getColor(R.color.white));
                    textbutton.setColorFilter(getResources().getColor(R.color.white));
                    Add_text.setTextColor(getResources().getColor(R.color.white));
                    effectButton.setColorFilter(getResources().getColor(R.color.white));
                    effectLabel.setTextColor(getResources().getColor(R.color.white));
                    replaceButton.setColorFilter(getResources().getColor(R.color.white));
                    replaceButtonText.setTextColor(getResources().getColor(R.color.white));
                    buttonLayout.setVisibility(View.INVISIBLE);
                    bottomPanel.setVisibility(View.INVISIBLE);
                }
            });

            View rotateButton = findViewById(R.id.rotate);
            rotateButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each tap rotates the crop image by blurOffset + 90 degrees.
                    int rotation = blurOffset + 90;
                    if (blurOffset == 360) {
                        blurOffset = 0;
                    }
                    cropImageView.rotateImage(rotation);
                }
            });

            View doneButton = findViewById(R.id.done);
            doneButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The 250 ms delay lets the progress dialog appear before cropping and
                    // blurring, which run on the main thread, block the UI.
                    progressDialog = ProgressDialog.show(PipBlurActivity.this, "Please Wait", "Image is processing");
                    Handler h = new Handler();
                    final int delay = 250;

                    h.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // A foreground crop replaces only the sharp image. A background crop
                            // also resizes to the full screen, re-sizes all three layers and
                            // rebuilds the blur with the current radius and mode.
                            if (layerType.equals("foreground")) {
                                effectBitmap = cropImageView.getCroppedImage();
                                botImage.setImageBitmap(effectBitmap);
                            } else {
                                backgroundBitmap = cropImageView.getCroppedImage();
                                // Unlike the first load, this fit uses the full screen height,
                                // with no 120dp reserved.
                                backgroundBitmap = resizeImageToNewSize(backgroundBitmap, screenWidth, screenHeight);
                                root.getLayoutParams().width = backgroundBitmap.getWidth();
                                root.getLayoutParams().height = backgroundBitmap.getHeight();

                                botImage.getLayoutParams().width = backgroundBitmap.getWidth();
                                botImage.getLayoutParams().height = backgroundBitmap.getHeight();

                                effectContainer.getLayoutParams().width = backgroundBitmap.getWidth();
                                effectContainer.getLayoutParams().height = backgroundBitmap.getHeight();

                                blurSourceBitmap = backgroundBitmap;
                                blurredBitmap2 = NativeStackBlur.process(blurSourceBitmap, blurRadius);
                                tutorialView.init(PipBlurActivity.this, blurredBitmap2, mode);
                                effectContainer.removeAllViews();
                                effectContainer.addView(tutorialView);
                            }
                            progressDialog.dismiss();
                            cropLayout.setVisibility(View.INVISIBLE);
                            chooseOptionLayout.setVisibility(View.INVISIBLE);

                        }
                    }, delay);

                }
            });

            textcolor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ScrollViewInvisible();
                    ColorChangeSubButtons();
                    if (textView == null) {
                        Toast.makeText(PipBlurActivity.this, "Please add font", Toast.LENGTH_SHORT).show();
                    } else {

                        if (textcolorscrollview.getVisibility() == View.INVISIBLE) {

                            textcolor.setColorFilter(getResources().getColor(R.color.selected_color));
                            textcolor_text.setTextColor(getResources().getColor(R.color.selected_color));
                            textcolorscrollview.setVisibility(View.VISIBLE);
                        } else {
                            textcolorscrollview.setVisibility(View.INVISIBLE);
                        }
                    }
                }
            });

            textalign.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ScrollViewInvisible();
                    ColorChangeSubButtons();
                    if (textView == null) {
                        Toast.makeText(PipBlurActivity.this, "Please add font", Toast.LENGTH_SHORT).show();
                    } else {

                        // Unlike the other text tools, the format panel is only ever opened here,
                        // never toggled closed.
                        if (textformatscrollview.getVisibility() == View.INVISIBLE) {
                            textalign.setColorFilter(getResources().getColor(R.color.selected_color));
                            textalign_text.setTextColor(getResources().getColor(R.color.selected_color));
                        }
                        textformatscrollview.setVisibility(View.VISIBLE);

                    }
                }
            });

            textfont.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ScrollViewInvisible();
                    ColorChangeSubButtons();
                    if (textView == null) {
                        Toast.makeText(PipBlurActivity.this, "Please add font", Toast.LENGTH_SHORT).show();
                    } else {

                        if (textfontscrollview.getVisibility() == View.INVISIBLE) {
                            textfont.setColorFilter(getResources().getColor(R.color.selected_color));
                            textfont_text.setTextColor(getResources().getColor(R.color.selected_color));
                            textfontscrollview.setVisibility(View.VISIBLE);
                        } else {
                            textfontscrollview.setVisibility(View.INVISIBLE);
                        }
                    }
                }
            });

            textsize.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ScrollViewInvisible();
                    ColorChangeSubButtons();
                    if (textView == null) {
                        Toast.makeText(PipBlurActivity.this, "Please add font", Toast.LENGTH_SHORT).show();
                    } else {

                        if (textsizeseekbar.getVisibility() == View.INVISIBLE) {
                            textsizeseekbar.setVisibility(View.VISIBLE);
                            textsize.setColorFilter(getResources().getColor(R.color.selected_color));
                            textsize_text.setTextColor(getResources().getColor(R.color.selected_color));
                         }else if (textsizeseekbar.getVisibility() == View.VISIBLE) {
                            textsizeseekbar.setVisibility(View.INVISIBLE);
                        }
                    }
                }
            });

            text_shadow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ScrollViewInvisible();
                    ColorChangeSubButtons();
                    if (textView == null) {
                        Toast.makeText(PipBlurActivity.this, "Please add font", Toast.LENGTH_SHORT).show();
                    } else {

                        if (shadow_colors_scrollview.getVisibility() == View.INVISIBLE) {
                            text_shadow.setColorFilter(getResources().getColor(R.color.selected_color));
                            text_shadow_text.setTextColor(getResources().getColor(R.color.selected_color));
                            shadow_colors_scrollview.setVisibility(View.VISIBLE);
                            textshadowseekbar.setVisibility(View.VISIBLE);
                        } else {
                            shadow_colors_scrollview.setVisibility(View.INVISIBLE);
                            textshadowseekbar.setVisibility(View.INVISIBLE);
                        }
                    }
                }
            });


            textsizeseekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                    // minImageSize mirrors the last text size progress. The size is applied only
                    // to the current sticker.
                    minImageSize = progress;
                    if (textView == null) {
                        ScrollViewInvisible();
                        ColorChangeSubButtons();

                        Toast.makeText(PipBlurActivity.this, "Please add font", Toast.LENGTH_SHORT).show();
                    } else {

                        if (textView != null) {

                            textView.setTextSize(progress);
                        }
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });

            textshadowseekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Shadow width and colour are static, so the values shown by the tools are
                    // shared by whichever sticker is current.
                    shadowWidth = progress;
                    if (textView == null) {
                        ScrollViewInvisible();
                        ColorChangeSubButtons();

                        Toast.makeText(PipBlurActivity.this, "Please add font", Toast.LENGTH_SHORT).show();
                    } else {
                        if (textView != null) {
                            textView.setShadowColor(selected_colorShadowColor, shadowWidth);
                        }
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });

            boldButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The save button is disabled until the share screen opens, so a second tap
                    // cannot start a second save.
                    boldButton.setClickable(false);
                    boldButton.setColorFilter(getResources().getColor(R.color.selected_color));
                    progressDialog = ProgressDialog.show(PipBlurActivity.this, "Please Wait", "Image is saving");
                    // Sticker handles and every tool panel are hidden before the screenshot.
                    // Otherwise they would appear in the saved image.
                    if (textView != null) {
                        textView.setControlItemsHidden(true);
                    }
                    ColorChangeSubButtons();
                    setInVisibilityTextViewRelated();
                    ScrollViewInvisible();
                    blurSeekBar.setVisibility(View.INVISIBLE);
                    adjustButton.setColorFilter(getResources().getColor(R.color.white));
                    adjustText.setTextColor(getResources().getColor(R.color.white));
                    colorFilterButton.setColorFilter(getResources().getColor(R.color.white));
                    framesButtonText.setTextColor(getResources().getColor(R.color.white));
                    textbutton.setColorFilter(getResources().getColor(R.color.white));
                    Add_text.setTextColor(getResources().getColor(R.color.white));
                    effectButton.setColorFilter(getResources().getColor(R.color.white));
                    effectLabel.setTextColor(getResources().getColor(R.color.white));
                    replaceButton.setColorFilter(getResources().getColor(R.color.white));
                    replaceButtonText.setTextColor(getResources().getColor(R.color.white));
                    buttonLayout.setVisibility(View.INVISIBLE);
                    bottomPanel.setVisibility(View.INVISIBLE);

                    // The screenshot is taken and saved synchronously. galleryUri, which the share
                    // screen reads, comes from this save.
                    screenShotBitmap = getScreenShot();
                    saveBitmap(screenShotBitmap);
                    Handler h = new Handler();
                    final int delay = 300;

                    // After 300 ms, the share screen opens only while the app is in the
                    // foreground. In either case the dialog is dismissed and the save button is
                    // re-enabled.
                    h.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                        if (isApplicationSentToBackground(PipBlurActivity.this) == false) {

                            Intent i= new Intent(PipBlurActivity.this, ShareImage.class);
                            i.putExtra("imageToShare", galleryUri.toString());
                            String gif="qqsddgfda";
                            i.putExtra("gif", gif);
                            i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                            startActivity(i);
                            progressDialog.dismiss();
                            boldButton.setClickable(true);
                            boldButton.setColorFilter(getResources().getColor(R.color.white));
                            } else {
                                progressDialog.dismiss();
                                boldButton.setColorFilter(getResources().getColor(R.color.white));
                                boldButton.setClickable(true);
                            }
                        }
                    }, delay);
                }
            });

        }
    }

}
