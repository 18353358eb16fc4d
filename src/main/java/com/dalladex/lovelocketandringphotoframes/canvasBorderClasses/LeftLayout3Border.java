/*
 * A RelativeLayout that strokes a closed seven-segment outline with no padding and then draws its
 * children over it. The outline has a raised block at the top-left, a horizontal step a third of
 * the way down, and a diagonal falling to the right edge above full-height right and bottom edges.
 * Vertices come from the current width and height on each dispatchDraw, with the Paint rebuilt in
 * SlideApplication.selctedColor.
 */
package com.dalladex.lovelocketandringphotoframes.canvasBorderClasses;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.dalladex.lovelocketandringphotoframes.MultipleImageSelection.adapters.SlideApplication;

public class LeftLayout3Border extends RelativeLayout {
    Paint paint;
    public LeftLayout3Border(Context context) {
        super(context);
        init( context, null, 0);
    }

    public LeftLayout3Border(Context context, AttributeSet attrs){
        super(context, attrs);
        init( context, attrs, 0);
    }

    public LeftLayout3Border(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init( context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        context.getResources().getDisplayMetrics();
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

        // centerX and centerY are integer halves widened to float, and they are then divided by 3
        // as floats.
        float centerX = getWidth()/2;
        int quarCentX = getWidth()/4;
        float centerY = getHeight()/2;
        int quarCentY = getHeight()/4;

        float width = getWidth();
        float height = getHeight();

        // For 600x300 the vertices are (0,0), (200,0), (200,100), (400,100), (600,200), (600,300),
        // (0,300) and back to (0,0). Edges that lie on the view's bounds have half of their
        // 8-pixel stroke outside it.
        canvas.drawLine(0, 0, centerX-centerX/3, 0, paint);
        canvas.drawLine(centerX-centerX/3, 0, centerX-centerX/3, centerY-centerY/3, paint);
        canvas.drawLine(centerX-centerX/3, centerY-centerY/3, centerX+centerX/3, centerY-centerY/3, paint);
        canvas.drawLine(centerX+centerX/3, centerY-centerY/3, width, centerY+centerY/3, paint);
        canvas.drawLine(width, centerY+centerY/3, width, height, paint);
        canvas.drawLine(width, height, 0, height, paint);
        canvas.drawLine(0, height, 0, 0, paint);

        super.dispatchDraw(canvas);
        canvas.restore();
    }
}
