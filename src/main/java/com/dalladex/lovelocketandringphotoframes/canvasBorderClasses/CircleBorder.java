/*
 * Relative layout that strokes a circle in SlideApplication.selctedColor, centred on the canvas
 * and inset by LayoutActivity.ImagePadding, before letting its children draw over it. Every
 * constructor calls init, which puts the view on a software layer.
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

public class CircleBorder extends RelativeLayout
{


    Paint strokePaint = new Paint();


    public CircleBorder(Context context) {
        super(context);
        init(context, null, 0);

    }

    public CircleBorder(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }


    public CircleBorder(Context context, AttributeSet attrs, int defStyle) {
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


        // Size is taken from the canvas handed to dispatchDraw rather than from the view's own
        // width and height.
        int w = canvas.getWidth();
        int h = canvas.getHeight();
        // Integer halving: a 401-pixel-wide canvas gives cx 200.
        int cx = w / 2;
        int cy = h / 2;


        // A new paint on each pass picks up the current shared colour at an 8-pixel stroke.
        strokePaint = new Paint();
        strokePaint.setColor(SlideApplication.selctedColor);
        strokePaint.setAntiAlias(true);
        strokePaint.setDither(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(8f);

        // The radius is the smaller of the inset half-width and the inset half-height. For a 400x300
        // canvas with padding 10, that is min(190, 140) = 140.
        canvas.drawCircle(cx, cy, Math.min(cx, cy) - LayoutActivity.ImagePadding, strokePaint);


        // Children draw after the circle, so the ring sits beneath them.
        super.dispatchDraw(canvas);
        canvas.restore();
    }
}
