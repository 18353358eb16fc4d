/*
 * Draws a four-sided outline in the selected colour behind the layout's children. It has full top
 * and right edges, a slanted bottom running from the lower right corner up to the middle of the
 * left side, and a left edge covering the upper half. Every draw rebuilds the Paint from the
 * shared colour and reads the shared padding, then lets the children paint over the lines.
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

public class RightLayout3_19Border extends RelativeLayout {

    Paint borderPaint;

    public RightLayout3_19Border(Context context) {
        super(context);
        init(context, null, 0);
    }

    public RightLayout3_19Border(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public RightLayout3_19Border(Context context, AttributeSet attrs, int defStyleAttr) {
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

        // The Paint is rebuilt on every pass, so the current shared colour is used.
        borderPaint = new Paint();
        borderPaint.setColor(SlideApplication.selctedColor);
        borderPaint.setAntiAlias(true);
        borderPaint.setDither(true);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(8);

      int halfWidth = (this.getWidth() / 2);
      int quarterWidth = (this.getWidth() / 4);
      // The integer division happens before the float store, so height 801 gives 400.0.
      float halfHeight = (this.getHeight() / 2);
      int quarterHeight = (this.getHeight() / 4);


        float widthFull = this.getWidth();
        float heightFull = this.getHeight();
        int paddingfull = LayoutActivity.ImagePadding;


        float startX, startY, endX, endY;

        // The top edge starts at x 0, so the stroke is centred on the view's left edge and half of
        // its 8 px width lies outside the view.
        startX = 0;
        startY = 0+paddingfull;
        endX = widthFull-paddingfull;
        endY = 0+paddingfull;
        canvas.drawLine(startX, startY, endX, endY, borderPaint);

        startX = widthFull-paddingfull;
        startY = 0+paddingfull;
        endX = widthFull-paddingfull;
        endY = heightFull-paddingfull;
        canvas.drawLine(startX, startY, endX, endY, borderPaint);

        startX = widthFull-paddingfull;
        startY = heightFull-paddingfull;
        endX = 0;
        // The slanted edge ends half a padding above the middle. For height 800 and padding 10 it
        // is reached from (990, 790) and ends at (0, 395).
        endY = halfHeight-(paddingfull/2);
        canvas.drawLine(startX, startY, endX, endY, borderPaint);

        startX = 0;
        startY = halfHeight-(paddingfull/2);
        endX = 0;
        // The left edge climbs back to y 10, the height of the top edge, closing the shape.
        endY = 0+paddingfull;
        canvas.drawLine(startX, startY, endX, endY, borderPaint);


        // The children are painted after the border and so appear on top of it.
        super.dispatchDraw(canvas);


        canvas.restore();


    }
}
