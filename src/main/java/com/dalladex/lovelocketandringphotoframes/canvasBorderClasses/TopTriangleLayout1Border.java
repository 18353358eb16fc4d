/*
 * Draws a right-triangle outline behind the children of a RelativeLayout, with the right angle at
 * the top left. The hypotenuse runs from near the top-right corner to the bottom-left corner.
 * Insets come from the padding held in LayoutActivity: half of it at the top, the full value on
 * the left and bottom, and twice it on the right.
 */
package com.dalladex.lovelocketandringphotoframes.canvasBorderClasses;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Region;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;

import com.dalladex.lovelocketandringphotoframes.LayoutActivity;
import com.dalladex.lovelocketandringphotoframes.MultipleImageSelection.adapters.SlideApplication;

public class TopTriangleLayout1Border extends RelativeLayout {


    /**
     * Given in density-independent pixels and converted to screen pixels in init.
     */
    private static final float CORNER_RADIUS = 180;

    /**
     * Static, so a single Region is shared by every instance of this class.
     */
    public static Region r;

    /**
     * Created here and created again on each draw pass, where the selected color is applied.
     */
    Paint paint = new Paint();

    private float cornerRadius;
    public TopTriangleLayout1Border(Context context) {
        super(context);
        init(context, null, 0);
    }

    public TopTriangleLayout1Border(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public TopTriangleLayout1Border(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so 180 is scaled by the display density, giving
        // 360 pixels at density 2.
        cornerRadius = TypedValue.applyDimension(1, CORNER_RADIUS,
                context.getResources().getDisplayMetrics());

        Resources r = context.getResources();
        DisplayMetrics metrics = r.getDisplayMetrics();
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


        // Right-angled triangle with the right angle at the top left
        canvas.drawLine(PADDING, 0+PADDING/2, w-PADDING*2, 0+PADDING/2 , paint);
        // With width 400, height 300 and padding 10, the path runs from (10,5) to (380,5), down
        // the hypotenuse to (10,290), and up to (10,5).
        canvas.drawLine(w-PADDING*2, 0+PADDING/2, PADDING, h-PADDING , paint);
        canvas.drawLine(PADDING, h-PADDING, PADDING, 0+PADDING/2 , paint);

        // Children draw after the triangle, so they cover any part of it they overlap.
        super.dispatchDraw(canvas);
        canvas.restore();
    }

}
