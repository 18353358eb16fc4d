/*
 * Draws a right-triangle outline in the selected colour behind the layout's children. The right
 * angle sits at the bottom right corner, and the long side climbs from the bottom left to the top
 * right. On every draw a new Paint is built from the shared colour and the shared padding sets the
 * insets. The children are painted after the border, so they sit over it.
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

public class RightLayout3_12Border extends RelativeLayout {

    Paint borderPaint;

    public RightLayout3_12Border(Context context) {
        super(context);
        init(context, null, 0);
    }

    public RightLayout3_12Border(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public RightLayout3_12Border(Context context, AttributeSet attrs, int defStyleAttr) {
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

        // The Paint is rebuilt on every pass to pick up the current SlideApplication.selctedColor.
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

        startX = widthFull-paddingfull;
        // The top of the triangle is inset two paddings and the right edge one. For 1000x800 and
        // padding 10 the right edge runs from (990, 20) to (990, 790).
        startY = (0+paddingfull+paddingfull);
        endX = widthFull-paddingfull;
        endY = heightFull-paddingfull;
        canvas.drawLine(startX, startY, endX, endY, borderPaint);

        startX = widthFull-paddingfull;
        startY = heightFull-paddingfull;
        // The bottom edge stops two paddings from the left, at x 20, which is where the hypotenuse
        // starts.
        endX = 0+paddingfull+paddingfull;
        endY = heightFull-paddingfull;
        canvas.drawLine(startX, startY, endX, endY, borderPaint);


        startX = 0+paddingfull+paddingfull;
        startY = heightFull-paddingfull;
        endX = widthFull-paddingfull;
        // The hypotenuse returns to (990, 20), the start of the right edge, closing the triangle.
        endY = 0+paddingfull+paddingfull;
        canvas.drawLine(startX, startY, endX, endY, borderPaint);


        // The children are drawn only after all three sides, so they cover the lines.
        super.dispatchDraw(canvas);


        canvas.restore();


    }
}
