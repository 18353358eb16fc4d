/*
 * Relative layout that strokes a four-sided outline in SlideApplication.selctedColor under its
 * children, with a vertical left side, a flat bottom, a slanted right side and a top edge that
 * stops at the horizontal centre. Distances from the edges come from LayoutActivity.ImagePadding,
 * read on every draw, and the paint is rebuilt each time from the shared colour before super draws
 * the children. All constructors share init, which puts the view on a software layer.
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

public class BottomLayoutBorder extends RelativeLayout
{
    Paint strokePaint;


    public BottomLayoutBorder(Context context) {
        super(context);
        init(context, null, 0);

    }

    public BottomLayoutBorder(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }


    public BottomLayoutBorder(Context context, AttributeSet attrs, int defStyle) {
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

        // Half the width by integer division, then widened; it marks where the top edge ends and
        // the slant begins.
        float centerX = getWidth()/2;
        int centerY = getWidth()/4;
        int bCenterX = getHeight()/2;
        int bCenterY = getHeight()/4;
        int left = (0);
        int top = (0);
        float right = (float) getWidth();
        float bottom = (float)getHeight();



        // For a 600x400 view with padding 20 the outline visits (20, 10), (20, 380), (560, 380),
        // (300, 10) and returns to (20, 10).
        canvas.drawLine((LayoutActivity.ImagePadding), (LayoutActivity.ImagePadding/2), (LayoutActivity.ImagePadding), (bottom-LayoutActivity.ImagePadding), strokePaint);

        canvas.drawLine((LayoutActivity.ImagePadding), (bottom-LayoutActivity.ImagePadding), (right - (LayoutActivity.ImagePadding*2)), (bottom-LayoutActivity.ImagePadding), strokePaint);

        canvas.drawLine(right - (LayoutActivity.ImagePadding*2), (bottom-LayoutActivity.ImagePadding), centerX, (LayoutActivity.ImagePadding/2), strokePaint);

        canvas.drawLine(centerX, (LayoutActivity.ImagePadding/2), LayoutActivity.ImagePadding, (LayoutActivity.ImagePadding/2), strokePaint);



        // Drawn last so children appear above the outline.
        super.dispatchDraw(canvas);
        canvas.restore();
    }
}
