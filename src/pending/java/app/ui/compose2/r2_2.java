/*
 * Re-runs one of five composables when a recompose scope restarts, chosen by the kind fixed at
 * construction: 0 calls s2_2.a, 1 GamePadButtonColumn, 2 CollapsibleSettingsSection, 3 FieldBox,
 * and any other value IconBox. The caller fills the shared slots in the order that kind reads
 * them. invoke casts each Object slot to that kind's parameter type, so a slot of the wrong type
 * fails with ClassCastException. The int passed to invoke is read and discarded.
 */
package app.ui.compose2;

import kotlin.ranges.IntRange;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.vector.ImageVector;

import app.talvivo.settings.TalviVoComponentsKt;
import app.keyboard.IconBoxKt;
import landatro.AddJingleScreenKt;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import ui.components.settings.CollapsibleSettingsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Restart lambda shared by several composables; {@link #b} selects which one is called.
 */
public final class r2_2 implements Function2 {

    /**
     * Set once at construction. Every value outside 0 to 3 falls to the IconBox branch.
     */
    public final int b;

    /** Slots reused across kinds; each case unwraps them in a fixed order. */
    public boolean c;
    /**
     * In kinds 0, 2, 3 and the default, d is the saved changed mask and f the trailing int. Kind 1
     * swaps them: d is a plain argument and f the mask.
     */
    public int d;
    public Object e;
    public int f;
    public Object g;
    public Object h;
    public Object i;
    public Object j;

    public r2_2(int kind) {
        b = kind;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        switch (b) {
            case 0:
                // As in every branch, the mask gets its low force bit set before
                // updateChangedFlags.
                s2_2.a((Function0) g, (Modifier) e, c, (q2) h, (Shape) i,
                        (Function2) j, composer,
                        RecomposeScopeImplKt.updateChangedFlags(d | 1), f);
                break;
            case 1:
                // Only this branch passes no trailing int after the changed mask.
                TalviVoComponentsKt.GamePadButtonColumn(
                        (List) g, (IntRange) h, c, d,
                        (Function1) i, (Function1) j, (Modifier) e,
                        composer, RecomposeScopeImplKt.updateChangedFlags(f | 1));
                break;
            case 2:
                CollapsibleSettingsKt.CollapsibleSettingsSection(
                        (String) h, (ImageVector) i, c,
                        (Function0) g, (Modifier) e, (Function2) j,
                        composer, RecomposeScopeImplKt.updateChangedFlags(d | 1), f);
                break;
            case 3:
                AddJingleScreenKt.FieldBox((String) e, (String) h, (String) i,
                        (Function0) g, c, (String) j,
                        composer, RecomposeScopeImplKt.updateChangedFlags(d | 1), f);
                break;
            default:
                // The Modifier comes first here and the Function0 in g is read fifth, unlike the
                // other kinds.
                IconBoxKt.IconBox((Modifier) e, c, (FocusRequester) h,
                        (Function1) i, (Function0) g, (Function2) j,
                        composer, RecomposeScopeImplKt.updateChangedFlags(d | 1), f);
                break;
        }
        return Unit.INSTANCE;
    }
}
