package common;

public abstract class Texts {

    /** Ends a data class's string with its last value and the closing text. */
    public static String finish(float value, String end, StringBuilder builder) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }
}
