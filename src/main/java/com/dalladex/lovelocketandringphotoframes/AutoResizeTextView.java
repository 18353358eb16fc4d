/*
 * Keeps the text inside the view's padded box by shrinking the font. setTextSize records the
 * ceiling, and each change of size, text or view bounds reruns fitText. fitText lays the text out
 * at the ceiling and steps down one pixel at a time until the layout's height and line count fit.
 */
package com.dalladex.lovelocketandringphotoframes;

import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * The text of a sticker. The size given with setTextSize is the largest one; when the text does
 * not fit the view's box (or its max lines) at that size, it is drawn smaller until it does.
 */
public class AutoResizeTextView extends TextView {
    /**
     * Held in pixels, because getTextSize returns pixels. Only the constructor and the setTextSize
     * override write it, and fitText does not, so text that gets shorter can grow back up to this
     * size.
     */
    private float maxTextSize;

    public AutoResizeTextView(Context context) {
        super(context);
        maxTextSize = getTextSize();
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        maxTextSize = getTextSize();
        fitText();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitText();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        fitText();
    }

    private void fitText() {
        int width = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        int height = getHeight() - getCompoundPaddingTop() - getCompoundPaddingBottom();
        // Before the first layout the width and height are zero, so nothing is fitted until
        // onSizeChanged runs.
        if (width <= 0 || height <= 0 || maxTextSize <= 0) {
            return;
        }
        TextPaint paint = new TextPaint(getPaint());
        float size = maxTextSize;
        // The loop floor is 1 px. Example: with a ceiling of 20 px and text that first fits at 14
        // px, six layouts fail before it stops. If no size fits, size ends at 1.
        while (size > 1) {
            paint.setTextSize(size);
            StaticLayout layout = new StaticLayout(getText(), paint, width, Layout.Alignment.ALIGN_NORMAL,
                    getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
            if (layout.getHeight() <= height && (getMaxLines() < 0 || layout.getLineCount() <= getMaxLines())) {
                break;
            }
            size -= 1;
        }
        if (size != getTextSize()) {
            // This calls super directly because the override would overwrite maxTextSize with the
            // shrunken size and lose the ceiling.
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }
}
