/*
 * Holds the arguments of one composable call and replays that call when the composer restarts the
 * scope. Kind 0 calls SettingsSections.SystemSection, and any other kind calls
 * ModalsKt.JarnNoticeDialog. The fields are untyped slots whose meaning depends on kind, so
 * whoever creates the object must fill them with the types its branch casts to.
 */
package ui.settings.sections;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;

import app.editor.ModalsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

/**
 * Recompose restart for either the system section (kind 0) or the notice dialog.
 */
public final class ComposableInvoker implements Function2 {
    public Function0 leading;
    public boolean enabled;
    public Function0 trailing;
    /**
     * Kind 0 casts title, subtitle, hint, modifier and focusRequester to Function0. The other kind
     * expects String, String, String, Modifier and FocusRequester, and any mismatch fails with
     * ClassCastException.
     */
    public Object title;
    public Object subtitle;
    public Object hint;
    public Object modifier;
    public Object focusRequester;
    public int changed;
    public final int kind;

    public ComposableInvoker(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        switch (this.kind) {
            case 0: {
                Function0 leading = this.leading;
                boolean enabled = this.enabled;
                Function0 trailing = this.trailing;
                Function0 titleCallback = (Function0) this.title;
                Function0 subtitleCallback = (Function0) this.subtitle;
                Function0 hintCallback = (Function0) this.hint;
                Function0 modifierCallback = (Function0) this.modifier;
                Function0 focusCallback = (Function0) this.focusRequester;
                int changed = this.changed;
                Composer composer = (Composer) arg1;
                ((Integer) arg2).getClass();
                // Setting bit 0 before updateChangedFlags forces the restarted call to run its
                // body instead of skipping.
                SettingsSections.SystemSection(leading, enabled, trailing, titleCallback, subtitleCallback, hintCallback, modifierCallback, focusCallback, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            }
            default: {
                boolean enabled = this.enabled;
                String title = (String) this.title;
                String subtitle = (String) this.subtitle;
                String hint = (String) this.hint;
                Function0 leading = this.leading;
                Modifier modifier = (Modifier) this.modifier;
                FocusRequester focusRequester = (FocusRequester) this.focusRequester;
                Function0 trailing = this.trailing;
                int changed = this.changed;
                Composer composer = (Composer) arg1;
                ((Integer) arg2).getClass();
                // Argument order differs from kind 0: enabled comes first and trailing last.
                ModalsKt.JarnNoticeDialog(enabled, title, subtitle, hint, leading, modifier, focusRequester, trailing, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), 0);
                break;
            }
        }
        return Unit.INSTANCE;
    }

}
