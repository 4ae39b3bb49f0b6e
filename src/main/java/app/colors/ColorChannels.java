package app.colors;

/** Packs colour channels given as fractions into their 8-bit form. */
public final class ColorChannels {
    private ColorChannels() {
    }

    /** A channel fraction, held to 0..1, as its nearest 8-bit value (0..255). */
    public static long toChannel(float fraction) {
        return Math.round(Math.min(Math.max(fraction, 0.0F), 1.0F) * 255.0F);
    }
}
