/*
 * Supplies a lazily built AutoResizeTextView as the content of a StickerView_single sticker and
 * lets callers change its text, color, size, font, shadow, bitmap fill, alignment and underline.
 * getMainView() creates the view once and caches it in tv_main for all other methods. Guarded
 * methods return null, 0 or false, or do nothing, while tv_main is unset. Shadow, Shade,
 * setFontFace, setFont and removeUnderline need getMainView() to have run. Shadow settings and the
 * font face are also held in fields for reading back.
 */
package com.dalladex.lovelocketandringphotoframes;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

public class StickerTextView_single extends StickerView_single {
    /**
     * Stored and returned only by the alignment accessors; setText_Allignment changes gravity
     * without updating it.
     */
    int allignmentValue = 0;
    int defaultWidth = 150;
    /**
     * Set by setFontFace only; setFont does not change it.
     */
    Typeface fontTypeface;
    /**
     * Written only by setShadowColor, so the default shadow and Shadow() calls are not reflected;
     * both start at 0.
     */
    int shadowColor;
    int shadowWidth;
    private AutoResizeTextView tv_main;

    public StickerTextView_single(Context context) {
        super(context);
    }

    public StickerTextView_single(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickerTextView_single(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Turns a pixel size, such as getTextSixe() returns, into sp: 160 px at scaledDensity 2.0
     * gives 80.
     */
    public static float pixelsToSp(Context context, float px) {
        return px / context.getResources().getDisplayMetrics().scaledDensity;
    }

    @Override
    protected void setEditMode(boolean mode) {
        super.setEditMode(mode);
    }

    @Override
    public View getMainView() {
        // A single cached view is reused so the styling applied by the setters persists.
        if (tv_main != null) {
            return tv_main;
        }
        tv_main = new AutoResizeTextView(getContext());
        // Defaults: white text (-1 in ARGB), 80 sp, centered horizontally, a radius-10 opaque
        // black shadow, at most 10 lines.
        tv_main.setTextColor(-1);
        tv_main.setGravity(Gravity.CENTER_HORIZONTAL);
        tv_main.setTextSize(80.0f);
        tv_main.setShadowLayer(10.0f, 0.0f, 0.0f, -16777216);
        tv_main.setMaxLines(10);
        // -1 is MATCH_PARENT and 17 is Gravity.CENTER, so the view fills the sticker and is
        // centered.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -1);
        params.gravity = 17;
        tv_main.setLayoutParams(params);
        return tv_main;
    }

    @Override
    public StickerTextView_single getCurrentTextView() {
        return this;
    }


    /**
     * Sets offset and color freely but does not update shadowColor or shadowWidth.
     */
    public void Shadow(float r, float dx, float dy, int color) {
        tv_main.setShadowLayer(r, dx, dy, color);
    }

    public void Shade(Bitmap bit) {
        BitmapShader shader = new BitmapShader(bit, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        // 1 is LAYER_TYPE_SOFTWARE; RemoveShade() restores 0 (LAYER_TYPE_NONE) and drops the tiled
        // shader.
        tv_main.setLayerType(1, null);
        tv_main.getPaint().setShader(shader);
    }

    public void RemoveShade() {
        if (tv_main != null) {
            tv_main.setLayerType(0, null);
            tv_main.getPaint().setShader(null);
        }
    }


    public void highlight() {
    }

    public String getText() {
        return tv_main != null ? tv_main.getText().toString() : null;
    }

    public void setText(String text) {
        if (tv_main != null) {
            tv_main.setText(text);
        }
    }


    public void setTextColor(int color) {
        if (tv_main != null) {
            tv_main.setTextColor(color);
        }
    }

    /**
     * Fields change only when the view exists; the shadow has zero offset, so radius 5 gives an
     * even 5 px glow.
     */
    public void setShadowColor(final int color, final int radius) {
        if(this.tv_main != null){
            this.shadowColor = color;
            this.shadowWidth = radius;
            tv_main.setShadowLayer((float)radius, 0, 0, color);
        }

    }
    public int getShadowColor() {
        return tv_main != null ? shadowColor : 0;
    }

    public int getShadowWidth() {
        return tv_main != null ? shadowWidth : 0;
    }

    public void setTextSize(float size) {
        if (tv_main != null) {
            tv_main.setTextSize(size);
        }
    }

    /**
     * Returns pixels while setTextSize takes sp, so pass the value through pixelsToSp before
     * setting it again.
     */
    public float getTextSixe() {
        return tv_main != null ? tv_main.getTextSize() : 0.0f;
    }

    /**
     * The style, e.g. Typeface.BOLD, goes to the view; the base typeface is kept for
     * getTypefaceFonts().
     */
    public void setFontFace(Typeface tf, int style) {
        tv_main.setTypeface(tf, style);
        fontTypeface = tf;
    }

    public void setText_Allignment(int allignment) {
        if (tv_main != null) {
            tv_main.setGravity(allignment);
        }
    }

    public int getAllignmentIntValue() {
        return allignmentValue;
    }

    public void setAllignmentIntValue(int intValue) {
        allignmentValue = intValue;
    }

    public void setFont(Typeface font) {
        tv_main.setTypeface(font);
    }

    public Typeface getFontType() {
        return tv_main != null ? tv_main.getTypeface() : null;
    }

    /**
     * False when the view or its typeface is missing, otherwise the typeface's bold flag.
     */
    public boolean getFonttype() {
        return tv_main != null && tv_main.getTypeface() != null ? tv_main.getTypeface().isBold() : false;
    }

    public Typeface getTypefaceFonts() {
        return fontTypeface;
    }

    /**
     * Toggles underline and tints the button: selected_color when it turns on, defalut_color when
     * it turns off.
     */
    public void setUnderline(ImageButton imageButton) {
        if (tv_main != null) {
            // Only the underline bit is toggled; the other flags are kept.
            if ((tv_main.getPaintFlags() & Paint.UNDERLINE_TEXT_FLAG) != 0) {
                tv_main.setPaintFlags(tv_main.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
                imageButton.setColorFilter(getResources().getColor(R.color.defalut_color));
                return;
            }
            tv_main.setPaintFlags(tv_main.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            imageButton.setColorFilter(getResources().getColor(R.color.selected_color));
        }
    }

    /**
     * XOR flips the bit, so plain text becomes underlined; the button tint stays as it was.
     */
    public void removeUnderline() {
        tv_main.setPaintFlags(tv_main.getPaintFlags() ^ Paint.UNDERLINE_TEXT_FLAG);
    }

    // 0 when the text is underlined, 1 otherwise
    public int getUnderlineFind() {
        // Also 0 when no view exists, the same as underlined text.
        if (tv_main != null) {
            return (tv_main.getPaintFlags() & Paint.UNDERLINE_TEXT_FLAG) != 0 ? 0 : 1;
        } else {
            return 0;
        }
    }

    public Paint getUnderline() {
        if (tv_main != null) {
            tv_main.getPaintFlags();
        }
        return null;
    }


}
