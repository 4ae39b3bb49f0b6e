/*
 * Calls one of two composables with the same seven stored values: kind 0 reaches
 * ShortcutOptionItem, and any other kind reaches JarnChip. Both targets receive the adjusted
 * changed mask, changedFlags and the composer, followed by modifier, text, content and enabled in
 * that order.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.editor.JarnNavigationKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ModifiedComposable implements Function2 {
    public String text;
    public Modifier modifier;
    public boolean enabled;
    public Function0 content;
    /**
     * The changed mask, stored in this field. It is forwarded as updateChangedFlags(changed | 1),
     * so a stored 0 becomes 1 before the adjustment.
     */
    public int changed;
    /**
     * Passed through untouched as the second argument; unlike changed, it has no bit set.
     */
    public int changedFlags;
    public final int kind;

    public ModifiedComposable(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0:
                {
                    String text = this.text;
                    boolean enabled = this.enabled;
                    Function0 content = this.content;
                    Modifier modifier = this.modifier;
                    int changed = this.changed;
                    int changedFlags = this.changedFlags;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    // The incoming Integer is only null-checked through getClass, and its value is
                    // not used.
                    ShortcutSelectionScreenKt.ShortcutOptionItem(RecomposeScopeImplKt.updateChangedFlags(changed | 1), changedFlags, composer, modifier, text, content, enabled);
                    break;
                }
            default:
                {
                    String text = this.text;
                    Modifier modifier = this.modifier;
                    boolean enabled = this.enabled;
                    Function0 content = this.content;
                    int changed = this.changed;
                    int changedFlags = this.changedFlags;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    // The fields are read in a different order from kind 0, but the argument order
                    // is the same, so both targets see identical values.
                    JarnNavigationKt.JarnChip(RecomposeScopeImplKt.updateChangedFlags(changed | 1), changedFlags, composer, modifier, text, content, enabled);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
