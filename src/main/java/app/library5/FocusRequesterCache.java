/*
 * Hands out one FocusRequester per string key. It creates and stores the requester on first use,
 * so later calls with an equal key return the same instance.
 */
package app.library5;

import androidx.compose.ui.focus.FocusRequester;

import java.util.HashMap;
import java.util.Map;

public final class FocusRequesterCache {
    public HashMap requesters;
    public FocusRequester focusRequester;

    public final FocusRequester requesterFor(String str) {
        // A null key throws here, before the map is read or changed.
        str.getClass();
        Map map = this.requesters;
        Object obj = map.get(str);
        if (obj == null) {
            obj = new FocusRequester();
            map.put(str, obj);
        }
        return (FocusRequester) obj;
    }
}
