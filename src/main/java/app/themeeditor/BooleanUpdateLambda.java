/*
 * Applies the enabled flag to a theme source as a copy: type 0 sets it on a ThemePanel, any other
 * type on a Video, and a source of another kind comes back unchanged.
 */
package app.themeeditor;

import app.theme5.ThemePanel;
import app.theme5.ThemeSource;
import app.theme5.Video;
import kotlin.jvm.functions.Function1;

public final class BooleanUpdateLambda implements Function1 {
    public boolean enabled;
    public final int type;

    public BooleanUpdateLambda(int i) {
        this.type = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                ThemeSource themeSource = (ThemeSource) obj;
                // Throws NullPointerException on a null source.
                themeSource.getClass();
                ThemePanel themePanel = themeSource instanceof ThemePanel ? (ThemePanel) themeSource : null;
                // Mask 383 leaves only bit 7 clear, where enabled sits, so every other field keeps
                // its current value.
                return themePanel != null ? ThemePanel.copy$default(themePanel, null, null, 0, 0.0f, null, null, null, this.enabled, null, 383, null) : themeSource;
            default:
                ThemeSource themeSource2 = (ThemeSource) obj;
                themeSource2.getClass();
                Video video = themeSource2 instanceof Video ? (Video) themeSource2 : null;
                // Mask 1983 leaves only bit 6 clear, where enabled sits in the Video copy.
                return video != null ? Video.copy$default(video, null, null, 0, 0.0f, null, 0, this.enabled, null, null, null, null, 1983, null) : themeSource2;
        }
    }
}
