/*
 * Draws a diamond outline in the shared selected color, joining the midpoints of the four edges of
 * a RelativeLayout, then draws the layout's children over it. Constructors call init to set a
 * software layer. dispatchDraw builds a new paint and draws four segments each pass.
 */
package com.dalladex.lovelocketandringphotoframes.canvasBorderClasses;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.RelativeLayout;

import com.dalladex.lovelocketandringphotoframes.MultipleImageSelection.adapters.SlideApplication;

public class RhombusBorder extends RelativeLayout {
    Paint paint;

    public RhombusBorder(Context context) {
        super(context);
        init(context, null, 0);
    }
    public RhombusBorder(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }
    public RhombusBorder(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context c, AttributeSet attrs, int defStyle) {

        android.content.res.Resources resources = c.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();


        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    protected void dispatchDraw(Canvas canvas) {
        // Paired with the restore call at the end.
        canvas.save();

        // Recreated per draw to pick up the current SlideApplication.selctedColor.
        paint = new Paint();
        paint.setColor(SlideApplication.selctedColor);
        paint.setAntiAlias(true); // Smooth
        paint.setDither(true); // Dither
        paint.setStyle(Paint.Style.STROKE); // Change the fill style
        paint.setStrokeWidth(8);


        int HalfWidth = getWidth()/2;
        // Integer division, so a width of 401 puts the top and bottom vertices at x 200. With
        // width 400 and height 600, the vertices are (200,0), (0,300), (200,600) and (400,300).
        // Each vertex lies on the view's edge, so part of the stroke falls outside the bounds.
        int HalfHeight = getHeight()/2;

        //first
        canvas.drawLine((HalfWidth), 0, 0, (HalfHeight), paint);
        //second
        canvas.drawLine(0, (HalfHeight), (HalfWidth), getHeight(), paint);
        //third
        canvas.drawLine((HalfWidth), getHeight(), getWidth(), (HalfHeight), paint);
        //forth
        canvas.drawLine(getWidth(), (HalfHeight), (HalfWidth), 0, paint);


        // Children are drawn over the diamond.
        super.dispatchDraw(canvas);

        canvas.restore();
    }
}
