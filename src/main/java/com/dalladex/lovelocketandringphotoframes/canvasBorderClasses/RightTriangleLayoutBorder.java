/*
 * Draws a right-triangle outline around the children of a RelativeLayout, with the right angle at
 * the bottom right. Each draw pass builds a stroke paint from the shared selected color and insets
 * the three edges by the padding held in LayoutActivity. The children then draw over the outline.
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

public class RightTriangleLayoutBorder extends RelativeLayout {

    /**
     * Replaced with a fresh Paint on every draw pass, so a change to the selected color appears
     * the next time the view draws.
     */
    Paint paint;

    public RightTriangleLayoutBorder(Context context) {
        super(context);
        init(context, null, 0);
    }

    public RightTriangleLayoutBorder(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public RightTriangleLayoutBorder(Context context, AttributeSet attrs, int defStyle) {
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

        // Right-angled triangle with the right angle at the bottom right, inset by the padding
        canvas.drawLine(w-PADDING, 0+PADDING, w-PADDING, h- (PADDING/2) , paint);
        // With width 400, height 300 and padding 10, the edges run from (390,10) to (390,295),
        // then to (5,295), then back to (390,10). PADDING/2 is integer division, so a padding of 5
        // gives an inset of 2.
        canvas.drawLine(w-PADDING, h- (PADDING/2), 0+(PADDING/2), h- (PADDING/2), paint);
        canvas.drawLine(0+(PADDING/2), h- (PADDING/2), w-PADDING, 0+PADDING, paint);



        // Children draw after the outline, so they cover any part of it they overlap.
        super.dispatchDraw(canvas);
        canvas.restore();
    }

}
