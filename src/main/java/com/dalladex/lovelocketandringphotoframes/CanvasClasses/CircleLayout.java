/*
 * Clips its children to a circle centred in the canvas and inset by ImagePadding, and records the
 * circle as the static Region r. The circle is sized from the canvas dimensions, not the view's,
 * on each dispatchDraw. The clip lasts only while the children draw, and r, which all instances
 * share, is replaced afterwards.
 */
package com.dalladex.lovelocketandringphotoframes.CanvasClasses;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;

import com.dalladex.lovelocketandringphotoframes.LayoutActivity;

public class CircleLayout extends RelativeLayout {


    public static Region r;
    Path clipPath;
    Paint paint = new Paint();

    public CircleLayout(Context context) {
        super(context);
        init(context, null, 0);
    }

    public CircleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public CircleLayout(Context context, AttributeSet attrs,
                        int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        canvas.save();
        // The halves use integer division, so an odd width of 401 puts the centre at 200.
        int x = canvas.getWidth() / 2;
        int y = canvas.getHeight() / 2;
        // The radius is the smaller of the two half-sizes minus the padding; for example 400x300
        // with a padding of 10 gives min(190, 140) = 140.
        int radius = Math.min(x, y) - LayoutActivity.ImagePadding;
        clipPath = new Path();
        clipPath.addCircle(x, y, radius, Path.Direction.CW);
        canvas.clipPath(clipPath, Region.Op.INTERSECT);
        canvas.clipPath(clipPath);
        super.dispatchDraw(canvas);
        canvas.restore();
        // A circle of radius 140 at (200,150) has the bounding box 60..340 by 10..290, so the
        // region is limited to the circle's own square.
        RectF bounds = new RectF();
        clipPath.computeBounds(bounds, true);
        r = null;
        r = new Region();
        r.setPath(clipPath,new Region((int)bounds.left,(int)bounds.top,(int)bounds.right,
                (int)bounds.bottom));
    }
}
