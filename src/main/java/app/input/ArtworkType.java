package app.input;

/**
 * Back on the Deck screen with no layer binding it.
 */
public final class ArtworkType implements ChipResult {
    public static final ArtworkType INSTANCE = new ArtworkType();

    private ArtworkType() {
    }
}
