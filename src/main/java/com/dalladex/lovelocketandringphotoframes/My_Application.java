package com.dalladex.lovelocketandringphotoframes;

import android.app.Application;

/**
 * Static references to editor screens, reachable from anywhere in the process.
 */
public class My_Application extends Application {
    public static Textedit img_effects_txt;
    public static GifEditor img_effects2;
    public static SingleFrameEditor img_effects1;
    public static StickerCollage img_effect_collage;
    public static PipBlurActivity img_effects_pip;
    public static EditSingleImage img_effect;

}
