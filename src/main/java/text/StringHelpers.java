package text;

/**
 * Joins the first parts of a data class's toString before the caller appends the rest.
 */
public final class StringHelpers {
    private StringHelpers() {
    }

    public static String buildFiveParts(String a, String b, String c, String d, String e) {
        return a + b + c + d + e;
    }
}
