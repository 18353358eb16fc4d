/*
 * Draws a four-sided outline behind the children of a RelativeLayout. The top, bottom and right
 * edges are flat, and the left edge slants from near the top-left corner down to just right of the
 * bottom middle. The corners are inset by the padding held in LayoutActivity: twice that value
 * horizontally at the top left, and half of it at the bottom and right.
 */
package com.dalladex.lovelocketandringphotoframes.canvasBorderClasses;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;

import com.dalladex.lovelocketandringphotoframes.LayoutActivity;
import com.dalladex.lovelocketandringphotoframes.MultipleImageSelection.adapters.SlideApplication;

public class TopLayout5_12Border extends RelativeLayout {

    /**
     * Replaced with a fresh Paint on every draw pass, so a change to the selected color appears
     * the next time the view draws.
     */
    Paint paint;

    public TopLayout5_12Border(Context context) {
        super(context);
        init(context, null, 0);
    }

    public TopLayout5_12Border(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public TopLayout5_12Border(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        Resources r = context.getResources();
        DisplayMetrics metrics = r.getDisplayMetrics();
        // Renders this view through a software layer instead of hardware acceleration.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        canvas.save();

        paint = new Paint();
        paint.setColor(SlideApplication.selctedColor);
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(8);

        int halfWidth = getWidth() / 2;
        int halfXWidth = getWidth() / 4;

        int halfHeight = getHeight() / 2;
        int halfXHeight = getHeight() / 4;

        float w = getWidth();
        float h = getHeight();

        // Read on every draw, so a new padding value takes effect when the view next draws. Odd
        // values lose their remainder in PADDING/2.
        int PADDING= LayoutActivity.ImagePadding;


        // Quadrilateral with a slanted left edge ending at the bottom middle
        canvas.drawLine(0+PADDING*2, 0+PADDING, halfWidth + PADDING/2, h-PADDING/2, paint);
        // With width 400, height 300 and padding 10, the path runs from (20,10) to (205,295), then
        // to (395,295), then to (395,10), then back to (20,10).
        canvas.drawLine(halfWidth + PADDING/2, h-PADDING/2, w- (PADDING/2) , h-PADDING/2 , paint);
        canvas.drawLine(w- (PADDING/2), h-PADDING/2, w- (PADDING/2) , 0+PADDING, paint);
        canvas.drawLine(w- (PADDING/2), 0+PADDING, 0+PADDING*2, 0+PADDING , paint);



        // Children draw after the outline, so they cover any part of it they overlap.
        super.dispatchDraw(canvas);
        canvas.restore();
    }

}
