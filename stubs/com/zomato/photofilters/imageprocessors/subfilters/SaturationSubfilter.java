// Stand-in for com.zomato.photofilters.imageprocessors.subfilters.SaturationSubfilter: multiplies each
// pixel's distance from its grey (luminance) by the level, so colours grow stronger above 1 and fade below.
package com.zomato.photofilters.imageprocessors.subfilters;

import android.graphics.Bitmap;

import com.zomato.photofilters.imageprocessors.SubFilter;

public class SaturationSubfilter implements SubFilter {
    private final float level;

    public SaturationSubfilter(float level) {
        this.level = level;
    }

    @Override
    public Bitmap process(Bitmap inputImage) {
        int[] pixels = Pixels.read(inputImage);
        for (int i = 0; i < pixels.length; i++) {
            int c = pixels[i];
            int r = (c >> 16) & 0xFF;
            int g = (c >> 8) & 0xFF;
            int b = c & 0xFF;
            float grey = 0.213f * r + 0.715f * g + 0.072f * b;
            pixels[i] = (c & 0xFF000000)
                    | (Pixels.clamp(grey + (r - grey) * level) << 16)
                    | (Pixels.clamp(grey + (g - grey) * level) << 8)
                    | Pixels.clamp(grey + (b - grey) * level);
        }
        Pixels.write(inputImage, pixels);
        return inputImage;
    }
}
