/*
 * Uses a lazily created AutoResizeTextView as the content of a StickerView_pip sticker and offers
 * methods to style it: text, color, size, font, shadow, bitmap fill, alignment and underline.
 * getMainView() makes the view once and caches it in tv_main, which every other method reads or
 * changes. Most methods check tv_main first and fall back to doing nothing or returning null, 0 or
 * false. Shadow, Shade, setFontFace, setFont and removeUnderline use tv_main unchecked, so they
 * depend on getMainView() having been called. The last shadow color, radius and font face are
 * stored in fields for reading back.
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

public class StickerTextView_pip extends StickerView_pip {
    /**
     * An alignment value kept for callers only; nothing here applies it to the view, and
     * setText_Allignment does not change it.
     */
    int allignmentValue;
    int defaultWidth;
    private AutoResizeTextView tv_main;
    /**
     * Updated by setFontFace alone, so after setFont it still holds the earlier typeface.
     */
    Typeface fontTypeface;
    /**
     * Written only by setShadowColor; shadows set by getMainView() or Shadow() leave these at
     * their prior values, 0 at first.
     */
    int shadowColor;
    int shadowWidth;

    public StickerTextView_pip(Context context) {
        super(context);
        this.allignmentValue = 0;
        this.defaultWidth = 150;
    }

    public StickerTextView_pip(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.allignmentValue = 0;
        this.defaultWidth = 150;
    }

    public StickerTextView_pip(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.allignmentValue = 0;
        this.defaultWidth = 150;
    }

    @Override
    protected void setEditMode(boolean editMode) {
        super.setEditMode(editMode);
    }

    @Override
    public View getMainView() {
        // The cached instance is returned on later calls, so the sticker and all setters work on
        // the same view.
        if (this.tv_main != null) {
            return this.tv_main;
        }
        (this.tv_main = new AutoResizeTextView(this.getContext())).setTextColor(-1);
        this.tv_main.setGravity(Gravity.CENTER_HORIZONTAL);
        this.tv_main.setTextSize(80.0f);
        this.tv_main.setShadowLayer(10.0f, 0.0f, 0.0f, -16777216);
        this.tv_main.setMaxLines(10);
        // -1 means MATCH_PARENT for width and height and 17 is Gravity.CENTER, centering the view
        // inside the sticker.
        final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -1);
        params.gravity = 17;
        this.tv_main.setLayoutParams(params);

        return this.tv_main;
    }

    @Override
    public StickerTextView_pip getCurrentTextView() {
        return this;
    }


    /**
     * Sets the full shadow, offset included, without updating the stored shadow fields; call after
     * getMainView().
     */
    public void Shadow(final float radius, final float dx, final float dy, final int color) {
        this.tv_main.setShadowLayer(radius, dx, dy, color);
    }

    public void Shade(final Bitmap bitmap) {
        // Tiling with REPEAT on both axes means the pattern repeats over the text instead of
        // stretching.
        final BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        // Switches to LAYER_TYPE_SOFTWARE (1) while the shader is set; RemoveShade() puts back
        // LAYER_TYPE_NONE (0) and clears it.
        this.tv_main.setLayerType(1, null);
        this.tv_main.getPaint().setShader(shader);
    }

    public void RemoveShade() {
        if (this.tv_main != null) {
            this.tv_main.setLayerType(0, null);
            this.tv_main.getPaint().setShader(null);
        }
    }

    public String getText() {
        if (this.tv_main != null) {
            return this.tv_main.getText().toString();
        }
        return null;
    }

    public void setText(final String text) {
        if (this.tv_main != null) {
            this.tv_main.setText(text);
        }
    }

    public void setTextColor(final int color) {
        if (this.tv_main != null) {
            this.tv_main.setTextColor(color);
        }
    }

    /**
     * Only when the view exists are the fields updated and a centered shadow (dx = dy = 0) drawn
     * with the given radius and color.
     */
    public void setShadowColor(final int color, final int radius) {
        if(this.tv_main != null){
            this.shadowColor = color;
            this.shadowWidth = radius;
            tv_main.setShadowLayer((float)radius, 0, 0, color);
        }

    }

    public int getShadowColor() {
        if (this.tv_main != null) {
            return this.shadowColor;
        }
        return 0;
    }

    public int getShadowWidth() {
        if (this.tv_main != null) {
            return this.shadowWidth;
        }
        return 0;
    }

    public void setTextSize(final float size) {
        if (this.tv_main != null) {
            this.tv_main.setTextSize(size);
        }
    }

    /**
     * Result is in pixels; with scaledDensity 3.0 a size of 80 sp reads as 240, which pixelsToSp
     * maps back to 80.
     */
    public float getTextSixe() {
        if (this.tv_main != null) {
            return this.tv_main.getTextSize();
        }
        return 0.0f;
    }

    /**
     * Passes a style such as Typeface.BOLD to the view and keeps the plain typeface for
     * getTypefaceFonts().
     */
    public void setFontFace(final Typeface typeface, final int style) {
        this.tv_main.setTypeface(typeface, style);
        this.fontTypeface = typeface;
    }

    /**
     * Sets the view's gravity, e.g. Gravity.RIGHT, without touching allignmentValue.
     */
    public void setText_Allignment(final int value) {
        if (this.tv_main != null) {
            this.tv_main.setGravity(value);
        }
    }

    public int getAllignmentIntValue() {
        return allignmentValue;
    }

    public void setAllignmentIntValue(int allignmentValue) {
        this.allignmentValue = allignmentValue;
    }

    public void setFont(final Typeface typeface) {
        this.tv_main.setTypeface(typeface);
    }

    public Typeface getFontType() {
        if (this.tv_main != null) {
            return this.tv_main.getTypeface();
        }
        return null;
    }

    /**
     * The typeface is read twice; false when the view is missing, the typeface is null, or it is
     * not bold.
     */
    public boolean getFonttype() {
        if (this.tv_main != null) {
            return this.tv_main.getTypeface() != null && this.tv_main.getTypeface().isBold();
        }
        return false;
    }

    public Typeface getTypefaceFonts() {
        return fontTypeface;
    }

    /**
     * Toggles underline and sets the button's tint to selected_color when it turns on or
     * defalut_color when it turns off.
     */
    public void setUnderline(final ImageButton button) {
        if (this.tv_main != null) {
            // Only the underline bit is toggled; other flags are kept.
            if ((this.tv_main.getPaintFlags() & Paint.UNDERLINE_TEXT_FLAG) != 0) {
                this.tv_main.setPaintFlags(this.tv_main.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
                button.setColorFilter(this.getResources().getColor(R.color.defalut_color));
            } else {
                this.tv_main.setPaintFlags(this.tv_main.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                button.setColorFilter(this.getResources().getColor(R.color.selected_color));
            }
        }
    }

    /**
     * The XOR flips the bit both ways, so text without underline gets one; no button tint changes.
     */
    public void removeUnderline() {
        this.tv_main.setPaintFlags(this.tv_main.getPaintFlags() ^ Paint.UNDERLINE_TEXT_FLAG);
    }

    public void highlight() {
    }

    // 0 when the text is underlined, 1 otherwise
    public int getUnderlineFind() {
        // Returns 0 when the view is missing as well, matching the underlined case.
        if (tv_main != null) {
            if ((this.tv_main.getPaintFlags() & Paint.UNDERLINE_TEXT_FLAG) != 0) {
                return 0;
            }
            return 1;
        }
        return 0;
    }

    public Paint getUnderline() {
        if (this.tv_main != null) {
            this.tv_main.getPaintFlags();
        }
        return null;
    }

    /**
     * Divides pixels by scaledDensity: 240 px at 3.0 gives 80 sp.
     */
    public static float pixelsToSp(final Context context, final float px) {
        final float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        return px / scaledDensity;
    }


}
