/*
 * Draws a five-sided outline in the selected colour behind the layout's children. The shape is a
 * rectangle inset by padding whose lower left corner is cut off by a diagonal. The diagonal runs
 * from the middle of the bottom edge to the middle of the left edge. Each draw builds a fresh
 * Paint from the shared colour, reads the shared padding, strokes the five edges in order around
 * the shape, then draws the children over them.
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

public class RightLayout4_3Border extends RelativeLayout {

    Paint borderPaint;

    public RightLayout4_3Border(Context context) {
        super(context);
        init(context, null, 0);
    }

    public RightLayout4_3Border(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public RightLayout4_3Border(Context context, AttributeSet attrs, int defStyleAttr) {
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

        // halfWidth and halfHeight come from integer division before widening, so 1001 gives
        // 500.0.
        float halfWidth = (this.getWidth() / 2);
        int quarterWidth = (this.getWidth() / 4);
        float halfHeight = (this.getHeight() / 2);
        int quarterHeight = (this.getHeight() / 4);


        float widthFull = this.getWidth();
        float heightFull = this.getHeight();
        int paddingfull = LayoutActivity.ImagePadding;


        float startX, startY, endX, endY;

        // The left side is inset half a padding and the top a full padding. With padding 10 the
        // top edge runs from (5, 10) to (990, 10).
        startX = ((paddingfull/2));
        startY =  0+paddingfull;
        endX = widthFull-paddingfull;
        endY = 0+paddingfull;
        canvas.drawLine(startX, startY, endX, endY, borderPaint);

        startX = widthFull-paddingfull;
        startY = 0+paddingfull;
        endX = widthFull-paddingfull;
        // The right edge drops to half a padding from the bottom, 795 for height 800, which is
        // also the height of the bottom edge.
        endY = heightFull-(paddingfull/2);
        canvas.drawLine(startX, startY, endX, endY, borderPaint);

        startX = widthFull-paddingfull;
        startY = heightFull-(paddingfull/2);
        // The bottom edge stops at halfWidth plus half a padding, x 505 for width 1000.
        endX = halfWidth +(paddingfull/2);
        endY = heightFull-(paddingfull/2);
        canvas.drawLine(startX, startY, endX, endY, borderPaint);

        startX = halfWidth +(paddingfull/2);
        startY = heightFull-(paddingfull/2);
        endX =  ((paddingfull/2));
        // The cut runs from (505, 795) to (5, 395), half a padding above the middle.
        endY = halfHeight -(paddingfull/2);
        canvas.drawLine(startX, startY, endX, endY, borderPaint);

        startX = ((paddingfull/2));
        startY = halfHeight -(paddingfull/2);
        endX = ((paddingfull/2));
        // The left edge rises back to y 10, meeting the start of the top edge.
        endY = 0+paddingfull;
        canvas.drawLine(startX, startY, endX, endY, borderPaint);


        // The children are drawn after the outline, covering it where they overlap.
        super.dispatchDraw(canvas);
        canvas.restore();


    }
}
