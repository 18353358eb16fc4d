/*
 * Layers three images on this view: a caller-supplied background, a mask decoded from drawable
 * "frame_" plus the index, and a "pip" plus index drawable rasterized as the frame. init must be
 * called before drawing, because it stores the background and loads and screen-fits the mask and
 * frame. Each onDraw first draws the background at the origin at its own size. It then builds an
 * alpha-only bitmap from the background and mask, draws it with a CLEAR paint over the background,
 * and finally draws a copy of the frame on top.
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

public class TutorialViewPip extends View {
    private static final int INVALID_POINTER_ID = -1;
    private static final float RADIUS = 150.0F;
    private static final String TAG = "TutorialView";
    private ScaleGestureDetector mScaleDetector;
    Canvas drawCanvas = new Canvas();
    int frameResId;
    int pipResId;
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
     * Static and shared by every TutorialViewPip. onDraw sets them to the mask's size scaled for
     * the canvas density.
     */
    static int canvasWidth;
    static int canvasHeight;

    public TutorialViewPip(Context context) {
        super(context);
    }

    /**
     * Needs at least two pointers in the event. For example, pointers at (0,0) and (200,100) give
     * a midpoint of (100,50).
     */
    private void midPoint(PointF point, MotionEvent event) {
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        point.set(x / 2, y / 2);
    }

    /**
     * Straight-line distance between pointers 0 and 1. Offsets of 60 and 80 give 100.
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
     * Produces a bitmap at the drawable's intrinsic size, which must be positive for
     * Bitmap.createBitmap. Before API 21 the drawable comes from AppCompat's drawable manager and
     * is wrapped and mutated.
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

    int tapCount=0,touchCount=0;
    int pointerIndex=0;

    public void init(Context context, Bitmap b, int index) {
        setWillNotDraw(false);

        // Software rendering, so the Porter-Duff modes in onDraw are applied to this view's
        // pixels.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        DisplayMetrics metrics=getResources().getDisplayMetrics();
        density = context.getResources().getDisplayMetrics().density;
        screenWidth=metrics.widthPixels;
        screenHeight=metrics.heightPixels;

        // Stored by reference, not copied or resized. onDraw draws it at full size from the
        // top-left.
        background = b;
        mBackgroundPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        mBackgroundPaint.setAntiAlias(false);

        // getIdentifier gives 0 for a missing name. Index 2, for example, looks up "frame_2" and
        // "pip2".
        frameResId = getResources().getIdentifier("frame_" + index, "drawable", context.getPackageName());
        pipResId = getResources().getIdentifier("pip" + index, "drawable", context.getPackageName());

        mask = BitmapFactory.decodeResource(getResources(),frameResId);
        frame = getBitmapFromVectorDrawable(getContext(), pipResId);

        // Both are fitted within the screen while keeping their aspect ratios, so they can be
        // narrower or shorter than the screen.
        mask = resizeImageToNewSize(mask,screenWidth,screenHeight);
        frame = resizeImageToNewSize(frame,screenWidth,screenHeight);
    }

    boolean drawn=true;
    @Override
    protected void onDraw(Canvas canvas) {

        Bitmap background = TutorialViewPip.this.background;

        // Two new bitmaps per draw, sized from the mask and from the frame.
        Bitmap bitmap = Bitmap.createBitmap(mask.getWidth(),  mask.getHeight(), Bitmap.Config.ALPHA_8);
        Bitmap bitmap1 = Bitmap.createBitmap(frame.getWidth(),  frame.getHeight(), Bitmap.Config.ARGB_8888);

        canvasWidth = mask.getScaledWidth(canvas);
        canvasHeight = mask.getScaledHeight(canvas);
        System.out.println("###### mask width "+mask.getWidth());
        System.out.println("###### mask height "+mask.getHeight());
        System.out.println("@@@@@ canvas width " +canvasWidth+"@@@@@@@ canvas height "+canvasHeight);
        System.out.println("@@@@@ bitmap width " +this.background.getWidth()+"@@@@@@@ bitmap height "+this.background.getHeight());

        // The background goes down first, so the CLEAR pass below draws over it.
        canvas.drawBitmap(this.background, 0, 0, null);
        Canvas maskCanvas = new Canvas(bitmap);
        // DST_ATOP keeps the mask's alpha as the result alpha, and the ALPHA_8 target stores
        // nothing else.
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_ATOP));

        maskCanvas.drawBitmap(background, 0, 0, null);
        maskCanvas.drawBitmap(mask, 0, 0, maskPaint);

        // Reset so that later draws with maskPaint blend normally.
        maskPaint.setXfermode(null);

        // The CLEAR paint turns the area this bitmap covers transparent on the canvas that already
        // holds the background.
        canvas.drawBitmap(bitmap, 0, 0, mBackgroundPaint);

        Canvas frameCanvas = new Canvas(bitmap1);
        frameCanvas.drawBitmap(frame, 0, 0, framePaint);

        drawn=true;
        System.out.println("Value "+drawn);
        // Drawn last, so the frame copy lies over both the background and the cleared area.
        canvas.drawBitmap(bitmap1, 0, 0, null);
    }

    Paint framePaint = new Paint();

    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // Step ratios multiply. For example, 0.8 applied to 1.1 gives 0.88, which the next
            // line raises to 1.0.
            mScaleFactor = mScaleFactor * (detector.getScaleFactor());

            // Don't let the object get too small or too large.
            mScaleFactor = Math.max(1.0f, Math.min(mScaleFactor, 1.5f));

            // The clamped factor is stored in scaleMatrix, and invalidate queues a redraw.
            scaleMatrix.setScale(mScaleFactor, mScaleFactor);
            invalidate();
            return true;
        }
    }

    /**
     * Uses the smaller of the width and height ratios, so the result fits inside the target with
     * its aspect ratio kept. For example, 2000x1000 into 1080x1920 gives ratios 0.54 and 1.92, so
     * 1080x540. Sizes are truncated to ints.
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
