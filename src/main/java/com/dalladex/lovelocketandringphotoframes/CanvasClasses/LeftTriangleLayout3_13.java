/*
 * Clips the children of a RelativeLayout to a four-sided shape: the top edge, the upper half of
 * the right edge, a diagonal down to the lower-left, and the left edge. The edges are inset by
 * LayoutActivity.ImagePadding. On each draw, dispatchDraw builds the shape from the current size,
 * uses it as the clip while the children draw, and then turns it into the static clipRegion, which
 * is shared across all instances and holds the last shape drawn.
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

public class LeftTriangleLayout3_13  extends RelativeLayout {
    public static Region clipRegion;
    public LeftTriangleLayout3_13(Context context) {
        super(context);
        init(context, null, 0);
    }

    public LeftTriangleLayout3_13(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public LeftTriangleLayout3_13(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    /**
     * The layer is switched to software so that path clipping applies even where older hardware
     * rendering cannot do it.
     */
    private void init(Context context, AttributeSet attrs, int defStyle) {
        final Resources res = context.getResources();
        res.getDisplayMetrics();

        setLayerType(LAYER_TYPE_SOFTWARE, null);

    }



    /**
     * For W = 400, H = 300 and p = 10, the vertices are (10,10), (395,10), (395,145), (10,280),
     * and then back to (10,10). h1 is the height halved by integer division.
     */
    private Path shape() {
        Path path = new Path();

        int w1 = getWidth()/2;
        int w = getWidth()/4;

        float h1 = getHeight()/2;
        int h = getHeight()/4;

        float barWidth = getWidth();
        float barHeight = getHeight();


        //this is for top left
        path.moveTo(0+ LayoutActivity.ImagePadding ,0+ LayoutActivity.ImagePadding);
        path.lineTo(barWidth-LayoutActivity.ImagePadding/2,0+ LayoutActivity.ImagePadding);
        // The right edge ends half a padding above the middle. From there the diagonal drops to
        // two paddings above the bottom-left.
        path.lineTo(barWidth-LayoutActivity.ImagePadding/2,h1-LayoutActivity.ImagePadding/2);

        path.lineTo(0+ LayoutActivity.ImagePadding ,barHeight-LayoutActivity.ImagePadding*2);

        path.lineTo(0+LayoutActivity.ImagePadding ,0+ LayoutActivity.ImagePadding );

        return path;



    }
    Path clipPath;
    @Override
    protected void dispatchDraw(Canvas canvas) {

        // Between save and restore the canvas is clipped to the shape, and only the children draw
        // there.
        canvas.save();
        clipPath = new Path();
        clipPath.addPath(shape());
        canvas.clipPath(clipPath, Region.Op.INTERSECT);
        canvas.clipPath(clipPath);
        super.dispatchDraw(canvas);
        canvas.restore();

        RectF rectF = new RectF();
        // These bounds limit the Region that setPath fills. With a width or height of 0 the Region
        // comes out empty.
        clipPath.computeBounds(rectF,true);

        clipRegion = null;
        clipRegion = new Region();
        clipRegion.setPath(clipPath,new Region((int) rectF.left, (int) rectF.top, (int) rectF.right, (int) rectF.bottom));



    }
}
