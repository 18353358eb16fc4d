/*
 * Draws an inverted trapezoid outline behind the children of a RelativeLayout. The wide top edge
 * is inset by twice the padding on each side, and the narrower bottom edge is centred on the view.
 * The bottom corners lie one sixth of the width either side of the centre, computed from the
 * integer half width.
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

public class TopLayout5_7Border extends RelativeLayout {

    /**
     * Replaced with a fresh Paint on every draw pass, so a change to the selected color appears
     * the next time the view draws.
     */
    Paint paint;

    public TopLayout5_7Border(Context context) {
        super(context);
        init(context, null, 0);
    }

    public TopLayout5_7Border(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public TopLayout5_7Border(Context context, AttributeSet attrs, int defStyle) {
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

        // z is a third of the half width. A width of 600 gives halfWidth 300, z 100, and bottom
        // corners at x = 200 and x = 400. A width of 601 gives the same values, because halfWidth
        // truncates to 300.
        float z = halfWidth/3.0f;
        float w_1by3 = halfWidth - z;
        float w_2by3 = halfWidth + z;


        // Inverted trapezoid: full width at the top, narrowed around the middle at the bottom
        canvas.drawLine(0+PADDING*2, PADDING, w_1by3+ PADDING/2, h-PADDING/2, paint);
        // With width 600, height 300 and padding 10, the path runs from (20,10) to (205,295),
        // across to (395,295), up to (580,10), and back along the top to (20,10).
        canvas.drawLine(w_1by3+ PADDING/2, h-PADDING/2, w_2by3-PADDING/2 , h-PADDING/2 , paint);
        canvas.drawLine(w_2by3-PADDING/2, h - PADDING/2, w-PADDING*2 , PADDING, paint);
        canvas.drawLine(w- PADDING*2, PADDING, 0+PADDING*2, PADDING , paint);
        canvas.drawLine(0+PADDING*2, PADDING, 0+PADDING*2, PADDING , paint);



        // Children draw after the outline, so they cover any part of it they overlap.
        super.dispatchDraw(canvas);
        canvas.restore();
    }

}
