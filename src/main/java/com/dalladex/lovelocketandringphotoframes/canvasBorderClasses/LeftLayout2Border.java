/*
 * A RelativeLayout that strokes a four-sided outline whose full-height left edge tapers to a
 * shorter right edge, inset from the bounds by LayoutActivity.ImagePadding, and then draws its
 * children over it. Each dispatchDraw builds a new Paint in SlideApplication.selctedColor. It
 * places the right edge at centerY plus or minus a third of centerY, so that edge spans the middle
 * third of the height.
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

public class LeftLayout2Border extends RelativeLayout {
    Paint paint;
    public LeftLayout2Border(Context context) {
        super(context);
        init( context, null, 0);
    }

    public LeftLayout2Border(Context context, AttributeSet attrs){
        super(context, attrs);
        init( context, attrs, 0);
    }

    public LeftLayout2Border(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init( context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        context.getResources().getDisplayMetrics();
        // Each constructor routes here, so each one switches the view to a software layer.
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

        int centerX = getWidth()/2;
        int quarCentX = getWidth()/4;
        // centerY is an integer half widened to float, but centerY / 3 is float division, so a
        // 400-pixel height gives 200 and 66.67.
        float centerY = getHeight()/2;
        int quarCentY = getHeight()/4;

        float width = getWidth();
        float height = getHeight();

        // For 400x300 and padding 10 the outline runs from (10,20) down to (10,280), diagonally to
        // (395,195), up to (395,105) and diagonally back to (10,20). The left edge is inset by
        // twice the padding at top and bottom.
        canvas.drawLine((float) (0+LayoutActivity.ImagePadding), (float) (0+LayoutActivity.ImagePadding*2), (float) (0+LayoutActivity.ImagePadding),
                (float) (height-LayoutActivity.ImagePadding*2), paint);
        canvas.drawLine((float) (0+LayoutActivity.ImagePadding), (float) (height-LayoutActivity.ImagePadding*2), (float) (width-LayoutActivity.ImagePadding/2),
                (float) (centerY+centerY/3-LayoutActivity.ImagePadding/2), paint);
        canvas.drawLine((float) (width-LayoutActivity.ImagePadding/2), (float) (centerY+centerY/3-LayoutActivity.ImagePadding/2), (float) (width-LayoutActivity.ImagePadding/2),
                (float) (centerY-centerY/3+LayoutActivity.ImagePadding/2), paint);
        canvas.drawLine((float) (width-LayoutActivity.ImagePadding/2), (float) (centerY-centerY/3+LayoutActivity.ImagePadding/2), (float) (0+LayoutActivity.ImagePadding),
                (float) (0+LayoutActivity.ImagePadding*2), paint);
        canvas.drawLine((float) (0+LayoutActivity.ImagePadding), (float) (0+LayoutActivity.ImagePadding*2), (float) (0+LayoutActivity.ImagePadding),
                (float) (0+LayoutActivity.ImagePadding*2), paint);

        // Drawing the outline first lets the children cover it.
        super.dispatchDraw(canvas);
        canvas.restore();
    }
}
