/*
 * Draws a stepped eight-segment outline over the full bounds of a RelativeLayout in the shared
 * selected color, with no padding inset, then lets the layout draw its children above it. The
 * constructors route into init, which sets a software layer. On each pass, dispatchDraw derives
 * the step points from the current width and height, so the shape follows any resize.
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

public class LeftLayout4Border extends RelativeLayout {
    Paint paint;

    public LeftLayout4Border(Context context) {
        super(context);
        init(context, null, 0);
    }
    public LeftLayout4Border(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }
    public LeftLayout4Border(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context c, AttributeSet attrs, int defStyle) {

        Resources resources = c.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();


        setLayerType(LAYER_TYPE_SOFTWARE, null);

    }

    protected void dispatchDraw(Canvas canvas) {
        // Paired with the restore call at the end so the canvas state stays balanced.
        canvas.save();

        // Rebuilt on each draw so the current SlideApplication.selctedColor is used.
        paint = new Paint();
        paint.setColor(SlideApplication.selctedColor);
        paint.setAntiAlias(true); // Smooth
        paint.setDither(true); // Dither
        paint.setStyle(Paint.Style.STROKE); // Change the fill style
        paint.setStrokeWidth(8);


        // The division is done on ints before widening to float, so a width of 401 gives 200.0,
        // not 200.5.
        float HalfWidth = getWidth()/2;
        int QuadWidth = getWidth()/4;
        float HalfHeight = getHeight()/2;
        int QuadHeight = getHeight()/4;

        // With width 400 and height 600: SmallBase is about 66.67, Left2 about 266.67, Left3 about
        // 133.33, Top1 200 and Top2 400. The path therefore steps from the top-right corner down
        // to y 200, in to x 266.67, down to y 400, in to x 133.33, down to the bottom, then across
        // and up the left side.
        float SmallBase = HalfWidth/3;
        float BigBase = getWidth();

        float Left2 = HalfWidth +SmallBase;
        float Left3 = HalfWidth -SmallBase;

        float Top1 = HalfHeight - HalfHeight/3;
        float Top2 = HalfHeight + HalfHeight/3;

        // BigBase, bottom and 0 lie on the view's own edges, so half of the 8-pixel stroke on
        // those sides falls outside the view's bounds.
        float bottom = getHeight();

        //first
        canvas.drawLine(BigBase, 0, BigBase, Top1, paint);

        //second
        canvas.drawLine(BigBase, Top1, Left2, Top1, paint);

        //third
        canvas.drawLine(Left2, Top1, Left2, Top2, paint);

        //forth
        canvas.drawLine(Left2, Top2, Left3, Top2, paint);

        //five
        canvas.drawLine(Left3, Top2, Left3, bottom, paint);
        //six
        canvas.drawLine(Left3, bottom, 0, bottom, paint);
        //seven
        canvas.drawLine(0, bottom, 0, 0, paint);
        //eight
        canvas.drawLine(0, 0, BigBase, 0, paint);


        // Children are drawn after the outline and so cover it wherever they overlap.
        super.dispatchDraw(canvas);

        canvas.restore();
    }
}
