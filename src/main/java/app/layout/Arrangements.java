package app.layout;

import androidx.compose.foundation.layout.Arrangement;

/**
 * Compose foundation's Arrangement under the names the compiled screens read it by. The instance
 * fields stand for the Arrangement object that compiled Kotlin loads before it calls a member on it.
 */
public final class Arrangements {

    /** Compose's Arrangement object. */
    public static final Arrangement helper = Arrangement.INSTANCE;

    /** Same as {@link #helper}. */
    public static final Arrangement defaultArrangement = Arrangement.INSTANCE;

    /** Arrangement.Top: children packed at the top of a column, a Column's default. */
    public static final Arrangement.Vertical Top = Arrangement.INSTANCE.getTop();

    /** Same as {@link #Top}. */
    public static final Arrangement.Vertical columnArrangement = Arrangement.INSTANCE.getTop();

    /** Arrangement.Start: children packed at the start of a row, a Row's default. */
    public static final Arrangement.Horizontal Start = Arrangement.INSTANCE.getStart();

    /** Same as {@link #Start}. */
    public static final Arrangement.Horizontal start = Arrangement.INSTANCE.getStart();

    /** Same as {@link #Start}. */
    public static final Arrangement.Horizontal rowArrangement = Arrangement.INSTANCE.getStart();

    private Arrangements() {
    }

    /** Arrangement.spacedBy(space): a gap of space dp between children. */
    public static Arrangement.HorizontalOrVertical spacedBy(float space) {
        return Arrangement.INSTANCE.spacedBy_0680j_4(space);
    }
}
