/*
 * Singleton matcher accepting chars with code 0 through 127, the ASCII range; every higher UTF-16
 * code unit is rejected.
 */
package app.splitter;

public final class AsciiMatcher extends DescribedMatcher {
    public static final AsciiMatcher ASCII;

    static {
        AsciiMatcher asciiMatcher = new AsciiMatcher();
        asciiMatcher.description = "CharMatcher.ascii()";
        ASCII = asciiMatcher;
    }

    @Override // app.splitter.CharMatcher
    public final boolean matches(char c) {
        if (c <= 127) {
            return true;
        }
        return false;
    }
}
