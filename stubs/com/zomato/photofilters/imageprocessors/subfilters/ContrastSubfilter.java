// Stand-in for com.zomato.photofilters.imageprocessors.subfilters.ContrastSubfilter: scales each
// channel's distance from mid-grey (128) by the contrast factor.
package com.zomato.photofilters.imageprocessors.subfilters;

import android.graphics.Bitmap;

import com.zomato.photofilters.imageprocessors.SubFilter;

public class ContrastSubfilter implements SubFilter {
    private final float contrast;

    public ContrastSubfilter(float contrast) {
        this.contrast = contrast;
    }

    @Override
    public Bitmap process(Bitmap inputImage) {
        int[] table = new int[256];
        for (int v = 0; v < 256; v++) {
            table[v] = Pixels.clamp((v - 128) * contrast + 128);
        }
        return Pixels.mapChannels(inputImage, table, table, table);
    }
}
