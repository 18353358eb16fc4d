/*
 * Clips the children of a RelativeLayout to a four-sided shape: the full left and bottom edges,
 * the lower half of the right edge, and a diagonal that runs from the top-left to the right
 * middle. Insets come from LayoutActivity.ImagePadding. Each dispatchDraw rebuilds the shape from
 * the current width and height, clips the children to it, and then stores the same path as a pixel
 * Region in the static clipRegion. That field is shared by every instance.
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

public class LeftLayout3_18  extends RelativeLayout {
    public static Region clipRegion;



    public LeftLayout3_18(Context context) {
        super(context);
        init(context, null, 0);
    }

    public LeftLayout3_18(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public LeftLayout3_18(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    /**
     * The software layer keeps path clipping working where older hardware rendering does not
     * support canvas.clipPath.
     */
    private void init(Context context, AttributeSet attrs, int defStyle) {
        final Resources res = context.getResources();
        res.getDisplayMetrics();

        setLayerType(LAYER_TYPE_SOFTWARE, null);

    }



    /**
     * h1 comes from integer division before it is widened to float, so a height of 301 gives 150.
     * For W = 400, H = 300 and p = 10, the vertices are (10,20), (10,290), (395,290) and
     * (395,155).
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

        path.lineTo(0+ LayoutActivity.ImagePadding ,barHeight- LayoutActivity.ImagePadding);

        path.lineTo(barWidth- LayoutActivity.ImagePadding /2,barHeight- LayoutActivity.ImagePadding);

        // This edge rises only to mid-height plus half a padding. The top side is then the
        // diagonal back to the start.
        path.lineTo(barWidth- LayoutActivity.ImagePadding /2,h1+ LayoutActivity.ImagePadding /2);

        path.lineTo(0+ LayoutActivity.ImagePadding , 0+ LayoutActivity.ImagePadding *2);

        return path;



    }
    Path clipPath;
    @Override
    protected void dispatchDraw(Canvas canvas) {

        // The clip is undone by restore, after the children have drawn.
        canvas.save();
        clipPath = new Path();
        clipPath.addPath(shape());
        canvas.clipPath(clipPath, Region.Op.INTERSECT);
        canvas.clipPath(clipPath);
        super.dispatchDraw(canvas);
        canvas.restore();

        RectF rectF = new RectF();
        // The bounds are truncated to int to make the Region that setPath clips against. The path
        // must be built before this step; at size 0 the Region is empty.
        clipPath.computeBounds(rectF,true);
        clipRegion = null;
        clipRegion = new Region();
        clipRegion.setPath(clipPath,new Region((int) rectF.left, (int) rectF.top, (int) rectF.right, (int) rectF.bottom));



    }
}
