package app.input;

/**
 * A key that is passed on, since nothing routes it to an action.
 */
public final class ComposeItemHolder implements ChipResult {
    public static final ComposeItemHolder INSTANCE = new ComposeItemHolder();

    private ComposeItemHolder() {
    }
}
