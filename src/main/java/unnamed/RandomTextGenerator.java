/*
 * Produces random word strings through one shared instance; next draws from the instance's Random,
 * so reseed fixes the sequence any later caller sees.
 */
package unnamed;

import java.util.Random;

public class RandomTextGenerator {
    private static final RandomTextGenerator instance = new RandomTextGenerator();
    private Random random = new Random();
    /**
     * The same decoded separator splits this list and, in next, joins the chosen words.
     */
    private String[] words = StringDecoder.decode("YjBlYWIzNzNjY2UyNzNhOTE4ODQwMWI0NzEyNjBmMGQ2N2Y0ZDA0MTFkSOSC").split(StringDecoder.decode("NGFlNzYwZWFmZDI2MTNkZTY4YjU1YjE5NGQ1MjE4NWEwSOSC"));
    private static final String CLASS_ID = "CL_00000756";

    public static RandomTextGenerator getInstance() {
        return RandomTextGenerator.instance;
    }

    // Joins three or four randomly picked words after a fixed prefix.
    public String next() {
        // nextInt(2) yields 0 or 1, so k is 3 or 4.
        int k = this.random.nextInt(2) + 3;
        String x = StringDecoder.decode("OTY1N2UwYzlkYmQ5M2MwYWFmMjJhMDc4ODdmZmI0OGIxMzI1SOSC");
        for (int i = 0; i < k; ++i) {
            // Skipping i == 0 puts the separator only between words, never before the first.
            if (i > 0) {
                x += StringDecoder.decode("NGFlNzYwZWFmZDI2MTNkZTY4YjU1YjE5NGQ1MjE4NWEwSOSC");
            }
            x += this.words[this.random.nextInt(this.words.length)];
        }
        return x;
    }

    public void reseed(long seed) {
        this.random.setSeed(seed);
    }
}
