/*
 * Re-runs one of two option composables with the arguments stored in its fields, using the
 * Composer passed as the first argument. Kind 0 calls IconGridOption, and every other kind calls
 * SearchIconGridOption with the same argument list minus the final 0. The boxed Integer second
 * argument is only null-checked and otherwise ignored. All fields must be filled before Compose
 * invokes the instance, because each call copies them as they stand.
 */
package ui.components.apps;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class IconFieldComposable implements Function2 {
    public ImageVector icon;
    public String label;
    public Function0 onClick;
    public FocusRequester focusRequester;
    public Function0 onLeading;
    public Function0 onTrailing;
    public Function0 onAction;
    public Function0 onSupport;
    public Function1 onValue;
    public Modifier modifier;
    public boolean enabled;
    /**
     * First change-flag word stored with the arguments; only this word gets bit 0 set when passed
     * on.
     */
    public int changedFlags;
    /**
     * Second change-flag word, passed through updateChangedFlags without other changes.
     */
    public int changedFlags2;
    /**
     * 0 selects IconGridOption, and every other value selects SearchIconGridOption.
     */
    public final int kind;

    public IconFieldComposable(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        switch (kind) {
            case 0:
                {
                    ImageVector icon = this.icon;
                    String label = this.label;
                    Function0 onClick = this.onClick;
                    FocusRequester focusRequester = this.focusRequester;
                    Function0 onLeading = this.onLeading;
                    Function0 onTrailing = this.onTrailing;
                    Function0 onAction = this.onAction;
                    Function0 onSupport = this.onSupport;
                    Function1 onValue = this.onValue;
                    Modifier modifier = this.modifier;
                    boolean enabled = this.enabled;
                    int changedFlags = this.changedFlags;
                    int changedFlags2 = this.changedFlags2;
                    // Must be the active Composer; the cast throws ClassCastException for anything
                    // else.
                    Composer composer = (Composer) arg1;
                    ((Integer) arg2).getClass();
                    // The final 0 is an extra int parameter that only IconGridOption takes. Both
                    // flag words go through updateChangedFlags, which adjusts change bits before
                    // they are reused, after bit 0 is ORed into the first.
                    IconGridOptionKt.IconGridOption(icon, label, onClick, focusRequester, onLeading, onTrailing, onAction,
                            onSupport, onValue, modifier, enabled, composer,
                            RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1),
                            RecomposeScopeImplKt.updateChangedFlags(changedFlags2), 0);
                    break;
                }
            default:
                {
                    ImageVector icon = this.icon;
                    String label = this.label;
                    Function0 onClick = this.onClick;
                    FocusRequester focusRequester = this.focusRequester;
                    Function0 onLeading = this.onLeading;
                    Function0 onTrailing = this.onTrailing;
                    Function0 onAction = this.onAction;
                    Function0 onSupport = this.onSupport;
                    Function1 onValue = this.onValue;
                    Modifier modifier = this.modifier;
                    boolean enabled = this.enabled;
                    int changedFlags = this.changedFlags;
                    int changedFlags2 = this.changedFlags2;
                    Composer composer = (Composer) arg1;
                    ((Integer) arg2).getClass();
                    // Receives the same eleven values, Composer and two flag words, with no
                    // trailing int.
                    SearchAppOptionsMenuContentKt.SearchIconGridOption(icon, label, onClick, focusRequester, onLeading,
                            onTrailing, onAction, onSupport, onValue, modifier, enabled, composer,
                            RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1),
                            RecomposeScopeImplKt.updateChangedFlags(changedFlags2));
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
