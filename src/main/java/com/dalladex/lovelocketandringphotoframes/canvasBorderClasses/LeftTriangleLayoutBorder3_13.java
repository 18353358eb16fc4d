/*
 * Draws a four-sided outline in the shared selected color inside a RelativeLayout: a padded top
 * edge, a right edge down to the midpoint, a diagonal down to the lower left, and the left edge
 * back up. The layout's children are then drawn over it. Every constructor reaches init, which
 * sets a software layer. dispatchDraw rebuilds the paint and recalculates the corners from the
 * current size each pass.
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

public class LeftTriangleLayoutBorder3_13 extends RelativeLayout {
    Paint paint;

    public LeftTriangleLayoutBorder3_13(Context context) {
        super(context);
        init(context, null, 0);
    }
    public LeftTriangleLayoutBorder3_13(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }
    public LeftTriangleLayoutBorder3_13(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    /**
     * Shared setup. The one-argument constructor supplies null attributes and style 0.
     */
    private void init(Context c, AttributeSet attrs, int defStyle) {

        Resources resources = c.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();


        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    protected void dispatchDraw(Canvas canvas) {
        // Paired with the restore call after the children are drawn.
        canvas.save();

        // A new Paint each draw reflects the current SlideApplication.selctedColor.
        paint = new Paint();
        paint.setColor(SlideApplication.selctedColor);
        paint.setAntiAlias(true); // Smooth
        paint.setDither(true); // Dither
        paint.setStyle(Paint.Style.STROKE); // Change the fill style
        paint.setStrokeWidth(8);


        int HalfWidth = getWidth()/2;
        int QuadWidth = getWidth()/4;
        int HalfHeight = getHeight()/2;
        // Halves and quarters use integer division. With width 400, height 600 and ImagePadding
        // 10, the corners are (10,10), (395,10), (395,295) and (10,580). The left edge then
        // returns to (10,10).
        int QuadHeight = getHeight()/4;


        //first
        canvas.drawLine((0+ LayoutActivity.ImagePadding), (0+ LayoutActivity.ImagePadding), (getWidth() - LayoutActivity.ImagePadding/2), (0+ LayoutActivity.ImagePadding), paint);
        //second
        canvas.drawLine((getWidth() - LayoutActivity.ImagePadding/2), (0+ LayoutActivity.ImagePadding), (getWidth() - LayoutActivity.ImagePadding/2), (HalfHeight - LayoutActivity.ImagePadding/2), paint);
        //third
        canvas.drawLine((getWidth() - LayoutActivity.ImagePadding/2), (HalfHeight - LayoutActivity.ImagePadding/2), (0 + LayoutActivity.ImagePadding), (getHeight() - LayoutActivity.ImagePadding*2), paint);
        //forth
        canvas.drawLine((0 + LayoutActivity.ImagePadding), (getHeight() - LayoutActivity.ImagePadding*2), (0 + LayoutActivity.ImagePadding), (0 + LayoutActivity.ImagePadding), paint);


        // Drawing children last puts them above the outline.
        super.dispatchDraw(canvas);

        canvas.restore();
    }
}
