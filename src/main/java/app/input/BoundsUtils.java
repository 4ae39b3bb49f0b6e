package app.input;

/**
 * A key that is taken without running an action.
 */
public final class BoundsUtils implements ChipResult {
    public static final BoundsUtils INSTANCE = new BoundsUtils();

    private BoundsUtils() {
    }
}
