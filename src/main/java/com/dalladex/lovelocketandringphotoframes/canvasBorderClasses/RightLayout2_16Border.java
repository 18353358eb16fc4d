/*
 * Draws a trapezoid outline in the selected colour behind the layout's children. It has a short
 * top edge at the right, the full right edge, a bottom edge reaching in to a quarter of the width,
 * and a slanted left side joining the two. Each draw builds a new Paint from the shared colour and
 * reads the shared padding, then paints the children on top. Because both horizontal edges lose
 * the same padding, the bottom edge is always half the view's width longer than the top.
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

public class RightLayout2_16Border extends RelativeLayout {

    Paint borderPaint;

    public RightLayout2_16Border(Context context) {
        super(context);
        init(context, null, 0);
    }

    public RightLayout2_16Border(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public RightLayout2_16Border(Context context, AttributeSet attrs, int defStyleAttr) {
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

        // The Paint is rebuilt on every pass, so a changed SlideApplication.selctedColor appears
        // on the next redraw.
        borderPaint = new Paint();
        borderPaint.setColor(SlideApplication.selctedColor);
        borderPaint.setAntiAlias(true);
        borderPaint.setDither(true);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(8);

        // Both the quarter and half widths use integer division before widening. Width 1002 gives
        // 250 and 501, so the top edge starts at 751 + 5 = 756.
        float halfWidth = (this.getWidth() / 2);
        float quarterWidth = (this.getWidth() / 4);
        int halfHeight = (this.getHeight() / 2);
        float quarterHeight = (this.getHeight() / 4);


        float widthFull = this.getWidth();
        float heightFull = this.getHeight();
        int paddingfull = LayoutActivity.ImagePadding;


        float startX, startY, endX, endY;

        // The top edge starts at quarterWidth + halfWidth. With 1000x800 and padding 10, that
        // gives x = 250+500+5 = 755, and the edge runs to x = 990.
        startX = quarterWidth + halfWidth + (paddingfull/2);
        startY = 0+paddingfull;
        // The top edge ends one padding in from the right, at the point where the right edge
        // starts, so the corner joins.
        endX =  widthFull-paddingfull;
        endY = 0+paddingfull;
        canvas.drawLine(startX, startY, endX, endY, borderPaint);

        startX = widthFull-paddingfull;
        startY = 0+paddingfull;
        endX = widthFull-paddingfull;
        // The right edge runs the full height less one padding at each end: 10 to 790 for height
        // 800 and padding 10.
        endY = heightFull-paddingfull;
        canvas.drawLine(startX, startY, endX, endY, borderPaint);


        startX = widthFull-paddingfull;
        startY = heightFull-paddingfull;
        // The bottom edge stops at quarterWidth plus half a padding, 255 for width 1000, which is
        // where the diagonal below begins.
        endX = quarterWidth+(paddingfull/2);
        endY = heightFull-paddingfull;
        canvas.drawLine(startX, startY, endX, endY, borderPaint);

        // The diagonal climbs from the bottom at a quarter width to the top at three quarters
        // width. For width 1000 that is x 255 to 755, where it meets the top edge.
        startX = quarterWidth + (paddingfull/2);
        startY = heightFull-paddingfull;
        endX = halfWidth + quarterWidth + (paddingfull/2);
        endY = 0+paddingfull;
        canvas.drawLine(startX, startY, endX, endY, borderPaint);


        // The children are painted after the four edges and so sit over them.
        super.dispatchDraw(canvas);
         canvas.restore();


    }
}
