package app.input;

/**
 * Result for an action that a layer binds: the layer whose hints hold it.
 */
public final class ArtType implements BannerKind {
    public CanvasFolderSheets layer;
}
