/*
 * Restart callback whose generic fields hold the arguments of one of two composables: kind 0
 * replays ControllerKeyboard and any other kind replays JarnTabs. The same field is read as a
 * different type depending on kind, so the creator must fill the fields to match the kind or the
 * casts fail.
 */
package calvivio.scraper;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import editor.AppSettingsRows;
import app.editor.JarnNavigationKt;
import app.editor.SelectionState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class KeyboardSettingsLambda implements Function2 {
    /**
     * Passed as ControllerKeyboard's size for kind 0 and as the second argument of JarnTabs
     * otherwise.
     */
    public int capturedInt;
    public int changedFlags;
    public int defaultFlags;
    public Function1 onChange;
    public Modifier modifier;
    /**
     * ControllerKeyboard's boolean flag for kind 0, and the sixth JarnTabs argument otherwise.
     */
    public boolean enabled;
    /**
     * label, value and onClick are untyped: kind 0 casts them to String, String and Function0, and
     * other kinds cast them to List, AppSettingsRows and SelectionState.
     */
    public Object label;
    public Object value;
    public Object onClick;
    public final int kind;

    public KeyboardSettingsLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        switch (this.kind) {
            case 0: {
                String label = (String) this.label;
                boolean inProgress = this.enabled;
                Function1 value = this.onChange;
                Function0 error = (Function0) this.onClick;
                Modifier modifier = this.modifier;
                String text = (String) this.value;
                int capturedInt = this.capturedInt;
                int changed = this.changedFlags;
                int defaults = this.defaultFlags;
                Composer composer = (Composer) arg0;
                Integer number = (Integer) arg1;
                number.intValue();
                // The low bit is ORed into the changed flags before updateChangedFlags, while
                // defaults go through as captured, so the text default still applies on replay.
                ControllerKeyboardKt.ControllerKeyboard(label, inProgress, value, error, modifier, text, capturedInt, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return Unit.INSTANCE;
            }
            default: {
                List tabs = (List) this.label;
                int selected = this.capturedInt;
                Function1 onSelect = this.onChange;
                Modifier modifier = this.modifier;
                AppSettingsRows l10n = (AppSettingsRows) this.value;
                boolean show = this.enabled;
                SelectionState keyboardState = (SelectionState) this.onClick;
                int changed = this.changedFlags;
                int defaults = this.defaultFlags;
                Composer composer = (Composer) arg0;
                Integer number = (Integer) arg1;
                number.intValue();
                JarnNavigationKt.JarnTabs(tabs, selected, onSelect, modifier, l10n, show, keyboardState, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return Unit.INSTANCE;
            }
        }
    }
}
