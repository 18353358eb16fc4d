package com.dalladex.lovelocketandringphotoframes;

import android.widget.RelativeLayout;

/**
 * Values shared between screens: the frame editor's picture layout and the text editor's bold
 * setting (1 bold, 0 not).
 */
public class ConstantValues {
    public static RelativeLayout relLayout;
    public static int boldtext;
}
