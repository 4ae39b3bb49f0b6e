/*
 * Keeps focus bookkeeping for a keyed list: a lazily filled map from item key to FocusRequester,
 * plus visibility, the selected key, the items, and Compose state for the query text and the
 * focused item.
 */
package app.options;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusRequester;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FocusRegistry {
    public HashMap requesters;
    public boolean visible;
    public String selectedKey;
    public List items;
    public MutableState queryState;
    public MutableState focusedState;
    public final FocusRequester requesterFor(String key) {
        // getClass() throws NullPointerException on a null key before the map is read; a key seen
        // before always gets back the requester stored for it on first request.
        key.getClass();
        Map requesters = this.requesters;
        FocusRequester focusRequester = (FocusRequester) requesters.get(key);
        if (focusRequester == null) {
            FocusRequester newRequester = new FocusRequester();
            requesters.put(key, newRequester);
            return newRequester;
        }
        return focusRequester;
    }
    public final void setQuery(String query) {
        // Writing through the MutableState lets Compose readers of the query recompose.
        this.queryState.setValue(query);
    }
}
