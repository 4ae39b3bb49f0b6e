package app.dranenor;

/** A panning event of the trackpad: a scroll or a drag. */
public interface PanEvent {
}
