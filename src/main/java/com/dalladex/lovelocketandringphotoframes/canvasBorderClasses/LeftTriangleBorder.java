/*
 * Draws a triangle outline pointing right, in the shared selected color, inside a RelativeLayout,
 * then draws the layout's children over it. Two sides run from the padded left edge to an apex at
 * the right edge's vertical midpoint, and the left side closes the shape. Constructors call init
 * to set a software layer. dispatchDraw replaces the paint and draws three segments on every pass.
 */
package com.dalladex.lovelocketandringphotoframes.canvasBorderClasses;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Region;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.RelativeLayout;

import com.dalladex.lovelocketandringphotoframes.LayoutActivity;
import com.dalladex.lovelocketandringphotoframes.MultipleImageSelection.adapters.SlideApplication;

public class LeftTriangleBorder extends RelativeLayout {
    /**
     * The instance created here is replaced at the start of every dispatchDraw.
     */
    Paint paint = new Paint();
    /**
     * Static, so all instances share one value.
     */
    public static Region r;

    public LeftTriangleBorder(Context context) {
        super(context);
        init(context, null, 0);
    }
    public LeftTriangleBorder(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }
    public LeftTriangleBorder(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context c, AttributeSet attrs, int defStyle) {

        Resources resources = c.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();


        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    protected void dispatchDraw(Canvas canvas) {
        // Balanced by the restore call at the end of the method.
        canvas.save();

        // Replaces the paint each draw so SlideApplication.selctedColor is read fresh.
        paint = new Paint();
        paint.setColor(SlideApplication.selctedColor);
        paint.setAntiAlias(true); // Smooth
        paint.setDither(true); // Dither
        paint.setStyle(Paint.Style.STROKE); // Change the fill style
        paint.setStrokeWidth(8);


        int HalfWidth = getWidth()/2;
        int QuadWidth = getWidth()/4;
        // Integer division: heights of 600 and 601 both put the apex at y 300, which is not
        // shifted by padding. With width 400, height 600 and ImagePadding 10, the vertices are
        // (10,20), (390,300) and (10,580).
        int HalfHeight = getHeight()/2;
        int QuadHeight = getHeight()/4;

        //first
        canvas.drawLine(0+ LayoutActivity.ImagePadding, 0+ LayoutActivity.ImagePadding*2, (getWidth() - LayoutActivity.ImagePadding), (HalfHeight), paint);

        //second
        canvas.drawLine((getWidth() - LayoutActivity.ImagePadding), (HalfHeight), 0+ LayoutActivity.ImagePadding, (getHeight() - LayoutActivity.ImagePadding*2), paint);

        //third
        canvas.drawLine(0+ LayoutActivity.ImagePadding,(getHeight() - LayoutActivity.ImagePadding*2), 0+ LayoutActivity.ImagePadding, (0 + LayoutActivity.ImagePadding*2), paint);


        // Children are drawn over the triangle.
        super.dispatchDraw(canvas);

        canvas.restore();
    }
}
