/*
 * Relative layout that strokes an upward-pointing triangle in SlideApplication.selctedColor
 * beneath its children, with its apex at the top centre and its base along the bottom, inset by
 * LayoutActivity.ImagePadding. dispatchDraw builds a new paint from the shared colour on each
 * call, so a colour change shows on the next redraw, then draws three segments and calls super.
 * Construction always passes through init, which also sets a software layer.
 */
package com.dalladex.lovelocketandringphotoframes.canvasBorderClasses;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Region;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;

import com.dalladex.lovelocketandringphotoframes.LayoutActivity;
import com.dalladex.lovelocketandringphotoframes.MultipleImageSelection.adapters.SlideApplication;

public class BottomTriangleBorder extends RelativeLayout
{
    /**
     * Pixel value of CORNER_RADIUS for the current display, set once in init.
     */
    private float cornerRadius;
    private final static float CORNER_RADIUS = 180.0f;

    Paint strokePaint = new Paint();
    public static Region r;


    public BottomTriangleBorder(Context context) {
        super(context);
        init(context, null, 0);

    }

    public BottomTriangleBorder(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }


    public BottomTriangleBorder(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);

    }


    private void init(Context context, AttributeSet attrs, int defStyle) {
        final Resources res = context.getResources();
        DisplayMetrics metrics = res.getDisplayMetrics();
        // Converting dp to pixels multiplies by display density: 180 dp becomes 360 px at density
        // 2.0.
        cornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, CORNER_RADIUS, metrics);
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }



    @Override
    protected void dispatchDraw(Canvas canvas)
    {

        canvas.save();




        strokePaint = new Paint();
        strokePaint.setColor(SlideApplication.selctedColor);
        strokePaint.setAntiAlias(true);
        strokePaint.setDither(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(8f);

        float centerX = getWidth()/2;
        int centerY = getWidth()/4;
        int bCenterX = getHeight()/2;
        int bCenterY = getHeight()/4;
        int left = (0);
        int top = (0);
        float right = (float) getWidth();
        float bottom = (float)getHeight();




        // For a 600x400 view with padding 20 the triangle's corners are (40, 380), (300, 20) and
        // (560, 380).
        canvas.drawLine((LayoutActivity.ImagePadding*2), (bottom-LayoutActivity.ImagePadding), centerX, (LayoutActivity.ImagePadding), strokePaint);

        canvas.drawLine((centerX), (LayoutActivity.ImagePadding), (right - (LayoutActivity.ImagePadding*2)), bottom-LayoutActivity.ImagePadding, strokePaint);

        canvas.drawLine(right - (LayoutActivity.ImagePadding*2), bottom-LayoutActivity.ImagePadding, (LayoutActivity.ImagePadding*2), bottom-LayoutActivity.ImagePadding, strokePaint);



        // Children are drawn after the outline, covering it where they overlap.
        super.dispatchDraw(canvas);
        canvas.restore();
    }
}
