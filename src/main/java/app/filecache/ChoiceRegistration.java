package app.filecache;

import kotlin.jvm.functions.Function0;

/** A registrant and the callback to run on its behalf. */
public final class ChoiceRegistration {
    public final Object key;
    public final JarnThemeChoice choice;
    public final Function0 callback;

    public ChoiceRegistration(Object key, JarnThemeChoice choice, Function0 callback) {
        // key and choice must be non-null; callback may be null.
        key.getClass();
        choice.getClass();
        this.key = key;
        this.choice = choice;
        this.callback = callback;
    }
}
