/*
 * Relative layout that strokes a right triangle in SlideApplication.selctedColor under its
 * children, covering the lower-right half of the view: a right edge, a bottom edge and a diagonal
 * back up to the top-right corner, each inset by LayoutActivity.ImagePadding. dispatchDraw
 * rebuilds a 5-pixel paint from the shared colour on every call so colour changes appear on the
 * next redraw, draws the three segments and then calls super. Every constructor reaches init,
 * which sets a software layer.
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

public class Cross3_3Border extends RelativeLayout {


    Paint strokePaint = new Paint();
    public static Region r;


    public Cross3_3Border(Context context) {
        super(context);
        init(context, null, 0);

    }

    public Cross3_3Border(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }


    public Cross3_3Border(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);

    }


    private void init(Context context, AttributeSet attrs, int defStyle) {
        final Resources res = context.getResources();
        DisplayMetrics metrics = res.getDisplayMetrics();
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }


    @Override
    protected void dispatchDraw(Canvas canvas) {

        canvas.save();


        strokePaint = new Paint();
        strokePaint.setColor(SlideApplication.selctedColor);
        strokePaint.setAntiAlias(true);
        strokePaint.setDither(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(5f);

        int centerX = (getWidth() / 2);
        int centerY = (getWidth() / 4);
        int bCenterX = (getHeight() / 2);
        int bCenterY = (getHeight() / 4);
        int left = (0);
        int top = (0);
        float right = (float) getWidth();
        float bottom = (float) getHeight();


        // For a 600x400 view with padding 20 the corners are (580, 20), (580, 380) and (20, 380).
        canvas.drawLine((right-(LayoutActivity.ImagePadding)), (LayoutActivity.ImagePadding), (right-(LayoutActivity.ImagePadding)), (bottom-LayoutActivity.ImagePadding), strokePaint);

        canvas.drawLine((right - (LayoutActivity.ImagePadding)), (bottom-LayoutActivity.ImagePadding), ((LayoutActivity.ImagePadding)), (bottom-LayoutActivity.ImagePadding), strokePaint);

        // This diagonal joins the same inset corners as the one in Cross3_1Border, so the two
        // triangles share a hypotenuse.
        canvas.drawLine(((LayoutActivity.ImagePadding)), (bottom-LayoutActivity.ImagePadding), (right - (LayoutActivity.ImagePadding)), (LayoutActivity.ImagePadding), strokePaint);



        // Children draw after the triangle and cover it where they overlap.
        super.dispatchDraw(canvas);
        canvas.restore();
    }
}
