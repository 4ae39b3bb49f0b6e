package app.editor;

/**
 * Mutable holder for a packed position and a pressed flag.
 */
public final class PressState {

    public long position;
    public boolean pressed;
}
