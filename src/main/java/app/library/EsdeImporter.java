package app.library;

/**
 * Argument and state checks used by the char matchers and the splitter.
 */
public final class EsdeImporter {
    /** A requester held for the deck; FocusRequesterEffect clears it on dispose while it still holds that effect's own. */
    public static androidx.compose.ui.focus.FocusRequester focusRequester;

    private EsdeImporter() {
    }

    /** Throws unless 0 <= index <= size, so index may point just past the end. */
    public static int checkPositionIndex(int index, int size) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException("index (" + index + ") must be in 0.." + size);
        }
        return index;
    }

    /** Throws IllegalStateException when the expression is false. */
    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
