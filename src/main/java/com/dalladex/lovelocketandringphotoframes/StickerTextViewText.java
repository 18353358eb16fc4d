/*
 * A movable text sticker whose content is an AutoResizeTextView, created on the first getMainView
 * call and reused on every later call. The text, color, size, alignment, font, shadow, bitmap
 * shader and underline methods all act on that one view. Most of them do nothing, or return null,
 * 0 or false, until the view exists. Shade, Shadow, setFontFace, setFont and removeUnderline use
 * it without that check. The last shadow color and width set through setShadowColor are also kept
 * in fields so they can be read back.
 */
package com.dalladex.lovelocketandringphotoframes;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class StickerTextViewText extends StickerView_txt_Text
{
    int baseWidth = 150;
    int shadowColor, shadowWidth;
    private AutoResizeTextView tv_main;

    public StickerTextViewText(Context context) {
        super(context);
    }

    public StickerTextViewText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickerTextViewText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public static float pixelsToSp(Context context, float px) {
        // Divides by scaledDensity; for example, 60 px at a scaledDensity of 3 gives 20 sp.
        return px / context.getResources().getDisplayMetrics().scaledDensity;
    }


    @Override
    protected void setEditable(boolean bEditMode) {
        super.setEditable(bEditMode);
    }

    /**
     * Clears the underline bit, so text that is not underlined stays plain.
     */
    public void removeUnderline() {
        tv_main.setPaintFlags(tv_main.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
    }

    @Override
    public StickerTextViewText getCurrentTextView() {
        return this;
    }

    @Override
    public View getMainView() {
        // Returns the cached view so repeated calls never replace it, which would drop text and
        // styling already applied.
        if (tv_main != null) {
            return tv_main;
        }
        tv_main = new AutoResizeTextView(getContext());
        tv_main.setTextColor(Color.WHITE);
        tv_main.setGravity(Gravity.CENTER);
        // setTextSize(float) uses sp units, so the initial size is 100 sp. It starts as white text
        // with a black shadow of radius 10, centered, filling the parent, with up to 10 lines.
        tv_main.setTextSize(100);
        tv_main.setShadowLayer(10, 0, 0, Color.BLACK);
        tv_main.setMaxLines(10);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        tv_main.setLayoutParams(params);

        return tv_main;
    }

    public void highlight() {
    }
    public void setShadowColor(int mColor, int width)
    {
        if (tv_main != null){
            // While a bitmap shader from Shade is on the paint, the view is kept in a software
            // layer before the shadow is applied.
            if(tv_main.getPaint().getShader() != null){
                tv_main.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                tv_main.setShadowLayer(width, 0, 0, mColor);
            }
            shadowColor = mColor;
            shadowWidth = width;

            tv_main.setShadowLayer(width, 0,0, mColor);
        }
    }
    public void Shade(Bitmap bitmap)
    {
        // Tiles the bitmap in both directions across the glyphs, filling the text with the image;
        // the view is switched to a software layer for drawing.
        Shader myShader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        tv_main.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        tv_main.getPaint().setShader(myShader);

    }
    public void RemoveShade()
    {
        if (tv_main != null) {
            // Returns the view to its default layer and clears the shader, so the text draws in
            // its plain color again.
            tv_main.setLayerType(View.LAYER_TYPE_NONE, null);
            tv_main.getPaint().setShader(null);

        }
    }
    public void Shadow(float x, float y, float z,int c)
    {
        // The arguments map to radius, dx, dy and color. This path does not update shadowColor or
        // shadowWidth, so the getters still report values from setShadowColor.
        tv_main.setShadowLayer(x,y,z,c);

    }
    public void setText(String s) {
        if (tv_main != null) {
            tv_main.setText(s);
        }
    }
    public void setFontFace(Typeface font, int fontstyle)
    {
        // The style argument is applied with the typeface, so bold or italic can be added to a
        // font that lacks them.
        tv_main.setTypeface( font, fontstyle);

    }


    public void setText_Allignment(int position) {
        if (tv_main != null) {
            tv_main.setGravity(position);
        }
    }

    public String getText() {
        if (tv_main != null) {
            return tv_main.getText().toString();
        }
        return null;
    }

    public void setTextColor(int color) {
        if (tv_main != null) {
            tv_main.setTextColor(color);
        }
    }

    public void setTextSize(float size) {
        if (tv_main != null) {
            tv_main.setTextSize(size);

        }
    }
    public float getTextSixe()
    {
        if (tv_main!= null){

       // The value is in pixels, not sp. For example, 100 sp at a scaledDensity of 2 returns 200,
       // and pixelsToSp converts it back to 100.
       return   tv_main.getTextSize();

        }
        return 0;
    }




    public void setFont(Typeface type) {

        tv_main.setTypeface(type);

    }
    public Typeface getFontType() {

        if (tv_main != null) {
            return tv_main.getTypeface();
        }
        return null;
    }

    /**
     * Only reports bold; a typeface of null on the view reports not bold.
     */
    public boolean getFonttype() {

        if (tv_main != null) {
            if (tv_main.getTypeface() != null && tv_main.getTypeface().isBold())
            {
                return true;
            }
        }
        return false;
    }

    public int getShadowColor()
    {
        if (tv_main!= null){
            // Returns the cached field only once the view exists, and 0 before that.
            return shadowColor;
        }
        return 0;
    }
    public int getShadowWidth()
    {
        if (tv_main!= null){
            return shadowWidth;
        }
        return 0;
    }

    public Paint getUnderline()
    {
        if (tv_main!= null){
            int flag= tv_main.getPaintFlags();

        }
        return null;
    }

    /**
     * Tests the underline bit and toggles only that bit, keeping every other paint flag.
     */
    public void setUnderline()
    {
        if (tv_main!= null){
            int  flag= tv_main.getPaintFlags();
            if ((flag & Paint.UNDERLINE_TEXT_FLAG) != 0)
            {
                tv_main.setPaintFlags(flag & ~Paint.UNDERLINE_TEXT_FLAG);

            }
            else {
                tv_main.setPaintFlags(flag | Paint.UNDERLINE_TEXT_FLAG);

            }
        }
    }

}
