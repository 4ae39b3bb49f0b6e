/*
 * Re-runs GridDimensionSelector with the title, value, max, change callback and focus requester it
 * holds. invoke casts the first argument to the Composer and ignores the second. The stored
 * defaults mask is forwarded as is, while the changed flags get bit 0 set and pass through
 * updateChangedFlags.
 */
package ui.components.settings;

import app.ui.settings2.GridDimensionSelectorKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.focus.FocusRequester;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SettingsSliderItemWrapper implements Function2 {
    public String title;
    public int value;
    public int max;
    public Function1 onChange;
    public FocusRequester focusRequester;
    public int changed;
    /**
     * Passed straight through as the selector's last argument.
     */
    public int defaults;

    @Override
    public final Object invoke(Object o, Object o1) {
        String title = this.title;
        int value = this.value;
        int max = this.max;
        Function1 onChange = this.onChange;
        FocusRequester focusRequester = this.focusRequester;
        int changed = this.changed;
        int defaults = this.defaults;
        Composer composer = (Composer) o;
        GridDimensionSelectorKt.GridDimensionSelector(title, value, max, onChange, focusRequester, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
