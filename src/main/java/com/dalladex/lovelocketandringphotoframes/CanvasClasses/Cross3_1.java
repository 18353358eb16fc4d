/*
 * Clips the children to the upper-left triangle of the padded view, bounded by the top edge, the
 * left edge and the diagonal from top-right to bottom-left, and keeps it as the static Region r.
 * The padding is folded into the corner point and the far edges first, so the path itself needs no
 * further offsets. r is rebuilt after every draw and holds the shape from whichever instance drew
 * last.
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

public class Cross3_1 extends RelativeLayout {

    private static final float CORNER_RADIUS = 180;
    public static Region r;
    Path clipPath;

    public Cross3_1(Context context) {
        super(context);
        init(context, null, 0);
    }

    public Cross3_1(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public Cross3_1(Context context, AttributeSet attrs,
                              int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // A software layer is set so the path clip applies regardless of hardware acceleration
        // support.
        this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    private Path shape() {


        Path path = new Path();

        float x = this.getWidth() / 2;
        int ex = this.getWidth() / 4;
        int y = this.getHeight() / 2;

        int ey = this.getHeight() / 4;

        Point point3 = new Point(0+ LayoutActivity.ImagePadding, 0+ LayoutActivity.ImagePadding);

        float newY = this.getWidth()- LayoutActivity.ImagePadding;
        float newX = this.getHeight()- LayoutActivity.ImagePadding;


        // For 400x300 and padding 10 the vertices are (10,10), (390,10) and (10,290).
        path.moveTo(point3.x, point3.y);

        path.lineTo(newY, point3.y);
        path.lineTo(point3.x , newX);

        path.lineTo(point3.x, point3.y);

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
