/*
 * Clips the children of a RelativeLayout to a heart outline that is scaled to the view's own width
 * and height, with no padding inset. dispatchDraw rebuilds the heart from shape() on each draw and
 * clips the canvas to it around super.dispatchDraw. It then saves the outline as a Region in the
 * static field r. That field is shared by all instances and is overwritten by whichever one draws
 * last.
 */
package com.dalladex.lovelocketandringphotoframes.CanvasClasses;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public class HeartShape extends RelativeLayout {

    Path clipPath;
    public static Region r;

    public HeartShape(Context context) {
        super(context);
        init(context, null, 0);
    }

    public HeartShape(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public HeartShape(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }


    private void init(Context context, AttributeSet attrs, int defStyle) {
        context.getResources().getDisplayMetrics();
        // A software layer lets the curved path clip be applied by the software canvas.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    private Path shape() {
        Path polyPath = new Path();
        int a = getWidth() / 2;
        int f = getHeight() / 2;
        float h = getWidth();
        // Inside shape(), r is this local height and hides the static Region field of the same
        // name.
        float r = getHeight();

        // The heart starts at the top notch, draws the left lobe down to the bottom point at (w/2,
        // h), then mirrors it back up the right side; a 280 by 300 view has the notch at (140, 60)
        // and its widest side points at x 10 and 270, y 120.
        polyPath.moveTo((h / 2), (r / 5));
        polyPath.cubicTo((h * 5 / 14), 0, 0, (r / 15), (h / 28), ((r * 2) / 5));
        polyPath.cubicTo((h / 14), ((r * 2) / 3), (3 * h / 7), (5 * r / 6), (h / 2), r);
        polyPath.cubicTo((4 * h / 7), (5 * r / 6), (13 * h / 14), ((r * 2) / 3), (27 * h / 28), ((r * 2) / 5));
        polyPath.cubicTo(h, (r / 15), (9 * h / 14), 0, (h / 2), (r / 5));
        return polyPath;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {

        canvas.save();
        clipPath = new Path();
        clipPath.addPath(shape());
        canvas.clipPath(clipPath, Region.Op.INTERSECT);
        canvas.clipPath(clipPath);
        super.dispatchDraw(canvas);
        // The Region is built after restore, from the same path used for the clip, so it matches
        // what the children were clipped to.
        canvas.restore();
        RectF bounds = new RectF();
        clipPath.computeBounds(bounds, true);
        r = null;
        r = new Region();
        r.setPath(clipPath, new Region((int) bounds.left, (int) bounds.top, (int) bounds.right, (int) bounds.bottom));

    }

}
