/*
 * A RelativeLayout that strokes a right triangle with its right angle at the top-left, inset by
 * LayoutActivity.ImagePadding, and then lets its children draw over it. Each dispatchDraw rebuilds
 * the Paint from SlideApplication.selctedColor and computes the three corners from the current
 * width and height.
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

public class LeftLayout3_12Border extends RelativeLayout {
    Paint paint;
    public LeftLayout3_12Border(Context context) {
        super(context);
        init( context, null, 0);
    }

    public LeftLayout3_12Border(Context context, AttributeSet attrs){
        super(context, attrs);
        init( context, attrs, 0);
    }

    public LeftLayout3_12Border(Context context, AttributeSet attrs, int defStyleAttr) {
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

        int centerX = getWidth()/2;
        int quarCentX = getWidth()/4;
        int centerY = getHeight()/2;
        int quarCentY = getHeight()/4;

        float width = getWidth();
        float height = getHeight();

        // For 300x200 and padding 10 the corners are (10,10), (280,10) and (10,180). The far ends
        // of the top and left legs are inset by twice the padding, and the hypotenuse joins them.
        canvas.drawLine(0+LayoutActivity.ImagePadding, 0+LayoutActivity.ImagePadding, width-LayoutActivity.ImagePadding*2, 0+LayoutActivity.ImagePadding, paint);
        canvas.drawLine(width-LayoutActivity.ImagePadding*2, 0+LayoutActivity.ImagePadding, 0+LayoutActivity.ImagePadding, height-LayoutActivity.ImagePadding*2, paint);
        canvas.drawLine(0+LayoutActivity.ImagePadding, height-LayoutActivity.ImagePadding*2, 0+LayoutActivity.ImagePadding, 0+LayoutActivity.ImagePadding, paint);

        // The children draw after the triangle and cover it where they overlap.
        super.dispatchDraw(canvas);
        canvas.restore();
    }
}
