/*
 * Invoking a ContentLambda draws one of three option rows in the given Compose composer, passing
 * the stored label, selected flag and click handler. Id 0 and id 1 each have their own composable,
 * and any other id uses the shortcut-screen item. The flags passed on come from the stored changed
 * field with its lowest bit set, adjusted by updateChangedFlags.
 */
package app.talvivo.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui.screens.ShortcutSelectionScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ui.components.dialog.ProgressHost;

public final class ContentLambda implements Function2 {
    public final int id;
    public String label;
    public boolean selected;
    public Function0 onClick;
    /**
     * Read on every invoke, so the same flags are sent each time until this field is reassigned.
     */
    public int changed;

    public ContentLambda(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int i = this.id;
        String label = this.label;
        boolean selected = this.selected;
        Function0 onClick = this.onClick;
        int changed = this.changed;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (i) {
            case 0:
                TalviVoSettingsKt.JoystickModeOption(label, selected, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            case 1:
                ProgressHost.progressOption(label, selected, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            default:
                ShortcutSelectionScreenKt.showOptionItem(label, selected, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
