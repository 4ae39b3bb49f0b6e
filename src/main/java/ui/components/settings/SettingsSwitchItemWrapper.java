/*
 * Re-runs GridControlButton.INSTANCE.render with the label, click action, modifier, enabled,
 * selected and checked flags and focus requester it holds. invoke takes the Composer from its
 * first argument and ignores the second. The stored changed flags get bit 0 set and go through
 * updateChangedFlags, while defaults is forwarded unchanged.
 */
package ui.components.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;

import app.ui.settings2.GridControlButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SettingsSwitchItemWrapper implements Function2 {
    public String title;
    /**
     * Forwarded as the button's click handler; this wrapper never calls it itself.
     */
    public Function0 onClick;
    public Modifier modifier;
    public boolean enabled;
    public boolean selected;
    public boolean checked;
    public FocusRequester focusRequester;
    public int changed;
    public int defaults;

    @Override
    public final Object invoke(Object o, Object o1) {
        String title = this.title;
        Function0 onClick = this.onClick;
        Modifier modifier = this.modifier;
        boolean enabled = this.enabled;
        boolean selected = this.selected;
        boolean checked = this.checked;
        FocusRequester focusRequester = this.focusRequester;
        int changed = this.changed;
        int defaults = this.defaults;
        Composer composer = (Composer) o;
        GridControlButton.INSTANCE.render(title, onClick, modifier, enabled, selected, checked, focusRequester, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
