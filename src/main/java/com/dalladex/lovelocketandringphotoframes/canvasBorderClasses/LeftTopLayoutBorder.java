/*
 * Draws a five-sided outline in the shared selected color around a RelativeLayout. The shape is a
 * padded rectangle whose bottom-right corner is cut by a diagonal from the bottom midpoint to the
 * right-side midpoint, and the layout's children are drawn over it. Constructors funnel into init,
 * which sets a software layer. dispatchDraw builds a new paint and recomputes all corners from the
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

public class LeftTopLayoutBorder extends RelativeLayout {
    Paint paint;

    public LeftTopLayoutBorder(Context context) {
        super(context);
        init(context, null, 0);
    }
    public LeftTopLayoutBorder(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }
    public LeftTopLayoutBorder(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    /**
     * Common setup. The single-argument constructor passes null and 0.
     */
    private void init(Context c, AttributeSet attrs, int defStyle) {

        Resources resources = c.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();


        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    protected void dispatchDraw(Canvas canvas) {
        // Matched by the restore call after the children are drawn.
        canvas.save();

        // Built anew each draw so the latest SlideApplication.selctedColor is used.
        paint = new Paint();
        paint.setColor(SlideApplication.selctedColor);
        paint.setAntiAlias(true); // Smooth
        paint.setDither(true); // Dither
        paint.setStyle(Paint.Style.STROKE); // Change the fill style
        paint.setStrokeWidth(8);


        int HalfWidth = getWidth()/2;
        int QuadWidth = getWidth()/4;
        // Integer division, also used for the inline getWidth()/2 below. With width 400, height
        // 600 and ImagePadding 10, the corners are (10,10), (10,595), (195,595), (395,295) and
        // (395,10). The top edge then closes back to (10,10).
        int HalfHeight = getHeight()/2;
        int QuadHeight = getHeight()/4;

        //first
        canvas.drawLine(0+ LayoutActivity.ImagePadding, 0+ LayoutActivity.ImagePadding, (0 + LayoutActivity.ImagePadding), (getHeight() - LayoutActivity.ImagePadding/2), paint);

        //second
        canvas.drawLine(0+ LayoutActivity.ImagePadding, (getHeight() - LayoutActivity.ImagePadding/2), (getWidth()/2 - LayoutActivity.ImagePadding/2), (getHeight() - LayoutActivity.ImagePadding/2), paint);

        //third
        canvas.drawLine((getWidth()/2 - LayoutActivity.ImagePadding/2), (getHeight() - LayoutActivity.ImagePadding/2), (getWidth() - LayoutActivity.ImagePadding/2), (HalfHeight-LayoutActivity.ImagePadding/2), paint);

        //forth
        canvas.drawLine((getWidth() - LayoutActivity.ImagePadding/2), (HalfHeight-LayoutActivity.ImagePadding/2), (getWidth() - LayoutActivity.ImagePadding/2), 0+ LayoutActivity.ImagePadding, paint);

        //five
        canvas.drawLine((getWidth() - LayoutActivity.ImagePadding/2),0+ LayoutActivity.ImagePadding,0+ LayoutActivity.ImagePadding, (0 + LayoutActivity.ImagePadding), paint);


        // Children are drawn after the outline, so they cover it where they overlap.
        super.dispatchDraw(canvas);

        canvas.restore();
    }
}
