/*
 * Draws the outline of a shape across the top of a RelativeLayout, behind its children. The shape
 * has a flat top edge, a short left edge, a longer right edge and a slanted bottom edge. The slant
 * runs from a quarter of the height on the left to three quarters on the right, so the area below
 * it gets no border.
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

public class TopLayoutBorder extends RelativeLayout {

    /**
     * Replaced with a fresh Paint on every draw pass, so a change to the selected color appears
     * the next time the view draws.
     */
    Paint paint;

    public TopLayoutBorder(Context context) {
        super(context);
        init(context, null, 0);
    }

    public TopLayoutBorder(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public TopLayoutBorder(Context context, AttributeSet attrs, int defStyle) {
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

        // Top shape whose bottom edge slants from a quarter down on the left to three quarters down on the right
        canvas.drawLine(0+PADDING, 0+PADDING, PADDING, halfXHeight-PADDING/2 , paint);
        // With width 400, height 400 and padding 10, halfXHeight is 100 and halfHeight is 200. The
        // path runs from (10,10) to (10,95), down the slant to (390,295), up to (390,10), and back
        // to (10,10).
        canvas.drawLine(0+PADDING, halfXHeight-PADDING/2, w-PADDING, halfHeight+halfXHeight-PADDING/2 , paint);
        canvas.drawLine(w-PADDING, halfHeight+halfXHeight-PADDING/2, w-PADDING, 0+PADDING , paint);
        canvas.drawLine(w-PADDING, 0+PADDING, 0+PADDING, 0+PADDING , paint);



        // Children draw after the outline, so they cover any part of it they overlap.
        super.dispatchDraw(canvas);
        canvas.restore();
    }

}
