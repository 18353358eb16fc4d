/*
 * Relative layout that strokes a trapezoid in SlideApplication.selctedColor beneath its children:
 * a wide base near the bottom and a narrower top edge centred horizontally, both inset by
 * LayoutActivity.ImagePadding. dispatchDraw rebuilds the paint from the shared colour on each
 * call, works out the horizontal centre from the current width, draws the outline segments and
 * only then calls super so children land on top. All constructors go through init, which selects a
 * software layer.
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

public class BottomLayout5_7Border extends RelativeLayout
{
    Paint strokePaint;


    public BottomLayout5_7Border(Context context) {
        super(context);
        init(context, null, 0);

    }

    public BottomLayout5_7Border(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }


    public BottomLayout5_7Border(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);

    }


    private void init(Context context, AttributeSet attrs, int defStyle) {
        final Resources res = context.getResources();
        DisplayMetrics metrics = res.getDisplayMetrics();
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

        // Truncating division before widening: a width of 601 gives centerX 300.0.
        float centerX = getWidth()/2;
        int centerY = getWidth()/4;
        int bCenterX = getHeight()/2;
        int bCenterY = getHeight()/4;
        int left = (0);
        int top = (0);
        float right = (float) getWidth();
        float bottom = (float)getHeight();


        // Left slant: for a 600x400 view with padding 20 it runs from (40, 380) up to (210, 10).
        canvas.drawLine((LayoutActivity.ImagePadding*2), (bottom-LayoutActivity.ImagePadding), centerX - (centerX/3) + (LayoutActivity.ImagePadding/2), (LayoutActivity.ImagePadding/2), strokePaint);

        // The top edge reaches one third of the half-width either side of centre, pulled in by
        // half the padding at each end: 210 to 390 in the same example.
        canvas.drawLine(centerX - (centerX/3) + (LayoutActivity.ImagePadding/2), (LayoutActivity.ImagePadding/2), centerX + (centerX/3) - (LayoutActivity.ImagePadding/2), (LayoutActivity.ImagePadding/2), strokePaint);

        canvas.drawLine(centerX + (centerX/3) - (LayoutActivity.ImagePadding/2), (LayoutActivity.ImagePadding/2), right - (LayoutActivity.ImagePadding*2), bottom-LayoutActivity.ImagePadding, strokePaint);

        // The base closes the shape back at the starting corner, running from 560 to 40 in the
        // example.
        canvas.drawLine(right - (LayoutActivity.ImagePadding*2), bottom-LayoutActivity.ImagePadding, (LayoutActivity.ImagePadding*2), bottom-LayoutActivity.ImagePadding, strokePaint);

        canvas.drawLine((LayoutActivity.ImagePadding*2), bottom-LayoutActivity.ImagePadding, (LayoutActivity.ImagePadding*2), bottom-LayoutActivity.ImagePadding, strokePaint);



        super.dispatchDraw(canvas);
        canvas.restore();
    }
}
