package app.cysalin;

import androidx.compose.ui.geometry.Rect;

import java.util.HashMap;

/**
 * **[BoundsRegistry.java]**
 * <p>
 *     Shared registry of root bounds captured from layout nodes, keyed by id.
 * </p>
 */
public abstract class BoundsRegistry {
    /**
     * Entries are only put or replaced here, one Rect per key.
     */
    public static final HashMap<String, Rect> bounds = new HashMap<>();
}
