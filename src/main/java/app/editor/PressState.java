package app.editor;

/**
 * Mutable holder for a packed position and a pressed flag.
 */
public final class PressState {

    public long position;
    public boolean pressed;
    /** When the key went down; -1 while no down has been seen. */
    public long downTime = -1L;
}
