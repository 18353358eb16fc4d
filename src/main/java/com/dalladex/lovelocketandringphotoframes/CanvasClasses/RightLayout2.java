/*
 * Clips the children of a RelativeLayout to a trapezoid whose tall side runs along the inset right
 * edge and whose short side is the middle third of the left edge. LayoutActivity.ImagePadding sets
 * the insets. On each draw, dispatchDraw builds the outline from the current size, clips the
 * children to it, and then stores the same outline as a pixel Region in the static clipRegion.
 * That field is shared by all instances.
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

public class RightLayout2  extends RelativeLayout {
    public static Region clipRegion;
    public RightLayout2(Context context) {
        super(context);
        init(context, null, 0);
    }

    public RightLayout2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public RightLayout2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    /**
     * Software rendering is selected so that canvas.clipPath applies on older platforms where
     * hardware rendering cannot clip to a path.
     */
    private void init(Context context, AttributeSet attrs, int defStyle) {
        final Resources res = context.getResources();
        res.getDisplayMetrics();

        setLayerType(LAYER_TYPE_SOFTWARE, null);

    }



    /**
     * For W = 400, H = 300 and p = 10: h1 = 150 and h1/3 = 50, which gives (390,20), (5,105),
     * (5,195), (390,280) and back to the start. h1 is half the height, rounded down by integer
     * division.
     */
    private Path shape() {
        Path path = new Path();

        int w1 = getWidth()/2;
        int w = getWidth()/4;

        float h1 = getHeight()/2;
        int h = getHeight()/4;

        float barWidth = getWidth();
        float barHeight = getHeight();

        path.moveTo(barWidth-LayoutActivity.ImagePadding,0+LayoutActivity.ImagePadding*2);

        // The left side spans h1 ± h1/3, that is the middle third of the height, pulled in by half
        // a padding at each end.
        path.lineTo(0+LayoutActivity.ImagePadding/2,h1-h1/3+LayoutActivity.ImagePadding/2);

        path.lineTo(0+LayoutActivity.ImagePadding/2,h1+h1/3-LayoutActivity.ImagePadding/2);

        path.lineTo(barWidth-LayoutActivity.ImagePadding,barHeight-LayoutActivity.ImagePadding*2);

        path.lineTo(barWidth-LayoutActivity.ImagePadding,0+LayoutActivity.ImagePadding*2);

        return path;



    }
    Path clipPath;
    @Override
    protected void dispatchDraw(Canvas canvas) {

        // The clip is removed by restore once the children have drawn.
        canvas.save();
        clipPath = new Path();
        clipPath.addPath(shape());
        canvas.clipPath(clipPath, Region.Op.INTERSECT);
        canvas.clipPath(clipPath);
        super.dispatchDraw(canvas);
        canvas.restore();

        RectF rectF = new RectF();
        // The bounds become an integer rectangle for Region.setPath. Before layout the Region is
        // empty.
        clipPath.computeBounds(rectF,true);

        clipRegion = null;
        clipRegion = new Region();
        clipRegion.setPath(clipPath,new Region((int) rectF.left, (int) rectF.top, (int) rectF.right, (int) rectF.bottom));



    }
}
