/*
 * Draws a mask and a frame image on this view, both scaled to fit the screen. init must run before
 * drawing: it decodes drawable "b" plus the index as the mask, rasterizes "dualframe_3" as the
 * frame, and fits both within the screen size. Each onDraw builds an alpha-only bitmap from
 * background and mask, draws it with a CLEAR paint, then draws a copy of the frame on top at the
 * origin. onDraw reads the background field, which init does not set, so it must be assigned
 * before the view draws.
 */
package com.dalladex.lovelocketandringphotoframes;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import androidx.appcompat.widget.AppCompatDrawableManager;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

public class TutorialView extends View {
    private static final int INVALID_POINTER_ID = -1;
    private static final float RADIUS = 150.0F;
    private static final String TAG = "TutorialView";
    private ScaleGestureDetector mScaleDetector;
    Canvas drawCanvas = new Canvas();
    int maskResId;
    int screenWidth,screenHeight;
    private float mLastTouchX;
    private float mLastTouchY;
    private float mLastGestureX;
    private float mLastGestureY;
    private float mPosX = 0;
    private float mPosY =0;

    private int mActivePointerId = INVALID_POINTER_ID;
    float zoomLevel = 1;
    private float mScaleFactor = 1.f;
    /**
     * Static, so every TutorialView writes the same pair. onDraw sets them to the mask's size
     * scaled to the canvas density.
     */
    static int canvasWidth;
    static int canvasHeight;

    public TutorialView(Context context) {
        super(context);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleListener());
    }

    /**
     * Averages pointer indices 0 and 1, so the event needs at least two pointers. For example,
     * (100,200) and (300,400) give (200,300).
     */
    private void midPoint(PointF point, MotionEvent event) {
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        point.set(x / 2, y / 2);
    }

    /**
     * Distance between pointers 0 and 1. For (100,100) and (400,500) the offsets are -300 and
     * -400, giving 500.
     */
    private float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        System.out.println("spacing x :---- "+x +"  spacing y :---- "+y);

        return (float)Math.sqrt(x * x + y * y);
    }


    Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    Matrix scaleMatrix = new Matrix();
    Matrix transformMatrix = new Matrix();
    PointF centerPoint = new PointF();

    PointF lastMidPoint = new PointF();

    float density;

    /**
     * Draws the drawable at its intrinsic size, so that width and height must be positive for
     * Bitmap.createBitmap. Below API 21 it loads through AppCompat's drawable manager and a
     * mutated wrapper instead of ContextCompat.
     */
    public Bitmap getBitmapFromVectorDrawable(Context context, int drawableId) {
        Drawable drawable;
        Bitmap bitmap;
        Canvas canvas;

        if (Build.VERSION.SDK_INT < 21) {
            drawable = AppCompatDrawableManager.get().getDrawable(context, drawableId);
            drawable = DrawableCompat.wrap(drawable).mutate();

            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight(),
                    Bitmap.Config.ARGB_8888);

            canvas = new Canvas(bitmap);

            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());

            drawable.draw(canvas);
        } else {
            drawable = ContextCompat.getDrawable(context, drawableId);

            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight(),
                    Bitmap.Config.ARGB_8888);

            canvas = new Canvas(bitmap);

            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());

            drawable.draw(canvas);
        }

        return bitmap;
    }




    Bitmap background;
    private Paint mBackgroundPaint = new Paint();

    private float mCx = 300, mCy = 300;

    Bitmap mask;
    Bitmap frame;

    int frameResId;

    int tapCount=0,touchCount=0;
    int pointerIndex=0;

    public void init(Context context, int index) {
        setWillNotDraw(false);

        // Renders this view in software, where the Porter-Duff modes used in onDraw are applied.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        DisplayMetrics metrics=getResources().getDisplayMetrics();
        density = context.getResources().getDisplayMetrics().density;
        screenWidth=metrics.widthPixels;
        screenHeight=metrics.heightPixels;

        // CLEAR turns the pixels this paint draws over transparent, whatever the source colour.
        mBackgroundPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        mBackgroundPaint.setAntiAlias(false);

        // getIdentifier returns 0 when no drawable has the name. Index 4, for example, looks up
        // "b4".
        maskResId = getResources().getIdentifier("b" + index, "drawable", context.getPackageName());
        frameResId = getResources().getIdentifier("dualframe_3", "drawable", context.getPackageName());

        mask = BitmapFactory.decodeResource(getResources(),maskResId);
        frame = getBitmapFromVectorDrawable(getContext(), frameResId);

        mask = resizeImageToNewSize(mask,screenWidth,screenHeight);
        frame = resizeImageToNewSize(frame,screenWidth,screenHeight);
    }

    boolean drawn=true;
    @Override
    protected void onDraw(Canvas canvas) {
        Bitmap background = TutorialView.this.background;

        // Each draw allocates two bitmaps: an alpha-only one the size of the mask and a colour one
        // the size of the frame.
        Bitmap bitmap = Bitmap.createBitmap(mask.getWidth(),  mask.getHeight(), Bitmap.Config.ALPHA_8);
        Bitmap bitmap1 = Bitmap.createBitmap(frame.getWidth(),  frame.getHeight(), Bitmap.Config.ARGB_8888);

        canvasWidth = mask.getScaledWidth(canvas);
        canvasHeight = mask.getScaledHeight(canvas);

        System.out.println("###### mask width "+mask.getWidth());
        System.out.println("###### mask height "+mask.getHeight());
        System.out.println("@@@@@ canvas width " +canvasWidth+"@@@@@@@ canvas height "+canvasHeight);

        Canvas maskCanvas = new Canvas(bitmap);
        // DST_ATOP makes the result alpha equal the mask's alpha. ALPHA_8 keeps only alpha, so
        // after both draws the bitmap's alpha follows the mask.
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_ATOP));

        maskCanvas.drawBitmap(background, 0, 0, null);
        maskCanvas.drawBitmap(mask, 0, 0, maskPaint);

        // Reset so that later draws with maskPaint use normal blending.
        maskPaint.setXfermode(null);

        // Drawn with the CLEAR paint, so the area it covers on this view's canvas becomes
        // transparent.
        canvas.drawBitmap(bitmap, 0, 0, mBackgroundPaint);

        Canvas frameCanvas = new Canvas(bitmap1);
        // framePaint is a default Paint, so the frame is copied unchanged. The copy is drawn last,
        // so it sits above the cleared area.
        frameCanvas.drawBitmap(frame, 0, 0, framePaint);

        drawn=true;
        System.out.println("Value "+drawn);
        canvas.drawBitmap(bitmap1, 0, 0, null);
    }

    Paint framePaint = new Paint();

    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // getScaleFactor is the ratio for one gesture step, so factors multiply across events.
            // For example, 1.4 then 1.2 gives 1.68, which the next line clamps to 1.5.
            mScaleFactor = mScaleFactor * (detector.getScaleFactor());

            // Don't let the object get too small or too large.
            mScaleFactor = Math.max(1.0f, Math.min(mScaleFactor, 1.5f));

            // The clamped factor goes into scaleMatrix, and invalidate schedules a redraw.
            scaleMatrix.setScale(mScaleFactor, mScaleFactor);
            invalidate();
            return true;
        }
    }


    /**
     * Fits the bitmap inside width x height while keeping its aspect ratio, using the smaller
     * ratio. For example, 1000x2000 into 1080x1920 gives ratios 1.08 and 0.96, so 960x1920. An
     * exact size match skips the ratio math, and the float sizes are truncated to ints.
     */
    public Bitmap resizeImageToNewSize(Bitmap bitmap, int width, int height)

    {

        int imgHeightOrig = bitmap.getHeight();

        int width_original = bitmap.getWidth();

        float destHeight = height;

        float destWidth = width;

        if(imgHeightOrig!=height || width_original!=width)

        {

            float compressRatioW = destWidth / width_original;

            float compressRatioH = destHeight / imgHeightOrig;

            float compressRatio = compressRatioW < compressRatioH ? compressRatioW : compressRatioH;

            destHeight = imgHeightOrig * compressRatio;

            destWidth = width_original * compressRatio;

        }

        bitmap = (Bitmap.createScaledBitmap(bitmap, (int)destWidth, (int)destHeight, true));

        return bitmap;

    }
}
