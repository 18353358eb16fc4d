/*
 * Clips a RelativeLayout's children to a quadrilateral whose lower edge slopes from the
 * bottom-right corner up to the middle of the left side, and publishes that area as a Region. Each
 * dispatchDraw rebuilds the outline from the current size and LayoutActivity.ImagePadding, clips
 * only around the child drawing, and stores the region in the static r, which all instances share.
 */
package com.dalladex.lovelocketandringphotoframes.CanvasClasses;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.dalladex.lovelocketandringphotoframes.LayoutActivity;

public class RightLayout3_19 extends RelativeLayout {
    public static Region r;
    Path path;


    public RightLayout3_19(Context context) {
        super(context);
        init(context, null, 0);
    }

    public RightLayout3_19(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public RightLayout3_19(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {

        context.getResources().getDisplayMetrics();

        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

    }


    /**
     * This writes the field path, not a local. For 300 x 200 with padding 20 the vertices are
     * (0,10), (290,10), (290,190), (0,100), back to (0,10). The left edge has no inset, and height
     * is an integer half, so a height of 201 still gives 100.
     */
    private Path shape() {
        path = new Path();
        int width = (getWidth()) / 2;
        int height = (getHeight()) / 2;
        int integerWidth = getWidth() / 4;
        int integerHeight = getHeight() / 4;
        float width2 = (getWidth());
        float height2 = (getHeight());
        path.moveTo(0 , 0 + LayoutActivity.ImagePadding/2);
        path.lineTo(width2 - LayoutActivity.ImagePadding/2, 0 + LayoutActivity.ImagePadding/2);
        path.lineTo(width2 - LayoutActivity.ImagePadding/2, height2 - LayoutActivity.ImagePadding/2);
        path.lineTo(0 , height );
        path.lineTo(0, 0 + LayoutActivity.ImagePadding/2);


        return path;
    }


    @Override
    protected void dispatchDraw(Canvas canvas) {
        canvas.save();

        path = new Path();
        // The receiver is read before shape runs, so the outline is added to the Path created just
        // above. shape then leaves the field pointing at its own Path with the same outline, and
        // the clip and region use that one.
        path.addPath(shape());
        canvas.clipPath(path, Region.Op.INTERSECT);
        canvas.clipPath(path);
        super.dispatchDraw(canvas);
        canvas.restore();
        RectF rectf = new RectF();
        path.computeBounds(rectf, true);
        RightLayout3_19.r = null;
        RightLayout3_19.r = new Region();
        RightLayout3_19.r.setPath(path,
                new Region((int) rectf.left, (int) rectf.top, (int) rectf.right, (int) rectf.bottom));
    }
}
