package app.ui.shape;

/**
 * Builds the corner sizes: a percent of the shorter side, or a fixed size in dp.
 */
public final class CornerSizeKt {
    private CornerSizeKt() {
    }

    /** A corner of percent of the container's shorter side; 50 rounds it fully. */
    public static PercentCornerSize CornerSize(int percent) {
        PercentCornerSize cornerSize = new PercentCornerSize();
        cornerSize.percent = percent;
        return cornerSize;
    }

    /** A corner of size dp, whatever the container's size. */
    public static DpCornerSize CornerSize(float size) {
        DpCornerSize cornerSize = new DpCornerSize();
        cornerSize.size = size;
        return cornerSize;
    }
}
