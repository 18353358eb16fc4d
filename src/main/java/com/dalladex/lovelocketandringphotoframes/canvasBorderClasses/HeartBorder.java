/*
 * A RelativeLayout that strokes a heart outline filling its bounds and then draws its children
 * over it. shape() builds the heart from the current width and height as four cubic curves.
 * dispatchDraw copies that into the path field and strokes it in SlideApplication.selctedColor, so
 * the heart follows the latest size and color on each redraw.
 */
package com.dalladex.lovelocketandringphotoframes.canvasBorderClasses;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.dalladex.lovelocketandringphotoframes.MultipleImageSelection.adapters.SlideApplication;

public class HeartBorder extends RelativeLayout {
    Paint paint;
    Path path;
    public HeartBorder(Context context) {
        super(context);
        init( context, null, 0);
    }

    public HeartBorder(Context context, AttributeSet attrs){
        super(context, attrs);
        init( context, attrs, 0);
    }

    public HeartBorder(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init( context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        context.getResources().getDisplayMetrics();
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    /**
     * Builds the heart as one contour that starts and ends at (w/2, h/5), with two curves down the
     * left lobe to the tip at (w/2, h) and two back up the right. For 280x300 the key points are
     * (140,60), (10,120), (140,300), (270,120) and back to (140,60).
     */
    private Path shape()
    {
        Path p = new Path ();

        int centerX = getWidth()/2;
        int centerY = getHeight()/2;

        float width = getWidth();
        float height = getHeight();


            p.moveTo(width / 2, height / 5);

            // top left
            p.cubicTo(5 * width / 14, 0,
                    0, height / 15,
                    width / 28, 2 * height / 5);

            // bottom left
            p.cubicTo(width / 14, 2 * height / 3,
                    3 * width / 7, 5 * height / 6,
                    width / 2, height);

            // bottom right
            p.cubicTo(4 * width / 7, 5 * height / 6,
                    13 * width / 14, 2 * height / 3,
                    27 * width / 28, 2 * height / 5);

            // top right
            p.cubicTo(width, height / 15,
                    9 * width / 14, 0,
                    width / 2, height / 5);


        return p;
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

        // A fresh path on each draw means the heart tracks the view's current size, and no padding
        // is applied to it.
        path = new Path();
        path.addPath(shape());
        canvas.drawPath(path, paint);

        super.dispatchDraw(canvas);
        canvas.restore();
    }
}
