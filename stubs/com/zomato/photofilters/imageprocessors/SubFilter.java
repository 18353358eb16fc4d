// Stand-in for com.zomato.photofilters.imageprocessors.SubFilter: one pixel operation of a Filter.
package com.zomato.photofilters.imageprocessors;

import android.graphics.Bitmap;

public interface SubFilter {
    /** Changes the pixels of the given mutable bitmap and returns it. */
    Bitmap process(Bitmap inputImage);
}
