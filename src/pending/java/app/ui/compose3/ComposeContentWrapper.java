/*
 * Restart lambda for a composable. Each time Compose calls it with a composer, it calls
 * RomResultsGridKt.platformSuggestionsDropdown again with the nine arguments held in its fields,
 * each field standing for one argument of the original call.
 */
package app.ui.compose3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeContentWrapper implements Function2 {
    public Modifier modifier;
    public List items;
    public Function1 onItemSelected;
    public boolean expanded;
    public int selectedIndex;
    public boolean focused;
    public Function1 onFocusChanged;
    public boolean enabled;
    public Function1 onKeyEvent;
    public int changed;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        List items = this.items;
        Function1 onItemSelected = this.onItemSelected;
        Modifier modifier = this.modifier;
        boolean expanded = this.expanded;
        int selectedIndex = this.selectedIndex;
        boolean focused = this.focused;
        Function1 onFocusChanged = this.onFocusChanged;
        boolean enabled = this.enabled;
        Function1 onKeyEvent = this.onKeyEvent;
        int changed = this.changed;
        Composer composer = (Composer)composerArg;
        // changedArg is not read. The saved mask is used with its lowest bit forced on (for
        // example, 4 becomes 5), and updateChangedFlags adjusts it before it is passed as the last
        // argument.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        RomResultsGridKt.platformSuggestionsDropdown(items, onItemSelected, modifier, expanded, selectedIndex, focused, onFocusChanged, enabled, onKeyEvent, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
