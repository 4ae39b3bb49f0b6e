/*
 * Turns a Boolean toggle into an update of a preference set of names. It reads the current set
 * from the PrefsState held by stateHolder, adds or removes the key's name(), and writes the new
 * set through SettingsUpdates. Variant 0 edits screenScraperMediaTypes, and any other variant
 * edits steamGridDbMediaTypes.
 */
package app.ui.settings;

import androidx.compose.runtime.State;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.launcher.SettingsLoader;
import launcher.SettingsUpdates;
import prefs.PrefKey;
import app.prefs.PrefsState;
import kotlin.collections.SetsKt;

public final class ToggleHandler implements Function1 {
    public PrefKey item;
    public SettingsLoader sink;
    public State stateHolder;
    public final int variant;

    public ToggleHandler(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                PrefKey field = this.item;
                SettingsLoader key = this.sink;
                State scope = this.stateHolder;
                // obj must be a non-null Boolean, or the cast or unboxing throws before any
                // update.
                boolean checked = ((Boolean) obj).booleanValue();
                Set existing = ((PrefsState) scope.getValue()).screenScraperMediaTypes;
                // The set is read from state at call time, not captured earlier. Adding a name
                // already present, or removing one that is absent, gives an equal set: with {A},
                // checking A still gives {A}.
                Set next = checked ? SetsKt.plus(existing, field.name()) : SetsKt.minus(existing, field.name());
                SettingsUpdates.setScreenScraperMediaTypes(key, next);
                return Unit.INSTANCE;
            default:
                PrefKey field2 = this.item;
                SettingsLoader key2 = this.sink;
                State scope2 = this.stateHolder;
                boolean checked2 = ((Boolean) obj).booleanValue();
                Set existing2 = ((PrefsState) scope2.getValue()).steamGridDbMediaTypes;
                // Same add-or-remove rule as variant 0, applied to the SteamGridDb set.
                Set next2 = checked2 ? SetsKt.plus(existing2, field2.name()) : SetsKt.minus(existing2, field2.name());
                SettingsUpdates.setSteamGridDbMediaTypes(key2, next2);
                return Unit.INSTANCE;
        }
    }
}
