/*
 * Draws a right-triangle outline in the selected colour behind the layout's children. The right
 * angle is at the bottom right, and the long side rises from the bottom left to the top right
 * corner. Each draw rebuilds the Paint from the shared colour and reads the shared padding, and
 * the children are painted after the border.
 */
package com.dalladex.lovelocketandringphotoframes.canvasBorderClasses;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.dalladex.lovelocketandringphotoframes.LayoutActivity;
import com.dalladex.lovelocketandringphotoframes.MultipleImageSelection.adapters.SlideApplication;

public class RightTriangleLayout1Border extends RelativeLayout {

    Paint borderPaint;

    public RightTriangleLayout1Border(Context context) {
        super(context);
        init(context, null, 0);
    }

    public RightTriangleLayout1Border(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public RightTriangleLayout1Border(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {

        context.getResources().getDisplayMetrics();

        // Every constructor routes here, so each instance renders in a software layer.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }


    @Override
    protected void dispatchDraw(Canvas canvas) {

        canvas.save();

        // The Paint is rebuilt every pass, so the current SlideApplication.selctedColor is used.
        borderPaint = new Paint();
        borderPaint.setColor(SlideApplication.selctedColor);
        borderPaint.setAntiAlias(true);
        borderPaint.setDither(true);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(8);

        int halfWidth = (this.getWidth() / 2);
        int quarterWidth = (this.getWidth() / 4);
        int halfHeight = (this.getHeight() / 2);
        int quarterHeight = (this.getHeight() / 4);


        float widthFull = this.getWidth();
        float heightFull = this.getHeight();
        int paddingfull = LayoutActivity.ImagePadding;


        float startX, startY, endX, endY;

        // The right edge is inset half a padding from the right and top and a full padding from
        // the bottom. For 1000x800 and padding 10 it runs from (995, 5) to (995, 790); padding 15
        // halves to 7.
        startX = widthFull - (paddingfull/2);
        startY = 0 + (paddingfull/2);
        endX = widthFull - (paddingfull/2);
        endY = heightFull - paddingfull;
        canvas.drawLine(startX, startY, endX, endY, borderPaint);

        startX = widthFull - (paddingfull/2);
        startY = heightFull - paddingfull;
        // The bottom edge stops two paddings from the left, at x 20, where the hypotenuse starts.
        endX = 0 + paddingfull+paddingfull;
        endY = heightFull - paddingfull;
        canvas.drawLine(startX, startY, endX, endY, borderPaint);

        startX = 0 + paddingfull+paddingfull;
        startY = heightFull - paddingfull;
        endX = widthFull - (paddingfull/2);
        // The hypotenuse returns to (995, 5), the top of the right edge, closing the triangle.
        endY = 0 + (paddingfull/2);
        canvas.drawLine(startX, startY, endX, endY, borderPaint);


        // The children are drawn over the finished outline.
        super.dispatchDraw(canvas);

        canvas.restore();


    }
}
