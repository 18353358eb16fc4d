/*
 * A RelativeLayout that strokes a closed outline whose bottom edge zigzags upward in three
 * notches, while the left, right and top edges stay straight, all inset by
 * LayoutActivity.ImagePadding. On every dispatchDraw it builds a fresh Paint in
 * SlideApplication.selctedColor and traces the outline from the top-left corner down the left
 * side, along the bottom, up the right and back across the top. Only then does it let the children
 * draw over it.
 */
package com.dalladex.lovelocketandringphotoframes.canvasBorderClasses;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.dalladex.lovelocketandringphotoframes.LayoutActivity;
import com.dalladex.lovelocketandringphotoframes.MultipleImageSelection.adapters.SlideApplication;

public class CuttedEdgesLayoutBorder extends RelativeLayout {
    Paint paint;
    public CuttedEdgesLayoutBorder(Context context) {
        super(context);
        init( context, null, 0);
    }

    public CuttedEdgesLayoutBorder(Context context, AttributeSet attrs){
        super(context, attrs);
        init( context, attrs, 0);
    }

    public CuttedEdgesLayoutBorder(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init( context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        context.getResources().getDisplayMetrics();
        // Every constructor ends here, so each one switches the view to a software layer.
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

        // centerX and centerY are integer halves widened to float, so a 601-pixel width puts the
        // middle notch at 300, not 300.5 as width / 2 would.
        float centerX = getWidth()/2;
        int quarCentX = getWidth()/4;
        float centerY = getHeight()/2;
        float quarCentY = getHeight()/4;

        float width = getWidth();
        float height = getHeight();

        canvas.drawLine(0+ LayoutActivity.ImagePadding, 0+ LayoutActivity.ImagePadding, 0+ LayoutActivity.ImagePadding, height- LayoutActivity.ImagePadding, paint);
        // Bottom zigzag: with 600x400 and padding 10, centerY + quarCentY is 300, so peaks sit at
        // y 290 and valleys at y 390, giving (10,390), (100,290), (200,390), (300,290), (400,390),
        // (500,290), (590,390).
        canvas.drawLine(0+ LayoutActivity.ImagePadding, height- LayoutActivity.ImagePadding, width /6, centerY+quarCentY- LayoutActivity.ImagePadding, paint);
        canvas.drawLine(width /6, centerY+quarCentY- LayoutActivity.ImagePadding, width /3, height- LayoutActivity.ImagePadding, paint);
        canvas.drawLine(width /3, height- LayoutActivity.ImagePadding, centerX, centerY+quarCentY- LayoutActivity.ImagePadding, paint);
        canvas.drawLine(centerX, centerY+quarCentY- LayoutActivity.ImagePadding, 2* width /3, height- LayoutActivity.ImagePadding, paint);
        canvas.drawLine(2* width /3, height- LayoutActivity.ImagePadding, 5* width /6, centerY+quarCentY- LayoutActivity.ImagePadding, paint);
        canvas.drawLine(5* width /6, centerY+quarCentY- LayoutActivity.ImagePadding, width- LayoutActivity.ImagePadding, height- LayoutActivity.ImagePadding, paint);
        // The right side ends back at y = padding, and the top edge joins
        // it to the left side.
        canvas.drawLine(width- LayoutActivity.ImagePadding, height- LayoutActivity.ImagePadding, width- LayoutActivity.ImagePadding, 0+ LayoutActivity.ImagePadding, paint);
        canvas.drawLine(width- LayoutActivity.ImagePadding, 0+ LayoutActivity.ImagePadding, 0+ LayoutActivity.ImagePadding, 0+ LayoutActivity.ImagePadding, paint);

        // The children are drawn after the outline, so they cover it where they overlap, and
        // restore then balances the save above.
        super.dispatchDraw(canvas);
        canvas.restore();
    }
}
