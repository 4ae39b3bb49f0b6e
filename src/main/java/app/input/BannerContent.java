package app.input;

/**
 * Result for an action that no layer binds and none blocks.
 */
public final class BannerContent implements BannerKind {
    public static final BannerContent INSTANCE = new BannerContent();

    private BannerContent() {
    }
}
