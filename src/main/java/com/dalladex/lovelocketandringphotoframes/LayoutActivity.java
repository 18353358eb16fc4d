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
import android.annotation.SuppressLint;
import android.view.MotionEvent;
import com.dalladex.lovelocketandringphotoframes.CanvasClasses.CircleLayout;
import com.dalladex.lovelocketandringphotoframes.CanvasClasses.HexaganLayout;
import com.dalladex.lovelocketandringphotoframes.CanvasClasses.LeftLayout3_12;
import com.dalladex.lovelocketandringphotoframes.CanvasClasses.RhombusLayout;
import com.dalladex.lovelocketandringphotoframes.CanvasClasses.RightLayout2_16;
import com.dalladex.lovelocketandringphotoframes.CanvasClasses.SquareShape;
import com.dalladex.lovelocketandringphotoframes.CanvasClasses.TopLayout;
import com.dalladex.lovelocketandringphotoframes.CanvasClasses.BottomLayout;
import com.dalladex.lovelocketandringphotoframes.CanvasClasses.Cross3_2;
import com.dalladex.lovelocketandringphotoframes.CanvasClasses.CuttedEdgeBottomLayout;
import com.dalladex.lovelocketandringphotoframes.CanvasClasses.HeartShape;
import com.dalladex.lovelocketandringphotoframes.CanvasClasses.LeftLayout;
import com.dalladex.lovelocketandringphotoframes.CanvasClasses.LeftLayout2_16;
import com.dalladex.lovelocketandringphotoframes.CanvasClasses.LeftLayout5_12;
import com.dalladex.lovelocketandringphotoframes.CanvasClasses.RightLayout3_12;
import com.dalladex.lovelocketandringphotoframes.CanvasClasses.RightTriangle;
import com.dalladex.lovelocketandringphotoframes.CanvasClasses.StarLayout;
import com.dalladex.lovelocketandringphotoframes.CanvasClasses.TriangleLayout;
import com.dalladex.lovelocketandringphotoframes.CanvasClasses.BottomLayout1;
import com.dalladex.lovelocketandringphotoframes.CanvasClasses.BottomTriangle;
import com.dalladex.lovelocketandringphotoframes.CanvasClasses.Cross3_3;
import com.dalladex.lovelocketandringphotoframes.CanvasClasses.RightLayout4_9;
import com.dalladex.lovelocketandringphotoframes.CanvasClasses.RightTriangleLayout;
import com.dalladex.lovelocketandringphotoframes.CanvasClasses.TopTriangle;
import com.dalladex.lovelocketandringphotoframes.CanvasClasses.LeftLayout3;
import com.dalladex.lovelocketandringphotoframes.CanvasClasses.LeftLayout4;
import com.dalladex.lovelocketandringphotoframes.CanvasClasses.RightLayout5_12;
import com.dalladex.lovelocketandringphotoframes.CanvasClasses.RightTriangleLayout1;
import android.content.ContentValues;
import android.os.Environment;
import android.provider.MediaStore;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import android.view.LayoutInflater;
import android.view.Gravity;
import android.graphics.Canvas;
import android.view.ViewTreeObserver;
import android.app.ActivityManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.graphics.PointF;

public class LayoutActivity extends AppCompatActivity {

    /**
     * Padding is in raw pixels as handed to setPadding. Half values use integer division: with 10
     * a half is 5, and with 11 a half is still 5, so two halves then give 10 rather than 11.
     */
    /**
     * Base gap in pixels for the cell padding. Every padding value below is either this number or
     * half of it, so the default of 10 gives 10 or 5 (integer division). The field is static, so a
     * change affects every instance.
     */
    /**
     * Static, so shared by every instance. ninthImage halves it with integer division: the default
     * 10 gives 5-pixel sides, and an odd value such as 7 gives 3.
     */
    /**
     * Public and static, so the value outlives this activity instance and can be read from other
     * classes. It starts at 10 and is kept within the spacing seek bar's range of 0 to 70.
     */
    /**
     * Static, so the value is shared by every instance and outlives a single screen; onDestroy
     * puts it back to 10.
     */
    /**
     * Base gap in pixels. Halves use integer division, so the default 10 gives 5, while an odd
     * value such as 7 would give 3. The field is static and not final, so any code can change it
     * for every instance.
     */
    /**
     * Base gap in pixels applied to cell edges. Half-width edges use ImagePadding / 2, which is
     * integer division, so 10 gives 5 and an odd value such as 11 also gives 5. The field is
     * static and not final, so any change to it applies to every later call in every instance.
     */
    /**
     * Padding in pixels, since View.setPadding takes pixels. Shared sides use ImagePadding / 2
     * with integer division, so 10 gives 5 and an odd 11 also gives 5. The field is public and
     * static, so a change made anywhere applies to every later twoImages call.
     */
    /**
     * Static, so one value is shared by every instance of this activity and by any other class
     * that reads it.
     */
    public static int ImagePadding=10;
    HorizontalScrollView layoutScrollView, patternScrollView;
    HorizontalScrollView borderScrollView;
    HorizontalScrollView gradientScrollView;
    LinearLayout toolsPanel, layoutOptions, backgroundOptions, colorOptions, patternOptions, gradientOptions;
    LinearLayout gradientOptionsRow, patternOptionsRow, frameOptions;
    /**
     * Looked up again on every setImages call, then resized and given the current background.
     */
    RelativeLayout rootLayout, mainLayout, frameLayout, noTouchOverlay, adjustContainer;
    /**
     * mainImageView is the slot view last touched; previousImageView is the swap partner, recorded
     * when a touch arrived with no swap pending.
     */
    /**
     * The single view that shows whichever slot is active; each RotateImage call overwrites its
     * image matrix with the chosen slot's Matrix.
     */
    /**
     * Receives the rebuilt matrix from every branch of zoom_Image, whichever slot is selected.
     */
    ImageView previousImageView, mainImageView;
    ImageView imageView1, imageView2, imageView3, imageView4, imageView5, imageView6;
    ImageView imageView7; ImageView imageView8; ImageView imageView9; ImageView imageView10;
    CircleButton [] circleButtons;
    RelativeLayout borderLayoutA;
    /**
     * The color button that currently shows circle_select_bg. createColorLayout sets it to the
     * button at index 4.
     */
    /**
     * The color button that currently shows circle_select_bg; the pattern and gradient listeners
     * clear its background too, so a color and a pattern are never highlighted together.
     */
    CircleButton selectedCircleButton;
    /**
     * Shared by both the fifth-cell and eighth-cell layout listeners, so these hold whichever of
     * r5_bg or r8_bg was measured last.
     */
    /**
     * Set by the global layout listener that initialize_twoImagesGesture registers on r2_bg, from
     * the view's measured size. Both stay 0 until that listener first runs.
     */
    int canvasWidth;
    /**
     * canvasHeight and canvasWidth are shared by all slots, and every slot's layout callback
     * overwrites them. They therefore hold the size from the latest measured background of any
     * slot, and zero before the first callback.
     */
    int canvasHeight;
    /**
     * Bottom bar buttons that setDefaultImages_linearBottom tints white.
     */
    ImageButton shapesButton;
    ImageButton backgroundsButton;
    RoundedCornerLayout roundedCornerLayout;
    ImageButton doneButton;
    /**
     * Icons tinted white by setDefaultImages_linearBg.
     */
    ImageButton bgIcon1;
    Uri selectedImageUri;
    /**
     * Always reassigned to firstFrameLayout on touch, whichever view was touched, and then made
     * visible.
     */
    /**
     * onBackPressed hides this when the animation panel closes, and it tolerates null.
     */
    ImageButton bgIcon2; RelativeLayout selectedLayout;
    ImageButton bgIcon3;
    RelativeLayout imageLayout1, imageLayout2, imageLayout3, imageLayout4, imageLayout5;
    /**
     * Assigned only in tenthImage, where both layouts always receive the same padding values.
     */
    RelativeLayout imageLayout6, imageLayout7, imageLayout8, imageLayout9, imageLayout10;
    /**
     * Set to "effects" or "gallery" just before imagePickerLauncher is launched, because both
     * actions use the same launcher.
     */
    /**
     * Decides which branch of the result callback runs, so it must be set to "gallery" or
     * "effects" before the launcher starts; it begins as null, and calling equals on null throws
     * NullPointerException.
     */
    String pendingAction; ImageButton downButton;
    ImageButton swapButton;
    RelativeLayout cropLayout;
    ImageButton borderButton;
    CropImageView cropImageView; ImageButton replaceButton;
    ImageButton rotateLeftButton;
    ImageButton rotateRightButton;
    Button cropModeButton1; ImageButton flipVButton;
    Button cropModeButton2;
    ImageButton flipHButton;
    /**
     * These Buttons only receive the gradient shader; no reset method changes their text color.
     */
    Button cropTab;
    ImageButton cropButton; Button adjustTab;
    ImageButton cameraButton;
    /**
     * Background layout behind the first panel, looked up from r1_bg; it receives both the
     * background fill and padding.
     */
    /**
     * Background layout behind the second panel, looked up from r2_bg; it is filled and padded
     * together with bgLayout1.
     */
    /**
     * Background containers, one per image slot. MoveListener through MoveListener5 read bgLayout1
     * to bgLayout5 and MoveListener6 reads backgroundLayout6, but only for their current width and
     * height as the upper drag bound.
     */
    RelativeLayout bgLayout1, bgLayout2, bgLayout3, bgLayout4, bgLayout5;
    RelativeLayout bgLayout6, bgLayout7, bgLayout8, bgLayout9, bgLayout10;
    RelativeLayout borderLayout, curveImageLayout, extraToolsLayout;
    ImageButton scrollBottomIcon3;
    ImageButton rotateImageButton;
    ImageButton backButton;
    ProgressDialog progressDialog; ImageButton selectedLayoutButton;
    /**
     * selectedButton ends up as the first button of whichever row (gradient or pattern) was
     * created last. selectedLayoutButton is the first shape button.
     */
    /**
     * Shared by the pattern and gradient listeners, which is why each of them clears the other's
     * highlight through this one field.
     */
    ImageButton selectedButton;
    /**
     * Last view inflated by changeLayout. It is reassigned only when the imageCount and
     * layoutIndex pair matches a case. Otherwise it keeps the previous design, which is then
     * removed and re-added to containerLayout. Before the first successful match it is still null.
     */
    View currentView;
    ImageButton backArrowButton;
    /**
     * Assigned a fixed tag by each listener just before the switch that reads it, so the matching
     * case always runs.
     */
    String currentImageTag;
    /**
     * Reset by setDefaultImages_linearBottom and shaded by setGradientToText.
     */
    TextView bottomLabel1, bottomLabel2, bottomLabel3;
    /**
     * Captions paired with bgIcon1 to bgIcon3; setDefaultImages_linearBg resets them together with
     * those icons.
     */
    TextView bgLabel1, bgLabel2, bgLabel3;
    TextView borderText, shapesLabel, backText, cropLabel, adjustLabel, rotateLabel;
    TextView flipLabel, effectsLabel, filterLabel, paddingLabel, cornerLabel, spacingLabel;
    Matrix baseMatrix1, baseMatrix2, baseMatrix3, baseMatrix4, baseMatrix5;
    Matrix baseMatrix6, baseMatrix7, baseMatrix8, baseMatrix9, baseMatrix10;
    Bitmap croppedBitmap, defaultBitmap, originalBitmap;
    /**
     * Side length, in pixels, given to the root layout's width and height by setImages, which
     * keeps the collage square.
     */
    /**
     * Shared by all four move listeners; the lowest allowed focus on both axes is -imageSize / 4
     * using integer division, so imageSize 1000 gives -250 and 1002 also gives -250.
     */
    /**
     * Used in every move clamp as -imageSize / 4 with integer division before the float compare,
     * e.g. 500 gives -125 and 7 gives -1; at 0 the lower bound is 0.
     */
    int imageSize;int buttonSize;
    /**
     * Passed to the layout halved with integer division, so 7 gives 3 and 1 gives 0.
     */
    /**
     * Spacing passed to createShapesLayout: 20 for two to seven photos and 15 for eight to ten.
     */
    int cornerRadius;int shapeSpacing;
    String layoutPrefix;
    /**
     * One seek bar shared by all ten rotate listeners, so it always shows whichever angle was
     * changed last, not the angle of any fixed image.
     */
    SeekBar cornerSeekBar, rotateSeekBar, curvesSeekBar, backgroundPadding;
    /**
     * One-based slot numbers into bitmapList: slot n is stored at index n - 1.
     */
    /**
     * Slot number (5, 6 or 7) of the listener that handled the latest event; subtracting one gives
     * its bitmapList index.
     */
    /**
     * Slot numbers 8 to 10; bitmapList is read at slot minus one, so slot 8 uses index 7.
     */
    /**
     * One-based slot number, 1 to 10, that picks which set of numbered fields RotateImage reads
     * and writes; any other value makes RotateImage do nothing, and the angle is not stored.
     */
    /**
     * One-based number of the photo slot being edited. The crop handler subtracts one to index
     * bitmapList.
     */
    /**
     * One-based position of the image being edited; every tool indexes bitmapList with
     * selectedIndex - 1, so it must be between 1 and bitmapList.size() before any tool that
     * touches a bitmap runs.
     */
    /**
     * Picks the slot that zoom_Image updates; only 1 to 10 match a case, so with the default 0 or
     * any other value a call does nothing at all.
     */
    /**
     * One-based slot number; the effects result reads and writes bitmapList at selectedIndex - 1,
     * so 0 or a value above the list size throws IndexOutOfBoundsException.
     */
    int selectedIndex;
    int gradientPosition;
    int patternPosition;
    RelativeLayout borderLayoutB;
    /**
     * Filled by createShapesLayout. For each button the array index, the tag and the view id are
     * the same number.
     */
    ImageButton[] layoutButtons, patternButtons, gradientButtons;
    Button yesButton, noButton;
    private GestureDetector gestureDetector1;
    /**
     * The detectors are split by slot: the ones ending in 3 serve image3View and the ones ending in 4
     * serve gradientImage, and each listener feeds only its own set.
     */
    private GestureDetector gestureDetector10; private GestureDetector gestureDetector3; private GestureDetector gestureDetector2;
    /**
     * Created only by initialize_fourthImagesGesture and paired with GestureListener4, so it stays
     * null until that method has run once.
     */
    private GestureDetector gestureDetector5;private GestureDetector gestureDetector4; private GestureDetector gestureDetector7;
    private GestureDetector gestureDetector6;  private GestureDetector gestureDetector9; private GestureDetector gestureDetector8;
    /**
     * Each slot gets its own move, scale and rotate detectors; the set without a numeric suffix
     * belongs to the first slot.
     */
    private MoveGestureDetector mMoveDetector10; private ScaleGestureDetector mScaleDetector10;private RotateGestureDetector mRotateDetector10;
    private MoveGestureDetector mMoveDetector; private ScaleGestureDetector mScaleDetector;private RotateGestureDetector mRotateDetector;
    private MoveGestureDetector mMoveDetector3; private ScaleGestureDetector mScaleDetector3;private RotateGestureDetector mRotateDetector3;
    //////// for image second //////////////
    private MoveGestureDetector mMoveDetector2; private ScaleGestureDetector mScaleDetector2;private RotateGestureDetector mRotateDetector2;
    private MoveGestureDetector mMoveDetector5; private ScaleGestureDetector mScaleDetector5;private RotateGestureDetector mRotateDetector5;
    /**
     * These three detectors are built again on every reset, each with a new listener instance, so
     * any gesture in progress in the old ones is dropped.
     */
    private MoveGestureDetector mMoveDetector4; private ScaleGestureDetector mScaleDetector4;private RotateGestureDetector mRotateDetector4;
    private MoveGestureDetector mMoveDetector7; private ScaleGestureDetector mScaleDetector7;private RotateGestureDetector mRotateDetector7;
    private MoveGestureDetector mMoveDetector6; private ScaleGestureDetector mScaleDetector6;private RotateGestureDetector mRotateDetector6;
    private MoveGestureDetector mMoveDetector9; private ScaleGestureDetector mScaleDetector9;private RotateGestureDetector mRotateDetector9;
    /**
     * Each is fed every event slot 8 receives; if one is still null, the call throws and the catch
     * skips the matrix update for that event.
     */
    private MoveGestureDetector mMoveDetector8; private ScaleGestureDetector mScaleDetector8;private RotateGestureDetector mRotateDetector8;
    /**
     * Together with layoutIndex, picks which shape class's clip region gates a touch; combinations
     * not listed in the listener accept touches anywhere.
     */
    /**
     * Together these pick the hit-test shape on touch-down, as a pair. With the defaults
     * imageCount 2 and layoutIndex 1, the CircleLayout case is used.
     */
    /**
     * imageCount and layoutIndex together pick the current frame layout; for example, imageCount 3
     * with layoutIndex 9 makes slot 3 test presses against HexaganLayout.r.
     */
    /**
     * Together with layoutIndex, picks which hit test (if any) a slot's ACTION_DOWN runs; slot 5
     * tests only for counts 5, 6 and 7 and slot 7 only for count 7.
     */
    /**
     * The default selection is imageCount 2 with layoutIndex 1, so a changeLayout call before
     * either is changed inflates design2_1 and hides cornerSeekBarLayout. imageCount picks the
     * outer switch branch, and only 2 to 10 are handled. layoutIndex picks the design inside that
     * branch: 1 to 20 for counts 2 to 7, and 1 to 15 for counts 8 to 10.
     */
    /**
     * Selects the outer switch in fifthImage and eighthImage. The default of 2 matches none of
     * their cases, so with the default neither method changes any padding.
     */
    /**
     * Picture count, used as the outer key of the padding switch in fourthImage. Only 4 to 10 have
     * cases there, so the default of 2 leaves the fourth cell's padding unchanged.
     */
    /**
     * Number of images in the collage. makeselectionInvisible and ninthImage branch on it, and
     * makeselectionInvisible acts only on counts 2 to 10.
     */
    /**
     * imageCount starts at 2 but onCreate overwrites it with the real number of selected photos
     * before the switch reads it.
     */
    /**
     * Picks the branch in setBgColorOrPattern; only 2 to 10 match a case, so any other count
     * leaves every cell background as it was.
     */
    /**
     * Chooses the padding table in sixthImage and seventhImage. It is separate from the
     * numberOfImages argument of setImages, so it must match that number or the wrong table is
     * used. sixthImage handles only 6 to 10 and seventhImage only 7 to 10; any other value leaves
     * the padding unchanged.
     */
    /**
     * imageCount picks the padding table in thridImage only; tenthImage ignores it. With the
     * default imageCount of 2, thridImage matches no padding case and leaves padding as it was.
     * layoutIndex picks the row within a table. patternResId and gradientResId go straight to
     * setBackgroundResource, so they must name real drawable resources before backgroundType
     * selects them.
     */
    /**
     * Picks the outer padding table in twoImages. Only values 2 to 10 have tables; any other value
     * leaves all padding untouched. With the defaults (imageCount 2, layoutIndex 1) no row
     * matches, so no padding is set at all.
     */
    int imageCount = 2;
    /**
     * Checked only inside the imageCount cases, e.g. imageCount 6 with layoutIndex 4 makes slot 5
     * use the LeftLayout3 test, while layoutIndex 5 uses LeftLayout4.
     */
    /**
     * Selects the inner padding switch. The case labels start at 1, and a value with no case label
     * leaves the cell's padding as it already was.
     */
    /**
     * Layout choice within a picture count. It is the inner key of the padding switch, and a value
     * with no case leaves the padding unchanged.
     */
    /**
     * Selected layout variant. Together with imageCount it chooses the ninth cell's padding in
     * ninthImage, and values not listed there leave the padding unchanged.
     */
    /**
     * Second key of the padding tables. The listed cases run from 1 to at most 20, and an index
     * with no case leaves that slot's padding as it was.
     */
    /**
     * Picks the row inside the imageCount table. Each table covers only some indexes. An index
     * with no case, such as 1 under imageCount 2 or 18 under imageCount 3, falls to default and
     * changes nothing.
     */
    /**
     * Toggled on every flip_v tap; the flip_v icon variant is chosen from it, both right away and
     * again in the delayed restore.
     */
    /**
     * Plays the same role for flip_h that touchEnabled plays for flip_v: it is toggled on each tap
     * and picks which icon is shown.
     */
    /**
     * layoutIndex starts at 1 to match the layout listener, which maps a button with id 0 to
     * layout 1.
     */
    int layoutIndex = 1; int cornerRadiusValue =0 ; boolean touchEnabled = true; boolean applyOnSelect = true;
    /**
     * Compared against "pattern", "gradient" and "color" in both image methods, and any other
     * string leaves the cell background untouched. A null here would make the String switch throw
     * NullPointerException.
     */
    /**
     * Only "color", "pattern" and "gradient" change the fourth cell's background. Any other text
     * falls through the switch with no effect, and null throws, because a switch on a String needs
     * a non-null value.
     */
    /**
     * Compared with "pattern", "gradient" and "color" in ninthImage. Any other string leaves the
     * ninth cell's background as it was, and a null value makes the string switch throw
     * NullPointerException.
     */
    /**
     * Compared in a string switch, so it must be exactly "pattern", "gradient" or "color", case
     * included; any other text paints nothing, and null throws NullPointerException from the
     * switch.
     */
    /**
     * Compared by exact string in three switches. An unknown value leaves the backgrounds
     * unchanged, and null would make a String switch throw NullPointerException.
     */
    // color, pattern or gradient
    /**
     * Chooses how each cell's background layout is filled. Only the exact strings "gradient",
     * "color" and "pattern" have an effect. Any other value leaves the background untouched, and
     * null would throw NullPointerException at the string switch.
     */
    /**
     * Picks how both background layouts are filled: "color", "gradient" or "pattern". Any other
     * string leaves their backgrounds as they were. A null value makes the string switch throw
     * NullPointerException.
     */
    String backgroundType = "color"; int defaultScaleMode =1;int defaultRotation =0;
    /**
     * Multiplied by mScaleFactor, these give the pivot at the centre of the scaled image.
     */
    /**
     * The unsuffixed fields form slot 1, and the groups suffixed 2 to 10 below repeat the same
     * layout for slots 2 to 10. Sizes are ints that stay 0 until assigned, and with scale 1, zero
     * rotation and zero focus the rebuilt Matrix is the identity.
     */
    // IMAGE CHANGE AND ZOOMING IN/OUT PROPERTIES AND SETUP
    // IMAGE WIDTH
    // IMAGE HEIGHT
    /**
     * Unscaled image size used to find the pivot; while left at 0 the pivot is the origin and the
     * translate step moves the image by the focus point alone.
     */
    /**
     * Pixel size of bitmapList.get(9), captured in tenthImage after its padding step.
     */
    /**
     * Pixel width and height of bitmapList.get(2), captured in thridImage. They are not refreshed
     * if the list changes afterwards.
     */
    private int mImageWidth,mImageHeight;private int mImageWidth10,mImageHeight10;private int mImageWidth3,mImageHeight3;
    /**
     * Unscaled image size, used only to find the scaled image centre for rotation and placement.
     */
    // IMAGE WIDTH
    // IMAGE HEIGHT
    /**
     * Unscaled image size, halved and multiplied by the scale to find the pivot for rotation and
     * centering.
     */
    /**
     * Bitmap pixel size, used to shift the matrix so the scaled bitmap's centre lands on the focus
     * point.
     */
    private int mImageWidth2,mImageHeight2;private int mImageWidth5,mImageHeight5;private int mImageWidth4,mImageHeight4;
    /**
     * Pixel size of the bitmap last placed in slots six and seven, refreshed each time the slot
     * method runs.
     */
    private int mImageWidth7,mImageHeight7;private int mImageWidth6,mImageHeight6;private int mImageWidth9,mImageHeight9;
    private int mImageWidth8,mImageHeight8;
    /**
     * Passed to setBackgroundResource as a drawable resource id when backgroundType is "pattern",
     * so it must hold a real drawable id by then.
     */
    /**
     * Passed directly to setBackgroundResource, so it must hold a real drawable resource id when
     * backgroundType is "pattern".
     */
    /**
     * Passed straight to setBackgroundResource in ninthImage, so it must hold a real drawable
     * resource id whenever backgroundType is "pattern". gradientResId has the same rule for
     * "gradient".
     */
    /**
     * Passed unchanged to setBackgroundResource when backgroundType is "pattern", so it must name
     * a drawable resource by then.
     */
    /**
     * Resource ids passed to setBackgroundResource, so each must name a real drawable before
     * backgroundType selects it.
     */
    /**
     * Drawable resource ids passed to setBackgroundResource. Each is read only when backgroundType
     * selects "pattern" or "gradient".
     */
    /**
     * Passed to setBackgroundResource when backgroundType is "gradient", under the same rule as
     * patternResId.
     */
    /**
     * Passed to setBackgroundResource when backgroundType is "gradient"; like patternResId it is
     * used as a drawable resource id.
     */
    int patternResId = 1; int gradientResId = 1;int defaultBackground = 0;
    /**
     * Indexed directly by a color button's view id in colorClickListener, so those ids must run
     * from 0 to 20; any other id throws ArrayIndexOutOfBoundsException. A repeated value is
     * harmless because each index stays distinct.
     */
    String[] colorCodes = {"#FFFFFF", "#d50000", "#f44336", "#212121", "#4DB6AC", "#536DFE", "#C0CA33", "#80CBC4", "#7E57C2",
            "#EC407A", "#69F0AE", "#651FFF", "#FFB300", "#303F9F", "#ff5252", "#CDDC39", "#80DEEA", "#69F0AE",
            "#FFAB00", "#6200EA", "#64DD17"};
    /**
     * Read once at construction; createImageFile4 uses it to choose the storage directory.
     */
    Handler handler = new Handler();int sdkVersion = Build.VERSION.SDK_INT;
    Handler secondHandler = new Handler();
    /**
     * One bitmap per slot, in slot order; swaps keep its size unchanged.
     */
    /**
     * Bitmaps in slot order, with slot n at index n-1; swaps replace entries in place, so the list
     * size never changes.
     */
    /**
     * Holds one bitmap per slot in slot order; the swap code replaces two entries in place, so its
     * size and the order of the other slots stay the same.
     */
    /**
     * Ordered by slot, index slot minus one; swaps replace entries in place, so the size never
     * changes.
     */
    /**
     * Indexed by cell position, so index 4 feeds the fifth cell and index 7 feeds the eighth.
     */
    /**
     * Source pictures for the cells. The cells read index 3, 4 and 7, so the list needs at least 8
     * entries before the eighth-cell initialiser runs, or get throws IndexOutOfBoundsException.
     */
    /**
     * Slot n reads index n-1, so initializing slot 10 needs at least ten bitmaps; a shorter list
     * makes get throw IndexOutOfBoundsException.
     */
    /**
     * Read by position: entry 1 drives the second image's gesture setup and entry 8 the ninth
     * cell. The list therefore needs at least two, or nine, bitmaps before those calls.
     */
    /**
     * Decoded and resized copies of the selected photos, in selection order. Entries are addressed
     * with a one-based slot number minus one, so slot 1 is index 0.
     */
    /**
     * Holds the working bitmap for each slot in order; edits replace an entry in place with remove
     * then add at the same index, so positions never shift.
     */
    /**
     * Bitmaps for the slots in order: slot k reads index k minus 1. seventhImage reads index 6 and
     * sixthImage index 5, so the list must hold at least that many entries or get throws
     * IndexOutOfBoundsException.
     */
    /**
     * Bitmaps in cell order: thridImage reads index 2 and tenthImage reads index 9. The list must
     * hold at least 3 or 10 entries respectively before those calls, or ArrayList.get throws
     * IndexOutOfBoundsException.
     */
    /**
     * Source bitmaps. twoImages reads index 0 for img1 and index 1 for img2, so the list needs at
     * least two entries or get throws IndexOutOfBoundsException. Entries after the second are not
     * read here.
     */
    /**
     * The field initializer runs after the superclass constructor, so context refers to this
     * activity. bitmapList keeps one bitmap per slot, with slot n stored at index n - 1.
     */
    int selectedPosition = 0;Context context= this;ArrayList<Bitmap> bitmapList = new ArrayList<>();
    /**
     * Both are 1-based slot numbers. The bitmap for a slot sits at bitmapList index slot - 1, so
     * slot 2 maps to index 1.
     */
    /**
     * 1-based number of the last slot tapped while no swap was pending; it is the other side of
     * the next swap.
     */
    /**
     * Holds the slot recorded by the last touch made with no swap pending, so the next touch on a
     * different slot while swapPending is true swaps with it.
     */
    int firstSlot = 1; int secondSlot = 2;
    /**
     * Panel flags, checked by the back arrow in this order: isFlipped (shapes strip), borderMode
     * (border seek bars), backgroundsMode, and then within backgrounds isEffectsSubTabActive
     * (patterns) or colorMode (colors). isFlipped starts true, so the shapes strip is the first
     * panel shown.
     */
    boolean isProcessing = false; boolean firstLoad = true; boolean bordersHidden = true; boolean firstMeasure = true;
    /**
     * Reset and rebuilt on every event, so no transform builds up inside the matrix itself.
     */
    // Matrices related to scaling, rotating and translating images
    /**
     * Transformation for img1, starting as the identity. ImageView draws through its image matrix
     * only when the view's scale type is MATRIX.
     */
    /////////////   rotation  ////////////////////////////////////////
    /**
     * Transform state for the first slot; each numbered block below repeats it for one more slot,
     * and minScaleFactor holds that slot's lower zoom limit of 0.1.
     */
    private Matrix mMatrix = new Matrix();
    /**
     * The listener reads these four values on every event but never writes them itself.
     */
    /**
     * Scale shown on scaleSeekBar as progress mScaleFactor × 100000. The starting 1f maps to
     * 100000, and 0.25f would map to 25000.
     */
    /**
     * Lower bound compared against the current scale; zoom_Image already returns for any scale at
     * or below 0.1 before that comparison runs.
     */
    /**
     * Holds the last accepted scale for slot 1; it is overwritten on each accepted call rather
     * than multiplied, so zooming is absolute, not cumulative.
     */
    /**
     * Every factor starts at 1.0 (no zoom) and is changed only by its matching listener, so each
     * gesture keeps its own running zoom between pinches.
     */
    private float mScaleFactor = 1.f,minScaleFactor=0.1f;
    /**
     * Rotation used as the pivot angle when the matrix is rebuilt; zoom_Image reads it but never
     * changes it.
     */
    /**
     * Angle and focus point for the first slot; the numbered groups below repeat this for slots 2
     * to 6, each written by the listener with the same number.
     */
    private float mRotationDegrees = 0.f;
    /**
     * Point in view coordinates where the final translate places the centre of the scaled image.
     */
    /**
     * Focus point in view coordinates where the centre of the scaled image is placed; it starts at
     * the origin, so an image zoomed before any drag is centred on (0, 0).
     */
    private float mFocusX = 0.f;
    private float mFocusY = 0.f;
    /**
     * Rebuilt from scratch on every event from the four fields below, so it never builds up
     * rounding drift from earlier events.
     */
    /**
     * Second-panel counterpart of mMatrix; it is given to img2 and never to img1.
     */
    /////////////   rotation 2 ////////////////////////////////////////
    private Matrix mMatrix2 = new Matrix();
    /**
     * Running transform of the second image. ScaleListener2 keeps the scale between 0.2 and 3.0,
     * RotateListener2 keeps the angle between 0 and 360, and initialize_twoImagesGesture sets the
     * focus to the canvas centre.
     */
    // minimum zoom
    private float mScaleFactor2 = 1.f,minScaleFactor2=0.1f;
    //rotaion angle
    private float mRotationDegrees2 = 0.f;
    private float mFocusX2 = 0.f;
    private float mFocusY2 = 0.f;
    /**
     * Slot 3 transform state; the matrix is rebuilt from these values on every event rather than
     * built up step by step, so these floats decide the image's placement.
     */
    /**
     * Identity at construction, so the third image starts untransformed. The same instance is
     * passed to setImageMatrix on every thridImage call. An ImageView draws through its image
     * matrix only when its scale type is MATRIX.
     */
    /////////////   rotation 3 ////////////////////////////////////////
    private Matrix mMatrix3 = new Matrix();
    // minimum zoom
    private float mScaleFactor3 = 1.f,minScaleFactor3=0.1f;
    //rotaion angle
    private float mRotationDegrees3 = 0.f;
    private float mFocusX3 = 0.f;
    private float mFocusY3 = 0.f;
    /**
     * The same state for slot 4, kept separate so each slot keeps its own zoom, angle and
     * position.
     */
    /**
     * Applied to the fourth cell's ImageView as its image matrix in fourthImage. It starts as
     * identity.
     */
    /**
     * Slot 4's transform state, which initialize_fourthImagesGesture resets as one group; the
     * matrix is rebuilt as a new object rather than mutated in place.
     */
    /////////////   rotation 4 ////////////////////////////////////////
    private Matrix mMatrix4 = new Matrix();
    /**
     * Reset to 1 by the initializer; ScaleListener4 then keeps it within 0.2 to 3.0.
     */
    /**
     * Checked only at reset time. Because the scale has just been set to 1, the clamp branch is
     * skipped while this stays at 0.1.
     */
    // minimum zoom
    private float mScaleFactor4 = 1.f,minScaleFactor4=0.1f;
    /**
     * RotateListener4 wraps this into the range 0 to 360.
     */
    //rotaion angle
    private float mRotationDegrees4 = 0.f;
    /**
     * Set to half the shared canvas size at reset, the point where the bitmap's centre is placed.
     */
    private float mFocusX4 = 0.f;
    private float mFocusY4 = 0.f;
    /**
     * Rebuilt from scratch on every event for slot 5 and never updated in place, so only the
     * scale, rotation and focus fields below carry state between events.
     */
    /**
     * Each cell has its own Matrix, so transforming one cell's image does not move the other. The
     * width and height fields hold the pixel size of the source bitmap, not the size of the view.
     */
    /////////////   rotation 5 ////////////////////////////////////////
    private Matrix mMatrix5 = new Matrix();
    /**
     * Multiplies both image axes; the seek bar shows it multiplied by 100000, so a factor of 1.5
     * shows as 150000.
     */
    /**
     * Transform state for the fifth cell. A scale of 1 and a rotation of 0 are the reset values,
     * and minScaleFactor5 is the threshold at which the scale is forced up to 0.2.
     */
    // minimum zoom
    private float mScaleFactor5 = 1.f,minScaleFactor5=0.1f;
    /**
     * Rotation in degrees applied around the center of the scaled image; it is truncated to an int
     * for the rotate seek bar, so 45.8 shows as 45.
     */
    //rotaion angle
    private float mRotationDegrees5 = 0.f;
    /**
     * Focus point in view coordinates where the center of the scaled image is placed.
     */
    private float mFocusX5 = 0.f;
    private float mFocusY5 = 0.f;
    /**
     * One Matrix per slot, created with the activity; the slot methods hand the same instance to
     * the view and do not reset it, so a repeat call applies whatever it currently holds.
     */
    /////////////   rotation 6 ////////////////////////////////////////
    private Matrix mMatrix6 = new Matrix();
    // minimum zoom
    private float mScaleFactor6 = 1.f,minScaleFactor6=0.1f;
    //rotaion angle
    private float mRotationDegrees6 = 0.f;
    private float mFocusX6 = 0.f;
    private float mFocusY6 = 0.f;
    /////////////   rotation 7 ////////////////////////////////////////
    private Matrix mMatrix7 = new Matrix();
    // minimum zoom
    private float mScaleFactor7 = 1.f,minScaleFactor7=0.1f;
    //rotaion angle
    /**
     * Slots 7 to 10 carry rotation only; no move listener in this class writes a focus point for
     * them.
     */
    private float mRotationDegrees7 = 0.f;
    private float mFocusX7 = 0.f;
    private float mFocusY7 = 0.f;
    /**
     * Transform state for slot 8. The listener rebuilds mMatrix8 from the scale, rotation and
     * focus point on every event, and mImageWidth8 and mImageHeight8 give the unscaled size used
     * to find the image centre.
     */
    /////////////   rotation 8 ////////////////////////////////////////
    private Matrix mMatrix8 = new Matrix();
    /**
     * Transform state for the eighth cell. It mirrors the fifth cell's fields, but its scale is
     * clamped to the range 0.2 to 3.0 by ScaleListener8.
     */
    // minimum zoom
    private float mScaleFactor8 = 1.f,minScaleFactor8=0.1f;
    //rotaion angle
    private float mRotationDegrees8 = 0.f;
    private float mFocusX8 = 0.f;
    private float mFocusY8 = 0.f;
    /**
     * Slot 9 state, used exactly like the slot 8 fields above.
     */
    /**
     * Slot 9 mirrors slot 4's fields, reading bitmap index 8 and measuring r9_bg.
     */
    /////////////   rotation 9 ////////////////////////////////////////
    private Matrix mMatrix9 = new Matrix();
    // minimum zoom
    private float mScaleFactor9 = 1.f,minScaleFactor9=0.1f;
    //rotaion angle
    private float mRotationDegrees9 = 0.f;
    private float mFocusX9 = 0.f;
    private float mFocusY9 = 0.f;
    /**
     * Slot 10 state, same layout as slots 8 and 9.
     */
    //10th image
    /////////////   rotation 10 ////////////////////////////////////////
    private Matrix mMatrix10 = new Matrix();
    // minimum zoom
    private float mScaleFactor10 = 1.f,minScaleFactor10=0.1f;
    //rotaion angle
    private float mRotationDegrees10 = 0.f;
    private float mFocusX10 = 0.f;
    private float mFocusY10 = 0.f;
    /**
     * Per-slot scale values that all start at 1, meaning unscaled.
     */
    float progressScale1=1,progressScale2=1,progressScale3=1,progressScale4=1,progressScale5=1;
    float progressScale6=1,progressScale7=1,progressScale8=1,progressScale9=1;
    float progressScale10=1;
    /**
     * Starts true so startAnim plays its animation on the first call only; startAnim sets it false
     * afterwards.
     */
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
                                    if (inputStream != null) inputStream.close();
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
                            if (inputStream != null) { try { inputStream.close(); } catch (IOException e) { e.printStackTrace(); } }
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

    /*
     * Handles touches on one framed image in a collage. Each touch hides the option panels and shows
     * the first frame's highlight. A down press outside the clip region of the active shape is
     * rejected. A pending bitmap swap between two slots is carried out. The event then goes to the
     * scale, rotate, move and tap detectors, and the image matrix is rebuilt from the shared scale,
     * rotation and focus fields. The canTouch and isPortrait flags carry state from one event to the
     * next and are reset on each up.
     */
    RelativeLayout firstFrameLayout;
    ImageButton imageButton;
    /**
     * Looked up by id only on a down press in layouts 15, 16 and 12, and brought to the front
     * before the clip test.
     */
    RelativeLayout panelB,panelD;
    RelativeLayout overlayLayout;
    /**
     * Must be assigned before twoImages runs, because that method posts to it directly and would
     * otherwise throw NullPointerException.
     */
    SeekBar scaleSeekBar;
    LinearLayout backgroundOptions2;
    LinearLayout bottomPanel;
    /**
     * Layout that startAnim animates the first time it runs while autoFit is true.
     */
    LinearLayout animationLayout;
    HorizontalScrollView scrollView;
    /**
     * currentImageView is bound to img1 and colorImage to img2. Each shows one of the two bitmaps
     * over the same default background colour.
     */
    ImageView currentImageView;

    Bitmap swapBitmap;
    /**
     * When true, the next touch on this slot swaps bitmaps with secondSlot. The listener below
     * clears it after every event, so it covers only one touch.
     */
    /**
     * When true, the next slot tap swaps bitmaps with secondSlot instead of only selecting; both
     * listeners clear it on every event they handle.
     */
    /**
     * While true, the next slot touched completes a swap instead of becoming the recorded slot;
     * every listener clears it after one event, whether or not the swap happens.
     */
    /**
     * When true, the next touch on a slot exchanges its bitmap with slot secondSlot; every
     * listener clears it after one event, so one request covers one touch.
     */
    /**
     * Set when swap is tapped with a list size other than two; it is cleared again in onDestroy.
     */
    /**
     * setImages clears swapPending on each call. bordersHidden decides whether setImages runs the
     * initialize_ gesture methods before filling the slots.
     */
    /**
     * When true, the next touch swaps the bitmaps of selectedIndex and secondSlot; every touch
     * clears it.
     */
    boolean swapPending = false;
    /**
     * The hit test runs only while this is true. An accepted touch-down or a move clears it and
     * touch-up sets it again, so the shape is checked once per gesture and not on later events of
     * the same gesture.
     */
    /**
     * Gates most shape tests: it is set false on an accepted DOWN and on MOVE, and back to true on
     * UP, so normally only the first press of a gesture is hit-tested.
     */
    /**
     * Shared by all three listeners: ACTION_DOWN and ACTION_MOVE clear it and ACTION_UP sets it,
     * so a hit test runs only on a down that follows a completed gesture.
     */
    /**
     * False from a touch down through its moves on any of these slots, and true again on
     * ACTION_UP.
     */
    /**
     * True only between gestures: set on up, cleared on down or move, so the clip test runs only
     * on the first down after an up.
     */
    boolean canTouch = true;
    /**
     * Here this serves as a one-shot gate: the seek bars are synced on the first touch-down after
     * a touch-up, then the flag stays false until the next touch-up.
     */
    /**
     * Acts as a once-per-gesture flag: it is true between gestures, so only the first DOWN posts
     * seekbar updates, and UP sets it back to true.
     */
    /**
     * Acts as a per-gesture flag rather than an orientation: it is cleared on ACTION_DOWN and set
     * again on ACTION_UP, so the seek bars are synced once at the start of each gesture.
     */
    // Set on touch up, cleared on the next touch down; lets the seek bars sync once per gesture
    boolean isPortrait = true;

    /**
     * Last scale computed for slot 1, kept even when it is at or below 0.1 and the matrix is left
     * unchanged, because the assignment runs before the early return.
     */
    float zoomFactor = 1.0f;
    public View.OnTouchListener mTouchListener = new View.OnTouchListener() {
        @Override
        @SuppressLint("LongLogTag")
        public boolean onTouch(View view, MotionEvent event) {
            // The highlight always moves to firstFrameLayout and bgLayout1, so this listener
            // serves the first slot only.
            makeselectionInvisible();
            selectedLayout = firstFrameLayout;
            borderLayoutA = bgLayout1;
            selectedLayout.setVisibility(View.VISIBLE);


            // Uses getAction rather than getActionMasked, so a second finger's pointer-down
            // carries index bits and matches none of the cases below.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    if(imageCount == 2)
                    {
                        // Two-image layouts 15 and 16 also raise panel r1 before testing; layout
                        // 17 tests the hexagon region without reordering.
                        switch (layoutIndex)
                        {
                            case 15:
                                panelB = (RelativeLayout) findViewById(R.id.r1);
                                panelB.bringToFront();
                                if(canTouch) {
                                    System.out.println("@@@@@@@@@@ isup");

                                    // The clip region is read from a static field of the shape
                                    // class, using the touch position relative to the touched
                                    // view. Returning false on a down press declines the gesture,
                                    // so the later move and up events of that gesture do not reach
                                    // this listener.
                                    if (!TopLayout.r.contains((int) event.getX(), (int) event.getY())) {
                                        return false;
                                    }
                                }
                                break;
                            case 16:
                                panelB = (RelativeLayout) findViewById(R.id.r1);
                                panelB.bringToFront();

                                if(canTouch) {
                                    System.out.println("@@@@@@@@@@ isup");

                                    if (!RightLayout2_16.r.contains((int) event.getX(), (int) event.getY())) {
                                        return false;
                                    }
                                }
                                break;
                            case 17:
                                if(canTouch) {
                                    System.out.println("@@@@@@@@@@ isup");

                                    if (!HexaganLayout.r.contains((int) event.getX(), (int) event.getY())) {
                                        return false;
                                    }
                                }
                                break;
                        }
                    }

                    // Three-image layouts share shape classes: 1 and 20 use the rhombus, 3 to 8
                    // plus 10 and 11 use the square, 9 uses the hexagon.
                    if(imageCount == 3) {
                        switch (layoutIndex) {
                            case 1:
                            case 20:
                                if(canTouch){
                                    System.out.println("@@@@@@@@@@ isup");
                                    if (!RhombusLayout.clipRegion.contains((int) event.getX(), (int) event.getY())){
                                        return false;
                                    }
                                }
                                break;
                            case 2:
                                if(canTouch) {
                                    System.out.println("@@@@@@@@@@ isup");

                                    if (!CircleLayout.r.contains((int) event.getX(), (int) event.getY())) {
                                        return false;
                                    }
                                }
                                break;
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 8:
                            case 10:
                            case 11:
                                if(canTouch) {
                                    System.out.println("@@@@@@@@@@ isup");

                                    if (!SquareShape.r.contains((int) event.getX(), (int) event.getY())) {
                                        return false;
                                    }
                                }
                                break;
                            case 9:
                                if(canTouch) {
                                    System.out.println("@@@@@@@@@@ isup");

                                    if (!HexaganLayout.r.contains((int) event.getX(), (int) event.getY())) {
                                        return false;
                                    }
                                }
                                break;

                            case 12:
                                // Raising r1 and then r3 leaves r3 on top of r1.
                                panelB = (RelativeLayout) findViewById(R.id.r1);
                                panelD = (RelativeLayout) findViewById(R.id.r3);
                                panelB.bringToFront();
                                panelD.bringToFront();
                                if(canTouch) {
                                    System.out.println("@@@@@@@@@@ isup");
                                    if (!LeftLayout3_12.r.contains((int) event.getX(), (int) event.getY())) {
                                        return false;
                                    }
                                }
                                break;

                        }
                    }
                    // falls through: down and move both clear the touch flag
                case MotionEvent.ACTION_MOVE:
                    // Reached by every accepted down press as well as by every move.
                    canTouch = false;
                    break;
                case MotionEvent.ACTION_UP:
                    canTouch=true;
                    break;
            }

            backgroundOptions.setVisibility(View.INVISIBLE);
            backgroundOptions2.setVisibility(View.INVISIBLE);
            scrollView.setVisibility(View.INVISIBLE);
            overlayLayout.setVisibility(View.INVISIBLE);
            mainImageView = currentImageView;
            // Fixed at 1, so this listener always acts as slot 1.
            selectedIndex = 1;


            /*If main Image is selected then start swapping the two selected image*/

            if(swapPending)
            {
                // With no other touch handler shown setting secondSlot, it stays 1 and the toast
                // is shown instead of a swap.
                if(selectedIndex == secondSlot)
                {
                    Toast.makeText(context,"please select another image",Toast.LENGTH_SHORT).show();
                }
                else
                {
                    /*Selected index is actually first selected image and stored in temp Image bitmap*/
                    Bitmap tempImg = bitmapList.get(selectedIndex - 1);
                    // Example: selectedIndex 1 and secondSlot 3 take tempImg from index 0 and
                    // swapBitmap from index 2.
                    swapBitmap = bitmapList.get(secondSlot - 1);

                    /*Now secondImage is swapped into first place*/
                    mainImageView.setImageBitmap(swapBitmap);
                    previousImageView.setImageBitmap(tempImg);

                    /*Now update the bitmapList accordingly*/
                    bitmapList.remove(selectedIndex-1);
                    bitmapList.add(selectedIndex-1,swapBitmap);
                    // Each remove is followed by an add at the same index, so the list length and
                    // the other slots' positions stay the same. In the example, index 0 now holds
                    // the old index 2 bitmap and index 2 holds the old index 0 bitmap.
                    bitmapList.remove(secondSlot -1);
                    bitmapList.add(secondSlot-1,tempImg);

                    /*After swapping reset both swapped images*/
                    reset_Initialization(selectedIndex);
                    reset_Initialization(secondSlot);
                }
            }
            else
            {
                // With no swap pending, this view and slot 1 are stored as the partner for a later
                // swap.
                previousImageView = mainImageView;
                secondSlot = 1;
            }


            toolsPanel.setVisibility(View.INVISIBLE);
            animationLayout.setVisibility(View.VISIBLE);
            startAnim();
            swapPending = false;
            // The tag is set just before the test, so the transform branch always runs.
            currentImageTag = "image1";
            if (currentImageTag.equals("image1")) {
                try {


                    // Every detector sees every event, so one gesture can scale, rotate and move
                    // the image at the same time.
                    mScaleDetector.onTouchEvent(event);
                    mRotateDetector.onTouchEvent(event);
                    mMoveDetector.onTouchEvent(event);
                    gestureDetector1.onTouchEvent(event);

                    // Example: a 400-pixel-wide image at scale 1.5 gives px = 300.
                    float px = mImageWidth * mScaleFactor / 2;
                    float py = mImageHeight * mScaleFactor / 2;

                    // Setup transformation
                    mMatrix.reset();
                    mMatrix.postScale(mScaleFactor, mScaleFactor);

                    // Rotate around the middle of the scaled image instead of its top left corner,
                    // then move it to the focus point
                    mMatrix.postRotate(mRotationDegrees, px, py);
                    // The order is scale, then rotate about the scaled centre, then translate.
                    // With mFocusX = 500 and px = 300, the shift is 200, so the image centre lands
                    // on the focus point.
                    mMatrix.postTranslate(mFocusX - px, mFocusY - py);

                    final ImageView imageToTransform = (ImageView) view;
                    imageToTransform.setImageMatrix(mMatrix);

                    /*For seekBar Synchronisation*/
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            if(isPortrait){
                                // Posted to the seekbars' message queue, so progress is set after
                                // this event returns, using the field values at that moment.
                                scaleSeekBar.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Scale is stored at a factor of 100000 and truncated: a
                                        // scale of 1.2 gives a progress of 120000.
                                        scaleSeekBar.setProgress((int) (1.0e5f*mScaleFactor));
                                    }
                                });
                                rotateSeekBar.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Degrees are truncated toward zero, so 45.7 becomes 45.
                                        rotateSeekBar.setProgress((int) mRotationDegrees);
                                    }
                                });
                            }
                            // Cleared on down and set again on up, so the seekbars only sync at a
                            // down press that follows a seen up.
                            isPortrait =false;
                            break;

                        case MotionEvent.ACTION_UP:
                            isPortrait = true;

                            break;
                    }

                } catch (Exception e) {

                }


            }
            // Returning true keeps the rest of an accepted gesture coming to this listener.
            return true;
        }
    };

    /*
     * Handles touches on the second photo slot of a framed multi-photo layout. On touch-down it first
     * hit-tests the point against a frame shape picked by imageCount and layoutIndex, and returns
     * false to turn away touches outside that shape. Accepted touches hide the option panels and run a
     * two-step swap: one touch records this slot in previousImageView and secondSlot, and a later
     * touch made while swapPending is set exchanges the two slots' bitmaps. Every event is then fed to
     * the gesture detectors, and mImageMatrix2 is rebuilt from the shared scale, rotation and focus
     * fields.
     */
    /*
     * The fields below are shared across touches, so state left by one event, such as canTouch,
     * secondSlot or the gesture values, shapes how the next event is handled.
     */

    /**
     * previousImageView keeps the view of the slot touched when no swap was pending, and it is the
     * second party when a swap is carried out.
     */
    ImageView colorImage;
    RelativeLayout frontLayout, frontLayout3, selectionLayout2, selectedBgLayout;
    ImageButton actionButton;

    float hueFactor = 1f;

    // Touch handling for the second image: hit-tests the frame shape on touch down,
    // swaps slot bitmaps if a swap is pending, and applies scale/rotate/move gestures.
    public View.OnTouchListener mTouchListener2 = new View.OnTouchListener() {
        @SuppressLint("LongLogTag")
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // These run before any hit test, so slot 2's selection layout becomes visible even for
            // a touch-down that is then turned away.
            makeselectionInvisible();
            selectedLayout = selectionLayout2;
            selectedBgLayout = bgLayout2;
            selectionLayout2.setVisibility(View.VISIBLE);
            // getAction() is not masked, so secondary-pointer down and up events carry
            // pointer-index bits, match none of these cases, and leave canTouch as it is.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:

                    // The shape class is chosen first by photo count, then by layout number. For
                    // example, imageCount 3 with layoutIndex 12 tests against RightLayout3_12.
                    // Counts and layouts not listed skip the hit test and accept the touch.
                    switch (imageCount) {
                        case 2:
                            switch (layoutIndex) {
                                case 1:
                                case 5:
                                case 12:
                                case 18:
                                    // When canTouch is false the test is skipped, and the touch is
                                    // handled as part of the gesture already in progress.
                                    if (canTouch) {
                                        System.out.println("@@@@@@@@@@ isup");
                                        // Returning false without consuming the event means this
                                        // listener does no swap or gesture work, and the touch is
                                        // left to the view itself or the views behind it.
                                        if (!CircleLayout.r.contains((int) event.getX(), (int) event.getY())) {
                                            return false;
                                        }
                                    }
                                    break;
                                case 2:
                                case 3:
                                case 6:
                                case 19:
                                    if (canTouch) {
                                        System.out.println("@@@@@@@@@@ isup");
                                        if (!HeartShape.r.contains((int) event.getX(), (int) event.getY())) {
                                            return false;
                                        }
                                    }
                                    break;
                                case 4:
                                    if (canTouch) {
                                        System.out.println("@@@@@@@@@@ isup");
                                        if (!StarLayout.r.contains((int) event.getX(), (int) event.getY())) {
                                            return false;
                                        }
                                    }
                                    break;
                                case 7:
                                    if (canTouch) {
                                        System.out.println("@@@@@@@@@@ isup");
                                        if (!RhombusLayout.clipRegion.contains((int) event.getX(), (int) event.getY())) {
                                            return false;
                                        }
                                    }
                                    break;
                                case 8:
                                case 17:
                                    if (canTouch) {
                                        System.out.println("@@@@@@@@@@ isup");
                                        if (!HexaganLayout.r.contains((int) event.getX(), (int) event.getY())) {
                                            return false;
                                        }
                                    }
                                    break;
                                case 9:
                                case 10:
                                case 11:
                                case 13:
                                    if (canTouch) {
                                        System.out.println("@@@@@@@@@@ isup");
                                        if (!SquareShape.r.contains((int) event.getX(), (int) event.getY())) {
                                            return false;
                                        }
                                    }
                                    break;
                                case 14:
                                    if (canTouch) {
                                        System.out.println("@@@@@@@@@@ isup");
                                        if (!TriangleLayout.r.contains((int) event.getX(), (int) event.getY())) {
                                            return false;
                                        }
                                    }
                                    break;
                                case 15:
                                    // The r2 layout is raised in its parent's drawing and touch
                                    // order before the test, so this overlapping layout sits on
                                    // top for these two layouts.
                                    frontLayout = findViewById(R.id.r2);
                                    frontLayout.bringToFront();
                                    if (canTouch) {
                                        System.out.println("@@@@@@@@@@ isup");
                                        if (!LeftLayout.r.contains((int) event.getX(), (int) event.getY())) {
                                            return false;
                                        }
                                    }
                                    break;
                                case 16:
                                    frontLayout = findViewById(R.id.r2);
                                    frontLayout.bringToFront();
                                    if (canTouch) {
                                        System.out.println("@@@@@@@@@@ isup");
                                        if (!LeftLayout2_16.r.contains((int) event.getX(), (int) event.getY())) {
                                            return false;
                                        }
                                    }
                                    break;
                                case 20:
                                    if (canTouch) {
                                        System.out.println("@@@@@@@@@@ isup");
                                        if (!CuttedEdgeBottomLayout.r.contains((int) event.getX(), (int) event.getY())) {
                                            return false;
                                        }
                                    }
                                    break;

                            }


                            break;
                        case 3:
                            switch (layoutIndex) {
                                case 1:
                                    if (canTouch) {
                                        System.out.println("@@@@@@@@@@ isup");
                                        if (!RhombusLayout.clipRegion.contains((int) event.getX(), (int) event.getY())) {
                                            return false;
                                        }
                                    }
                                    break;
                                case 2:
                                case 9:
                                    if (canTouch) {
                                        System.out.println("@@@@@@@@@@ isup");
                                        if (!HexaganLayout.r.contains((int) event.getX(), (int) event.getY())) {
                                            return false;
                                        }
                                    }
                                    break;
                                case 12:
                                    frontLayout = findViewById(R.id.r2);
                                    // Both r2 and r3 are raised, r3 last, so r3 ends up frontmost
                                    // of the two.
                                    frontLayout3 = findViewById(R.id.r3);
                                    frontLayout.bringToFront();
                                    frontLayout3.bringToFront();
                                    if (canTouch) {
                                        System.out.println("@@@@@@@@@@ isup");
                                        if (!RightLayout3_12.r.contains((int) event.getX(), (int) event.getY())) {
                                            return false;
                                        }
                                    }
                                    break;
                                // Only the raise happens here; there is no shape test, so every
                                // touch-down is accepted for this layout.
                                case 14:
                                    frontLayout = findViewById(R.id.r2);

                                    frontLayout.bringToFront();

                                    break;
                                case 16:
                                    if (canTouch) {
                                        System.out.println("@@@@@@@@@@ isup");
                                        if (!CircleLayout.r.contains((int) event.getX(), (int) event.getY())) {
                                            return false;
                                        }
                                    }
                                    break;
                                case 19:
                                    if (canTouch) {
                                        System.out.println("@@@@@@@@@@ isup");
                                        if (!BottomLayout.r.contains((int) event.getX(), (int) event.getY())) {
                                            return false;
                                        }
                                    }
                                    break;
                                case 20:
                                    if (canTouch) {
                                        System.out.println("@@@@@@@@@@ isup");
                                        if (!Cross3_2.r.contains((int) event.getX(), (int) event.getY())) {
                                            return false;
                                        }
                                    }
                                    break;
                            }

                            break;
                        case 4:
                            // For four photos only layout 18 has a shape test; any other layout
                            // accepts the touch-down outright.
                            if (layoutIndex == 18) {
                                if (canTouch) {
                                    System.out.println("@@@@@@@@@@ isup");
                                    if (!RightTriangle.r.contains((int) event.getX(), (int) event.getY())) {
                                        return false;
                                    }
                                }
                            }
                            break;
                        case 5:
                            if (layoutIndex == 12) {
                                if (canTouch) {
                                    System.out.println("@@@@@@@@@@ isup");
                                    if (!LeftLayout5_12.clipRegion.contains((int) event.getX(), (int) event.getY())) {
                                        return false;
                                    }
                                }
                            }
                            break;

                    }
                    // Reached only when the touch-down passed or had no shape test; later moves
                    // then skip the hit test until touch-up.
                    canTouch = false;
                    break;
                case MotionEvent.ACTION_UP:
                    canTouch = true;
                    break;
                case MotionEvent.ACTION_MOVE:
                    canTouch = false;
                    break;
            }

            // The option panels are hidden on every event that gets this far, including moves and
            // touch-ups.
            backgroundOptions.setVisibility(View.INVISIBLE);
            backgroundOptions2.setVisibility(View.INVISIBLE);
            scrollView.setVisibility(View.INVISIBLE);
            overlayLayout.setVisibility(View.INVISIBLE);

            // colorImage is treated as this slot's image view from here on, for both the swap and
            // the gesture matrix.
            mainImageView = colorImage;

            selectedIndex = 2;

            if (swapPending) {
                // Touching the same slot that was recorded gives only a toast. No bitmaps change,
                // and swapPending is still cleared below.
                if (selectedIndex == secondSlot) {
                    Toast.makeText(context, "please select another image", Toast.LENGTH_SHORT).show();
                } else {
                    // Example with secondSlot 1: bm is bitmapList[1] and swapBitmap is
                    // bitmapList[0]. This view then shows bitmapList[0], and the recorded view
                    // shows bitmapList[1].
                    Bitmap bm = bitmapList.get(selectedIndex - 1);

                    swapBitmap = bitmapList.get(secondSlot - 1);

                    mainImageView.setImageBitmap(swapBitmap);
                    previousImageView.setImageBitmap(bm);

                    // Each remove followed by an add at the same index replaces one element in
                    // place. The list size stays the same, so the second index stays valid. After
                    // the example, index 1 holds the old index 0 bitmap and the reverse.
                    bitmapList.remove(selectedIndex - 1);
                    bitmapList.add(selectedIndex - 1, swapBitmap);

                    bitmapList.remove(secondSlot - 1);
                    bitmapList.add(secondSlot - 1, bm);

                    // Both slots are passed by their 1-based number once their bitmaps have
                    // changed.
                    reset_Initialization(selectedIndex);
                    reset_Initialization(secondSlot);

                }
            } else {
                // With no swap pending, this slot becomes the recorded one, so a later touch on
                // another slot can swap with it.
                previousImageView = mainImageView;
                secondSlot = selectedIndex;
            }


            toolsPanel.setVisibility(View.INVISIBLE);
            animationLayout.setVisibility(View.VISIBLE);
            startAnim();
            // Cleared on every event that reaches here, whether a swap happened, was refused, or
            // was never pending.
            swapPending = false;

            currentImageTag = "image2";

            // The tag was just set, so this block runs on every accepted event.
            if ("image2".equals(currentImageTag)) {
                try {
                    // Every detector sees every event before the matrix is rebuilt, so the fields
                    // used below already include this event. Any exception thrown in this block is
                    // caught and dropped, and the event still counts as consumed.
                    mScaleDetector2.onTouchEvent(event);
                    mRotateDetector2.onTouchEvent(event);
                    mMoveDetector2.onTouchEvent(event);
                    gestureDetector2.onTouchEvent(event);

                    // Centre of the image after scaling. For example, a 400 by 300 image at scale
                    // 1.5 gives a centre of (300, 225).
                    float mScaledImageCenterX = (mImageWidth2 * mScaleFactor2) / 2;
                    float mScaledImageCenterY = (mImageHeight2 * mScaleFactor2) / 2;

                    // The order matters: scale about the origin, then rotate about the scaled
                    // centre, then translate so that centre lands on the focus point. With focus
                    // (500, 600) and centre (300, 225), the shift is (200, 375).
                    mMatrix2.reset();
                    mMatrix2.postScale(mScaleFactor2, mScaleFactor2);
                    mMatrix2.postRotate(mRotationDegrees2, mScaledImageCenterX, mScaledImageCenterY);
                    mMatrix2.postTranslate(mFocusX2 - mScaledImageCenterX,
                            mFocusY2 - mScaledImageCenterY);

                    // v is cast to ImageView, so this listener is only meant for ImageViews. With
                    // any other view type the cast throws and the matrix is not applied.
                    ImageView view = (ImageView) v;
                    view.setImageMatrix(mMatrix2);

                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            if (isPortrait) {
                                // The updates are posted to the seek bars' message queue rather
                                // than set inline, so they run after this touch callback returns.
                                scaleSeekBar.post(new Runnable() {
                                    public void run() {
                                        // Scale is stored as a fixed-point value, truncated by the
                                        // cast. For example, 1.5 becomes 150000, and 0.000004
                                        // becomes 0.
                                        scaleSeekBar.setProgress((int) (mScaleFactor2 * 100000));
                                    }
                                });

                                rotateSeekBar.post(new Runnable() {
                                    public void run() {
                                        // Degrees are truncated toward zero, so 45.9 becomes 45
                                        // and -10.7 becomes -10.
                                        rotateSeekBar.setProgress((int) mRotationDegrees2);
                                    }
                                });
                            }
                            // Cleared whether or not the seek bars were synced, so a second
                            // touch-down before a touch-up does not sync them again.
                            isPortrait = false;
                            break;
                        case MotionEvent.ACTION_UP:
                            isPortrait = true;
                            break;
                    }

                } catch (Exception e) {

                }
            }
            // Every touch that passed the hit test is consumed, so this view keeps getting the
            // rest of the gesture.
            return true;
        }
    };

    /*
     * Handles touches on the third and fourth photo slots of a multi-image frame. Each slot has its
     * own listener. The listener first checks whether a press lands inside the slot's shaped region,
     * then updates the selected slot, finishes any pending bitmap swap between two slots, and passes
     * the event to the scale, rotate, move and tap detectors before rebuilding that slot's image
     * matrix. Both listeners share bitmapList, the selection fields, canTouch and isPortrait, so a
     * gesture on one slot changes what the other slot sees next. Slots are numbered from 1, and slot
     * n's bitmap is at bitmapList index n-1.
     */
    /*
     * Activity that holds the slot views, the gesture detectors and each slot's transform state; the
     * listeners read imageCount and layoutIndex to choose which shape test applies.
     */
    RelativeLayout frame4Layout;
    /**
     * frame3Layout and bgLayout3 are assigned only inside thridImage, so they stay null until it
     * has run.
     */
    RelativeLayout frame3Layout;

    //3rd image
    /**
     * Double-tap targets, in order of use: currentImageView takes baseMatrixB, colorImage C,
     * image3View D, gradientImage E, borderImageA F and frameImageB G.
     */
    ImageView image3View,gradientImage;
    /**
     * Touch listener for slot 3, which is image3View inside frame3Layout.
     */
    public View.OnTouchListener mTouchListener3 =new View.OnTouchListener() {

        @SuppressLint("LongLogTag")
        @Override
        public boolean onTouch(View view, MotionEvent event) {

            // Clears the old selection outline, then shows frame3Layout as the border of the slot
            // just touched.
            makeselectionInvisible();
            selectedLayout=frame3Layout;
            borderLayoutA=frame3Layout;
            borderLayoutA.setVisibility(View.VISIBLE);
// Ignore touches that fall outside the shape of the selected frame.
if (event.getAction() == MotionEvent.ACTION_DOWN) {
    // Returning false from a DOWN refuses the whole gesture, so the event can go on to views
    // beneath this one. canTouch stays as it was on that path, because the early return comes
    // before it is cleared.
    switch (imageCount) {
        case 3:
            switch (layoutIndex) {
                case 1:
                case 2:
                case 7:
                case 12:
                    if (canTouch) {

                        // Layouts 1 and 12 use the circle region and 2 and 7 use the heart region;
                        // a press outside the region, such as in a corner of the square view, is
                        // refused.
                        if (layoutIndex == 1 || layoutIndex == 12) {

                            System.out.println("@@@@@@@@@@ isup");

                            if (!CircleLayout.r.contains((int) event.getX(), (int) event.getY())) {
                                return false;
                            }
                        } else {

                            System.out.println("@@@@@@@@@@ isup");

                            if (!HeartShape.r.contains((int) event.getX(), (int) event.getY())) {
                                return false;
                            }
                        }
                    }
                    break;
                case 9:
                    if (canTouch) {

                        System.out.println("@@@@@@@@@@ isup");

                        if (!HexaganLayout.r.contains((int) event.getX(), (int) event.getY())) {
                            return false;
                        }
                    }
                    break;
                case 10:
                    if (canTouch) {

                        System.out.println("@@@@@@@@@@ isup");

                        if (!RhombusLayout.clipRegion.contains((int) event.getX(), (int) event.getY())) {
                            return false;
                        }
                    }
                    break;
                case 13:
                    if (canTouch) {

                        System.out.println("@@@@@@@@@@ isup");

                        if (!TriangleLayout.r.contains((int) event.getX(), (int) event.getY())) {
                            return false;
                        }
                    }
                    break;
                case 14:
                    // For this layout the r3 container is raised above its siblings before the
                    // test, so slot 3 is drawn on top.
                    panelD = (RelativeLayout) findViewById(R.id.r3);
                    panelD.bringToFront();
                    if (canTouch) {

                        System.out.println("@@@@@@@@@@ isup");

                        if (!RightTriangle.r.contains((int) event.getX(), (int) event.getY())) {
                            return false;
                        }
                    }
                    break;
                case 19:
                    if (canTouch) {

                        System.out.println("@@@@@@@@@@ isup");

                        if (!BottomLayout.r.contains((int) event.getX(), (int) event.getY())) {
                            return false;
                        }
                    }
                    break;
                case 20:
                    if (canTouch) {

                        System.out.println("@@@@@@@@@@ isup");

                        if (!Cross3_3.r.contains((int) event.getX(), (int) event.getY())) {
                            return false;
                        }
                    }
                    break;

            }
            break;
        // With four images only layout 18 has a shape test here, and it runs without checking
        // canTouch; every other layout accepts a press anywhere in the view.
        case 4:

            if (layoutIndex == 18) {


                System.out.println("@@@@@@@@@@ isup");

                if (!TopTriangle.r.contains((int) event.getX(), (int) event.getY())) {
                    return false;
                }
            }

            break;
        // With seven images only layout 11 is tested, also without checking canTouch.
        case 7:

            if (layoutIndex == 11) {
                if (!RightTriangleLayout.r.contains((int) event.getX(), (int) event.getY())) {
                    return false;
                }
            }

            break;
    }
    // Reached only when the press was accepted, so the shape test is skipped for the rest of this
    // gesture.
    canTouch = false;
} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
    canTouch = false;
}
            if(event.getAction()==MotionEvent.ACTION_UP)
            {
                canTouch=true;
            }
            // Any touch on a slot closes the background and overlay pickers.
            backgroundOptions.setVisibility(View.INVISIBLE);
            backgroundOptions2.setVisibility(View.INVISIBLE);
            scrollView.setVisibility(View.INVISIBLE);
            overlayLayout.setVisibility(View.INVISIBLE);
            mainImageView=image3View;
            selectedIndex=3;
            // Swap example: with bitmapList [A,B,C,D], secondSlot 2 and a tap on slot 3, b is C
            // and swapBitmap is B, so both views change and the list becomes [A,C,B,D]. Tapping
            // the same slot twice only shows a toast and moves nothing.
            if(swapPending)
            {
                if(3==secondSlot)
                {
                    Toast.makeText(context, "please select another image", Toast.LENGTH_SHORT).show();
                }else {
                    Bitmap b=bitmapList.get(selectedIndex-1);
                    swapBitmap=bitmapList.get(secondSlot-1);
                    mainImageView.setImageBitmap(swapBitmap);
                    previousImageView.setImageBitmap(b);
                    // Calling remove(int) and then add at the same index replaces one entry
                    // without shifting the others; selectedIndex-1 is an int, so the index
                    // overload is chosen, not removal by object.
                    bitmapList.remove(selectedIndex-1);
                    bitmapList.add(selectedIndex-1,swapBitmap);
                    bitmapList.remove(secondSlot-1);
                    bitmapList.add(secondSlot-1,b);
                    // Both slots are passed to reset_Initialization because both now hold a
                    // different bitmap.
                    reset_Initialization(selectedIndex);
                    reset_Initialization(secondSlot);
                }
            }
            else
            {
                // With no swap pending, this tap only records slot 3 as the partner for a later
                // swap.
                previousImageView=mainImageView;
                secondSlot=3;
            }
            toolsPanel.setVisibility(View.INVISIBLE);
            animationLayout.setVisibility(View.VISIBLE);
            startAnim();
            // The pending swap is cleared on every event, including MOVE and UP, so it lasts for
            // at most one touch.
            swapPending=false;

            // currentImageTag is set just before the check, so the transform block always runs in
            // this listener.
            currentImageTag = "image3";

            // Perform image transformations.
            if ("image3".equals(currentImageTag)) {

                // Every event from DOWN through UP goes to all four detectors in turn, and the
                // matrix below is then rebuilt from the fields as they stand. Any exception in
                // this block is caught and ignored, and the listener still returns true.
                try {
                    // Let the ScaleGestureDetector inspect all events.
                    mScaleDetector3.onTouchEvent(event);

                    // Let the RotateGestureDetector inspect all events.
                    mRotateDetector3.onTouchEvent(event);

                    // Let the MoveGestureDetector inspect all events.
                    mMoveDetector3.onTouchEvent(event);

                    // The gestureDetector3 should inspect all events.
                    gestureDetector3.onTouchEvent(event);

                    // Calculate the center of the scaled image.
                    float centerX = (mImageWidth3 * mScaleFactor3) / 2;
                    // The center is that of the scaled image; a 400 by 300 image at scale 1.5
                    // gives a center of (300, 225).
                    float centerY = (mImageHeight3 * mScaleFactor3) / 2;

                    // Reset mMatrix3 for the manipulation.
                    mMatrix3.reset();

                    // Apply the scale.
                    mMatrix3.postScale(mScaleFactor3, mScaleFactor3);

                    // Apply the rotation.
                    mMatrix3.postRotate(mRotationDegrees3, centerX, centerY);

                    // Apply the translation.
                    mMatrix3.postTranslate(mFocusX3 - (centerX), mFocusY3 - (centerY));

                    // Set the mMatrix3 to the ImageView.
                    ImageView img = (ImageView) view;
                    // The image is scaled about the origin, rotated about the scaled center, then
                    // moved so that center lands on the focus point. With centerX 300 and mFocusX3
                    // 200, the image shifts left by 100, so its center sits at x 200.
                    img.setImageMatrix(mMatrix3);

                    int maskedAction = event.getAction();

                    switch (maskedAction) {
                        case MotionEvent.ACTION_DOWN: {
                            // On the first press of a gesture the seekbars are set from the
                            // current state, so scale 1.5 gives progress 150000 and a rotation of
                            // 30.7 degrees gives 30. Posting the update runs it from the UI queue
                            // after this touch is handled.
                            if (isPortrait) {
                                // Update seekbar to match scale.
                                scaleSeekBar.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        scaleSeekBar.setProgress((int) (mScaleFactor3 * 100000));
                                    }
                                });
                                // Update seekbar to match rotation.
                                rotateSeekBar.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        rotateSeekBar.setProgress((int) mRotationDegrees3);
                                    }
                                });
                            }

                            // Any further DOWN before the next UP skips the seekbar update.
                            isPortrait = false;
                            break;
                        }

                        case MotionEvent.ACTION_UP: {
                            isPortrait = true;
                            break;
                        }
                    }
                } catch (Exception ex) {
                }
            }

            return true;
        }

    };

    /**
     * Touch listener for slot 4, which is gradientImage inside frame4Layout. It mirrors the slot 3
     * listener, but it raises the touched view and gates all shape tests behind canTouch.
     */
    public View.OnTouchListener mTouchListener4 =new View.OnTouchListener() {

        @SuppressLint("LongLogTag")
        @Override
        public boolean onTouch(View view, MotionEvent event) {

            makeselectionInvisible();

            selectedLayout=frame4Layout;
            selectedLayout.setVisibility(View.VISIBLE);
            // Bringing the view to front on every event keeps slot 4 drawn above its sibling views
            // while it is touched.
            view.bringToFront();
            // UP is checked first here, unlike in the slot 3 listener, but the effect on canTouch
            // is the same.
            if(event.getAction()==MotionEvent.ACTION_UP)
            {
                canTouch=true;
            }
            else if(event.getAction()==MotionEvent.ACTION_DOWN)
            {
                // Ignore touches that fall outside the shape of the selected frame.
                if(canTouch) {
                    // Five-image layout 12 uses BottomLayout1, and four-image layouts 18, 9 and 19
                    // use BottomTriangle, RightLayout4_9 and HeartShape. So the same imageCount
                    // and layoutIndex can pick a different shape than slot 3 does.
                    switch (imageCount) {
                        case 5:
                            switch (layoutIndex) {
                                case 12:
                                    if (canTouch) {

                                        System.out.println("@@@@@@@@@@ isup");

                                        if (!BottomLayout1.r.contains((int) event.getX(), (int) event.getY())) {
                                            return false;
                                        }
                                    }


                                    break;
                            }
                            break;
                        case 4:

                            switch (layoutIndex) {
                                case 18:
                                    System.out.println("@@@@@@@@@@ isup");

                                    if (!BottomTriangle.r.contains((int) event.getX(), (int) event.getY())) {
                                        return false;
                                    }

                                    break;
                                case 9:
                                    if (!RightLayout4_9.r.contains((int) event.getX(), (int) event.getY())) {
                                        return false;
                                    }
                                    break;
                                case 19:
                                    if (!HeartShape.r.contains((int) event.getX(), (int) event.getY())) {
                                        return false;
                                    }
                                    break;
                            }

                            break;
                    }
                }
                // canTouch is cleared even when it was already false; a refused press returns
                // before this line.
                canTouch = false;
            }
            else if(event.getAction()==MotionEvent.ACTION_MOVE)
            {
                canTouch=false;
            }
            backgroundOptions.setVisibility(View.INVISIBLE);
            backgroundOptions2.setVisibility(View.INVISIBLE);
            scrollView.setVisibility(View.INVISIBLE);
            overlayLayout.setVisibility(View.INVISIBLE);

            // Selects gradientImage as the image view of slot 4.
            mainImageView=gradientImage;
            selectedIndex=4;
            // Same swap rule as slot 3, with slot 4 at list index 3, so bitmapList.get here needs
            // at least four entries.
            if(swapPending)
            {
                if(4==secondSlot)
                {
                    Toast.makeText(context, "please select another image", Toast.LENGTH_SHORT).show();
                }else {
                    Bitmap b=bitmapList.get(selectedIndex-1);
                    swapBitmap=bitmapList.get(secondSlot-1);
                    mainImageView.setImageBitmap(swapBitmap);
                    previousImageView.setImageBitmap(b);
                    bitmapList.remove(selectedIndex-1);
                    bitmapList.add(selectedIndex-1,swapBitmap);
                    bitmapList.remove(secondSlot-1);
                    bitmapList.add(secondSlot-1,b);
                    reset_Initialization(selectedIndex);
                    reset_Initialization(secondSlot);
                }
            }
            else
            {
                // Records slot 4 as the partner for the next swap.
                previousImageView=mainImageView;
                secondSlot=4;

            }
            toolsPanel.setVisibility(View.INVISIBLE);
            animationLayout.setVisibility(View.VISIBLE);
            startAnim();
            swapPending=false;

            currentImageTag = "image4";

            // Perform image transformations.
            if ("image4".equals(currentImageTag)) {

                // Same rebuild as for slot 3 but with the slot 4 fields, so changing one slot
                // never moves the other.
                try {
                    // Let the ScaleGestureDetector inspect all events.
                    mScaleDetector4.onTouchEvent(event);

                    // Let the RotateGestureDetector inspect all events.
                    mRotateDetector4.onTouchEvent(event);

                    // Let the MoveGestureDetector inspect all events.
                    mMoveDetector4.onTouchEvent(event);

                    // The gestureDetector4 should inspect all events.
                    gestureDetector4.onTouchEvent(event);

                    // Calculate the center of the scaled image.
                    float centerX = (mImageWidth4 * mScaleFactor4) / 2;
                    float centerY = (mImageHeight4 * mScaleFactor4) / 2;

                    // Reset mMatrix4 for the manipulation.
                    mMatrix4.reset();

                    // Apply the scale.
                    mMatrix4.postScale(mScaleFactor4, mScaleFactor4);

                    // Apply the rotation.
                    mMatrix4.postRotate(mRotationDegrees4, centerX, centerY);

                    // Apply the translation.
                    mMatrix4.postTranslate(mFocusX4 - (centerX), mFocusY4 - (centerY));

                    // Set the mMatrix4 to the ImageView.
                    ImageView img = (ImageView) view;
                    // The rebuilt matrix replaces the view's previous one; at scale 2, a
                    // 200-pixel-wide image has centerX 200, and its center is placed at mFocusX4.
                    img.setImageMatrix(mMatrix4);

                    int maskedAction = event.getAction();

                    switch (maskedAction) {
                        case MotionEvent.ACTION_DOWN: {
                            if (isPortrait) {
                                // Update seekbar to match scale.
                                scaleSeekBar.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The 100000 factor is the same as in the slot 3 listener,
                                        // so both slots map scale to progress the same way.
                                        scaleSeekBar.setProgress((int) (mScaleFactor4 * 100000));
                                    }
                                });
                                // Update seekbar to match rotation.
                                rotateSeekBar.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        rotateSeekBar.setProgress((int) mRotationDegrees4);
                                    }
                                });
                            }

                            // isPortrait is shared with slot 3, so a DOWN here also stops slot 3's
                            // seekbar update until an UP arrives.
                            isPortrait = false;
                            break;
                        }

                        case MotionEvent.ACTION_UP: {
                            isPortrait = true;
                            break;
                        }
                    }
                } catch (Exception ex) {
                }
            }

            return true;
        }

    };

    /*
     * Routes touches on three image slots (5, 6 and 7) through one shared pattern: an optional hit
     * test that may decline the touch, then panel visibility changes, then either recording the slot
     * or completing a pending swap with a previously recorded slot. After that, each event goes to
     * that slot's scale, rotate, move and tap detectors, and the slot's image matrix is rebuilt from
     * the scale, rotation and focus values. The three listeners share selectedLayout, mainImageView,
     * previousImageView, secondSlot, swapPending, canTouch and isPortrait, so a touch on one slot
     * changes how the next touch on another slot behaves. Slot numbers are 1-based, while bitmapList
     * is indexed from 0, so slot n lives at index n - 1.
     */
    // Touch listeners for image slots 5, 6 and 7, which select, swap, move, scale and rotate
    // the chosen image.
    ImageView borderImageA;
    /**
     * Image views for slots six and seven, each looked up twice by its slot method; both lookups
     * use the same id and so return the same view.
     */
    ImageView frameImageB;
    /**
     * Content layouts of slots six and seven; each receives the same padding as its background
     * layout so the two stay aligned.
     */
    RelativeLayout layout5,layout6,layout7;
    /**
     * On ACTION_DOWN with imageCount 5 and layoutIndex 12, or count 6 with layout 4 or 5, or count
     * 7 with layout 11, it declines touches outside the shape test for that layout. It returns
     * false then, before any shared state other than the selection outline is changed.
     */
    public View.OnTouchListener mTouchListener5 = new View.OnTouchListener() {
        @SuppressLint("LongLogTag")
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            // Clears the outline of whichever slot was selected before, so only layout5 is left
            // showing after the next two lines.
            makeselectionInvisible();
            selectedLayout = layout5;
            selectedLayout.setVisibility(View.VISIBLE);
            view.bringToFront();
            // Uses the raw action, so pointer-down and pointer-up of a second finger carry index
            // bits and match none of these cases, leaving canTouch unchanged during a pinch.
            switch (event.getAction()){
                case MotionEvent.ACTION_DOWN:
                    // The hit test below runs only when canTouch is true, i.e. on the first down
                    // after an up; while a gesture is in progress any point is accepted.
                    switch(imageCount){
                        case 5:
                            if(layoutIndex==12){
                                if(canTouch) {
                                    System.out.println("@@@@@@@@@@ isup");
                                    // When RightLayout5_12.r.contains rejects the
                                    // integer-truncated touch point, the listener returns false,
                                    // so slot 5 declines this down and none of the state below is
                                    // changed.
                                    if (!RightLayout5_12.r.contains((int) event.getX(),
                                            (int) event.getY()))
                                    {
                                        return false;
                                    }
                                }
                            }
                            break;
                        case 6:
                            if(layoutIndex==4){
                                if(canTouch) {
                                    System.out.println("@@@@@@@@@@ isup");
                                    if (!LeftLayout3.r.contains((int) event.getX(),
                                            (int) event.getY()))
                                    {
                                        return false;
                                    }
                                }
                            }
                            else if(layoutIndex==5){
                                if(canTouch) {
                                    System.out.println("@@@@@@@@@@ isup");
                                    if (!LeftLayout4.clipRegion.contains((int) event.getX(),
                                            (int) event.getY()))
                                    {
                                        return false;
                                    }
                                }
                            }
                            break;
                        case 7:
                            if(layoutIndex==11){
                                if(canTouch) {
                                    System.out.println("@@@@@@@@@@ isup");
                                    if (!RightTriangleLayout1.r.contains(
                                            (int) event.getX(),
                                            (int) event.getY())
                                    )
                                    {
                                        return false;
                                    }
                                }
                            }
                            break;
                    }
                    // Reached only when the touch is accepted, so no further hit test runs until
                    // ACTION_UP sets canTouch back to true.
                    canTouch =false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    canTouch =false;
                    break;
                case MotionEvent.ACTION_UP:
                    canTouch =true;
                    break;
            }
            // Every event, including moves, hides the option panels and the overlay and shows the
            // animation panel further down.
            backgroundOptions.setVisibility(View.INVISIBLE);
            backgroundOptions2.setVisibility(View.INVISIBLE);
            scrollView.setVisibility(View.INVISIBLE);
            overlayLayout.setVisibility(View.INVISIBLE);
            // After this assignment, mainImageView is this slot's view; previousImageView still
            // points at the view recorded when swapPending was false.
            mainImageView = borderImageA;
            selectedIndex = 5;
            if (swapPending) {

                //Choose second slot again if it is same as first one
                if (5 == secondSlot) {
                    Toast.makeText(context, "please select another image", Toast.LENGTH_SHORT).show();
                }

                //Switch between first slot and second slot
                else {
                    // Example: with slot 3 recorded (secondSlot 3) and slot 5 now touched,
                    // tempBitmap is index 4 and swapBitmap is index 2; the two views then show
                    // each other's bitmaps.
                    Bitmap tempBitmap = bitmapList.get(selectedIndex - 1);
                    swapBitmap = bitmapList.get(secondSlot - 1);
                    mainImageView.setImageBitmap(swapBitmap);
                    previousImageView.setImageBitmap(tempBitmap);


                    // Removing and reinserting at the same index replaces the entry without
                    // shifting the others, so index 4 now holds the bitmap that came from slot 3.
                    bitmapList.remove(selectedIndex - 1);
                    bitmapList.add(selectedIndex - 1, swapBitmap);

                    // This is safe after the first replacement because it did not change the list
                    // length; index 2 now receives slot 5's old bitmap.
                    bitmapList.remove(secondSlot - 1);
                    bitmapList.add(secondSlot - 1, tempBitmap);

                    // Both slots are reinitialised after the swap, since their images have changed
                    // places.
                    reset_Initialization(selectedIndex);
                    reset_Initialization(secondSlot);

                }
            } else {
                // With no swap pending, this slot becomes the one a later swap pairs with, and its
                // view is remembered so that swap can set its bitmap.
                previousImageView = mainImageView;
                secondSlot = 5;
            }

            toolsPanel.setVisibility(View.INVISIBLE);
            animationLayout.setVisibility(View.VISIBLE);
            startAnim();
            // Cleared after both branches, so a same-slot touch only shows the toast and ends swap
            // mode without swapping.
            swapPending = false;

            currentImageTag ="image5";
            switch (currentImageTag) {
                case "image5":
                    try {
                        // All four detectors see every event before the matrix is rebuilt; they
                        // are expected to update the slot-5 scale, rotation and focus fields that
                        // the lines below read.
                        mScaleDetector5.onTouchEvent(event);
                        mRotateDetector5.onTouchEvent(event);
                        mMoveDetector5.onTouchEvent(event);
                        gestureDetector5.onTouchEvent(event);

                        // Center of the image after scaling, e.g. a 200×100 image at factor 2
                        // gives (200, 100).
                        float scaledImageCenterX = (mImageWidth5 * mScaleFactor5) / 2;
                        float scaledImageCenterY = (mImageHeight5 * mScaleFactor5) / 2;
                        // The order matters: scale about the origin, rotate about the scaled
                        // center, then translate. With center (200, 100) and focus (300, 250), the
                        // shift is (100, 150), so the rotated center lands exactly on the focus
                        // point.
                        mMatrix5.reset();
                        mMatrix5.postScale(mScaleFactor5,
                                mScaleFactor5);
                        mMatrix5.postRotate(mRotationDegrees5,
                                scaledImageCenterX,
                                scaledImageCenterY);
                        mMatrix5.postTranslate(mFocusX5 - scaledImageCenterX,
                                mFocusY5 - scaledImageCenterY);

                        ((ImageView) view).setImageMatrix(mMatrix5);

                      // Runs after the matrix is applied, so the seek bars read the values as they
                      // stand after the detectors processed this down event.
                      switch (event.getAction()) {
                          case MotionEvent.ACTION_DOWN:
                          {
                              // Only the first down of a gesture syncs the seek bars; later downs
                              // before an up skip it because isPortrait is already false.
                              if (isPortrait) {
                                  scaleSeekBar.post(new Runnable() {
                                      @Override
                                      public void run() {
                                          // Posted rather than set directly, so the progress
                                          // change runs in a later UI pass after this touch event
                                          // has been handled.
                                          scaleSeekBar.setProgress((int) (mScaleFactor5 * 100000.0f));
                                      }
                                  });

                                  rotateSeekBar.post(new Runnable() {
                                      @Override
                                      public void run() {
                                          rotateSeekBar.setProgress((int) mRotationDegrees5);
                                      }
                                  });
                              }
                              isPortrait = false;
                              break;
                          }
                          case MotionEvent.ACTION_UP: {
                              // Setting the flag again here arms the seek-bar sync for the next
                              // gesture on any of the three slots, since the flag is shared.
                              isPortrait = true;
                              break;
                          }
                      }
                    } catch(Exception e) {

                    }
                    break;
            }
            // Consuming every event that passes the hit test keeps the rest of the gesture coming
            // to this view, which the move, scale and rotate detectors need.
            return true;
        }
    };
    /**
     * Follows the same steps as the slot-5 listener for slot 6 and frameImageB, except that it
     * runs no hit test, so every touch on this view is accepted.
     */
    public View.OnTouchListener mTouchListener6 = new View.OnTouchListener() {
        @SuppressLint("LongLogTag")
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            makeselectionInvisible();
            selectedLayout = layout6;
            selectedLayout.setVisibility(View.VISIBLE);
            view.bringToFront();
            // With no hit test here, ACTION_DOWN only clears canTouch, which still suppresses the
            // hit tests of slots 5 and 7 until the next up.
            switch (event.getAction()){
                case MotionEvent.ACTION_DOWN:
                    canTouch =false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    canTouch =false;
                    break;
                case MotionEvent.ACTION_UP:
                    canTouch =true;
                    break;
            }
            backgroundOptions.setVisibility(View.INVISIBLE);
            backgroundOptions2.setVisibility(View.INVISIBLE);
            scrollView.setVisibility(View.INVISIBLE);
            overlayLayout.setVisibility(View.INVISIBLE);
            // frameImageB is the view for slot 6; its bitmap sits at bitmapList index 5.
            mainImageView = frameImageB;
            selectedIndex = 6;
            // When a swap is pending and secondSlot differs from 6, indices 5 and secondSlot - 1
            // exchange bitmaps in the views and in the list, and both slots are reinitialised.
            if (swapPending) {

                //Choose second slot again if it is same as first one
                if (6 == secondSlot) {
                    Toast.makeText(context, "please select another image", Toast.LENGTH_SHORT).show();
                }

                //Switch between first slot and second slot
                else {
                    Bitmap tempBitmap = bitmapList.get(selectedIndex - 1);
                    swapBitmap = bitmapList.get(secondSlot - 1);
                    mainImageView.setImageBitmap(swapBitmap);
                    previousImageView.setImageBitmap(tempBitmap);


                    bitmapList.remove(selectedIndex - 1);
                    bitmapList.add(selectedIndex - 1, swapBitmap);

                    bitmapList.remove(secondSlot - 1);
                    bitmapList.add(secondSlot - 1, tempBitmap);

                    reset_Initialization(selectedIndex);
                    reset_Initialization(secondSlot);

                }
            } else {
                // Records slot 6 as the first half of a future swap.
                previousImageView = mainImageView;
                secondSlot = 6;
            }
            toolsPanel.setVisibility(View.INVISIBLE);
            animationLayout.setVisibility(View.VISIBLE);
            startAnim();
            // Cleared on every event, so a pending swap is consumed by the first slot touched,
            // including slot 6 itself.
            swapPending = false;

            currentImageTag ="image6";
            switch (currentImageTag)
            {
                case "image6":
                    try{
                        // Feeds the slot-6 detectors, which are expected to update mScaleFactor6,
                        // mRotationDegrees6 and the slot-6 focus fields used below.
                        mScaleDetector6.onTouchEvent(event);
                        mRotateDetector6.onTouchEvent(event);
                        mMoveDetector6.onTouchEvent(event);
                        gestureDetector6.onTouchEvent(event);

                        // The same composition as slot 5: scale, then rotate about the scaled
                        // center, then shift that center to (mFocusX6, mFocusY6).
                        float scaledImageCenterX = (mImageWidth6 * mScaleFactor6) / 2;
                        float scaledImageCenterY = (mImageHeight6 * mScaleFactor6) / 2;
                        mMatrix6.reset();
                        mMatrix6.postScale(mScaleFactor6,
                                mScaleFactor6);
                        mMatrix6.postRotate(mRotationDegrees6,
                                scaledImageCenterX,
                                scaledImageCenterY);
                        mMatrix6.postTranslate(mFocusX6 - scaledImageCenterX,
                                mFocusY6 - scaledImageCenterY);

                        ((ImageView) view).setImageMatrix(mMatrix6);

                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                            {
                                if (isPortrait) {
                                    scaleSeekBar.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // A factor of 0.75 sets progress to 75000; the cast
                                            // truncates any fraction below one progress unit.
                                            scaleSeekBar.setProgress((int) (mScaleFactor6 * 100000.0f));
                                        }
                                    });

                                    rotateSeekBar.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            rotateSeekBar.setProgress((int) mRotationDegrees6);
                                        }
                                    });
                                }
                                isPortrait = false;
                                break;
                            }
                            // Re-arms the shared flag so the next down on any slot syncs the seek
                            // bars again.
                            case MotionEvent.ACTION_UP: {
                                isPortrait = true;
                                break;
                            }
                        }

                    }catch (Exception e){

                    }
                    break;
            }
            // Always consumes the event, since this listener has no path that returns false.
            return true;
        }
    };
    /**
     * Follows the same steps for slot 7 and imageView7; its only hit test uses RhombusLayout when
     * imageCount is 7 and layoutIndex is 11.
     */
    public View.OnTouchListener mTouchListener7 = new View.OnTouchListener() {
        @SuppressLint("LongLogTag")
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            makeselectionInvisible();
            selectedLayout = layout7;
            selectedLayout.setVisibility(View.VISIBLE);
            view.bringToFront();
            // As in the other listeners, only plain down, move and up change canTouch, so pointer
            // events of a second finger leave it as it is.
            switch (event.getAction()){
                case MotionEvent.ACTION_DOWN:
                    switch(imageCount) {
                        case 7:
                            if (layoutIndex == 11) {
                                if (canTouch) {

                                    System.out.println("@@@@@@@@@@ isup");

                                    // When RhombusLayout.clipRegion.contains rejects the truncated touch
                                    // point on the first down of a gesture, this slot declines the
                                    // touch before changing any shared state.
                                    if (!RhombusLayout.clipRegion.contains(
                                            (int) event.getX(),
                                            (int) event.getY())
                                    ) {
                                        return false;
                                    }
                                }
                            }
                            break;
                    }
                    canTouch =false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    canTouch =false;
                    break;
                case MotionEvent.ACTION_UP:
                    canTouch =true;
                    break;
            }
            backgroundOptions.setVisibility(View.INVISIBLE);
            backgroundOptions2.setVisibility(View.INVISIBLE);
            scrollView.setVisibility(View.INVISIBLE);
            overlayLayout.setVisibility(View.INVISIBLE);
            // imageView7 is the view for slot 7; its bitmap sits at bitmapList index 6.
            mainImageView = imageView7;
            selectedIndex = 7;
            if (swapPending) {

                //Choose second slot again if it is same as first one
                if (7 == secondSlot) {
                    Toast.makeText(context, "please select another image", Toast.LENGTH_SHORT).show();
                }

                //Switch between first slot and second slot
                else {
                    // Example: with slot 5 recorded, index 6 and index 4 exchange bitmaps, and
                    // imageView7 and borderImageA swap what they display.
                    Bitmap tempBitmap = bitmapList.get(selectedIndex - 1);
                    swapBitmap = bitmapList.get(secondSlot - 1);
                    mainImageView.setImageBitmap(swapBitmap);
                    previousImageView.setImageBitmap(tempBitmap);


                    bitmapList.remove(selectedIndex - 1);
                    bitmapList.add(selectedIndex - 1, swapBitmap);

                    bitmapList.remove(secondSlot - 1);
                    bitmapList.add(secondSlot - 1, tempBitmap);

                    // Both swapped slots are reinitialised, one by selectedIndex (7) and one by
                    // secondSlot.
                    reset_Initialization(selectedIndex);
                    reset_Initialization(secondSlot);

                }
            } else {
                // Records slot 7 as the slot a later pending swap will pair with.
                previousImageView = mainImageView;
                secondSlot = 7;
            }
            toolsPanel.setVisibility(View.INVISIBLE);
            animationLayout.setVisibility(View.VISIBLE);
            startAnim();
            swapPending = false;

            currentImageTag ="image7";
            switch (currentImageTag)
            {
                case "image7":
                    try{
                        // Feeds the slot-7 detectors before the slot-7 matrix is rebuilt from
                        // their updated fields.
                        mScaleDetector7.onTouchEvent(event);
                        mRotateDetector7.onTouchEvent(event);
                        mMoveDetector7.onTouchEvent(event);
                        gestureDetector7.onTouchEvent(event);

                        // The same three-step matrix as the other slots, pivoting on the center of
                        // the scaled image and placing it at (mFocusX7, mFocusY7).
                        float scaledImageCenterX = (mImageWidth7 * mScaleFactor7) / 2;
                        float scaledImageCenterY = (mImageHeight7 * mScaleFactor7) / 2;
                        mMatrix7.reset();
                        mMatrix7.postScale(mScaleFactor7,
                                mScaleFactor7);
                        mMatrix7.postRotate(mRotationDegrees7,
                                scaledImageCenterX,
                                scaledImageCenterY);
                        mMatrix7.postTranslate(mFocusX7 - scaledImageCenterX,
                                mFocusY7 - scaledImageCenterY);

                        ((ImageView) view).setImageMatrix(mMatrix7);

                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                            {
                                if (isPortrait) {
                                    scaleSeekBar.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Shows the slot-7 scale times 100000; with a factor
                                            // of 1 the progress is 100000.
                                            scaleSeekBar.setProgress((int) (mScaleFactor7 * 100000.0f));
                                        }
                                    });

                                    rotateSeekBar.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            rotateSeekBar.setProgress((int) mRotationDegrees7);
                                        }
                                    });
                                }
                                isPortrait = false;
                                break;
                            }
                            case MotionEvent.ACTION_UP: {
                                isPortrait = true;
                                break;
                            }
                        }

                    }catch (Exception e){

                    }
                    break;
            }
            // Consumes every event that passes the rhombus check, so the detectors receive the
            // whole gesture.
            return true;
        }
    };

    /*
     * Lets the user pick one of three photo slots (8, 9 and 10) and pinch, rotate and drag its image,
     * with each slot keeping its own scale, rotation, focus point and Matrix. Each slot's touch
     * listener marks that slot as selected and hides the option panels. It can then swap bitmaps with
     * the slot chosen before it, feeds the event to the slot's detectors, and rebuilds the image
     * matrix from the slot's fields. Slot numbers map to bitmapList index slot minus one, so the list
     * must hold at least ten entries. A separate helper writes a bitmap to a fixed temp file,
     * registers it with MediaStore and keeps its Uri in cameraImageUri.
     */

    /**
     * File Uri of the last temp image written by createImageFile4.
     */
    Uri cameraImageUri;

    /**
     * Writes image to a fixed temp100.jpg, replacing the previous file, then inserts a MediaStore
     * row for that path below Android 11; a null or recycled image, or a failed mkdirs on newer
     * releases, returns before cameraImageUri changes, and a failed write sets it to null.
     */
    private void createImageFile4(Bitmap image) {
        File storageDir = null;
        // Up to API 24 the file goes under the shared external storage root and a failed mkdirs is
        // ignored; later releases use the app's own external files directory, where a failed
        // mkdirs aborts.
        if (sdkVersion <= Build.VERSION_CODES.N) {
            storageDir = new File(Environment.getExternalStorageDirectory()
                    + "/Love Photo Frame/temp");
            if (!storageDir.exists()) {
                storageDir.mkdirs();
            }
        } else {
            storageDir = new File(getExternalFilesDir(null).getAbsolutePath() + "/temp");
            if (!storageDir.exists()) {
                if (!storageDir.mkdirs()) {
                    return;
                }
            }
        }

        if (image == null || image.isRecycled())
            return;

        // A fixed name means each call overwrites one file instead of piling up new ones.
        String timeStamp = "temp100";

        File newFile = new File(storageDir.getPath()
                + java.io.File.separator + timeStamp + ".jpg");
        // An IOException while recreating the file is only printed; the stream below still opens
        // the same path.
        if (newFile.exists()) {
            if (newFile.delete()) {
                try {
                    newFile.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(newFile);
            // PNG ignores the quality argument. A write failure clears cameraImageUri and returns.
            image.compress(Bitmap.CompressFormat.PNG, 100, fos);
        } catch (Exception e) {
            e.printStackTrace();
            cameraImageUri = null;
            return;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        ContentValues values = new ContentValues(3);
        values.put(MediaStore.Images.Media.TITLE, "temp");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.Images.Media.DATA, newFile.getAbsolutePath());
        // The stored Uri is a file Uri built from the path; the content Uri that insert returns is
        // discarded.
        cameraImageUri = Uri.fromFile(newFile.getAbsoluteFile());
        // From Android 11 on, inserting a private-folder path throws, so the row is skipped there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        }
    }

    /**
     * Returns a new bitmap of source turned by angle degrees; createBitmap sizes the result to the
     * rotated bounds, so a 100x50 source at 90 degrees becomes 50x100. The intermediate
     * createScaledBitmap keeps the source's width and height, so no dimension changes before the
     * rotation.
     */
    public Bitmap RotateBitmap(Bitmap source, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        Bitmap bmp2 = Bitmap.createScaledBitmap(source, source.getWidth(), source.getHeight(), true);
        return Bitmap.createBitmap(bmp2, 0, 0, bmp2.getWidth(), bmp2.getHeight(), matrix, true);
    }

    /**
     * Handles every event on slot 8: selects it, hides the panels, performs or arms a swap, starts
     * the animation and then applies the gesture transform.
     */
    public View.OnTouchListener mTouchListener8 = new View.OnTouchListener() {
        @SuppressLint({"LongLogTag", "ClickableViewAccessibility"})
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            // Slot 8's layout is shown after makeselectionInvisible runs, so this visibility holds
            // whatever that call changed.
            makeselectionInvisible();
            selectedLayout = imageLayout8;
            selectedLayout.setVisibility(View.VISIBLE);

            // Raises the touched image above the overlapping slots so it draws and receives
            // touches on top.
            view.bringToFront();
            // getAction is not masked, so secondary-pointer down and up codes match none of these
            // cases and leave canTouch unchanged.
            int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_UP: {
                    canTouch = true;
                    break;

                }
                case MotionEvent.ACTION_DOWN: {
                    canTouch = false;
                    break;
                }
                case MotionEvent.ACTION_MOVE: {
                    canTouch = false;
                    break;
                }
            }

            // These panels are hidden on every event, moves included, not only on the first down.
            backgroundOptions.setVisibility(View.INVISIBLE);
            backgroundOptions2.setVisibility(View.INVISIBLE);
            scrollView.setVisibility(View.INVISIBLE);
            overlayLayout.setVisibility(View.INVISIBLE);
            // Set before the swap check, so the branch below compares secondSlot against this
            // slot's number.
            mainImageView = imageView8;
            selectedIndex = 8;

            // A pending swap exchanges this slot's bitmap with the previously chosen slot's
            if (swapPending) {
                if (selectedIndex == secondSlot) {
                    Toast.makeText(context, "please select another image", Toast.LENGTH_SHORT).show();
                } else {
                    // Example with secondSlot 9 touched before this slot 8: prev takes index 7 and
                    // swapBitmap index 8; after the two remove/add pairs, index 7 holds slot 9's
                    // old bitmap and index 8 holds slot 8's.
                    Bitmap prev = bitmapList.get(selectedIndex - 1);
                    swapBitmap = bitmapList.get(secondSlot - 1);
                    mainImageView.setImageBitmap(swapBitmap);
                    previousImageView.setImageBitmap(prev);

                    bitmapList.remove(selectedIndex - 1);
                    bitmapList.add(selectedIndex - 1, swapBitmap);
                    bitmapList.remove(secondSlot - 1);
                    bitmapList.add(secondSlot - 1, prev);
                    // Called after bitmapList is updated, so both slots are re-initialised against
                    // the swapped order.
                    reset_Initialization(selectedIndex);
                    reset_Initialization(secondSlot);
                }
            } else {
                // mainImageView was just set to imageView8, so previousImageView and secondSlot
                // both name this slot as the partner for a later swap.
                previousImageView = mainImageView;
                secondSlot = selectedIndex;
            }
            toolsPanel.setVisibility(View.INVISIBLE);
            animationLayout.setVisibility(View.VISIBLE);
            startAnim();
            // Cleared even after the same-slot toast, so a swap must be re-armed; the moves that
            // follow a swap take the else branch.
            swapPending = false;

            currentImageTag = "image8";

            if (currentImageTag.equals("image8")) {
                try {
                    mScaleDetector8.onTouchEvent(event);
                    mRotateDetector8.onTouchEvent(event);
                    mMoveDetector8.onTouchEvent(event);
                    gestureDetector8.onTouchEvent(event);

                    // Example: a 200x100 image at scale 1.5 is 300x150 with centre (150, 75); with
                    // focus (400, 300) the translate is (250, 225), which puts that centre on the
                    // focus point.
                    float scaledImageCenterXF = (mImageWidth8 * mScaleFactor8) / 2.f;
                    float scaledImageCenterYF = (mImageHeight8 * mScaleFactor8) / 2.f;

                    mMatrix8.reset();
                    mMatrix8.postScale(mScaleFactor8, mScaleFactor8);
                    // Rotating about the scaled centre leaves the centre in place, so the
                    // translate that follows still lands it exactly on the focus point.
                    mMatrix8.postRotate(mRotationDegrees8, scaledImageCenterXF, scaledImageCenterYF);
                    mMatrix8.postTranslate(mFocusX8 - scaledImageCenterXF, mFocusY8 - scaledImageCenterYF);

                    ImageView imgView = (ImageView) view;
                    imgView.setImageMatrix(mMatrix8);
                    // The seek bars sync only on the first down of a gesture: isPortrait turns
                    // false here and true again on up.
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            if (isPortrait) {
                                scaleSeekBar.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Runs after this event, reading the current scale: 1.0
                                        // gives progress 100000 and 0.25 gives 25000.
                                        scaleSeekBar.setProgress((int) (mScaleFactor8 * 100000));
                                    }
                                });
                                rotateSeekBar.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The cast truncates, so 30.9 degrees shows as 30.
                                        rotateSeekBar.setProgress((int) mRotationDegrees8);
                                    }
                                });
                            }
                            isPortrait = false;
                            break;
                        case MotionEvent.ACTION_UP:
                            isPortrait = true;
                            break;

                    }
                } catch (Exception e) {
                }
            }

            // Returning true claims the gesture, so this view keeps receiving the move and up
            // events that follow.
            return true;
        }
    };
    /**
     * Same flow as slot 8, using slot 9's layout, view and transform fields.
     */
    public View.OnTouchListener mTouchListener9 = new View.OnTouchListener() {
        @SuppressLint({"LongLogTag", "ClickableViewAccessibility"})
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            makeselectionInvisible();
            selectedLayout = imageLayout9;

            selectedLayout.setVisibility(View.VISIBLE);
            view.bringToFront();

            int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_UP: {
                    canTouch = true;
                    break;

                }
                case MotionEvent.ACTION_DOWN: {
                    canTouch = false;
                    break;
                }
                case MotionEvent.ACTION_MOVE: {
                    canTouch = false;
                    break;
                }
            }
            backgroundOptions.setVisibility(View.INVISIBLE);
            backgroundOptions2.setVisibility(View.INVISIBLE);
            scrollView.setVisibility(View.INVISIBLE);
            overlayLayout.setVisibility(View.INVISIBLE);
            mainImageView = imageView9;
            // With secondSlot 8 armed, touching this slot exchanges bitmapList indices 8 and 7.
            selectedIndex = 9;

            // A pending swap exchanges this slot's bitmap with the previously chosen slot's
            if (swapPending) {
                if (selectedIndex == secondSlot) {
                    Toast.makeText(context, "please select another image", Toast.LENGTH_SHORT).show();
                } else {
                    Bitmap prev = bitmapList.get(selectedIndex - 1);
                    swapBitmap = bitmapList.get(secondSlot - 1);
                    mainImageView.setImageBitmap(swapBitmap);
                    previousImageView.setImageBitmap(prev);

                    // Each remove/add pair leaves the list size unchanged, so the second pair's
                    // index is not shifted by the first.
                    bitmapList.remove(selectedIndex - 1);
                    bitmapList.add(selectedIndex - 1, swapBitmap);
                    bitmapList.remove(secondSlot - 1);
                    bitmapList.add(secondSlot - 1, prev);
                    reset_Initialization(selectedIndex);
                    reset_Initialization(secondSlot);
                }
            } else {
                previousImageView = mainImageView;
                secondSlot = selectedIndex;
            }
            toolsPanel.setVisibility(View.INVISIBLE);
            animationLayout.setVisibility(View.VISIBLE);
            startAnim();
            swapPending = false;

            currentImageTag = "image9";

            if (currentImageTag.equals("image9")) {
                try {
                    mScaleDetector9.onTouchEvent(event);
                    mRotateDetector9.onTouchEvent(event);
                    mMoveDetector9.onTouchEvent(event);
                    gestureDetector9.onTouchEvent(event);

                    // Example: a 400x400 image at scale 0.5 gives centre (100, 100); focus (100,
                    // 100) needs no translate.
                    float scaledImageCenterXF = (mImageWidth9 * mScaleFactor9) / 2.f;
                    float scaledImageCenterYF = (mImageHeight9 * mScaleFactor9) / 2.f;

                    mMatrix9.reset();
                    mMatrix9.postScale(mScaleFactor9, mScaleFactor9);
                    mMatrix9.postRotate(mRotationDegrees9, scaledImageCenterXF, scaledImageCenterYF);
                    mMatrix9.postTranslate(mFocusX9 - scaledImageCenterXF, mFocusY9 - scaledImageCenterYF);

                    ImageView imgView = (ImageView) view;
                    imgView.setImageMatrix(mMatrix9);
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            if (isPortrait) {
                                scaleSeekBar.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The runnable reads mScaleFactor9 when it runs, not when
                                        // it is posted, so a scale changed by this event is what
                                        // the bar shows.
                                        scaleSeekBar.setProgress((int) (mScaleFactor9 * 100000));
                                    }
                                });
                                rotateSeekBar.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        rotateSeekBar.setProgress((int) mRotationDegrees9);
                                    }
                                });
                            }
                            isPortrait = false;
                            break;
                        case MotionEvent.ACTION_UP:
                            isPortrait = true;

                            break;
                    }
                } catch (Exception e) {
                }
            }
            return true;
        }
    };
    /**
     * Same flow for slot 10, which reads bitmapList index 9; the list needs ten entries before
     * this slot is touched.
     */
    public View.OnTouchListener mTouchListener10 = new View.OnTouchListener() {
        @SuppressLint({"LongLogTag", "ClickableViewAccessibility"})
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            makeselectionInvisible();
            selectedLayout = imageLayout10;
            selectedLayout.setVisibility(View.VISIBLE);

            view.bringToFront();

            int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_UP: {
                    canTouch = true;
                    break;

                }
                case MotionEvent.ACTION_DOWN: {
                    canTouch = false;
                    break;
                }
                case MotionEvent.ACTION_MOVE: {
                    canTouch = false;
                    break;
                }
            }
            backgroundOptions.setVisibility(View.INVISIBLE);
            backgroundOptions2.setVisibility(View.INVISIBLE);
            scrollView.setVisibility(View.INVISIBLE);
            overlayLayout.setVisibility(View.INVISIBLE);

            mainImageView = imageView10;
            selectedIndex = 10;

            // A pending swap exchanges this slot's bitmap with the previously chosen slot's
            if (swapPending) {
                // Touching the armed slot again only shows the toast, and swapPending is still
                // cleared below.
                if (selectedIndex == secondSlot) {
                    Toast.makeText(context, "please select another image", Toast.LENGTH_SHORT).show();
                } else {
                    Bitmap prev = bitmapList.get(selectedIndex - 1);
                    swapBitmap = bitmapList.get(secondSlot - 1);
                    mainImageView.setImageBitmap(swapBitmap);
                    previousImageView.setImageBitmap(prev);

                    bitmapList.remove(selectedIndex - 1);
                    bitmapList.add(selectedIndex - 1, swapBitmap);
                    bitmapList.remove(secondSlot - 1);
                    bitmapList.add(secondSlot - 1, prev);
                    // Both slot numbers are re-initialised even when one of them is 8 or 9, whose
                    // listeners are separate.
                    reset_Initialization(selectedIndex);
                    reset_Initialization(secondSlot);
                }
            } else {
                previousImageView = mainImageView;
                secondSlot = selectedIndex;
            }
            toolsPanel.setVisibility(View.INVISIBLE);
            animationLayout.setVisibility(View.VISIBLE);
            startAnim();
            swapPending = false;

            currentImageTag = "image10";

            if (currentImageTag.equals("image10")) {
                try {
                    mScaleDetector10.onTouchEvent(event);
                    mRotateDetector10.onTouchEvent(event);
                    mMoveDetector10.onTouchEvent(event);
                    gestureDetector10.onTouchEvent(event);

                    // Example: a 300x200 image at scale 2 gives centre (300, 200); focus (500,
                    // 400) translates by (200, 200).
                    float scaledImageCenterXF = (mImageWidth10 * mScaleFactor10) / 2.f;
                    float scaledImageCenterYF = (mImageHeight10 * mScaleFactor10) / 2.f;

                    mMatrix10.reset();
                    mMatrix10.postScale(mScaleFactor10, mScaleFactor10);
                    mMatrix10.postRotate(mRotationDegrees10, scaledImageCenterXF, scaledImageCenterYF);
                    mMatrix10.postTranslate(mFocusX10 - scaledImageCenterXF, mFocusY10 - scaledImageCenterYF);

                    ImageView imgView = (ImageView) view;
                    imgView.setImageMatrix(mMatrix10);
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            if (isPortrait) {
                                scaleSeekBar.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The factor 100000 maps scale to progress, so the bar's
                                        // range must cover scale times 100000 for the position to
                                        // be shown.
                                        scaleSeekBar.setProgress((int) (mScaleFactor10 * 100000));
                                    }
                                });
                                rotateSeekBar.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        rotateSeekBar.setProgress((int) mRotationDegrees10);
                                    }
                                });
                            }
                            isPortrait = false;
                            break;
                        case MotionEvent.ACTION_UP:
                            isPortrait = true;
                            break;

                    }
                } catch (Exception e) {
                }
            }

            // Events are always consumed, even when the transform work above threw and was
            // skipped.
            return true;
        }
    };

    /*
     * Keeps up to ten separate transform states for images that share one ImageView, and rotates
     * whichever state selectedIndex picks. Each state is a Matrix plus the image size, scale factor,
     * rotation and focus point it is rebuilt from. RotateImage stores the new angle, rebuilds that
     * Matrix from scratch and pushes it to mainImageView. A separate path passes half the corner
     * radius to the rounded layout, calls changeLayout and then replaces the layout field with a new
     * instance.
     */
    /*
     * Holds every slot's transform fields directly, so each slot keeps its own numbers while the user
     * switches between slots.
     */


    /**
     * Matrix that the fifth cell's double tap gives to borderImageA. initialize_fifthImagesGesture
     * replaces it with a new identity Matrix on every call.
     */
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

    /*
     * Builds the frame design for the current selection. changeLayout reads imageCount and
     * layoutIndex, inflates the one matching layout resource from a fixed table of designs, and
     * decides per design whether cornerSeekBarLayout is shown or hidden. The inflated view is stored
     * in currentView, swapped in as the only child of containerLayout, and setImages is then called
     * with the same imageCount. Both fields must hold the wanted design before the call, because the
     * method only reads them and never changes them. containerLayout is dereferenced on every path and
     * cornerSeekBarLayout on almost every one, so both must be bound before changeLayout runs.
     */
    /*
     * Activity holding the state of one design screen: the selected design as imageCount and
     * layoutIndex, the two containers that changeLayout updates, and view state fields that
     * changeLayout leaves untouched.
     */
    int currentIndex;
    /**
     * After each changeLayout call this parent holds exactly one design, because it is emptied
     * before the new view is added.
     */
    RelativeLayout containerLayout;
    /**
     * Row whose visibility changeLayout sets for each design. It is never null-checked, so it must
     * be bound before changeLayout runs for any imageCount from 2 to 10.
     */
    LinearLayout cornerSeekBarLayout;

    /**
     * Replaced with a new Matrix by each eighth-cell reset and applied to imageView8 on a double
     * tap.
     */
    /**
     * Matrix that GestureListener8 applies to imageView8 after a double tap; slot 8 uses this
     * field rather than a numbered matrix.
     */
    /**
     * changeLayout neither reads nor resets imageMatrix, zoomFactor or touchEnabled, so switching
     * to another design leaves these values as they were before the switch.
     */
    Matrix imageMatrix;

    /**
     * Works in two phases. First, the outer switch on imageCount and the inner switch on
     * layoutIndex pick one layout resource and usually set the row visibility. Then the container
     * is cleared, the new view is added and setImages is called. Example: imageCount 5 with
     * layoutIndex 12 inflates design5_12, hides cornerSeekBarLayout and calls setImages(5).
     * Nothing is returned. The results are the new currentView, the container content and the row
     * visibility.
     */
    public void changeLayout() {
        // Any imageCount outside 2 to 10 matches no case. Neither currentView nor
        // cornerSeekBarLayout changes, and the steps after the switch run with the previous view.
        switch (imageCount) {
            case 2:
                // For two images, layoutIndex 1 to 20 each map to design2_N. The row is shown for
                // indices 4 to 14 and 19, and hidden for 1 to 3, 15 to 18 and 20. An index outside
                // 1 to 20 leaves both the view and the row as they were.
                switch (layoutIndex) {
                    case 1:
                        // Inflating with a null root attaches the view to nothing, and the layout
                        // root's own layout_ attributes are not turned into layout params here.
                        // The view gets its layout params only when addView places it in
                        // containerLayout after the switch.
                        currentView = getLayoutInflater().inflate(R.layout.design2_1, null);
                        // Every branch in this group sets the visibility explicitly, so the row's
                        // state after a two-image design never depends on the design shown before
                        // it.
                        cornerSeekBarLayout.setVisibility(View.GONE);
                        break;
                    case 2:
                        currentView = getLayoutInflater().inflate(R.layout.design2_2, null);
                        cornerSeekBarLayout.setVisibility(View.GONE);
                        break;
                    case 3:
                        currentView = getLayoutInflater().inflate(R.layout.design2_3, null);
                        cornerSeekBarLayout.setVisibility(View.GONE);
                        break;
                    case 4:
                        currentView = getLayoutInflater().inflate(R.layout.design2_4, null);
                        // Index 4 is the first two-image design that shows the row, and every
                        // index from 4 through 14 sets VISIBLE.
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                    case 5:
                        currentView = getLayoutInflater().inflate(R.layout.design2_5, null);
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                    case 6:
                        currentView = getLayoutInflater().inflate(R.layout.design2_6, null);
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                    case 7:
                        currentView = getLayoutInflater().inflate(R.layout.design2_7, null);
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                    case 8:
                        currentView = getLayoutInflater().inflate(R.layout.design2_8, null);
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                    case 9:
                        currentView = getLayoutInflater().inflate(R.layout.design2_9, null);
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                    case 10:
                        currentView = getLayoutInflater().inflate(R.layout.design2_10, null);
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                    case 11:
                        currentView = getLayoutInflater().inflate(R.layout.design2_11, null);
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                    case 12:
                        currentView = getLayoutInflater().inflate(R.layout.design2_12, null);
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                    case 13:
                        currentView = getLayoutInflater().inflate(R.layout.design2_13, null);
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                    case 14:
                        currentView = getLayoutInflater().inflate(R.layout.design2_14, null);
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                    case 15:
                        currentView = getLayoutInflater().inflate(R.layout.design2_15, null);
                        // From index 15 to 18 the row is hidden again.
                        cornerSeekBarLayout.setVisibility(View.GONE);
                        break;
                    case 16:
                        currentView = getLayoutInflater().inflate(R.layout.design2_16, null);
                        cornerSeekBarLayout.setVisibility(View.GONE);
                        break;
                    case 17:
                        currentView = getLayoutInflater().inflate(R.layout.design2_17, null);
                        cornerSeekBarLayout.setVisibility(View.GONE);
                        break;
                    case 18:
                        currentView = getLayoutInflater().inflate(R.layout.design2_18, null);
                        cornerSeekBarLayout.setVisibility(View.GONE);
                        break;
                    case 19:
                        currentView = getLayoutInflater().inflate(R.layout.design2_19, null);
                        // Index 19 is the only index above 14 in this group that shows the row.
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                    case 20:
                        currentView = getLayoutInflater().inflate(R.layout.design2_20, null);
                        // Index 20 closes the group with the row hidden, like 15 to 18.
                        cornerSeekBarLayout.setVisibility(View.GONE);
                        break;
                }
                // Without this break, control would fall into case 3. The three-image switch would
                // then overwrite currentView and the row visibility with the design for the same
                // layoutIndex, for example design3_5 replacing design2_5.
                break;

            case 3:
                // For three images, indices 1 to 19 map to design3_N. The row is visible for 3 to
                // 8, 10 to 12 and 15 to 17, and hidden for 1, 2, 9, 13, 14 and 18 to 20. As with
                // two images, every branch sets the visibility explicitly.
                switch (layoutIndex) {
                    case 1:
                        currentView = getLayoutInflater().inflate(R.layout.design3_1, null);
                        cornerSeekBarLayout.setVisibility(View.GONE);
                        break;
                    case 2:
                        currentView = getLayoutInflater().inflate(R.layout.design3_2, null);
                        cornerSeekBarLayout.setVisibility(View.GONE);
                        break;
                    case 3:
                        currentView = getLayoutInflater().inflate(R.layout.design3_3, null);
                        // Index 3 starts the first run of designs that show the row, and the run
                        // lasts through index 8.
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                    case 4:
                        currentView = getLayoutInflater().inflate(R.layout.design3_4, null);
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                    case 5:
                        currentView = getLayoutInflater().inflate(R.layout.design3_5, null);
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                    case 6:
                        currentView = getLayoutInflater().inflate(R.layout.design3_6, null);
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                    case 7:
                        currentView = getLayoutInflater().inflate(R.layout.design3_7, null);
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                    case 8:
                        currentView = getLayoutInflater().inflate(R.layout.design3_8, null);
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                    case 9:
                        currentView = getLayoutInflater().inflate(R.layout.design3_9, null);
                        // Index 9 interrupts the visible run and hides the row. Indices 10 to 12
                        // show it again.
                        cornerSeekBarLayout.setVisibility(View.GONE);
                        break;
                    case 10:
                        currentView = getLayoutInflater().inflate(R.layout.design3_10, null);
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                    case 11:
                        currentView = getLayoutInflater().inflate(R.layout.design3_11, null);
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                    case 12:
                        currentView = getLayoutInflater().inflate(R.layout.design3_12, null);
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                    case 13:
                        currentView = getLayoutInflater().inflate(R.layout.design3_13, null);
                        // Indices 13 and 14 hide the row.
                        cornerSeekBarLayout.setVisibility(View.GONE);
                        break;
                    case 14:
                        currentView = getLayoutInflater().inflate(R.layout.design3_14, null);
                        cornerSeekBarLayout.setVisibility(View.GONE);
                        break;
                    case 15:
                        currentView = getLayoutInflater().inflate(R.layout.design3_15, null);
                        // Indices 15 to 17 show the row once more.
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                    case 16:
                        currentView = getLayoutInflater().inflate(R.layout.design3_16, null);
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                    case 17:
                        currentView = getLayoutInflater().inflate(R.layout.design3_17, null);
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                    case 18:
                        currentView = getLayoutInflater().inflate(R.layout.design3_18, null);
                        // From index 18 to 20 the row stays hidden.
                        cornerSeekBarLayout.setVisibility(View.GONE);
                        break;
                    case 19:
                        currentView = getLayoutInflater().inflate(R.layout.design3_19, null);
                        cornerSeekBarLayout.setVisibility(View.GONE);
                        break;
                    case 20:
                        // This index loads design3_20_1, the one resource in the group whose name
                        // does not follow the design3_N pattern. A search or rename for design3_20
                        // has to account for the suffix.
                        currentView = getLayoutInflater().inflate(R.layout.design3_20_1, null);
                        cornerSeekBarLayout.setVisibility(View.GONE);
                        break;
                }
                // This break keeps the four-image switch from running after a three-image design
                // has already been chosen.
                break;

            case 4:
                // For four images, indices 1 to 20 map to design4_N. The row is shown for 4, 6 to
                // 8, 10 to 13 and 15 to 17, and hidden for 2, 3, 5, 9, 14 and 18 to 20. Index 1
                // leaves the row untouched, so this group is the only one where the result can
                // depend on the previous call.
                switch (layoutIndex) {
                    // Worked example of the carried-over state: coming from design2_1, the row
                    // stays hidden; coming from design3_3, it stays visible. If no earlier
                    // changeLayout call set it, the row keeps whatever visibility it had when it
                    // was bound.
                    case 1:
                        // keeps the current seek bar visibility
                        currentView = getLayoutInflater().inflate(R.layout.design4_1, null);
                        break;
                    case 2:
                        currentView = getLayoutInflater().inflate(R.layout.design4_2, null);
                        // Indices 2 and 3 hide the row explicitly.
                        cornerSeekBarLayout.setVisibility(View.GONE);
                        break;
                    case 3:
                        currentView = getLayoutInflater().inflate(R.layout.design4_3, null);
                        cornerSeekBarLayout.setVisibility(View.GONE);
                        break;
                    case 4:
                        currentView = getLayoutInflater().inflate(R.layout.design4_4, null);
                        // Index 4 is the first four-image design that shows the row, and index 5
                        // hides it again.
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                    case 5:
                        currentView = getLayoutInflater().inflate(R.layout.design4_5, null);
                        cornerSeekBarLayout.setVisibility(View.GONE);
                        break;
                    case 6:
                        currentView = getLayoutInflater().inflate(R.layout.design4_6, null);
                        // Indices 6 to 8 show the row.
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                    case 7:
                        currentView = getLayoutInflater().inflate(R.layout.design4_7, null);
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                    case 8:
                        currentView = getLayoutInflater().inflate(R.layout.design4_8, null);
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                    case 9:
                        currentView = getLayoutInflater().inflate(R.layout.design4_9, null);
                        // Index 9 hides the row, and indices 10 to 13 show it.
                        cornerSeekBarLayout.setVisibility(View.GONE);
                        break;
                    case 10:
                        currentView = getLayoutInflater().inflate(R.layout.design4_10, null);
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                    case 11:
                        currentView = getLayoutInflater().inflate(R.layout.design4_11, null);
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                    case 12:
                        currentView = getLayoutInflater().inflate(R.layout.design4_12, null);
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                    case 13:
                        currentView = getLayoutInflater().inflate(R.layout.design4_13, null);
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                    case 14:
                        currentView = getLayoutInflater().inflate(R.layout.design4_14, null);
                        // Index 14 hides the row between the two visible runs.
                        cornerSeekBarLayout.setVisibility(View.GONE);
                        break;
                    case 15:
                        currentView = getLayoutInflater().inflate(R.layout.design4_15, null);
                        // Indices 15 to 17 show the row, and 18 to 20 hide it.
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                    case 16:
                        currentView = getLayoutInflater().inflate(R.layout.design4_16, null);
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                    case 17:
                        currentView = getLayoutInflater().inflate(R.layout.design4_17, null);
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                    case 18:
                        currentView = getLayoutInflater().inflate(R.layout.design4_18, null);
                        cornerSeekBarLayout.setVisibility(View.GONE);
                        break;
                    case 19:
                        currentView = getLayoutInflater().inflate(R.layout.design4_19, null);
                        cornerSeekBarLayout.setVisibility(View.GONE);
                        break;
                    case 20:
                        currentView = getLayoutInflater().inflate(R.layout.design4_20, null);
                        cornerSeekBarLayout.setVisibility(View.GONE);
                        break;
                }
                // Ends the four-image group so control does not reach the five-image switch.
                break;

            case 5:
                // For five images, every index from 1 to 20 shows the row except 7 and 12, which
                // hide it.
                switch (layoutIndex) {
                    case 1:
                        currentView = getLayoutInflater().inflate(R.layout.design5_1, null);
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        currentView = getLayoutInflater().inflate(R.layout.design5_2, null);
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        currentView = getLayoutInflater().inflate(R.layout.design5_3, null);
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                    case 4:
                        currentView = getLayoutInflater().inflate(R.layout.design5_4, null);
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                    case 5:
                        currentView = getLayoutInflater().inflate(R.layout.design5_5, null);
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                    case 6:
                        currentView = getLayoutInflater().inflate(R.layout.design5_6, null);
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                    case 7:
                        currentView = getLayoutInflater().inflate(R.layout.design5_7, null);
                        // Index 7 is the first of the two hidden cases in this group.
                        cornerSeekBarLayout.setVisibility(View.GONE);
                        break;
                    case 8:
                        currentView = getLayoutInflater().inflate(R.layout.design5_8, null);
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                    case 9:
                        currentView = getLayoutInflater().inflate(R.layout.design5_9, null);
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                    case 10:
                        currentView = getLayoutInflater().inflate(R.layout.design5_10, null);
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                    case 11:
                        currentView = getLayoutInflater().inflate(R.layout.design5_11, null);
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                    case 12:
                        currentView = getLayoutInflater().inflate(R.layout.design5_12, null);
                        // Index 12 is the second hidden case, and every later index shows the row.
                        cornerSeekBarLayout.setVisibility(View.GONE);
                        break;
                    case 13:
                        currentView = getLayoutInflater().inflate(R.layout.design5_13, null);
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                    case 14:
                        currentView = getLayoutInflater().inflate(R.layout.design5_14, null);
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                    case 15:
                        currentView = getLayoutInflater().inflate(R.layout.design5_15, null);
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                    case 16:
                        currentView = getLayoutInflater().inflate(R.layout.design5_16, null);
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                    case 17:
                        currentView = getLayoutInflater().inflate(R.layout.design5_17, null);
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                    case 18:
                        currentView = getLayoutInflater().inflate(R.layout.design5_18, null);
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                    case 19:
                        currentView = getLayoutInflater().inflate(R.layout.design5_19, null);
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                    case 20:
                        currentView = getLayoutInflater().inflate(R.layout.design5_20, null);
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                }
                // Ends the five-image group so control does not reach the six-image switch.
                break;

            case 6:
                // For six images, the row is shown for every index from 1 to 20 except 4, 5 and
                // 14.
                switch (layoutIndex) {
                    case 1:
                        currentView = getLayoutInflater().inflate(R.layout.design6_1, null);
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        currentView = getLayoutInflater().inflate(R.layout.design6_2, null);
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        currentView = getLayoutInflater().inflate(R.layout.design6_3, null);
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                    case 4:
                        currentView = getLayoutInflater().inflate(R.layout.design6_4, null);
                        // Indices 4 and 5 hide the row.
                        cornerSeekBarLayout.setVisibility(View.GONE);
                        break;
                    case 5:
                        currentView = getLayoutInflater().inflate(R.layout.design6_5, null);
                        cornerSeekBarLayout.setVisibility(View.GONE);
                        break;
                    case 6:
                        currentView = getLayoutInflater().inflate(R.layout.design6_6, null);
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                    case 7:
                        currentView = getLayoutInflater().inflate(R.layout.design6_7, null);
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                    case 8:
                        currentView = getLayoutInflater().inflate(R.layout.design6_8, null);
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                    case 9:
                        currentView = getLayoutInflater().inflate(R.layout.design6_9, null);
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                    case 10:
                        currentView = getLayoutInflater().inflate(R.layout.design6_10, null);
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                    case 11:
                        currentView = getLayoutInflater().inflate(R.layout.design6_11, null);
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                    case 12:
                        currentView = getLayoutInflater().inflate(R.layout.design6_12, null);
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                    case 13:
                        currentView = getLayoutInflater().inflate(R.layout.design6_13, null);
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                    case 14:
                        currentView = getLayoutInflater().inflate(R.layout.design6_14, null);
                        // Index 14 is the only hidden case above 5 in this group.
                        cornerSeekBarLayout.setVisibility(View.GONE);
                        break;
                    case 15:
                        currentView = getLayoutInflater().inflate(R.layout.design6_15, null);
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                    case 16:
                        currentView = getLayoutInflater().inflate(R.layout.design6_16, null);
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                    case 17:
                        currentView = getLayoutInflater().inflate(R.layout.design6_17, null);
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                    case 18:
                        currentView = getLayoutInflater().inflate(R.layout.design6_18, null);
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                    case 19:
                        currentView = getLayoutInflater().inflate(R.layout.design6_19, null);
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                    case 20:
                        currentView = getLayoutInflater().inflate(R.layout.design6_20, null);
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                }
                break;
            case 7:
                // For seven images, the row is shown for every index from 1 to 20 except 4 and 11.
                switch (layoutIndex) {
                    case 1:
                        currentView = getLayoutInflater().inflate(R.layout.design7_1, null);
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        currentView = getLayoutInflater().inflate(R.layout.design7_2, null);
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        currentView = getLayoutInflater().inflate(R.layout.design7_3, null);
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                    case 4:
                        currentView = getLayoutInflater().inflate(R.layout.design7_4, null);
                        // Index 4 hides the row.
                        cornerSeekBarLayout.setVisibility(View.GONE);
                        break;
                    case 5:
                        currentView = getLayoutInflater().inflate(R.layout.design7_5, null);
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                    case 6:
                        currentView = getLayoutInflater().inflate(R.layout.design7_6, null);
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                    case 7:
                        currentView = getLayoutInflater().inflate(R.layout.design7_7, null);
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                    case 8:
                        currentView = getLayoutInflater().inflate(R.layout.design7_8, null);
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                    case 9:
                        currentView = getLayoutInflater().inflate(R.layout.design7_9, null);
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                    case 10:
                        currentView = getLayoutInflater().inflate(R.layout.design7_10, null);
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                    case 11:
                        currentView = getLayoutInflater().inflate(R.layout.design7_11, null);
                        // Index 11 hides the row, and indices 12 to 20 all show it.
                        cornerSeekBarLayout.setVisibility(View.GONE);
                        break;
                    case 12:
                        currentView = getLayoutInflater().inflate(R.layout.design7_12, null);
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                    case 13:
                        currentView = getLayoutInflater().inflate(R.layout.design7_13, null);
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                    case 14:
                        currentView = getLayoutInflater().inflate(R.layout.design7_14, null);
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                    case 15:
                        currentView = getLayoutInflater().inflate(R.layout.design7_15, null);
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                    case 16:
                        currentView = getLayoutInflater().inflate(R.layout.design7_16, null);
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                    case 17:
                        currentView = getLayoutInflater().inflate(R.layout.design7_17, null);
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                    case 18:
                        currentView = getLayoutInflater().inflate(R.layout.design7_18, null);
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                    case 19:
                        currentView = getLayoutInflater().inflate(R.layout.design7_19, null);
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                    case 20:
                        currentView = getLayoutInflater().inflate(R.layout.design7_20, null);
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                }
                break;
            case 8:
                // For eight images, the row is made visible before the inner switch, and no case
                // below changes it, so every eight-image design shows the row. Because this runs
                // before matching, the row becomes visible even when layoutIndex matches no
                // design.
                cornerSeekBarLayout.setVisibility(View.VISIBLE);

                // Only indices 1 to 15 exist for eight, nine and ten images. Example: imageCount 8
                // with layoutIndex 18 matches nothing here. The row turns visible, currentView
                // keeps the earlier design, that design is re-added to the container, and
                // setImages(8) is called.
                switch (layoutIndex) {
                    case 1:
                        currentView = getLayoutInflater().inflate(R.layout.design8_1, null);
                        break;
                    case 2:
                        currentView = getLayoutInflater().inflate(R.layout.design8_2, null);
                        break;
                    case 3:
                        currentView = getLayoutInflater().inflate(R.layout.design8_3, null);
                        break;
                    case 4:
                        currentView = getLayoutInflater().inflate(R.layout.design8_4, null);
                        break;
                    case 5:
                        currentView = getLayoutInflater().inflate(R.layout.design8_5, null);
                        break;
                    case 6:
                        currentView = getLayoutInflater().inflate(R.layout.design8_6, null);
                        break;
                    case 7:
                        currentView = getLayoutInflater().inflate(R.layout.design8_7, null);
                        break;
                    case 8:
                        currentView = getLayoutInflater().inflate(R.layout.design8_8, null);
                        break;
                    case 9:
                        currentView = getLayoutInflater().inflate(R.layout.design8_9, null);
                        break;
                    case 10:
                        currentView = getLayoutInflater().inflate(R.layout.design8_10, null);
                        break;
                    case 11:
                        currentView = getLayoutInflater().inflate(R.layout.design8_11, null);
                        break;
                    case 12:
                        currentView = getLayoutInflater().inflate(R.layout.design8_12, null);
                        break;
                    case 13:
                        currentView = getLayoutInflater().inflate(R.layout.design8_13, null);
                        break;
                    case 14:
                        currentView = getLayoutInflater().inflate(R.layout.design8_14, null);
                        break;
                    case 15:
                        currentView = getLayoutInflater().inflate(R.layout.design8_15, null);
                        break;
                }
                break;
            case 9:
                // Nine images use the same set-first pattern. VISIBLE here is the default for the
                // group, and cases that need the row hidden override it after inflating.
                cornerSeekBarLayout.setVisibility(View.VISIBLE);
                switch (layoutIndex) {
                    case 1:
                        currentView = getLayoutInflater().inflate(R.layout.design9_1, null);
                        break;
                    case 2:
                        currentView = getLayoutInflater().inflate(R.layout.design9_2, null);
                        break;
                    case 3:
                        currentView = getLayoutInflater().inflate(R.layout.design9_3, null);
                        break;
                    case 4:
                        currentView = getLayoutInflater().inflate(R.layout.design9_4, null);
                        break;
                    case 5:
                        currentView = getLayoutInflater().inflate(R.layout.design9_5, null);
                        break;
                    case 6:
                        currentView = getLayoutInflater().inflate(R.layout.design9_6, null);
                        break;
                    case 7:
                        currentView = getLayoutInflater().inflate(R.layout.design9_7, null);
                        break;
                    case 8:
                        currentView = getLayoutInflater().inflate(R.layout.design9_8, null);
                        // Indices 8 and 9 are the only nine-image designs that hide the row. The
                        // GONE here replaces the VISIBLE set before the switch.
                        cornerSeekBarLayout.setVisibility(View.GONE);
                        break;
                    case 9:
                        currentView = getLayoutInflater().inflate(R.layout.design9_9, null);
                        cornerSeekBarLayout.setVisibility(View.GONE);
                        break;
                    case 10:
                        currentView = getLayoutInflater().inflate(R.layout.design9_10, null);
                        break;
                    case 11:
                        currentView = getLayoutInflater().inflate(R.layout.design9_11, null);
                        break;
                    case 12:
                        currentView = getLayoutInflater().inflate(R.layout.design9_12, null);
                        break;
                    case 13:
                        currentView = getLayoutInflater().inflate(R.layout.design9_13, null);
                        break;
                    case 14:
                        currentView = getLayoutInflater().inflate(R.layout.design9_14, null);
                        break;
                    case 15:
                        currentView = getLayoutInflater().inflate(R.layout.design9_15, null);
                        break;
                }
                break;
            case 10:
                // Ten images also default the row to VISIBLE before matching, including for
                // indices 16 to 20, which match no design.
                cornerSeekBarLayout.setVisibility(View.VISIBLE);
                switch (layoutIndex) {
                    case 1:
                        currentView = getLayoutInflater().inflate(R.layout.design10_1, null);
                        break;
                    case 2:
                        currentView = getLayoutInflater().inflate(R.layout.design10_2, null);
                        break;
                    case 3:
                        currentView = getLayoutInflater().inflate(R.layout.design10_3, null);
                        break;
                    case 4:
                        currentView = getLayoutInflater().inflate(R.layout.design10_4, null);
                        break;
                    case 5:
                        currentView = getLayoutInflater().inflate(R.layout.design10_5, null);
                        break;
                    case 6:
                        currentView = getLayoutInflater().inflate(R.layout.design10_6, null);
                        break;
                    case 7:
                        currentView = getLayoutInflater().inflate(R.layout.design10_7, null);
                        break;
                    case 8:
                        currentView = getLayoutInflater().inflate(R.layout.design10_8, null);
                        break;
                    case 9:
                        currentView = getLayoutInflater().inflate(R.layout.design10_9, null);
                        break;
                    case 10:
                        currentView = getLayoutInflater().inflate(R.layout.design10_10, null);
                        break;
                    case 11:
                        currentView = getLayoutInflater().inflate(R.layout.design10_11, null);
                        break;
                    case 12:
                        currentView = getLayoutInflater().inflate(R.layout.design10_12, null);
                        break;
                    case 13:
                        currentView = getLayoutInflater().inflate(R.layout.design10_13, null);
                        break;
                    case 14:
                        currentView = getLayoutInflater().inflate(R.layout.design10_14, null);
                        break;
                    case 15:
                        currentView = getLayoutInflater().inflate(R.layout.design10_15, null);
                        // Index 15 is the only ten-image design that hides the row, overriding the
                        // default set above.
                        cornerSeekBarLayout.setVisibility(View.GONE);
                        break;
                }
                break;
        }
        // The container is emptied first so that it holds one design at a time. The order also
        // matters when no case matched: currentView may then still be a child of containerLayout,
        // and Android refuses to add a view that already has a parent. Removing it first lets the
        // same view be added back.
        containerLayout.removeAllViews();
        // addView without an index appends the view. Since the container was just emptied,
        // currentView becomes its only child. Because it was inflated without a root, it takes
        // default layout params from containerLayout.
        containerLayout.addView(currentView);
        // setImages runs last, after the new design is attached, and receives imageCount, the same
        // value that chose the design branch above.
        setImages(imageCount);
    }

    /*
     * Builds the horizontal picker rows (colors, gradients, patterns and layout shapes) as buttons
     * created in code, and fills the fifth and eighth photo cells of a grid. The create methods each
     * fill one LinearLayout row, put that row into its own HorizontalScrollView, and record which
     * button starts out selected. fifthImage and eighthImage read the same shared fields: bitmapList
     * gives each cell its bitmap by position, while backgroundType, patternResId and gradientResId
     * pick the cell background. imageCount and layoutIndex pick the padding. Those fields and the row
     * containers must be set before the matching method is called.
     */
    /*
     * Editor state lives in package-private fields that the methods read and write directly rather
     * than pass as arguments. Every call touches views, so all of it has to run on the UI thread.
     */
    /**
     * Each scroll view receives exactly one row: scrollView gets shapesLayout, patternScrollView
     * gets patternOptionsRow, gradientScrollView gets gradientOptionsRow, and
     * colorScroll gets colorLayout.
     */
    HorizontalScrollView colorScroll;
    LinearLayout shapesLayout;

    /**
     * Despite its use as scratch, this holds a drawable resource id, the one for the button image
     * being set. Each create loop overwrites it on every pass, so after a loop it keeps the id of
     * the last button's image.
     */
    int pendingEffectIndex;
    int effectIndex;
    LinearLayout colorLayout;

    /**
     * Creates one circular button per palette entry in colorLayout, then places that row in
     * colorScroll. colorsCount must not exceed colorCodes's length, or colorCodes[i] throws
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
                circleButtons[i].setColor(Color.parseColor(colorCodes[i]));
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
                // of its palette color. Color.parseColor has already run on colorCodes[0],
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
     * Creates effectsCount image buttons showing drawables gradient1..gradientN in gradientOptionsRow,
     * then places the row in gradientScrollView. The same one-call rule applies, because both the row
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
            gradientOptionsRow.addView(gradientButtons[i]);

            // Records the first gradient button as selectedButton without highlighting it. This
            // replaces any pattern button stored there by an earlier createPatternLayout call.
            if (i == 0) {
                selectedButton = gradientButtons[i];
            }
        }

        // Add the gradient row to the scroll view
        gradientScrollView.addView(gradientOptionsRow);
    }

    /**
     * Creates effectsCount buttons showing app_pattern1..app_patternN in patternOptionsRow, then
     * places the row in patternScrollView. The same one-call rule applies to the row and the scroll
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
            patternOptionsRow.addView(patternButtons[i]);

            // Shares selectedButton with the gradient row. Whichever of the two create methods
            // runs last decides what this field holds.
            if (i == 0) {
                selectedButton = patternButtons[i];
            }
        }

        // Add the pattern row to the scroll view
        patternScrollView.addView(patternOptionsRow);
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
    /**
     * Mode codes handed to flip: 1 is used by the flip_v button and 2 by the flip_h button.
     */
    /**
     * flip compares its type argument with these two codes: 1 means a vertical flip and 2 means a
     * horizontal flip.
     */
    int flipVertical = 1;
    int flipHorizontal = 2;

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
     * Runs initialize_eighthImagesGesture before reading imageMatrix, so that call's effect on
     * the field is what reaches imageView8.
     */
    /**
     * Claims the down event for slot 8 so the double tap can complete.
     */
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
     * Double-tap handler for the fifth slot, applying baseMatrixF to borderImageA.
     */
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
                // Re-centres the picture, placed before this cell was measured.
                mMatrix5.postTranslate(canvasWidth / 2 - mFocusX5, canvasHeight / 2 - mFocusY5);
                mFocusX5 = canvasWidth / 2;
                mFocusY5 = canvasHeight / 2;
                borderImageA.setImageMatrix(mMatrix5);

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

    // Don't let the object get too small or too large.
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
                // Re-centres the picture, placed before this cell was measured.
                mMatrix8.postTranslate(canvasWidth / 2 - mFocusX8, canvasHeight / 2 - mFocusY8);
                mFocusX8 = canvasWidth / 2;
                mFocusY8 = canvasHeight / 2;
                imageView8.setImageMatrix(mMatrix8);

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

    /*
     * Keeps a separate pan, zoom and rotate state for each numbered image slot, and the digit suffix
     * on every field, listener and method names that slot. Each initializer resets its slot's fields
     * and reads the bitmap size from bitmapList at index slot-1. It then registers a one-shot layout
     * callback on the slot's background layout and builds a matrix that centres the bitmap on the
     * canvas centre. The scale and rotate listeners update the slot's factor and angle and copy them
     * onto seek bars. A double tap runs the initializer again and applies a matrix to the slot's image
     * view. canvasWidth and canvasHeight are shared by every slot, so bitmapList must be filled before
     * any initializer runs.
     */
    /**
     * Replaced with a new Matrix on every reset of slot 4 and applied to gradientImage by
     * GestureListener4's double tap.
     */
    Matrix  baseMatrixE;
    /**
     * Slot 9's counterpart of baseMatrixE: it is replaced on reset and applied to imageView9 on
     * double tap.
     */
    Matrix  matrix9;
    RelativeLayout  backgroundLayout7;
    /**
     * Double-tap handler for the fourth slot, applying baseMatrixE to gradientImage.
     */
    /**
     * Handles double taps for slot 4 by restoring its starting transform.
     */
    public class GestureListener4 extends GestureDetector.SimpleOnGestureListener{
        @Override
        public boolean onDown(MotionEvent motionEvent) {
            // Returning true reports the down event as consumed, so the detector receives the rest
            // of the tap sequence it needs to recognise a double tap.
            return true;
        }
        @Override
        public boolean onDoubleTap(MotionEvent event) {
            System.out.println("####### on Double tap");
            // Re-runs the full reset, which also replaces gestureDetector4 while this listener's
            // detector is still handling the event.
            initialize_fourthImagesGesture();
            // baseMatrixE was just replaced with a new Matrix by the reset above, so gradientImage
            // gets that matrix, not mMatrix4.
            gradientImage.setImageMatrix(baseMatrixE);
            return true;
        }
    }


    /**
     * Double tap on slot 9 runs its initialize method and then shows matrix9 on imageView9.
     */
    /**
     * Claims the down event for slot 9.
     */
    public class GestureListener9 extends GestureDetector.SimpleOnGestureListener{
        @Override
        public boolean onDown(MotionEvent motionEvent) {
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent event) {
            System.out.println("####### on Double tap");
            // Resets slot 9 and applies the newly created matrix9 to imageView9, the same pattern
            // as slot 4.
            initialize_ninthImagesGesture();
            imageView9.setImageMatrix(matrix9);
            return true;
        }
    }
    // Don't let the object get too small or too large.
    private class ScaleListener4 extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // getScaleFactor is the ratio since the previous scale event, so multiplying
            // accumulates it: 1.0 × 1.1 × 1.1 gives 1.21.
            mScaleFactor4 *= detector.getScaleFactor();
            // Clamps to 0.2 to 3.0, so a pinch that would reach 3.3 stays at 3.0.
            mScaleFactor4 = Math.max(0.2f, Math.min(mScaleFactor4, 3.0f));
            // The update is posted to the seek bar's message queue rather than applied here, and
            // the Runnable reads mScaleFactor4 when it runs.
            scaleSeekBar.post(new Runnable() {
                @Override
                public void run() {
                    // The scale maps to progress by a factor of 100000: 0.2 becomes 20000, 1.5
                    // becomes 150000 and 3.0 becomes 300000.
                    scaleSeekBar.setProgress((int)(100000*mScaleFactor4));
                }
            });
            return true;
        }
    }
    /**
     * Rotation for the fourth slot; from here on the listeners use > 360 like the first, so 360
     * itself is a value that can be kept.
     */
    private class RotateListener4 extends RotateGestureDetector.SimpleOnRotateGestureListener {
        @Override
        public boolean onRotate(RotateGestureDetector detector) {
            // The detector's per-event delta is subtracted, so the stored angle moves opposite to
            // the sign that getRotationDegreesDelta reports.
            mRotationDegrees4 -= detector.getRotationDegreesDelta();
            System.out.println("@@@@@@@@@@@@@ rotation "+mRotationDegrees4);
            // The wrap jumps rather than taking a remainder. 362 becomes 0, and 2 minus 5 gives
            // -3, which becomes 360, not 357. Exactly 0 and 360 are both kept.
            if(mRotationDegrees4>360){
                mRotationDegrees4 = 0;
            }
            if(mRotationDegrees4<0){
                mRotationDegrees4 = 360;
            }
            rotateSeekBar.post(new Runnable() {
                @Override
                public void run() {
                    // The int cast truncates the angle, so 359.7 gives progress 359.
                    rotateSeekBar.setProgress((int)(mRotationDegrees4));
                }
            });
            return true;
        }
    }



    /**
     * Slot 9's rotation listener drives the same rotateSeekBar as slot 4, so that bar shows
     * whichever slot rotated last.
     */
    private class RotateListener9 extends RotateGestureDetector.SimpleOnRotateGestureListener {
        @Override
        public boolean onRotate(RotateGestureDetector detector) {
            mRotationDegrees9 -= detector.getRotationDegreesDelta();
            System.out.println("@@@@@@@@@@@@@ rotation "+mRotationDegrees9);
            if(mRotationDegrees9>360){
                mRotationDegrees9 = 0;
            }
            if(mRotationDegrees9<0){
                mRotationDegrees9 = 360;
            }
            rotateSeekBar.post(new Runnable() {
                @Override
                public void run() {
                    rotateSeekBar.setProgress((int)(mRotationDegrees9));
                }
            });
            return true;
        }
    }

    // Resets the ninth image's transform and centers it using the last measured frame size.
    public void initialize_ninthImagesGesture(){
        mMatrix9 = new Matrix();
        mScaleFactor9 = 1.f;
        mRotationDegrees9 = 0.f;
        mFocusX9 = 0.f;
        mFocusY9 = 0.f;
        matrix9 = new Matrix();
        mMatrix9.reset();
        // The background layout is looked up again on each reset, so the callback below always
        // targets the current r9_bg view.
        bgLayout9 = (RelativeLayout) findViewById(R.id.r9_bg);

        // The size is read from the bitmap itself, index 8 for slot 9, not from the view showing
        // it.
        mImageWidth9 = bitmapList.get(8).getWidth();
        mImageHeight9 = bitmapList.get(8).getHeight();
        // The callback fires after the next layout pass, so the centring computed further down
        // uses the stored size until the callback re-centres the picture on r9_bg.
        bgLayout9.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // removeOnGlobalLayoutListener exists from API 16, and older releases use the
                // deprecated removeGlobalOnLayoutListener. Removing the listener makes this a
                // one-shot measurement.
                if (Build.VERSION.SDK_INT >= 16) {
                    bgLayout9.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    bgLayout9.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
                // Writes the shared canvas fields, so a later initializer of any slot centres on
                // r9_bg's size.
                canvasWidth = bgLayout9.getMeasuredWidth();
                canvasHeight = bgLayout9.getMeasuredHeight();
                System.out.println("@@@@@@@@@@@@ r9_bg width "+canvasWidth);
                System.out.println("@@@@@@@@@@@@ r9_bg height "+canvasHeight);
                // Re-centres the picture, placed before this cell was measured.
                mMatrix9.postTranslate(canvasWidth / 2 - mFocusX9, canvasHeight / 2 - mFocusY9);
                mFocusX9 = canvasWidth / 2;
                mFocusY9 = canvasHeight / 2;
                imageView9.setImageMatrix(mMatrix9);
            }
        });
        // Integer division happens before the float assignment, so a width of 801 gives a focus of
        // 400.0, not 400.5.
        mFocusX9 = canvasWidth / 2;
        mFocusY9 = canvasHeight / 2;

        // Half the scaled bitmap size. For a 400×200 bitmap at scale 1 this gives 200 and 100.
        float px = mImageWidth9*mScaleFactor9/2;
        float py = mImageHeight9*mScaleFactor9/2;

        // The scale is applied before the translation so the shift is in screen pixels. With an
        // 800×600 canvas and a 400×200 bitmap, the translation is (400-200, 300-100) = (200, 200).
        mMatrix9.postScale(mScaleFactor9,mScaleFactor9);
        // If this branch runs, the second postScale multiplies the first, so the matrix scale
        // becomes the old factor times 0.2. px and py were computed before this and do not change.
        if(mScaleFactor9<=minScaleFactor9){
            mScaleFactor9 = 0.2f;
            mMatrix9.postScale(0.2f,0.2f);
        }
        mMatrix9.postTranslate(mFocusX9-px,mFocusY9-py);
        mScaleDetector9 = new ScaleGestureDetector(getApplicationContext(), new ScaleListener9());
        mRotateDetector9 = new RotateGestureDetector(getApplicationContext(), new RotateListener9());
        mMoveDetector9 = new MoveGestureDetector(getApplicationContext(), new MoveListener9());

        gestureDetector9 = new GestureDetector(getApplicationContext(),new GestureListener9());


    }
    /**
     * Same sequence as slot 9, using bitmap index 3, r4_bg and baseMatrixE.
     */
    public void initialize_fourthImagesGesture(){
        mMatrix4 = new Matrix();
        mScaleFactor4 = 1.f;
        mRotationDegrees4 = 0.f;
        mFocusX4 = 0.f;
        mFocusY4 = 0.f;
        baseMatrixE = new Matrix();
        mMatrix4.reset();
        mImageWidth4 = bitmapList.get(3).getWidth();
        mImageHeight4 = bitmapList.get(3).getHeight();
        bgLayout4 = (RelativeLayout) findViewById(R.id.r4_bg);

        // One-shot measurement of r4_bg into the shared canvas fields. The centring below reads
        // the values already stored.
        bgLayout4.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (Build.VERSION.SDK_INT >= 16) {
                    bgLayout4.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    bgLayout4.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
                canvasWidth = bgLayout4.getMeasuredWidth();
                canvasHeight = bgLayout4.getMeasuredHeight();
                System.out.println("@@@@@@@@@@@@ r4_bg width "+canvasWidth);
                System.out.println("@@@@@@@@@@@@ r4_bg height "+canvasHeight);
                // Re-centres the picture, placed before this cell was measured.
                mMatrix4.postTranslate(canvasWidth / 2 - mFocusX4, canvasHeight / 2 - mFocusY4);
                mFocusX4 = canvasWidth / 2;
                mFocusY4 = canvasHeight / 2;
                gradientImage.setImageMatrix(mMatrix4);
            }
        });
        mFocusX4 = canvasWidth / 2;
        mFocusY4 = canvasHeight / 2;

        float px = mImageWidth4*mScaleFactor4/2;
        float py = mImageHeight4*mScaleFactor4/2;

        // Scale first and then translate, so the bitmap's scaled centre lands on the canvas
        // centre.
        mMatrix4.postScale(mScaleFactor4,mScaleFactor4);
        if(mScaleFactor4<=minScaleFactor4){
            mScaleFactor4 = 0.2f;
            mMatrix4.postScale(0.2f,0.2f);
        }
        mMatrix4.postTranslate(mFocusX4-px,mFocusY4-py);
        mScaleDetector4 = new ScaleGestureDetector(getApplicationContext(), new ScaleListener4());
        mRotateDetector4 = new RotateGestureDetector(getApplicationContext(), new RotateListener4());
        mMoveDetector4 = new MoveGestureDetector(getApplicationContext(), new MoveListener4());

        gestureDetector4 = new GestureDetector(getApplicationContext(),new GestureListener4());
    }

    /**
     * Slot 7 reset, using bitmap index 6, r7_bg and matrix7, in the same order of steps as the
     * other slots.
     */
    public void initialize_seventhImagesGesture(){
        mMatrix7 = new Matrix();
        mScaleFactor7 = 1.f;
        mRotationDegrees7 = 0.f;
        mFocusX7 = 0.f;
        mFocusY7 = 0.f;
        matrix7 = new Matrix();
        mMatrix7.reset();

        mImageWidth7 = bitmapList.get(6).getWidth();
        mImageHeight7 = bitmapList.get(6).getHeight();
        backgroundLayout7 = (RelativeLayout) findViewById(R.id.r7_bg);

        backgroundLayout7.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (Build.VERSION.SDK_INT >= 16) {
                    backgroundLayout7.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    backgroundLayout7.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
                canvasWidth = backgroundLayout7.getMeasuredWidth();
                canvasHeight = backgroundLayout7.getMeasuredHeight();
                System.out.println("@@@@@@@@@@@@ r7_bg width "+canvasWidth);
                System.out.println("@@@@@@@@@@@@ r7_bg height "+canvasHeight);
                // Re-centres the picture, placed before this cell was measured.
                mMatrix7.postTranslate(canvasWidth / 2 - mFocusX7, canvasHeight / 2 - mFocusY7);
                mFocusX7 = canvasWidth / 2;
                mFocusY7 = canvasHeight / 2;
                imageView7.setImageMatrix(mMatrix7);
            }
        });
        // These are the shared canvas values as they stand before this slot's layout callback has
        // fired.
        mFocusX7 = canvasWidth / 2;
        mFocusY7 = canvasHeight / 2;
        float px = mImageWidth7*mScaleFactor7/2;
        float py = mImageHeight7*mScaleFactor7/2;

        mMatrix7.postScale(mScaleFactor7,mScaleFactor7);
        if(mScaleFactor7<=minScaleFactor7){
            mScaleFactor7 = 0.2f;
            mMatrix7.postScale(0.2f,0.2f);
        }
        mMatrix7.postTranslate(mFocusX7-px,mFocusY7-py);
        mScaleDetector7 = new ScaleGestureDetector(getApplicationContext(), new ScaleListener7());
        mRotateDetector7 = new RotateGestureDetector(getApplicationContext(), new RotateListener7());
        mMoveDetector7 = new MoveGestureDetector(getApplicationContext(), new MoveListener7());

        gestureDetector7 = new GestureDetector(getApplicationContext(),new GestureListener7());


    }

    /**
     * Slot 6 reset, using bitmap index 5, r6_bg and baseMatrixG.
     */
    public void initialize_sixthImagesGesture(){
        mMatrix6 = new Matrix();
        mScaleFactor6 = 1.f;
        mRotationDegrees6 = 0.f;
        mFocusX6 = 0.f;
        mFocusY6 = 0.f;
        baseMatrixG = new Matrix();
        mMatrix6.reset();
        mImageWidth6 = bitmapList.get(5).getWidth();
        mImageHeight6 = bitmapList.get(5).getHeight();
        backgroundLayout6 = (RelativeLayout) findViewById(R.id.r6_bg);

        backgroundLayout6.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (Build.VERSION.SDK_INT >= 16) {
                    backgroundLayout6.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    backgroundLayout6.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
                canvasWidth = backgroundLayout6.getMeasuredWidth();
                canvasHeight = backgroundLayout6.getMeasuredHeight();
                System.out.println("@@@@@@@@@@@@ r6_bg width "+canvasWidth);
                System.out.println("@@@@@@@@@@@@ r6_bg height "+canvasHeight);
                // Re-centres the picture, placed before this cell was measured.
                mMatrix6.postTranslate(canvasWidth / 2 - mFocusX6, canvasHeight / 2 - mFocusY6);
                mFocusX6 = canvasWidth / 2;
                mFocusY6 = canvasHeight / 2;
                frameImageB.setImageMatrix(mMatrix6);
            }
        });
        // Centres using the shared canvas size. For an 800×600 canvas and a 400×400 bitmap, the
        // translation is (200, 100).
        mFocusX6 = canvasWidth / 2;
        mFocusY6 = canvasHeight / 2;

        float px = mImageWidth6*mScaleFactor6/2;
        float py = mImageHeight6*mScaleFactor6/2;

        mMatrix6.postScale(mScaleFactor6,mScaleFactor6);
        if(mScaleFactor6<=minScaleFactor6){
            mScaleFactor6 = 0.2f;
            mMatrix6.postScale(0.2f,0.2f);
        }
        mMatrix6.postTranslate(mFocusX6-px,mFocusY6-py);
        mScaleDetector6 = new ScaleGestureDetector(getApplicationContext(), new ScaleListener6());
        mRotateDetector6 = new RotateGestureDetector(getApplicationContext(), new RotateListener6());
        mMoveDetector6 = new MoveGestureDetector(getApplicationContext(), new MoveListener6());

        gestureDetector6 = new GestureDetector(getApplicationContext(),new GestureListener6());


    }

    /**
     * Slot 10 reset, using bitmap index 9, so bitmapList needs at least ten entries. It measures
     * r10_bg into the shared canvas fields.
     */
    public void initialize_tenthImagesGesture(){
        mMatrix10 = new Matrix();
        mScaleFactor10 = 1.f;
        mRotationDegrees10 = 0.f;
        mFocusX10 = 0.f;
        mFocusY10 = 0.f;
        matrix10 = new Matrix();
        mMatrix10.reset();
        mImageWidth10 = bitmapList.get(9).getWidth();
        mImageHeight10 = bitmapList.get(9).getHeight();
        bgLayout10 = (RelativeLayout) findViewById(R.id.r10_bg);

        bgLayout10.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (Build.VERSION.SDK_INT >= 16) {
                    bgLayout10.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    bgLayout10.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
                canvasWidth = bgLayout10.getMeasuredWidth();
                canvasHeight = bgLayout10.getMeasuredHeight();
                System.out.println("@@@@@@@@@@@@ r10_bg width "+canvasWidth);
                System.out.println("@@@@@@@@@@@@ r10_bg height "+canvasHeight);
                // Re-centres the picture, placed before this cell was measured.
                mMatrix10.postTranslate(canvasWidth / 2 - mFocusX10, canvasHeight / 2 - mFocusY10);
                mFocusX10 = canvasWidth / 2;
                mFocusY10 = canvasHeight / 2;
                imageView10.setImageMatrix(mMatrix10);
            }
        });
        mFocusX10 = canvasWidth / 2;
        mFocusY10 = canvasHeight / 2;

        float px = mImageWidth10*mScaleFactor10/2;
        float py = mImageHeight10*mScaleFactor10/2;

        mMatrix10.postScale(mScaleFactor10,mScaleFactor10);
        if(mScaleFactor10<=minScaleFactor10){
            mScaleFactor10 = 0.2f;
            mMatrix10.postScale(0.2f,0.2f);
        }
        mMatrix10.postTranslate(mFocusX10-px,mFocusY10-py);
        // All four of slot 10's detectors are rebuilt here, so slot 10 responds to gestures only
        // after this method has run.
        mScaleDetector10 = new ScaleGestureDetector(getApplicationContext(), new ScaleListener10());
        mRotateDetector10 = new RotateGestureDetector(getApplicationContext(), new RotateListener10());
        mMoveDetector10 = new MoveGestureDetector(getApplicationContext(), new MoveListener10());

        gestureDetector10 = new GestureDetector(getApplicationContext(),new GestureListener10());


    }

    /**
     * Slot 3 reset, using bitmap index 2, r3_bg and baseMatrixD.
     */
    public void initialize_thridImagesGesture(){
        mMatrix3 = new Matrix();
        mScaleFactor3 = 1.f;
        mRotationDegrees3 = 0.f;
        mFocusX3 = 0.f;
        mFocusY3 = 0.f;
        baseMatrixD = new Matrix();
        mMatrix3.reset();
        mImageWidth3 = bitmapList.get(2).getWidth();
        mImageHeight3 = bitmapList.get(2).getHeight();
        bgLayout3 = (RelativeLayout) findViewById(R.id.r3_bg);

        bgLayout3.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (Build.VERSION.SDK_INT >= 16) {
                    bgLayout3.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    bgLayout3.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
                canvasWidth = bgLayout3.getMeasuredWidth();
                canvasHeight = bgLayout3.getMeasuredHeight();
                System.out.println("@@@@@@@@@@@@ r3_bg width "+canvasWidth);
                System.out.println("@@@@@@@@@@@@ r3_bg height "+canvasHeight);
                // Re-centres the picture, placed before this cell was measured.
                mMatrix3.postTranslate(canvasWidth / 2 - mFocusX3, canvasHeight / 2 - mFocusY3);
                mFocusX3 = canvasWidth / 2;
                mFocusY3 = canvasHeight / 2;
                image3View.setImageMatrix(mMatrix3);
            }
        });
        mFocusX3 = canvasWidth / 2;
        mFocusY3 = canvasHeight / 2;

        float px = mImageWidth3*mScaleFactor3/2;
        float py = mImageHeight3*mScaleFactor3/2;

        mMatrix3.postScale(mScaleFactor3,mScaleFactor3);
        if(mScaleFactor3<=minScaleFactor3){
            mScaleFactor3 = 0.2f;
            mMatrix3.postScale(0.2f,0.2f);
        }
        // Moves the scaled bitmap so its centre sits at half the shared canvas size.
        mMatrix3.postTranslate(mFocusX3-px,mFocusY3-py);
        mScaleDetector3 = new ScaleGestureDetector(getApplicationContext(), new ScaleListener3());
        mRotateDetector3 = new RotateGestureDetector(getApplicationContext(), new RotateListener3());
        mMoveDetector3 = new MoveGestureDetector(getApplicationContext(), new MoveListener3());

        gestureDetector3 = new GestureDetector(getApplicationContext(),new GestureListener3());


    }

    /**
     * Resets the first slot, which uses the unsuffixed fields, bitmap index 0 and r1_bg. Its
     * double-tap detector is gestureDetector1 with GestureListener1.
     */
    public void initialize_sinnleImagesGesture(){
        mMatrix = new Matrix();
        mScaleFactor = 1.f;
        mRotationDegrees = 0.f;
        mFocusX = 0.f;
        mFocusY = 0.f;
        baseMatrixB = new Matrix();
        mMatrix.reset();
        mImageWidth = bitmapList.get(0).getWidth();
        mImageHeight = bitmapList.get(0).getHeight();
        bgLayout1 = (RelativeLayout) findViewById(R.id.r1_bg);

        bgLayout1.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (Build.VERSION.SDK_INT >= 16) {
                    bgLayout1.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    bgLayout1.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
                canvasWidth = bgLayout1.getMeasuredWidth();
                canvasHeight = bgLayout1.getMeasuredHeight();
                System.out.println("@@@@@@@@@@@@ r1_bg width "+canvasWidth);
                System.out.println("@@@@@@@@@@@@ r1_bg height "+canvasHeight);
                // Re-centres the picture, placed before this cell was measured.
                mMatrix.postTranslate(canvasWidth / 2 - mFocusX, canvasHeight / 2 - mFocusY);
                mFocusX = canvasWidth / 2;
                mFocusY = canvasHeight / 2;
                currentImageView.setImageMatrix(mMatrix);
            }
        });
        // The values come from whichever background was measured last, because r1_bg's callback
        // registered above has not run yet.
        mFocusX = canvasWidth / 2;
        mFocusY = canvasHeight / 2;

        float px = mImageWidth*mScaleFactor/2;
        float py = mImageHeight*mScaleFactor/2;

        mMatrix.postScale(mScaleFactor,mScaleFactor);
        if(mScaleFactor<=minScaleFactor){
            mScaleFactor = 0.2f;
            mMatrix.postScale(0.2f,0.2f);
        }
        mMatrix.postTranslate(mFocusX-px,mFocusY -py);
        mScaleDetector = new ScaleGestureDetector(getApplicationContext(), new ScaleListener());
        mRotateDetector = new RotateGestureDetector(getApplicationContext(), new RotateListener());
        mMoveDetector = new MoveGestureDetector(getApplicationContext(), new MoveListener());

        // Pairs gestureDetector1 with GestureListener1 even though the other detectors for this
        // slot use unsuffixed names.
        gestureDetector1 = new GestureDetector(getApplicationContext(),new GestureListener1());


    }

    /*
     * Runs a collage editing screen that places up to ten selected bitmaps in frame cells and switches
     * tool panels on and off. A set of boolean flags (isFlipped, borderMode, backgroundsMode,
     * isEffectsSubTabActive, colorMode) records which tab is active. onClick sets these flags, and
     * onBackPressed reads them to restore that tab's highlight when the animation panel closes. The
     * second image is transformed through mMatrix2, which initialize_twoImagesGesture rebuilds and
     * whose scale and rotation listeners copy their running values into two seek bars. ninthImage
     * fills the ninth cell from bitmapList, so the list must hold the images and the view fields must
     * be bound before these methods and handlers run.
     */
    ImageButton extraButton;
    RelativeLayout frame2Layout;
    /**
     * backgroundsLabel is both reset to white and given the gradient, while bottomLabel3 only ever
     * gets the gradient shader and is left out of every white reset.
     */
    TextView backgroundsLabel;
    /**
     * True while the shapes panel is open. It starts true, so a back press out of the animation
     * panel before any click restores the shapes tab.
     */
    boolean isFlipped = true;
    /**
     * With isFlipped, these flags record the last active tool tab. onBackPressed checks isFlipped,
     * then borderMode, then backgroundsMode; inside backgrounds it checks isEffectsSubTabActive
     * before colorMode.
     */
    boolean backgroundsMode = false;
    boolean isEffectsSubTabActive = false;
    boolean colorMode = false;
    boolean borderMode = false;

    int changecrop;
    RelativeLayout exitDialogLayout;

    /**
     * Each reset replaces baseMatrixC with a new identity matrix, which a double tap applies to
     * colorImage.
     */
    Matrix baseMatrixC;

    /**
     * Double-tap handler for the second slot, applying baseMatrixC to colorImage after its
     * initialize call.
     */
    public class GestureListener2 extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            System.out.println("####### on Double tap");
            // First resets every gesture field and mMatrix2. The identity baseMatrixC is then
            // applied, so colorImage is drawn untransformed.
            initialize_twoImagesGesture();
            colorImage.setImageMatrix(baseMatrixC);
            return (true);

        }

        /**
         * Accepting the down event lets a touch listener that returns this result keep receiving
         * the rest of the gesture.
         */
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }
    }

    // Same accumulate, clamp and post steps as the first listener, but on the second
    // factor, so pinches here leave the other factors unchanged.
    // Writes to the same s0 as every other listener, so the bar shows this factor
    // only until another listener posts.
    private class ScaleListener2 extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // The detector's factor is relative to the previous event, so multiplying builds up
            // the total zoom: 1.0, then 1.2, then 1.5 gives 1.8 before clamping.
            mScaleFactor2 *= detector.getScaleFactor();

            // Don't let the object get too small or too large.
            mScaleFactor2 = Math.max(0.2f, Math.min(mScaleFactor2, 3.0f));

            // Progress is the factor times 100000, so 1.5 becomes 150000, and the seek bar's
            // maximum must use that scale for the thumb to follow. The update is posted to the
            // seek bar's queue rather than set inside the callback.
            scaleSeekBar.post(new Runnable() {
                @Override
                public void run() {
                    scaleSeekBar.setProgress((int) (mScaleFactor2 * 100000));
                }
            });

            return true;
        }
    }

    /**
     * Rotation for the second slot. Unlike the first slot it uses >= 360, so exactly 360 is turned
     * into 0, while a negative result still becomes 360 and is turned into 0 only on the next
     * event if it is still 360 or more.
     */
    private class RotateListener2 extends RotateGestureDetector.SimpleOnRotateGestureListener {
        @Override
        public boolean onRotate(RotateGestureDetector detector) {
            // The delta is subtracted, so the stored angle turns opposite to the detector's sign.
            mRotationDegrees2 -= detector.getRotationDegreesDelta();
            System.out.println("@@@@@@@@@@@@@ rotation " + mRotationDegrees2);
            // Out-of-range angles jump to the other end instead of keeping the remainder. 358 with
            // a delta of -5 becomes 363 and then 0; 2 with a delta of 5 becomes -3 and then 360.
            if (mRotationDegrees2 >= 360)
                mRotationDegrees2 = 0;
            if (mRotationDegrees2 < 0)
                mRotationDegrees2 = 360;
            // Only the integer part becomes the progress, so 45.7 shows as 45.
            rotateSeekBar.post(new Runnable() {
                @Override
                public void run() {
                    rotateSeekBar.setProgress((int) mRotationDegrees2);
                }
            });
            return true;
        }
    }

    /**
     * Rebuilds the second image's matrix so the bitmap, at scale 1, sits centred on the canvas. It
     * also creates new scale, rotate, move and tap detectors, each with a new listener. bitmapList
     * must already hold at least two bitmaps.
     */
    public void initialize_twoImagesGesture() {

        mMatrix2 = new Matrix();
        mScaleFactor2 = 1.f;
        mRotationDegrees2 = 0.f;
        mFocusX2 = 0.f;
        mFocusY2 = 0.f;
        baseMatrixC = new Matrix();


        // The size of bitmap 1 gives the centre used for the centring translation below.
        mImageWidth2 = bitmapList.get(1).getWidth();
        mImageHeight2 = bitmapList.get(1).getHeight();

        bgLayout2 = (RelativeLayout) findViewById(R.id.r2_bg);
        // The listener removes itself on its first callback, so each call records the canvas size
        // once. The removal method depends on the API level: 16 and above use
        // removeOnGlobalLayoutListener.
        ViewTreeObserver treeObserver = bgLayout2.getViewTreeObserver();
        ViewTreeObserver.OnGlobalLayoutListener myGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (Build.VERSION.SDK_INT >= 16) {
                    bgLayout2.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    bgLayout2.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
                canvasWidth = bgLayout2.getMeasuredWidth();
                canvasHeight = bgLayout2.getMeasuredHeight();

                System.out.println("@@@@@@@@@@@@ r2_bg width " + canvasWidth);
                System.out.println("@@@@@@@@@@@@ r2_bg height " + canvasHeight);
                // Re-centres the picture, placed before this cell was measured.
                mMatrix2.postTranslate(canvasWidth / 2 - mFocusX2, canvasHeight / 2 - mFocusY2);
                mFocusX2 = canvasWidth / 2;
                mFocusY2 = canvasHeight / 2;
                colorImage.setImageMatrix(mMatrix2);
            }
        };
        treeObserver.addOnGlobalLayoutListener(myGlobalLayoutListener);

        // The listener only runs on a later layout pass, so these lines use the canvas size from
        // an earlier pass, or 0 on the first call, until the listener moves the image onto the
        // cell's centre.
        // Integer division drops an odd pixel, so 1001 gives 500.
        mFocusX2 = canvasWidth / 2;
        mFocusY2 = canvasHeight / 2;

        // Half the scaled image size; a 600 by 400 bitmap at scale 1 gives 300 and 200.
        float scaledImageCenterX2 = (mImageWidth2 * mScaleFactor2) / 2;
        float scaledImageCenterY2 = (mImageHeight2 * mScaleFactor2) / 2;

        mMatrix2.postScale(mScaleFactor2, mScaleFactor2);

        if (mScaleFactor2 <= minScaleFactor2) {
            mScaleFactor2 = 0.2f;
            mMatrix2.postScale(mScaleFactor2, mScaleFactor2);
        }
        // Moves the image centre onto the focus. With a 1000 by 800 canvas and a 600 by 400 image,
        // the offset is (200, 200).
        mMatrix2.postTranslate(mFocusX2 - scaledImageCenterX2, mFocusY2 - scaledImageCenterY2);

        // All four detectors use the application context, and the earlier detectors are replaced.
        mScaleDetector2 = new ScaleGestureDetector(getApplicationContext(), new ScaleListener2());
        mRotateDetector2 = new RotateGestureDetector(getApplicationContext(), new RotateListener2());
        mMoveDetector2 = new MoveGestureDetector(getApplicationContext(), new MoveListener2());
        gestureDetector2 = new GestureDetector(getApplicationContext(), new GestureListener2());

    }

    /**
     * Returns true only when this app's process is not in the foreground. Any exception gives
     * false.
     */
    public boolean isApplicationSentToBackground(final Context context) {
        try {
            ActivityManager.RunningAppProcessInfo processInfo = new ActivityManager.RunningAppProcessInfo();
            ActivityManager.getMyMemoryState(processInfo);
            if (processInfo.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Hides firstFrameLayout and every numbered frame up to imageCount; for example, 4 hides the
     * first frame and frames 2, 3 and 4. Counts outside 2 to 10 hide nothing, and the frame fields
     * for those cells must already be bound.
     */
    public void makeselectionInvisible() {
        if (imageCount > 1 && imageCount < 11) {
            firstFrameLayout.setVisibility(View.INVISIBLE);
            switch (imageCount) {
                case 2:
                    frame2Layout.setVisibility(View.INVISIBLE);

                    break;
                case 3:
                    frame2Layout.setVisibility(View.INVISIBLE);
                    frame3Layout.setVisibility(View.INVISIBLE);

                    break;
                case 4:
                    frame2Layout.setVisibility(View.INVISIBLE);
                    frame3Layout.setVisibility(View.INVISIBLE);
                    frame4Layout.setVisibility(View.INVISIBLE);

                    break;
                case 5:
                    frame2Layout.setVisibility(View.INVISIBLE);
                    frame3Layout.setVisibility(View.INVISIBLE);
                    frame4Layout.setVisibility(View.INVISIBLE);
                    layout5.setVisibility(View.INVISIBLE);

                    break;
                case 6:
                    frame2Layout.setVisibility(View.INVISIBLE);
                    frame3Layout.setVisibility(View.INVISIBLE);
                    frame4Layout.setVisibility(View.INVISIBLE);
                    layout5.setVisibility(View.INVISIBLE);
                    layout6.setVisibility(View.INVISIBLE);

                    break;
                case 7:
                    frame2Layout.setVisibility(View.INVISIBLE);
                    frame3Layout.setVisibility(View.INVISIBLE);
                    frame4Layout.setVisibility(View.INVISIBLE);
                    layout5.setVisibility(View.INVISIBLE);
                    layout6.setVisibility(View.INVISIBLE);
                    layout7.setVisibility(View.INVISIBLE);

                    break;
                case 8:
                    frame2Layout.setVisibility(View.INVISIBLE);
                    frame3Layout.setVisibility(View.INVISIBLE);
                    frame4Layout.setVisibility(View.INVISIBLE);
                    layout5.setVisibility(View.INVISIBLE);
                    layout6.setVisibility(View.INVISIBLE);
                    layout7.setVisibility(View.INVISIBLE);
                    imageLayout8.setVisibility(View.INVISIBLE);

                    break;
                case 9:
                    frame2Layout.setVisibility(View.INVISIBLE);
                    frame3Layout.setVisibility(View.INVISIBLE);
                    frame4Layout.setVisibility(View.INVISIBLE);
                    layout5.setVisibility(View.INVISIBLE);
                    layout6.setVisibility(View.INVISIBLE);
                    layout7.setVisibility(View.INVISIBLE);
                    imageLayout8.setVisibility(View.INVISIBLE);
                    imageLayout9.setVisibility(View.INVISIBLE);

                    break;
                case 10:
                    frame2Layout.setVisibility(View.INVISIBLE);
                    frame3Layout.setVisibility(View.INVISIBLE);
                    frame4Layout.setVisibility(View.INVISIBLE);
                    layout5.setVisibility(View.INVISIBLE);
                    layout6.setVisibility(View.INVISIBLE);
                    layout7.setVisibility(View.INVISIBLE);
                    imageLayout8.setVisibility(View.INVISIBLE);
                    imageLayout9.setVisibility(View.INVISIBLE);
                    imageLayout10.setVisibility(View.INVISIBLE);

                    break;
            }
        }
    }

    /**
     * Shows bitmap 8 in the ninth cell, colours r9_bg to match backgroundType, sets the cell's
     * padding, and attaches mTouchListener9 with mMatrix9. At least nine bitmaps are required.
     */
    public void ninthImage() {
        imageView9 = (ImageView) findViewById(R.id.img9);
        imageView9.setVisibility(View.VISIBLE);
        imageView9.setImageBitmap(bitmapList.get(8));
        // The image view gets a fixed default colour, while r9_bg carries the chosen pattern,
        // gradient or colour.
        imageView9.setBackgroundColor(getResources().getColor(R.color.default_color_bg));
        imageLayout9 = (RelativeLayout) findViewById(R.id.r_9);
        bgLayout9 = (RelativeLayout) findViewById(R.id.r9_bg);

        switch (backgroundType) {
            case "pattern":
                bgLayout9.setBackgroundResource(patternResId);
                break;
            case "gradient":
                bgLayout9.setBackgroundResource(gradientResId);
                break;
            case "color":
                bgLayout9.setBackgroundColor(SlideApplication.color);
                break;
        }
        // Padding of the ninth cell depends on the image count and the chosen layout
        switch (imageCount) {
            // Each side gets either ImagePadding or half of it, and both r9_bg and r_9 get the
            // same four values. For example, nine images with layout 1 give left and top 5 and
            // right and bottom 10 at the default padding.
            case 9:
                switch (layoutIndex) {
                    case 1:
                    case 2:
                    case 3:
                    case 5:
                    case 6:
                    case 7:
                    case 13:
                    case 14:
                    case 15:
                        bgLayout9.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding, ImagePadding);
                        imageLayout9.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding, ImagePadding);
                        break;
                    case 4:
                        bgLayout9.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding / 2, ImagePadding / 2);
                        imageLayout9.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding / 2, ImagePadding / 2);
                        break;
                    case 9:
                        bgLayout9.setPadding(ImagePadding, ImagePadding, ImagePadding, ImagePadding);
                        imageLayout9.setPadding(ImagePadding, ImagePadding, ImagePadding, ImagePadding);
                        break;
                    case 12:

                        bgLayout9.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding / 2, ImagePadding);
                        imageLayout9.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding / 2, ImagePadding);
                        break;
                    case 10:
                        bgLayout9.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding, ImagePadding / 2);
                        imageLayout9.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding, ImagePadding / 2);
                        break;
                    case 11:
                        bgLayout9.setPadding(ImagePadding, ImagePadding / 2, ImagePadding / 2, ImagePadding);
                        imageLayout9.setPadding(ImagePadding, ImagePadding / 2, ImagePadding / 2, ImagePadding);
                        break;
                }
                break;
            // For ten images, layouts 3 and 7 share a case. Layouts not listed, and image counts
            // other than 9 and 10, keep whatever padding the views already had.
            case 10:
                switch (layoutIndex) {
                    case 1:
                    case 6:
                    case 8:
                    case 10:
                    case 11:
                    case 12:
                    case 13:
                        bgLayout9.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding, ImagePadding / 2);
                        imageLayout9.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding, ImagePadding / 2);
                        break;
                    case 2:
                        bgLayout9.setPadding(ImagePadding / 2, ImagePadding, ImagePadding, ImagePadding / 2);
                        imageLayout9.setPadding(ImagePadding / 2, ImagePadding, ImagePadding, ImagePadding / 2);
                        break;
                    case 3:

                    case 7:

                        bgLayout9.setPadding(ImagePadding, ImagePadding / 2, ImagePadding / 2, ImagePadding);
                        imageLayout9.setPadding(ImagePadding, ImagePadding / 2, ImagePadding / 2, ImagePadding);
                        break;
                    case 4:
                    case 5:
                    case 9:
                        bgLayout9.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding / 2, ImagePadding);
                        imageLayout9.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding / 2, ImagePadding);
                        break;
                    case 14:
                        bgLayout9.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding / 2, ImagePadding / 2);
                        imageLayout9.setPadding(ImagePadding / 2, ImagePadding / 2, ImagePadding / 2, ImagePadding / 2);
                        break;
                    case 15:
                        bgLayout9.setPadding(ImagePadding, ImagePadding, ImagePadding, ImagePadding);
                        imageLayout9.setPadding(ImagePadding, ImagePadding, ImagePadding, ImagePadding);
                        break;
                }
                break;
        }
        mImageWidth9 = bitmapList.get(8).getWidth();
        mImageHeight9 = bitmapList.get(8).getHeight();

        // mMatrix9 is a field that is never reset here, so any transform it already holds carries
        // over to the newly set bitmap.
        imageView9 = (ImageView) findViewById(R.id.img9);
        imageView9.setOnTouchListener(mTouchListener9);
        imageView9.setImageMatrix(mMatrix9);
    }

    /**
     * Each back press closes one layer: the crop panel first, then the animation panel, and
     * otherwise it shows the exit dialog. The superclass is never called, so the activity is not
     * finished from here.
     */
    @Override
    public void onBackPressed() {

        if (cropLayout.getVisibility() == View.VISIBLE) {
            cropLayout.setVisibility(View.INVISIBLE);
        } else {
            if (animationLayout.getVisibility() == View.VISIBLE) {
                // Closing the animation panel restores the default images, hides both seek bars,
                // shows the tools panel and re-enables autoFit before the tab highlight is
                // restored.
                setDefaultImages_scrollBottom();
                setDefaultImages_linearBg();
                setDefaultImages_linearBottom();

                animationLayout.setVisibility(View.INVISIBLE);
                rotateSeekBar.setVisibility(View.INVISIBLE);
                scaleSeekBar.setVisibility(View.INVISIBLE);
                toolsPanel.setVisibility(View.VISIBLE);
                animationLayout.clearAnimation();
                if(selectedLayout != null){
                    selectedLayout.setVisibility(View.INVISIBLE);
                }
                autoFit=true;
                // Order matters: if more than one flag is set, isFlipped wins over borderMode, and
                // borderMode over backgroundsMode.
                if (isFlipped) {
                    scrollView.setVisibility(View.VISIBLE);
                    shapesButton.setColorFilter(getResources().getColor(R.color.selected_color));
                    shapesLabel.setTextColor(getResources().getColor(R.color.selected_color));
                } else if (borderMode) {
                    overlayLayout.setVisibility(View.VISIBLE);
                    borderButton.setColorFilter(getResources().getColor(R.color.selected_color));
                    borderText.setTextColor(getResources().getColor(R.color.selected_color));
                } else if (backgroundsMode) {
                    backgroundsButton.setColorFilter(getResources().getColor(R.color.selected_color));
                    backgroundsLabel.setTextColor(getResources().getColor(R.color.selected_color));
                    // The effects sub-tab and colour mode both show the second options row but
                    // differ in which list appears: patternScrollView for effects, colorScroll for
                    // colour. Otherwise the first options row reappears.
                    if (isEffectsSubTabActive) {
                        bgIcon2.setColorFilter(getResources().getColor(R.color.selected_color));
                        bgLabel2.setTextColor(getResources().getColor(R.color.selected_color));
                        backgroundOptions.setVisibility(View.INVISIBLE);
                        backgroundOptions2.setVisibility(View.VISIBLE);
                        colorScroll.setVisibility(View.INVISIBLE);
                        gradientScrollView.setVisibility(View.INVISIBLE);
                        patternScrollView.setVisibility(View.VISIBLE);
                    } else if (colorMode) {
                        bgIcon3.setColorFilter(getResources().getColor(R.color.selected_color));
                        bgLabel3.setTextColor(getResources().getColor(R.color.selected_color));
                        backgroundOptions.setVisibility(View.INVISIBLE);
                        backgroundOptions2.setVisibility(View.VISIBLE);
                        colorScroll.setVisibility(View.VISIBLE);
                        gradientScrollView.setVisibility(View.INVISIBLE);
                        patternScrollView.setVisibility(View.INVISIBLE);
                    } else {
                        backgroundOptions.setVisibility(View.VISIBLE);
                    }
                }
            } else {

                exitDialogLayout.setVisibility(View.VISIBLE);

            }
        }

    }


    /**
     * Every click first calls setDefaultImages_linearBottom. Ids other than shapes and backgrounds
     * then do nothing else.
     */
    public void onClick(View paramView) {

        setDefaultImages_linearBottom();
        switch (paramView.getId()) {
            case R.id.shapes:
                backgroundsMode = false;
                borderMode = false;
                // defaultRotation records the tab last clicked: 0 after shapes and 1 after
                // backgrounds.
                defaultRotation = 0;
                overlayLayout.setVisibility(View.INVISIBLE);
                backgroundOptions.setVisibility(View.INVISIBLE);
                backgroundOptions2.setVisibility(View.INVISIBLE);
                // Toggles scrollView, and isFlipped follows its visibility. The highlight is
                // applied only when opening, after the border and background panels are hidden and
                // their modes cleared.
                if (scrollView.getVisibility() != View.INVISIBLE) {
                    isFlipped = false;
                    scrollView.setVisibility(View.INVISIBLE);
                } else {
                    isFlipped = true;
                    scrollView.setVisibility(View.VISIBLE);
                    shapesButton.setColorFilter(getResources().getColor(R.color.selected_color));
                    shapesLabel.setTextColor(getResources().getColor(R.color.selected_color));
                }
                return;
            case R.id.backgrounds:
                bordersHidden = false;
                defaultRotation = 1;
                setDefaultImages_linearBg();
                isFlipped = false;
                borderMode = false;
                overlayLayout.setVisibility(View.INVISIBLE);
                scrollView.setVisibility(View.INVISIBLE);
                // Handles three states. If both option rows are hidden, the first row opens. If
                // the second row is showing, it stays and backgrounds mode stays on. Otherwise the
                // first row is showing, so the click closes it and returns before the highlight is
                // applied.
                if (backgroundOptions.getVisibility() == View.INVISIBLE && backgroundOptions2.getVisibility() == View.INVISIBLE) {
                    backgroundsMode = true;

                    backgroundOptions.setVisibility(View.VISIBLE);
                } else if (backgroundOptions2.getVisibility() == View.VISIBLE) {
                    backgroundsMode = true;

                } else {
                    backgroundsMode = false;
                    backgroundOptions.setVisibility(View.INVISIBLE);
                    return;
                }
                backgroundsButton.setColorFilter(getResources().getColor(R.color.selected_color));
                backgroundsLabel.setTextColor(getResources().getColor(R.color.selected_color));

                return;
            default:
                return;
        }
    }

    /*
     * Builds a collage editor from the photos listed in SlideApplication.bitmapList: it decodes each
     * one, scales it to the screen, and shows them in a square container whose side is the screen
     * width. onCreate chooses a layout family from the photo count, fills the shape, pattern, color
     * and gradient strips, and wires the bottom toolbar. A set of boolean flags records which panel is
     * open, so the back arrow can reopen it. Seek bars change the spacing, corner radius, zoom and
     * rotation. The done action captures the screen to a file and passes its uri to StickerCollage,
     * and a crop overlay can replace any single photo in bitmapList.
     */
    /*
     * The activity owns all editor state in its fields; the helper methods it calls read and write
     * these same fields, so changes to one tab's flags affect what other handlers restore.
     */
    RelativeLayout backgroundLayout;
    ImageButton effectsButton;
    TextView swapText, replaceText, effectsText, cropText, rotateLeftText, rotateRightText, flipVText, flipHText, zoomText, rotateImageText;
    /**
     * cornerRadius follows the corner seek bar, which runs from 0 to 200.
     */
    int rotationAngle = 0;

    /**
     * Resource id of the default layout thumbnail, picked in onCreate's switch on the photo count.
     */
    int drawableId;
    SeekBar spacingSeekBar;

    /**
     * Screen size in pixels, read once in onCreate and used as the target size for every decoded
     * or cropped bitmap.
     */
    int d_width, d_height;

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
        spacingSeekBar = (SeekBar) findViewById(R.id.seek_space);
        cornerSeekBar = (SeekBar) findViewById(R.id.seek_roundCorner);
        borderButton = (ImageButton) findViewById(R.id.border);
        containerLayout = (RelativeLayout) findViewById(R.id.rel);
        overlayLayout = (RelativeLayout) findViewById(R.id.rel_seekbar);
        shapesButton = (ImageButton) findViewById(R.id.shapes);
        backgroundsButton = (ImageButton) findViewById(R.id.backgrounds);
        doneButton = (ImageButton) findViewById(R.id.done);
        downButton = (ImageButton) findViewById(R.id.down);
        bgIcon1 = (ImageButton) findViewById(R.id.gradient);
        bgIcon2 = (ImageButton) findViewById(R.id.pattern);
        bgIcon3 = (ImageButton) findViewById(R.id.color);
        backgroundOptions = (LinearLayout) findViewById(R.id.linear_bg);
        backgroundOptions2 = (LinearLayout) findViewById(R.id.linear_pc);
        patternOptionsRow = (LinearLayout) findViewById(R.id.linear_patterns);
        colorLayout = (LinearLayout) findViewById(R.id.linear_colors);
        colorScroll = (HorizontalScrollView) findViewById(R.id.scrollView_colors);
        patternScrollView = (HorizontalScrollView) findViewById(R.id.scrollview_patterns);
        shapesLayout = (LinearLayout) findViewById(R.id.linear_shapes);
        toolsPanel = (LinearLayout) findViewById(R.id.linear_bottom);
        cornerSeekBarLayout = (LinearLayout) findViewById(R.id.linear_corner_seekbar);
        bottomLabel1 = shapesLabel = (TextView) findViewById(R.id.shape_text);
        backgroundsLabel = (TextView) findViewById(R.id.backgrounds_text);
        borderText = (TextView) findViewById(R.id.border_text);
        bottomLabel3 = (TextView) findViewById(R.id.done_text);
        bgLabel1 = (TextView) findViewById(R.id.gradient_text);
        bgLabel2 = (TextView) findViewById(R.id.pattern_text);
        bgLabel3 = (TextView) findViewById(R.id.color_text);
        swapButton = (ImageButton) findViewById(R.id.swap);
        replaceButton = (ImageButton) findViewById(R.id.replace);
        effectsButton = scrollBottomIcon2 = (ImageButton) findViewById(R.id.effects);
        cropButton = (ImageButton) findViewById(R.id.crop);
        rotateRightButton = (ImageButton) findViewById(R.id.rotate_right);
        rotateLeftButton = (ImageButton) findViewById(R.id.rotate_left);
        flipVButton = (ImageButton) findViewById(R.id.flip_v);
        flipHButton = (ImageButton) findViewById(R.id.flip_h);
        scrollBottomIcon3 = zoomButton = (ImageButton) findViewById(R.id.zoom);
        rotateImageButton = (ImageButton) findViewById(R.id.rotate_image);
        frameLayout = (RelativeLayout) findViewById(R.id.rel_space);
        swapText = swapLabel = labelF = (TextView) findViewById(R.id.swap_text);
        replaceText = replaceLabel = labelG = (TextView) findViewById(R.id.replace_text);
        effectsText = effectsLabel = captionM = (TextView) findViewById(R.id.effects_text);
        cropText = cropLabel = captionL = (TextView) findViewById(R.id.crop_text);
        rotateLeftText = rotateLeftLabel = labelH = (TextView) findViewById(R.id.rotate_left_text);
        rotateRightText = rotateRightLabel = labelI = (TextView) findViewById(R.id.rotate_right_text);
        flipVText = flipVLabel = captionJ = (TextView) findViewById(R.id.flip_v_text);
        flipHText = flipHLabel = captionK = (TextView) findViewById(R.id.flip_h_text);
        zoomText = zoomLabel = captionN = (TextView) findViewById(R.id.zoom_text);
        rotateImageText = rotateImageLabel = captionO = (TextView) findViewById(R.id.rotate_image_text);
        scaleSeekBar = s0 = (SeekBar) findViewById(R.id.seekbar_zoom);
        rotateSeekBar = (SeekBar) findViewById(R.id.seekbar_rotate);
        animationLayout = (LinearLayout) findViewById(R.id.linear_scrollviewBottom);
        borderScrollView = (HorizontalScrollView) findViewById(R.id.scrollview_bottom);
        scrollView = (HorizontalScrollView) findViewById(R.id.shapes_scrollView);
        gradientScrollView = (HorizontalScrollView) findViewById(R.id.scrollView_gradients);
        gradientOptionsRow = (LinearLayout) findViewById(R.id.linear_gradients);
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

        yesButton = (Button) findViewById(R.id.yes);
        noButton = (Button) findViewById(R.id.no);
        exitDialogLayout = (RelativeLayout) findViewById(R.id.exit_layout);

        yesButton.setOnClickListener(new View.OnClickListener() {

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

        imageSize = d_width = displayMetrics.widthPixels;
        buttonSize = d_height = displayMetrics.heightPixels;

        // The list is cleared before decoding so that running onCreate again cannot leave stale
        // bitmaps ahead of the new ones.
        bitmapList.clear();

        // On Android Q and later, each entry is treated as a content uri string and opened through
        // the content resolver. On older versions, each entry is treated as a file path and
        // decoded directly. In both branches every bitmap is scaled toward d_width by d_height
        // before it is stored, and a picture that cannot be read closes the screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

            for (int i = 0; i < SlideApplication.bitmapList.size(); i++) {
                InputStream in = null;
                try {
                    in = getContentResolver().openInputStream(Uri.parse(SlideApplication.bitmapList.get(i)));
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (in != null) { try { in.close(); } catch (IOException e) { e.printStackTrace(); } }
                if (bitmap == null) { finish(); return; }
                bitmap = resizeImageToNewSize(bitmap, d_width, d_height);
                bitmapList.add(bitmap);
            }

        } else {

            for (int i = 0; i < SlideApplication.bitmapList.size(); i++) {
                Bitmap bitmap = BitmapFactory.decodeFile(SlideApplication.bitmapList.get(i));
                if (bitmap == null) { finish(); return; }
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
        patternScrollView.removeAllViews();
        createPatternLayout(40);

        colorScroll.removeAllViews();
        createColorLayout(colorCodes.length);

        gradientScrollView.removeAllViews();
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
        doneButton.setColorFilter(getResources().getColor(R.color.white));
        bgIcon1.setColorFilter(getResources().getColor(R.color.white));
        bgIcon2.setColorFilter(getResources().getColor(R.color.white));
        bgIcon3.setColorFilter(getResources().getColor(R.color.white));
        downButton.setColorFilter(getResources().getColor(R.color.white));
        swapButton.setColorFilter(getResources().getColor(R.color.white));
        borderButton.setColorFilter(getResources().getColor(R.color.white));
        replaceButton.setColorFilter(getResources().getColor(R.color.white));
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
                        gradientScrollView.setVisibility(View.INVISIBLE);
                        patternScrollView.setVisibility(View.VISIBLE);
                    } else if (colorMode) {
                        bgIcon3.setColorFilter(getResources().getColor(R.color.selected_color));
                        bgLabel3.setTextColor(getResources().getColor(R.color.selected_color));
                        backgroundOptions.setVisibility(View.INVISIBLE);
                        backgroundOptions2.setVisibility(View.VISIBLE);
                        colorScroll.setVisibility(View.VISIBLE);
                        gradientScrollView.setVisibility(View.INVISIBLE);
                        patternScrollView.setVisibility(View.INVISIBLE);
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
                gradientScrollView.setVisibility(View.VISIBLE);
                patternScrollView.setVisibility(View.INVISIBLE);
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
                gradientScrollView.setVisibility(View.INVISIBLE);
                patternScrollView.setVisibility(View.VISIBLE);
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
                gradientScrollView.setVisibility(View.INVISIBLE);
                patternScrollView.setVisibility(View.INVISIBLE);
            }
        });

        // The done button disables itself until the delayed capture finishes, so repeated taps
        // during the 1500 ms wait cannot start a second capture.
        doneButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                doneButton.setClickable(false);

                progressDialog = ProgressDialog.show(LayoutActivity.this, "Please wait", "image is processing");

                doneButton.setColorFilter(getResources().getColor(R.color.selected_color));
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

                        // StickerCollage is started only while the app is in the foreground and
                        // the temp image was written. Either way, the button is reset and the
                        // dialog is dismissed.
                        if (!isApplicationSentToBackground(getApplicationContext()) && cameraImageUri != null) {

                            Intent intent = new Intent(LayoutActivity.this, StickerCollage.class);
                            intent.putExtra("final_imageUri", cameraImageUri.toString());
                            startActivity(intent);
                        }

                        doneButton.setColorFilter(getResources().getColor(R.color.white));
                        bottomLabel3.setTextColor(getResources().getColor(R.color.white));
                        progressDialog.dismiss();
                        doneButton.setClickable(true);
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
        spacingSeekBar.setMax(70);
        spacingSeekBar.setProgress(ImagePadding);

        spacingSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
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
        cornerSeekBar.setMax(200);
        cornerSeekBar.setProgress(cornerRadius);

        cornerSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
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
                cornerSeekBar.setProgress(cornerRadius);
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
     * The task has no parameters or result; onPreExecute and onPostExecute only defer to the
     * superclass.
     */
    /**
     * Runs on a worker thread. The UI work is handed to runOnUiThread because views may only
     * be changed from the main thread.
     */
    // actualseekchange runs later on the UI thread, usually after doInBackground
    // has already returned, so onPostExecute may run before it.
    // Returning null is the only choice for a Void result and gives onPostExecute nothing
    // to use.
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

    /*
     * Runs a photo-layout editing screen whose tool buttons all route through performAction, which
     * switches on the clicked view's id. Most tools read the currently selected bitmap from
     * bitmapList, transform it, show it, and write the result back into the same list slot so later
     * tools build on the edited image. Each tool briefly tints its icon and label, then a Handler post
     * restores the white look after a few hundred milliseconds. The replace and effects tools share
     * imagePickerLauncher, and pendingAction is set first to record which one fired. onDestroy
     * recycles the working bitmaps and puts instance and static layout settings back to their
     * defaults.
     */
    TextView swapLabel;
    TextView replaceLabel;
    TextView rotateLeftLabel;
    TextView rotateRightLabel;
    TextView rotateImageLabel;
    ImageButton zoomButton;
    TextView zoomLabel;
    TextView flipVLabel;
    TextView flipHLabel;
    Matrix baseMatrix;
    Handler delayHandler;

    {
        // Runs during construction, so this Handler is bound to the looper of the thread that
        // builds the activity.
        delayHandler = new Handler();
        context = this;
        bitmapList = new ArrayList<>();
        flipVertical = 1;
        flipHorizontal = 2;
        swapPending = false;
    }

    @Override
    protected void onDestroy() {
        // Recycling frees the pixel memory at once, and neither bitmap may be drawn after this
        // point.
        if (swapBitmap != null) swapBitmap.recycle();
        if (croppedBitmap != null) croppedBitmap.recycle();
        bitmapList.clear();
        imageCount = 2;
        layoutIndex = 1;
        cornerRadius = 0;
        ImagePadding = 10;
        swapPending = false;
        defaultScaleMode = 1;
        defaultRotation = 0;
        patternResId = 1;
        defaultBackground = 0;
        // These static colours belong to SlideApplication, so they are reset here; otherwise the
        // next screen would start with whatever colour was last chosen.
        SlideApplication.color = Color.parseColor("#4DB6AC");
        SlideApplication.borderColor = Color.WHITE;

        // Finalization and a garbage collection are requested before super.onDestroy, right after
        // the recycles and the list clear.
        Runtime.getRuntime().runFinalization();
        Runtime.getRuntime().gc();  // calls gc programmatically
        super.onDestroy();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        pendingAction = savedInstanceState.getString("pendingAction");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Kept so a result arriving after the activity is recreated is still routed.
        outState.putString("pendingAction", pendingAction);
    }

    public void openGallery(View view) {
        // ACTION_PICK on the external images URI asks for a single image from the media store; the
        // result comes back through imagePickerLauncher.
        Intent pickPhotoIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        imagePickerLauncher.launch(pickPhotoIntent);

    }


    /**
     * Every tap first runs setDefaultImages_scrollBottom and then switches on the view id; ids
     * with no case fall through to default and do nothing else.
     */
    public void performAction(View v) {
        setDefaultImages_scrollBottom();
        switch (v.getId()) {
            case R.id.crop:
                scaleSeekBar.setVisibility(View.INVISIBLE);
                rotateSeekBar.setVisibility(View.INVISIBLE);
                cropLayout.setVisibility(View.VISIBLE);
                // The selected image is scaled to fit within imageSize by buttonSize with its
                // aspect ratio kept, and the crop view is then sized to exactly that bitmap so no
                // letterboxing shows around it.
                croppedBitmap = resizeImageToNewSize(bitmapList.get(selectedIndex - 1), imageSize, buttonSize);
                cropImageView.getLayoutParams().width = croppedBitmap.getWidth();
                cropImageView.getLayoutParams().height = croppedBitmap.getHeight();
                // A 5:5 ratio is stored, but setFixedAspectRatio(false) on the next line leaves
                // the crop window free to take any shape.
                cropImageView.setAspectRatio(5, 5);
                cropImageView.setFixedAspectRatio(false);
                cropModeButton1.setTextColor(getResources().getColor(R.color.selected_color));
                cropModeButton2.setTextColor(getResources().getColor(R.color.white));
                cropImageView.setImageBitmap(croppedBitmap);
                break;
            case R.id.effects:

                // Clicks are disabled until the delayed runnable turns them back on, so a second
                // tap cannot start another effects run while the dialog is showing.
                effectsButton.setClickable(false);
                progressDialog = ProgressDialog.show(LayoutActivity.this, "Please wait", "image is processing");
                effectsButton.setColorFilter(getResources().getColor(R.color.selected_color));
                effectsLabel.setTextColor(getResources().getColor(R.color.selected_color));
                scaleSeekBar.setVisibility(View.INVISIBLE);
                rotateSeekBar.setVisibility(View.INVISIBLE);
                // createImageFile4 runs before the delay, and the runnable later reads
                // cameraImageUri, so that field must be set by the time the 1500 ms delay ends.
                createImageFile4(bitmapList.get(selectedIndex - 1));
                delayHandler = new Handler();
                delayHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        System.out.println("!!!!!!!!!!!!! urieffects" + cameraImageUri);
                        // EffectsActivity is only launched when the app is still in the
                        // foreground and the temp image was written; either way the runnable
                        // below restores the button and dismisses the dialog.
                        if (!isApplicationSentToBackground(getApplicationContext()) && cameraImageUri != null){
                            Intent intent = new Intent(LayoutActivity.this, EffectsActivity.class);
                            intent.putExtra("ImageForEffects", cameraImageUri.toString());
                            // pendingAction is set before launch because the result arrives
                            // through the same launcher used for gallery picks.
                            pendingAction = "effects";
                            imagePickerLauncher.launch(intent);
                        }

                        effectsButton.setColorFilter(getResources().getColor(R.color.white));
                        effectsButton.setImageResource(R.drawable.filters);
                        effectsLabel.setTextColor(getResources().getColor(R.color.white));
                        progressDialog.dismiss();
                        effectsButton.setClickable(true);
                    }
                }, 1500);


                break;
            case R.id.replace:
                scaleSeekBar.setVisibility(View.INVISIBLE);
                rotateSeekBar.setVisibility(View.INVISIBLE);
                // Marks the coming result as a gallery replacement before openGallery launches the
                // shared launcher.
                pendingAction = "gallery";
                openGallery(v);
                break;
            case R.id.swap:
                scaleSeekBar.setVisibility(View.INVISIBLE);
                rotateSeekBar.setVisibility(View.INVISIBLE);
                swapButton.setColorFilter(getResources().getColor(R.color.selected_color));
                swapLabel.setTextColor(getResources().getColor(R.color.selected_color));
                // Swap works only with exactly two images. Tracing [A, B]: image1 = A and
                // swapBitmap = B; remove(0) gives [B]; add(0, B) gives [B, B]; remove(1) gives
                // [B]; add(1, A) gives [B, A].
                if (bitmapList.size() == 2) {
                    Bitmap image1 = bitmapList.get(0);
                    Bitmap image2 = swapBitmap = bitmapList.get(1);
                    // The two views are set directly to the swapped images, so both show the new
                    // order before the list is rearranged.
                    currentImageView.setImageBitmap(image2);
                    colorImage.setImageBitmap(image1);
                    bitmapList.remove(0);
                    bitmapList.add(0, swapBitmap);
                    bitmapList.remove(1);
                    bitmapList.add(1, image1);
                    // The highlight is cleared only in the two-image branch; in the else branch
                    // the icon and label keep the selected colour.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            swapButton.setColorFilter(getResources().getColor(R.color.white));
                            swapButton.setImageResource(R.drawable.swap);
                            swapLabel.setTextColor(getResources().getColor(R.color.white));
                        }
                    }, 300);
                } else {
                    // With one image or with three or more, nothing is swapped; only the flag is
                    // raised and the user is asked for another image.
                    swapPending = true;
                    Toast.makeText(context, "Please select another image to swap", Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.flip_v:
                flipVLabel.setTextColor(getResources().getColor(R.color.selected_color));
                scaleSeekBar.setVisibility(View.INVISIBLE);
                rotateSeekBar.setVisibility(View.INVISIBLE);

                // Both branches set a white tint that the later setColorFilter call overrides, so
                // only the icon choice from this toggle remains visible.
                if (touchEnabled) {
                    touchEnabled = false;
                    flipVButton.setColorFilter(getResources().getColor(R.color.white));
                    flipVButton.setImageResource(R.drawable.flip_horizontal);
                } else {
                    touchEnabled = true;
                    flipVButton.setColorFilter(getResources().getColor(R.color.white));
                    flipVButton.setImageResource(R.drawable.flip_horizontal_2);
                }

                flipVButton.setColorFilter(getResources().getColor(R.color.selected_color));
                // The flipped result goes into swapBitmap, is shown on mainImageView, and replaces
                // the source entry at the same index, so the next tool starts from the flipped
                // image.
                swapBitmap = flip(bitmapList.get(selectedIndex - 1), flipVertical);
                mainImageView.setImageBitmap(swapBitmap);
                bitmapList.remove(selectedIndex - 1);
                bitmapList.add(selectedIndex - 1, swapBitmap);
                delayHandler = new Handler();
                delayHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        flipVButton.setColorFilter(getResources().getColor(R.color.white));
                        // The icon is picked again from touchEnabled's current value, so a second
                        // tap that lands within 250 ms is still reflected when this runs.
                        flipVButton.setImageResource(touchEnabled ? R.drawable.flip_horizontal : R.drawable.flip_horizontal_2);
                        flipVLabel.setTextColor(getResources().getColor(R.color.white));
                    }
                }, 250);

                break;

            case R.id.flip_h:
                flipHLabel.setTextColor(getResources().getColor(R.color.selected_color));
                scaleSeekBar.setVisibility(View.INVISIBLE);
                rotateSeekBar.setVisibility(View.INVISIBLE);


                // This toggle matches the flip_v one but uses applyOnSelect and the flip_vertical
                // drawables.
                if (applyOnSelect) {
                    applyOnSelect = false;
                    flipHButton.setColorFilter(getResources().getColor(R.color.white));
                    flipHButton.setImageResource(R.drawable.flip_vertical);
                } else {
                    applyOnSelect = true;
                    flipHButton.setImageResource(R.drawable.flip_vertical_2);
                    flipHButton.setColorFilter(getResources().getColor(R.color.white));
                }
                flipHButton.setColorFilter(getResources().getColor(R.color.selected_color));
                // Mode flipHorizontal (2) is applied to the selected bitmap, and the result then
                // replaces it in bitmapList just like the vertical flip does.
                swapBitmap = flip(bitmapList.get(selectedIndex - 1), flipHorizontal);
                mainImageView.setImageBitmap(swapBitmap);
                bitmapList.remove(selectedIndex - 1);
                bitmapList.add(selectedIndex - 1, swapBitmap);


                delayHandler = new Handler();
                delayHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        flipHButton.setColorFilter(getResources().getColor(R.color.white));
                        flipHButton.setImageResource(applyOnSelect ? R.drawable.flip_vertical : R.drawable.flip_vertical_2);
                        flipHLabel.setTextColor(getResources().getColor(R.color.white));
                    }
                }, 250);
                break;
            case R.id.rotate_left:
                rotateLeftButton.setColorFilter(getResources().getColor(R.color.selected_color));
                rotateLeftLabel.setTextColor(getResources().getColor(R.color.selected_color));
                scaleSeekBar.setVisibility(View.INVISIBLE);
                rotateSeekBar.setVisibility(View.INVISIBLE);
                // Rotating by -90 turns the image a quarter turn to the left; rotate_right below
                // does the same with 90. Each tap stacks on the last, since the rotated bitmap
                // goes back into the list.
                swapBitmap = RotateBitmap(bitmapList.get(selectedIndex - 1), -90);
                mainImageView.setImageBitmap(swapBitmap);
                bitmapList.remove(selectedIndex - 1);
                bitmapList.add(selectedIndex - 1, swapBitmap);
                delayHandler = new Handler();
                delayHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rotateLeftButton.setColorFilter(getResources().getColor(R.color.white));
                        rotateLeftButton.setImageResource(R.drawable.rotate_left);
                        rotateLeftLabel.setTextColor(getResources().getColor(R.color.white));
                    }
                }, 200);
                break;
            case R.id.rotate_right:
                rotateRightButton.setColorFilter(getResources().getColor(R.color.selected_color));
                rotateRightLabel.setTextColor(getResources().getColor(R.color.selected_color));
                scaleSeekBar.setVisibility(View.INVISIBLE);
                rotateSeekBar.setVisibility(View.INVISIBLE);
                swapBitmap = RotateBitmap(bitmapList.get(selectedIndex - 1), 90);
                mainImageView.setImageBitmap(swapBitmap);
                bitmapList.remove(selectedIndex - 1);
                bitmapList.add(selectedIndex - 1, swapBitmap);
                delayHandler = new Handler();
                delayHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rotateRightButton.setColorFilter(getResources().getColor(R.color.white));
                        rotateRightButton.setImageResource(R.drawable.rotate_right);
                        rotateRightLabel.setTextColor(getResources().getColor(R.color.white));
                    }
                }, 200);
                break;
            // Zoom and rotate_image only show their seek bar and tint the button; no delayed
            // restore is posted, so the highlight stays after this method returns.
            case R.id.zoom:
                zoomButton.setColorFilter(getResources().getColor(R.color.selected_color));
                zoomLabel.setTextColor(getResources().getColor(R.color.selected_color));
                scaleSeekBar.setVisibility(View.VISIBLE);
                rotateSeekBar.setVisibility(View.INVISIBLE);
                break;
            case R.id.rotate_image:
                rotateImageButton.setColorFilter(getResources().getColor(R.color.selected_color));
                rotateImageLabel.setTextColor(getResources().getColor(R.color.selected_color));
                scaleSeekBar.setVisibility(View.INVISIBLE);
                rotateSeekBar.setVisibility(View.VISIBLE);
                break;

            default:
                break;
        }
    }


    /**
     * Whites out the three bottom-bar icons and their labels; nothing in performAction calls it.
     */
    public void resetL_BottomColors() {
        shapesButton.setColorFilter(getResources().getColor(R.color.white));
        backgroundsButton.setColorFilter(getResources().getColor(R.color.white));
        doneButton.setColorFilter(getResources().getColor(R.color.white));

        bottomLabel1.setTextColor(getResources().getColor(R.color.white));
        backgroundsLabel.setTextColor(getResources().getColor(R.color.white));
        bottomLabel3.setTextColor(getResources().getColor(R.color.white));
    }

    /**
     * Picks a gesture setup by image count from 1 to 10; any other count leaves the current setup
     * unchanged.
     */
    public void reset_Initialization(int imageCount) {
        switch (imageCount) {
            case 1:
                initialize_sinnleImagesGesture();
                break;
            case 2:
                initialize_twoImagesGesture();
                break;
            case 3:
                initialize_thridImagesGesture();
                break;
            case 4:
                initialize_fourthImagesGesture();
                break;
            case 5:
                initialize_fifthImagesGesture();
                break;
            case 6:
                initialize_sixthImagesGesture();
                break;
            case 7:
                initialize_seventhImagesGesture();
                break;
            case 8:
                initialize_eighthImagesGesture();
                break;
            case 9:
                initialize_ninthImagesGesture();
                break;
            case 10:
                initialize_tenthImagesGesture();
                break;
            default:
                break;
        }
    }

    /**
     * Sets the three background-option icons and labels back to white as one group.
     */
    public void reset_bgLayoutcolors() {
        bgIcon1.setColorFilter(getResources().getColor(R.color.white));
        bgIcon2.setColorFilter(getResources().getColor(R.color.white));
        bgIcon3.setColorFilter(getResources().getColor(R.color.white));
        bgLabel1.setTextColor(getResources().getColor(R.color.white));
        bgLabel2.setTextColor(getResources().getColor(R.color.white));
        bgLabel3.setTextColor(getResources().getColor(R.color.white));
    }

    /**
     * Whites out the editing-tool icons and labels in one pass; zoomButton, zoomLabel,
     * rotateImageButton and rotateImageLabel are not part of it.
     */
    public void reset_scrollBottomColor() {
        swapButton.setColorFilter(getResources().getColor(R.color.white));
        replaceButton.setColorFilter(getResources().getColor(R.color.white));
        effectsButton.setColorFilter(getResources().getColor(R.color.white));
        cropButton.setColorFilter(getResources().getColor(R.color.white));
        rotateLeftButton.setColorFilter(getResources().getColor(R.color.white));
        rotateRightButton.setColorFilter(getResources().getColor(R.color.white));
        flipVButton.setColorFilter(getResources().getColor(R.color.white));
        flipHButton.setColorFilter(getResources().getColor(R.color.white));

        swapLabel.setTextColor(getResources().getColor(R.color.white));
        replaceLabel.setTextColor(getResources().getColor(R.color.white));
        effectsLabel.setTextColor(getResources().getColor(R.color.white));
        cropLabel.setTextColor(getResources().getColor(R.color.white));
        rotateLeftLabel.setTextColor(getResources().getColor(R.color.white));
        rotateRightLabel.setTextColor(getResources().getColor(R.color.white));
        flipVLabel.setTextColor(getResources().getColor(R.color.white));
        flipHLabel.setTextColor(getResources().getColor(R.color.white));
    }

    // Scales the bitmap to fit within newWidth x newHeight, keeping its aspect ratio.
    public Bitmap resizeImageToNewSize(Bitmap bitmap, int newWidth, int newHeight) {

        // Fitting 800x600 into 400x400 gives scaleW 0.5 and scaleH about 0.667, so the smaller
        // value, 0.5, is used and the result is 400x300.
        int originalWidth = bitmap.getWidth();
        int originalHeight = bitmap.getHeight();

        float scaledHeight = (float) newHeight;
        float scaledWidth = (float) newWidth;
        float normalH = originalHeight;
        float normalW = originalWidth;

        // Scaling runs whenever either side differs from its target, and it also enlarges small
        // images: 100x50 into 400x400 gives 400x200.
        if (normalH != newHeight || normalW != newWidth) {
            float scaleW = scaledWidth / normalW;
            float scaleH = scaledHeight / normalH;

            // Taking the smaller of the two factors keeps both sides inside the target box while
            // holding the original aspect ratio.
            float scaling = scaleH;
            if (scaleW < scaleH) scaling = scaleW;
            scaledWidth = normalW * scaling;
            scaledHeight = normalH * scaling;

        }

        // Casting to int truncates, so a side can come out one pixel short, for example 299.9
        // becomes 299; the true flag turns on bilinear filtering.
        return Bitmap.createScaledBitmap(bitmap, (int) scaledWidth, (int) scaledHeight, true);
    }

    /*
     * Restyles a photo editing screen's toolbars and tints the backgrounds of its collage cells. Three
     * reset methods tint groups of icon buttons and their labels solid white. setGradientToText puts
     * one shared vertical gradient shader on the paint of many labels and buttons. setBgColorOrPattern
     * reads imageCount, backgroundType, patternResId, gradientResId and the static
     * SlideApplication.color, then paints the first imageCount cell containers with one background.
     * Every view field must be bound before these methods run: the reset and gradient methods
     * dereference their views without checks, while setBgColorOrPattern skips any case whose
     * containers are not all present.
     */

    /**
     * Background layouts of slots six and seven; they repeat the root's pattern, gradient or
     * color.
     */
    /**
     * Cell containers that setBgColorOrPattern paints, taken in the fixed order bgLayout1 to
     * bgLayout5, backgroundLayout6, backgroundLayout7, then bgLayout8 to bgLayout10; only the
     * first imageCount of them are touched.
     */
    RelativeLayout backgroundLayout6;
    /**
     * Scrolling bar buttons, all reset by setDefaultImages_scrollBottom.
     */
    ImageButton scrollBottomIcon2;
    /**
     * Label whose text startAnim turns white.
     */
    /**
     * Captions of the scrolling bar; setDefaultImages_scrollBottom resets all ten to white and
     * setGradientToText shades all ten.
     */
    TextView labelF, labelG, labelH, labelI, captionJ, captionK, captionL, captionM, captionN, captionO;

    /**
     * Tints the three background option icons and their captions white.
     * ImageView.setColorFilter(int) uses SRC_ATOP mode, so each icon keeps its shape and alpha but
     * every visible pixel becomes the white color resource.
     */
    public void setDefaultImages_linearBg() {
        bgIcon1.setColorFilter(getResources().getColor(R.color.white));
        bgIcon2.setColorFilter(getResources().getColor(R.color.white));
        bgIcon3.setColorFilter(getResources().getColor(R.color.white));
        bgIcon1.setColorFilter(getResources().getColor(R.color.white));
        bgIcon2.setColorFilter(getResources().getColor(R.color.white));
        bgIcon3.setColorFilter(getResources().getColor(R.color.white));

        // A label that already has the gradient shader keeps drawing the gradient, because a paint
        // with a shader takes its colors from the shader and keeps only the alpha of the text
        // color; the new white shows once the shader is cleared.
        bgLabel1.setTextColor(getResources().getColor(R.color.white));
        bgLabel2.setTextColor(getResources().getColor(R.color.white));
        bgLabel3.setTextColor(getResources().getColor(R.color.white));
    }

    /**
     * Returns the bottom bar's icons and labels to white. bottomLabel3 is not included, so it
     * keeps whatever color it had before the call.
     */
    public void setDefaultImages_linearBottom() {
        shapesButton .setColorFilter(getResources().getColor(R.color.white));
        backgroundsButton.setColorFilter(getResources().getColor(R.color.white));
        borderButton.setColorFilter(getResources().getColor(R.color.white));
        shapesButton .setColorFilter(getResources().getColor(R.color.white));
        shapesButton .setColorFilter(getResources().getColor(R.color.white));
        backgroundsButton.setColorFilter(getResources().getColor(R.color.white));
        borderButton.setColorFilter(getResources().getColor(R.color.white));
        // Same shader caveat as above: on labels shaded by setGradientToText, this color shows
        // only through its alpha.
        bottomLabel1.setTextColor(getResources().getColor(R.color.white));
        backgroundsLabel.setTextColor(getResources().getColor(R.color.white));
        borderText.setTextColor(getResources().getColor(R.color.white));

    }

    /**
     * Tints every button of the scrolling tool bar white, then its ten captions. Calling this
     * before styling one chosen tool leaves just that tool highlighted.
     */
    public void setDefaultImages_scrollBottom() {
        swapButton.setColorFilter(getResources().getColor(R.color.white));
        replaceButton.setColorFilter(getResources().getColor(R.color.white));
        scrollBottomIcon3.setColorFilter(getResources().getColor(R.color.white));
        rotateImageButton.setColorFilter(getResources().getColor(R.color.white));
        scrollBottomIcon2.setColorFilter(getResources().getColor(R.color.white));
        cropButton.setColorFilter(getResources().getColor(R.color.white));
        rotateLeftButton.setColorFilter(getResources().getColor(R.color.white));
        rotateRightButton.setColorFilter(getResources().getColor(R.color.white));
        flipHButton.setColorFilter(getResources().getColor(R.color.white));
        flipVButton.setColorFilter(getResources().getColor(R.color.white));
        swapButton.setColorFilter(getResources().getColor(R.color.white));
        replaceButton.setColorFilter(getResources().getColor(R.color.white));
        scrollBottomIcon3.setColorFilter(getResources().getColor(R.color.white));
        rotateImageButton.setColorFilter(getResources().getColor(R.color.white));
        scrollBottomIcon2.setColorFilter(getResources().getColor(R.color.white));
        cropButton.setColorFilter(getResources().getColor(R.color.white));
        rotateLeftButton.setColorFilter(getResources().getColor(R.color.white));
        rotateRightButton.setColorFilter(getResources().getColor(R.color.white));
        flipHButton.setColorFilter(getResources().getColor(R.color.white));
        flipVButton.setColorFilter(getResources().getColor(R.color.white));

        // Sets the text color of all ten captions, labelF to labelI and captionJ to captionO;
        // those already holding the gradient shader stay shaded.
        labelF.setTextColor(getResources().getColor(R.color.white));
        labelG.setTextColor(getResources().getColor(R.color.white));
        captionN.setTextColor(getResources().getColor(R.color.white));
        captionO.setTextColor(getResources().getColor(R.color.white));
        captionM.setTextColor(getResources().getColor(R.color.white));
        captionL.setTextColor(getResources().getColor(R.color.white));
        labelH.setTextColor(getResources().getColor(R.color.white));
        labelI.setTextColor(getResources().getColor(R.color.white));
        captionK.setTextColor(getResources().getColor(R.color.white));
        captionJ.setTextColor(getResources().getColor(R.color.white));

    }

    /**
     * Builds one LinearGradient and sets it as the shader on every label and button paint listed,
     * so their glyphs draw with the gradient in place of a flat text color. The gradient is fixed
     * in each view's own text drawing coordinates, not in screen coordinates, so every label shows
     * the same blend whatever its position on screen.
     */
    public void setGradientToText() {
        // Define the gradient with the specified colors
        int[] colors = new int[]{
                Color.parseColor("#6F16FA"),
                Color.parseColor("#864DF4"),
                Color.parseColor("#8C6EE2")
        };

        // One stop per color; LinearGradient throws IllegalArgumentException when the positions
        // and colors arrays differ in length, so adding a color here needs a matching position.
        float[] positions = new float[]{0f, 1f, 2f};
        // Start and end share x = 0, so the blend runs only downward from y = 0 to y = 20 in the
        // text's drawing space. CLAMP repeats the edge colors outside that span, so glyph pixels
        // below y = 20 take a single flat color.
        LinearGradient gradient = new LinearGradient(
                0, 0,
                0, 20,
                colors, positions,
                Shader.TileMode.CLAMP
        );

        // Apply the gradient to the TextView's paint
        bottomLabel1.getPaint().setShader(gradient);
        // All these paints share the one shader object, so changing it later would affect every
        // label at once. Setting a shader straight on getPaint() does not request a redraw, so a
        // view shows the gradient only on its next draw.
        backgroundsLabel.getPaint().setShader(gradient);
        borderText.getPaint().setShader(gradient);
        bottomLabel3.getPaint().setShader(gradient);
        bgLabel1.getPaint().setShader(gradient);
        bgLabel2.getPaint().setShader(gradient);
        bgLabel3.getPaint().setShader(gradient);
        labelF.getPaint().setShader(gradient);
        labelG.getPaint().setShader(gradient);
        captionM.getPaint().setShader(gradient);
        captionL.getPaint().setShader(gradient);
        labelH.getPaint().setShader(gradient);
        labelI.getPaint().setShader(gradient);
        captionJ.getPaint().setShader(gradient);
        captionK.getPaint().setShader(gradient);
        // Button extends TextView, so these buttons expose the same text paint and take the
        // gradient the same way as the labels.
        cropModeButton1.getPaint().setShader(gradient);
        cropModeButton2.getPaint().setShader(gradient);
        cropTab.getPaint().setShader(gradient);
        adjustTab.getPaint().setShader(gradient);
        captionN.getPaint().setShader(gradient);
        captionO.getPaint().setShader(gradient);
    }

    // Applies the chosen background (pattern, gradient or plain color) to every cell of the current layout
    public void setBgColorOrPattern() {
        // For imageCount n from 2 to 10, the first n containers are painted. For example,
        // imageCount 3 with backgroundType "gradient" sets bgLayout1 to bgLayout3 to
        // gradientResId, while bgLayout4 and later keep their old backgrounds. There is no default
        // branch, so 1, 0, negative or larger counts change nothing.
        switch (imageCount) {
            case 2:
                // All-or-nothing guard: if any container needed for this count is null, the whole
                // case is skipped and no cell is partly repainted.
                if (bgLayout1 != null && bgLayout2 != null) {
                    // String switch on backgroundType; an unmatched value exits without touching
                    // any cell.
                    switch (backgroundType) {
                        case "pattern":
                            // setBackgroundResource replaces whatever background the cell had,
                            // including a plain color set by an earlier "color" choice.
                            bgLayout1.setBackgroundResource(patternResId);
                            bgLayout2.setBackgroundResource(patternResId);
                            break;
                        case "gradient":
                            bgLayout1.setBackgroundResource(gradientResId);
                            bgLayout2.setBackgroundResource(gradientResId);
                            break;
                        case "color":
                            // SlideApplication.color is read at call time, so changing it later
                            // has no effect on screen until this method runs again.
                            bgLayout1.setBackgroundColor(SlideApplication.color);
                            bgLayout2.setBackgroundColor(SlideApplication.color);
                            break;

                    }
                }
                // Without this break, control would fall into case 3, which would repaint the same
                // two cells only if bgLayout3 is also present.
                break;
            case 3:
                // Same all-or-nothing rule; bgLayout3 joins the check because three cells are
                // painted.
                if (bgLayout1 != null && bgLayout2 != null && bgLayout3 != null) {
                    switch (backgroundType) {
                        case "pattern":
                            bgLayout1.setBackgroundResource(patternResId);
                            bgLayout2.setBackgroundResource(patternResId);
                            bgLayout3.setBackgroundResource(patternResId);
                            break;
                        case "gradient":
                            bgLayout1.setBackgroundResource(gradientResId);
                            bgLayout2.setBackgroundResource(gradientResId);
                            bgLayout3.setBackgroundResource(gradientResId);
                            break;
                        case "color":
                            bgLayout1.setBackgroundColor(SlideApplication.color);
                            bgLayout2.setBackgroundColor(SlideApplication.color);
                            bgLayout3.setBackgroundColor(SlideApplication.color);
                            break;

                    }
                }
                break;
            // Four cells: bgLayout4 must also be present for anything to change.
            case 4:
                if (bgLayout1 != null && bgLayout2 != null && bgLayout3 != null && bgLayout4 != null) {
                    switch (backgroundType) {
                        case "pattern":
                            bgLayout1.setBackgroundResource(patternResId);
                            bgLayout2.setBackgroundResource(patternResId);
                            bgLayout3.setBackgroundResource(patternResId);
                            bgLayout4.setBackgroundResource(patternResId);
                            break;
                        case "gradient":
                            bgLayout1.setBackgroundResource(gradientResId);
                            bgLayout2.setBackgroundResource(gradientResId);
                            bgLayout3.setBackgroundResource(gradientResId);
                            bgLayout4.setBackgroundResource(gradientResId);
                            break;
                        case "color":
                            bgLayout1.setBackgroundColor(SlideApplication.color);
                            bgLayout2.setBackgroundColor(SlideApplication.color);
                            bgLayout3.setBackgroundColor(SlideApplication.color);
                            bgLayout4.setBackgroundColor(SlideApplication.color);
                            break;

                    }
                }
                break;
            // Five cells; the guard now includes bgLayout5.
            case 5:
                if (bgLayout1 != null && bgLayout2 != null && bgLayout3 != null && bgLayout4 != null && bgLayout5 != null) {
                    switch (backgroundType) {
                        case "pattern":
                            bgLayout1.setBackgroundResource(patternResId);
                            bgLayout2.setBackgroundResource(patternResId);
                            bgLayout3.setBackgroundResource(patternResId);
                            bgLayout4.setBackgroundResource(patternResId);
                            bgLayout5.setBackgroundResource(patternResId);
                            break;
                        case "gradient":
                            bgLayout1.setBackgroundResource(gradientResId);
                            bgLayout2.setBackgroundResource(gradientResId);
                            bgLayout3.setBackgroundResource(gradientResId);
                            bgLayout4.setBackgroundResource(gradientResId);
                            bgLayout5.setBackgroundResource(gradientResId);
                            break;
                        case "color":
                            bgLayout1.setBackgroundColor(SlideApplication.color);
                            bgLayout2.setBackgroundColor(SlideApplication.color);
                            bgLayout3.setBackgroundColor(SlideApplication.color);
                            bgLayout4.setBackgroundColor(SlideApplication.color);
                            bgLayout5.setBackgroundColor(SlideApplication.color);
                            break;
                    }
                }
                break;
            // Six cells; the sixth container is backgroundLayout6, not a bgLayout field, so the
            // guard and all three branches refer to it by that name.
            case 6:
                if (bgLayout1 != null && bgLayout2 != null && bgLayout3 != null && bgLayout4 != null && bgLayout5 != null && backgroundLayout6 != null) {
                    switch (backgroundType) {
                        case "pattern":
                            bgLayout1.setBackgroundResource(patternResId);
                            bgLayout2.setBackgroundResource(patternResId);
                            bgLayout3.setBackgroundResource(patternResId);
                            bgLayout4.setBackgroundResource(patternResId);
                            bgLayout5.setBackgroundResource(patternResId);
                            backgroundLayout6.setBackgroundResource(patternResId);
                            break;
                        case "gradient":
                            bgLayout1.setBackgroundResource(gradientResId);
                            bgLayout2.setBackgroundResource(gradientResId);
                            bgLayout3.setBackgroundResource(gradientResId);
                            bgLayout4.setBackgroundResource(gradientResId);
                            bgLayout5.setBackgroundResource(gradientResId);
                            // Gradient branch for six cells: each container gets the same
                            // gradientResId.
                            backgroundLayout6.setBackgroundResource(gradientResId);
                            break;
                        case "color":
                            bgLayout1.setBackgroundColor(SlideApplication.color);
                            bgLayout2.setBackgroundColor(SlideApplication.color);
                            bgLayout3.setBackgroundColor(SlideApplication.color);
                            bgLayout4.setBackgroundColor(SlideApplication.color);
                            bgLayout5.setBackgroundColor(SlideApplication.color);
                            backgroundLayout6.setBackgroundColor(SlideApplication.color);
                            break;
                    }
                }
                break;
            // Seven cells; backgroundLayout7 follows backgroundLayout6 in both the guard and the
            // painting order.
            case 7:
                if (bgLayout1 != null && bgLayout2 != null && bgLayout3 != null && bgLayout4 != null && bgLayout5 != null && backgroundLayout6 != null && backgroundLayout7 != null) {
                    switch (backgroundType) {
                        case "pattern":
                            bgLayout1.setBackgroundResource(patternResId);
                            bgLayout2.setBackgroundResource(patternResId);
                            bgLayout3.setBackgroundResource(patternResId);
                            bgLayout4.setBackgroundResource(patternResId);
                            bgLayout5.setBackgroundResource(patternResId);
                            backgroundLayout6.setBackgroundResource(patternResId);
                            backgroundLayout7.setBackgroundResource(patternResId);
                            break;
                        case "gradient":
                            bgLayout1.setBackgroundResource(gradientResId);
                            bgLayout2.setBackgroundResource(gradientResId);
                            bgLayout3.setBackgroundResource(gradientResId);
                            bgLayout4.setBackgroundResource(gradientResId);
                            bgLayout5.setBackgroundResource(gradientResId);
                            backgroundLayout6.setBackgroundResource(gradientResId);
                            backgroundLayout7.setBackgroundResource(gradientResId);
                            break;
                        case "color":
                            bgLayout1.setBackgroundColor(SlideApplication.color);
                            bgLayout2.setBackgroundColor(SlideApplication.color);
                            bgLayout3.setBackgroundColor(SlideApplication.color);
                            bgLayout4.setBackgroundColor(SlideApplication.color);
                            bgLayout5.setBackgroundColor(SlideApplication.color);
                            backgroundLayout6.setBackgroundColor(SlideApplication.color);
                            backgroundLayout7.setBackgroundColor(SlideApplication.color);
                            break;
                    }
                }
                break;
            // Eight cells; naming switches back to bgLayout8 after the two backgroundLayout
            // fields.
            case 8:
                if (bgLayout1 != null && bgLayout2 != null && bgLayout3 != null && bgLayout4 != null && bgLayout5 != null && backgroundLayout6 != null && backgroundLayout7 != null && bgLayout8 != null) {
                    switch (backgroundType) {
                        case "pattern":
                            bgLayout1.setBackgroundResource(patternResId);
                            bgLayout2.setBackgroundResource(patternResId);
                            bgLayout3.setBackgroundResource(patternResId);
                            bgLayout4.setBackgroundResource(patternResId);
                            bgLayout5.setBackgroundResource(patternResId);
                            backgroundLayout6.setBackgroundResource(patternResId);
                            backgroundLayout7.setBackgroundResource(patternResId);
                            bgLayout8.setBackgroundResource(patternResId);
                            break;
                        case "gradient":
                            bgLayout1.setBackgroundResource(gradientResId);
                            bgLayout2.setBackgroundResource(gradientResId);
                            bgLayout3.setBackgroundResource(gradientResId);
                            bgLayout4.setBackgroundResource(gradientResId);
                            bgLayout5.setBackgroundResource(gradientResId);
                            backgroundLayout6.setBackgroundResource(gradientResId);
                            backgroundLayout7.setBackgroundResource(gradientResId);
                            bgLayout8.setBackgroundResource(gradientResId);
                            break;
                        case "color":
                            bgLayout1.setBackgroundColor(SlideApplication.color);
                            bgLayout2.setBackgroundColor(SlideApplication.color);
                            bgLayout3.setBackgroundColor(SlideApplication.color);
                            bgLayout4.setBackgroundColor(SlideApplication.color);
                            bgLayout5.setBackgroundColor(SlideApplication.color);
                            backgroundLayout6.setBackgroundColor(SlideApplication.color);
                            backgroundLayout7.setBackgroundColor(SlideApplication.color);
                            // Plain color branch: every cell receives the same
                            // SlideApplication.color value read in this call.
                            bgLayout8.setBackgroundColor(SlideApplication.color);
                            break;
                    }
                }
                break;
            // Nine cells; bgLayout9 added to the guard.
            case 9:
                if (bgLayout1 != null && bgLayout2 != null && bgLayout3 != null && bgLayout4 != null && bgLayout5 != null && backgroundLayout6 != null && backgroundLayout7 != null && bgLayout8 != null && bgLayout9 != null) {
                    switch (backgroundType) {
                        case "pattern":
                            bgLayout1.setBackgroundResource(patternResId);
                            bgLayout2.setBackgroundResource(patternResId);
                            bgLayout3.setBackgroundResource(patternResId);
                            bgLayout4.setBackgroundResource(patternResId);
                            bgLayout5.setBackgroundResource(patternResId);
                            backgroundLayout6.setBackgroundResource(patternResId);
                            backgroundLayout7.setBackgroundResource(patternResId);
                            bgLayout8.setBackgroundResource(patternResId);
                            bgLayout9.setBackgroundResource(patternResId);
                            break;
                        case "gradient":
                            bgLayout1.setBackgroundResource(gradientResId);
                            bgLayout2.setBackgroundResource(gradientResId);
                            bgLayout3.setBackgroundResource(gradientResId);
                            bgLayout4.setBackgroundResource(gradientResId);
                            bgLayout5.setBackgroundResource(gradientResId);
                            backgroundLayout6.setBackgroundResource(gradientResId);
                            backgroundLayout7.setBackgroundResource(gradientResId);
                            bgLayout8.setBackgroundResource(gradientResId);
                            bgLayout9.setBackgroundResource(gradientResId);
                            break;
                        case "color":
                            bgLayout1.setBackgroundColor(SlideApplication.color);
                            bgLayout2.setBackgroundColor(SlideApplication.color);
                            bgLayout3.setBackgroundColor(SlideApplication.color);
                            bgLayout4.setBackgroundColor(SlideApplication.color);
                            bgLayout5.setBackgroundColor(SlideApplication.color);
                            backgroundLayout6.setBackgroundColor(SlideApplication.color);
                            backgroundLayout7.setBackgroundColor(SlideApplication.color);
                            bgLayout8.setBackgroundColor(SlideApplication.color);
                            bgLayout9.setBackgroundColor(SlideApplication.color);
                            break;
                    }
                }
                break;
            // Ten cells, the largest count handled; every container field is required.
            case 10:
                if (bgLayout1 != null && bgLayout2 != null && bgLayout3 != null && bgLayout4 != null && bgLayout5 != null && backgroundLayout6 != null && backgroundLayout7 != null && bgLayout8 != null && bgLayout9 != null && bgLayout10 != null) {
                    switch (backgroundType) {
                        case "pattern":
                            bgLayout1.setBackgroundResource(patternResId);
                            bgLayout2.setBackgroundResource(patternResId);
                            bgLayout3.setBackgroundResource(patternResId);
                            bgLayout4.setBackgroundResource(patternResId);
                            bgLayout5.setBackgroundResource(patternResId);
                            backgroundLayout6.setBackgroundResource(patternResId);
                            backgroundLayout7.setBackgroundResource(patternResId);
                            bgLayout8.setBackgroundResource(patternResId);
                            bgLayout9.setBackgroundResource(patternResId);
                            // Pattern branch for the full ten-cell set, each using the same
                            // patternResId.
                            bgLayout10.setBackgroundResource(patternResId);
                            break;
                        case "gradient":
                            bgLayout1.setBackgroundResource(gradientResId);
                            bgLayout2.setBackgroundResource(gradientResId);
                            bgLayout3.setBackgroundResource(gradientResId);
                            bgLayout4.setBackgroundResource(gradientResId);
                            bgLayout5.setBackgroundResource(gradientResId);
                            backgroundLayout6.setBackgroundResource(gradientResId);
                            backgroundLayout7.setBackgroundResource(gradientResId);
                            bgLayout8.setBackgroundResource(gradientResId);
                            bgLayout9.setBackgroundResource(gradientResId);
                            bgLayout10.setBackgroundResource(gradientResId);
                            break;
                        case "color":
                            bgLayout1.setBackgroundColor(SlideApplication.color);
                            bgLayout2.setBackgroundColor(SlideApplication.color);
                            bgLayout3.setBackgroundColor(SlideApplication.color);
                            bgLayout4.setBackgroundColor(SlideApplication.color);
                            bgLayout5.setBackgroundColor(SlideApplication.color);
                            backgroundLayout6.setBackgroundColor(SlideApplication.color);
                            backgroundLayout7.setBackgroundColor(SlideApplication.color);
                            bgLayout8.setBackgroundColor(SlideApplication.color);
                            bgLayout9.setBackgroundColor(SlideApplication.color);
                            // Tenth and last cell in the color branch; after it the break below
                            // leaves the method.
                            bgLayout10.setBackgroundColor(SlideApplication.color);
                            break;
                    }
                }
                // Last handled count; with no default case, any imageCount past 10 returns with no
                // cell touched.
                break;
        }
    }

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
    /*
     * Everything is driven through instance fields, so the slot methods depend on state that earlier
     * calls have left behind rather than on arguments.
     */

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
     * Turns swapButton and labelF white, and plays the right_left animation on animationLayout
     * only while autoFit is true. swapButton, labelF and animationLayout must already be
     * assigned, or a NullPointerException follows.
     */
    public void startAnim(){
        // The color filter tints the button's image white.
        swapButton.setColorFilter(getResources().getColor(R.color.white));
        swapButton.setColorFilter(getResources().getColor(R.color.white));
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

    /*
     * Fills a two-panel photo screen. twoImages puts the first two bitmaps of bitmapList into the img1
     * and img2 views and gives each view its own Matrix and touch listener. It then queues an update
     * that sets scaleSeekBar from mScaleFactor, fills both background layouts according to
     * backgroundType, and sets padding from a table keyed first by imageCount and then by layoutIndex.
     * Every input is a field, so bitmapList, scaleSeekBar and the selection fields must be set before
     * the call. The content view holding these ids must also already be in place.
     */
    /*
     * Holds the per-screen state that twoImages reads: the bitmaps to show, one Matrix per panel, the
     * background choice and the two numbers that pick a padding row.
     */

    /**
     * Assigned in twoImages from r_1 and r_2. In every padding row, firstFrameLayout gets exactly
     * the same values as bgLayout1, and panelI the same values as bgLayout2, so any edited row
     * should keep each pair in step.
     */
    RelativeLayout panelI;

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
        panelI = frame2Layout = selectionLayout2 = (RelativeLayout) findViewById(R.id.r_2);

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
    /*
     * Each slot from 1 to 10 owns one block of fields: matrix, minimum scale, current scale, rotation,
     * focus point and image size. Every branch of zoom_Image and every slot listener touches only its
     * own block, so a change to one slot's formula must be copied to the others by hand.
     */
    /**
     * Despite the name, in the shown code this is only the scale for slot 4, filled the same way
     * as the others.
     */
    float brightnessFactor = 1f;
    float contrastFactor = 1f;
    /**
     * Holds the scale for slot 9 in zoom_Image; no blur is computed from it here.
     */
    float blurFactor = 1f;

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
     * Matrices shown by the slot 7, 9 and 10 double-tap handlers; each is read right after its
     * initialize method returns.
     */
    Matrix matrix7, matrix10;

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

    /*
     * Keeps per-image touch state for a photo-frame editing screen with up to six adjustable image
     * slots, each with its own background layout. Six move listeners add drag deltas into separate
     * focus coordinates, and each clamps them to a box that runs from minus a quarter of imageSize up
     * to twice the size of that slot's background layout. Ten rotate listeners add into separate
     * rotation angles, wrap them around a 0–360 range and copy the value onto the one shared
     * rotateSeekBar. Six double-tap listeners each call an initialize_ method and then put one of the
     * base matrices back on their image view. All of them talk to each other only through the
     * activity's fields, so each listener's numbered field set must stay matched to the detector it is
     * attached to.
     */
    /*
     * The nested listener classes are inner (non-static) classes because each writes straight into
     * this activity's fields; an instance can only be made from within a LayoutActivity.
     */

    /**
     * Each matrix is read after its matching initialize_ call in the double-tap handlers, so its
     * value at that moment is what the view shows.
     */
    Matrix baseMatrixB, baseMatrixD, baseMatrixG;

    /**
     * Drag handler for the first slot: updates mFocusX and mFocusY and, by returning true, tells
     * the detector the move was used.
     */
    private class MoveListener extends MoveGestureDetector.SimpleOnMoveGestureListener {
        @Override
        public boolean onMove(MoveGestureDetector detector) {
            // The delta is the focus shift since the previous move event, so the focus fields
            // build up a running total rather than holding an absolute touch position.
            PointF d = detector.getFocusDelta();
            mFocusX += d.x;
            mFocusY += d.y;

            System.out.println("#### r1 bg "+bgLayout1.getWidth()+" r2 bg "+bgLayout1.getWidth());

            // The lower clamp runs before the upper one, so if a layout reports width 0 (for
            // example before it has been measured) the upper check wins and pins the value to 0.
            // With imageSize 400 and a layout 300 wide, X stays within -100..600.
            if (mFocusX <= -imageSize / 4) {
                mFocusX = -imageSize / 4;
            }
            // The bound is read from the live layout on every event, so it follows size changes
            // instead of being fixed when the listener is made.
            if (mFocusX >= bgLayout1.getWidth() * 2) {
                mFocusX = bgLayout1.getWidth() * 2;
            }
            if (mFocusY <= -imageSize / 4) {
                mFocusY = -imageSize / 4;
            }
            if (mFocusY >= bgLayout1.getHeight() * 2) {
                mFocusY = bgLayout1.getHeight() * 2;
            }

            return true;
        }
    }


    /**
     * Same clamp rule as the first slot, but bounded by backgroundLayout6 and writing the slot 6
     * fields.
     */
    private class MoveListener6 extends MoveGestureDetector.SimpleOnMoveGestureListener {
        @Override
        public boolean onMove(MoveGestureDetector detector) {
            PointF d = detector.getFocusDelta();
            mFocusX6 += d.x;
            mFocusY6 += d.y;

            if (mFocusX6 <= -imageSize / 4) {
                mFocusX6 = -imageSize / 4;
            }
            // With backgroundLayout6 at 250 by 400, X is held at most 500 and Y at most 800, so
            // the free range is not square unless the layout is.
            if (mFocusX6 >= backgroundLayout6.getWidth() * 2) {
                mFocusX6 = backgroundLayout6.getWidth() * 2;
            }
            if (mFocusY6 <= -imageSize / 4) {
                mFocusY6 = -imageSize / 4;
            }
            if (mFocusY6 >= backgroundLayout6.getHeight() * 2) {
                mFocusY6 = backgroundLayout6.getHeight() * 2;
            }

            return true;
        }
    }
    /**
     * Fifth-slot drag handler bounded by bgLayout5; the lower bound is the same shared -imageSize
     * / 4 used by every slot.
     */
    private class MoveListener5 extends MoveGestureDetector.SimpleOnMoveGestureListener {
        @Override
        public boolean onMove(MoveGestureDetector detector) {
            PointF d = detector.getFocusDelta();
            mFocusX5 += d.x;
            mFocusY5 += d.y;

            if (mFocusX5 <= -imageSize / 4) {
                mFocusX5 = -imageSize / 4;
            }
            if (mFocusX5 >= bgLayout5.getWidth() * 2) {
                mFocusX5 = bgLayout5.getWidth() * 2;
            }
            if (mFocusY5 <= -imageSize / 4) {
                mFocusY5 = -imageSize / 4;
            }
            if (mFocusY5 >= bgLayout5.getHeight() * 2) {
                mFocusY5 = bgLayout5.getHeight() * 2;
            }

            return true;
        }
    }

    /**
     * Fourth-slot drag handler bounded by bgLayout4, writing mFocusX4 and mFocusY4.
     */
    private class MoveListener4 extends MoveGestureDetector.SimpleOnMoveGestureListener {
        @Override
        public boolean onMove(MoveGestureDetector detector) {
            PointF d = detector.getFocusDelta();
            mFocusX4 += d.x;
            mFocusY4 += d.y;

            if (mFocusX4 <= -imageSize / 4) {
                mFocusX4 = -imageSize / 4;
            }
            if (mFocusX4 >= bgLayout4.getWidth() * 2) {
                mFocusX4 = bgLayout4.getWidth() * 2;
            }
            if (mFocusY4 <= -imageSize / 4) {
                mFocusY4 = -imageSize / 4;
            }
            if (mFocusY4 >= bgLayout4.getHeight() * 2) {
                mFocusY4 = bgLayout4.getHeight() * 2;
            }

            return true;
        }
    }

    /**
     * Third-slot drag handler bounded by bgLayout3; the printed width and height are the same
     * values the clamps below use.
     */
    private class MoveListener3 extends MoveGestureDetector.SimpleOnMoveGestureListener { //third img
        @Override
        public boolean onMove(MoveGestureDetector detector) {
            PointF d = detector.getFocusDelta();
            mFocusX3 += d.x;
            mFocusY3 += d.y;
            System.out.println("@@@@@@@@@@@@ r3_bg width move "+bgLayout3.getWidth());
            System.out.println("@@@@@@@@@@@@ r3_bg height move "+bgLayout3.getHeight());
            if (mFocusX3 <= -imageSize / 4) {
                mFocusX3 = -imageSize / 4;
            }
            if (mFocusX3 >= bgLayout3.getWidth() * 2) {
                mFocusX3 = bgLayout3.getWidth() * 2;
            }
            if (mFocusY3 <= -imageSize / 4) {
                mFocusY3 = -imageSize / 4;
            }
            if (mFocusY3 >= bgLayout3.getHeight() * 2) {
                mFocusY3 = bgLayout3.getHeight() * 2;
            }

            return true;
        }
    }

    /**
     * Second-slot drag handler bounded by bgLayout2, writing mFocusX2 and mFocusY2.
     */
    private class MoveListener2 extends MoveGestureDetector.SimpleOnMoveGestureListener { //second img
        @Override
        public boolean onMove(MoveGestureDetector detector) {
            PointF d = detector.getFocusDelta();
            mFocusX2 += d.x;
            mFocusY2 += d.y;

            if (mFocusX2 <= -imageSize / 4) {
                mFocusX2 = -imageSize / 4;
            }
            if (mFocusX2 >= bgLayout2.getWidth() * 2) {
                mFocusX2 = bgLayout2.getWidth() * 2;
            }
            if (mFocusY2 <= -imageSize / 4) {
                mFocusY2 = -imageSize / 4;
            }
            if (mFocusY2 >= bgLayout2.getHeight() * 2) {
                mFocusY2 = (bgLayout2.getHeight()) * 2;
            }

            return true;
        }
    }


    /**
     * Rotation for the first slot. The delta is subtracted, so the stored angle moves the opposite
     * way from the sign of the detector's delta.
     */
    private class RotateListener extends RotateGestureDetector.SimpleOnRotateGestureListener {
        @Override
        public boolean onRotate(RotateGestureDetector detector) {
            mRotationDegrees -= detector.getRotationDegreesDelta();
            // The wrap jumps to the other end instead of taking the remainder: 362 becomes 0 and
            // -3 becomes 360, so up to one step's overshoot is dropped. Here exactly 360 passes
            // the check and is kept.
            if(mRotationDegrees>360){
                mRotationDegrees=0;
            }
            if(mRotationDegrees<0){
                mRotationDegrees=360;
            }
            System.out.println("@@@@@@@@@@@@@ rotation "+mRotationDegrees);
            // post queues the update on the seek bar's UI message queue. The Runnable reads
            // mRotationDegrees when it runs, not when it is posted, so several quick rotations
            // show only the latest angle.
            rotateSeekBar.post(new Runnable() {
                @Override
                public void run() {
                    // The int cast truncates toward zero, so 45.9 degrees shows as progress 45.
                    rotateSeekBar.setProgress((int) mRotationDegrees);
                }
            });
            return true;
        }
    }


    /**
     * Rotation for the third slot, with the same >= 360 wrap as the second slot.
     */
    private class RotateListener3 extends RotateGestureDetector.SimpleOnRotateGestureListener {
        @Override
        public boolean onRotate(RotateGestureDetector detector) {
            mRotationDegrees3 -= detector.getRotationDegreesDelta();
            System.out.println("@@@@@@@@@@@@@ rotation "+mRotationDegrees3);
            if (mRotationDegrees3 >= 360) {
                mRotationDegrees3 = 0;
            }
            if (mRotationDegrees3 < 0) {
                mRotationDegrees3 = 360;
            }
            rotateSeekBar.post(new Runnable() {
                @Override
                public void run() {
                    rotateSeekBar.setProgress((int) mRotationDegrees3);
                }
            });
            return true;
        }
    }

    /**
     * Rotation for the fifth slot, same wrap and seek-bar copy as the fourth.
     */
    private class RotateListener5 extends RotateGestureDetector.SimpleOnRotateGestureListener {
        @Override
        public boolean onRotate(RotateGestureDetector detector) {
            mRotationDegrees5 -= detector.getRotationDegreesDelta();
            System.out.println("@@@@@@@@@@@@@ rotation "+mRotationDegrees5);
            if (mRotationDegrees5 > 360) {
                mRotationDegrees5 = 0;
            }
            if (mRotationDegrees5 < 0) {
                mRotationDegrees5 = 360;
            }
            rotateSeekBar.post(new Runnable() {
                @Override
                public void run() {
                    rotateSeekBar.setProgress((int) mRotationDegrees5);
                }
            });
            return true;
        }
    }

    /**
     * Rotation for the sixth slot, same wrap and seek-bar copy as the fourth.
     */
    private class RotateListener6 extends RotateGestureDetector.SimpleOnRotateGestureListener {
        @Override
        public boolean onRotate(RotateGestureDetector detector) {
            mRotationDegrees6 -= detector.getRotationDegreesDelta();
            System.out.println("@@@@@@@@@@@@@ rotation "+mRotationDegrees6);
            if (mRotationDegrees6 > 360) {
                mRotationDegrees6 = 0;
            }
            if (mRotationDegrees6 < 0) {
                mRotationDegrees6 = 360;
            }
            rotateSeekBar.post(new Runnable() {
                @Override
                public void run() {
                    rotateSeekBar.setProgress((int) mRotationDegrees6);
                }
            });
            return true;
        }
    }

    /**
     * Rotation for slots 7 to 10 follows the same pattern, each with its own angle field but all
     * showing on the same rotateSeekBar.
     */
    private class RotateListener7 extends RotateGestureDetector.SimpleOnRotateGestureListener {
        @Override
        public boolean onRotate(RotateGestureDetector detector) {
            mRotationDegrees7 -= detector.getRotationDegreesDelta();
            System.out.println("@@@@@@@@@@@@@ rotation "+mRotationDegrees7);
            if (mRotationDegrees7 > 360) {
                mRotationDegrees7 = 0;
            }
            if (mRotationDegrees7 < 0) {
                mRotationDegrees7 = 360;
            }
            rotateSeekBar.post(new Runnable() {
                @Override
                public void run() {
                    rotateSeekBar.setProgress((int) mRotationDegrees7);
                }
            });
            return true;
        }
    }

    /**
     * Last rotate listener, writing only mRotationDegrees10.
     */
    private class RotateListener10 extends RotateGestureDetector.SimpleOnRotateGestureListener {
        @Override
        public boolean onRotate(RotateGestureDetector detector) {
            mRotationDegrees10 -= detector.getRotationDegreesDelta();
            System.out.println("@@@@@@@@@@@@@ rotation "+mRotationDegrees10);
            if (mRotationDegrees10 > 360) {
                mRotationDegrees10 = 0;
            }
            if (mRotationDegrees10 < 0) {
                mRotationDegrees10 = 360;
            }
            rotateSeekBar.post(new Runnable() {
                @Override
                public void run() {
                    rotateSeekBar.setProgress((int) mRotationDegrees10);
                }
            });
            return true;
        }
    }
    /**
     * Double-tap handler for the first slot; the matrix is put back only after the initialize call
     * returns, so whatever that call leaves in baseMatrixB is what appears.
     */
    public class GestureListener1 extends GestureDetector.SimpleOnGestureListener {
        public boolean onDoubleTap(MotionEvent e) {
            System.out.println("####### on Double tap");
            // This must run before setImageMatrix below; if the order were swapped, the view would
            // show the matrix as it was before the call.
            initialize_sinnleImagesGesture();
            currentImageView.setImageMatrix(baseMatrixB);
            return true;
        }

        /**
         * Returning true on the first touch makes GestureDetector report the down event as
         * handled. When a touch handler passes that result on, the view keeps getting the rest of
         * the gesture, so the second tap can reach onDoubleTap.
         */
        public boolean onDown(MotionEvent e) {
            return true;
        }
    }


    /**
     * Double-tap handler for the third slot, applying baseMatrixD to image3View.
     */
    public class GestureListener3 extends GestureDetector.SimpleOnGestureListener {
        public boolean onDoubleTap(MotionEvent e) {
            System.out.println("####### on Double tap");
            initialize_thridImagesGesture();
            image3View.setImageMatrix(baseMatrixD);
            return true;
        }

        public boolean onDown(MotionEvent e) {
            return true;
        }
    }

    /**
     * Double-tap handler for the sixth slot, applying baseMatrixG to frameImageB.
     */
    public class GestureListener6 extends GestureDetector.SimpleOnGestureListener {
        public boolean onDoubleTap(MotionEvent e) {
            System.out.println("####### on Double tap");
            initialize_sixthImagesGesture();
            frameImageB.setImageMatrix(baseMatrixG);
            return true;
        }

        /**
         * The same always-true onDown as the other double-tap listeners, which keeps double taps
         * reaching this handler.
         */
        public boolean onDown(MotionEvent e) {
            return true;
        }
    }

    /*
     * Holds ten separate pinch-zoom scale factors, each owned by one ScaleGestureDetector listener
     * that multiplies in the detector's per-event factor, clamps the result to 0.2–3.0 and posts it to
     * s0 multiplied by 100000. All ten listeners write to the same s0, so whichever gesture handled
     * the latest event sets its progress. ScreencurveTask2 does no work of its own off the main
     * thread; it only queues a call to actualseekchange back onto the UI thread.
     */
    // Pinch-zoom scale listeners, each tracking its own scale factor and pushing it to the seek bar,
    // plus a background task that refreshes the seek bar on the UI thread.
    LinearLayout v;
    SeekBar s0;

    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // getScaleFactor is relative to the previous scale event, so multiplying builds up the
            // total zoom: starting at 1.0, pinches of 1.5 and then 1.2 give 1.8.
            mScaleFactor *= detector.getScaleFactor();

            // Don't let the object get too small or too large.
            mScaleFactor = Math.max(0.2f, Math.min(mScaleFactor, 3.0f));

            // The posted Runnable reads mScaleFactor when it runs, not when it is posted, so
            // several queued posts all show the latest value.
            s0.post(new Runnable() {
                @Override
                public void run() {
                    // Multiplying by 100000 turns the clamped 0.2–3.0 range into integer progress
                    // from about 20000 to 300000; for example, 1.8 becomes 180000. The int cast
                    // drops any fraction.
                    s0.setProgress((int) (mScaleFactor * 100000));
                }
            });

            // Returning true tells the detector this event was handled, so the next getScaleFactor
            // is measured from this event and the running product stays correct.
            return true;
        }
    }
    private class ScaleListener3 extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            mScaleFactor3 *= detector.getScaleFactor();

            // Don't let the object get too small or too large.
            mScaleFactor3 = Math.max(0.2f, Math.min(mScaleFactor3, 3.0f));

            s0.post(new Runnable() {
                @Override
                public void run() {
                    s0.setProgress((int) (mScaleFactor3 * 100000));
                }
            });
            return true;
        }
    }
    private class ScaleListener5 extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // Like the other nine listeners, this one needs its own ScaleGestureDetector to
            // receive events; its factor grows only from that detector's gestures.
            mScaleFactor5 *= detector.getScaleFactor();

            // Don't let the object get too small or too large.
            mScaleFactor5 = Math.max(0.2f, Math.min(mScaleFactor5, 3.0f));

            s0.post(new Runnable() {
                @Override
                public void run() {
                    s0.setProgress((int) (mScaleFactor5 * 100000));
                }
            });
            return true;
        }
    }
    private class ScaleListener6 extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            mScaleFactor6 *= detector.getScaleFactor();

            // Don't let the object get too small or too large.
            mScaleFactor6 = Math.max(0.2f, Math.min(mScaleFactor6, 3.0f));

            s0.post(new Runnable() {
                @Override
                public void run() {
                    s0.setProgress((int) (mScaleFactor6 * 100000));
                }
            });
            return true;
        }
    }
    private class ScaleListener7 extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            mScaleFactor7 *= detector.getScaleFactor();

            // Don't let the object get too small or too large.
            mScaleFactor7 = Math.max(0.2f, Math.min(mScaleFactor7, 3.0f));

            s0.post(new Runnable() {
                @Override
                public void run() {
                    s0.setProgress((int) (mScaleFactor7 * 100000));
                }
            });
            return true;
        }
    }
    private class ScaleListener9 extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            mScaleFactor9 *= detector.getScaleFactor();

            // Don't let the object get too small or too large.
            mScaleFactor9 = Math.max(0.2f, Math.min(mScaleFactor9, 3.0f));

            s0.post(new Runnable() {
                @Override
                public void run() {
                    s0.setProgress((int) (mScaleFactor9 * 100000));
                }
            });
            return true;
        }
    }
    private class ScaleListener10 extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // The tenth factor follows the same 0.2–3.0 clamp, so its progress values cover the
            // same range as the rest.
            mScaleFactor10 *= detector.getScaleFactor();

            // Don't let the object get too small or too large.
            mScaleFactor10 = Math.max(0.2f, Math.min(mScaleFactor10, 3.0f));

            s0.post(new Runnable() {
                @Override
                public void run() {
                    s0.setProgress((int) (mScaleFactor10 * 100000));
                }
            });
            return true;
        }
    }
}
