/*
 * Draws a five-pointed star outline behind the children of a RelativeLayout, scaled to the view's
 * full width and height with no padding inset. The width is split into sixths and thirds and the
 * height into sevenths. Ten line segments trace the star in the selected color, from the top point
 * around and back to it.
 */
package com.dalladex.lovelocketandringphotoframes.canvasBorderClasses;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;

import com.dalladex.lovelocketandringphotoframes.MultipleImageSelection.adapters.SlideApplication;

public class StarBorder extends RelativeLayout {

    /**
     * Replaced with a fresh Paint on every draw pass, so a change to the selected color appears
     * the next time the view draws.
     */
    Paint paint;

    public StarBorder(Context context) {
        super(context);
        init(context, null, 0);
    }

    public StarBorder(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public StarBorder(Context context, AttributeSet attrs, int defStyle) {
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

        Path path = new Path();

        int halfWidth = getWidth() / 2;
        int halfXWidth = getWidth() / 4;

        int halfHeight = getHeight() / 2;
        int halfXHeight = getHeight() / 4;

        float w = getWidth();
        float h = getHeight();

        paint = new Paint();
        paint.setColor(SlideApplication.selctedColor);
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(8);

        float w3 = w/3;
        // With width 600 and height 700, w3 = 200 and h7 = 100. The points are (300,0), (200,200),
        // (0,200), (200,400), (100,700), (300,500), (500,700), (400,400), (600,200), (400,200) and
        // back to (300,0).
        float h7 = h/7;

        // Five-pointed star outline, starting at the top point
        canvas.drawLine(halfWidth, 0, w3, 2*h7, paint);

        canvas.drawLine(w3, 2*h7, 0, 2*h7, paint);

        canvas.drawLine(0, 2*h7, w3, 4*h7, paint);

        canvas.drawLine(w3, 4*h7, w/6, h, paint);

        canvas.drawLine(w/6, h, halfWidth, 5*h7, paint);

        canvas.drawLine(halfWidth, 5*h7, 5*(w/6), h, paint);

        // w/6*4 is two thirds of the width, the mirror of w3 about the vertical centre line.
        canvas.drawLine(5*(w/6), h, w/6*4, 4*h7, paint);

        canvas.drawLine(w/6*4, 4*h7, w, 2*h7, paint);

        canvas.drawLine(w, 2*h7, w/6*4, 2*h7, paint);

        canvas.drawLine(w/6*4, 2*h7, halfWidth, 0, paint);

        // Children draw after the star, so they cover any part of it they overlap.
        super.dispatchDraw(canvas);
        canvas.restore();
    }

}
