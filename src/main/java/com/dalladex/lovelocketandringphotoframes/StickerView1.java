/*
 * One bitmap whose placement lives entirely in a Matrix. setBitmap sets the starting scale and
 * position, onDraw draws through the matrix, and touch moves edit it with postTranslate, postScale
 * and postRotate. ACTION_DOWN chooses a single mode from the corners mapped through the matrix,
 * the following moves act on that mode, and delete fires only if the finger also lifts on its
 * handle.
 */
package com.dalladex.lovelocketandringphotoframes;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

/**
 * A bitmap sticker. The view fills its parent and draws the bitmap through a matrix. Dragging
 * the bitmap moves it; in edit mode it has a border, a delete handle at its top-left corner and
 * a handle at its bottom-right corner that turns and scales it about its centre. Touches outside
 * the bitmap and its handles are left to the views below.
 */
public class StickerView1 extends View {

    /**
     * onEdit fires when a drag starts, and onRotate then onTop when a turn starts. onDeleteClick
     * carries no view.
     */
    public interface OperationListener {
        void onDeleteClick();

        void onEdit(StickerView1 stickerView);

        void onRotate(StickerView1 stickerView);

        void onTop(StickerView1 stickerView);
    }

    /**
     * The mode is chosen on down, kept through the moves, and reset to NONE on up or cancel.
     */
    private static final int NONE = 0, DRAG = 1, TURN = 2, DELETE = 3;
    private Bitmap bitmap;
    private final Matrix matrix = new Matrix();
    /**
     * The mapped corners as x,y pairs: indexes 0,1 top-left, 2,3 top-right, 4,5 bottom-right and
     * 6,7 bottom-left.
     */
    private final float[] corners = new float[8];
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Drawable deleteHandle;
    private final Drawable turnHandle;
    private final int handleSize;
    private boolean inEdit;
    private OperationListener operationListener;
    private int mode = NONE;
    /**
     * The previous event's position, so each move applies only the change since the last event.
     */
    private float lastX, lastY;

    public StickerView1(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        // Each handle is drawn as a square of this size centred on its corner, but the hit radius
        // is the full size. Example: at density 2 a 52 px handle is hit up to 52 px from its
        // corner.
        handleSize = (int) (26 * density);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * density);
        borderPaint.setColor(Color.WHITE);
        deleteHandle = getResources().getDrawable(R.drawable.cancel_sticker);
        turnHandle = getResources().getDrawable(R.drawable.rotate_sticker);
    }

    /**
     * The sticker starts centred in a parent of the given size, its longer side half the
     * parent's shorter side.
     */
    public void setBitmap(Bitmap bitmap, int parentWidth, int parentHeight) {
        this.bitmap = bitmap;
        // Example: parent 1080×1920 and bitmap 400×200 give scale 540/400 = 1.35. The scaled size
        // is 540×270, so the translation is (270, 825).
        float scale = Math.min(parentWidth, parentHeight) / 2f / Math.max(bitmap.getWidth(), bitmap.getHeight());
        matrix.setScale(scale, scale);
        matrix.postTranslate((parentWidth - bitmap.getWidth() * scale) / 2, (parentHeight - bitmap.getHeight() * scale) / 2);
        invalidate();
    }

    /**
     * Edit mode only changes what is drawn and whether the handles can be hit. Dragging works
     * either way.
     */
    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    public void setOperationListener(OperationListener operationListener) {
        this.operationListener = operationListener;
    }

    private void mapCorners() {
        float w = bitmap.getWidth(), h = bitmap.getHeight();
        float[] src = {0, 0, w, 0, w, h, 0, h};
        matrix.mapPoints(corners, src);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        canvas.drawBitmap(bitmap, matrix, null);
        if (!inEdit) {
            return;
        }
        // The corners are remapped on every draw because moves change the matrix between frames.
        mapCorners();
        Path border = new Path();
        border.moveTo(corners[0], corners[1]);
        border.lineTo(corners[2], corners[3]);
        border.lineTo(corners[4], corners[5]);
        border.lineTo(corners[6], corners[7]);
        border.close();
        canvas.drawPath(border, borderPaint);
        drawHandle(canvas, deleteHandle, corners[0], corners[1]);
        drawHandle(canvas, turnHandle, corners[4], corners[5]);
    }

    private void drawHandle(Canvas canvas, Drawable handle, float x, float y) {
        int half = handleSize / 2;
        handle.setBounds((int) x - half, (int) y - half, (int) x + half, (int) y + half);
        handle.draw(canvas);
    }

    private boolean onHandle(float x, float y, float handleX, float handleY) {
        return Math.hypot(x - handleX, y - handleY) <= handleSize;
    }

    private boolean onBitmap(float x, float y) {
        Matrix inverse = new Matrix();
        // A matrix that cannot be inverted, such as a zero scale, counts as a miss.
        if (!matrix.invert(inverse)) {
            return false;
        }
        float[] point = {x, y};
        inverse.mapPoints(point);
        // The test runs in bitmap coordinates, so a turned or scaled sticker is hit exactly within
        // its own outline, not its bounding box.
        return point[0] >= 0 && point[1] >= 0 && point[0] <= bitmap.getWidth() && point[1] <= bitmap.getHeight();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mapCorners();
                // Delete is tested before turn, so where the two handles overlap on a tiny
                // sticker, delete wins.
                if (inEdit && onHandle(x, y, corners[0], corners[1])) {
                    mode = DELETE;
                } else if (inEdit && onHandle(x, y, corners[4], corners[5])) {
                    mode = TURN;
                    // The turned sticker comes to the front, and the callers' list follows.
                    if (operationListener != null) {
                        operationListener.onRotate(this);
                        operationListener.onTop(this);
                    }
                } else if (onBitmap(x, y)) {
                    mode = DRAG;
                    if (operationListener != null) {
                        operationListener.onEdit(this);
                    }
                } else {
                    // Refusing the down leaves the rest of the gesture to the views below, and
                    // lastX and lastY stay unchanged.
                    return false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG) {
                    matrix.postTranslate(x - lastX, y - lastY);
                } else if (mode == TURN) {
                    float[] centre = {bitmap.getWidth() / 2f, bitmap.getHeight() / 2f};
                    matrix.mapPoints(centre);
                    // Example: centre (500,500), previous point (600,500) and finger at (500,600)
                    // give scale 1 and +90 degrees, clockwise on screen. The guard skips a move
                    // that started exactly on the centre.
                    double before = Math.hypot(lastX - centre[0], lastY - centre[1]);
                    if (before > 0) {
                        float scale = (float) (Math.hypot(x - centre[0], y - centre[1]) / before);
                        float degrees = (float) Math.toDegrees(Math.atan2(y - centre[1], x - centre[0])
                                - Math.atan2(lastY - centre[1], lastX - centre[0]));
                        // Both transforms pivot on the mapped centre, so the centre stays put
                        // while the sticker scales and turns.
                        matrix.postScale(scale, scale, centre[0], centre[1]);
                        matrix.postRotate(degrees, centre[0], centre[1]);
                    }
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                // The corners mapped at down are still valid here, because DELETE mode never
                // changes the matrix.
                if (mode == DELETE && onHandle(x, y, corners[0], corners[1]) && operationListener != null) {
                    operationListener.onDeleteClick();
                }
                mode = NONE;
                break;
            case MotionEvent.ACTION_CANCEL:
                mode = NONE;
                break;
        }
        // This also runs on down, so the first move's delta is measured from where the finger
        // landed.
        lastX = x;
        lastY = y;
        return true;
    }
}
