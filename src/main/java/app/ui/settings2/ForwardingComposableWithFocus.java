/*
 * Restart lambda for the grid control button. It stores every argument of one render call in
 * public fields and, when invoked with a Composer, repeats that call through the button's shared
 * instance.
 */
package app.ui.settings2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ForwardingComposableWithFocus implements Function2 {
    public String text;
    public Function0 onClick;
    public Modifier modifier;
    public boolean enabled;
    public boolean selected;
    public boolean highlighted;
    public FocusRequester focusRequester;
    public int changed;
    /**
     * Passed through as stored, unlike changed, which gets bit 0 set before the call; it tells the
     * callee which arguments to replace with their defaults.
     */
    public int defaults;

    @Override
    public final Object invoke(Object p1, Object p2) {
        String text = this.text;
        Function0 onClick = this.onClick;
        Modifier modifier = this.modifier;
        boolean enabled = this.enabled;
        boolean selected = this.selected;
        boolean highlighted = this.highlighted;
        FocusRequester focusRequester = this.focusRequester;
        int changed = this.changed;
        int defaults = this.defaults;
        Composer composer = (Composer) p1;
        GridControlButton.INSTANCE.render(text, onClick, modifier, enabled, selected, highlighted, focusRequester, composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
