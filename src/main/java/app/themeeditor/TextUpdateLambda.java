/*
 * Puts the ArtSpec value into a theme source as a copy: type 0 sets it on a Picture2 directly,
 * type 1 sets it on a Picture2 as a list, and any other type sets it on a Video. A source of
 * another kind, including a Video under types 0 and 1, is returned unchanged.
 */
package app.themeeditor;

import app.theme5.ArtSpec;
import app.theme5.Picture2;
import app.theme5.ThemeSource;
import app.theme5.Video;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class TextUpdateLambda implements Function1 {
    public ArtSpec value;
    public final int type;

    public TextUpdateLambda(int i) {
        this.type = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                ThemeSource themeSource = (ThemeSource) obj;
                // Throws NullPointerException on a null source, here and in each branch below.
                themeSource.getClass();
                Picture2 picture2 = themeSource instanceof Picture2 ? (Picture2) themeSource : null;
                // Mask 4063 leaves only bit 5 clear, where value sits.
                return picture2 != null ? Picture2.copy$default(picture2, null, null, 0, 0.0f, null, this.value, null, null, null, null, null, null, 4063, null) : themeSource;
            case 1:
                ThemeSource themeSource2 = (ThemeSource) obj;
                themeSource2.getClass();
                Picture2 picture22 = themeSource2 instanceof Picture2 ? (Picture2) themeSource2 : null;
                // Here value goes through listOfNotNull first; mask 3839 leaves only bit 8 clear, which
                // is where that result sits.
                return picture22 != null ? Picture2.copy$default(picture22, null, null, 0, 0.0f, null, null, null, null, CollectionsKt.listOfNotNull(this.value), null, null, null, 3839, null) : themeSource2;
            default:
                ThemeSource themeSource3 = (ThemeSource) obj;
                themeSource3.getClass();
                Video video = themeSource3 instanceof Video ? (Video) themeSource3 : null;
                // Mask 1919 leaves only bit 7 clear, where value sits; the false at bit 6 is
                // ignored.
                return video != null ? Video.copy$default(video, null, null, 0, 0.0f, null, 0, false, this.value, null, null, null, 1919, null) : themeSource3;
        }
    }
}
