/*
 * Lets the user trace a closed freehand outline over a bitmap while a magnifier shows the area
 * under the finger. onTouch adds each touch position to the static points list and closes the
 * outline by re-adding the first point, either when the finger comes back within 3 px of it or
 * when the finger lifts after more than twelve points. onDraw paints the bitmap and a dashed curve
 * through the points and sets hasDrawn, and onTouch uses that flag to refresh the magnifier. The
 * magnifier crops a square around the finger from a snapshot of the view with id crop_it, shows it
 * in previewView and moves cropContainer to the top or the bottom. Touch handling depends on the
 * bitmap and views that only the four-argument constructor sets, and resetView starts a new
 * outline.
 */
package com.dalladex.lovelocketandringphotoframes;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.Point;
import android.os.Build;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class FreehandCropView extends View implements View.OnTouchListener {
    private Paint paint;
    Context context;
    ViewGroup.LayoutParams layoutParams;
    Canvas tempCanvas;
    private ScaleGestureDetector mScaleDetector;
    int screenWidth;
    int screenHeight;
    /**
     * Side in pixels of the square copied into the magnifier; the constructor resizes it from the
     * screen width.
     */
    int cropSize = 300;
    /**
     * Half of cropSize, subtracted from the touch position so that the magnifier square is centred
     * on the finger.
     */
    int cropOffset = 150;
    Bitmap sourceBitmap;
    Bitmap viewBitmap;
    Canvas viewCanvas;
    ImageView previewView;
    RelativeLayout cropContainer;
    float touchX;
    float touchY;
    Bitmap croppedBitmap;
    int lineWidth = 2;
    boolean isDrawing = true;
    private float mScaleFactor = 1f;
    /**
     * Static, so all instances share one list, and every constructor call replaces it with a new
     * empty one.
     */
    public static List<Point> points;
    Point firstPoint = null;
    boolean hasFirstPoint = false;
    Point lastPoint = null;
    Paint bitmapPaint = new Paint();
    boolean enabled = false;
    /**
     * Set by onDraw and cleared after each touch handled while drawing, so the magnifier is
     * refreshed only if a draw has happened since the previous touch event.
     */
    boolean hasDrawn = false;
    Matrix transformMatrix = new Matrix();
    int imageWidth;
    int imageHeight;

    public FreehandCropView(Context context, Bitmap bitmap, ImageView previewView, RelativeLayout cropContainer) {
        super(context);
        sourceBitmap = bitmap;
        this.previewView = previewView;
        this.cropContainer = cropContainer;
        previewView.setImageBitmap(sourceBitmap);
        this.previewView.setVisibility(View.INVISIBLE);
        tempCanvas = new Canvas();
        imageWidth = sourceBitmap.getWidth();
        imageHeight = sourceBitmap.getHeight();
        System.out.println("img_width" + imageWidth + "img_height" + imageHeight);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        this.screenWidth = dm.widthPixels;
        this.screenHeight = dm.heightPixels;
        // The magnifier size grows with the screen width
        if (this.screenWidth < 500) {
            cropSize = 100;
            cropOffset = cropSize / 2;
        } else if (screenWidth >= 500 && screenWidth < 800) {
            cropSize = 200;
            cropOffset = cropSize / 2;
        } else if (screenWidth >= 800) {
            if (screenWidth < 1100) {
                cropSize = 300;
                cropOffset = cropSize / 2;
            } else {
                cropSize = 400;
                cropOffset = cropSize / 2;
            }
        }
        this.context = context;
        setFocusable(true);
        setFocusableInTouchMode(true);

        // Flag 1 is Paint.ANTI_ALIAS_FLAG.
        this.paint = new Paint(1);
        this.paint.setStyle(Paint.Style.STROKE);
        // Dashes are 5 px on and 10 px off, starting 3 px into the pattern.
        PathEffect effect = new DashPathEffect(new float[]{5, 10}, 3);
        paint.setPathEffect(effect);
        paint.setStrokeWidth(5);
        paint.setColor(Color.WHITE);
        if (Build.VERSION.SDK_INT >= 11) {
            // A software layer is used so that the shadow layer set below is drawn under the path.
            setLayerType(View.LAYER_TYPE_SOFTWARE, paint);
        }
        // The shadow is half-transparent black with a blur of 5.5, offset 6 px right and 6 px
        // down.
        paint.setShadowLayer(5.5f, 6.0f, 6.0f, 0x80000000);
        final ViewGroup.LayoutParams glp = new ViewGroup.LayoutParams(sourceBitmap.getWidth(), sourceBitmap.getHeight());
        this.layoutParams = glp;
        setOnTouchListener(this);
        points = new ArrayList<Point>();
        hasFirstPoint = false;
        mScaleDetector = new ScaleGestureDetector(context, new ScaleListener());
        // getBitmapFromView draws into this one bitmap and returns it every time, so each snapshot
        // overwrites the previous one.
        this.viewBitmap = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(), Bitmap.Config.RGB_565);
        viewCanvas = new Canvas(viewBitmap);
    }

    public FreehandCropView(Context context, AttributeSet attr) {
        super(context, attr);
        this.context = context;
        setFocusable(true);
        setFocusableInTouchMode(true);
        this.paint = new Paint(1);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(2.0f);

        setOnTouchListener(this);
        points = new ArrayList<Point>();
        hasFirstPoint = false;
    }

    private class ScaleListener
            extends ScaleGestureDetector.SimpleOnScaleGestureListener {

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // The scale accumulates across gesture steps and is clamped afterwards; for example,
            // 4.0 times 1.5 gives 6.0, which becomes 5.0.
            mScaleFactor *= detector.getScaleFactor();

            // Don't let the object get too small or too large.
            mScaleFactor = Math.max(0.1f, Math.min(mScaleFactor, 5.0f));

            invalidate();
            return true;
        }
    }

    /**
     * Requires first to lie strictly within 3 px of second on both axes and at least ten points to
     * exist; for second at (100,100), first.x must be between 98 and 102.
     */
    private boolean comparepoint(Point first, Point second) {
        int left = second.x - 3;
        int right = second.x + 3;
        int top = second.y - 3;
        int down = second.y + 3;
        if (left < first.x && first.x < right && top < first.y && first.y < down && points.size() >= 10)
            return true;
        return false;
    }

    /**
     * Appends a copy of the first point so the next draw closes the outline; points must not be
     * empty.
     */
    public void fillinPartofPath() {
        Point temp = null;
        temp = new Point();
        temp.x = points.get(0).x;
        temp.y = points.get(0).y;
        points.add(temp);
        invalidate();

    }

    public Bitmap getBitmapFromView(View view) {
        view.draw(viewCanvas);
        return viewBitmap;

    }

    public boolean getBooleanValue() {
        return enabled;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The scale applies to both the bitmap and the outline, so they stay aligned.
        canvas.scale(mScaleFactor, mScaleFactor);
        canvas.drawBitmap(sourceBitmap, 0, 0, null);

        boolean b1 = true;
        Path path = new Path();
        // The loop steps by two: with points p0 to p4, it moves to p0, draws a quadratic curve
        // with control p2 ending at p3, then a line to p4, so p1 is not drawn.
        for (int i = 0, size = points.size(); i < size; i += 2) {
            Point temp = points.get(i);
            if (b1 == true) {
                path.moveTo(temp.x, temp.y);
                b1 = false;
            }
            else if (i < size - 1) {
                Point next = points.get(i + 1);
                path.quadTo(temp.x, temp.y, next.x, next.y);
            } else {
                // Reached only at the final point of a list of odd length, which also records it
                // as lastPoint.
                lastPoint = points.get(i);
                path.lineTo(temp.x, temp.y);
            }
        }
        canvas.drawPath(path, paint);

        hasDrawn = true;
    }

    @SuppressLint("LongLogTag")
    @Override
    public boolean onTouch(View v, MotionEvent event) {

        Point temp;
        temp = new Point();
        // The integer point goes into the outline, while touchX and touchY are kept as floats for
        // positioning the magnifier.
        temp.x = (int) event.getX();
        temp.y = (int) event.getY();

        previewView.setVisibility(View.VISIBLE);

        touchX = event.getX();
        touchY = event.getY();


        // Only the upper bounds are clamped here; negative values are handled where the magnifier
        // origin is computed.
        if (touchX >= imageWidth) {
            touchX = imageWidth;
        }
        if (touchY >= imageHeight) {
            touchY = imageHeight;
        }

        if (isDrawing) {
            if (hasFirstPoint) {
                // Coming back near the start closes the outline: the first point is appended and
                // drawing stops.
                if (comparepoint(firstPoint, temp)) {
                    points.add(firstPoint);
                    isDrawing = false;
                    GetValue();
                }
                else if (temp.x >= 0 && temp.y >= 0 && temp.x <= imageWidth && temp.y <= imageHeight) {
                    points.add(temp);
                }

            }
            else {
                if (temp.x >= 0 && temp.y >= 0 && temp.x <= imageWidth && temp.y <= imageHeight) {
                    points.add(temp);
                }
            }
            // The very first touch becomes firstPoint even if it fell outside the bitmap and was
            // not added.
            if (!hasFirstPoint) {
                firstPoint = temp;
                hasFirstPoint = true;
            }

            Log.e("Hi  ==>", "Size: " + temp.x + " " + temp.y);
            if (hasDrawn) {
                if (touchX > 0 && touchY >= 0 && touchX <= imageWidth && touchY <= imageHeight) {
                    // Shifting by cropOffset centres the square on the finger; a touch at
                    // (400,500) with cropSize 300 gives the origin (250,350).
                    touchX = touchX - cropOffset;
                    touchY = touchY - cropOffset;
                    if (touchX <= 0) {
                        touchX = 0;
                    }
                    if (touchY <= 0) {
                        touchY = 0;
                    }
                    // If the image is smaller than cropSize the origin stays at 0 and the square
                    // is cut down to the image size.
                    if (touchX + cropSize >= imageWidth) {
                        // Keeps the square inside the image; with imageWidth 600 and cropSize 300,
                        // a touch origin of 350 is pulled back to 300.
                        touchX = Math.max(0, imageWidth - cropSize);
                    }
                    if (touchY + cropSize >= imageHeight) {
                        touchY = Math.max(0, imageHeight - cropSize);
                    }

                    Bitmap bmp = getBitmapFromView(getRootView().findViewById(R.id.crop_it));
                    // The square is cut from the crop_it snapshot using the transform matrix with
                    // filtering; its size never exceeds the image size.
                    croppedBitmap = Bitmap.createBitmap(bmp, (int) touchX, (int) touchY, Math.min(cropSize, imageWidth), Math.min(cropSize, imageHeight), transformMatrix, true);
                    previewView.setImageBitmap(croppedBitmap);

                    RelativeLayout.LayoutParams layoutParams;

                    // Move the magnifier to the bottom when the finger is near the top-left corner
                    if (touchX >= 0 && touchX <= cropSize && touchY <= cropSize) {
                        layoutParams = (RelativeLayout.LayoutParams) cropContainer.getLayoutParams();
                        layoutParams.leftMargin = 1;
                        float densities = getResources().getDisplayMetrics().density;
                        layoutParams.topMargin = (int) (screenHeight - 130 - (cropOffset * densities));
                    } else {
                        layoutParams = (RelativeLayout.LayoutParams) cropContainer.getLayoutParams();
                        layoutParams.leftMargin = 1;
                        layoutParams.topMargin = 1;
                    }
                    cropContainer.setLayoutParams(layoutParams);
                } else {
                    previewView.setVisibility(View.INVISIBLE);
                }
            }
            // Cleared so the next touch waits for another onDraw before cropping again.
            hasDrawn = false;
        } else {
            // Once the outline is closed, touches only hide the magnifier.
            previewView.setVisibility(View.INVISIBLE);
        }
        invalidate();
        // On lift, an open outline with more than twelve points is closed by appending the first
        // point, unless the lift is already within the closing window.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            Log.d("Action up*******~~~~~~~>>>>","called");
            lastPoint = temp;
            if (isDrawing)
                if (points.size() > 12)
                    if (!comparepoint(firstPoint, lastPoint)) {
                        isDrawing = false;
                        points.add(firstPoint);
                        GetValue();
                }
            previewView.setVisibility(View.INVISIBLE);
        }

        if(event.getAction() == MotionEvent.ACTION_CANCEL){
            // On cancel, the source bitmap becomes an immutable RGB_565 copy of the crop_it
            // snapshot, so later draws show that snapshot as the background.
            sourceBitmap = getBitmapFromView(getRootView().findViewById(R.id.crop_it)).copy(Bitmap.Config.RGB_565, false);
        }

        // Returning true keeps the rest of the gesture's events coming to this listener.
        return true;
    }

    public static boolean GetValue() {
        return true;
    }

    /**
     * Clears the outline, including its start point, and allows drawing again.
     */
    public void resetView() {
        points.clear();
        // firstPoint itself is left in place, but with this flag cleared, the next touch replaces
        // it.
        hasFirstPoint = false;
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        isDrawing = true;
        invalidate();


    }
}
