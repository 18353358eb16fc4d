/*
 * Clips its children to a centred circle whose radius is the mean of the two half-sizes, and
 * stores the circle as the static Region r after each draw. All instances share r, and each draw
 * overwrites it.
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

public class CircleLayout1 extends RelativeLayout {


    public static Region r;
    Path clipPath;
    Paint paint = new Paint();

    public CircleLayout1(Context context) {
        super(context);
        init(context, null, 0);
    }

    public CircleLayout1(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public CircleLayout1(Context context, AttributeSet attrs,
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
        int x = canvas.getWidth() / 2;
        int y = canvas.getHeight() / 2;
        // For 400x300, x = 200 and y = 150 give a radius of 175, which is larger than the vertical
        // half-size. The top and bottom therefore stay uncut while the sides and corners are
        // trimmed, and no padding is applied.
        int radius = (x + y) / 2;
        clipPath = new Path();
        clipPath.addCircle(x, y, radius, Path.Direction.CW);
        canvas.clipPath(clipPath, Region.Op.INTERSECT);
        canvas.clipPath(clipPath);
        super.dispatchDraw(canvas);
        canvas.restore();
        RectF bounds = new RectF();
        clipPath.computeBounds(bounds, true);
        r = null;
        r = new Region();
        // The region covers the whole circle box, here 25..375 by -25..325, including the part
        // outside the view.
        r.setPath(clipPath,new Region((int)bounds.left,(int)bounds.top,(int)bounds.right,
                (int)bounds.bottom));
    }
}
