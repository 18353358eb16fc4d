/*
 * Draws a five-sided outline in the selected colour behind the layout's children. The shape is a
 * padded rectangle whose upper left corner is cut by a diagonal. The diagonal runs from the middle
 * of the top edge down to the middle of the left edge. Each draw builds a new Paint from the
 * shared colour and reads the shared padding. It then traces the edges in order around the shape
 * and paints the children over them.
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

public class RightLayout4_9Border extends RelativeLayout {

    Paint borderPaint;

    public RightLayout4_9Border(Context context) {
        super(context);
        init(context, null, 0);
    }

    public RightLayout4_9Border(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public RightLayout4_9Border(Context context, AttributeSet attrs, int defStyleAttr) {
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

        // The Paint is rebuilt every pass from the shared colour.
        borderPaint = new Paint();
        borderPaint.setColor(SlideApplication.selctedColor);
        borderPaint.setAntiAlias(true);
        borderPaint.setDither(true);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(8);

        // halfWidth and halfHeight use integer division before widening, so height 801 gives
        // 400.0.
        float halfWidth = (this.getWidth() / 2);
        int quarterWidth = (this.getWidth() / 4);
        float halfHeight = (this.getHeight() / 2);
        int quarterHeight = (this.getHeight() / 4);


        float widthFull = this.getWidth();
        float heightFull = this.getHeight();
        int paddingfull = LayoutActivity.ImagePadding;


        float startX, startY, endX, endY;

        startX = ((paddingfull/2));
        // The left edge starts half a padding below the middle and runs to one padding above the
        // bottom: y 405 to 790 for height 800 and padding 10.
        startY =  halfHeight+(paddingfull/2);
        endX = ((paddingfull/2));
        endY = heightFull-paddingfull;
        canvas.drawLine(startX, startY, endX, endY, borderPaint);

        startX = ((paddingfull/2));
        startY = heightFull-paddingfull;
        endX = widthFull-paddingfull;
        endY = heightFull-paddingfull;
        canvas.drawLine(startX, startY, endX, endY, borderPaint);

        startX = widthFull-paddingfull;
        startY = heightFull-paddingfull;
        endX = widthFull-paddingfull;
        // The right edge rises to half a padding from the top, y 5, which is the top edge's
        // height, while the bottom sits a full padding up at 790.
        endY = ((paddingfull/2));
        canvas.drawLine(startX, startY, endX, endY, borderPaint);

        startX = widthFull-paddingfull;
        startY = ((paddingfull/2));
        // The top edge stops at halfWidth plus half a padding, x 505 for width 1000, which is
        // where the cut begins.
        endX = halfWidth+(paddingfull/2);
        endY = ((paddingfull/2));
        canvas.drawLine(startX, startY, endX, endY, borderPaint);

        startX = halfWidth+(paddingfull/2);
        startY = ((paddingfull/2));
        endX =  ((paddingfull/2));
        // The cut goes from (505, 5) back to (5, 405), the start of the left edge, closing the
        // outline.
        endY = halfHeight+(paddingfull/2);
        canvas.drawLine(startX, startY, endX, endY, borderPaint);


        // The children are painted after the border and sit on top of it.
        super.dispatchDraw(canvas);
        canvas.restore();


    }
}
