/*
 * Re-exposes shared corner shapes and a default corner size from ComposeItemData as static
 * constants, so callers can read them from one holder.
 */
package app.ui2;

import app.setup.Setup;
import corner.shape.DpCornerSize;
import app.ui.shape.RoundedShape;
import app.theme.ComposeItemData;

public abstract class ThemeDefaults2 {
    public static final RoundedShape extraSmall = ComposeItemData.extraSmallShape;
    public static final RoundedShape large = ComposeItemData.largeShape;
    public static final RoundedShape medium = ComposeItemData.mediumShape;
    public static final RoundedShape small = ComposeItemData.smallShape;
    public static final RoundedShape extraLarge = ComposeItemData.extraLargeShape;
    public static final RoundedShape none = ComposeItemData.noneShape;
    public static final RoundedShape smallest = ComposeItemData.smallestShape;
    public static final RoundedShape tiny = ComposeItemData.tinyShape;
    public static final DpCornerSize cornerDefault = ComposeItemData.cornerDefault;

    static {
        // Static initializers run in textual order, so each field above is read from
        // ComposeItemData before Setup.prepare runs.
        Setup.prepare(100);
    }
}
