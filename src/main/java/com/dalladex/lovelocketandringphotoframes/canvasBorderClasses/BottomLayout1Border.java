/*
 * Relative layout that strokes a closed four-sided outline in SlideApplication.selctedColor, inset
 * by LayoutActivity.ImagePadding, and then lets its children draw over it. dispatchDraw rebuilds
 * the paint, derives the centre from the current size and draws the segments in order: down the
 * left edge, along the bottom, diagonally up-left to a point right of centre, and back along the
 * top to the start. All three constructors funnel into init, which switches the view to a software
 * layer.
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

import com.dalladex.lovelocketandringphotoframes.LayoutActivity;
import com.dalladex.lovelocketandringphotoframes.MultipleImageSelection.adapters.SlideApplication;

public class BottomLayout1Border extends RelativeLayout
{
    Paint strokePaint;


    public BottomLayout1Border(Context context) {
        super(context);
        init(context, null, 0);

    }

    public BottomLayout1Border(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }


    public BottomLayout1Border(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);

    }


    private void init(Context context, AttributeSet attrs, int defStyle) {
        final Resources res = context.getResources();
        DisplayMetrics metrics = res.getDisplayMetrics();
        // Reached from every constructor, so every instance renders through a software layer.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }


    @Override
    protected void dispatchDraw(Canvas canvas)
    {

        canvas.save();




        // Rebuilt on every draw, so a new value in SlideApplication.selctedColor appears on the
        // next redraw.
        strokePaint = new Paint();
        strokePaint.setColor(SlideApplication.selctedColor);
        strokePaint.setAntiAlias(true);
        strokePaint.setDither(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(8f);

        // Integer division happens before the float widening: a 601-pixel width gives 300.0.
        float centerX = getWidth()/2;
        int centerY = getWidth()/4;
        int bCenterX = getHeight()/2;
        int bCenterY = getHeight()/4;
        int left = (0);
        int top = (0);
        float right = (float) getWidth();
        float bottom = (float)getHeight();



        canvas.drawLine((LayoutActivity.ImagePadding), (LayoutActivity.ImagePadding/2), (LayoutActivity.ImagePadding), (bottom-LayoutActivity.ImagePadding), strokePaint);

        canvas.drawLine((LayoutActivity.ImagePadding), (bottom-LayoutActivity.ImagePadding), (right - (LayoutActivity.ImagePadding*2)), (bottom-LayoutActivity.ImagePadding), strokePaint);

        // With width 600 and padding 20, the top-right vertex lands at x = 300 + 100 - 10 = 390.
        canvas.drawLine(right - (LayoutActivity.ImagePadding*2), (bottom-LayoutActivity.ImagePadding), centerX + centerX/3 - LayoutActivity.ImagePadding/2, (LayoutActivity.ImagePadding/2), strokePaint);

        canvas.drawLine(centerX + centerX/3 - LayoutActivity.ImagePadding/2, (LayoutActivity.ImagePadding/2), LayoutActivity.ImagePadding, (LayoutActivity.ImagePadding/2), strokePaint);



        // Children draw after the outline, so they cover it where they overlap.
        super.dispatchDraw(canvas);
        canvas.restore();
    }
}
