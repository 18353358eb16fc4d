/*
 * Draws a right-triangle outline behind the children of a RelativeLayout, with the right angle at
 * the top left. The left edge sits half the padding in from the view edge, and the top edge sits
 * the full padding down. The right and bottom ends are pulled in by twice the padding held in
 * LayoutActivity.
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

public class TopTriangleLayoutBorder extends RelativeLayout {



    /**
     * Static, so a single Region is shared by every instance of this class.
     */
    public static Region r;

    /**
     * Replaced with a fresh Paint on every draw pass, so a change to the selected color appears
     * the next time the view draws.
     */
    Paint paint ;

    public TopTriangleLayoutBorder(Context context) {
        super(context);
        init(context, null, 0);
    }

    public TopTriangleLayoutBorder(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public TopTriangleLayoutBorder(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        Resources r = context.getResources();
        DisplayMetrics metrics = r.getDisplayMetrics();
        // Renders this view through a software layer instead of hardware acceleration.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        canvas.save();

        paint = new Paint();
        paint.setColor(SlideApplication.selctedColor);
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(8);

        int halfWidth = getWidth() / 2;
        int halfXWidth = getWidth() / 4;

        int halfHeight = getHeight() / 2;
        int halfXHeight = getHeight() / 4;

        float w = getWidth();
        float h = getHeight();

        int PADDING= LayoutActivity.ImagePadding;


        // Right-angled triangle with the right angle at the top left
        canvas.drawLine(PADDING/2, 0+PADDING, w-PADDING*2, 0+PADDING , paint);
        // With width 400, height 300 and padding 10, the path runs from (5,10) to (380,10), down
        // the hypotenuse to (5,280), and up to (5,10).
        canvas.drawLine(w-PADDING*2, 0+PADDING, PADDING/2, h-PADDING*2 , paint);
        canvas.drawLine(PADDING/2, h-PADDING*2, PADDING/2, 0+PADDING , paint);

        // Children draw after the triangle, so they cover any part of it they overlap.
        super.dispatchDraw(canvas);
        canvas.restore();
    }

}
