/*
 * Clips this layout's children to a padded four-sided shape and publishes that shape as a Region.
 * Each dispatchDraw rebuilds the path from the current size through shape(), draws the children
 * inside it, restores the canvas, and then replaces the static r. Because r is static, all
 * instances share it, so it holds the shape of whichever instance drew last. It is null before any
 * instance has drawn.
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

public class BottomLayout extends RelativeLayout {


    public static Region r;
    Path clipPath;

    public BottomLayout(Context context) {
        super(context);
        init(context, null, 0);
    }

    public BottomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public BottomLayout(Context context, AttributeSet attrs,
                               int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // A software layer keeps clipPath working on hardware-accelerated canvases that lack
        // support for it.
        this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    private Path shape() {


        clipPath = new Path();

        float x = this.getWidth() / 2;
        int ex = this.getWidth() / 4;
        int y = this.getHeight() / 2;

        int ey = this.getHeight() / 4;

        Point point3 = new Point(0, 0);

        float newY = getWidth();
        float newX = getHeight();


        // With a 400x300 view and ImagePadding 10 the corners are (10,5), (10,290), (375,290) and
        // (200,5), and the path closes back at (10,5). The padding halves use integer division, so
        // an odd padding rounds down.
        clipPath.moveTo(point3.x + LayoutActivity.ImagePadding, point3.y + LayoutActivity.ImagePadding / 2);

        clipPath.lineTo(point3.x + LayoutActivity.ImagePadding, newX - LayoutActivity.ImagePadding);
        clipPath.lineTo(newY - LayoutActivity.ImagePadding * 2 - LayoutActivity.ImagePadding / 2, newX - LayoutActivity.ImagePadding);

        clipPath.lineTo(x, point3.y + LayoutActivity.ImagePadding / 2);
        clipPath.lineTo(point3.x + LayoutActivity.ImagePadding, point3.y + LayoutActivity.ImagePadding / 2);

        return clipPath;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        canvas.save();
        clipPath = new Path();
        clipPath.addPath(shape());
        canvas.clipPath(clipPath, Region.Op.INTERSECT);
        canvas.clipPath(clipPath);
        super.dispatchDraw(canvas);
        // Restoring here keeps the clip away from anything drawn after the children, so only the
        // children are confined to the shape.
        canvas.restore();
        RectF bounds = new RectF();
        clipPath.computeBounds(bounds, true);
        r = null;
        r = new Region();
        r.setPath(clipPath, new Region((int) bounds.left, (int) bounds.top, (int) bounds.right, (int) bounds.bottom));
    }
}
