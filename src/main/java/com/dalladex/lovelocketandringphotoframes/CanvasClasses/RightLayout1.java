/*
 * Clips the children of a RelativeLayout to an L shape, with no padding: the whole right half of
 * the view plus a bottom strip one quarter of the height that spans the full width. On each draw,
 * dispatchDraw rebuilds the outline from the current width and height, clips the children to it,
 * and then stores the outline in the static clipRegion. Every instance shares that field.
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

public class RightLayout1 extends RelativeLayout {

    public static Region clipRegion;
    public RightLayout1(Context context) {
        super(context);
        init(context, null, 0);
    }

    public RightLayout1(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public RightLayout1(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    /**
     * The software layer keeps path clipping working on older platforms whose hardware renderer
     * cannot clip to a path.
     */
    private void init(Context context, AttributeSet attrs, int defStyle) {
        final Resources res = context.getResources();
        res.getDisplayMetrics();

        setLayerType(LAYER_TYPE_SOFTWARE, null);

    }



    /**
     * Halves and quarters are taken by integer division before the values become float. For a
     * 400x400 view the outline is (200,0), (200,300), (0,300), (0,400), (400,400), (400,0), and
     * back to (200,0).
     */
    private Path shape() {
        Path path = new Path();

        float w1 = getWidth()/2;
        int w = getWidth()/4;

        float h1 = getHeight()/2;
        float h = getHeight()/4;

        float barWidth = getWidth();
        float barHeight = getHeight();

        path.moveTo(w1, 0);

        // The inner corner sits at three quarters of the height, so the strip below it is the
        // bottom quarter.
        path.lineTo(w1,h1+h);

        path.lineTo(0,h1+h);

        path.lineTo(0,barHeight);

        path.lineTo(barWidth,barHeight);

        path.lineTo(barWidth,0);
        path.lineTo(w1, 0);

        return path;



    }
    Path clipPath;
    @Override
    protected void dispatchDraw(Canvas canvas) {

        // save and restore keep the L-shaped clip to the children's drawing only.
        canvas.save();
        clipPath = new Path();
        clipPath.addPath(shape());
        canvas.clipPath(clipPath, Region.Op.INTERSECT);
        canvas.clipPath(clipPath);
        super.dispatchDraw(canvas);
        canvas.restore();

        RectF rectF = new RectF();
        // The float bounds are cut to int to make the rectangle that setPath clips against. A
        // zero-size view leaves the Region empty.
        clipPath.computeBounds(rectF,true);

        clipRegion = null;
        clipRegion = new Region();
        clipRegion.setPath(clipPath,new Region((int) rectF.left, (int) rectF.top, (int) rectF.right, (int) rectF.bottom));



    }
}
