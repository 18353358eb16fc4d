// Stand-in for com.zomato.photofilters.imageprocessors.subfilters.ColorOverlaySubfilter: lays a colour
// over the picture by adding depth * factor to each of red, green and blue (capped at 255).
package com.zomato.photofilters.imageprocessors.subfilters;

import android.graphics.Bitmap;

import com.zomato.photofilters.imageprocessors.SubFilter;

public class ColorOverlaySubfilter implements SubFilter {
    private final int colorOverlayDepth;
    private final float colorOverlayRed;
    private final float colorOverlayGreen;
    private final float colorOverlayBlue;

    public ColorOverlaySubfilter(int depth, float red, float green, float blue) {
        colorOverlayDepth = depth;
        colorOverlayRed = red;
        colorOverlayGreen = green;
        colorOverlayBlue = blue;
    }

    @Override
    public Bitmap process(Bitmap inputImage) {
        int[] r = new int[256];
        int[] g = new int[256];
        int[] b = new int[256];
        for (int v = 0; v < 256; v++) {
            r[v] = Pixels.clamp(v + colorOverlayDepth * colorOverlayRed);
            g[v] = Pixels.clamp(v + colorOverlayDepth * colorOverlayGreen);
            b[v] = Pixels.clamp(v + colorOverlayDepth * colorOverlayBlue);
        }
        return Pixels.mapChannels(inputImage, r, g, b);
    }
}
