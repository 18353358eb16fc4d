/*
 * Relative layout that strokes a six-sided band running diagonally from the bottom-left to the
 * top-right of the view, in SlideApplication.selctedColor and underneath its children. Corner
 * positions come from half the width, half the height and LayoutActivity.ImagePadding, recomputed
 * on every draw. dispatchDraw builds a 5-pixel paint from the shared colour, draws the six
 * segments as a closed loop and then calls super. Constructors all pass through init, which sets a
 * software layer.
 */
package com.dalladex.lovelocketandringphotoframes.canvasBorderClasses;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Region;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;

import com.dalladex.lovelocketandringphotoframes.LayoutActivity;
import com.dalladex.lovelocketandringphotoframes.MultipleImageSelection.adapters.SlideApplication;

public class Cross3_2Border extends RelativeLayout
{


    Paint strokePaint = new Paint();
    public static Region r;


    public Cross3_2Border(Context context) {
        super(context);
        init(context, null, 0);

    }

    public Cross3_2Border(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }


    public Cross3_2Border(Context context, AttributeSet attrs, int defStyle) {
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
        strokePaint.setStrokeWidth(5f);

        float centerX = getWidth()/2;
        int centerY = getWidth()/4;
        // Holds half the height, not the width; it fixes where the right and left edges stop.
        float bCenterX = getHeight()/2;
        int bCenterY = getHeight()/4;
        int left = (0);
        int top = (0);
        float right = (float) getWidth();
        float bottom = (float)getHeight();


        // Traced for a 600x400 view with padding 20, the loop visits (310, 20), (580, 20), (580,
        // 190), (290, 380), (20, 380), (20, 210) and back to (310, 20).
        canvas.drawLine((centerX+(LayoutActivity.ImagePadding/2)), (LayoutActivity.ImagePadding), (right-LayoutActivity.ImagePadding), (LayoutActivity.ImagePadding), strokePaint);

        canvas.drawLine((right-LayoutActivity.ImagePadding), (LayoutActivity.ImagePadding), (right-LayoutActivity.ImagePadding), (bCenterX-(LayoutActivity.ImagePadding/2)), strokePaint);

        // The right edge stops half a padding above mid-height and the left edge half a padding
        // below it; in the example both slants then span 290 across and 190 vertically, so they
        // run parallel.
        canvas.drawLine((right-LayoutActivity.ImagePadding), (bCenterX-(LayoutActivity.ImagePadding/2)), (centerX-(LayoutActivity.ImagePadding/2)), bottom-LayoutActivity.ImagePadding, strokePaint);

        canvas.drawLine((centerX-(LayoutActivity.ImagePadding/2)), bottom-LayoutActivity.ImagePadding, (LayoutActivity.ImagePadding), bottom-LayoutActivity.ImagePadding,strokePaint);

        canvas.drawLine((LayoutActivity.ImagePadding), bottom-LayoutActivity.ImagePadding, (LayoutActivity.ImagePadding), (bCenterX+(LayoutActivity.ImagePadding/2)), strokePaint);

        canvas.drawLine((LayoutActivity.ImagePadding), (bCenterX+(LayoutActivity.ImagePadding/2)), centerX+(LayoutActivity.ImagePadding/2), (LayoutActivity.ImagePadding), strokePaint);


        super.dispatchDraw(canvas);
        canvas.restore();
    }
}
