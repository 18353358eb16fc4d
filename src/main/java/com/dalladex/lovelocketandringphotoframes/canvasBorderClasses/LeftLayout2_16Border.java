/*
 * A RelativeLayout that strokes a four-sided outline, inset by LayoutActivity.ImagePadding, and
 * then draws its children over it. The outline has a full-height left edge, a short bottom edge, a
 * long top edge and a right edge slanting from bottom-left to top-right. dispatchDraw recreates
 * the Paint from SlideApplication.selctedColor on every pass and places the slanted edge at a
 * quarter of the width at the bottom and three quarters at the top.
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

public class LeftLayout2_16Border extends RelativeLayout {
    Paint paint;
    public LeftLayout2_16Border(Context context) {
        super(context);
        init( context, null, 0);
    }

    public LeftLayout2_16Border(Context context, AttributeSet attrs){
        super(context, attrs);
        init( context, attrs, 0);
    }

    public LeftLayout2_16Border(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init( context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        context.getResources().getDisplayMetrics();
        // Every constructor calls this, so each one switches the view to a software layer.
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
        // centerX and quarCentX are integer divisions widened to float, so a 402-pixel width gives
        // 201 and 100, and the slant's x values use these truncated values.
        float quarCentX = getWidth()/4;
        int centerY = getHeight()/2;
        float quarCentY = getHeight()/4;

        float width = getWidth();
        float height = getHeight();

        canvas.drawLine((float) (0+LayoutActivity.ImagePadding), (0+LayoutActivity.ImagePadding), (0+LayoutActivity.ImagePadding),
                (height-LayoutActivity.ImagePadding), paint);
        // The bottom edge ends half a padding short of quarCentX, and the slanted edge leaves from
        // that same point.
        canvas.drawLine((0+LayoutActivity.ImagePadding), (height-LayoutActivity.ImagePadding), (quarCentX-LayoutActivity.ImagePadding/2),
                (height-LayoutActivity.ImagePadding), paint);
        // The top-right corner x is centerX + quarCentX, three quarters of the width;
        // for 400x400 and padding 10 it lands at 295, while the bottom edge stops at 95.
        canvas.drawLine((float) (quarCentX-LayoutActivity.ImagePadding/2), (float) (height-LayoutActivity.ImagePadding), (float) (centerX+quarCentX-LayoutActivity.ImagePadding/2),
                (0+LayoutActivity.ImagePadding), paint);
        canvas.drawLine((float) (centerX+quarCentX-LayoutActivity.ImagePadding/2), (0+LayoutActivity.ImagePadding), (0+LayoutActivity.ImagePadding),
                (0+LayoutActivity.ImagePadding), paint);

        // The outline is drawn before the children, so they sit over it.
        super.dispatchDraw(canvas);
        canvas.restore();
    }
}
