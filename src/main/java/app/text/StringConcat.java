package app.text;

/**
 * The string building that the Java classes' generated toString and key code share.
 */
public final class StringConcat {
    private StringConcat() {
    }

    /** A builder holding the five parts in order, for the caller to go on appending to. */
    public static StringBuilder build(String a, int b, String c, int d, String e) {
        return app.nodes.ComposeHelpers.newBuilderWithInts(a, b, c, d, e);
    }

    /** The two parts joined. */
    public static String concat(String a, String b) {
        return a + b;
    }
}
