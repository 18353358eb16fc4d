/*
 * Reduces an image's colours to a 256-entry palette using a self-organising network of 256
 * neurons, each holding three colour values and, after training, its palette number. process()
 * runs the steps in the order they need: learn() trains on sampled byte triples, unbiasnet() drops
 * the training scale, inxbuild() sorts the neurons by green and builds netIndex, and colorMap()
 * emits the palette. map() then finds the nearest palette entry for a pixel and relies on the
 * sorted network and netIndex, so it is only valid after process().
 */
package com.dalladex.lovelocketandringphotoframes;

class NeuQuant {
    /**
     * Colour values are kept multiplied by 16 during training for extra precision; unbiasnet
     * removes that factor.
     */
    protected static final int netbiasshift = 4;
    protected static final int maxNetPos = 255;
    protected static final int intbiasshift = 16;
    protected static final int intbias = 65536;
    protected static final int gammashift = 10;

    protected static final int betashift = 10;
    protected static final int beta = 64;//(intbias>>betashift);

    protected static final int betagamma = 65536;//(intbias<<(gammashift-betashift));
    protected static final int ncycles = 100;                        /* no. of learning cycles */

    protected static final int initalpha = 1024; /* biased by 10 bits */

    protected static final int radiusbiasshift = 6;
    protected static final int radiusdec = 30;
    protected static final int initradius = 32;//(netsize/8);
    protected static final int radbias = 256;
    protected static final int alphaRadiusBias = 262144;

    protected static final int prime1 = 499;
    protected static final int prime2 = 491;
    protected static final int prime3 = 487;

    protected static final int prime4 = 503;
    /**
     * Inputs shorter than 1509 bytes are trained on every pixel in order, with sampleFactor forced
     * to 1.
     */
    protected static final int minpicturebytes = (3*prime4); /* minimum size for input image */
    protected byte[] pixelBytes;    /* the input image itself */

    protected int byteCount;         /* lengthcount = H*W*3 */
    protected int sampleFactor;       /* sampling factor 1..30 */

    /**
     * Each neuron is four ints: the values compared against bytes 0, 1 and 2 of a pixel triple,
     * then its palette number once unbiasnet has run.
     */
    protected int[][] network;            // int network[256][3+1];
    /**
     * For a green value g, the position in the green-sorted network where map starts its search.
     */
    protected int[] netIndex = new int[256];
    /**
     * frequency and bias start at 256 and 0; contest uses them to keep frequently winning neurons
     * from winning every time.
     */
    protected int[] frequency = new int[256];        /* bias and freq arrays for learning */
    protected int[] bias = new int[256];
    /**
     * Neighbour update weights indexed by distance from the winner, recomputed whenever rad
     * shrinks.
     */
    protected int[] radiusPower = new int[32];

    protected int alphaDivisor;        /* alpha decrease divisor */


    /**
     * Pulls the neurons within radius of index, on both sides, toward the pixel. The weight
     * radiusPower[q] for distance q falls from alpha*256 at q=0 toward 0 at q=radius, and dividing
     * by 262144 (1024*256) turns it into a fraction. The clamps to -1 and 256 keep i and j inside
     * 0..255.
     */
    protected void alterNeigh(int radius, int index, int bluePixel, int greenPixel, int redPixel) {

        int minIndex = index - radius;
        if (minIndex<-1) minIndex=-1;
        int maxIndex = index + radius;
        if (maxIndex > 256) maxIndex=256;

        int i = index+1;
        int j = index-1;
        int q = 1;


        while ((i<maxIndex) || (j>minIndex)) {
            int radiusPowerAtIndex = radiusPower[q++];
            if (i < maxIndex) {
                int[] p =  network[i++];
                try {
                    p[0] -= (radiusPowerAtIndex * (p[0] - bluePixel)) / alphaRadiusBias;
                    p[1] -= (radiusPowerAtIndex * (p[1] - greenPixel)) / alphaRadiusBias;
                    p[2] -= (radiusPowerAtIndex * (p[2] - redPixel)) / alphaRadiusBias;
                }catch (Exception ex){}
            }
            if (j > minIndex) {
                int[] p =  network[j--];
                try {
                    p[0] -= (radiusPowerAtIndex * (p[0] - bluePixel)) / alphaRadiusBias;
                    p[1] -= (radiusPowerAtIndex * (p[1] - greenPixel)) / alphaRadiusBias;
                    p[2] -= (radiusPowerAtIndex * (p[2] - redPixel)) / alphaRadiusBias;
                }catch (Exception ex){}
            }
        }
    }

    /**
     * Moves the winning neuron alpha/1024 of the way to the pixel; e.g. value 160, pixel 800 and
     * alpha 512 give 160 - 512*(-640)/1024 = 480.
     */
    protected void alterSingle(int alpha, int index, int bluePixel, int greenPixel, int redPixel) {
        int[] n = network[index];                /* alter hit neuron */
        n[0] -= (alpha*(n[0] - bluePixel)) / initalpha;
        n[1] -= (alpha*(n[1] - greenPixel)) / initalpha;
        n[2] -= (alpha*(n[2] - redPixel)) / initalpha;
    }

    protected int contest(int bluePixel, int greenPixel, int redPixel) {
        /* finds closest neuron (min dist) and updates freq */
        /* finds best neuron (min dist-bias) and returns position */
        /* for frequently chosen neurons, freq[i] is high and bias[i] is negative */
        /* bias[i] = gamma*((1/netsize)-freq[i]) */

        int bestd = ~(((int) 1)<<31);
        // bestd starts at Integer.MAX_VALUE, so the first neuron checked always becomes the
        // closest.
        int bestbiasd = bestd;
        int bestpos = -1;
        int bestbiaspos = bestpos;
        int i, n, dist, biasdist, betafreq;
        for (i=0; i<256; i++) {
            int[] neuron = network[i];
            // Distance is the sum of absolute differences over the three channels.
            n = neuron[0] - bluePixel;
            dist = (n>=0? n: -n);
            n = neuron[1] - greenPixel;
            dist += (n>=0? n: -n);
            n = neuron[2] - redPixel;
            dist += (n>=0? n: -n);
            if (dist<bestd) {
                bestd=dist;
                bestpos=i;
            }
            // bias is shifted down 12 bits; a neuron that has just won has its bias lowered by
            // 65536, which adds 16 to its biased distance.
            biasdist = dist - ((bias[i])>>(intbiasshift-netbiasshift));
            if (biasdist<bestbiasd) {
                bestbiasd=biasdist;
                bestbiaspos=i;
            }
            // Each neuron's frequency decays by 1/1024 of itself, and that amount times 1024 is
            // added to its bias. At the starting frequency of 256 the decay is 0 until frequency
            // reaches 1024.
            betafreq = (frequency[i] >> betashift);
            frequency[i] -= betafreq;
            bias[i] += (betafreq << gammashift);
        }
        // The plain closest neuron takes the frequency and bias penalty, while the neuron with the
        // best biased distance is the one returned and trained.
        frequency[bestpos] += beta;
        bias[bestpos] -= betagamma;
        return(bestbiaspos);
    }

    public byte[] colorMap() {
        byte[] map = new byte[3*256];
        int[] index = new int[256];
        // Inverts palette numbers to network positions, so entry n of the map is the neuron whose
        // field 3 is n, which is the value map() returns.
        for (int i=0; i<256; i++) index[network[i][3]] = i;
        int k=0;
        for (int i=0; i<256; i++) {
            int j = index[i];
            map[k++] = (byte) (network[j][0]);
            map[k++] = (byte) (network[j][1]);
            map[k++] = (byte) (network[j][2]);
        }
        return map;
    }

    /**
     * Selection-sorts the neurons by green (field 1) and fills netIndex so each green value points
     * near the run of neurons with that green. A run's entry is the midpoint of its start and end,
     * and green values falling between runs point at the start of the next run. It needs unbiased
     * 0..255 greens, since they index netIndex.
     */
    public void inxbuild() {
        int i, j, smallpos, smallval;
        int[] p;
        int[] q;
        int previouscol, startpos;

        previouscol = 0;
        startpos = 0;
        for (i=0; i<256; i++) {
            p = network[i];
            smallpos = i;
            smallval = p[1];                        /* index on g */
            /* find smallest in i..netsize-1 */
            for (j=i+1; j<256; j++) {
                q = network[j];
                if (q[1] < smallval) {
                    smallpos = j;
                    smallval = q[1];        /* index on g */
                }
            }
            q = network[smallpos];
            /* swap p (i) and q (smallpos) entries */
            if (i!=smallpos) {
                j=q[0];
                q[0]=p[0];
                p[0]=j;
                j=q[1];
                q[1]=p[1];
                p[1]=j;
                j=q[2];
                q[2]=p[2];
                p[2]=j;
                j=q[3];
                q[3]=p[3];
                p[3]=j;
            }
            /* smallval entry is now in position i */
            if (smallval!=previouscol) {
                netIndex[previouscol]=(startpos+i)>>1;
                for (j=previouscol+1; j<smallval; j++) {
                    netIndex[j] = i;
                }
                previouscol = smallval;
                startpos=i;
            }
        }
        // Closes the last run and points every higher green value at position 255.
        netIndex[previouscol] = (startpos+maxNetPos)>>1;
        for (j=previouscol+1; j<256; j++) {
            netIndex[j] = maxNetPos;
        }
    }

    /**
     * Trains the network on samplePixels triples, about byteCount/(3*sampleFactor). alpha and
     * radius shrink every delta samples, where delta is a hundredth of the sample count, so
     * training runs about 100 decay cycles.
     */
    public void learn() {
        int i, j, radius, rad, step, delta, samplePixels, pix;
        byte[] pixelBytes;
        int alpha;
        int lengthCount = byteCount;

        // A sampleFactor of 1 here uses every pixel. alphaDivisor grows with the sample factor;
        // e.g. 10 gives 30 + 3 = 33.
        if (lengthCount < minpicturebytes) {
            sampleFactor = 1;
        }
        alphaDivisor = 30 + ((sampleFactor - 1) / 3);
        pixelBytes = this.pixelBytes;
        samplePixels = lengthCount / (3 * sampleFactor);
        delta = samplePixels / ncycles;
        alpha = initalpha;

        // radius is kept multiplied by 64: 32 << 6 = 2048 gives rad 32 and radiusPower[0] =
        // 1024*256 = 262144, a full weight.
        radius = initradius << radiusbiasshift;
        rad = radius >> radiusbiasshift;
        for (i=0; i<rad; i++) {
            radiusPower[i] = alpha * (((rad*rad - i*i) * radbias)/(rad*rad));
        }

        // step is three times the first of 499, 491 and 487 that does not divide byteCount, else
        // 503, so the walk spreads through the image. Being a multiple of 3, it stays on triple
        // boundaries when byteCount is one too. E.g. for 180000 bytes, 180000 % 499 = 360, so step
        // is 1497.
        if (byteCount < minpicturebytes) {
            step = 3;
        } else if ((byteCount % prime1) != 0) {
            step = 3*prime1;
        } else {
            if ((byteCount % prime2) != 0) {
                step = 3*prime2;
            } else {
                if ((byteCount % prime3) != 0) {
                    step = 3*prime3;
                } else {
                    step = 3*prime4;
                }
            }
        }

        i = 0;
        pix = 0;
        while (i < samplePixels) {
            // Bytes pix, pix+1 and pix+2 are read as blue, green and red and multiplied by 16 to
            // match the network scale.
            int bluePixel = (pixelBytes[pix + 0] & 0xff) << netbiasshift;
            int greenPixel = (pixelBytes[pix + 1] & 0xff) << netbiasshift;
            int redPixel = (pixelBytes[pix + 2] & 0xff) << netbiasshift;
            j = contest(bluePixel, greenPixel, redPixel);

            alterSingle(alpha, j, bluePixel, greenPixel, redPixel);
            if (rad!=0) alterNeigh(rad, j, bluePixel, greenPixel, redPixel);   /* alter neighbours */

            pix += step;
            // Past the end, the position wraps by subtracting the length, so sampling continues
            // from near the start.
            if (pix >= lengthCount) {
                pix -= byteCount;
            }

            i++;
            // Fewer than 100 samples would make delta 0; setting it to 1 avoids a division by zero
            // in the modulo.
            if (delta==0) {
                delta = 1;
            }
            if (i%delta == 0) {
                // Each cycle alpha drops by 1/alphaDivisor and radius by 1/30, e.g. 2048 to 1980,
                // giving rad 30. Once rad is 1 or less it becomes 0, and only the winner is
                // updated.
                alpha -= alpha / alphaDivisor;
                radius -= radius / radiusdec;
                rad = radius >> radiusbiasshift;
                if (rad <= 1) {
                    rad = 0;
                }
                for (j=0; j<rad; j++) {
                    radiusPower[j] = alpha * (((rad*rad - j*j) * radbias)/(rad*rad));
                }
            }
        }
    }

    /**
     * Returns the palette number of the neuron nearest the pixel by summed absolute difference,
     * searching up and down from netIndex[green]. Because the network is sorted by green, a
     * direction stops once its green difference alone reaches the best distance. bestd starts at
     * 1000, above the largest possible sum of 765 for 0..255 inputs, so the first neuron checked
     * becomes a candidate.
     */
    public int map(int bluePixel, int greenPixel, int redPixel) {

        int bestd = 1000;
        int best = -1;
        int i = netIndex[greenPixel];
        int j = i-1;

        while ((i<256) || (j>=0)) {
            if (i<256) {
                int[] p = network[i];
                int dist = p[1] - greenPixel;
                if (dist >= bestd) {
                    i = 256;
                }
                else {
                    i++;
                    if (dist<0) {
                        dist = -dist;
                    }
                    int a = p[0] - bluePixel;
                    if (a<0) {
                        a = -a;
                    }
                    dist += a;
                    // Red is added only while the partial sum still beats the best distance.
                    if (dist<bestd) {
                        a = p[2] - redPixel;
                        if (a<0) {
                            a = -a;
                        }
                        dist += a;
                        if (dist<bestd) {
                            bestd=dist;
                            best=p[3];
                        }
                    }
                }
            }
            if (j>=0) {
                int[] p = network[j];
                int dist = greenPixel - p[1];
                if (dist >= bestd) {
                    j = -1;
                }
                else {
                    j--;
                    if (dist<0) {
                        dist = -dist;
                    }
                    int a = p[0] - bluePixel;
                    if (a<0) {
                        a = -a;
                    }
                    dist += a;
                    if (dist<bestd) {
                        a = p[2] - redPixel;
                        if (a<0) {
                            a = -a;
                        }
                        dist += a;
                        if (dist<bestd) {
                            bestd=dist;
                            best=p[3];
                        }
                    }
                }
            }
        }
        return(best);
    }

    public byte[] process() {
        learn();
        unbiasnet();
        inxbuild();
        return colorMap();
    }

    /**
     * Undoes the training factor of 16 and records each neuron's position as its palette number
     * before inxbuild reorders the neurons.
     */
    public void unbiasnet() {
        int i;

        for (i=0; i<256; i++) {
            network[i][0] >>= netbiasshift;
            network[i][1] >>= netbiasshift;
            network[i][2] >>= netbiasshift;
            network[i][3] = i;                    /* record color no */
        }
    }

    /**
     * thepic is kept, not copied; len is its usable byte count and sample the sampling factor.
     * Neurons start as a grey ramp: (i << 12)/256 = 16*i, so neuron 10 holds 160 in each channel,
     * and every frequency starts at 65536/256 = 256.
     */
    public NeuQuant(byte[] thepic, int len, int sample) {

        int i;
        int[] p;

        pixelBytes = thepic;
        this.byteCount = len;
        this.sampleFactor = sample;

        network = new int[256][];
        for (i=0; i<256; i++) {
            network[i] = new int[4];
            p = network[i];
            p[0] = p[1] = p[2] = (i << (netbiasshift+8))/256;
            frequency[i] = intbias/256;
            bias[i] = 0;
        }
    }

}
