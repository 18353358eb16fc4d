/*
 * Clips the children of a RelativeLayout to a pentagon: the view's rectangle, inset by
 * LayoutActivity.ImagePadding, with its bottom-right corner cut off by a diagonal from the bottom
 * middle to the right middle. On each draw, dispatchDraw recomputes the outline from the current
 * width and height, clips the children to it, and then converts the outline into the static
 * clipRegion, where a point can be tested with Region.contains. Every instance shares that field.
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

public class LeftTopLayout  extends RelativeLayout {
    public static Region clipRegion;
    public LeftTopLayout(Context context) {
        super(context);
        init(context, null, 0);
    }

    public LeftTopLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public LeftTopLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    /**
     * The software layer is needed for canvas.clipPath to apply on older platforms that cannot
     * clip paths in hardware.
     */
    private void init(Context context, AttributeSet attrs, int defStyle) {
        final Resources res = context.getResources();
        res.getDisplayMetrics();

        setLayerType(LAYER_TYPE_SOFTWARE, null);

    }



    /**
     * For W = 400, H = 300 and p = 10, the vertices are (10,10), (10,295), (195,295), (395,145),
     * (395,10) and back to the start. Half padding is used on the bottom and right, and full
     * padding on the top and left.
     */
    private Path shape() {
        Path path = new Path();

        float w1 = getWidth()/2;
        int w = getWidth()/4;

        float h1 = getHeight()/2;
        int h = getHeight()/4;

        float barWidth = getWidth();
        float barHeight = getHeight();

        path.moveTo(0+ LayoutActivity.ImagePadding , 0+ LayoutActivity.ImagePadding );

        path.lineTo(0+ LayoutActivity.ImagePadding ,barHeight-LayoutActivity.ImagePadding/2);

        // This point, and the next one, are the ends of the diagonal cut. Each sits half a padding
        // in from the centre line.
        path.lineTo(w1-LayoutActivity.ImagePadding/2,barHeight- LayoutActivity.ImagePadding/2);

        path.lineTo(barWidth-LayoutActivity.ImagePadding/2,h1- LayoutActivity.ImagePadding/2);

        path.lineTo(barWidth-LayoutActivity.ImagePadding/2,0+ LayoutActivity.ImagePadding );

        path.lineTo(0+ LayoutActivity.ImagePadding , 0+ LayoutActivity.ImagePadding );

        return path;



    }
    Path clipPath;
    @Override
    protected void dispatchDraw(Canvas canvas) {

        // The saved state is restored after the children draw, so the pentagon clip does not reach
        // later drawing.
        canvas.save();
        clipPath = new Path();
        clipPath.addPath(shape());
        canvas.clipPath(clipPath, Region.Op.INTERSECT);
        canvas.clipPath(clipPath);
        super.dispatchDraw(canvas);
        canvas.restore();

        RectF rectF = new RectF();
        // The bounds give setPath a rectangle to clip against, so the Region matches the path's
        // pixels.
        clipPath.computeBounds(rectF,true);
        clipRegion = null;
        clipRegion = new Region();
        clipRegion.setPath(clipPath,new Region((int) rectF.left, (int) rectF.top, (int) rectF.right, (int) rectF.bottom));



    }
}
