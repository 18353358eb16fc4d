package com.dalladex.lovelocketandringphotoframes;

/**
 * Counters and flags shared across the editors: singleStickerCount and stickerCount count the
 * bitmap stickers (capped at 5), textstickercount the text stickers, and returnPickedGif asks
 * Gif_Store to hand its picked GIF back to the caller.
 */
public class Booleanclass {
    public static int singleStickerCount;
    public static int stickerCount;
    public static int textstickercount;
    public static boolean returnPickedGif;
}
