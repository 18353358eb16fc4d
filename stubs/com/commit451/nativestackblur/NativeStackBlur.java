// Stand-in for com.commit451.nativestackblur.NativeStackBlur: returns a blurred ARGB_8888 copy of the
// bitmap (three box-blur passes each way, close to a gaussian of the radius); the input is left as it
// was, and a radius below 1 gives an unblurred copy.
package com.commit451.nativestackblur;

import android.graphics.Bitmap;

public class NativeStackBlur {
    private NativeStackBlur() {
    }

    public static Bitmap process(Bitmap original, int radius) {
        Bitmap out = original.copy(Bitmap.Config.ARGB_8888, true);
        if (radius < 1) {
            return out;
        }
        int w = out.getWidth();
        int h = out.getHeight();
        int[] pixels = new int[w * h];
        out.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] buffer = new int[w * h];
        int r = Math.max(1, radius / 2); // three passes of radius r spread about as far as one of 'radius'
        for (int pass = 0; pass < 3; pass++) {
            boxBlur(pixels, buffer, w, h, r, true);
            boxBlur(buffer, pixels, w, h, r, false);
        }
        out.setPixels(pixels, 0, w, 0, 0, w, h);
        return out;
    }

    /** Running-sum box blur of each row (horizontal) or column, with the edge pixels repeated. */
    private static void boxBlur(int[] in, int[] out, int w, int h, int r, boolean horizontal) {
        int lines = horizontal ? h : w;
        int length = horizontal ? w : h;
        int step = horizontal ? 1 : w;
        int window = 2 * r + 1;
        for (int line = 0; line < lines; line++) {
            int start = horizontal ? line * w : line;
            long a = 0, red = 0, green = 0, blue = 0;
            for (int i = -r; i <= r; i++) {
                int c = in[start + Math.max(0, Math.min(length - 1, i)) * step];
                a += c >>> 24;
                red += (c >> 16) & 0xFF;
                green += (c >> 8) & 0xFF;
                blue += c & 0xFF;
            }
            for (int i = 0; i < length; i++) {
                out[start + i * step] = (int) (a / window) << 24 | (int) (red / window) << 16
                        | (int) (green / window) << 8 | (int) (blue / window);
                int leaving = in[start + Math.max(0, i - r) * step];
                int entering = in[start + Math.min(length - 1, i + r + 1) * step];
                a += (entering >>> 24) - (leaving >>> 24);
                red += ((entering >> 16) & 0xFF) - ((leaving >> 16) & 0xFF);
                green += ((entering >> 8) & 0xFF) - ((leaving >> 8) & 0xFF);
                blue += (entering & 0xFF) - (leaving & 0xFF);
            }
        }
    }
}
