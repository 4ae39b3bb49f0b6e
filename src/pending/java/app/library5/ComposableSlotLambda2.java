/*
 * Calls a composable again with arguments stored in its fields. Kind 0 and kind 1 both call
 * NowSystemUi.lowerArea, and any other kind calls LibrarySystemCards.libraryNamelessCard. The
 * untyped fields carry different types per kind, so whoever fills them must match the casts of the
 * branch that kind selects.
 */
package app.library5;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableSlotLambda2 implements Function2 {
    /**
     * Holds a LibrarySystem for kinds 0 and 1 and a String title for other kinds; options likewise
     * holds a List or a Function0.
     */
    public Object title;
    public Object options;
    public boolean enabled;
    public float size;
    public Object modifier;
    public Object onSelect;
    public int flags;
    /**
     * Fixed when the object is built; it picks the switch branch on every invoke.
     */
    public final int kind;

    public ComposableSlotLambda2(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object composer, Object i) {
        switch (this.kind) {
            case 0:
                LibrarySystem system = (LibrarySystem) this.title;
                List items = (List) this.options;
                boolean z = this.enabled;
                float f = this.size;
                FocusController focusController = (FocusController) this.modifier;
                CardActions cardActions = (CardActions) this.onSelect;
                // The Integer argument is only null-checked and unboxed; the stored flags are what
                // reach the callee.
                int flags = this.flags;
                ((Integer) i).getClass();
                // Bit 0 is ORed into the saved flags before updateChangedFlags, so the callee
                // always sees that bit set, whatever flags were stored.
                NowSystemUi.lowerArea(system, items, z, f, focusController, cardActions, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            case 1:
                LibrarySystem system2 = (LibrarySystem) this.title;
                List items2 = (List) this.options;
                boolean z2 = this.enabled;
                float f2 = this.size;
                FocusController focusController2 = (FocusController) this.modifier;
                CardActions cardActions2 = (CardActions) this.onSelect;
                int flags2 = this.flags;
                ((Integer) i).getClass();
                NowSystemUi.lowerArea(system2, items2, z2, f2, focusController2, cardActions2, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(flags2 | 1));
                return Unit.INSTANCE;
            default:
                // In this branch the modifier field holds a Modifier and onSelect holds a
                // Function3, and size is passed before enabled, the reverse of the lowerArea call
                // order.
                String title = (String) this.title;
                Function0 function0 = (Function0) this.options;
                Modifier modifier = (Modifier) this.modifier;
                float f3 = this.size;
                boolean z3 = this.enabled;
                Function3 function3 = (Function3) this.onSelect;
                int flags3 = this.flags;
                ((Integer) i).intValue();
                LibrarySystemCards.libraryNamelessCard(title, function0, modifier, f3, z3, function3, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(flags3 | 1));
                return Unit.INSTANCE;
        }
    }
}
