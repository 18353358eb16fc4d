// Stand-in for com.zomato.photofilters.imageprocessors.subfilters.BrightnessSubfilter: adds the
// brightness to each of red, green and blue (kept within 0..255).
package com.zomato.photofilters.imageprocessors.subfilters;

import android.graphics.Bitmap;

import com.zomato.photofilters.imageprocessors.SubFilter;

public class BrightnessSubfilter implements SubFilter {
    private final int brightness;

    public BrightnessSubfilter(int brightness) {
        this.brightness = brightness;
    }

    @Override
    public Bitmap process(Bitmap inputImage) {
        int[] table = new int[256];
        for (int v = 0; v < 256; v++) {
            table[v] = Pixels.clamp(v + brightness);
        }
        return Pixels.mapChannels(inputImage, table, table, table);
    }
}
