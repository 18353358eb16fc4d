/*
 * Draws a triangle outline behind a RelativeLayout's children. On each dispatchDraw it builds an
 * 8-pixel stroke paint in the color held in SlideApplication.selctedColor, traces the triangle
 * from the top-center apex to the two bottom corners, and then lets the layout draw its children.
 * Because the color is read on every draw, a changed color appears after the view's next redraw.
 */
package com.dalladex.lovelocketandringphotoframes.canvasBorderClasses;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;

import com.dalladex.lovelocketandringphotoframes.MultipleImageSelection.adapters.SlideApplication;

public class TriangleBorder extends RelativeLayout {

    Paint borderPaint;

    public TriangleBorder(Context context) {
        super(context);
        init(context, null, 0);
    }

    public TriangleBorder(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public TriangleBorder(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        Resources r = context.getResources();
        DisplayMetrics metrics = r.getDisplayMetrics();
        // All drawing for this view, the border lines included, goes through a software layer.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        canvas.save();

        // The division is done in integers before widening, so a width of 101 puts the apex at x =
        // 50.0.
        float centerX = getWidth() / 2;
        int quarterX = getWidth() / 4;
        int centerY = getHeight() / 2;
        int quarterY = getHeight() / 4;
        float rightX = getWidth();
        float rightY = getHeight();

        borderPaint = new Paint();
        borderPaint.setColor(SlideApplication.selctedColor);
        borderPaint.setAntiAlias(true);
        borderPaint.setDither(true);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(8f);

        // The lines are drawn before super.dispatchDraw, so child views paint over the border
        // wherever they overlap it.
        canvas.drawLine(centerX, 0, rightX, rightY, borderPaint);
        canvas.drawLine(rightX, rightY, 0, rightY, borderPaint);
        canvas.drawLine(0, rightY, centerX, 0, borderPaint);

        super.dispatchDraw(canvas);

        canvas.restore();
    }

}
