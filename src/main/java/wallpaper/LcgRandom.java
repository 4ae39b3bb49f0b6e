package wallpaper;

/**
 * A seeded linear congruential generator, so a table built from a fixed seed comes out the same on
 * every run and device. It steps a 48-bit state with the multiplier 0x5DEECE66D and increment 11.
 */
public final class LcgRandom {
    private static final long MULTIPLIER = 0x5DEECE66DL;
    private static final long MASK = (1L << 48) - 1;

    private long state;

    public LcgRandom(long seed) {
        this.state = (seed ^ MULTIPLIER) & MASK;
    }

    private int nextBits(int bits) {
        state = (state * MULTIPLIER + 0xBL) & MASK;
        return (int) (state >>> (48 - bits));
    }

    /** The next value in 0 (inclusive) to 1 (exclusive), from 53 random bits. */
    public double next() {
        return (((long) nextBits(26) << 27) + nextBits(27)) * 0x1.0p-53;
    }
}
