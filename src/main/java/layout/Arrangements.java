package layout;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.Alignment;

/**
 * Compose foundation's Arrangement under the names the compiled layout code reads it by. The
 * instance fields stand for the Arrangement object that compiled Kotlin loads before it calls a
 * member on it.
 */
public final class Arrangements {

    /** This holder itself, loaded the way compiled Kotlin loads Arrangement.INSTANCE. */
    public static final Arrangements INSTANCE = new Arrangements();

    /** Compose's Arrangement object. */
    public static final Arrangement instance = Arrangement.INSTANCE;

    /** Same as {@link #instance}. */
    public static final Arrangement defaultArrangement = Arrangement.INSTANCE;

    /** Same as {@link #instance}. */
    public static final Arrangement defaultSpec = Arrangement.INSTANCE;

    /** Arrangement.Top: children packed at the top of a column. */
    public static final Arrangement.Vertical top = Arrangement.INSTANCE.getTop();

    /** Same as {@link #top}. */
    public static final Arrangement.Vertical Top = Arrangement.INSTANCE.getTop();

    /** Arrangement.Start: children packed at the start of a row. */
    public static final Arrangement.Horizontal start = Arrangement.INSTANCE.getStart();

    private Arrangements() {
    }

    /** Arrangement.spacedBy(space): a gap of space dp between children. */
    public static Arrangement.HorizontalOrVertical spacedBy(float space) {
        return Arrangement.INSTANCE.spacedBy_0680j_4(space);
    }

    /** Same as {@link #spacedBy(float)}. */
    public static Arrangement.HorizontalOrVertical spacing(float space) {
        return Arrangement.INSTANCE.spacedBy_0680j_4(space);
    }

    /** Same as {@link #spacedBy(float)}. */
    public static Arrangement.HorizontalOrVertical spaced(float space) {
        return Arrangement.INSTANCE.spacedBy_0680j_4(space);
    }

    /** Arrangement.spacedBy(space, alignment) for a row: the spaced group sits at alignment. */
    public static Arrangement.Horizontal spacedByAligned(float space, Alignment.Horizontal alignment) {
        return Arrangement.INSTANCE.spacedBy_D5KLDUw(space, alignment);
    }
}
