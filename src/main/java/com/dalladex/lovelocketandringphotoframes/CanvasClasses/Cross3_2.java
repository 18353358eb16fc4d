/*
 * Clips the children to a six-sided band that runs diagonally from the top-right to the
 * bottom-left of the padded view, and keeps the band as the static Region r. shape() derives every
 * vertex from the current size. dispatchDraw applies the clip only between save and restore, then
 * overwrites the shared r.
 */
package com.dalladex.lovelocketandringphotoframes.CanvasClasses;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;

import com.dalladex.lovelocketandringphotoframes.LayoutActivity;

public class Cross3_2 extends RelativeLayout {


    private static final float CORNER_RADIUS = 180;
    public static Region r;
    Path clipPath;

    public Cross3_2(Context context) {
        super(context);
        init(context, null, 0);
    }

    public Cross3_2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public Cross3_2(Context context, AttributeSet attrs,
                              int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Path clipping runs on a software layer.
        this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    private Path shape() {


        Path path = new Path();

        float x = this.getWidth() / 2;
        int ex = this.getWidth() / 4;
        // y is a float here but still height/2 in integer arithmetic, so a height of 301 gives
        // 150.0.
        float y = this.getHeight() / 2;

        int ey = this.getHeight() / 4;

        Point point3 = new Point(0, 0);

        float newY = getWidth();
        float newX = getHeight();

        // For 400x300 and padding 10 the vertices run (205,10), (390,10), (390,145), (195,290),
        // (10,290), (10,155) and back to (205,10). The half-padding offsets use integer division.
        path.moveTo(x + LayoutActivity.ImagePadding/2, point3.y + LayoutActivity.ImagePadding);

        path.lineTo(newY - LayoutActivity.ImagePadding, point3.y + LayoutActivity.ImagePadding);

        path.lineTo(newY - LayoutActivity.ImagePadding, y  - LayoutActivity.ImagePadding/2);

        path.lineTo(x - LayoutActivity.ImagePadding/2, newX - LayoutActivity.ImagePadding);

        // left edge of the shape
        path.lineTo( point3.x  + LayoutActivity.ImagePadding, newX - LayoutActivity.ImagePadding);

        path.lineTo( point3.x  + LayoutActivity.ImagePadding, y + LayoutActivity.ImagePadding/2);

        // This last point repeats the start, closing the outline explicitly.
        path.lineTo(x + LayoutActivity.ImagePadding/2, point3.y + LayoutActivity.ImagePadding);

        return path;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        canvas.save();
        clipPath = new Path();
        clipPath.addPath(shape());
        canvas.clipPath(clipPath, Region.Op.INTERSECT);
        canvas.clipPath(clipPath);
        super.dispatchDraw(canvas);
        canvas.restore();
        RectF bounds = new RectF();
        clipPath.computeBounds(bounds, true);
        r = null;
        r = new Region();
        r.setPath(clipPath,new Region((int)bounds.left,(int)bounds.top,(int)bounds.right,
                (int)bounds.bottom));
    }
}
