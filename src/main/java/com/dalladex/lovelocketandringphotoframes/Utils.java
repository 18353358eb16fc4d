package com.dalladex.lovelocketandringphotoframes;

public class Utils {
    /* Returns a random number between -min and max, inclusive */
    public  static int generatRandomPositiveNegitiveValue(
            int max, int min) {

        int lower = -min;
        // Math.random() is below 1, so the cast picks an int from lower through max; for example
        // max=5, min=3 gives a value from -3 to 5.
        return lower + (int) (Math.random() * ((max - lower) + 1));
    }
}
