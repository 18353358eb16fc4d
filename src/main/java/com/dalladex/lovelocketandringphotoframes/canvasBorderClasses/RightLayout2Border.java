/*
 * Draws a four-sided outline in the selected colour behind the children of a RelativeLayout. The
 * outline runs the full height along the right edge and narrows to a short vertical segment on the
 * left, spanning a third above to a third below the middle. Each dispatchDraw builds a fresh Paint
 * from the shared colour, reads the shared padding and strokes the edges. Only then does it let
 * the children paint, so they cover the border wherever they overlap.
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

public class RightLayout2Border extends RelativeLayout {

    Paint borderPaint;

    public RightLayout2Border(Context context) {
        super(context);
        init(context, null, 0);
    }

    public RightLayout2Border(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public RightLayout2Border(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {

        context.getResources().getDisplayMetrics();

        // Every constructor routes here, so each instance is switched to a software layer before
        // it first draws.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }


    @Override
    protected void dispatchDraw(Canvas canvas) {

        canvas.save();

        // The Paint is rebuilt on every pass, so a new SlideApplication.selctedColor shows on the
        // next redraw. The 8 px stroke is centred on each line, 4 px either side.
        borderPaint = new Paint();
        borderPaint.setColor(SlideApplication.selctedColor);
        borderPaint.setAntiAlias(true);
        borderPaint.setDither(true);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(8);

         int halfWidth = (this.getWidth() / 2);
         int quarterWidth = (this.getWidth() / 4);
         // getHeight() / 2 is integer division done before widening to float, so height 801 gives
         // 400.0, not 400.5.
         float halfHeight = (this.getHeight() / 2);
         int quarterHeight = (this.getHeight() / 4);


        float widthFull = this.getWidth();
        float heightFull = this.getHeight();
        int paddingfull = LayoutActivity.ImagePadding;


        float startX, startY, endX, endY;

        startX = widthFull - paddingfull;
        // The right edge is inset one padding and its ends two paddings from top and bottom. With
        // 1000x800 and padding 10 the upper right corner is (990, 20).
        startY = 0+paddingfull+paddingfull;
        endX = 0+(paddingfull/2);
        // halfHeight / 3 is float division while paddingfull / 2 is integer division (padding 15
        // adds 7). For height 800 the left end is 400 - 133.33 + 5 = 271.67.
        endY = ((halfHeight-(halfHeight/3)))+(paddingfull/2);
        canvas.drawLine(startX, startY, endX, endY, borderPaint);

        startX = 0+(paddingfull/2);
        startY = ((halfHeight-(halfHeight/3)))+(paddingfull/2);
        endX = 0+(paddingfull/2);
        // The left edge covers the middle third less half a padding at each end, from 271.67 down
        // to 533.33 - 5 = 528.33 for height 800.
        endY = ((halfHeight+(halfHeight/3)))-(paddingfull/2);
        canvas.drawLine(startX, startY, endX, endY, borderPaint);

        startX = 0+(paddingfull/2);
        startY = ((halfHeight+(halfHeight/3)))-(paddingfull/2);
        endX = widthFull-paddingfull;
        // The lower diagonal ends at (990, 780), which the next line joins back up to (990, 20) to
        // close the outline.
        endY = heightFull-paddingfull-paddingfull;
        canvas.drawLine(startX, startY, endX, endY, borderPaint);

        startX = widthFull-paddingfull;
        startY = heightFull-paddingfull-paddingfull;
        endX = widthFull-paddingfull;
        endY = 0+paddingfull+paddingfull;
        canvas.drawLine(startX, startY, endX, endY, borderPaint);

        startX = widthFull-paddingfull;
        startY = 0+paddingfull+paddingfull;
        endX = widthFull-paddingfull;
        endY = 0+paddingfull+paddingfull;
        canvas.drawLine(startX, startY, endX, endY, borderPaint);


         // Children draw after the border, so an image reaching the edge hides the stroke beneath
         // it.
         super.dispatchDraw(canvas);
         canvas.restore();


    }
}
