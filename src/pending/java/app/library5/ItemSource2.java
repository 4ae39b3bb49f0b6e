package app.library5;

/**
 * Pairs an observer with the shelf view state it follows.
 */
public final class ItemSource2 {
    public uc.y_2 observer;
    public ShelfViewState source;
}
