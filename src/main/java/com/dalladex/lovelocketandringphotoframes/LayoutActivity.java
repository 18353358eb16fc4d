/*
 * Holds the state and input handlers for a collage editor that arranges up to ten photos in slots,
 * each with its own container, transform matrix, gesture detectors and size fields. A single
 * result launcher serves two flows chosen by pendingAction: a gallery pick is decoded,
 * size-checked, resized and shown in the crop view, while an effects result replaces one slot's
 * bitmap in bitmapList and in mainImageView. Click listeners handle layout buttons and the three
 * background kinds (color, pattern, gradient), moving a highlight between buttons and then calling
 * changeLayout or setBgColorOrPattern. Pattern and gradient buttons share selectedButton while
 * color buttons use selectedCircleButton, and every background listener clears both, so only one
 * background choice stays highlighted.
 */
package com.dalladex.lovelocketandringphotoframes;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import at.markushi.ui.CircleButton;
import com.dalladex.lovelocketandringphotoframes.CanvasClasses.RoundedCornerLayout;
import com.dalladex.lovelocketandringphotoframes.MultipleImageSelection.adapters.SlideApplication;
import com.theartofdev.edmodo.cropper.CropImageView;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;

public class LayoutActivity extends AppCompatActivity {

    /**
     * Static, so one value is shared by every instance of this activity and by any other class
     * that reads it.
     */
    public static int ImagePadding=10;
    HorizontalScrollView layoutScrollView, colorScrollView, patternScrollView;
    HorizontalScrollView borderScrollView;
    HorizontalScrollView frameScrollView;
    LinearLayout toolsPanel, layoutOptions, backgroundOptions, colorOptions, patternOptions, gradientOptions;
    LinearLayout cropOptionsRow, effectOptionsRow, frameOptions;
    RelativeLayout rootLayout, mainLayout, frameLayout, noTouchOverlay, adjustContainer;
    ImageView previousImageView, mainImageView;
    ImageView imageView1, imageView2, imageView3, imageView4, imageView5, imageView6;
    ImageView imageView7; ImageView imageView8; ImageView imageView9; ImageView imageView10;
    CircleButton [] circleButtons;
    RelativeLayout borderLayoutA;
    /**
     * The color button that currently shows circle_select_bg; the pattern and gradient listeners
     * clear its background too, so a color and a pattern are never highlighted together.
     */
    CircleButton selectedCircleButton;
    int canvasWidth;
    int canvasHeight;
    ImageButton shapesButton;
    ImageButton backgroundsButton;
    RoundedCornerLayout roundedCornerLayout;
    ImageButton bottomIcon3;
    ImageButton bgIcon1;
    Uri selectedImageUri;
    ImageButton bgIcon2; RelativeLayout selectedLayout;
    ImageButton bgIcon3;
    RelativeLayout imageLayout1, imageLayout2, imageLayout3, imageLayout4, imageLayout5;
    RelativeLayout imageLayout6, imageLayout7, imageLayout8, imageLayout9, imageLayout10;
    /**
     * Decides which branch of the result callback runs, so it must be set to "gallery" or
     * "effects" before the launcher starts; it begins as null, and calling equals on null throws
     * NullPointerException.
     */
    String pendingAction; ImageButton downButton;
    ImageButton filterButton;
    RelativeLayout cropLayout;
    ImageButton borderButton;
    CropImageView cropImageView; ImageButton cropIcon;
    ImageButton rotateLeftButton;
    ImageButton rotateRightButton;
    Button cropModeButton1; ImageButton flipVButton;
    Button cropModeButton2;
    ImageButton flipHButton;
    Button cropTab;
    ImageButton cropButton; Button adjustTab;
    ImageButton cameraButton;
    RelativeLayout bgLayout1, bgLayout2, bgLayout3, bgLayout4, bgLayout5;
    RelativeLayout bgLayout6, bgLayout7, bgLayout8, bgLayout9, bgLayout10;
    RelativeLayout borderLayout, shapesLayout, curveImageLayout, extraToolsLayout;
    ImageButton scrollBottomIcon3;
    ImageButton rotateImageButton;
    ImageButton backButton;
    ProgressDialog progressDialog; ImageButton selectedLayoutButton;
    /**
     * Shared by the pattern and gradient listeners, which is why each of them clears the other's
     * highlight through this one field.
     */
    ImageButton selectedButton;
    View currentView;
    ImageButton backArrowButton;
    String currentImageTag;
    TextView bottomLabel1, bottomLabel2, bottomLabel3;
    TextView bgLabel1, bgLabel2, bgLabel3;
    TextView borderText, shapesLabel, backText, cropLabel, adjustLabel, rotateLabel;
    TextView flipLabel, effectsLabel, filterLabel, paddingLabel, cornerLabel, spacingLabel;
    Matrix baseMatrix1, baseMatrix2, baseMatrix3, baseMatrix4, baseMatrix5;
    Matrix baseMatrix6, baseMatrix7, baseMatrix8, baseMatrix9, baseMatrix10;
    Bitmap croppedBitmap, defaultBitmap, originalBitmap;
    int imageSize;int buttonSize;
    int cornerRadius;int shapeSpacing;
    String layoutPrefix;
    SeekBar brightnessSeekBar, rotateSeekBar, curvesSeekBar, backgroundPadding;
    /**
     * One-based slot number; the effects result reads and writes bitmapList at selectedIndex - 1,
     * so 0 or a value above the list size throws IndexOutOfBoundsException.
     */
    int selectedIndex;
    int gradientPosition;
    int patternPosition;
    RelativeLayout borderLayoutB;
    ImageButton[] layoutButtons, patternButtons, gradientButtons;
    Button doneButton, noButton;
    private GestureDetector gestureDetector1;
    private GestureDetector gestureDetector10; private GestureDetector gestureDetector3; private GestureDetector gestureDetector2;
    private GestureDetector gestureDetector5;private GestureDetector gestureDetector4; private GestureDetector gestureDetector7;
    private GestureDetector gestureDetector6;  private GestureDetector gestureDetector9; private GestureDetector gestureDetector8;
    /**
     * Each slot gets its own move, scale and rotate detectors; the set without a numeric suffix
     * belongs to the first slot.
     */
    private MoveGestureDetector mMoveDetector10; private ScaleGestureDetector mScaleDetector10;private RotateGestureDetector mRotateDetector10;
    private MoveGestureDetector mMoveDetector; private ScaleGestureDetector mScaleDetector;private RotateGestureDetector mRotateDetector;
    private MoveGestureDetector mMoveDetector3; private ScaleGestureDetector mScaleDetector3;private RotateGestureDetector mRotateDetector3;
    private MoveGestureDetector mMoveDetector2; private ScaleGestureDetector mScaleDetector2;private RotateGestureDetector mRotateDetector2;
    private MoveGestureDetector mMoveDetector5; private ScaleGestureDetector mScaleDetector5;private RotateGestureDetector mRotateDetector5;
    private MoveGestureDetector mMoveDetector4; private ScaleGestureDetector mScaleDetector4;private RotateGestureDetector mRotateDetector4;
    private MoveGestureDetector mMoveDetector7; private ScaleGestureDetector mScaleDetector7;private RotateGestureDetector mRotateDetector7;
    private MoveGestureDetector mMoveDetector6; private ScaleGestureDetector mScaleDetector6;private RotateGestureDetector mRotateDetector6;
    private MoveGestureDetector mMoveDetector9; private ScaleGestureDetector mScaleDetector9;private RotateGestureDetector mRotateDetector9;
    private MoveGestureDetector mMoveDetector8; private ScaleGestureDetector mScaleDetector8;private RotateGestureDetector mRotateDetector8;
    int imageCount = 2;
    /**
     * layoutIndex starts at 1 to match the layout listener, which maps a button with id 0 to
     * layout 1.
     */
    int layoutIndex = 1; int cornerRadiusValue =0 ; boolean touchEnabled = true; boolean applyOnSelect = true;
    String backgroundType = "color"; int defaultScaleMode =1;int defaultRotation =0;
    private int mImageWidth,mImageHeight;private int mImageWidth10,mImageHeight10;private int mImageWidth3,mImageHeight3;
    private int mImageWidth2,mImageHeight2;private int mImageWidth5,mImageHeight5;private int mImageWidth4,mImageHeight4;
    private int mImageWidth7,mImageHeight7;private int mImageWidth6,mImageHeight6;private int mImageWidth9,mImageHeight9;
    private int mImageWidth8,mImageHeight8;
    int patternResId = 1; int gradientResId = 1;int defaultBackground = 0;
    /**
     * Indexed directly by a color button's view id in colorClickListener, so those ids must run
     * from 0 to 20; any other id throws ArrayIndexOutOfBoundsException. A repeated value is
     * harmless because each index stays distinct.
     */
    String[] colorCodes = {"#FFFFFF", "#d50000", "#f44336", "#212121", "#4DB6AC", "#536DFE", "#C0CA33", "#80CBC4", "#7E57C2",
            "#EC407A", "#69F0AE", "#651FFF", "#FFB300", "#303F9F", "#ff5252", "#CDDC39", "#80DEEA", "#69F0AE",
            "#FFAB00", "#6200EA", "#64DD17"};
    Handler handler = new Handler();int sdkVersion = Build.VERSION.SDK_INT;
    Handler secondHandler = new Handler();
    /**
     * The field initializer runs after the superclass constructor, so context refers to this
     * activity. bitmapList keeps one bitmap per slot, with slot n stored at index n - 1.
     */
    int selectedPosition = 0;Context context= this;ArrayList<Bitmap> bitmapList = new ArrayList<>();
    int firstSlot = 1; int secondSlot = 2;
    boolean isProcessing = false; boolean firstLoad = true; boolean bordersHidden = true; boolean firstMeasure = true;
    /**
     * Transform state for the first slot; each numbered block below repeats it for one more slot,
     * and minScaleFactor holds that slot's lower zoom limit of 0.1.
     */
    private Matrix mMatrix = new Matrix();
    private float mScaleFactor = 1.f,minScaleFactor=0.1f;
    private float mRotationDegrees = 0.f;
    private float mFocusX = 0.f;
    private float mFocusY = 0.f;
    private Matrix mMatrix2 = new Matrix();
    private float mScaleFactor2 = 1.f,minScaleFactor2=0.1f;
    private float mRotationDegrees2 = 0.f;
    private float mFocusX2 = 0.f;
    private float mFocusY2 = 0.f;
    private Matrix mMatrix3 = new Matrix();
    private float mScaleFactor3 = 1.f,minScaleFactor3=0.1f;
    private float mRotationDegrees3 = 0.f;
    private float mFocusX3 = 0.f;
    private float mFocusY3 = 0.f;
    private Matrix mMatrix4 = new Matrix();
    private float mScaleFactor4 = 1.f,minScaleFactor4=0.1f;
    private float mRotationDegrees4 = 0.f;
    private float mFocusX4 = 0.f;
    private float mFocusY4 = 0.f;
    private Matrix mMatrix5 = new Matrix();
    private float mScaleFactor5 = 1.f,minScaleFactor5=0.1f;
    private float mRotationDegrees5 = 0.f;
    private float mFocusX5 = 0.f;
    private float mFocusY5 = 0.f;
    private Matrix mMatrix6 = new Matrix();
    private float mScaleFactor6 = 1.f,minScaleFactor6=0.1f;
    private float mRotationDegrees6 = 0.f;
    private float mFocusX6 = 0.f;
    private float mFocusY6 = 0.f;
    private Matrix mMatrix7 = new Matrix();
    private float mScaleFactor7 = 1.f,minScaleFactor7=0.1f;
    private float mRotationDegrees7 = 0.f;
    private float mFocusX7 = 0.f;
    private float mFocusY7 = 0.f;
    private Matrix mMatrix8 = new Matrix();
    private float mScaleFactor8 = 1.f,minScaleFactor8=0.1f;
    private float mRotationDegrees8 = 0.f;
    private float mFocusX8 = 0.f;
    private float mFocusY8 = 0.f;
    private Matrix mMatrix9 = new Matrix();
    private float mScaleFactor9 = 1.f,minScaleFactor9=0.1f;
    private float mRotationDegrees9 = 0.f;
    private float mFocusX9 = 0.f;
    private float mFocusY9 = 0.f;
    private Matrix mMatrix10 = new Matrix();
    private float mScaleFactor10 = 1.f,minScaleFactor10=0.1f;
    private float mRotationDegrees10 = 0.f;
    private float mFocusX10 = 0.f;
    private float mFocusY10 = 0.f;
    /**
     * Per-slot scale values that all start at 1, meaning unscaled.
     */
    float progressScale1=1,progressScale2=1,progressScale3=1,progressScale4=1,progressScale5=1;
    float progressScale6=1,progressScale7=1,progressScale8=1,progressScale9=1;
    float progressScale10=1;
    boolean autoFit =true;
    boolean touchAllowed = true;
    boolean overlapMode=false;
    boolean flippedHorizontally = false;
    boolean flippedVertically = false;
    boolean effectsApplied = false;


    // Handles results from the gallery picker and from the effects screen.
    ActivityResultLauncher<Intent> imagePickerLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    System.out.println("!!!!!!!!!! result");
                    System.out.println("!!!!!!!!!! result cat"+ pendingAction);
                    // Shared by both branches; if opening fails, the stack trace is printed and
                    // the stream stays null, and decodeStream then returns null.
                    InputStream inputStream = null;
                    // Matched against the value stored before launch; any value other than the two
                    // checked here leaves the result unused.
                    if (pendingAction.equals("gallery")) {
                        Intent data = result.getData();
                        if (result.getResultCode() == RESULT_OK) {
                                Uri imageUri = data.getData();
                                if (imageUri != null) {
                                    try {
                                    try {
                                        inputStream = getContentResolver().openInputStream(imageUri);
                                    } catch (FileNotFoundException e) {
                                        e.printStackTrace();
                                    }
                                   croppedBitmap = BitmapFactory.decodeStream(inputStream);
                                    DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
                                    int screenWidth = displayMetrics.widthPixels;
                                    int screenHeight = displayMetrics.heightPixels;
                                    // For example, a density of 2.75 gives 137.5, which the int
                                    // cast truncates to 137 pixels.
                                    int bottomMargin = (int)(50 * getResources().getDisplayMetrics().density); // Convert 50dp to pixels
                                    // This rejects a failed decode as well as tiny images. A 10 by
                                    // 500 image fails because one side is at most 10 pixels, while
                                    // an 11 by 11 image passes.
                                    if (croppedBitmap == null || croppedBitmap.getWidth() <= 10 || croppedBitmap.getHeight() <= 10) {

                                        Toast.makeText(context, "Incompatible image", Toast.LENGTH_SHORT).show();

                                    }
                                    else{

                                        cropLayout.setVisibility(View.VISIBLE);
                                        // The screen width and the screen height minus the bottom
                                        // margin are passed as bounds, and the crop view is then
                                        // sized to match whatever bitmap comes back.
                                        croppedBitmap=  resizeImageToNewSize(croppedBitmap,screenWidth,screenHeight-  bottomMargin);
                                   cropImageView.getLayoutParams().width =             croppedBitmap.getWidth();
                                        cropImageView.getLayoutParams().height =           croppedBitmap.getHeight();
                                    cropImageView.setImageBitmap( croppedBitmap);
                                    // The order of these two calls matters. In this cropper
                                    // library, setAspectRatio also turns on fixed-ratio mode, so
                                    // the next call turns it off again: the 5:5 ratio is stored
                                    // while the crop window stays freely resizable.
                                    cropImageView.setAspectRatio(5, 5);
                                    cropImageView.setFixedAspectRatio(false);
                                    // This highlights cropModeButton1 and un-highlights
                                    // cropModeButton2, so the button styling matches the
                                    // free-ratio mode set just above.
                                    cropModeButton2.setTextColor(getResources().getColor(R.color.white));
                                    cropModeButton1.setTextColor(getResources().getColor(R.color.selected_color));
                                    }
                                    } catch (Exception e) {
                                        Toast.makeText(LayoutActivity.this, "Incompatible image", Toast.LENGTH_SHORT).show();
                                    }

                                }
                        }
                    }
                    else if (pendingAction.equals("effects")) {
                        System.out.println("!!!!!!!!!! result effects");
                        if (result.getResultCode() == RESULT_OK) {
                            Intent data = result.getData();

                            // The effects screen sends the image location back as a string extra,
                            // which is parsed into a Uri here.
                            Uri imageUri = Uri.parse(data.getStringExtra("ImageForEffects"));


                            try {
                                inputStream = getContentResolver().openInputStream(imageUri);
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            }

                            croppedBitmap = BitmapFactory.decodeStream(inputStream);
                            // Unlike the gallery branch, this one uses imageSize and buttonSize as
                            // bounds and does no null or size check first.
                            croppedBitmap = resizeImageToNewSize(croppedBitmap,imageSize,buttonSize);

                            System.out.println("!!!!!!!!!! result effects" + croppedBitmap);
                            // Removing and then inserting at the same index keeps the list length
                            // and the order of the other slots unchanged. For example,
                            // selectedIndex 3 replaces only bitmapList.get(2).
                            bitmapList.remove(selectedIndex - 1);
                            // Add the new bitmap at the exact same position
                            bitmapList.add(selectedIndex - 1, croppedBitmap);
                            System.out.println("!!!!!!!!!! result effects" + selectedIndex);
                            // mainImageView has to already reference the edited slot's view,
                            // because this line updates only that one view.
                            mainImageView.setImageBitmap(croppedBitmap);


                        }

                    }

                }
            }
    );

                /**
                 * The button's view id stands for its layout position: id 0 selects layout 1 and
                 * id 4 selects layout 5, so layout buttons must be given sequential ids starting
                 * at 0.
                 */
                View.OnClickListener layoutClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    ImageButton selectedButton = (ImageButton) v;
                    int id = selectedButton.getId();

                    defaultScaleMode=id+1;
                    // Only the previous layout button loses its highlight; background highlights
                    // are tracked separately and stay as they are.
                    if (selectedLayoutButton != null)
                        selectedLayoutButton.setBackgroundResource(0);

                    selectedLayoutButton = selectedButton;
               selectedButton.setBackgroundResource( R.drawable.select_bg );

                    layoutIndex = defaultScaleMode;

                    // bordersHidden is reset to true on every layout change, before changeLayout
                    // rebuilds the slots.
                    bordersHidden = true;
                    changeLayout();
            }
        };
/**
 * A pattern button's id picks a drawable by name, so id 2 resolves app_pattern3. If no drawable
 * has that name, getIdentifier returns 0, and setBackgroundResource(0) then clears the root
 * background.
 */
View.OnClickListener patternClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
            ImageButton selectedButton = (ImageButton) v;
            int id = selectedButton.getId();


            // Both highlight fields are cleared because a pattern replaces any color or gradient
            // that was chosen before.
            if (selectedCircleButton != null)
                selectedCircleButton.setBackgroundResource(0);
            if ( LayoutActivity.this.selectedButton != null)
                LayoutActivity.this.selectedButton.setBackgroundResource(0);

            LayoutActivity.this.selectedButton = selectedButton;
            selectedButton.setBackgroundResource( R.drawable.select_bg );
            patternResId= getResources().getIdentifier("app_pattern"+(id+1), "drawable", getPackageName());
            // patternResId and backgroundType are set before setBgColorOrPattern is called, so
            // that call sees the new choice.
            backgroundType="pattern";

            setBgColorOrPattern();
            // The root view is looked up again on each click instead of relying on the field
            // already being set.
            rootLayout= findViewById(R.id.root);
            rootLayout.setBackgroundResource(patternResId );
    }
};

    /**
     * A color button's view id is used directly as the index into colorCodes; for example, id 3
     * gives "#212121".
     */
    View.OnClickListener colorClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
                CircleButton selectedButton = (CircleButton) v;
                defaultBackground=selectedButton.getId();

                if ( LayoutActivity.this.selectedButton != null)
                    LayoutActivity.this.selectedButton.setBackgroundResource(0);
                if (selectedCircleButton != null)
                    selectedCircleButton.setBackgroundResource(0);

                selectedCircleButton = selectedButton;
                selectedButton.setBackgroundResource( R.drawable.circle_select_bg );

                rootLayout= findViewById(R.id.root);
                rootLayout.setBackgroundColor(Color.parseColor(colorCodes[defaultBackground]));
                // The chosen color is also written to the static SlideApplication.color, so other
                // screens can read it after this activity is gone.
                SlideApplication.color=Color.parseColor(colorCodes[defaultBackground]);
                backgroundType="color";
                setBgColorOrPattern();
        }
    };

    /**
     * This mirrors the pattern listener but uses drawables named gradient followed by id + 1, and
     * it shares selectedButton so a gradient highlight replaces a pattern highlight.
     */
    View.OnClickListener gradientClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
                ImageButton selectedButton = (ImageButton) v;
                int id = selectedButton.getId();

                if (selectedCircleButton != null)
                    selectedCircleButton.setBackgroundResource(0);
                if ( LayoutActivity.this.selectedButton != null)
                    LayoutActivity.this.selectedButton.setBackgroundResource(0);

                LayoutActivity.this.selectedButton = selectedButton;
                selectedButton.setBackgroundResource( R.drawable.select_bg );
                // For example, id 0 resolves the drawable named gradient1; an unmatched name
                // yields 0, just as it does for patterns.
                gradientResId=getResources().getIdentifier("gradient"+(id+1), "drawable", getPackageName());
                backgroundType="gradient";
                setBgColorOrPattern();
                rootLayout= findViewById(R.id.root);
                rootLayout.setBackgroundResource(gradientResId);

        }


    };


}
