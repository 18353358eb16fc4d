/*
 * Clips its children to a rectangle the size of the view's own width and height, then records that
 * rectangle as a Region in the public static r. Every instance shares r, so it reflects whichever
 * instance drew last. dispatchDraw saves the canvas, clips, draws the children and restores, so
 * the clip applies only to the children's drawing.
 */
package com.dalladex.lovelocketandringphotoframes.CanvasClasses;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;

public class SquareShape extends RelativeLayout {
    Path clipPath;
    public static Region r;

    public SquareShape(Context context) {
        super(context);
        init(context, null, 0);
    }

    public SquareShape(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public SquareShape(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {

        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    /**
     * Builds a closed rectangle from the view's current size; a 500 by 300 view gives corners
     * (0,0), (500,0), (500,300) and (0,300), and the Region stored later is (0,0)-(500,300).
     */
    private Path shape() {
        clipPath = new Path();

        int ax = this.getWidth() / 2;
        int bx = this.getWidth() / 4, by = this.getHeight() / 2;
        int cy = this.getHeight() / 4;
        clipPath.moveTo((float) 0, (float) 0);
        clipPath.lineTo((float) getWidth(), (float) 0);
        clipPath.lineTo((float) getWidth(), (float) getHeight());
        clipPath.lineTo((float) 0, (float) getHeight());
        clipPath.lineTo((float) 0, (float) 0);
        return clipPath;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        canvas.save();
        clipPath = new Path();
        // The receiver is the Path created just above, but shape() also reassigns the clipPath
        // field. After this line the field refers to shape()'s own path, which holds the same
        // outline, and the bounds below come from that path.
        clipPath.addPath(shape());
        canvas.clipPath(clipPath, Region.Op.INTERSECT);
        canvas.clipPath(clipPath);
        super.dispatchDraw(canvas);
        canvas.restore();

        RectF rectF = new RectF();
        clipPath.computeBounds(rectF, true);

        r = null;
        r = new Region();
        r.setPath(clipPath,
                new Region((int) rectF.left, (int) rectF.top, (int) rectF.right, (int) rectF.bottom));
    }

}
