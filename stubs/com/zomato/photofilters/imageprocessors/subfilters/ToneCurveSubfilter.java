// Stand-in for com.zomato.photofilters.imageprocessors.subfilters.ToneCurveSubfilter: a smooth curve
// (natural cubic spline) through the knots maps every input level 0..255 to an output level; the rgb
// curve applies to all three channels, then the red, green and blue curves to their own channel.
// A null set of knots leaves its channel(s) unchanged.
package com.zomato.photofilters.imageprocessors.subfilters;

import android.graphics.Bitmap;

import com.zomato.photofilters.geometry.Point;
import com.zomato.photofilters.imageprocessors.SubFilter;

import java.util.Arrays;
import java.util.Comparator;

public class ToneCurveSubfilter implements SubFilter {
    private final Point[] rgbKnots;
    private final Point[] redKnots;
    private final Point[] greenKnots;
    private final Point[] blueKnots;

    public ToneCurveSubfilter(Point[] rgbKnots, Point[] redKnots, Point[] greenKnots, Point[] blueKnots) {
        this.rgbKnots = rgbKnots;
        this.redKnots = redKnots;
        this.greenKnots = greenKnots;
        this.blueKnots = blueKnots;
    }

    @Override
    public Bitmap process(Bitmap inputImage) {
        int[] rgb = curve(rgbKnots);
        int[] red = curve(redKnots);
        int[] green = curve(greenKnots);
        int[] blue = curve(blueKnots);
        int[] r = new int[256];
        int[] g = new int[256];
        int[] b = new int[256];
        for (int v = 0; v < 256; v++) {
            r[v] = red[rgb[v]];
            g[v] = green[rgb[v]];
            b[v] = blue[rgb[v]];
        }
        return Pixels.mapChannels(inputImage, r, g, b);
    }

    /** 256-entry table of the natural cubic spline through the knots; identity when there are none. */
    static int[] curve(Point[] knots) {
        int[] table = new int[256];
        if (knots == null || knots.length == 0) {
            for (int v = 0; v < 256; v++) {
                table[v] = v;
            }
            return table;
        }
        Point[] k = knots.clone();
        Arrays.sort(k, new Comparator<Point>() {
            @Override
            public int compare(Point a, Point b) {
                return Float.compare(a.x, b.x);
            }
        });
        int n = k.length;
        double[] m = new double[n]; // second derivatives; zero at both ends
        if (n > 2) {
            double[] diag = new double[n];
            double[] rhs = new double[n];
            for (int i = 1; i < n - 1; i++) {
                double h0 = k[i].x - k[i - 1].x;
                double h1 = k[i + 1].x - k[i].x;
                diag[i] = 2 * (h0 + h1);
                rhs[i] = 6 * ((k[i + 1].y - k[i].y) / h1 - (k[i].y - k[i - 1].y) / h0);
            }
            for (int i = 2; i < n - 1; i++) { // forward elimination of the tridiagonal system
                double sub = k[i].x - k[i - 1].x;
                double f = sub / diag[i - 1];
                diag[i] -= f * sub;
                rhs[i] -= f * rhs[i - 1];
            }
            for (int i = n - 2; i >= 1; i--) {
                double sup = k[i + 1].x - k[i].x;
                m[i] = (rhs[i] - (i < n - 2 ? sup * m[i + 1] : 0)) / diag[i];
            }
        }
        for (int v = 0; v < 256; v++) {
            double y;
            if (v <= k[0].x) {
                y = k[0].y;
            } else if (v >= k[n - 1].x) {
                y = k[n - 1].y;
            } else {
                int i = 0;
                while (v > k[i + 1].x) {
                    i++;
                }
                double h = k[i + 1].x - k[i].x;
                double a = (k[i + 1].x - v) / h;
                double b = (v - k[i].x) / h;
                y = a * k[i].y + b * k[i + 1].y + ((a * a * a - a) * m[i] + (b * b * b - b) * m[i + 1]) * h * h / 6;
            }
            table[v] = Pixels.clamp((float) y);
        }
        return table;
    }
}
