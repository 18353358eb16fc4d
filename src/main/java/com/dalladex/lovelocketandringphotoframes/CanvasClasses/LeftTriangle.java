/*
 * Clips the children of a RelativeLayout to a triangle whose point sits at the right middle and
 * whose base is the inset left edge. LayoutActivity.ImagePadding sets the inset. On each draw,
 * dispatchDraw builds the triangle from the current width and height, clips the children to it,
 * and then stores it as a pixel Region in the static clipRegion. That field is shared by all
 * instances and overwritten by each draw.
 */
package com.dalladex.lovelocketandringphotoframes.CanvasClasses;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.dalladex.lovelocketandringphotoframes.LayoutActivity;

public class LeftTriangle  extends RelativeLayout {
    public static Region clipRegion;
    private static final float CORNER_RADIUS = 180;

    public LeftTriangle(Context context) {
        super(context);
        init(context, null, 0);
    }

    public LeftTriangle(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public LeftTriangle(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    /**
     * Setting a software layer allows canvas.clipPath to work on older platforms that do not
     * support path clipping in hardware.
     */
    private void init(Context context, AttributeSet attrs, int defStyle) {
        final Resources res = context.getResources();
        res.getDisplayMetrics();

        setLayerType(LAYER_TYPE_SOFTWARE, null);

    }



    /**
     * For a 400x300 view with p = 10, the points are (10,20), (390,150), (10,280) and (10,10). h1
     * is half the height, rounded down by integer division.
     */
    private Path shape() {
        Path path = new Path();

          int w1 = getWidth()/2;
       int w = getWidth()/4;

           float h1 = getHeight()/2;
        int h = getHeight()/4;

        float barWidth = getWidth();
         float barHeight = getHeight();

        path.moveTo(0+LayoutActivity.ImagePadding ,0+ LayoutActivity.ImagePadding *2);

        path.lineTo(barWidth-LayoutActivity.ImagePadding,h1);

        path.lineTo(0+LayoutActivity.ImagePadding ,barHeight- LayoutActivity.ImagePadding*2);

        // This final point lies above the start. The fill's implicit closing segment runs back
        // down the same vertical line, so it adds no area.
        path.lineTo(0+LayoutActivity.ImagePadding ,0+ LayoutActivity.ImagePadding);

        return path;



    }
    Path clipPath;
    @Override
    protected void dispatchDraw(Canvas canvas) {

        // restore removes the clip after super.dispatchDraw has drawn the children.
        canvas.save();
        clipPath = new Path();
        clipPath.addPath(shape());
        canvas.clipPath(clipPath, Region.Op.INTERSECT);
        canvas.clipPath(clipPath);
        super.dispatchDraw(canvas);
        canvas.restore();

       RectF rectF = new RectF();
       // The truncated bounds of the path make the clip rectangle for Region.setPath; before
       // layout both the bounds and the Region are empty.
       clipPath.computeBounds(rectF,true);
        clipRegion = null;
        clipRegion = new Region();
        clipRegion.setPath(clipPath,new Region((int) rectF.left, (int) rectF.top, (int) rectF.right, (int) rectF.bottom));



    }
}
