/*
 * Draws a triangle outline in the selected colour behind the layout's children. One side is
 * vertical along the right edge, and the two slanted sides meet at a point on the left, halfway
 * down. Each draw rebuilds the Paint from the shared colour and reads the shared padding, then
 * paints the children over the lines. init also converts a dp corner radius to pixels.
 */
package com.dalladex.lovelocketandringphotoframes.canvasBorderClasses;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Region;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;

import com.dalladex.lovelocketandringphotoframes.LayoutActivity;
import com.dalladex.lovelocketandringphotoframes.MultipleImageSelection.adapters.SlideApplication;

public class RightTriangleBorder extends RelativeLayout {

    /**
     * Created with the instance, then replaced by a new Paint on every dispatchDraw.
     */
    Paint borderPaint = new Paint();
    /**
     * Holds CORNER_RADIUS converted to pixels, set once in init.
     */
    private float cornerRadius;
    // dimensions in dp
    private static final float CORNER_RADIUS = 180;

    /**
     * Being static, one Region is shared by all instances and is reachable from other classes.
     */
    public static Region clipRegion;
    public RightTriangleBorder(Context context) {
        super(context);
        init(context, null, 0);
    }

    public RightTriangleBorder(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public RightTriangleBorder(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {

        // applyDimension with COMPLEX_UNIT_DIP multiplies by the display density, so 180 dp at
        // density 2.0 gives 360 px.
        cornerRadius = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, CORNER_RADIUS, context.getResources().getDisplayMetrics());

        // Every constructor routes here, so each instance renders in a software layer.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

    }

    @Override
    protected void dispatchDraw(Canvas canvas) {


        canvas.save();

        borderPaint = new Paint();
        borderPaint.setColor(SlideApplication.selctedColor);
        borderPaint.setAntiAlias(true);
        borderPaint.setDither(true);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(8);


        int halfWidth = (this.getWidth() / 2);
        int quarterWidth = (this.getWidth() / 4);
        // The integer division happens before widening, so height 801 puts the left point at y
        // 400.0.
        float halfHeight = (this.getHeight() / 2);
        int quarterHeight = (this.getHeight() / 4);

        float widthFull = this.getWidth();
        float heightFull = this.getHeight();
        int paddingfull = LayoutActivity.ImagePadding;


        float startX, startY, endX, endY;

        startX = widthFull - paddingfull;
        // The right side is inset one padding from the right and two from top and bottom: (990,
        // 20) to (990, 780) for 1000x800 and padding 10.
        startY = 0 + paddingfull+paddingfull;
        endX = widthFull - paddingfull;
        endY = heightFull - paddingfull-paddingfull;
        canvas.drawLine(startX, startY, endX, endY, borderPaint);

        startX = widthFull - paddingfull;
        startY = heightFull - paddingfull-paddingfull;
        endX = 0 + paddingfull;
        // The left point sits one padding in at exactly half the height, (10, 400), with no
        // padding offset in y.
        endY = halfHeight;
        canvas.drawLine(startX, startY, endX, endY, borderPaint);

        startX = 0 + paddingfull;
        startY = halfHeight;
        endX = widthFull - paddingfull;
        endY = 0 + paddingfull+paddingfull;
        // The upper side returns to (990, 20), closing the triangle.
        canvas.drawLine(startX, startY, endX, endY, borderPaint);


        // The children are painted after the three sides and sit over them.
        super.dispatchDraw(canvas);

        canvas.restore();

    }

}
