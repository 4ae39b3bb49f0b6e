package app.input;

/**
 * A key routed to the enabled action of layer.
 */
public final class CompanionItem implements ChipResult {
    public CanvasFolderSheets layer;
}
