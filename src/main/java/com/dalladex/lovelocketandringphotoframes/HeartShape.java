/*
 * Lays out its children clipped to a heart outline scaled to the view's current width and height.
 * The heart is rebuilt on every draw from four cubic Bézier curves, so it follows size changes.
 * Each draw also stores the outline as a Region in the static shapeRegion, which therefore holds
 * the shape of whichever instance drew last.
 */
package com.dalladex.lovelocketandringphotoframes;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public class HeartShape extends RelativeLayout {
    Path heartPath;
    public static Region shapeRegion;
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

    private void init (Context context, AttributeSet attrs, int defStyle) {
        context.getResources().getDisplayMetrics();
        // Uses a software layer because hardware-accelerated canvases on older platform levels
        // ignore clipPath.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    /*############################## Shape ###################################*/
    private Path shape(){
        // Starts at the top notch (w/2, h/5), curves out to the left lobe and down to the tip
        // (w/2, h), then mirrors up the right side back to the notch. For example, a 280 x 150
        // view starts at (140, 30).
        Path path = new Path();

        float hw = this.getWidth();
        float hh = this.getHeight();

        float x=hw/2;
        float y=hh/5;

        path.moveTo(x,y);

        x=5*hw/14;
        y=0;
        float x1=0;
        float y1=hh/15;
        float x2=hw/28;
        float y2=2*hh/5;


        path.cubicTo(x, y, x1, y1, x2, y2);

        x=hw/14;
        y=2*hh/3;
        x1=3*hw/7;
        y1=5*hh/6;
        x2=hw/2;
        y2=hh;

        path.cubicTo(x, y, x1, y1, x2, y2);

        x=4*hw/7;
        y=5*hh/6;
        x1=13*hw/14;
        y1=2*hh/3;
        x2=27*hw/28;
        y2=2*hh/5;

        path.cubicTo(x, y, x1, y1, x2, y2);

        x = hw;
        y = hh/15;
        x1 = 9 * hw / 14;
        y1 = 0;
        x2 = hw / 2;
        y2 = hh / 5;

        path.cubicTo(x, y, x1, y1, x2, y2);


        return path;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        canvas.save();
        heartPath = new Path();
        heartPath.addPath(shape());
        canvas.clipPath(heartPath, android.graphics.Region.Op.INTERSECT);
        canvas.clipPath(heartPath);
        super.dispatchDraw(canvas);
        canvas.restore();

        RectF rect = new RectF();
        heartPath.computeBounds(rect, true);
        // The region is the heart path limited to its bounds, truncated to whole pixels.
        shapeRegion = null;
        shapeRegion = new Region();
        shapeRegion.setPath(heartPath, new Region((int)rect.left, (int)rect.top, (int)rect.right, (int)rect.bottom));
    }


}
