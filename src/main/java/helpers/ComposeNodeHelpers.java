package helpers;

/**
 * Small helpers shared by generated equals/hashCode code.
 */
public final class ComposeNodeHelpers {
    private ComposeNodeHelpers() {
    }

    /**
     * One step of a data class hash: adds the float's hash to the running result and multiplies by
     * the factor.
     */
    public static int hashFloat(float value, int result, int factor) {
        return (Float.hashCode(value) + result) * factor;
    }
}
