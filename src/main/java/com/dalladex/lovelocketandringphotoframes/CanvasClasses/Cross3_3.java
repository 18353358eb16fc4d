/*
 * Clips the children to the lower-right triangle of the padded view, bounded by the right edge,
 * the bottom edge and the diagonal from bottom-left to top-right, and records it as the static
 * Region r. The shape is recomputed from the current size on each dispatchDraw and used only while
 * the children draw. It is then stored in r, which every instance shares.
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

public class Cross3_3 extends RelativeLayout {


    private static final float CORNER_RADIUS = 180;
    public static Region r;
    Path clipPath;

    public Cross3_3(Context context) {
        super(context);
        init(context, null, 0);
    }

    public Cross3_3(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public Cross3_3(Context context, AttributeSet attrs,
                              int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Software rendering keeps path clipping available on canvases without hardware support
        // for it.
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


        // For 400x300 and padding 10 the vertices are (390,10), (390,290) and (10,290), and the
        // last lineTo returns to the start.
        path.moveTo(newY - LayoutActivity.ImagePadding, point3.y + LayoutActivity.ImagePadding );
        path.lineTo(newY - LayoutActivity.ImagePadding, newX - LayoutActivity.ImagePadding );
        path.lineTo(point3.x + LayoutActivity.ImagePadding , newX - LayoutActivity.ImagePadding );
        path.lineTo(newY - LayoutActivity.ImagePadding , point3.y + LayoutActivity.ImagePadding  );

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
        // The region is limited to the triangle's bounding box, 10..390 by 10..290 in the example,
        // in the view's own coordinates.
        r.setPath(clipPath,new Region((int)bounds.left,(int)bounds.top,(int)bounds.right,
                (int)bounds.bottom));
    }
}
