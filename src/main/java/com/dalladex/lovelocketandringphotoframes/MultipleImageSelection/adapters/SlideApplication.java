/*
 * Android Application subclass holding process-wide static state: selected image paths and URIs,
 * flags, dimensions, colors, a size and a category name, readable from anywhere in the app.
 */
package com.dalladex.lovelocketandringphotoframes.MultipleImageSelection.adapters;

import android.app.Application;
import android.graphics.Color;
import android.net.Uri;

import java.util.ArrayList;

public class SlideApplication extends Application {

	public static ArrayList<String> bitmapList = new ArrayList<>();
	public static ArrayList<Uri> mArrayUri = new ArrayList<>();
	public static boolean back = false;
    public static boolean isInAddPhotos=false;
    public static int height,width;
    /**
     * Parsed once at class load into an ARGB int.
     */
    public static int color = Color.parseColor("#4DB6AC");
    public static int selctedColor = Color.parseColor("#F50057");
    public static int size = 10;
    /**
     * As an ARGB int, -1 is 0xFFFFFFFF, the same value as Color.WHITE.
     */
    public static int borderColor = -1;
    public static String cat_name;

}
