// Part of the stand-in for com.zomato.photofilters (not a library class): applies a per-channel
// lookup table to every pixel of a bitmap, keeping alpha.
package com.zomato.photofilters.imageprocessors.subfilters;

import android.graphics.Bitmap;

final class Pixels {
    private Pixels() {
    }

    static int clamp(float v) {
        return v < 0 ? 0 : v > 255 ? 255 : Math.round(v);
    }

    static int[] read(Bitmap bitmap) {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return pixels;
    }

    static void write(Bitmap bitmap, int[] pixels) {
        bitmap.setPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
    }

    /** Maps red, green and blue of each pixel through the tables (256 entries each). */
    static Bitmap mapChannels(Bitmap bitmap, int[] red, int[] green, int[] blue) {
        int[] pixels = read(bitmap);
        for (int i = 0; i < pixels.length; i++) {
            int c = pixels[i];
            pixels[i] = (c & 0xFF000000) | (red[(c >> 16) & 0xFF] << 16) | (green[(c >> 8) & 0xFF] << 8) | blue[c & 0xFF];
        }
        write(bitmap, pixels);
        return bitmap;
    }
}
