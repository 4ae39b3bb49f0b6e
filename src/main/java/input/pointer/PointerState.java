package input.pointer;

/**
 * The state of one pointer gesture in progress; each subclass adds what its gesture tracks.
 */
public abstract class PointerState {
}
