/*
 * Runs the single-frame photo editor: a photo from the crop_image_Uri extra is shown with a frame
 * bitmap and can be panned, zoomed, rotated, filtered and mirrored, with sticker and text layers
 * added to the static parentlayout. onCreate does all setup, only in the foreground, and cat_name
 * picks square or portrait frames. Filters restart from sourceBitmap via drawnOriginal,
 * filteredBitmap holds the result, and flipped says whether it is shown mirrored. textView is the
 * text layer every text tool needs, and Booleanclass counters cap stickers and text at 5 each.
 * Done captures parent1, saveBitmap writes a PNG, and the share screen opens later.
 */
package com.dalladex.lovelocketandringphotoframes;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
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

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.zomato.photofilters.geometry.Point;
import com.zomato.photofilters.imageprocessors.Filter;
import com.zomato.photofilters.imageprocessors.subfilters.BrightnessSubfilter;
import com.zomato.photofilters.imageprocessors.subfilters.ColorOverlaySubfilter;
import com.zomato.photofilters.imageprocessors.subfilters.ContrastSubfilter;
import com.zomato.photofilters.imageprocessors.subfilters.SaturationSubfilter;
import com.zomato.photofilters.imageprocessors.subfilters.ToneCurveSubfilter;
import com.zomato.photofilters.imageprocessors.subfilters.VignetteSubfilter;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Random;

public class SingleFrameEditor extends AppCompatActivity {

    /**
     * Static, so it refers to the add-text button of whichever editor ran onCreate last;
     * setInVisibilityTextViewRelated and the text listeners tint it to show whether the text tool
     * is active.
     */
    static ImageButton addTextButton;
    /**
     * Static layout that sticker and text layers are added to as children, and whose size
     * addStickerView hands to each sticker. In square mode onCreate resizes it to a centred
     * screenWidth-by-screenWidth square, and onDestroy clears it only while it still refers to
     * this activity's own view.
     */
    public static RelativeLayout parentlayout;
    /**
     * Shadow colour for the selected text layer. It is written by applyShadowColor and when a text
     * layer is added, and it is passed with shadowWidth to setShadowColor whenever the shadow
     * seekbar moves.
     */
    public static int selected_colorShadowColor;
    /**
     * Shadow seekbar progress, used as the shadow width both by the seekbar handler and by
     * applyShadowColor. A new text layer copies its own default width into it.
     */
    public static int shadowWidth;

    /**
     * Frame overlay after resizeImageToNewSize has fitted it. Besides being shown, its width and
     * height are the bounds MoveListener clamps the photo's focus point to.
     */
    Bitmap frameBitmap;
    /**
     * Sticker currently in edit mode. setCurrentEdit and the sticker callbacks switch it, ending
     * edit mode on the old one first. Once a sticker has been added it is never set back to null,
     * not even by delete.
     */
    StickerView1 selectedSticker;
    /**
     * Sticker layers in the order they were added. onTop moves a sticker to the end and delete
     * removes it; the list does not change the drawing order in parentlayout.
     */
    ArrayList<View> stickerViews;
    /**
     * List that a text layer's onTop callback reorders by moving that layer to the end.
     */
    ArrayList<View> textViews;
    /**
     * drawnOriginal is a fresh unfiltered copy that each filter reads, filteredBitmap is the
     * result now shown and the one the flip button mirrors, and screenShot is the last capture
     * passed to saveBitmap. onDestroy recycles drawnOriginal and screenShot.
     */
    Bitmap drawnOriginal, filteredBitmap, screenShot;
    /**
     * Uri of the last saved image, or null when nothing was saved. saveBitmap resets it before
     * each attempt, and the delayed share step only opens the share screen when it is non-null.
     */
    Uri savedImageUri;
    /**
     * Progress dialog shown while saving and dismissed by the runnable the done button posts.
     */
    ProgressDialog mSavingDialog;
    TextView addTextLabel, stickerLabel, effectLabel, doneLabel;
    /**
     * One edit dialog reused for every text layer; setUpdateText points it at the tapped or
     * selected layer before show().
     */
    DialogView_WindowSingle textDialog;
    ImageButton backButton;
    TextView backLabel;
    SingleFrameEditor editorActivity;
    int stickerResId;
    /**
     * Swatches chosen last for shadow and for text colour; each one's background is cleared before
     * a new swatch is chosen. onCreate seeds them with shadow_color1 and black so the first clear
     * has a target.
     */
    CircleButton selectedShadowButton, selectedColorButton;
    public ImageButton bold;
    /**
     * Detector fed by the activity's onTouchEvent with touches that no view consumed; its listener
     * only writes scaleMatrix.
     */
    private ScaleGestureDetector textScaleDetector;
    public ImageButton center_align;
    Matrix scaleMatrix;
    ImageButton framesButton;
    TextView flipLabel, framesLabel;
    RelativeLayout dialogBoxLayout;
    /**
     * Shows the photo; mTouchListener drives pan, zoom and rotate on it through the image matrix.
     */
    ImageView mainImageView;
    RelativeLayout catLayout;
    /**
     * Shows the frame bitmap. While a finger is down on the photo its alpha drops to 120 so the
     * photo can be seen through it, and lifting the finger restores 255.
     */
    ImageView frameImageView;
    Button yesButton, noButton;
    /**
     * Display size in pixels read in onCreate; it bounds the fitted photo and frames and gives the
     * starting centre of the photo.
     */
    int screenWidth, screenHeight;
    public ImageButton left_align;
    /**
     * Pixels per dp, used to turn the bottom reserve of 195 dp (or 70 dp in portrait mode) into
     * pixels; at density 3, 195 dp is 585 px.
     */
    float displayDensity;
    /**
     * Size of the fitted photo. The touch listener rotates around the centre of the scaled photo
     * computed from these, so they must be set before RotatePanZoomHair runs.
     */
    private int mImageHeight;
    private int mImageWidth;
    /**
     * Gesture detectors built by RotatePanZoomHair. Each listener updates one of mFocusX/mFocusY,
     * mRotationDegrees, mScaleFactor or mAlpha, and mTouchListener turns those into the photo
     * matrix.
     */
    private MoveGestureDetector mMoveDetector;
    private RotateGestureDetector mRotateDetector;
    private ScaleGestureDetector mScaleDetector;
    private ShoveGestureDetector mShoveDetector;
    AdView bannerAd;
    Bitmap stickerBitmap;
    RelativeLayout saveLayout;
    LinearLayout buttonLayout;
    HorizontalScrollView effectsScroll;
    public ImageButton right_align;
    HorizontalScrollView framesScroll;
    public HorizontalScrollView shadow_colors_scrollview;
    ImageButton stickerButton;
    public StickerTextView_frame textView;
    public ImageButton text_shadow;
    public TextView text_shadow_text;
    public ImageButton textalign;
    public TextView textalign_text;
    public ImageButton textcolor;
    public TextView textcolor_text;
    public HorizontalScrollView textcolorscrollview;
    public ImageButton textfont;
    public TextView textfont_text;
    public HorizontalScrollView textfontscrollview;
    public LinearLayout textformatscrollview;
    public LinearLayout textscrollview;
    public SeekBar textshadowseekbar;
    public ImageButton textsize;
    public TextView textsize_text;
    public SeekBar textsizeseekbar;
    ImageButton flipButton;
    RelativeLayout stickerGridLayout;
    public ImageButton underline;
    ImageButton effectButton;
    GridView stickerGrid;
    ImageButton doneButton;
    ImageAdapter_sticker stickerAdapter;
    ImageButton filterButton;
    String catName;
    ImageButton frameButton;
    ImageButton loveButton;
    /**
     * TRUE while the photo is shown as is. The flip button sets it to false when it shows the
     * mirrored copy of filteredBitmap and back to true when it restores it, and applyFilter
     * mirrors a new result while it is false.
     */
    Boolean flipped = Boolean.TRUE;
    /**
     * baseBitmap and sourceBitmap start as the same fitted photo; sourceBitmap is what
     * GetOrizinalImage puts back before every filter.
     */
    Bitmap baseBitmap = null;
    Bitmap sourceBitmap = null;
    /**
     * Typeface most recently picked with settextfont, or DEFAULT right after a new text layer; the
     * bold button compares against it and AlignmentsSetOriginal refreshes it from the selected
     * layer.
     */
    Typeface currentTypeface = Typeface.DEFAULT;
    /**
     * Last value reported by the size seekbar.
     */
    public int textSize = 10;
    /**
     * Number of text layers this editor added minus those deleted; the limit of 5 is checked
     * against Booleanclass.textstickercount, which changes alongside it.
     */
    int textStickerCount = 0;
    /**
     * 1 while the bold style is on, 0 otherwise; settextfont keeps this style when the typeface
     * changes.
     */
    int boldState = 0;
    /**
     * View id for the next text layer; it starts at 0 and grows by one per added layer, so ids run
     * 0, 1, 2 and so on.
     */
    int nextTextId = 0;
    /**
     * Photo transform, rebuilt from the zoom, rotation and focus fields on every touch event.
     */
    private Matrix mMatrix = new Matrix();
    /**
     * Accumulated pinch zoom of the photo, kept between 0.1 and 10 by ScaleListener.
     */
    private float mScaleFactor = 1.f, minScaleFactor = 0.1f;
    /**
     * Accumulated rotation of the photo in degrees, changed by RotateListener.
     */
    private float mRotationDegrees = 0.f;
    /**
     * Point that the centre of the scaled photo is moved to; it starts at the screen centre and is
     * moved and clamped by MoveListener.
     */
    private float mFocusX = 0.f;
    private float mFocusY = 0.f;
    private int mAlpha = 255;
    Bitmap stickerSourceBitmap = null;
    int spareCounter1 = 1, spareCounter2 = 1, spareCounter3 = 1, spareCounter4 = 1, spareCounter5 = 1, spareCounter6 = 1;
    ArrayList<Integer> firstIntegerList = new ArrayList<>();
    ArrayList<Integer> secondIntegerList = new ArrayList<>();

    /**
     * Touch handler attached to mainImageView by RotatePanZoomHair. Once the detector listeners
     * have updated the zoom, rotation and focus fields, the matrix is rebuilt from those fields
     * and applied, so the photo follows the fingers. A finger going down also ends sticker and
     * text editing and closes every tool panel, and the frame stays dimmed until the finger lifts.
     */
    public View.OnTouchListener mTouchListener = new View.OnTouchListener() {
        @Override
        @SuppressLint("LongLogTag")
        public boolean onTouch(View view, MotionEvent motionEvent) {
            // Run the events of finger movement through scale, rotate, move and shove gesture detectors
            mScaleDetector.onTouchEvent(motionEvent);
            mRotateDetector.onTouchEvent(motionEvent);
            mMoveDetector.onTouchEvent(motionEvent);
            mShoveDetector.onTouchEvent(motionEvent);

            // Centre of the photo after scaling. For an 800x600 photo at scale 1.5 this is (600,
            // 450); the matrix rotates about that point and then moves it onto (mFocusX, mFocusY),
            // so a focus of (540, 960) shifts it by (-60, 510).
            final float focusX = mImageWidth * mScaleFactor / 2;
            final float focusY = mImageHeight * mScaleFactor / 2;
            // Starting from identity each time keeps the transform from compounding; the
            // accumulated values live in the fields, not in the matrix.
            mMatrix.reset();

            // Scaling comes first so the rotation pivot and the translation are in scaled
            // coordinates; with another order the photo would rotate around a different point.
            mMatrix.postScale(mScaleFactor, mScaleFactor);
            mMatrix.postRotate(mRotationDegrees, focusX, focusY);
            mMatrix.postTranslate(mFocusX - focusX, mFocusY - focusY);
            ImageView view1 = (ImageView) view;
            view1.setImageMatrix(mMatrix);
            view1.setAlpha(mAlpha);

            // getAction is compared without masking, so only the first finger down and the last
            // finger up match; the pointer-down and pointer-up events of extra fingers fall
            // through.
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    System.out.println("touch down");
                    // Alpha 120 of 255 makes the frame partly see-through while the photo is being
                    // positioned; the up case restores full opacity.
                    frameImageView.setImageAlpha(120);
                    if (selectedSticker != null) {
                        selectedSticker.setInEdit(false);
                    }
                    if (textView != null) {
                        textView.setControlItemsHidden(true);
                    }
                    invisibleScrollView();
                    unselectedColor();
                    ColorChangeSubButtons();
                    setInVisibilityTextViewRelated();
                    ScrollViewInvisible();
                    break;
                case MotionEvent.ACTION_UP:
                    frameImageView.setImageAlpha(255);
                    System.out.println("touch UP");
                    break;
            }
            // Returning true consumes the down event, which is what lets this view receive the
            // move and up events that follow.
            return true;
        }
    };

    static {
        // The photofilters Filter used in applyFilter works through this native library, which is
        // loaded once when the class is initialised.
        System.loadLibrary("NativeImageProcessor");
    }

    /**
     * Deletes the app's cache directory and everything in it. The result of deleteDir is ignored
     * and any exception is swallowed, so a failed delete is silent.
     */
    public static void deleteCache(Context context) {
        try {
            File dir = context.getCacheDir();
            deleteDir(dir);
        } catch (Exception e) {
        }
    }

    /**
     * Deletes depth first: every child goes before its directory, and the first child that fails
     * stops the walk and returns false, leaving the rest in place. Called on the cache directory,
     * it removes that directory as well. Null, or a path that is neither a directory nor a file,
     * gives false.
     */
    public static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
            return dir.delete();
        } else if (dir != null && dir.isFile()) {
            return dir.delete();
        } else {
            return false;
        }
    }

    /**
     * Returns a new mirrored copy and leaves the input as it was. Orientation 1 negates y (upside
     * down) and 2 negates x (left to right); any other value returns null. createBitmap maps the
     * mirrored pixels back into a bitmap of the same size.
     */
    public static Bitmap flip(Bitmap d, int orientation) {
        Matrix m = new Matrix();
        if (orientation == 1) {
            m.preScale(1, -1);
        } else if (orientation == 2) {
            m.preScale(-1, 1);
        } else {
            return null;
        }
        Bitmap src = d;
        return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), m, true);
    }

    /**
     * Makes mCurrentView the only sticker in edit mode: text controls are hidden and the previous
     * sticker leaves edit mode before the new one enters it. mCurrentView must not be null.
     */
    private void setCurrentEdit(StickerView1 mCurrentView) {
        if (this.textView != null) {
            this.textView.setControlItemsHidden(true);
        }
        if (this.selectedSticker != null) {
            this.selectedSticker.setInEdit(false);
        }
        this.selectedSticker = mCurrentView;
        mCurrentView.setInEdit(true);
    }

    /**
     * Whitens all three alignment buttons; callers then tint the chosen one, so only one is
     * highlighted at a time.
     */
    public void AlignButtons() {
        this.left_align.setColorFilter(getResources().getColor(R.color.white));
        this.right_align.setColorFilter(getResources().getColor(R.color.white));
        this.center_align.setColorFilter(getResources().getColor(R.color.white));
    }

    /**
     * Brings the format buttons in line with textView. The alignment code maps 1 to right, 2 to
     * centre and 3 to left, the same values alignText stores; 0 leaves all three white, and any
     * other value also ends with left white. It then copies the layer's typeface into
     * currentTypeface and tints underline and bold.
     */
    public void AlignmentsSetOriginal() {
        this.right_align.setColorFilter(getResources().getColor(R.color.white));
        this.center_align.setColorFilter(getResources().getColor(R.color.white));
        this.left_align.setColorFilter(getResources().getColor(R.color.white));
        int allignmentIntValue = this.textView.getAllignmentIntValue();
        if (allignmentIntValue != 0) {
            int color;
            ImageButton imageButton;
            if (allignmentIntValue == 1) {
                imageButton = this.right_align;
                color = getResources().getColor(R.color.selected_color);
            } else if (allignmentIntValue == 2) {
                imageButton = this.center_align;
                color = getResources().getColor(R.color.selected_color);
            } else if (allignmentIntValue != 3) {
                this.right_align.setColorFilter(getResources().getColor(R.color.white));
                this.center_align.setColorFilter(getResources().getColor(R.color.white));
                imageButton = this.left_align;
                color = getResources().getColor(R.color.white);
            } else {
                imageButton = this.left_align;
                color = getResources().getColor(R.color.selected_color);
            }
            imageButton.setColorFilter(color);
        }
        if (this.textView != null) {
            this.currentTypeface = this.textView.getTypefaceFonts();
            ImageButton imageButton2;
            int color2;
            // A getUnderlineFind() value of 0 lights the underline button; any other value whitens
            // it.
            if (this.textView.getUnderlineFind() == 0) {
                imageButton2 = this.underline;
                color2 = getResources().getColor(R.color.selected_color);
            } else {
                imageButton2 = this.underline;
                color2 = getResources().getColor(R.color.white);
            }
            imageButton2.setColorFilter(color2);
            ImageButton imageButton3;
            int color3;
            // getFonttype() returning true lights the bold button; false whitens it.
            if (this.textView.getFonttype()) {
                imageButton3 = this.bold;
                color3 = getResources().getColor(R.color.selected_color);
            } else {
                imageButton3 = this.bold;
                color3 = getResources().getColor(R.color.white);
            }
            imageButton3.setColorFilter(color3);
        }
    }

    /**
     * Returns the five text sub-tool buttons and their labels to white and hides the size seekbar
     * (visibility 0 is View.VISIBLE). The panels themselves are closed by ScrollViewInvisible, so
     * the two are usually called together.
     */
    public void ColorChangeSubButtons() {
        if (this.textsizeseekbar.getVisibility() == 0) {
            this.textsizeseekbar.setVisibility(View.INVISIBLE);
        }
        textsize.setColorFilter(getResources().getColor(R.color.white));
        textfont.setColorFilter(getResources().getColor(R.color.white));
        textalign.setColorFilter(getResources().getColor(R.color.white));
        textcolor.setColorFilter(getResources().getColor(R.color.white));
        text_shadow.setColorFilter(getResources().getColor(R.color.white));
        textcolor_text.setTextColor(getResources().getColor(R.color.white));
        textalign_text.setTextColor(getResources().getColor(R.color.white));
        textfont_text.setTextColor(getResources().getColor(R.color.white));
        textsize_text.setTextColor(getResources().getColor(R.color.white));
        text_shadow_text.setTextColor(getResources().getColor(R.color.white));
    }

    /**
     * Puts the unfiltered sourceBitmap back into the view and draws the view's drawable into a new
     * ARGB_8888 bitmap, drawnOriginal. Every filter in applyFilter processes this fresh copy, so
     * choosing a filter replaces the previous one instead of adding to it.
     */
    public void GetOrizinalImage() {
        this.mainImageView.setImageBitmap(this.sourceBitmap);
        Drawable drawable = this.mainImageView.getDrawable();
        this.drawnOriginal = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        drawable.draw(new Canvas(this.drawnOriginal));
    }

    /**
     * Centres the photo on the screen and creates the gesture detectors. mImageWidth and
     * mImageHeight must already hold the fitted size. Example: a 1080x810 photo on a 1080x1920
     * screen at scale 1 gets a focus of (540, 960) and a shift of (0, 555), which puts its centre
     * on the screen centre. mMatrix is post-multiplied, so this expects it to still be the
     * identity it was built as.
     */
    public void RotatePanZoomHair() {
        this.mFocusX = ((float) this.screenWidth) / 2.0f;
        this.mFocusY = ((float) this.screenHeight) / 2.0f;
        this.mainImageView.setOnTouchListener(this.mTouchListener);
        float width = ((float) (this.mImageWidth * this.mScaleFactor)) / 2.0f;
        float height = ((float) (this.mImageHeight * this.mScaleFactor)) / 2.0f;
        Matrix matrix = this.mMatrix;
        float f = this.mScaleFactor;
        matrix.postScale(f, f);
        this.mMatrix.postTranslate(this.mFocusX - width, this.mFocusY - height);
        this.mainImageView.setImageMatrix(this.mMatrix);
        this.mScaleDetector = new ScaleGestureDetector(getApplicationContext(), new ScaleListener());
        this.mRotateDetector = new RotateGestureDetector(getApplicationContext(), new RotateListener());
        this.mMoveDetector = new MoveGestureDetector(getApplicationContext(), new MoveListener());
        this.mShoveDetector = new ShoveGestureDetector(getApplicationContext(), new ShoveListener());
        // textScaleDetector is created here and nowhere else, so onTouchEvent depends on this call
        // having run.
        this.textScaleDetector = new ScaleGestureDetector(this, new ScaleLitener());
    }

    /**
     * Closes the text sub-panels (colour, format, font, shadow colours) and both seekbars but
     * leaves the main text toolbar, textscrollview, as it is; setInVisibilityTextViewRelated
     * closes that too.
     */
    public void ScrollViewInvisible() {
        if (this.textsizeseekbar.getVisibility() == 0) {
            this.textsizeseekbar.setVisibility(View.INVISIBLE);
        }
        if (this.textshadowseekbar.getVisibility() == 0) {
            this.textshadowseekbar.setVisibility(View.INVISIBLE);
        }
        this.textcolorscrollview.setVisibility(View.INVISIBLE);
        this.textformatscrollview.setVisibility(View.INVISIBLE);
        this.textfontscrollview.setVisibility(View.INVISIBLE);
        this.shadow_colors_scrollview.setVisibility(View.INVISIBLE);
    }

    /**
     * Handles the bold, alignment and underline buttons for the selected text layer. Without one
     * it closes the text panels, whitens the sub-tool buttons and shows a toast. The alignment
     * cases store the codes AlignmentsSetOriginal reads back: 3 for start, 2 for centre, 1 for
     * end.
     */
    public void alignText(View view) {
        switch (view.getId()) {
            case R.id.bold:
                // Bold is toggled by comparing the layer's current type with currentTypeface by
                // reference: when they are the same object style 1 is applied and boldState
                // becomes 1, otherwise style 0 is applied and boldState becomes 0.
                if (this.textView != null) {
                    if (this.textView.getFontType() == this.currentTypeface) {
                        this.textView.setFontFace(this.currentTypeface, 1);
                        this.boldState = 1;
                        this.bold.setColorFilter(getResources().getColor(R.color.selected_color));
                        System.out.println("&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&& CASE 1");
                        return;
                    }
                    this.textView.setFontFace(this.currentTypeface, 0);
                    this.boldState = 0;
                    this.bold.setColorFilter(getResources().getColor(R.color.white));
                    System.out.println("&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&& CASE 2");
                    return;
                }
                ScrollViewInvisible();
                ColorChangeSubButtons();
                Toast.makeText(this, "Please add font", Toast.LENGTH_SHORT).show();
                return;
            case R.id.center_align:
                if (this.textView == null) {
                    ScrollViewInvisible();
                    ColorChangeSubButtons();
                    Toast.makeText(this, "Please add font", Toast.LENGTH_SHORT).show();
                    return;
                }
                // AlignButtons whitens all three, so only the pressed button ends up tinted.
                AlignButtons();
                this.center_align.setColorFilter(getResources().getColor(R.color.selected_color));
                this.textView.setText_Allignment(Gravity.CENTER);
                this.textView.setAllignmentIntValue(2);
                return;
            case R.id.left_Align:
                if (this.textView == null) {
                    ScrollViewInvisible();
                    ColorChangeSubButtons();
                    Toast.makeText(this, "Please add font", Toast.LENGTH_SHORT).show();
                    return;
                }
                AlignButtons();
                this.left_align.setColorFilter(getResources().getColor(R.color.selected_color));
                this.textView.setText_Allignment(Gravity.START);
                this.textView.setAllignmentIntValue(3);
                return;
            case R.id.right_align:
                if (this.textView == null) {
                    ScrollViewInvisible();
                    ColorChangeSubButtons();
                    Toast.makeText(this, "Please add font", Toast.LENGTH_SHORT).show();
                    return;
                }
                AlignButtons();
                this.right_align.setColorFilter(getResources().getColor(R.color.selected_color));
                this.textView.setText_Allignment(Gravity.END);
                this.textView.setAllignmentIntValue(1);
                return;
            case R.id.underline:
                if (this.textView == null) {
                    ScrollViewInvisible();
                    ColorChangeSubButtons();
                    Toast.makeText(this, "Please add font", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Underline toggling is left to the text view, which is handed the underline
                // button.
                this.textView.setUnderline(this.underline);
                return;
            default:
                return;
        }
    }

    /**
     * Each case rebuilds drawnOriginal from sourceBitmap, runs a photofilters Filter with a single
     * subfilter over it, shows the result and stores it in filteredBitmap, then moves the
     * highlight from the old filter button to the new one. ColorOverlaySubfilter takes a depth,
     * 100 here, and red, green and blue fractions. An id with no case keeps the current filter and
     * button.
     */
    public void applyFilter(View view) {
        switch (view.getId()) {
            case R.id.Filter1:
                // Filter1 runs no subfilter: GetOrizinalImage already shows the unfiltered photo,
                // and baseBitmap and filteredBitmap are pointed at sourceBitmap itself, so a later
                // flip mirrors the unfiltered photo.
                GetOrizinalImage();
                Bitmap bitmap = this.sourceBitmap;
                this.baseBitmap = bitmap;
                this.filteredBitmap = bitmap;
                this.filterButton.setBackgroundColor(0);
                this.filterButton = findViewById(R.id.Filter1);
                break;
            case R.id.Filter10:
                GetOrizinalImage();
                Filter filter = new Filter();
                filter.addSubFilter(new ColorOverlaySubfilter(100, 0.8f, 0.0f, 0.5f));
                this.filteredBitmap = filter.processFilter(this.drawnOriginal);
                this.mainImageView.setImageBitmap(this.filteredBitmap);
                this.filterButton.setBackgroundColor(0);
                this.filterButton = (ImageButton) findViewById(R.id.Filter10);
                break;
            case R.id.Filter11:
                GetOrizinalImage();
                Filter filter2 = new Filter();
                filter2.addSubFilter(new ColorOverlaySubfilter(100, 1.0f, 0.5f, 0.0f));
                this.filteredBitmap = filter2.processFilter(this.drawnOriginal);
                this.mainImageView.setImageBitmap(this.filteredBitmap);
                this.filterButton.setBackgroundColor(0);
                this.filterButton = (ImageButton) findViewById(R.id.Filter11);
                break;
            case R.id.Filter12:
                GetOrizinalImage();
                Filter filter3 = new Filter();
                filter3.addSubFilter(new ColorOverlaySubfilter(100, 0.0f, 0.0f, 1.0f));
                this.filteredBitmap = filter3.processFilter(this.drawnOriginal);
                this.mainImageView.setImageBitmap(this.filteredBitmap);
                this.filterButton.setBackgroundColor(0);
                this.filterButton = (ImageButton) findViewById(R.id.Filter12);
                break;
            case R.id.Filter13:
                GetOrizinalImage();
                Filter filter4 = new Filter();
                filter4.addSubFilter(new ColorOverlaySubfilter(100, 1.0f, 0.5f, 0.0f));
                this.filteredBitmap = filter4.processFilter(this.drawnOriginal);
                this.mainImageView.setImageBitmap(this.filteredBitmap);
                this.filterButton.setBackgroundColor(0);
                this.filterButton = (ImageButton) findViewById(R.id.Filter13);
                break;
            case R.id.Filter14:
                GetOrizinalImage();
                Filter filter5 = new Filter();
                filter5.addSubFilter(new ColorOverlaySubfilter(100, 0.3f, 0.0f, 0.8f));
                this.filteredBitmap = filter5.processFilter(this.drawnOriginal);
                this.mainImageView.setImageBitmap(this.filteredBitmap);
                this.filterButton.setBackgroundColor(0);
                this.filterButton = (ImageButton) findViewById(R.id.Filter14);
                break;
            case R.id.Filter15:
                GetOrizinalImage();
                Filter filter6 = new Filter();
                // The vignette subfilter needs a Context; 200 is the alpha passed to it.
                filter6.addSubFilter(new VignetteSubfilter(getApplicationContext(), 200));
                this.filteredBitmap = filter6.processFilter(this.drawnOriginal);
                this.mainImageView.setImageBitmap(this.filteredBitmap);
                this.filterButton.setBackgroundColor(0);
                this.filterButton = (ImageButton) findViewById(R.id.Filter15);
                break;
            case R.id.Filter16:
                GetOrizinalImage();
                Filter filter7 = new Filter();
                // Tone curve through (0,0), (100,159) and (255,255) on the combined RGB channel,
                // with the per-channel curves left null: an input level of 100 comes out at 159,
                // lifting the midtones while black and white stay fixed.
                Point[] points7 = {new Point(0.0f, 0.0f), new Point(100.0f, 159.0f), new Point(255.0f, 255.0f)};
                filter7.addSubFilter(new ToneCurveSubfilter(points7, null, null, null));
                this.filteredBitmap = filter7.processFilter(this.drawnOriginal);
                this.mainImageView.setImageBitmap(this.filteredBitmap);
                this.filterButton.setBackgroundColor(0);
                this.filterButton = (ImageButton) findViewById(R.id.Filter16);
                break;
            case R.id.Filter17:
                GetOrizinalImage();
                Filter filter8 = new Filter();
                filter8.addSubFilter(new ColorOverlaySubfilter(100, 0.8f, 0.0f, 0.0f));
                this.filteredBitmap = filter8.processFilter(this.drawnOriginal);
                this.mainImageView.setImageBitmap(this.filteredBitmap);
                this.filterButton.setBackgroundColor(0);
                this.filterButton = (ImageButton) findViewById(R.id.Filter17);
                break;
            case R.id.Filter18:
                GetOrizinalImage();
                Filter filter9 = new Filter();
                filter9.addSubFilter(new ColorOverlaySubfilter(100, 0.0f, 0.6f, 0.0f));
                this.filteredBitmap = filter9.processFilter(this.drawnOriginal);
                this.mainImageView.setImageBitmap(this.filteredBitmap);
                this.filterButton.setBackgroundColor(0);
                this.filterButton = (ImageButton) findViewById(R.id.Filter18);
                break;
            case R.id.Filter19:
                GetOrizinalImage();
                Filter filter10 = new Filter();
                // Same curve shape with a steeper lift: level 100 maps to 200.
                Point[] points10 = {new Point(0.0f, 0.0f), new Point(100.0f, 200.0f), new Point(255.0f, 255.0f)};
                filter10.addSubFilter(new ToneCurveSubfilter(points10, null, null, null));
                this.filteredBitmap = filter10.processFilter(this.drawnOriginal);
                this.mainImageView.setImageBitmap(this.filteredBitmap);
                this.filterButton.setBackgroundColor(0);
                this.filterButton = (ImageButton) findViewById(R.id.Filter19);
                break;
            case R.id.Filter2:
                GetOrizinalImage();
                Filter filter11 = new Filter();
                filter11.addSubFilter(new ColorOverlaySubfilter(100, 0.7f, 0.0f, 1.0f));
                this.filteredBitmap = filter11.processFilter(this.drawnOriginal);
                this.mainImageView.setImageBitmap(this.filteredBitmap);
                this.filterButton.setBackgroundColor(0);
                this.filterButton = (ImageButton) findViewById(R.id.Filter2);
                break;
            case R.id.Filter20:
                GetOrizinalImage();
                Filter filter12 = new Filter();
                filter12.addSubFilter(new SaturationSubfilter(4.3f));
                this.filteredBitmap = filter12.processFilter(this.drawnOriginal);
                this.mainImageView.setImageBitmap(this.filteredBitmap);
                this.filterButton.setBackgroundColor(0);
                this.filterButton = (ImageButton) findViewById(R.id.Filter20);
                break;
            case R.id.Filter3:
                GetOrizinalImage();
                Filter filter13 = new Filter();
                filter13.addSubFilter(new ColorOverlaySubfilter(100, 0.2f, 0.2f, 0.0f));
                this.filteredBitmap = filter13.processFilter(this.drawnOriginal);
                this.mainImageView.setImageBitmap(this.filteredBitmap);
                this.filterButton.setBackgroundColor(0);
                this.filterButton = (ImageButton) findViewById(R.id.Filter3);
                break;
            case R.id.Filter4:
                GetOrizinalImage();
                Filter filter14 = new Filter();
                // Contrast 1.2 here, brightness 30 in the next case and saturation 4.3 above
                // adjust the whole image with one subfilter each instead of adding a colour
                // overlay.
                filter14.addSubFilter(new ContrastSubfilter(1.2f));
                this.filteredBitmap = filter14.processFilter(this.drawnOriginal);
                this.mainImageView.setImageBitmap(this.filteredBitmap);
                this.filterButton.setBackgroundColor(0);
                this.filterButton = (ImageButton) findViewById(R.id.Filter4);
                break;
            case R.id.Filter5:
                GetOrizinalImage();
                Filter filter15 = new Filter();
                filter15.addSubFilter(new BrightnessSubfilter(30));
                this.filteredBitmap = filter15.processFilter(this.drawnOriginal);
                this.mainImageView.setImageBitmap(this.filteredBitmap);
                this.filterButton.setBackgroundColor(0);
                this.filterButton = (ImageButton) findViewById(R.id.Filter5);
                break;
            case R.id.Filter6:
                GetOrizinalImage();
                Filter filter16 = new Filter();
                filter16.addSubFilter(new ColorOverlaySubfilter(100, 0.0f, 0.4f, 1.0f));
                this.filteredBitmap = filter16.processFilter(this.drawnOriginal);
                this.mainImageView.setImageBitmap(this.filteredBitmap);
                this.filterButton.setBackgroundColor(0);
                this.filterButton = (ImageButton) findViewById(R.id.Filter6);
                break;
            case R.id.Filter7:
                GetOrizinalImage();
                Filter filter17 = new Filter();
                filter17.addSubFilter(new ColorOverlaySubfilter(100, 0.5f, 0.5f, 0.5f));
                this.filteredBitmap = filter17.processFilter(this.drawnOriginal);
                this.mainImageView.setImageBitmap(this.filteredBitmap);
                this.filterButton.setBackgroundColor(0);
                this.filterButton = (ImageButton) findViewById(R.id.Filter7);
                break;
            case R.id.Filter8:
                GetOrizinalImage();
                Filter filter18 = new Filter();
                filter18.addSubFilter(new ColorOverlaySubfilter(100, 0.1f, 1.0f, 0.8f));
                this.filteredBitmap = filter18.processFilter(this.drawnOriginal);
                this.mainImageView.setImageBitmap(this.filteredBitmap);
                this.filterButton.setBackgroundColor(0);
                this.filterButton = (ImageButton) findViewById(R.id.Filter8);
                break;
            case R.id.Filter9:
                GetOrizinalImage();
                Filter filter19 = new Filter();
                filter19.addSubFilter(new ColorOverlaySubfilter(100, 0.3f, 0.5f, 0.0f));
                this.filteredBitmap = filter19.processFilter(this.drawnOriginal);
                this.mainImageView.setImageBitmap(this.filteredBitmap);
                this.filterButton.setBackgroundColor(0);
                this.filterButton = (ImageButton) findViewById(R.id.Filter9);
                break;
        }
        // Runs for every id, including ones with no case, and highlights the button chosen above
        // after its predecessor's background was cleared.
        this.filterButton.setBackgroundResource(R.drawable.transparent_bg);
        // While the mirrored view is active the new result is mirrored too, so a flip survives a
        // filter change; flipped stays false and filteredBitmap keeps the unmirrored result for
        // the next tap on flip.
        if (!this.flipped.booleanValue()) {
            this.flipped = false;
            this.mainImageView.setImageBitmap(flip(this.filteredBitmap, 2));
        }
        // Each filter allocates new bitmaps, so garbage collection is requested and the cache
        // directory emptied after every choice.
        freeMemory();
        deleteCache(this);
        Runtime.getRuntime().runFinalization();
        Runtime.getRuntime().gc();
    }

    /**
     * Applies one of 20 shadow colours to the selected text layer. The previous swatch's
     * background is cleared even when there is no text layer; otherwise the colour is stored in
     * the static selected_colorShadowColor, applied with the current shadowWidth at offset (-2,
     * -2), and the pressed swatch becomes selectedShadowButton.
     */
    public void applyShadowColor(View view) {
        this.selectedShadowButton.setBackgroundResource(0);
        if (this.textView == null) {
            ScrollViewInvisible();
            ColorChangeSubButtons();
            Toast.makeText(this, "Please add font", Toast.LENGTH_SHORT).show();
            return;
        }
        switch (view.getId()) {
            case R.id.shadow_color1:
                selected_colorShadowColor = Color.parseColor("#4CAF50");
                this.textView.Shadow(shadowWidth, -2.0f, -2.0f, selected_colorShadowColor);
                this.selectedShadowButton = (CircleButton) findViewById(R.id.shadow_color1);
                return;
            case R.id.shadow_color10:
                selected_colorShadowColor = Color.parseColor("#9C27B0");
                this.textView.Shadow(shadowWidth, -2.0f, -2.0f, selected_colorShadowColor);
                this.selectedShadowButton = (CircleButton) findViewById(R.id.shadow_color10);
                return;
            case R.id.shadow_color11:
                selected_colorShadowColor = Color.parseColor("#3F51B5");
                this.textView.Shadow(shadowWidth, -2.0f, -2.0f, selected_colorShadowColor);
                this.selectedShadowButton = (CircleButton) findViewById(R.id.shadow_color11);
                return;
            case R.id.shadow_color12:
                selected_colorShadowColor = Color.parseColor("#f9a825");
                this.textView.Shadow(shadowWidth, -2.0f, -2.0f, selected_colorShadowColor);
                this.selectedShadowButton = (CircleButton) findViewById(R.id.shadow_color12);
                return;
            case R.id.shadow_color13:
                selected_colorShadowColor = Color.parseColor("#795548");
                this.textView.Shadow(shadowWidth, -2.0f, -2.0f, selected_colorShadowColor);
                this.selectedShadowButton = (CircleButton) findViewById(R.id.shadow_color13);
                return;
            case R.id.shadow_color14:
                selected_colorShadowColor = Color.parseColor("#f58996");
                this.textView.Shadow(shadowWidth, -2.0f, -2.0f, selected_colorShadowColor);
                this.selectedShadowButton = (CircleButton) findViewById(R.id.shadow_color14);
                return;
            case R.id.shadow_color15:
                selected_colorShadowColor = Color.parseColor("#FF5722");
                this.textView.Shadow(shadowWidth, -2.0f, -2.0f, selected_colorShadowColor);
                this.selectedShadowButton = (CircleButton) findViewById(R.id.shadow_color15);
                return;
            case R.id.shadow_color16:
                selected_colorShadowColor = Color.parseColor("#76FF03");
                this.textView.Shadow(shadowWidth, -2.0f, -2.0f, selected_colorShadowColor);
                this.selectedShadowButton = (CircleButton) findViewById(R.id.shadow_color16);
                return;
            case R.id.shadow_color17:
                selected_colorShadowColor = Color.parseColor("#4E342E");
                this.textView.Shadow(shadowWidth, -2.0f, -2.0f, selected_colorShadowColor);
                this.selectedShadowButton = (CircleButton) findViewById(R.id.shadow_color17);
                return;
            case R.id.shadow_color18:
                selected_colorShadowColor = Color.parseColor("#FF6F00");
                this.textView.Shadow(shadowWidth, -2.0f, -2.0f, selected_colorShadowColor);
                this.selectedShadowButton = (CircleButton) findViewById(R.id.shadow_color18);
                return;
            case R.id.shadow_color19:
                selected_colorShadowColor = Color.parseColor("#FFFFFF");
                this.textView.Shadow(shadowWidth, -2.0f, -2.0f, selected_colorShadowColor);
                this.selectedShadowButton = (CircleButton) findViewById(R.id.shadow_color19);
                return;
            case R.id.shadow_color2:
                selected_colorShadowColor = Color.parseColor("#2196F3");
                this.textView.Shadow(shadowWidth, -2.0f, -2.0f, selected_colorShadowColor);
                this.selectedShadowButton = (CircleButton) findViewById(R.id.shadow_color2);
                return;
            case R.id.shadow_color20:
                selected_colorShadowColor = Color.parseColor("#FFEB3B");
                this.textView.Shadow(shadowWidth, -2.0f, -2.0f, selected_colorShadowColor);
                this.selectedShadowButton = (CircleButton) findViewById(R.id.shadow_color20);
                return;
            case R.id.shadow_color3:
                selected_colorShadowColor = Color.parseColor("#00BCD4");
                this.textView.Shadow(shadowWidth, -2.0f, -2.0f, selected_colorShadowColor);
                this.selectedShadowButton = (CircleButton) findViewById(R.id.shadow_color3);
                return;
            case R.id.shadow_color4:
                selected_colorShadowColor = Color.parseColor("#000000");
                this.textView.Shadow(shadowWidth, -2.0f, -2.0f, selected_colorShadowColor);
                this.selectedShadowButton = (CircleButton) findViewById(R.id.shadow_color4);
                return;
            case R.id.shadow_color5:
                selected_colorShadowColor = Color.parseColor("#FFEB3B");
                this.textView.Shadow(shadowWidth, -2.0f, -2.0f, selected_colorShadowColor);
                this.selectedShadowButton = (CircleButton) findViewById(R.id.shadow_color5);
                return;
            case R.id.shadow_color6:
                selected_colorShadowColor = Color.parseColor("#212121");
                this.textView.Shadow(shadowWidth, -2.0f, -2.0f, selected_colorShadowColor);
                this.selectedShadowButton = (CircleButton) findViewById(R.id.shadow_color6);
                return;
            case R.id.shadow_color7:
                selected_colorShadowColor = Color.parseColor("#444444");
                this.textView.Shadow(shadowWidth, -2.0f, -2.0f, selected_colorShadowColor);
                this.selectedShadowButton = (CircleButton) findViewById(R.id.shadow_color7);
                return;
            case R.id.shadow_color8:
                selected_colorShadowColor = Color.parseColor("#E91E63");
                this.textView.Shadow(shadowWidth, -2.0f, -2.0f, selected_colorShadowColor);
                this.selectedShadowButton = (CircleButton) findViewById(R.id.shadow_color8);
                return;
            case R.id.shadow_color9:
                selected_colorShadowColor = Color.parseColor("#009688");
                this.textView.Shadow(shadowWidth, -2.0f, -2.0f, selected_colorShadowColor);
                this.selectedShadowButton = (CircleButton) findViewById(R.id.shadow_color9);
                return;
            default:
                return;
        }
    }

    /**
     * Asks the runtime to run pending finalizers and collect garbage; these calls are hints and
     * give no guarantee of when memory comes back.
     */
    public void freeMemory() {
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
    }

    /**
     * Draws the parent1 layout into a new bitmap of its measured size. Any exception, for example
     * from createBitmap when a measured size is 0, is logged and gives null. The done handler
     * hides sticker and text controls right before this call, and the progress dialog is a
     * separate window, so it is not part of the drawing.
     */
    public Bitmap getScreenShot() {
        Bitmap bitmap = null;
        try {
            RelativeLayout relativeLayout = findViewById(R.id.parent1);
            bitmap = Bitmap.createBitmap(relativeLayout.getMeasuredWidth(), relativeLayout.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            relativeLayout.draw(new Canvas(bitmap));
        } catch (Exception e) {
            Log.d("ScreenShotActivity", "Failed to capture screenshot because:" + e.getMessage());
        }
        return bitmap;
    }

    /**
     * Hides the sticker grid and the effects strip; the frames strip and the text panels are
     * handled by other helpers.
     */
    public void invisibleScrollView() {
        this.stickerGridLayout.setVisibility(View.INVISIBLE);
        this.effectsScroll.setVisibility(View.INVISIBLE);
    }

    /**
     * Returns true only when this app's process is not in the foreground. Any exception gives
     * false.
     */
    public boolean isApplicationSentToBackground(Context context) {
        // getMyMemoryState fills processInfo for this process; any importance other than
        // IMPORTANCE_FOREGROUND, such as visible or cached, counts as background.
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
     * Back first closes an open sticker grid. Otherwise it shows the in-layout confirmation
     * instead of calling super, so the activity only ends through the yes button.
     */
    @Override
    public void onBackPressed() {
        if (this.stickerGridLayout.getVisibility() == View.VISIBLE) {
            this.stickerGridLayout.setVisibility(View.INVISIBLE);
            this.stickerLabel.setTextColor(Color.parseColor("#ffffff"));
            return;
        }
        this.dialogBoxLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Sets the text colour of the selected layer from the pressed swatch and makes that swatch
     * selectedColorButton after clearing the old one's background. The ids are spread over three
     * nested switches, each default falling into the next, and an id found in none returns without
     * change. Without a text layer it closes the text panels and shows a toast before touching any
     * swatch.
     */
    public void onClick(View view) {
        if (this.textView == null) {
            ScrollViewInvisible();
            ColorChangeSubButtons();
            Toast.makeText(this, "Please add font", Toast.LENGTH_SHORT).show();
            return;
        }
        this.selectedColorButton.setBackgroundResource(0);
        switch (view.getId()) {
            case R.id.black:
                if (this.textView == null) return;
                this.textView.setTextColor(Color.BLACK);
                this.selectedColorButton = (CircleButton) findViewById(R.id.black);
                return;
            case R.id.blue:
                if (this.textView == null) return;
                this.textView.setTextColor(Color.BLUE);
                this.selectedColorButton = (CircleButton) findViewById(R.id.blue);
                return;
            case R.id.green:
                if (this.textView == null) return;
                this.textView.setTextColor(Color.GREEN);
                this.selectedColorButton = (CircleButton) findViewById(R.id.green);
                return;
            case R.id.red:
                if (this.textView == null) return;
                this.textView.setTextColor(Color.RED);
                this.selectedColorButton = (CircleButton) findViewById(R.id.red);
                return;
            case R.id.white:
                if (this.textView == null) return;
                this.textView.setTextColor(Color.WHITE);
                this.selectedColorButton = (CircleButton) findViewById(R.id.white);
                return;
            default:
                switch (view.getId()) {
                    case R.id.color1:
                        if (this.textView == null) return;
                        this.textView.setTextColor(Color.parseColor("#8E388E"));
                        this.selectedColorButton = (CircleButton) findViewById(R.id.color1);
                        return;
                    case R.id.color10:
                        if (this.textView == null) return;
                        this.textView.setTextColor(Color.parseColor("#f58996"));
                        this.selectedColorButton = (CircleButton) findViewById(R.id.color10);
                        return;
                    case R.id.color11:
                        if (this.textView == null) return;
                        this.textView.setTextColor(Color.parseColor("#900c3e"));
                        this.selectedColorButton = (CircleButton) findViewById(R.id.color11);
                        return;
                    case R.id.color12:
                        if (this.textView == null) return;
                        this.textView.setTextColor(Color.parseColor("#FF8000"));
                        this.selectedColorButton = (CircleButton) findViewById(R.id.color12);
                        return;
                    case R.id.color13:
                        if (this.textView == null) return;
                        this.textView.setTextColor(Color.parseColor("#F0E68C"));
                        this.selectedColorButton = (CircleButton) findViewById(R.id.color13);
                        return;
                    case R.id.color14:
                        if (this.textView == null) return;
                        this.textView.setTextColor(Color.parseColor("#97E075"));
                        this.selectedColorButton = (CircleButton) findViewById(R.id.color14);
                        return;
                    case R.id.color15:
                        if (this.textView == null) return;
                        this.textView.setTextColor(Color.parseColor("#FF83FA"));
                        this.selectedColorButton = (CircleButton) findViewById(R.id.color15);
                        return;
                    case R.id.color16:
                        if (this.textView == null) return;
                        this.textView.setTextColor(Color.parseColor("#E6CEA8"));
                        this.selectedColorButton = (CircleButton) findViewById(R.id.color16);
                        return;
                    case R.id.color17:
                        if (this.textView == null) return;
                        this.textView.setTextColor(Color.parseColor("#A56B46"));
                        this.selectedColorButton = (CircleButton) findViewById(R.id.color17);
                        return;
                    case R.id.color18:
                        if (this.textView == null) return;
                        this.textView.setTextColor(Color.parseColor("#B55239"));
                        this.selectedColorButton = (CircleButton) findViewById(R.id.color18);
                        return;
                    case R.id.color19:
                        if (this.textView == null) return;
                        this.textView.setTextColor(Color.parseColor("#FFAEB9"));
                        this.selectedColorButton = (CircleButton) findViewById(R.id.color19);
                        return;
                    default:
                        switch (view.getId()) {
                            case R.id.color2:
                                if (this.textView == null) return;
                                this.textView.setTextColor(Color.parseColor("#7171C6"));
                                this.selectedColorButton = (CircleButton) findViewById(R.id.color2);
                                return;
                            case R.id.color20:
                                if (this.textView == null) return;
                                this.textView.setTextColor(Color.parseColor("#8D4A43"));
                                this.selectedColorButton = (CircleButton) findViewById(R.id.color20);
                                return;
                            case R.id.color21:
                                if (this.textView == null) return;
                                this.textView.setTextColor(Color.parseColor("#75E0A3"));
                                this.selectedColorButton = (CircleButton) findViewById(R.id.color21);
                                return;
                            case R.id.color22:
                                if (this.textView == null) return;
                                this.textView.setTextColor(Color.parseColor("#91553D"));
                                this.selectedColorButton = (CircleButton) findViewById(R.id.color22);
                                return;
                            case R.id.color23:
                                if (this.textView == null) return;
                                this.textView.setTextColor(Color.parseColor("#35ABE5"));
                                this.selectedColorButton = (CircleButton) findViewById(R.id.color23);
                                return;
                            case R.id.color24:
                                if (this.textView == null) return;
                                this.textView.setTextColor(Color.parseColor("#E2BF88"));
                                this.selectedColorButton = (CircleButton) findViewById(R.id.color24);
                                return;
                            case R.id.color25:
                                if (this.textView == null) return;
                                this.textView.setTextColor(Color.parseColor("#0E7C62"));
                                this.selectedColorButton = (CircleButton) findViewById(R.id.color25);
                                return;
                            case R.id.color26:
                                if (this.textView == null) return;
                                this.textView.setTextColor(Color.parseColor("#5ADBED"));
                                this.selectedColorButton = (CircleButton) findViewById(R.id.color26);
                                return;
                            case R.id.color27:
                                if (this.textView == null) return;
                                this.textView.setTextColor(Color.parseColor("#B7B7B7"));
                                this.selectedColorButton = (CircleButton) findViewById(R.id.color27);
                                return;
                            case R.id.color28:
                                if (this.textView == null) return;
                                this.textView.setTextColor(Color.parseColor("#D435E5"));
                                this.selectedColorButton = (CircleButton) findViewById(R.id.color28);
                                return;
                            case R.id.color29:
                                if (this.textView == null) return;
                                this.textView.setTextColor(Color.parseColor("#212121"));
                                this.selectedColorButton = (CircleButton) findViewById(R.id.color29);
                                return;
                            case R.id.color3:
                                if (this.textView == null) return;
                                this.textView.setTextColor(Color.parseColor("#8E8E38"));
                                this.selectedColorButton = (CircleButton) findViewById(R.id.color3);
                                return;
                            case R.id.color30:
                                if (this.textView == null) return;
                                this.textView.setTextColor(Color.parseColor("#A035E5"));
                                this.selectedColorButton = (CircleButton) findViewById(R.id.color30);
                                return;
                            case R.id.color31:
                                if (this.textView == null) return;
                                this.textView.setTextColor(Color.parseColor("#E5502E"));
                                this.selectedColorButton = (CircleButton) findViewById(R.id.color31);
                                return;
                            case R.id.color32:
                                if (this.textView == null) return;
                                this.textView.setTextColor(Color.parseColor("#ef9a9a"));
                                this.selectedColorButton = (CircleButton) findViewById(R.id.color32);
                                return;
                            case R.id.color33:
                                if (this.textView == null) return;
                                this.textView.setTextColor(Color.parseColor("#4a148c"));
                                this.selectedColorButton = (CircleButton) findViewById(R.id.color33);
                                return;
                            case R.id.color34:
                                if (this.textView == null) return;
                                this.textView.setTextColor(Color.parseColor("#f8bbd0"));
                                this.selectedColorButton = (CircleButton) findViewById(R.id.color34);
                                return;
                            case R.id.color35:
                                if (this.textView == null) return;
                                this.textView.setTextColor(Color.parseColor("#00e5ff"));
                                this.selectedColorButton = (CircleButton) findViewById(R.id.color35);
                                return;
                            case R.id.color36:
                                if (this.textView == null) return;
                                this.textView.setTextColor(Color.parseColor("#b39ddb"));
                                this.selectedColorButton = (CircleButton) findViewById(R.id.color36);
                                return;
                            case R.id.color37:
                                if (this.textView == null) return;
                                this.textView.setTextColor(Color.parseColor("#ffea00"));
                                this.selectedColorButton = (CircleButton) findViewById(R.id.color37);
                                return;
                            case R.id.color38:
                                if (this.textView == null) return;
                                this.textView.setTextColor(Color.parseColor("#ff9800"));
                                this.selectedColorButton = (CircleButton) findViewById(R.id.color38);
                                return;
                            case R.id.color39:
                                if (this.textView == null) return;
                                this.textView.setTextColor(Color.parseColor("#00c853"));
                                this.selectedColorButton = (CircleButton) findViewById(R.id.color39);
                                return;
                            case R.id.color4:
                                if (this.textView == null) return;
                                this.textView.setTextColor(Color.parseColor("#C67171"));
                                this.selectedColorButton = (CircleButton) findViewById(R.id.color4);
                                return;
                            case R.id.color40:
                                if (this.textView == null) return;
                                this.textView.setTextColor(Color.parseColor("#f50057"));
                                this.selectedColorButton = (CircleButton) findViewById(R.id.color40);
                                return;
                            case R.id.color41:
                                if (this.textView == null) return;
                                this.textView.setTextColor(Color.parseColor("#80cbc4"));
                                this.selectedColorButton = (CircleButton) findViewById(R.id.color41);
                                return;
                            case R.id.color5:
                                if (this.textView == null) return;
                                this.textView.setTextColor(Color.parseColor("#FFA500"));
                                this.selectedColorButton = (CircleButton) findViewById(R.id.color5);
                                return;
                            case R.id.color6:
                                if (this.textView == null) return;
                                this.textView.setTextColor(Color.parseColor("#2e9f83"));
                                this.selectedColorButton = (CircleButton) findViewById(R.id.color6);
                                return;
                            case R.id.color7:
                                if (this.textView == null) return;
                                this.textView.setTextColor(Color.parseColor("#666633"));
                                this.selectedColorButton = (CircleButton) findViewById(R.id.color7);
                                return;
                            case R.id.color8:
                                if (this.textView == null) return;
                                this.textView.setTextColor(Color.parseColor("#f9a825"));
                                this.selectedColorButton = (CircleButton) findViewById(R.id.color8);
                                return;
                            case R.id.color9:
                                if (this.textView == null) return;
                                this.textView.setTextColor(Color.parseColor("#006699"));
                                this.selectedColorButton = (CircleButton) findViewById(R.id.color9);
                                return;
                            default:
                                return;
                        }
                }
        }
    }

    /**
     * Swaps in one of the square frames by resource name, square_1 to square_10. The frame is
     * decoded, fitted into screenWidth by screenHeight minus 195 dp and shown, then the highlight
     * moves to the pressed button. Example: on a 1080x1920 screen at density 3 the box is
     * 1080x1335, so a 1000x1000 frame becomes 1080x1080.
     */
    public void onClick1(View view) {
        switch (view.getId()) {
            case R.id.Frame1:
                // getIdentifier returns 0 for a missing name; decodeResource then gives null and
                // resizeImageToNewSize finishes the activity.
                int square1ResId = getApplicationContext().getResources().getIdentifier("square_1", "drawable", getApplicationContext().getPackageName());
                System.out.println("AAAAAAAAAAAAAABBBBBBBBBBBBBBBBB" + square1ResId);
                Bitmap square1Bitmap = BitmapFactory.decodeResource(getResources(), square1ResId);
                this.frameBitmap = square1Bitmap;
                Bitmap square1Scaled = resizeImageToNewSize(square1Bitmap, this.screenWidth, (int) ((((float) this.screenHeight) - (this.displayDensity * 195.0f))));
                this.frameBitmap = square1Scaled;
                this.frameImageView.setImageBitmap(square1Scaled);
                this.frameButton.setBackgroundColor(0);
                this.frameButton = (ImageButton) findViewById(R.id.Frame1);
                break;
            case R.id.Frame10:
                int square10ResId = getApplicationContext().getResources().getIdentifier("square_10", "drawable", getApplicationContext().getPackageName());
                System.out.println("AAAAAAAAAAAAAABBBBBBBBBBBBBBBBB" + square10ResId);
                Bitmap square10Bitmap = BitmapFactory.decodeResource(getResources(), square10ResId);
                this.frameBitmap = square10Bitmap;
                Bitmap square10Scaled = resizeImageToNewSize(square10Bitmap, this.screenWidth, (int) ((((float) this.screenHeight) - (this.displayDensity * 195.0f))));
                this.frameBitmap = square10Scaled;
                this.frameImageView.setImageBitmap(square10Scaled);
                this.frameButton.setBackgroundColor(0);
                this.frameButton = (ImageButton) findViewById(R.id.Frame10);
                break;
            case R.id.Frame2:
                int square2ResId = getApplicationContext().getResources().getIdentifier("square_2", "drawable", getApplicationContext().getPackageName());
                System.out.println("AAAAAAAAAAAAAABBBBBBBBBBBBBBBBB" + square2ResId);
                Bitmap square2Bitmap = BitmapFactory.decodeResource(getResources(), square2ResId);
                this.frameBitmap = square2Bitmap;
                Bitmap square2Scaled = resizeImageToNewSize(square2Bitmap, this.screenWidth, (int) ((((float) this.screenHeight) - (this.displayDensity * 195.0f))));
                this.frameBitmap = square2Scaled;
                this.frameImageView.setImageBitmap(square2Scaled);
                this.frameButton.setBackgroundColor(0);
                this.frameButton = (ImageButton) findViewById(R.id.Frame2);
                break;
            case R.id.Frame3:
                int square3ResId = getApplicationContext().getResources().getIdentifier("square_3", "drawable", getApplicationContext().getPackageName());
                System.out.println("AAAAAAAAAAAAAABBBBBBBBBBBBBBBBB" + square3ResId);
                Bitmap square3Bitmap = BitmapFactory.decodeResource(getResources(), square3ResId);
                this.frameBitmap = square3Bitmap;
                Bitmap square3Scaled = resizeImageToNewSize(square3Bitmap, this.screenWidth, (int) ((((float) this.screenHeight) - (this.displayDensity * 195.0f))));
                this.frameBitmap = square3Scaled;
                this.frameImageView.setImageBitmap(square3Scaled);
                this.frameButton.setBackgroundColor(0);
                this.frameButton = (ImageButton) findViewById(R.id.Frame3);
                break;
            case R.id.Frame4:
                int square4ResId = getApplicationContext().getResources().getIdentifier("square_4", "drawable", getApplicationContext().getPackageName());
                System.out.println("AAAAAAAAAAAAAABBBBBBBBBBBBBBBBB" + square4ResId);
                Bitmap square4Bitmap = BitmapFactory.decodeResource(getResources(), square4ResId);
                this.frameBitmap = square4Bitmap;
                Bitmap square4Scaled = resizeImageToNewSize(square4Bitmap, this.screenWidth, (int) ((((float) this.screenHeight) - (this.displayDensity * 195.0f))));
                this.frameBitmap = square4Scaled;
                this.frameImageView.setImageBitmap(square4Scaled);
                this.frameButton.setBackgroundColor(0);
                this.frameButton = (ImageButton) findViewById(R.id.Frame4);
                break;
            case R.id.Frame5:
                int square5ResId = getApplicationContext().getResources().getIdentifier("square_5", "drawable", getApplicationContext().getPackageName());
                System.out.println("AAAAAAAAAAAAAABBBBBBBBBBBBBBBBB" + square5ResId);
                Bitmap square5Bitmap = BitmapFactory.decodeResource(getResources(), square5ResId);
                this.frameBitmap = square5Bitmap;
                Bitmap square5Scaled = resizeImageToNewSize(square5Bitmap, this.screenWidth, (int) ((((float) this.screenHeight) - (this.displayDensity * 195.0f))));
                this.frameBitmap = square5Scaled;
                this.frameImageView.setImageBitmap(square5Scaled);
                this.frameButton.setBackgroundColor(0);
                this.frameButton = (ImageButton) findViewById(R.id.Frame5);
                break;
            case R.id.Frame6:
                int square6ResId = getApplicationContext().getResources().getIdentifier("square_6", "drawable", getApplicationContext().getPackageName());
                System.out.println("AAAAAAAAAAAAAABBBBBBBBBBBBBBBBB" + square6ResId);
                Bitmap square6Bitmap = BitmapFactory.decodeResource(getResources(), square6ResId);
                this.frameBitmap = square6Bitmap;
                Bitmap square6Scaled = resizeImageToNewSize(square6Bitmap, this.screenWidth, (int) ((((float) this.screenHeight) - (this.displayDensity * 195.0f))));
                this.frameBitmap = square6Scaled;
                this.frameImageView.setImageBitmap(square6Scaled);
                this.frameButton.setBackgroundColor(0);
                this.frameButton = (ImageButton) findViewById(R.id.Frame6);
                break;
            case R.id.Frame7:
                int square7ResId = getApplicationContext().getResources().getIdentifier("square_7", "drawable", getApplicationContext().getPackageName());
                System.out.println("AAAAAAAAAAAAAABBBBBBBBBBBBBBBBB" + square7ResId);
                Bitmap square7Bitmap = BitmapFactory.decodeResource(getResources(), square7ResId);
                this.frameBitmap = square7Bitmap;
                Bitmap square7Scaled = resizeImageToNewSize(square7Bitmap, this.screenWidth, (int) ((((float) this.screenHeight) - (this.displayDensity * 195.0f))));
                this.frameBitmap = square7Scaled;
                this.frameImageView.setImageBitmap(square7Scaled);
                this.frameButton.setBackgroundColor(0);
                this.frameButton = (ImageButton) findViewById(R.id.Frame7);
                break;
            case R.id.Frame8:
                int square8ResId = getApplicationContext().getResources().getIdentifier("square_8", "drawable", getApplicationContext().getPackageName());
                System.out.println("AAAAAAAAAAAAAABBBBBBBBBBBBBBBBB" + square8ResId);
                Bitmap square8Bitmap = BitmapFactory.decodeResource(getResources(), square8ResId);
                this.frameBitmap = square8Bitmap;
                Bitmap square8Scaled = resizeImageToNewSize(square8Bitmap, this.screenWidth, (int) ((((float) this.screenHeight) - (this.displayDensity * 195.0f))));
                this.frameBitmap = square8Scaled;
                this.frameImageView.setImageBitmap(square8Scaled);
                this.frameButton.setBackgroundColor(0);
                this.frameButton = (ImageButton) findViewById(R.id.Frame8);
                break;
            case R.id.Frame9:
                int square9ResId = getApplicationContext().getResources().getIdentifier("square_9", "drawable", getApplicationContext().getPackageName());
                System.out.println("AAAAAAAAAAAAAABBBBBBBBBBBBBBBBB" + square9ResId);
                Bitmap square9Bitmap = BitmapFactory.decodeResource(getResources(), square9ResId);
                this.frameBitmap = square9Bitmap;
                Bitmap square9Scaled = resizeImageToNewSize(square9Bitmap, this.screenWidth, (int) ((((float) this.screenHeight) - (this.displayDensity * 195.0f))));
                this.frameBitmap = square9Scaled;
                this.frameImageView.setImageBitmap(square9Scaled);
                this.frameButton.setBackgroundColor(0);
                this.frameButton = (ImageButton) findViewById(R.id.Frame9);
                break;
        }
        // Shared by all cases: the new frame button gets the highlight background after the old
        // one was cleared, and an id with no case re-highlights the current button.
        this.frameButton.setBackgroundResource(R.drawable.transparent_bg);
    }

    /**
     * Portrait counterpart of onClick1: frames love_1 to love_10, the same 195 dp reserve, and
     * loveButton as the highlighted button.
     */
    public void onClick2(View view) {
        switch (view.getId()) {
            case R.id.Love1:
                int love1ResId = getApplicationContext().getResources().getIdentifier("love_1", "drawable", getApplicationContext().getPackageName());
                System.out.println("AAAAAAAAAAAAAABBBBBBBBBBBBBBBBB" + love1ResId);
                Bitmap love1Bitmap = BitmapFactory.decodeResource(getResources(), love1ResId);
                this.frameBitmap = love1Bitmap;
                Bitmap love1Scaled = resizeImageToNewSize(love1Bitmap, this.screenWidth, (int) ((((float) this.screenHeight) - (this.displayDensity * 195.0f))));
                this.frameBitmap = love1Scaled;
                this.frameImageView.setImageBitmap(love1Scaled);
                this.loveButton.setBackgroundColor(0);
                this.loveButton = (ImageButton) findViewById(R.id.Love1);
                break;
            case R.id.Love10:
                int love10ResId = getApplicationContext().getResources().getIdentifier("love_10", "drawable", getApplicationContext().getPackageName());
                System.out.println("AAAAAAAAAAAAAABBBBBBBBBBBBBBBBB" + love10ResId);
                Bitmap love10Bitmap = BitmapFactory.decodeResource(getResources(), love10ResId);
                this.frameBitmap = love10Bitmap;
                Bitmap love10Scaled = resizeImageToNewSize(love10Bitmap, this.screenWidth, (int) ((((float) this.screenHeight) - (this.displayDensity * 195.0f))));
                this.frameBitmap = love10Scaled;
                this.frameImageView.setImageBitmap(love10Scaled);
                this.loveButton.setBackgroundColor(0);
                this.loveButton = (ImageButton) findViewById(R.id.Love10);
                break;
            case R.id.Love2:
                int love2ResId = getApplicationContext().getResources().getIdentifier("love_2", "drawable", getApplicationContext().getPackageName());
                System.out.println("AAAAAAAAAAAAAABBBBBBBBBBBBBBBBB" + love2ResId);
                Bitmap love2Bitmap = BitmapFactory.decodeResource(getResources(), love2ResId);
                this.frameBitmap = love2Bitmap;
                Bitmap love2Scaled = resizeImageToNewSize(love2Bitmap, this.screenWidth, (int) ((((float) this.screenHeight) - (this.displayDensity * 195.0f))));
                this.frameBitmap = love2Scaled;
                this.frameImageView.setImageBitmap(love2Scaled);
                this.loveButton.setBackgroundColor(0);
                this.loveButton = (ImageButton) findViewById(R.id.Love2);
                break;
            case R.id.Love3:
                int love3ResId = getApplicationContext().getResources().getIdentifier("love_3", "drawable", getApplicationContext().getPackageName());
                System.out.println("AAAAAAAAAAAAAABBBBBBBBBBBBBBBBB" + love3ResId);
                Bitmap love3Bitmap = BitmapFactory.decodeResource(getResources(), love3ResId);
                this.frameBitmap = love3Bitmap;
                Bitmap love3Scaled = resizeImageToNewSize(love3Bitmap, this.screenWidth, (int) ((((float) this.screenHeight) - (this.displayDensity * 195.0f))));
                this.frameBitmap = love3Scaled;
                this.frameImageView.setImageBitmap(love3Scaled);
                this.loveButton.setBackgroundColor(0);
                this.loveButton = (ImageButton) findViewById(R.id.Love3);
                break;
            case R.id.Love4:
                int love4ResId = getApplicationContext().getResources().getIdentifier("love_4", "drawable", getApplicationContext().getPackageName());
                System.out.println("AAAAAAAAAAAAAABBBBBBBBBBBBBBBBB" + love4ResId);
                Bitmap love4Bitmap = BitmapFactory.decodeResource(getResources(), love4ResId);
                this.frameBitmap = love4Bitmap;
                Bitmap love4Scaled = resizeImageToNewSize(love4Bitmap, this.screenWidth, (int) ((((float) this.screenHeight) - (this.displayDensity * 195.0f))));
                this.frameBitmap = love4Scaled;
                this.frameImageView.setImageBitmap(love4Scaled);
                this.loveButton.setBackgroundColor(0);
                this.loveButton = (ImageButton) findViewById(R.id.Love4);
                break;
            case R.id.Love5:
                int love5ResId = getApplicationContext().getResources().getIdentifier("love_5", "drawable", getApplicationContext().getPackageName());
                System.out.println("AAAAAAAAAAAAAABBBBBBBBBBBBBBBBB" + love5ResId);
                Bitmap love5Bitmap = BitmapFactory.decodeResource(getResources(), love5ResId);
                this.frameBitmap = love5Bitmap;
                Bitmap love5Scaled = resizeImageToNewSize(love5Bitmap, this.screenWidth, (int) ((((float) this.screenHeight) - (this.displayDensity * 195.0f))));
                this.frameBitmap = love5Scaled;
                this.frameImageView.setImageBitmap(love5Scaled);
                this.loveButton.setBackgroundColor(0);
                this.loveButton = (ImageButton) findViewById(R.id.Love5);
                break;
            case R.id.Love6:
                int love6ResId = getApplicationContext().getResources().getIdentifier("love_6", "drawable", getApplicationContext().getPackageName());
                System.out.println("AAAAAAAAAAAAAABBBBBBBBBBBBBBBBB" + love6ResId);
                Bitmap love6Bitmap = BitmapFactory.decodeResource(getResources(), love6ResId);
                this.frameBitmap = love6Bitmap;
                Bitmap love6Scaled = resizeImageToNewSize(love6Bitmap, this.screenWidth, (int) ((((float) this.screenHeight) - (this.displayDensity * 195.0f))));
                this.frameBitmap = love6Scaled;
                this.frameImageView.setImageBitmap(love6Scaled);
                this.loveButton.setBackgroundColor(0);
                this.loveButton = (ImageButton) findViewById(R.id.Love6);
                break;
            case R.id.Love7:
                int love7ResId = getApplicationContext().getResources().getIdentifier("love_7", "drawable", getApplicationContext().getPackageName());
                System.out.println("AAAAAAAAAAAAAABBBBBBBBBBBBBBBBB" + love7ResId);
                Bitmap love7Bitmap = BitmapFactory.decodeResource(getResources(), love7ResId);
                this.frameBitmap = love7Bitmap;
                Bitmap love7Scaled = resizeImageToNewSize(love7Bitmap, this.screenWidth, (int) ((((float) this.screenHeight) - (this.displayDensity * 195.0f))));
                this.frameBitmap = love7Scaled;
                this.frameImageView.setImageBitmap(love7Scaled);
                this.loveButton.setBackgroundColor(0);
                this.loveButton = (ImageButton) findViewById(R.id.Love7);
                break;
            case R.id.Love8:
                int love8ResId = getApplicationContext().getResources().getIdentifier("love_8", "drawable", getApplicationContext().getPackageName());
                System.out.println("AAAAAAAAAAAAAABBBBBBBBBBBBBBBBB" + love8ResId);
                Bitmap love8Bitmap = BitmapFactory.decodeResource(getResources(), love8ResId);
                this.frameBitmap = love8Bitmap;
                Bitmap love8Scaled = resizeImageToNewSize(love8Bitmap, this.screenWidth, (int) ((((float) this.screenHeight) - (this.displayDensity * 195.0f))));
                this.frameBitmap = love8Scaled;
                this.frameImageView.setImageBitmap(love8Scaled);
                this.loveButton.setBackgroundColor(0);
                this.loveButton = (ImageButton) findViewById(R.id.Love8);
                break;
            case R.id.Love9:
                int love9ResId = getApplicationContext().getResources().getIdentifier("love_9", "drawable", getApplicationContext().getPackageName());
                System.out.println("AAAAAAAAAAAAAABBBBBBBBBBBBBBBBB" + love9ResId);
                Bitmap love9Bitmap = BitmapFactory.decodeResource(getResources(), love9ResId);
                this.frameBitmap = love9Bitmap;
                Bitmap love9Scaled = resizeImageToNewSize(love9Bitmap, this.screenWidth, (int) ((((float) this.screenHeight) - (this.displayDensity * 195.0f))));
                this.frameBitmap = love9Scaled;
                this.frameImageView.setImageBitmap(love9Scaled);
                this.loveButton.setBackgroundColor(0);
                this.loveButton = (ImageButton) findViewById(R.id.Love9);
                break;
        }
        this.loveButton.setBackgroundResource(R.drawable.transparent_bg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature and the fullscreen flag both have to be set before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_single_frame_editor);
        // All setup below, including view lookups and listeners, runs only when the app is in the
        // foreground; otherwise the content view is shown without any of it.
        if (!isApplicationSentToBackground(getApplicationContext())) {
            System.out.println("########### fourground share ----------- ");
            // Shows the cached interstitial if there is one, else constructs a FullScreenAds with
            // this activity, then arranges for a new FullScreenAds after the current interstitial
            // is dismissed. Any exception here, such as the interstitial still being null when the
            // callback is set, is swallowed so the editor still opens.
            try {
                if (FullScreenAds.interstitialAd_admob != null) {
                    FullScreenAds.interstitialAd_admob.show(SingleFrameEditor.this);
                } else {
                    new FullScreenAds(this);
                }
                FullScreenAds.interstitialAd_admob.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        new FullScreenAds(SingleFrameEditor.this);
                    }
                });
            } catch (Exception e) {
            }
            // Pixel size and density of the display; the fitted photo, the frames and the square
            // layout below are all sized from these.
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            screenWidth = metrics.widthPixels;
            screenHeight = metrics.heightPixels;
            displayDensity = getResources().getDisplayMetrics().density;

            this.mainImageView = findViewById(R.id.imgView1);
            frameImageView = findViewById(R.id.imgView2);
            saveLayout = findViewById(R.id.save_rel);
            buttonLayout = findViewById(R.id.buttonlayout1);
            this.shadow_colors_scrollview = findViewById(R.id.shadow_colors);
            // The shadow panel, the shadow seekbar, the main text toolbar and the sticker grid
            // start hidden; their tool buttons reveal them.
            this.shadow_colors_scrollview.setVisibility(View.INVISIBLE);
            this.textshadowseekbar = findViewById(R.id.textshadowseekbar);
            this.textshadowseekbar.setVisibility(View.INVISIBLE);
            this.textscrollview = findViewById(R.id.textscrollview);
            this.textcolorscrollview = findViewById(R.id.textcolorscrollview);
            this.textformatscrollview = findViewById(R.id.textformatscrollview);
            this.textfontscrollview = findViewById(R.id.textfontscrollview);
            this.textsizeseekbar = findViewById(R.id.textsizeseekbar);
            catLayout = (RelativeLayout) findViewById(R.id.cat_single);
            bannerAd = (AdView) findViewById(R.id.bannerAd);
            catLayout.setVisibility(View.GONE);
            bannerAd.setVisibility(View.GONE);
            this.textcolor = findViewById(R.id.text_color);
            this.textalign = findViewById(R.id.text_format);
            this.textfont = findViewById(R.id.text_font);
            this.textsize = findViewById(R.id.text_size);
            this.text_shadow = findViewById(R.id.text_shadow);
            framesButton = (ImageButton) findViewById(R.id.frames);
            framesLabel = (TextView) findViewById(R.id.framesText);
            this.bold = findViewById(R.id.bold);
            this.underline = findViewById(R.id.underline);
            this.left_align = findViewById(R.id.left_Align);
            this.right_align = findViewById(R.id.right_align);
            this.center_align = findViewById(R.id.center_align);
            this.textcolor_text = findViewById(R.id.text_color_text);
            this.textalign_text = findViewById(R.id.text_format_text);
            this.textfont_text = findViewById(R.id.text_font_text);
            this.textsize_text = findViewById(R.id.text_size_text);
            this.text_shadow_text = findViewById(R.id.text_shadow_text);
            this.textscrollview.setVisibility(View.INVISIBLE);
            // Default swatches, so the first colour or shadow choice has a background to clear.
            this.selectedShadowButton = findViewById(R.id.shadow_color1);
            this.selectedColorButton = findViewById(R.id.black);
            this.stickerGridLayout = findViewById(R.id.gridLayout_sticker);
            this.stickerGridLayout.setVisibility(View.INVISIBLE);
            this.stickerGrid = (GridView) findViewById(R.id.gridview_sticker);
            parentlayout = (RelativeLayout) findViewById(R.id.parent);
            effectsScroll = (HorizontalScrollView) findViewById(R.id.horizontalScrollView3);
            this.filterButton = (ImageButton) findViewById(R.id.Filter1);
            this.stickerButton = (ImageButton) findViewById(R.id.sticker);
            this.flipButton = (ImageButton) findViewById(R.id.flip);
            flipLabel = (TextView) findViewById(R.id.flipText);
            effectButton = (ImageButton) findViewById(R.id.effect);
            addTextButton = (ImageButton) findViewById(R.id.addText);
            this.yesButton = (Button) findViewById(R.id.yes);
            this.noButton = (Button) findViewById(R.id.no);
            this.dialogBoxLayout = (RelativeLayout) findViewById(R.id.DialogBoxLayout);
            stickerLabel = (TextView) findViewById(R.id.stickerText);
            flipLabel = (TextView) findViewById(R.id.flipText);
            effectLabel = (TextView) findViewById(R.id.effectText);
            addTextLabel = (TextView) findViewById(R.id.icontext);
            stickerViews = new ArrayList<>();
            this.textViews = new ArrayList<>();
            this.editorActivity = this;
            // The text edit dialog is created once here and reused for every text layer.
            this.textDialog = new DialogView_WindowSingle(this.editorActivity);
            // Mode selector from the launching intent. equals is called on it below, so the intent
            // must carry cat_name, and only "squar" and "porttt" assign doneButton and
            // framesScroll, which the later listeners use.
            this.catName = getIntent().getStringExtra("cat_name");
            System.out.println("Categri Name" + this.catName);
            this.backButton = (ImageButton) findViewById(R.id.back);
            this.backLabel = (TextView) findViewById(R.id.back_text);
            // The back button only tints itself and shows the confirmation layout; yes finishes
            // the editor and no hides the layout again.
            this.backButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    backButton.setColorFilter(getResources().getColor(R.color.selected_color));
                    backLabel.setTextColor(getResources().getColor(R.color.selected_color));
                    dialogBoxLayout.setVisibility(View.VISIBLE);
                }
            });
            // Square mode: the category strip and banner ad are shown, the save layout is hidden,
            // and the "square" extra (default 0) picks frame square_(index+1), fitted with a 195
            // dp reserve. Example: index 3 loads square_4 and highlights Frame4.
            if (catName.equals("squar")) {
                catLayout.setVisibility(View.VISIBLE);
                bannerAd.setVisibility(View.VISIBLE);
                saveLayout.setVisibility(View.GONE);
                // setWeightSum sets the total the bar's child weights are divided by; square mode
                // uses 125 and portrait mode 150.
                buttonLayout.setWeightSum(125);
                int frameIndex = getIntent().getIntExtra("square", 0);
                System.out.println("AAAAAAAAAAAAAA" + frameIndex);
                int frameResId = getApplicationContext().getResources().getIdentifier("square_" + (frameIndex + 1), "drawable", getApplicationContext().getPackageName());
                System.out.println("AAAAAAAAAAAAAABBBBBBBBBBBBBBBBB" + frameResId);
                Bitmap decodedFrame = BitmapFactory.decodeResource(getResources(), frameResId);
                this.frameBitmap = decodedFrame;
                Bitmap scaledFrame = resizeImageToNewSize(decodedFrame, this.screenWidth, (int) ((((float) this.screenHeight) - (this.displayDensity * 195.0f))));
                this.frameBitmap = scaledFrame;
                this.frameImageView.setImageBitmap(scaledFrame);
                // Both image views take the fitted frame's width, so the photo view is exactly as
                // wide as the frame; height is left to the layout in this mode.
                this.frameImageView.getLayoutParams().width = this.frameBitmap.getWidth();
                this.mainImageView.getLayoutParams().width = this.frameBitmap.getWidth();

                // parentlayout becomes a centred square as wide as the screen, e.g. 1080x1080 on a
                // 1080-pixel-wide display.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(screenWidth, screenWidth);
                params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                parentlayout.setLayoutParams(params);

                this.framesScroll = (HorizontalScrollView) findViewById(R.id.horizontalScrollView4);
                // Square mode saves through R.id.done; portrait mode uses R.id.save.
                this.doneButton = (ImageButton) findViewById(R.id.done);
                this.doneLabel = (TextView) findViewById(R.id.done_text);
                // Requests a banner ad; the listener only logs load failures.
                AdRequest adRequest = new AdRequest.Builder().build();
                bannerAd.loadAd(adRequest);
                bannerAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                    }

                    @Override
                    public void onAdClosed() {
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError errorCode) {
                        System.out.println("on adfailedtoload" + errorCode);
                    }

                    @Override
                    public void onAdOpened() {
                    }
                });

                // Only indexes 0 to 9 match a case; frameButton has no value before this, so any
                // other index leaves it null for the highlight that follows.
                switch (frameIndex + 1) {
                    case 1:
                        this.frameButton = (ImageButton) findViewById(R.id.Frame1);
                        break;
                    case 2:
                        this.frameButton = (ImageButton) findViewById(R.id.Frame2);
                        break;
                    case 3:
                        this.frameButton = (ImageButton) findViewById(R.id.Frame3);
                        break;
                    case 4:
                        this.frameButton = (ImageButton) findViewById(R.id.Frame4);
                        break;
                    case 5:
                        this.frameButton = (ImageButton) findViewById(R.id.Frame5);
                        break;
                    case 6:
                        this.frameButton = (ImageButton) findViewById(R.id.Frame6);
                        break;
                    case 7:
                        this.frameButton = (ImageButton) findViewById(R.id.Frame7);
                        break;
                    case 8:
                        this.frameButton = (ImageButton) findViewById(R.id.Frame8);
                        break;
                    case 9:
                        this.frameButton = (ImageButton) findViewById(R.id.Frame9);
                        break;
                    case 10:
                        this.frameButton = (ImageButton) findViewById(R.id.Frame10);
                        break;
                }
                this.frameButton.setBackgroundResource(R.drawable.transparent_bg);
            } else if (catName.equals("porttt")) {
                catLayout.setVisibility(View.GONE);
                bannerAd.setVisibility(View.GONE);
                this.doneButton = (ImageButton) findViewById(R.id.save);
                buttonLayout.setWeightSum(150);
                this.doneLabel = (TextView) findViewById(R.id.saveText);
                saveLayout.setVisibility(View.VISIBLE);
                int frameIndex = getIntent().getIntExtra("port", 0);
                System.out.println("AAAAAAAAAAAAAA" + frameIndex);
                int frameResId = getApplicationContext().getResources().getIdentifier("love_" + (frameIndex + 1), "drawable", getApplicationContext().getPackageName());
                System.out.println("AAAAAAAAAAAAAABBBBBBBBBBBBBBBBB" + frameResId);
                Bitmap decodedFrame = BitmapFactory.decodeResource(getResources(), frameResId);
                this.frameBitmap = decodedFrame;
                Bitmap scaledFrame = resizeImageToNewSize(decodedFrame, this.screenWidth, (int) ((((float) this.screenHeight) - (this.displayDensity * 70.0f))));
                this.frameBitmap = scaledFrame;
                this.frameImageView.setImageBitmap(scaledFrame);
                this.frameImageView.getLayoutParams().width = this.frameBitmap.getWidth();
                this.frameImageView.getLayoutParams().height = this.frameBitmap.getHeight();
                this.mainImageView.getLayoutParams().width = this.frameBitmap.getWidth();
                this.mainImageView.getLayoutParams().height = this.frameBitmap.getHeight();
                this.framesScroll = (HorizontalScrollView) findViewById(R.id.horizontalScrollView5);
                // Same 0 to 9 rule as in square mode, here for loveButton.
                switch (frameIndex + 1) {
                    case 1:
                        this.loveButton = (ImageButton) findViewById(R.id.Love1);
                        break;
                    case 2:
                        this.loveButton = (ImageButton) findViewById(R.id.Love2);
                        break;
                    case 3:
                        this.loveButton = (ImageButton) findViewById(R.id.Love3);
                        break;
                    case 4:
                        this.loveButton = (ImageButton) findViewById(R.id.Love4);
                        break;
                    case 5:
                        this.loveButton = (ImageButton) findViewById(R.id.Love5);
                        break;
                    case 6:
                        this.loveButton = (ImageButton) findViewById(R.id.Love6);
                        break;
                    case 7:
                        this.loveButton = (ImageButton) findViewById(R.id.Love7);
                        break;
                    case 8:
                        this.loveButton = (ImageButton) findViewById(R.id.Love8);
                        break;
                    case 9:
                        this.loveButton = (ImageButton) findViewById(R.id.Love9);
                        break;
                    case 10:
                        this.loveButton = (ImageButton) findViewById(R.id.Love10);
                        break;
                }
                this.loveButton.setBackgroundResource(R.drawable.transparent_bg);
            }
            // Loads the photo from the crop_image_Uri extra, which must be present because
            // Uri.parse receives it directly. The stream is closed by try-with-resources; an
            // IOException, including a missing file, leaves bitmap null.
            Uri parse = Uri.parse(getIntent().getStringExtra("crop_image_Uri"));
            Bitmap bitmap = null;
            try (InputStream photoStream = getContentResolver().openInputStream(parse)) {
                bitmap = BitmapFactory.decodeStream(photoStream);
            } catch (IOException e2) {
                e2.printStackTrace();
            }
            this.sourceBitmap = bitmap;
            // Fits the photo to the whole screen. A null photo makes resizeImageToNewSize finish
            // the activity and return null, so setup stops here without any listeners.
            Bitmap scaledPhoto = resizeImageToNewSize(this.sourceBitmap, this.screenWidth, this.screenHeight);
            if (scaledPhoto == null) {
                return;
            }
            // sourceBitmap, baseBitmap and filteredBitmap now all refer to the same fitted bitmap
            // until a filter produces a new one.
            this.sourceBitmap = scaledPhoto;
            this.baseBitmap = scaledPhoto;
            this.filteredBitmap = scaledPhoto;
            this.mainImageView.setImageBitmap(scaledPhoto);
            // The fitted size must be stored before RotatePanZoomHair, which centres the photo
            // from it.
            this.mImageWidth = this.sourceBitmap.getWidth();
            this.mImageHeight = this.sourceBitmap.getHeight();
            this.scaleMatrix = new Matrix();
            RotatePanZoomHair();
            // Yes ends the editor and zeroes the shared text and sticker counters, so the next
            // editor starts with the full limit of 5 each.
            this.yesButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    SingleFrameEditor.this.finish();
                    Booleanclass.textstickercount = 0;
                    Booleanclass.singleStickerCount = 0;
                    backButton.setColorFilter(getResources().getColor(R.color.white));
                    backLabel.setTextColor(getResources().getColor(R.color.white));
                    dialogBoxLayout.setVisibility(View.INVISIBLE);
                }
            });
            this.noButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    backButton.setColorFilter(getResources().getColor(R.color.white));
                    backLabel.setTextColor(getResources().getColor(R.color.white));
                    dialogBoxLayout.setVisibility(View.INVISIBLE);
                }
            });
            // Tapping cell i adds the drawable named "sticker_"+i as a sticker, while the cells
            // themselves display the drawables named "sticker"+i in ImageAdapter_sticker. The grid
            // closes afterwards.
            this.stickerGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
                    int identifier = SingleFrameEditor.this.getApplicationContext().getResources().getIdentifier("sticker_" + i, "drawable", SingleFrameEditor.this.getApplicationContext().getPackageName());
                    Drawable drawable = SingleFrameEditor.this.getResources().getDrawable(identifier);
                    // addStickerView decodes its own bitmap from the id; this one is kept only in
                    // stickerSourceBitmap, which onDestroy recycles.
                    SingleFrameEditor.this.stickerSourceBitmap = ((BitmapDrawable) drawable).getBitmap();
                    System.out.println("!!!!!!!!!!!! position i " + i);
                    SingleFrameEditor.this.addStickerView(identifier);
                    SingleFrameEditor.this.stickerGridLayout.setVisibility(View.INVISIBLE);
                    stickerLabel.setTextColor(Color.parseColor("#ffffff"));
                }
            });

            // Toggles the sticker grid after closing the other panels. Each opening builds a new
            // adapter with 26 cells, positions 0 to 25, and the label turns dark while the grid is
            // open.
            stickerButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    SingleFrameEditor.this.effectsScroll.setVisibility(View.INVISIBLE);
                    SingleFrameEditor.this.framesScroll.setVisibility(View.INVISIBLE);
                    SingleFrameEditor.this.unselectedColor();
                    SingleFrameEditor.this.ColorChangeSubButtons();
                    SingleFrameEditor.this.setInVisibilityTextViewRelated();
                    SingleFrameEditor.this.ScrollViewInvisible();
                    if (SingleFrameEditor.this.stickerGridLayout.getVisibility() == View.VISIBLE) {
                        SingleFrameEditor.this.stickerGridLayout.setVisibility(View.INVISIBLE);
                        stickerLabel.setTextColor(Color.parseColor("#ffffff"));
                    } else {
                        SingleFrameEditor.this.stickerAdapter = new ImageAdapter_sticker(getApplicationContext(), 26);
                        SingleFrameEditor.this.stickerGrid.setAdapter(SingleFrameEditor.this.stickerAdapter);
                        SingleFrameEditor.this.stickerGridLayout.setVisibility(View.VISIBLE);
                        stickerLabel.setTextColor(Color.parseColor("#000000"));
                    }
                }
            });

            // Toggles the frames strip, which onCreate set to horizontalScrollView4 in square mode
            // or horizontalScrollView5 in portrait mode; the button and label stay dark while it
            // is open.
            framesButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    SingleFrameEditor.this.effectsScroll.setVisibility(View.INVISIBLE);
                    SingleFrameEditor.this.stickerGridLayout.setVisibility(View.INVISIBLE);
                    SingleFrameEditor.this.unselectedColor();
                    SingleFrameEditor.this.ColorChangeSubButtons();
                    SingleFrameEditor.this.setInVisibilityTextViewRelated();
                    SingleFrameEditor.this.ScrollViewInvisible();
                    if (SingleFrameEditor.this.framesScroll.getVisibility() == View.VISIBLE) {
                        SingleFrameEditor.this.framesScroll.setVisibility(View.INVISIBLE);
                        framesButton.setColorFilter(Color.parseColor("#ffffff"));
                        framesLabel.setTextColor(Color.parseColor("#ffffff"));
                    } else {
                        SingleFrameEditor.this.framesScroll.setVisibility(View.VISIBLE);
                        framesButton.setColorFilter(Color.parseColor("#000000"));
                        framesLabel.setTextColor(Color.parseColor("#000000"));
                    }
                }
            });

            // Touching the layer container ends sticker and text editing and closes all panels.
            // Returning false does not consume the touch, so the layout's own onTouchEvent still
            // runs.
            parentlayout.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    if (SingleFrameEditor.this.selectedSticker != null) {
                        SingleFrameEditor.this.selectedSticker.setInEdit(false);
                    }
                    if (SingleFrameEditor.this.textView != null) {
                        SingleFrameEditor.this.textView.setControlItemsHidden(true);
                    }
                    SingleFrameEditor.this.ColorChangeSubButtons();
                    SingleFrameEditor.this.setInVisibilityTextViewRelated();
                    SingleFrameEditor.this.ScrollViewInvisible();
                    SingleFrameEditor.this.unselectedColor();
                    return false;
                }
            });
            // Mirrors the photo left to right or undoes it. Both states derive from
            // filteredBitmap, so repeated taps switch between two images instead of compounding,
            // and applyFilter reads flipped to keep the mirror after a filter change. The icon
            // swaps between flip_2 and flip_1.
            this.flipButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    SingleFrameEditor.this.stickerGridLayout.setVisibility(View.INVISIBLE);
                    SingleFrameEditor.this.flipButton.setColorFilter(Color.parseColor("#000000"));
                    flipLabel.setTextColor(Color.parseColor("#000000"));

                    if (SingleFrameEditor.this.mainImageView.getDrawable() == null) {
                        return;
                    }
                    if (SingleFrameEditor.this.flipped) {
                        SingleFrameEditor singleFrameEditor = SingleFrameEditor.this;
                        singleFrameEditor.flipped = false;
                        // Orientation 2 negates x, giving a left-to-right mirror of the current
                        // filter result.
                        singleFrameEditor.mainImageView.setImageBitmap(flip(SingleFrameEditor.this.filteredBitmap, 2));
                        SingleFrameEditor.this.flipButton.setImageResource(R.drawable.flip_2);
                    } else {
                        SingleFrameEditor singleFrameEditor2 = SingleFrameEditor.this;
                        singleFrameEditor2.flipped = true;
                        singleFrameEditor2.mainImageView.setImageBitmap(singleFrameEditor2.filteredBitmap);
                        SingleFrameEditor.this.flipButton.setImageResource(R.drawable.flip_1);
                    }

                    // After 250 ms the button and label go back to their idle look, which gives
                    // short press feedback without a panel staying open.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            flipButton.setBackgroundColor(0);
                            SingleFrameEditor.this.flipButton.setColorFilter(Color.parseColor("#00ffffff"));
                            flipLabel.setTextColor(Color.parseColor("#ffffff"));
                        }
                    }, 250);
                }
            });

            // Toggles the effects strip after ending sticker and text editing and closing the
            // other panels; the effect button and label stay dark while it is open.
            effectButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    if (SingleFrameEditor.this.selectedSticker != null) {
                        SingleFrameEditor.this.selectedSticker.setInEdit(false);
                    }
                    if (SingleFrameEditor.this.textView != null) {
                        SingleFrameEditor.this.textView.setControlItemsHidden(true);
                    }
                    SingleFrameEditor.this.stickerGridLayout.setVisibility(View.INVISIBLE);
                    SingleFrameEditor.this.framesScroll.setVisibility(View.INVISIBLE);
                    SingleFrameEditor.this.unselectedColor();
                    SingleFrameEditor.this.ColorChangeSubButtons();
                    SingleFrameEditor.this.setInVisibilityTextViewRelated();
                    SingleFrameEditor.this.ScrollViewInvisible();
                    if (SingleFrameEditor.this.effectsScroll.getVisibility() == View.VISIBLE) {
                        SingleFrameEditor.this.effectsScroll.setVisibility(View.INVISIBLE);
                        SingleFrameEditor.this.effectButton.setColorFilter(Color.parseColor("#00ffffff"));
                        effectLabel.setTextColor(Color.parseColor("#ffffff"));
                    } else {
                        SingleFrameEditor.this.effectsScroll.setVisibility(View.VISIBLE);
                        SingleFrameEditor.this.effectButton.setColorFilter(Color.parseColor("#000000"));
                        effectLabel.setTextColor(Color.parseColor("#000000"));
                    }
                }
            });

            // Text colour tool: without a text layer it only shows a toast (0 is
            // Toast.LENGTH_SHORT); with one it opens the colour panel and tints the button and
            // label.
            this.textcolor.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    SingleFrameEditor.this.ScrollViewInvisible();
                    SingleFrameEditor.this.ColorChangeSubButtons();
                    if (SingleFrameEditor.this.textView == null) {
                        Toast.makeText(SingleFrameEditor.this, "Please add font", 0).show();
                    } else if (SingleFrameEditor.this.textcolorscrollview.getVisibility() == View.INVISIBLE) {
                        SingleFrameEditor.this.textcolor.setColorFilter(SingleFrameEditor.this.getResources().getColor(R.color.selected_color));
                        SingleFrameEditor.this.textcolor_text.setTextColor(SingleFrameEditor.this.getResources().getColor(R.color.selected_color));
                        SingleFrameEditor.this.textcolorscrollview.setVisibility(View.VISIBLE);
                    } else {
                        SingleFrameEditor.this.textcolorscrollview.setVisibility(View.INVISIBLE);
                    }
                }
            });
            // Format tool: unlike the colour, font and size tools it has no closing branch, so
            // every press with a text layer leaves the format panel visible.
            this.textalign.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    SingleFrameEditor.this.ScrollViewInvisible();
                    SingleFrameEditor.this.ColorChangeSubButtons();
                    if (SingleFrameEditor.this.textView == null) {
                        Toast.makeText(SingleFrameEditor.this, "Please add font", 0).show();
                        return;
                    }
                    if (SingleFrameEditor.this.textformatscrollview.getVisibility() == View.INVISIBLE) {
                        SingleFrameEditor.this.textalign.setColorFilter(SingleFrameEditor.this.getResources().getColor(R.color.selected_color));
                        SingleFrameEditor.this.textalign_text.setTextColor(SingleFrameEditor.this.getResources().getColor(R.color.selected_color));
                    }
                    SingleFrameEditor.this.textformatscrollview.setVisibility(View.VISIBLE);
                }
            });
            // Font tool: with a text layer it shows the font panel and tints the button and label.
            this.textfont.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    SingleFrameEditor.this.ScrollViewInvisible();
                    SingleFrameEditor.this.ColorChangeSubButtons();
                    if (SingleFrameEditor.this.textView == null) {
                        Toast.makeText(SingleFrameEditor.this, "Please add font", 0).show();
                    } else if (SingleFrameEditor.this.textfontscrollview.getVisibility() == View.INVISIBLE) {
                        SingleFrameEditor.this.textfont.setColorFilter(SingleFrameEditor.this.getResources().getColor(R.color.selected_color));
                        SingleFrameEditor.this.textfont_text.setTextColor(SingleFrameEditor.this.getResources().getColor(R.color.selected_color));
                        SingleFrameEditor.this.textfontscrollview.setVisibility(View.VISIBLE);
                    } else {
                        SingleFrameEditor.this.textfontscrollview.setVisibility(View.INVISIBLE);
                    }
                }
            });
            // Fills each font button with a preview in its own typeface before any font is picked.
            setbuttonfont();
            // Size tool: with a text layer it shows the size seekbar and tints the button and
            // label.
            this.textsize.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    SingleFrameEditor.this.ScrollViewInvisible();
                    SingleFrameEditor.this.ColorChangeSubButtons();
                    if (SingleFrameEditor.this.textView == null) {
                        Toast.makeText(SingleFrameEditor.this, "Please add font", 0).show();
                    } else if (SingleFrameEditor.this.textsizeseekbar.getVisibility() == View.INVISIBLE) {
                        SingleFrameEditor.this.textsizeseekbar.setVisibility(View.VISIBLE);
                        SingleFrameEditor.this.textsize.setColorFilter(SingleFrameEditor.this.getResources().getColor(R.color.selected_color));
                        SingleFrameEditor.this.textsize_text.setTextColor(SingleFrameEditor.this.getResources().getColor(R.color.selected_color));
                    } else if (SingleFrameEditor.this.textsizeseekbar.getVisibility() == View.VISIBLE) {
                        SingleFrameEditor.this.textsizeseekbar.setVisibility(View.INVISIBLE);
                    }
                }
            });
            // Shadow tool: the colour swatches and the width seekbar are shown and hidden
            // together.
            text_shadow.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    SingleFrameEditor.this.ScrollViewInvisible();
                    SingleFrameEditor.this.ColorChangeSubButtons();
                    if (SingleFrameEditor.this.textView == null) {
                        Toast.makeText(SingleFrameEditor.this, "Please add font", 0).show();
                    } else if (SingleFrameEditor.this.shadow_colors_scrollview.getVisibility() == View.INVISIBLE) {
                        SingleFrameEditor.this.text_shadow.setColorFilter(SingleFrameEditor.this.getResources().getColor(R.color.selected_color));
                        SingleFrameEditor.this.text_shadow_text.setTextColor(SingleFrameEditor.this.getResources().getColor(R.color.selected_color));
                        SingleFrameEditor.this.shadow_colors_scrollview.setVisibility(View.VISIBLE);
                        SingleFrameEditor.this.textshadowseekbar.setVisibility(View.VISIBLE);
                    } else {
                        SingleFrameEditor.this.shadow_colors_scrollview.setVisibility(View.INVISIBLE);
                        SingleFrameEditor.this.textshadowseekbar.setVisibility(View.INVISIBLE);
                    }
                }
            });
            // Each progress change is stored in textSize and applied straight to the selected
            // layer. setProgress from code also reaches this handler when it changes the value, so
            // adding a text layer can apply size 10 just before that code sets 24.
            this.textsizeseekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
                    SingleFrameEditor.this.textSize = i;
                    if (SingleFrameEditor.this.textView == null) {
                        SingleFrameEditor.this.ScrollViewInvisible();
                        SingleFrameEditor.this.ColorChangeSubButtons();
                        Toast.makeText(SingleFrameEditor.this, "Please add font", 0).show();
                    } else if (SingleFrameEditor.this.textView != null) {
                        SingleFrameEditor.this.textView.setTextSize((float) i);
                    }
                }

                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
            // Stores the width in the static shadowWidth and applies it with the current shadow
            // colour. Adding a text layer sets this seekbar to the layer's default width, which
            // also passes through here when it changes the value.
            this.textshadowseekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
                    SingleFrameEditor.shadowWidth = i;
                    if (SingleFrameEditor.this.textView == null) {
                        SingleFrameEditor.this.ScrollViewInvisible();
                        SingleFrameEditor.this.ColorChangeSubButtons();
                        Toast.makeText(SingleFrameEditor.this, "Please add font", 0).show();
                    } else if (SingleFrameEditor.this.textView != null) {
                        SingleFrameEditor.this.textView.setShadowColor(SingleFrameEditor.selected_colorShadowColor, SingleFrameEditor.shadowWidth);
                    }
                }

                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
            // Save flow: the button is disabled at once so a second tap cannot start another save,
            // then every panel and edit handle is hidden, the layout is captured and saved on the
            // main thread, and the share step runs 1000 ms later.
            this.doneButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    SingleFrameEditor.this.doneButton.setClickable(false);
                    SingleFrameEditor singleFrameEditor = SingleFrameEditor.this;
                    singleFrameEditor.mSavingDialog = ProgressDialog.show(singleFrameEditor, "Please Wait", "Image is saving");
                    SingleFrameEditor.this.invisibleScrollView();
                    SingleFrameEditor.this.unselectedColor();
                    SingleFrameEditor.this.ColorChangeSubButtons();
                    SingleFrameEditor.this.setInVisibilityTextViewRelated();
                    SingleFrameEditor.this.ScrollViewInvisible();
                    // The done button and label go dark while saving; the delayed runnable
                    // restores them.
                    SingleFrameEditor.this.doneButton.setColorFilter(Color.parseColor("#000000"));
                    doneLabel.setTextColor(Color.parseColor("#000000"));
                    framesScroll.setVisibility(View.INVISIBLE);
                    framesButton.setColorFilter(Color.parseColor("#ffffff"));
                    framesLabel.setTextColor(Color.parseColor("#ffffff"));
                    if (SingleFrameEditor.this.selectedSticker != null) {
                        SingleFrameEditor.this.selectedSticker.setInEdit(false);
                    }
                    if (SingleFrameEditor.this.textView != null) {
                        SingleFrameEditor.this.textView.setControlItemsHidden(true);
                    }
                    SingleFrameEditor singleFrameEditor2 = SingleFrameEditor.this;
                    singleFrameEditor2.screenShot = singleFrameEditor2.getScreenShot();
                    singleFrameEditor2.saveBitmap(singleFrameEditor2.screenShot);

                    // The share screen opens after 1000 ms and only if this app is still in the
                    // foreground. The dialog is dismissed and the button re-enabled either way.
                    // Nothing is shared when savedImageUri is null.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            if (SingleFrameEditor.this.savedImageUri != null && !SingleFrameEditor.this.isApplicationSentToBackground(SingleFrameEditor.this.getApplicationContext())) {
                                Intent intent = new Intent(SingleFrameEditor.this, ShareImage.class);
                                intent.putExtra("imageToShare", SingleFrameEditor.this.savedImageUri.toString());
                                intent.putExtra("gif", "qqsddgfda");
                                SingleFrameEditor.this.startActivity(intent);
                            }
                            SingleFrameEditor.this.mSavingDialog.dismiss();
                            doneButton.setColorFilter(Color.parseColor("#00ffffff"));
                            doneLabel.setTextColor(Color.parseColor("#ffffff"));
                            SingleFrameEditor.this.doneButton.setClickable(true);
                        }
                    }, 1000);
                }
            });
            // Adds a new text layer unless the shared count is already 5. The layer becomes
            // textView and starts with placeholder text, white colour, size 24, the regular
            // DEFAULT typeface and the next id, and it is added centred in parentlayout at 400x400
            // pixels.
            addTextButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    SingleFrameEditor.this.invisibleScrollView();
                    SingleFrameEditor.this.unselectedColor();
                    framesScroll.setVisibility(View.INVISIBLE);
                    framesButton.setColorFilter(Color.parseColor("#ffffff"));
                    framesLabel.setTextColor(Color.parseColor("#ffffff"));
                    // Only the value 5 blocks; the counter rises by one per added layer, falls by
                    // one per delete and is reset by the yes button.
                    if (Booleanclass.textstickercount == 5) {
                        Toast.makeText(SingleFrameEditor.this, "Please remove some Text to add new ones!", 0).show();
                        return;
                    }
                    SingleFrameEditor.addTextButton.setColorFilter(Color.parseColor("#000000"));
                    addTextLabel.setTextColor(Color.parseColor("#000000"));
                    SingleFrameEditor.this.ScrollViewInvisible();
                    SingleFrameEditor.this.ColorChangeSubButtons();
                    SingleFrameEditor.this.textscrollview.setVisibility(View.VISIBLE);
                    // Ends editing of the previously selected layer before the new one replaces it
                    // in textView.
                    if (SingleFrameEditor.this.textView != null) {
                        SingleFrameEditor.this.textView.setControlItemsHidden(true);
                    }
                    if (SingleFrameEditor.this.textsizeseekbar.getVisibility() == View.VISIBLE) {
                        SingleFrameEditor.this.textsizeseekbar.setVisibility(View.INVISIBLE);
                    }
                    final StickerTextView_frame newText = new StickerTextView_frame(SingleFrameEditor.this.getApplicationContext());
                    newText.setText("Double tap to edit");
                    newText.setTextColor(Color.WHITE);
                    newText.setShadowColor(Color.BLACK, 0);
                    SingleFrameEditor.this.textView = newText;
                    SingleFrameEditor.this.textsizeseekbar.setProgress(10);
                    newText.setTextSize(24);
                    // The static shadow state and the shadow seekbar are synced from the new
                    // layer's own defaults, so the shadow tools start from what the layer shows.
                    SingleFrameEditor.selected_colorShadowColor = newText.getShadowColor();
                    int shadowWidth = newText.getShadowWidth();
                    SingleFrameEditor.shadowWidth = shadowWidth;
                    SingleFrameEditor.this.textshadowseekbar.setProgress(shadowWidth);
                    SingleFrameEditor singleFrameEditor = SingleFrameEditor.this;
                    // A new layer starts regular: currentTypeface is DEFAULT and boldState 0, and
                    // the bold and underline buttons are whitened at the end.
                    singleFrameEditor.currentTypeface = Typeface.DEFAULT;
                    singleFrameEditor.boldState = 0;
                    newText.setFontFace(singleFrameEditor.currentTypeface, 0);
                    // Ids come from nextTextId, which then grows by one, so the first layer gets 0
                    // and the next 1. textView is newText at this point, so both setId calls set
                    // the same view.
                    newText.setId(singleFrameEditor.nextTextId);
                    singleFrameEditor.textView.setId(singleFrameEditor.nextTextId);
                    singleFrameEditor.nextTextId = singleFrameEditor.nextTextId + 1;
                    // The per-editor count and the shared limit counter rise together; onDelete
                    // lowers both.
                    singleFrameEditor.textStickerCount = singleFrameEditor.textStickerCount + 1;
                    Booleanclass.textstickercount++;
                    // Syncs the format buttons to the new layer.
                    singleFrameEditor.AlignmentsSetOriginal();
                    // Callbacks of this layer: onClick opens the shared edit dialog on it, onEdit
                    // selects it and shows the text toolbar, onDelete lowers the counters and
                    // clears textView if it pointed here, and onTop moves it to the end of
                    // textViews.
                    newText.setOperationListener(new StickerView_frame.OperationListener() {
                        @Override
                        @RequiresApi(api = 21)
                        public void onClick(MotionEvent event) {
                            SingleFrameEditor.this.textDialog.setUpdateText(newText);
                            SingleFrameEditor.this.textDialog.show();
                        }

                        @Override
                        public void onDelete() {
                            SingleFrameEditor singleFrameEditor = SingleFrameEditor.this;
                            // Deleting lowers this activity's counter and the shared limit
                            // counter checked before adding.
                            singleFrameEditor.textStickerCount = singleFrameEditor.textStickerCount - 1;
                            Booleanclass.textstickercount--;
                            singleFrameEditor.AlignmentsSetOriginal();
                            // Only deleting the selected layer clears textView; deleting another
                            // layer leaves the selection alone.
                            if (SingleFrameEditor.this.textView == newText) {
                                SingleFrameEditor.this.textView = null;
                            }
                            SingleFrameEditor.this.setInVisibilityTextViewRelated();
                        }

                        @Override
                        @RequiresApi(api = 21)
                        public void onEdit(View.OnTouchListener listener) {
                            // Ending edit on the current layer and sticker first keeps a single
                            // item in edit mode when this layer takes over.
                            if (SingleFrameEditor.this.textView != null) {
                                SingleFrameEditor.this.textView.setControlItemsHidden(true);
                            }
                            if (SingleFrameEditor.this.selectedSticker != null) {
                                SingleFrameEditor.this.selectedSticker.setInEdit(false);
                            }
                            SingleFrameEditor.this.textscrollview.setVisibility(View.VISIBLE);
                            SingleFrameEditor.this.textView = newText;
                            SingleFrameEditor.this.textView.setControlItemsHidden(false);
                            SingleFrameEditor.this.textDialog.setUpdateText(newText);
                            SingleFrameEditor.this.AlignmentsSetOriginal();
                            SingleFrameEditor.this.invisibleScrollView();
                            SingleFrameEditor.this.unselectedColor();
                            framesScroll.setVisibility(View.INVISIBLE);
                            framesButton.setColorFilter(Color.parseColor("#ffffff"));
                            framesLabel.setTextColor(Color.parseColor("#ffffff"));
                            addTextButton.setColorFilter(SingleFrameEditor.this.getResources().getColor(R.color.selected_color));
                            addTextLabel.setTextColor(SingleFrameEditor.this.getResources().getColor(R.color.selected_color));
                        }

                        @Override
                        public void onTop(View.OnTouchListener listener) {
                            // Moves this layer to the end of textViews unless it is last already;
                            // only the list order changes here, not the child order in
                            // parentlayout.
                            int indexOf = SingleFrameEditor.this.textViews.indexOf(newText);
                            if (indexOf != SingleFrameEditor.this.textViews.size() - 1) {
                                StickerTextView_frame movedView = (StickerTextView_frame) SingleFrameEditor.this.textViews.remove(indexOf);
                                SingleFrameEditor.this.textViews.add(SingleFrameEditor.this.textViews.size(), movedView);
                            }
                        }
                    });

                    // 400x400 pixels, centred in the layer container.
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(400, 400);
                    layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                    SingleFrameEditor.parentlayout.addView(newText, layoutParams);

                    SingleFrameEditor.this.bold.setColorFilter(SingleFrameEditor.this.getResources().getColor(R.color.white));
                    SingleFrameEditor.this.underline.setColorFilter(SingleFrameEditor.this.getResources().getColor(R.color.white));
                }
            });
            // Publishes this instance through the static My_Application.singleFrameEditor field.
            My_Application.singleFrameEditor = this;
        }
    }

    /**
     * Recycles the bitmaps this editor holds and drops the references so nothing draws them later.
     * sourceBitmap and baseBitmap can be the same object (see onCreate), and recycle() on an
     * already recycled bitmap has no effect.
     */
    @Override
    protected void onDestroy() {
        Bitmap bitmap = this.screenShot;
        if (bitmap != null) {
            bitmap.recycle();
            this.screenShot = null;
        }
        Bitmap bitmap2 = this.stickerSourceBitmap;
        if (bitmap2 != null) {
            bitmap2.recycle();
            this.stickerSourceBitmap = null;
        }
        Bitmap bitmap3 = this.baseBitmap;
        if (bitmap3 != null) {
            bitmap3.recycle();
            this.baseBitmap = null;
        }

        Bitmap bitmap4 = this.sourceBitmap;
        if (bitmap4 != null) {
            bitmap4.recycle();
            this.sourceBitmap = null;
        }
        Bitmap bitmap5 = this.drawnOriginal;
        if (bitmap5 != null) {
            bitmap5.recycle();
            this.drawnOriginal = null;
        }
        // Clears the static layout only if it is still this activity's view, so an editor created
        // later keeps its own.
        if (parentlayout != null && parentlayout == findViewById(R.id.parent)) {
            parentlayout = null;
        }
        // Garbage collection and a cache wipe are requested before super.onDestroy.
        Runtime.getRuntime().runFinalization();
        Runtime.getRuntime().gc();
        deleteCache(this);
        super.onDestroy();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Touches that no view consumed reach the activity; they go to textScaleDetector, which only
     * updates scaleMatrix, and the event is consumed. The detector exists only after
     * RotatePanZoomHair has run.
     */
    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        this.textScaleDetector.onTouchEvent(motionEvent);
        return true;
    }

    /**
     * Scales bitmap to fit inside i by i2 pixels while keeping its aspect ratio, using the smaller
     * of the two ratios. Example: a 3000x4000 photo into 1080x1920 gives ratios 0.36 and 0.48, so
     * 0.36 wins and the result is 1080x1440. A null bitmap finishes the activity and returns null,
     * so a null result means the editor is closing.
     */
    public Bitmap resizeImageToNewSize(Bitmap bitmap, int i, int i2) {
        if (bitmap == null) {
            super.finish();
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float f = (float) i;
        float f2 = (float) width;
        float f3 = (float) i2;
        float f4 = (float) height;
        float f5 = f / f2;
        float f6 = f3 / f4;
        // Keeping the smaller ratio stops either side from exceeding its limit; the (int) casts
        // below truncate, so a side can end up one pixel short.
        if (f5 < f6) {
            f6 = f5;
        }
        // The filter flag asks for bilinear smoothing while scaling.
        return Bitmap.createScaledBitmap(bitmap, (int) (f2 * f6), (int) (f6 * f4), true);
    }

    /**
     * Writes the bitmap as a lossless PNG named "Love Photo Frame_N" with N from 0 to 999. On API
     * 29+ it goes through MediaStore into Pictures/Love Photo Frame. On older versions it writes a
     * file in external storage, raising N past any existing file, and registers it with
     * MediaStore. savedImageUri is reset first and is what the share step reads.
     */
    public void saveBitmap(Bitmap bitmap) {
        // Cleared first, so a failed save leaves null behind and the share step does nothing.
        this.savedImageUri = null;
        if (Build.VERSION.SDK_INT >= 29) {
            final ContentResolver resolver = getContentResolver();
            ContentValues contentValues = new ContentValues();
            Random nr = new Random();
            final String displayImage = "Love Photo Frame" + "_" + nr.nextInt(1000) + ".png";
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, displayImage);
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
            // RELATIVE_PATH files the entry under Pictures/Love Photo Frame; MediaStore decides
            // the actual file location.
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + "Love Photo Frame");

            // insert creates the MediaStore entry first; its Uri is both the write target and the
            // value kept for sharing.
            this.savedImageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            try (FileOutputStream fileOutputStream = (FileOutputStream) resolver.openOutputStream(savedImageUri)) {
                // PNG is lossless, so the encoder ignores the quality value of 100.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            } catch (IOException e) {
                e.printStackTrace();
                // On a write failure the half-made entry is deleted and the Uri dropped, so no
                // empty image stays listed.
                resolver.delete(this.savedImageUri, null, null);
                this.savedImageUri = null;
            }
            System.out.println("#### savedImageUri >Q " + savedImageUri);
        } else {
            FileOutputStream fileOutputStream;
            File imageFile = null;
            // Pre-29 path: a folder named Love Photo Frame at the root of external storage,
            // created on first use.
            File mediaStorageDir = new File(Environment.getExternalStorageDirectory() + "/Love Photo Frame");
            if (!mediaStorageDir.exists()) {
                mediaStorageDir.mkdirs();
            }

            Random nr = new Random();
            int random_number = nr.nextInt(1000);
            // Names look like Love Photo Frame_417.png.
            imageFile = new File(mediaStorageDir, String.format("%s_%d.png", "Love Photo Frame", random_number));
            // Moves to the next number until the name is free: if 417 exists, 418 is tried, and so
            // on, which can go past 999.
            while (imageFile.exists()) {
                random_number++;
                imageFile = new File(mediaStorageDir, String.format("%s_%d.png", "Love Photo Frame", random_number));
            }
            try {
                fileOutputStream = new FileOutputStream(imageFile);
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                fileOutputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
                // On a write failure the method returns with savedImageUri still null, and nothing
                // is registered with MediaStore.
                return;
            }
            // Registers the written file with MediaStore by its absolute path in the DATA column;
            // the file Uri of that same file is what the share step receives.
            ContentValues values = new ContentValues(3);
            values.put(MediaStore.Images.Media.TITLE, "LovePhotoFrame");
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
            values.put(MediaStore.MediaColumns.DATA, imageFile.getAbsolutePath());
            this.savedImageUri = Uri.fromFile(imageFile.getAbsoluteFile());
            getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            System.out.println("#### savedImageUri <Q " + savedImageUri);
        }
    }

    /**
     * Closes everything that belongs to text editing, including the main text toolbar and both
     * seekbars, and whitens the add-text button and label. Unlike ScrollViewInvisible it also
     * hides textscrollview.
     */
    public void setInVisibilityTextViewRelated() {
        this.textscrollview.setVisibility(View.INVISIBLE);
        this.textcolorscrollview.setVisibility(View.INVISIBLE);
        this.textformatscrollview.setVisibility(View.INVISIBLE);
        this.textfontscrollview.setVisibility(View.INVISIBLE);
        this.shadow_colors_scrollview.setVisibility(View.INVISIBLE);
        this.textsizeseekbar.setVisibility(View.INVISIBLE);
        this.textshadowseekbar.setVisibility(View.INVISIBLE);
        addTextButton.setColorFilter(getResources().getColor(R.color.white));
        addTextLabel.setTextColor(getResources().getColor(R.color.white));
    }

    /**
     * Each preview loads its typeface from assets; createFromAsset throws a RuntimeException when
     * a font file is missing, so every path listed here must exist under assets/fonts. settextfont
     * loads the same paths again.
     */
    public void setbuttonfont() {
        ((TextView) findViewById(R.id.font0)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/ALGER.TTF"));
        ((TextView) findViewById(R.id.font1)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/arialbd.ttf"));
        ((TextView) findViewById(R.id.font2)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/VIVALDII.TTF"));
        ((TextView) findViewById(R.id.font3)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/arizonia_regular_0.ttf"));
        ((TextView) findViewById(R.id.font4)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/bernhc.TTF"));
        ((TextView) findViewById(R.id.font5)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/showg.TTF"));
        ((TextView) findViewById(R.id.font6)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/brushsci.TTF"));
        ((TextView) findViewById(R.id.font7)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/castelar.TTF"));
        ((TextView) findViewById(R.id.font8)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/dancingScript-Regular.otf"));
        ((TextView) findViewById(R.id.font9)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forte.TTF"));
        ((TextView) findViewById(R.id.font10)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/harangton.TTF"));
        ((TextView) findViewById(R.id.font11)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/rage.TTF"));
        ((TextView) findViewById(R.id.font12)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/misteral.TTF"));
        ((TextView) findViewById(R.id.font13)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/magnet.TTF"));
        ((TextView) findViewById(R.id.font14)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/showg.TTF"));
        ((TextView) findViewById(R.id.font15)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/BOD_B.TTF"));
        ((TextView) findViewById(R.id.font16)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/BOD_BI.TTF"));
        ((TextView) findViewById(R.id.font17)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/BOD_BLAR.TTF"));
        ((TextView) findViewById(R.id.font18)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/BOD_CB.TTF"));
        ((TextView) findViewById(R.id.font19)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/BOD_CBI.TTF"));
        ((TextView) findViewById(R.id.font20)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/BOD_CI.TTF"));
        ((TextView) findViewById(R.id.font21)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/BOD_CR.TTF"));
        ((TextView) findViewById(R.id.font22)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/BOD_I.TTF"));
        ((TextView) findViewById(R.id.font23)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/BOD_R.TTF"));
        ((TextView) findViewById(R.id.font24)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/BACK_TO_BLACK_DEMO_REGULAR.TTF"));
        ((TextView) findViewById(R.id.font25)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/VLADIMIR.TTF"));
        ((TextView) findViewById(R.id.font26)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/GIGI.TTF"));
        ((TextView) findViewById(R.id.font27)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Hugs & Kisses xoxo Demo.ttf"));
        ((TextView) findViewById(R.id.font28)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Mathlete-Bulky.otf"));
        ((TextView) findViewById(R.id.font29)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/MTCORSVA.TTF"));
        ((TextView) findViewById(R.id.font30)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/mtscriptcapitals.ttf"));
        ((TextView) findViewById(R.id.font31)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/NIAGENG.TTF"));
        ((TextView) findViewById(R.id.font32)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/SCRIPTBL.TTF"));
        ((TextView) findViewById(R.id.font33)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/SNAP____.TTF"));
        ((TextView) findViewById(R.id.font34)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Sofia-Regular.otf"));
        ((TextView) findViewById(R.id.font35)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/ufonts.com_matura-mt-script-capitals.ttf"));
        ((TextView) findViewById(R.id.font36)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/VINERITC.TTF"));
    }

    /**
     * Sets the selected layer's typeface from the pressed font button, loading the same asset file
     * as that button's preview. An id with no case returns without change. The typeface becomes
     * currentTypeface, and boldState decides whether style 1 or 0 goes with it.
     */
    public void settextfont(View view) {
        if (this.textView == null) {
            ScrollViewInvisible();
            ColorChangeSubButtons();
            Toast.makeText(this, "Please add font", Toast.LENGTH_SHORT).show();
            return;
        }
        Typeface typeface;
        switch (view.getId()) {
            case R.id.font0:
                typeface = Typeface.createFromAsset(getAssets(), "fonts/ALGER.TTF");
                break;
            case R.id.font1:
                typeface = Typeface.createFromAsset(getAssets(), "fonts/arialbd.ttf");
                break;
            case R.id.font10:
                typeface = Typeface.createFromAsset(getAssets(), "fonts/harangton.TTF");
                break;
            case R.id.font11:
                typeface = Typeface.createFromAsset(getAssets(), "fonts/rage.TTF");
                break;
            case R.id.font12:
                typeface = Typeface.createFromAsset(getAssets(), "fonts/misteral.TTF");
                break;
            case R.id.font13:
                typeface = Typeface.createFromAsset(getAssets(), "fonts/magnet.TTF");
                break;
            case R.id.font14:
                typeface = Typeface.createFromAsset(getAssets(), "fonts/showg.TTF");
                break;
            case R.id.font15:
                typeface = Typeface.createFromAsset(getAssets(), "fonts/BOD_B.TTF");
                break;
            case R.id.font16:
                typeface = Typeface.createFromAsset(getAssets(), "fonts/BOD_BI.TTF");
                break;
            case R.id.font17:
                typeface = Typeface.createFromAsset(getAssets(), "fonts/BOD_BLAR.TTF");
                break;
            case R.id.font18:
                typeface = Typeface.createFromAsset(getAssets(), "fonts/BOD_CB.TTF");
                break;
            case R.id.font19:
                typeface = Typeface.createFromAsset(getAssets(), "fonts/BOD_CBI.TTF");
                break;
            case R.id.font2:
                typeface = Typeface.createFromAsset(getAssets(), "fonts/VIVALDII.TTF");
                break;
            case R.id.font20:
                typeface = Typeface.createFromAsset(getAssets(), "fonts/BOD_CI.TTF");
                break;
            case R.id.font21:
                typeface = Typeface.createFromAsset(getAssets(), "fonts/BOD_CR.TTF");
                break;
            case R.id.font22:
                typeface = Typeface.createFromAsset(getAssets(), "fonts/BOD_I.TTF");
                break;
            case R.id.font23:
                typeface = Typeface.createFromAsset(getAssets(), "fonts/BOD_R.TTF");
                break;
            case R.id.font24:
                typeface = Typeface.createFromAsset(getAssets(), "fonts/BACK_TO_BLACK_DEMO_REGULAR.TTF");
                break;
            case R.id.font25:
                typeface = Typeface.createFromAsset(getAssets(), "fonts/VLADIMIR.TTF");
                break;
            case R.id.font26:
                typeface = Typeface.createFromAsset(getAssets(), "fonts/GIGI.TTF");
                break;
            case R.id.font27:
                typeface = Typeface.createFromAsset(getAssets(), "fonts/Hugs & Kisses xoxo Demo.ttf");
                break;
            case R.id.font28:
                typeface = Typeface.createFromAsset(getAssets(), "fonts/Mathlete-Bulky.otf");
                break;
            case R.id.font29:
                typeface = Typeface.createFromAsset(getAssets(), "fonts/MTCORSVA.TTF");
                break;
            case R.id.font3:
                typeface = Typeface.createFromAsset(getAssets(), "fonts/arizonia_regular_0.ttf");
                break;
            case R.id.font30:
                typeface = Typeface.createFromAsset(getAssets(), "fonts/mtscriptcapitals.ttf");
                break;
            case R.id.font31:
                typeface = Typeface.createFromAsset(getAssets(), "fonts/NIAGENG.TTF");
                break;
            case R.id.font32:
                typeface = Typeface.createFromAsset(getAssets(), "fonts/SCRIPTBL.TTF");
                break;
            case R.id.font33:
                typeface = Typeface.createFromAsset(getAssets(), "fonts/SNAP____.TTF");
                break;
            case R.id.font34:
                typeface = Typeface.createFromAsset(getAssets(), "fonts/Sofia-Regular.otf");
                break;
            case R.id.font35:
                typeface = Typeface.createFromAsset(getAssets(), "fonts/ufonts.com_matura-mt-script-capitals.ttf");
                break;
            case R.id.font36:
                typeface = Typeface.createFromAsset(getAssets(), "fonts/VINERITC.TTF");
                break;
            case R.id.font4:
                typeface = Typeface.createFromAsset(getAssets(), "fonts/bernhc.TTF");
                break;
            case R.id.font5:
                typeface = Typeface.createFromAsset(getAssets(), "fonts/showg.TTF");
                break;
            case R.id.font6:
                typeface = Typeface.createFromAsset(getAssets(), "fonts/brushsci.TTF");
                break;
            case R.id.font7:
                typeface = Typeface.createFromAsset(getAssets(), "fonts/castelar.TTF");
                break;
            case R.id.font8:
                typeface = Typeface.createFromAsset(getAssets(), "fonts/dancingScript-Regular.otf");
                break;
            case R.id.font9:
                typeface = Typeface.createFromAsset(getAssets(), "fonts/forte.TTF");
                break;
            default:
                return;
        }
        if (this.textView == null) {
            return;
        }
        this.currentTypeface = typeface;
        // keep the bold state chosen with the bold button
        if (this.boldState == 1) {
            this.textView.setFontFace(typeface, 1);
        } else {
            this.textView.setFontFace(typeface, 0);
        }
    }

    /**
     * Opens a new edit dialog on the selected layer, unlike textDialog, which is reused; the layer
     * is handed over through the dialog's updatedTextview field before show().
     */
    public void showDialog() {
        DialogView_WindowSingle dialog = new DialogView_WindowSingle(editorActivity);
        dialog.updatedTextview = this.textView;
        dialog.show();
    }

    /**
     * Opens the text edit dialog through showDialog.
     */
    public void showTextForEdit() {
        showDialog();
    }

    /**
     * A colour filter of #00ffffff is fully transparent, which clears the tint, and the labels go
     * back to opaque white. Together they return every main tool to its idle look.
     */
    public void unselectedColor() {
        this.doneButton.setColorFilter(Color.parseColor("#00ffffff"));
        // setBackgroundColor(0) also removes any background colour from the effect and add-text
        // buttons.
        this.effectButton.setBackgroundColor(0);
        this.effectButton.setColorFilter(Color.parseColor("#00ffffff"));
        this.framesButton.setColorFilter(Color.parseColor("#00ffffff"));
        addTextButton.setBackgroundColor(0);
        addTextButton.setColorFilter(Color.parseColor("#00ffffff"));
        this.filterButton.setColorFilter(Color.parseColor("#00ffffff"));
        this.stickerLabel.setTextColor(Color.WHITE);
        this.framesLabel.setTextColor(Color.WHITE);
        this.effectLabel.setTextColor(Color.WHITE);
        this.addTextLabel.setTextColor(Color.WHITE);
        this.doneLabel.setTextColor(Color.WHITE);
    }

    /**
     * Grid adapter for the sticker picker: count cells, each a square image a third of the screen
     * width, e.g. 360x360 on a 1080-pixel-wide screen.
     */
    public class ImageAdapter_sticker extends BaseAdapter {
        public class Holder {
            ImageView img;
        }

        Context context;
        LayoutInflater inflater = null;
        int count, width, height;

        public ImageAdapter_sticker(Context context, int count) {
            this.context = context;
            this.count = count;
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            this.width = displayMetrics.widthPixels;
            this.height = displayMetrics.heightPixels;
        }

        @Override
        public int getCount() { return this.count; }

        @Override
        public Object getItem(int i) { return Integer.valueOf(i); }

        @Override
        public long getItemId(int i) { return (long) i; }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Inflates only when no recycled view is passed in; the holder is built anew on every
            // call and never stored on the view, so the image view is looked up each time.
            if (view == null) {
                this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = this.inflater.inflate(R.layout.gridimagelist_square, null);
            }

            Holder holder = new Holder();
            holder.img = view.findViewById(R.id.imageView1);
            System.out.println("!!!!!!!!!!!! position " + i);
            // Writes the outer stickerResId field and shows the drawable named "sticker"+i;
            // getIdentifier gives 0 when no such drawable exists.
            stickerResId = context.getResources().getIdentifier("sticker" + i, "drawable", context.getPackageName());
            holder.img.setImageResource(stickerResId);
            holder.img.getLayoutParams().width = this.width / 3;
            holder.img.getLayoutParams().height = this.width / 3;
            return view;
        }
    }

    /**
     * Pinch listener for textScaleDetector. It clamps the factor since the last event to 0.1 to
     * 0.5 and sets scaleMatrix to that scale, so 1.2 becomes 0.5 and 0.05 becomes 0.1; nothing
     * accumulates between calls.
     */
    public class ScaleLitener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            float scaleFactor = detector.getScaleFactor();
            scaleFactor = Math.max(0.1f, Math.min(scaleFactor, 0.5f));
            scaleMatrix.setScale(scaleFactor, scaleFactor);
            return true;
        }
    }

    private class ShoveListener extends ShoveGestureDetector.SimpleOnShoveGestureListener {
        @Override
        public boolean onShove(ShoveGestureDetector detector) {
            mAlpha += detector.getShovePixelsDelta();
            if (mAlpha > 255)
                mAlpha = 255;
            else if (mAlpha < 0)
                mAlpha = 0;
            mAlpha = 255;
            return true;
        }
    }

    /**
     * Adds the finger movement since the last event to the focus point. Example: with a 1080x1080
     * frame, a focus of 1070 moved 25 pixels right becomes 1095 and is clamped to 1080, while
     * values at or below 0 become 0.
     */
    private class MoveListener extends MoveGestureDetector.SimpleOnMoveGestureListener {
        // keeps the focus point inside the frame bounds
        @Override
        public boolean onMove(MoveGestureDetector detector) {
            PointF d = detector.getFocusDelta();
            mFocusX += d.x;
            mFocusY += d.y;
            if (mFocusX <= 0)
                mFocusX = 0.f;

            if (mFocusY <= 0)
                mFocusY = 0.f;

            // frameBitmap must be set before moves arrive; onCreate sets it in both modes before
            // the photo is loaded.
            if (mFocusX > frameBitmap.getWidth())
                mFocusX = frameBitmap.getWidth();

            if (mFocusY > frameBitmap.getHeight())
                mFocusY = frameBitmap.getHeight();
            return true;
        }
    }

    /**
     * The detector's delta is subtracted, so the matrix turns opposite to the sign the detector
     * reports; the running total stays in mRotationDegrees.
     */
    private class RotateListener extends RotateGestureDetector.SimpleOnRotateGestureListener {
        @Override
        public boolean onRotate(RotateGestureDetector detector) {
            mRotationDegrees -= detector.getRotationDegreesDelta();
            return true;
        }
    }

    /**
     * Multiplies the stored zoom by the pinch factor since the last event, so zoom accumulates:
     * 1.0 then 1.25 gives 1.25, and a following 0.8 gives 1.0. The result is clamped to 0.1 to 10.
     */
    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        // getting the scaling factor during zoom-in or zoom-out
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            mScaleFactor *= detector.getScaleFactor();
            mScaleFactor = Math.max(0.1f, Math.min(mScaleFactor, 10.f));
            return true;
        }
    }

    /**
     * Adds a sticker layer for the given drawable. There is a limit of 5 stickers, tracked in the
     * shared Booleanclass.singleStickerCount counter: it is incremented after adding, decremented on delete, and
     * reset when the editor is exited.
     */
    private void addStickerView(int drawableResId) {
        // Exactly 5 blocks a new sticker; the label is set back to white as the picker closes.
        if (Booleanclass.singleStickerCount == 5) {
            Toast.makeText(this, "Please remove some stickers to add new ones!", 0).show();
            stickerLabel.setTextColor(Color.parseColor("#ffffff"));
            return;
        }
        // The sticker view receives the bitmap along with the container's current size, which is
        // non-zero only after the layout pass.
        final StickerView1 stickerView = new StickerView1(getApplicationContext());

        this.stickerBitmap = BitmapFactory.decodeResource(getApplicationContext().getResources(), drawableResId);
        stickerView.setBitmap(this.stickerBitmap, parentlayout.getWidth(), parentlayout.getHeight());
        stickerView.setOperationListener(new StickerView1.OperationListener() {
            // Delete removes the view and its list entry, closes the panels and lowers the shared
            // count so another sticker can be added.
            public void onDeleteClick() {
                SingleFrameEditor.this.invisibleScrollView();
                SingleFrameEditor.this.ColorChangeSubButtons();
                SingleFrameEditor.this.setInVisibilityTextViewRelated();
                SingleFrameEditor.this.ScrollViewInvisible();
                SingleFrameEditor.this.unselectedColor();
                stickerLabel.setTextColor(Color.parseColor("#ffffff"));
                SingleFrameEditor.parentlayout.removeView(stickerView);
                SingleFrameEditor.this.stickerViews.remove(stickerView);
                Booleanclass.singleStickerCount--;
            }

            // Switches edit mode to the touched sticker. selectedSticker is not null here because
            // every added sticker passes through setCurrentEdit.
            public void onEdit(StickerView1 hide_emoji) {
                if (SingleFrameEditor.this.textView != null) {
                    SingleFrameEditor.this.textView.setControlItemsHidden(true);
                }
                SingleFrameEditor.this.selectedSticker.setInEdit(false);
                SingleFrameEditor.this.selectedSticker = hide_emoji;
                SingleFrameEditor.this.selectedSticker.setInEdit(true);
                SingleFrameEditor.this.invisibleScrollView();
                SingleFrameEditor.this.ColorChangeSubButtons();
                SingleFrameEditor.this.setInVisibilityTextViewRelated();
                SingleFrameEditor.this.ScrollViewInvisible();
                SingleFrameEditor.this.unselectedColor();
                SingleFrameEditor.this.framesScroll.setVisibility(View.INVISIBLE);
                framesButton.setColorFilter(Color.parseColor("#ffffff"));
                framesLabel.setTextColor(Color.parseColor("#ffffff"));
            }

            // Like onEdit, but bringToFront also moves the sticker to the top of parentlayout's
            // children so it draws above the other layers.
            public void onRotate(StickerView1 hide_emoji) {
                SingleFrameEditor.this.selectedSticker.setInEdit(false);
                SingleFrameEditor.this.selectedSticker = hide_emoji;
                SingleFrameEditor.this.selectedSticker.setInEdit(true);
                SingleFrameEditor.this.selectedSticker.bringToFront();
            }

            // Moves the sticker to the end of stickerViews unless it is last already; this
            // reorders the list only.
            public void onTop(StickerView1 hide_emoji) {
                int indexOf = SingleFrameEditor.this.stickerViews.indexOf(hide_emoji);
                if (indexOf != SingleFrameEditor.this.stickerViews.size() - 1) {
                    StickerView1 movedView = (StickerView1) SingleFrameEditor.this.stickerViews.remove(indexOf);
                    SingleFrameEditor.this.stickerViews.add(SingleFrameEditor.this.stickerViews.size(), movedView);
                }
            }
        });

        // -1 is MATCH_PARENT for both sides, so each sticker view covers the whole container.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -1);
        parentlayout.addView(stickerView, layoutParams);
        // The shared count rises only once the view is in place; the new sticker is then listed
        // and made the one in edit mode.
        Booleanclass.singleStickerCount++;
        SingleFrameEditor.this.stickerViews.add(stickerView);
        SingleFrameEditor.this.setCurrentEdit(stickerView);
    }
}
