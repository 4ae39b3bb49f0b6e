package app.setup;

/**
 * The setup dialog's default step. Single shared instance; this class adds no fields of its own.
 */
public final class DefaultState extends DialogContent {
    public static final DefaultState INSTANCE = new DefaultState();
}
