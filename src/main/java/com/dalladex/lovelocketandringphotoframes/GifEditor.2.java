package com.dalladex.lovelocketandringphotoframes;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Environment;
import android.view.Gravity;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import com.zomato.photofilters.geometry.Point;
import com.zomato.photofilters.imageprocessors.Filter;
import com.zomato.photofilters.imageprocessors.subfilters.BrightnessSubfilter;
import com.zomato.photofilters.imageprocessors.subfilters.ColorOverlaySubfilter;
import com.zomato.photofilters.imageprocessors.subfilters.ContrastSubfilter;
import com.zomato.photofilters.imageprocessors.subfilters.SaturationSubfilter;
import com.zomato.photofilters.imageprocessors.subfilters.ToneCurveSubfilter;
import com.zomato.photofilters.imageprocessors.subfilters.VignetteSubfilter;
import java.io.File;

public class GifEditor extends AppCompatActivity {

    ImageView imageView;

    ScaleGestureDetector scaleDetector;
    Boolean enabled = true;

    public StickerTextView_Gif textView;
    public SeekBar textsizeseekbar, textshadowseekbar;
    public LinearLayout textformatscrollview;
    public HorizontalScrollView shadow_colors_scrollview, textcolorscrollview, textfontscrollview;
    public ImageButton bold, underline, center_align, left_align, right_align;
    ImageButton filterButton;
    ImageButton actionButton;

    Bitmap filteredBitmap;
    Bitmap cachedBitmap = null;
    Bitmap baseBitmap;
    Bitmap decodedBitmap = null;

    Typeface currentTypeface = Typeface.DEFAULT;

    int applyMode = 0;

    GetImageClass downloadTask;
    File downloadDirectory;
    int sdkVersion = Build.VERSION.SDK_INT;
    String downloadUrl;

    public void RotatePanZoomHair() {

        // The focus starts at the centre of the area given by currentIndex and screenHeight. The
        // matrix is scaled first and then moved by half the scaled image size, so the centre of
        // the image lands on the focus point. For example, a 400-pixel-wide image at scale 1 with
        // the focus at 540 is moved 340 pixels to the right.
        mFocusX = currentIndex / 2.0f;
        mFocusY = screenHeight / 2.0f;
        imageView.setOnTouchListener(mTouchListener);
        float w = mImageWidth;
        float h = mImageHeight;

        float w2 = w * mScaleFactor / 2;
        float h2 = h * mScaleFactor / 2;
        // postScale and postTranslate add to whatever mMatrix already holds. If this method is
        // called again, the new scale and offset are applied on top of the earlier ones.
        mMatrix.postScale(mScaleFactor, mScaleFactor);
        mMatrix.postTranslate(mFocusX - w2, mFocusY - h2);
        imageView.setImageMatrix(mMatrix);
        // The detectors are created after the touch listener is attached. A touch that arrives in
        // between sees detectors that are not set yet.
        mScaleDetector = new ScaleGestureDetector(getApplicationContext(), new ScaleListener());
        mRotateDetector = new RotateGestureDetector(getApplicationContext(), new RotateListener());
        mMoveDetector = new MoveGestureDetector(getApplicationContext(), new MoveListener());
        mShoveDetector = new ShoveGestureDetector(getApplicationContext(), new ShoveListener());
        scaleDetector = new ScaleGestureDetector(this, new ScaleLitener());

    }

    public class ScaleLitener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // This local variable hides the field with the same name. The value is not carried
            // from one event to the next: each event's own factor is clamped to between 0.1 and
            // 0.5 and set on matrix in place of the old scale.
            float mScaleFactor = detector.getScaleFactor();
            mScaleFactor = Math.max(0.1f, Math.min(mScaleFactor, 0.5f));
            matrix.setScale(mScaleFactor, mScaleFactor);
            return true;
        }
    }

    public void ImagesDownload() {

        // On API 24 and below, files are saved to a folder under shared external storage. On later
        // versions they go to the app's own external files folder, which needs no storage
        // permission. On those versions, getExternalFilesDir can return null if external storage
        // is not mounted.
        if (sdkVersion <= Build.VERSION_CODES.N) {
            downloadDirectory = new File(Environment.getExternalStorageDirectory().getPath() + "/Love Photo Frame/Gif");
        } else {
            downloadDirectory = new File(getExternalFilesDir(null).getAbsolutePath() + "/Framel");
        }
        //to create save directory if not exists
        if (!downloadDirectory.exists()) {
            // The result of mkdirs is not checked. If the folder cannot be created, the download
            // task still starts.
            downloadDirectory.mkdirs();
        }

        // A new task is made on every call, since an AsyncTask can run only once. downloadUrl must
        // be set before this is called.
        downloadTask = new GetImageClass(downloadUrl);
        downloadTask.execute();
    }

    /**
     * Puts decodedBitmap back into the view and redraws it into a new baseBitmap. Every filter
     * case calls this first, so each filter starts from the unfiltered image and filters never
     * stack on one another. It needs decodedBitmap to be set, because the view's drawable must
     * have an intrinsic size here.
     */
    public void GetOrizinalImage() {
        imageView.setImageBitmap(decodedBitmap);
        Drawable draw = imageView.getDrawable();
        // The copy is sized from the drawable's intrinsic size, so filters run on the bitmap at
        // its own pixel size, not at the size it is shown on screen. ARGB_8888 keeps the alpha
        // channel for the filter step.
        baseBitmap = Bitmap.createBitmap(draw.getIntrinsicWidth(), draw.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(baseBitmap);
        draw.draw(canvas);
    }

    private MoveGestureDetector mMoveDetector;
    private ScaleGestureDetector mScaleDetector;
    private RotateGestureDetector mRotateDetector;
    private ShoveGestureDetector mShoveDetector;
    int currentIndex;
    int screenHeight;
    private Matrix mMatrix = new Matrix();
    private float mScaleFactor = 1.f;
    private float mFocusX = 0.f;
    private float mFocusY = 0.f;

    private int mImageWidth;
    private int mImageHeight;

    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // The scale factor is multiplied on each gesture event, so it builds up over the whole
            // pinch. For example, 1.0 times 1.2 gives 1.2, and times 1.2 again gives 1.44. The
            // clamp below keeps it between 0.1 and 10.
            mScaleFactor *= detector.getScaleFactor();
            // Don't let the object get too small or too large.
            mScaleFactor = Math.max(0.1f, Math.min(mScaleFactor, 10.0f));
            return true;
        }
    }

    private class RotateListener extends RotateGestureDetector.SimpleOnRotateGestureListener {

        @Override
        public boolean onRotate(RotateGestureDetector detector) {
            // The rotation delta is subtracted, so the stored angle turns the opposite way to the
            // detector's own sign.
            mRotationDegrees -= detector.getRotationDegreesDelta();
            return true;
        }
    }

    private class MoveListener extends MoveGestureDetector.SimpleOnMoveGestureListener {

        @Override
        public boolean onMove(MoveGestureDetector detector) {
            // The focus moves by the finger's delta since the last event and is then kept inside
            // parentlayout. If parentlayout has not been laid out yet, its width and height are 0,
            // and the focus is held at 0,0.
            PointF d = detector.getFocusDelta();
            mFocusX += d.x;
            mFocusY += d.y;

            // keep the focus point inside the parent layout
            if (mFocusX <= 0) {
                mFocusX = 0;
            }
            if (mFocusY <= 0) {
                mFocusY = 0;
            }
            if (mFocusX > parentlayout.getWidth()) {
                mFocusX = parentlayout.getWidth();
            }
            if (mFocusY > parentlayout.getHeight()) {
                mFocusY = parentlayout.getHeight();
            }

            return true;
        }
    }

    private class ShoveListener extends ShoveGestureDetector.SimpleOnShoveGestureListener {

        @Override
        public boolean onShove(ShoveGestureDetector detector) {
            // The shove distance is added to alpha and then kept between 0 and 255. After that,
            // alpha is set to 255 whatever the gesture did.
            mAlpha += detector.getShovePixelsDelta();
            if (mAlpha > 255) mAlpha = 255;
            else if (mAlpha < 0) mAlpha = 0;
            mAlpha = 255;
            return true;
        }
    }

    //textsize scrollview invisible
    public void ScrollViewInvisible() {
        // The seekbars are hidden only when they are showing, but the four scroll views are hidden
        // every time. INVISIBLE keeps the space of each view in the layout.
        if (textsizeseekbar.getVisibility() == View.VISIBLE) {
            textsizeseekbar.setVisibility(View.INVISIBLE);
        }
        if (textshadowseekbar.getVisibility() == View.VISIBLE) {
            textshadowseekbar.setVisibility(View.INVISIBLE);
        }
        textcolorscrollview.setVisibility(View.INVISIBLE);
        textformatscrollview.setVisibility(View.INVISIBLE);
        textfontscrollview.setVisibility(View.INVISIBLE);
        shadow_colors_scrollview.setVisibility(View.INVISIBLE);
    }

    // Image Filter Method
    public void applyFilter(View view) {
        switch (view.getId()) {

            case R.id.Filter1:
                GetOrizinalImage();
                // Filter1 shows the unfiltered image. filteredBitmap and cachedBitmap share the
                // decodedBitmap object here, so drawing into either one also changes the source
                // image.
                filteredBitmap = cachedBitmap = decodedBitmap;
                // Clears the highlight on the button that was selected before, then moves
                // filterButton to the button just tapped. The call at the end of the method
                // highlights it.
                filterButton.setBackgroundColor(Color.TRANSPARENT);
                filterButton = findViewById(R.id.Filter1);
                break;
            case R.id.Filter2:
                GetOrizinalImage();
                Filter myFilter2 = new Filter();
                myFilter2.addSubFilter(new ColorOverlaySubfilter(100, .7f, .0f, 1f));
                filteredBitmap = myFilter2.processFilter(baseBitmap);
                imageView.setImageBitmap(filteredBitmap);
                filterButton.setBackgroundColor(Color.TRANSPARENT);
                filterButton = findViewById(R.id.Filter2);
                break;
            case R.id.Filter3:
                GetOrizinalImage();
                Filter myFilter3 = new Filter();
                myFilter3.addSubFilter(new ColorOverlaySubfilter(100, .2f, .2f, .0f));
                filteredBitmap = myFilter3.processFilter(baseBitmap);
                imageView.setImageBitmap(filteredBitmap);
                filterButton.setBackgroundColor(Color.TRANSPARENT);
                filterButton = findViewById(R.id.Filter3);
                break;
            case R.id.Filter4:
                GetOrizinalImage();
                Filter myFilter4 = new Filter();
                myFilter4.addSubFilter(new ContrastSubfilter(1.2f));
                filteredBitmap = myFilter4.processFilter(baseBitmap);
                imageView.setImageBitmap(filteredBitmap);
                filterButton.setBackgroundColor(Color.TRANSPARENT);
                filterButton = findViewById(R.id.Filter4);
                break;
            case R.id.Filter5:
                GetOrizinalImage();
                Filter myFilter5 = new Filter();
                myFilter5.addSubFilter(new BrightnessSubfilter(30));
                filteredBitmap = myFilter5.processFilter(baseBitmap);
                imageView.setImageBitmap(filteredBitmap);
                filterButton.setBackgroundColor(Color.TRANSPARENT);
                filterButton = findViewById(R.id.Filter5);
                break;
            case R.id.Filter6:
                GetOrizinalImage();
                Filter myFilter6 = new Filter();
                myFilter6.addSubFilter(new ColorOverlaySubfilter(100, .0f, .4f, 1f));
                filteredBitmap = myFilter6.processFilter(baseBitmap);
                imageView.setImageBitmap(filteredBitmap);
                filterButton.setBackgroundColor(Color.TRANSPARENT);
                filterButton = findViewById(R.id.Filter6);
                break;
            case R.id.Filter7:
                GetOrizinalImage();
                Filter myFilter7 = new Filter();
                myFilter7.addSubFilter(new ColorOverlaySubfilter(100, .5f, .5f, .5f));
                filteredBitmap = myFilter7.processFilter(baseBitmap);
                imageView.setImageBitmap(filteredBitmap);
                filterButton.setBackgroundColor(Color.TRANSPARENT);
                filterButton = findViewById(R.id.Filter7);
                break;
            case R.id.Filter8:
                GetOrizinalImage();
                Filter myFilter8 = new Filter();
                myFilter8.addSubFilter(new ColorOverlaySubfilter(100, .1f, 1f, .8f));
                filteredBitmap = myFilter8.processFilter(baseBitmap);
                imageView.setImageBitmap(filteredBitmap);
                filterButton.setBackgroundColor(Color.TRANSPARENT);
                filterButton = findViewById(R.id.Filter8);
                break;
            case R.id.Filter9:
                GetOrizinalImage();
                Filter myFilter9 = new Filter();
                myFilter9.addSubFilter(new ColorOverlaySubfilter(100, .3f, .5f, .0f));
                filteredBitmap = myFilter9.processFilter(baseBitmap);
                imageView.setImageBitmap(filteredBitmap);
                filterButton.setBackgroundColor(Color.TRANSPARENT);
                filterButton = findViewById(R.id.Filter9);
                break;
            case R.id.Filter10:
                GetOrizinalImage();
                Filter myFilter10 = new Filter();
                myFilter10.addSubFilter(new ColorOverlaySubfilter(100, .8f, .0f, 0.5f));
                filteredBitmap = myFilter10.processFilter(baseBitmap);
                imageView.setImageBitmap(filteredBitmap);
                filterButton.setBackgroundColor(Color.TRANSPARENT);
                filterButton = findViewById(R.id.Filter10);
                break;
            case R.id.Filter11:
                GetOrizinalImage();
                Filter myFilter11 = new Filter();
                myFilter11.addSubFilter(new ColorOverlaySubfilter(100, 1f, 0.5f, .0f));
                filteredBitmap = myFilter11.processFilter(baseBitmap);
                imageView.setImageBitmap(filteredBitmap);
                filterButton.setBackgroundColor(Color.TRANSPARENT);
                filterButton = findViewById(R.id.Filter11);
                break;
            case R.id.Filter12:
                GetOrizinalImage();
                Filter myFilter12 = new Filter();
                myFilter12.addSubFilter(new ColorOverlaySubfilter(100, .0f, .0f, 1f));
                filteredBitmap = myFilter12.processFilter(baseBitmap);
                imageView.setImageBitmap(filteredBitmap);
                filterButton.setBackgroundColor(Color.TRANSPARENT);
                filterButton = findViewById(R.id.Filter12);
                break;
            case R.id.Filter13:
                GetOrizinalImage();
                Filter myFilter13 = new Filter();
                myFilter13.addSubFilter(new ColorOverlaySubfilter(100, 1f, 0.5f, .0f));
                filteredBitmap = myFilter13.processFilter(baseBitmap);
                imageView.setImageBitmap(filteredBitmap);
                filterButton.setBackgroundColor(Color.TRANSPARENT);
                filterButton = findViewById(R.id.Filter13);
                break;
            case R.id.Filter14:
                GetOrizinalImage();
                Filter myFilter14 = new Filter();
                myFilter14.addSubFilter(new ColorOverlaySubfilter(100, .3f, .0f, 0.8f));
                filteredBitmap = myFilter14.processFilter(baseBitmap);
                imageView.setImageBitmap(filteredBitmap);
                filterButton.setBackgroundColor(Color.TRANSPARENT);
                filterButton = findViewById(R.id.Filter14);
                break;
            case R.id.Filter15:
                GetOrizinalImage();
                Filter myFilter15 = new Filter();
                myFilter15.addSubFilter(new VignetteSubfilter(getApplicationContext(), 200));
                filteredBitmap = myFilter15.processFilter(baseBitmap);
                imageView.setImageBitmap(filteredBitmap);
                filterButton.setBackgroundColor(Color.TRANSPARENT);
                filterButton = findViewById(R.id.Filter15);
                break;
            case R.id.Filter16:
                GetOrizinalImage();
                Filter myFilter16 = new Filter();
                // The tone curve lifts input 100 to 159 and keeps both end points fixed, so blacks
                // and whites stay the same and the midtones get brighter. The three null arguments
                // leave the red, green and blue channel curves unset.
                Point[] rgbKnotsee = {new Point(0, 0), new Point(100, 159), new Point(255, 255)};
                myFilter16.addSubFilter(new ToneCurveSubfilter(rgbKnotsee, null, null, null));
                filteredBitmap = myFilter16.processFilter(baseBitmap);
                imageView.setImageBitmap(filteredBitmap);
                filterButton.setBackgroundColor(Color.TRANSPARENT);
                filterButton = findViewById(R.id.Filter16);
                break;
            case R.id.Filter17:
                GetOrizinalImage();
                Filter myFilter17 = new Filter();
                // The divisions by 1.0f leave the values unchanged, so the overlay colour is 0.8,
                // 0, 0.
                myFilter17.addSubFilter(new ColorOverlaySubfilter(100, .8f / 1.0f, .0f / 1.0f, 0.0f));
                filteredBitmap = myFilter17.processFilter(baseBitmap);
                imageView.setImageBitmap(filteredBitmap);
                filterButton.setBackgroundColor(Color.TRANSPARENT);
                filterButton = findViewById(R.id.Filter17);
                break;
            case R.id.Filter18:
                GetOrizinalImage();
                Filter myFilter18 = new Filter();
                myFilter18.addSubFilter(new ColorOverlaySubfilter(100, .0f, .6f, .0f));
                filteredBitmap = myFilter18.processFilter(baseBitmap);
                imageView.setImageBitmap(filteredBitmap);
                filterButton.setBackgroundColor(Color.TRANSPARENT);
                filterButton = findViewById(R.id.Filter18);
                break;
            case R.id.Filter19:
                GetOrizinalImage();
                Filter myFilter19 = new Filter();
                // This curve is the same shape as Filter16 but steeper: input 100 maps to 200, so
                // the midtones get much brighter.
                Point[] rgbKnotsef = {new Point(0, 0), new Point(100, 200), new Point(255, 255)};
                myFilter19.addSubFilter(new ToneCurveSubfilter(rgbKnotsef, null, null, null));
                filteredBitmap = myFilter19.processFilter(baseBitmap);
                imageView.setImageBitmap(filteredBitmap);
                filterButton.setBackgroundColor(Color.TRANSPARENT);
                filterButton = findViewById(R.id.Filter19);
                break;
            case R.id.Filter20:
                GetOrizinalImage();
                Filter myFilter20 = new Filter();
                myFilter20.addSubFilter(new SaturationSubfilter(4.3f));
                filteredBitmap = myFilter20.processFilter(baseBitmap);
                imageView.setImageBitmap(filteredBitmap);
                filterButton.setBackgroundColor(Color.TRANSPARENT);
                filterButton = findViewById(R.id.Filter20);
                break;
        }

        // filterButton must already point to a view before the switch runs. If the view id matches
        // no case, the button that was selected before is marked again.
        filterButton.setBackgroundResource(R.drawable.transparent_bg);
        if (!enabled) {
            enabled = false;
            imageView.setImageBitmap(flip(filteredBitmap, 2));
        }

    }

    /**
     * Every case needs a text sticker. When textView is null, the panels are hidden, the sub
     * buttons are reset and a toast is shown; nothing changes on the text.
     */
    public void alignText(View view) {
        switch (view.getId()) {
            case R.id.bold:
                if (textView == null) {
                    ScrollViewInvisible();
                    ColorChangeSubButtons();
                    Toast.makeText(this, "Please add font", Toast.LENGTH_SHORT).show();
                } else {
                    // The bold button works as a toggle. It compares the sticker's typeface object
                    // with currentTypeface. If they are the same object, bold is applied; if not,
                    // the face goes back to normal. applyMode records which of the two was chosen:
                    // 1 for bold, 0 for normal.
                    if (textView.getFontType() == currentTypeface) {
                        textView.setFontFace(currentTypeface, Typeface.BOLD);
                        applyMode = 1;
                        bold.setColorFilter(getResources().getColor(R.color.selected_color));
                        System.out.println("&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&& CASE 1");
                    } else {
                        textView.setFontFace(currentTypeface, Typeface.NORMAL);
                        applyMode = 0;
                        bold.setColorFilter(getResources().getColor(R.color.white));
                        System.out.println("&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&& CASE 2");
                    }
                }
                break;
            case R.id.underline:
                if (textView == null) {
                    ScrollViewInvisible();
                    ColorChangeSubButtons();
                    Toast.makeText(this, "Please add font", Toast.LENGTH_SHORT).show();
                } else {
                    textView.setUnderline(underline);
                }
                break;
            case R.id.center_align:
                if (textView == null) {
                    ScrollViewInvisible();
                    ColorChangeSubButtons();
                    Toast.makeText(this, "Please add font", Toast.LENGTH_SHORT).show();
                } else {
                    // AlignButtons runs before the chosen button is coloured, so only one align
                    // button is highlighted at a time.
                    AlignButtons();
                    center_align.setColorFilter(getResources().getColor(R.color.selected_color));
                    textView.setText_Allignment(Gravity.CENTER);
                    // The whole-number code saved for alignment is 1 for end, 2 for centre and 3
                    // for start. Other code that reads this value must use the same mapping.
                    textView.setAllignmentIntValue(2);
                }

                break;
            case R.id.left_Align:
                if (textView == null) {
                    ScrollViewInvisible();
                    ColorChangeSubButtons();
                    Toast.makeText(this, "Please add font", Toast.LENGTH_SHORT).show();
                } else {
                    AlignButtons();
                    left_align.setColorFilter(getResources().getColor(R.color.selected_color));
                    textView.setText_Allignment(Gravity.START);
                    textView.setAllignmentIntValue(3);
                }
                break;
            case R.id.right_align:
                if (textView == null) {
                    ScrollViewInvisible();
                    ColorChangeSubButtons();
                    Toast.makeText(this, "Please add font", Toast.LENGTH_SHORT).show();
                } else {
                    AlignButtons();
                    right_align.setColorFilter(getResources().getColor(R.color.selected_color));
                    textView.setText_Allignment(Gravity.END);
                    textView.setAllignmentIntValue(1);
                }
                break;
        }
    }

}
