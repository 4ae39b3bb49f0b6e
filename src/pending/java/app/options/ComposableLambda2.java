/*
 * Restart lambda kept for a recompose scope. When invoked with a Composer, it calls one of three
 * composables again with the saved title, modifier and flag fields. Setting bit 0 before
 * updateChangedFlags forces the call to run instead of skipping.
 */
package app.options;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.faq.UtilityComponents;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ComposableLambda2 implements Function2 {
    /**
     * Fixed at construction; 0 and 1 pick specific composables, and every other value falls to the
     * default branch.
     */
    public final int kind;
    public String title;
    public int changedFlags;
    public Modifier modifier;
    public int flags;
    public ComposableLambda2(int id) {
        this.kind = id;
    }
    @Override
    public final Object invoke(Object p1, Object p2) {
        // kind selects which composable this restart lambda re-invokes
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                String label = this.title;
                Modifier modifier = this.modifier;
                int flags = this.flags;
                int changed = this.changedFlags;
                // For kind 0 the force bit is set on flags and changedFlags goes in the other
                // slot; kinds 1 and 2 set it on changedFlags. The fields must therefore be filled
                // to match the matching composable's parameter order.
                AppIcons.appNameLabel(changed, RecomposeScopeImplKt.updateChangedFlags(flags | 1), composer, modifier, label);
                break;
            case 1:
                Composer composer2 = (Composer) p1;
                ((Integer) p2).intValue();
                String text = this.title;
                Modifier modifier2 = this.modifier;
                int flags2 = this.flags;
                int changed2 = this.changedFlags;
                // Unboxing p2 above only checks its type; the value itself is not used, and the
                // saved flags are passed instead.
                UtilityComponents.UtilityNote(text, modifier2, composer2, RecomposeScopeImplKt.updateChangedFlags(changed2 | 1), flags2);
                break;
            default:
                Composer composer3 = (Composer) p1;
                ((Integer) p2).intValue();
                String text2 = this.title;
                // The default branch mirrors kind 1 but calls the title composable.
                UtilityComponents.UtilityTitle(text2, this.modifier, composer3, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.flags);
                break;
        }
        return Unit.INSTANCE;
    }
}
