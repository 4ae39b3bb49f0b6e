package app.dranenor;

/** A pointer event of the trackpad: a click, a move or a wheel turn. */
public interface PointerEvent2 {
}
