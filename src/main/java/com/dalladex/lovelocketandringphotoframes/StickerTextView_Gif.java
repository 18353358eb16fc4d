/*
 * A text sticker for the GIF editor, built on StickerView_gif. Its content is an
 * AutoResizeTextView created on the first getMainView call and reused afterwards; text, color,
 * size, font, shadow, shader and underline calls all act on that view. It also holds values the
 * view does not keep for it: an alignment code for callers, and the typeface last passed to
 * setFontFace. Its underline toggle also tints a button to show the current state, and
 * getUnderlineFind reports that state as a number.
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
import android.widget.ImageButton;

public class StickerTextView_Gif extends StickerView_gif
{
    int baseWidth = 150;
    int shadowColor, shadowWidth;
    /**
     * Caller-managed alignment code, defaulting to 0. It is changed only by setAllignmentIntValue
     * and is not linked to the gravity set by setText_Allignment.
     */
    int allignment=0;
    /**
     * Updated only by setFontFace; setFont changes the view without touching this field, so
     * getTypefaceFonts and getFontType can disagree.
     */
    Typeface typeface;
    public StickerTextView_Gif(Context context) {
        super(context);
    }

    public StickerTextView_Gif(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickerTextView_Gif(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public static float pixelsToSp(Context context, float px) {
        // Divides by scaledDensity; for example, 90 px at a scaledDensity of 3 gives 30 sp.
        return px / context.getResources().getDisplayMetrics().scaledDensity;
    }
    private AutoResizeTextView tv_main;

    @Override
    protected void setEditable(boolean bEditMode) {
        super.setEditable(bEditMode);
    }

    public void removeUnderline() {
        // XOR flips the underline bit: a second call restores the earlier state, and calling it on
        // plain text adds an underline.
        tv_main.setPaintFlags(tv_main.getPaintFlags() ^ Paint.UNDERLINE_TEXT_FLAG);
    }

    @Override
    public StickerTextView_Gif getCurrentTextView() {
        return this;
    }

    @Override
    public View getMainView() {
        // Returns the cached view so later calls keep the text and styling already applied.
        if (tv_main != null) {
            return tv_main;
        }
        tv_main = new AutoResizeTextView(getContext());
        tv_main.setTextColor(Color.WHITE);
        // Starts at 80 sp with horizontal-only centering in the text view, while the frame params
        // center the view itself. It has white text, a black shadow of radius 10 and up to 10
        // lines.
        tv_main.setGravity(Gravity.CENTER_HORIZONTAL);
        tv_main.setTextSize(80);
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

            // The color and width are stored only when the view exists, so the getters match what
            // was actually applied.
            shadowColor = mColor;
            shadowWidth = width;
            tv_main.setShadowLayer(width, 0,0, mColor);
        }
    }
    public void Shade(Bitmap bitmap)
    {
        // Tiles the bitmap in both directions across the text; the view is drawn in a software
        // layer while the shader is on.
        Shader myShader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        tv_main.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        tv_main.getPaint().setShader(myShader);

    }
    public void RemoveShade()
    {
        if (tv_main != null) {
            // Restores the default layer and clears the shader, so the text color shows again.
            tv_main.setLayerType(View.LAYER_TYPE_NONE, null);
            tv_main.getPaint().setShader(null);

        }
    }
    public void Shadow(float x, float y, float z,int c)
    {
        // The arguments map to radius, dx, dy and color. The shadowColor and shadowWidth fields
        // are left unchanged.
        tv_main.setShadowLayer(x,y,z,c);

    }
    public void setText(String s) {
        if (tv_main != null) {
            tv_main.setText(s);
        }
    }
    public void setFontFace(Typeface font, int fontstyle)
    {
        tv_main.setTypeface( font, fontstyle);
        // Records the font so getTypefaceFonts can return it even when the style argument changed
        // the typeface the view reports.
        typeface=font;
    }


    public void setText_Allignment(int position) {
        if (tv_main != null) {
            // Changes only the view's gravity; the stored alignment code is not updated.
            tv_main.setGravity(position);
        }
    }
    public void setAllignmentIntValue(int allignmentIntView) {
        allignment = allignmentIntView ;
    }
    public int getAllignmentIntValue() {
        return allignment ;
    }

    public String getText() {
        if (tv_main != null) {
            return tv_main.getText().toString();
        }
        return null;
    }

    public Typeface getTypefaceFonts() {
        return typeface ;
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
    public float getTextSixe() {
        if (tv_main != null) {
            // The result is in pixels. For example, 80 sp at a scaledDensity of 2 gives 160, and
            // pixelsToSp turns it back into 80.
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

    public boolean getFonttype() {

        if (tv_main != null) {
            // A view without a typeface reports false.
            if (tv_main.getTypeface() != null && tv_main.getTypeface().isBold())
            {
                return true;
            }
        }
        return false;
    }

    public int getShadowColor()
    {
        // Returns the stored color once the view exists, and 0 before it is created.
        if (tv_main!= null){
            return shadowColor;
        }
        return 0;
    }
    public int getShadowWidth()
    {
        // Returns the stored width once the view exists, and 0 before it is created.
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
     * Toggles underline and tints the button to match: default color when removed, selected color
     * when added; other paint flags are kept.
     */
    public void setUnderline(ImageButton imageButton) {
        if (tv_main!= null){
            int   flag= tv_main.getPaintFlags();
            if ((flag & Paint.UNDERLINE_TEXT_FLAG) != 0)
            {
                imageButton.setColorFilter(getResources().getColor(R.color.defalut_color));
                tv_main.setPaintFlags(flag & ~Paint.UNDERLINE_TEXT_FLAG);

            }
            else
            {
                imageButton.setColorFilter(getResources().getColor(R.color.selected_color));
                tv_main.setPaintFlags(flag | Paint.UNDERLINE_TEXT_FLAG);

            }
        }
    }

    /**
     * Returns 0 both when the underline bit is set and when the view is missing, so 0 does
     * not by itself mean underlined.
     */
    public int getUnderlineFind() {
        int notUnderlined=0;
        if (tv_main != null) {
            int flag = tv_main.getPaintFlags();
            // Example: text with the underline bit set returns 0, and plain text returns 1.
            if ((flag & Paint.UNDERLINE_TEXT_FLAG) != 0) {
                notUnderlined = 0;
            }else
            {
                notUnderlined=1;
            }
        }
        return notUnderlined;
    }
}
