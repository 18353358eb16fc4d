/*
 * Relative layout that strokes a right triangle in SlideApplication.selctedColor under its
 * children, filling the upper-left half of the view: a top edge, a diagonal from the top-right
 * corner to the bottom-left, and a left edge, each inset by LayoutActivity.ImagePadding.
 * dispatchDraw rebuilds a 5-pixel paint from the shared colour on every call, draws the three
 * segments and then calls super. All constructors go through init, which sets a software layer and
 * converts CORNER_RADIUS to pixels.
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

public class Cross3_1Border extends RelativeLayout
{
    /**
     * CORNER_RADIUS in pixels for this display, filled in by init.
     */
    private float cornerRadius;
    private final static float CORNER_RADIUS = 180.0f;

    Paint strokePaint = new Paint();
    public static Region r;


    public Cross3_1Border(Context context) {
        super(context);
        init(context, null, 0);

    }

    public Cross3_1Border(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }


    public Cross3_1Border(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);

    }


    private void init(Context context, AttributeSet attrs, int defStyle) {
        final Resources res = context.getResources();
        DisplayMetrics metrics = res.getDisplayMetrics();
        // At display density 3.0, 180 dp converts to 540 px.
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
        strokePaint.setStrokeWidth(5f);

        int centerX = (getWidth()/2);
        int centerY = (getWidth()/4);
        int bCenterX = (getHeight()/2);
        int bCenterY = (getHeight()/4);
        int left = (0);
        int top = (0);
        float right = (float) getWidth();
        float bottom = (float) getHeight();



        // For a 600x400 view with padding 20 the corners are (20, 20), (580, 20) and (20, 380).
        canvas.drawLine((LayoutActivity.ImagePadding), (LayoutActivity.ImagePadding), (right-LayoutActivity.ImagePadding), (LayoutActivity.ImagePadding), strokePaint);

        // This diagonal joins the same two inset corners as the diagonal in Cross3_3Border, so the
        // two triangles meet along it.
        canvas.drawLine((right-LayoutActivity.ImagePadding), (LayoutActivity.ImagePadding), (LayoutActivity.ImagePadding), bottom-LayoutActivity.ImagePadding, strokePaint);

        canvas.drawLine((LayoutActivity.ImagePadding), bottom-LayoutActivity.ImagePadding, (LayoutActivity.ImagePadding), (LayoutActivity.ImagePadding), strokePaint);



        super.dispatchDraw(canvas);
        canvas.restore();
    }
}
