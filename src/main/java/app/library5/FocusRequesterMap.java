/*
 * Lazily creates and caches one Compose FocusRequester per name and one per character, so repeated
 * lookups with the same key return the same requester. Both maps must be assigned before either
 * lookup runs, because nothing here creates them.
 */
package app.library5;

import androidx.compose.ui.focus.FocusRequester;

import java.util.HashMap;

public final class FocusRequesterMap {
    public String currentName;
    public HashMap nameRequesters;
    public HashMap charRequesters;
    public FocusRequester firstRequester;
    public FocusRequester secondRequester;
    public LetterKey owner;

    public final FocusRequester requesterForName(String name) {
        // getClass() serves only as a null check: a null name throws at once instead of becoming a
        // map key.
        name.getClass();
        FocusRequester requester = (FocusRequester) this.nameRequesters.get(name);
        if (requester == null) {
            requester = new FocusRequester();
            this.nameRequesters.put(name, requester);
        }
        return requester;
    }

    public final FocusRequester requesterForChar(char c) {
        // Boxing the char lets the map compare keys by value, so two lookups of 'a' share one
        // requester.
        Character key = Character.valueOf(c);
        FocusRequester requester = (FocusRequester) this.charRequesters.get(key);
        if (requester == null) {
            requester = new FocusRequester();
            this.charRequesters.put(key, requester);
        }
        return requester;
    }
}
