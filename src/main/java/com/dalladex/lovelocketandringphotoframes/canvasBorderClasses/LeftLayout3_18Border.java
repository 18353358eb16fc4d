/*
 * Draws a closed four-sided outline around a RelativeLayout in a shared selected color, then lets
 * the layout draw its children on top. Each constructor calls init, which switches the view to a
 * software layer. On every pass, dispatchDraw builds a fresh paint, strokes four connected
 * segments inset by LayoutActivity.ImagePadding, and only then calls the superclass to draw the
 * children.
 */
package com.dalladex.lovelocketandringphotoframes.canvasBorderClasses;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.RelativeLayout;

import com.dalladex.lovelocketandringphotoframes.LayoutActivity;
import com.dalladex.lovelocketandringphotoframes.MultipleImageSelection.adapters.SlideApplication;

public class LeftLayout3_18Border extends RelativeLayout {
    Paint paint;

    public LeftLayout3_18Border(Context context) {
        super(context);
        init(context, null, 0);
    }
    public LeftLayout3_18Border(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }
    public LeftLayout3_18Border(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    /**
     * Setup shared by all three constructors. The one-argument constructor passes null attributes
     * and style 0.
     */
    private void init(Context c, AttributeSet attrs, int defStyle) {

        Resources resources = c.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();


        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    protected void dispatchDraw(Canvas canvas) {
        // Paired with the restore call after the children are drawn, so canvas state stays
        // balanced for the parent's drawing.
        canvas.save();

            // A new Paint is built on every draw, so a change to SlideApplication.selctedColor
            // appears the next time this view is redrawn.
            paint = new Paint();
            paint.setColor(SlideApplication.selctedColor);
            paint.setAntiAlias(true); // Smooth
            paint.setDither(true); // Dither
            paint.setStyle(Paint.Style.STROKE); // Change the fill style
            paint.setStrokeWidth(8);


            int HalfWidth = getWidth()/2;
            int QuadWidth = getWidth()/4;
            // Integer division, so heights of 600 and 601 both give 300. With width 400, height
            // 600 and ImagePadding 10, the outline runs from (10,20) down to (10,590), right to
            // (395,590), up to (395,305), then diagonally back to (10,20).
            int HalfHeight = getHeight()/2;
            int QuadHeight = getHeight()/4;

            //first
            canvas.drawLine(0+ LayoutActivity.ImagePadding, 0+ LayoutActivity.ImagePadding*2, 0+ LayoutActivity.ImagePadding, (getHeight() - LayoutActivity.ImagePadding), paint);
            //second
            canvas.drawLine(0+ LayoutActivity.ImagePadding, (getHeight() - LayoutActivity.ImagePadding), (getWidth() - LayoutActivity.ImagePadding/2), (getHeight() - LayoutActivity.ImagePadding), paint);
            //third
            canvas.drawLine((getWidth() - LayoutActivity.ImagePadding/2)  , (getHeight() - LayoutActivity.ImagePadding), (getWidth() - LayoutActivity.ImagePadding/2), (HalfHeight+ LayoutActivity.ImagePadding /2), paint);
            //forth
            canvas.drawLine((getWidth() - LayoutActivity.ImagePadding/2), (HalfHeight+ LayoutActivity.ImagePadding /2), 0+ LayoutActivity.ImagePadding, 0+ LayoutActivity.ImagePadding*2, paint);


            // Called after the outline, so any child that overlaps the stroke is drawn over it.
            super.dispatchDraw(canvas);

            canvas.restore();
    }
}
