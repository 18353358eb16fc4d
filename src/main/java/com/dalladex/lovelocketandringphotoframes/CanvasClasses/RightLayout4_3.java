/*
 * Clips a RelativeLayout's children to a pentagon: the padded rectangle with its bottom-left
 * corner cut diagonally. The area is also published as a Region. dispatchDraw rebuilds the outline
 * from the current size and LayoutActivity.ImagePadding on every pass and clips only while the
 * children draw. It then stores the region in the static r, which every instance overwrites in
 * turn.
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

public class RightLayout4_3 extends RelativeLayout {

    public static Region r;
    Path path;


    public RightLayout4_3(Context context) {
        super(context);
        init(context, null, 0);
    }

    public RightLayout4_3(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public RightLayout4_3(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    /**
     * Every constructor ends here; drawing in a software layer lets the path clip work where
     * hardware rendering cannot clip to a path.
     */
    private void init(Context context, AttributeSet attrs, int defStyle) {

        context.getResources().getDisplayMetrics();

        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

    }


    /**
     * For 400 x 300 with padding 20 the vertices are (10,20), (380,20), (380,290), (210,290),
     * (10,140), (10,20). The halves come from integer division before widening to float, so a
     * width of 401 still gives 200.
     */
    private Path shape() {

        Path path = new Path();
        float width = (getWidth()) / 2;
        int integerWidth = getWidth() / 4;
        float height = (getHeight()) / 2;
        int integerHeight = getHeight() / 4;
        float width2 = (getWidth());
        float height2 = (getHeight());
        path.moveTo(0 + LayoutActivity.ImagePadding/2, 0 + LayoutActivity.ImagePadding);
        path.lineTo(width2 - LayoutActivity.ImagePadding, 0 + LayoutActivity.ImagePadding);
        path.lineTo(width2 - LayoutActivity.ImagePadding, height2 - LayoutActivity.ImagePadding/2);
        path.lineTo( width + LayoutActivity.ImagePadding/2 , height2 - LayoutActivity.ImagePadding/2);

        path.lineTo(0 + LayoutActivity.ImagePadding/2, height - LayoutActivity.ImagePadding/2);
        path.lineTo(0 + LayoutActivity.ImagePadding/2, 0 + LayoutActivity.ImagePadding);
        return path;

    }


    @Override
    protected void dispatchDraw(Canvas canvas) {
        canvas.save();

        path = new Path();
        path.addPath(shape());
        canvas.clipPath(path, Region.Op.INTERSECT);
        canvas.clipPath(path);
        super.dispatchDraw(canvas);
        canvas.restore();
        RectF rectf = new RectF();
        // The bounds, cast to int, become the clip for setPath, so r covers the path's interior
        // inside its bounding box.
        path.computeBounds(rectf, true);
        RightLayout4_3.r = null;
        RightLayout4_3.r = new Region();
        RightLayout4_3.r.setPath(path,
                new Region((int) rectf.left, (int) rectf.top, (int) rectf.right, (int) rectf.bottom));
    }
}
