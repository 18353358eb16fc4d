/*
 * Draws this layout's children only inside a padded four-sided outline and stores that outline in
 * the static Region r after each draw. shape() builds the path from the current width and height,
 * so before layout both are zero and the outline collapses near the padding corner. Every instance
 * shares r, so it ends up holding the shape of the instance drawn most recently.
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

public class BottomLayout1 extends RelativeLayout {


    public static Region r;
    Path clipPath;

    public BottomLayout1(Context context) {
        super(context);
        init(context, null, 0);
    }

    public BottomLayout1(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public BottomLayout1(Context context, AttributeSet attrs,
                               int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    private Path shape() {


        Path path = new Path();

        float x = this.getWidth() / 2;
        int ex = this.getWidth() / 4;
        int y = this.getHeight() / 2;

        int ey = this.getHeight() / 4;

        Point point3 = new Point(0, 0);

        float newY = getWidth();
        float newX = getHeight();


        path.moveTo(point3.x + LayoutActivity.ImagePadding, point3.y + LayoutActivity.ImagePadding / 2);

        path.lineTo(point3.x + LayoutActivity.ImagePadding, newX - LayoutActivity.ImagePadding);
        path.lineTo( newY-LayoutActivity.ImagePadding*2, newX - LayoutActivity.ImagePadding);

        // x is width/2 rounded down, while x / 3 is float division. For 400x300 and padding 10 the
        // top-right corner lands at 200 + 66.67 - 5 = 261.67, and the bottom-right corner at 400 -
        // 20 = 380.
        path.lineTo(x + (x / 3)- LayoutActivity.ImagePadding/2,
                point3.y + LayoutActivity.ImagePadding / 2);

        path.lineTo(point3.x + LayoutActivity.ImagePadding, point3.y + LayoutActivity.ImagePadding / 2);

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
        // Region.setPath keeps the path's fill within the bounding box, whose edges are truncated
        // to whole pixels.
        r = new Region();
        r.setPath(clipPath, new Region((int) bounds.left, (int) bounds.top, (int) bounds.right, (int) bounds.bottom));
    }
}
