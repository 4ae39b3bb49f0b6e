/*
 * Applies the palette to a theme source as a copy: type 0 targets ThemePanel, type 1 Picture2 and
 * any other type Video, while a source of another kind is returned as it is.
 */
package app.themeeditor;

import app.theme5.Corner;
import app.theme5.Picture2;
import app.theme5.ThemePanel;
import app.theme5.ThemeSource;
import app.theme5.Video;
import kotlin.jvm.functions.Function1;

public final class PaletteUpdateLambda implements Function1 {
    public Corner palette;
    public final int type;

    public PaletteUpdateLambda(int i) {
        this.type = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                ThemeSource themeSource = (ThemeSource) obj;
                themeSource.getClass();
                ThemePanel themePanel = themeSource instanceof ThemePanel ? (ThemePanel) themeSource : null;
                // Mask 447 leaves only bit 6 clear, where palette sits; the false at bit 7 is
                // ignored because that bit is set.
                return themePanel != null ? ThemePanel.copy$default(themePanel, null, null, 0, 0.0f, null, null, this.palette, false, null, 447, null) : themeSource;
            case 1:
                ThemeSource themeSource2 = (ThemeSource) obj;
                themeSource2.getClass();
                Picture2 picture2 = themeSource2 instanceof Picture2 ? (Picture2) themeSource2 : null;
                // Mask 3967 leaves only bit 7 clear, the palette position.
                return picture2 != null ? Picture2.copy$default(picture2, null, null, 0, 0.0f, null, null, null, this.palette, null, null, null, null, 3967, null) : themeSource2;
            default:
                ThemeSource themeSource3 = (ThemeSource) obj;
                themeSource3.getClass();
                Video video = themeSource3 instanceof Video ? (Video) themeSource3 : null;
                // Mask 1791 leaves only bit 8 clear, so palette is the one field replaced.
                return video != null ? Video.copy$default(video, null, null, 0, 0.0f, null, 0, false, null, this.palette, null, null, 1791, null) : themeSource3;
        }
    }
}
