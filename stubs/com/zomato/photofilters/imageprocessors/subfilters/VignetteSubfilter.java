// Stand-in for com.zomato.photofilters.imageprocessors.subfilters.VignetteSubfilter: darkens the picture
// towards its edges and corners; alpha (0..255) is how dark the corners get.
package com.zomato.photofilters.imageprocessors.subfilters;

import android.content.Context;
import android.graphics.Bitmap;

import com.zomato.photofilters.imageprocessors.SubFilter;

public class VignetteSubfilter implements SubFilter {
    /** Share of the centre-to-corner distance that stays untouched. */
    private static final float CLEAR_CENTRE = 0.4f;

    private final int alpha;

    /**
     * The context is ignored here, whereas the library's VignetteSubfilter uses it to load a
     * vignette image resource and draws that over the picture with this alpha.
     */
    public VignetteSubfilter(Context context, int alpha) {
        this.alpha = alpha;
    }

    @Override
    public Bitmap process(Bitmap inputImage) {
        int w = inputImage.getWidth();
        int h = inputImage.getHeight();
        int[] pixels = Pixels.read(inputImage);
        float cx = (w - 1) / 2f;
        float cy = (h - 1) / 2f;
        float reach = (float) Math.hypot(cx, cy);
        float strength = Math.max(0, Math.min(255, alpha)) / 255f;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                float t = reach == 0 ? 0 : (float) Math.hypot(x - cx, y - cy) / reach;
                if (t <= CLEAR_CENTRE) {
                    continue;
                }
                float edge = (t - CLEAR_CENTRE) / (1 - CLEAR_CENTRE);
                float keep = 1 - strength * edge * edge;
                int i = y * w + x;
                int c = pixels[i];
                pixels[i] = (c & 0xFF000000)
                        | (Pixels.clamp(((c >> 16) & 0xFF) * keep) << 16)
                        | (Pixels.clamp(((c >> 8) & 0xFF) * keep) << 8)
                        | Pixels.clamp((c & 0xFF) * keep);
            }
        }
        Pixels.write(inputImage, pixels);
        return inputImage;
    }
}
