package app.canvas;

/**
 * Marker type with no members for a canvas item's pending request (AppOptions2, ArtMedia), each
 * naming its item by id.
 */
public interface ColorSpecFactory {
}
