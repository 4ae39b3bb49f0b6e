package support;

public abstract class ComposeSupport {

    /** Starts a data class's string: the first label, a value, the second label, a value, the third label. */
    public static StringBuilder pairsBuilder(String first, float firstValue, String second, float secondValue, String third) {
        StringBuilder builder = new StringBuilder(first);
        builder.append(firstValue);
        builder.append(second);
        builder.append(secondValue);
        builder.append(third);
        return builder;
    }
}
