/*
 * A RelativeLayout that strokes a five-sided outline, a rectangle with its top-right corner cut
 * off by a diagonal, inset by LayoutActivity.ImagePadding, and then draws its children over it.
 * dispatchDraw makes a new Paint from SlideApplication.selctedColor on each pass. It walks down
 * the left side, along the bottom, up the right and back along the cut to the start.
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

public class LeftLayout1Border extends RelativeLayout {
    Paint paint;
    public LeftLayout1Border(Context context) {
        super(context);
        init( context, null, 0);
    }

    public LeftLayout1Border(Context context, AttributeSet attrs){
        super(context, attrs);
        init( context, attrs, 0);
    }

    public LeftLayout1Border(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init( context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        context.getResources().getDisplayMetrics();
        // All constructors call this, so each one switches the view to a software layer.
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

        // centerX and centerY are integer halves widened to float, and the cut runs from centerY
        // on the right side to centerX on the top.
        float centerX = getWidth()/2;
        int quarCentX = getWidth()/4;
        float centerY = getHeight()/2;
        int quarCentY = getHeight()/4;

        float width = getWidth();
        float height = getHeight();

        // For 400x400 and padding 10 the vertices are (5,5), (5,390), (395,390), (395,205),
        // (195,5) and back to (5,5). The bottom edge is inset by the full padding and the others
        // by half of it.
        canvas.drawLine((float) (0+LayoutActivity.ImagePadding/2), (float) (0+LayoutActivity.ImagePadding/2), (float) (0+LayoutActivity.ImagePadding/2),
                (float) (height-LayoutActivity.ImagePadding), paint);
        canvas.drawLine((float) (0+LayoutActivity.ImagePadding/2), (float) (height-LayoutActivity.ImagePadding), (float) (width-LayoutActivity.ImagePadding/2),
                (float) (height-LayoutActivity.ImagePadding), paint);
        canvas.drawLine((float) (width-LayoutActivity.ImagePadding/2), (float) (height-LayoutActivity.ImagePadding), (float) (width-LayoutActivity.ImagePadding/2),
                (float) (centerY+LayoutActivity.ImagePadding/2), paint);
        canvas.drawLine((float) (width-LayoutActivity.ImagePadding/2), (float) (centerY+LayoutActivity.ImagePadding/2), (float) (centerX-LayoutActivity.ImagePadding/2),
                (float) (0+LayoutActivity.ImagePadding/2), paint);
        canvas.drawLine((float) (centerX-LayoutActivity.ImagePadding/2), (float) (0+LayoutActivity.ImagePadding/2), (float) (0+LayoutActivity.ImagePadding/2),
                (float) (0+LayoutActivity.ImagePadding/2), paint);

        // The children draw after the outline and so cover it where they overlap.
        super.dispatchDraw(canvas);
        canvas.restore();
    }
}
