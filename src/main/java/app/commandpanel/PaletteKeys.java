/*
 * Column names for palette queries. paletteKeys holds the fourteen colour role keys.
 * paletteColumns puts version and is_dark in front of them, giving a sixteen-column projection.
 */
package app.commandpanel;

import java.util.ArrayList;
import java.util.List;

import app.util2.CommonUtils;
import kotlin.collections.CollectionsKt;

public abstract class PaletteKeys {
    public static final List paletteKeys = CommonUtils.listOfArray(new String[]{"bg", "rail", "surface", "surface_high", "border", "accent",
            "accent_soft", "accent_focused", "on_accent", "text_primary", "text_secondary", "text_tertiary", "danger",
            "success"});
    /**
     * Order matters: version comes first, then is_dark, then the colour keys in the order above.
     */
    public static final ArrayList paletteColumns = (ArrayList) CollectionsKt.plus(CommonUtils.listOfArray(new String[]{"version", "is_dark"}), PaletteKeys.paletteKeys);
}
