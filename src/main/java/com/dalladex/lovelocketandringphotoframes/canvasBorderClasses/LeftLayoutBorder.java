/*
 * Draws a closed quadrilateral outline around a RelativeLayout in the shared selected color, then
 * lets the layout draw its children. The left edge starts a quarter of the way down and the right
 * edge stops three quarters down, joined by a diagonal top. Every constructor reaches init, which
 * sets a software layer. dispatchDraw rebuilds the paint and recomputes the corners from the
 * current size on each pass.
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

public class LeftLayoutBorder extends RelativeLayout {
    Paint paint;

    public LeftLayoutBorder(Context context) {
        super(context);
        init(context, null, 0);
    }
    public LeftLayoutBorder(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }
    public LeftLayoutBorder(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    /**
     * Common setup for all constructors. The single-argument constructor passes null and 0 here.
     */
    private void init(Context c, AttributeSet attrs, int defStyle) {

        Resources resources = c.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();


        setLayerType(LAYER_TYPE_SOFTWARE, null);

    }

    protected void dispatchDraw(Canvas canvas) {
        // Balanced by the restore call once the children are drawn.
        canvas.save();

            // Recreated per draw, so the stroke color always matches SlideApplication.selctedColor
            // at draw time.
            paint = new Paint();
            paint.setColor(SlideApplication.selctedColor);
            paint.setAntiAlias(true); // Smooth
            paint.setDither(true); // Dither
            paint.setStyle(Paint.Style.STROKE); // Change the fill style
            paint.setStrokeWidth(8);


            int HalfWidth = getWidth()/2;
            int QuadWidth = getWidth()/4;
            int HalfHeight = getHeight()/2;
            // Both quotients are integer divisions, so a height of 602 puts the right corner at
            // 301 + 150 = 451, not 451.5. With width 400, height 600 and ImagePadding 10, the
            // corners are (10,155), (10,590), (390,590) and (390,455).
            int QuadHeight = getHeight()/4;

            //first
            canvas.drawLine(0+ LayoutActivity.ImagePadding, (QuadHeight + LayoutActivity.ImagePadding /2), 0+ LayoutActivity.ImagePadding, (getHeight() - LayoutActivity.ImagePadding ), paint);
            //second
            canvas.drawLine(0+ LayoutActivity.ImagePadding, (getHeight() - LayoutActivity.ImagePadding), (getWidth() - LayoutActivity.ImagePadding), (getHeight() - LayoutActivity.ImagePadding ), paint);
            //third
            canvas.drawLine((getWidth() - LayoutActivity.ImagePadding)  , (getHeight() - LayoutActivity.ImagePadding), (getWidth() - LayoutActivity.ImagePadding), (HalfHeight+QuadHeight + LayoutActivity.ImagePadding /2), paint);
            //forth
            canvas.drawLine((getWidth() - LayoutActivity.ImagePadding), (HalfHeight+QuadHeight + LayoutActivity.ImagePadding /2), 0+ LayoutActivity.ImagePadding, (QuadHeight + LayoutActivity.ImagePadding /2), paint);


            // Drawing children after the border places them on top of it.
            super.dispatchDraw(canvas);

            canvas.restore();
    }
}
