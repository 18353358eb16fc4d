/*
 * Static fields shared across the process: a first-run flag, bitmap dimensions, a visibility flag,
 * and bitmap slots that other classes read and write directly.
 */
package com.dalladex.lovelocketandringphotoframes;

import android.graphics.Bitmap;

public class SlideApplicationmain {

    public static boolean isFirst = true;

    public static int bit_height, bit_width;
    public static boolean visibility;

    public static Bitmap frameBitmap, first_image, second_image, effect_firstImage, effect_secongImage;
    public static Bitmap flip_bitmap1, flip_bitmap2;
    public static Bitmap temp1, temp2;
}
