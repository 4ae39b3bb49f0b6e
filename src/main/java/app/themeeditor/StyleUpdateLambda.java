/*
 * Applies the style role to a theme source as a copy, on a ThemePanel for type 0 and on a Rating
 * for any other type; other sources pass through unchanged.
 */
package app.themeeditor;

import app.theme5.EditorColorRole;
import app.theme5.Rating;
import app.theme5.ThemePanel;
import app.theme5.ThemeSource;
import kotlin.jvm.functions.Function1;

public final class StyleUpdateLambda implements Function1 {
    public EditorColorRole style;
    public final int type;

    public StyleUpdateLambda(int i) {
        this.type = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                ThemeSource themeSource = (ThemeSource) obj;
                themeSource.getClass();
                ThemePanel themePanel = themeSource instanceof ThemePanel ? (ThemePanel) themeSource : null;
                // Mask 479 leaves only bit 5 clear, where style sits; the false at bit 7 is
                // ignored.
                return themePanel != null ? ThemePanel.copy$default(themePanel, null, null, 0, 0.0f, null, this.style, null, false, null, 479, null) : themeSource;
            default:
                ThemeSource themeSource2 = (ThemeSource) obj;
                themeSource2.getClass();
                Rating rating = themeSource2 instanceof Rating ? (Rating) themeSource2 : null;
                // Mask 95 likewise leaves only bit 5 clear.
                return rating != null ? Rating.copy$default(rating, null, null, 0, 0.0f, null, this.style, null, 95, null) : themeSource2;
        }
    }
}
