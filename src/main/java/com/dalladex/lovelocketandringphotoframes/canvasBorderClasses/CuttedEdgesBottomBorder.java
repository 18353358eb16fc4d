/*
 * A RelativeLayout that strokes a closed outline over its own area and then draws its children:
 * the top edge is a zigzag of three notches and the other three edges are straight. On each pass,
 * dispatchDraw rebuilds the paint from SlideApplication.selctedColor and recomputes every vertex
 * from the current width, height and LayoutActivity.ImagePadding, so a new color or size shows
 * after the next redraw.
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

public class CuttedEdgesBottomBorder extends RelativeLayout {
    Paint paint;
    public CuttedEdgesBottomBorder(Context context) {
        super(context);
        init( context, null, 0);
    }

    public CuttedEdgesBottomBorder(Context context, AttributeSet attrs){
        super(context, attrs);
        init( context, attrs, 0);
    }

    public CuttedEdgesBottomBorder(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init( context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        context.getResources().getDisplayMetrics();
        // Each of the three constructors calls this, so each one switches the view to a software
        // layer for its drawing.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        canvas.save();
        // A new Paint on each draw picks up the current selctedColor, and the 8-pixel stroke is
        // centered on each line.
        paint = new Paint();
        paint.setColor(SlideApplication.selctedColor);
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(8);

        int centerX = getWidth()/2;
        int quarCentX = getWidth()/4;
        int centerY = getHeight()/2;
        // quarCentY comes from integer division before it is widened to float, so a 402-pixel
        // height gives 100, not 100.5.
        float quarCentY = getHeight()/4;

        float width = getWidth();
        float height = getHeight();

        // Top zigzag: for 600x400 and padding 10 the vertices run (10,110), (100,10), (200,110),
        // (300,10), (400,110), (500,10), (590,110), and only the two end x values are inset by the
        // padding.
        canvas.drawLine(0+ LayoutActivity.ImagePadding, quarCentY+ LayoutActivity.ImagePadding, width /6, 0+ LayoutActivity.ImagePadding, paint);
        canvas.drawLine(width /6, 0+ LayoutActivity.ImagePadding, width /3, quarCentY+ LayoutActivity.ImagePadding, paint);
        canvas.drawLine(width /3, quarCentY+ LayoutActivity.ImagePadding, width /2, 0+ LayoutActivity.ImagePadding, paint);
        canvas.drawLine(width /2, 0+ LayoutActivity.ImagePadding, 2* width /3, quarCentY+ LayoutActivity.ImagePadding, paint);
        canvas.drawLine(2* width /3, quarCentY+ LayoutActivity.ImagePadding, 5* width /6, 0+ LayoutActivity.ImagePadding, paint);
        canvas.drawLine(5* width /6, 0+ LayoutActivity.ImagePadding, width- LayoutActivity.ImagePadding, quarCentY+ LayoutActivity.ImagePadding, paint);
        // The right, bottom and left edges then close the outline back at (10,110) in that
        // example.
        canvas.drawLine(width- LayoutActivity.ImagePadding, quarCentY+ LayoutActivity.ImagePadding, width- LayoutActivity.ImagePadding, height- LayoutActivity.ImagePadding, paint);
        canvas.drawLine(width- LayoutActivity.ImagePadding, height- LayoutActivity.ImagePadding, 0+ LayoutActivity.ImagePadding, height- LayoutActivity.ImagePadding, paint);
        canvas.drawLine(0+ LayoutActivity.ImagePadding , height- LayoutActivity.ImagePadding, 0+ LayoutActivity.ImagePadding, quarCentY+ LayoutActivity.ImagePadding, paint);

        // The outline is drawn before the children, so the children sit on top of the stroke where
        // they overlap.
        super.dispatchDraw(canvas);
        canvas.restore();
    }
}
