/*
 * Draws a right-triangle outline inside a RelativeLayout in the shared selected color, then draws
 * the layout's children over it. The hypotenuse runs from the padded top-left down to the padded
 * bottom-right, and the right angle sits at the bottom-left. Constructors call init to set a
 * software layer. dispatchDraw creates a new paint and draws three segments each pass.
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

public class LeftLayoutBorder3_14 extends RelativeLayout {
    Paint paint;
    /**
     * Static, so one value is shared by every instance of this class.
     */
    public static Region r;

    public LeftLayoutBorder3_14(Context context) {
        super(context);
        init(context, null, 0);
    }
    public LeftLayoutBorder3_14(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }
    public LeftLayoutBorder3_14(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    /**
     * Shared by all constructors. The one-argument form passes null attributes and style 0.
     */
    private void init(Context c, AttributeSet attrs, int defStyle) {

        Resources resources = c.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();


        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    protected void dispatchDraw(Canvas canvas) {
        // Paired with the restore call at the end, keeping the canvas state balanced.
        canvas.save();

            // A fresh Paint per draw reads SlideApplication.selctedColor each time.
            paint = new Paint();
            paint.setColor(SlideApplication.selctedColor);
            paint.setAntiAlias(true); // Smooth
            paint.setDither(true); // Dither
            paint.setStyle(Paint.Style.STROKE); // Change the fill style
            paint.setStrokeWidth(8);


            int HalfWidth = getWidth()/2;
            int QuadWidth = getWidth()/4;
            int HalfHeight = getHeight()/2;
            int QuadHeight = getHeight()/4;

            //first
            canvas.drawLine(0+ LayoutActivity.ImagePadding, 0+ LayoutActivity.ImagePadding*2, (getWidth() - LayoutActivity.ImagePadding), (getHeight() - LayoutActivity.ImagePadding), paint);
            //second
            canvas.drawLine((getWidth() - LayoutActivity.ImagePadding), (getHeight() - LayoutActivity.ImagePadding), 0+ LayoutActivity.ImagePadding, (getHeight() - LayoutActivity.ImagePadding), paint);
            //third
            canvas.drawLine(0+ LayoutActivity.ImagePadding, (getHeight() - LayoutActivity.ImagePadding), 0+ LayoutActivity.ImagePadding, (0+ LayoutActivity.ImagePadding*2), paint);


            // With width 400, height 600 and ImagePadding 10, the three segments above join
            // (10,20), (390,590) and (10,590). Children are then drawn over that triangle.
            super.dispatchDraw(canvas);

            canvas.restore();
    }
}
