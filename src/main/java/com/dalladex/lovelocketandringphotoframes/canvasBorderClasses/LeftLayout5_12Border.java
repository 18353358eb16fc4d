/*
 * Draws a closed four-sided outline with a slanted top edge around a RelativeLayout in the shared
 * selected color, then draws the layout's children over it. The constructors all call init to set
 * a software layer. dispatchDraw recreates the paint on each pass and insets every corner by
 * LayoutActivity.ImagePadding. The bottom edge is inset by only half the padding.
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

public class LeftLayout5_12Border extends RelativeLayout {
    Paint paint;

    public LeftLayout5_12Border(Context context) {
        super(context);
        init(context, null, 0);
    }
    public LeftLayout5_12Border(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }
    public LeftLayout5_12Border(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    /**
     * Shared setup for every constructor. The one-argument form passes null attributes and style
     * 0.
     */
    private void init(Context c, AttributeSet attrs, int defStyle) {

        Resources resources = c.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();


        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    protected void dispatchDraw(Canvas canvas) {
        // Must stay paired with the restore call at the end of this method.
        canvas.save();

        // Built fresh on every draw, which picks up the latest SlideApplication.selctedColor.
        paint = new Paint();
        paint.setColor(SlideApplication.selctedColor);
        paint.setAntiAlias(true); // Smooth
        paint.setDither(true); // Dither
        paint.setStyle(Paint.Style.STROKE); // Change the fill style
        paint.setStrokeWidth(8);


        int HalfWidth = getWidth()/2;
        int QuadWidth = getWidth()/4;
        // Integer division: a height of 601 gives 300. With width 400, height 600 and ImagePadding
        // 10, the corners are (10,20), (10,595), (395,595) and (395,305), and a diagonal closes
        // the shape back to (10,20).
        int HalfHeight = getHeight()/2;
        int QuadHeight = getHeight()/4;

        //first
        canvas.drawLine(0+ LayoutActivity.ImagePadding, 0+ LayoutActivity.ImagePadding*2, 0+ LayoutActivity.ImagePadding, (getHeight() - LayoutActivity.ImagePadding/2), paint);
        //second
        canvas.drawLine(0+ LayoutActivity.ImagePadding, (getHeight() - LayoutActivity.ImagePadding/2), (getWidth() - LayoutActivity.ImagePadding/2), (getHeight() - LayoutActivity.ImagePadding/2), paint);
        //third
        canvas.drawLine((getWidth() - LayoutActivity.ImagePadding/2)  , (getHeight() - LayoutActivity.ImagePadding/2), (getWidth() - LayoutActivity.ImagePadding/2), (HalfHeight+ LayoutActivity.ImagePadding /2), paint);
        //forth
        canvas.drawLine((getWidth() - LayoutActivity.ImagePadding/2), (HalfHeight+ LayoutActivity.ImagePadding /2), 0+ LayoutActivity.ImagePadding, 0+ LayoutActivity.ImagePadding*2, paint);


        // Children are drawn last, over the outline.
        super.dispatchDraw(canvas);

        canvas.restore();
    }
}
