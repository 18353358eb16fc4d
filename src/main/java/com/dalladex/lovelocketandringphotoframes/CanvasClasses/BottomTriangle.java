/*
 * Clips the children to an upward-pointing triangle with its apex at the top centre and its base
 * along the padded bottom, then saves that triangle as the static Region r. The path is rebuilt
 * from the view size on each dispatchDraw. r, which all instances share, is replaced after the
 * canvas is restored.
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

public class BottomTriangle extends RelativeLayout {


    private static final float CORNER_RADIUS = 180;
    public static Region r;
    Path clipPath;

    public BottomTriangle(Context context) {
        super(context);
        init(context, null, 0);
    }

    public BottomTriangle(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public BottomTriangle(Context context, AttributeSet attrs,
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


        // With 400x300 and padding 10 the points are (20,290), (200,10), (380,290) and (10,290).
        // The fill closes the open contour back to (20,290) along the same bottom line, so the
        // last segment adds no area.
        path.moveTo(point3.x + LayoutActivity.ImagePadding * 2, newX - LayoutActivity.ImagePadding);
        path.lineTo(x , LayoutActivity.ImagePadding);
        path.lineTo(newY - LayoutActivity.ImagePadding * 2, newX - LayoutActivity.ImagePadding);
        path.lineTo(point3.x + LayoutActivity.ImagePadding , newX - LayoutActivity.ImagePadding);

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
        // r is set only after drawing, so until the first dispatchDraw it stays null.
        r = null;
        r = new Region();
        r.setPath(clipPath, new Region((int) bounds.left, (int) bounds.top, (int) bounds.right, (int) bounds.bottom));
    }
}
