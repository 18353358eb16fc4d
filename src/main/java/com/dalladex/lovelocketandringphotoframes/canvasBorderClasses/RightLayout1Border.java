/*
 * Draws an L-shaped six-segment outline over a RelativeLayout in the shared selected color, with
 * no padding inset. It covers the right half at full height plus the bottom quarter at full width,
 * and then the layout's children are drawn over it. Constructors call init to set a software
 * layer. dispatchDraw rebuilds the paint and recomputes the corner points from the current size on
 * each pass.
 */
package com.dalladex.lovelocketandringphotoframes.canvasBorderClasses;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.RelativeLayout;

import com.dalladex.lovelocketandringphotoframes.MultipleImageSelection.adapters.SlideApplication;

public class RightLayout1Border extends RelativeLayout {
    Paint paint;

    public RightLayout1Border(Context context) {
        super(context);
        init(context, null, 0);
    }
    public RightLayout1Border(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }
    public RightLayout1Border(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context c, AttributeSet attrs, int defStyle) {

        Resources resources = c.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();


        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    protected void dispatchDraw(Canvas canvas) {
        // Matched by the restore call once the children are drawn.
        canvas.save();

        // A fresh Paint each draw applies the latest SlideApplication.selctedColor.
        paint = new Paint();
        paint.setColor(SlideApplication.selctedColor);
        paint.setAntiAlias(true); // Smooth
        paint.setDither(true); // Dither
        paint.setStyle(Paint.Style.STROKE); // Change the fill style
        paint.setStrokeWidth(8);


        int HalfWidth = getWidth()/2;
        int QuadWidth = getWidth()/4;
        int HalfHeight = getHeight()/2;
        // Integer division, so a height of 602 gives an inner corner at 301 + 150 = 451. With
        // width 400 and height 600, the path runs (200,0), (200,450), (0,450), (0,600), (400,600),
        // (400,0) and back to (200,0).
        int QuadHeight = getHeight()/4;

        //first
        canvas.drawLine((HalfWidth), 0, (HalfWidth), (HalfHeight + QuadHeight), paint);
        //second
        canvas.drawLine((HalfWidth), (HalfHeight + QuadHeight), 0, (HalfHeight + QuadHeight), paint);
        //third
        canvas.drawLine(0, (HalfHeight + QuadHeight), 0, getHeight(), paint);
        //forth
        canvas.drawLine(0, getHeight(), getWidth(), getHeight(), paint);

         //five
        canvas.drawLine(getWidth(), getHeight(), getWidth(), 0, paint);
        //six
        canvas.drawLine(getWidth(), 0, (HalfWidth), 0, paint);




        // Outer sides lie on the view's edges, so half the stroke falls outside. Children drawn
        // here cover the outline.
        super.dispatchDraw(canvas);

        canvas.restore();
    }
}
