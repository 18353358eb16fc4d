/*
 * Draws a four-sided outline beneath the children of a RelativeLayout. The left, bottom and right
 * edges are straight, and the top edge falls from a quarter of the height on the left to three
 * quarters on the right. The lines sit on the view's edges with no padding inset.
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

import com.dalladex.lovelocketandringphotoframes.MultipleImageSelection.adapters.SlideApplication;

public class RoundedCornerLayoutBorder extends RelativeLayout {

    /**
     * Replaced with a fresh Paint on every draw pass, so a change to the selected color appears
     * the next time the view draws.
     */
    Paint paint;

    public RoundedCornerLayoutBorder(Context context) {
        super(context);
        init(context, null, 0);
    }

    public RoundedCornerLayoutBorder(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public RoundedCornerLayoutBorder(Context context, AttributeSet attrs, int defStyle) {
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


        // Quadrilateral with a slanted top edge from a quarter down on the left to three quarters down on the right
        float h4 = halfXHeight;
        // halfXHeight and halfHeight come from integer division, so a height of 402 gives h4 = 100
        // and h2 = 201, putting the right end of the slant at y = 301.
        float h2 = halfHeight;
        // With width 400 and height 400, the path runs from (0,100) down to (0,400), across to
        // (400,400), up to (400,300), and back along the slant to (0,100).
        canvas.drawLine(0, h4, 0, h, paint);
        canvas.drawLine(0, h, w, h, paint);
        canvas.drawLine(w, h, w, h4+h2, paint);
        canvas.drawLine(w, h4+h2, 0, h4, paint);



        // Children draw after the outline, so they cover any part of it they overlap.
        super.dispatchDraw(canvas);
        canvas.restore();
    }

}
