// Stand-in for com.theartofdev.edmodo.cropper.CropImageView: shows a picture (ImageView child, fit
// centre) with a crop window over it. The window starts centred over 90% of the picture (a centred
// square when the aspect ratio is fixed), can be dragged or resized by its corners, rotateImage turns
// the picture clockwise by another step each call, and getCroppedImage returns a new bitmap of the
// window over the turned picture.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class CropImageView extends FrameLayout {
    private static final float DEFAULT_COVER = 0.9f;

    private final ImageView imageView;
    private final Paint dimPaint = new Paint();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap original;
    private Bitmap rotated;
    private int rotation;
    private int aspectX = 1;
    private int aspectY = 1;
    private boolean fixedAspectRatio;
    /** The crop window, in pixels of the rotated picture. */
    private final RectF window = new RectF();

    private int dragCorner = -1;
    private boolean dragMove;
    private float lastX;
    private float lastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        dimPaint.setColor(0xAA000000);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        setWillNotDraw(false);
    }

    /** A new picture: no rotation, default window. */
    public void setImageBitmap(Bitmap bitmap) {
        original = bitmap;
        rotation = 0;
        rotated = bitmap;
        imageView.setImageBitmap(bitmap);
        resetWindow();
    }

    public void setAspectRatio(int aspectRatioX, int aspectRatioY) {
        if (aspectRatioX <= 0 || aspectRatioY <= 0) {
            throw new IllegalArgumentException("Cannot set aspect ratio value to a number less than or equal to 0.");
        }
        aspectX = aspectRatioX;
        aspectY = aspectRatioY;
        if (fixedAspectRatio) {
            resetWindow();
        }
    }

    /** true: the window takes the aspect ratio (re-centred); false: the window keeps its place and may take any shape. */
    public void setFixedAspectRatio(boolean fixed) {
        boolean changed = fixed != fixedAspectRatio;
        fixedAspectRatio = fixed;
        if (fixed && changed) {
            resetWindow();
        }
    }

    /** Turns the picture clockwise by degrees more (a multiple of 90) and resets the window. */
    public void rotateImage(int degrees) {
        if (original == null) {
            return;
        }
        rotation = ((rotation + degrees) % 360 + 360) % 360;
        if (rotation == 0) {
            rotated = original;
        } else {
            Matrix matrix = new Matrix();
            matrix.postRotate(rotation);
            rotated = Bitmap.createBitmap(original, 0, 0, original.getWidth(), original.getHeight(), matrix, true);
        }
        imageView.setImageBitmap(rotated);
        resetWindow();
    }

    /** A new bitmap of the window's part of the (rotated) picture, or null when there is no picture. */
    public Bitmap getCroppedImage() {
        if (rotated == null) {
            return null;
        }
        Rect src = new Rect(Math.round(window.left), Math.round(window.top), Math.round(window.right), Math.round(window.bottom));
        src.intersect(0, 0, rotated.getWidth(), rotated.getHeight());
        int w = Math.max(1, src.width());
        int h = Math.max(1, src.height());
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        new Canvas(out).drawBitmap(rotated, src, new Rect(0, 0, w, h), null);
        return out;
    }

    private void resetWindow() {
        if (rotated == null) {
            window.setEmpty();
            invalidate();
            return;
        }
        float bw = rotated.getWidth();
        float bh = rotated.getHeight();
        float w = bw * DEFAULT_COVER;
        float h = bh * DEFAULT_COVER;
        if (fixedAspectRatio) {
            float ratio = aspectX / (float) aspectY;
            if (w / h > ratio) {
                w = h * ratio;
            } else {
                h = w / ratio;
            }
        }
        window.set((bw - w) / 2f, (bh - h) / 2f, (bw + w) / 2f, (bh + h) / 2f);
        invalidate();
    }

    /** Scale and offset of the picture as the fit-centre ImageView shows it: {scale, dx, dy}. */
    private float[] picturePlacement() {
        float vw = imageView.getWidth();
        float vh = imageView.getHeight();
        float scale = Math.min(vw / rotated.getWidth(), vh / rotated.getHeight());
        return new float[] {scale, (vw - rotated.getWidth() * scale) / 2f, (vh - rotated.getHeight() * scale) / 2f};
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (rotated == null || window.isEmpty() || imageView.getWidth() == 0) {
            return;
        }
        float[] p = picturePlacement();
        float left = imageView.getLeft() + p[1];
        float top = imageView.getTop() + p[2];
        RectF shown = new RectF(left + window.left * p[0], top + window.top * p[0],
                left + window.right * p[0], top + window.bottom * p[0]);
        float right = left + rotated.getWidth() * p[0];
        float bottom = top + rotated.getHeight() * p[0];
        canvas.drawRect(left, top, right, shown.top, dimPaint);
        canvas.drawRect(left, shown.bottom, right, bottom, dimPaint);
        canvas.drawRect(left, shown.top, shown.left, shown.bottom, dimPaint);
        canvas.drawRect(shown.right, shown.top, right, shown.bottom, dimPaint);
        // Only the dimmed surround and a border are drawn here; the real view also draws corner
        // marks and, by default while touched, guidelines.
        canvas.drawRect(shown, borderPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (rotated == null || window.isEmpty() || imageView.getWidth() == 0) {
            return false;
        }
        float[] p = picturePlacement();
        // touch point in picture pixels
        float x = (event.getX() - imageView.getLeft() - p[1]) / p[0];
        float y = (event.getY() - imageView.getTop() - p[2]) / p[0];
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                float reach = 24 * getResources().getDisplayMetrics().density / p[0];
                float[][] corners = {{window.left, window.top}, {window.right, window.top},
                        {window.right, window.bottom}, {window.left, window.bottom}};
                dragCorner = -1;
                // Only the four corners or the inside can be grabbed here, whereas the real view
                // also lets each edge be dragged on its own.
                for (int i = 0; i < 4; i++) {
                    if (Math.abs(x - corners[i][0]) <= reach && Math.abs(y - corners[i][1]) <= reach) {
                        dragCorner = i;
                    }
                }
                dragMove = dragCorner < 0 && window.contains(x, y);
                lastX = x;
                lastY = y;
                return dragCorner >= 0 || dragMove;
            }
            case MotionEvent.ACTION_MOVE:
                if (dragMove) {
                    float dx = Math.max(-window.left, Math.min(x - lastX, rotated.getWidth() - window.right));
                    float dy = Math.max(-window.top, Math.min(y - lastY, rotated.getHeight() - window.bottom));
                    window.offset(dx, dy);
                } else if (dragCorner >= 0) {
                    resizeCorner(x, y);
                }
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            default:
                dragCorner = -1;
                dragMove = false;
                return true;
        }
    }

    /** Moves the dragged corner to (x, y) keeping the opposite corner, the picture bounds and, if fixed, the ratio. */
    private void resizeCorner(float x, float y) {
        float minSide = Math.min(rotated.getWidth(), rotated.getHeight()) / 10f;
        boolean leftSide = dragCorner == 0 || dragCorner == 3;
        boolean topSide = dragCorner == 0 || dragCorner == 1;
        float anchorX = leftSide ? window.right : window.left;
        float anchorY = topSide ? window.bottom : window.top;
        float maxW = leftSide ? anchorX : rotated.getWidth() - anchorX;
        float maxH = topSide ? anchorY : rotated.getHeight() - anchorY;
        float w = Math.max(minSide, Math.min(maxW, leftSide ? anchorX - x : x - anchorX));
        float h = Math.max(minSide, Math.min(maxH, topSide ? anchorY - y : y - anchorY));
        if (fixedAspectRatio) {
            float ratio = aspectX / (float) aspectY;
            w = Math.min(Math.max(w, h * ratio), Math.min(maxW, maxH * ratio));
            h = w / ratio;
        }
        window.set(leftSide ? anchorX - w : anchorX, topSide ? anchorY - h : anchorY,
                leftSide ? anchorX : anchorX + w, topSide ? anchorY : anchorY + h);
    }
}
