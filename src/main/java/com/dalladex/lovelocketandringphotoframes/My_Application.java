/*
 * Application subclass exposing one static field per editor type, so the current editor instances
 * can be reached from anywhere in the process.
 */
package com.dalladex.lovelocketandringphotoframes;

import android.app.Application;

public class My_Application extends Application {
    public static Textedit textEditor;
    public static GifEditor gifEditor;
    public static SingleFrameEditor singleFrameEditor;
    public static StickerCollage collageEditor;
    public static PipBlurActivity pipEditor;
    public static EditSingleImage singleImageEditor;

}
