/*
 * Clips the children of a RelativeLayout to a stepped shape, with no padding, that covers the top
 * and the left of the view and leaves a staircase notch out of the bottom-right. dispatchDraw
 * rebuilds the outline from the current size on each draw, clips the children to it, and then
 * converts the path into the static clipRegion. That field is shared by all instances and replaced
 * by whichever one draws last.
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

public class LeftLayout4  extends RelativeLayout {

    public static Region clipRegion;
    public LeftLayout4(Context context) {
        super(context);
        init(context, null, 0);
    }

    public LeftLayout4(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public LeftLayout4(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    /**
     * The software layer type lets canvas.clipPath take effect on older platforms, where hardware
     * rendering cannot clip to a path.
     */
    private void init(Context context, AttributeSet attrs, int defStyle) {
        final Resources res = context.getResources();
        res.getDisplayMetrics();

        setLayerType(LAYER_TYPE_SOFTWARE, null);

    }



    /**
     * w1 and h1 are halves taken by integer division; h2 equals h1. For a 600x300 view the outline
     * runs (600,0), (600,100), (400,100), (400,200), (200,200), (200,300), (0,300), (0,0). The two
     * steps sit at one third above and below the centre.
     */
    private Path shape() {
        Path path = new Path();

        float w1 = getWidth()/2;
        int w = getWidth()/4;

        float h1 = getHeight()/2;
        int h = getHeight()/4;

        float barWidth = getWidth();
        float barHeight = getHeight();

        float h2 = h1;
        path.moveTo(barWidth, 0);

        path.lineTo(barWidth,h1-(h2/3));

        path.lineTo(w1+w1/3,h1-(h2/3));

        path.lineTo(w1+w1/3,h1+(h2/3));

        path.lineTo(w1-(w1/3),h1+(h2/3));

        path.lineTo(w1-(w1/3),barHeight);

        path.lineTo(0,barHeight);

        path.lineTo(0,0);

        return path;



    }
    Path clipPath;
    @Override
    protected void dispatchDraw(Canvas canvas) {

        // Saving first lets restore drop the clip once the children are drawn.
        canvas.save();
        clipPath = new Path();
        clipPath.addPath(shape());
        canvas.clipPath(clipPath, Region.Op.INTERSECT);
        canvas.clipPath(clipPath);
        super.dispatchDraw(canvas);
        canvas.restore();

        RectF rectF = new RectF();
        // The exact bounds feed the rectangular Region that setPath intersects with the path.
        clipPath.computeBounds(rectF,true);

        clipRegion = null;
        clipRegion = new Region();
        clipRegion.setPath(clipPath,new Region((int) rectF.left, (int) rectF.top, (int) rectF.right, (int) rectF.bottom));



    }
}
