/*
 * Draws a four-sided outline in the selected colour behind the layout's children. It has full top
 * and right edges, a left edge covering the upper two thirds, and a diagonal rising from the
 * bottom right corner to the foot of that left edge. Each draw rebuilds the Paint from the shared
 * colour and reads the shared padding before the children are painted over the lines.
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

public class RightLayout5_12Border extends RelativeLayout {

    Paint borderPaint;

    public RightLayout5_12Border(Context context) {
        super(context);
        init(context, null, 0);
    }

    public RightLayout5_12Border(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public RightLayout5_12Border(Context context, AttributeSet attrs, int defStyleAttr) {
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

        // The Paint is rebuilt on every pass to pick up the current shared colour.
        borderPaint = new Paint();
        borderPaint.setColor(SlideApplication.selctedColor);
        borderPaint.setAntiAlias(true);
        borderPaint.setDither(true);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(8);

      int halfWidth = (this.getWidth() / 2);
      int quarterWidth = (this.getWidth() / 4);
      // The integer division happens before widening, so height 801 gives 400.0.
      float halfHeight = (this.getHeight() / 2);
      int quarterHeight = (this.getHeight() / 4);

        float widthFull = this.getWidth();
        float heightFull = this.getHeight();
        int paddingfull = LayoutActivity.ImagePadding;


        float startX, startY, endX, endY;

        // The top edge starts half a padding in and one padding down: (5, 10) to (990, 10) for
        // width 1000 and padding 10.
        startX = ((paddingfull/2));
        startY = 0+paddingfull;
        endX = widthFull-paddingfull;
        endY = 0+paddingfull;
        canvas.drawLine(startX, startY, endX, endY, borderPaint);

        startX = widthFull-paddingfull;
        startY = 0+paddingfull;
        endX = widthFull-paddingfull;
        // The right edge stops two paddings above the bottom, at y 780 for height 800.
        endY = heightFull-(paddingfull*2);
        canvas.drawLine(startX, startY, endX, endY, borderPaint);

        startX = widthFull-paddingfull;
        startY = heightFull-(paddingfull*2);
        endX = (paddingfull/2)+0;
        // halfHeight + halfHeight / 3 is two thirds of the height. For height 800 the diagonal
        // ends at 400 + 133.33 - 5 = 528.33.
        endY = (halfHeight+(halfHeight/3)) -(paddingfull/2);
        canvas.drawLine(startX, startY, endX, endY, borderPaint);

        startX = ((paddingfull/2));
        startY = (halfHeight+(halfHeight/3)) -(paddingfull/2);
        endX = ((paddingfull/2));
        // The left edge climbs from 528.33 back to y 10, joining the top edge.
        endY = 0+paddingfull;
        canvas.drawLine(startX, startY, endX, endY, borderPaint);


        // The children are drawn after the border, so they cover it where they overlap.
        super.dispatchDraw(canvas);

        canvas.restore();


    }
}
