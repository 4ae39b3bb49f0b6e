/*
 * Function1 that turns one key of json, which must be set before invoke, into a Pair of that key
 * and a parsed value. It returns null when the entry is unusable, so callers can skip it. Kind 0
 * parses the key's string as an ArtPosition; any other kind reads a nested object as a
 * ColorConfig.
 */
package app.library;

import app.colors.ColorConfig;
import kotlin.Pair;
import drawer.AppDrawerFabContentLambda;
import kotlin.jvm.functions.Function1;
import org.json.JSONObject;

public final class ArtChoiceParser implements Function1 {
    public JSONObject json;
    public final int kind;

    public ArtChoiceParser(int kind) {
        this.kind = kind;
    }

    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                String str = (String) obj;
                AppDrawerFabContentLambda parser = ArtPosition.PARSER;
                // optString yields an empty string rather than null for a missing key; a null
                // result from parseCategory drops the entry.
                String optString = this.json.optString(str);
                parser.getClass();
                ArtPosition artPosition = AppDrawerFabContentLambda.parseCategory(optString);
                if (artPosition != null) {
                    return new Pair(str, artPosition);
                }
                return null;
            default:
                String str2 = (String) obj;
                JSONObject optJSONObject = this.json.optJSONObject(str2);
                Pair pair = null;
                // A missing key, a value that is not an object, or an object without "color" gives
                // null.
                if (optJSONObject != null && optJSONObject.has("color")) {
                    boolean optBoolean = optJSONObject.optBoolean("led");
                    // autoText is forced false unless led is true: led false with autoText true
                    // stores false.
                    pair = new Pair(str2, new ColorConfig(optJSONObject.optInt("color"), optJSONObject.optBoolean("darkText"), optBoolean, optBoolean && optJSONObject.optBoolean("autoText")));
                }
                return pair;
        }
    }
}
