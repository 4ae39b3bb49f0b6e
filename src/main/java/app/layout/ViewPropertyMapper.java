/*
 * One Function1 class whose kind picks the job. Kind 0 reads the key property of an Element as a
 * color through parseColor, returning null when it doesn't parse. Kinds 1, 2 and any other kind
 * rebuild DateItem, Rating and Text sources respectively through copy$default with key passed in.
 * The key field must be set before invoke.
 */
package app.layout;

import app.theme5.DateItem;
import app.theme5.Rating;
import app.theme5.Text;
import app.theme5.ThemeSource;
import kotlin.jvm.functions.Function1;

public final class ViewPropertyMapper implements Function1 {

    public String key;
    public final int kind;

    public ViewPropertyMapper(int i) {
        kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0: {
                Element element = (Element) obj;
                return ThemeHelpers.parseColor(element.getProps().get(key));
            }
            case 1: {
                ThemeSource source = (ThemeSource) obj;
                DateItem item = source instanceof DateItem ? (DateItem) source : null;
                // A source of another type passes through unchanged, so mapping a mixed list only
                // changes the matching kind.
                if (item == null) {
                    return source;
                }
                String str = key;
                return DateItem.copy$default(item, null, null, 0, 0.0F, null, null, null, null, null, null, null, str, null, 6143, null);
            }
            case 2: {
                ThemeSource source = (ThemeSource) obj;
                Rating rating = source instanceof Rating ? (Rating) source : null;
                if (rating == null) {
                    return source;
                }
                String str = key;
                return Rating.copy$default(rating, null, null, 0, 0.0F, null, null, str, 63, null);
            }
            default:
                ThemeSource source = (ThemeSource) obj;
                Text item = source instanceof Text ? (Text) source : null;
                if (item == null) {
                    return source;
                }
                String str = key;
                return Text.copy$default(item, null, null, 0, 0.0F, null, null, null, null, null, 0, null, str, null, 6143, null);
        }
    }
}
