/*
 * A RelativeLayout that strokes a flat-topped hexagon touching all four sides of its bounds and
 * then draws its children on top. The Paint is recreated in SlideApplication.selctedColor on every
 * dispatchDraw, and the six vertices are taken from the current width and height.
 */
package com.dalladex.lovelocketandringphotoframes.canvasBorderClasses;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.dalladex.lovelocketandringphotoframes.MultipleImageSelection.adapters.SlideApplication;

public class HexagonLayoutBorder extends RelativeLayout {
    Paint paint;
    public HexagonLayoutBorder(Context context) {
        super(context);
        init( context, null, 0);
    }

    public HexagonLayoutBorder(Context context, AttributeSet attrs){
        super(context, attrs);
        init( context, attrs, 0);
    }

    public HexagonLayoutBorder(Context context, AttributeSet attrs, int defStyleAttr) {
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

        float centerX = getWidth()/2;
        // quarCentX is an integer quarter widened to float, so a 401-pixel width puts the left top
        // vertex at 100.
        float quarCentX = getWidth()/4;
        float centerY = getHeight()/2;
        int quarCentY = getHeight()/4;

        float width = getWidth();
        float height = getHeight();

        // Vertices for 400x300 are (100,0), (300,0), (400,150), (300,300), (100,300) and (0,150).
        // Because these lie on the view's edges and no padding is applied, half of the 8-pixel
        // stroke falls outside the bounds there.
        canvas.drawLine(quarCentX, 0, centerX+quarCentX, 0, paint);
        canvas.drawLine(centerX+quarCentX,0,width,centerY,paint);
        canvas.drawLine(width,centerY,centerX+quarCentX,height,paint);
        canvas.drawLine(centerX+quarCentX,height,quarCentX,height,paint);
        canvas.drawLine(quarCentX, height, 0, centerY, paint);
        canvas.drawLine(0, centerY, quarCentX, 0, paint);

        super.dispatchDraw(canvas);
        canvas.restore();
    }
}
