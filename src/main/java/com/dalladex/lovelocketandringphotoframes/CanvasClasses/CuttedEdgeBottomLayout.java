/*
 * Clips the children to a padded rectangle whose top edge is cut into a zigzag of three teeth, and
 * publishes the shape as the static Region r. shape() rebuilds the outline from the current width
 * and height on each draw. dispatchDraw clips only around the children's drawing and then replaces
 * r, which all instances share.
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

public class CuttedEdgeBottomLayout extends RelativeLayout {


    public static Region r;
    Path clipPath;

    public CuttedEdgeBottomLayout(Context context) {
        super(context);
        init(context, null, 0);
    }

    public CuttedEdgeBottomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public CuttedEdgeBottomLayout(Context context, AttributeSet attrs,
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

        // ey is a quarter of the height by integer division and sets the depth of the teeth: the
        // zigzag dips to ey + padding between peaks that sit on the padding line.
        float ey = this.getHeight() / 4;

        Point point3 = new Point(0, 0);

        float newY = getWidth();
        float newX = getHeight();


        // For 600x400 and padding 10, ey is 100 and the top runs (10,110), (100,10), (200,110),
        // (300,10), (400,110), (500,10), (590,110). The inner points sit at sixths of the full
        // width without padding; only the outer corners are inset.
        path.moveTo(point3.x + LayoutActivity.ImagePadding, ey + LayoutActivity.ImagePadding);
        path.lineTo(newY / 6, point3.y + LayoutActivity.ImagePadding);
        path.lineTo(2 * (newY / 6), ey + LayoutActivity.ImagePadding);
        path.lineTo(3 * (newY / 6), point3.y + LayoutActivity.ImagePadding);
        path.lineTo(4 * (newY / 6), ey + LayoutActivity.ImagePadding);
        path.lineTo(5 * (newY / 6), point3.y + LayoutActivity.ImagePadding);

        path.lineTo(newY - LayoutActivity.ImagePadding, ey + LayoutActivity.ImagePadding);
        // The outline then drops down the right side to (590,390), crosses the bottom to (10,390)
        // and climbs back to the first point.
        path.lineTo(newY - LayoutActivity.ImagePadding, newX - LayoutActivity.ImagePadding);
        path.lineTo(point3.x + LayoutActivity.ImagePadding, newX - LayoutActivity.ImagePadding);
        path.lineTo(point3.x + LayoutActivity.ImagePadding, ey + LayoutActivity.ImagePadding);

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
        r.setPath(clipPath, new Region((int) bounds.left, (int) bounds.top, (int) bounds.right, (int) bounds.bottom));
    }
}
