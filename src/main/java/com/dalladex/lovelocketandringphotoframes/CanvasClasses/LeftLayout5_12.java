/*
 * Clips the children of a RelativeLayout to a quadrilateral that keeps the left, bottom and
 * lower-right of the view, with its top edge a diagonal from the top-left corner to the right
 * middle. The edges are set in by LayoutActivity.ImagePadding, with half padding on the bottom and
 * right. Each dispatchDraw builds the shape from the current size, draws the children inside it,
 * and then records it in the static clipRegion, which is shared by every instance.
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

public class LeftLayout5_12  extends RelativeLayout {
    public static Region clipRegion;
    public LeftLayout5_12(Context context) {
        super(context);
        init(context, null, 0);
    }

    public LeftLayout5_12(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public LeftLayout5_12(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    /**
     * A software layer is used because older platform versions cannot clip to a path under
     * hardware acceleration.
     */
    private void init(Context context, AttributeSet attrs, int defStyle) {
        final Resources res = context.getResources();
        res.getDisplayMetrics();

        setLayerType(LAYER_TYPE_SOFTWARE, null);

    }



    /**
     * With p = 10 and a 400x300 view, the vertices are (10,20), (10,295), (395,295) and (395,155).
     * h1 is the height halved by integer division, which is then stored as a float.
     */
    private Path shape() {
        Path path = new Path();

        int w1 = getWidth()/2;
        int w = getWidth()/4;

        float h1 = getHeight()/2;
        int h = getHeight()/4;

        float barWidth = getWidth();
        float barHeight = getHeight();

        path.moveTo(0+ LayoutActivity.ImagePadding , 0+ LayoutActivity.ImagePadding *2);

        path.lineTo(0+ LayoutActivity.ImagePadding ,barHeight-LayoutActivity.ImagePadding/2);

        path.lineTo(barWidth-LayoutActivity.ImagePadding/2,barHeight- LayoutActivity.ImagePadding/2);

        // The right edge stops half a padding below the middle; the closing segment is the sloped
        // top.
        path.lineTo(barWidth-LayoutActivity.ImagePadding/2,h1+ LayoutActivity.ImagePadding/2);

        path.lineTo(0+ LayoutActivity.ImagePadding , 0+ LayoutActivity.ImagePadding *2);

        return path;



    }
    Path clipPath;
    @Override
    protected void dispatchDraw(Canvas canvas) {

        // The clip holds only between save and restore, so only the children are masked.
        canvas.save();
        clipPath = new Path();
        clipPath.addPath(shape());
        canvas.clipPath(clipPath, Region.Op.INTERSECT);
        canvas.clipPath(clipPath);
        super.dispatchDraw(canvas);
        canvas.restore();

        RectF rectF = new RectF();
        // The float bounds are truncated to int for the Region clip; a zero-size view gives an
        // empty region.
        clipPath.computeBounds(rectF,true);

        clipRegion = null;
        clipRegion = new Region();
        clipRegion.setPath(clipPath,new Region((int) rectF.left, (int) rectF.top, (int) rectF.right, (int) rectF.bottom));



    }
}
