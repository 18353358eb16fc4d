package com.dalladex.lovelocketandringphotoframes;

public class Utils {
    /* The content server: the system property server.url, else the app's own server */
    public static String serverUrl() {
        return System.getProperty("server.url", "http://203.0.113.10");
    }

    /* Returns a random number between -min and max, inclusive */
    public  static int generatRandomPositiveNegitiveValue(
            int max, int min) {

        int lower = -min;
        // Math.random() is below 1, so the cast picks an int from lower through max; for example
        // max=5, min=3 gives a value from -3 to 5.
        return lower + (int) (Math.random() * ((max - lower) + 1));
    }
}
