/*
 * Writes value into a Text theme source through copy$default and returns any other kind of source
 * unchanged.
 */
package app.themeeditor;

import app.theme5.Text;
import app.theme5.ThemeSource;
import kotlin.jvm.functions.Function1;

public final class IntUpdateLambda implements Function1 {
    public int value;

    @Override
    public final Object invoke(Object obj) {
        ThemeSource themeSource = (ThemeSource) obj;
        themeSource.getClass();
        Text text = themeSource instanceof Text ? (Text) themeSource : null;
        // Mask 7679 leaves only bit 9 clear, which is where value sits.
        return text != null ? Text.copy$default(text, null, null, 0, 0.0f, null, null, null, null, null, this.value, null, null, null, 7679, null) : themeSource;
    }
}
