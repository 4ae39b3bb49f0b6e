package strings;

/**
 * Builds a data class's toString from its labels and int fields.
 */
public final class StringConcat {
    private StringConcat() {
    }

    public static String concat(String a, int b, String c, int d, String e) {
        return a + b + c + d + e;
    }
}
